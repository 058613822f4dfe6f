/*
 * Gives access to style properties keyed by an integer type, with a parent link for inherited
 * lookup.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.couleur.Couleur;

public interface StyleAccessor
{
	public Object getProperty( int type );
	public Object getPropertyOrDefault( int type, Object defaultValue  );
	public Object getPropertyInherited( int type, boolean inherit );
	public StyleAccessor getParentStyle();
	public void reset();
	public void setProperty(int type, Object value);
	
	/**
	 * A shared sentinel colour, compared by identity.
	 */
	Couleur UNSET = new Couleur(0);
}
