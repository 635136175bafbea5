package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FrameTest {
   /** Skeleton 7: slot 0 origin, 1 translate, 2 rotate, 3 scale, each acting on label 0. */
   static final byte[] SKELETON = {4, 0, 1, 2, 3, 1, 1, 1, 1, 0, 0, 0, 0};

   static byte[] bytes(int... values) {
      byte[] data = new byte[values.length];
      for (int i = 0; i < values.length; i++) {
         data[i] = (byte)values[i];
      }
      return data;
   }

   /** Frames of group 0 on base 7; the base is left out when withBase is false. */
   static IndexedArchive frames(boolean withBase, byte[]... files) {
      Archive frames = new Archive();
      frames.files = new byte[][][]{files};
      Archive bases = new Archive();
      bases.files = new byte[8][][];
      if (withBase) {
         bases.files[7] = new byte[][]{SKELETON};
      }
      return new IndexedArchive(frames, bases, 0);
   }

   /** Moves label 0 along x by dx (slot 1); dx is within -64..63. */
   static byte[] moveX(int dx) {
      return bytes(0, 7, 2, 0, 1, dx + 64);
   }

   static Cursor3 model(int... xs) {
      Cursor3 model = new Cursor3();
      model.pointCount = xs.length;
      model.xCoords = xs.clone();
      model.yCoords = new int[xs.length];
      model.zCoords = new int[xs.length];
      model.vertexGroups = new int[][]{{0, 1}};
      model.boundsValid = true;
      return model;
   }

   @Test
   void frameMovesThenScalesAboutTheGroupCentre() {
      // slot 1 moves x by 5, slot 3 doubles x (256 / 128) about the origin slot 0 put in first
      IndexedArchive archive = frames(true, bytes(0, 7, 4, 0, 1, 0, 1, 69, 0xC1, 0x00));
      Cursor3 posed = ModelTransforms.transformCopy(model(10, 30), true);
      Cursor3.applyArchiveFrame(posed, archive, 0);
      assertArrayEquals(new int[]{10, 50}, posed.xCoords);
      assertEquals(false, posed.boundsValid);
   }

   @Test
   void builtModelsMoveByTheirVertexLabels() {
      // two vertices (x 10 and 20) labelled 0 and 1, no faces; the frame moves label 0 only
      Archive models = new Archive();
      models.files = new byte[][][]{{bytes(0, 2, 0, 10, 0, 0, 0, 0, 0, 20, 0, 0, 0, 0, 0, 0, 0, 1)}};
      Cursor3 model = ModelBuilder.load(models, 0).loadDefault();
      Cursor3.applyArchiveFrame(model, frames(true, moveX(5)), 0);
      assertArrayEquals(new int[]{15, 20}, model.xCoords);
   }

   @Test
   void framesWaitForTheirBase() {
      IndexedArchive archive = frames(false, moveX(5));
      assertEquals(true, archive.entries[0].inactive);
      Cursor3 model = model(10, 30);
      Cursor3.applyArchiveFrame(model, archive, 0);
      assertArrayEquals(new int[]{10, 30}, model.xCoords);
      assertNull(Cursor3.frameOf(archive, 0));
   }

   @Test
   void blendsSplitSlotsByMaskAndTweenByTicks() {
      IndexedArchive archive = frames(true, moveX(5), moveX(40));
      Cursor3 masked = model(0, 0);
      masked.applyPaired(archive, 0, archive, 1, new int[]{1, 9999999});
      assertArrayEquals(new int[]{40, 40}, masked.xCoords);
      Cursor3 unmasked = model(0, 0);
      unmasked.applyPaired(archive, 0, archive, 1, new int[]{2, 9999999});
      assertArrayEquals(new int[]{5, 5}, unmasked.xCoords);
      Cursor3 tween = model(0, 0);
      tween.applyFrame(archive, 0, archive, 1, 2, 5);
      assertArrayEquals(new int[]{19, 19}, tween.xCoords);
   }

   @Test
   void quarterTurnsUndoEachOther() {
      Cursor3 model = model(1);
      model.zCoords[0] = 2;
      model.rotateQuarterA();
      assertArrayEquals(new int[]{-2, 1}, new int[]{model.xCoords[0], model.zCoords[0]});
      Cursor3.rotateQuarterB(model);
      model.rotateHalf();
      model.rotateHalf();
      assertArrayEquals(new int[]{1, 2}, new int[]{model.xCoords[0], model.zCoords[0]});
   }

   @Test
   void steppingRunsFramesAndLoopsBack() {
      // frame lengths 3 and 4, step back 1 frame after the last
      AnimationSequence seq = SequenceTest.decode(1, 0, 2, 0, 3, 0, 4, 0, 7, 0, 8, 0, 3, 0, 0, 2, 0, 1, 0);
      AnimationState state = new AnimationState();
      state.sequence = seq;
      state.setFrameIndices(0, 0, 0, 0);
      List<Integer> heard = new ArrayList<>();
      LineListener listener = (sequence, frame, guard) -> heard.add(frame);
      assertEquals(4, TextLayout.layoutTextCounted(state, 5, listener));
      assertEquals(1, state.getFrameIndexPlain(0));
      assertEquals(2, state.getFrame(0));
      assertEquals(1 | 4, TextLayout.layoutText(state, 6, listener));
      assertEquals(1, state.getFrameIndexPlain(0));
      assertEquals(4, state.getFrame(0));
      assertEquals(1, state.getFrameCounter((short)0));
      assertEquals(List.of(1, 2, 1), heard);
      assertEquals(11, state.getFrameDelay((byte)0));
   }
}
