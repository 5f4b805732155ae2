/*
 * Builds a suite from settings, sends it as CipherSuiteInfo bytes and rebuilds it from them,
 * printing both so a maintainer can compare the two. It then protects a message through a
 * PluggableSecureOutputStream and decrypts it as the receiver would. The plain text that comes
 * back is the message followed by its digest, so the digest is split off and checked. Encryption
 * and decryption must agree on the key and on the chained-mode IV, which both take from the key's
 * bytes.
 */
package examples;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import com.bradetec.security.pcs.AbstractCipherSuite;
import com.bradetec.security.pcs.CipherSuiteInfo;
import com.bradetec.security.pcs.EInvalidCipherSuiteException;
import com.bradetec.security.pcs.IPluggableCipherSuite;
import com.bradetec.security.pcs.PluggableMessageProtection;
import com.bradetec.security.pcs.PluggableSecureOutputStream;

/**
 * Does the broker's part for the cipher suites: picks a suite from its
 * settings, sends it as a CipherSuiteInfo and picks it again from that on the
 * other side, writes a message through a PluggableSecureOutputStream and
 * decrypts what was written.
 *
 * Usage: CipherSuiteExample message [transformation[/keySize] [digest]]
 */
public class CipherSuiteExample
{
    public static void main(String[] args) throws Exception
    {
        if (args.length < 1)
        {
            System.out.println("usage: CipherSuiteExample message [transformation[/keySize] [digest]]");
            System.exit(2);
        }
        String message = args[0];
        String[] tAndKeySize = AbstractCipherSuite.getTransformationAndKeySize(
            args.length > 1 ? args[1] : "AES/CBC/PKCS5Padding/16");
        String digest = args.length > 2 ? args[2] : "SHA-256";
        String version = System.getProperty("java.specification.version");
        try
        {
            // A key size that the transformation argument leaves out arrives as null and is passed
            // as 0.
            IPluggableCipherSuite suite = AbstractCipherSuite.getCipherSuiteInstance(
                "SunJCE", version, tAndKeySize[0],
                tAndKeySize[1] == null ? 0 : Integer.parseInt(tAndKeySize[1]),
                "SUN", version, digest);
            System.out.println("suite from settings: " + describe(suite));

            // The suite travels as bytes of a CipherSuiteInfo; the other side picks it from them.
            CipherSuiteInfo received = new CipherSuiteInfo();
            // writeBytes and readBytes round-trip the info, standing in for sending it to the
            // other side.
            received.readBytes(suite.getCipherSuiteInfo().writeBytes());
            suite = AbstractCipherSuite.getCipherSuiteInstance(received);
            System.out.println("suite from info:     " + describe(suite));

            PluggableMessageProtection protection = (PluggableMessageProtection)
                AbstractCipherSuite.getNewMessageProtectionInstance(suite);
            ByteArrayOutputStream wire = new ByteArrayOutputStream();
            PluggableSecureOutputStream out = new PluggableSecureOutputStream(wire, protection);
            out.write(message.getBytes("UTF-8"));
            // Ends the message before the bytes are read, so the digest and the cipher's last
            // block are in wire when toByteArray runs.
            out.doFinal();
            out.close();
            byte[] protectedBytes = wire.toByteArray();
            System.out.println("protected bytes:     " + hex(protectedBytes));

            byte[] plain = decrypt(suite, protection.getSecretKey(), protectedBytes);
            // The decrypted bytes are the message followed by the digest the protection appended.
            // With "hi" and SHA-256 that is 2 + 32 = 34 bytes, which AES/CBC/PKCS5Padding pads to
            // 48 protected bytes.
            int length = plain.length - suite.getHashLength();
            byte[] body = Arrays.copyOf(plain, length);
            // MessageDigest.isEqual compares the stored digest with one computed again over the
            // body.
            boolean digestOk = MessageDigest.isEqual(Arrays.copyOfRange(plain, length, plain.length),
                MessageDigest.getInstance(suite.getDigestAlgorithm()).digest(body));
            System.out.println("decrypted message:   " + new String(body, "UTF-8")
                + (digestOk ? " (digest matches)" : " (digest differs)"));
        }
        catch (EInvalidCipherSuiteException e)
        {
            System.out.println("invalid cipher suite: " + e.getMessage());
            System.exit(1);
        }
    }

    /**
     * The receiving side: decrypts what a protection of the running suite
     * wrote, with its key (and in a chained mode the IV derived from the key).
     */
    public static byte[] decrypt(IPluggableCipherSuite suite, SecretKey key, byte[] data) throws Exception
    {
        // ECB takes no IV. A chained mode needs the same IV the protection used, which
        // getAlgorithmParameterSpec derives from the key's encoded bytes, as the protection does
        // from its raw key.
        Cipher cipher = Cipher.getInstance(suite.getCipherTransformation());
        if (AbstractCipherSuite.isCipherModeECB())
            cipher.init(Cipher.DECRYPT_MODE, key);
        else
            cipher.init(Cipher.DECRYPT_MODE, key,
                AbstractCipherSuite.getAlgorithmParameterSpec(key.getEncoded(), 0, 0));
        return cipher.doFinal(data);
    }

    private static String describe(IPluggableCipherSuite suite)
    {
        String[] cipher = suite.getCipherSuiteInfo().getTransformation(0);
        String[] digest = suite.getCipherSuiteInfo().getDigest(0);
        return cipher[0] + " " + cipher[1] + " " + cipher[2] + ", " + digest[2]
            + " (key " + suite.getSecretKeyLength() + ", block " + suite.getBlockSize()
            + ", hash " + suite.getHashLength()
            + (AbstractCipherSuite.isCipherModeECB() ? ", ECB)" : ", chained)");
    }

    private static String hex(byte[] bytes)
    {
        // Masking with 0xff keeps a negative byte to two digits: -16 becomes 0xf0 and prints "f0",
        // not "fffffff0".
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
            s.append(String.format("%02x", bytes[i] & 0xff));
        return s.toString();
    }
}
