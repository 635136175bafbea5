/*
 * Holds the client's saved preferences (login flags, window and chat sizing, volumes, gamma,
 * particle level, a remembered username and a small map of hashed named integer settings) and
 * converts them to and from a versioned byte layout. The constructors set defaults and post
 * volume-change events through the client callbacks. The Buffer constructor then overlays whatever
 * fields the stored version includes. The load methods read a whole file named by
 * ConfigType.current.name into that constructor, and the save methods encode ByteOption.cache and
 * write it back under the same name. Setters that store a value usually call
 * Brightness.notifyChanged afterwards, while the interface overrides only store.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.runelite.api.Preferences;
import net.runelite.api.events.VolumeChanged;

public class ClientPreferences implements Preferences {

	/**
	 * Music volume as a fraction. Encoders write it times 100 as one byte and the constructor
	 * divides by 100, so the default 0.8 is stored as 80.
	 */
	double musicVolume;

	static final int WIDTH = 320;

	/**
	 * Initial capacity of every buffer the encoders create.
	 */
	static final int BUFFER_SIZE = 419;

	/**
	 * Like the other int preference fields here, this does not hold the plain value: setters
	 * multiply the argument by a constant and getters multiply by their own constant. New code
	 * should go through an existing setter and getter pair instead of reading or writing the field
	 * directly.
	 */
	int soundEffectVolume;

	boolean autoLogin;

	boolean hideUsername;

	/**
	 * Unlike the other scalar preferences, the encoders write this as a full int rather than a
	 * single byte.
	 */
	int windowMode;

	/**
	 * Cap on the settings map, kept by the put methods through evicting the oldest entry. The
	 * Buffer constructor loads every stored pair without checking it.
	 */
	static final int MAX_ENTRIES = 10;

	boolean resizable;

	int particleLevel;

	int gamma;

	boolean muteWhenInactive;

	int areaSoundEffectVolume;

	int voiceVolume;

	/**
	 * May be null. Encoders substitute an empty string, so the layout always has a username entry.
	 */
	String rememberedUsername;

	static final int MAX_USERNAME_LENGTH = 126;

	/**
	 * Setting values keyed by the hash of a lower-cased name. LinkedHashMap keeps insertion order,
	 * which decides both the order entries are encoded in and which entry is evicted first.
	 * Putting an existing key again updates its value but keeps its original position.
	 */
	final Map settings = new LinkedHashMap();

	int chatSize;

	boolean visible;

	static boolean initialised;

	/**
	 * Written first by every encoder. The Buffer constructor accepts versions 0 up to this value
	 * and reads each later field only when the version is high enough.
	 */
	static final int VERSION = 12;

	boolean isResizable() {
		return resizable;
	}

	/**
	 * Returns at once without touching any field, so the defaults the constructors rely on are the
	 * field assignments made before they call it.
	 */
	void resetDefaults(boolean reset, int unused) {
		try {
			return;
		} catch (RuntimeException e) {
			// Every catch block in this class rethrows a RuntimeException wrapped with a fixed
			// per-method tag string.
			throw ExceptionWrapper.wrap(e, "cg.ag(" + ')');
		}
	}

	void setParticleLevel(int i) {
		this.particleLevel = 1024161005 * i;
		// The scene is given ByteOption.cache's particle level, not this object's. The new value
		// therefore reaches the scene only when this instance is ByteOption.cache. With no
		// MapResources.instance, only the field changes.
		if (null != MapResources.instance) {
			MapResources.instance.scene.applyParticleLevel(getParticleLevelStatic(
					ByteOption.cache, (byte) -4));
		}

		Brightness.notifyChanged(-1317049452);
	}

	boolean isAutoLogin(int unused) {
		try {
			return this.autoLogin;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ah(" + ')');
		}
	}

	/**
	 * Builds the byte layout shared with encodeWithFlags and encodeAll from the given instance, in
	 * this order: version, autoLogin, resizable, chat size, the settings count followed by each
	 * key and value as ints, username, hide flag, music percent, gamma, the sound effect, area and
	 * voice volumes, visible, window mode, particle level and mute flag.
	 */
	public static Buffer encode(ClientPreferences prefs) {
		// a null argument deliberately fails with a NullPointerException
		if (prefs == null) {
			prefs.getSoundEffectVolumeFinal();
		}

		Buffer buffer = new Buffer(BUFFER_SIZE, true);
		buffer.writeByte(VERSION, 1610732042);
		buffer.writeByte(prefs.autoLogin ? 1 : 0, 2081541304);
		buffer.writeByte(prefs.resizable ? 1 : 0, 1687359816);
		buffer.writeByte(-1590194589 * prefs.chatSize, 2094531996);
		// The count goes out as one byte ahead of the pairs. The put methods keep the map at
		// MAX_ENTRIES or fewer.
		buffer.writeByte(prefs.settings.size(), 2088065370); // encode settings

		for (Map.Entry entry : (Set<Map.Entry>) prefs.settings.entrySet()) {
			buffer.writeInt((Integer) entry.getKey(), (byte) -15);
			buffer.writeInt((Integer) entry.getValue(), (byte) 45);
		}

		buffer.writeString(prefs.rememberedUsername != null ? prefs.rememberedUsername
				: "", 2043831907); // encode remembered username
		buffer.writeBoolean(prefs.hideUsername, -296998153); // encode hide remembered username option
		// The cast truncates toward zero, so 0.57, which scales to 56.99999999999999, is written
		// as 56. encodeWithFlags rounds instead.
		buffer.writeByte((int) (100.0D * prefs.musicVolume), 1976023540); // encode music volume
		buffer.writeByte(-79788171 * prefs.gamma, 1916135436); // encode gamma
		buffer.writeByte(-1457037021 * prefs.soundEffectVolume, 1797684281); // encode sound effect volume
		buffer.writeByte(prefs.areaSoundEffectVolume * -142494829, 2062735451); // encode area sound effect volume
		buffer.writeByte(-1796898563 * prefs.voiceVolume, 2034125978); // encode voice volume
		buffer.writeByte(prefs.visible ? 1 : 0, 1960041769); // encode visible option
		buffer.writeInt(prefs.windowMode * -1598516681, (byte) -6); // encode window mode
		buffer.writeByte(-346224411 * prefs.particleLevel, 1658590271);
		buffer.writeByte(prefs.muteWhenInactive ? 1 : 0, 1650878826);
		return buffer;
	}

	/**
	 * Turning visible off always goes through. Turning it on needs check below -1965986324, and
	 * any higher value returns with nothing changed.
	 */
	void toggleVisible(int check) {
		try {
			boolean newVisible;
			if (!this.visible) {
				if (check >= -1965986324) {
					return;
				}
				newVisible = true;
			} else {
				newVisible = false;
			}
			this.setVisibleInternal(newVisible, (byte) 3);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ap(" + ')');
		}
	}

	void setHideUsername(boolean hideUsername) {
		this.hideUsername = hideUsername;
		Brightness.notifyChanged(-717049132);
	}

	void setHideUsernameSilent(boolean hideUsername, int unused) {
		try {
			this.hideUsername = hideUsername;
			Brightness.notifyChanged(-1873651993);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.aq(" + ')');
		}
	}

	void setUsername(String username, byte unused) {
		try {
			this.rememberedUsername = username;
			Brightness.notifyChanged(-719881938);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.al(" + ')');
		}
	}

	public int getWindowMode() {
		return windowMode * -1598516681;
	}

	/** Puts the preferences in force: they are written out for the next start. */
	void apply() {
		// Writes out ByteOption.cache, not necessarily this instance, so changes held only in
		// another instance are not written by this call.
		saveToServer();
	}

	/**
	 * Opens the file named by ConfigType.current.name with the true flag, which the load methods
	 * pass as false. It then encodes ByteOption.cache through encodeWithFlags and writes the
	 * buffer's array from index 0, with a length derived from buffer.offset.
	 */
	static void saveToServer() {
		ModelFrame file = null;

		try {
			file = SplineExtrapolator.openFile("",
					ConfigType.current.name, true, 2048282189);
			// encodeWithFlags throws only for a check of 1 or less, so 108 never trips its guard.
			Buffer buffer = ByteOption.cache.encodeWithFlags((byte) 108);
			file.write(buffer.array, 0, buffer.offset * 140499425, 163725421);
		} catch (Exception ignored) {
		}

		// Closing sits in its own try after the write, so the file is still closed when opening
		// succeeded but encoding or writing threw. Errors in either step are swallowed, and the
		// caller is not told whether anything was saved.
		try {
			if (null != file) {
				ModelFrame.closeFile(file, true, (byte) 123);
			}
		} catch (Exception ignored) {
		}

	}

	void setMuteWhenInactive(boolean muteWhenInactive) {
		this.muteWhenInactive = muteWhenInactive;
		Brightness.notifyChanged(-2081679922);
	}

	int getWindowModeValue(byte unused) {
		try {
			return -1598516681 * this.windowMode;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.as(" + ')');
		}
	}

	void setWindowMode(int mode, int unused) {
		try {
			this.windowMode = mode * 1502462855;
			Brightness.notifyChanged(-959760982);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ar(" + ')');
		}
	}

	/**
	 * 67 is above 1, so encodeWithFlags never throws its IllegalStateException on this path. The
	 * field order is the same as encode's.
	 */
	public Buffer encodeDefault() {
		return encodeWithFlags((byte) 67);
	}

	double getMusicVolumeOrDefault(int unused) {
		try {
			return this.musicVolume;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.az(" + ')');
		}
	}

	/**
	 * Stores without posting an EFFECTS VolumeChanged event or calling Brightness.notifyChanged.
	 * setSoundEffectVolumeAndNotify does both.
	 */
	@Override
	public void setSoundEffectVolume(int i) {
		this.soundEffectVolume = 1075435147 * i;
	}

	void setUsernameInternal(String username) {
		this.rememberedUsername = username;
		Brightness.notifyChanged(-1775895706);
	}

	int getParticleLevelValue(int unused) {
		try {
			return gamma * -79788171;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ak(" + ')');
		}
	}

	/**
	 * A null prefs throws NullPointerException from the call inside the check, before anything is
	 * stored. No range check is applied to volume.
	 */
	public static void setMusicVolume(ClientPreferences prefs, double volume) {
		if (prefs == null) {
			prefs.isMuteWhenInactiveFinal();
		}

		prefs.musicVolume = volume;
		Brightness.notifyChanged(-1836593186);
	}

	boolean isMuteWhenInactiveValue(int unused) {
		try {
			return this.resizable;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ac(" + ')');
		}
	}

	public static boolean isAutoLoginStatic(ClientPreferences prefs) {
		return prefs.autoLogin;
	}

	void setAutoLogin(boolean autoLogin, int unused) {
		try {
			this.autoLogin = autoLogin;
			Brightness.notifyChanged(-980870266);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.af(" + ')');
		}
	}

	boolean isHideUsername(byte unused) {
		try {
			return this.hideUsername;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ae(" + ')');
		}
	}

	public int getAreaVolume(int unused) {
		try {
			return this.areaSoundEffectVolume * -142494829;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.aw(" + ')');
		}
	}

	/**
	 * Reads with the same constant that encode, getAreaVolume, getAreaVolumeAlt and
	 * getAreaVolumeFinal use, so all of them agree.
	 */
	@Override
	public int getAreaSoundEffectVolume() {
		return this.areaSoundEffectVolume * -142494829;
	}

	/**
	 * Same layout as encode, guarded by check. Whenever resizable, visible, a remembered username
	 * or any setting entry must be written, a check of 1 or less throws IllegalStateException,
	 * which the catch wraps. encodeDefault and the four save methods all pass values above 1.
	 */
	Buffer encodeWithFlags(byte check) {
		try {
			Buffer buffer = new Buffer(BUFFER_SIZE, true);
			buffer.writeByte(VERSION, 1721029536);
			buffer.writeByte(this.autoLogin ? 1 : 0, 1572180233);
			int resizableFlag;
			if (this.resizable) {
				if (check <= 1) {
					throw new IllegalStateException();
				}
				resizableFlag = 1;
			} else {
				resizableFlag = 0;
			}
			buffer.writeByte(resizableFlag, 1613586496);
			buffer.writeByte(-1590194589 * this.chatSize, 1779841171);
			buffer.writeByte(this.settings.size(), 2035247583);
			// Iterating entrySet gives insertion order, and the Buffer constructor reinserts pairs
			// in the order read. A save followed by a load therefore keeps which entry is evicted
			// first.
			Iterator iterator = this.settings.entrySet().iterator();

			while (iterator.hasNext()) {
				if (check <= 1) {
					throw new IllegalStateException();
				}

				Map.Entry entry = (Map.Entry) iterator.next();
				buffer.writeInt((Integer) entry.getKey(), (byte) 53);
				buffer.writeInt((Integer) entry.getValue(), (byte) 11);
			}

			String username;
			if (this.rememberedUsername != null) {
				if (check <= 1) {
					throw new IllegalStateException();
				}
				username = this.rememberedUsername;
			} else {
				username = "";
			}
			buffer.writeString(username, 1919506360);
			buffer.writeBoolean(this.hideUsername, -296998153);
			// Math.round turns 0.57, which scales to 56.99999999999999, into 57, which the
			// constructor reads back as 0.57.
			buffer.writeByte((int) Math.round(100.0D * this.musicVolume), 1556648127);
			buffer.writeByte(-79788171 * this.gamma, 1856917056);
			buffer.writeByte(-1457037021 * this.soundEffectVolume, 1554337800);
			buffer.writeByte(this.areaSoundEffectVolume * -142494829, 1986857175);
			buffer.writeByte(-1796898563 * this.voiceVolume, 1749899469);
			int visibleFlag;
			if (this.visible) {
				if (check <= 1) {
					throw new IllegalStateException();
				}
				visibleFlag = 1;
			} else {
				visibleFlag = 0;
			}
			buffer.writeByte(visibleFlag, 1567583563);
			// Four bytes, matching the readInt the Buffer constructor uses for window mode.
			buffer.writeInt(this.windowMode * -1598516681, (byte) -9);
			buffer.writeByte(-346224411 * this.particleLevel, 1976864198);
			buffer.writeByte(this.muteWhenInactive ? 1 : 0, 1656634763);
			return buffer;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.aj(" + ')');
		}
	}

	int getGammaLevel() {
		return 2126128686 * gamma;
	}

	/**
	 * When the map is full, a check other than 1021999583 throws even if the key is already
	 * present. With that check, a new key evicts the first entry in insertion order, while an
	 * existing key is overwritten in place. Example: with 10 entries, putting an eleventh name
	 * removes the oldest, so the size stays 10.
	 */
	void putSetting(String name, int value, int check) {
		try {
			// Names are lower-cased before hashing, so names differing only in letter case share
			// one entry, and so do any two names whose hashes are equal.
			int key = hashKey(name, (byte) 45);
			if (settings.size() >= MAX_ENTRIES) {
				if (check != 1021999583) {
					throw new IllegalStateException();
				}
				// evict the oldest entry to make room for a new key
				if (!settings.containsKey(key)) {
					Iterator iterator = settings.entrySet().iterator();
					iterator.next();
					iterator.remove();
				}
			}

			settings.put(key, value);
			Brightness.notifyChanged(-1557707958);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.bb(" + ')');
		}
	}

	/** Lets the settings listeners know the client's required count changed (SplineCurve.notifyChange). */
	void update(int count, byte unused) {
		// count is ignored. The call only triggers Brightness.notifyChanged with a fixed argument.
		Brightness.notifyChanged(-793229334);
	}

	void setVoiceVolume(int i, byte unused) {
		try {
			this.voiceVolume = i * -1583702955;
			Brightness.notifyChanged(-793229334);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.be(" + ')');
		}
	}

	/**
	 * Same eviction rule as putSetting but without the check guard: a new key on a full map drops
	 * the oldest entry first, and an existing key is updated with no eviction.
	 */
	void putSettingUnchecked(String name, int value) {
		int key = this.hashKey(name, (byte) 81);
		if (this.settings.size() >= MAX_ENTRIES
				&& !this.settings.containsKey(key)) {
			Iterator iterator = this.settings.entrySet().iterator();
			iterator.next();
			iterator.remove();
		}

		this.settings.put(key, value);
		Brightness.notifyChanged(-2120195532);
	}

	void setMusicVolumeValue(double volume) {
		try {
			this.musicVolume = volume;
			Brightness.notifyChanged(-2079357330);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.au(" + ')');
		}
	}

	/**
	 * Returns 0 both for a missing name and for one stored as 0. hasSetting tells these apart.
	 */
	int getSetting(String name) {
		int key = this.hashKey(name, (byte) 120);
		return !this.settings.containsKey(key) ? 0
				: (Integer) this.settings.get(key);
	}

	int hashKey(String name, byte unused) {
		try {
			return StringHasher.hash(name.toLowerCase(), 1760046722);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.bm(" + ')');
		}
	}

	void setParticleLevelDirect(int i, byte unused) {
		try {
			this.particleLevel = i * 1024161005;
			if (null != MapResources.instance) {
				MapResources.instance.scene.applyParticleLevel(getParticleLevelStatic(
						ByteOption.cache, (byte) -91));
			}

			Brightness.notifyChanged(-1146088101);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.bg(" + ')');
		}
	}

	boolean isMuteWhenInactiveFlag(byte unused) {
		try {
			return this.muteWhenInactive;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.bs(" + ')');
		}
	}

	int getParticleLevel() {
		return particleLevel * -1443489466;
	}

	@Override
	public int getSoundEffectVolume() {
		return soundEffectVolume * -1457037021;
	}

	/**
	 * Starts from a default instance, so any failure keeps and returns those defaults: a missing
	 * file, a short read or a throw while parsing. On success the whole file is read into memory
	 * and parsed by the Buffer constructor. The events the discarded default instance posted have
	 * already gone out.
	 */
	static ClientPreferences loadDefault() {
		ModelFrame file = null;
		ClientPreferences prefs = new ClientPreferences();

		try {
			file = SplineExtrapolator.openFile("",
					ConfigType.current.name, false, 1883880969);
			// The file length is cast to int to size the array that holds the entire file.
			byte[] data = new byte[(int) file.length((byte) -92)];

			int read;
			// A read may return fewer bytes than asked, so offset advances by each count until the
			// array is full. A -1 before that means the file ended early, and it becomes an
			// IOException that the catch below absorbs.
			for (int offset = 0; offset < data.length; offset += read) {
				read = file.read(data, offset, data.length - offset,
						(byte) 28);
				if (-1 == read) {
					throw new IOException();
				}
			}

			prefs = new ClientPreferences(new Buffer(data));
		} catch (Exception ignored) {
		}

		try {
			if (null != file) {
				file.close((byte) 2);
			}
		} catch (Exception ignored) {
		}

		return prefs;
	}

	/**
	 * Same steps as loadDefault: defaults on any failure, a full read, then parsing by the Buffer
	 * constructor.
	 */
	static ClientPreferences loadSettings() {
		ModelFrame file = null;
		ClientPreferences prefs = new ClientPreferences();

		try {
			file = SplineExtrapolator.openFile("",
					ConfigType.current.name, false, 1863802131);
			byte[] data = new byte[(int) file.length((byte) 67)];

			int read;
			for (int offset = 0; offset < data.length; offset += read) {
				read = file.read(data, offset, data.length - offset,
						(byte) -51);
				if (-1 == read) {
					throw new IOException();
				}
			}

			prefs = new ClientPreferences(new Buffer(data));
		} catch (Exception ignored) {
		}

		try {
			if (null != file) {
				file.close((byte) 2);
			}
		} catch (Exception ignored) {
		}

		return prefs;
	}

	/**
	 * Same steps as saveToServer. The check of 48 is also above 1, so encoding cannot throw from
	 * the guard.
	 */
	static void syncToServer() {
		ModelFrame file = null;

		try {
			file = SplineExtrapolator.openFile("",
					ConfigType.current.name, true, 933625557);
			Buffer buffer = ByteOption.cache.encodeWithFlags((byte) 48);
			file.write(buffer.array, 0, buffer.offset * 140499425, 1478145191);
		} catch (Exception ignored) {
		}

		try {
			if (null != file) {
				ModelFrame.closeFile(file, true, (byte) 118);
			}
		} catch (Exception ignored) {
		}

	}

	/**
	 * Same steps as saveToServer, with 93 as the encodeWithFlags check.
	 */
	static void pushToServer() {
		ModelFrame file = null;

		try {
			file = SplineExtrapolator.openFile("",
					ConfigType.current.name, true, 1461732816);
			Buffer buffer = ByteOption.cache.encodeWithFlags((byte) 93);
			file.write(buffer.array, 0, buffer.offset * 140499425, -483176727);
		} catch (Exception ignored) {
		}

		try {
			if (null != file) {
				ModelFrame.closeFile(file, true, (byte) 121);
			}
		} catch (Exception ignored) {
		}

	}

	void setMuteWhenInactiveSilent(boolean muteWhenInactive, int unused) {
		try {
			this.muteWhenInactive = muteWhenInactive;
			Brightness.notifyChanged(-1621629767);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.bq(" + ')');
		}
	}

	/**
	 * Same steps as saveToServer, with 55 as the encodeWithFlags check.
	 */
	static void sendToServer() {
		ModelFrame file = null;

		try {
			file = SplineExtrapolator.openFile("",
					ConfigType.current.name, true, 1842408059);
			Buffer buffer = ByteOption.cache.encodeWithFlags((byte) 55);
			file.write(buffer.array, 0, buffer.offset * 140499425, -409163201);
		} catch (Exception ignored) {
		}

		try {
			if (null != file) {
				ModelFrame.closeFile(file, true, (byte) 126);
			}
		} catch (Exception ignored) {
		}

	}

	/**
	 * Same layout as encode, built from this instance instead of an argument and with no check
	 * guard.
	 */
	Buffer encodeAll() {
		Buffer buffer = new Buffer(BUFFER_SIZE, true);
		buffer.writeByte(VERSION, 1541628621);
		buffer.writeByte(autoLogin ? 1 : 0, 1990103974);
		buffer.writeByte(resizable ? 1 : 0, 1754813485);
		buffer.writeByte(-1590194589 * chatSize, 1787550043);
		buffer.writeByte(settings.size(), 1600407029);

		for (Map.Entry entry : (Set<Map.Entry>) settings.entrySet()) {
			buffer.writeInt((Integer) entry.getKey(), (byte) 48);
			buffer.writeInt((Integer) entry.getValue(), (byte) -48);
		}

		buffer.writeString(rememberedUsername != null ? rememberedUsername : "", 1679614010);
		buffer.writeBoolean(hideUsername, -296998153);
		buffer.writeByte((int) (100.0D * musicVolume), 1756705452);
		buffer.writeByte(-79788171 * gamma, 1547510630);
		buffer.writeByte(-1457037021 * soundEffectVolume, 1859997956);
		buffer.writeByte(areaSoundEffectVolume * -142494829, 1571238712);
		buffer.writeByte(-1796898563 * voiceVolume, 1827240493);
		buffer.writeByte(visible ? 1 : 0, 1871767787);
		buffer.writeInt(windowMode * -1598516681, (byte) -2);
		buffer.writeByte(-346224411 * particleLevel, 1712764999);
		buffer.writeByte(muteWhenInactive ? 1 : 0, 1852361805);
		return buffer;
	}

	boolean isVisibleOrAuto(int unused) {
		try {
			return this.visible;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ad(" + ')');
		}
	}

	boolean isAutoLoginValue() {
		return autoLogin;
	}

	public boolean isResizableValue() {
		return resizable;
	}

	void setVoiceVolumeRaw(int i) {
		this.voiceVolume = i * -1583702955;
		Brightness.notifyChanged(-991207659);
	}

	int getWindowModeRaw() {
		return 467292922 * windowMode;
	}

	void setHideUsernameLater(boolean hideUsername) {
		this.hideUsername = hideUsername;
		Brightness.notifyChanged(-1792770148);
	}

	public static void setSoundEffectVolumeStatic(ClientPreferences prefs,
			int volume) {
		if (prefs == null) {
			prefs.setSoundEffectVolumeAndNotify(volume, volume);
		}
		prefs.soundEffectVolume = 1075435147 * volume;
		Brightness.notifyChanged(-1409561902);
	}

	int getVoiceVolume(byte unused) {
		try {
			return -1796898563 * this.voiceVolume;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ay(" + ')');
		}
	}

	void setHideUsernameFlag(boolean hideUsername) {
		this.hideUsername = hideUsername;
		Brightness.notifyChanged(-1436838715);
	}

	void setHideUsernameAlt(boolean hideUsername) {
		this.hideUsername = hideUsername;
		Brightness.notifyChanged(-1295359015);
	}

	int getSettingOrZero(String name, int unused) {
		try {
			int key = this.hashKey(name, (byte) 115);
			return !this.settings.containsKey(key) ? 0
					: (Integer) this.settings.get(key);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.by(" + ')');
		}
	}

	public double getMusicVolume() {
		return musicVolume;
	}

	public static void setRememberedUsernameStatic(ClientPreferences prefs,
			String username) {
		if (prefs == null) {
			prefs.getVoiceVolumeRaw();
		}
		prefs.rememberedUsername = username;
		Brightness.notifyChanged(-1260652446);
	}

	/**
	 * The particle setters use this to pass ByteOption.cache's level to the scene. A null prefs
	 * throws NullPointerException from the call inside the check.
	 */
	public static int getParticleLevelStatic(ClientPreferences prefs, byte check) {
		if (prefs == null) {
			return prefs.getGammaRaw(check);
		}
		try {
			return prefs.particleLevel * -346224411;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.bu(" + ')');
		}
	}

	/**
	 * Same steps as loadDefault: defaults on any failure, a full read, then parsing by the Buffer
	 * constructor.
	 */
	static ClientPreferences loadDefaultRaw() {
		ModelFrame file = null;
		ClientPreferences prefs = new ClientPreferences();

		try {
			file = SplineExtrapolator.openFile("",
					ConfigType.current.name, false, 1433879273);
			byte[] data = new byte[(int) file.length((byte) 10)];

			int read;
			for (int offset = 0; offset < data.length; offset += read) {
				read = file.read(data, offset, data.length - offset,
						(byte) -47);
				if (-1 == read) {
					throw new IOException();
				}
			}

			prefs = new ClientPreferences(new Buffer(data));
		} catch (Exception ignored) {
		}

		try {
			if (null != file) {
				file.close((byte) 2);
			}
		} catch (Exception ignored) {
		}

		return prefs;
	}

	@Override
	public String getRememberedUsername() {
		return rememberedUsername;
	}

	/**
	 * Unlike toggleVisible, flips visible in both directions with no guard.
	 */
	void toggleVisibleAgain() {
		boolean toggled = !this.visible;
		this.setVisibleInternal(toggled, (byte) 3);
	}

	/**
	 * Stores without calling Brightness.notifyChanged, unlike setUsername and the other username
	 * setters.
	 */
	@Override
	public void setRememberedUsername(String username) {
		this.rememberedUsername = username;
	}

	void toggleVisibleOnce() {
		boolean toggled = !this.visible;
		this.setVisibleInternal(toggled, (byte) 3);
	}

	void setVoiceVolumeLevel(int i) {
		this.voiceVolume = i * -1583702955;
		Brightness.notifyChanged(-1870189749);
	}

	boolean isVisibleValue() {
		return visible;
	}

	boolean isVisibleAlt() {
		return visible;
	}

	void setVisible(boolean visible) {
		this.visible = visible;
		Brightness.notifyChanged(-1033601184);
	}

	int getWindowModeNow() {
		return -1598516681 * this.windowMode;
	}

	public boolean isAutoLoginAlt() {
		return autoLogin;
	}

	void setVisibleInternal(boolean visible, byte unused) {
		try {
			this.visible = visible;
			Brightness.notifyChanged(-1708733064);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.av(" + ')');
		}
	}

	/**
	 * The only area volume setter here that posts an AREA VolumeChanged event. It does so before
	 * Brightness.notifyChanged, while setAreaVolumeAlt, setAreaVolumeLater and
	 * setAreaSoundEffectVolume post nothing.
	 */
	void setAreaVolume(int volume, int unused) {
		try {
			this.areaSoundEffectVolume = 1402888859 * volume;
			notifyAreaVolumeChanged(-1);
			Brightness.notifyChanged(-1395343125);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ai(" + ')');
		}
	}

	double getMusicVolumeAlt() {
		return this.musicVolume;
	}

	void setSoundEffectVolumeValue(int volume) {
		this.soundEffectVolume = 1075435147 * volume;
		Brightness.notifyChanged(-1049747456);
	}

	void setMusicVolumeAlt(double volume) {
		this.musicVolume = volume;
		Brightness.notifyChanged(-1291086989);
	}

	/**
	 * Tells a missing name apart from one stored as 0, which getSetting cannot do.
	 */
	boolean hasSetting(String name, int unused) {
		try {
			int key = this.hashKey(name, (byte) 57);
			return this.settings.containsKey(key);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.bn(" + ')');
		}
	}

	public static void setAutoLoginStatic(ClientPreferences prefs,
			boolean autoLogin) {
		if (prefs == null) {
			prefs.getSoundEffectVolumeValue();
		}

		prefs.autoLogin = autoLogin;
		Brightness.notifyChanged(-2068178976);
	}

	void setMuteWhenInactiveAlt(boolean muteWhenInactive) {
		this.muteWhenInactive = muteWhenInactive;
		Brightness.notifyChanged(-2052071848);
	}

	void setMusicVolumeLater(double volume) {
		this.musicVolume = volume;
		Brightness.notifyChanged(-1502286237);
	}

	/**
	 * Stores without posting a VolumeChanged event or calling Brightness.notifyChanged.
	 * setAreaVolume does both.
	 */
	@Override
	public void setAreaSoundEffectVolume(int i) {
		this.areaSoundEffectVolume = 1402888859 * i;
	}

	int getGammaValue() {
		return -79788171 * this.gamma;
	}

	void setGamma(int i) {
		this.gamma = i * 1348391133;
		Brightness.notifyChanged(-2052635651);
	}

	public void setGammaPublic(int i) {
		this.gamma = 1348391133 * i;
	}

	String getRememberedUsernameValue(byte unused) {
		try {
			return this.rememberedUsername;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.am(" + ')');
		}
	}

	/**
	 * Sets the same field defaults as the no-argument constructor, posting the three VolumeChanged
	 * events, then overlays fields from buffer. A null buffer or array, or a version above
	 * VERSION, leaves the defaults.
	 */
	ClientPreferences(Buffer buffer) {
		this.hideUsername = false;
		this.visible = false;
		this.musicVolume = 0.8D;
		this.gamma = -553017949;
		this.notifyMusicVolumeChanged(-1);
		this.soundEffectVolume = -858689803;
		this.notifyEffectsVolumeChanged(-1);
		this.areaSoundEffectVolume = 2073225957;
		this.notifyAreaVolumeChanged(-1);
		this.voiceVolume = 733187627;
		this.rememberedUsername = null;
		this.chatSize = -1534893237;
		this.particleLevel = -165778651;
		this.muteWhenInactive = true;
		if (buffer != null && buffer.array != null) {
			int version = buffer.readUnsignedByte(-430480831);
			// Example: a version 6 buffer reads autoLogin, resizable, chat size, settings,
			// username and the hide flag, then stops. Music volume, gamma, the other volumes and
			// every later field keep their defaults.
			if (version >= 0 && version <= VERSION) {
				// Only a byte of exactly 1 turns autoLogin on. Any other value keeps the field's
				// default false.
				if (buffer.readUnsignedByte(1689630034) == 1) {
					this.autoLogin = true;
				}

				if (version > 1) {
					this.resizable = buffer.readUnsignedByte(-1167632891) == 1;
				}

				// Read order follows the encoders, not the version thresholds. Chat size, read
				// from version 4 on, precedes the settings, read from version 3 on. A version 3
				// buffer therefore reads the settings count straight after resizable.
				if (version > 3) {
					this.chatSize = -1534893237
							* buffer.readUnsignedByte(
									-293361196);
				}

				if (version > 2) {
					int count = buffer.readUnsignedByte(-129321444);

					for (int index = 0; index < count; ++index) {
						int key = buffer.readInt((short) 256);
						int value = buffer.readInt((short) 256);
						// Pairs are put directly, so neither the MAX_ENTRIES cap nor the
						// lower-case hashing applies here, since the stored keys are already
						// hashes.
						this.settings.put(key, value);
					}
				}

				if (version > 4) {
					this.rememberedUsername = buffer.readString(992103919);
				}

				if (version > 5) {
					this.hideUsername = Buffer.readBoolean(buffer, (byte) 13);
				}

				if (version > 6) {
					// The stored percent is divided by 100, so 80 becomes 0.8.
					this.musicVolume = (double) buffer.readUnsignedByte(830081960) / 100.0D;
					this.gamma = 1348391133 * buffer
							.readUnsignedByte(-96556463);
					// The MUSIC, EFFECTS and AREA events are posted again after the loaded values
					// replace the defaults.
					this.notifyMusicVolumeChanged(-1);
					this.soundEffectVolume = buffer.readUnsignedByte(
							517220503) * 1075435147;
					this.notifyEffectsVolumeChanged(-1);
					this.areaSoundEffectVolume = 1402888859
							* buffer.readUnsignedByte(1803862729);
					this.notifyAreaVolumeChanged(-1);
				}

				if (version > 7) {
					this.voiceVolume = -1583702955 * buffer.readUnsignedByte(352130021);
				}

				if (version > 8) {
					this.visible = buffer.readUnsignedByte(1642843277) == 1;
				}

				// Read as a full int, matching the four bytes the encoders write for window mode.
				if (version > 9) {
					this.windowMode = 1502462855
							* buffer.readInt((short) 256);
				}

				if (version > 10) {
					this.particleLevel = 1024161005 * buffer
							.readUnsignedByte(-212855567);
				}

				if (version > 11) {
					this.muteWhenInactive = buffer.readUnsignedByte(929147465) == 1;
				}
			} else {
				// Parsing ends with only the defaults in place, since resetDefaults changes
				// nothing.
				this.resetDefaults(true, 599921348);
			}
		} else {
			this.resetDefaults(true, -1480621539);
		}
	}

	public int getSoundEffectVolumeValue() {
		return -1457037021 * this.soundEffectVolume;
	}

	int getSettingValue(String name) {
		int key = this.hashKey(name, (byte) 100);
		return !this.settings.containsKey(key) ? 0
				: (Integer) this.settings.get(key);
	}

	void setSoundEffectVolumeRaw(int volume) {
		this.soundEffectVolume = 1075435147 * volume;
		Brightness.notifyChanged(-801511329);
	}

	boolean isAutoLoginThird() {
		return autoLogin;
	}

	public static void putSettingStatic(ClientPreferences prefs, String name,
			int value) {
		if (prefs == null) {
			prefs.isResizable();
		}

		int key = prefs.hashKey(name, (byte) 20);
		if (prefs.settings.size() >= ClientPreferences.MAX_ENTRIES
				&& !prefs.settings.containsKey(key)) {
			Iterator iterator = prefs.settings.entrySet().iterator();
			iterator.next();
			iterator.remove();
		}

		prefs.settings.put(key, value);
		Brightness.notifyChanged(-1542528640);
	}

	void setSoundEffectVolumeAlt(int volume) {
		this.soundEffectVolume = 1075435147 * volume;
		Brightness.notifyChanged(-1691516492);
	}

	void setMusicVolumeFinal(double volume) {
		this.musicVolume = volume;
		Brightness.notifyChanged(-1178566538);
	}

	public int getAreaVolumeAlt() {
		return -142494829 * this.areaSoundEffectVolume;
	}

	public boolean isVisibleFinal() {
		return visible;
	}

	void putSettingAlt(String name, int value) {
		int key = this.hashKey(name, (byte) 111);
		if (this.settings.size() >= MAX_ENTRIES && !this.settings.containsKey(key)) {
			Iterator iterator = this.settings.entrySet().iterator();
			iterator.next();
			iterator.remove();
		}

		this.settings.put(key, value);
		Brightness.notifyChanged(-1463383160);
	}

	void setAreaVolumeAlt(int volume) {
		this.areaSoundEffectVolume = 1402888859 * volume;
		Brightness.notifyChanged(-1454841970);
	}

	String getUsername() {
		return rememberedUsername;
	}

	String getUsernameAlt() {
		return rememberedUsername;
	}

	/**
	 * Posts through ClientAccess.client's callbacks, so constructing any ClientPreferences needs
	 * that client already set, or a NullPointerException follows. The int argument is ignored.
	 */
	public void notifyMusicVolumeChanged(int i) {
		ClientAccess.client.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.MUSIC));
	}

	String getUsernameFinal() {
		return rememberedUsername;
	}

	void setUsernameAlt(String username) {
		this.rememberedUsername = username;
		Brightness.notifyChanged(-1226056000);
	}

	void setUsernameLater(String username) {
		this.rememberedUsername = username;
		Brightness.notifyChanged(-795394354);
	}

	public int getSoundEffectVolumeAlt(int unused) {
		try {
			return -1457037021 * this.soundEffectVolume;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ax(" + ')');
		}
	}

	int getVoiceVolumeAlt() {
		return voiceVolume * -1796898563;
	}

	/**
	 * Like the music event, this is posted through ClientAccess.client, and the argument is
	 * ignored.
	 */
	public void notifyAreaVolumeChanged(int i) {
		ClientAccess.client.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.AREA));
	}

	int getVoiceVolumeLater() {
		return voiceVolume * 1811192577;
	}

	public void notifyEffectsVolumeChanged(int i) {
		ClientAccess.client.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.EFFECTS));
	}

	int getVoiceVolumeFinal() {
		return -1796898563 * this.voiceVolume;
	}

	public static int getChatModeStatic(ClientPreferences prefs, byte check) {
		if (prefs == null) {
			return prefs.getSoundEffectVolumeRaw(check);
		}
		try {
			return prefs.chatSize * -1590194589;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ba(" + ')');
		}
	}

	void setVisibleAlt(boolean visible) {
		this.visible = visible;
		Brightness.notifyChanged(-1233463559);
	}

	void setAreaVolumeLater(int volume) {
		this.areaSoundEffectVolume = 1402888859 * volume;
		Brightness.notifyChanged(-973197840);
	}

	void setVoiceVolumeStep(int i) {
		this.voiceVolume = i * 1684683578;
		Brightness.notifyChanged(-2047706439);
	}

	int getResizeMode() {
		return chatSize * -1590194589;
	}

	int getResizeModeAlt() {
		return chatSize * -1125257994;
	}

	boolean hasSettingAlt(String name) {
		int key = this.hashKey(name, (byte) 35);
		return this.settings.containsKey(key);
	}

	void setChatSize(int i) {
		this.chatSize = -1534893237 * i;
		Brightness.notifyChanged(-1043469498);
	}

	void setChatSizeAlt(int i) {
		this.chatSize = -1534893237 * i;
		Brightness.notifyChanged(-918608239);
	}

	public int getVoiceVolumeRaw() {
		return -1796898563 * this.voiceVolume;
	}

	/**
	 * The no-argument constructor calls this last, overriding the chatSize it assigned earlier.
	 * The Buffer constructor does not call it, so the two default states differ in chat size.
	 */
	public void resetChatSize() {
		chatSize = -1534893237 * 2;
	}

	void setChatSizeLater(int size) {
		this.chatSize = -1534893237 * size;
		Brightness.notifyChanged(-1550738200);
	}

	public int getAreaVolumeFinal() {
		return -142494829 * this.areaSoundEffectVolume;
	}

	public int getSoundEffectVolumeFinal() {
		return -1457037021 * this.soundEffectVolume;
	}

	public static int getSettingStatic(ClientPreferences prefs, String name) {
		if (prefs == null) {
			prefs.setUsernameInternal(name);
		}

		int key = prefs.hashKey(name, (byte) 53);
		return !prefs.settings.containsKey(key) ? 0 : (Integer) prefs.settings.get(key);
	}

	/**
	 * The only sound effect setter here that posts an EFFECTS VolumeChanged event. It does so
	 * before Brightness.notifyChanged.
	 */
	void setSoundEffectVolumeAndNotify(int volume, int unused) {
		try {
			this.soundEffectVolume = 1075435147 * volume;
			notifyEffectsVolumeChanged(-1);
			Brightness.notifyChanged(-809134395);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.an(" + ')');
		}
	}

	void setGammaNotify(int i, byte unused) {
		try {
			this.gamma = i * 1348391133;
			notifyMusicVolumeChanged(-1);
			Brightness.notifyChanged(-2071558179);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ao(" + ')');
		}
	}

	void setFullscreen(boolean resizable, int unused) {
		try {
			this.resizable = resizable;
			Brightness.notifyChanged(-937853959);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.aa(" + ')');
		}
	}

	int getSettingAlt(String name) {
		int key = this.hashKey(name, (byte) 62);
		return !this.settings.containsKey(key) ? 0
				: (Integer) this.settings.get(key);
	}

	void setHideUsernameFinal(boolean hideUsername) {
		this.hideUsername = hideUsername;
		Brightness.notifyChanged(-1508152289);
	}

	int hashKeyA(String name) {
		return StringHasher.hash(name.toLowerCase(), 642886330);
	}

	int hashKeyB(String name) {
		return StringHasher.hash(name.toLowerCase(), -457905152);
	}

	void setParticleLevelAlt(int i) {
		this.particleLevel = i * 1024161005;
		if (null != MapResources.instance) {
			MapResources.instance.scene.applyParticleLevel(getParticleLevelStatic(
					ByteOption.cache, (byte) -107));
		}

		Brightness.notifyChanged(-1360423400);
	}

	/**
	 * Used when nothing is loaded. The load methods build one first and keep it if reading fails.
	 */
	ClientPreferences() {
		this.hideUsername = false;
		this.visible = false;
		this.musicVolume = 0.8D;
		this.gamma = -553017949;
		this.notifyMusicVolumeChanged(-1);
		this.soundEffectVolume = -858689803;
		this.notifyEffectsVolumeChanged(-1);
		this.areaSoundEffectVolume = 2073225957;
		this.notifyAreaVolumeChanged(-1);
		this.voiceVolume = 733187627;
		this.rememberedUsername = null;
		this.chatSize = -1534893237;
		this.particleLevel = -165778651;
		this.muteWhenInactive = true;
		this.resetDefaults(true, -589669194);
		// Runs after the field defaults, so its chat size is the one a fresh instance starts with.
		this.resetChatSize();
	}

	void putSettingFinal(String name, int value) {
		int key = this.hashKey(name, (byte) 14);
		if (this.settings.size() >= MAX_ENTRIES && !this.settings.containsKey(key)) {
			Iterator iterator = this.settings.entrySet().iterator();
			iterator.next();
			iterator.remove();
		}

		this.settings.put(key, value);
		Brightness.notifyChanged(-993401014);
	}

	public int getGammaAlt() {
		return gamma * -79788171;
	}

	void setChatSizeFinal(int i, int unused) {
		try {
			this.chatSize = -1534893237 * i;
			Brightness.notifyChanged(-1427687891);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.bj(" + ')');
		}
	}

	boolean isMuteWhenInactiveAlt() {
		return this.muteWhenInactive;
	}

	boolean isMuteWhenInactiveFinal() {
		return this.muteWhenInactive;
	}

	/**
	 * Returns null when the masked location flags are zero or when location.text is null or blank,
	 * and the text unchanged otherwise. check must be 0 on every path except a null text, which
	 * returns null without testing it.
	 */
	static String readUsername(Location location, byte check) {
		try {
			if (ArrayUtils.maskValue(MouseRecorder.getLocationFlags(location, 138119875), (byte) -35) == 0) {
				if (check != 0) {
					throw new IllegalStateException();
				}
				return null;
			}
			if (null != location.text) {
				if (check != 0) {
					throw new IllegalStateException();
				}
				// trim treats whitespace-only text as empty, so such text yields null.
				if (!location.text.trim().isEmpty()) {
					return location.text;
				}
				if (check != 0) {
					throw new IllegalStateException();
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.oj(" + ')');
		}
	}

	void setWindowModeAlt(int i) {
		this.windowMode = 1502462855 * i;
		Brightness.notifyChanged(-1185737470);
	}

	void setMuteFinal(boolean muteWhenInactive) {
		this.muteWhenInactive = muteWhenInactive;
		Brightness.notifyChanged(-1632809830);
	}

	void setMuteAlt(boolean muteWhenInactive) {
		this.muteWhenInactive = muteWhenInactive;
		Brightness.notifyChanged(-1203969722);
	}

	public int getChatSize() {
		return chatSize * -1590194589;
	}

	/**
	 * Looks up id in Engine.cache first. On a miss it loads file id from group 4 of
	 * Engine.archive, decodes it when data came back, runs postDecode either way and caches the
	 * result, so a missing file still yields and caches an undecoded Engine. check must be below 7
	 * whenever a cached value or file data exists.
	 */
	public static Engine getConfigCached(int id, byte check) {
		try {
			Engine cached = (Engine) Engine.cache.get(id);
			if (cached != null) {
				if (check >= 7) {
					throw new IllegalStateException();
				}
				return cached;
			}
			byte[] data = Archive.loadFileByIds(Engine.archive, 4, id, -1231126522);
			Engine config = new Engine();
			if (null != data) {
				if (check >= 7) {
					throw new IllegalStateException();
				}
				Engine.decode(config, new Buffer(data), id,
						-1205870462);
			}

			config.postDecode((byte) -39);
			Engine.cache.put(config, id);
			return config;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ab(" + ')');
		}
	}

	public static int nextSequence(byte unused) {
		try {
			// ClientMode.counter is moved before client.update runs, so update already sees the
			// new counter, and the returned value is derived from the counter after the step.
			int value = ClientMode.counter -= 1456856767;
			client.update(-1);
			return value * 2100522689 - 1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ag(" + ')');
		}
	}

	/**
	 * Sets resizable, not muteWhenInactive, then notifies. A null prefs throws
	 * NullPointerException first.
	 */
	public static void setMuteStatic(ClientPreferences prefs,
			boolean resizable) {
		if (prefs == null) {
			prefs.getAreaVolumeAlt();
		}
		prefs.resizable = resizable;
		Brightness.notifyChanged(-1369030593);
	}

	/**
	 * Fetches a file from first by packedId, then treats its bytes 1 and 2 as a big-endian group
	 * number and checks whether file 0 of that group exists in second. Example: bytes 0x01 and
	 * 0x2C give group 300. A missing first file gives false, and data shorter than three bytes
	 * makes the index throw, which the catch wraps. check must be below 1.
	 */
	static boolean isPaired(Archive first, Archive second, int packedId, byte check) {
		try {
			// upper 16 bits select the group, lower 16 bits the file
			byte[] data = first.getFile(packedId >> 16 & 0xffff,
					packedId & 0xffff, -1788962446);
			if (data == null) {
				if (check >= 1) {
					throw new IllegalStateException();
				}
				return false;
			}
			boolean found;
			if (null != second.getFile((data[1] & 0xff) << 8 | data[2] & 0xff, 0, -1917566119)) {
				if (check >= 1) {
					throw new IllegalStateException();
				}
				found = true;
			} else {
				found = false;
			}
			return found;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.at(" + ')');
		}
	}

	/**
	 * Clears parent's slot in root.components. When parent's type reads as 0, it first recurses
	 * into every slot from childStart to childEnd inclusive whose parentId matches parent's id, so
	 * whole subtrees are cleared depth-first before the parent itself.
	 */
	static void removeChildren(Location parent, Location root,
			int check) {
		try {
			if (2142577369 * parent.type == 0) {
				// For a type 0 parent, check must be below -745756553. The recursive call passes
				// -1365959368, which is below that bound, so nested calls get through.
				if (check >= -745756553) {
					throw new IllegalStateException();
				}
				for (int index = parent.childStart * -1498345315; index <= -145169885 * parent.childEnd; ++index) {
					if (check >= -745756553) {
						throw new IllegalStateException();
					}
					Location child = root.components[index];
					if (null != child) {
						if (check >= -745756553) {
							throw new IllegalStateException();
						}
						if (1346538289 * child.parentId == -2066937045 * parent.id) {
							if (check >= -745756553) {
								throw new IllegalStateException();
							}
							removeChildren(child, root, -1365959368);
						}
					}
				}
			}

			root.components[-2066937045 * parent.id] = null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.cu(" + ')');
		}
	}

	void resetParticleLevel() {
		// Sets the field directly, with no scene update and no Brightness.notifyChanged, unlike
		// setParticleLevel.
		this.particleLevel = 1024161005 * 2;
	}

	int getSoundEffectVolumeRaw(byte unused) {
		try {
			return this.soundEffectVolume * -1590194589;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.ba(" + ')');
		}
	}

	boolean isAutoLoginFinal() {
		return autoLogin;
	}

	/**
	 * Flips visible unconditionally through setVisibleInternal. A null prefs throws
	 * NullPointerException first.
	 */
	public static void toggleVisibleStatic(ClientPreferences prefs) {
		if (prefs == null) {
			prefs.resetParticleLevel();
		}
		prefs.setVisibleInternal(!prefs.visible, (byte) 3);
	}

	@Override
	public boolean getHideUsername() {
		return hideUsername;
	}

	int getGammaRaw(byte unused) {
		try {
			return -79788171 * this.gamma;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cg.as(" + ')');
		}
	}

	void setVisibleFinal(boolean visible) {
		this.visible = visible;
		Brightness.notifyChanged(-904184605);
	}

}
