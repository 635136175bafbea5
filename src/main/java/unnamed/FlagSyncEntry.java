/*
 * Holds one int flags value with an ArrayOps owner, reads it from a Buffer, and writes it through
 * ClanChannelData.kickMember. Each read takes an int, skips one byte, then checks a second byte,
 * and reads a trailing string only when that byte is not 255. The class also has static helpers
 * that step through a ParseContext's linked nodes, append bytes to a GameContext file with
 * write-buffer caching, and draw the hint arrow over a targeted entity.
 */
package unnamed;

import java.io.IOException;

public class FlagSyncEntry extends StringLongSorter {

   /**
    * The initial value and every later value are kept multiplied by a constant, and each use
    * multiplies it by another.
    */
   int flags = -968993561;
   static final int TYPE_ID = 3;
   public static final int SIZE = 87;
   final ArrayOps owner;

   public static LinkedNode nextNode(ParseContext current) {
      if(current == null) {
         return current.first();
      } else {
         // For a non-null context, reset is called before next, so the node returned comes after
         // the reset position.
         current.reset();
         return current.next();
      }
   }

   @Override
   void writeFlags(ClanChannelData clanChannelData, int check) {
      try {
         clanChannelData.kickMember(this.flags * 1264877865, -614304750);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "gt.at(" + ')');
      }
   }

   // Buffers the bytes, or writes them straight to the file when they do not fit the write buffer.
   public static void appendBytes(GameContext gameContext, byte[] data, int srcPos, int remaining) throws IOException {
      try {
         // This extends the logical length when the write ends past the current end.
         if(gameContext.position * -5054414113371059669L + (long)remaining > -126932683177959589L * gameContext.length) {
            gameContext.length = (gameContext.position * -5054414113371059669L + (long)remaining) * -3040350500179494701L;
         }

         // A negative one start means no write buffer is active. If the new position falls outside
         // the buffered range, the buffered bytes are flushed first so the buffer always holds one
         // contiguous run.
         if(-1L != -4672327137630642697L * gameContext.writeBufferPosition && (gameContext.position * -5054414113371059669L < -4672327137630642697L * gameContext.writeBufferPosition || gameContext.position * -5054414113371059669L > gameContext.writeBufferLength * -1171719193 + gameContext.writeBufferPosition * -4672327137630642697L)) {
            gameContext.flush((short)23579);
         }

         // When the bytes overflow the buffer's capacity, the free tail is filled and flushed. For
         // example, a buffer of length 8 starting at 100 with the position at 105 and 10 bytes
         // copies 3, leaving the position at 108 and 7 remaining.
         if(-1L != gameContext.writeBufferPosition * -4672327137630642697L && gameContext.position * -5054414113371059669L + (long)remaining > gameContext.writeBufferPosition * -4672327137630642697L + (long)gameContext.writeBuffer.length) {
            int copied = (int)((long)gameContext.writeBuffer.length - (gameContext.position * -5054414113371059669L - gameContext.writeBufferPosition * -4672327137630642697L));
            System.arraycopy(data, srcPos, gameContext.writeBuffer, (int)(gameContext.position * -5054414113371059669L - gameContext.writeBufferPosition * -4672327137630642697L), copied);
            gameContext.position += copied * -3159836314701241213L;
            srcPos += copied;
            remaining -= copied;
            gameContext.writeBufferLength = gameContext.writeBuffer.length * -1063131177;
            gameContext.flush((short)5126);
         }

         // Writes larger than the whole buffer bypass it. The file is sought only when its pointer
         // differs from the logical position.
         if(remaining > gameContext.writeBuffer.length) {
            if(gameContext.position * -5054414113371059669L != 6045503047883608515L * gameContext.filePosition) {
               gameContext.file.seek(gameContext.position * -5054414113371059669L);
               gameContext.filePosition = gameContext.position * 833627312331962233L;
            }

            gameContext.file.write(data, srcPos, remaining, -239617660);
            gameContext.filePosition += (long)remaining * 6565491728846268139L;
            if(gameContext.filePosition * 6045503047883608515L > gameContext.fileLength * -7618019878220388619L) {
               gameContext.fileLength = -3804159393964330281L * gameContext.filePosition;
            }

            // off and end bound the overlap between the written range and the read buffer's range,
            // and negative one means no overlap. Those bytes are copied into readBuffer so later
            // reads there see the new data.
            long off = -1L;
            long end = -1L;
            if(gameContext.position * -5054414113371059669L >= -8417615739158634513L * gameContext.readBufferPosition && gameContext.position * -5054414113371059669L < gameContext.readBufferPosition * -8417615739158634513L + gameContext.readBufferLength * -1654669503) {
               off = gameContext.position * -5054414113371059669L;
            } else if(-8417615739158634513L * gameContext.readBufferPosition >= gameContext.position * -5054414113371059669L && -8417615739158634513L * gameContext.readBufferPosition < gameContext.position * -5054414113371059669L + (long)remaining) {
               off = gameContext.readBufferPosition * -8417615739158634513L;
            }

            if(gameContext.position * -5054414113371059669L + (long)remaining > -8417615739158634513L * gameContext.readBufferPosition && gameContext.position * -5054414113371059669L + (long)remaining <= -8417615739158634513L * gameContext.readBufferPosition + -1654669503 * gameContext.readBufferLength) {
               end = gameContext.position * -5054414113371059669L + (long)remaining;
            } else if(-8417615739158634513L * gameContext.readBufferPosition + -1654669503 * gameContext.readBufferLength > gameContext.position * -5054414113371059669L && gameContext.readBufferPosition * -8417615739158634513L + -1654669503 * gameContext.readBufferLength <= gameContext.position * -5054414113371059669L + (long)remaining) {
               end = gameContext.readBufferPosition * -8417615739158634513L + -1654669503 * gameContext.readBufferLength;
            }

            if(off > -1L && end > off) {
               System.arraycopy(data, (int)(off + (long)srcPos - gameContext.position * -5054414113371059669L), gameContext.readBuffer, (int)(off - -8417615739158634513L * gameContext.readBufferPosition), (int)(end - off));
            }

            gameContext.position += (long)remaining * -3159836314701241213L;
         } else if(remaining > 0) {
            if(-4672327137630642697L * gameContext.writeBufferPosition == -1L) {
               gameContext.writeBufferPosition = 6379402964740765805L * gameContext.position;
            }

            System.arraycopy(data, srcPos, gameContext.writeBuffer, (int)(gameContext.position * -5054414113371059669L - gameContext.writeBufferPosition * -4672327137630642697L), remaining);
            gameContext.position += -3159836314701241213L * (long)remaining;
            if(gameContext.position * -5054414113371059669L - gameContext.writeBufferPosition * -4672327137630642697L > gameContext.writeBufferLength * -1171719193) {
               gameContext.writeBufferLength = (int)(gameContext.position * -5054414113371059669L - gameContext.writeBufferPosition * -4672327137630642697L) * -1063131177;
            }
         }

      } catch (IOException e) {
         // The file position is overwritten before the IOException propagates, and other fields
         // are left as they were at the failure.
         gameContext.filePosition = -6565491728846268139L;
         throw e;
      }
   }

   @Override
   void readFlags(Buffer buffer, int check) {
      try {
         this.flags = buffer.readInt((short)3800) * 968993561;
         buffer.readUnsignedByte(-1246760746);
         // A second byte of 255 means no trailing string. Any other value adjusts the offset and
         // reads a string whose result is discarded.
         if(255 != buffer.readUnsignedByte(336557090)) {
            // A check value at or below this constant throws instead of reading the string.
            if(check <= 1086721567) {
               throw new IllegalStateException();
            }

            buffer.offset -= 715532833;
            buffer.readString((byte)0);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "gt.ab(" + ')');
      }
   }

   @Override
   void writeDefaultFlags(ClanChannelData clanChannelData) {
      // writeFlags, writeDefaultFlags, writeAltFlags, writeAltFlagsB and writeExtraFlags all pass
      // the same flags value and differ only in the second argument.
      clanChannelData.kickMember(this.flags * 1264877865, 63517071);
   }

   @Override
   void readFlagsFromStream(Buffer buffer) {
      // This repeats readFlags without the check argument or the exception wrapper. readExtraFlags
      // is identical.
      this.flags = buffer.readInt((short)-9774) * 968993561;
      buffer.readUnsignedByte(-266913962);
      if(255 != buffer.readUnsignedByte(641582878)) {
         buffer.offset -= 715532833;
         buffer.readString((byte)0);
      }
   }

   FlagSyncEntry(ArrayOps arrayOps0) {
      this.owner = arrayOps0;
   }

   @Override
   void writeAltFlags(ClanChannelData clanChannelData) {
      clanChannelData.kickMember(this.flags * 1264877865, 569643801);
   }

   @Override
   void writeAltFlagsB(ClanChannelData clanChannelData) {
      clanChannelData.kickMember(this.flags * 1264877865, -1546277702);
   }

   static final void drawHintArrow(int x, int y, int check) {
      try {
         // Only hint arrows of type 4 are drawn here, and any other type returns without drawing.
         if(client.hintArrow.getType((short)29) == 4) {
            MovingEntity target = (MovingEntity)NodeTable.get(MapState.scene.entities, Element.getTargetId(client.hintArrow, (byte)-102));
            // A target missing from the scene's entities skips drawing, unless check reaches the
            // constant, in which case it throws.
            if(target == null) {
               if(check >= 181510412) {
                  throw new IllegalStateException();
               }

               return;
            }

            // The projection point comes from the target's world view base, and the arrow's height
            // is doubled for drawAtEntity.
            int entityX = 1372588096 * target.worldView.baseX;
            int entityY = target.worldView.baseY * -209248704;
            GameHelper.drawAtEntity(target.worldView, entityX, entityY, Element.getHeight(client.hintArrow, 1238636034) * 2, 0, (short)11339);
            // drawAtEntity leaves screenX at negative one or below when the point is not drawable,
            // and the sprite is then skipped.
            if(client.screenX * -995717877 > -1) {
               if(check >= 181510412) {
                  throw new IllegalStateException();
               }

               // blinks: drawn for 10 of every 20 cycles
               if(-1149647067 * client.cycle % 20 < 10) {
                  if(check >= 181510412) {
                     throw new IllegalStateException();
                  }

                  // The sprite is offset 12 left and 28 up from the projected point, plus the
                  // caller's x and y.
                  Sprite.drawAt(RequestType.sprites[0], client.screenX * -995717877 + x - 12, y + client.screenY * 1951337775 - 28);
               }
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "gt.jm(" + ')');
      }
   }

   @Override
   void writeExtraFlags(ClanChannelData clanChannelData) {
      clanChannelData.kickMember(this.flags * 1264877865, 645658075);
   }

   @Override
   void readExtraFlags(Buffer buffer) {
      this.flags = buffer.readInt((short)-8652) * 968993561;
      buffer.readUnsignedByte(-811501505);
      if(255 != buffer.readUnsignedByte(1789379454)) {
         buffer.offset -= 715532833;
         buffer.readString((byte)0);
      }
   }
}
