package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Detail line of a SubscribeVVO voucher recording a payment plan line. Every String constant must
 * equal the name of the field declared right after it.
 */
public class SubscribeVhistoryLineVO extends HdVoucherDetailVO {

	public static final String AREADIFFERENCEMARK = "areaDifferenceMark";

	/**
	 * Primitive boolean, so it defaults to false when never set.
	 */
	private boolean areaDifferenceMark;

	public static final String SALEOPPORUNITY = "saleOpporunity";

	private SaleOpporunityVO saleOpporunity;

	public static final String MOREPAYAMOUNT = "morepayAmount";

	private BigDecimal morepayAmount;

	public static final String ROOM = "room";

	private RoomVO room;

	public static final String YEAR = "year";

	/**
	 * Loan term held as a BigDecimal, so fractional values are accepted and null is possible.
	 */
	private BigDecimal year;

	public static final String BANK = "bank";

	private BankVO bank;

	public static final String REPLACEMONEY = "replaceMoney";

	/**
	 * Free string; this class does not restrict its values.
	 */
	private String replaceMoney;

	public static final String PROJECT = "project";

	private ProjectVO project;

	public static final String PERIODS = "periods";

	/**
	 * Kept as a String rather than a number, so ordering or arithmetic on it is left to callers.
	 */
	private String periods;

	public static final String EDITSTATUS = "editStatus";

	/**
	 * Free string; this class does not restrict the allowed states.
	 */
	private String editStatus;

	public static final String PLANDATE = "planDate";

	private Date planDate;

	public static final String MONEYNAME = "moneyName";

	private MoneyNameVO moneyName;

	public static final String AMOUNT = "amount";

	private BigDecimal amount;

	public static final String LATEFEE = "latefee";

	private BigDecimal latefee;

	public static final String FIRSTPAY = "firstPay";

	/**
	 * Primitive boolean, so a line that never had it set is not a first payment.
	 */
	private boolean firstPay;

	public static final String UNPAYAMOUNT = "unPayAmount";

	/**
	 * unPayAmount and unPaymentAmount are separate fields with separate constants. Mixing up the
	 * two names reads or writes the wrong value.
	 */
	private BigDecimal unPayAmount;

	public static final String RATE = "rate";

	/**
	 * A ratio with no range check in this class.
	 */
	private BigDecimal rate;

	public static final String UNPAYMENTAMOUNT = "unPaymentAmount";

	private BigDecimal unPaymentAmount;

	public static final String REMARK = "remark";

	private String remark;

	public static final String SUBJECT = "subject";

	/**
	 * Holds a ProjectAccountLineVO under the name subject; the constant SUBJECT uses that name.
	 */
	private ProjectAccountLineVO subject;

	/**
	 * @return areaDifferenceMark  面积确权
	 */
	public boolean isAreaDifferenceMark() {
		return this.areaDifferenceMark;
	}

	/**
	 * 设置areaDifferenceMark  面积确权
	 * @param areaDifferenceMark
	 */
	public void setAreaDifferenceMark(boolean areaDifferenceMark) {
		this.areaDifferenceMark = areaDifferenceMark;
	}

	/**
	 * @return saleOpporunity  商机
	 */
	public SaleOpporunityVO getSaleOpporunity() {
		return this.saleOpporunity;
	}

	/**
	 * 设置saleOpporunity  商机
	 * @param saleOpporunity
	 */
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	/**
	 * @return morepayAmount  多缴款金额
	 */
	public BigDecimal getMorepayAmount() {
		return this.morepayAmount;
	}

	/**
	 * 设置morepayAmount  多缴款金额
	 * @param morepayAmount
	 */
	public void setMorepayAmount(BigDecimal morepayAmount) {
		this.morepayAmount = morepayAmount;
	}

	/**
	 * @return room  楼盘信息
	 */
	public RoomVO getRoom() {
		return this.room;
	}

	/**
	 * 设置room  楼盘信息
	 * @param room
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * @return year  贷款年限
	 */
	public BigDecimal getYear() {
		return this.year;
	}

	/**
	 * 设置year  贷款年限
	 * @param year
	 */
	public void setYear(BigDecimal year) {
		this.year = year;
	}

	/**
	 * @return bank  银行
	 */
	public BankVO getBank() {
		return this.bank;
	}

	/**
	 * 设置bank  银行
	 * @param bank
	 */
	public void setBank(BankVO bank) {
		this.bank = bank;
	}

	/**
	 * @return replaceMoney  置存方式
	 */
	public String getReplaceMoney() {
		return this.replaceMoney;
	}

	/**
	 * 设置replaceMoney  置存方式
	 * @param replaceMoney
	 */
	public void setReplaceMoney(String replaceMoney) {
		this.replaceMoney = replaceMoney;
	}

	/**
	 * @return project  工程项目
	 */
	public ProjectVO getProject() {
		return this.project;
	}

	/**
	 * 设置project  工程项目
	 * @param project
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * @return periods  期数
	 */
	public String getPeriods() {
		return this.periods;
	}

	/**
	 * 设置periods  期数
	 * @param periods
	 */
	public void setPeriods(String periods) {
		this.periods = periods;
	}

	/**
	 * @return editStatus  编辑状态
	 */
	public String getEditStatus() {
		return this.editStatus;
	}

	/**
	 * 设置editStatus  编辑状态
	 * @param editStatus
	 */
	public void setEditStatus(String editStatus) {
		this.editStatus = editStatus;
	}

	/**
	 * @return planDate  计划付款日期
	 */
	public Date getPlanDate() {
		return this.planDate;
	}

	/**
	 * 设置planDate  计划付款日期
	 * @param planDate
	 */
	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}

	/**
	 * @return moneyName  款项类型
	 */
	public MoneyNameVO getMoneyName() {
		return this.moneyName;
	}

	/**
	 * 设置moneyName  款项类型
	 * @param moneyName
	 */
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	/**
	 * @return amount  金额
	 */
	public BigDecimal getAmount() {
		return this.amount;
	}

	/**
	 * 设置amount  金额
	 * @param amount
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return latefee  含滞纳金
	 */
	public BigDecimal getLatefee() {
		return this.latefee;
	}

	/**
	 * 设置latefee  含滞纳金
	 * @param latefee
	 */
	public void setLatefee(BigDecimal latefee) {
		this.latefee = latefee;
	}

	/**
	 * @return firstPay  首付标记
	 */
	public boolean isFirstPay() {
		return this.firstPay;
	}

	/**
	 * 设置firstPay  首付标记
	 * @param firstPay
	 */
	public void setFirstPay(boolean firstPay) {
		this.firstPay = firstPay;
	}

	/**
	 * @return unPayAmount  尾款金额
	 */
	public BigDecimal getUnPayAmount() {
		return this.unPayAmount;
	}

	/**
	 * 设置unPayAmount  尾款金额
	 * @param unPayAmount
	 */
	public void setUnPayAmount(BigDecimal unPayAmount) {
		this.unPayAmount = unPayAmount;
	}

	/**
	 * @return rate  付款比例
	 */
	public BigDecimal getRate() {
		return this.rate;
	}

	/**
	 * 设置rate  付款比例
	 * @param rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return unPaymentAmount  未支付额
	 */
	public BigDecimal getUnPaymentAmount() {
		return this.unPaymentAmount;
	}

	/**
	 * 设置unPaymentAmount  未支付额
	 * @param unPaymentAmount
	 */
	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}

	/**
	 * @return remark  款项描述
	 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * 设置remark  款项描述
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return subject  会计科目
	 */
	public ProjectAccountLineVO getSubject() {
		return this.subject;
	}

	/**
	 * 设置subject  会计科目
	 * @param subject
	 */
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}

	/**
	 * Back-reference to the owning voucher; setting it does not register this line with the
	 * parent.
	 */
	private SubscribeVVO parent;

	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}
	
}
