/*
 * The constructor starts a LoaderThread. load builds the GameCanvas, copies its width into
 * Screen.width for the backgrounds, opens the menu, and only then makes the canvas current.
 */
package unnamed;

import javax.microedition.lcdui.Display;

import SuperPackage.ApplicationMidlet;
import SuperPackage.GameCanvas;
import SuperPackage.Screen;

/**
 * Loads the game on a LoaderThread, so startApp returns at once.
 */
public final class Loader {
    private final ApplicationMidlet midlet;

    public Loader(ApplicationMidlet midlet) {
        this.midlet = midlet;
        new LoaderThread(this).start();
    }

    static void load(Loader loader) {
        GameCanvas canvas = new GameCanvas(loader.midlet);
        Screen.width = canvas.screenWidth;
        canvas.showMenu();
        Display.getDisplay(loader.midlet).setCurrent(canvas);
    }
}
