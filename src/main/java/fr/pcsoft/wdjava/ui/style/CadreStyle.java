/*
 * Adds a frame, a frame colour and a dynamic-frame flag to the default style. Types 1, 3 and 5 are
 * handled here, and every other type goes to the parent class.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.font.Settings;

public class CadreStyle 
	extends DefaultStyle
{
	private boolean cadreFlag = false;
	private Cadre cadre = null; 
	private Couleur cadreChamp = null;
	
	@Override
	public final void setProperty(int type, Object value)
	{
		switch( type )
		{
			case 1:
				cadre = (Cadre)value;
				break;
			case 3:
				// The colour is copied into the frame immediately only if a frame is already
				// stored, so setting type 1 after type 3 leaves the frame's colour unchanged.
				cadreChamp = (Couleur)value;
				if( cadreChamp != null && cadre != null )
				{
					cadre.setCouleur( cadreChamp.valeur );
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
		// When the frame colour is the UNSET sentinel, the returned frame is recoloured with the
		// type-3 colour resolved up the parent chain.
		if( type == 1 && inherit && cadreChamp == UNSET && j != null )
		{
			Couleur dcouleur = (Couleur) getPropertyInherited( 3, true );
			if( dcouleur != null )
			{
				((Cadre)j).setCouleur( dcouleur.valeur );
			}
		}
		return j;
	}

	
	public CadreStyle()
	{
		super();
		cadreFlag = false;
		cadre = null;
		cadreChamp = null;
	}
	public CadreStyle(Cadre dynamicCadre, Settings style, Couleur couleurbase, Couleur couleurselection, int couleurNormale)
	{
		super(style, couleurbase, couleurNormale );
		if( dynamicCadre != null && dynamicCadre.isDynamic() )
		{
			cadreFlag = true;
		}
		this.cadre = dynamicCadre;
		// The selection colour becomes the frame colour, while the base colour and the normal
		// colour go to the default style.
		this.cadreChamp = couleurselection;
	}
	
	@Override
	public final Object getProperty(int type)
	{
		Object j = null;
		switch( type )
		{
			case 1 : 
				j = cadre;
				break;
			case 3 : 
				j = cadreChamp;
				break;
			case 5:
				j = cadreFlag;
				break;	
			default :
				j = super.getProperty( type );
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
		cadreChamp = null;
	}
}
