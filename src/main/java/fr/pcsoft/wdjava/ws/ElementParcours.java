package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.collection.ParcoursCollection;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/** Parcours sur les éléments d'une {@link WDWSElementCollection} */
final class ElementParcours
	extends ParcoursCollection
{

	final WDWSElementCollection collection;

	ElementParcours( WDWSElementCollection collection, IWDCollection communCollection, WDObjet variableParcourt, WDObjet indicePremier, WDObjet indiceDernier, boolean sensInverse, boolean modeReference )
	{
		super( communCollection, variableParcourt, indicePremier, indiceDernier, sensInverse, modeReference );
		this.collection = collection;
	}


	private static final String messageKey;

	static
	{
		char[] adecoded;
		adecoded = prepareKey( "" );
		messageKey = decrypt( adecoded );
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
	  	    akey = '\u0025';
	  	  break;
	  	  case 1:
	  	    akey = '\u0007';
	  	  break;
	  	  case 2:
	  	    akey = '\u003a';
	  	  break;
	  	  case 3:
	  	    akey = '\u0013';
	  	  break;
	  	  default:
	  	    akey = '\u0014';
	  	  break;
	  }
      data[i] = java.lang.Character.valueOf((char) (c ^ akey) ).charValue();
    }
    return new String(data).intern();
  }

  private static char[] prepareKey( String s )
  {
    char[] k = s.toCharArray();
    if( k.length == 1 )
    {
      k[ 0 ] = (char) (k[ 0 ] ^ '\u0014');
    }
    return k;
  }




	@Override
	protected final void bindVariable()
	{
		super.bindVariable();
		WDWSEntiteXSD e = variable.checkType( WDWSEntiteXSD.class );
		if( e == null )
		{
			WDErreurManager.raise(  Messages.format( messageKey, variable.getNomType(), Conversions.getNomType( 2005 ) ) );
		}
		else if( e.schemaType != collection.elementType )
		{
			// Réaffecte la variable de parcours au type des éléments de la collection
			e.document = collection.entite.document;
			e.schemaType = collection.elementType;
			e.soapValue.release();
			WDWSEntiteXSD.resetState( e );
			e.createSoapValue();
		}
	}

}
