package com.bradetec.security.pcs;

import progress.message.client.ESecurityGeneralException;

public class EInvalidCipherSuiteException extends ESecurityGeneralException
{
	// predefined constants
	/** The errorId */
	private static final int ERROR_ID = 2301;
	/** The default message */
	private static final String DEFAULT_MESSAGE = "Invalid Cipher Suite Configuration.";

	//---------------------------------------------------------------------------------
	/** constructor */
	private EInvalidCipherSuiteException()
	{
		super(ERROR_ID, DEFAULT_MESSAGE);
	}

	/** constructor with an ignored code
	  */
	EInvalidCipherSuiteException(int code)
	{
		super(ERROR_ID, DEFAULT_MESSAGE);
	}

	/** constructor with a message
	 */
	 public EInvalidCipherSuiteException(String msg)
	{
		super(ERROR_ID, msg);
	}

	/** get error id */
	public final int getErrorId()
	{
		return ERROR_ID;
	}

	/** get message text */
	public final String getMessage()
	{
		return new StringBuffer().append(ERROR_ID).append(": ").append(super.getMessage()).toString();
	}

}
