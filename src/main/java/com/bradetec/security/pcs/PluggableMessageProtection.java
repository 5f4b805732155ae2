package com.bradetec.security.pcs;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import progress.message.zclient.IMessageProtection;

/**
 * Message protection for a pluggable cipher suite: encrypts a message with
 * the suite's cipher under a new secret key of the suite's key length, and
 * closes it with the suite's digest of the plain bytes.
 */
public class PluggableMessageProtection implements IMessageProtection
{
	private Cipher cipher;
	private MessageDigest digest;
	private SecretKey secretKey;

	/**
	 * Constructor for the running cipher suite.
	 */
	public PluggableMessageProtection()
		throws EInvalidCipherSuiteException
	{
		this( PluggableCipherSuite.getInstance( AbstractCipherSuite.m_cipherProviderName,
			AbstractCipherSuite.m_cipherProviderVersion,
			AbstractCipherSuite.m_cipherTransformation,
			AbstractCipherSuite.secretKeyLength,
			AbstractCipherSuite.m_digestProviderName,
			AbstractCipherSuite.m_digestProviderVersion,
			AbstractCipherSuite.m_digestAlgorithm ) );
	}

	/**
	 * Constructor for the given cipher suite.
	 *
	 * @param pcs   the cipher suite
	 * @exception EInvalidCipherSuiteException if the suite's cipher or digest can't be had
	 */
	public PluggableMessageProtection( IPluggableCipherSuite pcs )
		throws EInvalidCipherSuiteException
	{
		cipher = AbstractCipherSuite.getNewCipherInstance( pcs.getCipherTransformation() );
		digest = AbstractCipherSuite.getNewMessageDigestInstance( pcs.getDigestAlgorithm() );
		byte[] key = new byte[pcs.getSecretKeyLength()];
		new SecureRandom().nextBytes( key );
		secretKey = new SecretKeySpec( key, pcs.getCipherAlgorithm() );
		try
		{
			if( AbstractCipherSuite.isCipherModeECB() )
				cipher.init( Cipher.ENCRYPT_MODE, secretKey );
			else
				cipher.init( Cipher.ENCRYPT_MODE, secretKey,
					AbstractCipherSuite.getAlgorithmParameterSpec( key, 0, 0 ) );
		}
		catch( GeneralSecurityException gse )
		{
			throw new EInvalidCipherSuiteException( gse.getMessage() );
		}
	}

	/**
	 * The secret key that protects the messages. In a chained mode the IV is
	 * <code>AbstractCipherSuite.getAlgorithmParameterSpec(key, 0, 0)</code>
	 * over its encoded bytes.
	 *
	 * @return the secret key
	 */
	public SecretKey getSecretKey()
	{
		return secretKey;
	}

	/**
	 * Protects a part of a message.
	 *
	 * @param b   the plain bytes
	 * @param off   the start offset in the bytes
	 * @param len   the number of bytes
	 * @return   the protected bytes, or null while the cipher has nothing to give yet
	 */
	public byte[] update( byte[] b, int off, int len )
	{
		digest.update( b, off, len );
		byte[] pdata = cipher.update( b, off, len );
		return ( (pdata == null) || (pdata.length == 0) ) ? null : pdata;
	}

	/**
	 * Ends the message: encrypts what the cipher still holds and the digest
	 * of the message's plain bytes.
	 *
	 * @return   the message's final protected bytes
	 * @exception IOException if the cipher can't end the message
	 */
	public byte[] doFinal()
		throws IOException
	{
		try
		{
			return cipher.doFinal( digest.digest() );
		}
		catch( GeneralSecurityException gse )
		{
			throw new IOException( gse.getMessage(), gse );
		}
	}
}
