/*
 * Describes a query on the single file Relevé_Index_Sonabel to the fr.pcsoft query parsing layer,
 * both as raw SQL text and as a parsed tree. It selects nine columns and keeps only the rows whose
 * Num_Compteur_Elec equals the leCompteur parameter. No ORDER BY clause is built, so this query
 * sets no row order. Only index 0 resolves to a file name or alias.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description de la requête SQL [REQ_HistoriqueCompteurs].
 */
public class GWDRREQ_HistoriqueCompteurs extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "REQ_HistoriqueCompteurs";
	}

	@Override
	public final String getCodeSQLOriginal() {
		// The first column, DateHeure_modification, is exposed under the alias DateHeure_Création.
		// The text aliases the Index column as INDEX, and the tree uses INDEX as both name and
		// alias.
		return " SELECT  Relevé_Index_Sonabel.DateHeure_modification AS DateHeure_Création,\t Relevé_Index_Sonabel.Date_Relevé AS Date_Relevé,\t Relevé_Index_Sonabel.Index AS INDEX,\t Relevé_Index_Sonabel.Observations AS Observations,\t Relevé_Index_Sonabel.Num_Compteur_Elec AS Num_Compteur_Elec,\t Relevé_Index_Sonabel.Envoyé AS Envoyé,\t Relevé_Index_Sonabel.Référence_Facture AS Référence_Facture,\t Relevé_Index_Sonabel.Montant AS Montant,\t Relevé_Index_Sonabel.Payée AS Payée  FROM  Relevé_Index_Sonabel  WHERE   Relevé_Index_Sonabel.Num_Compteur_Elec = {leCompteur#0}";
	}

	/**
	 * Builds a new tree on each call, attaching SELECT and FROM to reqSelect first, then WHERE and
	 * LIMIT.
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		Requete reqSelect = null;

		Select select;

		Rubrique rub_DateHeure_Creation;

		Rubrique rub_Date_Releve;

		Rubrique rub_INDEX;

		Rubrique rub_Observations;

		Rubrique rub_Num_Compteur_Elec;

		Rubrique rub_Envoye;

		Rubrique rub_Reference_Facture;

		Rubrique rub_Montant;

		Rubrique rub_Payee;

		From from;

		Fichier fic_Releve_Index_Sonabel;

		Where where;

		Expression expr_EGAL;

		Rubrique rub_Num_Compteur_Elec_1;

		Parametre param_leCompteur;

		Limit limit;

		select = new Select();
		select.setType(1);

		// Columns are appended in the order of the SQL text, and each is tied to the single file
		// by both its file name and its file alias.
		rub_DateHeure_Creation = new Rubrique();
		rub_DateHeure_Creation.setNom("DateHeure_modification");
		rub_DateHeure_Creation.setAlias("DateHeure_Création");
		rub_DateHeure_Creation.setNomFichier("Relevé_Index_Sonabel");
		rub_DateHeure_Creation.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_DateHeure_Creation);

		rub_Date_Releve = new Rubrique();
		rub_Date_Releve.setNom("Date_Relevé");
		rub_Date_Releve.setAlias("Date_Relevé");
		rub_Date_Releve.setNomFichier("Relevé_Index_Sonabel");
		rub_Date_Releve.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_Date_Releve);

		rub_INDEX = new Rubrique();
		rub_INDEX.setNom("INDEX");
		rub_INDEX.setAlias("INDEX");
		rub_INDEX.setNomFichier("Relevé_Index_Sonabel");
		rub_INDEX.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_INDEX);

		rub_Observations = new Rubrique();
		rub_Observations.setNom("Observations");
		rub_Observations.setAlias("Observations");
		rub_Observations.setNomFichier("Relevé_Index_Sonabel");
		rub_Observations.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_Observations);

		rub_Num_Compteur_Elec = new Rubrique();
		rub_Num_Compteur_Elec.setNom("Num_Compteur_Elec");
		rub_Num_Compteur_Elec.setAlias("Num_Compteur_Elec");
		rub_Num_Compteur_Elec.setNomFichier("Relevé_Index_Sonabel");
		rub_Num_Compteur_Elec.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_Num_Compteur_Elec);

		rub_Envoye = new Rubrique();
		rub_Envoye.setNom("Envoyé");
		rub_Envoye.setAlias("Envoyé");
		rub_Envoye.setNomFichier("Relevé_Index_Sonabel");
		rub_Envoye.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_Envoye);

		rub_Reference_Facture = new Rubrique();
		rub_Reference_Facture.setNom("Référence_Facture");
		rub_Reference_Facture.setAlias("Référence_Facture");
		rub_Reference_Facture.setNomFichier("Relevé_Index_Sonabel");
		rub_Reference_Facture.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_Reference_Facture);

		rub_Montant = new Rubrique();
		rub_Montant.setNom("Montant");
		rub_Montant.setAlias("Montant");
		rub_Montant.setNomFichier("Relevé_Index_Sonabel");
		rub_Montant.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_Montant);

		rub_Payee = new Rubrique();
		rub_Payee.setNom("Payée");
		rub_Payee.setAlias("Payée");
		rub_Payee.setNomFichier("Relevé_Index_Sonabel");
		rub_Payee.setAliasFichier("Relevé_Index_Sonabel");
		select.ajouterElement(rub_Payee);

		from = new From();

		fic_Releve_Index_Sonabel = new Fichier();
		fic_Releve_Index_Sonabel.setNom("Relevé_Index_Sonabel");
		fic_Releve_Index_Sonabel.setAlias("Relevé_Index_Sonabel");
		from.ajouterElement(fic_Releve_Index_Sonabel);

		reqSelect = new Requete(1);
		reqSelect.ajouterClause(select);
		reqSelect.ajouterClause(from);

		where = new Where();

		// The WHERE clause is a single equality, so no AND node is built. Its left operand is the
		// qualified meter-number column, and its right operand is the leCompteur parameter, which
		// shares its name with the {leCompteur#0} placeholder.
		expr_EGAL = new Expression(9, "=",
				"Relevé_Index_Sonabel.Num_Compteur_Elec = {leCompteur}");

		rub_Num_Compteur_Elec_1 = new Rubrique();
		rub_Num_Compteur_Elec_1.setNom("Relevé_Index_Sonabel.Num_Compteur_Elec");
		rub_Num_Compteur_Elec_1.setAlias("Num_Compteur_Elec");
		rub_Num_Compteur_Elec_1.setNomFichier("Relevé_Index_Sonabel");
		rub_Num_Compteur_Elec_1.setAliasFichier("Relevé_Index_Sonabel");
		expr_EGAL.ajouterElement(rub_Num_Compteur_Elec_1);

		param_leCompteur = new Parametre();
		param_leCompteur.setNom("leCompteur");
		expr_EGAL.ajouterElement(param_leCompteur);

		where.ajouterElement(expr_EGAL);
		reqSelect.ajouterClause(where);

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
	 * FROM holds one file, so only index 0 is mapped and every other index returns null.
	 */
	@Override
	public final String getNomFichier(int nIndex) {
		switch(nIndex) {
			case 0:
				return "Relevé_Index_Sonabel";
		}
		return null;
	}

	/**
	 * The alias equals the file name because FROM does not rename the file.
	 */
	@Override
	public final String getAliasFichier(int nIndex) {
		switch(nIndex) {
			case 0:
				return "Relevé_Index_Sonabel";
		}
		return null;
	}

}
