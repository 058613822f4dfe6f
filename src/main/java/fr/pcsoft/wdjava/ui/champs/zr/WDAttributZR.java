package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Attribute of a repeated zone: a column of the zone's rows, shown in a property (the value) of a row control.
 * As a value it is the attribute of the current row.
 */
public class WDAttributZR extends WDObjet
{
	private String m_nom = "";
	private String[] m_liaisonFichier = null;
	private Champ m_champAssocie = null;
	private EWDPropriete m_proprieteAssociee = EWDPropriete.PROP_VALEUR;
	private WDZoneRepetee m_zone = null;
	private boolean m_initFait = false;

	public void initialiserObjet()
	{
		m_initFait = false;
	}

	public void setNom(String nom)
	{
		m_nom = nom;
	}

	public String getNom()
	{
		return m_nom;
	}

	/** (file, item) the attribute reads when the zone browses a file. */
	public void setLiaisonFichier(String fichier, String rubrique)
	{
		m_liaisonFichier = new String[]{fichier, rubrique};
	}

	public void setChampAssocie(Champ champ)
	{
		m_champAssocie = champ;
	}

	public Champ getChampAssocie()
	{
		return m_champAssocie;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		m_proprieteAssociee = propriete;
	}

	public EWDPropriete getProprieteAssociee()
	{
		return m_proprieteAssociee;
	}

	void setZone(WDZoneRepetee zone)
	{
		m_zone = zone;
	}

	public void terminerInitialisation()
	{
		m_initFait = true;
	}

	@Override
	public String getNomType()
	{
		return "Attribut";
	}

	/** The attribute of the zone's current row (an empty text without a current row). */
	@Override
	public WDObjet getValeur()
	{
		WDObjet v = m_zone != null ? m_zone.getValeurAttribut(this, m_zone.getLigneCourante()) : null;
		return v != null ? v : new WDChaineU();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (m_zone == null || !m_zone.setValeurAttribut(this, m_zone.getLigneCourante(), valeur))
		{
			super.setValeur(valeur);
		}
	}
}
