package org.evlaren.financemanagement.ag_financemanagement.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.budgetmanagement.common.util.IBudgetValidateCommon;
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.financemanagement.dg_financemanagement.domain.StaffApplyDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

@SuppressWarnings("unchecked")
public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements IStaffApplyMain,IAssignMain,IBudgetSubjectBookMain {
	
	/**校验操作状态*/
	public void checkOprStatus() throws BfpException{
		// The returnValue is "flag^position^askInfo". The flag is 1 only when oprStatus is 2. An
		// absent value object still gets "0^^".
		this.setUiEvent(true);
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		addInitData("ui", mui);
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
		String position = "";
		String  askInfo = "";
		if(vo != null ){
			short oprStatus = vo.getOprStatus();
			StaffVO staff = (StaffVO)vo.getApplier();
			if(staff != null){
				DepartmentVO deptVo = (DepartmentVO)vo.getApplyDepartment();
				// This compares references, not oids. When the applying department is not the same
				// object as the applier's own department, the position comes from the part-time
				// record matched on that department and staff. Otherwise it is the staff's firm
				// position.
				if(deptVo != staff.getDepartment()){
					ArrayList paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(new PartTimeInformationVO().getMClassValueObjectCode());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(new String[] { "partTimeDepartment", "parent" });
					param.setParamType(String[].class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(new Object[] { deptVo, staff });
					param.setParamType(Object[].class);
					paramList.add(param);
					// The query takes property names and values in matching order:
					// partTimeDepartment=deptVo and parent=staff. Only the first match is used.
					List list = (List) this.InvokeCtrlService("findByProperties", paramList);
					if(list != null && list.size() > 0){
						PartTimeInformationVO partVo = (PartTimeInformationVO) list.get(0);
						position = partVo.getPartTimePosition().getName();
					}	
				}else{
					position = staff.getFirmPosition()==null? "" : staff.getFirmPosition().getName(); 
				}
			}
			PurchasePlanVO ask = vo.getPurchaseAsk()!=null ? vo.getPurchaseAsk().getPurchasePlan() : null;
			if(ask != null){
				ask.getVoucherDate();
				this.getAllApplyAmount(ask.getOid());
			}
			// In the returnValue flag, oprStatus 2 gives 1. Every other status gives 0.
			if(2 == oprStatus){
				this.addInitData("returnValue","1^"+position+"^"+askInfo);
			}else{
				this.addInitData("returnValue","0^"+position+"^"+askInfo);
			}
		}else{
			this.addInitData("returnValue","0^"+position+"^"+askInfo);
		}
		addInitData("oprValueObject", vo);
	}
	public void onPurchaseAskChanged() throws BfpException {
		this.parseModeal();
		StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
		vo.getPurchaseAsk();
		if(vo.getPurchaseAsk() != null){
			// Only purchase forms 3 and 4 whose plan is not yet signed copy the construction unit
			// and amount into the apply. Other forms leave the current values untouched.
			if(vo.getPurchaseAsk().getPurchasePlan().getPurchaseForm() == 3 && !vo.getPurchaseAsk().getPurchasePlan().isWhetherSign()){
				vo.setApplyUnit(vo.getPurchaseAsk().getPurchasePlan().getConstructionUnit());
				vo.setApplySumAmount(vo.getPurchaseAsk().getPurchasePlan().getGetAmount());
			}else if(vo.getPurchaseAsk().getPurchasePlan().getPurchaseForm() == 4 && !vo.getPurchaseAsk().getPurchasePlan().isWhetherSign()){
				vo.setApplyUnit(vo.getPurchaseAsk().getPurchasePlan().getConstructionUnit());
				vo.setApplySumAmount(vo.getPurchaseAsk().getPurchasePlan().getGetAmount());
			}
		}
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	
	
	/**
	 * This sums fshouldPayMent over every come-go book row of every staff apply that references
	 * this purchase ask. SUM returns null when nothing matches, so both the empty list and the
	 * null sum become ZERO.
	 */
	private BigDecimal getAllApplyAmount(String oid) throws BfpException{
		BigDecimal allApplyAmount = BigDecimal.ZERO;
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		String sql = "select sum(book.fshouldPayMent) allApplyAmount from TServiceComeGoBook book inner join TStaffApply app on book.fmclassNameOid=app.foid " +
				"where app.fpurchaseAsk='"+escapeSqlLiteral(oid)+"'";
		List list = (List)bfpDao.findBySQL(sql);
		if(list != null && !list.isEmpty()){
			List li = (List)list.get(0);
			allApplyAmount = (BigDecimal)li.get(0);
		}
		return allApplyAmount == null ? BigDecimal.ZERO :allApplyAmount;
	}

	/** 将值作为SQL字符串常量内容时对单引号进行转义 */
	private static String escapeSqlLiteral(String value) {
		// Doubles each single quote so the value stays inside a quoted SQL literal. For example,
		// ab'c becomes ab''c. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		//是否启用财务引擎
		List actionLists = getCurrentMActionList(null, null);
		// When the finance engine is off, the reInsertAp action is hidden. Only the first action
		// with that code is removed.
		if (!MessageCenter.isFinanceEnginEnable() && actionLists != null) {
			Iterator it = actionLists.iterator();
			while (it.hasNext()) {
				MActivityAction ac = (MActivityAction) it.next();
				if ("reInsertAp".equals(ac.getMAction().getCode())) {
					it.remove();
					break;
				}
			}
			this.addInitData("actionList", actionLists);
		} else {
			this.addInitData("actionList", actionLists);
		}
	}
	@Override
	public void initial() throws BfpException {
		super.initial();
	}
	
	
	public void onUnbudgetApplyChange() throws BfpException {
		this.setUiEvent(true);
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		addInitData("ui", mui);
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
		// An unbudgeted apply cannot reference a purchase ask, so every field derived from the ask
		// is cleared.
		vo.setPurchaseAsk(null);
		vo.setApplyDate(null);
		vo.setApplyMoney(null);
		vo.setApplySumAmount(null);
		vo.setChae(null);
		Collection<StaffApplyLineVO> lines = vo.getLine("staffApplyLine");
		if (lines != null && !lines.isEmpty()) {
			for (StaffApplyLineVO line : lines) {
				// Status 3 marks a line as removed. The line loops in checkWarnInfo and
				// isHeddenSubjectBut skip such lines.
				line.setOprStatus((short) 3);
			}
		}
		addInitData("oprValueObject", vo);
		short oprStatus = vo.getOprStatus();
		// In oprStatus 2, the company and project fields get their component status set after the
		// ask is cleared.
		if (oprStatus == 2) {
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		this.initEditUI();
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException{
		
		this.setUiEvent(true);
		String component = this.getParameter("component");

		if(StringUtils.isNotEmpty(component)&&component.equals("purchaseAsk")){	
			String where_ = "";
			//增加在执行状态 2使用
			where_ = where_ + " and PurchaseProgrammeVO.status = 3 and  PurchaseProgrammeVO.purchasePlan.whetherSign=0  and  PurchaseProgrammeVO.purchasePlan.purchaseForm>0 ";
			// A plan is offered only if no carried-out apply with status 2 or 3 already uses it.
			// An unsigned form 3 plan with executionStatus 2 is still offered even when it is
			// already used.
			where_ = where_ + " and  (" + 
					" PurchaseProgrammeVO.purchasePlan.oid not in" +
					" ( select con.purchaseAsk.purchasePlan.oid from StaffApplyVO  con" +
					" \twhere ( con.status = 3  or con.status =2   )   and con.carryOut   =1  and con.purchaseAsk.purchasePlan.oid is not null ) ";
			where_ = where_ + " or    ( PurchaseProgrammeVO.purchasePlan.purchaseForm=3 and  PurchaseProgrammeVO.purchasePlan.whetherSign=0  and   PurchaseProgrammeVO.purchasePlan.executionStatus=2  ) )";
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}else if(component.equals("billVoucherManager")){
			StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
			// Bills already attached to this voucher are shown. When both the apply unit and the
			// provider are set, bills between those two parties are shown too.
			String where =  	" BillVoucherManagerVO.voucherOid='" + escapeSqlLiteral(vo.getOid()) + "'";
			if(vo.getApplyUnit() != null && vo.getProviderDirectory() !=null){
				where = where + " or ( BillVoucherManagerVO.partB.oid='" + escapeSqlLiteral(vo.getProviderDirectory().getOid()) + "'" +
						" and  BillVoucherManagerVO.partA.oid='" + escapeSqlLiteral(vo.getApplyUnit().getOid()) +"')";
			}
			where = " and (" + where + ") ";
			String oids = this.getParameter("oids");
			// The filter is only installed when oids is non-empty. The oids already picked are
			// excluded and only status-3 bills qualify.
			if (StringUtils.isNotEmpty(oids)) {
				getBfpActivityContext().put("promptParamCustomWhere",  " and BillVoucherManagerVO.status=3 and BillVoucherManagerVO.oid not in " + StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oids)) + where);
			}	
		}else if(component.equals("moneyName")){
			StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
			if(vo.getProject() != null){
				String filterMoneyNameByProject = SystemParametersUtil.getInstance().getValue("filterMoneyNameByProject") == null ? "" : SystemParametersUtil.getInstance().getValue("filterMoneyNameByProject");
				// Filtering money names by the project name in the remark applies only when the
				// system parameter is exactly "1". A missing parameter is treated as "".
				if(filterMoneyNameByProject.equals("1")){
					ProjectVO project = (ProjectVO)vo.getProject();
					getBfpActivityContext().put("promptParamCustomWhere",  " and MoneyNameVO.remark like '%" + escapeSqlLiteral(project.getName()) + "%' ");
				}
			}
		}

		this.addInitData("returnValue", "true");
	}
	
	@Override
	public void modify()  throws BfpException{
		
		super.modify();
		StaffApplyVO apply = (StaffApplyVO)this.getCurrentValueObject();
		this.setLineCostAmount(apply);
		if(apply.getApplier()!=null
				&&apply.getApplier().getFirmPosition()!=null){
			String positionName = apply.getApplier().getFirmPosition().getName();
			this.addInitData("position", positionName);
		}
		boolean borrowManualConfirm=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.borrowManualConfirm, apply.getCompany(), apply.getProject());
		this.addInitData("borrowManualConfirm",borrowManualConfirm);
		String isBill = this.getParameter("isBill");
		//如果是开发票转化应付款
		if(isBill!=null&&isBill.equals("true")){
			// The session flag marks the invoice-to-payable flow. It is removed in the other
			// branch, so the flag never outlives a normal modify.
			this.getRequest().getSession().setAttribute("isBill", "true");
			// The verification date is set to the current date, expressed as a java.sql.Date.
			apply.setActualVerificateDate(new Date(System.currentTimeMillis()));
			this.addInitData("oprValueObject", apply);
		}else{
			this.getRequest().getSession().removeAttribute("isBill");
		}	
		//费用报销单凭证编号按凭证启用的设置
		if(this.isAutoGenVoucherID())
		{
			// When voucher numbers are generated automatically, the voucherID field gets the other
			// component status.
			this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		}
		else
		{
			this.enrollComponentStatus("model.oprValueObject.voucherID", false, true);
		}
	}
	
	public void insertAp() throws BfpException {
		this.setUiEvent(true);
		String result = "true";
		String oid = this.getParameter("oid");
	

		ArrayList paramList = new ArrayList();

		paramList.add(new ServiceParam(StaffApplyVO.class.getSimpleName(), String.class));
		paramList.add(new ServiceParam(oid, String.class));
		
		StaffApplyVO vo = (StaffApplyVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
		// Only status 3 applies are pushed again. Any other status throws an exception instead of
		// returning a result.
		if(vo.getStatus()==3){
			paramList = new ArrayList();
			paramList.add(new ServiceParam(vo, IBfpValueObject.class));
			vo = (StaffApplyVO) this.InvokeCtrlService("staffApplyInsertAp", paramList); 
			
			result = (String) vo.getAddInfo("insertResult");
			// An empty insertResult counts as success.
			if (StringUtils.isEmpty(result)) {
				result = "true";
			}
			this.addInitData("returnValue", result);
		}else{
			throw new BfpException("只有【有效】状态的单据可以重新抛转!");
		}
		
   }

	public void checkWarnInfo() throws BfpException {

		this.setUiEvent(true);
		String result = "";
		parseModeal();
		StaffApplyVO ppvo = (StaffApplyVO)this.getValueObject();
		// Budget validation runs only for budgeted applies. The domain warnings below are appended
		// to its message.
		if(!ppvo.isUnbudgetApply()){
			IBudgetValidateCommon budValidate = (IBudgetValidateCommon)BeanFactoryUtil._singleton().getBean("budgetValidateCommon");
			result = budValidate.validateBudget(ppvo, false);
		}
		
		if(ppvo.getProject() != null){
			if(ppvo.getPurchaseAsk() != null && ppvo.isCarryOut()){
				ppvo.setRelative(ppvo.getPurchaseAsk().getPurchasePlan());
			}
			Collection<StaffApplyLineVO> lines = ppvo.getLine("staffApplyLine");
			if(lines != null && !lines.isEmpty() ){
				Set<StaffApplyLineVO> shareLines = new HashSet<StaffApplyLineVO>();
				// When the apply references a purchase ask but is not carried out, only live lines
				// without a purchaseLineOid are checked. Lines imported from the purchase request
				// are excluded. In every other case all lines are checked.
				if(ppvo.getPurchaseAsk() != null && !ppvo.isCarryOut() ){
					for(StaffApplyLineVO line : lines){
						//非采购申请引入
						if(line != null && line.getOprStatus() != 3
								&& (line.getPurchaseLineOid() == null || line.getPurchaseLineOid().trim().equals(""))){
							shareLines.add(line);
						}
					}
				}else{
					shareLines.addAll(lines);
				}
				ppvo.setStaffApplyLine(shareLines);
			}
			StaffApplyDomain applyDomain = (StaffApplyDomain)BeanFactoryUtil._singleton().getBean("staffApplyDomain");
			result += applyDomain.checkWarnInfo(ppvo);
			// The lines and relative were replaced only for the domain check. They are restored
			// because this object goes back to the page.
			ppvo.setStaffApplyLine(lines);
			ppvo.setRelative(null);//ppvo会被重新赋值给页面,相关属性置空
		}
		this.addInitData("returnValue", result);
	}
	
	public void isHeddenSubjectBut() throws BfpException{
    	
    	this.setUiEvent(true);
    	boolean rs = false;
    	String costproject=this.getParameter("costproject")==null?"":this.getParameter("costproject").toString();
    	
    	StaffApplyVO vo=(StaffApplyVO)this.getValueObject();
    	if(StringUtils.isNotEmpty(costproject)){
	    	if(vo != null&& vo.getProject()!=null && vo.getStaffApplyLine()!=null && !vo.getStaffApplyLine().isEmpty()){
	    		int i = 0;
	    		ProjectVO project = (ProjectVO)vo.getProject();
	    		Collection coll=vo.getStaffApplyLine();
	    		
    		   for(Iterator it = coll.iterator();it.hasNext();){
		   			StaffApplyLineVO line=(StaffApplyLineVO)it.next();
		   			String par = "";
		   			if(line.getCostproject()!=null){
		   				if(line.getCostproject().getTotalProject()!=null){
		   					par=((ProjectVO)line.getCostproject().getTotalProject()).getOid();
		   				}
			    		// A line counts when its cost project differs from the header project and
			    		// its total project is not the header project either. Removed lines
			    		// (status 3) are ignored.
			    		if(line!=null&&line.getOprStatus()!=3&&line.getCostproject()!=null&&!project.getOid().equals(((ProjectVO)line.getCostproject()).getOid())){
			    			if(!par.equals(project.getOid()))
			    				i = i + 1;
			    		}
		   			}
		   		}
			    	if(i != 0){
			    		rs = true;
			    	}
	    		}
    	}else{
    		// Without a costproject parameter, the result is true only when both budget settings
    		// and unit-price costing are enabled. The company falls back to the login company for
    		// the budget check only.
    		boolean isStartBudget= BudgetSettingsUtil.getInstance().enableBudgetSet(vo.getCompany()==null?this.getCompany():vo.getCompany());
    		    boolean isStartCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());
    		    if(isStartBudget&&isStartCost ){
    		    	 rs = true;
    		    }
    	}
    	this.addInitData("returnValue", rs);
    }
	
	
	/**校验开发票情况*/
	public void checkBill() throws BfpException {
		this.setUiEvent(true);
		String  rs ="";
		StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
		//是否启用开发票才校验
		if(!conSet.isEnableBill() || vo.isOwnBill() || vo.getExpenseType()!= 3){
			addInitData("returnValue", rs);
			return;
		}
		List list = (List)vo.getAddInfo("StaffApply");
		String oids=(StringUtils.isEmpty((String)vo.getAddInfo("StaffApplyRemoveOid")))?"":(String)vo.getAddInfo("StaffApplyRemoveOid");
		BigDecimal sumBill = BigDecimal.ZERO;
		if(!CollectionUtils.isEmpty(list)){
			for(int i=0;i<list.size();i++){
				BillVoucherManagerVO bill = (BillVoucherManagerVO)list.get(i);
				// The oids string is accumulated with a trailing comma, for example "a,b,".
				oids+=bill.getOid()+",";
				sumBill = sumBill.add(bill.getAmount());
			}
		}
		
		// An absent company, project or party becomes '' in the query. An absent party therefore
		// matches only bills whose column equals ''.
		String coid = vo.getCompany()==null?"":escapeSqlLiteral(vo.getCompany().getOid());
		String poid = vo.getProject()==null?"":escapeSqlLiteral(vo.getProject().getOid());
		String partAoid = vo.getApplyUnit()==null?"":escapeSqlLiteral(vo.getApplyUnit().getOid());
		String partBoid = vo.getProviderDirectory()==null?"":escapeSqlLiteral(vo.getProviderDirectory().getOid());
		String sql = "select sum(bill.famount) amount from tBillVoucherManager bill "
				+ "left join TPROJECTPARTNER part on bill.fpartA=part.fOid  "
				+ "left join tProviderDirectory prov on prov.foid=bill.fpartB "
				+ "where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (2,3) "
				+ " and bill.fproject='"+poid+"' and " 
				+ " bill.fCompanyOid='"+coid+"' "
				+ " and bill.fpartA='"+partAoid+"' and "
				+ " bill.fpartB='"+partBoid+"' ";
		sql +=	" or (bill.fsrcVoucherID='"+"StaffApply"+"' and bill.fstatus in(1,2,3)) ";
		List nlist=findBySQLMap(sql);
		if(CollectionUtils.isNotEmpty(nlist)){
			Map map = (Map)nlist.get(0);
			// SUM yields null when nothing matches, so the amount falls back to ZERO before it is
			// added.
			BigDecimal amount = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
			sumBill=sumBill.add(amount);			
		}
		// The apply amount is compared first. A warning returned here skips the paid-amount check.
		if(vo.getApplySumAmount().compareTo(sumBill) > 0){//申请付款金额大于累计已开发票金额
			rs = "申请付款金额已超出累计已开发票金额，是否继续";
			this.addInitData("returnValue", rs);
			return;
		}else{
			// isnull is the SQL Server null-replacement function. Only payments whose header has
			// status 2 or 3 and that are booked against this apply's come-go book rows are summed.
			String sql1 = " SELECT isnull(SUM(FnowPayment), 0.00) finAmount FROM TFinancePayMakeLine line LEFT JOIN TFinancePayMake make ON make.fOid = line.fParent "
						 +" WHERE make.fStatus IN (2, 3) AND line.fBookOid IN ( SELECT foid FROM TSERVICECOMEGOBOOK book WHERE fmclassNameOid='"+escapeSqlLiteral(vo.getOid())+"') ";
			List list1 = findBySQLMap(sql1);
			if(CollectionUtils.isNotEmpty(list1)){
				Map map = (Map)list1.get(0);
				BigDecimal finAmount = (BigDecimal)(map.get("finAmount")==null?BigDecimal.ZERO:map.get("finAmount"));
				// Total payments above the invoiced total also produce a confirmation prompt.
				// Equal amounts pass.
				if(finAmount.compareTo(sumBill) > 0){//累计付款金额大于累计已开发票金额
					rs = "累计付款金额已超出累计已开发票金额，是否继续";
					this.addInitData("returnValue", rs);
					return;
				}else{
					this.addInitData("returnValue", rs);
					return;
				}
			}else{
				this.addInitData("returnValue", rs);
				return;
			}
		}	
	}
}
