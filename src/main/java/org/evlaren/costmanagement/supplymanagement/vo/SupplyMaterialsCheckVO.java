/*
 * Holds one material transfer acceptance voucher: header fields, plus two detail collections kept
 * in the base voucher's named line map. The class serves as a cost-sharing object through
 * IShareObject and IAssignObject, mostly by delegating to the department, subject lines and total
 * amount, with fixed returns elsewhere. As a payment certificate source,
 * getCertificatePayVoucherLines groups the check lines by deposit bill and prices each line from
 * the matching deposit bill line. It then splits each bill's sum across that bill's subject lines
 * and separates tax on every generated line. Several display getters build strings from the check
 * lines or the order set.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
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
 * @描述：物资转移验收值对象
 */
public class SupplyMaterialsCheckVO  extends PHDVoucherVO implements IShareObject,IAssignObject,ICertificatePayVoucherVO{
	 /**
     * 发货单编号
     */
    public static final String ODDNUMBER = "oddNumber";
    /**
     * Header-level reference typed as SupplyApplicationVO; it differs from the per-line oddNumber
     * read in getCertificatePayVoucherLines, which is a SupplyDepositBillVO.
     */
    private SupplyApplicationVO oddNumber;

    /**
     * 需用单
     */
    public static final String DEMANDNAME ="demandName";
    private String demandName;

    /**
     * 建设合同
     */
    public static final String CONSTRUCTIONCONTRACT ="constructionContract";
    private ContractVO constructionContract;

    /**
     * 合同编号
     */
    public static final String CODE ="code";
    private String code;


    /**
     * 订货单号
     */
    public static final String ORDERIDS ="orderIds";
    /**
     * Raw Set; getOrderId renders only the elements that are SupplyDepositBillVO instances and
     * skips any other element.
     */
    private Set orderIds;

    /**
     * 供应商
     */
    public static final String CONTRACTPARTA ="contractPartA";
    private ProviderDirectoryVO contractPartA;


    /**
     * 建设单位
     */
    public static final String CONSTRUCTIONUNIT ="constructionUnit";
    private ProviderDirectoryVO constructionUnit;
    
    /**
     * 验收日期
     */
    public static final String CHECKDATE ="checkDate";
    private java.sql.Timestamp checkDate;

    /**
     * 经办单位
     */
    public static final String DEPT ="dept";
    private DepartmentVO dept;
    /**
     * 合计总金额
     */
    public static final String TOTALAMOUNT = "totalAmount";
    /**
     * Also returned by getShareAmount, so whatever is stored here is the amount offered for
     * sharing.
     */
    private BigDecimal totalAmount;
    /**
     * 物资交接清单
     */
    public static final String MATERIALTRANSFERLIST = "materialTransferList";
    /**
     * Plain flag with its own accessors; no other method in this class reads it.
     */
    private boolean materialTransferList;
    
   
    
    public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	/**
	 * Stored in the base voucher under the key "supplyMaterialsCheckSubjectLine";
	 * getAssignSubjectLines and getSubjectLines read the same key, so all three see one
	 * collection.
	 */
	public Collection getSupplyMaterialsCheckSubjectLine() {
		return super.getLine("supplyMaterialsCheckSubjectLine");
	}
	
	public void setSupplyMaterialsCheckSubjectLine(Collection supplyMaterialsCheckSubjectLine) {
		setLine("supplyMaterialsCheckSubjectLine", supplyMaterialsCheckSubjectLine);
	}
	/**
	 * Key "supplyMaterialsCheckLine"; getCollectUnit, getCertificatePayVoucherLines and
	 * getMaterialName cast its elements to SupplyMaterialsCheckLineVO.
	 */
	public Collection getSupplyMaterialsCheckLine() {
		return super.getLine("supplyMaterialsCheckLine");
	}
	public void setSupplyMaterialsCheckLine(Collection supplyMaterialsCheckLine) {
		setLine("supplyMaterialsCheckLine", supplyMaterialsCheckLine);
	}
	public SupplyApplicationVO getOddNumber() {
        return oddNumber;
    }
    public void setOddNumber(SupplyApplicationVO oddNumber) {
        this.oddNumber = oddNumber;
    }
    public String getDemandName() {
        return demandName;
    }
    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }
    public ContractVO getConstructionContract() {
        return constructionContract;
    }
    public void setConstructionContract(ContractVO constructionContract) {
        this.constructionContract = constructionContract;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
	public Set getOrderIds() {
        return orderIds;
    }
    public void setOrderIds(Set orderIds) {
        this.orderIds = orderIds;
    }
    public ProviderDirectoryVO getContractPartA() {
        return contractPartA;
    }
    public void setContractPartA(ProviderDirectoryVO contractPartA) {
        this.contractPartA = contractPartA;
    }
    public ProviderDirectoryVO getConstructionUnit() {
        return constructionUnit;
    }
    public void setConstructionUnit(ProviderDirectoryVO constructionUnit) {
        this.constructionUnit = constructionUnit;
    }
    
	public Timestamp getCheckDate() {
		return checkDate;
	}
	public void setCheckDate(Timestamp checkDate) {
		this.checkDate = checkDate;
	}
    public DepartmentVO getDept() {
        return dept;
    }
    public void setDept(DepartmentVO dept) {
        this.dept = dept;
    }
    
    
	public boolean isMaterialTransferList() {
		return materialTransferList;
	}
	public void setMaterialTransferList(boolean materialTransferList) {
		this.materialTransferList = materialTransferList;
	}
	 /*----------------------------以下为IShareObject实现---------------------------------*/
    public DepartmentVO getDutyDepartment() {
       // The duty department is simply the dept field, and getDepartment delegates here too.
       return getDept();
    }

    public Collection getAssignSubjectLines() {
        return getSupplyMaterialsCheckSubjectLine();
    }
    
    public void setAssignSubjectLines(Collection lines) {
        setSupplyMaterialsCheckSubjectLine(lines);
    }

    /**
     * Ignores its argument and stores nothing, so getAssignMoney keeps returning null whatever is
     * set.
     */
    public void setAssignMoney(BigDecimal money) {
        
    }

    public BigDecimal getAssignMoney() {
        return null;
    }

    public ContractPlanBookVO getContractPlan() {
        return null;
    }

    /**
     * Together with setInputTax, this does nothing on the header; tax amounts exist only on
     * subject lines built in getCertificatePayVoucherLines.
     */
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
    }

    public void setInputTax(BigDecimal inputTax) {
    }
    public BigDecimal getShareAmount() {
        return getTotalAmount();
    }
    /**
     * Fixed answers: isLock is always true, and purchase and contct are always false.
     */
    public boolean isLock() {
        return true;
    }
    public  boolean  purchase(){
        return false;
    }
    public  boolean  contct(){
        return false;
    }
    public IShareObject getRelative() {
        return null;
    }
    
    

    /**
     * Reads the same line key as getSupplyMaterialsCheckSubjectLine, typed as a collection of
     * ICostSubject.
     */
    @Override
    public Collection<ICostSubject> getSubjectLines() {
        return getLine("supplyMaterialsCheckSubjectLine");
    }

    /*----------------------------以下为ICertificatePayVoucherVO实现---------------------------------*/
    /**
     * 收款单位
     */
    public IBfpValueObject getCollectUnit() {
         // The collecting unit is the supplier of the first check line in the collection's
         // iteration order; null when the collection is absent or empty.
         if(getSupplyMaterialsCheckLine()!=null){
             List lists  = new ArrayList(getSupplyMaterialsCheckLine());
             if(lists.size()>0){
                 SupplyMaterialsCheckLineVO line  = (SupplyMaterialsCheckLineVO)lists.get(0);
                 return line.getSupplier();
             }
         }
         return null;
    }
    /**
     * 业务类型
     */
    public short getBillType() {
        // Constant 0 for every voucher of this type.
        return 0;
    }
    /**
     * 经办部门
     */
    public DepartmentVO getDepartment() {
        return getDutyDepartment();
    }
    /**
     * 获取凭证行
     */
    @SuppressWarnings("unchecked")
    public Collection getCertificatePayVoucherLines() {
        // Builds fresh subject lines and returns them without storing them through setLine; the
        // result is an empty list when there are no check lines.
        List list = new ArrayList();
        if(getSupplyMaterialsCheckLine()!=null){
            // Distinct deposit bills in first-seen order; contains() relies on equals, so equal
            // bills on several lines count once.
            List odds = new ArrayList();
            for(Iterator it = getSupplyMaterialsCheckLine().iterator(); it.hasNext();) {
                SupplyMaterialsCheckLineVO item = (SupplyMaterialsCheckLineVO) it.next();
                SupplyDepositBillVO odd = item.getOddNumber();
                if(!odds.contains(odd)){
                    odds.add(odd);
                }
            }              
            for(Iterator it = odds.iterator(); it.hasNext();) {
                SupplyDepositBillVO odd = (SupplyDepositBillVO) it.next();
                // Selects the check lines whose oddNumber oid equals this bill's oid, using an
                // expression string evaluated by CollectionUtils.fetch.
                Collection lines = CollectionUtils.fetch(getSupplyMaterialsCheckLine(), "'"+odd.getOid()+"'.equals(oddNumber.oid)");
               
                BigDecimal sum = BigDecimal.ZERO;
                for(Iterator itt = lines.iterator(); itt.hasNext();) {
                    SupplyMaterialsCheckLineVO  smcl  = (SupplyMaterialsCheckLineVO) itt.next();
                    // Prices each check line from the deposit bill line for the same supply: for
                    // example, bill price 12.50 times check number 4 adds 50.00 to sum.
                    SupplyDepositBillLineVO ol = (SupplyDepositBillLineVO)CollectionUtils.fetchFirst(odd.getSupplyDepositBillLine(), "'"+smcl.getSupplyInfo().getOid()+"'.equals(supply.oid)");
                    BigDecimal amount = ol.getBillPrice().multiply(smcl.getCheckNumber());
                    sum = sum.add(amount);
                }
                Collection ls = odd.getSupplyDepositBillSubjectLine();
                // sum2 totals the bill's own subject amounts and becomes the denominator for the
                // proportional split below.
                BigDecimal sum2 = BigDecimal.ZERO;
                for(Iterator itt = ls.iterator(); itt.hasNext();) {
                    SupplyDepositBillSubjectLineVO sl = (SupplyDepositBillSubjectLineVO) itt.next();
                    sum2 = sum2.add(sl.getAmount());
                }
                // index finds the last subject line; temp collects the rounded shares already
                // given to the earlier ones.
                int index = 0;
                BigDecimal temp = BigDecimal.ZERO;
                
                for(Iterator itt = ls.iterator(); itt.hasNext();) {
                    index++;
                    SupplyDepositBillSubjectLineVO sl = (SupplyDepositBillSubjectLineVO) itt.next();
                    // Each generated line points back to this voucher and copies the company and
                    // project subjects from the bill's subject line.
                    SupplyMaterialsCheckSubjectLineVO l = new SupplyMaterialsCheckSubjectLineVO();
                    l.setParent(this);
                    l.setCompanySubject(sl.getCompanySubject());
                    l.setProjectSubject(sl.getProjectSubject());
                    // Each share is sum times the subject's amount over sum2, rounded to two places.
                    // For example, subject amounts 1 and 2 give sum2 = 3 and shares of 1/3 and 2/3.
                    BigDecimal val  = sum.multiply(sl.getAmount()).divide(sum2,2,BigDecimal.ROUND_HALF_UP);
                    // The last subject takes the remainder, so the generated amounts add up
                    // exactly to sum. With sum = 100.00 and the amounts above, the first subject
                    // gets 33.33 and the last gets 100.00 - 33.33 = 66.67, whatever its own share
                    // gives.
                    if(index==ls.size()){
                        l.setAmount(sum.subtract(temp));  
                    }else{
                        temp = temp.add(val);
                        l.setAmount(val);
                    }
                    
                    // With no tax, the whole amount is untaxed and input tax is zero.
                    l.setTaxs(sl.getTaxs());
                    if(l.getTaxs()==null){
                        l.setNoTaxAmount(l.getAmount());
                        l.setInputTax(BigDecimal.ZERO);    
                       }else{
                           // The untaxed part is amount × 100 / (100 + rate), rounded to 2 places,
                           // and input tax is the remainder: 113.00 at rate 13 gives 100.00
                           // untaxed and 13.00 tax.
                           BigDecimal b = new BigDecimal(100); 
                           BigDecimal noTax = l.getAmount().multiply(b).divide(b.add(l.getTaxs().getIncomeRates()),2,BigDecimal.ROUND_HALF_UP);
                           l.setNoTaxAmount(noTax);
                           l.setInputTax(l.getAmount().subtract(l.getNoTaxAmount()));
                       }
                    list.add(l);
                }
            }
            return list;
        }
        return list;
    }
    
    
    
    /**
     * Always null; no other vouchers are supplied.
     */
    public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists() {
        return null;
    }
    
    
    /**
     * 物资名称
     */
	public String getMaterialName() {
		// Joins the distinct line names with commas in first-seen order; returns null when the
		// line collection is absent.
		if(getSupplyMaterialsCheckLine()!=null){
			List names = new ArrayList();
			String str = "";
			for(Iterator it = getSupplyMaterialsCheckLine().iterator(); it.hasNext();) {
				SupplyMaterialsCheckLineVO line = (SupplyMaterialsCheckLineVO) it.next();
				if (!names.contains(line.getName())) {
					names.add(line.getName());
					str += line.getName()+",";
				}
			}
			// Drops the trailing comma, so "Steel,Cement," becomes "Steel,Cement"; an empty result
			// returns "".
			return StringUtils.isEmpty(str)?"":str.substring(0, str.length() - 1);
			}
		   return null;
	}
	/**
	 * 设置订货单号显示
	 */
	public String getOrderId() {
		// For each deposit bill in orderIds, appends an HTML link whose click handler receives the
		// bill oid and whose text is its voucher ID, then strips the last comma.
		if(getOrderIds()!=null&&getOrderIds().size()!=0){
			Set set  = getOrderIds();
			StringBuilder sb= new StringBuilder();//存放订货编号
            for(Iterator it  = set.iterator();it.hasNext();){
                Object obj = it.next();
                if(obj instanceof SupplyDepositBillVO){
                    SupplyDepositBillVO edit  = (SupplyDepositBillVO)obj;
                    sb.append("<a href=\"javascript:void(0);\" onclick=\"viewSupplyDepositBill('"+edit.getOid()+"');\">"+edit.getVoucherID()+"</a>,");    
                }
            }
            if(!StringUtils.isEmpty(sb.toString())){
                return  sb.toString().substring(0,sb.toString().length()-1);
            }
		}
		// Reached when orderIds is null or empty, or holds no deposit bills.
		return this.orderId;
	}
	/**
	 * Has no setter in this class and is only read by getOrderId as the fallback.
	 */
	private String orderId;
	/**
	 * 设置付款单位
	 */
	public IBfpValueObject getPayUnit() {
		// The paying unit is party A of the construction contract, or null when no contract is
		// set.
		return getConstructionContract()!=null?getConstructionContract().getPartA():null;
	}
    
	public StaffVO getStaff() {
		// The staff reported for payment is the gestor held by the base voucher.
		return getGestor();
	}
    
}
