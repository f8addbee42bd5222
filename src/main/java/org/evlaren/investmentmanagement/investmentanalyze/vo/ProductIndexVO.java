/*
 * Holds one product index row under a MeasureSchemeVO header: fixed properties such as name,
 * value, stage, areas and parking counts, plus an open set of extra properties. The extra
 * properties live in a DynamicVO created with this row, and every IDynamicVO method forwards to
 * it. Jackson reaches them through annotations: on output the map from dynamicFields is written as
 * properties of the row itself, on input any JSON property with no matching setter goes to
 * setDynamicValue, and getDynamicColumns is left out. setOid is overridden so the delegate carries
 * the same oid as the row.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.DynamicVO;
import org.evlaren.core.vo.IDynamicVO;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;

public class ProductIndexVO extends HdVoucherDetailVO implements IDynamicVO {
	/**
	 * CODE
	 */
	public static final String CODE = "code";
	private String code;
	/**
	 * CODE
	 */
	public static final String CODESTR = "codeStr";
	private String codeStr;

	/**
	 * 产品名称
	 */
	public static final String PRODUCTNAME = "productName";
	private String productName;
	/**
	 * 产品价值
	 */
	public static final String PRODUCTVALUE = "productValue";
	/**
	 * Has no initializer, so it is null until set, unlike the area fields below, which start at
	 * zero.
	 */
	private BigDecimal productValue;
	/**
	 * 产品总价值
	 */
	public static final String PRODUCTSUMVALUE = "productSumValue";
	private BigDecimal productSumValue;
	/**
	 * 生产线号
	 */
	public static final String PRODUCTLINENO = "productLineNo";
	private int productLineNo = 0;
	/**
	 * 期数
	 */
	public static final String STAGE = "stage";
	/**
	 * Starts at 1 rather than 0, so a row built without an explicit stage reports stage 1.
	 */
	private int stage = 1;
	/**
	 * 产品编号-关联的DG-产品类型
	 */
	public static final String PRODUCTID = "productId";
	/**
	 * Starts as an empty string rather than null, so reading it before any set gives "".
	 */
	private String productId = "";
	/**
	 * 产品 业态-关联的DG-产品类型
	 */
	public static final String PRODUCTTYPE = "productType";
	private ProductTypeVO productType;
	/**
	 * 层面积
	 */
	public static final String FLOORAREA1 = "floorArea1";
	/**
	 * The four area fields start at BigDecimal.ZERO, so a new row can be summed without null
	 * checks; the setters store whatever they are given, including null.
	 */
	private BigDecimal floorArea1 = BigDecimal.ZERO;
	/**
	 * 经营单元面积
	 */
	public static final String FLOORAREA2 = "floorArea2";
	private BigDecimal floorArea2 = BigDecimal.ZERO;
	/**
	 * 可售面积
	 */
	public static final String CONSTRUCTIONAREA1 = "constructionArea1";
	private BigDecimal constructionArea1 = BigDecimal.ZERO;
	/**
	 * 可租面积
	 */
	public static final String CONSTRUCTIONAREA2 = "constructionArea2";
	private BigDecimal constructionArea2 = BigDecimal.ZERO;

	/**
	 * 产品指标 表头关联
	 */
	private MeasureSchemeVO parent;

	/**
	 * 默认值
	 */
	public static final String DATAVALUE = "dataValue";
	private String dataValue;

	public ProductTypeVO getProductType() {
		return this.productType;
	}

	public void setProductType(ProductTypeVO productType) {
		this.productType = productType;
	}

	public String getCodeStr() {
		return this.codeStr;
	}

	public void setCodeStr(String codeStr) {
		this.codeStr = codeStr;
	}

	public String getDataValue() {
		return this.dataValue;
	}

	public void setDataValue(String dataValue) {
		this.dataValue = dataValue;
	}

	public String getProductName() {
		return this.productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public BigDecimal getProductValue() {
		return this.productValue;
	}

	public void setProductValue(BigDecimal productValue) {
		this.productValue = productValue;
	}

	public BigDecimal getProductSumValue() {
		return this.productSumValue;
	}

	public void setProductSumValue(BigDecimal productSumValue) {
		this.productSumValue = productSumValue;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getProductLineNo() {
		return this.productLineNo;
	}

	public void setProductLineNo(int productLineNo) {
		this.productLineNo = productLineNo;
	}

	public int getStage() {
		return this.stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public String getProductId() {
		return this.productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public BigDecimal getFloorArea1() {
		return this.floorArea1;
	}

	public void setFloorArea1(BigDecimal floorArea1) {
		this.floorArea1 = floorArea1;
	}

	public BigDecimal getFloorArea2() {
		return this.floorArea2;
	}

	public void setFloorArea2(BigDecimal floorArea2) {
		this.floorArea2 = floorArea2;
	}

	public BigDecimal getConstructionArea1() {
		return this.constructionArea1;
	}

	public void setConstructionArea1(BigDecimal constructionArea1) {
		this.constructionArea1 = constructionArea1;
	}

	public BigDecimal getConstructionArea2() {
		return this.constructionArea2;
	}

	public void setConstructionArea2(BigDecimal constructionArea2) {
		this.constructionArea2 = constructionArea2;
	}

	public MeasureSchemeVO getParent() {
		return this.parent;
	}

	public void setParent(MeasureSchemeVO parent) {
		this.parent = parent;
	}

	/**
	 * 是否启用车位定制
	 */
	public static final String PARKING = "parking";
	private boolean parking = false;

	public boolean isParking() {
		return this.parking;
	}

	public void setParking(boolean parking) {
		this.parking = parking;
	}

	/**
	 * 地上车位
	 */
	public static final String PARKINGSUM1 = "parkingSum1";
	private int parkingSum1 = 0;

	public int getParkingSum1() {
		return this.parkingSum1;
	}

	public void setParkingSum1(int parkingSum1) {
		this.parkingSum1 = parkingSum1;
	}

	/**
	 * 地下车位
	 */
	public static final String PARKINGSUM2 = "parkingSum2";
	private int parkingSum2 = 0;

	public int getParkingSum2() {
		return this.parkingSum2;
	}

	public void setParkingSum2(int parkingSum2) {
		this.parkingSum2 = parkingSum2;
	}

	/**
	 * Package-private delegate built during field initialization with this row passed in; every
	 * dynamic-property call below goes through this one instance.
	 */
	DynamicVO dynamicVO = new DynamicVO(this);

	/**
	 * Calls the inherited setter first and then pushes the same oid into the delegate, so after
	 * setOid("x") both the row and its delegate hold "x".
	 */
	@Override
	public void setOid(String oid) {
		super.setOid(oid);
		dynamicVO.setOid(oid);
	}

	/**
	 * Jackson writes each entry of this map as a top-level property of the row's JSON, beside the
	 * fixed fields.
	 */
	@JsonAnyGetter
	public Map<String, Object> dynamicFields() {
		return dynamicVO.dynamicFields();
	}

	/**
	 * Jackson calls this for each incoming JSON property that matches no fixed property, so extra
	 * columns in a request end up in the delegate.
	 */
	@JsonAnySetter
	public void setDynamicValue(String name, Object value) {
		dynamicVO.setDynamicValue(name, value);
	}

	/**
	 * Declared to return String although setDynamicValue takes any Object; how a stored value
	 * becomes a String is decided by DynamicVO.
	 */
	public String getDynamicValue(String name) {
		return dynamicVO.getDynamicValue(name);
	}

	public void removeDynamicColumn(String name) {
		dynamicVO.removeDynamicColumn(name);
	}

	public void removeAllDynamicColumn() {
		dynamicVO.removeAllDynamicColumn();
	}

	public void setDynamicColumns(Collection dynamicColumns) {
		dynamicVO.setDynamicColumns(dynamicColumns);
	}

	@JsonIgnore
	public Collection getDynamicColumns() {
		return dynamicVO.getDynamicColumns();
	}
}
