/*
 * Backs a paged cashier report grid. getConditionList defines company, project and keyword
 * filters, and getTableTitle defines the columns. queryDataList turns the submitted filters into a
 * map and calls the queryCashierStand service with the page size and current page, then feeds the
 * returned total back into the pager. The UI-event methods answer browser calls through the
 * returnValue init data: they switch the company, narrow the project prompt to that company,
 * resolve a scanned QR code to a code line oid, and check whether a voucher may take payment.
 */
package org.evlaren.crm.service.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class CashierStandMain extends ReportJqMain {
	
	@Override
	public void changeCompany() throws BfpException{
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata =  (Map)getBfpActivityContext().get("initialData");
			if(initialdata !=null ){
				List list  = (List)initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					for(Object item : list){
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							company = (CompanyVO)item;
							break;
						}
					}
				}
				if(company != null){
					this.setCompany(company);
					this.addInitData("returnValue",true);
				}
			}
		}
	}
	
	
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
		// The default is the current company's oid, so a current company must already be set when
		// the conditions are built.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setLabelWidth(50);
		condition.setWidth(180);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project combobox submits the project code, while the company combobox submits the
		// oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("keyword");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		condition.setLabelWidth(50);
		condition.setWidth(350);
		condition.setPlaceholder("房号/客户/手机/身份证 或 扫描二维码");
		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// These three arrays are parallel, with 16 entries each, and index i of each describes one
		// column, so they must stay the same length. A width of 0 hides the column, which hides
		// classCode, oid and amount. The twelfth name is an expression: with planAmount 800 and
		// amount 1000, that column shows 1000, the larger of the two.
		String[] displays = new String[]{"classCode","源单据oid","状态","项目","房屋","客户","权益人","业务类型","签署日期","置业顾问","","总应收金额","到期应收金额","已收金额","",""};
		String[] names = new String[]{"classCode","oid","status","projectName","roomName","customerNames","OwnerNames","voucherType","voucherDate","saleName","amount","planAmount>amount?planAmount:amount","planAmount","payedAmount","collect","detail"};
		int[] widthArray =new int[]{0,0,40,150,200,140,140,90,90,90,0,100,100,100,40,40};
		ReportQueryTitle title = null;
		for (int i=0;i<displays.length;i++){
			String code = names[i];
			title = new ReportQueryTitle();
			title.setDisplay(displays[i]);
			title.setName(code);
			title.setWidth(widthArray[i]);
			title.setHidden(widthArray[i]==0);
			// The match ignores case, so the expression column and payedAmount also get the amount
			// format, and voucherDate gets the date format.
			if (code.toLowerCase().contains("amount")){
				title.setFormat("##,###.00");
			}
			else if ((code.toLowerCase().contains("date"))){
				title.setFormat("yyyy-MM-dd");
			}else if ("OwnerNames".equals(code)){
				title.setWidth(0);
			}
			//直接转dic
			if ("status".equals(code)){
				title.setExpression(getEnumExpressionByCode("status"));
			}else if ("collect".equals(code)||"detail".equals(code)){
				title.setAlign("center");
			}
				
			list.add(title);
		}
		

		return list;
	}
	
	@Override
	protected String getEnumExpressionByCode(String code) {
		// Builds a chained conditional from the enum map. For entries 1→A and 2→B with code
		// status, the result is status==1?'A':status==2?'B':''. The branches follow the map's
		// iteration order, and if the lookup throws BfpException the plain code is returned.
		try {
			Map enumMap = this.findEnumByCode(code);
			String exp ="";
			Iterator it = enumMap.entrySet().iterator();
			while (it.hasNext()){
				Map.Entry entry =(Map.Entry)it.next();
				exp += code +"=="+entry.getKey()+"?'"+entry.getValue()+"':";
			}
			exp += "''";
			code = exp;
		} catch (BfpException e) {
		}
		
		return code;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		// Only the project prompt is narrowed. A non-empty company restricts the projects to that
		// company, and an empty one still adds a clause comparing the oid with null. The clause is
		// put into the context before super.setQeruySchemeParam runs.
		if ("project".equals(component)){
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+escapeSql(company)+"' ");
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
		this.addInitData("returnValue","true");
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// The service receives the filter map, then the page size, then the current page. A null
		// result or a missing totalNumber counts as 0, and a null result returns null rows.
		Map<String,String> conds = toParameterMap(queryDataList);
		Page page = getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
		Map queryResult = (Map)InvokeCtrlService("queryCashierStand", paramList);
		int totalNumber = (queryResult == null)||queryResult.get("totalNumber")==null ? 0 : ((Integer)(queryResult.get("totalNumber"))).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = queryResult == null ? null : (List)queryResult.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}

	/**
	 * Fixed at 50 rows per page.
	 */
	public int getPageSize() {
		return 50;
	}

	@Override
	protected List initComboboxDatas(String property,
			MQueryScheme mQueryScheme) throws BfpException {
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	public void checkQrCodeExist() throws BfpException{
		this.setUiEvent(true);
		String qrCode = this.getParameter("qrCode");
		String result = "error";
		// A code like Q1-X is read as two parts. Q1 must be a prefix of fcodeStr, and X must equal
		// the customer's office telephone or name. Only lines not yet tied to a voucher count,
		// newest first, and only the first two hyphen parts are used. Any other code, such as one
		// with a comma or a trailing hyphen, must match fcodeStr exactly. returnValue stays error
		// when nothing is found.
		if(!StringUtils.isEmpty(qrCode)&&qrCode.contains("-")&& !qrCode.endsWith("-")&& !qrCode.contains(",")){
			String[] codes = qrCode.split("-");
			List lists = findBySQLMap("select l.foid oid from TSALEQRCODELINE l LEFT JOIN TSALEOPPORUNITY s on l.fsaleOpporunity=s.foid LEFT JOIN TCUSTOMER c on c.foid=s.fcustomer where (c.fofficeTel='"+escapeSql(codes[1])+"' or c.fname= '"+escapeSql(codes[1])+"') and fcodeStr like '"+escapeSql(codes[0])+"%' and l.fvoucherOid is null order by l.fcreateTime desc;");
			if(lists!=null&&lists.size()>0){
				Map item = (Map) lists.get(0);
				result = (String) item.get("oid");
			}

		}else{
			List lists = findBySQLMap("select top 1 foid oid from TSaleQrCodeLine where fcodeStr='"+escapeSql(qrCode)+"' order by fcreateTime desc");
			if(lists.size()>0){
				Map item = (Map)lists.get(0);
				result = (String) item.get("oid");
			}
		}
		
		this.addInitData("returnValue",result);
	}
	
	/**
	 * @Description 收银台标准版
	 *  检查单据提交后是否可以收款
	 */
	public void checkVoucherStatus() throws BfpException {
		this.setUiEvent(true);
		String voucherOid = this.getParameter("voucherOid");
		// Returns false only when the checkVoucherStatus parameter is 1, a voucher oid is given,
		// and neither TSUBSCRIBEV nor TRowNumber has that oid with status 3. Every other case
		// returns true.
		String checkVoucherStatus = SystemParametersUtil.getInstance().getValue("checkVoucherStatus");
		
		if(StringUtils.isNotEmpty(checkVoucherStatus)&&checkVoucherStatus.equals("1")){
			if(StringUtils.isNotEmpty(voucherOid)){
				//认购单、权益登记
				List lists = findBySQLMap("select top 1 foid oid from TSUBSCRIBEV where fOid='"+escapeSql(voucherOid)+"' and fStatus = 3 Union All select top 1 foid oid from TRowNumber where fOid='"+escapeSql(voucherOid)+"' and fStatus = 3");
				if(lists.size()==0){
					this.addInitData("returnValue","false");
				}else{
					this.addInitData("returnValue","true");
				}
			}else{
				this.addInitData("returnValue","true");
			}
		}else{
			this.addInitData("returnValue","true");
		}
		
		
	}

	// 转义单引号，防止拼接查询语句时注入
	private static String escapeSql(String value) {
		// For example, O'B becomes O''B, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
}
