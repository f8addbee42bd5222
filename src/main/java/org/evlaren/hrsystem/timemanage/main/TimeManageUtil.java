/*
 * Lazily created singleton that asks the findByProperties service whether any record of a class
 * already has the given property values.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.BfpMain;

public class TimeManageUtil extends BfpMain {

	private static TimeManageUtil instance = null;

	private TimeManageUtil() {

	}

	static TimeManageUtil getInstance(){
		if(instance==null)
		{
			instance = new TimeManageUtil();
		}
		return instance;
	}
	/**
	 * 检测记录是否重复
	 */
	public boolean checkIsRep(String mClassCode,String[] properties,Object[] value) throws BfpException{
		// Builds three typed parameters in order: class code, property names, then values. Names
		// and values are paired by position.
		List paramList =  new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(properties);
		param.setParamType(String[].class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(value);
		param.setParamType(Object[].class);
		paramList.add(param);
		
		List list = (List) InvokeCtrlService("findByProperties", paramList);
		// Any non-empty result counts as a duplicate. A null or empty result means there is none.
		if(list!=null && list.size()>0 && !list.isEmpty())
		{
			return true;
		}
		return false;
	}

}
