package unnamed;

/** Finds a client script by its key: the key is the script's id in the scripts archive. */
public class ScriptLookup {
   static ClientScript getScript(int key, int id, int guard) {
      // Only key is used; id and guard do not affect the result.
      return ClientScript.loadScriptCached(key);
   }
}
