// Stand-in for the message broker's string utilities (the broker's own class can't be had):
// strings to and from length-prefixed modified UTF-8, as DataOutputStream writes them.
package progress.message.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringUtil
{
    public static byte[] stringToUTF(String s) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF(s);
        return bytes.toByteArray();
    }

    public static String UTFToString(byte[] data, int offset) throws IOException
    {
        return new DataInputStream(new ByteArrayInputStream(data, offset, data.length - offset)).readUTF();
    }
}
