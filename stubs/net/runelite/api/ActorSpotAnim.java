package net.runelite.api;

/** Stand-in for the host's view of a spot animation played on an actor. */
public interface ActorSpotAnim {
   int getId();

   void setId(int id);

   int getHeight();

   void setHeight(int height);

   int getFrame();

   void setFrame(int frame);

   int getCycle();

   void setCycle(int cycle);
}
