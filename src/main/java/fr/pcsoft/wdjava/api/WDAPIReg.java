/*
 * Reads and writes keys in INI text files, loading the whole file as UTF-8 lines and writing all
 * of them back after each change. section finds a header line, and cle scans the lines after it
 * until the next header. iniLit returns the trimmed text after the first '=', or the default.
 * iniEcrit replaces the key's line, inserts it at the end of its section, or adds the section at
 * the end of the file.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * INI files: "[Section]" lines followed by "Key=Value" lines (sections and keys without case).
 */
public final class WDAPIReg
{
	private WDAPIReg()
	{
	}

	private static List<String> lignes(File f) throws IOException
	{
		// A missing file gives an empty list that can still be changed, so a read returns the
		// default and a write creates the file.
		return f.isFile() ? new ArrayList<String>(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) : new ArrayList<String>();
	}

	// index of the section's line, -1 when absent
	private static int section(List<String> l, String section)
	{
		for (int i = 0; i < l.size(); i++)
		{
			if (l.get(i).trim().equalsIgnoreCase("[" + section + "]"))
			{
				return i;
			}
		}
		return -1;
	}

	// index of the key's line in the section starting at s, -1 when absent
	private static int cle(List<String> l, int s, String cle)
	{
		// With s at -1 (absent section) the loop does not run; otherwise it stops at the next line
		// starting with "[".
		for (int i = s + 1; s >= 0 && i < l.size() && !l.get(i).trim().startsWith("["); i++)
		{
			int p = l.get(i).indexOf('=');
			// p > 0 skips lines with no '=' or that start with it.
			if (p > 0 && l.get(i).substring(0, p).trim().equalsIgnoreCase(cle))
			{
				return i;
			}
		}
		return -1;
	}

	public static WDObjet iniLit(String section, String cle, String defaut, String fichier)
	{
		try
		{
			List<String> l = lignes(WDAPIFichier.fichier(fichier));
			int i = cle(l, section(l, section), cle);
			// Only the first '=' splits, so "a=b=c" read for key a gives "b=c".
			return new WDChaineU(i < 0 ? defaut : l.get(i).substring(l.get(i).indexOf('=') + 1).trim());
		}
		catch (IOException e)
		{
			return new WDChaineU(defaut);
		}
	}

	public static WDObjet iniEcrit(String section, WDObjet cle, WDObjet valeur, String fichier)
	{
		File f = WDAPIFichier.fichier(fichier);
		try
		{
			List<String> l = lignes(f);
			int s = section(l, section);
			if (s < 0)
			{
				l.add("[" + section + "]");
				s = l.size() - 1;
			}
			String ligne = cle.getString() + "=" + valeur.getString();
			int i = cle(l, s, cle.getString());
			if (i >= 0)
			{
				l.set(i, ligne);
			}
			else
			{
				// The new key goes just before the next header: with [A] at 0, a key at 1 and [B]
				// at 2, it is inserted at 2 and [B] moves to 3.
				int fin = s + 1;
				while (fin < l.size() && !l.get(fin).trim().startsWith("["))
				{
					fin++;
				}
				l.add(fin, ligne);
			}
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), l, StandardCharsets.UTF_8);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			WDErreurManager.setDerniereErreur(1, "Ecriture impossible dans " + f + " : " + e.getMessage(), "");
			return new WDBooleen(false);
		}
	}
}
