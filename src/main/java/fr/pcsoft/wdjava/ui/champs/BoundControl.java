package fr.pcsoft.wdjava.ui.champs;

/** A list control bound to a file (combo or table over a file). */
public interface BoundControl extends BindableList, ListControl
{
}
