/*
 * Holds a panel's width, height, offsets, x position, flags, label and description. Its int fields
 * are stored scaled and converted back in their getters and setters. The static helpers are
 * independent of any instance. One fills KeyTables.keyCodes according to the OS name, one extracts
 * a bit field from Lookup.values for a definition id, and one selects a clicked target when
 * nothing is selected and no menu is open.
 */
package unnamed;

import java.util.function.Consumer;

public class ObfuscatedPanel {
   int width;
   static final int BORDER_SIZE = 2;
   int flags;
   static boolean nativeKeysReady;
   int offsetY;
   int height;
   String label;
   static final int DEFAULT_SPACING = 25;
   boolean visible;
   int offsetX;
   public Consumer listener;
   static boolean debugMode;
   static final int DEFAULT_PADDING = 25;
   static final int LABEL_OFFSET = 56;
   int positionX;
   String description;

   // Fills the key table with the platform-specific key code mapping
   static void initTable(byte check) {
      // The branch depends only on whether the lower-cased OS name contains "microsoft". The other
      // branch writes index 520, so keyCodes must have more than 520 entries. On the first branch,
      // a non-positive check throws IllegalStateException, which is rethrown wrapped.
      try {
         if(SystemInfo.osName.toLowerCase().indexOf("microsoft") != -1) {
            if(check <= 0) {
               throw new IllegalStateException();
            }

            KeyTables.keyCodes[186] = 57;
            KeyTables.keyCodes[187] = 27;
            KeyTables.keyCodes[188] = 71;
            KeyTables.keyCodes[189] = 26;
            KeyTables.keyCodes[190] = 72;
            KeyTables.keyCodes[191] = 73;
            KeyTables.keyCodes[192] = 58;
            KeyTables.keyCodes[219] = 42;
            KeyTables.keyCodes[220] = 74;
            KeyTables.keyCodes[221] = 43;
            KeyTables.keyCodes[222] = 59;
            KeyTables.keyCodes[223] = 28;
         } else {
            KeyTables.keyCodes[44] = 71;
            KeyTables.keyCodes[45] = 26;
            KeyTables.keyCodes[46] = 72;
            KeyTables.keyCodes[47] = 73;
            KeyTables.keyCodes[59] = 57;
            KeyTables.keyCodes[61] = 27;
            KeyTables.keyCodes[91] = 42;
            KeyTables.keyCodes[92] = 74;
            KeyTables.keyCodes[93] = 43;
            KeyTables.keyCodes[192] = 28;
            KeyTables.keyCodes[222] = 58;
            KeyTables.keyCodes[520] = 59;
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bd.ab(" + ')');
      }
   }

   public void setHeight(int value) {
      // setHeight stores with one multiplier and getHeight reads with a different one. Every int
      // field in this class follows that setter and getter pattern.
      this.height = value * -1472174905;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public void setOffsetX(int value) {
      this.offsetX = value * 245731559;
   }

   public String getDescription() {
      return this.description;
   }

   public void setOffsetY(int value) {
      this.offsetY = value * 1523753847;
   }

   public int getPositionX() {
      return this.positionX * -934798451;
   }

   public int getHeight() {
      return this.height * -10543881;
   }

   public int getWidth() {
      return this.width * -272592289;
   }

   public void setPositionX(int value) {
      this.positionX = value * 306487109;
   }

   public int getOffsetX() {
      return this.offsetX * -1812823337;
   }

   public static int lookupValue(int id, int unused) {
      // The definition supplies a word index into Lookup.values, a shift and a mask index; the
      // mask is Lookup.masks at maskIndex minus shift. For a word 0x58 and shift 3, 0x58 >> 3
      // gives 0xB, which is then ANDed with that mask. If maskIndex is below shift, the index is
      // negative and the method throws, wrapped.
      try {
         Definition entry = ImageSize.loadDefinition(id, -996668065);
         int index = entry.index * 83079267;
         int shift = 214779061 * entry.shift;
         int maskIndex = entry.maskIndex * 1044356817;
         int mask = Lookup.masks[maskIndex - shift];
         return Lookup.values[index] >> shift & mask;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bd.at(" + ')');
      }
   }

   public int getOffsetY() {
      return this.offsetY * -1451809209;
   }

   public String getLabel() {
      return this.label;
   }

   ObfuscatedPanel() {
   }

   public void setFlags(int value) {
      this.flags = value * -2111937923;
   }

   public int getFlags() {
      return this.flags * 1614259925;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setWidth(int value) {
      this.width = value * 1129859487;
   }

   static final void updateTarget(CameraState target, int x, int y, int check) {
      // Acts only when check is below -1664663254; at or above it, each guard either throws
      // IllegalStateException or returns with nothing changed. With no selected target, no open
      // menu and a non-null target, it looks for an ancestor of target and falls back to
      // target.parent. If neither exists, nothing is selected.
      try {
         if(null == client.selectedTarget) {
            if(check >= -1664663254) {
               throw new IllegalStateException();
            }

            if(!client.menuOpen) {
               if(null != target) {
                  if(check >= -1664663254) {
                     return;
                  }

                  CameraState current = target;
                  // Bits 17-19 of the flags give how many parent levels to walk up
                  int depth = MouseRecorder.getLocationFlags(current, 1724368583) >> 17 & 7;
                  CameraState ancestor;
                  // Flags of 0x60000 shift down to 3, so three parent lookups are made. If any
                  // lookup returns null, the ancestor ends up null.
                  if(0 != depth) {
                     for(int level = 0; level < depth; ++level) {
                        if(check >= -1664663254) {
                           return;
                        }

                        current = WidgetIds.lookup.find(current.parentKey * 1515971413, -1884609767);
                        if(null == current) {
                           if(check >= -1664663254) {
                              return;
                           }

                           ancestor = null;
                           break;
                        }
                     }

                     ancestor = current;
                  } else {
                     if(check >= -1664663254) {
                        throw new IllegalStateException();
                     }

                     ancestor = null;
                  }

                  CameraState resolved = ancestor;
                  // A depth of zero or a broken parent chain falls back to the direct parent.
                  if(null == resolved) {
                     if(check >= -1664663254) {
                        return;
                     }

                     resolved = target.parent;
                  }

                  if(resolved != null) {
                     // Once an ancestor exists, target becomes selected and the same walk runs
                     // again to get the location stored with the click.
                     client.selectedTarget = target;
                     CameraState node = target;
                     int nodeDepth = MouseRecorder.getLocationFlags(node, 1073085740) >> 17 & 7;
                     CameraState nodeAncestor;
                     if(nodeDepth != 0) {
                        for(int level = 0; level < nodeDepth; ++level) {
                           if(check >= -1664663254) {
                              throw new IllegalStateException();
                           }

                           node = WidgetIds.lookup.find(node.parentKey * 1515971413, -1884609767);
                           if(null == node) {
                              nodeAncestor = null;
                              break;
                           }
                        }

                        nodeAncestor = node;
                     } else {
                        nodeAncestor = null;
                     }

                     CameraState location = nodeAncestor;
                     if(location == null) {
                        if(check >= -1664663254) {
                           throw new IllegalStateException();
                        }

                        location = target.parent;
                     }

                     client.targetLocation = location;
                     // The coordinates are stored with their own multipliers. The click count,
                     // active flag and selection are cleared before the menu slot is handled.
                     client.targetX = x * -563334155;
                     client.targetY = y * 710519691;
                     ClickState.clickCount = 0;
                     client.targetActive = false;
                     client.clearSelection(-1);
                     // The menu's top entry (count less one) is kept; with no entry there is none.
                     int actorIndex = client.slots.count * -1139806751 - 1;
                     if(-1 != actorIndex) {
                        if(check >= -1664663254) {
                           return;
                        }

                        ActorOps.removeActor(actorIndex, 1431099627);
                     }

                     return;
                  }
               }

            } else if(check >= -1664663254) {
               throw new IllegalStateException();
            }
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bd.nb(" + ')');
      }
   }
}
