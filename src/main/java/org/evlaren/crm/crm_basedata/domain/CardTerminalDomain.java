package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>Title:CardTerminalDomain</p>
 * <p>Description:POS机信息（领域对象实现）</p>
 */

public class CardTerminalDomain extends GeneralBasicDataDomain implements ICardTerminalDomain{
	 

}
