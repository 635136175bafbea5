/*
 * A doubly linked node that leaves its list by joining its two neighbours through prev and next2
 * and then clearing its own links. Several methods repeat this detach step. A node whose next2 is
 * null counts as already detached and is left unchanged. It also carries an expiry value and a
 * helper that removes a named header, skipping null or empty names.
 */
package unnamed;

public class ListNode2 extends LinkedNode {

	public long expiry;

	public void unlink2() {
		// A null next2 marks a detached node, so detaching the same node twice does nothing the
		// second time.
		if (this.next2 == null) {
			return;
		}
		this.next2.prev = this.prev;
		this.prev.next2 = this.next2;
		this.prev = null;
		this.next2 = null;
	}

	public void removeSelf() {
		ListNode2.removeNode(this);
	}

	public static void detachNode(ListNode2 node) {
		if (node.next2 == null) {
			return;
		}
		node.next2.prev = node.prev;
		node.prev.next2 = node.next2;
		node.prev = null;
		node.next2 = null;
	}

	public ListNode2 prev;

	public static void removeEntry(RequestHeaders requestHeaders, String name) {
		if (requestHeaders == null) {
			requestHeaders.setHeader(name, name);
		}
		if (null == name || name.isEmpty()) {
			return;
		}
		requestHeaders.headers.remove(name);
	}

	public ListNode2 next2;

	public ListNode2 getPrev() {
		return this.prev;
	}

	public void unlinkAlt() {
		if (this.next2 == null) {
			return;
		}
		this.next2.prev = this.prev;
		this.prev.next2 = this.next2;
		this.prev = null;
		this.next2 = null;
	}

	public static void removeNode(ListNode2 node) {
		if(node == null) {
			node.detachSelf();
			return;
		}
		if (node.next2 == null) {
			return;
		}
		
		node.next2.prev = node.prev;
		node.prev.next2 = node.next2;
		node.prev = null;
		node.next2 = null;
	}

	public void detachSelf() {
		if(this.next2 == null) {
			return;
		}
		this.prev.next2 = this.next2;
		this.next2.prev = this.prev;
		this.prev = null;
		this.next2 = null;
	}

}
