/*
 * A contract for creating a new unique token from a prefix that the caller supplies.
 */
package com.raltano.core.service.token;

/**
 * 
 * <p>Description:唯一码生成接口</p>
 */
public interface UniqueTokenGenerator {
	public String getNewToken(String prefix);
}
