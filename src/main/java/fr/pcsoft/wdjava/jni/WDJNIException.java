/*
 * Carries a native-layer error code with its message; the code is 0 when only a message is given,
 * and getErrorCode returns it.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

/**
 * Failure of a native-layer call (FTP, HF engine).
 */
public class WDJNIException extends WDBaseException
{
	private final int m_nCode;

	public WDJNIException(String message)
	{
		this(0, message);
	}

	public WDJNIException(int code, String message)
	{
		super(message);
		m_nCode = code;
	}

	@Override
	public int getErrorCode()
	{
		return m_nCode;
	}
}
