/*
 * Implements the save and lifecycle hooks for a staff expense application voucher (StaffApplyVO)
 * and its "staffApplyLine" detail lines. beforeSave validates subjects, duplicate lines, amounts,
 * travel and payee fields, and purchase-request state, and it also validates rows imported by data
 * transfer. writeSubmit/unWriteSubmit and writeValidate/unWriteValidate are mirror pairs. They
 * move application money into and out of fund-plan lines, call the shared budget writers and the
 * subject book, and write cost amounts for the project. On validation the voucher can be posted to
 * the finance engine through MessageCenter, and imported vouchers also produce a FinancePayMakeVO.
 * checkLock compares subject cost against target cost, and all SQL and HQL text is built by string
 * concatenation through escapeLiteral and toInList.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.budgetmanagement.common.util.IBudgetSaveCommon;
import org.evlaren.budgetmanagement.common.util.IBudgetValidateCommon;
import org.evlaren.calculationmanagement.budgetedit.domain.BudgetSubjectBookDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.help.CostHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.domain.ProjectParamDomain;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.costobject.domain.BillVoucherManagerDomain;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.constant.FinanceApiTypeCon;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.subjectbase.domain.PSubjectHdVoucherDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

/**
 * Each lifecycle override returns early, or goes straight to the parent, when the current activity
 * code is "BillVerificate", so none of the fund-plan, budget or engine work runs for that
 * activity.
 */
public class StaffApplyDomain extends PSubjectHdVoucherDomain implements IStaffApplyDomain
{
	/**
	 * Each of these three constants holds the exact name of a public service method in this class:
	 * staffApplyInsertAp, getProjectPartnerValue and findSubjectProjectAndCompany.
	 */
	public static final String STAFFAPPLYINSERTAP="staffApplyInsertAp";
	public static final String GETPROJECTPARTNERVALUE="getProjectPartnerValue";
	public static final String FINDSUBJECTPROJECTANDCOMPANY="findSubjectProjectAndCompany";	
	/**
	 * Checks run in order: imported-data resolution, per-line subject, duplicate and amount rules,
	 * expense-type rules, purchase-request rules, then the finance engine's checkCondition. Only
	 * after all of them pass does super.beforeSave run, so any BfpException stops the save before
	 * the parent sees the voucher.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException 
	{
		// For the verification activity none of the checks below apply, and only the parent's
		// beforeSave runs.
		if("BillVerificate".equals(this.getActivity().getCode()))
		{
			super.beforeSave(voucherVO);
			return;
		}
		
		voucherVO.setSrcMActivityOid(this.getActivity().getOid());
		StaffApplyVO vo=(StaffApplyVO) voucherVO;
		// The add-info value is turned into a string with +"", so both Boolean true and the string
		// "true" select the import path. A missing key becomes "null" and skips it.
		if("true".equals(vo.getAddInfo("_fromDataTransfer")+""))
		{
			importDataCheck(vo);
		}
				
		Collection<StaffApplyLineVO> lines = vo.getLine("staffApplyLine");
		boolean isUnbudgetApply = vo.isUnbudgetApply();
		
		if(lines != null && !lines.isEmpty())
		{
			CompanyVO company = null;
			if(vo != null)
			{
				company = vo.getCompany();
			}
			//预算分项核算是否开启
			boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(company==null?this.getCompany():company);
			//赢得值是否开启
			boolean enableSubject = false;
			enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());
			// This switch, together with isUnbudgetApply, decides whether per-fund-plan-line
			// totals are gathered below.
			boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);//计划维护-成本单据是否启用资金开关
			// budgetPlanMcMaps keeps one running total per fund-plan line oid. set holds the
			// duplicate-check keys already seen on this voucher.
			Map budgetPlanMcMaps = new HashMap();
			Map set = new HashMap();
			for(StaffApplyLineVO line:lines)
			{
				// This subject check runs before deleted lines (oprStatus 3) are skipped, but its
				// condition exempts them. A live line with no project subject fails whenever
				// budget-item accounting is on, or when the voucher has a project and unit-price
				// cost is enabled.
				if(enableBudgetSet || (vo.getProject() != null && enableSubject))
				{
					if(line.getOprStatus() != 3 && line.getSubjectP() == null)
					{
						throw new BfpException("明细行中科目不能为空，请核实！");
					}
				}
				if(line == null || line.getOprStatus() == 3)
					continue;
				if(costApplyEnableFinancing)
				{
					// The first time a fund-plan line oid appears, its base is the summed
					// fapplyAmount of other lines on vouchers in status 2 or 3, excluding this
					// line and this voucher. After that the cached total is reused. Example: the
					// database sum is 500 and this line adds 200, giving 700; a later line on the
					// same oid adding 100 gives 800.
					if(!isUnbudgetApply&&line.getBudgetPlanMCLineOid()!=null)
					{
						String mcOid = line.getBudgetPlanMCLineOid();
						BigDecimal sum = (BigDecimal) budgetPlanMcMaps.get(mcOid);
						if(sum==null)
						{
							String sql = "select sum(l.fapplyAmount) from tStaffApplyLine l left join TStaffApply p on p.foid=l.fparent where p.fstatus in(2,3) and l.fbudgetPlanMCLineOid='"+escapeLiteral(line.getBudgetPlanMCLineOid())+"' and l.foid<>'"+escapeLiteral(line.getOid())+"' and p.foid <>'"+escapeLiteral(vo.getOid())+"'";
							List list = getBfpDao().findBySQL(sql);
							sum = BigDecimal.ZERO;
							// A query with no rows, or a null SUM, leaves the base at zero.
							if(list!=null&&list.size()!=0)
							{
								List s = (List) list.get(0);
								if(s.get(0)!=null)
								sum = (BigDecimal) s.get(0);
							}
						}
						sum = sum.add(line.getAssignMoney());
						budgetPlanMcMaps.put(mcOid, sum);
					}
				}
				//判定科目是否重复
				IBfpValueObject subjectP = (IBfpValueObject) line.getSubjectP();
				IBfpValueObject subjectC = (IBfpValueObject) line.getSubjectC();
				// The company subject wins over the project subject. A line with neither skips the
				// duplicate and amount checks entirely.
				IBfpValueObject sub = subjectC==null?subjectP:subjectC;
				if(sub==null)
					continue;
				String subject = sub.getOid().trim();//明细行科目
				String moneyName = line.getMoneyName()==null?"":line.getMoneyName().getOid().trim();//明细行款项名称
				String costpStr = line.getCostproject()==null?"":line.getCostproject().getOid().trim();
				String taxs = line.getTaxs()==null?"":line.getTaxs().getOid().trim();
				// The key is the money-name, subject, cost-project and tax oids joined with no
				// separator, with "" for any part that is missing. Example: money name "A",
				// subject "S", no project and tax "T" give "AST", and a second line producing
				// "AST" is rejected.
				StringBuffer valueStr = new StringBuffer();
				valueStr.append(moneyName).append(subject).append(costpStr).append(taxs);
				if(set.get(valueStr.toString())!=null)
				{
					throw new BfpException("款项名称+项目+科目+税种 不能重复,请核实！");					
				}else{
					set.put(valueStr.toString(), valueStr.toString());
				}
				// A null amount is read as zero. BigDecimal.compareTo ignores scale, so both 0 and
				// 0.00 are rejected here.
				BigDecimal applyMoney = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();
				if(applyMoney.compareTo(BigDecimal.ZERO)==0){
					throw new BfpException("明细行中的本次报销金额应大于0！");					
				}
			}
		}
		voucherVO.setSrcMActivityOid(this.getActivity().getOid());
		
		// For expense type 2, every missing travel field is gathered into one message joined with
		// <br>, and a single exception is thrown once all fields have been checked.
		if (vo.getExpenseType() == 2) {
			StringBuilder  sb = new StringBuilder();
			if (StringUtils.isEmpty(vo.getTravelReson())) {
				sb.append("出差事由不能为空!<br>");
			}
			if (StringUtils.isEmpty(vo.getTravelLocation())) {
				sb.append("出差地点不能为空!<br>");
			}
			if (vo.getDepartureDate() == null) {
				sb.append("出发日期不能为空!<br>");
			}
			if (vo.getReturnDate() == null) {
				sb.append("返回日期不能为空!<br>");
			}
			if (vo.getTravelDays() < 0) {
				sb.append("出差天数不能小于0!<br>");
			}
			if (sb.length() > 0) {
				throw new BfpException(sb.toString());
			}
		}

		if (vo.getExpenseType() == 3) {
			// Only when the system parameter noProviderDirectory is exactly "1" does expense type
			// 3 require a payee provider directory.
			String noProviderDirectory = SystemParametersUtil.getInstance().getValue("noProviderDirectory");
			if (StringUtils.isNotEmpty(noProviderDirectory) && "1".equals(noProviderDirectory)) {
				if (vo.getProviderDirectory() == null) {
					throw new BfpException("收款单位不能为空,请核实!");
				}
			}

		}

		// A linked purchase request must be in status 3. If its purchase plan's form is 3, its
		// execution status must also be 2 before this voucher can be saved.
		if (vo.getPurchaseAsk() != null) {
			if (vo.getPurchaseAsk().getStatus() != 3) {
				throw new BfpException("该采购申请单非有效状态,不允许录入非合同付款单,请核实!");
			}

			if (vo.getPurchaseAsk().getPurchasePlan().getPurchaseForm() == 3
					&& vo.getPurchaseAsk().getExecutionStatus() != 2) {
				throw new BfpException("该采购申请单尚未进行询价,不允许录入非合同付款单,请核实!");
			}
			// Any other carried-out voucher (FCARRYOUT=1) in status 2 or 3 on the same purchase
			// request means that request is already fully paid.
			String sql = "select FPURCHASEASK ,fStatus from TSTAFFAPPLY  where FPURCHASEASK   in ( "
					+ "	select FPURCHASEASK  from TSTAFFAPPLY  where FCARRYOUT =1 and  ( fStatus =2 or fStatus =3)   and  FPURCHASEASK='"
					+ escapeLiteral(vo.getPurchaseAsk().getOid()) + "'";
			// The subquery's closing parenthesis is added here. A voucher that already has an oid
			// excludes itself, so re-saving it does not count against itself.
			if (vo == null || StringUtils.isEmpty(vo.getOid())) {
				sql = sql + ")";
			} else {
				sql = sql + " and foid<> '" + escapeLiteral(vo.getOid()) + "')";
			}
			List list = getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				throw new BfpException("该采购申请单已经全部付款完毕,请核实!");
			}
		}
		// The finance engine returns null when its checkCondition passes. Any non-null string is
		// treated as the error text and thrown.
		if(MessageCenter.isFinanceEnginEnable()){
		 FinanceMessage message = new FinanceMessage(voucherVO, "checkCondition");
		 //调用外接的工厂加载方法
		 String result =(String) MessageCenter.send(message);
		 if(result != null)
		 {
	         throw new BfpException(result);
		 }
		}
		super.beforeSave(voucherVO);
	}
	
	//外网对接非合同付款单导入
	private void importDataCheck(StaffApplyVO vo) throws BfpException
	{
		// Builds a comma-separated struId list from the company's struId; the staff-name lookup
		// below is limited to units in this list.
		String coms = StringUtils.stridsByPar(vo.getCompany().getStruId(),true);
		// The applier becomes the gestor. The creator becomes the first user account linked to the
		// applier's staff record, and is left unchanged if there is none.
		if (vo.getApplier() != null) {
			String sql = "from UserVO vo where vo.staff.oid='" + escapeLiteral(vo.getApplier().getOid()) + "'";
			List<UserVO> us = getBfpDao().findByHQL(sql);
			if(!CollectionUtils.isEmpty(us))
				vo.setCreator(us.get(0));
			vo.setGestor(vo.getApplier());
			sql = "select tname name from TSysCoreStaff vo left join TORGUNIT org on  vo.Tcompanyoid=org.FOID where vo.tname='" + escapeLiteral(vo.getGestor().getName()) 
					+ "' and org.FSTRUID in "+StringUtils.commaStrToSqlInValue(coms);
			List list = getBfpDao().findBySQLMap(sql, null);
			// A gestor name that matches more than one staff record within the company scope is
			// rejected, because the import identifies people only by name.
			if (!CollectionUtils.isEmpty(list) && list.size() > 1) {
				throw new BfpException("集团和子公司存在相同的责任人(" + vo.getGestor().getName() + ")，请核实！");
			}
		}
		if (vo.getStaffApplyLine() != null) {
			BigDecimal input = BigDecimal.ZERO;
			BigDecimal noInput = BigDecimal.ZERO;
			for (StaffApplyLineVO line : (Collection<StaffApplyLineVO>) vo.getStaffApplyLine()) {
				// Each line's amount must equal its input tax plus its no-tax amount, each rounded
				// to 2 places first. Example: 10.004 + 89.996 become 10.00 + 90.00 = 100.00, which
				// matches an amount of 100 because compareTo ignores scale.
				if (NumberUtils.add(NumberUtils.round(line.getInputTax(), 2), NumberUtils.round(line.getNoTaxAmount(), 2))
						.compareTo(line.getAmount()) != 0) {
					throw new BfpException("科目行归集金额(" + line.getAmount() + ")不等于不含税金额+进项税额(" + line.getNoTaxAmount() + "+" + line.getInputTax()
							+ "),请核实！");
				}
				String projectOid = line.getCostproject() == null ? "" : line.getCostproject().getOid();
				// An existing projectSubject on the line provides the code and name to look up.
				// Otherwise the raw subjectCode and subjectName carried on the line are used.
				String subjectCode = line.getProjectSubject() == null?line.getSubjectCode():line.getProjectSubject().getCode();
				String subjectName = line.getProjectSubject() == null?line.getSubjectName():line.getProjectSubject().getName();
				// Null taxes and no-tax amounts count as zero in the header totals, which are
				// written back after the loop.
				input = input.add(line.getInputTax() == null ? BigDecimal.ZERO : line.getInputTax());
				noInput = noInput.add(line.getNoTaxAmount() == null ? BigDecimal.ZERO : line.getNoTaxAmount());
				if(line.getTaxs() != null){
					line.setIncomeRates(line.getTaxs().getIncomeRates());
				}
				line.setCompany(vo.getCompany());
				// A line with a cost project must match a project subject by code and name under
				// that project's effective (status 3) chart. Otherwise it must match a company
				// subject under the voucher company's effective chart. In both cases only the
				// first match is used, and it must be a leaf.
				if (!StringUtils.isEmpty(projectOid)) {//项目科目
					String hql = "select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid='"
							+ escapeLiteral(projectOid) + "' and line.name='"+escapeLiteral(subjectName)+"' and line.code='"+escapeLiteral(subjectCode)+"'"
							+ " and vo.status=3";
					List<ProjectAccountLineVO> lines = getBfpDao().findByHQL(hql);
					if (CollectionUtils.isEmpty(lines)) {
						throw new BfpException(line.getCostproject().getName() + "下不存在项目科目(" + subjectCode + ":" + subjectName + "),请核实！");
					}
					ProjectAccountLineVO projectAccount = lines.get(0);
					if(projectAccount.isLeaf())
						line.setProjectSubject(projectAccount);
					else{
						throw new BfpException("项目科目(" + subjectCode + ":" + subjectName + ")为非子级科目不允许导入,请核实！");
					}
					
				} else {//公司科目
					String hql = "select line from CmpAndProAccountLineVO line left join line.parent vo where vo.company.oid='"
							+ escapeLiteral(vo.getCompany().getOid()) + "' and line.name='"+escapeLiteral(subjectName)+"' and line.code='"+escapeLiteral(subjectCode)+"'"
							+ " and vo.status=3";
					List<CmpAndProAccountLineVO> lines = getBfpDao().findByHQL(hql);
					if (CollectionUtils.isEmpty(lines)) {
						throw new BfpException(vo.getCompany().getName()+"下不存在公司科目(" +subjectCode + ":" + subjectName + "),请核实！");
					}
					CmpAndProAccountLineVO setCompanySubject = lines.get(0);
					if(setCompanySubject.isLeaf()){
						line.setCompanySubject(setCompanySubject);
					}else{
						throw new BfpException("公司科目(" + subjectCode + ":" + subjectName + ")为非子级科目不允许导入,请核实！");
					}
				}
				
				// A non-empty relation_taxs add-info together with no resolved taxs means the tax
				// name given in the import was not found.
				if(StringUtils.isNotEmpty((String)line.getAddInfo("relation_taxs"))&&line.getTaxs() == null){
					throw new BfpException("系统不存在此税率【"+line.getAddInfo("relation_taxs")+"】,请核实！");
				}
			}
			vo.setInputTax(input);
			vo.setNoTaxAmount(noInput);
		}
	}

	/**
	 * super.save runs first, and each attached BillVoucherManagerVO then takes its voucher oid and
	 * voucher number from the objects after that save. Records listed in "StaffApplyRemoveOid" are
	 * removed next, and generateVoucherLine runs last, after both the additions and the removals.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		StaffApplyVO vo = (StaffApplyVO) super.save(valueObject);
		List list = (List<BillVoucherManagerVO>) valueObject.getAddInfo("StaffApply");
		BillVoucherManagerDomain billDomain = (BillVoucherManagerDomain) getDomain("BillVoucherManager");
		if (!CollectionUtils.isEmpty(list)) {
			for (int i=0;i<list.size();i++) {
				BillVoucherManagerVO bill = (BillVoucherManagerVO) list.get(i);
				bill.setVoucherOid(valueObject.getOid());
				bill.setVoucherCode(vo.getVoucherID());
				billDomain.save(bill);
			}
		}
		String oids = (String) valueObject.getAddInfo("StaffApplyRemoveOid");
		if(StringUtils.isNotEmpty(oids))
			billDomain.removeAllBillVoucherByOids(oids);
		
		billDomain.generateVoucherLine(valueObject);
		
		return vo;
	}
	
	/**
	 * Follows the same steps as save, except that the voucher and each attached bill record go
	 * through tempSave instead of save.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		StaffApplyVO vo = (StaffApplyVO) super.tempSave(valueObject);
		List list = (List<BillVoucherManagerVO>) valueObject.getAddInfo("StaffApply");
		BillVoucherManagerDomain billDomain = (BillVoucherManagerDomain) getDomain("BillVoucherManager");
		if (!CollectionUtils.isEmpty(list)) {
			for (int i=0;i<list.size();i++) {
				BillVoucherManagerVO bill = (BillVoucherManagerVO) list.get(i);
				bill.setVoucherOid(valueObject.getOid());
				bill.setVoucherCode(vo.getVoucherID());
				billDomain.tempSave(bill);
			}
		}
		String oids = (String) valueObject.getAddInfo("StaffApplyRemoveOid");
		if(StringUtils.isNotEmpty(oids))
			billDomain.removeAllBillVoucherByOids(oids);
		
		billDomain.generateVoucherLine(valueObject);
		
		return vo;
	}
	
	/**
	 * Copies the chosen subject into the generic subject fields so later bookkeeping sees one
	 * subject per line. A company subject takes precedence and is recorded as
	 * CmpAndProAccountLineVO. Otherwise the project subject is used, and when that is also null
	 * the subject is set to null and the meta fields are left as they were.
	 */
	private IVoucherVO setVoucherSubject(IVoucherVO voucherVO){
		StaffApplyVO vo = (StaffApplyVO) voucherVO;
		Collection<StaffApplyLineVO> lines = vo.getLine("staffApplyLine");
		if (lines == null || lines.isEmpty()){
			return voucherVO;
		}else{
			Iterator it = lines.iterator();
			while(it.hasNext()){
				StaffApplyLineVO line=(StaffApplyLineVO)it.next();
				CmpAndProAccountLineVO sub1 =  line.getSubjectC();
				if(sub1!=null)
				{
					line.setSubject(sub1);
					line.setSubjectEntityMetaValue("CmpAndProAccountLineVO");
					line.setSubjectEntityOId(sub1.getOid());
				}else
				{
					ProjectAccountLineVO sub2 =  line.getSubjectP();
					line.setSubject(sub2);
					if(sub2!=null)
					{
						line.setSubjectEntityMetaValue("ProjectAccountLineVO");
						line.setSubjectEntityOId(sub2.getOid());
					}
				}
			}
			return voucherVO;
		}
	}

	/**
	 * Submission adds this voucher's money to the fund-plan in-transit amounts (usingMoneyI and
	 * usingMoney). It then records budget auditing and the subject book, and finally writes cost
	 * amounts for the project. unWriteSubmit reverses these steps using the stored original
	 * voucher.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		//查看单据类型是否为核定单据，如果是核定单据，不进行以下动作
		if("BillVerificate".equals(this.getActivity().getCode()))
		{
			return;
		}
		StaffApplyVO apply = (StaffApplyVO) valueObject;
		if(apply != null)
		{
			// The financing switch gates all fund-plan updates. monthFinancingRequiredSubject
			// chooses between per-line subject fund-plan lines and the single fund-plan line on
			// the header.
			boolean costApplyEnableFinancing = getCostApplyEnableFinancing(apply);//计划维护-成本单据是否启用资金开关
			//月度资金计划维护控制科目开启
			boolean monthFinancingRequiredSubject = (boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, apply.getCompany(), apply.getProject());
			
			if(costApplyEnableFinancing)
			{
				if(monthFinancingRequiredSubject)
				{
					if(apply == null||apply.getStaffApplyLine()==null || apply.getStaffApplyLine().isEmpty())
						;
					else
					{
						Collection<StaffApplyLineVO> lines = apply.getStaffApplyLine();
						for(StaffApplyLineVO line:lines)
						{
							if(line == null || line.getOprStatus() == 3||line.getBudgetPlanMCLineOid()==null)
								continue;
							// Per-line mode adds the line's assignMoney to the subject line's
							// usingMoneyI, and also to usingMoney on its parent and its
							// grandparent. Example: usingMoneyI 300 with a line of 200 becomes
							// 500.
							BigDecimal money = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();
							//更新资金计划中的在途金额
							BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) getBfpDao().findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(), line.getBudgetPlanMCLineOid());
							if(budgetPlanMCLine!=null)
							{
								BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
								budgetPlanMCLine.setUsingMoneyI(money.add(usingMoneyI));
								
								//更新上级预算分项节点金额
								BigDecimal parentUsingMoney = budgetPlanMCLine.getParent().getParent()==null?BigDecimal.ZERO:(budgetPlanMCLine.getParent().getParent().getUsingMoney()==null?BigDecimal.ZERO:budgetPlanMCLine.getParent().getParent().getUsingMoney());
								BigDecimal lineUsingMoney = budgetPlanMCLine.getParent().getUsingMoney()==null?BigDecimal.ZERO:budgetPlanMCLine.getParent().getUsingMoney();
								String parent_oid = budgetPlanMCLine.getParent().getParent()==null?"":budgetPlanMCLine.getParent().getParent().getOid();
								
								budgetPlanMCLine.getParent().getParent().setUsingMoney(money.add(parentUsingMoney));
								budgetPlanMCLine.getParent().setUsingMoney(money.add(lineUsingMoney));
							}
						}
					}
				}else
				{
					if(apply.getBudgetPlanMCLine()!=null)
					{
						//更新资金计划中的在途金额
						BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) getBfpDao().findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(), apply.getBudgetPlanMCLine().getOid());
						if(budgetPlanMCLine!=null)
						{
							// Header mode adds the voucher's applySumAmount to the plan line's
							// usingMoneyI and usingMoney, and also to its parent's usingMoney.
							BigDecimal money = NumberUtils.getBD(apply.getApplySumAmount());
							BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
							budgetPlanMCLine.setUsingMoneyI(money.add(usingMoneyI));
							BigDecimal lineUsingMoney = budgetPlanMCLine.getUsingMoney()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoney();
							budgetPlanMCLine.setUsingMoney(money.add(lineUsingMoney));
							BigDecimal parentUsingMoney = budgetPlanMCLine.getParent()==null?BigDecimal.ZERO:(budgetPlanMCLine.getParent().getUsingMoney()==null?BigDecimal.ZERO:budgetPlanMCLine.getParent().getUsingMoney());
							String parent_oid = budgetPlanMCLine.getParent()==null?"":budgetPlanMCLine.getParent().getOid();
							
							budgetPlanMCLine.getParent().setUsingMoney(money.add(parentUsingMoney));
						}
					}
				}
			}
			// Budget auditing is written with flag true here. unWriteSubmit calls it with false on
			// the original voucher to reverse it.
			IBudgetSaveCommon budSave=(IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
			budSave.writeAuditing(apply, null, true);
			((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).writeSubmit(apply);
			
		
		}
		
		if(apply.getProject()!=null)
		{
			// When neither budget nor cost control is enabled for the company or project, the
			// method returns here and super.writeSubmit is not called.
			boolean isWrite = this.isStartBudgetAndCost(apply.getCompany(),(ProjectVO)apply.getProject());
			if(!isWrite)
				return;
			// Cost amounts are written only for a carried-out purchase request: the request itself
			// is written with flag false, then the voucher's lines.
			if(apply.getPurchaseAsk()!=null&&apply.isCarryOut())
			{
				writeAmount(apply.getPurchaseAsk(), (short)1, false);	
				
				Collection<StaffApplyLineVO> lines = apply.getLine("staffApplyLine");
				if(lines != null && !lines.isEmpty())
				{
					
					Set<StaffApplyLineVO> shareLines = new HashSet<StaffApplyLineVO>();
					// Inside this branch isCarryOut is true, so this test is always false and
					// every line is shared.
					if(apply.getPurchaseAsk()!=null&&(!apply.isCarryOut()))
					{
						for(StaffApplyLineVO line:lines)
						{
							if(line != null && line.getOprStatus() != 3 && line.getPurchaseLineOid() == null || line.getPurchaseLineOid().trim().equals(""))
							{
								shareLines.add(line);
							}
						}
					}else
					{
						shareLines.addAll(lines);
					}
					
					// The voucher's line set is swapped for the shared subset only for the
					// duration of writeAmount, then the full collection is put back.
					apply.setStaffApplyLine(shareLines);
					writeAmount(apply,(short)1,true);
					apply.setStaffApplyLine(lines);
					
				}
			}
		}
		
		
		
		super.writeSubmit(valueObject);
	}
	
	/**
	 * Reverses writeSubmit using the stored original voucher rather than the incoming object, so
	 * the amounts taken off are the ones that were added.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		//查看单据类型是否为核定单据，如果是核定单据，不进行以下动作
		if("BillVerificate".equals(this.getActivity().getCode()))
		{
			return;
		}
		StaffApplyVO oldVo = (StaffApplyVO) getBfpDao().findOriginalValueObject(valueObject);
		if(oldVo != null)
		{
			boolean costApplyEnableFinancing = getCostApplyEnableFinancing(oldVo);//计划维护-成本单据是否启用资金开关
			//月度资金计划维护控制科目开启
			boolean monthFinancingRequiredSubject = (boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, oldVo.getCompany(), oldVo.getProject());
			
			if(costApplyEnableFinancing)
			{
				if(monthFinancingRequiredSubject)
				{
					if(oldVo == null||oldVo.getStaffApplyLine()==null || oldVo.getStaffApplyLine().isEmpty())
						;
					else
					{
						Collection<StaffApplyLineVO> lines = oldVo.getStaffApplyLine();
						for(StaffApplyLineVO line:lines)
						{
							if(line == null || line.getOprStatus() == 3||line.getBudgetPlanMCLineOid()==null)
								continue;
							// Per-line reversal subtracts the line's assignMoney from usingMoneyI,
							// and from usingMoney on the parent and grandparent, with each result
							// floored at zero. Example: usingMoneyI 150 minus 200 gives 0, not
							// -50.
							BigDecimal money = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();
							//更新资金计划在途金额
							BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) getBfpDao().findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(), line.getBudgetPlanMCLineOid());
							if(budgetPlanMCLine!=null)
							{
								BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
								BigDecimal money_subtract = usingMoneyI.subtract(money);
								if(money_subtract.compareTo(BigDecimal.ZERO)<0)
								{
									money_subtract = BigDecimal.ZERO;
								}
								budgetPlanMCLine.setUsingMoneyI(money_subtract);
								
								//更新上级预算分项节点金额
								BigDecimal parentUsingMoney = budgetPlanMCLine.getParent().getParent()==null?BigDecimal.ZERO:(budgetPlanMCLine.getParent().getParent().getUsingMoney()==null?BigDecimal.ZERO:budgetPlanMCLine.getParent().getParent().getUsingMoney());
								//判断上级使用金额是否小于本次使用金额，如果小于，上级使用金额=0
								BigDecimal usingMoney_subtract = parentUsingMoney.subtract(money);
								if(usingMoney_subtract.compareTo(BigDecimal.ZERO)<0){
									usingMoney_subtract=BigDecimal.ZERO;
								}
								String parent_oid = budgetPlanMCLine.getParent().getParent()==null?"":budgetPlanMCLine.getParent().getParent().getOid();
								
								budgetPlanMCLine.getParent().getParent().setUsingMoney(usingMoney_subtract);
								
								//当前使用金额，判断是否小于本次使用金额，如果小于，需要将当前使用金额变成0
								BigDecimal lineUsingMoney = budgetPlanMCLine.getParent().getUsingMoney()==null?BigDecimal.ZERO:budgetPlanMCLine.getParent().getUsingMoney();
								BigDecimal lineusingMoney_subtract = lineUsingMoney.subtract(money);
								if(lineusingMoney_subtract.compareTo(BigDecimal.ZERO)<0){
									lineusingMoney_subtract = BigDecimal.ZERO;
								}
								budgetPlanMCLine.getParent().setUsingMoney(lineusingMoney_subtract);
							}
						}
					}
				}else
				{
					//删除更新资金计划中的在途金额
					BigDecimal money = oldVo.getApplySumAmount()==null?BigDecimal.ZERO:oldVo.getApplySumAmount();
					BudgetPlanMCLineVO budgetPlanMCLine = null;
					if(oldVo.getBudgetPlanMCLine()!=null)
					{
						budgetPlanMCLine = (BudgetPlanMCLineVO) getBfpDao().findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(), oldVo.getBudgetPlanMCLine().getOid());
					}
					if(budgetPlanMCLine!=null)
					{
						BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
						BigDecimal money_subtract = usingMoneyI.subtract(money);
						if(money_subtract.compareTo(BigDecimal.ZERO)<0)
						{
							money_subtract = BigDecimal.ZERO;
						}
						budgetPlanMCLine.setUsingMoneyI(money_subtract);
						BigDecimal lineUsingMoney = NumberUtils.getBD(budgetPlanMCLine.getUsingMoney());
						BigDecimal lineusingMoney_subtract = lineUsingMoney.subtract(money);
						budgetPlanMCLine.setUsingMoney(lineusingMoney_subtract);
						
						BigDecimal parentUsingMoney = budgetPlanMCLine.getParent()==null?BigDecimal.ZERO:(budgetPlanMCLine.getParent().getUsingMoney()==null?BigDecimal.ZERO:budgetPlanMCLine.getParent().getUsingMoney());
						//判断上级使用金额是否小于本次使用金额，如果小于，上级使用金额=0
						BigDecimal usingMoney_subtract = parentUsingMoney.subtract(money);
						if(usingMoney_subtract.compareTo(BigDecimal.ZERO)<0){
							usingMoney_subtract=BigDecimal.ZERO;
						}
						budgetPlanMCLine.getParent().setUsingMoney(usingMoney_subtract);
					}
					
				}
			}
			IBudgetSaveCommon budSave=(IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
			budSave.writeAuditing(oldVo, null, false);
			((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).unWriteSubmit(oldVo);
		
		}
		if(oldVo.getProject() != null)
		{
			boolean isWrite = this.isStartBudgetAndCost(oldVo.getCompany(),(ProjectVO)oldVo.getProject());
			if(!isWrite)
				return;
			if(oldVo.getPurchaseAsk()!=null&&oldVo.isCarryOut())
			{
				// The purchase request is written with flag true, the opposite of submit's false.
				writeAmount(oldVo.getPurchaseAsk(), (short)1, true);			
			}
			
			// Unlike writeSubmit, the lines here are written back whenever budget or cost control
			// is on, whether or not a purchase request was carried out. Lines without a purchase
			// line oid are used when a request exists but was not carried out.
			Collection<StaffApplyLineVO> lines = oldVo.getLine("staffApplyLine");
			if(lines != null && !lines.isEmpty())
			{
				Set<StaffApplyLineVO> shareLines = new HashSet<StaffApplyLineVO>();
				if(oldVo.getPurchaseAsk()!=null&&(!oldVo.isCarryOut()))
				{
					for(StaffApplyLineVO line:lines)
					{	
						if(line.getPurchaseLineOid() == null || line.getPurchaseLineOid().trim().equals(""))
							shareLines.add(line);
					}
				}else
				{
					shareLines.addAll(lines);
				}
				
				oldVo.setStaffApplyLine(shareLines);
				writeAmount(oldVo,(short)1,false);
				oldVo.setStaffApplyLine(lines);
				
			
			}
		}
		super.unWriteSubmit(valueObject);
	}

	/**
	 * Validation books the voucher into the come-go ledger and moves fund-plan money from
	 * in-transit (usingMoneyI) to validated (usingMoneyV). It records audited budget, may create a
	 * payment voucher for imported data, and marks the purchase request. It then posts to the
	 * finance engine through staffApplyInsertAp before the parent's writeValidate.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		//查看单据类型是否为核定单据，如果是核定单据，不进行以下动作
		if("BillVerificate".equals(this.getActivity().getCode()))
		{
			return;
		}
		String cancel = (String) valueObject.getAddInfo("cancel");
		
		ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain) this.getDomain("serviceComeGoBook");
		// Subjects are copied into the generic fields before the come-go ledger is written, so
		// ledger entries see them.
		valueObject=setVoucherSubject((IVoucherVO)valueObject);
		// The cancel add-info "false" cancels the existing ledger entries. Any other value,
		// including none, inserts the come-go entries for this validation.
		if("false".equals(cancel))
		{
			serviceComeGoBookDomain.cancelBookByVoucherOid(valueObject,false);
		}else
		{
			serviceComeGoBookDomain.insertComeGoAfterValidate((IVoucherVO)valueObject);
		}
		StaffApplyVO apply = (StaffApplyVO) valueObject;
		// When the voucher has no valid time, the current system time is used.
		if(apply.getValidTime() == null)
		{
			apply.setValidTime(new Timestamp(System.currentTimeMillis()));
		}
		if(apply != null)
		{
			boolean costApplyEnableFinancing = getCostApplyEnableFinancing(apply);//计划维护-成本单据是否启用资金开关
			//月度财务计划维护控制科目开启
			boolean monthFinancingRequiredSubject = (boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, apply.getCompany(), apply.getProject());
			
			if(costApplyEnableFinancing)
			{
				if(monthFinancingRequiredSubject)
				{
					if(apply == null||apply.getStaffApplyLine()==null || apply.getStaffApplyLine().isEmpty())
						;
					else
					{
						Collection<StaffApplyLineVO> lines = apply.getStaffApplyLine();
						for(StaffApplyLineVO line:lines)
						{
							if(line == null || line.getOprStatus() == 3||line.getBudgetPlanMCLineOid()==null)
								continue;
							// Per-line mode moves each line's assignMoney from usingMoneyI,
							// floored at zero, into usingMoneyV. Example: I 500, V 100 and money
							// 200 become I 300, V 300.
							BigDecimal money = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();
							//更新资金计划中的预订池金额
							
							BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) getBfpDao().findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(), line.getBudgetPlanMCLineOid());
							if(budgetPlanMCLine!=null)
							{
								BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyV();
								BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
								BigDecimal money_subtract = usingMoneyI.subtract(money);
								if(money_subtract.compareTo(BigDecimal.ZERO)<0)
								{
									money_subtract = BigDecimal.ZERO;
								}
								budgetPlanMCLine.setUsingMoneyV(usingMoneyV.add(money));
								budgetPlanMCLine.setUsingMoneyI(money_subtract);
							}
						}
					}
				}else
				{
					// Header mode moves the header's assignMoney between the same two fields on
					// the single plan line.
					BigDecimal money = apply.getAssignMoney()==null?BigDecimal.ZERO:apply.getAssignMoney();
					if(apply.getBudgetPlanMCLine()!=null)
					{
						//更新资金计划中的预订池金额
						BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) getBfpDao().findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(), apply.getBudgetPlanMCLine().getOid());
						if(budgetPlanMCLine!=null)
						{
							BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyV();
							BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
							BigDecimal money_subtract = usingMoneyI.subtract(money);
							if(money_subtract.compareTo(BigDecimal.ZERO)<0)
							{
								money_subtract = BigDecimal.ZERO;
							}
							budgetPlanMCLine.setUsingMoneyV(usingMoneyV.add(money));
							budgetPlanMCLine.setUsingMoneyI(money_subtract);
						}
					}
					
				}
			}

			IBudgetSaveCommon budSave=(IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
			budSave.writeAudited(apply, null, true);
			((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).writeValidate(apply);		
			
		}
		// Only imported vouchers get an automatically generated payment voucher, and only when
		// repayment data came with the import.
		if("true".equals(valueObject.getAddInfo("_fromDataTransfer")+""))
		{//自动生成付款单
			genFinancePaynMake((StaffApplyVO) valueObject);
		}
		boolean isWrite = isStartBudgetAndCost(apply.getCompany(),(ProjectVO)apply.getProject());
		if(!isWrite)
			return;
		if(apply.getPurchaseAsk()!=null)
		{
			// The purchase request's current execution status is saved as oldExecutionStatus
			// before being set to 6, so unWriteValidate can restore it.
			getBfpDao().updatePropertiesByPrimaryKey(new PurchasePlanVO().getMClassValueObjectCode(),new String[]{"executionStatus","oldExecutionStatus"},new Object[]{(short)6,apply.getPurchaseAsk().getExecutionStatus()},apply.getPurchaseAsk().getOid());		
		}
		// Posting to the finance engine happens after every other update, and the returned object,
		// which carries the "insertResult" add-info, is what the parent receives.
		valueObject=staffApplyInsertAp(valueObject);
		super.writeValidate(valueObject);
	}
	
	/**
	 * Reads repayment data from add-info keys numbered from 1, such as
	 * "userData.repaymentAmount_1" and "userData.taxs_1". The numbers follow the iteration order
	 * of the line collection. Nothing is created unless at least one number in 1..lineCount has a
	 * repayment amount, and the finance handler name is taken from the first such number.
	 */
	public void genFinancePaynMake(StaffApplyVO valueObject) throws BfpException
	{
		Collection<StaffApplyLineVO> lines = valueObject.getStaffApplyLine();
		if(lines == null||lines.isEmpty())
		{
			throw new BfpException("明细行不能为空，请核实！");
		}else
		{
			String financeHandler = "";
			boolean canContinue=false;
			for(int i=1;i<=lines.size();i++)
			{
				if(valueObject.getAddInfo("userData.repaymentAmount_"+i) != null)
				{
					canContinue=true;
					financeHandler = (String)valueObject.getAddInfo("userData.financeHandler_"+i);
					break;
				}
			}
			if(!canContinue)
			{
				return;
			}
			String hql = null;
			//本次付款
			Map<String,ServiceComeGoBookVO> bookMap = new HashMap<String,ServiceComeGoBookVO>();
			hql = "from ServiceComeGoBookVO v where v.mclassNameOid='"+escapeLiteral(valueObject.getOid())+"'";
			List<ServiceComeGoBookVO> lst = getBfpDao().findByHQL(hql);
			if(!CollectionUtils.isEmpty(lst))
			{
				for(ServiceComeGoBookVO book:lst)
				{
					bookMap.put(book.getMclassLineOid(), book);
				}
			}
			
			FinancePayMakeVO financePayMakeVO = new FinancePayMakeVO();
			financePayMakeVO.setOprStatus((short)1);
			financePayMakeVO.setCompany(valueObject.getCompany());
			financePayMakeVO.setProject(valueObject.getProject());
			
			financePayMakeVO.setVoucherDate(valueObject.getVoucherDate());
			financePayMakeVO.setSumAmount(valueObject.getApplySumAmount());
				// The gestor is found by staff name, and the creator is that staff member's first
				// user account. If no user account is found, the current domain user becomes the
				// creator.
				hql = "from StaffVO v where v.name='"+escapeLiteral(financeHandler)+"'";
				List lst2 = getBfpDao().findByHQL(hql);
				if(lst2 != null && !lst2.isEmpty())
				{
					financePayMakeVO.setGestor((StaffVO) lst2.get(0));
					String hqlUser = "from UserVO v where v.staff.oid='"+escapeLiteral(financePayMakeVO.getGestor().getOid())+"'";
					List lst3 = getBfpDao().findByHQL(hqlUser);
					if(lst3 != null && !lst3.isEmpty())
					{
						financePayMakeVO.setCreator((UserVO) lst3.get(0));
					}
				}
			financePayMakeVO.setHandler(financeHandler);
			financePayMakeVO.setHandleDate(valueObject.getHandleDate());
			financePayMakeVO.setCreateTime(valueObject.getCreateTime());
			financePayMakeVO.setLastUpdTime(valueObject.getCreateTime());
			if(financePayMakeVO.getCreator() == null)
			{
				financePayMakeVO.setCreator(this.getUser());
			}
			// With no provider directory the applier is the counterparty, with account type 3.
			// Otherwise the provider directory is, with account type 2.
			if(valueObject.getProviderDirectory() == null)
			{
				financePayMakeVO.setEntityMetaValue("StaffVO");
				financePayMakeVO.setEntityOId(valueObject.getApplier().getOid());
				financePayMakeVO.setCurrentAccountType((short)3);
				financePayMakeVO.setCurrentAccountName(valueObject.getApplier().getName());
				financePayMakeVO.setCurrentAccount(valueObject.getApplier());
			}else
			{
				financePayMakeVO.setEntityMetaValue("ProviderDirectoryVO");
				financePayMakeVO.setEntityOId(valueObject.getProviderDirectory().getOid());
				financePayMakeVO.setCurrentAccountType((short)2);
				financePayMakeVO.setCurrentAccountName(valueObject.getProviderDirectory().getName());
				financePayMakeVO.setCurrentAccount(valueObject.getProviderDirectory());
			}
			
			financePayMakeVO.setVoucherID(valueObject.getVoucherID());
			Set set = new HashSet();
			int index=0;
			for(StaffApplyLineVO line:lines)
			{
				// index is advanced before the skip test, so it stays aligned with each line's
				// position even for lines without a repayment amount.
				index++;
				if(valueObject.getAddInfo("userData.repaymentAmount_"+index) == null)
				{
					continue;
				}
				// The repayment amount is rounded to 2 places. Tax and no-tax amounts use
				// HALF_DOWN at scale 2, so 12.345 becomes 12.34.
				BigDecimal repaymentAmount = NumberUtils.round(valueObject.getAddInfo("userData.repaymentAmount_"+index),2);
				String taxs = (String)valueObject.getAddInfo("userData.taxs_"+index);
				BigDecimal inputTax = NumberUtils.getBD(valueObject.getAddInfo("userData.inputTax_"+index)).setScale(2,BigDecimal.ROUND_HALF_DOWN);
				BigDecimal noTaxAmount = NumberUtils.getBD(valueObject.getAddInfo("userData.noTaxAmount_"+index)).setScale(2,BigDecimal.ROUND_HALF_DOWN);
				
				BigDecimal assignMoney = line.getAssignMoney();
				ServiceComeGoBookVO book = bookMap.get(line.getOid());
				
				FinancePayMakeLineVO payLine = new FinancePayMakeLineVO();
				payLine.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				payLine.setParent(financePayMakeVO);
				payLine.setCostproject(line.getCostproject());
				payLine.setBookOid(book.getOid());
				payLine.setOprStatus((short)1);
				payLine.setShouldPaySum(assignMoney);
				payLine.setHavePaySum(BigDecimal.ZERO);
				payLine.setUnPayment(assignMoney);
				payLine.setNowPayment(repaymentAmount);
				payLine.setHourseId(null);
				payLine.setMoneyName(line.getMoneyName());
				payLine.setMoneyDepartment(valueObject.getApplyDepartment());
				payLine.setSubjectC(line.getCompanySubject());
				payLine.setSubjectP(line.getProjectSubject());
				payLine.setCompany(valueObject.getCompany());
				payLine.setShouldPayDate(valueObject.getVoucherDate());
				payLine.setComment("导入");
				payLine.setSubjectEntityMetaValue(null);
				payLine.setSubjectEntityOId(null);
				payLine.setUnbudgetLine(false);
				payLine.setIsPay(true);
				// The source bill class follows the ledger entry's account type: 3 gives
				// "StaffApply" and 2 gives "StaffApplyNoContract".
				if(book.getCurrentAccountType()==3)
					payLine.setSrcBillMclasscode("StaffApply");
				else if(book.getCurrentAccountType() == 2){
					payLine.setSrcBillMclasscode("StaffApplyNoContract");
				}
				payLine.setSrcBillCode(valueObject.getVoucherID());
				payLine.setFinanceHandle((short)0);
				payLine.setCreateTime(valueObject.getCreateTime());
				payLine.setCreator(financePayMakeVO.getCreator());
				
				//税种
				hql = " from TaxsVO vo where vo.name = '"+escapeLiteral(taxs)+"'";
				List<TaxsVO> taxsVOs = getBfpDao().findByHQL(hql);
				if(taxsVOs != null && !taxsVOs.isEmpty())
					payLine.setTaxs(taxsVOs.get(0));
				payLine.setInputTax(inputTax);
				payLine.setNoTaxAmount(noTaxAmount);
				
				set.add(payLine);
			}
			financePayMakeVO.setFinancePayMakeLine(set);
			FinancePayMakeDomain domain = (FinancePayMakeDomain) getDomain("financePayMake");
			// Both data-transfer flags are set on the new payment voucher before it is saved
			// through the financePayMake domain.
			financePayMakeVO.setAddInfo("_fromDataTransfer", true);
			financePayMakeVO.setAddInfo("_fromDataTransfer_StaffApply", true);
			domain.save(financePayMakeVO);
		}
	}
	
	/**
	 * When the finance engine is on and the stored voucher's credentials code has the "RIM"
	 * prefix, the posted bill is withdrawn with backFrmAp before cancelling. Only a "success"
	 * reply clears the codes.
	 */
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		StaffApplyVO newVO = (StaffApplyVO) voucherVO;
		StaffApplyVO oldVo = (StaffApplyVO) getBfpDao().findOriginalValueObject(voucherVO);	
        if(MessageCenter.isFinanceEnginEnable()){
           StaffApplyVO vo = oldVo;
           String billNo = vo.getCredentialsCode();
           if(!StringUtils.isEmpty(billNo) && billNo.startsWith("RIM")){
    		   FinanceMessage message = new FinanceMessage(voucherVO, "backFrmAp");
      		   String result = (String) MessageCenter.send(message);
      		// On success the credentials code is cleared on the header and lines of both the
      		// stored and incoming objects, and each line is marked oprStatus 2. super.cancel runs
      		// whatever the engine replied.
      		if("success".equals(result)){
      			oldVo.setCredentialsCode(null);
      			newVO.setCredentialsCode(null);
      			Collection oldList = oldVo.getStaffApplyLine();
      			if(oldList!=null){
	    			  Iterator it = oldList.iterator();
	    			  while(it.hasNext()){
					      StaffApplyLineVO linevo = (StaffApplyLineVO)it.next();
					      linevo.setCredentialsCode(null);
					      linevo.setOprStatus((short)2);
	    			  }
      			}
      			Collection newList = newVO.getStaffApplyLine();
      			if(newList!=null){
	    			  Iterator it = newList.iterator();
	    			  while(it.hasNext()){
					      StaffApplyLineVO linevo = (StaffApplyLineVO)it.next();
					      linevo.setCredentialsCode(null);
					      linevo.setOprStatus((short)2);
	    			  }
      			}
      		 }
           }
        }
        return super.cancel(voucherVO);
	}
	
	/**
	 * 获取当前单据中成本单据是否启用资金管理
	 */
	private boolean getCostApplyEnableFinancing(StaffApplyVO vo) throws BfpException
	{
		//计划维护-成本单据是否启用资金开关
		boolean costApplyEnableFinancing = (boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.costApplyEnableFinancing, vo.getCompany(), vo.getProject());
		// The cost-document financing setting can be switched off for this voucher in two ways.
		// One is when the apply unit's oid appears in the string built from the excluded-partner
		// set's oid keys; the other is when the project's oid appears in the excluded-project
		// set's string. Both tests are String.contains on that joined string.
		if(costApplyEnableFinancing)
		{
			//计划维护功能中的资金管理中无需资金核定的预算分项
			Set noContractPaymentAPartner = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.noContractPaymentAPartner, vo.getCompany(), vo.getProject());
			Set contractPaymentProject = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.noContractPaymentProject, vo.getCompany(), vo.getProject());
			
			if(noContractPaymentAPartner!=null&&!noContractPaymentAPartner.isEmpty())
			{
				String noContractPaymentAPartnerStr = StringUtils.CollectionKeyToString(noContractPaymentAPartner, "oid");
				
				String cOid = vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid();
				if(!StringUtils.isEmpty(noContractPaymentAPartnerStr))
				{
					if(!StringUtils.isEmpty(cOid)&&noContractPaymentAPartnerStr.contains(cOid))
						costApplyEnableFinancing = false;						
				}
				
				// When the partner set is non-empty, the project exclusion is checked here. When
				// the partner set is empty, the else-if branch checks it.
				if(vo.getProject()!=null&&contractPaymentProject!=null&&!contractPaymentProject.isEmpty())
				{
					String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject, "oid");
					String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
					if(!StringUtils.isEmpty(contractPaymentProjectStr))
					{
						if(contractPaymentProjectStr.contains(projectOid))
							costApplyEnableFinancing = false;
					}
				}
			}else if(contractPaymentProject!=null&&!contractPaymentProject.isEmpty())
			{
				String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject, "oid");
				String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
				if(!StringUtils.isEmpty(contractPaymentProjectStr))
				{
					if(!StringUtils.isEmpty(projectOid)&&contractPaymentProjectStr.contains(projectOid))
						costApplyEnableFinancing = false;
				}
			}
			
		}
		return costApplyEnableFinancing;
	}

	/**
	 * Reverses writeValidate from the stored original voucher. It cancels or removes the come-go
	 * ledger entries and moves money back from usingMoneyV to usingMoneyI. It also reverses
	 * audited budget and the subject book, clears oldCarryOut, and restores the purchase request's
	 * execution status.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		//查看单据类型是否为核定单据，如果是核定单据，不进行以下动作
		if("BillVerificate".equals(this.getActivity().getCode()))
		{
			return;
		}
		String cancel = (String) valueObject.getAddInfo("cancel");
		StaffApplyVO oldVo = (StaffApplyVO) getBfpDao().findOriginalValueObject(valueObject);
		
		ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain) this.getDomain("serviceComeGoBook");
		// Here the cancel add-info "true" cancels the ledger entries. Any other value removes them
		// outright.
		if("true".equals(cancel))
		{
			serviceComeGoBookDomain.cancelBookByVoucherOid((IVoucherVO)oldVo,true);
		}else
		{
			serviceComeGoBookDomain.comeGoRemoveByVoucher((IVoucherVO)oldVo);
		}
	
		if(oldVo != null)
		{
			boolean costApplyEnableFinancing = getCostApplyEnableFinancing(oldVo);//计划维护-成本单据是否启用资金开关
			//月度资金计划维护控制科目开启
			boolean monthFinancingRequiredSubject = (boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, oldVo.getCompany(), oldVo.getProject());
			
			if(costApplyEnableFinancing)
			{
				if(monthFinancingRequiredSubject)
				{
					if(oldVo == null||oldVo.getStaffApplyLine()==null || oldVo.getStaffApplyLine().isEmpty())
						;
					else
					{
						Collection<StaffApplyLineVO> lines = oldVo.getStaffApplyLine();
						for(StaffApplyLineVO line:lines)
						{
							if(line == null || line.getBudgetPlanMCLineOid()==null)
								continue;
							// Each amount is taken off usingMoneyV, floored at zero, and added
							// back to usingMoneyI. Example: V 300 and I 300 with money 200 become
							// V 100 and I 500.
							BigDecimal money = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();
							//更新资金计划中的预订池金额
							BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) getBfpDao().findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(), line.getBudgetPlanMCLineOid());
							if(budgetPlanMCLine!=null)
							{
								BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyV();
								BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
								BigDecimal lineUsingMoneyV = usingMoneyV.subtract(money);
								if(lineUsingMoneyV.compareTo(BigDecimal.ZERO)<0)
								{
									lineUsingMoneyV = BigDecimal.ZERO;
								}
								budgetPlanMCLine.setUsingMoneyV(lineUsingMoneyV);
								budgetPlanMCLine.setUsingMoneyI(usingMoneyI.add(money));
							}
						}
					}
				}else
				{
					BigDecimal money = oldVo.getAssignMoney()==null?BigDecimal.ZERO:oldVo.getAssignMoney();
					BudgetPlanMCLineVO budgetPlanMCLine = null;
					if(oldVo.getBudgetPlanMCLine()!=null)
					{
						budgetPlanMCLine = (BudgetPlanMCLineVO) getBfpDao().findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(), oldVo.getBudgetPlanMCLine().getOid());
					}
					if(budgetPlanMCLine!=null)
					{
						BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyV();
						BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
						BigDecimal lineUsingMoneyV = usingMoneyV.subtract(money);
						if(lineUsingMoneyV.compareTo(BigDecimal.ZERO)<0)
						{
							lineUsingMoneyV = BigDecimal.ZERO;
						}
						budgetPlanMCLine.setUsingMoneyV(lineUsingMoneyV);
						budgetPlanMCLine.setUsingMoneyI(usingMoneyI.add(money));
					}
					
				}
			}
			
			IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
			budSave.writeAudited(oldVo, null, false);
			((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).unWriteValidate(oldVo);
		}
		// oldCarryOut is set to false in storage before the budget-and-cost check, so it is
		// cleared even when that check returns early.
		getBfpDao().updatePropertiesByPrimaryKey(new StaffApplyVO().getMClassValueObjectCode(),new String[]{"oldCarryOut"},new Object[]{false},oldVo.getOid());
		boolean isWrite = isStartBudgetAndCost(oldVo.getCompany(),(ProjectVO)oldVo.getProject());
		if(!isWrite)
			return;
		if(oldVo.getPurchaseAsk()!=null)
		{
			// Both executionStatus and oldExecutionStatus are set to the purchase plan's saved
			// oldExecutionStatus.
			getBfpDao().updatePropertiesByPrimaryKey(new PurchasePlanVO().getMClassValueObjectCode(),new String[]{"executionStatus","oldExecutionStatus"},new Object[]{oldVo.getPurchaseAsk().getPurchasePlan().getOldExecutionStatus(),oldVo.getPurchaseAsk().getPurchasePlan().getOldExecutionStatus()},oldVo.getPurchaseAsk().getOid());
		}
		super.unWriteValidate(valueObject);
	}
	
	/**
	 * Posts the voucher to the finance engine as payable bills. Any existing bill that carries the
	 * prefix is withdrawn first, and that reply is not checked. Failure messages are joined into
	 * the "insertResult" add-info, which stays "" when every post succeeds.
	 */
	public IBfpValueObject staffApplyInsertAp(IBfpValueObject valueObject) throws BfpException {
		StaffApplyVO apply = (StaffApplyVO) valueObject;
		String insertResult = "";
		String  billNo = apply.getCredentialsCode();
		   if(!StringUtils.isEmpty(billNo) && billNo.startsWith("RIM")){
    		   FinanceMessage message = new FinanceMessage(valueObject, "backFrmAp");
       		   String s = (String) MessageCenter.send(message);
       	}
		boolean update = false;
		// A voucher with oprStatus 0 is switched to 2 so that it and its lines are written back at
		// the end.
		if(valueObject.getOprStatus()==0){
			update = true;
			valueObject.setOprStatus((short)2);
		}
		Collection<StaffApplyLineVO> lines = apply.getStaffApplyLine();
		if(MessageCenter.isFinanceEnginEnable() && (lines!=null && !lines.isEmpty())){
			CurrencyVO currency = null;
			// The currency passed to the engine is the first one whose code or name is 'RMB', or
			// null when there is none.
			String hql= " from CurrencyVO CurrencyVO where code='RMB' or name='RMB'";
			List list = getBfpDao().findByHQL(hql);
			if(list != null && !list.isEmpty()){
				currency = (CurrencyVO)list.get(0);
			}
			apply.setAddInfo("Currency",currency);
			apply.setAddInfo("partB",apply.getProviderDirectory());
			List<StaffApplyLineVO> subjectLists = null;
			boolean taxCommon = true;
			TaxsVO tax = null;
			if(lines!=null){
			   subjectLists = new ArrayList(lines);
			   // The first line's tax sets the reference. Its income rate is copied onto that tax
			   // object, and any line with a tax that is not equals() to it splits posting into
			   // one bill per line.
			   tax = subjectLists.get(0).getTaxs();
			   tax.setIncomeRates(subjectLists.get(0).getIncomeRates());
			   Iterator it = subjectLists.iterator();
			   while(it.hasNext()){
				   StaffApplyLineVO lvo = (StaffApplyLineVO)it.next();
				   if(!tax.equals(lvo.getTaxs())){
					    taxCommon = false;
					    break;
				   }
			   }
			}
			if(taxCommon){
				//所有的行的税种都是相同的
			   valueObject.setAddInfo("tax",tax);
		       billNo = apply.getCredentialsCode();
		       // A voucher with no existing prefixed code gets a new bill number from
		       // FinanceApiTypeCon.billNo before the single insertAp post.
		       if(StringUtils.isEmpty(billNo) || !billNo.startsWith("RIM")){
		    		billNo = FinanceApiTypeCon.billNo("RIM2","jindie_002",this.getConnection());
		       		apply.setCredentialsCode(billNo);
		       }
			   FinanceMessage message = new FinanceMessage(valueObject, "insertAp");
			   String result = (String) MessageCenter.send(message);
			   if("success".equals(result)){
				  apply.setCredentialsCode(billNo);
				  Iterator it = lines.iterator();
				  while(it.hasNext()){
					  StaffApplyLineVO lvo = (StaffApplyLineVO)it.next();
					  lvo.setCredentialsCode(billNo);
					  // Lines that are not new (oprStatus 1) take the header's oprStatus, which is
					  // 2 after the earlier switch, so the loop at the end writes them.
					  if(lvo.getOprStatus()!=1){
					      lvo.setOprStatus(valueObject.getOprStatus());
					  }
				  }
			   }else{
				  // An empty engine reply is reported as a configuration error. Otherwise the
				  // reply is appended with a trailing comma.
				  if(StringUtils.isEmpty(result)){
					  insertResult = "财务接口applicationContext_Engine.xml配置文件有错误,请检查!";
				  }else{
					insertResult += result+",";
				  }
				  apply.setCredentialsCode(null);
				  Iterator it = lines.iterator();
				  while(it.hasNext()){
					  StaffApplyLineVO lvo = (StaffApplyLineVO)it.next();
					  lvo.setCredentialsCode(null);
					  if(lvo.getOprStatus()!=1){
					      lvo.setOprStatus(valueObject.getOprStatus());
					  }
				  }
			   }
			}else{
				//所有的行的税种不是相同的
				StaffApplyVO clonePayment = null;
				String billNOStr = "";
				Iterator it = subjectLists.iterator();
				while(it.hasNext()){
				   StaffApplyLineVO lvo = (StaffApplyLineVO)it.next();
				   billNo = lvo.getCredentialsCode();
		           if(StringUtils.isEmpty(billNo) || !billNo.startsWith("RIM")){
		    		 billNo = FinanceApiTypeCon.billNo("RIM2","jindie_002",this.getConnection());
		       		 lvo.setCredentialsCode(billNo);
		           }
		          try{
				   // Each line is posted on a clone of the voucher that carries only that line,
				   // with that line's code, tax, amounts and income rate.
				   clonePayment = (StaffApplyVO)valueObject.clone();
				   clonePayment.setCredentialsCode(lvo.getCredentialsCode());
				   clonePayment.setNoTaxAmount(lvo.getNoTaxAmount());
				   clonePayment.setInputTax(lvo.getInputTax());
				   TaxsVO taxvo  = lvo.getTaxs();
				   taxvo.setIncomeRates(lvo.getIncomeRates());
				   clonePayment.setAddInfo("tax",taxvo);
				   clonePayment.setAddInfo("Currency",currency);
				   clonePayment.setAddInfo("partB",apply.getProviderDirectory());
				   Collection coll = new HashSet();
				   coll.add(lvo);
				   clonePayment.setStaffApplyLine(coll);
				   FinanceMessage message = new FinanceMessage(clonePayment, "insertAp");
				   String result = (String) MessageCenter.send(message);
				   if("success".equals(result)){
						  lvo.setCredentialsCode(billNo);
						  if(lvo.getOprStatus()!=1){
						      lvo.setOprStatus(valueObject.getOprStatus());
						  }
						  // Bill numbers of successful lines are joined with commas, and the
						  // trailing comma is dropped below. Example: two successful lines with
						  // numbers X and Y give a header code of "X,Y".
						  billNOStr += billNo+",";
					   }else{
						  if(StringUtils.isEmpty(result)){
							  insertResult = "财务接口applicationContext_Engine.xml配置文件有错误,请检查!";
						  }else{
							  insertResult += result+",";
						  }
						  lvo.setCredentialsCode(null);
					   }
				  }catch(CloneNotSupportedException e){
					  e.printStackTrace();
					  insertResult = "财务接口applicationContext_Engine.xml配置文件有错误,请检查!";
				  }
				  
				}
				if(billNOStr.endsWith(",")){
					billNOStr = billNOStr.substring(0, billNOStr.lastIndexOf(","));
				}
				apply.setCredentialsCode(billNOStr);
			}
			Iterator it = lines.iterator();
			while(it.hasNext()){
				StaffApplyLineVO lvo = (StaffApplyLineVO)it.next();
				// Only lines with oprStatus 2 are written back here. The header itself is written
				// only when it started at oprStatus 0.
				if(lvo.getOprStatus()==2){
				   getBfpDao().update(lvo);
				}
			}
			
		}
		if(update){
			getBfpDao().update(valueObject);
		}
		valueObject.setAddInfo("insertResult",insertResult);
		return valueObject;
	}
	
	//此StaffApply为操作的对象,exceptions为接收异常类的集合
	public void checkLock(IShareObject shareObject,ArrayList exceptions,boolean warn) throws BfpException{
		if(shareObject==null)
		{
			throw new BfpException("null object error!");
		}
		StaffApplyVO applyVo = (StaffApplyVO)shareObject;
		// A carried-out purchase request's plan becomes the relative, whose amounts are subtracted
		// later for vouchers that are not yet submitted.
		if(applyVo.getPurchaseAsk()!=null&&applyVo.isCarryOut())
			applyVo.setRelative(applyVo.getPurchaseAsk().getPurchasePlan());
		Collection<StaffApplyLineVO> lines = (Collection<StaffApplyLineVO>)applyVo.getLine("staffApplyLine");
		if(lines != null && !lines.isEmpty()){
			
			Set<StaffApplyLineVO> shareLines = new HashSet<StaffApplyLineVO>();
			if(applyVo.getPurchaseAsk()!=null&&(!applyVo.isCarryOut())){
				for(StaffApplyLineVO line:lines){	
					if((line.getPurchaseLineOid() == null ||line.getPurchaseLineOid().trim().equals("")))
						shareLines.add(line);
				}
			}else{
				shareLines.addAll(lines);
			}
				applyVo.setStaffApplyLine(shareLines);
		}
		//待校验的科目信息，value依次为：0 目标成本 1 锁定金额 2 禁止比例 3 提醒比例 4 科目struid 5 是否叶子科目 6 科目名称
		Map<String,ArrayList> subejctList=findSubjectInfo(shareObject);
		if(subejctList != null && subejctList.size()>0){
			StaffApplyVO originalObject = null;//原始客体
			Collection<StaffApplyLineVO> oldLines = null;
			// For submitted (2) or effective (3) vouchers, the stored original is loaded with the
			// same line filter, so the amounts already counted can be taken off.
			if(shareObject.getStatus()==3||shareObject.getStatus()==2){
				originalObject = (StaffApplyVO)getBfpDao().findOriginalValueObject(shareObject);
				oldLines = (Collection<StaffApplyLineVO>)originalObject.getLine("staffApplyLine");
				if(oldLines != null && !oldLines.isEmpty()){
					
					Set<StaffApplyLineVO> shareLines = new HashSet<StaffApplyLineVO>();
					if(originalObject.getPurchaseAsk()!=null&&(!originalObject.isCarryOut())){
						for(StaffApplyLineVO line:oldLines){	
							if(line.getPurchaseLineOid() == null ||line.getPurchaseLineOid().trim().equals(""))
								shareLines.add(line);
						}
					}else{
						shareLines.addAll(oldLines);
					}
					originalObject.setStaffApplyLine(shareLines);
				}
			}
			Iterator iter = subejctList.entrySet().iterator();
			
			while(iter.hasNext()){
				Map.Entry entry = (Map.Entry)iter.next();
				ArrayList shareInfo = (ArrayList)entry.getValue();
				BigDecimal totalAmt = BigDecimal.ZERO;//当前新旧单据对应科目的实际发生金额
				BigDecimal finalAmt = BigDecimal.ZERO;//当前新旧单据对应科目的目标成本金额
				BigDecimal costAmt =shareInfo.get(0)==null?BigDecimal.ZERO:(BigDecimal)shareInfo.get(0);
				BigDecimal lockAmount =shareInfo.get(1)==null?BigDecimal.ZERO:(BigDecimal)shareInfo.get(1);        // 锁定金额
				Integer forbidscale = (Integer)shareInfo.get(2)==null?0:(Integer)shareInfo.get(2);   // 禁止比例
				Integer warnscale = (Integer)shareInfo.get(3)==null?0:(Integer)shareInfo.get(3);	// 提醒比例
				String struid = (String)shareInfo.get(4);   //科目struid
				boolean leaf = ((Integer)shareInfo.get(5)==1)?true:false;//叶子科目
				String subjectName = (String)shareInfo.get(6);	//科目名称
				// Usage starts from the subject's locked amount. The voucher's live lines are
				// added, and relative or original lines are subtracted. Matching uses a struId
				// prefix, so lines on descendant subjects count toward the parent.
				totalAmt = lockAmount;
				finalAmt = costAmt;
				BigDecimal scale =BigDecimal.ZERO;  //占用比例
				List<ICostSubject> list=getCostSubjectLineBySubject(shareObject,struid,leaf);
				if(list.size()>0)
				{
					if(finalAmt.compareTo(BigDecimal.ZERO)!=0)
					{
						//单据自身的明细行
						Collection<ICostSubject> subjectLines = shareObject.getSubjectLines();
						if(subjectLines!=null && subjectLines.size()>0){
							for(Iterator<ICostSubject> itera = subjectLines.iterator();itera.hasNext();){
								ICostSubject subject = itera.next();
								if(subject.getOprStatus()==3)
									continue;//如果当前单据条目已经删除，则不用再计算
								ProjectAccountLineVO acccountline = subject.getCostSubject();
								if(acccountline!=null&&acccountline.getStruId().startsWith(struid)){
									BigDecimal amount = subject.getAmount()==null?BigDecimal.ZERO:subject.getAmount();
										totalAmt = totalAmt.add(amount);						
								}
							}
							
						}
						//非提交、生效状态时，减去关联单据对应科目的金额
						if(shareObject.getStatus()!=3&&shareObject.getStatus()!=2&&shareObject.getRelative()!=null){
							IShareObject relative= shareObject.getRelative();	
							List<ICostSubject> relativeSubjectlist=getCostSubjectLineBySubject(relative,struid,leaf);
							if(relativeSubjectlist.size()>0){
								for(ICostSubject subject:relativeSubjectlist){
									BigDecimal amt=subject.getAmount()==null?BigDecimal.ZERO:subject.getAmount();
									totalAmt = totalAmt.subtract(amt);
								}
							}
								
						}
						if((shareObject.getStatus()==3||shareObject.getStatus()==2)&&originalObject!=null)
						{
							Collection<ICostSubject> originalSubjectLines = originalObject.getSubjectLines();
							if(originalSubjectLines!=null && originalSubjectLines.size()>0){
								for(Iterator<ICostSubject> itera = originalSubjectLines.iterator();itera.hasNext();){
									ICostSubject subject = itera.next();
									ProjectAccountLineVO acccountline = subject.getCostSubject();
									if(acccountline!=null&&acccountline.getStruId().startsWith(struid))							{
										BigDecimal amount = subject.getAmount()==null?BigDecimal.ZERO:subject.getAmount();
										totalAmt = totalAmt.subtract(amount);
									}
								}
							}
						}
						
						scale = totalAmt.multiply(new BigDecimal(100)).divide(finalAmt,2,RoundingMode.HALF_UP);
						if(warn){
						// In warn mode a warning is added when the ratio is above a non-zero warn
						// percentage and does not exceed the forbid percentage. When it is above a
						// non-zero forbid percentage, an exception is thrown instead.
						if((forbidscale == 0||scale.compareTo(new BigDecimal(forbidscale))!=1)&&(warnscale != 0&&scale.compareTo(new BigDecimal(warnscale))==1))
							exceptions.add(this.getBfpException("B-COST-000003",new String[]{"项目科目："+subjectName,scale.setScale(2,BigDecimal.ROUND_HALF_UP).toString()+"%"}));
						else if(forbidscale != 0&&scale.compareTo(new BigDecimal(forbidscale))==1)
							{
							   throw new BfpException("项目科目："+subjectName + "科目成本超出目标成本(禁止比例"+forbidscale+"% 当前比例"+scale+"%),请核实！");
							   }
						}
						else
						{
							if(forbidscale != 0&&scale.compareTo(new BigDecimal(forbidscale))==1)
							 throw new BfpException("项目科目："+subjectName + "科目成本超出目标成本(禁止比例"+forbidscale+"% 当前比例"+scale+"%),请核实！");
						}
					}
					else
					{
						// With a zero target the ratio stays 0. In warn mode a warning is added
						// when only the warn percentage is set or both are set. Outside warn mode
						// any non-zero forbid percentage throws.
						if(warn){
						if((forbidscale == 0&&warnscale != 0)||(finalAmt.compareTo(BigDecimal.ZERO)==0&&(forbidscale != 0&&warnscale != 0)))
							exceptions.add(new BfpException("项目科目："+subjectName + "科目成本超出目标成本,请核实！"));
						}else
						{
							if(forbidscale != 0)
								throw new BfpException("项目科目："+subjectName + "科目成本超出目标成本(禁止比例"+forbidscale+"% 当前比例"+scale+"%),请核实！");
								
						}
					 }
				}
			   }
			// The original object's full line set is restored, and so are the voucher's lines and
			// relative below, since they were replaced only for the calculation.
			if(originalObject!=null)
				originalObject.setStaffApplyLine(oldLines);
		}
		applyVo.setStaffApplyLine(lines);
		applyVo.setRelative(null);
	}
	
	/**
	 * Returns true when either the company has budget control enabled or the project's cost
	 * parameters are enabled. A null company or project simply contributes false.
	 */
	private boolean isStartBudgetAndCost(CompanyVO company,ProjectVO project) throws BfpException
	{
		boolean isStartBudget = false;
		boolean isStartCost = false;
		if(company!=null)
		{
			IBudgetValidateCommon budValidate=(IBudgetValidateCommon)BeanFactoryUtil._singleton().getBean("budgetValidateCommon");
			isStartBudget = budValidate.isEnableBud(company);
		}
		if(project!=null)
		{
			//获取成本设置信息 根据项目oid
			ProjectParamVO pparamvo = ((ProjectParamDomain)getDomain(	"ProjectParam")).findProjectParamByProject(project.getOid());
			if(pparamvo!=null)
				isStartCost = pparamvo.isEnable();
		}
		if(!(isStartBudget||isStartCost))
			return false;
		else return true;
	}
	
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL or HQL literal. Example:
	 * a'b becomes a''b. String.valueOf turns null into the text "null".
	 */
	private static String escapeLiteral(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Turns a comma list into a quoted IN list. Each item is trimmed, one pair of surrounding
	 * quotes is stripped, empty items are dropped, and each item is escaped and requoted. Example:
	 * " 'a', b ,," becomes "'a','b'". null is returned as null, and a list with no items gives "".
	 */
	private static String toInList(String oids)
	{
		if(oids == null)
			return oids;
		StringBuilder sb = new StringBuilder();
		for(String item : oids.split(","))
		{
			String v = item.trim();
			if(v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
				v = v.substring(1, v.length() - 1);
			if(v.length() == 0)
				continue;
			if(sb.length() > 0)
				sb.append(",");
			sb.append("'").append(escapeLiteral(v)).append("'");
		}
		return sb.toString();
	}
	

	
	/*-----------------------------------------------------以下为Domain的自定义服务方法------------------------------------------------*/
	/**
	 * 获取项目中所有生效的供应商信息的第一条信息
	 */
	public ProjectPartnerVO getProjectPartnerValue() throws SysException {
		// Returns the partner with the lowest code among all partners in status 3, or null if
		// there are none. The query is not filtered by any project.
		ProjectPartnerVO projectPartner = null;
		String hql = " from ProjectPartnerVO ProjectPartnerVO where ProjectPartnerVO.status=3 order by ProjectPartnerVO.code";
		List list = getBfpDao().findByHQL(hql);
		if (list != null && !list.isEmpty()) {
			projectPartner = (ProjectPartnerVO) list.get(0);
		}
		return projectPartner;
	}
	
	/**
	 * 根据科目oid集合查询项目科目或公司科目
	 * @param vo 非合同付款单
	 * @param budgetItem_oid 科目oid集合
	 * @return List<Object> 
	 * @throws BfpException
	 */
	public List findSubjectProjectAndCompany(StaffApplyVO vo,String budgetItem_oid) throws BfpException {
		// A voucher with no project looks up company subjects, and one with a project looks up
		// project subjects, by oid. The query is run again when the result is returned.
		String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
		String hql="";
		if(projectOid==null || "".equals(projectOid)){
			hql+=" from CmpAndProAccountLineVO CmpAndProAccountLineVO where CmpAndProAccountLineVO.oid in ("+toInList(budgetItem_oid)+")";
		}else{
			hql+= " from ProjectAccountLineVO ProjectAccountLineVO where ProjectAccountLineVO.oid in ("+toInList(budgetItem_oid)+")";
		}
		
		return getBfpDao().findByHQL(hql)==null?null:getBfpDao().findByHQL(hql);
	}
	
	public BigDecimal findStaffTotalUnVerificationBorrow(String staffOid,StaffApplyVO vo,Date date) throws BfpException{
		// Moving the date forward one day and comparing with < means records created at any time
		// on the given day are included.
		date = HDateTime.addDay(date, 1);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		
		// Sums the paid amount of effective (status 3) borrow ledger rows for the voucher's borrow
		// unit and the given staff member.
		String unit = vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid();
		String dateStr = f.format(date);
		String sql= "SELECT sum(book.FhavePayMent) from TSERVICECOMEGOBOOK book left join TStaffBorrow borrow on book.fmclassNameOid=borrow.foid where borrow.FborrowUnit='"+escapeLiteral(unit)+"' and book.FMCLASSOID='StaffBorrow' AND book.ENTITYMETAVALUE='StaffVO'"+
		" and book.ENTITYOID='"+escapeLiteral(staffOid)+"' and book.fstatus=3 and book.fcreatetime<'"+dateStr+"'";
		// Expense type 3 sums rows for the payee provider directory instead, and returns zero when
		// there is none.
		if (3==vo.getExpenseType()) {
			if(vo.getProviderDirectory()==null)
				return BigDecimal.ZERO;
			sql= "SELECT sum(book.FhavePayMent) from TSERVICECOMEGOBOOK book left join TStaffBorrow borrow on book.fmclassNameOid=borrow.foid where borrow.FborrowUnit='"+escapeLiteral(unit)+"' and book.FMCLASSOID='StaffBorrow' AND book.ENTITYMETAVALUE='ProviderDirectoryVO'"+
			" and book.ENTITYOID='"+escapeLiteral(vo.getProviderDirectory().getOid())+"' and book.fstatus=3 and book.fcreatetime<'"+dateStr+"'";
		}
		String strWhere=" and ";
		// Rows are limited to the voucher's project, or, when it has no project, to the company's
		// rows without a project.
		if(vo.getProject()!=null)
		{
			strWhere=" and book.fproject='"+escapeLiteral(vo.getProject().getOid())+"' ";
		}else
		{
			strWhere=" and book.fcompanyoid='"+escapeLiteral(vo.getCompany().getOid())+"' and book.fproject  is null  ";
		}
		sql+=strWhere;
		List<List<BigDecimal>> list = getBfpDao().findBySQL(sql+strWhere);
		BigDecimal amount = BigDecimal.ZERO;
		// A query with no rows, or a null SUM, gives zero.
		if(list!=null&&!list.isEmpty()&&list.get(0)!=null && list.get(0).get(0)!=null)
			amount = list.get(0).get(0);
		return amount;
	}
	/**
	 * Holds the exact name of the service method findSupplierTotalUnVerificationBorrow.
	 */
	public final String FINDSUPPLIERTOTALUNVERIFICATIONBORROW="findSupplierTotalUnVerificationBorrow";
	/**
	 * Holds the code "StaffApply", the same text used as the source bill class for staff
	 * counterparties in genFinancePaynMake.
	 */
	public static final String voucherType = "StaffApply";
	/**
	 * Sums paid, effective borrow ledger rows for the voucher's provider directory and borrow
	 * unit, within the same date, project and company limits as the staff version. Without a
	 * provider directory it returns zero.
	 */
	public BigDecimal findSupplierTotalUnVerificationBorrow(String staffOid,StaffApplyVO vo,Date date) throws BfpException {
		date = HDateTime.addDay(date, 1);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		
		String dateStr = f.format(date);
		String supplier = "";
		String unit = vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid();
		BigDecimal amount = BigDecimal.ZERO;
		if(vo.getProviderDirectory()!=null)
		{
			supplier = vo.getProviderDirectory().getOid();
			String sql = "SELECT sum(book.FhavePayMent) from TSERVICECOMEGOBOOK book left join TStaffBorrow borrow on book.fmclassNameOid=borrow.foid where borrow.FborrowUnit='"+escapeLiteral(unit)+"' and book.FMCLASSOID='StaffBorrow' AND book.ENTITYMETAVALUE='ProviderDirectoryVO'"+
			" and book.ENTITYOID='"+escapeLiteral(vo.getProviderDirectory().getOid())+"' and book.fstatus=3 and book.fcreatetime<'"+dateStr+"'";
			String strWhere="";
			if(vo.getProject()!=null)
			{
				strWhere=" and fproject='"+escapeLiteral(vo.getProject().getOid())+"' ";
			}else
			{
				strWhere=" and fcompanyoid='"+escapeLiteral(vo.getCompany().getOid())+"' and fproject  is null  ";
			}
			sql+=strWhere;
			List<List<BigDecimal>> list = getBfpDao().findBySQL(sql);
			if(list!=null&&!list.isEmpty()&&list.get(0)!=null && list.get(0).get(0)!=null)
				amount = list.get(0).get(0);
		}
		return amount;
	}
	
	/**
	 * Applies only to an in-form update (oprStatus 2) with costAccount "true" and saveInMatter
	 * TRUE. If any payment voucher not in status 7 references ledger entries from this voucher's
	 * lines, the voucher goes through updateInMatter and CostHelper.subjectAdjust instead of the
	 * normal saveInMatter.
	 */
	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException
	{
		//表体界面内部删除触发
		//案例=表体行在付款单使用了，不能删除
		if(valueObject.getOprStatus()==2&&"true".equals(valueObject.getAddInfo("costAccount")+"")&&Boolean.TRUE.equals(valueObject.getAddInfo("saveInMatter")))
		{
			//判断表体行对应的付款单是否有用该单据的表体行维护，如果有不给予删除
			String sql="SELECT fk.foid,book.FhavePayment from TSERVICECOMEGOBOOK book, TStaffApplyLine mx,TFinancePayMakeLine fkmx,TFinancePayMake fk  where" 
					 + " book.fmclassLineOid=mx.foid and fkmx.fParent=fk.foid and fkmx.fbookoid=book.foid and fk.FSTATUS <>7"
					 + " and mx.fparent='"+escapeLiteral(valueObject.getOid())+"'";
			List list = getBfpDao().findBySQL(sql);
			
			if(list!=null&&!list.isEmpty())
			{
				// subjectAdjust is set before updateInMatter runs, so the update sees the flag.
				valueObject.setAddInfo("subjectAdjust", true);	
				IAssignObject vo =(IAssignObject) super.updateInMatter(valueObject);
				CostHelper costHelper = new CostHelper(getBfpDao());
				costHelper.subjectAdjust(vo);
				return vo;
			}else
				return super.saveInMatter(valueObject);
		}
		return super.saveInMatter(valueObject);
	}
	
}
