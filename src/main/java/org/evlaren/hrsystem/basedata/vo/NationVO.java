package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 民族
 * 
 */
public class NationVO   extends
		GeneralBasicDataVO{

}
