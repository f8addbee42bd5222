/*
 * Domain for return-house lines, adding nothing beyond BfpDomain.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class CustomerReturnHouseLineDomain extends BfpDomain
        implements ICustomerReturnHouseLineDomain {

}
