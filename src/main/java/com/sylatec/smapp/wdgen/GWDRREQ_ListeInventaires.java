/*
 * Describes a query with no parameters that returns every Inventory row with its number, date and
 * Clôturé field, newest date first. getCodeSQLOriginal holds the SQL text and initArbre builds the
 * matching clause tree, so an edit must go to both. The only file sits at index 0 for the name and
 * alias lookups.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_ListeInventaires extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "REQ_ListeInventaires";
	}

	@Override
	public final String getCodeSQLOriginal()
	{
		// The aliases differ from the field names: Numero comes out as numero and Date Inventaire
		// as DATE_Inventaire. ORDER BY refers to the alias.
		return " SELECT  Inventory.Numero AS numero,	 Inventory.\"Date Inventaire\" AS DATE_Inventaire,	 Inventory.Cl\u00F4tur\u00E9 AS Cl\u00F4tur\u00E9  FROM  Inventory  ORDER BY  DATE_Inventaire DESC";
	}

	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		final WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();	
		varSelect.setType( 1 );
		{
			final WDDescRequeteWDR.Rubrique rub_numero = new WDDescRequeteWDR.Rubrique();
			rub_numero.setNom( "Numero" );
			rub_numero.setAlias( "numero" );
			rub_numero.setNomFichier( "Inventory" );
			rub_numero.setAliasFichier( "Inventory" );
			varSelect.ajouterElement( rub_numero );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_DATE_Inventaire = new WDDescRequeteWDR.Rubrique();
			rub_DATE_Inventaire.setNom( "Date Inventaire" );
			rub_DATE_Inventaire.setAlias( "DATE_Inventaire" );
			rub_DATE_Inventaire.setNomFichier( "Inventory" );
			rub_DATE_Inventaire.setAliasFichier( "Inventory" );
			varSelect.ajouterElement( rub_DATE_Inventaire );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_Cloture = new WDDescRequeteWDR.Rubrique();
			rub_Cloture.setNom( "Cl\u00F4tur\u00E9" );
			rub_Cloture.setAlias( "Cl\u00F4tur\u00E9" );
			rub_Cloture.setNomFichier( "Inventory" );
			rub_Cloture.setAliasFichier( "Inventory" );
			varSelect.ajouterElement( rub_Cloture );
		}
		final WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		{
			final WDDescRequeteWDR.Fichier fic_Inventory = new WDDescRequeteWDR.Fichier();
			fic_Inventory.setNom( "Inventory" );
			fic_Inventory.setAlias( "Inventory" );
			varFrom.ajouterElement( fic_Inventory );
		}
		// No WHERE clause is added, so the tree, like the text, returns all rows of Inventory.
		final WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete( 1 );
		varReqSelect.ajouterClause( varSelect );
		varReqSelect.ajouterClause( varFrom );
		final WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();
		{
			final WDDescRequeteWDR.Rubrique rub_DATE_Inventaire_1 = new WDDescRequeteWDR.Rubrique();
			rub_DATE_Inventaire_1.setNom( "Date Inventaire" );
			rub_DATE_Inventaire_1.setAlias( "DATE_Inventaire" );
			rub_DATE_Inventaire_1.setNomFichier( "Inventory" );
			rub_DATE_Inventaire_1.setAliasFichier( "Inventory" );
			// TRI carries the same value as the DESC keys in the other queries. INDEX_RUB is 1
			// because DATE_Inventaire is the second select column, after numero at 0.
			rub_DATE_Inventaire_1.ajouterOption( EWDOptionRequete.TRI, "1" );
			rub_DATE_Inventaire_1.ajouterOption( EWDOptionRequete.INDEX_RUB, "1" );
			varOrderBy.ajouterElement( rub_DATE_Inventaire_1 );
		}
		varReqSelect.ajouterClause( varOrderBy );
		// The Limit settings are all zero, and the SQL text has no LIMIT.
		final WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType( 0 );
		varLimit.setNbEnregs( 0 );
		varLimit.setOffset( 0 );
		varReqSelect.ajouterClause( varLimit );
		return varReqSelect;
	}

	/**
	 * Index 0 returns Inventory and any other index returns null.
	 */
	public final String getNomFichier( int nIndex )
	{
		final String result;
		switch( nIndex )
		{
			case 0 :
				result = "Inventory";
				break;
			default :
				result = null;
				break;
		}
		return result;
	}

	/**
	 * The alias equals the file name, so the result matches getNomFichier for every index.
	 */
	public final String getAliasFichier( int nIndex )
	{
		final String result;
		switch( nIndex )
		{
			case 0 :
				result = "Inventory";
				break;
			default :
				result = null;
				break;
		}
		return result;
	}
}
