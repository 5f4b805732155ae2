// Stand-in for the message broker's message protection type (the broker's own interface can't be had).
// The project calls no member through it: each protection is used through its own class.
package progress.message.zclient;

public interface IMessageProtection
{
}
