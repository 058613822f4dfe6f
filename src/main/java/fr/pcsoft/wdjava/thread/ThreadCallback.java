package fr.pcsoft.wdjava.thread;

/**
 * Work run by a managed thread when it ends.
 */
public interface ThreadCallback
{
	void execute();
}
