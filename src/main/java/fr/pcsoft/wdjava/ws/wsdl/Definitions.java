package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.schema.SchemaContext;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/** The types section of a description file: its schemas. */
public final class Definitions extends XmlNode
{
	LinkedList<SchemaContext>		schemas	= null;

	public Definitions( )
	{
		super( new QualifiedName( "" ) );
	}
}
