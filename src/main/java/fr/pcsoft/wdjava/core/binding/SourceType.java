/*
 * Kinds of data source: none, in memory or a file.
 */
package fr.pcsoft.wdjava.core.binding;

public enum SourceType
{
	NONE,
	MEMORY,
	FILE
}
