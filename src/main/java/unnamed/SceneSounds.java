package unnamed;

import java.util.Iterator;

/**
 * The sounds of the scene around the local player: the ambient sounds of placed locations (an
 * AmbientSoundSource each, kept by their world view) and the area sounds the server asks for
 * (MapState.areaSounds). Each cycle both are played from the sound effect archive
 * (PacketWriter.pageCache) as far as the player hears them.
 */
public class SceneSounds {
   /**
    * A location placed in a world view's scene (GameWorld.placeLoc) at the scene tile x, y: a
    * location whose definition has an ambient sound or transforms gets its source, unless one
    * stands there; with transforms it takes the sound of the one picked now (and again when a
    * variable changes).
    */
   static void placeLoc(WorldView view, int plane, int x, int y, int rotation, LocDefinition definition) {
      // Only a loc that can make sound gets a source, and a tile gets at most one: placing again
      // where a source stands adds none.
      if ((definition.transforms != null || definition.ambientSoundId * -1810376247 != -1 || definition.ambientSoundIds != null) && sourceAt(view, plane, x, y) == null) {
         AmbientSoundSource source = new AmbientSoundSource(view.id * 342219453, plane, x, y, rotation, definition);
         view.ambientSounds.add(source);
         if (definition.transforms != null) {
            // A transforming loc picks its sound from its current transform, so the source loads
            // it now rather than waiting for a variable change.
            source.reload((byte) 1);
         }
      }
   }

   /**
    * A location leaving the scene tile x, y (GameWorld.placeLoc): the tile's ambient sound source
    * leaves the view for the sources that fade out (AmbientSoundSource.activeSources, see step).
    */
   static void removeLoc(WorldView view, int plane, int x, int y) {
      AmbientSoundSource source = sourceAt(view, plane, x, y);
      if (source != null) {
         source.registerSource(0);
      }
   }

   /** The view's ambient sound source whose south-west tile is the scene tile x, y, or null. */
   static AmbientSoundSource sourceAt(WorldView view, int plane, int x, int y) {
      LinkList sources = view.getAmbientSounds(0);
      for (AmbientSoundSource source = (AmbientSoundSource) sources.first(); source != null; source = (AmbientSoundSource) sources.next()) {
         // Sources hold fine coordinates, so the tile is scaled by 128 before comparing: tile 5
         // matches a minX of 640.
         if (source.getPlaneRaw(0) == plane && source.minX * -724579875 == x << 7 && source.minY * 133403087 == y << 7) {
            return source;
         }
      }
      return null;
   }

   /** The sound effect id of the archive ready to play, or null when the archive does not hold it. */
   static SoundSample load(int id) {
      CurveStore store = PacketWriter.pageCache;
      if (store == null || id < 0 || id >= store.curves.length) {
         return null;
      }
      // formatOf counts from 1, so type is 0-based. Type 0 is synthesized at the mixer's rate; any
      // other type is taken as raw samples.
      int type = AudioIndex.formatOf(store, id, (byte) 0) - 1;
      AbstractSound sound = AbstractSound.load(store, id, type);
      if (sound == null) {
         return null;
      }
      return type == 0 ? sound.synthesize(Renderer.mixer.sampleRate) : sound.getRaw();
   }

   /**
    * One cycle (cycles client cycles since the last): every ambient source of every world view is
    * stepped against the local player's position in the scene (its distance fade), and each area
    * sound whose delay has run out is played once heard, fainter with the distance. The sources
    * of removed locations fade a step (AmbientSoundSource.stopAndUnlink) until silent and gone.
    */
   static void step(int cycles) {
      // Removed sources keep fading even with no player or scene, so this runs before the early
      // return.
      for (AmbientSoundSource source = (AmbientSoundSource) AmbientSoundSource.activeSources.first(); source != null; source = (AmbientSoundSource) AmbientSoundSource.activeSources.next()) {
         AmbientSoundSource.stopAndUnlink(source);
      }
      if (Game.localPlayer == null || MapState.scene == null) {
         return;
      }
      // The listener is decoded once and shared by every source and area sound in this cycle.
      int x = Game.localPlayer.fineX * 685317211;
      int y = Game.localPlayer.fineY * 846066717;
      int plane = MapState.scene.plane * 1633830575;
      for (WorldView view : (Iterable<WorldView>) client.worldViews) {
         LinkList sources = view.getAmbientSounds(0);
         for (AmbientSoundSource source = (AmbientSoundSource) sources.first(); source != null; source = (AmbientSoundSource) sources.next()) {
            source.update(null, plane, x, y, cycles, 309782003);
         }
      }
      for (Iterator<AreaSound> it = MapState.areaSounds.iterator(); it.hasNext();) {
         AreaSound sound = it.next();
         // delay counts down by the cycles passed. A sound whose delay reaches 0 or below plays
         // once and leaves the list.
         if ((sound.delay -= cycles) > 0) {
            continue;
         }
         // Removing through the iterator lets the list change while it is being walked.
         it.remove();
         playAreaSound(sound, x, y);
      }
   }

   /**
    * Plays an area sound for a listener at fine position (x, y) of the scene: heard within its
    * reach (range + 1 tiles, a square around its tile), at the area volume setting scaled down
    * linearly to nothing at the edge of its reach; played count times.
    */
   static void playAreaSound(AreaSound sound, int x, int y) {
      // This is the Chebyshev distance from the tile's centre (tile * 128 + 64). With range 2 the
      // reach is 384, and a listener 192 units off hears half the area volume.
      int reach = (sound.range + 1) * 128;
      int distance = Math.max(Math.abs(x - (sound.x * 128 + 64)), Math.abs(y - (sound.y * 128 + 64)));
      int volume = ByteOption.cache.getAreaVolume(0) * (reach - distance) / reach;
      // MapState.scene is non-null here because step returned early without it. A sound for
      // another view, or one out of reach, is dropped, and it is already off the list.
      if (sound.viewId != MapState.scene.id * 342219453 || volume <= 0) {
         return;
      }
      SoundPlayer player = SoundPlayer.create(load(sound.id), 100, volume);
      if (player != null) {
         // count is the number of plays, so it means count - 1 repeats. A count of 0 or less still
         // plays once.
         player.setLoops(Math.max(sound.count - 1, 0));
         Renderer.mixer.addStream(player);
      }
   }
}
