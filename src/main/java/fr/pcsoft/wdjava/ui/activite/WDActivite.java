/*
 * Base Activity that ties one window object to its lifecycle. onCreate registers the activity with
 * ActivityContext, asks the subclass for the window and opens it; with no window it undoes the
 * registration and finishes. On resume it becomes the current activity and gives the window focus.
 * Pause takes the focus away, and destroy lets the window clean up before the activity
 * unregisters. The back key, options menus and activity results are forwarded to the window, the
 * menu helper and the camera control.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The Activity that shows a window (each generated window has its nested WDActiviteFenetre). */
public abstract class WDActivite extends Activity
{
	private WDFenetre m_fenetre = null;

	protected abstract WDFenetre getFenetre();

	public final WDFenetre getFenetreActivite()
	{
		return m_fenetre;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered and made current before getFenetre and ouvrir run, so ActivityContext already
		// reports this activity during them.
		ActivityContext.ajouter(this);
		m_fenetre = getFenetre();
		if (m_fenetre == null)
		{
			Log.e("WDActivite", getClass().getName() + ": no window object (project not created?)");
			// Undoes the registration, so ActivityContext falls back to the last remaining
			// activity.
			ActivityContext.retirer(this);
			finish();
			return;
		}
		if (!m_fenetre.isAvecBarreDeTitre())
		{
			// requestWindowFeature must come before any content is set, so it runs before ouvrir.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		m_fenetre.ouvrir(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Skipped while finishing, so a closing activity does not become current again.
		if (m_fenetre != null && !isFinishing())
		{
			ActivityContext.setCurrentActivity(this);
			m_fenetre.surPriseDeFocus();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (m_fenetre != null)
		{
			m_fenetre.surPerteDeFocus();
		}
	}

	@Override
	protected void onDestroy()
	{
		if (m_fenetre != null)
		{
			// The window is told of its destruction while this activity is still registered.
			m_fenetre.surDestruction(this);
		}
		ActivityContext.retirer(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		if (m_fenetre != null)
		{
			m_fenetre.toucheRetour();
		}
		else
		{
			super.onBackPressed();
		}
	}

	/** Results of the activities started for a result (camera capture). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data)
	{
		// The camera control handles the result first; a result it does not handle goes to
		// Activity.
		if (!fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera.surResultatActivite(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** The window's action-bar menus are the Activity's options menu. */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu)
	{
		return m_fenetre != null && fr.pcsoft.wdjava.ui.menu.WDMenuContextuel.remplirMenuActivite(m_fenetre, menu);
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item)
	{
		// Falls back to the platform when there is no window or the menu helper returns false.
		return m_fenetre != null && fr.pcsoft.wdjava.ui.menu.WDMenuContextuel.selectionMenuActivite(m_fenetre, item)
			|| super.onOptionsItemSelected(item);
	}
}
