package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.core.exception.WDBaseException;

/** An open FTP connection. */
public interface Channel
{
	/** Sends a command (a transfer command moves the file(s) it names, reporting progress to the callback). */
	void execute(String command, String param, ProcedureCallback callback, int option) throws WDBaseException;

	boolean isOpen();

	void close() throws WDBaseException;

	/** Forgets the connection's resources once it is closed. */
	void dispose();

	/** Text of the server's last answer. */
	String readResponse() throws WDBaseException;
}
