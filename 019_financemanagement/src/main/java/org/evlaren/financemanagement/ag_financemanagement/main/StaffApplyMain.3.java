package org.evlaren.financemanagement.ag_financemanagement.main;

import com.fennorex.ris.core.vo.IPDataVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffSupplyOrderVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements IStaffApplyMain, IAssignMain, IBudgetSubjectBookMain {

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
		List paramList = new ArrayList();
		Map<String, String> Conds = new HashMap<String, String>();
		// 查找不在付款凭证里面的供应单
		Conds.put("supplyConVoucherid", "");
		if (vo.getCompany() != null) {
			Conds.put("company", vo.getCompany().getOid().toString());
		}

		if (vo.getProject() != null) {
			Conds.put("project", vo.getProject().getOid().toString());
		}

		// An empty partA is sent when no provider is chosen, so the condition key is always
		// present.
		Conds.put("partA", vo.getProviderDirectory() == null ? "" : vo.getProviderDirectory().getOid());

		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(new Integer(2), int.class));

		List rs = (List) this.InvokeCtrlService("findSupplyOrder", paramList);

		Collection<StaffSupplyOrderVO> coll = null;

		if (coll == null) {
			// A LinkedHashSet keeps the service's row order and ignores duplicate orders as
			// defined by StaffSupplyOrderVO equality.
			coll = new LinkedHashSet<StaffSupplyOrderVO>();
		}

		for (Iterator it = rs.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			StaffSupplyOrderVO or = new StaffSupplyOrderVO();
			// 供应单
			SupplyApplicationVO supplyVoucherID = new SupplyApplicationVO();
			// These fields are read without a null check, so every returned row must carry them or
			// a NullPointerException is thrown.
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
			// orderDate must be a non-null Timestamp in every row; it is narrowed to a date-only
			// java.sql.Date.
			or.setOrderDate(new java.sql.Date(((java.sql.Timestamp) row.get("orderDate")).getTime()));

			or.setSumApplyPrice(new BigDecimal(row.get("sumApplyPrice") == null ? "0" : row.get("sumApplyPrice").toString()));

			// The amount still open for application is the cumulative requested amount minus the
			// sum already applied. For example, 10000 requested and 6000 applied gives 4000.
			or.setApplyPrice(or.getAlreadyAmount().subtract(or.getSumApplyPrice()));

			// Rows built here are marked with status 1, which marks them as new.
			or.setOprStatus((short) 1);
			coll.add(or);

		}
		return coll;

	}

	/*
	 * 功能：查询某项目的第一个合作伙伴
	 */
	private ProjectPartnerVO queryFirstParter(String projectOid) throws BfpException {
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(projectOid, String.class));
		ProjectPartnerVO partner = (ProjectPartnerVO) InvokeCtrlService("queryFirstParter", params);
		return partner;
	}

	public void init(StaffApplyVO vo) throws BfpException {
		StaffVO staff = this.getUser().getStaff();// 经办人
		vo.setGestor(staff);
		vo.setApplier(staff);// 请款人
		// 自动带出甲方
		vo.setApplyUnit(queryFirstParter(vo.getProject() == null ? "" : vo.getProject().getOid()));

		// 费用类型
		vo.setExpenseType((short) 1);

		// Applications without a contract use expense type 3 and show the provider field; all
		// other activities keep type 1 and hide it.
		if ("StaffApplyNoContract".equals(this.getMActivity().getCode())) {
			vo.setExpenseType((short) 3);
			addInitData("showProvider", true);

			String noProviderDirectory = SystemParametersUtil.getInstance().getValue("noProviderDirectory");
			if (StringUtils.isNotEmpty(noProviderDirectory)) {
				// The front end receives noProviderDirectory only when the system parameter is
				// set, and it is true only for the exact value "1".
				addInitData("noProviderDirectory", "1".equals(noProviderDirectory));
			}
		} else {
			addInitData("showProvider", false);
		}
		if (vo.getApplier() != null && vo.getApplier().getFirmPosition() != null) {
			String positionName = vo.getApplier().getFirmPosition().getName();
			this.addInitData("position", positionName);
		}
		// A configured default supplier also fills in the bank name, payment bank and account, so
		// these fields start out consistent with it.
		ProviderDirectoryVO defaultSupplier = (ProviderDirectoryVO) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.defaultSupplier,
				vo.getCompany(), vo.getProject());
		if (defaultSupplier != null) {
			vo.setProviderDirectory(defaultSupplier);
			vo.setBankName(defaultSupplier.getBankName());
			vo.setPaymentBank(defaultSupplier.getPaymentBank());
			vo.setBankAccount(defaultSupplier.getBankAccount());

		}

		if (this.isAutoGenVoucherID()) {
			enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		} else {
			enrollComponentStatus("model.oprValueObject.voucherID", false, true);
		}

		// Unboxing assumes the setting always yields a Boolean; a null value would throw here.
		boolean borrowManualConfirm = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.borrowManualConfirm, vo.getCompany(),
				vo.getProject());
		addInitData("borrowManualConfirm", borrowManualConfirm);
		// With manual borrow confirmation enabled, automatic verification of borrowings starts
		// switched off.
		if (borrowManualConfirm) {
			vo.setVerificationBorrow(false);
		}

		if (staff != null) {
			DepartmentVO dept = staff.getDepartment();
			vo.setApplyDepartment(dept);

			//根据申请人和申请日期查询未核销借款的合计金额
			List<ServiceParam> splst = new ArrayList<ServiceParam>();
			// The applier was just set from the current staff, so it is non-null inside this
			// block.
			splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
			splst.add(new ServiceParam(vo, StaffApplyVO.class));
			// When no apply date is set, today is used as the cut-off for unverified borrowings.
			splst.add(new ServiceParam(vo.getApplyDate() == null ? new java.sql.Date(System.currentTimeMillis()) : vo.getApplyDate(), java.sql.Date.class));

			BigDecimal amount = (BigDecimal) this.InvokeCtrlService("findStaffTotalUnVerificationBorrow", splst);
			vo.setUnVerification(amount);
		}

		setBugdetPlanMCLine(vo);
	}

	/*
	 * 功能：当请款人改变时，对页面的一些参数赋值
	 */
	public void onApplierChange() throws BfpException {
		// The UI metadata is rebuilt before the value object is read, because this runs as an AJAX
		// field event and not as a full page action.
		this.setUiEvent(true);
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
			// A position chosen on the page takes priority over the applier's stored position and
			// department.
			String firmPostionOid = getParameter("model.oprValueObject.applier_firmPosition");
			if (!StringUtils.isEmpty(firmPostionOid)) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam("FirmPositionVO", java.lang.String.class);
				paramList.add(param);
				param = new ServiceParam(firmPostionOid, java.lang.String.class);
				paramList.add(param);
				position = (FirmPositionVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
				if ((position != null)) {
					OrgUnitVO org1 = position.getSuperOrgUnit();
					// 沿上级单元向上查找所属部门，最多查找50层
					int i = 50;
					// Climbs at most 50 levels of nested firm positions, so a cycle in the org
					// tree cannot loop forever; when the budget runs out, org1 is still a
					// FirmPositionVO and the department is left unchanged.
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

			List<ServiceParam> splst = new ArrayList<ServiceParam>();
			splst.add(new ServiceParam(vo.getApplier().getOid(), String.class));
			splst.add(new ServiceParam(vo, StaffApplyVO.class));
			splst.add(new ServiceParam(vo.getApplyDate() == null ? new java.sql.Date(System.currentTimeMillis()) : vo.getApplyDate(), java.sql.Date.class));

			BigDecimal amount = (BigDecimal) this.InvokeCtrlService("findStaffTotalUnVerificationBorrow", splst);
			vo.setUnVerification(amount);
			// A new applier invalidates every amount and every detail line tied to the previous
			// applier, so they are reset here.
			vo.setPurchaseAsk(null);
			vo.setCarryOut(false);
			vo.setChae(null);
			vo.setApplyMoney(null);
			vo.setAllApplyAmount(null);
			Collection lines = (Collection) vo.getLine("staffApplyLine");
			if (lines != null && !lines.isEmpty()) {
				removeAllDetail(vo);
			}

			if (position != null) {
				String positionName = position.getName();
				this.addInitData("position", positionName);
			} else
				vo.setUnVerification(BigDecimal.ZERO);
			setBugdetPlanMCLine(vo);
		} else {
			vo.setUnVerification(BigDecimal.ZERO);
		}
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}

	// 删除所有明细行
	private void removeAllDetail(IBfpValueObject valueobject) {
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines != null) {
			Iterator it = lines.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Collection<IDetailValueObject> line = (Collection<IDetailValueObject>) entry.getValue();
				if (line != null) {
					for (Iterator iter = line.iterator(); iter.hasNext();) {
						IDetailValueObject valueObject1 = (IDetailValueObject) iter.next();
						// Status 1 marks a line that is new and has never been saved, so it is
						// dropped from the collection; any other line must stay and be flagged for
						// deletion so the save step can remove it from storage.
						if (valueObject1.getOprStatus() == 1) {
							iter.remove();
						} else {
							deleteOprStatus(valueObject1);
						}
					}
				}

			}
			// Only the detail collections are changed; the header fields stay untouched.
			return;
		}
	}

	/*
	 * 功能：将明细行以及子行利用递归原理全部设为删除状态
	 */
	private void deleteOprStatus(IDetailValueObject valueObject) {
		// Status 3 marks deletion, applied to this row and then recursively to every child line,
		// so no child survives a deleted parent.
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
		Map map = new HashMap();
		// The company-subject picker is limited only when there is no project; otherwise the
		// project picker below applies. Subject type 2 is passed in both cases.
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
		String code = action.getCode();// 动作的Code
		// Clearing oprValueObject before create makes the new document start empty instead of
		// copying the one currently open.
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
			Collection lines = (Collection) vo.getLine("staffApplyLine");
			if (lines != null && !lines.isEmpty()) {
				removeAllDetail(vo);
			}
			// Changing the department empties the lines and sets the totals to zero, keeping the
			// header totals consistent with the now-empty detail.
			vo.setApplyMoney(BigDecimal.ZERO);
			vo.setAllApplyAmount(BigDecimal.ZERO);
			vo.setApplySumAmount(BigDecimal.ZERO);
			vo.setApplyDate(null);
			vo.setChae(BigDecimal.ZERO);
		}
		setBugdetPlanMCLine(vo);
		this.addInitData("oprValueObject", vo);

		short oprStatus = vo.getOprStatus();
		// Status 2 means an existing document is being modified; its company and project then
		// become read-only.
		if (oprStatus == 2) {
			// 修改时公司和项目不可编辑
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		initEditUI();
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Runs before the generic action handling, so budgetExecuteDetail completes before the
		// superclass processes the same action.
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
		// List views receive the amount already paid for each document, summed from the come-go
		// book, with 0 when there are no rows.
		if ("queryData".equals(code) || "commonQuery".equals(code) || "fresh".equals(code)) {
			List list = (List) getBfpActivityContext().get("queryList");
			if (list != null && !list.isEmpty()) {
				BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
				for (int i = 0; i < list.size(); i++) {
					StaffApplyVO vo = (StaffApplyVO) list.get(i);
					String oid = vo.getOid();
					// Single quotes in the oid are doubled so the value stays inside the SQL
					// string literal.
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
		// Outside create, the current value object is used as a fallback when no operating object
		// is loaded.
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
		if (staffApply != null) {
			boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, staffApply.getCompany(),
					staffApply.getProject());
			addInitData("monthFinancingRequiredSubject", monthFinancingRequiredSubject);
			boolean costApplyEnableFinancing = this.getCostApplyEnableFinancing(staffApply);
			addInitData("costApplyEnableFinancing", costApplyEnableFinancing);
			addInitData("bugdetPlanMCMoney", staffApply.getBudgetPlanMCLine() == null ? BigDecimal.ZERO : staffApply.getBudgetPlanMCLine().getReviewMoney());

			BigDecimal usingMoney = BigDecimal.ZERO;
			BigDecimal restMoney = BigDecimal.ZERO;

			// Budget usage is computed only when financing is enabled for cost applications and a
			// budget plan line is set. Documents in status 2 or 3 are counted.
			if (costApplyEnableFinancing && !monthFinancingRequiredSubject && staffApply.getBudgetPlanMCLine() != null) {

				// 单引号转义，防止SQL注入
				String sql = "SELECT sum(FapplySumAmount) from  TSTAFFAPPLY  where fbudgetPlanMCLine='"
						+ String.valueOf(staffApply.getBudgetPlanMCLine().getOid()).replace("'", "''") + "' and fstatus in(2,3)";
				// When the document is being modified, its own saved amount is excluded so it is
				// not counted twice.
				if (staffApply.getOprStatus() == 2) {
					sql += " and foid<>'" + String.valueOf(staffApply.getOid()).replace("'", "''") + "'";
				}
				List l = this.findBySQL(sql);
				if (CollectionUtils.isNotEmpty(l)) {
					List lst = (List) l.get(0);
					usingMoney = NumberUtils.getBD(lst.get(0));
					// The remainder is the reviewed budget minus the amount in use. For example,
					// 100000 reviewed and 35000 used leaves 65000.
					restMoney = NumberUtils.sub(staffApply.getBudgetPlanMCLine().getReviewMoney(), usingMoney);
				}
			}

			this.addInitData("usingMoney", usingMoney);
			this.addInitData("restMoney", restMoney);

		}
	}
}
