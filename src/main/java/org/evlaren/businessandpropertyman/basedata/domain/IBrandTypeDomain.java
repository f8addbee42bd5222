/*
 * Declares the brand type domain contract as IGeneralBasicDataDomain, adding no operations.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IBrandTypeDomain  extends IGeneralBasicDataDomain{

}
