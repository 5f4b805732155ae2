/*
 * Tests how cipher suites are built from provider, version, transformation, key size and digest
 * settings, and how a suite protects a message stream. getCipherSuiteInstance returns either the
 * built-in suite or a JCE-backed pluggable one. It records the chosen providers, the key-size flag
 * and the ECB mode in static state, and returns the same object again while every setting matches.
 * A protection object made from a suite encrypts what a secure output stream writes; at doFinal it
 * ends the message, and the decrypted result is the message followed by its digest. Because the
 * static fields describe the last suite built, each assertion on them must follow the call it
 * checks.
 */
package com.bradetec.security.pcs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import progress.message.crypto.MessageProtection;

import static examples.CipherSuiteExample.decrypt;

class CipherSuiteTest
{
    /**
     * Normalised through Double so a version such as "17" becomes "17.0"; it is passed as the
     * version of both providers.
     */
    static final String VERSION = String.valueOf(Double.parseDouble(System.getProperty("java.specification.version")));

    static IPluggableCipherSuite suite(String transformation, int keySize, String digest)
        throws EInvalidCipherSuiteException
    {
        // Cipher provider SunJCE and digest provider SUN at the running version; a key size of 0
        // means none is supplied, as the key-size flag assertions show.
        return AbstractCipherSuite.getCipherSuiteInstance("SunJCE", VERSION, transformation, keySize,
                                                          "SUN", VERSION, digest);
    }

    @Test
    void builtInAndPluggableSuitesFromSettings() throws Exception
    {
        // Naming the built-in provider with DES and MD5 gives the built-in suite, with an 8-byte
        // key and block and a 16-byte hash.
        IPluggableCipherSuite sonic = AbstractCipherSuite.getCipherSuiteInstance(
            "SonicSoftware", "1.0", "DES", 0, "SonicSoftware", "1.0", "MD5");
        assertTrue(sonic instanceof SonicCipherSuite);
        assertTrue(sonic.isSonicCipherSuite());
        assertEquals("DES", sonic.getCipherTransformation());
        assertEquals(8, sonic.getSecretKeyLength());
        assertEquals(8, sonic.getBlockSize());
        assertEquals("MD5", sonic.getDigestAlgorithm());
        assertEquals(16, sonic.getHashLength());

        IPluggableCipherSuite aes = suite("AES/CBC/PKCS5Padding", 0, "SHA-256");
        assertTrue(aes instanceof PluggableCipherSuite);
        assertFalse(aes.isSonicCipherSuite());
        assertEquals("SunJCE", AbstractCipherSuite.m_cipherProviderName);
        assertEquals("AES", aes.getCipherAlgorithm());
        assertEquals(16, aes.getSecretKeyLength());   // from a generated key
        // The static flag records that no key size came from the settings.
        assertFalse(AbstractCipherSuite.m_isKeySizeSupplied);
        assertEquals(16, aes.getBlockSize());
        assertEquals(32, aes.getHashLength());
        // The static ECB flag is false for this CBC suite because it reflects the most recently
        // built suite.
        assertFalse(AbstractCipherSuite.isCipherModeECB());
    }

    @Test
    void unknownProviderFallsBackToTheDefaults() throws Exception
    {
        // Providers the platform lacks are replaced by SunJCE for the cipher and SUN for the
        // digest. The supplied key size of 24 is kept, and SHA-1 gives a 20-byte hash.
        IPluggableCipherSuite suite = AbstractCipherSuite.getCipherSuiteInstance(
            "NoSuchProvider", "9.9", "DESede/ECB/PKCS5Padding", 24, "NoSuchProvider", "9.9", "SHA-1");
        assertEquals("SunJCE", AbstractCipherSuite.m_cipherProviderName);
        assertEquals("SUN", AbstractCipherSuite.m_digestProviderName);
        assertEquals(24, suite.getSecretKeyLength());
        assertTrue(AbstractCipherSuite.m_isKeySizeSupplied);
        assertEquals(20, suite.getHashLength());
        assertTrue(AbstractCipherSuite.isCipherModeECB());
    }

    @Test
    void transformationOrDigestThatTheJceLacksIsRefused()
    {
        // A transformation the JCE cannot make is refused; the message starts with code 2301 and
        // the rejected transformation, followed by a reason. An unknown digest or a blank
        // transformation is refused too.
        EInvalidCipherSuiteException e = assertThrows(EInvalidCipherSuiteException.class,
                                                      () -> suite("Nothing/CBC/PKCS5Padding", 0, "MD5"));
        assertTrue(e.getMessage().startsWith("2301: Nothing/CBC/PKCS5Padding: "), e.getMessage());
        assertThrows(EInvalidCipherSuiteException.class, () -> suite("AES/CBC/PKCS5Padding", 0, "NoDigest"));
        assertThrows(EInvalidCipherSuiteException.class, () -> suite(" ", 0, "MD5"));
    }

    @Test
    void cachedSuiteIsReusedOnlyWhileEverySettingIsTheSame() throws Exception
    {
        // The same settings twice return the very same object. Changing the key size or the digest
        // builds a new suite, which carries the new key length.
        IPluggableCipherSuite first = suite("AES/CBC/PKCS5Padding", 32, "SHA-256");
        assertSame(first, suite("AES/CBC/PKCS5Padding", 32, "SHA-256"));
        IPluggableCipherSuite second = suite("AES/CBC/PKCS5Padding", 16, "SHA-256");
        assertNotSame(first, second);
        assertEquals(16, second.getSecretKeyLength());
        assertNotSame(second, suite("AES/CBC/PKCS5Padding", 16, "SHA-1"));
    }

    @Test
    void eachSuiteReportsItsOwnModeAndKind() throws Exception
    {
        suite("AES/CBC/PKCS5Padding", 0, "MD5");
        suite("AES/ECB/PKCS5Padding", 0, "MD5");
        // After an ECB suite is built the flag reads true, whatever suite came before it.
        assertTrue(AbstractCipherSuite.isCipherModeECB());

        AbstractCipherSuite.getCipherSuiteInstance("SonicSoftware", "1.0", "DES", 0, "SonicSoftware", "1.0", "MD5");
        // DES through SunJCE is still a pluggable suite, even right after the built-in DES suite,
        // and it gets the pluggable protection.
        IPluggableCipherSuite des = suite("DES/ECB/PKCS5Padding", 0, "MD5");
        assertFalse(des.isSonicCipherSuite());
        assertTrue(AbstractCipherSuite.getNewMessageProtectionInstance(des) instanceof PluggableMessageProtection);

        // The built-in suite's own instance reports itself built-in, with plain DES as its
        // transformation.
        IPluggableCipherSuite sonic = SonicCipherSuite.getInstance();
        assertTrue(sonic.isSonicCipherSuite());
        assertEquals("DES", sonic.getCipherTransformation());
    }

    @Test
    void suiteFromCipherSuiteInfoAndBack() throws Exception
    {
        CipherSuiteInfo csi = new CipherSuiteInfo();
        csi.setCipherInfo("SunJCE", VERSION, "AES/CBC/PKCS5Padding/24");
        csi.setDigestInfo("SUN", VERSION, "SHA-256");
        // A transformation ending in /24 carries the key size: the suite keeps the part before it
        // as its transformation and 24 as its key length, and getCipherSuiteInfo writes the suffix
        // back.
        IPluggableCipherSuite suite = AbstractCipherSuite.getCipherSuiteInstance(csi);
        assertEquals("AES/CBC/PKCS5Padding", suite.getCipherTransformation());
        assertEquals(24, suite.getSecretKeyLength());

        CipherSuiteInfo back = suite.getCipherSuiteInfo();
        assertArrayEquals(new String[] { "SunJCE", VERSION, "AES/CBC/PKCS5Padding/24" }, back.getTransformation(0));
        assertArrayEquals(new String[] { "SUN", VERSION, "SHA-256" }, back.getDigest(0));

        // Without a key-size part the transformation comes back whole with a null size, while a
        // non-numeric part such as "big" makes building the suite fail.
        assertArrayEquals(new String[] { "AES/ECB/NoPadding", null },
                          AbstractCipherSuite.getTransformationAndKeySize("AES/ECB/NoPadding"));
        CipherSuiteInfo bad = new CipherSuiteInfo();
        bad.setCipherInfo("SunJCE", VERSION, "AES/CBC/PKCS5Padding/big");
        bad.setDigestInfo("SUN", VERSION, "SHA-256");
        assertThrows(EInvalidCipherSuiteException.class, () -> AbstractCipherSuite.getCipherSuiteInstance(bad));
    }

    @Test
    void messageProtectionForEachKindOfSuite() throws Exception
    {
        AbstractCipherSuite.getCipherSuiteInstance("SonicSoftware", "1.0", "DES", 0, "SonicSoftware", "1.0", "MD5");
        // The no-argument form follows the last suite built: after the built-in suite it gives the
        // built-in protection, and after the Blowfish suite a pluggable one.
        assertTrue(AbstractCipherSuite.getNewMessageProtectionInstance() instanceof MessageProtection);
        assertTrue(AbstractCipherSuite.getNewMessageProtectionInstance(SonicCipherSuite.getInstance())
                   instanceof MessageProtection);

        suite("Blowfish/CBC/PKCS5Padding", 16, "MD5");
        assertTrue(AbstractCipherSuite.getNewMessageProtectionInstance() instanceof PluggableMessageProtection);
    }

    @Test
    void keyLengthThatTheCipherRefusesEndsTheProtection() throws Exception
    {
        // Building a suite with a 20-byte AES key succeeds; the refusal comes only when the
        // protection is created.
        IPluggableCipherSuite suite = suite("AES/ECB/PKCS5Padding", 20, "MD5");
        assertThrows(EInvalidCipherSuiteException.class, () -> new PluggableMessageProtection(suite));
    }

    /**
     * Uses all three write forms, a single byte, an offset slice and a whole array, then doFinal
     * ends the message; the message must hold at least five bytes.
     */
    static byte[] protect(IPluggableCipherSuite suite, PluggableMessageProtection mp, byte[] message)
        throws Exception
    {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        PluggableSecureOutputStream out = new PluggableSecureOutputStream(wire, mp);
        out.write(message[0]);
        out.write(message, 1, 4);
        out.write(Arrays.copyOfRange(message, 5, message.length));
        out.doFinal();
        return wire.toByteArray();
    }

    @Test
    void streamWritesWhatDecryptsToTheMessageAndItsDigest() throws Exception
    {
        // Longer than one block, so several blocks pass through before the end.
        byte[] message = "a message for the broker, longer than one block".getBytes("UTF-8");
        String[] transformations = { "AES/CBC/PKCS5Padding", "DES/ECB/PKCS5Padding" };
        for (int i = 0; i < transformations.length; i++)
        {
            IPluggableCipherSuite suite = suite(transformations[i], 0, "SHA-1");
            PluggableMessageProtection mp = new PluggableMessageProtection(suite);
            // decrypt uses the protection's own secret key, and the plaintext is the message
            // followed by its 20-byte SHA-1 digest.
            byte[] plain = decrypt(suite, mp.getSecretKey(), protect(suite, mp, message));
            assertArrayEquals(message, Arrays.copyOf(plain, message.length));
            assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(message),
                              Arrays.copyOfRange(plain, message.length, plain.length));
            // the protection ends each message and is ready for the next
            assertArrayEquals(plain, decrypt(suite, mp.getSecretKey(), protect(suite, mp, message)));
        }
    }

    @Test
    void partOfABlockGivesNothingYetAndTheIvHasTheBlockSize() throws Exception
    {
        // DES has 8-byte blocks: 3 bytes are held back and give null, 6 more make 9, so one 8-byte
        // block comes out and 1 byte waits.
        IPluggableCipherSuite suite = suite("DES/CBC/PKCS5Padding", 0, "MD5");
        PluggableMessageProtection mp = new PluggableMessageProtection(suite);
        assertNull(mp.update(new byte[3], 0, 3));
        assertEquals(8, mp.update(new byte[6], 0, 6).length);
        // The IV is expected to be the MD5 digest of the given bytes cut to 8 bytes, the block
        // size of the DES suite just built.
        byte[] iv = ((javax.crypto.spec.IvParameterSpec)
                     AbstractCipherSuite.getAlgorithmParameterSpec(new byte[] { 1 }, 0, 0)).getIV();
        assertArrayEquals(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(new byte[] { 1 }), 8), iv);
    }

    @Test
    void flushAndClosePassThroughWithoutEndingTheMessage() throws Exception
    {
        IPluggableCipherSuite suite = suite("AES/ECB/PKCS5Padding", 0, "MD5");
        final boolean[] seen = new boolean[2];
        // The wire only records that flush and close were called, so no buffered bytes can reach
        // it through them.
        ByteArrayOutputStream wire = new ByteArrayOutputStream()
        {
            public void flush() { seen[0] = true; }
            public void close() { seen[1] = true; }
        };
        PluggableSecureOutputStream out = new PluggableSecureOutputStream(wire, new PluggableMessageProtection(suite));
        // With 16-byte AES blocks, 20 bytes write one block and leave 4 waiting; neither flush nor
        // close adds bytes, so neither ends the message.
        out.write(new byte[20]);
        out.flush();
        assertEquals(16, wire.size());
        out.close();
        assertTrue(seen[0] && seen[1]);
        assertEquals(16, wire.size());
    }

    @Test
    void messageThatNoPaddingCannotEndFailsAtDoFinal() throws Exception
    {
        IPluggableCipherSuite suite = suite("AES/ECB/NoPadding", 0, "MD5");
        PluggableSecureOutputStream out = new PluggableSecureOutputStream(new ByteArrayOutputStream(),
                                                                          new PluggableMessageProtection(suite));
        // NoPadding cannot complete 5 bytes to a block, so the failure surfaces at doFinal as an
        // IOException.
        out.write(new byte[5]);
        assertThrows(IOException.class, () -> out.doFinal());
    }
}
