package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDBaseException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ftp.ConnectionManager;

/** FTP functions of the language; a failure is a non-fatal error that erreurInfo reports. */
public final class WDAPIFtp
{
	/** Passive mode, 20 s time out, default port. */
	private static final int MODE_PASSIF = 1;
	private static final int DELAI = 20;

	private WDAPIFtp()
	{
	}

	/** The connection's index (0 for the first one), or -1. */
	public static WDObjet ftpConnecte(String serveur, String utilisateur, String motDePasse)
	{
		// the setting wdjava.ftp.<server> may point the server at another host ("host[:port]"), one of this machine for runs
		String hote = System.getProperty("wdjava.ftp." + serveur, serveur);
		int port = -1, deuxPoints = hote.lastIndexOf(':');
		if (deuxPoints > 0 && hote.indexOf('/') < 0)
		{
			port = Integer.parseInt(hote.substring(deuxPoints + 1));
			hote = hote.substring(0, deuxPoints);
		}
		try
		{
			return new WDEntier(ConnectionManager.connect(hote, utilisateur, motDePasse, port, MODE_PASSIF, DELAI, "", ""));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.erreurNonFatale(e.getErrorCode(), e.getMessage());
			return new WDEntier(-1);
		}
	}

	/** The server's current directory ("" on failure). */
	public static WDObjet ftpRepEnCours(int connexion)
	{
		try
		{
			ConnectionManager.sendCommand(connexion, "PWD", null, null, 0);
			String r = ConnectionManager.readResponse(connexion);
			int debut = r.indexOf('"'), fin = r.lastIndexOf('"');
			return new WDChaineU(fin > debut ? r.substring(debut + 1, fin).replace("\"\"", "\"") : "");
		}
		catch (WDBaseException e)
		{
			WDErreurManager.erreurNonFatale(e.getErrorCode(), e.getMessage());
			return new WDChaineU("");
		}
	}

	/** Downloads a file or a directory's content into a local directory; the procedure named gets (total, transferred). */
	public static WDObjet ftpRecupere(int connexion, String source, String destination, WDObjet procedure)
	{
		try
		{
			ConnectionManager.sendCommand(connexion, "RETR", source + "\n" + destination,
				procedure == null || procedure.getString().isEmpty() ? null : new ProcedureCallback(procedure), 0);
			return new WDBooleen(true);
		}
		catch (WDBaseException e)
		{
			WDErreurManager.erreurNonFatale(e.getErrorCode(), e.getMessage());
			return new WDBooleen(false);
		}
	}

	public static WDObjet ftpDeconnecte(int connexion)
	{
		try
		{
			ConnectionManager.disconnect(connexion);
			return new WDBooleen(true);
		}
		catch (WDBaseException e)
		{
			WDErreurManager.erreurNonFatale(e.getErrorCode(), e.getMessage());
			return new WDBooleen(false);
		}
	}
}
