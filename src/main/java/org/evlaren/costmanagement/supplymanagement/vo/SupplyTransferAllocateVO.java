/*
 * Holds one supply transfer-allocation voucher. Its header has contract and provider references,
 * the entering company and project, a transfer date and two totals, and three line collections are
 * stored by the superclass under string keys. It serves as an IShareObject, IAssignObject and
 * ICertificatePayVoucherVO by mapping each interface method onto these fields. Share money and
 * assign money both read totalAmount. Assign subject lines, cost subject lines and pay voucher
 * lines all read one collection, so setting it through any of these changes what the others
 * return. Several interface setters do nothing and several getters return fixed values or null.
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
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SupplyTransferAllocateVO extends PHDVoucherVO implements IShareObject, IAssignObject, ICertificatePayVoucherVO{
    /**
     * Each public constant holds the name of the field declared right after it, so callers can
     * refer to the property by a string that matches its getter and setter.
     */
    public final static String CONSTRUCTION = "construction";
    private ContractVO construction;
    public final static String TRANSFERDATE = "transferDate";
    /**
     * java.sql.Date carries a calendar date with no time of day, which suits direct JDBC binding.
     */
    private Date transferDate;
    public final static String CONSTRUCTIONNAME = "constructionName";
    private ProviderDirectoryVO constructionName;
    public final static String ENTERCOMPANY = "enterCompany";
    private CompanyVO enterCompany;
    public final static String ENTERPROJECT = "enterProject";
    private ProjectVO enterProject;
    public final static String ENTERCONTRACT = "enterContract";
    private ContractVO enterContract;
    public final static String SUPPLYVOUCHERID = "supplyVoucherID";
    /**
     * Despite the name, this holds a whole SupplyApplicationVO object, not an id value.
     */
    private SupplyApplicationVO supplyVoucherID;
    public final static String ENTERCONSTRUCTIONNAME = "enterConstructionName";
    private ProviderDirectoryVO enterConstructionName;
    public final static String TOTALAMOUNT = "totalAmount";
    private BigDecimal totalAmount;

    /**
     * Detail lines are not a field of this class; they live in the superclass line store under the
     * key "supplyTransferAllocateLine", and getMaterialName reads them from there.
     */
    public Collection getSupplyTransferAllocateLine() {
        return super.getLine("supplyTransferAllocateLine");
    }

    public void setSupplyTransferAllocateLine(Collection supplyTransferAllocateLine) {
        super.setLine("supplyTransferAllocateLine", supplyTransferAllocateLine);
    }

    public ContractVO getConstruction() {
        return construction;
    }

    public void setConstruction(ContractVO construction) {
        this.construction = construction;
    }

    public Date getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

    public ProviderDirectoryVO getConstructionName() {
        return constructionName;
    }

    public void setConstructionName(ProviderDirectoryVO constructionName) {
        this.constructionName = constructionName;
    }

    public CompanyVO getEnterCompany() {
        return enterCompany;
    }

    public void setEnterCompany(CompanyVO enterCompany) {
        this.enterCompany = enterCompany;
    }

    public ProjectVO getEnterProject() {
        return enterProject;
    }

    public void setEnterProject(ProjectVO enterProject) {
        this.enterProject = enterProject;
    }

    public ContractVO getEnterContract() {
        return enterContract;
    }

    public void setEnterContract(ContractVO enterContract) {
        this.enterContract = enterContract;
    }

    public SupplyApplicationVO getSupplyVoucherID() {
        return supplyVoucherID;
    }

    public void setSupplyVoucherID(SupplyApplicationVO supplyVoucherID) {
        this.supplyVoucherID = supplyVoucherID;
    }

    public ProviderDirectoryVO getEnterConstructionName() {
        return enterConstructionName;
    }

    public void setEnterConstructionName(ProviderDirectoryVO enterConstructionName) {
        this.enterConstructionName = enterConstructionName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final static String OUTTOTALAMOUNT = "outTotalAmount";
    private BigDecimal outTotalAmount;

    public BigDecimal getOutTotalAmount() {
        return outTotalAmount;
    }

    public void setOutTotalAmount(BigDecimal outTotalAmount) {
        this.outTotalAmount = outTotalAmount;
    }

    /**
     * Kept under its own key, separate from the allocate subject lines; none of the interface
     * methods below read it.
     */
    public Collection getOutSupplyTransferSubjectLine() {
        return super.getLine("outSupplyTransferSubjectLine");
    }

    public void setOutSupplyTransferSubjectLine(Collection outSupplyTransferSubjectLine) {
        super.setLine("outSupplyTransferSubjectLine", outSupplyTransferSubjectLine);
    }

    /**
     * This one collection backs getAssignSubjectLines, getSubjectLines and
     * getCertificatePayVoucherLines, so it is the only subject-line store that the cost and
     * payment interfaces see.
     */
    public Collection getSupplyTransferAllocateSubjectLine() {
        return super.getLine("supplyTransferAllocateSubjectLine");
    }

    public void setSupplyTransferAllocateSubjectLine(Collection supplyTransferAllocateSubjectLine) {
        super.setLine("supplyTransferAllocateSubjectLine", supplyTransferAllocateSubjectLine);
    }

    /**********
     * 摊销相关设值
     */

    @Override
    public DepartmentVO getDutyDepartment() {
        // No duty department is tracked on this voucher, so callers always get null.
        return null;
    }

    @Override
    public Collection getAssignSubjectLines() {
        return getSupplyTransferAllocateSubjectLine();
    }

    @Override
    public void setAssignSubjectLines(Collection lines) {
        // Writes go to the same key that getSubjectLines and getCertificatePayVoucherLines read.
        setSupplyTransferAllocateSubjectLine(lines);
    }

    /**
     * The value passed in is dropped, because assign money is always derived from totalAmount; the
     * next getAssignMoney call still returns the total.
     */
    @Override
    public void setAssignMoney(BigDecimal money) {
    }

    @Override
    public BigDecimal getAssignMoney() {
        // Example: with totalAmount 1200.00, both getAssignMoney and getShareAmount return
        // 1200.00, and both return null when no total is set.
        return getTotalAmount();
    }

    @Override
    public ContractPlanBookVO getContractPlan() {
        return null;
    }

    /**
     * The tax split is not stored on this header, so this setter and setInputTax leave the object
     * unchanged.
     */
    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {

    }

    @Override
    public void setInputTax(BigDecimal inputTax) {

    }

    /**
     * 得到分摊金额
     *
     * @return
     */
    @Override
    public BigDecimal getShareAmount() {
        return getTotalAmount();
    }

    @Override
    public boolean isLock() {
        // Reports the object as locked in every case, whatever its field values are.
        return true;
    }

    @Override
    public boolean purchase() {
        // Fixed to false, as is contct below, for every instance of this voucher type.
        return false;
    }

    @Override
    public boolean contct() {
        return false;
    }

    @Override
    public IShareObject getRelative() {
        // No related share object is kept, so null is returned.
        return null;
    }

    @Override
    public Collection<ICostSubject> getSubjectLines() {
        // Reads the same key as getSupplyTransferAllocateSubjectLine but returns the collection
        // typed as ICostSubject, so the stored elements must implement that interface for callers
        // that iterate it.
        return getLine("supplyTransferAllocateSubjectLine");
    }


    public IBfpValueObject getCollectUnit() {
        // The collecting unit is the entering provider, enterConstructionName, while
        // getConstructionUnit returns constructionName; these are two separate fields.
        return this.getEnterConstructionName();
    }

    public short getBillType() {
        // A fixed bill type of 0, whatever the voucher content.
        return 0;
    }

    public DepartmentVO getDepartment() {
        // The department is read through the gestor, so the gestor must be set before this is
        // called, or a NullPointerException results.
        return getGestor().getDepartment();
    }

    /**
     * 获取付款申请单行
     *
     * @return
     */
    public Collection getCertificatePayVoucherLines() {
        return this.getSupplyTransferAllocateSubjectLine();
    }

    /**
     * 获取分包、采购等其他费用明细
     *
     * @return
     */
    public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists() {
        // No other cost detail lists are attached, and callers get null rather than an empty list.
        return null;
    }

    /**
     * 分包单位
     *
     * @return
     */
    @Override
    public IBfpValueObject getConstructionUnit() {
        return this.getConstructionName();
    }

    /**
     * 计算材料、机械、分包费用名称
     *
     * @return
     */
    public String getMaterialName() {
        if (this.getSupplyTransferAllocateLine() != null) {
            // Builds the text from the "name" property of the transfer-allocate lines through
            // CollectionUtils.toString; when the line collection is null the method returns null.
            return CollectionUtils.toString(this.getSupplyTransferAllocateLine(), "name");
        }
        return null;
    }

    public IBfpValueObject getPayUnit() {
        // The pay unit is party A of the entering contract; when no entering contract is set, the
        // result is null instead of an exception.
        return this.getEnterContract() != null ? this.getEnterContract().getPartA() : null;
    }

    /**
     * 获取业务经办人
     *
     * @return
     */
    public StaffVO getStaff() {
        // Another name for getGestor; both return the same object.
        return this.getGestor();
    }
}
