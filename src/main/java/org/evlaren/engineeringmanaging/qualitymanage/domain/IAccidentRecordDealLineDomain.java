package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 *
 * <b>概    述:</b> 事故处理意见
 * <p>
 */
public interface IAccidentRecordDealLineDomain extends IBfpDomain{
	
}
