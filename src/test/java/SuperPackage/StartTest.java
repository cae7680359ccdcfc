/*
 * Checks that booting leaves the MIDlet's GameCanvas current on the display, showing the menu
 * (gameState 2).
 */
package SuperPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class StartTest {

    @Test
    public void theHostStartsTheMidletIntoTheMenu() throws Exception {
        GameCanvas canvas = Host.boot();
        assertSame(canvas, Display.getDisplay(Host.midlet).getCurrent());
        assertEquals(2, GameCanvas.gameState);
    }
}
