/*
 * Builds SOAP values for a complex schema type from the element containers parsed into it.
 * Children only exist after resolveReferences has run. That method first looks for an array base
 * type in SOAP array containers, then appends each container's children and the children of the
 * complex type each container names. createValue then either defers to the base type through a
 * DeferredValue or builds a ComplexValue with one value per child whose type resolves to something
 * non-empty. The pending field, set only during such a build, lets a self-referencing type return
 * a copy of the partial value instead of recursing without end, and createValue is synchronized on
 * the instance so only one caller touches pending at a time.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.ComplexValue;
import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.ws.wsdl.WsdlNamedItem;
import fr.pcsoft.wdjava.ws.wsdl.SoapEncoding;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Complex type def.
 * 
 */
public final class ComplexType extends AbstractType implements ChildAcceptor, WsdlNamedItem
{

	
	private static final String[] constantTexts;
	static
	{
		constantTexts = new String[]{decodeString(stringToChars(""))
		,decodeString(stringToChars(""))
		,decodeString(stringToChars("")) };
	}

	/**
	 * Containers parsed for this type; resolveReferences walks them twice, once for an array base
	 * type and once to collect children.
	 */
	public ContainerList content = null;

	/**
	 * Created on the first addChild; null means no children, which getChildCount reports as 0.
	 */
	private LinkedList<SchemaElement> children = null;

	/**
	 * Set by resolveReferences to whether a base type was found; when true, createValue returns a
	 * DeferredValue and isNone is false even without children.
	 */
	public boolean resolved = false;

	public SchemaNode baseType = null;

	
	/**
	 * Increased by resolveReferences for each separator it strips from the array type name, and
	 * never reset.
	 */
	private int separatorCount = 0;

	/**
	 * Non-null only while createValue builds a ComplexValue for this type.
	 */
	private ComplexValue pending = null;

	public ComplexType( String name, SchemaContext ctx)
	{
		super( name, ctx);
	}

	private static String decodeString( char[] temp)
	{
		
		
		
		
		
		
		
		for( int i = 0, len = temp.length; len > i; i++)
		{
			char c = temp[i];
			final int mod = i % 5;
			switch( mod)
			{
				
				
				case 0:
					c ^= 16;
					break;
				
				
				
				case 1:
					c ^= 125;
					break;
				
				
				
				case 2:
					c ^= 43;
					break;
				case 3:
					c ^= 3;
					break;
				
				default:
					c ^= 29;
			}
			temp[i] = c;
		}
		return new String( temp).intern();
	}

	private static char[] stringToChars( String s)
	{
		char[] temp = s.toCharArray();
		if( temp.length == 1)
		{
			temp[0] ^= 29;
		}
		
		return temp;
	}

	@Override
	public final boolean isNone()
	{
		return getChildCount() == 0 && !resolved;
	}

	/**
	 * Returns <i>n</i>th child.
	 * <p>
	 * (in <i>children</i> list)</p>
	 * 
	 */
	@Override
	public final SchemaElement getChild(int i)
	{
		// A negative or out-of-range index yields null instead of an exception.
		return( children != null && i >= 0 && i < children.size() ? children.get( i) : null);
	}

	/**
	 * Returns the child with the given name.
	 * <p>
	 * (if any)</p>
	 *
	 */
	public final SchemaElement getChildByName(String name)
	{
		int pos = -1;
		// Matches on each element's local name and the first match wins; returns null when there
		// are no children or no match.
		if( this.children != null && (this.children.size() > 0))
		{
			int i = 0;
			for(SchemaElement elt : this.children)
			{
				if( elt.getTypeName().equals( name))
				{
					pos = i;
					break;
				}
				i++;
			}
		}
		return pos >= 0 ? children.get( pos) : null;
	}

	/**
	 * Adds an child in local children list.
	 * <p>
	 * (creates the list if needed)</p>
	 * 
	 */
	@Override
	public final void addChild(SchemaElement c)
	{
		// Duplicates are kept, so each resolveReferences call appends the container children
		// again.
		if( children == null)
		{
			children = new LinkedList<SchemaElement>();
		}
		children.add( c);
	}

	@Override
	public final int getChildCount()
	{
		return children != null ? children.size() : 0;
	}

	@Override
	public final synchronized SoapValue createValue()
	{
		SoapValue out = null;
		// A child of this same type reached during the build below lands here and gets a copy of
		// the partial value instead of recursing.
		if( pending != null)
		{
			out = pending.copy();
		}
		else
		{
			SchemaContext ctx = getContext();
			if( !resolved)
			{
				final ComplexValue v = new ComplexValue( getChildCount());
				v.definition = this;
				// Set before the children are visited, so the recursion check above sees it.
				pending = v;
				try
				{
					if( ctx.elementsQualified)
					{
						v.setNamespace( ctx.targetNamespace);
					}
					if( children != null && children.size() > 0)
					{
						for(SchemaElement elt : children)
						{
							final SchemaNode nc = elt.resolve();
							// Children whose type resolves to null or reports isNone, such as
							// NullType or a childless unresolved complex type, add no value.
							if( nc != null && !nc.isNone())
							{
								final SoapValue vc = nc.createValue();
								// The child value takes the element's local name, not its type's
								// name.
								vc.setSoapName( elt.getTypeName());
								if( vc instanceof ComplexValue)
								{
									((ComplexValue) vc).nested = true;
								}
								v.addValue( vc);
							}
						}
					}
				}
				finally
				{
					// Cleared even when building a child fails, so a later call does not return a
					// stale partial copy.
					pending = null;
				}
				out = v;
			}
			else
			{
				final DeferredValue v = new DeferredValue( this);
				out = v;
				if( ctx.elementsQualified)
				{
					v.setNamespace( ctx.targetNamespace);
				}
			}
		}
		return out;
	}

	/**
	 * Resolve the references.
	 * <p>
	 * looks up the base type from the containers, then collects the children of the containers
	 * and of the referenced complex types</p>
	 * 
	 */
	@Override
	public final void resolveReferences()
	{
		// First pass: only SOAP array containers are searched, and the loop stops at the first
		// container that yields a base type.
		if( content != null)
		{
			final Iterator<ElementContainer> itr = content.iterator();
			if( itr != null)
			{
				while( itr.hasNext())
				{
					final ElementContainer cnt = itr.next();
					if( SoapEncoding.ARRAY_CONTAINER.equals( cnt.qname))
					{
						// With attribute maps, the array type is taken from the first map whose
						// entry under constantTexts[1] equals ARRAY_TYPE_ATTRIBUTE.
						final Iterator<AttributeMap> ai = cnt.attributes != null ? cnt.attributes.iterator() : null;
						if( ai != null)
						{
							QualifiedName bty = null;
							while( ai.hasNext())
							{
								final AttributeMap attrs = ai.next();
								if( SoapEncoding.ARRAY_TYPE_ATTRIBUTE.equals( attrs.lookup( new QualifiedName( constantTexts[1]))))
								{
									bty = attrs.lookup( SoapEncoding.ARRAY_TYPE);
									break;
								}
							}
							if( bty != null)
							{
								final String ns = bty.namespaceUri;
								String ln = bty.localName;
								final String separator = constantTexts[2];
								// Each pass cuts ln at its last separator, so ln ends just before
								// the first one; a name made of T followed by two separators
								// becomes T and adds 2 to separatorCount.
								int i = ln.lastIndexOf( separator);
								// strips every trailing separator, counting them
								while( i != -1)
								{
									ln = ln.substring( 0, i);
									separatorCount++;
									i = ln.lastIndexOf( separator);
								}
								// A null result for an unknown name lets the outer loop try the
								// next container.
								baseType = getContext().repository.owner.root.findType( new QualifiedName( ns, ln));
							}
						}
						else
						{
							// Without attribute maps, only the first child is consulted, through
							// its attribute under constantTexts[0].
							final Iterator<SchemaElement> childItr = cnt.iterateChildren();
							if( childItr != null && childItr.hasNext())
							{
								final SchemaElement child = childItr.next();
								final QualifiedName elementKey = new QualifiedName(constantTexts[0]);
								final QualifiedName typeName = child.attributes != null ? child.attributes.get( elementKey) : null;
								if( typeName != null)
								{
									baseType = getContext().repository.owner.root.findType(
										new QualifiedName( typeName.namespaceUri, typeName.localName));
								}
							}
						}
					}
					if( baseType != null)
					{
						break;
					}
				}
			}
			// Left unchanged when content is null.
			resolved = baseType != null;
		}
		// Second pass: every container adds its own children, then the children of the complex
		// type its name refers to.
		if( content != null)
		{
			final Iterator<ElementContainer> itr = content.iterator();
			if( itr != null)
			{
				while( itr.hasNext())
				{
					final ElementContainer cnt = itr.next();
					Iterator<SchemaElement> itr2 = cnt.iterateChildren();
					if( itr2 != null)
					{
						while( itr2.hasNext())
						{
							addChild( itr2.next());
						}
					}
					final QualifiedName extref = cnt.qname;
					if( extref != null)
					{
						SchemaNode carrier = getContext().repository.owner.root.findType( extref);
						// An array container name that is not a registered type falls back to the
						// base type found in the first pass.
						if( carrier == null && resolved && SoapEncoding.ARRAY_CONTAINER.equals( extref))
						{
							carrier = baseType;
						}
						if( carrier instanceof ComplexType)
						{
							// Copies the carrier's children as they are now, so a carrier whose
							// references are not yet resolved adds only what it already holds.
							final LinkedList<SchemaElement> ch = ((ComplexType) carrier).children;
							if( ch != null)
							{
								itr2 = ch.iterator();
								if( itr2 != null)
								{
									while( itr2.hasNext())
									{
										addChild( itr2.next());
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
