package com.bradetec.security.pcs;

import java.io.IOException;
import java.io.UTFDataFormatException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import progress.message.util.StringUtil;

public class CipherSuiteInfo
{
	// constants
	/** format version */
	private static final short FORMAT_VERSION = 0;

	/** the provider name prefix */
	private static final String	PROVIDER_TAG = " $P$ ";

	/** the provider version prefix */
	private static final String	VERSION_TAG  = " $V$ ";

	/** the cipher info prefix */
	private static final String	CIPHER_TAG   = " $C$ ";

	/** the digest info prefix */
	private static final String	DIGEST_TAG   = " $D$ ";

	/** if the matching element not found */
	private static final int NO_INDEX = -1;

	// members
	/** The list of providers */
	private ArrayList providers;

	/** The list of versions per provider */
	private HashMap providerVersions;

	/** The cipher information retrieved */
	private HashMap cipherInfos;

	/** The digest information */
	private HashMap digestInfos;

	/** Constructor */
	public CipherSuiteInfo()
	{
		providers = new ArrayList();
		providerVersions = new HashMap();
		cipherInfos = new HashMap();
		digestInfos = new HashMap();
	}

	/** Get providers */
	public final ArrayList getProviders()
	{
		return providers;
	}

	/**
	 * Set a provider for reference.
	 *
	 * @param providerName the name of the provider
	 * @param version the version number of the provider
	 */
	public final void setProvider(String providerName, String version)
	{
		if ((null == providerName) || (providerName.trim().length() == 0) ||
			(null == version) || (version.trim().length() == 0))
		{
			throw new IllegalArgumentException("Illegal or inappropriate argument.");
		}

		// trim space
		providerName = providerName.trim();
		version = version.trim();

		// add provider to the provider list
		if (false == providers.contains(providerName))
		{
			providers.add(providerName);
		}

		Object obj = providerVersions.get(providerName);
		ArrayList newVersions = new ArrayList();
		if (obj != null)
		{
			ArrayList versions = (ArrayList)obj;
			if (false == versions.contains(version))
			{
				versions.add(version);
				providerVersions.put(providerName, versions);
			}
		}
		else
		{
			newVersions.add(version);
			providerVersions.put(providerName, newVersions);
		}
	}

	/**
	 * Get the versions of a provider.
	 *
	 * @param providerName the name of the provider
	 * @return the list of versions of the provider
	 */
	public final ArrayList getProviderVersions(String providerName)
	{
		if ((null == providerName) || (providerName.trim().length() == 0))
		{
			return null;		// provider not found
		}

		// trim space
		providerName = providerName.trim();

		Object obj = providerVersions.get(providerName);
		if (obj != null)
		{
			return (ArrayList)obj;
		}
		else
		{
			return null;		// provider not found
		}
	}

	/**
	 * Set a cipher information.
	 *
	 * @param providerName the name of the provider
	 * @param version the version number of the provider
	 * @param transformation the cipher to set for reference
	 */
	public final void setCipherInfo(
		String providerName,
		String version,
		String transformation) throws IllegalArgumentException
	{
		if ( (null == providerName) || (providerName.trim().length() == 0) ||
			 (null == version) || (version.trim().length() == 0) ||
			 (null == transformation) || (transformation.trim().length() == 0))
		{
			throw new IllegalArgumentException("Illegal or inappropriate argument.");
		}

		// trim space
		providerName = providerName.trim();
		version = version.trim();
		transformation = transformation.trim();

		// register provider
		setProvider(providerName, version);

		String index = new StringBuffer(providerName).append(version).toString();	// use both provider name and version as index
		Object obj = cipherInfos.get(index);
		ArrayList newCiphers = new ArrayList();
		if (obj != null)
		{
			ArrayList ciphers = (ArrayList)obj;
			if (false == ciphers.contains(transformation))
			{
				ciphers.add(transformation);
				cipherInfos.put(index, ciphers);
			}
		}
		else
		{
			newCiphers.add(transformation);
			cipherInfos.put(index, newCiphers);
		}
	}

	/**
	 * Get a cipher information.
	 *
	 * @param providerName the name of the provider
	 * @param version the version number of the provider
	 * @return the list of cipher strings
	 */
	public final ArrayList getCipherInfo(String providerName, String version)
	{
		if ((null == providerName) || (providerName.trim().length() == 0) ||
			(null == version) || (version.trim().length() == 0))
		{
			return null;
		}

		// trim space
		providerName = providerName.trim();
		version = version.trim();

		String index = new StringBuffer(providerName).append(version).toString();	// use both provider name and version as index
		Object obj = cipherInfos.get(index);
		if (obj != null)
		{
			return (ArrayList)obj;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Get a transformation string based on the order input.
	 *
	 * @param order an int specifying the order of a transformation
	 * @return a string array:
	 *         first element stands for provider name
	 *         second element stands for version
	 *         third element stands for transformation
	 */
	public final String[] getTransformation(int order)
	{
		if ((null == providers) || (null == providerVersions) || (null == cipherInfos))
		{
			return null;
		}

		int index = NO_INDEX;
		for (int i=0; i<providers.size(); i++)
		{
			// get the provider name
			String providerName = (String)providers.get(i);
			if (providerName != null)
			{
				Object obj = providerVersions.get(providerName);
				if (obj != null)
				{
					// get the version
					ArrayList versions = (ArrayList)obj;
					for (int j=0; j<versions.size(); j++)
					{
						String version = (String)versions.get(j);
						if (version != null)
						{
							// got the cipher
							ArrayList ciphers = getCipherInfo(providerName, version);
							if (ciphers != null)
							{
								for (int k=0; k<ciphers.size(); k++)
								{
									String transformation = (String)ciphers.get(k);
									if (transformation != null)
									{
										index++;
										if (index == order)
										{
											String[] result = new String[3];
											result[0] = providerName;
											result[1] = version;
											result[2] = transformation;
											return result;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return null;
	}


	/**
	 * Set a digest information.
	 *
	 * @param providerName the name of the provider
	 * @param version the version number of the provider
	 * @param digester the digest algorithm to set for reference
	 */
	public final void setDigestInfo(
		String providerName,
		String version,
		String digester) throws IllegalArgumentException
	{
		if ((null == providerName) || (providerName.trim().length() == 0) ||
			(null == version) || (version.trim().length() == 0) ||
			(null == digester) || (digester.trim().length() == 0))
		{
			throw new IllegalArgumentException("Illegal or inappropriate argument.");
		}

		// trim space
		providerName = providerName.trim();
		version = version.trim();
		digester = digester.trim();

		// register provider
		setProvider(providerName, version);

		String index = new StringBuffer(providerName).append(version).toString();	// use both provider name and version as index
		Object obj = digestInfos.get(index);
		ArrayList newDigesters = new ArrayList();
		if (obj != null)
		{
			ArrayList digesters = (ArrayList)obj;
			if (false == digesters.contains(digester))
			{
				digesters.add(digester);
				digestInfos.put(index, digesters);
			}
		}
		else
		{
			newDigesters.add(digester);
			digestInfos.put(index, newDigesters);
		}
	}

	/**
	 * Get a digest information.
	 *
	 * @param providerName the name of the provider
	 * @param version the version number of the provider
	 * @return the list of digest algorithm strings
	 */
	public final ArrayList getDigestInfo(String providerName, String version)
	{
		if ((null == providerName) || (providerName.trim().length() == 0) ||
			(null == version) || (version.trim().length() == 0))
		{
			return null;
		}

		// trim space
		providerName = providerName.trim();
		version = version.trim();

		String index = new StringBuffer(providerName).append(version).toString();	// use both provider name and version as index
		Object obj = digestInfos.get(index);
		if (obj != null)
		{
			return (ArrayList)obj;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Get a digest string based on the order input.
	 *
	 * @param order an int specifying the order of a digest
	 * @return a string array:
	 *         first element stands for provider name
	 *         second element stands for version
	 *         third element stands for digester
	 */
	public final String[] getDigest(int order)
	{
		if ((null == providers) || (null == providerVersions) || (null == digestInfos))
		{
			return null;
		}

		int index = NO_INDEX;
		for (int i=0; i<providers.size(); i++)
		{
			// get the provider name
			String providerName = (String)providers.get(i);
			if (providerName != null)
			{
				Object obj = providerVersions.get(providerName);
				if (obj != null)
				{
					// get the version
					ArrayList versions = (ArrayList)obj;
					for (int j=0; j<versions.size(); j++)
					{
						String version = (String)versions.get(j);
						if (version != null)
						{
							// got the digest
							ArrayList digesters = getDigestInfo(providerName, version);
							if (digesters != null)
							{
								for (int k=0; k<digesters.size(); k++)
								{
									String digester = (String)digesters.get(k);
									if (digester != null)
									{
										index++;
										if (index == order)
										{
											String[] result = new String[3];
											result[0] = providerName;
											result[1] = version;
											result[2] = digester;
											return result;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return null;
	}


	/**
	 * Delete all registered providers.
	 *
	 * @return    true on success, false if an error occurred.
	 */
	public final boolean deleteProviders()
	{
		try
		{
			if (providers != null)
			{
				ArrayList allProviders = (ArrayList)providers.clone();
				for (int counter=0; counter<allProviders.size(); counter++)
				{
					deleteProvider((String)allProviders.get(counter));
				}
				return true;
			}
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Delete a provider and all its versions and cipher info.
	 *
	 * @param provider as a string specifying which provider to delete
	 * @return    true on success, false on an invalid argument or an error.
	 */
	public final boolean deleteProvider(String provider)
	{
		if ((null == provider) || (provider.trim().length() == 0))
		{
			return false;
		}

		try
		{
			provider = provider.trim();

			if (providers.contains(provider))
			{
				// get the versions
				Object obj = providerVersions.get(provider);
				if (obj != null)
				{
					ArrayList versions = (ArrayList)obj;
					for (int counter=0; counter<versions.size(); counter++)
					{
						String version = (String)versions.get(counter);
						String index = new StringBuffer(provider).append(version).toString();	// use both provider name and version as index
						cipherInfos.remove(index);
						digestInfos.remove(index);
					}
					providerVersions.remove(provider);
				}
				providers.remove(provider);
			}
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Delete a provider's version and its cipher info; the provider itself
	 * is deleted with its last version.
	 *
	 * @return    true on success, false on an invalid argument or an error.
	 */
	public final boolean deleteProvider(String provider,
										String version)
	{
		if ((null == provider) || (provider.trim().length() == 0) ||
			(null == version) || (version.trim().length() == 0))
		{
			return false;
		}

		try
		{
			provider = provider.trim();
			version = version.trim();

			if (providers.contains(provider))
			{
				Object obj = providerVersions.get(provider);
				if ((obj != null) && (((ArrayList)obj).contains(version)))
				{
					String index = new StringBuffer(provider).append(version).toString();	// use both provider name and version as index
					cipherInfos.remove(index);
					digestInfos.remove(index);
					((ArrayList)obj).remove(version);
				}

				// the provider goes with its last version
				if ((obj == null) || ((ArrayList)obj).isEmpty())
				{
					providerVersions.remove(provider);
					providers.remove(provider);
				}
			}
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Write given cipher information to raw bytes.
	 *
	 * @return    raw bytes.
	 */
	public final byte[] writeBytes()
		throws IOException, UTFDataFormatException
	{
		StringBuffer cipherBuffer = new StringBuffer();
		cipherBuffer.append(FORMAT_VERSION);
		String cipher;
		for (int counter=0; counter<providers.size(); counter++)
		{
			String provider = (String)providers.get(counter);

			cipherBuffer.append(PROVIDER_TAG);
			cipherBuffer.append(provider);

			if (providerVersions.containsKey(provider))
			{
				Object obj = providerVersions.get(provider);
				if (obj != null)
				{
					ArrayList versions = (ArrayList)obj;
					for (int counter2=0; counter2<versions.size(); counter2++)
					{
						String version = (String)versions.get(counter2);
						if (version != null)
						{
							cipherBuffer.append(VERSION_TAG);
							cipherBuffer.append(version);

							String index = new StringBuffer(provider).append(version).toString();
							if (cipherInfos.containsKey(index))
							{
								obj = cipherInfos.get(index);
								if (obj != null)
								{
									ArrayList ciphers = (ArrayList)obj;
									for (int counter3=0; counter3<ciphers.size(); counter3++)
									{
										cipher = (String)ciphers.get(counter3);
										if (cipher != null)
										{
											cipherBuffer.append(CIPHER_TAG);
											cipherBuffer.append(cipher);
										}
									}
								}
							}

							if (digestInfos.containsKey(index))
							{
								obj = digestInfos.get(index);
								if (obj != null)
								{
									ArrayList digesters = (ArrayList)obj;
									for (int counter3=0; counter3<digesters.size(); counter3++)
									{
										cipher = (String)digesters.get(counter3);
										if (cipher != null)
										{
											cipherBuffer.append(DIGEST_TAG);
											cipherBuffer.append(cipher);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return StringUtil.stringToUTF(cipherBuffer.toString());
	}

	/**
	 * Read cipher information from raw bytes.
	 *
	 * @param data as a byte pointer specifying where to read this raw bytes
	 */
	public final void readBytes(byte[] data)
		throws IOException, UTFDataFormatException, IllegalArgumentException
	{
		if ((null == data) || (data.length == 0))
		{
			throw new IllegalArgumentException("Illegal or inappropriate argument.");
		}

		String token;
		String providerName = null;
		String version = null;
		String cipher = null;
		String digester = null;

		StringTokenizer tokens;

		String fullText = StringUtil.UTFToString(data, 0);
		int index = fullText.indexOf(PROVIDER_TAG, 0);
		if (index == NO_INDEX)
			index = fullText.length();		// no provider was written
		short nFormatVersion = Short.parseShort(fullText.substring(0, index));

		boolean lbProviderName = false;
		boolean lbVersion      = false;
		boolean lbCipher       = false;
		boolean lbDigester     = false;

		tokens = new StringTokenizer(fullText.substring(index, fullText.length()));		// tokenize from the first provider tag on

		switch (nFormatVersion)
		{
			case FORMAT_VERSION:
				while (tokens.hasMoreTokens())
				{
					token = tokens.nextToken().trim();

					if (lbProviderName)
					{
						providerName = token;
						lbProviderName = false;
					}
					else if (lbVersion)
					{
						version = token;
						if ((null != providerName) && (null != version))
						{
							// register provider
							setProvider(providerName, version);
						}
						lbVersion = false;
					}
					else if (lbCipher)
					{
						cipher = token;
						if ((null != providerName) && (null != version) && (null != cipher))
						{
							setCipherInfo(providerName, version, cipher);
						}
						cipher = null;
						lbCipher = false;
					}
					else if (lbDigester)
					{
						digester = token;
						if ((null != providerName) && (null != version) && (null != digester))
						{
							setDigestInfo(providerName, version, digester);
						}
						digester = null;
						lbDigester = false;
					}
					else if (token.equals(PROVIDER_TAG.trim()))
					{
						lbProviderName = true;
						providerName = null;
						version = null;
						cipher = null;
						digester = null;
					}
					else if (token.equals(VERSION_TAG.trim()))
					{
						lbVersion = true;
						version = null;
						cipher = null;
						digester = null;
					}
					else if (token.equals(CIPHER_TAG.trim()))
					{
						lbCipher = true;
						cipher = null;
						digester = null;
					}
					else if (token.equals(DIGEST_TAG.trim()))
					{
						lbDigester = true;
						cipher = null;
						digester = null;
					}
				}
				break;

			default:
				throw new IllegalArgumentException("Illegal or inappropriate argument.");
		}
	}

	/**
	 * Verbose output is not produced.
	 *
	 * @return    always null.
	 */
	public final String verbose()
	{
		return null;
	}

	/**
	 * The main for this class.
	 *
	 * @param strings command line arguments.
	 */
	public static final void main(String strings[])
	{		
	}

	/**
	 * Write given cipher information to raw bytes, leaving out the key size
	 * field of cipher strings.
	 *
	 * @return    raw bytes.
	 */
	public final byte[] writeBytesWithoutKeySize()
		throws IOException, UTFDataFormatException
	{
		StringBuffer cipherBuffer = new StringBuffer();
		cipherBuffer.append(FORMAT_VERSION);
		String cipher;
		for (int counter=0; counter<providers.size(); counter++)
		{
			String provider = (String)providers.get(counter);

			cipherBuffer.append(PROVIDER_TAG);
			cipherBuffer.append(provider);

			if (providerVersions.containsKey(provider))
			{
				Object obj = providerVersions.get(provider);
				if (obj != null)
				{
					ArrayList versions = (ArrayList)obj;
					for (int counter2=0; counter2<versions.size(); counter2++)
					{
						String version = (String)versions.get(counter2);
						if (version != null)
						{
							cipherBuffer.append(VERSION_TAG);
							cipherBuffer.append(version);

							String index = new StringBuffer(provider).append(version).toString();
							if (cipherInfos.containsKey(index))
							{
								obj = cipherInfos.get(index);
								if (obj != null)
								{
									ArrayList ciphers = (ArrayList)obj;
									for (int counter3=0; counter3<ciphers.size(); counter3++)
									{
										cipher = (String)ciphers.get(counter3);
										if (cipher != null)
										{
											cipherBuffer.append(CIPHER_TAG);

											{
												String strCipher = cipher;
												int slashCount = 0;
												int slashIndex = 0;
												while (slashIndex != -1)
												{
													slashIndex = strCipher.indexOf("/",(slashIndex+1));
													if (slashIndex != -1)
													{
														slashCount++;
													}
												}

												// remove the size field (the last '/' field) when there are three slashes
												if (slashCount == 3)
												{
													cipher = strCipher.substring(0, strCipher.lastIndexOf("/"));
												}
											}

											cipherBuffer.append(cipher);
										}
									}
								}
							}

							if (digestInfos.containsKey(index))
							{
								obj = digestInfos.get(index);
								if (obj != null)
								{
									ArrayList digesters = (ArrayList)obj;
									for (int counter3=0; counter3<digesters.size(); counter3++)
									{
										cipher = (String)digesters.get(counter3);
										if (cipher != null)
										{
											cipherBuffer.append(DIGEST_TAG);
											cipherBuffer.append(cipher);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return StringUtil.stringToUTF(cipherBuffer.toString());
	}

}
