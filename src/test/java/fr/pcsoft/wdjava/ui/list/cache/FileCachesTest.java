package fr.pcsoft.wdjava.ui.list.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFFichier;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.champs.BindableList;
import fr.pcsoft.wdjava.ui.champs.RecordItem;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierEnMemoire;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.hf.binding.HFBinding;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileCachesTest
{
	/** The engine is one per process: files and connection left by an earlier test (in its own folder) are dropped. */
	private static void remplirZone()
	{
		WDAPIHF.hFerme(new WDChaineU("*"));
		WDHF_Contexte.getInstance().setConnexion(null, null);
		HFFichier f = WDHF_Manager.getFichier("Zone");
		assertTrue(f.ouvrir());
		for (String z : f.nbEnr() > 0 ? new String[0] : new String[] {"Z3", "Z1", "Z2"})
		{
			f.raz();
			f.getItem("Zone").setValeur(z);
			assertTrue(f.ajouter());
		}
	}

	private static List<String> lus(HFBinding cache, BindableList liste)
	{
		HFDataSource src = cache.query;
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < liste.getItemCount(); i++)
		{
			src.goToRecord(((RecordItem) liste.getItemAt(i)).getRecordPosition(), 2);
			r.add(src.findItem("Zone").getString());
		}
		return r;
	}

	// Browsed by the file's default key (""), or by a key named by the list (the descending marker is blank here).

	/** The memory cache loads the whole file into its list, in timed batches, in key order; a filter value keeps its records. */
	@Test
	public void timedCacheLoadsTheFileInKeyOrder()
	{
		remplirZone();
		WDComboFichierEnMemoire combo = new WDComboFichierEnMemoire();
		TimedCache cache = new TimedCache(combo);
		cache.initialize("Zone", new String[] {"", "", "", ""}, "", true);
		assertTrue(cache.openQuery("Zone"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("[Z1, Z2, Z3]", lus(cache, combo).toString());
		WDComboFichierEnMemoire filtre = new WDComboFichierEnMemoire();
		TimedCache cache2 = new TimedCache(filtre);
		cache2.initialize("Zone", new String[] {"", "", "", ""}, "Z2", true);
		assertTrue(cache2.openQuery("Zone"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("[Z2]", lus(cache2, filtre).toString());
	}

	/** The direct-access cache reads the page of the file that the table shows, in descending key order. */
	@Test
	public void listCacheReadsThePageInKeyOrder()
	{
		remplirZone();
		WDTableFichierAccesDirect table = new WDTableFichierAccesDirect();
		ListCache cache = new ListCache(table);
		cache.initialize("Zone", new String[] {"", "", "", ""}, "", false);
		assertTrue(cache.openQuery("Zone"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("[Z3, Z2, Z1]", lus(cache, table).toString());
	}

	/** A key named by the list is found by its whole name; selecting an element keeps its record; reconciling keeps the source's record. */
	@Test
	public void namedKeySelectAndReconcile()
	{
		remplirZone();
		WDComboFichierEnMemoire combo = new WDComboFichierEnMemoire();
		TimedCache cache = new TimedCache(combo);
		cache.initialize("Zone", new String[] {"Zone", "", "", ""}, "", true);
		assertTrue(cache.openQuery("Zone"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("[Z1, Z2, Z3]", lus(cache, combo).toString());
		cache.query.goToRecord(0, 2);
		assertTrue(cache.selectItemAt(1));
		assertEquals(3, WDHF_Manager.getFichier("Zone").nbEnr());
		assertEquals(3, cache.getElementCount());
		WDTableFichierAccesDirect table = new WDTableFichierAccesDirect();
		ListCache page = new ListCache(table);
		page.initialize("Zone", new String[] {"", "", "", ""}, "", false);
		assertTrue(page.openQuery("Zone"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		page.query.goToRecord(0, 2);
		page.reconcileItems();
		assertEquals(0, page.query.savePosition(null));
	}
}
