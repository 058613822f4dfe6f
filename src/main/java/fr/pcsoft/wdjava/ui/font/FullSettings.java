/*
 * Holds a complete font whose face, size and attributes are fixed when it is built and all count
 * as given, so isPartial answers false.
 */
package fr.pcsoft.wdjava.ui.font;

public class FullSettings extends Settings
{
	private static FullSettings defaultSettings = null;
	private final String face;
	private final float size;
	private final int attributes;

	public FullSettings(String face, float size, int attributes)
	{
		this.face = face;
		this.size = size;
		this.attributes = attributes;
	}

	public static FullSettings getDefault()
	{
		// The shared default is built on first use, with an empty face, which getTypeface turns
		// into the system family, and no attributes.
		if (defaultSettings == null)
		{
			defaultSettings = new FullSettings("", -11f, 0);
		}
		return defaultSettings;
	}

	@Override
	public boolean isPartial()
	{
		return false;
	}

	@Override
	public String getFace()
	{
		return face;
	}

	@Override
	public float getSize()
	{
		return size;
	}

	@Override
	public int getAttributes()
	{
		return attributes;
	}
}
