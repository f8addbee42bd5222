package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 假期类型
 * </pre>
 *
 */
public interface ILeaveTypeDomain extends IGeneralBasicDataDomain {

}
