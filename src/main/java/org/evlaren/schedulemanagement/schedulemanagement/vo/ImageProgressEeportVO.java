/*
 * Holds an image progress report: a name, who reported it, the report date, an image content
 * string, a remark, and detail lines kept in the inherited line storage. The image content string
 * is parsed into key-value pairs each time getImgPath is called.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.system.organization.vo.StaffVO;

public class ImageProgressEeportVO extends PHDVoucherVO {

	public static final String NAME = "name";
	private String name;

	public static final String REPORTPERSON = "reportPerson";
	private StaffVO reportPerson;

	public static final String REPORTDATE = "reportDate";
	private Date reportDate;

	public static final String IMGCONTENT = "imgContent";
	/**
	 * Stored as a single string; getImgPath turns it into a list of key-value pairs when asked.
	 */
	private String imgContent;

	public static final String IMGREMARK = "imgRemark";
	private String imgRemark;

	/**
	 * Reads the lines kept under the key "imageProgressEeportLine", the same key the setter
	 * writes.
	 */
	public Collection getImageProgressEeportLine() {
		return super.getLine("imageProgressEeportLine");
	}

	public void setImageProgressEeportLine(Collection imageProgressEeportLine) {
		setLine("imageProgressEeportLine", imageProgressEeportLine);

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public StaffVO getReportPerson() {
		return reportPerson;
	}

	public void setReportPerson(StaffVO reportPerson) {
		this.reportPerson = reportPerson;
	}

	public Date getReportDate() {
		return reportDate;
	}

	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	public String getImgContent() {
		return imgContent;
	}

	public void setImgContent(String imgContent) {
		this.imgContent = imgContent;
	}

	/**
	 * Parses imgContent on each call with no caching, so the result always follows the current
	 * string and each call builds a new list.
	 */
	public List<KeyValue> getImgPath() {
		return StringUtils.stringToKVList(imgContent);
	}

	public String getImgRemark() {
		return imgRemark;
	}

	public void setImgRemark(String imgRemark) {
		this.imgRemark = imgRemark;
	}

}
