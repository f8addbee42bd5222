/*
 * Defines a paged jqGrid report of task statistics by department. getConditionList offers three
 * filters (company, year, month), and getTableTitle declares eleven columns: department, three
 * audit-state counts and one per weekday. queryDataList copies the non-empty submitted values into
 * local strings keyed by property name and passes them, with the page size and current page, to
 * the service method findeU_taskReQuery. It then stores the returned total on the pager and
 * returns the returned rows. getJqGridModel adjusts the grid settings built by the parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class U_taskReQueryMain extends ReportJqMain {

	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		// Company filter as a combo box fed by the CompanyPrompt schema, showing name and
		// submitting oid; it defaults to the current company's oid.
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		// The year and month filters share data type 6 and differ only in their format pattern.
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("YYYY");
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月度");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("mm");
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list =new ArrayList<ReportQueryTitle>();
		ReportQueryTitle  tt = new ReportQueryTitle();
		// Column names here are the same property names queryDataList accepts as submitted values.
		tt.setDisplay("部门");
		tt.setName("department");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成审批");
		tt.setFormat("#");
		// Each count column uses format "#", is centred and 80 wide; only the department column is
		// 150 wide and left without format or alignment.
		tt.setAlign("center");
		tt.setName("finishAudit");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("审批中");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("inAudit");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("编辑中");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("inEdit");
		tt.setWidth(80);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("周一");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("monRe");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("周二");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("tueRe");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("周三");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("wedRe");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("周四");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("thuRe");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("周五");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("firRe");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("周六");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("satRe");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("周日");
		tt.setFormat("#");
		tt.setAlign("center");
		tt.setName("sunRe");
		tt.setWidth(80);
		list.add(tt);
		
		return list;
	}

	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// Every filter starts as null; one that is not submitted, or is submitted empty, reaches
		// the service as null.
		String company=null;
		String year=null;
		String month=null;
		String department=null;
		String finishAudit=null;
		String inAudit=null;
		String inEdit=null;
		String monRe=null;
		String tueRe=null;
		String wedRe=null;
		String thuRe=null;
		String firRe=null;
		String satRe=null;
		String sunRe=null;
		
		
		
		
		
		Page page =this.getPager();
		
		
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so the matching variable stays null.
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue()))
					continue;
				//查询条件
				if ("company".equals(qd.getProperty())) { 
					// Values are cast to String; a value of another type throws
					// ClassCastException.
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("year".equals(qd.getProperty())) { 
					year = (String) qd.getQueryValue();
					continue;
				}
				if ("month".equals(qd.getProperty())) { 
					month = (String) qd.getQueryValue();
					continue;
				}
				
				//自定义搜索 
				if ("department".equals(qd.getProperty())) { 
					department = (String) qd.getQueryValue();
					continue;
				}
				if ("finishAudit".equals(qd.getProperty())) { 
					finishAudit = (String) qd.getQueryValue();
					continue;
				}
				if ("inAudit".equals(qd.getProperty())) { 
					inAudit = (String) qd.getQueryValue();
					continue;
				}
				if ("inEdit".equals(qd.getProperty())) { 
					inEdit = (String) qd.getQueryValue();
					continue;
				}
				if ("monRe".equals(qd.getProperty())) { 
					monRe = (String) qd.getQueryValue();
					continue;
				}
				if ("tueRe".equals(qd.getProperty())) { 
					tueRe = (String) qd.getQueryValue();
					continue;
				}
				if ("wedRe".equals(qd.getProperty())) { 
					wedRe = (String) qd.getQueryValue();
					continue;
				}
				if ("thuRe".equals(qd.getProperty())) { 
					thuRe = (String) qd.getQueryValue();
					continue;
				}
				if ("firRe".equals(qd.getProperty())) { 
					firRe = (String) qd.getQueryValue();
					continue;
				}
				if ("satRe".equals(qd.getProperty())) { 
					satRe = (String) qd.getQueryValue();
					continue;
				}
				if ("sunRe".equals(qd.getProperty())) { 
					sunRe = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		
		
		
		
		// The service receives 16 parameters by position, the 14 strings in this order and then
		// page size and current page as ints; reordering them changes what the service reads.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(department, String.class));
		paramList.add(new ServiceParam(finishAudit, String.class));
		paramList.add(new ServiceParam(inAudit, String.class));
		paramList.add(new ServiceParam(inEdit, String.class));
		paramList.add(new ServiceParam(monRe, String.class));
		paramList.add(new ServiceParam(tueRe, String.class));
		paramList.add(new ServiceParam(wedRe, String.class));
		paramList.add(new ServiceParam(thuRe, String.class));
		paramList.add(new ServiceParam(firRe, String.class));
		paramList.add(new ServiceParam(satRe, String.class));
		paramList.add(new ServiceParam(sunRe, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService(
				"findeU_taskReQuery", paramList); // 服务方法名称和参数
		int totalNumber =0;
		// A missing result or total leaves 0; the total must be an Integer.
		if(rs!=null && rs.get("totalNumber")!=null){
			  totalNumber = ((Integer)rs.get("totalNumber")).intValue() ;
			}
			// The pager is updated even when rs is null, so its total is 0 when nothing came back.
			page.setTotalNumber(totalNumber);
			page.autoCalculate();
			
			// Returns the "rows" entry, or null when the service returned no map.
			List list = rs ==null?null:(List)rs.get("rows");
		
		
		return list;
	}
	
	/**
	 * Starts from the parent's settings, then turns off row multi-select and turns on row numbers
	 * and a footer row.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
	    setting.put("multiselect",false);
	    setting.put("rownumbers",true);
	    setting.put("footer",true);
	    return setting;
	   };
	   
	   /**
	    * Fixed at 20 rows per page.
	    */
	   public int getPageSize(){
		   return 20;
	   }
	
}
