/*
 * UI element that also exposes its Android View.
 */
package fr.pcsoft.wdjava.ui;

import android.view.View;

public interface UIComponent extends UIElement
{
	public View getView();
}
