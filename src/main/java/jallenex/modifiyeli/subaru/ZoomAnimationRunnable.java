package jallenex.modifiyeli.subaru;

/**
 * Animates the zoom towards a target scale around a focus point.
 */
final class ZoomAnimationRunnable implements Runnable {
	
    final ImageViewTouchBase view;
    
	final float x;
	final float y;
	final float duration; // in ms
	final long startTime;
	final float scaleDiff, startScale;

    ZoomAnimationRunnable( ImageViewTouchBase view, float duration,
                           long startTime, float startScale, float scaleDiff,
                           float targetX, float targetY ) {

	    this.view = view;
	    
		this.x = targetX;
		this.y = targetY;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDiff = scaleDiff;
	}
	
	@Override
	public void run() {
		
		long now = System.currentTimeMillis();
		// Elapsed time is capped, so the final frame zooms to exactly startScale + scaleDiff x
		// duration; 1.0 + 0.005 x 200 gives 2.0.
		float currentMs = Math.min( duration, 
			now - startTime );
		// scaleDiff is the scale change per millisecond
		float target = startScale + scaleDiff * currentMs;

		view.zoomTo( target, x, y );

		// Re-posted with no delay, so frames run as often as the handler allows until the duration
		// has passed.
		if ( currentMs < duration ) {
			view.handler.post( this );
		}
	}
}
