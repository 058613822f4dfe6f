package fr.pcsoft.wdjava.thread;

public interface ThreadContainer {
    /**
     * Removes {@code thread} from this container.
     */
    void supprimerThread(ThreadHost thread);
}
