package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

/**
 * A file or folder that can't be reached (missing permission, missing storage).
 */
public class FileAccessException extends WDBaseException
{
	private final byte m_nType;

	public FileAccessException(String message, byte type)
	{
		super(message);
		m_nType = type;
	}

	@Override
	public int getErrorCode()
	{
		return m_nType;
	}
}
