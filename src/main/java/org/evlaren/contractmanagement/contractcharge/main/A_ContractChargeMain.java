/*
 * Backs the contract charge document screens. A new charge gets default values from the logged-in
 * user, or from a contract whose oid is passed as a parameter. That contract's subject lines and
 * product assignment lines are copied into the charge. The charge is checked and saved, and its
 * money is split across subject and product lines in proportion to the contract's own amounts.
 * List screens get paid and actual charged amounts from per-row SQL. Excel import regroups flat
 * columns into header and detail maps before calling the import service. Results go back to the
 * page through init data such as budget, oprValueObject, returnValue and errLog, and through the
 * activity context.
 */
package org.evlaren.contractmanagement.contractcharge.main;

import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeProductLineVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeSubjectLineVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Controller for the charge document. It adds contract-driven line building, amount splitting,
 * list column extras and Excel import handling to the shared charge logic it extends, and serves
 * as the assign handler through IAssignMain.
 */
public class A_ContractChargeMain extends A_ContractChargeSuperMain implements IA_ContractChargeMain,IAssignMain {
	
	

	private static final long serialVersionUID = 1996479269684449108L;

	/**
	 * 返回编辑时明细域的表达式
	 */
	public String getEditDetailProperty() {
		// Calls the parent's getDetailProperty explicitly, so the edit form and the import code,
		// which splits this value on commas, use the parent's detail list rather than the two-line
		// list returned by the override below.
		return super.getDetailProperty();
	}

	/**
	 * 返回明细域的表达式
	 */	 
	public String getDetailProperty() {	
		// Comma-separated detail codes: the subject lines and their product lines.
		return "contractChargeSubjectLine,contractChargeProductLine";
	}

	/**
	 * 每次新增对象时调用，可以在此设置默认值
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Defaults come from the logged-in staff member. Both dates are today, and chargeDeal
		// starts at 1, which later decides whether the cost allocation tab is shown and whether
		// clearAllDetail prunes lines on save.
		ContractChargeVO vo =(ContractChargeVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setHandlDate(new Date(System.currentTimeMillis()));
		vo.setChargeMan(getUser().getStaff());
		vo.setChargeDate(new Date(System.currentTimeMillis()));
		vo.setResponsibleDepartment(getUser().getStaff().getDepartment());
		vo.setChargeDeal((short)1);
		
		//合同明细进入时传入的参数
		String contractOid = getParameter("contractOid");
		if(StringUtils.isNotEmpty(contractOid)){
			// Single quotes in the parameter are doubled so the value stays inside the HQL string
			// literal.
			String hql = new StringBuilder(" from ContractVO where oid='").append(contractOid.replace("'", "''")).append("'").toString();
			List<ContractVO> list = this.findByHQL(hql);
			if(CollectionUtils.isNotEmpty(list)){
				ContractVO contract = list.get(0);
				vo.setContract(contract);
				vo.setCompany(contract.getCompany());
				vo.setProject(contract.getProject());
				// With a contract present, the contract's purchase department replaces the user's
				// department set above.
				vo.setResponsibleDepartment(vo.getContract().getPurchaseDept());
				intoSubjectLineByContract(vo);
				//与合同的部门，公司，项目绑定
				this.setCompany(vo.getCompany());
				enrollCompany(vo.getCompany());
				// The project choice list is cut down to the contract's project only. A contract
				// with no project leaves the list empty.
				List projects = (List)this.findValue("model.project");
				// The list is taken from the value stack and changed in place, so the page sees
				// the reduced list without being given a new one.
				projects.clear();
				if(vo.getProject()!=null){
					projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
				}
			}
		}
		//判断公司是否启多预算，生成科目步骤必传
		boolean budget = BudgetSettingsUtil.getInstance().enableBudgetSet((vo.getCompany()==null?getCompany():vo.getCompany()));
		addInitData("budget", budget);
		return vo;
		
	}
	
	public void execAction(MAction action) throws BfpException{
		// For list and query actions the parent runs first and leaves its rows in the activity
		// context under queryList. Each row is then enriched before being republished as
		// valueObjectList.
		if("initial".equals(action.getCode()) || "commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode())){
			super.execAction(action);
			List<ContractChargeVO> dataList =  (List<ContractChargeVO>)this.getBfpActivityContext().get("queryList");
			//处理已付金额 如果已收款为负数,那么已付金额需要设置为正数
			if(dataList!=null && !dataList.isEmpty()){
				for(ContractChargeVO chargeVO:dataList){
					// Example: a paid-up figure of -500.00 is shown as 500.00 received.
					chargeVO.setReceivedMoney(getPaidupAmount(chargeVO).negate());//(fnotpayment为负数得到的结果是已付
					chargeVO.setReturnedMoney(this.getReturnedMoney(chargeVO));
				}
			}
			this.addInitData("valueObjectList", dataList);
		}else if("changeProject".equals(action.getCode())){
			// Changing the project only recomputes the budget flag for the current company. It
			// does not call the parent action.
			ContractChargeVO vo = this.getValueObject();
			CompanyVO company = null;
			if(vo != null){
				company = vo.getCompany();
			}
			boolean budget = BudgetSettingsUtil.getInstance().enableBudgetSet((company==null?getCompany():company));
			addInitData("budget", budget);
		}
		else{
			super.execAction(action);
		}
		
	}
	
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The history panels are built only when a single record is being shown, that is, when
		// oprValueObject was set during the parent's execution.
		if(super.hasInitData("oprValueObject")){
			List charges = getAllContractChargeList();
			super.addInitData("charges", true);
			this.getBfpActivityContext().put("chargesList", charges);
			this.getBfpActivityContext().put("chargesTitle", this.getAllContractChargeTitle());
			
			List chargeReturn = getAllChargeReturnList();
			super.addInitData("chargeReturn", true);
			this.getBfpActivityContext().put("chargeReturnList", chargeReturn);
			this.getBfpActivityContext().put("chargeReturnTitle", this.getAllChargeReturnTitle());
			
			ContractChargeVO vo = this.getValueObject();
			// The income tax setting is read for the charge's own company and project and sent to
			// the page as a flag.
			boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
			
			super.addInitData("enditIncomeTax", enditIncomeTax);
			
			//判断启用进入扣款时，若合同产品还没关联科目，是否注掉套用合同科目功能
			boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());
			// The cost allocation tab is listed only when chargeDeal is 1 and unit-price costing
			// is enabled for the company and project. Otherwise only the history and attachment
			// tabs appear.
			if(vo.getChargeDeal() == 1 && enableSubject){
				addInitData("subTitle", "成本归集,历史扣款记录,附件");
				
			}else{
				addInitData("subTitle", "历史扣款记录,附件");
			}
		}
	}
	
	public String getExecActionResult(MAction action){
		// These three UI actions re-render the input page instead of the parent's default result.
		if("changeContract".equals(action.getCode())){
			return "mntInput";
		}
		if("changeChargeDul".equals(action.getCode())){
			return "mntInput";
		}
		if("changeChargeMoney".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
		
	
	/**
	 * 关联查询条件
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException{
		// Runs as a UI event. The page always receives returnValue "true" once the filters are
		// stored.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		ContractChargeVO chargeVO = this.getValueObject();
		
		if(component!=null && component.equals("contract")){//合同查询条件 (过滤：选择合同是选择公司和项目的合同，合同过滤：项目只能是：1为空，2和所选项目相同）
			// Earlier scheme parameters are kept in the main context under the login number plus
			// the activity code. A fresh map is used when none exist yet.
			Map viewSchemeParam = (Map)this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode")).get("viewschemeparamcontract");
			if(viewSchemeParam==null){
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project", chargeVO.getProject());
			this.getBfpActivityContext().put("viewschemeparamcontract",viewSchemeParam);
			//过滤掉当前合同
			String where_oid ="";
			if(chargeVO.getOid()!=null && !"".equals(chargeVO.getOid())){
				where_oid = new StringBuilder(" and foid <> '").append(sqlLiteral(chargeVO.getOid())).append("'").toString();
			}
			// Candidate contracts must belong to the charge's company. A charge without a project
			// matches only contracts without a project, and otherwise the project oids must be
			// equal. Contracts named in a stop application whose status is anything other than 1
			// or 7 are excluded.
			String where_ = 
				new StringBuilder(" and ContractVO.company.oid = '").append(sqlLiteral(chargeVO.getCompany().getOid()))
					.append("'")
					.append((chargeVO.getProject()==null ? " and ContractVO.project is null" : new StringBuilder(" and ContractVO.project.oid = '").append(sqlLiteral(chargeVO.getProject().getOid())).append("'").toString()))
					.append(" and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )")
					.toString();
			this.getBfpActivityContext().put("promptParamCustomWhere", where_);	
			
		}else if(component!=null && component.equals("chargeName")){//扣款名称（查询条件:只取扣款类型）
			// The charge-name picker is filtered through the session to money names whose expense
			// type is -2.
			this.getSession().put("customWhere"," and MoneyNameVO.inExpenseType = '-2'");	
		}
		else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ContractChargeVO vo= (ContractChargeVO) bfpValueObject;
		// A company subject is required only when there is no project. With a project, the check
		// below applies instead.
		if(vo.getProject()==null&& vo.getCompanySubject()==null){
			throw new BfpException("公司科目不能为空，请核实");
		}
		//启用多预算且有项目时校验项目科目
		CompanyVO company = null;
		if(vo != null){
			company = vo.getCompany();
		}
		boolean budget = BudgetSettingsUtil.getInstance().enableBudgetSet((company==null?getCompany():company));
		// A project subject is required only when the charge has a project and the company uses
		// multi-budget.
		if(vo.getProject() != null && vo.getProjectSubject()==null&& budget){
			throw new BfpException("项目科目不能为空，请核实");
		}
		// A missing amount passes. An amount of 0 or below is rejected.
		if(vo.getChargeMoney()!=null && vo.getChargeMoney().compareTo(BigDecimal.ZERO)<=0){
			throw new BfpException("扣款金额不能小于或等于0，请核实");
		}
		if(vo.getContract()!=null){
			checkContractStatus(vo.getContract(),(short)2, true);
			// Clears the cached charge history for this contract. The key is the contract oid
			// followed by allContractChargeList, so the list is read again after the save.
			this.getBfpActivityContext().put(new StringBuilder(String.valueOf(vo.getContract().getOid())).append("allContractChargeList").toString(), null);
		}
		vo.setSrcMActivityOid(this.getMActivity().getOid());
		//重新保存时重新计算保存所有明细
		clearAllDetail(vo, false);
		// The department is reset to the saving user's department, replacing the contract's
		// purchase department set when the charge was created or the contract was changed.
		vo.setResponsibleDepartment(getUser().getStaff().getDepartment());
		IBfpValueObject rv= super.save(vo);
		
		return rv;
	}
	
	protected ContractChargeVO getValueObject(){
		return (ContractChargeVO)super.getValueObject();
	}
	
	public void changeContract() throws BfpException{
		ContractChargeVO vo = getValueObject();
		if(vo.getContract() != null){
			// A new contract brings its project and purchase department with it. Without a
			// contract the current values stay.
			vo.setProject(vo.getContract().getProject());
			vo.setResponsibleDepartment(vo.getContract().getPurchaseDept());
		}
		boolean budget = BudgetSettingsUtil.getInstance().enableBudgetSet((vo.getCompany()==null?getCompany():vo.getCompany()));
		// Rebuilds the subject and product lines from the contract. Nothing is rebuilt when the
		// contract was cleared.
		intoSubjectLineByContract(vo);
		addInitData("budget", budget);
		this.addInitData("oprValueObject", vo);
		// oprValueObject must be set before initEditUI so the form renders the updated charge.
		this.initEditUI();
	}
	
	@SuppressWarnings("unchecked")
	public void intoSubjectLineByContract(ContractChargeVO vo) throws BfpException{
		if(vo.getContract()!=null){
			vo.setSumRate(vo.getContract().getSumRate());
			// Runs before the copy so that lines from an earlier copy, which were created with
			// status 1, are dropped and not duplicated.
			clearAllDetail(vo, true);
			//合同科目明细 重新生成科目分录
			Collection<SubjectLineVO> coll = vo.getContract().getSubjectLine();
			if(CollectionUtils.isNotEmpty(coll)){
				// A LinkedHashSet keeps the contract's line order, which matters because the last
				// line takes the rounding remainder in changeChargeMoney.
				Set set = new LinkedHashSet();
				for(SubjectLineVO line:coll){
					ContractChargeSubjectLineVO dLine = (ContractChargeSubjectLineVO)this.createNewDetailValueObject(this
							.getMClass((new ContractChargeSubjectLineVO()).getMClassCode()));
					dLine
							.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					dLine.setOprStatus((short)1);
					dLine.setCompanySubject(line.getCmpAccount());
					dLine.setProjectSubject(line.getProjectSubject());
					dLine.setTaxs(line.getTaxs());
					dLine.setCostproject(line.getCostproject());
					dLine
					.setOprStatus((short)1);
					// The plan oid is one of the three keys changeChargeMoney uses to match this
					// line back to its contract row.
					dLine.setContractPLanoid(line.getContractPLanoid());
					//合同产品分摊明细数据进入扣款 重新生成产品归集行
					Collection<ContractProductAssignLineVO> prods = line.getContractProductAssignLine();
					if(CollectionUtils.isNotEmpty(prods)){
						Set n = new LinkedHashSet();
						for(ContractProductAssignLineVO pLine:prods){
							ContractChargeProductLineVO npLine = (ContractChargeProductLineVO)this.createNewDetailValueObject(this
									.getMClass((new ContractChargeProductLineVO()).getMClassCode()));
							npLine
									.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
							npLine.setOprStatus((short)1);
							npLine.setProduct(pLine.getProduct());
							npLine
							.setOprStatus((short)1);
							n.add(npLine);
						}
						// New lines are appended when a collection already exists. Otherwise the
						// new set becomes the collection.
						if(dLine.getContractChargeProductLine()!=null){
							dLine.getContractChargeProductLine().addAll(n);
						}else{
							dLine.setContractChargeProductLine(n);
						}
					}
					set.add(dLine);
				}
				if(vo.getContractChargeSubjectLine()!=null){
					vo.getContractChargeSubjectLine().addAll(set);
				}else{
					vo.setContractChargeSubjectLine(set);
				}
			}
		}
	}
	
	
	
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		// An actual-charge column is added right after the charge money column. Example: titles
		// code, chargeMoney, date give index 2, so the new column lands between chargeMoney and
		// date.
		List list = super.getTableTitle(queryScheme);
		if(CollectionUtils.isNotEmpty(list)){
			int index = 0;
			for(int i = 0; i<list.size(); i++) {
				TableTitle tit = (TableTitle)list.get(i);
				if("chargeMoney".equals(tit.getName())) {
					index = i+1;
					break;
				}
			}
			//实扣金额列紧跟在扣款金额列之后，找不到扣款金额列时不添加
			if(index > 0){
				ReportQueryTitle tt = new ReportQueryTitle();
				tt.setDisplay("实扣金额");
				// This name matches the key that getJqGridJsonData writes into each row.
				tt.setName("addInfo.actCharAmount");
				tt.setFormat("##,###.00");
				tt.setWidth(110);
				list.add(index, tt);
			}
		}
		return list;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// Runs one SQL query per returned row to fill addInfo.actCharAmount.
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
		if(jsonArray != null && !jsonArray.isEmpty()){
			for(int i=0, len= jsonArray.size();i< len;i++) {
				JSONObject obj = (JSONObject)jsonArray.get(i);
				// chargeDeal arrives as the row's rendered text and is compared with a fixed label
				// below.
				String chargeDeal = (String)(obj.get("chargeDeal") == null? "" : obj.get("chargeDeal"));
				String oid = (String)(obj.get("oid"));
				// actCharAmount1 sums FnowPayment from payment lines in status 2 or 3 whose book
				// entries belong to payment plans, also in status 2 or 3, that are linked to this
				// charge through TContractPayByConCharge. actCharAmount2 sums payment lines whose
				// book entries point at the charge oid directly. isnull turns an empty sum into
				// 0.00.
				String sql = new StringBuilder(" select ").
						append(" actCharAmount1=( select  isnull(sum(FnowPayment),0.00)  from TFinancePayMakeLine line left join TFinancePayMake make on make.fOid=line.fParent ")
					  .append("  where make.fStatus in (2,3) and line.fBookOid in ( ")
					  .append("  select foid from TSERVICECOMEGOBOOK book where fmclassNameOid  in ( ")
						.append("	  select  con.fOid from TCONTRACTPAYMENTPLANV con where  con.fStatus in (2,3) ")
						.append(" 		 and con.fOid in ( ")
						.append("			select fcontractPayOid from TContractPayByConCharge where fcontractChargeOid='")
						.append(sqlLiteral(oid)).append("' ")
						.append("		 ) ")
					  .append("	  ) ")
						.append(" ) ")
						.append(" ),")
					.append(" actCharAmount2=(select  isnull(sum(FnowPayment),0.00)  from TFinancePayMakeLine line left join TFinancePayMake make on make.fOid=line.fParent ")
					  .append(" where make.fStatus in (2,3) and line.fBookOid in ( ")
						.append(" select foid from TSERVICECOMEGOBOOK book where fmclassNameOid = '").append(sqlLiteral(oid)).append("'").append(" ))").toString();
				
				List rs = this.findBySQLMap(sql);
				if(CollectionUtils.isNotEmpty(rs)){
					Map map = (Map) rs.get(0); 
					BigDecimal actCharAmount1 = (BigDecimal)(map.get("actCharAmount1") == null? BigDecimal.ZERO : map.get("actCharAmount1"));
					BigDecimal actCharAmount2 = (BigDecimal)(map.get("actCharAmount2") == null? BigDecimal.ZERO : map.get("actCharAmount2"));
					//付款申请扣除时，实扣金额取扣款金额
					if("付款申请扣除".equals(chargeDeal)){
						if(actCharAmount1.compareTo(BigDecimal.ZERO) > 0){
							String chargeMoney = (String)(obj.get("chargeMoney") == null? "" : obj.get("chargeMoney"));
							// json-lib's accumulate adds the key, or turns an existing value under
							// that key into an array.
							obj.accumulate("addInfo.actCharAmount", chargeMoney);
						}
					}else{
						obj.accumulate("addInfo.actCharAmount", actCharAmount2.abs());
					}
				}
			}
			
		}
		return jsonObject;
	}
	
	/*
	 *  获取属性对应的字符串值
	 */
	public String getDateString(IBfpValueObject bfpValueObject,String key)
			throws BfpException {		
			// A null object gives null and an unknown key gives an empty string. The three known
			// date keys give yyyy-MM-dd text, or null when that date is unset.
			if(bfpValueObject == null )return null;
			ContractChargeVO vo = (ContractChargeVO)bfpValueObject;
			if("handlDate".equals(key)){
				return vo.getHandlDate()==null?null:HDateTime.format(vo.getHandlDate(),"yyyy-MM-dd");
			}else if("chargeDate".equals(key)){	
				return vo.getChargeDate()==null?null:HDateTime.format(vo.getChargeDate(),"yyyy-MM-dd");
			}else if("returnTime".equals(key)){
				return vo.getReturnTime()==null?null:HDateTime.format(vo.getReturnTime(),"yyyy-MM-dd");
			}else{
				return "";
			}
	}
	
	public List getAllContractChargeList() throws BfpException{
		// Returns null when there is no current charge or it has no contract. Otherwise it uses
		// the contract overload.
		ContractChargeVO vo = this.getValueObject();
		if(vo!=null && vo.getContract()!=null){
			return this.getAllContractChargeList(vo.getContract());
		}else{
			return null;
		}
	}
	
	public List getAllContractChargeReturnList() throws BfpException{
		// Needs a saved charge, one with an oid. Otherwise it returns null.
		ContractChargeVO vo = this.getValueObject();
		if(vo!=null && vo.getOid()!= null){
			return this.getAllContractChargeReturnList(vo);
		}else{
			return null;
		}
	}
	
	public List getAllChargeReturnList() throws BfpException{
		// Returns null without a contract. Otherwise it returns the contract-level list.
		ContractChargeVO vo = this.getValueObject();
		if(vo!=null && vo.getContract()!=null){
			return this.getAllChargeReturnList(vo.getContract());
		}else{
			return null;
		}
	}
	public void isHavePayment() throws BfpException{
		setUiEvent(true);
		// The page receives the boolean as the text "true" or "false".
		Boolean isHavePayment = isHavePayment(this.getCurrentValueObject());
		addInitData("returnValue", isHavePayment.toString());
	}
	
	public void exportTemplateFile() throws BfpException{
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
		String transferFileHome = topconfig.getConfigProperty("bfp.transferFileHome");
		String rootDir = ServletActionContext.getServletContext().getRealPath("/");
		// The row grid uses a fixed template file name. Other grids use the parent's export.
		if("row".equals(getParameter("grid"))){
			addInitData("exportFilePath", "ContractChargeTemplate.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}
	
	public void importDataFromExcelHDGridRows(){
		// 处理员工、部门主键问题
		EventEngine.instance().addEventListener(getLoginNo(), new ImportDataRelationHandler() {
			@SuppressWarnings("unchecked")
			@Override
			public List on(Event event, String mClassCode, String[] wherePropertyCodes, Object[] whereValues, IBfpValueObject vo, IBfpDao dao) {
				try {
					if(wherePropertyCodes != null && whereValues != null && wherePropertyCodes[wherePropertyCodes.length -1].equals("company.oid") && ("StaffVO".equals(mClassCode) || "DepartmentVO".equals(mClassCode))){
						String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length - 1];
						boolean hasRemove = false;
						for (int i = 0; i < wherePropertyCodes.length; i++) {
							if(!hasRemove && wherePropertyCodes[i].equals("company.oid")){
								hasRemove = true;
							}else{
								wherePropertyCodes_temp[i] = wherePropertyCodes[i];
							}
						}
						hasRemove = false;
						Object[] whereValues_temp = new String[whereValues.length - 1];
						for (int i = 0; i < whereValues.length; i++) {
							if(!hasRemove && i + 1 == whereValues.length){
								hasRemove = true;
							}else{
								whereValues_temp[i] = whereValues[i];
							}
						}
						return dao.findByProperties(mClassCode, wherePropertyCodes_temp, whereValues_temp, null, null, null);
					}else{
						return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null, null, null);
					}
				} catch (SysException e) {
					// A lookup failure is printed and null is returned for that lookup.
					e.printStackTrace();
				}
				return null;
			}
		});
		
		MClass mClass = getMClass();
		Map uniqueKeys = new HashMap();
		if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){
			// Each entry has the form Class.props, split at the last dot. Example:
			// ContractCharge.voucherId^title maps ContractCharge to voucherId^title. Entries
			// without a dot are skipped, and a repeated class keeps its last entry.
			String[] keys = this.getParameter("uniqueKey").split(",");
			for(int i=0;i<keys.length;i++){
				if(keys[i].contains(".")){
					int pos = keys[i].lastIndexOf(".");
					String k = keys[i].substring(0, pos);
					String v = keys[i].substring(pos+1);
					uniqueKeys.put(k, v);
				}
			}
			// The alert type shares the unique-key map under a reserved key and goes with it to
			// the import service.
			uniqueKeys.put("_alertType_", this.getParameter("alertType"));
			String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
			// Import stops when the header class has no key entry.
			if(pUniqueKey == null){
				this.addInitData("errLog", "请设置主表主键,请核实!");
				return;
			}

			// Multi-field keys are written with ^ and turned into a comma list here, then split
			// into pks below.
			pUniqueKey = pUniqueKey.replaceAll("\\^", ",");

			StringBuffer sb = new StringBuffer();
			try {
				List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
				if (fileItemList != null && fileItemList.size() > 0) {
					// Returns the parsed sheet rows as maps keyed by column, grouped under the
					// class code.
					Map dm = getGridData(mClass, fileItemList);
					
					List rows  = (List) dm.get(mClass.getCode());
					Map dataMap = new HashMap();
					String editDetailProperty = this.getEditDetailProperty();
					// With no detail property, a single empty code means no detail group matches
					// below.
					String[] linePs = {""};
					if(editDetailProperty!=null){
						linePs = editDetailProperty.split(",");
					}
					
					if(rows!=null){
						Map infos = new HashMap();
						Map parentMap = new HashMap();
						// The first row's column names decide the layout. Names with three
						// underscore-separated parts are detail columns. Example:
						// contractChargeSubjectLine_amount_2 gives group
						// contractChargeSubjectLine, field amount and number 2, and the highest
						// number per group is kept under group plus Max. Any other name is a
						// header column.
						Map item = (Map)rows.get(0);
						Set<String> keys1 =item.keySet();
						for(String k:keys1){
							String[] ks = k.split("_");
							if(ks.length==3){
								Map lm = (Map)infos.get(ks[0]);
								if(lm==null){
									lm = new HashMap();
									lm.put("parent", new ArrayList());
									lm.put("index", new ArrayList());
									infos.put(ks[0],lm);
								}
								List lps = (List)lm.get(ks[1]);
								if(lps==null){
									lm.put(ks[1], new ArrayList());
								}
								Integer maxC = (Integer)infos.get(ks[0]+"Max");
								if(maxC==null){
									maxC=0;
								}
								if(Integer.valueOf(ks[2]).intValue()>maxC.intValue()){
									infos.put(ks[0]+"Max",Integer.valueOf(ks[2]));
								}
								
							}else{
								List lps = (List)parentMap.get(k);
								if(lps==null){
									parentMap.put(k, new ArrayList());
								}
								
							}
						}
						// pUniqueKey is reused from here on as the name of the synthetic column
						// that joins detail rows to their header row.
						String[] pks = pUniqueKey.split(",");
						pUniqueKey = "addInfo.parent";
						parentMap.put(pUniqueKey, new ArrayList());
						Iterator it = rows.iterator();
						while(it.hasNext()){
							item = (Map)it.next();
							StringBuilder isb = new StringBuilder();
							for(String pk:pks){
								isb.append(item.get(pk)).append("-");
							}
							// Example: key fields with values A and B give IMPORTA-B. The
							// substring drops the trailing dash.
							item.put(pUniqueKey, "IMPORT"+isb.substring(0,isb.length()-1));
							Set<String> parentPs = parentMap.keySet();
							String improtDataInfo="";
							for(String p:parentPs){
								List list = (List)parentMap.get(p);
								//合同编号和合同主键需要对应
								if("contract".equals(p)){
									String str = (String)item.get(p);
									if(!StringUtils.isEmpty(str)){
										str = str.trim().replace("'", "''");
									}
									String sql = "select ftitle title from tcontract where fvoucherid='"+str+"' and fstatus=3";
									List cons = this.findBySQLMap(sql);
									if(!CollectionUtils.isEmpty(cons)){
										Map con = (Map)cons.get(0);
										String title = (String)con.get("title");
										list.add(title);
									}else{
										list.add(item.get(p));
									}
								}else{
								list.add(item.get(p));
								}
								
							}
							
							// For each detail group, numbers 1 to the maximum are checked in this
							// row. A number whose fields other than parent are all empty is
							// skipped. Otherwise the number, the parent key and every field value
							// are appended together, so all lists of the group stay aligned by
							// position.
							for(String l:linePs){
								Integer maxC = (Integer)infos.get(l+"Max");
								if(maxC!=null && maxC.intValue()>0){
									Map psm = (Map)infos.get(l);
									Set<String> ps = psm.keySet();
									for(int i=1;i<=maxC.intValue();i++){
										boolean allEmpty = true;
										for(String p:ps){
											String k = l+"_"+p+"_"+i;
											if("parent".equals(p)){
												continue;
											}
											if(item.get(k)!=null && !StringUtils.isEmpty(item.get(k).toString())){
												allEmpty=false;
												break;
											}
										}
										if(allEmpty){
											continue;
										}
										
										for(String p:ps){
											List list = (List)psm.get(p);
											if("index".equals(p)){
												list.add(i);
											}else{
												String k = l+"_"+p+"_"+i;
												if("parent".equals(p)){
													list.add(item.get(pUniqueKey));
												}else{
													list.add(item.get(k));
												}
											}
										}
										
									}
								}
							}
						}
						//主表
						parentMap.put("_dataRowCount", rows.size());
						parentMap.put("_MClassVO", mClass);
						parentMap.put("_fkCode", null);
						parentMap.put("_fkDataType", (short)2);
						parentMap.put("_fkMClass", null);
						dataMap.put(mClass.getCode(),parentMap);
						
						// Each detail map points back to the header through the synthetic parent
						// column. Its row count is the length of its parent list, and it is stored
						// under header code plus a dot plus the line code.
						for(String l:linePs){
							Map psm = (Map)infos.get(l);
							if(psm!=null){
								MClass mcl = this.getMClass(l);
								List pss = (List)psm.get("parent");
								psm.put("_dataRowCount",pss.size());
								psm.put("_MClassVO", mcl);
								psm.put("_fkCode", pUniqueKey);
								psm.put("_fkDataType", (short)2);
								psm.put("_fkMClass", mClass);
								dataMap.put(mClass.getCode()+"."+mcl.getCode(), psm);
							}
						}
					}
					
					// The map is adjusted before dispatch. The override below fills in older
					// column names.
					this.handleGetImportDataMap(dataMap);
					String importDataFileRealName = (String) this.getBfpActivityContext().get("importDataFileRealName");
					dataMap.put("importDataFile",fileItemList);
					dataMap.put("importDataFileRealName",importDataFileRealName);
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(dataMap,Map.class));
					paramList.add(new ServiceParam(uniqueKeys,Map.class));
					// The import service receives the data map and the unique keys. Its _info text
					// becomes the log shown to the user.
					Map rs = (Map) getServiceInvoker().servcieInvoker(getMActivity().getCode(),"importData",paramList);
					if(rs!=null){
						sb.append(rs.get("_info"));
					}
				}else{
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			}catch(Exception e){
				e.printStackTrace();
				sb.append(e.getMessage());
			}
			this.addInitData("errLog", sb==null ? "" : StringUtils.convertSpecialChar(sb.toString()));
		}else{
			this.addInitData("errLog", "请设置主表主键,请核实!");
		}
	}
	
	public void handleGetImportDataMap(Map dataMap) throws BfpException{
		super.handleGetImportDataMap(dataMap);
		// Files without gestor take it from chargeMan. Files without voucherDate fill both
		// voucherDate and handlDate from chargeDate.
		if(dataMap!=null&&dataMap.get("ContractCharge")!=null){
			Map map = (Map)dataMap.get("ContractCharge");
			//向下兼容 使用旧导入信息
			if(!map.containsKey("gestor")){
				List lst = (List)map.get("chargeMan");
				map.put("gestor", lst);	
			}
			if(!map.containsKey("voucherDate")){
				List lst = (List)map.get("chargeDate");
				map.put("voucherDate", lst);
				map.put("handlDate", lst);
			}
		}
	}
	

	@Override
	public Map getContractPlanInfo() throws BfpException {
		// This document has no contract plan information and returns null.
		return null;
	}

	@Override
	public void productAutoShare(Object vo,String subjectOid, String productOids,
			BigDecimal unitPrice, BigDecimal number, BigDecimal assignMoney,
			BigDecimal incomeRates, BigDecimal inputTax) throws BfpException {
		// Delegates with the nested path of product lines under subject lines.
		super.productAutoShare(vo, subjectOid,productOids,unitPrice,number, assignMoney, incomeRates, inputTax,"contractChargeSubjectLine.contractChargeProductLine");
	}
	
	public void changeChargeDul() throws BfpException{
		getValueObject();
		
		// Only re-renders the input page. The charge deal value already bound to the object drives
		// the tabs and pruning.
		this.initEditUI();
	}
	
	//合同产品明细分摊行，若进来和保存时防止有初始的脏数据，需要清除
	public void clearAllDetail(ContractChargeVO vo ,boolean flag){
		//如果是套用合同科目时，产品数据只能套用，不允许手工维护，需要清除原有明细
		if((vo != null && flag) ){
			Collection<ContractChargeSubjectLineVO> coll = vo.getContractChargeSubjectLine();
			if(CollectionUtils.isNotEmpty(coll)){
				List list = new ArrayList();
				for(ContractChargeSubjectLineVO line:coll){
					if (line.getOprStatus() != 2 && line.getOprStatus() != 0){
						list.add(line);
					}else{
						line.setOprStatus((short)3);
						Collection<ContractChargeProductLineVO> prods = line.getContractChargeProductLine();
						if(CollectionUtils.isNotEmpty(prods)){
							for(ContractChargeProductLineVO nline:prods){
								nline.setOprStatus((short)3);
							}
						}
					}
				}
				// Removal happens after the loop so the collection is not changed while it is
				// being iterated.
				coll.removeAll(list);
			}
		}else if(vo != null && vo.getChargeDeal() == 2 ){//如果是归集时成本时，产品数据都是脏数据，保存和编辑入口都需要特殊处理
			Collection<ContractChargeSubjectLineVO> coll = vo.getContractChargeSubjectLine();
			if(CollectionUtils.isNotEmpty(coll)){
				List list = new ArrayList();
				for(ContractChargeSubjectLineVO line:coll){
					if (line.getOprStatus() != 2 && line.getOprStatus() != 0){
						list.add(line);
					}else{
						line.setOprStatus((short)3);
						Collection<ContractChargeProductLineVO> prods = line.getContractChargeProductLine();
						if(CollectionUtils.isNotEmpty(prods)){
							for(ContractChargeProductLineVO nline:prods){
								nline.setOprStatus((short)3);
							}
						}
					}
				}
				coll.removeAll(list);
			}
		}
	}
	//单独抽出自动分摊方法
	public void autoProductLine(String parOid, ContractChargeSubjectLineVO subjectLine) throws BfpException{
		// Splits one charge subject line's amount over its product lines. The ratios come from the
		// contract's product assignment rows under parOid, keeping only leaf products. Example:
		// contract amounts 600 and 400 and a line amount of 150 give the first product 0.6 × 150 =
		// 90.00, and the last gets 150 − 90 = 60.00. With a 13% tax, the divisor is 1.13, so 90.00
		// gives 79.65 without tax and 10.35 input tax.
		String sql = "select fmoney amount,product.fproduct productOid from tcontractProductAssignLine product left join tProductStructLine pro on "
				+" product.fproduct =pro.fOid  where product.fParent='"+sqlLiteral(parOid)+"' and pro.fleaf=1";
		
		List list = this.findBySQLMap(sql);
		BigDecimal sum = BigDecimal.ZERO;
		if(list!=null){
			Map prodMap = new HashMap();
			for(int i=0;i<list.size();i++){
				Map map = (Map)list.get(i);
				String productOid = (String)(map.get("productOid")==null?"":map.get("productOid"));
				BigDecimal amout = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
				prodMap.put(productOid,amout);
				sum = sum.add(amout);
			}
			BigDecimal subjectSum = subjectLine.getAmount();
			BigDecimal subNoTaxAmount = subjectLine.getNoTaxAmount();
			BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
			BigDecimal sumNoTaxAmount = BigDecimal.ZERO;
			Collection productAssigns = subjectLine.getContractChargeProductLine();
			if(productAssigns!=null && productAssigns.size()>0){
				Iterator pit = productAssigns.iterator();
				while(pit.hasNext()){
					ContractChargeProductLineVO pLine = (ContractChargeProductLineVO)pit.next();
					// A subject line with a null or zero amount leaves its product lines
					// unchanged.
					if(subjectLine.getAmount()!=null && subjectLine.getAmount().compareTo(BigDecimal.ZERO)!=0){
						BigDecimal amount = (BigDecimal)prodMap.get(pLine.getProduct().getOid());
						// The ratio is kept to 8 places before being applied, and each share is
						// rounded to 2 places.
						BigDecimal assignRate = NumberUtils.div(amount,sum).setScale(8,BigDecimal.ROUND_HALF_UP);
						//最后一次，直接用总金额剪去已经分配的部分
						BigDecimal assignMoney =null;
						if(pit.hasNext()){
							assignMoney = assignRate.multiply(subjectSum).setScale(2, BigDecimal.ROUND_HALF_UP);
							sumProduductAssignMoney=sumProduductAssignMoney.add(assignMoney);
							if(subjectLine.getTaxs()!=null){
								// The tax rate divided by 100 is rounded to 2 places before 1 is
								// added.
								BigDecimal _noTaxAmount = assignMoney.divide(subjectLine.getTaxs().getIncomeRates().divide(new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
								BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
								sumNoTaxAmount = sumNoTaxAmount.add(_noTaxAmount);
								pLine.setNoTaxAmount(_noTaxAmount);
								pLine.setInputTax(_inputTax);
							}
						}else{
							// The last product line takes whatever the earlier lines left, so the
							// shares always add up to the subject amount. Its untaxed amount is
							// likewise the subject's untaxed amount minus the earlier untaxed
							// shares.
							assignMoney = subjectSum.subtract(sumProduductAssignMoney);
							if(subjectLine.getTaxs()!=null){
								//如果是最后一次那么需要特殊处理。补差；
								BigDecimal _noTaxAmount = subNoTaxAmount.subtract(sumNoTaxAmount);
								
								BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
								
								pLine.setNoTaxAmount(_noTaxAmount);
								pLine.setInputTax(_inputTax);
							}
						}
						
						pLine.setAmount(assignMoney);
					}
				}
			}
		}
	}
	
	//合同产品明细分摊行，进来既修改金额,套用合同文本
	@SuppressWarnings("unchecked")
	public void changeChargeMoney() throws BfpException{
		// Splits the charge money across the charge's subject lines in proportion to the amounts
		// of the contract's subject lines, for a contract in status 3 only. A line is matched to a
		// contract row by subject, tax oid and plan oid. Example: contract rows of 700 and 300
		// with a charge of 50 give 0.7 × 50 = 35.00 to the first line and 50 − 35 = 15.00 to the
		// last. Each matched line's product lines are then split by autoProductLine.
		ContractChargeVO vo = getValueObject();
		if(vo.getContract() != null){
			String sql = " select isnull(line.FPROJECTSUBJECT,line.fcompanySubject) subOid,line.famount amount,line.ftaxs tas,line.foid oid,line.fcontractPLanoid contractPLanoid " +
					" from tSubjectLine line left join TCONTRACT con on line.fparent=con.foid " +
					" where con.fOid='"+sqlLiteral(vo.getContract().getOid())+"' and con.fStatus=3 ";
			List list = this.findBySQLMap(sql);
			BigDecimal money = vo.getChargeMoney();
			// A charge money of zero, or a contract with no subject rows, skips the split, and the
			// form is re-rendered unchanged.
			if(list!=null && !list.isEmpty() && money.compareTo(BigDecimal.ZERO)!=0){
				BigDecimal sum = BigDecimal.ZERO;
				for(int i=0;i<list.size();i++){
					Map map = (Map)list.get(i);
					BigDecimal amout = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
					sum = sum.add(amout);
				}
				BigDecimal rateSum = BigDecimal.ZERO;
				
				Collection<ContractChargeSubjectLineVO> subjectLines = vo.getLine("contractChargeSubjectLine");
				if(CollectionUtils.isNotEmpty(subjectLines)){
					int index = 0;
					String oid="";
					// index counts lines in collection order, so the last line in that order
					// receives the remainder.
					for(ContractChargeSubjectLineVO line:subjectLines){
						index++;
						String ntax = line.getTaxs()==null?"":line.getTaxs().getOid();
						String ncontractPLanoid = line.getContractPLanoid()==null?"":line.getContractPLanoid();
						// A line with a project subject uses it, else its company subject. The
						// query side does the same, with the project subject first, through
						// isnull.
						String nsubOid = line.getProjectSubject()==null?line.getCompanySubject().getOid():line.getProjectSubject().getOid();
						String matchedOid = null;
						for(int i=0;i<list.size();i++){
							Map map = (Map)list.get(i);
							//科目明细Oid
							oid = (String)(map.get("oid")==null?"":map.get("oid"));
							String contractPLanoid = (String)(map.get("contractPLanoid")==null?"":map.get("contractPLanoid"));
							String subOid = (String)(map.get("subOid")==null?"":map.get("subOid"));
							//税率Oid
							String tas = (String)(map.get("tas")==null?"":map.get("tas"));
							// When several contract rows match one line, each match recomputes the
							// amounts, and the last match's oid is the one kept.
							if(subOid.equals(nsubOid) && tas.equals(ntax) && contractPLanoid.equals(ncontractPLanoid)){
								matchedOid = oid;
								//最后一项的分摊比例直接用金额减去已经分摊就可以了。后面的不用分摊
								if(index==subjectLines.size()){
									line.setAmount(money.subtract(rateSum));
									if(line.getTaxs()!=null){
										BigDecimal _noTaxAmount = line.getAmount().divide(line.getTaxs().getIncomeRates().divide(new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
										
										BigDecimal _inputTax = line.getAmount().subtract(_noTaxAmount);
										
										line.setNoTaxAmount(_noTaxAmount);
										line.setInputTax(_inputTax);
									}
									
								}else{
									BigDecimal amout = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
									BigDecimal rate = NumberUtils.div(amout,sum).setScale(8,BigDecimal.ROUND_HALF_UP);
									line.setAmount(NumberUtils.mul(money,rate).setScale(2, BigDecimal.ROUND_HALF_UP));
									if(line.getTaxs()!=null){
										BigDecimal _noTaxAmount = line.getAmount().divide(line.getTaxs().getIncomeRates().divide(new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
										
										BigDecimal _inputTax = line.getAmount().subtract(_noTaxAmount);
										
										line.setNoTaxAmount(_noTaxAmount);
										line.setInputTax(_inputTax);
									}
									// Only lines that are not last add to rateSum, which is the
									// total subtracted for the last line.
									rateSum = rateSum.add(line.getAmount());
								}
								
							}
						}
						// The oid is that of the contract row this line matched. Product shares for
						// this line are then split from that row's product rows; a line with no
						// match is left as it is.
						if(matchedOid != null){
							this.autoProductLine(matchedOid, line);
						}
					}
				}
			}
		}

		// Sent back as oprValueObject before initEditUI so the form shows the new amounts.
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
		
	}
	
	public void canCancel() throws BfpException{ 
		// The page receives an empty returnValue when the charge may be cancelled, or a message
		// saying why not.
		this.setUiEvent(true);
		String res = "";
		ContractChargeVO vo = (ContractChargeVO)getCurrentValueObject();
		if(vo!=null){
			// Any link to a payment plan whose status is not 7 blocks cancellation.
			String sql = "select foid from TContractPayByConCharge a,TCONTRACTPAYMENTPLANV b "
					+" where a.fcontractPayOid=b.foid and b.fstatus<>7 and a.fcontractChargeOid ='"+sqlLiteral(vo.getOid())+"'";
			List list = this.findBySQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				res = "该扣款已经关联合同付款申请，不允许作废，请核实！";
			}
			// A nonzero sum of payments on the charge's book entries also blocks cancellation. Its
			// message replaces the first one when both apply.
			sql = "select sum(fhavepayment) from TServiceComeGoBook where fmclassnameoid='"+sqlLiteral(vo.getOid())+"'";
			List lst = this.findBySQL(sql);
			if(CollectionUtils.isNotEmpty(lst)){
				BigDecimal havepay = BigDecimal.ZERO;
				havepay = NumberUtils.getBD(((List)lst.get(0)).get(0));
				if(havepay.compareTo(BigDecimal.ZERO)!=0){
					res = "该扣款已经收款，不允许作废，请核实！";
				}
			}
		}
		
		this.addInitData("returnValue", res);
	}
	
	private static String sqlLiteral(Object value){
		// Doubles single quotes so the value can sit inside a quoted SQL literal. A null input
		// gives null, which StringBuilder.append writes as the text null.
		return value == null ? null : String.valueOf(value).replace("'", "''");
	}
	
}
