package fr.pcsoft.wdjava.core.poo.cursor;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Element of a cursor collection (built from one row).
 */
public abstract class CursorCollectionItem extends WDObjet
{
}
