package unnamed;

/**
 * A cache archive: files grouped by group id, each group holding files by file id. The loading
 * code fills files once a group's data has been fetched and unpacked; a group or file not held
 * reads as null.
 */
public class Archive {
   /** A pooled matrix set to identity (see Mat4.obtainPooled); released back the same way. */
   static Mat4 obtainMatrix(byte guard) {
      return Mat4.obtainPooled();
   }

   /**
    * A scratch matrix for a model group's work, set to identity; the caller hands it back to
    * Mat4's pool through release when done.
    */
   static Matrix acquire(byte guard) {
      return new Matrix();
   }

   byte[][][] files;

   /**
    * Reads an archive from its directory of the cache: one directory per group, holding one file
    * per file of the group. Each is named by its id, or by its id, '-' and the name callers look
    * it up by (e.g. "0-header/0-main"); entries not starting with a digit are left out. A
    * directory that does not exist gives an archive holding nothing.
    */
   static Archive load(java.io.File dir) throws java.io.IOException {
      Archive archive = new Archive();
      java.io.File[] groups = entries(dir);
      // Entries are sorted, so the last holds the largest id; ids with gaps leave null groups
      // (groups 0 and 32 give 33 slots).
      int groupCount = groups.length == 0 ? 0 : idOf(groups[groups.length - 1]) + 1;
      archive.files = new byte[groupCount][][];
      archive.groupNames = new String[groupCount];
      archive.fileNames = new String[groupCount][];
      for (java.io.File group : groups) {
         int groupId = idOf(group);
         java.io.File[] files = entries(group);
         // The same sizing per group, from its largest file id.
         int fileCount = files.length == 0 ? 0 : idOf(files[files.length - 1]) + 1;
         archive.groupNames[groupId] = nameOf(group);
         archive.files[groupId] = new byte[fileCount][];
         archive.fileNames[groupId] = new String[fileCount];
         for (java.io.File file : files) {
            // Two entries with the same id (e.g. "0" and "0-main") share a slot; the one read
            // later wins.
            archive.files[groupId][idOf(file)] = java.nio.file.Files.readAllBytes(file.toPath());
            archive.fileNames[groupId][idOf(file)] = nameOf(file);
         }
      }
      return archive;
   }

   /** The entries of dir named by an id, in rising id order (none when dir is not a directory). */
   static java.io.File[] entries(java.io.File dir) {
      // listFiles gives null when dir is not a directory or cannot be read.
      java.io.File[] found = dir.listFiles(entry -> Character.isDigit(entry.getName().charAt(0)));
      if (found == null) {
         return new java.io.File[0];
      }
      // Sorted because load takes the largest id from the last entry.
      java.util.Arrays.sort(found, java.util.Comparator.comparingInt(Archive::idOf));
      return found;
   }

   /** The id an entry's name starts with. */
   static int idOf(java.io.File entry) {
      // A name that starts with a digit but has more than digits before its first '-' throws
      // NumberFormatException and fails the whole load.
      return Integer.parseInt(entry.getName().split("-", 2)[0]);
   }

   /** The name after the id and '-', or null when the entry has none. */
   static String nameOf(java.io.File entry) {
      String[] parts = entry.getName().split("-", 2);
      // The limit of 2 keeps later dashes in the name: "0-a-b" gives "a-b", and "0-" gives an
      // empty name.
      return parts.length > 1 ? parts[1] : null;
   }

   /** The file's bytes, or null when the archive does not hold that group or file. */
   public static byte[] loadFileByIds(Archive archive, int group, int file, int check) {
      // Negative or out-of-range ids give null instead of throwing.
      if (archive.files == null || group < 0 || group >= archive.files.length || archive.files[group] == null) {
         return null;
      }
      byte[][] groupFiles = archive.files[group];
      return file >= 0 && file < groupFiles.length ? groupFiles[file] : null;
   }

   /** The same lookup under the name the sprite loaders use. */
   public static byte[] getFile(Archive archive, int group, int file, int check) {
      return loadFileByIds(archive, group, file, check);
   }

   /**
    * A file by one id: in an archive of a single group the id names a file of that group; else the
    * id names a group that must hold a single file.
    */
   public byte[] getFile(int id, int check) {
      // In a single-group archive the id is taken as a file id, even when it would also name a
      // group.
      if (this.files != null && this.files.length == 1) {
         return loadFileByIds(this, 0, id, check);
      }
      if (this.files != null && id >= 0 && id < this.files.length && this.files[id] != null && this.files[id].length == 1) {
         return loadFileByIds(this, id, 0, check);
      }
      // Unlike the other lookups, this one throws when neither case matches.
      throw new RuntimeException();
   }

   /** The file of the given group, or null when the archive does not hold it. */
   public byte[] getFile(int group, int file, int check) {
      return loadFileByIds(this, group, file, check);
   }

   /** The file's bytes, or null when not held: the same lookup under the name the config loaders use. */
   public static byte[] loadFile(Archive archive, int group, int file, int check) {
      return loadFileByIds(archive, group, file, check);
   }

   /** The file's bytes, or null when not held: the same lookup under the name the frame loaders use. */
   public static byte[] readFile(Archive archive, int group, int file, int check) {
      return loadFileByIds(archive, group, file, check);
   }

   /** How many files the group holds (0 for a group not held). */
   public static int fileCount(Archive archive, int group, byte check) {
      // Builds the id array only to count it.
      return fileIds(archive, group, check).length;
   }

   /** How many files the group holds: fileCount under the name the kit setup uses. */
   public static int findId(Archive archive, int group, byte check) {
      return fileCount(archive, group, check);
   }

   /** The ids of the files the group holds, in rising order (empty for a group not held). */
   public static int[] fileIds(Archive archive, int group, int check) {
      if (archive.files == null || group < 0 || group >= archive.files.length || archive.files[group] == null) {
         return new int[0];
      }
      byte[][] groupFiles = archive.files[group];
      int count = 0;
      // The first pass counts held files so the id array is sized exactly.
      for (byte[] file : groupFiles) {
         if (file != null) {
            ++count;
         }
      }
      int[] ids = new int[count];
      count = 0;
      for (int id = 0; id < groupFiles.length; ++id) {
         if (groupFiles[id] != null) {
            ids[count++] = id;
         }
      }
      return ids;
   }

   /** The file of the given group, or null when not held: getFile under the name IndexedArchive uses. */
   public byte[] getFileData(int group, int file, int check) {
      return this.getFile(group, file, check);
   }

   /** The file of the given group of archive, or null when not held: the name the kit loaders use. */
   public static byte[] getFileData(Archive archive, int group, int file, int check) {
      return loadFileByIds(archive, group, file, check);
   }

   /** The groups' names by group id, where the archive names them (null entries: unnamed). */
   String[] groupNames;

   /** The id of the group with the given name (case ignored), or -1 when none has it. */
   public int getGroupId(String name, int check) {
      if (this.groupNames != null) {
         for (int group = 0; group < this.groupNames.length; ++group) {
            // equalsIgnoreCase gives false for null, so unnamed groups never match; a null name
            // throws NullPointerException.
            if (name.equalsIgnoreCase(this.groupNames[group])) {
               return group;
            }
         }
      }
      return -1;
   }

   /** The files' names by group and file id, where the archive names them. */
   String[][] fileNames;

   /** The id of the file of the group with the given name (case ignored), or -1 when none has it. */
   public int getFileId(int group, String name, int check) {
      if (this.fileNames != null && group >= 0 && group < this.fileNames.length && this.fileNames[group] != null) {
         for (int file = 0; file < this.fileNames[group].length; ++file) {
            if (name.equalsIgnoreCase(this.fileNames[group][file])) {
               return file;
            }
         }
      }
      return -1;
   }

   /** Whether the archive holds the file named file of the group named group. */
   public static boolean hasFile(Archive archive, String group, String file, short check) {
      int groupId = archive.getGroupId(group, check);
      if (groupId < 0) {
         return false;
      }
      int fileId = archive.getFileId(groupId, file, check);
      // A name can still resolve after its file was taken, so the bytes are checked as well.
      return fileId >= 0 && loadFileByIds(archive, groupId, fileId, check) != null;
   }

   /** A file by one id, as getFile(id, check) finds it: the name the sprite loaders use. */
   public byte[] getFileData(int id, int check) {
      return this.getFile(id, check);
   }

   /** The data of the group with the given id (its file 0), or null when not held. */
   public byte[] loadGroup(int group, int check) {
      return this.getGroupFile(group, check);
   }

   /** The data of a group that holds one file (its file 0), or null when not held. */
   public byte[] getGroupFile(int group, int check) {
      return loadFileByIds(this, group, 0, check);
   }

   /** The file's bytes, or null when not held: the same lookup under the name the sequence loaders use. */
   public static byte[] loadEntry(Archive archive, int group, int file, int check) {
      return loadFileByIds(archive, group, file, check);
   }

   /** The ids of the files the group holds: fileIds under the name the frame loaders use. */
   public static int[] getEntryIds(Archive archive, int group, int check) {
      return fileIds(archive, group, check);
   }

   /** The file of the given group, or null when not held: getFile under the name the frame loaders use. */
   public byte[] getEntry(int group, int file, int check) {
      return this.getFile(group, file, check);
   }

   /** Whether the archive holds the named file of the named group: hasFile under the name the sprite loaders use. */
   public static boolean exists(Archive archive, String group, String file, short check) {
      return hasFile(archive, group, file, check);
   }

   /** The id of the named group: getGroupId under the name the sprite loaders use. */
   public int indexOf(String name, int check) {
      return this.getGroupId(name, check);
   }

   /** The id of the named file of a group: getFileId under the name the sprite loaders use. */
   public int fileIndex(int group, String name, int check) {
      return this.getFileId(group, name, check);
   }

   /**
    * Takes the named file of the named group: its bytes, or null when not held. The archive lets
    * go of the file, so a second take of it gives null.
    */
   public static byte[] takeFileByName(Archive archive, String group, String file, int check) {
      int groupId = archive.getGroupId(group, check);
      // A missing group gives file -1, and the lookup below turns -1 into null.
      int fileId = groupId < 0 ? -1 : archive.getFileId(groupId, file, check);
      byte[] data = loadFileByIds(archive, groupId, fileId, check);
      if (data != null) {
         // Only the bytes go; the name stays, so getFileId still finds the file and a later take
         // gives null.
         archive.files[groupId][fileId] = null;
      }
      return data;
   }

   /** Lets go of every group's files (the names stay, so ids still resolve). */
   public void clearGroups(int check) {
      if (this.files != null) {
         // Every group reads as not held afterwards: file lookups give null and fileIds is empty,
         // while groupNames keeps resolving.
         java.util.Arrays.fill(this.files, null);
      }
   }

   /** Lets go of each file still held, keeping the groups' slots. */
   public void clearFiles(int check) {
      if (this.files != null) {
         for (byte[][] groupFiles : this.files) {
            if (groupFiles != null) {
               // Group slots stay, so each group still exists but holds no files.
               java.util.Arrays.fill(groupFiles, null);
            }
         }
      }
   }
}
