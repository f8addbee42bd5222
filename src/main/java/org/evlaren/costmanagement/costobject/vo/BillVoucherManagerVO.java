/*
 * Holds the header of an invoice voucher. It carries amounts, bank account references, the two
 * parties, contract links and running totals. It also keeps three named line collections in the
 * base voucher's line store. Methods such as getCollectUnit, getPayUnit, getStaff and
 * getCertificatePayVoucherLines answer by delegating to partB, partA, the gestor and the share
 * lines. When checkSupply is set, the supplementary-invoice lines in supplyCheckLine drive
 * isOnCount, the construction unit and the material-name summary. Each of these walks from a
 * SupplyCheckLineVO to its SupplyMaterialsCheckVO.
 */
package org.evlaren.costmanagement.costobject.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class BillVoucherManagerVO extends PHDVoucherVO implements ICertificatePayVoucherVO{


	/*所属*/
	public static final String BILLBELONG="billBelong";
	/**
	 * Starts at -1 rather than 0, so a voucher whose belonging was never set can be told apart
	 * from one set to 0.
	 */
	private short billBelong=-1;

	/*补充发票
	 * 含税金额 	AMOUNT="amount";
	 * 	已认证抵扣进项税 INPUTTAX="inputTax";
	 *  	未税金额NOTAXAMOUNT="noTaxAmount"*/

	public static final String CODETYPE="codeType";
	private String codeType;//发票类型

	public static final String AMOUNT="amount";
	/**
	 * amount, inputTax and noTaxAmount are stored independently, and nothing in this class keeps
	 * them consistent with each other.
	 */
	private BigDecimal amount;//含税金额

	public static final String INPUTTAX="inputTax";
	private BigDecimal inputTax;//已认证抵扣进项税

	public static final String NOTAXAMOUNT="noTaxAmount";
	private BigDecimal noTaxAmount;//未税金额

	public static final String BANKACCOUNTK="bankAccountK";
	private String bankAccountK;//银行账号K

	public static final String NOINVOUCHER="noInVoucher";
	private String noInVoucher;//发票代码

	public static final String BANKACCOUNTS="bankAccountS";
	/**
	 * The bank account object and bankAccountSID are separate fields; setting one never updates
	 * the other, so callers must keep them in step.
	 */
	private BankAccountVO  bankAccountS;//银行账号S

	public static final String BANKACCOUNTSID="bankAccountSID";
	private String bankAccountSID;//业务系统银行账号S外键

	public static final String BANKACCOUNTKID="bankAccountKID";
	/**
	 * Like bankAccountK, this is a plain string; the K account has no object form here, only the
	 * text and this key.
	 */
	private String bankAccountKID;//业务系统银行账号K外键

	public static final String PARTB="partB";
	private ProviderDirectoryVO partB;//分包单位

	public static final String PARTA="partA";
	private ProjectPartnerVO partA;//建设单位


	public static final String DEPT="dept";
	private DepartmentVO dept;//管理部门

	public static final String OPERATIONDATE="operationDate";
	private Date operationDate;//操作日期

	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public BigDecimal getInputTax() {
		return inputTax;
	}
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public String getNoInVoucher() {
		return noInVoucher;
	}
	public void setNoInVoucher(String noInVoucher) {
		this.noInVoucher = noInVoucher;
	}
	public Date getOperationDate() {
		return operationDate;
	}
	public void setOperationDate(Date operationDate) {
		this.operationDate = operationDate;
	}

	public static final String BILLTYPE="billType";
	/**
	 * Starts at -1 like billBelong, so an unset attribute stays distinguishable from code 0.
	 */
	private short billType=-1;//发票属性
	public static final String VOUCHEROID="voucherOid";
	private String voucherOid;//关联收款单据FK
	public static final String VOUCHERCODE="voucherCode";
	private String voucherCode;//关联收款单据号
	public static final String VOUCHERNAME="voucherName";
	private String voucherName;//总收款名称
	public static final String CHECKSUPPLY="checkSupply";
	/**
	 * Gates every supplementary-invoice calculation below; with this false, the supply-line
	 * methods return false or null even when lines exist.
	 */
	private boolean checkSupply;//是否关联补充发票
	public static final String CONTRACT="contract";
	private ContractVO contract;//合同
	public static final String CONTRACTPAYMENTPLAN="contractPaymentPlan";
	private ContractPaymentPlanVVO contractPaymentPlan;//合同付款计划
	public static final String CHECKCONTRACT="checkContract";
	private boolean checkContract;//是否关联合同
	public static final String UNCHECKCONTRACT="unCheckContract";
	private boolean unCheckContract;//意外发生非合同相关方

	public String getVoucherName() {
		return voucherName;
	}
	public void setVoucherName(String voucherName) {
		this.voucherName = voucherName;
	}

	
	/**
	 * Lines live in the base voucher's line store under this key, and the getter and setter must
	 * use the same literal.
	 */
	public Collection getBillVoucherManagerLine() {
		return super.getLine("billVoucherManagerLine");
	}
	public void setBillVoucherManagerLine(Collection billVoucherManagerLine) {
		this.setLine("billVoucherManagerLine",billVoucherManagerLine);
	}

	public Collection getSupplyCheckLine() {
		return super.getLine("supplyCheckLine");
	}
	public void setSupplyCheckLine(Collection supplyCheckLine) {
		this.setLine("supplyCheckLine",supplyCheckLine);
	}
	public DepartmentVO getDept() {
		return dept;
	}
	public void setDept(DepartmentVO dept) {
		this.dept = dept;
	}

	/**
	 * The key is used exactly as spelled here by both accessors and by
	 * getCertificatePayVoucherLines; changing it in one place breaks the others.
	 */
	public Collection getBillVoucherManagerSharelLine() {
		return super.getLine("billVoucherManagerSharelLine");
	}

	public void setBillVoucherManagerSharelLine(Collection billVoucherManagerSharelLine) {
		this.setLine("billVoucherManagerSharelLine",billVoucherManagerSharelLine);
	}
	public short getBillBelong() {
		return billBelong;
	}
	public void setBillBelong(short billBelong) {
		this.billBelong = billBelong;
	}
	public String getCodeType() {
		return codeType;
	}
	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}
	public String getBankAccountK() {
		return bankAccountK;
	}
	public void setBankAccountK(String bankAccountK) {
		this.bankAccountK = bankAccountK;
	}
	public BankAccountVO getBankAccountS() {
		return bankAccountS;
	}
	public void setBankAccountS(BankAccountVO bankAccountS) {
		this.bankAccountS = bankAccountS;
	}

	public String getBankAccountSID() {
		return bankAccountSID;
	}
	public void setBankAccountSID(String bankAccountSID) {
		this.bankAccountSID = bankAccountSID;
	}
	public String getBankAccountKID() {
		return bankAccountKID;
	}
	public void setBankAccountKID(String bankAccountKID) {
		this.bankAccountKID = bankAccountKID;
	}
	public ProviderDirectoryVO getPartB() {
		return partB;
	}
	public void setPartB(ProviderDirectoryVO partB) {
		this.partB = partB;
	}
	public ProjectPartnerVO getPartA() {
		return partA;
	}
	public void setPartA(ProjectPartnerVO partA) {
		this.partA = partA;
	}
	public short getBillType() {
		return billType;
	}
	public void setBillType(short billType) {
		this.billType = billType;
	}
	public String getVoucherOid() {
		return voucherOid;
	}
	public void setVoucherOid(String voucherOid) {
		this.voucherOid = voucherOid;
	}
	public String getVoucherCode() {
		return voucherCode;
	}
	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}
	public boolean isCheckSupply() {
		return checkSupply;
	}
	public void setCheckSupply(boolean checkSupply) {
		this.checkSupply = checkSupply;
	}
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}	
	

	public ContractPaymentPlanVVO getContractPaymentPlan() {
		return contractPaymentPlan;
	}
	public void setContractPaymentPlan(ContractPaymentPlanVVO contractPaymentPlan) {
		this.contractPaymentPlan = contractPaymentPlan;
	}
	public boolean isCheckContract() {
		return checkContract;
	}
	public void setCheckContract(boolean checkContract) {
		this.checkContract = checkContract;
	}
	public boolean isUnCheckContract() {
		return unCheckContract;
	}
	public void setUnCheckContract(boolean unCheckContract) {
		this.unCheckContract = unCheckContract;
	}	
	public IBfpValueObject getCollectUnit() {
		// The collecting side of this voucher is the subcontractor held in partB.
		return this.getPartB();
	}
	
	public Collection getCertificatePayVoucherLines() {
		
		// Copies into a fresh list, so callers get an empty list rather than null when no share
		// lines exist, and adding to or removing from the result leaves the stored collection
		// untouched.
		List lists=new ArrayList();
		if (this.getBillVoucherManagerSharelLine()!=null){
			lists.addAll(this.getBillVoucherManagerSharelLine());
		}
		
		return lists;
	}

	public static final String SUMALREADYAMOUNT = "sumAlreadyAmount";

	/**
	 * The three running totals start at zero so arithmetic on a new object does not meet null, but
	 * their setters still accept null.
	 */
	private BigDecimal sumAlreadyAmount = BigDecimal.ZERO;

	public static final String UNAMOUNT = "unAmount";

	private BigDecimal unAmount = BigDecimal.ZERO;

	public static final String ALREADYAMOUNT = "alreadyAmount";

	private BigDecimal alreadyAmount = BigDecimal.ZERO;

	public BigDecimal getSumAlreadyAmount() {
		return sumAlreadyAmount;
	}

	public void setSumAlreadyAmount(BigDecimal sumAlreadyAmount) {
		this.sumAlreadyAmount = sumAlreadyAmount;
	}

	public BigDecimal getUnAmount() {
		return unAmount;
	}

	public void setUnAmount(BigDecimal unAmount) {
		this.unAmount = unAmount;
	}

	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	public DepartmentVO getDepartment() {
		// Never returns null; with no gestor, an empty new DepartmentVO is returned. If a gestor
		// exists, its department is returned as is, which may itself be null.
		return getGestor()!=null?getGestor().getDepartment():new DepartmentVO() ;
	}

	public boolean isOnCount(){
		// Needs the flag and at least one line; for example, checkSupply true with an empty
		// collection gives false.
		if (this.isCheckSupply()&&this.getSupplyCheckLine()!=null&&this.getSupplyCheckLine().size()>0){	
			return true;
		}
		return false;
	}
	/**
	 * 获取收款单关联的其他单据的行

	 */
	
	public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists(){		
		// Returns null only when the collection itself is absent; an empty collection gives an
		// empty list. Each line adds its SupplyMaterialsCheckVO in iteration order, so two lines
		// pointing at the same check add it twice.
		if (this.getSupplyCheckLine()!=null){
			List lists=new ArrayList();
			for(Iterator it=this.getSupplyCheckLine().iterator();it.hasNext();){
				SupplyCheckLineVO item=(SupplyCheckLineVO)it.next();
				SupplyMaterialsCheckVO c=item.getSupplyMaterialsCheck();
				lists.add(c);	
			}
			return lists;
		}		
		return null;
	}

	/*补充发票的施工单位*/
	public IBfpValueObject getConstructionUnit() {
		// Takes the first line in the collection's own iteration order after copying it into a
		// list for indexing; the other lines' construction units are ignored.
		if (isCheckSupply()&&this.getSupplyCheckLine()!=null&&!this.getSupplyCheckLine().isEmpty()){
			List lists=new ArrayList(this.getSupplyCheckLine());
			SupplyCheckLineVO line=(SupplyCheckLineVO)lists.get(0);
			SupplyMaterialsCheckVO smc=line.getSupplyMaterialsCheck();
			
			return smc.getConstructionUnit();
		}
		return null;
	}
	
	
	/*补充发票材料用途*/
	public String getMaterialName() {
		// Unlike getConstructionUnit, an empty collection passes this test and yields an empty
		// string instead of null; null comes only from the flag being off or the collection being
		// absent.
		if (isCheckSupply()&&this.getSupplyCheckLine()!=null){
			List names=new ArrayList();
			List ms=new ArrayList();
			List lists=new ArrayList(this.getSupplyCheckLine());

			for (Iterator it=lists.iterator();it.hasNext();){
				SupplyCheckLineVO line=(SupplyCheckLineVO)it.next();
				SupplyMaterialsCheckVO smc=line.getSupplyMaterialsCheck();
				// Supply checks whose line collection is null are skipped instead of failing, so
				// their materials simply do not appear in the result.
				if (smc.getSupplyMaterialsCheckLine()!=null)
					ms.addAll(smc.getSupplyMaterialsCheckLine());
				
			}
			
			// Builds a comma-joined list of distinct names in first-seen order. For example, lines
			// named A, B, A give "A,B," and the final step trims that to "A,B". The empty check
			// guards the trim when nothing was collected.
			String str="";
			for(Iterator it=ms.iterator();it.hasNext();){
				SupplyMaterialsCheckLineVO line=(SupplyMaterialsCheckLineVO)it.next();
				if (!names.contains(line.getName())){
					names.add(line.getName());
					str=str+line.getName()+",";
				}
			}
			
			return StringUtils.isEmpty(str)?"":str.substring(0,str.length()-1);
		}
		return null;
	}
	/**
	 * 获取收款单的付款单位
	 */

	public IBfpValueObject getPayUnit() {
		
		// The paying side is the construction unit held in partA, mirroring getCollectUnit's use
		// of partB.
		return this.getPartA();
	}
	
	/*收款经办人*/
	public StaffVO getStaff() {
		// Reads the same gestor that getDepartment uses, so the two stay consistent.
		return this.getGestor();
	}
	
}
