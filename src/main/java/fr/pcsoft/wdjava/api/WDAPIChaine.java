/*
 * String functions of the language working on WDObjet values. Most read the text through
 * getString, compute with Java strings and wrap the result in a new WDChaineU, WDEntier or WDReel.
 * Overloads that take String arguments or fewer arguments convert them and forward to one main
 * version.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.text.StringUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import java.util.Locale;

/**
 * String functions of the language (positions are 1-based).
 */
public final class WDAPIChaine
{
	private WDAPIChaine()
	{
	}

	/** ChaîneConstruit: %1, %2... replaced by the parameters. */
	public static WDObjet chaineConstruit(WDObjet format, String[] params)
	{
		String s = format.getString();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// Example: format "%1 of %2" with params {"3","7"} gives "3 of 7". There, "%3" stays
			// as written because 3 exceeds the two parameters, and a null parameter gives empty
			// text. Digits after % are read greedily, so "%12" means parameter 12, not parameter 1
			// followed by 2.
			if (c == '%' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))
			{
				int j = i + 1;
				while (j < s.length() && Character.isDigit(s.charAt(j)))
				{
					j++;
				}
				int n = Integer.parseInt(s.substring(i + 1, j));
				if (n >= 1 && n <= params.length)
				{
					sb.append(params[n - 1] == null ? "" : params[n - 1]);
					// Jumps past the digits read; the loop's i++ then lands on the first character
					// after them.
					i = j - 1;
					continue;
				}
			}
			sb.append(c);
		}
		return new WDChaineU(sb.toString());
	}

	public static WDObjet chaineConstruit(WDObjet format, WDObjet... params)
	{
		String[] t = new String[params.length];
		for (int i = 0; i < params.length; i++)
		{
			// A null parameter becomes the empty string, so the String version sees no nulls from
			// here.
			t[i] = params[i] == null ? "" : params[i].getString();
		}
		return chaineConstruit(format, t);
	}

	/** ExtraitChaîne: the n-th part (from 1) of s cut at sep; empty past the last part. */
	public static WDObjet extraitChaine(WDObjet s, int n, WDObjet sep)
	{
		return extraitChaine(s.getString(), n, sep.getString());
	}

	public static WDObjet extraitChaine(WDObjet s, int n, String sep)
	{
		return extraitChaine(s.getString(), n, sep);
	}

	public static WDObjet extraitChaine(String s, int n, String sep)
	{
		// With n below 1 or an empty separator there is no cutting: n equal to 1 returns the whole
		// text, any other n the empty text.
		if (n < 1 || sep.isEmpty())
		{
			return new WDChaineU(n == 1 ? s : "");
		}
		int debut = 0;
		// Example: "a;b;c" with n 2 and ";". The first separator, at index 1, moves debut to 2,
		// and the next one, at 3, ends the part, giving "b". With n 4 the separators run out and
		// the result is "".
		for (int i = 1; i < n; i++)
		{
			int p = s.indexOf(sep, debut);
			if (p < 0)
			{
				return new WDChaineU("");
			}
			debut = p + sep.length();
		}
		int fin = s.indexOf(sep, debut);
		return new WDChaineU(fin < 0 ? s.substring(debut) : s.substring(debut, fin));
	}

	public static WDObjet majuscule(WDObjet s)
	{
		return new WDChaineU(s.getString().toUpperCase(Locale.FRENCH));
	}

	public static WDObjet minuscule(WDObjet s)
	{
		return new WDChaineU(s.getString().toLowerCase(Locale.FRENCH));
	}

	/** Milieu(s, debut[, longueur]). */
	public static WDObjet milieu(WDObjet s, int debut, int longueur)
	{
		String t = s.getString();
		// A start below 1 counts as 1. Example: "Bonjour" from 4 for 2 gives d 3 and the result
		// "jo".
		int d = Math.max(debut, 1) - 1;
		if (d >= t.length() || longueur <= 0)
		{
			return new WDChaineU("");
		}
		return new WDChaineU(t.substring(d, Math.min(t.length(), d + longueur)));
	}

	public static WDObjet milieu(WDObjet s, int debut)
	{
		return milieu(s, debut, Integer.MAX_VALUE);
	}

	/** Position of cherche in s from debut (1-based), 0 when absent. */
	public static WDObjet position(WDObjet s, WDObjet cherche, int debut)
	{
		String t = s.getString(), c = cherche.getString();
		if (c.isEmpty())
		{
			return new WDEntier(0);
		}
		// indexOf gives -1 when the text is absent, so adding 1 yields 0 there and 1-based
		// positions otherwise. An empty search text also gives 0.
		return new WDEntier(t.indexOf(c, Math.max(debut, 1) - 1) + 1);
	}

	public static WDObjet position(WDObjet s, WDObjet cherche)
	{
		return position(s, cherche, 1);
	}

	public static WDObjet position(WDObjet s, String cherche)
	{
		return position(s, new WDChaineU(cherche), 1);
	}

	/** Remplace: every occurrence of cherche (or of each value of a list [a, b]) by remplacement. */
	public static WDObjet remplace(WDObjet s, WDObjet cherche, WDObjet remplacement)
	{
		String t = s.getString(), r = remplacement.getString();
		// A WDSerie has each of its values replaced in turn, so a later value also matches text
		// produced by an earlier replacement. Empty values are skipped.
		WDObjet[] valeurs = cherche instanceof WDSerie ? ((WDSerie) cherche).getValeurs() : new WDObjet[]{cherche};
		for (WDObjet v : valeurs)
		{
			String c = v.getString();
			if (!c.isEmpty())
			{
				t = t.replace(c, r);
			}
		}
		return new WDChaineU(t);
	}

	public static WDObjet remplace(WDObjet s, String cherche, String remplacement)
	{
		return remplace(s, new WDChaineU(cherche), new WDChaineU(remplacement));
	}

	public static WDObjet sansAccent(WDObjet s)
	{
		return new WDChaineU(StringUtils.sansAccent(s.getString()));
	}

	/** SansEspace: spaces, tabs and line breaks removed at both ends. */
	public static WDObjet sansEspace(WDObjet s)
	{
		// Inner whitespace is kept; only runs at the start and at the end are removed.
		return new WDChaineU(s.getString().replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", ""));
	}

	public static WDObjet taille(WDObjet s)
	{
		WDObjet v = s.getValeur();
		// A buffer counts bytes; other values count the UTF-16 chars of their text.
		return new WDEntier(v instanceof fr.pcsoft.wdjava.core.types.WDBuffer ? v.getDonneeBinaire().length : v.getString().length());
	}

	/** Val: the number at the start of the text. */
	public static WDObjet val(WDObjet s)
	{
		double d = WDObjet.parseNumber(s.getString());
		// Whole numbers within int range come back as WDEntier, others as WDReel. A parsed 12.0
		// becomes integer 12, while 12.5 stays a real.
		return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? new WDEntier((int) d) : new WDReel(d);
	}
}
