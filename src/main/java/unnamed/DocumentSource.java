package unnamed;

/** Text measuring for laid-out documents such as tooltips. */
public class DocumentSource {
   /** Width of the widest line of text wrapped to maxWidth in font. */
   static int measureTextWidth(FontMetrics font, String text, int maxWidth) {
      // Wrapping is left to the font, so the width matches how it breaks lines.
      return font.wrappedWidth(text, maxWidth);
   }
}
