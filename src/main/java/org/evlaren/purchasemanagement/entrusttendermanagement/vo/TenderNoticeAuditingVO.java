/*
 * Models the tender-notice approval voucher. It stores an opening result, the calibrationisi flag,
 * a purchase plan, a tender-agent application and a line collection, and derives display text from
 * the plan and the application on each call. Purchase fields are read from purchasePlan, mostly as
 * getName of a referenced object or toString of a value, while entrustment fields come from
 * tenderAgentApp. Each derived getter returns an empty string, or false for getEntrustPurchase,
 * when the link it needs is null. ExegeticMarkedAuditingVO reads many of these getters for its own
 * fields.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.constant.ProgrammePlanPatternCon;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;

/**
 * <p> Entity class for voucher:招标公告审批 </p>
 */
public class TenderNoticeAuditingVO extends PVoucherWithAttachmentVO {
    //开标结果
    public static final String OPENINGRESULT = "openingResult";
    /**
     * Holds -1 until set, not Java's default 0.
     */
    private short openingResult = -1;
    //已初步校核 - 是
    public static final String CALIBRATIONISI = "calibrationisi";
    private boolean calibrationisi = false;
    private String sourceProject;
    
    public String getSourceProject() {
    	 // Precondition: the plan's project must be a non-null ProjectVO, since it is cast and
    	 // read directly.
    	 if(purchasePlan!=null) {
    		return ((ProjectVO)purchasePlan.getProject()).getName();
    	 }else {
    		return "";
    	 }
    }
    private String getAmount = "";//采购计划.计划金额
	public String getGetAmount() {
		if(purchasePlan != null) {
			// A plan without an amount raises NullPointerException here, whereas
			// ExegeticMarkedAuditingVO's version appends "" instead.
			return purchasePlan.getGetAmount().toString();
		}else {
			return "";
		}
	}
	private String demandTime;//需求时间
	public String getDemandTime() {
		// The demand time must be set on the plan, since toString is called on it.
		if(purchasePlan != null) {
			return purchasePlan.getDemandTime().toString();
		}else {
			return "";
		}
	}
	private String formulateDepart;//制表部门
	public String getFormulateDepart() {
		if(purchasePlan != null) {
			// This getter and each one down to getEngineeringProperties return getName of a
			// reference held by the plan, so that reference must be set whenever the plan is.
			return purchasePlan.getFormulateDepart().getName();
		}else {
			return "";
		}
	}
	private String formulateMan;//制表人
	public String getFormulateMan() {
		if(purchasePlan != null) {
			return purchasePlan.getFormulateMan().getName();
		}else {
			return "";
		}
	}
	private String constructionUnit;//项目单位
	public String getConstructionUnit() {
		if(purchasePlan != null) {
			return purchasePlan.getConstructionUnit().getName();
		}else {
			return "";
		}
	}
	private String buyerCategory;//采购种类
	public String getBuyerCategory() {
		if(purchasePlan != null) {
			return purchasePlan.getBuyerCategory().getName();
		}else {
			return "";
		}
	}
	private String engineeringProperties;//工程性质
	public String getEngineeringProperties() {
		if(purchasePlan != null) {
			return purchasePlan.getEngineeringProperties().getName();
		}else {
			return "";
		}
	}
	private String pricePlanRemark;//备注
	public String getPricePlanRemark() {
		if(purchasePlan != null) {
			return purchasePlan.getPricePlanRemark();
		}else {
			return "";
		}
	}
	private String tenderAgentAppName;//招标代理申请编号
	//招标代理申请
    public static final String TENDERAGENTAPP = "tenderAgentApp";
    private TenderAgentAppVO tenderAgentApp;
	//招标代理申请
	public TenderAgentAppVO getTenderAgentApp() {
		return tenderAgentApp;
	}
	//招标代理申请
	public void setTenderAgentApp(TenderAgentAppVO tenderAgentApp) {
		this.tenderAgentApp = tenderAgentApp;
	}
	//招标代理申请编号
	public String getTenderAgentAppName() {
		// Returns the application's voucher ID as the display value.
		if(tenderAgentApp != null) {
			return tenderAgentApp == null ? "" : tenderAgentApp.getVoucherID();
		}else {
			return "";
		}
	}
	private String entrustProject;//委托项目
	public String getEntrustProject() {
		if(tenderAgentApp != null) {
			// The application's project must be a ProjectVO because of the cast; a null project
			// gives an empty string.
			return tenderAgentApp.getProject() == null ? "" : ((ProjectVO)tenderAgentApp.getProject()).getName();
		}else {
			return "";
		}
	}
	private String entrustName;//委托人
	public String getEntrustName() {
		if(tenderAgentApp != null) {
			return tenderAgentApp.getEntrustName()==null?"":tenderAgentApp.getEntrustName().getName();
		}else {
			return "";
		}
	}
	//代理名称
	public static final String AGENTNAME = "agentName";
    private String agentName;
	public String getAgentName() {
		if(tenderAgentApp != null) {
			return tenderAgentApp.getAgentName();
		}else {
			return "";
		}
	}
	private String purchasePattern;//采购模式
	public String getPurchasePattern() {
		if(purchasePlan != null) {
			// Maps the plan's purchase form to text with ProgrammePlanPatternCon.getName.
			return ProgrammePlanPatternCon.getName(purchasePlan.getPurchaseForm());
		}else {
			return "";
		}
	}
	private String purchaseChargeMan;//采购负责人
	public String getPurchaseChargeMan() {
		if(purchasePlan != null) {
			// A plan with no charge man yields an empty string, and ExegeticMarkedAuditingVO
			// passes this text on.
			return purchasePlan.getChargeMan()==null?"": purchasePlan.getChargeMan().getName();
		}else {
			return "";
		}
	}
	private String name;//采购名称
	public String getName() {
		if(purchasePlan != null) {
			return purchasePlan.getName();
		}else {
			return "";
		}
	}
	private String purchaseDepartment;//采购部门
	public String getPurchaseDepartment() {
		if(purchasePlan != null) {
			// The plan's purchase department must be set, since its name is read directly.
			return purchasePlan.getPurchaseDepartment().getName();
		}else {
			return "";
		}
	}
	//委托采购
	public static final String ENTRUSTPURCHASE = "entrustPurchase";
    /**
     * getEntrustPurchase answers from the plan's isEntrustPurchase and gives false when there is
     * no plan. Writing this public field does not change that answer.
     */
    public boolean entrustPurchase;
	public boolean getEntrustPurchase() {
		if(purchasePlan != null) {
			return purchasePlan.isEntrustPurchase();
		}else {
			return false;
		}
	}
	private String bulletinTime;//公告时间
	public String getBulletinTime() {
		if(purchasePlan != null) {
			// The bulletin time must be set on the plan, as toString is called on it.
			return purchasePlan.getBulletinTime().toString();
		}else {
			return "";
		}
	}
	//采购计划
    public static final String PURCHASEPLAN = "purchasePlan";
    /**
     * Source for most derived getters above; it is null until setPurchasePlan is called, and until
     * then they return empty text.
     */
    private PurchasePlanVO purchasePlan;
    //招标公告审批行
    public Collection getTenderNoticeAuditingLine () {return super.getLine("tenderNoticeAuditingLine");}
	/**
	 * The getter and setter share the tenderNoticeAuditingLine key in the superclass line store,
	 * so both must change together.
	 */
	public void setTenderNoticeAuditingLine(Collection tenderNoticeAuditingLine) {setLine("tenderNoticeAuditingLine",tenderNoticeAuditingLine);}
    
    public PurchasePlanVO getPurchasePlan() {
		return purchasePlan;
	}
	public void setPurchasePlan(PurchasePlanVO purchasePlan) {
		this.purchasePlan = purchasePlan;
	}
	public short getOpeningResult() {
		return openingResult;
	}
	public void setOpeningResult(short openingResult) {
		this.openingResult = openingResult;
	}
	public boolean isCalibrationisi() {
		return calibrationisi;
	}
	public void setCalibrationisi(boolean calibrationisi) {
		this.calibrationisi = calibrationisi;
	}

}
