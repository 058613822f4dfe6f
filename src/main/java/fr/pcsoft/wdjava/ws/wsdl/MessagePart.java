/*
 * One part of a message: its name (null is stored as empty), the qualified name of its element or
 * type, and its owning message. LABEL is built at class load by toChars and then decode. toChars
 * XORs a single-character input with 82. decode XORs each character with one of five keys, picked
 * by index modulo five, and interns the result.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

public final class MessagePart
{
	Message	message				= null;

	String					partName			= "";

	public QualifiedName 		element				= null;

	public MessagePart( String name )
	{
		this.partName = name == null ? "" : name;
	}

	static final String	LABEL	= MessagePart.decode( MessagePart.toChars( "" ) );

	// Undoes the character masking of an embedded string.
	private static String decode( char [] value )
	{
		for( int i = 0, n = value.length; n > i; i++ )
		{
			int key = 0;
			switch( i % 5 )
			{
				case 0 :
					key = 50;
					break;

				case 1 :
					key = 41;
					break;

				case 2 :
					key = 35;
					break;

				case 3 :
					key = 109;
					break;

				default :
					key = 82;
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
			char ch = (char)( value_[0] ^ 82 );
			value_[0] = ch;
		}
		return value_;
	}
}
