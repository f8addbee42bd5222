/*
 * Bank information basic-data contract, adding nothing to IGeneralBasicDataDomain.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IBankInformationDomain extends IGeneralBasicDataDomain {

}
