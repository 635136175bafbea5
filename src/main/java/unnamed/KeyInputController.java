/*
 * Routes keyboard and character input to the text editor of the currently attached CameraState,
 * tracks two modifier flags, and moves input focus between host components; several static helpers
 * that apply settings, animations and texture entries sit alongside. Every key handler first needs
 * a non-null cameraState and a non-null sorter from it; accepted keys either update
 * shiftDown/ctrlDown or go to a dispatchEditor variant, and the sorter always gets the last word
 * on the return value. The attach methods install a CameraState, and the detach and release
 * methods clear it. Each swap flips the host component's focus flag and queues an ActionRequest
 * for the host's focus or activation handler. Key codes 81 and 82 set the modifier flags on press
 * paths and clear them on release paths, and those flags persist between calls.
 */
package unnamed;

import java.util.Arrays;

/**
 * Several Callbacks methods here have identical bodies and differ only in name and in whether they
 * take a check argument. A behaviour change to one key path usually has to be repeated in all of
 * its copies: handleKeyDown, handleKeyPressed, handleKeyTyped and handleKeyPress2 for keys;
 * handleCharInput, handleCharTyped and handleCharTyped2 for characters; the four dispatchEditor
 * variants for editor keys.
 */
public class KeyInputController implements Callbacks {
   /**
    * Set when key code 81 passes the sorter's acceptsKey on any press path, and cleared by 81 on
    * every release path. It is passed straight through as the boolean argument of the caret and
    * selection calls, and on key 84 it allows a newline instead of a submit.
    */
   boolean shiftDown;

   /**
    * Set by key code 82 on press paths and cleared by 82 on release paths. In the dispatch
    * switches it picks between the two editor operations of each case, and it gates the clipboard
    * and select-all cases completely.
    */
   boolean ctrlDown;

   static final int DEFAULT_LIMIT = 100;

   /**
    * The attached target. Null means nothing is attached, and every input handler then returns
    * false at once. Only the attach methods give it a non-null value; the detach and release
    * methods null it before they touch the host.
    */
   CameraState cameraState = null;

   public static final int KEY_LIMIT = 104;

   public static final int MODIFIER_MASK = 16;

   /**
    * Maps one key code to an editor action and returns true when the key is consumed. It consults
    * no check value. Ctrl-gated cases still return true when ctrl is up, so those keys are
    * swallowed without effect. Any code outside the listed cases returns false, letting the caller
    * treat the key as unhandled.
    */
   boolean dispatchEditor(int keyCode) {
      if (null == this.cameraState) {
         return false;
      } else {
         // The editor is looked up again on every call rather than cached, so it follows whatever
         // the current cameraState holds. An inactive editor is treated like a missing one.
         TextEditor editor = this.cameraState.getEditor(-2087049231);
         if (editor != null && editor.isActiveCheck((byte)-41)) {
            switch(keyCode) {
            case 13:
               // Key 13 ends editing by detaching the camera state. Nothing is queued for the
               // host's onSubmit handler here, unlike the submit branch of key 84.
               this.detachCamera((byte)3);
               return true;
            case 48:
               if (this.ctrlDown) {
                  TextEditor.selectAllStatic2(editor, (short)32613);
               }

               return true;
            case 65:
               if (this.ctrlDown) {
                  // The clipboard object is fetched from QueueNode on each use, and cut, copy and
                  // paste all receive that same source.
                  editor.cutSelection(QueueNode.getClipboard(-2035776463), 951963902);
               }

               return true;
            case 66:
               if (this.ctrlDown) {
                  editor.copySelection(QueueNode.getClipboard(-2035776463), (byte)29);
               }

               return true;
            case 67:
               if (this.ctrlDown) {
                  TextEditor.pasteFromClipboardStatic(editor, QueueNode.getClipboard(-2035776463), (byte)-104);
               }

               return true;
            // Three outcomes. A zero result from getLineCountZ inserts a newline. Shift plus a
            // true isMultiSelect also inserts a newline. Any other case queues the host's onSubmit
            // handler with this camera state as source and then detaches.
            case 84:
               if (editor.getLineCountZ((byte)47) == 0) {
                  editor.typeChar('\n', 902626253);
               } else if (this.shiftDown && TextEditor.isMultiSelect(editor, (byte)26)) {
                  editor.typeChar('\n', -526905463);
               } else {
                  // This branch dereferences host.onSubmit directly, so it requires getHost to
                  // return a non-null host whenever the editor is non-empty.
                  HostState host = this.cameraState.getHost(-368787182);
                  ActionRequest request = new ActionRequest();
                  request.setSource(this.cameraState, -1257251202);
                  request.setHandler(host.onSubmit, 1502047718);
                  // The submit request is enqueued before detachCamera runs, so setSource sees
                  // this.cameraState while it is still set. detachCamera then nulls the field and
                  // may enqueue its own focus-change request after this one.
                  EventQueue.getInstance(1751871908).enqueue(request);
                  this.detachCamera((byte)-20);
               }

               return true;
            case 85:
               // With ctrl, key 85 calls deleteBackward; without it, deleteLineAt. Either way the
               // key is consumed.
               if (this.ctrlDown) {
                  editor.deleteBackward((byte)-68);
               } else {
                  editor.deleteLineAt(1703796434);
               }

               return true;
            case 96:
               // Keys 96 to 105 each pick one of two caret or selection operations by ctrlDown,
               // and pass shiftDown through unchanged as the selection-extending flag.
               if (this.ctrlDown) {
                  TextEditor.moveCaretUpStatic(editor, this.shiftDown, 777241267);
               } else {
                  editor.moveCaretLeft(this.shiftDown, 2094763326);
               }

               return true;
            case 97:
               if (this.ctrlDown) {
                  editor.moveCaretNextLine(this.shiftDown, 1542342701);
               } else {
                  editor.moveCaretDown(this.shiftDown, (byte)15);
               }

               return true;
            case 98:
               // Ctrl on this key calls clampScrollYStatic instead of a caret move, and shiftDown
               // is not passed to that call.
               if (this.ctrlDown) {
                  TextEditor.clampScrollYStatic(editor, 1894951905);
               } else {
                  editor.moveCaretUp(this.shiftDown, 241884060);
               }

               return true;
            case 99:
               if (this.ctrlDown) {
                  editor.clampScrollX((byte)-57);
               } else {
                  TextEditor.moveCaretRightStatic(editor, this.shiftDown, -1413566777);
               }

               return true;
            case 101:
               if (this.ctrlDown) {
                  editor.deleteLineSafe((byte)51);
               } else {
                  editor.deleteCurrentLine((byte)-28);
               }

               return true;
            case 102:
               if (this.ctrlDown) {
                  editor.selectSpanClear(this.shiftDown, 140388198);
               } else {
                  TextEditor.moveCaretEndStatic(editor, this.shiftDown, -1326197810);
               }

               return true;
            case 103:
               if (this.ctrlDown) {
                  editor.moveCaretToEnd(this.shiftDown, -1692925837);
               } else {
                  TextEditor.selectLineCaretStatic(editor, this.shiftDown, (short)217);
               }

               return true;
            case 104:
               if (this.ctrlDown) {
                  editor.moveCaretWordEnd(this.shiftDown, (byte)1);
               } else {
                  editor.moveCaretPageUp(this.shiftDown, -1940390455);
               }

               return true;
            case 105:
               if (this.ctrlDown) {
                  editor.extendSelectionWord(this.shiftDown, -931967315);
               } else {
                  TextEditor.moveCaretLeftStatic(editor, this.shiftDown, -1340015756);
               }

               return true;
            default:
               return false;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Returns cameraState as it is, possibly null. The check argument is ignored.
    */
   public CameraState getCameraStateChecked(int check) {
      try {
         return this.cameraState;
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through ErrorWrapper.wrap, tagged with the label text;
         // the same pattern closes every wrapped method here.
         throw ErrorWrapper.wrap(e, "ko.as(" + ')');
      }
   }

   @Override
   public boolean handleKeyDown(int keyCode, int check) {
      try {
         if (null == this.cameraState) {
            // Passing exactly -666463844 as check turns each early-false exit, and the
            // accepted-key path, into an IllegalStateException. Other values give the plain
            // boolean behaviour.
            if (check == -666463844) {
               throw new IllegalStateException();
            }

            return false;
         }

         StringIntSorter sorter = this.cameraState.getSorter(-554774111);
         if (sorter == null) {
            if (check == -666463844) {
               throw new IllegalStateException();
            }

            return false;
         }

         // acceptsKey decides only whether modifiers and editor dispatch happen; a rejected key
         // still reaches sorter.keyPressed below.
         if (StringIntSorter.acceptsKey(sorter, keyCode, (byte)14)) {
            if (check == -666463844) {
               throw new IllegalStateException();
            }

            switch(keyCode) {
            case 81:
               this.shiftDown = true;
               break;
            case 82:
               this.ctrlDown = true;
               break;
            default:
               // The check value passed here differs from -1550821951, so dispatchEditorChecked
               // takes its non-throwing paths.
               if (this.dispatchEditorChecked(keyCode, -1898164651)) {
                  if (check == -666463844) {
                     throw new IllegalStateException();
                  }

                  // The camera state is marked only when the editor reports the key as consumed.
                  // Modifier keys never mark it.
                  ByteOption.markPlayer(this.cameraState, -1513072403);
               }
            }
         }

         // The caller receives the sorter's verdict, not the editor's; a key the editor consumed
         // can still report false here.
         return sorter.keyPressed(keyCode, -1918199008);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.ab(" + ')');
      }
   }

   /**
    * Detaches the current camera state. The host and the previous state are captured before the
    * field is cleared, so the queued request can name the state that lost focus. With no state
    * attached this is a no-op for every check value.
    */
   public void detachCamera(byte check) {
      try {
         if (this.cameraState == null) {
            if (check == 1) {
               return;
            }

            return;
         }

         HostState host = this.cameraState.getHost(-368787182);
         CameraState previous = this.cameraState;
         // The field is nulled before the host check, so the controller ends detached even when
         // the host is missing.
         this.cameraState = null;
         if (host == null) {
            // When the host is missing, check equal to 1 throws; any other value returns quietly.
            if (check == 1) {
               throw new IllegalStateException();
            }

            return;
         }

         // The focus-change handler is queued only if the component was focused and a handler
         // exists. This way unfocusing an already unfocused component produces no request.
         if (host.component.isFocused((byte)53) && host.onFocusChange != null) {
            ActionRequest request = new ActionRequest();
            request.setSource(previous, -1628583094);
            request.setHandler(host.onFocusChange, 1548564794);
            EventQueue.getInstance(596870230).enqueue(request);
         }

         // The component is unfocused in every case where a host exists, whether or not a request
         // was queued.
         host.component.setFocused(false, 1555308191);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.az(" + ')');
      }
   }

   /**
    * Both modifiers start released; cameraState starts null from its initializer.
    */
   public KeyInputController() {
      this.ctrlDown = false;
      this.shiftDown = false;
   }

   @Override
   public boolean releaseKey(int keyCode, byte check) {
      try {
         switch(keyCode) {
         case 81:
            this.shiftDown = false;
            return false;
         case 82:
            this.ctrlDown = false;
            return false;
         default:
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.at(" + ')');
      }
   }

   @Override
   public boolean handleCharInput(char ch, int check) {
      try {
         if (this.cameraState == null) {
            // Any check at or below 145230843 throws at each guarded point, including the moment a
            // non-null editor is found. Larger values run the normal path.
            if (check <= 145230843) {
               throw new IllegalStateException();
            }

            return false;
         } else if (!Tween.isPrintableChar(ch, (short)-14503)) {
            return false;
         } else {
            TextEditor editor = this.cameraState.getEditor(-735762810);
            if (editor != null) {
               if (check <= 145230843) {
                  throw new IllegalStateException();
               }

               if (editor.isActiveCheck((byte)-42)) {
                  StringIntSorter sorter = this.cameraState.getSorter(234749286);
                  // A missing sorter returns false after the editor was already found active, and
                  // nothing is typed.
                  if (sorter == null) {
                     return false;
                  }

                  if (sorter.acceptsChar(ch, -975053530)) {
                     if (check <= 145230843) {
                        throw new IllegalStateException();
                     }

                     // typeChar reports whether the character went in; only a true result marks
                     // the camera state.
                     if (editor.typeChar(ch, 1782338908)) {
                        ByteOption.markPlayer(this.cameraState, -1070493870);
                     }
                  }

                  return StringIntSorter.charTyped(sorter, ch, 2071506574);
               }
            }

            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.ag(" + ')');
      }
   }

   @Override
   public boolean handleFocusChange(boolean focused, int check) {
      try {
         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.aj(" + ')');
      }
   }

   /**
    * The same key mapping as dispatchEditor, wrapped in an error handler. check equal to
    * -1550821951 throws at the first guarded point reached. Because one guard sits right after the
    * editor non-null test, that value throws for any existing editor.
    */
   boolean dispatchEditorChecked(int keyCode, int check) {
      try {
         if (null == this.cameraState) {
            if (check == -1550821951) {
               throw new IllegalStateException();
            } else {
               return false;
            }
         }

         TextEditor editor = this.cameraState.getEditor(1182590339);
         if (editor != null) {
            if (check == -1550821951) {
               throw new IllegalStateException();
            }

            if (editor.isActiveCheck((byte)43)) {
               switch(keyCode) {
               case 13:
                  this.detachCamera((byte)-8);
                  return true;
               case 48:
                  if (this.ctrlDown) {
                     TextEditor.selectAllStatic2(editor, (short)26786);
                  }

                  return true;
               case 65:
                  if (this.ctrlDown) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     editor.cutSelection(QueueNode.getClipboard(-2035776463), 1205793005);
                  }

                  return true;
               case 66:
                  if (this.ctrlDown) {
                     editor.copySelection(QueueNode.getClipboard(-2035776463), (byte)29);
                  }

                  return true;
               case 67:
                  if (this.ctrlDown) {
                     TextEditor.pasteFromClipboardStatic(editor, QueueNode.getClipboard(-2035776463), (byte)-10);
                  }

                  return true;
               case 84:
                  if (editor.getLineCountZ((byte)-71) == 0) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     editor.typeChar('\n', 951019799);
                  } else {
                     // The shift test and the multi-select test are split into two nested ifs, and
                     // the newline branch returns early. The outcome matches dispatchEditor: shift
                     // with multi-select types a newline; every other non-empty case submits and
                     // detaches.
                     if (this.shiftDown) {
                        if (check == -1550821951) {
                           throw new IllegalStateException();
                        }

                        if (TextEditor.isMultiSelect(editor, (byte)-96)) {
                           editor.typeChar('\n', -483175566);
                           return true;
                        }
                     }

                     HostState host = this.cameraState.getHost(-368787182);
                     ActionRequest request = new ActionRequest();
                     request.setSource(this.cameraState, -1839560689);
                     request.setHandler(host.onSubmit, 1609060865);
                     EventQueue.getInstance(469509553).enqueue(request);
                     this.detachCamera((byte)-68);
                  }

                  return true;
               case 85:
                  if (this.ctrlDown) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     editor.deleteBackward((byte)-111);
                  } else {
                     editor.deleteLineAt(1634757614);
                  }

                  return true;
               case 96:
                  if (this.ctrlDown) {
                     TextEditor.moveCaretUpStatic(editor, this.shiftDown, 777241267);
                  } else {
                     editor.moveCaretLeft(this.shiftDown, 231782525);
                  }

                  return true;
               case 97:
                  if (this.ctrlDown) {
                     editor.moveCaretNextLine(this.shiftDown, 1512606011);
                  } else {
                     editor.moveCaretDown(this.shiftDown, (byte)15);
                  }

                  return true;
               case 98:
                  if (this.ctrlDown) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     TextEditor.clampScrollYStatic(editor, -1661045649);
                  } else {
                     editor.moveCaretUp(this.shiftDown, 401983710);
                  }

                  return true;
               case 99:
                  if (this.ctrlDown) {
                     editor.clampScrollX((byte)-126);
                  } else {
                     TextEditor.moveCaretRightStatic(editor, this.shiftDown, -506165677);
                  }

                  return true;
               case 101:
                  if (this.ctrlDown) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     editor.deleteLineSafe((byte)14);
                  } else {
                     editor.deleteCurrentLine((byte)41);
                  }

                  return true;
               case 102:
                  if (this.ctrlDown) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     editor.selectSpanClear(this.shiftDown, 709781225);
                  } else {
                     TextEditor.moveCaretEndStatic(editor, this.shiftDown, -1326197810);
                  }

                  return true;
               case 103:
                  if (this.ctrlDown) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     editor.moveCaretToEnd(this.shiftDown, -1305928075);
                  } else {
                     TextEditor.selectLineCaretStatic(editor, this.shiftDown, (short)217);
                  }

                  return true;
               case 104:
                  if (this.ctrlDown) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     editor.moveCaretWordEnd(this.shiftDown, (byte)1);
                  } else {
                     editor.moveCaretPageUp(this.shiftDown, -1940390455);
                  }

                  return true;
               case 105:
                  if (this.ctrlDown) {
                     if (check == -1550821951) {
                        throw new IllegalStateException();
                     }

                     editor.extendSelectionWord(this.shiftDown, -1439428075);
                  } else {
                     TextEditor.moveCaretLeftStatic(editor, this.shiftDown, -1191926177);
                  }

                  return true;
               default:
                  return false;
               }
            } else {
               // An editor that exists but is inactive returns false, or throws for the guarded
               // check value.
               if (check == -1550821951) {
                  throw new IllegalStateException();
               }

               return false;
            }
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.au(" + ')');
      }
   }

   @Override
   public boolean handleKeyPressed(int keyCode) {
      if (null == this.cameraState) {
         return false;
      } else {
         StringIntSorter sorter = this.cameraState.getSorter(-922285189);
         if (sorter == null) {
            return false;
         } else {
            if (StringIntSorter.acceptsKey(sorter, keyCode, (byte)14)) {
               switch(keyCode) {
               case 81:
                  this.shiftDown = true;
                  break;
               case 82:
                  this.ctrlDown = true;
                  break;
               default:
                  if (this.dispatchEditorChecked(keyCode, -1230563002)) {
                     ByteOption.markPlayer(this.cameraState, -1698604857);
                  }
               }
            }

            return sorter.keyPressed(keyCode, -1878591759);
         }
      }
   }

   @Override
   public boolean handleKeyTyped(int keyCode) {
      if (null == this.cameraState) {
         return false;
      } else {
         StringIntSorter sorter = this.cameraState.getSorter(-1348715725);
         if (sorter == null) {
            return false;
         } else {
            if (StringIntSorter.acceptsKey(sorter, keyCode, (byte)14)) {
               switch(keyCode) {
               case 81:
                  this.shiftDown = true;
                  break;
               case 82:
                  this.ctrlDown = true;
                  break;
               default:
                  if (this.dispatchEditorChecked(keyCode, 1560975482)) {
                     ByteOption.markPlayer(this.cameraState, -2038107571);
                  }
               }
            }

            return sorter.keyPressed(keyCode, -2000156758);
         }
      }
   }

   public CameraState getCameraState() {
      return this.cameraState;
   }

   @Override
   public boolean handleKeyReleased(int keyCode) {
      switch(keyCode) {
      case 81:
         this.shiftDown = false;
         return false;
      case 82:
         this.ctrlDown = false;
         return false;
      default:
         return false;
      }
   }

   @Override
   public boolean handleKeyRelease2(int keyCode) {
      switch(keyCode) {
      case 81:
         this.shiftDown = false;
         return false;
      case 82:
         this.ctrlDown = false;
         return false;
      default:
         return false;
      }
   }

   @Override
   public boolean handleKeyPress2(int keyCode) {
      if (null == this.cameraState) {
         return false;
      } else {
         StringIntSorter sorter = this.cameraState.getSorter(-650539683);
         if (sorter == null) {
            return false;
         } else {
            if (StringIntSorter.acceptsKey(sorter, keyCode, (byte)14)) {
               switch(keyCode) {
               case 81:
                  this.shiftDown = true;
                  break;
               case 82:
                  this.ctrlDown = true;
                  break;
               default:
                  if (this.dispatchEditorChecked(keyCode, -1117042253)) {
                     ByteOption.markPlayer(this.cameraState, -941704051);
                  }
               }
            }

            return sorter.keyPressed(keyCode, -1840353307);
         }
      }
   }

   /**
    * Walks client.scrollRegions with the list's first/next cursor and calls reset on each region.
    * Passing -1064524085 throws as soon as a region exists. An empty list does nothing for any
    * check.
    */
   static void releasePendingActions(int check) {
      try {
         for(ScrollRegion region = (ScrollRegion)client.scrollRegions.first(); region != null; region = (ScrollRegion)client.scrollRegions.next()) {
            if (check == -1064524085) {
               throw new IllegalStateException();
            }

            region.reset();
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.ju(" + ')');
      }
   }

   @Override
   public boolean handleCharTyped(char ch) {
      if (this.cameraState == null) {
         return false;
      } else if (!Tween.isPrintableChar(ch, (short)-13780)) {
         return false;
      } else {
         TextEditor editor = this.cameraState.getEditor(-1617932628);
         if (editor != null && editor.isActiveCheck((byte)-75)) {
            StringIntSorter sorter = this.cameraState.getSorter(504368235);
            if (sorter == null) {
               return false;
            } else {
               if (sorter.acceptsChar(ch, -975053530) && editor.typeChar(ch, 1056856091)) {
                  ByteOption.markPlayer(this.cameraState, -2124164965);
               }

               return StringIntSorter.charTyped(sorter, ch, 1300853906);
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public boolean handleFocusLost(boolean focused) {
      return false;
   }

   /**
    * Static form of detachCamera for a given controller. It clears the controller's state, queues
    * a focus-change request if the host component was focused and has a handler, then unfocuses
    * the component.
    */
   public static void detach(KeyInputController controller) {
      // a null controller ends in a NullPointerException here
      if (controller == null) {
         controller.releaseCamera();
      }

      if (controller.cameraState == null) {
         return;
      }

      HostState host = controller.cameraState.getHost(-368787182);
      CameraState previous = controller.cameraState;
      // The field is nulled before the host is checked, so a missing host still leaves the
      // controller detached.
      controller.cameraState = null;
      if (host == null) {
         return;
      }

      if (host.component.isFocused((byte)29) && host.onFocusChange != null) {
         ActionRequest request = new ActionRequest();
         request.setSource(previous, -1689163763);
         request.setHandler(host.onFocusChange, -73239289);
         EventQueue.getInstance(1996845099).enqueue(request);
      }

      host.component.setFocused(false, 1295298535);
   }

   /**
    * Scales the stored frameCounter by a fixed multiplier in int arithmetic, so the product wraps
    * on overflow instead of failing.
    */
   public static int frameCounterOf(AnimationState state) {
      return 413280109 * state.frameCounter;
   }

   /**
    * Zeroes every entry of Lookup.baseValues and Lookup.values in place; check is not read.
    */
   public static void resetLookups(int check) {
      try {
         Arrays.fill(Lookup.baseValues, 0);
         Arrays.fill(Lookup.values, 0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.aj(" + ')');
      }
   }

   @Override
   public boolean handleCharTyped2(char ch) {
      if (this.cameraState == null) {
         return false;
      } else if (!Tween.isPrintableChar(ch, (short)-21086)) {
         return false;
      } else {
         TextEditor editor = this.cameraState.getEditor(-676506938);
         if (editor != null && editor.isActiveCheck((byte)38)) {
            StringIntSorter sorter = this.cameraState.getSorter(-623221342);
            if (sorter == null) {
               return false;
            } else {
               if (sorter.acceptsChar(ch, -975053530) && editor.typeChar(ch, -185179046)) {
                  ByteOption.markPlayer(this.cameraState, -1923189393);
               }

               return StringIntSorter.charTyped(sorter, ch, -1094813850);
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Despite its name, this clears the attached state exactly as detachCamera does. It takes no
    * check argument, so a missing host simply returns.
    */
   public void attachOrNothing() {
      if (this.cameraState == null) {
         return;
      }

      HostState host = this.cameraState.getHost(-368787182);
      CameraState previous = this.cameraState;
      this.cameraState = null;
      if (host == null) {
         return;
      }

      if (host.component.isFocused((byte)61) && host.onFocusChange != null) {
         ActionRequest request = new ActionRequest();
         request.setSource(previous, -2017029288);
         request.setHandler(host.onFocusChange, -343776487);
         EventQueue.getInstance(813265357).enqueue(request);
      }

      host.component.setFocused(false, 1672285080);
   }

   /**
    * Another copy of the dispatchEditor key mapping with different callee constants; it is
    * behaviourally the same as dispatchEditor.
    */
   boolean dispatchEditorB(int keyCode) {
      if (null == this.cameraState) {
         return false;
      } else {
         TextEditor editor = this.cameraState.getEditor(1048201618);
         if (editor != null && editor.isActiveCheck((byte)55)) {
            switch(keyCode) {
            case 13:
               this.detachCamera((byte)97);
               return true;
            case 48:
               if (this.ctrlDown) {
                  TextEditor.selectAllStatic2(editor, (short)27303);
               }

               return true;
            case 65:
               if (this.ctrlDown) {
                  editor.cutSelection(QueueNode.getClipboard(-2035776463), 1049255758);
               }

               return true;
            case 66:
               if (this.ctrlDown) {
                  editor.copySelection(QueueNode.getClipboard(-2035776463), (byte)29);
               }

               return true;
            case 67:
               if (this.ctrlDown) {
                  TextEditor.pasteFromClipboardStatic(editor, QueueNode.getClipboard(-2035776463), (byte)-102);
               }

               return true;
            case 84:
               if (editor.getLineCountZ((byte)77) == 0) {
                  editor.typeChar('\n', -2054280847);
               } else if (this.shiftDown && TextEditor.isMultiSelect(editor, (byte)-11)) {
                  editor.typeChar('\n', -1869755782);
               } else {
                  HostState host = this.cameraState.getHost(-368787182);
                  ActionRequest request = new ActionRequest();
                  request.setSource(this.cameraState, -1687363609);
                  request.setHandler(host.onSubmit, -704163452);
                  EventQueue.getInstance(194550243).enqueue(request);
                  this.detachCamera((byte)22);
               }

               return true;
            case 85:
               if (this.ctrlDown) {
                  editor.deleteBackward((byte)-105);
               } else {
                  editor.deleteLineAt(-180987630);
               }

               return true;
            case 96:
               if (this.ctrlDown) {
                  TextEditor.moveCaretUpStatic(editor, this.shiftDown, 777241267);
               } else {
                  editor.moveCaretLeft(this.shiftDown, -511321233);
               }

               return true;
            case 97:
               if (this.ctrlDown) {
                  editor.moveCaretNextLine(this.shiftDown, 1646364442);
               } else {
                  editor.moveCaretDown(this.shiftDown, (byte)15);
               }

               return true;
            case 98:
               if (this.ctrlDown) {
                  TextEditor.clampScrollYStatic(editor, 981112356);
               } else {
                  editor.moveCaretUp(this.shiftDown, 336521202);
               }

               return true;
            case 99:
               if (this.ctrlDown) {
                  editor.clampScrollX((byte)-92);
               } else {
                  TextEditor.moveCaretRightStatic(editor, this.shiftDown, -1619352104);
               }

               return true;
            case 101:
               if (this.ctrlDown) {
                  editor.deleteLineSafe((byte)53);
               } else {
                  editor.deleteCurrentLine((byte)-127);
               }

               return true;
            case 102:
               if (this.ctrlDown) {
                  editor.selectSpanClear(this.shiftDown, -1766422607);
               } else {
                  TextEditor.moveCaretEndStatic(editor, this.shiftDown, -1326197810);
               }

               return true;
            case 103:
               if (this.ctrlDown) {
                  editor.moveCaretToEnd(this.shiftDown, -1762153593);
               } else {
                  TextEditor.selectLineCaretStatic(editor, this.shiftDown, (short)217);
               }

               return true;
            case 104:
               if (this.ctrlDown) {
                  editor.moveCaretWordEnd(this.shiftDown, (byte)1);
               } else {
                  editor.moveCaretPageUp(this.shiftDown, -1940390455);
               }

               return true;
            case 105:
               if (this.ctrlDown) {
                  editor.extendSelectionWord(this.shiftDown, -1502436027);
               } else {
                  TextEditor.moveCaretLeftStatic(editor, this.shiftDown, -1865136191);
               }

               return true;
            default:
               return false;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Makes state the attached target and focuses its host. A different state first goes through
    * detachCamera, which unfocuses the previous host. Re-attaching the same state skips the detach
    * but still re-focuses. A null state just detaches.
    */
   public static void attach(KeyInputController controller, CameraState state) {
      // a null controller ends in a NullPointerException here
      if (controller == null) {
         controller.getCameraState();
      }

      if (state != null) {
         // Comparison is by reference, so an equal-but-distinct CameraState object counts as a new
         // target and triggers a detach first.
         if (controller.cameraState != state) {
            controller.detachCamera((byte)52);
            controller.cameraState = state;
         }

         HostState host = state.getHost(-368787182);
         if (null != host) {
            // The focus-change request is queued only when the component was not yet focused, so
            // repeated attach calls do not queue duplicate requests.
            if (!host.component.isFocused((byte)93) && null != host.onFocusChange) {
               ActionRequest request = new ActionRequest();
               request.setSource(state, -1841049064);
               request.setHandler(host.onFocusChange, 1492025030);
               EventQueue.getInstance(-108823825).enqueue(request);
            }

            host.component.setFocused(true, 1353066811);
         }
      } else {
         controller.detachCamera((byte)-51);
      }

   }

   /**
    * Another copy of the dispatchEditor mapping, differing only in constants passed to the editor.
    */
   boolean dispatchEditorC(int keyCode) {
      if (null == this.cameraState) {
         return false;
      } else {
         TextEditor editor = this.cameraState.getEditor(823035119);
         if (editor != null && editor.isActiveCheck((byte)-34)) {
            switch(keyCode) {
            case 13:
               this.detachCamera((byte)33);
               return true;
            case 48:
               if (this.ctrlDown) {
                  TextEditor.selectAllStatic2(editor, (short)31495);
               }

               return true;
            case 65:
               if (this.ctrlDown) {
                  editor.cutSelection(QueueNode.getClipboard(-2035776463), -180208786);
               }

               return true;
            case 66:
               if (this.ctrlDown) {
                  editor.copySelection(QueueNode.getClipboard(-2035776463), (byte)29);
               }

               return true;
            case 67:
               if (this.ctrlDown) {
                  TextEditor.pasteFromClipboardStatic(editor, QueueNode.getClipboard(-2035776463), (byte)0);
               }

               return true;
            case 84:
               if (editor.getLineCountZ((byte)-86) == 0) {
                  editor.typeChar('\n', -467246062);
               } else if (this.shiftDown && TextEditor.isMultiSelect(editor, (byte)90)) {
                  editor.typeChar('\n', -1703434166);
               } else {
                  HostState host = this.cameraState.getHost(-368787182);
                  ActionRequest request = new ActionRequest();
                  request.setSource(this.cameraState, -1129389467);
                  request.setHandler(host.onSubmit, 2032691039);
                  EventQueue.getInstance(-8529066).enqueue(request);
                  this.detachCamera((byte)-14);
               }

               return true;
            case 85:
               if (this.ctrlDown) {
                  editor.deleteBackward((byte)-87);
               } else {
                  editor.deleteLineAt(1784463835);
               }

               return true;
            case 96:
               if (this.ctrlDown) {
                  TextEditor.moveCaretUpStatic(editor, this.shiftDown, 777241267);
               } else {
                  editor.moveCaretLeft(this.shiftDown, -715594275);
               }

               return true;
            case 97:
               if (this.ctrlDown) {
                  editor.moveCaretNextLine(this.shiftDown, 2107290436);
               } else {
                  editor.moveCaretDown(this.shiftDown, (byte)15);
               }

               return true;
            case 98:
               if (this.ctrlDown) {
                  TextEditor.clampScrollYStatic(editor, -645398162);
               } else {
                  editor.moveCaretUp(this.shiftDown, 1563086063);
               }

               return true;
            case 99:
               if (this.ctrlDown) {
                  editor.clampScrollX((byte)-59);
               } else {
                  TextEditor.moveCaretRightStatic(editor, this.shiftDown, -1713540240);
               }

               return true;
            case 101:
               if (this.ctrlDown) {
                  editor.deleteLineSafe((byte)118);
               } else {
                  editor.deleteCurrentLine((byte)31);
               }

               return true;
            case 102:
               if (this.ctrlDown) {
                  editor.selectSpanClear(this.shiftDown, -1755722592);
               } else {
                  TextEditor.moveCaretEndStatic(editor, this.shiftDown, -1326197810);
               }

               return true;
            case 103:
               if (this.ctrlDown) {
                  editor.moveCaretToEnd(this.shiftDown, -2025075888);
               } else {
                  TextEditor.selectLineCaretStatic(editor, this.shiftDown, (short)217);
               }

               return true;
            case 104:
               if (this.ctrlDown) {
                  editor.moveCaretWordEnd(this.shiftDown, (byte)1);
               } else {
                  editor.moveCaretPageUp(this.shiftDown, -1940390455);
               }

               return true;
            case 105:
               if (this.ctrlDown) {
                  editor.extendSelectionWord(this.shiftDown, -997129420);
               } else {
                  TextEditor.moveCaretLeftStatic(editor, this.shiftDown, -2037670194);
               }

               return true;
            default:
               return false;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Same plain read as getCameraState.
    */
   public CameraState getCameraStateAlt() {
      return this.cameraState;
   }

   /**
    * Applies one setting after a change. It notifies observers, resets input and refreshes audio,
    * then reads the setting's type from ItemCache and its value from Lookup.values. Each type uses
    * a fixed value-to-level table. Every branch tests check against 255, so callers must pass less
    * than 255; at or above it, each branch throws or returns early.
    */
   static final void applySetting(int settingId, short check) {
      // This call sits outside the try, so an exception from notifyChanged escapes unwrapped.
      SettingObserver.notifyChanged(settingId);

      try {
         InputState.reset((byte)-41);
         AudioPlayer.refresh(-1398196261);
         int type = ItemCache.get(settingId, (byte)102).type * 741056711;
         // Type zero applies nothing beyond the resets done above.
         if (0 == type) {
            if (check >= 255) {
               throw new IllegalStateException();
            } else {
               return;
            }
         } else {
            // Indexed by settingId with no bounds test; an out-of-range id throws and is wrapped
            // by the catch below.
            int value = Lookup.values[settingId];
            // The type tests are separate ifs rather than else-ifs, but since they compare one int
            // for equality, at most one of them runs.
            if (type == 1) {
               if (check >= 255) {
                  throw new IllegalStateException();
               }

               // Type 1 maps value 1 to 0.9, 2 to 0.8, 3 to 0.7 and 4 to 0.6 for
               // ColorPalette.setBrightness. Any other value, including 0, leaves the palette as
               // it was.
               if (value == 1) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  ColorPalette.setBrightness(0.9D);
               }

               if (value == 2) {
                  ColorPalette.setBrightness(0.8D);
               }

               if (3 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  ColorPalette.setBrightness(0.7D);
               }

               if (4 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  ColorPalette.setBrightness(0.6D);
               }
            }

            if (type == 3) {
               if (check >= 255) {
                  throw new IllegalStateException();
               }

               // Type 3 maps values 0 to 4 onto levels 255, 192, 128, 64 and 0; for example value
               // 2 gives 128. Values outside 0 to 4 set nothing.
               if (0 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  Brightness.setLevel(255, -1617860993);
               }

               if (1 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  Brightness.setLevel(192, 839503464);
               }

               if (2 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  Brightness.setLevel(128, -931879570);
               }

               if (value == 3) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  Brightness.setLevel(64, -435107117);
               }

               if (value == 4) {
                  if (check >= 255) {
                     return;
                  }

                  Brightness.setLevel(0, -1449255782);
               }
            }

            if (type == 4) {
               if (check >= 255) {
                  return;
               }

               // Type 4 maps values 0 to 4 onto 127, 96, 64, 32 and 0 for Gamma. Value 3 has no
               // guard of its own.
               if (value == 0) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  Gamma.setLevel(127, -174629891);
               }

               if (value == 1) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  Gamma.setLevel(96, 595504084);
               }

               if (2 == value) {
                  if (check >= 255) {
                     return;
                  }

                  Gamma.setLevel(64, -37336165);
               }

               if (value == 3) {
                  Gamma.setLevel(32, -1283476858);
               }

               if (value == 4) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  Gamma.setLevel(0, 1720878967);
               }
            }

            if (5 == type) {
               if (check >= 255) {
                  throw new IllegalStateException();
               }

               // Type 5 is a flag: it is true only for value 1, and any other value, including 2,
               // stores false.
               client.flagOption = 1 == value;
            }

            if (6 == type) {
               if (check >= 255) {
                  return;
               }

               // Type 6 stores the value times a fixed multiplier, with int wraparound.
               client.modeOption = value * -1019639763;
            }

            if (9 == type) {
               if (check >= 255) {
                  throw new IllegalStateException();
               }
            }

            if (type == 10) {
               if (check >= 255) {
                  throw new IllegalStateException();
               }

               // Type 10 uses the same 127, 96, 64, 32, 0 table as type 4, but for
               // DefinitionLoader.
               if (0 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  DefinitionLoader.setLevel(127, -2129882148);
               }

               if (1 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  DefinitionLoader.setLevel(96, -2097622098);
               }

               if (2 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  DefinitionLoader.setLevel(64, -1211100017);
               }

               if (3 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  DefinitionLoader.setLevel(32, -1268302673);
               }

               if (4 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  DefinitionLoader.setLevel(0, -782833859);
               }
            }

            if (17 == type) {
               if (check >= 255) {
                  return;
               }

               // Only the low 16 bits of the value are kept before scaling; for example 70000
               // becomes 70000 - 65536 = 4464.
               client.wordOption = (value & '\uffff') * -61834933;
            }

            if (18 == type) {
               if (check >= 255) {
                  throw new IllegalStateException();
               }

               // The value is used as a lookup key among all TypeIds. A miss falls back to
               // AuthMethodType.defaultType, so primaryMethod is non-null after this branch.
               client.primaryMethod = (AuthMethodType)HandleRegistry.lookup(TypeIds.all(-528507937), value, (byte)1);
               if (null == client.primaryMethod) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  client.primaryMethod = AuthMethodType.defaultType;
               }
            }

            if (19 == type) {
               if (check >= 255) {
                  throw new IllegalStateException();
               }

               // -1 gets its own branch because masking would turn it into 2047. The stored
               // constant equals -1 times the multiplier used below, so -1 keeps its scaled form.
               // Other values keep only their low 11 bits.
               if (-1 == value) {
                  if (check >= 255) {
                     throw new IllegalStateException();
                  }

                  client.rangeOption = 791084011;
               } else {
                  client.rangeOption = (value & 2047) * -791084011;
               }
            }

            if (type == 22) {
               if (check >= 255) {
                  return;
               }

               // Same lookup-with-default as type 18, applied to secondaryMethod.
               client.secondaryMethod = (AuthMethodType)HandleRegistry.lookup(TypeIds.all(-1340346494), value, (byte)1);
               if (null == client.secondaryMethod) {
                  if (check >= 255) {
                     return;
                  }

                  client.secondaryMethod = AuthMethodType.defaultType;
               }
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.ny(" + ')');
      }
   }

   @Override
   public boolean handleKeyRelease3(int keyCode) {
      switch(keyCode) {
      case 81:
         this.shiftDown = false;
         return false;
      case 82:
         this.ctrlDown = false;
         return false;
      default:
         return false;
      }
   }

   /**
    * Checked static attach with the same outcome as attach. check at or below -1724601205 throws
    * at each guarded step; larger values attach normally. The labeled block lets the non-null
    * branch skip the detach that a null state runs.
    */
   public static void attachChecked(KeyInputController controller, CameraState state, int check) {
      // a null controller ends in a NullPointerException here
      if (controller == null) {
         controller.attachCamera(state, check);
      }

      try {
         attachBlock: {
            if (state != null) {
               if (check <= -1724601205) {
                  throw new IllegalStateException();
               }

               if (controller.cameraState != state) {
                  if (check <= -1724601205) {
                     throw new IllegalStateException();
                  }

                  controller.detachCamera((byte)-36);
                  controller.cameraState = state;
               }

               HostState host = state.getHost(-368787182);
               if (null != host) {
                  if (check <= -1724601205) {
                     throw new IllegalStateException();
                  }

                  if (!host.component.isFocused((byte)32)) {
                     if (check <= -1724601205) {
                        throw new IllegalStateException();
                     }

                     if (null != host.onFocusChange) {
                        if (check <= -1724601205) {
                           throw new IllegalStateException();
                        }

                        ActionRequest request = new ActionRequest();
                        request.setSource(state, -1800971480);
                        request.setHandler(host.onFocusChange, -424248713);
                        EventQueue.getInstance(123397714).enqueue(request);
                     }
                  }

                  host.component.setFocused(true, 2044508467);
               }
               // Leaving the block here skips the detachCamera call meant for a null state.
               break attachBlock;
            }

            controller.detachCamera((byte)87);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.ar(" + ')');
      }
   }

   /**
    * Starts or restarts an animation sequence on the component. Requesting the sequence already
    * set, other than -1, follows that sequence's restart mode and returns. Otherwise a running
    * sequence of greater weight is kept. In every remaining case the new sequence is installed
    * with a fresh delay and start cycle. Any check other than 1658569677 throws or returns at the
    * first guard reached.
    */
   static void applyAnimation(Component2 component, int sequenceId, int delay, int check) {
      try {
         // The current sequence is read before any comparison; its weight decides below whether
         // the request may replace it.
         AnimationSequence sequence = AnimationState.getSequenceOf(component.animation, -1166559911);
         if (sequenceId == component.animation.getSequenceId((byte)9)) {
            if (check != 1658569677) {
               throw new IllegalStateException();
            }

            if (-1 != sequenceId) {
               if (check != 1658569677) {
                  throw new IllegalStateException();
               }

               // Restart mode 1 resets the animation and reloads the delay. Mode 2 only clears the
               // counter. Any other mode leaves the running animation untouched, but the method
               // still returns.
               int replayMode = -1298759387 * sequence.restartMode;
               if (1 == replayMode) {
                  component.animation.resetAll(622597995);
                  component.animationDelay = delay * -1681244393;
               }

               if (2 == replayMode) {
                  if (check != 1658569677) {
                     return;
                  }

                  AnimationState.clearCounter(component.animation, 676952571);
               }

               return;
            }
         }

         // When sequenceId equals the current id and is -1, control falls through to here, skips
         // the weight test, and installs -1 again with a reset.
         if (-1 != sequenceId) {
            if (check != 1658569677) {
               throw new IllegalStateException();
            }

            if (AnimationState.hasSequence(component.animation, -2140447844)) {
               if (check != 1658569677) {
                  return;
               }

               // a running sequence with a higher priority is kept
               if (FrameSetLoader.load(sequenceId, -2133589349).weight * 846153173 < sequence.weight * 846153173) {
                  return;
               }

               if (check != 1658569677) {
                  throw new IllegalStateException();
               }
            }
         }

         // The sequence is set before resetAll, so the reset applies to the new sequence. Delay
         // and start cycle are then stored as scaled ints taken from the arguments and the
         // component's cycle.
         component.animation.setSequence(sequenceId, 769198570);
         component.animation.resetAll(622597995);
         component.animationDelay = -1681244393 * delay;
         component.animationStartCycle = component.cycle * -1574153071;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.iy(" + ')');
      }
   }

   /**
    * Stores an (id, value) pair at index in the TextureTable cached under tableId. A missing table
    * is created and placed in the cache first. Storage grows to exactly index + 1 when needed, so
    * later writes at lower indices need no growth.
    */
   static void storeTextureEntry(int tableId, int index, int id, int value, int check) {
      try {
         TextureTable table = (TextureTable)TextureTable.cache.lookup(tableId);
         if (table == null) {
            // check equal to 507469084 throws here when no table exists. The copy and fill loops
            // below also return on that value, so callers must pass something else.
            if (check == 507469084) {
               throw new IllegalStateException();
            }

            table = new TextureTable();
            TextureTable.cache.placeNode(table, tableId);
         }

         // Growth happens only when index is at or past the end. A negative index skips growth and
         // throws on the store, which the catch wraps.
         if (table.ids.length <= index) {
            int[] newIds = new int[1 + index];
            int[] newValues = new int[index + 1];

            // For example, with length 3 and index 5, the new arrays have length 6. Slots 0 to 2
            // are copied, slots 3 and 4 get id -1 and value 0, and slot 5 is written below.
            for(int i = 0; i < table.ids.length; ++i) {
               if (check == 507469084) {
                  return;
               }

               newIds[i] = table.ids[i];
               newValues[i] = table.values[i];
            }

            for(int i = table.ids.length; i < index; ++i) {
               if (check == 507469084) {
                  return;
               }

               newIds[i] = -1;
               newValues[i] = 0;
            }

            table.ids = newIds;
            table.values = newValues;
         }

         // Writing an existing index overwrites both the id and the value at once.
         table.ids[index] = id;
         table.values[index] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.aj(" + ')');
      }
   }

   /**
    * Fourth copy of the dispatchEditor mapping; behaviour is the same.
    */
   boolean dispatchEditorD(int keyCode) {
      if (null == this.cameraState) {
         return false;
      } else {
         TextEditor editor = this.cameraState.getEditor(-1154830423);
         if (editor != null && editor.isActiveCheck((byte)-87)) {
            switch(keyCode) {
            case 13:
               this.detachCamera((byte)42);
               return true;
            case 48:
               if (this.ctrlDown) {
                  TextEditor.selectAllStatic2(editor, (short)25405);
               }

               return true;
            case 65:
               if (this.ctrlDown) {
                  editor.cutSelection(QueueNode.getClipboard(-2035776463), 1266100595);
               }

               return true;
            case 66:
               if (this.ctrlDown) {
                  editor.copySelection(QueueNode.getClipboard(-2035776463), (byte)29);
               }

               return true;
            case 67:
               if (this.ctrlDown) {
                  TextEditor.pasteFromClipboardStatic(editor, QueueNode.getClipboard(-2035776463), (byte)-26);
               }

               return true;
            case 84:
               if (editor.getLineCountZ((byte)9) == 0) {
                  editor.typeChar('\n', -801212113);
               } else if (this.shiftDown && TextEditor.isMultiSelect(editor, (byte)3)) {
                  editor.typeChar('\n', -185727752);
               } else {
                  HostState host = this.cameraState.getHost(-368787182);
                  ActionRequest request = new ActionRequest();
                  request.setSource(this.cameraState, -1751491639);
                  request.setHandler(host.onSubmit, 1126291609);
                  EventQueue.getInstance(69652546).enqueue(request);
                  this.detachCamera((byte)-43);
               }

               return true;
            case 85:
               if (this.ctrlDown) {
                  editor.deleteBackward((byte)-22);
               } else {
                  editor.deleteLineAt(-1069920696);
               }

               return true;
            case 96:
               if (this.ctrlDown) {
                  TextEditor.moveCaretUpStatic(editor, this.shiftDown, 777241267);
               } else {
                  editor.moveCaretLeft(this.shiftDown, 1607424803);
               }

               return true;
            case 97:
               if (this.ctrlDown) {
                  editor.moveCaretNextLine(this.shiftDown, 1905128755);
               } else {
                  editor.moveCaretDown(this.shiftDown, (byte)15);
               }

               return true;
            case 98:
               if (this.ctrlDown) {
                  TextEditor.clampScrollYStatic(editor, 1996838159);
               } else {
                  editor.moveCaretUp(this.shiftDown, 122484278);
               }

               return true;
            case 99:
               if (this.ctrlDown) {
                  editor.clampScrollX((byte)6);
               } else {
                  TextEditor.moveCaretRightStatic(editor, this.shiftDown, -1558218945);
               }

               return true;
            case 101:
               if (this.ctrlDown) {
                  editor.deleteLineSafe((byte)71);
               } else {
                  editor.deleteCurrentLine((byte)-44);
               }

               return true;
            case 102:
               if (this.ctrlDown) {
                  editor.selectSpanClear(this.shiftDown, -67942442);
               } else {
                  TextEditor.moveCaretEndStatic(editor, this.shiftDown, -1326197810);
               }

               return true;
            case 103:
               if (this.ctrlDown) {
                  editor.moveCaretToEnd(this.shiftDown, -2095264701);
               } else {
                  TextEditor.selectLineCaretStatic(editor, this.shiftDown, (short)217);
               }

               return true;
            case 104:
               if (this.ctrlDown) {
                  editor.moveCaretWordEnd(this.shiftDown, (byte)1);
               } else {
                  editor.moveCaretPageUp(this.shiftDown, -1940390455);
               }

               return true;
            case 105:
               if (this.ctrlDown) {
                  editor.extendSelectionWord(this.shiftDown, -1921695616);
               } else {
                  TextEditor.moveCaretLeftStatic(editor, this.shiftDown, -1341723189);
               }

               return true;
            default:
               return false;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Clears the attached state like detachCamera, but tests the component's isActive flag and the
    * host's onActivate handler. The request goes onto the queue with push instead of enqueue. The
    * component is still unfocused afterwards whenever a host exists.
    */
   public void releaseCamera() {
      if (this.cameraState == null) {
         return;
      }

      HostState host = this.cameraState.getHost(-368787182);
      CameraState previous = this.cameraState;
      this.cameraState = null;
      if (host == null) {
         return;
      }

      if (host.component.isActive((byte)29) && host.onActivate != null) {
         ActionRequest request = new ActionRequest();
         request.setSource(previous, -1689163763);
         request.setHandler(host.onActivate, -73239289);
         EventQueue.getInstance(1996845099).push(request);
      }

      host.component.setFocused(false, 1295298535);
   }

   /**
    * Instance form of attachChecked, with the same check threshold. It decides whether to queue
    * the focus-change request by isActive rather than isFocused, and queues it with push. A
    * different state is detached first, and a null state only detaches.
    */
   public void attachCamera(CameraState state, int check) {
      try {
         if (state != null) {
            if (check <= -1724601205) {
               throw new IllegalStateException();
            }

            // Reference comparison again: re-attaching the same object skips the detach, so its
            // host is not unfocused and refocused.
            if (this.cameraState != state) {
               if (check <= -1724601205) {
                  throw new IllegalStateException();
               }

               this.detachCamera((byte)-36);
               this.cameraState = state;
            }

            HostState host = state.getHost(-368787182);
            if (null != host) {
               if (check <= -1724601205) {
                  throw new IllegalStateException();
               }

               if (!host.component.isActive((byte)32)) {
                  if (check <= -1724601205) {
                     throw new IllegalStateException();
                  }

                  if (null != host.onFocusChange) {
                     if (check <= -1724601205) {
                        throw new IllegalStateException();
                     }

                     ActionRequest request = new ActionRequest();
                     request.setSource(state, -1800971480);
                     request.setHandler(host.onFocusChange, -424248713);
                     EventQueue.getInstance(123397714).push(request);
                  }
               }

               host.component.setFocused(true, 2044508467);
            }
         } else {
            this.detachCamera((byte)87);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ko.ar(" + ')');
      }
   }
}
