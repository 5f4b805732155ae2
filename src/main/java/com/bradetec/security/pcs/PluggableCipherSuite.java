package com.bradetec.security.pcs;

/**
 * PluggableCipherSuite represents any user defined cipher.
 */

public class PluggableCipherSuite extends AbstractCipherSuite
{
	private static PluggableCipherSuite instance = null;

	/**
	 * Sole constructor. All fields must be initialized.
	 *
	 * @param cipherProviderName   cipher provider name
	 * @param cipherProviderversion   cipher provider version
	 * @param cipherTransformation   cipher transformation
	 * @param cipherKeySize   cipher key size
	 * @param digestProviderName   digest provider name
	 * @param digestProviderversion   digest provider version
	 * @param digestAlgorithm   digest algorithm
	 */
	private PluggableCipherSuite(  String cipherProviderName,
								    String cipherProviderversion,
								    String cipherTransformation,
					  			    int cipherKeySize,
								    String digestProviderName,
								    String digestProviderversion,
								    String digestAlgorithm )
		throws EInvalidCipherSuiteException
	{
		super( cipherProviderName,
			   cipherProviderversion,
			   cipherTransformation,
			   cipherKeySize,
			   digestProviderName,
			   digestProviderversion,
			   digestAlgorithm );
	}


	/**
	 * Get the instance of this cipher.
	 *
	 * @param cipherProviderName    cipher provider name
	 * @param cipherProviderVersion     cipher provider version
	 * @param cipherTransformation   cipher transformation
	 * @param cipherKeySize   cipher key size
	 * @param digestProviderName   digest provider name
	 * @param digestProviderVersion   digest provider version
	 * @param digestAlgorithm   digest algorithm
	 * @return   pluggable cipher
	 */
	static final PluggableCipherSuite getInstance( String cipherProviderName,
										            String cipherProviderVersion,
										            String cipherTransformation,
												    int cipherKeySize,
												    String digestProviderName,
												    String digestProviderVersion,
												    String digestAlgorithm )
		throws EInvalidCipherSuiteException
	{
		if ( (cipherTransformation == null) || (cipherTransformation.trim().length() == 0) ||
			 (digestAlgorithm == null) || (digestAlgorithm.trim().length() == 0) )
		{
			throw new EInvalidCipherSuiteException( "Invalid transformation or digest" );
		}

		// drop the cached instance if any setting differs from it
		if ( (cipherProviderName == null) ||
			 (!cipherProviderName.equalsIgnoreCase(m_cipherProviderName)) ||
			 (cipherProviderVersion == null) ||
			 (!cipherProviderVersion.equalsIgnoreCase(m_cipherProviderVersion)) ||
			 (cipherTransformation == null) ||
			 (!cipherTransformation.equalsIgnoreCase(m_cipherTransformation)) ||
			 (cipherKeySize != secretKeyLength) ||
			 (digestProviderName == null) ||
			 (!digestProviderName.equalsIgnoreCase(m_digestProviderName)) ||
			 (digestProviderVersion == null) ||
			 (!digestProviderVersion.equalsIgnoreCase(m_digestProviderVersion)) ||
			 (digestAlgorithm == null) ||
			 (!digestAlgorithm.equalsIgnoreCase(m_digestAlgorithm)) )
		{
			instance = null;
		}

		// make sure only one copy of the object is created
		if ( instance == null )
		{
			instance = new PluggableCipherSuite( cipherProviderName,
											      cipherProviderVersion,
											      cipherTransformation,
											      cipherKeySize,
											      digestProviderName,
											      digestProviderVersion,
											      digestAlgorithm );
		}

		return instance;
	}
}
