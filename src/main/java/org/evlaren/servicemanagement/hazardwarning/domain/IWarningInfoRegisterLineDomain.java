/*
 * Marker interface for the warning-register line domain that adds nothing to IBfpDomain.
 */
package org.evlaren.servicemanagement.hazardwarning.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IWarningInfoRegisterLineDomain extends IBfpDomain {

}
