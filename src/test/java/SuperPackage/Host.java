package SuperPackage;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.LevelData;

/**
 * Boots the real MIDlet in MicroEmulator, headless, once per test JVM (each test class runs in a
 * JVM of its own), and drives its canvas as the host would.
 */
final class Host {
    /**
     * Must equal the colour the Ads stub fills its banners with.
     */
    static final int BANNER = 0x3050c0;

    static ApplicationMidlet midlet;
    static GameCanvas canvas;

    static synchronized GameCanvas boot() throws Exception {
        // Only the first call starts the emulator; later calls return the same canvas.
        if (canvas == null) {
            Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                    "--resizableDevice", "240", "320", "SuperPackage.ApplicationMidlet"});
            // The canvas is made and shown on Loader's thread, so it may not be current yet.
            await(() -> {
                MIDlet m = MIDletBridge.getCurrentMIDlet();
                return m != null && Display.getDisplay(m).getCurrent() instanceof GameCanvas;
            });
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
            // Done before any test plays, so every clip call from then on is recorded.
            recordClips();
        }
        return canvas;
    }

    /**
     * An empty level: 5 rows of 275 cells.
     */
    static int[][] grid() {
        return new int[5][275];
    }

    /**
     * Starts a new game on the given level, once the game before it is paused and its timers are
     * idle, so that none of their runs lands in the new game.
     */
    static GameCanvas newGame(int[][] level) throws Exception {
        boot();
        canvas.hideNotify();
        // 50 ms is longer than two 20 ms player runs, so a run already under way ends first.
        Thread.sleep(50);
        LevelData.levelLayout = level;
        canvas.startGame();
        return canvas;
    }

    /**
     * Starts a new game and plays it: the level screen and the ready image are passed with
     * select, and the select key stays held, so the player rises to the top.
     */
    static GameCanvas play(int[][] level) throws Exception {
        newGame(level);
        canvas.keyPressed(-5);
        canvas.keyPressed(-5);
        return canvas;
    }

    /**
     * Waits up to 10 s for the condition and fails when it never holds.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(5);
        }
    }

    /**
     * Paints the canvas as the host would and returns the colour at x, y.
     */
    static int colourAt(int x, int y) {
        Image screen = Image.createImage(240, 320);
        canvas.paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is masked off so that colours compare as 0xRRGGBB.
        return rgb[0] & 0xffffff;
    }

    /**
     * Paints the canvas and returns the text it draws.
     */
    static List<String> texts() {
        final List<String> texts = new ArrayList<String>();
        canvas.paint(new Graphics() {
            public void drawString(String text, int x, int y, int anchor) {
                texts.add(text);
            }
        });
        return texts;
    }

    /**
     * The last call, "start" or "stop", made to each of the canvas's clips since boot, by the
     * clip's field name: the host's players cannot decode MP3 and show no state of their own.
     */
    static final Map<String, String> clips = new ConcurrentHashMap<String, String>();

    private static void recordClips() throws Exception {
        for (final String name : new String[] {"bgMusicPlayer", "cryPlayer", "collectPlayer"}) {
            Field field = GameCanvas.class.getDeclaredField(name);
            field.setAccessible(true);
            // Every call on a clip records its method name under the field's name, so the last
            // call wins.
            field.set(canvas, Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class},
                    (proxy, method, args) -> clips.put(name, method.getName())));
        }
    }

    static Object field(Object owner, String name) {
        try {
            // getDeclaredField finds only fields of owner's own class, not inherited ones.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // An AssertionError needs no throws clause, so lambdas passed to await can call this.
            throw new AssertionError(e);
        }
    }
}
