/*
 * Wraps one CompoundButton of an options control. The subclass supplies the button, and the
 * caption is written as the button's text whenever the value is applied. The parent control checks
 * the button and reads its state through cocher and isCoche. Caption colour and font are stored
 * here and reapplied by appliquerStyle, which does nothing until the view is a CompoundButton.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;

/** One option of a check box or radio button control. */
public abstract class ChampOption extends Champ
{
	protected int m_hauteurOption = 0;
	protected int m_couleurOption = -16777215;
	protected Settings m_policeOption = null;

	protected abstract CompoundButton creerBouton(Context context);

	@Override
	protected View creerVue(Context context)
	{
		return creerBouton(context);
	}

	@Override
	protected void appliquerValeur()
	{
		appliquerLibelleOption();
	}

	void appliquerLibelleOption()
	{
		if (m_vue instanceof CompoundButton)
		{
			((CompoundButton) m_vue).setText(m_libelle);
		}
	}

	void cocher(boolean coche)
	{
		if (m_vue instanceof CompoundButton)
		{
			((CompoundButton) m_vue).setChecked(coche);
		}
	}

	@Override
	protected void appliquerStyle()
	{
		if (m_vue instanceof CompoundButton)
		{
			CompoundButton b = (CompoundButton) m_vue;
			// A colour that ColorUtils reports as default falls back to black; any other colour is
			// converted to an Android colour first.
			b.setTextColor(ColorUtils.isDefaut(m_couleurOption) ? Color.BLACK : ColorUtils.toAndroid(m_couleurOption));
			if (m_policeOption != null)
			{
				m_policeOption.appliquer(b, getEchelle());
			}
		}
	}

	public void setHauteurOption(int hauteur)
	{
		m_hauteurOption = hauteur;
	}

	public void setStyleLibelleOption(int couleur, Settings police)
	{
		m_couleurOption = couleur;
		m_policeOption = police;
		appliquerStyle();
	}

	boolean isCoche()
	{
		return m_vue instanceof CompoundButton && ((CompoundButton) m_vue).isChecked();
	}
}
