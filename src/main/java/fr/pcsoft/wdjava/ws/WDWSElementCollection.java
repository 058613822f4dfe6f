package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.soap.SoapStore;
import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.ws.wsdl.WsdlDocument;
import fr.pcsoft.wdjava.ws.schema.SchemaComponent;

import java.lang.ref.SoftReference;

/** Collection XSD d'éléments */
final class WDWSElementCollection
	extends WDWSCollection
{
	final WDWSEntiteXSD entite;
	/** le type de l'élément des collections */
	final SchemaComponent elementType;
	/** Magasin SOAP contenant les éléments de la collection */
	private SoapStore store;
	private SoftReference<WDWSEntiteXSD>[] elementRefs = null;

	WDWSElementCollection( WDWSEntiteXSD entite, WsdlDocument document, SchemaComponent entiteParent, SchemaComponent elementType )
	{
		super( document, entiteParent );
		this.entite = entite;
		this.store = entite.getStore();
		this.elementType = elementType;
	}
	private WDObjet loadElement( long indice, boolean modifie )
	{
		WDWSEntiteXSD s = null;
		if( elementRefs != null )
		{
			if( indice >= 0 && indice < elementRefs.length )
			{
				if( elementRefs[ (int)indice ] != null )
				{
					s = elementRefs[ (int)indice ].get();
					if( s != null )
					{
						return s;
					}
					elementRefs[ (int)indice  ] = null;
				}
			}
		}		
		String typeResolu = elementType.getTypeName();
		int nb = (int)getCount();
		if( indice >= 0 && indice < nb ) 
		{
			int indice_ = store.indexOf(typeResolu, 0, false );			
			for( int i = 0; indice_ >= 0; i++ )
			{
				if( i == indice )
				{
					s = new WDWSEntiteXSD( entite.document, elementType );
					s.soapValue = store.getAt(indice_);
					break;
				}
				indice_ = store.indexOf(typeResolu, indice_+1, false );			
			}
		}
		else if( modifie && indice == nb )
		{
			s = new WDWSEntiteXSD( entite.document, elementType );
			s.createSoapValue();
			s.soapValue.setSoapName( elementType.getTypeName() );
			store.add(s.soapValue);
		}
		if( s != null )
		{
			if( elementRefs == null )
			{
				elementRefs = new SoftReference[ (int)getCount() ];
			}
			if( elementRefs.length-1 < indice )
			{
				SoftReference[] references = new SoftReference[ (int)indice+1 ];
				System.arraycopy( elementRefs, 0, references, 0, elementRefs.length );
				elementRefs = references;
			}
			elementRefs[ (int)indice  ] = new SoftReference<WDWSEntiteXSD>( s );
		}
		return s;
	}
	
	
	// Implémentation de IWDCollection
	@Override
	public final WDObjet newElement()
	{
		WDWSEntiteXSD e = new WDWSEntiteXSD( entite.document, elementType );
		e.createSoapValue();
		return e;
	}

	@Override
	public final int addElement( WDObjet element )
	{
		WDWSEntiteXSD n;
		if( element == null )
		{
			n = new WDWSEntiteXSD( entite.document, elementType );
		}
		else 
		{
			n = element.checkType( WDWSEntiteXSD.class );
			if( n == null || !n.schemaType.resolve().hasSameName( elementType.resolve() ) )
			{
				String typeDonne = n != null ? n.schemaType.getTypeName() : element.getNomType();			
				WDErreurManager.raise( Messages.format( messages[ 3 ], typeDonne, elementType.getTypeName() ) );			
			}
		}
		SoapValue d = n.soapValue;
		if( d == null )
		{
			n.createSoapValue();
			d = n.soapValue;
		}
		else
		{
			d = d.copy();
		}
		d.setSoapName(elementType.getTypeName());
		if( getCount() == 0 )
		{
			// Collection vide : si le magasin SOAP contient déjà un noeud pour ce type, l'élément y est ajouté
			SoapValue d_ = store.find( elementType.getTypeName() );
			if( d_ instanceof SoapStore )
			{
				Logger.check( d_.isArray(), messages[ 4 ] );
				((SoapStore) d_).add( d );
			}
			else
			{
				store.add(d);
			}
		}
		else
		{
			store.add(d);
		}
		return (int)getCount();
	}
	
	
	private final static String[] messages;
	static
	{
		char[] adecoded;
		
    adecoded = prepareKey( "" );
    String k0;
    k0 = decrypt( adecoded );
    adecoded = prepareKey( "" );
    String k1;
    k1 = decrypt( adecoded );
  	    adecoded = prepareKey( "" );
	    String k3;
	    k3 = decrypt( adecoded );
		    adecoded = prepareKey( "" );
		    String k4;
		    k4 = decrypt( adecoded );
			  adecoded = prepareKey( "" );
			  String k5;
			  k5 = decrypt( adecoded );
		messages = new String[]{ k0, k1, k3, k4, k5 };
	}	
	
	private static String decrypt(char[] data)
	{
	  int l = data.length;
	  for (int i = 0; l > i; i++)
	  {
	    char akey;
	    char c = data[i];
	    switch (i % 5)
	    {
	      case 0:
	        akey = '\u005a';
	        break;
	      case 1:
	        akey = '\u0074';
	        break;
	      case 2:
	        akey = '\u0005';
	        break;
	      case 3:
	        akey = '\u001d';
	        break;
	      default:
	        akey = '\u0062';
	    }
	    data[i] = java.lang.Character.valueOf((char) (c ^ akey))
	        .charValue();
	  }
	  return new String(data).intern();
	}
	private static char[] prepareKey( String s )
	{
	  char[] k = s.toCharArray();
	  if( k.length == 1 )
	  {
	    k[ 0 ] = (char) (k[ 0 ] ^ '\u0062');
	  }
	  return k;
	}	
	@Override
	public final WDObjet get(int indice)
	{
		if( indice < 0 )
		{
			WDErreurManager.raise( Messages.get( messages[ 2 ] ) );
		}
		WDObjet objet = loadElement( indice-1, true );
		if( objet == null )
		{
			WDErreurManager.raise( Messages.format( messages[ 1 ], String.valueOf( indice ), String.valueOf( getCount() ) ) );
		}
		return objet;
	}
	@Override
	public final WDObjet getElementByName(String index)
	{
		return getElement( index );
	}
	@Override
	public final WDObjet getElementAt(long index)
	{
	  return loadElement(index, false );
	}	
	@Override
	public final IWDParcours createParcours( WDObjet variableParcourt, WDObjet indicePremier, WDObjet indiceDernier, WDObjet inverse, boolean sensInverse, boolean referenceSeulement)
	{
		return new ElementParcours(this, this, variableParcourt, indicePremier, indiceDernier, sensInverse, referenceSeulement);
	}
	@Override
	public final void setElements( IWDCollection collection)
	{
		int nb = (int)collection.getCount();
		elementRefs = null;
		if( nb > 0 )
		{
			String typeResolu = elementType.getTypeName();
			int indice = store.indexOf(typeResolu, 0, false );
			if( indice >= 0 )
			{
				// Les anciens éléments laissent la place à ceux de la source
				SoapValue premier = store.getAt(indice);
				store.removeAll( typeResolu );
				store.insert( premier, indice );
				store.getAt(indice).loadFrom( collection.getElementAt(0) );
				for( int i = 1; i < nb; i++ )
				{
					SoapValue e = elementType.resolve().createValue();
					e.loadFrom( collection.getElementAt(i) );
					e.setSoapName(typeResolu);
					store.insert( e, indice+i );
				}					
			}			
		}
		else
		{
			clear();
		}
	}
	@Override
	public final boolean isIndexed()
	{
		return true;
	}
	@Override
	public final int getTypeId()
	{
		return 2009;
	}

	@Override
	public final long getCount()
	{
		return store != null ? store.count( elementType.getTypeName() ) : 0;
	}

	
	@Override
	public final Class getElementClass()
	{
		return SchemaComponent.class;
	}
	@Override
	public final WDEntier getOccurrence()
	{
		return new WDEntier( getCount() );
	}
	@Override
	public final void clear()
	{
		elementRefs = null;
		store.removeAll( elementType.getTypeName() );
		SoapValue e = elementType.resolve().createValue();
		e.setSoapName( elementType.getTypeName() );
		this.store.add(e);
	}
	@Override
	public final void release()
	{
		super.release();
		store = null;
		elementRefs = null;
	}
}
