package fr.pcsoft.wdjava.ui.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/** Option of a popup menu: caption, image, number (its id in the shown menu), sub-options, selection event. */
public class WDOptionMenu extends Champ
{
	/** Event code of the option's selection. */
	public static final int PCODE_SELECTION_MENU = 57;

	private final boolean m_feuille;
	private WDMenuContextuel m_conteneurMenu = null;
	private final ArrayList<WDOptionMenu> m_sousOptions = new ArrayList<WDOptionMenu>();
	private String m_image = "";
	private boolean m_cochee = false;
	private int m_numero = 0;
	private boolean m_dansActionBar = false;
	private int m_iconePredefinie = -1;
	private boolean m_selectionEcoutee = false;

	/** @param feuille true for an option without sub-options */
	public WDOptionMenu(boolean feuille)
	{
		m_feuille = feuille;
	}

	public void setConteneurMenu(WDMenuContextuel menu)
	{
		m_conteneurMenu = menu;
	}

	public void setImage(String image)
	{
		m_image = image == null ? "" : image;
	}

	public void setCochee(boolean cochee)
	{
		m_cochee = cochee;
	}

	public boolean isCochee()
	{
		return m_cochee;
	}

	public void setNumero(int numero)
	{
		m_numero = numero;
	}

	public int getNumero()
	{
		return m_numero;
	}

	public void setAffichageDansActionBar(boolean dansActionBar)
	{
		m_dansActionBar = dansActionBar;
	}

	public boolean isAffichageDansActionBar()
	{
		return m_dansActionBar;
	}

	public void setIconePredefinie(int icone)
	{
		m_iconePredefinie = icone;
	}

	/** Sub-options are created and added by the generated initialiserSousObjets. */
	public void initialiserSousObjets()
	{
		m_sousOptions.clear();
	}

	public void ajouterOptionMenu(WDOptionMenu option)
	{
		if (!m_feuille)
		{
			m_sousOptions.add(option);
		}
	}

	public List<WDOptionMenu> getSousOptions()
	{
		return m_sousOptions;
	}

	public void activerEcouteurSelectionMenu()
	{
		m_selectionEcoutee = true;
	}

	/** Overridden by the generated code with the option's selection code. */
	public void selectionOptionMenu()
	{
		m_dernierEvenement = PCODE_SELECTION_MENU;
	}

	@Override
	public void appelPCode(int nCode)
	{
		if (nCode == PCODE_SELECTION_MENU)
		{
			selectionOptionMenu();
		}
		else
		{
			super.appelPCode(nCode);
		}
	}

	/** The user chose the option: its selection event runs (when it has one and is active). */
	public void selectionner()
	{
		if (m_selectionEcoutee && m_etat == 0)
		{
			declencher(PCODE_SELECTION_MENU);
		}
	}

	public boolean isAffichable()
	{
		return m_visible;
	}

	public boolean isActive()
	{
		return m_etat == 0;
	}

	public String getTexte()
	{
		return m_libelle;
	}

	Drawable getIcone(Context context)
	{
		Bitmap bmp = BitmapUtils.chargerImage(context, m_image);
		return bmp == null ? null : new BitmapDrawable(context.getResources(), bmp);
	}
}
