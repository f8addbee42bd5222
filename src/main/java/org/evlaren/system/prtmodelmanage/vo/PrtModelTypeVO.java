/*
 * Type record used as ContractPrtModelVO.modelType, adding nothing to TreeBasicDataVO.
 */
package org.evlaren.system.prtmodelmanage.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

public class PrtModelTypeVO  extends TreeBasicDataVO {
	public PrtModelTypeVO(){
		
	}
}
