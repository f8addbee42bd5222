/*
 * Serves the verification screen for monthly budget plans (BudgetPlanMCVO), each with plan lines
 * that own subject lines. execAction runs the base action first and then adds contract-setting
 * flags to the page's init data; for list queries it limits results to plans with status 3 and
 * then passes the list through a control service. When the budgetPrecision setting is 2, amounts
 * are scaled by 10000: multiplied in viewDetail and divided in the other views. initTreeList
 * builds a tree of account lines with the plan lines attached and rolls amounts up into parent
 * rows, while budgetPlanMC_save totals review money and saves through control services. All
 * methods share the current plan from getValueObject() and publish results through addInitData or
 * the activity context's "queryList".
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil.ContractSettingEnum;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.groupmanagement.subject.vo.CompanyAccountVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * Control enters through execAction and the public action methods, which the base class resolves
 * by action code; getExecActionResult then picks the result name the page renders.
 */
@SuppressWarnings("serial")
public class MonthBudgetPlanVerifyMain extends PVoucherWithAttachmentMain implements IMonthBudgetPlanVerifyMain {

	/**
	 * Returns both nested detail levels as dotted paths joined by a comma: the plan lines, then
	 * each plan line's subject lines.
	 */
	public String getDetailProperty() {
		return "budgetPlanMCLine,budgetPlanMCLine.budgetPlanMCSubjectLine";
	}

	
	
	/**
	 * Uses the same two-level path list as getDetailProperty, so editing covers the subject lines
	 * under each plan line as well.
	 */
	public String getEditDetailProperty() {
		return "budgetPlanMCLine,budgetPlanMCLine.budgetPlanMCSubjectLine";
	}

	/**
	 * Runs in three steps. Query actions first set a filter and switch off permission checks.
	 * super.execAction then performs the standard work. The branches after it post-process the
	 * value object or list that super produced, according to the same action code.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if("initial".equals(action.getCode()) 
				|| "commonQuery".equals(action.getCode())
				|| "queryData".equals(action.getCode())){
			// This fragment is appended to the base query's where clause, so only plans whose
			// status is 3 reach the list; the three permission flags are cleared so user, common
			// and project permissions do not narrow it further.
			this.getBfpActivityContext().put("customWhere", " and BudgetPlanMCVO.status = 3");
			this.setUserPermission(false);
			this.setCommonPermission(false);
			this.setProjectPermission(false);
		}
		super.execAction(action);
		if ("create".equals(action.getCode()) || "modify".equals(action.getCode())
				|| "changeProject".equals(action.getCode()) || "changeCompany".equals(action.getCode())
				|| "showInformation".equals(action.getCode())) {
			// For a new plan the value object can be null, so the header flags fall back to the
			// session company and no project.
			BudgetPlanMCVO vo = (BudgetPlanMCVO) this.getValueObject();
			//是否启用月度资金计划项目列
			boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingProject,
					vo==null?getCompany():vo.getCompany(), null);				
			this.addInitData("monthFinancingProject", monthFinancingProject);			
			//是否启用部门列
			boolean monthFinancingDepartment = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingDepartment,
					vo==null?getCompany():vo.getCompany(), null);				
			this.addInitData("monthFinancingDepartment", monthFinancingDepartment);
			//参数月度资金计划是否是预算管控
			boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.yearConstraintMonthFinancing,
					vo==null?getCompany():vo.getCompany(), null);
			//如果是多项目中的项目，不做预算管控
			this.addInitData("yearConstraintMonthFinancing", yearConstraintMonthFinancing);
			// manyProject returns a set of projects for the company. If the plan's project is in
			// that set, yearConstraintMonthFinancing is added again as false under the same key,
			// which turns budget control off for that plan.
			if (vo != null && vo.getProject() != null) {
				Set<ProjectVO> set = (Set<ProjectVO>) ContractSettingsUtil.getInstance().getContractSettingValue(
						ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
				if (vo.getProject() != null && set != null) {
					Iterator<ProjectVO> it = set.iterator();
					while (it.hasNext()) {
						ProjectVO map = it.next();
						if (vo.getProject().getOid().equals(map.getOid())) {
							this.addInitData("yearConstraintMonthFinancing", false);
						}
					}
				}
			}
		}else if("budgetPlanMC_save".equals(action.getCode())){
			// Runs after super.execAction, so the base action has already been handled when the
			// review totals are saved.
			this.budgetPlanMC_save();
		}
		else if("modifyDetail".equals(action.getCode()) || "viewDetail".equals(action.getCode())){
			// Detail flags are stored with a "Detail" prefix so they do not collide with the
			// header flags above. Unlike the header branch, these lookups pass the plan's project
			// and read vo without a null check.
			BudgetPlanMCVO vo = (BudgetPlanMCVO) this.getValueObject();
			boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
			this.addInitData("DetailmonthFinancingProject", monthFinancingProject);
			boolean monthFinancingRequiredSubject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
			this.addInitData("DetailmonthFinancingRequiredSubject", monthFinancingRequiredSubject);
			//参数月度资金计划是否是预算管控
			boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.yearConstraintMonthFinancing,
					vo.getCompany(), vo.getProject());
			this.addInitData("DetailyearConstraintMonthFinancing", yearConstraintMonthFinancing);
			// The setting comes back as a Short object and is unboxed into a short before being
			// stored in init data.
			short yearConstraintMonthFinancingCheckLevel=(Short)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.yearConstraintMonthFinancingCheckLevel, vo.getCompany(), vo.getProject());
			this.addInitData("DetailyearConstraintMonthFinancingCheckLevel", yearConstraintMonthFinancingCheckLevel);
			// Applies the same manyProject override as the header branch, but to the detail-level
			// key.
			if (vo != null && vo.getProject() != null) {
				Set<?> set = (Set<?>) ContractSettingsUtil.getInstance().getContractSettingValue(
						ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
				if (vo.getProject() != null && set != null) {
					Iterator<?> it = set.iterator();
					while (it.hasNext()) {
						ProjectVO map = (ProjectVO) it.next();
						if (vo.getProject().getOid().equals(map.getOid())) {
							this.addInitData("DetailyearConstraintMonthFinancing", false);
						}
					}
				}
			}
		}
		else if("initial".equals(action.getCode()) 
				|| "commonQuery".equals(action.getCode())
				|| "queryData".equals(action.getCode())){
			// By this point the base query has stored its result list under "queryList" in the
			// activity context.
			List dataList = (List) getBfpActivityContext().get("queryList");
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(dataList, List.class));
			// The findBudgetPlanMCsByList service receives the whole list and returns the list
			// that replaces it, so the grid shows the service's version of each plan.
			dataList = (List) this.InvokeCtrlService("findBudgetPlanMCsByList", splist);
			this.getBfpActivityContext().put("queryList",dataList);
		}
	}

	/**
	 * Maps action codes to result names. For the two detail actions, the request's "property"
	 * parameter is appended: viewDetail with property budgetPlanMCLine gives
	 * "viewDetailbudgetPlanMCLine". initTreeList returns "none" because that method writes its
	 * JSON straight to the response.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("initTreeList".equals(action.getCode())) {
			return "none";
		} else if ("viewDetail".equals(action.getCode())) {
			return "viewDetail" + this.getParameter("property");
		} else if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInput" + this.getParameter("property");
		}
		return super.getExecActionResult(action);
	}
	/**
	 * For the plan-line grid only, each row's subjectName is rebuilt from the subject lines held
	 * in memory. The old key is removed first because json-lib's accumulate turns an existing key
	 * into an array instead of replacing the value.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page,String property,MActivity mActivity) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params,dataList, page,property,mActivity);
		if("budgetPlanMCLine".equals(property)){
			JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
			if(jsonArray!=null && !jsonArray.isEmpty()){
				for(int i=0;i<jsonArray.size();i++){
					JSONObject obj = (JSONObject)jsonArray.get(i);
					String oid = (String)obj.get("oid");
					obj.remove("subjectName");
					obj.accumulate("subjectName", this.subjectNameByParent(oid));
				}
				return jsonObject;
			}
		}
		return jsonObject;
	}
	
	/**
	 * Finds the plan line with the given oid among the current plan's lines and lists its subject
	 * lines that are not deleted (oprStatus 3 is skipped). Each entry reads "name(code)", using
	 * the company subject when present and the project subject otherwise. A cost project adds its
	 * name and "-" in front, and "<br/>" follows every entry: e.g. "Site A-Steel(5001)<br/>".
	 * Returns "" when there is no plan, no lines, no match, or no subject collection.
	 */
	public String subjectNameByParent(final String oid){		
		BudgetPlanMCVO vo = (BudgetPlanMCVO) this.getValueObject();
		if(vo!=null){
			Collection coll = vo.getBudgetPlanMCLine();
			if(coll==null || coll.isEmpty())
				return "";
			List lines = new ArrayList(coll);
			// The match condition is handed to CollectionUtils.fetchFirst as an expression string
			// with the oid quoted inside it.
			BudgetPlanMCLineVO line = (BudgetPlanMCLineVO)CollectionUtils.fetchFirst(lines, "'"+oid+"'.equals(oid)");
			if(line!=null){
				Collection<BudgetPlanMCSubjectLineVO> nColl = line.getBudgetPlanMCSubjectLine();
				if(nColl!=null){
					StringBuffer sb = new StringBuffer();
					for(BudgetPlanMCSubjectLineVO lin:nColl){
						if(lin.getOprStatus()!=3){
							// One live subject line with neither subject makes the whole result
							// empty, even if other entries were already built.
							if(lin.getCompanySubject()==null && lin.getProjectSubject()==null)
								return "";
							String name = lin.getCompanySubject()==null?lin.getProjectSubject().getName()+"("+lin.getProjectSubject().getCode()+")":lin.getCompanySubject().getName()+"("+lin.getCompanySubject().getCode()+")";
							if(lin.getCostProject()!=null){
								name = lin.getCostProject().getName()+"-"+name;
							}
							name =name+"<br/>";
							
							sb.append(name);
						}
					}
					return sb.toString();
				}
			}
		}
		return "";
	}

	/**
	 * Prepares one plan line for the read-only view. When budgetPrecision is 2, each amount is
	 * multiplied by 10000 and rounded half-up to 2 places, with null turned into zero: a budgetY
	 * of 1.2345 becomes 12345.00. This is the reverse of the division done in initialDetail and
	 * parseTreeToOpenNode.
	 */
	public void viewDetail() throws BfpException {
		BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) this.getCurrentDetailValueObject();

		BudgetPlanMCVO vo = (BudgetPlanMCVO) this.getValueObject();


		short budgetPrecision = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.budgetPrecision,
				vo.getCompany(), vo.getProject());				
		if(budgetPrecision==2){
			line.setSettlementMoney(
					line.getSettlementMoney()==null?
							BigDecimal.ZERO:
								line.getSettlementMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));//结算金额
			line.setContractMoney(
					line.getContractMoney()==null?
							BigDecimal.ZERO:line.getContractMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));//合同金额
			line.setAppMoney(line.getAppMoney()==null?BigDecimal.ZERO:line.getAppMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));;//本次申请金额		
			line.setNonAppMoney(line.getNonAppMoney()==null?BigDecimal.ZERO:line.getNonAppMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));;//不含本次申请金额			
			line.setBudgetY(line.getBudgetY()==null?BigDecimal.ZERO:line.getBudgetY().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));//年度预算
			line.setAppBudgetY(line.getAppBudgetY()==null?BigDecimal.ZERO:line.getAppBudgetY().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));//最新年度预算
			// Must come after the budgetY and appBudgetY setters, because it reads their scaled,
			// non-null values: 12345.00 − 5000.00 gives 7345.00.
			line.setUnAppBudgetY(line.getBudgetY().subtract(line.getAppBudgetY()).setScale(2, BigDecimal.ROUND_HALF_UP));
			line.setMoney(line.getMoney()==null?BigDecimal.ZERO:line.getMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));//申请金额
			line.setReviewMoney(line.getReviewMoney()==null?BigDecimal.ZERO:line.getReviewMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));//审定金额
		}
		// whetherContract is true only for a type whose largeClass is 1; a missing type counts as
		// not a contract.
		if(line.getType()!=null){
			short large =  line.getType().getLargeClass();
			if(large==1){//如果选择是合同，显示合同列表
				this.addInitData("whetherContract",true);
			}else{
				this.addInitData("whetherContract",false);
			}

		}else{
			this.addInitData("whetherContract",false);
		}
		// Registers the line as the detail being operated on and exposes it to the page under
		// oprDetailValueObject.
		this.enrollOprDetailValueObject(line);
		this.addInitData("oprDetailValueObject", line);
	}


	@Override
	public void initial() throws BfpException {
		super.initial();
	}



	/**
	 * Only the budgetPlanMCLine property is post-processed. The rows come from
	 * model.detailTableData on the XWork value stack and are copied into an ArrayList so they can
	 * be sorted. With the department column enabled, the rows are sorted, tagged with the
	 * precision and rescaled; otherwise they are only sorted. The result replaces detailTableData
	 * in init data.
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		String propertyStr = this.getParameter("property");
		if(propertyStr!=null && !"".equals(propertyStr)){
			if("budgetPlanMCLine".equals(propertyStr)){
				java.util.Collection dataList = (java.util.Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
				if(dataList!=null){
					List detailTableData = new ArrayList(dataList);
					BudgetPlanMCVO vo = (BudgetPlanMCVO) this.getValueObject();
					boolean monthFinancingDepartment = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
							ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject());				
					if(monthFinancingDepartment){
						detailTableData = this.sortLine(detailTableData);
						short budgetPrecision = (Short)(ContractSettingsUtil.getInstance()).getContractSettingValue(
								ContractSettingEnum.budgetPrecision,
								vo.getCompany(), vo.getProject());		
						for(int i=0;i<detailTableData.size();i++){
							BudgetPlanMCLineVO line = (BudgetPlanMCLineVO)detailTableData.get(i);	
							line.setBudgetPrecision(budgetPrecision);
							// A review amount of exactly zero is taken as "not yet reviewed" and
							// replaced by the applied money before scaling, so both are divided
							// once: money 25000 with review 0 gives 2.50 for each.
							if(line.getReviewMoney()!=null && line.getReviewMoney().compareTo(BigDecimal.ZERO) == 0){
								line.setReviewMoney(line.getMoney());
							}
							// Divides by 10000 and rounds half-up to 2 places, with nulls turned
							// into zero: 123456 becomes 12.35.
							if(budgetPrecision==2){
								line.setSettlementMoney(
										line.getSettlementMoney()==null?
												BigDecimal.ZERO:
													line.getSettlementMoney().divide(new BigDecimal("10000"),2, BigDecimal.ROUND_HALF_UP));//结算金额
								line.setContractMoney(
										line.getContractMoney()==null?
												BigDecimal.ZERO:line.getContractMoney().divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP));//合同金额
								line.setAppMoney(line.getAppMoney()==null?BigDecimal.ZERO:line.getAppMoney().divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP));;//本次申请金额		
								line.setNonAppMoney(line.getNonAppMoney()==null?BigDecimal.ZERO:line.getNonAppMoney().divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP));;//不含本次申请金额			
								line.setBudgetY(line.getBudgetY()==null?BigDecimal.ZERO:line.getBudgetY().divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP));//年度预算
								line.setAppBudgetY(line.getAppBudgetY()==null?BigDecimal.ZERO:line.getAppBudgetY().divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP));//最新年度预算
								line.setMoney(line.getMoney()==null?BigDecimal.ZERO:line.getMoney().divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP));//申请金额
								line.setReviewMoney(line.getReviewMoney()==null?BigDecimal.ZERO:line.getReviewMoney().divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP));//审定金额
							}
						}
					}else{
						detailTableData = this.sortLine(detailTableData);
					}
					this.addInitData("detailTableData", detailTableData);
				}
			}
		}
	}
	
	/**
	 * 同一项目部分显示 
	 * 
	 * @param detailTableData
	 * @return
	 */
	public List sortLine(List detailTableData){
		// Sorts the list in place, so the caller's list is reordered as well as returned. Lines
		// are ordered by plan project oid and then by plan department oid, which groups the lines
		// of one project together. A null element compares equal to anything, and a missing
		// project or department counts as an empty oid.
		Collections.sort(detailTableData, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				BudgetPlanMCLineVO line1 = (BudgetPlanMCLineVO)o1;
				BudgetPlanMCLineVO line2 = (BudgetPlanMCLineVO)o2;
				if(line1==null || line2==null)
					return 0;
				String projectOid1 = line1.getProject_2()==null?"":line1.getProject_2().getOid();
				String projectOid2 = line2.getProject_2()==null?"":line2.getProject_2().getOid();
				// Each oid is right-padded to 100 characters so the concatenated keys compare
				// field by field. Unpadded, "A"+"X" would sort after "AB"+""; padded, "A" followed
				// by spaces sorts before "AB", so the project decides first.
				projectOid1 = String.format("%-100s", projectOid1);
				projectOid2 = String.format("%-100s", projectOid2);	
				String budgetitemoid1 = "";
				if(line1.getProject_2()!=null){
					if(line1.getBudgetItem()!=null)
						budgetitemoid1 = line1.getBudgetItem().getStruId();
				}else{
					if(line1.getSubjectC()!=null)
						budgetitemoid1 = line1.getSubjectC().getStruId();
				}
				String budgetitemoid2 = "";	
				if(line1.getProject_2()!=null){
					if(line2.getBudgetItem()!=null)
						budgetitemoid2 = line2.getBudgetItem().getStruId();
				}else{
					if(line2.getSubjectC()!=null)
						budgetitemoid2 = line2.getSubjectC().getStruId();
				}		
				budgetitemoid1 = String.format("%-100s", budgetitemoid1);
				budgetitemoid2 = String.format("%-100s", budgetitemoid2);
				
				String departOid1 = line1.getPlanDepart()==null?"":line1.getPlanDepart().getOid();
				String departOid2 = line2.getPlanDepart()==null?"":line2.getPlanDepart().getOid();
				departOid1 = String.format("%-100s", departOid1);
				departOid2 = String.format("%-100s", departOid2);
				
				String typeOid1 = line1.getType()==null?"":line1.getType().getOid();
				String typeOid2 = line2.getType()==null?"":line2.getType().getOid();
				typeOid1 = String.format("%-100s", typeOid1);
				typeOid2 = String.format("%-100s", typeOid2);
				// Only the padded project and department keys take part in this comparison.
				return (projectOid1+departOid1).compareTo((projectOid2+departOid2));				
			}
		});
		// After sorting, display indexes are reassigned from 1 upward in the new order.
		int id = 1;
		for(int i=0;i<detailTableData.size();i++){
			BudgetPlanMCLineVO line = (BudgetPlanMCLineVO)detailTableData.get(i);
			line.setIndex(id);
			id++;
		}	
		return detailTableData;
	}
	

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}


	/**
	 * Adjusts the query result columns. When the monthFinancingProject setting is off, the project
	 * column gets width 0. A computed column, addInfo.monBalance, formatted "##,###.00" and 100
	 * wide, is then inserted after reviewMoney. The setting is read for the current plan or, when
	 * there is none, for the session company with no project.
	 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List<TableTitle> list = super.getTableTitle(queryScheme);
		int index = 1;
		if(list!=null && !list.isEmpty()){
			BudgetPlanMCVO vo = (BudgetPlanMCVO)this.getValueObject();		
			boolean monthFinancingProject = false;
			if(vo!=null){
				monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
						ContractSettingEnum.monthFinancingProject,
						vo.getCompany(), vo.getProject());
			}else{
				monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
						ContractSettingEnum.monthFinancingProject,
						getCompany(), null);
			}
			if(!monthFinancingProject){
				for(TableTitle tableTitle:list){
					if(tableTitle!=null && tableTitle.getName().equals("project")){
						tableTitle.setWidth(0);
					}
				}
			}
			// index ends one past the position of reviewMoney, so the new column goes right after
			// it; when that column is missing it goes last.
			for(TableTitle tableTitle:list){
				if(tableTitle!=null && tableTitle.getName().equals("reviewMoney")){
					break;
				}
				index ++;
			}
		}
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("本月审定差额");
		tt.setName("addInfo.monBalance");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		// Math.min keeps the insert position in range: with three titles and no reviewMoney, index
		// reaches 4 and the column is inserted at 3, the end.
		list.add(Math.min(index, list.size()), tt);
		return list;
	}




	/**
	 * Fills the computed monBalance column for every row of the main grid as money minus
	 * reviewMoney, with a missing value counted as zero: money 1000 and reviewMoney 800 give 200.
	 * Both values are cast to BigDecimal.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params,dataList, page);
		new JSONArray();
		JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
		if(jsonArray!=null && !jsonArray.isEmpty()){
			for(int i=0;i<jsonArray.size();i++){
				JSONObject obj = (JSONObject)jsonArray.get(i);
				BigDecimal money = (BigDecimal)(obj.get("money")==null?BigDecimal.ZERO:obj.get("money"));
				BigDecimal reviewMoney = (BigDecimal)(obj.get("reviewMoney")==null?BigDecimal.ZERO:obj.get("reviewMoney"));
				obj.accumulate("addInfo.monBalance", money.subtract(reviewMoney));

			}
			return jsonObject;
		}
		return jsonObject;
	}


	@Override
	public void create() throws BfpException {
		super.create();

	}

	public void checkLineMoney() throws BfpException{
		this.setUiEvent(true);

		String result = "";
		BudgetPlanMCVO vo = (BudgetPlanMCVO) this.getValueObject();
		BudgetPlanMCLineVO line = (BudgetPlanMCLineVO)this.getDetailValueObject();
		boolean yearConstraintMonthFinancing =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.yearConstraintMonthFinancing, vo.getCompany(), vo.getProject());
		short yearConstraintMonthFinancingCheckLevel=(Short)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.yearConstraintMonthFinancingCheckLevel, vo.getCompany(), vo.getProject());	  
		if (vo.getProject() != null) {
			Set<?> set = (Set<?>) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
			if (vo.getProject() != null && set != null) {
				Iterator<?> it = set.iterator();
				while (it.hasNext()) {
					ProjectVO map = (ProjectVO) it.next();
					if (vo.getProject().getOid().equals(map.getOid())) {
						yearConstraintMonthFinancing = false;
					}
				}
			}
		}
		short constraintBeginMonth = (Short) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.constraintBeginMonth,
				vo.getCompany(),vo.getProject());  //管控起始月
		String budgetItemName ="";
		// Only subject lines that are not deleted (oprStatus other than 3) are checked. A subject
		// line is reported when control is on, the check level is 1 or 2, the plan month is not
		// before constraintBeginMonth, and its amount exceeds yearUnAmount.
		if(line.getBudgetPlanMCSubjectLine()!=null && !line.getBudgetPlanMCSubjectLine().isEmpty()){
			Collection coll = line.getBudgetPlanMCSubjectLine();
			for(Iterator iter = coll.iterator();iter.hasNext();){
				BudgetPlanMCSubjectLineVO linen = (BudgetPlanMCSubjectLineVO)iter.next();
				if(linen.getOprStatus()!=3){

					// The manyProject set is fetched again for each subject line and tested
					// against the line's own project_2. Once this sets the flag to false, it stays
					// false for the remaining subject lines and for the returned string.
					Set<?> set = (Set<?>) ContractSettingsUtil.getInstance().getContractSettingValue(
							ContractSettingEnum.manyProject, vo.getCompany(), vo.getProject());
					if (line.getProject_2() != null && set != null) {
						Iterator<?> it = set.iterator();
						while (it.hasNext()) {
							ProjectVO map = (ProjectVO) it.next();
							if (line.getProject_2().getOid().equals(map.getOid())) {
								yearConstraintMonthFinancing = false;
							}
						}
					}
					if(line!=null){
						String projectName = "";
						if(line.getProject_2()!=null){
							// Lines tied to a project report the project subject; other lines
							// report the company subject, as "code:name".
							projectName = linen.getProjectSubject().getCode()+":"+linen.getProjectSubject().getName();
						}else{
							projectName = linen.getCompanySubject().getCode()+":"+linen.getCompanySubject().getName();
						}
						if( yearConstraintMonthFinancing
								&& (yearConstraintMonthFinancingCheckLevel==1 || yearConstraintMonthFinancingCheckLevel==2) 
								&&vo.getMonth()>=constraintBeginMonth 
								&& linen.getAmount().compareTo(linen.getYearUnAmount())>0){//申请金额大于全年预算的未申请额
							budgetItemName=budgetItemName+projectName+",";
						}
					}	
				}
			}
		}
		result = result + yearConstraintMonthFinancing + "@@"+yearConstraintMonthFinancingCheckLevel;
		if(!("").equals(budgetItemName)){
			// Drops the trailing comma left by the loop: "5001:Steel,5002:Cement," becomes
			// "5001:Steel,5002:Cement".
			result = result + "@@"+budgetItemName.substring(0, budgetItemName.length()-1);
		}else{
			result = result + "@@"+"00";
		}
		this.addInitData("returnValue", result);
	}
	/**
	 * 预算项的金额之和最大年度预算
	 * @param coll BudgetPlanMCLine行
	 * @param budgetitemoid 预算项oid 避免重复计算，因为月度资金计划允许同一个预算项在不同的行出现
	 * @return
	 * @throws BfpException
	 */
	public boolean isMoneySumMaxYearFinancing(Collection<BudgetPlanMCLineVO> coll,String budgetitemoid) throws BfpException{
		boolean flag = false;
		if(coll==null || coll.isEmpty() || budgetitemoid==null || "".equals(budgetitemoid))
			return flag;
		BigDecimal money_sum = BigDecimal.ZERO ;
		BigDecimal budgetY   = BigDecimal.ZERO;
		BigDecimal appBudgetY = BigDecimal.ZERO; 
		for(BudgetPlanMCLineVO line:coll){
			if(line!=null && line.getOprStatus()!=3){
				String budgetitemoid_v = "";
				if(line.getProject_2()!=null){
					if(line.getBudgetItem()!=null){
						budgetitemoid_v = line.getBudgetItem().getOid();
					}

				}else{
					if(line.getSubjectC()!=null){
						budgetitemoid_v = line.getSubjectC().getOid();
					}

				}

				if(budgetitemoid.equals(budgetitemoid_v)){
					BigDecimal money = line.getReviewMoney()==null?BigDecimal.ZERO:line.getReviewMoney();				
					money_sum = money_sum.add(money);//申请金额之和
					// budgetY and appBudgetY are overwritten on each match, not summed, so the
					// last matching line supplies them; this keeps a budget item that repeats over
					// several lines from being counted more than once.
					budgetY  = line.getBudgetY()==null?BigDecimal.ZERO:line.getBudgetY();
					appBudgetY  = line.getAppBudgetY()==null?BigDecimal.ZERO:line.getAppBudgetY();

				}
			}			
		}	
		// The applied budget is added to the summed review money before it is
		// compared with budgetY.
		money_sum = money_sum.add(appBudgetY);
		if(money_sum.compareTo(budgetY)>0){
			flag = true;
		}
		return flag;
	}
	
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	/**
	 * Registers the current plan as the object being operated on, exposes it to the page, and
	 * signals success with returnValue true, before a detail dialog opens.
	 */
	public void beforeDetail() {
		this.setUiEvent(true);
		BudgetPlanMCVO bfpObject = (BudgetPlanMCVO) this.getValueObject();	
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
		this.addInitData("returnValue", true);
		
	}
	
	/**
	 * Runs after super.modifyDetail has loaded the plan line. monthFinancingProject is looked up
	 * with the parent plan's company and the line's own project_2. When it is on, the line takes
	 * the plan header's project, and isBudgetItem tells whether that project exists. When it is
	 * off, isBudgetItem follows the line's project_2.
	 */
	public void modifyDetail() throws BfpException{
		super.modifyDetail();
		BudgetPlanMCLineVO line = (BudgetPlanMCLineVO)this.getDetailValueObject();
		boolean monthFinancingProject =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingProject,line.getParent().getCompany(), line.getProject_2());	
		//月度资金项目列为非必填项
		if(monthFinancingProject){
			ProjectVO project = null;
			if(this.getValueObject()!=null)
				project = (ProjectVO)((BudgetPlanMCVO)this.getValueObject()).getProject();
			line.setProject(project);
			if(project!=null){
				this.addInitData("isBudgetItem", true);
			}else{
				this.addInitData("isBudgetItem", false);
			}
		}else {
			//月度资金项目列为必填项
			if(line.getProject_2()!=null){
				this.addInitData("isBudgetItem", true);
			}else{
				this.addInitData("isBudgetItem", false);
			}
		}
		// largeClass 1 marks a contract. largeClass 3 or 4 sets whetherContractType. A line
		// without a type only gets whetherContract false; whetherContractType is not set at all in
		// that case.
		if(line.getType()!=null){
			short large =  line.getType().getLargeClass();
			if(large==1){
				this.addInitData("whetherContract",true);
			}else{
				this.addInitData("whetherContract",false);
			}
			if(large==4 || large ==3){
				this.addInitData("whetherContractType",true);
			}else{
				this.addInitData("whetherContractType",false);
			}
		}else{
			this.addInitData("whetherContract",false);
		}
	}
	
	

	/**
	 * After the base modify, review money is recomputed bottom up. Every subject line gets
	 * oprStatus 2, each plan line's reviewMoney becomes the sum over its subject lines, and the
	 * plan total is the sum over the plan lines. Example: subject lines with review 0 / amount
	 * 50000 and review 30000 give 80000 for the line. Plan lines with no subject lines keep their
	 * own reviewMoney and add nothing to the total.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		BudgetPlanMCVO vo = (BudgetPlanMCVO) this.getValueObject();
		if(vo!=null && vo.getBudgetPlanMCLine()!=null && !vo.getBudgetPlanMCLine().isEmpty()){
			Collection<BudgetPlanMCLineVO> coll = vo.getBudgetPlanMCLine();
			BigDecimal total = BigDecimal.ZERO;
			for(BudgetPlanMCLineVO line:coll){
				Collection<BudgetPlanMCSubjectLineVO> colld = line.getBudgetPlanMCSubjectLine();
				if(colld!=null && !colld.isEmpty()){
					BigDecimal sum = BigDecimal.ZERO;
					for(BudgetPlanMCSubjectLineVO lined:colld){
						BigDecimal reviewMoney = lined.getReviewMoney();
						lined.setOprStatus((short) 2);
						// A zero or null review money means not reviewed, so it takes the subject
						// amount. Each subject line is also marked
						// with oprStatus 2.
						if(reviewMoney==null || reviewMoney.compareTo(BigDecimal.ZERO)==0 ){
							reviewMoney = lined.getAmount();
							lined.setReviewMoney(reviewMoney);
						}
						sum = sum.add(lined.getReviewMoney());
					}
					line.setReviewMoney(sum);
					total = total.add(sum);
				}
			}
			vo.setReviewMoney(total);
			short budgetPrecision = (Short)(ContractSettingsUtil.getInstance()).getContractSettingValue(
					ContractSettingEnum.budgetPrecision,
					vo.getCompany(), vo.getProject());
			// With budgetPrecision 2, only the header money and the review total are divided by
			// 10000, to 4 places: the 80000 total becomes 8.0000. Line-level amounts stay as they
			// are.
			if(budgetPrecision==2){
				vo.setMoney(vo.getMoney()==null?BigDecimal.ZERO:vo.getMoney().divide(new BigDecimal("10000"),4,BigDecimal.ROUND_HALF_UP));
				vo.setReviewMoney(vo.getReviewMoney()==null?BigDecimal.ZERO:vo.getReviewMoney().divide(new BigDecimal("10000"),4,BigDecimal.ROUND_HALF_UP));				
			}
		}
	}
	
	/**
	 * Prepares the read-only plan view. When budget control is on, the findBudgetPlanMCLinesByDate
	 * service receives the plan, the monthFinancingTerm setting and the lines, and returns the
	 * lines to show. Each returned line then gets usingMoneyV set to the sum of usingMoneyI +
	 * usingMoneyV over its live subject lines, divided by 10000 to 4 places when the precision is
	 * 2.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		BudgetPlanMCVO mdvo = (BudgetPlanMCVO) this.getValueObject();
		short budgetPrecision = (Short)(ContractSettingsUtil.getInstance()).getContractSettingValue(
				ContractSettingEnum.budgetPrecision,
				mdvo.getCompany(), mdvo.getProject());
		if(budgetPrecision==2){
			// The header amounts are divided here, before the line work below; mdvo is
			// dereferenced for the settings lookup ahead of its null check further down.
			mdvo.setMoney(mdvo.getMoney()==null?BigDecimal.ZERO:mdvo.getMoney().divide(new BigDecimal("10000"),4,BigDecimal.ROUND_HALF_UP));
			mdvo.setReviewMoney(mdvo.getReviewMoney()==null?BigDecimal.ZERO:mdvo.getReviewMoney().divide(new BigDecimal("10000"),4,BigDecimal.ROUND_HALF_UP));
		}
		if(mdvo!=null && mdvo.getBudgetPlanMCLine()!=null && !mdvo.getBudgetPlanMCLine().isEmpty()){
			List detailTableData = new ArrayList(mdvo.getBudgetPlanMCLine());
			short monthFinancingTerm = (Short) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingTerm,
					mdvo.getCompany(), mdvo.getProject());
			
			boolean yearConstraintMonthFinancing =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.yearConstraintMonthFinancing, mdvo.getCompany(), mdvo.getProject());
			if(yearConstraintMonthFinancing){
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(mdvo, BudgetPlanMCVO.class));
				splist.add(new ServiceParam(monthFinancingTerm, short.class));
				splist.add(new ServiceParam(detailTableData, List.class));
				detailTableData = (List) this.InvokeCtrlService("findBudgetPlanMCLinesByDate", splist);
				for(int i=0;i<detailTableData.size();i++){
					BudgetPlanMCLineVO line = (BudgetPlanMCLineVO)detailTableData.get(i);
					Collection<BudgetPlanMCSubjectLineVO> subs = line.getBudgetPlanMCSubjectLine();	
					if(subs!=null && !subs.isEmpty()){
						BigDecimal sum = BigDecimal.ZERO;
						for(BudgetPlanMCSubjectLineVO sub:subs){
							if(sub.getOprStatus()!=3){
								sum = sum.add(sub.getUsingMoneyI().add(sub.getUsingMoneyV()));
							}
						}
						if(budgetPrecision==2){
							line.setUsingMoneyV(sum.divide(new BigDecimal("10000"), 4,BigDecimal.ROUND_HALF_UP));
						}else{
							line.setUsingMoneyV(sum);
						}						
					}					
				}
			}
			// The plan's line collection is always replaced by a new HashSet of the list, whether
			// or not the service ran, so line order is not kept.
			mdvo.setBudgetPlanMCLine(new HashSet(detailTableData));
		}
		// Calling getTableMUIItem here applies its column-width rules for the showInformation
		// action.
		this.getTableMUIItem("budgetPlanMCLine");
	}

	/**
	 * Writes a tree-grid JSON object with "total" and "rows" straight to the response, which is
	 * why getExecActionResult returns "none" for this action. If the plan has a project, the tree
	 * comes from the latest projectAccountLine version of that project; otherwise from the
	 * company's latest cmpAndProAccountLine version. parseLineHtml walks the tree from the root
	 * struId "". Afterwards each non-leaf row gets the totals of its leaf rows.
	 */
	public void initTreeList() throws BfpException{	
		final Map datas = new LinkedHashMap();
		List rows = new ArrayList();
		ProjectAccountVO projectAccount = null;
		BudgetPlanMCVO budgetplanmc = (BudgetPlanMCVO)this.getValueObject();
		Collection colls = budgetplanmc.getBudgetPlanMCLine();//获取所有的月度资金计划的分录
		if(colls!=null && !colls.isEmpty()){
			if(budgetplanmc.getProject()!=null){
				ProjectVO project = (ProjectVO)budgetplanmc.getProject();
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam( project.getOid(), String.class));		
				projectAccount = (ProjectAccountVO)this.InvokeCtrlService("getMaxVersionByProject", splist);
				Collection gaLine = projectAccount.getProjectAccountLine();
				MClass accountClass = this.getDetailMClass("projectAccountLine");
				rows = this.parseLineHtml(accountClass,gaLine, "","",colls);
			}else{
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam( budgetplanmc.getCompany().getOid(), String.class));
				CompanyAccountVO companyAccount = (CompanyAccountVO)this.InvokeCtrlService("getCompanyAccountLatestVer", splist);
				Collection gaLine = companyAccount.getCmpAndProAccountLine();
				MClass accountClass = this.getDetailMClass("cmpAndProAccountLine");
				rows = this.parseLineHtml(accountClass,gaLine, "","",colls);
			}
		}
		try {
			datas.put("total",rows.size());
			datas.put("rows", rows);
			HttpServletResponse rep = this.getResponse();
			// The response is declared as HTML in GBK, even though the body written below is JSON.
			rep.setContentType("text/html;charset=gbk");
			
			List list = (List)datas.get("rows");
			if(list!=null && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					Map lmap = (Map)list.get(i);
					String struid = (String)lmap.get("struId");
					// parseTreeToOpenNode stores leaf as the string "true" or "false", so it is
					// parsed here instead of cast.
					boolean leaf = Boolean.valueOf(lmap.get("leaf").toString());
					if(!leaf){//如果不是叶子节点收集数据
						this.collectGradually(lmap,list,struid);
					}
				}
			}
			
			rep.getWriter().println(Jacksons.toJson(datas));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 节点的信息归集
	 * @param lmap
	 * @param list
	 */
	public void collectGradually(Map lmap,List list,String struid){
		List layerList = this.findLayer(list, struid);
		layerList = this.sortTreeDatas(layerList, new Comparator() {

			@Override
			public int compare(Object o1, Object o2) {
				String struid_1 = (String)((Map)o1).get("struId");
				String struid_2 = (String)((Map)o2).get("struId");
				return struid_1.compareTo(struid_2);
			}
		});
		
		if(layerList!=null && !layerList.isEmpty()){
			BigDecimal budgetY   = BigDecimal.ZERO; //年度预算
			BigDecimal appBudgetY = BigDecimal.ZERO;  //最新一版年度预算
			
			BigDecimal contractMoney   = BigDecimal.ZERO;   //合同已付金额
			BigDecimal appMoney  = BigDecimal.ZERO;   //本次申请金额
			BigDecimal nonAppMoney         = BigDecimal.ZERO;   //不含本次申请
			BigDecimal money   = BigDecimal.ZERO;   //本月计划申请金额
			BigDecimal reviewMoney  = BigDecimal.ZERO;   //审定金额
			String struid_temp = "";
			for(int i=0;i<layerList.size();i++){
				Map map = (Map)layerList.get(i);
				budgetY       = budgetY.add(new BigDecimal(map.get("budgetY").toString())); 
				contractMoney = contractMoney.add(new BigDecimal(map.get("contractMoney").toString())); 
				appMoney      = appMoney.add(new BigDecimal(map.get("appMoney").toString())); 
				nonAppMoney   = nonAppMoney.add(new BigDecimal(map.get("nonAppMoney").toString())); 
				money         = money.add(new BigDecimal(map.get("money").toString())); 
				reviewMoney   = reviewMoney.add(new BigDecimal(map.get("reviewMoney").toString())); 
				String truid_in = map.get("struId").toString();				
				// appBudgetY is added only when the struId changes, because several plan lines can
				// hang on one account. Example: two leaves under 00010001 with appBudgetY 500 and
				// one under 00010002 with 300 give 800, while budgetY and the other amounts are
				// summed over all three rows.
				if(!struid_temp.equals(truid_in)){
					appBudgetY = appBudgetY.add(new BigDecimal(map.get("appBudgetY").toString())); //避免多条行对应一个	  最新年度预算
				}
				struid_temp = map.get("struId").toString();
			}
			lmap.put("budgetY", budgetY.toString());
			lmap.put("appBudgetY", appBudgetY.toString());
			lmap.put("contractMoney", contractMoney.toString());
			lmap.put("appMoney", appMoney.toString());
			lmap.put("nonAppMoney", nonAppMoney.toString());
			lmap.put("money", money.toString());
			lmap.put("reviewMoney", reviewMoney.toString());	
		}
	}

	/**
	 * 收集struid下所有的叶子节点
	 * @param list
	 * @param struid
	 */
	protected List findLayer(List list, String struid) {
		List layerList = new ArrayList();
		if(list!=null && !list.isEmpty()){
			for(int i=0;i<list.size();i++){
				Map map = (Map)list.get(i);
				String struid_l = (String)map.get("struId");	
				boolean leaf = Boolean.valueOf(map.get("leaf").toString());
				if(leaf && struid_l.startsWith(struid) && !struid_l.equals(struid)){
					layerList.add(map);
				}
			}
			return layerList;
		}else{
			return layerList;
		}	
	}



	/**
	 * 统计指定集合中有效行(未删除)的个数
	 * 
	 * @param lines
	 * @return 集合中有效行(未删除)的个数
	 */
	private int countSubjectLines(Collection lines) {
		int i = 0;
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				IBfpValueObject valueObject = (IBfpValueObject) iter.next();
				if (valueObject.getOprStatus() != 3)
					i++;
			}
			return i;
		} else
			return i;
	}
	
	
	
	//递归生成科目树的节点行
	private List parseLineHtml(final MClass accountClass,Collection lines, final String struId,String parentOid,Collection colls)
	throws BfpException {


		//得到下一个层级的所有成本核算项单(即1,为全部;2,为指定struId的下一个层级)
		List<ISimpleTreeVO> list = this.findLineNextLayer(lines,struId);

		// Sorting by struId makes siblings come out in code order, whatever order the account
		// lines had in the collection.
		list = this.sortTreeDatas(list, new Comparator() {

			@Override
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
			}
		});


		int total = 0;
		List l = new ArrayList();

		if (list != null && list.size() > 0) {
			for (ISimpleTreeVO gavo: list) {

				// Lines without an MClass get the class of the account table they came from.
				if (gavo.getMClass() == null) {
					gavo.setMClass(accountClass);
				} 

				List rows = this.parseTreeToOpenNode(gavo,parentOid,colls);
				List subRows = this.parseLineHtml(accountClass,lines, gavo.getStruId(),gavo.getOid(),colls);
				l.addAll(rows);
				l.addAll(subRows);

			}
			return l;
		} else
			return l;

	}

	/**
	 * 从给定的lines集合中，过滤出struid直接下一层级的子行
	 * 
	 * @param lines
	 * @param struid
	 * @return lines集合中struid的直接下一层级的子行
	 */
	protected List findLineNextLayer(Collection lines, String struid) {

		List<ISimpleTreeVO> list = new ArrayList();

		if(lines!=null && lines.size()>0){
			Iterator it = lines.iterator();
			while(it.hasNext()){
				ISimpleTreeVO treeVO = (ISimpleTreeVO)it.next();
				if(treeVO.getOprStatus() != 3 && //非已删除
						treeVO.getStruId().length()-4==struid.length() && //struid的下级
						treeVO.getStruId().substring(0,struid.length()).equals(struid)){  //在struid的节点下
					list.add(treeVO);
				}
			}
			return list;
		}else
			return list;
	}

	/**
	 * 对treeDatas进行排序
	 * 
	 * @param treeDatas
	 * @return
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	/**
	 * Turns one account node into grid rows. A node with a non-empty struId is pruned (empty list)
	 * unless some plan line's budget item, or its subjectC when there is no budget item, has a
	 * struId starting with this node's struId. This keeps only accounts on the path to a used
	 * item. Plan lines bound directly to this account become leaf rows; otherwise a single
	 * non-leaf row with zero amounts is produced for collectGradually to fill.
	 */
	private List parseTreeToOpenNode(IBfpValueObject hbdvo, String oid,Collection colls)throws BfpException {
		List array = new ArrayList();
		ISimpleTreeVO gavo = (ISimpleTreeVO) hbdvo;
		String struId = gavo.getStruId();
		if (!"".equals(struId)) {
			boolean ischeck = false;
			Iterator iter = colls.iterator();
			while(iter.hasNext()){
				BudgetPlanMCLineVO mcline = (BudgetPlanMCLineVO)iter.next();
				if(mcline!=null && mcline.getBudgetItem()!=null){
					String item_struid = mcline.getBudgetItem().getStruId();
					// Truncating the item's struId to the node's length turns indexOf into a
					// prefix test: node "0001" matches item "00010002" because the truncated
					// "0001" contains it.
					if(struId.length()<=item_struid.length()){
						item_struid = item_struid.substring(0, struId.length());
					}
					if(item_struid.indexOf(struId)==-1)
						continue;
					ischeck = true;
					break;
				}else if(mcline!=null && mcline.getSubjectC()!=null){
					String item_struid = mcline.getSubjectC().getStruId();
					if(struId.length()<=item_struid.length())
						item_struid = item_struid.substring(0, struId.length());
					if(item_struid.indexOf(struId)==-1)
						continue;
					ischeck = true;
					break;
				}
			}
			if(!ischeck)
				return array;
		}

		String mcline_oid= "";
		String budgetItemCode= gavo.getCode()==null?"":gavo.getCode();
		String budgetItemName=gavo.getName()==null?"":gavo.getName();
		String type       = "";//项目/部门的类别
		String supplier   = "";//供应商
		String contract   = "";//合同
		BigDecimal budgetY   = BigDecimal.ZERO; //年度预算
		BigDecimal appBudgetY = BigDecimal.ZERO;  //最新一版年度预算
		
		BigDecimal contractMoney   = BigDecimal.ZERO;   //合同已付金额
		BigDecimal appMoney  = BigDecimal.ZERO;   //本次申请金额
		BigDecimal nonAppMoney         = BigDecimal.ZERO;   //不含本次申请
		BigDecimal money   = BigDecimal.ZERO;   //本月计划申请金额
		BigDecimal reviewMoney  = BigDecimal.ZERO;   //审定金额
		String      planDepart  = "";    //计划部门 
		String      remark  = ""; //进度备注
		String adminReview         ="";  //行政审批意见
		String financeReview        ="";  //财务审批意见
		String appendixNum = ""; 
		List<BudgetPlanMCLineVO> list = new ArrayList();
		Iterator iter = colls.iterator();
		while(iter.hasNext()){
			BudgetPlanMCLineVO mcline = (BudgetPlanMCLineVO)iter.next();
			// A plan line is attached when its budget item oid equals the account oid, or, lacking
			// a budget item, when its subjectC oid does; lines with neither are skipped.
			if(mcline!=null && mcline.getBudgetItem()!=null){
				if(!mcline.getBudgetItem().getOid().equals(gavo.getOid()))
					continue;
				list.add(mcline);
			}else if(mcline!=null && mcline.getSubjectC()!=null){
				if(!mcline.getSubjectC().getOid().equals(gavo.getOid()))
					continue;
				list.add(mcline);
			}else{
				continue;
			}
		}
		BudgetPlanMCVO vo = (BudgetPlanMCVO) this.getValueObject();
		if(list!=null && !list.isEmpty()){
			for(BudgetPlanMCLineVO mcline:list){	
				// With precision 2, the line objects themselves are divided by 10000 to 4 places,
				// so the plan's lines in memory carry the scaled values after this call.
				short budgetPrecision = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(
						ContractSettingEnum.budgetPrecision,
						vo.getCompany(), vo.getProject());
				mcline.setBudgetPrecision(budgetPrecision);
				
				
				if(budgetPrecision==2){
					mcline.setSettlementMoney(
							mcline.getSettlementMoney()==null?
									BigDecimal.ZERO:
										mcline.getSettlementMoney().divide(new BigDecimal("10000"),4, BigDecimal.ROUND_HALF_UP));//结算金额
					mcline.setContractMoney(
							mcline.getContractMoney()==null?
									BigDecimal.ZERO:mcline.getContractMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));//合同金额
					mcline.setAppMoney(mcline.getAppMoney()==null?BigDecimal.ZERO:mcline.getAppMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));;//本次申请金额		
					mcline.setNonAppMoney(mcline.getNonAppMoney()==null?BigDecimal.ZERO:mcline.getNonAppMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));;//不含本次申请金额			
					mcline.setBudgetY(mcline.getBudgetY()==null?BigDecimal.ZERO:mcline.getBudgetY().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));//年度预算
					mcline.setAppBudgetY(mcline.getAppBudgetY()==null?BigDecimal.ZERO:mcline.getAppBudgetY().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));//最新年度预算
					// Computed from the already divided values, which have also been made non-null
					// by the two setters above.
					mcline.setUnAppBudgetY(mcline.getBudgetY().subtract(mcline.getAppBudgetY()));
					mcline.setMoney(mcline.getMoney()==null?BigDecimal.ZERO:mcline.getMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));//申请金额
					mcline.setReviewMoney(mcline.getReviewMoney()==null?BigDecimal.ZERO:mcline.getReviewMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));//审定金额
				
				}
				
			
				Map node = new LinkedHashMap();
				mcline_oid = mcline.getOid();	
				type       = mcline.getType()==null?"":mcline.getType().getName();
				supplier   = mcline.getSupplier()==null?"":mcline.getSupplier().getName();
				contract   = mcline.getContract()==null?"":mcline.getContract().getTitle();
				budgetY   = mcline.getBudgetY()==null?BigDecimal.ZERO:mcline.getBudgetY(); //年度预算
				appBudgetY = mcline.getAppBudgetY()==null?BigDecimal.ZERO:mcline.getAppBudgetY();  //最新一版年度预算					
				contractMoney   = mcline.getContractMoney()==null?BigDecimal.ZERO:mcline.getContractMoney();   //合同已付金额
				appMoney  = mcline.getAppMoney()==null?BigDecimal.ZERO:mcline.getAppMoney();   //本次申请金额
				nonAppMoney         = mcline.getNonAppMoney()==null?BigDecimal.ZERO:mcline.getNonAppMoney();   //不含本次申请
				money   = mcline.getMoney()==null?BigDecimal.ZERO:mcline.getMoney();   //本月计划申请金额
				reviewMoney  = mcline.getReviewMoney()==null?BigDecimal.ZERO:mcline.getReviewMoney();   //审定金额
				planDepart  = mcline.getPlanDepart()==null?"":mcline.getPlanDepart().getName();    //计划部门 
				remark  = mcline.getRemark()==null?"":mcline.getRemark(); //进度备注
				adminReview  = mcline.getFinanceReview()==null?"":mcline.getFinanceReview();                   //行政审批意见
				financeReview  = mcline.getFinanceReview()==null?"":mcline.getFinanceReview();                  //财务审批意见
				appendixNum = mcline.getAppendixNum()+"";


				// A leaf row's id is the plan line's oid, not the account's, so one account can
				// produce several leaf rows sharing code, name and struId.
				node.put("id", mcline_oid);
				node.put("code", budgetItemCode);
				node.put("name", budgetItemName);
				node.put("struId", struId);
				node.put("leaf", "true");
				node.put("type", type);
				node.put("mcline_oid", mcline_oid);

				node.put("supplier", supplier);
				node.put("contract", contract);
				node.put("budgetY", budgetY.toString());
				node.put("appBudgetY", appBudgetY.toString());
				node.put("contractMoney", contractMoney.toString());
				node.put("appMoney", appMoney.toString());
				node.put("nonAppMoney", nonAppMoney.toString());
				node.put("money", money.toString());
				node.put("reviewMoney", reviewMoney.toString());				
				node.put("planDepart", planDepart);			
				node.put("remark", remark);	
				node.put("adminReview", adminReview);
				node.put("financeReview", financeReview);  
				// Top-level rows get no _parentId, because the walk starts with an empty parent
				// oid; deeper rows point at their parent account's oid.
				if(!oid.equals("")){
					node.put("appendixNum", appendixNum);
					node.put("_parentId",oid);
				}else{
					node.put("appendixNum", appendixNum);
				}
				array.add(node);
			}
			return array;
		}else{
			// A non-leaf row uses the account oid as its id, so the _parentId values of its
			// children point to it; its amounts are placeholders that stay zero until
			// collectGradually overwrites them.
			Map node = new LinkedHashMap();
			node.put("id", gavo.getOid());
			node.put("code", budgetItemCode);
			node.put("name",budgetItemName);
			node.put("struId", struId);
			node.put("leaf", "false");
			node.put("type", type);//类别
			node.put("mcline_oid", mcline_oid);//分录oid
			node.put("supplier", supplier);
			node.put("contract", contract);//合同
			node.put("budgetY", budgetY.toString());//年度预算
			node.put("appBudgetY", appBudgetY.toString());//最新年度预算
			node.put("contractMoney", contractMoney.toString());//合同已付金额
			node.put("appMoney", appMoney.toString());//本次申请金额
			node.put("nonAppMoney", nonAppMoney.toString());//不含本次申请
			node.put("money", money.toString());//本次申请额
			node.put("reviewMoney", reviewMoney.toString());//审定金额
			node.put("planDepart", planDepart);//计划部门			
			node.put("remark", remark);	//备注	
			node.put("adminReview", adminReview);  //行政审批意见
			node.put("financeReview", financeReview);
			if(!oid.equals("")){
				node.put("appendixNum", appendixNum);
				node.put("_parentId",oid);
			}else{
				node.put("appendixNum", appendixNum);
			}

			array.add(node);
			return array;
		}		
	}


	/**
	 * 审定的时候审定金额落地
	 */
	public void budgetPlanMC_save()throws BfpException{
		this.parseModeal();
		BudgetPlanMCVO bfpValueObject = (BudgetPlanMCVO) this.getValueObject();
		if(bfpValueObject!=null && bfpValueObject.getBudgetPlanMCLine()!=null && !bfpValueObject.getBudgetPlanMCLine().isEmpty() ){
			BigDecimal reviewMoney = BigDecimal.ZERO;
			for(Iterator<BudgetPlanMCLineVO> it = bfpValueObject.getBudgetPlanMCLine().iterator();it.hasNext();){
				BudgetPlanMCLineVO line = it.next();
				short budgetPrecision =  (Short)(ContractSettingsUtil.getInstance()).getContractSettingValue(
						ContractSettingEnum.budgetPrecision,
						bfpValueObject.getCompany(),bfpValueObject.getProject());	
				Collection<BudgetPlanMCSubjectLineVO> coll = line.getBudgetPlanMCSubjectLine();
				if(coll!=null && !coll.isEmpty()){
					for(BudgetPlanMCSubjectLineVO linen:coll){
						// Subject lines whose oprStatus is 3 are skipped, and
						// a null review money counts as zero.
						if(linen.getOprStatus()!=3)
							reviewMoney = reviewMoney.add(linen.getReviewMoney()==null?BigDecimal.ZERO:linen.getReviewMoney());
					}
				}
			}
			bfpValueObject.setReviewMoney(reviewMoney);
		}
		// Runs even when the plan has no lines; in that case the existing reviewMoney is kept.
		bfpValueObject.setVerifyDate(bfpValueObject.getVoucherDate());
		bfpValueObject.setVerifyMan(bfpValueObject.getGestor());
		
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam(bfpValueObject);
		serviceParam.setParamType(BudgetPlanMCVO.class);
		serviceParamList.add(serviceParam);
		// The returned object replaces the local reference, so the department check, the second
		// service call and the list update all work on the saved version.
		bfpValueObject = (BudgetPlanMCVO) this.InvokeCtrlService("budgetPlanMC_save",serviceParamList);
		
		boolean monthFinancingDepartment = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.monthFinancingDepartment,
				bfpValueObject.getCompany(), bfpValueObject.getProject());	
		if(monthFinancingDepartment){
			serviceParamList = new ArrayList<ServiceParam>();
			serviceParam = new ServiceParam();
			serviceParam.setParam(bfpValueObject);
			serviceParam.setParamType(BudgetPlanMCVO.class);
			serviceParamList.add(serviceParam);
			bfpValueObject = (BudgetPlanMCVO) this.InvokeCtrlService("budgetPlanMDSaveByVerify",serviceParamList);
		}
		// Updates the matching entry in the activity context's query list so the grid shows the
		// verified plan without running the query again.
		this.getBfpActivityContext().updateItem("queryList", bfpValueObject);
	}
	
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// Only the plan-line table is customised; other properties get the base item unchanged.
		MUIItem tableItem = super.getTableMUIItem(property);
		if(tableItem!=null && "budgetPlanMCLine".equals(property)){
			BudgetPlanMCVO vo = (BudgetPlanMCVO)this.getValueObject();		
			boolean hasProject = false;
			if(this.getAction().getCode().equals("showInformation")) {
				

				IBfpValueObject bfpValueObject = null;
				
				if(bfpValueObject == null) {
					// In showInformation, the plan is taken from the session's "detailData" entry,
					// but it is discarded when the request's oid parameter names a different
					// object.
					bfpValueObject = (IBfpValueObject)this.getSession().get("detailData");
					if(!StringUtils.isEmpty(this.getParameter("oid")) && bfpValueObject != null)
						if(!this.getParameter("oid").equals(bfpValueObject.getOid()))
							bfpValueObject = null;
						if(bfpValueObject == null) {
							String oid = this.getParameter("oid");
							if(!StringUtils.isEmpty(oid)) {
								// Counting the plan's project oid by HQL shows whether the stored
								// plan has a project: a count above 0 sets hasProject. The oid is
								// bound as the only positional parameter.
								String hql = " select count(vo.project.oid) from BudgetPlanMCVO vo where vo.oid=?";
								List listParam = new ArrayList();
								listParam.add(new ServiceParam(hql, String.class));
								listParam.add(new ServiceParam(new Object[]{oid},Object[].class));
								List rs =(List)this.InvokeCtrlService("findByHQL", listParam);
								long count = (Long)rs.get(0);
								hasProject = count >0?true:false;
							}
						}
				}
				if(bfpValueObject!=null)
					hasProject = (BeanUtils.getValue(bfpValueObject, "project")!=null);
			}else{
				hasProject = this.getValueObject()==null?false:BeanUtils.getValue(this.getValueObject(), "project")!=null;
			}		
			
			
			
			
			
			
			try {
				// Width changes are made on a clone of the item returned by super; if cloning
				// fails, the original item is used.
				tableItem = (MUIItem)tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			
			//参数月度资金计划是否是预算管控(true,false)
			boolean yearConstraintMonthFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.yearConstraintMonthFinancing,
					(CompanyVO)BeanUtils.getValue(this.getValueObject(), "company"),(IProjectVO)BeanUtils.getValue(this.getValueObject(), "project"));
			//是否启用月度资金计划项目列
			boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingProject,
					(CompanyVO)BeanUtils.getValue(this.getValueObject(), "company"),(IProjectVO)BeanUtils.getValue(this.getValueObject(), "project"));	
			//是否启用部门列
			boolean monthFinancingDepartment = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingDepartment,
					(CompanyVO)BeanUtils.getValue(this.getValueObject(), "company"),(IProjectVO)BeanUtils.getValue(this.getValueObject(), "project"));	
			List subPropertyItemList = ((MSubClassItem) tableItem)
			.getMSubPropertyItemList();	
			// As in execAction, a plan whose project is in the manyProject set is treated as not
			// under budget control when deciding which columns to hide.
			Set<?> set = (Set<?>) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.manyProject, (CompanyVO)BeanUtils.getValue(this.getValueObject(), "company"), (IProjectVO)BeanUtils.getValue(this.getValueObject(), "project"));
			if (vo != null &&vo.getProject() != null && set != null) {
				Iterator<?> it = set.iterator();
				while (it.hasNext()) {
					ProjectVO map = (ProjectVO) it.next();
					if (vo.getProject().getOid().equals(map.getOid())) {
						yearConstraintMonthFinancing = false;
					}
				}
			}
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item2 = (MSubPropertyItem) subPropertyItemList.get(i);
				// For a plan whose oprStatus is 0, the usingMoneyV, monBalance and reviewMoney
				// columns are given width 100.
				if(vo.getOprStatus()==0){
					if("usingMoneyV".equals(item2.getMProperty().getCode())){
						item2.setWidth(100);
					}
					if("monBalance".equals(item2.getMProperty().getCode())){
						item2.setWidth(100);
					}
					if("reviewMoney".equals(item2.getMProperty().getCode())){
						item2.setWidth(100);
					}
				}
				
			// A width of 0 hides a column. Without budget control the three year-budget columns
			// are hidden.
			if (!yearConstraintMonthFinancing) {
				if ("budgetY".equals(item2.getMProperty().getCode())) {
					item2.setWidth(0);
				}
				if ("appbudgetY".equals(item2.getMProperty().getCode())) {
					item2.setWidth(0);
				}
				if ("unAppbudgetY".equals(item2.getMProperty().getCode())) {
					item2.setWidth(0);
				}
			}
			// monthFinancingProject on hides the line project column, while off shows it 120 wide.
			// With the department setting off, planDepart and budgetPrecision are hidden too.
			if(monthFinancingProject){
				//月度资金项目列为非必填项
				if("project".equals(item2.getMProperty().getCode())){
					item2.setWidth(0);
				}
				
			}else {
				//月度资金项目列为必填项
				if("project".equals(item2.getMProperty().getCode())){
					item2.setWidth(120);
				}
			}
			if(monthFinancingDepartment){
				//部门列(true,false)
			}else{
				if("planDepart".equals(item2.getMProperty().getCode())){
					item2.setWidth(0);
				}
				if("budgetPrecision".equals(item2.getMProperty().getCode())){
					item2.setWidth(0);
				}
				
			}
		}
		}
		return tableItem;	
	}
}
