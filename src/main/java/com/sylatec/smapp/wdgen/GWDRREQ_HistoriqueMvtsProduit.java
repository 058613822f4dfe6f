/*
 * Describes a query for one product's stock entries that are joined to validated movements dated
 * on or after a given date, excluding movements of type 'VEN', newest movement first. The same
 * query is given twice: once as SQL text and once as a tree of Select, From, Where, OrderBy and
 * Limit clauses built by initArbre. The two forms must stay in step, since nothing here checks one
 * against the other. The two named parameters, leProduit and DernierInventaire, appear in both
 * forms. getNomFichier and getAliasFichier map table index 0 and 1 to the tables in the order they
 * are added to the From clause.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description de la requête WDR REQ_HistoriqueMvtsProduit.
 */
public class GWDRREQ_HistoriqueMvtsProduit extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "REQ_HistoriqueMvtsProduit";
	}

	@Override
	public final String getCodeSQLOriginal()
	{
		// Both tables have a Date and a Type column, so the aliases Date1/Type1 (entry) and
		// DATEMV/TYPE (movement) keep the four result columns distinct. The ORDER BY refers to the
		// alias DATEMV.
		return " SELECT  \"Est Entré\".Référence AS Référence,	 \"Est Entré\".Date AS Date1,	 \"Est Entré\".\"Code Produit\" AS Code_Produit,	 \"Est Entré\".Quantité AS Quantité,	 \"Est Entré\".Type AS Type1,	 \"Est Entré\".\"Prix Revient\" AS Prix_Revient,	 \"Est Entré\".\"Stock Avant\" AS Stock_Avant,	 \"Est Entré\".\"Prix Moyen\" AS Prix_Moyen,	 \"Un Mouvement\".Type AS TYPE,	 \"Un Mouvement\".Date AS DATEMV  FROM  \"Est Entré\",	 \"Un Mouvement\"  WHERE   \"Est Entré\".Référence = \"Un Mouvement\".Référence  AND  ( \"Est Entré\".\"Code Produit\" = {leProduit#0} AND	\"Un Mouvement\".Validé = 1 AND	\"Un Mouvement\".Date >= {DernierInventaire#1} AND	\"Un Mouvement\".Type <> 'VEN' )  ORDER BY  DATEMV DESC,	 Référence DESC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// ====================================
		// Requête SELECT
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

		
		// ====================================
		// Rubrique SELECT => Réf de la fiche d'entrée 
		WDDescRequeteWDR.Rubrique rub_Reference = new WDDescRequeteWDR.Rubrique();
		rub_Reference.setNom("Référence");
		rub_Reference.setAlias("Référence");
		rub_Reference.setNomFichier("Est Entré");
		rub_Reference.setAliasFichier("Est Entré");
		varSelect.ajouterElement(rub_Reference);
		
		// ====================================
		// Rubrique SELECT => Date de l'entrée 
		WDDescRequeteWDR.Rubrique rub_Date1 = new WDDescRequeteWDR.Rubrique();
		// The field name is written as DATE here, while the SQL text has Date. The alias Date1 is
		// what separates it from the movement's DATEMV column.
		rub_Date1.setNom("DATE");
		rub_Date1.setAlias("Date1");
		rub_Date1.setNomFichier("Est Entré");
		rub_Date1.setAliasFichier("Est Entré");
		varSelect.ajouterElement(rub_Date1);

		
		// ====================================
		// Rubrique SELECT => Code du produit 
		WDDescRequeteWDR.Rubrique rub_Code_Produit = new WDDescRequeteWDR.Rubrique();
		rub_Code_Produit.setNom("Code Produit");
		rub_Code_Produit.setAlias("Code_Produit");
		rub_Code_Produit.setNomFichier("Est Entré");
		rub_Code_Produit.setAliasFichier("Est Entré");
		varSelect.ajouterElement(rub_Code_Produit);

		
		// ====================================
		// Rubrique SELECT => Quantité du produit 
		WDDescRequeteWDR.Rubrique rub_Quantite = new WDDescRequeteWDR.Rubrique();
		rub_Quantite.setNom("Quantité");
		rub_Quantite.setAlias("Quantité");
		rub_Quantite.setNomFichier("Est Entré");
		rub_Quantite.setAliasFichier("Est Entré");
		varSelect.ajouterElement(rub_Quantite);
		
		
		// ====================================
		// Rubrique SELECT => Type de l'entrée 
		WDDescRequeteWDR.Rubrique rub_Type1 = new WDDescRequeteWDR.Rubrique();
		// The alias Type1 is used so that the plain alias TYPE stays free for the movement's Type
		// column below.
		rub_Type1.setNom("TYPE");
		rub_Type1.setAlias("Type1");
		rub_Type1.setNomFichier("Est Entré");
		rub_Type1.setAliasFichier("Est Entré");
		varSelect.ajouterElement(rub_Type1);

		// ====================================
		// Rubrique SELECT => Prix de revient du produit 
		WDDescRequeteWDR.Rubrique rub_Prix_Revient = new WDDescRequeteWDR.Rubrique();
		rub_Prix_Revient.setNom("Prix Revient");
		rub_Prix_Revient.setAlias("Prix_Revient");
		rub_Prix_Revient.setNomFichier("Est Entré");
		rub_Prix_Revient.setAliasFichier("Est Entré");
		varSelect.ajouterElement(rub_Prix_Revient);
		
		// ====================================
		// Rubrique SELECT => Stock avant l'entrée 
		WDDescRequeteWDR.Rubrique rub_Stock_Avant = new WDDescRequeteWDR.Rubrique();
		rub_Stock_Avant.setNom("Stock Avant");
		rub_Stock_Avant.setAlias("Stock_Avant");
		rub_Stock_Avant.setNomFichier("Est Entré");
		rub_Stock_Avant.setAliasFichier("Est Entré");
		varSelect.ajouterElement(rub_Stock_Avant);
		
		// ====================================
		// Rubrique SELECT => le prix Moyen du produit 
		WDDescRequeteWDR.Rubrique rub_Prix_Moyen = new WDDescRequeteWDR.Rubrique();
		rub_Prix_Moyen.setNom("Prix Moyen");
		rub_Prix_Moyen.setAlias("Prix_Moyen");
		rub_Prix_Moyen.setNomFichier("Est Entré");
		rub_Prix_Moyen.setAliasFichier("Est Entré");
		varSelect.ajouterElement(rub_Prix_Moyen);		
		
		// ====================================
		// Rubrique SELECT => Type du mouvement 
		WDDescRequeteWDR.Rubrique rub_TYPE = new WDDescRequeteWDR.Rubrique();
		rub_TYPE.setNom("TYPE");
		rub_TYPE.setAlias("TYPE");
		rub_TYPE.setNomFichier("Un Mouvement");
		rub_TYPE.setAliasFichier("Un Mouvement");
		varSelect.ajouterElement(rub_TYPE);
		
		
		// ====================================
		// Rubrique SELECT => Date du mouvement 
		WDDescRequeteWDR.Rubrique rub_DATEMV = new WDDescRequeteWDR.Rubrique();
		// This is the tenth select column, at zero-based position 9. The ORDER BY entry below
		// points back to it through INDEX_RUB.
		rub_DATEMV.setNom("DATE");
		rub_DATEMV.setAlias("DATEMV");
		rub_DATEMV.setNomFichier("Un Mouvement");
		rub_DATEMV.setAliasFichier("Un Mouvement");
		varSelect.ajouterElement(rub_DATEMV);
			
		// ====================================
		// Tables 
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();		
		// The order in which tables are added here sets the indexes 0 and 1 used by getNomFichier
		// and getAliasFichier. Reordering the tables means changing both switches as well.
		WDDescRequeteWDR.Fichier fic_Est_Entre = new WDDescRequeteWDR.Fichier();
		fic_Est_Entre.setNom("Est Entré");
		fic_Est_Entre.setAlias("Est Entré");
		varFrom.ajouterElement(fic_Est_Entre);
		
		WDDescRequeteWDR.Fichier fic_Un_Mouvement = new WDDescRequeteWDR.Fichier();
		fic_Un_Mouvement.setNom("Un Mouvement");
		fic_Un_Mouvement.setAlias("Un Mouvement");
		varFrom.ajouterElement(fic_Un_Mouvement);
		
		// Clauses are attached in the same order as the SQL text: Select, From, then Where,
		// OrderBy and Limit further down.
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// ====================================
		// Where 
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "\"Est Entré\".Référence = \"Un Mouvement\".Référence\r\n	AND\r\n	(\r\n		\"Est Entré\".\"Code Produit\" = {leProduit}\r\n		AND	\"Un Mouvement\".Validé = 1\r\n		AND	\"Un Mouvement\".Date >= {DernierInventaire}\r\n		AND	\"Un Mouvement\".Type <> 'VEN'\r\n	)");
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "\"Est Entré\".Référence = \"Un Mouvement\".Référence");
		
		WDDescRequeteWDR.Rubrique rub_Reference_1 = new WDDescRequeteWDR.Rubrique();
		// Inside expressions, fields use table-qualified names such as "Est Entré.Référence",
		// whereas the select list uses bare field names.
		rub_Reference_1.setNom("Est Entré.Référence");
		rub_Reference_1.setAlias("Référence");
		rub_Reference_1.setNomFichier("Est Entré");
		rub_Reference_1.setAliasFichier("Est Entré");
		expr__.ajouterElement(rub_Reference_1);
		
		WDDescRequeteWDR.Rubrique rub_Reference_2 = new WDDescRequeteWDR.Rubrique();
		rub_Reference_2.setNom("Un Mouvement.Référence");
		rub_Reference_2.setAlias("Référence");
		rub_Reference_2.setNomFichier("Un Mouvement");
		rub_Reference_2.setAliasFichier("Un Mouvement");
		expr__.ajouterElement(rub_Reference_2);
		
		// The join condition is added first, so it becomes the left operand of the root AND, just
		// as it comes first in the SQL text.
		expr_AND.ajouterElement(expr__);
		
		WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24, "AND", "\"Est Entré\".\"Code Produit\" = {leProduit}\r\n		AND	\"Un Mouvement\".Validé = 1\r\n		AND	\"Un Mouvement\".Date >= {DernierInventaire}\r\n		AND	\"Un Mouvement\".Type <> 'VEN'");
		WDDescRequeteWDR.Expression expr_AND_2 = new WDDescRequeteWDR.Expression(24, "AND", "\"Est Entré\".\"Code Produit\" = {leProduit}\r\n		AND	\"Un Mouvement\".Validé = 1\r\n		AND	\"Un Mouvement\".Date >= {DernierInventaire}");
		WDDescRequeteWDR.Expression expr_AND_3 = new WDDescRequeteWDR.Expression(24, "AND", "\"Est Entré\".\"Code Produit\" = {leProduit}\r\n		AND	\"Un Mouvement\".Validé = 1");
		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "\"Est Entré\".\"Code Produit\" = {leProduit}");
		
		WDDescRequeteWDR.Rubrique rub_Code_Produit_1 = new WDDescRequeteWDR.Rubrique();
		rub_Code_Produit_1.setNom("Est Entré.Code Produit");
		rub_Code_Produit_1.setAlias("Code Produit");
		rub_Code_Produit_1.setNomFichier("Est Entré");
		rub_Code_Produit_1.setAliasFichier("Est Entré");
		expr___1.ajouterElement(rub_Code_Produit_1);
		
		// The parameter node carries only the bare name, without the #0 suffix that the
		// placeholder has in the SQL text.
		WDDescRequeteWDR.Parametre param_leProduit = new WDDescRequeteWDR.Parametre();
		param_leProduit.setNom("leProduit");
		expr___1.ajouterElement(param_leProduit);
		
		expr_AND_3.ajouterElement(expr___1);
		WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=", "\"Un Mouvement\".Validé = 1");
		WDDescRequeteWDR.Rubrique rub_Valide = new WDDescRequeteWDR.Rubrique();
		rub_Valide.setNom("Un Mouvement.Validé");
		rub_Valide.setAlias("Validé");
		rub_Valide.setNomFichier("Un Mouvement");
		rub_Valide.setAliasFichier("Un Mouvement");
		expr___2.ajouterElement(rub_Valide);
		// The literal value is stored as a string, and its kind is given separately through
		// setTypeWL: 1 here, 19 for 'VEN' below.
		WDDescRequeteWDR.Literal varLiteral = new WDDescRequeteWDR.Literal();
		varLiteral.setValeur("1");
		varLiteral.setTypeWL(1);
		expr___2.ajouterElement(varLiteral);
		expr_AND_3.ajouterElement(expr___2);
		// expr_AND_3 is complete once both of its operands are added. It then becomes the left
		// operand of expr_AND_2, so the conditions keep their left-to-right order from the text.
		expr_AND_2.ajouterElement(expr_AND_3);
		WDDescRequeteWDR.Expression expr___3 = new WDDescRequeteWDR.Expression(14, ">=", "\"Un Mouvement\".Date >= {DernierInventaire}");
		WDDescRequeteWDR.Rubrique rub_DATE = new WDDescRequeteWDR.Rubrique();
		rub_DATE.setNom("Un Mouvement.DATE");
		rub_DATE.setAlias("DATE");
		rub_DATE.setNomFichier("Un Mouvement");
		rub_DATE.setAliasFichier("Un Mouvement");
		expr___3.ajouterElement(rub_DATE);
		WDDescRequeteWDR.Parametre param_DernierInventaire = new WDDescRequeteWDR.Parametre();
		param_DernierInventaire.setNom("DernierInventaire");
		expr___3.ajouterElement(param_DernierInventaire);
		expr_AND_2.ajouterElement(expr___3);
		// The same nesting step one level up: the finished expr_AND_2 becomes the left side of
		// expr_AND_1, whose right side is the type test.
		expr_AND_1.ajouterElement(expr_AND_2);
		WDDescRequeteWDR.Expression expr___4 = new WDDescRequeteWDR.Expression(10, "<>", "\"Un Mouvement\".Type <> 'VEN'");
		WDDescRequeteWDR.Rubrique rub_TYPE_1 = new WDDescRequeteWDR.Rubrique();
		rub_TYPE_1.setNom("Un Mouvement.TYPE");
		rub_TYPE_1.setAlias("TYPE");
		rub_TYPE_1.setNomFichier("Un Mouvement");
		rub_TYPE_1.setAliasFichier("Un Mouvement");
		expr___4.ajouterElement(rub_TYPE_1);
		WDDescRequeteWDR.Literal varLiteral_1 = new WDDescRequeteWDR.Literal();
		varLiteral_1.setValeur("VEN");
		varLiteral_1.setTypeWL(19);
		expr___4.ajouterElement(varLiteral_1);
		expr_AND_1.ajouterElement(expr___4);
		// The root receives its second operand only after the whole right subtree is built.
		expr_AND.ajouterElement(expr_AND_1);
		
		// The Where clause holds only the root expression. Every condition reaches it through the
		// nested ANDs.
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		
		// ====================================
		// Order By 
		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();
		// ====================================
		// Order By => Date du mouvement 
		WDDescRequeteWDR.Rubrique rub_DATEMV_1 = new WDDescRequeteWDR.Rubrique();
		rub_DATEMV_1.setNom("DATE");
		rub_DATEMV_1.setAlias("DATEMV");
		rub_DATEMV_1.setNomFichier("Un Mouvement");
		rub_DATEMV_1.setAliasFichier("Un Mouvement");
		// Both ORDER BY keys carry the same TRI value, "1", matching the two DESC keys in the SQL
		// text.
		rub_DATEMV_1.ajouterOption(EWDOptionRequete.TRI, "1");
		// INDEX_RUB gives the key's zero-based position in the select list. DATEMV was added
		// tenth, so its position is 9.
		rub_DATEMV_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "9");
		varOrderBy.ajouterElement(rub_DATEMV_1);
		// ====================================
		// Order By => Référence 
		WDDescRequeteWDR.Rubrique rub_Reference_3 = new WDDescRequeteWDR.Rubrique();
		rub_Reference_3.setNom("Référence");
		rub_Reference_3.setAlias("Référence");
		rub_Reference_3.setNomFichier("Est Entré");
		rub_Reference_3.setAliasFichier("Est Entré");
		rub_Reference_3.ajouterOption(EWDOptionRequete.TRI, "1");
		// Référence was the first select column added, so its position is 0. It breaks ties
		// between movements that share the same date.
		rub_Reference_3.ajouterOption(EWDOptionRequete.INDEX_RUB, "0");
		varOrderBy.ajouterElement(rub_Reference_3);
		
		varReqSelect.ajouterClause(varOrderBy);
		// The SQL text has no LIMIT clause, and this Limit clause is added with its type, record
		// count and offset all set to 0.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);


		return varReqSelect;
	}

	@Override
	public final String getNomFichier(int nIndex)
	{
		// Starts as null, so any index other than 0 or 1 falls through the switch and returns
		// null.
		String sNomFic=null;
		switch(nIndex)
		{
			case 0:
				sNomFic="Est Entré";
				break;
			case 1:
				sNomFic="Un Mouvement";
				break;
		}
		return sNomFic;
	}

	@Override
	public final String getAliasFichier(int nIndex)
	{
		// The query text defines no table aliases, so each alias returned here equals the table
		// name at the same index. An index outside 0 and 1 returns null.
		String sAliasFic=null;
		switch(nIndex)
		{
			case 0:
				sAliasFic="Est Entré";
				break;
			case 1:
				sAliasFic="Un Mouvement";
				break;
		}
		return sAliasFic;
	}

}
