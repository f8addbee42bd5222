/*
 * Domain for accident handling opinion lines, with nothing beyond the inherited BfpDomain
 * behaviour.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *
 * <b>概    述:</b> 事故处理意见Domain
 * <p>
 */
public class AccidentRecordDealLineDomain extends BfpDomain implements
		IAccidentRecordDealLineDomain {

	public AccidentRecordDealLineDomain() {
		super();
	}
	
	
}
