/*
 * Holds one material appropriation bill: header fields such as applicant, dates, contracts and
 * party A, plus two line collections that the inherited voucher keeps under the keys
 * "supplyDepositBillSubjectLine" and "supplyDepositBillLine". It serves the share, assign and
 * certificate-pay interfaces by routing their methods onto these fields. The subject-line
 * collection is returned as subject lines, assign lines and certificate-pay lines, and totalAmount
 * is returned as both assign money and share amount. Several interface methods return fixed values
 * instead of state. Each public string constant holds the property name of the field declared next
 * to it.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 材料拨款单VO</p>
 */
public class SupplyDepositBillVO extends PHDVoucherVO implements IShareObject,
		IAssignObject,ICertificatePayVoucherVO{

	public  SupplyDepositBillVO() {

	}

	/**
	 * Single source for the bill's money: getAssignMoney and getShareAmount both return this
	 * value, so changing it changes both.
	 */
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * 摊销科目行
	 */
	public Collection getSupplyDepositBillSubjectLine() {
		// The collection lives in the inherited voucher's line map, not in a field here.
		// getSubjectLines, getAssignSubjectLines and getCertificatePayVoucherLines read the same
		// key, so a collection stored through this setter is seen by all of them.
		return super.getLine("supplyDepositBillSubjectLine");
	}

	public void setSupplyDepositBillSubjectLine(Collection supplyDepositBillSubjectLine) {
		super.setLine("supplyDepositBillSubjectLine",supplyDepositBillSubjectLine);
	}

	/**
	 * 材料明细行
	 */
	public Collection getSupplyDepositBillLine() {
		// Kept under its own key, apart from the subject lines; getMaterialName builds its text
		// from these lines.
		return super.getLine("supplyDepositBillLine");

	}

	public void setSupplyDepositBillLine(Collection supplyDepositBillLine) {
		super.setLine("supplyDepositBillLine",supplyDepositBillLine);
	}

	public SupplyApplicationVO getSupplyVoucherID() {
		return supplyVoucherID;
	}

	public void setSupplyVoucherID(SupplyApplicationVO supplyVoucherID) {
		this.supplyVoucherID = supplyVoucherID;
	}

	public String getSupplyName() {
		return supplyName;
	}

	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}

	public String getEmployPosition() {
		return employPosition;
	}

	public void setEmployPosition(String employPosition) {
		this.employPosition = employPosition;
	}

	public DepartmentVO getApplyDepart() {
		return applyDepart;
	}

	public void setApplyDepart(DepartmentVO applyDepart) {
		this.applyDepart = applyDepart;
	}

	public StaffVO getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(StaffVO applyMan) {
		this.applyMan = applyMan;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public ContractVO getConstruction() {
		return construction;
	}

	public void setConstruction(ContractVO construction) {
		this.construction = construction;
	}

	public ProviderDirectoryVO getConstructionName() {
		return constructionName;
	}

	public void setConstructionName(ProviderDirectoryVO constructionName) {
		this.constructionName = constructionName;
	}

	public Date getDepositDate() {
		return depositDate;
	}

	public void setDepositDate(Date depositDate) {
		this.depositDate = depositDate;
	}

	public ContractVO getSupplyContract() {
		return supplyContract;
	}

	public void setSupplyContract(ContractVO supplyContract) {
		this.supplyContract = supplyContract;
	}

	public ProviderDirectoryVO getContractPartA() {
		return contractPartA;
	}

	public void setContractPartA(ProviderDirectoryVO contractPartA) {
		this.contractPartA = contractPartA;
	}

	public boolean isSupplyAdjustment() {
		return supplyAdjustment;
	}

	public void setSupplyAdjustment(boolean supplyAdjustment) {
		this.supplyAdjustment = supplyAdjustment;
	}

	public boolean isContract() {
		return contract;
	}

	public void setContract(boolean contract) {
		this.contract = contract;
	}

	public boolean isUnContract() {
		return unContract;
	}

	public void setUnContract(boolean unContract) {
		this.unContract = unContract;
	}


        public short getSupplyBillStatus() {
            return supplyBillStatus;
        }

        public void setSupplyBillStatus(short supplyBillStatus) {
            this.supplyBillStatus = supplyBillStatus;
        }
          //扩散关系
        @Override
        public boolean isLock() {
            // Returns true whatever the bill's state or status.
            return true;

        }
	@Override
	public boolean purchase() {
		// Fixed answer; no field affects it.
		return false;
	}
	@Override
	public boolean contct() {
		return false;
	}

	@Override
	public IShareObject getRelative() {
		// No related share object is linked to this bill.
		return null;
	}
	@Override
	public Collection<ICostSubject> getSubjectLines() {
        // Reads the subject-line key directly. Callers that iterate the result as ICostSubject
        // need every stored subject line to implement that interface.
        return this.getLine("supplyDepositBillSubjectLine");
	}

	/**
	 * The value passed in is not kept; the bill has no field for it.
	 */
	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
	}

	@Override
	public void setInputTax(BigDecimal inputTax) {
	}

	@Override
	public DepartmentVO getDutyDepartment() {
		return null;
	}

	@Override
	public Collection getAssignSubjectLines() {
		return this.getSupplyDepositBillSubjectLine();
	}

	@Override
	public void setAssignSubjectLines(Collection lines) {
            this.setSupplyDepositBillSubjectLine(lines);
	}

	/**
	 * Not stored: assign money is read from totalAmount, so change it through setTotalAmount.
	 */
	@Override
        public void setAssignMoney(BigDecimal money) {
	}

	@Override
	public BigDecimal getAssignMoney() {
		// For example, a total amount of 1200.00 gives an assign money of 1200.00 and a share
		// amount of 1200.00.
		return this.getTotalAmount();
	}

	@Override
	public ContractPlanBookVO getContractPlan() {
		return null;
	}

	@Override
	public BigDecimal getShareAmount() {
		return this.getTotalAmount();
	}

        public IBfpValueObject getCollectUnit() {
            // The collect unit is the contractPartA field itself. getPayUnit instead takes party A
            // from the supply contract, so the two can differ.
            return getContractPartA();
        }

        public DepartmentVO getDepartment() {
            return this.getApplyDepart();
        }

        public StaffVO getStaff() {
            // Taken from the inherited getGestor, not from applyMan.
            return this.getGestor();
        }

        public Collection getCertificatePayVoucherLines() {
            return this.getSupplyDepositBillSubjectLine();
        }

        public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists() {
            // There are no other voucher lists; callers get null, not an empty list.
            return  null;
        }

        public short getBillType() {
            // Fixed type code, independent of supplyBillStatus and the flags.
            return 0;
        }

        @Override
        public IBfpValueObject getConstructionUnit() {
            return this.getConstructionName();
        }


        public String getMaterialName(){
            // The null check makes a bill with no material lines return null rather than call
            // CollectionUtils. Otherwise the lines' "name" property is passed to
            // CollectionUtils.toString.
            if (this.getSupplyDepositBillLine() !=null ){
                return CollectionUtils.toString(this.getSupplyDepositBillLine(), SupplyMaterialsCheckLineVO.NAME);
            }
            return null;
        }

        public IBfpValueObject getPayUnit() {
            // Null when no supply contract is set; otherwise returns that contract's party A.
            return this.getSupplyContract() !=null ? this.getSupplyContract().getPartA():null;
        }

        /**
         * Totals are held only here; nothing in this class sums the lines into it.
         */
        private BigDecimal totalAmount;//总金额
	//领料登记id
	public final static String SUPPLYVOUCHERID = "supplyVoucherID";
	private SupplyApplicationVO supplyVoucherID;
	//领料内容
	public final static String SUPPLYNAME = "supplyName";
	private String supplyName;
	//岗位
	public final static String EMPLOYPOSITION = "employPosition";
	private String employPosition;
	//申请部门
	public final static String APPLYDEPART = "applyDepart";
	private DepartmentVO applyDepart;
	//申请人
	public static final String APPLYMAN = "applyMan";
	private StaffVO applyMan;
	//申请日期
	public static final String APPLYDATE = "applyDate";
	private Date applyDate;
	//施工任务
	public static final String CONSTRUCTION="construction";
	private ContractVO construction;
	//施工单位
	public static final String CONSTRUCTIONNAME = "constructionName";
	private ProviderDirectoryVO constructionName;
	//拨付日期
	public static final String DEPOSITDATE = "depositDate";
	private Date depositDate;
	//供料合同
	public static final String SUPPLYCONTRACT = "supplyContract";
	private ContractVO supplyContract;
	//甲方
	public static final String CONTRACTPARTA = "contractPartA";
	private ProviderDirectoryVO contractPartA;
	//是否供料调整
	public static final String SUPPLYADJUSTMENT = "supplyAdjustment";
	/**
	 * The adjustment, contract and non-contract flags start false and are set only through their
	 * setters; nothing here keeps contract and unContract consistent with each other.
	 */
	private boolean supplyAdjustment=false;
        //是否合同
        public static final String CONTRACT = "contract";
        private boolean contract=false;
        //是否非合同
        public static final String UNCONTRACT = "unContract";
        private boolean unContract=false;
        //材料拨款单状态
        public static final String SUPPLYBILLSTATUS = "supplyBillStatus";
        /**
         * Starts at -1 until a status is set.
         */
        private short supplyBillStatus=-1;

        public static final String TOTALAMOUNT = "totalAmount";


}
