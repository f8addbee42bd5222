/*
 * Stores one image of a project month report. The accessors only assign and return fields, so
 * keeping the name, full path and extension consistent is left to whoever fills them.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * Image line of a ProjectMonthReportVO (line key "projectMonthReportLine"): one uploaded picture with its
 * name, full path, extension, size and remark text.
 */
public class ProjectMonthReportLineVO extends HdVoucherDetailVO {

	public static final String IMGNAME = "imgName";
	private String imgName;

	public static final String IMGFULLNAME = "imgFullName";
	private String imgFullName;

	public static final String IMGEXT = "imgExt";
	private String imgExt;

	public static final String IMGSIZE = "imgSize";
	/**
	 * Null until set because it is a BigDecimal, so check it before summing sizes across lines.
	 */
	private BigDecimal imgSize;

	public static final String IMGCONTENT = "imgContent";
	private String imgContent;

	/**
	 * No public constant names this property, unlike the image fields, and setParent touches only
	 * this field, not the report's line collection.
	 */
	private ProjectMonthReportVO parent;

	public String getImgName() {
		return imgName;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public String getImgFullName() {
		return imgFullName;
	}

	public void setImgFullName(String imgFullName) {
		this.imgFullName = imgFullName;
	}

	public String getImgExt() {
		return imgExt;
	}

	public void setImgExt(String imgExt) {
		this.imgExt = imgExt;
	}

	public BigDecimal getImgSize() {
		return imgSize;
	}

	public void setImgSize(BigDecimal imgSize) {
		this.imgSize = imgSize;
	}

	public String getImgContent() {
		return imgContent;
	}

	public void setImgContent(String imgContent) {
		this.imgContent = imgContent;
	}

	public ProjectMonthReportVO getParent() {
		return parent;
	}

	public void setParent(ProjectMonthReportVO parent) {
		this.parent = parent;
	}
}
