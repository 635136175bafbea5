/*
 * Defines three fixed Tier constants whose count is stored scaled and read back through getValue,
 * intValue and asInt. Each values method builds a fresh array, so callers may change it freely.
 * Two static helpers also live here: one negates the coordinates of a Cursor3's points, and the
 * other sets the autoLogin preference and calls Brightness.notifyChanged.
 */
package unnamed;

public class Tier implements TierValue {
	final int index;
	public static final Tier LOW = new Tier(1, 1);
	public static final Tier HIGH = new Tier(2, 2);
	static final int DEFAULT_INDEX = 2;
	final int count;
	static final Tier NONE = new Tier(0, 0);

	public static Tier[] values() {
		return new Tier[] { NONE, LOW, HIGH };
	}

	@Override
	public int getValue(int check) {
		try {
			return -1063719853 * this.count;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tn.ab(" + ')');
		}
	}

	@Override
	public int intValue() {
		return -1063719853 * this.count;
	}

	public static void negateCoords(Cursor3 target) {
		for (int i = 0; i < target.pointCount; ++i) {
			target.xCoords[i] = -target.xCoords[i];
			target.yCoords[i] = -target.yCoords[i];
		}

		// Only the first pointCount entries are flipped; update runs once, after all of them.
		target.update();
	}

	Tier(int index, int count) {
		this.index = 1801212497 * index;
		this.count = count * -2030553125;
	}

	@Override
	public int asInt() {
		return -1063719853 * this.count;
	}

	public static void setEnabled(ClientPreferences preferences, boolean enabled) {
		if (preferences == null) {
			preferences.apply();
		}

		preferences.autoLogin = enabled;
		Brightness.notifyChanged(-1447983770);
	}

	@Override
	public int rawValue() {
		return 744642371 * this.count;
	}

	public static Tier[] allValues() {
		return new Tier[] { NONE, LOW, HIGH };
	}

	public static Tier[] valuesCopy() {
		return new Tier[] { NONE, LOW, HIGH };
	}
}
