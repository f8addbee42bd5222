package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * @classname: IActualReviewManDomain.java
 *
 * @description: TODO(考试内容-实际参加人domain接口类)
 */
public interface IActualReviewManDomain extends IBfpDomain {

}
