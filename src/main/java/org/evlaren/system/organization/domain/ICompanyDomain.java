package org.evlaren.system.organization.domain;

import org.evlaren.core.exception.BfpException;

/**
 * Company domain contract adding enum lookup.
 */
public interface ICompanyDomain extends IOrgUnitDomain {

	/**
	 * 根据枚举类型的标识,查找枚举值以Map的形式返回
	 * @param enumCode 枚举编码
	 * @return
	 * @throws BfpException
	 */
	public Object findEnumByCode(String enumCode) throws BfpException ;
}
