// Stand-in for the message broker's key generator (the broker's own class can't be had):
// derives an initialisation vector from the bytes given, as their MD5 digest.
package progress.message.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyGen
{
    public static byte[] getIV(byte[] seed)
    {
        try
        {
            return MessageDigest.getInstance("MD5").digest(seed);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
