/*
 * Holds one staff borrowing and repayment voucher: who borrowed, in which currency, how much, for
 * what, when it is due back, and the cost subject, bearing department and bank details it is
 * charged to. Each public string constant carries the exact name of the field it sits above, so
 * callers can refer to a property by name. The certificate-facing getters at the end map this
 * voucher's own fields onto generic roles: the borrower becomes the staff member, the borrowing
 * unit the paying unit, the bearing department the department, and the provider directory the
 * collecting unit. Amounts and dates are only stored, never derived here.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
                  * 员工借支借款及报销
                  */
public class StaffBorrowVO extends PHDVoucherVO implements ICertificatePayVoucherVO {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -7716255376846000556L;

	/**
	 * 借款人
	 */
	public static final String BORROWER = "borrower";

	/**
	 * Returned again by getStaff, so replacing the borrower also changes the staff member the
	 * certificate sees.
	 */
	private StaffVO borrower;

	/**
	 * 币种
	 */
	public static final String MONEYNAME = "moneyName";

	private MoneyNameVO moneyName;

	/**
	 * 借款用途
	 */
	public static final String BORROWUSE = "borrowUse";

	private String borrowUse;

	/**
	 * 预计还款日期
	 */
	public static final String PREDICTREPAYDATE = "predictRepayDate";

	private Date predictRepayDate;

	/**
	 * 借款金额
	 */
	public static final String BORROWAMOUNT = "borrowAmount";

	/**
	 * Borrowed, already-repaid and repayment amounts are three independent values; no setter here
	 * checks one against another or fills one from the others.
	 */
	private BigDecimal borrowAmount;

	/**
	 * 已还款金额
	 */
	public static final String HAVEBORROWAMOUNT = "haveBorrowAmount";

	private BigDecimal haveBorrowAmount;

	/**
	 * 是否项目借款
	 */
	public static final String FWHETHERPROJECT = "whetherProject";

	/**
	 * A primitive boolean, so it reads false until set and can never be null.
	 */
	private boolean whetherProject;

	/**
	 * 经办日期
	 */
	public static final String HANDLEDATE = "handleDate";

	private Date handleDate;

	/**
	 * 还款金额
	 */
	public static final String REPAYMENTAMOUNT = "repaymentAmount";

	private BigDecimal repaymentAmount;

	/**
	 * 成本项目
	 */
	public static final String SUBJECT = "subject";

	private CmpAndProAccountLineVO subject;

	/**
	 * 收支项目明细
	 */
	public static final String PSUBJECT = "psubject";

	private ProjectAccountLineVO psubject;

	/**
	 * 借款单位
	 */
	public static final String BORROWUNIT = "borrowUnit";

	/**
	 * Returned by getPayUnit as the paying unit.
	 */
	private ProjectPartnerVO borrowUnit;

	//---------------------收支项目分类---------------------
	private String subjectEntityMetaValue;
	/**
	 * These two strings have no name constants, unlike the fields above.
	 */
	private String subjectEntityOId;

	/**
	 * @return Returns the whetherProject.
	 */
	public boolean isWhetherProject() {
		return whetherProject;
	}

	/**
	 * @param whetherProject
	 *            The whetherProject to set.
	 */
	public void setWhetherProject(boolean whetherProject) {
		this.whetherProject = whetherProject;
	}

	public BigDecimal getBorrowAmount() {
		return borrowAmount;
	}

	public void setBorrowAmount(BigDecimal borrowAmount) {
		this.borrowAmount = borrowAmount;
	}

	public String getBorrowUse() {
		return borrowUse;
	}

	public void setBorrowUse(String borrowUse) {
		this.borrowUse = borrowUse;
	}

	/**
	 * @return Returns the borrower.
	 */
	public StaffVO getBorrower() {
		return borrower;
	}

	/**
	 * @param borrower
	 *            The borrower to set.
	 */
	public void setBorrower(StaffVO borrower) {
		this.borrower = borrower;
	}

	/**
	 * Always returns null, so any caller must handle the null itself.
	 */
	public Map getComeGoProperty() {
		return null;
	}

	public Date getHandleDate() {
		return handleDate;
	}

	/**
	 * @return Returns the haveBorrowAmount.
	 */
	public BigDecimal getHaveBorrowAmount() {
		return haveBorrowAmount;
	}

	/**
	 * @param haveBorrowAmount
	 *            The haveBorrowAmount to set.
	 */
	public void setHaveBorrowAmount(BigDecimal haveBorrowAmount) {
		this.haveBorrowAmount = haveBorrowAmount;
	}

	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	public Date getPredictRepayDate() {
		return predictRepayDate;
	}

	public void setPredictRepayDate(Date predictRepayDate) {
		this.predictRepayDate = predictRepayDate;
	}

	public BigDecimal getRepaymentAmount() {
		return repaymentAmount;
	}

	public void setRepaymentAmount(BigDecimal repaymentAmount) {
		this.repaymentAmount = repaymentAmount;
	}

	/**
	 * 返回币种
	 *
	 *
	 */

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	/**
	 * 设置币种
	 */

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	/**
	 * 成本项目
	 *
	 */
	public CmpAndProAccountLineVO getSubject() {
		return subject;
	}

	public void setSubject(CmpAndProAccountLineVO subject) {
		this.subject = subject;
	}

	/**
	 * 明细项目
	 *
	 */
	public void setPsubject(ProjectAccountLineVO psubject) {
		this.psubject = psubject;
	}

	public ProjectAccountLineVO getPsubject() {
		return psubject;
	}

	/**
	 * 借款单位
	 *
	 *
	 */

	public ProjectPartnerVO getBorrowUnit() {
		return borrowUnit;
	}

	public void setBorrowUnit(ProjectPartnerVO borrowUnit) {
		this.borrowUnit = borrowUnit;
	}

	/**
	 * 成本对象类型
	 *
	 */

	public String getSubjectEntityMetaValue() {
		return subjectEntityMetaValue;
	}

	public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
		this.subjectEntityMetaValue = subjectEntityMetaValue;
	}

	public String getSubjectEntityOId() {
		return subjectEntityOId;
	}

	public void setSubjectEntityOId(String subjectEntityOId) {
		this.subjectEntityOId = subjectEntityOId;
	}

	/**
	 * 个人借款 类型
	 */
	public static final String STAFFBORROWTYPE = "staffBorrowType";

	/**
	 * Starts at -1 instead of Java's default 0, so a voucher whose type was never set reads -1.
	 */
	private short staffBorrowType = -1;

	public short getStaffBorrowType() {
		return staffBorrowType;
	}

	public void setStaffBorrowType(short staffBorrowType) {
		this.staffBorrowType = staffBorrowType;
	}

	/**
	 * 供应单位
	 */

	public static final String PROVIDERDIRECTORY = "providerDirectory";

	/**
	 * Read by getCollectUnit, which yields null exactly when this field is unset.
	 */
	private ProviderDirectoryVO providerDirectory;

	public ProviderDirectoryVO getProviderDirectory() {
		return providerDirectory;
	}

	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}

	/**
	 * 费用承担部门
	 */
	public static final String BEARDEPARTMENT = "bearDepartment";

	/**
	 * Also served by getDepartment, so the two getters always agree.
	 */
	private DepartmentVO bearDepartment;

	public DepartmentVO getBearDepartment() {
		return bearDepartment;
	}

	public void setBearDepartment(DepartmentVO bearDepartment) {
		this.bearDepartment = bearDepartment;
	}

	@Override
	public String toString(MActivity toActivity) {
		if (toActivity != null
				&& toActivity.getMClass() != null
				&& this.getMClass() != null
				&& this.getMClass().getName() != null
				&& !this.getMClass().equals(toActivity.getMClass())) {
			return this.getMClass().getName() + "/" + super.toString(toActivity);
		} else {
			return super.toString(toActivity);
		}
	}

	/**
	 * 开户银行
	 */

	public static final String BANKNAME = "bankName";

	private String bankName;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * 付款银行
	 */
	public static final String PAYMENTBANK = "paymentBank";

	private String paymentBank;

	public String getPaymentBank() {
		return paymentBank;
	}

	public void setPaymentBank(String paymentBank) {
		this.paymentBank = paymentBank;
	}

	/**
	 * 银行账户
	 */

	public static final String BANKACCOUNT = "bankAccount";

	private String bankAccount;

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public IBfpValueObject getCollectUnit() {
		// The conditional returns the provider directory when present and null otherwise, which is
		// the same as returning the field.
		return getProviderDirectory() != null ? getProviderDirectory() : null;
	}

	public short getBillType() {
		// Always 0, whatever the voucher holds.
		return 0;
	}

	public DepartmentVO getDepartment() {
		return getBearDepartment();
	}

	/**
	 * Each call builds a new list holding one new subject line whose parent is this voucher.
	 * Changes made to a returned line are therefore not kept for the next call.
	 */
	public Collection getCertificatePayVoucherLines() {
		List list = new ArrayList();
		StaffBorrowSubjectLineVO l = new StaffBorrowSubjectLineVO();
		l.setParentVO(this);
		list.add(l);
		return list;
	}

	/**
	 * Always null; the next three getters likewise return null.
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
	 * The borrowing unit stands in as the paying unit.
	 */
	public IBfpValueObject getPayUnit() {
		return getBorrowUnit();
	}

	public StaffVO getStaff() {
		return getBorrower();
	}
}
