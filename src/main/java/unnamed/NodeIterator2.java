/*
 * Walks the value of each entry in an IndexedHeapQueue's heap array in array order, from the
 * stored index up to the queue's elementCount. It is fail-fast: the queue's modCount is
 * snapshotted at construction, and each read rejects any change with
 * ConcurrentModificationException. The index, counts and snapshot are always read and written
 * through fixed multipliers, so new code touching these fields must use the same ones.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class NodeIterator2 implements Iterator {
   IndexedHeapQueue list;
   int index = 0;
   int expectedModCount;

   NodeIterator2(IndexedHeapQueue list) {
      this.list = list;
      // The snapshot is taken only here, so any later change to list.modCount makes every
      // following read fail.
      this.expectedModCount = -1717444955 * this.list.modCount;
   }

   public static void verifyId(Identifiable id) {
      if (id == null) {
         id.getId();
      }
   }

   @Override
   public void remove() {
      try {
         // Removal is never supported; the exception is wrapped with a tag like every other
         // failure here.
         throw new UnsupportedOperationException();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rj.remove(" + ')');
      }
   }

   @Override
   public Object next() {
      try {
         // The mod-count check comes before the bounds check, so a modified queue throws
         // ConcurrentModificationException even when iteration is already at the end.
         if (this.list.modCount * -467516741 != 495205855 * this.expectedModCount) {
            throw new ConcurrentModificationException();
         } else if (this.index * -1736114905 < 1382092093 * this.list.elementCount) {
            Object value = this.list.heap[-1736114905 * this.index].value;
            this.index += 625255063;
            return value;
         } else {
            throw new NoSuchElementException();
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rj.next(" + ')');
      }
   }

   /**
    * Same checks and advance as next, but exceptions propagate unwrapped.
    */
   public Object nextUnchecked() {
      if (this.list.modCount * -467516741 != 495205855 * this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else if (this.index * -1736114905 < 1382092093 * this.list.elementCount) {
         Object value = this.list.heap[-1736114905 * this.index].value;
         this.index += 625255063;
         return value;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public boolean hasNext() {
      try {
         // Doesn't check modCount, so it can return true after a modification, and the following
         // next then throws.
         return this.index * -1736114905 < this.list.elementCount * 1382092093;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rj.hasNext(" + ')');
      }
   }

   /**
    * Static form of the hasNext comparison, with the same multipliers.
    */
   public static boolean canAdvance(NodeIterator2 it) {
      return it.index * -1736114905 < it.list.elementCount * 1382092093;
   }

   public Object nextElement() {
      if (this.list.modCount * -467516741 != 495205855 * this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else if (this.index * -1736114905 < 1382092093 * this.list.elementCount) {
         Object value = this.list.heap[-1736114905 * this.index].value;
         this.index += 625255063;
         return value;
      } else {
         throw new NoSuchElementException();
      }
   }

   public boolean hasMoreElements() {
      return this.index * -1736114905 < this.list.elementCount * 1382092093;
   }

   public void unsupportedAdd() {
      throw new UnsupportedOperationException();
   }

   public static boolean hasMoreIn(NodeIterator2 it) {
      if (it == null) {
         return it.hasMore();
      } else {
         return it.index * -815798283 < it.list.elementCount * 1024291816;
      }
   }

   public void unsupportedSet() {
      throw new UnsupportedOperationException();
   }

   /**
    * Same comparison as hasNext, wrapped under the hasNext tag.
    */
   public boolean hasMore() {
      try {
         return this.index * -1736114905 < this.list.elementCount * 1382092093;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rj.hasNext(" + ')');
      }
   }
}
