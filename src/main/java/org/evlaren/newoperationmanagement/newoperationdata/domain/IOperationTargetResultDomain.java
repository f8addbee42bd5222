/*
 * Contract for operation target results, adding no methods to IGeneralDataDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IOperationTargetResultDomain  extends IGeneralDataDomain{
}
