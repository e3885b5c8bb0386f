package jallenex.modifiyeli.subaru;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its drawable through a matrix: fitted and centred in the view at scale
 * 1, then zoomed and moved on top of that.
 */
public class ImageViewTouchBase extends ImageView {

    static final float MAX_ZOOM = 4.0F;

    /**
     * Runs the animations' frames.
     */
    final Handler handler = new Handler();

    /**
     * Fits the drawable to the view.
     */
    private final Matrix baseMatrix = new Matrix();

    /**
     * The zoom and the move on top of the fit.
     */
    private final Matrix suppMatrix = new Matrix();

    private final Matrix displayMatrix = new Matrix();

    private final float[] values = new float[ 9 ];

    /**
     * A zoom asked for before the view had a size; it runs at the next layout.
     */
    private ZoomToRunnable pendingZoom = null;

    public ImageViewTouchBase( Context context, AttributeSet attrs ) {
        super( context, attrs );
        setScaleType( ScaleType.MATRIX );
    }

    @Override
    public void setImageDrawable( Drawable drawable ) {

        super.setImageDrawable( drawable );
        // A new image opens fitted to the view.
        zoomToState( 1.0F, new PointF( getWidth() / 2.0F, getHeight() / 2.0F ), false );
    }

    @Override
    protected void onLayout( boolean changed, int left, int top, int right, int bottom ) {

        super.onLayout( changed, left, top, right, bottom );
        ZoomToRunnable zoom = pendingZoom;
        pendingZoom = null;
        if ( zoom != null )
            zoom.run();
    }

    /**
     * Fits the image to the view again and zooms it to the scale around the focus; while the view
     * has no size yet, that waits for its layout.
     */
    void zoomToState( float scale, PointF focus, boolean animate ) {

        if ( ( getWidth() <= 0 ) || ( getHeight() <= 0 ) ) {
            pendingZoom = new ZoomToRunnable( this, new ZoomState( scale, focus ), animate );
            return;
        }

        baseMatrix.reset();
        suppMatrix.reset();
        Drawable drawable = getDrawable();
        if ( drawable != null )
            baseMatrix.setRectToRect( 
                    new RectF( 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() ),
                    new RectF( 0, 0, getWidth(), getHeight() ), 
                    Matrix.ScaleToFit.CENTER );
        setImageMatrix( getImageViewMatrix() );

        if ( animate )
            zoomToAnimated( scale, focus.x, focus.y, 200.0F );
        else
            zoomTo( scale, focus.x, focus.y );
    }

    Matrix getImageViewMatrix() {

        displayMatrix.set( baseMatrix );
        displayMatrix.postConcat( suppMatrix );
        return displayMatrix;
    }

    /**
     * The zoom over the fitted image: 1 when it fits the view.
     */
    float getScale() {

        suppMatrix.getValues( values );
        return values[ Matrix.MSCALE_X ];
    }

    float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * Zooms to the scale, at most getMaxZoom, keeping the point x, y in place. From scale 1 up the
     * image is then kept in view; below it, it stays where it is until recentred.
     */
    void zoomTo( float scale, float x, float y ) {

        float deltaScale = Math.min( scale, getMaxZoom() ) / getScale();
        suppMatrix.postScale( deltaScale, deltaScale, x, y );
        setImageMatrix( getImageViewMatrix() );

        if ( getScale() >= 1.0F )
            panBy( 0.0F, 0.0F );
    }

    /**
     * Zooms over the duration, one frame a handler post.
     */
    void zoomToAnimated( float scale, float x, float y, float durationMs ) {

        float startScale = getScale();
        handler.post( new ZoomAnimationRunnable( this, durationMs, System.currentTimeMillis(), 
                startScale, ( scale - startScale ) / durationMs, x, y ) );
    }

    /**
     * Moves the image, then keeps it in view.
     */
    void panBy( float dx, float dy ) {

        moveBy( dx, dy );
        RectF center = getCenter();
        moveBy( center.left, center.top );
    }

    /**
     * Moves the image as it is told, wherever that takes it.
     */
    void moveBy( float dx, float dy ) {

        suppMatrix.postTranslate( dx, dy );
        setImageMatrix( getImageViewMatrix() );
    }

    /**
     * Moves the image over half a second, then keeps it in view.
     */
    void moveByAnimated( float dx, float dy ) {
        handler.post( new CenterAnimationRunnable( this, System.currentTimeMillis(), dx, dy ) );
    }

    /**
     * Brings the image back into view, animated.
     */
    void recenter() {

        RectF center = getCenter();
        moveByAnimated( center.left, center.top );
    }

    /**
     * The image's bounds on the view.
     */
    RectF getBitmapRect() {

        Drawable drawable = getDrawable();
        RectF rect = new RectF();
        if ( drawable != null )
            rect.set( 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() );
        getImageViewMatrix().mapRect( rect );
        return rect;
    }

    /**
     * The move (left, top) that would bring the image into view: centred on an axis where it is
     * smaller than the view, edge to edge where it is larger.
     */
    RectF getCenter() {
        return getCenter( getBitmapRect() );
    }

    RectF getCenter( RectF rect ) {
        return new RectF( offset( rect.left, rect.right, getWidth() ), 
                offset( rect.top, rect.bottom, getHeight() ), 0.0F, 0.0F );
    }

    private static float offset( float start, float end, int size ) {

        if ( end - start < size )
            return ( size - ( end - start ) ) / 2.0F - start;
        if ( start > 0 )
            return -start;
        if ( end < size )
            return size - end;
        return 0.0F;
    }

    /**
     * Lets a ViewPager turn the page only once the image stands at its edge on that side.
     */
    @Override
    public boolean canScrollHorizontally( int direction ) {

        RectF rect = getBitmapRect();
        // A pixel of play for rounding in the matrix.
        if ( rect.width() < getWidth() + 1.0F )
            return false;
        ScrollEdge edge = rect.left > -1.0F 
                ? ScrollEdge.LEFT 
                : rect.right < getWidth() + 1.0F ? ScrollEdge.RIGHT : ScrollEdge.NONE;
        return edge != ( direction < 0 ? ScrollEdge.LEFT : ScrollEdge.RIGHT );
    }
}
