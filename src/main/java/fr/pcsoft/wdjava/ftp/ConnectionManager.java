package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.WDBaseException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.text.StringUtils;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public final class ConnectionManager
{
	public static final String PROTOCOL_PREFIX;
	
	public static final String HTTPS_PREFIX;
	
	public static final String HTTP_PREFIX;
	
	public static final String SFTP_PREFIX;
	
	static final String[] TEXTS;
	
	static 
	{
		TEXTS = new String[5];
		PROTOCOL_PREFIX = decode(unmask(""));
		HTTPS_PREFIX = decode(unmask(""));
		HTTP_PREFIX = decode(unmask(""));
		SFTP_PREFIX = decode(unmask(""));
		TEXTS[0] = decode(unmask(""));
		TEXTS[1] = decode(unmask(""));
		TEXTS[2] = decode(unmask(""));
		TEXTS[3] = decode(unmask(""));
		TEXTS[4] = decode(unmask(""));
		// Fermeture des connexions à la fin du projet
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
	}

	static ArrayList<Channel> connections = null;

	private static Channel currentConnection = null; 
	
	/**
	 * Méthode permettant de se connecter à un serveur FTP.
	 * <p>
	 * 
	 * @param P_Host
	 *           L'adresse du site FTP.
	 * @param P_Login
	 *            Le nom d'utilisateur à utiliser. Si vide, un nom par défaut est utilisé.
	 * @param P_Password
	 *            Le mot de passe associé à l'utilisateur.
	 * @param P_Port
	 *            Le port du serveur. Si -1, le port par défaut du protocole est utilisé.
	 * @param P_Mode
	 *            Mode passif si strictement positif.
	 * @param P_Timeout
	 *            Le délai d'attente maximum (en secondes).
	 * @param P_FTPProxy
	 *            Le proxy à utiliser.
	 * @param P_FTPProxyPassword
	 *            Le mot de passe à utiliser pour l'authentification sur le proxy.
	 * @return l'index de la connexion
	 * @throws WDBaseException
	 *             En cas d'échec de la connexion.
	 */
	public static int connect( String P_Host, String P_Login, String P_Password, int P_Port, int P_Mode, int P_Timeout, String P_FTPProxy, String P_FTPProxyPassword ) throws WDBaseException
	{
		Channel channel;
		String lowerHost = P_Host.toLowerCase(); 
		final boolean isHttp = !HTTP_PREFIX.isEmpty() && lowerHost.startsWith( HTTP_PREFIX );
		final boolean isHttps = !HTTPS_PREFIX.isEmpty() && lowerHost.startsWith( HTTPS_PREFIX );
		final boolean isSftp = !SFTP_PREFIX.isEmpty() && lowerHost.startsWith( SFTP_PREFIX );
		if (isHttp || isHttps || isSftp)
		{
			channel = new NativeConnection();
			if (P_Port == -1)
			{
				P_Port = isHttps ? 990 : isSftp ? 22 : 21;
			}
			((NativeConnection)channel).handle = WDJNIHelper.ftpConnect( P_Host, P_Login, P_Password, P_Port, P_Mode, P_Timeout, P_FTPProxy, P_FTPProxyPassword );
		}
		else
		{
			channel = new FtpClient( P_Mode > 0, P_Timeout );
			if( P_Port == -1 )
			{
				P_Port = 21;
			}
			FtpClient pr = (FtpClient) channel;
			boolean isConnected = false;
			boolean isTimeout = false;
			try
			{
				String directory = null; // repertoire par défaut
				if (P_Host.toLowerCase().startsWith( FtpClient.STRINGS[27]) )
				{
					P_Host = P_Host.substring(FtpClient.STRINGS[27].length() );
				}
				int offset = P_Host.indexOf( '/' );
				if( offset > 0 )
				{
					directory = P_Host.substring( offset + 1 );
					P_Host = P_Host.substring( 0, offset );
				}
				pr.host = P_Host;
				if( P_Login == null || P_Login.equals( "" ) ) //$NON-NLS-1$
				{
					P_Login = FtpClient.STRINGS[29];
				}
				// Socket de connexion
				pr.socket = pr.openSocket( P_Host, P_Port );
				// Réception du message d'accueil
				if( pr.socket != null )
				{
					pr.socket.setSoTimeout( pr.timeout * 1000 );
					pr.reader = new BufferedReader( new InputStreamReader( pr.socket.getInputStream() ) );
					pr.writer = new PrintWriter( new OutputStreamWriter( pr.socket.getOutputStream() ), true );
					pr.readReply( 2 );
					pr.sendCommand( 0, FtpClient.STRINGS[49], P_Login );
					if( pr.responseCode != 3 && pr.responseCode != 2 )
					{
						throw new ResponseException( pr.responseText );
					}
					pr.sendCommand( 1, FtpClient.STRINGS[48], P_Password );
					if( pr.responseCode != 2 )
					{
						throw new ResponseException( pr.responseText );
					}
					if( !StringUtils.isNull( directory ) )
					{
						// 1 : répertoire atteint, 0 : échec, 2 : délai dépassé
						int directoryStatus = 1;
						try
						{
							if( directory.equals( "" ) ) //$NON-NLS-1$
							{
								directoryStatus = 0;
							}
							else
							{
								directory = FtpClient.encode( directory );
								if( directory.equals( "" ) ) //$NON-NLS-1$
								{
									directory = ""; //$NON-NLS-1$
								}
								pr.sendCommand( 6, FtpClient.STRINGS[ 41], directory );
								if( pr.responseCode != 2 )
								{
									directoryStatus = 0;
								}
							}
						}
						catch( SocketTimeoutException e )
						{
							directoryStatus = 2;
						}
						catch( IOException | ResponseException e )
						{
							directoryStatus = 0;
						}
						if( directoryStatus != 1 )
						{
							String str = Messages.getMessageWithParam( FtpClient.STRINGS[42], directory );
							str = FtpClient.buildMessage( str, pr.responseText, directoryStatus == 2 );
							pr.close();
							throw new ConnectionException( str );
						}
					}
					// Configuration valide
					isConnected = true;
				}
				
			}
			catch( SocketTimeoutException e )
			{
				isTimeout = true;
			}
			catch( IOException e )
			{}
			catch( ResponseException e )
			{}
			if( !isConnected )
			{
				String str = Messages.getMessageWithParams( FtpClient.STRINGS[28], P_Host, String.valueOf( P_Port ), P_Login );
				str = FtpClient.buildMessage( str, pr.responseText, isTimeout );
				pr.close();
				throw new ConnectionException( str );
			}
		}
		return registerConnection( channel );
	}

	/**
	 * Fermeture de toutes les connexions ouvertes.
	 */
	static void closeAllConnections()
	{
		if( connections != null )
		{
			for( Channel connection : connections )
			{
				if( connection != null )
				{
					try
					{
						connection.close();
					}
					catch( Exception e )
					{
						DebugLog.logError( TEXTS[0], e );
					}
				}
			}
		}
	}

	private static synchronized int registerConnection(final Channel P_Connection)
	{
		int i = 0;
		if( connections != null )
		{
			// On cherche une place libre parmi les connexions
			for( Channel connection : connections )
			{
				if( connection == null )
				{
					connections.set( i, P_Connection );
					return i;
				}
				i++;
			}
		}
		else
		{
			connections = new ArrayList<Channel>();
		}
		connections.add( P_Connection );
		return connections.size() - 1;
	}

	public final static void sendCommand( final int P_RangConnexion, final String P_Commande, final String P_Parametre, 
			final ProcedureCallback P_Callback, final int P_Option ) throws WDBaseException
	{
		final Channel connection = getConnection( P_RangConnexion  );
		connection.execute( P_Commande, P_Parametre, P_Callback, P_Option );
	}

	public final static String readResponse( final int P_RangConnexion ) throws WDBaseException
	{
		final Channel connection = getConnection( P_RangConnexion );
		return connection.readResponse();
	}
	
	/**
	 * Suppression d'une instance de connexion.
	 * @param P_RangConnexion L'index de la connexion
	 */
	private final static synchronized void release( final int P_RangConnexion )
	{
		if( connections != null && P_RangConnexion >= 0 && P_RangConnexion < connections.size())
		{
			final Channel connection = connections.get( P_RangConnexion );
			if (connection != null)
			{
				connection.dispose();
				connections.set( P_RangConnexion, null );
			}
		}
	}
	
	/**
	 * Accès à une connexion FTP à partir de son index.
	 * @param P_RangConnexion L'index de la connexion 
	 * @return La canal correspondant à cet index.
	 * @throws ConnectionException Exception levée en cas de connexion invalide.
	 */
	private final static synchronized Channel getConnection( final int P_RangConnexion ) throws ConnectionException
	{
		// On contrôle la validité du rang
		if( connections != null && P_RangConnexion >= 0 && P_RangConnexion < connections.size())
		{
			final Channel channel = connections.get( P_RangConnexion );
			// On contrôle qu'on ait bien une connexion associée
			if (channel != null && channel.isOpen())
			{
				return channel;
			}
		}
		throw new ConnectionException( Messages.getMessage( TEXTS[2] ) );
	}
	
	/**
	 * Coupure d'une connexion avec un serveur FTP.
	 * <p>
	 * 
	 * @param P_RangConnexion
	 *           L'index de la connexion à traiter.
	 * @throws WDBaseException
	 *            En cas d'erreur.
	 */
	public final static void disconnect( int P_RangConnexion ) throws WDBaseException
	{
		final Channel connection = getConnection( P_RangConnexion );
		connection.close();
		if( connection == currentConnection )
		{
			currentConnection = null;
		}
		release( P_RangConnexion );
	}

	private static String decode( final char[] P_String )
	{
		final int len = P_String.length;
		int cle;
		for( int i = 0; len > i; i++ )
		{
			switch( i % 5 )
			{
				case 0 :
					cle =  23;
					break;
				case 1 :
					cle = 8;
					break;
				case 2 :
					cle = 67;
					break;
				case 3 :
					cle = 70;
					break;
				default :
					cle = 53;
			}
			P_String[ i ] = (char) ( P_String[ i ] ^ cle );
		}
		return new String( P_String ).intern();
	}

	private static char[] unmask( String P_String )
	{
		final char[] chars = P_String.toCharArray();
		if( chars.length == 1 )
		{
			chars[ 0 ] = (char) ( chars[ 0 ] ^ 0x35 );
		}
		return chars;
	}
}
