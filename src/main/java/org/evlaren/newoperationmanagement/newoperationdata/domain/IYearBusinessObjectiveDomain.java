/*
 * Contract for yearly business objectives, adding no methods to IGeneralVoucherDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IYearBusinessObjectiveDomain extends IGeneralVoucherDomain {

}
