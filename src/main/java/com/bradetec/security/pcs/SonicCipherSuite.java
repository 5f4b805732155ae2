package com.bradetec.security.pcs;

/**
 * SonicCipherSuite is the built-in DES/MD5 cipher suite.
 *
 */

public class SonicCipherSuite extends AbstractCipherSuite
{
	/** label for cipher provider */
	public final static String PROVIDER = "SonicSoftware";
	/** label for cipher provider version */
	public final static String VERSION = "1.0";
	/** label for cipher transformation */
	public final static String TRANSFORMATION = "DES";
	/** label for cipher key size */
	public final static int KEY_SIZE = 8;
	/** label for cipher block size */
	public final static int BLOCK_SIZE = 8;
	/** label for message digest algorithm */
	public final static String DIGEST = "MD5";
	/** label for message hashed_digest value size, MD5 is 16 bytes */
	public final static int DIGEST_HASH_LENGTH = 16;

	private static SonicCipherSuite instance = null;

	/**
	 * Constructor. The arguments are ignored; the fixed Sonic settings are used.
	 */
	private SonicCipherSuite( String cipherProviderName,
							   String cipherProviderVersion,
							   String cipherTransformation,
							   String digestProviderName,
							   String digestProviderVersion,
							   String digestAlgorithm )
		throws EInvalidCipherSuiteException
	{
		super( PROVIDER,
				VERSION,
				TRANSFORMATION,
				KEY_SIZE,
				PROVIDER,
				VERSION,
				DIGEST );
	}


	/**
	 * Get the instance of this cipher.
	 *
	 * @return   Sonic cipher
	 */
	static public final SonicCipherSuite getInstance()
	{
		if ( (instance == null) || !instance.isSonicCipherSuite() )
		{
			try
			{
			instance = new SonicCipherSuite(
				SonicCipherSuite.PROVIDER,
				SonicCipherSuite.VERSION,
				SonicCipherSuite.TRANSFORMATION,
				SonicCipherSuite.PROVIDER,
				SonicCipherSuite.VERSION,
				SonicCipherSuite.DIGEST );
			}
			catch( EInvalidCipherSuiteException e )
			{
				e.printStackTrace();
			}
		}
		return instance;
	}
}
