package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 *
 * 物业业态． 
 */
public interface IPropertyClassDomain extends IGeneralBasicDataDomain{
	
}
