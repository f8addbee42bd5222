/*
 * Marker interface that adds no members to IBfpDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICustomerAssignProjectLineDomain extends IBfpDomain {

}
