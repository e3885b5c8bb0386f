package jallenex.modifiyeli.subaru;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The photo view: a pinch or a double tap zooms, a drag moves a zoomed photo, a fling throws it,
 * a single tap clicks and a long press long-clicks.
 */
public final class ImageViewTouch extends ImageViewTouchBase {

    /**
     * The scale the gestures build on.
     */
    float scaleFactor = 1.0F;

    boolean scaleInProgress = false;

    /**
     * 1 when the next double tap zooms in, -1 when it zooms back out.
     */
    int scaleDirection = 1;

    final TwoPointerGestureDetector scaleDetector;

    private final GestureDetector gestureDetector;

    public ImageViewTouch( Context context, AttributeSet attrs ) {

        super( context, attrs );

        final ScaleListener scaleListener = new ImageViewScaleListener( this );
        scaleDetector = new TwoPointerGestureDetector( context, new TwoPointerListenerAdapter() {
            @Override
            public boolean onTwoPointerEvent( TwoPointerGestureDetector detector ) {
                return scaleListener.onScale( detector.getSpan() / detector.getPrevSpan(), 
                        detector.focusX, detector.focusY );
            }
        } );
        gestureDetector = new GestureDetector( context, new ImageViewGestureListener( this ) );
    }

    static void notifyLongPress() {
        Log.d( "ImageViewTouch", "long press on a photo" );
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {

        scaleDetector.onTouchEvent( event );
        gestureDetector.onTouchEvent( event );

        int action = event.getActionMasked();
        if ( ( action == MotionEvent.ACTION_UP ) || ( action == MotionEvent.ACTION_CANCEL ) ) {
            scaleInProgress = false;
            // A photo pinched smaller than the view's fit comes back to the centre.
            if ( getScale() < 1.0F )
                recenter();
        }
        return true;
    }

    /**
     * Zooms in, to twice the scale at most up to maxZoom; the next double tap zooms back out to 1.
     */
    float getDoubleTapScale( float scale, float maxZoom ) {

        if ( scaleDirection == 1 ) {
            scaleDirection = -1;
            return Math.min( maxZoom, scale * 2.0F );
        }
        scaleDirection = 1;
        return 1.0F;
    }

    /**
     * Throws the photo half a second's way at this speed in pixels a second, stopping in view.
     */
    void flingBy( float velocityX, float velocityY ) {

        float dx = velocityX / 2.0F;
        float dy = velocityY / 2.0F;
        RectF rect = getBitmapRect();
        rect.offset( dx, dy );
        RectF back = getCenter( rect );
        moveByAnimated( dx + back.left, dy + back.top );
    }
}
