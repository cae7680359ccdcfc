/*
 * Runs the game screen of a MIDP game: the constructor measures the display, loads and scales
 * images, cuts them into Sprites, opens three audio players and schedules a GameTimerTask on a
 * Timer. Drawing is keyed on two static counters: gameState picks the game, the menu (delegated to
 * MenuScreen) or the game with LevelScreen on top, and playState picks what the game area shows
 * (play, pause, ready, game over, next level or win). Key and pointer handlers change those
 * counters, and paint reads them on the next frame. paint ends by calling repaint, so the canvas
 * redraws over and over. Much of the state is static, so it is shared by all instances and
 * outlives any one canvas.
 */
package SuperPackage;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

import unnamed.ItemLayer;
import unnamed.LevelData;
import unnamed.Player;
import unnamed.ScrollingBackground;
import unnamed.SlowScrollBackground;

/**
 * Main game canvas: draws the game, menu and level screens and handles input.
 */
public final class GameCanvas extends Canvas {

    /**
     * Ready screen image
     */
    public static Image readyImage;
    /**
     * Scoreboard image
     */
    public static Image scoreboardImage;
    /**
     * Displays add icon Image
     */
    public Image addImage;

    /**
     * Fonts used for drawing text.
     */
   
    private static Font boldFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    
    /**
     * Loaded and scaled to the screen once, in the constructor; any that fail to load stay null.
     */
    private static Image gameOverImage, youWinImage, nextLevelImage, pauseImage;
    private static Image backgroundImage, background2Image;
    private Image
    
    /**
     * Displays sound icon Image
     */
    soundImage, heartImage, heartAltImage, wordImage, word1Image;
  
           
    
    /**
     * The six word sprites share word1Image cut into six frames, the three heart sprites share
     * heartAltImage cut into three, and soundSprite has two frames (0 sound on, 1 sound off).
     */
    private Sprite soundSprite, wordSprite1, wordSprite2,wordSprite3,wordSprite4,wordSprite5,wordSprite6, heartSprite1, heartSprite2,heartSprite3;
    
    /**
     * Store the screen's height.
     */
    public int screenHeight;
    /**
     * Store the screen's width.
     */
    public int screenWidth;

    /**
     * Set in the constructor from the smaller and larger of the screen's width and height.
     * longSide sizes the sound icon, and both are passed to LevelScreen.
     */
    private int shortSide = 0;
    private int longSide = 0;
    
    
    /**
     * Counter to track the game state.
     */
    public static int gameState = 1;
    /**
     * Read by paintGame: 0 shows the pause image, 1 runs the game, 2 the ready image, 3 game over,
     * 4 next level, 5 the win screen.
     */
    public static int playState = 0;
    /**
     * Set to 2 by key 4, key code 102, or select while Player.playerY is at least 30. Set to 1 by
     * select otherwise, and to 0 when a key or pointer is released during play.
     */
    public static int inputState = 0;
    
    /**
     * Position of the game area in the selection order. Slot 0 is the top ad and gameSlot + 1 is
     * the bottom ad.
     */
    private int gameSlot = 1;
    /**
     * Moved by the up and down keys, between firstItem and lastItem with wrap-around.
     */
    int selectedItem = 1;
    /**
     * Slot bounds for selection, set in the constructor. Ad slots are included only when their
     * adFlags entry is true.
     */
    private int firstItem;
    private int lastItem;
    /**
     * Index 0 is the top banner and index 1 the bottom banner. Both are copied from
     * ApplicationMidlet.isAdOn in the constructor.
     */
    private static boolean[] adFlags = {true, true};
    /**
     * False once sizeChanged reports a size other than Constants.WIDTH by Constants.HEIGHT. While
     * false, paint shows only the orientation message and every input handler returns at once.
     */
    private boolean orientationOk = true;
    /**
     * Vertical offset of the top and bottom bars on small screens.
     */
    public static int topOffset = 0;
    /**
     * Lives left. paintGame draws three, two or one heart sprites for the values 3, 2 and 1, and
     * none for any other value.
     */
    public static int heartCount = 3;
    public static int score = 0;
    /**
     * Loaded from the "MAXscore" record in startGame and written back by saveHighScore.
     */
    public static int highScore = 0;
    private String maxScoreText = "";
    
    
    /**
     * Timer period (animation delay) in milliseconds.
     */
    public static int timerPeriod = 100;
    /**
     * Set to 1 both in the constructor and in startGame.
     */
    public static int currentLevel;
    /**
     * Starts true, but startGame sets it false; after that toggleSound flips it together with
     * soundFrame.
     */
    private static boolean soundOff = true;
    
    
    

    /**
     * Frame of soundSprite: 0 means sound on and 1 sound off. Music is started only while it is 0.
     */
    public int soundFrame;

    private Timer gameTimer;
    ApplicationMidlet midlet;

    private MenuScreen menuScreen;
    LevelScreen levelScreen;
    private SlowScrollBackground background;
    private ScrollingBackground background2;
    private ItemLayer itemLayer;
    
    private Player player;
    
    /**
     * Only reset to false here, in startGame.
     */
    public static boolean showSparkle = false;
    /**
     * All three stay null if creating them in the constructor threw, and the play and stop methods
     * skip null players.
     */
    private javax.microedition.media.Player bgMusicPlayer;
    private javax.microedition.media.Player cryPlayer;
    private javax.microedition.media.Player collectPlayer;


    /**
     * Starts the background music.
     */    
    public final void playMusic() {
        // The null check lets the game run without sound when the player could not be created.
        if (bgMusicPlayer != null) {
            try {
                bgMusicPlayer.start();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the background music.
     */
    final void stopMusic() {
        if (bgMusicPlayer != null) {
            try {
                bgMusicPlayer.stop();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the crying sound.
     */    
    public final void playCrySound() {
        if (cryPlayer != null) {
            try {
                cryPlayer.start();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the collecting sound.
     */    
    public final void playCollectSound() {
        if (collectPlayer != null) {
            try {
                collectPlayer.start();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tracks whether the screen still has its original size and orientation.
     */
    protected final void sizeChanged(int w, int h) {
        // Only an exact match counts. A rotated screen, with width and height swapped, also sets
        // the flag to false.
        if ((w == Constants.WIDTH && h == Constants.HEIGHT)) {
            orientationOk = true;
        } else {
            orientationOk = false;
        }
    }

    /**
     * constructor method and creates the design
     */
    public GameCanvas(ApplicationMidlet midlet) {
        // Full-screen mode is set first, so the getHeight and getWidth calls below return the full
        // display size.
        setFullScreenMode(true);
        //set the screen height and width.
        this.screenHeight = getHeight();
        this.screenWidth = getWidth();
        // On screens 320 pixels high or less, the top bar moves up 15 pixels and the bottom bar
        // moves down 15. For a 320-high screen, the top bar edge goes from y 50 to 35, and the
        // bottom bar from 270 to 285.
        if (screenHeight <= 320) {
            topOffset = 15;
        } else {
            topOffset = 0;
        }
        // Example: a 240 by 320 screen gives shortSide 240 and longSide 320, and so does a 320 by
        // 240 screen.
        if (this.screenWidth < this.screenHeight) {
            shortSide = screenWidth;
            longSide = screenHeight;
        } else {
            shortSide = screenHeight;
            longSide = screenWidth;
        }
        this.midlet = midlet;
        menuScreen = new MenuScreen(this, midlet);
        player = new Player(this);
        itemLayer = new ItemLayer(this);
        currentLevel = 1;
        orientationOk = true;
        if (ApplicationMidlet.isAdOn) {
            adFlags[0] = true;
            adFlags[1] = true;
        } else {
            adFlags[0] = false;
            adFlags[1] = false;
        }
        // With ads on and gameSlot 1, selection runs from 0 to 2. With ads off it runs from 1 to
        // 1, so the up and down keys stay on the game slot.
        if (adFlags[0]) {
            firstItem = 0;
        } else {
            firstItem = 1;
        }
        if (adFlags[1]) {
            lastItem = gameSlot + 1;
        } else {
            lastItem = gameSlot;
        }
        background = new SlowScrollBackground();
        background2 = new ScrollingBackground();
        // These must run before the Sprite constructors below, which read the loaded images'
        // sizes.
        loadSoundImage();
        loadWordImages();
        loadHeartImages();
        player.loadImages();
        itemLayer.loadImages();
        try {
            // One try block covers every image, so the first failure leaves that image and all
            // later ones null. Example on 240 by 320: the game over, next level and pause images
            // become 150 by 80, the win image 240 by 114, and the ad image 240 by 50.
            backgroundImage = ImageUtil.scaleImage(Image.createImage("/res/item/background/background.png"), screenWidth, screenHeight);
            background2Image = ImageUtil.scaleImage(Image.createImage("/res/item/background/background2.png"), screenWidth, screenHeight);
            readyImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/ready.png"), screenWidth, screenHeight);
            gameOverImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (0.625 * screenWidth), (int) (0.2525 * screenHeight));
            nextLevelImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/next-level.png"), (int) (0.625 * screenWidth), (int) (0.2525 * screenHeight));
            youWinImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/youWin.png"), screenWidth, (int) (0.35625 * screenHeight));
            scoreboardImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/scoreboard.png"), screenWidth, screenHeight);
            pauseImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (0.625 * screenWidth), (int) (0.2525 * screenHeight));
            addImage = ImageUtil.scaleImage(Image.createImage("/res/add.png"), screenWidth, (int) (0.15625 * screenHeight));
        } catch (Exception e) {
            System.out.println("Exception in Loading Img.." + e);
        }
        // LevelScreen receives the short and long sides rather than width and height.
        levelScreen = new LevelScreen(this.midlet, this);
        levelScreen.setScreenSize(shortSide, longSide);
        // The backgrounds get the already scaled images and their scaled sizes.
        background.setImages(backgroundImage, backgroundImage.getWidth(), backgroundImage.getHeight());
        background2.setImages(background2Image, background2Image.getWidth(), background2Image.getHeight());
        // A Sprite needs the image width to be an exact multiple of the frame width.
        // loadWordImages makes the width a multiple of six, so width / 6 divides evenly.
        wordSprite1 = new Sprite(word1Image,word1Image.getWidth()/6,word1Image.getHeight());
        wordSprite2 = new Sprite(word1Image,word1Image.getWidth()/6,word1Image.getHeight());
        wordSprite3 = new Sprite(word1Image,word1Image.getWidth()/6,word1Image.getHeight());
        wordSprite4 = new Sprite(word1Image,word1Image.getWidth()/6,word1Image.getHeight());
        wordSprite5 = new Sprite(word1Image,word1Image.getWidth()/6,word1Image.getHeight());
        wordSprite6 = new Sprite(word1Image,word1Image.getWidth()/6,word1Image.getHeight());
        
        // loadHeartImages rounds the width to a multiple of three for this split into three
        // frames.
        heartSprite1 = new Sprite(heartAltImage,heartAltImage.getWidth()/3,heartAltImage.getHeight());
        heartSprite2 = new Sprite(heartAltImage,heartAltImage.getWidth()/3,heartAltImage.getHeight());
        heartSprite3 = new Sprite(heartAltImage,heartAltImage.getWidth()/3,heartAltImage.getHeight());
        
        // The icon is placed one frame width from the right edge, so exactly one frame shows,
        // flush right, just under the top bar.
        soundSprite = new Sprite(soundImage, soundImage.getWidth() / 2, soundImage.getHeight());
        soundSprite.setPosition(screenWidth - soundImage.getWidth() / 2, 50 - topOffset);
        // Called on the class, not the instance, so Player keeps static state here.
        Player.createSprites();
        itemLayer.createSprites();
        try {

            // Each sound is opened from a resource stream as MPEG audio. An exception stops the
            // remaining creations, and those players stay null.
            bgMusicPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/bgMusic.mp3"), "audio/mpeg");
            cryPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/cry.mp3"), "audio/mpeg");
            collectPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/collect.mp3"), "audio/mpeg");

        } catch (IOException e) {

            e.printStackTrace();

        } catch (MediaException e) {

            e.printStackTrace();

        }

        // A device that cannot play MPEG audio leaves the players null, and the game goes on
        // without sound. collectPlayer is made last, so it is set only when all three are.
        if (collectPlayer != null) {
            // A loop count of 1 plays each sound once for each start call.
            bgMusicPlayer.setLoopCount(1);
            cryPlayer.setLoopCount(1);
            collectPlayer.setLoopCount(1);

            try {

                // realize and then prefetch move each player through the MMAPI states ahead of
                // time, so that start later begins with less delay.
                bgMusicPlayer.realize();
                cryPlayer.realize();
                collectPlayer.realize();

            } catch (MediaException e) {

                e.printStackTrace();

            }


            try {

                bgMusicPlayer.prefetch();
                cryPlayer.prefetch();
                collectPlayer.prefetch();

            } catch (MediaException e) {

                e.printStackTrace();

            }
        }

        if (gameTimer == null) {
            gameTimer = new Timer();
            // The task runs every timerPeriod milliseconds, starting after 1 ms. A java.util.Timer
            // fixes the period when the task is scheduled, so later changes to timerPeriod do not
            // alter this schedule.
            gameTimer.schedule(new GameTimerTask(this), 1, timerPeriod);
        }
  
        
        // The two branches differ only in the slow background's step: 2 on screens narrower than
        // 240 pixels, 1 otherwise.
        if (screenWidth < 240) {
            Player.ascentStep = 4;
            ItemLayer.scrollSpeed = 8;
            background.scrollStep = 2;
            background2.scrollSpeed = 1;
        } else if (screenWidth >= 240) {
            ItemLayer.scrollSpeed = 8;
            Player.ascentStep = 4;
            background.scrollStep = 1;
            background2.scrollSpeed = 1;
        }

    }

    /**
     * Method for starting the game.
     */
    final void startGame() {
 
        // When LevelScreen has level data, the level screen is drawn over the game (state 3).
        // Otherwise play starts directly in state 1.
        if (LevelScreen.levelData != null) {
            gameState = 3;
        } else {
            gameState = 1;
        }
        // Zero collected letters, so paintGame draws no letter sprites.
        ItemLayer.letterStep = 0;
        // Shows the ready image until a key or tap sets playState to 1.
        playState = 2;
        // An empty record gives a high score of 0. A value that fails to parse leaves the previous
        // highScore unchanged. Example: "120" gives 120.
        maxScoreText = Storage.load("MAXscore");
        if (maxScoreText.length() == 0) {
            highScore = 0;
        } else {
            try {
                highScore = Integer.parseInt(maxScoreText);
            } catch (Exception exception) {
            }
        }
        timerPeriod = 100;

        // Player, item layer and background offsets are reset, and the layout is reloaded from
        // LevelData.levelLayout before play restarts.
        player.resetPosition();
        Player.reachedBottom = 0;
        itemLayer.resetItemY();
        ItemLayer.scrollX = 0;
        itemLayer.setLayout(LevelData.levelLayout);
        showSparkle = false;
        background.offsetX = 0;

        //Empty score board
        score = 0;
        //Assign 3 hearts in the beginning of game
        heartCount = 3;
        //Initially Level 1
        currentLevel = 1;
        //sound is set to on
        soundOff = false;
        // Frame 0 shows the sound-on icon and allows playMusic to run on the next resume.
        soundFrame = 0;

    }

    /**
     * Pauses the game when the canvas is hidden.
     */
    protected final void hideNotify() {
        // Setting playState to 0 makes the next paint show the pause image. Play stays halted
        // until a key or tap sets playState back to 1.
        super.hideNotify();
        stopMusic();
        playState = 0;
    }

    
    /**
     * Loads the sound icon image scaled to the screen.
     */
     private void loadSoundImage() {
        try {
            // Shifting left by one doubles the size, so the width is even and splits into two
            // frames. Example with longSide 320: size 20, height 20, width 40, frames 20 wide.
            int scaledIconSize = (int) (longSide * 0.065);
            int iconHeight = (int) (longSide * 0.0625);
            int iconWidth = scaledIconSize << 1;
            if (iconWidth % 2 != 0) {
                iconWidth -= iconWidth % 3;
            }

            soundImage = ImageUtil.scaleImage(Image.createImage("/res/sound.png"), iconWidth, iconHeight);
        } catch (Exception e) {
            System.out.println("Exception in soundimg=" + e);
        }
    }
     
     
     /**
     * Loads the word images scaled to the screen.
     */
    private void loadWordImages() {
       
        try {
            // Multiplying by six keeps the width a multiple of six for the six sprite frames.
            // Example with screenHeight 320: size 33, height 25, width 198, frames 33 wide.
            int scaledIconSize = (int) (screenHeight * 0.10416666666666669);
            int iconHeight = (int) (screenHeight * 0.078125);
            int iconWidth = scaledIconSize * 6;
            if (iconWidth % 6 != 0) {
                iconWidth -= iconWidth % 6;
            }
            word1Image = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/word1.png"), iconWidth, iconHeight);
            wordImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/word.png"), iconWidth, iconHeight);

        } catch (Exception e) {
            System.out.println("Exception in soundimg=" + e);
        }
    }
    
    /**
     * Loads the heart images scaled to the screen.
     */
    private void loadHeartImages() {
        
        
        try {
            // Same sizing as the word images, but with three frames. Example with screenHeight
            // 320: width 99, height 25, frames 33 wide.
            int scaledIconSize = (int) (screenHeight * 0.10416666666666669);
            int iconHeight = (int) (screenHeight * 0.078125);
            int iconWidth = scaledIconSize * 3;
            if (iconWidth % 3 != 0) {
                iconWidth -= iconWidth % 3;
            }

            heartAltImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/hrt2.png"), iconWidth, iconHeight);
            heartImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/hrt.png"), iconWidth, iconHeight);
        } catch (Exception e) {
            System.out.println("Exception in soundimg=" + e);
        }
        
    }

    /**
     * Draws the menu items and the game on the screen.
     */
    public final void paint(Graphics g) {
        // Play is paused, and the message uses the live width and height, because the stored
        // screen size no longer matches.
        if (!orientationOk) {
            playState = 0;
            paintScreenOrientationChangeScreen(g, getWidth(), getHeight());
            return;
        }

        // The backdrop is drawn on every frame before any state is drawn, and setClip restores the
        // full-screen clip for the drawing that follows.
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(background2Image, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(0xffffff);
        // The playState 5 branch is reached only when gameState is not 1, 2 or 3.
        if (gameState == 1) {
            paintGame(g);
        } else if (gameState == 2) {
            menuScreen.paint(g);
        } else if (gameState == 3) {
            paintGame(g);
            levelScreen.paint(g);
        } else if (playState == 5) {
            paintWinScreen(g);
            levelScreen.paint(g);
        }
        // Ad bars and the exit icon are drawn in every state except the level screen. The thin
        // yellow strip marks the ad slot chosen by selectedItem. Any exception in ad drawing is
        // swallowed, so the exit icon still draws.
        if (gameState != 3) {
            if (ApplicationMidlet.isAdOn) {
                try {
                    if (selectedItem == 0) {
                        g.setColor(246, 234, 46);
                        g.fillRect(0, 50 - topOffset, Ads.bottomBanner.getWidth(), 2);
                    }
                    if (selectedItem == (gameSlot + 1)) {
                        g.setColor(246, 234, 46);
                        g.fillRect(0, (screenHeight - 50 - 2 + topOffset), Ads.topBanner.getWidth(), Ads.topBanner.getHeight());
                    }
                    if (adFlags[0]) {
                        g.drawImage(Ads.topBanner, 0, 50 - topOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    if (adFlags[1]) {
                        g.drawImage(Ads.bottomBanner, 0, (screenHeight - 50 + topOffset), Graphics.TOP | Graphics.LEFT);
                    }
                } catch (Exception exception) {
                }
            }
            // Bottom-right corner. pointerReleased treats taps in this same rectangle as exit.
            g.drawImage(ImageUtil.exitImage, screenWidth - ImageUtil.exitImage.getWidth(), screenHeight - ImageUtil.exitImage.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        // Asking for another repaint from inside paint keeps the canvas redrawing continuously.
        repaint();
    }


    /**
     * method to show the win screen
    */
    private void paintWinScreen(Graphics g) {
        // The high score is saved on every frame this screen is drawn.
        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(background2Image, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(plainFont);
        g.setColor(0xffffff);
        g.drawImage(youWinImage, 0, screenHeight / 2, Graphics.TOP | Graphics.LEFT);
        saveHighScore();
    }
  

    /**
     * Draws the playing game on the screen.
     */
    private void paintGame(Graphics g) {

        // The full scene is drawn only while playing. In other play states only the overlay images
        // further down are drawn over the backdrop.
        if (playState == 1 && gameState == 1) {
            background.paint(g);
            background2.paint(g);
            itemLayer.paint(g);
            itemLayer.startTimer();
            Player.paint(g);
            player.startTimer();
            
           
         
            boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
             g.setFont(boldFont);
            g.setColor(0, 0, 0);
            // The full heart strip is drawn first. Sprites for the remaining lives are then packed
            // from the left over it. Example: with heartCount 2, heartSprite2 sits at x 0 and
            // heartSprite3 one frame width to the right.
            g.drawImage(heartImage, 0, 50 - topOffset, Graphics.TOP | Graphics.LEFT);

             if(heartCount==3){
                 heartSprite1.setPosition(0, 50 - topOffset);
                 heartSprite1.paint(g);
                 heartSprite2.setPosition(heartSprite2.getWidth(), 50 - topOffset);
                 heartSprite2.paint(g);
                 heartSprite3.setPosition(heartSprite2.getWidth()*2, 50 - topOffset);
                 heartSprite3.paint(g);
                 }
             
             else if(heartCount==2){
                 heartSprite2.setPosition(0, 50 - topOffset);
                 heartSprite2.paint(g);
                 heartSprite3.setPosition(heartSprite2.getWidth(), 50 - topOffset);
                 heartSprite3.paint(g);
                 
                 
                 
             }
             
             
             else if(heartCount==1){
                 
                  heartSprite3.setPosition(0, 50 - topOffset);
                  heartSprite3.paint(g);
                 
             }
             
             
            // The full word strip starts at a quarter of the screen width, and collected letters
            // are drawn over it.
            g.drawImage(wordImage, screenWidth/4, 50 - topOffset, Graphics.TOP | Graphics.LEFT);
            
            // letterStep counts collected letters from 0 to 6. Each letter n uses frame n-1 and
            // sits one frame width further right, starting at a quarter of the screen width.
            switch (ItemLayer.letterStep) {
                case 1:
                    wordSprite1.setPosition(screenWidth/4 ,50 - topOffset);
                    wordSprite1.setFrame(0);
                    wordSprite1.paint(g);
                    
                    break;
                   
                case 2:
                    
                     wordSprite1.setPosition(screenWidth/4 ,50 - topOffset);
                     wordSprite1.setFrame(0);
                     wordSprite1.paint(g);
                    
                     wordSprite2.setPosition((screenWidth/4+wordSprite1.getWidth()) ,50 - topOffset);
                     wordSprite2.setFrame(1);
                     wordSprite2.paint(g);
                      
                    break;
                   
                    
                case 3:
                   wordSprite1.setPosition(screenWidth/4 ,50 - topOffset);
                   wordSprite1.setFrame(0);
                   wordSprite1.paint(g);
                    
                     wordSprite2.setPosition((screenWidth/4+wordSprite1.getWidth()) ,50 - topOffset);
                     wordSprite2.setFrame(1);
                     wordSprite2.paint(g);
                     
                     wordSprite3.setPosition((screenWidth/4+wordSprite1.getWidth()*2) ,50 - topOffset);
                     wordSprite3.setFrame(2);
                     wordSprite3.paint(g);
                    
                    
                    break;
                   
                case 4:
                     wordSprite1.setPosition(screenWidth/4 ,50 - topOffset);
                     wordSprite1.setFrame(0);
                     wordSprite1.paint(g);
                    
                     wordSprite2.setPosition((screenWidth/4+wordSprite1.getWidth()) ,50 - topOffset);
                     wordSprite2.setFrame(1);
                     wordSprite2.paint(g);
                     
                     wordSprite3.setPosition((screenWidth/4+wordSprite1.getWidth()*2) ,50 - topOffset);
                     wordSprite3.setFrame(2);
                     wordSprite3.paint(g);
                     
                     wordSprite4.setPosition((screenWidth/4+wordSprite1.getWidth()*3) ,50 - topOffset);
                     wordSprite4.setFrame(3);
                     wordSprite4.paint(g);
                     
                     
                    break;
                    
                    case 5: 
                        
                     wordSprite1.setPosition(screenWidth/4 ,50 - topOffset);
                     wordSprite1.setFrame(0);
                     wordSprite1.paint(g);
                    
                     wordSprite2.setPosition((screenWidth/4+wordSprite1.getWidth()) ,50 - topOffset);
                     wordSprite2.setFrame(1);
                     wordSprite2.paint(g);
                     
                     wordSprite3.setPosition((screenWidth/4+wordSprite1.getWidth()*2) ,50 - topOffset);
                     wordSprite3.setFrame(2);
                     wordSprite3.paint(g);
                     
                     wordSprite4.setPosition((screenWidth/4+wordSprite1.getWidth()*3) ,50 - topOffset);
                     wordSprite4.setFrame(3);
                     wordSprite4.paint(g);
                     
                     wordSprite5.setPosition((screenWidth/4+wordSprite1.getWidth()*4) ,50 - topOffset);
                     wordSprite5.setFrame(4);
                     wordSprite5.paint(g);
                     
                     
                    break;
                    
                    case 6: 
                        
                     wordSprite1.setPosition(screenWidth/4 ,50 - topOffset);
                     wordSprite1.setFrame(0);
                     wordSprite1.paint(g);
                    
                     wordSprite2.setPosition((screenWidth/4+wordSprite1.getWidth()) ,50 - topOffset);
                     wordSprite2.setFrame(1);
                     wordSprite2.paint(g);
                     
                     wordSprite3.setPosition((screenWidth/4+wordSprite1.getWidth()*2) ,50 - topOffset);
                     wordSprite3.setFrame(2);
                     wordSprite3.paint(g);
                     
                     wordSprite4.setPosition((screenWidth/4+wordSprite1.getWidth()*3) ,50 - topOffset);
                     wordSprite4.setFrame(3);
                     wordSprite4.paint(g);
                     
                     wordSprite5.setPosition((screenWidth/4+wordSprite1.getWidth()*4) ,50 - topOffset);
                     wordSprite5.setFrame(4);
                     wordSprite5.paint(g);
                     
                     wordSprite6.setPosition((screenWidth/4+wordSprite1.getWidth()*5) ,50 - topOffset);
                     wordSprite6.setFrame(5);
                     wordSprite6.paint(g);
                     
                     
                    // All six letters are collected. Because this is set before the overlay checks
                    // below, the win screen is drawn in this same frame, and later frames skip the
                    // play scene.
                    playState = 5;
                   
                    break;
                    
            default:
                    
           break;         
                  
            }
        
            
         // The diamond icon is drawn right after the word strip, and the score text right after
         // the diamond.
         g.drawImage(itemLayer.diamond1Image, screenWidth/4+wordImage.getWidth(), 50 - topOffset, Graphics.TOP | Graphics.LEFT);

         g.drawString(score + "", screenWidth/4+wordImage.getWidth() + itemLayer.diamond1Image.getWidth(), 50 - topOffset, Graphics.TOP | Graphics.LEFT);
             
         
        
           
            // soundFrame may have changed in toggleSound without updating the sprite, so the frame
            // is applied here on each drawn frame.
            soundSprite.setFrame(soundFrame);
            soundSprite.paint(g);
        }
        // Overlay images for the states other than playing. Pause and game over also stop the
        // music, and game over saves the high score on every frame it is shown.
        if (playState == 2 && gameState == 1) {
            g.drawImage(readyImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (playState == 0 && gameState == 1) {
            stopMusic();
            if (gameState == 1) {
                g.drawImage(pauseImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
        } else if (playState == 4
                && gameState == 1) {
            g.setColor(0xffffff);
            g.drawImage(nextLevelImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (playState == 5 && gameState == 1) {
            paintWinScreen(g);
        } else if (playState == 3
                && gameState == 1) {
            stopMusic();
            saveHighScore();
            g.drawImage(gameOverImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

  
     /**
      * Stores the current score as the high score if it is not lower.
      */
    private static void saveHighScore() {
        
        if (score >= highScore) {
            //set high score to current score
            highScore = score;
            //record the new hight score
            Storage.save("MAXscore", highScore + "");
           
        }
       
    }

    /**
     * Stops the music and returns to the menu.
     */
    public final void showMenu() {
        stopMusic();
        midlet.checkRateMe();
        gameState = 2;
    }

    /**
     * Refreshes the game screen.
     */
    public final void refresh() {
        repaint();
        serviceRepaints();
    }

    /**
     * Allows for key functions to be used.
     */
    protected final void keyPressed(int keyCode) {
        if (!orientationOk) {
            return;
        }

        if (gameState == 1) {
            // raw device codes: -7/-6 soft keys, -5 select, -2 down, -1 up
            switch (keyCode) {
                // The right soft key exits the app, and the left soft key switches sound.
                case -7:
                    midlet.exitApp();
                    stopMusic();
                    break;
                case -6:
                    toggleSound();
                    break;
                case -5:
                    selectItem();
                    break;
                // Down moves to the next slot and wraps from lastItem to firstItem. With ads on,
                // the order is 1, 2, 0, 1. Leaving the game slot pauses play and stops the music.
                // Landing on it resumes play, with music only if sound is on.
                case -2:
                    selectedItem++;
                    if (selectedItem > lastItem) {
                        selectedItem = firstItem;
                    }
                    if (selectedItem != gameSlot) {
                        playState = 0;
                        stopMusic();
                    }
                    if (selectedItem == gameSlot) {
                        playState = 1;
                        if (soundFrame == 0) {
                            playMusic();
                        }
                    }
                    break;
                // Up wraps the other way. With ads on, the order is 1, 0, 2, 1.
                case -1:
                    selectedItem--;
                    if (selectedItem < firstItem) {
                        selectedItem = lastItem;
                    }
                    if (selectedItem != gameSlot) {
                        playState = 0;
                        stopMusic();
                    }
                    if (selectedItem == gameSlot) {
                        playState = 1;
                        if (soundFrame == 0) {
                            playMusic();
                        }
                    }
                    break;
                case KEY_NUM4:
                    inputState = 2;
                    break;
                case 102:
                    inputState = 2;
                    break;
                default:
                    break;
            }
        } else if (gameState == 2) {
            menuScreen.keyPressed(keyCode);
        } else {
            levelScreen.keyPressed(keyCode);
        }
        // Repaints at once, so the state change shows before the next timer-driven frame.
        refresh();
    }

    /**
     * Allows for key functions to be performed on release (motion).
     */
    protected final void keyReleased(int keyCode) {
        if (!orientationOk) {
            return;
        }

        // Releasing a key matters only during play: it clears inputState and updates the player's
        // frame sequence.
        if (playState == 1) {
            inputState = 0;
            Player.updateFrameSequence();
        }
    }


    /**
     * Handles selection of the current item: opens an ad, restarts after
     * game over or resumes play.
     */
    private void selectItem() {
        // An ad slot is used only if its banner is enabled. Otherwise the code falls through and
        // acts as if the game slot were chosen.
        if (selectedItem == 0 && adFlags[0]) {
            playState = 0;
            stopMusic();
            midlet.adManager.showAd();
            return;
        }
        if (selectedItem == (gameSlot + 1) && adFlags[1]) {
            playState = 0;
            stopMusic();
            midlet.adManager.showAd();
            return;
        }
        // After game over, select restarts from level 1 with score 0 and three hearts. In any
        // other state it resumes play.
        if (playState == 3) {
            startGame();

        } else {
            playState = 1;
            if (soundFrame == 0) {
                playMusic();
            }
            // With playerY at 30 or more, this gives the same input state as keys 4 and 102. Less
            // gives state 1.
            if (Player.playerY >= 30) {
                inputState = 2;

            } else {
                inputState = 1;
            }
            Player.updateFrameSequence();
        }
    }

    /**
     * Method to implement the 'sound on' and 'sound off'.
     */
    private void toggleSound() {
        // Sound can be switched only while playing.
        if (playState == 1) {
            // Turning sound on updates the icon frame at once. Turning it off only changes
            // soundFrame, which paintGame applies on the next frame.
            if (soundOff) {
                soundFrame = 0;
                soundSprite.setFrame(soundFrame);
                playMusic();
                soundOff = false;
            } else {
                soundFrame = 1;
                soundOff = true;
                stopMusic();
            }
        }

    }

    /**
     * Method for the game commands.
     */
    protected final void pointerPressed(int x, int y) {
        if (!orientationOk) {
            return;
        }

        // Any tap during the game, except on the game over screen, resumes play.
        if (gameState == 1
                && playState != 3) {
            playState = 1;
            if (soundFrame == 0) {
                playMusic();
            }
        }
        if (gameState == 1) {
            // The hit area is the single visible frame of the sound icon. The vertical bounds are
            // strict, so its top and bottom edge rows do not count.
            if (((screenWidth - (soundImage.getWidth() / 2)) < x)
                    && (x < screenWidth)
                    && y > (50 - topOffset)
                    && y < (50 - topOffset + soundImage.getHeight())) {
                toggleSound();
            }
            // Taps outside the exit icon go to a slot by height. Example on a 320-high screen with
            // topOffset 15: y at 285 or more picks the bottom ad slot, y below 35 picks the top ad
            // slot, and anything else picks the game slot. Ad slots with ads off behave like the
            // game slot, through selectItem.
            if (x <= screenWidth - ImageUtil.exitImage.getWidth() || y <= screenHeight - ImageUtil.exitImage.getHeight()) {
                if (y >= (screenHeight - 50 + topOffset)) {
                    System.out.println("Bottum ADS");
                    selectedItem = gameSlot + 1;
                    selectItem();
                } else if (y < (50 - topOffset)) {
                    System.out.println("top ADS");
                    selectedItem = 0;
                    selectItem();
                } else {
                    selectedItem = 1;
                    selectItem();
                }
            }
            refresh();
            return;
        } else if (gameState == 2) {
            menuScreen.pointerPressed(x, y);
            return;
        }

    }

    /**
     * Handles pointer release.
     */
    protected final void pointerReleased(int x, int y) {

        if (!orientationOk) {
            return;
        }

        if (gameState == 1
                || gameState == 2) {
            // The exit rectangle matches where paint draws the exit icon, using strict
            // comparisons. Releases elsewhere during play clear inputState, as keyReleased does.
            if (x > screenWidth - ImageUtil.exitImage.getWidth() && y > screenHeight - ImageUtil.exitImage.getHeight()) {
                midlet.exitApp();
            } else {
                if (playState == 1) {

                    inputState = 0;
                    Player.updateFrameSequence();

                }


                return;
            }

        } else {
            // Releases in any state other than 1 or 2 go to the level screen.
            levelScreen.pointerReleased(x, y);
            return;
        }


    }

    /**
     * Drags have no effect.
     */
    protected final void pointerDragged(int x, int y) {
    }

    
    /**
     * Draws a dark screen with four centred white text lines, 20 pixels apart, starting at y 55.
     * It uses the width and height passed in, not the stored screen size.
     */
    private void paintScreenOrientationChangeScreen(Graphics g, int width, int height) {

        g.setColor(25, 25, 25);
        g.fillRect(0, 0, width, height);
        g.setColor(255, 255, 255);
        int y = 55;
        g.drawString("screen orientation change", width / 2, y, Graphics.TOP | Graphics.HCENTER);
        y += 20;
        g.drawString("is not supported", width / 2, y, Graphics.TOP | Graphics.HCENTER);
        y += 20;
        g.drawString("Please switch back to", width / 2, y, Graphics.TOP | Graphics.HCENTER);
        y += 20;
        g.drawString("previous screen orientation", width / 2, y, Graphics.TOP | Graphics.HCENTER);

    }
}
