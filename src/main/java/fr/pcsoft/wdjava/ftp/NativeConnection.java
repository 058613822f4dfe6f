/*
 * Forwards each Channel operation to WDJNIHelper, passing the integer handle that
 * ConnectionManager.connect stores after WDJNIHelper.ftpConnect. The handle also holds the open
 * state: isOpen is true while it is non-negative, and close sets it to -1.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

/**
 * Implémentation de Channel.
 */
public final class NativeConnection implements Channel
{
	/**
	 * Starts at 0, which isOpen already counts as open before connect assigns the native handle.
	 */
	int handle = 0;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void execute( String P_Command, String P_Param, ProcedureCallback P_Callback, int P_Option ) throws WDJNIException
	{
		WDJNIHelper.ftpExecute( handle, P_Command, P_Param, WDCallback.toNativeCallback( P_Callback ), P_Option );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isOpen()
	{
		return handle >= 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void close() throws WDJNIException
	{
		WDJNIHelper.ftpDisconnect( handle );
		// After this, isOpen returns false, so ConnectionManager.getConnection throws
		// ConnectionException for this index.
		handle = -1;
	}

	@Override
	public final void dispose()
	{
		// RAS
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String readResponse() throws WDJNIException
	{
		return WDJNIHelper.getStringInfo( 10, handle );
	}
	
	private final static String tag;

	static 
	{
		final char[] chars = "".toCharArray();
		if( chars.length == 1 )
		{
			chars[ 0 ] = (char) ( chars[ 0 ] ^ 0x57 );
		}
		int cle;
		// Each character is XORed with one of five keys chosen by its position modulo 5, after a
		// one-character input is first XORed with 0x57.
		for( int i = 0; chars.length > i; i++ )
		{
			switch( i % 5 )
			{
				case 0 :
					cle = 45;
					break;
				case 1 :
					cle = 35;
					break;
				case 2 :
					cle = 58;
					break;
				case 3 :
					cle = 6;
					break;
				default :
					cle = 87;
			}
			chars[ i ] = (char) ( chars[ i ] ^ cle );
		}
		tag = new String( chars ).intern();
	}
}
