package org.evlaren.officesystem.assetsmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 折旧类型 domain接口
 * </pre>
 */
public interface IDepreciationTypeDomain extends
		IGeneralBasicDataDomain {
}
