package org.evlaren.crm.crm_basedata.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.RoomAreaSectionVO;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.projectmanagement.constant.RoomStatusCon;

/**
 * Area ranges for customer intent; the ranges must not clash within one company.
 */
public class RoomAreaSectionDomain extends GeneralBasicDataDomain implements
		IRoomAreaSectionDomain {

	public RoomAreaSectionDomain() {
		
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// A start equal to the end is allowed; only a start above the end is rejected.
		RoomAreaSectionVO vo = (RoomAreaSectionVO)valueObject;
		//验证起始与截止范围
		if(vo.getStartValue()>vo.getEndValue()){
			throw new BfpException("起始值不能大于截止值！");
		}
		
		//验证区间值有在不可存在相同级别
		String oid = vo.getOid(); 
		String companyOid = vo.getCompany()!=null?vo.getCompany().getOid():"";
		// Example: a new range from 50 to 90 is rejected if another row in the same company starts
		// at 60.
		String sql = "select * from TRoomAreaSection where fCompanyOid = '" + escapeSql(companyOid) +
						"' and ((fStartValue> '" + vo.getStartValue() + "' and fStartValue< '"+vo.getEndValue()+ "') " +
								"or  (fEndValue> ? and fEndValue<= ?) or (fStartValue<= ? and fEndValue>= ?))";
		// For edits, the record's own row is left out so that it cannot clash with itself.
		if(vo.getOprStatus()!=1){
			sql = sql + " and foid<> '" + escapeSql(oid) + "' ";
		}
		List ls = this.getBfpDao().findBySQL(sql, new Object[] { vo.getStartValue(), vo.getEndValue(), vo.getStartValue(), vo.getEndValue() });
		if(ls!=null && ls.size()>0){
			throw new BfpException("起始值或截止值已经存在相同范围内的面积！");
		}
	}

	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Rooms for sale still unsold per project of the company (资源面积分析, ResourcesAreaAnalysisMain):
	 * not subscribed (saleType 1, the default) or not signed (2); their count, build area and amount
	 * (万元), in all and per area section [start, end) of the company (else of the default company),
	 * the sections in the order of their start, as the report's columns number<i>, area<i>, amount<i>.
	 */
	public Map findResourcesAreaAnalysis(Map conds, int pageSize, int currentPage) throws BfpException {
		return unsoldRooms(getBfpDao(), sections(getBfpDao(), "TROOMAREASECTION", (String) conds.get("company")),
				"r.FBUILDAREA >= ? and r.FBUILDAREA < ?", (String) conds.get("company"), (String) conds.get("saleType"), pageSize, currentPage);
	}

	/**
	 * Rooms for sale still unsold per project of the company by property type (资源业态分析,
	 * ResourcesPropertyAnalysisMain): the leaf property types of the company and of the default company,
	 * in the order the report's columns number<i>, area<i>, amount<i> read them.
	 */
	public Map findResourcesPropertyAnalysis(Map conds, int pageSize, int currentPage) throws BfpException {
		String company = (String) conds.get("company");
		List types = getBfpDao().findBySQL("select FOID from TPROPERTYTYPE where FSTATUS = 3 and FLEAF = 1 and (FCOMPANYOID = ? or FCOMPANYOID = '_DefaultCompanyOId')",
				new Object[] { company });
		return unsoldRooms(getBfpDao(), types, "r.FPROPERTYTYPE = ?", company, (String) conds.get("saleDimension"), pageSize, currentPage);
	}

	/**
	 * Goods value of the rooms for sale per project of the company (资源总量分析, ResourcesTotalAnalysisMain):
	 * count, build area and amount (万元) of last year's unsold (opened before this year, or never by an
	 * opening quotation, and unsold at this year's start), of this year's new (opened this year), of this
	 * year's sold and of the unsold now; sold is subscribed (saleType 1, by the voucher date of the room's
	 * sale voucher) or signed (2, by its actual contract date).
	 */
	public Map findResourcesTotalAnalysis(Map conds, int pageSize, int currentPage) throws BfpException {
		boolean signed = "2".equals(conds.get("saleType"));
		short sold = signed ? RoomStatusCon.draft : RoomStatusCon.subscribe;
		String soldOn = signed ? "s.FACTUALCONTRACTDATE" : "s.FVOUCHERDATE";
		java.util.Calendar start = java.util.Calendar.getInstance();
		start.set(start.get(java.util.Calendar.YEAR), 0, 1, 0, 0, 0);
		java.sql.Timestamp year = new java.sql.Timestamp(start.getTimeInMillis() / 1000 * 1000);
		Object[][] buckets = { { "halfYear", "(r.FOPENINGDATE is null or r.FOPENINGDATE < ?) and (r.FROOMSTATUS < ? or " + soldOn + " >= ?)", year, sold, year },
				{ "newYear", "r.FOPENINGDATE >= ?", year }, { "saleYear", "r.FROOMSTATUS >= ? and " + soldOn + " >= ?", sold, year },
				{ "unSale", "r.FROOMSTATUS < ?", sold } };
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select p.FOID as \"oid\", p.FNAME as \"projectName\"");
		for (Object[] bucket : buckets) {
			String in = "case when " + bucket[1] + " then ";
			sql.append(", sum(").append(in).append("1 else 0 end) as \"").append(bucket[0]).append("Number\", sum(").append(in)
					.append("r.FBUILDAREA end) as \"").append(bucket[0]).append("Area\", sum(").append(in).append("r.FAMOUNT end) / 10000 as \"")
					.append(bucket[0]).append("Amount\"");
			for (int k = 0; k < 3; k++) {
				params.addAll(java.util.Arrays.asList(bucket).subList(2, bucket.length));
			}
		}
		sql.append(" from TROOM r join TPROJECT p on p.FOID = r.FPROJECT left join VIEW_ROOM_SALEVOUCHER rs on rs.FROOM = r.FOID")
				.append(" left join TSUBSCRIBEV s on s.FOID = rs.FSALEVOUCHER where r.FSTATUS = 3 and r.FWHETHERSALE = 1");
		SaleReportQuery.and(sql, params, "p.FCOMPANYOID = ?", conds.get("company"));
		sql.append(" group by p.FOID, p.FNAME order by p.FNAME");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/**
	 * 销售面积/金额/业态分析 (SaleAnalysisAreaReportMain "area", SaleAnalysisAmountReportMain "amount",
	 * SaleAnalysisProperTypeReportMain "property"): per project of the company, the sale vouchers of the chosen
	 * type (2 认购, the default, or 3 签约) by their transactions handled from voucherDate_GTE to voucherDate_LTE,
	 * as the sales plan's report counts them: sets, build area and amount (万元, of the parts amountCom chooses),
	 * in all and per bucket of the voucher's room: the area sections (the company's in the order of their code,
	 * else the default company's in the order of their start), the amount sections (万元) or the leaf property
	 * types, as the report's columns num, area and amount with the section's index or the type's oid read them.
	 */
	public Map findSaleAnalysisAreaReport(Map conds, String type, int pageSize, int currentPage) throws BfpException {
		String company = (String) conds.get("company");
		List buckets;
		String bucketCondition;
		if ("property".equals(type)) {
			buckets = getBfpDao().findBySQL("select distinct FOID from TPROPERTYTYPE where FSTATUS = 3 and FLEAF = 1 and (FCOMPANYOID = ? or FCOMPANYOID = '_DefaultCompanyOId') order by FOID",
					new Object[] { company });
			bucketCondition = "r.FPROPERTYTYPE = ?";
		} else if ("amount".equals(type)) {
			buckets = sections(getBfpDao(), "TROOMAMOUNTSECTION", company);
			bucketCondition = "r.FAMOUNT / 10000 >= ? and r.FAMOUNT / 10000 < ?";
		} else {
			buckets = getBfpDao().findBySQL("select FSTARTVALUE, FENDVALUE from TROOMAREASECTION where FSTATUS = 3 and FCOMPANYOID = ? order by FCODE", new Object[] { company });
			buckets = buckets == null || buckets.isEmpty() ? sections(getBfpDao(), "TROOMAREASECTION", "_DefaultCompanyOId") : buckets;
			bucketCondition = "r.FBUILDAREA >= ? and r.FBUILDAREA < ?";
		}
		String amountCom = StringUtils.isEmpty((String) conds.get("amountCom")) ? "1,2,3,4" : (String) conds.get("amountCom");
		String amount = "case when h.FATTACH = 1 then " + (amountCom.contains("4") ? "isnull(h.FROOMAMOUNT, 0)" : "0") + " else 0"
				+ (amountCom.contains("1") ? " + isnull(h.FROOMAMOUNT, 0)" : "") + (amountCom.contains("2") ? " + isnull(h.FFITAMOUNT, 0)" : "")
				+ (amountCom.contains("3") ? " + isnull(h.FSIDEAMOUNT, 0)" : "") + " end";
		String[] sums = { "case when h.FATTACH = 1 then 0 else isnull(h.FNUMBER, 0) end", "case when h.FATTACH = 1 then 0 else isnull(h.FBUILDAREA, 0) end", amount };
		String[] names = { "num", "area", "amount" };
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select p.FOID as \"oid\", p.FNAME as \"projectName\", sum(" + sums[0] + ") as \"numSum\", sum(" + sums[1]
				+ ") as \"areaSum\", sum(" + sums[2] + ") / 10000 as \"amountSum\"");
		for (int i = 0; buckets != null && i < buckets.size(); i++) {
			List bucket = buckets.get(i) instanceof List ? (List) buckets.get(i) : java.util.Arrays.asList(buckets.get(i));
			String key = "property".equals(type) ? String.valueOf(bucket.get(0)) : String.valueOf(i);
			for (int k = 0; k < 3; k++) {
				sql.append(", sum(case when ").append(bucketCondition).append(" then ").append(sums[k]).append(" else 0 end)")
						.append(k == 2 ? " / 10000" : "").append(" as \"").append(names[k]).append(key).append("\"");
				params.addAll(bucket);
			}
		}
		sql.append(" from TSALEVOUCHERTRANSACTIONHISTORY h join TSUBSCRIBEV s on s.FOID = h.FSALEVOUCHEROID join TPROJECT p on p.FOID = s.FPROJECT")
				.append(" left join TROOM r on r.FOID = s.FROOM where s.FSALEVOUCHERTYPE = ?");
		params.add(Short.valueOf(StringUtils.isEmpty((String) conds.get("saleType")) ? "2" : (String) conds.get("saleType")));
		SaleReportQuery.and(sql, params, "p.FCOMPANYOID = ?", company);
		String begin = (String) conds.get("voucherDate_GTE"), end = (String) conds.get("voucherDate_LTE");
		SaleReportQuery.and(sql, params, "h.FHANDLEDATE >= ?", StringUtils.isEmpty(begin) ? null : java.sql.Date.valueOf(begin.trim().substring(0, 10)));
		SaleReportQuery.and(sql, params, "h.FHANDLEDATE < ?", StringUtils.isEmpty(end) ? null
				: new java.sql.Date(java.sql.Date.valueOf(end.trim().substring(0, 10)).getTime() + 24 * 3600 * 1000L));
		sql.append(" group by p.FOID, p.FNAME order by p.FNAME");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/** The bounds (start, end) of the sections of the company, else of the default company, in the order of their start. */
	static List sections(IBfpDao dao, String sectionTable, String company) throws BfpException {
		String section = "select FSTARTVALUE, FENDVALUE from " + sectionTable + " where FSTATUS = 3 and FCOMPANYOID = ? order by FSTARTVALUE";
		List sections = dao.findBySQL(section, new Object[] { company });
		return sections == null || sections.isEmpty() ? dao.findBySQL(section, new Object[] { "_DefaultCompanyOId" }) : sections;
	}

	/**
	 * The unsold rooms' report of the resources analyses: per project, count, build area and amount
	 * (万元), in all and per bucket (the rooms that meet the bucket's condition with its values).
	 */
	static Map unsoldRooms(IBfpDao dao, List buckets, String bucketCondition, String company, String saleType, int pageSize, int currentPage)
			throws BfpException {
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select p.FOID as \"oid\", p.FNAME as \"projectName\", count(r.FOID) as \"saleNumber\",")
				.append(" sum(r.FBUILDAREA) as \"saleArea\", sum(r.FAMOUNT) / 10000 as \"saleAmount\"");
		for (int i = 0; buckets != null && i < buckets.size(); i++) {
			String in = "case when " + bucketCondition + " then ";
			sql.append(", sum(").append(in).append("1 else 0 end) as \"number").append(i).append("\", sum(").append(in)
					.append("r.FBUILDAREA end) as \"area").append(i).append("\", sum(").append(in).append("r.FAMOUNT end) / 10000 as \"amount")
					.append(i).append("\"");
			for (int k = 0; k < 3; k++) {
				params.addAll(buckets.get(i) instanceof List ? (List) buckets.get(i) : java.util.Arrays.asList(buckets.get(i)));
			}
		}
		sql.append(" from TROOM r join TPROJECT p on p.FOID = r.FPROJECT where r.FSTATUS = 3 and r.FWHETHERSALE = 1 and r.FROOMSTATUS < ?");
		params.add("2".equals(saleType) ? RoomStatusCon.draft : RoomStatusCon.subscribe);
		SaleReportQuery.and(sql, params, "p.FCOMPANYOID = ?", company);
		sql.append(" group by p.FOID, p.FNAME order by p.FNAME");
		return SaleReportQuery.page(dao, sql.toString(), params, pageSize, currentPage);
	}
}
