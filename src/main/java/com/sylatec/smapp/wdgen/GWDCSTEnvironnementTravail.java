/*
 * Pairs two strings, mWD_sNom and mWD_sAdresseIP, for the WDStructure base. They are listed at
 * positions 0 and 1, and positions from 2 are passed on after subtracting 2.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTEnvironnementTravail extends WDStructure
{
	public WDObjet mWD_sNom = new WDChaineU();
	public WDObjet mWD_sAdresseIP = new WDChaineU();

	public GWDCSTEnvironnementTravail()
	{
	}
	
	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
		switch (nIndice) {
		case 0:
			membre.m_refMembre = mWD_sNom ;
			membre.m_strNomMembre = "mWD_sNom" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "sNom" ;
			membre.m_bSerialisable = true ;
			break;
		case 1:
			membre.m_refMembre = mWD_sAdresseIP ;
			membre.m_strNomMembre = "mWD_sAdresseIP" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "sAdresseIP" ;
			membre.m_bSerialisable = true ;
			break;
		default :
			return super.getMembreByIndex(nIndice - 2, membre) ;
		}
		return true;
	}
	
	@Override
	protected WDObjet getMembreByName(String sNomMembre) {
		// Keys are lowercase, and unlike the field names they drop the mWD_ prefix but keep the s
		// prefix. Names that don't match exactly go to the superclass.
		if (sNomMembre.equals("snom"))
			return mWD_sNom;
		if (sNomMembre.equals("sadresseip"))
			return mWD_sAdresseIP;
		return super.getMembreByName(sNomMembre);
	}

	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}
}
