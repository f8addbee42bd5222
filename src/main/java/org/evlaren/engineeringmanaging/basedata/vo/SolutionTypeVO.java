package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

//解决类型
public class SolutionTypeVO extends GeneralBasicDataVO{
	
}
