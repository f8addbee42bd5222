package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 * @classname: ActualReviewManDomain.java
 *
 * @description: TODO(考试内容-实际参加人domain实现类)
 */
public class ActualReviewManDomain extends BfpDomain implements IActualReviewManDomain {

}
