/*
 * Holds what one description file declares. Each factory method creates an item, makes this file
 * its owner and registers it under its qualified name in a map that is created on first use. The
 * ByName variants qualify names with targetNamespace, so that must be set before they are called.
 * servicesByKey is not filled here.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

/** One file of a web service's description: its target namespace, types, messages, portTypes, bindings and services. */
public final class DescriptionFile
{
	static final String[]	ASSERT_MESSAGES		= new String[] { DescriptionFile.decode( DescriptionFile.toChars( "" ) ), DescriptionFile.decode( DescriptionFile.toChars( "" ) ) };
	/**
	 * Document this file belongs to; entities reach it through a schema context's repository
	 * owner.
	 */
	public WsdlDocument			root	= null;
	/**
	 * An empty namespace until set, so names made before that are qualified with "".
	 */
	public String				targetNamespace	= "";
	Definitions				definitions	= null;
	/**
	 * Stays null until the first newMessage, and findMessage returns null until then.
	 */
	private Map<QualifiedName, Message>	messages = null;
	Map<QualifiedName, Binding>	portTypesByKey	= null;
	Map<QualifiedName, Port> bindingsByKey = null;
	public Map<QualifiedName, PortType> servicesByKey = null;
	
	final Definitions newDefinitions( )
	{
		final Definitions root = new Definitions( );
		root.owner = this;
		// A second call logs the assertion and returns a Definitions that is owned by this file
		// but not stored; the first one is kept.
		Logger.assertTrue( definitions == null, DescriptionFile.ASSERT_MESSAGES[1] );
		if( definitions == null )
		{
			definitions = root;
		}
		return root;
	}
	
	final Message newMessage( QualifiedName key )
	{
		final Message child = new Message( key );
		child.owner = this;
		if( this.messages == null )
		{
			this.messages = new HashMap<QualifiedName, Message>( );
		}
		// An item with the same name as an earlier one replaces it in the map.
		this.messages.put( child.qname, child );
		return child;
	}
	
	final Binding newPortType( QualifiedName key )
	{
		final Binding child = new Binding( key );
		child.owner = this;
		if( this.portTypesByKey == null )
		{
			this.portTypesByKey = new HashMap<QualifiedName, Binding>( );
		}
		this.portTypesByKey.put( child.qname, child );
		return child;
	}
	
	final Port newBinding( QualifiedName key )
	{
		final Port child = new Port( key );
		child.owner = this;
		if( this.bindingsByKey == null )
		{
			this.bindingsByKey = new HashMap<QualifiedName, Port>( );
		}
		this.bindingsByKey.put( child.qname, child );
		return child;
	}
	
	// Undoes the character masking of an embedded string.
	private static String decode( char [] value )
	{
		// Changes the array in place: each character is XORed with a key chosen by its position
		// modulo 5, and the result is interned.
		for( int i = 0, n = value.length; n > i; i++ )
		{
			int key = 0;
			switch( i % 5 )
			{
				case 0 :
					key = 78;
					break;
					
				case 1 :
					key = 84;
					break;
					
				case 2 :
					key = 18;
					break;
					
				case 3 :
					key = 116;
					break;
					
				default :
					key = 91;
					break;
			}
			
			char ch = value[i];
			ch = (char)(key ^ ch);
			value[i] = ch;
		}
		return new String(value).intern( );
	}
	
	private static char [] toChars( String value )
	{
		char [] value_ = value.toCharArray( );
		// Only a one-character string is changed here; longer ones pass to decode unchanged.
		if( value_.length == 1 )
		{
			char ch = (char)(value_[0] ^ 91);
			value_[0] = ch;
		}
		return value_;
	}
	
	final Binding newPortTypeByName( final String name )
	{
		return newPortType( new QualifiedName( targetNamespace, name ) );
	}
	
	final Message newMessageByName( final String name )
	{
		// Unlike the other ByName methods, a null name becomes "" here.
		return newMessage( new QualifiedName( targetNamespace, ( name == null ? "" : name ) ) );
	}
	
	final Port newBindingByName( final String name )
	{
		return newBinding( new QualifiedName( targetNamespace, name ) );
	}
	
	final Message findMessage( QualifiedName key )
	{
		return this.messages == null ? null : this.messages.get( key );
	}
}
