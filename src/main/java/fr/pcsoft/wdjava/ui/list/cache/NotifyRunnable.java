/*
 * Runnable that re-enables its ListCache owner and tells the bound component its data changed.
 */
package fr.pcsoft.wdjava.ui.list.cache;

final class NotifyRunnable implements Runnable
{
	final ListCache	owner;
	NotifyRunnable(ListCache pElement) {
		owner			= pElement;
	}
	
	@Override
	public final void run() {
		owner.enabled = true;
		owner.component.notifyDataSetChanged();
	}
}
