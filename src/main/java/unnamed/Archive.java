package unnamed;

/**
 * A cache archive: files grouped by group id, each group holding files by file id. The loading
 * code fills files once a group's data has been fetched and unpacked; a group or file not held
 * reads as null.
 */
public class Archive {
   byte[][][] files;

   /** The file's bytes, or null when the archive does not hold that group or file. */
   public static byte[] loadFileByIds(Archive archive, int group, int file, int check) {
      if (archive.files == null || group < 0 || group >= archive.files.length || archive.files[group] == null) {
         return null;
      }
      byte[][] groupFiles = archive.files[group];
      return file >= 0 && file < groupFiles.length ? groupFiles[file] : null;
   }

   /**
    * A file by one id: in an archive of a single group the id names a file of that group; else the
    * id names a group that must hold a single file.
    */
   public byte[] getFile(int id, int check) {
      if (this.files != null && this.files.length == 1) {
         return loadFileByIds(this, 0, id, check);
      }
      if (this.files != null && id >= 0 && id < this.files.length && this.files[id] != null && this.files[id].length == 1) {
         return loadFileByIds(this, id, 0, check);
      }
      throw new RuntimeException();
   }
}
