package net.runelite.api;

/**
 * Stand-in for the host's view of a friend or ignore list: the members the client's files
 * implement.
 */
public interface NameableContainer<T extends Nameable> {
   int getCount();

   int getSize();

   T[] getMembers();

   T findByName(String name);
}
