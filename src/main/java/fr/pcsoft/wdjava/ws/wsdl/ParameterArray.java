/*
 * Parallel arrays of parameter names and schema types. A length of zero or less leaves both arrays
 * null, so size returns 0 and getType returns null.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.schema.SchemaNode;

public final class ParameterArray
{
	public String[]	names;
	SchemaNode [] types;

	public ParameterArray( int length )
	{
		if( length > 0 )
		{
			this.names = new String[length];
			this.types = new SchemaNode [length];
		}
	}

	public final int size( )
	{
		return names != null ? names.length : 0;
	}
	
	public final SchemaNode getType( int pos )
	{
		return types != null ? types[pos] : null;
	}
}
