/*
 * Reads the asset hf_analyse.txt once, on the first getFichiers call, into two maps keyed by cle.
 * One map holds the data-file descriptions with their items and keys, the other maps query logical
 * names to class names. getFichier and getClasseRequete both go through getFichiers, so loading
 * always comes first. A read or format failure throws HFException 70001.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.database.hf.erreur.HFException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description of the data files and queries (the asset hf_analyse.txt): items, types and keys.
 */
public final class HFAnalyse
{
	public static final String ASSET = "hf_analyse.txt";

	/** Description of a data file. */
	public static final class Fichier
	{
		public final String nom;
		public final List<Rubrique> rubriques = new ArrayList<Rubrique>();

		Fichier(String nom)
		{
			this.nom = nom;
		}

		public Rubrique rubrique(String nom)
		{
			for (Rubrique r : rubriques)
			{
				// Names match without case or accents, and the first matching item wins.
				if (cle(r.nom).equals(cle(nom)))
				{
					return r;
				}
			}
			return null;
		}
	}

	/** Description of an item; a composite key lists its components. */
	public static final class Rubrique
	{
		public final String nom, type;
		public final boolean cle, unique;
		public final String[] composantes;

		Rubrique(String nom, String type, boolean cle, boolean unique, String[] composantes)
		{
			this.nom = nom;
			this.type = type;
			// A unique item is always a key.
			this.cle = cle || unique;
			this.unique = unique;
			this.composantes = composantes;
		}
	}

	private static Map<String, Fichier> ms_fichiers;
	private static Map<String, String> ms_requetes;

	private HFAnalyse()
	{
	}

	/** Name compared without case nor accents. */
	public static String cle(String nom)
	{
		return WDObjet.normaliserSouple(nom == null ? "" : nom);
	}

	public static synchronized Map<String, Fichier> getFichiers()
	{
		// The maps are assigned only at the end of charger, so after a failure this stays null and
		// the next call tries again.
		if (ms_fichiers == null)
		{
			charger();
		}
		return ms_fichiers;
	}

	public static Fichier getFichier(String nom)
	{
		return getFichiers().get(cle(nom));
	}

	/** Class of the query of this logical name, or null. */
	public static String getClasseRequete(String nom)
	{
		// Ensures ms_requetes is loaded before it is read.
		getFichiers();
		return ms_requetes.get(cle(nom));
	}

	private static void charger()
	{
		Map<String, Fichier> fichiers = new LinkedHashMap<String, Fichier>();
		Map<String, String> requetes = new LinkedHashMap<String, String>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(WDAppManager.getContext().getAssets().open(ASSET), StandardCharsets.UTF_8)))
		{
			Fichier f = null;
			boolean req = false;
			for (String l = in.readLine(); l != null; l = in.readLine())
			{
				l = l.trim();
				if (l.isEmpty() || l.startsWith("#"))
				{
					continue;
				}
				if (l.startsWith("["))
				{
					// "[Client]" starts the file Client, and "[@requetes]" switches to query
					// lines; a repeated name replaces the earlier file.
					String nom = l.substring(1, l.indexOf(']'));
					req = nom.equals("@requetes");
					f = req ? null : new Fichier(nom);
					if (f != null)
					{
						fichiers.put(cle(nom), f);
					}
					continue;
				}
				// A line with no ':' makes substring throw, which is reported as 70001.
				int p = l.indexOf(':');
				String nom = l.substring(0, p).trim(), def = l.substring(p + 1).trim();
				if (req)
				{
					requetes.put(cle(nom), def);
				}
				else if (f != null && def.contains("("))
				{
					// "k: unique(a, b)" gives a unique composite key of type "cle" over a and b.
					String[] comp = def.substring(def.indexOf('(') + 1, def.indexOf(')')).split("\\s*,\\s*");
					f.rubriques.add(new Rubrique(nom, "cle", true, def.startsWith("unique"), comp));
				}
				else if (f != null)
				{
					// "code: texte unique" gives type texte, a key, unique; any second word makes
					// a key.
					String[] mots = def.split("\\s+");
					boolean unique = mots.length > 1 && mots[1].equals("unique");
					f.rubriques.add(new Rubrique(nom, mots[0], mots.length > 1, unique, null));
				}
			}
		}
		catch (java.io.IOException | RuntimeException e)
		{
			throw new HFException(70001, "Description des fichiers de données illisible (" + ASSET + ") : " + e.getMessage());
		}
		// Both maps are published together, only after the whole asset was read.
		ms_fichiers = fichiers;
		ms_requetes = requetes;
	}
}
