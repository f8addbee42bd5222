/*
 * Holds one accident record voucher with the same set of fields as AccidentRecordDealVO:
 * registration date and staff, contract, accident date, place, responsible person and company,
 * remark, reason, handling date, person and comment, accident type and a repair-notice flag. Each
 * field is paired with a public string constant carrying its name. The attachment lines live in
 * the inherited keyed line store under accidentRecordLine, which is the key that both the line
 * accessors and getAttachmentProperty use.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.engineeringmanaging.basedata.vo.AccidentTypeVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AccidentRecordVO extends PVoucherWithAttachmentVO{

	/**
	 * The key differs from AccidentRecordDealVO's accidentRecordDealLine, so the two vouchers keep
	 * separate line collections even though their fields match. Keep it in step with
	 * setAccidentRecordLine and getAttachmentProperty.
	 */
	public Collection getAccidentRecordLine() {
		return super.getLine("accidentRecordLine");
	}

	public void setAccidentRecordLine(Collection accidentRecordLine) {
		this.setLine("accidentRecordLine", accidentRecordLine);
	}
	
	/**
	 * Each constant gives the name of its field as a string; for example, ACCIDENTPLACE is
	 * "accidentPlace". The constants must change together with the field names.
	 */
	public static final String REGISTERDATE="registerDate";
	private Date registerDate;
	public static final String REGISTER="register";
	private StaffVO register;
	public static final String COMPACTID="compactID";
	/**
	 * Holds a full ContractVO object here, not a key value.
	 */
	private ContractVO compactID;//合同项目
	public static final String ACCIDENTDATE="accidentDate";
	private Date accidentDate;//事故日期
	public static final String ACCIDENTPLACE="accidentPlace";//事故地点
	private String accidentPlace;
	public static final String ACCIDENTRESPONPERSON="accidentResponPerson";
	private String accidentResponPerson;//事故责任人
	public static final String ACCIDENTREMARK="accidentRemark";
	private String accidentRemark;
	public static final String REASON="reason";
	private String reason;
	public static final String ACCIDENTRESPONCOMPANY="accidentResponCompany";
	private String accidentResponCompany;
	public static final String DEALDATE="dealDate";
	private Date dealDate;
	public static final String ACCIDENTTYPE="accidentType";
	private AccidentTypeVO accidentType;//事故类型
	public static final String DEALPERSON="dealPerson";
	private StaffVO dealPerson;
	public static final String DEALCOMMENT="dealComment";
	private String dealComment;
	public static final String REPAIRNOTICE="repairNotice";
	/**
	 * A primitive boolean, so it is false until set and can never be null.
	 */
	private boolean repairNotice;
	public Date getRegisterDate() {
		return registerDate;
	}
	/**
	 * Uses the imported java.sql.Date, as do the other date setters in this class.
	 */
	public void setRegisterDate(Date registerDate) {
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
	public Date getAccidentDate() {
		return accidentDate;
	}
	public void setAccidentDate(Date accidentDate) {
		this.accidentDate = accidentDate;
	}
	public String getAccidentPlace() {
		return accidentPlace;
	}
	public void setAccidentPlace(String accidentPlace) {
		this.accidentPlace = accidentPlace;
	}
	public String getAccidentResponPerson() {
		return accidentResponPerson;
	}
	public void setAccidentResponPerson(String accidentResponPerson) {
		this.accidentResponPerson = accidentResponPerson;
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
	public String getAccidentResponCompany() {
		return accidentResponCompany;
	}
	public void setAccidentResponCompany(String accidentResponCompany) {
		this.accidentResponCompany = accidentResponCompany;
	}
	public Date getDealDate() {
		return dealDate;
	}
	public void setDealDate(Date dealDate) {
		this.dealDate = dealDate;
	}
	public AccidentTypeVO getAccidentType() {
		return accidentType;
	}
	public void setAccidentType(AccidentTypeVO accidentType) {
		this.accidentType = accidentType;
	}
	public StaffVO getDealPerson() {
		return dealPerson;
	}
	public void setDealPerson(StaffVO dealPerson) {
		this.dealPerson = dealPerson;
	}
	public String getDealComment() {
		return dealComment;
	}
	public void setDealComment(String dealComment) {
		this.dealComment = dealComment;
	}
	public boolean isRepairNotice() {
		return repairNotice;
	}
	public void setRepairNotice(boolean repairNotice) {
		this.repairNotice = repairNotice;
	}
	/**
	 * Returns accidentRecordLine, the key the line accessors above use, so the attachment property
	 * and those accessors refer to one collection.
	 */
	@Override
	public String getAttachmentProperty() {
		return "accidentRecordLine";
	}
	
}
