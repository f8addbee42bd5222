package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 非正常作业类型Domain.
 *
 */
public class AbnormalTypeDomain extends GeneralBasicDataDomain implements IAbnormalTypeDomain {

}
