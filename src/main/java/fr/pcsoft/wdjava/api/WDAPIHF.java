package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDConnexion;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.HFAnalyse;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFFichier;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.erreur.HFException;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;
import fr.pcsoft.wdjava.ui.champs.jauge.ProgressControl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Data functions (h*): data files, queries and connections. A failure returns False and is told by hErreur /
 * hErreurInfo; "*" names every data file of the description.
 */
public final class WDAPIHF
{
	/** hLitRecherche option: exact search (without it, the key only has to start with the value). */
	public static final long HIDENTIQUE = 524288L;
	/** hErreurInfo option: the complete message (code, message, file). */
	public static final int HERR_COMPLET = 1089;

	private WDAPIHF()
	{
	}

	// ---- files, queries and items by name

	public static HFDataSource getFichierSansCasseNiAccent(String nom)
	{
		return WDHF_Manager.getDataSource(nom);
	}

	public static HFQuery getRequeteSansCasseNiAccent(String nom)
	{
		return requete(WDHF_Manager.getDataSource(nom));
	}

	/** An item named without its file (a search key): found by name in the file it is used with. */
	public static HFItem getRubriqueSansCasseNiAccent(String nom)
	{
		return new HFItem(null, nom, "texte", true, false, null);
	}

	/** The data source an argument gives: the source itself, a data source variable, or a name. */
	public static HFDataSource source(WDObjet o)
	{
		WDHF_Manager.razErreur();
		WDObjet v = o.getValeur();
		return v instanceof HFDataSource ? (HFDataSource) v : WDHF_Manager.getDataSource(v.getString().trim());
	}

	public static HFItem rubrique(HFDataSource s, WDObjet cle)
	{
		return s.getRubriqueSansCasseNiAccent(cle instanceof HFItem ? ((HFItem) cle).name : cle.getString());
	}

	private static HFQuery requete(WDObjet o)
	{
		HFDataSource s = source(o);
		if (!(s instanceof HFQuery))
		{
			throw new HFException(70005, s.getName() + " n'est pas une requête.");
		}
		return (HFQuery) s;
	}

	private static HFFichier fichier(WDObjet o)
	{
		HFDataSource s = source(o);
		if (!(s instanceof HFFichier))
		{
			throw new HFException(70005, s.getName() + " n'est pas un fichier de données.");
		}
		return (HFFichier) s;
	}

	/** The files an argument names; "*": all the files of the description (only those present, when asked). */
	private static List<HFFichier> fichiers(WDObjet o, boolean presents)
	{
		List<HFFichier> l = new ArrayList<HFFichier>();
		if (!o.getString().trim().equals("*"))
		{
			l.add(fichier(o));
			return l;
		}
		WDHF_Manager.razErreur();
		for (HFAnalyse.Fichier f : HFAnalyse.getFichiers().values())
		{
			HFFichier x = WDHF_Manager.getFichier(f.nom);
			if (!presents || x.existe())
			{
				l.add(x);
			}
		}
		return l;
	}

	private static WDObjet booleen(boolean valeur)
	{
		return new WDBooleen(valeur);
	}

	// ---- reading and writing records

	public static WDObjet hLitPremier(WDObjet f)
	{
		HFDataSource s = source(f);
		return booleen(s.lirePremier(s.getDefaultItem(), true));
	}

	public static WDObjet hLitRecherche(WDObjet f, WDObjet cle, WDObjet valeur, long options)
	{
		HFDataSource s = source(f);
		WDObjet v = valeur.getValeur();
		WDObjet[] tab = v instanceof WDSerie ? ((WDSerie) v).getValeurs() : new WDObjet[]{v};
		String[] valeurs = new String[tab.length];
		for (int i = 0; i < tab.length; i++)
		{
			valeurs[i] = tab[i].getString();
		}
		return booleen(s.lireRecherche(rubrique(s, cle), valeurs, (options & HIDENTIQUE) == 0));
	}

	public static WDObjet hTrouve(WDObjet f)
	{
		return booleen(source(f).isTrouve());
	}

	public static WDObjet hEnDehors(WDObjet f)
	{
		return booleen(source(f).isEnDehors());
	}

	public static WDObjet hNbEnr(WDObjet f)
	{
		return new WDEntier8(source(f).nbEnr());
	}

	public static WDObjet hRaz(WDObjet f)
	{
		source(f).raz();
		return booleen(true);
	}

	public static WDObjet hAjoute(WDObjet f)
	{
		return booleen(fichier(f).ajouter());
	}

	public static WDObjet hAjoute(WDObjet f, long options)
	{
		return booleen(fichier(f).ajouter());
	}

	public static WDObjet hModifie(WDObjet f)
	{
		return booleen(fichier(f).modifier());
	}

	// ---- queries

	public static WDObjet hExecuteRequete(WDObjet requete, WDObjet mode)
	{
		return booleen(requete(requete).executer(null));
	}

	public static WDObjet hExecuteRequete(WDObjet requete, WDObjet mode, WDObjet[] parametres)
	{
		return booleen(requete(requete).executer(parametres));
	}

	/** Runs the SQL as it is given; its result goes to the data source variable. */
	public static WDObjet hExecuteRequeteSQL(WDObjet source, WDObjet mode, String sql)
	{
		WDHF_Manager.razErreur();
		if (!(source instanceof WDSourceDonnees))
		{
			throw new HFException(70005, "hExecuteRequeteSQL attend une variable de type Source de données.");
		}
		return booleen(((WDSourceDonnees) source).executerSQL(sql));
	}

	// ---- data files

	public static WDObjet hCreationSiInexistant(WDObjet f, WDObjet motDePasse)
	{
		boolean ok = true;
		for (HFFichier x : fichiers(f, false))
		{
			ok &= x.ouvrir();
		}
		return booleen(ok);
	}

	public static WDObjet hOuvre(WDObjet f, WDObjet motDePasse)
	{
		boolean ok = true;
		for (HFFichier x : fichiers(f, true))
		{
			WDHF_Contexte.getInstance().setMotDePasse(x.getName(), motDePasse.getString());
			ok &= x.ouvrir();
		}
		return booleen(ok);
	}

	public static WDObjet hOuvre(WDObjet f, WDObjet motDePasse, int mode)
	{
		return hOuvre(f, motDePasse);
	}

	public static WDObjet hFerme(WDObjet f)
	{
		for (HFFichier x : f.getString().trim().equals("*") ? WDHF_Contexte.getInstance().getFichiersOuverts() : fichiers(f, false))
		{
			x.fermer();
		}
		return booleen(true);
	}

	public static WDObjet hPasse(WDObjet f, String motDePasse)
	{
		for (HFFichier x : fichiers(f, false))
		{
			WDHF_Contexte.getInstance().setMotDePasse(x.getName(), motDePasse);
		}
		return booleen(true);
	}

	public static WDObjet hReindexe(WDObjet f, int options)
	{
		return hReindexe(f, options, null);
	}

	public static WDObjet hReindexe(WDObjet f, int options, ProgressControl jauge)
	{
		boolean ok = true;
		for (HFFichier x : fichiers(f, false))
		{
			ok &= x.reindexer(jauge);
		}
		return booleen(ok);
	}

	/** Brings the present files to their description (adds the items they lack, their indexes). */
	public static WDObjet hModifieStructure(WDObjet f, int options)
	{
		boolean ok = true;
		for (HFFichier x : fichiers(f, true))
		{
			x.fermer();
			ok &= x.ouvrir();
		}
		return booleen(ok);
	}

	/** Declares the data file at this path under an alias (the file of the description with the same name). */
	public static WDObjet hDeclareExterne(String chemin, WDObjet alias, String motDePasse)
	{
		WDHF_Manager.razErreur();
		File fic = WDAPIFichier.fichier(chemin);
		if (!fic.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".fic"))
		{
			fic = new File(fic.getPath() + ".fic");
		}
		HFAnalyse.Fichier desc = HFAnalyse.getFichier(fic.getName().substring(0, fic.getName().length() - 4));
		if (desc == null || !fic.isFile())
		{
			WDHF_Manager.erreur(WDHF_Manager.ERR_FICHIER_ABSENT, "Le fichier " + fic + (desc == null ? " n'est pas décrit." : " n'existe pas."), alias.getString());
			return booleen(false);
		}
		WDHF_Contexte ctx = WDHF_Contexte.getInstance();
		ctx.retirer(alias.getString());
		ctx.attach(new HFFichier(alias.getString(), desc, fic), false);
		ctx.setMotDePasse(alias.getString(), motDePasse);
		return booleen(true);
	}

	public static WDObjet hAnnuleDeclaration(WDObjet alias)
	{
		return booleen(WDHF_Contexte.getInstance().retirer(alias.getString()) != null);
	}

	/** Ends the transaction left open on a file in use ("*": all of them). */
	public static WDObjet hTransactionLibere(WDObjet f)
	{
		String nom = f.getString().trim();
		for (HFFichier x : WDHF_Contexte.getInstance().getFichiersOuverts())
		{
			if (nom.equals("*") || HFAnalyse.cle(nom).equals(HFAnalyse.cle(x.getName())))
			{
				x.libererTransaction();
			}
		}
		return booleen(true);
	}

	// ---- connections

	private static WDConnexion connexion(WDObjet o)
	{
		WDObjet v = o.getValeur();
		if (!(v instanceof WDConnexion))
		{
			throw new HFException(70005, "Une variable de type Connexion est attendue.");
		}
		return (WDConnexion) v;
	}

	public static WDObjet hOuvreConnexion(WDObjet cnx)
	{
		WDHF_Manager.razErreur();
		return booleen(connexion(cnx).ouvrir());
	}

	/** The files (all with "*") use this connection from now on. */
	public static WDObjet hChangeConnexion(WDObjet f, WDObjet cnx)
	{
		WDHF_Manager.razErreur();
		WDConnexion c = connexion(cnx);
		if (!c.isOuverte() && !c.ouvrir())
		{
			return booleen(false);
		}
		String nom = f.getString().trim();
		WDHF_Contexte.getInstance().setConnexion(nom.equals("*") ? null : source(f).getName(), c);
		return booleen(true);
	}

	public static WDObjet hFermeConnexion(WDObjet cnx)
	{
		WDHF_Manager.razErreur();
		WDHF_Contexte.getInstance().fermerConnexion(connexion(cnx));
		return booleen(true);
	}

	// ---- errors

	public static WDObjet hErreur(int options)
	{
		return new WDEntier(WDHF_Manager.getErreur());
	}

	public static WDObjet hErreurInfo()
	{
		return new WDChaineU(WDHF_Manager.getMessageErreur(true));
	}

	public static WDObjet hErreurInfo(int info)
	{
		return new WDChaineU(WDHF_Manager.getMessageErreur(info == HERR_COMPLET));
	}
}
