package fr.pcsoft.wdjava.core.device;

/**
 * Classe de base identifiée par un nom.
 */
abstract class NamedKey 
{
	/**
	 * le nom de l'élément.
	 */
	protected String name;
	
	/**
	 * Teste si l'élément est spécial.
	 * @return <code>true</code> si l'élément est spécial.
	 */
	abstract public boolean isSpecialDevice();
	
	/**
	 * Compare l'objet avec un autre de type <code>NamedKey</code> par leur nom.
	 */
	public boolean equals(Object pObj)
	{
		return pObj instanceof NamedKey?((NamedKey)pObj).name.equals(name):super.equals(pObj);
	}

	public int hashCode()
	{
		return name.hashCode();
	}
}
