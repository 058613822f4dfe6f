/*
 * A real whose every assignment through setValeur(double), including the long and text setters
 * inherited from WDReel, is rounded half-up to 6 decimals.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Currency: a real kept with 6 decimals.
 */
public class WDMonetaire extends WDReel
{
	public WDMonetaire()
	{
	}

	public WDMonetaire(double valeur)
	{
		setValeur(valeur);
	}

	public WDMonetaire(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public void setValeur(double valeur)
	{
		// NaN and infinities are kept as they are, since BigDecimal.valueOf throws on them.
		m_dValeur = Double.isNaN(valeur) || Double.isInfinite(valeur) ? valeur : BigDecimal.valueOf(valeur).setScale(6, RoundingMode.HALF_UP).doubleValue();
	}
}
