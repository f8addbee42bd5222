/*
 * Contract for the complaint dispose line domain, reusing the base domain contract.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IClientComplaintDisposeLineDomain extends IBfpDomain {

}
