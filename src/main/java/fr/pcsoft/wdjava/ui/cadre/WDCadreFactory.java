package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public final class WDCadreFactory
{
	/** (type, border colour, shade colour, fill colour, radius x, radius y, border width, options) */
	public static Cadre creerCadre_GEN(int type, int couleurBord, int couleurOmbre, int couleurFond, int rayonX, int rayonY, int epaisseur, int options)
	{
		return new Cadre(type, couleurBord, couleurFond, null, rayonX, epaisseur, null);
	}

	public static Cadre creerCadre_GEN(int type, int couleurBord, int couleurOmbre, IWDDegrade degrade, int rayonX, int rayonY, int epaisseur, int options)
	{
		return new Cadre(type, couleurBord, ColorUtils.TRANSPARENT, degrade, rayonX, epaisseur, null);
	}

	/** Image frame: image path, 9-image modes, margins, fill colour, border width, options. */
	public static Cadre creerCadre_GEN(String image, int[] modes, int[] marges, int couleurFond, int epaisseur, int options)
	{
		return new Cadre(3, ColorUtils.TRANSPARENT, couleurFond, null, 0, 0, image);
	}
}
