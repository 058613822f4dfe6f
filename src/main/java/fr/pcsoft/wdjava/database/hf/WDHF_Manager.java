/*
 * Resolves data sources by name: on first use it loads a data file from the analysis or builds a
 * project query by reflection, then attaches it to the shared context without opening it. Sources
 * also get integer handles, which are list indexes held through weak references, so a handle keeps
 * its number but resolves to null once its source is collected. It also attaches the files a SQL
 * text names, and keeps the last HF error, passing it on to the general error manager.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.erreur.HFException;
import fr.pcsoft.wdjava.core.types.database.WDConnexion;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entry point of the data engine: data sources by name and by handle, last HF error.
 */
public final class WDHF_Manager
{
	public static final int ERR_CONNEXION = 70010, ERR_FICHIER_ABSENT = 70003, ERR_SQL = 70022, ERR_DOUBLON = 70300,
		ERR_PAS_D_ENREGISTREMENT = 70019, ERR_ACCES = 70018;

	/** Data sources by handle (held weakly: a source no longer named is forgotten). */
	private static final List<java.lang.ref.WeakReference<HFDataSource>> ms_handles = new ArrayList<java.lang.ref.WeakReference<HFDataSource>>();
	/**
	 * Last HF error, read back by getErreur and getMessageErreur; erreur sets all three fields and
	 * razErreur clears them.
	 */
	private static int ms_nErreur;
	private static String ms_strErreur = "", ms_strFichierErreur = "";

	private WDHF_Manager()
	{
	}

	/**
	 * The handle is the index of the new entry. Entries are never removed, so handles are never
	 * reused, and the first source gets 0.
	 */
	static synchronized int enregistrer(HFDataSource source)
	{
		ms_handles.add(new java.lang.ref.WeakReference<HFDataSource>(source));
		return ms_handles.size() - 1;
	}

	public static synchronized HFDataSource getSource(int handle)
	{
		// Null for a negative or past-the-end handle, and for a source already collected.
		return handle >= 0 && handle < ms_handles.size() ? ms_handles.get(handle).get() : null;
	}

	/** The file, query or declared file of this name (case and accents ignored). */
	public static synchronized HFDataSource getDataSource(String nom)
	{
		WDHF_Contexte ctx = WDHF_Contexte.getInstance();
		HFDataSource s = ctx.getSource(nom);
		// Lookup order is a source already in the context, then a file of the analysis, then a
		// query class. When a name is both a file and a query, the file wins.
		if (s == null)
		{
			HFAnalyse.Fichier f = HFAnalyse.getFichier(nom);
			String classe = HFAnalyse.getClasseRequete(nom);
			if (f != null)
			{
				s = new HFFichier(f.nom, f, null);
			}
			else if (classe != null)
			{
				try
				{
					// The query class needs a no-argument constructor; any reflection failure
					// becomes HF error 70005 with the cause in its message.
					WDDescRequeteWDR desc = (WDDescRequeteWDR) Class.forName(classe).getDeclaredConstructor().newInstance();
					s = new HFQuery(desc.getNomLogique(), desc);
				}
				catch (ReflectiveOperationException e)
				{
					throw new HFException(70005, "La requête " + nom + " ne peut pas être chargée : " + e);
				}
			}
			else
			{
				throw new HFException(70005, "Le fichier de données ou la requête " + nom + " n'existe pas.");
			}
			// Attached with ouvrir false, so nothing is opened or run here.
			ctx.attach(s, false);
		}
		return s;
	}

	public static HFFichier getFichier(String nom)
	{
		HFDataSource s = getDataSource(nom);
		if (!(s instanceof HFFichier))
		{
			throw new HFException(70005, nom + " n'est pas un fichier de données.");
		}
		return (HFFichier) s;
	}

	/** Attaches to the session the data files that the SQL names; gives them. */
	public static List<HFFichier> attacherFichiers(Database session, String sql)
	{
		List<HFFichier> l = new ArrayList<HFFichier>();
		// Tokens are double-quoted names or identifiers, so every word matches, including keywords
		// and words inside literals. Only those naming a source in the context or a file of the
		// analysis count; e.g. SELECT * FROM "Client" WHERE Nom = 'x' keeps Client when it is a
		// data file.
		Matcher m = Pattern.compile("\"([^\"]+)\"|([\\p{L}_][\\p{L}\\p{N}_]*)").matcher(sql);
		while (m.find())
		{
			String nom = m.group(1) != null ? m.group(1) : m.group(2);
			HFDataSource s = WDHF_Contexte.getInstance().getSource(nom);
			if (!(s instanceof HFFichier) && HFAnalyse.getFichier(nom) != null)
			{
				s = getFichier(nom);
			}
			// A file named twice is attached once, and a file whose attach returns null is left
			// out of the list.
			if (s instanceof HFFichier && !l.contains(s) && ((HFFichier) s).attacher(session) != null)
			{
				l.add((HFFichier) s);
			}
		}
		return l;
	}

	public static boolean isCle(HFDataSource source, String rubrique)
	{
		HFItem r = source.findItem(rubrique);
		// False when the item is not found.
		return r != null && r.m_bCle;
	}

	/** Frees the records of a query (by handle). */
	public static void releaseQuery(int handle)
	{
		HFDataSource s = getSource(handle);
		if (s instanceof HFQuery)
		{
			((HFQuery) s).liberer();
		}
	}

	public static void setQueryMode(int handle, int mode)
	{
		HFDataSource s = getSource(handle);
		if (s != null)
		{
			// An unknown or collected handle is ignored without error.
			s.m_nModeBlocage = mode;
		}
	}

	public static void handleJNIException(WDJNIException e, WDConnexion connexion)
	{
		handleJniError(e, connexion);
	}

	public static void handleJniError(WDJNIException e, WDConnexion connexion)
	{
		// A null connection leaves the file part of the error empty; the exception then goes on to
		// the general error manager.
		erreur(e.getErrorCode(), e.getMessage(), connexion == null ? "" : connexion.getString());
		WDErreurManager.handleException(e);
	}

	// ---- last error (hErreur, hErreurInfo)

	public static synchronized void erreur(int code, String message, String fichier)
	{
		ms_nErreur = code;
		ms_strErreur = message == null ? "" : message;
		ms_strFichierErreur = fichier == null ? "" : fichier;
		// Nulls are stored as empty strings, so getMessageErreur can test and concatenate them.
		WDErreurManager.setDerniereErreur(code, ms_strErreur, ms_strFichierErreur);
	}

	public static synchronized void razErreur()
	{
		ms_nErreur = 0;
		ms_strErreur = ms_strFichierErreur = "";
	}

	public static synchronized int getErreur()
	{
		return ms_nErreur;
	}

	public static synchronized String getMessageErreur(boolean complet)
	{
		// The short form is the bare message. The full form turns code 70022, message m and file Q
		// into "Erreur 70022 : m (Q)", without the parentheses when no file was given.
		if (!complet || ms_nErreur == 0)
		{
			return ms_strErreur;
		}
		return "Erreur " + ms_nErreur + " : " + ms_strErreur + (ms_strFichierErreur.isEmpty() ? "" : " (" + ms_strFichierErreur + ")");
	}
}
