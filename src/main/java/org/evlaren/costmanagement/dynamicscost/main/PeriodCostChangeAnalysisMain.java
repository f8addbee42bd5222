/*
 * Builds a tree-shaped cost report for one project. getConditionList and getTableTitle describe
 * the filter bar and the columns. queryDataList turns the chosen filters into SQL and walks the
 * project's account structure, summing contract, alteration, settlement and staff-apply amounts
 * under each account code prefix. Each leaf account is followed by one detail row per contract or
 * application, and getJqGridModel shows the rows in an expanded tree grid. printModel either
 * defers to the base print or, when exportReport is true, fills a spreadsheet template from
 * getReportData. getReportData reads the rows stored as queryList in the source activity's
 * context, so a query must have run there first.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

public class PeriodCostChangeAnalysisMain extends ReportJqMain{
	
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = getParameter("company");	
		if(!StringUtils.isEmpty(companyoid))
		{			
			// Companies are looked up in the initialData map cached in the activity context. If
			// that map is absent or no company has the given oid, the current company stays as it
			// was and no returnValue is added.
			Map initialdata =(Map) this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list =( List) initialdata.get("company");
				// Backslashes are escaped before quotes so that the backslash added for a quote is
				// not doubled again. The oid ends up inside a quoted string of the expression that
				// CollectionUtils.fetchFirst evaluates against each cached company.
				CompanyVO company =(CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);			
				}		
			}
					
				
		}	
	}
	
	/**
	 * Two toolbar actions, export and print, are parsed from JSON literals. The code printModel
	 * matches the method below, and exportReport is the same name that printModel reads as a
	 * request parameter.
	 */
	public List getActionList()
	{
		List actionList = new ArrayList();
		MActivityAction ma = Jacksons.toObj(
				"{permission:true,hide:false,maction:{code:'exportReport',name:'导出'}}",
				MActivityAction.class);
		actionList.add(ma);
		MActivityAction ma1 = Jacksons.toObj(
				"{permission:true,hide:false,maction:{code:'printModel',name:'打印'}}",
				MActivityAction.class);
		actionList.add(ma1);

		
		return actionList;
	}

	/**
	 * The property set on each condition becomes the key that queryDataList reads from its conds
	 * map, such as project, status, startDate and endDate.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		// 公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setLabelWidth(45);
		condition.setWidth(120);
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("dateType");
		condition.setLabel("统计期间");
		condition.setLabelWidth(60);
		condition.setWidth(100);
		condition.setNullProperty(false);
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select id ='sel_dateType' name ='dateType'  class='sel' style='width:70px;'>");
		sb3.append("<option selected value='1'>本月</option>");
		sb3.append("<option value='2'>上月</option>");
		sb3.append("<option value='3'>本年</option>");
		sb3.append("<option value='4'>上年</option>");
		sb3.append("<option value='5'>其他</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		conditionList.add(condition);
		
		
		//状态
			condition = new ReportCondition();
			condition.setProperty("status");
			condition.setLabel("状态");
			condition.setLabelWidth(40);
			condition.setWidth(60);
			condition.setNullProperty(false);
			sb3 = new StringBuffer();
			sb3.append("<select id ='sel_status' name ='status'  class='sel' style='width:70px;'>");
			sb3.append("<option selected value='1'>--</option>");
			sb3.append("<option selected value='2'>提交</option>");
			sb3.append("<option selected value='3'>有效</option>");
			sb3.append("</select>");
			condition.setComp(sb3.toString());
			conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("开始日期");
		condition.setWidth(80);
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("结束日期");
		condition.setLabelWidth(60);
		condition.setWidth(80);
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Zero-width columns (struId, oid, classCode, acct, leaf) carry keys for the tree grid and the
	 * export without being shown. The visible column names match the map keys that queryDataList
	 * puts on each row.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setExpression("struId");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("classCode");
		tt.setName("classCode");
		tt.setExpression("classCode");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("科目");
		tt.setName("acct");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setExpression("leaf");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称/合同名称");
		tt.setName("name");
		tt.setWidth(500);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同签约(A)");
		tt.setName("contract");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("现场签证(B)");
		tt.setName("siteChange");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("设计变更(C)");
		tt.setName("designChange");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("其他变更(D)");
		tt.setName("otherChange");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		// queryDataList computes this as contract + siteChange + designChange + otherChange, and
		// sum adds noContract to it.
		tt = new ReportQueryTitle();
		tt.setDisplay("合同成本(E=A+B+C+D)");
		tt.setName("contractCost");
		tt.setWidth(150);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("非合同成本(F)");
		tt.setName("noContract");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小计(E+F)");
		tt.setName("sum");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际成本(G)");
		tt.setName("settlement");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		return list;
	}
	
	// 转义单引号，防止SQL注入
	private static String escapeSql(String value) {
		// Doubling a quote keeps the value inside one SQL string literal. A null is returned as
		// null, which StringBuilder and string concatenation render as the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String,String> conds = new HashMap<String,String>();
		conds.put("actual","settlement");
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Empty values are left out of conds, so a later lookup of that key returns null,
				// not an empty string.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					conds.put(qd.getProperty(),qd.getQueryValue().toString());
				}
			}
		}
		String status = conds.get("status");
		// Integer.valueOf throws NumberFormatException for a non-numeric status, and that ends the
		// query.
		if(!StringUtils.isEmpty(status) && Integer.valueOf(status)>1){
			
		}
		else{
			status = "2,3";
		}
		// This same where clause is appended to all four union branches below. Each branch aliases
		// its header table as p, so p.fstatus, p.fproject and p.fvoucherDate refer in turn to the
		// contract, alteration, settlement and staff-apply header.
		String where = new StringBuilder("where 1=1 and p.fstatus in(")
				.append(status).append(") and p.fproject='").append(escapeSql(conds.get("project")))
				.append("' ").toString();
		
		String dateType = conds.get("dateType");
		String startDate = conds.get("startDate");
		String endDate = conds.get("endDate");
		// Dates are compared as yyyy-MM-dd strings, and each bound is added only when given. Both
		// bounds are inclusive.
		if(!StringUtils.isEmpty(startDate)){
			where+=" and p.fvoucherDate>='"+escapeSql(startDate)+"' ";
		}
		if(!StringUtils.isEmpty(endDate)){
			where+=" and p.fvoucherDate<='"+escapeSql(endDate)+"' ";
		}
		//合同
		String sql = "(select acct.fstruId fstruId,tb.* from (select classCode,coid," +
				"subject,name,SUM(amount) contract," +
				"SUM(settlementAmount) settlement," +
				"SUM(siteChange) siteChange," +
				"SUM(designChange) designChange," +
				"SUM(otherChange) otherChange," +
				"SUM(noContract) noContract from " +
				" ( "+
				"(SELECT 'Contract' classCode,p.foid cOid,l.FPROJECTSUBJECT subject," +
				"p.ftitle+'('+p.fvoucherId+')' name,l.FAMOUNT amount," +
				"(case when (select count(foid) from TCONTRACTSETTLEMENTV where fstatus=3 and fcontractSettlementType in (2,3)  "+
				" and fcontract=p.foid )>0 then l.FAMOUNT else 0 end) settlementAmount,0 siteChange,0 designChange,0 otherChange,0 noContract from TSUBJECTLINE l " +
				"LEFT JOIN TCONTRACT p on p.foid=l.fParent "+where+")" +
				//合同变更单行
				"UNION ALL"+
				"( "+
				"SELECT 'Contract' classCode,c.foid cOid,l.FPROJECTSUBJECT subject,c.ftitle+'('+c.fvoucherId+')' name,0 amount,"+
				"(case when (select count(foid) from TCONTRACTSETTLEMENTV where fstatus=3 and fcontractSettlementType in (2,3) "+
				" and fcontract=c.foid )>0 then l.FMoney else 0 end) settlementAmount,"+
				"(case when t.fname='现场签证' then l.FMoney else 0 END) siteChange, "+
				"(case when t.fname='设计变更' then l.FMoney else 0 END) designChange,"+
				"(case when (t.fname<>'现场签证' and t.fname<>'设计变更') then l.FMoney else 0 END) otherChange,0 noContract from TCONTRACTALTERATIONVSUBJECTLINE l  "+
				"LEFT JOIN TCONTRACTALTERATIONV p on p.foid=l.fparent "+
				"LEFT JOIN TAlterationType t on t.foid=p.FTYPE "+
				"LEFT JOIN TCONTRACT c on c.foid=p.fcontract "+where+
				") "+
				//合同结算
				"UNION ALL"+
				"( "+
				"SELECT 'Contract' classCode,c.foid cOid,l.FPROJECTSUBJECT subject,c.ftitle+'('+c.fvoucherId+')' name,"+
				"0 amount,l.FMoney settlementAmount,0 siteChange,0 designChange,0 otherChange,0 noContract from TCONTRACTSETTLEMENTVSUBJECTLINE l  "+
				"LEFT JOIN TCONTRACTSETTLEMENTV p on p.foid=l.fparent "+
				"LEFT JOIN TCONTRACT c on c.foid=p.fcontract "+where+
				") "+
				//非合同
				"UNION ALL"+
				"( "+
				"SELECT 'StaffApply' classCode,p.foid cOid,l.fsubjectP subject,"+
				"p.fvoucherId+'('+isnull(s.tname,'')+'/'+isnull(pd.fname,'')+')'" +
				" name,0 amount,l.FAPPLYAMOUNT settlementAmount,0 siteChange,0 designChange,0 otherChange,"+
				"l.FAPPLYAMOUNT noContract from TStaffApplyLine l  "+
				"LEFT JOIN TStaffApply p on p.foid=l.fparent "+
				"LEFT JOIN TSYSCORESTAFF s on p.FAPPLIER=s.toid "+
				"LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=p.FSUPPLIER "+where+") "+
				") t group by classCode,coid,subject,name ) tb "+
				"left join TProjectAccountLine acct on acct.foid=tb.subject ) totalTable";
		
		// The sql string is a derived table named totalTable. Contract subject lines supply
		// amount, and also count as settlement when the contract has a status-3 settlement of type
		// 2 or 3. Alteration lines are split into siteChange, designChange or otherChange by the
		// alteration type name. Settlement lines add to settlement. Staff-apply lines count both
		// as noContract and as settlement. Rows are grouped per classCode, contract or application
		// oid, subject and name, then joined to TProjectAccountLine to get fstruId.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
		.getBeanBfpDao("bfpDao", this.getLoginNo());
		
		//對應科目結構
		List list = dao.findBySQL("select l.foid oid,l.fleaf leaf,l.fstruId struId,l.facctName+'('+l.facctCode+')' name from TProjectAccountLine l " +
				"left join TProjectAccount p on p.foid=l.fparent where p.fproject='"+escapeSql(conds.get("project"))+"' "+
				"and p.FNEWVER=1 and p.fstatus=3 order by l.fstruId asc",true);
		// list holds the project account's lines with FNEWVER=1 and fstatus=3, ordered by struId
		// so a parent comes before its children. Each level appends four characters to struId, for
		// example 0001 then 00010002.
		List datas = null;
		if(list!=null){
			datas = new ArrayList();
			List emptyLists = new ArrayList();
			Iterator it = list.iterator();
			while(it.hasNext()){
				Map item = (Map) it.next();
				String leaf = item.get("leaf")+"";
				String struId = (String) item.get("struId");
				
				// Only the immediate parent is checked, found by dropping the last four
				// characters. With 0001 recorded as empty, 00010003 is skipped without running its
				// query.
				if(struId.length()>4){
					String stru = struId.substring(0,struId.length()-4);
					if(emptyLists.contains(stru)){
						continue;
					}
				}
				
				String subjectOid = (String) item.get("oid");
				// The like prefix match totals this account together with every descendant. For
				// example, 0001% matches 0001, 00010002 and 000100021001.
				String sq = "select SUM(contract) contract," +
						"SUM(settlement) settlement," +
						"SUM(siteChange) siteChange," +
						"SUM(designChange) designChange," +
						"SUM(otherChange) otherChange," +
						"SUM(noContract) noContract from "+sql+" where totalTable.fstruId like '"+struId+"%'";
				List result = dao.findBySQL(sq,true);
				// An aggregate with no group by yields exactly one row, and its sums are null when
				// nothing matched, hence the null-to-zero defaults below.
				Map ss = (Map) result.get(0);
				BigDecimal contract = (BigDecimal) (ss.get("contract") ==null?BigDecimal.ZERO:ss.get("contract"));
				BigDecimal settlement = (BigDecimal) (ss.get("settlement") ==null?BigDecimal.ZERO:ss.get("settlement"));
				BigDecimal siteChange = (BigDecimal) (ss.get("siteChange") ==null?BigDecimal.ZERO:ss.get("siteChange"));
				BigDecimal designChange = (BigDecimal) (ss.get("designChange") ==null?BigDecimal.ZERO:ss.get("designChange"));
				BigDecimal otherChange = (BigDecimal) (ss.get("otherChange") ==null?BigDecimal.ZERO:ss.get("otherChange"));
				BigDecimal noContract = (BigDecimal) (ss.get("noContract") ==null?BigDecimal.ZERO:ss.get("noContract"));
				// When all six totals are zero, the account is recorded so that its direct
				// children can be skipped, and no row is emitted for it.
				if(contract.compareTo(BigDecimal.ZERO)==0 &&
						settlement.compareTo(BigDecimal.ZERO)==0 &&
						siteChange.compareTo(BigDecimal.ZERO)==0 &&
						designChange.compareTo(BigDecimal.ZERO)==0 &&
						otherChange.compareTo(BigDecimal.ZERO)==0 &&
						noContract.compareTo(BigDecimal.ZERO)==0
						){
					emptyLists.add(struId);
					continue;
				}
				//合同成本
				BigDecimal contractCost = contract.add(siteChange).add(designChange).add(otherChange);
				//小计
				BigDecimal sum = contractCost.add(noContract);
				
				// For example, contract 100, siteChange 10, designChange 5, otherChange 0 and
				// noContract 20 give contractCost 115 and sum 135. Settlement enters neither
				// total. leaf is forced to false so every account shows as a tree node, while the
				// database flag is kept in the local leaf.
				item.putAll(ss);
				item.put("contractCost", contractCost);
				item.put("sum", sum);
				item.put("leaf", false);
				datas.add(item);
				
				// Only leaf accounts get detail rows: one per grouped contract or application
				// whose subject is this account's oid.
				if("1".equals(leaf)){
					List rs = dao.findBySQL("select * from "+sql+" where totalTable.subject ='"+subjectOid+"'",true);
					if(rs!=null){
						// Numbering starts at 1001 so a child's struId is its parent's plus four
						// digits. For example, 00010002 yields 000100021001 and 000100021002, one
						// level deeper under the four-character rule.
						int index = 1001;
						Iterator lit = rs.iterator();
						while(lit.hasNext()){
							ss =(Map) lit.next();
							// Each detail row starts as a copy of the account row and is then
							// overlaid with the grouped query's columns, such as classCode, coid,
							// subject and name.
							Map nm = new HashMap(item);
							nm.putAll(ss);
							nm.put("leaf", true);
							// The row oid becomes the contract or application oid, and classCode
							// (Contract or StaffApply) tells which kind it is.
							nm.put("oid", ss.get("coid"));
							nm.put("struId", struId+""+(index++));
							
							contract = (BigDecimal) (ss.get("contract") ==null?BigDecimal.ZERO:ss.get("contract"));
							settlement = (BigDecimal) (ss.get("settlement") ==null?BigDecimal.ZERO:ss.get("settlement"));
							siteChange = (BigDecimal) (ss.get("siteChange") ==null?BigDecimal.ZERO:ss.get("siteChange"));
							designChange = (BigDecimal) (ss.get("designChange") ==null?BigDecimal.ZERO:ss.get("designChange"));
							otherChange = (BigDecimal) (ss.get("otherChange") ==null?BigDecimal.ZERO:ss.get("otherChange"));
							noContract = (BigDecimal) (ss.get("noContract") ==null?BigDecimal.ZERO:ss.get("noContract"));
							if(contract.compareTo(BigDecimal.ZERO)==0 &&
									settlement.compareTo(BigDecimal.ZERO)==0 &&
									siteChange.compareTo(BigDecimal.ZERO)==0 &&
									designChange.compareTo(BigDecimal.ZERO)==0 &&
									otherChange.compareTo(BigDecimal.ZERO)==0 &&
									noContract.compareTo(BigDecimal.ZERO)==0
									){
								// All-zero detail rows are dropped after index has already
								// advanced, so the child struId suffixes can skip numbers.
								continue;
							}
							//合同成本
							contractCost = contract.add(siteChange).add(designChange).add(otherChange);
							//小计
							sum = contractCost.add(noContract);
							
							nm.put("contractCost", contractCost);
							nm.put("sum", sum);
							
							datas.add(nm);
						}
					}				
				}				
			}
			// datas stays null only when the account query returned null.
			return datas;
		}
		
		return datas;
	}
	
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base model is turned into a tree grid that is expanded by default on the name
		// column, with a footer row and without paging, row numbers or multi-select.
		JSONObject setting = super.getJqGridModel(params);
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		property = StringUtils.isEmpty(params.optString("property")) ? property
				: params.getString("property");
		setting.put("multiselect", false);	
		setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		setting.put("treeGrid", true);
		setting.put("async", false);
		setting.put("expanded", true);
		setting.put("ExpandColumn", "name");
		return setting;
	}
	
	@Override
	public void printModel() throws BfpException {
		String exportReport =this.getParameter("exportReport");
		// output is true unless the parameter is exactly false. With output false, the caller
		// receives the plain text true or false instead of an exception.
		boolean output = !"false".equals(this.getParameter("output"));
		// Any exportReport value other than true falls back to the base print behaviour.
		if(!"true".equals(exportReport)){
			super.printModel();
		}
		else{
			String rs = "false";
			try {
				String printType = this.getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				String d = new SimpleDateFormat("yyyy-MM-dd").format(
						System.currentTimeMillis());
				this.addInitData("prtnullstring", "\\\\");
				String fileTitle = "本期成本变动分析";
				// The template is an .xls named after the activity code under transferFiles/ in
				// the host path. The download name is the report title, a hyphen and today's date.
				atta.setRealName(new StringBuilder().append(
						ServiceContext._singleton().getHostRealPath())
						.append("transferFiles/").append(getMActivityCode())
						.append(".xls").toString());
				this.addInitData("prtfilename", new StringBuilder().append(
						fileTitle).append("-").append(d).toString());
				cpmvo.addLine("attachments", atta);
				String result = new PrtModelUtils(this).replaceFileContext(
						cpmvo, this.getReportData(), printType, output);
				rs = "true";
				this.addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				if (output) {
					throw BfpException.get(e);
				}
			}
			if(!output){
				try {
					// GBK is set before getWriter so that the encoding applies to the written
					// text.
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	protected Object getPrintData() throws BfpException {
		return this.getReportData();
	}
	

	@SuppressWarnings("unchecked")
	protected Object getReportData() throws BfpException {
			
			List rs =null;
			if(!StringUtils.isEmpty(this.getParameter("srcactivitycode"))){
				// The source activity's context is keyed by the login number followed by
				// srcactivitycode. If the parameter or the context is missing, rs stays null and
				// the sheet has no rows.
				IBfpActivityContext context=getBfpMainContext().getContext(getLoginNo()+this.getParameter("srcactivitycode"));
				if(context !=null){
					  rs =  (List) context.get("queryList");
				}
			}
			
			Map data = new HashMap();
			Date createTime = new Date(System.currentTimeMillis());
			// The creator is the staff name when the user has a staff record, otherwise the user
			// name.
			data.put("creator",
					this.getUser().getStaff() == null?this.getUser().getName(): this.getUser().getStaff().getName());
			data.put("createTime",new SimpleDateFormat("yyyy/MM/dd").format(createTime));
			data.put("sheetName","本期成本变动分析");
			String startDate = this.getParameter("startDate");
			String endDate = this.getParameter("endDate");
			String queryDate = new SimpleDateFormat("yyyy-MM-dd").format(createTime);
			// Both dates give 2024-01-01~2024-03-31. Only a start date gives start~today. Only an
			// end date gives just that date. Neither gives today's date.
			if(!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)){
				queryDate = startDate+"~"+endDate;
			}
			else if(!StringUtils.isEmpty(startDate) && StringUtils.isEmpty(endDate)){
				queryDate = startDate+"~"+(new SimpleDateFormat("yyyy-MM-dd").format(createTime));
			}else if(StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)){
				queryDate = endDate;
			}
			data.put("xlsdate",queryDate);
			data.put("projectName", this.getParameter("projectName"));
			Page page = new Page();
			// The page size is set to the largest int so that every row falls on page 1 and
			// totalPage comes out as 1.
			page.setPageSize(Integer.MAX_VALUE);
			page.setCurrentPage(1);
			page.setTotalNumber(rs == null ? 0 : rs.size());
			page.autoCalculate();
			List rows = new ArrayList();
			try {
				if (rs != null) {
					Map nullrow = null;
					DecimalFormat df = new DecimalFormat("###,##0.00");
					String[] ss = {"contract","siteChange","designChange","otherChange","contractCost","noContract","sum","settlement"};
					for (int i = 0; i < rs.size(); i++) {
						Map row = (Map) rs.get(i);
						// Rows are copied so that formatting and indenting do not change the rows
						// cached in the source context.
						row = new HashMap(row);
						String struId = (String) row.get("struId");
						// The level is struId length divided by four, and each level after the
						// first adds three spaces. A 12-character struId gives level 3 and six
						// spaces before the name.
						int l = struId.length()/4;
						String s = "";
						for(int j=1;j<l;j++){
							s+="   ";
						}
						for(String key:ss){
							// The value goes through its string form so that any numeric type is
							// accepted. The format adds grouping and two decimals, so 1234567.5
							// becomes 1,234,567.50, and a missing value becomes 0.00.
							BigDecimal value = row.get(key)==null?BigDecimal.ZERO:new BigDecimal(row.get(key)+"");
							row.put(key, df.format(value));
						}
						row.put("name", s+row.get("name"));
						row.put("index", i + 1);
						rows.add(row);
					}
				}

				data.put("rows", rows);
			} catch (Exception ex) {
				// A failure while formatting is only printed, and the data map then has no rows
				// key.
				ex.printStackTrace();
			}
			page.autoCalculate();
			
			data.put("total", page.getTotalNumber());
			data.put("currentPage", page.getCurrentPage());
			data.put("totalPage", page.getTotalPage());

			return data;
	}
	
}
