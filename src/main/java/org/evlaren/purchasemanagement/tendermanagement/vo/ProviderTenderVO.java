/*
 * Holds one supplier's bid against a purchase plan: the linked plan and supplier record, bid
 * amounts split into tax parts, the time and IP of download, submission, give-up and withdrawal,
 * stored file IDs for the deposit, technical and commercial bids, and a state code. It is a plain
 * data holder. Each getter returns its field and each setter stores its argument unchanged, with
 * no checks across fields, so the caller must keep amount, taxAmount, noTaxAmount and taxRate
 * consistent. Only getPaymentModeName derives a value.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * Each public constant's value equals the name of the field it precedes (PURCHASEPROGRAMME is
 * "purchaseProgramme"), so renaming a field without its constant leaves the constant naming a
 * property that no longer exists.
 */
public class ProviderTenderVO  extends PHDVoucherVO{
	
	//所属采购计划
	public static final String PURCHASEPROGRAMME="purchaseProgramme";
	private PurchaseProgrammeVO purchaseProgramme;
	
	//供应商基础信息
	public static final String PROVIDERDIRECTORY = "providerDirectory";
	private ProviderDirectoryVO providerDirectory;
	
	//投标金额 金额、税额、不含税金额、税率
	public static final String AMOUNT="amount";
	/**
	 * The four money fields start at BigDecimal.ZERO, so a new bid reads zero rather than null.
	 * The setters still accept null, after which these getters return null too.
	 */
	private BigDecimal amount=BigDecimal.ZERO;
	public static final String TAXAMOUNT ="taxAmount";
	private BigDecimal taxAmount=BigDecimal.ZERO;
	public static final String NOTAXAMOUNT="noTaxAmount";
	private BigDecimal noTaxAmount=BigDecimal.ZERO;
	public static final String TAXRATE="taxRate";
	private BigDecimal taxRate=BigDecimal.ZERO;
	
	//投标有效期
	public static final String DURATION ="duration";
	/**
	 * Primitive int, so an unset duration reads as 0; this class fixes no unit for it.
	 */
	private int duration=0;	
	
	//经办人
	public static final String MANAGER="manager";
	private String manager;
	
	//标准标版本号，默认为1
	public static final String VERSION="version";
	/**
	 * Starts at 1, not the int default 0, so a bid whose version was never set reads as the first
	 * version; nothing here increments it.
	 */
	private int version=1;
	
	//投标时间
	public static final String TENDERTIME="tenderTime";
	/**
	 * The Timestamp fields start null and no setter here stamps the current time, so callers must
	 * supply tenderTime, giveUpTime, downloadTime and backTime themselves.
	 */
	private Timestamp tenderTime;
	
	//放弃时间 放弃投标时时间
	public static final String GIVEUPTIME="giveUpTime";
	private Timestamp giveUpTime;
	
	//下载标准标时间
	public static final String DOWNLOADTIME="downloadTime";
	private Timestamp downloadTime;
	
	//下载标准标的IP
	public static final String	DOWNLOADIP="downloadIP";
	/**
	 * Stored as free text with no format check; tenderIP below is handled the same way.
	 */
	private String downloadIP;
	
	//退标时间
	public static final String BACKTIME="backTime";
	private Timestamp backTime;
	
	//投标IP
	public static final String TENDERIP="tenderIP";
	private String tenderIP;

	//==============补充信息
	//金额、不含税金额
	public static final String AMOUNT2="amount2";
	/**
	 * This second amount set is independent of the first. Nothing here copies or compares amount
	 * with amount2, and taxRate2 and taxAmount2, declared at the bottom, complete the set.
	 */
	private BigDecimal amount2=BigDecimal.ZERO;
	public static final String NOTAXAMOUNT2="noTaxAmount2";
	private BigDecimal noTaxAmount2=BigDecimal.ZERO;
	
	//修改人
	public static final String MODIFYUSER="modifyUser";
	private UserVO modifyUser;
	
	//修改时间
	public static final String MODIFYDATE="modifyDate";
	/**
	 * java.sql.Date keeps only a day, unlike the Timestamp fields, so any time of day passed in is
	 * not meant to be kept.
	 */
	private Date modifyDate;
	
	//状态
	public static final String TENDERSTATE="tenderState";
	/**
	 * Starts at -1 rather than the short default 0, so a freshly built bid is not read as state 0
	 * before a state is set.
	 */
	private short tenderState = -1;
	
	//==================所存相关文件id
//	保证金
	public static final String EARNESTMONEY="earnestMoney";
	/**
	 * These hold IDs of stored files as strings, not the file content. The technical and
	 * commercial bids each pair an ID with its own Timestamp, and setting the ID does not fill in
	 * that time.
	 */
	private String earnestMoney;
//	技术标
	public static final String TECHNOLOGYTENDER="technologyTender";
	private String technologyTender;
	public static final String TECHNOLOGYTENDERDATE="technologyTenderDate";
	private Timestamp technologyTenderDate;
//	商务标
	public static final String BUSINESSTENDER="businessTender";
	private String businessTender;
	public static final String BUSINESSTENDERDATE="businessTenderDate";
	private Timestamp businessTenderDate;
	
	
	public static final String OUTPROVIDERDIRECTORY="outproviderDirectory";
	/**
	 * Starts true, so a new bid has this flag on until setOutproviderDirectory(false) is called;
	 * its getter uses the boolean is-prefix.
	 */
	private boolean outproviderDirectory = true;
	
	//投标书有效日期
	private Timestamp validTime;
	
	//付款方式，0不响应，1响应
	private String paymentMode;

	public boolean isOutproviderDirectory() {
		return outproviderDirectory;
	}
	public void setOutproviderDirectory(boolean outproviderDirectory) {
		this.outproviderDirectory = outproviderDirectory;
	}
	
	
	/**
	 * validTime and paymentMode have no name constants, unlike the fields declared before them.
	 */
	public Timestamp getValidTime() {
		return validTime;
	}
	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * Maps the raw code to a label by string comparison: "1" gives 响应, "0" gives 不响应, and anything
	 * else gives an empty string. Calling equals on the literal makes null harmless: with
	 * paymentMode null, both tests are false and "" is returned, and " 1" with a leading space
	 * also gives "".
	 */
	public String getPaymentModeName(){
		return "1".equals(this.getPaymentMode())?"响应":"0".equals(this.getPaymentMode())?"不响应":"";
	}
	
	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}
	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}
	public ProviderDirectoryVO getProviderDirectory() {
		return providerDirectory;
	}
	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}
	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}
	public BigDecimal getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public String getManager() {
		return manager;
	}
	public void setManager(String manager) {
		this.manager = manager;
	}
	public Timestamp getBackTime() {
		return backTime;
	}
	public void setBackTime(Timestamp backTime) {
		this.backTime = backTime;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	
	public Timestamp getGiveUpTime() {
		return giveUpTime;
	}
	public void setGiveUpTime(Timestamp giveUpTime) {
		this.giveUpTime = giveUpTime;
	}
	public Timestamp getDownloadTime() {
		return downloadTime;
	}
	public void setDownloadTime(Timestamp downloadTime) {
		this.downloadTime = downloadTime;
	}
	public String getDownloadIP() {
		return downloadIP;
	}
	public void setDownloadIP(String downloadIP) {
		this.downloadIP = downloadIP;
	}
	public Timestamp getTenderTime() {
		return tenderTime;
	}
	public void setTenderTime(Timestamp tenderTime) {
		this.tenderTime = tenderTime;
	}
	public String getTenderIP() {
		return tenderIP;
	}
	public void setTenderIP(String tenderIP) {
		this.tenderIP = tenderIP;
	}
	public BigDecimal getAmount2() {
		return amount2;
	}
	public void setAmount2(BigDecimal amount2) {
		this.amount2 = amount2;
	}
	public BigDecimal getNoTaxAmount2() {
		return noTaxAmount2;
	}
	public void setNoTaxAmount2(BigDecimal noTaxAmount2) {
		this.noTaxAmount2 = noTaxAmount2;
	}
	public UserVO getModifyUser() {
		return modifyUser;
	}
	public void setModifyUser(UserVO modifyUser) {
		this.modifyUser = modifyUser;
	}
	public Date getModifyDate() {
		return modifyDate;
	}
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
	
	public short getTenderState() {
		return tenderState;
	}
	public void setTenderState(short tenderState) {
		this.tenderState = tenderState;
	}
	public String getEarnestMoney()
	{
		return earnestMoney;
	}
	public void setEarnestMoney(String earnestMoney)
	{
		this.earnestMoney = earnestMoney;
	}
	public String getTechnologyTender()
	{
		return technologyTender;
	}
	public void setTechnologyTender(String technologyTender)
	{
		this.technologyTender = technologyTender;
	}
	public Timestamp getTechnologyTenderDate() {
		return technologyTenderDate;
	}
	
	public void setTechnologyTenderDate(Timestamp technologyTenderDate) {
		this.technologyTenderDate = technologyTenderDate;
	}
	public String getBusinessTender()
	{
		return businessTender;
	}
	public void setBusinessTender(String businessTender)
	{
		this.businessTender = businessTender;
	}

	public Timestamp getBusinessTenderDate() {
		return businessTenderDate;
	}
	public void setBusinessTenderDate(Timestamp businessTenderDate) {
		this.businessTenderDate = businessTenderDate;
	}
	
	public BigDecimal getTaxRate2() {
		return taxRate2;
	}
	public void setTaxRate2(BigDecimal taxRate2) {
		this.taxRate2 = taxRate2;
	}
	public BigDecimal getTaxAmount2() {
		return taxAmount2;
	}
	public void setTaxAmount2(BigDecimal taxAmount2) {
		this.taxAmount2 = taxAmount2;
	}
	/**
	 * Declared after the methods that use them, which Java allows; like the other amounts they are
	 * initialised to BigDecimal.ZERO at construction whatever their position.
	 */
	private BigDecimal taxRate2 = BigDecimal.ZERO;
	private BigDecimal taxAmount2 = BigDecimal.ZERO;
}
