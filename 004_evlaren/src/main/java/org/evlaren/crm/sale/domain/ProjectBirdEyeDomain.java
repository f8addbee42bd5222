package org.evlaren.crm.sale.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleReportQuery;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * Project bird's-eye view domain; all behaviour comes from PHdVoucherDomain. Beside it, the other
 * sales board that reads the rooms of a project: the customer self-query.
 */
public class ProjectBirdEyeDomain extends PHdVoucherDomain implements IProjectBirdEyeDomain {

	/**
	 * 客户自助查询 (CustomerSelfQueryMain): the valid rooms of the project, of the buildings chosen
	 * (comma-separated oids) if any, in the order of building, unit, floor and room, with their sale
	 * status, areas and prices as the grid's columns name them.
	 */
	public Map findCustomerSelfQueryPage(String project, String building, int pageSize, int currentPage) throws BfpException {
		StringBuilder sql = new StringBuilder("select r.FOID as \"oid\", r.FNAME as \"name\", r.FROOMSTATUS as \"roomStatus\","
				+ " r.FUNITNO as \"unitNo\", r.FLAYERNO as \"layerNo\", r.FLEVELNO as \"levelNo\", r.FINNERAREA as \"innerArea\","
				+ " r.FBUILDAREA as \"buildArea\", r.FBUILDPRICE as \"buildPrice\", r.FAMOUNT as \"amount\""
				+ " from TROOM r left join TBUILDING b on b.FOID = r.FBUILDING where r.FSTATUS = 3");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "r.FPROJECT = ?", project);
		SaleReportQuery.in(sql, params, "r.FBUILDING", building);
		sql.append(" order by b.FCODE, r.FUNITNO, r.FLAYERNO, r.FLEVELNO, r.FCODE");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}
}
