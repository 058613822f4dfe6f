/*
 * Runs call() as a Runnable and keeps either its value or the exception it threw, so a later
 * getResult() returns that value or rethrows that exception.
 */
package fr.pcsoft.wdjava.core.device;

import java.util.concurrent.Callable;

public abstract class ResultTask<T> 
implements Runnable, Callable<T>
{
   private T result = null; 
   private Exception error = null;

   public void run()
   {
       try {
           result = call();
       }catch(Exception e) {
           error = e;
       }
   }
   
   public final T getResult()
   throws Exception
   {
       if(error != null)
           throw error;
       return result;
   }
}
