package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Writes the names of a query (files, items, aliases) for the SQL engine that runs it.
 */
public class QueryParser
{
	/** Quoted identifier: "name", inner quotes doubled. */
	public String identifiant(String nom)
	{
		return "\"" + nom.replace("\"", "\"\"") + "\"";
	}
}
