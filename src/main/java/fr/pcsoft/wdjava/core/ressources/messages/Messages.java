/*
 * Every entry point ends in format, which puts each parameter in place of %n. A null message or
 * null parameter becomes "".
 */
package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Runtime messages: a message is given by its text, where %1, %2... take the parameters.
 * (The several names are the ones the runtime parts use; they all format the same way.)
 */
public final class Messages
{
	private Messages()
	{
	}

	public static String format(String message, String... params)
	{
		String s = message == null ? "" : message;
		if (params != null)
		{
			// Going from the highest index down replaces %10 before %1. Otherwise, with ten
			// parameters, "%10" would become parameter 1 followed by "0".
			for (int i = params.length; i >= 1; i--)
			{
				s = s.replace("%" + i, params[i - 1] == null ? "" : params[i - 1]);
			}
		}
		return s;
	}

	public static String getMessage(String message, String... params)
	{
		return format(message, params);
	}

	public static String get(String message)
	{
		// With no parameters, the text comes back unchanged, except that null becomes "".
		return format(message);
	}

	public static String getString(String message)
	{
		return format(message);
	}

	public static String getText(String message)
	{
		return format(message);
	}

	public static String formatHeader(String message, String... params)
	{
		return format(message, params);
	}

	public static String formatString(String message, String... params)
	{
		return format(message, params);
	}

	public static String getFormattedString(String message, String... params)
	{
		return format(message, params);
	}

	public static String formatMessage(String message, String... params)
	{
		return format(message, params);
	}

	public static String formatMessageArgs(String message, String... params)
	{
		return format(message, params);
	}

	public static String getMessageWithParam(String message, String param)
	{
		// A single parameter fills only %1.
		return format(message, param);
	}

	public static String getMessageWithParams(String message, String... params)
	{
		return format(message, params);
	}
}
