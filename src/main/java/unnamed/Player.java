/*
 * Keeps the characters of a text field as a list of Glyph objects and lays them out into rows.
 * Each insert, removal or settings change edits the list or a setting, then a layout pass gives
 * the glyphs in an index range an x position and a row y value, using the font's advances, the
 * wrap width, the break mode, the alignments and the line height. Queries such as hit tests,
 * vertical caret moves, widths, line counts and text extraction read the positions that layout
 * last wrote, so they only make sense after a layout with a font set. Settings and the glyph
 * positions are kept in scaled form and read back through fixed multipliers, so new code must use
 * the same read and write multipliers as the existing accessors. Many methods take a guard
 * argument that must fall in a set range or they throw IllegalStateException, and methods with a
 * try block rethrow runtime exceptions through ExceptionWrapper.wrap with a short tag.
 */
package unnamed;

import java.util.ArrayList;

public class Player {
  /**
   * maxLines is read as maxLines * 593474945: zero means no line cap, and a value above 1 also
   * turns on width wrapping through hasLengthLimit. hAlign is read as hAlign * 1414456203 and
   * picks case 0, 1 or 2 in alignOffset.
   */
  int maxLines, hAlign;
  boolean active;
  /**
   * Alignment codes 0, 1 and 2 match the cases that alignOffset and verticalOffset switch on; the
   * methods below compare against the literal values rather than these constants.
   */
  public static final int ALIGN_CENTER = 1;
  /**
   * vAlign is read as vAlign * -1778830699, lineHeight as lineHeight * -1911555767 and maskChar as
   * maskChar * 2062674121. A nonzero mask makes glyphWidth measure each non-newline glyph with the
   * font advance at index 42.
   */
  int vAlign, lineHeight, maskChar;
  static final int ALIGN_END = 2;
  /**
   * Tab code: glyphWidth gives a tab with no font advance the width of three spaces, and word-mode
   * removals stop their backward scan at it.
   */
  static final int TAB = 9;
  static final int ALIGN_START = 0;
  /**
   * breakMode value that makes layout move an overflowing word to the next line at the last space
   * or newline, and makes removals re-lay out from the preceding space or tab.
   */
  static final int WORD_WRAP = 1;
  /**
   * Wrap width, read as maxWidth * -1212471829; layout compares it with a line's running width
   * only when hasLengthLimit is true.
   */
  int maxWidth = -947444419;
  /**
   * Supplies height, used for line counts and the setWidth floor, and advances, indexed by
   * character code; while null, layout does nothing and hit tests return 0.
   */
  FontMetrics font;
  /**
   * Glyphs in text order; layout writes each glyph's xPos and row in place, and the queries read
   * them back.
   */
  ArrayList glyphs;
  /**
   * Read as breakMode * -645523859 and written as mode * 285303653; value 1 selects word breaking.
   */
  int breakMode;

  /**
   * Width of the last glyph, with masking applied, or 0 when the list is empty.
   */
  int lastCharWidth() {
    return this.glyphsEmpty((byte) -79) ? 0 : this.glyphWidth((Glyph)this.glyphs.get(this.glyphs.size() - 1), false, (short) 10496);
  }

  /**
   * Returns the last glyph, or null when empty; on an empty list a guard of 71591920 or more
   * throws instead.
   */
  Glyph peekLastGlyph(int guard) {
   try {
     if(this.glyphs.isEmpty()) {
       if (guard >= 71591920) {
         throw new IllegalStateException();
       }

       return null;
     }

     return (Glyph)this.glyphs.get(this.glyphs.size() - 1);
   } catch (RuntimeException e) {
     throw ExceptionWrapper.wrap(e, "rs.at(" + ')');
   }
  }

  public int glyphCount() {
    return this.glyphs.size();
  }

  /**
   * Returns true when the line cap is above 1, and in that case the guard must be negative or it
   * throws. Layout only tests overflow against maxWidth when this is true, so a cap of 0 or 1
   * means no wrapping: cap 3 gives true, cap 1 gives false.
   */
  boolean hasLengthLimit(byte guard) {
    try {
      boolean limited;
      if(this.maxLines * 593474945 > 1) {
        if (guard < 0) {
          limited = true;
        } else {
          throw new IllegalStateException();
        }
      } else {
        limited = false;
      }

      return limited;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.aj(" + ')');
    }
  }

  /**
   * Same value as getLeading: the step added to a row's y for each new line.
   */
  public int getLineSpacing(){
    return this.lineHeight * -1911555767;
  }
  /**
   * Inserts at the current end through insertText, passing a negative guard as insertText needs;
   * limit 0 means no glyph-count cap.
   */
  public static ValueHolder appendText(Player target, String text,  int limit) {
  return target.insertText(text, target.glyphs.size(), limit, (byte)-107);
  }

  /**
   * Bottom of the text block: font height plus the last glyph's row, or 0 when empty. A non-empty
   * list with no font set throws a NullPointerException here.
   */
  public int lastLineY() {
    return this.glyphsEmpty((byte)-19)? 0 : this.font.height + ((Glyph)this.glyphs.get(this.glyphs.size() - 1)).row * 41113153;
  }

  /**
   * Re-lays out only when the mask really changes, because masking changes every glyph's width and
   * so every position.
   */
  public void setMaskChar(int mask, byte guard) {
    try {
      if(this.maskChar * 2062674121 != mask) {
        this.maskChar = mask * 1158066553;
        this.relayout(423860437);
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ae(" + ')');
    }
  }

  /**
   * Any real change of font needs a guard above 1. The first font also seeds the line height from
   * its height while the height is still 0, and the positions are recomputed because the advances
   * change. Setting null keeps the old positions.
   */
  public void setFont(FontMetrics newFont, byte guard) {
   try {
     if(newFont != this.font) {
       if (guard <= 1) {
         throw new IllegalStateException();
       }

       this.font = newFont;
       if (null != this.font) {
         if (guard <= 1) {
           throw new IllegalStateException();
         }

         if (-1911555767 * this.lineHeight == 0) {
           if (guard <= 1) {
             throw new IllegalStateException();
           }

           this.lineHeight = this.font.height * 1535789305;
         }

         if (!this.glyphsEmpty((byte) -5)) {
           this.relayout(874426601);
         }
       }
     }
   } catch (RuntimeException e) {
     throw ExceptionWrapper.wrap(e, "rs.aq(" + ')');
   }
  }

  /**
   * Stores both alignments and lays out again; returns true on each path that doesn't throw. When
   * the horizontal value is unchanged but the vertical one differs, the guard must be above 1.
   */
  public boolean setAlignment(int horizontal, int vertical, byte guard) {
    try {
      if(horizontal == this.hAlign * 1414456203) {
        if (vertical == -1778830699 * this.vAlign) {
          return true;
        }

        if (guard <= 1) {
          throw new IllegalStateException();
        }
      }

      this.hAlign = horizontal * -1515115485;
      this.vAlign = 611125437 * vertical;
      this.relayout(1371643398);
      return true;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ac(" + ')');
    }
  }

  /**
   * A real change needs a guard below -1879371489; the new height moves every row, so the whole
   * list is laid out again.
   */
  public void setLeading(int height, int guard) {
    try {
      if(height != -1911555767 * this.lineHeight) {
        if (guard >= -1879371489) {
          throw new IllegalStateException();
        }

        this.lineHeight = 1535789305 * height;
        this.relayout(2097658718);
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.aa(" + ')');
    }
  }



  /**
   * Inserts text at index, one glyph per char, and returns a ValueHolder of the index after the
   * last kept glyph and a cut flag. Limit caps the glyph count (0 means none). The flag is true
   * when the list was already full or when glyphs were dropped to meet the line cap; stopping at
   * the count cap alone returns false. The guard must be negative. Example: 8 glyphs, limit 10,
   * text "abcd" inserts "ab" and returns (index + 2, false).
   */
  public ValueHolder insertText(String text, int index, int limit, byte guard) {
    try {
      if(0 == limit) {
        limit = Integer.MAX_VALUE;
      }

      int end = index;
      // When the list is already full, nothing is inserted, but the empty range at index is still
      // laid out and the flag reports the cut.
      if(this.glyphs.size() >= limit) {
        if (guard >= 0) {
          throw new IllegalStateException();
        }

        this.layoutRange(index, end, 1593886789);
        return new ValueHolder(end, true);
      } else {
        // Reserves room for the whole text up front, because the loop adds one element at a time
        // and may stop early at the limit.
        this.glyphs.ensureCapacity(this.glyphs.size() + text.length());

        for(int i = 0; i < text.length(); ++i) {
          if (guard >= 0) {
            throw new IllegalStateException();
          }

          if(this.glyphs.size() >= limit) {
            break;
          }

          Glyph glyph = new Glyph();
          glyph.character = text.charAt(i);
          // Inserting at the moving end rather than at index keeps the characters in their source
          // order.
          this.glyphs.add(end, glyph);
          ++end;
        }

        // One layout pass covers the whole inserted span; rangeOf widens it to the lines the
        // alignment settings affect.
        this.layoutRange(index, end, 1593886789);
        if(593474945 * this.maxLines != 0) {
          if (guard >= 0) {
            throw new IllegalStateException();
          }

          // lineIndexAt gives the line count from the new positions. Example: font height 12, line
          // height 12, last row 24 gives (12 + 24) / 12 = 3 lines, which is more than a cap of 2.
          if(lineIndexAt(this, -1225042356) > this.maxLines * 593474945) {
            if (guard >= 0) {
              throw new IllegalStateException();
            }

            // Drop inserted glyphs from the end until the text fits the line limit again.
            while(end != index) {
              --end;
              // Each removal lays the text out again, so the line count checked next reflects the
              // shorter text.
              this.removeGlyph(end, -1867229465);
              if(lineIndexAt(this, -1651232277) <= 593474945 * this.maxLines) {
                if (guard >= 0) {
                  throw new IllegalStateException();
                }

                break;
              }
            }

            // Reached both when trimming succeeds and when the loop has removed every inserted
            // glyph, in which case end equals index.
            return new ValueHolder(end, true);
          }
        }

        return new ValueHolder(end, false);
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.av(" + ')');
    }
  }

   /**
    * Static read of the mask value, with the same multiplier as getMaskChar.
    */
   public static int maskCharIn(Player self, short guard) {
     if(self == null) {
       return self.getMaskChar(guard);
     } else {
       try {
         return 2062674121 * self.maskChar;
       } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rs.by(" + ')');
       }
     }
   }

  /**
   * Line count of the laid-out text: contentHeight divided by the font height, so it needs a font
   * whenever glyphs exist, and an empty list gives 0.
   */
  public static int lineIndexAt(Player self, int guard) {
      if(self == null) {
        self.lineIndexAtNow(guard);
      }

      try {
        return self.contentHeight((byte) 31) / self.font.height;
      } catch (RuntimeException e) {
        throw ExceptionWrapper.wrap(e, "rs.am(" + ')');
      }
    }

  /**
   * Appends at the end through insertText with a fixed negative guard; this method's own guard is
   * not checked.
   */
  ValueHolder appendString(String text, int limit, int guard) {
    try {
      return this.insertText(text, this.glyphs.size(), limit, (byte)-3);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.as(" + ')');
    }
  }


  /**
   * Replaces the whole text. The clear does no layout itself, but the append lays out the new
   * glyphs. Limit 0 removes the glyph-count cap, while the line cap still trims.
   */
  public ValueHolder setText(String text, int guard) {
    try {
      this.clearGlyphs(-1324369342);
      return this.appendString(text, 0, 349825470);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ar(" + ')');
    }
  }

  void clearGlyphs(int guard) {
    try {
      this.glyphs.clear();
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.az(" + ')');
    }
  }

  /**
   * Removes one glyph through removeRange; the guard passed clears removeRange's word-mode check,
   * which needs more than 343610044.
   */
  public int removeGlyph(int index, int guard) {
    try {
      return this.removeRange(index, index + 1, 938252283);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.au(" + ')');
    }
  }

  /**
   * Removes the glyphs in [start, end), swapping the bounds first if they are reversed, lays the
   * text out again and returns the lower bound. In word mode with wrapping on, the guard must be
   * above 343610044.
   */
  public int removeRange(int start, int end, int guard) {
    try {
      if(end < start) {
        int swap = end;
        end = start;
        start = swap;
      }

      // subList(...).clear() removes the span in one shift; indexes outside the list throw, and
      // the catch wraps the exception.
      this.glyphs.subList(start, end).clear();
      int pos = start;
      // With wrapping and word breaking, the layout start moves back to the nearest space or tab
      // before the cut. The word the edit joined may then move back to an earlier line, so it has
      // to be placed again from its start.
      if(this.hasLengthLimit((byte)-20) && -645523859 * this.breakMode == 1) {
        if (guard <= 343610044) {
          throw new IllegalStateException();
        }

        char ch;
        do {
          // Reaching index 0 without finding a separator lays out from the beginning of the text.
          if(pos <= 0) {
            this.layoutRange(pos, end, 1593886789);
            return start;
          }

          if (guard <= 343610044) {
            throw new IllegalStateException();
          }

          --pos;
          ch = ((Glyph)this.glyphs.get(pos)).character;
          // For "ab cd" with "d" removed, pos moves back from 4 to the space at 2, and layout runs
          // from 2.
          if(ch == 32) {
            this.layoutRange(pos, end, 1593886789);
            return start;
          }

          if (guard <= 343610044) {
            throw new IllegalStateException();
          }
        } while(9 != ch);

        if (guard <= 343610044) {
          throw new IllegalStateException();
        }
      }

      this.layoutRange(pos, end, 1593886789);
      return start;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ak(" + ')');
    }
  }

  /**
   * Maps a point to a glyph index for caret placement. The point is tested against each glyph's
   * row band [row, row + leading] and its x span. A point right of maxWidth while wrapping, or
   * below the text, gives size (after the last glyph). The guard must be below -113425285 or any
   * branch throws. Example: one row with glyphs at x 0, 6 and 12, each 6 wide, and point (8, 5)
   * returns 1.
   */
  public int offsetAt(int x, int y, int guard) {
    try {
      if(null == this.font) {
        if (guard >= -113425285) {
          throw new IllegalStateException();
        }

        return 0;
      }

      if(this.hasLengthLimit((byte)-24)) {
        if (guard >= -113425285) {
          throw new IllegalStateException();
        }

        if(x > this.maxWidth * -1212471829) {
          if (guard >= -113425285) {
            throw new IllegalStateException();
          }

          return this.glyphs.size();
        }
      }

      if(!this.glyphs.isEmpty()) {
        if (guard >= -113425285) {
          throw new IllegalStateException();
        }

        for(int i = 0; i < this.glyphs.size(); ++i) {
          if (guard >= -113425285) {
            throw new IllegalStateException();
          }

          Glyph glyph = (Glyph)this.glyphs.get(i);
          if(y <= glyph.row * 41113153 + this.getLeading(-696533432)) {
            if (guard >= -113425285) {
              throw new IllegalStateException();
            }

            // Rows grow with list order, so the first glyph whose band starts below y means the
            // point lies between or above rows, and the scan stops.
            if(y < glyph.row * 41113153) {
              if (guard >= -113425285) {
                throw new IllegalStateException();
              }

              break;
            }

            // A point left of this glyph's start belongs to the glyph before it, or to index 0 at
            // the very start.
            if(x < -518246117 * glyph.xPos) {
              if (guard >= -113425285) {
                throw new IllegalStateException();
              }

              return i > 0?i - 1:0;
            }

            if(1 + i != this.glyphs.size()) {
              if (guard >= -113425285) {
                throw new IllegalStateException();
              }

              // Only the last glyph on a row checks the point's right side: inside its width gives
              // the glyph itself, and past it gives the index after it, which is the row's end.
              if(((Glyph)this.glyphs.get(1 + i)).row * 41113153 != 41113153 * glyph.row) {
                if(x < this.glyphWidth((Glyph)this.glyphs.get(i), false, (short) 15116) + -518246117 * glyph.xPos) {
                  if (guard >= -113425285) {
                    throw new IllegalStateException();
                  }

                  return i;
                }

                if(y <= glyph.row * 41113153 + this.getLeading(-696533432)) {
                  if (guard >= -113425285) {
                    throw new IllegalStateException();
                  }

                  return i + 1;
                }
              }
            }
          }
        }

        // After the scan, a point over the last glyph's own box gives size - 1, and anything else
        // gives size.
        Glyph last = (Glyph)this.glyphs.get(this.glyphs.size() - 1);
        if(x >= last.xPos * -518246117 && x <= last.xPos * -518246117 + this.lastLineWidth(-1408140018)) {
          if (guard >= -113425285) {
            throw new IllegalStateException();
          }

          if(y >= 41113153 * last.row) {
            if (guard >= -113425285) {
              throw new IllegalStateException();
            }

            if(y <= last.row * 41113153 + this.getLeading(-696533432)) {
              if (guard >= -113425285) {
                throw new IllegalStateException();
              }

              return this.glyphs.size() - 1;
            }
          }
        }
      }

      return this.glyphs.size();
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ao(" + ')');
    }
  }

  /**
   * Moves a caret index by lines rows, down when lines is positive and up otherwise, while keeping
   * the caret's x as close as possible. The anchor is the right edge of the glyph before the
   * caret, and each candidate position pos is scored by the right edge of glyph pos - 1. A missing
   * font, an empty list or index past size gives 0. The guard must be below 1585313582.
   */
  public int moveVertical(int index, int lines, int guard) {
    try {
      if(null == this.font) {
        return 0;
      } else if(this.glyphsEmpty((byte)-43)) {
        return 0;
      } else if(index > this.glyphs.size()) {
        if (guard >= 1585313582) {
          throw new IllegalStateException();
        }

        return 0;
      } else {
        int step;
        if(lines > 0) {
          if (guard >= 1585313582) {
            throw new IllegalStateException();
          }

          step = 1;
        } else {
          step = -1;
          lines = -lines;
        }

        int anchorX = 0;
        int row = 0;
        if(index > 0) {
          if (guard >= 1585313582) {
            throw new IllegalStateException();
          }

          Glyph previous = (Glyph)this.glyphs.get(index - 1);
          anchorX = -518246117 * previous.xPos + this.glyphWidthFrom(index - 1, -2145327961);
          row = 41113153 * previous.row;
        } else if(-1 == step && 0 == index) {
          if (guard >= 1585313582) {
            throw new IllegalStateException();
          }

          return 0;
        }

        // initialDistance isn't read later; bestDistance starts at 16777215, which later tests
        // treat as no candidate found.
        int initialDistance = 16777215;
        int crossed = 0;
        int best = index;
        int bestDistance = 16777215;
        int stop;
        if(1 == step) {
          if (guard >= 1585313582) {
            throw new IllegalStateException();
          }

          // Going down, the scan runs until pos equals size, so each caret position after the
          // index is visited once.
          stop = this.glyphs.size() + 1;
        } else {
          stop = 0;
        }

        int limit = stop;

        for(int pos = step + index; pos != limit; pos += step) {
          if (guard >= 1585313582) {
            throw new IllegalStateException();
          }

          Glyph glyph = (Glyph)this.glyphs.get(pos - 1);
          // Each change of row counts one crossed line; once more lines are crossed than asked
          // for, the best candidate from the target row is final.
          if(row != glyph.row * 41113153) {
            if (guard >= 1585313582) {
              throw new IllegalStateException();
            }

            ++crossed;
            row = glyph.row * 41113153;
            if(crossed > lines) {
              if (guard >= 1585313582) {
                throw new IllegalStateException();
              }

              return best;
            }
          }

          // On the target row, distances from the anchor shrink until the closest position and
          // then grow, so the first non-improving distance ends the search. Example: anchor 30 and
          // right edges 12, 24, 36 give distances 18, 6, 6, and the result is the position with
          // edge 24.
          if(lines == crossed) {
            int distance = Math.abs(glyph.xPos * -518246117 + this.glyphWidthFrom(pos - 1, -2146420634) - anchorX);
            if(distance >= bestDistance) {
              return best;
            }

            if (guard >= 1585313582) {
              throw new IllegalStateException();
            }

            best = pos;
            bestDistance = distance;
          }
        }

        // Running off the end while going down puts the caret after the last glyph.
        if(step == 1) {
          return this.glyphs.size();
        } else {
          // Going up, a row that isn't 0 counts one more crossing for the line that index 0
          // starts.
          if(0 != row) {
            ++crossed;
          }

          if(16777215 != bestDistance) {
            if (guard >= 1585313582) {
              throw new IllegalStateException();
            }

            if(crossed == lines) {
              if (guard >= 1585313582) {
                throw new IllegalStateException();
              }

              // When the target is that first line and index 0, taken as x 0, is nearer than the
              // best candidate, index 0 wins.
              if(anchorX < bestDistance) {
                return 0;
              }
            }

            return best;
          } else {
            return 0;
          }
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ax(" + ')');
    }
  }

  /**
   * Returns the first index of the row holding index, or with skipFirst the first index of the row
   * before it. It gives 0 when index is at or past size or nothing earlier exists. Example: rows
   * [0, 0, 12, 12, 12] and index 3 give 2; with skipFirst the result is 0.
   */
  int scanRowStart(int index, boolean skipFirst) {
    if(index < this.glyphs.size()) {
      int row = ((Glyph)this.glyphs.get(index)).row * 41113153;

      for(int i = index; i > 0; --i) {
        if(((Glyph)this.glyphs.get(i - 1)).row * 41113153 < row) {
          if(!skipFirst) {
            return i;
          }

          skipFirst = false;
          row = ((Glyph)this.glyphs.get(i - 1)).row * 41113153;
        }
      }
    }

    return 0;
  }

  /**
   * Same insert and trim as insertText without guard checks, except that trimming returns as soon
   * as the text fits again.
   */
  public ValueHolder insertLimited(String text, int index, int limit) {

    if(0 == limit) {
      limit = Integer.MAX_VALUE;
    }

    int end = index;
    if(this.glyphs.size() >= limit) {
      this.layoutRange(index, end, 1593886789);
      return new ValueHolder(end, true);
    } else {
      this.glyphs.ensureCapacity(this.glyphs.size() + text.length());

      for (int i = 0; i < text.length(); ++i) {

        if (this.glyphs.size() >= limit) {
          break;
        }

        Glyph glyph = new Glyph();
        glyph.character = text.charAt(i);
        this.glyphs.add(end, glyph);
        ++end;
      }

      this.layoutRange(index, end, 1593886789);
      if (1445940781 * this.maxLines != 0 && lineIndexAt(this, -827726518) > this.maxLines * 593474945) {

        while (end != index) {

          --end;
          this.removeGlyph(end, -1999230967);
          if (lineIndexAt(this, -1858754169) <= this.maxLines * 593474945) {
            return new ValueHolder(end, true);
          }
        }

        return new ValueHolder(end, true);
      } else {
        return new ValueHolder(end, false);
      }
    }
  }
  /**
   * Line height: layout adds it to rowY for each new line, and the hit tests use it as each row's
   * band height.
   */
  public int getLeading(int guard) {
    try {
      return this.lineHeight * -1911555767;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ai(" + ')');
    }
  }

  /**
   * Widest right edge over all rows, where a right edge is xPos plus width. A single line uses the
   * last glyph directly. Otherwise the backward scan meets each row's last glyph first and takes
   * only that one per row. Example: rows ending at 40 + 6 and 20 + 6 give 46. A nonzero guard is
   * required once the loop runs.
   */
  public int measureWidth(byte guard) {
    try {
      if(!this.glyphs.isEmpty() && guard != 0 && lineIndexAt(this, -240944614) == 1) {
        return this.glyphs.isEmpty()?0:((Glyph)this.glyphs.get(this.glyphs.size() - 1)).xPos * -518246117 + this.lastLineWidth(-1408140018);
      } else {
        int lastRow = -1;
        int widest = 0;

        for(int i = this.glyphs.size() - 1; i >= 0; --i) {
          if (guard == 0) {
            throw new IllegalStateException();
          }

          Glyph glyph = (Glyph)this.glyphs.get(i);
          if(41113153 * glyph.row != lastRow) {
            widest = Math.max(this.glyphWidth(glyph, false, (short) 11643) + -518246117 * glyph.xPos, widest);
            lastRow = glyph.row * 41113153;
          }
        }

        return widest;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.an(" + ')');
    }
  }
   /**
    * Despite its use, this is the width of the last glyph only, with 0 for an empty list; on an
    * empty list the guard must equal -1408140018.
    */
   int lastLineWidth(int guard) {
    try {
      int width;
      if(this.glyphsEmpty((byte)-17)) {
        if (guard != -1408140018) {
          throw new IllegalStateException();
        }

        width = 0;
      } else {
        width = this.glyphWidth((Glyph)this.glyphs.get(this.glyphs.size() - 1), false, (short) 30398);
      }

      return width;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.al(" + ')');
    }
  }
  /**
   * Width of the glyph at index, or 0 for an index at or past size; a negative index throws from
   * the list.
   */
  int glyphWidthAt(int index) {
    return index < this.glyphs.size()?this.glyphWidth((Glyph)this.glyphs.get(index), false, (short) 29690):0;
  }
  public int getMaxLength(byte guard) {
    try {
      return 593474945 * this.maxLines;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ba(" + ')');
    }
  }

  /**
   * A real change needs a guard equal to 976638953, then lays out again, because the cap decides
   * whether wrapping is on at all.
   */
  public void setMaxLength(int lines, int guard) {
    try {
      if(593474945 * this.maxLines != lines) {
        if (guard != 976638953) {
          throw new IllegalStateException();
        }

        this.maxLines = lines * 1475250817;
        this.relayout(710436529);
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bj(" + ')');
    }
  }

   public int getWidth() {
    return this.maxWidth * -1212471829;
  }

  /**
   * A real change throws when the guard equals 1594839813; otherwise it stores the mode and lays
   * out everything again.
   */
  public void setBreakMode(int mode, int guard) {
    try {
      if(this.breakMode * -645523859 != mode) {
        if (guard == 1594839813) {
          throw new IllegalStateException();
        }

        this.breakMode = mode * 285303653;
        this.relayout(1065973559);
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bn(" + ')');
    }
  }

   /**
    * Lays out the full list; layoutRange returns at once when the list is empty or no font is set.
    */
   void relayout(int guard) {
     try {
       this.layoutRange(0, this.glyphs.size(), 1593886789);
     } catch (RuntimeException e) {
       throw ExceptionWrapper.wrap(e, "rs.bu(" + ')');
     }
   }
   public int alignOffset(int span, byte guard) {
    try {
      switch(1414456203 * this.hAlign) {
      case 0:
        return 0;
      case 1:
        return span / 2;
      case 2:
        return span;
      default:
        return 0;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bm(" + ')');
    }
  }

  /**
   * Same scheme for vertical alignment; layout subtracts the result from every row after a full
   * pass.
   */
  public int verticalOffset(int span, byte guard) {
    try {
      switch(-1778830699 * this.vAlign) {
      case 0:
        return 0;
      case 1:
        return span / 2;
      case 2:
        return span;
      default:
        return 0;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bg(" + ')');
    }
  }
  public int deleteAt(int index) {
    return this.removeRange(index, index + 1, 2012915074);
  }

  /**
   * Stores the wrap width and lays out again on change. With a font set, any width below twice the
   * font height becomes Integer.MAX_VALUE, which stops overflow. Example: height 12 and width 20 <
   * 24 gives no wrap. A guard of 64 or more throws when a font is set and returns with no change
   * when none is.
   */
  public void setWidth(int width, byte guard) {
    try {
      if(null != this.font) {
        if (guard >= 64) {
          throw new IllegalStateException();
        }

        if(width < 2 * this.font.height) {
          if (guard >= 64) {
            throw new IllegalStateException();
          }

          width = Integer.MAX_VALUE;
        }
      }

      if(this.maxWidth * -1212471829 != width) {
        if (guard >= 64) {
          return;
        }

        this.maxWidth = width * -1200039229;
        this.relayout(936393436);
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.be(" + ')');
    }
  }
  public Glyph glyphAt(int index, byte guard) {
   try {
     return (Glyph)this.glyphs.get(index);
   } catch (RuntimeException e) {
     throw ExceptionWrapper.wrap(e, "rs.ab(" + ')');
   }
  }
  /**
   * Static form of alignOffset without a guard.
   */
  public static int alignOffsetIn(Player self, int span) {
    switch(1414456203 * self.hAlign) {
      case 0:
        return 0;
      case 1:
        return span / 2;
      case 2:
        return span;
      default:
        return 0;
    }
  }

  // Advance of a glyph; masked text uses the width of '*' unless unmasked is set.
  int glyphWidth(Glyph glyph, boolean unmasked, short guard) {
    // Newline glyphs are 0 wide, so they never cause overflow. Calls with unmasked false need a
    // guard above 255 even when no mask is set.
    try {
      if(glyph.character == 10) {
        if (guard <= 255) {
          throw new IllegalStateException();
        }

        return 0;
      } else if(!unmasked) {
        if (guard <= 255) {
          throw new IllegalStateException();
        }

        if(this.maskChar * 2062674121 != 0) {
          return this.font.advances[42];
        }
      }

      // An advance of 0 marks a character the font gives no width to: a tab gets three space
      // widths and anything else one. Example: a space advance of 4 gives a tab 12.
      int width = this.font.advances[glyph.character];
      if(0 == width) {
        if (guard <= 255) {
          throw new IllegalStateException();
        }

        if(glyph.character == 9) {
          if (guard <= 255) {
            throw new IllegalStateException();
          }

          return this.font.advances[32] * 3;
        } else {
          return this.font.advances[32];
        }
      } else {
        return width;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bo(" + ')');
    }
  }

  /**
   * Picks the glyph range [first, second] that layout has to redo after an edit between from and
   * to. An edit covering the whole list returns it whole. With top alignment the range runs from
   * the start of the edited line, or from the line before it when not start-aligned, to the end.
   * Middle alignment redoes everything. Bottom alignment runs from 0 to the end of the edited
   * line, or to the next line's end when not end-aligned. The guard must equal 735880459.
   */
  IndexPair rangeOf(int from, int to, int guard) {
    try {
      int start = Math.min(from, to);
      int end = Math.max(from, to);
      int size = this.glyphs.size();
      if(start == 0) {
        if (guard != 735880459) {
          throw new IllegalStateException();
        }

        if(end == size) {
          return new IndexPair(0, size);
        }
      }

      int lineStart = this.lineStartBefore(start, false, (byte) -119);
      int lineEnd = this.lineEndAfter(end, false, 1805881817);
      switch(-1778830699 * this.vAlign) {
      case 0:
      {
        if (1414456203 * this.hAlign == 0) {
          if (guard != 735880459) {
            throw new IllegalStateException();
          }

          return new IndexPair(lineStart, size);
        } else {
          int previousLineStart = this.lineStartBefore(start, true, (byte) -126);
          return new IndexPair(previousLineStart, size);
        }
      }
      case 1:
        return new IndexPair(0, size);
      case 2:
      {
        if (2 == this.hAlign * 1414456203) {
          if (guard != 735880459) {
            throw new IllegalStateException();
          }

          return new IndexPair(0, lineEnd);
        }

        int nextLineEnd = this.lineEndAfter(end, true, 2087703092);
        return new IndexPair(0, nextLineEnd);
      }
      default:
        return new IndexPair(0, size);
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bx(" + ')');
    }
  }

  /**
   * Guarded form of scanRowStart: the guard must be below -112 whenever index is inside the list.
   */
  int lineStartBefore(int index, boolean skipFirst, byte guard) {
    try {
      if(index < this.glyphs.size()) {
        if (guard >= -112) {
          throw new IllegalStateException();
        }

        int row = ((Glyph)this.glyphs.get(index)).row * 41113153;

        for(int i = index; i > 0; --i) {
          if (guard >= -112) {
            throw new IllegalStateException();
          }

          if(((Glyph)this.glyphs.get(i - 1)).row * 41113153 < row) {
            if (guard >= -112) {
              throw new IllegalStateException();
            }

            if(!skipFirst) {
              return i;
            }

            skipFirst = false;
            row = ((Glyph)this.glyphs.get(i - 1)).row * 41113153;
          }
        }
      }

      return 0;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bp(" + ')');
    }
  }

  /**
   * Returns the last index of the row holding index, or of the next row with skipFirst, and size
   * when index is past the list or no later row exists. Example: rows [0, 0, 12, 12] and index 0
   * give 1. The guard must not equal 995950244.
   */
  int lineEndAfter(int index, boolean skipFirst, int guard) {
    try {
      if(index < this.glyphs.size()) {
        if (guard == 995950244) {
          throw new IllegalStateException();
        }

        int row = ((Glyph)this.glyphs.get(index)).row * 41113153;

        for(int i = index; i < this.glyphs.size() - 1; ++i) {
          if (guard == 995950244) {
            throw new IllegalStateException();
          }

          if(((Glyph)this.glyphs.get(i + 1)).row * 41113153 > row) {
            if (guard == 995950244) {
              throw new IllegalStateException();
            }

            if(!skipFirst) {
              return i;
            }

            skipFirst = false;
            row = ((Glyph)this.glyphs.get(i + 1)).row * 41113153;
          }
        }
      }

      return this.glyphs.size();
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bz(" + ')');
    }
  }
  public Glyph getGlyphAt(int index) {
    return (Glyph)this.glyphs.get(index);
  }

  public Glyph glyphOf(int index) {

    return (Glyph) this.glyphs.get(index);
  }

  /**
   * Last glyph or null when the list is empty; tailGlyphOrNull below returns the same.
   */
  Glyph lastGlyphOrNull() {
    return this.glyphs.isEmpty()?null:(Glyph)this.glyphs.get(this.glyphs.size() - 1);
  }

  Glyph tailGlyphOrNull() {
    return this.glyphs.isEmpty()?null:(Glyph)this.glyphs.get(this.glyphs.size() - 1);
  }

  /**
   * Static form of measureWidth without the guard.
   */
  public static int measureWidthOf(Player self) {
    if (!self.glyphs.isEmpty() && lineIndexAt(self, -1269838262) == 1) {
      return self.glyphs.isEmpty() ? 0 : ((Glyph) self.glyphs.get(self.glyphs.size() - 1)).xPos * -518246117 + self.lastLineWidth(-1408140018);
    }
    int lastRow = -1;
    int widest = 0;
    for (int i = self.glyphs.size() - 1; i >= 0; i--) {
      Glyph glyph = (Glyph) self.glyphs.get(i);
      if (41113153 * glyph.row != lastRow) {
        widest = Math.max(self.glyphWidth(glyph, false, (short) 4708) + -518246117 * glyph.xPos, widest);
        lastRow = glyph.row * 41113153;
      }
    }
    return widest;
  }

  public boolean isEmpty() {
   return this.glyphs.isEmpty();
  }

  public boolean hasNoGlyphs() {
    return this.glyphs.isEmpty();
  }
  /**
   * Same test as hasLengthLimit without the guard: true when the line cap is above 1.
   */
  boolean isLengthLimited() {
    return this.maxLines * 593474945 > 1;
  }

   /**
    * Starts with alignment 0, line height 0, no mask, break mode 0 and no font, so nothing is laid
    * out until setFont runs. setFont then seeds the line height from the font because it is still
    * 0 here.
    */
   public Player() {
    this.maxLines = 672232831;
    this.hAlign = 0;
    this.vAlign = 0;
    this.lineHeight = 0;
    this.active = true;
    this.glyphs = new ArrayList();
    this.breakMode = 0;
    this.maskChar = 0;
  }

  public int getBreakMode(int guard) {
      try {
        return -645523859 * this.breakMode;
      } catch (RuntimeException e) {
        throw ExceptionWrapper.wrap(e, "rs.bb(" + ')');
      }
    }

  /**
   * Copies each glyph's character into a string, with the list size as the initial capacity; an
   * empty list gives "".
   */
  public String getText() {
      if(this.glyphsEmpty((byte)-57)) {
        return "";
      } else {
        StringBuilder builder = new StringBuilder(this.countGlyphs(-1090943996));

        for(int i = 0; i < this.countGlyphs(-1090943996); ++i) {
          builder.append(this.glyphAt(i, (byte) 50).character);
        }

        return builder.toString();
      }
    }

  public int deleteGlyph(int index) {
    return  this.removeRange(index, index + 1, 1476152435);
  }

  /**
   * Static form of scanRowStart.
   */
  public static int scanLineStartIn(Player self, int index, boolean skipFirst) {
    if (index < self.glyphs.size()) {
      int row = ((Glyph) self.glyphs.get(index)).row * 41113153;
      for (int i = index; i > 0; --i) {
        if (((Glyph) self.glyphs.get(i - 1)).row * 41113153 < row) {
          if (!skipFirst) {
            return i;
          }

          skipFirst = false;
          row = ((Glyph) self.glyphs.get(i - 1)).row * 41113153;
        }
      }
    }
    return 0;
  }


  /**
   * Same removal as removeRange without a guard: in word mode with wrapping, pos moves back to the
   * nearest space or tab, or to 0, before layout.
   */
  public static int removeWordRangeIn(Player self, int start, int end) {
    if (self == null) {
      return self.removeAt(start);
    } else if (end < start) {
      int swap = end;
      end = start;
      start = swap;
    }
    self.glyphs.subList(start, end).clear();
    int pos = start;
    if (self.hasLengthLimit((byte) -76) && -645523859 * self.breakMode == 1) {
      while (pos > 0) {
        --pos;
        char ch = ((Glyph) self.glyphs.get(pos)).character;
        if (ch == 32) {
          break;
        }

        if (9 == ch) {
          break;
        }
      }
    }

    self.layoutRange(pos, end, 1593886789);
    return start;
  }

  /**
   * Unguarded form of setMaskChar.
   */
  public void updateMaskChar(int mask) {
    if (this.maskChar*2062674121 != mask) {
      this.maskChar = mask *1158066553;
      this.relayout(1871574104);
    }
  }

  /**
   * Unguarded form of setAlignment; returns true whether or not anything changed.
   * setAlignIfChanged and setAlignAndRelayout below do the same.
   */
  public boolean setAlignCoords(int horizontal, int vertical) {
    if (!(horizontal==this.hAlign*1414456203 && vertical == -1778830699 * this.vAlign)) {

      this.hAlign = horizontal*-1515115485;
      this.vAlign = 611125437*vertical;
      this.relayout(1437113476);
    }
    return true;
  }

  public boolean setAlignIfChanged(int horizontal, int vertical) {
    if (!(horizontal==this.hAlign*1414456203 && vertical == -1778830699 * this.vAlign)) {

      this.hAlign = horizontal*-1515115485;
      this.vAlign = 611125437*vertical;
      this.relayout(491173633);
    }
    return true;
  }

  /**
   * Static line count, like lineIndexAt.
   */
  public static int lineIndexOf(Player self) {
    if (self == null) {
      self.isLengthLimited();
    }
    return self.contentHeight((byte) 96) / self.font.height;
  }

  /**
   * Static form of offsetAt without guard checks.
   */
  public static int offsetAtPoint(Player self, int x, int y) {
    if (null == self.font) {
      return 0;
    }
    if (self.hasLengthLimit((byte) -102) && x > self.maxWidth * -1212471829) {
      return self.glyphs.size();
    }

    if (!self.glyphs.isEmpty()) {
      for (int i = 0; i < self.glyphs.size(); ++i) {
        Glyph glyph = (Glyph) self.glyphs.get(i);
        if (y <= glyph.row * 41113153 + self.getLeading(-696533432)) {
          if (y < glyph.row * 41113153) {
            break;
          }
          if (x < -518246117 * glyph.xPos) {
            return i > 0 ? i - 1 : 0;
          }
          if (1 + i != self.glyphs.size() && ((Glyph) self.glyphs.get(1 + i)).row * 41113153 != 41113153 * glyph.row) {
            if (x < self.glyphWidth((Glyph) self.glyphs.get(i), false, (short) 28780) + -518246117 * glyph.xPos) {
              return i;
            }
            if (y <= glyph.row * 41113153 + self.getLeading(-696533432)) {
              return i + 1;
            }
          }
        }
      }
      Glyph last = (Glyph) self.glyphs.get(self.glyphs.size() - 1);
      if (x >= last.xPos * -518246117 && x <= last.xPos * -518246117 + self.lastLineWidth(-1408140018)) {
        if (y >= 41113153 * last.row && y <= last.row * 41113153 + self.getLeading(-696533432)) {
          return self.glyphs.size() - 1;
        }
      }
    }
    return self.glyphs.size();
  }

  public boolean setAlignAndRelayout(int horizontal, int vertical) {
    if (!(horizontal==this.hAlign*1414456203 && vertical == -1778830699 * this.vAlign)) {

      this.hAlign = horizontal*-1515115485;
      this.vAlign = 611125437*vertical;
      this.relayout(1997528090);
    }
    return true;
  }

  /**
   * Unguarded form of setLeading; setLeadingSpacing below does the same.
   */
  public void setLeadingLine(int height) {
    if (height!=this.lineHeight*-1911555767) {
      this.lineHeight = height*1535789305;
      this.relayout(1578141897);
    }
  }

  public void setLeadingSpacing(int height) {
    if (height!=this.lineHeight*-1911555767) {
      this.lineHeight = height*1535789305;
      this.relayout(1329305571);
    }
  }

  /**
   * Builds a TextLine over [start, end], putting reversed bounds in order. Equal bounds or a bound
   * past size give the empty line (0, 0).
   */
  public TextLine selectRange(int start, int end) {
    if (end == start) {
      return new TextLine(this, 0, 0);
    }
    if (start > this.glyphs.size() || end > this.glyphs.size()) {
      return new TextLine(this, 0, 0);
    }
    if (end < start) {
      return new TextLine(this, end, start);
    }
    return new TextLine(this, start, end);
  }

  /**
   * Inserts one character through insertText with a fixed negative guard; insertCharAt below does
   * the same.
   */
  public ValueHolder insertChar(char c, int index, int limit) {
    return this.insertText(Character.toString(c), index, limit, (byte) -59);
  }

  public static int breakModeOf(Player self) {
    return self.breakMode *1406509687;
  }

  public ValueHolder insertCharAt(char c, int index, int limit) {
    return this.insertText(Character.toString(c), index, limit, (byte) -58);
  }

  /**
   * Same result as measureWidthOf, with the single-line test turned around: the row scan runs
   * unless the text is exactly one line.
   */
  public int totalWidth() {
    if (this.glyphs.isEmpty() || lineIndexAt(this, -2064946511)!=1) {
      int lastRow = -1;
      int widest = 0;
      for (int i = this.glyphs.size() - 1; i >= 0; i--) {
        Glyph glyph = (Glyph) this.glyphs.get(i);
        if (lastRow != glyph.row * 41113153) {
          widest = Math.max(glyphWidth(glyph, false, (short) 14841) + -518246117 * glyph.xPos, widest);
          lastRow = glyph.row * 41113153;
        }
      }
      return widest;
    }
    return this.glyphs.isEmpty() ? 0 : (((Glyph) this.glyphs.get(this.glyphs.size() - 1)).xPos * -518246117 + lastLineWidth(-1408140018));
  }

  /**
   * Empties the list without laying out again, so no cached positions remain to read.
   */
  void clearAll() {
    this.glyphs.clear();
  }

  public int getBreakModeValue() {
    return -645523859*this.breakMode;
  }
  /**
   * Static form of setText: clears, then appends with no glyph-count cap.
   */
  public static ValueHolder replaceText(Player self, String text) {
    if(self == null) {
     self.lastLineY();
    }

    self.clearGlyphs(-1324369342);
    return self.appendString(text, 0, 2103686479);
  }

  public int removeAt(int index) {
    return this.removeRange(index, index + 1, 2138355975);
  }

  /**
   * Emptiness test used by the other methods; the guard isn't checked.
   */
  public boolean glyphsEmpty(byte guard) {
    try {
      return this.glyphs.isEmpty();
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ag(" + ')');
    }
  }

  /**
   * Static single-character insert through insertText with a fixed negative guard.
   */
  public static ValueHolder insertCharInto(Player self, char c, int index, int limit, int guard) {
    if(self == null) {
      self.insertCharWith(c, index, index, index);
    }

    try {
      return self.insertText(Character.toString(c), index, limit, (byte) -113);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ad(" + ')');
    }
  }

  public int eraseAt(int index) {
    return this.removeRange(index, index + 1, 1520850840);
  }

  /**
   * Wrap width as getWidth reads it; the guard isn't checked.
   */
  public int currentWidth(int guard) {
    try {
        return this.maxWidth * -1212471829;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ay(" + ')');
    }
  }

  /**
   * Unguarded word-mode removal, like removeWordRangeIn on this object.
   */
  public int removeWordRange(int start, int end) {
    if(end < start) {
      int swap = end;
      end = start;
      start = swap;
    }

    this.glyphs.subList(start, end).clear();
    int pos = start;
    if(this.hasLengthLimit((byte)-1) && -645523859 * this.breakMode == 1) {
      while(pos > 0) {
        --pos;
        char ch = ((Glyph)this.glyphs.get(pos)).character;
        if(ch == 32) {
          break;
        }

        if(9 == ch) {
          break;
        }
      }
    }

    this.layoutRange(pos, end, 1593886789);
    return start;
  }

  /**
   * Unguarded hit test with the same band and x checks as offsetAt.
   */
  public int hitTest(int x, int y) {

    if(null == this.font) {
      return 0;
    }

    if(this.hasLengthLimit((byte)-126) && x > this.maxWidth * -1212471829) {
      return this.glyphs.size();
    }

    if(!this.glyphs.isEmpty()) {
      for(int i = 0; i < this.glyphs.size(); ++i) {
        Glyph glyph = (Glyph)this.glyphs.get(i);
        if(y <= glyph.row * 41113153 + this.getLeading(-696533432)) {
          if(y < glyph.row * 41113153) {
            break;
          }

          if(x < -518246117 * glyph.xPos) {
            return i > 0?i - 1:0;
          }

          if(1 + i != this.glyphs.size() && ((Glyph)this.glyphs.get(1 + i)).row * 41113153 != 41113153 * glyph.row) {
            if(x < this.glyphWidth((Glyph)this.glyphs.get(i), false, (short) 29734) + -518246117 * glyph.xPos) {
              return i;
            }

            if(y <= glyph.row * 41113153 + this.getLeading(-696533432)) {
              return i + 1;
            }
          }
        }
      }

      Glyph last = (Glyph)this.glyphs.get(this.glyphs.size() - 1);
      if(x >= last.xPos * -518246117 && x <= last.xPos * -518246117 + this.lastLineWidth(-1408140018) && y >= 41113153 * last.row && y <= last.row * 41113153 + this.getLeading(-696533432)) {
        return this.glyphs.size() - 1;
      }
    }

    return this.glyphs.size();
  }

  /**
   * Static, unguarded form of setBreakMode.
   */
  public static void setBreakModeIn(Player self, int mode) {
    if (self.breakMode * -645523859 != mode) {
      self.breakMode = mode * 285303653;
      self.relayout(526001877);
    }
  }

  /**
   * Width of the glyph at index, or 0 past the list; when index is inside the list the guard must
   * be below -2134462057.
   */
  int glyphWidthFrom(int index, int guard) {
    try {
      int width;
      if(index < this.glyphs.size()) {
        if (guard >= -2134462057) {
          throw new IllegalStateException();
        }

        width = this.glyphWidth((Glyph)this.glyphs.get(index), false, (short) 29581);
      } else {
        width = 0;
      }

      return width;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bq(" + ')');
    }
  }

  /**
   * Hit test like hitTest, written with the final box test turned around; an empty list gives 0,
   * which is its size.
   */
  public int offsetAtLine(int x, int y) {
    if (null == this.font) {
      return 0;
    }

    if (this.hasLengthLimit((byte) -69) && x > this.maxWidth * -1212471829) {
      return this.glyphs.size();
    }
    if (this.glyphs.isEmpty()) {
      return this.glyphs.size();
    } else {
      int i = 0;
      while (i < this.glyphs.size()) {
        Glyph glyph = (Glyph) this.glyphs.get(i);
        if (y <= glyph.row * 41113153 + this.getLeading(-696533432)) {
          if (y < glyph.row * 41113153) {
            break;
          }

          if (x < -518246117 * glyph.xPos) {
            return i > 0 ? i - 1 : 0;
          }

          if (1 + i != this.glyphs.size() && ((Glyph) this.glyphs.get(1 + i)).row * 41113153 != 41113153 * glyph.row) {
            if (x < this.glyphWidth((Glyph) this.glyphs.get(i), false, (short) 27750) + -518246117 * glyph.xPos) {
              return i;
            }

            if (y <= glyph.row * 41113153 + this.getLeading(-696533432)) {
              return i + 1;
            }
          }
        }
        i++;
      }
      Glyph last = (Glyph) this.glyphs.get(this.glyphs.size() - 1);
      if (x < last.xPos * -518246117 || x > last.xPos * -518246117 + this.lastLineWidth(-1408140018) || y < 41113153 * last.row || y > last.row * 41113153 + this.getLeading(-696533432)) {
        return this.glyphs.size();
      }
      return this.glyphs.size() - 1;
    }
  }

  /**
   * Despite its name, this runs the same vertical caret move as moveVertical without guard checks,
   * so it returns a glyph index.
   */
  public int getLineSpacingAt(int index, int lines) {
    if (null == this.font || this.glyphsEmpty((byte) (-59)) || index > this.glyphs.size()) {
      return 0;
    }
    int step;
    if (lines > 0) {
      step = 1;
    } else {
      step = -1;
      lines = -lines;
    }
    int anchorX = 0;
    int row = 0;
    if (index <= 0) {
      if (-1 == step && 0 == index) {
        return 0;
      }
    } else {
      Glyph previous = (Glyph) this.glyphs.get(index - 1);
      anchorX = -518246117 * previous.xPos + glyphWidthFrom(index - 1, -2138280945);
      row = 41113153 * previous.row;
    }
    int initialDistance = 16777215;
    int crossed = 0;
    int best = index;
    int bestDistance = 16777215;
    int stop = 1 == step ? this.glyphs.size() + 1 : 0;
    for (int pos = step + index; pos != stop; pos += step) {
      Glyph glyph = (Glyph) this.glyphs.get(pos - 1);
      if (row != glyph.row * 41113153) {
        crossed++;
        row = glyph.row * 41113153;
        if (crossed > lines) {
          return best;
        }
      }
      if (lines == crossed) {
        int distance = Math.abs((glyph.xPos * -518246117) + (glyphWidthFrom(pos - 1, -2146448357) - anchorX));
        if (distance >= bestDistance) {
          return best;
        }
        best = pos;
        bestDistance = distance;
      }
    }
    if (step == 1) {
      return this.glyphs.size();
    }
    if (0 != row) {
      crossed++;
    }
    // Folds moveVertical's upward ending into one test: no candidate gives 0, and so does reaching
    // the first line when index 0 is nearer than the best candidate.
    return (16777215 != bestDistance && (crossed != lines || anchorX >= bestDistance)) ? best : 0;
  }

  // Positions glyphs line by line, wrapping at the width limit and applying the alignments.
  void layoutRange(int start, int end, int guard) {
   // The guard must equal 1593886789 or the pass returns or throws. An empty list or a missing
   // font leaves positions as they are.
   try {
     if(!this.glyphsEmpty((byte)-8)) {
       if (guard != 1593886789) {
         return;
       }

       if(null != this.font) {
         IndexPair range = this.rangeOf(start, end, 735880459);
         boolean fullLayout;
         // A pass covering [0, size] is a full layout; only a full layout starts rows at 0 and
         // applies the vertical alignment shift.
         if(((Integer)range.first).intValue() == 0) {
           if (guard != 1593886789) {
             return;
           }

           if(((Integer)range.second).intValue() == this.glyphs.size()) {
             if (guard != 1593886789) {
               throw new IllegalStateException();
             }

             fullLayout = true;
           } else {
             fullLayout = false;
           }
         } else {
           fullLayout = false;
         }

         int lineStart = (Integer)range.first;
         int lineWidth = 0;
         int rowY;
         if(fullLayout) {
           if (guard != 1593886789) {
             throw new IllegalStateException();
           }

           rowY = 0;
         } else {
           // A partial pass continues from the row the first glyph of the range already has, so
           // earlier lines must have been laid out before.
           rowY = ((Glyph)this.glyphs.get((Integer)range.first)).row * 41113153;
         }

         int lineCount = 0;

         // The bound is inclusive, so when the range reaches size, one extra pass past the end
         // flushes the last open line.
         for(int pos = (Integer)range.first; pos <= ((Integer)range.second).intValue(); ++pos) {
           if (guard != 1593886789) {
             throw new IllegalStateException();
           }

           boolean pastEnd;
           if(pos >= this.glyphs.size()) {
             if (guard != 1593886789) {
               throw new IllegalStateException();
             }

             pastEnd = true;
           } else {
             pastEnd = false;
           }

           int glyphIndex;
           if(!pastEnd) {
             if (guard != 1593886789) {
               throw new IllegalStateException();
             }

             glyphIndex = pos;
           } else {
             // The past-end pass reads the last glyph only to avoid indexing past the list; its
             // width is 0 and it takes no newline or overflow path.
             glyphIndex = this.glyphs.size() - 1;
           }

           Glyph glyph = (Glyph)this.glyphs.get(glyphIndex);
           int width;
           if(!pastEnd) {
             if (guard != 1593886789) {
               throw new IllegalStateException();
             }

             width = this.glyphWidth(glyph, false, (short) 7948);
           } else {
             width = 0;
           }

           boolean newline;
           // A newline ends the line before itself and becomes the first, zero-width glyph of the
           // next line.
           if(!pastEnd && '\n' == glyph.character) {
             if (guard != 1593886789) {
               throw new IllegalStateException();
             }

             newline = true;
           } else {
             newline = false;
           }

           boolean overflow;
           if(!pastEnd) {
             if (guard != 1593886789) {
               throw new IllegalStateException();
             }

             if(this.hasLengthLimit((byte)-20)) {
               if (guard != 1593886789) {
                 throw new IllegalStateException();
               }

               // Overflow means adding this glyph would push the running width past maxWidth, and
               // it is only tested while wrapping is on.
               overflow = lineWidth + width > this.maxWidth * -1212471829;
             } else {
               overflow = false;
             }
           } else {
             overflow = false;
           }

           if(newline || overflow || pastEnd) {
             int breakAt = pos;
             int carried = 0;
             if(overflow) {
               if (guard != 1593886789) {
                 throw new IllegalStateException();
               }

               int tail = 0;
               // In word mode the scan goes back from the overflowing glyph toward lineStart,
               // adding up widths of glyphs before it, until it meets a space or newline. The line
               // then breaks there and that tail carries to the next line. Example: maxWidth 30,
               // width 6 each, "ab cde": e overflows at 30, the tail from the space is 18, "ab"
               // stays, and the next line starts with the space and 18 wide.
               if(-645523859 * this.breakMode == 1) {
                 if (guard != 1593886789) {
                   throw new IllegalStateException();
                 }

                 int scan = breakAt;

                 while(scan > lineStart) {
                   if (guard != 1593886789) {
                     throw new IllegalStateException();
                   }

                   Glyph candidate = (Glyph)this.glyphs.get(scan);
                   tail += scan < breakAt?this.glyphWidth(candidate, false, (short) 27488):0;
                   if(' ' != candidate.character) {
                     if (guard != 1593886789) {
                       throw new IllegalStateException();
                     }

                     if(candidate.character != '\n') {
                       --scan;
                       continue;
                     }

                     if (guard != 1593886789) {
                       throw new IllegalStateException();
                     }
                   }

                   breakAt = scan;
                   lineWidth -= tail;
                   carried = tail;
                   break;
                 }
               }
             }

             // The line's start x comes from its final width, so a centered or end-aligned line is
             // placed only after its break point is known.
             int x = -this.alignOffset(lineWidth, (byte) -8);

             for(int i = lineStart; i < breakAt; ++i) {
               if (guard != 1593886789) {
                 throw new IllegalStateException();
               }

               Glyph placed = (Glyph)this.glyphs.get(i);
               int advance = this.glyphWidth(placed, false, (short) 1457);
               // Positions are written in scaled form; readers multiply xPos by -518246117 and row
               // by 41113153.
               placed.xPos = -556154605 * x;
               placed.row = 1442298305 * rowY;
               x += advance;
             }

             lineStart = breakAt;
             // The next line begins with the width of the carried word, or with 0 after a plain
             // break.
             lineWidth = carried;
             rowY += this.getLeading(-696533432);
             ++lineCount;
           }

           int added;
           if(!pastEnd) {
             if (guard != 1593886789) {
               return;
             }

             added = width;
           } else {
             added = 0;
           }

           lineWidth += added;
         }

         if(0 != this.vAlign * -1778830699) {
           if (guard != 1593886789) {
             throw new IllegalStateException();
           }

           if(fullLayout) {
             if (guard != 1593886789) {
               return;
             }

             // The vertical shift uses the total height of lineCount lines, and that count
             // includes the past-end flush. Example: 3 lines with leading 12, middle alignment:
             // span 36, shift 18, rows 0, 12, 24 become -18, -6, 6.
             int shift = this.verticalOffset(lineCount * this.getLeading(-696533432), (byte) 85);

             for(int i = 0; i < this.glyphs.size(); ++i) {
               if (guard != 1593886789) {
                 return;
               }

               ((Glyph)this.glyphs.get(i)).row -= 1442298305 * shift;
             }
           }
         }

       }
     }
   } catch (RuntimeException e) {
     throw ExceptionWrapper.wrap(e, "rs.bs(" + ')');
   }
  }



  /**
   * Same value as lastLineY.
   */
  public int lastLineBottom() {
    return this.glyphsEmpty((byte)-100)?0: this.font.height + ((Glyph)this.glyphs.get(this.glyphs.size() - 1)).row * 41113153;
  }

  /**
   * Same text build as getText.
   */
  public String toText() {
    if(this.glyphsEmpty((byte)-29)) {
      return "";
    } else {
      StringBuilder builder = new StringBuilder(this.countGlyphs(-1090943996));

      for(int i = 0; i < this.countGlyphs(-1090943996); ++i) {
        builder.append(this.glyphAt(i, (byte) 29).character);
      }

      return builder.toString();
    }
  }
  
  /**
   * Unguarded form of lineEndAfter.
   */
  int scanRowEnd(int index, boolean skipFirst) {
    if(index < this.glyphs.size()) {
      int row = ((Glyph)this.glyphs.get(index)).row * 41113153;

      for(int i = index; i < this.glyphs.size() - 1; ++i) {
        if(((Glyph)this.glyphs.get(i + 1)).row * 41113153 > row) {
          if(!skipFirst) {
            return i;
          }

          skipFirst = false;
          row = ((Glyph)this.glyphs.get(i + 1)).row * 41113153;
        }
      }
    }

    return this.glyphs.size();
  }

  public int widthValue() {
    return this.maxWidth * -1032676440;
  }
  /**
   * Unguarded form of glyphWidth with the same newline, mask, tab and space rules.
   */
  int glyphWidthOf(Glyph glyph, boolean unmasked) {
    if(glyph.character == 10) {
      return 0;
    } else if(!unmasked && this.maskChar * 2062674121 != 0) {
      return this.font.advances[42];
    } else {
      int width = this.font.advances[glyph.character];
      if(0 == width) {
        return glyph.character == 9?this.font.advances[32] * 3:this.font.advances[32];
      } else {
        return width;
      }
    }
  }

  int lastCharAdvance() {
    return this.glyphsEmpty((byte)-34)?0:this.glyphWidth((Glyph)this.glyphs.get(this.glyphs.size() - 1), false, (short) 8371);
  }

  /**
   * Static layout pass with the same break and placement steps as layoutRange, without guard
   * checks.
   */
  public static void layoutRangeIn(Player self, int start, int end) {
    if(self == null) {
      self.selectSpan(start, start);
    }

    if(!self.glyphsEmpty((byte)-10) && null != self.font) {
      IndexPair range = self.rangeOf(start, end, 735880459);
      boolean fullLayout = ((Integer)range.first).intValue() == 0 && ((Integer)range.second).intValue() == self.glyphs.size();
      int lineStart = (Integer)range.first;
      int lineWidth = 0;
      int rowY = fullLayout?0:((Glyph)self.glyphs.get(((Integer)range.first).intValue())).row * -1617379921;
      int lineCount = 0;

      for(int pos = (Integer)range.first; pos <= ((Integer)range.second).intValue(); ++pos) {
        boolean pastEnd = pos >= self.glyphs.size();
        Glyph glyph = (Glyph)self.glyphs.get(pastEnd?self.glyphs.size() - 1:pos);
        int width = pastEnd?0:self.glyphWidth(glyph, false, (short) 20838);
        boolean newline = !pastEnd && 10 == glyph.character;
        boolean overflow = !pastEnd && self.hasLengthLimit((byte)-106) && lineWidth + width > self.maxWidth * -1212471829;
        if(newline || overflow || pastEnd) {
          int breakAt = pos;
          int carried = 0;
          if(overflow) {
            int tail = 0;
            if(-645523859 * self.breakMode == 1) {
              for(int scan = breakAt; scan > lineStart; --scan) {
                Glyph candidate = (Glyph)self.glyphs.get(scan);
                tail += scan < breakAt?self.glyphWidth(candidate, false, (short) 3811):0;
                // Word-break candidates are spaces and newlines; when none is found after
                // lineStart, the line breaks at the overflowing glyph.
                if(32 == candidate.character || candidate.character == 10) {
                  breakAt = scan;
                  lineWidth -= tail;
                  carried = tail;
                  break;
                }
              }
            }
          }

          int x = -self.alignOffset(lineWidth, (byte) -72);

          for(int i = lineStart; i < breakAt; ++i) {
            Glyph placed = (Glyph)self.glyphs.get(i);
            int advance = self.glyphWidth(placed, false, (short) 5474);
            placed.xPos = -556154605 * x;
            placed.row = 1442298305 * rowY;
            x += advance;
          }

          lineStart = breakAt;
          lineWidth = carried;
          rowY += self.getLeading(-696533432);
          ++lineCount;
        }

        lineWidth += pastEnd?0:width;
      }

      if(0 != self.vAlign * -1778830699 && fullLayout) {
        int shift = self.verticalOffset(lineCount * self.getLeading(-696533432), (byte) 43);

        for(int i = 0; i < self.glyphs.size(); ++i) {
          ((Glyph)self.glyphs.get(i)).row -= 1442298305 * shift;
        }
      }
    }
  }

  int lastGlyphWidth() {
    return this.glyphsEmpty((byte)-127)?0:this.glyphWidth((Glyph)this.glyphs.get(this.glyphs.size() - 1), false, (short) 21045);
  }

  /**
   * Text build like getText; the guard must be above 270784185 on each path.
   */
  public String textOf(int guard) {
    try {
      if(this.glyphsEmpty((byte)-10)) {
        if (guard <= 270784185) {
          throw new IllegalStateException();
        }

        return "";
      } else {
        StringBuilder builder = new StringBuilder(this.countGlyphs(-1090943996));

        for(int i = 0; i < this.countGlyphs(-1090943996); ++i) {
          if (guard <= 270784185) {
            throw new IllegalStateException();
          }

          builder.append(this.glyphAt(i, (byte) -63).character);
        }

        return builder.toString();
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.af(" + ')');
    }
  }
  /**
   * Static clear that does no layout, like clearAll.
   */
  public static void clearGlyphsIn(Player self) {
    self.glyphs.clear();
  }

  int lastCharWidthAt() {
    return this.glyphsEmpty((byte) -50) ? 0 : this.glyphWidth((Glyph) this.glyphs.get(this.glyphs.size() - 1), false, (short) 11679);
  }

  /**
   * Static, guarded form of selectRange: the guard must be above 1544199537 on most paths.
   */
  public static TextLine makeRangeIn(Player self, int start, int end, int guard) {
    if(self == null) {
      self.makeRange(start, start, start);
    }

    try {
      if(end == start) {
        if (guard <= 1544199537) {
          throw new IllegalStateException();
        }

        return new TextLine(self, 0, 0);
      }

      if(start <= self.glyphs.size()) {
        if (guard <= 1544199537) {
          throw new IllegalStateException();
        }

        if(end <= self.glyphs.size()) {
          if(end < start) {
            if (guard <= 1544199537) {
              throw new IllegalStateException();
            }

            return new TextLine(self, end, start);
          }

          return new TextLine(self, start, end);
        }

        if (guard <= 1544199537) {
          throw new IllegalStateException();
        }
      }

      return new TextLine(self, 0, 0);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ap(" + ')');
    }
  }

  /**
   * The name the editor and the widget panel call makeRangeIn by.
   */
  public static TextLine selectRangeIn(Player self, int start, int end, int guard) {
    return makeRangeIn(self, start, end, guard);
  }

  /**
   * Unguarded word-mode removal with the same backward scan to a space or tab as removeWordRange.
   */
  public int deleteWords(int start, int end) {
    if(end < start) {
       int swap = end;
       end = start;
       start = swap;
    }

    this.glyphs.subList(start, end).clear();
    int pos = start;
    if(this.hasLengthLimit((byte)-84) && -645523859 * this.breakMode == 1) {
       while(pos > 0) {
          --pos;
          char ch = ((Glyph)this.glyphs.get(pos)).character;
          if(ch == 32) {
             break;
          }

          if(9 == ch) {
             break;
          }
       }
    }

    this.layoutRange(pos, end, 1593886789);
    return start;
  }

  public int maxLengthValue() {
     return 593474945 * this.maxLines;
  }
  public int maxLengthCopy() {
    return 593474945 * this.maxLines;
  }
  public int maxLengthRaw() {
    return 593474945 * this.maxLines;
  }

  /**
   * Unguarded setMaxLength; setMaxLengthChecked below is identical.
   */
  public void setMaxLengthValue(int lines) {
     if(593474945 * this.maxLines != lines) {
       this.maxLines = lines * 1475250817;
       this.relayout(1395531232);
     }
  }

  public void setMaxLengthChecked(int lines) {
     if(593474945 * this.maxLines != lines) {
       this.maxLines = lines * 1475250817;
       this.relayout(1967860515);
     }
  }

  /**
   * Same TextLine rules as selectRange, tested one bound at a time.
   */
  public TextLine selectSpan(int start, int end) {
    if(end == start) {
      return new TextLine(this, 0, 0);
    } else if(start > this.glyphs.size()) {
      return new TextLine(this, 0, 0);
    } else if(end > this.glyphs.size()) {
      return new TextLine(this, 0, 0);
    } else if(end < start) {
      return new TextLine(this, end, start);
    } else {
       return new TextLine(this, start, end);
    }
  }
  public int countGlyphs(int guard) {
    try {
      return this.glyphs.size();
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ah(" + ')');
    }
  }

  public void setBreakModeAlt(int mode) {
    if(this.breakMode * 455332091 != mode) {
       this.breakMode = mode * 285303653;
       this.relayout(1328031077);
    }
  }

  /**
   * Unguarded form of setBreakMode.
   */
  public void setBreakModeChecked(int mode) {
    if(this.breakMode * -645523859 != mode) {
      this.breakMode = mode * 285303653;
      this.relayout(2122565410);
    }
  }

  /**
   * Despite its name, this switches on hAlign and returns the same offset as alignOffset.
   */
  public int setVerticalAlign(int span) {
    switch(1414456203 * this.hAlign) {
      case 0:
        return 0;
      case 1:
        return span / 2;
      case 2:
        return span;
      default:
        return 0;
    }
  }

  /**
   * Unguarded form of verticalOffset; verticalShift below is identical.
   */
  public int verticalOffsetOf(int span) {
    switch(-1778830699 * this.vAlign) {
      case 0:
        return 0;
      case 1:
        return span / 2;
      case 2:
        return span;
      default:
        return 0;
    }
  }

  /**
   * Layout pass without guards, with the same range choice, word-break scan and x placement as
   * layoutRange.
   */
  void layoutFrom(int start, int end) {
    if(!this.glyphsEmpty((byte)-41) && null != this.font) {
      IndexPair range = this.rangeOf(start, end, 735880459);
      boolean fullLayout = ((Integer)range.first).intValue() == 0 && ((Integer)range.second).intValue() == this.glyphs.size();
      int lineStart = (Integer)range.first;
      int lineWidth = 0;
      int rowY = fullLayout?0:((Glyph)this.glyphs.get(((Integer)range.first).intValue())).row * 41113153;
      int lineCount = 0;

      for(int pos = (Integer)range.first; pos <= ((Integer)range.second).intValue(); ++pos) {
        boolean pastEnd = pos >= this.glyphs.size();
        Glyph glyph = (Glyph)this.glyphs.get(pastEnd?this.glyphs.size() - 1:pos);
        int width = pastEnd?0:this.glyphWidth(glyph, false, (short) 1840);
        boolean newline = !pastEnd && 10 == glyph.character;
        boolean overflow = !pastEnd && this.hasLengthLimit((byte)-67) && lineWidth + width > this.maxWidth * -1212471829;
        if(newline || overflow || pastEnd) {
          int breakAt = pos;
          int carried = 0;
          if(overflow) {
            int tail = 0;
            if(-645523859 * this.breakMode == 1) {
              for(int scan = breakAt; scan > lineStart; --scan) {
                Glyph candidate = (Glyph)this.glyphs.get(scan);
                tail += scan < breakAt?this.glyphWidth(candidate, false, (short) 981):0;
                if(32 == candidate.character || candidate.character == 10) {
                  breakAt = scan;
                  lineWidth -= tail;
                  carried = tail;
                  break;
                }
              }
            }
          }

          int x = -this.alignOffset(lineWidth, (byte) -62);

          for(int i = lineStart; i < breakAt; ++i) {
            Glyph placed = (Glyph)this.glyphs.get(i);
            int advance = this.glyphWidth(placed, false, (short) 25740);
            placed.xPos = -556154605 * x;
            placed.row = 1442298305 * rowY;
            x += advance;
          }

          lineStart = breakAt;
          lineWidth = carried;
          rowY += this.getLeading(-696533432);
          ++lineCount;
        }

        lineWidth += pastEnd?0:width;
      }

      if(0 != this.vAlign * 851765951 && fullLayout) {
        int shift = this.verticalOffset(lineCount * this.getLeading(-696533432), (byte) 93);

        for(int i = 0; i < this.glyphs.size(); ++i) {
          ((Glyph)this.glyphs.get(i)).row -= 1603439045 * shift;
        }
      }
    }
  }

  /**
   * Unguarded form of rangeOf; spanAround below has the same branches.
   */
  IndexPair spanOf(int from, int to) {
    int start = Math.min(from, to);
    int end = Math.max(from, to);
    int size = this.glyphs.size();
    if(start == 0 && end == size) {
      return new IndexPair(0, size);
    }

    int lineStart = this.lineStartBefore(start, false, (byte) -116);
    int lineEnd = this.lineEndAfter(end, false, 597355839);
    switch(-1778830699 * this.vAlign) {
      case 0:
      {
        if (1414456203 * this.hAlign == 0) {
          return new IndexPair(lineStart, size);
        }

        int previousLineStart = this.lineStartBefore(start, true, (byte) -116);
        return new IndexPair(previousLineStart, size);
      }
      case 1:
        return new IndexPair(0, size);
      case 2:
      {
        if(2 == this.hAlign * 1414456203) {
          return new IndexPair(0, lineEnd);
        }

        int nextLineEnd = this.lineEndAfter(end, true, -1291006783);
        return new IndexPair(0, nextLineEnd);
      }
      default:
        return new IndexPair(0, size);
    }
  }

  /**
   * Static form of glyphWidthAt.
   */
  public static int glyphWidthIn(Player self, int index) {

    return index < self.glyphs.size()?self.glyphWidth((Glyph)self.glyphs.get(index), false, (short) 32549):0;

  }

  IndexPair spanAround(int from, int to) {
    int start = Math.min(from, to);
    int end = Math.max(from, to);
    int size = this.glyphs.size();
    if(start == 0 && end == size) {
      return new IndexPair(0, size);
    }

    int lineStart = this.lineStartBefore(start, false, (byte) -125);
    int lineEnd = this.lineEndAfter(end, false, -496182099);
    switch(this.vAlign * -1778830699) {
      case 0:
      {
        if (1414456203 * this.hAlign == 0) {
          return new IndexPair(lineStart, size);
        }

        int previousLineStart = this.lineStartBefore(start, true, (byte) -123);
        return new IndexPair(previousLineStart, size);
      }
      case 1:
        return new IndexPair(0, size);
      case 2:
      {
        if(2 == this.hAlign * 1414456203) {
          return new IndexPair(0, lineEnd);
        }

        int nextLineEnd = this.lineEndAfter(end, true, 1296216752);
        return new IndexPair(0, nextLineEnd);
      }
      default:
        return new IndexPair(0, size);
    }
  }

  public int verticalShift(int span) {
    switch(this.vAlign * -1778830699) {
      case 0:
        return 0;
      case 1:
        return span / 2;
      case 2:
        return span;
      default:
        return 0;
    }
  }

  public int breakModeValue() {
    return -645523859 * this.breakMode;
  }

  /**
   * Same row-start scan as scanRowStart.
   */
  int rowStartBefore(int index, boolean skipFirst) {
    if(index < this.glyphs.size()) {
      int row = ((Glyph)this.glyphs.get(index)).row * 41113153;

      for(int i = index; i > 0; --i) {
        if(((Glyph)this.glyphs.get(i - 1)).row * 41113153 < row) {
          if(!skipFirst) {
            return i;
          }

          skipFirst = false;
          row = ((Glyph)this.glyphs.get(i - 1)).row * 41113153;
        }
      }
    }

    return 0;
  }

  /**
   * Same row-end scan as scanRowEnd.
   */
  int rowEndAfter(int index, boolean skipFirst) {
    if(index < this.glyphs.size()) {
      int row = ((Glyph)this.glyphs.get(index)).row * 41113153;

      for(int i = index; i < this.glyphs.size() - 1; ++i) {
        if(((Glyph)this.glyphs.get(i + 1)).row * 41113153 > row) {
          if(!skipFirst) {
            return i;
          }

          skipFirst = false;
          row = ((Glyph)this.glyphs.get(i + 1)).row * 41113153;
        }
      }
    }

    return this.glyphs.size();
  }

  /**
   * Static width rule matching glyphWidthOf: newline 0, mask index 42, tab three spaces, unknown
   * one space.
   */
  public static int glyphWidthWith(Player self, Glyph glyph, boolean unmasked) {
    if(self == null) {
      return self.glyphCount();
    }

    if(glyph.character == '\n') {
      return 0;
    }

    if(!unmasked && self.maskChar * 2062674121 != 0) {
      return self.font.advances[42];
    }

    int width = self.font.advances[glyph.character];
    if(0 == width) {
      if(glyph.character == '\t') {
        return self.font.advances[32] * 3;
      }

      return self.font.advances[32];
    }

    return width;
  }

  /**
   * Bottom y of the last row: font height plus the last glyph's row, or 0 when empty, which then
   * needs a positive guard. lineIndexAt divides this by the font height.
   */
  public int contentHeight(byte guard) {
    try {
      int height;
      if(this.glyphsEmpty((byte)-117)) {
        if (guard <= 0) {
          throw new IllegalStateException();
        }

        height = 0;
      } else {
        height = this.font.height + ((Glyph)this.glyphs.get(this.glyphs.size() - 1)).row * 41113153;
      }

      return height;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.aw(" + ')');
    }
  }

  /**
   * Instance form of makeRangeIn with the same guard rule.
   */
  public TextLine makeRange(int start, int end, int guard) {
    try {
      if(end == start) {
        if (guard <= 1544199537) {
          throw new IllegalStateException();
        }

        return new TextLine(this, 0, 0);
      }

      if(start <= this.glyphs.size()) {
        if (guard <= 1544199537) {
          throw new IllegalStateException();
        }

        if(end <= this.glyphs.size()) {
          if(end < start) {
            if (guard <= 1544199537) {
              throw new IllegalStateException();
            }

            return new TextLine(this, end, start);
          }

          return new TextLine(this, start, end);
        }

        if (guard <= 1544199537) {
          throw new IllegalStateException();
        }
      }

      return new TextLine(this, 0, 0);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ap(" + ')');
    }
  }

  /**
   * Single-character insert through insertText with a fixed negative guard; this method's own
   * guard isn't checked.
   */
  public ValueHolder insertCharWith(char c, int index, int limit, int guard) {
    try {
      return this.insertText(Character.toString(c), index, limit, (byte)-113);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.ad(" + ')');
    }
  }

  public boolean isEmptyText() {
    return this.glyphs.isEmpty();
  }
  /**
   * Static copy of glyphWidthWith's width rules.
   */
  public static int measureGlyphIn(Player self, Glyph glyph, boolean unmasked) {
    if(self == null) {
      self.isEmpty();
    }

    if(glyph.character == '\n') {
      return 0;
    }

    if(!unmasked && self.maskChar * 2062674121 != 0) {
      return self.font.advances[42];
    }

    int width = self.font.advances[glyph.character];
    if(0 == width) {
      if(glyph.character == '\t') {
        return self.font.advances[32] * 3;
      }

      return self.font.advances[32];
    }

    return width;
  }

  /**
   * Changes only the vertical alignment, then lays out everything again so a full pass can apply
   * the new shift.
   */
  public void setVerticalAlignment(int align) {
    if(-1778830699 * this.vAlign != align) {
      this.vAlign = align * 611125437;
      this.relayout(626763985);
    }
  }

  public int lineIndexAtNow(int guard) {
    try {
      return -645523859 * this.maskChar;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.bb(" + ')');
    }
  }

  /**
   * Mask value as stored through setMaskChar; 0 means glyphs are measured unmasked.
   */
  public int getMaskChar(short guard) {
    try {
      return 2062674121 * this.maskChar;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rs.by(" + ')');
    }
  }


  /** Appends the character with code value at the end of the text, with no cap on length. */
  ValueHolder append(int value, int guard) {
    // The (char) cast keeps only the low 16 bits of value, so 65601 appends the same character as
    // 65.
    return appendText(this, String.valueOf((char) value), 0);
  }
}
