/*
 * Keeps two parallel eight-slot arrays, one of ints and one of shorts, where the same index in
 * each forms one entry. The constructor fills them from an ArraySource and marks unused slots with
 * -1. The setters either write one index in both arrays together or swap in whole arrays by
 * reference, so the holder and the caller then share those arrays. stepPath is a separate static
 * routine that advances an ambient sound emitter's fades on each call.
 */
package unnamed;

public class PairedArrays {
    /**
     * Entry values; index i here pairs with index i of shorts. It starts at length 8, but the
     * array setters can replace it with an array of any length.
     */
    int[] ints = new int[8];
    short[] shorts = new short[8];

    /**
     * Swaps both arrays by reference inside a try, so a runtime failure is rethrown through
     * ErrorReporter.wrap under this method's label.
     */
    public void setArraysChecked(int[] ints, short[] shorts, int guard) {
        try {
            this.ints = ints;
            this.shorts = shorts;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "wt.aj(" + ')');
        }
    }

    public int[] getInts(int guard) {
        try {
            return ints;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "wt.ab(" + ')');
        }
    }

    public void setArrays(int[] ints, short[] shorts) {
        this.ints = ints;
        this.shorts = shorts;
    }

    /**
     * Copies count entries, where count is the length of the source's int array. That array must
     * be no longer than 8, and the source's short array at least as long, or arraycopy throws.
     * With no arrays, count stays 0 and all eight slots get -1; a source with 3 ints leaves slots
     * 3 to 7 at -1.
     */
    public PairedArrays(ArraySource source) {
        int count = 0;
        if (source.hasArrays(-996692204)) {
            count = ArraySource.getInts(source, 72078111).length;
            System.arraycopy(ArraySource.getInts(source, 137372638), 0, this.ints, 0, count);
            System.arraycopy(ArraySource.getShorts(source, 2100267571), 0, this.shorts, 0, count);
        }

        // Remaining slots are marked empty
        for (int index = count; index < 8; ++index) {
            this.ints[index] = -1;
            this.shorts[index] = -1;
        }

    }

    public static void setEntryStatic(PairedArrays receiver, int index, int value, short flag) {
        if (receiver == null) {
            receiver.putEntry(index, index, flag);
        } else {
            // Writes value and flag at the same index so the pair stays aligned; index must be
            // below both current array lengths.
            receiver.ints[index] = value;
            receiver.shorts[index] = flag;
        }
    }

    public int[] getKeys() {
        return this.ints;
    }

    public int[] getFlags() {
        return this.ints;
    }

    public int[] getIndices() {
        return this.ints;
    }

    public short[] getShorts() {
        return this.shorts;
    }

    public short[] getShortsChecked(int guard) {
        try {
            return this.shorts;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "wt.at(" + ')');
        }
    }

    public void setEntry(int index, int value, short flag) {
        this.ints[index] = value;
        this.shorts[index] = flag;
    }

    /**
     * Each call either finishes fading out a changed sound, or, for an emitter with an effect or
     * background list, fades its two players toward a distance-scaled target.
     */
    public static void stepPath(AmbientSoundSource emitter, MovingEntity scene, int playerLevel, int x, int y, int elapsed) {
        if (emitter == null) {
            emitter.stopSecondary();
        }

        // Overall area volume from the shared cache; zero makes the emitter inactive below.
        int volume = ByteOption.cache.getAreaVolume(-1265432341);
        // A changed sound fades both players to zero first. Only once both report a current volume
        // of 0 are they released and the flag cleared, so this branch runs over several calls.
        if (emitter.soundChanged) {
            emitter.fadePrimary(0, 202053869 * emitter.volume, emitter.fadeInCurve, (byte) 1);
            emitter.fadeSecondaryTo(0, emitter.volume * 202053869, emitter.fadeInCurve, (byte) 35);
            AmbientSoundSource.stepPrimary(emitter, -1964625820);
            emitter.stepSecondaryVolume(2100258599);
            if (ModelPrototype.currentOf(emitter.primaryPlayer, 553557434) == 0 && ModelPrototype.currentOf(emitter.secondaryPlayer, 700038392) == 0) {
                emitter.releasePrimary((byte) 64);
                emitter.releaseSecondary(1741667730);
                emitter.soundChanged = false;
            }

        } else if (-2009727527 * emitter.soundEffectId != -1 || emitter.backgroundSoundEffectIds != null) {
            MovingEntity emitterScene = client.worldViews.getMovingEntity(emitter.regionKey * -1148235011, -1277932507);
            // Audible only when the emitter is on the listener's level in a matching scene
            boolean active = volume != 0 && (scene == emitterScene ? -970579483 * emitter.plane == playerLevel : scene != null && emitterScene == null && ObjectDefinition.planeOf(scene.sceneData, 2102185573) == playerLevel && scene.getWorldViewSizeX(1066227003) == -970579483 * emitter.plane);
            if (active) {
                AmbientSoundSource.stepPrimary(emitter, -1547051997);
                emitter.stepSecondaryVolume(2137428302);
                // Distance from the listener point x, y to the emitter, used to scale the volume.
                int distance = AmbientSoundSource.distanceToSourceB(x, y, emitter);
                double attenuation;
                // When the scaled currentX is below the scaled targetX, attenuation is eased
                // across that span: with targetX 10, currentX 4 and distance 7, Easing.progress
                // gets 3 over 6. Otherwise the full volume is used.
                if (emitter.currentX * 196834719 < -970084121 * emitter.targetX) {
                    attenuation = Easing.progress(emitter.targetX * -970084121 - distance, -970084121 * emitter.targetX - emitter.currentX * 196834719, emitter.attenuationCurve, (byte) 36);
                } else {
                    attenuation = 1.0D;
                }

                // The cast truncates toward zero: volume 200 with attenuation 0.55 gives 110.
                int targetVolume = (int) (volume * attenuation);
                int primaryVolume = ModelPrototype.currentOf(emitter.primaryPlayer, 110466051);
                int secondaryVolume = ModelPrototype.currentOf(emitter.secondaryPlayer, 852041498);
                // A rising volume fades with startVolume and targetVolume, a falling one with
                // volume and fadeInCurve; an equal volume starts no fade.
                if (primaryVolume < targetVolume) {
                    emitter.fadePrimary(targetVolume, -1143461483 * emitter.startVolume, emitter.targetVolume, (byte) 1);
                } else if (primaryVolume > targetVolume) {
                    emitter.fadePrimary(targetVolume, 202053869 * emitter.volume, emitter.fadeInCurve, (byte) 1);
                }

                if (secondaryVolume < targetVolume) {
                    emitter.fadeSecondaryTo(targetVolume, emitter.startVolume * -1143461483, emitter.targetVolume, (byte) -35);
                } else if (secondaryVolume > targetVolume) {
                    emitter.fadeSecondaryTo(targetVolume, 202053869 * emitter.volume, emitter.fadeInCurve, (byte) 26);
                }

                // An existing player is only stepped. A new one starts only for a non-negative
                // effect id and a target above zero, so a silent target never creates a player.
                if (emitter.primaryPlayer != null) {
                    AmbientSoundSource.stepPrimary(emitter, -1508515956);
                } else if (emitter.soundEffectId * -2009727527 >= 0 && targetVolume > 0) {
                    AmbientSoundSource.startPrimaryWithIndex(emitter, -2009727527 * emitter.soundEffectId, 0, 1981577781);
                }

                if (emitter.secondaryPlayer != null) {
                    emitter.stepSecondaryVolume(2137132917);
                } else if (null != emitter.backgroundSoundEffectIds) {
                    // Background effects wait out a delay counted down by elapsed. Once it reaches
                    // zero and the target is audible, a random effect from the list starts and is
                    // faded and stepped in the same call.
                    emitter.delayRemaining -= elapsed * 915671379;
                    if (emitter.delayRemaining * 981803739 <= 0 && targetVolume > 0) {
                        emitter.startSecondaryRandom(emitter.backgroundSoundEffectIds, targetVolume, (byte) -104);
                        emitter.fadeSecondaryTo(targetVolume, -1143461483 * emitter.startVolume, emitter.targetVolume, (byte) -13);
                        emitter.stepSecondaryVolume(2127289836);
                    }
                }

            } else {
                // Inactive emitters fade both players to 0 with 150 and the default curve, and are
                // stepped now so the fade begins this call.
                emitter.fadePrimary(0, 150, AmbientSoundSource.defaultCurve, (byte) 1);
                emitter.fadeSecondaryTo(0, 150, AmbientSoundSource.defaultCurve, (byte) -17);
                AmbientSoundSource.stepPrimary(emitter, -2009806737);
                emitter.stepSecondaryVolume(2129025209);
            }
        }
    }

    public void setEntryAt(int index, int value, short flag) {
        this.ints[index] = value;
        this.shorts[index] = flag;
    }

    /**
     * Stores the caller's arrays themselves, so the pair may no longer have length 8 or equal
     * lengths.
     */
    public void assignArrays(int[] ints, short[] shorts) {
        this.ints = ints;
        this.shorts = shorts;
    }

    /**
     * The same paired write as putEntry, but an out-of-range index is rethrown wrapped under this
     * method's label.
     */
    public void putEntryChecked(int index, int value, short flag, int guard) {
        try {
            this.ints[index] = value;
            this.shorts[index] = flag;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "wt.ag(" + ')');
        }
    }

    public void replaceArrays(int[] ints, short[] shorts) {
        this.ints = ints;
        this.shorts = shorts;
    }

    public void loadArrays(int[] ints, short[] shorts) {
        this.ints = ints;
        this.shorts = shorts;
    }

    /**
     * The two stores run separately: if the short array is shorter, the int slot is already
     * written when the second store throws.
     */
    public void putEntry(int index, int value, short flag) {
        this.ints[index] = value;
        this.shorts[index] = flag;
    }
}
