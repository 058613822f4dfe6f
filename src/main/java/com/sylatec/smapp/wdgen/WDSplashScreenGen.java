/*
 * Supplies constant splash-screen settings through IWDSplashScreen. The title, version, loading
 * message and logo are Android resource ids from R, and the loading animation is switched on. The
 * background image id is 0 and the gradient is null. The class has no state, and each getter
 * returns the same constant on every call.
 */
package com.sylatec.smapp.wdgen;

import com.sylatec.smapp.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen {
	public WDSplashScreenGen() {
	}

	@Override
	public int getIdImageFond() {
		return 0;
	}

	@Override
	public int getModeAffichageImageFond() {
		return 0;
	}

	@Override
	public int getIdNomApplication() {
		return R.string.splashscreen_title;
	}

	@Override
	public int getIdInfoVersion() {
		return R.string.splashscreen_version;
	}

	@Override
	public int getIdLogo() {
		return R.drawable.a__sonabel_mobile_app_version2_2;
	}

	@Override
	public boolean isAvecAnimationChargement() {
		return true;
	}

	@Override
	public int getIdMessageChargement() {
		return R.string.splashscreen_message;
	}

	/**
	 * The two colour values are plain int constants, not resource ids.
	 */
	@Override
	public int getCouleurLibelle() {
		return 12582912;
	}

	@Override
	public IWDDegrade getFondDegrade() {
		return null;
	}

	@Override
	public int getCouleurFond() {
		return 16777215;
	}
}
