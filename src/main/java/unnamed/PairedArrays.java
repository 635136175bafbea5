package unnamed;

/**
 * Two parallel arrays: slot i pairs ints[i] with shorts[i]. Eight slots by default.
 */
public class PairedArrays {
    int[] ints = new int[8];
    short[] shorts = new short[8];

    public void setArraysChecked(int[] ints, short[] shorts, int guard) {
        try {
            // Keeps the caller's arrays, not copies. Later writes on either side are shared, and
            // the two lengths must match for paired writes to succeed.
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
     * The count comes from the source's int array. Copying throws IndexOutOfBoundsException if
     * that count exceeds 8 or the short array is shorter.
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
            receiver.ints[index] = value;
            receiver.shorts[index] = flag;
        }
    }

    /**
     * Returns the live int array, the same one getFlags and getIndices return.
     */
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

    /**
     * The index must be valid in both arrays. If only the short write throws, the int slot is
     * already changed.
     */
    public void setEntry(int index, int value, short flag) {
        this.ints[index] = value;
        this.shorts[index] = flag;
    }

    /**
     * Per-call update of an emitter's two streams. A stopping emitter fades to silence, then
     * stops. Otherwise volume is steered toward a distance-based target.
     */
    public static void stepPath(SoundEmitter emitter, Scene scene, int playerLevel, int x, int y, int elapsed) {
        if (emitter == null) {
            emitter.clear();
        }

        int volume = Preferences.current.getVolume(-1265432341);
        if (emitter.stopping) {
            emitter.fadePrimary(0, 202053869 * emitter.fadeOutTime, emitter.fadeOutCurve, (byte) 1);
            emitter.fadeSecondary(0, emitter.fadeOutTime * 202053869, emitter.fadeOutCurve, (byte) 35);
            SoundEmitter.refreshPrimary(emitter, -1964625820);
            emitter.refreshSecondary(2100258599);
            // Streams stop only once both report zero volume, so the fade-out finishes first.
            // Clearing stopping ends this branch.
            if (StreamUtil.volumeOf(emitter.primaryStream, 553557434) == 0 && StreamUtil.volumeOf(emitter.secondaryStream, 700038392) == 0) {
                emitter.stopPrimary((byte) 64);
                emitter.stopSecondary(1741667730);
                emitter.stopping = false;
            }

        } else if (-1841003448 * emitter.soundId != -1 || emitter.soundSet != null) {
            Scene emitterScene = client.scenes.lookup(emitter.sceneId * -1148235011, -1277932507);
            // Audible only when the emitter is on the listener's level in a matching scene
            boolean active = volume != 0 && (scene == emitterScene ? -676776165 * emitter.level == playerLevel : scene != null && emitterScene == null && SceneUtil.levelOf(scene.handle, 2102185573) == playerLevel && scene.getLevel(1066227003) == -676776165 * emitter.level);
            // A preference volume of 0 always takes the inactive path.
            if (active) {
                SoundEmitter.refreshPrimary(emitter, -1547051997);
                emitter.refreshSecondary(2137428302);
                int distance = DistanceCalc.distanceTo(x, y, emitter, 1733787943);
                double attenuation;
                // When this test fails, no falloff applies and the emitter plays at the full
                // preference volume.
                if (emitter.innerRadius * 624736582 < 1281552038 * emitter.outerRadius) {
                    attenuation = Curves.evaluate(emitter.outerRadius * -970084121 - distance, -970084121 * emitter.outerRadius - emitter.innerRadius * 196834719, emitter.falloffCurve, (byte) 36);
                } else {
                    attenuation = 1.0D;
                }

                // The cast truncates toward zero, e.g. 100 * 0.375 gives 37.
                int targetVolume = (int) (volume * attenuation);
                int primaryVolume = StreamUtil.volumeOf(emitter.primaryStream, 110466051);
                int secondaryVolume = StreamUtil.volumeOf(emitter.secondaryStream, 852041498);
                // Fade-in settings are used when rising and fade-out settings when falling. Equal
                // volumes start no fade.
                if (primaryVolume < targetVolume) {
                    emitter.fadePrimary(targetVolume, -1143461483 * emitter.fadeInTime, emitter.fadeInCurve, (byte) 1);
                } else if (primaryVolume > targetVolume) {
                    emitter.fadePrimary(targetVolume, -1817160419 * emitter.fadeOutTime, emitter.fadeOutCurve, (byte) 1);
                }

                if (secondaryVolume < targetVolume) {
                    emitter.fadeSecondary(targetVolume, emitter.fadeInTime * -1143461483, emitter.fadeInCurve, (byte) -35);
                } else if (secondaryVolume > targetVolume) {
                    emitter.fadeSecondary(targetVolume, 202053869 * emitter.fadeOutTime, emitter.fadeOutCurve, (byte) 26);
                }

                if (emitter.primaryStream != null) {
                    SoundEmitter.refreshPrimary(emitter, -1508515956);
                } else if (emitter.soundId * -1232428231 >= 0 && targetVolume > 0) {
                    SoundEmitter.playPrimary(emitter, -2009727527 * emitter.soundId, 0, 1981577781);
                }

                if (emitter.secondaryStream != null) {
                    emitter.refreshSecondary(2137132917);
                } else if (null != emitter.soundSet) {
                    // The cooldown drops by elapsed on each call. A new secondary sound starts
                    // only once it reaches zero or below while audible.
                    emitter.cooldown -= elapsed * 915671379;
                    if (emitter.cooldown * 981803739 <= 0 && targetVolume > 0) {
                        emitter.startSecondary(emitter.soundSet, targetVolume, (byte) -104);
                        emitter.fadeSecondary(targetVolume, -1143461483 * emitter.fadeInTime, emitter.fadeInCurve, (byte) -13);
                        emitter.refreshSecondary(2127289836);
                    }
                }

            } else {
                // Inactive emitters fade both streams to 0 over 150 with the default curve but are
                // not stopped here.
                emitter.fadePrimary(0, 150, SoundEmitter.defaultCurve, (byte) 1);
                emitter.fadeSecondary(0, 150, SoundEmitter.defaultCurve, (byte) -17);
                SoundEmitter.refreshPrimary(emitter, -2009806737);
                emitter.refreshSecondary(2129025209);
            }
        }
    }

    public void setEntryAt(int index, int value, short flag) {
        this.ints[index] = value;
        this.shorts[index] = flag;
    }

    public void assignArrays(int[] ints, short[] shorts) {
        this.ints = ints;
        this.shorts = shorts;
    }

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

    public void putEntry(int index, int value, short flag) {
        this.ints[index] = value;
        this.shorts[index] = flag;
    }
}
