package fr.pcsoft.wdjava.ws;

/** Types dont on peut obtenir un enfant par son nom. */
public interface XsdNavigator
{
		XsdNavigator findChild(String enfantNom);
}
