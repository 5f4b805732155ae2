/*
 * Signals a failed connection to the external authentication domain, always with error code -5
 * whatever constructor is used; the Throwable form reuses the cause's message and prints its stack
 * trace to standard output.
 */
package com.bradetec.security.pass.broker;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import progress.message.client.ESecurityGeneralException;

//This Exception should be thrown when the Connection to the External
//Authentication domain fails.
public class ConnectionException extends ESecurityGeneralException
{
    public ConnectionException ()
    {
        super(ERROR_CODE, "Error in connecting to External Authentication Domain" );
    }

    public ConnectionException ( String msg )
    {
        super(ERROR_CODE, msg );
    }

    private ConnectionException (int code, String msg)
    {
        super(ERROR_CODE, msg );
    }
    
    public ConnectionException (Throwable t)
    {
        super(ERROR_CODE, t.getMessage() );
        // Any failure while printing the trace is swallowed, so construction still succeeds.
        try
        {
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            // Auto-flush makes the trace lines printed through the writer reach the byte buffer
            // before toByteArray reads it.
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
    private static final int ERROR_CODE = -5;
}
