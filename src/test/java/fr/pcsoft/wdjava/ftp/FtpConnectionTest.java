/*
 * Runs FTP sessions through `ConnectionManager` against an Apache FtpServer started on loopback
 * before each test and stopped after it. The user "u" has write permission, and the home directory
 * holds `docs/a.txt` containing "bonjour". A session connects with a URL whose path sets the start
 * directory, sends commands, and reads answers. For RETR, the parameter is the remote name, a
 * newline, then the local path, and a callback receives the bytes done. After `disconnect`, the
 * connection index is unusable. Failed logins and missing start directories throw
 * `ConnectionException`, and the listener is polled to make sure no session is left open.
 */
package fr.pcsoft.wdjava.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.core.WDObjet;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FTP sessions against a local server: login and start directory, commands and answers, transfer with progress, errors. */
@RunWith(RobolectricTestRunner.class)
public class FtpConnectionTest
{
	private FtpServer server;
	private int port;
	private File home;
	private Listener listener;

	@Before
	public void startServer() throws Exception
	{
		home = Files.createTempDirectory("ftp").toFile();
		new File(home, "docs").mkdir();
		// "bonjour" is 7 bytes, the final progress value expected later.
		Files.write(new File(home, "docs/a.txt").toPath(), "bonjour".getBytes(StandardCharsets.UTF_8));
		FtpServerFactory sf = new FtpServerFactory();
		ListenerFactory lf = new ListenerFactory();
		lf.setServerAddress("127.0.0.1");
		lf.setPort(0);
		DataConnectionConfigurationFactory dc = new DataConnectionConfigurationFactory();
		// Passive data connections are announced on loopback, so transfers reach the local server.
		dc.setPassiveAddress("127.0.0.1");
		lf.setDataConnectionConfiguration(dc.createDataConnectionConfiguration());
		sf.addListener("default", lf.createListener());
		BaseUser u = new BaseUser();
		u.setName("u");
		u.setPassword("p");
		u.setHomeDirectory(home.getPath());
		u.setAuthorities(Collections.singletonList(new WritePermission()));
		sf.getUserManager().save(u);
		server = sf.createServer();
		server.start();
		// The listener is kept so tests can count its active sessions.
		listener = sf.getListener("default");
		port = listener.getPort();
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void sessionRunsCommandsAndTransfersWithProgress() throws Exception
	{
		// The same session runs once for each value of the mode argument.
		for (int mode : new int[] {1, 0})
		{
			// The URL path `/docs` becomes the start directory, so PWD answers 257 "/docs".
			int cnx = ConnectionManager.connect("ftp://127.0.0.1/docs", "u", "p", port, mode, 5, "", "");
			ConnectionManager.sendCommand(cnx, "PWD", null, null, 0);
			assertTrue(ConnectionManager.readResponse(cnx), ConnectionManager.readResponse(cnx).startsWith("257 \"/docs\""));
			final List<Long> progres = new ArrayList<Long>();
			File local = new File(home, "copie" + mode + ".txt");
			ConnectionManager.sendCommand(cnx, "RETR", "a.txt\n" + local.getPath(), new ProcedureCallback("p")
			{
				@Override
				public WDObjet executer(WDObjet... params)
				{
					// `params[1]` is the number of bytes transferred so far; its last value must
					// equal the file's 7 bytes.
					progres.add(params[1].getLong());
					return null;
				}
			}, 0);
			assertEquals("bonjour", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
			assertEquals(Long.valueOf(7), progres.get(progres.size() - 1));
			ConnectionManager.disconnect(cnx);
			try
			{
				// A disconnected index must throw instead of reading from a closed session.
				ConnectionManager.readResponse(cnx);
				fail("closed connection used");
			}
			catch (ConnectionException expected)
			{
				// expected
			}
		}
	}

	@Test
	public void refusedLoginOrDirectoryFails() throws Exception
	{
		// The first case has a wrong password; the second has a valid login with a missing start
		// directory.
		for (String[] c : new String[][] {{"127.0.0.1", "u", "mauvais"}, {"127.0.0.1/absent", "u", "p"}})
		{
			try
			{
				ConnectionManager.connect(c[0], c[1], c[2], port, 1, 5, "", "");
				fail(c[0] + " " + c[2]);
			}
			catch (ConnectionException expected)
			{
				// A directory failure names the directory, and a login failure names the host.
				assertTrue(expected.getMessage(), expected.getMessage().contains(c[2].equals("p") ? "absent" : "127.0.0.1"));
			}
			// The failed attempt must close its session; this waits up to 100×50 ms = 5 s for the
			// server to drop it.
			for (int i = 0; i < 100 && !listener.getActiveSessions().isEmpty(); i++)
			{
				Thread.sleep(50);
			}
			assertTrue(c[0] + " left open", listener.getActiveSessions().isEmpty());
		}
	}
}
