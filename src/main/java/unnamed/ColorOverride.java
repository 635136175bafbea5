package unnamed;

import net.runelite.api.ColorTextureOverride;

/** One worn item's own colour replacements (colorsA) and texture replacements (colorsB). */
public class ColorOverride implements ColorTextureOverride {
   short[] colorsA;
   short[] colorsB;
}
