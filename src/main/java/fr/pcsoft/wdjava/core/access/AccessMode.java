package fr.pcsoft.wdjava.core.access;

/**
 * How a list reaches its data: loaded in memory, or read from the file as it scrolls.
 */
public enum AccessMode
{
	MEMORY,
	DIRECT_ACCESS
}
