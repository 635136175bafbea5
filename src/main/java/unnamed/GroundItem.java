/*
 * Represents an item lying on a scene tile and exposes its stored state through RuneLite's
 * TileItem interface. Id, quantity, ownership and timing fields are held in a scaled form and
 * multiplied back by fixed constants on every read. The tile position starts at -1 and must be set
 * through setTileX and setTileY before getTile, markFirstPlaced or onQuantityChanged act. The
 * model builders pick an item model from the definition, then rotate a copy when a non-identity
 * orientation is set. Static helpers decode byte strings, run chat debug commands and send them to
 * the server, resolve a spawn position with terrain height, and cache decoded settings records.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.TileItem;
import net.runelite.api.events.ItemQuantityChanged;

/**
 * A Renderable scene node whose model comes from its item definition; one static field,
 * firstPlacedItem, is shared by all instances.
 */
public final class GroundItem extends Renderable implements TileItem {
	/**
	 * Held scaled; getDespawnTime turns it into a value relative to the current game cycle.
	 */
	int despawnTime;
	ColorOverride itemKey;
	boolean privateFlag;
	/**
	 * -1 means the item is not on a tile; getTile, markFirstPlaced and onQuantityChanged all test
	 * for it.
	 */
	public int tileX;
	public int tileY;
	/**
	 * Orientation applied by the model builders; Canvas.identity leaves the model unrotated.
	 */
	Canvas highlightMode;
	int quantity;
	int visibleTime;
	/**
	 * Bit set whose bits 0 to 4 are read by hasFlag, hasFlagAlt and testFlag after scaling by the
	 * read multiplier.
	 */
	int flags;
	int ownership;
	int itemId;
	/**
	 * Key handed to WorldView.lookup to find the view whose scene holds the tile.
	 */
	public int sceneIndex;

	public Tile2 getTile() {
		int x = this.tileX;
		int y = this.tileY;
		WorldView view = WorldView.lookup(this.sceneIndex);
		// Returns null when either coordinate is still -1 or no view matches sceneIndex; otherwise
		// the tile array is indexed as [plane][x][y] using the view's current plane.
		return x != -1 && y != -1 && view != null ? view.getScene().getTiles()[view.getPlane()][x][y] : null;
	}

	@Override
	public int getOwnership() {
		return this.ownership * -1682482499;
	}

	@Override
	public int getId() {
		return this.itemId * -902100307;
	}

	public int getTileX() {
		return this.tileX;
	}

	public int getTileY() {
		return this.tileY;
	}

	@Override
	public int getQuantity() {
		return this.quantity * -537901135;
	}

	@Override
	public boolean isPrivate() {
		return this.privateFlag;
	}

	@Override
	public int getDespawnTime() {
		// The stored despawn time minus the current game cycle, both scaled by their multipliers,
		// plus client.cycleOffset, so the result shifts as the cycle advances.
		return this.despawnTime * -45367871 - client.gameCycle * 2065057205 + client.cycleOffset;
	}

	@Override
	public int getVisibleTime() {
		// Same arithmetic as getDespawnTime, but based on visibleTime.
		return this.visibleTime * 423478139 - client.gameCycle * 2065057205 + client.cycleOffset;
	}

	void setFlagsRaw(int flags) {
		// Stores the value scaled; reads apply a different multiplier to recover it.
		this.flags = flags * -918347625;
	}

	void clearItem() {
		this.itemKey = null;
	}

	void clearItemKey(int padding) {
		try {
			this.itemKey = null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.ae(" + ')');
		}
	}

	void setHighlightMode(Canvas mode) {
		this.highlightMode = mode;
	}

	void setHighlight(Canvas mode, int padding) {
		try {
			this.highlightMode = mode;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.aq(" + ')');
		}
	}

	public static void setItemKeyShared(GroundItem item, ColorOverride key) {
		if (item == null) {
			item.createModelDelta();
		}

		item.itemKey = key;
	}

	public static void setItemKeyStatic(GroundItem item, ColorOverride key) {
		if (item == null) {
			item.clearKey();
			return;
		}

		item.itemKey = key;
	}

	void clearKey() {
		this.itemKey = null;
	}

	ColorOverride getItemKeyAlt() {
		return this.itemKey;
	}

	boolean hasFlagAlt(int i) {
		// Indices outside 0..4 always report true; for example i = 2 tests the bit with value 4 in
		// the recovered flags.
		return i >= 0 && i <= 4 ? 0 != (this.flags * 1199726375 & 1 << i) : true;
	}

	public void setTileX(int tx) {
		this.tileX = tx;
	}

	public void setTileY(int ty) {
		this.tileY = ty;
	}

	void setItemKey(ColorOverride itemKey, byte padding) {
		try {
			this.itemKey = itemKey;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.af(" + ')');
		}
	}

	ColorOverride getItemKeyB() {
		return this.itemKey;
	}

	void setFlags(int value) {
		this.flags = value * -918347625;
	}

	void updateFlags(int value, int padding) {
		try {
			this.flags = value * -918347625;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.ab(" + ')');
		}
	}

	boolean hasFlag(int i) {
		return i >= 0 && i <= 4 ? 0 != (this.flags * 1199726375 & 1 << i) : true;
	}

	public static boolean testFlag(GroundItem item, int bit) {
		if (item == null) {
			item.hasVisibleFlag(bit);
		}

		// Same test as hasFlag on the given item's flags: bits 0..4 are checked and any other
		// index returns true.
		return bit >= 0 && bit <= 4 ? 0 != (item.flags * 1199726375 & 1 << bit) : true;
	}

	boolean hasVisibleFlag(int bit) {
		// Unlike hasFlag, the bits are taken from visibleTime rather than flags.
		return bit >= 0 && bit <= 4 ? 0 != (this.visibleTime * 1199726375 & 1 << bit) : true;
	}

	ColorOverride getItemKey() {
		return this.itemKey;
	}

	ColorOverride fetchItemKey() {
		return this.itemKey;
	}

	boolean hasIdFlag(int bit, int check) {
		try {
			// For any non-negative bit, check must exceed 1881551952 or the call throws
			// IllegalStateException, which is then wrapped.
			if (bit >= 0) {
				if (check <= 1881551952) {
					throw new IllegalStateException();
				}
				if (bit <= 4) {
					if (check <= 1881551952) {
						throw new IllegalStateException();
					}
					boolean set;
					// Tests the bit against itemId scaled by the flags read multiplier, not
					// against flags.
					if (0 != (this.itemId * 1199726375 & 1 << bit)) {
						if (check <= 1881551952) {
							throw new IllegalStateException();
						}
						set = true;
					} else {
						set = false;
					}
					return set;
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.at(" + ')');
		}
	}

	public static boolean isFlagSet(GroundItem item, int bit, int check) {
		if (item == null) {
			item.hasIdFlag(bit, bit);
		}

		try {
			if (bit >= 0) {
				if (check <= 1881551952) {
					throw new IllegalStateException();
				}
				if (bit <= 4) {
					if (check <= 1881551952) {
						throw new IllegalStateException();
					}
					boolean set;
					// Same guards as hasIdFlag, but the bit is tested against item.flags.
					if (0 != (item.flags * 1199726375 & 1 << bit)) {
						if (check <= 1881551952) {
							throw new IllegalStateException();
						}
						set = true;
					} else {
						set = false;
					}
					return set;
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.at(" + ')');
		}
	}

	ColorOverride getItemKeyD(byte padding) {
		try {
			return this.itemKey;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.ah(" + ')');
		}
	}

	@Override
	public void markFirstPlaced() {
		// Records only the first placed item: an unplaced item (tileX -1) is ignored, and later
		// calls leave an existing firstPlacedItem in place.
		if (this.tileX != -1 && firstPlacedItem == null) {
			firstPlacedItem = this;
		}

	}

	@Override
	protected boolean isModelReady(byte check) {
		try {
			// Without an itemKey the model is chosen by quantity; with one, the override model is
			// used instead.
			ItemDefinition definition = MapConstants.getItemDefinition(this.itemId * -902100307, (short) 800);
			Cursor3 model;
			if (this.itemKey == null) {
				// check must be 16 on this path and whenever a model is found, or
				// IllegalStateException is thrown.
				if (check != 16) {
					throw new IllegalStateException();
				}
				model = ItemDefinition.modelFor(definition, -537901135 * this.quantity, 1905880109);
			} else {
				model = definition.modelWithOverride(this.itemKey, 1625036389);
			}
			if (model != null) {
				if (check != 16) {
					throw new IllegalStateException();
				}
				// Ready only when a model exists and its vertexData has been loaded.
				if (null != model.vertexData) {
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.aj(" + ')');
		}
	}

	/** The model the item is drawn with (see buildModel). */
	@Override
	protected final Cursor3 getModel() {
		return this.buildModel(0);
	}

	@Override
	protected final Cursor3 buildModel(int guard) {
		try {
			// guard must be above -1842126626 on every path that reaches a guard test, or
			// IllegalStateException is thrown.
			ItemDefinition definition = MapConstants.getItemDefinition(-902100307 * this.itemId, (short) 800);
			Cursor3 baseModel;
			if (this.itemKey == null) {
				if (guard <= -1842126626) {
					throw new IllegalStateException();
				}
				baseModel = ItemDefinition.modelFor(definition, this.quantity * -537901135, 1891414638);
			} else {
				baseModel = definition.modelWithOverride(this.itemKey, 1477236120);
			}
			if (null == baseModel) {
				if (guard <= -1842126626) {
					throw new IllegalStateException();
				}
				return null;
			}
			Cursor3 rotated = null;
			// A non-default orientation is applied to a copy of the model.
			if (this.highlightMode != Canvas.identity) {
				if (guard <= -1842126626) {
					throw new IllegalStateException();
				}
				// The quaternion is built from Canvas.baseAxis and the orientation, normalized,
				// applied, then released; release comes after applyRotation so the rotation is not
				// handed back while still in use.
				Quaternion rotation = ExtrapolationMode.acquireQuaternion(-27794798);
				rotation.set(Canvas.baseAxis, this.highlightMode, -722988358);
				Quaternion.normalize(rotation, -774176169);
				// The rotation goes onto the result of ModelTransforms.copy, not onto baseModel
				// itself.
				rotated = ModelTransforms.copy(baseModel, false);
				rotated.applyRotation(rotation);
				Quaternion.release(rotation, 701035488);
			}
			if (null == rotated) {
				if (guard <= -1842126626) {
					throw new IllegalStateException();
				}
				// With identity orientation no copy is made and the definition's model is returned
				// directly.
				return baseModel;
			}
			return rotated;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.ag(" + ')');
		}
	}

	@Override
	protected final Cursor3 loadModel() {
		ItemDefinition definition = MapConstants.getItemDefinition(-902100307 * this.itemId, (short) 800);
		// Same model choice and rotation steps as buildModel, without the guard argument.
		Cursor3 baseModel = this.itemKey == null ? ItemDefinition.modelFor(definition, this.quantity * -537901135, 1665088420) : definition.modelWithOverride(this.itemKey, 1305911892);
		if (null == baseModel) {
			return null;
		}
		Cursor3 rotated = null;
		if (this.highlightMode != Canvas.identity) {
			Quaternion rotation = ExtrapolationMode.acquireQuaternion(-27794798);
			rotation.set(Canvas.baseAxis, this.highlightMode, 56024282);
			Quaternion.normalize(rotation, 919507604);
			rotated = ModelTransforms.copy(baseModel, false);
			rotated.applyRotation(rotation);
			Quaternion.release(rotation, -1625362111);
		}
		return null == rotated ? baseModel : rotated;
	}

	@Override
	protected final Cursor3 fetchModel() {
		ItemDefinition definition = MapConstants.getItemDefinition(-902100307 * this.itemId, (short) 800);
		// Same model choice and rotation steps as buildModel, without the guard argument.
		Cursor3 baseModel = this.itemKey == null ? ItemDefinition.modelFor(definition, this.quantity * -537901135, 1916256808) : definition.modelWithOverride(this.itemKey, 1803135645);
		if (null == baseModel) {
			return null;
		}
		Cursor3 rotated = null;
		if (this.highlightMode != Canvas.identity) {
			Quaternion rotation = ExtrapolationMode.acquireQuaternion(-27794798);
			rotation.set(Canvas.baseAxis, this.highlightMode, 650261433);
			Quaternion.normalize(rotation, -1781718814);
			rotated = ModelTransforms.copy(baseModel, false);
			rotated.applyRotation(rotation);
			Quaternion.release(rotation, -1165691926);
		}
		return null == rotated ? baseModel : rotated;
	}

	@Override
	protected final Cursor3 resolveModel() {
		ItemDefinition definition = MapConstants.getItemDefinition(-902100307 * this.itemId, (short) 800);
		// Same model choice and rotation steps as buildModel, without the guard argument.
		Cursor3 baseModel = this.itemKey == null ? ItemDefinition.modelFor(definition, this.quantity * -537901135, 2141579735) : definition.modelWithOverride(this.itemKey, 869243493);
		if (null == baseModel) {
			return null;
		}
		Cursor3 rotated = null;
		if (this.highlightMode != Canvas.identity) {
			Quaternion rotation = ExtrapolationMode.acquireQuaternion(-27794798);
			rotation.set(Canvas.baseAxis, this.highlightMode, -853635639);
			Quaternion.normalize(rotation, -1103312778);
			rotated = ModelTransforms.copy(baseModel, false);
			rotated.applyRotation(rotation);
			Quaternion.release(rotation, 870321329);
		}
		return null == rotated ? baseModel : rotated;
	}

	@Override
	protected final Cursor3 createModelDelta() {
		ItemDefinition definition = MapConstants.getItemDefinition(-902100307 * this.itemId, (short) 800);
		// Same model choice and rotation steps as buildModel, without the guard argument.
		Cursor3 baseModel = this.itemKey == null ? ItemDefinition.modelFor(definition, this.quantity * -537901135, 2118687950) : definition.modelWithOverride(this.itemKey, 1217937226);
		if (null == baseModel) {
			return null;
		}
		Cursor3 rotated = null;
		if (this.highlightMode != Canvas.identity) {
			Quaternion rotation = ExtrapolationMode.acquireQuaternion(-27794798);
			rotation.set(Canvas.baseAxis, this.highlightMode, 1434335501);
			Quaternion.normalize(rotation, -288333350);
			rotated = ModelTransforms.copy(baseModel, false);
			rotated.applyRotation(rotation);
			Quaternion.release(rotation, -1300872442);
		}
		return null == rotated ? baseModel : rotated;
	}

	public void onQuantityChanged(int newQuantity) {
		// Only items on a tile post the event; getQuantity() supplies the old value, so this must
		// run before the quantity field changes, or old and new will match.
		if (this.tileX != -1) {
			client.logger.debug("Item quantity changed: {} ({} -> {})", this.getId(), this.getQuantity(), newQuantity);
			ItemQuantityChanged itemQuantityChanged = new ItemQuantityChanged(this, this.getTile(), this.getQuantity(), newQuantity);
			// Posted through the callbacks of the AppBootstrap singleton, so subscribers receive
			// the tile and both quantities.
			AppBootstrap.instance.getCallbacks().post(itemQuantityChanged);
		}
	}

	@Override
	protected boolean isModelReadyB() {
		ItemDefinition definition = MapConstants.getItemDefinition(this.itemId * -902100307, (short) 800);
		Cursor3 model = this.itemKey == null ? ItemDefinition.modelFor(definition, -537901135 * this.quantity, 1649983123) : definition.modelWithOverride(this.itemKey, 1552136568);
		// Same readiness test as isModelReady, without the check argument.
		return model != null && model.vertexData != null;
	}

	@Override
	protected boolean hasModelData() {
		ItemDefinition definition = MapConstants.getItemDefinition(this.itemId * -902100307, (short) 800);
		Cursor3 model = this.itemKey == null ? ItemDefinition.modelFor(definition, -537901135 * this.quantity, 1779787951) : definition.modelWithOverride(this.itemKey, 979347822);
		return model != null && model.vertexData != null;
	}

	// Zero bytes are skipped; bytes 128-159 are mapped through a lookup table.
	public static String decodeString(byte[] bytes, int offset, int length, int guard) {
		try {
			// The output never exceeds length characters; count only grows for non-zero bytes, so
			// {65, 0, 66} yields "AB".
			char[] chars = new char[length];
			int count = 0;
			for (int index = 0; index < length; index++) {
				int value = bytes[offset + index] & 0xff;
				if (value == 0) {
					// guard must be above -1306201771 whenever a zero byte or a byte of 128 or
					// more is met, or IllegalStateException is thrown.
					if (guard <= -1306201771) {
						throw new IllegalStateException();
					}
				} else {
					if (value >= 128) {
						if (guard <= -1306201771) {
							throw new IllegalStateException();
						}
						if (value < 160) {
							if (guard <= -1306201771) {
								throw new IllegalStateException();
							}
							char mapped = CodePage.highChars[value - 128];
							if ('\0' == mapped) {
								// Table slots that hold '\0' come out as '?', so every byte in
								// 128-159 still yields a character.
								mapped = '?';
							}
							value = mapped;
						}
					}
					// Bytes 1-127 and 160-255 pass through as the char with the same code.
					chars[count++] = (char) value;
				}
			}
			return new String(chars, 0, count);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.ae(" + ')');
		}
	}

	static final void handleDebugCommand(String command, int guard) {
		try {
			// Each command is tested by its own if, and nearly every command falls through to the
			// packet send at the end; guard at or above 1448476758 makes most branches return or
			// throw before anything happens.
			if (command.equalsIgnoreCase("toggleroof")) {
				if (guard >= 1448476758) {
					throw new IllegalStateException();
				}
				ClientPreferences preferences = ByteOption.cache;
				boolean hidden;
				// Flips the preference read by isAutoLogin, then reports the new state by reading
				// it back, so the message always reflects what was actually stored.
				if (!ByteOption.cache.isAutoLogin(-586893415)) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					hidden = true;
				} else {
					hidden = false;
				}
				preferences.setAutoLogin(hidden, 244579899);
				if (ByteOption.cache.isAutoLogin(1940124666)) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					CharFilterOne.addMessage(99, "", "Roofs are now all hidden", -186822531);
				} else {
					CharFilterOne.addMessage(99, "", "Roofs will only be removed selectively", -186822531);
				}
			}

			if (command.startsWith("zbuf")) {
				boolean enabled;
				// Characters from index 5 on are parsed, so "zbuf 1" enables the depth buffer and
				// any other number disables it; the setting goes to both AppBootstrap and Timer.
				if (StringParser.parseInt(command.substring(5).trim(), 2121574564) == 1) {
					if (guard >= 1448476758) {
						return;
					}
					enabled = true;
				} else {
					enabled = false;
				}
				AppBootstrap.instance.setDepthBuffer(enabled, (byte) 24);
				Timer.applyDepthBuffer(enabled);
			}

			if (command.equalsIgnoreCase("z")) {
				if (guard >= 1448476758) {
					return;
				}
				boolean toggled;
				if (!client.zDebug) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					toggled = true;
				} else {
					toggled = false;
				}
				client.zDebug = toggled;
			}

			if (command.equalsIgnoreCase("displayfps")) {
				if (guard >= 1448476758) {
					return;
				}
				ByteOption.cache.toggleVisible(-2040546822);
			}

			if (command.equalsIgnoreCase("renderself")) {
				if (guard >= 1448476758) {
					return;
				}
				boolean toggled;
				if (!client.renderSelf) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					toggled = true;
				} else {
					toggled = false;
				}
				client.renderSelf = toggled;
			}

			if (command.equalsIgnoreCase("mouseovertext")) {
				if (guard >= 1448476758) {
					throw new IllegalStateException();
				}
				client.showMouseOverText = !client.showMouseOverText;
			}

			if (command.startsWith("setdrawdistance")) {
				if (guard >= 1448476758) {
					throw new IllegalStateException();
				}
				// The value is the second space-separated token; a token that is not a number
				// produces a chat message instead of changing the setting.
				String[] stringArray = command.split(" ");

				try {
					int distance = Integer.parseInt(stringArray[1]);
					ByteOption.cache.setParticleLevelDirect(distance, (byte) 68);
				} catch (NumberFormatException e) {
					CharFilterOne.addMessage(99, "", String.format("Error setting draw distance. setdrawdistance should be in the format \"::setdrawdistance X\" where X is a valid number. Value provided: %s", stringArray[1]), -186822531);
				}
			}

			if (command.startsWith("settilerendermode")) {
				if (guard >= 1448476758) {
					throw new IllegalStateException();
				}
				String[] stringArray = command.split(" ");

				try {
					int mode = Integer.parseInt(stringArray[1]);
					// The parsed number indexes ObjectType.modes(), which selects the scene's tile
					// render mode.
					Viewport2.scene.renderSettings.setTileRenderMode(ObjectType.modes()[mode]);
				} catch (NumberFormatException e) {
					CharFilterOne.addMessage(99, "", String.format("Error setting tile render mode. settilerendermode should be in the format \"::settilerendermode X\" where X is a valid number from 0-1. 0=camera 1=target Value provided: %s", stringArray[1]), -186822531);
				}
			}

			if (command.equalsIgnoreCase("getdrawdistance")) {
				CharFilterOne.addMessage(99, "", String.format("%d", ClientPreferences.getParticleLevelStatic(ByteOption.cache, (byte) -126)), -186822531);
			}

			// Commands below are accepted only when the recovered staff level is 2 or more.
			if (client.staffLevel * -164453967 >= 2) {
				if (guard >= 1448476758) {
					throw new IllegalStateException();
				}
				if (command.equalsIgnoreCase("errortest")) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					// The thrown exception is wrapped by the outer catch, so "errortest" is never
					// sent to the server.
					throw new RuntimeException();
				}

				if (command.equalsIgnoreCase("showcoord")) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					DebugOverlay overlay = DebugState.overlay;
					boolean show;
					if (!DebugState.overlay.showCoordinates) {
						if (guard >= 1448476758) {
							throw new IllegalStateException();
						}
						show = true;
					} else {
						show = false;
					}
					overlay.showCoordinates = show;
				}

				if (command.equalsIgnoreCase("fpson")) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					ByteOption.cache.setVisibleInternal(true, (byte) 3);
				}

				if (command.equalsIgnoreCase("fpsoff")) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					ByteOption.cache.setVisibleInternal(false, (byte) 3);
				}

				if (command.equalsIgnoreCase("gc")) {
					if (guard >= 1448476758) {
						return;
					}
					System.gc();
				}

				if (command.equalsIgnoreCase("clientdrop")) {
					if (guard >= 1448476758) {
						return;
					}
					ClientDisconnect.drop(1963478693);
				}

				if (command.equalsIgnoreCase("clientreload")) {
					if (guard >= 1448476758) {
						return;
					}
					// From here on, the branches form one else-if chain, so at most one of
					// clientreload, sfx8bit, sfx16bit, playsong and stopsong runs.
					ClientReloader.reload((byte) -43);
				} else if (command.equalsIgnoreCase("sfx8bit")) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					ByteOption.cache.setMuteWhenInactiveSilent(true, 1424382530);
				} else if (command.equalsIgnoreCase("sfx16bit")) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					ByteOption.cache.setMuteWhenInactiveSilent(false, 1424382530);
				} else if (command.startsWith("playsong ")) {
					String songName = command.substring("playsong ".length());

					try {
						// When the particle level value is 0 the song is stopped instead of
						// played; otherwise that value is passed to playSong. Any exception
						// becomes a chat message naming the song.
						if (ByteOption.cache.getParticleLevelValue(690167115) == 0) {
							Pacer.stopSong(0, 0, (byte) 1);
						} else {
							Modes.playSong(songName, ByteOption.cache.getParticleLevelValue(-1714162835), -1647205679);
						}
					} catch (Exception e) {
						CharFilterOne.addMessage(99, "", "Can't play the midi named " + songName, -186822531);
					}
				} else if (command.equalsIgnoreCase("stopsong")) {
					if (guard >= 1448476758) {
						throw new IllegalStateException();
					}
					Pacer.stopSong(0, 0, (byte) 1);
				}
			}

			Checks packet = PacketFactory.create(PacketType.clientCommand, client.connection.cipher, 896694344);
			// The length byte is the command length plus one, and it is written before the string.
			packet.buffer.writeByte(command.length() + 1, 1813735694);
			packet.buffer.writeString(command, 574368711);
			client.connection.send(packet, -1634904722);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.ir(" + ')');
		}
	}

	void setFlagsAlt(int flags) {
		this.flags = flags * -918347625;
	}

	static Canvas resolveSpawnTile(int group, int x, int y, int offset, ObjectCache cache, int padding) {
		try {
			Canvas result = null;
			WorldView view = null;
			boolean hasGroup;
			if (0 != group) {
				// padding must be below -1076160242 wherever it is tested, or
				// IllegalStateException is thrown.
				if (padding >= -1076160242) {
					throw new IllegalStateException();
				}
				hasGroup = true;
			} else {
				hasGroup = false;
			}
			if (hasGroup) {
				if (padding >= -1076160242) {
					throw new IllegalStateException();
				}
				boolean positive;
				if (group > 0) {
					if (padding >= -1076160242) {
						throw new IllegalStateException();
					}
					positive = true;
				} else {
					positive = false;
				}
				EntityLocation location;
				if (positive) {
					if (padding >= -1076160242) {
						throw new IllegalStateException();
					}
					// A positive group is searched through each view's objectMap. The first view
					// holding the key wins; if none does, cache.getLastObject is used.
					int key = CameraState.positiveKey(group, 1961152139);
					Iterator iterator = cache.iterator();

					while (true) {
						if (!iterator.hasNext()) {
							view = cache.getLastObject(-1473566943);
							break;
						}
						if (padding >= -1076160242) {
							throw new IllegalStateException();
						}
						WorldView worldView = (WorldView) iterator.next();
						if (NodeLookup.find(worldView.objectMap, key) == null) {
							continue;
						}
						if (padding >= -1076160242) {
							throw new IllegalStateException();
						}

						view = worldView;
						break;
					}

					location = (EntityLocation) NodeLookup.find(view.objectMap, key);
				} else {
					// A negative group is searched through componentMap instead, and views whose
					// recovered id is -1 are skipped.
					int key = IntFormatter.negativeKey(group, 2081778864);
					Iterator iterator = cache.iterator();

					while (true) {
						if (!iterator.hasNext()) {
							view = cache.getLastObject(-719383262);
							break;
						}
						if (padding >= -1076160242) {
							throw new IllegalStateException();
						}
						WorldView worldView = (WorldView) iterator.next();
						if ((Component2) NodeLookup.find(worldView.componentMap, key) == null) {
							continue;
						}
						if (padding >= -1076160242) {
							throw new IllegalStateException();
						}

						if (342219453 * worldView.id == -1) {
							continue;
						}
						if (padding >= -1076160242) {
							throw new IllegalStateException();
						}

						view = worldView;
						break;
					}

					location = WorldView.findEntity(view, key, 554849273);
				}

				if (location != null) {
					// Only the x and z of the result come from the located entity; y is filled in
					// later with terrain height.
					Colors position = location.getPosition(view, -804821334);
					result = Easing.create(2022405048);
					result.x = position.x * -560139499;
					result.z = position.y * 119460563;
				}
			}

			// Falls back to the x and y tile coordinates when group is 0 or no entity was located.
			if (null == result) {
				if (padding >= -1076160242) {
					throw new IllegalStateException();
				}
				view = cache.findAt(x, y, -1611699282);
				// Coordinates are made local to the view by subtracting its offsets before
				// Colors.scale converts them.
				int localX = x - view.offsetX * 1409092661;
				int localY = y - 267347979 * view.offsetY;
				MovingEntity entity = (MovingEntity) Stack.find(cache.getLastObject(-2073586235).entityMap, view.id * 342219453);
				if (null != entity) {
					if (padding >= -1076160242) {
						throw new IllegalStateException();
					}
					// If the last object's entityMap holds an entity for this view, that entity
					// computes the position; otherwise a vector with y 0 is made directly.
					result = entity.computeOffset(Colors.scale(localX, -2145357933), Colors.scale(localY, -1090060209), -1954770867);
				} else {
					result = Vec3Factory.create(Colors.scale(localX, 1173118490), 0.0F, Colors.scale(localY, -1392491562), 1519481429);
				}
			}

			// Height is the terrain height in the chosen view at the result's x and z, using
			// offset.
			int height = Effects.heightAt(view, (int) result.x, (int) result.z, offset, -983664452);
			MovingEntity worldEntity = (MovingEntity) Stack.find(Viewport2.scene.entityMap, view.id * 342219453);
			if (worldEntity != null) {
				// When the top-level scene also holds an entity for this view, the scene height at
				// values read from that entity is added on.
				height += Effects.heightAt(Viewport2.scene, worldEntity.getFlagsCount(-610994408), worldEntity.getOffsetX(1777919612), worldEntity.getWorldViewSizeX(1595448951), -983664452);
			}

			result.y = height;
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dg.ae(" + ')');
		}
	}

	public static ClientSettings2 lookupCached(int id, byte padding) {
		ClientSettings2 result;
		// The whole lookup runs while holding the lock on the shared cache, so concurrent callers
		// cannot decode the same id twice.
		synchronized (ClientSettings2.cache) {
			int key = id;
			int marker = 1;
			try {
				ClientSettings2 cached = (ClientSettings2) ClientSettings2.cache.get(key);
				if (null != cached) {
					if (marker != 1) {
						throw new IllegalStateException();
					}
					result = cached;
				} else {
					// Reads file id from group 6 of Song.archive; when data is null, decode is
					// skipped and a default record is still built and cached.
					byte[] data = Archive.readFile(Song.archive, 6, key, -239803600);
					ClientSettings2 settings = new ClientSettings2();
					settings.id = key * -2085866409;
					if (null != data) {
						if (marker != 1) {
							throw new IllegalStateException();
						}
						settings.decode(new Buffer(data), 1281515965);
					}

					// postDecode runs even when nothing was decoded.
					settings.postDecode(-1785055393);
					// A restricted record is forced to level 0 and disabled before it is cached,
					// so later cache hits see the same values.
					if (settings.restricted) {
						if (marker != 1) {
							throw new IllegalStateException();
						}
						settings.level = 0;
						settings.enabled = false;
					}

					ClientSettings2.cache.put(settings, key);
					result = settings;
				}
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "dg.ab(" + ')');
			}
		}

		return result;
	}

	GroundItem() {
		super();
		// Both coordinates start at -1, so the item counts as unplaced until setTileX and setTileY
		// are called.
		this.tileX = -1;
		this.tileY = -1;
		this.flags = 1595994697;
		// Identity orientation means the model builders return the unrotated model.
		this.highlightMode = Canvas.identity;
	}

	/**
	 * Set by markFirstPlaced and shared by all instances; nothing shown here resets it to null.
	 */
	public static GroundItem firstPlacedItem;
	public static final int mapSize = 1280;
	static final int hashMultiplier = 31;
	static final int maxFlagBits = 81;
}
