/*
 * Static helpers for generated procedure collections: they push and pop a named call on the
 * current thread's context and give access to the front activity and the application context.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/**
 * Base of the procedure collections: global procedures bracket their body with initExecProcGlobale/finExecProcGlobale.
 */
public abstract class WDCollProcAndroid
{
	/**
	 * Must be paired with finExecProcGlobale; otherwise the call stays on the thread's stack.
	 */
	protected static void initExecProcGlobale(String nomProcedure)
	{
		WDAppelContexte.getContexte().debutAppel(nomProcedure);
	}

	protected static void finExecProcGlobale()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	protected static Activity getActiviteEnCours()
	{
		return WDAppManager.getActiviteEnCours();
	}

	protected static Context getContexteApplication()
	{
		return WDAppManager.getContext();
	}
}
