package fr.pcsoft.wdjava.ui.binding;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.Expression;
import fr.pcsoft.wdjava.core.binding.ExpressionResolver;
import fr.pcsoft.wdjava.core.binding.MemberExpression;
import fr.pcsoft.wdjava.core.binding.SourceType;
import fr.pcsoft.wdjava.core.device.TextHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;
import fr.pcsoft.wdjava.ui.champs.BindableControl;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.binding.DataBinding;
import fr.pcsoft.wdjava.ui.PCodeHandler;

/**
 * Liaison (binding) avec une collection memoire.
 */
public class CollectionBinding implements DataBinding
{
	private static final String[] encodedStrings = {
		decodeChars(splitChars("")),
		decodeChars(splitChars("")),
		decodeChars(splitChars("")),
		decodeChars(splitChars("")),
		decodeChars(splitChars("")),
		decodeChars(splitChars(""))
	};

	/**
	 * La position courante de la liaison.
	 */
	private int position;

	/**
	 * La collection affectee a ce binding.
	 */
	private BaseCollection collection;

	/**
	 * Le nom de la collection source.
	 */
	private String sourceName;

	/**
	 * La taille courante de la collection.
	 */
	private long collectionSize;
	
	/**
	 * Le controle auquel est associe ce binding.
	 */
	private BindableControl control;

	/**
	 * Indique si le binding a fini d'etre charge.
	 */
	public boolean ready;

	public CollectionBinding(BindableControl control, String sourceName)
	{
		this.control = control;
		this.sourceName = sourceName;
	}

	/**
	 * permet d'assigner une source de donnees au binding.
	 *
	 * @param sSource
	 *            est le nom de la collection a associer au binding.
	 */
	@Override
	public final void setSource(String sSource)
	{
		sourceName = sSource;
		// on test si l'on avait affecte une collection : dans ce cas,
		// on reinitialise la position et le lien vers la collection
		if(collection!=null) {
			position = 0;
			collection = null;
		}

		// on ne traite que les sources non vides
		if (!TextHelper.isEmpty(sSource))
		{
			String sSourceSansBlanc = sSource.trim();

			// On enleve le premier caractere si la source commence par le prefixe (vide ici : il ne marque aucune source)
			if (!"".isEmpty() && sSourceSansBlanc.startsWith(""))
			{
				sSourceSansBlanc = sSourceSansBlanc.substring(1);
			}

			WDObjet wdExpression = WDIndirection.find(sSourceSansBlanc, 5);
			if (wdExpression != null)
			{
				collection =  wdExpression.checkType(BaseCollection.class);
				if (collection == null)
				{
					WDErreurManager.raiseError(Messages.format(encodedStrings[0],
							sSourceSansBlanc, control.getName()));
				}
			}
		}
	}

	/**
	 * Retourne la source de donnees associe au binding.
	 */
	@Override
	public final Object getSource()
	{
		return collection;
	}

	@Override
	public final boolean isSelected(int p) {
		return false;
	}

	@Override
	public final void setActive(boolean isActive) {
		// rien a faire
	}

	@Override
	public final void setItemSelected(int p,boolean b) {
		// rien a faire
	}

	@Override
	public final void setItemChecked(int p,boolean b) {
		// rien a faire
	}

	/**
	 * Met a jour la taille de la collection.
	 */
	private void updateSize() {
		if (collection != null){
			collectionSize = collection.getSize();
		}
	}

	@Override
	public final boolean isEditable() {
		return false;
	}

	@Override
	public final void invalidate() {
		// rien a faire!
	}

	@Override
	public final void commit() {
		// rien a faire
	}

	/**
	 * Indique si l'element a la position donnee peut etre supprime.
	 * @param p la position a tester
	 * @return toujours <code>false</code>
	 */
	@Override
	public final boolean canDelete(int p) {
		return false;
	}

	/**
	 * Indique si le binding a fini d'etre charge.
	 */
	@Override
	public final boolean isReady() {
		return ready;
	}

	@Override
	public final SourceType getSourceType()
	{
		return SourceType.MEMORY;
	}

	@Override
	public final boolean dragItem(int libI, int curI) {
		return false;
	}

	@Override
	public final boolean acceptControl(WDObjet champI) {
		return false;
	}

	@Override
	public final void swapItems(int posI, int currentDestPosI) {
		// on ne fait rien
	}

	@Override
	public final void onItemRemoved(int objectId) {
		// rien a faire
	}

	/**
	 * Retourne le nombre d'items de ce binding.
	 *
	 * @return le nombre d'items de ce binding si la collection source est definie, sinon zero
	 */
	@Override
	public final int getCount() {
		return (int) (collection != null ? collection.getSize() : 0);
	}

	@Override
	public final String getSourceName() {
		return sourceName;
	}

	@Override
	public final void onAction(String sAction)
	{
		// on appelle le code associe si l'action correspond
		if (sAction.equalsIgnoreCase(encodedStrings[5]))
			((PCodeHandler)control).appelPCode(Champ.PCODE_INIT);

		refresh(0);
	}

	@Override
	public final void refresh(int ligneDebut) {
		// on supprime tous les items de la liste
		control.removeAllBindingItem();

		// on renseigne la collectionSize du binding
		updateSize();

		// on remplit la liste
		fill();
	}

	@Override
	public final void fill() {
		if (collection!=null) {
			// on recupere l'index de debut d'ajout
			int startPosIndex = control.getItemCount();

			// on reinitialise la position
			position = 0;

			// on parcourt la collection des elements
			for (long i=0;i<collectionSize;i++)
			{
				// on ajoute un element au controle
				control.addBindingItem(startPosIndex++);
				position++;
			}
		}
	}
	
	@Override
	public final WDObjet getValue(Expression expression) {
		if (expression instanceof MemberExpression)
		{
			ExpressionResolver interpreteur = ((MemberExpression)expression).getResolver();
			if(interpreteur!=null && interpreteur.getSource() == collection) {
				WDObjet levelObj = collection.getElementAt(position);

				// Si un objet existe a la position courante, on retourne
				// une valeur
				if (levelObj != null) {
					return interpreteur.evaluate(levelObj);
				}
			}
		}

		return Expression.NONE;
	}

	@Override
	public final Object getItemAt(int index) {
		int collectionSize = control.getItemCount();
		Object localObject = null;

		if ((index >= 0) && (index < collectionSize))
		{
			localObject = control.getItemAt(index);
		}
		else
		{
			// On verifie si la collection n'est pas vide
			if(control.getItemCount() == 0){
				WDErreurManager.raiseError(Messages.getString(encodedStrings[4])+"\n"+
						Messages.format(encodedStrings[2],control.getName(),String.valueOf(Conversions.convertIndex(index))));
			}

			// On declenche une erreur indiquant que l'on cherche a acceder a un element trop grand.
			String dimTaille = ""+Conversions.convertIndex(index);
			WDErreurManager.raiseError(Messages.formatHeader(encodedStrings[3],control.getName())+"\n"+
                    Messages.format(encodedStrings[1],dimTaille,control.getName(),"",String.valueOf(collectionSize)));
		}

		return localObject;
	}

	@Override
	public final void release() {
		// Plus de collection
		collection = null;

		// Plus de control
		control = null;

		this.sourceName = null;
	}

	@Override
	public final void load() throws WDException {
		setSource(this.sourceName);
		if (collection!=null) {
			// on initialise les liaisons
			control.initLiaisonsBinding();

			// on renseigne la collectionSize du binding
			updateSize();

			// on remplit la liste
			fill();
		}
		ready = true;
	}

	private static char[] splitChars(final String s) {
		final char[] b = s.toCharArray();
		if (b.length== 1) {
			b[0]^=0x12;
		}
		return b;
	}

	private static String decodeChars(final char[] b) {
		final int length=b.length;
		for (int i=0;length>i;++i) {
			final char c=b[i];
			final int i5=i%5;

			final int key;
			switch (i5) {
			case 0:
				key = 0x33;
				break;
			case 1:
				key = 0x20;
				break;
			case 2:
				key = 0x22;
				break;
			case 3:
				key = 0x63;
				break;
			default:
				key = 0x12;
				break;
			}
			b[i]=(char)(c ^ key);
		}
		return new String(b).intern();
	}

	@Override
	public final void resetPosition() {
		this.position=0;
	}
}
