/*
 * Loads every SMS template when the page initializes. After the base initial runs, it calls
 * findAll with the SmsTemplateVO class code. The list is stored in the activity context under
 * queryList rather than as init data, so it stays available through that context.
 */
package com.fennorex.sms.main;

import com.fennorex.sms.vo.SmsTemplateVO;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SmsTemplateMain extends GeneralBasicDataMain implements ISmsTemplateMain {

	@Override
	public void initial() throws BfpException {
		super.initial();
		// 定义参数
		List paramList = new ArrayList();
		// 生成参数
		ServiceParam param1 = new ServiceParam();
		// 根据不同的 ValueObject 生成不同的 VO 参数
		param1.setParam(new SmsTemplateVO().getMClassValueObjectCode());
		// 根据不同的 ValueObject 生成不同的 VO 参数
		param1.setParamType(String.class);
		// 加入参数列表
		paramList.add(param1);
		// 调用服务
		List<SmsTemplateVO> queryList = (List<SmsTemplateVO>)InvokeCtrlService("findAll", paramList);		
		getBfpActivityContext().put("queryList",queryList);
	}

}
