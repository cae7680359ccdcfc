package SuperPackage;

import javax.microedition.midlet.MIDlet;

import unnamed.Loader;

/**
 * The MIDlet that the host starts.
 */
public final class ApplicationMidlet extends MIDlet {
    /**
     * Ads are shown.
     */
    public static boolean isAdOn = true;
    /**
     * The ad network.
     */
    Ads adManager = new Ads();
    private Loader loader;

    /**
     * startApp returns at once: the Loader constructor only starts a LoaderThread.
     */
    protected final void startApp() {
        // The host calls startApp again after every pause. The game is loaded only the first time.
        if (loader == null) {
            loader = new Loader(this);
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    /**
     * Asks the app store's rating prompt.
     */
    final void checkRateMe() {
        adManager.checkRateMe();
    }

    /**
     * Ends the MIDlet.
     */
    final void exitApp() {
        // The host does not call destroyApp after notifyDestroyed, so it is called here first.
        destroyApp(true);
        notifyDestroyed();
    }
}
