package unnamed;

import java.util.Arrays;

import net.runelite.api.ColorTextureOverride;
import net.runelite.api.PlayerComposition;
import net.runelite.api.kit.KitType;

public class Map2 implements PlayerComposition
{
   /** Map ids of the local region set (RegionSnapshot swaps them). */
   static int[][] localMapIds;
   int[] baseIds;
   public static final int ITEM_ID_OFFSET = 2048;
   public static short[] colorsToReplace;
   static final int RESERVED_SLOTS = 3;
   static NodeCollection hashIds;
   static int nextHashId;
   /** The y the fixed camera looks at, in world units (held encoded, value * 1667142721). */
   static int lookAtY;
   static final int KIT_ID_OFFSET = 256;
   int[] equipmentIds;
   int[] colorIndices;
   public int variant = 1012313971;
   public int gender = 0;
   int transformedNpcId;
   long hash;
   long cachedHash;
   ColorOverride[] colorOverrides;
   boolean dirty = false;
   static Cache backDownArrowClipped = new Cache(260);
   static int altHashId;
   static int[][] colorTable;

   static {
      hashIds = new NodeCollection(16, CacheSettings.DEFAULT_CAPACITY);
      nextHashId = 0;
   }

   Map2(Map2 other) {
      if (null == other) {
         return;
      }

      int[] var2 = Arrays.copyOf(other.equipmentIds, other.equipmentIds.length);
      this.setAppearance(Arrays.copyOf(other.baseIds, other.baseIds.length), var2,
            null != other.colorOverrides ? Arrays.copyOf(other.colorOverrides, other.colorOverrides.length) : null, false,
            Arrays.copyOf(other.colorIndices, other.colorIndices.length), 1632769861 * other.gender,
            1549369615 * other.transformedNpcId, other.variant * 1209594437, (byte) 3);
   }

	@Override
	public int getKitId(KitType idk) {
		int var2 = this.getEquipmentIds()[idk.getIndex()];
		if (var2 >= 256 && var2 < 2048) {
			return var2 - 256;
		}
		return -1;
	}
   
	@Override
	public boolean isFemale() {
		return this.getGender() == 1;
	}

	public static int getCachedHash(Map2 arg0) {
		long var2 = 4347481156194242039L * arg0.hash;

		if (arg0.transformedNpcId * 1549369615 != -1) {
			var2 = 0xffffffffffff0000L | (long) (arg0.transformedNpcId * 1549369615);
		}

		Integer var4 = (Integer) hashIds.get(var2, -795542878);

		if (null == var4) {
			var4 = (nextHashId -= 2127944560) * -822469863 - 1;
			hashIds.put(var2, var4, 138508923);
			nextHashId = 1938724369 * nextHashId % 2077362858 * -1617301259;
		}

		return var4.intValue();
	}

	public static void computeHash(Map2 var0) {
		long var3 = 4347481156194242039L * var0.hash;
		long[] var5 = Buffer.CRC_TABLE;
		var0.hash = -668219173147329479L;
		for (int var6 = 0; var6 < 12; ++var6) {
			var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var5[(int) ((4347481156194242039L * var0.hash ^ (long) var0.equipmentIds[var6] >> 24) & 255L)]) * 668219173147329479L;
			var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var5[(int) ((4347481156194242039L * var0.hash ^ (long) var0.equipmentIds[var6] >> 16) & 255L)]) * 668219173147329479L;
			var0.hash = (var0.hash * 4347481156194242039L >>> 8 ^ var5[(int) ((4347481156194242039L * var0.hash ^ (long) var0.equipmentIds[var6] >> 8) & 255L)]) * 668219173147329479L;
			var0.hash = (var0.hash * 4347481156194242039L >>> 8 ^ var5[(int) ((var0.hash * 4347481156194242039L ^ (long) var0.equipmentIds[var6]) & 255L)]) * 668219173147329479L;
		}

		if (null != var0.colorOverrides) {
			for (int var6 = 0; var6 < var0.colorOverrides.length; ++var6) {
				if (var0.colorOverrides[var6] != null) {
					if (var0.colorOverrides[var6].colorsA != null) {
						for (int var7 = 0; var7 < var0.colorOverrides[var6].colorsA.length; ++var7) {
							var0.hash = 668219173147329479L * (4347481156194242039L * var0.hash >>> 8 ^ var5[(int) ((4347481156194242039L * var0.hash ^ (long) var0.colorOverrides[var6].colorsA[var7] >> 8) & 255L)]);
							var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var5[(int) ((var0.hash * 4347481156194242039L ^ (long) var0.colorOverrides[var6].colorsA[var7]) & 255L)]) * 668219173147329479L;
						}
					}

					if (null != var0.colorOverrides[var6].colorsB) {
						for (int var7 = 0; var7 < var0.colorOverrides[var6].colorsB.length; ++var7) {
							var0.hash = 668219173147329479L * (var0.hash * 4347481156194242039L >>> 8 ^ var5[(int) ((4347481156194242039L * var0.hash ^ (long) var0.colorOverrides[var6].colorsB[var7] >> 8) & 255L)]);
							var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var5[(int) ((4347481156194242039L * var0.hash ^ (long) var0.colorOverrides[var6].colorsB[var7]) & 255L)]) * 668219173147329479L;
						}
					}
				}
			}
		}

		for (int var6 = 0; var6 < 5; ++var6) {
			var0.hash = 668219173147329479L * (var0.hash * 4347481156194242039L >>> 8 ^ var5[(int) ((var0.hash * 4347481156194242039L ^ (long) var0.colorIndices[var6]) & 255L)]);
		}

		var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var5[(int) ((var0.hash * 4347481156194242039L ^ (long) (var0.gender * 1351198252)) & 255L)]) * 668219173147329479L;

		if (0L != var3 && var0.hash * 4347481156194242039L != var3 || var0.dirty) {
			backDownArrowClipped.remove(var3);
		}
	}

	public static void encodeStatic(Map2 var0, Buffer buffer, int var2) {
		if (var0 == null) {
			var0.encodeAppearanceB(buffer, var2);
			return;
		}

		try {
			buffer.writeByte(var0.gender * 1632769861, 1809321040);

			for (int var3 = 0; var3 < 7; ++var3) {
				int var4 = var0.equipmentIds[ClientDisconnect.kitSlot(var3, -815593112)];

				if (0 == var4) {
					if (var2 >= -162180645) {
						throw new IllegalStateException();
					}

					buffer.writeShort(-1, -437567538);
				} else {
					buffer.writeShort(var4 - 256, -1893808452);
				}
			}

			for (int var3 = 0; var3 < 5; ++var3) {
				buffer.writeByte(var0.colorIndices[var3], 1758924014);
			}

		} catch (RuntimeException var5) {
			throw ExceptionWrapper.wrap(var5, "od.aq(" + ')');
		}
	}

	/**
	 * A player's appearance block, in the layout encodeStatic writes: the gender byte, the seven
	 * kit ids (shorts, 65535 for none) and the five colours. Without data (a player whose block
	 * has not come) the gender 0 kits of the cache (buildIds) and colours 0.
	 */
	static Map2 decodeStatic(Buffer data) {
		Map2 map = new Map2();
		if (data == null) {
			map.rebuild(null, null, new int[5], 0, -1, (byte) 63);
			return map;
		}
		Buffer buffer = new Buffer(data.array);
		int gender = buffer.readUnsignedByte(0);
		int[] ids = new int[12];
		for (int kit = 0; kit < 7; ++kit) {
			int id = buffer.readUnsignedShort(0);
			ids[ClientDisconnect.kitSlot(kit, -815593112)] = id == 65535 ? 0 : id + 256;
		}
		int[] colors = new int[5];
		for (int slot = 0; slot < 5; ++slot) {
			colors[slot] = buffer.readUnsignedByte(0);
		}
		map.setAppearance(Arrays.copyOf(ids, 12), ids, null, false, colors, gender, -1, -1, (byte) 3);
		return map;
	}

	public static ModelBuilder buildModelStatic(Map2 var0) {
		if (1549369615 * var0.transformedNpcId != -1) {
			return ModelLoader.getLoader(var0.transformedNpcId * 1549369615, -2070581221).buildSingle(null, (byte) -47);
		} else {
			int var2 = 0;

			int var3;
			int var4;
			for (var3 = 0; var3 < 12; ++var3) {
				var4 = var0.equipmentIds[var3];
				if (isKitSlotStatic(var0, var4, 1117958455)) {
					NodeLookup var7 = var0.getKitLookup(var4, 222531455);
					if (var7 != null && !NodeLookup.isFullyLoaded(var7, -1492363885)) {
						var2 = 1;
					}
				}

				if (isItemSlotStatic(var0, var4, 1177826057)) {
					ColorOverride var6;
					if (null == var0.colorOverrides) {
						var6 = null;
					} else {
						var6 = var0.colorOverrides[var3];
					}

					if (!ItemDefinition.isCompatible(var0.getItemDef(var4, (byte) 1), var0.gender * 1431009979, var6, -1498090656)) {
						var2 = 1;
					}
				}
			}

			if (var2 != 0) {
				return null;
			} else {
				ModelBuilder[] var8 = new ModelBuilder[12];
				var2 = 0;

				for (var3 = 0; var3 < 12; ++var3) {
					var4 = var0.equipmentIds[var3];
					ModelBuilder var11;
					if (isKitSlotStatic(var0, var4, 554475566)) {
						NodeLookup var10 = var0.getKitLookup(var4, 1246902850);

						ModelBuilder var12;
						label130:
						{
							if (null != var10) {
								var12 = var10.buildDefault((byte) 32);
								if (null != var12) {
									break label130;
								}
							}

							var12 = null;
						}

						var11 = var12;
						if (null != var11) {
							var8[var2++] = var11;
						}
					}

					if (isItemSlotStatic(var0, var4, 2067065304)) {
						ColorOverride var9;
						if (null == var0.colorOverrides) {
							var9 = null;
						} else {
							var9 = var0.colorOverrides[var3];
						}

						var11 = var0.getItemDef(var4, (byte) 1).getModelAlt(1291019645 * var0.gender, var9, -165443945);
						if (null != var11) {
							var8[var2++] = var11;
						}
					}
				}

				ModelBuilder var13 = new ModelBuilder(var8, var2);

				for (var3 = 0; var3 < 5; ++var3) {
					if (var0.colorIndices[var3] < ColorPalette.palettes[var3].length) {
						var13.replaceColor(colorsToReplace[var3], ColorPalette.palettes[var3][var0.colorIndices[var3]]);
					}

					if (var0.colorIndices[var3] < ModelArchives.textures[var3].length) {
						var13.replaceColor(ColorSlots.slots[var3], ModelArchives.textures[var3][var0.colorIndices[var3]]);
					}
				}

				return var13;
			}
		}
	}

	public static boolean hasSpecialItem(Map2 var0) {
		if (isItemSlotStatic(var0, var0.equipmentIds[0], 324934447)) {
			ItemDefinition var1 = var0.getItemDef(var0.equipmentIds[0], (byte) 1);
			return var1.maskSlotA * -2102249853 != EventQueue.SLOT_C.index * 1169199177 && EventQueue.SLOT_C.index * 1169199177 != -1173982593 * var1.maskSlotB;
		} else {
			return false;
		}
	}

	public static void clearCaches() {
		backDownArrowClipped.clear();
		hashIds.clear((byte) -122);
		nextHashId = 0;
	}

   public static void updateOverlay(ClientSettings var0) {
      if(var0 == null) {
         var0.reset();
      }
      
      if(null != ClientReloader.active)
      {
         var0.current = var0.target;
      }
      else
      {
         if(var0.current < var0.target) {
            var0.current = Math.min(var0.target, var0.current + var0.current / 30.0F);
         }
   
         if(var0.current > var0.target) {
            var0.current = Math.max(var0.target, var0.current - var0.current / 30.0F);
         }

      }
      
   }
   
   boolean isItemSlot(int arg0, int arg2)
   {
      try
      {
         boolean var3;
         if(arg0 >= 2048) {
            if(arg2 <= -3546773) {
               throw new IllegalStateException();
            }

            var3 = true;
         } else {
            var3 = false;
         }

         return var3;
      } catch (RuntimeException var4)
      {
         throw ExceptionWrapper.wrap(var4, "od.ax(" + ')');
      }
   }
   
   boolean hasBlockedSlot(int arg0) {
      try {
         if(isItemSlotStatic(this, this.equipmentIds[0], 1713492639)) {
            if(arg0 == 631129405) {
               throw new IllegalStateException();
            }

            ItemDefinition var2 = this.getItemDef(this.equipmentIds[0], (byte) 1);
            if(var2.maskSlotA * -2102249853 != EventQueue.SLOT_C.index * 1169199177) {
               if(arg0 == 631129405) {
                  throw new IllegalStateException();
               }

               if(EventQueue.SLOT_C.index * 1169199177 != -1173982593 * var2.maskSlotB) {
                  if(arg0 == 631129405) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }

            return false;
         } else {
            return false;
         }
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "od.ar(" + ')');
      }
   }

   NodeLookup getKitLookup(int arg0, int arg1)
   {
      try
      {
         arg0 -= 256;
         NodeLookup var3 = (NodeLookup) NodeLookup.cache.get(arg0);
         NodeLookup var2;
         if(null != var3)
         {
            if(arg1 > -1246983271) {
               var2 = var3;
               return var2;
            } else {
               throw new IllegalStateException();
            }

         } else {
            if(KitArchive.primaryArchive == null) {
               if(arg1 <= -1246983271) {
                  throw new IllegalStateException();
               }

               var2 = null;
            } else {
               byte[] var4 = Archive.getFileData(KitArchive.primaryArchive, 3, arg0, 563469019);
               NodeLookup var5 = new NodeLookup();
               if(var4 != null)
               {
                  if(arg1 <= -1246983271) {
                     throw new IllegalStateException();
                  }

                  var5.decode(new Buffer(var4), 1307927364);
               }

               NodeLookup.cache.put(var5, arg0);
               var2 = var5;
            }

            return var2;
         }
      } catch (RuntimeException var6)
      {
         throw ExceptionWrapper.wrap(var6, "od.ao(" + ')');
      }
   }

   ItemDefinition getItemDef(int arg0, byte arg1) {
      try {
         return MapConstants.getItemDefinition(arg0 - 2048, (short) 800);
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "od.an(" + ')');
      }
   }

   ItemDefinition lookupItemDef(int arg0) {
      return MapConstants.getItemDefinition(arg0 - 2048, (short) 800);
   }
    
   public void setAppearance(int[] arg0, int[] arg1, ColorOverride[] arg2, boolean var3, int[] var4, int genderIn, int var6, int var7, byte var8) {
      try {
         this.colorOverrides = arg2;
         this.dirty = var3;
         this.variant = var7 * -1012313971;
         this.rebuild(arg0, arg1, var4, genderIn, var6, (byte)79);
      } catch (RuntimeException var10) {
         throw ExceptionWrapper.wrap(var10, "od.at(" + ')');
      }
   }
   
   public static void wearItem(Map2 var0, int var1)
   {
      if(var0 == null) {
         var0.buildModelLookup(var1);
      }

      ItemDefinition var2 = MapConstants.getItemDefinition(var1, (short)800);
      var0.equipmentIds[1880382793 * var2.primarySlot] = var1 + 2048;
      if(-1 != -2102249853 * var2.maskSlotA) {
         var0.equipmentIds[var2.maskSlotA * -2102249853] = '\u0000';
      }

      if(-1173982593 * var2.maskSlotB != -1) {
         var0.equipmentIds[var2.maskSlotB * -1173982593] = '\u0000';
      }

      var0.rebuildFromFields((byte)66);
   }

   public static void equipItemStatic(Map2 var0, int var1)
   {
      if(var0 == null) {
         var0.setColorSlotDirect(var1, var1);
      }

      ItemDefinition var2 = MapConstants.getItemDefinition(var1, (short)800);
      var0.equipmentIds[1880382793 * var2.primarySlot] = var1 + 2048;
      if(-1 != -2102249853 * var2.maskSlotA) {
         var0.equipmentIds[var2.maskSlotA * -2102249853] = '\u0000';
      }

      if(-1173982593 * var2.maskSlotB != -1) {
         var0.equipmentIds[var2.maskSlotB * -1173982593] = '\u0000';
      }

      var0.rebuildFromFields((byte)94);
   }

	public void cycleColor(int slot, boolean dir, int token) {
		try {
			int var5 = this.colorIndices[slot];

			label101: if (!dir) {
				if (token != 1950577867) {
					return;
				}

				while (true) {
					if (--var5 < 0) {
						if (token != 1950577867) {
							throw new IllegalStateException();
						}

						var5 = ColorPalette.palettes[slot].length - 1;
					}

					if (slot == 4) {
						if (token != 1950577867) {
							throw new IllegalStateException();
						}

						if (var5 >= 8) {
							continue;
						}
					}
					break;
				}

				if (token != 1950577867) {
					throw new IllegalStateException();
				}
			} else {
				while (true) {
					if (++var5 >= ColorPalette.palettes[slot].length) {
						var5 = 0;
					}

					if (4 != slot) {
						break label101;
					}

					if (token != 1950577867) {
						throw new IllegalStateException();
					}

					if (var5 < 8) {
						break label101;
					}

					if (token != 1950577867) {
						throw new IllegalStateException();
					}
				}
			}

			this.colorIndices[slot] = var5;
			Map2.refreshHash(this, (byte) 53);
		} catch (RuntimeException var6) {
			throw ExceptionWrapper.wrap(var6, "od.af(" + ')');
		}
	}

	public Cursor3 buildAnimatedModel(AnimationSequence var1, int var2, AnimationSequence var3, int var5, int token) {
		try {
			if (1549369615 * this.transformedNpcId != -1) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				return ModelLoader.getLoader(1549369615 * this.transformedNpcId, -2070581221).buildPaired(var1, var2, var3, var5, null, -1591777090);
			}

			long var6 = this.hash * 4347481156194242039L;
			int[] var8 = this.equipmentIds;

			label157:
			{
				if (null != var1) {
					if (token <= 1682499014) {
						throw new IllegalStateException();
					}

					if (var1.leftOffset * 1514728211 < 0) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						if (var1.moveX * -1433447449 < 0) {
							break label157;
						}

						if (token <= 1682499014) {
							throw new IllegalStateException();
						}
					}

					var8 = new int[12];
					System.arraycopy(this.equipmentIds, 0, var8, 0, var8.length);

					if (var1.leftOffset * 1514728211 >= 0) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						var6 ^= (long) (var1.leftOffset * 1514728211 - this.equipmentIds[EventQueue.SLOT_A.index * 1169199177]) << 40;
						var8[EventQueue.SLOT_A.index * 1169199177] = this.encodeItemId(var1.leftOffset * 1514728211, -1363070532);
					}

					if (var1.moveX * -1433447449 >= 0) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						var6 ^= (long) (var1.moveX * -1433447449 - this.equipmentIds[EventQueue.SLOT_B.index * 1169199177]) << 48;
						var8[EventQueue.SLOT_B.index * 1169199177] = this.encodeItemId(var1.moveX * -1433447449, -1705973503);
					}
				}
			}

			Cursor3 var12 = (Cursor3) backDownArrowClipped.get(var6);

			if (var12 == null) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				boolean var13 = false;

				for (int var14 = 0; var14 < 12; ++var14) {
					if (token <= 1682499014) {
						throw new IllegalStateException();
					}

					int var15 = var8[var14];
					if (isKitSlotStatic(this, var15, 881320911)) {
						NodeLookup var9 = this.getKitLookup(var15, -204216403);
						if (null != var9) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							if (!var9.isLoaded(1564461010)) {
								var13 = true;
							}
						}
					}

					if (isItemSlotStatic(this, var15, 1848930973)) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						ColorOverride var17;
						if (null == this.colorOverrides) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							var17 = null;
						} else {
							var17 = this.colorOverrides[var14];
						}

						ColorOverride var18 = var17;
						if (!this.getItemDef(var15, (byte) 1).isCompatibleWith(1632769861 * this.gender, var18, -202610883)) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							var13 = true;
						}
					}
				}

				if (var13) {
					if (token <= 1682499014) {
						throw new IllegalStateException();
					}

					if (-4359579841229879261L * this.cachedHash != -1L) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						var12 = (Cursor3) backDownArrowClipped.get(-4359579841229879261L * this.cachedHash);
					}

					if (var12 == null) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						return null;
					}
				}

				if (var12 == null) {
					ModelBuilder[] var10 = new ModelBuilder[12];
					int var14 = 0;

					for (int var19 = 0; var19 < 12; ++var19) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						int var23x = var8[var19];
						if (isKitSlotStatic(this, var23x, -201492951)) {
							NodeLookup var21 = this.getKitLookup(var23x, 1704354692);
							ModelBuilder var22 = null;
							if (var21 != null) {
								if (token <= 1682499014) {
									throw new IllegalStateException();
								}

								var22 = var21.buildSimple(-444664212);
							}

							if (var22 != null) {
								if (token <= 1682499014) {
									throw new IllegalStateException();
								}

								var10[var14++] = var22;
							}
						}

						if (isItemSlotStatic(this, var23x, 475376102)) {
							ItemDefinition var24 = this.getItemDef(var23x, (byte) 1);
							ColorOverride var26 = null == this.colorOverrides ? null : this.colorOverrides[var19];
							ModelBuilder var29 = var24.getModel(1632769861 * this.gender, var26, -1805529850);
							if (null != var29) {
								if (token <= 1682499014) {
									throw new IllegalStateException();
								}

								var10[var14++] = var29;
							}
						}
					}

					ModelBuilder var20 = new ModelBuilder(var10, var14);

					for (int var19 = 0; var19 < 5; ++var19) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						if (this.colorIndices[var19] < ColorPalette.palettes[var19].length) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							var20.replaceColor(colorsToReplace[var19], ColorPalette.palettes[var19][this.colorIndices[var19]]);
						}

						if (this.colorIndices[var19] < ModelArchives.textures[var19].length) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							var20.replaceColor(ColorSlots.slots[var19], ModelArchives.textures[var19][this.colorIndices[var19]]);
						}
					}

					var12 = var20.build(64, 850, -30, -50, -30);
					backDownArrowClipped.put(var12, var6);
					this.cachedHash = var6 * 1781313921170466699L;
				}
			}

			if (null == var1) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				if (null == var3) {
					return ModelTransforms.copy(var12, true);
				}
			}

			if (null != var1) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				if (null != var3) {
					return var1.buildBlendedFrame(var12, var2, var3, var5, -1187798677);
				}
			}

			Cursor3 var25;
			if (null != var1) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				var25 = var1.buildFrame(var12, var2, (byte) 112);
			} else {
				var25 = var3.buildFrame(var12, var5, (byte) 26);
			}

			return var25;
		} catch (RuntimeException var11) {
			throw ExceptionWrapper.wrap(var11, "od.aa(" + ')');
		}
	}

   void updateHashFlag() {
      long var2 = this.hash * 4347481156194242039L;
      long[] var4 = Buffer.CRC_TABLE;
      this.hash = -668219173147329479L;

      for(int var5 = 0; var5 < 12; ++var5) {
         this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[var5] >> 24) & 255L)]) * 668219173147329479L;
         this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[var5] >> 16) & 255L)]) * 668219173147329479L;
         this.hash = (this.hash * 4347481156194242039L >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[var5] >> 8) & 255L)]) * 668219173147329479L;
         this.hash = (this.hash * 4347481156194242039L >>> 8 ^ var4[(int)((this.hash * 4347481156194242039L ^ (long)this.equipmentIds[var5]) & 255L)]) * 668219173147329479L;
      }

      if(null != this.colorOverrides) {
         for(int var5 = 0; var5 < this.colorOverrides.length; ++var5) {
            if(this.colorOverrides[var5] != null) {
               if(this.colorOverrides[var5].colorsA != null) {
                  for(int var6 = 0; var6 < this.colorOverrides[var5].colorsA.length; ++var6) {
                     this.hash = 668219173147329479L * (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[var5].colorsA[var6] >> 8) & 255L)]);
                     this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((this.hash * 4347481156194242039L ^ (long)this.colorOverrides[var5].colorsA[var6]) & 255L)]) * 668219173147329479L;
                  }
               }

               if(null != this.colorOverrides[var5].colorsB) {
                  for(int var6 = 0; var6 < this.colorOverrides[var5].colorsB.length; ++var6) {
                     this.hash = 668219173147329479L * (this.hash * 4347481156194242039L >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[var5].colorsB[var6] >> 8) & 255L)]);
                     this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[var5].colorsB[var6]) & 255L)]) * 668219173147329479L;
                  }
               }
            }
         }
      }

      for(int var5 = 0; var5 < 5; ++var5) {
         this.hash = 668219173147329479L * (this.hash * 4347481156194242039L >>> 8 ^ var4[(int)((this.hash * 4347481156194242039L ^ (long)this.colorIndices[var5]) & 255L)]);
      }

      this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((this.hash * 4347481156194242039L ^ (long)(this.gender * 1632769861)) & 255L)]) * 668219173147329479L;
      if(0L != var2 && this.hash * 4347481156194242039L != var2 || this.dirty) {
         backDownArrowClipped.remove(var2);
      }
   }
   
   ModelBuilder buildModelLookup(int arg0)
   {
      try
      {
         if(1549369615 * this.transformedNpcId != -1) {
            if(arg0 == 1681031137) {
               throw new IllegalStateException();
            }

            return ModelLoader.getLoader(this.transformedNpcId * 1549369615, -2070581221).buildSingle(null, (byte)(-51));
         } else {
            boolean var2 = false;

            int var3;
            ModelBuilder var10;
            for(var3 = 0; var3 < 12; ++var3) {
               int var4 = this.equipmentIds[var3];
               if(isKitSlotStatic(this, var4, -1863310487))
               {
                  NodeLookup var12 = this.getKitLookup(var4, 382061380);
                  if(var12 != null)
                  {
                     if(arg0 == 1681031137) {
                        throw new IllegalStateException();
                     }

                     if(!NodeLookup.isFullyLoaded(var12, -1746675969)) {
                        if(arg0 == 1681031137) {
                           throw new IllegalStateException();
                        }

                        var2 = true;
                     }
                  }
               }

               if(isItemSlotStatic(this, var4, 1474400870)) {
                  if(arg0 == 1681031137) {
                     throw new IllegalStateException();
                  }

                  ColorOverride var11;
                  if(null == this.colorOverrides) {
                     if(arg0 == 1681031137) {
                        throw new IllegalStateException();
                     }

                     var11 = null;
                  } else {
                     var11 = this.colorOverrides[var3];
                  }

                  ColorOverride var6 = var11;
                  if(!ItemDefinition.isCompatible(this.getItemDef(var4, (byte)1), this.gender * 1632769861, var6, 675597995))
                  {
                     if(arg0 == 1681031137) {
                        throw new IllegalStateException();
                     }

                     var2 = true;
                  }
               }
            }

            if(var2) {
               if(arg0 == 1681031137) {
                  throw new IllegalStateException();
               }

               var10 = null;
               return var10;
            } else {
               ModelBuilder[] var7 = new ModelBuilder[12];
               var3 = 0;

               for(int var8 = 0; var8 < 12; ++var8) {
                  if(arg0 == 1681031137) {
                     throw new IllegalStateException();
                  }

                  int var9 = this.equipmentIds[var8];
                  if(isKitSlotStatic(this, var9, -811221834))
                  {
                     if(arg0 == 1681031137) {
                        throw new IllegalStateException();
                     }

                     NodeLookup var13 = this.getKitLookup(var9, 933425063);
                     ModelBuilder var14 = null;
                     if(null != var13) {
                        var14 = var13.buildDefault((byte)24);
                     }

                     if(null != var14) {
                        var7[var3++] = var14;
                     }
                  }

                  if(isItemSlotStatic(this, var9, 1960769370)) {
                     if(arg0 == 1681031137) {
                        throw new IllegalStateException();
                     }

                     ColorOverride var16 = null == this.colorOverrides?null:this.colorOverrides[var8];
                     ModelBuilder var17 = this.getItemDef(var9, (byte)1).getModelAlt(1632769861 * this.gender, var16, 831632813);
                     if(null != var17) {
                        if(arg0 == 1681031137) {
                           throw new IllegalStateException();
                        }

                        var7[var3++] = var17;
                     }
                  }
               }

               ModelBuilder var18 = new ModelBuilder(var7, var3);

               for(int var19 = 0; var19 < 5; ++var19) {
                  if(this.colorIndices[var19] < ColorPalette.palettes[var19].length) {
                     if(arg0 == 1681031137) {
                        throw new IllegalStateException();
                     }

                     var18.replaceColor(colorsToReplace[var19], ColorPalette.palettes[var19][this.colorIndices[var19]]);
                  }

                  if(this.colorIndices[var19] < ModelArchives.textures[var19].length) {
                     var18.replaceColor(ColorSlots.slots[var19], ModelArchives.textures[var19][this.colorIndices[var19]]);
                  }
               }

               var10 = var18;
               return var10;
            }
         }
      } catch (RuntimeException var20)
      {
         throw ExceptionWrapper.wrap(var20, "od.ap(" + ')');
      }
   }
   
   
   public void stepColorIndex(int arg0, boolean arg1) {
      int var3 = this.colorIndices[arg0];
      label101:
      if(!arg1) {
         while(true) {
            --var3;
            if(var3 < 0) {
               var3 = ColorPalette.palettes[arg0].length - 1;
            }

            if(arg0 == 4 && var3 >= 8) {
               continue;
            }
            break;
         }
      } else {
         while(true) {
            ++var3;
            if(var3 >= ColorPalette.palettes[arg0].length) {
               var3 = 0;
            }

            if(4 != arg0 || var3 < 8) {
               break label101;
            }
         }
      }

      this.colorIndices[arg0] = var3;
      refreshHash(this, (byte)16);
   }

   public static void setColorStatic(Map2 var0, int var1, int var2) {
      var0.colorIndices[var1] = var2;
      var0.rebuildFromFields((byte) -105);
   }

   public void setColorSlotDirect(int arg0, int arg1) {
      this.colorIndices[arg0] = arg1;
      this.rebuildFromFields((byte)62);
   }

	public int getHash() {
		long var2 = 4347481156194242039L * this.hash;

		if (this.transformedNpcId * 1549369615 != -1) {
			var2 = 0xffffffffffff0000L | (long) (this.transformedNpcId * 1549369615);
		}

		Integer var4 = (Integer) hashIds.get(var2, -1974317658);

		if (null == var4) {
			var4 = (nextHashId += 1760366889) * -822469863 - 1;
			hashIds.put(var2, var4, 138508923);
			nextHashId = -822469863 * nextHashId % 65535 * 1760366889;
		}

		return var4.intValue();
	}
	
	public int getHashAlt() {
		long var2 = 4347481156194242039L * this.hash;

		if (this.transformedNpcId * 1549369615 != -1) {
			var2 = 0xffffffffffff0000L | (long) (this.transformedNpcId * 1549369615);
		}

		Integer var4 = (Integer) hashIds.get(var2, -1961437808);

		if (null == var4) {
			var4 = (nextHashId += 1314226360) * -822469863 - 1;
			hashIds.put(var2, var4, 138508923);
			nextHashId = -1894444713 * nextHashId % 699381540 * -1815959143;
		}

		return var4.intValue();
	}
    
   public int getHashCode(int token) {
      try {
         long var3 = 4347481156194242039L * this.cachedHash;
         if(this.transformedNpcId * 1549369615 != -1) {
            if(token >= 206513178) {
               throw new IllegalStateException();
            }

            var3 = 0xffffffffffff0000L | (long)(this.transformedNpcId * 1549369615);
         }

         Integer var5 = (Integer)hashIds.get(var3, -1887149471);
         if(null == var5) {
            var5 = (altHashId += 1760366889) * -822469863 - 1;
            hashIds.put(var3, var5, 138508923);
            altHashId = -822469863 * altHashId % '\uffff' * 1760366889;
         }

         return var5.intValue();
      } catch (RuntimeException var6) {
         throw ExceptionWrapper.wrap(var6, "od.ad(" + ')');
      }
   }
	
	@Override
	  public void setHash() {
		Map2.refreshHash(this, (byte)-17);
	  }
	
	@Override
	  public void setTransformedNpcId(int id)
	  {
		  transformedNpcId = id * -881766929;
	  }
	  
	@Override
	  public int getTransformedNpcId()
	  {
	    return transformedNpcId * 1549369615;
	  }

   public static boolean isItemSlotStatic(Map2 var0, int var1, int token) {
      if(var0 == null) {
         var0.isItemSlot(var1, var1);
      }

      try {
         boolean var2;
         if(var1 >= 2048) {
            if(token <= -3546773) {
               throw new IllegalStateException();
            }

            var2 = true;
         } else {
            var2 = false;
         }

         return var2;
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "od.ax(" + ')');
      }
   }

   boolean isKitSlot(int arg0)
   {
      return arg0 >= 256 && arg0 < 2048;
   }

   boolean isKitValue(int arg0)
   {
      return arg0 >= 256 && arg0 < 2048;
   }

   boolean isKitValueBounded(int arg0)
   {
      return arg0 >= 256 && arg0 < -1573062;
   }

   public void setGenderAlt(int arg0, byte arg1)
   {
     try {
        if(1632769861 * this.gender != arg0)
        {
           this.rebuild((int[])null, (int[])null, this.colorIndices, arg0, -1, (byte)(63));
        }
     } catch (RuntimeException var3) {
        throw ExceptionWrapper.wrap(var3, "od.ae(" + ')');
     }
   }

   public static void setGenderStatic(Map2 var0, int var1, byte var2) {
      if(var0 == null) {
         var0.setGenderAlt(var1, var2);
      }

      try {
         if(1632769861 * var0.gender == var1) {
            return;
         }

         var0.rebuild((int[])null, (int[])null, var0.colorIndices, var1, -1, (byte)63);
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "od.ae(" + ')');
      }
   }

	public void setGenderAndKits(int var1, int var2, byte var3) {
		try {
			boolean var4;
			if (var2 != this.gender * 1632769861) {
				if (var3 <= 0) {
					return;
				}

				var4 = true;
			} else {
				var4 = false;
			}

			this.gender = 159114125 * var2;

			if (var4) {
				if (var1 == this.gender * 1632769861) {
					if (var3 <= 0) {
						throw new IllegalStateException();
					}

					for (int var5 = 0; var5 < 7; ++var5) {
						if (var3 <= 0) {
							throw new IllegalStateException();
						}

						int var6 = ClientDisconnect.kitSlot(var5, -815593112);

						if (this.equipmentIds[var6] > 0) {
							if (var3 <= 0) {
								throw new IllegalStateException();
							}

							if (this.equipmentIds[var6] < 2048) {
								if (var3 <= 0) {
									throw new IllegalStateException();
								}

								this.equipmentIds[var6] = this.baseIds[var6];
							}
						}
					}
				} else {
					if (this.equipmentIds[0] >= 2048) {
						if (var3 <= 0) {
							throw new IllegalStateException();
						}

						if (this.hasBlockedSlot(1333699265)) {
							if (var3 <= 0) {
								throw new IllegalStateException();
							}

							this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
						}
					} else {
						this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
					}

					for (int var5 = 0; var5 < 7; ++var5) {
						if (var3 <= 0) {
							throw new IllegalStateException();
						}

						int var6 = ClientDisconnect.kitSlot(var5, -815593112);

						if (this.equipmentIds[var6] > 0) {
							if (var3 <= 0) {
								return;
							}

							if (this.equipmentIds[var6] < 2048) {
								if (var3 <= 0) {
									throw new IllegalStateException();
								}

								int[] var7 = this.equipmentIds;

								for (int var8 = 0; var8 < NodeLookup.archiveId * -138829131; ++var8) {
									if (var3 <= 0) {
										throw new IllegalStateException();
									}

									NodeLookup var9 = (NodeLookup) NodeLookup.cache.get(var8);
									NodeLookup var10;

									if (var9 != null) {
										if (var3 <= 0) {
											return;
										}

										var10 = var9;
									} else if (null == KitArchive.primaryArchive) {
										var10 = null;
									} else {
										byte[] var11 = Archive.getFileData(KitArchive.primaryArchive, 3, var8, 497596950);
										NodeLookup var12 = new NodeLookup();
										if (var11 != null) {
											if (var3 <= 0) {
												throw new IllegalStateException();
											}

											var12.decode(new Buffer(var11), 424610129);
										}

										NodeLookup.cache.put(var12, var8);
										var10 = var12;
									}

									NodeLookup var13 = var10;

									if (null != var13) {
										if (var3 <= 0) {
											throw new IllegalStateException();
										}

										if (!var13.hidden && var13.matchesSlot(var5, var2, (byte) 8)) {
											if (var3 <= 0) {
												return;
											}

											var7[ClientDisconnect.kitSlot(var5, -815593112)] = 256 + var8;
											break;
										}
									}
								}
							}
						}
					}
				}
			}

			this.rebuildFromFields((byte) -104);
		} catch (RuntimeException var14) {
			throw ExceptionWrapper.wrap(var14, "od.as(" + ')');
		}
	}
    
   public void setColorSlot(int var1, int var2, int var3) {
      try {
         this.colorIndices[var1] = var2;
         this.rebuildFromFields((byte) -60);
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrap(var5, "od.az(" + ')');
      }
   }

   public void wearItemWithFlag(int var1, int var2) {
      try {
         ItemDefinition var3 = MapConstants.getItemDefinition(var1, (short) 800);
         this.equipmentIds[var3.primarySlot * 1880382793] = var1 + 2048;
         if (-1 != var3.maskSlotA * -2102249853) {
            if (var2 <= 232406211) {
               throw new IllegalStateException();
            }

            this.equipmentIds[var3.maskSlotA * -2102249853] = '\u0000';
         }

         if (var3.maskSlotB * -1173982593 != -1) {
            if (var2 <= 232406211) {
               throw new IllegalStateException();
            }

            this.equipmentIds[var3.maskSlotB * -1173982593] = '\u0000';
         }

         this.rebuildFromFields((byte) -79);
      } catch (RuntimeException var4) {
         throw ExceptionWrapper.wrap(var4, "od.au(" + ')');
      }
   }
    
   boolean isKitSlotChecked(int arg0, int token) {
      try {
         if(arg0 >= 256) {
            if(token == -852513872) {
               throw new IllegalStateException();
            }

            if(arg0 < 2048) {
               if(token == -852513872) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         return false;
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "od.ak(" + ')');
      }
   }

   public static void cycleKitStatic(Map2 var0, int var1, boolean var2, int token) {
      if(var0 == null) {
         var0.setKitSlot(var1, var2, var1);
         return;
      }

      try {
         int var4 = var0.equipmentIds[ClientDisconnect.kitSlot(var1, -815593112)];
         if(var4 == 0) {
            if(token >= 1863197378) {
               throw new IllegalStateException();
            }

         } else {
            var4 -= 256;

            while(true) {
               while(true) {
                  if(!var2) {
                     if(token >= 1863197378) {
                        throw new IllegalStateException();
                     }

                     --var4;
                     if(var4 < 0) {
                        if(token >= 1863197378) {
                           throw new IllegalStateException();
                        }

                        var4 = -138829131 * NodeLookup.archiveId - 1;
                     }
                  } else {
                     ++var4;
                     if(var4 >= -138829131 * NodeLookup.archiveId) {
                        if(token >= 1863197378) {
                           return;
                        }

                        var4 = 0;
                     }
                  }

                  NodeLookup var5 = (NodeLookup)NodeLookup.cache.get(var4);
                  NodeLookup var6;
                  if(null != var5) {
                     var6 = var5;
                  } else if(null == KitArchive.primaryArchive) {
                     var6 = null;
                  } else {
                     byte[] var15 = Archive.getFileData(KitArchive.primaryArchive, 3, var4, -1215303240);
                     NodeLookup var11 = new NodeLookup();
                     if(null != var15) {
                        var11.decode(new Buffer(var15), 682850890);
                     }

                     NodeLookup.cache.put(var11, var4);
                     var6 = var11;
                  }

                  NodeLookup var7 = var6;
                  if(null != var7) {
                     if(token >= 1863197378) {
                        throw new IllegalStateException();
                     }

                     if(!var7.hidden) {
                        if(token >= 1863197378) {
                           throw new IllegalStateException();
                        }

                        if(var7.matchesSlot(var1, var0.gender * 1632769861, (byte)55)) {
                           if(token >= 1863197378) {
                              throw new IllegalStateException();
                           }

                           var0.equipmentIds[ClientDisconnect.kitSlot(var1, -815593112)] = 256 + var4;
                           refreshHash(var0, (byte)-69);
                           return;
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException var9) {
         throw ExceptionWrapper.wrap(var9, "od.ah(" + ')');
      }
   }

   public static void stepKitStatic(Map2 var0, int var1, boolean var2) {
      int var3 = var0.equipmentIds[ClientDisconnect.kitSlot(var1, -815593112)];
      if(var3 == 0) {
         return;
      }

      var3 -= 256;
      NodeLookup var8;
      do {
         if(!var2) {
            if(--var3 < 0) {
               var3 = -138829131 * NodeLookup.archiveId - 1;
            }
         } else {
            ++var3;
            if(var3 >= -2067360168 * NodeLookup.archiveId) {
               var3 = 0;
            }
         }

         NodeLookup var4 = (NodeLookup)NodeLookup.cache.get(var3);
         NodeLookup var5;
         if(null != var4) {
            var5 = var4;
         } else if(null == KitArchive.primaryArchive) {
            var5 = null;
         } else {
            byte[] var6 = Archive.getFileData(KitArchive.primaryArchive, 3, var3, -209257148);
            NodeLookup var7 = new NodeLookup();
            if(null != var6) {
               var7.decode(new Buffer(var6), 674079027);
            }

            NodeLookup.cache.put(var7, var3);
            var5 = var7;
         }

         var8 = var5;
      } while(null == var8 || (var8.hidden || !var8.matchesSlot(var1, var0.gender * 1632769861, (byte)-51)));

      var0.equipmentIds[ClientDisconnect.kitSlot(var1, -815593112)] = 256 + var3;
      refreshHash(var0, (byte)-55);
   }
   
	public static int getHashStatic(Map2 var0, int var1) {
		if (var0 == null) {
			return var0.getHashCode(var1);
		}

		try {
			long var2 = 4347481156194242039L * var0.hash;

			if (var0.transformedNpcId * 1549369615 != -1) {
				if (var1 >= 206513178) {
					throw new IllegalStateException();
				}

				var2 = 0xffffffffffff0000L | (long) (var0.transformedNpcId * 1549369615);
			}

			Integer var4 = (Integer) hashIds.get(var2, -1887149471);

			if (null == var4) {
				var4 = (nextHashId += 1760366889) * -822469863 - 1;
				hashIds.put(var2, var4, 138508923);
				nextHashId = -822469863 * nextHashId % 65535 * 1760366889;
			}

			return var4.intValue();
		} catch (RuntimeException var5) {
			throw ExceptionWrapper.wrap(var5, "od.ad(" + ')');
		}
	}

   public static boolean isKitSlotStatic(Map2 var0, int var1, int token) {
      if(var0 == null) {
         return var0.isKitSlotChecked(var1, var1);
      }

      try {
         if(var1 >= 256) {
            if(token == -852513872) {
               throw new IllegalStateException();
            }

            if(var1 < 2048) {
               if(token == -852513872) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         return false;
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "od.ak(" + ')');
      }
   }

	public static void clearCacheA() {
		backDownArrowClipped.clear();
		hashIds.clear((byte) -18);
		nextHashId = 0;
	}

   public void setAppearanceB(int[] arg0, int[] arg1, ColorOverride[] arg2, boolean var3, int[] var4, int genderIn, int var6, int var7)
   {
      this.colorOverrides = arg2;
      this.dirty = var3;
      this.variant = var7 * -1012313971;
      this.rebuild(arg0, arg1, var4, genderIn, var6, (byte)34);
   }

   public void setAppearanceC(int[] arg0, int[] arg1, ColorOverride[] arg2, boolean var3, int[] var4, int genderIn, int var6, int var7)
   {
      this.colorOverrides = arg2;
      this.dirty = var3;
      this.variant = var7 * -1012313971;
      this.rebuild(arg0, arg1, var4, genderIn, var6, (byte)103);
   }

   public void setAppearanceD(int[] arg0, int[] arg1, ColorOverride[] arg2, boolean var3, int[] var4, int genderIn, int var6, int var7) {
	      this.colorOverrides = arg2;
	      this.dirty = var3;
	      this.variant = var7 * -1012313971;
	      this.rebuild(arg0, arg1, var4, genderIn, var6, (byte)43);
	   }
    
   public void setGenderSimpleB(int var1) {
      if(1632769861 * this.gender == var1) {
         return;
      }

      this.rebuild((int[])null, (int[])null, this.colorIndices, var1, -1, (byte)(80));
   }
    
   public void setGenderSimple(int var1) {
         if(1632769861 * this.gender == var1) {
             return;
         }

         this.rebuild((int[])null, (int[])null, this.colorIndices, var1, -1, (byte)(90));
      }

   public static void clearCacheB() {
      backDownArrowClipped.clear();
      hashIds.clear((byte) -121);
      nextHashId = 0;
   }

   public void setGender(int var1) {
      if (1632769861 * this.gender == var1) {
         return;
      }

      this.rebuild((int[])null, (int[])null, this.colorIndices, var1, -1, (byte) 47);
   }
   
   public static void wearItemStatic(Map2 var0, int var1) {
      if(var0 == null) {
         var0.hasBlockedSlot(var1);
      }

      ItemDefinition var2 = MapConstants.getItemDefinition(var1, (short)800);
      var0.equipmentIds[1880382793 * var2.primarySlot] = var1 + 2048;
      if(-1 != -2102249853 * var2.maskSlotA) {
         var0.equipmentIds[var2.maskSlotA * -2102249853] = '\u0000';
      }

      if(-1173982593 * var2.maskSlotB != -1) {
         var0.equipmentIds[var2.maskSlotB * -1173982593] = '\u0000';
      }

      var0.rebuildFromFields((byte)55);
    }

    public static void refreshHash(Map2 var0, byte arg1) {
        if (var0 == null) {
            var0.rebuildE(arg1);
            return;
        }

        try {
            long var4 = 4347481156194242039L * var0.hash;
            long[] var6 = Buffer.CRC_TABLE;
            var0.hash = -668219173147329479L;

            for (int var7 = 0; var7 < 12; ++var7) {
            	if(arg1 == 8) {
                    throw new IllegalStateException();
                 }
                var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var6[(int) ((4347481156194242039L * var0.hash ^ (long) var0.equipmentIds[var7] >> 24) & 255L)]) * 668219173147329479L;
                var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var6[(int) ((4347481156194242039L * var0.hash ^ (long) var0.equipmentIds[var7] >> 16) & 255L)]) * 668219173147329479L;
                var0.hash = (var0.hash * 4347481156194242039L >>> 8 ^ var6[(int) ((4347481156194242039L * var0.hash ^ (long) var0.equipmentIds[var7] >> 8) & 255L)]) * 668219173147329479L;
                var0.hash = (var0.hash * 4347481156194242039L >>> 8 ^ var6[(int) ((var0.hash * 4347481156194242039L ^ (long) var0.equipmentIds[var7]) & 255L)]) * 668219173147329479L;
            }
            if(null != var0.colorOverrides) {
            	if(arg1 == 8) {
                    throw new IllegalStateException();
                 }

                for (int var7 = 0; var7 < var0.colorOverrides.length; ++var7) {
                    if(var0.colorOverrides[var7] != null) {
                    	if(arg1 == 8) {
                            return;
                         }
                        if(var0.colorOverrides[var7].colorsA != null) {
                        	if(arg1 == 8) {
                                throw new IllegalStateException();
                             }
                            for (int var8 = 0; var8 < var0.colorOverrides[var7].colorsA.length; ++var8) {
                            	if(arg1 == 8) {
                                    throw new IllegalStateException();
                                 }
                                var0.hash = 668219173147329479L * (4347481156194242039L * var0.hash >>> 8 ^ var6[(int) ((4347481156194242039L * var0.hash ^ (long) var0.colorOverrides[var7].colorsA[var8] >> 8) & 255L)]);
                                var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var6[(int) ((var0.hash * 4347481156194242039L ^ (long) var0.colorOverrides[var7].colorsA[var8]) & 255L)]) * 668219173147329479L;
                            }
                        }

                        if(null != var0.colorOverrides[var7].colorsB) {
                        	if(arg1 == 8) {
                                return;
                             }
                            for (int var8 = 0; var8 < var0.colorOverrides[var7].colorsB.length; ++var8) {
                                var0.hash = 668219173147329479L * (var0.hash * 4347481156194242039L >>> 8 ^ var6[(int) ((4347481156194242039L * var0.hash ^ (long) var0.colorOverrides[var7].colorsB[var8] >> 8) & 255L)]);
                                var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var6[(int) ((4347481156194242039L * var0.hash ^ (long) var0.colorOverrides[var7].colorsB[var8]) & 255L)]) * 668219173147329479L;
                            }
                        }
                    }
                }
            }

            for (int var7 = 0; var7 < 5; ++var7) {
            	if(arg1 == 8) {
                    throw new IllegalStateException();
                 }
                var0.hash = 668219173147329479L * (var0.hash * 4347481156194242039L >>> 8 ^ var6[(int) ((var0.hash * 4347481156194242039L ^ (long) var0.colorIndices[var7]) & 255L)]);
            }
            var0.hash = (4347481156194242039L * var0.hash >>> 8 ^ var6[(int) ((var0.hash * 4347481156194242039L ^ (long) (var0.gender * 1632769861)) & 255L)]) * 668219173147329479L;

            if(0L != var4) {
            	if(arg1 == 8) {
                    return;
                 }

                if(var0.hash * 4347481156194242039L != var4) {
                	backDownArrowClipped.remove(var4);
                    return;
                }
            	if(arg1 == 8) {
                    throw new IllegalStateException();
                 }
            }

            if(!var0.dirty) {
            	return;
            }

            backDownArrowClipped.remove(var4);
        } catch (RuntimeException var9) {
            throw ExceptionWrapper.wrap(var9, "od.ac(" + ')');
        }
    }

   public Map2() {
      this.dirty = false;
      this.colorOverrides = null;
   }

   void updateHashB()
   {
     long var2 = 4347481156194242039L * this.hash;
     long[] var4 = Buffer.CRC_TABLE;
     this.hash = -668219173147329479L;

     for(int var5 = 0; var5 < 12; ++var5)
     {
        this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[var5] >> 24) & 255L)]) * 668219173147329479L;
        this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[var5] >> 16) & 255L)]) * 668219173147329479L;
        this.hash = (this.hash * 4347481156194242039L >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[var5] >> 8) & 255L)]) * 668219173147329479L;
        this.hash = (this.hash * 4347481156194242039L >>> 8 ^ var4[(int)((this.hash * 4347481156194242039L ^ (long)this.equipmentIds[var5]) & 255L)]) * 668219173147329479L;
     }

     if(null != this.colorOverrides)
     {
        for(int var5 = 0; var5 < this.colorOverrides.length; ++var5)
        {
           if(this.colorOverrides[var5] != null)
           {
              if(this.colorOverrides[var5].colorsA != null)
              {
                 for(int var6 = 0; var6 < this.colorOverrides[var5].colorsA.length; ++var6)
                 {
                    this.hash = 668219173147329479L * (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[var5].colorsA[var6] >> 8) & 255L)]);
                    this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((this.hash * 4347481156194242039L ^ (long)this.colorOverrides[var5].colorsA[var6]) & 255L)]) * 668219173147329479L;
                 }
              }

              if(null != this.colorOverrides[var5].colorsB)
              {
                 for(int var6 = 0; var6 < this.colorOverrides[var5].colorsB.length; ++var6)
                 {
                    this.hash = 668219173147329479L * (this.hash * 4347481156194242039L >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[var5].colorsB[var6] >> 8) & 255L)]);
                    this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[var5].colorsB[var6]) & 255L)]) * 668219173147329479L;
                 }
              }
           }
        }
     }

     for(int var5 = 0; var5 < 5; ++var5)
     {
        this.hash = 668219173147329479L * (this.hash * 4347481156194242039L >>> 8 ^ var4[(int)((this.hash * 4347481156194242039L ^ (long)this.colorIndices[var5]) & 255L)]);
     }

     this.hash = (4347481156194242039L * this.hash >>> 8 ^ var4[(int)((this.hash * 4347481156194242039L ^ (long)(this.gender * 1632769861)) & 255L)]) * 668219173147329479L;
     if(0L != var2 && this.hash * 4347481156194242039L != var2 || this.dirty)
     {
    	 backDownArrowClipped.remove(var2);
     }
   }
    
   public void setGenderCheck(int expectedGender, int newGender)
   {
     boolean var3 = newGender != this.gender * 1632769861;
     this.gender = 159114125 * newGender;
     if(var3)
     {
        if(expectedGender == this.gender * 1632769861)
        {
           for(int var4 = 0; var4 < 7; ++var4)
           {
              int var5 = ClientDisconnect.kitSlot(var4, -815593112);
              if(this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048)
              {
                 this.equipmentIds[var5] = this.baseIds[var5];
              }
           }
        }
        else
        {
           if(this.equipmentIds[0] < 2048 || this.hasBlockedSlot(434810934))
           {
               this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
           }
           for(int var4 = 0; var4 < 7; ++var4)
           {
              int var5 = ClientDisconnect.kitSlot(var4, -815593112);
              if(this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048)
              {
                 int[] var6 = this.equipmentIds;
                 for (int var7 = 0; var7 < NodeLookup.archiveId * -138829131; ++var7)
                 {
                    NodeLookup var8 = (NodeLookup)NodeLookup.cache.get(var7);
                    NodeLookup var9;
                    if (null != var8)
                    {
                       var9 = var8;
                    }
                    else if (null == KitArchive.primaryArchive)
                    {
                       var9 = null;
                    }
                    else
                    {
                       byte[] var10 = Archive.getFileData(KitArchive.primaryArchive, 3, var7, -1333983690);
                       NodeLookup var11 = new NodeLookup();
                       if (var10 != null)
                       {
                          var11.decode(new Buffer(var10), 1821690092);
                       }

                       NodeLookup.cache.put(var11, var7);
                       var9 = var11;
                    }

                    NodeLookup var13 = var9;
                    if (null != var13 && !var13.hidden && var13.matchesSlot(var4, newGender, (byte) -22))
                    {
                       var6[ClientDisconnect.kitSlot(var4, -815593112)] = 256 + var7;
                       break;
                    }
                 }

              }
           }
        }
     }

     this.rebuildFromFields((byte)-49);
   }

    public void setGenderCheckB(int expectedGender, int newGender)
    {
      boolean var3 = newGender != this.gender * 1632769861;
      this.gender = 159114125 * newGender;
      if(var3)
      {
         if(expectedGender == this.gender * 1632769861)
         {
            for(int var4 = 0; var4 < 7; ++var4)
            {
               int var5 = ClientDisconnect.kitSlot(var4, -815593112);
               if(this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048)
               {
                  this.equipmentIds[var5] = this.baseIds[var5];
               }
            }
         }
         else
         {
            if(this.equipmentIds[0] < 2048 || this.hasBlockedSlot(1616127495))
            {
                this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
            }
            for(int var4 = 0; var4 < 7; ++var4)
            {
               int var5 = ClientDisconnect.kitSlot(var4, -815593112);
               if(this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048)
               {
                  int[] var6 = this.equipmentIds;
                  for (int var7 = 0; var7 < NodeLookup.archiveId * -138829131; ++var7)
                  {
                     NodeLookup var8 = (NodeLookup)NodeLookup.cache.get(var7);
                     NodeLookup var9;
                     if (null != var8)
                     {
                        var9 = var8;
                     }
                     else if (null == KitArchive.primaryArchive)
                     {
                        var9 = null;
                     }
                     else
                     {
                        byte[] var10 = Archive.getFileData(KitArchive.primaryArchive, 3, var7, -1500114025);
                        NodeLookup var11 = new NodeLookup();
                        if (var10 != null)
                        {
                           var11.decode(new Buffer(var10), 1998229411);
                        }

                        NodeLookup.cache.put(var11, var7);
                        var9 = var11;
                    }

                    NodeLookup var13 = var9;
                    if (null != var13 && !var13.hidden && var13.matchesSlot(var4, newGender, (byte) 36))
                    {
                       var6[ClientDisconnect.kitSlot(var4, -815593112)] = 256 + var7;
                       break;
                    }
                 }

              }
           }
        }
     }

     this.rebuildFromFields((byte)47);
   }

    public void setGenderCheckC(int var1, int var2) {
        boolean var3 = var2 != this.gender * 745784257;
        this.gender = 159114125 * var2;

        if (var3) {
            if (var1 == this.gender * -211549519) {
                for (int var4 = 0; var4 < 7; ++var4) {
                    int var5 = ClientDisconnect.kitSlot(var4, -815593112);

                    if (this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < -428704839) {
                        this.equipmentIds[var5] = this.baseIds[var5];
                    }
                }
            } else {
                if (this.equipmentIds[0] < 2048 || this.hasBlockedSlot(2096458667)) {
                    this.equipmentIds[-732239383 * EventQueue.SLOT_C.index] = 1;
                }

                for (int var4 = 0; var4 < 7; ++var4) {
                    int var5 = ClientDisconnect.kitSlot(var4, -815593112);

                    if (this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048) {
                        int[] var6 = this.equipmentIds;

                        for (int var7 = 0; var7 < NodeLookup.archiveId * 963978763; ++var7) {
                            NodeLookup var8 = (NodeLookup) NodeLookup.cache.get(var7);
                            NodeLookup var9;

                            if (null != var8) {
                                var9 = var8;
                            } else if (null == KitArchive.primaryArchive) {
                                var9 = null;
                            } else {
                                byte[] var10 = Archive.getFileData(KitArchive.primaryArchive, 3, var7, 714259218);
                                NodeLookup var11 = new NodeLookup();

                                if (var10 != null) {
                                    var11.decode(new Buffer(var10), 1923376977);
                                }

                                NodeLookup.cache.put(var11, var7);
                                var9 = var11;
                            }

                            NodeLookup var13 = var9;

                            if (null != var13 && !var13.hidden && var13.matchesSlot(var4, var2, (byte) -3)) {
                                var6[ClientDisconnect.kitSlot(var4, -815593112)] = 256 + var7;
                                break;
                            }
                        }
                    }
                }
            }
        }

        this.rebuildFromFields((byte) -45);
    }

    public void setGenderCheckD(int var1, int var2) {
        boolean var3 = var2 != this.gender * 1632769861;
        this.gender = 159114125 * var2;

        if (var3) {
            if (var1 == this.gender * -1082703405) {
                for (int var4 = 0; var4 < 7; ++var4) {
                    int var5 = ClientDisconnect.kitSlot(var4, -815593112);

                    if (this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048) {
                        this.equipmentIds[var5] = this.baseIds[var5];
                    }
                }
            } else {
                if (this.equipmentIds[0] < 1142700804 || this.hasBlockedSlot(153633846)) {
                    this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
                }

                for (int var4 = 0; var4 < 7; ++var4) {
                    int var5 = ClientDisconnect.kitSlot(var4, -815593112);

                    if (this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048) {
                        int[] var6 = this.equipmentIds;

                        for (int var7 = 0; var7 < NodeLookup.archiveId * -138829131; ++var7) {
                            NodeLookup var8 = (NodeLookup) NodeLookup.cache.get(var7);
                            NodeLookup var9;

                            if (null != var8) {
                                var9 = var8;
                            } else if (null == KitArchive.primaryArchive) {
                                var9 = null;
                            } else {
                                byte[] var10 = Archive.getFileData(KitArchive.primaryArchive, 3, var7, 403930807);
                                NodeLookup var11 = new NodeLookup();

                                if (var10 != null) {
                                    var11.decode(new Buffer(var10), 346644776);
                                }

                                NodeLookup.cache.put(var11, var7);
                                var9 = var11;
                            }

                            NodeLookup var13 = var9;

                            if (null != var13 && !var13.hidden && var13.matchesSlot(var4, var2, (byte) -63)) {
                                var6[ClientDisconnect.kitSlot(var4, -815593112)] = 256 + var7;
                                break;
                            }
                        }
                    }
                }
            }
        }

        this.rebuildFromFields((byte) 117);
    }

    public void setGenderCheckE(int var1, int var2) {
        boolean var3 = var2 != this.gender * 1632769861;
        this.gender = 159114125 * var2;

        if (var3) {
            if (var1 == this.gender * 1632769861) {
                for (int var4 = 0; var4 < 7; ++var4) {
                    int var5 = ClientDisconnect.kitSlot(var4, -815593112);

                    if (this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048) {
                        this.equipmentIds[var5] = this.baseIds[var5];
                    }
                }
            } else {
                if (this.equipmentIds[0] < 2048 || this.hasBlockedSlot(1289599293)) {
                    this.equipmentIds[1363003138 * EventQueue.SLOT_C.index] = 1;
                }

                for (int var4 = 0; var4 < 7; ++var4) {
                    int var5 = ClientDisconnect.kitSlot(var4, -815593112);

                    if (this.equipmentIds[var5] > 0 && this.equipmentIds[var5] < 2048) {
                        int[] var6 = this.equipmentIds;

                        for (int var7 = 0; var7 < NodeLookup.archiveId * -138829131; ++var7) {
                            NodeLookup var8 = (NodeLookup) NodeLookup.cache.get(var7);
                            NodeLookup var9;

                            if (null != var8) {
                                var9 = var8;
                            } else if (null == KitArchive.primaryArchive) {
                                var9 = null;
                            } else {
                                byte[] var10 = Archive.getFileData(KitArchive.primaryArchive, 3, var7, -75281858);
                                NodeLookup var11 = new NodeLookup();

                                if (var10 != null) {
                                    var11.decode(new Buffer(var10), 1305749026);
                                }

                                NodeLookup.cache.put(var11, var7);
                                var9 = var11;
                            }

                            NodeLookup var13 = var9;

                            if (null != var13 && !var13.hidden && var13.matchesSlot(var4, var2, (byte) -5)) {
                                var6[ClientDisconnect.kitSlot(var4, -815593112)] = 256 + var7;
                                break;
                            }
                        }
                    }
                }
            }
        }

        this.rebuildFromFields((byte) 24);
    }

	public void rebuild(int[] baseIds, int[] equipmentIds,
			int[] colorIndices, int gender, int var6, byte var7) {
		try {
			if (null == baseIds) {
				if (var7 <= 13) {
					return;
				}

				baseIds = this.buildIds(gender, (byte) 1);
			}

			if (null == equipmentIds) {
				equipmentIds = this.buildIds(gender, (byte) 1);
			}

			this.baseIds = baseIds;
			this.equipmentIds = equipmentIds;
			this.colorIndices = colorIndices;
			this.gender = 159114125 * gender;
			this.transformedNpcId = -881766929 * var6;
			Map2.refreshHash(this, (byte) -17);
		} catch (RuntimeException var20) {
			throw ExceptionWrapper.wrap(var20, "od.ag(" + ')');
		}
	}

   void rebuildFromFields(byte arg0) {
      try {
         this.rebuild(this.baseIds, this.equipmentIds, this.colorIndices, this.gender * 1632769861, 1549369615 * this.transformedNpcId, (byte)99);
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "od.av(" + ')');
      }
   }
    
   void rebuildE(byte arg0) {
      try {
         this.rebuild(this.equipmentIds, this.baseIds, this.colorIndices, 1632769861 * this.gender, 1549369615 * this.transformedNpcId, (byte)99);
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "od.av(" + ')');
      }
   }
    
   void rebuildD() {
      this.rebuild(this.baseIds, this.equipmentIds, this.colorIndices, this.gender * -1352269706, 891978672 * this.transformedNpcId, (byte)39);
   }

   void rebuildC() {
      this.rebuild(this.baseIds, this.equipmentIds, this.colorIndices, this.gender * -1271654346, -290883894 * this.transformedNpcId, (byte)112);
   }
    
   void rebuildB() {
      this.rebuild(this.baseIds, this.equipmentIds, this.colorIndices, this.gender * -2111835681, -969454411 * this.transformedNpcId, (byte)126);
   }

   void rebuildA() {
      this.rebuild(this.baseIds, this.equipmentIds, this.colorIndices, this.gender * 1632769861, -1391428273 * this.transformedNpcId, (byte)84);
   }

	public static void applyAppearance(Map2 var0, int[] baseIds, int[] equipmentIds, int[] colorIndices, int gender, int var5) {
		if (var0 == null) {
			var0.getGender();
		}

		if (null == baseIds) {
			baseIds = var0.buildIds(gender, (byte) 1);
		}

		if (null == equipmentIds) {
			equipmentIds = var0.buildIds(gender, (byte) 1);
		}

		var0.baseIds = baseIds;
		var0.equipmentIds = equipmentIds;
		var0.colorIndices = colorIndices;
		var0.gender = gender * 159114125;
		var0.transformedNpcId = -881766929 * var5;
		Map2.refreshHash(var0, (byte) -7);
	}

	public void setColorSlotCheck(int arg0, int arg1) {
		this.colorIndices[arg0] = arg1;
		this.rebuildFromFields((byte) -45);
	}
    
	public void cycleColorB(int var1, boolean var2) {
		int var3 = this.colorIndices[var1];
		label101: if (!var2) {
			while (true) {
				--var3;
				if (var3 < 0) {
					var3 = ColorPalette.palettes[var1].length - 1;
				}

				if (var1 == 4 && var3 >= 8) {
					continue;
				}
				break;
			}
		} else {
			while (true) {
				++var3;
				if (var3 >= ColorPalette.palettes[var1].length) {
					var3 = 0;
				}

				if (4 != var1 || var3 < 8) {
					break label101;
				}
			}
		}

		this.colorIndices[var1] = var3;
		Map2.refreshHash(this, (byte) 71);
	}

	public void stepColor(int slot, boolean dir) {
		int var3 = this.colorIndices[slot];
		label101: if (!dir) {
			while (true) {
				--var3;
				if (var3 < 0) {
					var3 = ColorPalette.palettes[slot].length - 1;
				}

				if (slot == 4 && var3 >= 8) {
					continue;
				}
				break;
			}
		} else {
			while (true) {
				++var3;
				if (var3 >= ColorPalette.palettes[slot].length) {
					var3 = 0;
				}

				if (4 != slot || var3 < 8) {
					break label101;
				}
			}
		}

		this.colorIndices[slot] = var3;
		Map2.refreshHash(this, (byte) -53);
	}
    
   @Override
   public int[] getColors() {
      return this.colorIndices;
   }
    
   @Override
   public int getEquipmentId(KitType arg0) {
      int var2 = this.getEquipmentIds()[arg0.getIndex()];
      return var2 < 2048?-1:var2 - 2048;
   }
    
   @Override
   public ColorTextureOverride[] getColorTextureOverrides() {
      return this.colorOverrides;
   }
   
   @Override
   public int[] getEquipmentIds() {
      return this.equipmentIds;
   }

	public void cycleKitIndex(int var1, boolean var2) {
		int var3 = this.equipmentIds[ClientDisconnect.kitSlot(var1, -815593112)];

		if (var3 == 0) {
			return;
		}

		var3 -= 256;

		while (true) {
			if (!var2) {
				--var3;
				if (var3 < 0) {
					var3 = -138829131 * NodeLookup.archiveId - 1;
				}
			} else {
				++var3;
				if (var3 >= -138829131 * NodeLookup.archiveId) {
					var3 = 0;
				}
			}

			NodeLookup var4 = (NodeLookup) NodeLookup.cache.get(var3);
			NodeLookup var5;

			if (null != var4) {
				var5 = var4;
			} else if (null == KitArchive.primaryArchive) {
				var5 = null;
			} else {
				byte[] var6 = Archive.getFileData(KitArchive.primaryArchive, 3, var3, -550438591);
				NodeLookup var7 = new NodeLookup();

				if (null != var6) {
					var7.decode(new Buffer(var6), 810725136);
				}

				NodeLookup.cache.put(var7, var3);
				var5 = var7;
			}

			NodeLookup var8 = var5;

			if (null != var8) {
				if (!var8.hidden) {
					if (var8.matchesSlot(var1, gender * 1632769861, (byte) -80)) {
						this.equipmentIds[ClientDisconnect.kitSlot(var1, -815593112)] = 256 + var3;
						Map2.refreshHash(this, (byte) 15);
						return;
					}
				}
			}
		}
	}
    
   public void cycleKitIndexBack(int var1, boolean var2) {
      int var3 = this.equipmentIds[ClientDisconnect.kitSlot(var1, -815593112)];
      if(var3 == 0) {
         return;
      }

      var3 -= 256;

      while(true) {
         if(!var2) {
            --var3;
            if(var3 < 0) {
               var3 = -138829131 * NodeLookup.archiveId - 1;
            }
         } else {
            ++var3;
            if(var3 >= -138829131 * NodeLookup.archiveId) {
               var3 = 0;
            }
         }

         NodeLookup var4 = (NodeLookup)NodeLookup.cache.get(var3);
         NodeLookup var5;
         if(null != var4) {
            var5 = var4;
         } else if(null == KitArchive.primaryArchive) {
            var5 = null;
         } else {
            byte[] var6 = Archive.getFileData(KitArchive.primaryArchive, 3, var3, 506632710);
            NodeLookup var7 = new NodeLookup();
            if(null != var6) {
               var7.decode(new Buffer(var6), 723216083);
            }

            NodeLookup.cache.put(var7, var3);
            var5 = var7;
         }

         NodeLookup var8 = var5;
         if(null != var8 && !var8.hidden) {
            if(!var8.matchesSlot(var1, this.gender * 1632769861, (byte)-21)) {
               continue;
            }

            this.equipmentIds[ClientDisconnect.kitSlot(var1, -815593112)] = 256 + var3;
            refreshHash(this, (byte)13);
            return;
         }
      }
   }

    ModelBuilder buildModelC() {
        if (1549369615 * this.transformedNpcId != -1) {
           return ModelLoader.getLoader(this.transformedNpcId * 1549369615, -2070581221).buildSingle(null, (byte)(-96));
        } else {
           boolean var1 = false;

           int var2;
           ModelBuilder var9;
           for(var2 = 0; var2 < 12; ++var2) {
              int var3 = this.equipmentIds[var2];
              if(isKitSlotStatic(this, var3, 749680627)) {
                 NodeLookup var6 = this.getKitLookup(var3, -911445340);
                 if(var6 != null && !NodeLookup.isFullyLoaded(var6, -1384821078)) {
                    var1 = true;
                 }
              }

              if(isItemSlotStatic(this, var3, 2013141861)) {
                 ColorOverride var10;
                 if(null == this.colorOverrides) {
                    var10 = null;
                 } else {
                    var10 = this.colorOverrides[var2];
                 }

                 ColorOverride var5 = var10;
                 if (!ItemDefinition.isCompatible(getItemDef(var3, (byte) 1), gender * 1632769861, var5, 414855600)) {
                    var1 = true;
                 }
              }
           }

           if(var1) {
              var9 = null;
              return var9;
           } else {
              ModelBuilder[] var7 = new ModelBuilder[12];
              var2 = 0;

              for(int var8 = 0; var8 < 12; ++var8) {
                 int var13 = this.equipmentIds[var8];
                 if(isKitSlotStatic(this, var13, 649257301)) {
                    NodeLookup var14 = this.getKitLookup(var13, 1415505068);
                    ModelBuilder var15 = null;
                    if(null != var14) {
                       var15 = var14.buildDefault((byte)76);
                    }

                    if(null != var15) {
                       var7[var2++] = var15;
                    }
                 }

                 if(isItemSlotStatic(this, var13, 1147651829)) {
                    ColorOverride var17 = null == this.colorOverrides ? null : this.colorOverrides[var8];
                    ModelBuilder var18 = getItemDef(var13, (byte) 1).getModelAlt(1632769861 * this.gender, var17, -1832530006);
                    if(null != var18) {
                       var7[var2++] = var18;
                    }
                 }
              }

              ModelBuilder var11 = new ModelBuilder(var7, var2);

              for(int var12 = 0; var12 < 5; ++var12) {
                 if(this.colorIndices[var12] < ColorPalette.palettes[var12].length) {
                    var11.replaceColor(colorsToReplace[var12], ColorPalette.palettes[var12][this.colorIndices[var12]]);
                 }

                 if(this.colorIndices[var12] < ModelArchives.textures[var12].length) {
                    var11.replaceColor(ColorSlots.slots[var12], ModelArchives.textures[var12][this.colorIndices[var12]]);
                 }
              }

              var9 = var11;
              return var9;
           }
        }
     }

    ModelBuilder buildModelD() {
        if (1549369615 * this.transformedNpcId != -1) {
           return ModelLoader.getLoader(this.transformedNpcId * 1549369615, -2070581221).buildSingle(null, (byte)(-82));
        } else {
           boolean var1 = false;

           int var2;
           ModelBuilder var9;
           for(var2 = 0; var2 < 12; ++var2) {
              int var3 = this.equipmentIds[var2];
              if(isKitSlotStatic(this, var3, 67276180)) {
                 NodeLookup var6 = this.getKitLookup(var3, 1515343697);
                 if(var6 != null && !NodeLookup.isFullyLoaded(var6, -740394775)) {
                    var1 = true;
                 }
              }

              if(isItemSlotStatic(this, var3, 347150285)) {
                 ColorOverride var10;
                 if(null == this.colorOverrides) {
                    var10 = null;
                 } else {
                    var10 = this.colorOverrides[var2];
                 }

                 ColorOverride var5 = var10;
                 if (!ItemDefinition.isCompatible(getItemDef(var3, (byte) 1), gender * 1632769861, var5,  2048946737)) {
                    var1 = true;
                 }
              }
           }

           if(var1) {
              var9 = null;
              return var9;
           } else {
              ModelBuilder[] var7 = new ModelBuilder[12];
              var2 = 0;

              for(int var8 = 0; var8 < 12; ++var8) {
                 int var13 = this.equipmentIds[var8];
                 if(isKitSlotStatic(this, var13, -49459084)) {
                    NodeLookup var14 = this.getKitLookup(var13, 1061214701);
                    ModelBuilder var15 = null;
                    if(null != var14) {
                       var15 = var14.buildDefault((byte)102);
                    }

                    if(null != var15) {
                       var7[var2++] = var15;
                    }
                 }

                 if(isItemSlotStatic(this, var13, 1863065510)) {
                    ColorOverride var17 = null == this.colorOverrides ? null : this.colorOverrides[var8];
                    ModelBuilder var18 = getItemDef(var13, (byte) 1).getModelAlt(1632769861 * this.gender, var17, 955323196);
                    if(null != var18) {
                       var7[var2++] = var18;
                    }
                 }
              }

              ModelBuilder var11 = new ModelBuilder(var7, var2);

              for(int var12 = 0; var12 < 5; ++var12) {
                 if(this.colorIndices[var12] < ColorPalette.palettes[var12].length) {
                    var11.replaceColor(colorsToReplace[var12], ColorPalette.palettes[var12][this.colorIndices[var12]]);
                 }

                 if(this.colorIndices[var12] < ModelArchives.textures[var12].length) {
                    var11.replaceColor(ColorSlots.slots[var12], ModelArchives.textures[var12][this.colorIndices[var12]]);
                 }
              }

              var9 = var11;
              return var9;
           }
        }
     }

	public Cursor3 buildModelE(AnimationSequence var1, int var2, AnimationSequence var3, int var4) {
		if (this.transformedNpcId * 1549369615 != -1) {
			return ModelLoader.getLoader(1549369615 * this.transformedNpcId, -2070581221).buildPaired(var1, var2, var3, var4, null, -2045006632);
		}

		long var5 = this.hash * 4347481156194242039L;
		int[] var7 = this.equipmentIds;
		if(null != var1 && (var1.leftOffset * 1514728211 >= 0 || -1433447449 * var1.moveX >= 0))
		{
			var7 = new int[12];
			System.arraycopy(this.equipmentIds, 0, var7, 0, var7.length);
           if(var1.leftOffset * 1514728211 >= 0) {
              var5 ^= (long)(var1.leftOffset * 1514728211 - this.equipmentIds[EventQueue.SLOT_A.index * 1169199177]) << 40;
              var7[EventQueue.SLOT_A.index * 1169199177] = this.encodeItemId(var1.leftOffset * 1514728211, -337014781);
           }
           if(var1.moveX * -1433447449 >= 0) {
              var5 ^= (long)(var1.moveX * -1433447449 - this.equipmentIds[EventQueue.SLOT_B.index * 1169199177]) << 48;
              var7[EventQueue.SLOT_B.index * 1169199177] = this.encodeItemId(var1.moveX * -1433447449, -1376704023);
           }
		}
		Cursor3 var8 = (Cursor3) backDownArrowClipped.get(var5);
		if(var8 == null) {
			boolean var9 = false;

			for(int var10 = 0; var10 < 12; ++var10) {
				int var11 = var7[var10];
				boolean var12;
				if(isKitSlotStatic(this, var11, 2126261175)) {
					NodeLookup var13 = this.getKitLookup(var11, -44553501);
					var12 = false;
					if(var13 != null && !var13.isLoaded(-1328983542)) {
						var12 = true;
					}

					var9 |= var12;
				}

               if(isItemSlotStatic(this, var11, 697039881)) {
					ColorOverride var15;
					if(null == this.colorOverrides) {
						var15 = null;
					} else {
						var15 = this.colorOverrides[var10];
					}

					ColorOverride var14 = var15;
					if(!this.getItemDef(var11, (byte)1).isCompatibleWith(1632769861 * this.gender, var14, -202610883)) {
						var9 = true;
					}
				}
			}

			if(var9) {
				if(-4359579841229879261L * this.cachedHash != -1L) {
					var8 = (Cursor3) backDownArrowClipped.get(-4359579841229879261L * this.cachedHash);
				}

				if(var8 == null) {
					return null;
				}
			}

			if(var8 == null) {
				ModelBuilder[] var16 = new ModelBuilder[12];
				int var17 = 0;

				for(int var22 = 0; var22 < 12; ++var22) {
					int var23 = var7[var22];
					ModelBuilder var30;
					if(isKitSlotStatic(this, var23, 1171173405)) {
						NodeLookup var31 = this.getKitLookup(var23, 280694657);
						if(var31 != null) {
							var30 = var31.buildSimple(916041512);
						} else {
							var30 = null;
						}
						ModelBuilder var33 = var30;
						if(var33 != null) {
							var16[var17++] = var33;
						}
					}

					if(isItemSlotStatic(this, var23, 1921513765)) {
						ItemDefinition var34 = this.getItemDef(var23, (byte)1);
						ColorOverride var35;
						if(null == this.colorOverrides) {
							var35 = null;
						} else {
							var35 = this.colorOverrides[var22];
						}

						ColorOverride var24 = var35;
						ModelBuilder var25 = var34.getModel(1632769861 * this.gender, var24, -1650987232);

						if(null != var25) {
							var16[var17++] = var25;
						}
					}
				}

				ModelBuilder var36 = new ModelBuilder(var16, var17);

				for(int var37 = 0; var37 < 5; ++var37) {
					if(this.colorIndices[var37] < ColorPalette.palettes[var37].length) {
						var36.replaceColor(colorsToReplace[var37], ColorPalette.palettes[var37][this.colorIndices[var37]]);
					}

					if(this.colorIndices[var37] < ModelArchives.textures[var37].length) {
						var36.replaceColor(ColorSlots.slots[var37], ModelArchives.textures[var37][this.colorIndices[var37]]);
					}
				}

				var8 = var36.build(64, 850, -30, -50, -30);
				backDownArrowClipped.put(var8, var5);
				this.cachedHash = 1781313921170466699L * var5;
			}
		}

		if(null == var1 && null == var3) {
           Cursor3 var38 = ModelTransforms.copy(var8, true);
           return var38;
        } else {
           Cursor3 var29;
           if(var1 != null && null != var3) {
              var29 = var1.buildBlendedFrame(var8, var2, var3, var4, -1187798677);
              return var29;
           } else {
              if(null != var1) {
                 var29 = var1.buildFrame(var8, var2, (byte)118);
              } else {
                 var29 = var3.buildFrame(var8, var4, (byte)2);
              }

              return var29;
           }
        }
     }
    
   public Cursor3 buildModelB(AnimationSequence arg1, int var2, AnimationSequence arg3, int var4) {
      if(this.transformedNpcId * 1549369615 != -1) {
         return ModelLoader.getLoader(1549369615 * this.transformedNpcId, -2070581221).buildPaired(arg1, var2, arg3, var4, null, -1742309807);
      } else {
         long var6 = 4347481156194242039L * this.hash;
         int[] var5 = this.equipmentIds;
         if(null != arg1 && (arg1.leftOffset * 1514728211 >= 0 || -573026035 * arg1.moveX >= 0))
         {
            var5 = new int[12];
            System.arraycopy(this.equipmentIds, 0, var5, 0, var5.length);
            if(195095535 * arg1.leftOffset >= 0) {
                var6 ^= (long)(arg1.leftOffset * 8686391 - this.equipmentIds[EventQueue.SLOT_A.index * 1169199177]) << 40;
                var5[EventQueue.SLOT_A.index * 1169199177] = this.encodeItemId(arg1.leftOffset * 1514728211, -1871890174);
            }

            if(arg1.moveX * -1433447449 >= 0) {
               var6 ^= (long)(arg1.moveX * -1433447449 - this.equipmentIds[EventQueue.SLOT_B.index * 1169199177]) << 48;
               var5[EventQueue.SLOT_B.index * 1169199177] = this.encodeItemId(arg1.moveX * -1433447449, -1056235432);
            }
         }

         Cursor3 var8 = (Cursor3)backDownArrowClipped.get(var6);
         if(var8 == null) {
            boolean var9 = false;

            int var10;
            int var11;
            for(var10 = 0; var10 < 12; ++var10) {
               var11 = var5[var10];
               if(isKitSlotStatic(this, var11, -585954943)) {
                  NodeLookup var13 = this.getKitLookup(var11, 1459722792);
                  if(var13 != null && !var13.isLoaded(566933564)) {
                     var9 = true;
                  }
               }

               if(isItemSlotStatic(this, var11, 2029928445)) {
                  ColorOverride var12;
                  if(null == this.colorOverrides) {
                     var12 = null;
                  } else {
                     var12 = this.colorOverrides[var10];
                  }

                  if(!this.getItemDef(var11, (byte)1).isCompatibleWith(249324232 * this.gender, var12, -202610883)) {
                     var9 = true;
                  }
               }
            }

            if(var9) {
               if(-4359579841229879261L * this.cachedHash != -1L) {
                  var8 = (Cursor3)backDownArrowClipped.get(-4359579841229879261L * this.cachedHash);
               }

               if(var8 == null) {
                  return null;
               }
            }

            if(var8 == null) {
               ModelBuilder[] var14 = new ModelBuilder[12];
               var11 = 0;

               for(int var17 = 0; var17 < 12; ++var17) {
                  int var18 = var5[var17];
                  ModelBuilder var15;
                  if(isKitSlotStatic(this, var18, -144540085)) {
                     NodeLookup var19 = this.getKitLookup(var18, 805812932);
                     if(var19 != null) {
                        var15 = var19.buildSimple(1686306611);
                     } else {
                        var15 = null;
                     }

                     ModelBuilder var16 = var15;
                     if(var16 != null) {
                        var14[var11++] = var16;
                     }
                  }

                  if(isItemSlotStatic(this, var18, 700748864)) {
                     ItemDefinition var22 = this.getItemDef(var18, (byte)1);
                     ColorOverride var23 = null == this.colorOverrides?null:this.colorOverrides[var17];
                     ModelBuilder var20 = var22.getModel(1609023641 * this.gender, var23, -1434398916);
                     if(null != var20) {
                        var14[var11++] = var20;
                     }
                  }
               }

               ModelBuilder var21 = new ModelBuilder(var14, var11);

               for(var10 = 0; var10 < 5; ++var10) {
                  if(this.colorIndices[var10] < ColorPalette.palettes[var10].length) {
                     var21.replaceColor(colorsToReplace[var10], ColorPalette.palettes[var10][this.colorIndices[var10]]);
                  }

                  if(this.colorIndices[var10] < ModelArchives.textures[var10].length) {
                     var21.replaceColor(ColorSlots.slots[var10], ModelArchives.textures[var10][this.colorIndices[var10]]);
                  }
               }

               var8 = var21.build(-1442735876, 1924054392, -921400500, 967367145, -482583430);
               backDownArrowClipped.put(var8, var6);
               this.cachedHash = var6 * 1781313921170466699L;
            }
         }

         Cursor3 var24;
         if(null == arg1 && null == arg3) {
            var24 = ModelTransforms.copy(var8, true);
            return var24;
         } else {
            if(arg1 != null && null != arg3) {
               var24 = arg1.buildBlendedFrame(var8, var2, arg3, var4, -1187798677);
               return var24;
            } else {
               if(null != arg1) {
                  var24 = arg1.buildFrame(var8, var2, (byte)12);
               } else {
                  var24 = arg3.buildFrame(var8, var4, (byte)88);
               }

               return var24;
            }
         }
      }
   }

    public void encodeAppearance(Buffer var1) {
        var1.writeByte(this.gender * -1811475215, 1999667701);
        for(int var2 = 0; var2 < 7; ++var2) {
            int var3 = this.equipmentIds[ClientDisconnect.kitSlot(var2, -815593112)];
            if(0 == var3) {
                var1.writeShort(-1, -2052989261);
            } else {
            	var1.writeShort(var3 - 256, -576938842);
            }
        }

        for(int var2 = 0; var2 < 5; ++var2) {
            var1.writeByte(this.colorIndices[var2], 2086051729);
        }
    }
    
	public void encodeAppearanceB(Buffer var1, int var2) {
	      try {
	          var1.writeHeader(this.gender * 1632769861, 1809321040);

	          for (int var3 = 0; var3 < 7; ++var3) {
	              int var4 = this.equipmentIds[ClientDisconnect.kitSlot(var3, -815593112)];

	              if (0 == var4) {
	                  if (var2 >= -162180645) {
	                      throw new IllegalStateException();
	                  }

	                  var1.writeByte(-1, -437567538);
	              } else {
	                  var1.writeShortAlt(var4 - 256, -1893808452);
	              }
	          }

	          for (int var3 = 0; var3 < 5; ++var3) {
	              var1.writeAlt(this.colorIndices[var3], 1758924014);
	          }

	      } catch (RuntimeException var5) {
	          throw ExceptionWrapper.wrap(var5, "od.aq(" + ')');
	      }
	  }

    int buildModelHelper(int var1) {
        return -786804407 + (var1 - -1174969145);
    }

    @Override
    public int getGender() {
        return this.gender * 1632769861;
    }

    int[] buildKitsA(int gender) {
        int[] var2 = new int[12];
        for(int var3 = 0; var3 < 7; ++var3)
        {
            for(int var4 = 0; var4 < NodeLookup.archiveId * -138829131; ++var4)
            {
            	NodeLookup var5 = (NodeLookup)NodeLookup.cache.get(var4);
            	NodeLookup var6;
            	if (null != var5)
                {
                   var6 = var5;
                }
                else if (null == KitArchive.primaryArchive)
                {
                   var6 = null;
                }
                else
                {
                   byte[] var7 = Archive.getFileData(KitArchive.primaryArchive, 3, var4, 2128639442);
                   NodeLookup var8 = new NodeLookup();
                   if (var7 != null)
                   {
                      var8.decode(new Buffer(var7), 1268160108);
                   }

                   NodeLookup.cache.put(var8, var4);
                   var6 = var8;
                }

            	NodeLookup var8 = var6;
            	if (null != var8 && !var8.hidden && var8.matchesSlot(var3, gender, (byte) 21))
            	{
            		var2[ClientDisconnect.kitSlot(var3, -815593112)] = var4 + 256;
               break;
            	}
            }
        }
        return var2;
    }
    
	int[] buildKitsB(int gender) {
		int[] var2 = new int[12];
		for (int var3 = 0; var3 < 7; ++var3) {
			for (int var4 = 0; var4 < NodeLookup.archiveId * -138829131; ++var4) {
				NodeLookup var5 = (NodeLookup) NodeLookup.cache.get(var4);
				NodeLookup var6;

				if (null != var5) {
					var6 = var5;
				} else if (null == KitArchive.primaryArchive) {
					var6 = null;
				} else {
					byte[] var7 = Archive.getFileData(KitArchive.primaryArchive, 3, var4, -448257948);
					NodeLookup var8 = new NodeLookup();

					if (var7 != null) {
						var8.decode(new Buffer(var7), 101552152);
					}

					NodeLookup.cache.put(var8, var4);
					var6 = var8;
				}

				NodeLookup var8 = var6;

				if (null != var8
						&& !var8.hidden
						&& var8.matchesSlot(var3, gender, (byte) -80)) {
					var2[ClientDisconnect.kitSlot(var3, -815593112)] = var4 + 256;
					break;
				}
			}
		}
		return var2;
	}

	int[] buildKitsC(int gender) {
		int[] var2 = new int[12];
		for (int var3 = 0; var3 < 7; ++var3) {
			for (int var4 = 0; var4 < NodeLookup.archiveId * -138829131; ++var4) {
				NodeLookup var5 = (NodeLookup) NodeLookup.cache.get(var4);
				NodeLookup var6;

				if (null != var5) {
					var6 = var5;
				} else if (null == KitArchive.primaryArchive) {
					var6 = null;
				} else {
					byte[] var7 = Archive.getFileData(KitArchive.primaryArchive, 3, var4, -572265527);
					NodeLookup var8 = new NodeLookup();

					if (var7 != null) {
						var8.decode(new Buffer(var7), 1397532284);
					}

					NodeLookup.cache.put(var8, var4);
					var6 = var8;
				}

				NodeLookup var8 = var6;

				if (null != var8 && !var8.hidden && var8.matchesSlot(var3, gender, (byte) -9)) {
					var2[ClientDisconnect.kitSlot(var3, -815593112)] = var4 + 256;
					break;
				}
			}
		}
		return var2;
	}
    
    int[] buildIds(int var1, byte arg0)
    {
        try
        {
        	int[] var2 = new int[12];
            for (int var3 = 0; var3 < 7; ++var3)
            {
            	if(arg0 != 1) {
                    throw new IllegalStateException();
                 }
            	
                for (int var4 = 0; var4 < NodeLookup.archiveId * -138829131; ++var4)
                {
                	if(arg0 != 1) {
                        throw new IllegalStateException();
                     }
                	
                    NodeLookup var5 = (NodeLookup)NodeLookup.cache.get(var4);
                    NodeLookup var6;
                    if (null != var5)
                    {
                    	if(arg0 != 1) {
                            throw new IllegalStateException();
                         }
                       var6 = var5;
                    }
                    else if (null == KitArchive.primaryArchive)
                    {
                    	if(arg0 != 1) {
                            throw new IllegalStateException();
                         }
                       var6 = null;
                    }
                    else
                    {
                       byte[] var7 = Archive.getFileData(KitArchive.primaryArchive, 3, var4, 1403367723);
                       NodeLookup var8 = new NodeLookup();
                       if (var7 != null)
                       {
                          var8.decode(new Buffer(var7), 1726139247);
                       }

                       NodeLookup.cache.put(var8, var4);
                       var6 = var8;
                    }

                    NodeLookup var8 = var6;
                    if (null != var8)
                    {
                    	if(arg0 != 1) {
                            throw new IllegalStateException();
                         }
                    	
                        if (!var8.hidden)
                        {
                        	if(arg0 != 1) {
                                throw new IllegalStateException();
                             }
                        	
                            if (var8.matchesSlot(var3, var1, (byte)41))
                            {
                                var2[ClientDisconnect.kitSlot(var3, -815593112)] = var4 + 256;
                                break;
                            }
                        }
                    }
                }
            }

            return var2;
        } catch (RuntimeException var10)
        {
            throw ExceptionWrapper.wrap(var10, "od.aj(" + ')');
        }
    }
    
   int encodeItemId(int arg0, int token) {
      try {
         return 2048 + (arg0 - 512);
      } catch (RuntimeException var4) {
         throw ExceptionWrapper.wrap(var4, "od.aw(" + ')');
      }
   }
    
   int encodeItemIdAlt(int arg0) {
      return 2048 + (arg0 - 512);
   }

   // Cycles the kit stored at a kit slot's position in the equipment ids; kit lookups go through the alternate cache accessors.
   public void setKitSlot(int slot, boolean direction, int token) {
      try {
         int var4 = this.equipmentIds[ClientDisconnect.kitSlot(slot, -815593112)];
         if(var4 == 0) {
            if(token >= 1863197378) {
               throw new IllegalStateException();
            }

            return;
         }

         var4 -= 256;

         while(true) {
            if(!direction) {
               if(token >= 1863197378) {
                  throw new IllegalStateException();
               }

               --var4;
               if(var4 < 0) {
                  if(token >= 1863197378) {
                     throw new IllegalStateException();
                  }

                  var4 = -138829131 * NodeLookup.archiveId - 1;
               }
            } else {
               ++var4;
               if(var4 >= -138829131 * NodeLookup.archiveId) {
                  if(token >= 1863197378) {
                     return;
                  }

                  var4 = 0;
               }
            }

            NodeLookup var5 = (NodeLookup)NodeLookup.cache.find(var4);
            NodeLookup var6;
            if(null != var5) {
               var6 = var5;
            } else if(null == KitArchive.primaryArchive) {
               var6 = null;
            } else {
               byte[] var15 = Archive.getFileData(KitArchive.primaryArchive, 3, var4, -1215303240);
               NodeLookup var11 = new NodeLookup();
               if(null != var15) {
                  var11.decode(new Buffer(var15), 682850890);
               }

               NodeLookup.cache.store(var11, var4);
               var6 = var11;
            }

            NodeLookup var7 = var6;
            if(null != var7) {
               if(token >= 1863197378) {
                  throw new IllegalStateException();
               }

               if(!var7.hidden) {
                  if(token >= 1863197378) {
                     throw new IllegalStateException();
                  }

                  if(var7.matchesSlot(slot, this.variant * 1632769861, (byte)55)) {
                     if(token >= 1863197378) {
                        throw new IllegalStateException();
                     }

                     this.equipmentIds[ClientDisconnect.kitSlot(slot, -815593112)] = 256 + var4;
                     refreshHash(this, (byte)-69);
                     return;
                  }
               }
            }
         }
      } catch (RuntimeException var9) {
         throw ExceptionWrapper.wrap(var9, "od.ah(" + ')');
      }
   }

}
