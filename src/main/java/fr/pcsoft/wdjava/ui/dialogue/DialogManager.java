package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.event.EventLoop;

/**
 * Dialogs of the language. Modal ones (afficherModal) return the index of the button the user taps: the call
 * runs the main thread's message loop until the dialog closes. Buttons carry their caption as view tag.
 */
public final class DialogManager
{
	private static DialogManager instance = null;
	private AlertDialog courant = null;
	private String dernierMessage = "";

	public static DialogManager getInstance()
	{
		if (instance == null)
		{
			instance = new DialogManager();
		}
		return instance;
	}

	/** The dialog shown now, or null. */
	public AlertDialog getDialogueEnCours()
	{
		return courant != null && courant.isShowing() ? courant : null;
	}

	public String getDernierMessage()
	{
		return dernierMessage;
	}

	/**
	 * Shows a modal dialog and returns the index of the tapped button; annulation if it can't be shown or no
	 * answer can come (no message left under Robolectric).
	 */
	public int afficherModal(String titre, String message, String[] boutons, int annulation)
	{
		dernierMessage = message;
		Log.i("WDDialogue", (titre != null ? titre + ": " : "") + message);
		Activity activite = ActivityContext.getCurrentActivity();
		if (activite == null || activite.isFinishing() || Looper.myLooper() != Looper.getMainLooper())
		{
			return annulation;
		}
		final int[] reponse = {-1};
		AlertDialog.Builder b = new AlertDialog.Builder(activite).setMessage(message).setCancelable(false);
		if (titre != null && !titre.isEmpty())
		{
			b.setTitle(titre);
		}
		int[] types = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
		for (int i = 0; i < boutons.length && i < types.length; i++)
		{
			final int index = i;
			DialogInterface.OnClickListener l = new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					reponse[0] = index;
				}
			};
			if (i == 0)
			{
				b.setPositiveButton(boutons[i], l);
			}
			else if (i == 1)
			{
				b.setNegativeButton(boutons[i], l);
			}
			else
			{
				b.setNeutralButton(boutons[i], l);
			}
		}
		AlertDialog precedent = courant;
		AlertDialog dialogue = b.create();
		courant = dialogue;
		dialogue.show();
		for (int i = 0; i < boutons.length && i < types.length; i++)
		{
			Button bouton = dialogue.getButton(types[i]);
			if (bouton != null)
			{
				bouton.setTag(boutons[i]);
			}
		}
		EventLoop.attendre(new EventLoop.Condition()
		{
			@Override
			public boolean estRemplie()
			{
				return reponse[0] >= 0;
			}
		});
		if (reponse[0] < 0)
		{
			Log.w("WDDialogue", "no answer: \"" + message + "\" closed with button " + annulation);
			reponse[0] = annulation;
		}
		if (dialogue.isShowing())
		{
			dialogue.dismiss();
		}
		courant = precedent;
		return reponse[0];
	}

	public boolean showPlayServicesError(int code, String message)
	{
		return afficherModal(null, message + " (" + code + ")", new String[]{"OK"}, 0) == 0;
	}
}
