package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.os.Build;

import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.service.LocalService;

import java.util.ArrayList;
import java.util.List;

/**
 * The running project (one instance: the generated project class extends this one and is created at start).
 * Keeps the project listeners, the next window title, and ends the program.
 */
public abstract class WDProjet
{
	private static WDProjet ms_instance;

	private final List<EcouteurProjet> m_ecouteurs = new ArrayList<EcouteurProjet>();
	private String m_strTitreSuivant;
	private LocalService m_service;
	private boolean m_bFinDemandee;
	private boolean m_bFerme;

	protected WDProjet()
	{
		synchronized (WDProjet.class)
		{
			// listeners registered before the project was created (static initializers) are kept
			if (ms_instance != null)
			{
				m_ecouteurs.addAll(ms_instance.m_ecouteurs);
				m_strTitreSuivant = ms_instance.m_strTitreSuivant;
			}
			ms_instance = this;
		}
	}

	/** The project; before the generated project is created, a provisional one that it takes over. */
	public static synchronized WDProjet getInstance()
	{
		if (ms_instance == null)
		{
			new WDProjet()
			{
			};
		}
		return ms_instance;
	}

	public synchronized void ajouterEcouteurProjet(EcouteurProjet ecouteur)
	{
		if (!m_ecouteurs.contains(ecouteur))
		{
			m_ecouteurs.add(ecouteur);
		}
	}

	public synchronized void supprimerEcouteurProjet(EcouteurProjet ecouteur)
	{
		m_ecouteurs.remove(ecouteur);
	}

	private synchronized EcouteurProjet[] getEcouteurs()
	{
		return m_ecouteurs.toArray(new EcouteurProjet[0]);
	}

	public boolean isVersionCompatible(int apiLevel)
	{
		return Build.VERSION.SDK_INT >= apiLevel;
	}

	public String getNomApplication()
	{
		Context c = WDAppManager.getContext();
		if (c == null)
		{
			return getClass().getSimpleName();
		}
		return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
	}

	/** TitreSuivant: title of the next window opened. */
	public void setTitreSuivant(String titre)
	{
		m_strTitreSuivant = titre;
		for (EcouteurProjet e : getEcouteurs())
		{
			e.onChangementTitre(titre);
		}
	}

	public String getTitreSuivant()
	{
		return m_strTitreSuivant;
	}

	public void notifSaturationMemoire()
	{
		for (EcouteurProjet e : getEcouteurs())
		{
			e.onLowMemory();
		}
	}

	/** Service that keeps the process alive while threads of the language run; created on demand. */
	public synchronized LocalService getServiceLocal(boolean creer)
	{
		if (m_service == null && creer)
		{
			m_service = new LocalService();
		}
		return m_service;
	}

	/** Ends the program when its end was asked while threads were still running. */
	public void checkFinApplication(Object origine)
	{
		if (m_bFinDemandee)
		{
			fermer();
		}
	}

	/** FinProgramme: tells the listeners, then closes every window. */
	public void finProgramme()
	{
		m_bFinDemandee = true;
		fermer();
	}

	public boolean isFinProgramme()
	{
		return m_bFinDemandee;
	}

	private void fermer()
	{
		synchronized (this)
		{
			if (m_bFerme)
			{
				return;
			}
			m_bFerme = true;
		}
		for (EcouteurProjet e : getEcouteurs())
		{
			try
			{
				e.onFermetureProjet();
			}
			catch (RuntimeException ex)
			{
				Logger.error("onFermetureProjet", ex);
			}
		}
		if (m_service != null)
		{
			m_service.stop();
		}
		WDAppManager.terminerActivites();
	}
}
