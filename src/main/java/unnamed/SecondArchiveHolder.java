package unnamed;

/** The second of the two archives handed over together by Mode.assignHandles. */
public class SecondArchiveHolder {
   /**
    * Static and null until assigned, so any reader before that gets null.
    */
   static Archive archive;
}
