/*
 * Looks up attendance settings and their lines with HQL. Each finder pastes a quoted argument into
 * a query string and runs it through the DAO's findByHQL with null parameters. The result is
 * returned as the DAO gives it.
 */
package org.evlaren.officesystem.humanresource.domain;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;

/** 
 * 动态考勤设置DOMAIN
 */

public class AttendanceSetDomain extends HdBasicDataDomain implements IAttendanceSetDomain{

	/**
	 * Doubles single quotes so the value stays inside an HQL string literal.
	 */
	private static String quote(String value) {
		// For example, O'Brien becomes O''Brien. A null stays null, and StringBuilder then appends
		// it as the text "null".
		return value == null ? null : value.replace("'", "''");
	}

	public Collection findByStaff(String oid) throws BfpException {
		Collection staffList = null;
		StringBuilder hql = new StringBuilder();
		hql.append(new StringBuilder().append("from AttendanceSetVO a where a.staff.oid='").append(quote(oid)).append("')").toString());
		staffList = this.getBfpDao().findByHQL(hql.toString(), null);
		return staffList;
	}

	public Collection findByOid(String oid) throws BfpException {
		Collection setLineList = null;
		StringBuilder hql = new StringBuilder();
		hql.append(new StringBuilder().append("from AttendanceSetLineVO a where a.parent.oid='").append(quote(oid)).append("')").toString());
		setLineList = this.getBfpDao().findByHQL(hql.toString(), null);
		return setLineList;
	}

	public Collection findByCreateTime(Timestamp createtime, String name)
			throws BfpException {
		Collection setLineList = null;
		StringBuilder hql = new StringBuilder();
		// The query keeps lines whose createTime, converted with SQL Server style 102, equals
		// today's date converted the same way. The name argument is compared with the staff oid of
		// the parent setting.
		hql.append(new StringBuilder().append("from AttendanceSetLineVO a where CONVERT(varchar(30),a.createTime,102)=CONVERT(varchar(30),getDate(),102) and a.parent in(select asv.oid from AttendanceSetVO asv where asv.staff.oid = '").append(quote(name)).append("')").toString());
		setLineList = this.getBfpDao().findByHQL(hql.toString(), null);
		return setLineList;
	}

}
