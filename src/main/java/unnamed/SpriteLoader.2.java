package unnamed;

public class SpriteLoader
{
	static int spriteCount;

	static int[] offsetsX;

	static int[] offsetsY;

	static int[] widths;

	static byte[][] pixelData;

	static int maxWidth;

	static int maxHeight;

	static int[] palette;

	/**
	 * The sprite file is read from both ends: the count and header tables sit at the tail, and the
	 * pixel blocks start at offset 0.
	 */
	static void decodeArchive(byte[] data)
	{
		PacketBuffer3 buffer = new PacketBuffer3(data);
		// the sprite count sits in the last two bytes
		buffer.position = (data.length - 2) * 715532833;
		spriteCount = buffer.readUnsignedShort((short) 23538) * 1929148719;
		offsetsX = new int[spriteCount * 999255503];
		offsetsY = new int[spriteCount * 999255503];
		widths = new int[spriteCount * 999255503];
		SpriteMetadata.heights = new int[spriteCount * 999255503];
		pixelData = new byte[spriteCount * 999255503][];
		// The tail holds the two max dimensions and the palette size, then the offset X, offset Y,
		// width and height tables, each a two-byte value per sprite.
		buffer.position = 715532833 * (data.length - 7 - -595890568 * spriteCount);
		maxWidth = buffer.readUnsignedShort((short) -3375) * 1499861159;
		maxHeight = buffer.readUnsignedShort((short) -2330) * -1744471051;
		// One is added to the stored byte, so the palette has 1 to 256 entries.
		int paletteSize = (buffer.readUnsignedByte(1862253272) & 255) + 1;

		int i;
		for (i = 0; i < spriteCount * 999255503; ++i)
		{
			offsetsX[i] = buffer.readUnsignedShort((short) 1532);
		}

		for (i = 0; i < spriteCount * 999255503; ++i)
		{
			offsetsY[i] = buffer.readUnsignedShort((short) -8);
		}

		for (i = 0; i < spriteCount * 999255503; ++i)
		{
			widths[i] = buffer.readUnsignedShort((short) 5496);
		}

		for (i = 0; i < spriteCount * 999255503; ++i)
		{
			SpriteMetadata.heights[i] = buffer.readUnsignedShort((short) -13234);
		}

		// the palette is stored right before the sprite header
		buffer.position = 715532833 * (data.length - 7 - -595890568 * spriteCount - (paletteSize - 1) * 3);
		// Entry 0 keeps the array default of 0 and is never read from the file, so the loop starts
		// at 1.
		palette = new int[paletteSize];

		for (i = 1; i < paletteSize; ++i)
		{
			palette[i] = PacketBuffer3.readSmallValue(buffer, (byte) 1);
			// entry 0 is transparent, so a zero colour elsewhere becomes 1
			if (0 == palette[i])
			{
				palette[i] = 1;
			}
		}

		// The pixel blocks are stored from the start of the file in sprite order, each preceded by
		// a flags byte.
		buffer.position = 0;

		for (i = 0; i < spriteCount * 999255503; ++i)
		{
			int width = widths[i];
			int height = SpriteMetadata.heights[i];
			// A zero width or height gives an empty pixel array, and the block then consumes only
			// its flags byte.
			int size = width * height;
			byte[] pixels = new byte[size];
			pixelData[i] = pixels;
			int flags = buffer.readUnsignedByte(-349524754);
			// Bit 0 selects column order and bit 1 marks an extra layer; the other bits are
			// ignored.
			boolean columnMajor = 1 == (flags & 1);
			boolean hasExtraLayer = 2 == (flags & 2);
			int x;
			if (!columnMajor)
			{

				for (x = 0; x < size; ++x)
				{
					pixels[x] = buffer.readByte(-2059627305);
				}
			}
			else
			{

				for (x = 0; x < width; ++x)
				{
					for (int y = 0; y < height; ++y)
					{
						// Column-major bytes are moved into row-major order. For width 3 and
						// height 2, the bytes land at indices 0, 3, 1, 4, 2, 5.
						pixels[width * y + x] = buffer.readByte(-1995182933);
					}
				}
			}

			// a second layer of the same size follows and is skipped
			if (hasExtraLayer)
			{
				buffer.position += size * 715532833;
			}
		}

	}

	/**
	 * Builds one Sprite per decoded entry from the static tables. Returns null when the group/file
	 * cannot be loaded.
	 */
	public static Sprite[] loadSprites(Archive archive, int group, int file)
	{
		if (!FriendRecord.loadAndUnpack(archive, group, file, -35080801))
		{
			return null;
		}
		else
		{
			Sprite[] spriteArray = new Sprite[spriteCount * 999255503];

			for (int i = 0; i < spriteCount * 999255503; ++i)
			{
				Sprite sprite = spriteArray[i] = new Sprite();
				sprite.maxWidth = maxWidth * -902916329;
				sprite.maxHeight = maxHeight * 1710692445;
				sprite.offsetX = offsetsX[i];
				sprite.offsetY = offsetsY[i];
				sprite.width = widths[i];
				sprite.height = SpriteMetadata.heights[i];
				int spriteSize = sprite.height * sprite.width;
				byte[] pixels = pixelData[i];
				sprite.pixels = new int[spriteSize];

				for (int pixelIndex = 0; pixelIndex < spriteSize; ++pixelIndex)
				{
					// The mask turns the signed byte into an index from 0 to 255. An index at or
					// above the palette size throws ArrayIndexOutOfBoundsException.
					int colorIndex = pixels[pixelIndex] & 255;
					sprite.pixels[pixelIndex] = palette[colorIndex];
				}
			}

			ResourceManager.releaseTemp(-1769381075);
			return spriteArray;
		}
	}

	/**
	 * Builds the same array as loadSprites, with the same null return when loading fails.
	 */
	public static Sprite[] loadSpritesAlt(Archive archive, int group, int file)
	{
		if (!FriendRecord.loadAndUnpack(archive, group, file, 1554567149))
		{
			return null;
		}
		else
		{
			Sprite[] spriteArray = new Sprite[spriteCount * 999255503];

			for (int i = 0; i < spriteCount * 999255503; ++i)
			{
				Sprite sprite = spriteArray[i] = new Sprite();
				sprite.maxWidth = maxWidth * -902916329;
				sprite.maxHeight = maxHeight * 1710692445;
				sprite.offsetX = offsetsX[i];
				sprite.offsetY = offsetsY[i];
				sprite.width = widths[i];
				sprite.height = SpriteMetadata.heights[i];
				int spriteSize = sprite.height * sprite.width;
				byte[] pixels = pixelData[i];
				sprite.pixels = new int[spriteSize];

				for (int pixelIndex = 0; pixelIndex < spriteSize; ++pixelIndex)
				{
					int colorIndex = pixels[pixelIndex] & 255;
					sprite.pixels[pixelIndex] = palette[colorIndex];
				}
			}

			ResourceManager.releaseTemp(-1769381075);
			return spriteArray;
		}
	}

	/**
	 * Returns null both when the sprite file fails to load and when the index archive has no
	 * matching file.
	 */
	public static ClippedSpriteRenderer loadSpriteFromArchive(Archive archive, Archive indexArchive, int group, int file)
	{
		if (!FriendRecord.loadAndUnpack(archive, group, file, 250994332))
		{
			return null;
		}
		else
		{
			byte[] indexData = Archive.getFile(indexArchive, group, file, -1465372816);
			ClippedSpriteRenderer renderer;
			if (null == indexData)
			{
				renderer = null;
			}
			else
			{
				// The renderer is handed the shared static tables themselves.
				ClippedSpriteRenderer loadedIndex = new ClippedSpriteRenderer(indexData, offsetsX, offsetsY, widths, SpriteMetadata.heights, palette, pixelData);
				// Only the success path reaches this call; both null returns skip it.
				ResourceManager.releaseTemp(-1769381075);
				renderer = loadedIndex;
			}
			return renderer;
		}
	}

	/**
	 * Returns null when the named group/file is absent. Otherwise the lookup by name resolves to
	 * group and file ids before loading.
	 */
	public static Sprite[] loadSpritesByName(Archive archive, String key, String files)
	{
		if (!Archive.hasFile(archive, key, files, (short) 12381))
		{
			return null;
		}
		else
		{
			int group = archive.getGroupId(key, -768569011);
			int file = archive.getFileId(group, files, 1057512000);
			return JsonContentBuilder.loadFrameArray(archive, group, file, (short) 20415);
		}
	}

	public static Sprite loadFirstSprite(Archive archive, int group, int file)
	{
		if (!FriendRecord.loadAndUnpack(archive, group, file, 1368443940))
		{
			return null;
		}
		else
		{
			Sprite sprite = StringOption.buildSprite((byte) 99);
			return sprite;
		}
	}

	/**
	 * Returns null only when the archive has no data for the file.
	 */
	public static Slot loadSpriteMeta(Archive archive, int file)
	{
		boolean loaded;
		byte[] data = archive.getFileData(file, 1082817692);
		if (data == null)
		{
			loaded = false;
		}
		else
		{
			PlayerSyncManager.loadSyncArchive(data, -819000127);
			loaded = true;
		}

		if (!loaded)
		{
			return null;
		}
		else
		{
			Slot slot = SlotValue.create(785487172);
			return slot;
		}
	}

	public static ClippedSpriteRenderer loadSpriteFromStore(Archive archive, Archive indexArchive, int group, int file)
	{
		if (!FriendRecord.loadAndUnpack(archive, group, file, -1459005736))
		{
			return null;
		}
		else
		{
			byte[] indexData = Archive.getFile(indexArchive, group, file, 425610476);
			ClippedSpriteRenderer renderer;
			if (null == indexData)
			{
				renderer = null;
			}
			else
			{
				ClippedSpriteRenderer loadedIndex = new ClippedSpriteRenderer(indexData, offsetsX, offsetsY, widths, SpriteMetadata.heights, palette, pixelData);
				ResourceManager.releaseTemp(-1769381075);
				renderer = loadedIndex;
			}
			return renderer;
		}
	}

	public static ClippedSpriteRenderer loadSpriteFromIndex(Archive archive, Archive indexArchive, int group, int file)
	{
		if (!FriendRecord.loadAndUnpack(archive, group, file, -769595755))
		{
			return null;
		}
		else
		{
			byte[] indexData = Archive.getFile(indexArchive, group, file, -1594291803);
			ClippedSpriteRenderer renderer;
			if (null == indexData)
			{
				renderer = null;
			}
			else
			{
				ClippedSpriteRenderer loadedIndex = new ClippedSpriteRenderer(indexData, offsetsX, offsetsY, widths, SpriteMetadata.heights, palette, pixelData);
				ResourceManager.releaseTemp(-1769381075);
				renderer = loadedIndex;
			}
			return renderer;
		}
	}

	/**
	 * Returns null both when the name does not resolve and when unpacking fails.
	 */
	public static Slot[] loadSpriteInfoArray(Archive archive, String key, String files)
	{
		if (!Archive.hasFile(archive, key, files, (short) 3103))
		{
			return null;
		}
		else
		{
			int group = archive.getGroupId(key, -768569011);
			int file = archive.getFileId(group, files, 1071966084);
			Slot[] slots;
			if (!FriendRecord.loadAndUnpack(archive, group, file, 1352572309))
			{
				slots = null;
			}
			else
			{
				slots = AbstractSlotBase.createSlots(55191250);
			}

			return slots;
		}
	}

	public static Slot[] loadSpriteInfoArrayAlt(Archive archive, String key, String files)
	{
		if (!Archive.hasFile(archive, key, files, (short) 17487))
		{
			return null;
		}
		else
		{
			int group = archive.getGroupId(key, -768569011);
			int file = archive.getFileId(group, files, 433593479);
			Slot[] slots;
			if (!FriendRecord.loadAndUnpack(archive, group, file, -377403778))
			{
				slots = null;
			}
			else
			{
				slots = AbstractSlotBase.createSlots(2070129943);
			}

			return slots;
		}
	}

	public static Sprite loadIndexSprite(Archive archive, int group, int file)
	{
		if (!FriendRecord.loadAndUnpack(archive, group, file, 1051893481))
		{
			return null;
		}
		else
		{
			Sprite sprite = StringOption.buildSprite((byte) 55);
			return sprite;
		}
	}

	public static Sprite loadFallbackSprite(Archive archive, int group, int file)
	{
		if (!FriendRecord.loadAndUnpack(archive, group, file, 1333362630))
		{
			return null;
		}
		else
		{
			Sprite sprite = StringOption.buildSprite((byte) 39);
			return sprite;
		}
	}

	public static Sprite[] loadSpritesByKey(Archive archive, String key, String files)
	{
		if (!Archive.hasFile(archive, key, files, (short) 2407))
		{
			return null;
		}
		else
		{
			int group = archive.getGroupId(key, -768569011);
			int file = archive.getFileId(group, files, 1101904259);
			return JsonContentBuilder.loadFrameArray(archive, group, file, (short) 2854);
		}
	}

	/**
	 * Uses only entry 0, so at least one sprite must have been decoded.
	 */
	static Sprite firstSprite()
	{
		Sprite sprite = new Sprite();
		sprite.maxWidth = maxWidth * -1348556040;
		sprite.maxHeight = maxHeight * 369679493;
		sprite.offsetX = offsetsX[0];
		sprite.offsetY = offsetsY[0];
		sprite.width = widths[0];
		sprite.height = SpriteMetadata.heights[0];
		int spriteSize = sprite.width * sprite.height;
		byte[] pixels = pixelData[0];
		sprite.pixels = new int[spriteSize];

		for (int pixelIndex = 0; pixelIndex < spriteSize; ++pixelIndex)
		{
			sprite.pixels[pixelIndex] = palette[pixels[pixelIndex] & 0xf059d59e];
		}

		ResourceManager.releaseTemp(-1769381075);
		return sprite;
	}

	static Sprite buildDefaultSprite()
	{
		Sprite sprite = new Sprite();
		sprite.maxWidth = -902916329 * maxWidth;
		sprite.maxHeight = maxHeight * 1710692445;
		sprite.offsetX = offsetsX[0];
		sprite.offsetY = offsetsY[0];
		sprite.width = widths[0];
		sprite.height = SpriteMetadata.heights[0];
		int spriteSize = sprite.width * sprite.height;
		byte[] pixels = pixelData[0];
		sprite.pixels = new int[spriteSize];

		for (int pixelIndex = 0; pixelIndex < spriteSize; ++pixelIndex)
		{
			sprite.pixels[pixelIndex] = palette[pixels[pixelIndex] & 0x358c2971];
		}

		ResourceManager.releaseTemp(-1769381075);
		return sprite;
	}

	public static Slot loadSpriteMetaCached(Archive archive, int file)
	{
		boolean loaded;
		byte[] data = archive.getFileData(file, 1088004711);
		if (data == null)
		{
			loaded = false;
		}
		else
		{
			PlayerSyncManager.loadSyncArchive(data, -50370375);
			loaded = true;
		}

		if (!loaded)
		{
			return null;
		}
		else
		{
			Slot slot = SlotValue.create(-848797815);
			return slot;
		}
	}

	public static Slot loadSpriteMetaLazy(Archive archive, int file)
	{
		boolean loaded;
		byte[] data = archive.getFileData(file, 1074782238);
		if (data == null)
		{
			loaded = false;
		}
		else
		{
			PlayerSyncManager.loadSyncArchive(data, 1383077719);
			loaded = true;
		}

		if (!loaded)
		{
			return null;
		}
		else
		{
			Slot slot = SlotValue.create(-30653804);
			return slot;
		}
	}

	/**
	 * Each Slot keeps the palette index bytes and a reference to the shared palette, rather than
	 * expanded colours.
	 */
	public static Slot[] buildSpriteInfos()
	{
		Slot[] slots = new Slot[spriteCount * -737828101];

		for (int i = 0; i < spriteCount * 999255503; ++i)
		{
			Slot slot = slots[i] = new Slot();
			slot.maxWidth = maxWidth * -902916329;
			slot.maxHeight = maxHeight * -2085647897;
			slot.offsetX = offsetsX[i];
			slot.offsetY = offsetsY[i];
			slot.width = widths[i];
			slot.height = SpriteMetadata.heights[i];
			slot.palette = palette;
			slot.pixelData = pixelData[i];
		}

		ResourceManager.releaseTemp(-1769381075);
		return slots;
	}

	public static Slot[] buildSpriteInfosAlt()
	{
		Slot[] slots = new Slot[spriteCount * 999255503];

		for (int i = 0; i < spriteCount * 999255503; ++i)
		{
			Slot slot = slots[i] = new Slot();
			slot.maxWidth = maxWidth * -902916329;
			slot.maxHeight = maxHeight * 1710692445;
			slot.offsetX = offsetsX[i];
			slot.offsetY = offsetsY[i];
			slot.width = widths[i];
			slot.height = SpriteMetadata.heights[i];
			slot.palette = palette;
			slot.pixelData = pixelData[i];
		}

		ResourceManager.releaseTemp(-1769381075);
		return slots;
	}

	static Slot buildFirstSpriteInfo()
	{
		Slot slot = new Slot();
		slot.maxWidth = maxWidth * -902916329;
		slot.maxHeight = maxHeight * 1710692445;
		slot.offsetX = offsetsX[0];
		slot.offsetY = offsetsY[0];
		slot.width = widths[0];
		slot.height = SpriteMetadata.heights[0];
		slot.palette = palette;
		slot.pixelData = pixelData[0];
		ResourceManager.releaseTemp(-1769381075);
		return slot;
	}

	/**
	 * After this, every builder that reads the tables throws NullPointerException until
	 * decodeArchive runs again.
	 */
	static void releaseArrays()
	{
		offsetsX = null;
		offsetsY = null;
		widths = null;
		// The height table lives on SpriteMetadata but is cleared together with the rest.
		SpriteMetadata.heights = null;
		palette = null;
		pixelData = (byte[][]) null;
	}

	/**
	 * The class holds only static state and static methods, so construction always fails.
	 */
	SpriteLoader() throws Throwable
	{
		throw new Error();
	}

	/**
	 * Returns false when the archive has no such file. The data is passed on only when it is
	 * present.
	 */
	public static boolean prefetchSprite(Archive archive, int group, int file)
	{
		byte[] data = Archive.getFile(archive, group, file, -1824921023);
		if (data == null)
		{
			return false;
		}
		else
		{
			PlayerSyncManager.loadSyncArchive(data, 1546811915);
			return true;
		}
	}

	public static boolean prefetchSpriteData(Archive archive, int group, int file)
	{
		byte[] data = Archive.getFile(archive, group, file, 1926209519);
		if (data == null)
		{
			return false;
		}
		else
		{
			PlayerSyncManager.loadSyncArchive(data, 1537908877);
			return true;
		}
	}

	public static Slot[] loadSpriteInfoSet(Archive archive, String key, String file)
	{
		if (!Archive.hasFile(archive, key, file, (short) 27944))
		{
			return null;
		}
		else
		{
			int group = archive.getGroupId(key, -768569011);
			int file2 = archive.getFileId(group, file, 834700509);
			Slot[] slots;
			if (!FriendRecord.loadAndUnpack(archive, group, file2, -412400654))
			{
				slots = null;
			}
			else
			{
				slots = AbstractSlotBase.createSlots(811422894);
			}

			return slots;
		}
	}

	/**
	 * Same effect as releaseArrays.
	 */
	static void clearArrays()
	{
		offsetsX = null;
		offsetsY = null;
		widths = null;
		SpriteMetadata.heights = null;
		palette = null;
		pixelData = (byte[][]) null;
	}

	/**
	 * Same effect as releaseArrays.
	 */
	static void resetArrays()
	{
		offsetsX = null;
		offsetsY = null;
		widths = null;
		SpriteMetadata.heights = null;
		palette = null;
		pixelData = (byte[][]) null;
	}

	public static Slot loadSpriteInfoByName(Archive archive, String key, String file)
	{
		if (!Archive.hasFile(archive, key, file, (short) 21133))
		{
			return null;
		}
		else
		{
			int group = archive.getGroupId(key, -768569011);
			int file2 = archive.getFileId(group, file, -47507721);
			Slot slot;
			if (!FriendRecord.loadAndUnpack(archive, group, file2, 314968818))
			{
				slot = null;
			}
			else
			{
				slot = SlotValue.create(1890682272);
			}

			return slot;
		}
	}
}
