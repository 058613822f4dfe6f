/*
 * Launch activity that reads its manifest meta-data, builds a splash layout, then on a later
 * main-looper turn creates or reuses the project and starts the first window's activity. The
 * splash and project classes are created by name through their no-argument constructors, and the
 * first window comes from a get method named after it. Any reflection or runtime failure is logged
 * and replaces the splash with the error text, leaving the launcher open. On success the launcher
 * finishes.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;

/**
 * Launcher activity: shows the splash screen, creates the project and opens its first window. Its manifest
 * meta-data name the classes: fr.pcsoft.wdjava.splash (IWDSplashScreen), fr.pcsoft.wdjava.projet (the project
 * class, created with its no-argument constructor) and fr.pcsoft.wdjava.premiereFenetre (name N of the first
 * window, read from the project's getN()).
 */
public class WDLanceur extends Activity
{
	public static final String META_SPLASH = "fr.pcsoft.wdjava.splash";
	public static final String META_PROJET = "fr.pcsoft.wdjava.projet";
	public static final String META_PREMIERE_FENETRE = "fr.pcsoft.wdjava.premiereFenetre";

	/**
	 * An empty bundle by default, so each getString returns null when the manifest has no
	 * meta-data.
	 */
	private Bundle meta = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The app manager and application context are set up before the splash or project code
		// reads them.
		WDAppManager.init(this);
		ActivityContext.setApplicationContext(this);
		// Must come before setContentView in afficherSplash.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try
		{
			ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
			if (ai.metaData != null)
			{
				meta = ai.metaData;
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Log.e("WDLanceur", "no meta-data", e);
		}
		afficherSplash();
		// Posting defers demarrer until onCreate has returned, so the splash content is set before
		// the project is built.
		new Handler(getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				demarrer();
			}
		});
	}

	private void afficherSplash()
	{
		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER);
		l.setTag("Splash");
		IWDSplashScreen splash = null;
		try
		{
			String classe = meta.getString(META_SPLASH);
			// With no splash meta-data the layout stays empty; a missing class, failing
			// constructor or wrong type is logged and gives the same empty layout.
			splash = classe != null ? (IWDSplashScreen) Class.forName(classe).getDeclaredConstructor().newInstance() : null;
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			Log.e("WDLanceur", "splash screen", e);
		}
		if (splash != null)
		{
			// Background precedence: gradient first, then image resource, then plain colour.
			if (splash.getFondDegrade() != null)
			{
				l.setBackground(splash.getFondDegrade().creerDrawable());
			}
			else if (splash.getIdImageFond() != 0)
			{
				l.setBackgroundResource(splash.getIdImageFond());
			}
			else
			{
				l.setBackgroundColor(ColorUtils.toAndroid(splash.getCouleurFond()));
			}
			int couleur = ColorUtils.toAndroid(splash.getCouleurLibelle());
			// From top to bottom: application name at size 22, logo, version at 14, progress bar,
			// loading message at 14; a text whose id is 0 is skipped.
			ajouterTexte(l, splash.getIdNomApplication(), couleur, 22);
			if (splash.getIdLogo() != 0)
			{
				ImageView logo = new ImageView(this);
				logo.setImageResource(splash.getIdLogo());
				logo.setAdjustViewBounds(true);
				l.addView(logo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			ajouterTexte(l, splash.getIdInfoVersion(), couleur, 14);
			if (splash.isAvecAnimationChargement())
			{
				l.addView(new ProgressBar(this));
			}
			ajouterTexte(l, splash.getIdMessageChargement(), couleur, 14);
		}
		setContentView(l);
	}

	private void ajouterTexte(LinearLayout l, int idTexte, int couleur, int taille)
	{
		if (idTexte != 0)
		{
			TextView tv = new TextView(this);
			tv.setText(idTexte);
			tv.setTextColor(couleur);
			// TextView.setTextSize with no unit takes scaled pixels (sp).
			tv.setTextSize(taille);
			tv.setGravity(Gravity.CENTER);
			l.addView(tv);
		}
	}

	/** Creates the project (unless it exists and its program has not ended) and opens the first window. */
	private void demarrer()
	{
		try
		{
			String classeProjet = meta.getString(META_PROJET);
			WDProjet projet = WDProjet.getInstance();
			// The running project is reused only if it is of the named class and its program has
			// not ended. Missing project meta-data makes Class.forName(null) throw, which ends in
			// the catch.
			if (projet == null || projet.isFinProgramme() || !projet.getClass().getName().equals(classeProjet))
			{
				projet = (WDProjet) Class.forName(classeProjet).getDeclaredConstructor().newInstance();
			}
			String premiere = meta.getString(META_PREMIERE_FENETRE);
			// For example, a premiere value of "Main" calls getMain() on the project, and its
			// result must be a WDFenetre.
			WDFenetre fenetre = (WDFenetre) projet.getClass().getMethod("get" + premiere).invoke(projet);
			startActivity(new Intent(this, WDAPIFenetre.getClasseActivite(fenetre)));
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			Log.e("WDLanceur", "start of the project", e);
			TextView tv = new TextView(this);
			// A wrapped exception, such as an InvocationTargetException from a failing constructor
			// or getter, shows its cause; otherwise the exception itself is shown.
			tv.setText(String.valueOf(e.getCause() != null ? e.getCause() : e));
			setContentView(tv);
			return;
		}
		// Reached only when the first window's activity was started.
		finish();
	}
}
