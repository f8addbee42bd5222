package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IFundItemDomain 
 * @Description: (款项接口) 
 */
public interface IFundItemDomain extends IGeneralBasicDataDomain {

}
