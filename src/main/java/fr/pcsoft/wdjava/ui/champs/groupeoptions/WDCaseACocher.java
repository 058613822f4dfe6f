package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/** A check box option of a WDInterrupteur. */
public class WDCaseACocher extends ChampOption
{
	@Override
	protected CompoundButton creerBouton(Context context)
	{
		return new CheckBox(context);
	}
}
