package fr.pcsoft.wdjava.core.device;

final class OwnerRunnable 
implements Runnable
{
	/**    
	 * Instance associée à la classe externe.
	 */
	final AsyncOperation outer;
	
    OwnerRunnable(AsyncOperation pOuter)
    {
    	outer = pOuter;
    }

    @Override
	public final void run()
    {
		outer.sendMessage();
	}
}
