/*
 * Checks the banner bars and the ad slots on the booted canvas. The banners fill the top and
 * bottom bars in both the menu and play, and moving up from the game marks the top slot in yellow.
 * Selecting a slot or tapping a bar prints an ad request and pauses play with the music stopped,
 * and showMenu prints a rating request. With isAdOn false, up and down leave selectedItem at 1 and
 * no banner is drawn. printed captures whatever an action writes to System.out.
 */
package SuperPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AdsTest {
    /**
     * This is 246, 234, 46, the same yellow MenuScreen uses to mark its selected item.
     */
    private static final int SELECTED = 0xf6ea2e;

    @Test
    public void bannersFillTheBarsInTheMenuAndTheGameAndTheSelectedSlotIsMarked() throws Exception {
        GameCanvas canvas = Host.boot();
        canvas.showMenu();
        assertEquals(Host.BANNER, Host.colourAt(10, 10));
        assertEquals(Host.BANNER, Host.colourAt(10, 310));
        Host.play(Host.grid());
        assertEquals(Host.BANNER, Host.colourAt(10, 10));
        assertEquals(Host.BANNER, Host.colourAt(10, 310));
        canvas.keyPressed(-1);
        assertEquals(SELECTED, Host.colourAt(100, 35));
        // Down takes the selection back to the game slot, so the shared canvas is left playing for
        // the next test.
        canvas.keyPressed(-2);
    }

    @Test
    public void selectingAnAdSlotOrTappingABarPausesAndAsksForAnAd() throws Exception {
        GameCanvas canvas = Host.play(Host.grid());
        canvas.keyPressed(-1);
        assertTrue(printed(() -> canvas.keyPressed(-5)).contains("an ad was asked for"));
        assertEquals(0, GameCanvas.playState);
        assertEquals("stop", Host.clips.get("bgMusicPlayer"));
        // Down from the top slot returns to the game, which resumes play.
        canvas.keyPressed(-2);
        assertEquals(1, GameCanvas.playState);

        assertTrue(printed(() -> canvas.pointerPressed(100, 10)).contains("an ad was asked for"));
        assertEquals(0, GameCanvas.playState);
        // A tap in the middle resumes play on the shared canvas.
        canvas.pointerPressed(120, 160);
    }

    @Test
    public void showMenuAsksForTheRatingPrompt() throws Exception {
        GameCanvas canvas = Host.boot();
        assertTrue(printed(canvas::showMenu).contains("rating prompt"));
        assertEquals(2, GameCanvas.gameState);
    }

    @Test
    public void withAdsOffNoBannerIsDrawnAndUpAndDownKeepTheGame() throws Exception {
        GameCanvas shown = Host.play(Host.grid());
        ApplicationMidlet.isAdOn = false;
        Host.canvas = new GameCanvas(Host.midlet);
        try {
            Host.canvas.keyPressed(-1);
            assertEquals(1, Host.canvas.selectedItem);
            Host.canvas.keyPressed(-2);
            assertEquals(1, Host.canvas.selectedItem);
            // Paused, so painting this second canvas starts none of its timers.
            Host.canvas.hideNotify();
            assertNotEquals(Host.BANNER, Host.colourAt(10, 10));
        } finally {
            ApplicationMidlet.isAdOn = true;
            // The ad flags are shared: a canvas made with ads on puts them back.
            new GameCanvas(Host.midlet);
            Host.canvas = shown;
        }
    }

    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on so that each println reaches the buffer. The finally block puts the old
        // stream back even if the action throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }
}
