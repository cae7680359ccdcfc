package unnamed;

final class LoaderThread extends Thread {
    private final Loader loader;

    LoaderThread(Loader loader) {
        this.loader = loader;
    }

    public final void run() {
        try {
            // Any exception from loading is swallowed, and the thread simply ends.
            Loader.load(loader);
        } catch (Exception e) {
        }
    }
}
