/*
 * Describes a payment mode header: its scope, buildings, loan and fund banks with their
 * accuracies, a gestorDate, an enable flag, a name and a type. Its detail lines are not kept in a
 * field of this class. They go through the inherited getLine and setLine under the key
 * "paymentModeLine", and each PaymentModeLineVO links back here through its parent. The
 * short-typed settings start at -1 until set.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.groupmanagement.groupdata.vo.BankVO;

/**
 * 付款方式VO
 */
public class PaymentModeVO extends PHDVoucherVO {
	
	/**
	 * 适用范围
	 */
    public static final String SCOPE = "scope";
    /**
     * Starts at -1, as do loanAccuracy, fundAccuracy and type, until a caller sets a value.
     */
    private short scope = -1;
    
    /**
     * 适用楼栋
     */
    public static final String BUILDINGS = "buildings";
    /**
     * A raw Collection with no element type, so callers must know what it holds and cast its
     * elements.
     */
    private Collection buildings;
    
    /**
     * 贷款银行
     */
    public static final String LOANBANK = "loanBank";
    private BankVO loanBank;
    
    /**
     * 贷款精度
     */
    public static final String LOANACCURACY = "loanAccuracy";
    /**
     * Starts at -1, while each PaymentModeLineVO starts its loanAccuracy at 1.
     */
    private short loanAccuracy = -1;
    
    /**
     * 公积金银行
     */
    public static final String FUNDBANK = "fundBank";
    private BankVO fundBank;
    
    /**
     * 公积金精度
     */
    public static final String FUNDACCURACY = "fundAccuracy";
    private short fundAccuracy = -1;
    
    /**
     * 开发商招标日期
     */
    public static final String GESTORDATE = "gestorDate";
    private Date gestorDate;
    
    /**
     * 启用
     */
    public static final String ENABLE = "enable";
    private boolean enable;
    
    /**
     * 付款方式分录
     */
    public Collection getPaymentModeLine() {
		// Reads the lines from the inherited line store under the literal key "paymentModeLine".
		// setPaymentModeLine must use the same key, or the lines it stores will not be found here.
		return super.getLine("paymentModeLine");
	}
	/**
	 * Writes through the inherited setLine under the same literal key the getter reads. No name
	 * constant exists for this key, unlike the fields.
	 */
	public void setPaymentModeLine(Collection paymentModeLine) {
		 setLine("paymentModeLine", paymentModeLine);
	}

    /**
     * 名称
     */
    public static final String NAME = "name";
    private String name;
    
    /**
     * 类型
     */
    public static final String TYPE = "type";
    private short type = -1;

	public short getScope() {
		return scope;
	}

	public void setScope(short scope) {
		this.scope = scope;
	}

	public Collection getBuildings() {
		return buildings;
	}

	public void setBuildings(Collection buildings) {
		this.buildings = buildings;
	}

	public BankVO getLoanBank() {
		return loanBank;
	}

	public void setLoanBank(BankVO loanBank) {
		this.loanBank = loanBank;
	}

	public short getLoanAccuracy() {
		return loanAccuracy;
	}

	public void setLoanAccuracy(short loanAccuracy) {
		this.loanAccuracy = loanAccuracy;
	}

	public BankVO getFundBank() {
		return fundBank;
	}

	public void setFundBank(BankVO fundBank) {
		this.fundBank = fundBank;
	}

	public short getFundAccuracy() {
		return fundAccuracy;
	}

	public void setFundAccuracy(short fundAccuracy) {
		this.fundAccuracy = fundAccuracy;
	}

	public Date getGestorDate() {
		return gestorDate;
	}

	public void setGestorDate(Date gestorDate) {
		this.gestorDate = gestorDate;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
}
