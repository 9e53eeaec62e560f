/*
 * A numeric generator that can also give its next value as a long.
 */
package com.raltano.core.service.token;

public interface LongNumericGenerator extends NumericGenerator {
	public long getNextLong();
    
}
