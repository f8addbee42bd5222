/*
 * Header of a work authorization in which a consignor user delegates to a bailee user between a
 * start and an end date, with a remark. Its lines, one per business class, live in the base
 * class's "workAuthorizeLine" line storage, and each line holds its departments in turn.
 * getAuthorizes flattens the lines into a comma-separated list of class names.
 */
package org.evlaren.system.permission.vo;

import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.core.template.vo.GeneralHdVO;
import org.evlaren.system.user.vo.UserVO;

public class WorkAuthorizeVO extends GeneralHdVO {
	public static final String service_findConaignersByUser = "findWorkAuthorizeConaignersByUser";

	public Collection getWorkAuthorizeLine() {
		return super.getLine("workAuthorizeLine");
	}

	public void setWorkAuthorizeLine(Collection workAuthorizeLine) {
		this.setLine("workAuthorizeLine", workAuthorizeLine);
	}

	public static final String CONSIGNOR = "consignor";// 授权人

	private UserVO consignor;

	public static final String BAILEE = "bailee";// 被授权人

	private UserVO bailee;

	public static final String STARTDATE = "startDate";// 生效日期

	private Date startDate;

	public static final String ENDDATE = "endDate";// 截至日期

	private Date endDate;

	public static final String REMARK = "remark";// 备注

	private String remark;

	public UserVO getConsignor() {
		return consignor;
	}

	public void setConsignor(UserVO consignor) {
		this.consignor = consignor;
	}

	public UserVO getBailee() {
		return bailee;
	}

	public void setBailee(UserVO bailee) {
		this.bailee = bailee;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * getAuthorizes：获取字符串形式的所有权限
	 */
	public String getAuthorizes() {
		// A missing or empty line collection gives null, not an empty string.
		if (getWorkAuthorizeLine() == null || getWorkAuthorizeLine().isEmpty()) {
			return null;
		}
		Iterator it = getWorkAuthorizeLine().iterator();
		StringBuffer sb = new StringBuffer();
		while (it.hasNext()) {
			WorkAuthorizeLineVO lineVO = (WorkAuthorizeLineVO) it.next();
			// Lines without a business class add nothing to the result.
			if (lineVO.getBusinessMClass() == null) {
				continue;
			}
			sb.append(lineVO.getBusinessMClass().getName()).append(",");
		}
		if (sb.length() == 0) {
			return null;
		}
		// Drops the trailing comma: lines naming A, none and B build "A,B," and return "A,B"; if
		// every line lacked a class, the buffer is empty and null is returned above.
		return sb.substring(0, sb.length() - 1);
	}

}
