package fr.pcsoft.wdjava.core.application;

/**
 * Told of the project's life: title of the next window, charset, low memory, end of the program.
 */
public interface EcouteurProjet
{
	void onChangementTitre(String titre);

	void onCharsetChanged(String charset);

	void onFermetureProjet();

	void onLowMemory();
}
