/*
 * Adds no members; it only narrows IGeneralBasicDataDomain under its own type.
 */
package org.evlaren.servicemanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IComplaintTypeDomain extends IGeneralBasicDataDomain {

}
