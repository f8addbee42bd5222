package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 相关影响Domain.
 *
 */
public interface IRelevantInfluenceDomain extends IGeneralBasicDataDomain {

}
