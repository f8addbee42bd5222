package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

/**
 * 市场调查表
 *
 * @see org.evlaren.crm.market.vo.MarketQuestionnaireVO
 */
public class MarketQuestionnaireVO extends VoucherWithAttachmentVO {

    /**
     * Property-name constants must equal the field names, because properties are addressed by
     * these strings.
     */
    public static final String SALETEL = "saleTel";
    /**
     * 销讲电话
     */
    private String saleTel;
    public static final String ADDRESS = "address";
    /**
     * 地址
     */
    private String address;
    public static final String PROJECTNAME = "projectName";
    /**
     * 项目名字
     */
    private String projectName;
    public static final String DEVELOPER = "developer";
    /**
     * 发展商
     */
    private String developer;
    public static final String RECEIVER = "receiver";
    /**
     * 销售接待
     */
    private String receiver;
    /**
     * java.sql.Date keeps only the day, so time of day is dropped for both the open and delivery
     * dates.
     */
    public static final String OPENDATE = "openDate";
    /**
     * 公开日期
     */
    private Date openDate;
    public static final String DELIVERDATE = "deliverDate";
    /**
     * 交楼日期
     */
    private Date deliverDate;
    /**
     * Area and rate figures are nullable BigDecimals, and no range or unit is enforced here.
     */
    public static final String LANDAREA = "landArea";
    /**
     * 土地面积
     */
    private BigDecimal landArea;
    public static final String CUBAGERATE = "cubageRate";
    /**
     * 容积率
     */
    private BigDecimal cubageRate;
    /**
     * House-model area is a String, not a number, so it can hold free text such as ranges and
     * cannot be used directly in arithmetic.
     */
    public static final String HOUSEMODELAREA = "houseModelArea";
    /**
     * 户型面积
     */
    private String houseModelArea;
    /**
     * House model is stored as free text, not as a reference to a room-model record.
     */
    public static final String HOUSEMODEL = "houseModel";
    /**
     * 户型（房间）
     */
    private String houseModel;
    /**
     * Start, highest and average prices are independent nullable values, and nothing checks that
     * start ≤ average ≤ highest.
     */
    public static final String STARTPRICE = "startPrice";
    /**
     * 起价
     */
    private BigDecimal startPrice;
    public static final String BUILDAREA = "buildArea";
    /**
     * 建筑面积
     */
    private BigDecimal buildArea;
    public static final String VIRESCENCERATE = "virescenceRate";
    /**
     * 绿化率
     */
    private BigDecimal virescenceRate;
    public static final String HIGHESTPRICE = "highestPrice";
    /**
     * 最高价
     */
    private BigDecimal highestPrice;
    public static final String AVERAGEPRICE = "averagePrice";
    /**
     * 平均价
     */
    private BigDecimal averagePrice;
    /**
     * Quantity is a BigDecimal, so it may hold fractional values.
     */
    public static final String QUANTITY = "quantity";
    /**
     * 总量
     */
    private BigDecimal quantity;
    /**
     * Sale rate is stored as given, and this class neither computes it from quantity nor checks
     * its range.
     */
    public static final String SALERATE = "saleRate";
    /**
     * 去化率
     */
    private BigDecimal saleRate;
    /**
     * These house-model fields are free text and are not linked to master data.
     */
    public static final String MAINHOUSEMODEL = "mainHouseModel";
    /**
     * 主力户型
     */
    private String mainHouseModel;
    public static final String UNSALABLEHOUSEMODEL = "unsalableHouseModel";
    /**
     * 未售户型
     */
    private String unsalableHouseModel;
    public static final String SALABILITYHOUSEMODEL = "salabilityHouseModel";
    /**
     * 暢销户型
     */
    private String salabilityHouseModel;
    public static final String SALABILITYREASON = "salabilityReason";
    /**
     * 暢销原因
     */
    private String salabilityReason;
    public static final String ADVANTAGE = "advantage";
    /**
     * 优势
     */
    private String advantage;
    public static final String LAYOUT = "layout";
    /**
     * 布局
     */
    private String layout;

    /**
     * No-argument constructor is needed for reflective creation.
     */
    public MarketQuestionnaireVO() {
    }

    /**
     * 市场调查表—表体 getter
     *
     * @return
     */
    public Collection getMarketQuestionnaireFilesLine() {
        // The key "marketQuestionnaireFilesLine" must equal the value returned by
        // getAttachmentProperty, or attachments will be read from a different collection.
        return super.getLine("marketQuestionnaireFilesLine");
    }

    /**
     * 市场调查表—表体 setter
     *
     * @param marketQuestionnaireFilesLine
     */
    public void setMarketQuestionnaireFilesLine(
            Collection marketQuestionnaireFilesLine) {
        // The collection is stored as given, and the lines' parent links are not set here.
        super.setLine("marketQuestionnaireFilesLine",
                marketQuestionnaireFilesLine);
    }

    /**
     * 销讲电话 getter
     *
     * @return
     */
    public String getSaleTel() {
        return this.saleTel;
    }

    /**
     * 销讲电话 setter
     *
     * @param saleTel
     */
    public void setSaleTel(String saleTel) {
        this.saleTel = saleTel;
    }

    /**
     * 地址 getter
     *
     * @return
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * 地址 setter
     *
     * @param address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 项目名字 getter
     *
     * @return
     */
    public String getProjectName() {
        return this.projectName;
    }

    /**
     * 项目名字 setter
     *
     * @param projectName
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 发展商 getter
     *
     * @return
     */
    public String getDeveloper() {
        return this.developer;
    }

    /**
     * 发展商 setter
     *
     * @param developer
     */
    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    /**
     * 销售接待 getter
     *
     * @return
     */
    public String getReceiver() {
        return this.receiver;
    }

    /**
     * 销售接待 setter
     *
     * @param receiver
     */
    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * 公开日期 getter
     *
     * @return
     */
    public Date getOpenDate() {
        return this.openDate;
    }

    /**
     * 公开日期 setter
     *
     * @param openDate
     */
    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    /**
     * 交楼日期 getter
     *
     * @return
     */
    public Date getDeliverDate() {
        return this.deliverDate;
    }

    /**
     * 交楼日期 setter
     *
     * @param deliverDate
     */
    public void setDeliverDate(Date deliverDate) {
        this.deliverDate = deliverDate;
    }

    /**
     * 土地面积 getter
     *
     * @return
     */
    public BigDecimal getLandArea() {
        return this.landArea;
    }

    /**
     * 土地面积 setter
     *
     * @param landArea
     */
    public void setLandArea(BigDecimal landArea) {
        this.landArea = landArea;
    }

    /**
     * 容积率 getter
     *
     * @return
     */
    public BigDecimal getCubageRate() {
        return this.cubageRate;
    }

    /**
     * 容积率 setter
     *
     * @param cubageRate
     */
    public void setCubageRate(BigDecimal cubageRate) {
        this.cubageRate = cubageRate;
    }

    /**
     * 户型面积 getter
     *
     * @return
     */
    public String getHouseModelArea() {
        return this.houseModelArea;
    }

    /**
     * 户型面积 setter
     *
     * @param houseModelArea
     */
    public void setHouseModelArea(String houseModelArea) {
        this.houseModelArea = houseModelArea;
    }

    /**
     * 户型（房间） getter
     *
     * @return
     */
    public String getHouseModel() {
        return this.houseModel;
    }

    /**
     * 户型（房间） setter
     *
     * @param houseModel
     */
    public void setHouseModel(String houseModel) {
        this.houseModel = houseModel;
    }

    /**
     * 起价 getter
     *
     * @return
     */
    public BigDecimal getStartPrice() {
        return this.startPrice;
    }

    /**
     * 起价 setter
     *
     * @param startPrice
     */
    public void setStartPrice(BigDecimal startPrice) {
        this.startPrice = startPrice;
    }

    /**
     * 建筑面积 getter
     *
     * @return
     */
    public BigDecimal getBuildArea() {
        return this.buildArea;
    }

    /**
     * 建筑面积 setter
     *
     * @param buildArea
     */
    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }

    /**
     * 绿化率 getter
     *
     * @return
     */
    public BigDecimal getVirescenceRate() {
        return this.virescenceRate;
    }

    /**
     * 绿化率 setter
     *
     * @param virescenceRate
     */
    public void setVirescenceRate(BigDecimal virescenceRate) {
        this.virescenceRate = virescenceRate;
    }

    /**
     * 最高价 getter
     *
     * @return
     */
    public BigDecimal getHighestPrice() {
        return this.highestPrice;
    }

    /**
     * 最高价 setter
     *
     * @param highestPrice
     */
    public void setHighestPrice(BigDecimal highestPrice) {
        this.highestPrice = highestPrice;
    }

    /**
     * 平均价 getter
     *
     * @return
     */
    public BigDecimal getAveragePrice() {
        return this.averagePrice;
    }

    /**
     * 平均价 setter
     *
     * @param averagePrice
     */
    public void setAveragePrice(BigDecimal averagePrice) {
        this.averagePrice = averagePrice;
    }

    /**
     * 总量 getter
     *
     * @return
     */
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    /**
     * 总量 setter
     *
     * @param quantity
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    /**
     * 去化率 getter
     *
     * @return
     */
    public BigDecimal getSaleRate() {
        return this.saleRate;
    }

    /**
     * 去化率 setter
     *
     * @param saleRate
     */
    public void setSaleRate(BigDecimal saleRate) {
        this.saleRate = saleRate;
    }

    /**
     * 主力户型 getter
     *
     * @return
     */
    public String getMainHouseModel() {
        return this.mainHouseModel;
    }

    /**
     * 主力户型 setter
     *
     * @param mainHouseModel
     */
    public void setMainHouseModel(String mainHouseModel) {
        this.mainHouseModel = mainHouseModel;
    }

    /**
     * 未售户型 getter
     *
     * @return
     */
    public String getUnsalableHouseModel() {
        return this.unsalableHouseModel;
    }

    /**
     * 未售户型 setter
     *
     * @param unsalableHouseModel
     */
    public void setUnsalableHouseModel(String unsalableHouseModel) {
        this.unsalableHouseModel = unsalableHouseModel;
    }

    /**
     * 暢销户型 getter
     *
     * @return
     */
    public String getSalabilityHouseModel() {
        return this.salabilityHouseModel;
    }

    /**
     * 暢销户型 setter
     *
     * @param salabilityHouseModel
     */
    public void setSalabilityHouseModel(String salabilityHouseModel) {
        this.salabilityHouseModel = salabilityHouseModel;
    }

    /**
     * 暢销原因 getter
     *
     * @return
     */
    public String getSalabilityReason() {
        return this.salabilityReason;
    }

    /**
     * 暢销原因 setter
     *
     * @param salabilityReason
     */
    public void setSalabilityReason(String salabilityReason) {
        this.salabilityReason = salabilityReason;
    }

    /**
     * 优势 getter
     *
     * @return
     */
    public String getAdvantage() {
        return this.advantage;
    }

    /**
     * 优势 setter
     *
     * @param advantage
     */
    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    /**
     * 布局 getter
     *
     * @return
     */
    public String getLayout() {
        return this.layout;
    }

    /**
     * 布局 setter
     *
     * @param layout
     */
    public void setLayout(String layout) {
        this.layout = layout;
    }

    /**
     * Tells the attachment-handling superclass which line collection holds the files. It must stay
     * identical to the key used in the files-line getter and setter.
     */
    @Override
    public String getAttachmentProperty() {
        return "marketQuestionnaireFilesLine";
    }

}
