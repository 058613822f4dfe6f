package fr.pcsoft.wdjava.core.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-thread bag of runtime objects (the WDContexte of a managed thread, ...), created on first use.
 */
public class ContextScope
{
	private final Map<Class<?>, Object> m_objets = new HashMap<Class<?>, Object>();

	public ContextScope()
	{
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T get(Class<T> classe)
	{
		Object o = m_objets.get(classe);
		if (o == null)
		{
			try
			{
				o = classe.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(classe.getName(), e);
			}
			m_objets.put(classe, o);
		}
		return (T) o;
	}

	public synchronized void release()
	{
		m_objets.clear();
	}
}
