/*
 * Holds one item row of a stuff/device intake plan: the item, its category, quantity needed,
 * measure unit, purchase way, due date, free-text planning and supply fields, a place code and a
 * link to the owning StuffDeviceInPlanVO. All accessors only store and return values. Each String
 * constant equals the name of the field it precedes.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class StuffDeviceInPlanDetailVO extends HdVoucherDetailVO {
    public static final String CATEGORY = "category";
    private String category;
    public static final String NEEDAMOUNT = "needAmount";
    /**
     * needAmount is an int, unlike the BigDecimal quantities of the order and check rows, so it
     * holds whole numbers only and defaults to 0.
     */
    private int needAmount;
    public static final String MEASUREUNIT = "measureUnit";
    private MeasureUnitVO measureUnit;
    public static final String NAME = "name";
    /**
     * The field called name holds a SupplyVO reference, not text, so getName returns the item
     * object.
     */
    private SupplyVO name;
    public static final String PURCHASEWAY = "purchaseWay";
    /**
     * Starts at -1 rather than 0, so a row whose purchase way was never set reads -1.
     */
    private short purchaseWay = -1;
    public static final String DUEDATE = "dueDate";
    /**
     * java.sql.Date carries only a date, matching the date-only values used by the other vouchers
     * in this package.
     */
    private Date dueDate;
    public static final String EXAMPLEPLAN = "examplePlan";
    /**
     * examplePlan, schedule, compact, exampleSchedule, plan, supplyCompany and supplyCircle are
     * free-text Strings with no format enforced here and are null until set.
     */
    private String examplePlan;
    public static final String SCHEDULE = "schedule";
    private String schedule;
    public static final String COMPACT = "compact";
    private String compact;
    public static final String EXAMPLESCHEDULE = "exampleSchedule";
    private String exampleSchedule;
    public static final String PLAN = "plan";
    private String plan;
    public static final String SUPPLYCOMPANY = "supplyCompany";
    private String supplyCompany;
    public static final String SUPPLYCIRCLE = "supplyCircle";
    private String supplyCircle;
    public static final String STANDARD = "standard";
    private String standard;
    public static final String PLACE = "place";
    /**
     * place also defaults to -1, so an unset place can be told apart from a place explicitly set
     * to 0.
     */
    private short place = -1;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getNeedAmount() {
        return needAmount;
    }

    public void setNeedAmount(int needAmount) {
        this.needAmount = needAmount;
    }

    public SupplyVO getName() {
        return name;
    }

    public void setName(SupplyVO name) {
        this.name = name;
    }

    public short getPurchaseWay() {
        return purchaseWay;
    }

    public void setPurchaseWay(short purchaseWay) {
        this.purchaseWay = purchaseWay;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getExamplePlan() {
        return examplePlan;
    }

    public void setExamplePlan(String examplePlan) {
        this.examplePlan = examplePlan;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getCompact() {
        return compact;
    }

    public void setCompact(String compact) {
        this.compact = compact;
    }

    public String getExampleSchedule() {
        return exampleSchedule;
    }

    public void setExampleSchedule(String exampleSchedule) {
        this.exampleSchedule = exampleSchedule;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getSupplyCompany() {
        return supplyCompany;
    }

    public void setSupplyCompany(String supplyCompany) {
        this.supplyCompany = supplyCompany;
    }

    public String getSupplyCircle() {
        return supplyCircle;
    }

    public void setSupplyCircle(String supplyCircle) {
        this.supplyCircle = supplyCircle;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public short getPlace() {
        return place;
    }

    public void setPlace(short place) {
        this.place = place;
    }

    /**
     * Back-reference to the owning plan voucher; setParent stores only this reference and does not
     * add the row to the parent's detail collection.
     */
    private StuffDeviceInPlanVO parent;

    public StuffDeviceInPlanVO getParent() {
        return parent;
    }

    public void setParent(StuffDeviceInPlanVO parent) {
        this.parent = parent;
    }

    /**
     * The unit accessors sit after the parent accessors but work on the measureUnit field declared
     * near the top.
     */
    public MeasureUnitVO getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(MeasureUnitVO measureUnit) {
        this.measureUnit = measureUnit;
    }
}
