/*
 * Static date helpers for the time-management code. A minute-precision formatter is shared between
 * callers, so access to it is serialized. The overlap checks compare one new range with existing
 * ranges held as start-to-end map entries. Whole-day counts shift both instants by the local zone
 * and daylight offsets before dividing, so days are counted in local wall time. Fractional
 * differences are returned as BigDecimal in a chosen unit. Week and month boundaries are worked
 * out from the current clock, and month lengths come from year and month strings.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.core.exception.BfpException;

/**
 * 提供处理日期的方法
 * 
 * 
 */
public class DateUtil {
	/**
	 * 一天的ms数
	 */
	public static final long DAY_INTERVAL = 86400000;
	
	/**
	 * 一小时的ms数
	 */
	public static final long HOUR_INTERVAL = 3600000;
	
	/**
	 * 一分钟的MS数
	 */
	public static final long MINUTE_INTERVAL = 60000;
	
	/**
	 * Selects the divisor used by timeDiffBetween.
	 */
	public enum TimeType{minute,hour,day}
	
	/**
	 * SimpleDateFormat is not thread-safe, which is why formatMin, the only user of this shared
	 * instance, is synchronized.
	 */
	private static SimpleDateFormat min = new SimpleDateFormat(
		"yyyy-MM-dd HH:mm");
	
	public static synchronized String formatMin(Date d) {
		// A null date yields an empty string rather than an exception.
		if (d == null)
			return "";
		return min.format(d);
	}
	
	/** 
	 * 判断日期重叠 
	 * @param startDate 新日期开始时间 
	 * @param endDate 新日期结束时间 
	 * @param dateMap 现存日期 
	 * @return true:重叠，false:没有重叠 
	 */ 
	public static boolean checkDateIsOverlap(java.sql.Date startDate,java.sql.Date endDate,Map<java.sql.Date,java.sql.Date> dateMap){ 
	    // Each key is the start of an existing range and its value is the end. A match is any
	    // shared start or end, straddling either end, containing the existing range, or lying
	    // strictly inside it. For example, a new range of 3–5 against an existing range of 1–10
	    // matches through the after-key and before-value clause. The equals clauses also make
	    // ranges that only touch, such as 1–10 followed by 10–12, count as overlapping.
	    Iterator it = dateMap.keySet().iterator(); 
	    StringBuffer sb = new StringBuffer("");
	    while(it.hasNext()){ 
	        java.sql.Date key    = (java.sql.Date)it.next(); 
	        java.sql.Date value =  dateMap.get(key); 
	        //用新日期的开始日期和结束日期分别与现存日期比较
	        if(startDate.compareTo(key)==0 || endDate.compareTo(value)==0 || (startDate.before(key)&&endDate.after(key)) || (startDate.before(value)&&endDate.after(value)) 
	            || (startDate.before(key)&&endDate.after(value)) || (startDate.after(key)&&endDate.before(value)) 
	            || (startDate.equals(key)) || startDate.equals(value) || endDate.equals(key) || 
	            endDate.equals(value)){ 
	        	sb.append("日期：【"+startDate+"】-【"+endDate+"】与日期：【"+key+"】-【"+value+"】重叠\n");
	        } 
	    } 
	    
	    // The messages serve only as a marker: the result is true once any entry has matched.
	    if(!sb.toString().equals("")){
	    	return true;
	    }else {
	    	return false;
	    }

	}
	
	/** 
	 * 判断日期重叠 
	 * @param startTime 新日期开始时间 
	 * @param endTime 新日期结束时间 
	 * @param dateMap 现存日期 
	 * @return true:重叠，false:没有重叠 
	 */ 
	public static boolean checkDateIsOverlap(Timestamp startTime,Timestamp endTime,Map<Timestamp,Timestamp> dateMap){ 
	    // Unlike the java.sql.Date version, there are no equals clauses on the opposite ends. A
	    // range of 08:00–10:00 followed by 10:00–12:00 matches no clause, so the result is false.
	    Iterator it = dateMap.keySet().iterator(); 
	    StringBuffer sb = new StringBuffer("");
	    while(it.hasNext()){ 
	    	Timestamp key    = (Timestamp)it.next(); 
	        Timestamp value =  dateMap.get(key); 
	        //用新日期的开始日期和结束日期分别与现存日期比较
	        if(startTime.compareTo(key)==0 || endTime.compareTo(value)==0 || (startTime.before(key)&&endTime.after(key)) || (startTime.before(value)&&endTime.after(value)) 
	            || (startTime.before(key)&&endTime.after(value)) || (startTime.after(key)&&endTime.before(value)) 
	            ){ 
	        	sb.append("日期：【"+startTime+"】-【"+endTime+"】与日期：【"+key+"】-【"+value+"】重叠\n");
	        } 
	    } 
	    
	    if(!sb.toString().equals("")){
	    	return true;
	    }else {
	    	return false;
	    }

	}
	
	/**
	 * Adding each instant's own zone and daylight offset makes the one-hour shift cancel across a
	 * daylight change. Truncating division then counts local days, so the 2nd to the 5th gives 3.
	 * A negative result is clamped to 0, and a null argument also gives 0. Integer.parseInt throws
	 * if the count exceeds the int range.
	 */
	public static int daysBetween(java.sql.Date start, java.sql.Date end) {
		if(start!=null&&end!=null){
			Calendar cal = Calendar.getInstance();
			cal.setTime(start);
			long time1 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
			cal.setTime(end);
			long time2 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
			long between_days = (time2 - time1) / (1000 * 3600 * 24);
			int i = Integer.parseInt(String.valueOf(between_days));
			return (i < 0 ? 0 : i);
		}else
			return 0;
	}
	
	/**
	 * Same calculation as daysBetween but without the clamp, so an end two days before the start
	 * returns -2.
	 */
	public static int daysRealBetween(java.sql.Date start, java.sql.Date end) {
		if(start!=null&&end!=null){
			Calendar cal = Calendar.getInstance();
			cal.setTime(start);
			long time1 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
			cal.setTime(end);
			long time2 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
			long between_days = (time2 - time1) / (1000 * 3600 * 24);
			return Integer.parseInt(String.valueOf(between_days));
		}else
		return 0;
	}
	
	/**
	 * The time of day takes part in the count. A start at 23:00 and an end at 01:00 the next day
	 * differ by two hours, and truncation gives 0 days.
	 */
	public static int daysRealBetween(Date start, Date end) {
		if(start!=null&&end!=null){
			Calendar cal = Calendar.getInstance();
			cal.setTime(start);
			long time1 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
			cal.setTime(end);
			long time2 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
			long between_days = (time2 - time1) / (1000 * 3600 * 24);
			return Integer.parseInt(String.valueOf(between_days));
		}else
		return 0;
	}
	
	/**
	 * The millisecond difference is divided as a float, then rounded half-up to two decimals. For
	 * example, 90 minutes in hours gives 1.5, returned as 1.50. An end before the start gives a
	 * negative value, and a null date gives zero.
	 */
	public static BigDecimal timeDiffBetween(Date start, Date end,TimeType type) {
		if(start!=null&&end!=null){
			long diff = end.getTime() - start.getTime();
			BigDecimal result = BigDecimal.ZERO;
			switch (type) {
			case day:
				  result = new BigDecimal(diff/(float)DAY_INTERVAL).setScale(2,BigDecimal.ROUND_HALF_UP);
				  break;
			case hour:
				  result = new BigDecimal(diff/(float)HOUR_INTERVAL).setScale(2,BigDecimal.ROUND_HALF_UP);
				  break;
			case minute:
				  result = new BigDecimal(diff/(float)MINUTE_INTERVAL).setScale(2,BigDecimal.ROUND_HALF_UP);
				  break;
			default:
				break;
			}
			
			return result;
		}else
		return BigDecimal.ZERO;
	}
	
	/**
	 * 获取本周起始日期
	 * @return
	 */
	public static java.sql.Date getBeginDayOfWeek() {
		Calendar cal = Calendar.getInstance();
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Sunday is raised to 8 so that 2 - 8 = -6
		// steps back to the previous Monday. A Wednesday (4) moves by -2, also landing on Monday.
		// The current time of day is kept.
		int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
		if (dayofweek == 1) {
			dayofweek += 7;
		}
		cal.add(Calendar.DATE, 2 - dayofweek);
		return new java.sql.Date(cal.getTime().getTime());
	}
	
	/**
	 * 获取本周结束日期
	 * @return
	 */
	public static java.sql.Date getEndDayOfWeek() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(getBeginDayOfWeek());
		// Monday plus six days is the Sunday that ends the week.
		cal.add(Calendar.DAY_OF_WEEK, 6);
		return new java.sql.Date(cal.getTime().getTime());
	}
	
	public static java.sql.Date getBeginDayOfMonth() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		// Adding 0 months leaves the calendar unchanged, so this is the 1st of the current month
		// at the current time of day.
		c.set(Calendar.DAY_OF_MONTH, 1);
		return new java.sql.Date(c.getTime().getTime());
	}
	public static java.sql.Date getEndDayOfMonth() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return new java.sql.Date(c.getTime().getTime());
	}
	
	public static java.sql.Date getBeginDayOfLastMonth() {
		Calendar c = Calendar.getInstance();
		// The month is moved back before the day is set. From the 31st of March, the calendar
		// first clamps to the end of February, then goes to the 1st of February.
		c.add(Calendar.MONTH, -1);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return new java.sql.Date(c.getTime().getTime());
	}
	
	public static java.sql.Date getEndDayOfLastMonth() {
		Calendar c = Calendar.getInstance();
		// In a lenient Calendar, which is the default, day 0 resolves to the last day of the
		// previous month.
		c.set(Calendar.DAY_OF_MONTH, 0);
		return new java.sql.Date(c.getTime().getTime());
	}
	/**
	 * The month string is 1-based and is converted to Calendar's 0-based month. For month "2" of a
	 * leap year, this returns the 29th formatted as yyyy-MM-dd.
	 */
	public static String getEndDayOfMonth(String year,String month) {
		int yearValue=Integer.parseInt(year);
		int monthValue=Integer.parseInt(month);
		Calendar cal = Calendar.getInstance();
		// 先置为1号，避免当前日期超出目标月份天数时滚动到下个月
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.YEAR, yearValue);
		cal.set(Calendar.MONTH, monthValue -1);
		int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.DAY_OF_MONTH, lastDay);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(cal.getTime());
	}
	
	/**
	 * Same lookup as getEndDayOfMonth, returning only the day count, from 28 to 31.
	 */
	public static int getMaxDayOfMonth(String year,String month) {
		int yearValue=Integer.parseInt(year);
		int monthValue=Integer.parseInt(month);
		Calendar cal = Calendar.getInstance();
		// 先置为1号，避免当前日期超出目标月份天数时滚动到下个月
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.YEAR, yearValue);
		cal.set(Calendar.MONTH, monthValue -1);
		int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		return maxDay;
	}

	/**
	 * A negative num moves the date backwards.
	 */
	public static Date plusDay3(Date beginDate,int num){
		Calendar ca = Calendar.getInstance();
		ca.setTime(beginDate);
		ca.add(Calendar.DATE, num);
		Date endDate = ca.getTime();
		return endDate;
	}
	/**
	 * Now plus num days, formatted to the second.
	 */
	public static String plusDay2(int num){
		Date d = new Date();
		SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar ca = Calendar.getInstance();
		ca.add(Calendar.DATE, num);
		d = ca.getTime();
		
		String enddate = format.format(d);
		return enddate;
	}
	
	public static int plusDay(int num){
		Calendar ca = Calendar.getInstance();
		ca.add(Calendar.DATE, num);
		// Returns the 0-based month of now plus num days, for example 0 for January.
		return ca.get(Calendar.MONTH);
	}
	
	/**
	 * The pattern follows SimpleDateFormat syntax. The parsed instant, including any time of day,
	 * is carried into the java.sql.Date.
	 */
	public static java.sql.Date StringToDate(String dateStr,String formatStr) throws BfpException {
	     DateFormat sdf= new SimpleDateFormat(formatStr);
	     Date dateu=null;
		try {
			dateu = sdf.parse(dateStr);
		} catch (ParseException e) {
				e.printStackTrace();
		}
	     return new java.sql.Date(dateu.getTime());
    }
}
