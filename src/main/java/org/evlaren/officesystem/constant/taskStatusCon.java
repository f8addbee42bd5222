/*
 * Task-handling states pair each short code 1 to 3 with a Chinese label string, and getName
 * returns the label for a code.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称；任务处理状态类
 * 
 */
public class taskStatusCon {

	/**
	 * 已完结
	 */
	public static final String alreadyFinishedStr = "已完结";
	/**
	 * 已完结 1
	 */
	public static final short alreadyFinished=1;
	
	
	/**
	 * 执行中
	 */
	public static final String inTreatmentStr = "执行中";
	/**
	 * 执行中 2
	 */
	public static final short inTreatment=2;
	
	/**
	 * 延期
	 */
	public static final String delayStr = "延期";
	/**
	 * 延期 3
	 */
	public static final short delay=3;
	
	public static String getName(short type) {
		String name="";
		switch(type) {
		 
		case taskStatusCon.alreadyFinished:
			// Each case returns the matching string constant, so editing alreadyFinishedStr also
			// changes what this lookup gives.
			name=alreadyFinishedStr;
			break;
		case taskStatusCon.inTreatment:
			name=inTreatmentStr;
			break;
		case taskStatusCon.delay:
			name=delayStr;
			break;
		// Unknown codes, such as 0, leave name empty.
		default:
			break;
		}
		return name;
	}
}
