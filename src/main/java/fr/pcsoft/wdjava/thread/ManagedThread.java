/*
 * Managed thread base that adds itself to the global registry on start and, when run, releases its
 * held locks, runs its callbacks and may stop the local service before leaving the registry and
 * clearing its state. Registration in start always comes before run, and run's finally block
 * always unregisters and calls cleanup, so the fields are null afterwards and a later getContext
 * builds a new scope. Equality and hash use only the thread name, which matches how the registry
 * finds threads.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextScope;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.database.hf.Database;

import java.util.LinkedList;
import java.util.List;

/**
 * Base class for all managed threads in the framework.
 *
 * <p>Tracks a context scope, database handle, thread locks and callbacks, and exposes
 * lifecycle methods for forced termination and cleanup.
 */
public abstract class ManagedThread extends Thread implements ThreadHost {
    private static final String[] texts = {decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars(""))};

    private ManagedThread owner;
    private ContextScope context;

    /**
     * Container told by ThreadRegistry.unregisterThread to drop this thread; cleanup nulls it, so
     * a later unregister skips the container.
     */
    ThreadContainer registry;

    private Database database;

    /**
     * Read by ThreadRegistry.hasPendingShutdown; when true, run may end the application after the
     * callbacks.
     */
    boolean finishPending;

    /**
     * Callbacks executed when this thread runs.
     */
    public List<ThreadCallback> callbacks;

    /**
     * Raw list of ThreadLock objects; run releases them starting from the last one added.
     */
    LinkedList locks;

    @Override
    public synchronized void start() {
        // Registered before super.start, so the thread is in the registry before run can
        // unregister it.
        ThreadRegistry.registerThread(this);
        super.start();
    }

    @Override
    public void run() {
        try {
            if (locks != null) {
                while (locks.size() > 0) {
                    // If a lock's holdCount is already zero, release throws, which skips the
                    // callbacks but still reaches the finally block.
                    ThreadLock l_xLock = (ThreadLock) locks.removeLast();
                    l_xLock.release();
                }
            }

            if (callbacks != null) {
                for (ThreadCallback l_eCallback : callbacks) {
                    l_eCallback.execute();
                }
            }

            if (finishPending) {
                // Cleared before the check so that this still-registered thread does not count
                // itself as pending; with no other thread pending, the local service is stopped
                // and the end of the application is checked.
                finishPending = false;
                if (!ThreadRegistry.hasPendingShutdown()) {
                    WDProjet projet = WDProjet.getInstance();
                    LocalService service = projet.getServiceLocal(false);
                    if (service != null) {
                        service.stop();
                    }

                    projet.checkFinApplication(null);
                }
            }
        } finally {
            // Runs even when a lock release or a callback throws.
            ThreadRegistry.unregisterThread(this);
            owner = null;
            cleanup();
        }
    }

    /**
     * Clears internal references and releases held resources.
     */
    private synchronized void cleanup() {
        registry = null;
        owner = null;
        if (context != null) {
            context.release();
            context = null;
        }
        database = null;
        if (locks != null) {
            locks.clear();
            locks = null;
        }
        if (callbacks != null) {
            callbacks.clear();
            callbacks = null;
        }
    }

    // Decodes an XOR-encoded character array, the key cycling every 5 characters.
    private static String decode(char[] p_asSecret) {
        int l_iLen = p_asSecret.length;

        for (int i = 0; l_iLen > i; i++) {
            char l_cOffset;
            switch (i % 5) {
                case 0: l_cOffset = 'G'; break;
                case 1: l_cOffset = '#'; break;
                case 2: l_cOffset = '\u001b'; break;
                case 3: l_cOffset = 'P'; break;
                default: l_cOffset = 'P';
            }

            p_asSecret[i] = (char) (p_asSecret[i] ^ l_cOffset);
        }

        return (new String(p_asSecret)).intern();
    }

    private static char[] prepareChars(String p_sSecret) {
        char[] l_asSecret = p_sSecret.toCharArray();
        if (l_asSecret.length == 1) {
            l_asSecret[0] = (char) (l_asSecret[0] ^ 'P');
        }

        return l_asSecret;
    }

    @Override
    public final ContextScope getContext() {
        if (context == null) {
            context = new ContextScope();
        }

        return context;
    }

    @Override
    public final boolean terminate(int p_iTimeout) {
        // Termination is handed to the WDContexte held in this thread's scope, and the thread
        // leaves the registry only when that succeeds.
        if (getContext().get(WDContexte.class).terminateThread(p_iTimeout, this)) {
            ThreadRegistry.unregisterThread(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object p_xObj) {
        // Two distinct objects with equal names compare equal, and the name comparison is
        // case-sensitive.
        return p_xObj instanceof ManagedThread
                ? ((ManagedThread) p_xObj).getName().equals(this.getName())
                : false;
    }

    @Override
    public int hashCode() {
        return this.getName().hashCode();
    }
}
