/*
 * Describes a record of eighteen typed values for the WDStructure base class: seven strings, two
 * WDDate values, four money amounts, two flags, two integers and a dynamic array. getMembreByIndex
 * lists the fields by position 0 to 17 in declaration order and hands higher positions to the
 * superclass. getMembreByName maps lowercase, accent-free keys to the same field objects. Both
 * methods return the field objects themselves, not new ones. No properties are added here, so all
 * property lookups go to the superclass.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;

class GWDCBon extends WDStructure
{
	/**
	 * Every field is created here with an empty value of its own type, so none is left unallocated
	 * when the constructor body runs; the declaration order is the position order used by
	 * getMembreByIndex.
	 */
	public WDObjet mWD_CodeBon = new WDChaineU();
	public WDObjet mWD_DateCreation = new WDDate();
	/**
	 * The creation time is kept as a WDChaineU string, not as a WDDate like the two date fields,
	 * so its text is stored as given.
	 */
	public WDObjet mWD_HeureCreation = new WDChaineU();
	public WDObjet mWD_DateEncaissement = new WDDate();
	public WDObjet mWD_CodeVendeur = new WDChaineU();
	public WDObjet mWD_CodeClient = new WDChaineU();
	public WDObjet mWD_Machineb = new WDChaineU();
	public WDObjet mWD_NombredeLignes = new WDEntier();
	/**
	 * MontantHT, MontantTva, MontantHR and TransfertM use WDMonetaire, while TransfertC beside
	 * them is text.
	 */
	public WDObjet mWD_MontantHT = new WDMonetaire();
	public WDObjet mWD_MontantTva = new WDMonetaire();
	public WDObjet mWD_MontantHR = new WDMonetaire();
	public WDObjet mWD_Avance2 = new WDBooleen();
	public WDObjet mWD_StockNegatif = new WDBooleen();
	public WDObjet mWD_TypedeFacturation = new WDEntier();
	public WDObjet mWD_LibelleClient = new WDChaineU();
	public WDObjet mWD_TransfertC = new WDChaineU();
	public WDObjet mWD_TransfertM = new WDMonetaire();
	/**
	 * Starts as an empty WDTableauDynamique whose element type is not set in this class.
	 */
	public WDObjet mWD_tabLstDetail = new WDTableauDynamique();

	/**
	 * The body is empty because all fields are already set up by their initialisers.
	 */
	public GWDCBon()
	{
	}
	
	/**
	 * Fills membre with the field at position nIndice and returns true. Each case sets the same
	 * five slots, so a new field needs a new case with the next number and a matching shift in the
	 * default branch.
	 */
	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
		switch (nIndice) {
		case 0:
			membre.m_refMembre = mWD_CodeBon ;
			membre.m_strNomMembre = "mWD_CodeBon" ;
			membre.m_bStatique = false ;
			// m_strNomMembre is the Java field name, while m_strNomMembreWL is the name without
			// the mWD_ prefix and with accented letters restored as escapes, as in the
			// DateCréation entry for mWD_DateCreation.
			membre.m_strNomMembreWL = "CodeBon" ;
			// Every one of the eighteen members is marked non-static and serialisable.
			membre.m_bSerialisable = true ;
			break;
		case 1:
			membre.m_refMembre = mWD_DateCreation ;
			membre.m_strNomMembre = "mWD_DateCreation" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "DateCr\u00e9ation" ;
			membre.m_bSerialisable = true ;
			break;
		case 2:
			membre.m_refMembre = mWD_HeureCreation ;
			membre.m_strNomMembre = "mWD_HeureCreation" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "HeureCr\u00e9ation" ;
			membre.m_bSerialisable = true ;
			break;
		case 3:
			membre.m_refMembre = mWD_DateEncaissement ;
			membre.m_strNomMembre = "mWD_DateEncaissement" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "DateEncaissement" ;
			membre.m_bSerialisable = true ;
			break;
		case 4:
			membre.m_refMembre = mWD_CodeVendeur ;
			membre.m_strNomMembre = "mWD_CodeVendeur" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "CodeVendeur" ;
			membre.m_bSerialisable = true ;
			break;
		case 5:
			membre.m_refMembre = mWD_CodeClient ;
			membre.m_strNomMembre = "mWD_CodeClient" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "CodeClient" ;
			membre.m_bSerialisable = true ;
			break;
		case 6:
			membre.m_refMembre = mWD_Machineb ;
			membre.m_strNomMembre = "mWD_Machineb" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "Machineb" ;
			membre.m_bSerialisable = true ;
			break;
		case 7:
			membre.m_refMembre = mWD_NombredeLignes ;
			membre.m_strNomMembre = "mWD_NombredeLignes" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "NombredeLignes" ;
			membre.m_bSerialisable = true ;
			break;
		case 8:
			membre.m_refMembre = mWD_MontantHT ;
			membre.m_strNomMembre = "mWD_MontantHT" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "MontantHT" ;
			membre.m_bSerialisable = true ;
			break;
		case 9:
			membre.m_refMembre = mWD_MontantTva ;
			membre.m_strNomMembre = "mWD_MontantTva" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "MontantTva" ;
			membre.m_bSerialisable = true ;
			break;
		case 10:
			membre.m_refMembre = mWD_MontantHR ;
			membre.m_strNomMembre = "mWD_MontantHR" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "MontantHR" ;
			membre.m_bSerialisable = true ;
			break;
		case 11:
			membre.m_refMembre = mWD_Avance2 ;
			membre.m_strNomMembre = "mWD_Avance2" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "Avance2" ;
			membre.m_bSerialisable = true ;
			break;
		case 12:
			membre.m_refMembre = mWD_StockNegatif ;
			membre.m_strNomMembre = "mWD_StockNegatif" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "StockN\u00e9gatif" ;
			membre.m_bSerialisable = true ;
			break;
		case 13:
			membre.m_refMembre = mWD_TypedeFacturation ;
			membre.m_strNomMembre = "mWD_TypedeFacturation" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "TypedeFacturation" ;
			membre.m_bSerialisable = true ;
			break;
		case 14:
			membre.m_refMembre = mWD_LibelleClient ;
			membre.m_strNomMembre = "mWD_LibelleClient" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "Libell\u00e9Client" ;
			membre.m_bSerialisable = true ;
			break;
		case 15:
			membre.m_refMembre = mWD_TransfertC ;
			membre.m_strNomMembre = "mWD_TransfertC" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "TransfertC" ;
			membre.m_bSerialisable = true ;
			break;
		case 16:
			membre.m_refMembre = mWD_TransfertM ;
			membre.m_strNomMembre = "mWD_TransfertM" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "TransfertM" ;
			membre.m_bSerialisable = true ;
			break;
		case 17:
			membre.m_refMembre = mWD_tabLstDetail ;
			membre.m_strNomMembre = "mWD_tabLstDetail" ;
			membre.m_bStatique = false ;
			membre.m_strNomMembreWL = "tabLstD\u00e9tail" ;
			membre.m_bSerialisable = true ;
			break;
		default :
			// Positions past 17 are rebased for the superclass by subtracting 18, so position 18
			// becomes 0 and position 20 becomes 2; a negative position such as -1 reaches it as
			// -19.
			return super.getMembreByIndex(nIndice - 18, membre) ;
		}
		return true;
	}
	
	/**
	 * Returns the field whose key equals sNomMembre exactly. Keys are lowercase with accents
	 * dropped, so "codebon" matches, but "CodeBon" or "datecréation" falls through to the
	 * superclass. A null name throws NullPointerException at the first equals call.
	 */
	@Override
	protected WDObjet getMembreByName(String sNomMembre) {
		if (sNomMembre.equals("codebon"))
			return mWD_CodeBon;
		if (sNomMembre.equals("datecreation"))
			return mWD_DateCreation;
		if (sNomMembre.equals("heurecreation"))
			return mWD_HeureCreation;
		if (sNomMembre.equals("dateencaissement"))
			return mWD_DateEncaissement;
		if (sNomMembre.equals("codevendeur"))
			return mWD_CodeVendeur;
		if (sNomMembre.equals("codeclient"))
			return mWD_CodeClient;
		if (sNomMembre.equals("machineb"))
			return mWD_Machineb;
		if (sNomMembre.equals("nombredelignes"))
			return mWD_NombredeLignes;
		if (sNomMembre.equals("montantht"))
			return mWD_MontantHT;
		if (sNomMembre.equals("montanttva"))
			return mWD_MontantTva;
		if (sNomMembre.equals("montanthr"))
			return mWD_MontantHR;
		if (sNomMembre.equals("avance2"))
			return mWD_Avance2;
		if (sNomMembre.equals("stocknegatif"))
			return mWD_StockNegatif;
		if (sNomMembre.equals("typedefacturation"))
			return mWD_TypedeFacturation;
		if (sNomMembre.equals("libelleclient"))
			return mWD_LibelleClient;
		if (sNomMembre.equals("transfertc"))
			return mWD_TransfertC;
		if (sNomMembre.equals("transfertm"))
			return mWD_TransfertM;
		if (sNomMembre.equals("tablstdetail"))
			return mWD_tabLstDetail;
		return super.getMembreByName(sNomMembre);
	}

	/**
	 * Declares no properties of its own, so every property lookup is answered by the superclass.
	 */
	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}
}
