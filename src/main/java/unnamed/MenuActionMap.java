/*
 * Moves an element's active transition toward its target value, using an easing curve over the
 * time elapsed since it started. The new value is written back only when it changes, and the
 * transition is dropped once it stops running.
 */
package unnamed;

class MenuActionMap {
   public static void updateAnimation(AnimatedElement anim) {
      if(null != anim.transition) {
         int endVal = anim.transition.getCurrent();
         // Elapsed time since the transition began, despite the variable name.
         long startTime = Clock.now((byte)-5) - anim.transition.startTime;
         int from = anim.transition.from;
         int to = anim.transition.to;
         Interpolator interp = anim.transition.interpolator;
         int duration = anim.transition.duration;
         int newVal;
         // Already at the target, so there is nothing to interpolate.
         if(to == endVal) {
            newVal = endVal;
         } else if(endVal > to) {
            newVal = to + (int)((double)(from - to) * (1.0D - Easing.apply(startTime, duration, interp, (byte)104)));
         } else {
            // For example, from 0, to 100 and an eased fraction of 0.25 give 25.
            newVal = from + (int)((double)(to - from) * Easing.apply(startTime, duration, interp, (byte)61));
         }

         if(newVal != endVal) {
            anim.transition.setCurrent(newVal);
         }

         // Clearing the transition makes later calls return at once.
         if(!anim.transition.isRunning()) {
            anim.transition = null;
         }

      }
   }

   public static int getCoord(Element element) {
      return element.coord * 921756565;
   }
}
