package fr.pcsoft.wdjava.database.hf;

/** Writer of the SQL that creates a table described by a {@link Table} (generic builder or a JDBC dialect). */
public interface SchemaDialect
{
}
