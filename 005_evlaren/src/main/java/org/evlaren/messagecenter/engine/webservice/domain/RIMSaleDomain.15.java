package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain {
	/**
	 * 按地图筛选条件查询地图上要显示的销控图数据
	 */
	public List findMapDatabyCond(String classCode, Map conds) throws BfpException {
		List result = new ArrayList();
		String minLongitude = (String) conds.get("minLongitude");
		String maxLongitude = (String) conds.get("maxLongitude");
		String minLatitude = (String) conds.get("minLatitude");
		String maxLatitude = (String) conds.get("maxLatitude");
		String project = (String) conds.get("project");
		if ("Customer".equals(classCode)) {
			// level is read through string concatenation, so a missing "level" becomes "null" and
			// Float.valueOf throws NumberFormatException. Zoom bands: below 9 returns nothing, 9
			// to under 11 groups by city, 11 to 14 groups by district, and above 14 lists
			// individual opportunities.
			float level = Float.valueOf(conds.get("level") + "");
			String sql = null;
			if (level < 9) {
				return new ArrayList<Map>();
			} else {
				if (level < 11) {
					// Quotes in project are doubled so the value stays one SQL string literal,
					// e.g. O'Brien becomes O''Brien. The coordinate bounds go through toCoordinate
					// instead.
					sql = new StringBuilder("select distinct cus.FCITY as city ").append("from TCUSTOMER cus ")
							.append("left join TSALEOPPORUNITY oppo on cus.foid=oppo.fcustomer ")
							.append("where oppo.fproject='").append(String.valueOf(project).replace("'", "''")).append("' ").append("and ")
							.append(toCoordinate(minLatitude)).append("<=cus.FLATITUDE and cus.FLATITUDE <=").append(toCoordinate(maxLatitude))
							.append(" ").append("and ").append(toCoordinate(minLongitude))
							.append("<=cus.FLONGITUDE and cus.FLONGITUDE <=").append(toCoordinate(maxLongitude))
							.append(" ").toString();
					List rs = getBfpDao().findBySQL(sql, true);
					Map item = null;
					Map line = null;
					String name;
					int count;
					List itLs;
					for (Iterator<Map> it = rs.iterator(); it.hasNext();) {
						line = (Map) it.next();
						name = (String) line.get("city");
						// This writes into the caller's conds map. Each loop pass overwrites the
						// key, so after the loop the last city is still set for anyone reusing the
						// map.
						conds.put("customer$$city", name);
						count = getCountByConds("SaleOpporunityQuery_app", conds);
						if (count > 0) {
							item = new HashMap();
							sql = new StringBuilder(
									"select top(1) FLONGITUDE as longitude,FLATITUDE as latitude from TCUSTOMER where FCITY='")
											.append(String.valueOf(name).replace("'", "''")).append("'")
											.toString();
							itLs = getBfpDao().findBySQL(sql, true);
							// The city name came from TCUSTOMER, so this picks one customer's
							// coordinates as the marker position. That point is not limited to the
							// viewport bounds.
							item = (Map) itLs.get(0);
							item.put("name", name);
							item.put("count", count);
							result.add(item);
						}
					}
					return result;
				}
				if (11 <= level && level <= 14) {
					sql = new StringBuilder("select distinct cus.FDISTRICT as district ")
							.append("from TCUSTOMER cus ")
							.append("left join TSALEOPPORUNITY oppo on cus.foid=oppo.fcustomer ")
							.append("where oppo.fproject='").append(String.valueOf(project).replace("'", "''")).append("' ").append("and ")
							.append(toCoordinate(minLatitude)).append("<=cus.FLATITUDE and cus.FLATITUDE <=").append(toCoordinate(maxLatitude))
							.append(" ").append("and ").append(toCoordinate(minLongitude))
							.append("<=cus.FLONGITUDE and cus.FLONGITUDE <=").append(toCoordinate(maxLongitude))
							.append(" ").toString();

					List rs = getBfpDao().findBySQL(sql, true);
					Map item = null;
					Map line = null;
					String name;
					int count;
					List itLs;
					for (Iterator<Map> it = rs.iterator(); it.hasNext();) {
						line = (Map) it.next();
						name = (String) line.get("district");
						conds.put("customer$$district", name);
						count = getCountByConds("SaleOpporunityQuery_app", conds);
						if (count > 0) {
							item = new HashMap();
							sql = new StringBuilder(
									"select top(1) FLONGITUDE as longitude,FLATITUDE as latitude from TCUSTOMER where FDISTRICT='")
											.append(String.valueOf(name).replace("'", "''")).append("'")
											.toString();
							itLs = getBfpDao().findBySQL(sql, true);
							item = (Map) itLs.get(0);
							item.put("name", name);
							item.put("count", count);
							result.add(item);
						}
					}
					return result;
				}
			}
			// From this point on only the most zoomed-in view remains. The viewport bounds are
			// passed as range filters to the query definition rather than built into SQL here.
			conds.put("customer$$latitude_GTE", minLatitude);
			conds.put("customer$$latitude_LTE", maxLatitude);
			conds.put("customer$$longitude_GTE", minLongitude);
			conds.put("customer$$longitude_LTE", maxLongitude);

			// The page size is a very large number so that all matches come back as a single page
			// 1.
			result = (List) super
					.findDataListByCond("SaleOpporunityQuery_app", 1, 429496729, conds, true, true, true)
					.get("dataList");
		} else {
			if ("Project".equals(classCode)) {
				String sql = "select distinct fOid as oid,fName as name,fCompanyOid as company,FPROJECTTYPE as projectType,FATLASPOJECT as atlasPoject,(fprovince+'  '+fcity+'  '+fdistrict) as address, FMARKETING as marketing,FTENANTRY as tenantry,flongitude as longitude,flatitude as latitude from TPROJECT ";
				String where = new StringBuilder(" where (FMARKETING=1 or FTENANTRY=1) and 1=dbo.checkProjectAuthorize('")
						.append(getUser().getCode()).append("',foid) ").append("and ")
						.append(toCoordinate(minLatitude)).append("<=FLATITUDE and FLATITUDE <=").append(toCoordinate(maxLatitude))
						.append(" ").append("and ").append(toCoordinate(minLongitude))
						.append("<=FLONGITUDE and FLONGITUDE <=").append(toCoordinate(maxLongitude))
						.append(" ").toString();
				sql = new StringBuilder(String.valueOf(sql)).append(where).toString();
				result = getBfpDao().findBySQL(sql, true);
			}
			// Room uses finer bands than Customer: 13.5 to under 14.5 groups by business circle,
			// and 14.5 to under 16 groups by street. Only 16 and above lists individual rooms.
			if ("Room".equals(classCode)) {
				String rentalType = (String) conds.get("rentalType");

				float level = Float.valueOf(conds.get("level") + "");
				String sql = null;
				if (level < 9) {
					result = new ArrayList<Map>();
				} else if (level < 11) {
					result = getMapResultByFilter("city", "TROOM", "city", conds, "Room");
				} else if ((11 <= level) && (level < 13.5)) {
					result = getMapResultByFilter("district", "TROOM", "district", conds, "Room");
				} else if (((13.5 <= level) && (level < 14.5))) {
					result = getMapResultByFilter("businessCircle", "TROOM", "businessCircle", conds, "Room");
				} else if ((14.5 <= level) && level < 16) {
					result = getMapResultByFilter("street", "TROOM", "street", conds, "Room");
				} else {
					result = (List) findDataListByCond("RoomQuery_app", 1, 429496729, conds).get("dataList");
				}
			}
		}
		return result;
	}

	public Map getRoomInfosById(String oid) throws BfpException {
		Map result = new HashMap();
		String sql = new StringBuilder(
				"select r.foid as oid,r.fname as name ,b.fname as building,CAST(r.funitno as INTEGER) as unitNo,CAST(r.flayerNo as INTEGER) as layerNo,CAST(r.FBUILDAREA as INTEGER) as buildArea,CAST(r.FBUILDPRICE as INTEGER) as buildPrice,CAST(r.FINNERPRICE as INTEGER) as innerPrice,CAST(r.FINNERAREA as INTEGER) as innerArea,CAST(r.FAMOUNT as INTEGER) as amount,rm.fname as roomModel, rm.foid as roomModelOid,")
						.append("rs.name as roomStatus,CAST(rs.oid as INTEGER) as roomStatusId from TROOM r left join tbuilding  b on b.foid=r.fbuilding ")
						.append("left join troommodel rm on rm.foid=r.froommodel ")
						.append("left join (select fid as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201') rs on rs.oid=r.froomstatus ")
						.append("where r.foid='").append(String.valueOf(oid).replace("'", "''")).append("' ").toString();
		List rs = getBfpDao().findBySQL(sql, true);
		// An empty map is returned when no room has this oid.
		if (rs != null && rs.size() > 0) {
			result = (Map) rs.get(0);
		}

		return result;
	}

	public Map getDetailInfoByOid(String classCode, String oid) throws BfpException {
		Map result = new HashMap();
		String sql = null;
		// Only "customer" is matched case-insensitively; "staff" and "room" must match exactly.
		// Any other classCode leaves sql as null.
		if ("customer".equals(classCode.toLowerCase())) {
			sql = new StringBuilder(
					"SELECT customer.foid as oid ,customer.fname as name ,customer.fofficetel as officeTel,customer.fspareTel spareTel,customer.fcertificatetype as certificateType,ct.fName as certificateTypeName,customer.fcertificateid as certificateId,customer.fcertificateAddress as certificateAddress ")
							.append("FROM TCUSTOMER customer ")
							.append("LEFT JOIN TCERTIFICATETYPE ct on ct.foid=customer.FCERTIFICATETYPE ")
							.append(" WHERE customer.foid='").append(String.valueOf(oid).replace("'", "''")).append("'").toString();
		} else if ("staff".equals(classCode)) {
			sql = new StringBuilder(
					"select staff.toid as oid,staff.tname as name ,staff.TDEPARTMENTOID as deptOid,dept.fname as department,staff.FFIRMPOSITION as firmPosOid,firmPos.FNAME as firmPostion ")
							.append("FROM TSYSCORESTAFF staff ")
							.append("LEFT JOIN TORGUNIT dept on dept.foid=staff.TDEPARTMENTOID ")
							.append("LEFT JOIN TORGUNIT firmPos on firmPos.foid=staff.FFIRMPOSITION ")
							.append("WHERE staff.TOID='").append(String.valueOf(oid).replace("'", "''")).append("'")
							.toString();
		} else if ("room".equals(classCode)) {
			sql = new StringBuilder(
					"select r.foid as oid,r.fname as name ,b.fname as building,CAST(r.funitno as INTEGER) as unitNo,CAST(r.flayerNo as INTEGER) as layerNo,CAST(r.FBUILDAREA as INTEGER) as buildArea,CAST(r.FBUILDPRICE as INTEGER) as buildPrice,CAST(r.FINNERPRICE as INTEGER) as innerPrice,CAST(r.FINNERAREA as INTEGER) as innerArea,CAST(r.FAMOUNT as INTEGER) as amount,rm.fname as roomModel, rm.foid as roomModelOid,")
							.append("rs.name as roomStatus,CAST(rs.oid as INTEGER) as roomStatusId from TROOM r ")
							.append("left join tbuilding  b on b.foid=r.fbuilding ")
							.append("left join troommodel rm on rm.foid=r.froommodel ")
							.append("left join (select fid as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201') rs on rs.oid=r.froomstatus ")
							.append("where r.foid='").append(String.valueOf(oid).replace("'", "''")).append("' ").toString();
		}
		List rs = getBfpDao().findBySQL(sql, true);
		// A missing record yields an empty map rather than null.
		if (rs != null && rs.size() > 0) {
			result = (Map) rs.get(0);
		}
		return result;
	}

	public List getMapResultByFilter(String areaName, String tableName, String filterName, Map conds,
			String countTypeName) throws BfpException {
		List result = new ArrayList();
		String minLongitude = (String) conds.get("minLongitude");
		String maxLongitude = (String) conds.get("maxLongitude");
		String minLatitude = (String) conds.get("minLatitude");
		String maxLatitude = (String) conds.get("maxLatitude");
		String project = (String) conds.get("project");
		// The column name is "F" plus areaName, e.g. "city" reads tl.Fcity. areaName and tableName
		// are inserted as-is, so callers must pass fixed identifiers.
		String sql = new StringBuilder("select distinct tl.F").append(areaName).append(" as ").append(areaName)
				.append(" from ").append(tableName).append(" tl ").append("where tl.fproject='")
				.append(String.valueOf(project).replace("'", "''")).append("' ").append("and ").append(toCoordinate(minLatitude))
				.append("<=tl.FLATITUDE and tl.FLATITUDE <=").append(toCoordinate(maxLatitude)).append(" ")
				.append("and ").append(toCoordinate(minLongitude)).append("<=tl.FLONGITUDE and tl.FLONGITUDE <=")
				.append(toCoordinate(maxLongitude)).append(" ").toString();
		List rs = getBfpDao().findBySQL(sql, true);
		Map item = null;
		Map line = null;
		String name;
		int count;
		List itLs;
		for (Iterator<Map> it = rs.iterator(); it.hasNext();) {
			line = (Map) it.next();
			name = (String) line.get(areaName);
			// filterName is the query-definition key for the area, and it is left in conds after
			// the loop. Areas whose count is 0 are dropped from the result.
			conds.put(filterName, name);
			count = getCountByConds(countTypeName, conds);
			if (count > 0) {
				item = new HashMap();
				// The marker position is restricted to the same project, so the point belongs to
				// one of the counted rooms' project.
				sql = new StringBuilder("select top(1) FLONGITUDE as longitude,FLATITUDE as latitude from TROOM where F")
						.append(areaName).append("='").append(String.valueOf(name).replace("'", "''")).append("' and fproject='")
						.append(String.valueOf(project).replace("'", "''")).append("'").toString();
				itLs = getBfpDao().findBySQL(sql, true);
				item = (Map) itLs.get(0);
				item.put("name", name);
				item.put("count", count);
				result.add(item);
			}
		}
		return result;
	}
	
	/**
	 * Converts a client-supplied bound into text that is placed straight into SQL. new BigDecimal
	 * throws NumberFormatException for anything that is not a plain number, so only numeric text
	 * reaches the query. toPlainString avoids exponent notation, e.g. "1E+2" becomes "100". A null
	 * bound returns the text "null".
	 */
	private static String toCoordinate(String value) {
		if (value == null) {
			return String.valueOf(value);
		}
		return new BigDecimal(value.trim()).toPlainString();
	}
	
	public Map customizedPrice(String classCode, Map conds) throws BfpException{
		Map result = new HashMap();
		String sql = null;
		String pro = (String) conds.get("project");
		// The payment-mode oids 3, 4 and 5 are the fkfs values tested in the "result" branch,
		// where 5 includes both loan parts. The interest-mode oids 0 and 1 are passed on as jxfs.
		if("init".equals(classCode)){
			List paymentModes = new ArrayList();
			Map m = new HashMap();
			m.put("oid", "3");
			m.put("name", "商业贷款");
			m.put("type", "3");
			paymentModes.add(m);
			m = new HashMap();
			m.put("oid", "4");
			m.put("name", "公积金贷款");
			m.put("type", "4");
			paymentModes.add(m);
			m = new HashMap();
			m.put("oid", "5");
			m.put("name", "组合贷款");
			m.put("type", "5");
			paymentModes.add(m);
			result.put("paymentMode", paymentModes);
			
			List interestLs = new ArrayList();
			m = new HashMap();
			m.put("oid", 0);
			m.put("name", "等额本金");
			interestLs.add(m);
			
			m = new HashMap();
			m.put("oid", 1);
			m.put("name", "等额本息");
			interestLs.add(m);
			
			result.put("interestMode", interestLs);
			
			// Rate types with fwhetherAmass=0 fill sdRates and those with 1 fill gjjRates. Each
			// list includes types for the project's company and for the default company.
			sql = new StringBuilder("select lb.foid as oid,lb.fname as name,CAST(lx.fyearInterestRate as DECIMAL(10,2)) as yearInterestRate ").append("from TINTERESTTYPEMANAGE lb ")
					.append("LEFT JOIN TINTERESTMANAGE lx ON lx.finteresttype=lb.foid ")
					.append("where lb.fwhetherAmass=0 and (lb.fCompanyOid=")
					.append("(select TOP(1) fCompanyOid from tproject where foid='").append(String.valueOf(pro).replace("'", "''")).append("') or lb.fCompanyOid='_DefaultCompanyOId')").toString();
			result.put("sdRates", getBfpDao().findBySQL(sql, true));
			
			sql = new StringBuilder("select lb.foid as oid,lb.fname as name,CAST(lx.fyearInterestRate as DECIMAL(10,2)) as yearInterestRate ").append("from TINTERESTTYPEMANAGE lb ")
					.append("LEFT JOIN TINTERESTMANAGE lx ON lx.finteresttype=lb.foid ")
					.append("where lb.fwhetherAmass=1 and (lb.fCompanyOid=")
					.append("(select TOP(1) fCompanyOid from tproject where foid='").append(String.valueOf(pro).replace("'", "''")).append("') or lb.fCompanyOid='_DefaultCompanyOId')").toString();
			result.put("gjjRates", getBfpDao().findBySQL(sql, true));
		}else if("result".equals(classCode)){
			double sfk = 0;
			double zhk = 0;
			double zlx = 0;
			double sdzlx = 0;
			double gjjzlx = 0;
			int sdyjhk = 0;
			int gjjyjhk = 0;
			DecimalFormat df = new DecimalFormat("0.00");
			
			List baseLs = new ArrayList();
			Map m = null;
			// A missing amount defaults to 0. Non-numeric text throws NumberFormatException.
			double room_amount = Double.parseDouble(conds.get("roomAmount")==null?"0":conds.get("roomAmount").toString());
			m = new HashMap();
			m.put("key", "房屋总价");
			m.put("value", String.valueOf((int)room_amount)+" 元");
			
			baseLs.add(m);
			
			double zk = Double.parseDouble(conds.get("zk")==null?"0":conds.get("zk").toString());
			m = new HashMap();
			m.put("key", "折后总价");
			// zk is a percentage. For example, 1,000,000 × 95 / 100 gives 950000. The int cast
			// truncates fractions.
			m.put("value", String.valueOf((int)((room_amount)*zk/100.0))+" 元");
			
			baseLs.add(m);
			
			double dkze = Double.parseDouble(conds.get("dkze")==null?"0":conds.get("dkze").toString());
			m = new HashMap();
			m.put("key", "首付款");
			// The down payment is the discounted total minus the loan total, e.g. 950000 − 600000
			// = 350000.
			m.put("value", String.valueOf((int)((room_amount)*zk/100.0-dkze))+" 元");
			
			baseLs.add(m);
			
			String fkfs = (String)conds.get("fkfs");
			String jxfs = (String)conds.get("jxfs");
			
			m = new HashMap();
			m.put("key", "贷款总额");
			// The amount is shown in units of 10,000 with two decimals, e.g. 600000 becomes
			// "60.00".
			m.put("value", String.valueOf(df.format(dkze/10000.0))+" 万元");
			
			baseLs.add(m);
			
			
			double sdze = Double.parseDouble(conds.get("sdze")==null?"0":conds.get("sdze").toString());
			m = new HashMap();
			m.put("key", "商贷总额");
			m.put("value", String.valueOf(df.format(sdze/10000.0))+" 万元");
			
			baseLs.add(m);
			
			String sn = (String)conds.get("sdnx");
			// An empty or missing term counts as 0 years.
			int sdnx = Integer.parseInt(StringUtils.isEmpty(sn)?"0":sn);
			
			double sdlv =Double.parseDouble(conds.get("sdlv")==null?"0":conds.get("sdlv").toString());
			
			double gjjze = Double.parseDouble(conds.get("gjjze")==null?"0":conds.get("gjjze").toString());
			
			m = new HashMap();
			m.put("key", "公积金总额");
			m.put("value", String.valueOf(df.format(gjjze/10000.0))+" 万元");
			
			baseLs.add(m);
			
			String gn = (String)conds.get("gjjnx");
			int gjjnx = Integer.parseInt(StringUtils.isEmpty(gn)?"0":gn);
			
			double gjjlv = Double.parseDouble(conds.get("gjjlv")==null?"0":conds.get("gjjlv").toString());
			
			if("3".equals(fkfs) || "5".equals(fkfs)){
				Map sdConds = new HashMap();
				// loanFormulaInfo receives the principal in units of 10,000, not the raw amount.
				sdConds.put("amount", sdze/10000.0);
				sdConds.put("year", sdnx);
				sdConds.put("interestRate", sdlv);
				Map sd = loanFormulaInfo(jxfs, sdConds);
				sdzlx = Double.parseDouble(sd.get("interestTotal").toString());
				sd.put("zhkje", String.valueOf((int)(sdze+sdzlx))+" 元");
				sd.put("interestTotal", String.valueOf((int)sdzlx)+" 元");
				// The monthly average is (principal + total interest) / 12 / years. For example,
				// (600000 + 200000) / 12 / 20 = 3333.33, which truncates to 3333.
				sdyjhk = (int)((sdze+sdzlx)/12.0/sdnx);
				sd.put("sdyjhk", String.valueOf(sdyjhk)+" 元");
				result.put("sdInfos", sd);
			}
			
			if("4".equals(fkfs) || "5".equals(fkfs)){
				Map gjjConds = new HashMap();
				gjjConds.put("amount", gjjze/10000.0);
				gjjConds.put("year", gjjnx);
				gjjConds.put("interestRate", gjjlv);
				Map gjj = loanFormulaInfo(jxfs, gjjConds);
				gjjzlx = Double.parseDouble(gjj.get("interestTotal").toString());
				gjj.put("zhkje", String.valueOf((int)(gjjze+gjjzlx))+" 元");
				gjj.put("interestTotal", String.valueOf((int)gjjzlx)+" 元");
				gjjyjhk = (int)((gjjze+gjjzlx)/12.0/gjjnx);
				gjj.put("gjjyjhk", String.valueOf(gjjyjhk)+" 元");
				result.put("gjjInfos", gjj);
			}
			
			// The total repayment is the loan total plus interest from whichever parts were
			// computed; a part that was skipped contributes 0.
			zhk = dkze+sdzlx+gjjzlx;
			m = new HashMap();
			m.put("key", "总还款金额");
			m.put("value", String.valueOf((int)zhk)+"元");
			
			m = new HashMap();
			m.put("key", "总利息");
			m.put("value", String.valueOf((int)(sdzlx+gjjzlx))+" 元");
			
			baseLs.add(m);
			
			m = new HashMap();
			m.put("key", "月均还款");
			// The combined monthly average is the sum of the already-truncated per-loan values.
			m.put("value", String.valueOf(sdyjhk+gjjyjhk)+" 元");
			
			baseLs.add(m);
			
			result.put("baseInfo", baseLs);
		
		}
		return result;
	}

}
