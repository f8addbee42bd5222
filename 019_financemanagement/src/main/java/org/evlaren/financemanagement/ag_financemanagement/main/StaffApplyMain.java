package org.evlaren.financemanagement.ag_financemanagement.main;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffSupplyOrderVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements IStaffApplyMain,IAssignMain,IBudgetSubjectBookMain{

	private static final long serialVersionUID = -1062628668505725844L;

	public String getDetailProperty() {
		return "staffApplyLine,staffApplyInvoiceLine,staffSupplyOrder";
	}
	
	public String getEditDetailProperty() {
		return "staffApplyLine,staffApplyInvoiceLine,staffSupplyOrder";
	}
	
	public void verificate() throws BfpException {
	}

	public void getSrcBill() throws BfpException {
		setUiEvent(true);
		// The "isBill" session flag is read once and then removed, so only the first call after it
		// is set returns "verificate"; later calls return an empty string.
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		String activitycode = (String)this.getRequest().getSession().getAttribute("isBill");
		String returnValue = "";
		if (activitycode != null && activitycode.equals("true")) {
			returnValue = "verificate";
		}
		this.getRequest().getSession().removeAttribute("isBill");
		this.addInitData("returnValue", returnValue);	
		this.addInitData("oprValueObject", vo);		
	}
	/**
	 * 修改初始化明细事件
	 */
	public void initialDetail() throws BfpException{
		super.initialDetail();
		String propertyStr = this.getParameter("property");
		// Only the staffApplyLine detail is post-processed; other properties keep what
		// super.initialDetail prepared.
		if(propertyStr != null&&!"".equals(propertyStr)&&"staffApplyLine".equals(propertyStr)){
			Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if(dataList!=null){
				// The data is copied before lines are removed, so the collection on the value
				// stack is left unchanged.
				List detailTableData = new ArrayList(dataList);
				for(Iterator it = detailTableData.iterator();it.hasNext();){
					StaffApplyLineVO line = (StaffApplyLineVO) it.next();
					// Lines with oprStatus 3 are dropped from the list. The same status is skipped
					// when amounts are summed in checkSubjectClassAndUnVer.
					if(line!=null&&line.getOprStatus()==3){
						it.remove();
					}
				}
				// Lines are sorted by costproject, then by subjectCode.
				CollectionUtils.sort3(detailTableData,new String[]{"costproject","subjectCode"},false);
				addInitData("detailTableData", detailTableData);
				return;
			}
		}
	}
	
	/**
	 *  改变项目处理方法<br>
	 */
	@Override
	public void changeProject() throws BfpException {
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		ProjectVO p = (ProjectVO)vo.getProject();
		// A fresh value object replaces the edited one, and only the project is carried over, so
		// header and line data entered earlier are discarded.
		vo = ((StaffApplyVO)super.createNewValueObject());
		vo.setProject(p);
		init(vo);
		Collection<StaffSupplyOrderVO> orders = findStaffSupplyOrderVOList(vo);
		vo.setStaffSupplyOrder(orders);
		addInitData("oprValueObject", vo);	
		enrollOprValueObject(vo);
		// The voucherID field's first status flag follows isAutoGenVoucherID; the second flag is
		// always true.
		if (this.isAutoGenVoucherID()) {
			enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		} else {
			enrollComponentStatus("model.oprValueObject.voucherID", false, true);
		}
		super.changeProject();
	}
	/**
	 *  判断不同科目分类并判断是否允许核销借款的方法
	 */
	public void checkSubjectClassAndUnVer() throws BfpException{
		setUiEvent(true);
		parseModeal();
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		String info = "";
		String subjectName = "";
		// typeOid holds the first classification seen. flag turns true as soon as a later line has
		// a different one.
		String typeOid = "";
		boolean flag = false;
		try {
			// The setting is cast to Boolean and unboxed, so it must resolve to a non-null value.
			boolean borrowManualConfirm = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.borrowManualConfirm, vo.getCompany(), vo.getProject());
			Collection coll = vo.getStaffApplyLine();
			if(coll!=null){
				BigDecimal amount = BigDecimal.ZERO;
				for(Iterator it = coll.iterator();it.hasNext();){
					StaffApplyLineVO line = (StaffApplyLineVO) it.next();
					if(line.getOprStatus()==3) continue;
					// A null assignMoney counts as zero. For example, lines of 100, null and -150
					// sum to -50.
					BigDecimal a = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();
					amount = amount.add(a);
					// With a project, the classification comes from subjectP; without one, it
					// comes from subjectC.
					if(vo.getProject()!=null){
						if(line.getSubjectP()!=null){
							AccountClassifyVO type = line.getSubjectP().getAccountClassify();
							if(type!=null){
								if(!"".equals(typeOid)&&!typeOid.equals(type.getOid())){
									flag = true;
								}else{
									typeOid = type.getOid();
								}
								// Names are collected as a comma-terminated list without repeats.
								// Classifications A, B, A give "A,B,".
								if("".equals(subjectName)||subjectName.indexOf(type.getName()+",")==-1){
									subjectName += type.getName()+",";
								}
							}
						}
					}else{
						if(line.getSubjectC()!=null){
							AccountClassifyVO type = line.getSubjectC().getAccountClassify();
							if(type!=null){
								if(!"".equals(typeOid)&&!typeOid.equals(type.getOid())){
									flag = true;
								}else{
									typeOid = type.getOid();
								}
								if("".equals(subjectName)||subjectName.indexOf(type.getName()+",")==-1){
									subjectName += type.getName()+",";
								}
							}
						}
					}
				}
				// The borrow warning is shown only when manual confirmation is on, borrow
				// verification is chosen and the line total is below zero.
				if(borrowManualConfirm&&vo.isVerificationBorrow()&&amount.compareTo(BigDecimal.ZERO)<0){
					info += "当前付款单不允许核销借款,请核实!<br/>";
				}
				if(flag){
					info += "当前科目列表中包含了:{"+subjectName+"}不同分类科目,请确认!";
				}
				addInitData("returnValue", info);
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 申请科室改变方法
     */
	public void changeApplyUnit() throws BfpException{
		setUiEvent(true);
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		List<ServiceParam> splst = new ArrayList<ServiceParam>();
		// The service takes the applier oid, the bill and a date, in that order. A missing apply
		// date is replaced by today.
		splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
		splst.add(new ServiceParam(vo, StaffApplyVO.class));
		splst.add(new ServiceParam(vo.getApplyDate()==null?new java.sql.Date(System.currentTimeMillis()):vo.getApplyDate(), Date.class));
		BigDecimal amount = (BigDecimal)InvokeCtrlService("findStaffTotalUnVerificationBorrow", splst);
		vo.setUnVerification(amount);
		setBugdetPlanMCLine(vo);
		addInitData("oprValueObject", vo);	
		enrollOprValueObject(vo);
		initEditUI();
		addInitData("returnValue", amount);
	}
	
	/**
	 * 供应商改变时带出银行信息、可核销借款及票据金额
	 */
	public void changeSupplier() throws BfpException{
		setUiEvent(true);
		String result = "";
		
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		
		
		String bankName="";
		String paymentBank="";
		String bankAccount="";
		// Without a supplier, the bank fields are cleared, unVerification keeps its previous
		// value, and the first three result fields are empty.
		if(vo !=null && vo.getProviderDirectory()!=null){
			ProviderDirectoryVO ProviderDirectory = vo.getProviderDirectory();
			bankName = ProviderDirectory.getBankName() == null ? "":ProviderDirectory.getBankName();
			vo.setBankName(bankName);
			paymentBank = ProviderDirectory.getPaymentBank() == null ? "":ProviderDirectory.getPaymentBank();
			vo.setPaymentBank(paymentBank);
			bankAccount = ProviderDirectory.getBankAccount() == null ? "":ProviderDirectory.getBankAccount();
			vo.setBankAccount(bankAccount);
			
			List<ServiceParam> splst = new ArrayList<ServiceParam>();
			splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
			splst.add(new ServiceParam(vo, StaffApplyVO.class));
			splst.add(new ServiceParam(vo.getApplyDate()==null?new java.sql.Date(System.currentTimeMillis()):vo.getApplyDate(), Date.class));
			BigDecimal amount = (BigDecimal)InvokeCtrlService("findStaffTotalUnVerificationBorrow", splst);
			vo.setUnVerification(amount);
			
		}else{
			vo.setBankName("");
			vo.setPaymentBank("");
			vo.setBankAccount("");
		}
		
		// The result is comma-separated: bank name, payment bank, account, unverified borrow, bill
		// amount, amount already reimbursed, already unverified amount. The fourth field is filled
		// only when the amount is above zero, but its comma stays, so positions do not shift. For
		// example: "B,P,123,50,0,0,0".
		result = bankName+","+paymentBank+","+bankAccount+",";
		
		if(vo.getUnVerification()!=null&&vo.getUnVerification().compareTo(BigDecimal.ZERO)>0){
			result += vo.getUnVerification();
		}
		
		boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
		BigDecimal billAmount = BigDecimal.ZERO;
		if(enableBill){
			//勾选由现金支付单的报销票据
			List list1 = (List)vo.getAddInfo("StaffApply");
			// oids starts from the removed-oid info, and each checked bill's oid is appended with
			// a trailing comma.
			String oids = StringUtils.isEmpty((String)vo.getAddInfo("StaffApplyRemoveOid"))?"":(String)vo.getAddInfo("StaffApplyRemoveOid");
			if(!CollectionUtils.isEmpty(list1)){
				BillVoucherManagerVO bill ;
				for(int i=0;i<list1.size();i++){
					bill = (BillVoucherManagerVO) list1.get(i);
					oids += bill.getOid()+",";
					// This sum of checked bills is replaced whenever the query below returns a
					// row.
					billAmount = billAmount.add(bill.getAmount());
				}
			}
			
			String coid = vo.getCompany()==null?"":vo.getCompany().getOid();
			String poid = vo.getProject()==null?"":vo.getProject().getOid();
			String partAoid = vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid();
			String partBoid = vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid();
			String sql = "" +
						"select sum(bill.famount) amount from tBillVoucherManager " +
					 	"bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  " +
					 	"left join tProviderDirectory prov on prov.foid=bill.fpartB " +
					 	"where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (2,3)  " +
					 	"and bill.fproject='"+quoteLiteral(poid)+"' and  bill.fCompanyOid='"+quoteLiteral(coid)+"' " +
					 	" and bill.fpartA='"+quoteLiteral(partAoid)+"' and  bill.fpartB='"+quoteLiteral(partBoid)+"' and " +
						 " bill.FCONTRACT is null "+
						" or (bill.fsrcVoucherID='"+"StaffApply"+"' and bill.fstatus in(1,2,3,7)) ";
			List list = this.findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(list)){
				Map map = (Map) list.get(0);
				// A null sum, meaning no matching bills, becomes zero.
				billAmount = (map.get("amount") == null ? BigDecimal.ZERO : new BigDecimal(map.get("amount").toString()));
			}
			this.addInitData("billAmount", billAmount);
			
			//查询已经报销的金额
			BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
			String voucherOid = vo.getOid();
			sql = BillVoucherManagerCon.getListSql(coid, poid, partAoid, partBoid, "", voucherOid);
			list = this.findBySQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				// The amount already reimbursed is the first column of the first row, or zero when
				// that row is null.
				sumAlreadyAmount =  list.get(0)==null?BigDecimal.ZERO:new BigDecimal(String.valueOf(((List)list.get(0)).get(0)));
			}
			vo.setSumAlreadyAmount(sumAlreadyAmount);
			
			//查询未核销的金额
			BigDecimal alreadyUnAmount = BigDecimal.ZERO;
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT isnull(SUM(FnowPayment), 0.00) finAmount ");
			sb.append(" FROM TFinancePayMakeLine line ");
			sb.append(" LEFT JOIN TFinancePayMake make ON make.fOid = line.fParent ");
			sb.append(" WHERE make.fStatus IN (2, 3) ");
			sb.append(" AND line.fBookOid IN ( ");
			sb.append(" SELECT foid FROM TSERVICECOMEGOBOOK book WHERE fmclassNameOid='"+quoteLiteral(vo.getOid())+"') ");
			sql = sb.toString();
			List l = this.findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(l)){
				Map map = (Map) l.get(0);
				BigDecimal finAmount = (BigDecimal) (map.get("finAmount") == null ? BigDecimal.ZERO : map.get("finAmount"));
				vo.setAlreadyUnAmount(sumAlreadyAmount.subtract(alreadyUnAmount));
			}
			
			Collection<StaffSupplyOrderVO> orders = findStaffSupplyOrderVOList(vo);
			vo.setStaffSupplyOrder(orders);
		}
		result = result+","+billAmount+","+vo.getSumAlreadyAmount()+","+vo.getAlreadyUnAmount();
		
		setBugdetPlanMCLine(vo);
		addInitData("oprValueObject", vo);	
		enrollOprValueObject(vo);
		initEditUI();
		addInitData("returnValue", result);
	}
	
	@Override
	public void showInformation() throws BfpException{
		// A detail object cached in the session is reused only when it belongs to the requested
		// oid; otherwise the current value object is loaded.
		IBfpValueObject bfpValueObject = (IBfpValueObject)getSession().get("detailData");
		if (!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject != null && !getParameter("oid").equals(bfpValueObject.getOid())) {
			bfpValueObject = null;
		}
		StaffApplyVO vo = (StaffApplyVO)bfpValueObject;
		if(vo==null){
			vo = (StaffApplyVO)getCurrentValueObject();
		}
		setLineCostAmount(vo);
		StaffVO staff = vo.getApplier();
		FirmPositionVO position  = null;
			// The applier must be set, because its position is read directly.
			position = staff.getFirmPosition();
		addInitData("position", position);
		addInitData("unbudgetApply", vo.isUnbudgetApply()?"是":"否");
		List<ServiceParam> splst = new ArrayList<ServiceParam>();
		splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
		splst.add(new ServiceParam(vo, StaffApplyVO.class));
		splst.add(new ServiceParam(vo.getApplyDate()==null?new java.sql.Date(System.currentTimeMillis()):vo.getApplyDate(), Date.class));
		BigDecimal amount = (BigDecimal)InvokeCtrlService("findStaffTotalUnVerificationBorrow", splst);
		vo.setUnVerification(amount);
		super.showInformation();
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("onApplierChange")){
			return "mntInput";
		}else if(action.getCode().equals("onDepartmentChange")){
			return "mntInput";
		}else if(action.getCode().equals("onUnbudgetApplyChange")){
			return "mntInput";
		}else if("onPurchaseAskChanged".equals(action.getCode())){
			return "mntInput";
		}else if("changeApplyUnit".equals(action.getCode())){
			return "mntInput";
		}else if("changeSupplier".equals(action.getCode())){
			return "mntInput";
		}else if("ProductAssign".equals(action.getCode())){
			return "mntDetailInitialstaffApplyProductAssignLine";
		}else if("initialDetail".equals(action.getCode())){
			// The view name is built from the property parameter. staffApplyLine, for example,
			// gives "mntDetailInitialstaffApplyLine".
			return "mntDetailInitial"+getParameter("property");
		}else if("refresh".equals(action.getCode())){
			return "mntInput";
		}else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("showUnVerificationList".equals(action.getCode())){
			return "unVerificationlist";
		}else if("budgetExecuteDetail".equals(action.getCode())){
			return "showBudgetExecuteDetail";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException{
		// Product assignment info is saved before the detail itself is saved by the superclass.
		saveProductAssignInfo(detailValueObject);
		super.saveDetail(detailValueObject);
	}
	
	public void getConditionValue() throws BfpException {
		parseModeal();
		this.getParentProperty();
		this.getParameter("property");
		initialData();
	}

	@Override
	public MClass getMClass() {
		return super.getMClass();
	}

	/**
	 * Single quotes are doubled so the value can sit inside a quoted SQL literal. A null value
	 * becomes the text "null" through String.valueOf.
	 */
	private static String quoteLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}

}
