/*
 * A list cache that fills its bound control incrementally from a table column, one timed batch at
 * a time. restartLoading creates and starts a subclass timer whose ticks call loadData. loadData
 * repositions the table just after the last record already shown, then refreshPage appends records
 * until the batch limit or end of file. At end of file refreshPage stops the timer, and
 * setCurrentIndex trims the shown items and restarts loading. maxBatch is shared with the
 * subclass, which seeds it in startTimer; refreshPage doubles it when a batch runs fast.
 */
package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.access.AccessMode;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.Field;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.ListItem;
import fr.pcsoft.wdjava.ui.champs.BoundControl;

public abstract class AbstractCache extends PagedList
{
	/**
	 * Message keys used by getItem to build its out-of-range error text.
	 */
	private static final String[] messageKeys;
	static {
		String []k;
		k = new String[4];
		k[0] = decodeString(toXorChars(""));
		k[1] = decodeString(toXorChars(""));
		k[2] = decodeString(toXorChars(""));
		k[3] = decodeString(toXorChars(""));
		messageKeys = k;
	}

	/**
	 * Period between timer ticks, also used to judge whether a batch ran fast; defaults to 50.
	 */
	protected int delayMs;
	/**
	 * Loop bound for refreshPage: a batch adds up to maxBatch+1 records, and -1 removes the limit.
	 */
	protected int maxBatch;
	
	protected abstract void startTimer();
	protected abstract void stopTimer();
	protected abstract void createTimer();

	// Repositions after the last loaded item and loads the next batch
	protected final void loadData()
	{
		if( isReady() )
		{
			// A null current record means the column was never read, so reading starts from the
			// first record.
			boolean dejaLu = column.currentRecord!=null;
			if( !dejaLu )
				table.readFirst(column, ordering, true, 16384L);
			// The caller's table position is saved so it can be restored after loading moves the
			// cursor.
			int positionSauvee = table.savePosition(column);
			int i;
			// Walks back from the last shown item to the newest one whose record can still be
			// positioned on.
			for( i = component.getItemCount()-1; i>=0; i-- )
			{
				int numRec = getItemPosition(i);
				if( numRec>=0 && table.positionOn(numRec, 2) )
					break;
			}
			// No shown record could be located; reread from the start, unless the column was just
			// read above.
			if( i<0 )
			{
				if( dejaLu )
					table.readFirst(column, ordering, true, 16384L);
			}
			else
				table.readNext(column, ordering, true, 1L);
			refreshPage(true, true);
			// A negative saved position means nothing to restore.
			if( positionSauvee>=0 )
				table.positionOn(positionSauvee, 0);
		}
	}
	
	public AbstractCache(BoundControl pAttachedComponent)
	{
		super(pAttachedComponent);
		this.delayMs	= 50;
		this.maxBatch	= 0;
	}

	@Override
	public final int findIndex(Field item, String value, int searchType, int occurrence)
	{	
		return 0;
	}

	@Override
	public final Object getItem(int index)
	{
		int nbItems = component.getItemCount();
		ListItem item = null;
		if( index >= 0 && index < nbItems )
		{
			item = component.getItemAt(index);
		} else {
			// An out-of-range index signals an error, with a different message when the control is
			// empty, and returns null.
			if (component.getItemCount()==0)
				WDErreurManager.signalError(Messages.getString(messageKeys[2])+"\n"+
						          Messages.formatString(messageKeys[0], component.getName(), String.valueOf(Conversions.toDisplayIndex(index))));
			else
			WDErreurManager.signalError(Messages.getFormattedString(messageKeys[3], component.getName())+"\n"+
					          Messages.formatString(messageKeys[1], String.valueOf(Conversions.toDisplayIndex(index)), component.getName(), "", String.valueOf(nbItems)));
		}
		return item;
	}

	@Override
	public final boolean selectObject( WDObjet storedValue )
	{
		return false;
	}

	@Override
	public final int selectCurrent(boolean eventuelScroll)
	{
		component.invalidateDrawCache();
		int indexElement = locateCurrent(eventuelScroll);
		// A negative index means the current record is not among the loaded items.
		if (indexElement<0)
			((ListControl)component).listeAffiche(1);
		else
			setCurrentIndex(indexElement);
		return indexElement;
	}

	
	@Override
	public final void selectAndScroll(int index, boolean ensureIsVisible)
	{
	}

	@Override
	public void setCurrentIndex(int index)
	{
		// Does nothing until both a table and a column are bound.
		if( table!=null && column!=null )
		{
			component.invalidateDrawCache();
			stopTimer();
			resolve();
			// MAJ de la table d'affichage et du champ
			if( index>=0 )
			{
				// Passes the number of items from index to the end, e.g. 30 items and index 10
				// give 20.
				removeItems(component.getItemCount()-index, false);
				restartLoading();
				((ListControl)component).getPosition(index+1);
			}
		}
	}
	
	@Override
	public final void moveSelection(int from, int to)
	{
	}

	@Override
	public final void handleCommand( String commande )
	{
		if( commande.equalsIgnoreCase("") ) 
			setCurrentIndex(getFirstVisibleIndex());
		else if( commande.equalsIgnoreCase("") )
			selectCurrent(true);
		else
			super.handleCommand(commande);
	}

	@Override
	public final void resetPosition()
	{
		// Loading stops before the record count is cleared, so no tick adds to a stale count.
		stopTimer();
		recordCount = 0;
	}
	
	@Override
	public final boolean setValue(String expHFValue)
	{
		if (!super.setValue(expHFValue))
		{
			// On failure every shown item is removed so the control shows no stale rows.
			removeItems(component.getItemCount(),true);
			return false;
		}
		return true;
	}
	
	// Loads records one by one up to maxBatch; stops the timer once the end is reached
	@Override
	protected final void refreshPage( boolean fromStart, boolean forward )
	{
		boolean retour = table.isEndOfFile();
		if( !retour )
		{
			long debut = System.currentTimeMillis();
			boolean finAtteinte = false;
			// The condition is i <= maxBatch, so maxBatch 20 adds up to 21 records in one batch.
			for( int i = 0; maxBatch == -1 || i <= maxBatch; i++ )
			{
				retour = table.isEndOfFile();
				if( retour )
				{
					finAtteinte = true;
					break;
				}
				int positionChargement = getCurrentRecord();
				addItem(component.getItemCount(), positionChargement);
				table.readNext(column, ordering, true, 1);
			}
			long temps = System.currentTimeMillis()-debut;
			// A batch that took under half the delay doubles the limit: with delayMs 50, a
			// 20-record batch done in 10 ms sets maxBatch to 40.
			if( temps<delayMs/2 )
				maxBatch *= 2;
			retour = finAtteinte;
		}

		// The timer stops only when end of file is reached, either before the batch or during it.
		if( retour )
			stopTimer();
	}
	
	@Override
	public final boolean openQuery(String filter) throws WDException
	{
		if (!super.openQuery(filter))
		{
			// On failure every shown item is removed, as in setValue.
			removeItems(component.getItemCount(),true);
			return false;
		}
		return true;
	}

	@Override
	public final AccessMode getAccessMode()
	{
		return AccessMode.MEMORY;
	}

	@Override
	public final void restartLoading()
	{
		// createTimer comes first, so startTimer always works on a fresh timer.
		createTimer();
		startTimer();
	}

	@Override
	public final void reconcileItems()
	{
	}

	@Override
	public final boolean isEnabled()
	{
		return true;
	}
	
	/**
	 * XORs each char in place with a key chosen by its position modulo 5 and returns the interned
	 * result; the passed array is modified.
	 */
	private static String decodeString(char[] src) {
		final int n = src.length;
		for (int i = 0; n>i; i++) {
			switch(i%5) {
				case 0:src[i] ^= 15;
				break;
				case 1:src[i] ^= 63;
				break;
				case 2:src[i] ^= 46;
				break;
				case 3:src[i] ^= 50;
				break;
				default:src[i] ^= 20;
			}
		}
		return new String(src).intern();
	}
	
	/**
	 * A one-character input gets an extra XOR before decodeString runs.
	 */
	private static char[] toXorChars(String s) {
		final char[] t = s.toCharArray();
		if (t.length== 1)
			t[0] ^= 20;
		return t;
	}
}
