package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 *
 * 物业业态． 
 */
public class PropertyClassDomain extends GeneralBasicDataDomain implements 
    IPropertyClassDomain{
	

}
