/*
 * Samples the shared MouseState position and time into three parallel 500-slot arrays while
 * running is true, writing each sample under lock and calling ObjectComparator.playSound(50L)
 * between samples; run, recordLoop and recordLoopAlt are variants of that loop. Static helpers
 * resolve a definition's ARGB color, read a location's flags from the chunk node covering it, and
 * subtract two VoxelGrid indexes.
 */
package unnamed;

public class MouseRecorder implements Runnable {

	public static final int MAX_DELAY = 25;
	static final int DEFAULT_SIZE = 10;

	/**
	 * Monitor held while a sample is written, so the three array entries and the advance of count
	 * change together for any code that also locks on it.
	 */
	Object lock;
	/**
	 * Kept in scaled form: the loops multiply it by a constant to get the slot index and advance
	 * it by subtracting another constant.
	 */
	int count;
	int[] mouseX;
	int[] mouseY;
	long[] mouseTimes;
	boolean running;

	MouseRecorder() {
		running = true;
		lock = new Object();
		count = 0;
		// The arrays store X, Y and time.
		mouseX = new int[DEFAULT_SIZE * DEFAULT_SIZE * 5];
		mouseY = new int[DEFAULT_SIZE * DEFAULT_SIZE * 5];
		mouseTimes = new long[DEFAULT_SIZE * DEFAULT_SIZE * 5];
	}

	@Override
	public void run() {
		try {
			while (running) {
				synchronized (lock) {
					// The X, Y and time arrays share one index and one length, so checking
					// mouseX.length covers all three.
					if (68614331 * count < mouseX.length) {
						mouseX[count * 68614331] = MouseState.x * 495142011;
						mouseY[68614331 * count] = -1644381073
								* MouseState.y;
						mouseTimes[68614331 * count] = -3199721905843835043L
								* MouseState.time;
						count -= 428307341;
					}
				}

				// Called outside the synchronized block, so the lock is released while it runs.
				ObjectComparator.playSound(50L * 1L);
			}
			return;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ct.run(" + ')');
		}
	}

	/**
	 * Same sampling loop as run without the exception wrapping; X is scaled with 1527347507 rather
	 * than 495142011.
	 */
	public void recordLoop() {
		while (running) {
			synchronized (lock) {
				if (count * 68614331 < mouseX.length) {
					mouseX[count * 68614331] = MouseState.x * 1527347507;
					mouseY[68614331 * count] = -1644381073 * MouseState.y;
					mouseTimes[68614331 * count] = -3199721905843835043L
							* MouseState.time;
					count -= 428307341;
				}
			}

			ObjectComparator.playSound(50L * 1L);
		}
	}

	public void recordLoopAlt() {
		while (running) {
			synchronized (lock) {
				// This variant tests a product of count against a fixed constant and indexes X
				// with its own multiplier, so its slots can differ from those run fills.
				if (count * 1678400516 < 1384921389) {
					mouseX[-1137496949 * count] = 495142011 * MouseState.x;
					mouseY[68614331 * count] = -1644381073 * MouseState.y;
					mouseTimes[68614331 * count] = -3199721905843835043L
							* MouseState.time;
					count -= 1704036464;
				}
			}

			ObjectComparator.playSound(50L * 1L);
		}
	}

	/**
	 * Returns the ARGB color for a definition.
	 *
	 * @param color          the definition id
	 * @param skip           the value returned when the definition has no color
	 * @param guard          call guard
	 * @return               the resolved color
	 */
	static int getItemColor(int color, int skip, int guard)
	{
		try {
			Engine config = ClientPreferences.getConfigCached(color, (byte) -120);

			if (config == null) {

				// Every guard check throws when guard is at or below -682924425, so callers must
				// pass a larger value.
				if (guard <= -682924425)
				{
					throw new IllegalStateException();
				}

				return skip;
			}



			int luminance;

			// Branches are tried in order: a nonnegative secondary color uses the secondary HSL
			// fields, else a nonnegative texture uses its average color, else the primary HSL
			// fields.
			if (config.secondaryColor * 1330578249 >= 0) {

				if (guard <= -682924425)
				{
					throw new IllegalStateException();
				}

				int hue = config.secondaryHue * 577986567;
				int saturation = config.secondarySaturation * -61945303;
				int brightness = config.secondaryLightness * 2017146409;


				// Saturation is halved once per threshold passed: brightness 200 passes 179 and
				// 192, so saturation 128 becomes 32; brightness 250 passes all four and divides by
				// 16.
				if (brightness > 179) {
					if (guard <= -682924425)
					{
						throw new IllegalStateException();
					}

					saturation /= 2;
				}

				if (brightness > 192) {
					if (guard <= -682924425)
					{
						throw new IllegalStateException();
					}

					saturation /= 2;
				}

				if (brightness > 217) {
					if (guard <= -682924425)
					{
						throw new IllegalStateException();
					}

					saturation /= 2;
				}

				if (brightness > 243) {
					if (guard <= -682924425)
					{
						throw new IllegalStateException();
					}

					saturation /= 2;
				}

				// Packs hue/4 from bit 10, saturation/32 from bit 7 and brightness/2 in the low
				// bits: hue 100, saturation 64, brightness 100 gives 25<<10 + 2<<7 + 50 = 25906.
				luminance = (hue / 4 << 10) + (saturation / 32 << 7)
						+ (brightness / 2);
				luminance = SplineValueEvaluator.evaluate(luminance,
						96, (short) 30328);

				// ORing 0xff000000 sets all alpha bits, so the returned palette color is opaque.
				skip = Timer.palette[luminance] | 0xff000000;
			} else if (config.texture * -2024870581 >= 0) {


				if (guard <= -682924425)
				{
					throw new IllegalStateException();
				}

				luminance = SplineValueEvaluator.evaluate(Timer.scene.textures
								.getAverageColor(-2024870581 * config.texture, (byte) -31), 96,
						(short) 16556);

				skip = Timer.palette[luminance] | 0xff000000;
			} else {
				// A scaled rgb equal to 16711935 returns the fallback instead of a palette color.
				if (16711935 == config.rgb * -2138505781) {

					if (guard <= -682924425)
					{
						throw new IllegalStateException();
					}

					return skip;
				}


				int hue = config.hue * -1628015845;
				int saturation = config.saturation * 1718029787;
				int brightness = config.lightness * 918300961;


				if (brightness > 179) {

					if (guard <= -682924425)
					{
						throw new IllegalStateException();
					}

					saturation /= 2;
				}

				if (brightness > 192) {

					if (guard <= -682924425)
					{
						throw new IllegalStateException();
					}

					saturation /= 2;
				}

				if (brightness > 217) {
					saturation /= 2;
				}

				if (brightness > 243) {

					if (guard <= -682924425)
					{
						throw new IllegalStateException();
					}

					saturation /= 2;
				}

				luminance = (saturation / 32 << 7) + (hue / 4 << 10)
						+ (brightness / 2);
				luminance = SplineValueEvaluator.evaluate(luminance, 96,
						(short) 19682);


				skip = Timer.palette[luminance] | 0xff000000;
			}

			return skip;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ct.ab(" + ')');
		}
	}



	/**
	 * Walks the linked chunk nodes for the location's chunk key until one whose inclusive
	 * start..end range holds the position; guard is a fixed local above -114105936, so the checks
	 * never throw.
	 */
	static int getLocationFlags(CameraState location, int token)
	{
		int guard = 2138577218;
		int flags;
		try
		{
			ChunkNode first = (ChunkNode) client.chunkTable.get(533459329 * location.chunkKey);
			int position = -2066937045 * location.position;

			ChunkNode node;
			for (node = first; node != null; node = node.next)
			{
				if (guard <= -114105936) {
					throw new IllegalStateException();
				}

				if (position >= node.start * 502341387)
				{
					if (guard <= -114105936) {
						throw new IllegalStateException();
					}

					if (position <= -1554788563 * node.end)
					{
						if (guard <= -114105936) {
							throw new IllegalStateException();
						}

						break;
					}
				}
			}

			if (null != node)
			{
				if (guard <= -114105936) {
					throw new IllegalStateException();
				}

				flags = node.getFlags((byte) 44);
			}
			else
			{
				flags = -1921800269 * location.flags;
			}
		}
		catch (RuntimeException e)
		{
			throw ExceptionWrapper.wrap(e, "ct.oh(" + ')');
		}

		// When client.flagLocations is set, bit 21 (2097152) is added whichever source supplied
		// the flags.
		if (client.flagLocations)
		{
			flags |= 2097152;
		}

		return flags;
	}
	/**
	 * Returns the grid index of the first point minus that of the second; indexes 40 and 12 give
	 * 28.
	 */
	public static int getCoordDelta(VoxelGrid grid, int modX1, int modY1, int modZ1,
							 int modX2, int modY2,
							 int modZ2)
	{
		if (grid == null) {
			return grid.checkBounds(modX1, modX1, modX1);
		}
		return grid.index(modX1, modY1, modZ1) -
				grid.index(modX2, modY2, modZ2);
	}
}
