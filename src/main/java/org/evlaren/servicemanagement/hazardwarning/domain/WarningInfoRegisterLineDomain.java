/*
 * Domain for warning-register lines that takes all its behaviour from BfpDomain and adds nothing.
 */
package org.evlaren.servicemanagement.hazardwarning.domain;

import org.evlaren.core.domain.BfpDomain;

public class WarningInfoRegisterLineDomain extends BfpDomain implements
		IWarningInfoRegisterLineDomain {

}
