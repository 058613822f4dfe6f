/*
 * Delayed task that fetches records in bulk through the table connection and grows the owner's
 * record count. Each run asks for 1.5 times the larger of 1000 and the current count, so an empty
 * owner requests 1500 and a count of 4000 requests 6000. A short fetch means the end was reached,
 * so the owner's timer is cancelled. Afterwards the item count and layout are refreshed, and the
 * view is refilled from its first visible index when more records exist than rows while fewer
 * items are shown than fit.
 */
package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.core.device.DelayedTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.erreur.HFException;
import fr.pcsoft.wdjava.jni.WDJNIException;

final class PrefetchTask extends DelayedTask
{
	final AbstractPagedList owner;
	
	public PrefetchTask(AbstractPagedList pElement) {
		super(300);
		owner = pElement;
	}
	
	@Override
	public final void execute()
	{
		final int pos = Math.max(1000, owner.recordCount);
		try {
			final long nbChargement = (long)(pos*1.5);
			final long nbLignes = owner.table.getConnection().fetchRecords(owner.table.getHandle(), owner.column.getItemHandle(), nbChargement, 0);
			if( nbLignes<nbChargement )
				owner.cancelTimer();
			owner.recordCount += nbLignes;

			owner.updateItemCount();
			owner.onLayoutChanged();
			if( owner.recordCount>owner.component.getRowCount() && owner.component.getItemCount()<owner.getVisibleElementCount(false) )
				owner.setCurrentIndex(owner.getFirstVisibleIndex());
			
		} catch (HFException e) {
			// Database errors are signalled and JNI errors go to the connection's handler;
			// recordCount is then left unchanged.
			WDErreurManager.signalException(e);
		} catch (WDJNIException ioe) {
			WDHF_Manager.handleJniError(ioe, owner.table.getConnection());
		}
	}
}
