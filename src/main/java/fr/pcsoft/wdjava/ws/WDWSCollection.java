package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.wsdl.WsdlDocument;
import fr.pcsoft.wdjava.ws.schema.SchemaComponent;

/** Objet WLangage conteneur de collection */
abstract class WDWSCollection
	extends WDWSEntiteXSD
	implements IWDCollection
{
	WDWSCollection( WsdlDocument document, SchemaComponent entiteParent )
	{
		super( document, entiteParent );
	}

	/**
	 * Charge cette collection à partir d'une collection générique.
	 *
	 * @param source la collection source
	 */
	public abstract void setElements( IWDCollection source );
}
