/*
 * Handles strategic plan vouchers with attachments, whose detail lines sit under the
 * "comStrategicPlanLine" property. The "showInformation" action is routed to the "information"
 * result, and saving is left to the parent class. getCode builds a voucher number for the coming
 * year.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComStrategicPlanVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 规划业务处理主目录
 * 
 */
public class ComStrategicPlanMain extends VoucherWithAttachmentMain implements IComStrategicPlanMain{
	
	public String getDetailProperty() {
		return "comStrategicPlanLine";
	}
	
	/**
	 * Any other action code keeps the parent's routing.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "information";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		ComStrategicPlanVO vo = (ComStrategicPlanVO) bfpValueObject;
		return super.save(bfpValueObject);
	}
	
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		return super.tempSave(bfpValueObject);
	}
	
	private String getCode() {
		// Date.getYear counts from 1900, so adding 1900 + 1 gives the next calendar year; in 2024
		// the base is "ZLGH" + company code + "2025".
		String code = new StringBuilder("ZLGH").append(getCompany().getCode()).append(new Date().getYear() + 1900 + 1).toString();
		List list = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParamType(String.class);
		serviceParam.setParam(code);
		list.add(serviceParam);
		try {
			List<ComStrategicPlanVO> planList = (List<ComStrategicPlanVO>) getServiceInvoker().servcieInvoker("ComStrategicPlan", "comStrategicPlanGetAll", list);
			ComStrategicPlanVO plan = null;
			int max = 0, temp = -1;
			for (int i = 0; planList != null && i < planList.size(); i++) {
				plan = planList.get(i);
				// Each existing voucher's last two characters are read as a sequence number, and
				// the loop keeps the highest.
				temp = Integer.parseInt(plan.getVoucherID().substring(plan.getVoucherID().length() - 2));
				max = temp > max ? temp : max;
			}
			// The next number is zero-padded to two digits: with no matches max becomes 1 and the
			// suffix is "01"; with an existing highest of 12 it becomes "13".
			if (++max < 10) {
				code = new StringBuilder(code).append("0").append(max).toString();
			} else {
				code = new StringBuilder(code).append(max).toString();
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return code;
	}
}
