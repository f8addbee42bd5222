/*
 * Header of a base-price document. It links to a development process, a gestorDepartment, a
 * currency and a building, and holds a quotation name, a valid date and a current flag. Three
 * detail collections (price lines, payment-mode lines and attachments) live in the inherited
 * PHDVoucherVO line store under string keys. Six short pricing settings start at -1 and have
 * same-named counterparts on BasePriceLineVO. It implements IRelatedProcessVO and reports
 * basePriceAnnex as its attachment property, the same key its annex accessors use.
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

public class BasePriceVO extends PHDVoucherVO implements IRelatedProcessVO {
    /**
     * 获取详细信息.
     */
    public Collection getBasePriceLine() {
        // The key basePriceLine must match the setter's literal. The raw Collection enforces no
        // element type; BasePriceLineVO is the line class whose parent is typed as this header.
        return super.getLine("basePriceLine");
    }
    public void setBasePriceLine(Collection basePriceLine) {
        setLine("basePriceLine", basePriceLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getBasePricePaymentModeLine() {
        return super.getLine("basePricePaymentModeLine");
    }
    public void setBasePricePaymentModeLine(Collection basePricePaymentModeLine) {
        setLine("basePricePaymentModeLine", basePricePaymentModeLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getBasePriceAnnex() {
        // The annex key basePriceAnnex is also returned by getAttachmentProperty, so renaming it
        // here requires the same change there.
        return super.getLine("basePriceAnnex");
    }
    public void setBasePriceAnnex(Collection basePriceAnnex) {
        setLine("basePriceAnnex", basePriceAnnex);
    }

    public static final String DEVELOPPROCESS = "developProcess";
    /**
     * Nothing checks that this is set, so a header built without one simply holds null.
     */
    private ProjectDevelopProcessVO developProcess;
    public ProjectDevelopProcessVO getDevelopProcess() {
        return this.developProcess;
    }
    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }
    public static final String GESTORDEPARTMENT = "gestorDepartment";
    private DepartmentVO gestorDepartment;
    public DepartmentVO getGestorDepartment() {
        return this.gestorDepartment;
    }
    public void setGestorDepartment(DepartmentVO gestorDepartment) {
        this.gestorDepartment = gestorDepartment;
    }
    public static final String AMOUNTROUNDINGTYPE = "amountRoundingType";
    /**
     * Defaults to -1 instead of 0, so an unassigned setting can be told apart from an explicit
     * zero. The same default holds for the other five short settings.
     */
    private short amountRoundingType = -1;
    public short getAmountRoundingType() {
        return this.amountRoundingType;
    }
    public void setAmountRoundingType(short amountRoundingType) {
        this.amountRoundingType = amountRoundingType;
    }
    public static final String VALIDDATE = "validDate";
    /**
     * java.sql.Date, the same type BasePriceLineVO uses for its own validDate. The two dates are
     * stored independently.
     */
    private Date validDate;
    public Date getValidDate() {
        return this.validDate;
    }
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
    public static final String CURRENCY = "currency";
    private CurrencyVO currency;
    public CurrencyVO getCurrency() {
        return this.currency;
    }
    public void setCurrency(CurrencyVO currency) {
        this.currency = currency;
    }
    public static final String QUOTATIONNAME = "quotationName";
    private String quotationName;
    public String getQuotationName() {
        return this.quotationName;
    }
    public void setQuotationName(String quotationName) {
        this.quotationName = quotationName;
    }
    public static final String PRICETYPE = "priceType";
    private short priceType = -1;
    public short getPriceType() {
        return this.priceType;
    }
    public void setPriceType(short priceType) {
        this.priceType = priceType;
    }
    public static final String UNITPRICETYPE = "unitPriceType";
    private short unitPriceType = -1;
    public short getUnitPriceType() {
        return this.unitPriceType;
    }
    public void setUnitPriceType(short unitPriceType) {
        this.unitPriceType = unitPriceType;
    }
    public static final String UNITPRICEPRECISION = "unitPricePrecision";
    private short unitPricePrecision = -1;
    public short getUnitPricePrecision() {
        return this.unitPricePrecision;
    }
    public void setUnitPricePrecision(short unitPricePrecision) {
        this.unitPricePrecision = unitPricePrecision;
    }
    public static final String AMOUNTPRECISION = "amountPrecision";
    private short amountPrecision = -1;
    public short getAmountPrecision() {
        return this.amountPrecision;
    }
    public void setAmountPrecision(short amountPrecision) {
        this.amountPrecision = amountPrecision;
    }
    public static final String CURRENT = "current";
    /**
     * Primitive boolean, so a header that never had setCurrent called reads false.
     */
    private boolean current;
    public boolean isCurrent() {
        return this.current;
    }
    public void setCurrent(boolean current) {
        this.current = current;
    }
    public static final String UNITROUNDINGTYPE = "unitRoundingType";
    private short unitRoundingType = -1;
    public short getUnitRoundingType() {
        return this.unitRoundingType;
    }
    public void setUnitRoundingType(short unitRoundingType) {
        this.unitRoundingType = unitRoundingType;
    }
    public static final String BUILDING = "building";
    private BuildingVO building;
    public BuildingVO getBuilding() {
        return this.building;
    }
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }

    /**
     * Returns the same literal that getBasePriceAnnex and setBasePriceAnnex pass to the line
     * store, so a caller holding only this name can reach the annex collection.
     */
    public String getAttachmentProperty() {
        return "basePriceAnnex";
    }
}
