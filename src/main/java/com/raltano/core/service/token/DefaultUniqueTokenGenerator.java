package com.raltano.core.service.token;

import org.springframework.stereotype.Service;

/**
 * 
 * <p>Description:唯一码生成</p>
 */
@Service
public class DefaultUniqueTokenGenerator implements UniqueTokenGenerator {

	private final LongNumericGenerator numericGenerator = new DefaultLongNumericGenerator();

	private final RandomStringGenerator randomStringGenerator = new DefaultRandomStringGenerator();

	/**
	 * The count keeps tokens from repeating, the random part keeps them from being guessed.
	 */
	public String getNewToken(String prefix) {
		return prefix + "-" + numericGenerator.getNextNumberAsString() + "-"
				+ randomStringGenerator.getNewString();
	}
}
