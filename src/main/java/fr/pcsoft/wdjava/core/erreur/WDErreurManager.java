package fr.pcsoft.wdjava.core.erreur;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/**
 * Raises, records and shows the errors of the language. The last error is kept for erreurInfo/exceptionInfo.
 * "raise"-like entry points throw a WDException (fatal error, caught by the caller's CAS EXCEPTION or by the
 * event dispatch); "show"/"handle"-like ones record, log and show the message.
 */
public final class WDErreurManager
{
	private static final String TAG = "WDErreur";

	private static int ms_nCode;
	private static String ms_strMessage = "";
	private static String ms_strDetail = "";
	private static String ms_strProcedure = "";
	private static boolean ms_bErreurDetectee;

	private WDErreurManager()
	{
	}

	// ---- last error

	public static synchronized void setDerniereErreur(int code, String message, String detail)
	{
		ms_nCode = code;
		ms_strMessage = message == null ? "" : message;
		ms_strDetail = detail == null ? "" : detail;
		ms_strProcedure = WDAppelContexte.getContexte().getNomProcedureEnCours();
		ms_bErreurDetectee = true;
	}

	/** ErreurDétectée; reading it with raz clears it for the next test. */
	public static synchronized boolean isErreurDetectee(boolean raz)
	{
		boolean b = ms_bErreurDetectee;
		if (raz)
		{
			ms_bErreurDetectee = false;
		}
		return b;
	}

	public static synchronized int getCode()
	{
		return ms_nCode;
	}

	public static synchronized String getMessage()
	{
		return ms_strMessage;
	}

	public static synchronized String getDetail()
	{
		return ms_strDetail;
	}

	public static synchronized String getProcedure()
	{
		return ms_strProcedure;
	}

	public static synchronized void raz()
	{
		ms_nCode = 0;
		ms_strMessage = ms_strDetail = ms_strProcedure = "";
		ms_bErreurDetectee = false;
	}

	private static String joindre(String message, String[] details)
	{
		StringBuilder sb = new StringBuilder(message == null ? "" : message);
		if (details != null)
		{
			for (String d : details)
			{
				if (d != null && !d.isEmpty())
				{
					sb.append(sb.length() > 0 ? "\n" : "").append(d);
				}
			}
		}
		return sb.toString();
	}

	// ---- fatal errors: throw

	public static void raise(String message)
	{
		raise(0, message);
	}

	public static void raise(int code, String message)
	{
		setDerniereErreur(code, message, "");
		throw new WDException(code, message);
	}

	public static void raiseError(String message)
	{
		raise(message);
	}

	public static void signalError(String message)
	{
		raise(message);
	}

	public static void signalError(int code, String[] messages)
	{
		raise(code, joindre("", messages));
	}

	public static void triggerError(String message)
	{
		raise(message);
	}

	public static void reportError(String message)
	{
		raise(message);
	}

	public static void declareError(String message, String[] details)
	{
		raise(joindre(message, details));
	}

	/**
	 * Non-fatal error (HF, file, ...): recorded for erreurInfo/hErreurInfo; thrown as WDErreurNonFatale when the
	 * current procedure turned the automatic handling on, so that its CAS ERREUR runs. Otherwise the caller returns
	 * its failure value.
	 */
	public static void erreurNonFatale(int code, String message)
	{
		setDerniereErreur(code, message, "");
		Log.w(TAG, code + " " + message);
		if (WDAppelContexte.getContexte().isGestionAutoErreurNonFatale())
		{
			throw new WDErreurNonFatale(code, message);
		}
	}

	// ---- shown errors: record, log, show

	public static void report(String message, String[] details)
	{
		showError(joindre(message, details));
	}

	public static void showErrorDetails(String message, String[] details)
	{
		showError(joindre(message, details));
	}

	public static void showError(String message)
	{
		setDerniereErreur(ms_nCode, message, "");
		Log.e(TAG, message);
		afficher(message);
	}

	public static void handleError(Exception e)
	{
		handleException(e);
	}

	public static void handleHFError(Exception e)
	{
		handleException(e);
	}

	public static void signalException(Exception e)
	{
		handleException(e);
	}

	/** Top-level handling of an error that escaped an event procedure. */
	public static void handleException(Throwable e)
	{
		if (e instanceof fr.pcsoft.wdjava.api.WDAPIDivers.FinTraitement)
		{
			return;
		}
		int code = e instanceof WDException ? ((WDException) e).getCode() : 0;
		String message = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
		setDerniereErreur(code, message, e instanceof WDException ? ((WDException) e).getDetail() : "");
		Log.e(TAG, message, e);
		afficher(message);
	}

	private static void afficher(final String message)
	{
		final android.content.Context ctx = WDAppManager.getContext();
		if (ctx == null || message == null || message.isEmpty())
		{
			return;
		}
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			r.run();
		}
		else
		{
			new Handler(Looper.getMainLooper()).post(r);
		}
	}
}
