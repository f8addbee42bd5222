package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 健康状况
 * </pre>
 *
 */
public class HealthStateDomain extends GeneralBasicDataDomain implements IHealthStateDomain {

}
