/*
 * Holds the header of a cost check voucher that carries attachments. It stores the checker,
 * department, check date, change money, check result, contract and its link to a design change
 * application. Its two detail collections, "costCheckLine" and "costCheckDistribution", are kept
 * in the base voucher's line storage under those keys. As an IShareObject it offers changeMoney as
 * the amount to share out over the distribution lines, which serve as its cost subjects.
 */
package org.evlaren.designmanager.designchanging.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CostCheckVO extends PVoucherWithAttachmentVO implements IShareObject{
	
	/**成本测算单主表VO*/
	/**成本测算分录 "costCheckLine";*/
	private String costCheck;
	public static final String CHECKNAME ="checkName";
	private StaffVO checkName;
	public static final String CHECKDEPT ="checkDept";
	private DepartmentVO checkDept;
	public static final String CHECKDATE ="checkDate";
	private Date checkDate;
	public static final String CHANGEMONEY ="changeMoney";
	private BigDecimal changeMoney;
	//测算结果:未测算：-1
	public static final String COSTRES ="costRes";
	private short costRes=-1;
	public static final String CONTRACTID ="contractID";
	private ContractVO contractID;
	//设计变更申请关联id
	private String designOid;
	private DesignChangingAppVO designChangingApp;
	
	public String getCostCheck() {
		return costCheck;
	}

	public void setCostCheck(String costCheck) {
		this.costCheck = costCheck;
	}

	/**
	 * Lines are stored in the base voucher by key, so "costCheckLine" must match the key used
	 * wherever these lines are read or written through getLine.
	 */
	public Collection getCostCheckLine() {
		return super.getLine("costCheckLine");
	}

	public void setCostCheckLine(Collection costCheckLine) {
		setLine("costCheckLine", costCheckLine);
	}

	public StaffVO getCheckName() {
		return checkName;
	}

	public void setCheckName(StaffVO checkName) {
		this.checkName = checkName;
	}

	public DepartmentVO getCheckDept() {
		return checkDept;
	}

	public void setCheckDept(DepartmentVO checkDept) {
		this.checkDept = checkDept;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public BigDecimal getChangeMoney() {
		return changeMoney;
	}

	public void setChangeMoney(BigDecimal changeMoney) {
		this.changeMoney = changeMoney;
	}

	public short getCostRes() {
		return costRes;
	}

	public void setCostRes(short costRes) {
		this.costRes = costRes;
	}

	public ContractVO getContractID() {
		return contractID;
	}

	public void setContractID(ContractVO contractID) {
		this.contractID = contractID;
	}

	public Collection getCostCheckDistribution() {
		return super.getLine("costCheckDistribution");
	}

	public void setCostCheckDistribution(Collection costCheckDistribution) {
		setLine("costCheckDistribution", costCheckDistribution);
	}

	public String getDesignOid() {
		return designOid;
	}

	public void setDesignOid(String designOid) {
		this.designOid = designOid;
	}

	public DesignChangingAppVO getDesignChangingApp() {
		return designChangingApp;
	}

	public void setDesignChangingApp(DesignChangingAppVO designChangingApp) {
		this.designChangingApp = designChangingApp;
	}

	/**
	 * Fixed answers for the IShareObject contract: contct is true, purchase is false, isLock is
	 * true, and getRelative returns no related object.
	 */
	public boolean contct() {
		return true;
	}

	public boolean purchase() {
		return false;
	}

	public boolean isLock() {
		return true;
	}

	public IShareObject getRelative() {
		return null;
	}

	/**
	 * The amount to share is the header's changeMoney, not a sum of the distribution line amounts.
	 */
	public BigDecimal getShareAmount() {
		return getChangeMoney();
	}

	/**
	 * Returns the raw "costCheckDistribution" collection. Its elements are expected to be
	 * CostCheckDistributionVO lines, which implement ICostSubject.
	 */
	public Collection<ICostSubject> getSubjectLines() {
		return this.getCostCheckDistribution();
	}
	

	
}
