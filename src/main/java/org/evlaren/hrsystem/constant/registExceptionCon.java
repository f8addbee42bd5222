/*
 * Attendance status codes 0 to 10, with conversions between codes, full labels, one-character app
 * labels and display colours. getName handles a single code. getNames, getAppNames and getStatus
 * rewrite whole strings, so a string holding several codes converts in one pass. getColor reads a
 * colour map from the UI configuration once and caches it in the shared web service context for
 * later calls.
 */
package org.evlaren.hrsystem.constant;

import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;

public class registExceptionCon {
	public static final short normal = 0; // (0.出勤)
	public static final short late = 1; // (1.迟到)
	public static final short leaveEarly = 2; // (2.早退)
	public static final short notSignIn = 3; // (3.上午未打卡)
	public static final short absence = 4; // (4.缺勤)
	public static final short goOut = 5; // (5.外出)
	public static final short businessTrip = 6; // (6.出差)
	public static final short dayOff = 7; // (7.请假)
	public static final short addition = 8; // (8.补录考勤)
	public static final short resetDay = 9; // (9.非工作日)
	public static final short afternoonNotSignIn = 10;//（10."下午未打卡"）

	public static String getName(short type) {
		String name = "";
		switch (type) {
		case normal:
			name = "出勤";
			break;
		case late:
			name = "迟到";
			break;
		case leaveEarly:
			name = "早退";
			break;
		case notSignIn:
			name = "上午未打卡";
			break;
		case absence:
			name = "缺勤";
			break;
		case goOut:
			name = "外出";
			break;
		case businessTrip:
			name = "出差";
			break;
		case dayOff:
			name = "请假";
			break;
		case addition:
			name = "补录考勤";
			break;
		case resetDay:
			name = "非工作日";
			break;
		case afternoonNotSignIn:
			name = "下午未打卡";
			break;
		default:
			break;
		}
		return name;
	}
	
	/**
	 * Replaces digits as text rather than parsing numbers, so "10" must go first; otherwise its
	 * digits would become the late and present labels. For example, "10,2" becomes "下午未打卡,早退".
	 * Zero and one can safely come last because no label inserted earlier contains a digit.
	 */
	public static String getNames(String status) {
		if(StringUtils.isEmpty(status)){
			return "";
		}
		
		return status
			.replaceAll("10", "下午未打卡")
			.replaceAll("2", "早退")
			.replaceAll("3", "上午未打卡")
			.replaceAll("4", "缺勤")
			.replaceAll("5", "外出")
			.replaceAll("6", "出差")
			.replaceAll("7", "请假")
			.replaceAll("8", "补录考勤")
			.replaceAll("9", "非工作日")
			.replaceAll("0", "出勤")
			.replaceAll("1", "迟到");
	}
	
	/**
	 * Follows the same replacement order as getNames but yields one-character labels, so "1,3"
	 * becomes "迟,早".
	 */
	public static String getAppNames(String status){
		if(StringUtils.isEmpty(status)){
			return "";
		}
		
		return status
			.replaceAll("10", "晚")
			.replaceAll("2", "退")
			.replaceAll("3", "早")
			.replaceAll("4", "缺")
			.replaceAll("5", "外")
			.replaceAll("6", "差")
			.replaceAll("7", "假")
			.replaceAll("8", "补")
			.replaceAll("9", "休")
			.replaceAll("0", "勤")
			.replaceAll("1", "迟");
	}
	
	/**
	 * Turns full labels back into codes, so "迟到,缺勤" becomes "1,4". Digits inserted along the way
	 * are never touched again, because every later pattern is a Chinese label. Any unrecognised
	 * text, including app labels, passes through unchanged.
	 */
	public static String getStatus(String names){
		if(StringUtils.isEmpty(names)){
			return "";
		}
		
		return names
			.replaceAll("下午未打卡", "10")
			.replaceAll("迟到", "1")
			.replaceAll("早退", "2")
			.replaceAll("上午未打卡", "3")
			.replaceAll("缺勤", "4")
			.replaceAll("外出", "5")
			.replaceAll("出差", "6")
			.replaceAll("请假", "7")
			.replaceAll("补录考勤", "8")
			.replaceAll("非工作日", "9")
			.replaceAll("出勤", "0")
			;
	}
	
	/**
	 * Tries an exact entry for the value first, then falls back to category colours chosen by
	 * substring tests in a fixed order.
	 */
	public static String getColor(String value){
		@SuppressWarnings("unchecked")
		Map<String,String> registExceptionColors = (Map<String,String>)WebServiceContext.instance().get("registExceptionColors");
		// On first use, loads the map from the app UI JSON file and stores it in the context, so
		// later calls skip the file read. The file needs a registExceptionColors entry, or the
		// lookup below throws NullPointerException.
		if(registExceptionColors == null){
			Map<String,Object> uiConfig = (Map<String,Object>)Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
			registExceptionColors = (Map<String,String>)uiConfig.get("registExceptionColors");
			WebServiceContext.instance().put("registExceptionColors", registExceptionColors);
		}
		
		String color = registExceptionColors.get(value);
		
		if(color == null){
			// Leave, going out, business trip and make-up records share the leave colour and
			// outrank anomalies, so "1,7" gets the leave colour.
			if(value.contains("请假") || value.contains("7")
					|| value.contains("外出") || value.contains("出差") || value.contains("5") || value.contains("6")|| value.contains("补录考勤")|| value.contains("8")){
				return registExceptionColors.get("请假");
			}
			
			// "10" is checked here before the "0" check below, so afternoon missed punches count
			// as anomalies.
			if( value.contains("迟到") || value.contains("早退") || value.contains("未打卡") || value.contains("缺勤")
					|| value.contains("10") || value.contains("1") || value.contains("2") || value.contains("3") || value.contains("4") )
				return registExceptionColors.get("考勤异常");
			
			// Reached only when no leave or anomaly code matched, so "9,1" takes the anomaly
			// colour instead of the non-workday colour.
			if( value.contains("非工作日") || value.contains("9") )
				return registExceptionColors.get("非工作日");

			// Plain attendance is the last category tested; a value of "0" alone ends up here.
			if( value.contains("出勤") || value.contains("0") )
				return registExceptionColors.get("出勤");
			
			// White is the default for text with no recognised code or label. A null value without
			// an exact entry instead throws NullPointerException at the first substring test.
			return "#FFFFFF";
		}else
			return color;
	}
}
