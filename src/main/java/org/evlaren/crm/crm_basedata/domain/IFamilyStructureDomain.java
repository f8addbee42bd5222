package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IFamilyStructureDomain</p>
 * <p>Description:家庭结构维护（领域对象接口）</p>
 */

public interface IFamilyStructureDomain extends IGeneralBasicDataDomain{

}
