package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 * @classname: BusinessWorkResultLineDomain.java
 *
 * @description: TODO(业务事项经营结果-行domain实现类)
 */
public class BusinessWorkResultLineDomain extends BfpDomain implements IBusinessWorkResultLineDomain {
	 
}
