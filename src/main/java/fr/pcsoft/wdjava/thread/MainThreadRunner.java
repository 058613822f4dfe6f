package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.core.device.BlockingTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.LinkedList;

/**
 * Utility helpers to execute code on Android's main thread from other threads.
 *
 * <p>Provides both asynchronous posting and blocking execution helpers.
 */
public final class MainThreadRunner {
    private static final String logTag = new String(prepareChars("")).intern();
    private static MainHandler mainHandler;
    private static LinkedList<Object> pendingTasks;

    /**
     * Posts a {@link Runnable} to be executed on the main thread asynchronously.
     *
     * @param runnable The code to run on the main thread.
     */
    public static void postRunnable(Runnable runnable) {
        Handler handler = getMainHandler();
        Message message = Message.obtain(handler, runnable);
        message.what = 1108;
        handler.sendMessageDelayed(message, 0L);
    }

    /**
     * Executes a {@link BlockingTask} on the main thread and waits for its completion, blocking
     * the calling thread until done.
     *
     * @param task Task to execute on the main thread.
     * @param <T>  Result type.
     * @return The task result or {@code null} if interrupted.
     */
    public static <T> T runBlocking(BlockingTask<T> task) {
        T result = null;
        try {
            if (isMainThread()) {
                task.run();
            } else {
                synchronized (task) {
                    getMainHandler().postDelayed(task, 50L);
                    while (!task.isDone()) task.wait();
                }
            }

            try {
                result = task.getResult();
            } catch (Exception e) {
                WDErreurManager.handleException(e);
            }
        } catch (InterruptedException e) {
            // Interrupted while waiting: no result
        }

        return result;
    }

    /**
     * Executes the given {@link Runnable} immediately if on the main thread, otherwise posts it
     * to the main thread.
     *
     * @param r The code to execute on the main thread.
     */
    public static void runOrPost(Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
    }

    /**
     * Checks if the current thread is the main (UI) thread.
     *
     * @return true if called from the main thread, false otherwise.
     */
    public static final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Returns a shared handler bound to the main thread.
     */
    public static final MainHandler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new MainHandler();
        }

        return mainHandler;
    }

    // Decodes an XOR-encoded string, the key cycling every 5 characters.
    private static char[] prepareChars(String p_sSecret) {
        char[] l_asSecret = p_sSecret.toCharArray();
        if (l_asSecret.length == 1) {
            l_asSecret[0] = (char) (l_asSecret[0] ^ '$');
        }

        int l_iLen = l_asSecret.length;

        for (int i = 0; l_iLen > i; i++) {
            char l_cXorKey;
            switch (i % 5) {
                case 0: l_cXorKey = 'g'; break;
                case 1: l_cXorKey = '|'; break;
                case 2: l_cXorKey = '1'; break;
                case 3: l_cXorKey = 'V'; break;
                default: l_cXorKey = '$';
            }

            l_asSecret[i] = (char) (l_asSecret[i] ^ l_cXorKey);
        }

        return l_asSecret;
    }
}
