/*
 * Contract for operation settings, adding no methods to IGeneralDataDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IOperationSettingDomain extends IGeneralDataDomain {

}
