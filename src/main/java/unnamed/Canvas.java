package unnamed;

/**
 * A 3-D float vector (not the AWT component). Temporaries made by cross come from a small shared
 * pool; release hands a vector back to it, after which the caller must not use it.
 */
public class Canvas {
   static final Canvas[] pool = new Canvas[32];
   /** The axis an unturned model points along (y); identity is that orientation: no turn. */
   static final Canvas baseAxis = new Canvas(0.0F, 1.0F, 0.0F);
   /**
    * This is the same object as baseAxis, so changing or releasing either changes both.
    */
   static final Canvas identity = baseAxis;
   static int poolCount;
   float x;
   float y;
   float z;

   Canvas(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Returns a × b in a pooled vector (a fresh one when the pool is empty).
    */
   static Canvas cross(Canvas a, Canvas b, byte check) {
      // Components go to locals first, so writing the result cannot alter a or b halfway through.
      float cx = a.y * b.z - a.z * b.y;
      float cy = a.z * b.x - a.x * b.z;
      float cz = a.x * b.y - a.y * b.x;
      // pool and poolCount are shared between threads and change only under this lock.
      synchronized(pool) {
         if (poolCount == 0) {
            return new Canvas(cx, cy, cz);
         }
         Canvas result = pool[--poolCount];
         // Clearing the slot keeps the pool from holding a vector that is now handed out.
         pool[poolCount] = null;
         result.x = cx;
         result.y = cy;
         result.z = cz;
         return result;
      }
   }

   float dot(Canvas other, int check) {
      return this.x * other.x + this.y * other.y + this.z * other.z;
   }

   /**
    * Scales to unit length. A zero vector becomes NaN in every component.
    */
   void normalize(byte check) {
      // For example, (3, 4, 0) has length 5 and becomes (0.6, 0.8, 0).
      float f = 1.0F / (float)Math.sqrt((double)this.dot(this, 0));
      this.x *= f;
      this.y *= f;
      this.z *= f;
   }

   /** Adds other to this vector, component by component. */
   void merge(Canvas other, int check) {
      this.x += other.x;
      this.y += other.y;
      this.z += other.z;
   }

   /** The vector's length. */
   float getValue(int check) {
      return (float)Math.sqrt((double)this.dot(this, 0));
   }

   void set(float x, float y, float z, int check) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   void add(float x, float y, float z, int check) {
      this.x += x;
      this.y += y;
      this.z += z;
   }

   /**
    * Release a vector only once. A second release lists it twice, and two later cross calls would
    * get the same object.
    */
   void release(int check) {
      synchronized(pool) {
         // With all 32 slots taken, the vector is not kept.
         if (poolCount < pool.length) {
            pool[poolCount++] = this;
         }
      }
   }

   /** The scale the vector is drawn at (ObjectCache sets it from a figure's tile size). */
   int scale;
}
