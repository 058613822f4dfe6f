/*
 * Extends the base style with a frame and a dynamic-frame flag, and pushes the style's colour into
 * the frame when the colour is set or inherited.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.font.Settings;

public class CadreBaseStyle
	extends BaseStyle
{
	private boolean cadreFlag = false;
	private Cadre cadre = null; 
	@Override
	public void setProperty(int type, Object value)
	{
		switch( type )
		{
			case 1:
				cadre = (Cadre)value;
				break;
			case 3:
				// Type 3 stores the colour in the inherited field and applies it to the frame at
				// once. If the frame is set afterwards through type 1, it keeps its own colour
				// until an inherited lookup repaints it.
				this.value = (Couleur)value;
				if( this.value != null && cadre != null )
				{
					cadre.setCouleur( this.value.valeur );
				}
				break;
			case 5:
				cadreFlag = (Boolean)value;
				break;				
			default :
				super.setProperty(type, value);
				break;
		}
	}
	
	@Override
	public final Object getPropertyInherited(int type, boolean inherit)
	{
		Object j = super.getPropertyInherited(type, inherit);
		// The frame takes the colour resolved through the parent chain only when this style's
		// colour is the shared UNSET sentinel, checked by identity.
		if( inherit && ( type == 1 ) && this.value == UNSET && j != null )
		{
			Couleur dcouleur = (Couleur) getPropertyInherited( 3, true );
			if( dcouleur != null )
			{
				((Cadre)j).setCouleur( dcouleur.valeur );
			}
		}
		return j;
	}

	
	public CadreBaseStyle()
	{
		super();
		cadreFlag = false;
		cadre = null;
	}
	
	public CadreBaseStyle(Cadre dynamicCadre, Settings descriptor, Couleur value,
			Couleur couleurselection)
	{
		super(descriptor, value, couleurselection);
		if( dynamicCadre != null && dynamicCadre.isDynamic() )
		{
			cadreFlag = true;
		}
		this.cadre = dynamicCadre;
	}
	
	@Override
	public Object getProperty(int type)
	{
		Object j = null;
		switch( type )
		{
			case 1 : 
				j = cadre;
				break;
			case 5:
				j = cadreFlag;
				break;	
			default :
				j = super.getProperty(type);
				break;
		}
		return j;
	}

	@Override
	public final void reset()
	{
		super.reset();
		if( cadre != null )
		{
			if( cadre instanceof Cadre )
			{
				cadre.release();
			}
			cadre = null;
		}
	}	
	
}
