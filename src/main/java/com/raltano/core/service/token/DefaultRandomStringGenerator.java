/*
 * Builds 20-character strings by drawing each character independently from 62 ASCII letters and
 * digits with SecureRandom; minimum and maximum length are both that fixed 20.
 */
package com.raltano.core.service.token;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * 
 * <p>Description:随机字符串生成器</p>
 */
public class DefaultRandomStringGenerator implements RandomStringGenerator {

	private static final byte[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
			.getBytes(StandardCharsets.US_ASCII);

	private static final int LENGTH = 20;

	private final SecureRandom random = new SecureRandom();

	public int getMinLength() {
		return LENGTH;
	}

	public int getMaxLength() {
		return LENGTH;
	}

	public String getNewString() {
		return new String(getNewStringAsBytes(), StandardCharsets.US_ASCII);
	}

	public byte[] getNewStringAsBytes() {
		byte[] bytes = new byte[LENGTH];
		for (int i = 0; i < LENGTH; i++) {
			// nextInt(62) returns 0 to 61, so every index stays inside CHARS.
			bytes[i] = CHARS[random.nextInt(CHARS.length)];
		}
		return bytes;
	}
}
