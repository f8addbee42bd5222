/*
 * Holds one complaint-disposal record: the question register it answers, who handled it and when,
 * and four yes/no remedy flags. Each flag is paired with a responsible company, department,
 * principal and explanation. It also holds the client-affirmation and check results with their
 * dates. Every field is preceded by a public constant whose string equals that field's name.
 * Attachment lines are not kept in a field here; the superclass stores them under the
 * CLIENTCOMPLAINTDISPOSE key, and the line accessors reach them there. Every other accessor only
 * reads or assigns its matching field.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ClientComplaintDisposeVO  extends
		PVoucherWithAttachmentVO  {

   /**
    * Each such constant equals the name of the field declared right after it, so rename the
    * constant and the field together.
    */
   public static final java.lang.String QUESTIONCODE = "questionCode";
	/**
	 * Held as a full ClientQuestionRegisterVO reference; the getter returns that object, not a
	 * code string.
	 */
	private ClientQuestionRegisterVO questionCode;
    public static final java.lang.String DISPOSER = "disposer";
	private StaffVO disposer;
    public static final java.lang.String DISPOSEDEPARTMENT = "disposeDepartment";
	private DepartmentVO disposeDepartment;
    public static final java.lang.String HANDLEDATE = "handleDate";
	/**
	 * Like the other date fields, this is a java.sql.Date and is null until set.
	 */
	private Date handleDate;
    public static final java.lang.String CONSULTSOLVE = "consultSolve";
	/**
	 * Primitive flag, so it defaults to false and can never be null; it pairs with the consult
	 * company, department, principal and explanation fields below.
	 */
	private boolean consultSolve;
    public static final java.lang.String HOUSEMAINTAIN = "houseMaintain";
	/**
	 * Pairs with the house company, department, principal and explanation group.
	 */
	private boolean houseMaintain;
    public static final java.lang.String REDUCEFEE = "reduceFee";
	/**
	 * Pairs with the reduce company, department, principal and explanation group.
	 */
	private boolean reduceFee;
    public static final java.lang.String COMPENSATELOSS = "compensateLoss";
	/**
	 * Pairs with the compensate company, department, principal and explanation group.
	 */
	private boolean compensateLoss;
    public static final java.lang.String CONSULTCOMPANY = "consultCompany";
	/**
	 * Nothing in this class clears the consult group when consultSolve is false, so these fields
	 * can hold values while the flag is off.
	 */
	private CompanyVO consultCompany;
    public static final java.lang.String CONSULTDEPARTMENT = "consultDepartment";
	private DepartmentVO consultDepartment;
    public static final java.lang.String CONSULTPRINCIPAL = "consultPrincipal";
	private StaffVO consultPrincipal;
    public static final java.lang.String CONSULTEXPLAIN = "consultExplain";
	private String consultExplain;
    public static final java.lang.String HOUSECOMPANY = "houseCompany";
	/**
	 * Company, department and principal are set independently in every group, so nothing here
	 * checks that the principal belongs to that department or company.
	 */
	private CompanyVO houseCompany;
    public static final java.lang.String HOUSEDEPARTMENT = "houseDepartment";
	private DepartmentVO houseDepartment;
    public static final java.lang.String HOUSEPRINCIPAL = "housePrincipal";
	private StaffVO housePrincipal;
    public static final java.lang.String HOUSEEXPLAIN = "houseExplain";
	private String houseExplain;
    public static final java.lang.String COMPENSATECOMPANY = "compensateCompany";
	private CompanyVO compensateCompany;
    public static final java.lang.String COMPENSATEDEPARTMENT = "compensateDepartment";
	private DepartmentVO compensateDepartment;
    public static final java.lang.String COMPENSATEPRINCIPAL = "compensatePrincipal";
	private StaffVO compensatePrincipal;
    public static final java.lang.String COMPENSATEEXPLAIN = "compensateExplain";
	private String compensateExplain;
    public static final java.lang.String REDUCECOMPANY = "reduceCompany";
	private CompanyVO reduceCompany;
    public static final java.lang.String REDUCEDEPARTMENT = "reduceDepartment";
	private DepartmentVO reduceDepartment;
    public static final java.lang.String REDUCEPRINCIPAL = "reducePrincipal";
	private StaffVO reducePrincipal;
    public static final java.lang.String REDUCEEXPLAIN = "reduceExplain";
	private String reduceExplain;
    public static final java.lang.String CLIENTAFFIRM = "clientAffirm";
	/**
	 * Primitive, so a record the client has not confirmed reads as false rather than unknown.
	 */
	private boolean clientAffirm;
    public static final java.lang.String CHECKIDEA = "checkIdea";
	private String checkIdea;
	
	/**
	 * The affirmation date and remark are kept apart from the clientAffirm flag, and setting one
	 * does not change the others.
	 */
	public static final java.lang.String AFFIRMDATE = "affirmDate";
	private Date affirmDate;
	
	public static final java.lang.String AFFIRMREMARK = "affirmRemark";
	private String affirmRemark;
	
	/**
	 * The check date is separate from checkIdea and is set on its own.
	 */
	public static final java.lang.String CHECKDATE = "checkDate";
	private Date checkDate;

	/**
	 * Nothing here links acceptDate to handleDate, so any required order between the two dates is
	 * left to callers.
	 */
	public static final java.lang.String ACCEPTDATE = "acceptDate";
	private Date acceptDate;

	/**
	 * Key under which the superclass stores the disposal lines; its string differs from the
	 * constant's name, so search for the string when tracing where lines are read.
	 */
	public static final java.lang.String CLIENTCOMPLAINTDISPOSE = "clientComplaintDisposeLine";
	
	/**
	 * Delegates to the superclass line store, so the result is whatever was last stored under the
	 * key; the collection is raw, so element types are not checked.
	 */
	public Collection getClientComplaintDisposeLine(){
		return super.getLine(CLIENTCOMPLAINTDISPOSE);
	}
	
	/**
	 * Replaces the collection stored under the same key; this method does not set the parent on
	 * each line.
	 */
	public void setClientComplaintDisposeLine(Collection clientComplaintDisposeLine){
		setLine(CLIENTCOMPLAINTDISPOSE,clientComplaintDisposeLine);
	}
	

	/**
	 * Getters return the stored reference itself, so changing the returned object changes this
	 * record.
	 */
	public ClientQuestionRegisterVO getQuestionCode() {
		return this.questionCode;
	}
	public void setQuestionCode(ClientQuestionRegisterVO questionCode) {
	   this.questionCode =questionCode;
	}

	public StaffVO getDisposer() {
		return this.disposer;
	}
	public void setDisposer(StaffVO disposer) {
	   this.disposer =disposer;
	}

	public DepartmentVO getDisposeDepartment() {
		return this.disposeDepartment;
	}
	public void setDisposeDepartment(DepartmentVO disposeDepartment) {
	   this.disposeDepartment =disposeDepartment;
	}

	/**
	 * Returns the stored Date instance; java.sql.Date is mutable, so calling setTime on the result
	 * alters this record.
	 */
	public Date getHandleDate() {
		return this.handleDate;
	}
	public void setHandleDate(Date handleDate) {
	   this.handleDate =handleDate;
	}

	/**
	 * Boolean properties use the is prefix, as the JavaBeans convention expects for a primitive
	 * boolean.
	 */
	public boolean isConsultSolve() {
		return this.consultSolve;
	}
	public void setConsultSolve(boolean consultSolve) {
	   this.consultSolve =consultSolve;
	}

	public boolean isHouseMaintain() {
		return this.houseMaintain;
	}
	public void setHouseMaintain(boolean houseMaintain) {
	   this.houseMaintain =houseMaintain;
	}

	public boolean isReduceFee() {
		return this.reduceFee;
	}
	public void setReduceFee(boolean reduceFee) {
	   this.reduceFee =reduceFee;
	}

	public boolean isCompensateLoss() {
		return this.compensateLoss;
	}
	public void setCompensateLoss(boolean compensateLoss) {
	   this.compensateLoss =compensateLoss;
	}

	public CompanyVO getConsultCompany() {
		return this.consultCompany;
	}
	public void setConsultCompany(CompanyVO consultCompany) {
	   this.consultCompany =consultCompany;
	}

	public DepartmentVO getConsultDepartment() {
		return this.consultDepartment;
	}
	public void setConsultDepartment(DepartmentVO consultDepartment) {
	   this.consultDepartment =consultDepartment;
	}

	public StaffVO getConsultPrincipal() {
		return this.consultPrincipal;
	}
	public void setConsultPrincipal(StaffVO consultPrincipal) {
	   this.consultPrincipal =consultPrincipal;
	}

	public String getConsultExplain() {
		return this.consultExplain;
	}
	public void setConsultExplain(String consultExplain) {
	   this.consultExplain =consultExplain;
	}

	public CompanyVO getHouseCompany() {
		return this.houseCompany;
	}
	public void setHouseCompany(CompanyVO houseCompany) {
	   this.houseCompany =houseCompany;
	}

	public DepartmentVO getHouseDepartment() {
		return this.houseDepartment;
	}
	public void setHouseDepartment(DepartmentVO houseDepartment) {
	   this.houseDepartment =houseDepartment;
	}

	public StaffVO getHousePrincipal() {
		return this.housePrincipal;
	}
	public void setHousePrincipal(StaffVO housePrincipal) {
	   this.housePrincipal =housePrincipal;
	}

	public String getHouseExplain() {
		return this.houseExplain;
	}
	public void setHouseExplain(String houseExplain) {
	   this.houseExplain =houseExplain;
	}

	public CompanyVO getCompensateCompany() {
		return this.compensateCompany;
	}
	public void setCompensateCompany(CompanyVO compensateCompany) {
	   this.compensateCompany =compensateCompany;
	}

	public DepartmentVO getCompensateDepartment() {
		return this.compensateDepartment;
	}
	public void setCompensateDepartment(DepartmentVO compensateDepartment) {
	   this.compensateDepartment =compensateDepartment;
	}

	public StaffVO getCompensatePrincipal() {
		return this.compensatePrincipal;
	}
	public void setCompensatePrincipal(StaffVO compensatePrincipal) {
	   this.compensatePrincipal =compensatePrincipal;
	}

	public String getCompensateExplain() {
		return this.compensateExplain;
	}
	public void setCompensateExplain(String compensateExplain) {
	   this.compensateExplain =compensateExplain;
	}

	public CompanyVO getReduceCompany() {
		return this.reduceCompany;
	}
	public void setReduceCompany(CompanyVO reduceCompany) {
	   this.reduceCompany =reduceCompany;
	}

	public DepartmentVO getReduceDepartment() {
		return this.reduceDepartment;
	}
	public void setReduceDepartment(DepartmentVO reduceDepartment) {
	   this.reduceDepartment =reduceDepartment;
	}

	public StaffVO getReducePrincipal() {
		return this.reducePrincipal;
	}
	public void setReducePrincipal(StaffVO reducePrincipal) {
	   this.reducePrincipal =reducePrincipal;
	}

	public String getReduceExplain() {
		return this.reduceExplain;
	}
	public void setReduceExplain(String reduceExplain) {
	   this.reduceExplain =reduceExplain;
	}

	public boolean isClientAffirm() {
		return this.clientAffirm;
	}
	public void setClientAffirm(boolean clientAffirm) {
	   this.clientAffirm =clientAffirm;
	}

	public String getCheckIdea() {
		return this.checkIdea;
	}
	public void setCheckIdea(String checkIdea) {
	   this.checkIdea =checkIdea;
	}

	/**
	 * These accessors appear in a different order from their fields but behave the same way.
	 */
	public Date getAcceptDate() {
		return acceptDate;
	}

	public void setAcceptDate(Date acceptDate) {
		this.acceptDate = acceptDate;
	}

	public Date getAffirmDate() {
		return affirmDate;
	}

	public void setAffirmDate(Date affirmDate) {
		this.affirmDate = affirmDate;
	}

	public String getAffirmRemark() {
		return affirmRemark;
	}

	public void setAffirmRemark(String affirmRemark) {
		this.affirmRemark = affirmRemark;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}
	
}
