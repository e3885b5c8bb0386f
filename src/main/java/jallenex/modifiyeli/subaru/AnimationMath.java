package jallenex.modifiyeli.subaru;

/**
 * Easing for the photo view's animations.
 */
final class AnimationMath {

    /**
     * How far an animation has come: 0 at the start, the whole target at the duration, slowing
     * down towards the end (a cubic ease-out).
     */
    static float interpolate( float currentMs, float target, float duration ) {

        float t = currentMs / duration - 1.0F;
        return target * ( t * t * t + 1.0F );
    }
}
