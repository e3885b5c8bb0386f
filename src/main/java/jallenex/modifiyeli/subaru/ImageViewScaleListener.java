package jallenex.modifiyeli.subaru;

/**
 * Listener used to subclass the default scale behavior.
 */
final class ImageViewScaleListener implements ScaleListener {
	
    final ImageViewTouch view;
    
    ImageViewScaleListener( final ImageViewTouch view ) {
        this.view = view;
    }

	@Override
	public boolean onScale( float factor, float centerX, float centerY ) {

		// Mark that a scale gesture is in progress.
		view.scaleInProgress = true;
		
		// This multiplies the stored scale by the gesture factor, so steps compound: 2.0 x 1.1
		// gives 2.2, then clamped to [0.9, maxZoom].
		float targetZoom = view.scaleFactor * factor;

		// Don't allow over-zooming.
		targetZoom = Math.min( view.getMaxZoom(), 
			Math.max( targetZoom, 0.9F ) );
		
		view.zoomTo( targetZoom, centerX, centerY );						
		
		// Stores the clamped value so the next step starts from what was applied.
		view.scaleFactor = targetZoom;
		
		view.scaleDirection = 1;
		view.invalidate();

		return true;
	}
}
