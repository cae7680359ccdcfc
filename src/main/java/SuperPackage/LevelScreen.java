package SuperPackage;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.LevelData;

/**
 * The level screen (gameState 3): names the level about to be played, over the backgrounds, until
 * a key or a tap hands over to the game.
 */
final class LevelScreen {
    /**
     * The grid of the level about to be played.
     */
    static int[][] levelData = LevelData.levelLayout;

    private int shortSide;
    private int longSide;

    LevelScreen(ApplicationMidlet midlet, GameCanvas canvas) {
    }

    final void setScreenSize(int shortSide, int longSide) {
        this.shortSide = shortSide;
        this.longSide = longSide;
    }

    final void paint(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.setColor(0, 0, 0);
        // Centred at half of each side; both stay 0 until setScreenSize runs, which would draw at
        // the top-left corner.
        g.drawString("Level " + GameCanvas.currentLevel, shortSide / 2, longSide / 2, Graphics.BASELINE | Graphics.HCENTER);
    }

    /**
     * Hands over to the in-canvas game, which stays on its ready image until play starts.
     */
    final void keyPressed(int keyCode) {
        // keyCode is not read: any key hands over.
        GameCanvas.gameState = 1;
    }

    final void pointerReleased(int x, int y) {
        // Any release hands over, wherever it lands.
        GameCanvas.gameState = 1;
    }
}
