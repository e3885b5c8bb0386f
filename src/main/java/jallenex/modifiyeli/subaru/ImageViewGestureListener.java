package jallenex.modifiyeli.subaru;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Listener used to subclass the default behavior.
 */
final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	
    final ImageViewTouch touchView;
    
    ImageViewGestureListener( final ImageViewTouch touchView ) {
        this.touchView = touchView;
    }
	
	@Override
	public boolean onDoubleTap( MotionEvent e ) {

		final float scale = touchView.getScale();
		final float targetScale = touchView
				.getDoubleTapScale( scale, touchView.getMaxZoom() );

		// The result is clamped to [0.9, maxZoom] and stored so the next pinch compounds from it;
		// a target of 0.5 with max 3 becomes 0.9.
		touchView.scaleFactor = Math.min( touchView
				.getMaxZoom(), Math
				.max( targetScale, 0.9F ) );
		
		touchView.zoomToAnimated( touchView.scaleFactor, e.getX(), e.getY(), 200.0F );				
		touchView.invalidate();

		return super.onDoubleTap( e );
	}

	@Override
	public boolean onFling( final MotionEvent e1, final MotionEvent e2, 
			float velocityX, float velocityY ) {

		// Ignore fling gestures during multi-touch or while scaling.
		if ( ( e1.getPointerCount() > 1 ) ||
		     ( e2.getPointerCount() > 1 ) ||
		     ( touchView.scaleDetector.isInProgress() ) )
			return false;

		// Divide the velocity so we don't fly too fast.
		touchView.flingBy( velocityX / 3.0F, velocityY / 3.0F );	
		// A fling of 3000 px/s moves the image at 1000.
		touchView.invalidate();

		return super.onFling( e1, e2, velocityX, velocityY );
	}

	@Override
	public void onLongPress( MotionEvent e ) {

		super.onLongPress( e );

		// Ignore long presses during a scale gesture.
		if ( !touchView.scaleInProgress ) {

			touchView.performLongClick();			
			ImageViewTouch.notifyLongPress();
		}
	}

	@Override
	public boolean onScroll( final MotionEvent e1, final MotionEvent e2, 
			float distanceX, final float distanceY ) {

		// Ignore scroll gestures during multi-touch or while scaling.
        if ( ( e1 == null ) || 
                ( e2 == null ) ||
		     ( e1.getPointerCount() > 1 ) ||
             ( e2.getPointerCount() > 1 ) ||
             ( touchView.scaleDetector.isInProgress() ) )
            return false;

        // At scale exactly 1.0 the image is not panned and the scroll is reported unhandled.
        if ( touchView.getScale() == 1.0F )
            return false;
        
        // The distances are previous minus current position, the opposite of the finger's
        // direction, hence the negation.
        touchView.panBy( -distanceX, -distanceY );
        touchView.invalidate();

		return super.onScroll( e1, e2, distanceX, distanceY );
	}

	@Override
	public boolean onSingleTapConfirmed( MotionEvent e ) {

		// Register a view click for the context menu.
		if ( touchView.performClick() ) {
			return true;
		}

		return super.onSingleTapConfirmed( e );
	}
}
