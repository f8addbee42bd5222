package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * @classname: IReviewManDomain.java
 *
 * @description: TODO(考试内容-参加人domain接口类)
 */
public interface IReviewManDomain extends IBfpDomain {

}
