/*
 * Hands out consecutive long values from one atomic counter starting at zero, so concurrent
 * callers each get a different value.
 */
package com.raltano.core.service.token;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 
 * <p>Description:递增数字生成器</p>
 */
public class DefaultLongNumericGenerator implements LongNumericGenerator {

	private final AtomicLong count = new AtomicLong();

	public long getNextLong() {
		return count.getAndIncrement();
	}

	public String getNextNumberAsString() {
		return String.valueOf(getNextLong());
	}

	public int minLength() {
		return 1;
	}

	public int maxLength() {
		// Nineteen, the digit count of Long.MAX_VALUE.
		return String.valueOf(Long.MAX_VALUE).length();
	}
}
