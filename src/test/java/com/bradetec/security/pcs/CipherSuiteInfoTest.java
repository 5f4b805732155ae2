/*
 * Tests a registry that maps providers to versions, and each version to cipher transformations and
 * digests. Names are trimmed and kept in first-insertion order without duplicates.
 * getTransformation and getDigest number entries across all providers. Entries can be removed by
 * version or by provider. The registry writes to bytes that read back the same, optionally with
 * each transformation's key-size suffix dropped.
 */
package com.bradetec.security.pcs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import progress.message.util.StringUtil;

class CipherSuiteInfoTest
{
    static CipherSuiteInfo sample()
    {
        CipherSuiteInfo csi = new CipherSuiteInfo();
        // The padded name is stored trimmed, so it and the later "SunJCE" are one provider; the
        // trailing /32 stays part of the transformation string.
        csi.setCipherInfo(" SunJCE ", "17.0", "AES/CBC/PKCS5Padding/32");
        csi.setCipherInfo("SunJCE", "17.0", "DES");
        // Adding the same transformation twice keeps one copy, so Blowfish ends up at index 2
        // rather than a second DES.
        csi.setCipherInfo("SunJCE", "17.0", "DES");
        csi.setDigestInfo("SUN", "17.0", "SHA-256");
        csi.setCipherInfo("SunJCE", "1.6", "Blowfish");
        csi.setDigestInfo("SunJCE", "1.6", "MD5");
        return csi;
    }

    @Test
    void registryOfProvidersVersionsCiphersAndDigests()
    {
        CipherSuiteInfo csi = sample();
        assertEquals(Arrays.asList("SunJCE", "SUN"), csi.getProviders());
        assertEquals(Arrays.asList("17.0", "1.6"), csi.getProviderVersions("SunJCE"));
        assertEquals(Arrays.asList("AES/CBC/PKCS5Padding/32", "DES"), csi.getCipherInfo("SunJCE", "17.0"));
        // Indices run provider by provider, then version by version: 0 is AES and 1 is DES under
        // 17.0, then 2 is Blowfish under 1.6, and 3 is past the end and gives null.
        assertArrayEquals(new String[] { "SunJCE", "17.0", "DES" }, csi.getTransformation(1));
        assertArrayEquals(new String[] { "SunJCE", "1.6", "Blowfish" }, csi.getTransformation(2));
        assertNull(csi.getTransformation(3));
        // Digests are counted the same way, so the first provider's 1.6 digest comes before the
        // second provider's, though it was added later.
        assertArrayEquals(new String[] { "SunJCE", "1.6", "MD5" }, csi.getDigest(0));
        assertArrayEquals(new String[] { "SUN", "17.0", "SHA-256" }, csi.getDigest(1));
        // An unknown version or a blank provider gives null, not an empty list.
        assertNull(csi.getCipherInfo("SunJCE", "2.0"));
        assertNull(csi.getProviderVersions(" "));
    }

    @Test
    void deletingProvidersAndVersions()
    {
        CipherSuiteInfo csi = sample();
        // Removing one version drops its ciphers and digests but keeps the provider while another
        // version remains, and the indices close up around the gap.
        assertTrue(csi.deleteProvider("SunJCE", "1.6"));
        assertNull(csi.getCipherInfo("SunJCE", "1.6"));
        assertNull(csi.getDigestInfo("SunJCE", "1.6"));
        assertNotNull(csi.getDigestInfo("SUN", "17.0"));
        // the provider's other version stays
        assertEquals(Arrays.asList("SunJCE", "SUN"), csi.getProviders());
        assertEquals(Arrays.asList("17.0"), csi.getProviderVersions("SunJCE"));
        assertArrayEquals(new String[] { "SunJCE", "17.0", "DES" }, csi.getTransformation(1));
        // deleting its last version deletes the provider
        assertTrue(csi.deleteProvider("SUN", "17.0"));
        assertEquals(Arrays.asList("SunJCE"), csi.getProviders());
        assertNull(csi.getProviderVersions("SUN"));

        csi = sample();
        // The one-argument form removes a provider with every version it had.
        assertTrue(csi.deleteProvider("SUN"));
        assertEquals(Arrays.asList("SunJCE"), csi.getProviders());
        assertNull(csi.getProviderVersions("SUN"));
        assertNull(csi.getDigestInfo("SUN", "17.0"));

        assertTrue(csi.deleteProviders());
        assertTrue(csi.getProviders().isEmpty());
        assertNull(csi.getTransformation(0));
    }

    @Test
    void blankArgumentsAreRefused()
    {
        CipherSuiteInfo csi = new CipherSuiteInfo();
        // Blank or null names, versions and algorithms are refused when setting, and so is empty
        // data when reading; deleting or looking up with them returns false or null instead.
        assertThrows(IllegalArgumentException.class, () -> csi.setProvider(" ", "1.0"));
        assertThrows(IllegalArgumentException.class, () -> csi.setCipherInfo("SunJCE", "1.0", null));
        assertThrows(IllegalArgumentException.class, () -> csi.setDigestInfo("SunJCE", "", "MD5"));
        assertThrows(IllegalArgumentException.class, () -> csi.readBytes(new byte[0]));
        assertFalse(csi.deleteProvider(null));
        assertFalse(csi.deleteProvider("SunJCE", " "));
        assertNull(csi.getDigestInfo(null, "1.0"));
    }

    @Test
    void bytesRoundTripAndWithoutKeySize() throws Exception
    {
        CipherSuiteInfo csi = sample();
        CipherSuiteInfo copy = new CipherSuiteInfo();
        copy.readBytes(csi.writeBytes());
        for (int i = 0; i < 3; i++)
        {
            assertArrayEquals(csi.getTransformation(i), copy.getTransformation(i));
            assertArrayEquals(csi.getDigest(i), copy.getDigest(i));
        }
        assertEquals(csi.getProviders(), copy.getProviders());

        CipherSuiteInfo noSize = new CipherSuiteInfo();
        // Written without key size, the /32 suffix disappears from the transformation while
        // digests read back unchanged.
        noSize.readBytes(csi.writeBytesWithoutKeySize());
        assertEquals(Arrays.asList("AES/CBC/PKCS5Padding", "DES"), noSize.getCipherInfo("SunJCE", "17.0"));
        assertEquals(Arrays.asList("SHA-256"), noSize.getDigestInfo("SUN", "17.0"));

        CipherSuiteInfo empty = new CipherSuiteInfo();
        // An empty registry round-trips too, giving an empty provider list.
        empty.readBytes(new CipherSuiteInfo().writeBytes());
        assertTrue(empty.getProviders().isEmpty());
    }

    @Test
    void anotherFormatVersionIsRefused() throws Exception
    {
        // readBytes refuses data written in another format version, throwing
        // IllegalArgumentException.
        byte[] data = StringUtil.stringToUTF("1 $P$ SunJCE $V$ 17.0 $C$ DES");
        assertThrows(IllegalArgumentException.class, () -> new CipherSuiteInfo().readBytes(data));
    }
}
