package fr.pcsoft.wdjava.jni;

/**
 * Calls of the native layer. This build ships no native library: the functions that would need it
 * (FTP over HTTP/HTTPS/SFTP) fail with a WDJNIException that says so.
 */
public final class WDJNIHelper
{
	private WDJNIHelper()
	{
	}

	private static WDJNIException indisponible(String fonction)
	{
		return new WDJNIException(-1, fonction + " : protocole non disponible dans cette version (bibliothèque native absente).");
	}

	public static int ftpConnect(String hote, String utilisateur, String motDePasse, int port, int mode, int delai, String proxy, String motDePasseProxy)
	{
		throw indisponible("FTPConnecte " + hote);
	}

	public static void ftpExecute(int connexion, String commande, String parametre, Object callback, int option)
	{
		throw indisponible("FTP " + commande);
	}

	public static void ftpDisconnect(int connexion)
	{
		throw indisponible("FTPDéconnecte");
	}

	public static String getStringInfo(int info, int connexion)
	{
		throw indisponible("FTP");
	}
}
