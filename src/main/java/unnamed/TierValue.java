package unnamed;

/** Tier's instances: each reads its count back under these names. */
public interface TierValue extends Measurable {
   int getValue(int check);

   int intValue();

   int asInt();

   int rawValue();
}
