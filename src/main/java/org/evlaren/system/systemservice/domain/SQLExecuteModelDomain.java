/*
 * Looks up a saved SQL execute model by oid with an HQL query for its oid and remark. Non-empty
 * values are copied into a new SQLExecuteModelVO, and null is returned when no row matches.
 */
package org.evlaren.system.systemservice.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.system.systemservice.vo.SQLExecuteModelVO;

public class SQLExecuteModelDomain extends GeneralBasicDataDomain implements ISQLExecuteModelDomain {
	public static final String FINDDQLBYOID = "findSqlByoid";

	public SQLExecuteModelVO findSqlByoid(String oid) throws SysException {
		SQLExecuteModelVO vo = null;
		String hql = "select vo.oid,vo.remark from SQLExecuteModelVO vo where vo.oid = ?";
		List list = getBfpDao().findByHQL(hql, new Object[] { oid });
		if (list != null && !list.isEmpty() && list.size() > 0) {
			// Each row replaces vo, so with several matching rows only the last one is returned.
			for (Object o : list) {
				vo = new SQLExecuteModelVO();
				Object[] obj = (Object[]) o;
				if (obj[0] != null && !"".equals(obj[0])) {
					vo.setOid(obj[0].toString());
				}
				if (obj[1] != null && !"".equals(obj[1])) {
					vo.setRemark(obj[1].toString());
				}
			}
			return vo;

		} else {
			return vo;
		}
	}

}
