/*
 * Describes one SELECT query in two forms for the WDDescRequeteWDR base class: getCodeSQLOriginal
 * returns it as SQL text and initArbre builds it as a clause tree. The query joins AAcheté to
 * Vente on Référence. It keeps rows whose Code Produit equals the leProduit parameter and whose
 * Date Vente is on or after DernierInventaire, and returns nine columns with the newest sale
 * first. getNomFichier and getAliasFichier look up the two files by position, in FROM order. The
 * text and the tree are separate literals, so a change to one must be repeated in the other.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_HistoriqueVentesProduit extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		// The logical name is the class name without its GWDR prefix.
		return "REQ_HistoriqueVentesProduit";
	}

	@Override
	public final String getCodeSQLOriginal()
	{
		// In this text the placeholders carry #0 and #1 suffixes, while the expression texts in
		// initArbre use the bare names {leProduit} and {DernierInventaire}. The parameter names
		// must match in both. The output aliases here are the strings passed to setAlias in the
		// select list.
		return " SELECT  Vente.\"Date Vente\" AS Date_Vente,	 AAchet\u00E9.R\u00E9f\u00E9rence AS R\u00E9f\u00E9rence,	 Vente.FACTURE AS FACTURE,	 AAchet\u00E9.\"Qte Livr\u00E9e\" AS Qte_Livr\u00E9e,	 AAchet\u00E9.\"Stock Avant\" AS Stock_Avant,	 AAchet\u00E9.\"Prix Cession\" AS Prix_cession,	 Vente.\"Code Client\" AS Code_Client,	 Vente.\"Code Vendeur\" AS VID,	 Vente.Libell\u00E9 AS Libell\u00E9  FROM  AAchet\u00E9,	 Vente  WHERE   AAchet\u00E9.R\u00E9f\u00E9rence = Vente.R\u00E9f\u00E9rence  AND  ( AAchet\u00E9.\"Code Produit\" = {leProduit#0} AND	Vente.\"Date Vente\" >= {DernierInventaire#1} )  ORDER BY  Date_Vente DESC,	 R\u00E9f\u00E9rence DESC";
	}

	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// Each block adds one select column in the same order as the SQL text. setNom holds the
		// stored field name, spaces and accents included, and setAlias holds the output column
		// name.
		final WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();	
		varSelect.setType( 1 );
		{
			final WDDescRequeteWDR.Rubrique rub_Date_Vente = new WDDescRequeteWDR.Rubrique();
			rub_Date_Vente.setNom( "Date Vente" );
			rub_Date_Vente.setAlias( "Date_Vente" );
			rub_Date_Vente.setNomFichier( "Vente" );
			rub_Date_Vente.setAliasFichier( "Vente" );
			varSelect.ajouterElement( rub_Date_Vente );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_Reference = new WDDescRequeteWDR.Rubrique();
			rub_Reference.setNom( "R\u00E9f\u00E9rence" );
			rub_Reference.setAlias( "R\u00E9f\u00E9rence" );
			rub_Reference.setNomFichier( "AAchet\u00E9" );
			rub_Reference.setAliasFichier( "AAchet\u00E9" );
			varSelect.ajouterElement( rub_Reference );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_FACTURE = new WDDescRequeteWDR.Rubrique();
			rub_FACTURE.setNom( "FACTURE" );
			rub_FACTURE.setAlias( "FACTURE" );
			rub_FACTURE.setNomFichier( "Vente" );
			rub_FACTURE.setAliasFichier( "Vente" );
			varSelect.ajouterElement( rub_FACTURE );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_Qte_Livree = new WDDescRequeteWDR.Rubrique();
			rub_Qte_Livree.setNom( "Qte Livr\u00E9e" );
			rub_Qte_Livree.setAlias( "Qte_Livr\u00E9e" );
			rub_Qte_Livree.setNomFichier( "AAchet\u00E9" );
			rub_Qte_Livree.setAliasFichier( "AAchet\u00E9" );
			varSelect.ajouterElement( rub_Qte_Livree );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_Stock_Avant = new WDDescRequeteWDR.Rubrique();
			rub_Stock_Avant.setNom( "Stock Avant" );
			rub_Stock_Avant.setAlias( "Stock_Avant" );
			rub_Stock_Avant.setNomFichier( "AAchet\u00E9" );
			rub_Stock_Avant.setAliasFichier( "AAchet\u00E9" );
			varSelect.ajouterElement( rub_Stock_Avant );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_Prix_cession = new WDDescRequeteWDR.Rubrique();
			rub_Prix_cession.setNom( "Prix Cession" );
			rub_Prix_cession.setAlias( "Prix_cession" );
			rub_Prix_cession.setNomFichier( "AAchet\u00E9" );
			rub_Prix_cession.setAliasFichier( "AAchet\u00E9" );
			varSelect.ajouterElement( rub_Prix_cession );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_Code_Client = new WDDescRequeteWDR.Rubrique();
			rub_Code_Client.setNom( "Code Client" );
			rub_Code_Client.setAlias( "Code_Client" );
			rub_Code_Client.setNomFichier( "Vente" );
			rub_Code_Client.setAliasFichier( "Vente" );
			varSelect.ajouterElement( rub_Code_Client );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_VID = new WDDescRequeteWDR.Rubrique();
			rub_VID.setNom( "Code Vendeur" );
			// The Code Vendeur field comes out under the short alias VID, so the result has no
			// column named after the field.
			rub_VID.setAlias( "VID" );
			rub_VID.setNomFichier( "Vente" );
			rub_VID.setAliasFichier( "Vente" );
			varSelect.ajouterElement( rub_VID );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_Libelle = new WDDescRequeteWDR.Rubrique();
			rub_Libelle.setNom( "Libell\u00E9" );
			rub_Libelle.setAlias( "Libell\u00E9" );
			rub_Libelle.setNomFichier( "Vente" );
			rub_Libelle.setAliasFichier( "Vente" );
			varSelect.ajouterElement( rub_Libelle );
		}
		// AAcheté is added first and Vente second. getNomFichier and getAliasFichier return them
		// at indexes 0 and 1, so reordering them here means updating both switches.
		final WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		{
			final WDDescRequeteWDR.Fichier fic_AAchete = new WDDescRequeteWDR.Fichier();
			fic_AAchete.setNom( "AAchet\u00E9" );
			fic_AAchete.setAlias( "AAchet\u00E9" );
			varFrom.ajouterElement( fic_AAchete );
		}
		{
			final WDDescRequeteWDR.Fichier fic_Vente = new WDDescRequeteWDR.Fichier();
			fic_Vente.setNom( "Vente" );
			fic_Vente.setAlias( "Vente" );
			varFrom.ajouterElement( fic_Vente );
		}
		final WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete( 1 );
		varReqSelect.ajouterClause( varSelect );
		varReqSelect.ajouterClause( varFrom );
		// The WHERE root is an AND. Its first child is the join condition and its second is a
		// nested AND that holds the two parameter filters, mirroring the parentheses in the SQL
		// text. Every AND in this method carries 24 and every = carries 9, so keep each operator
		// with its own value.
		final WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression( 24, "AND", "AAchet\u00E9.R\u00E9f\u00E9rence = Vente.R\u00E9f\u00E9rence\r\n	AND\r\n	(\r\n		AAchet\u00E9.\"Code Produit\" = {leProduit}\r\n		AND	Vente.\"Date Vente\" >= {DernierInventaire}\r\n	)" );
		{
			// Without this join condition the two files would combine as a cross product. With it,
			// a row appears only when AAcheté.Référence equals Vente.Référence.
			final WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression( 9, "=", "AAchet\u00E9.R\u00E9f\u00E9rence = Vente.R\u00E9f\u00E9rence" );
			{
				final WDDescRequeteWDR.Rubrique rub_Reference_1 = new WDDescRequeteWDR.Rubrique();
				// Inside expressions the field name is qualified with its file, while the alias is
				// the bare field name. Both operands share the alias Référence and differ only by
				// file.
				rub_Reference_1.setNom( "AAchet\u00E9.R\u00E9f\u00E9rence" );
				rub_Reference_1.setAlias( "R\u00E9f\u00E9rence" );
				rub_Reference_1.setNomFichier( "AAchet\u00E9" );
				rub_Reference_1.setAliasFichier( "AAchet\u00E9" );
				expr__.ajouterElement( rub_Reference_1 );
			}
			{
				final WDDescRequeteWDR.Rubrique rub_Reference_2 = new WDDescRequeteWDR.Rubrique();
				rub_Reference_2.setNom( "Vente.R\u00E9f\u00E9rence" );
				rub_Reference_2.setAlias( "R\u00E9f\u00E9rence" );
				rub_Reference_2.setNomFichier( "Vente" );
				rub_Reference_2.setAliasFichier( "Vente" );
				expr__.ajouterElement( rub_Reference_2 );
			}
			expr_AND.ajouterElement( expr__ );
		}
		{
			final WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression( 24, "AND", "AAchet\u00E9.\"Code Produit\" = {leProduit}\r\n		AND	Vente.\"Date Vente\" >= {DernierInventaire}" );
			{
				final WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression( 9, "=", "AAchet\u00E9.\"Code Produit\" = {leProduit}" );
				{
					final WDDescRequeteWDR.Rubrique rub_Code_Produit = new WDDescRequeteWDR.Rubrique();
					rub_Code_Produit.setNom( "AAchet\u00E9.Code Produit" );
					rub_Code_Produit.setAlias( "Code Produit" );
					rub_Code_Produit.setNomFichier( "AAchet\u00E9" );
					rub_Code_Produit.setAliasFichier( "AAchet\u00E9" );
					expr___1.ajouterElement( rub_Code_Produit );
				}
				{
					// Only the name is set and no value is given here. The name must equal the
					// leProduit placeholder, and it is added after the column to match the operand
					// order of the =.
					final WDDescRequeteWDR.Parametre param_leProduit = new WDDescRequeteWDR.Parametre();
					param_leProduit.setNom( "leProduit" );
					expr___1.ajouterElement( param_leProduit );
				}
				expr_AND_1.ajouterElement( expr___1 );
			}
			{
				// The comparison is inclusive. With DernierInventaire set to 1 March, a sale on 1
				// March is returned and one on 28 February is not.
				final WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression( 14, ">=", "Vente.\"Date Vente\" >= {DernierInventaire}" );
				{
					final WDDescRequeteWDR.Rubrique rub_Date_Vente_1 = new WDDescRequeteWDR.Rubrique();
					rub_Date_Vente_1.setNom( "Vente.Date Vente" );
					rub_Date_Vente_1.setAlias( "Date Vente" );
					rub_Date_Vente_1.setNomFichier( "Vente" );
					rub_Date_Vente_1.setAliasFichier( "Vente" );
					expr___2.ajouterElement( rub_Date_Vente_1 );
				}
				{
					final WDDescRequeteWDR.Parametre param_DernierInventaire = new WDDescRequeteWDR.Parametre();
					param_DernierInventaire.setNom( "DernierInventaire" );
					expr___2.ajouterElement( param_DernierInventaire );
				}
				expr_AND_1.ajouterElement( expr___2 );
			}
			expr_AND.ajouterElement( expr_AND_1 );
		}
		final WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement( expr_AND );
		varReqSelect.ajouterClause( varWhere );
		// The sort keys follow the SQL text, Date_Vente then Référence, so sales on the same date
		// are ordered by Référence. Both keys are DESC in the text and carry the same TRI value.
		// INDEX_RUB gives each key's position in the select list: Date_Vente is column 0 and
		// Référence is column 1.
		final WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();
		{
			final WDDescRequeteWDR.Rubrique rub_Date_Vente_2 = new WDDescRequeteWDR.Rubrique();
			rub_Date_Vente_2.setNom( "Date Vente" );
			rub_Date_Vente_2.setAlias( "Date_Vente" );
			rub_Date_Vente_2.setNomFichier( "Vente" );
			rub_Date_Vente_2.setAliasFichier( "Vente" );
			rub_Date_Vente_2.ajouterOption( EWDOptionRequete.TRI, "1" );
			rub_Date_Vente_2.ajouterOption( EWDOptionRequete.INDEX_RUB, "0" );
			varOrderBy.ajouterElement( rub_Date_Vente_2 );
		}
		{
			final WDDescRequeteWDR.Rubrique rub_Reference_3 = new WDDescRequeteWDR.Rubrique();
			rub_Reference_3.setNom( "R\u00E9f\u00E9rence" );
			rub_Reference_3.setAlias( "R\u00E9f\u00E9rence" );
			rub_Reference_3.setNomFichier( "AAchet\u00E9" );
			rub_Reference_3.setAliasFichier( "AAchet\u00E9" );
			rub_Reference_3.ajouterOption( EWDOptionRequete.TRI, "1" );
			rub_Reference_3.ajouterOption( EWDOptionRequete.INDEX_RUB, "1" );
			varOrderBy.ajouterElement( rub_Reference_3 );
		}
		varReqSelect.ajouterClause( varOrderBy );
		// A Limit clause is appended with type, record count and offset all at zero, although the
		// SQL text has no LIMIT.
		final WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType( 0 );
		varLimit.setNbEnregs( 0 );
		varLimit.setOffset( 0 );
		varReqSelect.ajouterClause( varLimit );
		return varReqSelect;
	}

	/**
	 * Index 0 gives AAcheté and 1 gives Vente. Any other value, negative ones included, gives
	 * null, so callers must handle null past the last file.
	 */
	public final String getNomFichier( int nIndex )
	{
		final String result;
		switch( nIndex )
		{
			case 0 :
				result = "AAchet\u00E9";
				break;
			case 1 :
				result = "Vente";
				break;
			default :
				result = null;
				break;
		}
		return result;
	}

	/**
	 * Each file is aliased to its own name, so this returns exactly what getNomFichier returns for
	 * every index.
	 */
	public final String getAliasFichier( int nIndex )
	{
		final String result;
		switch( nIndex )
		{
			case 0 :
				result = "AAchet\u00E9";
				break;
			case 1 :
				result = "Vente";
				break;
			default :
				result = null;
				break;
		}
		return result;
	}
}
