package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 政治面貌
 * 
 *
 */
public class PoliticsStatusVO   extends
		GeneralBasicDataVO{
}
