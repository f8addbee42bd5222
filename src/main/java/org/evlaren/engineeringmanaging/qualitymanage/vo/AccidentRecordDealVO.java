/*
 * Holds one accident handling voucher: registration date and staff, contract, accident details,
 * handling date, person and comment, a repair-notice flag and an accident type. Each is a private
 * field paired with a public string constant that names it. The attachment lines are not kept in a
 * field of their own. They sit in the inherited keyed line store under accidentRecordDealLine,
 * which is also the key getAttachmentProperty returns, so the line accessors and the attachment
 * property name one collection.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.engineeringmanaging.basedata.vo.AccidentTypeVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AccidentRecordDealVO extends PVoucherWithAttachmentVO{
	/**
	 * Reads the child lines from the inherited keyed line store. The key must stay equal to the
	 * string in setAccidentRecordDealLine and getAttachmentProperty, or reads and writes would
	 * address different collections.
	 */
	public Collection getAccidentRecordDealLine() {
		return super.getLine("accidentRecordDealLine");
	}

	public void setAccidentRecordDealLine(Collection accidentRecordDealLine) {
		this.setLine("accidentRecordDealLine", accidentRecordDealLine);
	}
	/**
	 * Each constant spells the name of the field declared right after it, giving that property
	 * name as a string; for example, REGISTERDATE is "registerDate". Renaming a field without its
	 * constant would split the two.
	 */
	public static final String REGISTERDATE="registerDate";
	private Date registerDate;
	public static final String REGISTER="register";
	private StaffVO register;
	public static final String COMPACTID="compactID";
	/**
	 * Holds a whole ContractVO object rather than a key value, and getCompactID returns that
	 * object.
	 */
	private ContractVO compactID;
	public static final String ACCIDENTPLACE="accidentPlace";
	private String accidentPlace;
	public static final String ACCIDENTDATE="accidentDate";
	private Date accidentDate;
	public static final String ACCIDENTRESPONPERSON="accidentResponPerson";
	private String accidentResponPerson;
	public static final String ACCIDENTRESPONCOMPANY="accidentResponCompany";
	private String accidentResponCompany;
	public static final String ACCIDENTREMARK="accidentRemark";
	private String accidentRemark;
	public static final String REASON="reason";
	private String reason;
	public static final String DEALDATE="dealDate";
	private Date dealDate;
	public static final String DEALPERSON="dealPerson";
	private StaffVO dealPerson;
	/**
	 * A primitive boolean, so it is false until set. In RepairFeedbackVO the same name holds a
	 * RepairNoticeVO reference instead.
	 */
	public static final String REPAIRNOTICE="repairNotice";
	private boolean repairNotice;
	public static final String DEALCOMMENT="dealComment";
	private String dealComment;
	public static final String ACCIDENTTYPE="accidentType";
	private AccidentTypeVO accidentType;//事故类型
	
	public Date getRegisterDate() {
		return registerDate;
	}

	/**
	 * Takes java.sql.Date, the same type as the imported Date of the field, so callers pass SQL
	 * dates rather than java.util.Date.
	 */
	public void setRegisterDate(java.sql.Date registerDate) {
		this.registerDate = registerDate;
	}

	public StaffVO getRegister() {
		return register;
	}

	public void setRegister(StaffVO register) {
		this.register = register;
	}

	public ContractVO getCompactID() {
		return compactID;
	}

	public void setCompactID(ContractVO compactID) {
		this.compactID = compactID;
	}

	public String getAccidentPlace() {
		return accidentPlace;
	}

	public void setAccidentPlace(String accidentPlace) {
		this.accidentPlace = accidentPlace;
	}

	public Date getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(java.sql.Date accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getAccidentResponPerson() {
		return accidentResponPerson;
	}

	public void setAccidentResponPerson(String accidentResponPerson) {
		this.accidentResponPerson = accidentResponPerson;
	}

	public String getAccidentResponCompany() {
		return accidentResponCompany;
	}

	public void setAccidentResponCompany(String accidentResponCompany) {
		this.accidentResponCompany = accidentResponCompany;
	}

	public String getAccidentRemark() {
		return accidentRemark;
	}

	public void setAccidentRemark(String accidentRemark) {
		this.accidentRemark = accidentRemark;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Date getDealDate() {
		return dealDate;
	}

	public void setDealDate(java.sql.Date dealDate) {
		this.dealDate = dealDate;
	}

	public StaffVO getDealPerson() {
		return dealPerson;
	}

	public void setDealPerson(StaffVO dealPerson) {
		this.dealPerson = dealPerson;
	}

	public boolean isRepairNotice() {
		return repairNotice;
	}

	public void setRepairNotice(boolean repairNotice) {
		this.repairNotice = repairNotice;
	}

	public String getDealComment() {
		return dealComment;
	}

	public void setDealComment(String dealComment) {
		this.dealComment = dealComment;
	}

	public AccidentTypeVO getAccidentType() {
		return accidentType;
	}

	public void setAccidentType(AccidentTypeVO accidentType) {
		this.accidentType = accidentType;
	}

	/**
	 * Overrides the base method and returns the same key the line accessors use, so both name the
	 * accidentRecordDealLine collection.
	 */
	@Override
	public String getAttachmentProperty() {
		return "accidentRecordDealLine";
	}
	
}
