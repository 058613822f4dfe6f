/*
 * Carries the password for one cipher call, plus the algorithm name and salt that PasswordCipher
 * shares across all calls. Both shared values are set once in the static block.
 */
package fr.pcsoft.wdjava.crypto;

final class PasswordKey extends CipherKey {
	final String password;
	static final String algorithm;
	static final byte[] salt;

	PasswordKey(String k) {
		this.password = k;
	}

	static {
		// Reverses the XOR obfuscation using a five-value rotating key
		char[] cArr = "".toCharArray();
		if (cArr.length == 1) {
			cArr[0] = (char) (cArr[0] ^ 119);
		}

		int length = cArr.length;

		// Character i is XORed with 76, 73, 90, 81 or 119, by i % 5; a single character gets 119
		// first.
		for (int i = 0; length > i; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 76;
				break;
			case 1:
				key = 73;
				break;
			case 2:
				key = 90;
				break;
			case 3:
				key = 81;
				break;
			default:
				key = 119;
			}
			cArr[i] = (char) (cArr[i] ^ key);
		}

		algorithm = (new String(cArr)).intern();
		salt = new byte[0];
	}
}
