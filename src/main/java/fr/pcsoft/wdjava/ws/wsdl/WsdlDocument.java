/*
 * Root of a parsed WSDL: the DescriptionFile objects it was read from, plus lookups that search
 * them in list order for portTypes, bindings, messages, schema types and schema elements. Each
 * lookup returns the first match, so a name defined in several files resolves to the one in the
 * earliest file added by newDocument. parse is the public entry point: it runs WsdlParser and, on
 * a WDWSError, reports the error through WDErreurManager and returns null instead of throwing.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ws.WDWSError;
import fr.pcsoft.wdjava.ws.schema.SchemaComponent;
import fr.pcsoft.wdjava.ws.schema.SchemaContext;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.schema.SimpleType;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

final public class WsdlDocument
{
	public String					location	= "";

	public LinkedList<DescriptionFile> documents = new LinkedList<DescriptionFile>( );

	/**
	 * Links the new file back to this document and appends it, so later lookups search it last.
	 * The assertion checks that the file had no root yet.
	 */
	final DescriptionFile newDocument( )
	{
		final DescriptionFile child = new DescriptionFile( );
		Logger.assertTrue( child.root == null, DescriptionFile.ASSERT_MESSAGES[0] );
		child.root = this;
		this.documents.add( child );
		return child;
	}

	/**
	 * A QualifiedName key is used as given. Any other key is turned into a name in each file's
	 * targetNamespace through toString, so a plain "Calc" matches "Calc" in the first file that
	 * defines it. Files with no portType map are skipped.
	 */
	final Binding findPortType( Object key )
	{
		Binding result = null;
		for( DescriptionFile definitions : documents )
		{
			QualifiedName key_ = key instanceof QualifiedName ? (QualifiedName)key : new QualifiedName( definitions.targetNamespace, key.toString( ) );
			result = definitions.portTypesByKey ==null ? null : definitions.portTypesByKey.get( key_ );
			if( result != null )
			{
				break;
			}
		}
		return result;
	}

	/**
	 * Applies the same key rule and file order as findPortType, but to each file's bindings map.
	 */
	final Port findBinding( Object key )
	{
		Port result = null;
		for( DescriptionFile definitions : documents )
		{
			QualifiedName key_ = key instanceof QualifiedName ? (QualifiedName)key : new QualifiedName( definitions.targetNamespace, key.toString( ) );
			result = definitions.bindingsByKey == null ? null : definitions.bindingsByKey.get( key_ );
			if( result != null )
			{
				break;
			}
		}
		return result;
	}

	/**
	 * Delegates to each file in order and stops at the first non-null message.
	 */
	final Message findMessage( QualifiedName key )
	{
		Message result = null;
		for( DescriptionFile definitions : documents )
		{
			result = definitions.findMessage( key );
			if( result != null )
			{
				break;
			}
		}
		return result;
	}

	/**
	 * Keys in the simple-type namespace resolve to built-in types without a schema search.
	 * Otherwise the schemas of each file are searched in order. Files with no types section or no
	 * schemas are iterated as an empty list.
	 */
	public final SchemaNode findType( QualifiedName key )
	{
		SchemaNode result = null;
		if( SimpleType.isSimpleTypeNamespace( key ) == true )
		{
			result = SimpleType.forName( key.localName );
		}
		else
		{
			for( DescriptionFile definitions : documents )
			{
				for( SchemaContext schema : definitions.definitions == null || definitions.definitions.schemas == null ? java.util.Collections.<SchemaContext>emptyList( ) : definitions.definitions.schemas )
				{
					QualifiedName key_ = key instanceof QualifiedName ? (QualifiedName)key : new QualifiedName( schema.targetNamespace, key.toString( ) );
					result = schema.types != null ? schema.types.get( key_ ) : null;
					if( result != null )
					{
						break;
					}
				}
				if( result != null )
				{
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Within each schema, an element wins over a type with the same name. Unlike findType, names
	 * in the simple-type namespace get no special case, so Operation.getParameters filters them
	 * out before calling this.
	 */
	public final SchemaComponent findElementOrType( Object key )
	{
		SchemaComponent result = null;
		for( DescriptionFile definitions : documents )
		{
			for( SchemaContext schema : definitions.definitions == null || definitions.definitions.schemas == null ? java.util.Collections.<SchemaContext>emptyList( ) : definitions.definitions.schemas )
			{
				QualifiedName key_ = key instanceof QualifiedName ? (QualifiedName)key : new QualifiedName( schema.targetNamespace, key.toString( ) );
				result = schema.elements != null ? schema.elements.get( key_ ) : null;
				if( result == null )
				{
					result = schema.types != null ? schema.types.get( key_ ) : null;
				}
				if( result != null )
				{
					break;
				}
			}
			if( result != null )
			{
				break;
			}
		}
		return result;
	}

	/**
	 * Package-private, so code outside this package gets instances through parse.
	 */
	WsdlDocument( )
	{
	}

	/**
	 * Message key for the parse error, computed at class load through toChars and decode.
	 */
	private final static String	PARSE_ERROR_KEY	= WsdlDocument.decode( WsdlDocument.toChars( "" ) );

	// Undoes the character masking of an embedded string.
	private static String decode( char [] value )
	{
		for( int i = 0, n = value.length; n > i; i++ )
		{
			int key = 0;
			switch( i % 5 )
			{
				case 0 :
					key = 5;
					break;

				case 1 :
					key = 86;
					break;

				case 2 :
					key = 51;
					break;

				case 3 :
					key = 97;
					break;

				default :
					key = 35;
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
			char ch = (char)( value_[0] ^ 35 );
			value_[0] = ch;
		}
		return value_;
	}

	/**
	 * On a WDWSError, signals the error code with a message formatted around the URL and the
	 * exception message, then returns null. Other exceptions propagate to the caller.
	 */
	public static final WsdlDocument parse( String wsdlUrl )
	{
		WsdlParser parser = new WsdlParser( );
		WsdlDocument result = null;
		try
		{
			result = parser.parse( wsdlUrl );
		}
		catch( WDWSError ex )
		{
			WDErreurManager.signalError( ex.getErrorCode( ), new String[] { Messages.format( WsdlDocument.PARSE_ERROR_KEY, wsdlUrl ), ex.getMessage( ) } );
			result = null;
		}

		return result;
	}

	@Override
	public String toString()
	{
		return location;
	}
}
