/*
 * Keeps the playback state for a small set of song slots in static fields and drives it through a
 * queue of Task objects in commands. The queueSelection methods stop or mark the current active
 * slots, let CollisionMap.collectMatches fill pending, then queue a reset, a context command and
 * either a cross-fade or a delayed start. The processCommands methods are polled repeatedly: each
 * call advances the head of commands by one step, and a failed task clears the queue and stops
 * every active slot. setContext supplies the archives that each later ContextCommand captures, and
 * listeners hear of each slot stopped at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Playlist {
   /**
    * Chosen slots. Only index 0 is read by the isFirstSelected methods, and swapSelectedPair
    * reorders indexes 0 and 1.
    */
   public static ArrayList selected;
   /**
    * Receives onSelect with a slot's coordinates whenever a slot is stopped at once rather than
    * faded out.
    */
   public static final List listeners = new ArrayList();
   /**
    * Cleared at the start of every queueSelection call; if it is still empty after collectMatches,
    * nothing is queued.
    */
   public static LinkedList pending;
   /**
    * Slots currently playing or about to play; index 0 is the one the readiness checks ask
    * AudioNative about.
    */
   public static ArrayList active;
   /**
    * The third archive passed to setContext, handed to each ContextCommand built by the
    * queueSelection methods.
    */
   static Archive context;
   /**
    * anchorX, anchorY, offset and delay are stored multiplied by one constant and read back
    * multiplied by another; only those products reach the tasks.
    */
   public static int offset;
   /**
    * Task queue worked head-first by processCommands; a non-empty queue makes every readiness
    * check return true.
    */
   static ArrayList commands;
   public static int anchorX;
   public static int anchorY;
   public static ArrayList sourceList = (ArrayList)null;
   public static int delay;
   static final int slotCount = 23;
   static final String separator = ",";

   static {
      // Both active and selected start with capacity 3; the lists grow past that as needed.
      pending = new LinkedList();
      active = new ArrayList(3);
      selected = new ArrayList(3);
      commands = new ArrayList();
      anchorX = 0;
      anchorY = 0;
      offset = 0;
      delay = 0;
   }

   /**
    * Returns false when selected is empty or its first entry is null; otherwise compares the first
    * slot's x, multiplied by the same constant addSelectable uses, with the argument.
    */
   public static boolean isFirstSelectedAt(int x) {
      if(!Playlist.selected.isEmpty()) {
         SongSlot first = (SongSlot)Playlist.selected.get(0);
         return first != null && first.x * 936624059 == x;
      } else {
         return false;
      }
   }

   /**
    * Stores the four references into Session2, Config and this class and returns true on every
    * call; a ContextCommand built before this call gets whatever those fields held then.
    */
   public static boolean setContext(Archive archive, Archive config, Archive context, ArrayList sourceList) {
      Session2.archive = archive;
      Config.archive = config;
      Playlist.context = context;
      Playlist.sourceList = sourceList;
      return true;
   }

   /**
    * Calls onSelect on every listener in registration order; a listener that adds or removes
    * listeners during the call makes the ArrayList iterator throw ConcurrentModificationException.
    */
   public static void notifyListenersAt(int x, int y) {
      Iterator


 ml = listeners.iterator();

      while(ml.hasNext()) {
         SelectionListener listener = (SelectionListener)ml.next();
         listener.onSelect(x, y, 259087866);
      }
   }

   /**
    * Replaces queued work with a switch to the slots in list. An empty list returns before any
    * state changes, so current playback and queued commands continue.
    */
   public static void queueSelection(ArrayList list, int x, int y, int offsetX, int delayValue, boolean append) {
      if(list.isEmpty()) {
         return;
      }

      // Both queues are emptied before anything else, so any earlier queued fades or starts are
      // dropped even if no new work is queued below.
      pending.clear();
      commands.clear();
      // With append true every non-null active slot is stopped at once and listeners are told its
      // coordinates; nothing is faded, and active ends empty.
      if(append) {
         Iterator


 slotIterator = active.iterator();

         slots:
         while(true) {
            SongSlot slot;
            // Skips null entries so only real slots are reset.
            do {
               if(!slotIterator.hasNext()) {
                  active.clear();
                  break slots;
               }

               slot = (SongSlot)slotIterator.next();
            } while(null == slot);

            // Reset, prepare and write run in this order on the handle, and level is then zeroed
            // so later checks see the slot as silent.
            slot.handle.reset(2038269118);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)19);
            slot.handle.level = 0;
            int x1 = 936624059 * slot.x;
            int y1 = 1342593683 * slot.y;
            Iterator


 listenerIter = listeners.iterator();

            while(listenerIter.hasNext()) {
               SelectionListener listener = (SelectionListener)listenerIter.next();
               listener.onSelect(x1, y1, 221635215);
            }
         }
      } else {
         // With append false the list is walked by index: nulls are dropped, slots already started
         // lose level if it is positive and are stopped and removed, and unstarted slots are
         // marked started and kept. Example: [A started, B not started, null] ends as [B] with B
         // now started.
         int k = 0;

         SongSlot slot;
         while(k < active.size()) {
            slot = (SongSlot)active.get(k);
            if(null == slot) {
               active.remove(k);
               // Stepping k back cancels the ++k below, so the element shifted into this index
               // after remove is not skipped.
               --k;
            } else if(slot.started) {
               if(1686703023 * slot.handle.level > 0) {
                  slot.handle.level -= -1678693553;
               }

               slot.handle.reset(1171659356);
               AudioNative.prepare(slot.handle, (byte)0);
               AudioNative.write(slot.handle, 0, (byte)-34);
               active.remove(k);
               --k;
            } else {
               slot.started = true;
            }

            ++k;
         }
      }

      // The early return just after relies on pending as it stands after this call; commands was
      // cleared above, so returning leaves nothing queued while the slots stopped above stay
      // stopped.
      CollisionMap.collectMatches(list, append, 1029702579);
       if(pending.isEmpty()) {
          return ;
       }

      anchorX = -1893584859 * x;
      anchorY = -803571053 * y;
      offset = -1147429565 * offsetX;
      delay = -1886104779 * delayValue;
      // Every queued switch begins with a ResetCommand and then a ContextCommand that captures the
      // archives held right now.
      commands.add(new ResetCommand(null));
      commands.add(new ContextCommand(null, Session2.archive, Config.archive, context));
      ArrayList startCommands = new ArrayList();
      // The new song's start is a StartSongTask wrapping a fade-in whose length comes from delay.
      startCommands.add(new StartSongTask(new FadeInTask(null, 0, true, delay * -1667258595)));
      // With append true active was emptied above, so this branch is reached only with append
      // false and at least one slot that was just marked started instead of stopped.
      if(!active.isEmpty()) {
         ArrayList tasks = new ArrayList();
         // The start is held back by the offset product before it runs.
         tasks.add(new DelayFadeTask(new Arrays2(null, startCommands), 2021054315 * offset));
         // The slots to fade are copied into a separate list, so later changes to active do not
         // alter what the fade-out and clear act on.
         ArrayList toFade = new ArrayList();
         Iterator


 it = active.iterator();

         while(it.hasNext()) {
            SongSlot slot2 = (SongSlot)it.next();
            toFade.add(slot2);
         }

         // The old slots fade out, then a ClearRequestTask gets the copied list, all held back by
         // the anchorX product, with the fade length from anchorY.
         tasks.add(new DelayFadeTask(new FadeOutTask(new ClearRequestTask(null, toFade), 0, false, 361870235 * anchorY), anchorX * -422679635));
         // The start group and the fade group are queued together as one Arrays2 entry after the
         // reset and context commands.
         commands.add(new Arrays2(null, tasks));
         return ;
      }

      // With no slots left to fade, the queue is just a delay of the offset product followed by
      // the start group.
      commands.add(new DelayFadeTask(null, offset * 2021054315));
      commands.add(new Arrays2(null, startCommands));
   }

   /**
    * Follows the same steps as queueSelection: an empty list returns, append-style flag true stops
    * all active slots at once, false stops started slots and marks unstarted ones, then
    * collectMatches and the same command layout. Only the multipliers used to store and read
    * anchorX, anchorY, offset, delay and slot coordinates differ.
    */
   public static void queueSelectionB(ArrayList slots, int x, int y, int offset, int delay, boolean flag) {
      if(slots.isEmpty()) {
         return;
      }

      Playlist.pending.clear();
      Playlist.commands.clear();
      if(flag) {
         Iterator


 slotIterator = Playlist.active.iterator();

         activeSlots:
         while(true) {
            SongSlot slot = null;

            do {
               if(!slotIterator.hasNext()) {
                  Playlist.active.clear();
                  break activeSlots;
               }

               slot = (SongSlot)slotIterator.next();
            } while(null == slot);

            slot.handle.reset(1613924090);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)13);
            slot.handle.level = 0;
            int slotX = 899462478 * slot.x;
            int slotY = -1458948573 * slot.y;
            Iterator


 listenerIterator = Playlist.listeners.iterator();

            while(listenerIterator.hasNext()) {
               SelectionListener listener = (SelectionListener)listenerIterator.next();
               listener.onSelect(slotX, slotY, -29955227);
            }
         }
      } else {
         int index = 0;
         SongSlot slot = null;

         // Same index walk as in queueSelection; stepping index back after each remove keeps the
         // next element from being skipped.
         while(index < Playlist.active.size()) {
            slot = (SongSlot)Playlist.active.get(index);
            if(null == slot) {
               Playlist.active.remove(index);
               --index;
            } else if(slot.started) {
               if(1686703023 * slot.handle.level > 0) {
                  slot.handle.level -= 189190975;
               }

               slot.handle.reset(2020017866);
               AudioNative.prepare(slot.handle, (byte)0);
               AudioNative.write(slot.handle, 0, (byte)82);
               Playlist.active.remove(index);
               --index;
            } else {
               slot.started = true;
            }

            ++index;
         }
      }

      CollisionMap.collectMatches(slots, flag, 199114797);
       if(Playlist.pending.isEmpty()) {
          return ;
       }

      Playlist.anchorX = 1120730897 * x;
      Playlist.anchorY = -221114053 * y;
      Playlist.offset = -34782385 * offset;
      Playlist.delay = -1913075661 * delay;
      Playlist.commands.add(new ResetCommand(null));
      Playlist.commands.add(new ContextCommand(null, Session2.archive, Config.archive, Playlist.context));
      ArrayList startCommands = new ArrayList();
      startCommands.add(new StartSongTask(new FadeInTask(null, 0, true, -1218076578 * Playlist.delay)));
      // Reached only when flag is false and some slots were kept, since the true branch empties
      // active.
      if(!Playlist.active.isEmpty()) {
         ArrayList tasks = new ArrayList();
         tasks.add(new DelayFadeTask(new Arrays2(null, startCommands), Playlist.offset * 575092191));
         ArrayList


 toFade = new ArrayList();
         Iterator


 activeIterator = Playlist.active.iterator();

         while(activeIterator.hasNext()) {
            SongSlot activeSlot = (SongSlot)activeIterator.next();
            toFade.add(activeSlot);
         }

         tasks.add(new DelayFadeTask(new FadeOutTask(new ClearRequestTask(null, toFade), 0, false, 1063518798 * Playlist.anchorY), Playlist.anchorX * -422679635));
         Playlist.commands.add(new Arrays2(null, tasks));
      } else {
         Playlist.commands.add(new DelayFadeTask(null, Playlist.offset * 2021054315));
         Playlist.commands.add(new Arrays2(null, startCommands));
      }
   }

   /**
    * Throwing in the constructor means no instance can be made; every member is used statically.
    */
   Playlist() throws Throwable {
      throw new Error();
   }

   /**
    * Same sequence as queueSelection with its own multipliers for the stored values and slot
    * coordinates.
    */
   public static void queueSelectionC(ArrayList slots, int x, int y, int offset, int delay, boolean flag) {
      if(slots.isEmpty()) {
         return;
      }

      Playlist.pending.clear();
      Playlist.commands.clear();
      if(flag) {
         Iterator


 slotIterator = Playlist.active.iterator();

         activeSlots:
         while(true) {
            SongSlot slot = null;

            do {
               if(!slotIterator.hasNext()) {
                  Playlist.active.clear();
                  break activeSlots;
               }

               slot = (SongSlot)slotIterator.next();
            } while(null == slot);

            slot.handle.reset(1430334019);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)48);
            slot.handle.level = 0;
            int slotX = 936624059 * slot.x;
            int slotY = 1342593683 * slot.y;
            Iterator


 listenerIterator = Playlist.listeners.iterator();

            while(listenerIterator.hasNext()) {
               SelectionListener listener = (SelectionListener)listenerIterator.next();
               listener.onSelect(slotX, slotY, -591407026);
            }
         }
      } else {
         int index = 0;

         SongSlot slot;
         while(index < Playlist.active.size()) {
            slot = (SongSlot)Playlist.active.get(index);
            if(null == slot) {
               Playlist.active.remove(index);
               --index;
            } else if(slot.started) {
               // Level is lowered only when its product is positive, and the slot is then stopped
               // and removed whatever its level.
               if(1375260210 * slot.handle.level > 0) {
                  slot.handle.level -= 1129311470;
               }

               slot.handle.reset(728165757);
               AudioNative.prepare(slot.handle, (byte)0);
               AudioNative.write(slot.handle, 0, (byte)39);
               Playlist.active.remove(index);
               --index;
            } else {
               slot.started = true;
            }

            ++index;
         }
      }

      CollisionMap.collectMatches(slots, flag, 1555441026);
      if(Playlist.pending.isEmpty()) {
         return;
      }

      Playlist.anchorX = -1893584859 * x;
      Playlist.anchorY = -1362050721 * y;
      Playlist.offset = -2065575253 * offset;
      Playlist.delay = 126026368 * delay;
      Playlist.commands.add(new ResetCommand(null));
      Playlist.commands.add(new ContextCommand(null, Session2.archive, Config.archive, Playlist.context));
      ArrayList startCommands = new ArrayList();
      startCommands.add(new StartSongTask(new FadeInTask(null, 0, true, -1667258595 * Playlist.delay)));
      // The cross-fade group is built only when some unstarted slots survived the walk above.
      if(!Playlist.active.isEmpty()) {
         ArrayList tasks = new ArrayList();
         tasks.add(new DelayFadeTask(new Arrays2(null, startCommands), Playlist.offset * -514638101));
         ArrayList


 toFade = new ArrayList();
         Iterator


 activeIterator = Playlist.active.iterator();

         while(activeIterator.hasNext()) {
            SongSlot activeSlot = (SongSlot)activeIterator.next();
            toFade.add(activeSlot);
         }

         tasks.add(new DelayFadeTask(new FadeOutTask(new ClearRequestTask(null, toFade), 0, false, 1216989212 * Playlist.anchorY), Playlist.anchorX * -1669986982));
         Playlist.commands.add(new Arrays2(null, tasks));
      } else {
         Playlist.commands.add(new DelayFadeTask(null, Playlist.offset * 599182636));
         Playlist.commands.add(new Arrays2(null, startCommands));
      }
   }

   /**
    * Stores the anchors, zeroes offset and delay, and empties selected and commands. If active has
    * slots and either argument is non-zero, it queues a delay, a fade-out and a clear of a copy of
    * active; otherwise it stops every slot at once. Example: resetActive(0, 0) always takes the
    * immediate path.
    */
   public static void resetActive(int x, int y) {
      anchorX = -1893584859 * x;
      anchorY = y * -803571053;
      offset = 0;
      delay = 0;
      selected.clear();
      commands.clear();
      if(!active.isEmpty() && (x != 0 || y != 0)) {
         // These three commands are separate queue entries, so processCommands runs the delay,
         // then the fade-out, then the clear, one after another.
         commands.add(new DelayFadeTask(null, -422679635 * anchorX));
         commands.add(new FadeOutTask(null, 0, false, 361870235 * anchorY));
         ArrayList


 toClear = new ArrayList();
         Iterator


 it = active.iterator();

         while(it.hasNext()) {
            SongSlot slot = (SongSlot)it.next();
            toClear.add(slot);
         }

         // active itself is left unchanged on this path; only the copied list is handed to
         // ClearRequestTask.
         commands.add(new ClearRequestTask(null, toClear));
      } else {
         // Immediate stop: each non-null slot is reset, zeroed and reported to listeners, and
         // active is emptied afterwards.
         Iterator


 i = active.iterator();

         slots:
         while(true) {
            SongSlot slot;
            do {
               if(!i.hasNext()) {
                  active.clear();
                  break slots;
               }

               slot = (SongSlot)i.next();
            } while(slot == null);

            slot.handle.reset(1208051400);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)35);
            slot.handle.level = 0;
            int a = slot.x * 936624059;
            int b = 1342593683 * slot.y;
            Iterator


 itx = listeners.iterator();

            while(itx.hasNext()) {
               SelectionListener listener = (SelectionListener)itx.next();
               listener.onSelect(a, b, -1530690867);
            }
         }
      }
   }

   /**
    * Same as resetActive, but the immediate path reads slot coordinates with different multipliers
    * before notifying listeners.
    */
   public static void resetActiveB(int x, int y) {
      anchorX = -1893584859 * x;
      anchorY = y * -803571053;
      offset = 0;
      delay = 0;
      selected.clear();
      commands.clear();
      if(!active.isEmpty() && (x != 0 || y != 0)) {
         commands.add(new DelayFadeTask(null, anchorX * -422679635));
         commands.add(new FadeOutTask(null, 0, false, 361870235 * anchorY));
         ArrayList


 toClear = new ArrayList();
         Iterator


 it = active.iterator();

         while(it.hasNext()) {
            SongSlot slot = (SongSlot)it.next();
            toClear.add(slot);
         }

         commands.add(new ClearRequestTask(null, toClear));
      } else {
         Iterator


 i = active.iterator();

         slots:
         while(true) {
            SongSlot slot;
            do {
               if(!i.hasNext()) {
                  active.clear();
                  break slots;
               }

               slot = (SongSlot)i.next();
            } while(slot == null);

            slot.handle.reset(1029067757);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)-29);
            slot.handle.level = 0;
            int a = slot.x * -940121557;
            int b = 1803424765 * slot.y;
            Iterator


 itx = listeners.iterator();

            while(itx.hasNext()) {
               SelectionListener listener = (SelectionListener)itx.next();
               listener.onSelect(a, b, 458514199);
            }
         }
      }
   }

   /**
    * True when any command is queued; otherwise asks AudioNative whether the first active slot's
    * handle is ready. It returns false when active is empty, its first entry is null or that entry
    * has no handle.
    */
   public static boolean hasPendingWork() {
      if(!commands.isEmpty()) {
         return true;
      } else if(!active.isEmpty() && active.get(0) != null && ((SongSlot)active.get(0)).handle != null) {
         return AudioNative.isReady(((SongSlot)active.get(0)).handle, -184127812);
      } else {
         return false;
      }
   }

   /**
    * Same test as hasPendingWork: queued commands win, then readiness of the first active slot's
    * handle, else false.
    */
   public static boolean canStartNext() {
      if(!commands.isEmpty()) {
         return true;
      } else if(!active.isEmpty() && active.get(0) != null && ((SongSlot)active.get(0)).handle != null) {
         return AudioNative.isReady(((SongSlot)active.get(0)).handle, 566409936);
      } else {
         return false;
      }
   }

   /**
    * Same test as hasPendingWork, with only the constant passed to isReady differing.
    */
   public static boolean canAdvanceNow() {
      if(!commands.isEmpty()) {
         return true;
      } else if(!active.isEmpty() && active.get(0) != null && ((SongSlot)active.get(0)).handle != null) {
         return AudioNative.isReady(((SongSlot)active.get(0)).handle, -142917415);
      } else {
         return false;
      }
   }

   /**
    * Acts only when active holds at least two non-null slots whose handles both report ready;
    * otherwise nothing changes.
    */
   public static void swapSelectedPair(int x, int y, int offset, int delay) {
      if(active.size() > 1 && active.get(0) != null && AudioNative.isReady(((SongSlot)active.get(0)).handle, -557681516) && active.get(1) != null && AudioNative.isReady(((SongSlot)active.get(1)).handle, -493422473)) {
         Playlist.anchorX = x * -1893584859;
         Playlist.anchorY = -803571053 * y;
         Playlist.offset = -1147429565 * offset;
         Playlist.delay = -1886104779 * delay;
         // commands is not cleared here, so the swap is appended after any work already queued.
         Playlist.commands.add(new SwapCommand(null));
         ArrayList


 tasks = new ArrayList();
         // Fades in with first argument 1 after the offset delay, and fades out with 0 after the
         // anchorX delay, both in one Arrays2 entry.
         tasks.add(new DelayFadeTask(new FadeInTask(null, 1, false, Playlist.delay * -1667258595), 2021054315 * Playlist.offset));
         tasks.add(new DelayFadeTask(new FadeOutTask(null, 0, false, anchorY * 361870235), anchorX * -422679635));
         Playlist.commands.add(new Arrays2(null, tasks));
         // selected must hold at least two entries here, or get throws IndexOutOfBoundsException.
         // Index 0 takes active's second slot and index 1 takes the old first selected slot.
         if(Playlist.selected.get(0) != null && Playlist.selected.get(1) != null) {
            SongSlot s = (SongSlot)Playlist.selected.get(0);
            Playlist.selected.set(0, Playlist.active.get(1));
            Playlist.selected.set(1, s);
         }
      }
   }

   /**
    * Performs one step of the queue per call and returns Task.run's result; it returns false when
    * the queue is empty or its head was null.
    */
   public static boolean processCommands() {
      boolean flag = false;
      boolean done = false;
      Task task = null;
      if(!commands.isEmpty()) {
         task = (Task)commands.get(0);
         // A null head is dropped without running anything, so the next call reaches the following
         // task.
         if(task == null) {
            commands.remove(0);
         } else if(task.isDone(-1369867803)) {
            if(task.failed(415125182)) {
               System.out.println("Error in midimanager.service: " + Task.describe(task, -1987835803));
               flag = true;
            } else {
               if(task.next(1621213655) != null) {
                  // A follow-up task is inserted at index 1 so it runs next. Example: [T1, T2]
                  // with T1 finished and next N becomes [T1, N, T2], then [N, T2] after the remove
                  // below.
                  commands.add(1, task.next(1368981350));
               }

               done = Task.run(task, 746843131);
            }

            commands.remove(0);
         } else {
            // An unfinished head is run again and stays at the front for the next call.
            done = Task.run(task, 1613401649);
         }
      }

      // After a failure all queued work is dropped and every non-null active slot is stopped at
      // once, reported to listeners, and active is emptied.
      if(flag) {
         commands.clear();
         Iterator


 i = active.iterator();

         slots:
         while(true) {
            SongSlot slot;
            do {
               if(!i.hasNext()) {
                  active.clear();
                  break slots;
               }

               slot = (SongSlot)i.next();
            } while(slot == null);

            slot.handle.reset(1832127626);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)-66);
            slot.handle.level = 0;
            int a = 936624059 * slot.x;
            int b = slot.y * 1342593683;
            Iterator


 itx = listeners.iterator();

            while(itx.hasNext()) {
               SelectionListener listener = (SelectionListener)itx.next();
               listener.onSelect(a, b, 287305433);
            }
         }
      }

      return done;
   }

   /**
    * Same as resetActive: fade-out and clear when slots exist and a coordinate is non-zero,
    * otherwise an immediate stop with listener calls.
    */
   public static void resetActiveC(int x, int y) {
      anchorX = -1893584859 * x;
      anchorY = y * -803571053;
      offset = 0;
      delay = 0;
      selected.clear();
      commands.clear();
      if(!active.isEmpty() && (x != 0 || y != 0)) {
         commands.add(new DelayFadeTask(null, anchorX * -422679635));
         commands.add(new FadeOutTask(null, 0, false, 361870235 * anchorY));
         ArrayList


 toClear = new ArrayList();
         Iterator


 it = active.iterator();

         while(it.hasNext()) {
            SongSlot slot = (SongSlot)it.next();
            toClear.add(slot);
         }

         commands.add(new ClearRequestTask(null, toClear));
      } else {
         Iterator


 i = active.iterator();

         slots:
         while(true) {
            SongSlot slot;
            do {
               if(!i.hasNext()) {
                  active.clear();
                  break slots;
               }

               slot = (SongSlot)i.next();
            } while(slot == null);

            slot.handle.reset(1741971678);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)26);
            slot.handle.level = 0;
            int a = slot.x * 936624059;
            int b = 1342593683 * slot.y;
            Iterator


 itx = listeners.iterator();

            while(itx.hasNext()) {
               SelectionListener listener = (SelectionListener)itx.next();
               listener.onSelect(a, b, -637047874);
            }
         }
      }
   }

   /**
    * With flag false, selected is replaced by the accepted slots; with flag true it is left as is.
    * Each slot whose x and y products both differ from -1 goes into pending; a slot with either at
    * -1 is skipped, and a null element throws NullPointerException.
    */
   static void addSelectable(ArrayList list, boolean flag) {
      if(!flag) {
         selected.clear();
      }

      Iterator


 it = list.iterator();

      while(it.hasNext()) {
         SongSlot slot = (SongSlot)it.next();
         if(slot.x * 936624059 != -1 && slot.y * 1342593683 != -1) {
            if(!flag) {
               selected.add(slot);
            }

            pending.add(slot);
         }
      }
   }

   /**
    * Same check as isFirstSelectedAt: false on an empty list or a null first entry, otherwise
    * compares the x product.
    */
   public static boolean isFirstSelectedId(int id) {
      if(!selected.isEmpty()) {
         SongSlot first = (SongSlot)selected.get(0);
         return first != null && first.x * 936624059 == id;
      } else {
         return false;
      }
   }

   /**
    * Same test as hasPendingWork, with only the constant passed to isReady differing.
    */
   public static boolean canContinue() {
      if(!commands.isEmpty()) {
         return true;
      } else if(!active.isEmpty() && active.get(0) != null && ((SongSlot)active.get(0)).handle != null) {
         return AudioNative.isReady(((SongSlot)active.get(0)).handle, 669264162);
      } else {
         return false;
      }
   }

   public static void clearSelected() {
      selected.clear();
   }

   public static void clearSelectedB() {
      selected.clear();
   }

   /**
    * Same single-step logic as processCommands: drop a null head, retire a finished one after
    * inserting its follow-up, rerun an unfinished one, and stop all active slots after a failure.
    */
   public static boolean processCommandsB() {
      boolean flag = false;
      boolean done = false;
      Task task = null;
      if(!commands.isEmpty()) {
         task = (Task)commands.get(0);
         if(task == null) {
            commands.remove(0);
         } else if(task.isDone(-1369867803)) {
            if(task.failed(2141900573)) {
               System.out.println("Error in midimanager.service: " + Task.describe(task, -275984085));
               flag = true;
            } else {
               if(task.next(829222082) != null) {
                  commands.add(1, task.next(928658937));
               }

               done = Task.run(task, 264780166);
            }

            commands.remove(0);
         } else {
            done = Task.run(task, 1257947451);
         }
      }

      if(flag) {
         commands.clear();
         Iterator


 i = active.iterator();

         slots:
         while(true) {
            SongSlot slot;
            do {
               if(!i.hasNext()) {
                  active.clear();
                  break slots;
               }

               slot = (SongSlot)i.next();
            } while(slot == null);

            slot.handle.reset(1679377353);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)-76);
            slot.handle.level = 0;
            int a = 936624059 * slot.x;
            int b = slot.y * 1342593683;
            Iterator


 itx = listeners.iterator();

            while(itx.hasNext()) {
               SelectionListener listener = (SelectionListener)itx.next();
               listener.onSelect(a, b, -834166536);
            }
         }
      }

      return done;
   }

   /**
    * Same single-step logic as processCommands, with only the constants passed to the task and
    * handle calls differing.
    */
   public static boolean processCommandsC() {
      boolean flag = false;
      boolean done = false;
      Task task = null;
      if(!commands.isEmpty()) {
         task = (Task)commands.get(0);
         if(task == null) {
            commands.remove(0);
         } else if(task.isDone(-1369867803)) {
            if(task.failed(96031403)) {
               System.out.println("Error in midimanager.service: " + Task.describe(task, 692940322));
               flag = true;
            } else {
               if(task.next(1913813485) != null) {
                  commands.add(1, task.next(1345032878));
               }

               done = Task.run(task, 1966679556);
            }

            commands.remove(0);
         } else {
            done = Task.run(task, 285106653);
         }
      }

      if(flag) {
         commands.clear();
         Iterator


 i = active.iterator();

         slots:
         while(true) {
            SongSlot slot;
            do {
               if(!i.hasNext()) {
                  active.clear();
                  break slots;
               }

               slot = (SongSlot)i.next();
            } while(slot == null);

            slot.handle.reset(1229094938);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)-37);
            slot.handle.level = 0;
            int a = 936624059 * slot.x;
            int b = slot.y * 1342593683;
            Iterator


 itx = listeners.iterator();

            while(itx.hasNext()) {
               SelectionListener listener = (SelectionListener)itx.next();
               listener.onSelect(a, b, -1932472591);
            }
         }
      }

      return done;
   }

   /**
    * Same sequence as queueSelection with its own multipliers for the stored values and slot
    * coordinates.
    */
   public static void queueSelectionD(ArrayList slots, int x, int y, int offset, int delay, boolean flag) {
      if(slots.isEmpty()) {
         return;
      }

      Playlist.pending.clear();
      Playlist.commands.clear();
      if(flag) {
         Iterator


 slotIterator = Playlist.active.iterator();

         activeSlots:
         while(true) {
            SongSlot slot = null;

            do {
               if(!slotIterator.hasNext()) {
                  Playlist.active.clear();
                  break activeSlots;
               }

               slot = (SongSlot)slotIterator.next();
            } while(null == slot);

            slot.handle.reset(1094166549);
            AudioNative.prepare(slot.handle, (byte)0);
            AudioNative.write(slot.handle, 0, (byte)-62);
            slot.handle.level = 0;
            int slotX = 936624059 * slot.x;
            int slotY = -1295131187 * slot.y;
            Iterator


 listenerIterator = Playlist.listeners.iterator();

            while(listenerIterator.hasNext()) {
               SelectionListener listener = (SelectionListener)listenerIterator.next();
               listener.onSelect(slotX, slotY, -800483235);
            }
         }
      } else {
         int index = 0;
         SongSlot slot = null;

         while(index < Playlist.active.size()) {
            slot = (SongSlot)Playlist.active.get(index);
            if(null == slot) {
               Playlist.active.remove(index);
               --index;
            } else if(slot.started) {
               if(1686703023 * slot.handle.level > 0) {
                  slot.handle.level -= -237541213;
               }

               slot.handle.reset(1409487622);
               AudioNative.prepare(slot.handle, (byte)0);
               AudioNative.write(slot.handle, 0, (byte)31);
               Playlist.active.remove(index);
               --index;
            } else {
               slot.started = true;
            }

            ++index;
         }
      }

      CollisionMap.collectMatches(slots, flag, 1670419999);
       if(Playlist.pending.isEmpty()) {
          return ;
       }

      Playlist.anchorX = -1604250924 * x;
      Playlist.anchorY = -803571053 * y;
      Playlist.offset = 154650619 * offset;
      Playlist.delay = 1329524255 * delay;
      Playlist.commands.add(new ResetCommand(null));
      Playlist.commands.add(new ContextCommand(null, Session2.archive, Config.archive, Playlist.context));
      ArrayList startCommands = new ArrayList();
      startCommands.add(new StartSongTask(new FadeInTask(null, 0, true, 1428743206 * Playlist.delay)));
      if(!Playlist.active.isEmpty()) {
         ArrayList tasks = new ArrayList();
         tasks.add(new DelayFadeTask(new Arrays2(null, startCommands), Playlist.offset * 249023788));
         ArrayList


 toFade = new ArrayList();
         Iterator


 activeIterator = Playlist.active.iterator();

         while(activeIterator.hasNext()) {
            SongSlot activeSlot = (SongSlot)activeIterator.next();
            toFade.add(activeSlot);
         }

         tasks.add(new DelayFadeTask(new FadeOutTask(new ClearRequestTask(null, toFade), 0, false, -1647910625 * Playlist.anchorY), 975259127 * Playlist.anchorX));
         Playlist.commands.add(new Arrays2(null, tasks));
      } else {
         Playlist.commands.add(new DelayFadeTask(null, Playlist.offset * 681871842));
         Playlist.commands.add(new Arrays2(null, startCommands));
      }
   }

   /**
    * Same filter as addSelectable: slots with an x or y product of -1 are skipped, and selected is
    * replaced only when flag is false.
    */
   static void addSelectableB(ArrayList slots, boolean flag) {
      if(!flag) {
         Playlist.selected.clear();
      }

      Iterator


 slotIterator = slots.iterator();

      while(slotIterator.hasNext()) {
         SongSlot slot = (SongSlot)slotIterator.next();
         if(slot.x * 936624059 != -1 && slot.y * 1342593683 != -1) {
            if(!flag) {
               Playlist.selected.add(slot);
            }

            Playlist.pending.add(slot);
         }
      }
   }

   /**
    * Same filter as addSelectable, with pending receiving every accepted slot whatever flag is.
    */
   static void addSelectableC(ArrayList slots, boolean flag) {
      if(!flag) {
         Playlist.selected.clear();
      }

      Iterator


 slotIterator = slots.iterator();

      while(slotIterator.hasNext()) {
         SongSlot slot = (SongSlot)slotIterator.next();
         if(slot.x * 936624059 != -1 && slot.y * 1342593683 != -1) {
            if(!flag) {
               Playlist.selected.add(slot);
            }

            Playlist.pending.add(slot);
         }
      }
   }

   /**
    * Same check as isFirstSelectedAt, comparing the first selected slot's x product with key.
    */
   public static boolean isFirstSelectedKey(int key) {
      if(!Playlist.selected.isEmpty()) {
         SongSlot first = (SongSlot)Playlist.selected.get(0);
         return first != null && first.x * 936624059 == key;
      } else {
         return false;
      }
   }

   /**
    * Replaces selected with every element of slots in order and stores the four values; it queues
    * no commands and does not touch active.
    */
   public static void setSelection(ArrayList slots, int x, int y, int offset, int delay) {
      Playlist.selected.clear();
      Playlist.selected.addAll(slots);
      Playlist.anchorX = x * 234323986;
      Playlist.anchorY = -803571053 * y;
      Playlist.offset = -2003840323 * offset;
      Playlist.delay = -1886104779 * delay;
   }

   /**
    * Finds the node chain for the location's chunk key in client.chunkTable and walks it. If a
    * node's start and end products bound the position inclusively, that node's flags are returned;
    * otherwise a bit field from the location's own flags is returned. Any RuntimeException is
    * rethrown through ExceptionWrapper.wrap with a fixed label.
    */
   static int lookupSlot(CameraState location, int mode) {
      try {
         ChunkNode chunk = (ChunkNode)client.chunkTable.get(533459329 * location.chunkKey);
         int y = location.position * -2066937045;

         // Find the first node in the chain whose range covers y.
         ChunkNode match;
         for(match = chunk; match != null; match = match.next) {
            if(y >= match.start * 502341387 && y <= match.end * -1554788563) {
               // When mode equals this constant, a found match throws IllegalStateException
               // instead of returning; the catch below wraps it too.
               if(mode == 1424173285) {
                  throw new IllegalStateException();
               }
               break;
            }
         }

         if(null != match) {
            if(mode == 1424173285) {
               throw new IllegalStateException();
            }

            return match.getFlags((byte)44);
         } else {
            // Multiplication runs first, then the shift, then the mask, keeping bits 1 to 10 of
            // the product. Example: a product of 2050 gives 1025 after the shift and 1 after &
            // 1023.
            return -1921800269 * location.flags >> 1 & 1023;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ns.oa(" + ')');
      }
   }
}
