/*
 * Delayed task that reads a table column ahead in growing chunks and adds what it read to the
 * owner's record count. numItem holds a bookmark record between runs: -1 means the first run,
 * which reads 1000 records. Later runs resume from the bookmark and read 1.5 times the larger of
 * 1000 and the current count. Near end of file it steps record by record for an exact count and
 * cancels the timer. Each run restores the record that was selected when it began.
 */
package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.core.device.DelayedTask;
import fr.pcsoft.wdjava.core.erreur.WDException;

final class ReadAheadTask extends DelayedTask
{
	final AbstractPagedList owner;
	/**
	 * Bookmark record where the next chunk resumes; -1 before the first chunk.
	 */
	int numItem = -1;
	
	public ReadAheadTask(AbstractPagedList pElement) {
		super(100);
		owner = pElement;
	}

	@Override
	protected final void onStop()
	{
		super.onStop();
		// A held bookmark is released when the task stops; a failed release is ignored.
		if( numItem>=0 )
			try {
				owner.releaseRecord(numItem);
			} catch (WDException e) {
				// ignored
			}
	}
	
	@Override
	public final void execute()
	{
		int indexRecSelectionne = owner.getCurrentRecord();
		try {
			boolean trouve = true;
			int indexRec;
			long nbEnregistrements;
			if( numItem==-1 )
			{
				trouve = owner.table.readFirst(owner.column, true, false, 16384L);
				// An empty table marks the owner empty and cancels reading; the finally block
				// still restores the selection.
				if( !trouve )
				{
					owner.markEmpty();
					owner.cancelTimer();
					owner.onLayoutChanged();
					return;
				}
				owner.markNotEmpty();
				indexRec = owner.getCurrentRecord();
				nbEnregistrements = 1000;
				owner.table.readNext(owner.column, true, false, nbEnregistrements);
			}
			else
			{
				owner.goToRecord(numItem, true);
				indexRec = numItem;
				nbEnregistrements = (long)(Math.max(1000, owner.recordCount)*1.5);
				owner.table.readNext(owner.column, true, false, nbEnregistrements);
			}
			boolean chargementAuMax = owner.table.isEndOfFile();
			// The bulk read hit end of file, so it rereads one record at a time from the chunk
			// start to count only the records read.
			if( chargementAuMax )
			{
				owner.goToRecord(indexRec, false);
				int tailleChargee = 0;
				do
				{
					boolean nouveau = owner.table.readNext(owner.column, true, false, 1);
					if( nouveau )
						tailleChargee++;
				} while( !owner.table.isEndOfFile() );
				owner.cancelTimer();
				owner.recordCount += tailleChargee;
			}
			else
			{
				// The full chunk was read, so the old bookmark is released and replaced by the
				// current record.
				owner.recordCount += nbEnregistrements;
				owner.releaseRecord(numItem);
				numItem = owner.getCurrentRecord();
			}
			
			owner.updateItemCount();
			owner.onLayoutChanged();
		} finally {
			// -1 means no record was selected when the run began, so there is nothing to restore.
			if( indexRecSelectionne!=-1 )
				owner.goToRecord(indexRecSelectionne, false);
		}
	}
}
