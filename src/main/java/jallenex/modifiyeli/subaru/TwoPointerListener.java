/*
 * Callback for each two-pointer move; returning true makes that move the detector's new anchor.
 */
package jallenex.modifiyeli.subaru;

public interface TwoPointerListener
{
  boolean onTwoPointerEvent(TwoPointerGestureDetector detector);
}
