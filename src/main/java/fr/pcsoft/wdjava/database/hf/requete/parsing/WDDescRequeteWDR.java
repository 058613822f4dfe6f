/*
 * Turns a query's clause tree into SQL text plus an ordered list of parameter values. getArbre
 * builds the tree once through initArbre and caches it, and getParametres, getColonne and
 * genererSQL all read that cached tree. genererSQL writes SELECT, FROM, WHERE, ORDER BY and LIMIT
 * in the order the clauses sit in the tree, and each "?" it writes pushes its value onto args at
 * the same moment, so text and values stay aligned. When a file or item node has no name, the
 * original SQL text is used instead, with its {name} markers turned into "?".
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description of a query of the project: its SQL text and its clause tree. The tree is turned into SQL with
 * the values as parameters; a condition on a parameter that is Null (or not given) is dropped.
 */
public abstract class WDDescRequeteWDR
{
	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getNomFichier(int nIndex);

	public abstract String getAliasFichier(int nIndex);

	/** What the SQL needs from the engine: the table behind a file name and the value of a parameter (null: dropped). */
	public interface Contexte
	{
		String table(String nomFichier);

		WDObjet parametre(String nom);
	}

	/**
	 * Shared by every description; quotes each alias and item name, doubling any inner double
	 * quote.
	 */
	private static final QueryParser ms_parser = new QueryParser();
	private Requete m_arbre;

	public final Requete getArbre()
	{
		// Built on first use only; later calls return the same tree, so the text flag that
		// genererSQL sets on "+" nodes persists between calls.
		if (m_arbre == null)
		{
			m_arbre = initArbre();
		}
		return m_arbre;
	}

	/** Names of the parameters, in their order of appearance (the order of the values passed to hExecuteRequete). */
	public final List<String> getParametres()
	{
		List<String> noms = new ArrayList<String>();
		parametres(getArbre(), noms);
		return noms;
	}

	/**
	 * Depth-first walk in tree order; a name met twice keeps its first position, so p1, p2, p1
	 * gives [p1, p2].
	 */
	private static void parametres(Element e, List<String> noms)
	{
		if (e instanceof Parametre && !noms.contains(e.m_strNom))
		{
			noms.add(e.m_strNom);
		}
		for (Element f : e.m_tabElements)
		{
			parametres(f, noms);
		}
	}

	/** Item of the SELECT list that gives the column of this name (its file and item give its type), or null. */
	public final Rubrique getColonne(String alias)
	{
		// Only the direct items of Select clauses are searched, comparing aliases without regard
		// to case; the first match wins, and an expression column never matches because it is not
		// a Rubrique.
		for (Element c : getArbre().m_tabElements)
		{
			for (Element e : c instanceof Select ? c.m_tabElements : new ArrayList<Element>())
			{
				if (e instanceof Rubrique && alias.equalsIgnoreCase(e.m_strAlias))
				{
					return (Rubrique) e;
				}
			}
		}
		return null;
	}

	/** The SQL to run; the values of its "?" are added to args. */
	public final String genererSQL(Contexte ctx, List<String> args)
	{
		// A single nameless Rubrique or Fichier anywhere in the tree sends the whole query down
		// the text path.
		if (!complet(getArbre()))
		{
			return sqlTexte(ctx, args);
		}
		StringBuilder sb = new StringBuilder();
		for (Element c : getArbre().m_tabElements)
		{
			if (c instanceof Select)
			{
				sb.append("SELECT ");
				for (int i = 0; i < c.m_tabElements.size(); i++)
				{
					Element e = c.m_tabElements.get(i);
					String alias = e.m_strAlias.isEmpty() ? e.m_strNom : e.m_strAlias;
					sb.append(i > 0 ? ", " : "").append(sql(e, ctx, args)).append(" AS ").append(ms_parser.identifiant(alias));
				}
			}
			else if (c instanceof From)
			{
				sb.append(" FROM ");
				for (int i = 0; i < c.m_tabElements.size(); i++)
				{
					Element f = c.m_tabElements.get(i);
					// The table name from the context is written as is; only the alias, or the
					// file name when there is none, is quoted.
					sb.append(i > 0 ? ", " : "").append(ctx.table(f.m_strNom)).append(" AS ")
						.append(ms_parser.identifiant(f.m_strAlias.isEmpty() ? f.m_strNom : f.m_strAlias));
				}
			}
			else if (c instanceof Where && !c.m_tabElements.isEmpty())
			{
				// Only the first child of WHERE is used; when every condition in it is dropped for
				// Null parameters, the clause is left out entirely.
				String w = sql(c.m_tabElements.get(0), ctx, args);
				sb.append(w == null ? "" : " WHERE " + w);
			}
			else if (c instanceof OrderBy)
			{
				sb.append(" ORDER BY ");
				for (int i = 0; i < c.m_tabElements.size(); i++)
				{
					Element r = c.m_tabElements.get(i);
					// TRI set to "1" sorts descending; any other value, or none, sorts ascending.
					sb.append(i > 0 ? ", " : "").append(sql(r, ctx, args)).append("1".equals(r.m_options.get(EWDOptionRequete.TRI)) ? " DESC" : " ASC");
				}
			}
			else if (c instanceof Limit && c.m_nNbEnregs > 0)
			{
				// A record count of zero or less writes no LIMIT; otherwise OFFSET is always
				// written, 0 when never set.
				sb.append(" LIMIT ").append(c.m_nNbEnregs).append(" OFFSET ").append(c.m_nOffset);
			}
		}
		return sb.toString();
	}

	private static boolean complet(Element e)
	{
		if ((e instanceof Rubrique || e instanceof Fichier) && e.m_strNom.isEmpty())
		{
			return false;
		}
		for (Element f : e.m_tabElements)
		{
			if (!complet(f))
			{
				return false;
			}
		}
		return true;
	}

	// the SQL text, when the tree is incomplete: {name#n} become parameters (the files are found by their names)
	private String sqlTexte(Contexte ctx, List<String> args)
	{
		// Asks the context for the table of each declared file, from index 0 up to the first null
		// name; the results are not kept.
		for (int i = 0; getNomFichier(i) != null; i++)
		{
			ctx.table(getNomFichier(i));
		}
		// Groups 1 and 4 capture a "%" touching the marker, group 2 the parameter name, and group
		// 3 an optional #n suffix that is discarded. "%{pNom#1}%" with pNom "Dup" becomes "?" in
		// the text and "%Dup%" in args; a null parameter gives "%%".
		Matcher m = Pattern.compile("(%?)\\{([^}#]+)(#\\d+)?\\}(%?)").matcher(getCodeSQLOriginal());
		StringBuffer sb = new StringBuffer();
		while (m.find())
		{
			WDObjet v = ctx.parametre(m.group(2));
			args.add(m.group(1) + (v == null ? "" : v.getString()) + m.group(4));
			m.appendReplacement(sb, "?");
		}
		return m.appendTail(sb).toString();
	}

	private static String sql(Element e, Contexte ctx, List<String> args)
	{
		if (e instanceof Rubrique)
		{
			String nom = e.m_strNom;
			// Items are qualified by the file alias, else the file name; a name already prefixed
			// by that file loses the prefix, so "CLIENT.NOM" in file CLIENT gives "CLIENT"."NOM"
			// without double qualification.
			String fic = e.m_strAliasFichier == null || e.m_strAliasFichier.isEmpty() ? e.m_strNomFichier : e.m_strAliasFichier;
			if (fic == null || fic.isEmpty())
			{
				return ms_parser.identifiant(nom);
			}
			if (nom.startsWith(fic + "."))
			{
				nom = nom.substring(fic.length() + 1);
			}
			return ms_parser.identifiant(fic) + "." + ms_parser.identifiant(nom);
		}
		if (e instanceof Parametre)
		{
			WDObjet v = ctx.parametre(e.m_strNom);
			// A null value drops the parameter: nothing goes into args and the caller receives
			// null.
			if (v == null)
			{
				return null;
			}
			args.add(v.getString());
			return "?";
		}
		if (e instanceof Literal)
		{
			args.add(e.m_strValeur);
			return "?";
		}
		// Expression: the operands' values are added only when the condition is kept
		List<String> valeurs = new ArrayList<String>();
		List<String> parties = new ArrayList<String>();
		// Set when an operand is a non-numeric literal or a "+" expression already marked as text,
		// which turns "+" into string concatenation.
		boolean texte = false;
		for (Element f : e.m_tabElements)
		{
			// Operand values go into the local list first, so a dropped condition leaves no stray
			// values in args.
			String s = sql(f, ctx, valeurs);
			texte |= (f instanceof Literal && !WDObjet.isNumberString(f.m_strValeur)) || (f instanceof Expression && f.m_bTexte);
			if (s != null)
			{
				parties.add(s);
			}
		}
		String op = e.m_strOperateur.trim().toUpperCase(java.util.Locale.ROOT);
		boolean logique = op.equals("AND") || op.equals("OR");
		// AND and OR keep whichever operands survive; any other operator is dropped as soon as one
		// operand is missing, and every operator is dropped when none survive. With a AND b where
		// b's parameter is Null, only a remains, in parentheses.
		if (parties.isEmpty() || (!logique && parties.size() < e.m_tabElements.size()))
		{
			return null;
		}
		String r;
		if (logique)
		{
			r = "(" + String.join(" " + op + " ", parties) + ")";
		}
		else if (op.equals("LIKE"))
		{
			// The last collected value is the pattern: backslash, % and _ are escaped, then % goes
			// in front for LIKE_FINI_PAR, at the end for LIKE_COMMENCE_PAR, or both for
			// LIKE_CONTIENT; "a_b" with LIKE_CONTIENT becomes "%a\_b%".
			String v = valeurs.get(valeurs.size() - 1).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
			boolean contient = "1".equals(e.m_options.get(EWDOptionRequete.LIKE_CONTIENT));
			v = (contient || "1".equals(e.m_options.get(EWDOptionRequete.LIKE_FINI_PAR)) ? "%" : "") + v
				+ (contient || "1".equals(e.m_options.get(EWDOptionRequete.LIKE_COMMENCE_PAR)) ? "%" : "");
			valeurs.set(valeurs.size() - 1, v);
			r = parties.get(0) + ("1".equals(e.m_options.get(EWDOptionRequete.NOT_LIKE)) ? " NOT" : "") + " LIKE " + parties.get(1) + " ESCAPE '\\'";
		}
		else if (op.equals("BETWEEN"))
		{
			r = parties.get(0) + ("1".equals(e.m_options.get(EWDOptionRequete.NOT_BETWEEN)) ? " NOT" : "") + " BETWEEN " + parties.get(1) + " AND " + parties.get(2);
		}
		else if (op.equals("+") && texte)
		{
			// Marks this node so an enclosing "+" also concatenates, as in ("x" + 1) + 2 with "x"
			// a text literal.
			e.m_bTexte = true;
			r = "(" + String.join(" || ", parties) + ")";
		}
		else if (parties.size() == 1)
		{
			// A single operand gives the prefix form, such as NOT (x).
			r = op + " (" + parties.get(0) + ")";
		}
		else
		{
			r = "(" + parties.get(0) + " " + op + " " + parties.get(1) + ")";
		}
		// Values pass up only now that the condition is kept, in operand order.
		args.addAll(valeurs);
		return r;
	}

	/** Node of the tree. */
	public static class Element
	{
		/**
		 * Name, alias and value default to empty and their setters turn null into empty; file name
		 * and file alias stay null until set, which sql and getNomRubrique test for.
		 */
		String m_strNom = "", m_strAlias = "", m_strNomFichier, m_strAliasFichier, m_strValeur = "", m_strOperateur = "";
		int m_nType, m_nNbEnregs, m_nOffset;
		boolean m_bTexte;
		final List<Element> m_tabElements = new ArrayList<Element>();
		/**
		 * The generator treats an option as on only when its value is "1".
		 */
		final Map<EWDOptionRequete, String> m_options = new EnumMap<EWDOptionRequete, String>(EWDOptionRequete.class);

		public void setNom(String nom)
		{
			m_strNom = nom == null ? "" : nom;
		}

		public void setAlias(String alias)
		{
			m_strAlias = alias == null ? "" : alias;
		}

		public void ajouterElement(Element e)
		{
			m_tabElements.add(e);
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
			m_options.put(option, valeur);
		}
	}

	public static class Requete extends Element
	{
		public Requete(int type)
		{
			m_nType = type;
		}

		public void ajouterClause(Element clause)
		{
			m_tabElements.add(clause);
		}
	}

	public static class Select extends Element
	{
		public void setType(int type)
		{
			m_nType = type;
		}
	}

	public static class From extends Element
	{
	}

	public static class Where extends Element
	{
	}

	public static class OrderBy extends Element
	{
	}

	public static class Limit extends Element
	{
		public void setType(int type)
		{
			m_nType = type;
		}

		public void setNbEnregs(int nb)
		{
			m_nNbEnregs = nb;
		}

		public void setOffset(int offset)
		{
			m_nOffset = offset;
		}
	}

	public static class Fichier extends Element
	{
	}

	public static class Rubrique extends Element
	{
		public void setNomFichier(String nom)
		{
			m_strNomFichier = nom;
		}

		public void setAliasFichier(String alias)
		{
			m_strAliasFichier = alias;
		}

		public String getNomFichier()
		{
			return m_strNomFichier;
		}

		/** Item name without its file. */
		public String getNomRubrique()
		{
			// With no file name the prefix is empty and the whole name comes back; with file
			// CLIENT, "CLIENT.NOM" gives "NOM" and "NOM" stays "NOM".
			String f = m_strNomFichier == null ? "" : m_strNomFichier + ".";
			return m_strNom.startsWith(f) ? m_strNom.substring(f.length()) : m_strNom;
		}
	}

	public static class Expression extends Element
	{
		public Expression(int code, String operateur, String texte)
		{
			m_nType = code;
			m_strOperateur = operateur;
			m_strValeur = texte;
		}
	}

	public static class Parametre extends Element
	{
	}

	public static class Literal extends Element
	{
		public void setValeur(String valeur)
		{
			m_strValeur = valeur == null ? "" : valeur;
		}

		public void setTypeWL(int type)
		{
			m_nType = type;
		}
	}
}
