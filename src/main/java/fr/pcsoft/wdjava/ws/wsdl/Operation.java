/*
 * Models one abstract WSDL operation: its name, kind, input and reply, faults, SOAP action and
 * documentation, with a link back to the Binding that created it. getParameters builds the
 * parameter list from the parts of the input message once and caches it. Each part's qualified
 * name resolves either to a built-in simple type or through the schemas of the owning
 * WsdlDocument. The string constants are computed at class load through toChars and decode.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.ws.schema.SchemaComponent;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.schema.SimpleType;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public final class Operation
{
	public static final String					ASSERT_MESSAGE			= decode( toChars( "" ) );

	static final String					SOLICIT_INPUT_SUFFIX	= decode( toChars( "" ) );

	static final String					REQUEST_INPUT_SUFFIX	= decode( toChars( "" ) );

	static final String					OUTPUT_SUFFIX			= decode( toChars( "" ) );

	/**
	 * Shared zero-length result, returned whenever the input is missing or its message has no
	 * parts.
	 */
	private static final ParameterArray	EMPTY_PARAMETERS		= new ParameterArray( 0 );

	/**
	 * Set by Binding.createOperation. getDocument reaches the document through
	 * portType.owner.root, so the binding must already belong to a description file.
	 */
	public Binding						portType				= null;

	public String						name					= "";

	WsdlOperationKind								kind					= WsdlOperationKind.NONE;

	WsdlInputRef						input					= null;

	public Reply						reply					= null;

	LinkedList<DefaultNamedElement>								faults					= null;

	String								soapAction				= null;

	public String						documentation			= "";

	boolean								oneWay					= false;

	private ParameterArray				parameters				= null;

	public Object						userData				= null;

	public final WsdlDocument getDocument( )
	{
		return portType != null ? portType.owner.root : null;
	}

	/**
	 * Computed on the first call and cached, the empty result included, so later changes to input
	 * or its message are not reflected.
	 */
	public final ParameterArray getParameters( )
	{
		if( parameters != null )
		{
			return parameters;
		}
		if( input != null )
		{
			final Message message = input.message;
			if( message != null && message.getPartCount( ) > 0 )
			{
				parameters = new ParameterArray( message.getPartCount( ) );
				int pos = 0;
				Iterator<MessagePart> parts = message.parts != null ? message.parts.iterator( ) : null;
				MessagePart messagePart = null;
				QualifiedName qn = null;
				SchemaComponent component = null;
				while( parts.hasNext( ) == true )
				{
					messagePart = parts.next( );
					qn = messagePart.element;
					// Names in the simple-type namespace map straight to built-in types by local
					// name, with no schema lookup.
					if( SimpleType.isSimpleTypeNamespace( qn ) == true )
					{
						parameters.names[pos] = messagePart.partName;
						parameters.types[pos++] = SimpleType.forName( qn.localName );
					}
					else
					{
						component = getDocument( ).findElementOrType( qn );
						Logger.assertTrue( component != null, Operation.ASSERT_MESSAGE );
						if( component != null )
						{
							// A schema element parameter is named after its type name; any other
							// component keeps the part name.
							parameters.names[pos] = component instanceof SchemaElement ? component.getTypeName( ) : messagePart.partName;
							parameters.types[pos++] = component.resolve( );
						}
					}
				}
				return parameters;
			}
		}
		parameters = EMPTY_PARAMETERS;
		return parameters;
	}

	public Operation( String name )
	{
		this.name = name == null ? "" : name;
	}

	// Undoes the character masking of an embedded string.
	private static String decode( char [] value )
	{
		// XORs each character in place with one of five keys, chosen by index modulo five, then
		// interns the result.
		for( int i = 0, n = value.length; n > i; i++ )
		{
			int key = 0;
			switch( i % 5 )
			{
				case 0 :
					key = 48;
					break;

				case 1 :
					key = 84;
					break;

				case 2 :
					key = 50;
					break;

				case 3 :
					key = 105;
					break;

				default :
					key = 45;
					break;
			}

			char ch = value[i];
			ch = (char)( key ^ ch );
			value[i] = ch;
		}
		return new String( value ).intern( );
	}

	private static char [] toChars( String value )
	{
		char []value_ = value.toCharArray( );
		if( value_.length == 1 )
		{
			char ch = (char)( value_[0] ^ 45 );
			value_[0] = ch;
		}
		return value_;
	}
}
