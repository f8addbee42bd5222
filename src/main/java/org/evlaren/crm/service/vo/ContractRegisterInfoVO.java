package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Register record header for a sale contract. It keeps two line collections in the base class:
 * info lines and attachment lines.
 */
public class ContractRegisterInfoVO extends PVoucherWithAttachmentVO implements
		IRelatedProcessVO {

	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;

	public static final String CONTRACT = "contract";
	private SaleContractVO contract;

	public static final String FINISHDATE = "finishDate";
	private Date finishDate;

	/**
	 * The name constant spells "handlDate", matching the field. Rename the field and the constant
	 * together.
	 */
	public static final String HANDLDATE = "handlDate";
	private Date handlDate;

	public static final String REMARK = "remark";
	private String remark;

	public static final String REGISTERSTATUS = "registerStatus";
	/**
	 * Primitive short with no initializer, so it defaults to 0. The mortgage, right and join
	 * headers start their status at -1 instead.
	 */
	private short registerStatus;

	public static final String TRANSACTOR = "transactor";
	private StaffVO transactor;

	public static final String SERVICEFLOW = "serviceFlow";
	private ScheduleMaintainVO serviceFlow;

	public static final String TRANDATE = "tranDate";
	private Date tranDate;

	/**
	 * @return the finishDate
	 */
	public Date getFinishDate() {
		return finishDate;
	}

	/**
	 * @param finishDate
	 *            the finishDate to set
	 */
	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	/**
	 * @return the contractRegisterInfoLine
	 */
	public Collection getContractRegisterInfoLine() {
		return super.getLine("contractRegisterInfoLine");
	}

	/**
	 * @param contractRegisterInfoLine
	 *            the contractRegisterInfoLine to set
	 */
	public void setContractRegisterInfoLine(Collection contractRegisterInfoLine) {
		setLine("contractRegisterInfoLine", contractRegisterInfoLine);
	}

	/**
	 * @return the contractRegisterAffLine
	 */
	public Collection getContractRegisterAffLine() {
		return super.getLine("contractRegisterAffLine");
	}

	/**
	 * @param contractRegisterAffLine
	 *            the contractRegisterAffLine to set
	 */
	public void setContractRegisterAffLine(Collection contractRegisterAffLine) {
		setLine("contractRegisterAffLine", contractRegisterAffLine);
	}

	/**
	 * Must return the same key that the attachment line getter and setter use
	 * ("contractRegisterAffLine"). If they differ, attachments are stored under one key and looked
	 * up under another.
	 */
	public String getAttachmentProperty() {
		return "contractRegisterAffLine";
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
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the registerStatus
	 */
	public short getRegisterStatus() {
		return registerStatus;
	}

	/**
	 * @param registerStatus
	 *            the registerStatus to set
	 */
	public void setRegisterStatus(short registerStatus) {
		this.registerStatus = registerStatus;
	}

	/**
	 * @return the handlDate
	 */
	public Date getHandlDate() {
		return handlDate;
	}

	/**
	 * @param handlDate
	 *            the handlDate to set
	 */
	public void setHandlDate(Date handlDate) {
		this.handlDate = handlDate;
	}

	/**
	 * @return the transactor
	 */
	public StaffVO getTransactor() {
		return transactor;
	}

	/**
	 * @param transactor
	 *            the transactor to set
	 */
	public void setTransactor(StaffVO transactor) {
		this.transactor = transactor;
	}

	/**
	 * @return the serviceFlow
	 */
	public ScheduleMaintainVO getServiceFlow() {
		return serviceFlow;
	}

	/**
	 * @param serviceFlow
	 *            the serviceFlow to set
	 */
	public void setServiceFlow(ScheduleMaintainVO serviceFlow) {
		this.serviceFlow = serviceFlow;
	}

	/**
	 * @return the tranDate
	 */
	public Date getTranDate() {
		return tranDate;
	}

	/**
	 * @param tranDate
	 *            the tranDate to set
	 */
	public void setTranDate(Date tranDate) {
		this.tranDate = tranDate;
	}

	/**
	 * @return the developProcess
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	/**
	 * @param developProcess
	 *            the developProcess to set
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

}
