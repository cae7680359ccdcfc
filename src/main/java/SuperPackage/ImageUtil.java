package SuperPackage;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageUtil {
    /**
     * The exit button drawn in the bottom-right corner.
     */
    public static Image exitImage;

    static {
        try {
            exitImage = Image.createImage("/res/exit.png");
        } catch (IOException e) {
            // exitImage is then left null.
            System.out.println("Exception in exit Img" + e);
        }
    }

    /**
     * Returns a new image of exactly width x height, each pixel taken from the nearest source
     * pixel, alpha kept.
     */
    public static Image scaleImage(Image source, int width, int height) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Integer division rounds down: 100 source rows scaled to 320 give y 0 to 3 all from
            // row 0, and y 4 from row 1.
            int sourceRow = (y * sourceHeight / height) * sourceWidth;
            for (int x = 0; x < width; x++) {
                // Stays below sourceWidth, as x is below width.
                pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}
