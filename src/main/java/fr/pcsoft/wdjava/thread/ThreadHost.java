package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ContextScope;
import fr.pcsoft.wdjava.database.hf.Database;

public interface ThreadHost {
    /**
     * Returns the context scope associated with this thread.
     */
    ContextScope getContext();

    /**
     * Returns the database handle bound to this thread.
     */
    <T extends Database> T getDatabase();

    /**
     * Returns the owner of this thread.
     */
    ThreadHost getOwner();

    /**
     * Terminates this thread within the given timeout; returns whether it was terminated.
     */
    boolean terminate(int timeoutMs);
}
