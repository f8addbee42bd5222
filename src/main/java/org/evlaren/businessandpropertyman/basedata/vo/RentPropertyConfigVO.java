/*
 * Holds one set of rent-property settings as a mutable bean: plain fields, each with a getter and
 * setter, and beside most fields a String constant that spells that field's name. Only
 * getRentControlColor does more than return its field. When the stored value is empty, it builds a
 * JSON default, stores it through the setter and returns it, so the first read changes the object.
 * Rent money name rows are not fields here; they go through the base class's line storage under
 * the key rentMoneyName.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.util.Collection;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;

/**
 * Fields without an initializer start at Java defaults. A new instance therefore has 0 for the day
 * counts and monthRentFormula, false for those flags and null for every String. Fields with an
 * initializer further down keep that value until a setter overrides it.
 */
public class RentPropertyConfigVO extends PHdBasicDataVO {

	/**
	 * Each constant's value is exactly the name of the field declared next to it. The compiler
	 * does not tie the string to the field, so a rename must update both.
	 */
	public static final String DEFAULTLEASETIME = "defaultLeaseTime";
	private int defaultLeaseTime;
	public static final String LESSTHANCYCLE = "lessThanCycle";
	/**
	 * Stored as a short, so passing an int expression to setLessThanCycle needs an explicit cast,
	 * and values outside -32768 to 32767 do not fit.
	 */
	private short lessThanCycle;
	public static final String DAYOFYEAR = "dayOfYear";
	private int dayOfYear;
	public static final String DAYOFQUARTER = "dayOfQuarter";
	private int dayOfQuarter;
	public static final String DAYOFMONTH = "dayOfMonth";
	private int dayOfMonth;
	public static final String CONTRACTEXPIRATIONDAYS = "contractExpirationDays";
	private int contractExpirationDays;
	public static final String REMINDERDAYS = "reminderDays";
	private int reminderDays;
	public static final String ISLEASECONTRACT = "isLeaseContract";
	private boolean isLeaseContract;
	public static final String BEFORECLOSECONTRACT = "beforeCloseContract";
	private boolean beforeCloseContract;
	public static final String ENABLECHECKOUT = "enableCheckOut";
	private boolean enableCheckOut;
	public static final String ENABLECHECKIN = "enableCheckIn";
	private boolean enableCheckIn;
	public static final String DEFAULTSALEOPPOR = "defaultSaleOppor";
	private boolean defaultSaleOppor;
	public static final String MONEYPRICECHECK = "moneyPriceCheck";
	private boolean moneyPriceCheck;
	public static final String MONTHRENTFORMULA = "monthRentFormula";
	private int monthRentFormula;	
	

	public boolean isBeforeCloseContract() {
		return beforeCloseContract;
	}

	public void setBeforeCloseContract(boolean beforeCloseContract) {
		this.beforeCloseContract = beforeCloseContract;
	}
	public boolean isMoneyPriceCheck() {
		return moneyPriceCheck;
	}

	public void setMoneyPriceCheck(boolean moneyPriceCheck) {
		this.moneyPriceCheck = moneyPriceCheck;
	}
	public boolean isDefaultSaleOppor() {
		return defaultSaleOppor;
	}

	public void setDefaultSaleOppor(boolean defaultSaleOppor) {
		this.defaultSaleOppor = defaultSaleOppor;
	}
	public int getMonthRentFormula() {
		return monthRentFormula;
	}

	public void setMonthRentFormula(int monthRentFormula) {
		this.monthRentFormula = monthRentFormula;
	}

	public int getDefaultLeaseTime() {
		return defaultLeaseTime;
	}

	public void setDefaultLeaseTime(int defaultLeaseTime) {
		this.defaultLeaseTime = defaultLeaseTime;
	}

	public short getLessThanCycle() {
		return lessThanCycle;
	}

	public void setLessThanCycle(short lessThanCycle) {
		this.lessThanCycle = lessThanCycle;
	}

	public int getDayOfYear() {
		return dayOfYear;
	}

	public void setDayOfYear(int dayOfYear) {
		this.dayOfYear = dayOfYear;
	}

	public int getDayOfQuarter() {
		return dayOfQuarter;
	}

	public void setDayOfQuarter(int dayOfQuarter) {
		this.dayOfQuarter = dayOfQuarter;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public int getContractExpirationDays() {
		return contractExpirationDays;
	}

	public void setContractExpirationDays(int contractExpirationDays) {
		this.contractExpirationDays = contractExpirationDays;
	}

	public int getReminderDays() {
		return reminderDays;
	}

	public void setReminderDays(int reminderDays) {
		this.reminderDays = reminderDays;
	}

	/**
	 * Named getIsLeaseContract rather than isLeaseContract. Under JavaBeans naming this getter and
	 * its setter give the property isLeaseContract, matching ISLEASECONTRACT. A method named
	 * isLeaseContract would instead give the property leaseContract.
	 */
	public boolean getIsLeaseContract() {
		return isLeaseContract;
	}

	public void setIsLeaseContract(boolean isLeaseContract) {
		this.isLeaseContract = isLeaseContract;
	}

	public boolean isEnableCheckOut() {
		return enableCheckOut;
	}

	public void setEnableCheckOut(boolean enableCheckOut) {
		this.enableCheckOut = enableCheckOut;
	}

	public boolean isEnableCheckIn() {
		return enableCheckIn;
	}

	public void setEnableCheckIn(boolean enableCheckIn) {
		this.enableCheckIn = enableCheckIn;
	}
	
	public static final String ALLOWPROJECTACCROSSCOMPANY = "allowProjectAccrossCompany";
	private boolean allowProjectAccrossCompany;//允许项目间跨公司
	public boolean isAllowProjectAccrossCompany() {
		return allowProjectAccrossCompany;
	}

	public void setAllowProjectAccrossCompany(boolean allowProjectAccrossCompany) {
		this.allowProjectAccrossCompany = allowProjectAccrossCompany;
	}
		
	/*
	 * 租户属性编辑控制
	 */
	public static final String RENTEDAREAEDIT = "rentedAreaEdit";
	/**
	 * Starts false, unlike most of the initialised flags that follow.
	 */
	private boolean rentedAreaEdit = false;//允许编辑已经出租面积
	
	public boolean isRentedAreaEdit() {
		return rentedAreaEdit;
	}

	public void setRentedAreaEdit(boolean rentedAreaEdit) {
		this.rentedAreaEdit = rentedAreaEdit;
	}
	//修改成交信息控制
	
	public static final String SIGNNINGDETAILNOTNULL = "signningDetailNotNull";
	/**
	 * This flag and the next two start true, so a new instance has them on until a setter turns
	 * them off.
	 */
	private boolean signningDetailNotNull = true;//是否验证成交月租金 不能为空

	public boolean isSignningDetailNotNull() {
		return signningDetailNotNull;
	}

	public void setSignningDetailNotNull(boolean signningDetailNotNull) {
		this.signningDetailNotNull = signningDetailNotNull;
	}
	public static final String SIGNNINGVALIDATE = "signningValiDate";//成交验证
	private boolean signningValiDate=true;

	public boolean isSignningValiDate() {
		return signningValiDate;
	}

	public void setSignningValiDate(boolean signningValiDate) {
		this.signningValiDate = signningValiDate;
	}
	
	public static final String ENDDATEUPDATESIGNNING = "endDateUpdateSignning";
	private boolean endDateUpdateSignning = true;//成交时结束日期更新商机信息

	public boolean isEndDateUpdateSignning() {
		return endDateUpdateSignning;
	}

	public void setEndDateUpdateSignning(boolean endDateUpdateSignning) {
		this.endDateUpdateSignning = endDateUpdateSignning;
	}
	
	public static final String SIGNNINGEXPIREREMINDDAY = "signningExpireRemindDay";
	//=0则不启用
	private int signningExpireRemindDay = 0;//成交到期前提醒日

	public int getSignningExpireRemindDay() {
		return signningExpireRemindDay;
	}

	public void setSignningExpireRemindDay(int signningExpireRemindDay) {
		this.signningExpireRemindDay = signningExpireRemindDay;
	}

	public static final String RENTOPPORUNITY = "rentOpporunity";
	/**
	 * A short like lessThanCycle, so int values need a cast when set.
	 */
	private short rentOpporunity;//客户交易和商机是否分离

	public short getRentOpporunity() {
		return rentOpporunity;
	}

	public void setRentOpporunity(short rentOpporunity) {
		this.rentOpporunity = rentOpporunity;
	}
	
	public static final String SIGNTIPDAYS = "signTipDays";
	private int signTipDays;//楼栋客户群体成交提醒天尾号
	public int getSignTipDays() {
		return signTipDays;
	}

	public void setSignTipDays(int signTipDays) {
		this.signTipDays = signTipDays;
	}

	public static final String UNPAYTIPDAYS = "unPayTipDays";
	private int unPayTipDays;//楼栋客户群体欠费提醒天号
	public int getUnPayTipDays() {
		return unPayTipDays;
	}

	public void setUnPayTipDays(int unPayTipDays) {
		this.unPayTipDays = unPayTipDays;
	}
	
	
	public static final String SIGNTIPDAYSTO = "signTipDaysTo";
	/**
	 * Pairs with signTipDays, just as unPayTipDaysTo, contractExpirationDaysTo and reminderDaysTo
	 * pair with their fields without the To suffix. The surrounding comments describe these pairs
	 * as head and tail days. Nothing in this class checks how the two values of a pair relate.
	 */
	private int signTipDaysTo;//楼栋客户群体成交提醒天头号
	public int getSignTipDaysTo() {
		return signTipDaysTo;
	}

	public void setSignTipDaysTo(int signTipDaysTo) {
		this.signTipDaysTo = signTipDaysTo;
	}
	
	public static final String UNPAYTIPDAYSTO = "unPayTipDaysTo";
	private int unPayTipDaysTo;//楼栋客户群体欠费提醒天头号
	public int getUnPayTipDaysTo() {
		return unPayTipDaysTo;
	}

	public void setUnPayTipDaysTo(int unPayTipDaysTo) {
		this.unPayTipDaysTo = unPayTipDaysTo;
	}
	
	
	public static final String CONTRACTEXPIRATIONDAYSTO = "contractExpirationDaysTo";
	private int contractExpirationDaysTo;//楼栋客户群体：合同到期提醒天头号
	public int getContractExpirationDaysTo() {
		return contractExpirationDaysTo;
	}

	public void setContractExpirationDaysTo(int contractExpirationDaysTo) {
		this.contractExpirationDaysTo = contractExpirationDaysTo;
	}
	
	public static final String REMINDERDAYSTO = "reminderDaysTo";
	private int reminderDaysTo;//楼栋客户群体：新签约租期或租金递增提醒天头号
	public int getReminderDaysTo() {
		return reminderDaysTo;
	}

	public void setReminderDaysTo(int reminderDaysTo) {
		this.reminderDaysTo = reminderDaysTo;
	}	
	// 再次接待的客源是否可录入需求，但是不能直接关联房源：allowAddOpporunityWhenCustomerIsRepeat
	public static final String ALLOWADDOPPORUNITYWHENCUSTOMERISREPEAT = "allowAddOpporunityWhenCustomerIsRepeat";
	/**
	 * This flag and the three customer-editing flags after it start true, while
	 * allowModifyCustomerFirstDateOffset starts at 0.
	 */
	private boolean allowAddOpporunityWhenCustomerIsRepeat=true;

	public boolean isAllowAddOpporunityWhenCustomerIsRepeat() {
		return allowAddOpporunityWhenCustomerIsRepeat;
	}

	public void setAllowAddOpporunityWhenCustomerIsRepeat(
			boolean allowAddOpporunityWhenCustomerIsRepeat) {
		this.allowAddOpporunityWhenCustomerIsRepeat = allowAddOpporunityWhenCustomerIsRepeat;
	}
	// 客户的手机号码不可修改：enableMobileNotModify 移动电话不可修改
	public static final String ENABLEMOBILENOTMODIFY = "enableMobileNotModify";
	private boolean enableMobileNotModify=true;
	public boolean isEnableMobileNotModify() {
		return enableMobileNotModify;
	}

	public void setEnableMobileNotModify(boolean enableMobileNotModify) {
		this.enableMobileNotModify = enableMobileNotModify;
	}

	//enableObtainTypeNotModify 客户的获取类型不允许修改,修改将导致客户状态，第一次接待时间和接待次数的变化
	public static final String ENABLEOBTAINTYPENOTMODIFY = "enableObtainTypeNotModify";
	private boolean enableObtainTypeNotModify=true;
	public boolean isEnableObtainTypeNotModify() {
		return enableObtainTypeNotModify;
	}

	public void setEnableObtainTypeNotModify(boolean enableObtainTypeNotModify) {
		this.enableObtainTypeNotModify = enableObtainTypeNotModify;
	}
	
	//canNotModifyCustomer 客户是否允许修改姓名、性别等重要信息字段
	public static final String CANNOTMODIFYCUSTOMER = "canNotModifyCustomer";
	private boolean canNotModifyCustomer=true;
			
	public boolean isCanNotModifyCustomer() {
		return canNotModifyCustomer;
	}

	public void setCanNotModifyCustomer(boolean canNotModifyCustomer) {
		this.canNotModifyCustomer = canNotModifyCustomer;
	}
	// allowModifyCustomerFirstDateOffset,经纪人修改客户信息允许时限，超期之后不允许修改
	public static final String ALLOWMODIFYCUSTOMERFIRSTDATEOFFSET = "allowModifyCustomerFirstDateOffset";
	private int allowModifyCustomerFirstDateOffset=0;
	public int getAllowModifyCustomerFirstDateOffset() {
		return allowModifyCustomerFirstDateOffset;
	}

	public void setAllowModifyCustomerFirstDateOffset(
			int allowModifyCustomerFirstDateOffset) {
		this.allowModifyCustomerFirstDateOffset = allowModifyCustomerFirstDateOffset;
	}	
	
	//rentControlColor为空时读取会填入默认颜色
	public static final String RENTCONTROLCOLOR = "rentControlColor";
	/**
	 * Holds the colour map as one JSON string. The separate xkb fields below share its key names,
	 * but getRentControlColor neither reads nor writes them.
	 */
	private String rentControlColor;
	
	public static final String XKBUNPUSH = "xkbUnPush";
	private String xkbUnPush;
	public static final String XKBUNRENT = "xkbUnRent";
	private String xkbUnRent;
	public static final String XKBRENT = "xkbRent";
	private String xkbRent;
	public static final String XKSIGNED = "xkbSigned";
	private String xkbSigned;
	public static final String XKBLIVING = "xkbLiving";
	private String xkbLiving;
	public static final String XKBEXPECTE = "xkbExpecte";
	private String xkbExpecte;

	
		
	
	/**
	 * A non-empty stored value, even one that is not JSON, is returned unchanged. On an empty
	 * value it fills a new net.sf.json JSONObject and returns its toString(). Example: on a fresh
	 * instance the first call returns a JSON object string with the keys xkbUnPush, xkbUnRent,
	 * xkbRent, xkbLiving and xkbExpecte.
	 */
	public String getRentControlColor() {
		
		if(StringUtils.isEmpty(this.rentControlColor)){
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xkbUnPush", "F2F2F2");
			jsonObject.put("xkbUnRent", "FFFFFF");
			jsonObject.put("xkbRent", "45B6AF");	
			jsonObject.put("xkbLiving", "FFB848");
			jsonObject.put("xkbExpecte", "D088E1");
			// Storing the default through the setter, rather than only returning it, keeps it in
			// the object. Later calls then skip this branch and return the same text, and anything
			// reading the field afterwards sees it too.
			this.setRentControlColor(jsonObject.toString());
			
		}
		return rentControlColor;
	}

	public void setRentControlColor(String rentControlColor) {
		this.rentControlColor = rentControlColor;
	}

	public String getXkbUnPush() {
		return xkbUnPush;
	}

	public void setXkbUnPush(String xkbUnPush) {
		this.xkbUnPush = xkbUnPush;
	}

	public String getXkbUnRent() {
		return xkbUnRent;
	}

	public void setXkbUnRent(String xkbUnRent) {
		this.xkbUnRent = xkbUnRent;
	}

	public String getXkbRent() {
		return xkbRent;
	}

	public void setXkbRent(String xkbRent) {
		this.xkbRent = xkbRent;
	}

	public String getXkbSigned() {
		return xkbSigned;
	}

	public void setXkbSigned(String xkbSigned) {
		this.xkbSigned = xkbSigned;
	}

	public String getXkbLiving() {
		return xkbLiving;
	}

	public void setXkbLiving(String xkbLiving) {
		this.xkbLiving = xkbLiving;
	}

	public String getXkbExpecte() {
		return xkbExpecte;
	}

	public void setXkbExpecte(String xkbExpecte) {
		this.xkbExpecte = xkbExpecte;
	}

	
	
	
	//子表租金名称列数不是固定的，通过行集合存取
	public Collection<RentMoneyNameVO> getRentMoneyName(){
    	// There is no field behind this; the rows live in the base class's line storage. The
    	// getter and setter must use the same key, rentMoneyName, or the setter's rows would not
    	// be returned here.
    	return super.getLine("rentMoneyName");
    }
    public void setRentMoneyName(Collection rentMoneyName){
    	setLine("rentMoneyName", rentMoneyName);
    }	
    
    /**
     * Starts true.
     */
    public static final String ROOMRENTCONTRACTENDSIGNNING = "roomRentContractEndSignning";//成交合同到期自动转租客
    private boolean roomRentContractEndSignning =  true;
    public boolean isRoomRentContractEndSignning() {
		return roomRentContractEndSignning;
	}

	public void setRoomRentContractEndSignning(boolean roomRentContractEndSignning) {
		this.roomRentContractEndSignning = roomRentContractEndSignning;
	}
	/**
	 * This flag and rentSaleOne both start false, and nothing in this class stops both from being
	 * set true at once.
	 */
	public static final String RENTSIGNNINGMULTIPLEROOM = "rentSignningMultipleRoom";//多房间交易
	private boolean rentSignningMultipleRoom =  false;
	public boolean isRentSignningMultipleRoom() {
		return rentSignningMultipleRoom;
	}

	public void setRentSignningMultipleRoom(boolean rentSignningMultipleRoom) {
		this.rentSignningMultipleRoom = rentSignningMultipleRoom;
	}
	
	public static final String RENTSALEONE = "rentSaleOne";//单房间交易
	private boolean rentSaleOne =  false;
	
	public boolean isRentSaleOne() {
		return rentSaleOne;
	}

	public void setRentSaleOne(boolean rentSaleOne) {
		this.rentSaleOne = rentSaleOne;
	}
	
}
