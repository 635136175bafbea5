package net.runelite.api;

/**
 * Stand-in for the host's view of one chat message: only the members the client implements.
 */
public interface MessageNode {
   int getId();

   ChatMessageType getType();

   String getName();

   void setName(String name);

   int getTimestamp();

   void setTimestamp(int timestamp);

   String getSender();

   void setSender(String sender);

   String getValue();

   void setValue(String value);

   void setRuneLiteFormatMessage(String message);

   String getRuneLiteFormatMessage();
}
