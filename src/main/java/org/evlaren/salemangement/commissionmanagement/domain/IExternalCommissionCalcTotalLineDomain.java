/*
 * Empty contract for external calculation total lines, extending IBfpDomain.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IExternalCommissionCalcTotalLineDomain extends IBfpDomain {

}
