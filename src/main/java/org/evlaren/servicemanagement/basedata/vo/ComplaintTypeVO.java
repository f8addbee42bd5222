package org.evlaren.servicemanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 投诉责任类型对象
 *
 */
public class ComplaintTypeVO extends GeneralBasicDataVO {

}
