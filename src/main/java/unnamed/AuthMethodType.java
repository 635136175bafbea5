package unnamed;

/**
 * One of the five fixed choices a client setting can hold; callers compare them by identity.
 */
public class AuthMethodType {
   static final AuthMethodType FIRST = new AuthMethodType();
   static final AuthMethodType SECOND = new AuthMethodType();
   static final AuthMethodType THIRD = new AuthMethodType();
   static final AuthMethodType FOURTH = new AuthMethodType();
   static final AuthMethodType FIFTH = new AuthMethodType();
}
