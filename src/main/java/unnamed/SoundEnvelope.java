/*
 * Holds a piecewise-linear envelope as parallel arrays of positions (amplitudes, read as fractions
 * of 65536 of a run) and levels (durations). The arrays are read from a Buffer and stepped one
 * sample per nextSample call. One of the three reset methods must run before each new run, since
 * nextSample keeps its progress in the segment fields.
 */
package unnamed;

public class SoundEnvelope {

    /**
     * The default is one rising segment from level 0 at position 0 to level 65535 at position
     * 65535.
     */
    SoundEnvelope() {
        amplitudes = new int[2];
        durations = new int[2];
        amplitudes[0] = 0;
        amplitudes[1] = 65535;
        durations[0] = 0;
        durations[1] = 65535;
    }

    final void readHeader(Buffer buffer) {
        version = buffer.readUnsignedByte(-576840450);
        loopStart = buffer.readInt((short)256);
        holdTime = buffer.readInt((short)256);
        readPoints(buffer);
    }

    /**
     * The point count is an unsigned byte (0 to 255), and each point is two unsigned shorts with
     * the amplitude first. readPointsAlt and readEnvelopePoints read the same layout.
     */
    final void readPoints(Buffer buffer) {
        pointCount = buffer.readUnsignedByte(-449019636);
        amplitudes = new int[pointCount];
        durations = new int[pointCount];

        for(int i = 0; i < pointCount; ++i) {
            amplitudes[i] = buffer.readUnsignedShort((short)-10663);
            durations[i] = buffer.readUnsignedShort((short)27109);
        }

    }

    final void resetState() {
        segmentEnd = 0;
        segmentIndex = 0;
        slope = 0;
        currentValue = 0;
        sampleCount = 0;
    }

    // Advances one sample, interpolating linearly between the envelope points.
    final int nextSample(int totalSamples) {
        // When a segment ends, the level jumps to the next point and the slope spreads the level
        // difference over the samples up to that point's position. Shifting a level left by 15
        // stays within int range, since 65535 << 15 is 2147450880. Example with the defaults and
        // totalSamples 100: segmentEnd becomes 99, the slope is 2147450880 / 99 = 21691423, and
        // the output climbs from 0 toward 65534.
        if(sampleCount >= segmentEnd) {
            currentValue = durations[segmentIndex++] << 15;
            if(segmentIndex >= pointCount) {
                segmentIndex = pointCount - 1;
            }

            segmentEnd = (int)(amplitudes[segmentIndex] / 65536.0 * totalSamples);
            if(segmentEnd > sampleCount) {
                slope = ((durations[segmentIndex] << 15) - currentValue) / (segmentEnd - sampleCount);
            }
        }

        currentValue += slope;
        ++sampleCount;
        // Returns the level from before this step's increment, so the first sample of a segment is
        // the point's own level.
        return currentValue - slope >> 15;
    }

    int version;
    int slope;
    int[] amplitudes;
    int pointCount = 2;
    int loopStart;
    int[] durations;
    int holdTime;
    int segmentIndex;
    int segmentEnd;
    int currentValue;
    int sampleCount;

    final void clearState() {
        this.segmentEnd = 0;
        this.segmentIndex = 0;
        this.slope = 0;
        this.currentValue = 0;
        this.sampleCount = 0;
    }

    final void resetStateAlt() {
        this.segmentEnd = 0;
        this.segmentIndex = 0;
        this.slope = 0;
        this.currentValue = 0;
        this.sampleCount = 0;
    }

    public static Object lookupValue(CachedValue ref) {
        return ref.table.get(ref.key);
    }

    public static void dispatchRequest(AnimationState animation) {
        if(animation == null) {
            animation.cancelSequence();
        }
        animation.setSequence(-1, -45264318);
    }

    final void readPointsAlt(Buffer buffer) {
        this.pointCount = buffer.readUnsignedByte(2027300236);
        this.amplitudes = new int[this.pointCount];
        this.durations = new int[this.pointCount];

        for(int i = 0; i < this.pointCount; ++i) {
            this.amplitudes[i] = buffer.readUnsignedShort((short)-16882);
            this.durations[i] = buffer.readUnsignedShort((short)11680);
        }

    }

    final void readEnvelopePoints(Buffer buffer) {
        pointCount = buffer.readUnsignedByte(123680927);
        amplitudes = new int[pointCount];
        durations = new int[pointCount];

        for(int i = 0; i < pointCount; ++i) {
            amplitudes[i] = buffer.readUnsignedShort((short)-15304);
            durations[i] = buffer.readUnsignedShort((short)-2741);
        }

    }

}
