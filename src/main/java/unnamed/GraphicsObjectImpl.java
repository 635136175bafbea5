/*
 * Represents a graphics effect placed in a world view and driven by an AnimationState, whose
 * sequence comes from the definition that ConfigCache returns for this object's id. The
 * constructor stores position, level, height and start cycle, starts that sequence and then posts
 * a GraphicsObjectCreated event. Each cycle, step or process computes flags for the animation
 * inside a sceneBuilder begin/end pair and resets the sequence when bit 0 is set. The model
 * getters return the definition's model for the current frame unless a delay is pending. The
 * static helpers clearQueue, resolveName and setGlobals do not touch instance state.
 */
package unnamed;

import net.runelite.api.GraphicsObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.events.GraphicsObjectCreated;

public final class GraphicsObjectImpl extends Renderable implements GraphicsObject {
   /**
    * Each int field is stored multiplied by a constant. The constructor and setters use one
    * multiplier and the getters use another, so any new writer must use the store multiplier that
    * the constructor uses for that field.
    */
   int id;
   WorldView world;
   int level;
   int x;
   int y;
   AnimationState animState;
   int z;
   int startCycle;
   static final int DEFAULT_CYCLE = 42;

   /**
    * isExpired, isInactive, isIdle and isReady all return the negation of
    * AnimationState.hasSequence for this object's state.
    */
   boolean isExpired() {
      return !AnimationState.hasSequence(this.animState, -419652060);
   }

   boolean isInactive(byte check) {
      try {
         return !AnimationState.hasSequence(this.animState, -1664639326);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bf.ab(" + ')');
      }
   }

   /**
    * startCycle holds cycle plus delay, so cycle 100 with delay 5 stores 105 after scaling. Every
    * field is assigned before the sequence lookup and before the event is posted, so listeners
    * receive a populated object.
    */
   GraphicsObjectImpl(WorldView world, int id, int level, int x, int y, int z, int cycle, int delay) {
      this.animState = new AnimationState();
      this.world = world;
      this.id = id * 974586421;
      this.level = level * -1814229301;
      this.x = x * -591238835;
      this.y = y * 752873645;
      this.z = z * -1198001957;
      this.startCycle = (cycle + delay) * 894706887;
      // The lookup reads back the id stored just above, so id must be assigned before this line.
      this.animState.setSequence(ConfigCache.lookup(this.id * 2053750813, -1802308754).sequenceId * 1457259081, -1305868291);
      this.postCreatedEvent();
   }

   @Override
   protected final Cursor3 getModel() {
      if(this.animState.hasPendingDelay(30, -1740277413)) {
         return null;
      } else {
         Cursor3 model = ConfigCache.lookup(this.id * 2053750813, -1802308754).getFrameModel(this.animState.getFrameIndex(-1977907110), (byte)-72);
         if(model == null) {
            return null;
         } else {
            return model;
         }
      }
   }

   @Override
   protected boolean hasSound(byte check) {
      try {
         if(AnimationState.hasSequence(this.animState, -543054243)) {
            if(check != 16) {
               throw new IllegalStateException();
            }

            if(AnimationState.getSequenceOf(this.animState, -1501757078).isFrameReady(this.animState.getFrameIndex(439670801), 1590666208)) {
               if(check != 16) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         Cursor3 model = ConfigCache.lookup(2053750813 * this.id, -1802308754).getBaseModel(-868233821);
         if(model != null) {
            if(check != 16) {
               throw new IllegalStateException();
            }

            if(model.vertexData != null) {
               if(check != 16) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bf.aj(" + ')');
      }
   }

   @Override
   public boolean finished() {
      return this.animState.sequence == null;
   }

   /**
    * Posts through the application-wide callbacks. The constructor calls this as its last step.
    */
   public void postCreatedEvent() {
      GraphicsObjectCreated created = new GraphicsObjectCreated(this);
      AppBootstrap.instance.getCallbacks().post(created);
   }

   boolean isIdle() {
      return !AnimationState.hasSequence(this.animState, -487963470);
   }

   public void setY(int value) {
      this.y = value * 752873645;
   }

   static String resolveName(int unused) {
      // Returns Config.fallbackName unchanged, or passed through Effects.format when the cached
      // option reports hide-username.
      try {
         return ByteOption.cache.isHideUsername((byte)-57)?Effects.format(Config.fallbackName, -198196294):Config.fallbackName;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bf.at(" + ')');
      }
   }

   @Override
   protected final Cursor3 getModelB() {
      if(this.animState.hasPendingDelay(30, 2143000319)) {
         return null;
      } else {
         Cursor3 model = ConfigCache.lookup(this.id * 2053750813, -1802308754).getFrameModel(this.animState.getFrameIndex(-728099047), (byte)10);
         if(model == null) {
            return null;
         } else {
            return model;
         }
      }
   }

   public static void clearQueue(NodeHashSet set) {
      // Each bucket is a circular list whose head is a sentinel. The inner loop rereads head.next
      // after each unlink and stops when the head points back to itself. Every bucket up to
      // capacity must be non-null. The cursor is reset once all buckets are emptied.
      for(int index = 0; index < set.capacity; ++index) {
         LinkNode head = set.buckets[index];
         for(LinkNode node = head.next; node != head; node = head.next) {
            node.unlink();
         }
      }

      set.cursor = null;
   }

   /**
    * Does nothing when there is no sequence. Otherwise it opens a scene build at this object's x
    * and y, computes flags for the animation state at the given cycle, and closes the build before
    * testing bit 0, which resets the sequence.
    */
   final void process(int cycle) {
      if(!this.isInactive((byte)-63)) {
         client.sceneBuilder.beginBuild(this.world, this.x * -973146235, -1431899355 * this.y, false, -1725303226);
         int flags = ModelUtil.computeFlags(this.animState, cycle, client.sceneBuilder, (byte)0);
         client.sceneBuilder.endBuild((byte)15);
         if(0 != (flags & 1)) {
            this.animState.resetSequence(-825469743);
         }

      }
   }

   @Override
   public LocalPoint getLocation() {
      // Builds the point from the getter values, not the raw stored fields.
      return new LocalPoint(this.getX(), this.getY(), this.world);
   }

   @Override
   public int getId() {
      return this.id * 2053750813;
   }

   public int getY() {
      return this.y * -1431899355;
   }

   /**
    * Delegates to step; the byte argument is ignored.
    */
   final void advance(int cycle, byte unused) {
      this.step(cycle);
   }

   public Cursor3 resolveModel() {
      // check is a fixed local above -1842126626, so none of the guards can throw. The steps match
      // getModel: null while a delay is pending, otherwise the current frame's model.
      GraphicsObjectImpl self = this;
      int check = -461042632;

      try {
         Cursor3 result;
         if(self.animState.hasPendingDelay(30, -1839407032)) {
            if(check <= -1842126626) {
               throw new IllegalStateException();
            }

            result = null;
         } else {
            Cursor3 model = ConfigCache.lookup(self.id * 2053750813, -1802308754).getFrameModel(self.animState.getFrameIndex(327880950), (byte)-126);
            if(model == null) {
               if(check <= -1842126626) {
                  throw new IllegalStateException();
               }

               result = null;
            } else {
               result = model;
            }
         }

         return result;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bf.ag(" + ')');
      }
   }

   @Override
   protected final Cursor3 getModelC() {
      if(this.animState.hasPendingDelay(30, 360998274)) {
         return null;
      } else {
         Cursor3 model = ConfigCache.lookup(this.id * 2053750813, -1802308754).getFrameModel(this.animState.getFrameIndex(-759933332), (byte)-5);
         if(model == null) {
            return null;
         } else {
            return model;
         }
      }
   }

   @Override
   public int getZ() {
      return this.z * -1279095981;
   }

   public void setX(int value) {
      this.x = value * -591238835;
   }

   @Override
   protected final Cursor3 getModelD() {
      if(this.animState.hasPendingDelay(30, -974805833)) {
         return null;
      } else {
         Cursor3 model = ConfigCache.lookup(this.id * 2053750813, -1802308754).getFrameModel(this.animState.getFrameIndex(1724252153), (byte)-16);
         if(model == null) {
            return null;
         } else {
            return model;
         }
      }
   }

   @Override
   public int getAnimationFrame() {
      return this.animState.frameIndex * 2122494283;
   }

   public void step(int cycle) {
      // Does the same work as process, but any RuntimeException is rethrown wrapped. check is
      // fixed at 106, which is above 8, so its guards never fire and a set bit 0 always resets the
      // sequence.
      int currentCycle = cycle;
      GraphicsObjectImpl self = this;
      int check = 106;

      try {
         if(self.isInactive((byte)-61)) {
            if(check <= 8) {
               throw new IllegalStateException();
            }
         } else {
            client.sceneBuilder.beginBuild(self.world, self.x * -973146235, -1431899355 * self.y, false, -1725303226);
            int flags = ModelUtil.computeFlags(self.animState, currentCycle, client.sceneBuilder, (byte)0);
            client.sceneBuilder.endBuild((byte)15);
            if(0 != (flags & 1) && check > 8) {
               self.animState.resetSequence(-825469743);
            }
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bf.at(" + ')');
      }
   }

   boolean isReady() {
      return !AnimationState.hasSequence(this.animState, -1363378987);
   }

   @Override
   public void setFinished(boolean finished) {
      if(!finished) {
         throw new UnsupportedOperationException();
      } else {
         this.animState.restartSequence();
      }
   }

   @Override
   public AnimationSequence getAnimation() {
      return this.animState.sequence;
   }

   @Override
   protected boolean isModelReady() {
      if(!AnimationState.hasSequence(this.animState, -249465438) || !AnimationState.getSequenceOf(this.animState, -582605289).isFrameReady(this.animState.getFrameIndex(-355424507), 1590666208)) {
         Cursor3 model = ConfigCache.lookup(2053750813 * this.id, -1802308754).getBaseModel(341321222);
         if(model == null || model.vertexData == null) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int getLevel() {
      return this.level * -882546973;
   }

   @Override
   public int getStartCycle() {
      return this.startCycle * -778085129;
   }

   public int getX() {
      return this.x * -973146235;
   }

   @Override
   protected boolean isModelReadyB() {
      if(!AnimationState.hasSequence(this.animState, -1181026847) || !AnimationState.getSequenceOf(this.animState, -1324374517).isFrameReady(this.animState.getFrameIndex(1716903694), 1590666208)) {
         Cursor3 model = ConfigCache.lookup(2053750813 * this.id, -1802308754).getBaseModel(-1740863947);
         if(model == null || model.vertexData == null) {
            return false;
         }
      }

      return true;
   }

   @Override
   protected final Cursor3 getModelAt(int unused) {
      return this.resolveModel();
   }

   public static void setGlobals(Archive primary, Archive secondary, int unused) {
      // KitArchive.primaryArchive is set before Archive.findId reads it, so archiveId comes from
      // the new primary archive. The palette load and Engine.archive also take primary; secondary
      // goes only to ArchiveSlots.
      try {
         KitArchive.primaryArchive = primary;
         ArchiveSlots.secondaryArchive = secondary;
         NodeLookup.archiveId = Archive.findId(KitArchive.primaryArchive, 3, (byte)-6) * -1556497507;
         ColorPalette.load(primary);
         Engine.archive = primary;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "bf.ab(" + ')');
      }
   }

   public GraphicsObjectImpl() {
   }
}
