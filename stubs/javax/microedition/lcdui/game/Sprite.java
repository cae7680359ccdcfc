package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the host's Sprite, with only the members the game calls. MicroEmulator 2.0.4 finds
 * the frame of a multi-frame Sprite with the row count where the column count belongs in
 * pixel-level collidesWith, so it throws IllegalArgumentException for the player's lower frames
 * and the birds' later frames. This class comes first on the class path and replaces it.
 */
public class Sprite {
    private Image image;
    private int frameWidth;
    private int frameHeight;
    private int columns;
    private int[] sequence;
    private int sequenceIndex;
    private int x;
    private int y;
    private boolean visible = true;

    public Sprite(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    /**
     * Frames are cut frameWidth x frameHeight from the image, numbered row by row.
     */
    public Sprite(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        columns = image.getWidth() / frameWidth;
        sequence = new int[columns * (image.getHeight() / frameHeight)];
        for (int i = 0; i < sequence.length; i++) {
            sequence[i] = i;
        }
    }

    public void setFrameSequence(int[] sequence) {
        this.sequence = sequence;
        sequenceIndex = 0;
    }

    public void setFrame(int sequenceIndex) {
        // No range check here, unlike MIDP's Sprite, which throws IndexOutOfBoundsException.
        this.sequenceIndex = sequenceIndex;
    }

    public void nextFrame() {
        sequenceIndex = (sequenceIndex + 1) % sequence.length;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getWidth() {
        return frameWidth;
    }

    public int getHeight() {
        return frameHeight;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void paint(Graphics g) {
        if (visible) {
            g.drawRegion(image, frameX(), frameY(), frameWidth, frameHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * True when the two frames overlap; with pixelLevel, only where both have an opaque pixel.
     */
    public boolean collidesWith(Sprite other, boolean pixelLevel) {
        // Visibility is ignored here; in MIDP only two visible sprites can collide.
        int left = Math.max(x, other.x);
        int top = Math.max(y, other.y);
        int width = Math.min(x + frameWidth, other.x + other.frameWidth) - left;
        int height = Math.min(y + frameHeight, other.y + other.frameHeight) - top;
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = pixels(this, left, top, width, height);
        int[] theirs = pixels(other, left, top, width, height);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    private static int[] pixels(Sprite sprite, int left, int top, int width, int height) {
        int[] argb = new int[width * height];
        sprite.image.getRGB(argb, 0, width, sprite.frameX() + left - sprite.x, sprite.frameY() + top - sprite.y, width, height);
        return argb;
    }

    private int frameX() {
        return (sequence[sequenceIndex] % columns) * frameWidth;
    }

    private int frameY() {
        return (sequence[sequenceIndex] / columns) * frameHeight;
    }
}
