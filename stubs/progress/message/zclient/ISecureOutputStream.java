// Stand-in for the message broker's secure output stream type (the broker's own interface can't be had):
// the members that the project's PluggableSecureOutputStream implements.
package progress.message.zclient;

import java.io.IOException;
import java.io.OutputStream;

public interface ISecureOutputStream
{
    void doFinal() throws IOException;

    IMessageProtection getMessageProtection();

    OutputStream getOutputStream();

    void initSecureOutputStream(OutputStream os, IMessageProtection mp, byte[] defaultKey);

    void setMessageKey(byte[] data);

    void useSessionKey();
}
