package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.device.TextHelper;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Global registry for managed threads plus lifecycle hooks for project teardown.
 */
public final class ThreadRegistry {
    private static HashMap threads = new HashMap();

    public static final String keyName;
    private static final String labelText;
    private static final String formatText;
    private static final String[] texts;

    /**
     * Shared lock object.
     */
    public static final Object lock;

    // Decodes the strings and registers the listener that stops all threads on project close.
    static {
        String[] strings = new String[8];
        keyName = decode(prepareChars(""));
        labelText = decode(prepareChars(""));
        formatText = decode(prepareChars(""));
        strings[0] = decode(prepareChars(""));
        strings[1] = decode(prepareChars(""));
        strings[2] = decode(prepareChars(""));
        strings[3] = decode(prepareChars(""));
        strings[4] = decode(prepareChars(""));
        strings[5] = decode(prepareChars(""));
        strings[6] = decode(prepareChars(""));
        strings[7] = decode(prepareChars(""));
        texts = strings;
        lock = new Object();
        WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
    }

    /**
     * Adds {@code thread} to the registry under its name.
     */
    static synchronized void registerThread(ManagedThread thread) {
        threads.put(TextHelper.normalize(thread.getName().toLowerCase()), thread);
    }

    /**
     * Removes {@code thread} from the registry and its parent container.
     */
    public static synchronized void unregisterThread(ManagedThread thread) {
        if (thread.registry != null) {
            thread.registry.supprimerThread(thread);
        }
        String l_sName = TextHelper.normalize(thread
                .getName().toLowerCase());
        if (threads != null) {
            threads.remove(l_sName);
        }
    }

    /**
     * Returns whether any registered thread still has a pending finish.
     */
    public static synchronized boolean hasPendingShutdown() {
        if (threads == null) {
            return false;
        }
        Iterator l_xIter = threads.values().iterator();

        ManagedThread l_xThread;
        do {
            if (!l_xIter.hasNext()) {
                return false;
            }

            l_xThread = (ManagedThread) l_xIter.next();
        } while (!l_xThread.finishPending);

        return true;
    }

    /**
     * Terminates all registered threads, with a timeout of 3000 ms for each thread.
     */
    public static void stopAllThreads() {
        if (threads != null) {
            Object[] l_arThreads;
            synchronized (ThreadRegistry.class) {
                l_arThreads = threads.values().toArray();
            }
            int l_iSize = l_arThreads.length;

            for (int i = 0; i < l_iSize; ++i) {
                ManagedThread l_xThread = (ManagedThread) l_arThreads[i];
                if (l_xThread != null) {
                    l_xThread.terminate(3000);
                }
            }

        }
    }

    /**
     * Decrypts a string stored as an XOR-encoded character array.
     * The decryption alternates XOR keys every 5 characters based on (index % 5).
     *
     * @param p_asSecret character array containing the encoded string
     * @return the decrypted string as an interned String instance
     */
    private static String decode(char[] p_asSecret) {
        int l_iLen = p_asSecret.length;

        for (int i = 0; l_iLen > i; i++) {
            char l_cOffset;
            switch (i % 5) {
                case 0: l_cOffset = '}'; break;
                case 1: l_cOffset = '8'; break;
                case 2: l_cOffset = '_'; break;
                case 3: l_cOffset = '#'; break;
                default: l_cOffset = '?';
            }

            p_asSecret[i] = (char) (p_asSecret[i] ^ l_cOffset);
        }

        return (new String(p_asSecret)).intern();
    }

    /**
     * Prepares a character array from a string for XOR-based decoding.
     * Applies bit manipulation to the first index if the array holds a single character.
     *
     * @param p_sSecret string to be converted and prepared for decoding
     * @return the prepared character array
     */
    private static char[] prepareChars(String p_sSecret) {
        char[] l_asSecret = p_sSecret.toCharArray();
        if (l_asSecret.length == 1) {
            l_asSecret[0] = (char) (l_asSecret[0] ^ '?');
        }

        return l_asSecret;
    }
}
