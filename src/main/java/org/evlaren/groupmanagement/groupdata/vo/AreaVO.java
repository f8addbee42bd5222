package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * 片区(区域), tree basic data
 */
public class AreaVO extends TreeBasicDataVO {

}
