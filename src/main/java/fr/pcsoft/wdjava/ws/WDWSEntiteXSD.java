package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ws.schema.ComplexType;
import fr.pcsoft.wdjava.ws.schema.SchemaComponent;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.soap.LazyValue;
import fr.pcsoft.wdjava.ws.soap.SoapStore;
import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.ws.wsdl.WsdlDocument;

/** Variable of a type (element or complex type) described by a web service; its value is a SOAP value tree. */
public class WDWSEntiteXSD extends WDObjet
{
	WsdlDocument document = null;
	SchemaComponent schemaType = null;
	SoapValue soapValue = null;
	/** Web service and type named by the code, resolved on first use. */
	private String wsName = null;
	private String typeName = null;

	public WDWSEntiteXSD(String wsName, String typeName)
	{
		this.wsName = wsName;
		this.typeName = typeName;
	}

	WDWSEntiteXSD(WsdlDocument document, SchemaComponent schemaType)
	{
		this.document = document;
		this.schemaType = schemaType;
	}

	/** Entity holding a value read from an answer. */
	public WDWSEntiteXSD(SchemaComponent schemaType, SoapValue value)
	{
		this(schemaType.getContext().repository != null ? schemaType.getContext().repository.owner.root : null, schemaType);
		soapValue = value;
	}

	/** Reads the web service's description when the type named by the code is first used. */
	private void resolveType()
	{
		if (schemaType == null)
		{
			document = WDWSManager.getDocument(wsName);
			schemaType = document.findElementOrType(typeName);
			if (schemaType == null)
			{
				WDErreurManager.raise(Messages.format("Type %1 inconnu du webservice %2.", typeName, wsName));
			}
			createSoapValue();
		}
	}

	final void createSoapValue()
	{
		soapValue = schemaType.resolve().createValue();
		if (soapValue != null)
		{
			soapValue.setSoapName(schemaType.getTypeName());
		}
	}

	/** The entity now stands for schemaType: what was named by the code no longer applies. */
	static void resetState(WDWSEntiteXSD e)
	{
		e.wsName = null;
		e.typeName = e.schemaType.getTypeName();
	}

	public final SoapValue getSoapValue()
	{
		return soapValue;
	}

	final SoapStore getStore()
	{
		SoapValue v = soapValue instanceof LazyValue ? ((LazyValue) soapValue).get() : soapValue;
		if (!(v instanceof SoapStore))
		{
			WDErreurManager.raise(Messages.format("Le type %1 n'a pas de membres.", schemaType.getTypeName()));
		}
		return (SoapStore) v;
	}

	/** An entity of a web service whose description can't be read holds nothing: the call that fills it failed too. */
	private boolean isSansDescription()
	{
		return schemaType == null && wsName != null && !WDWSManager.isLisible(wsName);
	}

	/** Member by name: a repeated element gives its collection, a simple one its value, a complex one an entity. */
	WDObjet getElement(String name)
	{
		if (isSansDescription())
		{
			return new WDWSEntiteXSD(wsName, name);
		}
		resolveType();
		SchemaNode t = schemaType.resolve();
		SchemaElement child = t instanceof ComplexType ? ((ComplexType) t).getChildByName(name) : null;
		if (child == null)
		{
			WDErreurManager.raise(Messages.format("Membre %1 inconnu pour le type %2.", name, schemaType.getTypeName()));
		}
		if (child.maxOccurs != 1)
		{
			return new WDWSElementCollection(this, document, schemaType, child);
		}
		SoapStore store = getStore();
		SoapValue v = store.find(name);
		if (v == null)
		{
			v = child.resolve().createValue();
			v.setSoapName(name);
			store.add(v);
		}
		if (child.resolve().isAtomic())
		{
			return v.toWDObjet();
		}
		WDWSEntiteXSD e = new WDWSEntiteXSD(document, child);
		e.soapValue = v;
		return e;
	}

	@Override
	public WDObjet get(String name)
	{
		return getElement(name);
	}

	/** Assignment of an answer or of another entity: takes a copy of its value. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur == null ? null : valeur.getValeur();
		if (!(v instanceof WDWSEntiteXSD) && soapValue != null && schemaType.resolve().isAtomic())
		{
			soapValue.loadFrom(v);
			return;
		}
		if (!(v instanceof WDWSEntiteXSD) && isSansDescription())
		{
			return;
		}
		if (!(v instanceof WDWSEntiteXSD))
		{
			WDErreurManager.raise(Messages.format("Affectation impossible d'une valeur de type %1 dans une variable de type %2.",
				v == null ? "" : v.getNomType(), typeName != null ? typeName : getNomType()));
		}
		WDWSEntiteXSD e = (WDWSEntiteXSD) v;
		e.resolveType();
		document = e.document;
		schemaType = e.schemaType;
		soapValue = e.soapValue == null ? null : e.soapValue.copy();
		resetState(this);
	}

	/** An entity of a simple type stands for its value. */
	@Override
	public WDObjet getValeur()
	{
		return schemaType != null && soapValue != null && schemaType.resolve().isAtomic() ? soapValue.toWDObjet() : this;
	}

	/** A copy holds its own value tree. */
	@Override
	public WDObjet getClone()
	{
		WDWSEntiteXSD c = (WDWSEntiteXSD) super.getClone();
		c.soapValue = soapValue == null ? null : soapValue.copy();
		return c;
	}

	@Override
	public WDObjet getValeurCopie()
	{
		return getValeur() == this ? getClone() : super.getValeurCopie();
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(isSansDescription() ? 0 : 1);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (PropertyIndexMap.propertyOrdinals[propriete.ordinal()])
		{
			case 1:
				return new WDBooleen(soapValue != null && !soapValue.isNull());
			case 2:
				resolveType();
				return new WDChaine(schemaType.getTypeName());
			case 3:
				return getOccurrence();
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public String getNomType()
	{
		return typeName != null ? typeName : super.getNomType();
	}

	public void release()
	{
		if (soapValue != null)
		{
			soapValue.release();
		}
		soapValue = null;
	}
}
