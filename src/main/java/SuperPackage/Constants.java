package SuperPackage;

/**
 * The screen size the game was made for.
 */
public final class Constants {
    /**
     * Banners are made this wide; tests boot the host at this size.
     */
    public static final int WIDTH = 240;
    public static final int HEIGHT = 320;
}
