package unnamed;

/**
 * Base type of WalkValidator. The files declare no member on it; WalkValidator carries its test
 * as a static method.
 */
public interface BaseContract {
}
