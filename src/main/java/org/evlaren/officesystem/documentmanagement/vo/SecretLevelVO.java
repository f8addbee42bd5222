package org.evlaren.officesystem.documentmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 保密等级
 */
public class SecretLevelVO extends GeneralBasicDataVO{
	
	
}
