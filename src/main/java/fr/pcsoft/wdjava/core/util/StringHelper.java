package fr.pcsoft.wdjava.core.util;

public final class StringHelper
{
	private StringHelper()
	{
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.isEmpty();
	}

	/** Name of an element given with a path and/or an extension ("c:\x\req_a.wdr" gives "req_a"). */
	public static String extractName(String s)
	{
		if (s == null)
		{
			return "";
		}
		int i = Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\'));
		String n = s.substring(i + 1);
		int p = n.lastIndexOf('.');
		return p > 0 ? n.substring(0, p) : n;
	}
}
