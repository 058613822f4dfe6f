/*
 * Wraps ResultTask's run so that an OutOfMemoryError from call() leads to a memory-saturation
 * notice, a trace, a garbage collection request and one retry. A second OutOfMemoryError is
 * reported through the error manager and not rethrown. Ordinary exceptions never reach this
 * handler, because ResultTask already stores them for getResult().
 */
package fr.pcsoft.wdjava.core.device;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Classe permetant de wrapper l'excécution d'un service avec notamment la capture des
 * exceptions de type OutOfMemoryError.
 *
 * @param <T> le typage du résultat de la méthode <code>call</code>.
 */
public abstract class SafeTask<T>
extends ResultTask<T>
{   
	private static final String[] strings = new String[] {
		decode(toCharBuffer("")),
		decode(toCharBuffer(""))
    };

	private static String decode(char[] b1)
    {
        int length = b1.length;
        for(int i2 = 0; length > i2; i2++)
        {
        	char c = b1[i2];
        	int key;
	        switch(i2 % 5)
	        {
		        case 1:
		            key = 73;
		            break;
		        case 2:
		            key = 122;
		            break;
		        case 3:
		            key = 119;
		            break;
		        case 0:
		        	key = 1;
		        	break;
		        default:
		        	key = 89;
		        	break;
	        }
	        b1[i2] = (char) (key ^ c);
        }
        return (new String(b1)).intern();
    }

    private static char[] toCharBuffer(String str)
    {    
        char[] tmp = str.toCharArray();
        if(tmp.length== 1) {
            tmp[0]^=k;
        }
        return tmp;
    }
    private static final int k = 89;

	/**
	 * Lets the retry reach ResultTask.run directly, bypassing this override's handler.
	 */
	public void runSuper()
	{
		super.run();
	}
    
    @Override 
    public void run()
    {
    	try
    	{
    		super.run();
    	}catch(OutOfMemoryError e) {
    		WDProjet.getInstance().notifSaturationMemoire();
    		Logger.trace(strings[1]);
    		// System.gc() is only a hint, so the retry may fail again and end in the inner catch.
    		System.gc();
    		try
    		{
    			runSuper();
    		}catch(OutOfMemoryError e1) {
    			WDErreurManager.signalError(Messages.getString(strings[0]));
    		}
    	}
    }
}
