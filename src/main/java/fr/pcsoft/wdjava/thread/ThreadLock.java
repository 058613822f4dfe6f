/*
 * Counted lock whose release throws once the count is at zero, so every release needs an earlier
 * matching increment of holdCount.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Counted lock whose release wakes waiting threads and detaches it from the releasing managed thread.
 */
public final class ThreadLock {
    private static final String[] texts = {decode(prepareChars("")),
            decode(prepareChars(""))};

    /**
     * Count at which release wakes waiters; it is fixed at 1, so waiters wake on the release that
     * takes the count from 1 to 0.
     */
    private int threshold = 1;

    protected int holdCount = 0;

    public final synchronized int release() {
        if (holdCount <= 0) {
            throw new IllegalArgumentException(Messages.getMessage(texts[1]));
        } else {
            if (holdCount == threshold) {
                for (int i = 0; i <= 1; ++i) {
                    // Called twice under this object's monitor, which wakes at most two threads
                    // waiting on it.
                    notify();
                }
            }

            --holdCount;
            // The lock is removed from the current thread's list, not from the list of whichever
            // thread acquired it; threads that are not managed skip this step.
            Thread l_xThread = Thread.currentThread();
            if (l_xThread instanceof ManagedThread) {
                ManagedThread l_xManagedThread = (ManagedThread) l_xThread;
                if (l_xManagedThread.locks != null) {
                    l_xManagedThread.locks.remove(this);
                }
            }

            // Returns the count after the decrement, so a count of 2 returns 1.
            return holdCount;
        }
    }

    public ThreadLock() {
        threshold = 1;
        holdCount = 0;
    }

    // Decodes an XOR-encoded character array, the key cycling every 5 characters.
    private static String decode(char[] p_asSecret) {
        int l_iLen = p_asSecret.length;

        for (int i = 0; l_iLen > i; i++) {
            char l_cOffset;
            switch (i % 5) {
                case 0: l_cOffset = 'R'; break;
                case 1: l_cOffset = '\u001b'; break;
                case 2: l_cOffset = 'p'; break;
                case 3: l_cOffset = '\u001a'; break;
                default: l_cOffset = 'y';
            }

            p_asSecret[i] = (char) (p_asSecret[i] ^ l_cOffset);
        }

        return (new String(p_asSecret)).intern();
    }

    private static char[] prepareChars(String p_sSecret) {
        char[] l_asSecret = p_sSecret.toCharArray();
        if (l_asSecret.length == 1) {
            l_asSecret[0] = (char) (l_asSecret[0] ^ 'y');
        }

        return l_asSecret;
    }
}
