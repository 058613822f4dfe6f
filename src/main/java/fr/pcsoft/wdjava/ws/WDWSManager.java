package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.project.ProjectResources;
import fr.pcsoft.wdjava.ws.wsdl.WsdlDocument;

import java.util.HashMap;

/** The project's web services: their clients and their descriptions (the WSDL "<name>.wsdl" shipped with the application). */
public final class WDWSManager
{
	private static final HashMap<String, WDWSClient> clients = new HashMap<String, WDWSClient>();
	private static final HashMap<String, WsdlDocument> documents = new HashMap<String, WsdlDocument>();

	static
	{
		ProjectResources.register();
	}

	private WDWSManager()
	{
	}

	public static synchronized WDWSClient getClientWS(String wsName, String clientName)
	{
		WDWSClient client = clients.get(clientName);
		if (client == null)
		{
			client = new WDWSClient(wsName);
			clients.put(clientName, client);
		}
		return client;
	}

	/** The parsed description of a web service; a description that can't be read fails with the web-service error. */
	static synchronized WsdlDocument getDocument(String wsName)
	{
		WsdlDocument doc = documents.get(wsName);
		if (doc == null)
		{
			String cause = "";
			try
			{
				doc = WsdlDocument.parse(wsName + ".wsdl");
			}
			catch (WDException e)
			{
				cause = e.getMessage() == null || e.getMessage().isEmpty() ? "" : "\n" + e.getMessage();
			}
			if (doc == null)
			{
				WDErreurManager.raise(Messages.format("Description du webservice %1 illisible.", wsName) + cause);
			}
			documents.put(wsName, doc);
		}
		return doc;
	}

	/** Whether the description of a web service can be read; when it can't, its error is recorded as non-fatal. */
	static boolean isLisible(String wsName)
	{
		try
		{
			getDocument(wsName);
			return true;
		}
		catch (WDException e)
		{
			WDErreurManager.erreurNonFatale(e.getCode(), e.getMessage());
			return false;
		}
	}

	/** Forgets the clients and descriptions (the project closes). */
	public static synchronized void release()
	{
		clients.clear();
		documents.clear();
	}
}
