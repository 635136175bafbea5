package unnamed;

/** Which client this is; its name is the stem of its settings files. */
public class ConfigType {
   /**
    * The one instance in use; its name is the settings file stem.
    */
   static ConfigType current = new ConfigType("client");
   final String name;

   ConfigType(String name) {
      this.name = name;
   }
}
