package jallenex.modifiyeli.subaru;

import android.graphics.PointF;

/**
 * A zoom still to be applied: the scale and the point that stays in place.
 */
final class ZoomState {

    final float scale;

    private final PointF focus;

    ZoomState( float scale, PointF focus ) {
        this.scale = scale;
        this.focus = focus;
    }

    PointF getFocus() {
        return focus;
    }
}
