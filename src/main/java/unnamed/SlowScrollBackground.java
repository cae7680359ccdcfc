/*
 * Loops a background by drawing one image at offsetX and again one Screen.width to its right.
 * During play, offsetX moves left by scrollStep only on every third paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import SuperPackage.GameCanvas;
import SuperPackage.Screen;

public final class SlowScrollBackground {
    private Image[] backgroundImages;
    public int offsetX = 0;
    public int scrollStep;
    private int frameTick;

    public SlowScrollBackground() {
        offsetX = 0;
        backgroundImages = new Image[2];
    }

    public final void setImages(Image image, int width, int height) {
        new Sprite(image, width, height);
        backgroundImages[0] = image;
        backgroundImages[1] = image;
    }

    public final void paint(Graphics graphics) {
        graphics.drawImage(backgroundImages[0], offsetX, 0, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(backgroundImages[1], offsetX + Screen.width, 0, Graphics.TOP | Graphics.LEFT);
        if (GameCanvas.playState == 1) {
            if (offsetX <= (-Screen.width)) {
                offsetX += Screen.width;
                return;
            }
            // The wrap returns before counting, so it does not advance frameTick. With scrollStep
            // 2, the layer moves 2 px per three counted paints.
            this.frameTick++;
            if (this.frameTick == 3) {
                offsetX -= scrollStep;
                this.frameTick = 0;
            }
        }
    }
}
