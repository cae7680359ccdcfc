/*
 * Draws and scores a level's pickups. A 5×275 copy of LevelData.levelLayout is painted column by
 * column from a shared horizontal offset, and each drawn cell is tested against
 * Player.playerSprite, so pickups, bird hits and checkpoint resets all happen inside paint.
 * loadImages must run before createSprites, which builds the sprites that paint and AnimationTask
 * use. startTimer attaches an AnimationTask that calls updateScroll every 20 ms during play. paint
 * and updateScroll are synchronized on the instance, so a tick never shifts offsets in the middle
 * of a paint pass.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import SuperPackage.GameCanvas;
import SuperPackage.ImageUtil;

public final class ItemLayer {
    private GameCanvas canvas;
    public Image diamond1Image;
    private Image diamond2Image;
    private Image diamond3Image;
    private Image bird5Image;
    private Image bird2Image;
    private Image bird3Image;
    private Image bird4Image;
    private Image letterDImage;
    private Image letterRImage;
    private Image letterAImage;
    private Image letterGImage;
    private Image letterOImage;
    private Image letterNImage;
    private Image checkImage;

    private Sprite diamondSprite1;
    private Sprite diamondSprite2;
    private Sprite diamondSprite3;

    public Sprite bird5Sprite;
    public Sprite bird2Sprite;
    public Sprite bird3Sprite;
    public Sprite bird4Sprite;

    private Sprite checkSprite;

    private Sprite letterDSprite;
    private Sprite letterRSprite;
    private Sprite letterASprite;
    private Sprite letterGSprite;
    private Sprite letterOSprite;
    private Sprite letterNSprite;

    private Timer animationTimer;
    
    /**
     * Working grid, indexed [row][column]. paint zeroes cells as they are collected or hit, and
     * setLayout refills it int by int, so the zeroing never reaches LevelData.levelLayout.
     */
    private int[][] layout;

    /**
     * X of grid column 0. updateScroll lowers it, and a checkpoint hit sets it back to 0. Being
     * static, it is shared by every instance and reset by each constructor call.
     */
    public static int scrollX = 0;
    private static int tickCounter = 0;
    /**
     * Index of the bonus letter now shown: 0 to 5 for D, R, A, G, O, N. At 6 or more, no letter is
     * drawn.
     */
    public static int letterStep = 0;

    private int paintX;
    private int letterX;
    private int letterY;
    private static int itemY;
    /**
     * Extra pixels per tick beyond a base of 1, since scrollX and letterX fall by scrollSpeed + 1.
     * So 0 still scrolls 1 px per tick, and 2 scrolls 3 px.
     */
    public static int scrollSpeed;
    private Random random;

    /**
     * Resets the static scroll and letter state, so a new instance starts at column 0 with the
     * first letter two screen widths right of the origin. Sprites do not exist yet.
     */
    public ItemLayer(GameCanvas canvas) {
        this.canvas = canvas;
        random = new Random();
        letterStep = 0;
        scrollX = 0;
        letterX = canvas.screenWidth << 1;
        paintX = 0;
        itemY = 50 - GameCanvas.topOffset;
        layout = new int[5][275]; 
        setLayout(LevelData.levelLayout); 
    }

    /**
     * Copies source cell by cell. source needs at least 5 rows of at least 275 ints each, or the
     * copy throws ArrayIndexOutOfBoundsException.
     */
    public final void setLayout(int[][] source) {
        int row = 0;
        while (row < 5) {
            int column = 0;
            while (column < 275) {
                layout[row][column] = source[row][column];
                column++;
            }
            row++;
        }
    }

    /**
     * Three independent try blocks. A failure is printed and leaves the remaining images of that
     * block null. createSprites reads all of them, so it must run after this.
     */
    public final void loadImages() {
        try {
            // Sizes follow the screen. At 240×320, 0.0675 × 240 = 16.2 gives 16 px wide, and
            // 0.0867 × 320 ≈ 27.7 gives 27 px high. paint also uses diamond 1's size as the grid's
            // column width and row height.
            int imageWidth = (int) (0.0675d * canvas.screenWidth);
            int imageHeight = (int) (0.08666666666666666d * canvas.screenHeight);
            diamond1Image = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/daimond1.png"), imageWidth, imageHeight);
            diamond2Image = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/daimond2.png"), imageWidth, imageHeight);
            diamond3Image = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/daimond3.png"), imageWidth, imageHeight);
            checkImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/Check.png"), (int) (0.01d * canvas.screenWidth), canvas.screenHeight);
        } catch (IOException e) {
            System.out.println("Exception in coin Img" + e);
        }
        try {
            int imageWidth2 = (int) (0.125d * canvas.screenWidth);
            int imageHeight2 = (int) (0.16666666666666663d * canvas.screenHeight);
            // The frame width is rounded down to a multiple of 4, and the sheet is scaled to four
            // frames wide. At 240 wide, 30 becomes 28 and the sheet becomes 112 px, which
            // createSprites divides back into four 28 px frames.
            if (imageWidth2 % 4 != 0) {
                imageWidth2 -= imageWidth2 % 4;
            }
            bird2Image = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/bird2.png"), imageWidth2 << 2, imageHeight2);
            bird3Image = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/bird3.png"), imageWidth2 << 2, imageHeight2);
            loadBird45Images();
        } catch (IOException e2) {
            System.out.println("Exception loadBird134IMG" + e2);
        }
        try {
            letterDImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/D.png"), (int) (0.078125d * canvas.screenWidth), (int) (0.09416666666666668d * canvas.screenHeight));
            letterRImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/R.png"), (int) (0.09d * canvas.screenWidth), (int) (0.10416666666666669d * canvas.screenHeight));
            letterAImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/A.png"), (int) (0.078125d * canvas.screenWidth), (int) (0.09416666666666668d * canvas.screenHeight));
            letterGImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/G.png"), (int) (0.09d * canvas.screenWidth), (int) (0.10416666666666669d * canvas.screenHeight));
            letterOImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/O.png"), (int) (0.078125d * canvas.screenWidth), (int) (0.09416666666666668d * canvas.screenHeight));
            letterNImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/N.png"), (int) (0.09d * canvas.screenWidth), (int) (0.10416666666666669d * canvas.screenHeight));
        } catch (Exception e3) {
            System.out.println("Exception in loadImgW" + e3);
        }
    }

    private void loadBird45Images() {
        try {
            int imageWidth = (int) (0.125d * canvas.screenWidth);
            int imageHeight = (int) (0.16666666666666663d * canvas.screenHeight);
            if (imageWidth % 4 != 0) {
                imageWidth -= imageWidth % 4;
            }
            bird5Image = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/bird5.png"), imageWidth << 2, imageHeight);
            bird4Image = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/bird4.png"), imageWidth << 2, imageHeight);
        } catch (IOException e) {
            System.out.println("Exception loadBird134IMG" + e);
        }
    }

    /**
     * Each bird sheet is cut into four equal frames across its full height, and AnimationTask
     * cycles them. Every other sprite has one frame. resetItemY then places the first letter.
     */
    public final void createSprites() {
        bird5Sprite = new Sprite(bird5Image, bird5Image.getWidth() / 4, bird5Image.getHeight());
        bird2Sprite = new Sprite(bird2Image, bird2Image.getWidth() / 4, bird2Image.getHeight());
        bird3Sprite = new Sprite(bird3Image, bird3Image.getWidth() / 4, bird3Image.getHeight());
        bird4Sprite = new Sprite(bird4Image, bird4Image.getWidth() / 4, bird4Image.getHeight());
        
        diamondSprite1 = new Sprite(diamond1Image);
        diamondSprite2 = new Sprite(diamond2Image);
        diamondSprite3 = new Sprite(diamond3Image);
        checkSprite = new Sprite(checkImage);
        letterDSprite = new Sprite(letterDImage);
        letterRSprite = new Sprite(letterRImage);
        letterASprite = new Sprite(letterAImage);
        letterGSprite = new Sprite(letterGImage);
        letterOSprite = new Sprite(letterOImage);
        letterNSprite = new Sprite(letterNImage);
        resetItemY();
    }

    /**
     * Puts the current letter two screen widths right of the origin, so it scrolls in from
     * off-screen.
     */
    private void randomizeLetterY() {
        letterX = canvas.screenWidth << 1;
        // nextInt(screenHeight - 99) + 50 yields 50 to screenHeight - 50. At 240 high that is
        // nextInt(141) + 50, which gives 50 to 190. screenHeight must be at least 100, because
        // nextInt needs a positive bound.
        letterY = random.nextInt(canvas.screenHeight - 100 + 1) + 50;
    }

    public final void resetItemY() {
        randomizeLetterY();
        itemY = 50 - GameCanvas.topOffset;
    }

    /**
     * Draws the grid only when currentLevel is at most 4, and draws the current letter on every
     * level, applying any collisions found along the way.
     */
    public final synchronized void paint(Graphics g) {
        // scrollX only falls during play, so each column sits at scrollX + column * diamond width
        // and moves left.
        paintX = scrollX; 
        if (GameCanvas.currentLevel <= 4) {
            // Cell codes: 1-3 diamonds, 4-7 birds, 8 checkpoint
            int column = 0;
            while (column < 275) {
                // Rows run from 4 down to 0 while itemY grows by one diamond height per step, so
                // row 4 is on top. With topOffset 0 and 27 px diamonds, rows 4 to 0 sit at y 50,
                // 77, 104, 131 and 158.
                int row = 4; 
                while (row >= 0) {
                    if (layout[row][column] == 1) {
                        diamondSprite1.setPosition(paintX, itemY);
                        diamondSprite1.paint(g);
                        // The cell is zeroed so one diamond counts once. showSparkle turns on
                        // the player's sparkle until updateScroll clears it.
                        if (Player.playerSprite.collidesWith(diamondSprite1, true)) {
                            GameCanvas.showSparkle = true;
                            layout[row][column] = 0;
                            GameCanvas.score++;
                            if (canvas.soundFrame == 0) {
                                canvas.playCollectSound();
                            }
                        }
                    }
                    if (layout[row][column] == 2) {
                        diamondSprite2.setPosition(paintX, itemY);
                        diamondSprite2.paint(g);
                        if (Player.playerSprite.collidesWith(diamondSprite2, true)) {
                            GameCanvas.showSparkle = true;
                            layout[row][column] = 0;
                            GameCanvas.score++;
                            if (canvas.soundFrame == 0) {
                                canvas.playCollectSound();
                            }
                        }
                    }
                    if (layout[row][column] == 3) {
                        diamondSprite3.setPosition(paintX, itemY);
                        diamondSprite3.paint(g);
                        if (Player.playerSprite.collidesWith(diamondSprite3, true)) {
                            GameCanvas.showSparkle = true;
                            layout[row][column] = 0;
                            GameCanvas.score++;
                            if (canvas.soundFrame == 0) {
                                canvas.playCollectSound();
                            }
                        }
                    }
                    if (layout[row][column] == 4) {
                        bird5Sprite.setPosition(paintX, itemY);
                        bird5Sprite.paint(g);
                        // A bird costs one heart per touch. Zeroing its cell keeps it from costing
                        // another heart on the next paint. The cry sound plays only while
                        // canvas.soundFrame is 0.
                        if (Player.playerSprite.collidesWith(bird5Sprite, true)) {
                            if (canvas.soundFrame == 0) {
                                canvas.playCrySound();
                            }
                            layout[row][column] = 0;
                            GameCanvas.heartCount--;
                        }
                    }
                    if (layout[row][column] == 5) {
                        bird2Sprite.setPosition(paintX, itemY);
                        bird2Sprite.paint(g);
                        if (Player.playerSprite.collidesWith(bird2Sprite, true)) {
                            if (canvas.soundFrame == 0) {
                                canvas.playCrySound();
                            }
                            layout[row][column] = 0;
                            GameCanvas.heartCount--;
                        }
                    }
                    if (layout[row][column] == 6) {
                        bird3Sprite.setPosition(paintX, itemY);
                        bird3Sprite.paint(g);
                        if (Player.playerSprite.collidesWith(bird3Sprite, true)) {
                            if (canvas.soundFrame == 0) {
                                canvas.playCrySound();
                            }
                            layout[row][column] = 0;
                            GameCanvas.heartCount--;
                        }
                    }
                    if (layout[row][column] == 7) {
                        bird4Sprite.setPosition(paintX, itemY);
                        bird4Sprite.paint(g);
                        if (Player.playerSprite.collidesWith(bird4Sprite, true)) {
                            if (canvas.soundFrame == 0) {
                                canvas.playCrySound();
                            }
                            layout[row][column] = 0;
                            GameCanvas.heartCount--;
                        }
                    }
                    if (layout[row][column] == 8) {
                        checkSprite.setPosition(paintX, itemY);
                        checkSprite.paint(g);
                        // A checkpoint restores every collected diamond and hit bird from
                        // LevelData, and resets scrollX to 0 so the next paint starts again from
                        // column 0. Score and hearts keep their values.
                        if (Player.playerSprite.collidesWith(checkSprite, true)) {
                            setLayout(LevelData.levelLayout);
                            column = 0;
                            scrollX = 0;
                        }
                    }
                    // Every row, including empty ones, advances itemY, so row spacing is fixed by
                    // diamond 1's height for all item kinds.
                    itemY += diamondSprite1.getHeight();
                    row--;
                }
                itemY = 50 - GameCanvas.topOffset;
                // Columns are spaced by diamond 1's width. With 16 px diamonds and scrollX at
                // -100, column 10 is drawn at x 60.
                paintX += diamondSprite1.getWidth();
                column++; 
            }
        }
        // Letters appear one at a time, in order
        switch (letterStep) {
            // A catch adds 10 to score, re-places the next letter off-screen right, and advances
            // letterStep. A missed letter is not skipped, because updateScroll only re-places it.
            case 0:
                letterDSprite.setPosition(letterX, letterY);
                letterDSprite.paint(g);
                if (Player.playerSprite.collidesWith(letterDSprite, true)) {
                    GameCanvas.score += 10;
                    randomizeLetterY();
                    letterStep++;
                    return;
                }
                return;
            case 1:
                letterRSprite.setPosition(letterX, letterY);
                letterRSprite.paint(g);
                if (Player.playerSprite.collidesWith(letterRSprite, true)) {
                    GameCanvas.score += 10;
                    randomizeLetterY();
                    letterStep++;
                    return;
                }
                return;
            case 2:
                letterASprite.setPosition(letterX, letterY);
                letterASprite.paint(g);
                if (Player.playerSprite.collidesWith(letterASprite, true)) {
                    GameCanvas.score += 10;
                    randomizeLetterY();
                    letterStep++;
                    return;
                }
                return;
            case 3:
                letterGSprite.setPosition(letterX, letterY);
                letterGSprite.paint(g);
                if (Player.playerSprite.collidesWith(letterGSprite, true)) {
                    GameCanvas.score += 10;
                    randomizeLetterY();
                    letterStep++;
                    return;
                }
                return;
            case 4:
                letterOSprite.setPosition(letterX, letterY);
                letterOSprite.paint(g);
                if (Player.playerSprite.collidesWith(letterOSprite, true)) {
                    GameCanvas.score += 10;
                    randomizeLetterY();
                    letterStep++;
                    return;
                }
                return;
            case 5:
                letterNSprite.setPosition(letterX, letterY);
                letterNSprite.paint(g);
                if (Player.playerSprite.collidesWith(letterNSprite, true)) {
                    GameCanvas.score += 10;
                    randomizeLetterY();
                    letterStep++;
                    return;
                }
                return;
            // Once N is caught, letterStep is 6, and no letter appears until letterStep is set
            // back, as the constructor does.
            default:
                return;
        }
    }

    public final synchronized void updateScroll() {
        tickCounter++;
        // Clearing showSparkle every fifth tick limits the sparkle to about 100 ms.
        if (tickCounter == 5) {
            GameCanvas.showSparkle = false;
            tickCounter = 0;
        }
        if (GameCanvas.playState == 1) {
            // The grid and the letter move by the same step, so the letter keeps pace with the
            // items.
            scrollX -= scrollSpeed + 1;
            // Once the letter passes one screen width left of the origin, it returns two screen
            // widths to the right at a new height, with letterStep unchanged.
            if (letterX >= (-canvas.screenWidth)) {
                letterX -= scrollSpeed + 1;
            } else {
                randomizeLetterY();
            }
        }
    }

    /**
     * Creates at most one timer per instance. Its AnimationTask first runs after 20 ms and then
     * every 20 ms.
     */
    public final void startTimer() {
        if (animationTimer == null) {
            animationTimer = new Timer();
            animationTimer.schedule(new AnimationTask(this), 20, 20);
        }
    }
}
