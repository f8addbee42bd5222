package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 * @classname: PatrolProblemFeedBackLineDomain.java
 *
 * @description: TODO(巡检问题处理doamin实现类)
 */
public class PatrolProblemFeedBackLineDomain extends BfpDomain implements IPatrolProblemFeedBackLineDomain {

}
