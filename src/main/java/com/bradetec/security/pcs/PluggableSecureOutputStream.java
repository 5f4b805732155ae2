package com.bradetec.security.pcs;

import java.io.IOException;
import java.io.OutputStream;

import progress.message.zclient.IMessageProtection;
import progress.message.zclient.ISecureOutputStream;

/**
* Secure output stream that uses any user defined algorithm.
*
*/

public final class PluggableSecureOutputStream
	extends OutputStream implements ISecureOutputStream
{
	private PluggableMessageProtection messageProtection;
	private OutputStream outputStream;
	private byte[] messageKey = null;

	/**
	 * Constructor.
	 */
	public PluggableSecureOutputStream()
	{
	}

	public PluggableSecureOutputStream( OutputStream os,
		IMessageProtection messageProtection )
	{
		initSecureOutputStream( os, messageProtection, null );
	}

	/**
	 * Write any final bytes produced by the message protection into the
	 * underlying output stream. This method should be called before
	 * closing the stream.
	 *
	 */
	public void doFinal() throws IOException
	{
		byte pdata[] = messageProtection.doFinal();
		if( pdata != null )
			outputStream.write( pdata );
	}

	// implements ISecureOutputStream
	public IMessageProtection getMessageProtection()
	{
		return messageProtection;
	}

	public OutputStream getOutputStream()
	{
		return this;
	}

	public void initSecureOutputStream(OutputStream os, IMessageProtection mp,
		byte[] defaultKey)
	{
		outputStream = os;
		messageProtection = (PluggableMessageProtection) mp;
	}

	public void setMessageKey( byte[] data )
	{
		messageKey = data;
	}

	public void useSessionKey()
	{
		if( messageKey != null )
		{
			messageKey = null;
		}
	}

	/**
	 * The <code>close</code> method closes the stream.
	 *
	 * @exception IOException if an I/O error occurs.
	 */
	 public void close()
		throws IOException
	{
	    flush();
		outputStream.close();
	}


	/**
	 * The <code>flush</code> method calls the underlying output stream's flush
	 * to flush the bytes down to the underlying output stream.
	 *
	 * @exception IOException if an I/O error occurs.
	 * @see       java.io.OutputStream#flush()
	 */
	public void flush()
		throws IOException
	{
	    outputStream.flush(); // do not call doFinal
	}


	/**
	 * Writes a sequence of bytes to this output stream with the message
	 * protection applied.
	 *
	 * @param      b     the data to be written.
	 * @param      off   the start offset in the data.
	 * @param      len   the number of bytes to write.
	 * @exception  IOException  if an I/O error occurs.
	 */
	public synchronized void write(byte b[], int off, int len)
		throws IOException
	{
		byte pdata[] = messageProtection.update( b, off, len );
		if( pdata != null )
			outputStream.write( pdata );
	}


	/**
	 * Writes <code>b.length</code> bytes to this output stream.
	 * The <code>write</code> method of this stream
	 * calls the <code>write</code> method of three arguments
	 * with the three arguments
	 * <code>b</code>, <code>0</code>, and <code>b.length</code>.
	 *
	 * @param      b   the data.
	 */
	public synchronized void write(byte b[])
		throws IOException
	{
		this.write( b, 0, b.length );
	}

	/**
	 * Write a byte to output
	 */
	public synchronized void write(int b)
		throws IOException
	{
		this.write( new byte[] { (byte)b }, 0, 1 );
	}
}
