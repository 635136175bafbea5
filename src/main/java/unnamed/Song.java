package unnamed;

/** One loaded definition built from a JSON document (see ResourceLoader2), found by name. */
public class Song {
   /** The archive the item code's cached settings (ClientSettings2.lookup, group 6) are read from. */
   static Archive archive;
   /** Which targets the selected spell takes, one bit each (bit 2: NPCs), read with * 864859617. */
   static int spellTargetMask;

   /**
    * What the document gave: its title, float values, named string and int parameters, its
    * sections and layers (names, in order), and the files it names (each with its download).
    */
   String title;
   /**
    * Starts empty, not null, so length can be read without a null check.
    */
   float[] floatData = new float[0];
   final java.util.HashMap stringParams = new java.util.HashMap();
   final java.util.HashMap intParams = new java.util.HashMap();
   final java.util.ArrayList sections = new java.util.ArrayList();
   final java.util.ArrayList layers = new java.util.ArrayList();
   final java.util.ArrayList entries = new java.util.ArrayList();

   /**
    * Reads a song object: "title" (string), "floats" (array of numbers), "strings" and "ints"
    * (objects of named values), "sections" and "layers" (arrays of strings) and "files" (array
    * of addresses, each queued on loader). Every key is optional. False when an address is not a
    * URL.
    */
   @SuppressWarnings("unchecked")
   boolean load(org.json.JSONObject json, int version, ResourceLoader loader, int guard) {
      // An absent key or a JSON null keeps the current title; a non-string value is stored as its
      // text.
      this.title = json.optString("title", this.title);
      org.json.JSONArray floats = json.optJSONArray("floats");
      if (floats != null) {
         // A present array replaces earlier floats entirely, while an absent one keeps them.
         this.floatData = new float[floats.length()];
         for (int i = 0; i < floats.length(); ++i) {
            // A non-numeric element throws JSONException and ends the load midway.
            this.floatData[i] = (float) floats.getDouble(i);
         }
      }
      org.json.JSONObject strings = json.optJSONObject("strings");
      if (strings != null) {
         for (String name : strings.keySet()) {
            // Adds to the map: a repeated load keeps earlier names and overwrites equal ones.
            this.stringParams.put(name, strings.getString(name));
         }
      }
      org.json.JSONObject ints = json.optJSONObject("ints");
      if (ints != null) {
         for (String name : ints.keySet()) {
            this.intParams.put(name, ints.getInt(name));
         }
      }
      // Appends, so loading the same document twice lists every name twice.
      readNames(json.optJSONArray("sections"), this.sections);
      readNames(json.optJSONArray("layers"), this.layers);
      org.json.JSONArray files = json.optJSONArray("files");
      if (files != null) {
         for (int i = 0; i < files.length(); ++i) {
            String url = files.getString(i);
            try {
               this.entries.add(new SourceEntry(url, loader.queueRequestWith(new java.net.URL(url), guard)));
            } catch (java.net.MalformedURLException e) {
               // Files read before the bad address stay queued and listed.
               return false;
            }
         }
      }
      return true;
   }

   @SuppressWarnings("unchecked")
   private static void readNames(org.json.JSONArray array, java.util.ArrayList into) {
      if (array != null) {
         for (int i = 0; i < array.length(); ++i) {
            into.add(array.getString(i));
         }
      }
   }

   /** One line about the song: its title and how many files it names. */
   static String describe(Song song, int guard) {
      return song.title + " (" + song.entries.size() + " files)";
   }
}
