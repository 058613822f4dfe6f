/*
 * Describes a fixed product order-history query to the fr.pcsoft query parsing layer in two forms:
 * the raw SQL text from getCodeSQLOriginal and an equivalent tree built by initArbre. The tree
 * joins order lines (CommandeD) to orders (Commande). It keeps only the lines of the product given
 * through the leProduit parameter whose order state is 'VAL', and sorts them by descending date,
 * then number. getNomFichier and getAliasFichier give the two files by index, in the order they
 * are added to FROM. Nothing here derives the tree from the text, so a change to one has to be
 * copied by hand into the other.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description de la requête SQL [REQ_HistoriqueCommandesProduit_Svg].
 */
public class GWDRREQ_HistoriqueCommandesProduit_Svg extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "REQ_HistoriqueCommandesProduit_Svg";
	}

	@Override
	public final String getCodeSQLOriginal() {
		// The SQL text keeps the {leProduit#0} placeholder, while the tree refers to the same
		// parameter name without the #0 suffix. The column aliases used here (Date_commande,
		// Numero, Qte_Livrée and so on) are the ones repeated in the Rubrique.setAlias calls
		// below.
		return " SELECT  Commande.\"Date Commande\" AS Date_commande,\t CommandeD.Numéro AS Numero,\t Commande.Références AS Références,\t Commande.RéfC AS RefC,\t CommandeD.Quantité AS Qte_Livrée,\t CommandeD.Stock AS Stock_Avant,\t CommandeD.Pght AS Prix_cession,\t CommandeD.Péremption AS Peremption,\t Commande.Fournisseur AS FID,\t Commande.Etat AS Etat  FROM  CommandeD,\t Commande  WHERE   Commande.Numero = CommandeD.Numéro  AND  ( CommandeD.\"Code Produit\" = {leProduit#0} AND\tCommande.Etat = 'VAL' )  ORDER BY  Date_commande DESC,\t Numero DESC";
	}

	/**
	 * Builds a new tree on each call and attaches each clause to reqSelect once it is complete:
	 * SELECT and FROM first, then WHERE, ORDER BY and LIMIT.
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		Requete reqSelect = null;

		Select select;

		Rubrique rub_Date_commande;

		Rubrique rub_Numero;

		Rubrique rub_References;

		Rubrique rub_RefC;

		Rubrique rub_Qte_Livree;

		Rubrique rub_Stock_Avant;

		Rubrique rub_Prix_cession;

		Rubrique rub_Peremption;

		Rubrique rub_FID;

		Rubrique rub_Etat;

		From from;

		Fichier fic_CommandeD;

		Fichier fic_Commande;

		OrderBy orderBy;

		Rubrique rub_Date_commande_1;

		Rubrique rub_Numero_1;

		Where where;

		Expression expr_AND;

		Expression expr_2;

		Expression expr_AND_2;

		Rubrique rub_Numero_2;

		Rubrique rub_Numero_3;

		Expression expr_3;

		Rubrique rub_Code_Produit;

		Parametre param_leProduit;

		Expression expr_QU_QU;

		Rubrique rub_Etat_1;

		Literal literal_1;

		Limit limit;

		select = new Select();
		select.setType(1);

		// Each selected column gets its stored name, its output alias and its file. Columns are
		// appended in the order of the SQL text, so the select list ends with ten entries,
		// starting with the order date.
		rub_Date_commande = new Rubrique();
		rub_Date_commande.setNom("Date Commande");
		rub_Date_commande.setAlias("Date_commande");
		rub_Date_commande.setNomFichier("Commande");
		rub_Date_commande.setAliasFichier("Commande");
		select.ajouterElement(rub_Date_commande);

		rub_Numero = new Rubrique();
		rub_Numero.setNom("Numéro");
		rub_Numero.setAlias("Numero");
		rub_Numero.setNomFichier("CommandeD");
		rub_Numero.setAliasFichier("CommandeD");
		select.ajouterElement(rub_Numero);

		rub_References = new Rubrique();
		rub_References.setNom("Références");
		rub_References.setAlias("Références");
		rub_References.setNomFichier("Commande");
		rub_References.setAliasFichier("Commande");
		select.ajouterElement(rub_References);

		rub_RefC = new Rubrique();
		rub_RefC.setNom("RéfC");
		rub_RefC.setAlias("RefC");
		rub_RefC.setNomFichier("Commande");
		rub_RefC.setAliasFichier("Commande");
		select.ajouterElement(rub_RefC);

		// For Quantité, Stock, Pght and Péremption only the alias differs from the stored column
		// name.
		rub_Qte_Livree = new Rubrique();
		rub_Qte_Livree.setNom("Quantité");
		rub_Qte_Livree.setAlias("Qte_Livrée");
		rub_Qte_Livree.setNomFichier("CommandeD");
		rub_Qte_Livree.setAliasFichier("CommandeD");
		select.ajouterElement(rub_Qte_Livree);

		rub_Stock_Avant = new Rubrique();
		rub_Stock_Avant.setNom("Stock");
		rub_Stock_Avant.setAlias("Stock_Avant");
		rub_Stock_Avant.setNomFichier("CommandeD");
		rub_Stock_Avant.setAliasFichier("CommandeD");
		select.ajouterElement(rub_Stock_Avant);

		rub_Prix_cession = new Rubrique();
		rub_Prix_cession.setNom("Pght");
		rub_Prix_cession.setAlias("Prix_cession");
		rub_Prix_cession.setNomFichier("CommandeD");
		rub_Prix_cession.setAliasFichier("CommandeD");
		select.ajouterElement(rub_Prix_cession);

		rub_Peremption = new Rubrique();
		rub_Peremption.setNom("Péremption");
		rub_Peremption.setAlias("Peremption");
		rub_Peremption.setNomFichier("CommandeD");
		rub_Peremption.setAliasFichier("CommandeD");
		select.ajouterElement(rub_Peremption);

		rub_FID = new Rubrique();
		rub_FID.setNom("Fournisseur");
		rub_FID.setAlias("FID");
		rub_FID.setNomFichier("Commande");
		rub_FID.setAliasFichier("Commande");
		select.ajouterElement(rub_FID);

		rub_Etat = new Rubrique();
		rub_Etat.setNom("Etat");
		rub_Etat.setAlias("Etat");
		rub_Etat.setNomFichier("Commande");
		rub_Etat.setAliasFichier("Commande");
		select.ajouterElement(rub_Etat);

		from = new From();

		// CommandeD is added before Commande, matching index 0 in getNomFichier and
		// getAliasFichier.
		fic_CommandeD = new Fichier();
		fic_CommandeD.setNom("CommandeD");
		fic_CommandeD.setAlias("CommandeD");
		from.ajouterElement(fic_CommandeD);

		fic_Commande = new Fichier();
		fic_Commande.setNom("Commande");
		fic_Commande.setAlias("Commande");
		from.ajouterElement(fic_Commande);

		reqSelect = new Requete(1);
		reqSelect.ajouterClause(select);
		reqSelect.ajouterClause(from);

		where = new Where();

		// The WHERE condition is a two-level AND. This root joins the two files through their
		// order numbers and holds a nested AND for the product filter and the state test,
		// mirroring the parentheses in the SQL text.
		expr_AND = new Expression(24,
				"AND",
				"Commande.Numero = CommandeD.Numéro\r\n\tAND\r\n\t(\r\n\t\tCommandeD.\"Code Produit\" = {leProduit}\r\n\t\tAND\tCommande.Etat = 'VAL'\r\n\t)");

		expr_2 = new Expression(9, "=",
				"Commande.Numero = CommandeD.Numéro");

		// Inside WHERE, column names are qualified by their file (Commande.Numero), unlike the
		// bare names in the select list; the alias holds the bare column name.
		rub_Numero_2 = new Rubrique();
		rub_Numero_2.setNom("Commande.Numero");
		rub_Numero_2.setAlias("Numero");
		rub_Numero_2.setNomFichier("Commande");
		rub_Numero_2.setAliasFichier("Commande");
		expr_2.ajouterElement(rub_Numero_2);

		rub_Numero_3 = new Rubrique();
		rub_Numero_3.setNom("CommandeD.Numéro");
		rub_Numero_3.setAlias("Numéro");
		rub_Numero_3.setNomFichier("CommandeD");
		rub_Numero_3.setAliasFichier("CommandeD");
		expr_2.ajouterElement(rub_Numero_3);
		// Children are attached left to right, so the join test becomes the first operand of the
		// root AND.
		expr_AND.ajouterElement(expr_2);

		expr_AND_2 = new Expression(24,
				"AND",
				"CommandeD.\"Code Produit\" = {leProduit}\r\n\t\tAND\tCommande.Etat = 'VAL'");

		expr_3 = new Expression(9, "=",
				"CommandeD.\"Code Produit\" = {leProduit}");

		rub_Code_Produit = new Rubrique();
		rub_Code_Produit.setNom("CommandeD.Code Produit");
		rub_Code_Produit.setAlias("Code Produit");
		rub_Code_Produit.setNomFichier("CommandeD");
		rub_Code_Produit.setAliasFichier("CommandeD");
		expr_3.ajouterElement(rub_Code_Produit);

		// The parameter leaf is named leProduit, the same name as the {leProduit} placeholder in
		// the SQL text and the expression strings.
		param_leProduit = new Parametre();
		param_leProduit.setNom("leProduit");
		expr_3.ajouterElement(param_leProduit);

		expr_AND_2.ajouterElement(expr_3);

		expr_QU_QU = new Expression(9, "=",
				"Commande.Etat = 'VAL'");

		rub_Etat_1 = new Rubrique();
		rub_Etat_1.setNom("Commande.Etat");
		rub_Etat_1.setAlias("Etat");
		rub_Etat_1.setNomFichier("Commande");
		rub_Etat_1.setAliasFichier("Commande");
		expr_QU_QU.ajouterElement(rub_Etat_1);

		// The state test compares against the constant 'VAL', so lines of orders in any other
		// state are left out.
		literal_1 = new Literal();
		literal_1.setValeur("VAL");
		literal_1.setTypeWL(19);
		expr_QU_QU.ajouterElement(literal_1);

		expr_AND_2.ajouterElement(expr_QU_QU);

		// The nested AND is attached only after both of its operands, so it is complete before it
		// goes into the WHERE clause.
		expr_AND.ajouterElement(expr_AND_2);

		where.ajouterElement(expr_AND);
		reqSelect.ajouterClause(where);

		orderBy = new OrderBy();

		// ORDER BY uses new Rubrique objects rather than the select-list ones, with the same names
		// and aliases plus sort options. Date is the first key and number the second, so lines
		// sharing a date are ranked by number, as in the SQL ordering.
		rub_Date_commande_1 = new Rubrique();
		rub_Date_commande_1.setNom("Date Commande");
		rub_Date_commande_1.setAlias("Date_commande");
		rub_Date_commande_1.setNomFichier("Commande");
		rub_Date_commande_1.setAliasFichier("Commande");
		rub_Date_commande_1.ajouterOption(EWDOptionRequete.TRI, "1");
		rub_Date_commande_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "0");
		orderBy.ajouterElement(rub_Date_commande_1);

		rub_Numero_1 = new Rubrique();
		rub_Numero_1.setNom("Numéro");
		rub_Numero_1.setAlias("Numero");
		rub_Numero_1.setNomFichier("CommandeD");
		rub_Numero_1.setAliasFichier("CommandeD");
		rub_Numero_1.ajouterOption(EWDOptionRequete.TRI, "1");
		rub_Numero_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
		orderBy.ajouterElement(rub_Numero_1);
		reqSelect.ajouterClause(orderBy);

		// A LIMIT clause is attached although the SQL text has none; its type, record count and
		// offset are all zero.
		limit = new Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		reqSelect.ajouterClause(limit);

		return reqSelect;
	}

	/**
	 * Maps a file index to its name in FROM order: 0 gives CommandeD and 1 gives Commande. Any
	 * other index, negative ones included, falls through to null.
	 */
	@Override
	public final String getNomFichier(int nIndex) {
		switch(nIndex) {
			case 0:
				return "CommandeD";

			case 1:
				return "Commande";
		}
		return null;
	}

	/**
	 * Uses the same index mapping as getNomFichier; each alias equals its file name because FROM
	 * renames neither file.
	 */
	@Override
	public final String getAliasFichier(int nIndex) {
		switch(nIndex) {
			case 0:
				return "CommandeD";

			case 1:
				return "Commande";
		}
		return null;
	}

}
