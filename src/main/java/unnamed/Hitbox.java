package unnamed;

/**
 * A shaped screen area: width and height (kept encoded; read with * 1385837663 and
 * * 1078307221), and for each row the first column inside it and the number of columns inside.
 */
public class Hitbox {
   int width;
   int height;
   int[] rowStarts;
   int[] rowWidths;
}
