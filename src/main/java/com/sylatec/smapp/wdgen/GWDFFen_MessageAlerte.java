/*
 * Declares the Fen_MessageAlerte window: initialiserObjet gives it its name and title, then
 * finishes initialisation. The nested activity returns the project's instance, so GWDPSONABELApp
 * must be constructed before.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFen_MessageAlerte
			extends WDFenetre
{

	public static class WDActiviteFenetre
				extends WDActivite
	{
		@Override
		protected final WDFenetre getFenetre()
		{
			return GWDPSONABELApp.ms_Project.mWD_Fen_MessageAlerte;
		}
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("Fen_MessageAlerte");
		super.setTitre("Fen_MessageAlerte");
		super.terminerInitialisation();
	}
}
