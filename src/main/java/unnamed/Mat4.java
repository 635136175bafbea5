/*
 * Holds a 4x4 float matrix in sixteen public fields, m0..m15, and in one separate array, elements.
 * In the fields, a point (x, y, z) maps to x*m0 + y*m4 + z*m8 + m12 for x, and likewise for y and
 * z, so m12..m14 carry the translation and m3, m7, m11, m15 form the projective row. Methods fill
 * the fields from TransformData, Transform or Quaternion rotations, diagonal scales or a Buffer,
 * combine them by multiplication, inversion and determinant, and read them back as transformed or
 * projected points and angle triples. The elements array is used only by the element-wise methods
 * and never copied to or from the fields, so the two stores hold independent values. A static
 * pool, locked on its own array, recycles instances: the obtain methods pop and reset an instance,
 * or allocate one when the pool is empty, and the release methods push one back while there is
 * room.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class Mat4 {
	/**
	 * Shared instance built by the no-argument constructor, so it starts as identity. Its fields
	 * are public and writable, so it stays identity only while no caller writes to it; do not pass
	 * it to methods that write into their argument, such as multiplyInto or invertInPlace.
	 */
	public static final Mat4 IDENTITY = new Mat4();
	/**
	 * Matches the layout used by transformPoint and projectPoint, where slots 12, 13 and 14 carry
	 * the x, y and z translation added after the linear part.
	 */
	static final int TRANSLATION_INDEX = 12;
	/**
	 * Cutoff used by toTabString: an element whose magnitude is below it prints as 0.0. For
	 * example 0.00005 and -0.00005 both print as 0.0, while 0.0001 itself prints unchanged.
	 */
	static final float EPSILON = 0.0001f;
	public float m15;
	public float m14;
	public float m3;
	public float m9;
	/**
	 * Flat sixteen-slot store used only by the element-wise methods. Writes to m0..m15 do not
	 * reach it and writes to it do not reach the fields, so values stored through one must be read
	 * through the same one.
	 */
	public float[] elements;
	public float m13;
	public float m2;
	public float m6;
	public float m5;
	public float m8;
	public float m7;
	public float m4;
	public float m1;
	public float m0;
	public float m12;
	public float m11;
	public float m10;
	/**
	 * Stack of spare matrices shared by all threads. Every push and pop locks this array, and the
	 * slots below the live count (poolCount * 1335954685) are the ones available to hand out.
	 */
	public static final Mat4[] pool;
	/**
	 * Every pool method reads this as poolCount * 1335954685. Each push adds 347631701 to the
	 * stored value, each pop subtracts it, and a pop that assigns a count writes index *
	 * 347631701. Any new code must use the same pair, or pushes and pops will disagree about the
	 * stack top.
	 */
	public static int poolCount;
	/**
	 * Also stored scaled. The array length and both capacity checks use poolCapacity * 1919984381,
	 * so the array size and the checks agree on the bound.
	 */
	static final int poolCapacity;
	
	static {
		// Starts the pool empty, so the first obtains allocate fresh matrices until some are
		// released.
		Mat4.poolCount = 0;
		poolCapacity = -557800112;
		// Sized with the same product the push methods compare against, so a push that passes its
		// check always finds a slot inside the array.
		pool = new Mat4[Mat4.poolCapacity * 1919984381];
	}
	
	/**
	 * Returns a matrix holding a copy of mat's sixteen fields. When the pool is empty it allocates
	 * through the copy constructor; otherwise it pops the top entry at count minus one, stores the
	 * reduced count back in scaled form and overwrites the popped matrix with copyFrom. The caller
	 * owns the result and may hand it back through release or returnToPool; the popped matrix's
	 * elements array is left as it was.
	 */
	public static Mat4 obtainCopy(final Mat4 mat) {
		synchronized (Mat4.pool) {
			// the pool counter is stored scaled by an odd multiplier
			if (Mat4.poolCount * 1335954685 == 0) {
				return new Mat4(mat);
			}
			final Mat4[] pool = Mat4.pool;
			final int index = Mat4.poolCount * 1335954685 - 1;
			Mat4.poolCount = index * 347631701;
			// The popped slot keeps its reference. Only slots below the count are handed out, and
			// the next push overwrites this slot.
			final Mat4 pooled = pool[index];
			pooled.copyFrom(mat);
			return pooled;
		}
	}
	
	/**
	 * Loads the 3x4 affine part from TransformData and forces the projective row to 0, 0, 0, 1. As
	 * a result, transformPoint's fourth slot is 1 for any input and projectPoint divides by 1.
	 * loadTransform, assignTransform, assignFromTransformRaw and applyTransform make the same
	 * assignments.
	 */
	public void setFromTransform(final TransformData tr) {
		this.m0 = tr.m0;
		this.m1 = tr.m1;
		this.m2 = tr.m2;
		this.m3 = 0.0f;
		this.m4 = tr.m4;
		this.m5 = tr.m5;
		this.m6 = tr.m6;
		this.m7 = 0.0f;
		this.m8 = tr.m8;
		this.m9 = tr.m9;
		this.m10 = tr.m10;
		this.m11 = 0.0f;
		this.m12 = tr.m12;
		this.m13 = tr.m13;
		this.m14 = tr.m14;
		this.m15 = 1.0f;
	}
	
	/**
	 * Copy constructor: m0..m15 come from other through copyFields, while elements is not copied.
	 */
	public Mat4(final Mat4 other) {
		this.copyFrom(other);
	}
	
	/**
	 * Reads straight from stream through readFromStream and readFromFlag, so scaled must match how
	 * the data was written.
	 */
	public Mat4(final Buffer stream, final boolean scaled) {
		this.readFromStream(stream, scaled);
	}
	
	/**
	 * Overwrites every field of dest: the four arguments go on the diagonal and the other twelve
	 * fields become zero. For example, (1, 1, 1, 1) gives identity, and (2, 3, 4, 1) gives a scale
	 * that maps the point (1, 1, 1) to (2, 3, 4).
	 */
	public static void setDiagonal(final Mat4 dest, final float m0, final float m5, final float m10, final float m15) {
		if (dest == null) {
			dest.transformedYAlt(m0, m0, m0);
		}
		dest.m0 = m0;
		dest.m1 = 0.0f;
		dest.m2 = 0.0f;
		dest.m3 = 0.0f;
		dest.m4 = 0.0f;
		dest.m5 = m5;
		dest.m6 = 0.0f;
		dest.m7 = 0.0f;
		dest.m8 = 0.0f;
		dest.m9 = 0.0f;
		dest.m10 = m10;
		dest.m11 = 0.0f;
		dest.m12 = 0.0f;
		dest.m13 = 0.0f;
		dest.m14 = 0.0f;
		dest.m15 = m15;
	}
	
	/**
	 * Pushes this matrix onto the shared pool while the live count is below capacity; when the
	 * pool is full, the matrix is simply not kept. The pool does not check for duplicates, so the
	 * caller must stop using the matrix after this call and release it only once. Otherwise two
	 * later obtains could return the same object.
	 */
	public void release(final int dummy) {
		try {
			synchronized (Mat4.pool) {
				if (Mat4.poolCount * 1335954685 < Mat4.poolCapacity * 1919984381) {
					if (dummy == 563068866) {
						throw new IllegalStateException();
					}
					// The increment inside the subscript makes the slot come from the new count.
					// With 3 matrices stored, the count becomes 4 and this matrix goes into slot
					// 3.
					Mat4.pool[(Mat4.poolCount += 347631701) * 1335954685 - 1] = this;
				}
			}
		}
		catch (RuntimeException e) {
			// A runtime failure is rethrown through ExceptionWrapper.wrap with a method tag, as in
			// the other wrapped methods here.
			throw ExceptionWrapper.wrap(e, "rz.at(" + ')');
		}
	}
	
	/**
	 * With scaled true, builds a TransformData from three column reads and three translation
	 * reads, then loads it with assignTransform, which zeroes m3, m7 and m11 and sets m15 to 1.
	 * With scaled false, reads sixteen raw floats into m0..m15. The two layouts consume different
	 * parts of the stream, so the flag must match the writer's.
	 */
	void readFromFlag(final Buffer stream, final boolean scaled, final int dummy) {
		if (scaled) {
			final Buffer source = stream;
			final Mat4 mat = this;
			final int r = -1952476165;
			try {
				if (scaled) {
					final TransformData tr = new TransformData();
					// Each column is read with readScaled and passed through ValueUtil.scaleValue
					// before it is stored. The reads must stay in column order 0, 1, 2 because
					// they consume consecutive stream positions.
					tr.setColumn0(ValueUtil.scaleValue(Buffer.readScaled(source, 442515000), 1663214507), (short)-32198);
					tr.setColumn1(ValueUtil.scaleValue(Buffer.readScaled(source, 965331802), 1663214507), -824192707);
					tr.setColumn2(ValueUtil.scaleValue(Buffer.readScaled(source, 1667813206), 1663214507), (byte)34);
					// Java evaluates arguments left to right, so the three translation reads
					// consume x, then y, then z, all after the three columns.
					TransformData.setTranslation(tr, Buffer.readScaled(source, -1057956460), Buffer.readScaled(source, -2088543058), Buffer.readScaled(source, 2079527768), -745100649);
					assignTransform(mat, tr, 597249856);
				}
				else {
					for (int i = 0; i < 16; ++i) {
						mat.elements[i] = Buffer.readPacked(source, -2040181734);
					}
				}
			}
			catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "rz.ag(" + ')');
			}
		}
		else {
			// The unscaled layout fills the fields in index order, so the 13th, 14th and 15th
			// floats read become the translation m12, m13 and m14.
			this.m0 = stream.readFloat();
			this.m1 = stream.readFloat();
			this.m2 = stream.readFloat();
			this.m3 = stream.readFloat();
			this.m4 = stream.readFloat();
			this.m5 = stream.readFloat();
			this.m6 = stream.readFloat();
			this.m7 = stream.readFloat();
			this.m8 = stream.readFloat();
			this.m9 = stream.readFloat();
			this.m10 = stream.readFloat();
			this.m11 = stream.readFloat();
			this.m12 = stream.readFloat();
			this.m13 = stream.readFloat();
			this.m14 = stream.readFloat();
			this.m15 = stream.readFloat();
		}
	}
	
	/**
	 * Resets dest to identity before writing the three factors, so every off-diagonal field ends
	 * up zero, including any old translation, and m15 is 1. Example: (2, 3, 4) makes transformedX,
	 * transformedY and transformedZ of the point (1, 1, 1) return 2, 3 and 4.
	 */
	public static void setScaleTo(final Mat4 dest, final float x, final float y, final float z, final int dummy) {
		if (dest == null) {
			dest.setScaleXyz(x, x, x, dummy);
		}
		try {
			dest.setIdentity(-305013850);
			dest.m0 = x;
			dest.m5 = y;
			dest.m10 = z;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.aa(" + ')');
		}
	}
	
	/**
	 * Static form of setFromTransform with an explicit destination; runtime failures are rethrown
	 * wrapped. readFromFlag and the readMatrix methods use it to finish a scaled read.
	 */
	public static void assignTransform(final Mat4 dest, final TransformData tr, final int dummy) {
		if (dest == null) {
			dest.assignFromTransformRaw(tr, dummy);
			return;
		}
		try {
			dest.m0 = tr.m0;
			dest.m1 = tr.m1;
			dest.m2 = tr.m2;
			dest.m3 = 0.0f;
			dest.m4 = tr.m4;
			dest.m5 = tr.m5;
			dest.m6 = tr.m6;
			dest.m7 = 0.0f;
			dest.m8 = tr.m8;
			dest.m9 = tr.m9;
			dest.m10 = tr.m10;
			dest.m11 = 0.0f;
			dest.m12 = tr.m12;
			dest.m13 = tr.m13;
			dest.m14 = tr.m14;
			dest.m15 = 1.0f;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ar(" + ')');
		}
	}
	
	/**
	 * Replaces the matrix with its inverse by the cofactor method: det holds the reciprocal of
	 * determinant(), and each temporary is one cofactor expression times det. The temporaries are
	 * named nm0 and nm2 through nm16, so nmK goes to field m(K-1) for K of 2 and above. All
	 * sixteen are computed from the old fields before any field is written; interleaving the
	 * writes would feed half-updated values into later cofactors.
	 */
	public void invertInPlace(final int dummy) {
		try {
			// A zero determinant makes det infinite under float division, and the results become
			// infinite or NaN rather than throwing, so callers with possibly singular input must
			// test determinant() first. For the diagonal (2, 4, 1, 1), the determinant is 8 and
			// det is 0.125, so the result has 0.5, 0.25, 1 and 1 on its diagonal.
			final float det = 1.0f / this.determinant((byte)20);
			final float nm0 = det * (this.m9 * this.m7 * this.m14 + (this.m15 * (this.m10 * this.m5) - this.m5 * this.m11 * this.m14 - this.m6 * this.m9 * this.m15 + this.m13 * (this.m11 * this.m6)) - this.m7 * this.m10 * this.m13);
			final float nm2 = det * (this.m13 * (this.m3 * this.m10) + (this.m9 * this.m2 * this.m15 + (-this.m1 * this.m10 * this.m15 + this.m14 * (this.m11 * this.m1)) - this.m11 * this.m2 * this.m13 - this.m3 * this.m9 * this.m14));
			final float nm3 = (this.m6 * this.m1 * this.m15 - this.m1 * this.m7 * this.m14 - this.m5 * this.m2 * this.m15 + this.m13 * (this.m7 * this.m2) + this.m14 * (this.m3 * this.m5) - this.m13 * (this.m6 * this.m3)) * det;
			final float nm4 = det * (this.m10 * (this.m1 * this.m7) + this.m11 * (-this.m1 * this.m6) + this.m2 * this.m5 * this.m11 - this.m2 * this.m7 * this.m9 - this.m3 * this.m5 * this.m10 + this.m6 * this.m3 * this.m9);
			final float nm5 = det * (this.m12 * (this.m7 * this.m10) + (this.m14 * (this.m4 * this.m11) + this.m15 * (-this.m4 * this.m10) + this.m6 * this.m8 * this.m15 - this.m12 * (this.m6 * this.m11) - this.m7 * this.m8 * this.m14));
			final float nm6 = det * (this.m3 * this.m8 * this.m14 + (this.m12 * (this.m2 * this.m11) + (this.m15 * (this.m0 * this.m10) - this.m14 * (this.m0 * this.m11) - this.m15 * (this.m8 * this.m2))) - this.m3 * this.m10 * this.m12);
			final float nm7 = det * (this.m7 * this.m0 * this.m14 + this.m15 * (this.m6 * -this.m0) + this.m2 * this.m4 * this.m15 - this.m12 * (this.m2 * this.m7) - this.m4 * this.m3 * this.m14 + this.m3 * this.m6 * this.m12);
			final float nm8 = (this.m3 * this.m4 * this.m10 + (this.m8 * (this.m2 * this.m7) + (this.m0 * this.m6 * this.m11 - this.m0 * this.m7 * this.m10 - this.m2 * this.m4 * this.m11)) - this.m3 * this.m6 * this.m8) * det;
			final float nm9 = (this.m13 * (this.m8 * this.m7) + (this.m12 * (this.m11 * this.m5) + (this.m15 * (this.m9 * this.m4) - this.m13 * (this.m11 * this.m4) - this.m8 * this.m5 * this.m15)) - this.m7 * this.m9 * this.m12) * det;
			final float nm10 = det * (this.m15 * (this.m8 * this.m1) + (this.m9 * -this.m0 * this.m15 + this.m0 * this.m11 * this.m13) - this.m11 * this.m1 * this.m12 - this.m3 * this.m8 * this.m13 + this.m12 * (this.m9 * this.m3));
			final float nm11 = (this.m3 * this.m4 * this.m13 + (this.m12 * (this.m1 * this.m7) + (this.m15 * (this.m5 * this.m0) - this.m13 * (this.m0 * this.m7) - this.m15 * (this.m1 * this.m4))) - this.m12 * (this.m3 * this.m5)) * det;
			final float nm12 = det * (this.m8 * (this.m3 * this.m5) + (this.m11 * (-this.m0 * this.m5) + this.m9 * (this.m7 * this.m0) + this.m1 * this.m4 * this.m11 - this.m8 * (this.m1 * this.m7) - this.m4 * this.m3 * this.m9));
			final float nm13 = (this.m14 * (this.m9 * -this.m4) + this.m10 * this.m4 * this.m13 + this.m14 * (this.m8 * this.m5) - this.m5 * this.m10 * this.m12 - this.m6 * this.m8 * this.m13 + this.m9 * this.m6 * this.m12) * det;
			final float nm14 = det * (this.m2 * this.m8 * this.m13 + (this.m12 * (this.m1 * this.m10) + (this.m14 * (this.m9 * this.m0) - this.m13 * (this.m0 * this.m10) - this.m14 * (this.m1 * this.m8))) - this.m12 * (this.m9 * this.m2));
			final float nm15 = (-this.m0 * this.m5 * this.m14 + this.m13 * (this.m0 * this.m6) + this.m14 * (this.m4 * this.m1) - this.m12 * (this.m1 * this.m6) - this.m13 * (this.m4 * this.m2) + this.m12 * (this.m2 * this.m5)) * det;
			final float nm16 = (this.m2 * this.m4 * this.m9 + (this.m10 * (this.m0 * this.m5) - this.m9 * (this.m6 * this.m0) - this.m10 * (this.m1 * this.m4) + this.m1 * this.m6 * this.m8) - this.m8 * (this.m2 * this.m5)) * det;
			this.m0 = nm0;
			this.m1 = nm2;
			this.m2 = nm3;
			this.m3 = nm4;
			this.m4 = nm5;
			this.m5 = nm6;
			this.m6 = nm7;
			this.m7 = nm8;
			this.m8 = nm9;
			this.m9 = nm10;
			this.m10 = nm11;
			this.m11 = nm12;
			this.m12 = nm13;
			this.m13 = nm14;
			this.m14 = nm15;
			this.m15 = nm16;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.au(" + ')');
		}
	}
	
	/**
	 * Writes all sixteen fields, so no earlier translation or projective value survives. reset,
	 * setScaleTo and the obtain methods rely on this to clear a matrix.
	 */
	public void setIdentity(final int dummy) {
		try {
			this.m0 = 1.0f;
			this.m1 = 0.0f;
			this.m2 = 0.0f;
			this.m3 = 0.0f;
			this.m4 = 0.0f;
			this.m5 = 1.0f;
			this.m6 = 0.0f;
			this.m7 = 0.0f;
			this.m8 = 0.0f;
			this.m9 = 0.0f;
			this.m10 = 1.0f;
			this.m11 = 0.0f;
			this.m12 = 0.0f;
			this.m13 = 0.0f;
			this.m14 = 0.0f;
			this.m15 = 1.0f;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.af(" + ')');
		}
	}
	
	/**
	 * Sets every field to zero. The determinant is then 0, so invertInPlace on the result produces
	 * NaN fields.
	 */
	public void setZero(final int dummy) {
		try {
			this.m0 = 0.0f;
			this.m1 = 0.0f;
			this.m2 = 0.0f;
			this.m3 = 0.0f;
			this.m4 = 0.0f;
			this.m5 = 0.0f;
			this.m6 = 0.0f;
			this.m7 = 0.0f;
			this.m8 = 0.0f;
			this.m9 = 0.0f;
			this.m10 = 0.0f;
			this.m11 = 0.0f;
			this.m12 = 0.0f;
			this.m13 = 0.0f;
			this.m14 = 0.0f;
			this.m15 = 0.0f;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ae(" + ')');
		}
	}
	
	/**
	 * The scaled branch matches readFromFlag and fills the m fields. The unscaled branch instead
	 * reads sixteen values with Buffer.readPacked into elements and leaves m0..m15 untouched, so
	 * those values are visible only to the element-wise methods.
	 */
	void readMatrix(final Buffer stream, final boolean scaled) {
		if (scaled) {
			final TransformData tr = new TransformData();
			tr.setColumn0(ValueUtil.scaleValue(Buffer.readScaled(stream, -1175828686), 1663214507), (short)-1197);
			tr.setColumn1(ValueUtil.scaleValue(Buffer.readScaled(stream, 2062653990), 1663214507), -1796857817);
			tr.setColumn2(ValueUtil.scaleValue(Buffer.readScaled(stream, 1263940566), 1663214507), (byte)46);
			TransformData.setTranslation(tr, Buffer.readScaled(stream, 840928742), Buffer.readScaled(stream, -599086438), Buffer.readScaled(stream, 1730532988), -745100649);
			assignTransform(this, tr, 469813961);
		}
		else {
			for (int i = 0; i < 16; ++i) {
				this.elements[i] = Buffer.readPacked(stream, -1943078602);
			}
		}
	}
	
	/**
	 * Identity with s on the first three diagonal entries, with m15 left at 1. For example, s =
	 * 0.5 halves every coordinate that transformPoint returns.
	 */
	public void setUniformScale(final float s, final int dummy) {
		try {
			setScaleTo(this, s, s, s, 6978228);
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ac(" + ')');
		}
	}
	
	/**
	 * Multiplies in place through multiplyInto, so this becomes the product described there, with
	 * other applied after this.
	 */
	public void multiply(final Mat4 other) {
		multiplyInto(this, other, (short)-17121);
	}
	
	/**
	 * Adds other into this field by field, touching only m0..m15. Passing this as other doubles
	 * every field, because each field is read just before its own update.
	 */
	public void add(final Mat4 other, final int dummy) {
		final Mat4 m = this;
		m.m0 += other.m0;
		final Mat4 mat4 = this;
		mat4.m1 += other.m1;
		final Mat4 mat5 = this;
		mat5.m2 += other.m2;
		final Mat4 mat6 = this;
		mat6.m3 += other.m3;
		final Mat4 mat7 = this;
		mat7.m4 += other.m4;
		final Mat4 mat8 = this;
		mat8.m5 += other.m5;
		final Mat4 mat9 = this;
		mat9.m6 += other.m6;
		final Mat4 mat10 = this;
		mat10.m7 += other.m7;
		final Mat4 mat11 = this;
		mat11.m8 += other.m8;
		final Mat4 mat12 = this;
		mat12.m9 += other.m9;
		final Mat4 mat13 = this;
		mat13.m10 += other.m10;
		final Mat4 mat14 = this;
		mat14.m11 += other.m11;
		final Mat4 mat15 = this;
		mat15.m12 += other.m12;
		final Mat4 mat16 = this;
		mat16.m13 += other.m13;
		final Mat4 mat17 = this;
		mat17.m14 += other.m14;
		final Mat4 mat18 = this;
		mat18.m15 += other.m15;
	}
	
	/**
	 * Builds a rotation plus translation: the 3x3 block comes from tr.rotation (x, y, z, w),
	 * m12..m14 from tr.translation, and the projective row becomes 0, 0, 0, 1. The local names do
	 * not follow the factors they hold (xx is w*w, xy is w*x, ww is z*z), so check each right-hand
	 * side before editing a formula. A quaternion of length L scales the block by L squared, so
	 * only a unit quaternion gives a pure rotation.
	 */
	public void setFromQuaternion(final Transform tr, final int dummy) {
		final float xx = tr.rotation.w * tr.rotation.w;
		final float xy = tr.rotation.w * tr.rotation.x;
		final float xz = tr.rotation.w * tr.rotation.y;
		final float xw = tr.rotation.z * tr.rotation.w;
		final float yy = tr.rotation.x * tr.rotation.x;
		final float yz = tr.rotation.y * tr.rotation.x;
		final float yw = tr.rotation.z * tr.rotation.x;
		final float zz = tr.rotation.y * tr.rotation.y;
		final float zw = tr.rotation.y * tr.rotation.z;
		final float ww = tr.rotation.z * tr.rotation.z;
		// Worked case: the rotation (0, 0, 0.7071, 0.7071), a quarter turn about z, gives xx = ww
		// = xw = 0.5 with the other products 0. That makes m0 = 0, m1 = 1, m4 = -1, m5 = 0 and m10
		// = 1, so the x axis maps onto y.
		this.m0 = xx + yy - ww - zz;
		this.m1 = xw + yz + xw + yz;
		this.m2 = yw - xz - xz + yw;
		this.m4 = yz - xw - xw + yz;
		this.m5 = xx + zz - yy - ww;
		this.m6 = zw + zw + xy + xy;
		this.m8 = yw + yw + xz + xz;
		this.m9 = zw - xy - xy + zw;
		this.m10 = xx + ww - zz - yy;
		this.m11 = 0.0f;
		this.m7 = 0.0f;
		this.m3 = 0.0f;
		this.m12 = tr.translation.x;
		this.m13 = tr.translation.y;
		this.m14 = tr.translation.z;
		this.m15 = 1.0f;
	}
	
	/**
	 * Same assignments as setDiagonal, applied to this; any rotation or translation already
	 * present is discarded.
	 */
	public void setDiagonalValues(final float m0, final float m5, final float m10, final float m15) {
		this.m0 = m0;
		this.m1 = 0.0f;
		this.m2 = 0.0f;
		this.m3 = 0.0f;
		this.m4 = 0.0f;
		this.m5 = m5;
		this.m6 = 0.0f;
		this.m7 = 0.0f;
		this.m8 = 0.0f;
		this.m9 = 0.0f;
		this.m10 = m10;
		this.m11 = 0.0f;
		this.m12 = 0.0f;
		this.m13 = 0.0f;
		this.m14 = 0.0f;
		this.m15 = m15;
	}
	
	/**
	 * Copies only m0..m15; elements is not copied, and passing this as other leaves the matrix
	 * unchanged.
	 */
	public void copyFields(final Mat4 other, final int dummy) {
		this.m0 = other.m0;
		this.m1 = other.m1;
		this.m2 = other.m2;
		this.m3 = other.m3;
		this.m4 = other.m4;
		this.m5 = other.m5;
		this.m6 = other.m6;
		this.m7 = other.m7;
		this.m8 = other.m8;
		this.m9 = other.m9;
		this.m10 = other.m10;
		this.m11 = other.m11;
		this.m12 = other.m12;
		this.m13 = other.m13;
		this.m14 = other.m14;
		this.m15 = other.m15;
	}
	
	/**
	 * Outside the near-vertical case, angle 1 is minus asin(m2), and angles 0 and 2 come from
	 * atan2 of (m6, m10) and (m1, m0). When m2 is at or beyond plus or minus 0.999, angle 0 is
	 * fixed at 0 and angle 1 is atan2(m2, 0), which is pi/2 carrying the sign of m2. Angle 2 then
	 * comes from (-m9, m5). Identity gives 0, 0, 0.
	 */
	public static float[] eulerAnglesOf(final Mat4 mat) {
		if (mat == null) {
			mat.returnToPool();
		}
		final float[] eulerAngles = new float[3];
		if (mat.m2 < 0.999 && mat.m2 > -0.999) {
			eulerAngles[1] = -(float)Math.asin(mat.m2);
			// The angle here lies strictly between minus and plus pi/2, so c is positive. Dividing
			// both atan2 arguments by it therefore keeps the quadrant.
			final double c = Math.cos(eulerAngles[1]);
			eulerAngles[0] = (float)Math.atan2(mat.m6 / c, mat.m10 / c);
			eulerAngles[2] = (float)Math.atan2(mat.m1 / c, mat.m0 / c);
		}
		else {
			eulerAngles[0] = 0.0f;
			eulerAngles[1] = (float)Math.atan2(mat.m2, 0.0);
			eulerAngles[2] = (float)Math.atan2(-mat.m9, mat.m5);
		}
		return eulerAngles;
	}
	
	/**
	 * The first three slots of target get the affine result: the linear part plus m12..m14. A
	 * fourth slot, filled only when target is longer than three, gets w = m3*x + m7*y + m11*z +
	 * m15, with no division by it, unlike projectPoint. target needs at least three slots; a
	 * shorter array fails and the failure is rethrown wrapped. Example: identity with translation
	 * (5, 0, 0) maps (1, 2, 3) to (6, 2, 3) with w = 1.
	 */
	public void transformPoint(final float x, final float y, final float z, final float[] target, final int dummy) {
		try {
			final float px = x;
			final float py = y;
			final float pz = z;
			final float[] res = target;
			res[0] = this.m12 + (this.m0 * px + this.m4 * py + pz * this.m8);
			res[1] = this.m13 + (this.m5 * py + px * this.m1 + pz * this.m9);
			res[2] = this.m14 + (pz * this.m10 + (py * this.m6 + this.m2 * px));
			if (res.length > 3) {
				res[3] = this.m11 * pz + (this.m3 * px + py * this.m7) + this.m15;
			}
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ao(" + ')');
		}
	}
	
	/**
	 * Same push as release without the wrapper: a full pool drops the matrix, and the rule of
	 * releasing only once still applies.
	 */
	public void returnToPool() {
		synchronized (Mat4.pool) {
			if (Mat4.poolCount * 1335954685 < Mat4.poolCapacity * 1919984381) {
				Mat4.pool[(Mat4.poolCount += 347631701) * 1335954685 - 1] = this;
			}
		}
	}
	
	/**
	 * Full 24-product expansion over all sixteen fields; determinant, determinantAlt,
	 * determinantOther and determinantFloat use the same expression. Identity gives 1, and the
	 * diagonal (2, 3, 4, 1) gives 24. For a matrix from setFromTransform, m3, m7 and m11 are 0 and
	 * m15 is 1, so only six products survive and the result equals the determinant of the 3x3
	 * block.
	 */
	public static float determinantOf(final Mat4 mat) {
		return mat.m14 * (mat.m8 * (mat.m5 * mat.m3)) + (mat.m13 * (mat.m4 * mat.m3 * mat.m10) + (mat.m1 * mat.m6 * mat.m8 * mat.m15 + (mat.m11 * (mat.m1 * mat.m4) * mat.m14 + (mat.m14 * (mat.m0 * mat.m7 * mat.m9) + (mat.m11 * (mat.m0 * mat.m6) * mat.m13 + (mat.m15 * (mat.m10 * (mat.m5 * mat.m0)) - mat.m14 * (mat.m11 * (mat.m0 * mat.m5)) - mat.m9 * (mat.m6 * mat.m0) * mat.m15)) - mat.m13 * (mat.m10 * (mat.m7 * mat.m0)) - mat.m4 * mat.m1 * mat.m10 * mat.m15)) - mat.m12 * (mat.m11 * (mat.m1 * mat.m6)) - mat.m14 * (mat.m8 * (mat.m1 * mat.m7)) + mat.m7 * mat.m1 * mat.m10 * mat.m12 + mat.m15 * (mat.m9 * (mat.m2 * mat.m4)) - mat.m13 * (mat.m11 * (mat.m4 * mat.m2)) - mat.m15 * (mat.m2 * mat.m5 * mat.m8) + mat.m12 * (mat.m11 * (mat.m5 * mat.m2)) + mat.m13 * (mat.m7 * mat.m2 * mat.m8) - mat.m12 * (mat.m9 * (mat.m7 * mat.m2)) - mat.m14 * (mat.m4 * mat.m3 * mat.m9))) - mat.m10 * (mat.m5 * mat.m3) * mat.m12 - mat.m8 * (mat.m6 * mat.m3) * mat.m13 + mat.m12 * (mat.m3 * mat.m6 * mat.m9);
	}
	
	/**
	 * Returns only the x of transformPoint's result, m0*x + m4*y + m8*z + m12, without an array;
	 * transformedXFast, transformedXOther and transformedXAlt give the same value.
	 */
	public float transformedX(final float x, final float y, final float z, final byte dummy) {
		try {
			final float tx = x;
			final float ty = y;
			final float tz = z;
			return this.m12 + (tz * this.m8 + (tx * this.m0 + ty * this.m4));
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.an(" + ')');
		}
	}
	
	/**
	 * Same result as setScaleTo, without the exception wrapper.
	 */
	public static void setScaleIdentity(final Mat4 dest, final float x, final float y, final float z) {
		if (dest == null) {
			dest.hashCode();
		}
		dest.setIdentity(-305013850);
		dest.m0 = x;
		dest.m5 = y;
		dest.m10 = z;
	}
	
	/**
	 * The y component, m1*x + m5*y + m9*z + m13. After setScaleTo with a y factor of 3, the point
	 * (0, 2, 0) gives 6.
	 */
	public float transformedY(final float x, final float y, final float z, final byte dummy) {
		try {
			final float tx = x;
			final float ty = y;
			final float tz = z;
			return tx * this.m1 + ty * this.m5 + tz * this.m9 + this.m13;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.aw(" + ')');
		}
	}
	
	/**
	 * Delegates to transformedZ, returning m2*x + m6*y + m10*z + m14.
	 */
	public float transformedZFast(final float inX, final float inY, final float inZ) {
		return this.transformedZ(inX, inY, inZ, (byte)20);
	}
	
	/**
	 * Lists only m0..m15 by name; the elements array does not appear.
	 */
	@Override
	public String toString() {
		return "Mat4{m0=" + this.m0 + ", m1=" + this.m1 + ", m2=" + this.m2 + ", m3=" + this.m3 + ", m4=" + this.m4 + ", m5=" + this.m5 + ", m6=" + this.m6 + ", m7=" + this.m7 + ", m8=" + this.m8 + ", m9=" + this.m9 + ", m10=" + this.m10 + ", m11=" + this.m11 + ", m12=" + this.m12 + ", m13=" + this.m13 + ", m14=" + this.m14 + ", m15=" + this.m15 + '}';
	}
	
	/**
	 * Boxes the sixteen fields through Objects.hash, and Float.hashCode works on the float's bits,
	 * so the hash agrees with equals. Thus 0.0f and -0.0f hash differently, and all NaN values
	 * hash alike.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(this.m0, this.m1, this.m2, this.m3, this.m4, this.m5, this.m6, this.m7, this.m8, this.m9, this.m10, this.m11, this.m12, this.m13, this.m14, this.m15);
	}
	
	/**
	 * Compares the sixteen fields with Float.compare, so NaN equals NaN and 0.0f differs from
	 * -0.0f, unlike ==. Because of the getClass test, a subclass instance never equals a plain
	 * Mat4. The elements array is ignored.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		final Mat4 other = (Mat4)o;
		return Float.compare(other.m0, this.m0) == 0 && Float.compare(other.m1, this.m1) == 0 && Float.compare(other.m2, this.m2) == 0 && Float.compare(other.m3, this.m3) == 0 && Float.compare(other.m4, this.m4) == 0 && Float.compare(other.m5, this.m5) == 0 && Float.compare(other.m6, this.m6) == 0 && Float.compare(other.m7, this.m7) == 0 && Float.compare(other.m8, this.m8) == 0 && Float.compare(other.m9, this.m9) == 0 && Float.compare(other.m10, this.m10) == 0 && Float.compare(other.m11, this.m11) == 0 && Float.compare(other.m12, this.m12) == 0 && Float.compare(other.m13, this.m13) == 0 && Float.compare(other.m14, this.m14) == 0 && Float.compare(other.m15, this.m15) == 0;
	}
	
	/**
	 * Identity with x, y and z on the diagonal, through setScaleTo.
	 */
	public void setScale(final float x, final float y, final float z) {
		setScaleTo(this, x, y, z, 6978228);
	}
	
	/**
	 * Returns the matrix to identity; obtainIdentity calls this on every recycled matrix.
	 */
	public void reset() {
		this.setIdentity(-305013850);
	}
	
	/**
	 * The z component, m2*x + m6*y + m10*z + m14; transformedZAlt, transformedZFirst and
	 * transformedZSecond compute the same value.
	 */
	public float transformedZ(final float x, final float y, final float z, final byte dummy) {
		try {
			final float tx = x;
			final float ty = y;
			final float tz = z;
			return this.m14 + (tz * this.m10 + (ty * this.m6 + this.m2 * tx));
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ai(" + ')');
		}
	}
	
	/**
	 * Compares the elements arrays with != rather than the m fields, so two matrices with
	 * identical fields can still differ here. Unlike equals, NaN slots never match and 0.0f
	 * matches -0.0f; a null or non-Mat4 argument fails the instanceof test and returns false.
	 */
	public boolean equalsElements(final Object other) {
		if (!(other instanceof Mat4)) {
			return false;
		}
		final Mat4 otherMat = (Mat4)other;
		for (int i = 0; i < 16; ++i) {
			if (this.elements[i] != otherMat.elements[i]) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Wraps each column of the 3x3 block, (m0, m1, m2), (m4, m5, m6) and (m8, m9, m10), in a
	 * Canvas and stores what getValue returns for it, one value per column.
	 */
	public float[] getBasisAxes() {
		final float[] eulerAngles = new float[3];
		final Canvas xAxis = new Canvas(this.m0, this.m1, this.m2);
		final Canvas yAxis = new Canvas(this.m4, this.m5, this.m6);
		final Canvas zAxis = new Canvas(this.m8, this.m9, this.m10);
		eulerAngles[0] = xAxis.getValue(-932570731);
		eulerAngles[1] = yAxis.getValue(-699250381);
		eulerAngles[2] = zAxis.getValue(2002607400);
		return eulerAngles;
	}
	
	/**
	 * Same column split as getBasisAxes, passing different arguments to getValue.
	 */
	public float[] getBasisAxesAlt() {
		final float[] eulerAngles = new float[3];
		final Canvas xAxis = new Canvas(this.m0, this.m1, this.m2);
		final Canvas yAxis = new Canvas(this.m4, this.m5, this.m6);
		final Canvas zAxis = new Canvas(this.m8, this.m9, this.m10);
		eulerAngles[0] = xAxis.getValue(1128540676);
		eulerAngles[1] = yAxis.getValue(814810390);
		eulerAngles[2] = zAxis.getValue(34260943);
		return eulerAngles;
	}
	
	/**
	 * Prints elements, not the m fields, as four lines of four tab-separated values taken from
	 * slot row*4 + col, so line one shows slots 0 to 3. Math.sqrt(value*value) is the magnitude,
	 * so values below EPSILON print as 0.0.
	 */
	public String toTabString() {
		final StringBuilder str = new StringBuilder();
		this.getEulerAnglesChecked(-2061483922);
		this.toEulerAngles(1534119928);
		for (int row = 0; row < 4; ++row) {
			for (int col = 0; col < 4; ++col) {
				if (col > 0) {
					str.append("\t");
				}
				float value = this.elements[row * 4 + col];
				if (Math.sqrt(value * value) < EPSILON) {
					value = 0.0f;
				}
				str.append(value);
			}
			str.append("\n");
		}
		return str.toString();
	}
	
	/**
	 * Writes only the 3x3 rotation block of dest, with the formulas of setFromQuaternion. m3, m7,
	 * m11 and m12..m15 keep their old values, so call setIdentity first when a pure rotation is
	 * wanted.
	 */
	public static void setFromRotationOf(final Mat4 dest, final Quaternion quat) {
		if (dest == null) {
			dest.setFromRotationAlt(quat);
			return;
		}
		final float xx = quat.w * quat.w;
		final float xy = quat.w * quat.x;
		final float xz = quat.w * quat.y;
		final float xw = quat.z * quat.w;
		final float yy = quat.x * quat.x;
		final float yz = quat.y * quat.x;
		final float yw = quat.z * quat.x;
		final float zz = quat.y * quat.y;
		final float zw = quat.y * quat.z;
		final float ww = quat.z * quat.z;
		final Mat4 m = dest;
		m.m0 = xx + yy - ww - zz;
		final Mat4 mat2 = dest;
		mat2.m1 = yz + xw + yz + xw;
		final Mat4 mat3 = dest;
		mat3.m2 = yw - xz - xz + yw;
		final Mat4 mat4 = dest;
		mat4.m4 = yz + (yz - xw - xw);
		final Mat4 mat5 = dest;
		mat5.m5 = zz + xx - yy - ww;
		final Mat4 mat6 = dest;
		mat6.m6 = zw + xy + zw + xy;
		final Mat4 mat7 = dest;
		mat7.m8 = xz + yw + yw + xz;
		final Mat4 mat8 = dest;
		mat8.m9 = zw - xy - xy + zw;
		final Mat4 mat9 = dest;
		mat9.m10 = ww + xx - zz - yy;
	}
	
	/**
	 * Starts as identity: the four diagonal fields are set to 1, and the other twelve keep Java's
	 * default of 0. elements is not assigned.
	 */
	public Mat4() {
		this.m0 = 1.0f;
		this.m5 = 1.0f;
		this.m10 = 1.0f;
		this.m15 = 1.0f;
	}
	
	/**
	 * Hashes only the elements array, as 31 * 1 plus Arrays.hashCode of it, and Arrays.hashCode of
	 * a null array is 0, which gives 31. hashElementsAlt and hashElementsOther compute the same
	 * value.
	 */
	public int hashElements() {
		final int prime = 31;
		int result = 1;
		result = 31 * result + Arrays.hashCode(this.elements);
		return result;
	}
	
	/**
	 * Public entry to readFromFlag; the Buffer constructor goes through here.
	 */
	public void readFromStream(final Buffer stream, final boolean scaled) {
		this.readFromFlag(stream, scaled, -1952476165);
	}
	
	/**
	 * Produces the same output as toTabString.
	 */
	public String toTabStringAlt() {
		final StringBuilder str = new StringBuilder();
		this.getEulerAnglesChecked(1208031548);
		this.toEulerAngles(1410457268);
		for (int row = 0; row < 4; ++row) {
			for (int col = 0; col < 4; ++col) {
				if (col > 0) {
					str.append("\t");
				}
				float value = this.elements[row * 4 + col];
				if (Math.sqrt(value * value) < EPSILON) {
					value = 0.0f;
				}
				str.append(value);
			}
			str.append("\n");
		}
		return str.toString();
	}
	
	/**
	 * Applies the full 4x4 and divides by the homogeneous coordinate. w is the reciprocal of m3*x
	 * + m7*y + m11*z + m15, and the affine x, y and z are each multiplied by it before
	 * Vec3Factory.create builds the result. An affine matrix has divisor 1 and matches
	 * transformPoint, and a zero divisor gives infinite or NaN components. Example: identity
	 * except m11 = 1 and m15 = 0 maps (2, 4, 2) to (1, 2, 1).
	 */
	public Canvas projectPoint(final float x, final float y, final float z, final byte dummy) {
		try {
			final float px = x;
			final float py = y;
			final float pz = z;
			final float w = 1.0f / (this.m15 + (this.m3 * px + py * this.m7 + this.m11 * pz));
			return Vec3Factory.create((pz * this.m8 + (this.m0 * px + this.m4 * py) + this.m12) * w, w * (pz * this.m9 + (px * this.m1 + py * this.m5) + this.m13), (this.m14 + (this.m10 * pz + (this.m6 * py + this.m2 * px))) * w, 1519481429);
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ax(" + ')');
		}
	}
	
	/**
	 * Writes the fields into target in index order, so slots 0 to 3 hold the image of the x axis
	 * followed by m3. target needs at least sixteen slots, and the elements field is not touched.
	 */
	public void copyToArray(final float[] target) {
		target[0] = this.m0;
		target[1] = this.m1;
		target[2] = this.m2;
		target[3] = this.m3;
		target[4] = this.m4;
		target[5] = this.m5;
		target[6] = this.m6;
		target[7] = this.m7;
		target[8] = this.m8;
		target[9] = this.m9;
		target[10] = this.m10;
		target[11] = this.m11;
		target[12] = this.m12;
		target[13] = this.m13;
		target[14] = this.m14;
		target[15] = this.m15;
	}
	
	/**
	 * Same assignments as setFromTransform.
	 */
	public void loadTransform(final TransformData tr) {
		this.m0 = tr.m0;
		this.m1 = tr.m1;
		this.m2 = tr.m2;
		this.m3 = 0.0f;
		this.m4 = tr.m4;
		this.m5 = tr.m5;
		this.m6 = tr.m6;
		this.m7 = 0.0f;
		this.m8 = tr.m8;
		this.m9 = tr.m9;
		this.m10 = tr.m10;
		this.m11 = 0.0f;
		this.m12 = tr.m12;
		this.m13 = tr.m13;
		this.m14 = tr.m14;
		this.m15 = 1.0f;
	}
	
	/**
	 * In-place inverse through invertInPlace; see there for the singular case.
	 */
	public void invert() {
		this.invertInPlace(-1122683549);
	}
	
	/**
	 * Pops a pooled matrix and resets it to identity, or allocates a new identity matrix when the
	 * pool is empty. The scaled count is decremented first, so the new count names the slot, the
	 * same slot that was count minus one before the pop.
	 */
	public static Mat4 obtainDefault() {
		synchronized (Mat4.pool) {
			if (0 == 1335954685 * Mat4.poolCount) {
				return new Mat4();
			}
			Mat4.pool[(Mat4.poolCount -= 347631701) * 1335954685].setIdentity(-305013850);
			return Mat4.pool[Mat4.poolCount * 1335954685];
		}
	}
	
	/**
	 * invertInPlace, invertAlt and invertAltOther take its reciprocal; it uses the same expansion
	 * as determinantOf.
	 */
	float determinant(final byte dummy) {
		try {
			return this.m14 * (this.m8 * (this.m5 * this.m3)) + (this.m13 * (this.m4 * this.m3 * this.m10) + (this.m1 * this.m6 * this.m8 * this.m15 + (this.m11 * (this.m1 * this.m4) * this.m14 + (this.m14 * (this.m0 * this.m7 * this.m9) + (this.m11 * (this.m0 * this.m6) * this.m13 + (this.m15 * (this.m10 * (this.m5 * this.m0)) - this.m14 * (this.m11 * (this.m0 * this.m5)) - this.m9 * (this.m6 * this.m0) * this.m15)) - this.m13 * (this.m10 * (this.m7 * this.m0)) - this.m4 * this.m1 * this.m10 * this.m15)) - this.m12 * (this.m11 * (this.m1 * this.m6)) - this.m14 * (this.m8 * (this.m1 * this.m7)) + this.m7 * this.m1 * this.m10 * this.m12 + this.m15 * (this.m9 * (this.m2 * this.m4)) - this.m13 * (this.m11 * (this.m4 * this.m2)) - this.m15 * (this.m2 * this.m5 * this.m8) + this.m12 * (this.m11 * (this.m5 * this.m2)) + this.m13 * (this.m7 * this.m2 * this.m8) - this.m12 * (this.m9 * (this.m7 * this.m2)) - this.m14 * (this.m4 * this.m3 * this.m9))) - this.m10 * (this.m5 * this.m3) * this.m12 - this.m8 * (this.m6 * this.m3) * this.m13 + this.m12 * (this.m3 * this.m6 * this.m9);
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.az(" + ')');
		}
	}
	
	/**
	 * Identical to obtainDefault.
	 */
	public static Mat4 obtainPooled() {
		synchronized (Mat4.pool) {
			if (0 == 1335954685 * Mat4.poolCount) {
				return new Mat4();
			}
			Mat4.pool[(Mat4.poolCount -= 347631701) * 1335954685].setIdentity(-305013850);
			return Mat4.pool[Mat4.poolCount * 1335954685];
		}
	}
	
	/**
	 * Same two branches as readMatrix: fields on the scaled path, elements on the unscaled path.
	 */
	void readMatrixAlt(final Buffer stream, final boolean scaled) {
		if (scaled) {
			final TransformData tr = new TransformData();
			tr.setColumn0(ValueUtil.scaleValue(Buffer.readScaled(stream, -1510762843), 1663214507), (short)-26984);
			tr.setColumn1(ValueUtil.scaleValue(Buffer.readScaled(stream, -855814577), 1663214507), -2083700286);
			tr.setColumn2(ValueUtil.scaleValue(Buffer.readScaled(stream, -1642023096), 1663214507), (byte)91);
			TransformData.setTranslation(tr, Buffer.readScaled(stream, -495271451), Buffer.readScaled(stream, 1286410782), Buffer.readScaled(stream, -1976477590), -745100649);
			assignTransform(this, tr, 1728465367);
		}
		else {
			for (int i = 0; i < 16; ++i) {
				this.elements[i] = Buffer.readPacked(stream, -2145529435);
			}
		}
	}
	
	/**
	 * Replaces dest with the product whose slot 4r + c is the sum over j of dest.m(4r + j) times
	 * other.m(4j + c). Under the point mapping of transformPoint, the result applies dest first
	 * and other after it. All sixteen sums are formed before any field is written, so passing the
	 * same matrix as dest and other squares it.
	 */
	public static void multiplyInto(final Mat4 dest, final Mat4 other, final short dummy) {
		if (dest == null) {
			dest.multiplyBy(dest, dummy);
			return;
		}
		try {
			// Example: dest a translation by (5, 0, 0) and other a uniform scale of 2 give n12 = 5
			// * 2 = 10. The origin then maps to (10, 0, 0): translated first, then scaled.
			final float n0 = dest.m1 * other.m4 + other.m0 * dest.m0 + other.m8 * dest.m2 + other.m12 * dest.m3;
			final float n1 = other.m13 * dest.m3 + (other.m1 * dest.m0 + dest.m1 * other.m5 + dest.m2 * other.m9);
			final float n2 = dest.m3 * other.m14 + (other.m6 * dest.m1 + other.m2 * dest.m0 + dest.m2 * other.m10);
			final float n3 = dest.m2 * other.m11 + (other.m7 * dest.m1 + other.m3 * dest.m0) + dest.m3 * other.m15;
			final float n4 = other.m12 * dest.m7 + (other.m8 * dest.m6 + (dest.m5 * other.m4 + dest.m4 * other.m0));
			final float n5 = dest.m7 * other.m13 + (dest.m6 * other.m9 + (dest.m4 * other.m1 + other.m5 * dest.m5));
			final float n6 = other.m14 * dest.m7 + (other.m2 * dest.m4 + other.m6 * dest.m5 + other.m10 * dest.m6);
			final float n7 = other.m15 * dest.m7 + (dest.m4 * other.m3 + dest.m5 * other.m7 + other.m11 * dest.m6);
			final float n8 = other.m8 * dest.m10 + (other.m4 * dest.m9 + dest.m8 * other.m0) + dest.m11 * other.m12;
			final float n9 = dest.m8 * other.m1 + dest.m9 * other.m5 + dest.m10 * other.m9 + other.m13 * dest.m11;
			final float n10 = dest.m11 * other.m14 + (dest.m9 * other.m6 + dest.m8 * other.m2 + other.m10 * dest.m10);
			final float n11 = dest.m10 * other.m11 + (dest.m8 * other.m3 + dest.m9 * other.m7) + dest.m11 * other.m15;
			final float n12 = dest.m15 * other.m12 + (other.m8 * dest.m14 + (dest.m12 * other.m0 + dest.m13 * other.m4));
			final float n13 = dest.m15 * other.m13 + (other.m9 * dest.m14 + (dest.m13 * other.m5 + dest.m12 * other.m1));
			final float n14 = other.m14 * dest.m15 + (other.m2 * dest.m12 + other.m6 * dest.m13 + other.m10 * dest.m14);
			final float n15 = dest.m15 * other.m15 + (dest.m12 * other.m3 + dest.m13 * other.m7 + dest.m14 * other.m11);
			dest.m0 = n0;
			dest.m1 = n1;
			dest.m2 = n2;
			dest.m3 = n3;
			dest.m4 = n4;
			dest.m5 = n5;
			dest.m6 = n6;
			dest.m7 = n7;
			dest.m8 = n8;
			dest.m9 = n9;
			dest.m10 = n10;
			dest.m11 = n11;
			dest.m12 = n12;
			dest.m13 = n13;
			dest.m14 = n14;
			dest.m15 = n15;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ad(" + ')');
		}
	}
	
	/**
	 * Same two branches as readMatrix.
	 */
	void readMatrixOther(final Buffer stream, final boolean scaled) {
		if (scaled) {
			final TransformData tr = new TransformData();
			tr.setColumn0(ValueUtil.scaleValue(Buffer.readScaled(stream, 1701934602), 1663214507), (short)-7280);
			tr.setColumn1(ValueUtil.scaleValue(Buffer.readScaled(stream, 235468099), 1663214507), -1634045917);
			tr.setColumn2(ValueUtil.scaleValue(Buffer.readScaled(stream, -155050154), 1663214507), (byte)52);
			TransformData.setTranslation(tr, Buffer.readScaled(stream, -550559072), Buffer.readScaled(stream, -1033335622), Buffer.readScaled(stream, -52292345), -745100649);
			assignTransform(this, tr, 392287826);
		}
		else {
			for (int i = 0; i < 16; ++i) {
				this.elements[i] = Buffer.readPacked(stream, -2094130763);
			}
		}
	}
	
	/**
	 * Same two branches as readMatrix.
	 */
	void readMatrixSource(final Buffer stream, final boolean scaled) {
		if (scaled) {
			final TransformData tr = new TransformData();
			tr.setColumn0(ValueUtil.scaleValue(Buffer.readScaled(stream, -351562383), 1663214507), (short)-26571);
			tr.setColumn1(ValueUtil.scaleValue(Buffer.readScaled(stream, -1426171927), 1663214507), -2062980670);
			tr.setColumn2(ValueUtil.scaleValue(Buffer.readScaled(stream, 1393086535), 1663214507), (byte)68);
			TransformData.setTranslation(tr, Buffer.readScaled(stream, -1120881872), Buffer.readScaled(stream, -1125950554), Buffer.readScaled(stream, 2117523918), -745100649);
			assignTransform(this, tr, 1857525358);
		}
		else {
			for (int i = 0; i < 16; ++i) {
				this.elements[i] = Buffer.readPacked(stream, -2048456652);
			}
		}
	}
	
	/**
	 * Static form of equalsElements with dest as the left operand, comparing the elements arrays
	 * with the same handling of NaN and signed zero.
	 */
	public static boolean equalsElementsOf(final Mat4 dest, final Object other) {
		if (dest == null) {
			dest.reset();
		}
		if (!(other instanceof Mat4)) {
			return false;
		}
		final Mat4 otherMat = (Mat4)other;
		for (int i = 0; i < 16; ++i) {
			if (dest.elements[i] != otherMat.elements[i]) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Wrapped form of setDiagonalValues; setDiagonalAll delegates here.
	 */
	public void setDiagonalAt(final float m0, final float m5, final float m10, final float m15, final int dummy) {
		try {
			this.m0 = m0;
			this.m1 = 0.0f;
			this.m2 = 0.0f;
			this.m3 = 0.0f;
			this.m4 = 0.0f;
			this.m5 = m5;
			this.m6 = 0.0f;
			this.m7 = 0.0f;
			this.m8 = 0.0f;
			this.m9 = 0.0f;
			this.m10 = m10;
			this.m11 = 0.0f;
			this.m12 = 0.0f;
			this.m13 = 0.0f;
			this.m14 = 0.0f;
			this.m15 = m15;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ak(" + ')');
		}
	}
	
	/**
	 * Same angle extraction as eulerAnglesOf applied to this, with runtime failures rethrown
	 * wrapped.
	 */
	float[] toEulerAngles(final int dummy) {
		try {
			final float[] eulerAngles = new float[3];
			if (this.m2 < 0.999 && this.m2 > -0.999) {
				if (dummy == 878120372) {
					throw new IllegalStateException();
				}
				eulerAngles[1] = -(float)Math.asin(this.m2);
				final double c = Math.cos(eulerAngles[1]);
				eulerAngles[0] = (float)Math.atan2(this.m6 / c, this.m10 / c);
				eulerAngles[2] = (float)Math.atan2(this.m1 / c, this.m0 / c);
			}
			else {
				eulerAngles[0] = 0.0f;
				eulerAngles[1] = (float)Math.atan2(this.m2, 0.0);
				eulerAngles[2] = (float)Math.atan2(-this.m9, this.m5);
			}
			return eulerAngles;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.aj(" + ')');
		}
	}
	
	/**
	 * Delegates to setFromQuaternion, so translation and the projective row are overwritten as
	 * well.
	 */
	public void setRotationTransform(final Transform transform) {
		this.setFromQuaternion(transform, -1097472906);
	}
	
	/**
	 * A second angle convention: angle 0 is minus asin(m6), and angles 1 and 2 come from atan2(m2,
	 * m10) and atan2(m4, m5). When the cosine of angle 0 is at most 0.005 in magnitude, which
	 * happens once |m6| exceeds about 0.9999875, angle 2 becomes 0. Angle 1 is then atan2(m1, m0),
	 * negated when m6 is not negative. An m6 outside -1..1 makes asin NaN, which fails the cosine
	 * test, so the fallback runs and angle 0 stays NaN.
	 */
	public float[] getEulerAngles() {
		final float[] eulerAngles = new float[3];
		eulerAngles[0] = (float)(-Math.asin(this.m6));
		if (Math.abs(Math.cos(eulerAngles[0])) > 0.005) {
			eulerAngles[1] = (float)Math.atan2(this.m2, this.m10);
			eulerAngles[2] = (float)Math.atan2(this.m4, this.m5);
		}
		else {
			eulerAngles[1] = ((this.m6 < 0.0f) ? ((float)Math.atan2(this.m1, this.m0)) : ((float)(-Math.atan2(this.m1, this.m0))));
			eulerAngles[2] = 0.0f;
		}
		return eulerAngles;
	}
	
	/**
	 * Same as setIdentity without the wrapper; setIdentityStatic does the same to an explicit
	 * matrix.
	 */
	public void identity() {
		this.m0 = 1.0f;
		this.m1 = 0.0f;
		this.m2 = 0.0f;
		this.m3 = 0.0f;
		this.m4 = 0.0f;
		this.m5 = 1.0f;
		this.m6 = 0.0f;
		this.m7 = 0.0f;
		this.m8 = 0.0f;
		this.m9 = 0.0f;
		this.m10 = 1.0f;
		this.m11 = 0.0f;
		this.m12 = 0.0f;
		this.m13 = 0.0f;
		this.m14 = 0.0f;
		this.m15 = 1.0f;
	}
	
	/**
	 * zero, clearAll and zeroOut all match setZero: every field becomes 0.
	 */
	public void zero() {
		this.m0 = 0.0f;
		this.m1 = 0.0f;
		this.m2 = 0.0f;
		this.m3 = 0.0f;
		this.m4 = 0.0f;
		this.m5 = 0.0f;
		this.m6 = 0.0f;
		this.m7 = 0.0f;
		this.m8 = 0.0f;
		this.m9 = 0.0f;
		this.m10 = 0.0f;
		this.m11 = 0.0f;
		this.m12 = 0.0f;
		this.m13 = 0.0f;
		this.m14 = 0.0f;
		this.m15 = 0.0f;
	}
	
	public void clearAll() {
		this.m0 = 0.0f;
		this.m1 = 0.0f;
		this.m2 = 0.0f;
		this.m3 = 0.0f;
		this.m4 = 0.0f;
		this.m5 = 0.0f;
		this.m6 = 0.0f;
		this.m7 = 0.0f;
		this.m8 = 0.0f;
		this.m9 = 0.0f;
		this.m10 = 0.0f;
		this.m11 = 0.0f;
		this.m12 = 0.0f;
		this.m13 = 0.0f;
		this.m14 = 0.0f;
		this.m15 = 0.0f;
	}
	
	public void zeroOut() {
		this.m0 = 0.0f;
		this.m1 = 0.0f;
		this.m2 = 0.0f;
		this.m3 = 0.0f;
		this.m4 = 0.0f;
		this.m5 = 0.0f;
		this.m6 = 0.0f;
		this.m7 = 0.0f;
		this.m8 = 0.0f;
		this.m9 = 0.0f;
		this.m10 = 0.0f;
		this.m11 = 0.0f;
		this.m12 = 0.0f;
		this.m13 = 0.0f;
		this.m14 = 0.0f;
		this.m15 = 0.0f;
	}
	
	/**
	 * Sets dest to identity with the same sixteen assignments as identity.
	 */
	public static void setIdentityStatic(final Mat4 dest) {
		if (dest == null) {
			dest.identity();
		}
		dest.m0 = 1.0f;
		dest.m1 = 0.0f;
		dest.m2 = 0.0f;
		dest.m3 = 0.0f;
		dest.m4 = 0.0f;
		dest.m5 = 1.0f;
		dest.m6 = 0.0f;
		dest.m7 = 0.0f;
		dest.m8 = 0.0f;
		dest.m9 = 0.0f;
		dest.m10 = 1.0f;
		dest.m11 = 0.0f;
		dest.m12 = 0.0f;
		dest.m13 = 0.0f;
		dest.m14 = 0.0f;
		dest.m15 = 1.0f;
	}
	
	/**
	 * Copies the first sixteen slots of other.elements into this.elements with System.arraycopy,
	 * which throws if either array is shorter. The m fields are untouched, so use copyFrom to copy
	 * the fields. copyElementsFrom and copyElementsOf are identical.
	 */
	public void copyElements(final Mat4 other) {
		System.arraycopy(other.elements, 0, this.elements, 0, 16);
	}
	
	public void setDiagonalAll(final float m0, final float m5, final float m10, final float m15) {
		this.setDiagonalAt(m0, m5, m10, m15, -1998001636);
	}
	
	/**
	 * Static uniform scale of dest through setScaleTo.
	 */
	public static void setUniformScaleOf(final Mat4 dest, final float s) {
		if (dest == null) {
			dest.getEulerAngles();
		}
		setScaleTo(dest, s, s, s, -357754147);
	}
	
	public void copyElementsFrom(final Mat4 other) {
		System.arraycopy(other.elements, 0, this.elements, 0, 16);
	}
	
	public void copyElementsOf(final Mat4 source) {
		System.arraycopy(source.elements, 0, this.elements, 0, 16);
	}
	
	/**
	 * Writes the rotation block only, through setFromRotationRaw.
	 */
	public void setFromRotation(final Quaternion quaternion) {
		this.setFromRotationRaw(quaternion, -1614302548);
	}
	
	public float transformedZAlt(final float x, final float y, final float z) {
		return this.m14 + (z * this.m10 + (y * this.m6 + this.m2 * x));
	}
	
	public int hashElementsAlt() {
		final int prime = 31;
		int result = 1;
		result = 31 * result + Arrays.hashCode(this.elements);
		return result;
	}
	
	/**
	 * Static twin of transformPoint taking the matrix as t. It has no wrapper, so an array shorter
	 * than three throws ArrayIndexOutOfBoundsException directly.
	 */
	public static void transformPointOf(final Mat4 t, final float x, final float y, final float z, final float[] point) {
		point[0] = t.m12 + (t.m0 * x + t.m4 * y + z * t.m8);
		point[1] = t.m13 + (t.m5 * y + x * t.m1 + z * t.m9);
		point[2] = t.m14 + (z * t.m10 + (y * t.m6 + t.m2 * x));
		if (point.length > 3) {
			point[3] = t.m11 * z + (t.m3 * x + y * t.m7) + t.m15;
		}
	}
	
	/**
	 * Static form of getBasisAxes on dest, with runtime failures rethrown wrapped.
	 */
	public static float[] getAxes(final Mat4 dest, final int dummy) {
		if (dest == null) {
			return dest.getEulerAnglesAlt(dummy);
		}
		try {
			final float[] eulerAngles = new float[3];
			final Canvas xAxis = new Canvas(dest.m0, dest.m1, dest.m2);
			final Canvas yAxis = new Canvas(dest.m4, dest.m5, dest.m6);
			final Canvas zAxis = new Canvas(dest.m8, dest.m9, dest.m10);
			eulerAngles[0] = xAxis.getValue(-1369353126);
			eulerAngles[1] = yAxis.getValue(-566929133);
			eulerAngles[2] = zAxis.getValue(497440583);
			return eulerAngles;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.am(" + ')');
		}
	}
	
	/**
	 * Pops like obtainCopy but resets the recycled matrix with reset, so the result is identity
	 * whether it came from the pool or from new Mat4().
	 */
	public static Mat4 obtainIdentity() {
		synchronized (Mat4.pool) {
			if (Mat4.poolCount * 1335954685 == 0) {
				return new Mat4();
			}
			final Mat4[] pool = Mat4.pool;
			final int index = Mat4.poolCount * 1335954685 - 1;
			Mat4.poolCount = index * 347631701;
			final Mat4 pooled = pool[index];
			pooled.reset();
			return pooled;
		}
	}
	
	/**
	 * Loads transformData through assignTransform, giving an affine matrix with projective row 0,
	 * 0, 0, 1.
	 */
	public void setTransform(final TransformData transformData) {
		assignTransform(this, transformData, 597249856);
	}
	
	/**
	 * Returns block.index of the first position minus block.index of the second, so the result is
	 * negative when the second index is larger.
	 */
	public static int countBetween(final VoxelGrid block, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2) {
		if (block == null) {
			block.checkBounds(x1, x1, x1);
		}
		return block.index(x1, y1, z1) - block.index(x2, y2, z2);
	}
	
	/**
	 * Adds other.elements into this.elements slot by slot over the full length of this array, so
	 * other's array must be at least as long. The m fields are not involved.
	 */
	public void addElements(final Mat4 other) {
		for (int i = 0; i < this.elements.length; ++i) {
			final float[] elements = this.elements;
			final int n = i;
			elements[n] += other.elements[i];
		}
	}
	
	/**
	 * Fills the rotation block and translation from transform with the formulas of
	 * setFromQuaternion, and also sets m11 to 0 and m15 to 1.
	 */
	public void setFromQuaternionWithTranslation(final Transform transform) {
		final float xx = transform.rotation.w * transform.rotation.w;
		final float xy = transform.rotation.x * transform.rotation.w;
		final float xz = transform.rotation.w * transform.rotation.y;
		final float xw = transform.rotation.z * transform.rotation.w;
		final float yy = transform.rotation.x * transform.rotation.x;
		final float yz = transform.rotation.x * transform.rotation.y;
		final float yw = transform.rotation.x * transform.rotation.z;
		final float zz = transform.rotation.y * transform.rotation.y;
		final float zw = transform.rotation.y * transform.rotation.z;
		final float ww = transform.rotation.z * transform.rotation.z;
		this.m0 = xx + yy - ww - zz;
		this.m1 = yz + (xw + yz) + xw;
		this.m2 = yw - xz - xz + yw;
		this.m4 = yz - xw - xw + yz;
		this.m5 = xx + zz - yy - ww;
		this.m6 = zw + (zw + xy) + xy;
		this.m8 = xz + (yw + (yw + xz));
		this.m9 = zw + (zw - xy - xy);
		this.m10 = xx + ww - zz - yy;
		// the array, not the m3/m7 fields, is cleared here
		this.m11 = 0.0f;
		this.elements[7] = 0.0f;
		this.elements[3] = 0.0f;
		this.m12 = transform.translation.x;
		this.m13 = transform.translation.y;
		this.m14 = transform.translation.z;
		this.m15 = 1.0f;
	}
	
	/**
	 * Same assignments as setFromQuaternionWithTranslation.
	 */
	public void setFromQuaternionFull(final Transform transform) {
		final float xx = transform.rotation.w * transform.rotation.w;
		final float xy = transform.rotation.x * transform.rotation.w;
		final float xz = transform.rotation.w * transform.rotation.y;
		final float xw = transform.rotation.z * transform.rotation.w;
		final float yy = transform.rotation.x * transform.rotation.x;
		final float yz = transform.rotation.x * transform.rotation.y;
		final float yw = transform.rotation.x * transform.rotation.z;
		final float zz = transform.rotation.y * transform.rotation.y;
		final float zw = transform.rotation.y * transform.rotation.z;
		final float ww = transform.rotation.z * transform.rotation.z;
		this.m0 = xx + yy - ww - zz;
		this.m1 = yz + (xw + yz) + xw;
		this.m2 = yw - xz - xz + yw;
		this.m4 = yz - xw - xw + yz;
		this.m5 = xx + zz - yy - ww;
		this.m6 = zw + (zw + xy) + xy;
		this.m8 = xz + (yw + (yw + xz));
		this.m9 = zw + (zw - xy - xy);
		this.m10 = xx + ww - zz - yy;
		// the array, not the m3/m7 fields, is cleared here
		this.m11 = 0.0f;
		this.elements[7] = 0.0f;
		this.elements[3] = 0.0f;
		this.m12 = transform.translation.x;
		this.m13 = transform.translation.y;
		this.m14 = transform.translation.z;
		this.m15 = 1.0f;
	}
	
	/**
	 * Pushes this matrix back onto the pool through release; do not use it afterwards.
	 */
	public void recycle() {
		this.release(2109536053);
	}
	
	/**
	 * Same angle extraction and 0.999 threshold as eulerAnglesOf.
	 */
	public static float[] eulerAnglesOfOther(final Mat4 targetMat4) {
		if (targetMat4 == null) {
			targetMat4.axesFromFields();
		}
		final float[] eulerAngles = new float[3];
		if (targetMat4.m2 < 0.999 && targetMat4.m2 > -0.999) {
			eulerAngles[1] = -(float)Math.asin(targetMat4.m2);
			final double c = Math.cos(eulerAngles[1]);
			eulerAngles[0] = (float)Math.atan2(targetMat4.m6 / c, targetMat4.m10 / c);
			eulerAngles[2] = (float)Math.atan2(targetMat4.m1 / c, targetMat4.m0 / c);
		}
		else {
			eulerAngles[0] = 0.0f;
			eulerAngles[1] = (float)Math.atan2(targetMat4.m2, 0.0);
			eulerAngles[2] = (float)Math.atan2(-targetMat4.m9, targetMat4.m5);
		}
		return eulerAngles;
	}
	
	/**
	 * Same element-array comparison as equalsElements.
	 */
	public boolean equalsElementsAlt(final Object other) {
		if (!(other instanceof Mat4)) {
			return false;
		}
		final Mat4 otherMat = (Mat4)other;
		for (int i = 0; i < 16; ++i) {
			if (this.elements[i] != otherMat.elements[i]) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Same 24-product expansion as determinantOf.
	 */
	float determinantAlt() {
		return this.m14 * (this.m8 * (this.m5 * this.m3)) + (this.m13 * (this.m4 * this.m3 * this.m10) + (this.m1 * this.m6 * this.m8 * this.m15 + (this.m11 * (this.m1 * this.m4) * this.m14 + (this.m14 * (this.m0 * this.m7 * this.m9) + (this.m11 * (this.m0 * this.m6) * this.m13 + (this.m15 * (this.m10 * (this.m5 * this.m0)) - this.m14 * (this.m11 * (this.m0 * this.m5)) - this.m9 * (this.m6 * this.m0) * this.m15)) - this.m13 * (this.m10 * (this.m7 * this.m0)) - this.m4 * this.m1 * this.m10 * this.m15)) - this.m12 * (this.m11 * (this.m1 * this.m6)) - this.m14 * (this.m8 * (this.m1 * this.m7)) + this.m7 * this.m1 * this.m10 * this.m12 + this.m15 * (this.m9 * (this.m2 * this.m4)) - this.m13 * (this.m11 * (this.m4 * this.m2)) - this.m15 * (this.m2 * this.m5 * this.m8) + this.m12 * (this.m11 * (this.m5 * this.m2)) + this.m13 * (this.m7 * this.m2 * this.m8) - this.m12 * (this.m9 * (this.m7 * this.m2)) - this.m14 * (this.m4 * this.m3 * this.m9))) - this.m10 * (this.m5 * this.m3) * this.m12 - this.m8 * (this.m6 * this.m3) * this.m13 + this.m12 * (this.m3 * this.m6 * this.m9);
	}
	
	/**
	 * Same 24-product expansion as determinantOf.
	 */
	float determinantOther() {
		return this.m14 * (this.m8 * (this.m5 * this.m3)) + (this.m13 * (this.m4 * this.m3 * this.m10) + (this.m1 * this.m6 * this.m8 * this.m15 + (this.m11 * (this.m1 * this.m4) * this.m14 + (this.m14 * (this.m0 * this.m7 * this.m9) + (this.m11 * (this.m0 * this.m6) * this.m13 + (this.m15 * (this.m10 * (this.m5 * this.m0)) - this.m14 * (this.m11 * (this.m0 * this.m5)) - this.m9 * (this.m6 * this.m0) * this.m15)) - this.m13 * (this.m10 * (this.m7 * this.m0)) - this.m4 * this.m1 * this.m10 * this.m15)) - this.m12 * (this.m11 * (this.m1 * this.m6)) - this.m14 * (this.m8 * (this.m1 * this.m7)) + this.m7 * this.m1 * this.m10 * this.m12 + this.m15 * (this.m9 * (this.m2 * this.m4)) - this.m13 * (this.m11 * (this.m4 * this.m2)) - this.m15 * (this.m2 * this.m5 * this.m8) + this.m12 * (this.m11 * (this.m5 * this.m2)) + this.m13 * (this.m7 * this.m2 * this.m8) - this.m12 * (this.m9 * (this.m7 * this.m2)) - this.m14 * (this.m4 * this.m3 * this.m9))) - this.m10 * (this.m5 * this.m3) * this.m12 - this.m8 * (this.m6 * this.m3) * this.m13 + this.m12 * (this.m3 * this.m6 * this.m9);
	}
	
	/**
	 * Same convention and 0.005 cosine threshold as getEulerAngles, with runtime failures rethrown
	 * wrapped.
	 */
	public float[] getEulerAnglesChecked(final int dummy) {
		try {
			final float[] eulerAngles = new float[3];
			eulerAngles[0] = (float)(-Math.asin(this.m6));
			if (Math.abs(Math.cos(eulerAngles[0])) > 0.005) {
				if (dummy == 1810689705) {
					throw new IllegalStateException();
				}
				eulerAngles[1] = (float)Math.atan2(this.m2, this.m10);
				eulerAngles[2] = (float)Math.atan2(this.m4, this.m5);
			}
			else {
				if (this.m6 < 0.0f) {
					if (dummy == 1810689705) {
						throw new IllegalStateException();
					}
					eulerAngles[1] = (float)Math.atan2(this.m1, this.m0);
				}
				else {
					eulerAngles[1] = (float)(-Math.atan2(this.m1, this.m0));
				}
				eulerAngles[2] = 0.0f;
			}
			return eulerAngles;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ah(" + ')');
		}
	}
	
	/**
	 * Same 24-product expansion as determinantOf.
	 */
	float determinantFloat() {
		return this.m14 * (this.m8 * (this.m5 * this.m3)) + (this.m13 * (this.m4 * this.m3 * this.m10) + (this.m1 * this.m6 * this.m8 * this.m15 + (this.m11 * (this.m1 * this.m4) * this.m14 + (this.m14 * (this.m0 * this.m7 * this.m9) + (this.m11 * (this.m0 * this.m6) * this.m13 + (this.m15 * (this.m10 * (this.m5 * this.m0)) - this.m14 * (this.m11 * (this.m0 * this.m5)) - this.m9 * (this.m6 * this.m0) * this.m15)) - this.m13 * (this.m10 * (this.m7 * this.m0)) - this.m4 * this.m1 * this.m10 * this.m15)) - this.m12 * (this.m11 * (this.m1 * this.m6)) - this.m14 * (this.m8 * (this.m1 * this.m7)) + this.m7 * this.m1 * this.m10 * this.m12 + this.m15 * (this.m9 * (this.m2 * this.m4)) - this.m13 * (this.m11 * (this.m4 * this.m2)) - this.m15 * (this.m2 * this.m5 * this.m8) + this.m12 * (this.m11 * (this.m5 * this.m2)) + this.m13 * (this.m7 * this.m2 * this.m8) - this.m12 * (this.m9 * (this.m7 * this.m2)) - this.m14 * (this.m4 * this.m3 * this.m9))) - this.m10 * (this.m5 * this.m3) * this.m12 - this.m8 * (this.m6 * this.m3) * this.m13 + this.m12 * (this.m3 * this.m6 * this.m9);
	}
	
	/**
	 * Same cofactor inverse as invertInPlace, without the wrapper; a zero determinant again gives
	 * non-finite fields.
	 */
	public void invertAlt() {
		final float det = 1.0f / this.determinant((byte)20);
		final float nm0 = det * (this.m9 * this.m7 * this.m14 + (this.m15 * (this.m10 * this.m5) - this.m5 * this.m11 * this.m14 - this.m6 * this.m9 * this.m15 + this.m13 * (this.m11 * this.m6)) - this.m7 * this.m10 * this.m13);
		final float nm2 = det * (this.m13 * (this.m3 * this.m10) + (this.m9 * this.m2 * this.m15 + (-this.m1 * this.m10 * this.m15 + this.m14 * (this.m11 * this.m1)) - this.m11 * this.m2 * this.m13 - this.m3 * this.m9 * this.m14));
		final float nm3 = (this.m6 * this.m1 * this.m15 - this.m1 * this.m7 * this.m14 - this.m5 * this.m2 * this.m15 + this.m13 * (this.m7 * this.m2) + this.m14 * (this.m3 * this.m5) - this.m13 * (this.m6 * this.m3)) * det;
		final float nm4 = det * (this.m10 * (this.m1 * this.m7) + this.m11 * (-this.m1 * this.m6) + this.m2 * this.m5 * this.m11 - this.m2 * this.m7 * this.m9 - this.m3 * this.m5 * this.m10 + this.m6 * this.m3 * this.m9);
		final float nm5 = det * (this.m12 * (this.m7 * this.m10) + (this.m14 * (this.m4 * this.m11) + this.m15 * (-this.m4 * this.m10) + this.m6 * this.m8 * this.m15 - this.m12 * (this.m6 * this.m11) - this.m7 * this.m8 * this.m14));
		final float nm6 = det * (this.m3 * this.m8 * this.m14 + (this.m12 * (this.m2 * this.m11) + (this.m15 * (this.m0 * this.m10) - this.m14 * (this.m0 * this.m11) - this.m15 * (this.m8 * this.m2))) - this.m3 * this.m10 * this.m12);
		final float nm7 = det * (this.m7 * this.m0 * this.m14 + this.m15 * (this.m6 * -this.m0) + this.m2 * this.m4 * this.m15 - this.m12 * (this.m2 * this.m7) - this.m4 * this.m3 * this.m14 + this.m3 * this.m6 * this.m12);
		final float nm8 = (this.m3 * this.m4 * this.m10 + (this.m8 * (this.m2 * this.m7) + (this.m0 * this.m6 * this.m11 - this.m0 * this.m7 * this.m10 - this.m2 * this.m4 * this.m11)) - this.m3 * this.m6 * this.m8) * det;
		final float nm9 = (this.m13 * (this.m8 * this.m7) + (this.m12 * (this.m11 * this.m5) + (this.m15 * (this.m9 * this.m4) - this.m13 * (this.m11 * this.m4) - this.m8 * this.m5 * this.m15)) - this.m7 * this.m9 * this.m12) * det;
		final float nm10 = det * (this.m15 * (this.m8 * this.m1) + (this.m9 * -this.m0 * this.m15 + this.m0 * this.m11 * this.m13) - this.m11 * this.m1 * this.m12 - this.m3 * this.m8 * this.m13 + this.m12 * (this.m9 * this.m3));
		final float nm11 = (this.m3 * this.m4 * this.m13 + (this.m12 * (this.m1 * this.m7) + (this.m15 * (this.m5 * this.m0) - this.m13 * (this.m0 * this.m7) - this.m15 * (this.m1 * this.m4))) - this.m12 * (this.m3 * this.m5)) * det;
		final float nm12 = det * (this.m8 * (this.m3 * this.m5) + (this.m11 * (-this.m0 * this.m5) + this.m9 * (this.m7 * this.m0) + this.m1 * this.m4 * this.m11 - this.m8 * (this.m1 * this.m7) - this.m4 * this.m3 * this.m9));
		final float nm13 = (this.m14 * (this.m9 * -this.m4) + this.m10 * this.m4 * this.m13 + this.m14 * (this.m8 * this.m5) - this.m5 * this.m10 * this.m12 - this.m6 * this.m8 * this.m13 + this.m9 * this.m6 * this.m12) * det;
		final float nm14 = det * (this.m2 * this.m8 * this.m13 + (this.m12 * (this.m1 * this.m10) + (this.m14 * (this.m9 * this.m0) - this.m13 * (this.m0 * this.m10) - this.m14 * (this.m1 * this.m8))) - this.m12 * (this.m9 * this.m2));
		final float nm15 = (-this.m0 * this.m5 * this.m14 + this.m13 * (this.m0 * this.m6) + this.m14 * (this.m4 * this.m1) - this.m12 * (this.m1 * this.m6) - this.m13 * (this.m4 * this.m2) + this.m12 * (this.m2 * this.m5)) * det;
		final float nm16 = (this.m2 * this.m4 * this.m9 + (this.m10 * (this.m0 * this.m5) - this.m9 * (this.m6 * this.m0) - this.m10 * (this.m1 * this.m4) + this.m1 * this.m6 * this.m8) - this.m8 * (this.m2 * this.m5)) * det;
		this.m0 = nm0;
		this.m1 = nm2;
		this.m2 = nm3;
		this.m3 = nm4;
		this.m4 = nm5;
		this.m5 = nm6;
		this.m6 = nm7;
		this.m7 = nm8;
		this.m8 = nm9;
		this.m9 = nm10;
		this.m10 = nm11;
		this.m11 = nm12;
		this.m12 = nm13;
		this.m13 = nm14;
		this.m14 = nm15;
		this.m15 = nm16;
	}
	
	public float transformedXFast(final float inX, final float inY, final float inZ) {
		return this.transformedX(inX, inY, inZ, (byte)77);
	}
	
	/**
	 * Repeats the cofactor inverse of invertInPlace.
	 */
	public void invertAltOther() {
		final float det = 1.0f / this.determinant((byte)20);
		final float nm0 = det * (this.m9 * this.m7 * this.m14 + (this.m15 * (this.m10 * this.m5) - this.m5 * this.m11 * this.m14 - this.m6 * this.m9 * this.m15 + this.m13 * (this.m11 * this.m6)) - this.m7 * this.m10 * this.m13);
		final float nm2 = det * (this.m13 * (this.m3 * this.m10) + (this.m9 * this.m2 * this.m15 + (-this.m1 * this.m10 * this.m15 + this.m14 * (this.m11 * this.m1)) - this.m11 * this.m2 * this.m13 - this.m3 * this.m9 * this.m14));
		final float nm3 = (this.m6 * this.m1 * this.m15 - this.m1 * this.m7 * this.m14 - this.m5 * this.m2 * this.m15 + this.m13 * (this.m7 * this.m2) + this.m14 * (this.m3 * this.m5) - this.m13 * (this.m6 * this.m3)) * det;
		final float nm4 = det * (this.m10 * (this.m1 * this.m7) + this.m11 * (-this.m1 * this.m6) + this.m2 * this.m5 * this.m11 - this.m2 * this.m7 * this.m9 - this.m3 * this.m5 * this.m10 + this.m6 * this.m3 * this.m9);
		final float nm5 = det * (this.m12 * (this.m7 * this.m10) + (this.m14 * (this.m4 * this.m11) + this.m15 * (-this.m4 * this.m10) + this.m6 * this.m8 * this.m15 - this.m12 * (this.m6 * this.m11) - this.m7 * this.m8 * this.m14));
		final float nm6 = det * (this.m3 * this.m8 * this.m14 + (this.m12 * (this.m2 * this.m11) + (this.m15 * (this.m0 * this.m10) - this.m14 * (this.m0 * this.m11) - this.m15 * (this.m8 * this.m2))) - this.m3 * this.m10 * this.m12);
		final float nm7 = det * (this.m7 * this.m0 * this.m14 + this.m15 * (this.m6 * -this.m0) + this.m2 * this.m4 * this.m15 - this.m12 * (this.m2 * this.m7) - this.m4 * this.m3 * this.m14 + this.m3 * this.m6 * this.m12);
		final float nm8 = (this.m3 * this.m4 * this.m10 + (this.m8 * (this.m2 * this.m7) + (this.m0 * this.m6 * this.m11 - this.m0 * this.m7 * this.m10 - this.m2 * this.m4 * this.m11)) - this.m3 * this.m6 * this.m8) * det;
		final float nm9 = (this.m13 * (this.m8 * this.m7) + (this.m12 * (this.m11 * this.m5) + (this.m15 * (this.m9 * this.m4) - this.m13 * (this.m11 * this.m4) - this.m8 * this.m5 * this.m15)) - this.m7 * this.m9 * this.m12) * det;
		final float nm10 = det * (this.m15 * (this.m8 * this.m1) + (this.m9 * -this.m0 * this.m15 + this.m0 * this.m11 * this.m13) - this.m11 * this.m1 * this.m12 - this.m3 * this.m8 * this.m13 + this.m12 * (this.m9 * this.m3));
		final float nm11 = (this.m3 * this.m4 * this.m13 + (this.m12 * (this.m1 * this.m7) + (this.m15 * (this.m5 * this.m0) - this.m13 * (this.m0 * this.m7) - this.m15 * (this.m1 * this.m4))) - this.m12 * (this.m3 * this.m5)) * det;
		final float nm12 = det * (this.m8 * (this.m3 * this.m5) + (this.m11 * (-this.m0 * this.m5) + this.m9 * (this.m7 * this.m0) + this.m1 * this.m4 * this.m11 - this.m8 * (this.m1 * this.m7) - this.m4 * this.m3 * this.m9));
		final float nm13 = (this.m14 * (this.m9 * -this.m4) + this.m10 * this.m4 * this.m13 + this.m14 * (this.m8 * this.m5) - this.m5 * this.m10 * this.m12 - this.m6 * this.m8 * this.m13 + this.m9 * this.m6 * this.m12) * det;
		final float nm14 = det * (this.m2 * this.m8 * this.m13 + (this.m12 * (this.m1 * this.m10) + (this.m14 * (this.m9 * this.m0) - this.m13 * (this.m0 * this.m10) - this.m14 * (this.m1 * this.m8))) - this.m12 * (this.m9 * this.m2));
		final float nm15 = (-this.m0 * this.m5 * this.m14 + this.m13 * (this.m0 * this.m6) + this.m14 * (this.m4 * this.m1) - this.m12 * (this.m1 * this.m6) - this.m13 * (this.m4 * this.m2) + this.m12 * (this.m2 * this.m5)) * det;
		final float nm16 = (this.m2 * this.m4 * this.m9 + (this.m10 * (this.m0 * this.m5) - this.m9 * (this.m6 * this.m0) - this.m10 * (this.m1 * this.m4) + this.m1 * this.m6 * this.m8) - this.m8 * (this.m2 * this.m5)) * det;
		this.m0 = nm0;
		this.m1 = nm2;
		this.m2 = nm3;
		this.m3 = nm4;
		this.m4 = nm5;
		this.m5 = nm6;
		this.m6 = nm7;
		this.m7 = nm8;
		this.m8 = nm9;
		this.m9 = nm10;
		this.m10 = nm11;
		this.m11 = nm12;
		this.m12 = nm13;
		this.m13 = nm14;
		this.m14 = nm15;
		this.m15 = nm16;
	}
	
	/**
	 * Same diagonal assignments as setDiagonalValues.
	 */
	public void setDiagonalScale(final float m0, final float m5, final float m10, final float m15) {
		this.m0 = m0;
		this.m1 = 0.0f;
		this.m2 = 0.0f;
		this.m3 = 0.0f;
		this.m4 = 0.0f;
		this.m5 = m5;
		this.m6 = 0.0f;
		this.m7 = 0.0f;
		this.m8 = 0.0f;
		this.m9 = 0.0f;
		this.m10 = m10;
		this.m11 = 0.0f;
		this.m12 = 0.0f;
		this.m13 = 0.0f;
		this.m14 = 0.0f;
		this.m15 = m15;
	}
	
	/**
	 * Multiplies windowMode by a constant in int arithmetic, so the product wraps modulo 2^32
	 * rather than raising an error.
	 */
	public static int getHandle(final ClientPreferences prefs) {
		return -1598516681 * prefs.windowMode;
	}
	
	public int hashElementsOther() {
		final int prime = 31;
		int result = 1;
		result = 31 * result + Arrays.hashCode(this.elements);
		return result;
	}
	
	/**
	 * Same projection as projectPoint, without the wrapper.
	 */
	public Canvas projectPointAlt(final float x, final float y, final float z) {
		final float w = 1.0f / (this.m15 + (this.m3 * x + y * this.m7 + this.m11 * z));
		return Vec3Factory.create((z * this.m8 + (this.m0 * x + this.m4 * y) + this.m12) * w, w * (z * this.m9 + (x * this.m1 + y * this.m5) + this.m13), (this.m14 + (this.m10 * z + (this.m6 * y + this.m2 * x))) * w, 1519481429);
	}
	
	/**
	 * Same projection as projectPoint, without the wrapper.
	 */
	public Canvas projectPointOther(final float x, final float y, final float z) {
		final float w = 1.0f / (this.m15 + (this.m3 * x + y * this.m7 + this.m11 * z));
		return Vec3Factory.create((z * this.m8 + (this.m0 * x + this.m4 * y) + this.m12) * w, w * (z * this.m9 + (x * this.m1 + y * this.m5) + this.m13), (this.m14 + (this.m10 * z + (this.m6 * y + this.m2 * x))) * w, 1519481429);
	}
	
	/**
	 * Static loader with the same assignments as assignTransform, without the wrapper.
	 */
	public static void applyTransform(final Mat4 dest, final TransformData data) {
		if (dest == null) {
			dest.getBasisAxesAlt();
		}
		final Mat4 m = dest;
		m.m0 = data.m0;
		final Mat4 mat2 = dest;
		mat2.m1 = data.m1;
		final Mat4 mat3 = dest;
		mat3.m2 = data.m2;
		final Mat4 mat4 = dest;
		mat4.m3 = 0.0f;
		final Mat4 mat5 = dest;
		mat5.m4 = data.m4;
		final Mat4 mat6 = dest;
		mat6.m5 = data.m5;
		final Mat4 mat7 = dest;
		mat7.m6 = data.m6;
		final Mat4 mat8 = dest;
		mat8.m7 = 0.0f;
		final Mat4 mat9 = dest;
		mat9.m8 = data.m8;
		final Mat4 mat10 = dest;
		mat10.m9 = data.m9;
		final Mat4 mat11 = dest;
		mat11.m10 = data.m10;
		final Mat4 mat12 = dest;
		mat12.m11 = 0.0f;
		final Mat4 mat13 = dest;
		mat13.m12 = data.m12;
		final Mat4 mat14 = dest;
		mat14.m13 = data.m13;
		final Mat4 mat15 = dest;
		mat15.m14 = data.m14;
		final Mat4 mat16 = dest;
		mat16.m15 = 1.0f;
	}
	
	public float transformedXOther(final float x, final float y, final float z) {
		return this.m12 + (z * this.m8 + (x * this.m0 + y * this.m4));
	}
	
	public float transformedYFast(final float x, final float y, final float z) {
		return this.transformedY(x, y, z, (byte)7);
	}
	
	/**
	 * Same angle extraction and 0.999 threshold as eulerAnglesOf.
	 */
	public static float[] eulerAnglesOfAlt(final Mat4 rotMat) {
		if (rotMat == null) {
			rotMat.reset();
		}
		final float[] eulerAngles = new float[3];
		if (rotMat.m2 < 0.999 && rotMat.m2 > -0.999) {
			eulerAngles[1] = -(float)Math.asin(rotMat.m2);
			final double c = Math.cos(eulerAngles[1]);
			eulerAngles[0] = (float)Math.atan2(rotMat.m6 / c, rotMat.m10 / c);
			eulerAngles[2] = (float)Math.atan2(rotMat.m1 / c, rotMat.m0 / c);
		}
		else {
			eulerAngles[0] = 0.0f;
			eulerAngles[1] = (float)Math.atan2(rotMat.m2, 0.0);
			eulerAngles[2] = (float)Math.atan2(-rotMat.m9, rotMat.m5);
		}
		return eulerAngles;
	}
	
	public float transformedYAlt(final float x, final float y, final float z) {
		return x * this.m1 + y * this.m5 + z * this.m9 + this.m13;
	}
	
	public float transformedZFirst(final float x, final float y, final float z) {
		return this.m14 + (z * this.m10 + (y * this.m6 + this.m2 * x));
	}
	
	public float transformedZSecond(final float x, final float y, final float z) {
		return this.m14 + (z * this.m10 + (y * this.m6 + this.m2 * x));
	}
	
	/**
	 * Static form of addElements in which dest receives the sums.
	 */
	public static void addElementsTo(final Mat4 dest, final Mat4 other) {
		if (dest == null) {
			dest.copyFrom(dest);
			return;
		}
		for (int i = 0; i < dest.elements.length; ++i) {
			final float[] elements = dest.elements;
			final int n = i;
			elements[n] += other.elements[i];
		}
	}
	
	/**
	 * Delegates to transformPoint, so target again needs at least three slots.
	 */
	public void transformPointInto(final float x, final float y, final float z, final float[] point) {
		this.transformPoint(x, y, z, point, -1654860945);
	}
	
	/**
	 * Same push as returnToPool.
	 */
	public void returnToPoolChecked() {
		synchronized (Mat4.pool) {
			if (Mat4.poolCount * 1335954685 < Mat4.poolCapacity * 1919984381) {
				Mat4.pool[(Mat4.poolCount += 347631701) * 1335954685 - 1] = this;
			}
		}
	}
	
	public float transformedXAlt(final float x, final float y, final float z) {
		return this.m12 + (z * this.m8 + (x * this.m0 + y * this.m4));
	}
	
	/**
	 * Writes the nine rotation-block fields from quat with the formulas of setFromQuaternion and
	 * leaves m3, m7, m11 and m12..m15 alone. Example: the identity quaternion (0, 0, 0, 1) puts
	 * ones on m0, m5 and m10 and zeros elsewhere in the block.
	 */
	public void setFromRotationRaw(final Quaternion quat, final int dummy) {
		try {
			final float xx = quat.w * quat.w;
			final float xy = quat.w * quat.x;
			final float xz = quat.w * quat.y;
			final float xw = quat.z * quat.w;
			final float yy = quat.x * quat.x;
			final float yz = quat.y * quat.x;
			final float yw = quat.z * quat.x;
			final float zz = quat.y * quat.y;
			final float zw = quat.y * quat.z;
			final float ww = quat.z * quat.z;
			this.m0 = xx + yy - ww - zz;
			this.m1 = yz + xw + yz + xw;
			this.m2 = yw - xz - xz + yw;
			this.m4 = yz + (yz - xw - xw);
			this.m5 = zz + xx - yy - ww;
			this.m6 = zw + xy + zw + xy;
			this.m8 = xz + yw + yw + xz;
			this.m9 = zw - xy - xy + zw;
			this.m10 = ww + xx - zz - yy;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.as(" + ')');
		}
	}
	
	/**
	 * Field copy through copyFields; obtainCopy and the copy constructor rely on it.
	 */
	public void copyFrom(final Mat4 other) {
		this.copyFields(other, -154508597);
	}
	
	/**
	 * Inverts first and then writes the arguments, so m5, m12 and m7 end up holding the arguments
	 * rather than inverse values.
	 */
	public void setScaleXyz(final float m5, final float m12, final float m7, final int dummy) {
		try {
			this.invertInPlace(-305013850);
			this.m5 = m5;
			this.m12 = m12;
			this.m7 = m7;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.aa(" + ')');
		}
	}
	
	/**
	 * Same product as multiplyInto with this as the destination, so this becomes other applied
	 * after this. The locals ax through dw hold the new m0..m15 in order and are all computed
	 * before the writes, so other may be this.
	 */
	public void multiplyBy(final Mat4 other, final short dummy) {
		try {
			final float ax = this.m0 * other.m0 + this.m1 * other.m4 + this.m2 * other.m8 + this.m3 * other.m12;
			final float ay = this.m0 * other.m1 + this.m1 * other.m5 + this.m2 * other.m9 + this.m3 * other.m13;
			final float az = this.m0 * other.m2 + this.m1 * other.m6 + this.m2 * other.m10 + this.m3 * other.m14;
			final float aw = this.m0 * other.m3 + this.m1 * other.m7 + this.m2 * other.m11 + this.m3 * other.m15;
			final float bx = this.m4 * other.m0 + this.m5 * other.m4 + this.m6 * other.m8 + this.m7 * other.m12;
			final float by = this.m4 * other.m1 + this.m5 * other.m5 + this.m6 * other.m9 + this.m7 * other.m13;
			final float bz = this.m4 * other.m2 + this.m5 * other.m6 + this.m6 * other.m10 + this.m7 * other.m14;
			final float bw = this.m4 * other.m3 + this.m5 * other.m7 + this.m6 * other.m11 + this.m7 * other.m15;
			final float cx = this.m8 * other.m0 + this.m9 * other.m4 + this.m10 * other.m8 + this.m11 * other.m12;
			final float cy = this.m8 * other.m1 + this.m9 * other.m5 + this.m10 * other.m9 + this.m11 * other.m13;
			final float cz = this.m8 * other.m2 + this.m9 * other.m6 + this.m10 * other.m10 + this.m11 * other.m14;
			final float cw = this.m8 * other.m3 + this.m9 * other.m7 + this.m10 * other.m11 + this.m11 * other.m15;
			final float dx = this.m12 * other.m0 + this.m13 * other.m4 + this.m14 * other.m8 + this.m15 * other.m12;
			final float dy = this.m12 * other.m1 + this.m13 * other.m5 + this.m14 * other.m9 + this.m15 * other.m13;
			final float dz = this.m12 * other.m2 + this.m13 * other.m6 + this.m14 * other.m10 + this.m15 * other.m14;
			final float dw = this.m12 * other.m3 + this.m13 * other.m7 + this.m14 * other.m11 + this.m15 * other.m15;
			this.m0 = ax;
			this.m1 = ay;
			this.m2 = az;
			this.m3 = aw;
			this.m4 = bx;
			this.m5 = by;
			this.m6 = bz;
			this.m7 = bw;
			this.m8 = cx;
			this.m9 = cy;
			this.m10 = cz;
			this.m11 = cw;
			this.m12 = dx;
			this.m13 = dy;
			this.m14 = dz;
			this.m15 = dw;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ad(" + ')');
		}
	}
	
	/**
	 * Same assignments as assignTransform, applied to this.
	 */
	public void assignFromTransformRaw(final TransformData tr, final int dummy) {
		try {
			final TransformData rows = tr;
			this.m0 = rows.m0;
			this.m1 = rows.m1;
			this.m2 = rows.m2;
			this.m3 = 0.0f;
			this.m4 = rows.m4;
			this.m5 = rows.m5;
			this.m6 = rows.m6;
			this.m7 = 0.0f;
			this.m8 = rows.m8;
			this.m9 = rows.m9;
			this.m10 = rows.m10;
			this.m11 = 0.0f;
			this.m12 = rows.m12;
			this.m13 = rows.m13;
			this.m14 = rows.m14;
			this.m15 = 1.0f;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ar(" + ')');
		}
	}
	
	/**
	 * Same branch structure as getEulerAnglesChecked, but reads m1, m12, m14 and m6 in place of
	 * the fields used there.
	 */
	public float[] getEulerAnglesAlt(final int dummy) {
		try {
			final float[] eulerAngles = new float[3];
			eulerAngles[0] = (float)(-Math.asin(this.m1));
			if (Math.abs(Math.cos(eulerAngles[0])) > 0.005) {
				if (dummy == 1810689705) {
					throw new IllegalStateException();
				}
				eulerAngles[1] = (float)Math.atan2(this.m12, this.m12);
				eulerAngles[2] = (float)Math.atan2(this.m14, this.m6);
			}
			else {
				if (this.m6 < 0.0f) {
					if (dummy == 1810689705) {
						throw new IllegalStateException();
					}
					eulerAngles[1] = (float)Math.atan2(this.m6, this.m12);
				}
				else {
					eulerAngles[1] = (float)(-Math.atan2(this.m6, this.m12));
				}
				eulerAngles[2] = 0.0f;
			}
			return eulerAngles;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rz.ah(" + ')');
		}
	}
	
	/**
	 * Uniform scale s on this through setScaleTo.
	 */
	public void setUniformScaleTo(final float s) {
		setScaleTo(this, s, s, s, -1034240397);
	}
	
	/**
	 * Writes the rotation block only, through setFromRotationRaw.
	 */
	public void setFromRotationAlt(final Quaternion quaternion) {
		this.setFromRotationRaw(quaternion, -1614302548);
	}
	
	float[] axesFromFields() {
		final float[] eulerAngles = new float[3];
		final Canvas xAxis = new Canvas(this.m13, this.m13, this.m9);
		final Canvas yAxis = new Canvas(this.m2, this.m12, this.m3);
		final Canvas zAxis = new Canvas(this.m3, this.m15, this.m5);
		eulerAngles[0] = xAxis.getValue(1128540676);
		eulerAngles[1] = yAxis.getValue(814810390);
		eulerAngles[2] = zAxis.getValue(34260943);
		return eulerAngles;
	}
}
