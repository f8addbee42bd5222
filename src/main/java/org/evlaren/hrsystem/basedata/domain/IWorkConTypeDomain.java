package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 工作类型
 * </pre>
 *
 */
public interface IWorkConTypeDomain extends IGeneralBasicDataDomain {

}
