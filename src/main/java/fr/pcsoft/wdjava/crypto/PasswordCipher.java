/*
 * Encrypts and decrypts byte arrays with a password-based cipher, the result of encryption being
 * Base64 text. Each call builds a key from the built-in password, then derives the secret from the
 * PasswordKey salt and algorithm with 19 iterations. The password and the message table are
 * decoded once, when the class loads, by passing toChars output through decode. An empty input
 * comes back as it is; any failure is logged and gives an empty array.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.device.Base64Bytes;
import fr.pcsoft.wdjava.core.debug.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class PasswordCipher {
	public PasswordCipher() {
	}

	public static byte[] encrypt(byte[] bArr) {
		// An empty array is returned unchanged, with no key built.
		if (bArr.length != 0) {
			PasswordKey varKey = new PasswordKey(password);

			try {
				// The salt and the count 19 must match those used in decrypt, or the data cannot
				// be read back.
				PBEKeySpec varKeySpec = new PBEKeySpec(varKey.password.toCharArray(), PasswordKey.salt, 19);
				SecretKeyFactory varKf = SecretKeyFactory.getInstance(PasswordKey.algorithm);
				SecretKey varSecKey = varKf.generateSecret(varKeySpec);
				Cipher varEnCipher = Cipher.getInstance(varSecKey.getAlgorithm());
				varEnCipher.init(Cipher.ENCRYPT_MODE, varSecKey, new PBEParameterSpec(PasswordKey.salt, 19));
				bArr = Base64Bytes.encode(varEnCipher.doFinal(bArr));
			} catch (Exception e) {
				Logger.error(STRINGS[0], e);
				// After logging, an empty array stands for the failure.
				bArr = new byte[0];
			}
		}

		return bArr;
	}

	public static byte[] decrypt(byte[] bArr) {
		if (bArr.length != 0) {
			PasswordKey varKey = new PasswordKey(password);

			try {
				PBEKeySpec varKeySpec = new PBEKeySpec(varKey.password.toCharArray(), PasswordKey.salt, 19);
				SecretKeyFactory varKf = SecretKeyFactory.getInstance(PasswordKey.algorithm);
				SecretKey varSecKey = varKf.generateSecret(varKeySpec);
				// Base64 is undone before deciphering, the reverse of the order in encrypt.
				bArr = Base64Bytes.decode(bArr);
				Cipher varDeCipher = Cipher.getInstance(varSecKey.getAlgorithm());
				varDeCipher.init(Cipher.DECRYPT_MODE, varSecKey, new PBEParameterSpec(PasswordKey.salt, 19));
				bArr = varDeCipher.doFinal(bArr);
			} catch (Exception e) {
				Logger.error(STRINGS[8], e);
				bArr = new byte[0];
			}
		}

		return bArr;
	}

	private static final String password = decode(toChars(""));
	private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars(""))};

	// Reverses the XOR obfuscation using a five-character rotating key
	private static String decode(char[] cArr) {
		int length = cArr.length;
		// The key repeats every five characters; for example index 7 gives 7 % 5 = 2, so that
		// character is XORed with '~'.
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

	private static char[] toChars(String s) {
		char[] cArr = s.toCharArray();
		// A one-character input is first XORed with 58 ('9' + 1), then again by decode.
		if (cArr.length == 1) {
			cArr[0] = (char) (cArr[0] ^ ('9' + 1));
		}

		return cArr;
	}
}
