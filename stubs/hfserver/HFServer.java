// Stands in for the client/server HF database server: serves the data files (.fic) of its folder on this machine.
package hfserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Database server stand-in, listening on the loopback address. Each database is a sub-folder of the root folder.
 * One request per connection: "COMMAND\tdatabase\tname\tlength\n" followed by length bytes; answer "OK\tlength\n"
 * followed by length bytes, "ABSENT\t0\n" or "ERR\tmessage\n". Commands: OUVRE (open the database), LIT (read a
 * file), ECRIT (write a file).
 * Start: HFServer.start(port, folder) (port 0: any free port, see getPort()), or from a shell:
 * java hfserver.HFServer port folder. The application reaches it through its INI: [SERVEUR] Nom:Port=127.0.0.1:port.
 */
public final class HFServer implements Runnable
{
	private final ServerSocket m_socket;
	private final File m_racine;
	private Thread m_thread;

	private HFServer(int port, File racine) throws IOException
	{
		m_socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		m_racine = racine;
	}

	public static HFServer start(int port, File racine) throws IOException
	{
		racine.mkdirs();
		HFServer s = new HFServer(port, racine);
		Thread t = s.m_thread = new Thread(s, "HFServer:" + s.getPort());
		t.setDaemon(true);
		t.start();
		return s;
	}

	public int getPort()
	{
		return m_socket.getLocalPort();
	}

	public void stop() throws IOException
	{
		m_socket.close();
		try
		{
			// a thread blocked in accept() keeps the socket listening until it wakes: wait for it
			m_thread.join();
		}
		catch (InterruptedException e)
		{
			throw new java.io.InterruptedIOException();
		}
	}

	@Override
	public void run()
	{
		while (!m_socket.isClosed())
		{
			try (Socket s = m_socket.accept())
			{
				traiter(s.getInputStream(), s.getOutputStream());
			}
			catch (IOException e)
			{
				// the socket was closed (stop) or the client went away: wait for the next one
			}
		}
	}

	private void traiter(InputStream in, OutputStream out) throws IOException
	{
		String[] req = lireLigne(in).split("\t", -1);
		byte[] donnees = new byte[req.length > 3 ? Integer.parseInt(req[3].trim()) : 0];
		for (int lu = 0, n; lu < donnees.length; lu += n)
		{
			if ((n = in.read(donnees, lu, donnees.length - lu)) < 0)
			{
				throw new IOException("requête incomplète");
			}
		}
		String reponse;
		byte[] contenu = new byte[0];
		if (req.length < 4 || !valide(req[1]) || !valide(req[2]))
		{
			reponse = "ERR\trequête invalide";
		}
		else
		{
			File base = new File(m_racine, req[1]), f = new File(base, req[2]);
			switch (req[0])
			{
				case "OUVRE":
					reponse = base.isDirectory() || base.mkdirs() ? "OK\t0" : "ERR\tbase " + req[1] + " inaccessible";
					break;
				case "LIT":
					if (f.isFile())
					{
						contenu = Files.readAllBytes(f.toPath());
						reponse = "OK\t" + contenu.length;
					}
					else
					{
						reponse = "ABSENT\t0";
					}
					break;
				case "ECRIT":
					base.mkdirs();
					Files.write(f.toPath(), donnees);
					reponse = "OK\t0";
					break;
				default:
					reponse = "ERR\tcommande inconnue " + req[0];
			}
		}
		out.write((reponse + "\n").getBytes(StandardCharsets.UTF_8));
		out.write(contenu);
		out.flush();
	}

	private static boolean valide(String nom)
	{
		return !nom.contains("/") && !nom.contains("\\") && !nom.contains("..");
	}

	private static String lireLigne(InputStream in) throws IOException
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c = in.read(); c != '\n'; c = in.read())
		{
			if (c < 0)
			{
				throw new IOException("requête interrompue");
			}
			b.write(c);
		}
		return new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws Exception
	{
		HFServer s = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "hfserver-data"));
		System.out.println("Serveur de données sur 127.0.0.1:" + s.getPort());
		Thread.currentThread().join();
	}
}
