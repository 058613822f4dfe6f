/*
 * Describes one saved query that joins Lieu rows to ProgrammeDelestage rows sharing the same zone
 * and city, keeps those matching three parameters, and orders them by Lieu. The query is given
 * twice: as flat SQL text from getCodeSQLOriginal and as a clause tree from initArbre. Editing one
 * without the other leaves the two descriptions disagreeing. getNomFichier and getAliasFichier map
 * positions 0 and 1 to the two files, in the order the From clause adds them.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_PlanningDelestage extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	/**
	 * Reports the query's logical name, which keeps the accented spelling that the class name
	 * drops.
	 */
	@Override
	public String getNomLogique()
	{
		return "REQ_PlanningDélestage";
	}

	/**
	 * Placeholders in this text carry a #n suffix (laZone#0, LaVille#1, leLieu#2), while the tree
	 * built by initArbre names the same parameters without the suffix. The %...% around leLieu
	 * matches the contains option set on the LIKE node below.
	 */
	@Override
	public final String getCodeSQLOriginal()
	{
		return " SELECT  Lieu.Lieu AS Lieu,	 Lieu.Ville AS Ville,	 ProgrammeDelestage.ZoneDélestage AS ZoneDélestage,	 ProgrammeDelestage.DateHeureDébut AS DateHeureDébut,	 ProgrammeDelestage.Durée AS Durée,	 ProgrammeDelestage.DateHeureFin AS DateHeureFin  FROM  Lieu,	 ProgrammeDelestage  WHERE   Lieu.Zone = ProgrammeDelestage.ZoneDélestage AND	Lieu.Ville = ProgrammeDelestage.VilleDélestage  AND  ( Lieu.Zone = {laZone#0} AND	Lieu.Ville = {LaVille#1} AND	Lieu.Lieu LIKE %{leLieu#2}% )  ORDER BY  Lieu ASC";
	}

	/**
	 * Builds a new tree on every call and assembles it bottom-up: each leaf is filled in, then
	 * added to its parent, and a parent is added only once its children are in place. The
	 * indentation follows that nesting. The same column can appear as several separate Rubrique
	 * objects (rub_Lieu, rub_Lieu_1, rub_Lieu_2), one for each place it is used.
	 */
	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// The select list holds six columns, added in the same order as the SQL text lists them.
		// That order is the column order of the result.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
			// Each select column gets four settings: bare field name, alias, owning file, and file
			// alias. Here the alias always equals the field name, so result columns keep their
			// source names.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Lieu = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Lieu.setNom("Lieu");
			rub_Lieu.setAlias("Lieu");
			rub_Lieu.setNomFichier("Lieu");
			rub_Lieu.setAliasFichier("Lieu");
			varSelect.ajouterElement(rub_Lieu);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Ville = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Ville.setNom("Ville");
			rub_Ville.setAlias("Ville");
			rub_Ville.setNomFichier("Lieu");
			rub_Ville.setAliasFichier("Lieu");
			varSelect.ajouterElement(rub_Ville);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ZoneDelestage = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_ZoneDelestage.setNom("ZoneDélestage");
			rub_ZoneDelestage.setAlias("ZoneDélestage");
			rub_ZoneDelestage.setNomFichier("ProgrammeDelestage");
			rub_ZoneDelestage.setAliasFichier("ProgrammeDelestage");
			varSelect.ajouterElement(rub_ZoneDelestage);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_DateHeureDebut = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_DateHeureDebut.setNom("DateHeureDébut");
			rub_DateHeureDebut.setAlias("DateHeureDébut");
			rub_DateHeureDebut.setNomFichier("ProgrammeDelestage");
			rub_DateHeureDebut.setAliasFichier("ProgrammeDelestage");
			varSelect.ajouterElement(rub_DateHeureDebut);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Duree = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Duree.setNom("Durée");
			rub_Duree.setAlias("Durée");
			rub_Duree.setNomFichier("ProgrammeDelestage");
			rub_Duree.setAliasFichier("ProgrammeDelestage");
			varSelect.ajouterElement(rub_Duree);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_DateHeureFin = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_DateHeureFin.setNom("DateHeureFin");
			rub_DateHeureFin.setAlias("DateHeureFin");
			rub_DateHeureFin.setNomFichier("ProgrammeDelestage");
			rub_DateHeureFin.setAliasFichier("ProgrammeDelestage");
			varSelect.ajouterElement(rub_DateHeureFin);
		// Lists the two files; their order must match the indexes returned by getNomFichier and
		// getAliasFichier.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Lieu = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			fic_Lieu.setNom("Lieu");
			fic_Lieu.setAlias("Lieu");
			varFrom.ajouterElement(fic_Lieu);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_ProgrammeDelestage = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			fic_ProgrammeDelestage.setNom("ProgrammeDelestage");
			fic_ProgrammeDelestage.setAlias("ProgrammeDelestage");
			varFrom.ajouterElement(fic_ProgrammeDelestage);
		// Clauses are added in the order Select, From, Where, OrderBy, Limit, the same order in
		// which they appear in the SQL text.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The WHERE condition is one AND node with two branches. The first is the join between the
		// files; the second is the parameter filter.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
			// The third argument of each Expression holds the source text of that sub-expression,
			// line breaks included, without the #n parameter suffixes.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Lieu.Zone = ProgrammeDelestage.ZoneDélestage\r\n	AND	Lieu.Ville = ProgrammeDelestage.VilleDélestage\r\n	AND\r\n	(\r\n		Lieu.Zone = {laZone}\r\n		AND	Lieu.Ville = {LaVille}\r\n		AND	Lieu.Lieu LIKE %{leLieu}%\r\n	)");
				// Join branch: Lieu.Zone must equal ProgrammeDelestage.ZoneDélestage, and
				// Lieu.Ville must equal ProgrammeDelestage.VilleDélestage. Zone and VilleDélestage
				// are used only here and never in the select list.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Lieu.Zone = ProgrammeDelestage.ZoneDélestage\r\n	AND	Lieu.Ville = ProgrammeDelestage.VilleDélestage");
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Lieu.Zone = ProgrammeDelestage.ZoneDélestage");
						// Inside conditions, field names are qualified with their file
						// ("Lieu.Zone"), and the alias keeps only the bare name. The select list
						// uses bare names instead.
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Zone = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
						rub_Zone.setNom("Lieu.Zone");
						rub_Zone.setAlias("Zone");
						rub_Zone.setNomFichier("Lieu");
						rub_Zone.setAliasFichier("Lieu");
						expr__.ajouterElement(rub_Zone);
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ZoneDelestage_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
						rub_ZoneDelestage_1.setNom("ProgrammeDelestage.ZoneDélestage");
						rub_ZoneDelestage_1.setAlias("ZoneDélestage");
						rub_ZoneDelestage_1.setNomFichier("ProgrammeDelestage");
						rub_ZoneDelestage_1.setAliasFichier("ProgrammeDelestage");
						expr__.ajouterElement(rub_ZoneDelestage_1);
					expr_AND_1.ajouterElement(expr__);
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Lieu.Ville = ProgrammeDelestage.VilleDélestage");
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Ville_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
						rub_Ville_1.setNom("Lieu.Ville");
						rub_Ville_1.setAlias("Ville");
						rub_Ville_1.setNomFichier("Lieu");
						rub_Ville_1.setAliasFichier("Lieu");
						expr___1.ajouterElement(rub_Ville_1);
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_VilleDelestage = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
						rub_VilleDelestage.setNom("ProgrammeDelestage.VilleDélestage");
						rub_VilleDelestage.setAlias("VilleDélestage");
						rub_VilleDelestage.setNomFichier("ProgrammeDelestage");
						rub_VilleDelestage.setAliasFichier("ProgrammeDelestage");
						expr___1.ajouterElement(rub_VilleDelestage);
					expr_AND_1.ajouterElement(expr___1);
				expr_AND.ajouterElement(expr_AND_1);
				// Filter branch: the three SQL conditions a AND b AND c become nested binary nodes
				// ((zone AND ville) AND like), so the AND groups from the left.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Lieu.Zone = {laZone}\r\n		AND	Lieu.Ville = {LaVille}\r\n		AND	Lieu.Lieu LIKE %{leLieu}%");
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_3 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Lieu.Zone = {laZone}\r\n		AND	Lieu.Ville = {LaVille}");
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Lieu.Zone = {laZone}");
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Zone_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
							rub_Zone_1.setNom("Lieu.Zone");
							rub_Zone_1.setAlias("Zone");
							rub_Zone_1.setNomFichier("Lieu");
							rub_Zone_1.setAliasFichier("Lieu");
							expr___2.ajouterElement(rub_Zone_1);
							// A parameter node carries only its name. Its value is supplied at run
							// time under that exact spelling, so laZone, LaVille and leLieu differ
							// in case from one another.
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_laZone = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
							param_laZone.setNom("laZone");
							expr___2.ajouterElement(param_laZone);
						expr_AND_3.ajouterElement(expr___2);
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___3 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Lieu.Ville = {LaVille}");
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Ville_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
							rub_Ville_2.setNom("Lieu.Ville");
							rub_Ville_2.setAlias("Ville");
							rub_Ville_2.setNomFichier("Lieu");
							rub_Ville_2.setAliasFichier("Lieu");
							expr___3.ajouterElement(rub_Ville_2);
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_LaVille = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
							param_LaVille.setNom("LaVille");
							expr___3.ajouterElement(param_LaVille);
						expr_AND_3.ajouterElement(expr___3);
					expr_AND_2.ajouterElement(expr_AND_3);
					// Place name filter. The options below flag a contains match, which matches
					// the %{leLieu}% pattern in the SQL text. Starts-with, ends-with, NOT LIKE and
					// case sensitivity are each set to "0".
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_LIKE = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(32,"LIKE","Lieu.Lieu LIKE %{leLieu}%");
					expr_LIKE.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
					expr_LIKE.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_COMMENCE_PAR,"0");
					expr_LIKE.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CONTIENT,"1");
					expr_LIKE.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_FINI_PAR,"0");
					expr_LIKE.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.NOT_LIKE,"0");
					expr_LIKE.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CARACT_ECHAP,"92");
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Lieu_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
						rub_Lieu_1.setNom("Lieu.Lieu");
						rub_Lieu_1.setAlias("Lieu");
						rub_Lieu_1.setNomFichier("Lieu");
						rub_Lieu_1.setAliasFichier("Lieu");
						expr_LIKE.ajouterElement(rub_Lieu_1);
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_leLieu = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
						param_leLieu.setNom("leLieu");
						expr_LIKE.ajouterElement(param_leLieu);
					expr_AND_2.ajouterElement(expr_LIKE);
				expr_AND.ajouterElement(expr_AND_2);
			varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		// Sorts on the selected Lieu column, matching ORDER BY Lieu ASC in the SQL text. The two
		// options attached to it carry that column's sort settings.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy varOrderBy = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Lieu_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Lieu_2.setNom("Lieu");
			rub_Lieu_2.setAlias("Lieu");
			rub_Lieu_2.setNomFichier("Lieu");
			rub_Lieu_2.setAliasFichier("Lieu");
			rub_Lieu_2.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"0");
			rub_Lieu_2.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"0");
			varOrderBy.ajouterElement(rub_Lieu_2);
		varReqSelect.ajouterClause(varOrderBy);
		// A Limit clause is always added, with zero record count and zero offset. The SQL text has
		// no matching clause.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		// The caller receives the freshly built root, so changes it makes do not reach later
		// calls.
		return varReqSelect;
	}

	/**
	 * Maps a From position to its file name: 0 gives Lieu and 1 gives ProgrammeDelestage, the
	 * order in which initArbre adds them.
	 */
	@Override
	public final String getNomFichier(int nIndex)
	{
		String nomFichier;
		switch (nIndex) {
		case 0:
			nomFichier = "Lieu";
			break;
		case 1:
			nomFichier = "ProgrammeDelestage";
			break;
		// Any other index, negative or 2 and above, returns null, so callers must check for null
		// before using the name.
		default:
			nomFichier = null;
			break;
		}
		return nomFichier;
	}

	/**
	 * Same mapping as getNomFichier, because neither file is renamed in the From clause: each
	 * alias equals its file name, and any index other than 0 or 1 returns null.
	 */
	@Override
	public final String getAliasFichier(int nIndex)
	{
		String aliasFichier;
		switch (nIndex) {
		case 0:
			aliasFichier = "Lieu";
			break;
		case 1:
			aliasFichier = "ProgrammeDelestage";
			break;
		default:
			aliasFichier = null;
			break;
		}
		return aliasFichier;
	}

}
