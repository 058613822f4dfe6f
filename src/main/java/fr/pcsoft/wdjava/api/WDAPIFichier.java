/*
 * File and folder functions over java.io.File and java.nio.file. Path arguments of the disk
 * functions go through fichier, which normalises separators and resolves relative paths in the
 * application's files folder. Failures record the last error through echec and return false, or an
 * empty buffer, instead of throwing. extraitChemin works on the text alone, without touching the
 * disk.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * File and folder functions (f*). Paths written with "\" are taken with "/"; a relative path is taken in the
 * application's data folder.
 */
public final class WDAPIFichier
{
	private WDAPIFichier()
	{
	}

	public static File fichier(String chemin)
	{
		String c = chemin == null ? "" : chemin.replace('\\', '/');
		File f = new File(c);
		// Example: "photos\a.jpg" becomes photos/a.jpg under the files folder, while an absolute
		// path is kept as given.
		return f.isAbsolute() ? f : new File(WDAppManager.getContext().getFilesDir(), c);
	}

	private static WDObjet echec(String message)
	{
		WDErreurManager.setDerniereErreur(1, message, "");
		return new WDBooleen(false);
	}

	public static WDObjet fRepCree(String chemin)
	{
		File f = fichier(chemin);
		// An existing folder counts as success; mkdirs also creates missing parents.
		return f.isDirectory() || f.mkdirs() ? new WDBooleen(true) : echec("Le répertoire " + f + " ne peut pas être créé.");
	}

	public static WDObjet fRepertoireExiste(String chemin)
	{
		return new WDBooleen(fichier(chemin).isDirectory());
	}

	public static WDObjet fFichierExiste(String chemin)
	{
		return new WDBooleen(fichier(chemin).isFile());
	}

	/** Files matching a pattern ("folder/*.fic"), full paths separated by CR LF. */
	public static WDObjet fListeFichier(String motif)
	{
		File m = fichier(motif);
		// Turns the wildcard name into a case-insensitive regex: the name is quoted, and each * or
		// ? closes the quote to insert .* or a single dot. So "*.fic" matches "A.FIC" but not
		// files in subfolders.
		Pattern p = Pattern.compile("(?i)" + Pattern.quote(m.getName()).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"));
		List<String> l = new ArrayList<String>();
		// A missing or unreadable folder gives an empty list, not an error.
		File[] contenu = m.getParentFile() == null ? null : m.getParentFile().listFiles();
		for (File f : contenu == null ? new File[0] : contenu)
		{
			if (f.isFile() && p.matcher(f.getName()).matches())
			{
				l.add(f.getPath());
			}
		}
		// Sorted by full path, so the order does not depend on listFiles.
		Collections.sort(l);
		return new WDChaineU(String.join("\r\n", l));
	}

	public static WDObjet fCopieFichier(String source, String destination)
	{
		File s = fichier(source), d = fichier(destination);
		try
		{
			if (d.isDirectory())
			{
				// A folder destination keeps the source's file name.
				d = new File(d, s.getName());
			}
			d.getParentFile().mkdirs();
			// An existing destination file is overwritten.
			Files.copy(s.toPath(), d.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return echec("Copie de " + s + " vers " + d + " impossible : " + e.getMessage());
		}
	}

	public static WDObjet fSupprime(String chemin)
	{
		File f = fichier(chemin);
		// File.delete removes a folder only when it is empty. Any refusal records the error and
		// returns false.
		return f.delete() ? new WDBooleen(true) : echec("Le fichier " + f + " ne peut pas être supprimé.");
	}

	public static WDObjet fRepCache()
	{
		return new WDChaineU(WDAppManager.getContext().getCacheDir().getPath());
	}

	public static WDObjet fSep()
	{
		return new WDChaineU("/");
	}

	public static WDObjet fChargeBuffer(String chemin)
	{
		try
		{
			return new WDBuffer(Files.readAllBytes(fichier(chemin).toPath()));
		}
		catch (IOException e)
		{
			// The error message uses the path as given, not the resolved one.
			echec("Le fichier " + chemin + " ne peut pas être lu : " + e.getMessage());
			return new WDBuffer();
		}
	}

	/** fDisque 1, fRepertoire 2 (with its final separator), fFichier 4 (name), fExtension 8 (with its dot). */
	public static WDObjet fExtraitChemin(String chemin, int options)
	{
		return new WDChaineU(extraitChemin(chemin, options));
	}

	/**
	 * Example: "C:\data\photo.jpg" gives folder "C:/data/", name "photo", extension ".jpg" and
	 * drive "C:". Options 2+4 give "/data/photo", and 15 rebuilds the full normalised path.
	 */
	public static String extraitChemin(String chemin, int options)
	{
		String c = chemin.replace('\\', '/');
		int s = c.lastIndexOf('/');
		String rep = c.substring(0, s + 1), nom = c.substring(s + 1);
		int p = nom.lastIndexOf('.');
		String ext = p < 0 ? "" : nom.substring(p), base = p < 0 ? nom : nom.substring(0, p);
		// A drive is recognised only as a letter and a colon at the start, and it is removed from
		// the folder part.
		String disque = rep.matches("^[A-Za-z]:.*") ? rep.substring(0, 2) : "";
		return ((options & 1) != 0 ? disque : "") + ((options & 2) != 0 ? rep.substring(disque.length()) : "")
			+ ((options & 4) != 0 ? base : "") + ((options & 8) != 0 ? ext : "");
	}
}
