/*
 * Declares the FI_SlidingMenu window: initialiserObjet sets name and title, then finishes
 * initialisation. The nested activity resolves to the project's instance, so the project must
 * exist first.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFI_SlidingMenu
			extends WDFenetre
{

	public static class WDActiviteFenetre
				extends WDActivite
	{
		@Override
		protected final WDFenetre getFenetre()
		{
			return GWDPSONABELApp.ms_Project.mWD_FI_SlidingMenu;
		}
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FI_SlidingMenu");
		super.setTitre("FI_SlidingMenu");
		super.terminerInitialisation();
	}
}
