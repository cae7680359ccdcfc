package unnamed;

final class LoaderThread extends Thread {
    private final Loader loader;

    LoaderThread(Loader loader) {
        this.loader = loader;
    }

    public final void run() {
        try {
            // Any exception from loading is printed, and the thread ends.
            Loader.load(loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
