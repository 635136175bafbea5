package unnamed;

import java.util.HashMap;

/** Builds Song definitions from JSON; entries holds the built ones by name. */
public class LongIntSorter {
   final HashMap entries = new HashMap();

   /**
    * Reads a version 2 document: "songs" maps each name to a song object in the layout Song.load
    * reads. False when any song fails to load.
    */
   boolean load(org.json.JSONObject json, int version, ResourceLoader loader, int guard) {
      // org.json throws JSONException when "songs" is absent.
      org.json.JSONObject songs = json.getJSONObject("songs");
      for (String name : songs.keySet()) {
         Song song = new Song();
         if (!song.load(songs.getJSONObject(name), version, loader, guard)) {
            // Stops at the first song that fails; songs already put stay in entries, so false
            // leaves a partial map.
            return false;
         }
         this.entries.put(name, song);
      }
      return true;
   }

   /** The song read under key, or null when the document had none. */
   Song build(String key, int guard) {
      return (Song) this.entries.get(key);
   }
}
