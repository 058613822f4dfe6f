/*
 * Represents a WSDL binding keyed by qualified name: the Binding it implements, its Service
 * entries, a required flag, SOAP version 1.1 by default and RPC style by default. The three label
 * constants are computed at class load. toChars XORs a single-character input with 7, then decode
 * XORs each character with one of five keys chosen by index modulo five and interns the result.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/** A WSDL binding: SOAP version, default style, its portType and its operations. */
public final class Port extends XmlNode
{
	static final String	BINDING_LABEL		= Port.decode( Port.toChars( "" ) );

	public static final String	PRIMARY_LABEL		= Port.decode( Port.toChars( "" ) );

	public static final String	SECONDARY_LABEL		= Port.decode( Port.toChars( "" ) );

	Binding	portType			= null;

	public LinkedList<Service>	operations		= null;

	boolean				required		= false;

	public SoapVersion soapVersion			= SoapVersion.VERSION_11;
	
	public SoapStyle serviceStyle = SoapStyle.RPC;

	// Undoes the character masking of an embedded string.
	private static String decode( char [] value )
	{
		for( int i = 0, n = value.length; n > i; i++ )
		{
			int key = 0;
			switch( i % 5 )
			{
				case 0 :
					key = 57;
					break;

				case 1 :
					key = 35;
					break;

				case 2 :
					key = 89;
					break;

				case 3 :
					key = 16;
					break;

				default :
					key = 7;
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
			char ch = (char)( value_[0] ^ 7 );
			value_[0] = ch;
		}
		return value_;
	}

	public Port( QualifiedName key )
	{
		super( key );
	}
}
