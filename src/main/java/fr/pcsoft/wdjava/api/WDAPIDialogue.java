/*
 * Modal dialogs built on DialogManager. Message text is assembled by joindre from extra lines, or
 * by construire from %n parameters, with Windows line breaks turned into \n. afficherModal returns
 * the index of the button pressed.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

/** Modal dialogs: each call returns once the user closed the dialog. */
public final class WDAPIDialogue
{
	private static String joindre(String message, String[] lignes)
	{
		StringBuilder sb = new StringBuilder(message == null ? "" : message);
		if (lignes != null)
		{
			for (String l : lignes)
			{
				// A line break is added only once some text exists, so an empty message does not
				// start with a blank line.
				sb.append(sb.length() > 0 ? "\n" : "").append(l == null ? "" : l);
			}
		}
		return sb.toString().replace("\r\n", "\n");
	}

	/** Construit: %1, %2... replaced by the parameters. */
	private static String construire(String format, String[] parametres)
	{
		String s = format == null ? "" : format;
		if (parametres != null)
		{
			// Replaces from the highest number down. With ten parameters, "%10" is therefore
			// filled before "%1" could consume its first two characters.
			for (int i = parametres.length; i >= 1; i--)
			{
				s = s.replace("%" + i, parametres[i - 1] == null ? "" : parametres[i - 1]);
			}
		}
		return s.replace("\r\n", "\n");
	}

	public static void info(String message)
	{
		info(message, null);
	}

	public static void info(String message, String[] lignes)
	{
		DialogManager.getInstance().afficherModal(null, joindre(message, lignes), new String[]{"OK"}, 0);
	}

	public static void infoConstruit(String format, String[] parametres)
	{
		DialogManager.getInstance().afficherModal(null, construire(format, parametres), new String[]{"OK"}, 0);
	}

	public static void erreur(String message)
	{
		erreur(message, null);
	}

	public static void erreur(String message, String[] lignes)
	{
		DialogManager.getInstance().afficherModal("Erreur", joindre(message, lignes), new String[]{"OK"}, 0);
	}

	/** OuiNon: true for "Oui"; when no answer can come the dialog closes as "Non". */
	public static WDObjet ouiNon(String message)
	{
		// Default button 1 is "Non"; only answer index 0 counts as yes.
		int r = DialogManager.getInstance().afficherModal(null, message.replace("\r\n", "\n"), new String[]{"Oui", "Non"}, 1);
		return new WDBooleen(r == 0);
	}
}
