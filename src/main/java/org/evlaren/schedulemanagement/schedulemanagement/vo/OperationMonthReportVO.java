/*
 * Holds a monthly operation report header: year and month, a control level and project ids stored
 * as strings, a next-month remark, and two pairs of attachment string and photo remark. Detail
 * lines go through the base type's named line storage under the key operationMonthReportLine. Two
 * kinds of getter derive values instead of returning fields as stored. getProjectOids hides very
 * short strings. getImgPath and getImgPathG parse the attachment strings through
 * StringUtils.stringToKVList.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdVoucherVO;

@SuppressWarnings({  "rawtypes" })
public class OperationMonthReportVO extends HdVoucherVO {
	public static final String MONTH = "month";
	private int month; /*月*/
	public static final String YEAR = "year";
	private int year; /*年*/
	public static final String CONTROLLEVEL = "controlLevel";
	// Stored as a String here, unlike the numeric control levels in the other value objects.
	private String controlLevel; /*控制级别*/
	public static final String PROJECTOIDS = "projectOids";
	private String projectOids; /*项目*/
	public static final String NEXTMONTHREMARK = "nextMonthRemark";
	private String nextMonthRemark; /*下月调整计划*/
	public static final String IMGCONTENT = "imgContent";
	private String imgContent; /*附件*/
	public static final String IMGREMARK = "imgRemark";
	private String imgRemark; /*照片备注*/
	public static final String IMGCONTENTG = "imgContentG";
	private String imgContentG; /*附件*/
	public static final String IMGREMARKG = "imgRemarkG";
	private String imgRemarkG; /*照片备注*/

	public String getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(String controlLevel) {
		this.controlLevel = controlLevel;
	}

	public OperationMonthReportVO() {
		super();
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public String getProjectOids() {
		// Returns null for a null value or any string of length 2 or less. For example, a
		// two-character value reads as null, while a three-character one comes back unchanged. The
		// setter still stores the raw value.
		return projectOids==null || projectOids.length()<=2?null:projectOids;
	}

	public void setProjectOids(String projectOids) {
		this.projectOids = projectOids;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getNextMonthRemark() {
		return nextMonthRemark;
	}

	public void setNextMonthRemark(String nextMonthRemark) {
		this.nextMonthRemark = nextMonthRemark;
	}

	// Reads from the base type's line storage by key; the setter below must use the same string.
	public Collection getOperationMonthReportLine() {

		return super.getLine("operationMonthReportLine");

	}

	public void setOperationMonthReportLine(Collection operationMonthReportLine) {

		setLine("operationMonthReportLine", operationMonthReportLine);

	}

	public String getImgContent() {
		return imgContent;
	}

	public void setImgContent(String imgContent) {
		this.imgContent = imgContent;
	}
	
	// Parses imgContent anew on every call without caching, so the list always reflects the latest
	// setImgContent.
	public List<KeyValue> getImgPath() {
		return StringUtils.stringToKVList(imgContent);
	}
	
	public String getImgRemark() {
		return imgRemark;
	}

	public void setImgRemark(String imgRemark) {
		this.imgRemark = imgRemark;
	}

	// Same parsing as getImgPath, applied to the second attachment string imgContentG.
	public List<KeyValue> getImgPathG() {
		return StringUtils.stringToKVList(imgContentG);
	}

	public String getImgContentG() {
		return imgContentG;
	}

	public void setImgContentG(String imgContentG) {
		this.imgContentG = imgContentG;
	}

	public String getImgRemarkG() {
		return imgRemarkG;
	}

	public void setImgRemarkG(String imgRemarkG) {
		this.imgRemarkG = imgRemarkG;
	}
	
}
