package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * @Description: 单据 逻辑实现约束
 *
 */
public class ProjectDelayApplyDomain extends VoucherWithAttachmentDomain implements IProjectDelayApplyDomain {

	/**
	 * A page of the delay applications in force of a company, of one project and of a year where
	 * they are given, latest first, for the delay distribution report
	 * (ProjectDelayAnalysisQueryMain): "totalNumber" and "rows", each row with the report's
	 * columns and the project's and delay reason's oids.
	 */
	public Map findDelayAnalysisGrid(String company, String project, String year, int pageSize, int currentPage) throws BfpException {
		StringBuilder where = new StringBuilder(" from TPROJECTDELAYAPPLY a left join TPROJECT p on p.FOID = a.FPROJECT")
				.append(" left join TDELAYREASON r on r.FOID = a.FDELAYREASON left join TSYSCORESTAFF s on s.TOID = a.FAPPLYPERSON")
				.append(" left join TORGUNIT d on d.FOID = a.FAPPLYDEPT where a.FSTATUS = 3");
		List<Object> params = new ArrayList<Object>();
		if (!StringUtils.isEmpty(company)) {
			where.append(" and a.FCOMPANYOID = ?");
			params.add(company);
		}
		if (!StringUtils.isEmpty(project)) {
			where.append(" and a.FPROJECT = ?");
			params.add(project);
		}
		if (!StringUtils.isEmpty(year)) {
			where.append(" and YEAR(a.FAPPLYTIME) = ?");
			params.add(Integer.valueOf(year));
		}
		Map result = new HashMap();
		result.put("totalNumber", ((Number) ((List) getBfpDao().findBySQL("select count(*)" + where, params.toArray()).get(0)).get(0)).intValue());
		result.put("rows", getBfpDao().findBySQLPage("select a.FOID oid, a.FPROJECT projectOid, p.FNAME projectName, a.FDELAYREASON delayReasonOid,"
				+ " r.FNAME delayReason, a.FDELAYDATE delayDate, a.FDELAYDAYS delayDays, a.FDELAYREMARK delayRemark, s.TNAME applyPerson,"
				+ " d.FNAME applyDept, a.FAPPLYTIME applyTime" + where, params.toArray(), "applyTime desc, oid", pageSize, currentPage));
		return result;
	}
}
