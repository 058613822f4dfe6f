/*
 * Date and time functions. The current year, date, date-time and time are read from a new
 * GregorianCalendar in the default time zone. Two formatters turn AAAAMMJJ dates and HHMMSSCC
 * times into text by masks.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date and time functions of the language (dates "AAAAMMJJ", times "HHMMSSCC").
 */
public final class WDAPIDate
{
	private static final String[] JOURS = {"Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi", "Dimanche"};
	private static final String[] MOIS = {"Janvier", "Février", "Mars", "Avril", "Mai", "Juin", "Juillet", "Août",
		"Septembre", "Octobre", "Novembre", "Décembre"};

	private WDAPIDate()
	{
	}

	public static WDObjet anneeEnCours()
	{
		return new WDEntier(new GregorianCalendar().get(Calendar.YEAR));
	}

	public static WDObjet dateSys()
	{
		return new WDDate(new GregorianCalendar());
	}

	public static WDObjet dateHeureSys()
	{
		return new WDDateHeure(new GregorianCalendar());
	}

	public static WDObjet heureSys()
	{
		Calendar c = new GregorianCalendar();
		// Centiseconds come from milliseconds divided by 10, so 987 ms gives 98.
		return new WDChaineU(String.format("%02d%02d%02d%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
			c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND) / 10));
	}

	/** DateVersChaîne(date, masque): masks with JJJJ/JJJ/JJ/J, MMMM/MMM/MM/M, AAAA/AA. */
	public static WDObjet dateVersChaine(WDObjet date, String masque)
	{
		String s = date.getString();
		// Text shorter than AAAAMMJJ gives the empty string instead of being parsed.
		if (s.length() < 8)
		{
			return new WDChaineU("");
		}
		int a = Integer.parseInt(s.substring(0, 4)), m = Integer.parseInt(s.substring(4, 6)), j = Integer.parseInt(s.substring(6, 8));
		// JOURS is read at js - 1, so getDayOfWeek must give 1 for Monday up to 7 for Sunday.
		int js = new WDDate(a, m, j).getDayOfWeek();
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < masque.length())
		{
			char c = masque.charAt(i);
			int n = 1;
			// Counts the run of identical letters; the run length picks the form. For example, JJ
			// gives a zero-padded day, JJJ the first three letters of the day name, and AA the
			// year modulo 100 on two digits.
			while (i + n < masque.length() && masque.charAt(i + n) == c)
			{
				n++;
			}
			if (c == 'J')
			{
				sb.append(n >= 4 ? JOURS[js - 1] : n == 3 ? JOURS[js - 1].substring(0, 3) : n == 2 ? String.format("%02d", j) : String.valueOf(j));
			}
			else if (c == 'M')
			{
				sb.append(n >= 4 ? MOIS[m - 1] : n == 3 ? MOIS[m - 1].substring(0, 3) : n == 2 ? String.format("%02d", m) : String.valueOf(m));
			}
			else if (c == 'A')
			{
				sb.append(n >= 4 ? String.format("%04d", a) : String.format("%02d", a % 100));
			}
			else
			{
				// Any other run of characters, lowercase letters included, is copied unchanged.
				sb.append(masque, i, i + n);
			}
			i += n;
		}
		return new WDChaineU(sb.toString());
	}

	/** HeureVersChaîne(heure, masque): masks with HH, MM (minutes), SS, CC. */
	public static WDObjet heureVersChaine(WDObjet heure, String masque)
	{
		// Short times are padded with zeros: "1230" becomes "12300000", so SS and CC read as 00.
		String s = (heure.getString() + "00000000").substring(0, 8);
		// MM and mm both give minutes; the month has no code here.
		return new WDChaineU(masque.replace("HH", s.substring(0, 2)).replace("MM", s.substring(2, 4)).replace("mm", s.substring(2, 4))
			.replace("SS", s.substring(4, 6)).replace("CC", s.substring(6, 8)));
	}
}
