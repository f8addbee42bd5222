/*
 * Models the tender-agent application voucher: a purchase plan, supplier, entrustment and agent
 * forms, entrustment date, agent name, entrusting partner and agent supplier, plus an attachment
 * line collection kept by the superclass. The notice and audit vouchers read it through
 * getVoucherID, getProject, getEntrustName and getAgentName to fill their display fields. Each
 * public constant holds its field's name as a string.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;

/**
 * <p> Entity class for voucher:招标代理申请 </p>
 */
public class TenderAgentAppVO extends PVoucherWithAttachmentVO {
    //招标代理申请行
    public Collection getTenderAgentAppLine () {return super.getLine("tenderAgentAppLine");}
	/**
	 * The getter and setter share the tenderAgentAppLine key in the superclass line store, so both
	 * must change together.
	 */
	public void setTenderAgentAppLine(Collection tenderAgentAppLine) {setLine("tenderAgentAppLine",tenderAgentAppLine);}
    //采购计划
    public static final String PURCHASEPLAN = "purchasePlan";
    private PurchasePlanVO purchasePlan;
    //供应商
    public static final String SUPPLIER = "supplier";
    private ProviderDirectoryVO supplier;
    //委托形式
    public static final String ENTRUSTFORM = "entrustForm";
    /**
     * entrustForm and agentForm both start at -1, not Java's default 0, until set.
     */
    private short entrustForm = -1;
    //代理形式
    public static final String AGENTFORM = "agentForm";
    private short agentForm = -1;
    //委托日期
    public static final String PRODUCEDATE = "produceDate";
    /**
     * Uses java.sql.Date rather than java.util.Date, which matches the SQL DATE type.
     */
    private Date produceDate;
	//代理名称
	public static final String AGENTNAME = "agentName";
    private String agentName;
	//委托人
	public static final String ENTRUSTNAME = "entrustName";
    /**
     * Despite its name, this holds a ProjectPartnerVO. Other vouchers show its getName, and a null
     * here appears as an empty string in them.
     */
    private ProjectPartnerVO entrustName;
	//代理供应商
	public static final String AGENT = "agent";
    /**
     * Agent supplier, kept apart from the supplier field above even though both are
     * ProviderDirectoryVO.
     */
    private ProviderDirectoryVO agent;
    
    public PurchasePlanVO getPurchasePlan() {
		return purchasePlan;
	}

	public void setPurchasePlan(PurchasePlanVO purchasePlan) {
		this.purchasePlan = purchasePlan;
	}

	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	public short getEntrustForm() {
		return entrustForm;
	}

	public void setEntrustForm(short entrustForm) {
		this.entrustForm = entrustForm;
	}

	public short getAgentForm() {
		return agentForm;
	}

	public void setAgentForm(short agentForm) {
		this.agentForm = agentForm;
	}

	public Date getProduceDate() {
		return produceDate;
	}

	public void setProduceDate(Date produceDate) {
		this.produceDate = produceDate;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public ProjectPartnerVO getEntrustName() {
		return entrustName;
	}

	public void setEntrustName(ProjectPartnerVO entrustName) {
		this.entrustName = entrustName;
	}
	
	public ProviderDirectoryVO getAgent() {
		return agent;
	}

	public void setAgent(ProviderDirectoryVO agent) {
		this.agent = agent;
	}

}
