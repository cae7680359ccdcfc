package SuperPackage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Ending the MIDlet can be done once in a JVM, so this test has a class of its own.
 */
public class ExitKeyTest {

    @Test
    public void theRightSoftKeyEndsTheMidletDuringPlay() throws Exception {
        GameCanvas canvas = Host.play(Host.grid());
        // Sent on a thread of its own, as the host does: keyPressed then waits for a repaint,
        // which an ended MIDlet no longer gets.
        new Thread(() -> canvas.keyPressed(-7)).start();
        // The MIDlet counts as ended once the emulator no longer has a context for it.
        Host.await(() -> MIDletBridge.getMIDletContext(Host.midlet) == null);
        assertEquals("stop", Host.clips.get("bgMusicPlayer"));
    }
}
