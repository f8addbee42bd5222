/*
 * Holds one tender issue record: its notice, deadlines, purchase type, deposit and document
 * prices, and the related development process. Two line collections, sendMarkedLine and
 * outMarkedProvider, live in the inherited line storage under those string keys rather than in
 * fields. getAttachmentProperty returns "sendMarkedLine", the same key getSendMarkedLine reads,
 * which ties the attachment property to that collection. Every other member stores and returns its
 * value unchanged, with no checks across fields.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

/**
 * The name constants match the field spellings exactly, including outMarkedTpye and
 * inMarkedaegisBook, so a constant and its field must always be renamed together.
 */
public class SendMarkedVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO
{

	//标牌
	public static final String SIGNBOARD="signboard";
	private TenderNoticeVO signboard;
	
	//获取文件方式
	public static final String GETAMOUNT="getAmount";
	/**
	 * A String; its accessors are getGetAmount and setGetAmount, formed by the usual get and set
	 * prefixes on the field name.
	 */
	private String getAmount;
	
	//合同目录
	public static final String CONTRACTCATALOG="contractCatalog";
	private String contractCatalog;
	
	//上标类型
	public static final String OUTMARKEDTPYE="outMarkedTpye";
	/**
	 * Starts at -1 rather than 0, so an unset type is not read as type 0; inMarkedAssure below
	 * follows the same pattern.
	 */
	private short outMarkedTpye = -1;	
	
	//截止时间
	public static final String CLOSEDATE="closeDate";
	/**
	 * closeDate and realOutMarkedDate are Timestamps that keep the time of day, while startDate is
	 * a java.sql.Date holding only a day.
	 */
	private Timestamp closeDate;
	
	//实际上标日期
	public static final String REALOUTMARKEDDATE="realOutMarkedDate";
	private Timestamp realOutMarkedDate;
	
	//开始时间
	public static final String STARTDATE="startDate";
	private Date startDate;
	
	//标准标版本号，默认为1
	public static final String VERSION="version";
	/**
	 * Starts at 1, as in ProviderTenderVO; no code here increments it.
	 */
	private int version=1;
	
	//图纸标单扫描件插件ID
	public static final String MAPPER="mapper";
	private String mapper;
		
	//所属采购计划
	public static final String PURCHASEPLAN="purchasePlan";
	/**
	 * A String, separate from purchaseplanoid and from the PurchaseProgrammeVO purchaseProgramme
	 * declared at the bottom; nothing here keeps the three in agreement.
	 */
	private String purchasePlan;
	
	//签发
	public static final String SIGNNAME="signName";
	private String signName;
			
	//采购方式
	public static final String PURCHASETYPE="purchaseType";
	private String purchaseType;
	
	//认定合格潜在（邀请）供应商
	public static final String PURCHASEFORM="purchaseForm";
	private String purchaseForm;

	
	//是否要求交纳投标保证金
	public static final String INMARKEDASSURE="inMarkedAssure"; 
	private short inMarkedAssure = -1;	
	
	//保证金
	public static final String BAIL="bail";
	/**
	 * The three money fields start at BigDecimal.ZERO; a null passed to their setters is stored as
	 * null.
	 */
	private BigDecimal bail = BigDecimal.ZERO;
	
	//标书购买金额
	public static final String MARKBOOKPRICE="markBookPrice";
	private BigDecimal markBookPrice = BigDecimal.ZERO;
	
	//保证金逾期免责账户
	public static final String INMARKEDAEGISBOOK="inMarkedaegisBook";
	private BigDecimal inMarkedaegisBook = BigDecimal.ZERO;
	
	//开发流程
	public static final String DEVELOPPROCESS="developProcess";
	private ProjectDevelopProcessVO developProcess;
	
	//填报说明
	public static final String EXPLAIN="explain";
	private String explain;
	
	//是否重新启标
	public static final String AGAINOUTMARKED="againOutMarked";
	private boolean againOutMarked=false;
	
	//片区澄清说明
	public static final String SENDCLEAR="sendClear";
	private  String sendClear;
	
	public static final String TENDERANSWER="tenderAnswer";
	private String tenderAnswer;
		
	public static final String INSUERS = "insuers";
	/**
	 * A raw Set with no element type. getInsuers returns the same Set object that was stored, so
	 * changes made through it change this record.
	 */
	private Set insuers;
	
	/**
	 * collection of SendMarkedLineVO
	 */
	public Collection getSendMarkedLine(){
		// Reads the inherited line storage under the key "sendMarkedLine", which the setter writes
		// and getAttachmentProperty also returns, so all three literals must change together.
		return super.getLine("sendMarkedLine");
	}
	
	public void setSendMarkedLine(Collection sendMarkedLine){
		setLine("sendMarkedLine",sendMarkedLine);
	}

	public TenderNoticeVO getSignboard() {
		return signboard;
	}

	public void setSignboard(TenderNoticeVO signboard) {
		this.signboard = signboard;
	}

	public String getGetAmount() {
		return getAmount;
	}

	public void setGetAmount(String getAmount) {
		this.getAmount = getAmount;
	}

	public String getContractCatalog() {
		return contractCatalog;
	}

	public void setContractCatalog(String contractCatalog) {
		this.contractCatalog = contractCatalog;
	}

	public short getOutMarkedTpye() {
		return outMarkedTpye;
	}

	public void setOutMarkedTpye(short outMarkedTpye) {
		this.outMarkedTpye = outMarkedTpye;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getMapper() {
		return mapper;
	}

	public void setMapper(String mapper) {
		this.mapper = mapper;
	}

	public Collection getOutMarkedProvider() {
		// outMarkedProvider has no field or constant; it exists only as the line key
		// "outMarkedProvider" shared by this getter and its setter.
		return super.getLine("outMarkedProvider");
	}
	
	public void setOutMarkedProvider(Collection outMarkedProvider) {
		setLine("outMarkedProvider",outMarkedProvider);
	}

	public String getPurchasePlan() {
		return purchasePlan;
	}

	public void setPurchasePlan(String purchasePlan) {
		this.purchasePlan = purchasePlan;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	@Override
	public String getAttachmentProperty() {
		// Returns the same literal passed to getLine and setLine for the sendMarkedLine
		// collection.
		return "sendMarkedLine";
	}

	public boolean isAgainOutMarked() {
		return againOutMarked;
	}

	public void setAgainOutMarked(boolean againOutMarked) {
		this.againOutMarked = againOutMarked;
	}

	
	
	public BigDecimal getBail() {
		return bail;
	}

	public void setBail(BigDecimal bail) {
		this.bail = bail;
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public BigDecimal getInMarkedaegisBook() {
		return inMarkedaegisBook;
	}

	public void setInMarkedaegisBook(BigDecimal inMarkedaegisBook) {
		this.inMarkedaegisBook = inMarkedaegisBook;
	}

	public short getInMarkedAssure() {
		return inMarkedAssure;
	}

	public void setInMarkedAssure(short inMarkedAssure) {
		this.inMarkedAssure = inMarkedAssure;
	}

	public Set getInsuers() {
		return insuers;
	}

	public void setInsuers(Set insuers) {
		this.insuers = insuers;
	}

	
	public BigDecimal getMarkBookPrice() {
		return markBookPrice;
	}

	public void setMarkBookPrice(BigDecimal markBookPrice) {
		this.markBookPrice = markBookPrice;
	}

	public String getPurchaseForm() {
		return purchaseForm;
	}

	public void setPurchaseForm(String purchaseForm) {
		this.purchaseForm = purchaseForm;
	}

	public String getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	public String getSendClear() {
		return sendClear;
	}

	public void setSendClear(String sendClear) {
		this.sendClear = sendClear;
	}

	public String getTenderAnswer() {
		return tenderAnswer;
	}

	public void setTenderAnswer(String tenderAnswer) {
		this.tenderAnswer = tenderAnswer;
	}

	public String getPurchaseplanoid() {
		return purchaseplanoid;
	}

	public void setPurchaseplanoid(String purchaseplanoid) {
		this.purchaseplanoid = purchaseplanoid;
	}

	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}

	public Timestamp getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Timestamp closeDate) {
		this.closeDate = closeDate;
	}

	public Timestamp getRealOutMarkedDate() {
		return realOutMarkedDate;
	}

	public void setRealOutMarkedDate(Timestamp realOutMarkedDate) {
		this.realOutMarkedDate = realOutMarkedDate;
	}
	
	/**
	 * Declared after its accessors; a String with no name constant, and nothing here derives it
	 * from purchaseProgramme or purchasePlan.
	 */
	private String purchaseplanoid;
	
	/**
	 * Has no name constant, unlike most fields, and is changed only through setPurchaseProgramme.
	 */
	private PurchaseProgrammeVO purchaseProgramme;
}
