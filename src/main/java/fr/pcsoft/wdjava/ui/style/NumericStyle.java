/*
 * Adds a number-of-decimals value under property type 10 to the base style and passes every other
 * type to it.
 */
package fr.pcsoft.wdjava.ui.style;

public final class NumericStyle
	extends BaseStyle
{
	private Integer nbDecimales = null;

	@Override
	public final Object getProperty(int type)
	{
		Object result;
		switch (type)
		{
			case 10:
				result = nbDecimales;
				break;
			default :
				result = super.getProperty(type);
				break;
		}
		return result;
	}

	@Override
	public final void reset()
	{
		super.reset();
		// This is cleared after the parent reset, so a reset style reports null for type 10.
		nbDecimales = null;
	}

	@Override
	public final void setProperty(int type, Object value)
	{
		switch (type)
		{
			case 10 :
				nbDecimales = (Integer)value;
				break;
			default :
				super.setProperty(type, value);
				break;
		}
	}

}
