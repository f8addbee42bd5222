/*
 * Holds one project's sales settings as a bean: switches, day counts, rounding and precision
 * codes, rates and display colours. Most properties pair a private field that has a default with a
 * public constant whose value is that field's name. Child collections are not fields here; their
 * accessors pass a name string to the inherited getLine and setLine. Four colour getters fill in a
 * default JSON string of hex colours the first time they are read and store it, so a read can
 * change state. getRowNumberThemColor and isCanPrint derive values from the child rows and the
 * voucher-type list.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * Extends PHdBasicDataVO, which supplies the getLine/setLine store behind every Collection
 * accessor below. Scalar settings live in this class's own fields. Collection settings live only
 * in that inherited store, so the class never keeps a second copy of them.
 */
public class ProjectSaleParameterVO extends PHdBasicDataVO {

	/**
	 * Each constant's value is exactly the name of its field, for example "unitroundingType".
	 * Callers can then name a property without repeating the literal. Keep the constant in step
	 * with the field when renaming either.
	 */
	public final static String UNITROUNDINGTYPE = "unitroundingType";
	/**
	 * A short code that starts at 1. The setter accepts any short without checking, and this class
	 * gives no meaning to values other than the default.
	 */
	private short unitroundingType = 1;// 均价取整

	public final static String SALEREPORTSTAND = "saleReportStand";
	/**
	 * A short code that starts at 2, read and written only through getSaleReportStand and
	 * setSaleReportStand.
	 */
	private short saleReportStand = 2;// 销售报表月度统计标准

	public final static String AMOUNTROUNDINGTYPE = "amountroundingType";
	private short amountroundingType = 1;// 金额取整

	public final static String CONCHOOSEROOMCOLOR = "conChooseRoomColor";
	private String conChooseRoomColor;// 集中选房房号显示颜色

	public final static String WHETHERVALIDATEPRINT = "whetherValidatePrint";

	/**
	 * Fills in the default on first read. If the stored string is null or empty by
	 * StringUtils.isEmpty, it builds a JSON object of five hex colours, stores its text through
	 * the setter, and returns it. Any non-empty value, even one that is not valid JSON, is
	 * returned unchanged.
	 */
	public String getConChooseRoomColor() {
		if (StringUtils.isEmpty(conChooseRoomColor)) {
			JSONObject json = new JSONObject();
			// The keys are the values of constants declared further down, such as JZXFSZWS =
			// "jzxfszws". Static constants can be used here whatever their declaration order.
			json.put(JZXFSZWS, "FFFFFF");
			json.put(JZXFSZXF, "CCFFFF");
			json.put(JZXFSZCQ, "8B4513");
			json.put(JZXFSZYS, "F5545A");
			json.put(JZXFSZWT, "F2F2F2");

			// Storing the built string makes later calls skip the block and return the same text.
			// It also means that reading the getter changes the object's state.
			this.setConChooseRoomColor(json.toString());
		}
		return conChooseRoomColor;
	}

	public void setConChooseRoomColor(String conChooseRoomColor) {
		this.conChooseRoomColor = conChooseRoomColor;
	}

	/**
	 * Builds a JSON object from the rowNumberThermLine child rows, keyed "num^numEnd" with each
	 * row's colour as the value. It returns an empty string, not "{}", when there are no rows.
	 * Nothing is cached: each call rebuilds the result from the current rows.
	 */
	public String getRowNumberThemColor() {
		JSONObject json = new JSONObject();
		// This comes from the inherited line store under "rowNumberThermLine". Every element must
		// be a RowNumberThermLineVO: the loop below casts each one and would throw
		// ClassCastException otherwise.
		Collection<RowNumberThermLineVO> coll = this.getRowNumberThermLine();
		if (CollectionUtils.isNotEmpty(coll)) {
			// Sorting a copy leaves the order of the stored collection untouched. Only the JSON
			// built here follows the sorted order.
			List<RowNumberThermLineVO> list = new ArrayList<RowNumberThermLineVO>(coll);
			CollectionUtils.sort(list, "num", true);
			for (RowNumberThermLineVO line : list) {
				// For example, a row with num 1, numEnd 20 and colour c gives the entry "1^20": c.
				// Two rows with num 21 and 1 are sorted by num through CollectionUtils.sort before
				// their entries are added.
				json.put(line.getNum() + "^" + line.getNumEnd(), line.getColor());
			}
			return json.toString();
		}
		// Reached when the collection is null or empty as judged by CollectionUtils.isNotEmpty.
		// Callers get "", which differs from the "{}" a JSON object with no entries would print.
		return "";
	}

	/**
	 * Starts as true. isCanPrint does not read this flag, so the two are checked separately by
	 * whatever uses them.
	 */
	private boolean whetherValidatePrint = true;// 是否验证打印

	public final static String ENABLEDAILYDISCOUNT = "enableDailyDiscount";
	/**
	 * Starts as false, so daily discounts are off until a caller sets the flag.
	 */
	private boolean enableDailyDiscount = false;// 启用每日优惠

	public boolean isEnableDailyDiscount() {
		return enableDailyDiscount;
	}

	public void setEnableDailyDiscount(boolean enableDailyDiscount) {
		this.enableDailyDiscount = enableDailyDiscount;
	}

	public final static String ENABLEMOVEROOM = "enableMoveRoom";
	/**
	 * One of the few flags here that start as true. The others that do are enablePayLine,
	 * roomFloorAmountCheck, checkOutToPricing, allowInputContractAmount, allowModifyDiscount and
	 * useBillMangement.
	 */
	private boolean enableMoveRoom = true;// 启用换房

	public boolean isEnableMoveRoom() {
		return enableMoveRoom;
	}

	public void setEnableMoveRoom(boolean enableMoveRoom) {
		this.enableMoveRoom = enableMoveRoom;
	}

	public final static String MOVEROOMTOSUB = "moveRoomToSub";
	/**
	 * Starts as false; its accessors are declared near the end of the class.
	 */
	private boolean moveRoomToSub = false;// 换房至认购

	public final static String ENABLEPAYLINE = "enablePayLine";
	private boolean enablePayLine = true;// 启用付款明细

	public boolean isEnablePayLine() {
		return enablePayLine;
	}

	public void setEnablePayLine(boolean enablePayLine) {
		this.enablePayLine = enablePayLine;
	}

	public final static String AUTOCALDISCOUNT = "autoCalDiscount";
	private boolean autoCalDiscount = false;// 自动计算优惠

	public boolean isAutoCalDiscount() {
		return autoCalDiscount;
	}

	public void setAutoCalDiscount(boolean autoCalDiscount) {
		this.autoCalDiscount = autoCalDiscount;
	}

	public final static String AREAADJUSTNEWPRICE = "areaAdjustNewPrice";
	/**
	 * Starts as false, like most of the pricing switches declared around it.
	 */
	private boolean areaAdjustNewPrice = false;// 面积调整重新计算定价

	public final static String UNPRICINGALLOWSALE = "unPricingAllowSale";
	private boolean unPricingAllowSale = false;// 未定价允许销售

	public final static String ROOMFLOORAMOUNTCHECK = "roomFloorAmountCheck";
	/**
	 * Starts as true, so the room floor-amount check is on by default.
	 */
	private boolean roomFloorAmountCheck = true;// 启用房间底价控制

	public final static String UNPUBVIEW = "unPubView";
	private boolean unPubView = false;// 未公开房号查看

	public final static String HOLDVIEW = "holdView";
	private boolean holdView = false;// 保留房源查看

	public final static String ENABLEDIRECTCONTRACT = "enableDirectContract";
	private boolean enableDirectContract = false;// 允许直接签约

	public final static String CHOOSEHOUSEVIEW = "chooseHouseView";
	private boolean chooseHouseView = false;// 选房视图

	public final static String ENABLEFITAMOUNT = "enableFitAmount";
	private boolean enableFitAmount = false;// 启用装修款

	public final static String ENABLEATTACHAMOUNT = "enableAttachAmount";
	private boolean enableAttachAmount = false;// 处理附加款

	public final static String ENABLEATTACHLOWPRICEMANAGE = "enableAttachLowPriceManage";
	/**
	 * Has no initializer, so Java's default of false applies. The effect is the same as the
	 * explicit "= false" on its neighbours.
	 */
	private boolean enableAttachLowPriceManage;// 附加款低价管理

	public final static String SUBSCRIBEDATE = "subscribeDate";
	/**
	 * An int day count that starts at 7, not a date type. contractDate has the same shape and
	 * default. The setter accepts any int, including zero or negative values.
	 */
	private int subscribeDate = 7;// 认购有效天数

	public final static String SALEVOUCHERVALIDPRINT = "saleVoucherValidPrint";
	/**
	 * A comma-separated list of voucher type codes. isCanPrint tests it by substring, so the
	 * separators are never parsed.
	 */
	private String saleVoucherValidPrint = "1,2,3,4,5";// 可打印的销售凭证类型

	public final static String ADVANCEMONEY = "advanceMoney";
	/**
	 * Built from an int, so the default has scale 0. Compare it with compareTo rather than equals:
	 * 10000 and 10000.00 are not equal under equals.
	 */
	private BigDecimal advanceMoney = new BigDecimal(10000);// 预收金额

	public final static String JOINDATE = "joinDate";
	/**
	 * A java.sql.Date that stays null until set. No default is supplied here.
	 */
	private Date joinDate;// 加入日期

	public final static String PRICETYPE = "priceType";
	private short priceType = 1;// 价格类型

	public final static String AGENTRATE = "agentRate";
	/**
	 * Starts as BigDecimal.ZERO, but getAgentRate returns the field as it is. After
	 * setAgentRate(null) it yields null, unlike the tax and discount getters that fall back to
	 * zero.
	 */
	private BigDecimal agentRate = BigDecimal.ZERO;// 代理费率

	/**
	 * The accessors come before the field they use, which is declared a few lines below. Java
	 * allows this for instance fields read inside methods.
	 */
	public BigDecimal getAgentControl() {
		return agentControl;
	}

	public void setAgentControl(BigDecimal agentControl) {
		this.agentControl = agentControl;
	}

	public BigDecimal getAgentRate() {
		return agentRate;
	}

	public void setAgentRate(BigDecimal agentRate) {
		this.agentRate = agentRate;
	}

	public final static String AGENTCONTROL = "agentControl";
	/**
	 * Starts as ZERO. Like agentRate, its getter does not guard against null.
	 */
	private BigDecimal agentControl = BigDecimal.ZERO;// 代理费控制

	public final static String AMOUNTPRECISION = "amountPrecision";
	/**
	 * A short code that starts at 1. unitPricePrecision below uses the same default and type.
	 */
	private short amountPrecision = 1;// 金额精度

	public final static String UNITPRICEPRECISION = "unitPricePrecision";
	private short unitPricePrecision = 1;// 单价精度

	public final static String CONTRACTDATE = "contractDate";
	/**
	 * An int that starts at 7, paired with subscribeDate above.
	 */
	private int contractDate = 7;// 签约有效天数

	public final static String CHECKOUTTOPRICING = "checkOutToPricing";
	/**
	 * Starts as true, so by default a check-out is followed by the pricing step this flag names.
	 */
	private boolean checkOutToPricing = true;// 退房转定价

	public final static String CHOOSEHOUSE = "chooseHouse";
	/**
	 * Has no default, so getChooseHouse returns null until set. The string is stored and returned
	 * as it is, with no parsing here.
	 */
	private String chooseHouse;// 选房销售类型

	public String getChooseHouse() {
		return chooseHouse;
	}

	public void setChooseHouse(String chooseHouse) {
		this.chooseHouse = chooseHouse;
	}

	public final static String SAILED = "sailed";
	/**
	 * Same as chooseHouse: a free-form string that starts as null and is passed through untouched.
	 */
	private String sailed;// 已售统计的销售类型

	public String getSailed() {
		return sailed;
	}

	public void setSailed(String sailed) {
		this.sailed = sailed;
	}

	public final static String ALLOWADDOPPORUNITYWHENCUSTOMERISREPEAT = "allowAddOpporunityWhenCustomerIsRepeat";
	/**
	 * Starts as true. The misspelling "Opporunity" is part of the property name and constant, so
	 * callers must use it exactly as written.
	 */
	private boolean allowAddOpporunityWhenCustomerIsRepeat = true;// 客户重复时允许新增销售机会

	public boolean isAllowAddOpporunityWhenCustomerIsRepeat() {
		return allowAddOpporunityWhenCustomerIsRepeat;
	}

	public void setAllowAddOpporunityWhenCustomerIsRepeat(boolean allowAddOpporunityWhenCustomerIsRepeat) {
		this.allowAddOpporunityWhenCustomerIsRepeat = allowAddOpporunityWhenCustomerIsRepeat;
	}

	public final static String ALLOWMODIFYCUSTOMERFIRSTDATEOFFSET = "allowModifyCustomerFirstDateOffset";
	/**
	 * An int offset that starts at 0. The setter does not limit its range.
	 */
	private int allowModifyCustomerFirstDateOffset = 0;// 客户首次来访时间可以修改多少天

	/**
	 * These accessors use customerTelDupCheck, whose field is declared further down with a default
	 * of true.
	 */
	public boolean isCustomerTelDupCheck() {
		return customerTelDupCheck;
	}

	public void setCustomerTelDupCheck(boolean customerTelDupCheck) {
		this.customerTelDupCheck = customerTelDupCheck;
	}

	public int getAllowModifyCustomerFirstDateOffset() {
		return allowModifyCustomerFirstDateOffset;
	}

	public void setAllowModifyCustomerFirstDateOffset(int allowModifyCustomerFirstDateOffset) {
		this.allowModifyCustomerFirstDateOffset = allowModifyCustomerFirstDateOffset;
	}

	public final static String AREAPRESISION = "areaPresision";
	/**
	 * An int that starts at 2. It is the only precision setting here held as an int rather than a
	 * short.
	 */
	private int areaPresision = 2;// 面积显示精度

	public final static String CUSTOMERNAMEDUPCHECK = "customerNameDupCheck";
	/**
	 * A short code that starts at 1. The phone duplicate check, by contrast, is a plain boolean.
	 */
	private short customerNameDupCheck = 1;// 客户姓名重复控制

	public short getCustomerNameDupCheck() {
		return customerNameDupCheck;
	}

	public void setCustomerNameDupCheck(short customerNameDupCheck) {
		this.customerNameDupCheck = customerNameDupCheck;
	}

	public final static String ALLOWSALEMULTIPROJECT = "allowSaleMultiProject";
	private boolean allowSaleMultiProject = false;// 允许跨楼盘销售

	public final static String DEFAULTCUSTOMERTYPE = "defaultCustomerType";
	/**
	 * A short code that starts at 1, returned and stored without checking.
	 */
	private short defaultCustomerType = 1;// 手工录入客户类型默认值

	public short getDefaultCustomerType() {
		return defaultCustomerType;
	}

	public void setDefaultCustomerType(short defaultCustomerType) {
		this.defaultCustomerType = defaultCustomerType;
	}

	public final static String OPPORUNITYTYPE = "opporunityType";
	/**
	 * A short code that starts at 1. The constant keeps the same spelling as the field.
	 */
	private short opporunityType = 1;// 销售机会类型

	public short getOpporunityType() {
		return opporunityType;
	}

	public void setOpporunityType(short opporunityType) {
		this.opporunityType = opporunityType;
	}

	public final static String ENABLEREFUNDAPPROVAL = "enableRefundApproval";
	/**
	 * Starts as true, so refund approval is on unless turned off.
	 */
	private boolean enableRefundApproval = true;// 启用退房审批

	public boolean isEnableRefundApproval() {
		return enableRefundApproval;
	}

	public void setEnableRefundApproval(boolean enableRefundApproval) {
		this.enableRefundApproval = enableRefundApproval;
	}

	public final static String CUSTOMERTELDUPCHECK = "customerTelDupCheck";
	/**
	 * The field behind isCustomerTelDupCheck and setCustomerTelDupCheck, which are declared
	 * earlier in the class.
	 */
	private boolean customerTelDupCheck = true;// 客户联系方式重复检查

	public final static String CUSTOMERTRACEDAYS = "customerTraceDays";
	/**
	 * Has no initializer, so it starts at 0. The same holds for customerTraceDisplayScope and the
	 * tip-day counts further down.
	 */
	private int customerTraceDays;// 客户跟踪天数

	public final static String SALEREPORTUPTODAY = "saleReportUpToDay";
	/**
	 * An int that starts at 0, read through getSaleReportUpToDay.
	 */
	private int saleReportUpToDay = 0;// 销售报表截止日

	public final static String CUSTOMERTRACEDISPLAYSCOPE = "customerTraceDisplayScope";
	private int customerTraceDisplayScope;// 客户跟踪显示范围

	public final static String MAXDISCOUNTRATE = "maxDiscountRate";
	/**
	 * Starts as ZERO. getMaxDiscountRate also maps a null set later back to ZERO.
	 */
	private BigDecimal maxDiscountRate = BigDecimal.ZERO;// 最大优惠率

	/**
	 * Never returns null. After setSideAddedTax(null) this gives BigDecimal.ZERO, so an amount
	 * times this rate is 0 rather than a NullPointerException.
	 */
	public BigDecimal getSideAddedTax() {
		return sideAddedTax == null ? BigDecimal.ZERO : sideAddedTax;
	}

	public void setSideAddedTax(BigDecimal sideAddedTax) {
		this.sideAddedTax = sideAddedTax;
	}

	public final static String SIDEADDEDTAX = "sideAddedTax";
	private BigDecimal sideAddedTax = BigDecimal.ZERO;// 附加增值税率

	public final static String MAXDISCOUNTAMOUNT = "maxDiscountAmount";
	/**
	 * Starts as ZERO and is read through a null-safe getter, like maxDiscountRate.
	 */
	private BigDecimal maxDiscountAmount = BigDecimal.ZERO;// 最大优惠额

	public final static String ALLOWINPUTCONTRACTAMOUNT = "allowInputContractAmount";
	private boolean allowInputContractAmount = true;// 允许录入合同金额

	public final static String ALLOWMODIFYDISCOUNT = "allowModifyDiscount";
	private boolean allowModifyDiscount = true;// 允许修改优惠信息

	public final static String CANNOTMODIFYCUSTOMER = "canNotModifyCustomer";
	/**
	 * Starts as false. Unlike most flags here, its name is in the negative, so true is the
	 * restricting value.
	 */
	private boolean canNotModifyCustomer = false;// 不允许修改客户

	public final static String CUSTOMERTRACKTIPDAYS = "customerTrackTipDays";
	private int customerTrackTipDays;// 客户跟踪提示天数

	public final static String CUSTOMERSIGNTIPDAYS = "customerSignTipDays";
	private int customerSignTipDays;// 客户签约提示天数

	public final static String CUSTOMERCERTIFICATECHECK = "customerCertificateCheck";
	private boolean customerCertificateCheck;// 客户证件检查

	public final static String CUSTOMERCHECKJUSTTIP = "customerCheckJustTip";
	/**
	 * Starts as true. The other customer check flags around it have no initializer and so start as
	 * false.
	 */
	private boolean customerCheckJustTip = true;// 客户重复检查仅提示

	public final static String ROOMCODERULE = "roomCodeRule";
	private short roomCodeRule = 1;// 房号编码规则

	public final static String ROOMLOCAKTIME = "roomLocakTime";
	/**
	 * An int that starts at 30. chooseHouseValidTime below has the same default, but its unit is
	 * not stated anywhere in this class.
	 */
	private int roomLocakTime = 30;// 锁房时长(分钟)

	public final static String CHOOSEHOUSEVALIDTIME = "chooseHouseValidTime";
	private int chooseHouseValidTime = 30; // 选房有效时长

	public final static String SALECONTROLCOLOR = "saleControlColor";
	private String saleControlColor;// 销控图显示颜色

	/**
	 * Fills in seven default colours the first time it is read, in the same way as
	 * getConChooseRoomColor. It stores the result through setSaleControlColor and returns it. A
	 * stored non-empty string is returned untouched.
	 */
	public String getSaleControlColor() {
		if (StringUtils.isEmpty(saleControlColor)) {
			JSONObject json = new JSONObject();
			json.put(XKBWT, "F2F2F2");
			// XKxkbwsBWT holds "xkbws", so the key written here is "xkbws". It matches the field
			// xkbws, not the constant's own spelling.
			json.put(XKxkbwsBWT, "FFFFFF");
			json.put(XKBBL, "45B6AF");
			json.put(XKBXD, "66CCFF");
			json.put(XKBRG, "FFB848");
			json.put(XKBCQ, "D088E1");
			json.put(XKBWQ, "F5545A");

			this.setSaleControlColor(json.toString());
		}
		return saleControlColor;
	}

	public void setSaleControlColor(String saleControlColor) {
		this.saleControlColor = saleControlColor;
	}

	public final static String SALEQUERYCOLOR = "saleQueryColor";
	private String saleQueryColor;// 房屋查询显示颜色

	/**
	 * Fills in four default colours the first time it is read, keyed by the FWCX constants. It is
	 * written back through setSaleQueryColor, so later calls return the stored text.
	 */
	public String getSaleQueryColor() {
		if (StringUtils.isEmpty(saleQueryColor)) {
			JSONObject json = new JSONObject();
			json.put(FWCXWT, "F2F2F2");
			json.put(FWCXWS, "FFFFFF");
			json.put(FWCXBL, "45B6AF");
			json.put(FWCXYS, "F5545A");
			this.setSaleQueryColor(json.toString());
		}
		return saleQueryColor;
	}

	public void setSaleQueryColor(String saleQueryColor) {
		this.saleQueryColor = saleQueryColor;
	}

	public final static String SALESCREENCOLOR = "saleScreenColor";
	private String saleScreenColor;// 销售大屏显示颜色

	/**
	 * Fills in a two-entry default keyed by XSDPWS and XSDPYS. It follows the same
	 * store-on-first-read pattern as the other colour getters.
	 */
	public String getSaleScreenColor() {
		if (StringUtils.isEmpty(saleScreenColor)) {
			JSONObject json = new JSONObject();
			json.put(XSDPWS, "FFFFFF");
			json.put(XSDPYS, "F5545A");
			this.setSaleScreenColor(json.toString());
		}
		return saleScreenColor;
	}

	public void setSaleScreenColor(String saleScreenColor) {
		this.saleScreenColor = saleScreenColor;
	}

	public final static String ROOMNAMESPLITSIGN = "roomNameSplitSign";
	/**
	 * Starts as "-". The setter accepts any string, including null, without checking.
	 */
	private String roomNameSplitSign = "-";// 房号名称分隔符

	public String getRoomNameSplitSign() {
		return roomNameSplitSign;
	}

	public void setRoomNameSplitSign(String roomNameSplitSign) {
		this.roomNameSplitSign = roomNameSplitSign;
	}

	public boolean isEnableDirectContract() {
		return enableDirectContract;
	}

	public void setEnableDirectContract(boolean enableDirectContract) {
		this.enableDirectContract = enableDirectContract;
	}

	public int getAreaPresision() {
		return areaPresision;
	}

	public void setAreaPresision(int areaPresision) {
		this.areaPresision = areaPresision;
	}

	public boolean isAllowSaleMultiProject() {
		return allowSaleMultiProject;
	}

	public short getSaleReportStand() {
		return saleReportStand;
	}

	public void setSaleReportStand(short saleReportStand) {
		this.saleReportStand = saleReportStand;
	}

	public void setAllowSaleMultiProject(boolean allowSaleMultiProject) {
		this.allowSaleMultiProject = allowSaleMultiProject;
	}

	public int getSaleReportUpToDay() {
		return saleReportUpToDay;
	}

	public void setSaleReportUpToDay(int saleReportUpToDay) {
		this.saleReportUpToDay = saleReportUpToDay;
	}

	/**
	 * These accessors use defaultBillType, declared further down with a default of 2.
	 */
	public short getDefaultBillType() {
		return defaultBillType;
	}

	public void setDefaultBillType(short defaultBillType) {
		this.defaultBillType = defaultBillType;
	}

	/**
	 * Returns the stored raw Set itself. Changes made through the returned reference change this
	 * object, and element types are not checked. Unless set, it is null.
	 */
	public Set getProjectFormats() {
		return projectFormats;
	}

	public void setProjectFormats(Set projectFormats) {
		this.projectFormats = projectFormats;
	}

	public final static String ENABLERECORDPRICE = "enableRecordPrice";
	private boolean enableRecordPrice = false;// 启用定价备案

	public boolean isEnableRecordPrice() {
		return enableRecordPrice;
	}

	public void setEnableRecordPrice(boolean enableRecordPrice) {
		this.enableRecordPrice = enableRecordPrice;
	}

	public final static String ENABLESIDEPRICE = "enableSidePrice";
	private boolean enableSidePrice = false;// 启用附属价格

	public boolean isEnableSidePrice() {
		return enableSidePrice;
	}

	public void setEnableSidePrice(boolean enableSidePrice) {
		this.enableSidePrice = enableSidePrice;
	}

	public final static String ENABLEPRICEEXECUTE = "enablePriceExecute";
	private boolean enablePriceExecute = true;// 启用定价执行

	public boolean isEnablePriceExecute() {
		return enablePriceExecute;
	}

	public void setEnablePriceExecute(boolean enablePriceExecute) {
		this.enablePriceExecute = enablePriceExecute;
	}

	public final static String PRICEMANAGEPEOPLES = "priceManagePeoples";
	private UserVO priceManagePeoples;// 价格管理人员

	/**
	 * priceManagePeoples holds a single UserVO and stays null until set.
	 */
	public UserVO getPriceManagePeoples() {
		return priceManagePeoples;
	}

	public void setPriceManagePeoples(UserVO priceManagePeoples) {
		this.priceManagePeoples = priceManagePeoples;
	}

	public boolean isEnableFitAmount() {
		return enableFitAmount;
	}

	public void setEnableFitAmount(boolean enableFitAmount) {
		this.enableFitAmount = enableFitAmount;
	}

	public boolean isEnableAttachAmount() {
		return enableAttachAmount;
	}

	public void setEnableAttachAmount(boolean enableAttachAmount) {
		this.enableAttachAmount = enableAttachAmount;
	}

	public boolean isEnableAttachLowPriceManage() {
		return enableAttachLowPriceManage;
	}

	public void setEnableAttachLowPriceManage(boolean enableAttachLowPriceManage) {
		this.enableAttachLowPriceManage = enableAttachLowPriceManage;
	}

	public int getSubscribeDate() {
		return subscribeDate;
	}

	public void setSubscribeDate(int subscribeDate) {
		this.subscribeDate = subscribeDate;
	}

	public String getSaleVoucherValidPrint() {
		return saleVoucherValidPrint;
	}

	/**
	 * Returns true when the type string appears anywhere in saleVoucherValidPrint. With the
	 * default "1,2,3,4,5", "3" gives true, "6" gives false, and "2,3" also gives true because
	 * matching is by substring. It returns false when the list is null. A null type with a
	 * non-null list throws NullPointerException from String.contains.
	 */
	public boolean isCanPrint(String type) {
		if (this.getSaleVoucherValidPrint() != null && this.getSaleVoucherValidPrint().contains(type)) {
			return true;
		}
		return false;
	}

	public void setSaleVoucherValidPrint(String saleVoucherValidPrint) {
		this.saleVoucherValidPrint = saleVoucherValidPrint;
	}

	public BigDecimal getAdvanceMoney() {
		return advanceMoney;
	}

	public void setAdvanceMoney(BigDecimal advanceMoney) {
		this.advanceMoney = advanceMoney;
	}

	public Date getJoinDate() {
		return joinDate;
	}

	public void setJoinDate(Date joinDate) {
		this.joinDate = joinDate;
	}

	public boolean isAreaAdjustNewPrice() {
		return areaAdjustNewPrice;
	}

	public void setAreaAdjustNewPrice(boolean areaAdjustNewPrice) {
		this.areaAdjustNewPrice = areaAdjustNewPrice;
	}

	public final static String ENABLENETSIGN = "enableNetSign";
	private boolean enableNetSign;// 启用网上签约

	/**
	 * Reads enableValueManager, whose field is declared near the end of the class with a default
	 * of true.
	 */
	public boolean isEnableValueManager() {
		return enableValueManager;
	}

	public void setEnableValueManager(boolean enableValueManager) {
		this.enableValueManager = enableValueManager;
	}

	/**
	 * Reads customerGroupShare, declared later with a default of true.
	 */
	public boolean isCustomerGroupShare() {
		return customerGroupShare;
	}

	public void setCustomerGroupShare(boolean customerGroupShare) {
		this.customerGroupShare = customerGroupShare;
	}

	/**
	 * The xkb fields are plain properties. getSaleControlColor uses only the matching constants as
	 * JSON keys and never reads these fields. So setXkbwt and its siblings leave the
	 * saleControlColor string unchanged.
	 */
	public final static String XKBWT = "xkbwt";
	private String xkbwt;// 销控图房号颜色

	public final static String XKxkbwsBWT = "xkbws";
	private String xkbws;// 销控图房号颜色

	public final static String XKBBL = "xkbbl";
	private String xkbbl;// 销控图房号颜色

	public final static String XKBXD = "xkbxd";
	private String xkbxd;// 销控图房号颜色

	public final static String XKBRG = "xkbrg";
	private String xkbrg;// 销控图房号颜色

	public final static String XKBCQ = "xkbcq";
	private String xkbcq;// 销控图房号颜色

	public final static String XKBWQ = "xkbwq";
	private String xkbwq;// 销控图房号颜色

	public String getXkbwt() {
		return xkbwt;
	}

	public void setXkbwt(String xkbwt) {
		this.xkbwt = xkbwt;
	}

	public String getXkbws() {
		return xkbws;
	}

	public void setXkbws(String xkbws) {
		this.xkbws = xkbws;
	}

	public String getXkbbl() {
		return xkbbl;
	}

	public void setXkbbl(String xkbbl) {
		this.xkbbl = xkbbl;
	}

	public String getXkbxd() {
		return xkbxd;
	}

	public void setXkbxd(String xkbxd) {
		this.xkbxd = xkbxd;
	}

	public String getXkbrg() {
		return xkbrg;
	}

	public void setXkbrg(String xkbrg) {
		this.xkbrg = xkbrg;
	}

	public String getXkbcq() {
		return xkbcq;
	}

	public void setXkbcq(String xkbcq) {
		this.xkbcq = xkbcq;
	}

	public String getXkbwq() {
		return xkbwq;
	}

	public void setXkbwq(String xkbwq) {
		this.xkbwq = xkbwq;
	}

	public final static String FWCXWS = "fwcxws";
	/**
	 * Like the xkb fields, the fwcx fields are independent of getSaleQueryColor. That getter uses
	 * their names only as keys in its default JSON.
	 */
	private String fwcxws;// 房屋查询表格颜色

	public final static String FWCXYS = "fwcxys";
	private String fwcxys;// 房屋查询表格颜色

	public final static String XSDPWS = "xsdpws";
	private String xsdpws;// 销售大屏表格颜色

	public final static String XSDPYS = "xsdpys";
	private String xsdpys;// 销售大屏表格颜色

	public final static String FWCXWT = "fwcxwt";
	private String fwcxwt;// 房屋查询表格颜色

	public final static String FWCXBL = "fwcxbl";
	private String fwcxbl;// 房屋查询表格颜色

	public final static String FWCXXF = "fwcxxf";
	/**
	 * FWCXXF is not one of the keys getSaleQueryColor writes. This field is reached only through
	 * its own accessors.
	 */
	private String fwcxxf;// 房屋查询表格颜色

	public String getFwcxws() {
		return fwcxws;
	}

	public void setFwcxws(String fwcxws) {
		this.fwcxws = fwcxws;
	}

	public String getFwcxys() {
		return fwcxys;
	}

	public void setFwcxys(String fwcxys) {
		this.fwcxys = fwcxys;
	}

	public String getXsdpws() {
		return xsdpws;
	}

	public void setXsdpws(String xsdpws) {
		this.xsdpws = xsdpws;
	}

	public String getXsdpys() {
		return xsdpys;
	}

	public void setXsdpys(String xsdpys) {
		this.xsdpys = xsdpys;
	}

	public String getFwcxwt() {
		return fwcxwt;
	}

	public void setFwcxwt(String fwcxwt) {
		this.fwcxwt = fwcxwt;
	}

	public String getFwcxbl() {
		return fwcxbl;
	}

	public void setFwcxbl(String fwcxbl) {
		this.fwcxbl = fwcxbl;
	}

	public String getFwcxxf() {
		return fwcxxf;
	}

	public void setFwcxxf(String fwcxxf) {
		this.fwcxxf = fwcxxf;
	}

	public final static String JZXFSZWS = "jzxfszws";
	/**
	 * The jzxfsz fields are not read by getConChooseRoomColor either. That getter uses their
	 * constant values as JSON keys and stores its own string.
	 */
	private String jzxfszws;// 集中选房颜色

	public final static String JZXFSZXF = "jzxfszxf";
	private String jzxfszxf;// 集中选房颜色

	public final static String JZXFSZCQ = "jzxfszcq";
	private String jzxfszcq;// 集中选房颜色

	public final static String JZXFSZYS = "jzxfszys";
	private String jzxfszys;// 集中选房颜色

	public final static String JZXFSZWT = "jzxfszwt";
	private String jzxfszwt;// 集中选房颜色

	public String getJzxfszws() {
		return jzxfszws;
	}

	public void setJzxfszws(String jzxfszws) {
		this.jzxfszws = jzxfszws;
	}

	public String getJzxfszxf() {
		return jzxfszxf;
	}

	public void setJzxfszxf(String jzxfszxf) {
		this.jzxfszxf = jzxfszxf;
	}

	public String getJzxfszcq() {
		return jzxfszcq;
	}

	public void setJzxfszcq(String jzxfszcq) {
		this.jzxfszcq = jzxfszcq;
	}

	public String getJzxfszys() {
		return jzxfszys;
	}

	public void setJzxfszys(String jzxfszys) {
		this.jzxfszys = jzxfszys;
	}

	public String getJzxfszwt() {
		return jzxfszwt;
	}

	public void setJzxfszwt(String jzxfszwt) {
		this.jzxfszwt = jzxfszwt;
	}

	public boolean isChooseHouseView() {
		return chooseHouseView;
	}

	public void setChooseHouseView(boolean chooseHouseView) {
		this.chooseHouseView = chooseHouseView;
	}

	public short getRoomCodeRule() {
		return roomCodeRule;
	}

	public void setRoomCodeRule(short roomCodeRule) {
		this.roomCodeRule = roomCodeRule;
	}

	public int getRoomLocakTime() {
		return roomLocakTime;
	}

	public void setRoomLocakTime(int roomLocakTime) {
		this.roomLocakTime = roomLocakTime;
	}

	public int getChooseHouseValidTime() {
		return chooseHouseValidTime;
	}

	public void setChooseHouseValidTime(int chooseHouseValidTime) {
		this.chooseHouseValidTime = chooseHouseValidTime;
	}

	public boolean isAllowInputContractAmount() {
		return allowInputContractAmount;
	}

	public void setAllowInputContractAmount(boolean allowInputContractAmount) {
		this.allowInputContractAmount = allowInputContractAmount;
	}

	public boolean isAllowModifyDiscount() {
		return allowModifyDiscount;
	}

	public void setAllowModifyDiscount(boolean allowModifyDiscount) {
		this.allowModifyDiscount = allowModifyDiscount;
	}

	public boolean isCanNotModifyCustomer() {
		return canNotModifyCustomer;
	}

	public void setCanNotModifyCustomer(boolean canNotModifyCustomer) {
		this.canNotModifyCustomer = canNotModifyCustomer;
	}

	/**
	 * Maps null to BigDecimal.ZERO, so a cleared limit reads as 0 rather than null.
	 */
	public BigDecimal getMaxDiscountAmount() {
		return maxDiscountAmount == null ? BigDecimal.ZERO : maxDiscountAmount;
	}

	public void setMaxDiscountAmount(BigDecimal maxDiscountAmount) {
		this.maxDiscountAmount = maxDiscountAmount;
	}

	/**
	 * Maps null to BigDecimal.ZERO in the same way as getMaxDiscountAmount.
	 */
	public BigDecimal getMaxDiscountRate() {
		return maxDiscountRate == null ? BigDecimal.ZERO : maxDiscountRate;
	}

	public void setMaxDiscountRate(BigDecimal maxDiscountRate) {
		this.maxDiscountRate = maxDiscountRate;
	}

	public boolean isEnableNetSign() {
		return enableNetSign;
	}

	public void setEnableNetSign(boolean enableNetSign) {
		this.enableNetSign = enableNetSign;
	}

	public short getAmountPrecision() {
		return amountPrecision;
	}

	public void setAmountPrecision(short amountPrecision) {
		this.amountPrecision = amountPrecision;
	}

	public int getContractDate() {
		return contractDate;
	}

	public void setContractDate(int contractDate) {
		this.contractDate = contractDate;
	}

	public short getPriceType() {
		return priceType;
	}

	public void setPriceType(short priceType) {
		this.priceType = priceType;
	}

	public short getUnitPricePrecision() {
		return unitPricePrecision;
	}

	public void setUnitPricePrecision(short unitPricePrecision) {
		this.unitPricePrecision = unitPricePrecision;
	}

	/**
	 * A short code that starts at 1, paired with unitroundingType for unit prices.
	 */
	public short getAmountroundingType() {
		return amountroundingType;
	}

	public void setAmountroundingType(short amountroundingType) {
		this.amountroundingType = amountroundingType;
	}

	public boolean isCheckOutToPricing() {
		return checkOutToPricing;
	}

	public void setCheckOutToPricing(boolean checkOutToPricing) {
		this.checkOutToPricing = checkOutToPricing;
	}

	/**
	 * Reads customerTrackTip, declared later without an initializer, so it starts as false.
	 */
	public boolean isCustomerTrackTip() {
		return customerTrackTip;
	}

	public void setCustomerTrackTip(boolean customerTrackTip) {
		this.customerTrackTip = customerTrackTip;
	}

	/**
	 * Reads cannelFilingTip. The spelling "cannel" matches its constant CANNELFILINGTIP and must
	 * be kept.
	 */
	public boolean isCannelFilingTip() {
		return cannelFilingTip;
	}

	public void setCannelFilingTip(boolean cannelFilingTip) {
		this.cannelFilingTip = cannelFilingTip;
	}

	/**
	 * Returns the stored raw Set itself, which is null until set. Callers that change it change
	 * this object.
	 */
	public Set getQuestionnAire() {
		return questionnAire;
	}

	public void setQuestionnAire(Set questionnAire) {
		this.questionnAire = questionnAire;
	}

	public int getCustomerTraceDays() {
		return customerTraceDays;
	}

	public void setCustomerTraceDays(int customerTraceDays) {
		this.customerTraceDays = customerTraceDays;
	}

	public int getCustomerTraceDisplayScope() {
		return customerTraceDisplayScope;
	}

	public void setCustomerTraceDisplayScope(int customerTraceDisplayScope) {
		this.customerTraceDisplayScope = customerTraceDisplayScope;
	}

	public boolean isHoldView() {
		return holdView;
	}

	public void setHoldView(boolean holdView) {
		this.holdView = holdView;
	}

	public boolean isRoomFloorAmountCheck() {
		return roomFloorAmountCheck;
	}

	public void setRoomFloorAmountCheck(boolean roomFloorAmountCheck) {
		this.roomFloorAmountCheck = roomFloorAmountCheck;
	}

	public short getUnitroundingType() {
		return unitroundingType;
	}

	public void setUnitroundingType(short unitroundingType) {
		this.unitroundingType = unitroundingType;
	}

	public boolean isUnPricingAllowSale() {
		return unPricingAllowSale;
	}

	public void setUnPricingAllowSale(boolean unPricingAllowSale) {
		this.unPricingAllowSale = unPricingAllowSale;
	}

	public boolean isUnPubView() {
		return unPubView;
	}

	public void setUnPubView(boolean unPubView) {
		this.unPubView = unPubView;
	}

	/**
	 * Every Collection accessor passes a literal name to the inherited line store. The getter and
	 * setter of each pair use the same string, so a typo in one breaks the round trip.
	 */
	public Collection getOtherQuestionnaireLine() {
		return super.getLine("otherQuestionnaireLine");
	}

	public void setOtherQuestionnaireLine(Collection otherQuestionnaireLine) {
		setLine("otherQuestionnaireLine", otherQuestionnaireLine);
	}

	/**
	 * The rows stored here feed getRowNumberThemColor. Because the setter takes a raw Collection,
	 * it accepts elements that the colour method's cast would reject.
	 */
	public Collection getRowNumberThermLine() {
		return super.getLine("rowNumberThermLine");
	}

	public void setRowNumberThermLine(Collection rowNumberThermLine) {
		setLine("rowNumberThermLine", rowNumberThermLine);
	}

	/**
	 * Stored under "customerTrackParameterLine" in the inherited store. No field of this class
	 * mirrors it.
	 */
	public Collection getCustomerTrackParameterLine() {
		return super.getLine("customerTrackParameterLine");
	}

	public void setCustomerTrackParameterLine(Collection customerTrackParameterLine) {
		setLine("customerTrackParameterLine", customerTrackParameterLine);
	}

	/**
	 * Stored under "defaultMoneyReport". Unlike the other keys, this name has no "Line" suffix.
	 */
	public Collection getDefaultMoneyReport() {
		return super.getLine("defaultMoneyReport");
	}

	public void setDefaultMoneyReport(Collection defaultMoneyReport) {
		setLine("defaultMoneyReport", defaultMoneyReport);
	}

	/**
	 * Stored under "vataxReportLine", following the same getLine/setLine pattern as the other
	 * child collections.
	 */
	public Collection getVataxReportLine() {
		return super.getLine("vataxReportLine");
	}

	public void setVataxReportLine(Collection vataxReportLine) {
		setLine("vataxReportLine", vataxReportLine);
	}

	public boolean isWhetherValidatePrint() {
		return whetherValidatePrint;
	}

	public void setWhetherValidatePrint(boolean whetherValidatePrint) {
		this.whetherValidatePrint = whetherValidatePrint;
	}

	/**
	 * Stored under "customerKeepupValidDates". It is the child collection, not a scalar setting
	 * like the day counts above.
	 */
	public Collection getCustomerKeepupValidDates() {
		return super.getLine("customerKeepupValidDates");
	}

	public void setCustomerKeepupValidDates(Collection customerKeepupValidDates) {
		setLine("customerKeepupValidDates", customerKeepupValidDates);
	}

	public int getCustomerTrackTipDays() {
		return customerTrackTipDays;
	}

	public void setCustomerTrackTipDays(int customerTrackTipDays) {
		this.customerTrackTipDays = customerTrackTipDays;
	}

	public int getCustomerSignTipDays() {
		return customerSignTipDays;
	}

	public void setCustomerSignTipDays(int customerSignTipDays) {
		this.customerSignTipDays = customerSignTipDays;
	}

	public boolean isCustomerCertificateCheck() {
		return customerCertificateCheck;
	}

	public void setCustomerCertificateCheck(boolean customerCertificateCheck) {
		this.customerCertificateCheck = customerCertificateCheck;
	}

	public boolean isCustomerCheckJustTip() {
		return customerCheckJustTip;
	}

	public void setCustomerCheckJustTip(boolean customerCheckJustTip) {
		this.customerCheckJustTip = customerCheckJustTip;
	}

	/**
	 * These accessors use string fields declared just below, both null by default and stored as
	 * they are.
	 */
	public String getCustomerSearchUnSale() {
		return customerSearchUnSale;
	}

	public void setCustomerSearchUnSale(String customerSearchUnSale) {
		this.customerSearchUnSale = customerSearchUnSale;
	}

	public String getCustomerSearchSaled() {
		return customerSearchSaled;
	}

	public void setCustomerSearchSaled(String customerSearchSaled) {
		this.customerSearchSaled = customerSearchSaled;
	}

	public final static String CUSTOMERSEARCHUNSALE = "customerSearchUnSale";
	private String customerSearchUnSale;// 未销售客户查询条件

	public final static String CUSTOMERSEARCHSALED = "customerSearchSaled";
	private String customerSearchSaled;// 已销售客户查询条件

	/**
	 * Never returns null. A null rate reads as ZERO, the same as sideAddedTax and the discount
	 * limits.
	 */
	public BigDecimal getValueAddedTax() {
		return valueAddedTax == null ? BigDecimal.ZERO : valueAddedTax;
	}

	public void setValueAddedTax(BigDecimal valueAddedTax) {
		this.valueAddedTax = valueAddedTax;
	}

	public final static String VALUEADDEDTAX = "valueAddedTax";
	private BigDecimal valueAddedTax = BigDecimal.ZERO;// 增值税率

	public final static String USEBILLMANGEMENT = "useBillMangement";
	/**
	 * Starts as true. The spelling "Mangement" is part of the property name and its constant.
	 */
	private boolean useBillMangement = true;// 启用发票管理

	public boolean isUseBillMangement() {
		return useBillMangement;
	}

	public void setUseBillMangement(boolean useBillMangement) {
		this.useBillMangement = useBillMangement;
	}

	public final static String DEFAULTBILLTYPE = "defaultBillType";
	/**
	 * A short code that starts at 2. Its accessors are declared much earlier in the class.
	 */
	private short defaultBillType = 2;// 打印发票默认选择

	public final static String CUSTOMERSIGNTIPCONTINUEDAYS = "customerSignTipContinueDays";
	/**
	 * Has no initializer, so it starts at 0. The other tip and continue-day counts that follow
	 * also start at 0.
	 */
	private int customerSignTipContinueDays;// 客户签约提示连续天数

	public int getCustomerSignTipContinueDays() {
		return customerSignTipContinueDays;
	}

	public void setCustomerSignTipContinueDays(int customerSignTipContinueDays) {
		this.customerSignTipContinueDays = customerSignTipContinueDays;
	}

	public final static String DEBTTIPDAYS = "debtTipDays";
	/**
	 * Together with debtTipContinueDays, an int with no default other than 0 that is read and
	 * written as it is.
	 */
	private int debtTipDays;// 欠款提示天数

	public final static String DEBTTIPCONTINUEDAYS = "debtTipContinueDays";
	private int debtTipContinueDays;// 欠款提示连续天数

	public int getDebtTipDays() {
		return debtTipDays;
	}

	public void setDebtTipDays(int debtTipDays) {
		this.debtTipDays = debtTipDays;
	}

	public int getDebtTipContinueDays() {
		return debtTipContinueDays;
	}

	public void setDebtTipContinueDays(int debtTipContinueDays) {
		this.debtTipContinueDays = debtTipContinueDays;
	}

	public final static String CUSTOMERBIRTHDAYTIPDAYS = "customerBirthdayTipDays";
	/**
	 * Starts at 0. The constant's value reads "customerBirthdayContinueTipDays" for the next
	 * field, so match each constant to its own field rather than by pattern.
	 */
	private int customerBirthdayTipDays;// 客户生日提示天数

	public int getCustomerBirthdayTipDays() {
		return customerBirthdayTipDays;
	}

	public void setCustomerBirthdayTipDays(int customerBirthdayTipDays) {
		this.customerBirthdayTipDays = customerBirthdayTipDays;
	}

	public final static String CUSTOMERBIRTHDAYCONTINUETIPDAYS = "customerBirthdayContinueTipDays";
	private int customerBirthdayContinueTipDays;// 客户生日连续提示天数

	public int getCustomerBirthdayContinueTipDays() {
		return customerBirthdayContinueTipDays;
	}

	public void setCustomerBirthdayContinueTipDays(int customerBirthdayContinueTipDays) {
		this.customerBirthdayContinueTipDays = customerBirthdayContinueTipDays;
	}

	public final static String CUSTOMERALLOCATIONTIPDAYS = "customerAllocationTipDays";
	private int customerAllocationTipDays;// 客户分配提示天数

	public int getCustomerAllocationTipDays() {
		return customerAllocationTipDays;
	}

	public void setCustomerAllocationTipDays(int customerAllocationTipDays) {
		this.customerAllocationTipDays = customerAllocationTipDays;
	}

	public final static String CUSTOMERALLOCATIONTIPCONTINUEDAYS = "customerAllocationTipContinueDays";
	private int customerAllocationTipContinueDays;// 客户分配提示连续天数

	public int getCustomerAllocationTipContinueDays() {
		return customerAllocationTipContinueDays;
	}

	public void setCustomerAllocationTipContinueDays(int customerAllocationTipContinueDays) {
		this.customerAllocationTipContinueDays = customerAllocationTipContinueDays;
	}

	public final static String CUSTOMERTRACKMINDAYS = "customerTrackMinDays";
	/**
	 * Starts at 0 and is not checked against the other customer tracking day counts.
	 */
	private int customerTrackMinDays;// 客户跟踪最小天数

	public int getCustomerTrackMinDays() {
		return customerTrackMinDays;
	}

	public void setCustomerTrackMinDays(int customerTrackMinDays) {
		this.customerTrackMinDays = customerTrackMinDays;
	}

	public final static String CUSTOMERTRACKCONTINUETIPDAYS = "customerTrackContinueTipDays";
	private int customerTrackContinueTipDays;// 客户跟踪连续提示天数

	public int getCustomerTrackContinueTipDays() {
		return customerTrackContinueTipDays;
	}

	public void setCustomerTrackContinueTipDays(int customerTrackContinueTipDays) {
		this.customerTrackContinueTipDays = customerTrackContinueTipDays;
	}

	public final static String CUSTOMERSIGNTIP = "customerSignTip";
	/**
	 * A boolean with no initializer, so it starts as false. debtTip follows the same rule.
	 */
	private boolean customerSignTip;// 客户签约提示

	public boolean isCustomerSignTip() {
		return customerSignTip;
	}

	public void setCustomerSignTip(boolean customerSignTip) {
		this.customerSignTip = customerSignTip;
	}

	public final static String DEBTTIP = "debtTip";
	private boolean debtTip;// 欠款提示

	public boolean isDebtTip() {
		return debtTip;
	}

	public void setDebtTip(boolean debtTip) {
		this.debtTip = debtTip;
	}

	public final static String CANNELFILINGTIP = "cannelFilingTip";
	private boolean cannelFilingTip;// 撤销备案提示

	public final static String CUSTOMERMULTREPORT = "customerMultReport";
	/**
	 * Starts as false. Its accessors are declared near the end of the class, after the
	 * customer-status flags.
	 */
	private boolean customerMultReport;// 客户多次报备

	public final static String CUSTOMERTRACKTIP = "customerTrackTip";
	private boolean customerTrackTip;// 客户跟踪提示

	public final static String QUESTIONNAIRE = "questionnAire";
	/**
	 * Starts as null. getQuestionnAire returns this same reference.
	 */
	private Set questionnAire;// 调查问卷

	public final static String PROJECTFORMATS = "projectFormats";
	/**
	 * Starts as null and backs getProjectFormats, which is declared earlier.
	 */
	private Set projectFormats;// 楼盘业态

	/**
	 * Starts as false. Its constant is declared after the field here, the reverse of the usual
	 * order in this class.
	 */
	private boolean netSignIsRecord = false;// 网签是否备案

	public final static String NETSIGNISRECORD = "netSignIsRecord";

	public boolean isNetSignIsRecord() {
		return netSignIsRecord;
	}

	public void setNetSignIsRecord(boolean netSignIsRecord) {
		this.netSignIsRecord = netSignIsRecord;
	}

	/**
	 * Both validity values are BigDecimals built from 30 with scale 0. Their getters return the
	 * field directly, so null is returned if null was set.
	 */
	private BigDecimal reportValidity = new BigDecimal(30);// 客户报备有效期
	public final static String REPORTVALIDITY = "reportValidity";
	private BigDecimal takeValidity = new BigDecimal(30); // 接待有效期
	public final static String TAKEVALIDITY = "takeValidity";

	/**
	 * Starts as false, so finance dates stay unchangeable unless the flag is set.
	 */
	private boolean enableModifyFinanceDate = false;// 允许修改财务日期
	public final static String ENABLEMODIFYFINANCEDATE = "enableModifyFinanceDate";

	public BigDecimal getReportValidity() {
		return reportValidity;
	}

	public void setReportValidity(BigDecimal reportValidity) {
		this.reportValidity = reportValidity;
	}

	public BigDecimal getTakeValidity() {
		return takeValidity;
	}

	public void setTakeValidity(BigDecimal takeValidity) {
		this.takeValidity = takeValidity;
	}

	public boolean isEnableModifyFinanceDate() {
		return enableModifyFinanceDate;
	}

	public void setEnableModifyFinanceDate(boolean enableModifyFinanceDate) {
		this.enableModifyFinanceDate = enableModifyFinanceDate;
	}

	/**
	 * Stored under "projectBankAccountLine" in the inherited line store.
	 */
	public Collection getProjectBankAccountLine() {
		return super.getLine("projectBankAccountLine");
	}

	public void setProjectBankAccountLine(Collection projectBankAccountLine) {
		setLine("projectBankAccountLine", projectBankAccountLine);
	}

	/**
	 * Stored under "defaultAttachMoneyNameLine". The getter and setter must keep the same literal.
	 */
	public Collection getDefaultAttachMoneyNameLine() {
		return super.getLine("defaultAttachMoneyNameLine");
	}

	public void setDefaultAttachMoneyNameLine(Collection defaultAttachMoneyNameLine) {
		setLine("defaultAttachMoneyNameLine", defaultAttachMoneyNameLine);
	}

	public final static String ENABLECHOOSEHOUSEEDITSALEVOUCHER = "enableChooseHouseEditSaleVoucher";
	/**
	 * These three voucher and subscription flags have no initializer, so all start as false.
	 */
	private boolean enableChooseHouseEditSaleVoucher;// 选房时是否可修改打印凭证
	public final static String ENABLECHANGEROOMEDITSALEVOUCHER = "enableChangeRoomEditSaleVoucher";
	private boolean enableChangeRoomEditSaleVoucher;// 换房时是否可修改打印凭证
	public final static String SUBTOSALEMODIFY = "subToSaleModify";
	private boolean subToSaleModify;// 认购转签约时可修改

	public boolean isEnableChooseHouseEditSaleVoucher() {
		return enableChooseHouseEditSaleVoucher;
	}

	public void setEnableChooseHouseEditSaleVoucher(boolean enableChooseHouseEditSaleVoucher) {
		this.enableChooseHouseEditSaleVoucher = enableChooseHouseEditSaleVoucher;
	}

	public boolean isEnableChangeRoomEditSaleVoucher() {
		return enableChangeRoomEditSaleVoucher;
	}

	public void setEnableChangeRoomEditSaleVoucher(boolean enableChangeRoomEditSaleVoucher) {
		this.enableChangeRoomEditSaleVoucher = enableChangeRoomEditSaleVoucher;
	}

	public boolean isSubToSaleModify() {
		return subToSaleModify;
	}

	public void setSubToSaleModify(boolean subToSaleModify) {
		this.subToSaleModify = subToSaleModify;
	}

	/**
	 * The field behind isCustomerGroupShare, declared long after its accessors.
	 */
	private boolean customerGroupShare = true;// 启用客户集团共享

	/**
	 * The field behind isEnableValueManager. It starts as true even though its accessors appear
	 * far earlier.
	 */
	private boolean enableValueManager = true;// 启用价值管理

	public final static String ENABLEVALUEMANAGER = "enableValueManager";

	/**
	 * An int that starts at 0. No unit is given for it in this class.
	 */
	private int reportTotakeTime = 0;// 报备转接待时间

	public final static String REPORTTOTAKETIME = "reportTotakeTime";

	public int getReportTotakeTime() {
		return reportTotakeTime;
	}

	public void setReportTotakeTime(int reportTotakeTime) {
		this.reportTotakeTime = reportTotakeTime;
	}

	/**
	 * These customer-visit flags have no initializer, so each starts as false until set.
	 */
	private boolean enableHandleCustomerStatus;// 启用客户状态处理
	public final static String ENABLEHANDLECUSTOMERSTATUS = "enableHandleCustomerStatus";

	private boolean enableMobileNotModify;// 接待来访后手机号码不可修改
	public final static String ENABLEMOBILENOTMODIFY = "enableMobileNotModify";

	private boolean enableObtainTypeNotModify;// 接待来访后来源渠道不可修改
	public final static String ENABLEOBTAINTYPENOTMODIFY = "enableObtainTypeNotModify";

	public boolean isEnableHandleCustomerStatus() {
		return enableHandleCustomerStatus;
	}

	public void setEnableHandleCustomerStatus(boolean enableHandleCustomerStatus) {
		this.enableHandleCustomerStatus = enableHandleCustomerStatus;
	}

	public boolean isEnableMobileNotModify() {
		return enableMobileNotModify;
	}

	public void setEnableMobileNotModify(boolean enableMobileNotModify) {
		this.enableMobileNotModify = enableMobileNotModify;
	}

	public boolean isEnableObtainTypeNotModify() {
		return enableObtainTypeNotModify;
	}

	public void setEnableObtainTypeNotModify(boolean enableObtainTypeNotModify) {
		this.enableObtainTypeNotModify = enableObtainTypeNotModify;
	}

	public boolean isCustomerMultReport() {
		return customerMultReport;
	}

	public void setCustomerMultReport(boolean customerMultReport) {
		this.customerMultReport = customerMultReport;
	}

	/**
	 * A string with no default and no checking. Its constant CASHURL holds the field's name.
	 */
	private String cashUrl;

	public final static String CASHURL = "cashUrl";

	/**
	 * A raw Set that starts as null. getCashProjects returns the same reference.
	 */
	private Set cashProjects;

	public final static String CASHPROJECTS = "cashProjects";

	/**
	 * Starts as null. getDefaultSale returns the stored StaffVO reference without a fallback.
	 */
	private StaffVO defaultSale;// 默认销售人员

	public final static String DEFAULTSALE = "defaultSale";

	public StaffVO getDefaultSale() {
		return defaultSale;
	}

	public void setDefaultSale(StaffVO defaultSale) {
		this.defaultSale = defaultSale;
	}

	public String getCashUrl() {
		return cashUrl;
	}

	public void setCashUrl(String cashUrl) {
		this.cashUrl = cashUrl;
	}

	public Set getCashProjects() {
		return cashProjects;
	}

	public void setCashProjects(Set cashProjects) {
		this.cashProjects = cashProjects;
	}

	/**
	 * Starts as false. Its constant follows the field rather than preceding it.
	 */
	private boolean reportNeedCompleteMobile = false;// 报备客户必填完整手机号

	public final static String REPORTNEEDCOMPLETEMOBILE = "reportNeedCompleteMobile";

	/**
	 * Starts as false. Its constant PUSHROWNUMBERINFO is declared later, next to the accessors.
	 */
	private boolean pushRowNumberInfo = false; // 推送排号信息

	public boolean isReportNeedCompleteMobile() {
		return reportNeedCompleteMobile;
	}

	public void setReportNeedCompleteMobile(boolean reportNeedCompleteMobile) {
		this.reportNeedCompleteMobile = reportNeedCompleteMobile;
	}

	public final static String CHANNELCHECKCONTACTS = "channelCheckContacts";

	/**
	 * Starts as false. It is a separate setting from checkContact at the end of the class, with
	 * its own accessors.
	 */
	private boolean channelCheckContacts = false; // 渠道代理查重显示联系方式

	public boolean isChannelCheckContacts() {
		return channelCheckContacts;
	}

	public void setChannelCheckContacts(boolean channelCheckContacts) {
		this.channelCheckContacts = channelCheckContacts;
	}

	public final static String PUSHROWNUMBERINFO = "pushRowNumberInfo";

	public boolean isPushRowNumberInfo() {
		return pushRowNumberInfo;
	}

	public void setPushRowNumberInfo(boolean pushRowNumberInfo) {
		this.pushRowNumberInfo = pushRowNumberInfo;
	}

	/**
	 * Starts as false and, unlike most fields, has no paired name constant. Code that looks
	 * properties up through the constants has no entry for it.
	 */
	private boolean enableCollectCheckVoucherStatus = false;// 启用收款查账状态

	public boolean isEnableCollectCheckVoucherStatus() {
		return enableCollectCheckVoucherStatus;
	}

	public void setEnableCollectCheckVoucherStatus(boolean enableCollectCheckVoucherStatus) {
		this.enableCollectCheckVoucherStatus = enableCollectCheckVoucherStatus;
	}

	/**
	 * A raw Set that starts as null. The getter returns this same reference.
	 */
	private Set reportRole;// 报备角色

	public final static String REPORTROLE = "reportRole";

	public Set getReportRole() {
		return reportRole;
	}

	public void setReportRole(Set reportRole) {
		this.reportRole = reportRole;
	}

	/**
	 * Has no initializer, so it starts as false. The name keeps the "Opporunity" spelling used
	 * elsewhere.
	 */
	private boolean parentProjectNotAddSaleOpporunity;// 父楼盘不新增销售机会

	public final static String PARENTPROJECTNOTADDSALEOPPORUNITY = "parentProjectNotAddSaleOpporunity";

	public boolean isParentProjectNotAddSaleOpporunity() {
		return parentProjectNotAddSaleOpporunity;
	}

	public void setParentProjectNotAddSaleOpporunity(boolean parentProjectNotAddSaleOpporunity) {
		this.parentProjectNotAddSaleOpporunity = parentProjectNotAddSaleOpporunity;
	}

	/**
	 * Accessors for moveRoomToSub, declared near the top with a default of false.
	 */
	public boolean isMoveRoomToSub() {
		return moveRoomToSub;
	}

	public void setMoveRoomToSub(boolean moveRoomToSub) {
		this.moveRoomToSub = moveRoomToSub;
	}

	/**
	 * Starts as false and has no name constant. It is independent of channelCheckContacts even
	 * though both cover showing contact details on a duplicate check.
	 */
	private boolean checkContact = false; // 查重显示联系方式

	public boolean isCheckContact() {
		return checkContact;
	}

	public void setCheckContact(boolean checkContact) {
		this.checkContact = checkContact;
	}

}
