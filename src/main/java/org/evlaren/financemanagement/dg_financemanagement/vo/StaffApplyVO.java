package org.evlaren.financemanagement.dg_financemanagement.vo;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetSubjectVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * <p>Title: 员工申请VO</p>
 * <p>Description: 员工申请VO</p>
 */
public class StaffApplyVO extends PVoucherWithAttachmentVO implements IBudgetCommonVO,
		IAssignObject,IShareObject,IBudgetCostVO,ICertificatePayVoucherVO{

	private static final long serialVersionUID = -4893406262280264436L;
	// 用存放科目和对应的金额
	private Map<ICostSubject, BigDecimal> map;

	// 关联对象
	private IShareObject shareObject;


	/**
	 * 申请人
	 */
	public final static String APPLIER = "applier";
	private StaffVO applier;
	public final static String CREDENTIALSCODE = "credentialsCode";
	private String credentialsCode;
	public final static String BANKNAME = "bankName";
	private String bankName;
	public final static String TITLENAME = "titleName";
	private String titleName;
	public final static String NOINVOUCHER = "noInVoucher";
	private String noInVoucher;
	public final static String PAYMENTBANK = "paymentBank";
	private String paymentBank;
	public final static String BANKACCOUNT = "bankAccount";
	private String bankAccount;
	public final static String COSTCODE = "costCode";
	private String costCode;
	public final static String APPLYDEPARTMENT = "applyDepartment";
	private DepartmentVO applyDepartment;
	// 采购申请
	public final static String PURCHASEASK = "purchaseAsk";
	private PurchaseProgrammeVO purchaseAsk;
	// 是否仅去柜台预支
	public final static String ATADVANCE = "atAdvance";
	private boolean atAdvance;
	// 是否有差旅费
	public final static String TRAVELBUR = "travelBur";
	private boolean travelBur;
	// 实施
	public final static String CARRYOUT = "carryOut";
	private boolean carryOut;
	// 旧实施
	public final static String OLDCARRYOUT = "oldCarryOut";
	private boolean oldCarryOut;
	// 已申请金额
	public final static String HAVEAPPLYAMOUNT = "haveApplyAmount";
	private BigDecimal haveApplyAmount;
	// 事后补录
	public final static String UNBUDGETAPPLY = "unbudgetApply";
	private boolean unbudgetApply;
	// 申请总额
	public final static String APPLYSUMAMOUNT = "applySumAmount";
	private BigDecimal applySumAmount;
	// 办理日期
	public final static String HANDLEDATE = "handleDate";
	private Date handleDate;
	// 登记预算
	public final static String BUDGETREGISTER = "budgetRegister";
	private boolean budgetRegister;
	// 对应预算子表
	public final static String BUDGETPLANMCLINE = "budgetPlanMCLine";
	private BudgetPlanMCLineVO budgetPlanMCLine;

	/**
	 * 日期
	 */
	private Date applyDate;

	/**
	 * 申请金额
	 */
	private BigDecimal applyMoney;

	/**
	 * 差额
	 */
	private BigDecimal chae;

	/**
	 * 所有申请总额
	 */
	private BigDecimal allApplyAmount;

	/**
	 * 自带发票
	 */
	public final static String OWNBILL = "ownBill"; //$NON-NLS-1$
	private boolean ownBill;

	/**
	 * 计划核销日期
	 */
	public final static String PLANVERIFICATEDATE = "planVerificateDate"; //$NON-NLS-1$
	private Date planVerificateDate;

	/**
	 * 实际核销日期
	 */
	public final static String ACTUALVERIFICATEDATE = "actualVerificateDate"; //$NON-NLS-1$
	private Date actualVerificateDate;

	/**
	 * 申请单位
	 */
	public final static String APPLYUNIT = "applyUnit"; //$NON-NLS-1$
	private ProjectPartnerVO applyUnit;

	/**
	 * 核销备注
	 */
	public final static String VERIFICATEREMARK = "verificateRemark"; //$NON-NLS-1$
	private String verificateRemark;

	/**
	 * 税率
	 */
	public final static String TAXS = "taxs"; //$NON-NLS-1$
	private TaxsVO taxs;

	/**
	 * 输入税额
	 */
	public final static String INPUTTAX = "inputTax"; //$NON-NLS-1$
	private BigDecimal inputTax;

	/**
	 * 不含税金额
	 */
	public final static String NOTAXAMOUNT = "noTaxAmount"; //$NON-NLS-1$
	private BigDecimal noTaxAmount;

	/**
	 * 供应商
	 */
	public final static String SUPPLIER = "supplier"; //$NON-NLS-1$
	private ProviderDirectoryVO supplier;

	/**
	 * 身份证 credentialsCode
	 *
	 * @return String
	 */
	public String getCredentialsCode() {
		return this.credentialsCode;
	}

	/**
	 * 身份证 credentialsCode
	 *
	 * @param credentialsCode
	 *            String
	 */
	public void setCredentialsCode(String credentialsCode) {
		this.credentialsCode = credentialsCode;
	}

	/**
	 * 开户行名称 bankName
	 *
	 * @return String
	 */
	public String getBankName() {
		return this.bankName;
	}

	/**
	 * 开户行名称 bankName
	 *
	 * @param bankName
	 *            String
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * 户名 titleName
	 *
	 * @return String
	 */
	public String getTitleName() {
		return this.titleName;
	}

	/**
	 * 户名 titleName
	 *
	 * @param titleName
	 *            String
	 */
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	/**
	 * 票据及编号 noInVoucher
	 *
	 * @return String
	 */
	public String getNoInVoucher() {
		return this.noInVoucher;
	}

	/**
	 * 票据及编号 noInVoucher
	 *
	 * @param noInVoucher
	 *            String
	 */
	public void setNoInVoucher(String noInVoucher) {
		this.noInVoucher = noInVoucher;
	}

	/**
	 * 账号 paymentBank
	 *
	 * @return String
	 */
	public String getPaymentBank() {
		return this.paymentBank;
	}

	/**
	 * 账号 paymentBank
	 *
	 * @param paymentBank
	 *            String
	 */
	public void setPaymentBank(String paymentBank) {
		this.paymentBank = paymentBank;
	}

	/**
	 * 领款单位 bankAccount
	 *
	 * @return String
	 */
	public String getBankAccount() {
		return this.bankAccount;
	}

	/**
	 * 领款单位 bankAccount
	 *
	 * @param bankAccount
	 *            String
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * 费用成本 costCode
	 *
	 * @return String
	 */
	public String getCostCode() {
		return this.costCode;
	}

	/**
	 * 费用成本 costCode
	 *
	 * @param costCode
	 *            String
	 */
	public void setCostCode(String costCode) {
		this.costCode = costCode;
	}

	/**
	 * 是否仅去柜台预支
	 *
	 * @return boolean
	 */
	public boolean isAtAdvance() {
		return this.atAdvance;
	}

	/**
	 * 是否仅去柜台预支 atAdvance
	 *
	 * @param atAdvance
	 *            boolean
	 */
	public void setAtAdvance(boolean atAdvance) {
		this.atAdvance = atAdvance;
	}

	/**
	 * 是否有差旅费
	 *
	 * @return boolean
	 */
	public boolean isTravelBur() {
		return this.travelBur;
	}

	/**
	 * 是否有差旅费 travelBur
	 *
	 * @param travelBur
	 *            boolean
	 */
	public void setTravelBur(boolean travelBur) {
		this.travelBur = travelBur;
	}

	/**
	 * 当前对象上定义的表体VO集合 Get the StaffApplyLine collection
	 */
	public Collection getStaffApplyLine() {
		return super.getLine("staffApplyLine");
	}

	/**
	 *
	 * @param StaffApplyLine
	 *            Collection
	 */
	public void setStaffApplyLine(Collection StaffApplyLine) {
		super.setLine("staffApplyLine", StaffApplyLine);
	}

	/**
	 * 旧实施 isOldCarryOut
	 *
	 * @return boolean
	 */
	public boolean isOldCarryOut() {
		return this.oldCarryOut;
	}

	/**
	 * 旧实施 setOldCarryOut
	 *
	 * @param oldCarryOut
	 *            boolean
	 */
	public void setOldCarryOut(boolean oldCarryOut) {
		this.oldCarryOut = oldCarryOut;
	}

	/**
	 * 税率 getTaxs
	 *
	 * @return TaxsVO
	 */
	public TaxsVO getTaxs() {
		return this.taxs;
	}

	/**
	 * 税率 setTaxs
	 *
	 * @param taxs
	 *            TaxsVO
	 */
	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	/**
	 * 核销备注 getVerificateRemark
	 *
	 * @return String
	 */
	public String getVerificateRemark() {
		return this.verificateRemark;
	}

	/**
	 * 核销备注 setVerificateRemark
	 *
	 * @param verificateRemark
	 *            String
	 */
	public void setVerificateRemark(String verificateRemark) {
		this.verificateRemark = verificateRemark;
	}

	/**
	 * 自带发票 isOwnBill
	 *
	 * @return boolean
	 */
	public boolean isOwnBill() {
		return this.ownBill;
	}

	/**
	 * 自带发票 setOwnBill
	 *
	 * @param ownBill
	 *            boolean
	 */
	public void setOwnBill(boolean ownBill) {
		this.ownBill = ownBill;
	}

	/**
	 * 计划核销日期 getPlanVerificateDate
	 *
	 * @return Date
	 */
	public Date getPlanVerificateDate() {
		return this.planVerificateDate;
	}

	/**
	 * 计划核销日期 setPlanVerificateDate
	 *
	 * @param planVerificateDate
	 *            Date
	 */
	public void setPlanVerificateDate(Date planVerificateDate) {
		this.planVerificateDate = planVerificateDate;
	}

	/**
	 * 实际核销日期 getActualVerificateDate
	 *
	 * @return Date
	 */
	public Date getActualVerificateDate() {
		return this.actualVerificateDate;
	}

	/**
	 * 实际核销日期 setActualVerificateDate
	 *
	 * @param actualVerificateDate
	 *            Date
	 */
	public void setActualVerificateDate(Date actualVerificateDate) {
		this.actualVerificateDate = actualVerificateDate;
	}

	/**
	 * 所有申请总额 getAllApplyAmount
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getAllApplyAmount() {
		return this.allApplyAmount;
	}

	/**
	 * 所有申请总额 setAllApplyAmount
	 *
	 * @param allApplyAmount
	 *            BigDecimal
	 */
	public void setAllApplyAmount(BigDecimal allApplyAmount) {
		this.allApplyAmount = allApplyAmount;
	}

	/**
	 * 差额 getChae
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getChae() {
		return this.chae;
	}

	/**
	 * 差额 setChae
	 *
	 * @param chae
	 *            BigDecimal
	 */
	public void setChae(BigDecimal chae) {
		this.chae = chae;
	}

	/**
	 * 申请金额 getApplyMoney
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getApplyMoney() {
		return this.applyMoney;
	}

	/**
	 * 申请金额 setApplyMoney
	 *
	 * @param applyMoney
	 *            BigDecimal
	 */
	public void setApplyMoney(BigDecimal applyMoney) {
		this.applyMoney = applyMoney;
	}

	/**
	 * 日期 getApplyDate
	 *
	 * @return Date
	 */
	public Date getApplyDate() {
		return this.applyDate;
	}

	/**
	 * 日期 setApplyDate
	 *
	 * @param applyDate
	 *            Date
	 */
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	/*
	 * 组件属性
	 */

	/**
	 * 申请人（员工）
	 *
	 * @return StaffVO
	 */
	public StaffVO getApplier() {
		return this.applier;
	}

	/**
	 * 申请人（员工） setApplier
	 *
	 * @param value
	 *            StaffVO
	 */
	public void setApplier(StaffVO value) {
		this.applier = value;
	}

	/**
	 * 申请部门 getApplyDepartment
	 *
	 * @return DepartmentVO
	 */
	public DepartmentVO getApplyDepartment() {
		return this.applyDepartment;
	}

	/**
	 * 申请部门 setApplyDepartment
	 *
	 * @param applyDepartment
	 *            DepartmentVO
	 */
	public void setApplyDepartment(DepartmentVO applyDepartment) {
		this.applyDepartment = applyDepartment;
	}

	/**
	 * 采购申请 getPurchaseAsk
	 *
	 * @return PurchaseProgrammeVO
	 */
	public PurchaseProgrammeVO getPurchaseAsk() {
		return this.purchaseAsk;
	}

	/**
	 * 采购申请 setPurchaseAsk
	 *
	 * @param purchaseAsk
	 *            PurchaseProgrammeVO
	 */
	public void setPurchaseAsk(PurchaseProgrammeVO purchaseAsk) {
		this.purchaseAsk = purchaseAsk;
	}

	/**
	 * 是否实施 isCarryOut
	 *
	 * @return boolean
	 */
	public boolean isCarryOut() {
		return this.carryOut;
	}

	/**
	 * 是否实施 setCarryOut
	 *
	 * @param carryOut
	 *            boolean
	 */
	public void setCarryOut(boolean carryOut) {
		this.carryOut = carryOut;
	}

	/**
	 * 已申请金额 getHaveApplyAmount
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getHaveApplyAmount() {
		return this.haveApplyAmount;
	}

	/**
	 * 已申请金额 setHaveApplyAmount
	 *
	 * @param haveApplyAmount
	 *            BigDecimal
	 */
	public void setHaveApplyAmount(BigDecimal haveApplyAmount) {
		this.haveApplyAmount = haveApplyAmount;
	}

	/**
	 * 事后补录 isUnbudgetApply
	 *
	 * @return boolean
	 */
	public boolean isUnbudgetApply() {
		return this.unbudgetApply;
	}

	/**
	 * 事后补录 setUnbudgetApply
	 *
	 * @param unbudgetApply
	 *            boolean
	 */
	public void setUnbudgetApply(boolean unbudgetApply) {
		this.unbudgetApply = unbudgetApply;
	}

	/**
	 * 申请总额 getApplySumAmount
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getApplySumAmount() {
		return this.applySumAmount;
	}

	/**
	 * 申请总额 setApplySumAmount
	 *
	 * @param applySumAmount
	 *            BigDecimal
	 */
	public void setApplySumAmount(BigDecimal applySumAmount) {
		this.applySumAmount = applySumAmount;
	}

	/**
	 * 办理日期 getHandleDate
	 *
	 * @return Date
	 */
	public Date getHandleDate() {
		return this.handleDate;
	}

	/**
	 * 办理日期 setHandleDate
	 *
	 * @param handleDate
	 *            Date
	 */
	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	/**
	 * 登记预算 isBudgetRegister
	 *
	 * @return boolean
	 */
	public boolean isBudgetRegister() {
		return this.budgetRegister;
	}

	/**
	 * 登记预算 setBudgetRegister
	 *
	 * @param budgetRegister
	 *            boolean
	 */
	public void setBudgetRegister(boolean budgetRegister) {
		this.budgetRegister = budgetRegister;
	}

	/**
	 * 预算接口实现
	 */
	public Collection<IAccountLineVO> getAccountLine() {
		return getStaffApplyLine();
	}

	public DepartmentVO getDept() {
		return getApplyDepartment();
	}

	public IProjectVO getProjectVO() {
		return getProject();
	}

	/**
	 * The shared amount is the application total; both are null until setApplySumAmount is called.
	 */
	public BigDecimal getShareAmount() {
		return getApplySumAmount();
	}

	/**
	 * The same staffApplyLine collection viewed as cost subjects; its elements must also implement
	 * ICostSubject.
	 */
	@Override
	public Collection<ICostSubject> getSubjectLines() {
		return (Collection<ICostSubject>)super.getLine("staffApplyLine");
	}

	/**
	 * 表示费用是否实际发生，所有方法中都应是票据可关联的，值应为true.
	 */
	public boolean isHappenCost() {
		return true;
	}

	/**
	 * 申请单位 getApplyUnit
	 *
	 * @return ProjectPartnerVO
	 */
	public ProjectPartnerVO getApplyUnit() {
		return this.applyUnit;
	}

	/**
	 * 申请单位 setApplyUnit
	 *
	 * @param applyUnit
	 *            ProjectPartnerVO
	 */
	public void setApplyUnit(ProjectPartnerVO applyUnit) {
		this.applyUnit = applyUnit;

	}

	/**
	 * The year comes back through a short, which holds every four-digit year without loss.
	 */
	public int getYear() {
		return getDateNumber(Calendar.YEAR);
	}

	/**
	 * Calendar.MONTH is zero-based, so one is added: a voucher dated in March gives 2 + 1 = 3.
	 */
	public short getMonth() {
		return (short) (getDateNumber(Calendar.MONTH) + 1);
	}

	/**
	 * Reads one calendar field from the voucher date using a China-locale calendar; a null voucher
	 * date makes setTime throw, so getYear and getMonth need the date set first.
	 */
	private short getDateNumber(int type) {
		Date date = getVoucherDate();
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(date);
		// 取单据日期中指定的日历字段
		return (short) calendar.get(type);
	}

	/**
	 * Stores the related share object, but getRelative does not read it back.
	 */
	public void setRelative(IShareObject relative) {
		this.shareObject = relative;
	}

	public DepartmentVO getDutyDepartment() {
		return getApplyDepartment();
	}

	public Collection getAssignSubjectLines() {
		return getStaffApplyLine();
	}

	/**
	 * Replaces the whole staffApplyLine collection, which every line-view getter above also reads.
	 */
	public void setAssignSubjectLines(Collection lines) {
		setStaffApplyLine(lines);
	}

	/**
	 * The assigned money is written into the difference field (chae), while getAssignMoney reads
	 * the application total, so a set followed by a get does not return the same value.
	 */
	public void setAssignMoney(BigDecimal money) {
		setChae(money);
	}

	/**
	 * Returns the application total, not the value passed to setAssignMoney.
	 */
	public BigDecimal getAssignMoney() {
		return getApplySumAmount();
	}

	/**
	 * Always locked; isUsingLock returns true as well.
	 */
	public boolean isLock() {
		return true;
	}

	public boolean purchase() {
		return false;
	}

	public boolean contct() {
		return false;
	}


	/**
	 * Always returns null, even after setRelative has stored a value; callers of the IShareObject
	 * contract get no related object from this voucher.
	 */
	@Override
	public IShareObject getRelative() {
		return null;
	}

	public ContractPlanBookVO getContractPlan() {
		return null;
	}

	// 出差类型
	private short expenseType = -1;
	// 出差事由
	private String travelReson;
	// 出差地点
	private String travelLocation;
	// 出发日期
	private Date departureDate;
	// 回来日期
	private Date returnDate;
	// 出差天数
	private int travelDays = 0;

	/***************************************************************************
	 * 未核销额度
	 */
	public final static String UNVERIFICATION = "unVerification";
	private BigDecimal unVerification;
	/**
	 * 核销是否借款
	 */
	public final static String VERIFICATIONBORROW = "verificationBorrow";
	private boolean verificationBorrow;
	/***************************************************************************
	 * 待摊部门
	 */
	public final static String BEARDEPARTMENT = "bearDepartment";
	private CompanyVO bearDepartment;
	/***************************************************************************
	 * 供应商
	 */
	public final static String PROVIDERDIRECTORY = "providerDirectory";
	private ProviderDirectoryVO providerDirectory;

	/**
	 * 差旅类型 ExpenseType
	 *
	 * @return short
	 */
	public short getExpenseType() {
		return this.expenseType;
	}

	/**
	 * 差旅类型 ExpenseType
	 *
	 * @param expenseType
	 *            short
	 */
	public void setExpenseType(short expenseType) {
		this.expenseType = expenseType;
	}

	/**
	 * 出差事由 TravelReson
	 *
	 * @return String
	 */
	public String getTravelReson() {
		return this.travelReson;
	}

	/**
	 * 出差事由 TravelReson
	 *
	 * @param travelReson
	 *            String
	 */
	public void setTravelReson(String travelReson) {
		this.travelReson = travelReson;
	}

	/**
	 * 出差地点 TravelLocation
	 *
	 * @return String
	 */
	public String getTravelLocation() {
		return this.travelLocation;
	}

	/**
	 * 出差地点 TravelLocation
	 *
	 * @param travelLocation
	 *            String
	 */
	public void setTravelLocation(String travelLocation) {
		this.travelLocation = travelLocation;
	}

	/**
	 * 出发日期 DepartureDate
	 *
	 * @return Date
	 */
	public Date getDepartureDate() {
		return this.departureDate;
	}

	/**
	 * 出发日期 DepartureDate
	 *
	 * @param departureDate
	 *            Date
	 */
	public void setDepartureDate(Date departureDate) {
		this.departureDate = departureDate;
	}

	/**
	 * 回来日期 ReturnDate
	 *
	 * @return Date
	 */
	public Date getReturnDate() {
		return this.returnDate;
	}

	/**
	 * 回来日期 ReturnDate
	 *
	 * @param returnDate
	 *            Date
	 */
	public void setReturnDate(Date returnDate) {
		this.returnDate = returnDate;
	}

	/**
	 * 累计天数 TravelDays
	 *
	 * @return int
	 */
	public int getTravelDays() {
		return this.travelDays;
	}

	/**
	 * 累计天数 TravelDays
	 *
	 * @param travelDays
	 *            int
	 */
	public void setTravelDays(int travelDays) {
		this.travelDays = travelDays;
	}

	/**
	 * 供应商 getSupplier
	 *
	 * @return ProviderDirectoryVO
	 */
	public ProviderDirectoryVO getSupplier() {
		return this.supplier;
	}

	/**
	 * 供应商 setSupplier
	 *
	 * @param supplier
	 *            ProviderDirectoryVO
	 */
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	/**
	 * 输入税额 getInputTax
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getInputTax() {
		return this.inputTax;
	}

	/**
	 * 输入税额 setInputTax
	 *
	 * @param inputTax
	 *            BigDecimal
	 */
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	/**
	 * 不含税金额 getNoTaxAmount
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getNoTaxAmount() {
		return this.noTaxAmount;
	}

	/**
	 * 不含税金额 setNoTaxAmount
	 *
	 * @param noTaxAmount
	 *            BigDecimal
	 */
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	/**
	 * 预算接口的实现 获得申请部门
	 */
	public DepartmentVO getDepartment() {
		return getApplyDepartment();
	}

	/**
	 * 预算接口的实现 预算分录
	 */
	@SuppressWarnings("unchecked")
	public Collection<IBudgetSubjectVO> getBudgetSubjects() {
		return getStaffApplyLine();
	}

	/**
	 * 预算接口的实现 甲方单位
	 */
	public ProjectPartnerVO getBudgetPartA() {
		return getApplyUnit();
	}

	/**
	 * 预算接口的实现 是否进行预算动态调整，默认锁定
	 */
	public boolean isUsingLock() {
		return true;
	}



	public BigDecimal getUnVerification() {
		return unVerification;
	}

	public void setUnVerification(BigDecimal unVerification) {
		this.unVerification = unVerification;
	}

	public boolean isVerificationBorrow() {
		return verificationBorrow;
	}

	public void setVerificationBorrow(boolean verificationBorrow) {
		this.verificationBorrow = verificationBorrow;
	}

	public CompanyVO getBearDepartment() {
		return bearDepartment;
	}

	public void setBearDepartment(CompanyVO bearDepartment) {
		this.bearDepartment = bearDepartment;
	}

	public ProviderDirectoryVO getProviderDirectory() {
		return providerDirectory;
	}

	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}

	/**
	 * Invoice details are stored under their own key, apart from staffApplyLine, so they do not
	 * appear in the account, budget or payment views.
	 */
	public Collection getStaffApplyInvoiceLine() {
		return super.getLine("staffApplyInvoiceLine");
	}

	public void setStaffApplyInvoiceLine(Collection StaffApplyInvoiceLine) {
		super.setLine("staffApplyInvoiceLine", StaffApplyInvoiceLine);
	}


	// 有效时间
	public final static String VALIDTIME = "validTime"; //$NON-NLS-1$
	private Timestamp validTime = null;

	public Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}

	/**
	 * Payee for online payment: the provider directory entry when one is set, otherwise the
	 * applying staff member, so a voucher with neither returns null.
	 */
	public IBfpValueObject getCollectUnit() {
		// 网上支付 供应商
		return this.getProviderDirectory() != null ? this.getProviderDirectory() : this.getApplier();
	}

	/**
	 * Always 0, the forward direction.
	 */
	public short getBillType() {
		// 正向
		return 0;
	}

	/**
	 * Certificate payment lines are the staffApplyLine details, the same collection returned by
	 * getStaffApplyLine.
	 */
	public Collection getCertificatePayVoucherLines() {
		return getStaffApplyLine();
	}

	// 累计核销金额
	public final static String SUMALREADYAMOUNT = "sumAlreadyAmount";
	/**
	 * Starts at zero instead of null, so arithmetic on a new voucher does not have to check for
	 * null first.
	 */
	private BigDecimal sumAlreadyAmount = BigDecimal.ZERO;

	public BigDecimal getSumAlreadyAmount() {
		return sumAlreadyAmount;
	}

	public void setSumAlreadyAmount(BigDecimal sumAlreadyAmount) {
		this.sumAlreadyAmount = sumAlreadyAmount;
	}

	// 本次支付核销金额
	public final static String ALREADYUNAMOUNT = "alreadyUnAmount";
	/**
	 * Also starts at zero, like the accumulated verification amount.
	 */
	private BigDecimal alreadyUnAmount = BigDecimal.ZERO;

	public BigDecimal getAlreadyUnAmount() {
		return alreadyUnAmount;
	}

	public void setAlreadyUnAmount(BigDecimal alreadyUnAmount) {
		this.alreadyUnAmount = alreadyUnAmount;
	}

	/**
	 * Supply order details are stored under a third key, "staffSupplyOrder".
	 */
	public Collection getStaffSupplyOrder() {
		return super.getLine("staffSupplyOrder");
	}

	public void setStaffSupplyOrder(Collection StaffSupplyOrder) {
		super.setLine("staffSupplyOrder", StaffSupplyOrder);
	}

	/**
	 * Always null, not an empty list, so callers must check for null before iterating.
	 */
	public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists() {
		return null;
	}

	public IBfpValueObject getConstructionUnit() {
		return null;
	}

	public String getMaterialName() {
		return null;
	}

	/**
	 * The paying unit is the applying unit, which may be null.
	 */
	public IBfpValueObject getPayUnit() {
		return getApplyUnit();
	}

	public StaffVO getStaff() {
		return getApplier();
	}

	public BudgetPlanMCLineVO getBudgetPlanMCLine() {
		return budgetPlanMCLine;
	}

	public void setBudgetPlanMCLine(BudgetPlanMCLineVO budgetPlanMCLine) {
		this.budgetPlanMCLine = budgetPlanMCLine;
	}
}
