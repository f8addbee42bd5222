/*
 * Declares the property type domain contract as IGeneralBasicDataDomain with no extra operations.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IPropertyTypeDomain extends IGeneralBasicDataDomain{
	
}
