package SuperPackage;

import java.util.TimerTask;

/**
 * Runs every timerPeriod ms: ends play when no heart is left, and repaints the canvas.
 */
final class GameTimerTask extends TimerTask {
    private GameCanvas canvas;

    public GameTimerTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Runs on the Timer's thread; repaint only asks for a paint, which the host makes later.
     */
    public final void run() {
        // playState 3 is game over, which selectItem restarts from.
        if (GameCanvas.heartCount <= 0 && GameCanvas.playState == 1) {
            GameCanvas.playState = 3;
        }
        canvas.repaint();
    }
}
