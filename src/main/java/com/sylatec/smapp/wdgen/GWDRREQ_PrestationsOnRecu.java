/*
 * Describes to the WDDescRequeteWDR base a select on table A_Acheté that returns twelve columns
 * for the rows whose Référence equals the parameter leRecu and whose Domaine equals 'SERVIC'.
 * getCodeSQLOriginal gives the query as SQL text, and initArbre builds the same query as a tree of
 * clause nodes: a Select list of column nodes, a From naming the one table, a Where holding an AND
 * of two equality tests, and a Limit. getNomFichier and getAliasFichier describe that single table
 * by index. The class keeps no fields, and each call to initArbre builds a new tree.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_PrestationsOnRecu extends WDDescRequeteWDR {
	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public String getNomLogique() {
		return "REQ_PrestationsOnRecu";
	}

	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public final String getCodeSQLOriginal() {
		// The {leRecu#0} slot is the parameter that initArbre models as the Parametre named
		// leRecu. The twelve selected columns appear here in the same order in which initArbre
		// adds its Rubrique nodes to the Select clause.
		return " SELECT  A_Achet\u00e9.R\u00e9f\u00e9rence AS R\u00e9f\u00e9rence,\t A_Achet\u00e9.\"Code Produit\" AS Code_Produit,\t A_Achet\u00e9.\"Qte Command\u00e9e\" AS Qte_Command\u00e9e,\t A_Achet\u00e9.\"Qte Livr\u00e9e\" AS Qte_Livr\u00e9e,\t A_Achet\u00e9.\"Prix Cession\" AS Prix_Cession,\t A_Achet\u00e9.\"Prix Public\" AS Prix_Public,\t A_Achet\u00e9.Magasin AS Magasin,\t A_Achet\u00e9._TVA AS _TVA,\t A_Achet\u00e9.Motif AS Motif,\t A_Achet\u00e9.Domaine AS Domaine,\t A_Achet\u00e9.Realis\u00e9_par AS Realis\u00e9_par,\t A_Achet\u00e9.Date_Sortie AS Date_Sortie  FROM  A_Achet\u00e9  WHERE   A_Achet\u00e9.R\u00e9f\u00e9rence = {leRecu#0} AND\tA_Achet\u00e9.Domaine = 'SERVIC'";
	}

	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
		// The Select clause keeps column nodes in the order they are added, and that order sets
		// the order of the result columns. Each Rubrique carries a column name, an output alias,
		// and the table name and alias it reads from.
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		WDDescRequeteWDR.Rubrique rub_Reference = new WDDescRequeteWDR.Rubrique();
		rub_Reference.setNom("");
		rub_Reference.setAlias("");
		rub_Reference.setNomFichier("A_Achet\u00e9");
		rub_Reference.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Reference);
		WDDescRequeteWDR.Rubrique rub_Code_Produit = new WDDescRequeteWDR.Rubrique();
		rub_Code_Produit.setNom("Code Produit");
		rub_Code_Produit.setAlias("Code_Produit");
		rub_Code_Produit.setNomFichier("A_Achet\u00e9");
		rub_Code_Produit.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Code_Produit);
		WDDescRequeteWDR.Rubrique rub_Qte_Commandee = new WDDescRequeteWDR.Rubrique();
		rub_Qte_Commandee.setNom("Qte Command\u00e9e");
		rub_Qte_Commandee.setAlias("Qte_Command\u00e9e");
		rub_Qte_Commandee.setNomFichier("A_Achet\u00e9");
		rub_Qte_Commandee.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Qte_Commandee);
		WDDescRequeteWDR.Rubrique rub_Qte_Livree = new WDDescRequeteWDR.Rubrique();
		rub_Qte_Livree.setNom("Qte Livr\u00e9e");
		rub_Qte_Livree.setAlias("Qte_Livr\u00e9e");
		rub_Qte_Livree.setNomFichier("A_Achet\u00e9");
		rub_Qte_Livree.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Qte_Livree);
		WDDescRequeteWDR.Rubrique rub_Prix_Cession = new WDDescRequeteWDR.Rubrique();
		rub_Prix_Cession.setNom("Prix Cession");
		rub_Prix_Cession.setAlias("Prix_Cession");
		rub_Prix_Cession.setNomFichier("A_Achet\u00e9");
		rub_Prix_Cession.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Prix_Cession);
		WDDescRequeteWDR.Rubrique rub_Prix_Public = new WDDescRequeteWDR.Rubrique();
		rub_Prix_Public.setNom("Prix Public");
		rub_Prix_Public.setAlias("Prix_Public");
		rub_Prix_Public.setNomFichier("A_Achet\u00e9");
		rub_Prix_Public.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Prix_Public);
		WDDescRequeteWDR.Rubrique rub_Magasin = new WDDescRequeteWDR.Rubrique();
		rub_Magasin.setNom("Magasin");
		rub_Magasin.setAlias("Magasin");
		rub_Magasin.setNomFichier("A_Achet\u00e9");
		rub_Magasin.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Magasin);
		WDDescRequeteWDR.Rubrique rub__TVA = new WDDescRequeteWDR.Rubrique();
		rub__TVA.setNom("");
		rub__TVA.setAlias("");
		rub__TVA.setNomFichier("A_Achet\u00e9");
		rub__TVA.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub__TVA);
		WDDescRequeteWDR.Rubrique rub_Motif = new WDDescRequeteWDR.Rubrique();
		rub_Motif.setNom("Motif");
		rub_Motif.setAlias("Motif");
		rub_Motif.setNomFichier("A_Achet\u00e9");
		rub_Motif.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Motif);
		WDDescRequeteWDR.Rubrique rub_Domaine = new WDDescRequeteWDR.Rubrique();
		rub_Domaine.setNom("Domaine");
		rub_Domaine.setAlias("Domaine");
		rub_Domaine.setNomFichier("A_Achet\u00e9");
		rub_Domaine.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Domaine);
		WDDescRequeteWDR.Rubrique rub_Realise_par = new WDDescRequeteWDR.Rubrique();
		rub_Realise_par.setNom("Realis\u00e9_par");
		rub_Realise_par.setAlias("Realis\u00e9_par");
		rub_Realise_par.setNomFichier("A_Achet\u00e9");
		rub_Realise_par.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Realise_par);
		WDDescRequeteWDR.Rubrique rub_Date_Sortie = new WDDescRequeteWDR.Rubrique();
		rub_Date_Sortie.setNom("Date_Sortie");
		rub_Date_Sortie.setAlias("Date_Sortie");
		rub_Date_Sortie.setNomFichier("A_Achet\u00e9");
		rub_Date_Sortie.setAliasFichier("A_Achet\u00e9");
		varSelect.ajouterElement(rub_Date_Sortie);
		// The From clause lists the only table. Its name and alias match the table set on every
		// Rubrique and the values that getNomFichier and getAliasFichier return for index 0.
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		WDDescRequeteWDR.Fichier fic_A_Achete = new WDDescRequeteWDR.Fichier();
		fic_A_Achete.setNom("A_Achet\u00e9");
		fic_A_Achete.setAlias("A_Achet\u00e9");
		varFrom.ajouterElement(fic_A_Achete);
		// Clauses are added in the order Select, From, Where, Limit, which follows SQL clause
		// order.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The AND node is the root of the condition. Its two children, attached below, are the
		// equality on Référence and the equality on Domaine. Each child is an operator node whose
		// first element is the column and whose second element is the compared value. The text
		// argument repeats the source of the subexpression.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "A_Achet\u00e9.R\u00e9f\u00e9rence = {leRecu}\r\n\tAND\tA_Achet\u00e9.Domaine = 'SERVIC'");
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "A_Achet\u00e9.R\u00e9f\u00e9rence = {leRecu}");
		WDDescRequeteWDR.Rubrique rub_Reference_1 = new WDDescRequeteWDR.Rubrique();
		rub_Reference_1.setNom("A_Achet\u00e9.R\u00e9f\u00e9rence");
		rub_Reference_1.setAlias("");
		rub_Reference_1.setNomFichier("A_Achet\u00e9");
		rub_Reference_1.setAliasFichier("A_Achet\u00e9");
		expr__.ajouterElement(rub_Reference_1);
		// Only the parameter's name is set here. No value is bound while the tree is built.
		WDDescRequeteWDR.Parametre param_leRecu = new WDDescRequeteWDR.Parametre();
		param_leRecu.setNom("leRecu");
		expr__.ajouterElement(param_leRecu);
		expr_AND.ajouterElement(expr__);
		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "A_Achet\u00e9.Domaine = 'SERVIC'");
		WDDescRequeteWDR.Rubrique rub_Domaine_1 = new WDDescRequeteWDR.Rubrique();
		rub_Domaine_1.setNom("A_Achet\u00e9.Domaine");
		rub_Domaine_1.setAlias("Domaine");
		rub_Domaine_1.setNomFichier("A_Achet\u00e9");
		rub_Domaine_1.setAliasFichier("A_Achet\u00e9");
		expr___1.ajouterElement(rub_Domaine_1);
		// A Literal node holds the fixed string 'SERVIC' that Domaine is compared with. It stands
		// in the tree where the parameter stands in the first test.
		WDDescRequeteWDR.Literal varLiteral = new WDDescRequeteWDR.Literal();
		varLiteral.setValeur("SERVIC");
		varLiteral.setTypeWL(19);
		expr___1.ajouterElement(varLiteral);
		expr_AND.ajouterElement(expr___1);
		// The Where clause holds only the AND root, so both tests must match for a row to be
		// returned.
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		// The Limit clause is always added, with its type, record count and offset all set to
		// zero.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public final String getNomFichier(int nIndex) {
		// Index 0 is the only case because From holds one table. For example, getNomFichier(0)
		// returns A_Acheté and getNomFichier(1) returns null. Any negative index also returns
		// null.
		String s;
		switch (nIndex) {
		case 0:
			s = "A_Achet\u00e9";
			break;
		default:
			s = null;
		}
		return s;
	}

	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public final String getAliasFichier(int nIndex) {
		// This follows the same index rule as getNomFichier. The alias equals the table name, as
		// it does on the From node.
		String s;
		switch (nIndex) {
		case 0:
			s = "A_Achet\u00e9";
			break;
		default:
			s = null;
		}
		return s;
	}

}
