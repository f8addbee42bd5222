/*
 * Marker interface that adds no operations to IBfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractRegisterAffLineDomain extends IBfpDomain {

}
