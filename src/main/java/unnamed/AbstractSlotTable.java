/*
 * Decodes typed values from a Buffer and reads stored values, resolving every id through the
 * subclass's getEntry. Each read method takes an id from the buffer and finds its entry. It then
 * picks a decoder from the class of the entry's value type: int, long, string, or a Streamable
 * built by its no-argument constructor and filled from the buffer. The get methods return an
 * entry's value only when the entry reports one. The static helpers act on other objects and leave
 * this table's state alone.
 */
package unnamed;

public abstract class AbstractSlotTable extends AbstractSlotBase implements SlotReader {
   /**
    * size, count, length, capacity and getSlotIndex all return entryCount times the same fixed
    * multiplier; getMaxSize uses a different multiplier.
    */
   public int size(int check) {
      try {
         return this.entryCount * -726288089;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ul.at(" + ')');
      }
   }

   /**
    * Passes the limit straight to the actor's limiter, together with a fixed extra argument.
    */
   public static void applyLimit(Actor actor, int limit) {
      actor.limiter.apply(limit, 336032254);
   }

   protected abstract SlotEntry findEntry(int id);

   /**
    * Every read and get method here resolves ids through this method. The read methods use its
    * result without a null check, so each id read from a buffer must map to an entry or a
    * NullPointerException follows.
    */
   protected abstract SlotEntry getEntry(int id, byte check);

   public static int getSlotIndex(AbstractSlotTable target) {
      return target == null ? target.capacity() : -726288089 * target.entryCount;
   }

   /**
    * Decodes like readValue, but any non-zero flags make long and string fields throw
    * IllegalStateException; int and Streamable fields decode the same either way. Runtime failures
    * are rethrown through ExceptionWrapper with a label.
    */
   public SlotValue readAttribute(Buffer buf, byte flags) {
      try {
         // The id has to come first, since its entry's type decides how the bytes after it are
         // decoded.
         int idx = buf.readId((short)-24163);
         SlotEntry entry = getEntry(idx, (byte)-99);
         SlotValue value = new SlotValue(idx);
         Class fieldType = entry.type.valueClass;
         if (fieldType == Integer.class) {
            value.data = buf.readInt((short)256);
         } else if (Long.class == fieldType) {
            if (flags != 0) {
               throw new IllegalStateException();
            }

            value.data = buf.readLong((byte)0);
         } else if (fieldType == String.class) {
            if (flags != 0) {
               throw new IllegalStateException();
            }

            value.data = buf.readString((byte)-56);
         } else {
            // A class that is not Integer, Long, String or a Streamable has no decoder, so it is
            // rejected.
            if (!Streamable.class.isAssignableFrom(fieldType)) {
               throw new IllegalStateException();
            }

            try {
               // The Streamable type needs an accessible no-argument constructor, because the
               // instance is created reflectively before it reads its own bytes.
               Streamable v = (Streamable)fieldType.newInstance();
               v.read(buf, (byte)16);
               value.data = v;
            } catch (InstantiationException | IllegalAccessException e) {
            }
         }

         return value;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ul.aj(" + ')');
      }
   }

   protected abstract SlotEntry lookupEntry(int id);

   /**
    * Zeroes both the idle and the rotate counters of the actor together.
    */
   public static void resetCounters(Actor actor) {
      if (actor == null) {
         actor.getIdleRotateLeft();
      }

      actor.idleCounter = 0;
      actor.rotateCounter = 0;
   }

   protected abstract SlotEntry peekEntry(int id);

   protected abstract SlotEntry readEntry(int id);

   protected AbstractSlotTable(SlotConfig config, ResourceCache cache, int maxSize) {
      super(config, cache, maxSize);
   }

   /**
    * readValue, readParameter, readField and readRecord decode the same way and differ only in the
    * fixed arguments they pass. The buffer advances past the id and then past the value's own
    * bytes. An id whose entry type is Integer yields a SlotValue that holds the id, with data from
    * readInt.
    */
   public SlotValue readValue(Buffer buf) {
      int idx = buf.readId((short)-13265);
      SlotEntry entry = getEntry(idx, (byte)-123);
      SlotValue value = new SlotValue(idx);
      Class fieldType = entry.type.valueClass;
      if (fieldType == Integer.class) {
         value.data = buf.readInt((short)256);
      } else if (Long.class == fieldType) {
         value.data = buf.readLong((byte)0);
      } else if (fieldType == String.class) {
         value.data = buf.readString((byte)-15);
      } else {
         if (!Streamable.class.isAssignableFrom(fieldType)) {
            throw new IllegalStateException();
         }

         try {
            Streamable v = (Streamable)fieldType.newInstance();
            v.read(buf, (byte)16);
            value.data = v;
         } catch (InstantiationException | IllegalAccessException e) {
         }
      }

      return value;
   }

   /**
    * When an entry is found, a check of 1 or more throws IllegalStateException before the value is
    * looked at. An unknown id returns null for any check.
    */
   @Override
   public Object getValueAt(int id, byte check) {
      try {
         SlotEntry entry = this.getEntry(id, (byte)-47);
         if (null != entry) {
            if (check >= 1) {
               throw new IllegalStateException();
            }

            // An entry that reports no value gives null rather than a default.
            if (entry.hasValue((byte)-3)) {
               return entry.getValue(965804614);
            }

            if (check >= 1) {
               throw new IllegalStateException();
            }
         }

         return null;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ul.ag(" + ')');
      }
   }

   public int getMaxSize() {
      return -1441051304 * this.entryCount;
   }

   protected abstract SlotEntry loadEntry(int id);

   public int count() {
      return this.entryCount * -726288089;
   }

   /**
    * getObject and getSlotValue return the entry's value only when the entry exists and reports
    * one; otherwise they return null.
    */
   @Override
   public Object getObject(int id) {
      SlotEntry entry = this.getEntry(id, (byte)-43);
      return null != entry && entry.hasValue((byte)-102) ? entry.getValue(-1286225783) : null;
   }

   @Override
   public Object getSlotValue(int id) {
      SlotEntry entry = this.getEntry(id, (byte)-40);
      return null != entry && entry.hasValue((byte)-71) ? entry.getValue(-884205552) : null;
   }

   /**
    * Returns the list's objectData field directly.
    */
   public static Object[] getArray(DataList list) {
      return list.objectData;
   }

   public SlotValue readParameter(Buffer buf) {
      int idx = buf.readId((short)9230);
      SlotEntry entry = getEntry(idx, (byte)-42);
      SlotValue value = new SlotValue(idx);
      Class fieldType = entry.type.valueClass;
      if (fieldType == Integer.class) {
         value.data = buf.readInt((short)256);
      } else if (Long.class == fieldType) {
         value.data = buf.readLong((byte)0);
      } else if (fieldType == String.class) {
         value.data = buf.readString((byte)-111);
      } else {
         if (!Streamable.class.isAssignableFrom(fieldType)) {
            throw new IllegalStateException();
         }

         try {
            Streamable v = (Streamable)fieldType.newInstance();
            v.read(buf, (byte)16);
            value.data = v;
         } catch (InstantiationException | IllegalAccessException e) {
         }
      }

      return value;
   }

   /**
    * Static form of readValue for a given table; the target's getEntry performs the lookup.
    */
   public static SlotValue readRecord(AbstractSlotTable target, Buffer buf) {
      if (target == null) {
         target.capacity();
      }

      int idx = buf.readId((short)-24172);
      SlotEntry entry = target.getEntry(idx, (byte)-115);
      SlotValue value = new SlotValue(idx);
      Class fieldType = entry.type.valueClass;
      if (fieldType == Integer.class) {
         value.data = buf.readInt((short)256);
      } else if (Long.class == fieldType) {
         value.data = buf.readLong((byte)0);
      } else if (fieldType == String.class) {
         value.data = buf.readString((byte)-10);
      } else {
         if (!Streamable.class.isAssignableFrom(fieldType)) {
            throw new IllegalStateException();
         }

         try {
            Streamable v = (Streamable)fieldType.newInstance();
            v.read(buf, (byte)16);
            value.data = v;
         } catch (InstantiationException | IllegalAccessException e) {
         }
      }

      return value;
   }

   public int length() {
      return this.entryCount * -726288089;
   }

   public SlotValue readField(Buffer buf) {
      int idx = buf.readId((short)-20964);
      SlotEntry entry = getEntry(idx, (byte)-120);
      SlotValue value = new SlotValue(idx);
      Class fieldType = entry.type.valueClass;
      if (fieldType == Integer.class) {
         value.data = buf.readInt((short)256);
      } else if (Long.class == fieldType) {
         value.data = buf.readLong((byte)0);
      } else if (fieldType == String.class) {
         value.data = buf.readString((byte)-97);
      } else {
         if (!Streamable.class.isAssignableFrom(fieldType)) {
            throw new IllegalStateException();
         }

         try {
            Streamable v = (Streamable)fieldType.newInstance();
            v.read(buf, (byte)16);
            value.data = v;
         } catch (InstantiationException | IllegalAccessException e) {
         }
      }

      return value;
   }

   public int capacity() {
      return this.entryCount * -726288089;
   }
}
