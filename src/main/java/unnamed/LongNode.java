/*
 * A linked node carrying one mutable long value, set at construction.
 */
package unnamed;

public class LongNode extends LinkedNode {

	public long value;
	
	public LongNode(long value) {
		this.value = value;
	}

}
