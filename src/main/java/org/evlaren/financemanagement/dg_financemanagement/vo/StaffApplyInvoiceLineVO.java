/*
 * Describes one line of an invoice application, belonging to a staff fund application through
 * parent. Most fields are plain stored values. Seven bill-related getters (source, billDate,
 * billType, codeType, billVoucherId, partA, billVoucherOid) read from the linked
 * BillVoucherManagerVO whenever one is attached, and fall back to their own fields only when it is
 * null. The setters always write the local fields, so a value set while a manager is attached
 * stays hidden until the manager is cleared.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 申请开票行
 */
public class StaffApplyInvoiceLineVO extends HdVoucherDetailVO{

	
	//TODO 货物或应税劳务、服务名称
	public static final String SERVICENAME = "serviceName";
	private String serviceName;
	//TODO 规格型号
	public static final String MODEL = "model";
	private String model;
	//TODO 单位
	public static final String UNIT = "unit";
	private String unit;
	//TODO 数量
	public static final String NUMBER = "number";
	private BigDecimal number;
	//TODO 单价
	public static final String PRICE = "price";
	private BigDecimal price;
	//TODO 金额
		public static final String MONEY = "money";
		private BigDecimal money;
	//TODO 税率
		public static final String TAX = "tax";
		/**
		 * The tax object and the BigDecimal rate below are stored independently. Nothing in this
		 * class derives one from the other or computes money, inputTax or noTaxAmount.
		 */
		private TaxsVO tax;
		//TODO 税额
		public static final String INPUTTAX = "inputTax";
		private BigDecimal inputTax;
		
		//TODO 税率
		public static final String TAXRATE = "taxRate";
		private BigDecimal taxRate;
		//TODO 不含税金额
		public static final String NOTAXAMOUNT = "noTaxAmount";
		private BigDecimal noTaxAmount; 
		//TODO 源单号
		public static final String CREDENTIALSCODE = "credentialsCode";
		private String credentialsCode; 
		//TODO 项目科目
		public static final String PROJECTSUBJECT = "projectSubject";
		private ProjectAccountLineVO projectSubject; 
		//TODO 公司科目
		public static final String COMPANYSUBJECT = "companySubject";
		private CmpAndProAccountLineVO companySubject; 
		
		//TODO 所属员工资金申请单
		private StaffApplyVO parent;
		public static final String BILLDATE = "billDate";
		private Date billDate; 
		public static final String BILLTYPE = "billType";
		private String billType;
		public static final String CODETYPE = "codeType";
		private String codeType;
		public static final String BILLVOUCHERID = "billVoucherId";
		private String billVoucherId;
		public static final String PARTA = "partA";
		private String partA;
		public static final String SOURCE = "source";
		private String source;
		
		
		public static final String BILLVOUCHERMANAGER = "billVoucherManager";
		/**
		 * When non-null, this overrides the seven bill-related fields for reading.
		 */
		private BillVoucherManagerVO billVoucherManager;
		

		
		public static final String BILLVOUCHEROID = "billVoucherOid";
		private String billVoucherOid;
	 
		
		
		
		public String getServiceName() {
			return serviceName;
		}

		public void setServiceName(String serviceName) {
			this.serviceName = serviceName;
		}

		public String getModel() {
			return model;
		}

		public void setModel(String model) {
			this.model = model;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public BigDecimal getNumber() {
			return number;
		}

		public void setNumber(BigDecimal number) {
			this.number = number;
		}

		public BigDecimal getPrice() {
			return price;
		}

		public void setPrice(BigDecimal price) {
			this.price = price;
		}

		public BigDecimal getMoney() {
			return money;
		}

		public void setMoney(BigDecimal money) {
			this.money = money;
		}

		

		public TaxsVO getTax() {
			return tax;
		}

		public void setTax(TaxsVO tax) {
			this.tax = tax;
		}

		public BigDecimal getInputTax() {
			return inputTax;
		}

		public void setInputTax(BigDecimal inputTax) {
			this.inputTax = inputTax;
		}

		public BigDecimal getTaxRate() {
			return taxRate;
		}

		public void setTaxRate(BigDecimal taxRate) {
			this.taxRate = taxRate;
		}

		public BigDecimal getNoTaxAmount() {
			return noTaxAmount;
		}

		public void setNoTaxAmount(BigDecimal noTaxAmount) {
			this.noTaxAmount = noTaxAmount;
		}

		public String getCredentialsCode() {
			return credentialsCode;
		}

		public void setCredentialsCode(String credentialsCode) {
			this.credentialsCode = credentialsCode;
		}

		public ProjectAccountLineVO getProjectSubject() {
			return projectSubject;
		}

		public void setProjectSubject(ProjectAccountLineVO projectSubject) {
			this.projectSubject = projectSubject;
		}

		public CmpAndProAccountLineVO getCompanySubject() {
			return companySubject;
		}

		public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
			this.companySubject = companySubject;
		}

		public StaffApplyVO getParent() {
			return parent;
		}

		public void setParent(StaffApplyVO parent) {
			this.parent = parent;
		}

		/**
		 * @return the source
		 */
		public String getSource() {
			if(this.getBillVoucherManager()!=null)
			{
				return this.getBillVoucherManager().getSrcVoucherID();
			}
			else
			return source;
		}

		/**
		 * @param source the source to set
		 */
		public void setSource(String source) {
			this.source = source;
		}

		/**
		 * @return the billDate
		 */
		public Date getBillDate() {
			if(this.getBillVoucherManager()!=null)
			{
				return this.getBillVoucherManager().getVoucherDate();
			}
			else
			return billDate;
		}

		/**
		 * @param billDate the billDate to set
		 */
		public void setBillDate(Date billDate) {
			this.billDate = billDate;
		}

		/**
		 * @return the billType
		 */ 
		public String getBillType() {
			if(this.getBillVoucherManager()!=null)
			{
				return BillTypeCon.getName(this.getBillVoucherManager().getBillType());
			}
			else
			return billType;
		}

		/**
		 * @param billType the billType to set
		 */
		public void setBillType(String billType) {
			this.billType = billType;
		}

		/**
		 * @return the codeType
		 */
		public String getCodeType() {
			if(this.getBillVoucherManager()!=null)
			{
				return this.getBillVoucherManager().getCodeType();
			}
			else
			return codeType;
		} 

		/**
		 * @param codeType the codeType to set
		 */
		public void setCodeType(String codeType) {
			this.codeType = codeType;
		}

		/**
		 * @return the billVoucherId
		 */
		public String getBillVoucherId() {
			if(this.getBillVoucherManager()!=null)
			{
				return this.getBillVoucherManager().getVoucherID();
			}
			else
			return billVoucherId;
		}

		/**
		 * @param billVoucherId the billVoucherId to set
		 */
		public void setBillVoucherId(String billVoucherId) {
			this.billVoucherId = billVoucherId;
		}

		/**
		 * @return the partA
		 */
		public String getPartA() {
			if(this.getBillVoucherManager()!=null)
			{
				return this.getBillVoucherManager().getPartA().getName();
			}
			else
			return partA;
		}

		/**
		 * @param partA the partA to set
		 */
		public void setPartA(String partA) {
			this.partA = partA;
		}

		/**
		 * @return the billVoucherOid
		 */
		public String getBillVoucherOid() {
			if(this.getBillVoucherManager()!=null)
			{
				return this.getBillVoucherManager().getOid();
			}
			else
			return billVoucherOid;
		}

		/**
		 * @param billVoucherOid the billVoucherOid to set
		 */
		public void setBillVoucherOid(String billVoucherOid) {
			this.billVoucherOid = billVoucherOid;
		}

		/**
		 * @return the billVoucherManager
		 */
		public BillVoucherManagerVO getBillVoucherManager() {
			return billVoucherManager;
		}

		/**
		 * @param billVoucherManager the billVoucherManager to set
		 */
		public void setBillVoucherManager(BillVoucherManagerVO billVoucherManager) {
			this.billVoucherManager = billVoucherManager;
		}
		
		
		
	
}
