/*
 * Binds the verification line domain interface to BfpDomain, adding no behaviour.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class OutVerificationManageLineDomain extends BfpDomain implements
		IOutVerificationManageLineDomain {

	
}
