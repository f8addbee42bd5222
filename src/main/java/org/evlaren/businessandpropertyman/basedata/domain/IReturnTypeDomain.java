/*
 * Declares the return type domain contract as IGeneralBasicDataDomain with no extra operations.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IReturnTypeDomain  extends IGeneralBasicDataDomain{

}
