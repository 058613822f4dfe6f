/*
 * Single callback that receives an integer event code.
 */
package fr.pcsoft.wdjava.ui;

public interface PCodeHandler
{
	public void appelPCode(int nCode);
}
