/*
 * Plays levels built for each test on the shared canvas and checks the rules through static game
 * fields and sampled colours. It covers starting from the ready image, rising while select is
 * held, and sinking until hearts are lost. It also covers diamonds and letters scoring, birds
 * costing hearts, a checkpoint restoring items, and the win on six letters. Game over saving a
 * higher high score, pausing and resuming, and ignoring input at other screen sizes are checked as
 * well. Cells are set in rows 4 and 3 so that the player, held at the top, meets them.
 */
package SuperPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.ItemLayer;
import unnamed.Player;

/**
 * The in-canvas game (gameState 1), played on levels made for each test. While select is held the
 * player stays at the top, where rows 4 and 3 of the level pass through it.
 */
public class PlayTest {
    /**
     * READY and PAUSE are sampled at the screen centre, WORD_FILLED at 70, 40 in the word's frame,
     * and NOTICE in the top-left corner.
     */
    private static final int READY = 0xfaaa28;
    private static final int PAUSE = 0x828282;
    private static final int WORD_FILLED = 0x147828;
    private static final int NOTICE = 0x191919;

    @Test
    public void selectOrATapStartsPlayFromTheReadyImage() throws Exception {
        GameCanvas canvas = Host.newGame(Host.grid());
        // The first select only leaves the level screen, so the game waits on its ready image. The
        // second select starts play and the music.
        canvas.keyPressed(-5);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(2, GameCanvas.playState);
        assertEquals(READY, Host.colourAt(120, 160));
        canvas.keyPressed(-5);
        assertEquals(1, GameCanvas.playState);
        assertEquals("start", Host.clips.get("bgMusicPlayer"));

        // newGame pauses the game before it. Here the key passes the level screen and the tap,
        // instead of select, starts play.
        Host.newGame(Host.grid());
        canvas.keyPressed(-5);
        canvas.pointerPressed(120, 160);
        assertEquals(1, GameCanvas.playState);
    }

    @Test
    public void holdingRaisesThePlayerAndLettingGoSinksItUntilHeartsAreLost() throws Exception {
        GameCanvas canvas = Host.play(Host.grid());
        Host.await(() -> Player.playerY < 20);
        canvas.keyReleased(-5);
        assertEquals(0, GameCanvas.inputState);
        Host.await(() -> GameCanvas.heartCount < 3);
        // A heart goes only once the player has sunk low. With topOffset 15, as the 35-pixel bars
        // imply, the bound is 320 - 50 - 15 = 255.
        assertTrue(Player.playerY > 320 - 50 - GameCanvas.topOffset);
    }

    @Test
    public void aDiamondIsTakenOnce() throws Exception {
        int[][] level = Host.grid();
        level[4][20] = 2;
        Host.play(level);
        // A letter caught on the way adds 10.
        Host.await(() -> GameCanvas.score % 10 == 1);
        assertEquals("start", Host.clips.get("collectPlayer"));
        // Once the cell has scrolled well past, the units digit is still 1, so the diamond counted
        // only once.
        Host.await(() -> ItemLayer.scrollX < -300);
        assertEquals(1, GameCanvas.score % 10);
    }

    @Test
    public void aBirdCostsOneHeartAndCriesOnlyWithSoundOn() throws Exception {
        int[][] level = Host.grid();
        level[4][20] = 5;
        level[3][60] = 7;
        GameCanvas canvas = Host.play(level);
        // -6 turns sound off, so the first bird should cost a heart without a cry. Clearing the
        // entry makes any later cry show up.
        canvas.keyPressed(-6);
        Host.clips.remove("cryPlayer");
        Host.await(() -> GameCanvas.heartCount == 2);
        assertEquals(null, Host.clips.get("cryPlayer"));
        canvas.keyPressed(-6);
        Host.await(() -> GameCanvas.heartCount == 1);
        assertEquals("start", Host.clips.get("cryPlayer"));
        // After both birds have scrolled past, one heart is left, so each bird took exactly one.
        Host.await(() -> ItemLayer.scrollX < -1000);
        assertEquals(1, GameCanvas.heartCount);
    }

    @Test
    public void theCurrentLetterScoresTenAndFillsItsFrame() throws Exception {
        GameCanvas canvas = Host.play(Host.grid());
        Object items = Host.field(canvas, "itemLayer");
        // The player is steered to the letter's height until it is taken.
        Host.await(() -> {
            // playerY is reset on every poll so the player stays level with the letter as it
            // moves. The first letter taken makes letterStep 1.
            Player.playerY = (Integer) Host.field(items, "letterY") - 20;
            return ItemLayer.letterStep == 1;
        });
        assertEquals(10, GameCanvas.score);
        assertEquals(WORD_FILLED, Host.colourAt(70, 40));
    }

    @Test
    public void aMissedLetterLeavesOnTheLeftAndComesInAgain() throws Exception {
        GameCanvas canvas = Host.play(Host.grid());
        // Held far above the screen, the player stays out of the letter's way.
        Player.playerY = -200;
        Object items = Host.field(canvas, "itemLayer");
        // The letter first leaves past x -200 on the left, then comes back in from beyond the
        // 240-pixel width, and letterStep stays 0.
        Host.await(() -> (Integer) Host.field(items, "letterX") < -200);
        Host.await(() -> (Integer) Host.field(items, "letterX") > 240);
        assertEquals(0, ItemLayer.letterStep);
    }

    @Test
    public void theCheckpointPutsBackTakenItemsAndRewinds() throws Exception {
        int[][] level = Host.grid();
        level[4][20] = 1;
        level[4][40] = 8;
        Host.play(level);
        // Only the checkpoint can bring the one diamond back to be taken again.
        Host.await(() -> GameCanvas.score % 10 == 2);
    }

    @Test
    public void allSixLettersWinAndStoreTheHighScore() throws Exception {
        Host.play(Host.grid());
        // Setting score and letterStep directly stands for six letters caught. playState 5 is the
        // win, and the score is saved as the text "60".
        GameCanvas.score = 60;
        ItemLayer.letterStep = 6;
        Host.await(() -> GameCanvas.playState == 5);
        Host.await(() -> "60".equals(Storage.load("MAXscore")));
    }

    @Test
    public void noHeartLeftEndsTheGameAndATapStartsANewOne() throws Exception {
        GameCanvas canvas = Host.boot();
        // The stored 2 is below the score of 3 set later, so game over has to overwrite it.
        Storage.save("MAXscore", "2");
        Host.play(Host.grid());
        GameCanvas.score = 3;
        GameCanvas.heartCount = 0;
        Host.await(() -> GameCanvas.playState == 3);
        Host.await(() -> "3".equals(Storage.load("MAXscore")));
        // In game over a tap starts over: the level screen, score 0, three hearts and level 1.
        canvas.pointerPressed(120, 160);
        assertEquals(3, GameCanvas.gameState);
        assertEquals(0, GameCanvas.score);
        assertEquals(3, GameCanvas.heartCount);
        assertEquals(1, GameCanvas.currentLevel);
    }

    @Test
    public void theHighScoreIsReadBackAndKeptFromLowerScoresAndBadText() throws Exception {
        GameCanvas canvas = Host.boot();
        Storage.save("MAXscore", "9");
        Host.play(Host.grid());
        // highScore is read from the stored text when play starts.
        assertEquals(9, GameCanvas.highScore);
        GameCanvas.score = 5;
        GameCanvas.heartCount = 0;
        Host.await(() -> GameCanvas.playState == 3);
        // The pause gives a save time to happen. 5 is below 9, so "9" must stay.
        Thread.sleep(200);
        assertEquals("9", Storage.load("MAXscore"));

        // Text that is not a number leaves highScore at its last value, 9, and a missing store
        // gives 0.
        Storage.save("MAXscore", "nine");
        canvas.startGame();
        assertEquals(9, GameCanvas.highScore);

        RecordStore.deleteRecordStore("MAXscore");
        canvas.startGame();
        assertEquals(0, GameCanvas.highScore);
    }

    @Test
    public void theSoundKeyAndIconSwitchSoundOnlyWhilePlaying() throws Exception {
        GameCanvas canvas = Host.play(Host.grid());
        // -6 toggles sound. soundFrame 1 means off and stops the music, and a tap on the icon at
        // 230, 45 turns it back on.
        canvas.keyPressed(-6);
        assertEquals(1, canvas.soundFrame);
        assertEquals("stop", Host.clips.get("bgMusicPlayer"));
        canvas.pointerPressed(230, 45);
        assertEquals(0, canvas.soundFrame);
        assertEquals("start", Host.clips.get("bgMusicPlayer"));
        // With the selection moved off the game slot, -6 leaves the sound alone. The up key
        // afterwards brings the selection back to the game.
        canvas.keyPressed(-2);
        canvas.keyPressed(-6);
        assertEquals(0, canvas.soundFrame);
        canvas.keyPressed(-1);
    }

    @Test
    public void leavingTheGameSlotOrHidingPausesAndComingBackResumes() throws Exception {
        GameCanvas canvas = Host.play(Host.grid());
        // Down moves the selection off the game slot, which pauses play, stops the music and shows
        // the pause image.
        canvas.keyPressed(-2);
        assertEquals(0, GameCanvas.playState);
        assertEquals("stop", Host.clips.get("bgMusicPlayer"));
        assertEquals(PAUSE, Host.colourAt(120, 160));
        canvas.keyPressed(-1);
        assertEquals(1, GameCanvas.playState);
        assertEquals("start", Host.clips.get("bgMusicPlayer"));

        // hideNotify pauses as well, and a tap in the middle resumes.
        canvas.hideNotify();
        assertEquals(0, GameCanvas.playState);
        canvas.pointerPressed(120, 160);
        assertEquals(1, GameCanvas.playState);
    }

    @Test
    public void anyOtherSizeShowsTheNoticeAndIgnoresInputUntilTheSizeIsBack() throws Exception {
        GameCanvas canvas = Host.play(Host.grid());
        // 320 x 240 differs from the 240 x 320 the game was made for. The notice is drawn, play
        // pauses, and key and tap do nothing until the size is back, when a tap resumes.
        canvas.sizeChanged(320, 240);
        assertEquals(NOTICE, Host.colourAt(5, 5));
        assertEquals(0, GameCanvas.playState);
        canvas.keyPressed(-5);
        canvas.pointerPressed(120, 160);
        assertEquals(0, GameCanvas.playState);
        canvas.sizeChanged(240, 320);
        canvas.pointerPressed(120, 160);
        assertEquals(1, GameCanvas.playState);
    }
}
