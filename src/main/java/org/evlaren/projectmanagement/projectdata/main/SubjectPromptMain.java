/*
 * Drives a report-style tree picker of cost subjects, or of contract plans over their subjects,
 * for a company or a project. initial copies request parameters into the activity context under
 * cond_* keys, and getConditionList, getTableTitle and queryDataList read those keys back, so
 * initial must run first. The hidden type, target and plan conditions carry those flags into the
 * query data, which queryDataList turns back into a map to choose which tree to load. When the
 * project uses contract planning, findContractPlanTree1 nests subject rows under each plan and
 * rolls plan amounts and surpluses up to parent rows, whose columns getTableTitle names.
 */
package org.evlaren.projectmanagement.projectdata.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * 科目查询
 * 
 */

public class SubjectPromptMain extends ReportJqMain{

	@Override
	public String execute() throws Exception {
		String result = super.execute();
		return result;
	}
	
	public int getPageSize(){
		return -1;
	}
	
	/**
	 * Stores the request flags for later calls: type is project when a project parameter is given,
	 * else company, and target follows the same test.
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
		String mClassCode = this.getParameter("mClassCode");
		this.getBfpActivityContext().put("mClassCode", mClassCode);
		String company = this.getParameter("company");
		String project = this.getParameter("project");
		String costSubject = this.getParameter("costSubject");
		String project_p = this.getParameter("project_p");
		String type = StringUtils.isNotEmpty(project)?"project":"company";
		boolean target = StringUtils.isNotEmpty(project);//是否显示目标成本信息
		boolean plan = false;	// 是否有合约规划
		
		// Contract planning is looked up only for these five model class codes; for any other code
		// cond_plan stays false.
		if ("Contract".equals(mClassCode)
				|| "ContractAlterationV".equals(mClassCode)
				|| "ContractSettlementV".equals(mClassCode)
				|| "ContractAlterationSettlement".equals(mClassCode)
				|| "ContractPaymentPlanV".equals(mClassCode)) {
			plan = getPlanSetting(project);
		}

		// cond_cost is true when no costSubject parameter is passed; getTableTitle and
		// queryDataList branch on it.
		boolean cosSub = StringUtils.isEmpty(costSubject);//科目类型 费用科目、非费用科目
		// Any non-empty nullProject parameter lets the project condition stay empty, which
		// queryDataList then accepts instead of returning null.
		boolean nullProject = !StringUtils.isEmpty(this.getParameter("nullProject"));//供下拉项目是否可为空
		this.getBfpActivityContext().put("cond_company", company);
		this.getBfpActivityContext().put("cond_project", project);
		this.getBfpActivityContext().put("project_p", project_p);
		this.getBfpActivityContext().put("cond_type", type);
		this.getBfpActivityContext().put("cond_target", target);
		this.getBfpActivityContext().put("cond_plan", plan);
		this.getBfpActivityContext().put("cond_cost", cosSub);
		this.getBfpActivityContext().put("cond_nullProject", nullProject);
		
		// With no onlyLeafProject system parameter the default is true; otherwise Boolean.valueOf
		// of its text is true only for "true" in any letter case, so "yes" or "1" give false.
		boolean onlyLeafProject = SystemParametersUtil.getInstance().getValue("onlyLeafProject")==null?true:Boolean.valueOf(SystemParametersUtil.getInstance().getValue("onlyLeafProject").toString());
		this.getBfpActivityContext().put("onlyLeafProject", onlyLeafProject);
	}
	
	/**
	 * Returns false for an empty project id, and also when the cost-settings lookup throws, after
	 * printing the trace; the lookup gets a ProjectVO carrying only the oid.
	 */
	private boolean getPlanSetting(String project) {
		boolean plan = false;
		ProjectVO p = null;
		if (StringUtils.isNotEmpty(project)) {
			p = new ProjectVO();
			p.setOid(project);
			try {
				plan = CostSettingsUtil.getInstance().contractEnableContractPlan(null, p);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return plan;
	}
	
	/**
	 * UI event for a changed project: recomputes the plan flag with the same five-class test as
	 * initial, stores it as cond_plan so later title and query calls follow it, and returns it as
	 * returnValue.
	 */
	public void changeProject(){
		this.setUiEvent(true);
		boolean plan = false;
		String mClassCode = (String)this.getBfpActivityContext().get("mClassCode");
		if ("Contract".equals(mClassCode)
				|| "ContractAlterationV".equals(mClassCode)
				|| "ContractSettlementV".equals(mClassCode)
				|| "ContractAlterationSettlement".equals(mClassCode)
				|| "ContractPaymentPlanV".equals(mClassCode)) {
			plan = getPlanSetting(this.getParameter("project"));
		}
		this.getBfpActivityContext().put("cond_plan",plan);
		this.addInitData("returnValue", plan);
	}
	
	/**
	 * Unboxing these context values throws NullPointerException if initial has not stored the
	 * Boolean keys.
	 */
	public List<ReportCondition> getConditionList(){
		String company = (String)this.getBfpActivityContext().get("cond_company");
		String project = (String)this.getBfpActivityContext().get("cond_project");
		String type = (String)this.getBfpActivityContext().get("cond_type");
		boolean target = (Boolean)this.getBfpActivityContext().get("cond_target");
		boolean plan = (Boolean)this.getBfpActivityContext().get("cond_plan");
		boolean nullProject = (Boolean)this.getBfpActivityContext().get("cond_nullProject");
		boolean cosSub = (Boolean)this.getBfpActivityContext().get("cond_cost");
		boolean onlyLeafProject = (Boolean)this.getBfpActivityContext().get("onlyLeafProject");
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
			condition = new ReportCondition();
			condition.setProperty("company");
			condition.setLabel("公司");
			condition.setNullProperty(false);
			condition.setDataType((short) 7);
			RelativeVariable v = new RelativeVariable();
			v.setCombox(true);
			v.setQuerySchema("CompanyPrompt");
			v.setDisplayProperty("name");
			v.setHiddenProperty("oid");
			condition.setRelativeComp(v);
			condition.setDefalutValue(getCompany().getOid());
			condition.setAdvancedConditio(false);
			condition.setDefalutValue(StringUtils.isEmpty(company)?getCompany():company);
			condition.setLabelWidth(40);//下拉显示不全
			condition.setWidth(140);
			condition.setReadOnly(true);
			conditionList.add(condition);
			
			// The project selector appears only when initial saw a project; otherwise the list
			// holds company, search and the three hidden conditions.
			if(!"company".equals(type)){
				condition = new ReportCondition();
				condition.setProperty("project");
				condition.setLabel("项目");
				condition.setNullProperty(nullProject);
				condition.setDataType((short) 7);
				v = new RelativeVariable();
				v.setCombox(true);
				v.setQuerySchema("ProjectValiaQ");
				v.setDisplayProperty("name");
				v.setHiddenProperty("code");
				condition.setRelativeComp(v);
				condition.setLabelWidth(40);//下拉显示不全
				condition.setWidth(140);
				condition.setDefalutValue(project);
				// The format text tells the project prompt whether only leaf projects may be
				// chosen, following the onlyLeafProject setting.
				String onlyLeafProjectStr = "{onlyLeaf: true}";
				if(!onlyLeafProject){
					onlyLeafProjectStr = "{onlyLeaf:false}";
				}
				condition.setFormat(onlyLeafProjectStr);//项目只请求末级项目
				conditionList.add(condition);
			}

			condition = new ReportCondition();
			condition.setProperty("search");
			condition.setLabel("搜索");
			condition.setDataType((short) 2);
			// The search hint names plans or subjects, matching the rows the tree will hold.
			String placeholder = plan?"合约规划名称":"科目名称、编码";
			condition.setComp("<div class='search'><input type='text' name='search' placeholder='"+placeholder+"'/><i></i></div>");
			condition.setLabelWidth(40);
			conditionList.add(condition);

		// These hidden conditions carry the initial flags into the query data, where queryDataList
		// reads them back through toParameterMap.
		condition = new ReportCondition();
		condition.setProperty("type");
		condition.setLabel("type");
		condition.setDataType((short) 2);
		condition.setVisible(false);
		condition.setDefalutValue(type);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("target");
		condition.setLabel("target");
		condition.setDataType((short) 4);
		condition.setVisible(false);
		condition.setDefalutValue(target);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("plan");
		condition.setLabel("plan");
		condition.setDataType((short) 4);
		condition.setVisible(false);
		condition.setDefalutValue(plan);
		conditionList.add(condition);

		return conditionList;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// For the project selector with project_p set to the text true, the list is widened to the
		// current project, projects whose totalProject is it, its own totalProject and other
		// projects under that totalProject; the clause is stored before the base method runs.
		String component = this.getParameter("component");
		if("project".equals(component)){
			String project_p = (String)this.getBfpActivityContext().get("project_p");
			String cond_project = escapeSql((String)this.getBfpActivityContext().get("cond_project"));
			// An empty project_p or the literal text undefined adds no clause here.
			if(StringUtils.isNotEmpty(project_p) && !project_p.equals("undefined")){
				if(project_p.equals("true")){//查询所有
					this.getBfpActivityContext().put("promptParamCustomWhere", 
							" and ( ProjectVO.oid = '"+cond_project+"' "+
							" or ( ProjectVO.totalProject is not null and ProjectVO.totalProject.oid = '"+cond_project+"' ) "+
							" or ProjectVO.oid = (select tp.totalProject.oid from ProjectVO tp where tp.oid='"+cond_project+"' )"+
							" or ProjectVO.totalProject.oid in (select tp.totalProject.oid from ProjectVO tp where tp.oid='"+cond_project+"' )"+
							")"
							);
				}
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * The name, planAmount, planSurplus, oid and struId columns match keys that
	 * findContractPlanTree1 puts on each row.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		boolean target = (Boolean)this.getBfpActivityContext().get("cond_target");
		boolean plan = (Boolean)this.getBfpActivityContext().get("cond_plan");
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");//科目主键
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("struId");
		tt.setName("struId");//科目结构编码
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay(plan?"合约规划":"科目");
		tt.setName("name");
		tt.setWidth(400);
		list.add(tt);
		
		boolean cosSub = (Boolean)this.getBfpActivityContext().get("cond_cost");
		// With no costSubject, a plan shows plan amount and surplus, and without one target cost
		// columns show only in project mode; with costSubject passed, target cost columns always
		// show.
		if(cosSub) {
			if(plan){
				tt = new ReportQueryTitle();
				tt.setDisplay("规划金额");
				tt.setName("planAmount");
				tt.setWidth(80);
				tt.setFormat("##,###.00");
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("规划余量");
				tt.setName("planSurplus");
				tt.setFormat("##,###.00");
				tt.setWidth(80);
				list.add(tt);
			}else{
				if(target){//项目
					tt = new ReportQueryTitle();
					tt.setDisplay("目标成本");
					tt.setName("costAmount");
					tt.setWidth(80);
					tt.setFormat("##,###.00");
					list.add(tt);
					
					tt = new ReportQueryTitle();
					tt.setDisplay("成本余量");
					tt.setName("costSurplus");
					tt.setFormat("##,###.00");
					tt.setWidth(80);
					list.add(tt);
				}
			}
		}else{//费用科目，有目标成本
			tt = new ReportQueryTitle();
			tt.setDisplay("目标成本");
			tt.setName("costAmount");
			tt.setWidth(80);
			tt.setFormat("##,###.00");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("成本余量");
			tt.setName("costSurplus");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
		}
		return list;
	}
	
	
	
	/**
	 * Tree-grid options are set on params before the base model is built from them, and the base
	 * result is returned.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		//设置jqgrid组件
		params.put("pager", false);
		params.put("sortable", false);
		params.put("treeGrid", true);
		params.put("width", "100%");
		params.put("expanded", true);//弹出是否展开
		params.put("ExpandColumn", "name");//展开列
		params.put("useSyncRender", true);//同步加载  必须设为同步模式
		params = super.getJqGridModel(params);
		return params;
	}
	
	
	protected boolean checkCustomPage(String result) {
		return false;
	}
	
	/**
	 * Returns null when type is project, no project is chosen and an empty project is not allowed,
	 * and also for a type that is neither project nor company.
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		Map<String,String> cond = this.toParameterMap(queryDataList);
		String company = cond.get("company");
		String project = cond.get("project");
		String type = cond.get("type");
		String target = cond.get("target");
		String plan = cond.get("plan");
		boolean nullProject = (Boolean)this.getBfpActivityContext().get("cond_nullProject");
		boolean cosSub = (Boolean)this.getBfpActivityContext().get("cond_cost");
		
		// The domain bean is fetched per call and given the current login number before any
		// lookup.
		RIMOperationsDomain domain = (RIMOperationsDomain)BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
		domain.setLoginNo(getLoginNo());
		
		if("project".equals(type)){
			if(StringUtils.isEmpty(project)){
				if(!nullProject){//查询项目为空则项目树不显示科目信息
					return null;
				}
			}
			List rs = null;
			// Only the project branch runs in a transaction. On any exception it rolls back and
			// passes the failure on to the caller.
			TransactionManager tm = TransactionManager.start();
			try {
				// E.g. no costSubject and plan "true" gives the plan tree; otherwise target "true"
				// gives the company tree for an empty project, else that project's cost tree;
				// target not true gives the subject tree for the project; with costSubject passed
				// it is always the project's cost tree.
				if(cosSub){
					if("true".equals(plan)){
						rs = findContractPlanTree1(project);
					}else{
						if("true".equals(target)){//有目标成本科目信息
							if(StringUtils.isEmpty(project)){//多公司
								rs = domain.findSubjectTree(company, null);
							}else{//单项目
								rs = domain.findCostTree(project, null);//查询对应项目的科目树信息 (科目信息表取公司的项目科目)
							}
						}else{//查询公司树的科目
							rs = domain.findSubjectTree(null, project);
						}
					}
				}else{
					rs = domain.findCostTree(project, null);//查询对应项目的科目树信息 (科目信息表取公司的项目科目)
				}
				tm.commit();
			} catch (Exception e) {
				e.printStackTrace();
				tm.rollback();
				if (e instanceof BfpException) {
					throw (BfpException) e;
				}
				throw new BfpException(e);
			}finally{
				// release runs after commit or rollback on every path.
				tm.release();
			}
			return rs;
		}else if ("company".equals(type)) {
			return domain.findSubjectTree(company, null);//查询对应公司的科目树信息
		}

		return null;
	}
	
	
	
	
	/**
	 * 查询合同科目预算
	 * 
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public List<LinkedHashMap<String,Object>> findContractPlanTree1(String project)throws BfpException {
		// Loads plan-book lines for the project, filtered by status, version 1, a present approval
		// oid and adjust type, then the project's subject tree, and rebuilds the tree with each
		// plan as a top node over copies of the subjects its lines point to.
		RIMOperationsDomain domain = (RIMOperationsDomain)BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
		//查询预算合约规划
		String sql = " select book.fOid planOid,book.FNAME planName,line.FPLANAMOUNT planAmount,line.FPROJECTACCOUNT acctOid,line.fOid lineOid,line.fsavingsTax savingsTax " 
				+" from TcontractPlanBookSubjectLine line "
				+" left join TCONTRACTPLANBOOK book on book.fOid=line.fParent "
				+" where book.fstatus="+ 3
					+" and line.fcostProject='"+escapeSql(project)+"'"
					+" and book.fversion=1 "
					+" and book.fapprovOid is not null " 
					+" and book.fadjustType!="+3;
		List<LinkedHashMap<String,Object>> plans = findBySQLMap(sql);
		
		List rs = domain.findSubjectTree(null, project);//目标成本科目
		// If either query gives null the plain subject tree is returned; an empty plan list
		// instead yields an empty result, since rows are made only for matching lines.
		if(rs==null || plans==null){
			return rs;
		}
		
		// datas maps each generated row's struId to that row for the roll-up; tree maps each
		// original struId to its subject row.
		Map datas = new HashMap();//缓存tree rs里面的行
		Map tree = new HashMap();//地图
		List result = new ArrayList();
		for(int i=0;i<rs.size();i++){
			Map row = (Map)rs.get(i);
			String struId = (String)row.get("struId");
			tree.put(struId, row);
		}
		// parStruids maps planOid to its assigned structure code; planset records plan oids and
		// subjectOid_planOid pairs already emitted.
		Map parStruids = new HashMap();
		// Each new plan gets the next code that StringUtils.updateStruIdValue derives from pId,
		// starting from 1000.
		String pId = "1000";
		//先遍历预算合约规划   被项目科目引用则生成  预算合约规划信息行 及以上的科目树行
		Set planset = new HashSet();//缓存已经存在的
		for(int i=0;i<plans.size();i++){
			LinkedHashMap<String,Object> plan = plans.get(i);
			String acctOid = (String)plan.get("acctOid");
			BigDecimal savingsTax = (BigDecimal)plan.get("savingsTax");
			// Finds the subject whose oid equals the line's acctOid; the break stops at the first
			// match, and a line matching no subject adds nothing.
			for(int j=0;j<rs.size();j++){
				Map row = (Map)rs.get(j);
				String oid = (String)row.get("oid");
				String struId = (String)row.get("struId");
				if(oid.equals(acctOid)){
					BigDecimal planAmount = NumberUtils.getBD(plan.get("planAmount"));//规划金额
					String planStruId = "";
					String planName = (String)plan.get("planName");
					String planOid = (String)plan.get("planOid");
					if(parStruids.get(planOid)==null){
						pId = StringUtils.updateStruIdValue(pId, 1);
						parStruids.put(planOid, pId);
						planStruId = pId;
					}else{
						planStruId = (String)parStruids.get(planOid);
					}
					// The plan node is added once per planOid, as a non-leaf row whose oid is the
					// planOid with a leading underscore.
					if(!planset.contains(planOid)){
						planset.add(planOid);
						Map newrow = new LinkedHashMap();
						result.add(newrow);
						
						newrow.put("oid","_"+planOid);//造假
						newrow.put("struId",planStruId);
						newrow.put("name",planName);//规划名称
						newrow.put("planOid",planOid);//规划oid
						newrow.put("planName",planName);//规划名称
						newrow.put("leaf",0);//非叶
						datas.put(planStruId, newrow);
					}

					// Walks ancestors by four-character prefixes: for struId 00010002 it visits
					// 0001, then 00010002, copying each under the plan as planStruId+prefix with
					// oid subjectOid_planOid, so a subject appears once per plan.
					for(int k=4;k<=struId.length();k+=4){
						String pstruId = struId.substring(0,k);
						Map prow = (Map)tree.get(pstruId);
						// An existing subject-and-plan row is skipped, so shared parents are not
						// duplicated; a repeated leaf pair also adds no amount.
						if(!planset.contains(prow.get("oid")+"_"+planOid)){
							planset.add(prow.get("oid")+"_"+planOid);
							Map newrow = new LinkedHashMap();
							result.add(newrow);
							newrow.putAll(prow);
							newrow.put("oid",prow.get("oid")+"_"+planOid);//造假
							newrow.put("acctOid",acctOid);//合约规划科目oid  用于目标成本科目关联
							newrow.put("planOid",planOid);//规划oid
							newrow.put("planName",planName);//规划名称
							String newStruId = planStruId+pstruId;
							newrow.put("struId",newStruId);

							datas.put(newStruId, newrow);
							
							// Only the leaf level gets amounts: planSurplus passes plan amount,
							// cost already assigned to this subject and plan, the line's
							// savingsTax and the open contract estimate to NumberUtils.sub.
							if(k==struId.length()){//科目末级，可统计科目预算金额、余额
								newrow.put("planAmount",planAmount);
								BigDecimal costAssignAmount = domain.findCostAssignAmount(oid, planOid,null, null, null, null,null);
								
								//合同预估金额
								sql = "select isnull(sum(dd.amount),0.00) from (select  case when (estamite>0 and estamite>totalAlterationAmount)  then estamite-totalAlterationAmount else 0 end amount, FPROJECTSUBJECT subjectOid,foid contractOid,costproject ,contractPLanoid contractPlan from V_ContractSubjectEstimate) dd where dd.contractPlan='"+planOid+"' and dd.subjectOid='"+oid+"'";
								List l = findBySQL(sql);
								BigDecimal estamiteAmount = null;
								// An empty result counts as a zero estimate.
								if(l!=null && !l.isEmpty()){
									estamiteAmount = NumberUtils.getBD(((List)l.get(0)).get(0));
								}else{
									estamiteAmount = BigDecimal.ZERO;
								}
								
								BigDecimal oAmount = savingsTax;//科目预扣税目标成本减少额
								
								BigDecimal planSurplus = NumberUtils.sub(planAmount, costAssignAmount,oAmount,estamiteAmount);
								newrow.put("planSurplus",planSurplus);
								
								//累计计算科目预算和余额，并累计上级科目
								newStruId = newStruId.substring(0,newStruId.length()-4);
								while(newStruId.length()>0){
									Map p = (Map)datas.get(newStruId);
									if(p!=null){
										p.put("planAmount",NumberUtils.add(NumberUtils.getBD(p.get("planAmount")),NumberUtils.getBD(newrow.get("planAmount"))));
										p.put("planSurplus",NumberUtils.add(NumberUtils.getBD(p.get("planSurplus")),NumberUtils.getBD(newrow.get("planSurplus"))));
									}
									newStruId = newStruId.substring(0,newStruId.length()-4);
								}
								
							}
						}
					}
					break;
				}
			}
		}
		
		// The flat list keeps insertion order: each plan row, then its ancestor and leaf copies as
		// first met.
		rs = result;
		return rs;
	}

	// 转义单引号，防止拼接查询语句时被注入
	private static String escapeSql(String value) {
		// Doubling quotes keeps a value such as a'b inside its SQL literal as a''b; null passes
		// through as null.
		return value == null ? null : value.replace("'", "''");
	}
}
