/*
 * Handles training resources as basic data: checkModifyAble tells the page whether a resource is
 * already tied to a training plan, and save rejects a resource whose remark is blank.
 */
package org.evlaren.hrsystem.trainingmanage.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingResourceVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 关于:资源维护的逻辑控制
 * 
 */
public class TrainingResourceMain extends GeneralBasicDataMain implements
		ITrainingResourceMain {

	/**
	 * 检查是否能够修改或删除在计划单中已引用的培训资源
	 */
	public void checkModifyAble() throws BfpException {
		setUiEvent(true);

		String oid = this.getParameter("oid");
		List paramList = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		param2.setParam("TrainingResourceVO");
		param2.setParamType(String.class);
		paramList.add(param2);

		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		TrainingResourceVO resource = (TrainingResourceVO) this
				.InvokeCtrlService("findByPrimaryKey", paramList);
		// returnValue is set only for a resource linked to a plan; otherwise nothing is sent.
		if (resource.getTrainingPlan() != null) {

			boolean b = true;
			this.addInitData("returnValue", b);
		}
	}
	
	/**
	 *资源说明不能为空
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		TrainingResourceVO trvo = (TrainingResourceVO)bfpValueObject;
		// The remark is trimmed first, so a remark of only spaces is also rejected.
		if(trvo.getRemark()==null||"".equals(trvo.getRemark().trim())){
			throw new BfpException("资源说明应不能为空！");
		}
     	return super.save(bfpValueObject);	
	} 
	
}
