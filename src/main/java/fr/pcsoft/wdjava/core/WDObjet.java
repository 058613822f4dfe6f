/*
 * Base value of the language runtime, from which the typed values derive. Reads go through
 * getValeur: a reference or control returns the value behind it, and each reader delegates to that
 * value, while a plain value converts its own text. Writes funnel into setValeur(WDObjet), which
 * dispatches on the source's kind to the typed setters, guarded by a per-thread marker. Arithmetic
 * and comparisons share calcul and compareTo, which choose integer, real or text handling from the
 * operands' kinds and, for text, from whether it reads as a number.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.text.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;

/**
 * Base of every value of the language: simple types, arrays, structures, controls and windows.
 * Conversions go through getString/getDouble/getLong; subclasses override what they hold.
 */
public abstract class WDObjet implements Cloneable
{
	/** The Null value (absent parameter, NULL of a query parameter). */
	public static final WDObjet NULL = new Null();

	/** ErreurDétectée: true when a function of the language failed since the last test. */
	public static final WDObjet ErreurDetectee = new ErreurDetectee();

	/**
	 * Shared singleton: it reports isNull and reads as empty text, so its numeric reads go through
	 * parseNumber("") and give 0.
	 */
	private static final class Null extends WDObjet
	{
		@Override
		public boolean isNull()
		{
			return true;
		}

		@Override
		public String getString()
		{
			return "";
		}
	}

	/**
	 * Holds no value and reads the error state at each access; only the boolean read passes true
	 * to isErreurDetectee.
	 */
	private static final class ErreurDetectee extends WDObjet
	{
		@Override
		public boolean getBoolean()
		{
			return WDErreurManager.isErreurDetectee(true);
		}

		@Override
		public String getString()
		{
			return WDErreurManager.isErreurDetectee(false) ? "1" : "0";
		}
	}

	// ---- type

	public String getNomType()
	{
		// Simple class name, used in the error messages below.
		return getClass().getSimpleName();
	}

	/** True for values that compare and compute as numbers (integers, reals, currencies, booleans). */
	public boolean isNumerique()
	{
		return false;
	}

	/** True for integer kinds: arithmetic between two of them stays integer. */
	public boolean isEntier()
	{
		return false;
	}

	public boolean isBooleen()
	{
		return false;
	}

	/** True when the variable holds Null (unallocated, absent parameter). */
	public boolean isNull()
	{
		return false;
	}

	/** The value behind a reference (instance, unallocated ref, control); the object itself by default. */
	public WDObjet getValeur()
	{
		// Subclasses that wrap another value return it here; every reader and writer below
		// compares the result with this to choose between delegating and handling the value
		// itself.
		return this;
	}

	/** The object (or the value behind the reference) as the given class, or null when it is not one. */
	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> classe)
	{
		if (classe.isInstance(this))
		{
			return (T) this;
		}
		// The object itself is tried first, then the value behind it, so a reference to a control
		// of the wanted class still matches.
		WDObjet o = getValeur();
		if (classe.isInstance(o))
		{
			return (T) o;
		}
		// the caller reports its own error
		return null;
	}

	// ---- reading

	public String getString()
	{
		WDObjet v = getValeur();
		// A plain object that overrides nothing reads as empty text.
		return v != this ? v.getString() : "";
	}

	public double getDouble()
	{
		WDObjet v = getValeur();
		// Text is read with parseNumber, so "12abc" gives 12.
		return v != this ? v.getDouble() : parseNumber(getString());
	}

	public long getLong()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getLong();
		}
		// Integer text parses exactly; any other text falls back to parseNumber and is truncated,
		// e.g. "3.9" gives 3 and "abc" gives 0.
		String s = getString().trim();
		try
		{
			return Long.parseLong(s);
		}
		catch (NumberFormatException e)
		{
			return (long) parseNumber(s);
		}
	}

	public int getInt()
	{
		// Narrowed from long by a cast, which keeps the low 32 bits.
		return (int) getLong();
	}

	public short getShort()
	{
		return (short) getLong();
	}

	public boolean getBoolean()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getBoolean();
		}
		String s = getString().trim();
		// Empty, "faux" and "false" in any case are false; numeric text is false only when it
		// equals zero, e.g. "0.0"; any other text, e.g. "non", is true.
		if (s.isEmpty() || s.equalsIgnoreCase("faux") || s.equalsIgnoreCase("false"))
		{
			return false;
		}
		if (isNumberString(s))
		{
			return parseNumber(s) != 0;
		}
		return true;
	}

	public byte[] getDonneeBinaire()
	{
		// The UTF-8 bytes of the text.
		return getString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	public String getDisplayString()
	{
		return getString();
	}

	@Override
	public String toString()
	{
		return getString();
	}

	// ---- writing
	// A class overrides the setters of what it holds: setValeur(String) and/or setValeur(WDObjet), plus the typed ones.
	// The defaults route a typed value to setValeur(WDObjet) and a value to the typed setter of its kind; the object
	// being dispatched is remembered so that a class overriding neither ends in an error, not in a loop.

	private static final ThreadLocal<WDObjet> ms_dispatch = new ThreadLocal<WDObjet>();

	private boolean isDispatch()
	{
		// True only while this object is inside its own setValeur(WDObjet) dispatch on the current
		// thread.
		return ms_dispatch.get() == this;
	}

	public void setValeur(String valeur)
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			v.setValeur(valeur);
		}
		else if (!isDispatch())
		{
			// Outside a dispatch the text is wrapped and sent through setValeur(WDObjet), so a
			// subclass that only overrides that setter still receives it.
			setValeur(new WDChaineU(valeur));
		}
		else
		{
			// Inside a dispatch, reaching this default means the subclass has no setter for text,
			// so the assignment fails here instead of recursing.
			WDErreurManager.raise("Affectation impossible dans une variable de type " + getNomType() + ".");
		}
	}

	public void setValeur(long valeur)
	{
		// Inside a dispatch, a subclass without its own long setter gets the value as text, e.g.
		// 42 becomes "42"; outside one, the value is wrapped as WDEntier8 and dispatched.
		if (isDispatch())
		{
			setValeur(String.valueOf(valeur));
		}
		else
		{
			setValeur(new WDEntier8(valeur));
		}
	}

	public void setValeur(int valeur)
	{
		setValeur((long) valeur);
	}

	public void setValeur(double valeur)
	{
		if (isDispatch())
		{
			// Text form from formatDouble, e.g. 2.50 becomes "2.5".
			setValeur(formatDouble(valeur));
		}
		else
		{
			setValeur(new WDReel(valeur));
		}
	}

	public void setValeur(boolean valeur)
	{
		if (isDispatch())
		{
			// Falls back to 1 or 0 as a long, and from there to "1" or "0" as text.
			setValeur(valeur ? 1L : 0L);
		}
		else
		{
			setValeur(new WDBooleen(valeur));
		}
	}

	public void setValeur(char valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(byte[] valeur)
	{
		// Decoded as UTF-8; null gives empty text.
		setValeur(valeur == null ? "" : new String(valeur, java.nio.charset.StandardCharsets.UTF_8));
	}

	/** Assignment from another value: goes to the setter of the source's kind (boolean, integer, real, text). */
	public void setValeur(WDObjet valeur)
	{
		// A Null source, or a null reference, sets this object to Null and skips the dispatch.
		if (valeur == null || valeur.isNull())
		{
			setNull();
			return;
		}
		WDObjet v = valeur.getValeur();
		// The previous marker is saved and put back in finally, so a nested assignment to another
		// object keeps this one's marker, and an exception never leaves it set.
		WDObjet avant = ms_dispatch.get();
		ms_dispatch.set(this);
		try
		{
			// Booleans are tested first, then integers, then other numerics; anything else is
			// passed on as text.
			if (v.isBooleen())
			{
				setValeur(v.getBoolean());
			}
			else if (v.isEntier())
			{
				setValeur(v.getLong());
			}
			else if (v.isNumerique())
			{
				setValeur(v.getDouble());
			}
			else
			{
				setValeur(v.getString());
			}
		}
		finally
		{
			ms_dispatch.set(avant);
		}
	}

	public void setValeur(Object valeur)
	{
		if (valeur instanceof WDObjet)
		{
			setValeur((WDObjet) valeur);
		}
		else if (valeur == null)
		{
			setNull();
		}
		else if (valeur instanceof Boolean)
		{
			setValeur(((Boolean) valeur).booleanValue());
		}
		else if (valeur instanceof Double || valeur instanceof Float)
		{
			// Float and Double go on as double; any other Number is truncated to long, e.g. a
			// BigDecimal 2.7 gives 2.
			setValeur(((Number) valeur).doubleValue());
		}
		else if (valeur instanceof Number)
		{
			setValeur(((Number) valeur).longValue());
		}
		else if (valeur instanceof byte[])
		{
			setValeur((byte[]) valeur);
		}
		else
		{
			// Any other object is assigned as its toString.
			setValeur(valeur.toString());
		}
	}

	public void setNull()
	{
		// At this level, setting Null assigns empty text.
		setValeur("");
	}

	/** Value copy used to pass parameters "by value" and to store elements in arrays. */
	public WDObjet getClone()
	{
		try
		{
			// A shallow field copy: objects held in fields are shared with the original.
			return (WDObjet) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return this;
		}
	}

	/** Copy of the current value into a fresh variable of the same kind (reference-free). */
	public WDObjet getValeurCopie()
	{
		// Kinds are checked in the same order as in setValeur(WDObjet); integers of any width are
		// copied as WDEntier8 and other numerics as WDReel.
		WDObjet v = getValeur();
		if (v.isBooleen())
		{
			return new WDBooleen(v.getBoolean());
		}
		if (v.isEntier())
		{
			return new WDEntier8(v.getLong());
		}
		if (v.isNumerique())
		{
			return new WDReel(v.getDouble());
		}
		if (v == this)
		{
			// A plain non-numeric value with nothing behind it is copied as its text.
			return new WDChaineU(getString());
		}
		// Otherwise the value behind the reference is cloned.
		return v.getClone();
	}

	// ---- indexing, members and properties

	public WDObjet get(int indice)
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.get(indice);
		}
		WDErreurManager.raise("Le type " + getNomType() + " ne peut pas être indicé.");
		return null;
	}

	public WDObjet get(long indice)
	{
		return get((int) indice);
	}

	public WDObjet get(WDObjet indice)
	{
		// A numeric index selects by position and anything else by member name, e.g. the text
		// "nom" calls get("nom").
		return indice.getValeur().isNumerique() ? get(indice.getInt()) : get(indice.getString());
	}

	public WDObjet get(String nom)
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.get(nom);
		}
		WDErreurManager.raise("Membre " + nom + " inconnu pour le type " + getNomType() + ".");
		return null;
	}

	public WDObjet getOccurrence()
	{
		return getProp(EWDPropriete.PROP_OCCURRENCE);
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getProp(propriete);
		}
		switch (propriete)
		{
			// Base answers for a plain value: Valeur is a detached copy, Nom and Type both give
			// the class name, Existe is the reverse of isNull, and Occurrence is always 1.
			case PROP_VALEUR:
				return getValeurCopie();
			case PROP_NOM:
				return new WDChaineU(getNomType());
			case PROP_TYPE:
				return new WDChaineU(getNomType());
			case PROP_EXISTE:
				return new WDBooleen(!isNull());
			case PROP_OCCURRENCE:
				return new WDEntier(1);
			default:
				WDErreurManager.raise("Propriété " + propriete.getNom() + " non disponible pour le type " + getNomType() + ".");
				return null;
		}
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			v.setProp(propriete, valeur);
			return;
		}
		// Only Valeur can be written at this level, and it goes through the normal assignment.
		if (propriete == EWDPropriete.PROP_VALEUR)
		{
			setValeur(valeur);
			return;
		}
		WDErreurManager.raise("Propriété " + propriete.getNom() + " non modifiable pour le type " + getNomType() + ".");
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, new WDChaineU(valeur));
	}

	public void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, new WDEntier(valeur));
	}

	public void setProp(EWDPropriete propriete, long valeur)
	{
		setProp(propriete, new WDEntier8(valeur));
	}

	public void setProp(EWDPropriete propriete, double valeur)
	{
		setProp(propriete, new WDReel(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, new WDBooleen(valeur));
	}

	/** prop += valeur */
	public void opIncProp(EWDPropriete propriete, WDObjet valeur)
	{
		// Read, add with opPlus, then write back; on text this concatenates, e.g. "ab" += 1 gives
		// "ab1".
		setProp(propriete, getProp(propriete).opPlus(valeur));
	}

	public void opIncProp(EWDPropriete propriete, String valeur)
	{
		opIncProp(propriete, new WDChaineU(valeur));
	}

	public void opIncProp(EWDPropriete propriete, int valeur)
	{
		opIncProp(propriete, new WDEntier(valeur));
	}

	// ---- properties of controls and windows (overridden by the UI classes)

	public void setEtat(int etat)
	{
		// On a value with nothing behind it, setProp refuses every property but Valeur, so these
		// three setters raise an error there.
		setProp(EWDPropriete.PROP_ETAT, etat);
	}

	public void setVisible(boolean visible)
	{
		setProp(EWDPropriete.PROP_VISIBLE, visible);
	}

	public void setPlan(int plan)
	{
		setProp(EWDPropriete.PROP_PLAN, plan);
	}

	public WDObjet getPlan()
	{
		return getProp(EWDPropriete.PROP_PLAN);
	}

	/** ExécuteTraitement: runs the event of this code (the UI classes run their event procedures). */
	public void executerTraitement(int codeTraitement)
	{
		WDErreurManager.raise("Pas de traitement " + codeTraitement + " pour " + getNomType() + ".");
	}

	// ---- arithmetic

	public WDObjet opPlus(WDObjet o)
	{
		WDObjet a = getValeur();
		WDObjet b = o.getValeur();
		// A WDChaineOptionnelle is appended only when the left text does not already end with it,
		// e.g. "a;" plus an optional ";" stays "a;".
		if (b instanceof fr.pcsoft.wdjava.core.types.WDChaineOptionnelle)
		{
			String sa = a.getString(), sb = b.getString();
			return new WDChaineU(sa.endsWith(sb) ? sa : sa + sb);
		}
		// text first, or a number followed by a text that is not a number: concatenation
		if (!a.isNumerique() || (!b.isNumerique() && !isNumberString(b.getString())))
		{
			return new WDChaineU(a.getString() + b.getString());
		}
		// e.g. 1 + "2" gives the integer 3 because "2" reads as a number, while "1" + 2 gives "12"
		// because the left side is text.
		return calcul('+', a, b);
	}

	public WDObjet opPlus(String s)
	{
		return opPlus(new WDChaineU(s));
	}

	public WDObjet opPlus(int n)
	{
		return opPlus(new WDEntier(n));
	}

	public WDObjet opPlus(long n)
	{
		return opPlus(new WDEntier8(n));
	}

	public WDObjet opPlus(double d)
	{
		return opPlus(new WDReel(d));
	}

	public WDObjet opMoins(WDObjet o)
	{
		// Subtraction, product, division and modulo never concatenate: calcul reads text operands
		// as numbers.
		return calcul('-', getValeur(), o.getValeur());
	}

	public WDObjet opMoins(int n)
	{
		return opMoins(new WDEntier(n));
	}

	public WDObjet opMoins(long n)
	{
		return opMoins(new WDEntier8(n));
	}

	public WDObjet opMoins(double d)
	{
		return opMoins(new WDReel(d));
	}

	public WDObjet opMult(WDObjet o)
	{
		return calcul('*', getValeur(), o.getValeur());
	}

	public WDObjet opMult(int n)
	{
		return opMult(new WDEntier(n));
	}

	public WDObjet opMult(long n)
	{
		return opMult(new WDEntier8(n));
	}

	public WDObjet opMult(double d)
	{
		return opMult(new WDReel(d));
	}

	public WDObjet opDiv(WDObjet o)
	{
		return calcul('/', getValeur(), o.getValeur());
	}

	public WDObjet opDiv(int n)
	{
		return opDiv(new WDEntier(n));
	}

	public WDObjet opDiv(long n)
	{
		return opDiv(new WDEntier8(n));
	}

	public WDObjet opDiv(double d)
	{
		return opDiv(new WDReel(d));
	}

	public WDObjet opModulo(WDObjet o)
	{
		return calcul('%', getValeur(), o.getValeur());
	}

	public WDObjet opModulo(int n)
	{
		return opModulo(new WDEntier(n));
	}

	public WDObjet opMoinsUnaire()
	{
		// Computed as 0 - value, so an integer stays an integer.
		return calcul('-', new WDEntier(0), getValeur());
	}

	public void opInc()
	{
		WDObjet v = getValeur();
		// Reals step by 1.0; integers, booleans and text are read as long, so "abc" becomes 1
		// after opInc.
		if (v.isNumerique() && !v.isEntier())
		{
			setValeur(v.getDouble() + 1);
		}
		else
		{
			setValeur(v.getLong() + 1);
		}
	}

	public void opDec()
	{
		WDObjet v = getValeur();
		if (v.isNumerique() && !v.isEntier())
		{
			setValeur(v.getDouble() - 1);
		}
		else
		{
			setValeur(v.getLong() - 1);
		}
	}

	/** x += o */
	public void opPlusEgal(WDObjet o)
	{
		setValeur(opPlus(o));
	}

	private static WDObjet calcul(char op, WDObjet a, WDObjet b)
	{
		// Integer arithmetic applies when both sides are integers, booleans, or text holding an
		// integer of at most 18 digits; a real on either side, or any division, switches to
		// doubles, e.g. 7 / 2 gives 3.5 while 7 % 2 gives 1.
		boolean entiers = (a.isEntier() || a.isBooleen() || (!a.isNumerique() && isIntegerString(a.getString())))
			&& (b.isEntier() || b.isBooleen() || (!b.isNumerique() && isIntegerString(b.getString())));
		if (entiers && op != '/')
		{
			long x = a.getLong(), y = b.getLong();
			long r;
			switch (op)
			{
				case '+': r = x + y; break;
				case '-': r = x - y; break;
				case '*': r = x * y; break;
				default:
					if (y == 0)
					{
						WDErreurManager.raise("Division par 0.");
					}
					r = x % y;
					break;
			}
			// The result is a WDEntier when it fits in an int, otherwise a WDEntier8, e.g.
			// 2000000000 + 2000000000 gives a WDEntier8 of 4000000000.
			return (r >= Integer.MIN_VALUE && r <= Integer.MAX_VALUE) ? new WDEntier((int) r) : new WDEntier8(r);
		}
		double x = a.getDouble(), y = b.getDouble();
		switch (op)
		{
			case '+': return new WDReel(x + y);
			case '-': return new WDReel(x - y);
			case '*': return new WDReel(x * y);
			// Real modulo keeps the sign of the left side, as Java's % does.
			case '%': return new WDReel(x % y);
			default:
				// Every division reaches this branch, so division by zero is checked here for
				// integers and reals alike.
				if (y == 0)
				{
					WDErreurManager.raise("Division par 0.");
				}
				return new WDReel(x / y);
		}
	}

	// ---- comparisons

	/** Compares two values the language's way: numerically when one side is a number and the other converts, otherwise as text. */
	public int compareTo(WDObjet o, boolean souple)
	{
		WDObjet a = getValeur();
		// A null argument is replaced by WDVarNonAllouee.ref.
		WDObjet b = o == null ? WDVarNonAllouee.ref : o.getValeur();
		if (a.isNull() || b.isNull())
		{
			// Null equals Null and empty non-numeric text; against anything else Null sorts first,
			// e.g. Null against "" gives 0 and Null against 0 gives -1.
			if (a.isNull() && b.isNull())
			{
				return 0;
			}
			WDObjet autre = a.isNull() ? b : a;
			if (!autre.isNumerique() && autre.getString().isEmpty())
			{
				return 0;
			}
			return a.isNull() ? -1 : 1;
		}
		if (a.isNumerique() || b.isNumerique())
		{
			String sa = a.isNumerique() ? null : a.getString();
			String sb = b.isNumerique() ? null : b.getString();
			// Numbers are compared only when every text side reads wholly as a number: "10"
			// against 9 gives 1, but "10a" against 9 falls back to text, where "1" sorts before
			// "9" and gives -1.
			if ((sa == null || isNumberString(sa)) && (sb == null || isNumberString(sb)))
			{
				if (a.isEntier() && b.isEntier())
				{
					// Two integers compare exactly as longs, without the rounding of doubles past
					// 2^53.
					return Long.compare(a.getLong(), b.getLong());
				}
				return Double.compare(a.getDouble(), b.getDouble());
			}
		}
		String sa = a.getString(), sb = b.getString();
		if (souple)
		{
			// The flexible comparison trims, removes accents and lowercases both sides first.
			sa = normaliserSouple(sa);
			sb = normaliserSouple(sb);
		}
		int r = sa.compareTo(sb);
		// Clamped to -1, 0 or 1.
		return r < 0 ? -1 : (r > 0 ? 1 : 0);
	}

	public static String normaliserSouple(String s)
	{
		String n = StringUtils.sansAccent(s.trim());
		// Locale.ROOT keeps the lowercasing the same whatever the device language.
		return n.toLowerCase(java.util.Locale.ROOT);
	}

	public boolean opEgal(WDObjet o)
	{
		return compareTo(o, false) == 0;
	}

	public boolean opEgal(String s)
	{
		return opEgal(new WDChaineU(s));
	}

	public boolean opEgal(int n)
	{
		return opEgal(new WDEntier(n));
	}

	public boolean opEgal(long n)
	{
		return opEgal(new WDEntier8(n));
	}

	public boolean opEgal(double d)
	{
		return opEgal(new WDReel(d));
	}

	public boolean opEgal(boolean b)
	{
		// Compared through getBoolean, so "faux" equals false.
		return getBoolean() == b;
	}

	public boolean opEgalSouple(WDObjet o)
	{
		return compareTo(o, true) == 0;
	}

	public boolean opEgalSouple(String s)
	{
		return opEgalSouple(new WDChaineU(s));
	}

	public boolean opDiff(WDObjet o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(String s)
	{
		return !opEgal(s);
	}

	public boolean opDiff(int n)
	{
		return !opEgal(n);
	}

	public boolean opDiff(long n)
	{
		return !opEgal(n);
	}

	public boolean opDiff(double d)
	{
		return !opEgal(d);
	}

	public boolean opDiff(boolean b)
	{
		return !opEgal(b);
	}

	public boolean opSup(WDObjet o)
	{
		return compareTo(o, false) > 0;
	}

	public boolean opSup(String s)
	{
		return opSup(new WDChaineU(s));
	}

	public boolean opSup(int n)
	{
		return opSup(new WDEntier(n));
	}

	public boolean opSup(long n)
	{
		return opSup(new WDEntier8(n));
	}

	public boolean opSup(double d)
	{
		return opSup(new WDReel(d));
	}

	public boolean opInf(WDObjet o)
	{
		return compareTo(o, false) < 0;
	}

	public boolean opInf(String s)
	{
		return opInf(new WDChaineU(s));
	}

	public boolean opInf(int n)
	{
		return opInf(new WDEntier(n));
	}

	public boolean opInf(long n)
	{
		return opInf(new WDEntier8(n));
	}

	public boolean opInf(double d)
	{
		return opInf(new WDReel(d));
	}

	public boolean opSupEgal(WDObjet o)
	{
		return compareTo(o, false) >= 0;
	}

	public boolean opSupEgal(String s)
	{
		return opSupEgal(new WDChaineU(s));
	}

	public boolean opSupEgal(int n)
	{
		return opSupEgal(new WDEntier(n));
	}

	public boolean opSupEgal(long n)
	{
		return opSupEgal(new WDEntier8(n));
	}

	public boolean opSupEgal(double d)
	{
		return opSupEgal(new WDReel(d));
	}

	public boolean opInfEgal(WDObjet o)
	{
		return compareTo(o, false) <= 0;
	}

	public boolean opInfEgal(String s)
	{
		return opInfEgal(new WDChaineU(s));
	}

	public boolean opInfEgal(int n)
	{
		return opInfEgal(new WDEntier(n));
	}

	public boolean opInfEgal(long n)
	{
		return opInfEgal(new WDEntier8(n));
	}

	public boolean opInfEgal(double d)
	{
		return opInfEgal(new WDReel(d));
	}

	/** x DANS (a, b, c) */
	public boolean opDans(WDObjet[] valeurs)
	{
		// Stops at the first equal value; an empty array gives false.
		for (WDObjet v : valeurs)
		{
			if (opEgal(v))
			{
				return true;
			}
		}
		return false;
	}

	/** [= : starts with */
	public boolean opCommencePar(WDObjet o)
	{
		// Plain text test, case and accents included.
		return getString().startsWith(o.getString());
	}

	/** [=] : contains */
	public boolean opContient(WDObjet o)
	{
		return getString().contains(o.getString());
	}

	// ---- number helpers

	/** Reads the leading number of a text, as the language's Val does ("12abc" gives 12, "abc" gives 0). */
	public static double parseNumber(String s)
	{
		if (s == null)
		{
			return 0;
		}
		// A comma counts as the decimal point, e.g. "3,5kg" gives 3.5.
		s = s.trim().replace(',', '.');
		int i = 0, n = s.length();
		if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+'))
		{
			i++;
		}
		boolean point = false;
		int debutChiffres = i;
		while (i < n && (Character.isDigit(s.charAt(i)) || (!point && s.charAt(i) == '.')))
		{
			if (s.charAt(i) == '.')
			{
				point = true;
			}
			i++;
		}
		// No digits, or a lone point, gives 0, e.g. "-" or "."; "5." still gives 5.
		if (i == debutChiffres || (i == debutChiffres + 1 && point))
		{
			return 0;
		}
		if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E'))
		{
			int j = i + 1;
			if (j < n && (s.charAt(j) == '-' || s.charAt(j) == '+'))
			{
				j++;
			}
			int k = j;
			while (k < n && Character.isDigit(s.charAt(k)))
			{
				k++;
			}
			// The exponent is kept only when digits follow it, so "2e" gives 2 and "2e3x" gives
			// 2000.
			if (k > j)
			{
				i = k;
			}
		}
		try
		{
			// Only the prefix scanned above is parsed.
			return Double.parseDouble(s.substring(0, i));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** True when the whole text (spaces aside) is a number. */
	public static boolean isNumberString(String s)
	{
		s = s.trim();
		if (s.isEmpty())
		{
			return false;
		}
		// The whole text must match: digits with an optional point and exponent, or a point then
		// digits, with a comma taken as the point; e.g. "1,5" matches and "1.5.2" does not.
		return s.replace(',', '.').matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
	}

	public static boolean isIntegerString(String s)
	{
		// At most 18 digits, so the value always fits in a long; text with 19 digits counts as
		// non-integer.
		return s.trim().matches("[-+]?\\d{1,18}");
	}

	/** 3.0 gives "3", 1.50 gives "1.5". */
	public static String formatDouble(double d)
	{
		if (Double.isNaN(d) || Double.isInfinite(d))
		{
			return String.valueOf(d);
		}
		// Whole values under 1e15 print with no fraction; the others go through BigDecimal of the
		// shortest double text, with trailing zeros removed and never in exponent form, e.g. 0.1
		// gives "0.1" and 1e20 gives "100000000000000000000".
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
		{
			return String.valueOf((long) d);
		}
		return new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
	}
}
