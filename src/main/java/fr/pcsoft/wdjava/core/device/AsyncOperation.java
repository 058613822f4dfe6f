package fr.pcsoft.wdjava.core.device;

import android.os.Handler;
import android.os.Message;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.UnexpectedException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.thread.MainThreadRunner;
import fr.pcsoft.wdjava.ui.dialog.WaitDialogManager;

/**
 * Surcharger la classe en fonction de la gestion d'une opération Async.
**/
public abstract class AsyncOperation<T extends Object>
{
	private final boolean createdOnMainThread = MainThreadRunner.isMainThread();


	/**
	 * concrètement executer l'opération.
	**/
	public abstract void runTask();

	/**
	 * Cancel the current operation.
	**/
	public void cancel()
	{
		cancelled = true;
	}


	private static final String messageKey;

	// Déchiffrement XOR de la clé du message
	static
	{
		char[] chars = "".toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x59;
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
			case 0:
				key = 66;
				break;
			case 1:
				key = 67;
				break;
			case 2:
				key = 126;
				break;
			case 3:
				key = 36;
				break;
			default:
				key = 89;
				break;
			}
			chars[i] = (char) (key ^ c);
		}
		messageKey = new String(chars).intern();
	}

	private int messageWhat = -1;
	private boolean cancelled = false;
	private boolean timedOut = false;

	public Exception error = null;
	public T result = null;
	public Handler handler = null;

	/**
	 * Start the asynchronous task.
	 * 
	 * @param flags
	 *          Options possibles de l'opération asynchrone.
	 * @param title
	 *          Titre de la fenêtre d'attente.
	 * @param delay
	 *          Délai d'attente de la fin de l'opération.
	 * @exception UnexpectedException
	 *              Exception Inopinée si l'opération ne se finalise pas.
	 */
	public final void execute(int flags, String title, int delay) throws Exception
	{
		try
		{
			if (delay < 0)
				delay = 0;
			if (!createdOnMainThread)
				handler = MessageLoop.getHandler();
			messageWhat = MessageLoop.nextMessageId();
			runTask();
			if (!cancelled)
			{
				boolean isDialog = ((flags & 0x01) == 0x01) && createdOnMainThread && !WDAppManager.isInBackground();
				if (isDialog)
				{
					if (title == null || title.equals(""))
					{
						title = WDProjet.getInstance().getTitreSuivant();
						if (title == null)
							title = "";
					}
					WaitDialogManager.getInstance().show(title, false);
				}
				try
				{
					timedOut = !MessageLoop.waitForMessage(delay, messageWhat, 3, null);
				}
				finally
				{
					if (isDialog)
						WaitDialogManager.getInstance().dismiss();
				}
			}
		}
		catch (Exception e)
		{
			error = e;
		}
		cancel();
		if (error != null)
			throw error;
		if (timedOut && ((flags & 0x02) == 0x02))
			throw new UnexpectedException(Messages.getMessage(messageKey));
	}

	public final void sendMessage()
	{
		if (!cancelled)
		{
			if (deferred)
			{
				if (error != null)
					WDErreurManager.handleError(error);
				cancel();
			}
			else
				Message.obtain(handler != null ? handler : MessageLoop.getHandler(), messageWhat).sendToTarget();
		}
	}

	private boolean deferred = false;

	/**
	 * Vide le résultat, puis le vide à nouveau depuis le thread du handler.
	 */
	public final void clearResultAsync()
	{
		result = null;
		(handler != null ? handler : MainThreadRunner.getMainHandler()).post(new Runnable() {
			@Override
			public void run()
			{
				result = null;
			}});
	}
}
