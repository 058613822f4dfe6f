package fr.pcsoft.wdjava.ui.champs;

/** Element of a list control filled from a file (its record position is kept). */
public interface BindingListItem extends RecordItem
{
}
