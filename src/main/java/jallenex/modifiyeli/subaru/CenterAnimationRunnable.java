/*
 * Animates a touch image view toward a target offset over 500 ms. Each frame is posted to the
 * view's handler, and after the last frame the view pans by any offset that getCenter still
 * reports.
 */
package jallenex.modifiyeli.subaru;

import android.graphics.RectF;

/**
 * Animates the image to center.
 */
final class CenterAnimationRunnable implements Runnable {
	
    final ImageViewTouchBase view;
    
	final float duration; // in milliseconds
	
	final long startTime;
	final float targetX, targetY;
	/**
	 * Offsets already applied. run moves only by the change since the last frame, so if
	 * interpolation gives 30 and then 50, the second frame moves by 20.
	 */
	float currentX, currentY;
	
	CenterAnimationRunnable( 
	        ImageViewTouchBase view, long startTime, float x, float y ) {

	    this.view = view;
	    
		this.duration = 500.0F;
		this.startTime = startTime;
		this.targetX = x;
		this.targetY = y;
		this.currentX = 0.0F;
		this.currentY = 0.0F;
	}
	
	@Override
	public void run() {
		
		long now = System.currentTimeMillis();
		// Elapsed time is capped at the duration, so the final frame lands exactly on the end
		// value and stops reposting.
		float currentMs = Math.min( duration, now - startTime );

		float newX = AnimationMath.interpolate( currentMs, targetX, duration );
		float newY = AnimationMath.interpolate( currentMs, targetY, duration );
		
		view.moveBy( newX - currentX, newY - currentY );
		currentX = newX;
		currentY = newY;
		
		// Post again until we reach the final state.
		if ( currentMs < duration ) {
			view.handler.post( this );
		}
		else {
			
			RectF centerRect = view.getCenter();
			if ( ( centerRect.left != 0 ) || 
			     ( centerRect.top != 0 ) ) {
				view.panBy( centerRect.left, centerRect.top );
			}
		}
	}
}
