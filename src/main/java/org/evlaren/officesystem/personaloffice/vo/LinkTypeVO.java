package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 类型部分包括：基本信息 为公司联系人和个人联系人通用
 * 
 */
public class LinkTypeVO extends GeneralBasicDataVO {

}
