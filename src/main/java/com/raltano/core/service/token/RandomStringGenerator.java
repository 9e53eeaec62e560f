/*
 * A contract for random strings, given as text or bytes, with length bounds.
 */
package com.raltano.core.service.token;

public interface RandomStringGenerator {

	public int getMinLength();
	public int getMaxLength();
	public String getNewString();
	public byte[] getNewStringAsBytes();
	
}
