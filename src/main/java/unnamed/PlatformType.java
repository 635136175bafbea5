/*
 * Defines two platform constants with ids 0 and 1, along with static helpers. One merges two
 * canvases into a copy, one lists four priority values, and one looks up a floor template with a
 * fallback. One locates or creates the random.dat file and stores its handle in
 * DataPaths.randomDatFile.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PlatformType {

   static final PlatformType DEVELOPMENT = new PlatformType(0);
   static final PlatformType PRODUCTION = new PlatformType(1);
   final int id;
   public static final int BUFFER_SIZE_LARGE = 8;
   public static final int BUFFER_SIZE_SMALL = 4;
   static final int MAX_PAGES = 90;
   static final String TOKEN_PATH = "shield/oauth/token";

   public static final Canvas mergeCopy(Canvas base, Canvas other, int guard) {
      try {
         Canvas copy = ChunkConfig.copyOf(base, 591003887);
         // The merge is applied to the copy returned by ChunkConfig.copyOf, and that copy is what
         // the caller receives.
         copy.merge(other, -2041581085);
         return copy;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "lr.aj(" + ')');
      }
   }

   PlatformType(int id) {
      // The id is kept multiplied by -1695524489, so DEVELOPMENT stores 0 and PRODUCTION stores
      // -1695524489.
      this.id = -1695524489 * id;
   }

   static Priority2[] getAllVariants(int guard) {
      try {
         // A new array is built on every call, in the order DEFAULT, NONE, MEDIUM, HIGH.
         return new Priority2[]{Priority2.DEFAULT, Priority2.NONE, Priority2.MEDIUM, Priority2.HIGH};
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "lr.ah(" + ')');
      }
   }

   public static FlagSet getTemplateOrDefault(ObjectCache cache, int key) {
      FlagSet template = (FlagSet)cache.floorByKey.get(key);
      // A key with no entry, or one mapped to null, yields the cache's defaultFloor.
      return template != null?template:cache.defaultFloor;
   }

   static void openRandomDat(int guard) {
      try {
         try {
            File e = new File(TextureTable.cacheDir, "random.dat");
            // If the cache directory lacks the file, each directory name is tried with every label
            // prefix in turn, and the first existing path ends the labelled search.
            if(!e.exists()) {
            search:
               for(int i1 = 0; i1 < DataPaths.dirNames.length; ++i1) {
                  if(guard != 1232877034) {
                     throw new IllegalStateException();
                  }
                  for(int i2 = 0; i2 < Priority.labels.length; ++i2) {
                     if(guard != 1232877034) {
                        throw new IllegalStateException();
                     }
                     File f = new File(Priority.labels[i2] + DataPaths.dirNames[i1] + File.separatorChar + "random.dat");
                     if(f.exists()) {
                        if(guard != 1232877034) {
                           throw new IllegalStateException();
                        }
                        DataPaths.randomDatFile = new GameContext(new ModelFrame(f, "rw", 25L), 24, 0);
                        break search;
                     }
                  }
               }
            } else {
               if(guard != 1232877034) {
                  return;
               }
               DataPaths.randomDatFile = new GameContext(new ModelFrame(e, "rw", 25L), 24, 0);
            }

            // Reached when no candidate existed; opening e in rw mode creates the file if it is
            // absent.
            if(null == DataPaths.randomDatFile) {
               if(guard != 1232877034) {
                  throw new IllegalStateException();
               }
               RandomAccessFile wikiRandomAccessFile = new RandomAccessFile(e, "rw");
               // On an empty file read returns -1 and write stores its low byte, so the file holds
               // at least one byte before it is reopened as a GameContext.
               int datasize = wikiRandomAccessFile.read();
               wikiRandomAccessFile.seek(0L);
               wikiRandomAccessFile.write(datasize);
               wikiRandomAccessFile.seek(0L);
               wikiRandomAccessFile.close();
               DataPaths.randomDatFile = new GameContext(new ModelFrame(e, "rw", 25L), 24, 0);
            }
         } catch (IOException ex) {
            // the random.dat handle stays unset
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrap(ex, "lr.aj(" + ')');
      }
   }

}
