package fr.pcsoft.wdjava.core;

import android.util.Base64;

import fr.pcsoft.wdjava.core.types.WDDuree;

import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

/**
 * Conversions shared by the runtime parts: Base64, text/bytes, numbers, indexes, type names.
 */
public final class Conversions
{
	private Conversions()
	{
	}

	public static String encode(byte[] data)
	{
		return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String s)
	{
		if (s == null || s.isEmpty())
		{
			return new byte[0];
		}
		return Base64.decode(s.trim(), Base64.DEFAULT);
	}

	public static byte[] stringToBytes(String s)
	{
		return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
	}

	public static String bytesToString(byte[] b)
	{
		return b == null ? "" : new String(b, StandardCharsets.UTF_8);
	}

	public static int parseInt(String s)
	{
		return toInt(s);
	}

	public static int toInt(String s)
	{
		return (int) toLong(s);
	}

	public static long toLong(String s)
	{
		if (s == null)
		{
			return 0;
		}
		s = s.trim();
		return WDObjet.isIntegerString(s) ? Long.parseLong(s.startsWith("+") ? s.substring(1) : s) : (long) WDObjet.parseNumber(s);
	}

	/** Duration from a value: a WDDuree as is, otherwise a number of milliseconds. */
	public static WDDuree toDuree(WDObjet o)
	{
		WDObjet v = o.getValeur();
		return v instanceof WDDuree ? (WDDuree) v : new WDDuree(v.getLong());
	}

	public static GregorianCalendar newCalendar()
	{
		return new GregorianCalendar();
	}

	/** n on width digits, left-padded with zeros. */
	public static String formatNumber(long n, int width)
	{
		StringBuilder sb = new StringBuilder(String.valueOf(Math.abs(n)));
		while (sb.length() < width)
		{
			sb.insert(0, '0');
		}
		return n < 0 ? "-" + sb : sb.toString();
	}

	/** 0-based index of the runtime to the 1-based index of the language. */
	public static int convertIndex(int index)
	{
		return index + 1;
	}

	public static int toDisplayIndex(int index)
	{
		return index + 1;
	}

	/** Name of a type of the language from its type code. */
	public static String getNomType(int type)
	{
		switch (type)
		{
			case 1: return "booléen";
			case 8: return "entier";
			case 9: return "entier sur 8 octets";
			case 12: return "réel";
			case 14: return "monétaire";
			case 16:
			case 19: return "chaîne";
			case 24: return "date";
			case 26: return "dateheure";
			case 30: return "buffer";
			case 2005: return "structure";
			case 2009: return "tableau";
			default: return "type " + type;
		}
	}

	// values of the SQL schema columns: text, characters, binary data (Base64)

	public static String decodeText(String s)
	{
		return s;
	}

	public static String decodeChars(String s)
	{
		return s;
	}

	public static byte[] decodeData(String s)
	{
		try
		{
			return decode(s);
		}
		catch (IllegalArgumentException e)
		{
			return stringToBytes(s);
		}
	}
}
