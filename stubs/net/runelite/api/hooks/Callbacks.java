package net.runelite.api.hooks;

/**
 * Stand-in for the host's callbacks: what the client hands to the program that loads it.
 */
public interface Callbacks {
   void post(Object event);

   void postDeferred(Object event);

   void openUrl(String url);
}
