package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 相关影响Domain.
 *
 */
public class RelevantInfluenceDomain extends GeneralBasicDataDomain implements IRelevantInfluenceDomain {

}
