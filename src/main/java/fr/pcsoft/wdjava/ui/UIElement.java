/*
 * Element with a name, a parent window and a window test.
 */
package fr.pcsoft.wdjava.ui;

public interface UIElement
{
	public boolean isFenetre();
	public UIElement getFenetreMere();
	public String getNom();
}
