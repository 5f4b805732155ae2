package com.bradetec.security.pass.broker;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import progress.message.client.ESecurityGeneralException;

// This Exception should be thrown when the login/credential provided by the
// user is not authenticated by the External Authentication domain. (Invalid
// login/credential?)
public class UnauthenticatedException extends ESecurityGeneralException
{

    public UnauthenticatedException ()
    {
        super(ERROR_CODE, "Authentication SPI failed to authenticate the user");
    }
    
    public UnauthenticatedException ( String msg )
    {
        super(ERROR_CODE, msg );
    }
    
    private UnauthenticatedException (int code, String msg)
    {
        super(ERROR_CODE, msg );
    }
    
    public UnauthenticatedException (Throwable t)
    {
        super(ERROR_CODE, t.getMessage() );
        try
        {
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            PrintWriter pw = new PrintWriter(s, true);
            t.printStackTrace(pw);
            byte[] trace = s.toByteArray();
            s.close();
            System.out.println(new String(trace));
        }
        catch (Exception e)
        {
        }
    }
    
    /**
     * error code for this exception
     */
    private static final int ERROR_CODE = -25;
}
