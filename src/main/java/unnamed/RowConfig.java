/*
 * Loads table-row definitions by id, decodes them and keeps them in a shared LRU cache. load and
 * its two twins return a cached instance when there is one. Otherwise they read the file for the
 * id from FontHolder.archive, run the opcode loop in decode (one-byte opcodes until 0), and cache
 * the result. Opcode 3 fills the rowData and rowValues arrays, which run in parallel. Opcode 4
 * sets the owning table id. The row getters return rowData entries, or null when no rows were
 * decoded.
 */
package unnamed;

import net.runelite.api.dbtable.DBRowConfig;

public class RowConfig extends LinkBase implements DBRowConfig {
   /**
    * Stored scaled: opcode 4 writes readPackedInt times 1390901781, and getTableID multiplies the
    * field by -1132493507 before returning it. Any new writer must scale the same way.
    */
   public int tableId = -1390901781;
   static final int ROW_LIMIT = 24;
   /**
    * Indexed by row number and sized by the first opcode 3 length byte. rowValues is parallel: for
    * each row it holds the type ids its objects were read with.
    */
   Object[][] rowData;
   int[][] rowValues;
   /**
    * Shared by load, loadFromCache and loadById; it is constructed with 64. A missing file still
    * produces an empty RowConfig, which is cached under its id just like a decoded one.
    */
   public static LruCache cache = new LruCache(64);

   @Override
   public int getTableID() {
      return this.tableId * -1132493507;
   }

   /**
    * rowData is null when no opcode 3 was decoded. In that case a check of 0 or below throws, and
    * a positive check returns null; getRowArray passes 44, so it gets null. An index that the
    * stream never filled also returns null.
    */
   public Object[] getRow(int index, byte check) {
       try {
           if (this.rowData == null) {
               if (check <= 0) {
                   throw new IllegalStateException();
               }
               return null;
           }
           return this.rowData[index];
       }catch(RuntimeException runtimeexception) {
           throw ExceptionWrapper.wrap(runtimeexception, "wm.aj(" + ')');
       }
   }

    /**
     * Hands each nonzero opcode to decodeEntry with 1774172653, which is above decodeEntry's
     * 1108651889 threshold, so opcode 3 is read. The trailing check throws for 32 or more; load,
     * loadFromCache and loadById pass -38, -60 and -113, so it does not fire from them.
     */
    public static void decode(RowConfig rowConfig, Buffer buffer, byte check) {
        if (rowConfig == null) {
            rowConfig.decodeLoop(buffer, check);
            return;
        }

        try {
            int opcode;
            while(true) {
                opcode = buffer.readUByte(2114139288);
                if(opcode == 0) {
                    break;
                }
                rowConfig.decodeEntry(buffer, opcode, 1774172653);
            }
            if (check >= 32) {
                throw new IllegalStateException();
            }
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wm.ag(" + ')');
        }
    }

    /**
     * All four source setters (this one, setStoreSource, setLoaderSource and setSource) assign the
     * same FontHolder.archive that the loaders read. One of them must run before the first
     * uncached load.
     */
    public static void setArchiveSource(Archive archive) {
        FontHolder.archive = archive;
    }

    // opcode 3: rows of column values, terminated by 255; opcode 4: owning table id
    void decodeEntry(Buffer buffer, int opcode, int check) {
        try {
            if(opcode == 3) {
                if (check <= 1108651889) {
                    return;
                }

                // The length byte sizes the row arrays only on the first opcode 3; a later opcode
                // 3 reuses them. Every row index must therefore stay below that first length, or
                // the store throws ArrayIndexOutOfBoundsException, which is wrapped below.
                int rowLength = buffer.readUByte(1571680048);
                int rowIndex;
                int rowCount;

                if(null == rowData) {
                    if (check <= 1108651889) {
                        return;
                    }

                    rowData = new Object[rowLength][];
                    rowValues = new int[rowLength][];
                }

                // Each row is: an index byte (255 ends the list, so rows 0 to 254 are possible), a
                // count byte, that many type ids, then the values, which ByteOption.readObjects
                // reads according to those ids. Example: bytes 2, 1, one type id, its value, then
                // 255 fill only row 2, with a single value.
                for(rowIndex = buffer.readUByte(1381425247); rowIndex != 255; rowIndex = buffer.readUByte(867591170)) {
                    if (check <= 1108651889) {
                        throw new IllegalStateException();
                    }

                    rowCount = buffer.readUByte(-254503323);
                    int[] rowValue = new int[rowCount];

                    for(int i = 0; i < rowCount; ++i) {
                        if (check <= 1108651889) {
                            throw new IllegalStateException();
                        }

                        rowValue[i] = buffer.readTypeId(1395139336);
                    }

                    rowData[rowIndex] = ByteOption.readObjects(buffer, rowValue, -1175977284);
                    rowValues[rowIndex] = rowValue;
                }
            } else if(4 == opcode) {
                // Opcode 4 replaces the table id. Any other nonzero opcode reads nothing beyond
                // its own byte.
                tableId = buffer.readPackedInt(-1822326599) * 1390901781;
            }
        }catch(RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wm.ah(" + ')');
        }
    }

    public static void setSeqCycle(ActionRequest actionRequest, int i) {
        if (actionRequest == null) {
            actionRequest.getOp();
        }
        // Stores i multiplied by -1991381569 into the request's seqCycle field.
        actionRequest.seqCycle = i * -1991381569;
    }

    void onLoad(byte check) {
        try {
        }
        catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wm.af(" + ')');
        }
    }

    public static void setStoreSource(Archive archive) {
        FontHolder.archive = archive;
    }

    /**
     * Same opcode loop as decode but without the trailing check; 1536330750 is also above
     * decodeEntry's threshold, so opcode 3 is read.
     */
    public static void decodeAll(RowConfig rowConfig, Buffer buffer) {
        if(rowConfig == null) {
            rowConfig.getTableID();
        }

        while(true) {
            int opcode = buffer.readUByte(607142327);
            if (opcode == 0) {
                break;
            }

            rowConfig.decodeEntry(buffer, opcode, 1536330750);
        }
    }

    public static void setLoaderSource(Archive archive) {
        FontHolder.archive = archive;
    }

   public Object[] getRowArray(int index) {
      return this.getRow(index, (byte)44);
   }

   /**
    * Passes 38 and the id to Archive.loadFile on FontHolder.archive. If that file is absent, an
    * undecoded RowConfig with null rowData is still cached and returned, so later calls for the id
    * do not reread the archive while the entry stays cached.
    */
   public static RowConfig load(int id) {
       RowConfig rowConfig = (RowConfig)cache.get(id);
       if(rowConfig != null) {
          return rowConfig;
       } else {
           byte[] loadedRow = Archive.loadFile(FontHolder.archive, 38, id, 476007885);
           rowConfig = new RowConfig();
           if (null != loadedRow) {
              decode(rowConfig, new Buffer(loadedRow), (byte)-38);
           }

           rowConfig.onLoad((byte)-113);
           cache.put(rowConfig, id);
           return rowConfig;
       }
   }

    public static RowConfig loadFromCache(int id) {
        RowConfig rowConfig = (RowConfig)cache.get(id);
        if(rowConfig != null) {
            return rowConfig;
        } else {
            // Identical to load.
            byte[] loadedRow = Archive.loadFile(FontHolder.archive, 38, id, 611778501);
            rowConfig = new RowConfig();
            if (null != loadedRow) {
                decode(rowConfig, new Buffer(loadedRow), (byte)-60);
            }

            rowConfig.onLoad((byte)-127);
            cache.put(rowConfig, id);
            return rowConfig;
        }
    }

    public static RowConfig loadById(int id) {
        RowConfig rowConfig = (RowConfig)cache.get(id);
        if(rowConfig != null) {
            return rowConfig;
        } else {
            byte[] loadedRow = Archive.loadFile(FontHolder.archive, 38, id, 917341885);
            rowConfig = new RowConfig();
            if (null != loadedRow) {
                decode(rowConfig, new Buffer(loadedRow), (byte)-113);
            }

            rowConfig.onLoad((byte)-127);
            cache.put(rowConfig, id);
            return rowConfig;
        }
    }

   RowConfig() {
   }

   /**
    * Unlike getRow, this never throws when rows are absent; it returns null when no opcode 3 was
    * decoded.
    */
   public Object[] getRowValues(int index) {
      return this.rowData == null ? null : this.rowData[index];
   }

    /**
     * Static form of decodeEntry's opcode 3 and 4 handling with no check threshold; it writes into
     * the given rowConfig.
     */
    public static void decodeValue(RowConfig rowConfig, Buffer buffer, int op) {
        if (rowConfig == null) {
            rowConfig.decodeEntry(buffer, op, op);
            return;
        }

        if(op == 3) {
            int rowLength = buffer.readUByte(2036388681);
            if(null == rowConfig.rowData) {
                rowConfig.rowData = new Object[rowLength][];
                rowConfig.rowValues = new int[rowLength][];
            }

            for(int rowIndex = buffer.readUByte(1641577889); rowIndex != 255; rowIndex = buffer.readUByte(591410927)) {
                int rowCount = buffer.readUByte(861110268);
                int[] rowValue = new int[rowCount];

                for(int i = 0; i < rowCount; ++i) {
                    rowValue[i] = buffer.readTypeId(1395139336);
                }

                rowConfig.rowData[rowIndex] = ByteOption.readObjects(buffer, rowValue, 522506860);
                rowConfig.rowValues[rowIndex] = rowValue;
            }
        } else if(4 == op) {
            rowConfig.tableId = buffer.readPackedInt(-1822326599) * 1390901781;
        }
    }

    /**
     * Same opcode 3 and 4 layout as decodeEntry, with no check argument; decodeBody2 and
     * decodeBody3 repeat it step for step.
     */
    void decodeBody(Buffer buffer, int opcode) {
        if(opcode == 3) {
            int count = buffer.readUByte(1450408336);
            if(null == rowData) {
                rowData = new Object[count][];
                rowValues = new int[count][];
            }

            int index = buffer.readUByte(-1175055469);

            while(index != 255) {
                int count2 = buffer.readUByte(1264030134);
                int[] values = new int[count2];

                int i = 0;

                while(true) {
                    if(i >= count2) {
                        rowData[index] = ByteOption.readObjects(buffer, values, -999895925);
                        rowValues[index] = values;
                        break;
                    }

                    values[i] = buffer.readTypeId(1395139336);
                    ++i;
                }

                index = buffer.readUByte(1005016139);
            }
        } else if(4 == opcode) {
            tableId = buffer.readPackedInt(-1822326599) * 1390901781;
        }
    }

    void decodeBody2(Buffer buffer, int opcode) {
        if(opcode == 3) {
            int count = buffer.readUByte(310486379);
            if(null == rowData) {
                rowData = new Object[count][];
                rowValues = new int[count][];
            }

            int index = buffer.readUByte(-148748045);

            while(index != 255) {
                int count2 = buffer.readUByte(551045995);
                int[] values = new int[count2];

                int i = 0;

                while(true) {
                    if(i >= count2) {
                        rowData[index] = ByteOption.readObjects(buffer, values, -1528650963);
                        rowValues[index] = values;
                        break;
                    }

                    values[i] = buffer.readTypeId(1395139336);
                    ++i;
                }

                index = buffer.readUByte(1601452423);
            }
        } else if(4 == opcode) {
            tableId = buffer.readPackedInt(-1822326599) * 1390901781;
        }
    }

    void decodeBody3(Buffer buffer, int opcode) {
        if(opcode == 3) {
            int count = buffer.readUByte(-277239083);
            if(null == rowData) {
                rowData = new Object[count][];
                rowValues = new int[count][];
            }

            int index = buffer.readUByte(1211587737);

            while(index != 255) {
                int count2 = buffer.readUByte(402717999);
                int[] values = new int[count2];

                int i = 0;

                while(true) {
                    if(i >= count2) {
                        rowData[index] = ByteOption.readObjects(buffer, values, 1231531264);
                        rowValues[index] = values;
                        break;
                    }

                    values[i] = buffer.readTypeId(1395139336);
                    ++i;
                }

                index = buffer.readUByte(815130929);
            }
        } else if(4 == opcode) {
            tableId = buffer.readPackedInt(-1822326599) * 1390901781;
        }
    }

    public static void setSource(Archive archive) {
        FontHolder.archive = archive;
    }

    /**
     * Same as decode, except that each opcode is read with readOpcode instead of readUByte; it
     * stops at opcode 0.
     */
    void decodeLoop(Buffer buffer, byte check) {
        try {
            int opcode;
            while(true) {
                opcode = buffer.readOpcode(2114139288);
                if(opcode == 0) {
                    break;
                }
                decodeEntry(buffer, opcode, 1774172653);
            }
            if (check >= 32) {
                throw new IllegalStateException();
            }
        }catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "wm.ag(" + ')');
        }
    }
}
