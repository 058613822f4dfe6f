package fr.pcsoft.wdjava.ui.champs;

/** The list functions of a list control. */
public interface ListControl
{
	/** ListeAffiche: redraws the list (mode 1: from the data). */
	public void listeAffiche(int mode);

	/** Makes the element at this position (1-based) the first shown. */
	public int getPosition(int position);
}
