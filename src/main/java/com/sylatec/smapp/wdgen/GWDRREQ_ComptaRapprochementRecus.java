/*
 * Describes a parameterised query on the single table ComptaMédecinsRapprochementPrestations. The
 * query returns twelve columns for the rows that match a doctor code, a reconciled flag and a
 * prestation date range. The query is given twice: once as SQL text with numbered placeholders,
 * and once as a clause tree built by initArbre. The name and alias lookups by index describe the
 * same single table. The text and the tree must stay in step, with the same columns in the same
 * order and the same parameter names, or the two descriptions will disagree.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Adds no fields, so each call to initArbre builds a fresh tree from constants.
 */
public class GWDRREQ_ComptaRapprochementRecus extends WDDescRequeteWDR 
{



	/**
	 * The logical name that this description is registered under, separate from the table name
	 * returned by getNomFichier.
	 */
	public String getNomLogique() {
		return "REQ_ComptaRapprochementRecus";
	}
	/**
	 * Placeholders take the form {name#n}, numbered 0 to 3 in the order they appear: leMédecin,
	 * estRapproché, datDebut, datFIN. initArbre uses the same names without the #n suffix, so
	 * renaming a parameter means changing both places.
	 */
	public final String getCodeSQLOriginal()
	{
		return " SELECT  ComptaMédecinsRapprochementPrestations.CodeMédecin AS CodeMédecin,	 ComptaMédecinsRapprochementPrestations.DateHeure_Creation AS DateHeure_Creation,	 ComptaMédecinsRapprochementPrestations.NomPrénomsMédecin AS NomPrénomsMédecin,	 ComptaMédecinsRapprochementPrestations.DateHeurePrestaion AS DateHeurePrestaion,	 ComptaMédecinsRapprochementPrestations.NumRecuPrestation AS NumRecuPrestation,	 ComptaMédecinsRapprochementPrestations.NomPrénomsPatient AS NomPrénomsPatient,	 ComptaMédecinsRapprochementPrestations.Prestation AS Prestation,	 ComptaMédecinsRapprochementPrestations.Rapproché AS Rapproché,	 ComptaMédecinsRapprochementPrestations.DateHeure_Rapprochement AS DateHeure_Rapprochement,	 ComptaMédecinsRapprochementPrestations.VID_Rapprocheur AS VID_Rapprocheur,	 ComptaMédecinsRapprochementPrestations.NumDossierPrestation AS NumDossierPrestation,	 ComptaMédecinsRapprochementPrestations.Montant AS Montant  FROM  ComptaMédecinsRapprochementPrestations  WHERE   ComptaMédecinsRapprochementPrestations.CodeMédecin = {leMédecin#0} AND	ComptaMédecinsRapprochementPrestations.Rapproché = {estRapproché#1} AND	ComptaMédecinsRapprochementPrestations.DateHeurePrestaion BETWEEN {datDebut#2} AND {datFIN#3}";
	}
	/**
	 * Index 0 is the only table, so any other index falls through the switch and returns null; for
	 * example, nIndex 1 gives null.
	 */
	public final String getNomFichier(int nIndex)
	{
		String result=null ;
		switch (nIndex) {
		case 0: result = "ComptaMédecinsRapprochementPrestations";
			break;
		}
		return result;
	}
	/**
	 * The FROM clause declares no separate alias, so the alias for index 0 is the table name
	 * itself, and other indexes return null just as in getNomFichier.
	 */
	public final String getAliasFichier(int nIndex)
	{
		String result=null ;
		switch (nIndex) {
		case 0: result = "ComptaMédecinsRapprochementPrestations";
			break;
		}
		return result;
	}
	/**
	 * Builds the query as a tree of clause objects that mirrors getCodeSQLOriginal: SELECT
	 * columns, one FROM table, a nested WHERE expression and a LIMIT node.
	 */
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException { 

		// The type code 1 is passed as it stands, and each SELECT column below is appended in the
		// same order as the column list in the SQL text.
		WDDescRequeteWDR.Select elemSELECT_ = new WDDescRequeteWDR.Select();
		elemSELECT_.setType(1);

		// In the SELECT list each column uses its bare name as both name and alias and is tied to
		// the one table. Only the WHERE operands below use the table-qualified name.
		WDDescRequeteWDR.Rubrique elem_Rub_CodeMédecin = new WDDescRequeteWDR.Rubrique();
		elem_Rub_CodeMédecin.setNom("CodeMédecin");
		elem_Rub_CodeMédecin.setAlias("CodeMédecin");
		elem_Rub_CodeMédecin.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_CodeMédecin.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_CodeMédecin);

		WDDescRequeteWDR.Rubrique elem_Rub_DateHeure_Creation = new WDDescRequeteWDR.Rubrique();
		elem_Rub_DateHeure_Creation.setNom("DateHeure_Creation");
		elem_Rub_DateHeure_Creation.setAlias("DateHeure_Creation");
		elem_Rub_DateHeure_Creation.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_DateHeure_Creation.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_DateHeure_Creation);

		WDDescRequeteWDR.Rubrique elem_Rub_NomPrénomsMédecin = new WDDescRequeteWDR.Rubrique();
		elem_Rub_NomPrénomsMédecin.setNom("NomPrénomsMédecin");
		elem_Rub_NomPrénomsMédecin.setAlias("NomPrénomsMédecin");
		elem_Rub_NomPrénomsMédecin.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_NomPrénomsMédecin.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_NomPrénomsMédecin);

		WDDescRequeteWDR.Rubrique elem_Rub_DateHeurePrestaion = new WDDescRequeteWDR.Rubrique();
		elem_Rub_DateHeurePrestaion.setNom("DateHeurePrestaion");
		elem_Rub_DateHeurePrestaion.setAlias("DateHeurePrestaion");
		elem_Rub_DateHeurePrestaion.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_DateHeurePrestaion.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_DateHeurePrestaion);

		WDDescRequeteWDR.Rubrique elem_Rub_NumRecuPrestation = new WDDescRequeteWDR.Rubrique();
		elem_Rub_NumRecuPrestation.setNom("NumRecuPrestation");
		elem_Rub_NumRecuPrestation.setAlias("NumRecuPrestation");
		elem_Rub_NumRecuPrestation.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_NumRecuPrestation.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_NumRecuPrestation);

		WDDescRequeteWDR.Rubrique elem_Rub_NomPrénomsPatient = new WDDescRequeteWDR.Rubrique();
		elem_Rub_NomPrénomsPatient.setNom("NomPrénomsPatient");
		elem_Rub_NomPrénomsPatient.setAlias("NomPrénomsPatient");
		elem_Rub_NomPrénomsPatient.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_NomPrénomsPatient.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_NomPrénomsPatient);

		WDDescRequeteWDR.Rubrique elem_Rub_Prestation = new WDDescRequeteWDR.Rubrique();
		elem_Rub_Prestation.setNom("Prestation");
		elem_Rub_Prestation.setAlias("Prestation");
		elem_Rub_Prestation.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_Prestation.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_Prestation);

		WDDescRequeteWDR.Rubrique elem_Rub_Rapproché = new WDDescRequeteWDR.Rubrique();
		elem_Rub_Rapproché.setNom("Rapproché");
		elem_Rub_Rapproché.setAlias("Rapproché");
		elem_Rub_Rapproché.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_Rapproché.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_Rapproché);

		WDDescRequeteWDR.Rubrique elem_Rub_DateHeure_Rapprochement = new WDDescRequeteWDR.Rubrique();
		elem_Rub_DateHeure_Rapprochement.setNom("DateHeure_Rapprochement");
		elem_Rub_DateHeure_Rapprochement.setAlias("DateHeure_Rapprochement");
		elem_Rub_DateHeure_Rapprochement.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_DateHeure_Rapprochement.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_DateHeure_Rapprochement);

		WDDescRequeteWDR.Rubrique elem_Rub_VID_Rapprocheur = new WDDescRequeteWDR.Rubrique();
		elem_Rub_VID_Rapprocheur.setNom("VID_Rapprocheur");
		elem_Rub_VID_Rapprocheur.setAlias("VID_Rapprocheur");
		elem_Rub_VID_Rapprocheur.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_VID_Rapprocheur.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_VID_Rapprocheur);

		WDDescRequeteWDR.Rubrique elem_Rub_NumDossierPrestation = new WDDescRequeteWDR.Rubrique();
		elem_Rub_NumDossierPrestation.setNom("NumDossierPrestation");
		elem_Rub_NumDossierPrestation.setAlias("NumDossierPrestation");
		elem_Rub_NumDossierPrestation.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_NumDossierPrestation.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_NumDossierPrestation);

		WDDescRequeteWDR.Rubrique elem_Rub_Montant = new WDDescRequeteWDR.Rubrique();
		elem_Rub_Montant.setNom("Montant");
		elem_Rub_Montant.setAlias("Montant");
		elem_Rub_Montant.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_Montant.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		elemSELECT_.ajouterElement(elem_Rub_Montant);

		// Holds a single Fichier whose name and alias match getNomFichier(0) and
		// getAliasFichier(0).
		WDDescRequeteWDR.From elemFROM_ = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier elem_Fic_ComptaMédecinsRapprochementPrestations = new WDDescRequeteWDR.Fichier();
		elem_Fic_ComptaMédecinsRapprochementPrestations.setNom("ComptaMédecinsRapprochementPrestations");
		elem_Fic_ComptaMédecinsRapprochementPrestations.setAlias("ComptaMédecinsRapprochementPrestations");
		elemFROM_.ajouterElement(elem_Fic_ComptaMédecinsRapprochementPrestations);

		// Clauses are added in SQL order: SELECT, FROM, then WHERE and LIMIT further down.
		WDDescRequeteWDR.Requete elemREQUETE_ = new WDDescRequeteWDR.Requete(1);
		elemREQUETE_.ajouterClause(elemSELECT_);
		elemREQUETE_.ajouterClause(elemFROM_);

		// The three conditions form a left-nested tree, (code = leMédecin AND flag = estRapproché)
		// AND date BETWEEN, so this outer AND takes the inner AND as its first child and the
		// BETWEEN as its second. The codes used are 24 for AND, 9 for "=" and 23 for BETWEEN.
		WDDescRequeteWDR.Expression csl__AND__3 = new WDDescRequeteWDR.Expression(24, "AND", "ComptaMédecinsRapprochementPrestations.CodeMédecin = {leMédecin}\r\n\tAND\tComptaMédecinsRapprochementPrestations.Rapproché = {estRapproché}\r\n\tAND\tComptaMédecinsRapprochementPrestations.DateHeurePrestaion BETWEEN {datDebut} AND {datFIN}");


		// The inner AND joins the two equality tests; its text is the first two lines of the outer
		// text.
		WDDescRequeteWDR.Expression csl__AND__2 = new WDDescRequeteWDR.Expression(24, "AND", "ComptaMédecinsRapprochementPrestations.CodeMédecin = {leMédecin}\r\n\tAND\tComptaMédecinsRapprochementPrestations.Rapproché = {estRapproché}");


		// Each equality node takes two children in order: the column, then the parameter it is
		// compared with.
		WDDescRequeteWDR.Expression csl__EQUALS = new WDDescRequeteWDR.Expression(9, "=", "ComptaMédecinsRapprochementPrestations.CodeMédecin = {leMédecin}");

		WDDescRequeteWDR.Rubrique elem_Rub_CodeMédecin_2 = new WDDescRequeteWDR.Rubrique();
		// Here the name is qualified with the table prefix, while the alias stays bare to match
		// the SELECT alias.
		elem_Rub_CodeMédecin_2.setNom("ComptaMédecinsRapprochementPrestations.CodeMédecin");
		elem_Rub_CodeMédecin_2.setAlias("CodeMédecin");
		elem_Rub_CodeMédecin_2.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_CodeMédecin_2.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		csl__EQUALS.ajouterElement(elem_Rub_CodeMédecin_2);

		// This name must match the placeholder {leMédecin#0} in the SQL text, without the #0
		// suffix.
		WDDescRequeteWDR.Parametre elem_Par_leMédecin = new WDDescRequeteWDR.Parametre();
		elem_Par_leMédecin.setNom("leMédecin");
		csl__EQUALS.ajouterElement(elem_Par_leMédecin);
		csl__AND__2.ajouterElement(csl__EQUALS);


		WDDescRequeteWDR.Expression csl__EQUALS_1 = new WDDescRequeteWDR.Expression(9, "=", "ComptaMédecinsRapprochementPrestations.Rapproché = {estRapproché}");

		WDDescRequeteWDR.Rubrique elem_Rub_Rapproché_2 = new WDDescRequeteWDR.Rubrique();
		elem_Rub_Rapproché_2.setNom("ComptaMédecinsRapprochementPrestations.Rapproché");
		elem_Rub_Rapproché_2.setAlias("Rapproché");
		elem_Rub_Rapproché_2.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_Rapproché_2.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		csl__EQUALS_1.ajouterElement(elem_Rub_Rapproché_2);

		// Matches {estRapproché#1}, the second placeholder.
		WDDescRequeteWDR.Parametre elem_Par_estRapproché = new WDDescRequeteWDR.Parametre();
		elem_Par_estRapproché.setNom("estRapproché");
		csl__EQUALS_1.ajouterElement(elem_Par_estRapproché);
		csl__AND__2.ajouterElement(csl__EQUALS_1);
		// The inner AND is attached to the outer AND before the BETWEEN at the end of this method,
		// so the child order follows the text order of the conditions.
		csl__AND__3.ajouterElement(csl__AND__2);


		// BETWEEN takes three children: the column, the lower bound and the upper bound.
		WDDescRequeteWDR.Expression csl__BETWEEN = new WDDescRequeteWDR.Expression(23, "BETWEEN", "ComptaMédecinsRapprochementPrestations.DateHeurePrestaion BETWEEN {datDebut} AND {datFIN}");

		WDDescRequeteWDR.Rubrique elem_Rub_DateHeurePrestaion_2 = new WDDescRequeteWDR.Rubrique();
		elem_Rub_DateHeurePrestaion_2.setNom("ComptaMédecinsRapprochementPrestations.DateHeurePrestaion");
		elem_Rub_DateHeurePrestaion_2.setAlias("DateHeurePrestaion");
		elem_Rub_DateHeurePrestaion_2.setNomFichier("ComptaMédecinsRapprochementPrestations");
		elem_Rub_DateHeurePrestaion_2.setAliasFichier("ComptaMédecinsRapprochementPrestations");
		csl__BETWEEN.ajouterElement(elem_Rub_DateHeurePrestaion_2);

		// datDebut must be added before datFIN because the position of each child sets which bound
		// it is. In standard SQL both ends are inclusive, so a prestation timestamp equal to
		// datFIN is kept.
		WDDescRequeteWDR.Parametre elem_Par_datDebut = new WDDescRequeteWDR.Parametre();
		elem_Par_datDebut.setNom("datDebut");
		WDDescRequeteWDR.Parametre elem_Par_datFIN = new WDDescRequeteWDR.Parametre();
		elem_Par_datFIN.setNom("datFIN");
		csl__BETWEEN.ajouterElement(elem_Par_datDebut);
		csl__BETWEEN.ajouterElement(elem_Par_datFIN);
		// The option value "0" matches the plain BETWEEN in the SQL text rather than NOT BETWEEN.
		csl__BETWEEN.ajouterOption(EWDOptionRequete.NOT_BETWEEN, "0");
		csl__AND__3.ajouterElement(csl__BETWEEN);
		// The WHERE clause holds only the root AND, which already contains all three conditions.
		WDDescRequeteWDR.Where elem_Where = new WDDescRequeteWDR.Where();
		elem_Where.ajouterElement(csl__AND__3);
		elemREQUETE_.ajouterClause(elem_Where);
		// Type, record count and offset are all set to 0, and the SQL text has no LIMIT clause to
		// go with this node.
		WDDescRequeteWDR.Limit elem_Limit = new WDDescRequeteWDR.Limit();
		elem_Limit.setType(0);
		elem_Limit.setNbEnregs(0);
		elem_Limit.setOffset(0);
		elemREQUETE_.ajouterClause(elem_Limit);

		// Returns the root node; the caller gets a new tree on each call.
		return elemREQUETE_;
	}
}
