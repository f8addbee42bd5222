/*
 * Header of a collection registration: payer, collection and bill type, linked opportunity, room
 * and source voucher, total, receipt and agreement links, and detail rows kept in the base line
 * store under "saleFinanceCollectMakeLine". Several getters derive their result instead of
 * returning a field. The name-list getters join one property from every row not flagged
 * automaticWriteGenerated, and the first-currency and first-account getters fall back to the first
 * row. The QR getters render a stored URL, and getPosCode falls back to the receipt URL's orderNo
 * parameter. Type names come from CollectTypeCon and BillTypeCon, keyed by the short codes.
 */
package org.evlaren.salemangement.financemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.system.organization.vo.DepartmentVO;

/***
 * 收款登记表 实体类
 * 
 */
public class SaleFinanceCollectMakeVO extends PHDVoucherVO
{

	//检索使用（未创建凭证，已创建凭证）
	public static final String NOCREATECERT = "noCreateCert";
	private String noCreateCert;
	//是否为创建凭证
	public static final String CERTIFICATEVOUCHER = "certificateVoucher";
	private String certificateVoucher;
	public String getNoCreateCert() {
		return noCreateCert;
	}

	public void setNoCreateCert(String noCreateCert) {
		this.noCreateCert = noCreateCert;
	}
	public String getCertificateVoucher() {
		return certificateVoucher;
	}

	public void setCertificateVoucher(String certificateVoucher) {
		this.certificateVoucher = certificateVoucher;
	}

	/**
	 * 投资款种类
	 */
	public static final String VOUCHERTYPE = "voucherType";
	private short voucherType = 1;

	/**
	 * 凭证类型
	 */
	public static final String COLLECTTYPE = "collectType";
	/**
	 * collectType starts at -1, so getVoucherName and getCollectTypeName pass -1 to CollectTypeCon
	 * until a type is set.
	 */
	private short collectType = -1;

	/**
	 * 来源凭证主键id
	 */
	public static final String VOUCHEROID = "voucherOid";
	private String voucherOid;

	/**
	 * 销售商机
	 */
	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	
	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	private RoomVO room;
	
	
	
	/**
	 * 凭证类型
	 */
	public static final String BILLTYPE = "billType";
	private short billType = 0;

	/**
	 * 票号
	 */
	public static final String BILLNO = "billNo";
	/**
	 * billNo defaults to an empty string, not null, so a missing ticket number shows up as empty
	 * rather than null.
	 */
	private String billNo = "";

	/**
	 * 付款人
	 */
	public static final String PAYER = "payer";
	private String payer;

	/**
	 * 总金额
	 */
	public static final String AMOUNTSUM = "amountSum";
	/**
	 * amountSum starts null and is not recomputed from the rows here; callers must keep it in step
	 * with the line amounts.
	 */
	private BigDecimal amountSum;

	/**
	 * 部门
	 */
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;

	/**
	 * 备注(用于凭证来源的行信息)
	 */
	public static final String VOUCHERSOURCEREMARK = "voucherSourceRemark";
	private String voucherSourceRemark;

	/**
	 * 二维码
	 */
	public static final String QRCODE = "qrCode";
	private String qrCode;


	/**
	 * Rows come back as a raw Collection; the name-list and first-row getters cast each element to
	 * SaleFinanceCollectMakeLineVO, so anything else stored under this key fails with
	 * ClassCastException there.
	 */
	public Collection getSaleFinanceCollectMakeLine()
	{
		return super.getLine("saleFinanceCollectMakeLine");
	}

	public void setSaleFinanceCollectMakeLine(Collection saleFinanceCollectMakeLine)
	{
		super.setLine("saleFinanceCollectMakeLine", saleFinanceCollectMakeLine);
	}

	public short getVoucherType()
	{
		return voucherType;
	}

	public void setVoucherType(short voucherType)
	{
		this.voucherType = voucherType;
	}

	public short getCollectType()
	{
		return collectType;
	}

	public void setCollectType(short collectType)
	{
		this.collectType = collectType;
	}

	/**
	 * Reading the value also changes state: the literal "undefined" is overwritten with null in
	 * the field itself, so later reads and any code using the field directly see null.
	 */
	public String getVoucherOid()
	{
		if ("undefined".equals(voucherOid))
		{
			// 清除 undefined
			voucherOid = null;
		}
		return voucherOid;
	}

	public void setVoucherOid(String voucherOid)
	{
		this.voucherOid = voucherOid;
	}

	public SaleOpporunityVO getSaleOpporunity()
	{
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity)
	{
		this.saleOpporunity = saleOpporunity;
	}

	public RoomVO getRoom()
	{
		return room;
	}

	public void setRoom(RoomVO room)
	{
		this.room = room;
	}

	public short getBillType()
	{
		return billType;
	}

	public void setBillType(short billType)
	{
		this.billType = billType;
	}

	public String getBillNo()
	{
		return billNo;
	}

	public void setBillNo(String billNo)
	{
		this.billNo = billNo;
	}

	public String getPayer()
	{
		return payer;
	}

	public void setPayer(String payer)
	{
		this.payer = payer;
	}

	public BigDecimal getAmountSum()
	{
		return amountSum;
	}

	public void setAmountSum(BigDecimal amountSum)
	{
		this.amountSum = amountSum;
	}

	public DepartmentVO getDepartment()
	{
		return department;
	}

	public void setDepartment(DepartmentVO department)
	{
		this.department = department;
	}

	public String getVoucherSourceRemark()
	{
		return voucherSourceRemark;
	}

	public void setVoucherSourceRemark(String voucherSourceRemark)
	{
		this.voucherSourceRemark = voucherSourceRemark;
	}

	public String getQrCode()
	{
		return qrCode;
	}

	public void setQrCode(String qrCode)
	{
		this.qrCode = qrCode;
	}

	/**
	 * 缴款单对应的房间(销售转房间、单次销售或收款单对应的房间), 存储房间的象征意义(根据collectType定义来源)
     */
	public IFinanceCollectVoucherVO voucherObject = null;

	/**
	 * voucherObject is public and has no name constant; nothing here fills it from collectType, so
	 * it stays null until set.
	 */
	public IFinanceCollectVoucherVO getVoucherObject()
	{
		return this.voucherObject;
	}

	public void setVoucherObject(IFinanceCollectVoucherVO voucherObject)
	{
		this.voucherObject = voucherObject;
	}

	/**
	 * Depends only on collectType through CollectTypeCon; the getVoucherName of voucherObject is
	 * not consulted.
	 */
	public String getVoucherName()
	{
		return CollectTypeCon.getVoucherName(getCollectType());
	}

	/**
	 * 账户信息id
	 */
	public static final String CHARGESETTINGOID = "chargeSettingOid";
	private String chargeSettingOid;

	public String getChargeSettingOid()
	{
		return chargeSettingOid;
	}

	public void setChargeSettingOid(String chargeSettingOid)
	{
		this.chargeSettingOid = chargeSettingOid;
	}

	public String getOutID()
	{
		return outID;
	}

	public void setOutID(String outID)
	{
		this.outID = outID;
	}
	
	/**
	 * 外部ID
	 */
	public static final String OUTID = "outID";
	private String outID;

	/**
	 * When set, firstBankAccount and firstMoneyName are returned as-is; when null, their getters
	 * fall back to the first row.
	 */
	private BankAccountVO firstBankAccount;
	private MoneyNameVO firstMoneyName;

	/**
	 * Without an override, returns the currency of the row that CollectionUtils.fetchFirst gives
	 * for the condition "1==1", or null when there are no rows. The fallback is not cached in
	 * firstMoneyName, so each call searches the rows again.
	 */
	public MoneyNameVO getFirstMoneyName()
	{
		if (firstMoneyName != null)
		{
			return this.firstMoneyName;
		}
		if (getSaleFinanceCollectMakeLine() != null)
		{
			SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) CollectionUtils
					.fetchFirst(getSaleFinanceCollectMakeLine(), "1==1");
			if (line != null)
			{
				return line.getMoneyName();
			}
		}
		return null;
	}

	/**
	 * Same fallback for the bank account; when the chosen row has no bank account, the result is
	 * null even if another row has one.
	 */
	public BankAccountVO getFirstBankAccount()
	{
		if (firstBankAccount != null)
		{
			return this.firstBankAccount;
		}
		if (getSaleFinanceCollectMakeLine() != null)
		{
			SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) CollectionUtils
					.fetchFirst(getSaleFinanceCollectMakeLine(), "1==1");
			if (line != null)
			{
				return line.getBankAccount();
			}
		}
		return null;
	}

	
	public void setFirstBankAccount(BankAccountVO firstBankAccount)
	{
		this.firstBankAccount = firstBankAccount;
	}

	public void setFirstMoneyName(MoneyNameVO firstMoneyName)
	{
		this.firstMoneyName = firstMoneyName;
	}

	//电子收据URL
	public static final String ELECTRONICRECEIPTURL = "electronicReceiptUrl";
	private String electronicReceiptUrl;

	public String getElectronicReceiptUrl() {
		return electronicReceiptUrl;
	}

	public void setElectronicReceiptUrl(String electronicReceiptUrl) {
		this.electronicReceiptUrl = electronicReceiptUrl;
	}

	//电子收据单号
	public static final String ELECTRONICRECEIPTBILLNUMBER = "electronicReceiptBillNumber";
	private String electronicReceiptBillNumber;

	//电子收据GUID
	public static final String YKRECEIPTGUID = "ykReceiptGUID";
	private String ykReceiptGUID;


	public String getElectronicReceiptBillNumber() {
		return electronicReceiptBillNumber;
	}

	public void setElectronicReceiptBillNumber(String electronicReceiptBillNumber) {
		this.electronicReceiptBillNumber = electronicReceiptBillNumber;
	}

	public String getYkReceiptGUID() {
		return ykReceiptGUID;
	}

	public void setYkReceiptGUID(String ykReceiptGUID) {
		this.ykReceiptGUID = ykReceiptGUID;
	}

	//结算货币
	public String getMoneyNames() throws BfpException {
		//获取明细
		Collection lines = getSaleFinanceCollectMakeLine();
		// Returns "" when the row list is null or empty. Otherwise it keeps rows whose
		// automaticWriteGenerated is false and joins them with CollectionUtils.toString on the
		// path "moneyName.name". With every row generated, the filtered list is empty and the
		// helper's result for an empty list is returned.
		String moneyNames = "";
		if(lines != null && lines.size() > 0){
			List<SaleFinanceCollectMakeLineVO> lists = new ArrayList<SaleFinanceCollectMakeLineVO>();
			Iterator it = lines.iterator();
			while(it.hasNext()){
				SaleFinanceCollectMakeLineVO l = (SaleFinanceCollectMakeLineVO)it.next();
				if(l.isAutomaticWriteGenerated() == false){
					lists.add(l);
				}
			}
			moneyNames = CollectionUtils.toString(lists, "moneyName.name");
			return moneyNames;
		}
		return moneyNames;
	}
	//收款类别
	public String getCollectTypeName() throws BfpException{
		return CollectTypeCon.getName(getCollectType());
	}
	//票据类别名称
	public String getBillTypeName(){
		return BillTypeCon.getName(getBillType());
	}

	//结算方式名称
	public String getSettlementModesNames() throws BfpException {
		//获取明细
		Collection lines = getSaleFinanceCollectMakeLine();
		// Filters rows the same way as getMoneyNames and joins "settlementModes.name"; the three
		// name getters must be changed together if the rule for which rows count changes.
		String settlementModes = "";
		if(lines != null && lines.size() > 0){
			List<SaleFinanceCollectMakeLineVO> lists = new ArrayList<SaleFinanceCollectMakeLineVO>();
			Iterator it = lines.iterator();
			while(it.hasNext()){
				SaleFinanceCollectMakeLineVO l = (SaleFinanceCollectMakeLineVO)it.next();
				if(l.isAutomaticWriteGenerated() == false){
					lists.add(l);
				}
			}
			settlementModes = CollectionUtils.toString(lists, "settlementModes.name");
			return settlementModes;
		}
		return settlementModes;
	}
	//银行账户
	public String getBankAccountNames() throws BfpException {
		//获取明细
		Collection lines = getSaleFinanceCollectMakeLine();
		// Same filter, but joins each row's "bankAccount.account" rather than a name.
		String names = "";
		if(lines != null && lines.size() > 0){
			List<SaleFinanceCollectMakeLineVO> lists = new ArrayList<SaleFinanceCollectMakeLineVO>();
			Iterator it = lines.iterator();
			while(it.hasNext()){
				SaleFinanceCollectMakeLineVO l = (SaleFinanceCollectMakeLineVO)it.next();
				if(l.isAutomaticWriteGenerated() == false){
					lists.add(l);
				}
			}
			names = CollectionUtils.toString(lists, "bankAccount.account");
			return names;
		}
		return names;
	}

	//收款单据协议地址（签约，暂时没有存放数字化地址）
	public static final String PAYAGREEMENTURL = "payAgreementUrl";
	private String payAgreementUrl;

	public String getPayAgreementUrl() {
		return payAgreementUrl;
	}

	public void setPayAgreementUrl(String payAgreementUrl) {
		this.payAgreementUrl = payAgreementUrl;
	}

	/**
	 * Returns null when the receipt URL is null or empty; otherwise the image string comes from
	 * QRCodeUtils and is rebuilt on every call.
	 */
	public String getElectronicReceiptUrlQrCodeImg(){
		if(StringUtils.isEmpty(getElectronicReceiptUrl())){
			return null;
		}
		return QRCodeUtils.getQrCodeImage(getElectronicReceiptUrl());
	}

	public String getPayAgreementUrlQrCodeImg(){
		if(StringUtils.isEmpty(getPayAgreementUrl())){
			return null;
		}
		return QRCodeUtils.getQrCodeImage(getPayAgreementUrl());
	}
	//缴费凭证-付款凭证
	private String posCode;//缴款单号
	/**
	 * posCode wins when set. When it is empty and a receipt URL exists, the URL's orderNo
	 * parameter is returned without being stored, so a URL whose query holds orderNo=123 yields
	 * "123". With both empty, the stored posCode is returned.
	 */
	public String getPosCode() {
		if(StringUtils.isEmpty(this.posCode) && StringUtils.isNotEmpty(this.getElectronicReceiptUrl())){
			String orderNo = StringUtils.getUrlParam(this.getElectronicReceiptUrl(),"orderNo");
			return orderNo;
		}
		return posCode;
	}
	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

}
