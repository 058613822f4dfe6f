package fr.pcsoft.wdjava.api;

import android.text.Html;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** RTF / HTML text functions. */
public final class WDAPIRtf
{
	private WDAPIRtf()
	{
	}

	/** HTMLVersTexte: the text of an HTML page, paragraphs and breaks as CR LF, without images. */
	public static WDObjet htmlVersTexte(String html)
	{
		if (html == null || html.isEmpty())
		{
			return new WDChaineU("");
		}
		String texte = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
			.replace("\uFFFC", "").replace("\u00A0", " ").replaceAll("\\s+$", "");
		return new WDChaineU(texte.replace("\r\n", "\n").replace("\n", "\r\n"));
	}
}
