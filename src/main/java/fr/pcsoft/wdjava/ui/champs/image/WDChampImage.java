/*
 * Shows an image in an ImageView from one of two sources: a file name held in m_valeur, or raw
 * bytes taken from an assigned WDBuffer and kept in m_donnees. Assigning a string drops the bytes,
 * and assigning a buffer empties the name, so only one source is active at a time. getValeur and
 * appliquerValeur both prefer the bytes when present. Most setters only store parameters;
 * setParamImage also restyles the view.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/** Image control: an ImageView showing the image file named by its value, or the image data assigned to it. */
public class WDChampImage extends Champ
{
	/**
	 * Non-null while a buffer is the value; it takes priority over m_valeur in getValeur and
	 * appliquerValeur.
	 */
	private byte[] m_donnees = null;
	protected int m_transparence = 0;
	protected int[] m_paramImage = {3, 0, 1, 100};
	protected int m_symetrie = 0;
	protected boolean m_zoneClicage = false;
	protected boolean m_multitouch = false;
	protected boolean m_tacheDeFond = false;
	protected boolean m_orientationExif = false;
	protected Object[] m_paramAnimation = null;
	protected boolean m_animationInitiale = false;

	@Override
	protected View creerVue(Context context)
	{
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return iv;
	}

	@Override
	public void setValeur(String valeur)
	{
		// Cleared first so that appliquerValeur shows the new name rather than earlier bytes.
		m_donnees = null;
		super.setValeur(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The assigned object's own value is examined, so a buffer reached through getValeur is
		// stored as bytes.
		WDObjet v = valeur != null ? valeur.getValeur() : null;
		if (v instanceof WDBuffer)
		{
			m_donnees = v.getDonneeBinaire();
			m_valeur.setValeur("");
			if (m_vue != null)
			{
				appliquerValeur();
			}
			return;
		}
		super.setValeur(valeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return m_donnees != null ? new WDBuffer(m_donnees) : m_valeur;
	}

	@Override
	protected void appliquerValeur()
	{
		if (!(m_vue instanceof ImageView))
		{
			return;
		}
		Bitmap bmp;
		if (m_donnees != null)
		{
			bmp = BitmapFactory.decodeByteArray(m_donnees, 0, m_donnees.length);
		}
		else
		{
			bmp = BitmapUtils.chargerImage(m_vue.getContext(), m_valeur.getString());
		}
		((ImageView) m_vue).setImageBitmap(bmp);
	}

	@Override
	protected void appliquerStyle()
	{
		super.appliquerStyle();
		if (m_vue instanceof ImageView)
		{
			// Only the low byte of the mode picks the scale type. 1 centres the image without
			// enlarging it, 2 stretches it to fill, and anything else fits it while keeping its
			// proportions. For example, 0x102 gives 2, so FIT_XY.
			int mode = m_paramImage[0] & 0xFF;
			((ImageView) m_vue).setScaleType(mode == 1 ? ImageView.ScaleType.CENTER_INSIDE
					: mode == 2 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
		}
	}

	public void setTransparence(int transparence)
	{
		m_transparence = transparence;
	}

	/** (display mode, position, high quality, zoom) */
	public void setParamImage(int mode, int position, boolean hauteQualite, int zoom)
	{
		m_paramImage = new int[]{mode, position, hauteQualite ? 1 : 0, zoom};
		appliquerStyle();
	}

	public void setSymetrie(int symetrie)
	{
		m_symetrie = symetrie;
	}

	public void setZoneClicage(boolean zone)
	{
		m_zoneClicage = zone;
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
		m_multitouch = multitouch;
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
		m_tacheDeFond = tacheDeFond;
	}

	public void setOrientationExif(boolean exif)
	{
		m_orientationExif = exif;
	}

	public void setParamAnimation(boolean animation, int duree, boolean p3, boolean p4)
	{
		m_paramAnimation = new Object[]{animation, duree, p3, p4};
	}

	public void setAnimationInitiale(boolean animation)
	{
		m_animationInitiale = animation;
	}
}
