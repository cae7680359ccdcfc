package SuperPackage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Ending the MIDlet can be done once in a JVM, so this test has a class of its own.
 */
public class ExitItemTest {

    @Test
    public void theExitItemEndsTheMidlet() throws Exception {
        // On the menu, 120, 200 lies inside Exit, which spans y 180-220.
        Host.boot().pointerPressed(120, 200);
        Host.await(() -> MIDletBridge.getMIDletContext(Host.midlet) == null);
        assertEquals("stop", Host.clips.get("bgMusicPlayer"));
    }
}
