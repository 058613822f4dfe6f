/*
 * Stores one font and two colours for a style behind numbered property codes. On set, codes it
 * does not handle go to AbstractStyle; on get, they read as null.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.font.Settings;

/** Style with a font (4), a base colour (2) and a second colour (3, the frame's or selection's). */
public class BaseStyle
	extends AbstractStyle
{
	private Settings descriptor = null;
	private Couleur base = null;
	protected Couleur value = null;

	public BaseStyle()
	{
	}

	public BaseStyle(Settings descriptor, Couleur base, Couleur value)
	{
		this.descriptor = descriptor;
		this.base = base;
		this.value = value;
	}

	@Override
	public Object getProperty(int type)
	{
		switch (type)
		{
			case 4:
				return descriptor;
			case 2:
				return base;
			case 3:
				return value;
			default:
				return null;
		}
	}

	@Override
	public void setProperty(int type, Object value)
	{
		switch (type)
		{
			case 4:
				// The cast throws ClassCastException when the object given for code 4 is not a
				// Settings; codes 2 and 3 need a Couleur.
				descriptor = (Settings) value;
				break;
			case 2:
				base = (Couleur) value;
				break;
			case 3:
				// this.value is needed here because the parameter shadows the field.
				this.value = (Couleur) value;
				break;
			default:
				super.setProperty(type, value);
				break;
		}
	}

	/**
	 * Puts all three back to null, the state the no-argument constructor leaves.
	 */
	@Override
	public void reset()
	{
		descriptor = null;
		base = null;
		value = null;
	}
}
