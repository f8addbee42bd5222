/*
 * Drives a project month cost list and starts the cost calculation. The actions initial and fresh
 * run the inherited handling first and then initialData; fresh also stores the result of the
 * activity's query scheme as queryList. calc checks that the project, start date and end date are
 * present and in order, then sends them as three String parameters to the projectMonthCostCalc
 * service.
 */
package org.evlaren.costmanagement.costobject.main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralDataMain;

public class ProjectMonthCostHeaderMain extends GeneralDataMain implements
		IProjectMonthCostHeaderMain {

	public void execAction(MAction action) throws BfpException {
		// Both branches call the inherited execAction; only initial and fresh then reload data
		// through initialData.
		if(!"initial".equals(action.getCode()) && !("fresh").equals(action.getCode())){
			super.execAction(action);
		}else{
			super.execAction(action);
			initialData();
		}
	}
	public void fresh() throws BfpException {
		getBfpActivityContext().put("queryList", find(getMActivity().getMQueryScheme()));
		super.fresh();
	}
	
	public void calc() throws BfpException{
		String project = getParameter("project");
		String startMonthYear = getParameter("startMonthYear");
		String endMonthYear = getParameter("endMonthYear");
		// Both bounds are parsed as full yyyy-MM-dd dates, not just year and month.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		if(project == null || project.equals(""))
			throw new BfpException("项目不能为空!");
		if(startMonthYear == null || startMonthYear.equals(""))
			throw new BfpException("开始年月不能为空!");
		if(endMonthYear == null || endMonthYear.equals(""))
			throw new BfpException("结束年月不能为空!");
		// A start date after the end date stops with an exception; a value that fails to parse is
		// only printed, and the calculation still runs.
		try {
			Date sMY = format.parse(startMonthYear);
			Date eMY = format.parse(endMonthYear);
			if(sMY.after(eMY))
				throw new BfpException("开始年月不能大于结束年月!");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// Parameters are passed in a fixed order: project, start date, end date.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		
		 param = new ServiceParam();
		 param.setParam(startMonthYear);
		 param.setParamType(String.class);
		 paramList.add(param);
		
		 param = new ServiceParam();
		 param.setParam(endMonthYear);
		 param.setParamType(String.class);		
		 paramList.add(param);
		 
		 InvokeCtrlService("projectMonthCostCalc", paramList);
	}
}
