package enums;

/**
 * How a launched task starts, in the order loadImage switches on: DEFAULT dispatches it, LAZY
 * leaves it unstarted, ATOMIC dispatches it without a cancellation check, and UNDISPATCHED runs it
 * on the calling thread.
 */
public enum StartModes {
  DEFAULT,
  LAZY,
  ATOMIC,
  UNDISPATCHED;

  /** Maps an entry of a 1-based switch table, where DEFAULT is 1, to its ordinal. */
  public static int ordinal(int entry) {
    return values()[entry - 1].ordinal();
  }
}
