/*
 * Unchecked base exception that holds an optional detail text beside its message. getErrorCode
 * gives 0 unless a subclass overrides it.
 */
package fr.pcsoft.wdjava.core.exception;

/**
 * Base of the runtime's exceptions (unchecked: the language has no checked exceptions).
 */
public class WDBaseException extends RuntimeException
{
	private final String m_strDetail;

	public WDBaseException(String message)
	{
		this(message, (String) null);
	}

	public WDBaseException(String message, String detail)
	{
		super(message);
		m_strDetail = detail;
	}

	public WDBaseException(String message, Throwable cause)
	{
		super(message, cause);
		// The detail is taken from the cause's message, or is null when there is no cause.
		m_strDetail = cause == null ? null : cause.getMessage();
	}

	public int getErrorCode()
	{
		return 0;
	}

	public String getDetail()
	{
		// A missing detail is returned as "".
		return m_strDetail == null ? "" : m_strDetail;
	}
}
