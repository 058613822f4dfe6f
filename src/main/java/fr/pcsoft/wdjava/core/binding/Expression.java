package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Expression a control is bound to (e.g. tab.member).
 */
public abstract class Expression
{
	/** Value of an expression that the source cannot give. */
	public static final WDObjet NONE = WDObjet.NULL;
}
