/*
 * Fills the SMS log management page. After the base initial runs, it requests findAll with the
 * SmsLogVO class code as its single String parameter. The returned list is published as init data
 * under valueObjectList for the view to render.
 */
package com.fennorex.sms.main;

import com.fennorex.sms.vo.SmsLogVO;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class MessageLogManagementMain extends GeneralBasicDataMain implements IMessageLogManagementMain {

	@Override
	public void initial() throws BfpException {
		super.initial();
		// 定义参数
		List paramList = new ArrayList();
		// 生成参数
		ServiceParam param1 = new ServiceParam();
		// 根据不同的 ValueObject 生成不同的 VO 参数
		param1.setParam(new SmsLogVO().getMClassValueObjectCode());
		// 根据不同的 ValueObject 生成不同的 VO 参数
		param1.setParamType(String.class);
		// 加入参数列表
		paramList.add(param1);
		// 调用服务
		List<SmsLogVO> queryList = (List<SmsLogVO>)InvokeCtrlService("findAll", paramList);		
		addInitData("valueObjectList", queryList);
	}

}
