// Plain stand-in for the message broker's built-in (DES/MD5) message protection, which can't be had:
// AbstractCipherSuite loads it by name for the built-in cipher suite; it protects nothing itself.
package progress.message.crypto;

import progress.message.zclient.IMessageProtection;

public class MessageProtection implements IMessageProtection
{
}
