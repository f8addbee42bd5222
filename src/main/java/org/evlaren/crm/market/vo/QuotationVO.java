/*
 * Holds a quotation header: handling department, building, validity date, currency, name, six
 * pricing settings, a current-version flag and a development process. The annex, price-line and
 * payment-mode-line collections are not fields here. Each of their getters and setters passes a
 * fixed string key to the superclass's getLine or setLine. Those key strings therefore have to
 * match whatever else reads the same lines. QuotationLineVO and QuotationPaymentModeLineVO refer
 * back to this header through their parent fields.
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Extends PHDVoucherVO, which stores the line collections, and implements IRelatedProcessVO.
 */
@SuppressWarnings("serial")
public class QuotationVO extends PHDVoucherVO implements IRelatedProcessVO{
    /**
     * 参考信息
     */
    public static final String GESTORDEPARTMENT = "gestorDepartment";
    private DepartmentVO gestorDepartment;
    public static final String BUILDING = "building";
    /**
     * Building for the whole quotation. Each QuotationLineVO has its own building field, and
     * nothing here keeps the two in step.
     */
    private BuildingVO building;
    public BuildingVO getBuilding() {
        return building;
    }
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }
    /**
     * 有效期
     */
    public static final String VALIDDATE = "validDate";
    private Date validDate;
    /**
     * 货币
     */
    public static final String CURRENCY = "currency";
    private CurrencyVO currency;
    /**
     * 报价名称
     */
    public static final String QUOTATIONNAME = "quotationName";
    private String quotationName;
    /**
     * The annex key "quotationAnnex" has no constant and appears only in this getter and setter.
     * Renaming it means changing both strings.
     */
    public Collection getQuotationAnnex(){
        return super.getLine("quotationAnnex");
    }
    public void setQuotationAnnex(Collection quotationAnnex){
        super.setLine("quotationAnnex",quotationAnnex);
    }
    /**
     *     报价清单
     */
    public Collection getQuotationLine(){
        // Returns whatever the superclass holds under this key as a raw Collection. Callers must
        // cast each element, because nothing here fixes the element type.
        return super.getLine("quotationLine");
    }
    public void setQuotationLine(Collection quotationLine){
        super.setLine("quotationLine",quotationLine);
    }
    public Collection getQuotationPaymentModeLine(){
        return super.getLine("quotationPaymentModeLine");
    }
    public void setQuotationPaymentModeLine(Collection quotationPaymentModeLine){
        super.setLine("quotationPaymentModeLine",quotationPaymentModeLine);
    }
    public Date getValidDate() {
        return validDate;
    }
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
    public CurrencyVO getCurrency() {
        return currency;
    }
    public void setCurrency(CurrencyVO currency) {
        this.currency = currency;
    }
    public String getQuotationName() {
        return quotationName;
    }
    public void setQuotationName(String quotationName) {
        this.quotationName = quotationName;
    }
    /**
     *     价格类型
     */
    public static final String PRICETYPE = "priceType";
    /**
     * Same six settings and same -1 starting values as in QuotationLineVO. Nothing here pushes a
     * header setting down into the rows.
     */
    private short priceType = -1;
    /**
     * 单价类型
     */	
    public static final String UNITPRICETYPE = "unitPriceType";
    private short unitPriceType = -1;
    /**
     * 单价精度
     */
    public static final String UNITPRICEPRECISION = "unitPricePrecision";
    private short unitPricePrecision = -1;
    /**
     * 金额精度
     */
    public static final String AMOUNTPRECISION = "amountPrecision";
    private short amountPrecision = -1;
    /**
     * 单价舍入类型
     */
    public static final String UNITROUNDINGTYPE = "unitRoundingType";
    private short unitRoundingType = -1;
    /**
     * 金额舍入类型
     */	
    public static final String ROUNDINGTYPE = "amountRoundingType";
    private short amountRoundingType = -1;
    /**
     *     执行中版本
     */
    public static final String CURRENT = "current";
    /**
     * Since a boolean defaults to false, a new quotation reads as not current until
     * setCurrent(true) is called.
     */
    private boolean current;
    /**
     *     开发过程
     */
    public static final String DEVELOPPROCESS = "developProcess";
    private ProjectDevelopProcessVO developProcess;
    public short getPriceType() {
        return this.priceType;
    }
    public void setPriceType(short priceType) {
        this.priceType = priceType;
    }
    public short getUnitPriceType() {
        return this.unitPriceType;
    }
    public void setUnitPriceType(short unitPriceType) {
        this.unitPriceType = unitPriceType;
    }
    public short getUnitPricePrecision() {
        return this.unitPricePrecision;
    }
    public void setUnitPricePrecision(short unitPricePrecision) {
        this.unitPricePrecision = unitPricePrecision;
    }
    public short getAmountPrecision() {
        return this.amountPrecision;
    }
    public void setAmountPrecision(short amountPrecision) {
        this.amountPrecision = amountPrecision;
    }
    /**
     * isCurrent follows the boolean "is" getter naming, whereas every other property in this class
     * uses a get method.
     */
    public boolean isCurrent() {
        return this.current;
    }
    public void setCurrent(boolean current) {
        this.current = current;
    }
    public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }
    public short getUnitRoundingType() {
        return this.unitRoundingType;
    }
    public void setUnitRoundingType(short unitRoundingType) {
        this.unitRoundingType = unitRoundingType;
    }
    public short getAmountRoundingType() {
        return this.amountRoundingType;
    }
    public void setAmountRoundingType(short amountRoundingType) {
        this.amountRoundingType = amountRoundingType;
    }
    /**
     * Plain store of the process link. Nothing checks that it belongs to the same project as the
     * building.
     */
    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }
    public DepartmentVO getGestorDepartment() {
        return gestorDepartment;
    }
    public void setGestorDepartment(DepartmentVO gestorDepartment) {
        this.gestorDepartment = gestorDepartment;
    }
}
