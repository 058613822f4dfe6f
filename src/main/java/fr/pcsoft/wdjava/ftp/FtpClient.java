package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/** FTP client over sockets (RFC 959): control connection, passive or active data connections. */
public final class FtpClient implements Channel
{
	/**
	 * Strings of the client read by the connection manager: URL prefix (27), its messages (28, 42), anonymous login (29),
	 * and the commands CWD (41), PASS (48), USER (49).
	 */
	static final String[] STRINGS = new String[50];

	static
	{
		STRINGS[27] = "ftp://";
		STRINGS[28] = "Connexion impossible au serveur FTP %1 (port %2, utilisateur %3).";
		STRINGS[29] = "anonymous";
		STRINGS[41] = "CWD";
		STRINGS[42] = "Le répertoire %1 du serveur FTP est inaccessible.";
		STRINGS[48] = "PASS";
		STRINGS[49] = "USER";
	}

	private final boolean passive;
	/** Time out in seconds. */
	int timeout;
	String host;
	Socket socket;
	BufferedReader reader;
	PrintWriter writer;
	/** Class of the last answer: first digit of its code (1 started, 2 done, 3 more needed, 4 and 5 refused). */
	int responseCode = 0;
	String responseText = "";

	FtpClient(boolean passive, int timeout)
	{
		this.passive = passive;
		this.timeout = timeout > 0 ? timeout : 20;
	}

	Socket openSocket(String host, int port) throws IOException
	{
		Socket s = new Socket();
		s.connect(new InetSocketAddress(host, port), timeout * 1000);
		s.setSoTimeout(timeout * 1000);
		return s;
	}

	/** Reads an answer, with all the lines of a multi-line one; an answer of another class than expected (if > 0) is refused. */
	void readReply(int expected) throws IOException
	{
		String line = reader.readLine();
		StringBuilder text = new StringBuilder(line == null ? "" : line);
		if (line != null && line.length() > 3 && line.charAt(3) == '-')
		{
			String end = line.substring(0, 3) + " ";
			while (line != null && !line.startsWith(end))
			{
				line = reader.readLine();
				text.append('\n').append(line);
			}
		}
		if (line == null)
		{
			throw new EOFException(host);
		}
		responseText = text.toString();
		responseCode = Character.digit(responseText.charAt(0), 10);
		if (expected > 0 && responseCode != expected)
		{
			throw new ResponseException(responseText);
		}
	}

	/** Sends a command (step is the caller's step, for its messages) and reads its answer. */
	void sendCommand(int step, String command, String param) throws IOException
	{
		writer.print(param == null ? command : command + " " + param);
		writer.print("\r\n");
		if (writer.checkError())
		{
			throw new IOException(command);
		}
		readReply(0);
	}

	/** Path as sent to the server. */
	static String encode(String path)
	{
		return path.replace('\\', '/');
	}

	static String buildMessage(String message, String response, boolean timedOut)
	{
		return message + (timedOut ? "\nDélai d'attente dépassé." : response != null && !response.isEmpty() ? "\n" + response : "");
	}

	/** RETR takes "remote path\nlocal path": a file, or a directory whose files (and subdirectories) go into the local directory. */
	@Override
	public final void execute(String command, String param, ProcedureCallback callback, int option)
	{
		try
		{
			if (command.equalsIgnoreCase("RETR"))
			{
				int sep = param.indexOf('\n');
				String remote = encode(param.substring(0, sep));
				File local = new File(param.substring(sep + 1).replace('\\', '/'));
				retrieve(remote, local, callback);
			}
			else
			{
				sendCommand(0, command, param);
				if (responseCode > 3)
				{
					throw new ResponseException(responseText);
				}
			}
		}
		catch (SocketTimeoutException e)
		{
			throw new ConnectionException(buildMessage(command, responseText, true));
		}
		catch (IOException e)
		{
			throw new ConnectionException(buildMessage(command + " " + e.getMessage(), responseText, false));
		}
	}

	private void retrieve(String remote, File local, ProcedureCallback callback) throws IOException
	{
		sendCommand(0, "PWD", null);
		int q = responseText.indexOf('"');
		String home = q >= 0 ? responseText.substring(q + 1, responseText.lastIndexOf('"')).replace("\"\"", "\"") : "/";
		List<Object[]> files = new ArrayList<Object[]>();
		collect(remote, local.isDirectory() && !isDirectory(remote, home) ? new File(local, baseName(remote)) : local, home, files);
		long[] progress = { 0, 0 };
		for (Object[] f : files)
		{
			progress[0] += Math.max(0, (Long) f[2]);
		}
		sendCommand(0, "TYPE", "I");
		for (Object[] f : files)
		{
			File target = (File) f[1];
			target.getAbsoluteFile().getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(target);
			try
			{
				if (!transfer("RETR", (String) f[0], out, callback, progress))
				{
					throw new ResponseException(buildMessage("RETR " + f[0], "Transfert interrompu.", false));
				}
			}
			finally
			{
				out.close();
			}
		}
	}

	/** The files under remote (remote itself when it is a file), each with its local place and size. */
	private void collect(String remote, File target, String home, List<Object[]> files) throws IOException
	{
		if (isDirectory(remote, home))
		{
			ByteArrayOutputStream names = new ByteArrayOutputStream();
			transfer("NLST", remote, names, null, null);
			for (String n : names.toString("UTF-8").split("\r?\n"))
			{
				String base = baseName(n.trim());
				if (!base.isEmpty() && !base.equals(".") && !base.equals(".."))
				{
					collect(remote + "/" + base, new File(target, base), home, files);
				}
			}
		}
		else
		{
			sendCommand(0, "SIZE", remote);
			files.add(new Object[] { remote, target, responseCode == 2 ? Long.parseLong(responseText.substring(4).trim()) : -1L });
		}
	}

	private boolean isDirectory(String remote, String home) throws IOException
	{
		sendCommand(0, "CWD", remote);
		boolean dir = responseCode == 2;
		if (dir)
		{
			sendCommand(0, "CWD", home);
		}
		return dir;
	}

	private static String baseName(String path)
	{
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** Runs a data command into out; progress {total, done} goes to the callback, which stops the transfer by answering false. */
	private boolean transfer(String command, String arg, OutputStream out, ProcedureCallback callback, long[] progress) throws IOException
	{
		Socket data = null;
		ServerSocket server = null;
		boolean complete = true;
		try
		{
			if (passive)
			{
				sendCommand(0, "PASV", null);
				if (responseCode != 2)
				{
					throw new ResponseException(responseText);
				}
				String[] f = responseText.substring(responseText.indexOf('(') + 1, responseText.indexOf(')')).split(",");
				data = openSocket(socket.getInetAddress().getHostAddress(), Integer.parseInt(f[4].trim()) * 256 + Integer.parseInt(f[5].trim()));
			}
			else
			{
				server = new ServerSocket(0, 1, socket.getLocalAddress());
				server.setSoTimeout(timeout * 1000);
				byte[] a = socket.getLocalAddress().getAddress();
				sendCommand(0, "PORT", (a[0] & 255) + "," + (a[1] & 255) + "," + (a[2] & 255) + "," + (a[3] & 255) + ","
					+ (server.getLocalPort() >> 8) + "," + (server.getLocalPort() & 255));
			}
			sendCommand(0, command, arg);
			if (responseCode != 1)
			{
				throw new ResponseException(responseText);
			}
			if (data == null)
			{
				data = server.accept();
			}
			InputStream in = data.getInputStream();
			byte[] block = new byte[65536];
			for (int n = in.read(block); n >= 0 && complete; n = in.read(block))
			{
				out.write(block, 0, n);
				if (callback != null)
				{
					progress[1] += n;
					WDObjet go = callback.executer(new WDEntier8(Math.max(progress[0], progress[1])), new WDEntier8(progress[1]));
					complete = go == null || go.getBoolean();
				}
			}
		}
		finally
		{
			if (data != null)
			{
				data.close();
			}
			if (server != null)
			{
				server.close();
			}
		}
		readReply(0);
		return complete;
	}

	@Override
	public final boolean isOpen()
	{
		return socket != null && !socket.isClosed();
	}

	@Override
	public final void close()
	{
		try
		{
			if (isOpen())
			{
				sendCommand(0, "QUIT", null);
			}
		}
		catch (IOException e)
		{
			// the server may have dropped the connection already
		}
		finally
		{
			try
			{
				if (socket != null)
				{
					socket.close();
				}
			}
			catch (IOException e)
			{
				// nothing more to release
			}
		}
	}

	@Override
	public final void dispose()
	{
		socket = null;
		reader = null;
		writer = null;
	}

	@Override
	public final String readResponse()
	{
		return responseText;
	}
}
