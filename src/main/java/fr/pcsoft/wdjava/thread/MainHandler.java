package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler used to post work back to the UI thread.
 */
public final class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }

}
