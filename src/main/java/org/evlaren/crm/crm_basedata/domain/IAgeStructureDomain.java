package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:IAgeStructureDomain</p>
 * <p>Description:年龄结构（领域对象实现）接口</p>
 */
public interface IAgeStructureDomain extends IGeneralBasicDataDomain{

}
