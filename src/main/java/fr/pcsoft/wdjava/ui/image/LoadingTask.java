/*
 * Runs a Loader off the main thread as an AsyncTask and hands the resulting Drawable to
 * onPostExecute, optionally with a progress bar. start builds the bar, then submits the task to
 * the shared TaskExecutor. onPreExecute lets the subclass place and set up the bar through show
 * and hide. Both completion and cancellation go through reset, which drops the loader and removes
 * the bar from its parent, so getTag returns null afterwards.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.thread.task.TaskExecutor;
import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.utils.Spacing;

import java.util.concurrent.RejectedExecutionException;

@SuppressWarnings("unused")
abstract public class LoadingTask extends AsyncTask
{
   private static final String strings = decodeChars(toChars(""));

   /** réinitialisation : libère le chargeur et détache la barre de progression
    **/
   public void reset()
   {
      loader = null;
      detachProgress();
   }

   /** annulation de la tâche de chargement asynchrone
    */
   public final void cancelLoad()
   {
      detachProgress();
      // The bar is detached at once rather than waiting for onCancelled, which AsyncTask runs only
      // after doInBackground returns.
      cancel(true);
   }

   /**
    * détache la barre de progression de son parent
    */
   private void detachProgress()
   {
      if ( progressBar != null && progressBar.getParent() != null )
      {
         ((ViewGroup) progressBar.getParent()).removeView(progressBar);
      }
      progressBar = null;
   }

   public LoadingTask(Loader loader_)
   {
      super();
      loader = loader_;
   }

   /**
    * chargeur exécuté en tâche de fond
    */
   private Loader  loader      = null;

   /** barre de progression
    **/
   public ProgressBar progressBar = null;

   @Override
   protected void onPreExecute()
   {
      if ( progressBar != null )
      {
         // show is called only for a bar without a parent; hide is then called in every case.
         if ( progressBar.getParent() == null )
         {
            show(progressBar);
         }
         hide(progressBar);
      }
   }

   private Drawable loadDrawable()
   {
      Drawable drawable = null;
      if ( loader != null )
      {
         // Exceptions from run propagate to the task; only failures of getDrawable are logged,
         // leaving a null result.
         loader.run();
         try
         {
            drawable = loader.getDrawable();
         }
         catch (Exception err)
         {
            Logger.logError(strings,err);
         }
      }
      return drawable;
   }

   @Override
   protected Object doInBackground(Object... params)
   {
      return loadDrawable();
   }

   @Override
   protected void onCancelled()
   {
      reset();
   }

   public void onPostExecute(Drawable result)
   {
      reset();
   }

   @Override
   public void onPostExecute(Object result)
   {
      // Lets subclasses override the typed Drawable overload; the base version only resets.
      onPostExecute((Drawable) result);
   }

   /**
    * appelée avant l'exécution quand la barre de progression n'a pas de parent
    */
   public abstract void show(ProgressBar barre);

   /**
    * appelée avant l'exécution avec la barre de progression
    */
   public abstract void hide(ProgressBar barre);

   /**
    * démarre le chargeur de tâche de fond
    */
   public final void start(boolean showprogress)
   {
      // création de la barre de progression de chargement
      if ( showprogress && progressBar == null )
      {
         // Created only when requested and none exists yet, so a bar set earlier is kept.
         progressBar = new LoadingProgressBar(this, ActivityContext.getCurrentActivity());
         int marge = Spacing.defaultPadding;
         progressBar.setPadding(marge, marge, marge, marge);
      }

      try // exécutions de la tâche
      {
         TaskExecutor.getInstance().execute(this, new Object[0]);
      }
      catch (RejectedExecutionException err)
      {
         // When the executor refuses the task, the load runs synchronously on the calling thread
         // and onPostExecute is invoked directly with its result.
         onPostExecute(loadDrawable());
      }
   }

   public final String getTag()
   {
      return loader != null ? loader.getKey() : null;
   }

   private static char[] toChars(String str)
   {
      char[] c = str.toCharArray();
      if ( c.length == 1 )
         c[0] = (char) (c[0] ^ 32);
      return c;
   }

   /**
    * XORs each character in place with one of five constants picked by index modulo 5, then
    * interns the string.
    */
   private static String decodeChars(char[] c)
   {
      int usConst;
      for (int i = 0; i < c.length; i++)
      {
         char ch = c[i];
         switch (i % 5)
         {
            case 0:
               usConst = 4;
               break;
            case 1:
               usConst = 77;
               break;
            case 2:
               usConst = 7;
               break;
            case 3:
               usConst = 17;
               break;
            default:
               usConst = 32;
               break;
         }
         c[i] = (char) (ch ^ usConst);
      }
      return new String(c).intern();
   }
}
