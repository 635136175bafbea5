package net.runelite.api.dbtable;

/** Stand-in for the host's view of a table row: the id of the table it belongs to. */
public interface DBRowConfig {
   int getTableID();
}
