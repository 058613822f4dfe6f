/*
 * Calls a procedure of the generated program by its name, through reflection. executer splits the
 * name at its last dot into a container and a procedure, and maps the procedure to a method named
 * fWD_ followed by the name with a lowercase first letter. The method is looked for in the project
 * class, in a GWDCP class for a COL_ container, or in a GWDF class whose instance is read from the
 * project's mWD_ field. A method matches on its name and parameter count only.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.text.StringUtils;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Procedure of the language given by its name ("COL_Collection.Procedure", "FEN_Fenetre.Procedure"), called back
 * by the runtime (progress of a transfer, GPS position, ...).
 */
public class ProcedureCallback
{
	private final String m_strNom;

	public ProcedureCallback(String nom)
	{
		m_strNom = nom;
	}

	public ProcedureCallback(WDObjet nom)
	{
		this(nom.getString());
	}

	public String getNom()
	{
		return m_strNom;
	}

	private static String sansAccent(String s)
	{
		return StringUtils.sansAccent(s);
	}

	/** Calls the procedure with the parameters; its result, or null for a procedure without one. */
	public WDObjet executer(WDObjet... params)
	{
		WDProjet projet = WDProjet.getInstance();
		String nom = sansAccent(m_strNom.trim());
		int point = nom.lastIndexOf('.');
		// The test is point > 0, so a name that starts with a dot is taken whole as the procedure;
		// e.g. "FEN_Main.Calcul" gives container FEN_Main and method fWD_calcul.
		String conteneur = point > 0 ? nom.substring(0, point) : null;
		String proc = point > 0 ? nom.substring(point + 1) : nom;
		String methode = "fWD_" + Character.toLowerCase(proc.charAt(0)) + proc.substring(1);
		String paquet = projet == null ? "" : projet.getClass().getPackage().getName() + ".";
		try
		{
			Class<?> classe;
			Object cible = null;
			if (conteneur == null)
			{
				classe = projet.getClass();
				cible = projet;
			}
			else if (conteneur.startsWith("COL_"))
			{
				classe = Class.forName(paquet + "GWDCP" + conteneur);
			}
			else
			{
				classe = Class.forName(paquet + "GWDF" + conteneur);
				Field f = projet.getClass().getField("mWD_" + conteneur);
				// The window instance is read from a project field, statically when that field is
				// static.
				cible = f.get(Modifier.isStatic(f.getModifiers()) ? null : projet);
			}
			for (Method m : classe.getMethods())
			{
				if (m.getName().equals(methode) && m.getParameterTypes().length == params.length)
				{
					// the generated collections are package-private classes
					m.setAccessible(true);
					Object r = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : cible, (Object[]) params);
					return r instanceof WDObjet ? (WDObjet) r : null;
				}
			}
		}
		catch (InvocationTargetException e)
		{
			// An exception thrown by the procedure itself is rethrown as is when unchecked,
			// otherwise wrapped, so it is never reported as an unknown procedure.
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			WDErreurManager.raise("Procédure " + m_strNom + " inconnue.");
		}
		// Reached when the loop finds no method with that name and number of parameters.
		WDErreurManager.raise("Procédure " + m_strNom + " inconnue ou nombre de paramètres incorrect.");
		return null;
	}
}
