/*
 * Shows and removes status-bar notifications built from a Notification variable, through the
 * Android NotificationManager. notifAjoute copies title, message, ticker, long text, group, icons,
 * vibration, lights and sound onto a Notification.Builder. It then posts under the variable's id,
 * taking a new id from a static counter when that id is 0. notifSupprime cancels by that id and
 * resets it to 0, so a later notifAjoute gets a fresh one. Both go through manager, which creates
 * the channel on API 26 and later.
 */
package fr.pcsoft.wdjava.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/** Notifications in the status bar, through the host's NotificationManager. */
public final class WDAPINotification
{
	private static final String CANAL = "wdnotif";
	/**
	 * Last id handed out; ids start at 1 because 0 marks a notification that is not shown.
	 */
	private static int ms_dernierId = 0;

	private WDAPINotification()
	{
	}

	private static WDNotification notification(WDObjet o)
	{
		WDNotification n = o == null ? null : o.checkType(WDNotification.class);
		if (n == null)
		{
			WDErreurManager.raise("Une variable de type Notification est attendue.");
		}
		return n;
	}

	private static NotificationManager manager(Context c)
	{
		NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from API 26; the lookup keeps the channel from being created again
		// on each call.
		if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CANAL) == null)
		{
			nm.createNotificationChannel(new NotificationChannel(CANAL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		}
		return nm;
	}

	/** NotifAjoute(notification): shows it (again, under the same id if already shown); its id. */
	public static WDObjet notifAjoute(WDObjet o)
	{
		WDNotification n = notification(o);
		Context c = WDAppManager.getContext();
		if (c == null)
		{
			WDErreurManager.erreurNonFatale(1, "Notifications indisponibles.");
			return new WDEntier(0);
		}
		NotificationManager nm = manager(c);
		Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(c, CANAL) : new Notification.Builder(c);
		String titre = n.getTexte(EWDPropriete.PROP_TITRE);
		// An empty title falls back to the application's label.
		b.setContentTitle(titre.isEmpty() ? c.getApplicationInfo().loadLabel(c.getPackageManager()) : titre);
		b.setContentText(n.getTexte(EWDPropriete.PROP_MESSAGE));
		String defilant = n.getTexte(EWDPropriete.PROP_TEXTEDEROULANT);
		if (!defilant.isEmpty())
		{
			b.setTicker(defilant);
		}
		String contenu = n.getTexte(EWDPropriete.PROP_CONTENU);
		if (!contenu.isEmpty())
		{
			b.setStyle(new Notification.BigTextStyle().bigText(contenu));
		}
		String groupe = n.getTexte(EWDPropriete.PROP_GROUPE);
		if (!groupe.isEmpty())
		{
			b.setGroup(groupe);
		}
		int icone = c.getApplicationInfo().icon;
		// Icon 0 means the application has no icon, so a system icon is used, since a notification
		// needs a small icon.
		b.setSmallIcon(icone != 0 ? icone : android.R.drawable.ic_dialog_info);
		Bitmap grande = BitmapUtils.chargerImage(c, n.getTexte(EWDPropriete.PROP_ICONE));
		if (grande != null)
		{
			b.setLargeIcon(grande);
		}
		// Options are ORed: vibration and LED give DEFAULT_VIBRATE | DEFAULT_LIGHTS; any non-empty
		// sound picks the default sound, not a named one.
		int defauts = 0;
		if (n.getOption(EWDPropriete.PROP_VIBRATION, false))
		{
			defauts |= Notification.DEFAULT_VIBRATE;
		}
		if (n.getOption(EWDPropriete.PROP_AFFICHAGELED, false))
		{
			defauts |= Notification.DEFAULT_LIGHTS;
		}
		if (!n.getTexte(EWDPropriete.PROP_SON).isEmpty())
		{
			defauts |= Notification.DEFAULT_SOUND;
		}
		b.setDefaults(defauts);
		// Removable defaults to true, so the notification is ongoing only when that property is
		// set to false.
		b.setOngoing(!n.getOption(EWDPropriete.PROP_SUPPRIMABLE, true));
		b.setAutoCancel(true);
		Intent lancement = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		if (lancement != null && n.getOption(EWDPropriete.PROP_ACTIVEAPPLICATION, true))
		{
			// Tapping opens the application's launch activity; FLAG_IMMUTABLE keeps the intent
			// from being changed by the receiver.
			b.setContentIntent(PendingIntent.getActivity(c, 0, lancement, PendingIntent.FLAG_IMMUTABLE));
		}
		// An id other than 0 is reused, so posting again replaces the notification already shown.
		if (n.getId() == 0)
		{
			n.setId(++ms_dernierId);
		}
		nm.notify(n.getId(), b.build());
		return new WDEntier(n.getId());
	}

	/** NotifSupprime(notification): removes it from the status bar. */
	public static WDObjet notifSupprime(WDObjet o)
	{
		WDNotification n = notification(o);
		Context c = WDAppManager.getContext();
		// A notification never shown or already removed has id 0 and gives False.
		if (c == null || n.getId() == 0)
		{
			return new WDBooleen(false);
		}
		manager(c).cancel(n.getId());
		n.setId(0);
		return new WDBooleen(true);
	}
}
