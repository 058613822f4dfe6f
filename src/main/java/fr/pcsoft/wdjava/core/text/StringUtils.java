package fr.pcsoft.wdjava.core.text;

public final class StringUtils
{
	private StringUtils()
	{
	}

	/** True for null or an empty (or blank) text. */
	public static boolean isNull(String s)
	{
		return s == null || s.trim().isEmpty();
	}

	/** The text without its accents ("données" gives "donnees"). */
	public static String sansAccent(String s)
	{
		return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
	}
}
