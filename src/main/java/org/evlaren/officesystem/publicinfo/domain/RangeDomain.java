package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 公告发文范围相关Domain
 */
public class RangeDomain extends BfpDomain implements  IRangeDomain{
	
}
