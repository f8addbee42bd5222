package org.evlaren.security.ad.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * AD域配置设置
 * </p>
 */
public interface IAddomainDomain extends IGeneralBasicDataDomain{
}
