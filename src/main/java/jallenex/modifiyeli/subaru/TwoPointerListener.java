package jallenex.modifiyeli.subaru;

/**
 * Receives the detector so the callback can read span, focus and pressure from it.
 */
public abstract interface TwoPointerListener
{
  public abstract boolean onTwoPointerEvent(TwoPointerGestureDetector detector);
}
