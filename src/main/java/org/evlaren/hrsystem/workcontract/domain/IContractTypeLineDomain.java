/*
 * Adds nothing to IBfpDomain; it exists as a distinct type.
 */
package org.evlaren.hrsystem.workcontract.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractTypeLineDomain extends IBfpDomain {

}
