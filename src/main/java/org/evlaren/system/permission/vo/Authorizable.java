package org.evlaren.system.permission.vo;

/**
 * <p>
 * Title: Authorizable
 * </p>
 * <p>
 * Description: 定义可授权的实体。
 * </p>
 */
public interface Authorizable {
	/**
	 * Identifier that permission records use to refer to the authorized entity.
	 */
	public String getOid();

	public String getName();
}
