/*
 * Domain for accident registration lines, with no behaviour beyond the inherited BfpDomain.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *
 * <b>概    述:</b> 事故登记
 * <p>
 */
public class AccidentRecordLineDomain extends BfpDomain implements
		IAccidentRecordLineDomain {

	public AccidentRecordLineDomain() {
		super();
	}

	
}
