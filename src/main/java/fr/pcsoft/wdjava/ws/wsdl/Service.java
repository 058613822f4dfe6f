/*
 * One binding operation: the abstract Operation it binds, its owning Port, its header, output and
 * faults. A null name becomes empty. LABELS holds three strings computed at class load. toChars
 * XORs a single-character input with 48, then decode XORs each character with one of five keys
 * chosen by index modulo five.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

/** An operation of a WSDL binding: its SOAP action and style, and the portType operation it binds. */
public final class Service
{
	public Operation		operation	= null;
	public Port	binding		= null;
	public String	name		= "";
	public String	soapAction	= null;
	public Header	input		= null;
	public Output	output		= null;
	LinkedList<Fault>	faults		= null;
	/**
	 * Has no default and stays null until set, unlike Port.serviceStyle, which starts as RPC.
	 */
	public SoapStyle style;

	public Service( String name )
	{
		this.name = name == null ? "" : name;
	}

	static final String[]	LABELS	= new String[] { Service.decode( Service.toChars( "" ) ), Service.decode( Service.toChars( "" ) ), Service.decode( Service.toChars( "" ) ) };

	// Undoes the character masking of an embedded string.
	private static String decode( char [] value )
	{
		for( int i = 0, n = value.length; n > i; i++ )
		{
			int key = 0;
			switch( i % 5 )
			{
				case 0 :
					key = 96;
					break;

				case 1 :
					key = 6;
					break;

				case 2 :
					key = 95;
					break;

				case 3 :
					key = 90;
					break;

				default :
					key = 48;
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
			char ch = (char)( value_[0] ^ 48 );
			value_[0] = ch;
		}
		return value_;
	}
}
