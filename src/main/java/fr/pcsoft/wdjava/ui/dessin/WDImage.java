package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/** Image variable: the image's data (an image file's bytes); an image control shows it when assigned. */
public class WDImage extends WDBuffer
{
	public WDImage()
	{
		super();
	}

	public WDImage(byte[] donnees)
	{
		super(donnees);
	}

	@Override
	public String getNomType()
	{
		return "Image";
	}

	@Override
	public WDObjet getClone()
	{
		return new WDImage(getDonneeBinaire());
	}
}
