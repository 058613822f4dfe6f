/*
 * Delayed task that sets the owner's record count from the table connection and refreshes the item
 * count and layout.
 */
package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.core.device.DelayedTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.erreur.HFException;
import fr.pcsoft.wdjava.jni.WDJNIException;

final class RowCountTask extends DelayedTask
{
	final AbstractPagedList owner;
	
	public RowCountTask(AbstractPagedList pElement) {
		super(300);
		owner = pElement;
	}

	@Override
	public final void execute()
	{
		try {
			long nbLignes = owner.table.getConnection().getRecordCount(owner.table.getHandle());
			// A non-negative count from the connection is taken as final: the records are counted
			// and the timer is cancelled.
			if( nbLignes>=0 )
			{
				nbLignes = owner.table.countRecords(1, "", null, true);
				owner.cancelTimer();
			}
			// A negative count is treated as partial and the timer keeps running: -250 becomes
			// 250.
			owner.recordCount = Math.abs((int)nbLignes);
			owner.updateItemCount();
			owner.onLayoutChanged();
			// Refills from the first visible index when more records exist than items shown and
			// the view is not full.
			if( owner.recordCount>owner.component.getItemCount() && owner.component.getItemCount()<owner.getVisibleElementCount(false) )
				owner.setCurrentIndex(owner.getFirstVisibleIndex());
		} catch (HFException e) {
			WDErreurManager.signalException(e);
		} catch (WDJNIException ioe) {
			WDHF_Manager.handleJniError(ioe, owner.table.getConnection());
		}
	}
}
