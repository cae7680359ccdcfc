/*
 * Draws and drives the menu, which stacks three items around the middle of the screen, and a score
 * view that takes their place. paint, keyPressed and pointerPressed share selected and
 * showingScore. Up and down keys move selected, and select or a tap on an item calls choose.
 * choose starts the game for Play, loads the stored high score and sets showingScore for Score,
 * and ends the MIDlet for Exit. While the score view is up, any key or any tap only closes it.
 */
package SuperPackage;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The menu (gameState 2): Play, Score and Exit.
 */
final class MenuScreen {
    private static final String[] ITEMS = {"Play", "Score", "Exit"};
    private static final int ITEM_HEIGHT = 40;

    private GameCanvas canvas;
    private ApplicationMidlet midlet;
    private int selected = 0;
    private boolean showingScore = false;
    private String scoreText;

    MenuScreen(GameCanvas canvas, ApplicationMidlet midlet) {
        this.canvas = canvas;
        this.midlet = midlet;
    }

    /**
     * Items are stacked around the middle of the screen, one ITEM_HEIGHT apart.
     */
    private int itemTop(int item) {
        // At screenHeight 320 this gives a top of 100 for Play, 140 for Score and 180 for Exit, so
        // the three 40-pixel bands touch with no gap.
        return canvas.screenHeight / 2 + (item - 1) * ITEM_HEIGHT - ITEM_HEIGHT / 2;
    }

    final void paint(Graphics g) {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        g.setFont(font);
        if (showingScore) {
            g.drawImage(GameCanvas.scoreboardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.setColor(0xffffff);
            // The score view replaces the items entirely, and the return keeps them from being
            // drawn over it.
            g.drawString("High score: " + scoreText, canvas.screenWidth / 2, canvas.screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
            return;
        }
        for (int i = 0; i < ITEMS.length; i++) {
            // The selected item is marked with the same yellow as the selected ad slot.
            if (i == selected) {
                g.setColor(246, 234, 46);
                // The highlight covers the middle half of the width and is inset 4 pixels at the
                // top and bottom of the item's band.
                g.fillRect(canvas.screenWidth / 4, itemTop(i) + 4, canvas.screenWidth / 2, ITEM_HEIGHT - 8);
            }
            g.setColor(0, 0, 0);
            // Centres the text vertically in the band: the top is itemTop plus half of what is
            // left of 40 after the font height.
            g.drawString(ITEMS[i], canvas.screenWidth / 2, itemTop(i) + (ITEM_HEIGHT - font.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    final void keyPressed(int keyCode) {
        if (showingScore) {
            showingScore = false;
            return;
        }
        // Up and down wrap at either end.
        switch (keyCode) {
            // Adding ITEMS.length keeps the left side non-negative, so % never yields -1. From
            // Play (0), up gives (0 + 3 - 1) % 3 = 2, which is Exit.
            case -1:
                selected = (selected + ITEMS.length - 1) % ITEMS.length;
                break;
            case -2:
                selected = (selected + 1) % ITEMS.length;
                break;
            case -5:
                choose();
                break;
            default:
                break;
        }
    }

    final void pointerPressed(int x, int y) {
        if (showingScore) {
            showingScore = false;
            return;
        }
        for (int i = 0; i < ITEMS.length; i++) {
            // Only taps in the middle half of the width that fall inside an item's band pick
            // anything; a tap anywhere else does nothing.
            if (x >= canvas.screenWidth / 4 && x < canvas.screenWidth * 3 / 4
                    && y >= itemTop(i) && y < itemTop(i) + ITEM_HEIGHT) {
                selected = i;
                choose();
                return;
            }
        }
    }

    private void choose() {
        if (selected == 0) {
            canvas.startGame();
        } else if (selected == 1) {
            scoreText = Storage.load("MAXscore");
            // load returns "" when no score has been stored yet, and this shows that case as 0.
            if (scoreText.length() == 0) {
                scoreText = "0";
            }
            showingScore = true;
        } else {
            // Any other value of selected reaches this branch, which with three items is only
            // Exit.
            midlet.exitApp();
        }
    }
}
