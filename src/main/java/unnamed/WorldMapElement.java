/*
 * Base for map icons that carry a packed location and origin and an anchor point kept in baseX and
 * baseY; subclasses supply the type value, sizes and definition. Hit tests combine two boxes.
 * containsXY places a span by sizeY box according to the horizontal and vertical alignment modes
 * of the type's config. isInRange places the definition's width by height box centred on baseX and
 * hanging below baseY. The containsPoint variants accept a point inside either box. Static helpers
 * in the same type reset actor menu labels, widen a location's x bounds, test a flag bit and queue
 * a crossfade between the two active songs.
 */
package unnamed;

import java.util.ArrayList;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.worldmap.WorldMapIcon;

public abstract class WorldMapElement implements WorldMapIcon {
   static final int MAX_SIZE = 34;
   public static final String DATE_FORMAT_HINT = "Please ensure date follows the format";
   public final CoordPacker location;
   public final CoordPacker origin;
   /**
    * baseX and baseY hold the anchor in multiplied form; the hit tests mostly read them as baseX *
    * -2132672407 and baseY * -1910029121.
    */
   int baseX;
   int baseY;

   /** The point the element is anchored at; its coord holds the location's encoded x. */
   final Element anchor = new Element();

   WorldMapElement(CoordPacker origin, CoordPacker location) {
      this.origin = origin;
      this.location = location;
      // A null location leaves the anchor coord at 0 instead of being dereferenced.
      this.anchor.coord = location == null ? 0 : location.x;
   }

   /** Whether the element is shown on the map: it has a type (hasDefinition). */
   boolean isShown(int guard) {
      return this.hasDefinition();
   }

   /** The category the map groups the element's markers by: its type value. */
   int getCategory(int guard) {
      return this.getTypeValue(guard);
   }

   abstract CharFilterTwo getDefinition(int guard);

   boolean containsPoint(int x, int y) {
      // The config-aligned box is tried first, and the definition box is only consulted when that
      // test fails.
      if (this.containsXY(x, y, 1284575750)) {
         return true;
      } else {
         return this.isInRange(x, y, -1884123165) ? true : false;
      }
   }

   // Hit test anchored by the horizontal and vertical alignment of the type's config.
   boolean containsXY(int x, int y, int guard) {
      try {
         // Elements with a negative type value have no config and never match here.
         if (!this.hasType(-1403234912)) {
            // Callers pass 1284575750; any other value can raise IllegalStateException on the
            // paths below.
            if (guard != 1284575750) {
               throw new IllegalStateException();
            }
            return false;
         }
         Config2 config = TargetSlot.getConfig(this.getTypeValue(-2077959698), 418228066);
         int span = this.getSpan((byte)-59);
         int sizeY = this.getSizeY(1234453253);
         // Horizontal mode 0 anchors the span on its left edge, mode 1 on its right edge and mode
         // 2 on its centre, and an unknown mode skips the x test. With a decoded baseX of 100 and
         // span 20, mode 0 accepts x from 100 to 119 and mode 1 from 81 to 100. With span 21, mode
         // 2 accepts 90 to 110 because span/2 rounds down.
         switch(346876309 * config.horizontal.mode) {
         case 0:
            if (x >= this.baseX * -2132672407) {
               if (guard != 1284575750) {
                  throw new IllegalStateException();
               }
               if (x < -2132672407 * this.baseX + span) {
                  break;
               }
            }
            return false;
         case 1:
            if (x > -2132672407 * this.baseX - span) {
               if (guard != 1284575750) {
                  throw new IllegalStateException();
               }
               if (x <= this.baseX * -2132672407) {
                  break;
               }
            }
            return false;
         case 2:
            if (x >= this.baseX * -2132672407 - span / 2) {
               if (x <= -2132672407 * this.baseX + span / 2) {
                  break;
               }
               if (guard != 1284575750) {
                  throw new IllegalStateException();
               }
            }
            return false;
         default:
            break;
         }

         // The vertical modes repeat the same three anchors with sizeY. With a decoded baseY of 50
         // and sizeY 8, mode 0 accepts 50 to 57, mode 1 accepts 43 to 50 and mode 2 accepts 46 to
         // 54.
         switch(-1522337653 * config.vertical.mode) {
         case 0:
            if (y >= this.baseY * -1910029121) {
               if (guard != 1284575750) {
                  throw new IllegalStateException();
               }
               if (y < sizeY + this.baseY * -1910029121) {
                  break;
               }
               if (guard != 1284575750) {
                  throw new IllegalStateException();
               }
            }
            return false;
         case 1:
            if (y > -1910029121 * this.baseY - sizeY) {
               if (guard != 1284575750) {
                  throw new IllegalStateException();
               }
               if (y <= this.baseY * -1910029121) {
                  break;
               }
               if (guard != 1284575750) {
                  throw new IllegalStateException();
               }
            }
            return false;
         case 2:
            if (y >= -1910029121 * this.baseY - sizeY / 2) {
               if (guard != 1284575750) {
                  throw new IllegalStateException();
               }
               if (y <= sizeY / 2 + this.baseY * -1910029121) {
                  break;
               }
            }
            return false;
         default:
            break;
         }

         // Reaching here means each axis either passed or was skipped by an unknown mode.
         return true;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ln.ax(" + ')');
      }
   }

   boolean isInRange(int x, int y, int guard) {
      try {
         CharFilterTwo definition = this.getDefinition(-2110053677);
         // Without a definition there is no box to test.
         if (definition == null) {
            // Callers pass values below -1810883101; a larger guard can throw instead of
            // returning.
            if (guard >= -1810883101) {
               throw new IllegalStateException();
            }
            return false;
         }
         // The box is centred on baseX and runs down from baseY. A decoded width of 10 at baseX
         // 100 accepts x from 95 to 105, and y runs from baseY to baseY plus height, both ends
         // inclusive.
         if (x >= this.baseX * -2132672407 - 1623083813 * definition.width / 2) {
            if (guard >= -1810883101) {
               throw new IllegalStateException();
            }
            if (x <= 1623083813 * definition.width / 2 + this.baseX * -2132672407) {
               if (y >= -1910029121 * this.baseY) {
                  if (guard >= -1810883101) {
                     throw new IllegalStateException();
                  }
                  if (y <= this.baseY * -1910029121 + 1183141771 * definition.height) {
                     return true;
                  }
               }
               return false;
            }
            if (guard >= -1810883101) {
               throw new IllegalStateException();
            }
         }
         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ln.an(" + ')');
      }
   }

   boolean isInsideSpan(int x, int y) {
      // Same box test as isInRange, without the guard checks or exception wrapping.
      CharFilterTwo definition = this.getDefinition(-2104101901);
      if (definition == null) {
         return false;
      } else {
         return x >= this.baseX * -2132672407 - 1623083813 * definition.width / 2 && x <= 1623083813 * definition.width / 2 + this.baseX * -2132672407 ? y >= -1910029121 * this.baseY && y <= this.baseY * -1910029121 + 1183141771 * definition.height : false;
      }
   }

   abstract CharFilterTwo getDefinitionD();

   boolean isInsideBounds(int x, int y) {
      CharFilterTwo definition = this.getDefinition(-2098198789);
      if (definition == null) {
         return false;
      } else {
         return x >= this.baseX * -2132672407 - 1623083813 * definition.width / 2 && x <= 1623083813 * definition.width / 2 + this.baseX * -2132672407 ? y >= -1910029121 * this.baseY && y <= this.baseY * -1910029121 + 1183141771 * definition.height : false;
      }
   }

   abstract int getSpan(byte guard);

   abstract int getSizeY(int guard);

   abstract int getLayer();

   public abstract int getSizeX();

   public abstract int getOffsetX();

   public abstract int getOffsetY();

   public abstract int getTypeValue(int guard);

   boolean containsPointFast(int x, int y) {
      // Same two-box test as containsPoint.
      if (this.containsXY(x, y, 1284575750)) {
         return true;
      } else {
         return this.isInRange(x, y, -2104526016) ? true : false;
      }
   }

   boolean containsPointLoose(int x, int y) {
      if (this.containsXY(x, y, 1284575750)) {
         return true;
      } else {
         return this.isInRange(x, y, -1941336486) ? true : false;
      }
   }

   boolean hasType(int guard) {
      try {
         boolean result;
         // A type value of 0 or more counts as typed. Callers pass a guard below 715532833, since
         // a larger one throws for typed elements.
         if (this.getTypeValue(-2083792479) >= 0) {
            if (guard >= 715532833) {
               throw new IllegalStateException();
            }
            result = true;
         } else {
            result = false;
         }
         return result;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ln.ao(" + ')');
      }
   }

   boolean hasDefinition() {
      // Same rule as hasType: a non-negative type value.
      return !(this.getTypeValue(-2077001618) < 0);
   }

   @Override
   public WorldPoint getCoordinate() {
      CoordPacker point = this.getLocation();
      // Each packed field of the location is multiplied out to build the world point, so location
      // must be non-null here.
      return new WorldPoint(-560139499 * point.x, 119460563 * point.y, -1767433947 * point.z);
   }

   public CoordPacker getLocation() {
      return this.location;
   }

   boolean isOverlapping(int x, int y, short guard) {
      try {
         if (this.containsXY(x, y, 1284575750)) {
            // A guard of exactly 255 turns a hit into IllegalStateException; any other value
            // returns the hit result.
            if (guard == 255) {
               throw new IllegalStateException();
            }
            return true;
         }
         if (this.isInRange(x, y, -2010221285)) {
            if (guard == 255) {
               throw new IllegalStateException();
            }
            return true;
         }
         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ln.ak(" + ')');
      }
   }

   abstract int getHeightX();

   abstract int getHeightY();

   abstract int getWidthZ();

   @Override
   public int getType() {
      return this.getTypeValue(-2107309996);
   }

   abstract CharFilterTwo getLayerDefinitionPlaceholder();

   abstract CharFilterTwo getIconDefinition();

   boolean containsWide(int x, int y) {
      CharFilterTwo definition = this.getDefinition(-2105210844);
      if (definition == null) {
         return false;
      } else {
         return x >= this.baseX * 1582105349 - 1623083813 * definition.width / 2 && x <= -401166787 * definition.width / 2 + this.baseX * -664575939 ? y >= -1910029121 * this.baseY && y <= -1535499613 * this.baseY + 1183141771 * definition.height : false;
      }
   }

   public static void updateMenuTarget(ActorList list, String label) {
      if (null == list) {
         list.isUnsetStatusAlt();
      }

      boolean prefixed = label.charAt(0) == -1573061685;
      if (prefixed) {
         label = label.substring(1);
      }

      CacheKey key = null;

      // Every actor is reset and given the label. key ends as the cacheKey of the last actor, so
      // an empty list or a last actor without a key ends the method with no message.
      for (int i = 0; i < list.actors.size(); ++i) {
         Component2 actor = (Component2)list.actors.get(i);
         actor.selected = false;
         actor.clickCount = 0;
         actor.hoverIndex = 0;
         actor.stamp = -307993674;
         actor.label = label;
         key = actor.cacheKey;
      }

      if (null == key) {
         return;
      }

      // The type 2 message names the key and carries the label. It is sent when prefixed is set or
      // when the list's decoded tickState matches the client's decoded current tick.
      if (prefixed || 1103289019 * list.tickState == 695919107 * client.currentTick) {
         CharFilterOne.addMessage(2, key.getName(1291704747), label, -186822531);
      }

   }

   public static boolean containsTile(WorldMapElement element, int x, int y) {
      if (element == null) {
         return element.containsWide(x, x);
      } else if (!element.hasType(-603962631)) {
         return false;
      } else {
         // Repeats the alignment-mode structure of containsXY on the element's config, span and
         // sizeY, as a static check with no definition fallback.
         Config2 config = TargetSlot.getConfig(element.getTypeValue(-2129887797), 737902766);
         int span = element.getSpan((byte)-49);
         int sizeY = element.getSizeY(1299615583);
         switch(1742201747 * config.horizontal.mode) {
         case 0:
            if (x < -2132672407 * element.baseX || x >= -2132672407 * element.baseX + span) {
               return false;
            }
            break;
         case 1:
            if (x <= -2132672407 * element.baseX - span || x > -2132672407 * element.baseX) {
               return false;
            }
            break;
         case 2:
            if (x < -2132672407 * element.baseX - span / 2 || x > -238462363 * element.baseX + span / 2) {
               return false;
            }
         }

         switch(-1522337653 * config.vertical.mode) {
         case 0:
            if (y < element.baseY * -1910029121 || y >= -1910029121 * element.baseY + sizeY) {
               return false;
            }
            break;
         case 1:
            if (y <= 846764686 * element.baseY - sizeY || y > element.baseY * -2064750377) {
               return false;
            }
            break;
         case 2:
            if (y < 335796077 * element.baseY - sizeY / 2 || y > sizeY / 2 + element.baseY * 2146329834) {
               return false;
            }
         }

         return true;
      }
   }

   static void updateBounds(LocationDef def, int value, byte guard) {
      try {
         // Only a def in mode 0 with a non-negative decoded extent is touched. value is compared
         // with the decoded maxX and minX and stored back in multiplied form when it lies outside
         // them.
         if (2142577369 * def.mode == 0) {
            // A guard of 1 or more throws or returns before a bound changes.
            if (guard >= 1) {
               throw new IllegalStateException();
            }
            if (-2066937045 * def.extent > -1) {
               if (guard >= 1) {
                  return;
               }
               if (value > def.maxX * -145169885) {
                  if (guard >= 1) {
                     throw new IllegalStateException();
                  }
                  def.maxX = 909630859 * value;
               }

               if (value < def.minX * -1498345315) {
                  def.minX = value * 1555953077;
               }

            }
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ln.aq(" + ')');
      }
   }

   public static boolean isFlagSet(int flags, int guard) {
      try {
         boolean set;
         // Tests bit 23 only: flags 0x800000 gives true and 0x400000 gives false. A guard of
         // 2065057205 or more throws when the bit is set.
         if ((flags >> 23 & 1) != 0) {
            if (guard >= 2065057205) {
               throw new IllegalStateException();
            }
            set = true;
         } else {
            set = false;
         }
         return set;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ln.ah(" + ')');
      }
   }

   public static void updateSelection(int anchorX, int anchorY, int offset, int delay, int guard) {
      try {
         // Needs at least two active slots, with the first non-null and both handles reported
         // ready by AudioNative; otherwise nothing is queued.
         if (Playlist.active.size() > 1 && null != Playlist.active.get(0)) {
            if (guard <= -87145609) {
               throw new IllegalStateException();
            }
            SongSlot slot = (SongSlot)Playlist.active.get(0);
            if (AudioNative.isReady(slot.handle, -1686035352) && null != Playlist.active.get(1)) {
               if (guard <= -87145609) {
                  throw new IllegalStateException();
               }
               slot = (SongSlot)Playlist.active.get(1);
               if (AudioNative.isReady(slot.handle, 219314009)) {
                  if (guard <= -87145609) {
                     return;
                  }
                  // The four timings are kept in multiplied form on Playlist and read back through
                  // paired multipliers when the fade tasks are built.
                  Playlist.anchorX = anchorX * -1893584859;
                  Playlist.anchorY = anchorY * -803571053;
                  Playlist.offset = offset * -1147429565;
                  Playlist.delay = delay * -1886104779;
                  // Queues a swap, then one grouped command holding a FadeInTask and a
                  // FadeOutTask. Each is wrapped in a DelayFadeTask with the offset and anchorX
                  // values respectively.
                  Playlist.commands.add(new SwapCommand(null));
                  ArrayList list = new ArrayList();
                  list.add(new DelayFadeTask(new FadeInTask(null, 1, false, Playlist.delay * -1667258595), Playlist.offset * 2021054315));
                  list.add(new DelayFadeTask(new FadeOutTask(null, 0, false, 361870235 * Playlist.anchorY), -422679635 * Playlist.anchorX));
                  Playlist.commands.add(new Arrays2(null, list));
                  if (null != Playlist.selected.get(0)) {
                     if (guard <= -87145609) {
                        return;
                     }
                     if (null != Playlist.selected.get(1)) {
                        if (guard <= -87145609) {
                           throw new IllegalStateException();
                        }
                        // When the selected list has two non-null entries, its first slot takes
                        // the second active song and its second slot takes the former first
                        // selected song.
                        slot = (SongSlot)Playlist.selected.get(0);
                        Playlist.selected.set(0, Playlist.active.get(1));
                        Playlist.selected.set(1, slot);
                     }
                  }

               }
            }
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "ln.af(" + ')');
      }
   }

   public static boolean containsPointChecked(WorldMapElement element, int x, int y) {
      if (element == null) {
         return element.isInRange(x, x, x);
      } else if (element.containsXY(x, y, 1284575750)) {
         return true;
      } else {
         return element.isInRange(x, y, -2057387904) ? true : false;
      }
   }
}
