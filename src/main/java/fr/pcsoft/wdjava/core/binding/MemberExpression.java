package fr.pcsoft.wdjava.core.binding;

/**
 * source.member: evaluated on an element of the source by its resolver.
 */
public class MemberExpression extends Expression
{
	private final ExpressionResolver m_resolver;

	public MemberExpression(ExpressionResolver resolver)
	{
		m_resolver = resolver;
	}

	public ExpressionResolver getResolver()
	{
		return m_resolver;
	}
}
