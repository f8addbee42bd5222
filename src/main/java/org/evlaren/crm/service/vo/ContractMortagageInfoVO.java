package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PGeneralHdVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;

/**
 * Mortgage record header for a sale contract. Its detail lines are held by the base class under a
 * string key, not in a field of this class.
 */
public class ContractMortagageInfoVO extends PGeneralHdVO {

	public final static String CONTRACT = "contract";

	private SaleContractVO contract;

	public final static String LOANAMOUNT = "loanAmount";

	private BigDecimal loanAmount;

	public final static String BIZLOANAMOUNT = "bizLoanAmount";

	private BigDecimal bizLoanAmount;

	public final static String BIZLOANPERIOD = "bizLoanPeriod";

	/**
	 * Primitive int, so an unset period reads as 0, not null. The same holds for fundPeriod.
	 */
	private int bizLoanPeriod;

	public final static String BIZLOANBANK = "bizLoanBank";

	private BankVO bizLoanBank;

	public final static String FUNDAMOUNT = "fundAmount";

	private BigDecimal fundAmount;

	public final static String MORTAGAGEDOCUMENT = "mortagageDocument";

	/**
	 * Raw Set whose element type is not fixed by this class; callers must agree on what it holds.
	 */
	private Set mortagageDocument;

	public final static String FUNDPERIOD = "fundPeriod";

	private int fundPeriod;

	public final static String FUNDBANK = "fundBank";

	private BankVO fundBank;

	public final static String FULLDOCUMENT = "fullDocument";

	private boolean fullDocument;

	public final static String REMARK = "remark";

	private String remark;

	public final static String MORTGAGESTATUS = "mortgageStatus";

	/**
	 * Defaults to -1, so a new record has a status distinct from zero until a status is set.
	 */
	private short mortgageStatus = -1;

	/**
	 * @return the contractMortagageInfoLine
	 */
	public Collection getContractMortagageInfoLine() {
		// The key "contractMortagageInfoLine" must match the one used in the setter, or lines
		// stored by one will not be found by the other.
		return super.getLine("contractMortagageInfoLine");
	}

	/**
	 * @param contractMortagageInfoLine
	 *            the contractMortagageInfoLine to set
	 */
	public void setContractMortagageInfoLine(Collection contractMortagageInfoLine) {
		setLine("contractMortagageInfoLine", contractMortagageInfoLine);
	}

	/**
	 * @return the contract
	 */
	public SaleContractVO getContract() {
		return contract;
	}

	/**
	 * @param contract
	 *            the contract to set
	 */
	public void setContract(SaleContractVO contract) {
		this.contract = contract;
	}

	/**
	 * @return the loanAmount
	 */
	public BigDecimal getLoanAmount() {
		return loanAmount;
	}

	/**
	 * @param loanAmount
	 *            the loanAmount to set
	 */
	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}

	/**
	 * @return the bizLoanAmount
	 */
	public BigDecimal getBizLoanAmount() {
		return bizLoanAmount;
	}

	/**
	 * @param bizLoanAmount
	 *            the bizLoanAmount to set
	 */
	public void setBizLoanAmount(BigDecimal bizLoanAmount) {
		this.bizLoanAmount = bizLoanAmount;
	}

	/**
	 * @return the bizLoanPeriod
	 */
	public int getBizLoanPeriod() {
		return bizLoanPeriod;
	}

	/**
	 * @param bizLoanPeriod
	 *            the bizLoanPeriod to set
	 */
	public void setBizLoanPeriod(int bizLoanPeriod) {
		this.bizLoanPeriod = bizLoanPeriod;
	}

	/**
	 * @return the bizLoanBank
	 */
	public BankVO getBizLoanBank() {
		return bizLoanBank;
	}

	/**
	 * @param bizLoanBank
	 *            the bizLoanBank to set
	 */
	public void setBizLoanBank(BankVO bizLoanBank) {
		this.bizLoanBank = bizLoanBank;
	}

	/**
	 * @return the fundAmount
	 */
	public BigDecimal getFundAmount() {
		return fundAmount;
	}

	/**
	 * @param fundAmount
	 *            the fundAmount to set
	 */
	public void setFundAmount(BigDecimal fundAmount) {
		this.fundAmount = fundAmount;
	}

	/**
	 * @return the mortagageDocument
	 */
	public Set getMortagageDocument() {
		return mortagageDocument;
	}

	/**
	 * @param mortagageDocument
	 *            the mortagageDocument to set
	 */
	public void setMortagageDocument(Set mortagageDocument) {
		this.mortagageDocument = mortagageDocument;
	}

	/**
	 * @return the fundPeriod
	 */
	public int getFundPeriod() {
		return fundPeriod;
	}

	/**
	 * @param fundPeriod
	 *            the fundPeriod to set
	 */
	public void setFundPeriod(int fundPeriod) {
		this.fundPeriod = fundPeriod;
	}

	/**
	 * @return the fundBank
	 */
	public BankVO getFundBank() {
		return fundBank;
	}

	/**
	 * @param fundBank
	 *            the fundBank to set
	 */
	public void setFundBank(BankVO fundBank) {
		this.fundBank = fundBank;
	}

	/**
	 * @return the fullDocument
	 */
	public boolean isFullDocument() {
		return fullDocument;
	}

	/**
	 * @param fullDocument
	 *            the fullDocument to set
	 */
	public void setFullDocument(boolean fullDocument) {
		this.fullDocument = fullDocument;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the mortgageStatus
	 */
	public short getMortgageStatus() {
		return mortgageStatus;
	}

	/**
	 * @param mortgageStatus
	 *            the mortgageStatus to set
	 */
	public void setMortgageStatus(short mortgageStatus) {
		this.mortgageStatus = mortgageStatus;
	}

}
