/*
 * Edits a service flow whose detail lines, held under "serviceFlowLine", are saved only when they
 * carry a step name.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowLineVO;

public class A_ServiceFlowMain extends PHdBasicDataMain implements IA_ServiceFlowMain {
	public String getDetailProperty() {
		return "serviceFlowLine";
	}
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		ServiceFlowLineVO flow = (ServiceFlowLineVO) detailValueObject;
		// A null step name aborts the save with a BizException. An empty string is still accepted.
		if(flow.getName() == null){
			throw new BizException("步骤名称不能为空");
		}
		super.saveDetail(detailValueObject);
	}
}
