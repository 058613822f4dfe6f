package fr.pcsoft.wdjava.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.core.device.DeviceUtils;
import fr.pcsoft.wdjava.core.exception.FeatureUnavailableException;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Push notifications. The project hands its activation and reception procedures at start; the runtime registers
 * with the cloud messaging service and calls the activation procedure with the token, or with an empty token and
 * the service's error. As the receiver declared in the manifest, it takes each message that the service delivers
 * (extras title, message, content) and calls the reception procedure with its notification.
 */
public class WDNotifPush extends BroadcastReceiver
{
	private static ProcedureCallback ms_activation;
	private static ProcedureCallback ms_reception;

	public static void init(String procActivation, String procReception)
	{
		ms_activation = new ProcedureCallback(procActivation);
		ms_reception = new ProcedureCallback(procReception);
		try
		{
			DeviceUtils.checkGooglePlayServices();
			FirebaseMessaging.getInstance().getToken().addOnCompleteListener(t ->
				activer(t.isSuccessful() ? t.getResult() : "", t.isSuccessful() ? "" : t.getException().getMessage()));
		}
		catch (FeatureUnavailableException e)
		{
			activer("", e.getMessage());
		}
	}

	private static void activer(String jeton, String erreur)
	{
		ms_activation.executer(new WDChaineU(jeton), new WDChaineU(erreur));
	}

	/** A message delivered by the service, on the main thread: to the reception procedure once the project has given it. */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (ms_reception != null)
		{
			WDNotification notif = new WDNotification();
			notif.setProp(EWDPropriete.PROP_TITRE, new WDChaineU(intent.getStringExtra("title")));
			notif.setProp(EWDPropriete.PROP_MESSAGE, new WDChaineU(intent.getStringExtra("message")));
			notif.setProp(EWDPropriete.PROP_CONTENU, new WDChaineU(intent.getStringExtra("content")));
			ms_reception.executer(notif);
		}
	}
}
