/*
 * Builds and caches a table of square byte masks, eight slots by four rotations, where -1 marks a
 * set cell. A shape is drawn by choosing one mask and passing it, with its side, to
 * Graphics2.fillMask. fillShapeTables, initMasks and the ensure methods allocate masks once and
 * then run one builder per slot, 0 through 7. The draw methods return early while masks is null,
 * so a build call must come first. Shape codes 1 to 8 pick slots 0 to 7 directly, codes 9 and 10
 * reuse slot 0, and code 11 reuses slot 7, each with a shifted rotation. The class also holds
 * unrelated static helpers that return a Transform to a shared pool, count set bits and build a
 * message packet from prefixed text.
 */
package unnamed;

public class ShapeMasks {
	
	 /**
	  * Set once by the constructor and multiplied again wherever it is read. In every builder the
	  * init paths call, and in drawShape and drawShapeChecked, the product size * -205085461 is
	  * the side used both to allocate each square mask and to bound the loops that fill it.
	  */
	 int size;
	 /**
	  * Indexed [slot][rotation], with 8 slots and 4 rotations. Each entry is a flat row-major
	  * array of side*side bytes, -1 for a set cell and 0 for a clear one, since new byte arrays
	  * start at zero. In the examples below, a stored row is written as digits in storage order, 1
	  * for -1 and 0 for 0. The field stays null until a build method allocates it, and once it is
	  * non-null no build method rebuilds it, so the masks keep the side they were built with.
	  */
	 byte[][][] masks;

    // returns the transform to the shared pool while there is room
    public static void enqueue(Transform transform) {
        if (transform == null){
            transform.reset();
        }
        // Locking on Transform.pool makes the room test and the store one step for all threads
        // that lock the same array, so two such callers cannot both take the last free slot.
        synchronized (Transform.pool) {
            // When the scaled count is not below the scaled capacity, the transform is dropped
            // without any error or signal to the caller.
            if (Transform.poolSize * 1419369225 < Transform.poolCapacity * -1581373791) {
                // Because += runs inside the index expression, poolSize is advanced before the
                // store, and the element lands one below the newly scaled count.
                Transform.pool[(Transform.poolSize += 829170489) * 1419369225 - 1] = transform;
            }
        }
    }
	
	/**
	 * Writes the four slot-2 rotations with the same per-cell tests as fillSlot2Static: col <= row
	 * >> 1, x >= col << 1, y <= x >> 1 and z >= y << 1. Each array is filled in visiting order by
	 * a running index rather than by a computed row*side+col position, so the direction of each
	 * loop decides where a cell lands.
	 */
	void buildMasksSlot2() {
        byte[] mask = new byte[size * -205085461 * (-1200051638 * size)];
        int idx = 0;
        
        for (int row = size * -325578002 - 1; row >= 0; row--) {
            for (int col = size * -205085461 - 1; col >= 0; col--) {
                // row >> 1 floors odd rows, so rows 2k and 2k+1 share one boundary. That pairing
                // is what makes the edge move one column for every two rows.
                if (col <= row >> 1) {
                    mask[idx] = -1;
                }
                idx ++;
            }
        }

        masks[2][0] = mask;

        byte[] mask1 = new byte[size * -156066671 * (size * -1254003942)];
        int idx1 = 0;
        for (int col = size * 1726317357 - 1; col >= 0; col--) {
            for (int x = 0; x < size * -205085461; x++) {
                // Doubling col with << 1 gives the same half slope from the other side. A row
                // whose doubled index is at or past the side has no set cell at all.
                if (x >= col << 1) {
                    mask1[idx1] = -1;
                }
                idx1 ++;
            }
        }
        
        masks[2][1] = mask1;
        
        byte[] mask2 = new byte[-205085461 * size * (993108070 * size)];
        int idx2 = 0;

        for (int x = 0; x < size * -205085461; x++) {
            for (int y = 0; y < -506845793 * size; y++) {
                // Halving the outer index here puts the edge on the left of each stored row, where
                // the first mask put it on the right.
                if (y <= x >> 1) {
                    mask2[idx2] = -1;
                }
                idx2 ++;
            }
        }
        
        masks[2][2] = mask2;
        
        byte[] mask3 = new byte[-205085461 * size * (-205085461 * size)];
        int idx3 = 0;
        
        for (int y = 0; y < size * -303179117; y++) {
            for (int z = 1864386070 * size - 1; z >= 0; z--) {
                if (z >= y << 1) {
                    mask3[idx3] = -1;
                }
                idx3 ++;
            }
        }
        
        masks[2][3] = mask3;
    }
	
	/**
	 * Fills slot 5 with half-square masks. [5][0] and [5][2] test the inner index against half the
	 * side, so they split by column; [5][1] and [5][3] test the outer index, so they split by row.
	 * The half is truncated by integer division, and pairing <= with >= puts the middle line into
	 * both opposing masks.
	 */
	void buildMasksSlot5() {
        byte[] mask = new byte[-205085461 * size * (size * -205085461)];
        int idx = 0;
        
        byte[] mask1 = new byte[size * -205085461 * (size * -205085461)];
        int idx1 = 0;
        
        for (int col = 0; col < -205085461 * size; col++) {
            for (int x = 0; x < -205085461 * size; x++) {
                // The bound does not depend on col, so every stored row gets the same run of set
                // cells starting from the left.
                if (x <= -205085461 * size / 2) {
                    mask1[idx1] = -1;
                }
                idx1 ++;
            }
        }

        masks[5][0] = mask1;
        
        byte[] mask2 = new byte[-2091888911 * size * (size * 307338654)];
        int idx2 = 0;
        
        for (int x = 0; x < -205085461 * size; x++) {
            for (int y = 0; y < size * 296712497; y++) {
                // Testing the outer index sets whole rows at once: each row is either fully set or
                // fully clear.
                if (x <= -932979445 * size / 2) {
                    mask2[idx2] = -1;
                }
                idx2 ++;
            }
        }

        masks[5][1] = mask2;

        byte[] mask3 = new byte[size * -205085461 * (size * 1567842333)];
        int idx3 = 0;
        
        for (int y = 0; y < size * -205085461; y++) {
            for (int z = 0; z < size * 770021014; z++) {
                // The >= here is the counterpart of the <= in [5][0]. For side 4 the half is 2, so
                // [5][0] keeps columns 0 to 2 and this mask keeps columns 2 and 3, which means the
                // halves differ in width and share column 2.
                if (z >= size * 517826472 / 2) {
                    mask3[idx3] = -1;
                }
                idx3 ++;
            }
        }
        
        masks[5][2] = mask3;
        
        byte[] mask4 = new byte[size * -205085461 * (size * -1653967357)];
        int idx4 = 0;
        
        for (int z = 0; z < size * -237158653; z++) {
            for (int w = 0; w < size * -205085461; w++) {
                if (z >= size * -205085461 / 2) {
                    mask4[idx4] = -1;
                }
                idx4 ++;
            }
        }
        
        masks[5][3] = mask4;
    }
	
	/**
	 * Returns the rotation to use for shape codes that reuse another slot's masks. Code 9 turns
	 * one step forward, codes 10 and 11 turn one step back (three forward), and any other code
	 * returns the rotation unchanged. flag must be non-zero when the code is 9, 10 or 11, or an
	 * IllegalStateException is raised and then wrapped. The result indexes masks[slot], so it must
	 * end up in 0 to 3; for codes other than 9 to 11, the caller has to pass such a value already.
	 */
	public static int adjustRotation(ShapeMasks shapeMasks, int rotation, int type, byte flag) {
        if (shapeMasks == null){
            shapeMasks.rotateIndexChecked(rotation,rotation,flag);
        }
        try {
            if (9 == type){
                if (flag == 0){
                    throw new IllegalStateException();
                }
                // + binds tighter than &, so this computes (rotation + 1) & 3. A rotation of 3
                // becomes 0, and -2 becomes -1 & 3 = 3, so negative inputs also wrap into 0 to 3.
                rotation = rotation + 1 & 0x3;
            }
            if (type == 10){
                if (flag == 0){
                    throw new IllegalStateException();
                }
                // 3 + rotation is the same as rotation - 1 modulo 4. For example, 0 becomes 3 and
                // 2 becomes 1.
                rotation = 3 + rotation & 0x3;
            }
            if (type == 11){
                if (flag == 0){
                    throw new IllegalStateException();
                }
                rotation = rotation + 3 & 0x3;
            }
            return rotation;
        } catch (RuntimeException ex) {
            // Any runtime exception from the body, including the IllegalStateException raised for
            // a zero flag, is rethrown in the form ExceptionWrapper.wrap returns, tagged lp.at().
            throw ExceptionWrapper.wrap(ex, "lp.at(" + ')');
        }
    }
	
	/**
	 * Builds the whole mask table once. When masks already exists the method returns whatever flag
	 * is. Otherwise it allocates the 8 by 4 outer arrays and runs the slot builders from 0 to 7.
	 * Each fixed argument meets its builder's check; for example, 2115677669 is above the
	 * 2099478985 limit in fillSlot2Static and 1095188513 is the one key buildMasksSlot7 accepts.
	 * As a result, each of the 32 entries is filled.
	 */
	void fillShapeTables(byte flag){
		try {
            if (masks != null) {
                // Both branches return, so flag changes nothing once the table exists.
                if (flag <= 0)
                    return;
                return;
            }
            // The outer arrays must exist before any builder runs, because each builder stores
            // straight into masks[slot][rotation]. masks is assigned before the builders finish,
            // so if one of them throws, masks stays non-null with that slot partly or wholly null.
            // Later build calls then see a non-null table and do not refill it.
            masks = new byte[8][4][];
            buildMasksSlot0(-414937417);
            buildMasksSlot1((byte)-105);
            ShapeMasks.fillSlot2Static(this, 2115677669);
            ShapeMasks.fillSlot3Static(this, (byte)95);
            buildMasksSlot4(1932179559);
            ShapeMasks.fillSlot5StaticAlt(this, 491317626);
            ShapeMasks.fillSlot6Static(this, -1137388040);
            buildMasksSlot7(1095188513);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.aj(" + ')');
        }
	}
	
	/**
	 * Slot 0 holds the four right triangles split along a diagonal, each including the diagonal
	 * itself. For side 3: masks[0][0] keeps y <= x and stores 100, 110, 111. [0][1] walks rows
	 * from the bottom and stores 111, 110, 100. [0][2] keeps z >= y and stores 111, 011, 001.
	 * [0][3] stores 001, 011, 111. key must equal -414937417, the value every caller in this class
	 * passes.
	 */
	void buildMasksSlot0(int key) {
        try {
            // The array holds side*side bytes and the running index a starts at 0. It advances
            // once per visited cell, so the visiting order alone decides where each cell lands.
            byte[] mask = new byte[size * -205085461 * (size * -205085461)];
            int a = 0;
            
            for (int x = 0; x < -205085461 * size; x++) {
                for (int y = 0; y < size * -205085461; y++) {
                    // The key test sits inside the loop, so a wrong key throws at the first cell
                    // before anything is stored. With side 0 the loops never run, no test happens,
                    // and each rotation becomes an empty array.
                    if (key != -414937417){
                        throw new IllegalStateException();
                    }
                    if (y <= x){
                        mask[a] = -1;
                    }
                    a++;
                }
            }
            
            masks[0][0] = mask;
            
            byte[] mask1 = new byte[size * -205085461 * (size * -205085461)];
            int b = 0;
            
            // Walking x downward stores the highest row first, which flips masks[0][0] top to
            // bottom while keeping the same per-cell test.
            for (int x = size * -205085461 - 1; x >= 0; x--) {
                if (key != -414937417){
                    throw new IllegalStateException();
                }
                for (int y = 0; y < size * -205085461; y++) {
                    if (key != -414937417){
                        throw new IllegalStateException();
                    }
                    if (y <= x){
                        mask1[b] = -1;
                    }
                    b++;
                }
            }
            
            masks[0][1] = mask1;
            
            byte[] mask2 = new byte[-205085461 * size * (size * -205085461)];
            int c = 0;
            
            for (int y = 0; y < -205085461 * size; y++) {
                for (int z = 0; z < -205085461 * size; z++) {
                    if (key != -414937417){
                        throw new IllegalStateException();
                    }
                    // z >= y keeps the diagonal. As a result, masks[0][0] and masks[0][2] together
                    // set every cell, and only the diagonal is set in both.
                    if (z >= y){
                        if (key != -414937417){
                            throw new IllegalStateException();
                        }
                        mask2[c] = -1;
                    }
                    c++;
                }
            }
            
            masks[0][2] = mask2;
            
            byte[] mask3 = new byte[-205085461 * size * (size * -205085461)];
            int d = 0;
            
            for (int y = size * -205085461 - 1; y >= 0; y--) {
                if (key != -414937417){
                    return;
                }
                for (int z = 0; z < size * -205085461; z++) {
                    if (z >= y){
                        mask3[d] = -1;
                    }
                    d++;
                }
            }
            masks[0][3] = mask3;
        } catch (RuntimeException ex) {
            // Wraps any runtime exception, from a key failure or an out-of-range write, tagged
            // lp.ah(), and rethrows it.
            throw ExceptionWrapper.wrap(ex, "lp.ah(" + ')');
        }
    }
	
	/**
	 * Draws one shape by picking masks[slot][rotation] and handing it, with its side, to
	 * Graphics2.fillMask. Nothing is drawn for shape 0, for a zero side, or before the table is
	 * built, and this method never builds the table itself. shape must lie in 1 to 11.
	 * mapShapeType passes other codes through unchanged, so code 12 would read masks[11] and a
	 * negative code a negative index, and either throws ArrayIndexOutOfBoundsException.
	 */
	void drawShape(int x, int y, int w, int h, int sx, int sy,
            int shape, int angle) {
        if (shape == 0 || -205085461 * size == 0 || masks == null)
            return;
        // Both calls take the original shape code, and the flag 5 meets adjustRotation's non-zero
        // rule. For code 11 with angle 1, the rotation is (1 + 3) & 3 = 0 and the type is 8, so
        // masks[7][0] is drawn.
        int rotated = adjustRotation(this,angle, shape, (byte)5);
        int shapeType = ShapeMasks.mapShapeType(this,shape, 1988636944);
        // shapeType is 1-based, so the - 1 turns it into the slot index. The side passed along is
        // the same product used when the masks were allocated.
        Graphics2.fillMask(x, y, sx, sy, w, h, masks[shapeType - 1][rotated], -205085461 * size, true);
    }
	
	/**
	 * Maps a shape code to a 1-based slot number: 9 and 10 become 1, 11 becomes 8, and any other
	 * code is returned as it is. key must exceed 1638102956 for every code except 9. The callers
	 * in this class pass larger values.
	 */
	public static int mapShapeType(ShapeMasks shapeMasks,int shape,int key) {
        if (shapeMasks == null)
            return shapeMasks.mapShapeTypeChecked(shape,shape);
        try {
            // Code 9 skips every key test and falls through to return 1. Code 10 reaches the same
            // return after one test.
            if (shape != 9) {
                if (key <= 1638102956){
                    throw new IllegalStateException();
                }
                if (shape != 10) {
                    if (11 == shape) {
                        if (key <= 1638102956){
                            throw new IllegalStateException();
                        }
                        return 8;
                    }
                    return shape;
                }
                if (key <= 1638102956){
                    throw new IllegalStateException();
                }
            }
            return 1;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.ag(" + ')');
        }
    }
	
	/**
	 * Slot 1 holds half-slope triangles, where the set run in each row grows by one cell every two
	 * rows. For side 4, masks[1][0] walks rows from 3 down, keeps col <= row >> 1, and stores
	 * 1100, 1100, 1000, 1000. flag must be below 32; the callers here pass negative values or 8.
	 */
	void buildMasksSlot1(byte flag) {
        try {
            byte[] mask = new byte[-205085461 * size * (size * -205085461)];
            int idx = 0;
            
            for (int row = size * -205085461 - 1; row >= 0; row--) {
                // flag never changes inside the method, so only the first test that runs can fire.
                // With flag 32 or more, the method throws before touching a cell. With side 0, no
                // test runs and each rotation is an empty array.
                if (flag >= 32){
                    throw new IllegalStateException();
                }
                for (int col = 0; col < size * -205085461; col++) {
                    if (flag < 32){
                        if (col <= row >> 1){
                            if (flag >= 32){
                                throw new IllegalStateException();
                            }
                            mask[idx] = -1;
                        }
                        idx++;
                    } else {
                        throw new IllegalStateException();
                    }
                }
            }
            
            masks[1][0] = mask;
            
            byte[] mask1 = new byte[-205085461 * size * (-205085461 * size)];
            int idx1 = 0;
            for (int x = 0; x < -205085461 * size; x++) {
                for (int y = 0; y < size * -205085461; y++) {
                    if (flag < 32){
                        if (idx1 < 0 || idx1 >= mask1.length){
                            if (flag >= 32){
                                throw new IllegalStateException();
                            }
                            idx1 ++;
                        } else {
                            // x is the row here. For side 4, row 0 sets all four cells, row 1 sets
                            // columns 2 and 3, and rows 2 and 3 stay clear, giving 1111, 0011,
                            // 0000, 0000.
                            if (y >= x << 1){
                                if (flag >= 32){
                                    throw new IllegalStateException();
                                }
                                mask1[idx1] = -1;
                            }
                            idx1 ++;
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                }
            }
            
            masks[1][1] = mask1;
            
            byte[] mask2 = new byte[size * -205085461 * (-205085461 * size)];
            int idx2 = 0;
            
            for (int y = 0; y < size * -205085461; y++) {
                if (flag >= 32){
                    throw new IllegalStateException();
                }
                for (int z = size * -205085461 - 1; z >= 0; z--) {
                    // Walking z downward places low z at the end of each stored row, so the shape
                    // hugs the right edge. For side 4 this gives 0001, 0001, 0011, 0011.
                    if (z <= y >> 1){
                        if (flag >= 32){
                            return;
                        }
                        mask2[idx2] = -1;
                    }
                    idx2++;
                }
            }
            
            masks[1][2] = mask2;
            
            byte[] mask3 = new byte[size * -205085461 * (-205085461 * size)];
            int idx3 = 0;
            
            for (int z = -205085461 * size - 1; z >= 0; z--) {
                if (flag >= 32){
                    throw new IllegalStateException();
                }
                for (int w = size * -205085461 - 1; w >= 0; w--) {
                    if (flag < 32){
                        // Both loops run downward. For side 4 the rows with z = 3 and z = 2 stay
                        // clear, z = 1 sets w = 3 and 2 (the first two positions), and z = 0 sets
                        // all, giving 0000, 0000, 1100, 1111.
                        if (w >= z << 1){
                            if (flag >= 32){
                                return;
                            }
                            mask3[idx3] = -1;
                        }
                        idx3++;
                    } else {
                        throw new IllegalStateException();
                    }
                }
            }
            masks[1][3] = mask3;
        } catch (RuntimeException ex) {
            // Any failure is wrapped with the tag lp.af() and rethrown. Rotations stored before
            // the failure stay in place.
            throw ExceptionWrapper.wrap(ex, "lp.af(" + ')');
        }
    }
	
	/**
	 * Builds slot 2, the mirror images of slot 1, and is the slot-2 builder the init paths use.
	 * key must exceed 2099478985, and every caller in this class passes a larger value. The four
	 * results for side 4 are shown at each loop below.
	 */
	public static void fillSlot2Static(ShapeMasks shapeMasks,int key) {
        if (shapeMasks == null){
            shapeMasks.buildMasksSlot2Alt2(key);
            return;
        }
        try {
            byte[] mask = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
            int idx = 0;

            // Both loops run downward, so the first stored cell is row side-1, column side-1. For
            // side 4, row 3 has row >> 1 = 1, so columns 1 and 0 are set and land at positions 2
            // and 3. The mask stores 0011, 0011, 0001, 0001.
            for (int row = shapeMasks.size * -205085461 - 1; row >= 0; row--) {
                if (key <= 2099478985){
                    throw new IllegalStateException();
                }
                for (int col = shapeMasks.size * -205085461 - 1; col >= 0; col--) {
                    if (key <= 2099478985){
                        throw new IllegalStateException();
                    }
                    if (col <= row >> 1){
                        if (key <= 2099478985){
                            throw new IllegalStateException();
                        }
                        mask[idx] = -1;
                    }
                    idx++;
                }
            }

            shapeMasks.masks[2][0] = mask;

            byte[] mask1 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
            int idx1 = 0;

            // Rows run downward and columns upward with x >= col << 1. For side 4 this stores
            // 0000, 0000, 0011, 1111.
            for (int col = shapeMasks.size * -205085461 - 1; col >= 0; col--) {
                if (key <= 2099478985){
                    throw new IllegalStateException();
                }
                for (int x = 0; x < shapeMasks.size * -205085461; x++) {
                    if (key <= 2099478985){
                        return;
                    }
                    if (x >= col << 1){
                        if (key <= 2099478985){
                            throw new IllegalStateException();
                        }
                        mask1[idx1] = -1;
                    }
                    idx1++;
                }
            }

            shapeMasks.masks[2][1] = mask1;

            byte[] mask2 = new byte[-205085461 * shapeMasks.size * (-205085461 * shapeMasks.size)];
            int idx2 = 0;
            // Both loops run upward with y <= x >> 1. For side 4 this stores 1000, 1000, 1100,
            // 1100.
            for (int x = 0; x < shapeMasks.size * -205085461; x++) {
                if (key <= 2099478985){
                    return;
                }
                for (int y = 0; y < -205085461 * shapeMasks.size; y++) {
                    if (key <= 2099478985){
                        throw new IllegalStateException();
                    }
                    if (y <= x >> 1){
                        if (key <= 2099478985){
                            throw new IllegalStateException();
                        }
                        mask2[idx2] = -1;
                    }
                    idx2++;
                }
            }

            shapeMasks.masks[2][2] = mask2;

            byte[] mask3 = new byte[-205085461 * shapeMasks.size * (-205085461 * shapeMasks.size)];
            int idx3 = 0;
            
            // Rows run upward and columns downward with z >= y << 1. For side 4 this stores 1111,
            // 1100, 0000, 0000.
            for (int y = 0; y < shapeMasks.size * -205085461; y++) {
                for (int z = -205085461 * shapeMasks.size - 1; z >= 0; z--) {
                    if (key <= 2099478985){
                        throw new IllegalStateException();
                    }
                    if (z >= y << 1){
                        if (key <= 2099478985){
                            throw new IllegalStateException();
                        }
                        mask3[idx3] = -1;
                    }
                    idx3++;
                }
            }
            
            shapeMasks.masks[2][3] = mask3;
        } catch (RuntimeException ex) {
            // Failures are wrapped with the tag lp.ae() and rethrown.
            throw ExceptionWrapper.wrap(ex, "lp.ae(" + ')');
        }
	}
	
	/**
	 * Builds slot 4. Each rotation uses the opposite comparison of the matching slot-2 rotation
	 * with the same visiting order, so a slot-4 mask and its slot-2 partner together set every
	 * cell and overlap only on the boundary. key must differ from -173851983; the callers here
	 * pass other values.
	 */
	void buildMasksSlot4(int key) {
        try {
            byte[] mask = new byte[size * -205085461 * (size * -205085461)];
            int idx = 0;
            
            for (int row = size * -205085461 - 1; row >= 0; row--) {
                if (key == -173851983)
                    return;
                for (int col = size * -205085461 - 1; col >= 0; col--) {
                    if (key == -173851983){
                        throw new IllegalStateException();
                    }
                    // For side 4 both loops run downward with col >= row >> 1, storing 1110, 1110,
                    // 1111, 1111. Row 0 overlaps masks[2][0] (0011) at position 2 only.
                    if (col >= row >> 1){
                        if (key == -173851983){
                            throw new IllegalStateException();
                        }
                        mask[idx] = -1;
                    }
                    idx++;
                }
            }

            masks[4][0] = mask;

            byte[] mask1 = new byte[size * -205085461 * (-205085461 * size)];
            int idx1 = 0;
            
            for (int col = -205085461 * size - 1; col >= 0; col--) {
                if (key == -173851983){
                    return;
                }
                for (int x = 0; x < size * -205085461; x++) {
                    if (key == -173851983){
                        throw new IllegalStateException();
                    }
                    // x <= col << 1 with the row walked downward. For side 4 this stores 1111,
                    // 1111, 1110, 1000.
                    if (x <= col << 1){
                        if (key == -173851983){
                            throw new IllegalStateException();
                        }
                        mask1[idx1] = -1;
                    }
                    idx1++;
                }
            }
            
            masks[4][1] = mask1;
            
            byte[] mask2 = new byte[size * -205085461 * (size * -205085461)];
            int idx2 = 0;
            
            for (int x = 0; x < -205085461 * size; x++) {
                if (key == -173851983){
                    throw new IllegalStateException();
                }
                for (int y = 0; y < -205085461 * size; y++) {
                    // y >= x >> 1 with both loops upward. For side 4 this stores 1111, 1111, 0111,
                    // 0111.
                    if (y >= x >> 1){
                        if (key == -173851983){
                            return;
                        }
                        mask2[idx2] = -1;
                    }
                    idx2 ++;
                }
            }
            
            masks[4][2] = mask2;
            
            byte[] mask3 = new byte[size * -205085461 * (-205085461 * size)];
            int idx3 = 0;
            
            for (int y = 0; y < size * -205085461; y++) {
                for (int z = -205085461 * size - 1; z >= 0; z--) {
                    // z <= y << 1 with z walked downward, so set cells sit at the right end. For
                    // side 4 this stores 0001, 0111, 1111, 1111.
                    if (z <= y << 1){
                        if (key == -173851983){
                            return;
                        }
                        mask3[idx3] = -1;
                    }
                    idx3++;
                }
            }
            
            masks[4][3] = mask3;
        } catch (RuntimeException ex) {
            // Failures are wrapped with the tag lp.ac() and rethrown.
            throw ExceptionWrapper.wrap(ex, "lp.ac(" + ')');
        }
    }
	
	/**
	 * A static form of buildMasksSlot1 with the same four loops and tests but no flag, so for the
	 * same side it stores the same slot-1 cells. shapeMasks must be non-null and its masks already
	 * allocated, since the method stores into masks[1] directly.
	 */
	public static void fillSlot1Static(ShapeMasks shapeMasks) {
        byte[] mask = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
        int idx = 0;
        
        for (int row = shapeMasks.size * -205085461 - 1; row >= 0; row--) {
            for (int col = 0; col < shapeMasks.size * -205085461; col++) {
                if (col <= row >> 1){
                    mask[idx] = -1;
                }
                idx ++;
            }
        }
        
        shapeMasks.masks[1][0] = mask;
        
        byte[] mask1 = new byte[-205085461 * shapeMasks.size * (-205085461 * shapeMasks.size)];
        int idx1 = 0;
        
        for (int x = 0; x < -205085461 * shapeMasks.size; x++) {
            for (int y = 0; y < shapeMasks.size * -205085461; y++) {
                if (idx1 < 0 || idx1 >= mask1.length){
                    idx1 ++;
                } else {
                    if (y >= x << 1){
                        mask1[idx1] = -1;
                    }
                    idx1 ++;
                }
            }
        }

        shapeMasks.masks[1][1] = mask1;
        
        byte[] mask2 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
        int idx2 = 0;
        
        for (int y = 0; y < shapeMasks.size * -205085461; y++) {
            for (int z = shapeMasks.size * -205085461 - 1; z >= 0; z--) {
                if (z <= y >> 1){
                    mask2[idx2] = -1;
                }
                idx2++;
            }
        }
        
        shapeMasks.masks[1][2] = mask2;
        
        byte[] mask3 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
        int idx3 = 0;
        for (int z = -205085461 * shapeMasks.size - 1; z >= 0; z--) {
            for (int w = shapeMasks.size * -205085461 - 1; w >= 0; w--) {
                if (w >= z << 1){
                    mask3[idx3] = -1;
                }
                idx3++;
            }
        }

        shapeMasks.masks[1][3] = mask3;
    }
	
	/**
	 * Stores the same four slot-0 triangles as buildMasksSlot0, but with no key test and no
	 * wrapping of exceptions. masks must already be allocated.
	 */
	void buildMasksSlot0Alt() {
        byte[] mask = new byte[size * -205085461 * (size * -205085461)];
        int a = 0;
        
        for (int x = 0; x < -205085461 * size; x++) {
            for (int y = 0; y < size * -205085461; y++) {
                if (y <= x){
                    mask[a] = -1;
                }
                a++;
            }
        }
        
        masks[0][0] = mask;
        
        byte[] mask1 = new byte[size * -205085461 * (size * -205085461)];
        int b = 0;
        
        for (int x = size * -205085461 - 1; x >= 0; x--) {
            for (int y = 0; y < size * -205085461; y++) {
                if (y <= x){
                    mask1[b] = -1;
                }
                b++;
            }
        }
        
        masks[0][1] = mask1;
        
        byte[] mask2 = new byte[-205085461 * size * (size * -205085461)];
        int c = 0;
        for (int y = 0; y < -205085461 * size; y++) {
            for (int z = 0; z < -205085461 * size; z++) {
                if (z >= y){
                    mask2[c] = -1;
                }
                c++;
            }
        }
        
        masks[0][2] = mask2;
        
        byte[] mask3 = new byte[-205085461 * size * (size * -205085461)];
        int d = 0;
        
        for (int y = size * -205085461 - 1; y >= 0; y--) {
            for (int z = 0; z < size * -205085461; z++) {
                if (z >= y){
                    mask3[d] = -1;
                }
                d++;
            }
        }
        
        masks[0][3] = mask3;
    }
	
	/**
	 * Builds slot 7: each rotation sets the whole square except a corner triangle whose size grows
	 * with the side. Each rotation is the counterpart of the matching slot-6 rotation: the two use
	 * the same visiting order and opposite comparisons, so they overlap only on the boundary. key
	 * must equal 1095188513, which every caller in this class passes.
	 */
	void buildMasksSlot7(int key) {
        try {
            byte[] mask = new byte[size * -205085461 * (-205085461 * size)];
            int a = 0;
            
            byte[] mask1 = new byte[size * -205085461 * (-205085461 * size)];
            int b = 0;
            for (int y = 0; y < -205085461 * size; y++) {
                for (int z = 0; z < size * -205085461; z++) {
                    // -205085461 * size / 2 parses as (-205085461 * size) / 2, which is the side
                    // halved and truncated. For rows in the upper half, y minus that half is zero
                    // or negative, so those rows are fully set. For side 4, only row 3 loses a
                    // cell, giving 1111, 1111, 1111, 0111.
                    if (z >= y - -205085461 * size / 2){
                        mask1[b] = -1;
                    }
                    b++;
                }
            }
            masks[7][0] = mask1;
            byte[] mask2 = new byte[size * -205085461 * (size * -205085461)];
            int c = 0;
            // Rows are walked downward, which moves the clear corner to the first stored row. For
            // side 4 this stores 0111, 1111, 1111, 1111.
            for (int z = -205085461 * size - 1; z >= 0; z--) {
                if (key != 1095188513){
                    return;
                }
                for (int w = 0; w < size * -205085461; w++) {
                    if (key != 1095188513){
                        throw new IllegalStateException();
                    }
                    if (w >= z - size * -205085461 / 2){
                        mask2[c] = -1;
                    }
                    c++;
                }
            }
            masks[7][1] = mask2;
            byte[] mask3 = new byte[size * -205085461 * (-205085461 * size)];
            int d = 0;
            for (int w = size * -205085461 - 1; w >= 0; w--) {
                if (key != 1095188513){
                    throw new IllegalStateException();
                }
                for (int v = -205085461 * size - 1; v >= 0; v--) {
                    // Both loops run downward, so the clear cell ends up at the last position of
                    // the first row. For side 4 this stores 1110, 1111, 1111, 1111.
                    if (v >= w - -205085461 * size / 2){
                        if (key != 1095188513){
                            throw new IllegalStateException();
                        }
                        mask3[d] = -1;
                    }
                    d++;
                }
            }
            masks[7][2] = mask3;
            byte[] mask4 = new byte[-205085461 * size * (-205085461 * size)];
            int e = 0;
            for (int w = 0; w < -205085461 * size; w++) {
                if (key != 1095188513){
                    return;
                }
                for (int v = size * -205085461 - 1; v >= 0; v--) {
                    if (key != 1095188513){
                        throw new IllegalStateException();
                    }
                    // Rows run upward and columns downward, which puts the clear corner at the
                    // bottom right. For side 4 this stores 1111, 1111, 1111, 1110. With side 8 the
                    // half is 4, and the clear corner grows to 3 + 2 + 1 = 6 cells.
                    if (v >= w - -205085461 * size / 2){
                        if (key != 1095188513){
                            throw new IllegalStateException();
                        }
                        mask4[e] = -1;
                    }
                    e++;
                }
            }
            masks[7][3] = mask4;
        } catch (RuntimeException ex) {
            // Failures are wrapped with the tag lp.ad() and rethrown.
            throw ExceptionWrapper.wrap(ex, "lp.ad(" + ')');
        }
    }
	
	/**
	 * An unchecked static form of the slot-5 builder. The column masks [5][0] and [5][2] test the
	 * inner index, and the row masks [5][1] and [5][3] test the outer one. shapeMasks and its
	 * masks array must already exist.
	 */
	public static void fillSlot5Static(ShapeMasks shapeMasks) {
        byte[] mask = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
        int idx = 0;
        byte[] mask1 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
        int idx1 = 0;
        
        for (int row = 0; row < -205085461 * shapeMasks.size; row++) {
            for (int col = 0; col < -205085461 * shapeMasks.size; col++) {
                // For side 5 the half is 2, so every row stores 11100. For side 4 it stores 1110,
                // three columns rather than two.
                if (col <= -205085461 * shapeMasks.size / 2){
                    mask1[idx1] = -1;
                }
                idx1 ++;
            }
        }

        shapeMasks.masks[5][0] = mask1;
        
        byte[] mask2 = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
        int idx2 = 0;
        
        for (int x = 0; x < -205085461 * shapeMasks.size; x++) {
            for (int y = 0; y < shapeMasks.size * -205085461; y++) {
                // Whole rows with x up to the half are set. For side 4, rows 0 to 2 are set and
                // row 3 is clear.
                if (x <= -205085461 * shapeMasks.size / 2){
                    mask2[idx2] = -1;
                }
                idx2 ++;
            }
        }
        
        shapeMasks.masks[5][1] = mask2;
        
        byte[] mask3 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
        int idx3 = 0;
        
        for (int y = 0; y < shapeMasks.size * -205085461; y++) {
            for (int z = 0; z < shapeMasks.size * -205085461; z++) {
                // >= pairs with the <= of [5][0], so the middle column is set in both. For side 5
                // each row stores 00111.
                if (z >= shapeMasks.size * -205085461 / 2){
                    mask3[idx3] = -1;
                }
                idx3 ++;
            }
        }
        
        shapeMasks.masks[5][2] = mask3;

        byte[] mask4 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
        int idx4 = 0;
        
        for (int z = 0; z < shapeMasks.size * -205085461; z++) {
            for (int w = 0; w < shapeMasks.size * -205085461; w++) {
                // Whole rows from the half down are set. For side 4 that is rows 2 and 3.
                if (z >= shapeMasks.size * -205085461 / 2){
                    mask4[idx4] = -1;
                }
                idx4 ++;
            }
        }

        shapeMasks.masks[5][3] = mask4;
    }
	
	/**
	 * Follows the same steps as drawShape: return early on shape 0, a zero scaled size or a
	 * missing table, then adjust the rotation, map the slot and fill. The -5 flag meets
	 * adjustRotation's non-zero rule, and 1958012846 meets mapShapeType's key limit.
	 */
	void drawShapeRotated(int x, int y, int w, int h, int sx, int sy,
            int shape, int angle) {
        if (shape == 0 || 64423445 * size == 0 || masks == null)
            return;
        int rotated = ShapeMasks.adjustRotation(this,angle, shape, (byte)-5);
        int shapeType = ShapeMasks.mapShapeType(this,shape, 1958012846);
        Graphics2.fillMask(x, y, sx, sy, w, h, masks[shapeType - 1][rotated], 1429774755 * size, true);
    }
	
	/**
	 * The same selection steps as drawShape. Flag -30 and key 2108207259 meet the checks in
	 * adjustRotation and mapShapeType.
	 */
	void drawShapeOffset(int x, int y, int w, int h, int sx, int sy,
            int shape, int angle) {
        if (shape == 0 || -1183180277 * size == 0 || masks == null)
            return;
        int rotated = ShapeMasks.adjustRotation(this,angle, shape, (byte)-30);
        int shapeType = ShapeMasks.mapShapeType(this,shape, 2108207259);
        Graphics2.fillMask(x, y, sx, sy, w, h, masks[shapeType - 1][rotated], 1082856917 * size, true);
    }
	
	/**
	 * The arithmetic of adjustRotation without the flag test or wrapping. For code 9, index 3
	 * wraps to 0; for codes 10 and 11, index 0 becomes 3. Other codes return index unchanged, even
	 * outside 0 to 3.
	 */
	int rotateIndex(int index,int shape){ 
        if (9 == shape){
            index = index + 1 & 0x3;
        }
        if (shape == 10){
            index = 3 + index & 0x3;
        }
        if (shape == 11){
            index = index + 3 & 0x3;
        }
        return index;
	}
	
	/**
	 * Builds slot 6, the corner triangle that slot 7 leaves clear, with the boundary cells set in
	 * both. key must be below 1255402891, and the callers here pass values below it.
	 */
	public static void fillSlot6Static(ShapeMasks shapeMasks, int key) {
        if (shapeMasks == null){
            shapeMasks.buildMasksSlot4Alt2(key);
        }
        try {
            byte[] mask = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
            int idx = 0;
            byte[] mask1 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
            int idx1 = 0;
            for (int x = 0; x < -205085461 * shapeMasks.size; x++) {
                if (key >= 1255402891){
                    throw new IllegalStateException();
                }
                for (int y = 0; y < shapeMasks.size * -205085461; y++) {
                    if (key >= 1255402891){
                        throw new IllegalStateException();
                    }
                    // For side 4 the half is 2, so row 2 sets column 0 and row 3 sets columns 0
                    // and 1. The mask stores 0000, 0000, 1000, 1100.
                    if (y <= x - -205085461 * shapeMasks.size / 2){
                        if (key >= 1255402891){
                            throw new IllegalStateException();
                        }
                        mask1[idx1] = -1;
                    }
                    idx1 ++;
                }
            }
            shapeMasks.masks[6][0] = mask1;
            byte[] mask2 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
            int idx2 = 0;
            for (int y = -205085461 * shapeMasks.size - 1; y >= 0; y--) {
                if (key >= 1255402891){
                    return;
                }
                for (int z = 0; z < shapeMasks.size * -205085461; z++) {
                    if (key >= 1255402891){
                        return;
                    }
                    // Rows are walked downward, which moves the triangle to the top. For side 4
                    // this stores 1100, 1000, 0000, 0000.
                    if (z <= y - -205085461 * shapeMasks.size / 2){
                        if (key >= 1255402891){
                            throw new IllegalStateException();
                        }
                        mask2[idx2] = -1;
                    }
                    idx2 ++;
                }
            }
            shapeMasks.masks[6][1] = mask2;
            byte[] mask3 = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
            int idx3 = 0;
            for (int z = -205085461 * shapeMasks.size - 1; z >= 0; z--) {
                if (key >= 1255402891){
                    return;
                }
                for (int w = -205085461 * shapeMasks.size - 1; w >= 0; w--) {
                    if (key >= 1255402891){
                        throw new IllegalStateException();
                    }
                    // Both loops run downward, so the triangle sits at the top right. For side 4
                    // this stores 0011, 0001, 0000, 0000.
                    if (w <= z - shapeMasks.size * -205085461 / 2){
                        if (key >= 1255402891){
                            throw new IllegalStateException();
                        }
                        mask3[idx3] = -1;
                    }
                    idx3 ++;
                }
            }
            shapeMasks.masks[6][2] = mask3;
            byte[] mask4 = new byte[-205085461 * shapeMasks.size * (-205085461 * shapeMasks.size)];
            int idx4 = 0;
            for (int w = 0; w < shapeMasks.size * -205085461; w++) {
                if (key >= 1255402891){
                    throw new IllegalStateException();
                }
                for (int v = -205085461 * shapeMasks.size - 1; v >= 0; v--) {
                    // Rows run upward and columns downward, which places the triangle at the
                    // bottom right. For side 4 this stores 0000, 0000, 0001, 0011.
                    if (v <= w - -205085461 * shapeMasks.size / 2){
                        if (key >= 1255402891){
                            throw new IllegalStateException();
                        }
                        mask4[idx4] = -1;
                    }
                    idx4 ++;
                }
            }
            shapeMasks.masks[6][3] = mask4;
        } catch (RuntimeException ex) {
            // Failures are wrapped with the tag lp.ap() and rethrown.
            throw ExceptionWrapper.wrap(ex, "lp.ap(" + ')');
        }
	}
	
	/**
	 * Gives the same results as rotateIndex for every input.
	 */
	int rotateIndexAlt(int index,int shape){ 
        if (9 == shape){
            index = index + 1 & 0x3;
        }
        if (shape == 10) {
            index = 3 + index & 0x3;
        }
        if (shape == 11){
            index = index + 3 & 0x3;
        }
        return index;
	}
	
	/**
	 * The mapping of mapShapeType without the key test: 9 and 10 give 1, 11 gives 8, and any other
	 * code comes back unchanged.
	 */
	int shapeTypeIndex(int shape) {
        if (shape != 9 && shape != 10) {
            if (11 == shape) {
            	return 8;
            }
            return shape;
        }
        return 1;
    }
	
	/**
	 * Gives the same results as shapeTypeIndex.
	 */
	int shapeTypeIndexAlt(int shape) {
        if (shape != 9 && shape != 10) {
            if (11 == shape) {
            	return 8;
            }
            return shape;
        }
        return 1;
    }
	
	/**
	 * Gives the same results as shapeTypeIndex.
	 */
	int shapeTypeIndexAlt2(int shape) {
        if (shape != 9 && shape != 10) {
            if (11 == shape) {
            	return 8;
            }
            return shape;
        }
        return 1;
    }
	
	/**
	 * The same build sequence as fillShapeTables, but exceptions from the builders pass through
	 * without being wrapped. Each fixed argument meets its builder's check: -128 is below 32,
	 * 2111695188 is above 2099478985, -10 is non-zero, and -852575410 is below 1255402891.
	 */
	void ensureMasks() {
        if (masks != null)
            return;
        // Allocating here makes later calls return at the null test, even if a builder below
        // throws part way through.
        masks = new byte[8][4][];
        buildMasksSlot0(-414937417);
        buildMasksSlot1((byte)-128);
        ShapeMasks.fillSlot2Static(this, 2111695188);
        ShapeMasks.fillSlot3Static(this, (byte)-10);
        buildMasksSlot4(-2042238033);
        ShapeMasks.fillSlot5StaticAlt(this, 496524408);
        ShapeMasks.fillSlot6Static(this, -852575410);
        buildMasksSlot7(1095188513);
	}
	
	/**
	 * Same sequence as ensureMasks with different fixed arguments. Each one still passes its
	 * builder's check; for example, 1081429814 is below the 1255402891 limit of fillSlot6Static.
	 */
	void ensureMasksAlt() {
        if (masks != null)
            return;
        masks = new byte[8][4][];
        buildMasksSlot0(-414937417);
        buildMasksSlot1((byte)-98);
        ShapeMasks.fillSlot2Static(this, 2136703570);
        ShapeMasks.fillSlot3Static(this, (byte)-14);
        buildMasksSlot4(330869392);
        ShapeMasks.fillSlot5StaticAlt(this, 1915493877);
        ShapeMasks.fillSlot6Static(this, 1081429814);
        buildMasksSlot7(1095188513);
	}
	
	/**
	 * Same sequence again. The value 8 meets both the below-32 rule of buildMasksSlot1 and the
	 * non-zero rule of fillSlot3Static.
	 */
	void ensureMasksAlt2() {
        if (masks != null)
            return;
        masks = new byte[8][4][];
        buildMasksSlot0(-414937417);
        buildMasksSlot1((byte)8);
        ShapeMasks.fillSlot2Static(this, 2128847626);
        ShapeMasks.fillSlot3Static(this, (byte)8);
        buildMasksSlot4(-887138653);
        ShapeMasks.fillSlot5StaticAlt(this, -1764249909);
        ShapeMasks.fillSlot6Static(this, 216523500);
        buildMasksSlot7(1095188513);
	}
	
	/**
	 * Stores the same slot-0 triangles as buildMasksSlot0, with no key test and no wrapping.
	 */
	void buildMasksSlot0Copy() {
        byte[] mask = new byte[size * -205085461 * (size * -205085461)];
        int a = 0;
        
        for (int x = 0; x < -205085461 * size; x++) {
            for (int y = 0; y < size * -205085461; y++) {
                if (y <= x){
                    mask[a] = -1;
                }
                a ++;
            }
        }
        
        masks[0][0] = mask;
        
        byte[] mask1 = new byte[size * -205085461 * (size * -205085461)];
        int b = 0;
        
        for (int x = size * -205085461 - 1; x >= 0; x--) {
            for (int y = 0; y < size * -205085461; y++) {
                if (y <= x){
                    mask1[b] = -1;
                }
                b ++;
            }
        }
        
        masks[0][1] = mask1;
        
        byte[] mask2 = new byte[-205085461 * size * (size * -205085461)];
        int c = 0;
        
        for (int y = 0; y < -205085461 * size; y++) {
            for (int z = 0; z < -205085461 * size; z++) {
                if (z >= y){
                    mask2[c] = -1;
                }
                c ++;
            }
        }
        
        masks[0][2] = mask2;
        
        byte[] mask3 = new byte[-205085461 * size * (size * -205085461)];
        int d = 0;
        
        for (int y = size * -205085461 - 1; y >= 0; y--) {
            for (int z = 0; z < size * -205085461; z++) {
                if (z >= y){
                    mask3[d] = -1;
                }
                d++;
            }
        }
        
        masks[0][3] = mask3;
	}
	
	/**
	 * Stores slot 2 with the same four per-cell tests and loop directions as fillSlot2Static,
	 * without a key. masks must already be allocated.
	 */
	void buildMasksSlot2Alt() {
        byte[] mask = new byte[size * -659982906 * (-205085461 * size)];
        int idx = 0;
        for (int row = size * -1413192304 - 1; row >= 0; row--) {
            for (int col = size * 319923241 - 1; col >= 0; col--) {
                if (col <= row >> 1){
                    mask[idx] = -1;
                }
                idx ++;
            }
        }
        masks[2][0] = mask;
        byte[] mask1 = new byte[size * -1219857299 * (size * -205085461)];
        int idx1 = 0;
        
        for (int col = size * -205085461 - 1; col >= 0; col--) {
            for (int x = 0; x < size * 1350774297; x++) {
                if (x >= col << 1){
                    mask1[idx1] = -1;
                }
                idx1 ++;
            }
        }
        
        masks[2][1] = mask1;
        
        byte[] mask2 = new byte[1134216985 * size * (-205085461 * size)];
        int idx2 = 0;
        for (int x = 0; x < size * -205085461; x++) {
            for (int y = 0; y < -205085461 * size; y++) {
                if (y <= x >> 1){
                    mask2[idx2] = -1;
                }
                idx2 ++;
            }
        }
        
        masks[2][2] = mask2;
        
        byte[] mask3 = new byte[1739042919 * size * (-205085461 * size)];
        int idx3 = 0;
        
        for (int y = 0; y < size * 454640570; y++) {
            for (int z = 51353363 * size - 1; z >= 0; z--) {
                if (z >= y << 1){
                    mask3[idx3] = -1;
                }
                idx3 ++;
            }
        }
        
        masks[2][3] = mask3;
    }

	/**
	 * Draws like drawShape, but flag must be below 100 or the call throws, wrapped with the tag
	 * lp.ab(). Shape 0 returns before the flag is looked at. A zero side or a missing table
	 * returns silently, without building anything.
	 */
	void drawShapeChecked(int x, int y, int w, int h, int sx, int sy,
            int shape, int angle, byte flag) {
        try {
            if (shape == 0){
                return;
            }
            if (flag < 100) {
                if (-205085461 * size == 0){
                    return;
                }
                if (flag < 100){
                    if (masks == null){
                        if (flag >= 100){
                            throw new IllegalStateException();
                        }
                    } else {
                        // The flag -17 and key 1966631283 meet the checks in adjustRotation and
                        // mapShapeType, so neither throws for codes 9 to 11.
                        int rotated = ShapeMasks.adjustRotation(this,angle,shape,(byte)-17);
                        int shapeType = ShapeMasks.mapShapeType(this,shape,1966631283);
                        Graphics2.fillMask(x, y, sx, sy, w, h, masks[shapeType - 1][rotated], -205085461 * size, true);
                    }
                }
            } else {
                throw new IllegalStateException();
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.ab(" + ')');
        }
    }
	
	/**
	 * An unchecked form of buildMasksSlot4, with the same loops and tests and no key.
	 */
	void buildMasksSlot4Alt() {
        byte[] mask = new byte[size * -205085461 * (size * -205085461)];
        int idx = 0;
        
        for (int row = size * -205085461 - 1; row >= 0; row--) {
            for (int col = size * -205085461 - 1; col >= 0; col--) {
                if (col >= row >> 1){
                    mask[idx] = -1;
                }
                idx++;
            }
        }
        
        masks[4][0] = mask;
        
        byte[] mask1 = new byte[size * -205085461 * (-205085461 * size)];
        int idx1 = 0;
        
        for (int col = -205085461 * size - 1; col >= 0; col--) {
            for (int x = 0; x < size * -205085461; x++) {
                if (x <= col << 1){
                    mask1[idx1] = -1;
                }
                idx1++;
            }
        }
        
        masks[4][1] = mask1;
        
        byte[] mask2 = new byte[size * -205085461 * (size * -205085461)];
        int idx2 = 0;
        
        for (int x = 0; x < -205085461 * size; x++) {
            for (int y = 0; y < -205085461 * size; y++) {
                if (y >= x >> 1){
                    mask2[idx2] = -1;
                }
                idx2 ++;
            }
        }
        
        masks[4][2] = mask2;
        
        byte[] mask3 = new byte[size * -205085461 * (-205085461 * size)];
        int idx3 = 0;
        
        for (int y = 0; y < size * -205085461; y++) {
            for (int z = -205085461 * size - 1; z >= 0; z--) {
                if (z <= y << 1){
                    mask3[idx3] = -1;
                }
                idx3++;
            }
        }
        
        masks[4][3] = mask3;
    }
	
	/**
	 * An unchecked static form of fillSlot6Static, with the same four loops and tests, storing
	 * into masks[6].
	 */
	public static void fillSlot6StaticAlt(ShapeMasks shapeMasks) {
        byte[] mask = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
        int idx = 0;
        
        byte[] mask1 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
        int idx1 = 0;
        
        for (int x = 0; x < -205085461 * shapeMasks.size; x++) {
            for (int y = 0; y < shapeMasks.size * -205085461; y++) {
                if (y <= x - -205085461 * shapeMasks.size / 2){
                    mask1[idx1] = -1;
                }
                idx1 ++;
            }
        }
        
        shapeMasks.masks[6][0] = mask1;
        
        byte[] mask2 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
        int idx2 = 0;
        
        for (int y = -205085461 * shapeMasks.size - 1; y >= 0; y--) {
            for (int z = 0; z < shapeMasks.size * -205085461; z++) {
                if (z <= y - -205085461 * shapeMasks.size / 2){
                    mask2[idx2] = -1;
                }
                idx2++;
            }
        }
        
        shapeMasks.masks[6][1] = mask2;
        
        byte[] mask3 = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
        int idx3 = 0;
        
        for (int y = -205085461 * shapeMasks.size - 1; y >= 0; y--) {
            for (int z = -205085461 * shapeMasks.size - 1; z >= 0; z--) {
                if (z <= y - shapeMasks.size * -205085461 / 2){
                    mask3[idx3] = -1;
                }
                idx3++;
            }
        }

        shapeMasks.masks[6][2] = mask3;
        byte[] mask4 = new byte[-205085461 * shapeMasks.size * (-205085461 * shapeMasks.size)];
        int idx4 = 0;

        for (int z = 0; z < shapeMasks.size * -205085461; z++) {
            for (int w = -205085461 * shapeMasks.size - 1; w >= 0; w--) {
                if (w <= z - -205085461 * shapeMasks.size / 2){
                    mask4[idx4] = -1;
                }
                idx4 ++;
            }
        }
        
        shapeMasks.masks[6][3] = mask4;
    }
	
	/**
	 * Gives the same results as rotateIndex.
	 */
	int rotateIndexAlt2(int index,int shape){ 
        if (9 == shape){
            index = index + 1 & 0x3;
        }
        if (shape == 10){
            index = 3 + index & 0x3;
        }
        if (shape == 11){
            index = index + 3 & 0x3;
        }
        return index;
	}
	
	/**
	 * Stores dim times a fixed multiplier and leaves masks null. A build method must therefore run
	 * before any draw call produces output.
	 */
	ShapeMasks(int dim){
		this.size = dim * -178461757;
	}
	
	/**
	 * Stores slot 6 with the same per-cell tests and loop directions as fillSlot6Static, without a
	 * key. masks must already be allocated.
	 */
	void buildMasksSlot6() {
        byte[] mask = new byte[-205085461 * size * (size * 1946776308)];
        int idx = 0;
        
        byte[] mask1 = new byte[size * -1425432298 * (-205085461 * size)];
        int idx1 = 0;
        
        for (int x = 0; x < 1109083858 * size; x++) {
            for (int y = 0; y < size * 373293404; y++) {
                if (y <= x - -1992300369 * size / 2){
                    mask1[idx1] = -1;
                }
                idx1 ++;
            }
        }
        
        masks[6][0] = mask1;
        
        byte[] mask2 = new byte[size * -205085461 * (-583558921 * size)];
        int idx2 = 0;
        
        for (int y = 1086978173 * size - 1; y >= 0; y--) {
            for (int z = 0; z < size * 901902047; z++) {
                if (z <= y - -205085461 * size / 2){
                    mask2[idx2] = -1;
                }
                idx2 ++;
            }
        }
        
        masks[6][1] = mask2;
        
        byte[] mask3 = new byte[350791314 * size * (size * 68518345)];
        int idx3 = 0;
        
        for (int z = -205085461 * size - 1; z >= 0; z--) {
            for (int w = -205085461 * size - 1; w >= 0; w--) {
                if (w <= z - size * 1993792640 / 2){
                    mask3[idx3] = -1;
                }
                idx3 ++;
            }
        }
        
        masks[6][2] = mask3;
        byte[] mask4 = new byte[1665015428 * size * (-205085461 * size)];
        int idx4 = 0;
        
        for (int w = 0; w < size * -205085461; w++) {
            for (int v = -912880951 * size - 1; v >= 0; v--) {
                if (v <= w - -205085461 * size / 2){
                    mask4[idx4] = -1;
                }
                idx4 ++;
            }
        }
        
        masks[6][3] = mask4;
    }
	
	// counts the set bits by summing neighbouring bit groups in parallel
	public static int countBits(int value, int extra) {
        try {
            // Each 2-bit field now holds the count of its own two bits. For value 11 (binary
            // 1011), the low field is 2 and the next is 1, so pairs = 6.
            int pairs = (value >>> 1 & 0x55555555) + (value & 0x55555555);
            // Adds neighbouring 2-bit counts into 4-bit counts. Continuing the example, 6 becomes
            // 2 + 1 = 3.
            int nibbles = (pairs & 0x33333333) + (pairs >>> 2 & 0x33333333);
            // Each nibble count is at most 4, so the sum of two nibbles, at most 8, fits in the
            // low nibble of each byte. That is why the mask can be applied after the addition
            // here.
            int octets = (nibbles >>> 4) + nibbles & 0xf0f0f0f;
            int halves = octets + (octets >>> 8);
            // The last two sums are not masked, but the total is at most 32, so the low byte holds
            // it and & 0xff drops what remains in the higher bytes. For example, -1 gives 32 and 0
            // gives 0.
            return (halves + (halves >>> 16)) & 0xff;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.at(" + ')');
        }
    }
	
	/**
	 * Builds a message packet from text. The packet holds a zero byte, then the opcode, a colour
	 * code, an effect code, any pattern bytes and the remaining text, plus one extra byte for the
	 * extended mode. The colour prefix, then the effect prefix, is read from the front of text and
	 * cut off before the text is written. guard must be below -859780084 for most branches. With a
	 * larger guard, only text with colour prefix 0, 3, 7 or 10 (or none), no effect prefix and a
	 * non-extended opcode gets through.
	 */
	public static Checks buildPacket(int opcode, String text, SlotConfig slotConfig, int extra,int guard) {
        try {
            Checks packet = PacketFactory.create(PacketType.MESSAGE,client.connection.cipher,-1482730950);
            // start is taken after this zero byte, so the span measured at the end begins with the
            // opcode.
            packet.buffer.writeByte(0,2080591884);
            int start = packet.buffer.offset * 140499425;
            packet.buffer.writeByte(opcode,1936395790);
            // a leading prefix selects the colour code, a following one the effect code
            String lower = text.toLowerCase();
            // When no prefix matches, colorCode stays 0, which is the same value colorPrefix0
            // gives, so both cases write the same byte.
            int colorCode = 0;
            byte[] bytes = null;
            // Prefixes are tested against the lower-cased copy, but the cut is made on text, so
            // the message keeps its original case. The first branch that matches wins.
            if (lower.startsWith(Session2.colorPrefix0)) {
                colorCode = 0;
                text = text.substring(Session2.colorPrefix0.length());
            } else if (lower.startsWith(Session2.colorPrefix1)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 1;
                text = text.substring(Session2.colorPrefix1.length());
            } else if (lower.startsWith(Session2.colorPrefix2)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 2;
                text = text.substring(Session2.colorPrefix2.length());
            } else if (lower.startsWith(Session2.colorPrefix3)) {
                colorCode = 3;
                text = text.substring(Session2.colorPrefix3.length());
            } else if (lower.startsWith(Session2.colorPrefix4)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 4;
                text = text.substring(Session2.colorPrefix4.length());
            } else if (lower.startsWith(Session2.colorPrefix5)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 5;
                text = text.substring(Session2.colorPrefix5.length());
            } else if (lower.startsWith(Session2.colorPrefix6)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 6;
                text = text.substring(Session2.colorPrefix6.length());
            } else if (lower.startsWith(Session2.colorPrefix7)) {
                colorCode = 7;
                text = text.substring(Session2.colorPrefix7.length());
            } else if (lower.startsWith(Session2.colorPrefix8)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 8;
                text = text.substring(Session2.colorPrefix8.length());
            } else if (lower.startsWith(Session2.colorPrefix9)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 9;
                text = text.substring(Session2.colorPrefix9.length());
            } else if (lower.startsWith(Session2.colorPrefix10)) {
                colorCode = 10;
                text = text.substring(Session2.colorPrefix10.length());
            } else if (lower.startsWith(Session2.colorPrefix11)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 11;
                text = text.substring(Session2.colorPrefix11.length());
            } else if (lower.startsWith(Session2.colorPrefix12)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                colorCode = 12;
                text = text.substring(Session2.colorPrefix12.length());
            } else if (lower.startsWith(Session2.colorPatternPrefix)) {
                // parsePattern reads the lower-cased string. When it returns null, colorCode stays
                // 0 and text keeps the prefix, which is then sent as ordinary text.
                bytes = ArrayOps.parsePattern(lower,1283421798);
                if (bytes != null) {
                    if (guard >= -859780084){
                        throw new IllegalStateException();
                    }
                    // Pattern codes follow the twelve fixed colour codes. A three-byte pattern
                    // gives colour code 15, and the cut removes the prefix plus four more
                    // characters, one per pattern byte and one beyond.
                    colorCode = bytes.length + 12;
                    text = text.substring(Session2.colorPatternPrefix.length() + bytes.length + 1);
                }
            }
            // Lower-casing again after the colour cut means an effect prefix is found only at the
            // new front of the text. An effect prefix placed before a colour prefix still matches,
            // but the colour prefix after it then stays in the text.
            lower = text.toLowerCase();
            int effectCode = 0;
            if (lower.startsWith(Session2.effectPrefix1)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                effectCode = 1;
                text = text.substring(Session2.effectPrefix1.length());
            } else if (lower.startsWith(Session2.effectPrefix2)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                effectCode = 2;
                text = text.substring(Session2.effectPrefix2.length());
            } else if (lower.startsWith(Session2.effectPrefix3)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                effectCode = 3;
                text = text.substring(Session2.effectPrefix3.length());
            } else if (lower.startsWith(Session2.effectPrefix4)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                effectCode = 4;
                text = text.substring(Session2.effectPrefix4.length());
            } else if (lower.startsWith(Session2.effectPrefix5)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                effectCode = 5;
                text = text.substring(Session2.effectPrefix5.length());
            }
            // The two codes always follow the opcode in this order, even when both are 0.
            packet.buffer.writeByte(colorCode,2128377931);
            packet.buffer.writeByte(effectCode,1864897830);
            // The number of pattern bytes written here equals colorCode - 12. No other byte in the
            // packet carries that count.
            if (null != bytes) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                for (int index = 0; index < bytes.length; index++) {
                    if (guard >= -859780084){
                        throw new IllegalStateException();
                    }
                    packet.buffer.writeByte(bytes[index],1787772270);
                }
            }
            // The string comes after all the code bytes, so the extended-mode byte, when present,
            // is the last field.
            packet.buffer.writeString(text,0);
            // The extra byte is written only when opcode equals the extended mode's id; for other
            // opcodes, extra is ignored.
            if (opcode == MessageMode.EXTENDED.getId(-1012656358)) {
                if (guard >= -859780084){
                    throw new IllegalStateException();
                }
                packet.buffer.writeByte(extra,1732735018);
            }
            // Passes the growth of the scaled offset since start was taken, which spans the opcode
            // and everything written after it.
            Buffer.writeLength(packet.buffer,packet.buffer.offset*140499425 - start,137707585);
            return packet;
        } catch (RuntimeException ex) {
            // Failures, including a guard rejection or a failing substring on a short text, are
            // wrapped with the tag lp.ab() and rethrown.
            throw ExceptionWrapper.wrap(ex, "lp.ab(" + ')');
        }
    }
	
	/**
	 * Builds slot 3, the counterpart of slot 1. Each rotation uses the same visiting order as its
	 * slot-1 partner with the opposite comparison, so each pair sets every cell and overlaps only
	 * on the boundary. flag must be non-zero, and the callers here pass non-zero values.
	 */
	public static void fillSlot3Static(ShapeMasks shapeMasks,byte flag) {
        if (shapeMasks == null){
            shapeMasks.buildMasksSlot3(flag);
        }
        try {
            byte[] mask = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
            int idx = 0;
            for (int row = -205085461 * shapeMasks.size - 1; row >= 0; row--) {
                for (int col = 0; col < -205085461 * shapeMasks.size; col++) {
                    if (flag == 0){
                        throw new IllegalStateException();
                    }
                    // For side 4, rows run downward and columns upward with col >= row >> 1. This
                    // stores 0111, 0111, 1111, 1111, against 1100, 1100, 1000, 1000 in
                    // masks[1][0].
                    if (col >= row >> 1){
                        if (flag == 0){
                            throw new IllegalStateException();
                        }
                        mask[idx] = -1;
                    }
                    idx ++;
                }
            }
            shapeMasks.masks[3][0] = mask;
            byte[] mask1 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
            int idx1 = 0;
            for (int col = 0; col < -205085461 * shapeMasks.size; col++) {
                if (flag == 0){
                    throw new IllegalStateException();
                }
                for (int x = 0; x < -205085461 * shapeMasks.size; x++) {
                    if (flag == 0) {
                        throw new IllegalStateException();
                    }
                    // x <= col << 1 with both loops upward. For side 4 this stores 1000, 1110,
                    // 1111, 1111.
                    if (x <= col << 1) {
                        if (flag == 0){
                            throw new IllegalStateException();
                        }
                        mask1[idx1] = -1;
                    }
                    idx1++;
                }
            }
            shapeMasks.masks[3][1] = mask1;
            byte[] mask2 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
            int idx2 = 0;
            for (int x = 0; x < shapeMasks.size * -205085461; x++) {
                if (flag == 0){
                    throw new IllegalStateException();
                }
                for (int y = shapeMasks.size * -205085461 - 1; y >= 0; y--) {
                    if (flag == 0){
                        throw new IllegalStateException();
                    }
                    // Columns run downward, so the set run ends at the right. For side 4 this
                    // stores 1111, 1111, 1110, 1110.
                    if (y >= x >> 1){
                        mask2[idx2] = -1;
                    }
                    idx2++;
                }
            }
            shapeMasks.masks[3][2] = mask2;
            byte[] mask3 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
            int idx3 = 0;
            for (int y = -205085461 * shapeMasks.size - 1; y >= 0; y--) {
                if (flag == 0){
                    throw new IllegalStateException();
                }
                for (int z = -205085461 * shapeMasks.size - 1; z >= 0; z--) {
                    if (flag == 0){
                        throw new IllegalStateException();
                    }
                    // Both loops run downward with z <= y << 1. For side 4 this stores 1111, 1111,
                    // 0111, 0001.
                    if (z <= y << 1){
                        if (flag == 0){
                            return;
                        }
                        mask3[idx3] = -1;
                    }
                    idx3 ++;
                }
            }
            shapeMasks.masks[3][3] = mask3;
        } catch (RuntimeException ex) {
            // Failures are wrapped with the tag lp.aq() and rethrown.
            throw ExceptionWrapper.wrap(ex, "lp.aq(" + ')');
        }
	}
	
	/**
	 * An instance form of mapShapeType with the same key rule and the same mapping: 9 and 10 give
	 * 1, 11 gives 8, and other codes pass through.
	 */
	int mapShapeTypeChecked(int shape,int key) {
        try {
            if (shape != 9) {
                if (key <= 1638102956){
                    throw new IllegalStateException();
                }
                if (shape != 10) {
                    if (11 == shape) {
                        if (key <= 1638102956){
                            throw new IllegalStateException();
                        }
                        return 8;
                    }
                    return shape;
                }
                if (key <= 1638102956){
                    throw new IllegalStateException();
                }
            }
            return 1;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.ag(" + ')');
        }
    }
	
	/**
	 * The slot-5 builder the init paths use. key must differ from -1543342082, and the callers
	 * here pass other values. [5][0] and [5][2] split by column, [5][1] and [5][3] by row, and the
	 * truncated half puts the middle line in both masks of each pair.
	 */
	public static void fillSlot5StaticAlt(ShapeMasks shapeMasks,int key) {
        if (shapeMasks == null){
            shapeMasks.buildMasksSlot5Alt(key);
        }
        try {
            byte[] mask = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
            int idx = 0;
            byte[] mask1 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
            int idx1 = 0;
            for (int x = 0; x < -205085461 * shapeMasks.size; x++) {
                if (key == -1543342082){
                    throw new IllegalStateException();
                }
                for (int y = 0; y < -205085461 * shapeMasks.size; y++) {
                    if (key == -1543342082){
                        throw new IllegalStateException();
                    }
                    // For side 4 the half is 2, so each row stores 1110. For side 5 each row
                    // stores 11100.
                    if (y <= -205085461 * shapeMasks.size / 2){
                        if (key == -1543342082){
                            return;
                        }
                        mask1[idx1] = -1;
                    }
                    idx1 ++;
                }
            }
            shapeMasks.masks[5][0] = mask1;
            byte[] mask2 = new byte[-205085461 * shapeMasks.size * (shapeMasks.size * -205085461)];
            int idx2 = 0;
            for (int y = 0; y < -205085461 * shapeMasks.size; y++) {
                if (key == -1543342082){
                    throw new IllegalStateException();
                }
                for (int z = 0; z < shapeMasks.size * -205085461; z++) {
                    if (key == -1543342082){
                        throw new IllegalStateException();
                    }
                    // The test uses the outer index, so whole rows are set. For side 4 the rows
                    // are 1111, 1111, 1111, 0000.
                    if (y <= -205085461 * shapeMasks.size / 2){
                        if (key == -1543342082){
                            throw new IllegalStateException();
                        }
                        mask2[idx2] = -1;
                    }
                    idx2 ++;
                }
            }
            shapeMasks.masks[5][1] = mask2;
            byte[] mask3 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
            int idx3 = 0;
            for (int z = 0; z < shapeMasks.size * -205085461; z++) {
                if (key == -1543342082){
                    throw new IllegalStateException();
                }
                for (int w = 0; w < shapeMasks.size * -205085461; w++) {
                    // For side 4 each row stores 0011, which shares column 2 with [5][0].
                    if (w >= shapeMasks.size * -205085461 / 2){
                        if (key == -1543342082){
                            throw new IllegalStateException();
                        }
                        mask3[idx3] = -1;
                    }
                    idx3 ++;
                }
            }
            shapeMasks.masks[5][2] = mask3;
            byte[] mask4 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
            int idx4 = 0;
            for (int w = 0; w < shapeMasks.size * -205085461; w++) {
                if (key == -1543342082){
                    throw new IllegalStateException();
                }
                for (int v = 0; v < shapeMasks.size * -205085461; v++) {
                    if (key == -1543342082){
                        throw new IllegalStateException();
                    }
                    // Rows from the half down are fully set. For side 4 this stores 0000, 0000,
                    // 1111, 1111.
                    if (w >= shapeMasks.size * -205085461 / 2){
                        if (key == -1543342082){
                            throw new IllegalStateException();
                        }
                        mask4[idx4] = -1;
                    }
                    idx4 ++;
                }
            }
            shapeMasks.masks[5][3] = mask4;
        } catch (RuntimeException ex) {
            // Failures are wrapped with the tag lp.aa() and rethrown.
            throw ExceptionWrapper.wrap(ex, "lp.aa(" + ')');
        }
	}
	
	/**
	 * An instance form of fillSlot5StaticAlt with the same key rule and the same four masks.
	 */
	void buildMasksSlot5Alt(int key) {
        try {
            byte[] mask = new byte[-205085461 * size * (size * -205085461)];
            int idx = 0;
            byte[] mask1 = new byte[size * -205085461 * (size * -205085461)];
            int idx1 = 0;
            for (int x = 0; x < -205085461 * size; x++) {
                if (key == -1543342082){
                    throw new IllegalStateException();
                }
                for (int y = 0; y < -205085461 * size; y++) {
                    if (key == -1543342082){
                        throw new IllegalStateException();
                    }
                    if (y <= -205085461 * size / 2){
                        if (key == -1543342082){
                            return;
                        }
                        mask1[idx1] = -1;
                    }
                    idx1 ++;
                }
            }
            masks[5][0] = mask1;
            byte[] mask2 = new byte[-205085461 * size * (size * -205085461)];
            int idx2 = 0;
            for (int y = 0; y < -205085461 * size; y++) {
                if (key == -1543342082){
                    throw new IllegalStateException();
                }
                for (int z = 0; z < size * -205085461; z++) {
                    if (key == -1543342082){
                        throw new IllegalStateException();
                    }
                    if (y <= -205085461 * size / 2){
                        if (key == -1543342082){
                            throw new IllegalStateException();
                        }
                        mask2[idx2] = -1;
                    }
                    idx2 ++;
                }
            }
            masks[5][1] = mask2;
            byte[] mask3 = new byte[size * -205085461 * (size * -205085461)];
            int idx3 = 0;
            for (int z = 0; z < size * -205085461; z++) {
                if (key == -1543342082){
                    throw new IllegalStateException();
                }
                for (int w = 0; w < size * -205085461; w++) {
                    if (w >= size * -205085461 / 2){
                        if (key == -1543342082){
                            throw new IllegalStateException();
                        }
                        mask3[idx3] = -1;
                    }
                    idx3 ++;
                }
            }
            masks[5][2] = mask3;
            byte[] mask4 = new byte[size * -205085461 * (size * -205085461)];
            int idx4 = 0;
            for (int w = 0; w < size * -205085461; w++) {
                if (key == -1543342082){
                    throw new IllegalStateException();
                }
                for (int v = 0; v < size * -205085461; v++) {
                    if (key == -1543342082){
                        throw new IllegalStateException();
                    }
                    if (w >= size * -205085461 / 2){
                        if (key == -1543342082){
                            throw new IllegalStateException();
                        }
                        mask4[idx4] = -1;
                    }
                    idx4 ++;
                }
            }
            masks[5][3] = mask4;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.aa(" + ')');
        }
    }
	
	/**
	 * An instance form of fillSlot2Static with the same key rule. The last rotation walks rows
	 * upward and columns downward with y >= x << 1, so it also stores 1111, 1100, 0000, 0000 for
	 * side 4.
	 */
	void buildMasksSlot2Alt2(int key) {
        try {
            byte[] mask = new byte[size * -205085461 * (-205085461 * size)];
            int idx = 0;

            for (int row = size * -205085461 - 1; row >= 0; row--) {
                if (key <= 2099478985){
                    throw new IllegalStateException();
                }
                for (int col = size * -205085461 - 1; col >= 0; col--) {
                    if (key <= 2099478985){
                        throw new IllegalStateException();
                    }
                    if (col <= row >> 1){
                        if (key <= 2099478985){
                            throw new IllegalStateException();
                        }
                        mask[idx] = -1;
                    }
                    idx ++;
                }
            }

            masks[2][0] = mask;
            byte[] mask1 = new byte[size * -205085461 * (size * -205085461)];
            int idx1 = 0;

            for (int col = size * -205085461 - 1; col >= 0; col--) {
                if (key <= 2099478985){
                    throw new IllegalStateException();
                }
                for (int x = 0; x < size * -205085461; x++) {
                    if (key <= 2099478985){
                        return;
                    }
                    if (x >= col << 1){
                        if (key <= 2099478985){
                            throw new IllegalStateException();
                        }
                        mask1[idx1] = -1;
                    }
                    idx1 ++;
                }
            }

            masks[2][1] = mask1;

            byte[] mask2 = new byte[-205085461 * size * (-205085461 * size)];
            int idx2 = 0;
            for (int x = 0; x < size * -205085461; x++) {
                if (key <= 2099478985){
                    return;
                }
                for (int y = 0; y < -205085461 * size; y++) {
                    if (key <= 2099478985){
                        throw new IllegalStateException();
                    }
                    if (y <= x >> 1){
                        if (key <= 2099478985){
                            throw new IllegalStateException();
                        }
                        mask2[idx2] = -1;
                    }
                    idx2++;
                }
            }

            masks[2][2] = mask2;
            byte[] mask3 = new byte[-205085461 * size * (-205085461 * size)];
            int idx3 = 0;
            
            for (int x = 0; x < size * -205085461; x++) {
                for (int y = -205085461 * size - 1; y >= 0; y--) {
                    if (key <= 2099478985){
                        throw new IllegalStateException();
                    }
                    if (y >= x << 1){
                        if (key <= 2099478985){
                            throw new IllegalStateException();
                        }
                        mask3[idx3] = -1;
                    }
                    idx3 ++;
                }
            }
            
            masks[2][3] = mask3;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.ae(" + ')');
        }
	}
	
	/**
	 * An instance form of buildMasksSlot4 with the same key rule, loops and tests.
	 */
	void buildMasksSlot4Alt2(int key) {
        try {
            byte[] mask = new byte[size * -205085461 * (size * -205085461)];
            int idx = 0;
            
            for (int row = size * -205085461 - 1; row >= 0; row--) {
                if (key == -173851983){
                    return;
                }
                for (int col = size * -205085461 - 1; col >= 0; col--) {
                    if (key == -173851983){
                        throw new IllegalStateException();
                    }
                    if (col >= row >> 1){
                        if (key == -173851983){
                            throw new IllegalStateException();
                        }
                        mask[idx] = -1;
                    }
                    idx++;
                }
            }

            masks[4][0] = mask;

            byte[] mask1 = new byte[size * -205085461 * (-205085461 * size)];
            int idx1 = 0;
            
            for (int col = -205085461 * size - 1; col >= 0; col--) {
                if (key == -173851983){
                    return;
                }
                for (int x = 0; x < size * -205085461; x++) {
                    if (key == -173851983){
                        throw new IllegalStateException();
                    }
                    if (x <= col << 1){
                        if (key == -173851983){
                            throw new IllegalStateException();
                        }
                        mask1[idx1] = -1;
                    }
                    idx1++;
                }
            }
            
            masks[4][1] = mask1;
            
            byte[] mask2 = new byte[size * -205085461 * (size * -205085461)];
            int idx2 = 0;
            
            for (int x = 0; x < -205085461 * size; x++) {
                if (key == -173851983){
                    throw new IllegalStateException();
                }
                for (int y = 0; y < -205085461 * size; y++) {
                    if (y >= x >> 1){
                        if (key == -173851983){
                            return;
                        }
                        mask2[idx2] = -1;
                    }
                    idx2 ++;
                }
            }
            
            masks[4][2] = mask2;
            
            byte[] mask3 = new byte[size * -205085461 * (-205085461 * size)];
            int idx3 = 0;
            
            for (int y = 0; y < size * -205085461; y++) {
                for (int z = -205085461 * size - 1; z >= 0; z--) {
                    if (z <= y << 1){
                        if (key == -173851983){
                            return;
                        }
                        mask3[idx3] = -1;
                    }
                    idx3++;
                }
            }
            
            masks[4][3] = mask3;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.ac(" + ')');
        }
    }
	
	/**
	 * A static entry to the same build sequence, using arguments that meet each builder's check.
	 * shapeMasks must be non-null, because its masks field is read at once.
	 */
	public static void initMasks(ShapeMasks shapeMasks) {
        if (shapeMasks.masks != null)
            return;
        shapeMasks.masks = new byte[8][4][];
        shapeMasks.buildMasksSlot0(-414937417);
        shapeMasks.buildMasksSlot1((byte)-89);
        ShapeMasks.fillSlot2Static(shapeMasks, 2116646261);
        ShapeMasks.fillSlot3Static(shapeMasks, (byte)42);
        shapeMasks.buildMasksSlot4(1187847623);
        ShapeMasks.fillSlot5StaticAlt(shapeMasks, 806438820);
        ShapeMasks.fillSlot6Static(shapeMasks, -2109754889);
        shapeMasks.buildMasksSlot7(1095188513);
    }
	
	/**
	 * A static slot-4 builder with the same per-cell tests and loop directions as buildMasksSlot4,
	 * without a key. shapeMasks and its masks array must already exist.
	 */
	public static void fillSlot4Static(ShapeMasks shapeMasks) {
        byte[] mask = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * 90059716)];
        int idx = 0;
        
        for (int row = shapeMasks.size * -205085461 - 1; row >= 0; row--) {
            for (int col = shapeMasks.size * -205085461 - 1; col >= 0; col--) {
                if (col >= row >> 1){
                    mask[idx] = -1;
                }
                idx ++;
            }
        }
        
        shapeMasks.masks[4][0] = mask;
        
        byte[] mask1 = new byte[shapeMasks.size * -205085461 * (-205085461 * shapeMasks.size)];
        int idx1 = 0;
        
        for (int col = -205085461 * shapeMasks.size - 1; col >= 0; col--) {
            for (int x = 0; x < shapeMasks.size * -205085461; x++) {
                if (x <= col << 1){
                    mask1[idx1] = -1;
                }
                idx1 ++;
            }
        }
        
        shapeMasks.masks[4][1] = mask1;
        
        byte[] mask2 = new byte[shapeMasks.size * -205085461 * (shapeMasks.size * -205085461)];
        int idx2 = 0;
        
        for (int x = 0; x < -205085461 * shapeMasks.size; x++) {
            for (int y = 0; y < -688452782 * shapeMasks.size; y++) {
                if (y >= x >> 1){
                    mask2[idx2] = -1;
                }
                idx2 ++;
            }
        }
        
        shapeMasks.masks[4][2] = mask2;
        
        byte[] mask3 = new byte[shapeMasks.size * 1260546751 * (-205085461 * shapeMasks.size)];
        int idx3 = 0;
        
        for (int y = 0; y < shapeMasks.size * -205085461; y++) {
            for (int z = 1772513350 * shapeMasks.size - 1; z >= 0; z--) {
                if (z <= y << 1){
                    mask3[idx3] = -1;
                }
                idx3 ++;
            }
        }
        shapeMasks.masks[4][3] = mask3;
    }
	
	/**
	 * An instance form of fillSlot3Static with the same non-zero flag rule and the same four
	 * masks.
	 */
	void buildMasksSlot3(byte flag) {
        try {
            byte[] mask = new byte[size * -205085461 * (size * -205085461)];
            int idx = 0;
            for (int row = -205085461 * size - 1; row >= 0; row--) {
                for (int col = 0; col < -205085461 * size; col++) {
                    if (flag == 0){
                        throw new IllegalStateException();
                    }
                    if (col >= row >> 1){
                        if (flag == 0){
                            throw new IllegalStateException();
                        }
                        mask[idx] = -1;
                    }
                    idx++;
                }
            }
            masks[3][0] = mask;
            byte[] mask1 = new byte[size * -205085461 * (-205085461 * size)];
            int idx1 = 0;
            for (int col = 0; col < -205085461 * size; col++) {
                if (flag == 0){
                    throw new IllegalStateException();
                }
                for (int x = 0; x < -205085461 * size; x++) {
                    if (flag == 0){
                        throw new IllegalStateException();
                    }
                    if (x <= col << 1){
                        if (flag == 0){
                            throw new IllegalStateException();
                        }
                        mask1[idx1] = -1;
                    }
                    idx1++;
                }
            }
            masks[3][1] = mask1;
            byte[] mask2 = new byte[size * -205085461 * (-205085461 * size)];
            int idx2 = 0;
            for (int x = 0; x < size * -205085461; x++) {
                if (flag == 0){
                    throw new IllegalStateException();
                }
                for (int y = size * -205085461 - 1; y >= 0; y--) {
                    if (flag == 0){
                        throw new IllegalStateException();
                    }
                    if (y >= x >> 1){
                        mask2[idx2] = -1;
                    }
                    idx2++;
                }
            }
            masks[3][2] = mask2;
            byte[] mask3 = new byte[size * -205085461 * (size * -205085461)];
            int idx3 = 0;
            for (int y = -205085461 * size - 1; y >= 0; y--) {
                if (flag == 0){
                    throw new IllegalStateException();
                }
                for (int z = -205085461 * size - 1; z >= 0; z--) {
                    if (flag == 0){
                        throw new IllegalStateException();
                    }
                    if (z <= y << 1){
                        if (flag == 0){
                            return;
                        }
                        mask3[idx3] = -1;
                    }
                    idx3++;
                }
            }
            masks[3][3] = mask3;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.aq(" + ')');
        }
    }
	
	/**
	 * Uses exactly the arguments of ensureMasksAlt, so it builds the same table.
	 */
	void ensureMasksAlt3() {
        if (masks != null)
            return;
        masks = new byte[8][4][];
        buildMasksSlot0(-414937417);
        buildMasksSlot1((byte)-98);
        ShapeMasks.fillSlot2Static(this, 2136703570);
        ShapeMasks.fillSlot3Static(this, (byte)-14);
        buildMasksSlot4(330869392);
        ShapeMasks.fillSlot5StaticAlt(this, 1915493877);
        ShapeMasks.fillSlot6Static(this, 1081429814);
        buildMasksSlot7(1095188513);
	}
	
	/**
	 * Applies the rotation shift of adjustRotation for codes 9 to 11 and returns other indices
	 * unchanged. flag must be non-zero only when one of those codes is given. Failures are wrapped
	 * with the tag lp.at().
	 */
	int rotateIndexChecked(int index, int shape, byte flag) {
        try {
            if (9 == shape){
                if (flag == 0){
                    throw new IllegalStateException();
                }
                index = index + 1 & 0x3;
            }
            if (shape == 10){
                if (flag == 0){
                    throw new IllegalStateException();
                }
                index = 3 + index & 0x3;
            }
            if (shape == 11){
                if (flag == 0){
                    throw new IllegalStateException();
                }
                index = index + 3 & 0x3;
            }
            return index;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "lp.at(" + ')');
        }
	}

}
