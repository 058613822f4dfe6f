/*
 * Declares an empty procedure collection that inherits all behaviour from WDCollProcAndroid.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

class GWDCPCOL_Java2 extends WDCollProcAndroid
{
}
