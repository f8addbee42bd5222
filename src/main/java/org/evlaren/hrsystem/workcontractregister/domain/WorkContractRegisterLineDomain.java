/*
 * Register line domain that relies wholly on the inherited base domain behaviour.
 */
package org.evlaren.hrsystem.workcontractregister.domain;

import org.evlaren.core.domain.BfpDomain;

public class WorkContractRegisterLineDomain extends BfpDomain implements IWorkContractRegisterLineDomain {

}
