/*
 * Holds a complex type's children in SoapStore's list, in template order and grouped by name.
 * loadFrom and parse fill that list from the program or from an answer. copy duplicates the whole
 * tree, and toWDObjet wraps the value back into an entity of its type.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.schema.ComplexType;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/** Value of a complex type: one child value per element (several for a repeated one). */
public final class ComplexValue extends SoapStore implements Cloneable
{
	/**
	 * Used by parse to tell repeated children from single ones, and by toWDObjet as the entity's
	 * type.
	 */
	public ComplexType definition = null;
	/** Child of another complex value. */
	public boolean nested = false;
	private String soapName = "";
	private boolean nil = true;

	public ComplexValue(int capacity)
	{
		super(capacity);
	}

	public final void addValue(SoapValue v)
	{
		values.add(v);
	}

	@Override
	public final Object getValue()
	{
		return this;
	}

	/** From another entity of the same type, or member by member from a structure. */
	@Override
	public final void loadFrom(WDObjet wdobjet)
	{
		nil = wdobjet == null || wdobjet.isNull();
		WDObjet v = nil ? null : wdobjet.getValeur();
		// When the source is an entity holding another complex value, this one takes the children
		// of a deep copy, so the two never share child objects; this value's name and definition
		// are kept.
		if (v instanceof WDWSEntiteXSD && ((WDWSEntiteXSD) v).getSoapValue() instanceof ComplexValue)
		{
			values = ((ComplexValue) ((WDWSEntiteXSD) v).getSoapValue().copy()).values;
			return;
		}
		// Otherwise each child loads from the source's member of its own name; with a null source
		// every child gets null and so becomes nil.
		for (SoapValue c : values)
		{
			c.loadFrom(v == null ? null : v.get(c.getSoapName()));
		}
	}

	/** Reads the answer's element: each property fills the child of its name; a repeated one is copied per occurrence. */
	@Override
	public final boolean parse(Object obj)
	{
		nil = obj == null;
		// Anything that is not a SoapObject, null included, only sets the flag and leaves the
		// children as they are.
		if (!(obj instanceof SoapObject))
		{
			return true;
		}
		SoapObject so = (SoapObject) obj;
		PropertyInfo info = new PropertyInfo();
		ArrayList<SoapValue> read = new ArrayList<SoapValue>(values.size());
		// For each template child, every property of the same name is read in answer order. Three
		// "item" properties give the template plus two copies, so the rebuilt list keeps template
		// order with repeats grouped.
		for (SoapValue template : values)
		{
			boolean found = false;
			for (int i = 0; i < so.getPropertyCount(); i++)
			{
				so.getPropertyInfo(i, info);
				if (info.name.equals(template.getSoapName()))
				{
					// The copy is taken from a template that has already been parsed once, and
					// parsing then overwrites what it holds.
					SoapValue c = found ? template.copy() : template;
					c.parse(info.value);
					read.add(c);
					found = true;
				}
			}
			SchemaElement e = definition != null ? definition.getChildByName(template.getSoapName()) : null;
			// A missing single element, or one the definition doesn't know, stays in the list as
			// nil; a missing repeated element leaves no child at all.
			if (!found && (e == null || e.maxOccurs == 1))
			{
				template.parse(null);
				read.add(template);
			}
		}
		// Answer properties that match no template are dropped here.
		values = read;
		return true;
	}

	@Override
	public final void setSoapName(String s)
	{
		soapName = s == null ? "" : s;
	}

	@Override
	public final Class getValueClass()
	{
		return SoapObject.class;
	}

	@Override
	public final boolean isNull()
	{
		return nil;
	}

	@Override
	public final boolean isArray()
	{
		return false;
	}

	@Override
	public final String getXmlType()
	{
		return soapName;
	}

	@Override
	public final void release()
	{
		// Empties the list itself, unlike reset, which keeps the children and only clears them.
		values.clear();
	}

	/** An entity of the value's type holding it. */
	@Override
	public final WDObjet toWDObjet()
	{
		// Goes through the entity constructor that takes the document from the type's context and
		// keeps this object, not a copy.
		return new WDWSEntiteXSD(definition, this);
	}

	@Override
	public final SoapValue copy()
	{
		try
		{
			ComplexValue c = (ComplexValue) clone();
			// clone shares the list reference, so a new list of child copies is needed; definition
			// stays shared.
			c.values = new ArrayList<SoapValue>(values.size());
			for (SoapValue v : values)
			{
				c.values.add(v.copy());
			}
			return c;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public final boolean isNullable()
	{
		return true;
	}

	@Override
	public final String getSoapName()
	{
		return soapName;
	}

	@Override
	public final void reset()
	{
		for (SoapValue v : values)
		{
			v.reset();
		}
		nil = true;
	}
}
