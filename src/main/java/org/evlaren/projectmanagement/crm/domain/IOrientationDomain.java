/*
 * Orientation domain contract; adds no methods to IGeneralBasicDataDomain.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IOrientationDomain extends IGeneralBasicDataDomain {

}
