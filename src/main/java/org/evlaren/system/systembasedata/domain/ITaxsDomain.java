/*
 * Domain contract for tax rate data, adding nothing to the generic interface.
 */
package org.evlaren.system.systembasedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ITaxsDomain  extends IGeneralBasicDataDomain {

}
