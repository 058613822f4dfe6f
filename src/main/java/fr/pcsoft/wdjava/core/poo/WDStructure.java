package fr.pcsoft.wdjava.core.poo;

/**
 * Structure of the language: a value type (assignment and array storage copy it member by member).
 */
public abstract class WDStructure extends WDClasse
{
}
