/*
 * Daily sales log record with the weather, an advertising remark, an opening date and a set of
 * integer counters for calls, visits, todayRowNum and countRowNum, new and returned subscriptions
 * and contracts, net and cumulative sales, reserve, and stock totals. Every field has a plain
 * getter and setter and a public constant holding its property name. No accessor derives one
 * counter from another, so totals such as net or cumulative sales hold exactly what a caller set
 * and are not computed here.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;

/**
 * 销售日志
 */
public class SalesLogsVO extends PHDVoucherVO {
	public static final String WEATHER = "weather";
    /**
     * weather and adRemark are free text; null is accepted and returned unchanged.
     */
    private String weather;
    public static final String ADREMARK = "adRemark";
    private String adRemark;
    public static final String OPENDATE = "openDate";
    /**
     * Typed as java.sql.Date, the JDBC date type; the setter stores whatever instance it is given,
     * including null.
     */
    private Date openDate;
    public static final String TOTALAVAILABLEROOM = "totalAvailableRoom";
    /**
     * The counters are primitive int, so a log never reports null: an unset counter reads as 0,
     * which cannot be told apart from a recorded zero.
     */
    private int totalAvailableRoom;
    public static final String TOTALALREADYSALED = "totalAlreadySaled";
    private int totalAlreadySaled;
    public static final String ALREADYLAUNCHED = "alreadyLaunched";
    private int alreadyLaunched;
    public static final String OPENINGDAYS = "openingDays";
    private int openingDays;
    public static final String TODAYCALL = "todayCall";
    private int todayCall;
    public static final String CUMULATIVECALL = "cumulativeCall";
    private int cumulativeCall;
    public static final String TODAYROWNUM = "todayRowNum";
    private int todayRowNum;
    public static final String TODAYVISIT = "todayVisit";
    private int todayVisit;
    public static final String CUMULATIVEVISIT = "cumulativeVisit";
    private int cumulativeVisit;
    public static final String TODAYNETSALES = "todayNetSales";
    /**
     * Stored as given. No code here ties it to todayBack or the other daily counters, so a caller
     * that changes one must update the rest itself.
     */
    private int todayNetSales;
    public static final String TODAYBACK = "todayBack";
    private int todayBack;
    public static final String TOTALPROJECTSURPLUS = "totalProjectSurplus";
    /**
     * int range caps each count at 2147483647, and the setters accept negative values without any
     * check.
     */
    private int totalProjectSurplus;
    public static final String SUBSCRIBENEW = "subscribeNew";
	/**
	 * The subscription and sale-contract counters come in parallel pairs (New, Back, NetSales,
	 * CountBack, CumulativeSales); each is an independent field, with no cross-check between the
	 * two sides of a pair.
	 */
	private int subscribeNew;
	public static final String SALECONTRACTNEW = "saleContractNew";
	private int saleContractNew;
	public static final String SUBSCRIBEBACK = "subscribeBack";
	private int subscribeBack;
	public static final String SALECONTRACTBACK = "saleContractBack";
	private int saleContractBack;
	public static final String SUBSCRIBENETSALES = "subscribeNetSales";
	private int subscribeNetSales;
	public static final String SUBCOUNTBACK = "subCountBack";
	private int subCountBack;
	public static final String SALECONTRACTNETSALES = "saleContractNetSales";
	private int saleContractNetSales;
	public static final String SUBCUMULATIVESALES = "subCumulativeSales";
	/**
	 * Cumulative figures are not accumulated by this class: each setter overwrites the previous
	 * value rather than adding to it.
	 */
	private int subCumulativeSales;
	public static final String SALECOUNTBACK = "saleCountBack";
	private int saleCountBack;
	public static final String SALECUMULATIVESALES = "saleCumulativeSales";
	private int saleCumulativeSales;
	public static final String COUNTROWNUM = "countRowNum";
	private int countRowNum;
	public static final String COUNTRESERVE = "countReserve";
	private int countReserve;
	
    public String getWeather() {
		return weather;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	public String getAdRemark() {
		return adRemark;
	}
	public void setAdRemark(String adRemark) {
		this.adRemark = adRemark;
	}
	
	/**
	 * Returns the stored reference itself, so a caller that mutates the returned Date also changes
	 * this log's openDate.
	 */
	public Date getOpenDate() {
		return openDate;
	}
	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}
	/**
	 * Sits alongside totalAlreadySaled and totalProjectSurplus, but no code here keeps available,
	 * sold and surplus consistent with one another.
	 */
	public int getTotalAvailableRoom() {
		return totalAvailableRoom;
	}
	public void setTotalAvailableRoom(int totalAvailableRoom) {
		this.totalAvailableRoom = totalAvailableRoom;
	}
	public int getAlreadyLaunched() {
		return alreadyLaunched;
	}
	public void setAlreadyLaunched(int alreadyLaunched) {
		this.alreadyLaunched = alreadyLaunched;
	}
	public int getOpeningDays() {
		return openingDays;
	}
	public void setOpeningDays(int openingDays) {
		this.openingDays = openingDays;
	}
	public int getTodayCall() {
		return todayCall;
	}
	public void setTodayCall(int todayCall) {
		this.todayCall = todayCall;
	}
	public int getCumulativeCall() {
		return cumulativeCall;
	}
	public void setCumulativeCall(int cumulativeCall) {
		this.cumulativeCall = cumulativeCall;
	}
	public int getTodayRowNum() {
		return todayRowNum;
	}
	public void setTodayRowNum(int todayRowNum) {
		this.todayRowNum = todayRowNum;
	}
	public int getTodayVisit() {
		return todayVisit;
	}
	public void setTodayVisit(int todayVisit) {
		this.todayVisit = todayVisit;
	}
	public int getCumulativeVisit() {
		return cumulativeVisit;
	}
	public void setCumulativeVisit(int cumulativeVisit) {
		this.cumulativeVisit = cumulativeVisit;
	}
	public int getTodayNetSales() {
		return todayNetSales;
	}
	public void setTodayNetSales(int todayNetSales) {
		this.todayNetSales = todayNetSales;
	}
	public int getTodayBack() {
		return todayBack;
	}
	public void setTodayBack(int todayBack) {
		this.todayBack = todayBack;
	}
	
	public int getTotalProjectSurplus() {
		return totalProjectSurplus;
	}
	public void setTotalProjectSurplus(int totalProjectSurplus) {
		this.totalProjectSurplus = totalProjectSurplus;
	}
	public int getSubscribeNew() {
		return subscribeNew;
	}
	public void setSubscribeNew(int subscribeNew) {
		this.subscribeNew = subscribeNew;
	}
	public int getSaleContractNew() {
		return saleContractNew;
	}
	public void setSaleContractNew(int saleContractNew) {
		this.saleContractNew = saleContractNew;
	}
	public int getSubscribeBack() {
		return subscribeBack;
	}
	public void setSubscribeBack(int subscribeBack) {
		this.subscribeBack = subscribeBack;
	}
	public int getSaleContractBack() {
		return saleContractBack;
	}
	public void setSaleContractBack(int saleContractBack) {
		this.saleContractBack = saleContractBack;
	}
	public int getSubscribeNetSales() {
		return subscribeNetSales;
	}
	public void setSubscribeNetSales(int subscribeNetSales) {
		this.subscribeNetSales = subscribeNetSales;
	}
	public int getSubCountBack() {
		return subCountBack;
	}
	public void setSubCountBack(int subCountBack) {
		this.subCountBack = subCountBack;
	}
	public int getSaleContractNetSales() {
		return saleContractNetSales;
	}
	public void setSaleContractNetSales(int saleContractNetSales) {
		this.saleContractNetSales = saleContractNetSales;
	}
	public int getSubCumulativeSales() {
		return subCumulativeSales;
	}
	public void setSubCumulativeSales(int subCumulativeSales) {
		this.subCumulativeSales = subCumulativeSales;
	}
	public int getSaleCountBack() {
		return saleCountBack;
	}
	public void setSaleCountBack(int saleCountBack) {
		this.saleCountBack = saleCountBack;
	}
	public int getSaleCumulativeSales() {
		return saleCumulativeSales;
	}
	public void setSaleCumulativeSales(int saleCumulativeSales) {
		this.saleCumulativeSales = saleCumulativeSales;
	}
	public int getCountRowNum() {
		return countRowNum;
	}
	public void setCountRowNum(int countRowNum) {
		this.countRowNum = countRowNum;
	}
	public int getCountReserve() {
		return countReserve;
	}
	public void setCountReserve(int countReserve) {
		this.countReserve = countReserve;
	}
	/**
	 * Accessor for totalAlreadySaled, which is declared near the top of the field list but placed
	 * last here.
	 */
	public int getTotalAlreadySaled() {
		return totalAlreadySaled;
	}
	public void setTotalAlreadySaled(int totalAlreadySaled) {
		this.totalAlreadySaled = totalAlreadySaled;
	}
}
