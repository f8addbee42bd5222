package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

/**
 * 
 * 类 <code>IBuildingDomain</code> 业务实体：楼盘
 * 
 */
public interface IBuildingDomain extends IPHdBasicDataDomain {

}
