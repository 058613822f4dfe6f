// Stands in for Google Play services' Task: a task that is already complete, with its result or its failure.
package com.google.android.gms.tasks;

public class Task<TResult>
{
	private final TResult m_result;
	private final Exception m_exception;

	public Task(TResult result, Exception exception)
	{
		m_result = result;
		m_exception = exception;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener)
	{
		listener.onComplete(this);
		return this;
	}

	public boolean isSuccessful()
	{
		return m_exception == null;
	}

	public TResult getResult()
	{
		return m_result;
	}

	public Exception getException()
	{
		return m_exception;
	}
}
