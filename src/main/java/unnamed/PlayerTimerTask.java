package unnamed;

import java.util.TimerTask;

import SuperPackage.GameCanvas;

/**
 * Runs every 20 ms and moves the player while playState is 1.
 */
final class PlayerTimerTask extends TimerTask {
    private Player owner;
    private int tickCount = 0;

    public PlayerTimerTask(Player owner) {
        this.owner = owner;
    }

    public final void run() {
        // While paused or over, neither the player nor tickCount moves, so the animation resumes
        // where it stopped.
        if (GameCanvas.playState == 1) {
            owner.ascend();
            tickCount++;
            // The player and the tail advance one frame every fifth run, about every 100 ms.
            if (tickCount == 5) {
                Player.playerSprite.nextFrame();
                Player.tailSprite.nextFrame();
                tickCount = 0;
            }
        }
    }
}
