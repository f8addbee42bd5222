/*
 * Runs the edit, view and list pages of a monthly funding-plan voucher, where each line holds its
 * own set of cost-subject lines. Contract settings for the company and project are read again on
 * most calls. They decide which columns show, whether the header keeps a project, and whether line
 * amounts are checked against the yearly financing plan. Page events work on the header value
 * object and the current detail line that the base class holds, and they answer through
 * addInitData, mostly under "returnValue" after setUiEvent(true). Lines that point at a contract
 * take their subjects from that contract and its approved changes, and split the requested money
 * across them before saveDetail validates the line.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil.ContractSettingEnum;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.FinancingPlanTypeVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

@SuppressWarnings({ "unchecked", "serial" })
public class BudgetPlanMDMain extends PVoucherWithAttachmentMain implements IBudgetPlanMDMain {

	// Both paths name the line collection and, through it, each line's subject-line collection, so
	// the base class treats both levels as detail data. getEditDetailProperty returns the same
	// string for editing.
	public String getDetailProperty() {
		return "budgetPlanMDLine,budgetPlanMDLine.budgetPlanSubjectLine";
	}

	public String getEditDetailProperty() {
		return "budgetPlanMDLine,budgetPlanMDLine.budgetPlanSubjectLine";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		
		// Header actions register the project-grouping flag and the yearly-limit flag under plain
		// keys. When no header object exists yet, the lookup uses the session company with a null
		// project.
		if("create".equals(action.getCode()) ||"modify".equals(action.getCode())||"changeProject".equals(action.getCode())|| "changeCompany".equals(action.getCode())|| "showInformation".equals(action.getCode())){
			if(getValueObject()!=null){
				BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
				//是否月度资金计划按项目分类编制
				boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
				addInitData("monthFinancingProject", monthFinancingProject);
				//是否同一年月度资金计划限制
				boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, vo.getCompany(), vo.getProject());
				addInitData("yearConstraintMonthFinancing", yearConstraintMonthFinancing);
			}else{
				//是否月度资金计划按项目分类编制
				boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, getCompany(), null);
				addInitData("monthFinancingProject", monthFinancingProject);
				//是否同一年月度资金计划限制
				boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, getCompany(), null);
				addInitData("yearConstraintMonthFinancing", yearConstraintMonthFinancing);
			}	
		}else if("createDetail".equals(action.getCode()) || "modifyDetail".equals(action.getCode())  || "changeDetailProject".equals(action.getCode()) || "viewDetail".equals(action.getCode()) ){
			BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
			//是否月度资金为计划按项目分类编制
			boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
			addInitData("DetailmonthFinancingProject", monthFinancingProject);	
			// 月度资金计划申请是否启用要求编制至核算科目行
			boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
			addInitData("DetailmonthFinancingRequiredSubject", monthFinancingRequiredSubject);	
			//是否同一年月度资金计划限制
			boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, vo.getCompany(), vo.getProject());
			addInitData("DetailyearConstraintMonthFinancing", yearConstraintMonthFinancing);
			//月度资金计划是否收控制签订年度合同金额的验证级别
			short yearConstraintMonthFinancingCheckLevel = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancingCheckLevel, vo.getCompany(), vo.getProject());
			addInitData("DetailyearConstraintMonthFinancingCheckLevel", yearConstraintMonthFinancingCheckLevel);
			//是否允许月度资金计划超限执行设置
			boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.allowExceed, vo.getCompany(), vo.getProject());
			addInitData("allowExceed", allowExceed);
			
			addInitData("companyOid", vo.getCompany().getOid());
			// An empty string stands for a header without a project.
			addInitData("projectOid", vo.getProject()==null?"":vo.getProject().getOid());			
		}
		
		// The flags are registered before the base action runs, so whatever the base renders can
		// read them.
		super.execAction(action);
	}
		
	// Maps detail actions to result names built from the property parameter. For example,
	// createDetail with property budgetPlanMDLine gives "mntDetailInputbudgetPlanMDLine". Codes
	// not listed fall through to the base class.
	@Override
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if(action.getCode().equals("createDetail")){
			return "mntDetailInput" + getParameter("property");
		}else if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInput" + getParameter("property");
		}else if(action.getCode().equals("saveDetail")){
			return "mntSubmit";
		}else if(action.getCode().equals("removeDetail")){
			
			// On row removal, the attachments property gets the attachments page. A
			// "<property>_grid" entry in the activity context gives the tree page, and anything
			// else gives the plain detail page.
			if("attachments".equals(getCurrentProperty())) {
				
				return "mntDetailInitialattachments" ;
				
			}
			if(getBfpActivityContext().get(getParameter("property")+"_grid") != null) {
				return "mntDetailInitialtree" ;
			}
			return "mntDetailInitial";
		}else if("changeDetailProject".equals(action.getCode())){
			return "mntDetailInput" + getParameter("property");
		}else if("viewDetail".equals(action.getCode())){
			return "viewDetail" + getParameter("property");
		}
		return super.getExecActionResult(action);
	}	
	
	
	@Override
	public void initial() throws BfpException {
		super.initial();
	}
	
	/**
	 * 描述:从资金列表中获取项目资金列表
	 * 
	 * @throws BfpException 
	 */
	public void changeMedia() throws BfpException{
		// Answers with the money names allowed for the chosen financing plan type. A blank
		// mediaOid, an unknown type or no matching names return early and leave returnValue unset.
		setUiEvent(true);
		String oids = getParameter("mediaOid");
		if(StringUtils.isEmpty(oids))
			return;
		// Single quotes in the oid are doubled before the oid goes into the SQL literal.
		String sql = "select flargeClass type from tFinancingPlanType where foid='"+oids.replace("'", "''")+"'";
		List list = findBySQLMap(sql);
		if(list == null || list.isEmpty())
			return;
		Map maps = (Map) list.get(0);
		Object type = maps.get("type");
		// Types whose large class is 1 or 2 are offered names with finExpenseProperty 102. Every
		// other large class gets names whose property is neither 101 nor 102.
		if(Short.parseShort(type.toString())==1||Short.parseShort(type.toString())==2){
			sql = "select fname name,foid oid from tmoneyName where fstatus=3 and finExpenseType=-2 and finExpenseProperty!=101 and finExpenseProperty=102";
		}else{
			sql = "select fname name,foid oid from tmoneyName where fstatus=3 and finExpenseType=-2 and finExpenseProperty not in (101,102)";
		}
		
		list = findBySQLMap(sql);
		if(list == null || list.isEmpty())
			return;
		// Rows are joined as oid@name, each followed by a caret, so two rows give "o1@N1^o2@N2^"
		// with the trailing caret kept.
		StringBuffer buffer = new StringBuffer();
		Iterator it = list.iterator();
		while(it.hasNext()){
			Map map = (Map)it.next();
			String name = (String)map.get("name");
			String oid = (String)map.get("oid");
			buffer.append(oid+"@"+name).append("^");
		}
		addInitData("returnValue", buffer);
	}
	
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		// Inserts three computed columns right after the money column. index starts at 1 and
		// counts the titles before money. For titles [code, date, money, remark] it stops at 3, so
		// the new columns go in at positions 3, 4 and 5, just after money.
		List<TableTitle> list = super.getTableTitle(queryScheme);
		int index = 1;
		if(list != null && !list.isEmpty()){
			boolean monthFinancingProject=false;
			if(getValueObject()!=null){
				BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
				 monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
			}else{
				monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, getCompany(), null);
			}
			// Without project grouping, the project column stays in the list but gets width 0.
			if(!monthFinancingProject){
				for(TableTitle tableTitle : list){
					if(tableTitle != null && tableTitle.getName().equals("project")){
						tableTitle.setWidth(0);
					}
				}
			}
			for(TableTitle tableTitle : list){
				if(tableTitle != null && tableTitle.getName().equals("money")){
					break;
				}
				index++;
			}
		}
		// The column names match the keys findAllDetailReview adds to each grid row, which is how
		// these columns get their values.
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle() ;
		tt.setDisplay("本月审定总额") ;
		tt.setName("addInfo.reviewMoney") ;	
		tt.setFormat("##,###.00") ;
		tt.setWidth(100) ;
		list.add(index++, tt);
		
		tt = new ReportQueryTitle() ;
		tt.setDisplay("本月审定差额") ;
		tt.setName("addInfo.monBalance") ;	
		tt.setFormat("##,###.00") ;
		tt.setWidth(100) ;
		list.add(index++, tt);
		
		tt = new ReportQueryTitle() ;
		tt.setDisplay("已申请付款") ;
		tt.setName("addInfo.payMentAmount") ;	
		tt.setFormat("##,###.00") ;
		tt.setWidth(100) ;
		list.add(index++, tt);		
		
		return list;
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params,dataList, page);
		JSONArray newJsonArray = new JSONArray();
		JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
		if (jsonArray != null && !jsonArray.isEmpty()) {
			// findAllDetailReview changes each row JSONObject in place, so the returned object
			// already carries the added addInfo fields.
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject obj = (JSONObject)jsonArray.get(i);
				findAllDetailReview(obj,newJsonArray);
			}
		}
		return jsonObject;
	}

	/**
	 * 描述:找出各业务单据明细的审定单据的金额总计 
	 * 
	 * @param obj
	 * @param json
	 * @throws BfpException 
	 */
	public void findAllDetailReview(JSONObject obj,JSONArray json) throws BfpException{
		// Adds three figures to one grid row, found through the row oid. reviewMoney sums the
		// reviewed amounts of the voucher's lines. monBalance is the row money minus that sum,
		// e.g. 10000 - 8000 = 2000. A null sum or null money counts as zero.
		String oid = (String)obj.get("oid");
		String sql = "  select sum(freviewMoney) reviewMoney from tbudgetPlanMDLine where fparent='"+oid+"'" ;
		List rs = findBySQLMap(sql);
		if(rs != null && rs.size() != 0){
			Map map = (Map)rs.get(0);
			BigDecimal reviewMoney = (BigDecimal)map.get("reviewMoney")==null ? BigDecimal.ZERO : (BigDecimal)map.get("reviewMoney") ;
			BigDecimal money = (BigDecimal)obj.get("money")==null ? BigDecimal.ZERO : (BigDecimal)obj.get("money") ;
			obj.accumulate("addInfo.reviewMoney", reviewMoney);
			obj.accumulate("addInfo.monBalance", money.subtract(reviewMoney));
		}
		
		// payMentAmount adds the two using-money columns of the tbudgetPlanMCSubjectLine rows that
		// point at any line of this voucher. isnull turns an empty sum into 0.00.
		sql = " select isnull(sum(line.fusingMoneyI),0.00)+isnull(sum(line.fusingMoneyV),0.00) payMentAmount" +
				" from tbudgetPlanMCSubjectLine line " +
				" left join tBudgetPlanMCLine mcLine on line.fparent=mcLine.fOid "+
				" where fbudgetPlanMDLineOid in (select foid "+ 
				" from tbudgetPlanMDLine where fparent='"+oid+"')";
		rs = findBySQLMap(sql);
		if(rs != null && rs.size() != 0)
		{
			Map map = (Map)rs.get(0);
			BigDecimal payMentAmount = (BigDecimal)map.get("payMentAmount")==null ? BigDecimal.ZERO : (BigDecimal)map.get("payMentAmount") ;
			obj.accumulate("addInfo.payMentAmount", payMentAmount);
		}
	}
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		
		String propertyStr = getParameter("property");
		if(propertyStr==null||"".equals(propertyStr)) return;
		// Only the line property of a header whose oprStatus is 0 is reworked. The grid data from
		// the value stack goes through the findBudgetplanMCsByVO service, and the returned lines
		// are sorted, numbered from 1 and put in place of detailTableData.
		if("budgetPlanMDLine".equals(propertyStr)){	
			// 获取明细表格相关数据
			Collection<BfpValueObject> dataList = (Collection<BfpValueObject>)ActionContext.getContext().getValueStack().findValue("model.detailTableData");	
			if(dataList==null){
				return;
			}
			if(getValueObject()==null||getValueObject().getOprStatus()!=0) {
				return;
			}
			
			List temp = new ArrayList(dataList);	
			int id=1;
			
			
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(temp, List.class));
			
			List detailTableData = (List)InvokeCtrlService("findBudgetplanMCsByVO", splist);
			// Orders lines by type oid, then subject struId, then project oid. Each part is padded
			// with spaces to 100 characters before the parts are joined, so a shorter part cannot
			// let the next part decide. For example, type "A" sorts before "AB" because a space is
			// lower than "B". The subject is budgetItem on project lines and subjectC otherwise. A
			// null line compares equal to anything.
			Collections.sort(detailTableData, new Comparator() {
				public int compare(Object arg0, Object arg1) {
					BudgetPlanMDLineVO line1 = (BudgetPlanMDLineVO) arg0;
					BudgetPlanMDLineVO line2 = (BudgetPlanMDLineVO) arg1;
					if (line1 == null || line2 == null) {
						return 0;
					}
					String projectOid1 = line1.getProject() == null ? "" : line1.getProject().getOid();
					String projectOid2 = line2.getProject() == null ? "" : line2.getProject().getOid();
					projectOid1 = String.format("%-100s", projectOid1) ;
					projectOid2 = String.format("%-100s", projectOid2) ;
					
					String budgetitemoid1 = "";
					if(line1.getProject() !=null){
						if (line1.getBudgetItem() != null) {
							budgetitemoid1 = line1.getBudgetItem().getStruId();
						}
					}else{
						if (line1.getSubjectC() != null) {
							budgetitemoid1 = line1.getSubjectC().getStruId();
						}
					}
					String budgetitemoid2 = "";
					if(line2.getProject() !=null){
						if (line2.getBudgetItem() != null) {
							budgetitemoid2 = line2.getBudgetItem().getStruId();
						}
					}else{
						if (line2.getSubjectC() != null) {
							budgetitemoid2 = line2.getSubjectC().getStruId();
						}
					}
					budgetitemoid1 = String.format("%-100s", budgetitemoid1) ;
					budgetitemoid2 = String.format("%-100s", budgetitemoid2) ;
					String typeOid1 = line1.getType()==null?"":line1.getType().getOid();
					String typeOid2 = line2.getType()==null?"":line2.getType().getOid();
					typeOid1 = String.format("%-100s", typeOid1) ;
					typeOid2 = String.format("%-100s", typeOid2) ;
					
					return (typeOid1+budgetitemoid1+projectOid1).compareTo(typeOid2+budgetitemoid2+projectOid2);			
				}				
			});
			// The index follows the sorted order, which is the order the page shows.
			for(int i=0;i<detailTableData.size();i++){
				BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)detailTableData.get(i);
				line.setIndex(id);
				id++;
	
			}	
			addInitData("detailTableData", detailTableData);
			return;
		}		
		
	}

	
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException  {
		// Defaults for a new header: the user's staff as gestor, today's date, the current year
		// and month, and the staff name and department when a staff exists.
		BudgetPlanMDVO vo= (BudgetPlanMDVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so March gives 2 + 1 = 3.
		int month = (Calendar.getInstance().get(Calendar.MONTH) + 1);
		vo.setYear(year);
		vo.setMonth((short)month);
		vo.setHandler(getUser().getStaff()==null?null:getUser().getStaff().getName());
		vo.setPlanDept(getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
		//是否月度资金计划按项目分类编制
		boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
		// Without project grouping the new header drops its project. save, tempSave and
		// changeCompany apply the same rule.
		if(!monthFinancingProject){
			vo.setProject(null);
		}
		return vo;
	}

		
	public void checkFillCycle() throws BfpException{
		// Answers "true" when today's day of month lies outside the configured fill window, and ""
		// otherwise. Without a header object the window stays 1 to 31, which admits every day.
		// With a window of 20 to 25, day 10 gives "true" and day 22 gives "".
		setUiEvent(true);
		String result = "";   //若result 为true！出现相应提示
		parseJqGridDatas();
		int fillCycleStart = 1;
		int fillCycleEnd = 31;
		
		if(getValueObject()!=null){
			BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
			//月度资金计划申请填报周期开始
			fillCycleStart = (Integer)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.fillCycleStart, vo.getCompany(), vo.getProject());
			//月度资金计划申请填报周期结束
			fillCycleEnd = (Integer)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.fillCycleEnd, vo.getCompany(), vo.getProject());
		}
		
		Calendar car = Calendar.getInstance();
		car.setTime(new java.util.Date());
		int day = car.get(Calendar.DAY_OF_MONTH);
		if(fillCycleStart > day || day>fillCycleEnd){
			result = "true";
		}
		addInitData("returnValue", result);
	}
	
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		// Refuses to void the voucher while tBudgetPlanMC holds a plan with status 2 or 3 for the
		// same company, year and month. The project must also match, or both must have no project.
		// Only when no such plan exists does the base cancel run.
		BudgetPlanMDVO vo = (BudgetPlanMDVO)voucherVO;
		int year = vo.getYear();
		int month = vo.getMonth();
		ProjectVO project = (ProjectVO)vo.getProject();
		String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
		String sql_com = "select foid from tBudgetPlanMC where fstatus in(2,3) " +
				"\tand fcompanyOid = '"+companyOid+"'"+
				" and fyear="+year+" and fmonth="+month;
		if(project != null){
			sql_com+=" and fproject = '"+project.getOid()+"' ";
		}else{
			sql_com+=" and fproject is null ";
		}
		List list_com = findBySQL(sql_com);
		if(list_com != null && !list_com.isEmpty()){
			throw new BfpException("本月已经编制公司月度资金计划，不允许作废！");
		}
		super.cancel(voucherVO)  ;// 作废操作	
	}
		
	public void checkLineMoney() throws BfpException{
		// Builds "<limit flag>@@<check level>@@<tail>", where tail lists the offending subject
		// labels or is "00" when there are none. A type of "saveDetail" checks the current detail
		// line and "save" checks every line. Any other type answers an empty string.
		setUiEvent(true);
		parseModeal();
		String type = getParameter("type");
		String result = "";
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		//是否同一年月度资金计划限制
		boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, vo.getCompany(), vo.getProject());
		//月度资金计划是否收控制签订年度合同金额
		short yearConstraintMonthFinancingCheckLevel = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancingCheckLevel, vo.getCompany(), vo.getProject());
		//月度资金计划收控制时间起始月
		short constraintBeginMonth = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.constraintBeginMonth, vo.getCompany(), vo.getProject());
		if(StringUtils.isNotEmpty(type) && type.equals("saveDetail")){
			BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)getDetailValueObject();
			// If the header project is listed in the manyProject setting, the yearly limit is
			// switched off for this check.
			if(vo.getProject()!=null || line.getProject()!=null){
				Set set = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
				if(vo.getProject()!=null && set!=null){
				   	Iterator it = set.iterator();
			    	while(it.hasNext()){
			    		ProjectVO map = (ProjectVO)it.next();
			    		if(vo.getProject().getOid().equals(map.getOid())){
			    			yearConstraintMonthFinancing = false;
			    		}
			    	}
				}
			}
			// Here the flag is written after the exemption, so it reports the value the check
			// actually uses.
			result= result + yearConstraintMonthFinancing + "@@"+yearConstraintMonthFinancingCheckLevel;
			String budgetItemName = checkBudgetPlanSubjectLine( vo ,line , yearConstraintMonthFinancing , yearConstraintMonthFinancingCheckLevel , constraintBeginMonth);
			if(!"".equals(budgetItemName)){
				// The trailing comma left by checkBudgetPlanSubjectLine is cut, so
				// "1001:Labor,1002:Fuel," becomes "1001:Labor,1002:Fuel".
				result = result + "@@"+budgetItemName.substring(0,budgetItemName.length()-1);
			}else{
				result = result + "@@00";
			}
		}else if(StringUtils.isNotEmpty(type) && type.equals("save")){
			// In this branch the flag is written before the per-line loop, so it shows the raw
			// setting. Once an exemption in the loop turns the limit off, it stays off for every
			// later line.
			result= result + yearConstraintMonthFinancing + "@@"+yearConstraintMonthFinancingCheckLevel;
			String budgetItemName = "";
			if(vo.getBudgetPlanMDLine()!=null && !vo.getBudgetPlanMDLine().isEmpty()){
				Iterator it = vo.getBudgetPlanMDLine().iterator();
				while(it.hasNext()){
					BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)it.next();
					if(line==null || line.getOprStatus()==3){
						continue;
					}
					if(line!=null && line.getOprStatus()!=3){
						if(vo.getProject()!=null || line.getProject()!=null){
							Set set = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
							if(vo.getProject()!=null && set!=null){
							   	Iterator it1 = set.iterator();
						    	while(it1.hasNext()){
						    		ProjectVO map = (ProjectVO)it1.next();
						    		if(vo.getProject().getOid().equals(map.getOid())){
						    			yearConstraintMonthFinancing = false;
						    		}
						    	}
							}
						}
					}
					String budgetItemName_ = checkBudgetPlanSubjectLine( vo ,line , yearConstraintMonthFinancing , yearConstraintMonthFinancingCheckLevel , constraintBeginMonth);
					if(StringUtils.isNotEmpty(budgetItemName_)){
						// Each line's labels are prefixed with a row label carrying the line index
						// and end with a comma. The comma after the last label is cut once, after
						// the loop.
						budgetItemName = budgetItemName+"第"+line.getIndex()+"行的"+budgetItemName_.substring(0,budgetItemName_.length()-1)+",";
					}
				}
			}
			if(StringUtils.isNotEmpty(budgetItemName)){
				result = result + "@@"+budgetItemName.substring(0,budgetItemName.length()-1);
			}else{
				result = result + "@@00";
			}
		}
		
		addInitData("returnValue", result);
	}
	
	public String checkBudgetPlanSubjectLine(BudgetPlanMDVO vo , BudgetPlanMDLineVO line , boolean yearConstraintMonthFinancing , short yearConstraintMonthFinancingCheckLevel , short constraintBeginMonth) throws BfpException{
		// Returns a comma-terminated list of "code:name" labels for subject lines whose amount
		// exceeds yearUnAmount. The test runs only when the limit is on, the check level is 1 or
		// 2, and the header month is at or past constraintBeginMonth. Subject lines with status 3
		// are skipped. For example, amount 5000 against 3000 left adds "1001:Labor,". A null or
		// empty collection gives "".
		String budgetItemName = "";
		if(line.getBudgetPlanSubjectLine()!=null && !line.getBudgetPlanSubjectLine().isEmpty()){
			Collection<BudgetPlanSubjectLineVO> coll = line.getBudgetPlanSubjectLine();
			for (BudgetPlanSubjectLineVO linen : coll) {
				if(linen.getOprStatus() !=3){
					Set set = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
					// If the line project is in the manyProject set, the limit turns off for the
					// rest of this call. The change lives only in the local parameter.
					if(line.getProject()!=null && set!=null){
					   	Iterator it = set.iterator();
				    	while(it.hasNext()){
				    		ProjectVO map = (ProjectVO)it.next();
				    		if(line.getProject().getOid().equals(map.getOid())){
				    			yearConstraintMonthFinancing = false;
				    		}
				    	}
					}
					if(line==null){
						continue;
					}
					String projectName = "";
					// Project lines are labelled by their project subject and other lines by their
					// company subject. A missing subject gives an empty label, but the line can
					// still be listed as a bare comma.
					if(line.getProject()!=null) {
						if (linen.getProjectSubject() != null) {
							projectName = linen.getProjectSubject().getCode()+ ":" +linen.getProjectSubject().getName();
						}
					}else{
						if (linen.getCompanySubject() != null) {
							projectName = linen.getCompanySubject().getCode()+ ":" +linen.getCompanySubject().getName();
						}
					}
					if(yearConstraintMonthFinancing && (yearConstraintMonthFinancingCheckLevel==1 || yearConstraintMonthFinancingCheckLevel==2) && vo.getMonth()>=constraintBeginMonth){
						if(linen.getAmount().compareTo(linen.getYearUnAmount())>0){
							budgetItemName = budgetItemName+ projectName+",";
						}
					}
				}
			}
			
			return budgetItemName;
		}else{
			return budgetItemName;
		}
	}
	
	// Returns true when the money of all lines on one subject, plus the amount already applied
	// this year, exceeds the yearly plan. Lines match by budgetItem oid on project lines and by
	// subjectC oid otherwise, skipping null and status-3 lines. budgetY and appBudgetY come from
	// the last matching line. Lines of 300 and 400 with appBudgetY 500 and budgetY 1000 give 1200
	// > 1000, so true. A null or empty collection, or a blank oid, gives false.
	public boolean isMoneySumMaxYearFinancing(Collection<BudgetPlanMDLineVO> coll , String budgetitemoid) throws BfpException{
		boolean flag = false;
		if(coll !=null && !coll.isEmpty() && budgetitemoid !=null && !"".equals(budgetitemoid)){
			BigDecimal money_sum = BigDecimal.ZERO;
			BigDecimal budgetY = BigDecimal.ZERO;
			BigDecimal appBudgetY = BigDecimal.ZERO;
			for (BudgetPlanMDLineVO line : coll) {
				if(line ==null || line.getOprStatus()==3){
					continue;
				}
				String budgetitemoid_v = "";
				if(line.getProject() !=null){
					if (line.getBudgetItem() != null) {
						budgetitemoid_v = line.getBudgetItem().getOid();
					}
				}else{
					if (line.getSubjectC() != null) {
						budgetitemoid_v = line.getSubjectC().getOid();
					}
				}
				
				if(budgetitemoid.equals(budgetitemoid_v)){
					BigDecimal money = line.getMoney()==null?BigDecimal.ZERO:line.getMoney();
					money_sum = money_sum.add(money);
					budgetY = line.getBudgetY()==null?BigDecimal.ZERO:line.getBudgetY();
					appBudgetY = line.getAppBudgetY()==null?BigDecimal.ZERO:line.getAppBudgetY();
				}
			}
			money_sum = money_sum.add(appBudgetY);
			if(money_sum.compareTo(budgetY)>0){
				flag = true;
			}
		}
				
		return flag;
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)	throws BfpException {
		// The setting is read with the header's own project before that project is cleared.
		// tempSave does the same, so neither stores a project when grouping is off.
		BudgetPlanMDVO vo = (BudgetPlanMDVO)bfpValueObject;
		boolean monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
		if(!monthFinancingProject){
			vo.setProject(null);
		}
		return super.save(bfpValueObject);
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)	throws BfpException {
		BudgetPlanMDVO vo = (BudgetPlanMDVO)bfpValueObject;
		boolean monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
		if(!monthFinancingProject){
			vo.setProject(null);
		}
		return super.tempSave(bfpValueObject);
	}
	
	/**
	 * 描述:校验公司月度资金计划汇总是否生成 
	 * 
	 */
	public void checkIsReferences() throws BfpException{
		// Fails, with the caller's message parameter appended, when the
		// checkExistDeptCompanyBudgetPlan service reports a company summary and this voucher has
		// status 3. A null company, project or department is passed as an empty oid. Without a
		// current value object the check is skipped, and returnValue is true whenever nothing is
		// thrown.
		setUiEvent(true);
		getParameter("oid");
		BudgetPlanMDVO vo = (BudgetPlanMDVO)this.getCurrentValueObject();
		String message = getParameter("message");
		if(vo!=null){
			String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid()  ;//单据所属公司OID	
			String projectOid = vo.getProject()==null?"":vo.getProject().getOid() ;//单据所属项目OID	
			String deptoid  = vo.getPlanDept()==null?"":vo.getPlanDept().getOid();//计划部门
			int year = vo.getYear();	
			short month = vo.getMonth();		
			
			List<ServiceParam> splist = new ArrayList<ServiceParam>() ;			
			splist.add(new ServiceParam(companyOid, String.class)) ;
			splist.add(new ServiceParam(projectOid, String.class)) ;
			splist.add(new ServiceParam(deptoid, String.class)) ;
			splist.add(new ServiceParam(Integer.valueOf(year), int.class)) ;
			splist.add(new ServiceParam(Short.valueOf(month), short.class)) ;			
			
			boolean isExist = (Boolean)InvokeCtrlService("checkExistDeptCompanyBudgetPlan", splist) ;
			
			if(isExist && vo.getStatus()==3){
				throw new BfpException("公司月度资金计划汇总已生成，"+message);				
			}
		}
		addInitData("returnValue", true);
	}
	
	
	// After the base load, every line and subject line gets oprStatus 2. clearAllDetailebyProperty
	// keeps status-2 rows in their collection, marked 3, rather than removing them. So rows loaded
	// here survive a later subject reset as marked rows.
	public void modify() throws BfpException{
		super.modify() ;
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		if(vo==null||vo.getBudgetPlanMDLine()==null||vo.getBudgetPlanMDLine().isEmpty()){
			return;
		}
		Collection<BudgetPlanMDLineVO> coll = vo.getBudgetPlanMDLine();
		if(coll==null){
			return;
		}
		for(BudgetPlanMDLineVO line_v : coll){
			line_v.setOprStatus((short)2);
			Collection<BudgetPlanSubjectLineVO> colln = line_v.getBudgetPlanSubjectLine();
			if(colln==null){
				continue;
			}
			for (BudgetPlanSubjectLineVO line : colln) {
				line.setOprStatus((short)2);
			}
		}
	}
	
	
	
	public void showInformation() throws BfpException{
		// When the yearly limit is on, the lines are replaced by the findBudgetPlanMDLinesByDate
		// result for this header and financing term. The list is stored back as a HashSet, so line
		// order is not kept.
		super.showInformation();
		BudgetPlanMDVO mdvo = (BudgetPlanMDVO)getValueObject();
		if(mdvo!=null && mdvo.getBudgetPlanMDLine()!=null && !mdvo.getBudgetPlanMDLine().isEmpty()){
			List detailTableData = new ArrayList(mdvo.getBudgetPlanMDLine());
			short monthFinancingTerm = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingTerm, mdvo.getCompany(), mdvo.getProject());
			boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, mdvo.getCompany(), mdvo.getProject());
			if(yearConstraintMonthFinancing){		
					List<ServiceParam> splist = new ArrayList<ServiceParam>() ;			
					splist.add(new ServiceParam(mdvo, BudgetPlanMDVO.class)) ;
					splist.add(new ServiceParam(Short.valueOf(monthFinancingTerm), short.class)) ;
					splist.add(new ServiceParam(detailTableData, List.class)) ;					
					detailTableData = (List)InvokeCtrlService("findBudgetPlanMDLinesByDate", splist) ;
			}	
			
			mdvo.setBudgetPlanMDLine(new HashSet(detailTableData));
		}
	}
	
	@Override
	public void changeProject() throws BfpException {
		// Builds a fresh header with the createNewValueObject defaults, then copies over the
		// current project and company, falling back to the session company. The new header is
		// registered as the operation object and the manyProject exemption is applied before the
		// base changeProject runs.
		BudgetPlanMDVO vo = (BudgetPlanMDVO)this.createNewValueObject();
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project") ;	
		if(project != null){
			vo.setProject(project) ;				
		}else{			
			vo.setProject(null) ; 
		}
		CompanyVO company = (CompanyVO)BfpBeanUtils.getValueByProperty(getValueObject(), "company") ;	
		if(company != null){
			vo.setCompany(company) ;				
		}else{			
			vo.setCompany(getCompany()) ; 
		}
		addInitData("oprValueObject", vo);
		ConstraintProject(vo.getProject());
		enrollOprValueObject(vo);
		super.changeProject();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		// After the base switch, the project is dropped if the new company's setting turns
		// grouping off.
		super.changeCompany();
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		boolean monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
		if(!monthFinancingProject){
			vo.setProject(null);
		}
	}
	
	/**
	 * description:获取成本科目的查询参数
	 * 
	 * @return Map
	 */
	public Map getProjectSubjectPromptpicker(){
		// Gives the budgetItem picker on lines the query string "&project=<oid>&subjectType=2".
		// Without a header, or without a header project, the map is empty.
		Map map = new HashMap();
		if(getValueObject()==null||((IPDataVO)getValueObject()).getProject()==null){
			return map; 
		}
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		
		String param = "&project="+vo.getProject().getOid();
		if(vo!=null){
			param+="&subjectType=2";
		}
		map.put("budgetPlanMDLine.budgetItem", param);	
		return map;
	}
	
	
	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException{
		// New lines get the default type from findFinancingPlanType. whetherContract is true only
		// when that type's large class is 1, the class changeType maps to "contract".
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)super.createNewDetailValueObject();
		FinancingPlanTypeVO type = (FinancingPlanTypeVO)InvokeCtrlService("findFinancingPlanType",  new ArrayList<ServiceParam>());
		line.setType(type);
		if(line.getType() !=null){
			short large = line.getType().getLargeClass();
			if(large==1){
				addInitData("whetherContract", true);
			}else{
				addInitData("whetherContract", false);
			}
		}else{
			addInitData("whetherContract", false);
		}
		boolean monthFinancingProject = false;
		if(getValueObject() !=null){
			BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
			// The grouping setting is looked up with the new line's project, and the header is set
			// as the line's parent.
			monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), line.getProject());
			line.setParent(vo);
		}
		// With grouping on, the line takes the header project. isBudgetItem tells the page whether
		// the line has a project, since project lines carry a budgetItem and other lines a
		// subjectC.
		if(monthFinancingProject){
			ProjectVO project = null;
			if(getValueObject()!=null){
				project = (ProjectVO) ((BudgetPlanMDVO)getValueObject()).getProject();
			}
			line.setProject(project);
			if(project!=null){
				addInitData("isBudgetItem", true);
			}else{
				addInitData("isBudgetItem", false);
			}
		}else{		
			if(line.getProject() !=null){
				addInitData("isBudgetItem", true);
			}else{
				addInitData("isBudgetItem", false);
			}
		}
		addInitData("isSupplier", false);
		// This reads the parent set above, so it relies on a header being present.
		boolean monthFinancingSubject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, line.getParent().getCompany(), line.getParent().getProject());
		addInitData("monthFinancingSubject", monthFinancingSubject);
		
		return line;
	}
	
	public void beforeDetail(){
		// Publishes the current header as the operation object before a detail page opens, and
		// answers true.
		setUiEvent(true);
		BudgetPlanMDVO bfpObject = (BudgetPlanMDVO)getValueObject();
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		addInitData("returnValue", true);
	}
	
	
	public void createDetail() throws BfpException{	
		// The exemption flag for the header project is written before the base createDetail builds
		// the new line.
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		ConstraintProject(vo.getProject());
		super.createDetail();
	}
	
	public void changeDetailProject() throws BfpException{
		// Resets every field that depends on the line's project. Subjects, supplier and contract
		// become null or empty, and every money figure becomes zero; the default type is then
		// fetched again.
		BudgetPlanMDLineVO detailValueObject = (BudgetPlanMDLineVO)this.getDetailValueObject();
		detailValueObject.setBudgetItem(null);
		detailValueObject.setSubjectC(null);
		detailValueObject.setBudgetItemName("");
		detailValueObject.setBudgetItemCode("");
		detailValueObject.setSupplier(null);
		detailValueObject.setContract(null);
		detailValueObject.setContractName("");
		detailValueObject.setContractMoney(BigDecimal.ZERO);
		detailValueObject.setAppMoney(BigDecimal.ZERO);
		detailValueObject.setAppRatio(BigDecimal.ZERO);
		detailValueObject.setNonAppMoney(BigDecimal.ZERO);
		detailValueObject.setBudgetY(BigDecimal.ZERO);
		detailValueObject.setAppBudgetY(BigDecimal.ZERO);
		detailValueObject.setUnAppBudgetY(BigDecimal.ZERO);
		detailValueObject.setMoney(BigDecimal.ZERO);
		detailValueObject.setReviewMoney(BigDecimal.ZERO);
		detailValueObject.setAdminReview("");
		detailValueObject.setFinanceReview("");
		detailValueObject.setRemark("");
		detailValueObject.setAppendixNum(0);
		detailValueObject.setAppendixName("");
        //重新获取默认类别
		FinancingPlanTypeVO type = (FinancingPlanTypeVO)InvokeCtrlService("findFinancingPlanType", new ArrayList<ServiceParam>());
		detailValueObject.setType(type);
		if(detailValueObject.getType() !=null){
			short large = detailValueObject.getType().getLargeClass();
			if(large==1){
				addInitData("whetherContract", true);
			}else{
				addInitData("whetherContract", false);
			}
		}else{
			addInitData("whetherContract", false);
		}
		
		if(detailValueObject.getProject() !=null){
			addInitData("isBudgetItem", true);
		}else{
			addInitData("isBudgetItem", false);
		}
		// After the flags are set, the line is registered. Then the detail edit UI, actions,
		// constants and property map are rebuilt for it before initialData runs.
		ConstraintProject(detailValueObject.getProject());
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
		
	}
	
	
	public void setQeruySchemeParam() throws BfpException{
		// Prepares picker parameters in the activity context: promptParam for preset values,
		// viewSchemeStatus for locked fields, and promptParamCustomWhere for an extra HQL filter.
		// Components other than budgetItem, subjectC and contract go to the base class.
		// returnValue is "true" unless an exception is thrown.
		setUiEvent(true);
		String component = getParameter("component") ;
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		if(component.equals("budgetItem") || "subjectC".equals(component)){
			BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)getDetailValueObject();
			// Subject pickers need a line type first.
			if(line.getType() ==null){
				throw new BfpException("请先选择类别…");
			}
			
			ProjectVO project = null;
			boolean monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
			// The header project wins when grouping is on. Otherwise, or when the header has none,
			// the line project is used.
			if(monthFinancingProject){
				project = (ProjectVO) vo.getProject();
			}
			if(line != null){
				if(project ==null){
					project = line.getProject();
				}
				boolean whetherContract = false;
				if(line.getType() !=null){
					short large = line.getType().getLargeClass();
					if(large==1){
						whetherContract = true;
					}else{
						whetherContract = false;
					}
				}else{
					whetherContract = false;
				}
				//是否启用单价体系成本管理
				boolean enableSubject =  CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), project);
				// Contract-type lines need a contract first when unit-price cost is enabled for
				// the company and project.
				if(whetherContract && enableSubject && line.getContract()==null){
					throw new BfpException("请先选择合同…");
				}
				// The budgetItem picker is preset and locked to the project, the subjectC picker
				// to the company.
				if(component.equals("budgetItem")){
					Map viewSchemeParam = new HashMap();
					viewSchemeParam.put("project", project) ;	
					getBfpActivityContext().put("promptParam", viewSchemeParam) ;
					
					Map readOnly = new HashMap() ;
					readOnly.put("project", true) ;	
					getBfpActivityContext().put("viewSchemeStatus", readOnly);		
				}else{
					Map viewSchemeParam = new HashMap();
					viewSchemeParam.put("company", vo.getCompany()) ;	
					getBfpActivityContext().put("promptParam", viewSchemeParam) ;
					
					Map readOnly = new HashMap() ;
					readOnly.put("company", true) ;	
					getBfpActivityContext().put("viewSchemeStatus", readOnly);	
				}
				
				// The contract's subject oids are collected as quoted literals, each followed by a
				// comma. Project subjects are used when a project applies, company subjects
				// otherwise. With subjects a and b, oids ends as "'a','b'" once the trailing comma
				// is cut below.
				String oids = "";
				if(line.getContract()!=null && line.getContract().getSubjectLine()!=null){
					Collection<SubjectLineVO> coll = line.getContract().getSubjectLine();
					for (Iterator it = coll.iterator(); it.hasNext();) {
						SubjectLineVO subjectLine = (SubjectLineVO) it.next();
						if(subjectLine==null){
							continue;
						}
						if(project!=null){
							if(subjectLine.getProjectSubject()!=null){
								oids += "'"+subjectLine.getProjectSubject().getOid()+"',";
							}
						}else{
							if(subjectLine.getCompanySubject()!=null){
								oids += "'"+subjectLine.getCompanySubject().getOid()+"',";
							}
						}						
					}					
				}				
				String where_ = "";	
				// Project pickers show leaf lines of that project whose parent has status 3.
				// Company pickers also require isEnable = 1. The oid filter is added only when the
				// contract supplied subjects.
				if(project!=null){
					where_ = " and ProjectAccountLineVO.parent.status=3 and ProjectAccountLineVO.project='"+project.getOid()+"'" +
							" and ProjectAccountLineVO.leaf=1";
					if(oids == null || "".equals(oids)){
					}else{
						oids = oids.substring(0, oids.length()-1) ;
						where_+=" and ProjectAccountLineVO.oid in ("+oids+")";
					}
				}else{
					where_ = " and CmpAndProAccountLineVO.parent.status=3 and CmpAndProAccountLineVO.leaf=1 and CmpAndProAccountLineVO.isEnable=1";
					if(oids == null || "".equals(oids)){
					}else{
						oids = oids.substring(0, oids.length()-1) ;
						where_+=" and CmpAndProAccountLineVO.oid in ("+oids+")";
					}
				}
				
				getBfpActivityContext().put("promptParamCustomWhere", where_);
			}
		}else if(component.equals("contract")){
			BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)getDetailValueObject();
			if(line.getType() ==null){
				throw new BfpException("请先选择类别…");
			}
			// readOnly_c is the same map object as readOnly_p, so the stored viewSchemeStatus
			// locks both project and company.
			Map readOnly_p = new HashMap() ;
			readOnly_p.put("project", true) ;	
			getBfpActivityContext().put("viewSchemeStatus", readOnly_p);	
			Map readOnly_c = readOnly_p ;
			readOnly_c.put("company", true) ;	
			getBfpActivityContext().put("viewSchemeStatus", readOnly_c);				
			if(line != null){
				String where_ = "" ;			
				if(vo.getCompany()!= null){	
					Map viewSchemeParam = new HashMap();
					viewSchemeParam.put("company", vo.getCompany()) ;	
					getBfpActivityContext().put("promptParam", viewSchemeParam) ;
					where_ = where_ + " and ContractVO.company.oid = '"+vo.getCompany().getOid()+"'";	
				}				
				
				// When the line has a project, promptParam is replaced by one holding company and
				// project, and contracts are limited to that project. Otherwise only contracts
				// without a project qualify.
				if(line.getProject()!= null){
					Map viewSchemeParam = new HashMap();
					if(vo.getCompany()!= null){
						viewSchemeParam.put("company", vo.getCompany()) ;
					}
					viewSchemeParam.put("project", line.getProject()) ;	
					getBfpActivityContext().put("promptParam", viewSchemeParam);	
					where_ = where_ + " and ContractVO.project.oid='" +line.getProject().getOid() + "'";
				}else{
					where_ = where_ + " and ContractVO.project is null";
				}
				
				getBfpActivityContext().put("promptParamCustomWhere", where_);
					
			}
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * 描述:根据明细类别的大类返回对应的类型标识 
	 * 
	 * @throws BfpException 
	 */
	public void changeType() throws BfpException {
		// Maps the line type's large class to a page token: 4 gives staff, 3 noStaff, 1 contract
		// and 2 expect. No type, or any other class, gives "".
		setUiEvent(true) ;
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)getDetailValueObject();
		String value = "";
		if(line.getType() != null){
			short large = line.getType().getLargeClass();
			if(large == 4){	
				value = "staff";
			}else if(large ==3){
				value = "noStaff";
			}else if(large == 1){
				value = "contract";
			}else if(large==2){
				value = "expect";
			}
		}
		addInitData("returnValue", value);
	}
	
	
	public void changeSupplierType(){
		// Answers true only when the oid parameter is exactly "1".
		setUiEvent(true);
		String value = getParameter("oid");
		
		if(value.equals("1")){
			addInitData("returnValue", true);
		}else{
			addInitData("returnValue", false);
		}
	}
	/**
	 * 
	 * 功能：删除某个集合中的记录
	 * 
	 * @param vo
	 * @param property
	 */
	public void clearAllDetailebyProperty(BudgetPlanMDLineVO vo,String property){
		Collection<IDetailValueObject> coll = vo.getLine(property);
		if(coll==null||coll.isEmpty()){
			return;
		}
		
		List list = new ArrayList();
		for(IDetailValueObject line : coll){
			if(line.getOprStatus() !=2 && line.getOprStatus() !=3){
				list.add(line);	
			}else{
				line.setOprStatus((short)3);
			}
		}
		coll.removeAll(list);
	}
	
	
	public void removeAllSubject(){
		// Clears the current line's subject lines under the clearAllDetailebyProperty rule, and
		// answers true.
		setUiEvent(true);
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)getDetailValueObject();
        clearAllDetailebyProperty(line, "budgetPlanSubjectLine"); 
        addInitData("returnValue", true);
	}
	
	/**
	 * 描述:根据选择的核算科目oid生成成本归集明细行 
	 * 
	 * @throws BfpException 
	 */
	public void intoSubjectByOid() throws BfpException{
		// Adds one subject line for each chosen account line to the current detail line. A
		// non-empty project parameter selects project account lines and loads that project.
		// Otherwise company account lines are used and the cost project stays null.
		setUiEvent(true);
		String projectOid = getParameter("project");
		String json = getParameter("rows");	
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		BudgetPlanMDLineVO detail = (BudgetPlanMDLineVO)this.getDetailValueObject();
        String oldOid = getDetailLineOid(detail); 
		List<String> oids = new ArrayList<String>();
		if(StringUtils.isNotEmpty(json)){
			
			List rows = Jacksons.toList(json);
			if(rows != null && !rows.isEmpty()){
				for(int i=0;i<rows.size();i++){
					Map row = (Map)rows.get(i);
					String oid = (String)row.get("oid");
					// An oid with a suffix is cut at its first underscore, so "abc_2" becomes
					// "abc".
					if(oid.indexOf("_")!=-1){
						oid = oid.split("_")[0];
					}
					// The duplicate test is a substring search in the comma-joined list from
					// getDetailLineOid.
					if(oldOid.indexOf(oid)==-1){//避免重复添加相同的核算科目
						oids.add(oid);
					}				
				}
			}
		}
		
		ProjectVO project = null;
		List coll = new ArrayList();
		String hql = "";
		if(StringUtils.isNotEmpty(projectOid)){	//项目核算科目oid	
			coll = findAccountLinesByOids("ProjectAccountLineVO", oids);
			hql = "from ProjectVO where oid='"+projectOid.replace("'", "''")+"'";
			List<ProjectVO> pro = findByHQL(hql);
			if(pro!=null){
				project = pro.get(0);
			}
		}else{	//公司顶层科目oid
			coll = findAccountLinesByOids("CmpAndProAccountLineVO", oids);
		}
		
		Set<BudgetPlanSubjectLineVO> set = new LinkedHashSet<BudgetPlanSubjectLineVO>();
		if(coll != null){
			for(int i=0 ;i<coll.size();i++){
				BfpValueObject obj = (BfpValueObject)coll.get(i);
				// Each new row gets a generated oid, status 1 and the cost project. Its yearly
				// plan comes from findYearFinancing, and yearUnAmount is that plan less
				// findYearMoney, e.g. 100000 - 60000 = 40000.
				BudgetPlanSubjectLineVO dLine = (BudgetPlanSubjectLineVO) this.createNewDetailValueObject(this.getMClass(new BudgetPlanSubjectLineVO().getMClassCode()));
				
				dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())) );
				dLine.setOprStatus((short)1);
				dLine.setCostProject(project);
				if(obj instanceof ProjectAccountLineVO){
					dLine.setProjectSubject((ProjectAccountLineVO)obj);
				}else{
					dLine.setCompanySubject((CmpAndProAccountLineVO)obj);
				}
				
				String depart = vo.getPlanDept()==null ? "" : vo.getPlanDept().getOid() ;
				// obj is typed BfpValueObject here, so the overload with the null-subject check is
				// the one called.
				BigDecimal budgetY = findYearFinancing(vo.getCompany(), project, vo.getYear(), obj, depart);
				dLine.setYearMoneyPlan(budgetY);
				
				BigDecimal appBudgetY = findYearMoney(vo.getCompany(), project, vo.getYear(),vo.getMonth(),obj.getOid(),depart);
				
				dLine.setYearUnAmount(budgetY.subtract(appBudgetY));
				set.add(dLine);
			}	
			
			// New rows are appended in query order, then the non-status-3 rows are numbered from
			// 1. Status-3 rows keep their old index.
			if(detail.getBudgetPlanSubjectLine()!=null){
				detail.getBudgetPlanSubjectLine().addAll(set);
			}else{
				detail.setBudgetPlanSubjectLine(set);
			}
		
			if(detail.getBudgetPlanSubjectLine()!=null){
				Collection<BudgetPlanSubjectLineVO> colls = detail.getBudgetPlanSubjectLine();
				int index = 1 ;
				for (BudgetPlanSubjectLineVO lin : colls) {
					if(lin.getOprStatus() !=3){
						lin.setIndex(index++);
					}
				}
			}
		}
		
		addInitData("returnValue", true);
	}
	
	
	// Builds "from <entity> where oid in (?,?,…)" with one placeholder per oid and passes the oids
	// as bound parameters. An empty list returns an empty result without running a query.
	private List findAccountLinesByOids(String entity, List<String> oids) throws BfpException {
		if(oids.isEmpty()){
			return new ArrayList();
		}
		StringBuffer hql = new StringBuffer(" from ").append(entity).append(" where  oid in (");
		for(int i=0;i<oids.size();i++){
			hql.append(i==0?"?":",?");
		}
		hql.append(")");
		List listParam = new ArrayList() ;
		listParam.add(new ServiceParam(hql.toString(), String.class)) ;
		listParam.add(new ServiceParam(oids.toArray(), Object[].class)) ;
		return (List)InvokeCtrlService("findByHQL", listParam) ;
	}
	
    // Returns the subject oids of the line's non-status-3 subject lines, each followed by a comma,
    // e.g. "a,b,". The project subject is used when present, else the company subject. Without a
    // collection it returns "".
    public String getDetailLineOid(BudgetPlanMDLineVO detail){
    	String oid = "";
		if(detail.getBudgetPlanSubjectLine()!=null){
			Collection<BudgetPlanSubjectLineVO> colls = detail.getBudgetPlanSubjectLine();
			for (BudgetPlanSubjectLineVO lin : colls) {
				if(lin.getOprStatus() !=3){
					oid+=(lin.getProjectSubject()!=null?lin.getProjectSubject().getOid():lin.getCompanySubject().getOid()) + ",";
				}
			}
			return oid;
		}else{
			return oid;
		}
    }
	    
	/**
	 * 
	 * 功能：合同付款计划+合同变更+合同进度款 获取合同的核算科目 并分摊金额
	 * 
	 * @throws BfpException
	 */
	public void getContractAndAlterSubject(BudgetPlanMDVO vo,BudgetPlanMDLineVO detail,ContractVO contract) throws BfpException{
		
		// Existing subject lines are cleared first so the contract's subjects replace them. Rows
		// kept as status 3 stay in the collection beside the new ones.
		clearAllDetailebyProperty(detail,"budgetPlanSubjectLine");
		
		Collection<SubjectLineVO> coll = contract.getSubjectLine();
		if(coll !=null && !coll.isEmpty()){
			List lineList = new ArrayList();
			int index = 1;
			// Creates one subject line for each contract subject line, numbered from 1 and
			// carrying that line's subjects, tax and cost project. The yearly figures use the
			// company subject when the contract has no project, and the project subject otherwise.
			for (SubjectLineVO line : coll) {
				BudgetPlanSubjectLineVO dLine = (BudgetPlanSubjectLineVO) this.createNewDetailValueObject(this.getMClass(new BudgetPlanSubjectLineVO().getMClassCode()));
				dLine.setIndex(index++);
				dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())) );
				dLine.setOprStatus((short)1);
				dLine.setCompanySubject(line.getCompanySubject());
				dLine.setProjectSubject(line.getProjectSubject());
				dLine.setTaxs(line.getTaxs());
				
				String depart = vo.getPlanDept()==null ? "" : vo.getPlanDept().getOid() ;
				BigDecimal budgetY = findYearFinancing(contract.getCompany(), line.getCostproject(), vo.getYear(), contract.getProjectVO()==null?line.getCompanySubject():line.getProjectSubject(), depart);
				dLine.setYearMoneyPlan(budgetY);
				
				BigDecimal appBudgetY = findYearMoney(contract.getCompany(), line.getCostproject(), vo.getYear(),vo.getMonth(),contract.getProjectVO()==null?line.getCompanySubject().getOid():line.getProjectSubject().getOid(),depart);
				
				dLine.setYearUnAmount(budgetY.subtract(appBudgetY));
				dLine.setCompany(vo.getCompany());
				dLine.setCostProject(line.getCostproject());
				// The tax oid is kept in addInfo so the split below can match a line to its SQL
				// group by subject and tax.
				dLine.setAddInfo("tax", line.getTaxs()==null?"":line.getTaxs().getOid());
				lineList.add(dLine);
			}
			// Totals the subject amounts of the contract, if it has status 3, and of its
			// alterations with status 3. They are grouped by subject, taking the project subject
			// before the company subject, and by tax, with a null tax read as an empty string.
			String sql = "select dd.subOid,SUM(dd.amount) amount,isnull(dd.tas,'') tas " +
					" from (  " +
					" select isnull(line.FPROJECTSUBJECT,line.fcompanySubject) subOid,line.famount amount,line.ftaxs tas " +
					" from tSubjectLine line " +
					"left join TCONTRACT con on line.fparent=con.foid "+
					" where con.fOid='"+contract.getOid()+"' and con.fStatus=3 "+
					" union all " +
					" select isnull(altLine.FPROJECTSUBJECT,altLine.fcompanySubject) subOid,altLine.fmoney amount ,altLine.ftaxs tas " +
					" from tContractAlterationVSubjectLine altLine " +
					"left join  tContractAlterationV alt on altLine.fparent=alt.fOid "+
					" where alt.fcontract='"+contract.getOid()+"'  and alt.fStatus=3 "+
					" ) dd group by dd.subOid ,dd.tas ";
			List list = findBySQLMap(sql);
			BigDecimal money = detail.getMoney();//申请付款金额在明细
			// With no groups, or with zero requested money, every amount stays unset.
			if(list != null && !list.isEmpty() && money.compareTo(BigDecimal.ZERO)!=0){
				BigDecimal sum = BigDecimal.ZERO;
				for(int i=0;i<list.size();i++)
				{
					Map map = (Map)list.get(i);
					BigDecimal amout = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
					sum = sum.add(amout);
				}
				
				BigDecimal rateSum = BigDecimal.ZERO;
				// Every line except the last gets money × (group amount / total), with the rate
				// and the result each rounded half-up to 2 places. The last line, in the
				// contract's iteration order, gets money minus what was already given out, so the
				// lines add up to money. With money 1000 and groups of 600, 300 and 100, the rates
				// are 0.60 and 0.30, giving 600 and 300, and the last line gets 100.
				for(int j=0;j<lineList.size();j++){
					BudgetPlanSubjectLineVO dline = (BudgetPlanSubjectLineVO)lineList.get(j);
					String oid = dline.getProjectSubject() == null?dline.getCompanySubject().getOid():dline.getProjectSubject().getOid();
					String tass = (String)(dline.getAddInfo("tax")==null?"":dline.getAddInfo("tax"));
					if(j!=lineList.size()-1){
						for(int i=0;i<list.size();i++){
							Map map = (Map)list.get(i);
							String subOid = (String)(map.get("subOid")==null?"":map.get("subOid"));
							String tas = (String)(map.get("tas")==null?"":map.get("tas"));
							if(subOid.equals(oid) && tas.equals(tass)){
								BigDecimal amout = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
								BigDecimal rate = NumberUtils.div(amout, sum).setScale(2,RoundingMode.HALF_UP);
								dline.setAmount(NumberUtils.mul(money, rate).setScale(2,RoundingMode.HALF_UP));
								rateSum = rateSum.add(dline.getAmount());
							}
						}
					}else{
						dline.setAmount(money.subtract(rateSum));
					}
				}
			}
			
			if(detail.getBudgetPlanSubjectLine()!=null){
				detail.getBudgetPlanSubjectLine().addAll(lineList);
			}else{
				Set<BudgetPlanSubjectLineVO> set = new LinkedHashSet<BudgetPlanSubjectLineVO>();
				set.addAll(lineList);
				detail.setBudgetPlanSubjectLine(set);
			}
									
			sortLine(detail);
		}
	}
	
	
	// Sorts the subject lines with CollectionUtils by costProject.code and numbers all of them
	// from 1, status-3 rows included. The result is stored in a LinkedHashSet so the sorted order
	// holds.
	public void sortLine(BudgetPlanMDLineVO detail){
		if(detail.getBudgetPlanSubjectLine()!=null){
			Collection coll = detail.getBudgetPlanSubjectLine();
			List list = new ArrayList(coll);
			CollectionUtils.sort(list, "costProject.code",false);
			
			int index = 1;
			for(int i=0;i<list.size();i++){
				BudgetPlanSubjectLineVO line = (BudgetPlanSubjectLineVO)list.get(i);
				line.setIndex(index++);
			}
			
			Set<BudgetPlanSubjectLineVO> set = new LinkedHashSet<BudgetPlanSubjectLineVO>();
			set.addAll(list);
			detail.setBudgetPlanSubjectLine(set);
		}
	}
	
	
	/**
	 * 描述:合同付款计划+合同变更+合同进度款 获取合同的核算科目 并分摊金额
	 * @throws BfpException 
	 */
	public void shareSubjectAmount() throws BfpException {
		// Re-runs the contract subject split for the current line when it has a contract, and
		// answers true.
		setUiEvent(true) ;
		new JSONObject();
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)getDetailValueObject();
		if(line!=null && line.getContract()!= null){
			ContractVO contract = line.getContract();
			getContractAndAlterSubject(vo, line, contract);
		}
		addInitData("returnValue", true);
	}
	
	/**
	 * description:切换付款计划合同时，取得其合同中的一般项目信息
	 * 
	 * @throws BfpException
	 */
	public void changeContract() throws BfpException {
		// Fills the current line from its contract and answers a JSON string with the title,
		// supplier, contract total, applied amount, fund name, settlement money and payer unit.
		// Without a contract the answer is an empty JSON object.
		setUiEvent(true);
		JSONObject json = new JSONObject();
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)getDetailValueObject();
		if(line!=null && line.getContract()!= null){
			ContractVO contract = line.getContract();
			
			getContractAndAlterSubject(vo, line, contract);
			
			boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, line.getParent().getCompany(), line.getProject());
			json.put("monthFinancingRequiredSubject", monthFinancingRequiredSubject);
			line.setContractName(contract.getTitle());
			json.put("contract", line.getContractName());
			
			line.setSupplier(contract.getPartB());
			
			if(line.getSupplier()!=null){
				json.put("supplierName", line.getSupplier().getName());
				json.put("supplierOid", line.getSupplier().getOid());
			}
			
			BigDecimal sum = BigDecimal.ZERO;
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam() ;
			param.setParam(contract) ;
			param.setParamType(ContractVO.class) ;
			paramList.add(param) ;
			
			// contractAmount is the original effective amount plus element 1 of each alteration
			// row, with nulls counted as zero. One change of 20000 on 100000 gives 120000.
			List<List<Object>> list = (List)InvokeCtrlService("getContractAlterationInfoList", paramList) ;
			if(list != null && !list.isEmpty()){
				for(List<Object> o2 : list){
					sum  = sum.add((BigDecimal)o2.get(1)==null?BigDecimal.ZERO:(BigDecimal)o2.get(1));  
				} 
			}
			sum = sum.add((contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount()));
			json.put("contractAmount", sum);
			
			BigDecimal appMoney = BigDecimal.ZERO;
			// Element 8 of each submitted payment row is added to the applied amount.
			List<List<Object>> rs = (List)InvokeCtrlService("getSubmitContractPaymentInfoList", paramList) ;
			if(rs !=null && !rs.isEmpty()){
				for(int i=0;i<rs.size();i++){
					appMoney = appMoney.add((BigDecimal)rs.get(i).get(8));
				}
			}
			
			json.put("contractOid", contract.getOid());
			
			// The fund name comes from one payment plan of the contract with status 2 or 3. If
			// there is none, moneyName is left out of the JSON.
			String sql = "select top 1 ffundName moneyName " +
					" from tContractPaymentPlanV where fstatus in (2,3) and fcontract='"+contract.getOid()+"'";
			List mns = findBySQLMap(sql);
			if(mns!=null && !mns.isEmpty()){
				Map mn = (Map)mns.get(0);
				String moneyName = (String)mn.get("moneyName");
				json.put("moneyName", moneyName);
			}
			
			String projectOid = line.getProject()==null?"":line.getProject().getOid();
			String contractOid = line.getContract()==null?"":line.getContract().getOid();
			BigDecimal result = BigDecimal.ZERO;
			// The money of this voucher's other lines on the same project and contract is added to
			// the applied amount. Null lines, status-3 lines and the current line are skipped.
			// countMoney sums the same way.
			Collection<BudgetPlanMDLineVO> coll_ = vo.getBudgetPlanMDLine();
			if(coll_!=null){
				for(BudgetPlanMDLineVO line_v:coll_){
					if(line_v ==null || line_v.getOprStatus()==3 || line_v.getOid().equals(line.getOid())){
						continue;
					}
					String projectOid_v = line_v.getProject()==null?"":line_v.getProject().getOid();
					String contractOid_v = line_v.getContract()==null?"":line_v.getContract().getOid();
					if(projectOid_v.equals(projectOid) && contractOid_v.equals(contractOid)){
						BigDecimal money = line_v.getMoney()==null?BigDecimal.ZERO:line_v.getMoney();
						result= result.add(money);
					}
				}
			}
			appMoney = appMoney.add(result);
			json.put("contractApplyedAmount", appMoney);
			
			BigDecimal settlementMoney = BigDecimal.ZERO;
			ContractSettlementVVO contractSettlementVVO= (ContractSettlementVVO) InvokeCtrlService("getSettlementByContract", paramList) ;
			if(contractSettlementVVO!=null){
				settlementMoney = contractSettlementVVO.getSettlementMoney();
			}
			
			json.put("settlementMoney", settlementMoney);
			
			// Party A becomes the payer unit and is also put in the activity context, where
			// saveDetail picks it up for a line that has none.
			line.setPayerUnit(contract.getPartA());
			getBfpActivityContext().put("payerUnit", line.getPayerUnit());	
			if(line.getPayerUnit()!=null){
				json.put("payerUnitName", line.getPayerUnit().getName());
				json.put("payerUnitOid", line.getPayerUnit().getOid());				
			}

		}
		addInitData("returnValue", json.toString());
	}
	
	
	
	/**
	 * 描述:切换付款计划核算科目时，年度财务资金计划控制提示 
	 * 
	 * @throws BfpException 
	 */
	public void  chnageBudgetItem() throws BfpException{
		// Answers "name@@plan@@applied" for the line's project subject, e.g.
		// "Labor@@100000@@60000". Plan and applied stay 0 when the yearly limit is off, and
		// without a subject the name is empty.
		setUiEvent(true);
		String result = "";
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)this.getDetailValueObject();
		String budgetItemName = "";
		BigDecimal budgetY = BigDecimal.ZERO;
		BigDecimal appBudgetY = BigDecimal.ZERO;
		//合同只有一条科目行时自动带出核算科目
		if(line.getContract()!= null &&  line.getContract().getSubjectLine()!=null){
			// A contract with exactly one subject line fills in the line's budget item from that
			// line's project subject.
			if(line.getContract().getSubjectLine().size()==1){
				List subjects = new ArrayList(line.getContract().getSubjectLine());
				SubjectLineVO subject = (SubjectLineVO)subjects.get(0);
				line.setBudgetItem(subject.getProjectSubject());
			}
		}
		if(line != null && line.getBudgetItem()!=null){
			ProjectAccountLineVO budgetItem = line.getBudgetItem();
			//核算科目名称
			budgetItemName = budgetItem.getName();	
			//是否同一年月度资金计划限制
			boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, line.getParent().getCompany(), line.getProject());
			
			if(yearConstraintMonthFinancing){
				BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
				int year = vo.getYear();
				short month = vo.getMonth();
				CompanyVO company = vo.getCompany();
				// The line project is used, falling back to the header project.
				ProjectVO project = (ProjectVO)(line.getProject()==null? vo.getProject(): line.getProject());
				String depart = vo.getPlanDept()==null ? "" : vo.getPlanDept().getOid() ;
				//根据公司、项目、核算科目获取年度资金计划
				budgetY = findYearFinancing(company, project, year, budgetItem, depart);	
				//获取年度公司月度申请总金额
				appBudgetY = findYearMoney(company, project, year, month,budgetItem.getOid(),depart);
				
			}		
		}
		
		result = result + budgetItemName+"@@"+budgetY+"@@"+appBudgetY;
		addInitData("returnValue",  result);
		
	}
	
	/**
	 * 描述:根据公司、项目、核算科目获取年度资金计划 
	 * 
	 * @param company
	 * @param project
	 * @param year
	 * @param budgetItem
	 * @param depart
	 * @return 年度资金计划金额
	 * @throws BfpException 
	 */
	public BigDecimal findYearFinancing(CompanyVO company, ProjectVO project, int year, 
			BfpValueObject budgetItem,String depart) throws BfpException {
		// Returns the money of the yearly financing line that findYearFinancingByCPBY finds for
		// company, project, year, subject oid and department. It returns zero when no line is
		// found or its money is null, and refuses a null subject.
		if(budgetItem==null){
			throw new BfpException("请先选择科目,请核实！");
		}
		
		BigDecimal budgetY = BigDecimal.ZERO ;
		List<ServiceParam> splist = new ArrayList<ServiceParam>() ;	
		
		splist.add(new ServiceParam(company, CompanyVO.class)) ;
		splist.add(new ServiceParam(project, ProjectVO.class)) ;
		splist.add(new ServiceParam(Integer.valueOf(year), int.class)) ;	
		splist.add(new ServiceParam(budgetItem.getOid(), String.class)) ;	
		splist.add(new ServiceParam(depart, String.class)) ;	
		
		
		ContractYearFinancingLineVO contractYearFinancingLine = (ContractYearFinancingLineVO)InvokeCtrlService("findYearFinancingByCPBY", splist) ;	
		if(contractYearFinancingLine!=null){
			budgetY = contractYearFinancingLine.getMoney()==null?BigDecimal.ZERO:contractYearFinancingLine.getMoney();
		}
		return budgetY;
	}
	
	/**
	 * 描述:年度公司月度申请总金额 
	 * 
	 * @param company
	 * @param project
	 * @param year
	 * @param month
	 * @param subjectOid
	 * @param depart
	 * @return 申请总金额
	 * @throws BfpException 
	 */
	public BigDecimal findYearMoney(CompanyVO company, ProjectVO project,int year,short month,String subjectOid,String depart) throws BfpException{
		// Returns the amount counted against the yearly plan for one subject, using the financing
		// term from settings. Rows in the same period as month add their reviewed money, and rows
		// in other periods add both using-money figures. A term outside 1 to 4 counts nothing and
		// gives zero.
		BigDecimal appBudgetY = BigDecimal.ZERO;
		short monthFinancingTerm = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingTerm, company , project);
		BigDecimal usingMoney_sum = BigDecimal.ZERO;
		BigDecimal reviewMoney_sum = BigDecimal.ZERO;
		List<ServiceParam> splist = new ArrayList<ServiceParam>() ;			
		splist.add(new ServiceParam(company, CompanyVO.class)) ;
		splist.add(new ServiceParam(project, ProjectVO.class)) ;
		splist.add(new ServiceParam(Integer.valueOf(year), int.class)) ;	
		// The service gets month 12 rather than the header month. The header month is only used in
		// the grouping below.
		splist.add(new ServiceParam(Short.valueOf("12"), short.class)) ;	
		splist.add(new ServiceParam(subjectOid, String.class)) ;	
		splist.add(new ServiceParam(depart, String.class)) ;	
		List list = (List)InvokeCtrlService("findUsingMoneyByCPYMB", splist) ;
		if(list == null || "".equals(list) || list.isEmpty()){
		}else{
			for(Iterator it = list.iterator();it.hasNext();){
				Map item = (Map)it.next();
				// The keys are read exactly as written, "usingMoneyV" and "usingmoneyI", with
				// missing values taken as zero.
				BigDecimal usingmoney = (BigDecimal)(item.get("usingMoneyV")==null?BigDecimal.ZERO:item.get("usingMoneyV"));
				BigDecimal usingmoneyI = (BigDecimal)(item.get("usingmoneyI")==null?BigDecimal.ZERO:item.get("usingmoneyI"));
				BigDecimal reviewMoney = (BigDecimal)(item.get("reviewMoney")==null?BigDecimal.ZERO:item.get("reviewMoney"));
				int monthn = Integer.valueOf(item.get("month")+"");
				// Monthly term with month 5: a month-5 row with review 2000, plus a month-3 row
				// with 1000 and 500 using money, gives 2000 + 1500 = 3500.
				if(monthFinancingTerm == 1){//月	
					if(month==monthn){
						reviewMoney_sum = reviewMoney_sum.add(reviewMoney);	
					}else{
						usingMoney_sum = usingMoney_sum.add(usingmoney).add(usingmoneyI);
					}								
				}else if(monthFinancingTerm == 2){//季	
					// Quarter number: 5 gives 5/3 + 1 = 2, 6 gives 6/3 = 2 and 7 gives 3, so
					// months 4 to 6 share quarter 2.
					int q = month%3==0?month/3:month/3+1;
					int q2 = monthn%3==0?monthn/3:monthn/3+1;
					if (q == q2) {
						reviewMoney_sum = reviewMoney_sum.add(reviewMoney);	
					}else{
						usingMoney_sum = usingMoney_sum.add(usingmoney);
						usingMoney_sum = usingMoney_sum.add(usingmoneyI);
					}
				}else if(monthFinancingTerm == 3){//半年
					// Months 1 to 6 form the first half-year and months 7 to 12 the second.
					if(month<=6){
						if(monthn<=6){
							reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
						}else{
							usingMoney_sum = usingMoney_sum.add(usingmoney);
							usingMoney_sum = usingMoney_sum.add(usingmoneyI);
						}
					}else{
						if(monthn<=6){
							usingMoney_sum = usingMoney_sum.add(usingmoney);
							usingMoney_sum = usingMoney_sum.add(usingmoneyI);
						}else{
							reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
						}
					}	
				}else if(monthFinancingTerm == 4){//年
					// Yearly term: every row adds its reviewed money, and using money is ignored.
					reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
				}
			}
		}
		appBudgetY = usingMoney_sum.add(reviewMoney_sum);
		return appBudgetY ;
	}
	

	
	/**
	 * 描述:切换付款计划核算科目时，年度财务资金计划控制提示 
	 * 
	 * @throws BfpException 
	 */
	public void  chnageSubjectC() throws BfpException{
		// Uses the same answer format as chnageBudgetItem, but for the company subject subjectC.
		setUiEvent(true);
		String result = "";
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)this.getDetailValueObject();
		String budgetItemName = "";
		BigDecimal budgetY = BigDecimal.ZERO;
		BigDecimal appBudgetY = BigDecimal.ZERO;
		if(line != null && line.getSubjectC()!=null){
			CmpAndProAccountLineVO subjectC = line.getSubjectC();
			//核算科目名称
			budgetItemName = subjectC.getName();	
			//是否同一年月度资金计划限制
			boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, line.getParent().getCompany(), line.getProject());
			
			if(yearConstraintMonthFinancing){
				BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
				int year = vo.getYear();
				short month = vo.getMonth();
				CompanyVO company = vo.getCompany();
				// Unlike chnageBudgetItem, the project is the line's own, with no fallback to the
				// header project. Because subjectC is typed CmpAndProAccountLineVO, the overload
				// taking that type is called below.
				ProjectVO project = line.getProject();
				String depart = vo.getPlanDept()==null ? "" : vo.getPlanDept().getOid() ;
				//根据公司、项目、核算科目获取年度资金计划
				budgetY = findYearFinancing(company, project, year, subjectC, depart);			
				//获取年度公司月度申请总金额
				appBudgetY = findYearMoney(company,project,year,month,subjectC.getOid(),depart);
			}		
		}
		
		result = result + budgetItemName+"@@"+budgetY+"@@"+appBudgetY;
		addInitData("returnValue",  result);
		
	}
	
	/**
	 * 描述:根据公司、项目、核算科目获取年度资金计划 
	 * 
	 * @param company
	 * @param project
	 * @param year
	 * @param subjectC
	 * @param depart
	 * @return 年度资金计划金额
	 * @throws BfpException 
	 */
	public BigDecimal findYearFinancing(CompanyVO company, ProjectVO project, int year, 
			CmpAndProAccountLineVO subjectC,String depart) throws BfpException {
		
		// Performs the same findYearFinancingByCPBY lookup for a company subject. It returns zero
		// when no line is found or its money is null.
		BigDecimal budgetY = BigDecimal.ZERO ;
		List<ServiceParam> splist = new ArrayList<ServiceParam>() ;	
		
		splist.add(new ServiceParam(company, CompanyVO.class)) ;
		splist.add(new ServiceParam(project, ProjectVO.class)) ;
		splist.add(new ServiceParam(Integer.valueOf(year), int.class)) ;	
		splist.add(new ServiceParam(subjectC.getOid(), String.class)) ;	
		splist.add(new ServiceParam(depart, String.class)) ;	
		ContractYearFinancingLineVO contractYearFinancingLine = (ContractYearFinancingLineVO)InvokeCtrlService("findYearFinancingByCPBY", splist) ;	
		if(contractYearFinancingLine!=null){
			budgetY = contractYearFinancingLine.getMoney()==null?BigDecimal.ZERO:contractYearFinancingLine.getMoney();
		}
		return budgetY;
	}
	
	
	/**
	 * 描述:计算合同尚未申请的金额及已申请付款的金额 
	 * 
	 * @throws BfpException 
	 */
	public void countMoney() throws BfpException {
		// Answers "<left after this line>!!@~~@!!<applied>" for a contract-type line with a
		// contract. Applied is element 8 of each submitted payment row, plus the money of this
		// voucher's other lines on the same project and contract. Left is the contract total minus
		// applied, rounded to 2 places, then minus this line's money.
		setUiEvent(true);
		
		BigDecimal subjectPaymentSum = BigDecimal.ZERO;
		BigDecimal noApplyAmount = BigDecimal.ZERO;
		BudgetPlanMDLineVO line = null;
		BigDecimal result = BigDecimal.ZERO;

		BudgetPlanMDVO vo = (BudgetPlanMDVO) getValueObject();

		line = (BudgetPlanMDLineVO) getDetailValueObject();

		boolean whetherContract = false;
		if (line.getType() != null) {
			short large = line.getType().getLargeClass();
			if (large == 1) {
				whetherContract = true;
			} else {
				whetherContract = false;
			}
		}
		Collection<BudgetPlanMDLineVO> coll;
		coll = vo.getBudgetPlanMDLine();
		if (vo != null && line != null && whetherContract
				&& line.getContract() != null) {
			String projectOid = line.getProject() == null ? "" : line
					.getProject().getOid();
			String contractOid = line.getContract() == null ? "" : line
					.getContract().getOid();

			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			ContractVO contract = line.getContract();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<List<Object>> list = (List) InvokeCtrlService(
					"getContractAlterationInfoList", paramList);
			BigDecimal subjectSum = BigDecimal.ZERO;
			if (list != null && !list.isEmpty()) {
				for (List<Object> o : list) {
					subjectSum = subjectSum
							.add((BigDecimal) o.get(1) == null ? BigDecimal.ZERO
									: (BigDecimal) o.get(1));
				}
			}
			subjectSum = subjectSum
					.add(contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO
							: contract.getOriginalEffectiveAmount());
			List<List<Object>> rs = (List) InvokeCtrlService(
					"getSubmitContractPaymentInfoList", paramList);
			if (rs != null && !rs.isEmpty()) {
				for (int i = 0; i < rs.size(); i++) {
					subjectPaymentSum = subjectPaymentSum.add((BigDecimal) rs
							.get(i).get(8));
				}
			}

			if (coll != null) {
				for (BudgetPlanMDLineVO line_v : coll) {
					if (line_v == null || line_v.getOprStatus() == 3
							|| line_v.getOid().equals(line.getOid())) {
						continue;
					}
					String projectOid_v = line_v.getProject() == null ? ""
							: line_v.getProject().getOid();
					String contractOid_v = line_v.getContract() == null ? ""
							: line_v.getContract().getOid();
					if (projectOid_v.equals(projectOid)
							&& contractOid_v.equals(contractOid)) {
						BigDecimal money = line_v.getMoney() == null ? BigDecimal.ZERO
								: line_v.getMoney();
						result = result.add(money);
					}
				}
			}
			// A contract of 100000, with 30000 submitted and 20000 on other lines, gives applied
			// 50000 and 50000 not yet applied. A line money of 10000 then answers left 40000.00
			// and applied 50000.
			subjectPaymentSum = subjectPaymentSum.add(result);

			noApplyAmount = subjectSum.subtract(subjectPaymentSum).setScale(2,
					BigDecimal.ROUND_HALF_UP);
		}

		// For other lines both sums stay zero, so a money of 500 answers -500 as left and 0 as
		// applied.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue",
				(noApplyAmount.subtract(line.getMoney() == null ? BigDecimal.ZERO
						: line.getMoney())) + "!!@~~@!!"
						+ subjectPaymentSum);
	}
	
	/**
	 * description:保存付款省计划明细
	 * 
	 * @throws BfpException
	 */
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {		
		// Validates and completes the line before the base saveDetail stores it. Each failed rule
		// throws with its own message.
		parseModeal();
		// 获取主表
		BudgetPlanMDVO vo = (BudgetPlanMDVO)this.getValueObject();	
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)detailValueObject;	
		if(line.getSupplierType() == 1 && line.getSupplier() != null){//供应商类别
			line.setSupplierName(line.getSupplier().getName()); 
		}
		// A missing payer unit is taken from the activity context that changeContract fills, and a
		// contract's party A overrides either value.
		if(line.getPayerUnit() == null ){//付款单位
			ProjectPartnerVO payerUnit = (ProjectPartnerVO)getBfpActivityContext().get("payerUnit");
			line.setPayerUnit(payerUnit);
		}
		if(line.getContract()!=null){
			line.setPayerUnit(line.getContract().getPartA());
		}
		//附件数量
    	String appendixName = line.getAppendixName() ;	
    	if(appendixName!=null && !"".equals(appendixName))
    	{
    		// appendixNum is the number of comma-separated names, so "a.pdf,b.doc" gives 2. A
    		// blank name keeps the old count.
    		int appendixNum = appendixName.split(",").length;
    		line.setAppendixNum(appendixNum) ;
    	}
    	
    	//预计合同：收款单位不能为空
		if(line.getType()!=null && line.getType().getLargeClass()==2 && line.getSupplierType() == 1 && line.getSupplier()  == null){
			throw new BfpException("预计合同收款单位不能为空，请核实！");
		}
		if(line.getType()!=null && line.getType().getLargeClass() == 2 && StringUtils.isEmpty(line.getRemark())){
			throw new BfpException("预计合同款项说明不能为空，请核实！");
		}
		// supplierName is rewritten from the supplier, or set to "" when no supplier is chosen.
		line.setSupplierName(line.getSupplier()==null?"":line.getSupplier().getName()) ;
    	
    	boolean monthFinancingSubject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
    	// With subjects required, every non-status-3 subject line must have a subject, and their
    	// amounts must add up to the line money. compareTo treats 100 and 100.00 as equal.
    	if(monthFinancingSubject) {
    		//获取明细表格相关数据
			Collection<BudgetPlanSubjectLineVO> coll = line.getBudgetPlanSubjectLine();
			if(coll == null || coll.isEmpty()){
				throw new BfpException("月度资金计划编制启用科目则成本归集行不 能为空，请核实 ");
			}
			
			BigDecimal total = BigDecimal.ZERO;
			for (BudgetPlanSubjectLineVO subs : coll) {
				if(subs.getOprStatus() !=3){
					if(subs.getProjectSubject() ==null && subs.getCompanySubject() == null){
						throw new BfpException("成本归集科目不能为空，请核实 ");
					}
					total = total.add(subs.getAmount());
				}
			}
			if(line.getMoney().compareTo(total)!=0){
				throw new BfpException("本次申请金额 ,不等于成本归集金额合计，请核实 ");
			}
			
			// A collection whose rows all have status 3 passes the empty test above but is refused
			// here.
			boolean flag = true;
			if(CollectionUtils.isNotEmpty(coll)){
				for (BudgetPlanSubjectLineVO subLine : coll) {
					if(subLine.getOprStatus() !=3){
						flag = false;
					}
				}
			
			}
			if(flag){
				throw new BfpException("月度资金计划编制启用科目则成本归集行不能为空，请核实!");
			}
    	}else {
	    	// Without required subjects, lines of large class 3 or 4 must differ from every other
	    	// non-status-3 line in type, project, supplier type or payer unit.
	    	if(line.getType()!=null && (line.getType().getLargeClass()==4 || line.getType().getLargeClass()==3)) {
	    		String project = line.getProject()==null?"":line.getProject().getOid();
		    	String payUnit = line.getPayerUnit()==null?"":line.getPayerUnit().getOid();
		    	Collection<BudgetPlanMDLineVO> lines = vo.getBudgetPlanMDLine();
	    		if(CollectionUtils.isNotEmpty(lines)) {
	    			for(BudgetPlanMDLineVO mx : lines) {
	    				String project2 = mx.getProject()==null?"":mx.getProject().getOid();
	    				String payUnit2 = mx.getPayerUnit()==null?"":mx.getPayerUnit().getOid();
	    				if(mx.getOprStatus()==3 || mx.getOid().equals(line.getOid()) || 
	    						!(mx.getType().equals(line.getType())) || 
	    						!(project.equals(project2)) || 
	    						!(mx.getSupplierType() == line.getSupplierType()) ||
	    						!(payUnit2.equals(payUnit)) ) {
	    					continue;
	    				}
	    				throw new BfpException("月度资金计划编制未启用科目时，项目+类别+收款单位类别+付款单位不能重复，请核实!");
	    			}
	    		}
	    	}
    	}
		
		// The money name is required only when subjects are required.
		if(line.getMoneyName()==null&&monthFinancingSubject){
			throw new BfpException("款项名称不能为空，请核实！");
		}
		super.saveDetail(detailValueObject) ;
	}
	
	public void modifyDetail() throws BfpException{	
		// After the base loads the line, the page flags are set as in createNewDetailValueObject.
		// whetherContractType is true for large class 3 or 4, and isSupplier is true unless
		// supplierType is 1.
		super.modifyDetail();
		BudgetPlanMDLineVO line = (BudgetPlanMDLineVO)this.getDetailValueObject();
		boolean monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, line.getParent().getCompany(), line.getProject());
		// With grouping on, the line's project is replaced by the header project, or by null when
		// no header is present.
		if(monthFinancingProject){
			ProjectVO project = null;
			if(getValueObject()!=null){
				project = (ProjectVO) ((BudgetPlanMDVO)getValueObject()).getProject();
			}
			line.setProject(project);
			if(project!=null){
				addInitData("isBudgetItem", true);
			}else{
				addInitData("isBudgetItem", false);
			}
		}else{
			if(line.getProject() !=null){
				addInitData("isBudgetItem", true);
			}else{
				addInitData("isBudgetItem", false);
			}
		}
		if(line.getType() !=null){
			short large = line.getType().getLargeClass();
			if(large==1){
				addInitData("whetherContract", true);
			}else{
				addInitData("whetherContract", false);
			}
			if(large == 4 || large == 3){
				addInitData("whetherContractType", true);
			}else {
				addInitData("whetherContractType", false);
			}
		}else{
			addInitData("whetherContract", false);
		}
		if(line.getSupplierType()==1){
			addInitData("isSupplier", false);
		}else{
			addInitData("isSupplier", true);
		}
		addInitData("oprstatus","2");
		ConstraintProject(line.getProject());
	}
	
	// Writes DetailyearConstraintMonthFinancing as false when the given project is listed in the
	// header's manyProject setting; execAction fills the same key from the setting. Without a
	// header, or with a null project or a null set, nothing is written.
	public void ConstraintProject(IProjectVO project) throws BfpException{
		Set set = new HashSet();
		if(getValueObject()!=null){
			BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		    set = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
		}
		if(project==null || set == null){
			return;
		}
	   	Iterator it = set.iterator();
		while(it.hasNext()){
			ProjectVO map = (ProjectVO)it.next();
			if(project.getOid().equals(map.getOid())){
				addInitData("DetailyearConstraintMonthFinancing", false);
			}
		}
	}
	
	public void viewDetail() throws BfpException{
		// Subject lines whose amount is zero, 0.00 included, are removed from the line's own
		// collection, not from a copy, before the line is shown.
		BudgetPlanMDLineVO detailValueObject = (BudgetPlanMDLineVO)this.getCurrentDetailValueObject();
		if(detailValueObject.getType() !=null){
			short large = detailValueObject.getType().getLargeClass();
			if(large==1){
				addInitData("whetherContract", true);
			}else{
				addInitData("whetherContract", false);
			}
		}else{
			addInitData("whetherContract", false);
		}
		if(detailValueObject.getBudgetPlanSubjectLine()!=null && !detailValueObject.getBudgetPlanSubjectLine().isEmpty()){
			Iterator it = detailValueObject.getBudgetPlanSubjectLine().iterator();
			while(it.hasNext()){
				BudgetPlanSubjectLineVO l = (BudgetPlanSubjectLineVO)it.next();
				if(l.getAmount().compareTo(BigDecimal.ZERO)==0){
					it.remove();
				}
			}
		}
		enrollOprDetailValueObject(detailValueObject);
		ConstraintProject(detailValueObject.getProject());
		addInitData("oprDetailValueObject", detailValueObject);
	}

	// Changes column widths of the two detail tables on a clone of the base item, so the changes
	// belong to the returned item.
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		 MUIItem tableItem = super.getTableMUIItem(property) ;
		 
		if(tableItem!=null && "budgetPlanMDLine".equals(property) && getValueObject() != null){
			BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
			boolean hasProject = false;
			if(vo.getOprStatus()==0){
				IBfpValueObject bfpValueObject = null;
				if(bfpValueObject == null) {
					bfpValueObject = (IBfpValueObject)this.getSession().get("detailData") ;  
					if( !StringUtils.isEmpty(this.getParameter("oid")) && bfpValueObject != null &&  !this.getParameter("oid").equals(bfpValueObject.getOid()) ) {
						bfpValueObject = null ;
					}
					if(bfpValueObject == null) {
						String oid = this.getParameter("oid") ;
						if(!StringUtils.isEmpty(oid) ) {
							String hql = " select count(vo.project.oid) from BudgetPlanMDVO vo where vo.oid=?" ;
							List listParam = new ArrayList() ;
							listParam.add(new ServiceParam(hql, String.class)) ;
							listParam.add(new ServiceParam(new Object[]{oid}, Object[].class)) ;
							List rs = (List)InvokeCtrlService("findByHQL", listParam) ;
							long count = (Long)rs.get(0) ;
							hasProject = count>0 ;
						}
					}
				}
				if(bfpValueObject != null) {	
					hasProject = BeanUtils.getValue(bfpValueObject, "project") != null;
				}	
			}else{
				hasProject = getValueObject()==null ? false : BeanUtils.getValue(getValueObject(), "project") != null;
			}
			try {
				tableItem = (MUIItem)tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			// The three yearly columns are hidden when the limit is off or when the header project
			// is in manyProject.
			boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, vo.getCompany(), vo.getProject());
			Set set = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
			if(vo.getProject()!=null && set!=null){
			   	Iterator it = set.iterator();
		    	while(it.hasNext()){
		    		ProjectVO map = (ProjectVO)it.next();
		    		if(vo.getProject().getOid().equals(map.getOid())){
		    			yearConstraintMonthFinancing = false;
		    		}
		    	}
			}
			boolean monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
		    List  subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
		    for(int i=0; subPropertyItemList != null && i<subPropertyItemList.size(); i++) {
		    	MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
		    	// Headers with oprStatus 0 show the review, balance and payment columns at width
		    	// 100 and the two review notes at 200. Other headers hide reviewMoney and both
		    	// notes.
		    	if(vo.getOprStatus()==0){
			    	if("reviewMoney".equals(item.getMProperty().getCode())) {
			    		item.setWidth(100);
			    	}
			    	if("monBalance".equals(item.getMProperty().getCode())) {
			    		item.setWidth(100);
			    	}
			    	
			    	if("payMentAmount".equals(item.getMProperty().getCode())) {
			    		item.setWidth(100);
			    	}
			    	
			    	if("adminReview".equals(item.getMProperty().getCode())) {
			    		item.setWidth(200);
			    	}
			    	if("financeReview".equals(item.getMProperty().getCode())) {
			    		item.setWidth(200);
			    	}
		    	}else{
		    		if("reviewMoney".equals(item.getMProperty().getCode())) {
			    		item.setWidth(0);
			    	}
		    		if("adminReview".equals(item.getMProperty().getCode())) {
			    		item.setWidth(0);
			    	}
			    	if("financeReview".equals(item.getMProperty().getCode())) {
			    		item.setWidth(0);
			    	}
		    	}
		    	
		    	if(!yearConstraintMonthFinancing){
		    		if("budgetY".equals(item.getMProperty().getCode())) {
		    			item.setWidth(0);
			    	}
		    		if("appBudgetY".equals(item.getMProperty().getCode())) {
		    			item.setWidth(0);
			    	}
		    		if("unAppBudgetY".equals(item.getMProperty().getCode())) {
		    			item.setWidth(0);
			    	}
		    	}
		    	
		    	// With project grouping the header carries the project, so the line's project
		    	// column is hidden. Otherwise it is 120 wide.
		    	if(monthFinancingProject){
			    	if("project".equals(item.getMProperty().getCode())) {
			    		item.setWidth(0);
			    	}
		    	}else{
		    		if("project".equals(item.getMProperty().getCode())) {
			    		item.setWidth(120);
			    	}
		    	}
		    }
		}else if(tableItem!=null && "budgetPlanMDLine.budgetPlanSubjectLine".equals(property) && getDetailValueObject()!= null){
			BudgetPlanMDLineVO vo = (BudgetPlanMDLineVO)getDetailValueObject();
			// The subject-line table hides its taxs column for large classes 2, 3 and 4.
			if(vo.getType()!=null && (vo.getType().getLargeClass()==3 || vo.getType().getLargeClass()==4 || vo.getType().getLargeClass()==2)){
				try {
					tableItem = (MUIItem)tableItem.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				List  subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
				for(int i=0; subPropertyItemList != null && i<subPropertyItemList.size(); i++) {
			    	MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
			    	if("taxs".equals(item.getMProperty().getCode())) {
			    		item.setWidth(0);
			    	}
				}
			}
		}
		 return tableItem ;
	}	
	
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		// For the line table, sorts a copy of the rows before the base class builds the grid JSON.
		// Headers with oprStatus 0 use the type, subject and project key from initialDetail, and
		// other headers sort by id. Other properties go straight to the base class, and a null
		// list becomes an empty one.
		BudgetPlanMDVO vo = (BudgetPlanMDVO)getValueObject();
		if(!"budgetPlanMDLine".equals(property)){
			return super.getJqGridJsonData(params, dataList, page, property,mActivity);
		}
		List list = new ArrayList(dataList!=null?dataList:new ArrayList());
		if(dataList != null && vo != null && vo.getOprStatus()==0){
			Collections.sort(list, new Comparator() {
				public int compare(Object arg0, Object arg1) {
					BudgetPlanMDLineVO line1 = (BudgetPlanMDLineVO) arg0;
					BudgetPlanMDLineVO line2 = (BudgetPlanMDLineVO) arg1;
					if (line1 == null || line2 == null) {
						return 0;
					}
					String projectOid1 = line1.getProject() == null ? "" : line1.getProject().getOid();
					String projectOid2 = line2.getProject() == null ? "" : line2.getProject().getOid();
					projectOid1 = String.format("%-100s", projectOid1) ;
					projectOid2 = String.format("%-100s", projectOid2) ;
					
					String budgetitemoid1 = "";
					if(line1.getProject() !=null){
						if (line1.getBudgetItem() != null) {
							budgetitemoid1 = line1.getBudgetItem().getStruId();
						}
					}else{
						if (line1.getSubjectC() != null) {
							budgetitemoid1 = line1.getSubjectC().getStruId();
						}
					}
					String budgetitemoid2 = "";
					if(line2.getProject() !=null){
						if (line2.getBudgetItem() != null) {
							budgetitemoid2 = line2.getBudgetItem().getStruId();
						}
					}else{
						if (line2.getSubjectC() != null) {
							budgetitemoid2 = line2.getSubjectC().getStruId();
						}
					}
					budgetitemoid1 = String.format("%-100s", budgetitemoid1) ;
					budgetitemoid2 = String.format("%-100s", budgetitemoid2) ;
					String typeOid1 = line1.getType()==null?"":line1.getType().getOid();
					String typeOid2 = line2.getType()==null?"":line2.getType().getOid();
					typeOid1 = String.format("%-100s", typeOid1) ;
					typeOid2 = String.format("%-100s", typeOid2) ;
					
					return (typeOid1+budgetitemoid1+projectOid1).compareTo(typeOid2+budgetitemoid2+projectOid2);			
				}				
			});
		}else{
			CollectionUtils.sort(list, "id");
		}		
		return super.getJqGridJsonData(params, list, page, property,mActivity);
	}
}
