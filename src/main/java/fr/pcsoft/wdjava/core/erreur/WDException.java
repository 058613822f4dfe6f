package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

/**
 * Error of the language (fatal error, or exception caught by a CAS EXCEPTION block).
 */
public class WDException extends WDBaseException
{
	private final int m_nCode;

	public WDException(String message)
	{
		this(0, message);
	}

	public WDException(int code, String message)
	{
		super(message);
		m_nCode = code;
	}

	public WDException(int code, String message, String detail)
	{
		super(message, detail);
		m_nCode = code;
	}

	public int getCode()
	{
		return m_nCode;
	}

	@Override
	public int getErrorCode()
	{
		return m_nCode;
	}
}
