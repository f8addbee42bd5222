/*
 * A cost-confirmation voucher for a site visa that holds the confirmed amount, person, date and
 * remark, and exposes them as a share object through IShareObject. The confirmed amount is the
 * amount to be shared, and the rows stored under visaCostConfirmline are the cost subjects it is
 * shared across. Both line collections are kept in the base class's named line store rather than
 * in fields. visaConfirmOid holds an identifier string; no method here uses it.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.system.organization.vo.StaffVO;

public class CurrentCostConfirmVO extends PVoucherWithAttachmentVO implements IShareObject {

	public final static String CONFIRMMONEY = "confirmMoney";	
	private BigDecimal confirmMoney;
	
	public final static String CONFIRMPERSON = "confirmPerson";	
	private StaffVO confirmPerson;//现场签证负责人
	
	public final static String CONFIRMDATE = "confirmDate";
	private Date confirmDate;
	
	public final static String CONFIRMREMARK = "confirmRemark";
	private String confirmRemark;
	
	public CurrentCostConfirmVO() {
		super();
		
	}
	
	/**
	 * Read from the base line store under "currentCostConfirmLine"; there is no matching setter in
	 * this class.
	 */
	public Collection getCurrentCostConfirmLine(){
		return super.getLine("currentCostConfirmLine");
	}
	
	public BigDecimal getConfirmMoney(){
		return confirmMoney;
	}
	public void setConfirmMoney(BigDecimal n){
		this.confirmMoney=n;
	}
	
	public StaffVO getConfirmPerson(){
		return confirmPerson;
	}
	public void setConfirmPerson(StaffVO o){
		this.confirmPerson=o;
	}
	
	public Date getConfirmDate(){
		return confirmDate;
	}
	public void setConfirmDate(Date d){
		this.confirmDate=d;
	}
	
	public String getConfirmRemark(){
		return confirmRemark;
	}
	public void setConfirmRemark(String n){
		this.confirmRemark = n;
	}

	/**
	 * The getter and setter share the key "visaCostConfirmline", which must match exactly,
	 * including its lowercase "line".
	 */
	public Collection getVisaCostConfirmline() {
		return super.getLine("visaCostConfirmline");
	}

	public void setVisaCostConfirmline(Collection visaCostConfirmline) {
		this.setLine("visaCostConfirmline", visaCostConfirmline);
	}
	/**
	 * The share amount is confirmMoney itself, so it is null until setConfirmMoney is called.
	 */
	public BigDecimal getShareAmount() {
		return confirmMoney;
	}

	/**
	 * Returns the raw visaCostConfirmline collection as Collection<ICostSubject> without checking
	 * it, so callers rely on every stored element being an ICostSubject.
	 */
	public Collection<ICostSubject> getSubjectLines() {
		return getVisaCostConfirmline();
	}

	/**
	 * contct and purchase always return false, getRelative always returns null and isLock always
	 * returns true; none of these depend on any field.
	 */
	public boolean contct() {
		return false;
	}

	@Override
	public IShareObject getRelative() {
		return null;
	}

	@Override
	public boolean isLock() {
		return true;
	}

	public boolean purchase() {
		return false;
	}
	
	private String visaConfirmOid;

	public String getVisaConfirmOid() {
		return visaConfirmOid;
	}

	public void setVisaConfirmOid(String visaConfirmOid) {
		this.visaConfirmOid = visaConfirmOid;
	}
	
}
