package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 审核类型(Review)domain接口类
 */
public interface IReviewDomian extends IGeneralBasicDataDomain {


}
