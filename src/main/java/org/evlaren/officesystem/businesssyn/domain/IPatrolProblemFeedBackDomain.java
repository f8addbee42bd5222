package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/** 
 * @classname: IPatrolProblemFeedBackDomain.java
 *
 * @description: TODO(巡检跟踪问题处理domain接口类)
 */
public interface  IPatrolProblemFeedBackDomain  extends IHdVoucherDomain {

}
