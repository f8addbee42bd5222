package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 健康状况
 * </pre>
 *
 */
public interface IHealthStateDomain extends IGeneralBasicDataDomain {

}
