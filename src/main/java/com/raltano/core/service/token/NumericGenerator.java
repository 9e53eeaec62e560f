/*
 * A contract for number sources that return strings and report their length bounds.
 */
package com.raltano.core.service.token;

public interface NumericGenerator {
	public String getNextNumberAsString();
	public int    minLength();
	public int    maxLength();
}
