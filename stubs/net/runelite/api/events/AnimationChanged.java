package net.runelite.api.events;

import net.runelite.api.Actor;

/** Stand-in for the host's event that an actor's animation changed. */
public final class AnimationChanged {
   private Actor actor;

   public void setActor(Actor actor) {
      this.actor = actor;
   }

   public Actor getActor() {
      return this.actor;
   }

   @Override
   public String toString() {
      return "AnimationChanged(" + this.actor + ")";
   }
}
