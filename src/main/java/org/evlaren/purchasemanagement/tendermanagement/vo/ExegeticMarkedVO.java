/*
 * Holds one bid opening and evaluation record as plain fields with getters and setters. It also
 * keeps three child collections, which the PVoucherWithAttachmentVO superclass stores under string
 * keys. Most getters return their field unchanged, but getName builds its value from the linked
 * purchase programme's purchase plan. The short code fields start at -1 and version starts at 1,
 * so a new instance can be told apart from one whose values were set to 0. No accessor here checks
 * or converts its input.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.basismaterial.vo.EvaluationMethodVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ExegeticMarkedResultVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

/**
 * Description: 开标及评审管理
 */
public class ExegeticMarkedVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
	// 征求公告
	public static final String SIGNBOARD="signboard";
	/**
	 * Each public String constant in this class repeats the name of the field next to it letter
	 * for letter, odd spellings such as outMarkedTpye and inMarkedaegisBook included. If a field
	 * is renamed, its constant has to change with it.
	 */
	private TenderNoticeVO signboard;
	public static final String CONTRACTCATALOG="contractCatalog";
	private String contractCatalog;
	public static final String SIGNNAME="signName";
	private String signName;
	public static final String GETAMOUNT="getAmount";
	/**
	 * Because the field itself is named getAmount, its accessors come out as getGetAmount and
	 * setGetAmount.
	 */
	private BigDecimal getAmount;
	// 采购计划
	public static final String PURCHASEPLAN="purchasePlan";
	private String purchasePlan;
	public static final String OUTMARKEDTPYE="outMarkedTpye";
	/**
	 * Starts at -1, not Java's default 0, so a stored 0 differs from a value that was never set.
	 * What each code means is not defined in this class.
	 */
	private short outMarkedTpye = -1;
	public static final String REALOPENMARKED="realOpenMarked";
	/**
	 * java.sql.Date carries a date with no time of day, unlike validTime, which is a Timestamp.
	 */
	private Date realOpenMarked;

	public static final String REALEXEGETICDATE="realExegeticDate";
	private Date realExegeticDate;
	public static final String MAPPER="mapper";
	private String mapper;
	public static final String PURCHASETYPE="purchaseType";
	private String purchaseType;
	public static final String PURCHASEFORM="purchaseForm";
	private String purchaseForm;
	// 投标保证金递交方式
	public static final String INMARKEDASSURE="inMarkedAssure";
	/**
	 * Like outMarkedTpye, this starts at -1 until setInMarkedAssure stores a code.
	 */
	private short inMarkedAssure = -1;
	public static final String AGAINOUTMARKED="againOutMarked";
	/**
	 * Defaults to false, and it is independent of multiMarked; setting one does not touch the
	 * other.
	 */
	private boolean againOutMarked;
	
	public static final String DEVELOPPROCESS="developProcess";
	private ProjectDevelopProcessVO developProcess;
	public static final String INMARKEDAEGISBOOK="inMarkedaegisBook";
	private BigDecimal inMarkedaegisBook;
	
	// 保证金金额
	public static final String BAIL="bail";
	private BigDecimal bail;
	public static final String MARKBOOKPRICE="markBookPrice";
	private BigDecimal markBookPrice;
	
	/**
	 * Reads the child collection that the superclass keeps under the key "outMarkedProvidera". The
	 * setter below must pass the identical literal, or the two would read and write different
	 * collections. No public constant names this key.
	 */
	public Collection getOutMarkedProvidera() {
		return super.getLine("outMarkedProvidera");
	}

	public void setOutMarkedProvidera(Collection outMarkedProvidera) {
		setLine("outMarkedProvidera", outMarkedProvidera);
	}

	public TenderNoticeVO getSignboard() {
		return signboard;
	}

	public void setSignboard(TenderNoticeVO signboard) {
		this.signboard = signboard;
	}

	public String getContractCatalog() {
		return contractCatalog;
	}

	public void setContractCatalog(String contractCatalog) {
		this.contractCatalog = contractCatalog;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public BigDecimal getGetAmount() {
		return getAmount;
	}

	public void setGetAmount(BigDecimal getAmount) {
		this.getAmount = getAmount;
	}

	public String getPurchasePlan() {
		return purchasePlan;
	}

	public void setPurchasePlan(String purchasePlan) {
		this.purchasePlan = purchasePlan;
	}


	public short getOutMarkedTpye() {
		return outMarkedTpye;
	}

	public void setOutMarkedTpye(short outMarkedTpye) {
		this.outMarkedTpye = outMarkedTpye;
	}

	public Date getRealOpenMarked() {
		return realOpenMarked;
	}

	public void setRealOpenMarked(Date realOpenMarked) {
		this.realOpenMarked = realOpenMarked;
	}

	public Date getRealExegeticDate() {
		return realExegeticDate;
	}

	public void setRealExegeticDate(Date realExegeticDate) {
		this.realExegeticDate = realExegeticDate;
	}

	public String getMapper() {
		return mapper;
	}

	public void setMapper(String mapper) {
		this.mapper = mapper;
	}

	/**
	 * Keyed "exegeticList" in the superclass line store; the getter and setter must use the same
	 * literal.
	 */
	public Collection getExegeticList() {
		return super.getLine("exegeticList");
	}

	public void setExegeticList(Collection exegeticList) {
		setLine("exegeticList", exegeticList);
	}

	/**
	 * Keyed "productaList"; this one also has no matching name constant.
	 */
	public Collection getProductaList() {
		return super.getLine("productaList");
	}

	public void setProductaList(Collection productaList) {
		setLine("productaList", productaList);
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

	/**
	 * The realOutMarkedDate field is declared further down the class, which Java permits for use
	 * inside methods.
	 */
	public Date getRealOutMarkedDate() {
		return realOutMarkedDate;
	}

	public void setRealOutMarkedDate(Date realOutMarkedDate) {
		this.realOutMarkedDate = realOutMarkedDate;
	}

	public String getPurchaseplanoid() {
		return purchaseplanoid;
	}

	public void setPurchaseplanoid(String purchaseplanoid) {
		this.purchaseplanoid = purchaseplanoid;
	}
	/**
	 * Follows purchaseProgramme and then its purchase plan, and returns that plan's name. If
	 * either link is null it returns "" rather than null. For example, a programme set with no
	 * plan yields "".
	 */
	public String getName() {
		if(purchaseProgramme != null && purchaseProgramme.getPurchasePlan() != null){
			return purchaseProgramme.getPurchasePlan().getName();
		}
		return "";
	}

	/**
	 * Writes only the name field; getName above takes its result from purchaseProgramme instead.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	/**
	 * Changing the programme also changes what getName returns, because getName reads this
	 * programme's purchase plan.
	 */
	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}
	public static final String REALOUTMARKEDDATE="realOutMarkedDate";
	private Date realOutMarkedDate;
	//采购计划说明
	public static final String PURCHASEPROGRAMME="purchaseProgramme";
	private PurchaseProgrammeVO  purchaseProgramme;
	/**
	 * purchaseplanoid and name have no public name constant, unlike most fields here. Separately,
	 * the purchasePlan String field is not linked to purchaseProgramme.
	 */
	private String purchaseplanoid;
	private String name;

	/**
	 * 评标结果
	 */
	public static final String EXEGETICMARKEDRESULT="exegeticMarkedResult";
	private ExegeticMarkedResultVO exegeticMarkedResult;
	public static final String OPENMARKEDDATE="openMarkedDate";
	private Date openMarkedDate;
	// 评标结束时间
	public static final String  EXEGETICENDDATE="exegeticEndDate";
	private Date  exegeticEndDate;
	/**
	 * 评标办法
	 */
	public static final String EVALUATIONMETHOD="evaluationMethod";
	private EvaluationMethodVO evaluationMethod;
	/**
	 * 是否第二次评标
	 */
	public static final String MULTIMARKED="multiMarked";
	public ExegeticMarkedResultVO getExegeticMarkedResult() {
		return exegeticMarkedResult;
	}

	public void setExegeticMarkedResult(ExegeticMarkedResultVO exegeticMarkedResult) {
		this.exegeticMarkedResult = exegeticMarkedResult;
	}
	
	public Date getOpenMarkedDate() {
		return openMarkedDate;
	}

	public void setOpenMarkedDate(Date openMarkedDate) {
		this.openMarkedDate = openMarkedDate;
	}

	public Date getExegeticEndDate() {
		return exegeticEndDate;
	}

	public void setExegeticEndDate(Date exegeticEndDate) {
		this.exegeticEndDate = exegeticEndDate;
	}


	/**
	 * This is the field for the MULTIMARKED constant declared further up. It starts false.
	 */
	private boolean multiMarked = false;
	
	
	
	
	public boolean isMultiMarked() {
		return multiMarked;
	}

	public void setMultiMarked(boolean multiMarked) {
		this.multiMarked = multiMarked;
	}
	public static final String EXEGETICPERSON="exegeticPerson";
	private String exegeticPerson;

	public String getExegeticPerson() {
		return exegeticPerson;
	}

	public void setExegeticPerson(String exegeticPerson) {
		this.exegeticPerson = exegeticPerson;
	}
	/**
	 * Starts at 1, not 0, has no name constant, and setVersion accepts any int.
	 */
	private int version=1;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
	/**
	 * 评标类型
	 */
	private short tenderExegeticType=-1;
	/**
	 * 评标类型
	 */
	private short evaluationType = -1;
	/**
	 * The two short fields above it, tenderExegeticType and evaluationType, both start at -1.
	 * Neither they nor this Timestamp have a name constant.
	 */
	private Timestamp validTime;
	/**
	 * Returns -1 until setTenderExegeticType is called; getEvaluationType behaves the same way.
	 */
	public short getTenderExegeticType() {
		return tenderExegeticType;
	}

	public void setTenderExegeticType(short tenderExegeticType) {
		this.tenderExegeticType = tenderExegeticType;
	}

	public EvaluationMethodVO getEvaluationMethod() {
		return evaluationMethod;
	}

	public void setEvaluationMethod(EvaluationMethodVO evaluationMethod) {
		this.evaluationMethod = evaluationMethod;
	}

	public short getEvaluationType() {
		return evaluationType;
	}


	public void setEvaluationType(short evaluationType) {
		this.evaluationType = evaluationType;
	}

	public Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}

}
