package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 工作条件
 * </pre>
 *
 */
public interface IWorkConditionDomain extends IGeneralBasicDataDomain {

}
