package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * @classname: IPatrolProblemFeedBackLineDomain.java
 *
 * @description: TODO(巡检问题处理-行domain接口类)
 */
public interface IPatrolProblemFeedBackLineDomain extends IBfpDomain {

}
