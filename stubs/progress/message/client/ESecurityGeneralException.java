// Stand-in for the message broker's security exception (the broker's own class can't be had):
// a checked exception carrying an error code beside its message.
package progress.message.client;

public class ESecurityGeneralException extends Exception
{
    private final int errorCode;

    public ESecurityGeneralException(int code, String message)
    {
        super(message);
        errorCode = code;
    }

    /** the error code given when the exception was made */
    public int getErrorCode()
    {
        return errorCode;
    }
}
