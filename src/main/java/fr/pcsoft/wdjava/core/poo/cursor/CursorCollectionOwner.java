package fr.pcsoft.wdjava.core.poo.cursor;

/**
 * Object owning a collection read from an Android cursor (an appointment owns its reminders).
 */
public interface CursorCollectionOwner
{
}
