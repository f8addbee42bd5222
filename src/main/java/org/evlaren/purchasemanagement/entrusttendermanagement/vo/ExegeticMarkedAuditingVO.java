/*
 * Models the bid-evaluation audit voucher. It stores its own supplier, evaluation method, opening
 * place, time and result, winning provider and price, purchase plan, agent and two line
 * collections. Most of its display text is derived by reading through two linked vouchers:
 * purchase details come from tenderNoticeAuditing, which reads its own purchase plan, and
 * entrustment details come from tenderAgentApp. Derived getters are recomputed on every call,
 * return an empty string when the link they need is null, and have no setters.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.constant.agentFormCon;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;

/**
 * <p> Entity class for voucher:招标代理评标审核 </p>
 */
public class ExegeticMarkedAuditingVO extends PVoucherWithAttachmentVO {
    //供应商
    public static final String SUPPLIER = "supplier";
    private ProviderDirectoryVO supplier;
    //评标方法
    public static final String EVALUATIONMETHOD = "evaluationMethod";
    /**
     * A fresh voucher holds -1 here, not Java's default 0, until setEvaluationMethod is called.
     */
    private short evaluationMethod = -1;
    //招标代理评标审核行
    public Collection getExegeticMarkedAuditingLine () {return super.getLine("exegeticMarkedAuditingLine");}
	/**
	 * Line collections live in the superclass under a string key. This setter and the getter above
	 * must use the same key, exegeticMarkedAuditingLine, or writes and reads go to different
	 * lists.
	 */
	public void setExegeticMarkedAuditingLine(Collection exegeticMarkedAuditingLine) {setLine("exegeticMarkedAuditingLine",exegeticMarkedAuditingLine);}
	//拦标供应商
    public Collection getBlockedBidderList () {return super.getLine("blockedBidderList");}
	/**
	 * Uses the same shared-key rule, with the key blockedBidderList. The collection is raw, so the
	 * compiler does not check that its elements are BlockedBidderListVO rows.
	 */
	public void setBlockedBidderList (Collection blockedBidderList) {setLine("blockedBidderList",blockedBidderList);}
    //招标公告审批
	public static final String TENDERNOTICEAUDITING = "tenderNoticeAuditing";
    /**
     * Source of the derived purchase fields below; while it is null, every getter that reads it
     * returns an empty string.
     */
    private TenderNoticeAuditingVO tenderNoticeAuditing;
    //开标地点
    public static final String OPENINGPLACE = "openingPlace";
    private String openingPlace;
    //开标时间
    public static final String OPENINGTIME = "openingTime";
    private Date openingTime;
    //开标结果
    public static final String OPENINGRESULT = "openingResult";
    /**
     * Holds -1 until set, as evaluationMethod does.
     */
    private short openingResult = -1;
    //中标供应商
    public static final String PITCHPROVIDER = "pitchProvider";
    private String pitchProvider;
    //中标价
    public static final String PITCHPROVIDERPRICE = "pitchProviderPrice";
    private BigDecimal pitchProviderPrice;
    //采购计划
    public static final String PURCHASEPLAN = "purchasePlan";
    private PurchasePlanVO purchasePlan;
    //招标代理申请
    public static final String TENDERAGENTAPP = "tenderAgentApp";
    private TenderAgentAppVO tenderAgentApp;
    private String sourceProject;
    //来源项目
    public String getSourceProject() {
   	 // Precondition: once a notice is linked, it must carry a purchase plan with a project,
   	 // because only the notice itself is checked for null.
   	 if(tenderNoticeAuditing!=null) {
   		return tenderNoticeAuditing.getPurchasePlan().getProjectVO().getName();
     }else {
    	return "";
     }
    }
    
    private String getAmount = "";
	public String getGetAmount() {
		// Appends "" to the plan's amount, so the result is that value's string form, and a null
		// amount yields the text "null" rather than an exception.
		if(tenderNoticeAuditing != null) {
			return tenderNoticeAuditing.getPurchasePlan().getGetAmount() + "";
		}else {
			return "";
		}
	}
	private String demandTime;//需求时间
	public String getDemandTime() {
		if(tenderNoticeAuditing != null) {
			// The notice already returns text here, which is empty when it has no plan, so
			// toString passes that text through.
			return tenderNoticeAuditing.getDemandTime().toString();
		}else {
			return "";
		}
	}
	private String formulateDepart;//制表部门
	public String getFormulateDepart() {
		// This getter and the ones down to getPricePlanRemark pass the notice's own derived value
		// straight through, so the text ultimately comes from the notice's purchase plan.
		if(tenderNoticeAuditing != null) {
			return tenderNoticeAuditing.getFormulateDepart();
		}else {
			return "";
		}
	}
	private String formulateMan;//制表人
	public String getFormulateMan() {
		if(tenderNoticeAuditing != null) {
			return tenderNoticeAuditing.getFormulateMan();
		}else {
			return "";
		}
	}
	private String constructionUnit;//项目单位
	public String getConstructionUnit() {
		if(tenderNoticeAuditing != null) {
			return tenderNoticeAuditing.getConstructionUnit();
		}else {
			return "";
		}
	}
	private String buyerCategory;//采购种类
	public String getBuyerCategory() {
		if(tenderNoticeAuditing != null) {
			return tenderNoticeAuditing.getBuyerCategory();
		}else {
			return "";
		}
	}
	private String engineeringProperties;//工程性质
	public String getEngineeringProperties() {
		if(tenderNoticeAuditing != null) {
			return tenderNoticeAuditing.getEngineeringProperties();
		}else {
			return "";
		}
	}
	private String pricePlanRemark;//备注
	public String getPricePlanRemark() {
		if(tenderNoticeAuditing != null) {
			return tenderNoticeAuditing.getPricePlanRemark();
		}else {
			return "";
		}
	}
	private String tenderAgentAppName;//	招标代理申请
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
		// Returns the linked application's voucher ID as the display value.
		if(tenderAgentApp != null) {
			return tenderAgentApp == null ? "" : tenderAgentApp.getVoucherID();
		}else {
			return "";
		}
	}
	private String entrustProject;//	委托项目
	public String getEntrustProject() {
		if(tenderAgentApp != null) {
			// The application's project is cast to ProjectVO, so it must be of that type; a
			// missing project gives an empty string.
			return tenderAgentApp.getProject() == null ? "" : ((ProjectVO)tenderAgentApp.getProject()).getName();
		}else {
			return "";
		}
	}
	private String entrustName;//	委托人
	public String getEntrustName() {
		if(tenderAgentApp != null) {
			// Takes the name of the application's ProjectPartnerVO, or an empty string when no
			// partner is set.
			return tenderAgentApp.getEntrustName()==null?"":tenderAgentApp.getEntrustName().getName();
		}else {
			return "";
		}
	}
	private String agentName;//	代理名称
	public String getAgentName() {
		if(tenderAgentApp != null) {
			// Passes the application's stored agentName through unchanged, so this returns null,
			// not an empty string, when the application has none.
			return tenderAgentApp.getAgentName();
		}else {
			return "";
		}
	}
	private String purchasePattern;//采购模式
	public String getPurchasePattern() {
		if(tenderNoticeAuditing != null) {
			// The notice turns the plan's purchase form into text with ProgrammePlanPatternCon.
			// getAgentForm below reads the same purchase form through agentFormCon instead.
			return tenderNoticeAuditing.getPurchasePattern();
		}else {
			return "";
		}
	}
	private String purchaseChargeMan;//采购负责人
	public String getPurchaseChargeMan() {
		if(tenderNoticeAuditing != null) {
			// Maps a null from the notice to an empty string.
			return tenderNoticeAuditing.getPurchaseChargeMan()==null?"":tenderNoticeAuditing.getPurchaseChargeMan();
		}else {
			return "";
		}
	}
	//代理供应商
	public static final String AGENT = "agent";
    /**
     * Stored agent supplier for this voucher, separate from the agent field on tenderAgentApp.
     */
    private ProviderDirectoryVO agent;
    private String purchaseMan;//采购人
    private String agentForm;//代理形式
    private String name;//采购名称
    private String purchaseDepartment;//采购部门
    private String bulletinTime;//公告时间

    public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	public short getEvaluationMethod() {
		return evaluationMethod;
	}

	public void setEvaluationMethod(short evaluationMethod) {
		this.evaluationMethod = evaluationMethod;
	}

	public TenderNoticeAuditingVO getTenderNoticeAuditing() {
		return tenderNoticeAuditing;
	}

	public void setTenderNoticeAuditing(TenderNoticeAuditingVO tenderNoticeAuditing) {
		this.tenderNoticeAuditing = tenderNoticeAuditing;
	}

	public String getOpeningPlace() {
		return openingPlace;
	}

	public void setOpeningPlace(String openingPlace) {
		this.openingPlace = openingPlace;
	}

	public Date getOpeningTime() {
		return openingTime;
	}

	public void setOpeningTime(Date openingTime) {
		this.openingTime = openingTime;
	}

	public short getOpeningResult() {
		return openingResult;
	}

	public void setOpeningResult(short openingResult) {
		this.openingResult = openingResult;
	}

	public String getPitchProvider() {
		return pitchProvider;
	}

	public void setPitchProvider(String pitchProvider) {
		this.pitchProvider = pitchProvider;
	}

	public BigDecimal getPitchProviderPrice() {
		return pitchProviderPrice;
	}

	public void setPitchProviderPrice(BigDecimal pitchProviderPrice) {
		this.pitchProviderPrice = pitchProviderPrice;
	}

	/**
	 * Returns this voucher's own stored plan. The derived getters do not read it; they use the
	 * plan behind tenderNoticeAuditing, so setting this field changes none of them.
	 */
	public PurchasePlanVO getPurchasePlan() {
		return purchasePlan;
	}

	public void setPurchasePlan(PurchasePlanVO purchasePlan) {
		this.purchasePlan = purchasePlan;
	}

    public ProviderDirectoryVO getAgent() {
		return agent;
	}

	public void setAgent(ProviderDirectoryVO agent) {
		this.agent = agent;
	}
	
	
	public String getPurchaseMan() {
		if(tenderNoticeAuditing != null) {
			// Reads the plan's charge man directly rather than through the notice. A null charge
			// man gives an empty string, while a null name gives the text "null" because "" is
			// appended.
			return tenderNoticeAuditing.getPurchasePlan().getChargeMan()==null?"":tenderNoticeAuditing.getPurchasePlan().getChargeMan().getName()+"";
		}else {
			return "";
		}
	}

	public String getAgentForm() {
		if(tenderNoticeAuditing != null) {
			// Looks up the text for the plan's purchase form with agentFormCon.getName; the plan
			// must be present once the notice is set.
			return agentFormCon.getName(tenderNoticeAuditing.getPurchasePlan().getPurchaseForm());
		}else {
			return "";
		}
	}

	public String getName() {
		// Unlike the getters above, this one and the next two also check the notice's purchase
		// plan for null and return an empty string when it is missing.
		if(tenderNoticeAuditing != null && tenderNoticeAuditing.getPurchasePlan() != null) {
			return tenderNoticeAuditing.getPurchasePlan().getName();
		}else {
			return "";
		}
	}

	public String getPurchaseDepartment() {
		if(tenderNoticeAuditing != null && tenderNoticeAuditing.getPurchasePlan() != null) {
			// The department must be set on the plan, since its name is read directly.
			return tenderNoticeAuditing.getPurchasePlan().getPurchaseDepartment().getName();
		}else {
			return "";
		}
	}

	public String getBulletinTime() {
		if(tenderNoticeAuditing != null && tenderNoticeAuditing.getPurchasePlan() != null) {
			// The bulletin time must be set on the plan; its toString gives the returned text.
			return tenderNoticeAuditing.getPurchasePlan().getBulletinTime().toString();
		}else {
			return "";
		}
	}
}
