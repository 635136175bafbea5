package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the client's bitmap font renderer (glyph sprites are not rebuilt here):
 * every glyph is ADVANCE pixels wide and GLYPH_HEIGHT tall. Text wraps at spaces to fit a width
 * ("<br>" always breaks), and each glyph other than a space is drawn as a filled cell into
 * Graphics2.
 */
public class TextFont {
   static final int ADVANCE = 6;
   static final int GLYPH_HEIGHT = 9;

   /** The lines text takes when wrapped to width; a word wider than width gets a line of its own. */
   List<String> wrap(String text, int width) {
      List<String> lines = new ArrayList<>();
      for (String paragraph : text.split("<br>", -1)) {
         StringBuilder line = new StringBuilder();
         for (String word : paragraph.split(" ", -1)) {
            if (line.length() > 0 && (line.length() + 1 + word.length()) * ADVANCE > width) {
               lines.add(line.toString());
               line.setLength(0);
            } else if (line.length() > 0) {
               line.append(' ');
            }
            line.append(word);
         }
         lines.add(line.toString());
      }
      return lines;
   }

   int countLines(String text, int width) {
      return this.wrap(text, width).size();
   }

   /** Width of the widest line of text wrapped to maxWidth. */
   int wrappedWidth(String text, int maxWidth) {
      int widest = 0;
      for (String line : this.wrap(text, maxWidth)) {
         widest = Math.max(widest, line.length() * ADVANCE);
      }
      return widest;
   }

   /**
    * Draws text wrapped to the box at x, y, one line per lineHeight pixels (13 when 0), each line
    * placed by xAlign (0 left, 1 centre, 2 right) and the block by yAlign (0 top, 1 middle, 2
    * bottom); the shadow colour, when not -1, is drawn one pixel down and right first.
    */
   void drawTextInBox(String text, int x, int y, int boxWidth, int boxHeight, int color, int shadow, int xAlign, int yAlign, int lineHeight) {
      int step = lineHeight == 0 ? 13 : lineHeight;
      List<String> lines = this.wrap(text, boxWidth);
      int top = y + yAlign * (boxHeight - lines.size() * step) / 2;
      for (int i = 0; i < lines.size(); i++) {
         String line = lines.get(i);
         int left = x + xAlign * (boxWidth - line.length() * ADVANCE) / 2;
         for (int c = 0; c < line.length(); c++) {
            if (line.charAt(c) != ' ') {
               if (shadow != -1) {
                  Graphics2.fillRectangle(left + c * ADVANCE + 1, top + i * step + 1, ADVANCE - 1, GLYPH_HEIGHT, shadow);
               }
               Graphics2.fillRectangle(left + c * ADVANCE, top + i * step, ADVANCE - 1, GLYPH_HEIGHT, color);
            }
         }
      }
   }
}
