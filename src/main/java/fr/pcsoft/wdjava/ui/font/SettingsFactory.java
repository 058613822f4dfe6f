package fr.pcsoft.wdjava.ui.font;

public final class SettingsFactory
{
	public static Settings create(String face, float size, int attributes)
	{
		return new FullSettings(face, size, attributes);
	}

	/** creerPolice_GEN: a 4th argument is the mask of the given parts (0 or 63: all given). */
	public static Settings create(String face, double size, int attributes, int mask)
	{
		if (mask == 0 || mask == 63)
		{
			return new FullSettings(face, (float) size, attributes);
		}
		return new PartialSettings(face, (float) size, attributes, mask);
	}
}
