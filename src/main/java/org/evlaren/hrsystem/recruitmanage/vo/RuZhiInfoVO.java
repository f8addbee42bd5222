/*
 * A voucher built on VoucherWithAttachmentVO that stores a person's name and several dates:
 * ruZhiDate, beOfficialDate, contractEndDate and dealDate. It also holds the insurance type and
 * number, a bank card and bank, accumulatMoneyNo, a LuYongInfoVO link, and the handling and
 * voucher-making staff. Attached files are kept under the key ruZhiInfoLine, reached through the
 * line accessors. getAttachmentProperty reports that same key, so all three name one collection.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.hrsystem.basedata.vo.InsuranceTypeVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RuZhiInfoVO extends VoucherWithAttachmentVO {
	
	public static final String LUYONGINFO = "luYongInfo";
    /**
     * Reference to a LuYongInfoVO. This header copies none of its values into its own fields, so
     * changes there are seen only through this link.
     */
    private LuYongInfoVO luYongInfo;
    
    public static final String NAME = "name";
    private String name;
    
    public static final String RUZHIDATE = "ruZhiDate";
    /**
     * All dates here are java.sql.Date, and nothing checks their order, such as beOfficialDate
     * falling after ruZhiDate or contractEndDate after either.
     */
    private Date ruZhiDate;
    
    public static final String BEOFFICIALDATE = "beOfficialDate";
    private Date beOfficialDate;
    
    public static final String ASSURERTYPE = "assurerType";
    private InsuranceTypeVO assurerType;

    
    public static final String BANKCARDID = "bankCardID";
    /**
     * Bank card, insurance and accumulatMoneyNo numbers are kept as strings exactly as given, so
     * leading zeros survive and no format or length is checked.
     */
    private String bankCardID;
    
    public static final String BANKNAME = "bankName";
    private String bankName;
    
    public static final String DEALPERSON = "dealPerson";
    private StaffVO dealPerson;
    
    public static final String DEALDATE = "dealDate";
    private Date dealDate;
    
    public static final String VOUCHERMAKER = "voucherMaker";
    private StaffVO voucherMaker;
    
    public static final String CONTRACTENDDATE = "contractEndDate";
    private Date contractEndDate;
    
    public static final String ASSURERNO = "assurerNo";
    private String assurerNo;
    
    public static final String ACCUMULATMONEYNO = "accumulatMoneyNo";
    private String accumulatMoneyNo;
	
    
    
	/**
	 * The getter and setter pass the same literal key to the inherited line store, so a string
	 * changed here must also be changed in the setter and in getAttachmentProperty.
	 */
	public Collection getRuZhiInfoLine() {
		return super.getLine("ruZhiInfoLine");
	}
	
	public void setRuZhiInfoLine(java.util.Collection ruZhiInfoLine) {
		setLine("ruZhiInfoLine", ruZhiInfoLine);
	}

	public LuYongInfoVO getLuYongInfo() {
		return luYongInfo;
	}

	public void setLuYongInfo(LuYongInfoVO luYongInfo) {
		this.luYongInfo = luYongInfo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getRuZhiDate() {
		return ruZhiDate;
	}

	public void setRuZhiDate(Date ruZhiDate) {
		this.ruZhiDate = ruZhiDate;
	}

	public Date getBeOfficialDate() {
		return beOfficialDate;
	}

	public void setBeOfficialDate(Date beOfficialDate) {
		this.beOfficialDate = beOfficialDate;
	}

	public InsuranceTypeVO getAssurerType() {
		return assurerType;
	}

	public void setAssurerType(InsuranceTypeVO assurerType) {
		this.assurerType = assurerType;
	}

	public String getBankCardID() {
		return bankCardID;
	}

	public void setBankCardID(String bankCardID) {
		this.bankCardID = bankCardID;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public StaffVO getDealPerson() {
		return dealPerson;
	}

	public void setDealPerson(StaffVO dealPerson) {
		this.dealPerson = dealPerson;
	}

	public Date getDealDate() {
		return dealDate;
	}

	public void setDealDate(Date dealDate) {
		this.dealDate = dealDate;
	}

	public StaffVO getVoucherMaker() {
		return voucherMaker;
	}

	public void setVoucherMaker(StaffVO voucherMaker) {
		this.voucherMaker = voucherMaker;
	}

	/**
	 * Returns the key that names the attachment collection. It must equal the string the line
	 * accessors use, or attachments and ruZhiInfoLine lines would be stored under different names.
	 */
	public String getAttachmentProperty() {
		return "ruZhiInfoLine";
	}

	public Date getContractEndDate() {
		return contractEndDate;
	}

	public void setContractEndDate(Date contractEndDate) {
		this.contractEndDate = contractEndDate;
	}

	public String getAssurerNo() {
		return assurerNo;
	}

	public void setAssurerNo(String assurerNo) {
		this.assurerNo = assurerNo;
	}

	public String getAccumulatMoneyNo() {
		return accumulatMoneyNo;
	}

	public void setAccumulatMoneyNo(String accumulatMoneyNo) {
		this.accumulatMoneyNo = accumulatMoneyNo;
	}
	
}
