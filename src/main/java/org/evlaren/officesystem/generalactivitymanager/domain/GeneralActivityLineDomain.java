/*
 * Domain object for general activity lines with plain inherited domain behaviour.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class GeneralActivityLineDomain
	extends BfpDomain 
	implements IGeneralActivityLineDomain {

	public GeneralActivityLineDomain() {
		super();
	}
}
