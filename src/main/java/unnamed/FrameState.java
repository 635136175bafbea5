/*
 * Reads a compact record from a Buffer into a few int fields. A leading unsigned byte picks a case
 * that may set index, offset and state. The resulting state, multiplied by a constant, then picks
 * which payload follows: nothing, one unsigned short, two shorts and a byte, or a short plus a
 * Buffer.readValue result. decodeA to decodeD share this two-switch shape with differing
 * constants. decodeA also records the focused entity's plane first and wraps failures through
 * ErrorWrapper. Every field is stored and read back through multiplication by a fixed int
 * constant, so no getter returns a raw field.
 */
package unnamed;

public class FrameState {
   public static final int ONE = 1;
   static final int TWO_ALT = 2;
   public static final int TWO = 2;
   public static final int THREE = 3;
   static final int FOUR_ALT = 4;
   static final int ZERO = 0;
   public static final int FOUR = 4;
   static final int FIVE = 5;
   static final int ELEVEN = 11;
   /**
    * Set only by loadPlane, which decodeA calls before it reads its opcode byte.
    */
   public int plane;
   int slot;
   int index;
   int offset;
   int value;
   int extra;
   int state;
   int x;
   int y;

   public void decodeB(Buffer src) {
      // The opcode sets state, and that state alone decides how many payload bytes the second
      // switch consumes.
      switch(src.readUnsignedByte(1991208149)) {
      case 1:
         this.state = 679406098;
         break;
      case 2:
         this.index = -1771292736;
         this.offset = 473224896;
         this.state = 399068190;
         break;
      case 3:
         this.index = 0;
         this.offset = 473224896;
         this.state = 399068190;
         break;
      case 4:
         this.index = -1314058589;
         this.offset = 473224896;
         this.state = 399068190;
         break;
      case 5:
         this.index = -1771292736;
         this.offset = 0;
         this.state = 992105252;
         break;
      case 6:
         this.index = -781402080;
         this.offset = 1401720946;
         this.state = 399068190;
         break;
      // Opcodes 7, 8, 9 and any unlisted value change nothing, so the payload then read depends on
      // whatever state the object already held from an earlier decode.
      case 7:
      case 8:
      case 9:
      default:
         break;
      case 10:
         this.state = -1548881363;
         break;
      case 11:
         this.state = 798136380;
      }

      // A multiplied state outside 0..4 reaches the default branch and throws with an empty
      // message, after the first switch has already overwritten index, offset and state.
      switch(-1132766928 * this.state) {
      case 0:
         break;
      case 1:
         this.value = src.readUnsignedShort((short)5104) * 1538569011;
         break;
      case 2:
         // Reads two unsigned shorts and then one unsigned byte in this order; moving any of these
         // reads shifts every byte that follows in the buffer.
         this.x = src.readUnsignedShort((short)-22178) * 1788665856;
         this.y = src.readUnsignedShort((short)23822) * 663420783;
         this.extra = src.readUnsignedByte(1985149620) * -1804759929;
         break;
      case 3:
         this.value = src.readUnsignedShort((short)5104) * 1538569011;
         break;
      case 4:
         this.value = src.readUnsignedShort((short)5378) * 1839063814;
         // The width of this read is decided inside Buffer.readValue, so the caller cannot know
         // the payload length from this method alone.
         this.extra = Buffer.readValue(src, (byte)1) * 926918749;
         break;
      default:
         throw new RuntimeException("");
      }

   }

   public int getStateScaled() {
      return this.state * 1109466383;
   }

   public int getExtra() {
      return this.extra * 921756565;
   }

   public int getIndexChecked() {
      return this.index * -2034889953;
   }

   /**
    * Uses the same multiplier as the payload switch in decodeA, decodeC and decodeD, so it returns
    * the value those switches test.
    */
   public int getStateChecked(short g) {
      try {
         return this.state * -1767929617;
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through ErrorWrapper with a fixed tag string; the same
         // pattern repeats in every wrapped accessor below.
         throw ErrorWrapper.wrap(e, "pb.ag(" + ')');
      }
   }

   public int getY(int guard) {
      try {
         return 334577551 * this.y;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.af(" + ')');
      }
   }

   public void decodeC(Buffer buf) {
      switch(buf.readUnsignedByte(975287510)) {
      case 1:
         this.state = -1947949553;
         break;
      case 2:
         this.index = -1771292736;
         this.offset = 473224896;
         this.state = 399068190;
         break;
      case 3:
         this.index = 0;
         this.offset = 473224896;
         this.state = 399068190;
         break;
      case 4:
         this.index = 752381824;
         this.offset = 473224896;
         this.state = 399068190;
         break;
      case 5:
         this.index = -1771292736;
         this.offset = 0;
         this.state = 399068190;
         break;
      case 6:
         this.index = -1771292736;
         this.offset = 946449792;
         this.state = 399068190;
         break;
      case 7:
      case 8:
      case 9:
      default:
         break;
      case 10:
         this.state = -1548881363;
         break;
      case 11:
         this.state = 798136380;
      }

      // Unlike decodeB, this switch uses the multiplier shared with getStateChecked, so the state
      // cases here match what that getter reports.
      switch(-1767929617 * this.state) {
      case 0:
         break;
      case 1:
         this.value = buf.readUnsignedShort((short)-4841) * 1538569011;
         break;
      case 2:
         this.x = 1122599975 * buf.readUnsignedShort((short)-31115);
         this.y = buf.readUnsignedShort((short)-23001) * 663420783;
         this.extra = buf.readUnsignedByte(-424000401) * 1190743997;
         break;
      case 3:
         this.value = buf.readUnsignedShort((short)-4841) * 1538569011;
         break;
      case 4:
         this.value = buf.readUnsignedShort((short)8118) * 1538569011;
         this.extra = Buffer.readValue(buf, (byte)1) * 1190743997;
         break;
      default:
         throw new RuntimeException("");
      }

   }

   public int getStateRaw() {
      return this.state * 2056808018;
   }

   /**
    * Zeroing state makes hasState, isStateSet and isActive report false, because zero times any
    * multiplier is zero.
    */
   public void reset(byte guard) {
      try {
         this.state = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.ab(" + ')');
      }
   }

   /**
    * A nonzero multiplied state means the last decode selected a payload case; isStateSet performs
    * the identical test.
    */
   public boolean hasState() {
      return -1767929617 * this.state != 0;
   }

   public int getXChecked(int guard) {
      try {
         return this.x * 674999191;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.ah(" + ')');
      }
   }

   public int getIndex(byte guard) {
      try {
         return -2034889953 * this.index;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.ae(" + ')');
      }
   }

   public static int extraOf(FrameState frame, int guard) {
      if(frame == null) {
         frame.getYChecked(guard);
      }

      // Reads extra through the same multiplier as getExtra, so both return the same number for
      // one object.
      try {
         return frame.extra * 921756565;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.ac(" + ')');
      }
   }

   public boolean isStateSet() {
      return -1767929617 * this.state != 0;
   }

   public void decodeA(Buffer b, int guard) {
      // loadPlane runs outside the try block and before the opcode read, so plane is updated even
      // when the decode that follows throws.
      this.loadPlane(b);

      // Every RuntimeException here, including the one for an unknown state, leaves this method
      // wrapped by ErrorWrapper.
      try {
         switch(b.readUnsignedByte(-148990187)) {
         case 1:
            this.state = -1947949553;
            break;
         case 2:
            this.index = -1771292736;
            this.offset = 473224896;
            this.state = 399068190;
            break;
         case 3:
            this.index = 0;
            this.offset = 473224896;
            this.state = 399068190;
            break;
         case 4:
            this.index = 752381824;
            this.offset = 473224896;
            this.state = 399068190;
            break;
         case 5:
            this.index = -1771292736;
            this.offset = 0;
            this.state = 399068190;
            break;
         case 6:
            this.index = -1771292736;
            this.offset = 946449792;
            this.state = 399068190;
            break;
         case 7:
         case 8:
         case 9:
         default:
            break;
         case 10:
            this.state = -1548881363;
            break;
         case 11:
            this.state = 798136380;
         }

         // For opcode 2, state becomes 399068190; the multiplied value chosen here decides between
         // one short, two shorts and a byte, or a short and readValue.
         switch(-1767929617 * this.state) {
         case 0:
            break;
         case 1:
            this.value = b.readUnsignedShort((short)-20013) * 1538569011;
            break;
         case 2:
            this.x = 1122599975 * b.readUnsignedShort((short)11433);
            this.y = b.readUnsignedShort((short)1921) * 663420783;
            this.extra = b.readUnsignedByte(1341787369) * 1190743997;
            break;
         case 3:
            this.value = b.readUnsignedShort((short)-20013) * 1538569011;
            break;
         case 4:
            this.value = b.readUnsignedShort((short)-8446) * 1538569011;
            this.extra = Buffer.readValue(b, (byte)1) * 1190743997;
            break;
         default:
            throw new RuntimeException("");
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.aa(" + ')');
      }
   }

   public int getExtraScaled() {
      return this.extra * 766494289;
   }

   public int getIndexRaw() {
      return -2034889953 * this.index;
   }

   public int getOffsetRaw() {
      return this.offset * 2066425043;
   }

   /**
    * Tests state against zero through its own multiplier, which differs from the one hasState
    * uses.
    */
   public boolean hasStateAlt() {
      return -2065667722 * this.state != 0;
   }

   /**
    * A zero state returns false whatever the guard. A nonzero state returns true only when guard
    * equals the expected constant; any other guard throws an IllegalStateException, which is then
    * wrapped.
    */
   public boolean isActive(int guard) {
      boolean active;
      try {
         if(this.state * -1767929617 != 0) {
            if(guard != -804930991) {
               throw new IllegalStateException();
            }

            active = true;
         } else {
            active = false;
         }

         return active;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.at(" + ')');
      }
   }

   public int getIndexScaled() {
      return -2034889953 * this.index;
   }

   public static int getValue(FrameState frame, byte guard) {
      if(frame == null) {
         frame.getExtraChecked(guard);
      }

      try {
         // Reads value through the multiplier that getExtraChecked applies to extra.
         return -883261445 * frame.value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.aj(" + ')');
      }
   }

   /**
    * MapState.focusedEntity must be non-null here, or the call throws a NullPointerException
    * before any byte is read.
    */
   public void loadPlane(Buffer b) {
      this.plane = MapState.focusedEntity.getPlane();
   }

   public int getExtraChecked(byte guard) {
      try {
         return -883261445 * this.extra;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.aj(" + ')');
      }
   }

   public int getY() {
      return -14121664 * this.y;
   }

   /**
    * Same two-switch shape as the other decoders, but opcodes 4, 6, 10 and 11 store different
    * state constants. As a result, the payload selected for those opcodes can differ from decodeA.
    */
   public void decodeD(Buffer buf) {
      switch(buf.readUnsignedByte(878557281)) {
      case 1:
         this.state = -1947949553;
         break;
      case 2:
         this.index = -1457847108;
         this.offset = 473224896;
         this.state = 399068190;
         break;
      case 3:
         this.index = 0;
         this.offset = 473224896;
         this.state = 399068190;
         break;
      case 4:
         this.index = 779791784;
         this.offset = 473224896;
         this.state = -474315053;
         break;
      case 5:
         this.index = 1063704351;
         this.offset = 0;
         this.state = 399068190;
         break;
      case 6:
         this.index = -1771292736;
         this.offset = 946449792;
         this.state = -388515269;
         break;
      case 7:
      case 8:
      case 9:
      default:
         break;
      case 10:
         this.state = 1779095472;
         break;
      case 11:
         this.state = -2106321058;
      }

      // The payload writes below use multipliers of their own, so fields decoded here are read
      // back by the getters through the same constants as the other decoders.
      switch(-1767929617 * this.state) {
      case 0:
         break;
      case 1:
         this.value = buf.readUnsignedShort((short)22208) * 1115210803;
         break;
      case 2:
         this.x = 1109664994 * buf.readUnsignedShort((short)5028);
         this.y = buf.readUnsignedShort((short)-3295) * 21007209;
         this.extra = buf.readUnsignedByte(173840632) * 973143480;
         break;
      case 3:
         this.value = buf.readUnsignedShort((short)22208) * 1115210803;
         break;
      case 4:
         this.value = buf.readUnsignedShort((short)3110) * 238186891;
         this.extra = Buffer.readValue(buf, (byte)1) * -1347659400;
         break;
      default:
         throw new RuntimeException("");
      }

   }

   public int getYChecked(int guard) {
      try {
         return 921756565 * this.y;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.ac(" + ')');
      }
   }

   public int getOffset(int guard) {
      try {
         return 2066425043 * this.offset;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pb.aq(" + ')');
      }
   }

   public int getStateCheckedAlt() {
      return -1767929617 * this.state;
   }

   public int getX() {
      return -2145980340 * this.x;
   }
}
