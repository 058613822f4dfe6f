/*
 * Holds a partial wake lock from construction until stop, or until it times out on its own.
 */
package fr.pcsoft.wdjava.core.service;

import android.content.Context;
import android.os.PowerManager;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Keeps the process working (partial wake lock) while threads of the language run.
 */
public class LocalService
{
	private PowerManager.WakeLock m_verrou;

	public LocalService()
	{
		Context c = WDAppManager.getContext();
		// With no context or no power service, no lock is taken: isActif is false and stop does
		// nothing.
		PowerManager pm = c == null ? null : (PowerManager) c.getSystemService(Context.POWER_SERVICE);
		if (pm != null)
		{
			m_verrou = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wdjava:threads");
			m_verrou.setReferenceCounted(false);
			// 10 × 60 × 1000 = 600000 ms. After ten minutes the lock ends by itself and isActif
			// becomes false.
			m_verrou.acquire(10 * 60 * 1000L);
		}
	}

	public boolean isActif()
	{
		return m_verrou != null && m_verrou.isHeld();
	}

	public void stop()
	{
		if (m_verrou != null && m_verrou.isHeld())
		{
			m_verrou.release();
		}
		m_verrou = null;
	}
}
