/*
 * Defers a zoom: when run, it hands the stored ZoomState's scale and focus to the view's
 * zoomToState, animated or not as fixed at construction.
 */
package jallenex.modifiyeli.subaru;

/**
 * A runnable to zoom to a particular scale.
 */
final class ZoomToRunnable implements Runnable {

    final ImageViewTouchBase base;
    final ZoomState zoomState;
    final boolean animate;

    ZoomToRunnable( final ImageViewTouchBase base, 
            final ZoomState zoomState, final boolean animate ) { 

    	this.base = base;
        this.zoomState = zoomState;
        this.animate = animate;
    }
    
    @Override
    public void run() {

        base.zoomToState( zoomState.scale, zoomState.getFocus(), animate );
    }
}
