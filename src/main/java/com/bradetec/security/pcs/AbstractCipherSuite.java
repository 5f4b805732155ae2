package com.bradetec.security.pcs;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import progress.message.crypto.KeyGen;
import progress.message.zclient.IMessageProtection;

/**
 * AbstractCipherSuite is the abstract base class that represents the original
 * sonic security implementation and the generalized implementation.
 */
public abstract class AbstractCipherSuite implements IPluggableCipherSuite
{
    /*************************************************************************
     * CONTRUCTOR                                                            *
     *************************************************************************/
    protected AbstractCipherSuite(String cipherProviderName,
                                  String cipherProviderVersion,
                                  String cipherAlgorithm,
                                  int secretKeyLength,
                                  String digestProviderName,
                                  String digestProviderVersion,
                                  String digestAlgorithm)
        throws EInvalidCipherSuiteException
    {
        // Each suite starts from the defaults, not from the last suite's flags.
        m_isSonicCipherSuite = false;
        cipherModeECB = true;
        //
        // Attempt to fallback to using Sonic's cipher if possible, otherwise
        // use the pluggable cipher.
        //
        if ((cipherProviderName  != null               ) && 
            (cipherProviderName .equalsIgnoreCase("SonicSoftware") &&
             cipherProviderVersion  != null               ) &&
            (cipherProviderVersion .equalsIgnoreCase("1.0")        &&
            cipherAlgorithm != null                      ) &&
            (cipherAlgorithm.equalsIgnoreCase("DES")               &&
             digestProviderName != null                  ) &&
            (digestProviderName.equalsIgnoreCase("SonicSoftware")  &&
             digestProviderVersion != null               ) &&
            (digestProviderVersion.equalsIgnoreCase("1.0")         &&
             digestAlgorithm != null                     ) &&
            (digestAlgorithm.equalsIgnoreCase("MD5")               ))
        {
            initSonicCipherSuite();
        }
        else
        {
            initPluggableCipherSuite(cipherProviderName,    
                                     cipherProviderVersion,   
                                     cipherAlgorithm, 
                                     secretKeyLength,
                                     digestProviderName,    
                                     digestProviderVersion,   
                                     digestAlgorithm);
        }
    }
    
    /*************************************************************************
     * PUBLIC STATIC METHODS                                                 *
     *************************************************************************/
    /**
     * Returns an instance of an IPluggableCipherSuite. A concrete subclass of
     * AbstractCipherSuite, either PluggableCipherSuite or SonicCipherSuite, is
     * returned based on the parameters.
     * 
     * @return the cipher suite for the given cipher suite info.
     * 
     * @throws  EInvalidCipherSuiteException
     *          If an invalid <b>Cipher/Digest</b>  combination exists.
     */

    public static final IPluggableCipherSuite getCipherSuiteInstance(CipherSuiteInfo csi)
        throws EInvalidCipherSuiteException
    {
        String cipherAlgorithm        = null;
        int secretKeyLength           = 0;
        String[] cipher = csi.getTransformation(0);
        String[] tAndKeySize = getTransformationAndKeySize(cipher[2]);
        if ((tAndKeySize == null) || (tAndKeySize.length == 0) || (tAndKeySize[0] == null))
            // Error getting the transformation and key size.
            throw new EInvalidCipherSuiteException("Invalid transformation " + cipher[2]);
        cipherAlgorithm = tAndKeySize[0];
        String keySizeString = tAndKeySize[1];
        if (keySizeString == null)
            secretKeyLength = 0;
        else
            secretKeyLength = Integer.parseInt(keySizeString);
        
        String[] digest = csi.getDigest(0);
        
        return getCipherSuiteInstance(cipher[0],
                                      cipher[1],
                                      cipherAlgorithm,
                                      secretKeyLength,
                                      digest[0],
                                      digest[1],
                                      digest[2]);
    }
    
    /**
     * Returns an instance of an IPluggableCipherSuite. A concrete subclass of
     * AbstractCipherSuite, either PluggableCipherSuite or SonicCipherSuite, is
     * returned based on the parameters.
     * 
     * @param   cipherProviderName The name of the cipher provider (e.g., SunJCE)
     * @param   cipherProviderVersion The version of the cipher provider (e.g., 1.6)
     * @param   cipherAlgorithm The cipher transformation. This can be an algorithm only,
     *              an algorithm/mode or an algorithm/mode/padding (e.g., DESede/ECB/PKCS5Padding)
     * @param   secretKeyLength The secret key length, or 0 to use the default
     * @param   digestProviderName The name of the digest provider (e.g., SunJCE)
     * @param   digestProviderVersion The version of the digest provider (e.g., 1.6)
     * @param   digestAlgorithm The name of the digest algorithm (e.g., MD5)
     * 
     * @return  the cipher suite for the given parameters
     * 
     * @throws  EInvalidCipherSuiteException
     *          If an invalid <b>Cipher/Digest</b>  combination exists.
     */
    public static IPluggableCipherSuite getCipherSuiteInstance   (    
                                  String cipherProviderName,
                                  String cipherProviderVersion,
                                  String cipherAlgorithm,                              
                                  int secretKeyLength,
                                  String digestProviderName,
                                  String digestProviderVersion,
                                  String digestAlgorithm)
        throws EInvalidCipherSuiteException
    {
        //
        // Attempt to fallback to using Sonic's cipher if possible, otherwise
        // use the pluggable cipher.
        //
        if ((cipherProviderName  != null               ) && 
            (cipherProviderName .equalsIgnoreCase("SonicSoftware") &&
             cipherProviderVersion  != null               ) &&
            (cipherProviderVersion .equalsIgnoreCase("1.0")        &&
            cipherAlgorithm != null                      ) &&
            (cipherAlgorithm.equalsIgnoreCase("DES")               &&
             digestProviderName != null                  ) &&
            (digestProviderName.equalsIgnoreCase("SonicSoftware")  &&
             digestProviderVersion != null               ) &&
            (digestProviderVersion.equalsIgnoreCase("1.0")         &&
             digestAlgorithm != null                     ) &&
            (digestAlgorithm.equalsIgnoreCase("MD5")               ))
        {
            return SonicCipherSuite.getInstance();
        }
        else
        {
            return PluggableCipherSuite.getInstance(cipherProviderName,    
                                      cipherProviderVersion,   
                                      cipherAlgorithm, 
                                      secretKeyLength,
                                      digestProviderName,    
                                      digestProviderVersion,   
                                      digestAlgorithm);
        }
    }
    
    /*************************************************************************
     * METHODS/FUNCTIONS                                                     *
     *************************************************************************/
    /**
     * Initializes the transformation and algorithm passed in.  It finds the provider
     * AND the secret key length AND the hash length.  If it can't, it falls back
     * to the default providers.
     * 
     * @param   cipherProviderName   The cipher provider (e.g., SunJCE)
     * @param   cipherProviderVersion The version of the provider (e.g., 1.6)
     * @param   cipherTransformation The cipher transformation
     * @param   secretKeyLength      The secret key length, or 0 to use the default
     * @param   digestProviderName   The digest provider (e.g., SunJCE)
     * @param   digestProviderVersion The version of the provider (e.g., 1.6)
     * @param   digestAlgorithm      The digest algorithm (e.g., MD5)
     */
    private final void initPluggableCipherSuite(
            String cipherProviderName,
            String cipherProviderVersion,
            String cipherTransformation,
            int secretKeyLength,
            String digestProviderName,
            String digestProviderVersion,
            String digestAlgorithm) throws EInvalidCipherSuiteException        
    {
        Cipher cipher = null;
        Provider cipherSecurityProvider = null;
        MessageDigest hash = null;
        Provider digestSecurityProvider = null;
        
        if ( cipherProviderName       == null ||
             cipherProviderName.trim().length() ==0 ||
             cipherProviderVersion       == null ||
             cipherProviderVersion.trim().length() ==0 ||
             digestProviderName       == null ||
             digestProviderName.trim().length() ==0 ||
             digestProviderVersion       == null ||
             digestProviderVersion.trim().length() ==0)
                ;  // come up with Sonic Default values.
        else
        {
             Provider[] providers = Security.getProviders();
             if (providers != null || providers.length > 0)
             {
                 for (int i = 0; i < providers.length; i++)
                 {
                     Provider provider = providers[i];
                     double dProvVersion = Double.parseDouble(cipherProviderVersion);
                     // A provider is used only if both its version and its name match.
                     if (provider != null && dProvVersion == provider.getVersion())
                     {
                         // If we match the name of the key generator, use it
                         if (provider.getName().equalsIgnoreCase(cipherProviderName))
                             cipherSecurityProvider = provider;
                     }
                     dProvVersion = Double.parseDouble(digestProviderVersion);
                     // ditto.
                     if (provider != null && dProvVersion == provider.getVersion())
                     {
                         // If we match the name of the Digest Generator, use it
                         if (provider.getName().equalsIgnoreCase(digestProviderName))
                             digestSecurityProvider = provider;
                     }
                     // If we matched both the key generator and the digest generator, we're done.
                     if ( (cipherSecurityProvider != null) && (digestSecurityProvider != null))
                         break;
                 }
             }
        }
        
        // Initialize the key size and hash if we haven't already
        if (cipherSecurityProvider != null)
        {
            // Initialize the cipher transformation
            try
            {
                cipher = Cipher.getInstance(cipherTransformation, 
                                cipherSecurityProvider.getName());
                Provider provider = cipher.getProvider();
                m_cipherProviderName = provider.getName();
                m_cipherProviderVersion = Double.toString(provider.getVersion());
                m_cipherTransformation = cipherTransformation;                
                int firstSlash = -1;
                
                // Figure out if we're doing ECB or block mode.
                if ((firstSlash = m_cipherTransformation.indexOf("/")) != -1)
                {
                    // Means it includes a mode and/or padding.
                    cipherAlgorithm = m_cipherTransformation.substring(0, firstSlash);
                    if (m_cipherTransformation.indexOf("/", firstSlash+1) != -1)
                    {
                        // Means it includes a mode.
                        String mode = 
                            m_cipherTransformation.substring(firstSlash+1,
                                            m_cipherTransformation.indexOf("/", firstSlash+1));
                        if ((mode != null) && (!mode.equalsIgnoreCase(ECB_MODE)))
                            // ASSUME Cipher Block Chaining.
                            cipherModeECB = false;
                    }
                    
                }
                else  // if the indexOf returned -1
                {
                    cipherAlgorithm = m_cipherTransformation;
                }
                // Get the block size.
                blockSize = cipher.getBlockSize();
                if (blockSize == 0)
                {
                    cipherSecurityProvider = null;
                }
                // Figure out the secretKeyLength.
                if (secretKeyLength == 0)
                {
                    m_isKeySizeSupplied = false;
                    SecretKeySpec skey = null;
                    KeyGenerator kgen = null;
                    byte[] encoded = null;
                    kgen = KeyGenerator.getInstance(cipherAlgorithm);
                    // Generate the secret key with no bit strength argument.
                    SecretKey key = kgen.generateKey();
                    // Get the encoded value
                    encoded = key.getEncoded();
                    // Construct a SecretKeySpec and get its encoded key.
                    skey = new SecretKeySpec(encoded, cipherAlgorithm);
                    encoded = skey.getEncoded();
                    AbstractCipherSuite.secretKeyLength = encoded.length;
                }
                else
                {
                    // The key size is supplied.
                    m_isKeySizeSupplied = true;
                    AbstractCipherSuite.secretKeyLength = secretKeyLength;
                }
                if (AbstractCipherSuite.secretKeyLength == 0)
                {
                    cipherSecurityProvider = null;
                }
            }
            catch (Exception e)
            {
                cipherSecurityProvider = null;            
            }
                
        }
        
        // Initialize the digest
        if (digestSecurityProvider != null)
        {
            try
            {
                hash = MessageDigest.getInstance(digestAlgorithm, 
                                digestSecurityProvider.getName());
                Provider provider = hash.getProvider();
                m_digestProviderName = provider.getName();
                m_digestProviderVersion = Double.toString(provider.getVersion());
                hashLength = hash.getDigestLength();                
                m_digestAlgorithm = digestAlgorithm;
            }
            catch (Exception e)
            {
                digestSecurityProvider = null;            
            }
        }
        
        
        // If either hash or cipher could not be obtained with the information passed in, then go
        // with default algorithms.
        if (cipherSecurityProvider == null)
        {
            initCipherWithoutProvider(cipherTransformation);
            initSecretKeyLength(cipherTransformation, secretKeyLength);
        }
        if (digestSecurityProvider == null)
            initDigestWithoutProvider(digestAlgorithm);
            
    }

    /**
     * Initializes the static fields with the original Sonic cipher suite
     * values (DES and MD5).
     */
    private final void initSonicCipherSuite()
    {
        m_isSonicCipherSuite = true;
        m_cipherProviderName = "SonicSoftware"; 
        m_cipherProviderVersion = "1.0";
        m_cipherTransformation = "DES";
        cipherAlgorithm = m_cipherTransformation;
        secretKeyLength = SonicCipherSuite.KEY_SIZE;
        blockSize = SonicCipherSuite.BLOCK_SIZE;
        m_digestProviderName = "SonicSoftware";
        m_digestProviderVersion = "1.0";
        m_digestAlgorithm = "MD5";
        hashLength = SonicCipherSuite.DIGEST_HASH_LENGTH;
        
    }
        
    private final void initCipherWithoutProvider(String cipherTransformation) throws EInvalidCipherSuiteException 
    {
        Cipher cipher = null;
        try 
        {
            cipher = Cipher.getInstance(cipherTransformation);
        } 
        catch (NoSuchAlgorithmException nsae)
        {
            throw new EInvalidCipherSuiteException(new StringBuffer()
                    .append(cipherTransformation)
                    .append(": ")
                    .append(nsae.getMessage()).toString()); 
        }
        catch (GeneralSecurityException gse)
        {
            throw new EInvalidCipherSuiteException(gse.getMessage()); 
        }
        
        Provider provider = cipher.getProvider();
        m_cipherProviderName = provider.getName();
        m_cipherProviderVersion = Double.toString(provider.getVersion());
        m_cipherTransformation = cipherTransformation;
        
        // Figure out if it is ECB mode or not.        
        int firstSlash = -1;
        if ((firstSlash = m_cipherTransformation.indexOf("/")) != -1)
        {
            // Means it includes a mode and/or padding.
            cipherAlgorithm = m_cipherTransformation.substring(0, firstSlash);
            if (m_cipherTransformation.indexOf("/", firstSlash+1) != -1)
            {
                // Means it includes a mode.
                String mode = 
                    m_cipherTransformation.substring(firstSlash+1,
                                    m_cipherTransformation.indexOf("/", firstSlash+1));
                if ((mode != null) && (!mode.equalsIgnoreCase(ECB_MODE)))
                    // ASSUME Cipher Block Chaining.
                    cipherModeECB = false;
            }
            
        }
        else  // if the indexOf returned -1
        {
            cipherAlgorithm = m_cipherTransformation;
        }
        
        blockSize = cipher.getBlockSize();
        if (blockSize == 0)
            throw new EInvalidCipherSuiteException("Unable to generate the appropriate block size: "+
                        blockSize+" using "+m_cipherProviderName+". "+m_cipherProviderVersion);
            
    }
    
    private final void initSecretKeyLength(String cipherAlgorithm, int secretKeyLength) throws EInvalidCipherSuiteException 
    {
        if (secretKeyLength == 0)
        {
            m_isKeySizeSupplied = false;
            SecretKeySpec skey = null;
            KeyGenerator kgen = null;
            byte[] encoded = null;
            
            // Strip off cipher options if there are any.
            int indexOfSlash = -1;
            if ((indexOfSlash = cipherAlgorithm.indexOf("/")) != -1)
                cipherAlgorithm = cipherAlgorithm.substring(0, indexOfSlash);
            
            try {        
                kgen = KeyGenerator.getInstance(cipherAlgorithm);
                // Generate the secret key with no bit strength argument.
                SecretKey key = kgen.generateKey();
                // Get the encoded value
                encoded = key.getEncoded();
                // Construct a SecretKeySpec and get its encoded key.
                skey = new SecretKeySpec(encoded, cipherAlgorithm);
                encoded = skey.getEncoded();
                AbstractCipherSuite.secretKeyLength = encoded.length;
            }
            catch (NoSuchAlgorithmException nsae)
            {
                throw new EInvalidCipherSuiteException(new StringBuffer()
                        .append(cipherAlgorithm)
                        .append(": ")
                        .append(nsae.getMessage()).toString()); 
            }
            catch (NullPointerException npe)
            {
                throw new EInvalidCipherSuiteException(new StringBuffer()
                        .append(cipherAlgorithm)
                        .append(": ")
                        .append(npe.getMessage()).toString()); 
            }
        }
        else
        {
            m_isKeySizeSupplied = true;
            AbstractCipherSuite.secretKeyLength = secretKeyLength;
        }
        
        if (AbstractCipherSuite.secretKeyLength == 0)
            throw new EInvalidCipherSuiteException("Unable to generate the appropriate secret key length: "+
                AbstractCipherSuite.secretKeyLength+" using "+m_cipherProviderName+". "+m_cipherProviderVersion);
        
    }
    
    private final void initDigestWithoutProvider(String digestAlgorithm) throws EInvalidCipherSuiteException 
    {
        MessageDigest hash = null;
        try 
        {
            hash = MessageDigest.getInstance(digestAlgorithm);                
        } 
        catch (NoSuchAlgorithmException nsae) 
        {
            throw new EInvalidCipherSuiteException(new StringBuffer()
                    .append(digestAlgorithm)
                    .append(": ")
                    .append(nsae.getMessage())
                    .toString());
        }
        Provider provider = hash.getProvider();
        m_digestProviderName = provider.getName();
        m_digestProviderVersion = Double.toString(provider.getVersion());
        hashLength = hash.getDigestLength();                
        m_digestAlgorithm = digestAlgorithm;
    }

    /**
     * Returns a Cipher object that implements the specified transformation
     *
     * @param transform
     *          the name of the transformation.<b>Note:</b> this name is
     *              case sensitive.
     *
     * @return a Cipher object that implements the specified transformation
     *
     * @exception EInvalidCipherSuiteException if an invalid <b>Cipher</b> was specified
     */
    public static final Cipher getNewCipherInstance(String transform)
    throws EInvalidCipherSuiteException 
    {
        Cipher cipher = null;
        try
        {
            cipher = Cipher.getInstance(transform);
        } 
        catch (NoSuchAlgorithmException nsae)
        {
            throw new EInvalidCipherSuiteException(new StringBuffer()
                .append(transform)
                .append(": ")
                .append(nsae.getMessage()).toString()); 
        }
        catch (GeneralSecurityException gse)
        {
            throw new EInvalidCipherSuiteException(gse.getMessage()); 
        }
        return cipher;
    }
    
    /**
     * Returns a MessageDigest object that implements the specified digest
     * algorithm.
     *
     * @param algorithm
     *          the name of the algorithm requested.<b>Note:</b> this name is
     *          case sensitive.
     *
     * @return a MessageDigest object that implements the specified algorithm
     *
     * @exception EInvalidCipherSuiteException if an invalid <b>Digest</b> 
     * was specified
     */
    public static final MessageDigest getNewMessageDigestInstance(String algorithm)
    throws EInvalidCipherSuiteException
    {
        MessageDigest hash = null;
        try
        {
            hash = MessageDigest.getInstance(algorithm);
        }
        catch (NoSuchAlgorithmException nsae) 
        {
            throw new EInvalidCipherSuiteException(new StringBuffer()
                .append(algorithm)
                .append(": ")
                .append(nsae.getMessage())
                .toString());
        }
        return hash;
    }
    
    /**
     * Constructs a IMessageProtection based on the current security
     * implementation, PluggableCipherSuite or SonicCipherSuite. 
     * 
     * @return IMessageProtection The message protection for the current
     *          cipher suite.
     * @throws ClassNotFoundException if the specified class was not found.
     * @throws IllegalAccessException if the accessibility of the nullary constructor
     * is enforced.
     * @throws InstantiationException if the instantiation of a new 
     * IMessageProtection failed.
     */
    public static final IMessageProtection getNewMessageProtectionInstance() 
        throws ClassNotFoundException, IllegalAccessException, 
        InstantiationException
    {
        IMessageProtection msgProtection = null;
        try
        {
            if (m_isSonicCipherSuite)
            {
                if (msgProtectionClass == null)
                    msgProtectionClass = 
                        Class.forName("progress.message.crypto.MessageProtection");
                msgProtection = (IMessageProtection)
                    msgProtectionClass.newInstance();
            }
            else 
            {
                if (pluggableProtectionClass == null)
                    pluggableProtectionClass = 
                        Class.forName("com.bradetec.security.pcs.PluggableMessageProtection");
                msgProtection = 
                    (IMessageProtection)pluggableProtectionClass.newInstance();
            }
        } 
        catch (ClassNotFoundException cnfe)
        {
            throw cnfe;
        }
        catch (IllegalAccessException iae)
        {
            throw iae;
        }
        catch (InstantiationException ie)
        {
            throw ie;
        }
        return msgProtection;
    }
    
    /**
     * Constructs a IMessageProtection based on the current security
     * implementation, PluggableCipherSuite or SonicCipherSuite
     * 
     * @return  IMessageProtection The message protection for the current
     *          cipher suite.
     * @throws ClassNotFoundException   if the specified class was not found.
     * @throws IllegalAccessException   if the accessibility of the nullary 
     *                                  constructor is enforced.
     * @throws InstantiationException   if the instantiation of a new IMessageProtection 
     *                                  failed.
     * @throws  EInvalidCipherSuiteException
     *          If an invalid <b>Cipher/Digest</b>  combination exists.
     */
    public static final IMessageProtection getNewMessageProtectionInstance(IPluggableCipherSuite pcs)
        throws ClassNotFoundException, IllegalAccessException, InstantiationException,
                EInvalidCipherSuiteException
    {
        IMessageProtection msgProtection = null;
        try
        {
            if (pcs.isSonicCipherSuite())
            {
                if (msgProtectionClass == null)
                    msgProtectionClass = 
                        Class.forName("progress.message.crypto.MessageProtection");
                msgProtection = (IMessageProtection)
                    msgProtectionClass.newInstance();
            }
            else 
            {
                msgProtection = new PluggableMessageProtection(pcs);
            }
        } 
        catch (ClassNotFoundException cnfe)
        {
            throw cnfe;
        }
        catch (IllegalAccessException iae)
        {
            throw iae;
        }
        catch (InstantiationException ie)
        {
            throw ie;
        }
        catch (EInvalidCipherSuiteException eicse)
        {
            throw eicse;
        }        
        return msgProtection;
    }

    /*************************************************************************
     * PUBLIC INSTANCE METHODS/FUNCTIONS                                               *
     *************************************************************************/
    public CipherSuiteInfo getCipherSuiteInfo()
    {
        CipherSuiteInfo csi = new CipherSuiteInfo();
        if (m_isKeySizeSupplied)
            // The user specified a key size
            csi.setCipherInfo(m_cipherProviderName, 
                              m_cipherProviderVersion, 
                              m_cipherTransformation+"/"+secretKeyLength);
        else // The default was used.
            csi.setCipherInfo(m_cipherProviderName, 
                              m_cipherProviderVersion, 
                              m_cipherTransformation);
        csi.setDigestInfo(m_digestProviderName,   
                          m_digestProviderVersion,  
                          m_digestAlgorithm);        
        return csi;
    }
    
    

    /**
     * The cipher transformation that encrypts messages
     *
     * @return the cipher used to encrypt sonic app messages
     */
    public String getCipherTransformation() 
    {
        return m_cipherTransformation;
    }
    
    public String getCipherAlgorithm()
    {
		return cipherAlgorithm;
	}
    /**
     * The digest algorithm used
     *
     * @return  the digest
     */
    public String getDigestAlgorithm() 
    {
        return m_digestAlgorithm;
    }

    /**
     * The secret key length for the cipher
     * 
     * @return the secret key length in bytes
     */
    public int getSecretKeyLength() 
    {
        return secretKeyLength;
    }

    /**
     * The cipher block size
     * 
     * @return the cipher block size in bytes
     */
    public int getBlockSize() 
    {
        return blockSize;
    }
    
    /**
     * The digest hash length.
     * 
     * @return the digest hash length in bytes.
     */
    public int getHashLength() 
    {
        return hashLength;
    }

    /**
     * Returns if this security implementation is a SonicSecurity
     * implementation.
     */
    public final boolean isSonicCipherSuite()
    {
        return m_isSonicCipherSuite;
    }
    
    /**
     * Returns if this security implementation is using ECB mode
     */
    public static final boolean isCipherModeECB()
    {
        return cipherModeECB;
    }
    
    /**
     * Returns the AlgorithmParameterSpec used by this security
     * implementation.
     * 
     * @param iv byte the IV array to use
     * @param mac_key unused
     * @param angel_key unused
     * @return <code>AlgorithmParameterSpec</code>
     */
    public static final AlgorithmParameterSpec getAlgorithmParameterSpec(
                byte[] iv, int mac_key, int angel_key)
    {
        byte [] temp_iv = new byte[blockSize];
        
        byte[] iv1 = KeyGen.getIV(iv);
        
        if ( iv1.length < temp_iv.length )
        {
            System.arraycopy(iv1, 0, temp_iv, 0, iv1.length);
            
            for (int i = iv1.length; i < temp_iv.length; i++)
                temp_iv[i] = '0';
        }
        else
            System.arraycopy(iv1, 0, temp_iv, 0, temp_iv.length);
        
        // The IV is padded or truncated to the cipher block size.
        return new IvParameterSpec(temp_iv, 0, temp_iv.length);
    }
    
    public static final String[] getTransformationAndKeySize(String cipher)
    {
    	String transformation = cipher;
    	String keySize = null;
    	
    	int index = 0;
    	int xformIndex = 0;
    	while (index != -1)
    	{
    		index = cipher.indexOf("/", index+1);
    		if (index != -1) 
    			xformIndex++;
    	}
    	if ( xformIndex == 3) // means the cipher string possibly includes key size.
    	{
    		transformation = cipher.substring(0, cipher.lastIndexOf("/"));
    		String desiredKeySizeString = cipher.substring(cipher.lastIndexOf("/")+1,
    								cipher.length());
    		if (desiredKeySizeString != null)
    		{
    			try
    			{
    				Integer.parseInt(desiredKeySizeString);
    				keySize = desiredKeySizeString;
    			}
    			catch (NumberFormatException nfe) 
    			{
    				return null;
    			}
    		}
    	}
    	String[] tAndKeySize = new String[] { transformation, keySize };
    	return tAndKeySize;
    }
    
    /*************************************************************************
     * STATIC VARIABLES                                                      *
     *************************************************************************/
    // static boolean constant to indicate if this is a new pluggable 
    // cipher suite that uses algorithms other than Sonic's algorithms, 
    // or a SonicCipherSuite implementation that uses 
    // DES/MD5.
    public static boolean m_isSonicCipherSuite = false;

    // The Cipher provider name and version
    public static String m_cipherProviderName = null;
    public static String m_cipherProviderVersion = null;
    
    // The complete cipher transformation with mode and padding if used.
    public static String m_cipherTransformation = null;
    
    // The base cipher algorithm.  It is without mode and padding if used.
    static String cipherAlgorithm = null;
    
    // if false, we use mode/Cipher Block Chaining.
    private static boolean cipherModeECB = true;
    
    // The secret key length in bytes.
    static int secretKeyLength = 0;
    
    // A boolean to indicate if a key size was supplied to the cipher string
    public static boolean m_isKeySizeSupplied = false;
    
    // The cipher block size in bytes.
    static int blockSize = 0;
    
    static public String m_digestProviderName = null;
    static public String m_digestProviderVersion = null;
    
    static public String m_digestAlgorithm = null;
    static int hashLength = 0;
    
    private static Class msgProtectionClass = null;
    private static Class pluggableProtectionClass = null;
    
    /*************************************************************************
     * CONSTANTS                                                             *
     *************************************************************************/
    /**
     * Cipher algorithm names
     */
    static final String DES_ALGORITHM      = "DES";    
    static final String DESEDE_ALGORITHM   = "DESEDE";
    static final String AES_ALGORITHM      = "AES";
    static final String BLOWFISH_ALGORITHM = "Blowfish";
    
    /**
     * Cipher mode
     */
    static final String ECB_MODE           = "ECB";    
   
}
