package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>Title:ICardTerminalDomain</p>
 * <p>Description:POS机信息（领域对象接口）</p>
 */

public interface ICardTerminalDomain extends IGeneralBasicDataDomain{

}
