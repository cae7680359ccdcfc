package SuperPackage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the ad network and the app store's rating prompt, which are services that are not
 * here. The banners are plain images of one flat colour; showAd and checkRateMe only print that
 * they were asked for.
 */
public final class Ads {
    /**
     * As high as the bars above and below the play area at 240 x 320 (50 - topOffset).
     */
    private static final int BAR_HEIGHT = 35;

    public static Image topBanner = banner(0x3050c0);
    public static Image bottomBanner = topBanner;

    private static Image banner(int colour) {
        Image image = Image.createImage(Constants.WIDTH, BAR_HEIGHT);
        Graphics g = image.getGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, Constants.WIDTH, BAR_HEIGHT);
        return image;
    }

    public void showAd() {
        System.out.println("Ads stand-in: an ad was asked for");
    }

    public void checkRateMe() {
        System.out.println("Ads stand-in: the rating prompt was asked for; no prompt is shown");
    }
}
