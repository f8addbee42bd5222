/*
 * Builds an area-compensation report on the ReportJqMain base: it declares four query conditions
 * and narrows the project and adjust-type prompt lists to the chosen parent. It builds a column
 * list whose price columns depend on a handling method read from the active compensation scheme,
 * and on whether the project enables side prices. queryDataList collects the submitted condition
 * values and returns nothing until an adjust type is chosen. Otherwise it pages through the
 * findAreaCompensationQuery service and copies the service's total into the pager. changeCompany
 * switches the main company when the chosen oid is found among the initial data.
 */
package org.evlaren.salemangement.resourcemanage.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class AreaCompensationQueryMain extends ReportJqMain {
	
	/**
	 * Stores a where fragment under promptParamCustomWhere in the activity context, then delegates
	 * to the base, so the fragment is already in place when super.setQeruySchemeParam runs. Only
	 * the project and adjustType prompts get a fragment; other components leave the context entry
	 * untouched. Single quotes in the id are doubled, so an id of a'b becomes the literal 'a''b'.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if (("project".equals(component))) {//项目根据公司过滤
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and ProjectVO.company.oid=null ");
			}
		} else if (("adjustType".equals(component))) {//调整类型根据项目过滤
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder(" and AdjustTypeVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and AdjustTypeVO.project.oid=null ");
			}
		} 
		super.setQeruySchemeParam();
	}

	@Override
	public void changeCompany() throws BfpException {//主组织发生变化的时候的处理
		// Flags the request as a UI event before any lookup, so it is set even when the company is
		// not found.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
    		// The company list comes from the initialData map kept in the activity context, not
    		// from a new query. Entries that are not CompanyVO are skipped, and the first oid
    		// match wins. With no match, the company stays as it was and no returnValue is added.
    		Map initialdata = (Map) getBfpActivityContext().get("initialData");
    		if (initialdata != null) {//从初始数据中查找公司
    			List list = (List) initialdata.get("company");
    			CompanyVO company = null;
    			if (list != null) {
    				for (Iterator it = list.iterator(); it.hasNext();) {
    					Object item = it.next();
    					if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
    						company = (CompanyVO) item;
    						break;
    					}
    				}
    			}
    			if (company != null) {//设置新的主组织
    				setCompany(company);
    				addInitData("returnValue", true);
    			}
    		}
    	}
		
	}	
	
	
	/**
	 * Returns four conditions in a fixed order: company, project, adjust type, status. Company
	 * defaults to the current company's oid, so getCompany() must not be null here. The company
	 * combo submits oid while the project and adjust-type combos submit code.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);//普通条件
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);//普通条件
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("adjustType");
		condition.setLabel("面积调整类型");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("AdjustTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);//普通条件
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("areaCompStatus");
		condition.setLabel("补差状态");
		// The status condition is raw select HTML rather than a combo. Its empty first option
		// submits an empty string, which queryDataList skips, so choosing "--" leaves the status
		// filter null.
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='areaCompStatus' class='sel' style='width:120px;'>")
			.append("<option selected value=''>--</option>")
			.append("<option value='已补差'>已补差</option>")
			.append("<option value='未补差'>未补差</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);//普通条件
		conditionList.add(condition);
		
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		// The cast holds because getAreaCompTitleList always builds an ArrayList of
		// ReportQueryTitle.
		return (List<ReportQueryTitle>) getAreaCompTitleList();
	}
	
	public List<? extends TableTitle> getAreaCompTitleList() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		
		// The project is read from the activity context, not from request parameters. When loading
		// its settings fails, the trace is printed and projectParams stays null, which hides every
		// side-price column below.
		String project = (String)getBfpActivityContext().get("project");
		ProjectSaleParameterVO projectParams = null;
		if (StringUtils.isNotEmpty(project)) {
			try {
				projectParams = SaleManagementUtils.getParameterSetting(
						null, project);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		// Defaults to 1 when no adjust type is given, no scheme row matches, or the query throws.
		// When a row exists, the first one decides, and a null handleMethod yields 2. A
		// non-numeric value makes parseShort throw NumberFormatException, which is not caught.
		// Example: a row with handleMethod 1 keeps 1, and a row with 2 selects the before/after
		// layout.
		short handleMethod=1;
		String adjustType = getParameter("adjustType");
		if(StringUtils.isNotEmpty(adjustType)){
			String schemSql="select vo.fhandleMethod as handleMethod from TAreaCompensationScheme vo where " +
					"vo.fAreaAdjustType = '"+adjustType.replace("'", "''")+"' and vo.fstatus = 3";
			try {
				List schemList =  findBySQLMap(schemSql);
				if (schemList != null && schemList.size()>0) {
					Map map = (Map) schemList.get(0);
					handleMethod = map.get("handleMethod") != null ? Short.parseShort(map.get("handleMethod").toString()) : 2;
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		/***************************    房屋信息	 ************************************/
		tt = new ReportQueryTitle();
		// The hidden oid and subId columns come first, ahead of all visible columns.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("subId");
		tt.setName("subId");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("room");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customer");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("权益人");
		tt.setName("propertyOwner");
		tt.setWidth(140);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售单");
		tt.setName("saleVoucher");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计价方式");
		tt.setName("priceType");
		tt.setExpression(getEnumExpressionByCode("priceType"));
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("附属");
		tt.setName("attach");
		tt.setWidth(40);
		list.add(tt);
		
		// Method 1 shows single-value price columns followed by compensated area and amount
		// columns. Any other value shows before/after prices plus discount rate and amount, and
		// has no compensated-amount columns.
		if (handleMethod == 1) {
			tt = new ReportQueryTitle();
			tt.setDisplay("报价单价");
			tt.setName("buildPrice");
			tt.setAlign("right");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("报价总价");
			tt.setName("roomAmount");
			tt.setAlign("right");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("房屋单价");
			tt.setName("contractBuildPrice");
			tt.setAlign("right");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("房屋总价");
			tt.setName("contractRoomAmount");
			tt.setAlign("right");
			tt.setWidth(80);
			list.add(tt);
			
			// Side-agreement price columns appear only when project settings were loaded and
			// enable side prices. Without a project in the context they never appear.
			if (projectParams != null && projectParams.isEnableSidePrice()) {
				tt = new ReportQueryTitle();
				tt.setDisplay("补充协议单价");
				tt.setName("sideBuildPrice");
				tt.setAlign("right");
				tt.setWidth(100);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("补充协议总价");
				tt.setName("sideAmount");
				tt.setAlign("right");
				tt.setWidth(100);
				list.add(tt);
			}
			
			tt = new ReportQueryTitle();
			tt.setDisplay("销售面积(前/后)");
			tt.setAlign("right");
			tt.setName("contractBuildArea");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("面积差异率%");
			tt.setName("areaDiffRate");
			tt.setFormat("#,###.00");
			tt.setAlign("right");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("已补差面积");
			tt.setName("areaDiff");
			tt.setAlign("right");
			tt.setFormat("#,###.00");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("房屋已补金额");
			tt.setName("areaDiffAmount");
			tt.setAlign("right");
			tt.setFormat("#,###.00");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("补充协议已补金额");
			tt.setName("sideAgreementAreaDiffAmount");
			tt.setAlign("right");
			tt.setFormat("#,###.00");
			tt.setWidth(150);
			list.add(tt);
		} else {
			tt = new ReportQueryTitle();
			tt.setDisplay("报价单价(前/后)");
			tt.setName("buildPrice");
			tt.setAlign("right");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("报价总价(前/后)");
			tt.setName("roomAmount");
			tt.setAlign("right");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("房屋单价(前/后)");
			tt.setName("contractBuildPrice");
			tt.setAlign("right");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("房屋总价(前/后)");
			tt.setName("contractRoomAmount");
			tt.setAlign("right");
			tt.setWidth(120);
			list.add(tt);
			
			if (projectParams != null && projectParams.isEnableSidePrice()) {
				tt = new ReportQueryTitle();
				tt.setDisplay("补充协议单价(前/后)");
				tt.setName("sideBuildPrice");
				tt.setAlign("right");
				tt.setWidth(150);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("补充协议总价(前/后)");
				tt.setName("sideAmount");
				tt.setAlign("right");
				tt.setWidth(150);
				list.add(tt);
			}
			
			tt = new ReportQueryTitle();
			tt.setDisplay("折扣%(前/后)");
			tt.setName("discountRate");
			tt.setAlign("right");
			tt.setWidth(90);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("折扣金额(前/后)");
			tt.setName("discountAmount");
			tt.setAlign("right");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("销售面积(前/后)");
			tt.setAlign("right");
			tt.setName("contractBuildArea");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("面积差异率%");
			tt.setName("areaDiffRate");
			tt.setAlign("right");
			tt.setFormat("#,###.00");
			tt.setWidth(80);
			list.add(tt);
		}
		
		// These closing columns are shared by both layouts; the side difference column follows the
		// same side-price rule.
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋补差款(预估/实际)");
		tt.setName("roomDiffAmount");
		tt.setAlign("right");
		tt.setWidth(150);
		list.add(tt);
		
		if (projectParams != null && projectParams.isEnableSidePrice()) {
			tt = new ReportQueryTitle();
			tt.setDisplay("补充协议补差款(预估/实际)");
			tt.setName("sideDiffAmount");
			tt.setAlign("right");
			tt.setWidth(150);
			list.add(tt);
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补差状态");
		tt.setName("areaStatus");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补差日期");
		tt.setName("voucherDate");
		tt.setWidth(90);
		list.add(tt);
		
		return list;
	}
	
	public void search() throws BfpException {
		// Runs the column builder, which includes the scheme query, before the base search.
		getAreaCompTitleList();
		super.search();
	}
	
	/**
	 * Scans the submitted conditions and keeps the last non-empty value for each of the four known
	 * properties. Null or empty values and unknown properties are ignored.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String areaCompStatus = null;
		String adjustType = null;
		Page page = getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if ((qd.getQueryValue() == null) || ("".equals(qd.getQueryValue()))) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				if ("adjustType".equals(qd.getProperty())) {
					adjustType = (String) qd.getQueryValue();
					continue;
				}
				if ("areaCompStatus".equals(qd.getProperty())) {
					areaCompStatus = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		// Without an adjust type nothing is queried and the pager's total is left as it was.
		if (adjustType == null) {
			return null;
		}
		// The parameters are positional: company, project, adjustType, areaCompStatus, page size,
		// current page. Any null filter is passed through as null.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(adjustType, String.class));
		paramList.add(new ServiceParam(areaCompStatus, String.class));
		paramList.add(new ServiceParam(new Integer(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(new Integer(page.getCurrentPage()), Integer.TYPE));
		
		Map rs = (Map) InvokeCtrlService("findAreaCompensationQuery", paramList);
		// A null result or a missing totalNumber counts as 0. A present value must be an Integer
		// or the cast fails. The total is set before autoCalculate so the pager recomputes from
		// it.
		int totalNumber = ((rs == null) || (rs.get("totalNumber") == null)) ? 0
				: ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		// Rows come from the rows key; a null service result yields null.
		List list = ((rs == null) ? null : (List) rs.get("rows"));
		
		return list;
	}
	
	public JSONObject getJqGridModel(JSONObject json) throws BfpException {
		// Starts from the base grid model, then turns off the footer and multiselect and turns on
		// row numbers.
		JSONObject model = super.getJqGridModel(json);
		model.put("footer", false);
		model.put("multiselect", false);
		model.put("rownumbers", true);
		return model;
	}
	
	public int getPageSize() {
		// Reports the largest int as this report's page size.
		return Integer.MAX_VALUE;
	}
}
