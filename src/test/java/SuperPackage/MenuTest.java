/*
 * Drives the menu and the level screen on the shared booted canvas. It checks the item texts and
 * the wrap-around of up and down. Play opens the level screen, which shows "Level 1" with no
 * banner or exit button, and a key or a released tap then hands over to the game on its ready
 * state (playState 2). Score shows the stored high score, or 0 once the store is deleted, until a
 * key or a tap closes it.
 */
package SuperPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * The menu (gameState 2) and the level screen (gameState 3). Items: Play at y 100-140, Score at
 * 140-180, Exit at 180-220.
 */
public class MenuTest {
    /**
     * These colours are sampled from painted frames: the scoreboard image at 120, 100 and the exit
     * button in the bottom-right corner.
     */
    private static final int SCOREBOARD = 0x008282;
    private static final int EXIT_BUTTON = 0xdc0000;

    @Test
    public void theMenuShowsItsItemsAndUpAndDownWrap() throws Exception {
        GameCanvas canvas = Host.boot();
        canvas.showMenu();
        assertTrue(Host.texts().containsAll(Arrays.asList("Play", "Score", "Exit")));
        // y 160 lies in the Score band, so this opens the score view, and the first up key only
        // closes it, leaving Score selected.
        canvas.pointerPressed(120, 160);
        canvas.keyPressed(-1);
        // From Score: up to Play, up again wraps to Exit, down wraps back to Play.
        canvas.keyPressed(-1);
        canvas.keyPressed(-1);
        canvas.keyPressed(-2);
        // Select on Play opens the level screen (gameState 3).
        canvas.keyPressed(-5);
        assertEquals(3, GameCanvas.gameState);
    }

    @Test
    public void playOpensTheLevelScreenWhichAKeyOrAReleasedTapHandsToTheGame() throws Exception {
        GameCanvas canvas = Host.boot();
        canvas.showMenu();
        // y 120 falls in the Play band, 100-140.
        canvas.pointerPressed(120, 120);
        assertEquals(3, GameCanvas.gameState);
        assertTrue(Host.texts().contains("Level 1"));
        assertNotEquals(Host.BANNER, Host.colourAt(10, 10));
        assertNotEquals(EXIT_BUTTON, Host.colourAt(236, 316));
        // Any key passes the level screen, not only select.
        canvas.keyPressed(-7);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(2, GameCanvas.playState);

        canvas.showMenu();
        canvas.pointerPressed(120, 120);
        // The press on Play opens the level screen, and it is the release that hands over to the
        // game.
        canvas.pointerReleased(120, 120);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(2, GameCanvas.playState);
    }

    @Test
    public void scoreShowsTheStoredHighScoreUntilAKeyOrATap() throws Exception {
        GameCanvas canvas = Host.boot();
        canvas.showMenu();
        Storage.save("MAXscore", "42");
        canvas.pointerPressed(120, 160);
        assertTrue(Host.texts().contains("High score: 42"));
        assertEquals(SCOREBOARD, Host.colourAt(120, 100));
        canvas.keyPressed(-5);
        assertTrue(Host.texts().contains("Play"));

        // With the store gone, load finds no record and returns "", which the score view shows as
        // 0.
        RecordStore.deleteRecordStore("MAXscore");
        canvas.pointerPressed(120, 160);
        assertTrue(Host.texts().contains("High score: 0"));
        // A tap outside every item still closes the score view.
        canvas.pointerPressed(10, 10);
        assertTrue(Host.texts().contains("Play"));
    }
}
