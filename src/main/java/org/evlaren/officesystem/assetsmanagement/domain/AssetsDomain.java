/*
 * Domain for asset cards. It adds a batch lookup that loads records of any mapped class whose foid
 * is in a given list of oids.
 */
package org.evlaren.officesystem.assetsmanagement.domain;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdBasicDataDomain;

/**
 * <pre>
 * 资产卡片
 * </pre>
 */
public class AssetsDomain extends HdBasicDataDomain implements IAssetsDomain {

	//按oid批量查询指定类的数据
	public List findByOids(String mclassCode,String[] oids) throws SysException {
		// Null or empty oids return an empty list without running a query.
		List list = new ArrayList();
		if (oids != null && oids.length > 0) {
			String[] escaped = new String[oids.length];
			for (int i = 0; i < oids.length; i++) {
				escaped[i] = StringUtils.replace(oids[i], "'", "''");
			}
			// Quotes are doubled first, then joined, so {"a","b"} becomes a','b and the query
			// reads from X where foid in ('a','b').
			String oidsStr= StringUtils.join(escaped, "','");
			StringBuffer buff = new StringBuffer();
			buff.append(" from ").append(mclassCode).append(" where foid in ('")
					.append(oidsStr).append("')");
			list= this.getBfpDao().findByHQL(buff.toString(), null);			 
		}
		return list;
	}
}
