package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 异常类型
 * </pre>
 *
 */
public interface IRegisterExceptionTypeDomain extends IGeneralBasicDataDomain {

}
