/*
 * Screens in order; AppTest's back button steps from CONFIRM to CROP to START.
 */
package state;

/** MainActivity's screens: the start screen, the crop screen and the result screen. */
public enum Mode {
  START,
  CROP,
  CONFIRM
}
