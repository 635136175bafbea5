/*
 * Decodes a stream of opcodes from an archive file into lighting, rotation, offset, color-table
 * and scale settings, and blends two animation frames onto a model. The four decoders share one
 * format: each opcode byte selects a group of values, and the loop ends at opcode 0. Numeric
 * fields hold values multiplied by fixed constants, and the constructor fills defaults in that
 * stored form. Each opcode overwrites only the fields it covers, leaving the rest at their prior
 * values.
 */
package unnamed;

public class ModelDefinition {

    final int lodLevel;

    // Field values are stored multiplied by encoding constants
    public int ambient;

    public int diffuse;

    public int specular;

    public int shininess;

    public int attenuation;

    public int rotationX;

    public int rotationY;

    public int rotationZ;

    public int offsetX;

    public int offsetY;

    public int offsetZ;

    final int sizeX;

    final int sizeZ;

    final int sizeY;

    final int sizeW;

    /**
     * Sized in the constructor as sizeX rows by sizeW columns, 3 by 5, so opcode 3 reads 15
     * values.
     */
    public final int[][] colorTable;

    final int version = 1;

    public int scaleX;

    public int scaleY;

    // Reads opcodes until 0: 1 skips a value, 2 reads eleven values, 3 fills the table, 4 reads the scales
    public void decodeBase(Archive archive) {
        byte[] data = archive.getFile(Priority.PRIORITY_HIGH.value * 366987827, 149123877);
        Buffer buffer = new Buffer(data);
        while (true) {
            int opcode = buffer.readUnsignedByte(-1194751265);

            // Fields whose opcode never appeared before the 0 keep their constructor defaults.
            if (opcode == 0) {
                break;
            }

            // With no default case, an unknown opcode reads no payload, and the next byte is taken
            // as the next opcode.
            switch (opcode) {
                case 1: {
                    // Opcode 1 carries one readShortSmart value that is read only to step past it
                    // and then dropped.
                    Buffer.readShortSmart(buffer, (byte) 1);
                    break;
                }
                case 2: {
                    // Opcode 2 holds eleven unsigned shorts in fixed order: ambient, diffuse,
                    // specular, shininess, attenuation, the three rotations and the three offsets,
                    // each stored times its own constant.
                    this.ambient = buffer.readUnsignedShort((byte) -76) * -184364070;
                    this.diffuse = buffer.readUnsignedShort((byte) -18) * -1814489037;
                    this.specular = buffer.readUnsignedShort((byte) -103) * 1499825422;
                    this.shininess = buffer.readUnsignedShort((byte) 33) * -367031451;
                    this.attenuation = buffer.readUnsignedShort((byte) 9) * -199565599;
                    this.rotationX = buffer.readUnsignedShort((byte) -11) * -444695716;
                    this.rotationY = buffer.readUnsignedShort((byte) -69) * -620747575;
                    this.rotationZ = buffer.readUnsignedShort((byte) -90) * 1501935885;
                    this.offsetX = buffer.readUnsignedShort((byte) 45) * 733951009;
                    this.offsetY = buffer.readUnsignedShort((byte) -37) * -1513266091;
                    this.offsetZ = buffer.readUnsignedShort((byte) 43) * -1054844653;
                    break;
                }
                case 3:
                    // Fills the table row by row, so entry [i][j] comes from read number i*5+j;
                    // entry [1][2] is the eighth value read.
                    for (int i = 0; i < this.colorTable.length; i++) {
                        for (int j = 0; j < this.colorTable[i].length; j++) {
                            this.colorTable[i][j] = Buffer.readShortSmart(buffer, (byte) 1);
                        }
                    }
                    break;
                case 4:
                    // Opcode 4 gives the two scales, each an unsigned short stored times a
                    // constant.
                    this.scaleX = buffer.readUnsignedShort((byte) 31) * 938781674;
                    this.scaleY = buffer.readUnsignedShort((byte) -20) * -765954185;
                    break;
            }

        }
    }

    /**
     * Same opcode format and loop as decodeBase; only the multipliers for some fields differ.
     */
    public void decodeFromArchive(Archive archive) {
        byte[] data = archive.getFile(Priority.PRIORITY_HIGH.value * 366987827, 1872735931);
        Buffer buffer = new Buffer(data);
        while (true) {
            int opcode = buffer.readUnsignedByte(876337994);

            if (opcode == 0) {
                break;
            }

            switch (opcode) {
                case 1: {
                    Buffer.readShortSmart(buffer, (byte) 1);
                    break;
                }
                case 2: {
                    this.ambient = buffer.readUnsignedShort((byte) -17) * 1704938439;
                    this.diffuse = buffer.readUnsignedShort((byte) -11) * 2060911393;
                    this.specular = buffer.readUnsignedShort((byte) -19) * 142666881;
                    this.shininess = buffer.readUnsignedShort((byte) 26) * 1016392515;
                    this.attenuation = buffer.readUnsignedShort((byte) -14) * 45601113;
                    this.rotationX = buffer.readUnsignedShort((byte) -26) * -1837130243;
                    this.rotationY = buffer.readUnsignedShort((byte) -73) * -620747575;
                    this.rotationZ = buffer.readUnsignedShort((byte) 12) * -2139184671;
                    this.offsetX = buffer.readUnsignedShort((byte) -106) * 733951009;
                    this.offsetY = buffer.readUnsignedShort((byte) -123) * -1513266091;
                    this.offsetZ = buffer.readUnsignedShort((byte) -54) * -1054844653;
                    break;
                }
                case 3:
                    for (int i = 0; i < this.colorTable.length; i++) {
                        for (int j = 0; j < this.colorTable[i].length; j++) {
                            this.colorTable[i][j] = Buffer.readShortSmart(buffer, (byte) 1);
                        }
                    }
                    break;
                case 4:
                    this.scaleX = buffer.readUnsignedShort((byte) -11) * 427174071;
                    this.scaleY = buffer.readUnsignedShort((byte) -90) * -765954185;
                    break;
            }

        }
    }

    /**
     * Same format and multipliers as decodeFromArchive, with runtime failures wrapped through
     * ErrorWrapper. A guard of 9 changes the flow: the end marker then throws
     * IllegalStateException, and opcode 3 returns before filling any table entry.
     */
    public void decode(Archive archive, byte guard) {
        try {
            byte[] data = archive.getFile(Priority.PRIORITY_HIGH.value * 366987827, 626073590);
            Buffer buffer = new Buffer(data);
            while (true) {
                int opcode = buffer.readUnsignedByte(1815653597);

                if (opcode == 0) {
                    if (guard == 9) {
                        throw new IllegalStateException();
                    }
                    break;
                }

                switch (opcode) {
                    case 1: {
                        Buffer.readShortSmart(buffer, (byte) 1);
                        break;
                    }
                    case 2: {
                        this.ambient = buffer.readUnsignedShort((byte) -37) * 1704938439;
                        this.diffuse = buffer.readUnsignedShort((byte) 9) * 2060911393;
                        this.specular = buffer.readUnsignedShort((byte) 40) * 142666881;
                        this.shininess = buffer.readUnsignedShort((byte) -77) * 1016392515;
                        this.attenuation = buffer.readUnsignedShort((byte) -109) * 45601113;
                        this.rotationX = buffer.readUnsignedShort((byte) 53) * -1837130243;
                        this.rotationY = buffer.readUnsignedShort((byte) -37) * -620747575;
                        this.rotationZ = buffer.readUnsignedShort((byte) -76) * -2139184671;
                        this.offsetX = buffer.readUnsignedShort((byte) 23) * 733951009;
                        this.offsetY = buffer.readUnsignedShort((byte) -81) * -1513266091;
                        this.offsetZ = buffer.readUnsignedShort((byte) -118) * -1054844653;
                        break;
                    }
                    case 3:
                        for (int i = 0; i < this.colorTable.length; i++) {
                            if (guard == 9) {
                                return;
                            }
                            for (int j = 0; j < this.colorTable[i].length; j++) {
                                if (guard == 9) {
                                    return;
                                }
                                this.colorTable[i][j] = Buffer.readShortSmart(buffer, (byte) 1);
                            }
                        }
                        break;
                    case 4:
                        this.scaleX = buffer.readUnsignedShort((byte) -31) * 427174071;
                        this.scaleY = buffer.readUnsignedShort((byte) -122) * -765954185;
                        break;
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "un.ab(" + ')');
        }
    }

    /**
     * Static decoder writing into the given definition; it fetches the file with a different
     * priority multiplier from the instance decoders, and its opcode handling is the same.
     */
    public static void decodeInto(ModelDefinition definition, Archive archive) {
        if (definition == null) {
            definition.decodeBase(archive);
        }
        byte[] data = archive.getFile(Priority.PRIORITY_HIGH.value * 2026044578, 1080086473);
        Buffer buffer = new Buffer(data);
        while (true) {
            int opcode = buffer.readUnsignedByte(1946933670);

            if (opcode == 0) {
                break;
            }

            switch (opcode) {
                case 1: {
                    Buffer.readShortSmart(buffer, (byte) 1);
                    break;
                }
                case 2: {
                    definition.ambient = buffer.readUnsignedShort((byte) 2) * -1049723856;
                    definition.diffuse = buffer.readUnsignedShort((byte) -86) * 2060911393;
                    definition.specular = buffer.readUnsignedShort((byte) -57) * 890814297;
                    definition.shininess = buffer.readUnsignedShort((byte) 61) * -1487592580;
                    definition.attenuation = buffer.readUnsignedShort((byte) 9) * 45601113;
                    definition.rotationX = buffer.readUnsignedShort((byte) -38) * -436606736;
                    definition.rotationY = buffer.readUnsignedShort((byte) -115) * -620747575;
                    definition.rotationZ = buffer.readUnsignedShort((byte) 29) * -2139184671;
                    definition.offsetX = buffer.readUnsignedShort((byte) 35) * 733951009;
                    definition.offsetY = buffer.readUnsignedShort((byte) -23) * -1513266091;
                    definition.offsetZ = buffer.readUnsignedShort((byte) -119) * -1054844653;
                    break;
                }
                case 3:
                    for (int i = 0; i < definition.colorTable.length; i++) {
                        for (int j = 0; j < definition.colorTable[i].length; j++) {
                            definition.colorTable[i][j] = Buffer.readShortSmart(buffer, (byte) 1);
                        }
                    }
                    break;
                case 4:
                    definition.scaleX = buffer.readUnsignedShort((byte) 23) * 427174071;
                    definition.scaleY = buffer.readUnsignedShort((byte) 11) * -765954185;
                    break;
            }

        }
    }

    /**
     * sizeX and sizeW are set before colorTable is allocated; allocating first would read their
     * default zeros and give an empty table.
     */
    public ModelDefinition() {
        this.lodLevel = 2;
        this.sizeX = 3;
        this.sizeZ = 4;
        this.sizeY = 3;
        this.sizeW = 5;
        this.colorTable = new int[this.sizeX][this.sizeW];
        this.ambient = -1704938439;
        this.diffuse = -2060911393;
        this.specular = -142666881;
        this.shininess = -1016392515;
        this.attenuation = -45601113;
        this.rotationX = 1837130243;
        this.rotationY = 620747575;
        this.rotationZ = 2139184671;
        this.offsetX = -733951009;
        this.offsetY = 1513266091;
        this.offsetZ = 1054844653;
        this.scaleX = -427174071;
        this.scaleY = 765954185;
    }

    // Frame A drives the labels outside the sorted mask, frame B the masked ones;
    // transforms of type 0 are applied from both frames
    public static void blendFrames(RenderModel target, FrameSet setA, int frameA, FrameSet setB, int frameB, int[] skin) {
        if (target == null) {
            target.getFaceColors1();
        }

        // Without a first frame nothing is applied and the model is not invalidated.
        if (frameA == -1) {
            return;
        }

        // Without a mask or a second frame, the call reduces to applying frame A alone through
        // RenderModel.applyFrame.
        if (skin == null || frameB == -1) {
            RenderModel.applyFrame(target, setA, frameA);
            return;
        }

        AnimationFrame groupA = setA.frames[frameA];
        AnimationFrame groupB = setB.frames[frameB];

        // Both passes look up types and labels in frame A's skeleton, so frame B's transform
        // indices must refer to that same skeleton.
        Skeleton shape = groupA.skeleton;

        // The shared transform origin is zeroed before each pass, so each frame starts from the
        // same origin.
        RenderModel.transformOriginX = 0;
        RenderModel.transformOriginY = 0;
        RenderModel.transformOriginZ = 0;

        // The mask pointer only moves forward, so the merge expects skin and each frame's
        // transformIndices in ascending order.
        int skinPos = 0;
        int skinVal = skin[skinPos++];

        for (int k = 0; k < groupA.transformCount; k++) {
            int slot = groupA.transformIndices[k];

            // Advance the mask pointer if needed
            while (slot > skinVal) {
                skinVal = skin[skinPos++];
            }

            // Example: with skin {2, 5, ...} and slot 4, the pointer moves to 5; 4 differs from 5,
            // so frame A applies it. The mask needs an entry at least as large as every slot, or
            // the pointer reads past its end.
            if (slot != skinVal || shape.transformTypes[slot] == 0) {
                target.transform(shape.transformTypes[slot], shape.labels[slot], groupA.translateX[k], groupA.translateY[k], groupA.translateZ[k]);
            }
        }

        RenderModel.transformOriginX = 0;
        RenderModel.transformOriginY = 0;
        RenderModel.transformOriginZ = 0;

        int skinPos2 = 0;
        int skinVal2 = skin[skinPos2++];

        for (int k = 0; k < groupB.transformCount; k++) {
            int slot = groupB.transformIndices[k];

            // Advance the mask pointer if needed
            while (slot > skinVal2) {
                skinVal2 = skin[skinPos2++];
            }

            // The complement of the first pass: frame B applies the masked slots, and a masked
            // type-0 slot receives transforms from both frames.
            if (slot == skinVal2 || shape.transformTypes[slot] == 0) {
                target.transform(shape.transformTypes[slot], shape.labels[slot], groupB.translateX[k], groupB.translateY[k], groupB.translateZ[k]);
            }
        }

        // Runs once, after both passes, not per transform.
        target.invalidate();
    }
}
