/*
 * A tree-structured basic data type that adds no fields or behaviour to TreeBasicDataVO.
 */
package org.evlaren.officesystem.generalactivitymanager.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

public class GeneralActivityTypeVO extends TreeBasicDataVO {
	
	
	
}
