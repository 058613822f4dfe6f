/*
 * Holds the operations of one WSDL portType by name and finds one by name and, if asked, by the
 * names of its input and reply. createOperation builds each Operation, links it back through its
 * portType field and stores it. findOperation scans the stored operations. When an operation's
 * input or reply has an empty name, the requested name is compared with a default built from the
 * operation name and its kind.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

/** A WSDL portType: its abstract operations by name. */
public final class Binding extends XmlNode
{
	/**
	 * Null until the first createOperation call. Keyed by operation name, so at most one operation
	 * is kept per name.
	 */
	private Map<String, Operation>	operations		= null;

	boolean							resolved		= false;

	/**
	 * The Operation constructor turns a null name into "", so the key is never null. A second call
	 * with the same name replaces the earlier map entry.
	 */
	final Operation createOperation( String name )
	{
		Operation op = new Operation( name );
		op.portType = this;
		if( this.operations == null )
		{
			this.operations = new HashMap<String, Operation>( );
		}
		this.operations.put( op.name, op );
		return op;
	}

	/**
	 * Returns the operation whose name equals opName and whose input and reply match. A null input
	 * or reply skips that check. Returns null when nothing matches or no operation was created.
	 */
	public final Operation findOperation( String opName, Identifiable input, Named reply )
	{
		String inputName;
		if( operations != null )
		{
			for( Operation op : operations.values( ) )
			{
				if( op.name.equals( opName ) == true )
				{
					if( input != null )
					{
						final NamedElement opInput = op.input;
						if( opInput == null )
						{
							continue;
						}
						// An input with an explicit name must match it exactly; only an unnamed
						// input falls back to a default name.
						if( input.getName( ).equals( opInput.name ) == false )
						{
							if( opInput.name.equals( "" ) == false )
							{
								continue;
							}
							inputName = input.getName( );
							// For an operation "Add" of kind REQUEST_RESPONSE, the input must be
							// "Add" followed by REQUEST_INPUT_SUFFIX. Kinds other than the two
							// response kinds use the plain operation name.
							switch( op.kind )
							{
								case REQUEST_RESPONSE :
									if( inputName.equals( op.name + Operation.REQUEST_INPUT_SUFFIX ) == false )
									{
										continue;
									}
									break;
								case SOLICIT_RESPONSE :
									if( inputName.equals( op.name + Operation.SOLICIT_INPUT_SUFFIX ) == false )
									{
										continue;
									}
									break;
								default :
									if( inputName.equals( op.name ) == false )
									{
										continue;
									}
							}
						}
					}
					if( reply == null )
					{
						return op;
					}
					final NamedElement opReply = op.reply;
					// When a reply is requested but the operation has none, the loop moves on, so
					// such an operation never matches.
					if( opReply != null )
					{
						if( reply.getName( ).equals( opReply.name ) == true )
						{
							return op;
						}
						if( opReply.name.equals( "" ) == false )
						{
							continue;
						}
						inputName = reply.getName( );
						// An unnamed reply matches the operation name plus OUTPUT_SUFFIX for both
						// response kinds, and the plain operation name for any other kind.
						switch( op.kind )
						{
							case REQUEST_RESPONSE :
							case SOLICIT_RESPONSE :
								if( inputName.equals( op.name + Operation.OUTPUT_SUFFIX ) == true )
								{
									return op;
								}
								break;
							default :
								if( inputName.equals( op.name ) == true )
								{
									return op;
								}
						}
					}
				}
			}
		}
		return null;
	}

	public Binding( QualifiedName key )
	{
		super( key );
	}
}
