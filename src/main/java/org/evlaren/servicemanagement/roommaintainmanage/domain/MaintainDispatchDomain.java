/*
 * Finds the status of maintenance dispatch rows in TMAINTAINDISPATCH for a comma-separated oid
 * string by building an SQL IN list and running it through the inherited DAO.
 */
package org.evlaren.servicemanagement.roommaintainmanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

/**
 * <p>
 * 维修派工领域对象
 * </p>
 * 
 */
public class MaintainDispatchDomain extends PVoucherWithAttachmentDomain implements IMaintainDispatchDomain {

	
    /**
	 * 根据以“,”分隔的oid查询维修派工单的状态
	 * @param removeStaff
	 * @return
	 * @throws BfpException
	 */
	public List findStatusByOid(String removeStaff) throws BfpException {
		String[] list = removeStaff.split(",");
		String oids = "";
		for (int i = 0; i < list.length; i++) {
			// Each oid is quoted and any single quote inside it is doubled, so "a,b" becomes
			// 'a','b', and the trailing comma is removed afterwards.
			oids = oids + "'" + list[i].replace("'", "''") + "',";
		}
		// If split yields no elements (input ","), oids stays empty and lastIndexOf would return
		// -1, so this guard keeps substring from throwing.
		if (!StringUtils.isEmpty(oids)) {
			oids = oids.substring(0, oids.lastIndexOf(","));
		}
		String sql = "select fstatus from TMAINTAINDISPATCH where foid in ("+ oids + ")";
		return this.getBfpDao().findBySQL(sql);
	}
 }
