/*
 * Loops a background by drawing one image twice, at offsetX and one Screen.width to its right, and
 * shifting offsetX left by scrollSpeed on each paint during play.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import SuperPackage.GameCanvas;
import SuperPackage.Screen;

public final class ScrollingBackground {
    private Image[] backgroundImages;
    private int offsetX = 0;
    public int scrollSpeed;

    public ScrollingBackground() {
        offsetX = 0;
        backgroundImages = new Image[2];
    }

    public final void setImages(Image image, int frameWidth, int frameHeight) {
        new Sprite(image, frameWidth, frameHeight);
        backgroundImages[0] = image;
        backgroundImages[1] = image;
    }

    public final void paint(Graphics g) {
        g.drawImage(backgroundImages[0], offsetX, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(backgroundImages[1], offsetX + Screen.width, 0, Graphics.TOP | Graphics.LEFT);
        if (GameCanvas.playState == 1) {
            // A wrap adds a screen width instead of moving. At width 240 and speed 7, -238 becomes
            // -245 and then -5.
            if (offsetX <= (-Screen.width)) {
                offsetX += Screen.width;
            } else {
                offsetX -= scrollSpeed;
            }
        }
    }
}
