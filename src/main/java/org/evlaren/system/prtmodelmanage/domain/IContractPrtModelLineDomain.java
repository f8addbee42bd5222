/*
 * Domain contract for contract print model lines; declares no members of its own.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractPrtModelLineDomain  extends IBfpDomain{

}
