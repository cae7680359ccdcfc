/*
 * Timer task that, while playState is 1, moves the owning ItemLayer's scroll on every run and
 * steps its four bird sprites to their next frame on every fifth run.
 */
package unnamed;

import java.util.TimerTask;

import SuperPackage.GameCanvas;

final class AnimationTask extends TimerTask {
    private ItemLayer owner;
    private int tickCount = 0;

    public AnimationTask(ItemLayer owner) {
        this.owner = owner;
    }

    public final void run() {
        if (GameCanvas.playState == 1) {
            owner.updateScroll();
            tickCount++;
            if (tickCount == 5) {
                owner.bird5Sprite.nextFrame();
                owner.bird2Sprite.nextFrame();
                owner.bird3Sprite.nextFrame();
                owner.bird4Sprite.nextFrame();
                tickCount = 0;
            }
        }
    }
}
