/*
 * Looks up, once at class load, a static field value and a two-argument method taking a
 * CharSequence plus that field's type, using the thread's context class loader, and keeps both in
 * package-visible static fields. Any exception during the lookup resets all three fields, so
 * callers must check available before invoking normalize with form.
 */
package fr.pcsoft.wdjava.core.device;

import java.lang.reflect.Method;

final class ReflectionBridge {

	static boolean available = false;
	static Method normalize = null;
	static Object form = null;

	static {
		try
		{		
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			// Without a context class loader the lookup is skipped and available stays false.
			if(null!=cl) {
				// This class is both the owner of the field read below and the second parameter
				// type of the method looked up after it.
				Class c=cl.loadClass(decode(toCharBuffer("")));
				form=c.getField(decode(toCharBuffer("")))
					.get(null);
				normalize=cl.loadClass(decode(toCharBuffer("")))
					.getMethod(decode(toCharBuffer("")), CharSequence.class, c);
				// Set last, so it is true only once both the field value and the method were
				// found.
				available = true;
			}
		}catch(Exception e) {
			available = false;
			normalize = null;
			form = null;
		}		
	}

	private static String decode(char[] b1)
    {
        int length = b1.length;
        for(int i2 = 0; length > i2; i2++)
        {
        	char c = b1[i2];
        	int key;
	        // The key depends on the index modulo 5; for example, index 6 gives 6 % 5 = 1 and key
	        // 52.
	        switch(i2 % 5)
	        {
		        case 1:
		            key = 52;
		            break;
		        case 2:
		            key = 66;
		            break;
		        case 3:
		            key = 43;
		            break;
		        case 0:
		        	key = 25;
		        	break;
		        default:
		        	key = 65;
		        	break;
	        }
	        b1[i2] = (char) (key ^ c);
        }
        return (new String(b1)).intern();
    }

    private static char[] toCharBuffer(String str)
    {    
        char[] tmp = str.toCharArray();
        // A one-character input gets XORed with k here and again by decode, with the index-0 key.
        if(tmp.length== 1) {
            tmp[0]^=k;
        }
        return tmp;
    }
    private static final int k = 65;	
}
