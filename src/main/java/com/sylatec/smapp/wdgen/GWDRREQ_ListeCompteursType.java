/*
 * Describes one parameterised query over Compteur_Elec in two forms that must stay in step:
 * getCodeSQLOriginal returns the SQL text and initArbre builds the clause tree. For every row
 * whose Type_Compteur equals the leType parameter, the query returns Num_Compteur_Elec and a
 * display label, lIntitulé, built by concatenation. The single file sits at index 0 for
 * getNomFichier and getAliasFichier.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_ListeCompteursType extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "REQ_ListeCompteursType";
	}

	@Override
	public final String getCodeSQLOriginal()
	{
		// lIntitulé joins Intitulé, ' (', the number and ')'. For Intitulé Atelier and number 12
		// it yields Atelier (12). There is no ORDER BY, so row order is not fixed.
		return " SELECT  Compteur_Elec.Num_Compteur_Elec AS Num_Compteur_Elec,	 ( ( ( Compteur_Elec.Intitul\u00E9 +  ' (') + Compteur_Elec.Num_Compteur_Elec ) +  ')')  AS lIntitul\u00E9  FROM  Compteur_Elec  WHERE   Compteur_Elec.Type_Compteur = {leType#0}";
	}

	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		final WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();	
		varSelect.setType( 1 );
		{
			final WDDescRequeteWDR.Rubrique rub_Num_Compteur_Elec = new WDDescRequeteWDR.Rubrique();
			rub_Num_Compteur_Elec.setNom( "Num_Compteur_Elec" );
			rub_Num_Compteur_Elec.setAlias( "Num_Compteur_Elec" );
			rub_Num_Compteur_Elec.setNomFichier( "Compteur_Elec" );
			rub_Num_Compteur_Elec.setAliasFichier( "Compteur_Elec" );
			varSelect.ajouterElement( rub_Num_Compteur_Elec );
		}
		{
			// The label is a left-nested chain of + expressions. expr___2 joins Intitulé and " (",
			// expr___1 appends the number, and this node appends ")". Each inner node is attached
			// to its parent only after its own children, so the tree follows the parentheses of
			// the SQL text.
			final WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression( 0, "+", "( ( ( Compteur_Elec.Intitul\u00E9 +  ' (') + Compteur_Elec.Num_Compteur_Elec ) +  ')')" );
			{
				final WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression( 0, "+", "( ( Compteur_Elec.Intitul\u00E9 +  ' (') + Compteur_Elec.Num_Compteur_Elec )" );
				{
					final WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression( 0, "+", "( Compteur_Elec.Intitul\u00E9 +  ' (')" );
					{
						final WDDescRequeteWDR.Rubrique rub_Intitule = new WDDescRequeteWDR.Rubrique();
						rub_Intitule.setNom( "Compteur_Elec.Intitul\u00E9" );
						rub_Intitule.setAlias( "Intitul\u00E9" );
						rub_Intitule.setNomFichier( "Compteur_Elec" );
						rub_Intitule.setAliasFichier( "Compteur_Elec" );
						expr___2.ajouterElement( rub_Intitule );
					}
					{
						final WDDescRequeteWDR.Literal varLiteral = new WDDescRequeteWDR.Literal();
						// The leading space belongs to the literal and separates the label from
						// the parenthesis. Both literals carry the same setTypeWL value.
						varLiteral.setValeur( " (" );
						varLiteral.setTypeWL( 16 );
						expr___2.ajouterElement( varLiteral );
					}
					expr___1.ajouterElement( expr___2 );
				}
				{
					final WDDescRequeteWDR.Rubrique rub_Num_Compteur_Elec_1 = new WDDescRequeteWDR.Rubrique();
					rub_Num_Compteur_Elec_1.setNom( "Compteur_Elec.Num_Compteur_Elec" );
					rub_Num_Compteur_Elec_1.setAlias( "Num_Compteur_Elec" );
					rub_Num_Compteur_Elec_1.setNomFichier( "Compteur_Elec" );
					rub_Num_Compteur_Elec_1.setAliasFichier( "Compteur_Elec" );
					expr___1.ajouterElement( rub_Num_Compteur_Elec_1 );
				}
				expr__.ajouterElement( expr___1 );
			}
			{
				final WDDescRequeteWDR.Literal varLiteral_1 = new WDDescRequeteWDR.Literal();
				varLiteral_1.setValeur( ")" );
				varLiteral_1.setTypeWL( 16 );
				expr__.ajouterElement( varLiteral_1 );
			}
			// The alias is set on the outermost expression only, because that node is the select
			// column. The inner nodes stay unnamed.
			expr__.setAlias( "lIntitul\u00E9" );
			varSelect.ajouterElement( expr__ );
		}
		final WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		{
			final WDDescRequeteWDR.Fichier fic_Compteur_Elec = new WDDescRequeteWDR.Fichier();
			fic_Compteur_Elec.setNom( "Compteur_Elec" );
			fic_Compteur_Elec.setAlias( "Compteur_Elec" );
			varFrom.ajouterElement( fic_Compteur_Elec );
		}
		final WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete( 1 );
		varReqSelect.ajouterClause( varSelect );
		varReqSelect.ajouterClause( varFrom );
		// The WHERE holds a single = comparison, with the column first and then the parameter.
		// Only the parameter name is set, and it must match the {leType#0} placeholder.
		final WDDescRequeteWDR.Expression expr___3 = new WDDescRequeteWDR.Expression( 9, "=", "Compteur_Elec.Type_Compteur = {leType}" );
		{
			final WDDescRequeteWDR.Rubrique rub_Type_Compteur = new WDDescRequeteWDR.Rubrique();
			rub_Type_Compteur.setNom( "Compteur_Elec.Type_Compteur" );
			rub_Type_Compteur.setAlias( "Type_Compteur" );
			rub_Type_Compteur.setNomFichier( "Compteur_Elec" );
			rub_Type_Compteur.setAliasFichier( "Compteur_Elec" );
			expr___3.ajouterElement( rub_Type_Compteur );
		}
		{
			final WDDescRequeteWDR.Parametre param_leType = new WDDescRequeteWDR.Parametre();
			param_leType.setNom( "leType" );
			expr___3.ajouterElement( param_leType );
		}
		final WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement( expr___3 );
		varReqSelect.ajouterClause( varWhere );
		// A Limit clause is added with all settings at zero, although the SQL text has no LIMIT.
		final WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType( 0 );
		varLimit.setNbEnregs( 0 );
		varLimit.setOffset( 0 );
		varReqSelect.ajouterClause( varLimit );
		return varReqSelect;
	}

	/**
	 * Index 0 gives Compteur_Elec and every other index gives null.
	 */
	public final String getNomFichier( int nIndex )
	{
		final String result;
		switch( nIndex )
		{
			case 0 :
				result = "Compteur_Elec";
				break;
			default :
				result = null;
				break;
		}
		return result;
	}

	/**
	 * The alias equals the file name, so this matches getNomFichier for each index.
	 */
	public final String getAliasFichier( int nIndex )
	{
		final String result;
		switch( nIndex )
		{
			case 0 :
				result = "Compteur_Elec";
				break;
			default :
				result = null;
				break;
		}
		return result;
	}
}
