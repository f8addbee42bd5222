package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 异常类型
 * </pre>
 *
 */
public class RegisterExceptionTypeDomain extends GeneralBasicDataDomain implements IRegisterExceptionTypeDomain {

}
