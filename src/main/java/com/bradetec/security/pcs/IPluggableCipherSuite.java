package com.bradetec.security.pcs;

/**
 * IPluggableCipherSuite is the cipher suite that the broker and its clients
 * use: the built-in SonicCipherSuite or a PluggableCipherSuite.
 */
public interface IPluggableCipherSuite
{
	/** the running suite as a cipher suite information */
	CipherSuiteInfo getCipherSuiteInfo();

	/** the cipher transformation, with its mode and padding if given */
	String getCipherTransformation();

	/** the cipher algorithm, without mode and padding */
	String getCipherAlgorithm();

	/** the digest algorithm */
	String getDigestAlgorithm();

	/** the secret key length in bytes */
	int getSecretKeyLength();

	/** the cipher block size in bytes */
	int getBlockSize();

	/** the digest hash length in bytes */
	int getHashLength();

	/** true for the built-in DES/MD5 suite */
	boolean isSonicCipherSuite();
}
