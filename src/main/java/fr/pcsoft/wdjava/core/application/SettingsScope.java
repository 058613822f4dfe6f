/*
 * For these scopes AppSettings.getValue reads Settings.Secure, Settings.Global or Settings.System.
 */
package fr.pcsoft.wdjava.core.application;

public enum SettingsScope
{
	SYSTEM,
	SECURE,
	GLOBAL
}
