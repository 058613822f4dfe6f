package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Options carried by the nodes of a query tree (sort order, LIKE and BETWEEN variants).
 */
public enum EWDOptionRequete
{
	TRI,
	INDEX_RUB,
	LIKE_CASE_SENSITIVE,
	LIKE_COMMENCE_PAR,
	LIKE_CONTIENT,
	LIKE_FINI_PAR,
	NOT_LIKE,
	LIKE_CARACT_ECHAP,
	NOT_BETWEEN
}
