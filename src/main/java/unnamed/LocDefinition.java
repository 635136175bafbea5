package unnamed;

/**
 * A placed location's definition, as the ambient sound sources read it: its size in tiles and its
 * ambient sound (ids, ranges in tiles, delays, fade curves and durations). The int fields hold
 * values encoded by their callers.
 */
public class LocDefinition {
   /** The curves a source falls back on when its definition does not resolve. */
   static final Interpolator defaultAmbientSoundCurve = Interpolator.LINEAR;
   static final Interpolator defaultRiseCurve = Interpolator.LINEAR;
   static final Interpolator defaultFallCurve = Interpolator.LINEAR;

   int sizeX;
   int sizeY;
   int ambientSoundId;
   int ambientSoundRange;
   int ambientSoundInnerRange;
   int ambientSoundMinDelay;
   int ambientSoundMaxDelay;
   int[] ambientSoundIds;
   Interpolator ambientSoundCurve;
   Interpolator ambientSoundRiseCurve;
   int ambientSoundRiseDuration;
   Interpolator ambientSoundFallCurve;
   int ambientSoundFallDuration;
   /** The definitions this location switches between; null when it never changes. */
   LocDefinition[] transforms;
   /** Which of transforms stands now; outside them the location shows nothing. */
   int transformIndex;

   /**
    * The definition that stands for definition now: itself when it has no transforms, else the
    * one at transformIndex (null when the index is outside them).
    */
   static LocDefinition resolve(LocDefinition definition, int guard) {
      if (definition.transforms == null) {
         return definition;
      }
      int index = definition.transformIndex;
      return index >= 0 && index < definition.transforms.length ? definition.transforms[index] : null;
   }
}
