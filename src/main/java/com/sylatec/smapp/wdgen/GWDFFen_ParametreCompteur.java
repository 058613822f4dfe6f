/*
 * Declares the Fen_ParametreCompteur window: initialiserObjet sets name and title, then completes
 * initialisation. The nested activity returns the instance kept by the project, available once
 * ms_Project is set.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFen_ParametreCompteur
			extends WDFenetre
{

	public static class WDActiviteFenetre
				extends WDActivite
	{
		@Override
		protected final WDFenetre getFenetre()
		{
			return GWDPSONABELApp.ms_Project.mWD_Fen_ParametreCompteur;
		}
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("Fen_ParametreCompteur");
		super.setTitre("Fen_ParametreCompteur");
		super.terminerInitialisation();
	}
}
