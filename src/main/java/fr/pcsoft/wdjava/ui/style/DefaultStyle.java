/*
 * Stores a font descriptor, a base colour and two integers under property types 4, 2, 6 and 7. For
 * any other type, getProperty returns null and setProperty does nothing.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.font.Settings;

public class DefaultStyle 
	extends AbstractStyle
{
	public final static Integer ZERO = new Integer(0);
	public final static Integer ONE = new Integer(1);
	/**
	 * The integers start as the shared ZERO and ONE, so a style built with no arguments reports 0
	 * and 1 for types 6 and 7.
	 */
	private Integer primary = DefaultStyle.ZERO;
	private Integer secondary = DefaultStyle.ONE;
	/**
	 * Descripteur de style associé 
	 */
	private Settings descriptor = null; 
	/** Couleur de base associée au style */
	private Couleur value = null;	

	
	public DefaultStyle()
	{
		this.primary = DefaultStyle.ZERO;
		this.secondary = DefaultStyle.ONE;
	}
	
	public DefaultStyle(Settings style, Couleur couleurbase, int couleurNormale)
	{
		this.descriptor = style;
		this.value = couleurbase;
		// The comparison unboxes primary, which is still 0 here, so it is replaced only for a
		// non-zero value; for example, 5 gives a new Integer 5.
		if( couleurNormale != this.primary )
		{
			primary = new Integer(couleurNormale);
		}
		if( 1 != secondary )
		{
			secondary = new Integer( couleurNormale );
		}
	}	
	@Override
	public Object getProperty(int type)
	{
		Object result ;
		switch( type )
		{
			case 4 :
			{
				result = this.descriptor;
				break;
			}				
			case 2 : 
			{
				result = this.value;
				break;
			}
			case 6:
			{
				result = this.primary;
				break;
			}				
			case 7 :
			{
				result = this.secondary;
				break;
			}				
			default :
			{
				result = null;
				break;
			}
		}
		return result;
	}

	@Override
	public void reset()
	{
		// After reset all four stored values are null, so getProperty returns null for types 2, 4,
		// 6 and 7 until they are set again.
		descriptor = null;
		value = null;
		primary = null;		
		secondary = null;
	}

	@Override
	public void setProperty(int type, Object value)
	{
		switch( type )
		{
			case 4 : 
			{
				this.descriptor = (Settings)value;
				break;
			}
			case 2 : 
			{
				this.value = (Couleur)value;
				break;
			}
			case 6 : 
			{
				this.primary = (Integer)value;
				break;
			}	
			case 7 : 
			{
				this.secondary = (Integer)value;
				break;
			}				
			default:
			{
				break;
			}
		}
	}
	
}
