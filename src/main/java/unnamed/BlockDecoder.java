/*
 * Holds the working state of a block decoder but no logic of its own. Other code reads and writes
 * these package-private fields directly: fixed limits, input and output byte buffers, bit-reader
 * counters, symbol-usage maps and six parallel code tables.
 */
package unnamed;

public final class BlockDecoder {
    final int bufferSize;
    final int blockSize;
    final int groupSize;
    final int maxMatch;
    final int maxLength;
    final int numTables;
    byte[] inputBuffer;
    byte[] outputBuffer;
    byte[] tempBuffer;
    int blockPos;
    int runLength;
    int bitCount;
    int bitBuffer;
    int nBlockBytes;
    int blockLength;
    int lastChar;
    byte currentByte;
    int outPos;
    int nInUse;
    int unzftab;
    int origPtr;
    int blockCrc;
    int outBits;
    int[] mtfTemp;
    int[] cftab;
    boolean[] inUse;
    boolean[] inUse16;
    int inUse16Count;
    byte[] seqToUnseq;
    byte[] mtfBlock;
    int[] mtfBase;
    byte[] selectors;
    int[] tableLengths;
    byte[][] tableCodes;
    int[][] tableLimits;
    int[][] tableBases;
    int[][] tablePerms;
    int groupPos;

    static int[] crc32Table;

    /**
     * Each array length matches a limit field. Both byte buffers hold 36004 / 2 = 18002 bytes,
     * mtfBlock holds blockSize (4096) entries, and each of the numTables (6) code tables is
     * maxMatch (258) wide. tempBuffer, selectors and the static crc32Table stay null here, and the
     * scalar state starts at zero.
     */
    BlockDecoder() {
        this.bufferSize = 36004 / 2;
        this.blockSize = 4096;
        this.groupSize = 50;
        this.maxMatch = 258;
        this.maxLength = 16;
        this.numTables = 6;
        this.inputBuffer = new byte[18002];
        this.outputBuffer = new byte[18002];
        this.outPos = 0;
        this.bitBuffer = 0;
        this.mtfTemp = new int[256];
        this.cftab = new int[257];
        this.inUse = new boolean[256];
        this.inUse16 = new boolean[16];
        this.seqToUnseq = new byte[256];
        this.mtfBlock = new byte[4096];
        this.mtfBase = new int[16];
        this.tableCodes = new byte[6][258];
        this.tableLimits = new int[6][258];
        this.tableBases = new int[6][258];
        this.tablePerms = new int[6][258];
        this.tableLengths = new int[6];
    }
}
