/*
 * Describes seven fixed square sizes, each with a code, and hosts static helpers that fetch
 * sprites and definitions from shared caches or clear the object definition cache. On a cache
 * miss, a helper builds the object, stores it and returns it. Each instance keeps its code, height
 * and width multiplied by fixed int factors, and the area helpers multiply those raw fields again.
 * Every wrapped method rethrows a RuntimeException through ErrorReporter with a short tag.
 */
package unnamed;

import java.util.Arrays;

public class ImageSize {

    //region Fields

    final int code;
    static final ImageSize SIZE_16 = new ImageSize(0, 16, 16);
    static final ImageSize SIZE_128 = new ImageSize(1, 128, 128);
    static final ImageSize SIZE_64 = new ImageSize(2, 64, 64);
    static final ImageSize SIZE_8 = new ImageSize(3, 8, 8);
    static final ImageSize SIZE_96 = new ImageSize(4, 96, 96);
    static final ImageSize SIZE_32 = new ImageSize(5, 32, 32);
    static final ImageSize SIZE_48 = new ImageSize(6, 48, 48);

    static final int DEFAULT_SIZE = 64;
    static final ImageSize[] VALUES = new ImageSize[]{SIZE_16, SIZE_128, SIZE_64, SIZE_8, SIZE_96, SIZE_32, SIZE_48};
    static final int REPEAT_BYTE_PATTERN = 286331153;
    static final int SEED_PRIME = 1013;
    static {
        // Sorts VALUES in place at class initialisation, so from then on its order is the one
        // ImageSizeComparator defines, not the declaration order above.
        Arrays.sort(VALUES, new ImageSizeComparator());
    }
    final int height;
    final int width;
    public static final int DEFAULT_QUALITY = 99;

    //endregion

    public static void clearCaches(byte unused) {
        try {
            ObjectDefinition.objectCache.clear();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kd.ar(" + ')');
        }
    }

    int getArea(byte unused) {
        try {
            // Multiplies the raw width and height fields, each by its own factor, in int
            // arithmetic, so large products wrap silently; areaOf computes the same thing for a
            // given instance.
            return width * -91492065 * (1362288185 * height);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kd.ab(" + ')');
        }
    }

    static Sprite lookupSprite(int id, int salt) {
        try {
            Sprite sprite = (Sprite)client.spriteCache.get(id);
            if(null != sprite)
                return sprite;
            // On a cache miss, a salt at or above -270084713 throws before anything is built; a
            // cache hit ignores salt.
            if(salt >= -270084713)
                throw new IllegalStateException();
            sprite = new Sprite(CollisionMap.cache, EntityLocation.forId(id, 1851260152), ObjectComparator.mask(id, 1157830979));
            // Stores the new sprite under id, so later calls for the same id return this instance.
            client.spriteCache.put(sprite, id);
            return sprite;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kd.px(" + ')');
        }
    }

    public static boolean hasEntry(IndexedHeapQueue queue, Object obj) {
        return queue.index.containsKey(obj);
    }

    public static int areaOf(ImageSize sz) {
        return sz.width * -91492065 * (1362288185 * sz.height);
    }


    public static Definition loadDefinition(int id, int salt) {
        try {
            Definition definition = (Definition)Definition.cache.get(id);
            if(definition != null) {
                if(salt == 944287784) {
                    throw new IllegalStateException();
                }
                return definition;
            }
            byte[] data = Archive.loadFile(Definition.archive, 14, id, 438259432);
            definition = new Definition();
            if(data != null) {
                if(salt == 944287784) {
                    throw new IllegalStateException();
                }
                definition.decode(new Buffer(data), -646659546);
            }
            // The definition is cached and returned even when the archive has no data for id, so a
            // missing file yields an undecoded default object, never null, and is not looked up
            // again.
            Definition.cache.put(definition, id);
            return definition;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "kd.at(" + ')');
        }
    }

    ImageSize(int code, int height, int width) {
        this.code = code * 1541252909;
        this.height = -538464247 * height;
        this.width = width * 148523743;
    }
}
