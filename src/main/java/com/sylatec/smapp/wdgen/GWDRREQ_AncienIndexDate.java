/*
 * Describes one saved query that reads the readings stored in table Relevé_Index_Sonabel for a
 * given meter (leCompteur) taken strictly before a given date (laDate), with the newest first. It
 * gives the query in two forms: the SQL text from getCodeSQLOriginal and a clause tree built by
 * initArbre from Select, From, Where, OrderBy and Limit parts. getNomFichier and getAliasFichier
 * give the single table by position. The SQL text and the tree describe the same query, so any
 * edit must be made in both.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_AncienIndexDate extends WDDescRequeteWDR
{
	public GWDRREQ_AncienIndexDate()
	{
		super();
	}


	/**
	* @return String
	*/
	public String getNomLogique()
	{
		// The logical name is a fixed string, the same on every call.
		return "REQ_AncienIndexDate";
	}


	/**
	* @return String
	*/
	public final String getCodeSQLOriginal()
	{
		// The placeholders {leCompteur#0} and {laDate#1} carry their parameter numbers in order of
		// appearance. The test is a strict less-than, so a reading on laDate itself is left out.
		// For example, with laDate on 10 March and readings on 1 Feb, 1 Mar and 10 Mar, the rows
		// come back as 1 Mar then 1 Feb, and the first row is the latest earlier reading.
		return " SELECT  Relev\u00E9_Index_Sonabel.DateHeure_Cr\u00E9ation AS DateHeure_Cr\u00E9ation,\t Relev\u00E9_Index_Sonabel.Date_Relev\u00E9 AS Date_Relev\u00E9,\t Relev\u00E9_Index_Sonabel.Index AS INDEX,\t Relev\u00E9_Index_Sonabel.Observations AS Observations,\t Relev\u00E9_Index_Sonabel.Num_Compteur_Elec AS Num_Compteur_Elec  FROM  Relev\u00E9_Index_Sonabel  WHERE   Relev\u00E9_Index_Sonabel.Num_Compteur_Elec = {leCompteur#0} AND\tRelev\u00E9_Index_Sonabel.Date_Relev\u00E9 < {laDate#1}  ORDER BY  Date_Relev\u00E9 DESC";
	}


	/**
	* @return WDDescRequeteWDR.Requete
	* @throws WDInvalidSQLException
	*/
	public WDDescRequeteWDR.Requete initArbre()
		throws WDInvalidSQLException
	{
		// REQ_AncienIndexDate
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		{
			// Relev\u00E9_Index_Sonabel
			{
				// Each projected column gets its own Rubrique with column name, alias, table name
				// and table alias, added in the same order as the SELECT list of the SQL text.
				WDDescRequeteWDR.Rubrique rub_DateHeure_Cr\u00E9ation = new WDDescRequeteWDR.Rubrique();
				rub_DateHeure_Cr\u00E9ation.setNom("DateHeure_Cr\u00E9ation");
				rub_DateHeure_Cr\u00E9ation.setAlias("DateHeure_Cr\u00E9ation");
				rub_DateHeure_Cr\u00E9ation.setNomFichier("Relev\u00E9_Index_Sonabel");
				rub_DateHeure_Cr\u00E9ation.setAliasFichier("Relev\u00E9_Index_Sonabel");
				varSelect.ajouterElement(rub_DateHeure_Cr\u00E9ation);
			}			
		
			// Relev\u00E9_Index_Sonabel
			{
				WDDescRequeteWDR.Rubrique rub_Date_Relev\u00E9 = new WDDescRequeteWDR.Rubrique();
				rub_Date_Relev\u00E9.setNom("Date_Relev\u00E9");
				rub_Date_Relev\u00E9.setAlias("Date_Relev\u00E9");
				rub_Date_Relev\u00E9.setNomFichier("Relev\u00E9_Index_Sonabel");
				rub_Date_Relev\u00E9.setAliasFichier("Relev\u00E9_Index_Sonabel");
				varSelect.ajouterElement(rub_Date_Relev\u00E9);
			}			
		
			// Relev\u00E9_Index_Sonabel
			{
				// The name and alias are upper-case INDEX, matching "AS INDEX" in the SQL text
				// rather than the column spelling Index.
				WDDescRequeteWDR.Rubrique rub_INDEX = new WDDescRequeteWDR.Rubrique();
				rub_INDEX.setNom("INDEX");
				rub_INDEX.setAlias("INDEX");
				rub_INDEX.setNomFichier("Relev\u00E9_Index_Sonabel");
				rub_INDEX.setAliasFichier("Relev\u00E9_Index_Sonabel");
				varSelect.ajouterElement(rub_INDEX);
			}			
		
			// Relev\u00E9_Index_Sonabel
			{
				WDDescRequeteWDR.Rubrique rub_Observations = new WDDescRequeteWDR.Rubrique();
				rub_Observations.setNom("Observations");
				rub_Observations.setAlias("Observations");
				rub_Observations.setNomFichier("Relev\u00E9_Index_Sonabel");
				rub_Observations.setAliasFichier("Relev\u00E9_Index_Sonabel");
				varSelect.ajouterElement(rub_Observations);
			}			
		
			// Relev\u00E9_Index_Sonabel
			{
				WDDescRequeteWDR.Rubrique rub_Num_Compteur_Elec = new WDDescRequeteWDR.Rubrique();
				rub_Num_Compteur_Elec.setNom("Num_Compteur_Elec");
				rub_Num_Compteur_Elec.setAlias("Num_Compteur_Elec");
				rub_Num_Compteur_Elec.setNomFichier("Relev\u00E9_Index_Sonabel");
				rub_Num_Compteur_Elec.setAliasFichier("Relev\u00E9_Index_Sonabel");
				varSelect.ajouterElement(rub_Num_Compteur_Elec);
			}			
		
		}
		
		// The FROM clause holds only the one table, under the same name and alias that
		// getNomFichier(0) and getAliasFichier(0) return.
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		
		// Relev\u00E9_Index_Sonabel
		WDDescRequeteWDR.Fichier fic_Relev\u00E9_Index_Sonabel = new WDDescRequeteWDR.Fichier();
		fic_Relev\u00E9_Index_Sonabel.setNom("Relev\u00E9_Index_Sonabel");
		fic_Relev\u00E9_Index_Sonabel.setAlias("Relev\u00E9_Index_Sonabel");
		varFrom.ajouterElement(fic_Relev\u00E9_Index_Sonabel);
		
		// Clauses are appended in the order SELECT, FROM, WHERE, ORDER BY, LIMIT, which is the
		// order of the SQL text.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// WHERE
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		
		
		// Expression AND
		{
		
			// Expression AND
			{
				// The AND node gets two children below, the equality and the less-than. Its text
				// repeats the condition without the #n numbers, and the numeric codes passed with
				// each operator symbol are kept as they stand.
				WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "Relev\u00E9_Index_Sonabel.Num_Compteur_Elec = {leCompteur}\r\n\tAND\tRelev\u00E9_Index_Sonabel.Date_Relev\u00E9 < {laDate}");
		
				// Expression =
				{
					WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Relev\u00E9_Index_Sonabel.Num_Compteur_Elec = {leCompteur}");
		
					// Relev\u00E9_Index_Sonabel.Num_Compteur_Elec
					{							
						WDDescRequeteWDR.Rubrique rub_Num_Compteur_Elec = new WDDescRequeteWDR.Rubrique();
						// Inside WHERE the column name is qualified with the table prefix, while
						// the alias stays bare.
						rub_Num_Compteur_Elec.setNom("Relev\u00E9_Index_Sonabel.Num_Compteur_Elec");
						rub_Num_Compteur_Elec.setAlias("Num_Compteur_Elec");
						rub_Num_Compteur_Elec.setNomFichier("Relev\u00E9_Index_Sonabel");
						rub_Num_Compteur_Elec.setAliasFichier("Relev\u00E9_Index_Sonabel");
						expr__.ajouterElement(rub_Num_Compteur_Elec);
					}
		
					// leCompteur
					{							
						// The parameter carries only its name, which must match the {leCompteur}
						// placeholder. Nothing here gives it a value.
						WDDescRequeteWDR.Parametre param_leCompteur = new WDDescRequeteWDR.Parametre();
						param_leCompteur.setNom("leCompteur");
						expr__.ajouterElement(param_leCompteur);
					}
					expr_AND.ajouterElement(expr__);
				}			
		
				// Expression <
				{
					// This child holds the strict date bound described for the SQL text.
					WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(11, "<", "Relev\u00E9_Index_Sonabel.Date_Relev\u00E9 < {laDate}");
		
					// Relev\u00E9_Index_Sonabel.Date_Relev\u00E9
					{							
						WDDescRequeteWDR.Rubrique rub_Date_Relev\u00E9_1 = new WDDescRequeteWDR.Rubrique();
						rub_Date_Relev\u00E9_1.setNom("Relev\u00E9_Index_Sonabel.Date_Relev\u00E9");
						rub_Date_Relev\u00E9_1.setAlias("Date_Relev\u00E9");
						rub_Date_Relev\u00E9_1.setNomFichier("Relev\u00E9_Index_Sonabel");
						rub_Date_Relev\u00E9_1.setAliasFichier("Relev\u00E9_Index_Sonabel");
						expr___1.ajouterElement(rub_Date_Relev\u00E9_1);
					}
		
					// laDate
					{							
						WDDescRequeteWDR.Parametre param_laDate = new WDDescRequeteWDR.Parametre();
						param_laDate.setNom("laDate");
						expr___1.ajouterElement(param_laDate);
					}
					expr_AND.ajouterElement(expr___1);
				}			
				// Only the AND node goes into WHERE, so both conditions reach the query through
				// it.
				varWhere.ajouterElement(expr_AND);
			}			
		}
		
		varReqSelect.ajouterClause(varWhere);
		
		// ORDER BY
		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();
		
		// Relev\u00E9_Index_Sonabel
		{
			// The sort column is a fresh Rubrique rather than the one from the SELECT list.
			WDDescRequeteWDR.Rubrique rub_Date_Relev\u00E9_2 = new WDDescRequeteWDR.Rubrique();
			rub_Date_Relev\u00E9_2.setNom("Date_Relev\u00E9");
			rub_Date_Relev\u00E9_2.setAlias("Date_Relev\u00E9");
			rub_Date_Relev\u00E9_2.setNomFichier("Relev\u00E9_Index_Sonabel");
			rub_Date_Relev\u00E9_2.setAliasFichier("Relev\u00E9_Index_Sonabel");
			
			// The sort settings are passed as string options and must stay in line with the DESC
			// order of the SQL text.
			rub_Date_Relev\u00E9_2.ajouterOption(EWDOptionRequete.TRI, "1");
			rub_Date_Relev\u00E9_2.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
			varOrderBy.ajouterElement(rub_Date_Relev\u00E9_2);
		}		
		
		varReqSelect.ajouterClause(varOrderBy);
		
		// Clause LIMIT.
		{
			// All three limit values are zero, and the SQL text has no LIMIT clause.
			WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
			varLimit.setType(0);
			varLimit.setNbEnregs(0);
			
			varLimit.setOffset(0);
			varReqSelect.ajouterClause(varLimit);
		}
		
		
		// The caller receives the finished tree. Nothing is cached, so each call builds a new one.
		return(varReqSelect);
	}


	/**
	* @return String
	*/
	public final String getNomFichier(int nIndex)
	{
		String strFic;
		// Only index 0 names a table. Any other index, negative ones included, yields null.
		switch(nIndex)
		{
			case 0:
				strFic = "Relev\u00E9_Index_Sonabel";
				break;
			default:
				strFic = null;
				break;
		}
		return strFic;
	}


	/**
	* @return String
	*/
	public final String getAliasFichier(int nIndex)
	{
		String strFic;
		// The alias equals the table name because the query gives the table no separate alias, so
		// this switch mirrors getNomFichier.
		switch(nIndex)
		{
			case 0:
				strFic = "Relev\u00E9_Index_Sonabel";
				break;
			default:
				strFic = null;
				break;
		}
		return strFic;
	}
}
