/*
 * Keeps the player, tail and sparkle sprites in static fields that other classes read, such as
 * ItemLayer's collision tests against playerSprite. loadImages, createSprites and resetPosition
 * must run in that order. ascend then moves the player vertically according to inputState, and
 * updateFrameSequence picks the matching frames. playerX and tailX are set only in resetPosition,
 * so the player keeps one x and the tail follows each vertical step.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import SuperPackage.GameCanvas;
import SuperPackage.ImageUtil;

public final class Player {
    public static Sprite playerSprite;
    public static Sprite tailSprite;
    private static Sprite sparkleSprite;
    private static Image playerImage;
    private static Image tailImage;
    private static Image sparkleImage;

    private static int playerX;
    public static int playerY;
    private static int tailX;
    private static int tailY;
    public static int ascentStep;

    /**
     * Frame indexes in a 3×2 sheet, numbered left to right and then top to bottom. Right uses
     * column 0 (frames 0 and 3), left uses column 1 (frames 1 and 4), and centre uses column 2
     * (frames 2 and 5).
     */
    private static int[] frameSeqLeft = {1, 4};
    private static int[] frameSeqCenter = {2, 5};
    private static int[] frameSeqRight = {0, 3};

    private Timer animationTimer;
    private GameCanvas canvas;
    public static int reachedBottom = 0;

    public Player(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public final void loadImages() {
        try {
            int imageWidth = (int) (0.203125d * canvas.screenWidth);
            int imageHeight = (int) (0.2708333333333333d * canvas.screenHeight);
            // The frame is rounded to a multiple of 3 wide and 2 high, and the sheet is scaled to
            // 3 × 2 frames. At 240×320 that gives 48 × 86 frames in a 144 × 172 sheet, which
            // createSprites divides back.
            if (imageWidth % 3 != 0) {
                imageWidth -= imageWidth % 3;
            }
            if (imageHeight % 2 != 0) {
                imageHeight -= imageHeight % 2;
            }
            playerImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/player.png"), imageWidth * 3, imageHeight << 1);
        } catch (Exception e) {
            System.out.println("Exception in player class=" + e);
        }
        try {
            int imageWidth2 = (int) (0.21875d * canvas.screenWidth);
            int imageHeight2 = (int) (0.2016666666666667d * canvas.screenHeight);
            if (imageHeight2 % 2 != 0) {
                imageHeight2 -= imageHeight2 % 2;
            }
            tailImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/Tail.png"), imageWidth2, imageHeight2 << 1);
            sparkleImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/sparkle.png"), (int) (0.25d * canvas.screenWidth), (int) (0.3033333333333333d * canvas.screenHeight));
        } catch (Exception e2) {
            System.out.println("Exception in player class=" + e2);
        }
    }

    public static void createSprites() {
        playerSprite = new Sprite(playerImage, playerImage.getWidth() / 3, playerImage.getHeight() / 2);
        playerSprite.setFrameSequence(frameSeqCenter);
        tailSprite = new Sprite(tailImage, tailImage.getWidth(), tailImage.getHeight() / 2);
        sparkleSprite = new Sprite(sparkleImage);
    }

    public final void resetPosition() {
        reachedBottom = 0;
        // Puts the player's right edge at the screen centre. At 240 wide with a 48 px sprite,
        // playerX is 72. The tail sits half a sprite width left and a third of its height lower.
        playerX = (canvas.screenWidth / 2) - playerSprite.getWidth();
        playerY = canvas.addImage.getHeight();
        tailX = playerX - (playerSprite.getWidth() / 2);
        tailY = playerY + (playerSprite.getHeight() / 3);
    }

    public final void startTimer() {
        if (animationTimer == null) {
            animationTimer = new Timer();
            // One timer per instance. PlayerTimerTask first runs after 50 ms and then every 20 ms.
            animationTimer.schedule(new PlayerTimerTask(this), 50, 20);
        }
    }
    
public static void paint(Graphics graphics) {
    // This drawing order puts the sparkle over the player and the player over the tail.
    tailSprite.setPosition(tailX, tailY);
    tailSprite.paint(graphics);

    playerSprite.setPosition(playerX, playerY);
    playerSprite.paint(graphics);

    sparkleSprite.setPosition(playerX, playerY);
    // The sparkle shows only while an item pickup keeps showSparkle set.
    sparkleSprite.setVisible(GameCanvas.showSparkle);
    sparkleSprite.paint(graphics);
}
    /**
     * Other inputState values keep the current sequence.
     */
    public static void updateFrameSequence() {
        switch (GameCanvas.inputState) {
            case 0:
                playerSprite.setFrameSequence(frameSeqCenter);
                return;
            case 1:
                playerSprite.setFrameSequence(frameSeqRight);
                return;
            case 2:
                playerSprite.setFrameSequence(frameSeqLeft);
                return;
            default:
                return;
        }
    }

    final void ascend() {
        if (GameCanvas.playState == 1 && GameCanvas.gameState == 1) {
            switch (GameCanvas.inputState) {
                case 0:
                    if (playerY < canvas.screenHeight) {
                        playerY += 4;
                        tailY += 4;
                        if (playerY > (canvas.screenHeight - 50) - GameCanvas.topOffset) {
                            GameCanvas.heartCount--;
                            reachedBottom = 1;
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    if (playerY >= 30 - GameCanvas.topOffset) {
                        playerY -= ascentStep;
                        tailY -= ascentStep;
                        return;
                    }
                    return;
                case 2:
                    // State 2 rises until playerY is no longer below 30 - topOffset. It then
                    // becomes state 1 and shows the right frames.
                    if (playerY > 30 - GameCanvas.topOffset) {
                        playerY -= ascentStep;
                        tailY -= ascentStep;
                        return;
                    } else {
                        GameCanvas.inputState = 1;
                        playerSprite.setFrameSequence(frameSeqRight);
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
