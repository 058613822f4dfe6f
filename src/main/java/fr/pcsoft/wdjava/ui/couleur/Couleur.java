/*
 * Wraps one colour int; defaut() gives 0xFF000000, which ColorUtils.toAndroid turns into black.
 */
package fr.pcsoft.wdjava.ui.couleur;

public class Couleur
{
	public final int valeur;

	public Couleur(int valeur)
	{
		this.valeur = valeur;
	}

	public static Couleur defaut()
	{
		return new Couleur(0xFF000000);
	}
}
