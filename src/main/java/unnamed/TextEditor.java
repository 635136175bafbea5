package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/*
 * Integer fields are stored scaled by a constant multiplier and read back through
 * the matching inverse multiplier. The extra "check" parameters must carry fixed
 * values; some other values make a method throw or return early.
 */
public class TextEditor {
    /**
     * Equals the keyMode value whose branch in isWordChar accepts NumberCharFilter characters plus
     * k, K, m, M, b and B.
     */
    static final int MODE_NUMERIC_UNITS = 4;
    /**
     * Equals a keyMode value that no case in isWordChar names, so the default branch accepts every
     * character.
     */
    static final int MODE_ANY = 0;
    /**
     * Equals the keyMode value for which isWordChar defers to CharFilterOne.
     */
    static final int MODE_LETTERS = 1;
    /**
     * Equals the keyMode value for which isWordChar defers to CharFilterTwo.
     */
    static final int MODE_WORDS = 2;
    /**
     * Main text; the offsets kept in caretPos, selectionStart and anchorPos index its glyphs, from
     * 0 up to countGlyphs. Typing, paste, deletion and trimming change this buffer.
     */
    Player buffer = new Player();
    /**
     * Stored scaled: setPendingCount multiplies by 1809213287 and getPendingCount reads it back
     * through 843629655.
     */
    int pendingCount;
    static final int DEFAULT_STEP = 1;
    /**
     * Horizontal scroll offset, stored scaled and read through -39205239; while attached,
     * setScrollBounded keeps it between 0 and the text width minus the cell width plus 2.
     */
    int scrollX;
    /**
     * Set by loadDocument once both buffers have a font and cleared by detach; while false,
     * setSelection and setScrollBounded store the values they get unclamped and return false, and
     * trimBuffer cuts nothing.
     */
    boolean attached;
    /**
     * Whether the editor takes drags and shows a blinking caret; setActive only lets it become
     * true while enabled is true.
     */
    boolean active;
    /**
     * Gate for active: clearing it through setEnabled also clears active, but setting it does not
     * reactivate the editor.
     */
    boolean enabled;
    static final int MAX_LINE_WIDTH = 12;
    /**
     * Second buffer that gets the same font as buffer in loadDocument and the same width in
     * setRowScroll, and its own text through appendAux.
     */
    Player auxBuffer = new Player();
    /**
     * Caret blink phase, stored scaled and read through 1490771469; tickBlink keeps the read value
     * between 0 and 59, and the caret shows while it is below 30.
     */
    int blinkTick;
    /**
     * Shape of the selection a drag extends, switched on in dragSelection after reading through
     * 1439891741: 0 moves the caret from the anchor to the pointer, 1 joins whitespace-delimited
     * spans, 2 joins newline-delimited lines. Each press handler sets it.
     */
    int dragMode;
    /**
     * Input filter mode, stored as 543989623 times the mode and read through -1844712889;
     * isWordChar switches on the read value.
     */
    int keyMode;
    /**
     * Caret offset in buffer, stored scaled and read through -1449264343; the selection runs
     * between it and selectionStart in either order.
     */
    int caretPos;
    /**
     * Selection anchor, read through -982840131; equal to the caret when nothing is selected,
     * which is what hasSelection tests.
     */
    int selectionStart;
    /**
     * Offset a press handler recorded for repeat clicks and span drags, stored as 239718637 times
     * the offset and read through -834597659; after a shift click it holds the start of the
     * clicked whitespace-delimited span.
     */
    int anchorPos;
    /**
     * Repeat-click window: press handlers restart it, tickBlink lowers it once per tick, and a
     * plain click while it reads positive at the offset in anchorPos widens the selection instead
     * of placing the caret.
     */
    int blinkCountdown;
    /**
     * Passed, read through 1673767427, as an argument of the buffer insert calls made by typing
     * and paste.
     */
    int columnWidth;
    /**
     * Highest glyph count trimBuffer lets the text keep, read through 408086007.
     */
    int maxLength;
    /**
     * Width of the view cell, read through 861877933; it bounds horizontal scrolling, gives the
     * visible width in ensureCaretVisible and places the text origin in getCellSpan.
     */
    int cellWidth;
    /**
     * Height of the view cell, read through -2136387551; divided by the buffer's leading it gives
     * the page size for page moves.
     */
    int cellHeight;
    /**
     * Vertical scroll offset, stored scaled and read through 931708063; added to mouse y before
     * hit testing.
     */
    int scrollY;
    static final int FLAG_NONE = 0;
    public static final int FLAG_DEFAULT = 0;
    /**
     * Called with onChange by setSelection whenever the anchor or caret actually changes; may be
     * null.
     */
    TextListener moveListener;
    /**
     * Called with onChange by fireEdit after text changes; may be null.
     */
    TextListener editListener;

    /**
     * Handles a mouse press at view coordinates: maps the point to a text offset, then picks the
     * selection from the modifier flags and from whether this is a repeat click. shift selects the
     * whitespace-delimited span under the pointer and anchors span drags there; alt extends from
     * anchorPos to the offset; shift with alt joins the anchor's span and the clicked span; a
     * plain click places the caret or, on a repeat, widens to the span and then to the line.
     */
    public void updateSelection(int mouseX, int mouseY, boolean shift, boolean alt) {
        int pos = 0;
        int target;
        // Without a font the buffer is not hit-tested, so every click lands on offset 0.
        if (!attached) {
            target = 0;
        } else {
            // Adds the scroll offsets to turn view coordinates into text coordinates; for example
            // mouseX 40 with a scrollX of 100 gives 140.
            int absX = mouseX + -39205239 * scrollX;
            int absY = mouseY + scrollY * 931708063;
            // Subtracts the alignment origin of the text inside the cell, so the hit test works in
            // the buffer's own coordinates whatever the alignment.
            Point2 span = getCellSpan(-1306234141);
            target = buffer.offsetAt(absX - ((Integer) span.first).intValue(), absY - ((Integer) span.second).intValue(), -1251582709);
        }
        if (shift && alt) {
            // The dragMode value the other span branches here also set, so a following drag
            // extends by whole spans.
            dragMode = 1801832757;
            Point2 clickSpan = findLineBoundsStatic(this, target, -2025519807);
            // anchorPos is left as it was, so the selection covers both the span at the earlier
            // anchor and the span just clicked, in whichever order they fall.
            selectSpans(findLineBoundsStatic(this, anchorPos * -834597659, -2025519807), clickSpan, -2123690216);
        } else if (shift) {
            dragMode = 1801832757;
            Point2 clickSpan = findLineBoundsStatic(this, target, -2025519807);
            setSelection(this, ((Integer) clickSpan.first).intValue(), ((Integer) clickSpan.second).intValue(), 1965205006);
            // Remembers the span start, so a later shift-alt click or a drag measures from this
            // span.
            anchorPos = ((Integer) clickSpan.first).intValue() * 239718637;
        } else if (alt) {
            // Extends from the remembered anchor without touching anchorPos, dragMode or the
            // repeat-click window.
            setSelection(this, anchorPos * -834597659, target, 1965205006);
        } else {
            // A repeat click needs the countdown still running and the new offset equal to the one
            // stored by the last plain click; anchorPos is not updated on a repeat, so a third
            // click at the same place still matches.
            if (blinkCountdown * -170428679 > 0 && target == -834597659 * anchorPos) {
                // No selection yet means a second click, which selects the whitespace-delimited
                // span; a selection already present, such as the span from the second click, makes
                // it a third click, which selects the whole newline-delimited line.
                if (caretPos * -1449264343 == -982840131 * selectionStart) {
                    dragMode = 1801832757;
                    Point2 wordSpan = findLineBoundsStatic(this, target, -2025519807);
                    setSelection(this, ((Integer) wordSpan.first).intValue(), ((Integer) wordSpan.second).intValue(), 1965205006);
                } else {
                    // Stored with a line selection; the same value the other line branches set, so
                    // a following drag extends by whole lines.
                    dragMode = -691301782;
                    Point2 lineSpan = findLineBounds(target, 1232613773);
                    setSelection(this, ((Integer) lineSpan.first).intValue(), ((Integer) lineSpan.second).intValue(), 1965205006);
                }
            } else {
                // Plain click: collapse onto the offset and remember it for repeat clicks and
                // drags.
                dragMode = 0;
                setSelection(this, target, target, 1965205006);
                anchorPos = 239718637 * target;
            }
            // Restarts the repeat-click window on every press that reaches this branch, repeat or
            // not.
            blinkCountdown = 863992353;
        }
    }

    /**
     * Advances the blink phase by one, wrapping at 60, and lowers the repeat-click countdown while
     * it still reads positive; check must be positive whenever the countdown has to be lowered.
     * For example a phase of 59 becomes 0, which turns the caret visible again.
     */
    void tickBlink(byte check) {
        try {
            blinkTick = 1953177797 * ((1490771469 * blinkTick + 1) % 60);
            if (-170428679 * blinkCountdown > 0) {
                if (check <= 0) {
                    throw new IllegalStateException();
                }
                // Subtracts one scaled step; the test above keeps the countdown from being lowered
                // once it reads zero or less.
                blinkCountdown -= 1237150537;
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ab(").append(')').toString());
        }
    }

    /**
     * Inserts one typed character at the caret when the current keyMode accepts it: the selection
     * is removed first so the character replaces it, the caret collapses onto the offset the
     * insert reports, the text is trimmed to the limits and editListener is told. Returns true
     * whether or not the character was accepted.
     */
    public boolean typeChar(int c, int check) {
        try {
            if (isWordChar(c, (short) 13897)) {
                // Runs before the insert so the caret offset read below is the one left after the
                // deletion.
                removeSelection(-1949669765);
                ValueHolder result = Player.insertCharInto(buffer, (char) c, caretPos * -1449264343, columnWidth * 1673767427, -1095490718);
                // The ValueHolder from insertCharInto supplies the offset that becomes both anchor
                // and caret.
                setSelection(this, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
                // Trimming cuts from the end of the text, so a character typed in the middle at
                // the glyph limit makes the last glyph go rather than the new one.
                trimBuffer(this, -1158983234);
                fireEdit(-186200641);
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.az(").append(')').toString());
        }
    }

    /**
     * Runs the same press handling as updateSelection against the given editor, with the same
     * branch order and the same anchorPos, dragMode and countdown updates.
     */
    public static void updateSelectionStatic(TextEditor editor, int mouseX, int mouseY, boolean shift, boolean alt) {
        if (editor == null) {
            editor.selectWordWithBounds(shift);
            return;
        }
        int pos = 0;
        int target;
        if (!editor.attached) {
            target = 0;
        } else {
            int absX = mouseX + -39205239 * editor.scrollX;
            int absY = mouseY + editor.scrollY * 931708063;
            Point2 span = editor.getCellSpan(-1306234141);
            target = editor.buffer.offsetAt(absX - ((Integer) span.first).intValue(), absY - ((Integer) span.second).intValue(), -1959628033);
        }
        if (shift && alt) {
            editor.dragMode = 1801832757;
            Point2 clickSpan = findLineBoundsStatic(editor, target, -2025519807);
            editor.selectSpans(findLineBoundsStatic(editor, editor.anchorPos * -834597659, -2025519807), clickSpan, -2123690216);
        } else if (shift) {
            editor.dragMode = 1801832757;
            Point2 clickSpan = findLineBoundsStatic(editor, target, -2025519807);
            setSelection(editor, ((Integer) clickSpan.first).intValue(), ((Integer) clickSpan.second).intValue(), 1965205006);
            editor.anchorPos = ((Integer) clickSpan.first).intValue() * 239718637;
        } else if (alt) {
            setSelection(editor, editor.anchorPos * -834597659, target, 1965205006);
        } else {
            if (editor.blinkCountdown * -170428679 > 0 && target == -834597659 * editor.anchorPos) {
                if (editor.caretPos * -1449264343 == -982840131 * editor.selectionStart) {
                    editor.dragMode = 1801832757;
                    Point2 span = findLineBoundsStatic(editor, target, -2025519807);
                    setSelection(editor, ((Integer) span.first).intValue(), ((Integer) span.second).intValue(), 1965205006);
                } else {
                    editor.dragMode = -691301782;
                    Point2 span = editor.findLineBounds(target, 1232613773);
                    setSelection(editor, ((Integer) span.first).intValue(), ((Integer) span.second).intValue(), 1965205006);
                }
            } else {
                editor.dragMode = 0;
                setSelection(editor, target, target, 1965205006);
                editor.anchorPos = 239718637 * target;
            }
            editor.blinkCountdown = 863992353;
        }
    }

    /**
     * Replaces the whole text with the filtered form of newText when it differs from the current
     * text, then re-clamps selection and scroll, trims and notifies; returns false and changes
     * nothing when the text is equal. check must be 1548385085 for the replacement to happen.
     */
    public boolean appendText(String newText, int check) {
        try {
            // The comparison uses newText before filtering, so an argument that differs from the
            // text only by characters keyMode rejects still rewrites the buffer and fires an edit.
            if (!buffer.textOf(344529729).equals(newText)) {
                if (check != 1548385085) {
                    throw new IllegalStateException();
                }
                String filtered = filterText(newText, 2142577369);
                buffer.setText(filtered, -1558763696);
                // Feeds the current anchor and caret back through setSelection so both are clamped
                // to the new, possibly shorter, text.
                setSelection(this, -982840131 * selectionStart, -1449264343 * caretPos, 1965205006);
                // The new text may have a different size, so the scroll offsets are clamped again
                // against it.
                setScrollBounded(-39205239 * scrollX, 931708063 * scrollY, 1202663357);
                trimBuffer(this, -1158983234);
                fireEdit(-128977928);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.aj(").append(')').toString());
        }
    }

    /**
     * Sets auxBuffer's text without filtering or trimming and returns true; no listener is told.
     */
    boolean appendAux(String newText, int check) {
        try {
            auxBuffer.setText(newText, -1830177494);
            return true;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ah(").append(')').toString());
        }
    }

    /**
     * Sets the view cell size and re-clamps the scroll offsets to it; returns true when either
     * dimension changed or the scroll had to move.
     */
    public boolean setCellSize(int newWidth, int newHeight, int check) {
        try {
            // Compares against the stored sizes read back through their multipliers.
            boolean changed = newWidth != 861877933 * cellWidth || cellHeight * -2136387551 != newHeight;
            cellWidth = -1054237403 * newWidth;
            cellHeight = newHeight * -252038175;
            // The non-short-circuit | makes setScrollBounded run even when the size already
            // changed.
            return changed | setScrollBounded(-39205239 * scrollX, scrollY * 931708063, 1202663357);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ae(").append(')').toString());
        }
    }

    /**
     * Joins two spans into one selection, ordering the ends by which span starts first. For an
     * anchor span [10,15] and a clicked span [2,6] the anchor becomes 15 and the caret 2; for a
     * clicked span [20,24] the anchor is 10 and the caret 24.
     */
    void selectSpan(Point2 anchorSpan, Point2 clickSpan) {
        if (((Integer) clickSpan.first).intValue() < ((Integer) anchorSpan.first).intValue()) {
            setSelection(this, ((Integer) anchorSpan.second).intValue(), ((Integer) clickSpan.first).intValue(), 1965205006);
        } else {
            setSelection(this, ((Integer) anchorSpan.first).intValue(), ((Integer) clickSpan.second).intValue(), 1965205006);
        }
    }

    /**
     * Passes value to the buffer's setMaxLength, which is the limit trimBuffer reads back through
     * getLineCountZ for its line check, then trims and notifies editListener if text was cut.
     * Returns whether anything was cut.
     */
    public boolean setLineAt(int value, int check) {
        try {
            buffer.setMaxLength(value, 976638953);
            if (trimBuffer(this, -1158983234)) {
                fireEdit(-1527012170);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ac(").append(')').toString());
        }
    }

    /**
     * Sets the editor's glyph limit and cuts the text to it; when trimming happened, check must be
     * below -825469743 or the call throws with the text already cut. Returns whether anything was
     * cut.
     */
    public boolean setMaxLength(int newMax, int check) {
        try {
            maxLength = newMax * 1775725511;
            if (trimBuffer(this, -1158983234)) {
                if (check >= -825469743) {
                    throw new IllegalStateException();
                }
                fireEdit(1824680248);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.aa(").append(')').toString());
        }
    }

    public void setMoveListener(TextListener listener) {
        this.moveListener = listener;
    }

    /**
     * Anchor at 0 and caret at the end, so the caret and the scroll finish at the end of the text.
     */
    public void selectAll() {
        setSelection(this, 0, buffer.countGlyphs(-1090943996), 1965205006);
    }

    /**
     * Sets the buffer's leading, the line step used by the scroll-by-line methods, getVisibleRows
     * and ensureCaretVisible.
     */
    public void scrollLine(int value, int check) {
        try {
            buffer.setLeading(value, -2081015539);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.av(").append(')').toString());
        }
    }

    /**
     * Switches keyMode and refilters the current text under it; if filtering dropped any
     * characters the text is replaced, scroll re-clamped, the text trimmed and editListener told,
     * and true is returned. check must be above 2 in that case.
     */
    public boolean setTextLimited(int newMode, byte check) {
        try {
            // Stored before filtering, so filterText below already judges characters by the new
            // mode.
            keyMode = 543989623 * newMode;
            String current = buffer.textOf(310414642);
            int before = current.length();
            String filtered = filterText(current, 2142577369);
            // filterText only drops characters, so an unchanged length means nothing was rejected.
            if (filtered.length() != before) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                buffer.setText(filtered, -1494126417);
                setScrollBounded(scrollX * -39205239, 931708063 * scrollY, 1202663357);
                trimBuffer(this, -1158983234);
                fireEdit(-674604961);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.as(").append(')').toString());
        }
    }

    public int getScrollY() {
        return 931708063 * scrollY;
    }

    /**
     * With no selection, deletes forward from the caret to the end of the whitespace-delimited
     * span at the caret; a selection is deleted instead. For "foo bar" with the caret at 1 the
     * span is [0,3], so the range from 1 to 3 is removed. With the caret just before a space, tab
     * or newline the span ends at the caret and the range is empty.
     */
    public void deleteForward() {
        if (!removeSelection(148697508) && -1449264343 * caretPos < this.buffer.countGlyphs(-1090943996)) {
            Point2 span = findLineBoundsStatic(this, caretPos * -1449264343, -2025519807);
            int removedAt = this.buffer.removeRange(caretPos * -1449264343, (Integer) span.second, 1001411213);
            fireEdit(548170574);
            // The offset removeRange returns becomes both anchor and caret.
            setSelection(this, removedAt, removedAt, 1965205006);
        }
    }

    /**
     * Moves the caret to the offset found at the caret's current x on the bottom edge of the view,
     * scrollY plus the cell height, so it lands on the last visible row in its column. The x comes
     * from lastCharPosition of the text before the caret.
     */
    public void extendSelectionWord(boolean selecting, int check) {
        try {
            Point2 end = Player.selectRangeIn(buffer, 0, caretPos * -1449264343, 1785119241).lastCharPosition(1633802372);
            moveCaretTo(buffer.offsetAt((Integer) end.first, cellHeight * -2136387551 + 931708063 * scrollY, -1458722777), selecting, (byte) -25);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bq(").append(')').toString());
        }
    }

    /**
     * Scrolls up by one leading, stopping at 0.
     */
    public static void clampScrollYStatic(TextEditor editor, int check) {
        if (editor == null) {
            editor.clampScrollYChecked(check);
            return;
        }
        try {
            // For a scrollY of 5 and a leading of 12 the result is 0; for 40 it is 28.
            editor.scrollY = Math.max(0, 931708063 * editor.scrollY - editor.buffer.getLeading(-696533432)) * -1881317537;
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bc(").append(')').toString());
        }
    }

    /**
     * Returns the current keyMode read back from its scaled form.
     */
    public static int getCharCount(TextEditor editor, int check) {
        if (editor == null) {
            return editor.getCellWidth(check);
        }
        try {
            return -1844712889 * editor.keyMode;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cb(").append(')').toString());
        }
    }

    /**
     * Backspaces a whole span: with no selection and the caret past 0, removes from the start of
     * the whitespace-delimited span holding the character before the caret up to the caret. For
     * "foo bar" with the caret at 7 that span starts at 4, so the range from 4 to 7 is removed. A
     * selection is deleted instead; check must be negative.
     */
    public void deleteBackward(byte check) {
        try {
            if (!removeSelection(1434587803)) {
                if (check >= 0) {
                    throw new IllegalStateException();
                }
                if (-1449264343 * caretPos > 0) {
                    if (check >= 0) {
                        throw new IllegalStateException();
                    }
                    // Looking at caret minus 1 makes a caret that sits just after a word delete
                    // that word instead of an empty span.
                    Point2 span = findLineBoundsStatic(this, caretPos * -1449264343 - 1, -2025519807);
                    int removedAt = this.buffer.removeRange((Integer) span.first, caretPos * -1449264343, 558564642);
                    fireEdit(-886331193);
                    setSelection(this, removedAt, removedAt, 1965205006);
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ao(").append(')').toString());
        }
    }

    /**
     * Deletes the text between anchor and caret and collapses both onto the offset removeRange
     * returns, notifying editListener; returns false, with nothing changed, when anchor equals
     * caret. check must be below 1521854989 in that case.
     */
    boolean removeSelection(int check) {
        try {
            if (!hasSelection((byte) -22)) {
                if (check >= 1521854989) {
                    throw new IllegalStateException();
                }
                return false;
            }
            int removedAt = this.buffer.removeRange(selectionStart * -982840131, -1449264343 * caretPos, 642365807);
            fireEdit(-30681128);
            setSelection(this, removedAt, removedAt, 1965205006);
            return true;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.an(").append(')').toString());
        }
    }

    /**
     * True for space, newline and tab only.
     */
    boolean isWhitespace(int c) {
        return 32 == c || 10 == c || c == 9;
    }

    /**
     * Returns the buffer limit that trimBuffer treats as the line limit.
     */
    public int getLineCount() {
        return buffer.getMaxLength((byte) 20);
    }

    public int getScrollX() {
        return scrollX * -39205239;
    }

    /**
     * Whole rows of one leading that fit in the cell height; integer division, so a 100-pixel cell
     * with leading 12 gives 8, and a leading of 0 throws ArithmeticException.
     */
    int getVisibleLines() {
        return -2136387551 * cellHeight / buffer.getLeading(-696533432);
    }

    /**
     * Moves left one offset, or with a selection and no extend collapses onto its lower end
     * instead of moving. check must be above -2034889953; at offset 0 nothing happens.
     */
    public void moveCaretLeft(boolean selecting, int check) {
        try {
            if (hasSelection((byte) -73)) {
                if (check <= -2034889953) {
                    throw new IllegalStateException();
                }
                if (!selecting) {
                    // Collapsing rather than stepping means a left key on a selection lands on its
                    // start, not one before it.
                    moveCaretTo(Math.min(selectionStart * -982840131, -1449264343 * caretPos), selecting, (byte) -102);
                    return;
                }
            }
            if (-1449264343 * caretPos > 0) {
                if (check <= -2034889953) {
                    throw new IllegalStateException();
                }
                moveCaretTo(caretPos * -1449264343 - 1, selecting, (byte) -95);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ba(").append(')').toString());
        }
    }

    /**
     * Moves the caret one row down through moveVertical(caret, 1), extending the selection when
     * selecting; does nothing at the end of the text. check must be below -395624822.
     */
    public static void moveCaretRightStatic(TextEditor editor, boolean selecting, int check) {
        if (editor == null) {
            editor.moveCaretRightChecked(selecting, check);
        }
        try {
            if (-1449264343 * editor.caretPos < editor.buffer.countGlyphs(-1090943996)) {
                if (check >= -395624822) {
                    throw new IllegalStateException();
                }
                editor.moveCaretTo(editor.buffer.moveVertical(editor.caretPos * -1449264343, 1, -1662552657), selecting, (byte) -55);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bm(").append(')').toString());
        }
    }

    /**
     * Cuts the text back to maxLength glyphs and then to the buffer's line limit, and pulls anchor
     * and caret inside what remains. Returns true when anything was removed and false at once
     * while detached. check must be -1158983234.
     */
    public static boolean trimBuffer(TextEditor editor, int check) {
        if (editor == null) {
            editor.isWhitespaceC(check);
        }
        try {
            if (!editor.isAttached((byte) -53)) {
                if (check != -1158983234) {
                    throw new IllegalStateException();
                }
                return false;
            }
            boolean dirty = false;
            // Glyph limit first: with maxLength 10 and 14 glyphs, glyphs 10 to 14 are removed from
            // the end, wherever the caret is.
            if (editor.buffer.countGlyphs(-1090943996) > editor.maxLength * 408086007) {
                if (check != -1158983234) {
                    throw new IllegalStateException();
                }
                editor.buffer.removeRange(editor.maxLength * 408086007, editor.buffer.countGlyphs(-1090943996), 2088897772);
                dirty = true;
            }
            // The line check runs on the buffer as already shortened. When lineIndexAt exceeds the
            // limit, text is cut from one before the offset that moveVertical(0, limit) returns,
            // through to the end.
            int limit = editor.getLineCountZ((byte) -19);
            if (Player.lineIndexAt(editor.buffer, -1664173479) > limit) {
                if (check != -1158983234) {
                    throw new IllegalStateException();
                }
                int trimAt = editor.buffer.moveVertical(0, limit, -933484098) - 1;
                editor.buffer.removeRange(trimAt, editor.buffer.countGlyphs(-1090943996), 1508977566);
                dirty = true;
            }
            // Only after a cut can anchor or caret lie past the end; each is clamped to the new
            // glyph count and passed back through setSelection, which also scrolls and tells
            // moveListener.
            if (dirty) {
                if (check != -1158983234) {
                    throw new IllegalStateException();
                }
                int newCaret = -1449264343 * editor.caretPos;
                int newAnchor = editor.selectionStart * -982840131;
                int total = editor.buffer.countGlyphs(-1090943996);
                if (-1449264343 * editor.caretPos > total) {
                    if (check != -1158983234) {
                        throw new IllegalStateException();
                    }
                    newCaret = total;
                }
                if (editor.selectionStart * -982840131 > total) {
                    newAnchor = total;
                }
                setSelection(editor, newAnchor, newCaret, 1965205006);
            }
            return dirty;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cc(").append(')').toString());
        }
    }

    public static void selectAllStatic(TextEditor editor, boolean selecting) {
        if (-665125347 * editor.caretPos > 0) {
            int rows = editor.getVisibleRows(-1360384611);
            editor.moveCaretTo(editor.buffer.moveVertical(editor.caretPos * -339223376, -rows, 1336394333), selecting, (byte) -49);
        }
    }

    /**
     * Moves the caret one offset forward; without selecting and with a selection present it
     * collapses onto the higher end instead. check must be 15; nothing happens at the end of the
     * text.
     */
    public void moveCaretDown(boolean selecting, byte check) {
        try {
            if (hasSelection((byte) -29) && !selecting) {
                if (check != 15) {
                    throw new IllegalStateException();
                }
                moveCaretTo(Math.max(-982840131 * selectionStart, caretPos * -1449264343), selecting, (byte) -98);
            } else if (caretPos * -1449264343 < buffer.countGlyphs(-1090943996)) {
                if (check != 15) {
                    throw new IllegalStateException();
                }
                moveCaretTo(1 + caretPos * -1449264343, selecting, (byte) -3);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bj(").append(')').toString());
        }
    }

    /**
     * Returns the buffer's break mode, which the constructor sets to 1.
     */
    public int getRowCount() {
        return buffer.getBreakMode(1000393734);
    }

    /**
     * Gives both buffers the font metrics and marks the editor attached, then re-clamps the stored
     * scroll and selection, kept unclamped while detached, and trims the text. Returns true when
     * the editor was detached before or anything moved or was cut. check must be above 191337060
     * when called while detached.
     */
    boolean loadDocument(FontMetrics doc, int check) {
        try {
            boolean wasDetached;
            if (!attached) {
                if (check <= 191337060) {
                    throw new IllegalStateException();
                }
                wasDetached = true;
            } else {
                wasDetached = false;
            }
            boolean dirty = wasDetached;
            buffer.setFont(doc, (byte) 25);
            auxBuffer.setFont(doc, (byte) 88);
            // Must precede the calls below: setScrollBounded and setSelection only clamp once
            // attached is true.
            attached = true;
            // Non-short-circuit | runs both clamps even when an earlier term is already true.
            boolean changed = dirty | setScrollBounded(-39205239 * scrollX, 931708063 * scrollY, 1202663357)
                    | setSelection(this, -982840131 * selectionStart, caretPos * -1449264343, 1965205006);
            if (trimBuffer(this, -1158983234)) {
                fireEdit(-1741632188);
                changed = true;
            }
            return changed;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.af(").append(')').toString());
        }
    }

    /**
     * Clears attached, so later selection and scroll values are stored without clamping until
     * loadDocument runs again.
     */
    public static void detachStatic(TextEditor editor, int check) {
        if (editor == null) {
            editor.setAuxMaxLength(check);
            return;
        }
        try {
            editor.attached = false;
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ar(").append(')').toString());
        }
    }

    /**
     * Moves by -1 through moveVertical. Does nothing at offset 0, and a check of 481951834 returns
     * without moving.
     */
    public void moveCaretUp(boolean selecting, int check) {
        try {
            if (caretPos * -1449264343 > 0) {
                if (check == 481951834) {
                    return;
                }
                moveCaretTo(buffer.moveVertical(caretPos * -1449264343, -1, -2046149809), selecting, (byte) -4);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.by(").append(')').toString());
        }
    }

    /**
     * Moves back by as many rows as fit in the cell, through moveVertical(caret, -rows). check
     * must be -1940390455.
     */
    public void moveCaretPageUp(boolean selecting, int check) {
        try {
            if (-1449264343 * caretPos > 0) {
                if (check != -1940390455) {
                    throw new IllegalStateException();
                }
                int rows = getVisibleRows(1639027262);
                moveCaretTo(buffer.moveVertical(caretPos * -1449264343, -rows, -689409945), selecting, (byte) -27);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bg(").append(')').toString());
        }
    }

    /**
     * Decides whether character c may enter the text under the current keyMode: 1, 2 and 3 defer
     * to CharFilterOne, CharFilterTwo and NumberCharFilter, 4 takes NumberCharFilter characters
     * plus unit suffixes, and every other mode, 0 included, accepts everything. check must exceed
     * 135 for mode 4 to test past 'k' and 'K'.
     */
    boolean isWordChar(int c, short check) {
        try {
            switch (keyMode * -1844712889) {
                case 1:
                    return CharFilterOne.accepts((char) c, 8387104);
                case 2:
                    return CharFilterTwo.accepts((char) c, -121089648);
                case 3:
                    return NumberCharFilter.accepts((char) c, 1261842295);
                case 4:
                    {
                        char ch = (char) c;
                        if (NumberCharFilter.accepts(ch, 1261842295)) {
                            return true;
                        }
                        // digits plus the unit suffixes k, m and b in either case
                        if ('k' != ch && 'K' != ch) {
                            if (check <= 135) {
                                throw new IllegalStateException();
                            }
                            if (ch != 'm') {
                                if (check <= 135) {
                                    throw new IllegalStateException();
                                }
                                if ('M' != ch) {
                                    if (check <= 135) {
                                        throw new IllegalStateException();
                                    }
                                    if ('b' != ch) {
                                        if (check <= 135) {
                                            throw new IllegalStateException();
                                        }
                                        if ('B' != ch) {
                                            return false;
                                        }
                                        if (check <= 135) {
                                            throw new IllegalStateException();
                                        }
                                    }
                                }
                            }
                        }
                        return true;
                    }
                default:
                    return true;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.dd(").append(')').toString());
        }
    }

    /**
     * Same division as getVisibleLines; the page-move methods use it as the page size.
     */
    int getVisibleRows(int check) {
        try {
            return -2136387551 * cellHeight / buffer.getLeading(-696533432);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cm(").append(')').toString());
        }
    }

    /**
     * Pastes the clipboard's string, filtered by keyMode, over the selection at the caret, then
     * collapses the caret onto the offset the insert reports, trims and notifies. A clipboard
     * without a string leaves everything as is; check must be below 7 once contents exist.
     */
    public static void pasteFromClipboardStatic(TextEditor editor, Clipboard clipboard, byte check) {
        if (editor == null) {
            editor.copySelectionCheck(clipboard, check);
            return;
        }
        try {
            Transferable contents = clipboard.getContents(null);
            if (null != contents) {
                if (check >= 7) {
                    throw new IllegalStateException();
                }
                if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    if (check >= 7) {
                        throw new IllegalStateException();
                    }
                    // Any exception in this block, a failed getTransferData included, is
                    // swallowed; filtering runs before removeSelection, so such a failure leaves
                    // the selection and text untouched.
                    try {
                        String clip = editor.filterText((String) contents.getTransferData(DataFlavor.stringFlavor), 2142577369);
                        // Pasted text replaces any selection.
                        editor.removeSelection(503324550);
                        // Inserts at the caret left by removeSelection; the returned holder gives
                        // the new caret offset.
                        ValueHolder result = editor.buffer.insertText(clip, editor.caretPos * -1449264343, editor.columnWidth * 1673767427, (byte) -119);
                        setSelection(editor, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
                        // Trimming cuts from the end of the text, so after a paste in the middle,
                        // text after the pasted part is cut before the pasted part itself.
                        trimBuffer(editor, -1158983234);
                        editor.fireEdit(2074300823);
                    } catch (Exception e) {
                    }
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bh(").append(')').toString());
        }
    }

    /**
     * Returns the selection anchor.
     */
    public int getAnchor(int check) {
        try {
            return selectionStart * -982840131;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cy(").append(')').toString());
        }
    }

    /**
     * Extends the selection while the pointer drags, in the shape dragMode recorded at the press.
     * Acts only when attached and active; check must not be -1371483690.
     */
    public void dragSelection(int mouseX, int mouseY, int check) {
        try {
            if (attached && isActiveCheck((byte) 96)) {
                if (check == -1371483690) {
                    throw new IllegalStateException();
                }
                // Same view-to-text mapping as the press handlers.
                int absX = mouseX + -39205239 * scrollX;
                int absY = mouseY + scrollY * 931708063;
                Point2 span = getCellSpan(-1306234141);
                int target = buffer.offsetAt(absX - ((Integer) span.first).intValue(), absY - ((Integer) span.second).intValue(), -2052463445);
                // Span and line modes join the span at anchorPos with the span at the pointer
                // through selectSpans, so dragging left of the anchor keeps the whole anchor span
                // selected; other values of dragMode do nothing.
                switch (1439891741 * dragMode) {
                    case 0:
                        {
                            // Mode 0 keeps the stored anchor and moves only the caret.
                            setSelection(this, -982840131 * selectionStart, target, 1965205006);
                            break;
                        }
                    case 1:
                        selectSpans(findLineBoundsStatic(this, anchorPos * -834597659, -2025519807), findLineBoundsStatic(this, target, -2025519807), -2123690216);
                        break;
                    case 2:
                        selectSpans(findLineBounds(anchorPos * -834597659, 1232613773), findLineBounds(target, 1232613773), -2123690216);
                        break;
                    default:
                        break;
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bx(").append(')').toString());
        }
    }

    /**
     * Moves to the end of the whitespace-delimited span that holds the offset after the caret:
     * with "foo bar" and the caret at 3, offset 4 lies in [4,7], so the caret goes to 7. Does
     * nothing at the end of the text.
     */
    public void moveCaretNextLine(boolean selecting, int check) {
        try {
            if (-1449264343 * caretPos < buffer.countGlyphs(-1090943996)) {
                moveCaretTo((Integer) findLineBoundsStatic(this, 1 + -1449264343 * caretPos, -2025519807).second, selecting, (byte) -105);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bn(").append(')').toString());
        }
    }

    /**
     * Copies the selection to the clipboard and then deletes it; a check of 554844497 returns
     * without either.
     */
    public void cutSelection(Clipboard clipboard, int check) {
        try {
            if (hasSelection((byte) 8)) {
                if (check == 554844497) {
                    return;
                }
                // Copy must come first: removeSelection collapses anchor and caret, leaving
                // nothing for copySelection to read.
                copySelection(clipboard, (byte) 29);
                removeSelection(-1585905814);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bz(").append(')').toString());
        }
    }

    /**
     * Starts detached, enabled but inactive, with caret, anchor, scroll and cell sizes at zero;
     * columnWidth and maxLength get scaled starting values.
     */
    TextEditor() {
        this.active = false;
        this.enabled = true;
        this.blinkTick = 0;
        this.attached = false;
        this.pendingCount = 0;
        this.dragMode = 0;
        this.keyMode = 0;
        this.caretPos = 0;
        this.selectionStart = 0;
        this.anchorPos = 0;
        this.blinkCountdown = 0;
        this.columnWidth = -45732011;
        this.maxLength = 371758137;
        this.cellWidth = 0;
        this.cellHeight = 0;
        this.scrollX = 0;
        this.scrollY = 0;
        // Both buffers start in break mode 1.
        this.buffer.setBreakMode(1, -1408358133);
        this.auxBuffer.setBreakMode(1, 790560148);
    }

    /**
     * True while active and in the first half of the 60-tick blink cycle: phases 0 to 29 show the
     * caret, 30 to 59 hide it.
     */
    public static boolean isBlinkOn(TextEditor editor) {
        if (editor == null) {
            editor.isActive2();
        }
        return editor.isActiveCheck((byte) 9) && editor.blinkTick * 1490771469 % 60 < 30;
    }

    /**
     * Same blink test as isBlinkOn; check must not be 310190572 when the editor is active.
     */
    public static boolean blinkVisibleStatic(TextEditor editor, int check) {
        if (editor == null) {
            editor.isWordCharSelect(check);
        }
        try {
            if (editor.isActiveCheck((byte) 71)) {
                if (check == 310190572) {
                    throw new IllegalStateException();
                }
                if (editor.blinkTick * 1490771469 % 60 < 30) {
                    if (check == 310190572) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bk(").append(')').toString());
        }
    }

    /**
     * Scrolls down by one leading, but not past the content height minus the cell height.
     */
    public void clampScrollX(byte check) {
        try {
            // With content 500 high, a 200-high cell, leading 12 and scrollY 295, the result is
            // min(300, 307), which is 300.
            scrollY = Math.min(Math.max(0, buffer.contentHeight((byte) 76) - cellHeight * -2136387551), scrollY * 931708063 + buffer.getLeading(-696533432))
                    * -1881317537;
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bv(").append(')').toString());
        }
    }

    public void setEditListenerChecked(TextListener editListener, int check) {
        try {
            this.editListener = editListener;
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bi(").append(')').toString());
        }
    }

    public int getKeyModeValue() {
        return -1844712889 * keyMode;
    }

    public Player getBuffer(int check) {
        try {
            return this.buffer;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.br(").append(')').toString());
        }
    }

    public int getMaxLengthValue() {
        return maxLength * 408086007;
    }

    /**
     * Returns the buffer's range between anchor and caret as a TextLine, with the ends passed in
     * the order they are stored.
     */
    public TextLine getSelectionSpan(int check) {
        try {
            return Player.selectRangeIn(this.buffer, -982840131 * selectionStart, caretPos * -1449264343, 1756523881);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bl(").append(')').toString());
        }
    }

    public int getPendingCount(byte check) {
        try {
            return pendingCount * 843629655;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cw(").append(')').toString());
        }
    }

    public boolean isEnabled(int check) {
        try {
            return enabled;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bt(").append(')').toString());
        }
    }

    /**
     * Cuts: copies the selection to the clipboard, then deletes it; does nothing without a
     * selection.
     */
    public static void copyIfSelectedStatic(TextEditor editor, Clipboard clipboard) {
        if (editor == null) {
            editor.copyStatic2(clipboard);
            return;
        }
        if (editor.hasSelection((byte) -36)) {
            editor.copySelection(clipboard, (byte) 29);
            editor.removeSelection(837263800);
        }
    }

    boolean deleteSelectionText() {
        if (!this.hasSelection((byte) -26)) {
            return false;
        }
        int removedAt = this.buffer.removeRange(selectionStart * 1478535363, -1449264343 * caretPos, 1624194646);
        fireEdit(-1123304723);
        setSelection(this, removedAt, removedAt, 1965205006);
        return true;
    }

    /**
     * Same blink test as isBlinkOn, for this editor.
     */
    public boolean isBlinking() {
        return isActiveCheck((byte) 9) && blinkTick * 1490771469 % 60 < 30;
    }

    public boolean isAttached(byte check) {
        try {
            return attached;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cj(").append(')').toString());
        }
    }

    /**
     * Moves the caret down one page, getVisibleRows rows through moveVertical. Returns silently
     * unless check is below -810891314, and does nothing at the end of the text.
     */
    public static void moveCaretLeftStatic(TextEditor editor, boolean selecting, int check) {
        if (editor == null) {
            editor.moveCaretPageDownChecked(selecting, check);
            return;
        }
        try {
            if (editor.caretPos * -1449264343 < editor.buffer.countGlyphs(-1090943996)) {
                if (check >= -810891314) {
                    return;
                }
                int rows = editor.getVisibleRows(1175101384);
                editor.moveCaretTo(editor.buffer.moveVertical(editor.caretPos * -1449264343, rows, -2144716701), selecting, (byte) 2);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bu(").append(')').toString());
        }
    }

    public Player getAuxBuffer(int check) {
        try {
            return auxBuffer;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bf(").append(')').toString());
        }
    }

    /**
     * Moves the caret to the end of its newline-delimited line.
     */
    public static void selectLineCaretStatic(TextEditor editor, boolean selecting, short check) {
        if (editor == null) {
            editor.moveCaretStartShort(selecting, check);
            return;
        }
        try {
            editor.moveCaretTo((Integer) editor.findLineBounds(editor.caretPos * -1449264343, 1232613773).second, selecting, (byte) -43);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.al(").append(')').toString());
        }
    }

    public int getVisibleScrollY(int check) {
        try {
            return 931708063 * scrollY;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cl(").append(')').toString());
        }
    }

    /**
     * Puts the text between anchor and caret on the clipboard as a StringSelection; an empty range
     * or empty text leaves the clipboard as it was. Returns without copying unless check is 29.
     */
    public void copySelection(Clipboard clipboard, byte check) {
        try {
            TextLine selection = Player.selectRangeIn(this.buffer, selectionStart * -982840131, caretPos * -1449264343, 2004269239);
            if (!TextLine.isEmptyChecked(selection, (byte) 8)) {
                if (check != 29) {
                    return;
                }
                String text = selection.readText(1429519459);
                if (!text.isEmpty()) {
                    clipboard.setContents(new StringSelection(text), null);
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bp(").append(')').toString());
        }
    }

    /**
     * Scrolls up one leading, stopping at 0.
     */
    public void clampScrollYNow() {
        scrollY = Math.max(0, 931708063 * scrollY - buffer.getLeading(-696533432)) * -1881317537;
    }

    /**
     * Returns the buffer's break mode.
     */
    public int getColumnCountAt(int check) {
        try {
            return this.buffer.getBreakMode(-1224190058);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ck(").append(')').toString());
        }
    }

    public boolean setScrollClamped(int newScrollX, int newScrollY) {
        if (!isAttached((byte) 11)) {
            scrollX = 35990904 * newScrollX;
            scrollY = newScrollY * 141169714;
            return false;
        }
        int lastScrollX = scrollX * -39205239;
        int lastScrollY = scrollY * 931708063;
        int maximum = Math.max(0, buffer.measureWidth((byte) 50) - -1776413710 * cellWidth + 2);
        int maxRows = Math.max(0, buffer.contentHeight((byte) 52) - -334695028 * cellHeight + 1);
        scrollX = Math.max(0, Math.min(maximum, newScrollX)) * 1247349485;
        scrollY = Math.max(0, Math.min(maxRows, newScrollY)) * -496658724;
        return 609525818 * scrollX != lastScrollX || lastScrollY != 931708063 * scrollY;
    }

    /**
     * Returns what Player.maskCharIn reports for the buffer.
     */
    public int getBufferLimitAlt(int check) {
        try {
            return Player.maskCharIn(this.buffer, (short) -10601);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ct(").append(')').toString());
        }
    }

    /**
     * Returns the buffer's currentWidth, the width setRowScroll compares against.
     */
    public int getBufferLimit() {
        return this.buffer.currentWidth(-2091087252);
    }

    public Player getBufferRef() {
        return buffer;
    }

    /**
     * True when anchor and caret differ; check must be below 10 when they do.
     */
    boolean hasSelection(byte check) {
        try {
            boolean selected;
            if (selectionStart * -982840131 != caretPos * -1449264343) {
                if (check >= 10) {
                    throw new IllegalStateException();
                }
                selected = true;
            } else {
                selected = false;
            }
            return selected;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cs(").append(')').toString());
        }
    }

    /**
     * Keeps, in order, only the characters isWordChar accepts under the current keyMode. check is
     * tested inside the loop, so for a zero-length src it is never tested; otherwise it must be
     * 2142577369.
     */
    String filterText(String src, int check) {
        try {
            StringBuilder out = new StringBuilder(src.length());
            for (int i = 0; i < src.length(); i++) {
                if (check != 2142577369) {
                    throw new IllegalStateException();
                }
                char c = src.charAt(i);
                if (isWordChar(c, (short) 21092)) {
                    if (check != 2142577369) {
                        throw new IllegalStateException();
                    }
                    out.append(c);
                }
            }
            return out.toString();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cu(").append(')').toString());
        }
    }

    /**
     * Like selectSpan, ordering the ends by which span starts first; when the clicked span starts
     * before the anchor span and check is not -2123690216, nothing is selected.
     */
    void selectSpans(Point2 anchorSpan, Point2 clickSpan, int check) {
        try {
            if (((Integer) clickSpan.first).intValue() < ((Integer) anchorSpan.first).intValue()) {
                if (check != -2123690216) {
                    return;
                }
                setSelection(this, ((Integer) anchorSpan.second).intValue(), ((Integer) clickSpan.first).intValue(), 1965205006);
            } else {
                setSelection(this, ((Integer) anchorSpan.first).intValue(), ((Integer) clickSpan.second).intValue(), 1965205006);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cz(").append(')').toString());
        }
    }

    /**
     * Finds the newline-delimited line around index: start just after the nearest preceding '\n',
     * or 0; end at the first '\n' at or after index, or the glyph count. For "ab\ncd" index 4
     * gives [3,5], and index 2, on the '\n' itself, gives [0,2]. check must be 1232613773.
     */
    Point2 findLineBounds(int index, int check) {
        try {
            int count = buffer.countGlyphs(-1090943996);
            int minAnchor = 0;
            int maxAnchor = count;
            int back = index;
            while (back > 0) {
                if (check != 1232613773) {
                    throw new IllegalStateException();
                }
                // Tests the glyph before back, so a '\n' right before index makes index itself the
                // line start.
                if (buffer.glyphAt(back - 1, (byte) 41).character != '\n') {
                    back--;
                    continue;
                }
                if (check != 1232613773) {
                    throw new IllegalStateException();
                }
                minAnchor = back;
                break;
            }
            int forward = index;
            while (forward < count) {
                if (check != 1232613773) {
                    throw new IllegalStateException();
                }
                if (buffer.glyphAt(forward, (byte) 8).character != '\n') {
                    forward++;
                    continue;
                }
                if (check != 1232613773) {
                    throw new IllegalStateException();
                }
                maxAnchor = forward;
                break;
            }
            return new Point2(minAnchor, maxAnchor);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cr(").append(')').toString());
        }
    }

    /**
     * Moves the caret to newPos, keeping the anchor when extendSelection holds and collapsing onto
     * newPos otherwise; clamping, scrolling and notification come from setSelection.
     */
    void moveCaretTo(int newPos, boolean extendSelection, byte check) {
        try {
            if (extendSelection) {
                setSelection(this, -982840131 * selectionStart, newPos, 1965205006);
            } else {
                setSelection(this, newPos, newPos, 1965205006);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cd(").append(')').toString());
        }
    }

    /**
     * Same newline-delimited bounds as findLineBounds, without a check.
     */
    Point2 lineSpanAt(int pos) {
        int count = buffer.countGlyphs(-1090943996);
        int lowerMin = 0;
        int lowerMax = count;
        for (int i = pos; i > 0; i--) {
            if (this.buffer.glyphAt(i - 1, (byte) -86).character == '\n') {
                lowerMin = i;
                break;
            }
        }
        for (int i = pos; i < count; i++) {
            if (this.buffer.glyphAt(i, (byte) -66).character == '\n') {
                lowerMax = i;
                break;
            }
        }
        return new Point2(lowerMin, lowerMax);
    }

    /**
     * Deletes the single glyph at the caret through removeGlyph and moves the caret to the offset
     * it returns, or deletes the selection if there is one. check must be below 48; nothing
     * happens at the end of the text.
     */
    public void deleteCurrentLine(byte check) {
        try {
            if (!removeSelection(-1272488529)) {
                if (check >= 48) {
                    throw new IllegalStateException();
                }
                if (caretPos * -1449264343 < buffer.countGlyphs(-1090943996)) {
                    if (check >= 48) {
                        return;
                    }
                    int nextPos = buffer.removeGlyph(caretPos * -1449264343, -2092879027);
                    fireEdit(-1582987228);
                    setSelection(this, nextPos, nextPos, 1965205006);
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ak(").append(')').toString());
        }
    }

    /**
     * True for space, newline and tab; check must not be 1012440904 when c is not a space.
     */
    boolean isLineBreakOrSpace(int c, int check) {
        try {
            if (32 != c) {
                if (check == 1012440904) {
                    throw new IllegalStateException();
                }
                if (10 != c) {
                    if (c != 9) {
                        return false;
                    }
                    if (check == 1012440904) {
                        throw new IllegalStateException();
                    }
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cg(").append(')').toString());
        }
    }

    /**
     * Same filtering as filterText, without the check, for the given editor.
     */
    public static String stripNonWordStatic(TextEditor editor, String text) {
        if (editor == null) {
            editor.clampScrollYB();
        }
        StringBuilder res = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (editor.isWordChar(c, (short) 26228)) {
                res.append(c);
            }
        }
        return res.toString();
    }

    /**
     * Tells editListener, if set, that the text changed; check must not be -800578290.
     */
    void fireEdit(int check) {
        try {
            if (this.editListener != null) {
                if (check == -800578290) {
                    throw new IllegalStateException();
                }
                this.editListener.onChange(1718079677);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.dm(").append(')').toString());
        }
    }

    /**
     * Origin of the text inside the cell: the buffer's alignment offsets for the cell width and
     * height. Press and drag handlers subtract it from the scrolled mouse position before hit
     * testing.
     */
    Point2 getCellSpan(int check) {
        try {
            int originX = this.buffer.alignOffset(861877933 * cellWidth, (byte) -9);
            int originY = this.buffer.verticalOffset(cellHeight * -2136387551, (byte) 40);
            return new Point2(originX, originY);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.dt(").append(')').toString());
        }
    }

    /**
     * Moves the caret to the offset at its current x on the top edge of the view, that is at the
     * current scrollY.
     */
    public void moveCaretWordEnd(boolean selecting, byte check) {
        try {
            Point2 end = Player.selectRangeIn(this.buffer, 0, -1449264343 * caretPos, 1555759751).lastCharPosition(1633802372);
            moveCaretTo(this.buffer.offsetAt((Integer) end.first, scrollY * 931708063, -1700339540), selecting, (byte) -117);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bs(").append(')').toString());
        }
    }

    /**
     * Same tick as tickBlink, without the check.
     */
    void tickBlinkA() {
        blinkTick = 1953177797 * ((1490771469 * blinkTick + 1) % 60);
        if (-170428679 * blinkCountdown > 0) {
            blinkCountdown -= 1237150537;
        }
    }

    /**
     * Same tick as tickBlink, without the check.
     */
    void tickBlinkB() {
        blinkTick = 1953177797 * ((1490771469 * blinkTick + 1) % 60);
        if (-170428679 * blinkCountdown > 0) {
            blinkCountdown -= 1237150537;
        }
    }

    /**
     * Same mode switch as isWordChar, without the check.
     */
    boolean isWordCharKind(int c) {
        switch (keyMode * -1844712889) {
            case 1:
                return CharFilterOne.accepts((char) c, 904661960);
            case 2:
                return CharFilterTwo.accepts((char) c, 571761170);
            case 3:
                return NumberCharFilter.accepts((char) c, 1261842295);
            case 4:
                {
                    char ch = (char) c;
                    if (NumberCharFilter.accepts(ch, 1261842295)) {
                        return true;
                    }
                    if ('k' != ch && ('K' != ch && ch != 'm') && ('M' != ch && 'b' != ch) && 'B' != ch) {
                        return false;
                    }
                    return true;
                }
            default:
                return true;
        }
    }

    /**
     * Sets active, which can only become true while enabled; deactivating collapses the selection
     * onto the caret. Returns whether active changed.
     */
    public boolean setActive(boolean v) {
        boolean newActive = v && enabled;
        boolean changed = active != newActive;
        active = newActive;
        if (!active) {
            // The anchor is moved onto the caret, so a deactivated editor keeps no selection from
            // before.
            setSelection(this, -1449264343 * caretPos, caretPos * -1449264343, 1965205006);
        }
        return changed;
    }

    /**
     * Sets enabled; clearing it also clears active, but setting it leaves active as it was and,
     * unlike setActive, does not touch the selection.
     */
    public void setEnabled(boolean v) {
        this.enabled = v;
        active = v && active;
    }

    /**
     * Same as setEnabled.
     */
    public void setEnabledAgain(boolean v) {
        this.enabled = v;
        active = v && active;
    }

    /**
     * Same as appendText without the check: replaces the text with newText, filtered, when they
     * differ.
     */
    public boolean replaceText(String newText) {
        if (!buffer.textOf(1478017323).equals(newText)) {
            String filtered = filterText(newText, 2142577369);
            buffer.setText(filtered, -1394065988);
            setSelection(this, -982840131 * selectionStart, -1449264343 * caretPos, 1965205006);
            setScrollBounded(-39205239 * scrollX, 931708063 * scrollY, 1202663357);
            trimBuffer(this, -1158983234);
            fireEdit(1019721195);
            return true;
        }
        return false;
    }

    /**
     * Same as appendAux, without the check.
     */
    boolean appendAuxText(String newText) {
        auxBuffer.setText(newText, 279640998);
        return true;
    }

    /**
     * Same as loadDocument, without the check.
     */
    boolean loadDocumentAgain(FontMetrics doc) {
        boolean dirty = !attached;
        buffer.setFont(doc, (byte) 54);
        auxBuffer.setFont(doc, (byte) 70);
        attached = true;
        boolean changed = dirty | setScrollBounded(-39205239 * scrollX, 931708063 * scrollY, 1202663357)
                | setSelection(this, -982840131 * selectionStart, caretPos * -1449264343, 1965205006);
        if (trimBuffer(this, -1158983234)) {
            fireEdit(482850137);
            changed = true;
        }
        return changed;
    }

    public boolean setCellSizeChecked(int newWidth, int newHeight) {
        boolean dirty = newWidth != 1222237621 * cellWidth || cellHeight * -2136387551 != newHeight;
        cellWidth = -481784763 * newWidth;
        cellHeight = newHeight * -252038175;
        return dirty | setScrollBounded(-1758504413 * scrollX, scrollY * 931708063, 1202663357);
    }

    /**
     * Same as setLineAt, without the check.
     */
    public boolean setLineInt(int value) {
        this.buffer.setMaxLength(value, 976638953);
        if (trimBuffer(this, -1158983234)) {
            fireEdit(-723208241);
            return true;
        }
        return false;
    }

    /**
     * Same as setLineAt, without the check.
     */
    public boolean selectLine(int value) {
        this.buffer.setMaxLength(value, 976638953);
        if (trimBuffer(this, -1158983234)) {
            fireEdit(512578942);
            return true;
        }
        return false;
    }

    void tickBlinkC() {
        blinkTick = 1953177797 * ((1490771469 * blinkTick + 1) % -2024528621);
        if (-170428679 * blinkCountdown > 0) {
            blinkCountdown -= 1237150537;
        }
    }

    public boolean setMaxLengthB(int newMax) {
        maxLength = newMax * 1008399649;
        if (trimBuffer(this, -1158983234)) {
            fireEdit(46132948);
            return true;
        }
        return false;
    }

    /**
     * Same as setMaxLength, without the check.
     */
    public boolean setMaxLengthC(int newMax) {
        maxLength = newMax * 1775725511;
        if (trimBuffer(this, -1158983234)) {
            fireEdit(661996856);
            return true;
        }
        return false;
    }

    /**
     * Same origin as getCellSpan.
     */
    Point2 getCellSpan2() {
        int originX = buffer.alignOffset(861877933 * cellWidth, (byte) -100);
        int originY = buffer.verticalOffset(cellHeight * -2136387551, (byte) 120);
        return new Point2(originX, originY);
    }

    public boolean setScrollClampedAlt(int newScrollX, int newScrollY) {
        if (!isAttached((byte) 81)) {
            scrollX = -1837627908 * newScrollX;
            scrollY = newScrollY * -1956058101;
            return false;
        }
        int lastScrollX = scrollX * -39205239;
        int lastScrollY = scrollY * 931708063;
        int maximum = Math.max(0, buffer.measureWidth((byte) 85) - -482539072 * cellWidth + 2);
        int maxRows = Math.max(0, buffer.contentHeight((byte) 49) - -2136387551 * cellHeight + 1);
        scrollX = Math.max(0, Math.min(maximum, newScrollX)) * 2095157177;
        scrollY = Math.max(0, Math.min(maxRows, newScrollY)) * -1078737626;
        return -39205239 * scrollX != lastScrollX || lastScrollY != 931708063 * scrollY;
    }

    /**
     * Returns the anchor, selectionStart, not the caret; getCaretIndex returns the caret.
     */
    public int getCaretPos() {
        return selectionStart * -982840131;
    }

    /**
     * Accepts column and row from 0 to 2 only and hands them to the buffer's setAlignment, whose
     * result is returned; (3, 1) returns false without calling it.
     */
    public boolean isCellValid(int col, int row) {
        boolean valid = 0 <= col && col <= 2;
        valid &= 0 <= row && row <= 2;
        if (valid) {
            return this.buffer.setAlignment(col, row, (byte) 105);
        }
        return false;
    }

    /**
     * Moves the caret down one page, getVisibleRows rows through moveVertical; nothing happens at
     * the end of the text.
     */
    public void moveCaretPageDown(boolean selecting) {
        if (caretPos * -1449264343 < buffer.countGlyphs(-1090943996)) {
            int rows = getVisibleRows(-1353344847);
            moveCaretTo(buffer.moveVertical(caretPos * -1449264343, rows, -1978154300), selecting, (byte) -62);
        }
    }

    /**
     * Sets the buffer's leading.
     */
    public void setCursorRow(int newRow) {
        this.buffer.setLeading(newRow, -2098302156);
    }

    /**
     * Passes value to the buffer's setMaskChar.
     */
    public void setRowAt(int value, int check) {
        try {
            this.buffer.setMaskChar(value, (byte) 16);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cf(").append(')').toString());
        }
    }

    /**
     * Returns the buffer limit trimBuffer uses as the line limit.
     */
    public int getLineCountNow() {
        return this.buffer.getMaxLength((byte) -29);
    }

    /**
     * Returns the caret offset.
     */
    public int getCaretIndex() {
        return -1449264343 * caretPos;
    }

    /**
     * Passes newRow to the buffer's setMaskChar.
     */
    public static void setRowStatic(TextEditor editor, int newRow) {
        editor.buffer.setMaskChar(newRow, (byte) -56);
    }

    public static void moveCaretEndStatic(TextEditor editor, boolean selecting, int check) {
        if (editor == null) {
            editor.moveCaretUpAlt(selecting, check);
            return;
        }
        try {
            editor.moveCaretTo((Integer) editor.findLineBounds(editor.caretPos * -1449264343, 1232613773).first, selecting, (byte) -115);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.am(").append(')').toString());
        }
    }

    public static void deleteLineBeforeStatic(TextEditor editor) {
        if (editor == null) {
            editor.getMaxLengthC();
        }
        if (!editor.removeSelection(-2102781532) && -2113445995 * editor.caretPos > 0) {
            Point2 span = findLineBoundsStatic(editor, editor.caretPos * -1449264343 - 1, -2025519807);
            int removedAt = editor.buffer.removeRange((Integer) span.first, editor.caretPos * -1449264343, 1534637316);
            editor.fireEdit(1673504754);
            setSelection(editor, removedAt, removedAt, 1965205006);
        }
    }

    /**
     * Same insertion as typeChar: accepted characters replace the selection and move the caret;
     * returns true either way.
     */
    public boolean typeCodePoint(int c) {
        if (isWordChar(c, (short) 20287)) {
            removeSelection(1040486171);
            ValueHolder result = Player.insertCharInto(buffer, (char) c, caretPos * -1449264343, columnWidth * 1673767427, 1204217164);
            setSelection(this, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
            trimBuffer(this, -1158983234);
            fireEdit(498437019);
        }
        return true;
    }

    /**
     * Backspaces one glyph: removes the glyph before the caret and moves the caret to the offset
     * removeGlyph returns; a selection is deleted instead, and nothing happens at offset 0.
     */
    public void deleteCharAfter() {
        if (!removeSelection(367744156) && caretPos * -1449264343 > 0) {
            int nextPos = buffer.removeGlyph(caretPos * -1449264343 - 1, -1840175132);
            fireEdit(1573889149);
            setSelection(this, nextPos, nextPos, 1965205006);
        }
    }

    public void deleteWordAfter() {
        if (!removeSelection(119641963) && caretPos * 773985433 > 0) {
            int nextPos = buffer.removeGlyph(caretPos * 335188688 - 1, -1980935851);
            fireEdit(-1179337959);
            setSelection(this, nextPos, nextPos, 1965205006);
        }
    }

    public void moveCaretWordRight() {
        if (!removeSelection(-1249582294) && caretPos * -1449264343 < buffer.countGlyphs(-1090943996)) {
            int nextPos = buffer.removeGlyph(caretPos * 2060691272, -1978955609);
            fireEdit(-1632517287);
            setSelection(this, nextPos, nextPos, 1965205006);
        }
    }

    /**
     * Same span backspace as deleteBackward, without the check.
     */
    public void deleteWordBefore() {
        if (!removeSelection(71349944) && -1449264343 * caretPos > 0) {
            Point2 span = findLineBoundsStatic(this, caretPos * -1449264343 - 1, -2025519807);
            int removedAt = this.buffer.removeRange((Integer) span.first, caretPos * -1449264343, 1232637143);
            fireEdit(-1618233501);
            setSelection(this, removedAt, removedAt, 1965205006);
        }
    }

    /**
     * Same range test as isCellValid; check must be below 940709110 whenever the column or the row
     * is 0 or more.
     */
    public boolean setSelectionRange(int col, int row, int check) {
        try {
            int valid = 1;
            if (col >= 0) {
                if (check >= 940709110) {
                    throw new IllegalStateException();
                }
                if (col > 2) {
                    valid = 0;
                }
            } else {
                valid = 0;
            }
            if (row >= 0) {
                if (check >= 940709110) {
                    throw new IllegalStateException();
                }
                if (row > 2) {
                    if (check >= 940709110) {
                        throw new IllegalStateException();
                    }
                    valid = 0;
                }
            } else {
                valid = 0;
            }
            if (valid != 0) {
                return buffer.setAlignment(col, row, (byte) 86);
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ad(").append(')').toString());
        }
    }

    /**
     * Moves the caret to the end of its newline-delimited line.
     */
    public void moveCaretToStart(boolean selecting) {
        moveCaretTo((Integer) findLineBounds(caretPos * -1449264343, 1232613773).second, selecting, (byte) -79);
    }

    /**
     * Same as setEnabled; check must not be -1145144564 when v is true.
     */
    public void setAnchorFlag(boolean v, int check) {
        try {
            this.enabled = v;
            boolean keepActive;
            if (v) {
                if (check == -1145144564) {
                    throw new IllegalStateException();
                }
                if (active) {
                    if (check == -1145144564) {
                        throw new IllegalStateException();
                    }
                    keepActive = true;
                } else {
                    keepActive = false;
                }
            } else {
                keepActive = false;
            }
            active = keepActive;
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ag(").append(')').toString());
        }
    }

    /**
     * Backspaces one glyph as deleteCharAfter does, for the given editor.
     */
    public static void copyAlt2Static(TextEditor editor) {
        if (editor == null) {
            editor.getBufferAlt();
        }
        if (!editor.removeSelection(-1867756284) && editor.caretPos * -1449264343 > 0) {
            int nextPos = editor.buffer.removeGlyph(editor.caretPos * -1449264343 - 1, -1848088040);
            editor.fireEdit(-209701031);
            setSelection(editor, nextPos, nextPos, 1965205006);
        }
    }

    /**
     * Same as removeSelection, without the check.
     */
    boolean deleteSelectionPair() {
        if (!hasSelection((byte) -102)) {
            return false;
        }
        int removedAt = this.buffer.removeRange(selectionStart * -982840131, -1449264343 * caretPos, 885988075);
        fireEdit(1936499136);
        setSelection(this, removedAt, removedAt, 1965205006);
        return true;
    }

    /**
     * Selects the whole text, leaving the caret at the end.
     */
    public void selectAllRange() {
        setSelection(this, 0, buffer.countGlyphs(-1090943996), 1965205006);
    }

    /**
     * Same as moveCaretTo, without the check.
     */
    void moveCaretToRow(int newPos, boolean extendSelection) {
        if (extendSelection) {
            setSelection(this, -982840131 * selectionStart, newPos, 1965205006);
        } else {
            setSelection(this, newPos, newPos, 1965205006);
        }
    }

    public int getKeyModeAlt() {
        return -1844712889 * keyMode;
    }

    /**
     * Sets the buffer's break mode to value.
     */
    public static void setScrollXStatic(TextEditor editor, int value, int check) {
        if (editor == null) {
            editor.setRowAlt2(value, value);
        }
        try {
            editor.buffer.setBreakMode(value, 131601144);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cx(").append(')').toString());
        }
    }

    /**
     * Returns the buffer's currentWidth.
     */
    public static int getBufferLimitStatic(TextEditor editor, int check) {
        if (editor == null) {
            return editor.getMaxLengthD(check);
        }
        try {
            return editor.buffer.currentWidth(-2091087252);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ci(").append(')').toString());
        }
    }

    /**
     * Moves the caret to the start of its newline-delimited line.
     */
    public void moveCaretToLineStart(boolean selecting) {
        moveCaretTo((Integer) findLineBounds(caretPos * -1449264343, 1232613773).first, selecting, (byte) -8);
    }

    /**
     * Moves the caret to the end of its newline-delimited line.
     */
    public void moveCaretToLineEnd(boolean selecting) {
        moveCaretTo((Integer) findLineBounds(caretPos * -1449264343, 1232613773).second, selecting, (byte) -83);
    }

    /**
     * Moves the caret to offset 0.
     */
    public void moveCaretToTop(boolean selecting) {
        moveCaretTo(0, selecting, (byte) -58);
    }

    /**
     * Same paste as pasteFromClipboardStatic without the check; exceptions while reading or
     * inserting are swallowed.
     */
    public static void pasteFromClipboardStatic2(TextEditor editor, Clipboard clipboard) {
        if (editor == null) {
            editor.getMaxLengthC();
        }
        Transferable contents = clipboard.getContents(null);
        if (null != contents && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            try {
                String clip = editor.filterText((String) contents.getTransferData(DataFlavor.stringFlavor), 2142577369);
                editor.removeSelection(-579978122);
                ValueHolder result = editor.buffer.insertText(clip, editor.caretPos * -1449264343, editor.columnWidth * 1673767427, (byte) -76);
                setSelection(editor, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
                trimBuffer(editor, -1158983234);
                editor.fireEdit(1817151940);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Moves the caret to offset 0, as moveCaretToTop does.
     */
    public void moveCaretToBottom(boolean selecting) {
        moveCaretTo(0, selecting, (byte) -27);
    }

    /**
     * Moves the caret to the end of the text.
     */
    public void moveCaretToEndLine(boolean selecting) {
        moveCaretTo(buffer.countGlyphs(-1090943996), selecting, (byte) -35);
    }

    public void moveCaretLeftOrWord(boolean selecting) {
        if (hasSelection((byte) -24) && !selecting) {
            moveCaretTo(Math.min(selectionStart * 1317140773, 1753691434 * caretPos), selecting, (byte) -89);
        } else if (-372277809 * caretPos > 0) {
            moveCaretTo(caretPos * 710431191 - 1, selecting, (byte) -54);
        }
    }

    /**
     * Stores newCount scaled; getPendingCount reads it back.
     */
    public void setPendingCount(int newCount, int check) {
        try {
            this.pendingCount = 1809213287 * newCount;
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cn(").append(')').toString());
        }
    }

    public void moveCaretRightOrWord(boolean selecting) {
        if (hasSelection((byte) -13) && !selecting) {
            moveCaretTo(Math.min(selectionStart * 990847664, -1819567557 * caretPos), selecting, (byte) -63);
        } else if (-1449264343 * caretPos > 0) {
            moveCaretTo(caretPos * 1249456608 - 1, selecting, (byte) -122);
        }
    }

    /**
     * Same as setTextLimited without the check: switches keyMode and rewrites the text only when
     * the new filter drops characters.
     */
    public boolean setKeyModeAndPaste(int newMode) {
        keyMode = 543989623 * newMode;
        String current = buffer.textOf(2115632713);
        int before = current.length();
        String filtered = filterText(current, 2142577369);
        // A shorter result is the only sign that a character was rejected.
        if (filtered.length() != before) {
            buffer.setText(filtered, -1849742118);
            setScrollBounded(scrollX * -39205239, 931708063 * scrollY, 1202663357);
            trimBuffer(this, -1158983234);
            fireEdit(-1600943620);
            return true;
        }
        return false;
    }

    /**
     * Sets moveListener, the one setSelection notifies, not editListener.
     */
    public void setChangeListener(TextListener listener, int check) {
        try {
            this.moveListener = listener;
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bw(").append(')').toString());
        }
    }

    public void moveCaretLineEndDown(boolean selecting) {
        if (caretPos * -1163363097 > 0) {
            moveCaretTo(buffer.moveVertical(caretPos * 953140919, -1, 12815138), selecting, (byte) -15);
        }
    }

    /**
     * Same as setActive, for the given editor.
     */
    public static boolean setActiveStatic(TextEditor editor, boolean v) {
        if (editor == null) {
            editor.getKeyModeB();
        }
        boolean newActive = v && editor.enabled;
        boolean changed = editor.active != newActive;
        editor.active = newActive;
        if (!editor.active) {
            setSelection(editor, -1449264343 * editor.caretPos, editor.caretPos * -1449264343, 1965205006);
        }
        return changed;
    }

    /**
     * Moves by +1 through moveVertical. Does nothing at the end of the text.
     */
    public void moveCaretDownLine(boolean selecting) {
        if (-1449264343 * caretPos < buffer.countGlyphs(-1090943996)) {
            moveCaretTo(buffer.moveVertical(caretPos * -1449264343, 1, -820280202), selecting, (byte) -67);
        }
    }

    public void moveCaretNextWord(boolean selecting) {
        if (-157863489 * caretPos < buffer.countGlyphs(-1090943996)) {
            moveCaretTo(buffer.moveVertical(caretPos * -1075232655, 1, -31179654), selecting, (byte) -123);
        }
    }

    /**
     * Returns the buffer's getMaxLength, the line limit trimBuffer enforces.
     */
    public int getLineCountZ(byte check) {
        try {
            return this.buffer.getMaxLength((byte) 107);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cq(").append(')').toString());
        }
    }

    /**
     * Moves the caret one row down through moveVertical(caret, 1); nothing happens at the end of
     * the text.
     */
    public void moveCaretLeftLine(boolean selecting) {
        if (-1449264343 * caretPos < buffer.countGlyphs(-1090943996)) {
            moveCaretTo(buffer.moveVertical(caretPos * -1449264343, 1, 458523366), selecting, (byte) -118);
        }
    }

    /**
     * Same ordering as selectSpan.
     */
    void selectSpansAlt(Point2 anchorSpan, Point2 clickSpan) {
        if (((Integer) clickSpan.first).intValue() < ((Integer) anchorSpan.first).intValue()) {
            setSelection(this, ((Integer) anchorSpan.second).intValue(), ((Integer) clickSpan.first).intValue(), 1965205006);
        } else {
            setSelection(this, ((Integer) anchorSpan.first).intValue(), ((Integer) clickSpan.second).intValue(), 1965205006);
        }
    }

    public int getKeyModeThird() {
        return 846665376 * keyMode;
    }

    /**
     * Same press handling as updateSelection with hasModifier in place of shift and altHeld in
     * place of alt, written as nested tests; check must be above 827681288 on most paths.
     */
    public void updateSelectionFull(int mouseX, int mouseY, boolean hasModifier, boolean altHeld, int check) {
        try {
            int pos = 0;
            int target;
            if (!attached) {
                if (check <= 827681288) {
                    throw new IllegalStateException();
                }
                target = 0;
            } else {
                int absX = mouseX + -39205239 * scrollX;
                int absY = mouseY + scrollY * 931708063;
                Point2 span = getCellSpan(-1306234141);
                target = buffer.offsetAt(absX - ((Integer) span.first).intValue(), absY - ((Integer) span.second).intValue(), -1684644500);
            }
            // Both flags together take the span-joining branch and return, so the branch below
            // only sees hasModifier alone.
            if (hasModifier) {
                if (check <= 827681288) {
                    throw new IllegalStateException();
                }
                if (altHeld) {
                    dragMode = 1801832757;
                    Point2 clickSpan = findLineBoundsStatic(this, target, -2025519807);
                    selectSpans(findLineBoundsStatic(this, anchorPos * -834597659, -2025519807), clickSpan, -2123690216);
                    return;
                }
            }
            if (hasModifier) {
                if (check <= 827681288) {
                    throw new IllegalStateException();
                }
                dragMode = 1801832757;
                Point2 clickSpan = findLineBoundsStatic(this, target, -2025519807);
                setSelection(this, ((Integer) clickSpan.first).intValue(), ((Integer) clickSpan.second).intValue(), 1965205006);
                anchorPos = ((Integer) clickSpan.first).intValue() * 239718637;
            } else if (altHeld) {
                if (check <= 827681288) {
                    throw new IllegalStateException();
                }
                setSelection(this, anchorPos * -834597659, target, 1965205006);
            } else {
                // A running countdown with a click elsewhere falls to the same plain click as an
                // expired countdown.
                if (blinkCountdown * -170428679 > 0) {
                    if (check <= 827681288) {
                        throw new IllegalStateException();
                    }
                    if (target == -834597659 * anchorPos) {
                        if (caretPos * -1449264343 == -982840131 * selectionStart) {
                            if (check <= 827681288) {
                                throw new IllegalStateException();
                            }
                            dragMode = 1801832757;
                            Point2 wordSpan = findLineBoundsStatic(this, target, -2025519807);
                            setSelection(this, ((Integer) wordSpan.first).intValue(), ((Integer) wordSpan.second).intValue(), 1965205006);
                        } else {
                            dragMode = -691301782;
                            Point2 lineSpan = findLineBounds(target, 1232613773);
                            setSelection(this, ((Integer) lineSpan.first).intValue(), ((Integer) lineSpan.second).intValue(), 1965205006);
                        }
                    } else {
                        dragMode = 0;
                        setSelection(this, target, target, 1965205006);
                        anchorPos = 239718637 * target;
                    }
                } else {
                    dragMode = 0;
                    setSelection(this, target, target, 1965205006);
                    anchorPos = 239718637 * target;
                }
                blinkCountdown = 863992353;
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bo(").append(')').toString());
        }
    }

    public void moveCaretPageLeft(boolean selecting) {
        if (caretPos * -1449264343 < buffer.countGlyphs(-1090943996)) {
            int rows = getVisibleRows(285715095);
            moveCaretTo(buffer.moveVertical(caretPos * 1286709966, rows, -595002010), selecting, (byte) -97);
        }
    }

    /**
     * Moves the caret down one page through moveVertical by getVisibleRows rows.
     */
    public void moveCaretPageRight(boolean selecting) {
        if (caretPos * -1449264343 < buffer.countGlyphs(-1090943996)) {
            int rows = getVisibleRows(-1016288773);
            moveCaretTo(buffer.moveVertical(caretPos * -1449264343, rows, 1286042389), selecting, (byte) -116);
        }
    }

    /**
     * Clears attached; scroll and selection values are then stored unclamped until loadDocument.
     */
    public void detach() {
        attached = false;
    }

    /**
     * Moves the caret to the offset at its current x on the top edge of the view.
     */
    public void selectWordCaret(boolean selecting) {
        Point2 end = Player.selectRangeIn(this.buffer, 0, -1449264343 * caretPos, 1696156707).lastCharPosition(1633802372);
        moveCaretTo(this.buffer.offsetAt((Integer) end.first, scrollY * 931708063, -1508053006), selecting, (byte) -43);
    }

    public void selectWordCaret2(boolean selecting) {
        Point2 end = Player.selectRangeIn(this.buffer, 0, -612333081 * caretPos, 2026664066).lastCharPosition(1633802372);
        moveCaretTo(this.buffer.offsetAt((Integer) end.first, scrollY * 931708063, -345544950), selecting, (byte) -72);
    }

    /**
     * Moves to the end of the whitespace-delimited span after the caret, as moveCaretNextLine
     * does.
     */
    public void moveCaretRightLine(boolean selecting) {
        if (-1449264343 * caretPos < buffer.countGlyphs(-1090943996)) {
            moveCaretTo((Integer) findLineBoundsStatic(this, 1 + -1449264343 * caretPos, -2025519807).second, selecting, (byte) -122);
        }
    }

    public void selectWordWithBounds(boolean selecting) {
        Point2 end = Player.selectRangeIn(this.buffer, 0, caretPos * -1483669697, 1679538712).lastCharPosition(1633802372);
        moveCaretTo(this.buffer.offsetAt((Integer) end.first, cellHeight * -2136387551 + 931708063 * scrollY, -239656204), selecting, (byte) -112);
    }

    public static void clampScrollYStatic2(TextEditor editor) {
        if (editor == null) {
            editor.clampScrollXAlt();
            return;
        }
        editor.scrollY = Math.max(0, 931708063 * editor.scrollY - editor.buffer.getLeading(-696533432)) * -31868495;
    }

    /**
     * Moves the caret to the offset at its current x on the bottom edge of the view, as
     * extendSelectionWord does.
     */
    public void selectWordBounds2(boolean selecting) {
        Point2 end = Player.selectRangeIn(this.buffer, 0, caretPos * -1449264343, 1638450797).lastCharPosition(1633802372);
        moveCaretTo(this.buffer.offsetAt((Integer) end.first, cellHeight * -2136387551 + 931708063 * scrollY, -1853288466), selecting, (byte) -14);
    }

    /**
     * Notifies editListener, as fireEdit does, without a check.
     */
    void notifyMove() {
        if (this.editListener != null) {
            this.editListener.onChange(1237416331);
        }
    }

    /**
     * Same press handling as updateSelection, with hasModifier for shift and altHeld for alt.
     */
    public void updateSelectionAlt(int mouseX, int mouseY, boolean hasModifier, boolean altHeld) {
        int pos = 0;
        int target;
        if (!attached) {
            target = 0;
        } else {
            int absX = mouseX + -39205239 * scrollX;
            int absY = mouseY + scrollY * 931708063;
            Point2 span = getCellSpan(-1306234141);
            target = buffer.offsetAt(absX - ((Integer) span.first).intValue(), absY - ((Integer) span.second).intValue(), -711165634);
        }
        if (hasModifier && altHeld) {
            dragMode = 1801832757;
            Point2 clickSpan = findLineBoundsStatic(this, target, -2025519807);
            selectSpans(findLineBoundsStatic(this, anchorPos * -834597659, -2025519807), clickSpan, -2123690216);
        } else if (hasModifier) {
            dragMode = 1801832757;
            Point2 clickSpan = findLineBoundsStatic(this, target, -2025519807);
            setSelection(this, ((Integer) clickSpan.first).intValue(), ((Integer) clickSpan.second).intValue(), 1965205006);
            anchorPos = ((Integer) clickSpan.first).intValue() * 239718637;
        } else if (altHeld) {
            setSelection(this, anchorPos * -834597659, target, 1965205006);
        } else {
            if (blinkCountdown * -170428679 > 0 && target == -834597659 * anchorPos) {
                if (caretPos * -1449264343 == -982840131 * selectionStart) {
                    dragMode = 1801832757;
                    Point2 wordSpan = findLineBoundsStatic(this, target, -2025519807);
                    setSelection(this, ((Integer) wordSpan.first).intValue(), ((Integer) wordSpan.second).intValue(), 1965205006);
                } else {
                    dragMode = -691301782;
                    Point2 lineSpan = findLineBounds(target, 1232613773);
                    setSelection(this, ((Integer) lineSpan.first).intValue(), ((Integer) lineSpan.second).intValue(), 1965205006);
                }
            } else {
                dragMode = 0;
                setSelection(this, target, target, 1965205006);
                anchorPos = 239718637 * target;
            }
            blinkCountdown = 863992353;
        }
    }

    /**
     * Cuts: copies the selection and then deletes it.
     */
    public void copyIfSelectedOnly(Clipboard clipboard) {
        if (hasSelection((byte) -17)) {
            copySelection(clipboard, (byte) 29);
            removeSelection(831439890);
        }
    }

    public void updateSelectionThird(int mouseX, int mouseY, boolean isDoubleClick, boolean shiftDown) {
        int pos = 0;
        int target;
        if (!attached) {
            target = 0;
        } else {
            int absX = mouseX + -39205239 * scrollX;
            int absY = mouseY + scrollY * 931708063;
            Point2 span = getCellSpan(-1306234141);
            target = buffer.offsetAt(absX - ((Integer) span.first).intValue(), absY - ((Integer) span.second).intValue(), -185865483);
        }
        if (isDoubleClick && shiftDown) {
            dragMode = 49054791;
            Point2 clickSpan = findLineBoundsStatic(this, target, -2025519807);
            selectSpans(findLineBoundsStatic(this, anchorPos * 521414251, -2025519807), clickSpan, -2123690216);
        } else if (isDoubleClick) {
            dragMode = 268000581;
            Point2 clickSpan = findLineBoundsStatic(this, target, -2025519807);
            setSelection(this, ((Integer) clickSpan.first).intValue(), ((Integer) clickSpan.second).intValue(), 1965205006);
            anchorPos = ((Integer) clickSpan.first).intValue() * 239718637;
        } else if (shiftDown) {
            setSelection(this, anchorPos * -834597659, target, 1965205006);
        } else {
            if (blinkCountdown * -1495994497 > 0 && target == 1222219029 * anchorPos) {
                if (caretPos * 1890878197 == -982840131 * selectionStart) {
                    dragMode = 1801832757;
                    Point2 wordSpan = findLineBoundsStatic(this, target, -2025519807);
                    setSelection(this, ((Integer) wordSpan.first).intValue(), ((Integer) wordSpan.second).intValue(), 1965205006);
                } else {
                    dragMode = -976310891;
                    Point2 lineSpan = findLineBounds(target, 1232613773);
                    setSelection(this, ((Integer) lineSpan.first).intValue(), ((Integer) lineSpan.second).intValue(), 1965205006);
                }
            } else {
                dragMode = 0;
                setSelection(this, target, target, 1965205006);
                anchorPos = 1873035863 * target;
            }
            blinkCountdown = 850869213;
        }
    }

    /**
     * Same newline-delimited bounds as findLineBounds.
     */
    Point2 lineSpanAt2(int pos) {
        int count = buffer.countGlyphs(-1090943996);
        int lowerMin = 0;
        int lowerMax = count;
        for (int i = pos; i > 0; i--) {
            if (buffer.glyphAt(i - 1, (byte) -13).character == '\n') {
                lowerMin = i;
                break;
            }
        }
        for (int i = pos; i < count; i++) {
            if (buffer.glyphAt(i, (byte) 17).character == '\n') {
                lowerMax = i;
                break;
            }
        }
        return new Point2(lowerMin, lowerMax);
    }

    public void dragToCell(int mouseX, int mouseY) {
        if (attached && isActiveCheck((byte) 23)) {
            int absX = mouseX + -39205239 * scrollX;
            int absY = mouseY + scrollY * 931708063;
            Point2 span = getCellSpan(-1306234141);
            int target = buffer.offsetAt(absX - ((Integer) span.first).intValue(), absY - ((Integer) span.second).intValue(), -1384637375);
            switch (1439891741 * dragMode) {
                case 0:
                    {
                        setSelection(this, -689439001 * selectionStart, target, 1965205006);
                        break;
                    }
                case 1:
                    selectSpans(findLineBoundsStatic(this, anchorPos * -817272794, -2025519807), findLineBoundsStatic(this, target, -2025519807), -2123690216);
                    break;
                case 2:
                    selectSpans(findLineBounds(anchorPos * 1116337230, 1232613773), findLineBounds(target, 1232613773), -2123690216);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the range between anchor and caret to the clipboard as copySelection does, without
     * the check.
     */
    public void copySelectionOnly(Clipboard clipboard) {
        TextLine selection = Player.selectRangeIn(this.buffer, selectionStart * -982840131, caretPos * -1449264343, 1848170970);
        if (!TextLine.isEmptyChecked(selection, (byte) 8)) {
            String text = selection.readText(-8106559);
            if (!text.isEmpty()) {
                clipboard.setContents(new StringSelection(text), null);
            }
        }
    }

    /**
     * Copies the range between anchor and caret to the clipboard as copySelection does, without
     * the check.
     */
    public void copySelectionAlt(Clipboard clipboard) {
        TextLine selection = Player.selectRangeIn(this.buffer, selectionStart * -982840131, caretPos * -1449264343, 2091869873);
        if (!TextLine.isEmptyChecked(selection, (byte) 8)) {
            String text = selection.readText(-129979241);
            if (!text.isEmpty()) {
                clipboard.setContents(new StringSelection(text), null);
            }
        }
    }

    public void copySelectionThird(Clipboard clipboard) {
        TextLine selection = Player.selectRangeIn(this.buffer, selectionStart * -514800890, caretPos * -276399196, 1808157990);
        if (!TextLine.isEmptyChecked(selection, (byte) 8)) {
            String text = selection.readText(1445945562);
            if (!text.isEmpty()) {
                clipboard.setContents(new StringSelection(text), null);
            }
        }
    }

    /**
     * Returns the caret offset.
     */
    public int getCaretIndexAlt(int check) {
        try {
            return -1449264343 * caretPos;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ca(").append(')').toString());
        }
    }

    public int getScrollYAlt() {
        return 931708063 * scrollY;
    }

    /**
     * Same paste as pasteFromClipboardStatic on this editor, without the check.
     */
    public void pasteOnly(Clipboard clipboard) {
        Transferable contents = clipboard.getContents(null);
        if (null != contents && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            try {
                String clip = filterText((String) contents.getTransferData(DataFlavor.stringFlavor), 2142577369);
                removeSelection(488529768);
                ValueHolder result = buffer.insertText(clip, caretPos * -1449264343, columnWidth * 1673767427, (byte) -52);
                setSelection(this, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
                trimBuffer(this, -1158983234);
                fireEdit(192085381);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Whitespace-delimited span around pos, found with isLineBreakOrSpace as findLineBoundsStatic
     * finds it.
     */
    Point2 lineSpanByClass(int pos) {
        int count = buffer.countGlyphs(-1090943996);
        int lowerMin = 0;
        int lowerMax = count;
        for (int i = pos; i > 0; i--) {
            if (isLineBreakOrSpace(buffer.glyphAt(i - 1, (byte) 28).character, 1541808796)) {
                lowerMin = i;
                break;
            }
        }
        for (int i = pos; i < count; i++) {
            if (isLineBreakOrSpace(buffer.glyphAt(i, (byte) -32).character, 705153613)) {
                lowerMax = i;
                break;
            }
        }
        return new Point2(lowerMin, lowerMax);
    }

    public boolean setCaret(int anchor, int caret) {
        if (!isAttached((byte) -29)) {
            selectionStart = -1491889991 * anchor;
            caretPos = 922488981 * caret;
            return false;
        }
        if (anchor > buffer.countGlyphs(-1090943996)) {
            anchor = buffer.countGlyphs(-1090943996);
        }
        if (caret > buffer.countGlyphs(-1090943996)) {
            caret = buffer.countGlyphs(-1090943996);
        }
        boolean changed = anchor != selectionStart * -982840131 || caretPos * -188133086 != caret;
        selectionStart = anchor * 414168923;
        if (caret != -1449264343 * caretPos) {
            caretPos = caret * -535375591;
            blinkTick = 0;
            ensureCaretVisible(1294573724);
        }
        if (changed && moveListener != null) {
            moveListener.onChange(1471007219);
        }
        return changed;
    }

    public void clampScrollXNow() {
        scrollY = Math.min(Math.max(0, buffer.contentHeight((byte) 78) - cellHeight * -2136387551), scrollY * 1432221238 + buffer.getLeading(-696533432))
                * -1881317537;
    }

    public static void moveCaretLeftStaticB(TextEditor editor, boolean selecting) {
        if (editor.caretPos * -1449264343 < editor.buffer.countGlyphs(-1090943996)) {
            int rows = editor.getVisibleRows(-715810165);
            editor.moveCaretTo(editor.buffer.moveVertical(editor.caretPos * 518706981, rows, 1518813172), selecting, (byte) -27);
        }
    }

    /**
     * Sets editListener, the listener fireEdit calls.
     */
    public void setEditListener(TextListener listener) {
        this.editListener = listener;
    }

    public static void setCaretStatic(TextEditor editor, int newPos, boolean extendSelection) {
        if (editor == null) {
            editor.moveCaretPageDownAlt(extendSelection);
        }
        if (extendSelection) {
            setSelection(editor, -603131799 * editor.selectionStart, newPos, 1965205006);
        } else {
            setSelection(editor, newPos, newPos, 1965205006);
        }
    }

    /**
     * Same as setEditListener.
     */
    public void setEditListenerAlt(TextListener listener) {
        this.editListener = listener;
    }

    /**
     * Same as setEditListener.
     */
    public void setEditListenerB(TextListener listener) {
        this.editListener = listener;
    }

    /**
     * Same as setMoveListener.
     */
    public void setMoveListenerAlt(TextListener listener) {
        this.moveListener = listener;
    }

    /**
     * Same as moveCaretLeft, without the check.
     */
    public void moveCaretLeftWordOrLine(boolean selecting) {
        if (hasSelection((byte) -109) && !selecting) {
            moveCaretTo(Math.min(selectionStart * -982840131, -1449264343 * caretPos), selecting, (byte) -71);
        } else if (-1449264343 * caretPos > 0) {
            moveCaretTo(caretPos * -1449264343 - 1, selecting, (byte) -124);
        }
    }

    /**
     * Moves the caret to the start of its newline-delimited line.
     */
    public void moveCaretToDefault(boolean selecting) {
        moveCaretTo((Integer) findLineBounds(caretPos * -1449264343, 1232613773).first, selecting, (byte) -91);
    }

    public Player getBufferAlt() {
        return buffer;
    }

    /**
     * Backspaces one glyph or deletes the selection; check must not be 41113153 when there is no
     * selection.
     */
    public void deleteLineAt(int check) {
        try {
            if (!removeSelection(860740871)) {
                if (check == 41113153) {
                    throw new IllegalStateException();
                }
                if (caretPos * -1449264343 > 0) {
                    int nextPos = buffer.removeGlyph(caretPos * -1449264343 - 1, -1881856437);
                    fireEdit(-1113464627);
                    setSelection(this, nextPos, nextPos, 1965205006);
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.au(").append(')').toString());
        }
    }

    public Player getAux() {
        return auxBuffer;
    }

    public Player getAux2() {
        return this.auxBuffer;
    }

    /**
     * Returns the range between anchor and caret.
     */
    public TextLine getSelectionAlt() {
        return Player.selectRangeIn(this.buffer, -982840131 * selectionStart, caretPos * -1449264343, 1789645661);
    }

    /**
     * Returns the range between anchor and caret.
     */
    public TextLine getSelectionAlt2() {
        return Player.selectRangeIn(this.buffer, -982840131 * selectionStart, caretPos * -1449264343, 1996320488);
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Returns the horizontal scroll offset read back from its scaled form.
     */
    public static int getMaxLengthStatic2(TextEditor editor, byte check) {
        if (editor == null) {
            return editor.getCellWidthAlt(check);
        }
        try {
            return editor.scrollX * -39205239;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ce(").append(')').toString());
        }
    }

    public boolean isActive2() {
        return this.active;
    }

    public boolean isEnabled2() {
        return this.enabled;
    }

    public void moveCaretToEndFlag2(boolean selecting) {
        if (1244788997 * caretPos > 0) {
            int rows = getVisibleRows(-393348942);
            moveCaretTo(buffer.moveVertical(caretPos * 1131762623, -rows, 860617598), selecting, (byte) -4);
        }
    }

    /**
     * Same insertion as typeChar, without the check.
     */
    public boolean typeChar2(int c) {
        if (isWordChar(c, (short) 26533)) {
            removeSelection(85187653);
            ValueHolder result = Player.insertCharInto(buffer, (char) c, caretPos * -1449264343, columnWidth * 1673767427, 734134221);
            setSelection(this, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
            trimBuffer(this, -1158983234);
            fireEdit(-957922389);
        }
        return true;
    }

    /**
     * Central selection setter: clamps anchor and caret to the glyph count, stores them, and when
     * the caret moves resets the blink phase and scrolls it into view; then notifies moveListener
     * when either end changed. Returns whether anything changed. While detached it stores the raw
     * values and returns false without clamping, scrolling or notifying. check must be 1965205006.
     */
    public static boolean setSelection(TextEditor editor, int anchor, int caret, int check) {
        if (editor == null) {
            editor.setSelectionChecked(anchor, anchor, anchor);
        }
        try {
            if (!editor.isAttached((byte) -85)) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                // Detached: raw values are stored, even past the text end; loadDocument clamps
                // them later.
                editor.selectionStart = -619688299 * anchor;
                editor.caretPos = -535375591 * caret;
                return false;
            }
            // Only the upper end is clamped; with 20 glyphs, (25, 30) becomes (20, 20).
            if (anchor > editor.buffer.countGlyphs(-1090943996)) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                anchor = editor.buffer.countGlyphs(-1090943996);
            }
            if (caret > editor.buffer.countGlyphs(-1090943996)) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                caret = editor.buffer.countGlyphs(-1090943996);
            }
            boolean differs;
            // Compared after clamping, so a request that clamps back to the current values reports
            // no change.
            if (anchor == editor.selectionStart * -982840131) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                if (editor.caretPos * -1449264343 == caret) {
                    differs = false;
                } else {
                    if (check != 1965205006) {
                        throw new IllegalStateException();
                    }
                    differs = true;
                }
            } else {
                differs = true;
            }
            boolean changed = differs;
            editor.selectionStart = anchor * -619688299;
            // Scrolling and the blink reset happen only when the caret moves; a change of the
            // anchor alone only notifies.
            if (caret != -1449264343 * editor.caretPos) {
                editor.caretPos = caret * -535375591;
                // Zero reads back as phase 0, in the visible half of the blink cycle, so the caret
                // shows right after it moves.
                editor.blinkTick = 0;
                // Runs after the new caret is stored, since ensureCaretVisible reads it.
                editor.ensureCaretVisible(946217729);
            }
            if (changed) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                if (editor.moveListener != null) {
                    if (check != 1965205006) {
                        throw new IllegalStateException();
                    }
                    editor.moveListener.onChange(603869602);
                }
            }
            return changed;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ai(").append(')').toString());
        }
    }

    public boolean isBlinking2() {
        return isActiveCheck((byte) 85) && blinkTick * -1127790575 % 60 < 30;
    }

    /**
     * Clamps and stores new scroll offsets while attached and returns whether either changed;
     * while detached stores them raw and returns false. check must be 1202663357 in the detached
     * case and when only scrollY changed.
     */
    public boolean setScrollBounded(int newScrollX, int newScrollY, int check) {
        try {
            if (!isAttached((byte) -47)) {
                if (check != 1202663357) {
                    throw new IllegalStateException();
                }
                scrollX = 2095157177 * newScrollX;
                scrollY = newScrollY * -1881317537;
                return false;
            }
            int lastScrollX = scrollX * -39205239;
            int lastScrollY = scrollY * 931708063;
            // With text 300 wide and a 100-wide cell the horizontal limit is 202; with content 80
            // high and a 200-high cell the vertical limit is 0, so short text cannot scroll.
            int maximum = Math.max(0, buffer.measureWidth((byte) 38) - 861877933 * cellWidth + 2);
            int maxRows = Math.max(0, buffer.contentHeight((byte) 110) - -2136387551 * cellHeight + 1);
            // Negative requests end at 0 and requests past the limit at the limit.
            scrollX = Math.max(0, Math.min(maximum, newScrollX)) * 2095157177;
            scrollY = Math.max(0, Math.min(maxRows, newScrollY)) * -1881317537;
            // A change means the clamped value differs from the one read before the call.
            if (-39205239 * scrollX == lastScrollX) {
                if (lastScrollY == 931708063 * scrollY) {
                    return false;
                }
                if (check != 1202663357) {
                    throw new IllegalStateException();
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ap(").append(')').toString());
        }
    }

    /**
     * Moves the caret to the end of the text.
     */
    public void moveCaretToEnd(boolean selecting, int check) {
        try {
            moveCaretTo(buffer.countGlyphs(-1090943996), selecting, (byte) -44);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.be(").append(')').toString());
        }
    }

    public int getCaretPos2() {
        return -1449264343 * caretPos;
    }

    public int getCaretPos3() {
        return -694618971 * caretPos;
    }

    boolean hasSelectionAlt() {
        return selectionStart * 672399111 != caretPos * -1449264343;
    }

    /**
     * Returns the selection anchor.
     */
    public int getAnchorAlt() {
        return selectionStart * -982840131;
    }

    /**
     * Same blink test as isBlinkOn.
     */
    public boolean isBlinking3() {
        return isActiveCheck((byte) 120) && blinkTick * 1490771469 % 60 < 30;
    }

    public boolean isAttached2() {
        return attached;
    }

    public boolean isAttached3() {
        return attached;
    }

    public boolean isAttached4() {
        return attached;
    }

    public void detach2() {
        this.attached = false;
    }

    /**
     * Same forward span delete as deleteForward; any selection is still removed first, but without
     * one it returns silently unless check is above 3.
     */
    public void deleteLineSafe(byte check) {
        try {
            if (!removeSelection(390035175)) {
                if (check <= 3) {
                    return;
                }
                if (-1449264343 * caretPos < this.buffer.countGlyphs(-1090943996)) {
                    if (check <= 3) {
                        throw new IllegalStateException();
                    }
                    Point2 span = findLineBoundsStatic(this, caretPos * -1449264343, -2025519807);
                    int removedAt = this.buffer.removeRange(caretPos * -1449264343, (Integer) span.second, 1077484748);
                    fireEdit(-570615026);
                    setSelection(this, removedAt, removedAt, 1965205006);
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ax(").append(')').toString());
        }
    }

    /**
     * Same as setKeyModeAndPaste, for the given editor.
     */
    public static boolean pasteCheckStatic(TextEditor editor, int newMode) {
        if (editor == null) {
            return editor.setKeyModeAndPasteAlt(newMode);
        }
        editor.keyMode = 543989623 * newMode;
        String current = editor.buffer.textOf(1706429989);
        int before = current.length();
        String filtered = editor.filterText(current, 2142577369);
        if (filtered.length() != before) {
            editor.buffer.setText(filtered, -1963885003);
            editor.setScrollBounded(editor.scrollX * -39205239, 931708063 * editor.scrollY, 1202663357);
            trimBuffer(editor, -1158983234);
            editor.fireEdit(24741078);
            return true;
        }
        return false;
    }

    public int getScrollYAgain() {
        return 931708063 * scrollY;
    }

    /**
     * Returns active.
     */
    public boolean isActiveCheck(byte check) {
        try {
            return active;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bd(").append(')').toString());
        }
    }

    /**
     * Same trimming as trimBuffer, without the check.
     */
    boolean trimAndClamp() {
        if (!isAttached((byte) 42)) {
            return false;
        }
        boolean dirty = false;
        if (this.buffer.countGlyphs(-1090943996) > maxLength * 408086007) {
            this.buffer.removeRange(maxLength * 408086007, this.buffer.countGlyphs(-1090943996), 1408134739);
            dirty = true;
        }
        int limit = getLineCountZ((byte) -36);
        if (Player.lineIndexAt(this.buffer, -1061832102) > limit) {
            int trimAt = this.buffer.moveVertical(0, limit, 723280945) - 1;
            this.buffer.removeRange(trimAt, this.buffer.countGlyphs(-1090943996), 2068160533);
            dirty = true;
        }
        if (dirty) {
            int newCaret = -1449264343 * caretPos;
            int newAnchor = selectionStart * -982840131;
            int total = this.buffer.countGlyphs(-1090943996);
            if (-1449264343 * caretPos > total) {
                newCaret = total;
            }
            if (selectionStart * -982840131 > total) {
                newAnchor = total;
            }
            setSelection(this, newAnchor, newCaret, 1965205006);
        }
        return dirty;
    }

    /**
     * Moves the caret to the start of its newline-delimited line.
     */
    public void moveCaretToLineStartAlt(boolean selecting) {
        moveCaretTo((Integer) findLineBounds(caretPos * -1449264343, 1232613773).first, selecting, (byte) -93);
    }

    /**
     * Same insertion as typeChar, for the given editor.
     */
    public static boolean typeCharStatic(TextEditor editor, int codepoint) {
        if (editor == null) {
            return editor.setMaxLengthD(codepoint);
        }
        if (editor.isWordChar(codepoint, (short) 14323)) {
            editor.removeSelection(-1940299312);
            ValueHolder result = Player.insertCharInto(editor.buffer, (char) codepoint, editor.caretPos * -1449264343, editor.columnWidth * 1673767427, -1779544583);
            setSelection(editor, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
            trimBuffer(editor, -1158983234);
            editor.fireEdit(-1846928082);
        }
        return true;
    }

    /**
     * Moves to the end of the whitespace-delimited span after the caret.
     */
    public static void moveCaretRightStatic2(TextEditor editor, boolean selecting) {
        if (-1449264343 * editor.caretPos < editor.buffer.countGlyphs(-1090943996)) {
            editor.moveCaretTo((Integer) findLineBoundsStatic(editor, 1 + -1449264343 * editor.caretPos, -2025519807).second, selecting, (byte) -43);
        }
    }

    public int getMaxLengthAlt() {
        return maxLength * 408086007;
    }

    /**
     * Moves to the start of the whitespace-delimited span holding the character before the caret:
     * for "foo bar" and the caret at 7 it lands on 4. check must be 777241267 when the caret is
     * past 0.
     */
    public static void moveCaretUpStatic(TextEditor editor, boolean selecting, int check) {
        if (editor == null) {
            editor.moveCaretNextLineChecked(selecting, check);
        }
        try {
            if (editor.caretPos * -1449264343 > 0) {
                if (check != 777241267) {
                    throw new IllegalStateException();
                }
                editor.moveCaretTo((Integer) findLineBoundsStatic(editor, -1449264343 * editor.caretPos - 1, -2025519807).first, selecting, (byte) -66);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bb(").append(')').toString());
        }
    }

    public int getMaxLengthB() {
        return maxLength * 408086007;
    }

    public int getMaxLengthC() {
        return maxLength * 408086007;
    }

    /**
     * Same clamping as setScrollBounded, without the check.
     */
    public boolean setScrollClampedB(int newScrollX, int newScrollY) {
        if (!isAttached((byte) 19)) {
            scrollX = 2095157177 * newScrollX;
            scrollY = newScrollY * -1881317537;
            return false;
        }
        int lastScrollX = scrollX * -39205239;
        int lastScrollY = scrollY * 931708063;
        int maximum = Math.max(0, buffer.measureWidth((byte) 6) - 861877933 * cellWidth + 2);
        int maxRows = Math.max(0, buffer.contentHeight((byte) 110) - -2136387551 * cellHeight + 1);
        scrollX = Math.max(0, Math.min(maximum, newScrollX)) * 2095157177;
        scrollY = Math.max(0, Math.min(maxRows, newScrollY)) * -1881317537;
        return -39205239 * scrollX != lastScrollX || lastScrollY != 931708063 * scrollY;
    }

    /**
     * Stores newCount scaled.
     */
    public void setPendingCountAlt(int newCount) {
        this.pendingCount = 1809213287 * newCount;
    }

    public void clampScrollYB() {
        scrollY = Math.min(Math.max(0, buffer.contentHeight((byte) 49) - cellHeight * -2136387551), scrollY * -1221826062 + buffer.getLeading(-696533432))
                * -1881317537;
    }

    /**
     * True when the buffer's line limit allows more than one line.
     */
    public static boolean isMultiSelect(TextEditor editor, byte check) {
        if (editor == null) {
            return editor.isActiveB(check);
        }
        try {
            return editor.getLineCountZ((byte) -35) > 1;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ch(").append(')').toString());
        }
    }

    /**
     * Returns the glyph limit maxLength.
     */
    public static int getMaxLengthStatic(TextEditor editor, byte check) {
        if (editor == null) {
            editor.getCellWidthAltZ(check);
        }
        try {
            return editor.maxLength * 408086007;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cp(").append(')').toString());
        }
    }

    /**
     * Returns the buffer's break mode.
     */
    public int getRowCountZ() {
        return buffer.getBreakMode(1025530732);
    }

    /**
     * Sets the buffer's break mode.
     */
    public void setScrollXAlt(int value) {
        this.buffer.setBreakMode(value, -927593541);
    }

    /**
     * Newline-delimited bounds around pos in the given editor's buffer.
     */
    public static Point2 lineSpanStatic(TextEditor editor, int pos) {
        int count = editor.buffer.countGlyphs(-1090943996);
        int lowerMin = 0;
        int lowerMax = count;
        for (int i = pos; i > 0; i--) {
            if (editor.buffer.glyphAt(i - 1, (byte) 6).character == '\n') {
                lowerMin = i;
                break;
            }
        }
        for (int i = pos; i < count; i++) {
            if (editor.buffer.glyphAt(i, (byte) -6).character == '\n') {
                lowerMax = i;
                break;
            }
        }
        return new Point2(lowerMin, lowerMax);
    }

    /**
     * Sets the width of both buffers, trims the text to the limits and notifies editListener if
     * anything was cut. check must be below 898509941 on most paths.
     */
    public boolean setRowScroll(int newWidth, int check) {
        try {
            // A negative width is replaced by Integer.MAX_VALUE before it is compared or stored.
            if (newWidth < 0) {
                if (check >= 898509941) {
                    throw new IllegalStateException();
                }
                newWidth = Integer.MAX_VALUE;
            }
            boolean same;
            if (newWidth == buffer.currentWidth(-2091087252)) {
                if (check >= 898509941) {
                    throw new IllegalStateException();
                }
                same = true;
            } else {
                same = false;
            }
            boolean dirty = same;
            // Both buffers take the same width.
            buffer.setWidth(newWidth, (byte) 22);
            auxBuffer.setWidth(newWidth, (byte) -80);
            // Trims only after both widths are set.
            if (trimBuffer(this, -1158983234)) {
                if (check >= 898509941) {
                    throw new IllegalStateException();
                }
                fireEdit(-159192249);
                dirty = true;
            }
            return dirty;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.aq(").append(')').toString());
        }
    }

    /**
     * Same drag handling as dragSelection, without the check.
     */
    public void dragCell2(int mouseX, int mouseY) {
        if (attached && isActiveCheck((byte) 103)) {
            int absX = mouseX + -39205239 * scrollX;
            int absY = mouseY + scrollY * 931708063;
            Point2 span = getCellSpan(-1306234141);
            int target = buffer.offsetAt(absX - ((Integer) span.first).intValue(), absY - ((Integer) span.second).intValue(), -557344317);
            switch (1439891741 * dragMode) {
                case 0:
                    {
                        setSelection(this, -982840131 * selectionStart, target, 1965205006);
                        break;
                    }
                case 1:
                    selectSpans(findLineBoundsStatic(this, anchorPos * -834597659, -2025519807), findLineBoundsStatic(this, target, -2025519807), -2123690216);
                    break;
                case 2:
                    selectSpans(findLineBounds(anchorPos * -834597659, 1232613773), findLineBounds(target, 1232613773), -2123690216);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the current keyMode.
     */
    public int getKeyModeB() {
        return -1844712889 * keyMode;
    }

    /**
     * Returns the current keyMode.
     */
    public int getKeyModeC() {
        return -1844712889 * keyMode;
    }

    /**
     * Passes value to the buffer's setMaskChar.
     */
    public void setRow(int value) {
        this.buffer.setMaskChar(value, (byte) 35);
    }

    /**
     * Moves to the end of the whitespace-delimited span after the caret, for the given editor.
     */
    public static void moveCaretNextLineStatic(TextEditor editor, boolean selecting) {
        if (-1449264343 * editor.caretPos < editor.buffer.countGlyphs(-1090943996)) {
            editor.moveCaretTo((Integer) findLineBoundsStatic(editor, 1 + -1449264343 * editor.caretPos, -2025519807).second, selecting, (byte) -84);
        }
    }

    /**
     * Passes value to the buffer's setMaskChar.
     */
    public void setRowAlt(int value) {
        this.buffer.setMaskChar(value, (byte) 52);
    }

    /**
     * True when the line limit exceeds 1.
     */
    public boolean isMultiLine() {
        return getLineCountZ((byte) -98) > 1;
    }

    /**
     * True when the line limit exceeds 1.
     */
    public boolean isMultiLine2() {
        return getLineCountZ((byte) -68) > 1;
    }

    public int getPendingCountAlt() {
        return pendingCount * 843629655;
    }

    /**
     * Cuts: copies the selection and then deletes it.
     */
    public static void copyStatic(TextEditor editor, Clipboard clipboard) {
        if (editor == null) {
            editor.getMaxLengthB();
        }
        if (editor.hasSelection((byte) -31)) {
            editor.copySelection(clipboard, (byte) 29);
            editor.removeSelection(-2076330527);
        }
    }

    /**
     * Cuts: copies the selection and then deletes it.
     */
    public void copyAlt2(Clipboard clipboard) {
        if (hasSelection((byte) -96)) {
            copySelection(clipboard, (byte) 29);
            removeSelection(-794795484);
        }
    }

    /**
     * Moves the caret to offset 0.
     */
    public void selectSpanClear(boolean selecting, int check) {
        try {
            moveCaretTo(0, selecting, (byte) -29);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ay(").append(')').toString());
        }
    }

    public static void moveCaretWordStatic(TextEditor editor, boolean selecting) {
        Point2 end = Player.selectRangeIn(editor.buffer, 0, 164893843 * editor.caretPos, 1787496548).lastCharPosition(1633802372);
        editor.moveCaretTo(editor.buffer.offsetAt((Integer) end.first, editor.scrollY * -1816573705, -1173331159), selecting, (byte) -105);
    }

    public static boolean setActiveStatic2(TextEditor editor, boolean v) {
        if (editor == null) {
            editor.getMaxLengthC();
        }
        boolean newActive = v && editor.enabled;
        boolean changed = editor.active != newActive;
        editor.active = newActive;
        if (!editor.active) {
            setSelection(editor, 46834385 * editor.caretPos, editor.caretPos * -1612830686, 1965205006);
        }
        return changed;
    }

    /**
     * Same filtering as filterText, without the check.
     */
    String stripNonWordAlt(String text) {
        StringBuilder res = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isWordChar(c, (short) 2820)) {
                res.append(c);
            }
        }
        return res.toString();
    }

    public boolean typeCharAlt(int c) {
        if (isWordChar(c, (short) 31583)) {
            removeSelection(-359172620);
            ValueHolder result = Player.insertCharInto(buffer, (char) c, caretPos * 852796548, columnWidth * 979816607, 546146466);
            setSelection(this, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
            trimBuffer(this, -1158983234);
            fireEdit(-407995452);
        }
        return true;
    }

    /**
     * Scrolls just enough to bring the caret's box into the view. The box runs from 10 left to 10
     * right of the caret position and from 3 above its y to 3 below one leading further down; an
     * edge that sticks out decides the new offset, and setScrollBounded clamps the result. check
     * must be above 237900686.
     */
    void ensureCaretVisible(int check) {
        try {
            // The caret position is where lastCharPosition puts the end of the text before the
            // caret.
            Point2 end = Player.selectRangeIn(this.buffer, 0, caretPos * -1449264343, 1699428355).lastCharPosition(1633802372);
            int lineHeight = buffer.getLeading(-696533432);
            int caretLeft = ((Integer) end.first).intValue() - 10;
            int caretRight = caretLeft + 20;
            int caretTop = ((Integer) end.second).intValue() - 3;
            int caretBottom = lineHeight + (6 + caretTop);
            int viewLeft = -39205239 * scrollX;
            int viewRight = viewLeft + 861877933 * cellWidth;
            int viewTop = 931708063 * scrollY;
            int viewBottom = -2136387551 * cellHeight + viewTop;
            int nextX = scrollX * -39205239;
            int nextY = scrollY * 931708063;
            if (caretLeft < viewLeft) {
                if (check <= 237900686) {
                    throw new IllegalStateException();
                }
                nextX = caretLeft;
            } else if (caretRight > viewRight) {
                if (check <= 237900686) {
                    return;
                }
                // Example: caret x 250 and a view from 0, 200 wide: the right edge 260 sticks out,
                // so scrollX becomes 60.
                nextX = caretRight - cellWidth * 861877933;
            }
            // The vertical test works the same way against the top and bottom of the view.
            if (caretTop < viewTop) {
                if (check <= 237900686) {
                    throw new IllegalStateException();
                }
                nextY = caretTop;
            } else if (caretBottom > viewBottom) {
                // Example: a view from 0, 100 high, leading 12, caret y 95: the bottom 110 sticks
                // out, so scrollY becomes 10.
                nextY = caretBottom - cellHeight * -2136387551;
            }
            setScrollBounded(nextX, nextY, 1202663357);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.co(").append(')').toString());
        }
    }

    /**
     * Whitespace-delimited span around pos, as findLineBoundsStatic finds it.
     */
    Point2 lineSpanAlt3(int pos) {
        int count = buffer.countGlyphs(-1090943996);
        int lowerMin = 0;
        int lowerMax = count;
        for (int i = pos; i > 0; i--) {
            if (isLineBreakOrSpace(buffer.glyphAt(i - 1, (byte) 19).character, -1628494699)) {
                lowerMin = i;
                break;
            }
        }
        for (int i = pos; i < count; i++) {
            if (isLineBreakOrSpace(buffer.glyphAt(i, (byte) 55).character, 1267760022)) {
                lowerMax = i;
                break;
            }
        }
        return new Point2(lowerMin, lowerMax);
    }

    /**
     * Same newline-delimited bounds as findLineBounds.
     */
    Point2 lineSpanAlt4(int pos) {
        int count = buffer.countGlyphs(-1090943996);
        int lowerMin = 0;
        int lowerMax = count;
        for (int i = pos; i > 0; i--) {
            if (buffer.glyphAt(i - 1, (byte) -49).character == '\n') {
                lowerMin = i;
                break;
            }
        }
        for (int i = pos; i < count; i++) {
            if (buffer.glyphAt(i, (byte) 28).character == '\n') {
                lowerMax = i;
                break;
            }
        }
        return new Point2(lowerMin, lowerMax);
    }

    public void moveCaretPageDownAlt(boolean selecting) {
        if (caretPos * -1449264343 < buffer.countGlyphs(-1090943996)) {
            int rows = getVisibleRows(1320897862);
            moveCaretTo(buffer.moveVertical(caretPos * 466614905, rows, -1793770763), selecting, (byte) -8);
        }
    }

    /**
     * Same range test and delegation as isCellValid.
     */
    public boolean isCellValid2(int col, int row) {
        boolean valid = 0 <= col && col <= 2;
        valid &= 0 <= row && row <= 2;
        if (valid) {
            return this.buffer.setAlignment(col, row, (byte) 70);
        }
        return false;
    }

    /**
     * Same as moveCaretTo, without the check.
     */
    void moveCaretToRowFlag(int newPos, boolean extendSelection) {
        if (extendSelection) {
            setSelection(this, -982840131 * selectionStart, newPos, 1965205006);
        } else {
            setSelection(this, newPos, newPos, 1965205006);
        }
    }

    /**
     * Same division as getVisibleLines.
     */
    int getVisibleRowsAlt() {
        return -2136387551 * cellHeight / buffer.getLeading(-696533432);
    }

    /**
     * Returns the range between anchor and caret for the given editor.
     */
    public static TextLine getSelectionStatic(TextEditor editor) {
        if (editor == null) {
            editor.getSelectionAlt3();
        }
        return Player.selectRangeIn(editor.buffer, -982840131 * editor.selectionStart, editor.caretPos * -1449264343, 1593438986);
    }

    /**
     * Same scrolling as ensureCaretVisible, without the check.
     */
    void ensureCaretVisibleAlt() {
        Point2 end = Player.selectRangeIn(this.buffer, 0, caretPos * -1449264343, 1956157124).lastCharPosition(1633802372);
        int lineHeight = buffer.getLeading(-696533432);
        int caretLeft = ((Integer) end.first).intValue() - 10;
        int caretRight = caretLeft + 20;
        int caretTop = ((Integer) end.second).intValue() - 3;
        int caretBottom = lineHeight + (6 + caretTop);
        int viewLeft = -39205239 * scrollX;
        int viewRight = viewLeft + 861877933 * cellWidth;
        int viewTop = 931708063 * scrollY;
        int viewBottom = -2136387551 * cellHeight + viewTop;
        int nextX = scrollX * -39205239;
        int nextY = scrollY * 931708063;
        if (caretLeft < viewLeft) {
            nextX = caretLeft;
        } else if (caretRight > viewRight) {
            nextX = caretRight - cellWidth * 861877933;
        }
        if (caretTop < viewTop) {
            nextY = caretTop;
        } else if (caretBottom > viewBottom) {
            nextY = caretBottom - cellHeight * -2136387551;
        }
        setScrollBounded(nextX, nextY, 1202663357);
    }

    void ensureCaretVisibleAlt2() {
        Point2 end = Player.selectRangeIn(this.buffer, 0, caretPos * -1449264343, 1961913794).lastCharPosition(1633802372);
        int lineHeight = buffer.getLeading(-696533432);
        int caretLeft = ((Integer) end.first).intValue() - 10;
        int caretRight = caretLeft + 20;
        int caretTop = ((Integer) end.second).intValue() - 3;
        int caretBottom = lineHeight + (6 + caretTop);
        int viewLeft = -39205239 * scrollX;
        int viewRight = viewLeft + 1464626273 * cellWidth;
        int viewTop = 931708063 * scrollY;
        int viewBottom = -716011157 * cellHeight + viewTop;
        int nextX = scrollX * -39205239;
        int nextY = scrollY * -324204384;
        if (caretLeft < viewLeft) {
            nextX = caretLeft;
        } else if (caretRight > viewRight) {
            nextX = caretRight - cellWidth * 861877933;
        }
        if (caretTop < viewTop) {
            nextY = caretTop;
        } else if (caretBottom > viewBottom) {
            nextY = caretBottom - cellHeight * -2136387551;
        }
        setScrollBounded(nextX, nextY, 1202663357);
    }

    boolean isWhitespaceAlt(int c) {
        return 598419187 == c || 10 == c || c == 9;
    }

    /**
     * True for space, newline and tab.
     */
    boolean isWhitespaceAlt2(int c) {
        return 32 == c || 10 == c || c == 9;
    }

    public boolean setActiveAlt(boolean v) {
        boolean newActive = v && enabled;
        boolean changed = active != newActive;
        active = newActive;
        if (!active) {
            setSelection(this, 1238819488 * caretPos, caretPos * -1402170877, 1965205006);
        }
        return changed;
    }

    /**
     * Notifies editListener if set.
     */
    void notifyEditA() {
        if (this.editListener != null) {
            this.editListener.onChange(2123736150);
        }
    }

    /**
     * Notifies editListener if set.
     */
    void notifyEditB() {
        if (this.editListener != null) {
            this.editListener.onChange(865092087);
        }
    }

    boolean isWordCharAlt(int c) {
        switch (keyMode * -1844712889) {
            case 1:
                return CharFilterOne.accepts((char) c, -569965068);
            case 2:
                return CharFilterTwo.accepts((char) c, 1032082927);
            case 3:
                return NumberCharFilter.accepts((char) c, 1261842295);
            case 4:
                {
                    char ch = (char) c;
                    if (NumberCharFilter.accepts(ch, 1261842295)) {
                        return true;
                    }
                    if (-307273260 != ch && 'K' != ch && ch != 'm' && -153527423 != ch && 'b' != ch && 'B' != ch) {
                        return false;
                    }
                    return true;
                }
            default:
                return true;
        }
    }

    /**
     * Same as setActive; check must be above 955680441 when v is true and whenever active changes.
     */
    public boolean setActiveAlt2(boolean v, int check) {
        try {
            boolean newActive;
            if (v) {
                if (check <= 955680441) {
                    throw new IllegalStateException();
                }
                if (enabled) {
                    if (check <= 955680441) {
                        throw new IllegalStateException();
                    }
                    newActive = true;
                } else {
                    newActive = false;
                }
            } else {
                newActive = false;
            }
            boolean target = newActive;
            boolean differs;
            if (active != target) {
                if (check <= 955680441) {
                    throw new IllegalStateException();
                }
                differs = true;
            } else {
                differs = false;
            }
            boolean changed = differs;
            active = target;
            if (!active) {
                setSelection(this, -1449264343 * caretPos, caretPos * -1449264343, 1965205006);
            }
            return changed;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.at(").append(')').toString());
        }
    }

    /**
     * Same origin as getCellSpan.
     */
    Point2 getCellSpanAlt() {
        int originX = this.buffer.alignOffset(861877933 * cellWidth, (byte) -25);
        int originY = this.buffer.verticalOffset(cellHeight * -2136387551, (byte) 104);
        return new Point2(originX, originY);
    }

    public void moveCaretRightPage(boolean selecting) {
        if (-1449264343 * caretPos < buffer.countGlyphs(-1090943996)) {
            moveCaretTo(buffer.moveVertical(caretPos * 1552736625, 1, 165176293), selecting, (byte) -68);
        }
    }

    /**
     * Trims the editor held in AppHolder.editor to its limits.
     */
    public static void trimActiveEditor(int check) {
        try {
            AppHolder.editor.trimAndClamp();
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ab(").append(')').toString());
        }
    }

    /**
     * Returns 2 whatever it is given.
     */
    static int unusedStatic(int check, UnusedTag tag, boolean flag, int check2) {
        try {
            return 2;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cj(").append(')').toString());
        }
    }

    /**
     * Passes value to auxBuffer's setMaxLength.
     */
    public void setAuxMaxLength(int value) {
        this.auxBuffer.setMaxLength(value, -927593541);
    }

    /**
     * Selects the whole text, leaving the caret at the end.
     */
    public void selectAllShort(short check) {
        try {
            setSelection(this, 0, buffer.countGlyphs(-1090943996), 1965205006);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.aw(").append(')').toString());
        }
    }

    public void moveCaretStartShort(boolean selecting, short check) {
        try {
            moveCaretTo((Integer) findLineBounds(anchorPos * -1449264343, 1232613773).first, selecting, (byte) -43);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.al(").append(')').toString());
        }
    }

    public void copySelectionCheck(Clipboard clipboard, byte check) {
        try {
            Transferable contents = clipboard.getContents(null);
            if (null != contents) {
                if (check >= 7) {
                    throw new IllegalStateException();
                }
                if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    if (check >= 7) {
                        throw new IllegalStateException();
                    }
                    try {
                        String clip = filterText((String) contents.getTransferData(DataFlavor.stringFlavor), 2142577369);
                        isWordCharKind(503324550);
                        ValueHolder result = auxBuffer.insertText(clip, scrollY * -1449264343, dragMode * 1673767427, (byte) -119);
                        setSelection(this, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
                        trimBuffer(this, -1158983234);
                        ensureCaretVisible(2074300823);
                    } catch (Exception e) {
                    }
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bh(").append(')').toString());
        }
    }

    public boolean isWordCharSelect(int c) {
        if (isWordChar(c, (short) 20287)) {
            isWhitespace(1040486171);
            ValueHolder result = Player.insertCharInto(auxBuffer, (char) c, columnWidth * -1449264343, caretPos * 1673767427, 1204217164);
            setSelection(this, ValueHolder.getValueOf(result, 25358302), ValueHolder.getValueOf(result, 25358302), 1965205006);
            trimBuffer(this, -1158983234);
            ensureCaretVisible(498437019);
        }
        return true;
    }

    /**
     * Returns the buffer's break mode.
     */
    public int getMaxLengthD(int check) {
        try {
            return buffer.getBreakMode(-1224190058);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ck(").append(')').toString());
        }
    }

    public void moveCaretUpAlt(boolean selecting, int check) {
        try {
            if (columnWidth * -1449264343 > 0) {
                if (check != 777241267) {
                    throw new IllegalStateException();
                }
                moveCaretTo((Integer) findLineBoundsStatic(this, -1449264343 * scrollX - 1, -2025519807).first, selecting, (byte) -66);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bb(").append(')').toString());
        }
    }

    public int getCellWidthAltZ(byte check) {
        try {
            return anchorPos * 408086007;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cp(").append(')').toString());
        }
    }

    /**
     * Selects the whole text of the given editor.
     */
    public static void selectAllStatic2(TextEditor editor, short check) {
        if (editor == null) {
            editor.selectAllShort(check);
        }
        try {
            setSelection(editor, 0, editor.buffer.countGlyphs(-1090943996), 1965205006);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.aw(").append(')').toString());
        }
    }

    public static void moveCaretLeftStatic2(TextEditor editor, boolean selecting) {
        if (editor == null) {
            editor.getCaretPos2();
        }
        if (editor.hasSelection((byte) -121) && !selecting) {
            editor.moveCaretTo(Math.min(editor.selectionStart * -982840131, -1449264343 * editor.caretPos), selecting, (byte) -10);
        } else if (1497201111 * editor.caretPos > 0) {
            editor.moveCaretTo(editor.caretPos * -1449264343 - 1, selecting, (byte) -57);
        }
    }

    /**
     * Sets the buffer's leading.
     */
    public void setRowAlt2(int value, int check) {
        try {
            this.buffer.setLeading(value, -2081015539);
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.av(").append(')').toString());
        }
    }

    Point2 findLineBoundsAux(int index, int check) {
        try {
            int count = auxBuffer.countGlyphs(-1090943996);
            int minAnchor = 0;
            int maxAnchor = count;
            int back = index;
            while (back > 0) {
                if (check != 1232613773) {
                    throw new IllegalStateException();
                }
                if (buffer.glyphAt(back - 1, (byte) 41).character != '\n') {
                    back--;
                    continue;
                }
                if (check != 1232613773) {
                    throw new IllegalStateException();
                }
                minAnchor = back;
                break;
            }
            int forward = index;
            while (forward < count) {
                if (check != 1232613773) {
                    throw new IllegalStateException();
                }
                if (buffer.glyphAt(forward, (byte) 8).character != '\n') {
                    forward++;
                    continue;
                }
                if (check != 1232613773) {
                    throw new IllegalStateException();
                }
                maxAnchor = forward;
                break;
            }
            return new Point2(minAnchor, maxAnchor);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cr(").append(')').toString());
        }
    }

    /**
     * True for space, newline and tab.
     */
    boolean isWhitespaceC(int c) {
        return 32 == c || 10 == c || c == 9;
    }

    /**
     * True when anchor and caret differ, that is when the editor has a selection.
     */
    public static boolean isFull(TextEditor editor) {
        return editor.selectionStart * -982840131 != editor.caretPos * -1449264343;
    }

    public int getCellWidth(int check) {
        try {
            return 931708063 * cellHeight;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cl(").append(')').toString());
        }
    }

    public void clampScrollXAlt() {
        keyMode = Math.max(0, 931708063 * columnWidth - auxBuffer.getLeading(-696533432)) * -31868495;
    }

    public boolean setSelectionChecked(int anchor, int caret, int check) {
        try {
            if (!isActiveCheck((byte) -85)) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                maxLength = -619688299 * anchor;
                maxLength = -535375591 * caret;
                return false;
            }
            if (anchor > buffer.countGlyphs(-1090943996)) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                anchor = buffer.countGlyphs(-1090943996);
            }
            if (caret > auxBuffer.countGlyphs(-1090943996)) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                caret = buffer.countGlyphs(-1090943996);
            }
            boolean differs;
            if (anchor == keyMode * -982840131) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                if (pendingCount * -1449264343 == caret) {
                    differs = false;
                } else {
                    if (check != 1965205006) {
                        throw new IllegalStateException();
                    }
                    differs = true;
                }
            } else {
                differs = true;
            }
            boolean changed = differs;
            selectionStart = anchor * -619688299;
            if (caret != -1449264343 * maxLength) {
                columnWidth = caret * -535375591;
                columnWidth = 0;
                fireEdit(946217729);
            }
            if (changed) {
                if (check != 1965205006) {
                    throw new IllegalStateException();
                }
                if (this.editListener != null) {
                    if (check != 1965205006) {
                        throw new IllegalStateException();
                    }
                    this.editListener.onChange(603869602);
                }
            }
            return changed;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ai(").append(')').toString());
        }
    }

    public boolean setMaxLengthD(int newMax) {
        columnWidth = newMax * 1775725511;
        if (trimBuffer(this, -1158983234)) {
            fireEdit(661996856);
            return true;
        }
        return false;
    }

    public void copyStatic2(Clipboard clipboard) {
        if (hasSelection((byte) -36)) {
            copySelectionCheck(clipboard, (byte) 29);
            isWordCharAlt(837263800);
        }
    }

    public boolean setKeyModeAndPasteAlt(int newMode) {
        maxLength = 543989623 * newMode;
        String current = auxBuffer.textOf(1706429989);
        int before = current.length();
        String filtered = filterText(current, 2142577369);
        if (filtered.length() != before) {
            buffer.setText(filtered, -1963885003);
            setScrollBounded(cellHeight * -39205239, 931708063 * blinkTick, 1202663357);
            trimBuffer(this, -1158983234);
            fireEdit(24741078);
            return true;
        }
        return false;
    }

    public void moveCaretPageLeftAlt(boolean selecting) {
        Point2 end = Player.selectRangeIn(auxBuffer, 0, dragMode * -1449264343, 1638450797).lastCharPosition(1633802372);
        moveCaretTo(auxBuffer.offsetAt((Integer) end.first, cellHeight * -2136387551 + 931708063 * anchorPos, -1853288466), selecting, (byte) -14);
    }

    public void moveCaretRightChecked(boolean selecting, int check) {
        try {
            if (-1449264343 * cellWidth < auxBuffer.countGlyphs(-1090943996)) {
                if (check >= -395624822) {
                    throw new IllegalStateException();
                }
                moveCaretTo(buffer.removeRange(blinkCountdown * -1449264343, 1, -1662552657), selecting, (byte) -55);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bm(").append(')').toString());
        }
    }

    public void moveCaretPageDownChecked(boolean selecting, int check) {
        try {
            if (maxLength * -1449264343 < buffer.getLeading(-1090943996)) {
                if (check >= -810891314) {
                    return;
                }
                int rows = getVisibleRows(1175101384);
                moveCaretTo(buffer.offsetAt(scrollY * -1449264343, rows, -2144716701), selecting, (byte) 2);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bu(").append(')').toString());
        }
    }

    public TextLine getSelectionAlt3() {
        return Player.selectRangeIn(buffer, -982840131 * blinkCountdown, caretPos * -1449264343, 1593438986);
    }

    /**
     * Returns the glyph limit maxLength.
     */
    public int getMaxLengthE() {
        return maxLength * 408086007;
    }

    /**
     * Returns active.
     */
    public boolean isActiveB(byte check) {
        try {
            return active;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bd(").append(')').toString());
        }
    }

    public void clampScrollYChecked(int check) {
        try {
            keyMode = Math.max(0, 931708063 * blinkCountdown - buffer.getLeading(-696533432)) * -1881317537;
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bc(").append(')').toString());
        }
    }

    /**
     * Finds the whitespace-delimited span around index: start just after the nearest space, tab or
     * newline before it, or 0; end at the first such character at or after index, or the glyph
     * count. For "foo bar" index 5 gives [4,7]. Press, drag and span-delete handlers use it; check
     * must be -2025519807.
     */
    public static Point2 findLineBoundsStatic(TextEditor editor, int index, int check) {
        if (editor == null) {
            return editor.findLineBoundsAux(index, index);
        }
        try {
            int count = editor.buffer.countGlyphs(-1090943996);
            int minAnchor = 0;
            int maxAnchor = count;
            int back = index;
            while (back > 0) {
                // The backward scan tests the character before back, so an index right after a
                // space starts its own span.
                if (!editor.isLineBreakOrSpace(editor.buffer.glyphAt(back - 1, (byte) 14).character, 1881645652)) {
                    back--;
                    continue;
                }
                if (check != -2025519807) {
                    throw new IllegalStateException();
                }
                minAnchor = back;
                break;
            }
            int forward = index;
            // The forward scan tests the character at forward itself, so an index on a space ends
            // the span at index.
            while (forward < count) {
                if (check != -2025519807) {
                    throw new IllegalStateException();
                }
                if (!editor.isLineBreakOrSpace(editor.buffer.glyphAt(forward, (byte) -2).character, -865754877)) {
                    forward++;
                    continue;
                }
                if (check != -2025519807) {
                    throw new IllegalStateException();
                }
                maxAnchor = forward;
                break;
            }
            return new Point2(minAnchor, maxAnchor);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.cv(").append(')').toString());
        }
    }

    public void moveCaretNextLineChecked(boolean selecting, int check) {
        try {
            if (-1449264343 * blinkCountdown < auxBuffer.countGlyphs(-1090943996)) {
                moveCaretTo((Integer) findLineBoundsStatic(this, 1 + -1449264343 * cellWidth, -2025519807).second, selecting, (byte) -105);
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.bn(").append(')').toString());
        }
    }

    public int getCellWidthAlt(byte check) {
        try {
            return cellWidth * -39205239;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("om.ce(").append(')').toString());
        }
    }

    /** Whether the text had to be cut back to the editor's limits: trimBuffer under the name ObjectDefinition uses. */
    static boolean isDirty(TextEditor editor, int check) {
        return trimBuffer(editor, check);
    }

    /** Tells the editor's listeners that the text changed: fireEdit under the name ObjectDefinition uses. */
    void refresh(int check) {
        this.fireEdit(check);
    }
}
