package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 
 * <pre>
 *  日程安排类别
 * </pre>
 */
public class WorkTypeVO extends GeneralBasicDataVO {

}
