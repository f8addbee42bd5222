/*
 * Declares no methods of its own beyond those of IBfpDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISupplierContractAlterationVLineDomain  extends
		IBfpDomain  {

}
