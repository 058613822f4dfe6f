package fr.pcsoft.wdjava.core.device;

import android.content.ContentResolver;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import fr.pcsoft.wdjava.core.application.AppSettings;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.application.SettingsScope;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.exception.FeatureUnavailableException;
import fr.pcsoft.wdjava.core.sdk.AndroidVersion;
import fr.pcsoft.wdjava.file.FileAccessException;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;
import fr.pcsoft.wdjava.ui.layout.ScreenSize;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Utilitaires liés au matériel de l'appareil.
 */
public final class DeviceUtils {
	private static final String[] strings = new String[] {
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer("")),
		decode(toCharBuffer(""))
    };

	
	/**
	 * Permet de tester si l'appareil correspond au modèle spécifié
	 * 
	 * @param pModel le modèle de l'appareil.
	 * @return <code>true</code> si l'appareil est du modèle attendu <code>false</code> sinon.
	 */
	public static final boolean matchesDeviceModel(DeviceModel pModel)
	{
		boolean bOn = false;
		switch (pModel) {
			case ARCHOS_101_IT:
				StringBuffer sB = new StringBuffer();
				sB.append(Build.BRAND).append("").append(Build.PRODUCT).append("").append(Build.DEVICE);
				bOn = sB.toString().equals(strings[9]);
				break;
			case NEXUS_5:
				bOn = (Build.MODEL.equals(strings[12]) && Build.BRAND.equals(strings[7]));
				break;
			case GALAXY_S4:
				bOn = (Build.MODEL.equals(strings[10]) && Build.BRAND.equals(strings[11]));
				break;
			case KINDLE_FIRE:
				bOn = Build.MODEL.equals(strings[14]);
				break;
			case COOLPIX_S800C:
				bOn = Build.MODEL.equals(strings[13]);
				break;
			case GALAXY_SII:
				bOn = Build.MODEL.equals(strings[8]);
				break;
			default:
				break;
		}
		return bOn;
	}

	/**
	 * Permet de déterminé si la version du kit de développement Android installé sur l'appareil est supérieur ou égal à la valeur passé en paramètre.
	 * 
	 * @param pVersion version minimale à tester
	 * @return <code>true</code> si la version du kit de développement est suppérieur ou égal à la valeur tester, <code>false</code> sinon
	 */
	public static final boolean isSdkAtLeast(AndroidVersion pVersion)
	{
		return Build.VERSION.SDK_INT >= pVersion.apiLevel;
	}

	/**
	 * Renvoie la chaîne associée au niveau d'API de l'appareil.
	 */
	public static final String getApiLevelText()
	{
		String  szVersion = "";
		switch(Build.VERSION.SDK_INT) {
			case 3:
				szVersion = strings[31];
				break;
			case 4:
				szVersion = strings[28];
				break;
			case 5:
			case 6:
			case 7:
				szVersion = strings[24];
				break;
			case 8:
				szVersion = strings[25];
				break;
			case 9:
			case 10:
				szVersion = strings[29];
				break;
			case 11:
			case 12:
			case 13:
				szVersion = strings[30];
				break;
			case 14:
			case 15:
				szVersion = strings[23];
				break;
			case 16:
			case 17:
			case 18:
				szVersion = strings[22];
				break;
			case 19:
			case 20:
                szVersion = strings[21];
				break;
			case 21:
			case 22:
				szVersion = strings[26];
				break;
			case 23:
				szVersion = "";
				break;
			default:
				szVersion = strings[27];
				break;
		}
		return szVersion;
	}

	/**
	 * Teste une propriété système puis recherche une ligne précise dans un fichier.
	 *  
	 * @return <code>true</code> si la ligne recherchée a été trouvée, <code>false</code> sinon.
	 */
	public static final boolean matchesSystemFile()
	{
		if(AppSettings.getValue(SettingsScope.SYSTEM, strings[15], strings[16]).toLowerCase().startsWith(strings[16])) {
			File fsu=new File(strings[36]);
			if(fsu.exists()) {
				BufferedReader reader=null;
				try {
					reader=new BufferedReader(new FileReader(fsu));
					String szLine=null;
					String szCheck=null;
					while(null != (szLine=reader.readLine())) {
						szCheck = szLine.toLowerCase();
						if(szCheck.startsWith(strings[34]) && szCheck.contains(strings[35]))
							return true;
					}
				} catch (IOException e) {
					Logger.error(strings[33], e);
				} finally {
					if(null!=reader) {
						try {
							reader.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Écrit un message d'erreur dans le journal Android.
	 * 
	 * @param s le message.
     */
	public static final void logError(String s)
	{
		Log.e(WDProjet.getInstance().getNomApplication(), s==null?"":s);
	}

	/**
	 * Permet de retourner le dossier de stockage externe partagé par toutes les applications.
	 * @return le dossier de stockage externe partagé par toutes les applications.
	 */
	public static final File getExternalStorageDir()  throws FileAccessException {
		if(isSdkAtLeast( AndroidVersion.MARSHMALLOW))
		{
			try {
				WDAppManager.checkPermissions(new String[] {strings[0]});
			} catch (PermissionException e1) {
				throw new   FileAccessException(e1.getMessage(), (byte) 0);
			}
		}
		
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * Fonction pour récupérer l'id du téléphone
	 * 
	 * @return l'id du téléphone, ou une chaîne vide si le service est indisponible.
	 */
	public static final String getDeviceId() throws FeatureUnavailableException
	{
		try {
			WDAppManager.checkPermissions(new String[] {strings[6]});
		} catch (PermissionException e1) {
			throw new FeatureUnavailableException(e1.getMessage());
		}
		
		TelephonyManager manager = (TelephonyManager) WDAppManager.getContext().getSystemService(strings[5]);
		try {
			return (manager == null) ? "" : manager.getDeviceId();
		} catch (SecurityException e) {
			return ""; // the identifier is refused to applications from API 29
		}
	}
	
	/**
	 * Teste si une classe, désignée par une chaîne interne, peut être chargée.
	 * 
	 * @return <code>true</code> si la présence est avérée, <code>false</code> sinon
	 */
	public static final boolean isClassPresent()
	{
		boolean bRet = true;
		try {
			Class.forName(DeviceUtils.strings[17]);
		} catch (ClassNotFoundException e) {
			bRet = false;
		}
		return bRet;
	}
	
	/**
	 * Permet de récupérer l'état du stockage externe
	 * 
	 * @return 1 ou 2 selon l'état du stockage externe, 0 sinon
	 */
	public static final int getExternalStorageState()
	{
		int nRet = 0;
		String szState = Environment.getExternalStorageState();
		if(strings[3].equals(szState)) {
			nRet=1;
		} else if( strings[4].equals(szState) ) {
			nRet=2;
		}
		return nRet;
	}
	
	/**
	 * Permet de tester la présence des google play services sur l'appareil
	 * 
	 * @throws FeatureUnavailableException erreur lorsque les services google play ne sont pas disponibles ou ne sont pas à jour.
	 */
	public static final void checkGooglePlayServices() throws FeatureUnavailableException
	{
		int rc = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(WDAppManager.getContext());
		if(rc != ConnectionResult.SUCCESS) {
			String szErrorString = GoogleApiAvailability.getInstance().getErrorString(rc);
			// on tente de proposer à l'utilisateur d'installer les services google play
			if(!GoogleApiAvailability.getInstance().isUserResolvableError(rc) || !DialogManager.getInstance().showPlayServicesError(rc, szErrorString)) {
				throw new FeatureUnavailableException(szErrorString, rc);
			}
		}		
	}
	
	/**
	 * Teste si une classe, désignée par une chaîne interne, peut être chargée.
	 * 
	 * @return <code>true</code> si la présence est avérée, <code>false</code> sinon
	 */
	public static final boolean isClassAvailable()
	{
		boolean bRet = true;
		try {
			Class.forName(strings[1]);
		} catch (ClassNotFoundException e) {
			bRet = false;
		}
		return bRet;
	}
	
	/**
	 * Renvoie le niveau d'API Android de l'appareil.
	 * 
	 * @return le niveau d'API Android de l'appareil
	 */
	public static final int getSdkVersion()
	{
		return Build.VERSION.SDK_INT;
	}
	

	/**
	 * Fonction pour récupérer la taille totale du stockage (en octet)
	 */
	public static long getTotalStorageBytes() 
	{
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize;
		long totalBlocks;
		
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			totalBlocks = stat.getBlockCountLong();
		} else {
			blockSize = stat.getBlockSize();
			totalBlocks = stat.getBlockCount();
		}
			
		return blockSize * totalBlocks;		
	}
	
	public static final boolean isScreenAtLeast7Inches() 
	{
		return  ScreenSize.getSize() >= 7.0;
	}
		
	/**
	 * Fonction pour récupérer la taille restant au periphérique
	 */
	public static long getAvailableStorageBytes() 
	{		
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize;
		long availableBlocks;
		
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			availableBlocks = stat.getAvailableBlocksLong();
		} else {
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
		}
		
		return availableBlocks * blockSize;
	}

	/**
	 * Lit un paramètre système.
	 * @return la valeur du paramètre, ou une chaîne vide.
	 */
	public static final String getSystemSetting()
	{
		String sRet = "";
		ContentResolver resolver = WDAppManager.getContentResolver();
		if(resolver!=null) {
			sRet = android.provider.Settings.System.getString(resolver, strings[2]);
			if(sRet==null)
				sRet="";
		}
		return sRet;
	}
	
	/**
	 * Permet de récupérer une chaine de caractère décrivant le système Android.
	 *  
	 * @return une chaine de caractère décrivant le système Android.
	 */	
	public static final String getOsRelease() 
	{
		return Build.VERSION.RELEASE;
	}

	private static String decode(char[] b1)
    {
        int length = b1.length;
        for(int i2 = 0; length > i2; i2++)
        {
        	char c = b1[i2];
        	int key;
	        switch(i2 % 5)
	        {
	        	case 1:
		            key = 49;
		            break;
		        case 2:
		            key = 16;
		            break;
		        case 3:
		            key = 118;
		            break;
		        case 0:
		        	key = 35;
		        	break;
		        default:
		        	key = 114;
		        	break;
	        }
	        b1[i2] = (char) (key ^ c);
        }
        return (new String(b1)).intern();
    }

    private static char[] toCharBuffer(String str)
    {    
        char[] tmp = str.toCharArray();
        if(tmp.length== 1) {
            tmp[0]^=k;
        }
        return tmp;
    }
    private static final int k = 114;
}
