package SuperPackage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Ending the MIDlet can be done once in a JVM, so this test has a class of its own.
 */
public class ExitButtonTest {

    @Test
    public void aTapReleasedOnTheExitButtonEndsTheMidlet() throws Exception {
        // 236, 316 lies on the exit button, in the bottom-right corner of 240 x 320.
        Host.play(Host.grid()).pointerReleased(236, 316);
        Host.await(() -> MIDletBridge.getMIDletContext(Host.midlet) == null);
        assertEquals("stop", Host.clips.get("bgMusicPlayer"));
    }
}
