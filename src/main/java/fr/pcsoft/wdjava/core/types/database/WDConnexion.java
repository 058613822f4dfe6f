/*
 * Describes where data files live and, for a client/server provider, exchanges files with the
 * server. ouvrir contacts the server when the provider name ends in "ClientServeurHF" and then
 * makes sure the data folder exists; telecharger and envoyer call echanger, which runs
 * echangerDirect on one shared network thread and waits for its result. echangerDirect opens one
 * socket per request, writes the request line and bytes, and reads back the status line and
 * content. The record-count methods at the end answer from the data source registered for a
 * handle.
 */
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Connection variable: where the data files are. Local provider: the folder "source". Client/server provider:
 * the database server at "serveur" (host:port); its files are copied into a local folder, read there and sent
 * back after each change. Exchange with the server: a request line "COMMAND\tbase\tname\tlength\n" and its bytes,
 * answered by "OK\tlength\n" and its bytes, "ABSENT\t0\n" or "ERR\tmessage\n".
 */
public class WDConnexion extends WDObjet
{
	public static final int PORT_DEFAUT = 4900;
	/**
	 * One daemon thread serves all connections, so exchanges run one at a time and a pending one
	 * does not keep the process alive.
	 */
	private static final ExecutorService ms_reseau = Executors.newSingleThreadExecutor(r ->
	{
		Thread t = new Thread(r, "WDConnexion");
		t.setDaemon(true);
		return t;
	});

	private String m_strProvider = "", m_strUtilisateur = "", m_strServeur = "", m_strBase = "", m_strSource = "";
	private WDObjet m_motDePasse = new WDChaineU();
	private int m_nAcces;
	private boolean m_bOuverte;

	public void setProvider(String provider)
	{
		m_strProvider = provider;
	}

	public WDObjet getProvider()
	{
		return new WDChaineU(m_strProvider);
	}

	public void setUtilisateur(String utilisateur)
	{
		m_strUtilisateur = utilisateur;
	}

	public void setMotDePasse(WDObjet motDePasse)
	{
		m_motDePasse = motDePasse.getValeurCopie();
	}

	public void setServeur(String serveur)
	{
		m_strServeur = serveur;
	}

	public WDObjet getServeur()
	{
		return new WDChaineU(m_strServeur);
	}

	public void setBaseDeDonnees(String base)
	{
		m_strBase = base;
	}

	public void setAcces(int acces)
	{
		m_nAcces = acces;
	}

	public void setSource(String source)
	{
		m_strSource = source;
	}

	public WDObjet getSource()
	{
		return new WDChaineU(m_strSource);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_SOURCE ? getSource() : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_SOURCE)
		{
			setSource(valeur.getString());
			return;
		}
		super.setProp(propriete, valeur);
	}

	@Override
	public String getString()
	{
		return m_strProvider + " " + (isClientServeur() ? m_strServeur + "/" + m_strBase : m_strSource);
	}

	public boolean isClientServeur()
	{
		return m_strProvider.endsWith("ClientServeurHF");
	}

	public boolean isOuverte()
	{
		return m_bOuverte;
	}

	/** Folder of the data files: the source folder, or the local copy of a client/server base. */
	public File getRepertoire()
	{
		if (isClientServeur())
		{
			// Characters of the server other than letters, digits, '_', '.' and '-' become '_', so
			// "host:4900" gives folder host_4900 under hf_cs, then the base name.
			return new File(WDAPIFichier.fichier("hf_cs"), m_strServeur.replaceAll("[^\\w.-]", "_") + "/" + m_strBase);
		}
		return WDAPIFichier.fichier(m_strSource);
	}

	/** hOuvreConnexion: the folder exists (created if needed), or the server answers. */
	public boolean ouvrir()
	{
		try
		{
			if (isClientServeur())
			{
				// For client/server the server must answer first; its failure skips the folder
				// step and lands in the catch below.
				echanger("OUVRE", m_strUtilisateur, null);
			}
			File rep = getRepertoire();
			if (!rep.isDirectory() && !rep.mkdirs())
			{
				throw new IOException("Le répertoire " + rep + " ne peut pas être créé.");
			}
			m_bOuverte = true;
		}
		catch (IOException e)
		{
			m_bOuverte = false;
			// Failures are reported through WDHF_Manager with code 70010 and the method returns
			// false rather than throwing.
			WDHF_Manager.erreur(70010, "Impossible d'ouvrir la connexion " + (isClientServeur() ? "au serveur " + m_strServeur : m_strSource)
				+ " : " + e.getMessage(), "");
		}
		return m_bOuverte;
	}

	public void fermer()
	{
		m_bOuverte = false;
	}

	/** Content of a data file on the server, null when it has none. */
	public byte[] telecharger(String fichier) throws IOException
	{
		return echanger("LIT", fichier, null);
	}

	public void envoyer(String fichier, byte[] contenu) throws IOException
	{
		echanger("ECRIT", fichier, contenu);
	}

	private byte[] echanger(final String commande, final String nom, final byte[] donnees) throws IOException
	{
		try
		{
			// never on the main thread: the exchange runs on the network thread and is waited for
			return ms_reseau.submit(() -> echangerDirect(commande, nom, donnees)).get(30, TimeUnit.SECONDS);
		}
		catch (ExecutionException e)
		{
			throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
		}
		catch (InterruptedException | java.util.concurrent.TimeoutException e)
		{
			throw new IOException("pas de réponse du serveur");
		}
	}

	private byte[] echangerDirect(String commande, String nom, byte[] donnees) throws IOException
	{
		int p = m_strServeur.lastIndexOf(':');
		String hote = p < 0 ? m_strServeur : m_strServeur.substring(0, p);
		// The last ':' splits host from port, with 4900 when absent; a non-numeric or out-of-range
		// port throws an IllegalArgumentException, caught at the end and reported as an invalid
		// address.
		int port = p < 0 ? PORT_DEFAUT : Integer.parseInt(m_strServeur.substring(p + 1).trim());
		try (Socket s = new Socket())
		{
			s.connect(new InetSocketAddress(hote.trim(), port), 5000);
			// Connecting may take 5 seconds and each read may wait 20, both within the 30-second
			// wait of echanger.
			s.setSoTimeout(20000);
			OutputStream out = s.getOutputStream();
			byte[] d = donnees == null ? new byte[0] : donnees;
			out.write((commande + "\t" + m_strBase + "\t" + nom + "\t" + d.length + "\n").getBytes(StandardCharsets.UTF_8));
			out.write(d);
			out.flush();
			InputStream in = s.getInputStream();
			String[] reponse = lireLigne(in).split("\t", 2);
			if (reponse[0].equals("ABSENT"))
			{
				return null;
			}
			if (!reponse[0].equals("OK"))
			{
				// Any status other than OK or ABSENT fails with the text after the tab as message,
				// e.g. "ERR\tfichier verrouillé" gives "fichier verrouillé".
				throw new IOException(reponse.length > 1 ? reponse[1] : "réponse invalide du serveur");
			}
			byte[] r = new byte[Integer.parseInt(reponse[1].trim())];
			// read may return fewer bytes than asked, so the loop repeats until the declared
			// length is filled; "OK\t12" means exactly 12 bytes follow.
			for (int lu = 0, n; lu < r.length; lu += n)
			{
				if ((n = in.read(r, lu, r.length - lu)) < 0)
				{
					throw new IOException("réponse incomplète du serveur");
				}
			}
			return r;
		}
		catch (IllegalArgumentException e)
		{
			throw new IOException("adresse de serveur invalide " + m_strServeur);
		}
	}

	private static String lireLigne(InputStream in) throws IOException
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Bytes are gathered until '\n' and decoded only at the end, so a multi-byte UTF-8
		// character is never split; end of stream before the newline is an error.
		for (int c = in.read(); c != '\n'; c = in.read())
		{
			if (c < 0)
			{
				throw new IOException("connexion interrompue par le serveur");
			}
			b.write(c);
		}
		return new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	// ---- record counts of a data source (by its handle), as the bound lists ask them

	private static long nb(long handle)
	{
		HFDataSource s = WDHF_Manager.getSource((int) handle);
		// An unknown handle counts as 0 records.
		return s == null ? 0 : s.nbEnr();
	}

	public boolean isCountKnown(long handle)
	{
		return WDHF_Manager.getSource((int) handle) != null;
	}

	public long getKnownCount(long handle)
	{
		return nb(handle);
	}

	public long getRecordCount(long handle)
	{
		return nb(handle);
	}

	public boolean hasIndex(long handle, String rubrique)
	{
		HFDataSource s = WDHF_Manager.getSource((int) handle);
		return s != null && WDHF_Manager.isCle(s, rubrique);
	}

	public long estimateCount(long handle, String rubrique, long max, int options)
	{
		// The count is the source's record count capped at max, e.g. 500 records with max 100
		// gives 100.
		return Math.min(nb(handle), max);
	}

	public long fetchRecords(long handle, long rubrique, long nombre, int options)
	{
		return Math.min(nb(handle), nombre);
	}
}
