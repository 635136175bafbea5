package unnamed;

/**
 * A variable bit field: bits shift to maskIndex (inclusive) of client variable index. The three
 * fields are kept encoded (read with * 83079267, * 214779061 and * 1044356817).
 */
public class Definition {
   int index;
   int shift;
   int maskIndex;
}
