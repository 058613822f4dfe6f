/*
 * Callback told whether a date change came from WLangage code.
 */
package fr.pcsoft.wdjava.rdv;

public interface DateChangeListener {
	public void onDateChanged(boolean isCallFromWLangage);
}
