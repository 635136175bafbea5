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

      int[] equipment = Arrays.copyOf(other.equipmentIds, other.equipmentIds.length);
      this.setAppearance(Arrays.copyOf(other.baseIds, other.baseIds.length), equipment,
            null != other.colorOverrides ? Arrays.copyOf(other.colorOverrides, other.colorOverrides.length) : null, false,
            Arrays.copyOf(other.colorIndices, other.colorIndices.length), 1632769861 * other.gender,
            1549369615 * other.transformedNpcId, other.variant * 1209594437, (byte) 3);
   }

	@Override
	public int getKitId(KitType idk) {
		int equipmentId = this.getEquipmentIds()[idk.getIndex()];
		if (equipmentId >= 256 && equipmentId < 2048) {
			return equipmentId - KIT_ID_OFFSET;
		}
		return -1;
	}
   
	@Override
	public boolean isFemale() {
		return this.getGender() == 1;
	}

	public static int getCachedHash(Map2 appearance) {
		long key = 4347481156194242039L * appearance.hash;

		if (appearance.transformedNpcId * 1549369615 != -1) {
			key = 0xffffffffffff0000L | (long) (appearance.transformedNpcId * 1549369615);
		}

		Integer hashId = (Integer) hashIds.get(key, -795542878);

		if (null == hashId) {
			hashId = (nextHashId -= 2127944560) * -822469863 - 1;
			hashIds.put(key, hashId, 138508923);
			nextHashId = 1938724369 * nextHashId % 2077362858 * -1617301259;
		}

		return hashId.intValue();
	}

	public static void computeHash(Map2 appearance) {
		long oldHash = 4347481156194242039L * appearance.hash;
		long[] crcTable = Buffer.CRC_TABLE;
		appearance.hash = -668219173147329479L;
		for (int slot = 0; slot < 12; ++slot) {
			appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.equipmentIds[slot] >> 24) & 255L)]) * 668219173147329479L;
			appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.equipmentIds[slot] >> 16) & 255L)]) * 668219173147329479L;
			appearance.hash = (appearance.hash * 4347481156194242039L >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.equipmentIds[slot] >> 8) & 255L)]) * 668219173147329479L;
			appearance.hash = (appearance.hash * 4347481156194242039L >>> 8 ^ crcTable[(int) ((appearance.hash * 4347481156194242039L ^ (long) appearance.equipmentIds[slot]) & 255L)]) * 668219173147329479L;
		}

		if (null != appearance.colorOverrides) {
			for (int slot = 0; slot < appearance.colorOverrides.length; ++slot) {
				if (appearance.colorOverrides[slot] != null) {
					if (appearance.colorOverrides[slot].colorsA != null) {
						for (int i = 0; i < appearance.colorOverrides[slot].colorsA.length; ++i) {
							appearance.hash = 668219173147329479L * (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.colorOverrides[slot].colorsA[i] >> 8) & 255L)]);
							appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((appearance.hash * 4347481156194242039L ^ (long) appearance.colorOverrides[slot].colorsA[i]) & 255L)]) * 668219173147329479L;
						}
					}

					if (null != appearance.colorOverrides[slot].colorsB) {
						for (int i = 0; i < appearance.colorOverrides[slot].colorsB.length; ++i) {
							appearance.hash = 668219173147329479L * (appearance.hash * 4347481156194242039L >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.colorOverrides[slot].colorsB[i] >> 8) & 255L)]);
							appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.colorOverrides[slot].colorsB[i]) & 255L)]) * 668219173147329479L;
						}
					}
				}
			}
		}

		for (int slot = 0; slot < 5; ++slot) {
			appearance.hash = 668219173147329479L * (appearance.hash * 4347481156194242039L >>> 8 ^ crcTable[(int) ((appearance.hash * 4347481156194242039L ^ (long) appearance.colorIndices[slot]) & 255L)]);
		}

		appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((appearance.hash * 4347481156194242039L ^ (long) (appearance.gender * 1351198252)) & 255L)]) * 668219173147329479L;

		if (0L != oldHash && appearance.hash * 4347481156194242039L != oldHash || appearance.dirty) {
			backDownArrowClipped.remove(oldHash);
		}
	}

	public static void encodeStatic(Map2 appearance, Buffer buffer, int guard) {
		if (appearance == null) {
			appearance.encodeAppearanceB(buffer, guard);
			return;
		}

		try {
			buffer.writeByte(appearance.gender * 1632769861, 1809321040);

			for (int kit = 0; kit < 7; ++kit) {
				int equipmentId = appearance.equipmentIds[ClientDisconnect.kitSlot(kit, -815593112)];

				if (0 == equipmentId) {
					if (guard >= -162180645) {
						throw new IllegalStateException();
					}

					buffer.writeShort(-1, -437567538);
				} else {
					buffer.writeShort(equipmentId - KIT_ID_OFFSET, -1893808452);
				}
			}

			for (int kit = 0; kit < 5; ++kit) {
				buffer.writeByte(appearance.colorIndices[kit], 1758924014);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "od.aq(" + ')');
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
			ids[ClientDisconnect.kitSlot(kit, -815593112)] = id == 65535 ? 0 : id + KIT_ID_OFFSET;
		}
		int[] colors = new int[5];
		for (int slot = 0; slot < 5; ++slot) {
			colors[slot] = buffer.readUnsignedByte(0);
		}
		map.setAppearance(Arrays.copyOf(ids, 12), ids, null, false, colors, gender, -1, -1, (byte) 3);
		return map;
	}

	public static ModelBuilder buildModelStatic(Map2 appearance) {
		if (1549369615 * appearance.transformedNpcId != -1) {
			return ModelLoader.getLoader(appearance.transformedNpcId * 1549369615, -2070581221).buildSingle(null, (byte) -47);
		} else {
			int count = 0;

			int slot;
			int equipmentId;
			for (slot = 0; slot < 12; ++slot) {
				equipmentId = appearance.equipmentIds[slot];
				if (isKitSlotStatic(appearance, equipmentId, 1117958455)) {
					NodeLookup kitDef = appearance.getKitLookup(equipmentId, 222531455);
					if (kitDef != null && !NodeLookup.isFullyLoaded(kitDef, -1492363885)) {
						count = 1;
					}
				}

				if (isItemSlotStatic(appearance, equipmentId, 1177826057)) {
					ColorOverride override;
					if (null == appearance.colorOverrides) {
						override = null;
					} else {
						override = appearance.colorOverrides[slot];
					}

					if (!ItemDefinition.isCompatible(appearance.getItemDef(equipmentId, (byte) 1), appearance.gender * 1431009979, override, -1498090656)) {
						count = 1;
					}
				}
			}

			if (count != 0) {
				return null;
			} else {
				ModelBuilder[] models = new ModelBuilder[12];
				count = 0;

				for (slot = 0; slot < 12; ++slot) {
					equipmentId = appearance.equipmentIds[slot];
					ModelBuilder model;
					if (isKitSlotStatic(appearance, equipmentId, 554475566)) {
						NodeLookup kitDef = appearance.getKitLookup(equipmentId, 1246902850);

						ModelBuilder kitModel;
						built:
						{
							if (null != kitDef) {
								kitModel = kitDef.buildDefault((byte) 32);
								if (null != kitModel) {
									break built;
								}
							}

							kitModel = null;
						}

						model = kitModel;
						if (null != model) {
							models[count++] = model;
						}
					}

					if (isItemSlotStatic(appearance, equipmentId, 2067065304)) {
						ColorOverride override;
						if (null == appearance.colorOverrides) {
							override = null;
						} else {
							override = appearance.colorOverrides[slot];
						}

						model = appearance.getItemDef(equipmentId, (byte) 1).getModelAlt(1291019645 * appearance.gender, override, -165443945);
						if (null != model) {
							models[count++] = model;
						}
					}
				}

				ModelBuilder combined = new ModelBuilder(models, count);

				for (slot = 0; slot < 5; ++slot) {
					if (appearance.colorIndices[slot] < ColorPalette.palettes[slot].length) {
						combined.replaceColor(colorsToReplace[slot], ColorPalette.palettes[slot][appearance.colorIndices[slot]]);
					}

					if (appearance.colorIndices[slot] < ModelArchives.textures[slot].length) {
						combined.replaceColor(ColorSlots.slots[slot], ModelArchives.textures[slot][appearance.colorIndices[slot]]);
					}
				}

				return combined;
			}
		}
	}

	public static boolean hasSpecialItem(Map2 appearance) {
		if (isItemSlotStatic(appearance, appearance.equipmentIds[0], 324934447)) {
			ItemDefinition item = appearance.getItemDef(appearance.equipmentIds[0], (byte) 1);
			return item.maskSlotA * -2102249853 != EventQueue.SLOT_C.index * 1169199177 && EventQueue.SLOT_C.index * 1169199177 != -1173982593 * item.maskSlotB;
		} else {
			return false;
		}
	}

	public static void clearCaches() {
		backDownArrowClipped.clear();
		hashIds.clear((byte) -122);
		nextHashId = 0;
	}

   public static void updateOverlay(ClientSettings settings) {
      if(settings == null) {
         settings.reset();
      }
      
      if(null != ClientReloader.active)
      {
         settings.current = settings.target;
      }
      else
      {
         if(settings.current < settings.target) {
            settings.current = Math.min(settings.target, settings.current + settings.current / 30.0F);
         }
   
         if(settings.current > settings.target) {
            settings.current = Math.max(settings.target, settings.current - settings.current / 30.0F);
         }

      }
      
   }
   
   boolean isItemSlot(int equipmentId, int token)
   {
      try
      {
         boolean result;
         if(equipmentId >= 2048) {
            if(token <= -3546773) {
               throw new IllegalStateException();
            }

            result = true;
         } else {
            result = false;
         }

         return result;
      } catch (RuntimeException e)
      {
         throw ExceptionWrapper.wrap(e, "od.ax(" + ')');
      }
   }
   
   boolean hasBlockedSlot(int guard) {
      try {
         if(isItemSlotStatic(this, this.equipmentIds[0], 1713492639)) {
            if(guard == 631129405) {
               throw new IllegalStateException();
            }

            ItemDefinition item = this.getItemDef(this.equipmentIds[0], (byte) 1);
            if(item.maskSlotA * -2102249853 != EventQueue.SLOT_C.index * 1169199177) {
               if(guard == 631129405) {
                  throw new IllegalStateException();
               }

               if(EventQueue.SLOT_C.index * 1169199177 != -1173982593 * item.maskSlotB) {
                  if(guard == 631129405) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }

            return false;
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.ar(" + ')');
      }
   }

   NodeLookup getKitLookup(int id, int guard)
   {
      try
      {
         id -= KIT_ID_OFFSET;
         NodeLookup cached = (NodeLookup) NodeLookup.cache.get(id);
         NodeLookup lookup;
         if(null != cached)
         {
            if(guard > -1246983271) {
               lookup = cached;
               return lookup;
            } else {
               throw new IllegalStateException();
            }

         } else {
            if(KitArchive.primaryArchive == null) {
               if(guard <= -1246983271) {
                  throw new IllegalStateException();
               }

               lookup = null;
            } else {
               byte[] fileData = Archive.getFileData(KitArchive.primaryArchive, 3, id, 563469019);
               NodeLookup loaded = new NodeLookup();
               if(fileData != null)
               {
                  if(guard <= -1246983271) {
                     throw new IllegalStateException();
                  }

                  loaded.decode(new Buffer(fileData), 1307927364);
               }

               NodeLookup.cache.put(loaded, id);
               lookup = loaded;
            }

            return lookup;
         }
      } catch (RuntimeException e)
      {
         throw ExceptionWrapper.wrap(e, "od.ao(" + ')');
      }
   }

   ItemDefinition getItemDef(int equipmentId, byte check) {
      try {
         return MapConstants.getItemDefinition(equipmentId - ITEM_ID_OFFSET, (short) 800);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.an(" + ')');
      }
   }

   ItemDefinition lookupItemDef(int equipmentId) {
      return MapConstants.getItemDefinition(equipmentId - ITEM_ID_OFFSET, (short) 800);
   }
    
   public void setAppearance(int[] baseIds, int[] equipmentIds, ColorOverride[] colorOverrides, boolean dirty, int[] colorIndices, int genderIn, int npcId, int variant, byte check) {
      try {
         this.colorOverrides = colorOverrides;
         this.dirty = dirty;
         this.variant = variant * -1012313971;
         this.rebuild(baseIds, equipmentIds, colorIndices, genderIn, npcId, (byte)79);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.at(" + ')');
      }
   }
   
   public static void wearItem(Map2 appearance, int itemId)
   {
      if(appearance == null) {
         appearance.buildModelLookup(itemId);
      }

      ItemDefinition item = MapConstants.getItemDefinition(itemId, (short)800);
      appearance.equipmentIds[1880382793 * item.primarySlot] = itemId + ITEM_ID_OFFSET;
      if(-1 != -2102249853 * item.maskSlotA) {
         appearance.equipmentIds[item.maskSlotA * -2102249853] = '\u0000';
      }

      if(-1173982593 * item.maskSlotB != -1) {
         appearance.equipmentIds[item.maskSlotB * -1173982593] = '\u0000';
      }

      appearance.rebuildFromFields((byte)66);
   }

   public static void equipItemStatic(Map2 appearance, int itemId)
   {
      if(appearance == null) {
         appearance.setColorSlotDirect(itemId, itemId);
      }

      ItemDefinition item = MapConstants.getItemDefinition(itemId, (short)800);
      appearance.equipmentIds[1880382793 * item.primarySlot] = itemId + ITEM_ID_OFFSET;
      if(-1 != -2102249853 * item.maskSlotA) {
         appearance.equipmentIds[item.maskSlotA * -2102249853] = '\u0000';
      }

      if(-1173982593 * item.maskSlotB != -1) {
         appearance.equipmentIds[item.maskSlotB * -1173982593] = '\u0000';
      }

      appearance.rebuildFromFields((byte)94);
   }

	public void cycleColor(int slot, boolean dir, int token) {
		try {
			int index = this.colorIndices[slot];

			step: if (!dir) {
				if (token != 1950577867) {
					return;
				}

				while (true) {
					if (--index < 0) {
						if (token != 1950577867) {
							throw new IllegalStateException();
						}

						index = ColorPalette.palettes[slot].length - 1;
					}

					if (slot == 4) {
						if (token != 1950577867) {
							throw new IllegalStateException();
						}

						if (index >= 8) {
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
					if (++index >= ColorPalette.palettes[slot].length) {
						index = 0;
					}

					if (4 != slot) {
						break step;
					}

					if (token != 1950577867) {
						throw new IllegalStateException();
					}

					if (index < 8) {
						break step;
					}

					if (token != 1950577867) {
						throw new IllegalStateException();
					}
				}
			}

			this.colorIndices[slot] = index;
			Map2.refreshHash(this, (byte) 53);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "od.af(" + ')');
		}
	}

	public Cursor3 buildAnimatedModel(AnimationSequence sequence, int frame, AnimationSequence otherSequence, int otherFrame, int token) {
		try {
			if (1549369615 * this.transformedNpcId != -1) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				return ModelLoader.getLoader(1549369615 * this.transformedNpcId, -2070581221).buildPaired(sequence, frame, otherSequence, otherFrame, null, -1591777090);
			}

			long key = this.hash * 4347481156194242039L;
			int[] equipment = this.equipmentIds;

			swapItems:
			{
				if (null != sequence) {
					if (token <= 1682499014) {
						throw new IllegalStateException();
					}

					if (sequence.leftOffset * 1514728211 < 0) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						if (sequence.moveX * -1433447449 < 0) {
							break swapItems;
						}

						if (token <= 1682499014) {
							throw new IllegalStateException();
						}
					}

					equipment = new int[12];
					System.arraycopy(this.equipmentIds, 0, equipment, 0, equipment.length);

					if (sequence.leftOffset * 1514728211 >= 0) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						key ^= (long) (sequence.leftOffset * 1514728211 - this.equipmentIds[EventQueue.SLOT_A.index * 1169199177]) << 40;
						equipment[EventQueue.SLOT_A.index * 1169199177] = this.encodeItemId(sequence.leftOffset * 1514728211, -1363070532);
					}

					if (sequence.moveX * -1433447449 >= 0) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						key ^= (long) (sequence.moveX * -1433447449 - this.equipmentIds[EventQueue.SLOT_B.index * 1169199177]) << 48;
						equipment[EventQueue.SLOT_B.index * 1169199177] = this.encodeItemId(sequence.moveX * -1433447449, -1705973503);
					}
				}
			}

			Cursor3 model = (Cursor3) backDownArrowClipped.get(key);

			if (model == null) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				boolean missing = false;

				for (int slot = 0; slot < 12; ++slot) {
					if (token <= 1682499014) {
						throw new IllegalStateException();
					}

					int equipmentId = equipment[slot];
					if (isKitSlotStatic(this, equipmentId, 881320911)) {
						NodeLookup kitDef = this.getKitLookup(equipmentId, -204216403);
						if (null != kitDef) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							if (!kitDef.isLoaded(1564461010)) {
								missing = true;
							}
						}
					}

					if (isItemSlotStatic(this, equipmentId, 1848930973)) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						ColorOverride override;
						if (null == this.colorOverrides) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							override = null;
						} else {
							override = this.colorOverrides[slot];
						}

						ColorOverride colorOverride = override;
						if (!this.getItemDef(equipmentId, (byte) 1).isCompatibleWith(1632769861 * this.gender, colorOverride, -202610883)) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							missing = true;
						}
					}
				}

				if (missing) {
					if (token <= 1682499014) {
						throw new IllegalStateException();
					}

					if (-4359579841229879261L * this.cachedHash != -1L) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						model = (Cursor3) backDownArrowClipped.get(-4359579841229879261L * this.cachedHash);
					}

					if (model == null) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						return null;
					}
				}

				if (model == null) {
					ModelBuilder[] models = new ModelBuilder[12];
					int count = 0;

					for (int slot = 0; slot < 12; ++slot) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						int equipmentId = equipment[slot];
						if (isKitSlotStatic(this, equipmentId, -201492951)) {
							NodeLookup kitDef = this.getKitLookup(equipmentId, 1704354692);
							ModelBuilder kitModel = null;
							if (kitDef != null) {
								if (token <= 1682499014) {
									throw new IllegalStateException();
								}

								kitModel = kitDef.buildSimple(-444664212);
							}

							if (kitModel != null) {
								if (token <= 1682499014) {
									throw new IllegalStateException();
								}

								models[count++] = kitModel;
							}
						}

						if (isItemSlotStatic(this, equipmentId, 475376102)) {
							ItemDefinition item = this.getItemDef(equipmentId, (byte) 1);
							ColorOverride override = null == this.colorOverrides ? null : this.colorOverrides[slot];
							ModelBuilder itemModel = item.getModel(1632769861 * this.gender, override, -1805529850);
							if (null != itemModel) {
								if (token <= 1682499014) {
									throw new IllegalStateException();
								}

								models[count++] = itemModel;
							}
						}
					}

					ModelBuilder combined = new ModelBuilder(models, count);

					for (int slot = 0; slot < 5; ++slot) {
						if (token <= 1682499014) {
							throw new IllegalStateException();
						}

						if (this.colorIndices[slot] < ColorPalette.palettes[slot].length) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							combined.replaceColor(colorsToReplace[slot], ColorPalette.palettes[slot][this.colorIndices[slot]]);
						}

						if (this.colorIndices[slot] < ModelArchives.textures[slot].length) {
							if (token <= 1682499014) {
								throw new IllegalStateException();
							}

							combined.replaceColor(ColorSlots.slots[slot], ModelArchives.textures[slot][this.colorIndices[slot]]);
						}
					}

					model = combined.build(64, 850, -30, -50, -30);
					backDownArrowClipped.put(model, key);
					this.cachedHash = key * 1781313921170466699L;
				}
			}

			if (null == sequence) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				if (null == otherSequence) {
					return ModelTransforms.copy(model, true);
				}
			}

			if (null != sequence) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				if (null != otherSequence) {
					return sequence.buildBlendedFrame(model, frame, otherSequence, otherFrame, -1187798677);
				}
			}

			Cursor3 animated;
			if (null != sequence) {
				if (token <= 1682499014) {
					throw new IllegalStateException();
				}

				animated = sequence.buildFrame(model, frame, (byte) 112);
			} else {
				animated = otherSequence.buildFrame(model, otherFrame, (byte) 26);
			}

			return animated;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "od.aa(" + ')');
		}
	}

   void updateHashFlag() {
      long oldHash = this.hash * 4347481156194242039L;
      long[] crcTable = Buffer.CRC_TABLE;
      this.hash = -668219173147329479L;

      for(int slot = 0; slot < 12; ++slot) {
         this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[slot] >> 24) & 255L)]) * 668219173147329479L;
         this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[slot] >> 16) & 255L)]) * 668219173147329479L;
         this.hash = (this.hash * 4347481156194242039L >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[slot] >> 8) & 255L)]) * 668219173147329479L;
         this.hash = (this.hash * 4347481156194242039L >>> 8 ^ crcTable[(int)((this.hash * 4347481156194242039L ^ (long)this.equipmentIds[slot]) & 255L)]) * 668219173147329479L;
      }

      if(null != this.colorOverrides) {
         for(int slot = 0; slot < this.colorOverrides.length; ++slot) {
            if(this.colorOverrides[slot] != null) {
               if(this.colorOverrides[slot].colorsA != null) {
                  for(int i = 0; i < this.colorOverrides[slot].colorsA.length; ++i) {
                     this.hash = 668219173147329479L * (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[slot].colorsA[i] >> 8) & 255L)]);
                     this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((this.hash * 4347481156194242039L ^ (long)this.colorOverrides[slot].colorsA[i]) & 255L)]) * 668219173147329479L;
                  }
               }

               if(null != this.colorOverrides[slot].colorsB) {
                  for(int i = 0; i < this.colorOverrides[slot].colorsB.length; ++i) {
                     this.hash = 668219173147329479L * (this.hash * 4347481156194242039L >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[slot].colorsB[i] >> 8) & 255L)]);
                     this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[slot].colorsB[i]) & 255L)]) * 668219173147329479L;
                  }
               }
            }
         }
      }

      for(int slot = 0; slot < 5; ++slot) {
         this.hash = 668219173147329479L * (this.hash * 4347481156194242039L >>> 8 ^ crcTable[(int)((this.hash * 4347481156194242039L ^ (long)this.colorIndices[slot]) & 255L)]);
      }

      this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((this.hash * 4347481156194242039L ^ (long)(this.gender * 1632769861)) & 255L)]) * 668219173147329479L;
      if(0L != oldHash && this.hash * 4347481156194242039L != oldHash || this.dirty) {
         backDownArrowClipped.remove(oldHash);
      }
   }
   
   ModelBuilder buildModelLookup(int guard)
   {
      try
      {
         if(1549369615 * this.transformedNpcId != -1) {
            if(guard == 1681031137) {
               throw new IllegalStateException();
            }

            return ModelLoader.getLoader(this.transformedNpcId * 1549369615, -2070581221).buildSingle(null, (byte)(-51));
         } else {
            boolean missing = false;

            int i;
            ModelBuilder result;
            for(i = 0; i < 12; ++i) {
               int equipmentId = this.equipmentIds[i];
               if(isKitSlotStatic(this, equipmentId, -1863310487))
               {
                  NodeLookup kitDef = this.getKitLookup(equipmentId, 382061380);
                  if(kitDef != null)
                  {
                     if(guard == 1681031137) {
                        throw new IllegalStateException();
                     }

                     if(!NodeLookup.isFullyLoaded(kitDef, -1746675969)) {
                        if(guard == 1681031137) {
                           throw new IllegalStateException();
                        }

                        missing = true;
                     }
                  }
               }

               if(isItemSlotStatic(this, equipmentId, 1474400870)) {
                  if(guard == 1681031137) {
                     throw new IllegalStateException();
                  }

                  ColorOverride override;
                  if(null == this.colorOverrides) {
                     if(guard == 1681031137) {
                        throw new IllegalStateException();
                     }

                     override = null;
                  } else {
                     override = this.colorOverrides[i];
                  }

                  ColorOverride colorOverride = override;
                  if(!ItemDefinition.isCompatible(this.getItemDef(equipmentId, (byte)1), this.gender * 1632769861, colorOverride, 675597995))
                  {
                     if(guard == 1681031137) {
                        throw new IllegalStateException();
                     }

                     missing = true;
                  }
               }
            }

            if(missing) {
               if(guard == 1681031137) {
                  throw new IllegalStateException();
               }

               result = null;
               return result;
            } else {
               ModelBuilder[] models = new ModelBuilder[12];
               i = 0;

               for(int slot = 0; slot < 12; ++slot) {
                  if(guard == 1681031137) {
                     throw new IllegalStateException();
                  }

                  int equipmentId = this.equipmentIds[slot];
                  if(isKitSlotStatic(this, equipmentId, -811221834))
                  {
                     if(guard == 1681031137) {
                        throw new IllegalStateException();
                     }

                     NodeLookup kitDef = this.getKitLookup(equipmentId, 933425063);
                     ModelBuilder kitModel = null;
                     if(null != kitDef) {
                        kitModel = kitDef.buildDefault((byte)24);
                     }

                     if(null != kitModel) {
                        models[i++] = kitModel;
                     }
                  }

                  if(isItemSlotStatic(this, equipmentId, 1960769370)) {
                     if(guard == 1681031137) {
                        throw new IllegalStateException();
                     }

                     ColorOverride override = null == this.colorOverrides?null:this.colorOverrides[slot];
                     ModelBuilder itemModel = this.getItemDef(equipmentId, (byte)1).getModelAlt(1632769861 * this.gender, override, 831632813);
                     if(null != itemModel) {
                        if(guard == 1681031137) {
                           throw new IllegalStateException();
                        }

                        models[i++] = itemModel;
                     }
                  }
               }

               ModelBuilder combined = new ModelBuilder(models, i);

               for(int slot = 0; slot < 5; ++slot) {
                  if(this.colorIndices[slot] < ColorPalette.palettes[slot].length) {
                     if(guard == 1681031137) {
                        throw new IllegalStateException();
                     }

                     combined.replaceColor(colorsToReplace[slot], ColorPalette.palettes[slot][this.colorIndices[slot]]);
                  }

                  if(this.colorIndices[slot] < ModelArchives.textures[slot].length) {
                     combined.replaceColor(ColorSlots.slots[slot], ModelArchives.textures[slot][this.colorIndices[slot]]);
                  }
               }

               result = combined;
               return result;
            }
         }
      } catch (RuntimeException e)
      {
         throw ExceptionWrapper.wrap(e, "od.ap(" + ')');
      }
   }
   
   
   public void stepColorIndex(int slot, boolean dir) {
      int index = this.colorIndices[slot];
      step:
      if(!dir) {
         while(true) {
            --index;
            if(index < 0) {
               index = ColorPalette.palettes[slot].length - 1;
            }

            if(slot == 4 && index >= 8) {
               continue;
            }
            break;
         }
      } else {
         while(true) {
            ++index;
            if(index >= ColorPalette.palettes[slot].length) {
               index = 0;
            }

            if(4 != slot || index < 8) {
               break step;
            }
         }
      }

      this.colorIndices[slot] = index;
      refreshHash(this, (byte)16);
   }

   public static void setColorStatic(Map2 appearance, int slot, int index) {
      appearance.colorIndices[slot] = index;
      appearance.rebuildFromFields((byte) -105);
   }

   public void setColorSlotDirect(int slot, int index) {
      this.colorIndices[slot] = index;
      this.rebuildFromFields((byte)62);
   }

	public int getHash() {
		long key = 4347481156194242039L * this.hash;

		if (this.transformedNpcId * 1549369615 != -1) {
			key = 0xffffffffffff0000L | (long) (this.transformedNpcId * 1549369615);
		}

		Integer hashId = (Integer) hashIds.get(key, -1974317658);

		if (null == hashId) {
			hashId = (nextHashId += 1760366889) * -822469863 - 1;
			hashIds.put(key, hashId, 138508923);
			nextHashId = -822469863 * nextHashId % 65535 * 1760366889;
		}

		return hashId.intValue();
	}
	
	public int getHashAlt() {
		long key = 4347481156194242039L * this.hash;

		if (this.transformedNpcId * 1549369615 != -1) {
			key = 0xffffffffffff0000L | (long) (this.transformedNpcId * 1549369615);
		}

		Integer hashId = (Integer) hashIds.get(key, -1961437808);

		if (null == hashId) {
			hashId = (nextHashId += 1314226360) * -822469863 - 1;
			hashIds.put(key, hashId, 138508923);
			nextHashId = -1894444713 * nextHashId % 699381540 * -1815959143;
		}

		return hashId.intValue();
	}
    
   public int getHashCode(int token) {
      try {
         long key = 4347481156194242039L * this.cachedHash;
         if(this.transformedNpcId * 1549369615 != -1) {
            if(token >= 206513178) {
               throw new IllegalStateException();
            }

            key = 0xffffffffffff0000L | (long)(this.transformedNpcId * 1549369615);
         }

         Integer hashId = (Integer)hashIds.get(key, -1887149471);
         if(null == hashId) {
            hashId = (altHashId += 1760366889) * -822469863 - 1;
            hashIds.put(key, hashId, 138508923);
            altHashId = -822469863 * altHashId % '\uffff' * 1760366889;
         }

         return hashId.intValue();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.ad(" + ')');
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

   public static boolean isItemSlotStatic(Map2 appearance, int equipmentId, int token) {
      if(appearance == null) {
         appearance.isItemSlot(equipmentId, equipmentId);
      }

      try {
         boolean result;
         if(equipmentId >= 2048) {
            if(token <= -3546773) {
               throw new IllegalStateException();
            }

            result = true;
         } else {
            result = false;
         }

         return result;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.ax(" + ')');
      }
   }

   boolean isKitSlot(int equipmentId)
   {
      return equipmentId >= 256 && equipmentId < 2048;
   }

   boolean isKitValue(int equipmentId)
   {
      return equipmentId >= 256 && equipmentId < 2048;
   }

   boolean isKitValueBounded(int equipmentId)
   {
      return equipmentId >= 256 && equipmentId < -1573062;
   }

   public void setGenderAlt(int newGender, byte check)
   {
     try {
        if(1632769861 * this.gender != newGender)
        {
           this.rebuild((int[])null, (int[])null, this.colorIndices, newGender, -1, (byte)(63));
        }
     } catch (RuntimeException e) {
        throw ExceptionWrapper.wrap(e, "od.ae(" + ')');
     }
   }

   public static void setGenderStatic(Map2 appearance, int newGender, byte check) {
      if(appearance == null) {
         appearance.setGenderAlt(newGender, check);
      }

      try {
         if(1632769861 * appearance.gender == newGender) {
            return;
         }

         appearance.rebuild((int[])null, (int[])null, appearance.colorIndices, newGender, -1, (byte)63);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.ae(" + ')');
      }
   }

	public void setGenderAndKits(int expectedGender, int newGender, byte check) {
		try {
			boolean changed;
			if (newGender != this.gender * 1632769861) {
				if (check <= 0) {
					return;
				}

				changed = true;
			} else {
				changed = false;
			}

			this.gender = 159114125 * newGender;

			if (changed) {
				if (expectedGender == this.gender * 1632769861) {
					if (check <= 0) {
						throw new IllegalStateException();
					}

					for (int kit = 0; kit < 7; ++kit) {
						if (check <= 0) {
							throw new IllegalStateException();
						}

						int slot = ClientDisconnect.kitSlot(kit, -815593112);

						if (this.equipmentIds[slot] > 0) {
							if (check <= 0) {
								throw new IllegalStateException();
							}

							if (this.equipmentIds[slot] < 2048) {
								if (check <= 0) {
									throw new IllegalStateException();
								}

								this.equipmentIds[slot] = this.baseIds[slot];
							}
						}
					}
				} else {
					if (this.equipmentIds[0] >= 2048) {
						if (check <= 0) {
							throw new IllegalStateException();
						}

						if (this.hasBlockedSlot(1333699265)) {
							if (check <= 0) {
								throw new IllegalStateException();
							}

							this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
						}
					} else {
						this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
					}

					for (int kit = 0; kit < 7; ++kit) {
						if (check <= 0) {
							throw new IllegalStateException();
						}

						int slot = ClientDisconnect.kitSlot(kit, -815593112);

						if (this.equipmentIds[slot] > 0) {
							if (check <= 0) {
								return;
							}

							if (this.equipmentIds[slot] < 2048) {
								if (check <= 0) {
									throw new IllegalStateException();
								}

								int[] equipment = this.equipmentIds;

								for (int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId) {
									if (check <= 0) {
										throw new IllegalStateException();
									}

									NodeLookup cached = (NodeLookup) NodeLookup.cache.get(kitId);
									NodeLookup lookup;

									if (cached != null) {
										if (check <= 0) {
											return;
										}

										lookup = cached;
									} else if (null == KitArchive.primaryArchive) {
										lookup = null;
									} else {
										byte[] fileData = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, 497596950);
										NodeLookup loaded = new NodeLookup();
										if (fileData != null) {
											if (check <= 0) {
												throw new IllegalStateException();
											}

											loaded.decode(new Buffer(fileData), 424610129);
										}

										NodeLookup.cache.put(loaded, kitId);
										lookup = loaded;
									}

									NodeLookup kitDef = lookup;

									if (null != kitDef) {
										if (check <= 0) {
											throw new IllegalStateException();
										}

										if (!kitDef.hidden && kitDef.matchesSlot(kit, newGender, (byte) 8)) {
											if (check <= 0) {
												return;
											}

											equipment[ClientDisconnect.kitSlot(kit, -815593112)] = KIT_ID_OFFSET + kitId;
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
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "od.as(" + ')');
		}
	}
    
   public void setColorSlot(int slot, int index, int guard) {
      try {
         this.colorIndices[slot] = index;
         this.rebuildFromFields((byte) -60);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.az(" + ')');
      }
   }

   public void wearItemWithFlag(int itemId, int guard) {
      try {
         ItemDefinition item = MapConstants.getItemDefinition(itemId, (short) 800);
         this.equipmentIds[item.primarySlot * 1880382793] = itemId + ITEM_ID_OFFSET;
         if (-1 != item.maskSlotA * -2102249853) {
            if (guard <= 232406211) {
               throw new IllegalStateException();
            }

            this.equipmentIds[item.maskSlotA * -2102249853] = '\u0000';
         }

         if (item.maskSlotB * -1173982593 != -1) {
            if (guard <= 232406211) {
               throw new IllegalStateException();
            }

            this.equipmentIds[item.maskSlotB * -1173982593] = '\u0000';
         }

         this.rebuildFromFields((byte) -79);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.au(" + ')');
      }
   }
    
   boolean isKitSlotChecked(int equipmentId, int token) {
      try {
         if(equipmentId >= 256) {
            if(token == -852513872) {
               throw new IllegalStateException();
            }

            if(equipmentId < 2048) {
               if(token == -852513872) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.ak(" + ')');
      }
   }

   public static void cycleKitStatic(Map2 appearance, int slot, boolean direction, int token) {
      if(appearance == null) {
         appearance.setKitSlot(slot, direction, slot);
         return;
      }

      try {
         int kitId = appearance.equipmentIds[ClientDisconnect.kitSlot(slot, -815593112)];
         if(kitId == 0) {
            if(token >= 1863197378) {
               throw new IllegalStateException();
            }

         } else {
            kitId -= KIT_ID_OFFSET;

            while(true) {
               while(true) {
                  if(!direction) {
                     if(token >= 1863197378) {
                        throw new IllegalStateException();
                     }

                     --kitId;
                     if(kitId < 0) {
                        if(token >= 1863197378) {
                           throw new IllegalStateException();
                        }

                        kitId = -138829131 * NodeLookup.archiveId - 1;
                     }
                  } else {
                     ++kitId;
                     if(kitId >= -138829131 * NodeLookup.archiveId) {
                        if(token >= 1863197378) {
                           return;
                        }

                        kitId = 0;
                     }
                  }

                  NodeLookup cached = (NodeLookup)NodeLookup.cache.get(kitId);
                  NodeLookup lookup;
                  if(null != cached) {
                     lookup = cached;
                  } else if(null == KitArchive.primaryArchive) {
                     lookup = null;
                  } else {
                     byte[] fileData = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -1215303240);
                     NodeLookup loaded = new NodeLookup();
                     if(null != fileData) {
                        loaded.decode(new Buffer(fileData), 682850890);
                     }

                     NodeLookup.cache.put(loaded, kitId);
                     lookup = loaded;
                  }

                  NodeLookup kitDef = lookup;
                  if(null != kitDef) {
                     if(token >= 1863197378) {
                        throw new IllegalStateException();
                     }

                     if(!kitDef.hidden) {
                        if(token >= 1863197378) {
                           throw new IllegalStateException();
                        }

                        if(kitDef.matchesSlot(slot, appearance.gender * 1632769861, (byte)55)) {
                           if(token >= 1863197378) {
                              throw new IllegalStateException();
                           }

                           appearance.equipmentIds[ClientDisconnect.kitSlot(slot, -815593112)] = KIT_ID_OFFSET + kitId;
                           refreshHash(appearance, (byte)-69);
                           return;
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.ah(" + ')');
      }
   }

   public static void stepKitStatic(Map2 appearance, int slot, boolean direction) {
      int kitId = appearance.equipmentIds[ClientDisconnect.kitSlot(slot, -815593112)];
      if(kitId == 0) {
         return;
      }

      kitId -= KIT_ID_OFFSET;
      NodeLookup kitDef;
      do {
         if(!direction) {
            if(--kitId < 0) {
               kitId = -138829131 * NodeLookup.archiveId - 1;
            }
         } else {
            ++kitId;
            if(kitId >= -2067360168 * NodeLookup.archiveId) {
               kitId = 0;
            }
         }

         NodeLookup cached = (NodeLookup)NodeLookup.cache.get(kitId);
         NodeLookup lookup;
         if(null != cached) {
            lookup = cached;
         } else if(null == KitArchive.primaryArchive) {
            lookup = null;
         } else {
            byte[] fileData = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -209257148);
            NodeLookup loaded = new NodeLookup();
            if(null != fileData) {
               loaded.decode(new Buffer(fileData), 674079027);
            }

            NodeLookup.cache.put(loaded, kitId);
            lookup = loaded;
         }

         kitDef = lookup;
      } while(null == kitDef || (kitDef.hidden || !kitDef.matchesSlot(slot, appearance.gender * 1632769861, (byte)-51)));

      appearance.equipmentIds[ClientDisconnect.kitSlot(slot, -815593112)] = KIT_ID_OFFSET + kitId;
      refreshHash(appearance, (byte)-55);
   }
   
	public static int getHashStatic(Map2 appearance, int token) {
		if (appearance == null) {
			return appearance.getHashCode(token);
		}

		try {
			long key = 4347481156194242039L * appearance.hash;

			if (appearance.transformedNpcId * 1549369615 != -1) {
				if (token >= 206513178) {
					throw new IllegalStateException();
				}

				key = 0xffffffffffff0000L | (long) (appearance.transformedNpcId * 1549369615);
			}

			Integer hashId = (Integer) hashIds.get(key, -1887149471);

			if (null == hashId) {
				hashId = (nextHashId += 1760366889) * -822469863 - 1;
				hashIds.put(key, hashId, 138508923);
				nextHashId = -822469863 * nextHashId % 65535 * 1760366889;
			}

			return hashId.intValue();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "od.ad(" + ')');
		}
	}

   public static boolean isKitSlotStatic(Map2 appearance, int equipmentId, int token) {
      if(appearance == null) {
         return appearance.isKitSlotChecked(equipmentId, equipmentId);
      }

      try {
         if(equipmentId >= 256) {
            if(token == -852513872) {
               throw new IllegalStateException();
            }

            if(equipmentId < 2048) {
               if(token == -852513872) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.ak(" + ')');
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
