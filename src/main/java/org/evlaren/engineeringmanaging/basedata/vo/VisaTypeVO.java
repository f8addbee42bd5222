package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

//签审类型
public class VisaTypeVO extends GeneralBasicDataVO {

}
