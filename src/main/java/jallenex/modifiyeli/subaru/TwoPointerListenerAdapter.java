/*
 * Default listener that accepts every move, so each move becomes the next anchor.
 */
package jallenex.modifiyeli.subaru;

public class TwoPointerListenerAdapter
  implements TwoPointerListener
{
  public boolean onTwoPointerEvent(TwoPointerGestureDetector detector)
  {
    return true;
  }
}
