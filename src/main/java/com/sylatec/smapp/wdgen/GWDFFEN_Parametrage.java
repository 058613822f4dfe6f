/*
 * Declares the FEN_Parametrage window, whose name and title carry an accent. The nested activity
 * returns the project's instance, which exists only after GWDPSONABELApp is constructed.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Parametrage
			extends WDFenetre
{

	public static class WDActiviteFenetre
				extends WDActivite
	{
		@Override
		protected final WDFenetre getFenetre()
		{
			return GWDPSONABELApp.ms_Project.mWD_FEN_Parametrage;
		}
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_Paramétrage");
		super.setTitre("FEN_Paramétrage");
		super.terminerInitialisation();
	}
}
