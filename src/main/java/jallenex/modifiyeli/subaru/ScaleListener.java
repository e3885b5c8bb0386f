package jallenex.modifiyeli.subaru;

/**
 * Told of each step of a two-pointer scale gesture.
 */
interface ScaleListener {

    /**
     * @param factor the change of the pointers' span since the last step, 2 when it doubled
     * @param focusX the point between the pointers, in the view's coordinates
     * @param focusY
     * @return true when the step was used, so the next one is measured from here
     */
    boolean onScale( float factor, float focusX, float focusY );
}
