/*
 * Holds a name string and a picture, exposed to the WDStructure base at positions 0 and 1 and by
 * the keys "nom" and "photoprofil". Other positions and names go to the superclass.
 * fWD_profilUtilisateurLit in GWDCPCOL_Outils1 fills both fields.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

class GWDCProfilUtilisateur extends WDStructure
{
	public WDObjet mWD_Nom = new WDChaineU();
	/**
	 * The field starts as the shared unallocated reference. The constructor then replaces it with
	 * a WDInstance wrapping a new WDImage, so each structure gets its own image object.
	 */
	public WDObjet mWD_PhotoProfil = WDVarNonAllouee.ref;

	public GWDCProfilUtilisateur()
	{
		mWD_PhotoProfil = new WDInstance(new WDImage());
	}
	
	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
		switch (nIndice) {
		case 0:
			membre.m_refMembre = mWD_Nom ;
			membre.m_strNomMembre = "mWD_Nom" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "Nom" ;
			membre.m_bSerialisable = true ;
			break;
		case 1:
			membre.m_refMembre = mWD_PhotoProfil ;
			membre.m_strNomMembre = "mWD_PhotoProfil" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "PhotoProfil" ;
			membre.m_bSerialisable = true ;
			break;
		default :
			// Positions past 1 are rebased by subtracting 2, so position 3 reaches the superclass
			// as 1.
			return super.getMembreByIndex(nIndice - 2, membre) ;
		}
		return true;
	}
	
	@Override
	protected WDObjet getMembreByName(String sNomMembre) {
		if (sNomMembre.equals("nom"))
			return mWD_Nom;
		if (sNomMembre.equals("photoprofil"))
			return mWD_PhotoProfil;
		return super.getMembreByName(sNomMembre);
	}

	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}
}
