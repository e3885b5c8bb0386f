/*
 * Tracks a two-finger gesture and reports it to a listener on each move. The gesture's first
 * event, and afterwards each move the listener accepts, is copied as the anchor. Each update
 * measures the current pair of pointers against that anchor and stores the vector between the two
 * pointers now and at the anchor, their current midpoint, the elapsed time and the summed
 * pressures. Event copies are recycled when they are replaced and on reset.
 */
package jallenex.modifiyeli.subaru;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoPointerGestureDetector
{
  TwoPointerListener listener;
  
  float edgeSlop;
  
  float focusX;
  
  float focusY;
  
  float pressure;
  
  float anchorPressure;
  float lastFocusX;
  float lastFocusY;
  private float prevSpanX;
  private float prevSpanY;
  private float spanX;
  private float spanY;
  private float cachedSpan;
  private float cachedPrevSpan;
  private MotionEvent lastEvent;
  boolean inProgress;
  MotionEvent anchorEvent;
  float lastAngle;
  long timeDelta;
  Context context;
  boolean started;
  
  public TwoPointerGestureDetector(Context context, TwoPointerListener listener)
  {
    ViewConfiguration conf = ViewConfiguration.get(context);
    this.context = context;
    this.listener = listener;
    edgeSlop = conf.getScaledEdgeSlop();
  }

  /**
   * A gesture begins when a second pointer goes down, is reported on each move, and ends when a
   * pointer goes up. A move that the listener accepts becomes the anchor of the next one.
   */
  public boolean onTouchEvent(MotionEvent ev)
  {
    switch (ev.getActionMasked())
    {
    case MotionEvent.ACTION_POINTER_DOWN:
      // Only the moment the second pointer lands starts a gesture; a third pointer, or a second
      // pointer while a gesture is running, is ignored.
      if (!inProgress && ev.getPointerCount() == 2)
      {
        reset();
        anchorEvent = MotionEvent.obtain(ev);
        // update reads the anchor, so the anchor must be set first; here both are the same event,
        // so the spans match and timeDelta is zero.
        update(ev);
        inProgress = true;
      }
      break;
    case MotionEvent.ACTION_MOVE:
      if (inProgress)
      {
        update(ev);
        // Accepting the move makes it the new anchor, so the next measurement is incremental;
        // refusing it keeps measuring from the older anchor.
        if (listener.onTwoPointerEvent(this))
        {
          anchorEvent.recycle();
          anchorEvent = MotionEvent.obtain(ev);
        }
      }
      break;
    case MotionEvent.ACTION_POINTER_UP:
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      // Lifting any pointer ends the gesture.
      reset();
      break;
    }
    return inProgress;
  }

  public final boolean isInProgress()
  {
    return inProgress;
  }
  
  static float sumX(MotionEvent ev) {
    return ev.getX() - ev.getRawX() + ev.getX(1);
  }

  static float sumY(MotionEvent ev) {
    return ev.getY() - ev.getRawY() + ev.getY(1);
  }

  final void reset()
  {
    if (anchorEvent != null)
    {
      anchorEvent.recycle();
      anchorEvent = null;
    }
    if (lastEvent != null)
    {
      lastEvent.recycle();
      lastEvent = null;
    }
    inProgress = false;
    started = false;
  }
  
  
  public final float getSpan()
  {
    // A value of -1 marks the cache stale after each update; for example, spanX 3 and spanY 4 give
    // 5.
    if (cachedSpan == -1.0F)
    {
      cachedSpan = (float)Math.sqrt(spanX * spanX + spanY * spanY);
    }
    return cachedSpan;
  }
  

  public final float getPrevSpan()
  {
    if (cachedPrevSpan == -1.0F)
    {
      cachedPrevSpan = (float)Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
    }
    return cachedPrevSpan;
  }

  
  final void update(MotionEvent ev)
  {
    if (lastEvent != null) {
      lastEvent.recycle();
    }
    lastEvent = MotionEvent.obtain(ev);
    cachedSpan = -1.0F;
    cachedPrevSpan = -1.0F;
    lastAngle = -1.0F;

    float prevX0 = anchorEvent.getX(0);
    float prevY0 = anchorEvent.getY(0);
    float prevX1 = anchorEvent.getX(1);
    float prevY1 = anchorEvent.getY(1);
    
    float currX0 = ev.getX(0);
    float currY0 = ev.getY(0);
    float currX1 = ev.getX(1);
    float currY1 = ev.getY(1);
    
    float spanX = currX1 - currX0;
    float spanY = currY1 - currY0;
    float prevSpanX = prevX1 - prevX0;
    float prevSpanY = prevY1 - prevY0;

    this.prevSpanX = prevSpanX;
    this.prevSpanY = prevSpanY;
    this.spanX = spanX;
    this.spanY = spanY;

    // Midpoint: pointers at (100,200) and (300,400) give a span of (200,200) and a focus of
    // (200,300).
    focusX = currX0 + spanX * 0.5F;
    focusY = currY0 + spanY * 0.5F;


    timeDelta = ev.getEventTime() - anchorEvent.getEventTime();
    
    pressure = ev.getPressure(0) + ev.getPressure(1);
    anchorPressure = anchorEvent.getPressure(0) + anchorEvent.getPressure(1);
  }
}
