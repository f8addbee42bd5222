/*
 * Holds the header of a supply unsubscribe voucher: order, contract, supplier, purchase
 * application, unsubscribe type, reason and date, plus a total amount. Two child collections live
 * in the inherited line store: subject lines under "supplyUnsubscribeSubjectLine" and other lines
 * under "supplyUnsubscribeLine". The assign and share interfaces see only the subject lines and
 * the total amount, since both assign money and share amount return totalAmount. Some interface
 * members give fixed answers: null for duty department, contract plan and relative, true for
 * isLock, and false for purchase and contct. The setters for assign money, no-tax amount and input
 * tax drop their argument.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SupplyUnsubscribeVO  extends PHDVoucherVO implements IShareObject ,IAssignObject{
	public final static String ORDERNUMBER="orderNumber";		    /*订单编号*/
	/**
	 * Holds a deposit bill record rather than a number string, although the field is called an
	 * order number.
	 */
	private SupplyDepositBillVO orderNumber;
	public final static String ORDERDATE="orderDate";				/*下单日期*/
	private Date orderDate;
	public final static String MATERIALCONTRACT="materialContract";	/*物资合同*/
	/**
	 * materialContract and noMaterialContract are independent flags; nothing in this class keeps
	 * exactly one of them set.
	 */
	private boolean materialContract;
	public final static String MATERIALCONTRACTTXT="materialContractTxt"; /*物资合同文本*/
	private ContractVO materialContractTxt;
	public final static String NOMATERIALCONTRACT="noMaterialContract";	/*无物资合同*/
	private boolean noMaterialContract;
	public final static String MATERIALSUPPLIER="materialSupplier";	/*物资供应商*/
	private ProviderDirectoryVO materialSupplier;
	public final static String UNSUBSCRIBEREASONS="unsubscribeReasons"; /*退订原因*/
	private String unsubscribeReasons;
	public final static String MATERIALTRANSFERLIST="materialTransferList"; /*物资移交清*/
	private boolean materialTransferList;
	public final static String PURCHASEORDERNUMBER="purchaseOrderNumber";  /*采购申请单号*/
	/**
	 * Holds the purchase application record itself, not only its number.
	 */
	private SupplyApplicationVO purchaseOrderNumber;
	public final static String PURCHASEDEMANDNAME="purchaseDemandName";	/*采购需求名称*/
	private String purchaseDemandName;
	public final static String APPLICATIONSITE="applicationSite";		/*申请场地*/
	private String applicationSite;
	public final static String APPLICANT="applicant";				/*申请人*/
	private StaffVO applicant;
	public final static String APPLICATIONDATE="applicationDate";   /*申请日期*/
	private Date applicationDate;
	public final static String APPLICATIONDEPARTMENT="applicationDepartment"; /*申请部门*/
	private DepartmentVO applicationDepartment;
	public final static String CONSTRUCTIONCONTRACT="constructionContract";   /*建材合约*/
	private ContractVO constructionContract;
	public final static String CONSTRUCTIONNAME="constructionName";	/*建材名称*/
	/**
	 * Typed as a provider directory record rather than a text name.
	 */
	private ProviderDirectoryVO constructionName;
	public final static String EXPECTEDARRIVALDATE="expectedarrivaldate"; /*预计进场日期*/
	private Date expectedarrivaldate;
	public final static String UNSUBSCRIBETYPE="unsubscribeType";    /*退订类型*/
	private UnsubscribeTypeVO unsubscribeType;
	public final static String UNSUBSCRIBEDATE="unsubscribeDate";	/*退订日期*/
	private Date unsubscribeDate;
	public final static String TOTALAMOUNT = "totalAmount";
	/**
	 * Source of both getAssignMoney and getShareAmount. Unlike a subject line's amount, a null
	 * here is passed on as null, not turned into zero.
	 */
	private BigDecimal totalAmount;/*总金额*/
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	public SupplyUnsubscribeVO() {
		super();
	}
	
	/**
	 * The key string must match the one getSubjectLines reads directly, or the assign and share
	 * views would see different lines.
	 */
	public Collection getSupplyUnsubscribeSubjectLine(){
		return super.getLine("supplyUnsubscribeSubjectLine");
	}
	public void setSupplyUnsubscribeSubjectLine(Collection supplyUnsubscribeSubjectLine){
		this.setLine("supplyUnsubscribeSubjectLine",  supplyUnsubscribeSubjectLine);
	}
	/**
	 * Kept under its own key and not exposed through any interface method in this class.
	 */
	public Collection getSupplyUnsubscribeLine(){
		return super.getLine("supplyUnsubscribeLine");
	}
	public void setSupplyUnsubscribeLine(Collection supplyUnsubscribeLine){
		this.setLine("supplyUnsubscribeLine",  supplyUnsubscribeLine);
	}
	/**
	 * 取得订单编号字段值
	 * @return 订单编号
	 */
	public SupplyDepositBillVO  getOrderNumber(){
		return orderNumber;
	}
	/**
	 * 设置订单编号字段值
	 * @param orderNumber 订单编号
	 */
	public void setOrderNumber(SupplyDepositBillVO orderNumber){
		this.orderNumber=orderNumber;
	}
	/**
	 * 取得下单日期字段值
	 * @return 下单日期
	 */
	public Date  getOrderDate(){
		return orderDate;
	}
	/**
	 * 设置下单日期字段值
	 * @param orderDate 下单日期
	 */
	public void setOrderDate(Date orderDate){
		this.orderDate=orderDate;
	}
	/**
	 * 取得物资合同字段值
	 * @return 物资合同
	 */
	public boolean  isMaterialContract(){
		return materialContract;
	}
	/**
	 * 设置物资合同字段值
	 * @param materialContract 物资合同
	 */
	public void setMaterialContract(boolean materialContract){
		this.materialContract=materialContract;
	}
	/**
	 * 取得物资合同文本字段值
	 * @return 物资合同文本
	 */
	public ContractVO  getMaterialContractTxt(){
		return materialContractTxt;
	}
	/**
	 * 设置物资合同文本字段值
	 * @param materialContractTxt 物资合同文本
	 */
	public void setMaterialContractTxt(ContractVO materialContractTxt){
		this.materialContractTxt=materialContractTxt;
	}
	/**
	 * 取得无物资合同字段值
	 * @return 无物资合同
	 */
	public boolean  isNoMaterialContract(){
		return noMaterialContract;
	}
	/**
	 * 设置无物资合同字段值
	 * @param noMaterialContract 无物资合同
	 */
	public void setNoMaterialContract(boolean noMaterialContract){
		this.noMaterialContract=noMaterialContract;
	}
	/**
	 * 取得物资供应商字段值
	 * @return 物资供应商
	 */
	public ProviderDirectoryVO  getMaterialSupplier(){
		return materialSupplier;
	}
	/**
	 * 设置物资供应商字段值
	 * @param materialSupplier 物资供应商
	 */
	public void setMaterialSupplier(ProviderDirectoryVO materialSupplier){
		this.materialSupplier=materialSupplier;
	}
	/**
	 * 取得退订原因字段值
	 * @return 退订原因
	 */
	public String  getUnsubscribeReasons(){
		return unsubscribeReasons;
	}
	/**
	 * 设置退订原因字段值
	 * @param unsubscribeReasons 退订原因
	 */
	public void setUnsubscribeReasons(String unsubscribeReasons){
		this.unsubscribeReasons=unsubscribeReasons;
	}
	/**
	 * 取得物资移交清字段值
	 * @return 物资移交清
	 */
	public boolean  isMaterialTransferList(){
		return materialTransferList;
	}
	/**
	 * 设置物资移交清字段值
	 * @param materialTransferList 物资移交清
	 */
	public void setMaterialTransferList(boolean materialTransferList){
		this.materialTransferList=materialTransferList;
	}
	/**
	 * 取得采购申请单号字段值
	 * @return 采购申请单号
	 */
	public SupplyApplicationVO  getPurchaseOrderNumber(){
		return purchaseOrderNumber;
	}
	/**
	 * 设置采购申请单号字段值
	 * @param purchaseOrderNumber 采购申请单号
	 */
	public void setPurchaseOrderNumber(SupplyApplicationVO purchaseOrderNumber){
		this.purchaseOrderNumber=purchaseOrderNumber;
	}
	/**
	 * 取得采购需求名称字段值
	 * @return 采购需求名称
	 */
	public String  getPurchaseDemandName(){
		return purchaseDemandName;
	}
	/**
	 * 设置采购需求名称字段值
	 * @param purchaseDemandName 采购需求名称
	 */
	public void setPurchaseDemandName(String purchaseDemandName){
		this.purchaseDemandName=purchaseDemandName;
	}
	/**
	 * 取得申请场地字段值
	 * @return 申请场地
	 */
	public String  getApplicationSite(){
		return applicationSite;
	}
	/**
	 * 设置申请场地字段值
	 * @param applicationSite 申请场地
	 */
	public void setApplicationSite(String applicationSite){
		this.applicationSite=applicationSite;
	}
	/**
	 * 取得申请人字段值
	 * @return 申请人
	 */
	public StaffVO  getApplicant(){
		return applicant;
	}
	/**
	 * 设置申请人字段值
	 * @param applicant 申请人
	 */
	public void setApplicant(StaffVO applicant){
		this.applicant=applicant;
	}
	/**
	 * 取得申请日期字段值
	 * @return 申请日期
	 */
	public Date  getApplicationDate(){
		return applicationDate;
	}
	/**
	 * 设置申请日期字段值
	 * @param applicationDate 申请日期
	 */
	public void setApplicationDate(Date applicationDate){
		this.applicationDate=applicationDate;
	}
	/**
	 * 取得申请部门字段值
	 * @return 申请部门
	 */
	public DepartmentVO  getApplicationDepartment(){
		return applicationDepartment;
	}
	/**
	 * 设置申请部门字段值
	 * @param applicationDepartment 申请部门
	 */
	public void setApplicationDepartment(DepartmentVO applicationDepartment){
		this.applicationDepartment=applicationDepartment;
	}
	/**
	 * 取得建材合约字段值
	 * @return 建材合约
	 */
	public ContractVO  getConstructionContract(){
		return constructionContract;
	}
	/**
	 * 设置建材合约字段值
	 * @param constructionContract 建材合约
	 */
	public void setConstructionContract(ContractVO constructionContract){
		this.constructionContract=constructionContract;
	}
	/**
	 * 取得建材名称字段值
	 * @return 建材名称
	 */
	public ProviderDirectoryVO  getConstructionName(){
		return constructionName;
	}
	/**
	 * 设置建材名称字段值
	 * @param constructionName 建材名称
	 */
	public void setConstructionName(ProviderDirectoryVO constructionName){
		this.constructionName=constructionName;
	}
	/**
	 * 取得预计进场日期字段值
	 * @return 预计进场日期
	 */
	public Date  getExpectedarrivaldate(){
		return expectedarrivaldate;
	}
	/**
	 * 设置预计进场日期字段值
	 * @param expectedarrivaldate 预计进场日期
	 */
	public void setExpectedarrivaldate(Date expectedarrivaldate){
		this.expectedarrivaldate=expectedarrivaldate;
	}
	/**
	 * 取得退订类型字段值
	 * @return 退订类型
	 */
	public UnsubscribeTypeVO  getUnsubscribeType(){
		return unsubscribeType;
	}
	/**
	 * 设置退订类型字段值
	 * @param unsubscribeType 退订类型
	 */
	public void setUnsubscribeType(UnsubscribeTypeVO unsubscribeType){
		this.unsubscribeType=unsubscribeType;
	}
	/**
	 * 取得退订日期字段值
	 * @return 退订日期
	 */
	public Date  getUnsubscribeDate(){
		return unsubscribeDate;
	}
	/**
	 * 设置退订日期字段值
	 * @param unsubscribeDate 退订日期
	 */
	public void setUnsubscribeDate(Date unsubscribeDate){
		this.unsubscribeDate=unsubscribeDate;
	}
	/**
	 * Always null; the applicant's department is not offered as the duty department.
	 */
	@Override
	public DepartmentVO getDutyDepartment() {
		return null;
	}

	/**
	 * Same collection as getSupplyUnsubscribeSubjectLine and getSubjectLines.
	 */
	@Override
	public Collection getAssignSubjectLines() {		
		return getSupplyUnsubscribeSubjectLine();
	}

	/**
	 * Replaces the subject-line collection wholesale.
	 */
	@Override
	public void setAssignSubjectLines(Collection lines) {
		setSupplyUnsubscribeSubjectLine(lines);
	}

	/**
	 * Discards its argument. Assign money follows totalAmount, so it changes only through
	 * setTotalAmount.
	 */
	@Override
	public void setAssignMoney(BigDecimal money) {
	}
	/**
	 * Returns the stored total, including null when it was never set.
	 */
	@Override
	public BigDecimal getAssignMoney() {
		
		return getTotalAmount();
	}
	/**
	 * Always null; no contract plan is linked from this voucher.
	 */
	@Override
	public ContractPlanBookVO getContractPlan() {
		
		return null;
	}
	/**
	 * The no-tax amount and input tax setters are empty, so those values have nowhere to go on the
	 * header.
	 */
	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		
	}

	@Override
	public void setInputTax(BigDecimal inputTax) {
		
	}

	/**
	 * Share amount and assign money are both the total amount, so one total of 500 gives 500 for
	 * both.
	 */
	@Override
	public BigDecimal getShareAmount() {		
		return getTotalAmount();
	}

	/**
	 * Always reports locked, whatever the voucher's state.
	 */
	@Override
	public boolean isLock() {
		return true;
	}

	/**
	 * purchase and contct are both fixed at false.
	 */
	@Override
	public boolean purchase() {
		return false;
	}

	@Override
	public boolean contct() {
		return false;
	}

	/**
	 * Always null, so there is no related share object to follow.
	 */
	@Override
	public IShareObject getRelative() {
		return null;
	}

	/**
	 * Reads the same key as getSupplyUnsubscribeSubjectLine and returns it under a generic type
	 * without checking the elements.
	 */
	@Override
	public Collection<ICostSubject> getSubjectLines() {
		return getLine("supplyUnsubscribeSubjectLine");
	}
}
