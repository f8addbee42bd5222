package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 异常原因
 * </pre>
 *
 */
public interface IExceptionReasonDomain extends IGeneralBasicDataDomain {

}
