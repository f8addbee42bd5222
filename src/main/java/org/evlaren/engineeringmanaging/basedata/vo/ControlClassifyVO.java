package org.evlaren.engineeringmanaging.basedata.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

//物业档案分类
public class ControlClassifyVO extends PGeneralBasicDataVO {

}
