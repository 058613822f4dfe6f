package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.Field;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.champs.BindableList;
import fr.pcsoft.wdjava.ui.champs.BindingListItem;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.ListItem;
import fr.pcsoft.wdjava.ui.display.DisplayRefresh;

public abstract class AbstractListCache 
    extends PagedList
{
    private static final String[] messageKeys = new String[] {
            decodeString(toXorChars("")), // 0
            decodeString(toXorChars("")), // 1
            decodeString(toXorChars("")), // 2
            decodeString(toXorChars("")) // 3
        };
    
    private static String decodeString( char[] xorBytes )
    {
      char[] keys = new char[] { 15, 62, 2, 6, 44 };
      for (int i = 0, imax = xorBytes.length; imax > i; i++) {
        xorBytes[i] ^= keys[i % 5];
      }
      return new String( xorBytes ).intern();
    }  
  
    private static char[] toXorChars( String aString )
    {
      char[] cs = aString.toCharArray();
      if (cs.length == 1) {
        cs[0] ^= 0x2c;
      }
      return cs;
    }
    
    boolean reversed = false;    
    protected boolean enabled = true;
    private boolean updating = false;
    
    public AbstractListCache( BindableList listeSaisie )
    {
        super( listeSaisie );
    }

    protected abstract int getRemainingCount();
    
    @Override
    public final int findIndex( Field aColumn, String aValeur, int aTypeRecherche, int aNiemeElement )
    {
        int _nPositionTrouvee = -1;

        if( isReady() )
        {
            Field _colRech = null; // la colonne sur laquelle faire la recherche
            if( aColumn == null )
            {
                // Pas de colonne, on prend la courante
                _colRech = column;
                if( _colRech == null )
                {
                    // Alors, tant pis 
                    return _nPositionTrouvee;
                }
            }
            else
            {
                _colRech = aColumn;
            }

            if( ( aTypeRecherche == 2 ) || ( aNiemeElement > 1 ) )
            {
                // Type de recherche ou rang non supporté
                WDErreurManager.raiseError( Messages.formatMessage( messageKeys[ 0 ] , component.getName() ) );
            }

            int _nFlagsRecherche = (aTypeRecherche == 0) ? 4096 : 0;

            if( table.findField( _colRech.getName() ) != null )
            {
                int _nPositionOrigine = table.savePosition( _colRech ); 

                // Pour la recherche, on s'occupe du sens ascendant / descendant
                table.writeValue( _colRech, new WDChaine( aValeur ), ascending, _nFlagsRecherche + 16384 );

                // Se positioner sur le n piéme elément
                while( aNiemeElement > 1 && table.hasCurrent() )
                {
                    table.skip( _colRech , ascending , true , 1 );
                    aNiemeElement--;
                }

                table.flush( _colRech );

                if( table.hasCurrent() )
                {
                    _nPositionTrouvee = adjustPosition( _colRech != column );
                    _nPositionTrouvee += (_nPositionTrouvee >= 0) ? 1 : 0;
                }

                if( _nPositionOrigine != -1 )
                {
                    // on s'efforce de repositionner l'enregistrement à la position d'origine
                    table.restore( _nPositionOrigine , 0 );
                }
            }
        }
        return _nPositionTrouvee;
    }

    @Override
    public final Object getItem( int indiceItem )
    {
        int _nbMax = getElementCount();
        if( (_nbMax == 0) || !isReady() )
        {
            WDErreurManager.raiseError( Messages.getMessage( messageKeys[ 3 ] ) + "\n" + Messages.formatMessageArgs( messageKeys[ 2 ], component.getName(), String.valueOf( indiceItem + 1 ) ) );
        }
        ListItem _item = null;
        if( (indiceItem >= 0) && (indiceItem < _nbMax) )
        {
            int _indicePremier = getFirstVisibleIndex();
            if( (indiceItem < _indicePremier) || (indiceItem >= (_indicePremier + component.getItemCount())) )
            {
                table.seek( column , ascending , true , 16384 );
                if( indiceItem > 0 )
                {
                    table.skip( column , ascending , true , indiceItem );
                }

                if( !table.isAtEnd() )
                {
                    _item = component.createBindingItem();
                    _item.setIndex( indiceItem , false );
                    ((BindingListItem)_item).setRecordPosition( getCurrentRecord() );
                }
            }
            else
            {
                _item = component.getItemAt( indiceItem - _indicePremier );
            }
        }

        if( _item == null )
        {
            // On ne peut pas retourner l'enregistrement
            WDErreurManager.raiseError( Messages.formatMessageArgs( messageKeys[ 1 ],  String.valueOf( indiceItem + 1 ), component.getName() ) );
        }
        return ( _item );
    }
    
    @Override
    public final boolean selectObject( WDObjet aObjetConserve )
    {
        if( (anchor == null) || !isReady() )
        {
            return false;
        }
        boolean _bTrouve = false;
        int _nPositionOrigine = table.savePosition( anchor );

        table.writeValue( anchor , aObjetConserve , ascending , 0 );
        table.flush( anchor );

        if( table.hasCurrent() )
        {
            _bTrouve = true;
            adjustPosition( column != anchor );

            // on s'efforce de repositionner l'enregistrement à la position d'origine
            table.restore( _nPositionOrigine , 0 );
        }
        return _bTrouve;
    }

    @Override
    public final boolean setObjectValue( WDObjet aValeur , boolean aObjetConserve )
    {
        if( super.setObjectValue( aValeur , aObjetConserve ) )
        {
            handleCommand( "" );
            return true;
        }
        return false;
    }
    
    @Override
    public final void onClear()
    {}
    
    @Override
    public final void moveSelection( int aIndiceDestination , int aIndiceOrigine )
    {
        if( isReady() )
        {
            boolean actif = component.isSelectionParProgrammation();
            try
            {
                component.setSelectionParProgrammation( true );
                if( aIndiceOrigine == aIndiceDestination )
                {
                    return;
                }
                if( aIndiceDestination == 0 )
                {
                    // Remonter en haut
                    removeItems( component.getItemCount() , true );
                    table.seek( column , ascending , true , 24576 );
                    refreshPage( true , true );
                    updating = false;
                }
                else if( isLastPage() )
                {
                    // remonter une partie à partir du bas
                    updating = true;

                    removeItems( component.getItemCount() , false );
                    table.seek( column , !ascending , true , 24576 );
                    refreshPage( false , false );
                }
                else
                {
                    if( aIndiceOrigine < aIndiceDestination )
                    {
                        int _nNombrePositions = (aIndiceDestination - aIndiceOrigine) * component.getMaxItemCountPerRow();
                        int _nDecalage = _nNombrePositions;

                        if( component.getItemCount() > 0 )
                        {
                            int _nIndexEnregistrement = lastItemPosition();
                            if( ((_nIndexEnregistrement >= 0) ? table.restore( _nIndexEnregistrement , 2 ) : false) )
                            {
                                _nDecalage -= removeItems( _nDecalage , true );
                                table.skip( column , ascending , true , (_nDecalage + 1) );
                            }
                            else
                            {
                                removeItems( component.getItemCount() , true );
                                table.seek( column , ascending , true , 16384 );
                                if( table.isAtEnd() )
                                {
                                    resetPosition();
                                }
                                else if( getFirstVisibleIndex() > 0 )
                                {
                                    table.skip( column , ascending , true , getFirstVisibleIndex() );
                                }
                            }
                        }
                        
                        refreshPage( true , true );
                    }
                    else if( aIndiceOrigine > aIndiceDestination )
                    {
                        int _nNombrePositions = (aIndiceOrigine - aIndiceDestination) * component.getMaxItemCountPerRow();
                        int _nDecalage = _nNombrePositions;
                        
                        if( reversed )
                        {
                            _nDecalage = Math.min( _nNombrePositions , getVisibleRowCount() * component.getMaxItemCountPerRow() );
                            
                            // Enlever le petit décallage qui apparait dans le cas où l'on remonte et que cette 1ére position commence
                            // par une ligne non complètement remplie 
                            _nDecalage -= (component.getMaxItemCountPerRow() - lastRowItemCount ());
                        }
                        
                        if( component.getItemCount() > 0 )
                        {
                            // on retire à partir du haut
                            int _nIndexEnregistrement = firstItemPosition();
                            if( ((_nIndexEnregistrement >= 0) ? table.restore( _nIndexEnregistrement , 2 ) : false) )
                            {
                                if( updating )
                                {
                                    if( reversed )
                                    {
                                        _nDecalage -= lastRowItemCount();
                                    }
                                    else
                                    {
                                        _nDecalage -= component.getMaxItemCountPerRow();
                                    }
                                }

                                removeItems( _nDecalage , false );
                                table.skip( column , !ascending , true , _nNombrePositions );
                                refreshPage( false , true );
                            }
                            else
                            {
                                removeItems( component.getItemCount() , true );
                                table.seek( column , ascending , true , 16384 );
                                if( getFirstVisibleIndex() > 0 )
                                {
                                    table.skip( column , ascending , true , getFirstVisibleIndex() );
                                }
                                refreshPage( true , true );
                            }
                        }
                        else
                        {
                            refreshPage( false , true );
                        }
                    }
                    updating = false;
                }
                
            }
            finally
            {
                component.setSelectionParProgrammation( actif );
            }
        }
    }

    @Override
    public final int adjustPosition( boolean aChangerCle )
    {
        int _nPosition = -1;
        component.invalidateDrawCache();
        if( aChangerCle )
        {
            table.useKey( column );
        }

        if( !table.isQuery() )
        {
            Object[] _buffer = table.getRecordBuffer();
            if( (_buffer == null) && !table.seek( column , ascending , true , 16384 ) )
            {
                ((ListControl)component).listeAffiche( 1 );
                return _nPosition;
            }
        }

        // Position relative de l'enregistrement, en pour mille
        int _nPourMille;
        try
        {
            _nPourMille = table.getPositionPerMille( column );
        }
        catch( WDException e )
        {
            if( !table.isQuery() || (e.getCode() != WDHF_Manager.ERR_PAS_D_ENREGISTREMENT) )
            {
                throw e;
            }
            if( !table.seek( column , ascending , true , 16384 ) )
            {
                ((ListControl)component).listeAffiche( 1 );
                return _nPosition;
            }
            _nPourMille = table.getPositionPerMille( column );
        }

        if( !ascending )
        {
            _nPourMille = 1000 - _nPourMille;
        }

        if( _nPourMille >= 0 )
        {
            _nPosition = _nPourMille * recordCount / 1000;
            if( ascending )
            {
                _nPosition--;
            }
            else
            {
                _nPosition++;
            }

            boolean _bCompte;
            if( _nPosition < 1000 )
            {
                // Comptage exact des enregistrements précédents
                int _nEnregistrement = getCurrentRecord();
                table.skip( column , !ascending , true , 1 );
                _nPosition = 0;
                while( !table.isAtEnd() )
                {
                    _nPosition++;
                    table.skip( column , !ascending , true , 1 );
                }
                table.restore( _nEnregistrement , 0 );
                _bCompte = true;
            }
            else
            {
                _bCompte = false;
            }

            int _nbMax = getElementCount();
            if( component.getItemCount() + _nPosition > _nbMax )
            {
                int _nDernier = _nbMax - 1;
                if( _nPosition >= 1000 )
                {
                    // Comptage à partir de la fin
                    int _nEnregistrement = getCurrentRecord();
                    _nPosition = _nDernier;
                    while( true )
                    {
                        table.skip( column , ascending , true , 1 );
                        if( table.isAtEnd() )
                        {
                            break;
                        }
                        _nPosition--;
                    }
                    table.restore( _nEnregistrement , 0 );
                }

                if( _nbMax <= getVisibleElementCount( true ) )
                {
                    removeItems( component.getItemCount() , true );
                    table.seek( column , ascending , true , 16384 );
                    if( table.isAtEnd() )
                    {
                        resetPosition();
                        return _nPosition;
                    }
                    refreshPage( true , true );
                    return _nPosition;
                }
                scrollToEnd();
                DisplayRefresh.refresh();
                return _nPosition;
            }

            if( _bCompte )
            {
                int _nReste = _nPosition % component.getMaxItemCountPerRow();
                if( _nReste > 0 )
                {
                    table.skip( column , !ascending , true , _nReste );
                }
            }
            removeItems( component.getItemCount() , true );
            refreshPage( true , true );
            setFirstVisibleIndex( _nPosition , false );
        }
        else
        {
            ((ListControl)component).listeAffiche( 1 );
        }
        return _nPosition;
    }

    @Override
    protected final void refreshPage( boolean aDebut , boolean aSens )
    {
        if( !isReady() )
        {
            return;
        }

        if( table.isAtEnd() )
        {
            boolean actif = component.isSelectionParProgrammation();
            component.setSelectionParProgrammation( true );
            try
            {
                if( (component.getItemCount() == 0) && aDebut )
                {
                    // Liste vide : on repart de la fin
                    int _nReste = getRemainingCount();
                    table.seek( column , !ascending , true , 16384 );
                    if( table.isAtEnd() )
                    {
                        resetPosition();
                        return;
                    }
                    if( _nReste > 0 )
                    {
                        table.skip( column , !ascending , true , _nReste );
                        if( table.isAtEnd() )
                        {
                            resetPosition();
                            return;
                        }
                    }
                    refreshPage( true , true );
                    return;
                }
                if( aDebut )
                {
                    return;
                }
                int _nDecalage = getFirstVisibleIndex() - 1;
                table.seek( column , ascending , true , 16384 );
                if( !table.isAtEnd() )
                {
                    if( _nDecalage > 0 )
                    {
                        table.skip( column , ascending , true , _nDecalage );
                    }
                    refreshPage( false , false );
                    return;
                }
                resetPosition();
            }
            finally
            {
                component.setSelectionParProgrammation( actif );
            }
            return;
        }

        boolean _bSens = ascending;
        if( !aSens )
        {
            _bSens = !ascending;
        }
        int _nMax = getVisibleElementCount( isLastPage() );
        int _nNbLignes = getVisibleRowCount();
        if( updating && isLastPage() )
        {
            _nMax -= component.getMaxItemCountPerRow();
        }

        // Ajout des éléments tant que les lignes visibles ne sont pas remplies
        int _nIndice = 0;
        while( (component.getRowCount( 1 ) <= _nNbLignes) && (_nIndice < _nMax) )
        {
            if( _nIndice > 0 )
            {
                table.skip( column , _bSens , true , 1 );
            }
            if( table.isAtEnd() )
            {
                return;
            }
            int _nEnregistrement = getCurrentRecord();
            addItem( aSens ? (aDebut ? component.getItemCount() : _nIndice) : 0 , _nEnregistrement );
            _nIndice++;
        }
    }
    
    @Override
    public void setCurrentIndex( int indice )
    {
        component.invalidateDrawCache();
        component.setSelectionParProgrammation( true );
        if( ((table != null) && (column != null)) )
        {
            resolve();
            if( indice >= 0 )
            {
                removeItems( component.getItemCount() , true );

                table.seek( column , ascending , true , 16384 );

                int _nNbPages = indice - indice % component.getMaxItemCountPerRow();

                if( _nNbPages > 0 )
                {
                    table.skip( column , ascending , true , _nNbPages );
                }
                
                if( !scrollToItem( _nNbPages ) )
                {
                    refreshPage( true , true );
                    component.notifyDataSetChanged();
                }
            }
        }
        component.setSelectionParProgrammation( false );
    }

    abstract public void scrollToEnd();
    
    abstract public boolean scrollToItem( int indice );
    
    @Override
    public final int getVisibleElementCount( boolean aInverse )
    {
        reversed = aInverse;
        return super.getVisibleElementCount( aInverse );
    }    
    
    @Override
    public final void resetPosition()
    {
        removeItems( component.getItemCount(), true );
        recordCount = 0;
    }
    
    @Override
    public final fr.pcsoft.wdjava.core.access.AccessMode getAccessMode()
    {
        return fr.pcsoft.wdjava.core.access.AccessMode.DIRECT_ACCESS;
    }
    
    @Override
    public final void restartLoading()
    {
        table.seek( column , ascending , true , 16384 );
        refreshPage( true , true );
    }

    @Override
    public final boolean isEnabled()
    {
        return( enabled );
    }
}
