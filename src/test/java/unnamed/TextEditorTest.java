/*
 * Tests text layout in Player and editing in TextEditor with one fixed font. block() builds a
 * Player from a font, break mode, width and text, and caretAt reads the caret's x,y after a count
 * of glyphs through makeRangeIn and lastCharPosition. editor() builds a TextEditor on a 200 by 100
 * cell whose text lives in editor.buffer, and selection() prints anchor..caret. The tests cover
 * wrapping, line and glyph limits, alignment, caret moves, typing, key modes, deletion, the
 * clipboard, clicks, listeners and pending pasted text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class TextEditorTest {
   /** Rows 12 high, every char 10 wide except '*' (6). */
   static FontMetrics font() {
      // An empty anonymous subclass, so the fields can be set directly.
      FontMetrics font = new FontMetrics() {};
      font.height = 12;
      font.advances = new int[256];
      Arrays.fill(font.advances, 10);
      font.advances['*'] = 6;
      return font;
   }

   static Player block(String text, int width, int breakMode) {
      Player block = new Player();
      block.setFont(font(), (byte) 2);
      block.setBreakMode(breakMode, 0);
      block.setWidth(width, (byte) 0);
      block.setText(text, 0);
      return block;
   }

   /** Caret spot (x, y) after the first index glyphs. */
   static String caretAt(Player block, int index) {
      // The range runs from glyph 0 to index, and its last character position is the caret spot.
      IndexPair spot = Player.makeRangeIn(block, 0, index, 1600000000).lastCharPosition(1633802372);
      return spot.first + "," + spot.second;
   }

   static TextEditor editor(String text) {
      TextEditor editor = new TextEditor();
      editor.loadDocument(font(), Integer.MAX_VALUE);
      editor.setCellSize(200, 100, 0);
      editor.appendText(text, 1548385085);
      return editor;
   }

   static String selection(TextEditor editor) {
      return editor.getAnchor(0) + ".." + editor.getCaretIndex();
   }

   @Test
   void wrapsByWordByCharAndAtNewlines() {
      // Width 50 holds five glyphs; "ab cdef" would need 70, so " cdef" moves to row two and the
      // caret after "ab c" sits at 20,12.
      Player words = block("ab cdef", 50, 1);
      assertEquals("20,0", caretAt(words, 2));
      assertEquals("20,12", caretAt(words, 4)); // " cdef" moved down whole, space first
      // Gives 2 for this two-row block.
      assertEquals(2, Player.lineIndexAt(words, 0));
      // Break mode 0 cuts by glyph: "abcde" fills row one and "f" alone makes row two, so the
      // caret after it is at 10,12.
      assertEquals("10,12", caretAt(block("abcdef", 50, 0), 6)); // cut mid-word
      assertEquals("20,12", caretAt(block("ab\ncd", 1000, 0), 5));
   }

   @Test
   void lineLimitDropsWhatDoesNotFitAndOneLineNeverWraps() {
      Player two = block("abcdef", 50, 0);
      // With two rows of five glyphs, "ghij" fills the second row, "k" is dropped, and the result
      // is 10.
      two.setMaxLength(2, 976638953);
      ValueHolder result = two.insertText("ghijk", 6, 0, (byte) -1);
      assertEquals("abcdefghij", two.getText());
      assertEquals(10, result.getValue());
      Player one = block("abcdef", 50, 0);
      // One row: "abcdef" stays one line despite its 60 width, and inserting "\nx" changes
      // nothing.
      one.setMaxLength(1, 976638953);
      assertEquals(1, Player.lineIndexAt(one, 0));
      one.insertText("\nx", 6, 0, (byte) -1);
      assertEquals("abcdef", one.getText());
      Player capped = block("", 1000, 0);
      assertEquals(2, capped.insertText("abc", 0, 2, (byte) -1).getValue()); // glyph cap 2
      assertEquals("ab", capped.getText());
   }

   @Test
   void alignsRowsAroundTheAnchor() {
      Player block = block("abcd", 1000, 0);
      // Alignment 1 centres the 40-wide row on x 0, from -20 to 20, so after one glyph the caret
      // is at -10; alignment 2 ends the row at 0.
      block.setAlignment(1, 0, (byte) 2);
      assertEquals("-10,0", caretAt(block, 1));
      assertEquals("20,0", caretAt(block, 4));
      block.setAlignment(2, 0, (byte) 2);
      assertEquals("0,0", caretAt(block, 4));
      Player rows = block("a\nb\nc", 1000, 0);
      // Three rows of 12 centred on y 0 start at -18, so the third row sits at -18 + 24 = 6.
      rows.setAlignment(0, 1, (byte) 2);
      assertEquals("10,-18", caretAt(rows, 1));
      assertEquals("10,6", caretAt(rows, 5));
   }

   @Test
   void caretMovesKeepTheColumnAndPointsMapToCarets() {
      Player block = block("abcd\nefgh", 1000, 0);
      // Down from index 2 keeps column 2 and lands on 5 + 2 = 7, and up from 7 returns to 2; at
      // the top and bottom rows the move goes to the start (0) and end (9) of the text.
      assertEquals(7, block.moveVertical(2, 1, 0));
      assertEquals(2, block.moveVertical(7, -1, 0));
      assertEquals(0, block.moveVertical(0, -1, 0));
      assertEquals(9, block.moveVertical(8, 1, 0));
      // Point 25,14 lies in the second row and gives index 7, column 2 of that row; a point below
      // the text gives the end, 9.
      assertEquals(7, block.offsetAt(25, 14, Integer.MIN_VALUE));
      assertEquals(9, block.offsetAt(5, 100, Integer.MIN_VALUE));
      block.setMaskChar(1, (byte) 0);
      // Four masked glyphs at 6 each: 24.
      assertEquals("24,0", caretAt(block, 4)); // masked glyphs measure as '*'
   }

   @Test
   void typingInsertsAtTheCaretAndReplacesTheSelection() {
      TextEditor editor = editor("");
      // Each typed char goes in at the caret and moves it on; with 0..2 selected, the typed X
      // replaces both glyphs.
      editor.typeChar('h', 0);
      editor.typeChar('i', 0);
      assertEquals("hi", editor.buffer.getText());
      assertEquals("2..2", selection(editor));
      TextEditor.setSelection(editor, 0, 2, 1965205006);
      editor.typeChar('X', 0);
      assertEquals("X", editor.buffer.getText());
      assertEquals("1..1", selection(editor));
   }

   @Test
   void keyModesFilterTypedAndExistingText() {
      TextEditor editor = editor("a1b2");
      // Mode 3 leaves only the digits "12" and returns true because the text changed; the typed
      // 'x' is refused.
      assertTrue(editor.setTextLimited(3, (byte) 3));
      assertEquals("12", editor.buffer.getText());
      editor.typeChar('x', 0);
      // Mode 4 leaves "12" as it is and returns false, and it accepts the typed 'k'.
      assertFalse(editor.setTextLimited(4, (byte) 3));
      editor.typeChar('k', 0); // the caret stayed at 0
      assertEquals("k12", editor.buffer.getText());
      // Mode 1 leaves "k" of "k12".
      editor.setTextLimited(1, (byte) 3);
      assertEquals("k", editor.buffer.getText());
   }

   @Test
   void deletesByCharAndByWord() {
      TextEditor editor = editor("ab cd");
      // Caret at the end, after "ab cd".
      TextEditor.setSelection(editor, 5, 5, 1965205006);
      editor.deleteLineAt(0); // backspace
      assertEquals("ab c", editor.buffer.getText());
      editor.deleteBackward((byte) -1); // word before the caret, back to the space
      assertEquals("ab ", editor.buffer.getText());
      editor.deleteBackward((byte) -1); // the word before a space takes the space along
      assertEquals("", editor.buffer.getText());
      editor = editor("ab cd");
      editor.deleteCurrentLine((byte) 0); // delete
      assertEquals("b cd", editor.buffer.getText());
      editor.deleteLineSafe((byte) 4); // to the end of the word
      assertEquals(" cd", editor.buffer.getText());
      editor.deleteLineAt(0); // nothing before caret 0
      assertEquals(" cd", editor.buffer.getText());
   }

   @Test
   void copyCutAndPasteGoThroughTheClipboard() throws Exception {
      TextEditor editor = editor("hello world");
      Clipboard clipboard = new Clipboard("test");
      TextEditor.setSelection(editor, 0, 5, 1965205006);
      // Copying leaves the text; cutting removes the selection and collapses it to 0.
      editor.copySelection(clipboard, (byte) 29);
      assertEquals("hello", clipboard.getData(DataFlavor.stringFlavor));
      editor.cutSelection(clipboard, 0);
      assertEquals(" world", editor.buffer.getText());
      assertEquals("0..0", selection(editor));
      editor.moveCaretToEnd(false, 0);
      // The paste goes in at the end, index 6, and the caret follows it to 6 + 5 = 11.
      TextEditor.pasteFromClipboardStatic(editor, clipboard, (byte) 0);
      assertEquals(" worldhello", editor.buffer.getText());
      assertEquals("11..11", selection(editor));
   }

   @Test
   void caretKeysMoveAndExtendTheSelection() {
      TextEditor editor = editor("ab\ncd");
      TextEditor.setSelection(editor, 5, 5, 1965205006);
      // From the end of "cd", up keeps column 2 and lands on index 2.
      editor.moveCaretUp(false, 0);
      assertEquals("2..2", selection(editor));
      TextEditor.moveCaretRightStatic(editor, false, Integer.MIN_VALUE); // down arrow
      assertEquals("5..5", selection(editor));
      TextEditor.moveCaretEndStatic(editor, true, 0); // line start, extending
      assertEquals("5..3", selection(editor));
      editor.moveCaretLeft(false, 0); // collapses to the lower end
      assertEquals("3..3", selection(editor));
      editor.moveCaretDown(false, (byte) 15); // right arrow
      assertEquals("4..4", selection(editor));
      TextEditor.selectLineCaretStatic(editor, false, (short) 0); // line end
      assertEquals("5..5", selection(editor));
   }

   @Test
   void clicksPlaceTheCaretThenSelectWordThenLine() {
      TextEditor editor = editor("ab cd\nef");
      // Point 35,5 falls in row one after "ab c", index 3; a second click there selects the word
      // "cd", 3..5, and a third selects the row, 0..5.
      editor.updateSelectionFull(35, 5, false, false, Integer.MAX_VALUE);
      assertEquals("3..3", selection(editor));
      editor.updateSelectionFull(35, 5, false, false, Integer.MAX_VALUE);
      assertEquals("3..5", selection(editor));
      editor.updateSelectionFull(35, 5, false, false, Integer.MAX_VALUE);
      assertEquals("0..5", selection(editor));
   }

   @Test
   void limitsTrimTheTextAndListenersHearChanges() {
      TextEditor editor = editor("abcdef");
      int[] moves = new int[1];
      int[] edits = new int[1];
      // One-element arrays let the lambdas count calls, since they cannot assign a local.
      editor.setMoveListener(check -> moves[0]++);
      editor.setEditListener(check -> edits[0]++);
      TextEditor.setSelection(editor, 2, 6, 1965205006);
      TextEditor.setSelection(editor, 2, 6, 1965205006); // no change, no call
      assertEquals(1, moves[0]);
      // Trimming to "abcd" clamps the 2..6 selection to 2..4 and calls the edit listener once; a
      // limit of 10 leaves the text as it is and returns false.
      assertTrue(editor.setMaxLength(4, Integer.MIN_VALUE));
      assertEquals("abcd", editor.buffer.getText());
      assertEquals("2..4", selection(editor));
      assertEquals(1, edits[0]);
      assertFalse(editor.setMaxLength(10, Integer.MIN_VALUE));
   }

   @Test
   void pendingComponentTextIsAppliedOnceAndHelpersReachTheBuffer() {
      TextEditor editor = editor("");
      CameraState component = new CameraState();
      component.pendingPaste = "x\r\ny";
      // The "\r\n" in the pending text is put in as "\n", and pendingPaste becomes "", so a second
      // flush returns false.
      assertTrue(LayerSource.flushPending(component, editor));
      assertEquals("x\ny", editor.buffer.getText());
      assertEquals("", component.pendingPaste);
      assertFalse(LayerSource.flushPending(component, editor));
      // Gives 3 for the text "x\ny", which is three chars long.
      assertEquals(3, BaseNode.readCount(editor));
      Variant.dispatchFlag(editor, 0);
      // After dispatchFlag the buffer's break mode reads 0.
      assertEquals(0, editor.buffer.getBreakMode(0));
   }
}
