package unnamed;

/**
 * One of the five fixed choices a client setting can hold; callers compare them by identity.
 */
public class AuthMethodType {
   /**
    * Each is a distinct instance with no state, so the choices can only be told apart with ==.
    */
   static final AuthMethodType FIRST = new AuthMethodType();
   static final AuthMethodType SECOND = new AuthMethodType();
   static final AuthMethodType THIRD = new AuthMethodType();
   static final AuthMethodType FOURTH = new AuthMethodType();
   static final AuthMethodType FIFTH = new AuthMethodType();

   /** As the attack option setting: the attack entry's place by level, always first, or hidden. */
   static final AuthMethodType byLevel = FIRST;
   static final AuthMethodType always = SECOND;
   static final AuthMethodType hidden = THIRD;

   /** The choice a setting falls back to when its stored id names none. */
   static final AuthMethodType defaultType = FIRST;
}
