/*
 * Builds a report page that lists finance collection records whose fstatus is 3, so users can
 * filter them and manage whether vouchers are generated for them. getConditionList defines the
 * filter inputs and getTableTitle defines the grid columns. queryDataList turns the submitted
 * filter values, collected by toParameterMap, into SQL fragments and runs a paged query plus an
 * unpaged one for the total. setQeruySchemeParam narrows the project and account-set lookups by
 * the other choices, noCreateCert sets or clears a record's no-voucher flag, and getConDate serves
 * date ranges. Every user value spliced into SQL or HQL first goes through escapeSql.
 */
package org.evlaren.salemangement.financeinterface.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * @描述: 收款凭证记录。
 */

public class RentCollectionRecordMain  extends ReportJqMain {

	/**
	 * Builds the extra WHERE or FROM text for a lookup based on the "component" parameter:
	 * "project" and "financeInter" get custom restrictions, and any other component gets the
	 * inherited behaviour. Every path ends by returning "true" as returnValue.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		String company = this.getParameter("company");
		String project = this.getParameter("project");
		if("project".equals(component)){//项目
			if(!StringUtils.isEmpty(company)){
				// Applies only when a company is chosen. It keeps projects of that company that
				// appear in the project scope of some FinanceInterfaceSettingVO with settingType
				// 3. With no company chosen, the project lookup gets no custom clause.
				String where =" and ProjectVO.company.oid = '"+escapeSql(company)+"'"
							+" and ProjectVO.oid in(select ps.oid from FinanceInterfaceSettingVO setting left join setting.projectScope ps "
							+" where setting.settingType in (3) )";
				this.getBfpActivityContext().put("promptParamCustomWhere", where);
			}
		}else if("financeInter".equals(component)){//账套
			// The alias ps introduced by this join is what the optional project clause below
			// refers to, so the FROM and WHERE entries must be set together.
			String from =" left join FinanceInterfaceSettingVO.projectScope ps";
			getBfpActivityContext().put("promptParamCustomFrom", from);
			String where = " and FinanceInterfaceSettingVO.settingType in (3) ";
			if(!StringUtils.isEmpty(project)){
				where += " and ps.oid='"+escapeSql(project)+"'";
			}
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * Returns the filter inputs in display order. Each entry's property name is the key that
	 * toParameterMap later uses, so renaming one here means changing the matching map.get in
	 * queryDataList.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;//查询条件
		RelativeVariable variable=new RelativeVariable();//参照
		
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		
		condition.setRelativeComp(variable);
		// The company filter defaults to the oid of the current context's company.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("financeInter");
		condition.setLabel("账套");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("FinanceInterfaceSettingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		
		condition.setRelativeComp(variable);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		conditionList.add(condition);

		condition=new ReportCondition();
		condition.setProperty("roomCode");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("checkDate");
		condition.setLabel("审核日期");
		condition.setDataType((short) 2);
		// Each quick link passes a numeric type to the page script changeCheckDate. This condition
		// renders only the links, while the actual range comes from beginDate and endDate.
		condition.setComp("<div class='checkDate'> <a><span style='color:#0099FF' class='spanc spanc_0' onclick='changeCheckDate(0)'>全部</span></a>&nbsp;|  &nbsp;<a><span class='spanc spanc_10' onclick='changeCheckDate(10)'>昨日</span></a> &nbsp;| &nbsp;<a><span class='spanc spanc_5' onclick='changeCheckDate(5)'>本日</span></a> &nbsp;| &nbsp;<a><span class='spanc spanc_9' onclick='changeCheckDate(9)'>上周</span></a> &nbsp;| &nbsp;<a><span class='spanc spanc_4' onclick='changeCheckDate(4)'>本周</span></a> &nbsp;| &nbsp;<a><span class='spanc spanc_8' onclick='changeCheckDate(8)'>上月</span></a> &nbsp;| &nbsp;<a><span class='spanc spanc_3' onclick='changeCheckDate(3)'>本月</span></a> &nbsp;|</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition=new ReportCondition();
		condition.setProperty("beginDate");
		condition.setLabel("");
		condition.setNullProperty(true);
		// beginDate and endDate use the yyyy-MM-dd format, and queryDataList compares both against
		// make.fvoucherDate, not the create time shown as checkDate.
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(5);
		condition.setWidth(100);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition=new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("--");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(20);
		condition.setWidth(100);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("d1");
		condition.setLabel("");
		condition.setDataType((short) 2);
		// Hidden placeholder div with no query meaning; queryDataList never reads d1.
		condition.setComp("<div class='d1'></div>");
		condition.setWidth(200);
		condition.setAdvancedConditio(true);
		condition.setVisible(false);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("collScopeRemark");
		condition.setLabel("收款记录范围");
		condition.setDataType((short) 2);
		// The link values 4, 1 and 2 match the radio values of the hidden collScope group below.
		// Value 1 starts highlighted, matching the radio that starts checked. queryDataList reads
		// only collScope, never collScopeRemark.
		condition.setComp("<div class='checkDate'><a><span class='au au_4'  onclick='changeAutoRemark(4)'>全部</span></a>&nbsp;|  &nbsp;<a><span class='au au_1' style='color:#0099FF' onclick='changeAutoRemark(1)'>未生成凭证</span></a>&nbsp;| &nbsp;<a><span class='au au_2' onclick='changeAutoRemark(2)'>已生成凭证</span></a>&nbsp;</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("collScope");
		condition.setLabel("");
		condition.setDataType((short) 2);
		// Hidden radio group holding the scope value that is actually queried, with 1 checked by
		// default so the page opens on records without a voucher. Value 3 (flagged as not needing
		// one) is handled by queryDataList but not offered here.
		condition.setComp("<div class='collScope' style='display:none;'>  未生成凭证&nbsp;&nbsp;<input type='radio' value='1' checked name='collScope'/> 已生成凭证&nbsp;&nbsp;<input type='radio' value='2' name='collScope'/> 全部&nbsp;&nbsp;<input type='radio' value='4' name='collScope'/></div>");
		condition.setVisible(false);
		condition.setWidth(500);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition=new ReportCondition();
		condition.setProperty("payer");
		condition.setLabel("交款人");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition=new ReportCondition();
		condition.setProperty("voucherId");
		condition.setLabel("收款单号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Answers a UI event with the date range that DateUtils.getConDateByType gives for the "type"
	 * parameter.
	 */
	public void getConDate(){
		this.setUiEvent(true);
		String type = this.getParameter("type");
		this.addInitData("returnValue", DateUtils.getConDateByType(type));
	}

	/**
	 * Column names such as roomName, credId and jkPerson are the aliases selected in the SQL of
	 * queryDataList. Columns of width 0 keep ids in each row without showing them.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("cusOid");
		tt.setName("cusOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("roomOid");
		tt.setName("roomOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("credOid");
		tt.setName("credOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomName");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("amount");
		// Pattern ##,###.00 shows, for example, 12345.5 as 12,345.50.
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("交款人");
		tt.setName("jkPerson");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("单据日期");
		tt.setName("voucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("审核日期");
		tt.setName("checkDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("voucherId");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("凭证号");
		tt.setName("credId");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("失败原因");
		tt.setName("loseInfo");
		tt.setWidth(165);
		list.add(tt);
		
		return list;
	}

	/**
	 * Each optional filter becomes either an " and ..." fragment or an empty string. Because
	 * toParameterMap drops null and empty values, an empty input leaves that filter out entirely.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		Map map=this.toParameterMap(queryDataList);
		
		String com = map.get("company")==null?"":" and make.fcompanyOid='"+escapeSql(map.get("company"))+"'";
		// Matches the text as a substring of the comma-joined room names, so "101" also matches
		// "A1015". Records with no rooms are compared against an empty string.
		String roomCode = map.get("roomCode")==null?"":" and isnull(skfw.roomNames,'') like '%"+escapeSql(map.get("roomCode"))+"%'";
		String project = map.get("project")==null?"":" and make.fproject='"+escapeSql(map.get("project"))+"'";
		String beginDate = map.get("beginDate")==null?"":" and make.fvoucherDate>='"+escapeSql(map.get("beginDate"))+"'";
		String endDate = map.get("endDate")==null?"":" and make.fvoucherDate<='"+escapeSql(map.get("endDate"))+"'";
		String collScope = (String)(map.get("collScope")==null?"":map.get("collScope"));
		String financeInter = (String)(map.get("financeInter")==null?"":map.get("financeInter"));
		String voucherType = (String)(map.get("voucherType")==null?"":map.get("voucherType"));
		// 1 means no voucher yet and not flagged by noCreateCert. 2 means a voucher exists. 3
		// means flagged. 4 and any other value, including none, add no restriction.
		if("1".equals(collScope)){
			collScope = " and make.fcertificateVoucher is null and isnull(make.fnoCreateCert,'') <> '1' ";
		}else if("2".equals(collScope)){
			collScope = " and make.fcertificateVoucher is not null ";
		}else if("3".equals(collScope)){
			collScope = " and make.fnoCreateCert='1' ";
		}else if("4".equals(collScope)){
			collScope = "";
		}else{
			collScope = "";
		}
		String payer = map.get("payer")==null?"":" and make.FcurrentAccountName like '%"+escapeSql(map.get("payer"))+"%'";
		String voucherId = map.get("voucherId")==null?"":" and make.fvoucherid like '%"+escapeSql(map.get("voucherId"))+"%'";
		
		Page page = this.getPager();
		
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		// fstatus=3 is always required. The account-set clause keeps a record if its project is
		// linked to the chosen setting, or if that setting has no linked projects at all, since
		// then the count is 0 and every project passes.
		String where = " where make.fstatus=3 "+com+roomCode+project
							+beginDate+endDate+collScope+payer+voucherId;
		where += " and (make.fproject in (select fprojectOid from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID='"+escapeSql(financeInter)+"') "
				+ "or (select count(fprojectOid) from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID='"+escapeSql(financeInter)+"')=0)";
		
		// Targets SQL Server syntax. The subquery comma-joins the room oids and room names of each
		// record's lines via FOR XML PATH, and STUFF strips the leading comma, so rooms A101 and
		// A102 become "A101,A102". credOid takes one tCertificateEdit row whose fvoucherId equals
		// the record's voucher number. checkDate is the same fcreateTime as createTime.
		String sql = "select make.fOid oid,make.foid cusOid ,skfw.roomOids roomOid,make.FsumAmount amount,isnull(skfw.roomNames,'') roomName "
						+ ", 	isnull(make.fcertificateVoucher,'') credId,"
						+ "credOid=(select top 1 foid from tCertificateEdit where fvoucherId=make.fcertificateVoucher) "
						+ ", 	make.FcurrentAccountName jkPerson,make.fvoucherDate voucherDate,make.fcreateTime createTime,make.fcreateTime checkDate,isnull(make.fVoucherId,'') voucherId "
						+ "from TFinanceCollectMake make "
						+ "Left Join ( "
						+ "	SELECT skd.fOid, "
						+ "		roomOids= STUFF((SELECT ','+ fw.fOid FROM TFinanceCollectMakeLine skmx Inner Join TROOM fw on skmx.FhourseId = fw.fOid WHERE skd.fOid = skmx.Fparent FOR XML PATH('')),1,1,''), "
						+ "		roomNames= STUFF((SELECT ','+ fw.fName FROM TFinanceCollectMakeLine skmx Inner Join TROOM fw on skmx.FhourseId = fw.fOid WHERE skd.fOid = skmx.Fparent FOR XML PATH('')),1,1,'') "
						+ "	FROM TFinanceCollectMake skd "
						+ "	Group by skd.fOid "
						+ ") skfw On make.fOid = skfw.fOid "
						+"left join TCUSTOMER cus on cus.fOid=make.entityOId ";
		
		// Fetches only the current page, newest createTime first, using the pager's size and page
		// number.
		List list = dao.findBySQLPage(sql+where, " createTime desc ", page.getPageSize(), page.getCurrentPage());
		
		// Finds the total by running the same query unpaged and counting the rows returned, with
		// null treated as 0. The cost grows with the full result, not the page.
		List totalNumber = dao.findBySQLMap(sql+where, null);
		page.setTotalNumber((totalNumber==null?0:totalNumber.size()));
		page.autoCalculate();
		
		return list;
	}
	
	/**
	 * The "oid" parameter may hold several comma-separated ids. A type of "3", or no type, clears
	 * fnoCreateCert; any other type sets it to 1. For example, type "1" sets it, and such records
	 * then drop out of collScope 1 and appear under 3. An empty oid skips the update but still
	 * returns true.
	 */
	public void noCreateCert() throws SysException{
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String type = this.getParameter("type");
		type = type!=null&&!"3".equals(type)?"  fnoCreateCert=1 ":"  fnoCreateCert = null ";
		if(!StringUtils.isEmpty(oid)){
			String sql = "update TFinanceCollectMake set "+type
						+" where  foid in "+StringUtils.commaStrToSqlInValue(escapeSql(oid));
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			dao.executeBySQL(sql, null);
		}
		this.addInitData("returnValue", true);
	}
	
	public int getPageSize(){
		return 1000;
	}
	
	/**
	 * Adds a checkbox column for selecting several rows. multiboxonly false lets a row click, not
	 * only the checkbox, change the selection.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject jq= super.getJqGridModel(params);
		jq.put("multiselect",true);
		jq.put("multiboxonly",false);
		return jq;
	}
	
	@Override
	public void initial() throws BfpException{
		super.initial();
	}

	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList){
		Map<String, String>	m=new HashMap<String, String>();
		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it=queryDataList.iterator();it.hasNext();  ){
				ReportQueryData qd=it.next();
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue()) ){
					m.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
			return m;
		}else
			return m;
	}

	/**
	 * 转义单引号，用于拼接到SQL/HQL字符串常量中
	 */
	private static String escapeSql(Object value){
		// Doubles each single quote, so O'Neil becomes O''Neil inside a quoted literal. A null
		// value turns into the text "null" through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}
}
