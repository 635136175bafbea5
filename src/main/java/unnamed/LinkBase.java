package unnamed;

/**
 * Common base of the nodes kept in the client's caches and linked lists. It carries no state of
 * its own: the list links live in LinkNode, and Cache keys its entries itself.
 */
public class LinkBase {
}
