package fr.pcsoft.wdjava.b;

import fr.pcsoft.wdjava.core.device.Base64Bytes;
import fr.pcsoft.wdjava.core.debug.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class b {
	public b() {
	}

	public static byte[] b(byte[] bArr) {
		if (bArr.length != 0) {
			g varKey = new g(d);

			try {
				PBEKeySpec varKeySpec = new PBEKeySpec(varKey.a.toCharArray(), g.b, 19);
				SecretKeyFactory varKf = SecretKeyFactory.getInstance(g.z);
				SecretKey varSecKey = varKf.generateSecret(varKeySpec);
				Cipher varEnCipher = Cipher.getInstance(varSecKey.getAlgorithm());
				varEnCipher.init(1, varSecKey, new PBEParameterSpec(g.b, 19));
				bArr = Base64Bytes.encode(varEnCipher.doFinal(bArr));
			} catch (Exception e) {
				Logger.error(z[0], e);
				bArr = new byte[0];
			}
		}

		return bArr;
	}

	public static byte[] a(byte[] bArr) {
		if (bArr.length != 0) {
			g varKey = new g(d);

			try {
				PBEKeySpec varKeySpec = new PBEKeySpec(varKey.a.toCharArray(), g.b, 19);
				SecretKeyFactory varKf = SecretKeyFactory.getInstance(g.z);
				SecretKey varSecKey = varKf.generateSecret(varKeySpec);
				bArr = Base64Bytes.decode(bArr);
				Cipher varDeCipher = Cipher.getInstance(varSecKey.getAlgorithm());
				varDeCipher.init(2, varSecKey, new PBEParameterSpec(g.b, 19));
				bArr = varDeCipher.doFinal(bArr);
			} catch (Exception e) {
				Logger.error(z[8], e);
				bArr = new byte[0];
			}
		}

		return bArr;
	}

	private static final String d = z(z(""));
	private static final String[] z = new String[]{z(z("")), z(z("")),
			z(z("")), z(z("")), z(z("")),
			z(z("")), z(z("")), z(z("")),
			z(z("")), z(z(""))};

	// Reverses the XOR obfuscation using a five-character rotating key
	private static String z(char[] cArr) {
		int length = cArr.length;
		for (int i = 0; length > i; ++i) {
			char key;
			switch (i % 5) {
			case 0:
				key = 'J';
				break;
			case 1:
				key = '\f';
				break;
			case 2:
				key = '~';
				break;
			case 3:
				key = 'D';
				break;
			default:
				key = ':';
			}
			cArr[i] = (char) (cArr[i] ^ key);
		}

		return (new String(cArr)).intern();
	}

	private static char[] z(String s) {
		char[] cArr = s.toCharArray();
		if (cArr.length == 1) {
			cArr[0] = (char) (cArr[0] ^ ('9' + 1));
		}

		return cArr;
	}
}
