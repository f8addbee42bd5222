/*
 * Describes one fixed asset record. It covers specification, prices, purchase date, depreciation
 * settings, unit, type, source, status, the responsible people and department, project, image, and
 * disposal discount and income. Each property has a public string constant that repeats its
 * property name. Attribution rows are not a field: they are stored as a named line collection in
 * the HdBasicDataVO superclass under the key "d_Attribution". D_AttributionVO rows point back to
 * an asset through their parent field.
 */
package org.evlaren.officesystem.assetsmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.basedata.vo.AssetSourceVO;
import org.evlaren.officesystem.basedata.vo.CapitalTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/** 
 * @ClassName: AssetsVO 
 * @Description:资产维护VO类
 **/
public class AssetsVO extends HdBasicDataVO {
    public static final String ASSETSMODEL = "assetsModel";//资产规格
    private String assetsModel;
    public static final String ASSETSPRICE = "assetsPrice";//资产价格
    private BigDecimal assetsPrice;
    public static final String BUYTIME = "buyTime";//采购时间
    /**
     * java.sql.Date keeps only the calendar date, with no time of day.
     */
    private Date buyTime;
    public static final String ADDRESS = "address";//生产厂家
    private String address;
    /**
     * The constant keeps the lowercase spelling "depreciablelife" so that it matches the field and
     * accessor names.
     */
    public static final String DEPRECIABLELIFE = "depreciablelife";//耐用年限
    /**
     * A primitive int that defaults to 0, so an unset life cannot be told apart from a life of 0.
     */
    private int depreciablelife;
    public static final String DEPRECIATIONTYPE = "depreciationType";//折旧方式
    private DepreciationTypeVO depreciationType;
    public static final String NOWPRICE = "nowPrice";//当前价格
    /**
     * Plain stored values. Nothing in this class computes the current or leftover price from
     * assetsPrice, depreciablelife or depreciationType.
     */
    private BigDecimal nowPrice;
    public static final String LEAVEPRICE = "leavePrice";//预计剩余价格
    private BigDecimal leavePrice;
    public static final String AMOUNT = "amount";//单位面积
    /**
     * A primitive int that defaults to 0 when never set.
     */
    private int amount;
    public static final String MEASUREUNIT = "measureUnit";//单位
    private MeasureUnitVO measureUnit;
    public static final String ASSETSTYPE = "assetsType";//资产类型
    private CapitalTypeVO assetsType;
    public static final String USESTATUS = "useStatus";// 使用状态
    /**
     * Starts at -1 instead of Java's default 0. A record whose status was never assigned therefore
     * reads -1 rather than 0.
     */
    private short useStatus = -1;
    public static final String ASSETSOURCE = "assetSource";//资产来源
    private AssetSourceVO assetSource;
    public static final String ACCEPTANCE = "acceptance";//验收人
    private StaffVO acceptance;
    public static final String CUSTODIAN = "custodian";//保管人
    private StaffVO custodian;
    public static final String STORAGELOCATION = "storageLocation";//存放地点
    private String storageLocation;  
    public static final String DEPARTMENT = "department";//保管部门
    private DepartmentVO department;
    public static final String USEPEOPLE = "usePeople";//使用人
    private StaffVO usePeople;
    public static final String PROJECT = "project";//产品项目
    private ProjectVO project;
    public static final String ASSETIMG = "assetImg";//资产图片
    private String assetImg;
    public static final String DISCOUNT = "discount";//折扣
    /**
     * The same two names exist on AssetsDisposalLineVO. No code here copies values between the
     * asset and a disposal line.
     */
    private BigDecimal discount;
    public static final String DEALPRICE = "dealPrice";//处置收入
    private BigDecimal dealPrice;



    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(BigDecimal dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getAssetImg() {
        return assetImg;
    }

    public void setAssetImg(String assetImg) {
        this.assetImg = assetImg;
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public String getAssetsModel() {
        return assetsModel;
    }
    public void setAssetsModel(String assetsModel) {
        this.assetsModel = assetsModel;
    }
    public BigDecimal getAssetsPrice() {
        return assetsPrice;
    }
    public void setAssetsPrice(BigDecimal assetsPrice) {
        this.assetsPrice = assetsPrice;
    }
    public Date getBuyTime() {
        return buyTime;
    }
    public void setBuyTime(Date buyTime) {
        this.buyTime = buyTime;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public int getDepreciablelife() {
        return depreciablelife;
    }
    public void setDepreciablelife(int depreciablelife) {
        this.depreciablelife = depreciablelife;
    }
    public DepreciationTypeVO getDepreciationType() {
        return depreciationType;
    }
    public void setDepreciationType(DepreciationTypeVO depreciationType) {
        this.depreciationType = depreciationType;
    }
    public BigDecimal getNowPrice() {
        return nowPrice;
    }
    public void setNowPrice(BigDecimal nowPrice) {
        this.nowPrice = nowPrice;
    }
    public BigDecimal getLeavePrice() {
        return leavePrice;
    }
    public void setLeavePrice(BigDecimal leavePrice) {
        this.leavePrice = leavePrice;
    }
    public int getAmount() {
        return amount;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }
    public MeasureUnitVO getMeasureUnit() {
        return measureUnit;
    }
    public void setMeasureUnit(MeasureUnitVO measureUnit) {
        this.measureUnit = measureUnit;
    }
    public CapitalTypeVO getAssetsType() {
        return assetsType;
    }
    public void setAssetsType(CapitalTypeVO assetsType) {
        this.assetsType = assetsType;
    }
    public short getUseStatus() {
        return useStatus;
    }
    public void setUseStatus(short useStatus) {
        this.useStatus = useStatus;
    }
    public AssetSourceVO getAssetSource() {
        return assetSource;
    }
    public void setAssetSource(AssetSourceVO assetSource) {
        this.assetSource = assetSource;
    }
    public StaffVO getAcceptance() {
        return acceptance;
    }
    public void setAcceptance(StaffVO acceptance) {
        this.acceptance = acceptance;
    }
    public StaffVO getCustodian() {
        return custodian;
    }
    public void setCustodian(StaffVO custodian) {
        this.custodian = custodian;
    }
    public String getStorageLocation() {
        return storageLocation;
    }
    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
    }
    public DepartmentVO getDepartment() {
        return department;
    }
    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }
    public StaffVO getUsePeople() {
        return usePeople;
    }
    public void setUsePeople(StaffVO usePeople) {
        this.usePeople = usePeople;
    }

    /**
     * Reads the attribution rows from the superclass line storage by key and returns the raw
     * Collection without checking element types. The key must match the one used in
     * setD_Attribution exactly.
     */
    public Collection getD_Attribution() {
        return super.getLine("d_Attribution");
    }

    /**
     * Stores the collection under the same "d_Attribution" key that getD_Attribution reads. Using
     * a different literal would write to a separate line list.
     */
    public void setD_Attribution(Collection d_Attribution) {
       setLine("d_Attribution",d_Attribution);
    }


}
