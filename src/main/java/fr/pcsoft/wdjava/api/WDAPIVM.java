package fr.pcsoft.wdjava.api;

import android.os.SystemClock;
import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.HashMap;
import java.util.Map;

/**
 * Functions of the language about the program itself: errors, stopwatches, modes, end of program.
 */
public final class WDAPIVM
{
	private static final Map<Integer, Long> ms_chronos = new HashMap<Integer, Long>();

	private WDAPIVM()
	{
	}

	// ---- stopwatches (ms)

	public static void chronoDebut(int numero)
	{
		synchronized (ms_chronos)
		{
			ms_chronos.put(numero, SystemClock.elapsedRealtime());
		}
	}

	public static WDObjet chronoValeur(int numero)
	{
		synchronized (ms_chronos)
		{
			Long debut = ms_chronos.get(numero);
			return new WDDuree(debut == null ? 0 : SystemClock.elapsedRealtime() - debut);
		}
	}

	public static WDObjet chronoFin(int numero)
	{
		WDObjet d = chronoValeur(numero);
		synchronized (ms_chronos)
		{
			ms_chronos.remove(numero);
		}
		return d;
	}

	// ---- modes

	/** Run in the development environment's simulator (on the computer): never the case for the built application. */
	public static WDObjet enModeSimulateur()
	{
		return new WDBooleen(false);
	}

	public static WDObjet enModeSimulateurAndroid()
	{
		return enModeSimulateur();
	}

	/** Run from the development environment's test mode: never the case for the built application. */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	// ---- errors

	/** ErreurDéclenche: a non-fatal error for the caller (ErreurDétectée, ErreurInfo). */
	public static void erreurDeclenche(int code, String message)
	{
		WDErreurManager.erreurNonFatale(code, message);
	}

	public static WDObjet erreurInfo()
	{
		String m = WDErreurManager.getMessage();
		String d = WDErreurManager.getDetail();
		return new WDChaineU(d.isEmpty() ? m : m + "\r\n" + d);
	}

	/** ErreurInfo(info): 0 code, 1 message, 2 details, 7 line, 8 and 12 element (procedure) in error; otherwise the whole text. */
	public static WDObjet erreurInfo(int info)
	{
		switch (info)
		{
			case 0: return new WDEntier(WDErreurManager.getCode());
			case 1: return new WDChaineU(WDErreurManager.getMessage());
			case 2: return new WDChaineU(WDErreurManager.getDetail());
			case 7: return new WDEntier(0);
			case 8:
			case 12: return new WDChaineU(WDErreurManager.getProcedure());
			default: return erreurInfo();
		}
	}

	public static WDObjet exceptionInfo(int info)
	{
		return erreurInfo(info);
	}

	// ---- events and variables

	/** ExécuteTraitement: runs the event code of a control or window. */
	public static void executeTraitement(WDObjet champ, int codeTraitement)
	{
		champ.executerTraitement(codeTraitement);
	}

	/** VariableRAZ: the variable gets back its initial value. */
	public static void variableRAZ(WDObjet variable)
	{
		WDObjet v = variable.getValeur();
		if (v instanceof WDClasse)
		{
			((WDClasse) v).raz();
		}
		else
		{
			variable.setNull();
		}
	}

	// ---- end

	public static void finProgramme()
	{
		WDProjet p = WDProjet.getInstance();
		if (p != null)
		{
			p.finProgramme();
		}
	}

	/** FinProgramme(message): the message is shown, then the program ends. */
	public static void finProgramme(WDObjet[] params)
	{
		if (params != null && params.length > 0)
		{
			String message = params[0].getString();
			Log.i("WDJava", message);
			WDErreurManager.showError(message);
		}
		finProgramme();
	}
}
