package fr.pcsoft.wdjava.core;

public final class BitUtils
{
	private BitUtils()
	{
	}

	/** True when every bit of flag is set in value. */
	public static boolean isSet(int value, int flag)
	{
		return (value & flag) == flag;
	}
}
