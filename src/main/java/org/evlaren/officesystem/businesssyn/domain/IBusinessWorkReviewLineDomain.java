package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * @classname: IBusinessWorkReviewLineDomain.java
 *
 * @description: TODO(业务事项评审-行domain接口类)
 */
public interface IBusinessWorkReviewLineDomain extends IBfpDomain{

}
