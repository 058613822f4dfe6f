/*
 * Shows a label's value in a TextView, and setLibelle copies the caption into m_valeur so the two
 * stay equal. When the input type is 2, getTexteAffiche turns a digit string into a date: either a
 * relative duration for the relative mask, or text formatted by WDAPIDate with a mask made only of
 * date and time letters. Style setters reapply gravity, ellipsis, padding and the default colour
 * at once.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;

/** Label: a TextView whose text is the control's value (caption and value are the same). */
public class WDLibelle extends Champ
{
	protected int m_typeSaisie = 0;
	protected String m_masqueSaisie = "";
	protected String m_formatMemorise = "";
	protected int m_ellipse = 0;
	protected int[] m_marges = {0, 0, 0, 0};

	@Override
	protected View creerVue(Context context)
	{
		return new TextView(context);
	}

	@Override
	public void setLibelle(String libelle)
	{
		// Null becomes an empty string here, but the super call still receives the original
		// argument.
		m_valeur.setValeur(libelle == null ? "" : libelle);
		super.setLibelle(libelle);
	}

	/** The value; a date shown by its date mask (J, M, A and H, m, S letters), or relative to now. */
	@Override
	protected String getTexteAffiche()
	{
		String s = m_valeur.getString();
		if (m_typeSaisie == 2 && s.length() >= 8 && TextUtils.isDigitsOnly(s) && m_masqueSaisie.equals("UseDateRelativeDurationMask"))
		{
			return dateRelative(s);
		}
		// Only the first eight characters must be digits. Any remainder, such as a time part, is
		// passed to heureVersChaine together with the already formatted date.
		if (m_typeSaisie == 2 && s.length() >= 8 && TextUtils.isDigitsOnly(s.substring(0, 8)) && m_masqueSaisie.matches("[JMAHmSC]+[JMAHmSC /:.,-]*"))
		{
			String date = WDAPIDate.dateVersChaine(new WDChaineU(s.substring(0, 8)), m_masqueSaisie).getString();
			return s.length() > 8 ? WDAPIDate.heureVersChaine(new WDChaineU(s.substring(8)), date).getString() : date;
		}
		// Windows line ends become single newlines for the TextView.
		return s.replace("\r\n", "\n");
	}

	/** "il y a 5 minutes", "dans 2 heures", "il y a 3 jours"; beyond four weeks, the date itself. */
	private static String dateRelative(String s)
	{
		WDDateHeure d = new WDDateHeure();
		d.setValeur(s);
		// ecart is positive for moments in the past, and minutes is its absolute size truncated to
		// whole minutes.
		long ecart = System.currentTimeMillis() - d.getCalendar().getTimeInMillis(), minutes = Math.abs(ecart) / 60000;
		if (minutes == 0)
		{
			return "à l'instant";
		}
		// 28 days is 40320 minutes; from that point on, the date is printed with a fixed
		// day/month/year mask.
		if (minutes >= 28 * 24 * 60)
		{
			return WDAPIDate.dateVersChaine(new WDChaineU(s.substring(0, 8)), "JJ/MM/AAAA").getString();
		}
		// The largest fitting unit is used and the count is truncated: 1500 minutes gives 1 jour
		// (1500 / 1440), and 150 minutes gives 2 heures (150 / 60). An s is added when n is above
		// 1.
		long n = minutes >= 24 * 60 ? minutes / (24 * 60) : minutes >= 60 ? minutes / 60 : minutes;
		String unite = minutes >= 24 * 60 ? " jour" : minutes >= 60 ? " heure" : " minute";
		return (ecart > 0 ? "il y a " : "dans ") + n + unite + (n > 1 ? "s" : "");
	}

	public void setTypeSaisie(int type)
	{
		m_typeSaisie = type;
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		m_masqueSaisie = masque.getString();
	}

	public void setFormatMemorise(WDObjet format)
	{
		m_formatMemorise = format.getString();
	}

	public void setFormatMemorise(String format)
	{
		m_formatMemorise = format;
	}

	/** 0 none, else the text ends with "..." when it does not fit. */
	public void setEllipse(int ellipse)
	{
		m_ellipse = ellipse;
		appliquerStyle();
	}

	public void setMargeInterne(int haut, int droite, int bas, int gauche)
	{
		m_marges = new int[]{haut, droite, bas, gauche};
		appliquerStyle();
	}

	/** (text colour, background colour, font, ?, ?, shade colour) */
	public void setStyleLibelle(int couleur, int couleurFond, Settings police, int p4, int p5, int p6)
	{
		m_couleurFond = couleurFond;
		setStyleLibelle(couleur, police, p4, p5, p6);
	}

	@Override
	protected void appliquerStyle()
	{
		super.appliquerStyle();
		if (m_vue instanceof TextView)
		{
			TextView tv = (TextView) m_vue;
			tv.setGravity(getGravite());
			tv.setEllipsize(m_ellipse != 0 ? TextUtils.TruncateAt.END : null);
			// Margins are stored as top, right, bottom, left, but setPadding takes left, top,
			// right, bottom, hence the reordering.
			tv.setPadding(px(m_marges[3]), px(m_marges[0]), px(m_marges[1]), px(m_marges[2]));
			if (ColorUtils.isDefaut(m_couleurTexte) && m_fenetre != null)
			{
				tv.setTextColor(Color.BLACK);
			}
		}
	}
}
