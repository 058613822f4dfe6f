package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.core.context.ContextEvent;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.sync.DeferredActions;
import fr.pcsoft.wdjava.thread.MainThreadRunner;
import fr.pcsoft.wdjava.ui.champs.BindableList;

/**
 * <p>
 * Cache de liste alimenté par une table liée.
 * </p>
 */
public final class ListCache
	extends AbstractListCache
{	
	public ListCache( BindableList liste )
	{
		super( liste );
	}
	
    @Override
    protected final int getRemainingCount()
    {
        return( recordCount - getFirstVisibleIndex() );
    }
    
    @Override
    public final void setFirstVisibleIndex( int indice , boolean forcer )
    {
        if( forcer )
        {
            super.setFirstVisibleIndex( indice , forcer );
            
            // Pas de notification si un évènement 1138 est en cours
            WDContexte contexte = WDAppelContexte.getContexte();
            boolean _accrochage = false;
            if( !contexte.pendingEvents.isEmpty() )
            {
                int nbElt = contexte.pendingEvents.size();
                for( int i=0;i<nbElt;i++ )
                {
                	ContextEvent _evt = contexte.pendingEvents.get( i );
                    if( _evt.eventCode == 1138 )
                    {
                        _accrochage = true;
                        break;
                    }
                }
            }
            if( !_accrochage )
            {
                DeferredActions.runPending();
                component.notifyDataSetChanged();
            }
        }
        else
        {
            enabled = false;
            super.setFirstVisibleIndex( indice , forcer );

            MainThreadRunner.getMainHandler().post( new NotifyRunnable( this ) );
        }
    }

    @Override
    public final void setCurrentIndex( int indice ) {
      super.setCurrentIndex( indice );
      DeferredActions.runPending();
      component.onValueChanged();
    }
    
    @Override
    public final void scrollToEnd() {
      isLastPage();
      setFirstVisibleIndex( Math.max( 0 , getElementCount() - 1 ) , true );
    }
    
    @Override
    public final boolean scrollToItem( int indice ) {
      boolean scrolled = true;
      if( indice != component.getFirstVisibleElement() ) {
        setFirstVisibleIndex( indice , true );
      }
      else {
        scrolled = false;
      }
      return scrolled;
    }
    
    @Override
    public final void selectAndScroll( int indice, boolean premier )
    {
      int nbItems = getElementCount();
      if( indice < 0 || indice >= nbItems ) {
        return;
      }
      int _indiceCourant = getFirstVisibleIndex();
      if( ( !premier || indice != _indiceCourant ) && (premier || (indice < _indiceCourant || indice >= _indiceCourant + component.getItemCount())) ) {
        setFirstVisibleIndex( indice , true );
      }
    }
    
    @Override
    public final void reconcileItems()
    {
      if( !isReady() )
      {
          return;
      }
      component.invalidateDrawCache();

      final boolean actif = component.isSelectionParProgrammation();
      component.setSelectionParProgrammation( true );
      int _nPositionOrigine = table.savePosition( anchor );

      try
      {
          int _nSize = component.getItemCount();
          int _nBufferSize = getVisibleElementCount( isLastPage() );

          if( _nSize < _nBufferSize )
          {
              int _nIndexEnregistrement = lastItemPosition();
              if( _nIndexEnregistrement >= 0 )
              {
                  table.restore( _nIndexEnregistrement , 2 );
                  table.skip( column , ascending , true , 1 );
              }
              refreshPage( true , true );
          }            
          else if( _nSize > _nBufferSize )
          {
              // Maintenant on enlève à la fin, à partir du 1er enregistrement, jusqu'à avoir un buffer inférieur à la taille valide 
              while( _nSize > _nBufferSize && (component.getItemCount() > 1) )
              {
                  removeItems( 1 , false );
                  _nSize = component.getItemCount();
              }
          }
      }
      finally
      {
          if( _nPositionOrigine != -1 )
          {
              table.restore( _nPositionOrigine , 0 );
          }
          component.setSelectionParProgrammation( actif );
      }
    }
}
