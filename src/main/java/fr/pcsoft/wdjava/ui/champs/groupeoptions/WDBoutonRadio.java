/*
 * A radio button option whose view gets a generated id, which WDSelecteur passes to
 * RadioGroup.check. It can also carry a value that WDSelecteur returns in place of the index.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import fr.pcsoft.wdjava.core.WDObjet;

/** A radio button option of a WDSelecteur. */
public class WDBoutonRadio extends ChampOption
{
	private WDObjet m_valeurRenvoyee = null;

	@Override
	protected CompoundButton creerBouton(Context context)
	{
		RadioButton b = new RadioButton(context);
		b.setId(View.generateViewId());
		return b;
	}

	public void setValeurRenvoyee(WDObjet valeur)
	{
		m_valeurRenvoyee = valeur;
	}

	public WDObjet getValeurRenvoyee()
	{
		return m_valeurRenvoyee;
	}
}
