/*
 * Carries the data of one tender file and turns the records it links to into display values. Some
 * fields are stored and read back through plain setters and getters. Two attachment line
 * collections are kept in the superclass under string keys. Most other getters build a value from
 * the linked purchase plan (purchaseApply) or the scheme-argument record (scaling). Those getters
 * return an empty string, or null for the opening time, when that link is unset, so the links must
 * be set before the derived values mean anything.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.constant.ProgrammePlanPatternCon;
import org.evlaren.purchasemanagement.constant.agentFormCon;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.ExegeticMarkedAuditingVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;

/**
 * <p>
 * Title:  招标文件<br>
 * Description: 招标文件<br>
 * </p>
 * 
 */

public class TenderFileNewVO extends PVoucherWithAttachmentVO implements
		IRelatedProcessVO {


	/**
	 * 方案论证
	 */
	public static final String SCALING = "scaling";
	/**
	 * Source record for the entrust, agent, charge-man, opening, winning-provider and evaluation
	 * getters below; each of them checks only that this reference is non-null before reading from
	 * it.
	 */
	private ExegeticMarkedAuditingVO scaling;
	
	/**
	 * 招标公告编号
	 */
	public static final String TENDERDOCUMENTSNUMBER = "tenderDocumentsNumber";
	private TenderNoticeVO tenderDocumentsNumber;
	/**
	 * 登记日期
	 */
	public static final String REGISTEREDDATE = "registeredDate";
	private java.sql.Date registeredDate;

	/**
	 * 采购项目申请表
	 */
	public static final String PURCHASEAPPLY = "purchaseApply";
	/**
	 * Source record for the project name, amount, dates, departments, categories and pattern
	 * getters below; they check only this reference for null, not the nested objects they read
	 * from it.
	 */
	private PurchasePlanVO purchaseApply;

	/**
	 * 招标项目名称
	 */
	public static final String TENDERNAME = "tenderName";
	private String tenderName;

	/**
	 * 采购模式
	 */
	public static final String PURCHASEFORM = "purchaseForm";
	private String purchaseForm;

	/**
	 * 采购种类
	 */
	public static final String PURCHASETYPE = "purchaseType";
	private String purchaseType;

	/**
	 * 所属的项目或发展过程
	 */
	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;

	/**
	 * 所属项目
	 */
	private String sourceProject;

	/**
	 * 招标公告附表
	 * 
	 * @return Collection
	 */
	public Collection getTenderFileNewLine() {
		// Lines are held by the superclass under the key "tenderFileNewLine"; the getter, the
		// setter and getAttachmentProperty must all use this same key or they will address
		// different collections.
		return super.getLine("tenderFileNewLine");
	}

	/**
	 * 招标公告附表
	 * 
	 * @param tenderFileNewLine
	 */
	public void setTenderFileNewLine(Collection tenderFileNewLine) {
		setLine("tenderFileNewLine", tenderFileNewLine);
	}

	/**
	 * 招标文件附表
	 * 
	 * @return Collection
	 */
	public Collection getTenderFileListLine() {
		// Kept under its own key "tenderFileListLine", so it is stored apart from the attachment
		// lines above.
		return super.getLine("tenderFileListLine");
	}

	/**
	 * 招标文件附表
	 * 
	 * @param tenderFileListLine
	 */
	public void setTenderFileListLine(Collection tenderFileListLine) {
		setLine("tenderFileListLine", tenderFileListLine);
	}

	/**
	 * getTenderDocumentsNumber
	 * 
	 * @return TenderNoticeVO
	 */
	public TenderNoticeVO getTenderDocumentsNumber() {
		return tenderDocumentsNumber;
	}

	public void setTenderDocumentsNumber(TenderNoticeVO tenderDocumentsNumber) {
		this.tenderDocumentsNumber = tenderDocumentsNumber;
	}

	/**
	 * 登记日期
	 * 
	 * @return java.sql.Date
	 */
	public java.sql.Date getRegisteredDate() {
		return registeredDate;
	}

	/**
	 * 登记日期
	 * 
	 * @param registeredDate
	 */
	public void setRegisteredDate(java.sql.Date registeredDate) {
		this.registeredDate = registeredDate;
	}

	/**
	 * 采购项目申请表
	 * 
	 * @return PurchasePlanVO
	 */
	public PurchasePlanVO getPurchaseApply() {
		return purchaseApply;
	}

	/**
	 * 采购项目申请表
	 * 
	 * @param purchaseApply
	 */
	public void setPurchaseApply(PurchasePlanVO purchaseApply) {
		this.purchaseApply = purchaseApply;
	}

	/**
	 * 招标项目名称
	 * 
	 * @return String
	 */
	public String getTenderName() {
		return tenderName;
	}

	/**
	 * 招标项目名称
	 * 
	 * @param tenderName
	 */
	public void setTenderName(String tenderName) {
		this.tenderName = tenderName;
	}

	/**
	 * 采购模式
	 * 
	 * @return String
	 */
	public String getPurchaseForm() {
		return purchaseForm;
	}

	/**
	 * 采购模式
	 * 
	 * @param purchaseForm
	 */
	public void setPurchaseForm(String purchaseForm) {
		this.purchaseForm = purchaseForm;
	}

	/**
	 * 采购种类
	 * 
	 * @return String
	 */
	public String getPurchaseType() {
		return purchaseType;
	}

	/**
	 * 采购种类
	 * 
	 * @param purchaseType
	 */
	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	/**
	 * 所属项目或者发展过程
	 * 
	 * @return ProjectDevelopProcessVO
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	/**
	 * 所属项目或者发展过程
	 * 
	 * @param developProcess
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public String getAttachmentProperty() {
		// Names which line collection holds the attachments; it must match the key used by
		// getTenderFileNewLine and setTenderFileNewLine.
		return "tenderFileNewLine";
	}

	/**
	 * 获得方案论证信息
	 * 
	 * @return ExegeticMarkedAuditingVO
	 */
	public ExegeticMarkedAuditingVO getScaling() {
		return scaling;
	}
	
	/**
	 * 设置方案论证
	 * 
	 * @param scaling
	 */

	public void setScaling(ExegeticMarkedAuditingVO scaling) {
		this.scaling = scaling;
	}
	
	/**
	 * 所属项目
	 * 
	 */

	public String getSourceProject(){
		// The project name is taken from the linked plan, not from the sourceProject field; that
		// field is never assigned here.
		if(purchaseApply!=null){
			// Requires the plan's project to be a ProjectVO because of the cast; another type
			// fails at this cast.
			return ((ProjectVO)this.purchaseApply.getProject()).getName();
		}else{
			return "";
		}
	}
	
	/**
	 * 预算值
	 */

	private String getAmount = "";

	private String demandTime;

	private String formulateDepart;

	private String formulateMan;

	private String constructionUnit;

	private String buyerCategory;

	private String engineeringProperties;

	private String pricePlanRemark;

	private String entrustName;
	private String agentName;

	private String purchasePattern;

	private String purchaseChargeMan;
	/**
	 * 拟委托的招标代理机构
	 * 
	 */
	public static final String AGENT = "agent";
	private ProviderDirectoryVO agent;

	/**
	 * 获得预算金额
	 * 
	 * @return String
	 */
	public String getGetAmount() {
		if(purchaseApply!=null){
			// The plan's amount is turned into text with toString, so its format follows the type
			// the plan returns.
			return purchaseApply.getGetAmount().toString();
		}else{
			return "";
		}
	}

	/**
	 * 获得采购需求提出批准日期
	 * 
	 * @return String
	 */
	public String getDemandTime() {
		if(purchaseApply!=null){
			// The date is rendered with toString of whatever type the plan returns; a plan with no
			// demand time is not guarded here.
			return purchaseApply.getDemandTime().toString();
		}else{
			return "";
		}
	}

	/**
	 * 获得采购项目归口管理部
	 * 
	 * @return String
	 */
	public String getFormulateDepart() {
		if(purchaseApply!=null){
			// Only purchaseApply is checked, so the plan's department object must itself be set to
			// reach getName.
			return purchaseApply.getFormulateDepart().getName();
		}else{
			return "";
		}
	}

	/**
	 * 获得采购项目归口管理部负责人
	 * 
	 * @return String
	 */
	public String getFormulateMan() {
		if(purchaseApply!=null){
			return purchaseApply.getFormulateMan().getName();
		}else{
			return "";
		}
	}

	/**
	 * 获得建设单位
	 * 
	 * @return String
	 */
	public String getConstructionUnit() {
		if(purchaseApply!=null){
			return purchaseApply.getConstructionUnit().getName();
		}else{
			return "";
		}
	}

	/**
	 * 获得采购人品目
	 * 
	 * @return String
	 */
	public String getBuyerCategory() {
		if(purchaseApply!=null){
			return purchaseApply.getBuyerCategory().getName();
		}else{
			return "";
		}
	}

	/**
	 * 获得工程属性
	 * 
	 * @return String
	 */
	public String getEngineeringProperties() {
		if(purchaseApply!=null){
			return purchaseApply.getEngineeringProperties().getName();
		}else{
			return "";
		}
	}

	/**
	 * 价格编制依据
	 * 
	 * @return String
	 */
	public String getPricePlanRemark() {
		if(purchaseApply!=null){
			return purchaseApply.getPricePlanRemark();
		}else{
			return "";
		}
	}

	/**
	 * 获得委托项目名称
	 * 
	 * @return String
	 */
	public String getEntrustName() {
		if(scaling!=null){
			// A missing entrust name becomes an empty string here, whereas getEntrustProject
			// returns the same value without this mapping.
			return (scaling.getEntrustName()==null)?"":scaling.getEntrustName();
		}else{
			return "";
		}
	}

	/**
	 * 获得代理单位名称
	 * 
	 * @return String
	 */
	public String getAgentName() {
		if(scaling!=null){
			// The agent name is passed through as is, so it may be null even when scaling is set.
			return scaling.getAgentName();
		}else{
			return "";
		}
	}

	/**
	 * 获得采购模式
	 * 
	 * @return String
	 */
	public String getPurchasePattern() {
		if(purchaseApply!=null){
			// The plan's purchase form code is translated into its display name through
			// ProgrammePlanPatternCon.
			return ProgrammePlanPatternCon.getName(purchaseApply.getPurchaseForm());
		}else{
			return "";
		}
	}

	/**
	 * 获得归口管理部经办人
	 * 
	 * @return String
	 */
	public String getPurchaseChargeMan() {
		if(scaling!=null){
			return  (scaling.getPurchaseChargeMan()==null)?"":scaling.getPurchaseChargeMan();
		}else{
			return "";
		}
	}

	/**
	 * 获得拟委托的招标代理机构
	 * 
	 * @return ProviderDirectoryVO
	 */
	public ProviderDirectoryVO getAgent() {
		return agent;
	}

	/**
	 * 拟委托的招标代理机构
	 * 
	 * @param agent
	 */
	public void setAgent(ProviderDirectoryVO agent) {
		this.agent = agent;
	}



	/**
	 * 采购经办人
	 */
	private String purchaseMan;

	/**
	 * 获得采购经办人
	 * 
	 * @return String
	 */
	public String getPurchaseMan() {
		if(scaling!=null){
		// Only a null charge man is mapped to an empty string; scaling's purchase plan must be
		// set. Appending "" turns the name into a String.
		return (scaling.getPurchasePlan().getChargeMan()==null)?"":scaling.getPurchasePlan().getChargeMan().getName()+"";
		}else
		return "";
	}

	/**
	 * 委托模式
	 */
	private String agentForm;

	/**
	 * 获得委托模式
	 * 
	 * @return String
	 */
	public String getAgentForm() {
		if(scaling!=null){
		// Looks up the agent-form code on scaling's tender-agent application and translates it
		// through agentFormCon; that application must be set.
		return agentFormCon.getName(scaling.getTenderAgentApp().getAgentForm());
		}else{
			return "";
		}
	}

	/**
	 * 委托项目名称
	 */
	private String entrustProject;

	/**
	 * 获得委托项目名称
	 * 
	 * @return String
	 */
	public String getEntrustProject() {
		if(scaling!=null){
		// Unlike getEntrustName, a null entrust name is returned as null, not as an empty string.
		return scaling.getEntrustName();
		}else{
			return "";
		}
	}

	/**
	 * 开标时间
	 */
	private String openingTime;

	/**
	 * 获得开标时间
	 * 
	 * @return java.sql.Date
	 */
	public java.sql.Date getOpeningTime() {
		if(scaling!=null){
		// Returns null rather than an empty string when scaling is unset, because the result is a
		// Date even though the openingTime field above is a String.
		return scaling.getOpeningTime();
		}else
		return null;
	}

	/**
	 * 开标地点
	 */
	private String openingPlace;

	/**
	 * 获得开标地点
	 * 
	 * @return String
	 */
	public String getOpeningPlace() {
		if(scaling!=null){
		return scaling.getOpeningPlace();
		}else{
			return "";
		}
	}

	/**
	 * 开标结果
	 */
	private String openingResult;

	/**
	 * 获得开标结果
	 * 
	 * @return String
	 */
	public String getOpeningResult() {
		if(scaling!=null){
		// The opening result code is translated through agentFormCon, the same lookup used for the
		// agent form.
		return agentFormCon.getName(scaling.getOpeningResult());
		}else{
			return "";
		}
	}
	
	/**
	 * 招标项目名称
	 */
	private String name;
	
	/**
	 * 获得招标项目名称
	 * 
	 * @return String
	 */
	public String getName() {
		// Reads the name from the linked plan, so it can differ from the stored tenderName.
		if(purchaseApply!=null){
			return purchaseApply.getName();
		}else{
			return "";
		}
	}

	/**
	 * 中标供应商
	 */
	private String pitchProvider;
	
	/**
	 * 获得中标供应商
	 * 
	 * @return String
	 */
	public String getPitchProvider() {
		if(scaling!=null){
			return scaling.getPitchProvider();
			}else{
				return "";
			}
	}
	
	/**
	 * 中标价
	 */
	private String pitchProviderPrice;
	
	/**
	 * 获得中标价
	 * 
	 * @return String
	 */
	public String getPitchProviderPrice() {
		if(scaling!=null){
			// Appending "" turns the price into text, so a null price becomes the string "null",
			// not an empty string.
			return scaling.getPitchProviderPrice()+"";
			}else{
				return "";
			}
	}
	
	/**
	 * 申请部门(采购管理部名称)
	 */
	private String purchaseDepartment;
	
	/**
	 * 获得申请部门(采购管理部名称)
	 * 
	 * @return String
	 */
	public String getPurchaseDepartment() {
		if(purchaseApply!=null){
			// Only purchaseApply is checked, so the plan's purchase department must itself be set.
			return purchaseApply.getPurchaseDepartment().getName();
			}else{
				return "";
			}
	}
	
	/**
	 * 预计招标公告发布时间
	 */
	private String bulletinTime;
	
	/**
	 * 获得预计招标公告发布时间
	 * 
	 * @return String
	 */
	public String getBulletinTime() {
		if(purchaseApply!=null){
			// Rendered with toString; a plan without a bulletin time is not guarded here.
			return purchaseApply.getBulletinTime().toString();
			}else{
				return "";
			}
	}
	
	/**
	 * 评标方法
	 */
	private String evaluationMethod;
	
	/**
	 * 获得评标方法
	 * 
	 * @return String
	 */
	public String getvaluationMethod() {
		// The evaluation method code is translated through ProgrammePlanPatternCon, the same
		// lookup used for the purchase pattern.
		if(scaling!=null){
			return ProgrammePlanPatternCon.getName(scaling.getEvaluationMethod());
			}else{
				return "";
			}
	}

}
