package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 * @classname: BusinessWorkReviewLineDomain.java
 *
 * @description: TODO(业务事项评审表-行domain实现类)
 */
public class BusinessWorkReviewLineDomain extends BfpDomain implements IBusinessWorkReviewLineDomain {
	
	
}
