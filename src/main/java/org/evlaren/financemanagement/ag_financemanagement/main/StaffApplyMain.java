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
import cn.hutool.core.collection.CollectionUtil;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil.ContractSettingEnum;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import com.fennorex.ris.core.vo.IPDataVO;
import java.sql.Timestamp;
import java.util.LinkedHashSet;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.budgetmanagement.common.util.IBudgetValidateCommon;
import org.evlaren.financemanagement.dg_financemanagement.domain.StaffApplyDomain;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import com.fennorex.ris.core.vo.IProjectVO;
import net.sf.json.JSONArray;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BizException;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.taglib.data.TableTitle;
import java.util.Calendar;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.utils.BudgetSubjectUtil;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyProductAssignLineVO;
import net.sf.json.JSONObject;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.utils.Page;
import java.util.LinkedHashMap;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.constant.BillTypeCon;

/**
 * Builds on the product-assignment voucher base, so line amounts can be split over products; the
 * three interfaces add cost-assignment and budget-subject operations that this class implements
 * below.
 */
public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements IStaffApplyMain,IAssignMain,IBudgetSubjectBookMain{

	private static final long serialVersionUID = -1062628668505725844L;

	/**
	 * Names the three detail collections that the framework loads for this voucher, in
	 * comma-separated form; getEditDetailProperty returns the same three for editing.
	 */
	public String getDetailProperty() {
		return "staffApplyLine,staffApplyInvoiceLine,staffSupplyOrder";
	}
	
	public String getEditDetailProperty() {
		return "staffApplyLine,staffApplyInvoiceLine,staffSupplyOrder";
	}
	
	public void verificate() throws BfpException {
	}

	/**
	 * Reports whether the form was opened in invoice-to-payable mode. modify stores the session
	 * attribute "isBill" as "true" when the request asks for that mode, and this event answers
	 * "verificate" in that case and an empty string otherwise.
	 */
	public void getSrcBill() throws BfpException {
		setUiEvent(true);
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		String activitycode = (String)this.getRequest().getSession().getAttribute("isBill");
		String returnValue = "";
		if (activitycode != null && activitycode.equals("true")) {
			returnValue = "verificate";
		}
		// The attribute is removed on every call, so only the first call after modify sees the
		// flag and any later call answers with an empty string.
		this.getRequest().getSession().removeAttribute("isBill");
		this.addInitData("returnValue", returnValue);	
		this.addInitData("oprValueObject", vo);		
	}
	/**
	 * 修改初始化明细事件
	 */
	public void initialDetail() throws BfpException{
		// The base class builds the detail rows first; this override only reworks the rows of the
		// expense-line grid and leaves other properties as the base produced them.
		super.initialDetail();
		String propertyStr = this.getParameter("property");
		if(propertyStr != null&&!"".equals(propertyStr)&&"staffApplyLine".equals(propertyStr)){
			Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if(dataList!=null){
				// Rows are copied into a new list before any are dropped, so the collection held
				// on the value stack is not changed by the removal.
				List detailTableData = new ArrayList(dataList);
				for(Iterator it = detailTableData.iterator();it.hasNext();){
					StaffApplyLineVO line = (StaffApplyLineVO) it.next();
					// Status 3 marks a line as deleted everywhere in this class (deleteOprStatus
					// sets it), so deleted lines never reach the grid.
					if(line!=null&&line.getOprStatus()==3){
						it.remove();
					}
				}
				// Lines are grouped by cost project and then by subject code, so lines of the same
				// cost project appear next to each other.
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
		// The chosen project is the only thing kept; the rest of the form is replaced by a new
		// voucher whose defaults come from init.
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		ProjectVO p = (ProjectVO)vo.getProject();
		// The base factory is called here, not this class's createNewValueObject, because that
		// override also runs init; init is called once, explicitly, on the next line after the
		// project is set, so the partner lookup and plan line use the new project.
		vo = ((StaffApplyVO)super.createNewValueObject());
		vo.setProject(p);
		init(vo);
		// Supply orders are filtered by company, project and supplier, so they are reloaded after
		// the project change.
		Collection<StaffSupplyOrderVO> orders = findStaffSupplyOrderVOList(vo);
		vo.setStaffSupplyOrder(orders);
		addInitData("oprValueObject", vo);	
		enrollOprValueObject(vo);
		// The voucher number field gets the first flag true when numbers are generated
		// automatically; init and modify apply the same rule.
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
		// Builds a warning text for the client before saving. It totals assignMoney over the lines
		// that are not deleted and collects the account classification of each line's subject: the
		// project subject when the header has a project, the company subject otherwise.
		setUiEvent(true);
		parseModeal();
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		String info = "";
		String subjectName = "";
		String typeOid = "";
		boolean flag = false;
		try {
			// When this setting is on, a voucher whose total is negative may not offset
			// outstanding borrowings; it is checked after the loop.
			boolean borrowManualConfirm = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.borrowManualConfirm, vo.getCompany(), vo.getProject());
			Collection coll = vo.getStaffApplyLine();
			if(coll!=null){
				BigDecimal amount = BigDecimal.ZERO;
				// Example: three lines classified A, A, B. typeOid is set to A on the first line,
				// stays A on the second, and the third line sets flag; subjectName ends as "A,B,".
				for(Iterator it = coll.iterator();it.hasNext();){
					StaffApplyLineVO line = (StaffApplyLineVO) it.next();
					// Deleted lines add neither to the total nor to the classification check.
					if(line.getOprStatus()==3) continue;
					BigDecimal a = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();
					amount = amount.add(a);
					if(vo.getProject()!=null){
						if(line.getSubjectP()!=null){
							AccountClassifyVO type = line.getSubjectP().getAccountClassify();
							if(type!=null){
								// typeOid keeps the first classification seen; any later line with
								// another classification sets flag, and typeOid is not moved to
								// it.
								if(!"".equals(typeOid)&&!typeOid.equals(type.getOid())){
									flag = true;
								}else{
									typeOid = type.getOid();
								}
								// Each classification name is appended once, followed by a comma,
								// so the message lists the distinct names found.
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
				// The negative-total warning applies only when manual borrow confirmation is on
				// and the voucher is marked to offset borrowings.
				if(borrowManualConfirm&&vo.isVerificationBorrow()&&amount.compareTo(BigDecimal.ZERO)<0){
					info += "当前付款单不允许核销借款,请核实!<br/>";
				}
				if(flag){
					info += "当前科目列表中包含了:{"+subjectName+"}不同分类科目,请确认!";
				}
				// returnValue is set only when the voucher has a line collection; with both checks
				// passing it is an empty string, which the client can treat as no warning.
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
		// Runs when the applying unit changes; the outstanding borrow total and this month's
		// funding plan line both depend on it, so both are recomputed.
		setUiEvent(true);
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		List<ServiceParam> splst = new ArrayList<ServiceParam>();
		// The service receives the applier oid, the whole voucher and a date; the same three
		// arguments are built in init, showInformation, changeSupplier and onApplierChange.
		splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
		splst.add(new ServiceParam(vo, StaffApplyVO.class));
		// With no apply date yet, today's date is sent so the outstanding total is computed as of
		// now.
		splst.add(new ServiceParam(vo.getApplyDate()==null?new java.sql.Date(System.currentTimeMillis()):vo.getApplyDate(), Date.class));
		BigDecimal amount = (BigDecimal)InvokeCtrlService("findStaffTotalUnVerificationBorrow", splst);
		vo.setUnVerification(amount);
		// setBugdetPlanMCLine matches plan lines by payer unit, so the plan line can change with
		// the unit.
		setBugdetPlanMCLine(vo);
		addInitData("oprValueObject", vo);	
		enrollOprValueObject(vo);
		initEditUI();
		// The client gets the raw outstanding amount, which may be null if the service returns
		// none.
		addInitData("returnValue", amount);
	}
	
	/**
	 * 供应商改变时带出银行信息、可核销借款及票据金额
	 */
	public void changeSupplier() throws BfpException{
		// Runs when the supplier changes. It copies the supplier's bank details, recomputes the
		// outstanding borrow total and, when invoice linking is on, the invoice totals, then
		// answers a seven-field comma string: bank name, payment bank, account, outstanding
		// borrows, invoice total, reimbursed total, unpaid reimbursed amount.
		setUiEvent(true);
		String result = "";
		
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		
		
		String bankName="";
		String paymentBank="";
		String bankAccount="";
		// Null bank details from the supplier become empty strings so the joined result keeps a
		// fixed field count.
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
			// Clearing the supplier blanks the bank fields but leaves the last outstanding total
			// on the voucher.
			vo.setBankName("");
			vo.setPaymentBank("");
			vo.setBankAccount("");
		}
		
		// Example: bank "B", branch "P", account "A", outstanding 500, invoices 1200, reimbursed
		// 800, unpaid 300 gives "B,P,A,500,1200,800,300"; with no outstanding amount the fourth
		// field is empty, as in "B,P,A,,1200,800,300".
		result = bankName+","+paymentBank+","+bankAccount+",";
		
		// Only a positive outstanding amount is written; zero or null leaves the field empty.
		if(vo.getUnVerification()!=null&&vo.getUnVerification().compareTo(BigDecimal.ZERO)>0){
			result += vo.getUnVerification();
		}
		
		// The invoice-linking setting is read per company only; the project argument is null.
		boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
		BigDecimal billAmount = BigDecimal.ZERO;
		if(enableBill){
			//勾选由现金支付单的报销票据
			List list1 = (List)vo.getAddInfo("StaffApply");
			String oids = StringUtils.isEmpty((String)vo.getAddInfo("StaffApplyRemoveOid"))?"":(String)vo.getAddInfo("StaffApplyRemoveOid");
			// Starts from the invoices selected in this edit session, which setAddInfoBySession
			// stores under the "StaffApply" add-info key.
			if(!CollectionUtils.isEmpty(list1)){
				BillVoucherManagerVO bill ;
				for(int i=0;i<list1.size();i++){
					bill = (BillVoucherManagerVO) list1.get(i);
					oids += bill.getOid()+",";
					billAmount = billAmount.add(bill.getAmount());
				}
			}
			
			// Missing company, project, unit or supplier become empty oids, so the query then
			// matches no standalone invoices for that party.
			String coid = vo.getCompany()==null?"":vo.getCompany().getOid();
			String poid = vo.getProject()==null?"":vo.getProject().getOid();
			String partAoid = vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid();
			String partBoid = vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid();
			// Sums two kinds of invoices: standalone invoices in status 2 or 3 for this project,
			// company, applying unit (partA) and supplier (partB) that have no contract, and
			// invoices raised from this voucher itself in status 1, 2, 3 or 7. quoteLiteral
			// doubles any single quote in each oid.
			String sql = "" +
						"select sum(bill.famount) amount from tBillVoucherManager " +
					 	"bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  " +
					 	"left join tProviderDirectory prov on prov.foid=bill.fpartB " +
					 	"where (bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (2,3)  " +
					 	"and bill.fproject='"+quoteLiteral(poid)+"' and  bill.fCompanyOid='"+quoteLiteral(coid)+"' " +
					 	" and bill.fpartA='"+quoteLiteral(partAoid)+"' and  bill.fpartB='"+quoteLiteral(partBoid)+"' and " +
						 " bill.FCONTRACT is null "+
						" or (bill.fsrcVoucherID='"+"StaffApply"+"' and bill.fstatus in(1,2,3,7) and bill.fvoucherOid='"+quoteLiteral(vo.getOid())+"')) ";
			List list = this.findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(list)){
				Map map = (Map) list.get(0);
				// When the query returns a row, its sum becomes billAmount; a null sum, when no
				// invoice matches, becomes zero.
				billAmount = (map.get("amount") == null ? BigDecimal.ZERO : new BigDecimal(map.get("amount").toString()));
			}
			this.addInitData("billAmount", billAmount);
			
			//查询已经报销的金额
			BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
			String voucherOid = vo.getOid();
			// The reimbursed total is the first column of the first row of the query built by
			// BillVoucherManagerCon for the same parties and this voucher.
			sql = BillVoucherManagerCon.getListSql(coid, poid, partAoid, partBoid, "", voucherOid);
			list = this.findBySQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				sumAlreadyAmount =  list.get(0)==null?BigDecimal.ZERO:new BigDecimal(String.valueOf(((List)list.get(0)).get(0)));
			}
			vo.setSumAlreadyAmount(sumAlreadyAmount);
			
			//查询未核销的金额
			BigDecimal alreadyUnAmount = BigDecimal.ZERO;
			// The paid total is the sum of FnowPayment over payment lines in status 2 or 3 whose
			// ledger rows belong to this voucher; isnull makes it 0.00 when nothing is paid.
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
				// Unpaid reimbursed amount = reimbursed total minus paid total; for example 800
				// reimbursed and 500 paid gives 300.
				vo.setAlreadyUnAmount(sumAlreadyAmount.subtract(finAmount));
			}
			
			// Supply orders are filtered by the supplier oid, so they are reloaded for the new
			// supplier.
			Collection<StaffSupplyOrderVO> orders = findStaffSupplyOrderVOList(vo);
			vo.setStaffSupplyOrder(orders);
		}
		// The last three fields are appended even when invoice linking is off, in which case
		// billAmount is zero and the other two keep whatever the voucher held.
		result = result+","+billAmount+","+vo.getSumAlreadyAmount()+","+vo.getAlreadyUnAmount();
		
		// The plan line is recomputed before the voucher is published, so the form shows the plan
		// for the current unit and department.
		setBugdetPlanMCLine(vo);
		addInitData("oprValueObject", vo);	
		enrollOprValueObject(vo);
		initEditUI();
		addInitData("returnValue", result);
	}
	
	@Override
	public void showInformation() throws BfpException{
		IBfpValueObject bfpValueObject = (IBfpValueObject)getSession().get("detailData");
		if (!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject != null && !getParameter("oid").equals(bfpValueObject.getOid())) {
			bfpValueObject = null;
		}
		StaffApplyVO vo = (StaffApplyVO)bfpValueObject;
		if(vo==null){
			vo = (StaffApplyVO)getCurrentValueObject();
		}
		// Cost figures are recomputed per line, so the view shows current target-cost balances
		// rather than stored ones.
		setLineCostAmount(vo);
		StaffVO staff = vo.getApplier();
		FirmPositionVO position  = null;
			position = staff.getFirmPosition();
		addInitData("position", position);
		// The flag is shown as the Chinese words for yes and no.
		addInitData("unbudgetApply", vo.isUnbudgetApply()?"是":"否");
		List<ServiceParam> splst = new ArrayList<ServiceParam>();
		splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
		splst.add(new ServiceParam(vo, StaffApplyVO.class));
		splst.add(new ServiceParam(vo.getApplyDate()==null?new java.sql.Date(System.currentTimeMillis()):vo.getApplyDate(), Date.class));
		// The outstanding borrow total is recomputed before the base view is built, so the header
		// shows the current amount.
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
		saveProductAssignInfo(detailValueObject);
		super.saveDetail(detailValueObject);
	}
	
	/**
	 * Rebuilds the model from the request and reloads the form's reference data through
	 * initialData.
	 */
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
	 * Doubles each single quote so the value can sit inside a quoted SQL string; for example
	 * O'Neil becomes O''Neil. A null value becomes the text "null" through String.valueOf.
	 */
	private static String quoteLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}

    @Override
   public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		// The posted form is parsed again so the checks run on what the user submitted.
		parseModeal();
		StaffApplyVO apply = (StaffApplyVO) bfpValueObject;
		if(apply !=null){

			Collection<StaffApplyLineVO> lines = apply.getStaffApplyLine();
			if(lines!=null){
				if(!lines.isEmpty()){
					// The project is null for company-level vouchers; the cost settings below are
					// looked up for this company and project.
					ProjectVO project =  apply.getProject() ==null?null:(ProjectVO)apply.getProject();
					boolean enableCost = CostSettingsUtil.getInstance().enableUnitpriceCost(
							apply.getCompany(), project);	
					

					boolean  enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(apply.getCompany(), project);

					boolean  enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(apply.getCompany(), project);
					boolean  enableContractPlan= CostSettingsUtil.getInstance().contractEnableContractPlan(apply.getCompany(), project);

					List lstSubject = new ArrayList();
					for(StaffApplyLineVO lineVO:lines){
						// With unit-price cost off, no line is checked; deleted lines are always
						// skipped.
						if(!enableCost||lineVO==null||lineVO.getOprStatus()==3){
							continue;
						}

						// Both subject control and unit-product splitting must be on for the
						// product and plan checks.
						if(!enableSubjectNot||!enableUnitProduct){
							continue;
						}

						lineVO.getStaffApplyProductAssignLine();


						// unAssignMoney is the part of the line amount not yet split over products
						// (changeLineAssignMoney keeps it up to date); any non-zero remainder
						// stops the save with the subject's name.
						if(lineVO.getUnAssignMoney().compareTo(BigDecimal.ZERO)!=0){
							throw new BfpException(lineVO.getSubjectName()+"科目的金额应该与该科目的所有产品的金额合计数相等，请核实！");
						}
						//按科目汇总申请金额，用于合约规划校验
						if(enableCost&&enableContractPlan&&enableSubjectNot){
							// Only lines with a project subject are totalled; lines with just a
							// company subject are not checked against the plan.
							if(lineVO.getSubjectP()!=null){
								// Finds the total already opened for this subject by evaluating
								// the expression on each map; a miss starts a new map holding the
								// subject and this line's amount.
								Map mSubject = (Map)CollectionUtils.fetchFirst(lstSubject,"subject.oid.equals('"+lineVO.getSubjectP().getOid()+"')");
								if(mSubject==null){
									mSubject = new HashMap();
									mSubject.put("subject", lineVO.getSubjectP());
									mSubject.put("amount", lineVO.getApplyAmount());
									lstSubject.add(mSubject);

								}else{
									// Example: two lines on one subject with 300 and 200 leave one
									// map with amount 500.
									mSubject.put("amount", NumberUtils.add( lineVO.getApplyAmount(),NumberUtils.getBD(mSubject.get("amount"))));
								}
							}

						}

					}
					// Each subject is then compared with its target cost and its contract plan.
					if(CollectionUtils.isNotEmpty(lstSubject)){
						RIMOperationsDomain domain = (RIMOperationsDomain)BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
						for(Iterator it = lstSubject.iterator();it.hasNext();){
							Map m = (Map) it.next();
							ProjectAccountLineVO subject = (ProjectAccountLineVO)m.get("subject");

							// Target cost is looked up by project and subject; a zero cost ends
							// the whole loop with break, so subjects after it in the list are not
							// checked either.
							BigDecimal costAmount = domain.findCostBySubject(project.getOid(),null, subject.getOid()) ;
							if(costAmount.compareTo(BigDecimal.ZERO)==0){
								break;
							}

							BigDecimal planAmount= BigDecimal.ZERO;
							// Planned amount is the sum of FPLANAMOUNT over plan-book subject
							// lines for this project and subject, counting only books in status 3,
							// with adjust type other than 3, version 1 and an approver set.
							String sql = "SELECT sum(isNull(line.FPLANAMOUNT,0)) planAmount FROM dbo.TCONTRACTPLANBOOKSUBJECTLINE line"
									+ " INNER JOIN dbo.TCONTRACTPLANBOOK book ON line.fParent = book.fOid "
									+ " where line.FcostProject='"+ escapeSqlLiteral(project.getOid()) +"' and line.FPROJECTACCOUNT='"+escapeSqlLiteral(subject.getOid())+ "'"
									+" and book.fstatus=3 and book.fadjustType!=3 "
									+" and book.fversion=1 and book.fapprovOid is not null " ;
							List rs = findBySQL(sql);
							if(rs!=null&&!rs.isEmpty()){
								planAmount = NumberUtils.getBD(((List)rs.get(0)).get(0));
							}

							// A plan total of zero or less also ends the loop with break.
							if(planAmount.compareTo(BigDecimal.ZERO)<=0){
								break;
							}
							// Subject surplus = target cost minus planned amount; a negative
							// surplus means the plan already exceeds target cost and the save is
							// refused.
							BigDecimal subjectSurplus = NumberUtils.sub(costAmount,planAmount);
							if(subjectSurplus.compareTo(BigDecimal.ZERO)<0){
								throw new BfpException("科目【"+subject.getName()+"】合约规划金额大于目标成本金额，请核实！");
							}
							// The domain returns the amount already assigned to this subject
							// outside contracts, with this voucher's oid passed in; this voucher's
							// own total is added to it.
							BigDecimal costAssignAmount = domain.findNonContractCostAssignAmount(subject.getOid(),apply.getOid());

							BigDecimal assignMoney = NumberUtils.getBD(m.get("amount"));
							costAssignAmount = NumberUtils.add(assignMoney, costAssignAmount);
							// Example: cost 1000, plan 700, surplus 300; 200 assigned elsewhere
							// plus 150 here is 350, which exceeds 300, so the save fails with both
							// figures in the message.
							if(costAssignAmount.compareTo(subjectSurplus)>0){
								throw new BfpException("科目【"+subject.getName()+"】累计申请金额【"+costAssignAmount+"】已大于该科目未合约规划"
										+ "金额(目标成本-合约规划)【"+subjectSurplus+"】，请核实！");
							}
						}

					}

				}
			}
		}
		// Runs for every save, whether or not the line checks above ran.
		Collection<StaffSupplyOrderVO> coll = apply.getStaffSupplyOrder();
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				StaffSupplyOrderVO row = (StaffSupplyOrderVO) it.next();
				// Rows with a zero apply price are dropped, so only orders the voucher actually
				// pays for are saved.
				if(row.getApplyPrice().compareTo(BigDecimal.ZERO)==0){
					it.remove();
					continue;
				}
				// Rows built by findStaffSupplyOrderVOList have no parent yet, so the voucher is
				// set as parent here.
				if(row.getParent() == null){
					row.setParent(apply);
				}
				// Live rows take the header's operation status; rows marked deleted keep status 3.
				if(row.getOprStatus() != 3){
					row.setOprStatus(apply.getOprStatus());
				}
			}
		}

		// The session invoice selection is copied into add-info before the base save so the
		// invoices are saved with the voucher.
		setAddInfoBySession(bfpValueObject);

		return super.save(bfpValueObject);
	}

   /**
    * Holds the query helper created on first use by getQueryMain and reused for later list queries
    * on this instance.
    */
   BfpQueryMain queryMain = null;
    /**
     * Used as the add-info key for selected invoices, as the prefix of the removed-oid key, and as
     * the source voucher id in the invoice SQL.
     */
    public static final String voucherType ="StaffApply";    //凭证类型

    /**
     * Creates the query helper once; its override adjusts each list query before the base runs it.
     */
    public IBfpQueryMain getQueryMain() {
        if(queryMain == null){
            queryMain = new BfpQueryMain(){
                // Each query works on a clone of the scheme and a new set of parameters, so the
                // custom condition written below is set on the clone.
                @Override
                public List getQueryDataList(MQueryData mQueryData )
                        throws BfpException {
                    MQueryScheme ms = null;
                    Set mdp = null;
                    try {
                        MQueryScheme m = mQueryData.getMQueryScheme();
                        // If cloning fails the error is printed and ms stays null.
                        ms = (MQueryScheme) m.clone();
                        mdp = new HashSet(mQueryData.getMQueryDataParams());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    Iterator iter =null;
                    if (ms!=null){
                        iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
                    }


                    //条件
                    String customWhere = ms.getValue("customWhere")==null?"":((String)ms.getValue("customWhere"));

                    // The current custom condition (empty when absent) is kept in the activity
                    // context under "customWhere_page".
                    getBfpActivityContext().put("customWhere_page",customWhere);
                    ms.setValue("customWhere",customWhere);

                   	String property = getParameter("property");
                    // When no grid-initial marker exists for the requested property, the condition
                    // stored under "customWhere_page" is written back into the scheme.
                    if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere",getBfpActivityContext().get("customWhere_page"));
                    }

                    ms.getMQueryConditionList();


                    // The cloned scheme and copied parameters replace those on the query data
                    // before the base query runs.
                    mQueryData.setMQueryScheme(ms);
                    mQueryData.setMQueryDataParams(mdp);

                    return super.getQueryDataList(mQueryData);
                }
            };
        }
        return queryMain;
    }


    @Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		List list = super.find(queryScheme);
		if(list!=null&&!list.isEmpty()){
			// The DAO bean is fetched for the current login number.
			BfpDao bfpDao =(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			for(int i=0;i<list.size();i++){
				StaffApplyVO vo = (StaffApplyVO)list.get(i);
				String oid = vo.getOid();
				// isNull turns null payments into 0 inside the sum; when no row matches, the sum
				// itself is null and the code below turns it into zero.
				String sql = "select sum(isNull(book.fhavePayment,0)) sum from TServiceComeGoBook book where book.fmclassNameOid='"+escapeSqlLiteral(oid)+"'";
				List li = bfpDao.findBySQL(sql);
				if(li!=null&&!li.isEmpty()){
					List line = (List)li.get(0);
					BigDecimal sum = line.get(0)==null?BigDecimal.ZERO:(BigDecimal)line.get(0);
					vo.setHaveApplyAmount(sum);
				}
			}
			return list;
		}
		return list;
	}


    @Override
   public void onExecute(MAction action) throws BfpException {
    	super.onExecute(action);
    	StaffApplyVO vo=(StaffApplyVO)getValueObject();
    	// Actions that do not show a form skip all the flags and go straight to the session
    	// clean-up.
    	if(hasInitData("oprValueObject")){
    		int executeType = 0;
    		// A blank system parameter leaves purchase-plan mode 0; any other value must parse as
    		// an integer.
    		String staffApplyPurchasePlan = SystemParametersUtil.getInstance().getValue("staffApplyPurchasePlan");
    		if(staffApplyPurchasePlan !=null&&! "".equals(staffApplyPurchasePlan)){
				executeType = Integer.valueOf(staffApplyPurchasePlan);
			}
    		CompanyVO company =null;
    		if(vo!=null){
    			company = vo.getCompany();
    		}else{
    			company = getCompany();
    		}
    		ProjectVO project = null;
    		if(vo.getProject()!=null){
    			project = (ProjectVO)vo.getProject();
    		}
    		addInitData("staffApplyPurchasePlan", executeType);
    		//成本申请是否使能融资
    		boolean costApplyEnableFinancing=getCostApplyEnableFinancing(vo);
    		// Financing follows getCostApplyEnableFinancing, which also applies the partner and
    		// project exclusions.
    		addInitData("costApplyEnableFinancing", costApplyEnableFinancing);
    		//成本申请使能融资校验层级
    		short costApplyEnableFinancingCheckLevel = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.costApplyEnableFinancingCheckLevel, company, project);
    		addInitData("costApplyEnableFinancingCheckLevel", costApplyEnableFinancingCheckLevel);

			//合约无合约发票
			boolean noContractBill = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.noContractBill, vo.getCompany(), null);
			addInitData("noContractBill", noContractBill);

    		//是否启用项目预算  && 是否进行预算控制使能融资

    		boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(company);
    		boolean staffApplyNoAllows=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.staffApplyNoAllows, company, project);

    		// The page sees budget control only when budget or financing is on and the setting
    		// that refuses applications without budget is also on; for example budget on and that
    		// setting off gives false.
    		if((enableBudgetSet||costApplyEnableFinancing)&&staffApplyNoAllows){
    			addInitData("enableBudgetSet", true);
    		}else{
    			addInitData("enableBudgetSet", false);
    		}

    		// enableSubject is on when unit-price cost control is on for the company and project.
    		boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(company, project);
    		addInitData("enableSubject", enableSubject);
    		//判断供应商是否可见
    		if(("StaffApplyNoContract".equals(getMActivity().getCode()) ||3==vo.getExpenseType() )){
    			addInitData("showProvider", true);
    			//是否只选择系统供应商
	    		String noProviderDirectory = SystemParametersUtil.getInstance().getValue("noProviderDirectory");
	  	    	// The supplier-only flag is published only when the system parameter is set, as
	  	    	// true for "1" and false for any other value.
	  	    	if(StringUtils.isNotEmpty(noProviderDirectory)){
	    			addInitData("noProviderDirectory","1".equals(noProviderDirectory)?true:false);
	    		}
    		}else{
    			addInitData("showProvider", false);
    		}



    		// The section title list is built up from Chinese labels joined by commas, always
    		// ending with the attachment label.
    		String strName = "费用明细行";
    		// Invoice linking controls both the invoice section and the supply-order section.
    		boolean enableBill = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.enableBill, vo.getCompany(), null);
    		if(enableBill){
    			if("StaffApplyNoContract".equals(getMActivity().getCode())){
    				strName+=",发票";
    				addInitData("isStaffApplyNoContract", true);
    			}
    			addInitData("supplyOrder", true);
    			Collection<StaffSupplyOrderVO> orders = vo.getStaffSupplyOrder();
    			// The supply-order section appears only outside the plain "StaffApply" activity
    			// and only when the voucher has orders; otherwise its flag is turned off again.
    			// Example: no-contract activity with invoice linking and two orders gives expense
    			// lines, invoices, material orders, attachments.
    			if(!"StaffApply".equals(getMActivity().getCode())&&CollectionUtil.isNotEmpty(orders)){
    				strName+=",材料订单明细";
    			}else{
    				addInitData("supplyOrder", false);
    			}
    		}
    		strName+=",附件";
    		addInitData("financeEnginEnable", enableBill);
    		addInitData("subTitle", strName);

    		// Settings are read for the company only.
    		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
    		addInitData("noContractPayPlanBill",conSet.isNoContractPayPlanBill());

    		// The invoice total is built only when invoice linking is on: session-selected
    		// invoices plus a database sum.
    		if(enableBill){//有启用三方集成才获取
	    		List list = (List)vo.getAddInfo(voucherType);
	    		String oids =StringUtils.isEmpty((String)vo.getAddInfo(voucherType+"RemoveOid"))?"":(String)vo.getAddInfo(voucherType+"RemoveOid");
	    		BigDecimal sumBill = BigDecimal.ZERO;
	    		if(!CollectionUtils.isEmpty(list)){
	    			for(int i=0;i<list.size();i++){

	    				BillVoucherManagerVO bill = (BillVoucherManagerVO) list.get(i);
	    				oids+=bill.getOid()+",";
	    				sumBill = sumBill.add(bill.getAmount());
	    			}
	    		}

	    		// The oids are escaped before being put into the SQL; missing parties become empty
	    		// strings.
	    		String  coid = escapeSqlLiteral(vo.getCompany()==null?"":vo.getCompany().getOid());
	    		String  poid = escapeSqlLiteral(vo.getProject()==null?"":vo.getProject().getOid());
	    		String  partAoid = escapeSqlLiteral(vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid());
	    		String  partBoid = escapeSqlLiteral(vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid());
	    		String sql = "";

	    		// With no-contract pay-plan invoicing on, standalone invoices in status 2 or 3 and
	    		// voucher-raised invoices in status 1, 2, 3 or 7 count; otherwise only status 3
	    		// counts for both kinds.
	    		if(conSet.isNoContractPayPlanBill()){
	        		sql="select sum(bill.famount) amount from tBillVoucherManager bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  "
	        				+ "left join tProviderDirectory prov on prov.foid=bill.fpartB where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (2,3)  "
	        				+ "and bill.fproject='"+poid + "' and  bill.fCompanyOid='"+coid + "' "
	        						+ " and bill.fpartA='"+partAoid +"' and  bill.fpartB='"+partBoid +"'"
	        						+ " and bill.FCONTRACT is null "
	        						+ " or (bill.fsrcVoucherID='"+voucherType +"' and bill.fstatus in(1,2,3,7)) ";
				}else{
	        		sql="select sum(bill.famount) amount from tBillVoucherManager bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  "
	        				+ "left join tProviderDirectory prov on prov.foid=bill.fpartB where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (3)  "
	        				+ "and bill.fproject='"+poid + "' and  bill.fCompanyOid='"+coid + "' "
	        						+ " and bill.fpartA='"+partAoid +"' and  bill.fpartB='"+partBoid +"'"
	        						+ " and bill.FCONTRACT is null "
	        						+ " or (bill.fsrcVoucherID='"+voucherType +"' and bill.fstatus in(3)) ";
				}
	        	// A null sum counts as zero and is added to the session-selected total.
	        	List nlist =findBySQLMap(sql);
	        	if(CollectionUtils.isNotEmpty(nlist)){
	        		Map map = (Map) nlist.get(0);
	        		BigDecimal amount = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
	        		sumBill = sumBill.add(amount);

	        	}

	    		//发票行
	    		addInitData("billAmount", sumBill);
    		}
    	}
    	// The session invoice selection is cleared for the operations listed in
    	// clearSessionByOpreration, so a new form starts without another voucher's picks.
    	clearSessionByOpreration(getParameter("operation"));
   }
    /**
     * Financing starts from the company and project setting, then is switched off when the
     * applying unit is in the excluded-partner set or the project is in the excluded-project set.
     */
    private boolean getCostApplyEnableFinancing(StaffApplyVO vo  ) throws BfpException {
		// Settings are read for the voucher's own company and project.
		boolean costApplyEnableFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.costApplyEnableFinancing, vo.getCompany(), vo.getProject());
		if(costApplyEnableFinancing){
			//不使能融资--收款方排除启用
			Set noContractPaymentAPartner = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.noContractPaymentAPartner, vo.getCompany(), vo.getProject());
			//不使能融资--项目排除启用
			Set contractPaymentProject = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.noContractPaymentProject, vo.getCompany(), vo.getProject());

			// With a non-empty partner exclusion set, the unit test runs first and the project
			// test runs inside this branch too; with no partner exclusions only the project test
			// runs, in the else-if branch.
			if(noContractPaymentAPartner!=null&&!noContractPaymentAPartner.isEmpty()){
				//申请单位在排除范围内则不启用
				String noContractPaymentAPartnerStr = StringUtils.CollectionKeyToString(noContractPaymentAPartner,"oid");
				String cOid = vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid();
				// The exclusion oids are joined into one string and tested with contains, so a
				// match is by substring of that joined string.
				if(!StringUtils.isEmpty(noContractPaymentAPartnerStr)&&!StringUtils.isEmpty(cOid)&&noContractPaymentAPartnerStr.contains(cOid)){
					costApplyEnableFinancing = false;
				}
				if(vo.getProject()!=null&&contractPaymentProject!=null&&!contractPaymentProject.isEmpty()){
					String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject,"oid");
					String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
					// Inside this branch the project test runs only when the voucher has a
					// project.
					if(!StringUtils.isEmpty(contractPaymentProjectStr)&&contractPaymentProjectStr.contains(projectOid)){
						costApplyEnableFinancing = false;
					}
				}
			}else if(contractPaymentProject!=null&&!contractPaymentProject.isEmpty()){
				//单据项目在排除范围内则不启用
				String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject,"oid");
				String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
				// In this branch an empty project oid is skipped explicitly.
				if(!StringUtils.isEmpty(contractPaymentProjectStr)&&!StringUtils.isEmpty(projectOid)&&contractPaymentProjectStr.contains(projectOid)){
					costApplyEnableFinancing = false;
				}
			}
		}
		return costApplyEnableFinancing;
	}

    /**
     * Doubles single quotes; unlike quoteLiteral, null stays null, which string concatenation
     * writes as "null".
     */
    private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		StaffApplyVO vo = (StaffApplyVO) super.createNewValueObject();
		init(vo);
		return vo;
	}

	/*
	 * 功能：显示供应单
	 */

	public java.util.Collection<StaffSupplyOrderVO> findStaffSupplyOrderVOList(StaffApplyVO vo) throws BfpException {
		// Loads supply orders that are not yet in a payment voucher (empty supplyConVoucherid) for
		// the voucher's company, project and supplier, and turns each result row into a new
		// StaffSupplyOrderVO.
		List paramList = new ArrayList();
		Map<String, String> Conds = new HashMap<String, String>();
		// 查找不在付款凭证里面的供应单
		Conds.put("supplyConVoucherid", "");
		// Company and project conditions are added only when present, so a voucher without a
		// project is not filtered by project.
		if (vo.getCompany() != null) {
			Conds.put("company", vo.getCompany().getOid().toString());
		}

		if (vo.getProject() != null) {
			Conds.put("project", vo.getProject().getOid().toString());
		}

		// With no supplier the partA condition is an empty oid.
		Conds.put("partA", vo.getProviderDirectory() == null ? "" : vo.getProviderDirectory().getOid());

		paramList.add(new ServiceParam(Conds, Map.class));
		// The second argument 2 is passed to the service as an int selector.
		paramList.add(new ServiceParam(new Integer(2), int.class));

		// Each result row is a map keyed by column alias; the oid and number aliases of the order
		// and contract and "orderDate" must be non-null because they are converted without a null
		// check.
		List rs = (List) this.InvokeCtrlService("findSupplyOrder", paramList);

		Collection<StaffSupplyOrderVO> coll = null;

		if (coll == null) {
			coll = new LinkedHashSet<StaffSupplyOrderVO>();
		}

		// A LinkedHashSet keeps the service's row order.
		for (Iterator it = rs.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			StaffSupplyOrderVO or = new StaffSupplyOrderVO();
			// 供应单
			SupplyApplicationVO supplyVoucherID = new SupplyApplicationVO();
			// The linked order, supplier and contract are stubs holding only an oid and a number
			// or name, not loaded objects.
			supplyVoucherID.setOid(row.get("supplyVoucherIDoId").toString());
			supplyVoucherID.setVoucherID(row.get("supplyVoucherID").toString());
			or.setSupplyVoucherID(supplyVoucherID);
			// 名称
			or.setSupplyName(row.get("supplyName").toString());
			// 供应商
			ProviderDirectoryVO constructionName = new ProviderDirectoryVO();
			constructionName.setOid(row.get("constructionNameoId") == null ? "" : row.get("constructionNameoId").toString());
			constructionName.setName(row.get("constructionName") == null ? "" : row.get("constructionName").toString());
			or.setConstructionName(constructionName);
			// 供应合同
			SupplyDepositBillVO supplyOrderID = new SupplyDepositBillVO();
			supplyOrderID.setOid(row.get("supplyOrderIDoId").toString());
			supplyOrderID.setVoucherID(row.get("supplyOrderID").toString());
			or.setSupplyOrderID(supplyOrderID);
			// 合同价
			or.setOrderPrice(new BigDecimal(row.get("orderPrice") == null ? "0" : row.get("orderPrice").toString()).subtract(new BigDecimal(row.get("uPrice") == null ? "0"
					: row.get("uPrice").toString())));
			// 累计请款
			or.setAlreadyAmount(new BigDecimal(row.get("alreadyAmount") == null ? "0" : row.get("alreadyAmount").toString()));
			// 审定
			or.setCheckPrice(new BigDecimal(row.get("checkPrice") == null ? "0" : row.get("checkPrice").toString()));
			// orderDate must come back as a Timestamp; it is reduced to a SQL Date.
			or.setOrderDate(new java.sql.Date(((java.sql.Timestamp) row.get("orderDate")).getTime()));

			or.setSumApplyPrice(new BigDecimal(row.get("sumApplyPrice") == null ? "0" : row.get("sumApplyPrice").toString()));

			// Apply price = amount requested so far minus amount already applied; for example 5000
			// requested and 3000 applied gives 2000, and a result of 0 makes save drop the row.
			or.setApplyPrice(or.getAlreadyAmount().subtract(or.getSumApplyPrice()));

			// Rows are marked new (status 1).
			or.setOprStatus((short) 1);
			coll.add(or);

		}
		return coll;

	}

	/*
	 * 功能：查询某项目的第一个合作伙伴
	 */
	private ProjectPartnerVO queryFirstParter(String projectOid) throws BfpException {
		// Asks the control service for a project's first partner; init passes an empty oid when
		// there is no project.
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(projectOid, String.class));
		ProjectPartnerVO partner = (ProjectPartnerVO) InvokeCtrlService("queryFirstParter", params);
		return partner;
	}

	/**
	 * Fills a new voucher's defaults in dependency order: the login staff becomes handler and
	 * applier, the project's first partner the applying unit, expense type 1 (3 in the no-contract
	 * activity), the default supplier with bank details, the department and outstanding borrow
	 * total, and finally this month's plan line, which reads the unit, department and expense type
	 * set above.
	 */
	public void init(StaffApplyVO vo) throws BfpException {
		// The staff may be null for a login without a staff record; the department and borrow
		// steps below are then skipped.
		StaffVO staff = this.getUser().getStaff();// 经办人
		vo.setGestor(staff);
		vo.setApplier(staff);// 请款人
		// 自动带出甲方
		vo.setApplyUnit(queryFirstParter(vo.getProject() == null ? "" : vo.getProject().getOid()));

		// 费用类型
		vo.setExpenseType((short) 1);

		// In the no-contract activity the voucher becomes expense type 3 and the supplier field is
		// shown.
		if ("StaffApplyNoContract".equals(this.getMActivity().getCode())) {
			vo.setExpenseType((short) 3);
			addInitData("showProvider", true);

			String noProviderDirectory = SystemParametersUtil.getInstance().getValue("noProviderDirectory");
			if (StringUtils.isNotEmpty(noProviderDirectory)) {
				addInitData("noProviderDirectory", "1".equals(noProviderDirectory));
			}
		} else {
			addInitData("showProvider", false);
		}
		// The applier's position name is published for the header.
		if (vo.getApplier() != null && vo.getApplier().getFirmPosition() != null) {
			String positionName = vo.getApplier().getFirmPosition().getName();
			this.addInitData("position", positionName);
		}
		// A default supplier from settings also supplies the bank name, payment bank and account.
		ProviderDirectoryVO defaultSupplier = (ProviderDirectoryVO) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.defaultSupplier,
				vo.getCompany(), vo.getProject());
		if (defaultSupplier != null) {
			vo.setProviderDirectory(defaultSupplier);
			vo.setBankName(defaultSupplier.getBankName());
			vo.setPaymentBank(defaultSupplier.getPaymentBank());
			vo.setBankAccount(defaultSupplier.getBankAccount());

		}

		// The voucher number field follows auto-numbering, as in changeProject and modify.
		if (this.isAutoGenVoucherID()) {
			enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		} else {
			enrollComponentStatus("model.oprValueObject.voucherID", false, true);
		}

		boolean borrowManualConfirm = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.borrowManualConfirm, vo.getCompany(),
				vo.getProject());
		addInitData("borrowManualConfirm", borrowManualConfirm);
		// With manual borrow confirmation on, a new voucher starts with borrow offsetting off.
		if (borrowManualConfirm) {
			vo.setVerificationBorrow(false);
		}

		// Department and outstanding borrow total come from the applier; they are skipped when
		// there is no staff.
		if (staff != null) {
			DepartmentVO dept = staff.getDepartment();
			vo.setApplyDepartment(dept);

			//根据申请人和申请日期查询未核销借款的合计金额
			List<ServiceParam> splst = new ArrayList<ServiceParam>();
			splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
			splst.add(new ServiceParam(vo, StaffApplyVO.class));
			splst.add(new ServiceParam(vo.getApplyDate() == null ? new java.sql.Date(System.currentTimeMillis()) : vo.getApplyDate(), java.sql.Date.class));

			BigDecimal amount = (BigDecimal) this.InvokeCtrlService("findStaffTotalUnVerificationBorrow", splst);
			vo.setUnVerification(amount);
		}

		// Called last because the plan line lookup filters by the unit, department, project and
		// expense type set above.
		setBugdetPlanMCLine(vo);
	}

	/*
	 * 功能：当请款人改变时，对页面的一些参数赋值
	 */
	public void onApplierChange() throws BfpException {
		// Runs when the applier changes: it rebuilds the form metadata, derives the department,
		// recomputes the outstanding borrow total, and clears the purchase request, amounts and
		// all detail lines, because these belong to the previous applier.
		this.setUiEvent(true);
		// The edit UI, action list, constants and property map are rebuilt before the voucher is
		// read.
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();

		StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
		StaffVO applier = vo.getApplier();
		FirmPositionVO position = null;
		if (applier != null) {
			// When the form posts the applier's chosen position, the department is found from that
			// position; otherwise the applier's own department and position are used.
			String firmPostionOid = getParameter("model.oprValueObject.applier_firmPosition");
			if (!StringUtils.isEmpty(firmPostionOid)) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam("FirmPositionVO", java.lang.String.class);
				paramList.add(param);
				param = new ServiceParam(firmPostionOid, java.lang.String.class);
				paramList.add(param);
				// Loads the position by primary key with the class name as the first argument.
				position = (FirmPositionVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
				if ((position != null)) {
					// Starting from the position's parent unit, the loop climbs while the unit is
					// itself a position; the counter allows at most 50 steps. Example: position P3
					// under P2 under department D stops at D.
					OrgUnitVO org1 = position.getSuperOrgUnit();
					// 沿上级单元向上查找所属部门，最多查找50层
					int i = 50;
					// After 50 steps or on a null parent the walk stops; the department is set
					// only if it ended on a DepartmentVO.
					while ((org1 instanceof FirmPositionVO) && i > 0) {
						org1 = ((FirmPositionVO) org1).getSuperOrgUnit();
						i--;
					}
					if ((org1 != null) && (org1 instanceof DepartmentVO)) {
						DepartmentVO dept = (DepartmentVO) org1;
						vo.setApplyDepartment(dept);
					}
				}
			} else {
				DepartmentVO dept = applier.getDepartment();
				position = applier.getFirmPosition();
				vo.setApplyDepartment(dept);
			}

			// The outstanding borrow total is recomputed for the new applier.
			List<ServiceParam> splst = new ArrayList<ServiceParam>();
			splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
			splst.add(new ServiceParam(vo, StaffApplyVO.class));
			splst.add(new ServiceParam(vo.getApplyDate() == null ? new java.sql.Date(System.currentTimeMillis()) : vo.getApplyDate(), java.sql.Date.class));

			BigDecimal amount = (BigDecimal) this.InvokeCtrlService("findStaffTotalUnVerificationBorrow", splst);
			vo.setUnVerification(amount);
			// Purchase request, carry-out flag, difference and amounts are cleared so nothing from
			// the previous applier remains.
			vo.setPurchaseAsk(null);
			vo.setCarryOut(false);
			vo.setChae(null);
			vo.setApplyMoney(null);
			vo.setAllApplyAmount(null);
			// removeAllDetail empties every detail collection, not only the expense lines; it runs
			// only when expense lines exist.
			Collection lines = vo.getLine("staffApplyLine");
			if (lines != null && !lines.isEmpty()) {
				removeAllDetail(vo);
			}

			// The position name is published only when a position was found.
			if (position != null) {
				String positionName = position.getName();
				this.addInitData("position", positionName);
			} else
				vo.setUnVerification(amount);
			setBugdetPlanMCLine(vo);
		} else {
			// With no applier the outstanding total is zero and nothing else changes.
			vo.setUnVerification(BigDecimal.ZERO);
		}
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}

	// 删除所有明细行
	private void removeAllDetail(IBfpValueObject valueobject) {
		// Empties each detail collection of the voucher: new rows (status 1) are removed from the
		// collection, while other rows stay and are marked deleted along with their own child
		// rows.
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines != null) {
			Iterator it = lines.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Collection<IDetailValueObject> line = (Collection<IDetailValueObject>) entry.getValue();
				if (line != null) {
					for (Iterator iter = line.iterator(); iter.hasNext();) {
						IDetailValueObject valueObject1 = (IDetailValueObject) iter.next();
						// New rows have nothing stored, so they can be dropped outright; the other
						// rows keep status 3 so they are treated as deleted rows.
						if (valueObject1.getOprStatus() == 1) {
							iter.remove();
						} else {
							deleteOprStatus(valueObject1);
						}
					}
				}

			}
			return;
		}
	}

	/*
	 * 功能：将明细行以及子行利用递归原理全部设为删除状态
	 */
	private void deleteOprStatus(IDetailValueObject valueObject) {
		// The row is marked before its children, and every child collection is walked the same
		// way, so a whole subtree ends in status 3.
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines != null && !lines.isEmpty()) {

			Set<String> keySet = lines.keySet();
			for (Iterator it = keySet.iterator(); it.hasNext();) {
				String linePropertyCode = (String) it.next();
				Collection<IDetailValueObject> detail = (Collection<IDetailValueObject>) valueObject.getLine(linePropertyCode);
				if (detail != null && !detail.isEmpty()) {
					for (Iterator iter = detail.iterator(); iter.hasNext();) {
						IDetailValueObject detailVO = (IDetailValueObject) iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}

		}
	}

	/*
	 * 功能：控制明细行的科目的promptpicker，只能选择本公司的科目
	 */
	public Map getCompanySubjectPromptpicker() {
		// Returns picker parameters for the company-subject column, only when there is no voucher
		// or the voucher has no project. Example: company oid C gives "&company=C&subjectType=2"
		// under the key "staffApplyLine.companySubject".
		Map map = new HashMap();
		if (this.getValueObject() == null || ((IPDataVO) this.getValueObject()).getProject() == null) {
			String param = "&company=" + this.getCompany().getOid();
			param += "&subjectType=" + 2;
			map.put("staffApplyLine.companySubject", param);
		}

		return map;
	}

	/*
	 * 功能：控制明细行的科目的promptpicker，只能选择本工程的科目
	 */
	public Map getProjectSubjectPromptpicker() {
		// Mirror of the company picker: only with a project, it returns
		// "&project=<oid>&subjectType=2" under "staffApplyLine.projectSubject", so exactly one
		// subject picker is configured.
		Map map = new HashMap();
		if (this.getValueObject() != null && ((IPDataVO) this.getValueObject()).getProject() != null) {
			StaffApplyVO staffApply = (StaffApplyVO) this.getValueObject();
			String param = "&project=" + staffApply.getProject().getOid();
			param += "&subjectType=" + 2;
			map.put("staffApplyLine.projectSubject", param);
		}

		return map;
	}

	/**
	 * 新增时清空当前单据，不复制
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		// The model's voucher is cleared before the base initData runs, so the base starts from an
		// empty form.
		String code = action.getCode();// 动作的Code
		if (code.equals("create") && this.getValueObject() != null) {
			this.getOgnlValueStack().setValue("model.oprValueObject", null);
		}
		super.initData(action);
	}

	/**
	 * 本部门改变时，清空明细行和金额。
	 * 
	 * @throws BfpException
	 */
	public void onDepartmentChange() throws BfpException {
		// Clears the request-dependent data when the department changes: with a department set,
		// the purchase request, detail lines, apply date and amounts are reset to null or zero.
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();

		StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
		DepartmentVO dept = vo.getApplyDepartment();
		if (dept != null) {
			vo.setPurchaseAsk(null);
			Collection lines = vo.getLine("staffApplyLine");
			if (lines != null && !lines.isEmpty()) {
				removeAllDetail(vo);
			}
			vo.setApplyMoney(BigDecimal.ZERO);
			vo.setAllApplyAmount(BigDecimal.ZERO);
			vo.setApplySumAmount(BigDecimal.ZERO);
			vo.setApplyDate(null);
			vo.setChae(BigDecimal.ZERO);
		}
		// The plan line lookup filters by plan department, so it is redone for every department
		// change, even when the department was cleared.
		setBugdetPlanMCLine(vo);
		this.addInitData("oprValueObject", vo);

		// Status 2 (editing an existing voucher) locks the company and project fields.
		short oprStatus = vo.getOprStatus();
		if (oprStatus == 2) {
			// 修改时公司和项目不可编辑
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		initEditUI();
	}

	/**
	 * Runs the budget-detail event before the base action, so its list and titles are in the
	 * activity context when the base runs, then adds payment-bank, finance-engine, per-row paid
	 * amounts and funding-plan figures for the page.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("budgetExecuteDetail")) {
			budgetExecuteDetail();
		}
		super.execAction(action);

		String fkBank = SystemParametersUtil.getInstance().getValue("enablePaymentBank");

		String bxfkBank = SystemParametersUtil.getInstance().getValue("applyEnablePaymentBank");

		this.addInitData("fkBank", fkBank);
		this.addInitData("bxfkBank", bxfkBank);
		addInitData("enableFinance", MessageCenter.isFinanceEnginEnable());

		String code = action.getCode();
		// For list actions, each voucher in the "queryList" context gets its paid-so-far amount,
		// with one query per row, as in find.
		if ("queryData".equals(code) || "commonQuery".equals(code) || "fresh".equals(code)) {
			List list = (List) getBfpActivityContext().get("queryList");
			if (list != null && !list.isEmpty()) {
				BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
				for (int i = 0; i < list.size(); i++) {
					StaffApplyVO vo = (StaffApplyVO) list.get(i);
					String oid = vo.getOid();
					// isNull around the sum gives 0 when no ledger row matches.
					String sql = "select isNull(sum(book.fhavePayment),0) sum from TServiceComeGoBook book where book.fmclassNameOid='" + String.valueOf(oid).replace("'", "''") + "'";
					List li = bfpDao.findBySQL(sql);
					if (li != null && !li.isEmpty()) {
						List line = (List) li.get(0);
						BigDecimal sum = line.get(0) == null ? BigDecimal.ZERO : (BigDecimal) line.get(0);
						vo.setHaveApplyAmount(sum);
					}
				}
			}
		}
		StaffApplyVO staffApply = (StaffApplyVO) this.getValueObject();
		// Outside create, a voucher missing from the model is loaded as the current voucher.
		if (!"create".equals(action.getCode()) && staffApply == null) {
			staffApply = (StaffApplyVO) this.getCurrentValueObject();
		}
		if ("create".equals(action.getCode()) || staffApply != null) {
			boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(staffApply.getCompany(), (ProjectVO) staffApply.getProject());
			addInitData("enableSubject", enableSubject);
			getBfpActivityContext().put("enableSubject", enableSubject);
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, staffApply.getCompany(), staffApply.getProject());
			addInitData("enditIncomeTax", enditIncomeTax);
		}

		if ("create".equals(action.getCode())) {
			if (action.getCode().equals("showUnVerificationList")){
				showUnVerificationList();
			}
		}
		// Plan figures are published only when there is a voucher.
		if (staffApply != null) {
			boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, staffApply.getCompany(),
					staffApply.getProject());
			addInitData("monthFinancingRequiredSubject", monthFinancingRequiredSubject);
			boolean costApplyEnableFinancing = this.getCostApplyEnableFinancing(staffApply);
			addInitData("costApplyEnableFinancing", costApplyEnableFinancing);
			// The plan line's reviewed amount, or zero without a plan line, is shown as the plan
			// money.
			addInitData("bugdetPlanMCMoney", staffApply.getBudgetPlanMCLine() == null ? BigDecimal.ZERO : staffApply.getBudgetPlanMCLine().getReviewMoney());

			BigDecimal usingMoney = BigDecimal.ZERO;
			BigDecimal restMoney = BigDecimal.ZERO;

			// Used and remaining plan money are computed only when financing is on, plans are per
			// voucher rather than per subject, and a plan line is attached.
			if (costApplyEnableFinancing && !monthFinancingRequiredSubject && staffApply.getBudgetPlanMCLine() != null) {

				// 单引号转义，防止SQL注入
				String sql = "SELECT sum(FapplySumAmount) from  TSTAFFAPPLY  where fbudgetPlanMCLine='"
						+ String.valueOf(staffApply.getBudgetPlanMCLine().getOid()).replace("'", "''") + "' and fstatus in(2,3)";
				// When editing (status 2) this voucher is excluded, so its own amount is not
				// counted as used.
				if (staffApply.getOprStatus() == 2) {
					sql += " and foid<>'" + String.valueOf(staffApply.getOid()).replace("'", "''") + "'";
				}
				List l = this.findBySQL(sql);
				if (CollectionUtils.isNotEmpty(l)) {
					List lst = (List) l.get(0);
					usingMoney = NumberUtils.getBD(lst.get(0));
					// Remaining = reviewed amount minus used by other vouchers in status 2 or 3;
					// for example 10000 reviewed and 6500 used gives 3500.
					restMoney = NumberUtils.sub(staffApply.getBudgetPlanMCLine().getReviewMoney(), usingMoney);
				}
			}

			this.addInitData("usingMoney", usingMoney);
			this.addInitData("restMoney", restMoney);

		}
	}
	
	/**校验操作状态*/
	public void checkOprStatus() throws BfpException{
		// Answers "flag^position^askInfo": flag is 1 when the voucher is being edited (status 2),
		// otherwise 0; position is a part-time position when the chosen department differs from
		// the applier's department, otherwise the applier's position. askInfo is always empty
		// here, for example "1^Engineer^".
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
			StaffVO staff = vo.getApplier();
			if(staff != null){
				DepartmentVO deptVo = vo.getApplyDepartment();
				if(deptVo != staff.getDepartment()){
					// Looks up the part-time record by part-time department and staff, and takes
					// the position name from the first match.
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
					List list = (List) this.InvokeCtrlService("findByProperties", paramList);
					if(list != null && list.size() > 0){
						PartTimeInformationVO partVo = (PartTimeInformationVO) list.get(0);
						position = partVo.getPartTimePosition().getName();
					}	
				}else{
					position = staff.getFirmPosition()==null? "" : staff.getFirmPosition().getName(); 
				}
			}
			// The purchase plan is reached through the voucher's purchase request.
			PurchasePlanVO ask = vo.getPurchaseAsk()!=null ? vo.getPurchaseAsk().getPurchasePlan() : null;
			if(ask != null){
				ask.getVoucherDate();
				this.getAllApplyAmount(ask.getOid());
			}
			// Without a voucher the answer is "0^^".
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
	/**
	 * When the chosen purchase request's plan is of form 3 or 4 and not signed, its construction
	 * unit becomes the applying unit and its amount the apply total; other plans leave the voucher
	 * unchanged.
	 */
	public void onPurchaseAskChanged() throws BfpException {
		this.parseModeal();
		StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
		vo.getPurchaseAsk();
		if(vo.getPurchaseAsk() != null){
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
	 * Sums the should-pay amounts of ledger rows of all staff applications linked to the given
	 * purchase request; no rows or a null sum gives zero.
	 */
	private BigDecimal getAllApplyAmount(String oid) throws BfpException{
		BigDecimal allApplyAmount = BigDecimal.ZERO;
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		String sql = "select sum(book.fshouldPayMent) allApplyAmount from TServiceComeGoBook book inner join TStaffApply app on book.fmclassNameOid=app.foid " +
				"where app.fpurchaseAsk='"+escapeSqlLiteral(oid)+"'";
		List list = bfpDao.findBySQL(sql);
		if(list != null && !list.isEmpty()){
			List li = (List)list.get(0);
			allApplyAmount = (BigDecimal)li.get(0);
		}
		return allApplyAmount == null ? BigDecimal.ZERO :allApplyAmount;
	}
	/**
	 * With the finance engine off, the first action coded "reInsertAp" is removed from the header
	 * actions, so the re-push button is hidden; the list is published in both cases.
	 */
	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		//是否启用财务引擎
		List actionLists = getCurrentMActionList(null, null);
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
	
	
	/**
	 * Switching the non-budget flag resets the purchase request, date and amounts, and marks every
	 * expense line deleted, including new ones, unlike removeAllDetail which drops new rows.
	 */
	public void onUnbudgetApplyChange() throws BfpException {
		this.setUiEvent(true);
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		addInitData("ui", mui);
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
		vo.setPurchaseAsk(null);
		vo.setApplyDate(null);
		vo.setApplyMoney(null);
		vo.setApplySumAmount(null);
		vo.setChae(null);
		Collection<StaffApplyLineVO> lines = vo.getLine("staffApplyLine");
		if (lines != null && !lines.isEmpty()) {
			for (StaffApplyLineVO line : lines) {
				line.setOprStatus((short) 3);
			}
		}
		addInitData("oprValueObject", vo);
		short oprStatus = vo.getOprStatus();
		// Editing locks the company and project, as in onDepartmentChange.
		if (oprStatus == 2) {
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		this.initEditUI();
	}
	
	/**
	 * Builds the extra condition for a prompt picker, chosen by the "component" parameter, and
	 * stores it in the activity context as "promptParamCustomWhere"; the answer is always "true".
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		
		this.setUiEvent(true);
		String component = this.getParameter("component");

		if(StringUtils.isNotEmpty(component)&&component.equals("purchaseAsk")){	
			String where_ = "";
			//增加在执行状态 2使用
			where_ = where_ + " and PurchaseProgrammeVO.status = 3 and  PurchaseProgrammeVO.purchasePlan.whetherSign=0  and  PurchaseProgrammeVO.purchasePlan.purchaseForm>0 ";
			where_ = where_ + " and  (" + 
					" PurchaseProgrammeVO.purchasePlan.oid not in" +
					" ( select con.purchaseAsk.purchasePlan.oid from StaffApplyVO  con" +
					" \twhere ( con.status = 3  or con.status =2   )   and con.carryOut   =1  and con.purchaseAsk.purchasePlan.oid is not null ) ";
			where_ = where_ + " or    ( PurchaseProgrammeVO.purchasePlan.purchaseForm=3 and  PurchaseProgrammeVO.purchasePlan.whetherSign=0  and   PurchaseProgrammeVO.purchasePlan.executionStatus=2  ) )";
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}else if(component.equals("billVoucherManager")){
			// Invoices of this voucher, or invoices for the voucher's supplier and applying unit,
			// are allowed.
			StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
			String where =  	" BillVoucherManagerVO.voucherOid='" + escapeSqlLiteral(vo.getOid()) + "'";
			if(vo.getApplyUnit() != null && vo.getProviderDirectory() !=null){
				where = where + " or ( BillVoucherManagerVO.partB.oid='" + escapeSqlLiteral(vo.getProviderDirectory().getOid()) + "'" +
						" and  BillVoucherManagerVO.partA.oid='" + escapeSqlLiteral(vo.getApplyUnit().getOid()) +"')";
			}
			where = " and (" + where + ") ";
			String oids = this.getParameter("oids");
			// The invoice condition is stored only when the "oids" parameter is given; it then
			// also requires status 3 and excludes those oids.
			if (StringUtils.isNotEmpty(oids)) {
				getBfpActivityContext().put("promptParamCustomWhere",  " and BillVoucherManagerVO.status=3 and BillVoucherManagerVO.oid not in " + StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oids)) + where);
			}	
		}else if(component.equals("moneyName")){
			StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
			if(vo.getProject() != null){
				String filterMoneyNameByProject = SystemParametersUtil.getInstance().getValue("filterMoneyNameByProject") == null ? "" : SystemParametersUtil.getInstance().getValue("filterMoneyNameByProject");
				// With project filtering set to "1", payment names are limited to those whose
				// remark contains the project name.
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
		
		// After the base prepares the form, line cost figures, the applier's position and the
		// borrow confirmation flag are added.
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
			this.getRequest().getSession().setAttribute("isBill", "true");
			apply.setActualVerificateDate(new Date(System.currentTimeMillis()));
			this.addInitData("oprValueObject", apply);
		}else{
			this.getRequest().getSession().removeAttribute("isBill");
		}	
		//费用报销单凭证编号按凭证启用的设置
		if(this.isAutoGenVoucherID())
		{
			this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		}
		else
		{
			this.enrollComponentStatus("model.oprValueObject.voucherID", false, true);
		}
	}
	
	public void insertAp() throws BfpException {
		// Re-sends a saved voucher to the payable service. The voucher is reloaded by oid and only
		// a status 3 voucher is allowed; the service reports its outcome in the "insertResult"
		// add-info, which defaults to "true" when empty.
		this.setUiEvent(true);
		String result = "true";
		String oid = this.getParameter("oid");
	

		ArrayList paramList = new ArrayList();

		paramList.add(new ServiceParam(StaffApplyVO.class.getSimpleName(), String.class));
		paramList.add(new ServiceParam(oid, String.class));
		
		StaffApplyVO vo = (StaffApplyVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
		if(vo.getStatus()==3){
			paramList = new ArrayList();
			paramList.add(new ServiceParam(vo, IBfpValueObject.class));
			vo = (StaffApplyVO) this.InvokeCtrlService("staffApplyInsertAp", paramList); 
			
			result = (String) vo.getAddInfo("insertResult");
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
		if(!ppvo.isUnbudgetApply()){
			IBudgetValidateCommon budValidate = (IBudgetValidateCommon)BeanFactoryUtil._singleton().getBean("budgetValidateCommon");
			result = budValidate.validateBudget(ppvo, false);
		}
		
		if(ppvo.getProject() != null){
			// For a carried-out purchase request, the purchase plan is set as the related object
			// during the check.
			if(ppvo.getPurchaseAsk() != null && ppvo.isCarryOut()){
				ppvo.setRelative(ppvo.getPurchaseAsk().getPurchasePlan());
			}
			Collection<StaffApplyLineVO> lines = ppvo.getLine("staffApplyLine");
			if(lines != null && !lines.isEmpty() ){
				Set<StaffApplyLineVO> shareLines = new HashSet<StaffApplyLineVO>();
				// With a purchase request that is not carried out, only live lines not imported
				// from the request (no purchase line oid) are checked; otherwise all lines are.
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
			// The full line set is restored and the related object cleared after the check.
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
		   			// Example: header P; a line on C whose total project is P is not counted; a
		   			// line on C2 whose total project is Q is counted and makes the answer true.
		   			if(line.getCostproject()!=null){
		   				if(line.getCostproject().getTotalProject()!=null){
		   					par=line.getCostproject().getTotalProject().getOid();
		   				}
			    		if(line!=null&&line.getOprStatus()!=3&&line.getCostproject()!=null&&!project.getOid().equals(line.getCostproject().getOid())){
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
		// Checks invoices against payments for no-contract vouchers (expense type 3) that do not
		// carry their own invoices, when invoice linking is on; an empty answer means no warning.
		this.setUiEvent(true);
		String  rs ="";
		StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
		//是否启用开发票才校验
		if(!conSet.isEnableBill() || vo.isOwnBill() || vo.getExpenseType()!= 3){
			addInitData("returnValue", rs);
			return;
		}
		// Invoices picked in this session count toward the invoiced total together with the
		// database sum.
		List list = (List)vo.getAddInfo("StaffApply");
		String oids=(StringUtils.isEmpty((String)vo.getAddInfo("StaffApplyRemoveOid")))?"":(String)vo.getAddInfo("StaffApplyRemoveOid");
		BigDecimal sumBill = BigDecimal.ZERO;
		if(!CollectionUtils.isEmpty(list)){
			for(int i=0;i<list.size();i++){
				BillVoucherManagerVO bill = (BillVoucherManagerVO)list.get(i);
				oids+=bill.getOid()+",";
				sumBill = sumBill.add(bill.getAmount());
			}
		}
		
		String coid = vo.getCompany()==null?"":escapeSqlLiteral(vo.getCompany().getOid());
		String poid = vo.getProject()==null?"":escapeSqlLiteral(vo.getProject().getOid());
		String partAoid = vo.getApplyUnit()==null?"":escapeSqlLiteral(vo.getApplyUnit().getOid());
		String partBoid = vo.getProviderDirectory()==null?"":escapeSqlLiteral(vo.getProviderDirectory().getOid());
		// Counts standalone invoices in status 2 or 3 for the same project, company, unit and
		// supplier, plus invoices raised from this voucher in status 1, 2 or 3.
		String sql = "select sum(bill.famount) amount from tBillVoucherManager bill "
				+ "left join TPROJECTPARTNER part on bill.fpartA=part.fOid  "
				+ "left join tProviderDirectory prov on prov.foid=bill.fpartB "
				+ "where (bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (2,3) "
				+ " and bill.fproject='"+poid+"' and " 
				+ " bill.fCompanyOid='"+coid+"' "
				+ " and bill.fpartA='"+partAoid+"' and "
				+ " bill.fpartB='"+partBoid+"' ";
		sql +=	" or (bill.fsrcVoucherID='"+"StaffApply"+"' and bill.fstatus in(1,2,3) and bill.fvoucherOid='"+escapeSqlLiteral(vo.getOid())+"')) ";
		List nlist=findBySQLMap(sql);
		if(CollectionUtils.isNotEmpty(nlist)){
			Map map = (Map)nlist.get(0);
			BigDecimal amount = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
			sumBill=sumBill.add(amount);			
		}
		// Example: apply total 1000 against 800 invoiced gives the first warning and stops there.
		if(vo.getApplySumAmount().compareTo(sumBill) > 0){//申请付款金额大于累计已开发票金额
			rs = "申请付款金额已超出累计已开发票金额，是否继续";
			this.addInitData("returnValue", rs);
			return;
		}else{
			// Otherwise the paid total (payment lines in status 2 or 3 on this voucher's ledger
			// rows) is compared with the invoiced total; paying more than is invoiced gives the
			// second warning.
			String sql1 = " SELECT isnull(SUM(FnowPayment), 0.00) finAmount FROM TFinancePayMakeLine line LEFT JOIN TFinancePayMake make ON make.fOid = line.fParent "
						 +" WHERE make.fStatus IN (2, 3) AND line.fBookOid IN ( SELECT foid FROM TSERVICECOMEGOBOOK book WHERE fmclassNameOid='"+escapeSqlLiteral(vo.getOid())+"') ";
			List list1 = findBySQLMap(sql1);
			if(CollectionUtils.isNotEmpty(list1)){
				Map map = (Map)list1.get(0);
				BigDecimal finAmount = (BigDecimal)(map.get("finAmount")==null?BigDecimal.ZERO:map.get("finAmount"));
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
	 @SuppressWarnings("unchecked")
	    @Override
	    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
	        // Adjusts list columns: the purchase request column is given width 0 when
	        // purchase-plan mode is 0, tax columns are hidden unless the income-tax setting is on,
	        // and an "actually paid" column bound to addInfo.finAmount is inserted after the apply
	        // total column.
	        List<TableTitle> list = super.getTableTitle(queryScheme);
	        if (list != null && !list.isEmpty()) {
	            int executeType = 0;
	            String staffApplyPurchasePlan = SystemParametersUtil.getInstance().getValue("staffApplyPurchasePlan");
	            if (staffApplyPurchasePlan != null && !"".equals(staffApplyPurchasePlan))
	                executeType = Integer.valueOf(staffApplyPurchasePlan);
	            // The tax setting is read for the login company, with no project.
	            boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
	                    ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, getCompany(), null);
	            StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
	            for (TableTitle tableTitle : list) {
	                if (tableTitle != null && StringUtils.isNotEmpty(tableTitle.getName())) {
	                    if (tableTitle.getName().equals("purchaseAsk")) {
	                        if (executeType == 0) {
	                            tableTitle.setWidth(0);
	                        }
	                    } else if ("taxs.incomeRates".equals(tableTitle.getName()) || "inputTax".equals(tableTitle.getName())
	                            || "noTaxAmount".equals(tableTitle.getName())) {
	                        if (enditIncomeTax) {
	                            tableTitle.setHidden(false);
	                        } else {
	                            tableTitle.setHidden(true);
	                        }
	                    }
	                }
	            }
	            // The method returns right after the insert, so the loop never reaches the title
	            // it just added; getJqGridJsonData fills addInfo.finAmount per row.
	            for (int i = 0; i < list.size(); i++) {
	                TableTitle tableTitle = list.get(i);
	                if (tableTitle.getName().equals("applySumAmount")) {
	                    ReportQueryTitle tt = new ReportQueryTitle();
	                    tt.setDisplay("实付金额");
	                    tt.setName("addInfo.finAmount");
	                    tt.setFormat("##,###.00");
	                    tt.setWidth(100);
	                    ((List) list).add(i + 1, tt);
	                    return list;
	                }
	            }
	        }
	        return list;
	    }
    public void createLineCharm() throws BfpException {
        // When unit-price cost, financing and budget are all off, lines are not generated from
        // subjects, so the voucher gets one blank new line with a generated oid and the answer 1;
        // otherwise it answers 0 and the lines stay as they are.
        this.setUiEvent(true);
        StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
        boolean chengBen = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
                (ProjectVO) vo.getProject());
        // 是否启用资金计划
        boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
        // 是否启用预算明细
        CompanyVO company = null;
        if (vo != null) {
            company = vo.getCompany();
        }
        boolean contractPaymentAllows = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                ContractSettingsUtil.ContractSettingEnum.contractPaymentAllows, vo.getCompany(), vo.getProject());
        boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(
                company == null ? this.getCompany() : company);
        if (!chengBen && !costApplyEnableFinancing && !enableBudgetSet) {
            LinkedHashSet set = new LinkedHashSet<StaffApplyLineVO>();
            StaffApplyLineVO lineVO = new StaffApplyLineVO();
            lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
            lineVO.setOprStatus((short) 1);
            lineVO.setParent(vo);
            set.add(lineVO);
            vo.setStaffApplyLine(set);
            this.addInitData("returnValue", 1);
        } else {
            this.addInitData("returnValue", 0);
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    protected MUIItem getTableMUIItem(String property) throws BfpException {
        // Adjusts the expense-line grid columns for this request from the project mode and the
        // cost, financing, budget and tax settings.
        MUIItem tableItem = super.getTableMUIItem(property);
        if (tableItem != null && "staffApplyLine".equals(property)) {

            StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
            ProjectVO project = vo == null ? null : (ProjectVO) vo.getProject();
            boolean hasProject = false;
            // In the detail and view actions, project mode comes from the session cache when its
            // oid matches, otherwise from a count query by oid.
            if (this.getAction().getCode().equals("showInformation") || this.getAction().getCode().equals("viewDetail")) {
                IBfpValueObject bfpValueObject = null;
                if (bfpValueObject == null) {
                    bfpValueObject = (IBfpValueObject) this.getSession().get("detailData");
                    if (StringUtils.isEmpty(this.getParameter("oid")) || bfpValueObject == null
                            || this.getParameter("oid").equals(bfpValueObject.getOid())) {

                    } else {
                        bfpValueObject = null;
                    }
                    if (bfpValueObject == null) { // 如果从缓存里取到为空，则查询一次
                        String oid = this.getParameter("oid");
                        if (!StringUtils.isEmpty(oid)) {
                            String hql = " select count(vo.project.oid) from StaffApplyVO vo where vo.oid=?";
                            List listParam = new ArrayList();
                            listParam.add(new ServiceParam(hql, java.lang.String.class));
                            listParam.add(new ServiceParam(new Object[] { oid }, java.lang.Object[].class));
                            List rs = (List) this.InvokeCtrlService("findByHQL", listParam);
                            // The count is above zero only when the stored voucher has a project.
                            long count = (Long) rs.get(0);
                            hasProject = count > 0;
                        }
                    }
                }
                if (bfpValueObject != null)
                    hasProject = ((IPDataVO) bfpValueObject).getProject() != null;
            } else {
                hasProject = vo == null ? false : vo.getProject() != null;
            }
            try {
                // Widths and flags are set on the clone returned by this method.
                tableItem = (MUIItem) tableItem.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
            boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), project);
            boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
            // 是否按月预算资金计划从项目科目
            boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(),
                    vo.getProject());
            // 是否启用预算明细
            CompanyVO company = null;
            if (vo != null) {
                company = vo.getCompany();
            }
            boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(
                    company == null ? this.getCompany() : company);

            boolean unbudget = false;
            if (vo != null) {
                unbudget = vo.isUnbudgetApply();
            }
            boolean inputEnable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
            for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);

                if (item.getMProperty() != null) {
                    if ("credentialsCode".equals(item.getMProperty().getCode())) {
                        // The credential code column shows at width 100 only with the finance
                        // engine on and the voucher in status 0.
                        item.setWidth(MessageCenter.isFinanceEnginEnable()
                                && vo.getOprStatus() == 0 ? 100 : 0);
                    }
                    // With unit-price cost on, the subject column for the other mode is given
                    // width 0, and the visible one is marked read-only; with it off, subjectName
                    // is hidden and the subject column for the current mode is shown at width 150.
                    if (enableSubject) {
                        if ("projectSubject".equals(item.getMProperty().getCode())) {
                            if (!hasProject)
                                item.setWidth(0);
                        } else if ("companySubject".equals(item.getMProperty().getCode())) {
                            if (hasProject)
                                item.setWidth(0);
                        }
                        if (!hasProject) {
                            if ("companySubject".equals(item.getMProperty().getCode())) {
                                item.setReadOnly(true);
                            }
                        } else if ("projectSubject".equals(item.getMProperty().getCode())) {
                            item.setReadOnly(true);
                        }
                    } else if ("subjectName".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                    } else if ("projectSubject".equals(item.getMProperty().getCode())) {
                        if (!hasProject)
                            item.setWidth(0);
                        else
                            item.setWidth(150);
                    } else if ("companySubject".equals(item.getMProperty().getCode())) {
                        if (hasProject)
                            item.setWidth(0);
                        else {
                            item.setWidth(150);
                        }
                    }

                    // With cost, financing and budget all off, both subject columns and the
                    // unassigned-money column are hidden.
                    if (!enableSubject && !costApplyEnableFinancing && !enableBudgetSet) {
                        if ("companySubject".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        } else if ("projectSubject".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        } else if ("unAssignMoney".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }

                    // Plan money and plan month are read-only when per-subject monthly financing
                    // applies to a budgeted voucher, and hidden otherwise.
                    if (costApplyEnableFinancing && !unbudget && monthFinancingRequiredSubject) {
                        if ("budgetMoney".equals(item.getMProperty().getCode())
                                || "budgetMonth".equals(item.getMProperty().getCode())) {
                            item.setReadOnly(true);
                        }
                    } else {
                        if ("budgetMoney".equals(item.getMProperty().getCode())
                                || "budgetMonth".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }
                    // Without the income-tax setting the four tax columns are hidden, and continue
                    // skips the remaining rules for them.
                    if (!inputEnable) {
                        if ("taxs".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                            continue;
                        }
                        if ("incomeRates".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                            continue;
                        }
                        if ("noTaxAmount".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                            continue;
                        }
                        if ("inputTax".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                            continue;
                        }

                    }

                    // The cost project column is never editable, and it and the cost amount and
                    // surplus columns are hidden without a project.
                    if ("costproject".equals(item.getMProperty().getCode())) {
                        item.setDisabled(true);
                        item.setReadOnly(true);
                        // 检查是否项目
                        if (!hasProject) {

                            item.setWidth(0);
                        }
                    }
                    if ("costAmount".equals(item.getMProperty().getCode())) {
                        if (!hasProject) {

                            item.setWidth(0);
                        }
                    }
                    if ("costSurplus".equals(item.getMProperty().getCode())) {

                        if (!hasProject) {

                            item.setWidth(0);
                        }
                    }
                }

            }
        }
        return tableItem;
    }

    @Override
    public List getDetailTableList() {
        // Sets the visible columns of the detail list: titles that the settings keep are skipped
        // with continue, and any other subject or plan title left after those checks gets width 0.
        getDetailMClass();
        StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
        List list = super.getDetailTableList();
        // 设置可见列
        try {
            boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
                    (ProjectVO) vo.getProject());
            boolean inputEnable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
            // 是否启用资金计划
            boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
            List<TableTitle> tts = new ArrayList<TableTitle>();
            TableTitle tt;
            for (Iterator i = list.iterator(); i.hasNext();) {
                tt = (TableTitle) i.next();
                // Example: with a project and unit-price cost on, projectSubject is kept while
                // companySubject, budgetMoney and budgetMonth get width 0; with financing on, the
                // two plan columns are kept too.
                if (enableSubject) {
                    if (vo.getProject() != null ? "projectSubject".equals(tt.getName()) : "companySubject".equals(tt
                            .getName())) {
                        continue;
                    }
                }
                if (inputEnable) {
                    if ("taxs".equals(tt.getName())) {
                        continue;
                    }
                    if ("incomeRates".equals(tt.getName())) {
                        continue;
                    }
                    if ("noTaxAmount".equals(tt.getName())) {
                        continue;
                    }
                }
                if (costApplyEnableFinancing) {

                    if ("budgetMoney".equals(tt.getName()) || "budgetMonth".equals(tt.getName())) {
                        continue;
                    }
                }
                if ("companySubject".equals(tt.getName()) || "projectSubject".equals(tt.getName())
                        || "budgetMoney".equals(tt.getName()) || "budgetMonth".equals(tt.getName())) {
                    tt.setWidth(0);
                }
            }

            return list;
        } catch (BfpException e) {
            // A settings failure is printed and the list is returned as the base built it.
            e.printStackTrace();
        }
        return list;
    }
    @SuppressWarnings("unchecked")
    @Override
    public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException {
        return super.detailRowEdit(rowdata, tblProperty);
    }

    public void saveStaffApplyLine() throws BfpException {
        // Turns the subjects picked in the grid ("rows" JSON) into new expense lines. The header
        // project is replaced for the duration by the cost project named in the "project"
        // parameter, so the services and cost figures work on that project; the original is
        // restored before returning.
        this.setUiEvent(true);
        // 解析修改过的数据
        parseJqGridDatas();
        StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
        if (vo != null) {
            IProjectVO project = vo.getProject();
            Collection<StaffApplyLineVO> coll = vo.getStaffApplyLine();
            if (coll == null) {
                coll = new LinkedHashSet<StaffApplyLineVO>();
            }
            ProjectVO costproject = null;
            String projectOid = this.getParameter("project");
            if (StringUtils.isNotEmpty(projectOid)) {
                // The cost project is a stub holding its oid and, if found, its total project oid
                // from TProject.
                costproject = new ProjectVO();
                costproject.setOid(projectOid);
                ProjectVO totalProject = new ProjectVO();
                String sql = new StringBuilder("select p.FTOTALPROJECT project from TProject p where p.fOid='").append(
                        projectOid.replace("'", "''")).append("'").toString();
                List pas = findBySQLMap(sql);
                if (pas != null && !pas.isEmpty()) {
                    Map map = (Map) pas.get(0);
                    String poid = (String) map.get("project");
                    totalProject.setOid(poid);
                    costproject.setTotalProject(totalProject);
                }
                vo.setProject(costproject);
            } else {
                // Without a "project" parameter the lookups run in company mode, and
                // setLineCostAmount leaves the lines unchanged.
                vo.setProject(null);
            }
            String json = this.getParameter("rows");
            if (StringUtils.isNotEmpty(json)) {
                String budgetItem_oids = "";
                if (StringUtils.isNotEmpty(json)) {
                    List rows = Jacksons.toList(json);
                    if (rows != null && !rows.isEmpty()) {
                        for (int i = 0; i < rows.size(); i++) {
                            Map row = (Map) rows.get(i);
                            String oid = (String) row.get("oid");
                            // Each picked oid is quoted and comma-joined, for example rows a and b
                            // give "'a','b'" once the trailing comma is cut.
                            budgetItem_oids += "'" + String.valueOf(oid).replace("'", "''") + "',";
                        }
                    }
                }
                boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
                if (budgetItem_oids != null && !"".equals(budgetItem_oids)) {
                    budgetItem_oids = budgetItem_oids.substring(0, budgetItem_oids.length() - 1);
                }
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(vo, StaffApplyVO.class));
                splist.add(new ServiceParam(budgetItem_oids, String.class));
                boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(
                        vo.getCompany() == null ? this.getCompany() : vo.getCompany());

                boolean unbudgetApply = vo.isUnbudgetApply();

                // 是否按月预算资金计划从项目科目下直接取数
                boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(
                                ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(),
                                vo.getProject());

                // With financing on for a budgeted voucher and per-subject monthly plans, lines
                // come from this month's plan lines, and in company mode also from contract-year
                // financing lines; finding neither is an error.
                if (costApplyEnableFinancing && !unbudgetApply && monthFinancingRequiredSubject) {
                    List<BudgetPlanMCSubjectLineVO> list = (List<BudgetPlanMCSubjectLineVO>) this.InvokeCtrlService(
                            "findBudgetPlanLineByStaffApp", splist);
                    List<ContractYearFinancingLineVO> contractYearFinancingLines = null;
                    // 没有项目时，再查询合同年度资金计划中的科目
                    if (vo.getProject() == null) {
                        splist = new ArrayList<ServiceParam>();
                        splist.add(new ServiceParam(vo, StaffApplyVO.class));
                        splist.add(new ServiceParam(budgetItem_oids, String.class));
                        contractYearFinancingLines = (List<ContractYearFinancingLineVO>) this.InvokeCtrlService(
                                "findContractYearFinancingLinesByStaffApply", splist);
                    }
                    if ((list == null || list.isEmpty())
                            && (contractYearFinancingLines == null || contractYearFinancingLines.isEmpty()))
                        throw new BizException("所选科目本月未编制资金计划或资金计划已使用完,请核实！");
                    if (list != null) {
                        for (BudgetPlanMCSubjectLineVO budgetPlanMCLine : list) {
                            StaffApplyLineVO line = null;
                            ProjectAccountLineVO budgetItemV = budgetPlanMCLine.getProjectSubject();
                            CmpAndProAccountLineVO subjectc = budgetPlanMCLine.getCompanySubject();
                            // Company subjects marked budgetControl 1 are skipped.
                            if (subjectc != null)
                                if (subjectc.getBudgetControl() == 1)// 如果是不加控，过滤掉
                                    continue;
                            // 计划资金，计划日期
                            String budgetMonth = budgetPlanMCLine.getParent().getParent().getYear() + "-"
                                    + budgetPlanMCLine.getParent().getParent().getMonth();
                            BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyV();
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            // Used plan money = usingMoneyV + usingMoneyI, each null counted as
                            // zero.
                            BigDecimal ppMoney = usingMoneyV.add(usingMoneyI);
                            if (line == null) {
                                // Each plan line gives a new line with a generated oid; the
                                // subject and its income tax come from the project subject or the
                                // company subject, according to the mode.
                                line = (StaffApplyLineVO) this.createNewDetailValueObject(getDetailMClass());
                                line.setParent(vo);
                                line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                        this.getLoginNo())));
                                TaxsVO tax = null;// 转设置进项税
                                if (vo.getProject() != null) {
                                    line.setCostproject(budgetPlanMCLine.getCostProject());
                                    line.setSubjectP(budgetItemV);
                                    tax = budgetItemV.getIncomeTax();
                                } else {
                                    line.setSubjectC(subjectc);
                                    tax = subjectc.getIncomeTax();
                                }
                                if (tax != null) {
                                    line.setTaxs(tax);
                                    line.setIncomeRates(tax.getIncomeRates());
                                }
                                // The month label is the plan's year and month joined by "-",
                                // taken from the plan line's grandparent.
                                line.setBudgetMonth(budgetMonth);
                                // Available = reviewed minus used, for example 5000 − (1200 + 800)
                                // = 3000; only lines with a positive amount are added.
                                line.setBudgetMoney(budgetPlanMCLine.getReviewMoney() == null ? BigDecimal.ZERO
                                        : budgetPlanMCLine.getReviewMoney().subtract(ppMoney));
                                line.setBudgetPlanMCLineOid(budgetPlanMCLine.getOid());
                                if (line.getBudgetMoney().compareTo(BigDecimal.ZERO) == 1)
                                    coll.add(line);
                                line.setMoneyName(budgetPlanMCLine.getParent().getMoneyName());
                            }
                            continue;
                        }
                    }
                    if (contractYearFinancingLines != null) {
                        Iterator it = contractYearFinancingLines.iterator();
                        StaffApplyLineVO line;
                        while (it.hasNext()) {
                            // Contract-year financing lines are always added, with their remaining
                            // balance as the plan money.
                            ContractYearFinancingLineVO contractYearLine = (ContractYearFinancingLineVO) it.next();
                            line = (StaffApplyLineVO) this.createNewDetailValueObject(getDetailMClass());
                            line.setParent(vo);
                            line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                    this.getLoginNo())));
                            line.setSubjectC(contractYearLine.getSubjectC());
                            line.setBudgetMoney(contractYearLine.getMoneyBalance());
                            line.setContractYearFinancingLineOid(contractYearLine.getOid());
                            coll.add(line);
                        }
                    }
                } else {
                    // Otherwise the service returns plain subjects: project subjects with the cost
                    // project in project mode, company subjects otherwise, each with its income
                    // tax.
                    List list_subjectPCs = (List) this.InvokeCtrlService("findSubjectProjectAndCompany", splist);
                    if (list_subjectPCs != null && !list_subjectPCs.isEmpty())
                        for (int i = 0; i < list_subjectPCs.size(); i++) {
                            StaffApplyLineVO line = (StaffApplyLineVO) this.createNewDetailValueObject(getDetailMClass());
                            line.setParent(vo);
                            line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                    this.getLoginNo())));
                            TaxsVO tax = null;// 转设置进项税
                            if (vo.getProject() != null) {
                                ProjectAccountLineVO budgetItemV = (ProjectAccountLineVO) list_subjectPCs.get(i);
                                line.setSubjectP(budgetItemV);
                                line.setCostproject(costproject);
                                tax = budgetItemV.getIncomeTax();
                            } else {
                                CmpAndProAccountLineVO subjectc = (CmpAndProAccountLineVO) list_subjectPCs.get(i);
                                line.setSubjectC(subjectc);
                                tax = subjectc.getIncomeTax();
                            }
                            if (tax != null) {
                                line.setTaxs(tax);
                                line.setIncomeRates(tax.getIncomeRates());
                            }
                            coll.add(line);
                        }
                }
                vo.setStaffApplyLine(coll);
                // Cost figures are computed while the cost project is still on the header.
                setLineCostAmount(vo);
            }
            vo.setProject(project);
        }
        String result = "true";
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        this.addInitData("returnValue", result);
    }
	@Override
	public void setLineCostAmount(StaffApplyVO vo) throws BfpException {
		if(vo==null||vo.getProject()==null||vo.getStaffApplyLine()==null||vo.getStaffApplyLine().isEmpty()||vo.getProject()==null){
			return;
		}
		RIMOperationsDomain domain = (RIMOperationsDomain)BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
		// The domain is given the login number before the lookups.
		domain.setLoginNo(this.getLoginNo());
		Iterator it = vo.getStaffApplyLine().iterator();
		while (it.hasNext()) {
			StaffApplyLineVO line = (StaffApplyLineVO) it.next();
			if(line!=null&&line.getOprStatus()!=3){
				if(line.getSubjectP()==null) continue;
				BigDecimal costAmount = domain.findCostBySubject(vo.getProject().getOid(),null, line.getSubjectP().getOid());
				BigDecimal costAssignAmount = domain.findCostAssignAmount(line.getSubjectP().getOid(),null, null, null, null,null, vo.getOid());//已分配的金额
				BigDecimal estamiteRest = domain.findEstamiteRest(line.getSubjectP().getOid(),null, null);	//在预算中占用的金额
				BigDecimal assignMoney = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();	//分配金额

				// Surplus = cost − assigned − estimate − this line's amount; for example 10000 −
				// 6000 − 1500 − 1000 = 1500.
				BigDecimal costSurplus = NumberUtils.sub(costAmount, costAssignAmount,estamiteRest,assignMoney);
		
				// A zero cost or a negative surplus is stored as zero; for example the same
				// figures with 3000 on the line give −500, stored as 0.
				if(costAmount.compareTo(BigDecimal.ZERO)!=0 && costSurplus.compareTo(BigDecimal.ZERO)>=0){
					line.setCostSurplus(costSurplus);
				}else{
					line.setCostSurplus(BigDecimal.ZERO);	
				}
				
				line.setCostAmount(costAmount);//总成本
				line.setCostAssignAmount(costAssignAmount);//已分配成本

				line.setEstamiteRest(estamiteRest);;//在预算中占用的金额

			}
		}
	}
	@Override
	/**
	 * 请求参数 lineOid：行oid；subjectOids：多个成本科目
	 */
	public void changeStaffApplyLine() throws BfpException {
		// Refills one line (request "lineOid") from the subjects in "subjectOids": tax, cost
		// project, plan month and money, and plan oids. The answer lists what was set: tax pieces
		// as "code,name,oid,~rate", then "~month~money~planOid" per plan line, or "~balance~oid"
		// per contract-year line.
		setUiEvent(true);parseJqGridDatas();
		String result="";
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		if(vo!=null&&vo.getStaffApplyLine()!=null&&!vo.getStaffApplyLine().isEmpty()
				&&StringUtils.isNotEmpty(this.getParameter("lineOid").toString())){
			ProjectVO project = (ProjectVO)vo.getProject();
			String budgetItem = this.getParameter("subjectOids");//多个成本科目oid
			String lineOid = this.getParameter("lineOid");
			StaffApplyLineVO line = null;
			Iterator<StaffApplyLineVO> it = vo.getStaffApplyLine().iterator();
			while (it.hasNext()) {
				StaffApplyLineVO l = it.next();
				// Only a live line with the given oid is updated; with none found nothing changes
				// and the answer is empty.
				if(l!=null&&l.getOprStatus()!=3&&l.getOid().equals(lineOid)){
					line = l;break;
				}
			}
			
			boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
			
			if(line != null && budgetItem !=null && !"".equals(budgetItem)){
				String budgetItem_oids="";
				for(String oid:budgetItem.split(",")){
					budgetItem_oids+="'"+oid.replace("'", "''")+"',";
				}
				if(budgetItem_oids!=null&&!"".equals(budgetItem_oids)){
					budgetItem_oids = budgetItem_oids.substring(0,budgetItem_oids.length()-1);
				}
				
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo,StaffApplyVO.class));
				splist.add(new ServiceParam(budgetItem_oids,String.class));
				BudgetSettingsUtil.getInstance().enableBudgetSet(vo.getCompany()==null?this.getCompany():vo.getCompany());
				
				boolean unbudgetApply = vo.isUnbudgetApply();//非预算申请
				// With financing on for a budgeted voucher, plan lines (and, in company mode,
				// contract-year lines) are required.
				if(costApplyEnableFinancing && !unbudgetApply){
					List<BudgetPlanMCSubjectLineVO> list= (List<BudgetPlanMCSubjectLineVO>) InvokeCtrlService("findBudgetPlanLineByStaffApp",splist);
					List<ContractYearFinancingLineVO> contractYearFinancingLines =null;
					if(vo.getProject()==null){
						splist = new ArrayList<ServiceParam>();
						splist.add(new ServiceParam(vo,StaffApplyVO.class));
						splist.add(new ServiceParam(budgetItem_oids,String.class));
						contractYearFinancingLines= (List<ContractYearFinancingLineVO>) InvokeCtrlService("findContractYearFinancingLinesByStaffApply",splist);
					}
					
					if( (list==null||list.isEmpty()) && (contractYearFinancingLines==null||contractYearFinancingLines.isEmpty())){
						throw new BizException("所选科目没有做资金计划,请核实");
					}
					
					if(list!=null){//资金计划
						// Each plan line writes into the same line, so with several plan lines the
						// line ends with the last one's values while the answer keeps all of them.
						for (BudgetPlanMCSubjectLineVO budgetPlanMCLine : list) {
							ProjectAccountLineVO budgetItemV = budgetPlanMCLine.getProjectSubject();
							CmpAndProAccountLineVO subjectc = budgetPlanMCLine.getCompanySubject();
							if(subjectc!=null&&subjectc.getBudgetControl()==1)continue;//免预算控制
							String budgetMonth = budgetPlanMCLine.getParent().getParent().getYear()+"-"+budgetPlanMCLine.getParent().getParent().getMonth();
							BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyV();
							BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
							BigDecimal ppMoney = usingMoneyV.add(usingMoneyI);
							
							TaxsVO tax = null;
							if(project!=null){
								tax = budgetItemV.getIncomeTax();
							}else{
								tax = subjectc.getIncomeTax();
							}
							if(tax!=null){
								line.setTaxs(tax);line.setIncomeRates(tax.getIncomeRates());
								result += tax.getCode()+","+tax.getName()+","+tax.getOid()+","+"~"+tax.getIncomeRates();
							}
							line.setCostproject(budgetPlanMCLine.getCostProject());
							line.setBudgetMonth(budgetMonth);
							// Plan money = reviewed minus (usingMoneyV + usingMoneyI), as in
							// saveStaffApplyLine.
							line.setBudgetMoney(budgetPlanMCLine.getReviewMoney() ==null?BigDecimal.ZERO:budgetPlanMCLine.getReviewMoney().subtract(ppMoney));//资金计划
							line.setBudgetPlanMCLineOid(budgetPlanMCLine.getOid());
							result += "~"+line.getBudgetMonth()+"~"+line.getBudgetMoney()+"~"+line.getBudgetPlanMCLineOid();
						}
					}
					
					//读取框架合同资金明细行
					if(contractYearFinancingLines!=null){
						for (Iterator iterator = contractYearFinancingLines.iterator(); iterator
								.hasNext();) {
							ContractYearFinancingLineVO contractYearLine = (ContractYearFinancingLineVO) iterator.next();
							line.setBudgetMoney(contractYearLine.getMoneyBalance());//资金明细余额
							line.setContractYearFinancingLineOid(contractYearLine.getOid());
							result += "~"+line.getBudgetMoney()+"~"+line.getContractYearFinancingLineOid();
						}
					}
				}else{//无资金计划的项目
					
					//取科目
					List list_subjectPCs= (List) InvokeCtrlService("findSubjectProjectAndCompany",splist);
					// Without financing, the subjects are set on the line with their income tax;
					// the last subject returned is the one left on the line.
					if(list_subjectPCs!=null&&!list_subjectPCs.isEmpty()){
						for(int i=0;i<list_subjectPCs.size();i++){
							TaxsVO tax = null;
							if(project!=null){
								ProjectAccountLineVO budgetItemV = (ProjectAccountLineVO) list_subjectPCs.get(i);
								line.setSubjectP(budgetItemV);
								
								tax = budgetItemV.getIncomeTax();
							}else{
								CmpAndProAccountLineVO subjectc = (CmpAndProAccountLineVO) list_subjectPCs.get(i);
								line.setSubjectC(subjectc);
								tax = subjectc.getIncomeTax();
							}
							
							if(tax!=null){
								line.setTaxs(tax);line.setIncomeRates(tax.getIncomeRates());
								result += tax.getCode()+","+tax.getName()+","+tax.getOid()+","+"~"+tax.getIncomeRates();
							}
						}
					}
				}
			}
		}
		
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	@Override
	public void checkMonthBudgetPlanlineDate() throws BfpException {
		// Checks that each line's plan month falls in the current financing period. In per-subject
		// mode the period comes from monthFinancingTerm, and the answer lists the subject label of
		// every line outside it.
		setUiEvent(true);
		String result ="";
		parseJqGridDatas();
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		if(vo!=null&&vo.getStaffApplyLine()!=null&&!vo.getStaffApplyLine().isEmpty()){
		
			// The month groupings below treat term 1 as a single month, 2 as a quarter and 3 as a
			// half-year.
			short monthFinancingTerm = (Short) ContractSettingsUtil.getInstance().getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.monthFinancingTerm,
							vo.getCompany(), vo.getProject());
			Calendar car = Calendar.getInstance();
			car.setTime(new java.util.Date());
			int year = car.get(Calendar.YEAR);
			int month = car.get(Calendar.MONTH)+1;
			
			boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(),vo.getProject());
			
			if(monthFinancingRequiredSubject){
				Collection<StaffApplyLineVO> colls = vo.getStaffApplyLine();
				for (StaffApplyLineVO staffApplyLine : colls) {
					
					//已删除且免预算控制的行不处理
					if(staffApplyLine.getSubjectC()!=null&&staffApplyLine.getOprStatus() == 3&&staffApplyLine.getSubjectC().getBudgetControl()==1) continue;
				
					// The month is the part after "-" in the line's plan month; an empty label
					// gives 0, which no period contains, so the line is listed.
					String month_  = staffApplyLine.getBudgetMonth().equals("")?"0":staffApplyLine.getBudgetMonth().split("-")[1];
					short line_month=Short.valueOf(month_);
					
					// The label uses the project subject, or the company subject when there is
					// none, as 【code：name】.
					String SubjectC_SubjectP = staffApplyLine.getSubjectP() == null ? "":"【"+staffApplyLine.getSubjectP().getCode()+"："+staffApplyLine.getSubjectP().getName()+"】";
					if("".equals(SubjectC_SubjectP)){
						SubjectC_SubjectP="【"+staffApplyLine.getSubjectC().getCode()+"："+staffApplyLine.getSubjectC().getName()+"】";
					}
					
					if(monthFinancingTerm==1){
						if(month!=line_month){
							result+=SubjectC_SubjectP;
						}
					}else if(monthFinancingTerm==2){
						// Example: term 2, current month 5 (months 4 to 6); a line planned for
						// month 3 is listed.
						if(((month==1||month==2||month==3)&&(line_month!=1&&line_month!=2&&line_month!=3))||
								(month==4||month==5||month==6)&&(line_month!=4&&line_month!=5&&line_month!=6)||
								(month==7||month==8||month==9)&&(line_month!=7&&line_month!=8&&line_month!=9)||
								(month==10||month==11||month==12)&&(line_month!=10&&line_month!=11&&line_month!=12)){
							result+=SubjectC_SubjectP;
						}
					}else if(monthFinancingTerm==3){
						if(((month==1||month==2||month==3||month==4||month==5||month==6)&&(line_month!=1&&line_month!=2&&line_month!=3&&line_month!=4&&line_month!=5&&line_month!=6))||
							((month==7||month==8||month==9||month==10||month==11||month==12)&&(line_month!=7&&line_month!=8&&line_month!=9&&line_month!=10&&line_month!=11&&line_month!=12))){
							result+=SubjectC_SubjectP;
						}
					}
				}
			}else{
				// Year and month come from the plan's parent. The result is flagged when either
				// the year or the month differs.
				int year_ = vo.getBudgetPlanMCLine().getParent().getYear();
				int month_ = vo.getBudgetPlanMCLine().getParent().getMonth();
				if(year!=year_||month!=month_){
					result="当前单据";
				}
			}
		}
		addInitData("returnValue", result);
	}

	public void changeLineAssignMoney() throws BfpException {
		// Sets a line's amount from the "money" parameter (blank means 0) and answers the part not
		// yet split over products: money minus the sum of its product lines. Example: 1000 with
		// shares 400 and 350 gives 250; save requires 0.
		setUiEvent(true);
		String rs="";
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		// Only vouchers with a project are handled; otherwise the answer is empty.
		if(vo.getProject()!=null){
			String oid = this.getParameter("oid");
			Collection<StaffApplyLineVO> lines = vo.getStaffApplyLine();
			Iterator<StaffApplyLineVO> it = lines.iterator();
			while (it.hasNext()) {
				StaffApplyLineVO l = it.next();
				if(l!=null&&l.getOprStatus()!=3&&oid.equals(l.getOid())){
					
					BigDecimal money = new BigDecimal(this.getParameter("money") != null&&!"".equals(this.getParameter("money")) ? this.getParameter("money"):"0");
					l.setAssignMoney(money);
					BigDecimal unAssignMoney = BigDecimal.ZERO;
					if(l.getProductSubjectLines()!=null&&!l.getProductSubjectLines().isEmpty()){
						Iterator iter = l.getProductSubjectLines().iterator();
						while (iter.hasNext()) {
							StaffApplyProductAssignLineVO line = (StaffApplyProductAssignLineVO) iter.next();
							if(line!=null&&line.getMoney()!=null){
								unAssignMoney = unAssignMoney.add(line.getMoney());
							}
						}
					}
					
					;rs = (unAssignMoney = money.subtract(unAssignMoney)).toString();l.setUnAssignMoney(unAssignMoney);
					break;
				}
			}
		}
		addInitData("returnValue", rs);
	}

	@Override
	public void changeTaxs() throws BfpException {
		setUiEvent(true);
		String rs = "";
		parseModeal();
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		if(vo!=null&&this.getParameter("rowOid")!=null&&vo.getStaffApplyLine()!=null&&!vo.getStaffApplyLine().isEmpty()){
			String rowOid = this.getParameter("rowOid").toString();
			Collection<StaffApplyLineVO> lines = vo.getStaffApplyLine();
			Iterator<StaffApplyLineVO> it = lines.iterator();
			StaffApplyLineVO line =null;
			while (it.hasNext()) {
				 line = it.next();
				if(line!=null&&line.getOprStatus()!=3&&rowOid.equals(line.getOid())){
					if(line.getTaxs()!=null){
						BigDecimal money = (line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney());
						BigDecimal incomeRates = line.getTaxs().getIncomeRates();
						line.setIncomeRates(incomeRates);
						
						BigDecimal currNoTaxAmount = NumberUtils.getBD(line.getNoTaxAmount());
						BigDecimal currInputTax = NumberUtils.getBD(line.getInputTax());//原进项税
						if(money.doubleValue()!=currNoTaxAmount.doubleValue()+currInputTax.doubleValue()){
							// Untaxed = money × 100 / (100 + rate), rounded half-up to 2 places;
							// tax = money − untaxed. Example: 1060 at rate 6 gives 1000.00 and
							// 60.00.
							BigDecimal noTaxAmount = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(incomeRates),2,BigDecimal.ROUND_HALF_UP);
							BigDecimal inputTax = NumberUtils.sub(money, noTaxAmount);
							line.setInputTax(inputTax);line.setNoTaxAmount(noTaxAmount);
						}
					}else{
						// Removing the tax zeroes the rate, tax and untaxed amount.
						line.setIncomeRates(BigDecimal.ZERO);line.setInputTax(BigDecimal.ZERO);
						line.setNoTaxAmount(BigDecimal.ZERO);
					}
					rs =line.getIncomeRates()+"";
					break;
				}
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", rs);
	}

	@Override
	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
	
	@Override
	public void productAutoShare(Object vo, String subjectOid,String productOids, BigDecimal unitPrice, BigDecimal number,
			 BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax) throws BfpException {
		// Delegates product splitting, naming the path from expense lines to their
		// product-assignment rows.
		super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax,"staffApplyLine.staffApplyProductAssignLine");
	}
	
	@Override
	public void checkBudgetSubject()throws BfpException {
		// Returns the budget-subject check message for the parsed voucher.
		setUiEvent(true);
		parseModeal();
		IBudgetCostVO vo = (IBudgetCostVO)getValueObject();
		String result = BudgetSubjectUtil.getInstance().checkSubject(vo);
		addInitData("returnValue",result);
	}
	@Override
	public List getStaffBorrowListTitles(String property) throws BfpException {

		// Column titles for the outstanding-borrow list; the names match the aliases selected in
		// getUnVerificationList.
		List titleList=new ArrayList();
		TableTitle	tt = null;

		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("借款单号");
		tt.setAlign("left");
		tt.setWidth(120);
		titleList.add(tt);	
		
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("借款日期");
		tt.setWidth(70);
		tt.setAlign("center");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("borrowMoney");
		tt.setDisplay("借款金额");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("haveBorrowMoney");
		tt.setDisplay("已借金额");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("paybackMoney");
		tt.setDisplay("已还金额");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("borrowUse");
		tt.setDisplay("借款用途");
		tt.setWidth(280);
		tt.setAlign("left");
		titleList.add(tt);
		
		return titleList;
	}
    
	/**
	 * 查询申请人（非合同费用申请时为供应商）尚未核销完的借款
	 */
	protected List getUnVerificationList() throws BfpException 
	{
		// Lists outstanding borrowings: for the no-contract activity the borrower is the supplier,
		// otherwise the applier, always within the applying unit.
		StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
		StaffVO staff = vo.getApplier();
		String dateCond = "";
		String entityCon = "";
		vo.getOprStatus(); 

		if ("StaffApplyNoContract".equals(this.getMActivity().getCode())){
			String noProviderDirectory = SystemParametersUtil.getInstance().getValue("noProviderDirectory");
			// When only registered suppliers are allowed, a missing supplier stops the listing
			// with a prompt.
			if (StringUtils.isNotEmpty(noProviderDirectory) && "1".equals(noProviderDirectory)) {
				if (vo.getProviderDirectory() == null) {
					throw new BfpException("请选择供应商!");
				}
			}
			entityCon = vo.getProviderDirectory().getOid();
		}else{
			entityCon = staff.getOid();
		}

		String applyUnit = vo.getApplyUnit() == null ? "" :vo.getApplyUnit().getOid();
		// paybackMoney is minus the sum paid on negative should-pay ledger rows of the same
		// borrowing; rows are kept when the borrowed amount is positive and differs from the
		// repaid amount. Example: 5000 borrowed and 2000 repaid is listed; 5000 repaid in full is
		// not.
		String sql = new StringBuilder("SELECT * from (").
				append("\tSELECT jk.fborrowUse as borrowUse ,jk.fVoucherId voucherID,convert(varchar(10),jk.fVoucherDate,120)  voucherDate,fborrowAmount borrowMoney,book.FhavePayment haveBorrowMoney,").
				append("\t(SELECT -sum(FhavePayment) from TSERVICECOMEGOBOOK ac where ac.fmclassNameOid=book.fmclassNameOid and ac.FshouldPayMent<0) as paybackMoney").
				append("\tfrom TSTAFFBORROW jk,TSERVICECOMEGOBOOK book ").
				append("\twhere jk.foid=book.fmclassNameOid and book.FshouldPayMent>0 and jk.fborrowUnit='").
				append(sqlText(applyUnit)).append("' and book.ENTITYOID=").append("'"+sqlText(entityCon)+"'").append(dateCond).
				append("\t) v where v.paybackMoney<>haveBorrowMoney and haveBorrowMoney>0").toString();
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		// A page size of Integer.MAX_VALUE on page 1 returns all rows.
		List rs = dao.findBySQLPage(sql,"voucherID",Integer.MAX_VALUE, 1);
		
		return rs;
	}
	
	/**    
	 * 
	 * 函数功能说明：显示供应商的应收款项
	 */
	public void showUnVerificationList() throws BfpException 
	{
		// 获取供应商的应收款项列表
		List list = getUnVerificationList();
		// Puts the borrow rows and their titles into the activity context for the list page.
		List titles = getStaffBorrowListTitles("");
		this.getBfpActivityContext().put("unVerificationLineList", list);
		this.getBfpActivityContext().put("unVerificationLineTitles", titles);
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		// For the budget-detail grid, rows are only coloured. For other grids each row is coloured
		// and gets addInfo.finAmount, the paid total from payment lines in status 2 or 3, which
		// fills the column added by getTableTitle; one query runs per row.
		JSONObject datas = super.getJqGridJsonData(params, dataList, page);
		
		if("budgetExecuteDetailLine".equals(params.get("name"))){
			JSONArray list = (JSONArray)datas.get("rows");
			for(int i=0;i<list.size();i++){
				JSONObject sd = (JSONObject)list.get(i);
				sd.put("evaluatePersonColor", "#FAFAD2");
			}
			return datas;
		}
		
		JSONArray list = (JSONArray)datas.get("rows");
		for(int i=0;i<list.size();i++){
			JSONObject sd = (JSONObject)list.get(i);
			
			String oid = (String)sd.get("oid");
			sd.put("evaluatePersonColor", "#FAFAD2");
			
			
			String sql = new StringBuilder(" SELECT isnull(SUM(FnowPayment), 0.00) finAmount")
										.append(" FROM TFinancePayMakeLine line")
										.append(" LEFT JOIN TFinancePayMake make ON make.fOid = line.fParent ")
										.append(" WHERE make.fStatus IN (2, 3)")
										.append(" AND line.fBookOid IN ( SELECT foid FROM TSERVICECOMEGOBOOK book WHERE fmclassNameOid='")
										.append(sqlText(oid)).append("') ")
										.toString();
			List rs = this.findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(rs)){
				Map map = (Map) rs.get(0);
				BigDecimal finAmount = (BigDecimal) (map.get("finAmount")==null ? BigDecimal.ZERO :map.get("finAmount"));
				sd.accumulate("addInfo.finAmount", finAmount);
			}
		}
		return datas;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		// When the voucher is in status 0, each row's subject cell is replaced by "code:name" read
		// for that line, with the project subject taking priority over the company subject.
		JSONObject json = super.getJqGridJsonData(params, dataList, page, property,mActivity);
		StaffApplyVO vo= (StaffApplyVO)getValueObject();
		
		if(vo.getOprStatus()==0){
			List list = (List)json.get("rows");

			if(list !=null && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					JSONObject js1 = (JSONObject)list.get(i);
					String oid = (String)js1.get("oid");
					String sql =new StringBuilder( "select (ISNULL(psub.FACCTCODE, csub.FACCTCODE) +':'+ISNULL(psub.FACCTNAME, csub.FACCTNAME)) name ")
												.append(" from TStaffApplyLine line ")
												.append(" left join tCmpAndProAccountLine csub on line.fsubjectC=csub.fOid ")
												.append(" left join tProjectAccountLine psub on line.fsubjectP=psub.fOid ")
												.append(" where line.fOid='").append(sqlText(oid)).append("'").toString();
					
					List names = (List)InvokeCtrlService("findBySQL",sql,String.class);
					if(names !=null && !names.isEmpty()){
						List name = (List)names.get(0);
						if(name !=null && !name.isEmpty()){
							String code = (String)name.get(0);
							// Only the subject key already present in the row is replaced.
							if(js1.get("projectSubject") !=null){
								js1.remove("projectSubject");
								js1.accumulate("projectSubject", code);
							}else if(js1.get("companySubject") !=null){
								js1.remove("companySubject");
								js1.accumulate("companySubject", code);
							}
						}
					}
				}
			}
		}
		return json;
	}
	
	/**
	 * Puts the budget execution rows and titles into the activity context; execAction calls this
	 * before the base action.
	 */
	public void budgetExecuteDetail() throws BfpException {
		this.setUiEvent(true);
		
		this.getBfpActivityContext().put("budgetExecuteDetailList", getBudgetExecuteDetailList());
		this.getBfpActivityContext().put("budgetExecuteDetailTitle", getBudgetExecuteDetailTitle());
	}
	
	public List getBudgetExecuteDetailTitle()
	{
		// The hidden oid and rowid columns receive the line oid in getBudgetExecuteDetailList; the
		// visible names match that method's aliases and map keys.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("rowid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("rowindex");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("budgetSubject");
		tt.setDisplay("预算科目");
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("fyear");
		tt.setDisplay("年度");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("fmonth");
		tt.setDisplay("月");
		tt.setWidth(40);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("budgetAmount");
		tt.setDisplay("预算金额");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("budgetExecute");
		tt.setDisplay("累计已执行金额");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("budgetEnd");
		tt.setDisplay("剩余未使用金额");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("costSubject");
		tt.setDisplay("成本科目");
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("evaluatePerson");
		tt.setDisplay("本次报销金额");
		tt.setWidth(100);
		titleList.add(tt);
		
		return titleList;	
	}
	
	/**
	 * 按申请单的公司、项目或部门及办理月份查询预算本，并与各明细行的成本科目对应
	 */
	public List getBudgetExecuteDetailList() throws BfpException
	{
		// Reads the annual budget rows for the voucher's company, project (or no project),
		// department (or none), partA unit, and the year and month of the handle date, limited to
		// the budget items of the live lines' subjects, then pairs each budget row with the lines
		// that use it. Company, handle date and applying unit must be set.
		parseModeal();
		StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
		Map map = new HashMap();
		if(vo!=null&&vo.getStaffApplyLine()!=null)
		{
			String sql = null;
			String sqlw = "";
			
			String where = new StringBuilder(" where 1=1 ")
										.append(" and  book.fCompanyOid='").append(sqlText(vo.getCompany().getOid())).append("' ").toString();

			String subjectName = "";
			if(vo.getProject()!=null)
			{
				// The subjects' budget items come from project subject lines in project mode and
				// from company subject lines otherwise.
				sqlw = " select FBUDGETITEMS from tProjectAccountLine where foid in ";
				subjectName+= ",costSubject=( select top 1 b.name from ( select FBUDGETITEMS,FACCTCODE+':'+FACCTNAME name from tProjectAccountLine where foid  in ";
				
				where +=new StringBuilder(" and book.fproject ='")
												.append(sqlText(vo.getProject().getOid())).append("' ").toString();
			}else
			{
				sqlw = " select FBUDGETITEMS from tCmpAndProAccountLine where foid in ";	
				subjectName+=",costSubject=( select top 1  b.name from ( select FBUDGETITEMS,FACCTCODE+':'+FACCTNAME name from tCmpAndProAccountLine where foid in ";
				
				where +=new StringBuilder(" and book.fproject  is  null ").toString();
			}
			
			if(vo.getDepartment()!=null)
			{
				where +=new StringBuilder(" and book.fdepartment='").append(sqlText(vo.getDepartment().getOid())).append("'").toString();
			}else
			{
				where +=new StringBuilder(" and book.fdepartment is null ").toString();
			}
			
			Calendar cal = Calendar.getInstance();
			cal.setTime(vo.getHandleDate());
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH)+1;
			where +=new StringBuilder(" and book.fyear='").append(year).append("' and book.fmonth='").append(month).append("' ").toString();
			
			Collection coll = vo.getStaffApplyLine();
			String subjectWhere = "";
			Iterator it = coll.iterator();
			while(it.hasNext())
			{
				StaffApplyLineVO subjectLine = (StaffApplyLineVO)it.next();
				if(subjectLine.getOprStatus()!=3)
				{
					if(vo.getProject()!=null)
					{
						subjectWhere +=new StringBuilder("'").append(sqlText(subjectLine.getProjectSubject().getOid())).append("',").toString();
					}else
					{
						subjectWhere +=new StringBuilder("'").append(sqlText(subjectLine.getCompanySubject().getOid())).append("',").toString();
					}
				}
			}
			// With no live lines there is no subject filter, so every matching budget row is read.
			if(!"".equals(subjectWhere))
			{
				subjectWhere = subjectWhere.substring(0, subjectWhere.length()-1);
				subjectName+=new StringBuilder("  ( ").append(subjectWhere).append(" ) ) b where b.FBUDGETITEMS=budgetS.foid ) ").toString();
				
				sqlw +=new StringBuilder("  ( ").append(subjectWhere).append(" )").toString();
				where +=new StringBuilder(" and book.fsubject in (").append(sqlw).append(")").toString();
			}
			
			// Executed = used + in use, and remaining = budget − executed; for example 10000, 3000
			// and 1000 give 4000 and 6000.
			sql = new StringBuilder("select budgetS.foid budgetOid, budgetS.fcode+':'+budgetS.fname  budgetSubject,book.fyear,book.fmonth,book.fbudgetAmount budgetAmount,(book.fusedBudgetAmount+book.fusingBudgetAmount) budgetExecute,book.fbudgetAmount-(book.fusedBudgetAmount+book.fusingBudgetAmount) budgetEnd ")
						 .append(" from tAnnualBudgetBook  book ")
						 .append(" left join TBudgetItems budgetS on  book.fsubject=budgetS.fOid")
						 .append( where).append(" and book.fpartA='").append(sqlText(vo.getApplyUnit().getOid())).append("'").toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			List rs = dao.findBySQLPage(sql,"budgetOid",Integer.MAX_VALUE, 1);
			
			
			List list = new ArrayList();
			int index = 1;
			Iterator it1 = coll.iterator();
			while(it1.hasNext())
			{
				StaffApplyLineVO subjectLine = (StaffApplyLineVO)it1.next();
				if(subjectLine.getOprStatus()!=3)
				{
					if(vo.getProject()!=null)
					{
						if(subjectLine.getProjectSubject().getBudgetItems()!=null&&rs!=null)
						{
							Iterator its = rs.iterator();
							while(its.hasNext())
							{
								Map map1 = (Map)its.next();
								String costSubject = (String)map1.get("budgetOid");
								if(subjectLine.getProjectSubject().getBudgetItems().getOid().equals(costSubject))
								{
									map1.put("oid", subjectLine.getOid());
									map1.put("rowid", subjectLine.getOid());
									map1.put("costSubject", subjectLine.getProjectSubject().getCode()+":"+subjectLine.getProjectSubject().getName());
									map1.put("evaluatePerson", subjectLine.getApplyAmount()==null?BigDecimal.ZERO:subjectLine.getApplyAmount());
									// The row is copied after it is tagged, so a budget row
									// matched by several lines appears once per line with that
									// line's own values.
									list.add(new HashMap(map1));
								}
							}
							
						}

					}else
					{
	
						if(subjectLine.getCompanySubject().getBudgetItems()!=null&&rs!=null)
						{
							Iterator its = rs.iterator();
							while(its.hasNext())
							{
								Map map1 = (Map)its.next();
								String costSubject = (String)map1.get("budgetOid");
								if(subjectLine.getCompanySubject().getBudgetItems().getOid().equals(costSubject))
								{
									map1.put("oid", subjectLine.getOid());
									map1.put("rowid", subjectLine.getOid());
									map1.put("costSubject", subjectLine.getCompanySubject().getCode()+":"+subjectLine.getCompanySubject().getName());
									map1.put("evaluatePerson", subjectLine.getApplyAmount()==null?BigDecimal.ZERO:subjectLine.getApplyAmount());
									list.add(new HashMap(map1));
								}
							}
						}
					}
	
					
				}
			}
			return list;
		}
		return null;
	}
	
	/**
	 * 导入前注册关联属性查询事件：查询员工、部门时去掉最后的公司条件，然后执行导入。
	 */
	@Override
	public void importDataFromExcel(){
		//数据库搜索主从表关联属性值事件接口
		EventEngine.instance().addEventListener(this.getLoginNo(),
				new ImportDataRelationHandler(){
					//<根据属性查询的结果，根据属性值和属性查询类查询属性值的对象>
					public List on(Event event, String mClassCode, String[] wherePropertyCodes, Object[] whereValues, IBfpValueObject vo, IBfpDao dao) {
						try {
							// Registered before the base import: lookups of staff or departments
							// whose last condition is company.oid are rerun without that last
							// condition and value, so staff and departments are matched in any
							// company; other lookups pass through unchanged.
							if(wherePropertyCodes!=null && whereValues!=null && wherePropertyCodes[wherePropertyCodes.length-1].equals("company.oid")&&
									("StaffVO".equals(mClassCode) || "DepartmentVO".equals(mClassCode))){
								String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length-1];
								boolean hasRemove = false;
								for(int i=0;i<wherePropertyCodes.length;i++){
									if(hasRemove || !wherePropertyCodes[i].equals("company.oid")){
										wherePropertyCodes_temp[i] = wherePropertyCodes[i];
									}else{
										hasRemove= true;
									}
								}
								hasRemove = false;
								Object[] whereValues_temp = new String[whereValues.length-1];
								for(int i=0;i<whereValues.length;i++){
									if(hasRemove || (i+1 != whereValues.length)){
										whereValues_temp[i] = whereValues[i];
									}else{
										hasRemove= true;
									}
								}
								return dao.findByProperties(mClassCode, wherePropertyCodes_temp, whereValues_temp, null, null, null);
							}
							return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null, null, null);
						} catch (SysException e) {
							// A lookup failure is printed and yields null.
							e.printStackTrace();
						}
						return null;
					}
				});
		super.importDataFromExcel();
	}
	
	/**
	 * 子类重载此方法对导入数据进行加工处理，父类调用此方法将加工处理后的数据进行解析转为对象集合
	 * ，包含父表域从表
	 * 
	 * @param dataMap
	 *            类名.属性名:Map(行号:数据)
	 * @throws BfpException
	 */
	@Override
	public void  handleGetImportDataMap(Map dataMap) throws BfpException{
		// After the base builds the import maps, each line row gets the header voucher date as
		// "findDate" unless the file supplies it (for example 3 lines get 3 copies), and two
		// imported expense-type names are renamed to the names the voucher uses. The line map and
		// its "_dataRowCount" must be present.
		super.handleGetImportDataMap(dataMap);
		if(dataMap!=null){
			Map mainMap = (Map)dataMap.get("StaffApply");//获取对应的主表的属性集
			Map lineMap =  (Map)dataMap.get("StaffApply.StaffApplyLine");//获取对应从表的属性集
			int rowCount = (Integer)lineMap.get("_dataRowCount");//获取从表的总行数
			List dateList = (List)mainMap.get("voucherDate");//获取主表的凭证日期集
			if(!lineMap.containsKey("findDate") && dateList!=null && !dateList.isEmpty()){
				String voucherDate = (String)dateList.get(0);//获取凭证日期
				List findDateList = new ArrayList();//声明仅含有一种属性值的集合
				for(int i=0;i<rowCount;i++){		//按从表行数循环
					findDateList.add(voucherDate);//每行添加凭证日期
				}
				lineMap.put("findDate",findDateList);//添加字段名为findDate的集合
			}
			List expenseTypeList = (List)mainMap.get("expenseType");//获取费用类型集
			if(expenseTypeList!=null){ //费用类型集不为空时
				for(int i=0;i<expenseTypeList.size();i++){//将导入的费用类型名称转换为单据使用的名称
					if("对公付款".equals(expenseTypeList.get(i))){
						expenseTypeList.set(i,"非合同费用申请");
					}else if("员工报销".equals(expenseTypeList.get(i))){
						expenseTypeList.set(i,"费用报销");
					}
				}
			}
		}
	}
	
	/**
	 * 行导入时按菜单类型使用对应的导入模板
	 */
	@Override
	public void exportTemplateFile() throws BfpException 
	{
		// Row imports pick a template by menu type: "1" and "3" have their own workbooks, any
		// other type uses the base template.
		if("row".equals(this.getParameter("grid"))){
			
			if("1".equals(this.getParameter("MmenuType"))){
				addInitData("exportFilePath", "StaffApplyTemplate.xlsx");
			}else if("3".equals(this.getParameter("MmenuType"))){
				addInitData("exportFilePath", "StaffApplyNoContractTemplate.xlsx");
			}else{
				super.exportTemplateFile();
			}
			
		} else{
			super.exportTemplateFile();
		}
	}
	
	@Override
	public Map<String, String[]> getExcelExceptMap() 
	{
		return super.getExcelExceptMap();
	}

	@Override
	public Map<String, String[]> getExcelIncludeMap() 
	{
		return super.getExcelIncludeMap();
	}

	@Override
	public Map getJqGridData(String property) throws BfpException {
		// For the invoice grid, the candidate invoice list is placed in the context before the
		// base builds the grid data.
		if ("publicInvoiceLine".equals(property)) {
			Collection dataList = this.getPublicInvoiceLineList();
			this.getBfpActivityContext().put("publicInvoiceLineList", dataList);
		} 

	   return super.getJqGridData(property);
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property is taken from the grid parameters, falling back to the request;
		// invoice-grid titles are built once and cached under the title key.
		String property = this.getParameter("property")==null?"":this.getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		
		if ("publicInvoiceLine".equals(property)){
			List titles = (List) this.getBfpActivityContext().get(params.getString("titleKey"));
			if(titles == null){
				titles = BillVoucherManagerCon.getTitleList("StaffApply");
				this.getBfpActivityContext().put(params.getString("titleKey"), titles );
			} 
		}
		
	   return super.getJqGridModel(params);
	}
	
	/**
	 * 将值转为SQL字符串字面量内容（单引号加倍）
	 */
	private static String sqlText(Object value) {
		// Same as escapeSqlLiteral but accepts any object through toString.
		return value == null ? null : value.toString().replace("'", "''");
	}

	/**
	 * Builds the invoice grid rows: database invoices (standalone in status 2 or 3, or this
	 * voucher's own in status 1, 2, 3 or 7; only status 3 for both when no-contract pay-plan
	 * invoicing is off) minus the excluded oids, followed by every invoice held in the session,
	 * with status names and a source label, sorted by create time.
	 */
	public List getPublicInvoiceLineList() throws BfpException{
		StaffApplyVO vo=(StaffApplyVO)getValueObject();
		if(vo!=null){
			Map mapData = (Map) getSession().get("StaffApply");
			String coid=vo.getCompany()==null?"":escapeSqlLiteral(vo.getCompany().getOid());
			String poid=vo.getProject()==null?"":escapeSqlLiteral(vo.getProject().getOid());
			String partAoid=vo.getApplyUnit()==null?"":escapeSqlLiteral(vo.getApplyUnit().getOid());
			String partBoid=vo.getProviderDirectory()==null?"":escapeSqlLiteral(vo.getProviderDirectory().getOid());
			ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
			String sql = "";
			if(conSet.isNoContractPayPlanBill()){//没有款项关联不控制表是否使用
			    sql = "select bill.foid oid,bill.fvoucherDate billDate,case fbillType when 1 then '普通发票' when 2 then '收据' else '专用发票' end billType , fcodeType codeType,fVoucherId  billVoucherId ," +
					" fnoTaxAmount noTaxAmount,finputTax inputTax,famount amount ,prov.fName partA,bill.fsrcVoucherID source, bill.fstatus status,bill.fcreateTime createT from tBillVoucherManager bill left join TPROJECTPARTNER part " +
					" on bill.fpartA=part.fOid  left join tProviderDirectory prov on prov.foid=bill.fpartB" +
					" where (bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (2,3) "+
					" and bill.fproject='"+poid+"' and  bill.fCompanyOid='"+coid+"' "+
					" and bill.fpartA='"+partAoid+"' and  bill.fpartB='"+partBoid+"' "+
					" and bill.FCONTRACT is null " +//有款项数据的发票不需要选择
					" or (bill.fsrcVoucherID='StaffApply' and bill.fstatus in(1,2,3,7) and bill.fvoucherOid='"+escapeSqlLiteral(vo.getOid())+"')) " ;
			}else{
				sql = "select bill.foid oid,bill.fvoucherDate billDate,case fbillType when 1 then '普通发票' when 2 then '收据' else '专用发票' end billType , fcodeType codeType,fVoucherId  billVoucherId ," +
				" fnoTaxAmount noTaxAmount,finputTax inputTax,famount amount ,prov.fName partA,bill.fsrcVoucherID source, bill.fstatus status,bill.fcreateTime createT from tBillVoucherManager bill left join TPROJECTPARTNER part " +
				" on bill.fpartA=part.fOid  left join tProviderDirectory prov on prov.foid=bill.fpartB" +
				" where (bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (3) "+
				" and bill.fproject='"+poid+"' and  bill.fCompanyOid='"+coid+"' "+
				" and bill.fpartA='"+partAoid+"' and  bill.fpartB='"+partBoid+"' "+
				" and bill.FCONTRACT is null " +//有款项数据的发票不需要选择
				" or (bill.fsrcVoucherID='StaffApply' and bill.fstatus in(3) and bill.fvoucherOid='"+escapeSqlLiteral(vo.getOid())+"')) " ;
			}
			// Excluded oids are those unpicked in this session plus session invoices in status 2,
			// which are then added from the session map instead.
			Set<String> oidData=(Set)getSession().get("StaffApplyRemoveOid");
			String oids="";
			if(oidData!=null){
				for(String oid:oidData){
					oids+=oid+",";
				}
			}
			if (mapData!=null){
				for(Iterator it=mapData.keySet().iterator(); it.hasNext();){
					String key=(String)it.next();
					BillVoucherManagerVO bill=(BillVoucherManagerVO)mapData.get(key);
					if(bill.getOprStatus()==2){
						oids+=bill.getOid()+",";
					}
				}
			}
			if(StringUtils.isNotEmpty(oids)){
				// The WHERE clause is fully parenthesised, so the exclusion applies to both kinds
				// of invoice.
				sql+=" and bill.foid not in "+StringUtils.commaStrToSqlInValue(oids);
			}
			List list = findBySQLMap(sql);
			if (mapData!=null){
				for(Iterator it=mapData.keySet().iterator(); it.hasNext();){
					String key=(String)it.next();
					BillVoucherManagerVO bill=(BillVoucherManagerVO)mapData.get(key);
					Map map=new LinkedHashMap();
					map.put("status", bill.getStatus());
					map.put("oid", bill.getOid());
					map.put("billDate", bill.getVoucherDate());
					map.put("billType", BillTypeCon.getName(bill.getBillType()));
					map.put("codeType", bill.getCodeType());
					map.put("billVoucherId", bill.getVoucherID());
					map.put("noTaxAmount", bill.getNoTaxAmount());
					map.put("inputTax", bill.getInputTax());
					map.put("amount", bill.getAmount());
					map.put("partA", bill.getPartB()==null?"":bill.getPartB().getName());
					map.put("source", bill.getSrcVoucherID());
					map.put("createT", bill.getCreateTime());
					list.add(map);
				}
			}
			if(CollectionUtils.isNotEmpty(list)){
				for(Iterator it=list.iterator(); it.hasNext();){
					Map map=(Map)it.next();
					// A null status is looked up as −1; the source label is the "this voucher"
					// text for StaffApply invoices and the "linked" text for the others.
					map.put("status", StatusCon.getName(map.get("status")==null?(short)-1:Short.valueOf(map.get("status")+"").shortValue()));
					map.put("sourceStr", map.get("source").equals("StaffApply")?"本单据":"关联");
				}
			}

			CollectionUtils.sort(list, "createT", true);
			return list;
		}
		return null;
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		// Session invoices are attached before a temporary save as well, the same as in save.
		setAddInfoBySession(bfpValueObject);
		return super.tempSave(bfpValueObject);
	}

	@SuppressWarnings("unchecked")
	public void setAddInfoBySession(IBfpValueObject vo) throws BfpException{
		boolean enableBill=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
		if(!enableBill)return;//关闭了关联发票功能
		Map mapData  = (Map) getSession().get("StaffApply");
		String otherOid="";
		String oids="";

		List list=new ArrayList();
		if (mapData != null){
			for(Iterator it=mapData.keySet().iterator(); it.hasNext();){
				String key=(String)it.next();
				BillVoucherManagerVO bill=(BillVoucherManagerVO)mapData.get(key);
				otherOid+=bill.getOid()+",";
				list.add(bill);
			}
		}
		Set<String> oidData=(Set)getSession().get("StaffApplyRemoveOid");
		if(oidData!=null){
			for(String oid:oidData){
				oids+=oid+",";
			}
			if(StringUtils.isNotEmpty(oids)){
				vo.setAddInfo("StaffApplyRemoveOid", oids.substring(0, oids.length()-1));//创建或修改时取消选中的发票oid
			}
		}
		String hql;
		// New vouchers have no oid and so no earlier invoices. Example: earlier b1, b2, b3, b1
		// picked and b2 unpicked; the query returns b3.
		if(StringUtils.isNotEmpty(vo.getOid())){
			// earlier bills of this voucher that are no longer selected are marked for removal
			hql=" from BillVoucherManagerVO where fstatus=1 and voucherOid in "+StringUtils.commaStrToSqlInValue(vo.getOid())+
				(StringUtils.isEmpty(otherOid+oids)?"":(" and oid not in "+StringUtils.commaStrToSqlInValue(otherOid+oids)));
			List<BillVoucherManagerVO> oldBills=findByHQL(hql);
			if(CollectionUtils.isNotEmpty(oldBills)){
				for(BillVoucherManagerVO bill:oldBills){
					bill.setOprStatus((short)2);
					list.add(bill);
				}
			}
		}

		vo.setAddInfo("StaffApply", list);
	}

	@SuppressWarnings("unchecked")
	public void clearSessionByOpreration(String opreaction){
		if("create".equals(opreaction) || "modify".equals(opreaction) || "changeCompany".equals(opreaction)|| "changeProject".equals(opreaction)|| "showInformation".equals(opreaction)){
			getSession().remove("StaffApply");
			getSession().remove("StaffApplyRemoveOid");
		}
	}

	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		StaffApplyVO vo = (StaffApplyVO)voucherVO;
		vo.setAddInfo("cancel", "true");
		super.cancel(vo);
	}
	@Override
	public void unCancel(IVoucherVO voucherVO) throws BfpException {
		StaffApplyVO vo = (StaffApplyVO)voucherVO;
		vo.setAddInfo("cancel", "false");
		super.unCancel(vo);
	}
	@SuppressWarnings("unchecked")
	public void setBugdetPlanMCLine(StaffApplyVO vo) throws BfpException {
		boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
		boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
		BigDecimal money=BigDecimal.ZERO;
		if(costApplyEnableFinancing && !monthFinancingRequiredSubject ){
			Calendar car = Calendar.getInstance();
			car.setTime(new java.util.Date());
			int year=car.get(Calendar.YEAR);
			int month=car.get(Calendar.MONTH)+1;
			String hql = "from BudgetPlanMCLineVO vo where vo.parent.status=3  and vo.company.oid='"+escapeSqlLiteral(vo.getCompany().getOid())+"'"
					+" and vo.parent.year= "+year +" and vo.parent.month= "+month;
			if(vo.getExpenseType()==1){
				hql+=" and vo.type.largeClass=4";
			}
			if(vo.getExpenseType()==3){
				hql+=" and vo.type.largeClass=3";
			}
			if(vo.getProject()==null){
				hql+=" and vo.project is null";
			}else{
				hql+=" and vo.project.oid ='"+escapeSqlLiteral(vo.getProject().getOid())+"'";
			}
			if(vo.getApplyUnit()==null){
				// A missing unit or department adds an always-false condition, so no plan matches;
				// for example type 3 without a unit leaves no plan line and 0.
				hql+=" and 1<>1 ";
			}else{
				hql+=" and vo.payerUnit.oid ='"+escapeSqlLiteral(vo.getApplyUnit().getOid())+"'";
			}
			if(vo.getApplyDepartment()==null){
				hql+=" and 1<>1 ";
			}else{
				hql+=" and vo.planDepart.oid ='"+escapeSqlLiteral(vo.getApplyDepartment().getOid())+"'";
			}

			List list = findByHQL(hql);
			// The first plan line found is used; an empty result detaches any earlier plan line.
			if(CollectionUtils.isNotEmpty(list)){
				BudgetPlanMCLineVO budgetPlanMCLine=(BudgetPlanMCLineVO)list.get(0);
				vo.setBudgetPlanMCLine(budgetPlanMCLine);
				money =budgetPlanMCLine.getReviewMoney();
			}else{
				vo.setBudgetPlanMCLine(null);
			}
		}
		addInitData("bugdetPlanMCMoney", money);
	}
}
