/*
 * Register line domain interface that adds nothing to the base domain contract.
 */
package org.evlaren.hrsystem.workcontractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IWorkContractRegisterLineDomain extends IBfpDomain {

}
