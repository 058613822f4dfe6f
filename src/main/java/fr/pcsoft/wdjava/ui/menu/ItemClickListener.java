package fr.pcsoft.wdjava.ui.menu;

/**
 * L'interface qui definit des callbacks pour les interactions avec les items des popup menu.
 */
public interface ItemClickListener
{
	/**
	 * Appelee quand l'utilisateur clique sur un item du menu.
	 *
	 * @param item
	 *            L'item sur lequel l'utilisateur a clique.
	 */
	void onItemClicked(final MenuItem item);
}
