package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 异常原因
 * </pre>
 *
 */
public class ExceptionReasonDomain extends GeneralBasicDataDomain implements IExceptionReasonDomain {

}
