package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.SchemaDialect;

/**
 * Query writer of a schema dialect (the dialect that created it is kept with it).
 */
public class DialectQueryParser extends QueryParser
{
	private final SchemaDialect m_dialecte;

	public DialectQueryParser(SchemaDialect dialecte)
	{
		m_dialecte = dialecte;
	}
}
