package unnamed;

/**
 * The measures of a font that text layout reads: the height of a row and the advance of each char.
 */
public abstract class FontMetrics {
   /** Row height; Player also takes it as the leading while none is set. */
   int height;
   /** Advance width per char, indexed by char value. */
   int[] advances;
}
