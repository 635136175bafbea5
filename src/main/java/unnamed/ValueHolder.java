/*
 * Holds one int, scaled by one multiplier when written in the constructor and by another when
 * read. Every instance getter returns that same read-back value. A static helper produces a random
 * offset around 100.
 */
package unnamed;

public class ValueHolder {
  static final int ALIGN_LEFT = 4;
  static final int ALIGN_RIGHT = 5;
  int value;
  static long sharedCounter;
  public static final int MAX_INDEX = 21;

  ValueHolder(int initial, boolean flag) {
    // The getters multiply by 1605515207, so raw writes to value must use this same scaling.
    value = -1390913033 * initial;
  }

  public static int getLinkedValue(ValueSource linked) {
    if (linked == null) {
      return linked.readValue();
    } else {
      return -605792399 * linked.value;
    }
  }

  public int getValue() {
    return 1605515207 * value;
  }

  public int getValueAlt() {
    return 1605515207 * value;
  }

  public static int getValueOf(ValueHolder holder, int index) {
    if (holder == null) {
      return holder.getValueWithArg(index);
    } else {
      try {
        return 1605515207 * holder.value;
      } catch (RuntimeException e) {
        throw ExceptionWrapper.wrap(e, "rg.ab(" + ')');
      }
    }
  }

  static final int randomOffset(int index) {
    try {
      // With a fraction f, the result is 100 - round(200*(f-0.5)). For example, f=0.25 gives 100 -
      // round(-50) = 150.
      return 100 - Math.round(200.0F * ((float) ClanSettings.random.nextFraction(812703245) - 0.5F));
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rg.nw(" + ')');
    }
  }

  public int getValueWithArg(int index) {
    try {
      return 1605515207 * value;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "rg.ab(" + ')');
    }
  }
}
