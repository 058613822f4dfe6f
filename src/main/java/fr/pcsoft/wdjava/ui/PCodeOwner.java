package fr.pcsoft.wdjava.ui;

public interface PCodeOwner
{
	/** Runs the event code of the given number (14 init, 18 click, 33 row selection...) */
	public void appelPCode(int nCode);
}
