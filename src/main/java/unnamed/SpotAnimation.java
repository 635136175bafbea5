/*
 * Holds one spot animation attached to an actor, exposing its id, height and frame through the
 * ActorSpotAnim interface. Each field is stored as its value multiplied by a constant, and each
 * getter multiplies the stored field by a second constant before returning it. The constructor
 * also starts the animation state on the sequence named by the config entry for the id, but only
 * when the id, in the same form getId returns, is non-negative.
 */
package unnamed;

import java.awt.event.FocusEvent;

import net.runelite.api.ActorSpotAnim;

public class SpotAnimation extends LinkedNode implements ActorSpotAnim {
   public int spotAnimId = 2021167989;
   public final AnimationState state = new AnimationState();
   public int height;

   public int priority = 0;

   static final int DEFAULT_SIZE = 15;

   @Override
   public void setCycle(int frame) {
      state.frame = frame * 1665823217;
   }

   @Override
   public void setId(int id) {
      spotAnimId = id * -2021167989;
   }

   @Override
   public void setHeight(int height) {
      this.height = height * -1526289201;
   }

   @Override
   public int getFrame() {
      return state.frameIndex * 2122494283;
   }

   @Override
   public int getId() {
      return spotAnimId * 1372363555;
   }

   @Override
   public int getHeight() {
      return height * 1694685743;
   }

   @Override
   public void setFrame(int frame) {
      state.frameIndex = frame * -1721085853;
   }

   public static int getSlot(FrameState frameState) {
      return 334577551 * frameState.slot;
   }

   @Override
   public int getCycle() {
      return state.frame * -1104781551;
   }

   /**
    * Passes a focus event on to the client mode, and does nothing when the mode is null.
    */
   public static void handleFocus(ClientMode clientMode, FocusEvent event) {
      if (clientMode != null) {
         clientMode.onFocusEvent(event);
      }
   }

   public SpotAnimation(int id, int height, int priority) {
      this.height = 0;

      spotAnimId = id * -2021167989;
      this.height = height * -1526289201;
      this.priority = 1299961153 * priority;

      // A negative id skips the config lookup, so the animation state keeps no sequence.
      if (spotAnimId * 1372363555 >= 0) {
         state.setSequence(ConfigCache.lookup(1372363555 * spotAnimId, -1802308754).sequenceId * 1457259081, -214234104);
      }
   }
}
