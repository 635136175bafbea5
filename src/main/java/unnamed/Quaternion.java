/*
 * Represents a rotation as a quaternion, with x, y and z as the vector part and w as the scalar
 * part. Values are built from an axis and angle, from three Euler angles, or from two direction
 * vectors, then combined by Hamilton product, normalized, compared and hashed. A static array acts
 * as a free list shared by all threads and is locked for every push and pop. Acquire-style methods
 * pop an instance and reset or copy it, and release-style methods push one back while there is
 * room. An instance should not be used after it is released. Most methods wrap a RuntimeException
 * through ExceptionWrapper.wrap with a method label, and the salt and guard arguments do not
 * change any result except in the release path.
 */
package unnamed;

public final class Quaternion {
    /**
     * A reset in this class always writes (0, 0, 0, 1), which is the identity rotation; the order
     * in which the fields are declared does not matter to any method.
     */
    float x;
    float w;
    // Kept in encoded form; the real count is poolCount * 543635739.
    static int poolCount = 0;
    /**
     * Like poolCount, this is stored encoded; every bounds check compares the decoded count
     * against POOL_CAPACITY times the second multiplier, which is the same product that sizes pool
     * below.
     */
    static final int POOL_CAPACITY = -581187824;
    float y;
    float z;
    /**
     * Slots below the decoded count hold free instances. Slots above it can still refer to
     * instances that have been handed out, because a pop never clears its slot. The array also
     * serves as the lock object.
     */
    static final Quaternion[] pool;

    static {
        new Quaternion();
        pool = new Quaternion[POOL_CAPACITY * -1406761839];
    }

    /**
     * Writes (axis·sin(angle/2), cos(angle/2)) with the angle in radians. The axis is not
     * normalized, so the result is unit length only for a unit axis. Example: axis (0,0,1) with
     * angle π gives s = 1 and c ≈ 0, so about (0, 0, 1, 0); angle 0 gives the identity.
     */
    public static void setAxisAngle(Quaternion q, float ax, float ay, float az, float angle, int salt) {
        if (q == null) {
            q.setAxisAngleRaw(ax, ax, ax, ax, salt);
        }
        try {
            float s = (float) Math.sin(0.5f * angle);
            float c = (float) Math.cos(0.5f * angle);
            q.x = ax * s;
            q.y = ay * s;
            q.z = s * az;
            q.w = c;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ac()");
        }
    }

    /**
     * Computes (((31 + x)·31 + y)·31 + z)·31 + w in float, then truncates it to int, so the
     * identity hashes to 923522. Quaternions that equals accepts always get the same hash, 0.0f
     * and -0.0f included. Sums outside int range saturate under Java's float-to-int rule.
     */
    @Override
    public int hashCode() {
        try {
            int i = 0x1f;
            return (int) ((i * (i * (i * 1.0f + x) + y) + z) * i + w);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.hashCode()");
        }
    }

    Quaternion(float x, float y, float z, float w) {
        setFields(x, y, z, w, (byte) -24);
    }

    /**
     * Uses the same half-angle formula as setAxisAngle, but without the exception wrapping.
     */
    public static void fillAxisAngle(Quaternion q, float ax, float ay, float az, float angle) {
        if (q == null) {
            q.setFromAxisAngle(ax, ax, ax, ax);
        }
        {
            float s = (float) Math.sin(0.5f * angle);
            float c = (float) Math.cos(0.5f * angle);
            q.x = ax * s;
            q.y = ay * s;
            q.z = s * az;
            q.w = c;
        }
    }

    /**
     * Delegates to acquire, so the result may be a reused pooled instance. It is reset to identity
     * either way.
     */
    public static Quaternion obtainIdentity() {
        return Quaternion.acquire();
    }

    /**
     * Scales by the reciprocal of the length, so afterwards dot(q, q) is 1 up to rounding. A zero
     * quaternion gives 1/0 = Infinity, and 0·Infinity makes every field NaN.
     */
    public static void normalize(Quaternion q) {
        if(q == null) {q.toText();}
        float f = 1f / length(q);
        q.x *= f;
        q.y *= f;
        q.z *= f;
        q.w *= f;
    }

    static final float length(Quaternion q) {
        return (float) Math.sqrt(dot(q, q, (byte) 5));
    }

    public void resetToIdentity() {
        setIdentity(659119611);
    }

    void set(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /**
     * Puts a turn of ax about Y into this, then twice premultiplies it, by an X turn of ay and
     * then by a Z turn of az, because multiply places its argument on the left. The product is
     * Z·X·Y, so under v' = q v q⁻¹ the Y turn applies first. The temporary is taken from the pool
     * and returned at the end.
     */
    public void setEuler(float ax, float ay, float az) {
        Quaternion.setAxisAngle(this, 0f, 1f, 0f, ax, 1905107327);
        Quaternion q = Quaternion.acquire();
        Quaternion.setAxisAngle(q, 1f, 0f, 0f, ay, -1134470297);
        this.multiply(q, -1993494332);
        Quaternion.setAxisAngle(q, 0f, 0f, 1f, az, -877674591);
        this.multiply(q, -1829396837);
        Quaternion.release(q, 294240311);
    }

    Quaternion(Quaternion other) {
        copyFields(other, (byte) 79);
    }

    /**
     * Pushes this when the decoded count is below capacity; when the pool is full the instance is
     * dropped. Duplicates are not checked, so pushing one object twice lets two later acquires
     * return the same instance.
     */
    public void recycle() {
        synchronized (Quaternion.pool) {
            if (543635739 * Quaternion.poolCount < POOL_CAPACITY * -1406761839) {
                // The count is advanced before it is decoded, so the slot written is the old
                // count. For example, with one free instance the decoded count becomes 2 and slot
                // 1 receives this.
                pool[(Quaternion.poolCount += 1637579027) * 543635739 - 1] = this;
            }
        }
    }

    final void clearToIdentity() {
        this.z = 0;
        this.y = 0;
        this.x = 0;
        this.w = 1;
    }

    /**
     * All four arguments are evaluated before any field is written, so multiply can pass
     * expressions over this's own fields without reading half-updated values.
     */
    void setFields(float x, float y, float z, float w, byte salt) {
        try {
            this.x = x;
            this.y = y;
            this.z = z;
            this.w = w;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.af()");
        }
    }

    /**
     * Flips only the vector part and leaves w, which gives the conjugate; for a unit quaternion
     * that is the inverse rotation.
     */
    public static void negate(Quaternion q) {
        q.x = -q.x;
        q.y = -q.y;
        q.z = -q.z;
    }

    final void negateInPlace(int salt) {
        try {
            x = -x;
            y = -y;
            z = -z;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.av()");
        }
    }

    /**
     * Sets this to other × this, the Hamilton product with other on the left. Each call therefore
     * applies the new factor after the earlier ones when a vector is rotated. With this as the
     * identity the result is other, and it stays unit length only when both inputs are.
     */
    public final void multiply(Quaternion other, int salt) {
        try {
            setFields(other.y * this.z + (other.w * this.x + other.x * this.w) - other.z * this.y,
                    other.z * this.x + (other.w * this.y - other.x * this.z + other.y * this.w),
                    this.z * other.w + other.x * this.y - this.x * other.y + this.w * other.z,
                    other.w * this.w - other.x * this.x - this.y * other.y - other.z * this.z, (byte) -107);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.az()");
        }
    }

    /**
     * Replaces this rather than composing with its current value. The first setAxisAngle
     * overwrites all four fields, and the same Y, X, Z sequence as setEuler follows.
     */
    public void rotateEuler(float ax, float ay, float az, int salt) {
        try {
            Quaternion.setAxisAngle(this, 0f, 1f, 0f, ax, 350347093);
            Quaternion q = Quaternion.acquire();
            Quaternion.setAxisAngle(q, 1f, 0f, 0f, ay, -1979397930);
            this.multiply(q, -1505183502);
            Quaternion.setAxisAngle(q, 0f, 0f, 1f, az, 1312053611);
            this.multiply(q, -1629458255);
            Quaternion.release(q, 1177012732);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.aa()");
        }
    }

    /**
     * Compares fields with float ==, so 0.0f equals -0.0f and any NaN field makes the result
     * false, even against the same object. Also, q and its negation describe the same rotation but
     * are not equal here.
     */
    @Override
    public boolean equals(Object o) {
        try {
            if (o instanceof Quaternion) {
                Quaternion other = (Quaternion) o;
                return (this.x == other.x) && ((other.y == this.y) && ((other.z == this.z) && (this.w == other.w)));
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.equals()");
        }
    }

    /**
     * Allocates when the decoded count is 0. Otherwise it pops the top free instance and resets it
     * to identity, so callers always start from (0, 0, 0, 1).
     */
    public static Quaternion acquire() {
        synchronized (Quaternion.pool) {
            if (543635739 * Quaternion.poolCount == 0) {
                return (new Quaternion());
            }
            // The count is decremented before it is decoded; with a decoded count of 3, slot 2 is
            // reset and returned.
            pool[(Quaternion.poolCount -= 1637579027) * 543635739].setIdentity(659119611);
            return pool[543635739 * Quaternion.poolCount];
        }
    }

    /**
     * Pushes q the same way recycle pushes this. One specific salt value raises
     * IllegalStateException instead, and the catch below passes that to ExceptionWrapper.wrap.
     */
    public static void release(Quaternion q, int salt) {
        if (q == null) {
            q.releaseToPool(salt);
        }
        try {
            synchronized (Quaternion.pool) {
                if (543635739 * Quaternion.poolCount < POOL_CAPACITY * -1406761839) {
                    if (salt == -1344104323) {
                        throw new IllegalStateException();
                    } else {
                        pool[(Quaternion.poolCount += 1637579027) * 543635739 - 1] = q;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ah()");
        }
    }

    /**
     * Joins the fields with commas using Float's decimal form, for example "0.0,0.0,0.0,1.0" for
     * the identity.
     */
    @Override
    public String toString() {
        try {

            return (new StringBuilder()).append(this.x).append(",").append(this.y).append(",").append(this.z).append(",").append(this.w).toString();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.toString()");
        }
    }

    public static boolean equalsStatic(Quaternion q, Object o) {
        if (q == null) {
            q.releaseSelf();
        }
        if (o instanceof Quaternion) {
            Quaternion other = (Quaternion) o;
            return (q.x == other.x) && ((other.y == q.y) && ((other.z == q.z) && (q.w == other.w)));
        }
        return false;
    }

    /**
     * A new instance starts as the identity rather than Java's all-zero default.
     */
    Quaternion() {
        setIdentity(659119611);
    }

    public static void setIdentityOf(Quaternion q) {
        if (q == null) {
            q.recycle();
        }
        q.z = 0;
        q.y = 0;
        q.x = 0;
        q.w = 1;
    }

    public boolean isEqualTo(Object o) {
        if (o instanceof Quaternion) {
            Quaternion q = (Quaternion) o;
            return (this.x == q.x) && ((q.y == this.y) && ((q.z == this.z) && (this.w == q.w)));
        } else {
            return false;
        }
    }

    /**
     * Pops a pooled instance and overwrites all four fields from q. When the free list is empty it
     * falls back to the copy constructor. Either way the caller owns the result until releasing
     * it.
     */
    static Quaternion copyOf(Quaternion q) {
        synchronized (Quaternion.pool) {
            if (0 == Quaternion.poolCount * 543635739) {
                return new Quaternion(q);
            }
            pool[(Quaternion.poolCount -= 1637579027) * 543635739].copyFields(q, (byte) 70);
            return pool[Quaternion.poolCount * 543635739];
        }
    }

    public String toText() {
        return (new StringBuilder()).append(this.x).append(",").append(this.y).append(",").append(this.z).append(",").append(this.w).toString();
    }

    public String toDisplayText() {
        return (new StringBuilder()).append(this.x).append(",").append(this.y).append(",").append(this.z).append(",").append(this.w).toString();
    }

    public int computeHash() {
        int h = 0x1f;
        return (int) ((h * (h * (h * 1.0f + this.x) + this.y) + this.z) * h + this.w);
    }

    /**
     * The literal 31.0f factors give the same value as hashCode.
     */
    public int computeHashAlt() {
        int h = -1574386794;
        return (int) ((31.0f * (31.0f * (31.0f * 1.0f + this.x) + this.y) + this.z) * 31.0f + this.w);
    }

    public int computeHashOther() {
        int h = 0x1f;
        return (int) ((h * (h * (h * 1.0f + this.x) + this.y) + this.z) * h + this.w);
    }

    /**
     * Returns a pooled copy with its vector part flipped and leaves q unchanged; the caller should
     * release the copy.
     */
    static final Quaternion copyNegated(Quaternion q) {
        Quaternion result = copyOf(q);
        result.negateInPlace(-103130085);
        return result;
    }

    public static void copyFrom(Quaternion q, Quaternion other) {
        if (q == null) {
            q.returnToPool();
        }
        q.x = other.x;
        q.y = other.y;
        q.z = other.z;
        q.w = other.w;
    }

    /**
     * Behaves exactly like acquire.
     */
    public static Quaternion acquireFresh() {
        synchronized (Quaternion.pool) {
            if (543635739 * Quaternion.poolCount == 0) {
                return (new Quaternion());
            }
            pool[(Quaternion.poolCount -= 1637579027) * 543635739].setIdentity(659119611);
            return pool[543635739 * Quaternion.poolCount];
        }
    }

    public static Quaternion acquireDefault() {
        synchronized (Quaternion.pool) {
            if (543635739 * Quaternion.poolCount == 0) {
                return (new Quaternion());
            }
            pool[(Quaternion.poolCount -= 1637579027) * 543635739].setIdentity(659119611);
            return pool[543635739 * Quaternion.poolCount];
        }
    }

    /**
     * Sums the four component products. dot(q, q) is the squared length that length takes the root
     * of, and for two unit quaternions the value is the cosine of half the angle between the
     * rotations.
     */
    public static float dot(Quaternion q, Quaternion other, byte salt) {
        if (q == null) {
            return q.dotOther(q, salt);
        }
        try {

            return ((((other.y * q.y) + (other.x * q.x)) + (other.z * q.z)) + (other.w * q.w));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ar()");
        }
    }

    public void returnToPool() {
        synchronized (Quaternion.pool) {
            if (543635739 * Quaternion.poolCount < POOL_CAPACITY * -1406761839) {
                pool[(Quaternion.poolCount += 1637579027) * 543635739 - 1] = this;
            }
        }
    }

    /**
     * Delegates to multiply, so q becomes other × q.
     */
    public static void multiplyAssign(Quaternion q, Quaternion other) {
        if (q == null) {
            q.returnToPool();
        } else {
            q.multiply(other, -1505183502);
        }
    }

    /**
     * The constructor and every acquire path call this, so each instance handed out starts as the
     * identity.
     */
    final void setIdentity(int salt) {
        try {
            this.z = 0;
            this.y = 0;
            this.x = 0;
            this.w = 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ad()");
        }
    }

    void copyFields(Quaternion other, byte salt) {
        try {
            this.x = other.x;
            this.y = other.y;
            this.z = other.z;
            this.w = other.w;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ae()");
        }
    }

    /**
     * Pushes q without the salt check that release applies.
     */
    public static void releaseIfNotNull(Quaternion q) {
        if (q == null) {
            q.zeroToIdentity();
        } else {
            synchronized (Quaternion.pool) {
                if (543635739 * Quaternion.poolCount < POOL_CAPACITY * -1406761839) {
                    pool[(Quaternion.poolCount += 1637579027) * 543635739 - 1] = q;
                }
            }
        }
    }

    static final Quaternion copyNegatedAlt(Quaternion q) {
        Quaternion result = copyOf(q);
        result.negateInPlace(1433570005);
        return result;
    }

    final void zeroToIdentity() {
        this.z = 0;
        this.y = 0;
        this.x = 0;
        this.w = 1;
    }

    public void freeToPool() {
        synchronized (Quaternion.pool) {
            if (543635739 * Quaternion.poolCount < POOL_CAPACITY * -1406761839) {
                pool[(Quaternion.poolCount += 1637579027) * 543635739 - 1] = this;
            }
        }
    }

    public void disposeToPool() {
        synchronized (Quaternion.pool) {
            if (543635739 * Quaternion.poolCount < POOL_CAPACITY * -1406761839) {
                pool[(Quaternion.poolCount += 1637579027) * 543635739 - 1] = this;
            }
        }
    }

    /**
     * Takes the axis from Canvas.cross and the angle from the acos of from.dot(to), so both inputs
     * must be unit length for the angle to be right. Math.acos returns NaN when rounding pushes
     * its argument past 1 or -1. The axis is normalized before use and released afterwards.
     */
    public void rotateBetween(Canvas from, Canvas to, int salt) {
        try {
            Canvas axis = Canvas.cross(from, to, (byte) -90);
            float angle = (float) Math.acos(from.dot(to, -1525787987));
            axis.normalize((byte) 59);
            this.setAxisVector(axis, angle, 1576887687);
            axis.release(-1381017666);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ap()");
        }
    }

    void assignFrom(Quaternion other) {
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
        this.w = other.w;
    }

    public static boolean isEqual(Quaternion q, Object o) {
        if (q == null) {
            q.hashCode();
        }
        if (o instanceof Quaternion) {
            Quaternion other = (Quaternion) o;
            return (q.x == other.x) && ((other.y == q.y) && ((other.z == q.z) && (q.w == other.w)));
        } else {
            return false;
        }
    }

    /**
     * Applies the same scaling as normalize, with failures wrapped.
     */
    public static void normalizeInPlace(Quaternion q, int salt) {
        if (q == null) {
            q.normalizeSelf(salt);
        }
        try {
            float f = 1f / length(q);
            q.x *= f;
            q.y *= f;
            q.z *= f;
            q.w *= f;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.as()");
        }
    }

    public void setFromAxisAngle(float ax, float ay, float az, float angle) {
        Quaternion.setAxisAngle(this, ax, ay, az, angle, 350347093);
    }

    public void assignAxisAngle(float ax, float ay, float az, float angle) {
        float s = (float) Math.sin(0.5f * angle);
        float c = (float) Math.cos(0.5f * angle);
        this.x = ax * s;
        this.y = ay * s;
        this.z = s * az;
        this.w = c;
    }

    public void assignAxisAngleAlt(float ax, float ay, float az, float angle) {
        float s = (float) Math.sin(0.5f * angle);
        float c = (float) Math.cos(0.5f * angle);
        this.x = ax * s;
        this.y = ay * s;
        this.z = az * s;
        this.w = c;
    }

    /**
     * Uses the same Y, then X, then Z composition as setEuler.
     */
    public void setEulerAlt(float ax, float ay, float az) {
        Quaternion.setAxisAngle(this, 0f, 1f, 0f, ax, 1449269781);
        Quaternion q = Quaternion.acquire();
        Quaternion.setAxisAngle(q, 1f, 0f, 0f, ay, -1842285794);
        this.multiply(q, -1646406399);
        Quaternion.setAxisAngle(q, 0f, 0f, 1f, az, -1646074352);
        this.multiply(q, -2071024242);
        Quaternion.release(q, -870623699);
    }

    public int computeHashAgain() {
        int h = 0x1f;
        return (int) ((h * (h * (h * 1.0f + this.x) + this.y) + this.z) * h + this.w);
    }

    void setComponents(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /**
     * Reads the axis from the Canvas fields; the result is unit length only when that axis is.
     */
    void setAxisVector(Canvas axis, float angle, int salt) {
        try {
            Quaternion.setAxisAngle(this, axis.x, axis.y, axis.z, angle, -1627234418);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.aq()");
        }
    }

    final void initIdentity() {
        this.z = 0;
        this.y = 0;
        this.x = 0;
        this.w = 1;
    }

    final void invertSigns() {
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
    }

    /**
     * Computes the same sum as dot, but the additions run in y, x, z, w order. Its float result
     * can therefore differ in the last bit from dotOther, which adds in x, y, z, w order.
     */
    final float dotProduct(Quaternion other) {
        return (((((this.y * other.y) + (this.x * other.x)) + (other.z * this.z)) + (other.w * this.w)));
    }

    final float dotProductAlt(Quaternion other) {
        return ((((other.y * this.y) + (other.x * this.x)) + (other.z * this.z)) + (other.w * this.w));
    }

    /**
     * Passes a salt other than the one release rejects, so it reaches the push unless the pool is
     * full.
     */
    public void releaseSelf() {
        Quaternion.release(this, 1177012732);
    }

    public void releaseToPool(int salt) {
        try {
            synchronized (Quaternion.pool) {
                if (543635739 * Quaternion.poolCount < POOL_CAPACITY * -1406761839) {
                    if (salt == -1344104323) {
                        throw new IllegalStateException();
                    } else {
                        pool[(Quaternion.poolCount += 1637579027) * 543635739 - 1] = this;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ah()");
        }
    }

    public void setAxisAngleRaw(float ax, float ay, float az, float angle, int salt) {
        try {
            float s = (float) Math.sin(0.5f * angle);
            float c = (float) Math.cos(0.5f * angle);
            this.x = ax * s;
            this.y = ay * s;
            this.z = az * s;
            this.w = c;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ac()");
        }
    }

    /**
     * Like rotateEuler, this overwrites this instead of composing with it.
     */
    public void rotateEulerSimple(float ax, float ay, float az) {
        this.rotateEuler(ax, ay, az, 1389879152);
    }

    public final void normalizeSelf(int salt) {
        try {
            float f = 1f / length(this);
            this.x *= f;
            this.y *= f;
            this.z *= f;
            this.w *= f;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.as()");
        }
    }

    final float dotOther(Quaternion other, byte salt) {
        try {
            return this.x * other.x + this.y * other.y + this.z * other.z + this.w * other.w;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rt.ar()");
        }
    }

    /** normalize under the guarded form the item code calls. */
    public static void normalize(Quaternion q, int guard) {
        // The guard argument has no effect; the one-argument form does all the work.
        normalize(q);
    }

    /** Sets this to the shortest turn taking direction from onto direction to. */
    void set(Canvas from, Canvas to, int guard) {
        // The vector part is from × to, the rotation axis scaled by |from||to|·sin θ.
        float cx = from.y * to.z - from.z * to.y;
        float cy = from.z * to.x - from.x * to.z;
        float cz = from.x * to.y - from.y * to.x;
        // Sets w = |from||to| + from·to. Together with the cross product this is the half-angle
        // quaternion before normalizing. Example: from (1,0,0) and to (0,1,0) give cross (0,0,1)
        // and w = 1, so (0,0,1,1), which normalizes to about (0, 0, 0.707, 0.707), a 90° turn
        // about z.
        float w = (float) Math.sqrt((from.x * from.x + from.y * from.y + from.z * from.z) * (to.x * to.x + to.y * to.y + to.z * to.z))
              + from.x * to.x + from.y * to.y + from.z * to.z;
        // The result is not unit length, so callers must normalize it. Opposite directions such as
        // (1,0,0) and (-1,0,0) produce all zeros, which normalize turns into NaN.
        this.set(cx, cy, cz, w);
    }
}
