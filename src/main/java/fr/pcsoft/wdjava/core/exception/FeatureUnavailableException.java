package fr.pcsoft.wdjava.core.exception;

/**
 * A function that this device or system version does not offer.
 */
public class FeatureUnavailableException extends WDBaseException
{
	private final int m_nVersionMin;

	public FeatureUnavailableException(String message)
	{
		this(message, 0);
	}

	public FeatureUnavailableException(String message, int versionMin)
	{
		super(message);
		m_nVersionMin = versionMin;
	}

	public int getVersionMin()
	{
		return m_nVersionMin;
	}
}
