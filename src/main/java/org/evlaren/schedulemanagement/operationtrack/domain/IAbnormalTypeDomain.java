package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 非正常作业类型Domain.
 *
 */
public interface IAbnormalTypeDomain extends IGeneralBasicDataDomain {

}
