package SuperPackage;

/**
 * The screen width that the scrolling backgrounds tile by. Loader sets it to the canvas's width.
 */
public final class Screen {
    /**
     * Holds 0, the int default, until it is set.
     */
    public static int width;
}
