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
   static Cache modelCache = new Cache(260);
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
			modelCache.remove(oldHash);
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
		modelCache.clear();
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

			Cursor3 model = (Cursor3) modelCache.get(key);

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

						model = (Cursor3) modelCache.get(-4359579841229879261L * this.cachedHash);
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
					modelCache.put(model, key);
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
         modelCache.remove(oldHash);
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
		modelCache.clear();
		hashIds.clear((byte) -18);
		nextHashId = 0;
	}

   public void setAppearanceB(int[] baseIds, int[] equipmentIds, ColorOverride[] colorOverrides, boolean dirty, int[] colorIndices, int genderIn, int npcId, int variant)
   {
      this.colorOverrides = colorOverrides;
      this.dirty = dirty;
      this.variant = variant * -1012313971;
      this.rebuild(baseIds, equipmentIds, colorIndices, genderIn, npcId, (byte)34);
   }

   public void setAppearanceC(int[] baseIds, int[] equipmentIds, ColorOverride[] colorOverrides, boolean dirty, int[] colorIndices, int genderIn, int npcId, int variant)
   {
      this.colorOverrides = colorOverrides;
      this.dirty = dirty;
      this.variant = variant * -1012313971;
      this.rebuild(baseIds, equipmentIds, colorIndices, genderIn, npcId, (byte)103);
   }

   public void setAppearanceD(int[] baseIds, int[] equipmentIds, ColorOverride[] colorOverrides, boolean dirty, int[] colorIndices, int genderIn, int npcId, int variant) {
	      this.colorOverrides = colorOverrides;
	      this.dirty = dirty;
	      this.variant = variant * -1012313971;
	      this.rebuild(baseIds, equipmentIds, colorIndices, genderIn, npcId, (byte)43);
	   }
    
   public void setGenderSimpleB(int newGender) {
      if(1632769861 * this.gender == newGender) {
         return;
      }

      this.rebuild((int[])null, (int[])null, this.colorIndices, newGender, -1, (byte)(80));
   }
    
   public void setGenderSimple(int newGender) {
         if(1632769861 * this.gender == newGender) {
             return;
         }

         this.rebuild((int[])null, (int[])null, this.colorIndices, newGender, -1, (byte)(90));
      }

   public static void clearCacheB() {
      modelCache.clear();
      hashIds.clear((byte) -121);
      nextHashId = 0;
   }

   public void setGender(int newGender) {
      if (1632769861 * this.gender == newGender) {
         return;
      }

      this.rebuild((int[])null, (int[])null, this.colorIndices, newGender, -1, (byte) 47);
   }
   
   public static void wearItemStatic(Map2 appearance, int itemId) {
      if(appearance == null) {
         appearance.hasBlockedSlot(itemId);
      }

      ItemDefinition item = MapConstants.getItemDefinition(itemId, (short)800);
      appearance.equipmentIds[1880382793 * item.primarySlot] = itemId + ITEM_ID_OFFSET;
      if(-1 != -2102249853 * item.maskSlotA) {
         appearance.equipmentIds[item.maskSlotA * -2102249853] = '\u0000';
      }

      if(-1173982593 * item.maskSlotB != -1) {
         appearance.equipmentIds[item.maskSlotB * -1173982593] = '\u0000';
      }

      appearance.rebuildFromFields((byte)55);
    }

    public static void refreshHash(Map2 appearance, byte check) {
        if (appearance == null) {
            appearance.rebuildE(check);
            return;
        }

        try {
            long previousHash = 4347481156194242039L * appearance.hash;
            long[] crcTable = Buffer.CRC_TABLE;
            appearance.hash = -668219173147329479L;

            for (int slot = 0; slot < 12; ++slot) {
            	if(check == 8) {
                    throw new IllegalStateException();
                 }
                appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.equipmentIds[slot] >> 24) & 255L)]) * 668219173147329479L;
                appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.equipmentIds[slot] >> 16) & 255L)]) * 668219173147329479L;
                appearance.hash = (appearance.hash * 4347481156194242039L >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.equipmentIds[slot] >> 8) & 255L)]) * 668219173147329479L;
                appearance.hash = (appearance.hash * 4347481156194242039L >>> 8 ^ crcTable[(int) ((appearance.hash * 4347481156194242039L ^ (long) appearance.equipmentIds[slot]) & 255L)]) * 668219173147329479L;
            }
            if(null != appearance.colorOverrides) {
            	if(check == 8) {
                    throw new IllegalStateException();
                 }

                for (int slot = 0; slot < appearance.colorOverrides.length; ++slot) {
                    if(appearance.colorOverrides[slot] != null) {
                    	if(check == 8) {
                            return;
                         }
                        if(appearance.colorOverrides[slot].colorsA != null) {
                        	if(check == 8) {
                                throw new IllegalStateException();
                             }
                            for (int i = 0; i < appearance.colorOverrides[slot].colorsA.length; ++i) {
                            	if(check == 8) {
                                    throw new IllegalStateException();
                                 }
                                appearance.hash = 668219173147329479L * (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.colorOverrides[slot].colorsA[i] >> 8) & 255L)]);
                                appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((appearance.hash * 4347481156194242039L ^ (long) appearance.colorOverrides[slot].colorsA[i]) & 255L)]) * 668219173147329479L;
                            }
                        }

                        if(null != appearance.colorOverrides[slot].colorsB) {
                        	if(check == 8) {
                                return;
                             }
                            for (int i = 0; i < appearance.colorOverrides[slot].colorsB.length; ++i) {
                                appearance.hash = 668219173147329479L * (appearance.hash * 4347481156194242039L >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.colorOverrides[slot].colorsB[i] >> 8) & 255L)]);
                                appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((4347481156194242039L * appearance.hash ^ (long) appearance.colorOverrides[slot].colorsB[i]) & 255L)]) * 668219173147329479L;
                            }
                        }
                    }
                }
            }

            for (int slot = 0; slot < 5; ++slot) {
            	if(check == 8) {
                    throw new IllegalStateException();
                 }
                appearance.hash = 668219173147329479L * (appearance.hash * 4347481156194242039L >>> 8 ^ crcTable[(int) ((appearance.hash * 4347481156194242039L ^ (long) appearance.colorIndices[slot]) & 255L)]);
            }
            appearance.hash = (4347481156194242039L * appearance.hash >>> 8 ^ crcTable[(int) ((appearance.hash * 4347481156194242039L ^ (long) (appearance.gender * 1632769861)) & 255L)]) * 668219173147329479L;

            if(0L != previousHash) {
            	if(check == 8) {
                    return;
                 }

                if(appearance.hash * 4347481156194242039L != previousHash) {
                	modelCache.remove(previousHash);
                    return;
                }
            	if(check == 8) {
                    throw new IllegalStateException();
                 }
            }

            if(!appearance.dirty) {
            	return;
            }

            modelCache.remove(previousHash);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "od.ac(" + ')');
        }
    }

   public Map2() {
      this.dirty = false;
      this.colorOverrides = null;
   }

   void updateHashB()
   {
     long previousHash = 4347481156194242039L * this.hash;
     long[] crcTable = Buffer.CRC_TABLE;
     this.hash = -668219173147329479L;

     for(int slot = 0; slot < 12; ++slot)
     {
        this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[slot] >> 24) & 255L)]) * 668219173147329479L;
        this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[slot] >> 16) & 255L)]) * 668219173147329479L;
        this.hash = (this.hash * 4347481156194242039L >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.equipmentIds[slot] >> 8) & 255L)]) * 668219173147329479L;
        this.hash = (this.hash * 4347481156194242039L >>> 8 ^ crcTable[(int)((this.hash * 4347481156194242039L ^ (long)this.equipmentIds[slot]) & 255L)]) * 668219173147329479L;
     }

     if(null != this.colorOverrides)
     {
        for(int slot = 0; slot < this.colorOverrides.length; ++slot)
        {
           if(this.colorOverrides[slot] != null)
           {
              if(this.colorOverrides[slot].colorsA != null)
              {
                 for(int i = 0; i < this.colorOverrides[slot].colorsA.length; ++i)
                 {
                    this.hash = 668219173147329479L * (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[slot].colorsA[i] >> 8) & 255L)]);
                    this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((this.hash * 4347481156194242039L ^ (long)this.colorOverrides[slot].colorsA[i]) & 255L)]) * 668219173147329479L;
                 }
              }

              if(null != this.colorOverrides[slot].colorsB)
              {
                 for(int i = 0; i < this.colorOverrides[slot].colorsB.length; ++i)
                 {
                    this.hash = 668219173147329479L * (this.hash * 4347481156194242039L >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[slot].colorsB[i] >> 8) & 255L)]);
                    this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((4347481156194242039L * this.hash ^ (long)this.colorOverrides[slot].colorsB[i]) & 255L)]) * 668219173147329479L;
                 }
              }
           }
        }
     }

     for(int slot = 0; slot < 5; ++slot)
     {
        this.hash = 668219173147329479L * (this.hash * 4347481156194242039L >>> 8 ^ crcTable[(int)((this.hash * 4347481156194242039L ^ (long)this.colorIndices[slot]) & 255L)]);
     }

     this.hash = (4347481156194242039L * this.hash >>> 8 ^ crcTable[(int)((this.hash * 4347481156194242039L ^ (long)(this.gender * 1632769861)) & 255L)]) * 668219173147329479L;
     if(0L != previousHash && this.hash * 4347481156194242039L != previousHash || this.dirty)
     {
    	 modelCache.remove(previousHash);
     }
   }
    
   public void setGenderCheck(int expectedGender, int newGender)
   {
     boolean changed = newGender != this.gender * 1632769861;
     this.gender = 159114125 * newGender;
     if(changed)
     {
        if(expectedGender == this.gender * 1632769861)
        {
           for(int kitSlot = 0; kitSlot < 7; ++kitSlot)
           {
              int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);
              if(this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048)
              {
                 this.equipmentIds[slot] = this.baseIds[slot];
              }
           }
        }
        else
        {
           if(this.equipmentIds[0] < 2048 || this.hasBlockedSlot(434810934))
           {
               this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
           }
           for(int kitSlot = 0; kitSlot < 7; ++kitSlot)
           {
              int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);
              if(this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048)
              {
                 int[] equipment = this.equipmentIds;
                 for (int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId)
                 {
                    NodeLookup cached = (NodeLookup)NodeLookup.cache.get(kitId);
                    NodeLookup loaded;
                    if (null != cached)
                    {
                       loaded = cached;
                    }
                    else if (null == KitArchive.primaryArchive)
                    {
                       loaded = null;
                    }
                    else
                    {
                       byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -1333983690);
                       NodeLookup decoded = new NodeLookup();
                       if (data != null)
                       {
                          decoded.decode(new Buffer(data), 1821690092);
                       }

                       NodeLookup.cache.put(decoded, kitId);
                       loaded = decoded;
                    }

                    NodeLookup kit = loaded;
                    if (null != kit && !kit.hidden && kit.matchesSlot(kitSlot, newGender, (byte) -22))
                    {
                       equipment[ClientDisconnect.kitSlot(kitSlot, -815593112)] = KIT_ID_OFFSET + kitId;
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
      boolean changed = newGender != this.gender * 1632769861;
      this.gender = 159114125 * newGender;
      if(changed)
      {
         if(expectedGender == this.gender * 1632769861)
         {
            for(int kitSlot = 0; kitSlot < 7; ++kitSlot)
            {
               int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);
               if(this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048)
               {
                  this.equipmentIds[slot] = this.baseIds[slot];
               }
            }
         }
         else
         {
            if(this.equipmentIds[0] < 2048 || this.hasBlockedSlot(1616127495))
            {
                this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
            }
            for(int kitSlot = 0; kitSlot < 7; ++kitSlot)
            {
               int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);
               if(this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048)
               {
                  int[] equipment = this.equipmentIds;
                  for (int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId)
                  {
                     NodeLookup cached = (NodeLookup)NodeLookup.cache.get(kitId);
                     NodeLookup loaded;
                     if (null != cached)
                     {
                        loaded = cached;
                     }
                     else if (null == KitArchive.primaryArchive)
                     {
                        loaded = null;
                     }
                     else
                     {
                        byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -1500114025);
                        NodeLookup decoded = new NodeLookup();
                        if (data != null)
                        {
                           decoded.decode(new Buffer(data), 1998229411);
                        }

                        NodeLookup.cache.put(decoded, kitId);
                        loaded = decoded;
                    }

                    NodeLookup kit = loaded;
                    if (null != kit && !kit.hidden && kit.matchesSlot(kitSlot, newGender, (byte) 36))
                    {
                       equipment[ClientDisconnect.kitSlot(kitSlot, -815593112)] = KIT_ID_OFFSET + kitId;
                       break;
                    }
                 }

              }
           }
        }
     }

     this.rebuildFromFields((byte)47);
   }

    public void setGenderCheckC(int expectedGender, int newGender) {
        boolean changed = newGender != this.gender * 745784257;
        this.gender = 159114125 * newGender;

        if (changed) {
            if (expectedGender == this.gender * -211549519) {
                for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
                    int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);

                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < -428704839) {
                        this.equipmentIds[slot] = this.baseIds[slot];
                    }
                }
            } else {
                if (this.equipmentIds[0] < 2048 || this.hasBlockedSlot(2096458667)) {
                    this.equipmentIds[-732239383 * EventQueue.SLOT_C.index] = 1;
                }

                for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
                    int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);

                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                        int[] equipment = this.equipmentIds;

                        for (int kitId = 0; kitId < NodeLookup.archiveId * 963978763; ++kitId) {
                            NodeLookup cached = (NodeLookup) NodeLookup.cache.get(kitId);
                            NodeLookup loaded;

                            if (null != cached) {
                                loaded = cached;
                            } else if (null == KitArchive.primaryArchive) {
                                loaded = null;
                            } else {
                                byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, 714259218);
                                NodeLookup decoded = new NodeLookup();

                                if (data != null) {
                                    decoded.decode(new Buffer(data), 1923376977);
                                }

                                NodeLookup.cache.put(decoded, kitId);
                                loaded = decoded;
                            }

                            NodeLookup kit = loaded;

                            if (null != kit && !kit.hidden && kit.matchesSlot(kitSlot, newGender, (byte) -3)) {
                                equipment[ClientDisconnect.kitSlot(kitSlot, -815593112)] = KIT_ID_OFFSET + kitId;
                                break;
                            }
                        }
                    }
                }
            }
        }

        this.rebuildFromFields((byte) -45);
    }

    public void setGenderCheckD(int expectedGender, int newGender) {
        boolean changed = newGender != this.gender * 1632769861;
        this.gender = 159114125 * newGender;

        if (changed) {
            if (expectedGender == this.gender * -1082703405) {
                for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
                    int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);

                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                        this.equipmentIds[slot] = this.baseIds[slot];
                    }
                }
            } else {
                if (this.equipmentIds[0] < 1142700804 || this.hasBlockedSlot(153633846)) {
                    this.equipmentIds[1169199177 * EventQueue.SLOT_C.index] = 1;
                }

                for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
                    int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);

                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                        int[] equipment = this.equipmentIds;

                        for (int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId) {
                            NodeLookup cached = (NodeLookup) NodeLookup.cache.get(kitId);
                            NodeLookup loaded;

                            if (null != cached) {
                                loaded = cached;
                            } else if (null == KitArchive.primaryArchive) {
                                loaded = null;
                            } else {
                                byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, 403930807);
                                NodeLookup decoded = new NodeLookup();

                                if (data != null) {
                                    decoded.decode(new Buffer(data), 346644776);
                                }

                                NodeLookup.cache.put(decoded, kitId);
                                loaded = decoded;
                            }

                            NodeLookup kit = loaded;

                            if (null != kit && !kit.hidden && kit.matchesSlot(kitSlot, newGender, (byte) -63)) {
                                equipment[ClientDisconnect.kitSlot(kitSlot, -815593112)] = KIT_ID_OFFSET + kitId;
                                break;
                            }
                        }
                    }
                }
            }
        }

        this.rebuildFromFields((byte) 117);
    }

    public void setGenderCheckE(int expectedGender, int newGender) {
        boolean changed = newGender != this.gender * 1632769861;
        this.gender = 159114125 * newGender;

        if (changed) {
            if (expectedGender == this.gender * 1632769861) {
                for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
                    int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);

                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                        this.equipmentIds[slot] = this.baseIds[slot];
                    }
                }
            } else {
                if (this.equipmentIds[0] < 2048 || this.hasBlockedSlot(1289599293)) {
                    this.equipmentIds[1363003138 * EventQueue.SLOT_C.index] = 1;
                }

                for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
                    int slot = ClientDisconnect.kitSlot(kitSlot, -815593112);

                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                        int[] equipment = this.equipmentIds;

                        for (int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId) {
                            NodeLookup cached = (NodeLookup) NodeLookup.cache.get(kitId);
                            NodeLookup loaded;

                            if (null != cached) {
                                loaded = cached;
                            } else if (null == KitArchive.primaryArchive) {
                                loaded = null;
                            } else {
                                byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -75281858);
                                NodeLookup decoded = new NodeLookup();

                                if (data != null) {
                                    decoded.decode(new Buffer(data), 1305749026);
                                }

                                NodeLookup.cache.put(decoded, kitId);
                                loaded = decoded;
                            }

                            NodeLookup kit = loaded;

                            if (null != kit && !kit.hidden && kit.matchesSlot(kitSlot, newGender, (byte) -5)) {
                                equipment[ClientDisconnect.kitSlot(kitSlot, -815593112)] = KIT_ID_OFFSET + kitId;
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
			int[] colorIndices, int gender, int npcId, byte check) {
		try {
			if (null == baseIds) {
				if (check <= 13) {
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
			this.transformedNpcId = -881766929 * npcId;
			Map2.refreshHash(this, (byte) -17);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "od.ag(" + ')');
		}
	}

   void rebuildFromFields(byte check) {
      try {
         this.rebuild(this.baseIds, this.equipmentIds, this.colorIndices, this.gender * 1632769861, 1549369615 * this.transformedNpcId, (byte)99);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.av(" + ')');
      }
   }
    
   void rebuildE(byte check) {
      try {
         this.rebuild(this.equipmentIds, this.baseIds, this.colorIndices, 1632769861 * this.gender, 1549369615 * this.transformedNpcId, (byte)99);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.av(" + ')');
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

	public static void applyAppearance(Map2 appearance, int[] baseIds, int[] equipmentIds, int[] colorIndices, int gender, int npcId) {
		if (appearance == null) {
			appearance.getGender();
		}

		if (null == baseIds) {
			baseIds = appearance.buildIds(gender, (byte) 1);
		}

		if (null == equipmentIds) {
			equipmentIds = appearance.buildIds(gender, (byte) 1);
		}

		appearance.baseIds = baseIds;
		appearance.equipmentIds = equipmentIds;
		appearance.colorIndices = colorIndices;
		appearance.gender = gender * 159114125;
		appearance.transformedNpcId = -881766929 * npcId;
		Map2.refreshHash(appearance, (byte) -7);
	}

	public void setColorSlotCheck(int slot, int color) {
		this.colorIndices[slot] = color;
		this.rebuildFromFields((byte) -45);
	}
    
	public void cycleColorB(int slot, boolean dir) {
		int color = this.colorIndices[slot];
		cycle: if (!dir) {
			while (true) {
				--color;
				if (color < 0) {
					color = ColorPalette.palettes[slot].length - 1;
				}

				if (slot == 4 && color >= 8) {
					continue;
				}
				break;
			}
		} else {
			while (true) {
				++color;
				if (color >= ColorPalette.palettes[slot].length) {
					color = 0;
				}

				if (4 != slot || color < 8) {
					break cycle;
				}
			}
		}

		this.colorIndices[slot] = color;
		Map2.refreshHash(this, (byte) 71);
	}

	public void stepColor(int slot, boolean dir) {
		int color = this.colorIndices[slot];
		cycle: if (!dir) {
			while (true) {
				--color;
				if (color < 0) {
					color = ColorPalette.palettes[slot].length - 1;
				}

				if (slot == 4 && color >= 8) {
					continue;
				}
				break;
			}
		} else {
			while (true) {
				++color;
				if (color >= ColorPalette.palettes[slot].length) {
					color = 0;
				}

				if (4 != slot || color < 8) {
					break cycle;
				}
			}
		}

		this.colorIndices[slot] = color;
		Map2.refreshHash(this, (byte) -53);
	}
    
   @Override
   public int[] getColors() {
      return this.colorIndices;
   }
    
   @Override
   public int getEquipmentId(KitType idk) {
      int id = this.getEquipmentIds()[idk.getIndex()];
      return id < 2048?-1:id - 2048;
   }
    
   @Override
   public ColorTextureOverride[] getColorTextureOverrides() {
      return this.colorOverrides;
   }
   
   @Override
   public int[] getEquipmentIds() {
      return this.equipmentIds;
   }

	public void cycleKitIndex(int kitSlot, boolean direction) {
		int kitId = this.equipmentIds[ClientDisconnect.kitSlot(kitSlot, -815593112)];

		if (kitId == 0) {
			return;
		}

		kitId -= KIT_ID_OFFSET;

		while (true) {
			if (!direction) {
				--kitId;
				if (kitId < 0) {
					kitId = -138829131 * NodeLookup.archiveId - 1;
				}
			} else {
				++kitId;
				if (kitId >= -138829131 * NodeLookup.archiveId) {
					kitId = 0;
				}
			}

			NodeLookup cached = (NodeLookup) NodeLookup.cache.get(kitId);
			NodeLookup loaded;

			if (null != cached) {
				loaded = cached;
			} else if (null == KitArchive.primaryArchive) {
				loaded = null;
			} else {
				byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -550438591);
				NodeLookup decoded = new NodeLookup();

				if (null != data) {
					decoded.decode(new Buffer(data), 810725136);
				}

				NodeLookup.cache.put(decoded, kitId);
				loaded = decoded;
			}

			NodeLookup kit = loaded;

			if (null != kit) {
				if (!kit.hidden) {
					if (kit.matchesSlot(kitSlot, gender * 1632769861, (byte) -80)) {
						this.equipmentIds[ClientDisconnect.kitSlot(kitSlot, -815593112)] = KIT_ID_OFFSET + kitId;
						Map2.refreshHash(this, (byte) 15);
						return;
					}
				}
			}
		}
	}
    
   public void cycleKitIndexBack(int kitSlot, boolean direction) {
      int kitId = this.equipmentIds[ClientDisconnect.kitSlot(kitSlot, -815593112)];
      if(kitId == 0) {
         return;
      }

      kitId -= KIT_ID_OFFSET;

      while(true) {
         if(!direction) {
            --kitId;
            if(kitId < 0) {
               kitId = -138829131 * NodeLookup.archiveId - 1;
            }
         } else {
            ++kitId;
            if(kitId >= -138829131 * NodeLookup.archiveId) {
               kitId = 0;
            }
         }

         NodeLookup cached = (NodeLookup)NodeLookup.cache.get(kitId);
         NodeLookup loaded;
         if(null != cached) {
            loaded = cached;
         } else if(null == KitArchive.primaryArchive) {
            loaded = null;
         } else {
            byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, 506632710);
            NodeLookup decoded = new NodeLookup();
            if(null != data) {
               decoded.decode(new Buffer(data), 723216083);
            }

            NodeLookup.cache.put(decoded, kitId);
            loaded = decoded;
         }

         NodeLookup kit = loaded;
         if(null != kit && !kit.hidden) {
            if(!kit.matchesSlot(kitSlot, this.gender * 1632769861, (byte)-21)) {
               continue;
            }

            this.equipmentIds[ClientDisconnect.kitSlot(kitSlot, -815593112)] = KIT_ID_OFFSET + kitId;
            refreshHash(this, (byte)13);
            return;
         }
      }
   }

    ModelBuilder buildModelC() {
        if (1549369615 * this.transformedNpcId != -1) {
           return ModelLoader.getLoader(this.transformedNpcId * 1549369615, -2070581221).buildSingle(null, (byte)(-96));
        } else {
           boolean incomplete = false;

           int i;
           ModelBuilder result;
           for(i = 0; i < 12; ++i) {
              int id = this.equipmentIds[i];
              if(isKitSlotStatic(this, id, 749680627)) {
                 NodeLookup kit = this.getKitLookup(id, -911445340);
                 if(kit != null && !NodeLookup.isFullyLoaded(kit, -1384821078)) {
                    incomplete = true;
                 }
              }

              if(isItemSlotStatic(this, id, 2013141861)) {
                 ColorOverride slotOverride;
                 if(null == this.colorOverrides) {
                    slotOverride = null;
                 } else {
                    slotOverride = this.colorOverrides[i];
                 }

                 ColorOverride override = slotOverride;
                 if (!ItemDefinition.isCompatible(getItemDef(id, (byte) 1), gender * 1632769861, override, 414855600)) {
                    incomplete = true;
                 }
              }
           }

           if(incomplete) {
              result = null;
              return result;
           } else {
              ModelBuilder[] parts = new ModelBuilder[12];
              i = 0;

              for(int slot = 0; slot < 12; ++slot) {
                 int id = this.equipmentIds[slot];
                 if(isKitSlotStatic(this, id, 649257301)) {
                    NodeLookup kit = this.getKitLookup(id, 1415505068);
                    ModelBuilder kitModel = null;
                    if(null != kit) {
                       kitModel = kit.buildDefault((byte)76);
                    }

                    if(null != kitModel) {
                       parts[i++] = kitModel;
                    }
                 }

                 if(isItemSlotStatic(this, id, 1147651829)) {
                    ColorOverride override = null == this.colorOverrides ? null : this.colorOverrides[slot];
                    ModelBuilder itemModel = getItemDef(id, (byte) 1).getModelAlt(1632769861 * this.gender, override, -1832530006);
                    if(null != itemModel) {
                       parts[i++] = itemModel;
                    }
                 }
              }

              ModelBuilder merged = new ModelBuilder(parts, i);

              for(int slot = 0; slot < 5; ++slot) {
                 if(this.colorIndices[slot] < ColorPalette.palettes[slot].length) {
                    merged.replaceColor(colorsToReplace[slot], ColorPalette.palettes[slot][this.colorIndices[slot]]);
                 }

                 if(this.colorIndices[slot] < ModelArchives.textures[slot].length) {
                    merged.replaceColor(ColorSlots.slots[slot], ModelArchives.textures[slot][this.colorIndices[slot]]);
                 }
              }

              result = merged;
              return result;
           }
        }
     }

    ModelBuilder buildModelD() {
        if (1549369615 * this.transformedNpcId != -1) {
           return ModelLoader.getLoader(this.transformedNpcId * 1549369615, -2070581221).buildSingle(null, (byte)(-82));
        } else {
           boolean incomplete = false;

           int i;
           ModelBuilder result;
           for(i = 0; i < 12; ++i) {
              int id = this.equipmentIds[i];
              if(isKitSlotStatic(this, id, 67276180)) {
                 NodeLookup kit = this.getKitLookup(id, 1515343697);
                 if(kit != null && !NodeLookup.isFullyLoaded(kit, -740394775)) {
                    incomplete = true;
                 }
              }

              if(isItemSlotStatic(this, id, 347150285)) {
                 ColorOverride slotOverride;
                 if(null == this.colorOverrides) {
                    slotOverride = null;
                 } else {
                    slotOverride = this.colorOverrides[i];
                 }

                 ColorOverride override = slotOverride;
                 if (!ItemDefinition.isCompatible(getItemDef(id, (byte) 1), gender * 1632769861, override,  2048946737)) {
                    incomplete = true;
                 }
              }
           }

           if(incomplete) {
              result = null;
              return result;
           } else {
              ModelBuilder[] parts = new ModelBuilder[12];
              i = 0;

              for(int slot = 0; slot < 12; ++slot) {
                 int id = this.equipmentIds[slot];
                 if(isKitSlotStatic(this, id, -49459084)) {
                    NodeLookup kit = this.getKitLookup(id, 1061214701);
                    ModelBuilder kitModel = null;
                    if(null != kit) {
                       kitModel = kit.buildDefault((byte)102);
                    }

                    if(null != kitModel) {
                       parts[i++] = kitModel;
                    }
                 }

                 if(isItemSlotStatic(this, id, 1863065510)) {
                    ColorOverride override = null == this.colorOverrides ? null : this.colorOverrides[slot];
                    ModelBuilder itemModel = getItemDef(id, (byte) 1).getModelAlt(1632769861 * this.gender, override, 955323196);
                    if(null != itemModel) {
                       parts[i++] = itemModel;
                    }
                 }
              }

              ModelBuilder merged = new ModelBuilder(parts, i);

              for(int slot = 0; slot < 5; ++slot) {
                 if(this.colorIndices[slot] < ColorPalette.palettes[slot].length) {
                    merged.replaceColor(colorsToReplace[slot], ColorPalette.palettes[slot][this.colorIndices[slot]]);
                 }

                 if(this.colorIndices[slot] < ModelArchives.textures[slot].length) {
                    merged.replaceColor(ColorSlots.slots[slot], ModelArchives.textures[slot][this.colorIndices[slot]]);
                 }
              }

              result = merged;
              return result;
           }
        }
     }

	public Cursor3 buildModelE(AnimationSequence sequence, int frame, AnimationSequence second, int secondFrame) {
		if (this.transformedNpcId * 1549369615 != -1) {
			return ModelLoader.getLoader(1549369615 * this.transformedNpcId, -2070581221).buildPaired(sequence, frame, second, secondFrame, null, -2045006632);
		}

		long key = this.hash * 4347481156194242039L;
		int[] ids = this.equipmentIds;
		if(null != sequence && (sequence.leftOffset * 1514728211 >= 0 || -1433447449 * sequence.moveX >= 0))
		{
			ids = new int[12];
			System.arraycopy(this.equipmentIds, 0, ids, 0, ids.length);
           if(sequence.leftOffset * 1514728211 >= 0) {
              key ^= (long)(sequence.leftOffset * 1514728211 - this.equipmentIds[EventQueue.SLOT_A.index * 1169199177]) << 40;
              ids[EventQueue.SLOT_A.index * 1169199177] = this.encodeItemId(sequence.leftOffset * 1514728211, -337014781);
           }
           if(sequence.moveX * -1433447449 >= 0) {
              key ^= (long)(sequence.moveX * -1433447449 - this.equipmentIds[EventQueue.SLOT_B.index * 1169199177]) << 48;
              ids[EventQueue.SLOT_B.index * 1169199177] = this.encodeItemId(sequence.moveX * -1433447449, -1376704023);
           }
		}
		Cursor3 model = (Cursor3) modelCache.get(key);
		if(model == null) {
			boolean incomplete = false;

			for(int slot = 0; slot < 12; ++slot) {
				int id = ids[slot];
				boolean missing;
				if(isKitSlotStatic(this, id, 2126261175)) {
					NodeLookup kit = this.getKitLookup(id, -44553501);
					missing = false;
					if(kit != null && !kit.isLoaded(-1328983542)) {
						missing = true;
					}

					incomplete |= missing;
				}

               if(isItemSlotStatic(this, id, 697039881)) {
					ColorOverride slotOverride;
					if(null == this.colorOverrides) {
						slotOverride = null;
					} else {
						slotOverride = this.colorOverrides[slot];
					}

					ColorOverride override = slotOverride;
					if(!this.getItemDef(id, (byte)1).isCompatibleWith(1632769861 * this.gender, override, -202610883)) {
						incomplete = true;
					}
				}
			}

			if(incomplete) {
				if(-4359579841229879261L * this.cachedHash != -1L) {
					model = (Cursor3) modelCache.get(-4359579841229879261L * this.cachedHash);
				}

				if(model == null) {
					return null;
				}
			}

			if(model == null) {
				ModelBuilder[] parts = new ModelBuilder[12];
				int count = 0;

				for(int slot = 0; slot < 12; ++slot) {
					int id = ids[slot];
					ModelBuilder built;
					if(isKitSlotStatic(this, id, 1171173405)) {
						NodeLookup kit = this.getKitLookup(id, 280694657);
						if(kit != null) {
							built = kit.buildSimple(916041512);
						} else {
							built = null;
						}
						ModelBuilder kitModel = built;
						if(kitModel != null) {
							parts[count++] = kitModel;
						}
					}

					if(isItemSlotStatic(this, id, 1921513765)) {
						ItemDefinition item = this.getItemDef(id, (byte)1);
						ColorOverride slotOverride;
						if(null == this.colorOverrides) {
							slotOverride = null;
						} else {
							slotOverride = this.colorOverrides[slot];
						}

						ColorOverride override = slotOverride;
						ModelBuilder itemModel = item.getModel(1632769861 * this.gender, override, -1650987232);

						if(null != itemModel) {
							parts[count++] = itemModel;
						}
					}
				}

				ModelBuilder merged = new ModelBuilder(parts, count);

				for(int slot = 0; slot < 5; ++slot) {
					if(this.colorIndices[slot] < ColorPalette.palettes[slot].length) {
						merged.replaceColor(colorsToReplace[slot], ColorPalette.palettes[slot][this.colorIndices[slot]]);
					}

					if(this.colorIndices[slot] < ModelArchives.textures[slot].length) {
						merged.replaceColor(ColorSlots.slots[slot], ModelArchives.textures[slot][this.colorIndices[slot]]);
					}
				}

				model = merged.build(64, 850, -30, -50, -30);
				modelCache.put(model, key);
				this.cachedHash = 1781313921170466699L * key;
			}
		}

		if(null == sequence && null == second) {
           Cursor3 copy = ModelTransforms.copy(model, true);
           return copy;
        } else {
           Cursor3 result;
           if(sequence != null && null != second) {
              result = sequence.buildBlendedFrame(model, frame, second, secondFrame, -1187798677);
              return result;
           } else {
              if(null != sequence) {
                 result = sequence.buildFrame(model, frame, (byte)118);
              } else {
                 result = second.buildFrame(model, secondFrame, (byte)2);
              }

              return result;
           }
        }
     }
    
   public Cursor3 buildModelB(AnimationSequence sequence, int frame, AnimationSequence second, int secondFrame) {
      if(this.transformedNpcId * 1549369615 != -1) {
         return ModelLoader.getLoader(1549369615 * this.transformedNpcId, -2070581221).buildPaired(sequence, frame, second, secondFrame, null, -1742309807);
      } else {
         long key = 4347481156194242039L * this.hash;
         int[] ids = this.equipmentIds;
         if(null != sequence && (sequence.leftOffset * 1514728211 >= 0 || -573026035 * sequence.moveX >= 0))
         {
            ids = new int[12];
            System.arraycopy(this.equipmentIds, 0, ids, 0, ids.length);
            if(195095535 * sequence.leftOffset >= 0) {
                key ^= (long)(sequence.leftOffset * 8686391 - this.equipmentIds[EventQueue.SLOT_A.index * 1169199177]) << 40;
                ids[EventQueue.SLOT_A.index * 1169199177] = this.encodeItemId(sequence.leftOffset * 1514728211, -1871890174);
            }

            if(sequence.moveX * -1433447449 >= 0) {
               key ^= (long)(sequence.moveX * -1433447449 - this.equipmentIds[EventQueue.SLOT_B.index * 1169199177]) << 48;
               ids[EventQueue.SLOT_B.index * 1169199177] = this.encodeItemId(sequence.moveX * -1433447449, -1056235432);
            }
         }

         Cursor3 model = (Cursor3)modelCache.get(key);
         if(model == null) {
            boolean incomplete = false;

            int i;
            int n;
            for(i = 0; i < 12; ++i) {
               n = ids[i];
               if(isKitSlotStatic(this, n, -585954943)) {
                  NodeLookup kit = this.getKitLookup(n, 1459722792);
                  if(kit != null && !kit.isLoaded(566933564)) {
                     incomplete = true;
                  }
               }

               if(isItemSlotStatic(this, n, 2029928445)) {
                  ColorOverride override;
                  if(null == this.colorOverrides) {
                     override = null;
                  } else {
                     override = this.colorOverrides[i];
                  }

                  if(!this.getItemDef(n, (byte)1).isCompatibleWith(249324232 * this.gender, override, -202610883)) {
                     incomplete = true;
                  }
               }
            }

            if(incomplete) {
               if(-4359579841229879261L * this.cachedHash != -1L) {
                  model = (Cursor3)modelCache.get(-4359579841229879261L * this.cachedHash);
               }

               if(model == null) {
                  return null;
               }
            }

            if(model == null) {
               ModelBuilder[] parts = new ModelBuilder[12];
               n = 0;

               for(int slot = 0; slot < 12; ++slot) {
                  int id = ids[slot];
                  ModelBuilder built;
                  if(isKitSlotStatic(this, id, -144540085)) {
                     NodeLookup kit = this.getKitLookup(id, 805812932);
                     if(kit != null) {
                        built = kit.buildSimple(1686306611);
                     } else {
                        built = null;
                     }

                     ModelBuilder kitModel = built;
                     if(kitModel != null) {
                        parts[n++] = kitModel;
                     }
                  }

                  if(isItemSlotStatic(this, id, 700748864)) {
                     ItemDefinition item = this.getItemDef(id, (byte)1);
                     ColorOverride override = null == this.colorOverrides?null:this.colorOverrides[slot];
                     ModelBuilder itemModel = item.getModel(1609023641 * this.gender, override, -1434398916);
                     if(null != itemModel) {
                        parts[n++] = itemModel;
                     }
                  }
               }

               ModelBuilder merged = new ModelBuilder(parts, n);

               for(i = 0; i < 5; ++i) {
                  if(this.colorIndices[i] < ColorPalette.palettes[i].length) {
                     merged.replaceColor(colorsToReplace[i], ColorPalette.palettes[i][this.colorIndices[i]]);
                  }

                  if(this.colorIndices[i] < ModelArchives.textures[i].length) {
                     merged.replaceColor(ColorSlots.slots[i], ModelArchives.textures[i][this.colorIndices[i]]);
                  }
               }

               model = merged.build(-1442735876, 1924054392, -921400500, 967367145, -482583430);
               modelCache.put(model, key);
               this.cachedHash = key * 1781313921170466699L;
            }
         }

         Cursor3 result;
         if(null == sequence && null == second) {
            result = ModelTransforms.copy(model, true);
            return result;
         } else {
            if(sequence != null && null != second) {
               result = sequence.buildBlendedFrame(model, frame, second, secondFrame, -1187798677);
               return result;
            } else {
               if(null != sequence) {
                  result = sequence.buildFrame(model, frame, (byte)12);
               } else {
                  result = second.buildFrame(model, secondFrame, (byte)88);
               }

               return result;
            }
         }
      }
   }

    public void encodeAppearance(Buffer buffer) {
        buffer.writeByte(this.gender * -1811475215, 1999667701);
        for(int kitSlot = 0; kitSlot < 7; ++kitSlot) {
            int id = this.equipmentIds[ClientDisconnect.kitSlot(kitSlot, -815593112)];
            if(0 == id) {
                buffer.writeShort(-1, -2052989261);
            } else {
            	buffer.writeShort(id - KIT_ID_OFFSET, -576938842);
            }
        }

        for(int slot = 0; slot < 5; ++slot) {
            buffer.writeByte(this.colorIndices[slot], 2086051729);
        }
    }
    
	public void encodeAppearanceB(Buffer buffer, int guard) {
	      try {
	          buffer.writeHeader(this.gender * 1632769861, 1809321040);

	          for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
	              int id = this.equipmentIds[ClientDisconnect.kitSlot(kitSlot, -815593112)];

	              if (0 == id) {
	                  if (guard >= -162180645) {
	                      throw new IllegalStateException();
	                  }

	                  buffer.writeByte(-1, -437567538);
	              } else {
	                  buffer.writeShortAlt(id - KIT_ID_OFFSET, -1893808452);
	              }
	          }

	          for (int slot = 0; slot < 5; ++slot) {
	              buffer.writeAlt(this.colorIndices[slot], 1758924014);
	          }

	      } catch (RuntimeException e) {
	          throw ExceptionWrapper.wrap(e, "od.aq(" + ')');
	      }
	  }

    int buildModelHelper(int value) {
        return -786804407 + (value - -1174969145);
    }

    @Override
    public int getGender() {
        return this.gender * 1632769861;
    }

    int[] buildKitsA(int gender) {
        int[] ids = new int[12];
        for(int kitSlot = 0; kitSlot < 7; ++kitSlot)
        {
            for(int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId)
            {
            	NodeLookup cached = (NodeLookup)NodeLookup.cache.get(kitId);
            	NodeLookup loaded;
            	if (null != cached)
                {
                   loaded = cached;
                }
                else if (null == KitArchive.primaryArchive)
                {
                   loaded = null;
                }
                else
                {
                   byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, 2128639442);
                   NodeLookup decoded = new NodeLookup();
                   if (data != null)
                   {
                      decoded.decode(new Buffer(data), 1268160108);
                   }

                   NodeLookup.cache.put(decoded, kitId);
                   loaded = decoded;
                }

            	NodeLookup kit = loaded;
            	if (null != kit && !kit.hidden && kit.matchesSlot(kitSlot, gender, (byte) 21))
            	{
            		ids[ClientDisconnect.kitSlot(kitSlot, -815593112)] = kitId + KIT_ID_OFFSET;
               break;
            	}
            }
        }
        return ids;
    }
    
	int[] buildKitsB(int gender) {
		int[] ids = new int[12];
		for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
			for (int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId) {
				NodeLookup cached = (NodeLookup) NodeLookup.cache.get(kitId);
				NodeLookup loaded;

				if (null != cached) {
					loaded = cached;
				} else if (null == KitArchive.primaryArchive) {
					loaded = null;
				} else {
					byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -448257948);
					NodeLookup decoded = new NodeLookup();

					if (data != null) {
						decoded.decode(new Buffer(data), 101552152);
					}

					NodeLookup.cache.put(decoded, kitId);
					loaded = decoded;
				}

				NodeLookup kit = loaded;

				if (null != kit
						&& !kit.hidden
						&& kit.matchesSlot(kitSlot, gender, (byte) -80)) {
					ids[ClientDisconnect.kitSlot(kitSlot, -815593112)] = kitId + KIT_ID_OFFSET;
					break;
				}
			}
		}
		return ids;
	}

	int[] buildKitsC(int gender) {
		int[] ids = new int[12];
		for (int kitSlot = 0; kitSlot < 7; ++kitSlot) {
			for (int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId) {
				NodeLookup cached = (NodeLookup) NodeLookup.cache.get(kitId);
				NodeLookup loaded;

				if (null != cached) {
					loaded = cached;
				} else if (null == KitArchive.primaryArchive) {
					loaded = null;
				} else {
					byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -572265527);
					NodeLookup decoded = new NodeLookup();

					if (data != null) {
						decoded.decode(new Buffer(data), 1397532284);
					}

					NodeLookup.cache.put(decoded, kitId);
					loaded = decoded;
				}

				NodeLookup kit = loaded;

				if (null != kit && !kit.hidden && kit.matchesSlot(kitSlot, gender, (byte) -9)) {
					ids[ClientDisconnect.kitSlot(kitSlot, -815593112)] = kitId + KIT_ID_OFFSET;
					break;
				}
			}
		}
		return ids;
	}
    
    int[] buildIds(int gender, byte check)
    {
        try
        {
        	int[] ids = new int[12];
            for (int kitSlot = 0; kitSlot < 7; ++kitSlot)
            {
            	if(check != 1) {
                    throw new IllegalStateException();
                 }
            	
                for (int kitId = 0; kitId < NodeLookup.archiveId * -138829131; ++kitId)
                {
                	if(check != 1) {
                        throw new IllegalStateException();
                     }
                	
                    NodeLookup cached = (NodeLookup)NodeLookup.cache.get(kitId);
                    NodeLookup loaded;
                    if (null != cached)
                    {
                    	if(check != 1) {
                            throw new IllegalStateException();
                         }
                       loaded = cached;
                    }
                    else if (null == KitArchive.primaryArchive)
                    {
                    	if(check != 1) {
                            throw new IllegalStateException();
                         }
                       loaded = null;
                    }
                    else
                    {
                       byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, 1403367723);
                       NodeLookup decoded = new NodeLookup();
                       if (data != null)
                       {
                          decoded.decode(new Buffer(data), 1726139247);
                       }

                       NodeLookup.cache.put(decoded, kitId);
                       loaded = decoded;
                    }

                    NodeLookup kit = loaded;
                    if (null != kit)
                    {
                    	if(check != 1) {
                            throw new IllegalStateException();
                         }
                    	
                        if (!kit.hidden)
                        {
                        	if(check != 1) {
                                throw new IllegalStateException();
                             }
                        	
                            if (kit.matchesSlot(kitSlot, gender, (byte)41))
                            {
                                ids[ClientDisconnect.kitSlot(kitSlot, -815593112)] = kitId + KIT_ID_OFFSET;
                                break;
                            }
                        }
                    }
                }
            }

            return ids;
        } catch (RuntimeException e)
        {
            throw ExceptionWrapper.wrap(e, "od.aj(" + ')');
        }
    }
    
   int encodeItemId(int itemId, int token) {
      try {
         return 2048 + (itemId - 512);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.aw(" + ')');
      }
   }
    
   int encodeItemIdAlt(int itemId) {
      return 2048 + (itemId - 512);
   }

   // Cycles the kit stored at a kit slot's position in the equipment ids; kit lookups go through the alternate cache accessors.
   public void setKitSlot(int slot, boolean direction, int token) {
      try {
         int kitId = this.equipmentIds[ClientDisconnect.kitSlot(slot, -815593112)];
         if(kitId == 0) {
            if(token >= 1863197378) {
               throw new IllegalStateException();
            }

            return;
         }

         kitId -= KIT_ID_OFFSET;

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

            NodeLookup cached = (NodeLookup)NodeLookup.cache.find(kitId);
            NodeLookup loaded;
            if(null != cached) {
               loaded = cached;
            } else if(null == KitArchive.primaryArchive) {
               loaded = null;
            } else {
               byte[] data = Archive.getFileData(KitArchive.primaryArchive, 3, kitId, -1215303240);
               NodeLookup decoded = new NodeLookup();
               if(null != data) {
                  decoded.decode(new Buffer(data), 682850890);
               }

               NodeLookup.cache.store(decoded, kitId);
               loaded = decoded;
            }

            NodeLookup kit = loaded;
            if(null != kit) {
               if(token >= 1863197378) {
                  throw new IllegalStateException();
               }

               if(!kit.hidden) {
                  if(token >= 1863197378) {
                     throw new IllegalStateException();
                  }

                  if(kit.matchesSlot(slot, this.variant * 1632769861, (byte)55)) {
                     if(token >= 1863197378) {
                        throw new IllegalStateException();
                     }

                     this.equipmentIds[ClientDisconnect.kitSlot(slot, -815593112)] = KIT_ID_OFFSET + kitId;
                     refreshHash(this, (byte)-69);
                     return;
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "od.ah(" + ')');
      }
   }

}
