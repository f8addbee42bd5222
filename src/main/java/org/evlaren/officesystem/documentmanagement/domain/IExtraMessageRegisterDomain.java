/*
 * Adds no methods to the IHdBasicDataDomain contract.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IExtraMessageRegisterDomain extends IHdBasicDataDomain {

}
