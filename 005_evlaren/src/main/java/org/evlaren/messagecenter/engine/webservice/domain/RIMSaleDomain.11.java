package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class RIMSaleDomain extends WSBaseDomain {

	private List<String> saleHomeLists = null;

	/**
	 * 获取销售预览信息
	 * @param conds project 项目oid 多个用","分割,为空表示 参看项目权限,包括市场项目和分销项目
	 * sales 销售人oid 多个用","分割,为null 或者 为"" 表示 参看群组权限,包括 个人和业务组
	 * saleGroup 销售组oid 多个用","分割,为null 或者 为"" 表示 参看个人权限
	 *  业务类型 0(默认)|为空 代表 商办,1 代表 别墅公寓,2 代表 出租 Valid Values: 0|1|2 name: rentalType required:
	 * false
	 * @return 销售首页统计数据
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public Map getSaleHome(Map conds) throws BfpException {

		Map result = new HashMap();

		List lsResult = new ArrayList();

		String pros = (String) conds.get("project");// 项目
		String sales = (String) conds.get("sales");// 销售员
		String saleGroups = (String) conds.get("saleGroup");// 销售组
		String formats = (String) conds.get("format");// 物业形式
		String startDate = (String) conds.get("startDate");// 开始日期
		String endDate = (String) conds.get("endDate");// 结束日期

		// 单引号转义，避免拼接 SQL 时被注入
		pros = pros == null ? null : pros.replace("'", "''");
		sales = sales == null ? null : sales.replace("'", "''");
		saleGroups = saleGroups == null ? null : saleGroups.replace("'", "''");
		formats = formats == null ? null : formats.replace("'", "''");
		startDate = startDate == null ? null : startDate.replace("'", "''");
		endDate = endDate == null ? null : endDate.replace("'", "''");

		if (StringUtils.isEmpty(startDate)) {
			startDate = "1900-01-01";
		}
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));// 获取当前年

		String nowDate = year + "-12-31";// 获取当前12/31日期

		if (nowDate.equals(endDate) || StringUtils.isEmpty(endDate)) {
			endDate = "2500-01-01";
		}
		List<String> ps = new ArrayList<String>();
		String sql = null;
		String type = null;
		if (StringUtils.isEmpty(pros)) {

			pros = "";
			sql = "select distinct  fOid as oid,fName as name from TPROJECT  "
					+ "where (FMARKETING=1 or FTENANTRY=1) and 1=dbo.checkProjectAuthorize('" + getUser().getCode()
					+ "',foid)";
			List<Map> projects = getBfpDao().findBySQL(sql, true);
			Map o = null;
			for (Iterator it = projects.iterator(); it.hasNext();) {
				o = (Map) it.next();
				String pro = (String) o.get("oid");
				if (!StringUtils.isEmpty(pro)) {
					pros += "'" + pro + "',";
					ps.add(pro);
				}
			}
			if (pros.length() > 0) {// 去掉最后一个 ","
				pros = pros.substring(0, pros.length() - 1);
			}
		} else {
			String[] pss = pros.split(",");
			Collections.addAll(ps, pss);
			pros = pros.replaceAll(",", "','");
			pros = "'" + pros + "'";
		}
		if (StringUtils.isEmpty(pros)) {
			pros = "''";
		}
		if (!StringUtils.isEmpty(saleGroups)) {
			saleGroups = saleGroups.replaceAll(",", "','");
			saleGroups = "'" + saleGroups + "'";
		}
		if (!StringUtils.isEmpty(formats)) {
			formats = formats.replaceAll(",", "','");
			formats = "'" + formats + "'";
		} else {
			String defaultFormat = SystemParametersUtil.getInstance().getValue("defaultFormats");
			if (StringUtils.isEmpty(defaultFormat) || "全部".equals(defaultFormat)) {
				formats = "";
			} else {
				formats = "";
				sql = "select foid as oid,fname as name from TPROPERTYTYPE where fname in ('"
						+ defaultFormat.replaceAll(",", "','") + "')";
				List<Map> ls = getBfpDao().findBySQL(sql, true);
				Map m = null;
				for (Iterator it = ls.iterator(); it.hasNext();) {
					m = (Map) it.next();
					formats += m.get("oid") + ",";
				}
				formats = formats.substring(0, formats.length() - 1).replaceAll(",", "','");
				formats = "'" + formats + "'";
			}
		}

		if (!StringUtils.isEmpty(sales) && !"".equals(sales)) {
			sales = sales.replaceAll(",", "','");
			sales = "'" + sales + "'";
		} else if (StringUtils.isEmpty(saleGroups)) {
			saleGroups = "";
			Map staffType = getStaffType();
			type = (String) staffType.get("type");
			if ("业务组".equals(type) && staffType.get("saleGroup") != null) {
				saleGroups = "";
				List<String> sgs = (List<String>) staffType.get("saleGroup");
				for (String it : sgs) {
					if (it != null) {
						saleGroups += "'" + it + "',";
					}
				}
				saleGroups = saleGroups.substring(0, saleGroups.length() - 1);
				saleGroups = "'" + saleGroups + "'";
			} else if ("个人".equals(type)) {
				sales = "'" + getUser().getStaff().getOid() + "'";
			}
		}

		String rentalType = (String) conds.get("rentalType");
		if (!"2".equals(rentalType)) {
			boolean isStaff = false;
			// 1人员 0项目
			String salePlanMode = SystemParametersUtil.getInstance().getValue("salePlanMode");
			if ("1".equals(salePlanMode)) {
				isStaff = true;
			}
			if (isStaff) {
				sql = "select cast(SUM(line.FSALESAMOUNT)/10000 as decimal(10,   2)) as money from tProjectSalesBudgetLine line "
						+ "left join (select foid as oid,CONVERT(datetime,CAST(FMONTH AS VARCHAR(10))+'-01-'+CAST(FYEAR AS VARCHAR(10)),101) as date, fproject as project from TPROJECTSALESBUDGET where FYEAR is not null and FMONTH is not null) parent "
						+ "on line.fParent=parent.Oid where parent.PROJECT in(" + pros + ")"
						+ (StringUtils.isEmpty(sales) ? "" : "and line.FSTAFF in(" + sales + ") ")
						+ " and ( '" + startDate + "'<= parent.date and parent.date <='" + endDate + "') ";
			} else {
				sql = "select cast(SUM(parent.FSALESAMOUNT)/10000 as decimal(10,   2)) as money from (select FSALESAMOUNT as FSALESAMOUNT,CONVERT(datetime,CAST(FMONTH AS VARCHAR(10))+'-01-'+CAST(FYEAR AS VARCHAR(10)),101) as date, fproject as project from TPROJECTSALESBUDGET where FYEAR is not null and FMONTH is not null ) parent where parent.PROJECT in("
						+ pros + ")" + " and ( '" + startDate + "'<= parent.date and parent.date <='" + endDate + "')";
			}

			List res = getBfpDao().findBySQL(sql, true);
			Map ma = (Map) res.get(0);

			BigDecimal planFinshMoney = null;
			double planMoney = 0;
			// 销售计划完成
			if (ma.get("money") != null) {
				planFinshMoney = (BigDecimal) ma.get("money");
				planMoney = Double.valueOf(planFinshMoney.toString());
			}

			if (isStaff) {
				sql = "select cast(SUM(line.FBACKAMOUNT)/10000 as decimal(10,   2)) as money from tProjectSalesBudgetLine line "
						+ "left join (select foid as oid,CONVERT(datetime,CAST(FMONTH AS VARCHAR(10))+'-01-'+CAST(FYEAR AS VARCHAR(10)),101) as date, fproject as project from TPROJECTSALESBUDGET where FYEAR is not null and FMONTH is not null) parent "
						+ "on line.fParent=parent.Oid where parent.PROJECT in(" + pros + ")"
						+ (StringUtils.isEmpty(sales) ? "" : "and line.FSTAFF in(" + sales + ") ")
						+ " and ( '" + startDate + "'<= parent.date and parent.date <='" + endDate + "') ";
			} else {
				sql = "select cast(SUM(parent.FBACKAMOUNT)/10000 as decimal(10,   2)) as money from (select FBACKAMOUNT as FBACKAMOUNT,CONVERT(datetime,CAST(FMONTH AS VARCHAR(10))+'-01-'+CAST(FYEAR AS VARCHAR(10)),101) as date, fproject as project from TPROJECTSALESBUDGET where FYEAR is not null and FMONTH is not null ) parent where parent.PROJECT in("
						+ pros + ")" + " and ( '" + startDate + "'<= parent.date and parent.date <='" + endDate + "')";
			}
			res = getBfpDao().findBySQL(sql, true);
			ma = (Map) res.get(0);

			BigDecimal planPaymentMoney = null;
			double planPayment = 0;
			// 回款额计划完成
			if (ma.get("money") != null) {
				planPaymentMoney = (BigDecimal) ma.get("money");
				planPayment = Double.valueOf(planPaymentMoney.toString());
			}
			// 获客
			List line = null;
			Map obj = null;
			String count = "0";
			String num1 = "0";
			String num2 = "0";
			// ---- 来电
			sql = "select COUNT (oppo.fOid) as count from TSALEOPPORUNITY oppo "
					+ "left join TVISITTYPE vt on vt.fOid =oppo.FobtainType "
					+ "where vt.FGETOPPORTUNITYTYPE= 1 and oppo.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and oppo.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.FSALES in(" + sales + ") ") + "and ('" + startDate
					+ " 00:00:00'<=oppo.FfirstDate and oppo.FfirstDate<='" + endDate + " 23:59:59') "
					+ "and vt.FGETOPPORTUNITYTYPE <> 5 ";

			List<Map> sl = getBfpDao().findBySQL(sql, true);
			if (sl != null && sl.size() > 0) {
				ma = sl.get(0);
				num1 = ma.get("count") != null ? ma.get("count") + "" : "0";
			}
			// ---去电
			sql = "select COUNT (trace.fOid) as count from TSALEOPPORUNITYTRACE trace "
					+ "left join TSALEOPPORUNITY oppo on oppo.fOid=trace.FSALEOPPORUNITY "
					+ "left join TFOLLOWTYPE vt on vt.fOid =trace.FTRACETYPENEW "
					+ "where vt.FGETOPPORTUNITYTYPE= 1 and oppo.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and oppo.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.FSALES in(" + sales + ") ") + "and ('" + startDate
					+ " 00:00:00'<=trace.FTRACEDATE and trace.FTRACEDATE<='" + endDate + " 23:59:59') "
					+ "and trace.FISNORMALTRACE=1";

			sl = getBfpDao().findBySQL(sql, true);
			if (sl != null && sl.size() > 0) {
				ma = sl.get(0);
				num2 = ma.get("count") != null ? ma.get("count") + "" : "0";
			}

			obj = new HashMap();
			obj.put("key", "来电/去电");
			obj.put("value", NumberFormat.getNumberInstance().format(Integer.valueOf(num1) + Integer.valueOf(num2)) + "  ( "
					+ NumberFormat.getNumberInstance().format(Integer.valueOf(num1)) + " / "
					+ NumberFormat.getNumberInstance().format(Integer.valueOf(num2)) + " ) 个");
			lsResult.add(obj);
			// ---来访----------------------
			sql = "select COUNT (oppo.fOid) as count from TSALEOPPORUNITY oppo "
					+ "left join TVISITTYPE vt on vt.fOid =oppo.FobtainType "
					+ "where vt.FGETOPPORTUNITYTYPE= 2 and oppo.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and oppo.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.FSALES in(" + sales + ") ") + "and ('" + startDate
					+ " 00:00:00'<=oppo.FfirstDate and oppo.FfirstDate<='" + endDate + " 23:59:59') "
					+ "and vt.FGETOPPORTUNITYTYPE <> 5 ";
			sl = getBfpDao().findBySQL(sql, true);
			if (sl != null && sl.size() > 0) {
				ma = (Map) sl.get(0);
				num1 = ma.get("count") != null ? ma.get("count") + "" : "0";
			}
			// ---去访----------------------
			sql = "select COUNT (trace.fOid) as count from TSALEOPPORUNITYTRACE trace "
					+ "left join TSALEOPPORUNITY oppo on oppo.fOid=trace.FSALEOPPORUNITY "
					+ "left join TFOLLOWTYPE vt on vt.fOid =trace.FTRACETYPENEW "
					+ "where vt.FGETOPPORTUNITYTYPE= 2 and oppo.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and oppo.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.FSALES in(" + sales + ") ") + "and ('" + startDate
					+ " 00:00:00'<=trace.FTRACEDATE and trace.FTRACEDATE<='" + endDate + " 23:59:59') "
					+ "and trace.FISNORMALTRACE=1";
			sl = getBfpDao().findBySQL(sql, true);
			if (sl != null && sl.size() > 0) {
				ma = (Map) sl.get(0);
				num2 = ma.get("count") != null ? ma.get("count") + "" : "0";
			}

			obj = new HashMap();
			obj.put("key", "来访/去访");
			obj.put("value",
					NumberFormat.getNumberInstance().format(Integer.valueOf(num1) + Integer.valueOf(num2)) + "  ( "
							+ NumberFormat.getNumberInstance().format(Integer.valueOf(num1)) + " / "
							+ NumberFormat.getNumberInstance().format(Integer.valueOf(num2)) + " ) 个");
			lsResult.add(obj);

			// 小订
			sql = "select count(booking.foid) as count,cast(sum(room.fbuildArea) as decimal(10,   2)) as buildArea,"
					+ "cast(sum(booking.FSUBSCRIPTION)/10000 as decimal(10,   2)) as money from TBOOKINGVOUCHER booking "
					+ "LEFT JOIN TROOM room on booking.FROOM=room.fOid "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =booking.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where booking.FPROJECT in(" + pros + ") and booking.fstatus=3 "
					+ "and booking.FBOOKINGSTATUS<>4 and booking.FBOOKINGSTATUS<>5 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and booking.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? " " : " and booking.fsales in(" + sales + ") ")
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and  ('" + startDate + "'<=booking.fvoucherdate and booking.fvoucherdate<='" + endDate + "')";

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "小订套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "小订面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "小订金额");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(2) != null ? line.get(2) : 0) + " 万");
				lsResult.add(obj);
			}

			BigDecimal finishMoney = null;
			String saleFinishMode = SystemParametersUtil.getInstance().getValue("saleFinishMode");
			// 认购信息
			sql = "select cast(sum(fcount) as decimal(10,   2)) as count,cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
					+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
					+ "(select salesLine.fsale as fsale,(sub.fsaleRoomAmount*salesLine.frate)/100 as fmoney,(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
					+ "(1*salesLine.frate)/100 as fcount from TSUBSCRIBESALESLINE salesLine "
					+ "left join TSUBSCRIBEV  sub  on salesLine.fparent =sub.foid "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in(" + pros + ") and sub.fstatus=3 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and salesLine.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? " " : " and salesLine.fsale in(" + sales + ") ")
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and  ('" + startDate + "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')) sum";

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "认购套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "认购面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "认购金额");
				if ("1".equals(saleFinishMode)) {
					finishMoney = (BigDecimal) line.get(2);
				}
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(2) != null ? line.get(2) : 0) + " 万");
				lsResult.add(obj);
			}

			// 签约信息
			String where = "";
			if (!"1900-01-01".equals(startDate)) {
				where = "and  ('" + startDate + "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')";
			}
			sql = "select cast(sum(fcount) as decimal(10,   2)) as count,cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
					+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
					+ "(select salesLine.fsale as fsale,(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as fmoney,(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
					+ "(1*salesLine.frate)/100 as fcount from TSALECONTRACTSALESLINE salesLine "
					+ "left join TSALECONTRACT  sub  on salesLine.fparent =sub.foid "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in(" + pros + ") and sub.fstatus=3 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and salesLine.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and salesLine.fsale in(" + sales + ") ")
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ") + where
					+ ") sum";

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "签约套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "签约面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "签约金额");
				if (!"1".equals(saleFinishMode) && isStaff) {
					finishMoney = (BigDecimal) line.get(2);
				}
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(2) != null ? line.get(2) : 0) + " 万");
				lsResult.add(obj);
			}

			// 按揭贷款（已送审/已面签）
			sql = "SELECT maintain.FCHILDTYPE type,cast(ISNULL(SUM(ISNULL(FBUSINESSMONEY,0) +"
					+ "ISNULL(FPUBLICFUNDMONEY,0)),0)/10000 as decimal(10,2)) money "
					+ "FROM THOUSEMORTGAGELOAN a,"
					+ "(SELECT FCONTRACT, MAX (loan.fCreateTime) createTime FROM "
					+ "THOUSEMORTGAGELOAN loan WHERE loan.fStatus = 3 and loan.fCreateTime <= '"
					+ endDate + "' and loan.fCreateTime >= '" + startDate + "' GROUP BY FCONTRACT) b,"
					+ "TSCHEDULEMAINTAIN maintain " + "WHERE a.fCreateTime = b.createTime "
					+ "AND a.FCONTRACT = b.FCONTRACT and a.FSERVICEFLOW = maintain.fOid group by maintain.FCHILDTYPE";
			sl = getBfpDao().findBySQLMap(sql, null);
			if (sl != null && !sl.isEmpty()) {
				for (int i = 0; i < sl.size(); i++) {
					Map item = sl.get(i);
					obj = new HashMap();
					Integer childType = (Integer) item.get("type");
					if (childType == 2) {
						obj.put("key", "已送审");
					} else if (childType == 3) {
						obj.put("key", "已面签");
					}
					obj.put("value", NumberFormat.getNumberInstance()
							.format(item.get("money") != null ? item.get("money") : 0) + " 万");
					lsResult.add(obj);
				}
			} else {
				obj = new HashMap();
				obj.put("key", "已送审");
				obj.put("value", "0 万");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "已面签");
				obj.put("value", "0 万");
				lsResult.add(obj);
			}
			// 定价
			sql = "select cast(SUM(FAMOUNT)/sum(FBUILDAREA) as DECIMAL(10,0)) as price from TROOM "
					+ "where FPROJECT in (" + pros + ") "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ")
					+ "and (FAMOUNT>0 and FAMOUNT is not null)";
			sl = getBfpDao().findBySQL(sql, true);
			Map r = sl.get(0);
			count = r.get("price") != null ? r.get("price") + "" : "0";
			// 未售
			sql = "select cast(SUM(FAMOUNT)/sum(FBUILDAREA) as DECIMAL(10,0)) as price from TROOM "
					+ "where FPROJECT in (" + pros + ") "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ")
					+ "and froomstatus in(1,2) and (FAMOUNT>0 and FAMOUNT is not null)";
			sl = getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			num1 = r.get("price") != null ? r.get("price") + "" : "0";

			obj = new HashMap();
			obj.put("key", "定价均价(累计/未售)");
			obj.put("value", "( " + NumberFormat.getNumberInstance().format(Double.valueOf(count)) + " / "
					+ NumberFormat.getNumberInstance().format(Double.valueOf(num1)) + " ) 元/㎡");
			lsResult.add(obj);
			// 销售
			String areaType = "FBUILDAREA";
			if (!pros.contains(",")) {// 单个项目的时候需要判断是否按套内面积计算
				sql = "select fname as name from TMENUMERATIONLITERAL where fMENUMERATIONTYPE='89080617183070210B' "
						+ "and fid=(select top(1) FCOMPLEMENTTYPE from TPROJECTSALEPARAMETER where FPROJECT=" + pros
						+ ")";
				sl = getBfpDao().findBySQL(sql, true);
				if (sl != null && sl.size() > 0) {
					r = sl.get(0);
					String at = (String) r.get("name");
					if (at != null && at.contains("套内")) {
						areaType = "FINNERAREA";
					}
				}
			}
			sql = "select cast(SUM(sub.FsaleRoomAmount)/sum(sub." + areaType + ") as DECIMAL(10,0)) as price "
					+ "from TSUBSCRIBEV sub "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in (" + pros + ") and sub.fstatus=3 "
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ "and (sub.FsaleRoomAmount>0 and sub.FsaleRoomAmount is not null)";

			sl = getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			count = r.get("price") != null ? r.get("price") + "" : "0";

			sql = "select cast(SUM(sub.FsaleRoomAmount)/sum(sub." + areaType + ") as DECIMAL(10,0)) as price "
					+ "from TSUBSCRIBEV sub "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in (" + pros + ") and sub.fstatus=3 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and  ('" + startDate + "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')"
					+ "and (sub.FsaleRoomAmount>0 and sub.FsaleRoomAmount is not null)";
			sl = getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			num1 = r.get("price") != null ? r.get("price") + "" : "0";
			obj = new HashMap();
			obj.put("key", "销售均价(累计/本期)");
			obj.put("value", "( " + NumberFormat.getNumberInstance().format(Double.valueOf(count)) + " / "
					+ NumberFormat.getNumberInstance().format(Double.valueOf(num1)) + " ) 元/㎡");
			lsResult.add(obj);
			// 应收款
			sql = "SELECT CAST(sum(wl.FShouldPayment)/10000 as DECIMAL(10,2)) as money  "
					+ "FROM TSERVICECOMEGOBOOK wl "
					+ " LEFT JOIN TSUBSCRIBEV h ON wl.fmclassnameoid = h.foid "
					+ "AND h.fstatus <> 7 "
					+ " LEFT JOIN TCUSTOMER cus ON wl.entityoid = cus.foid"
					+ " LEFT JOIN TORGUNIT g ON g.fOid = wl.fCompanyOid "
					+ " LEFT JOIN TPROJECT p ON p.fOid = wl.FPROJECT"
					+ " LEFT JOIN TROOM room ON room.foid = wl.FROOM "
					+ " LEFT JOIN TBUILDING bui ON room.fBUILDING = bui.foid "
					+ "LEFT JOIN TMONEYNAME mone ON mone.foid = wl.FmoneyName "
					+ " LEFT JOIN TSALEOPPORUNITY tsaleopporunity_ ON tsaleopporunity_.fOid = h.fsaleopporunity "

					+ " WHERE 1 = 1 " + "AND wl.fstatus <> 7 " + " AND p.foid in (" + pros + ")"

					+ " AND wl.fshouldpaymentdate >= '" + startDate + "'" + " AND wl.fshouldpaymentdate "
					+ " <='" + endDate + "'"

					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ (StringUtils.isEmpty(sales) ? ""
							: "and tsaleopporunity_.fsales in (" + sales + ") ")
					+ (StringUtils.isEmpty(saleGroups) ? ""
							: "and tsaleopporunity_.FSALEGROUP in(" + saleGroups + ") ");
			sl = getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			obj = new HashMap();
			obj.put("key", "应收款");
			obj.put("value", NumberFormat.getNumberInstance().format(r.get("money") != null ? r.get("money") : 0) + " 万");
			lsResult.add(obj);

			// 实收款
			sql = "select CAST(sum(famount)/10000 as DECIMAL(10,2)) as money from TSALEFINANCECOLLECTMAKELINE ";
			obj = new HashMap();
			sl = getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			BigDecimal finishPayment = new BigDecimal(r.get("money") != null ? r.get("money") + "" : "0");
			obj.put("key", "实收款");
			obj.put("value", NumberFormat.getNumberInstance().format(finishPayment) + " 万");
			lsResult.add(obj);

			// 总收款
			sql = "SELECT CAST(sum(wl.FShouldPayment)/10000 as DECIMAL(10,2)) as money  "
					+ "FROM TSERVICECOMEGOBOOK wl "
					+ " LEFT JOIN TSUBSCRIBEV h ON wl.fmclassnameoid = h.foid "
					+ "AND h.fstatus <> 7 "
					+ " LEFT JOIN TCUSTOMER cus ON wl.entityoid = cus.foid"
					+ " LEFT JOIN TORGUNIT g ON g.fOid = wl.fCompanyOid "
					+ " LEFT JOIN TPROJECT p ON p.fOid = wl.FPROJECT"
					+ " LEFT JOIN TROOM room ON room.foid = wl.FROOM "
					+ " LEFT JOIN TBUILDING bui ON room.fBUILDING = bui.foid "
					+ "LEFT JOIN TMONEYNAME mone ON mone.foid = wl.FmoneyName "
					+ " LEFT JOIN TSALEOPPORUNITY tsaleopporunity_ ON tsaleopporunity_.fOid = h.fsaleopporunity "

					+ " WHERE 1 = 1 " + "AND wl.fstatus <> 7 " + " AND p.foid in (" + pros + ")" + ""

					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ (StringUtils.isEmpty(sales) ? ""
							: "and tsaleopporunity_.fsales in (" + sales + ") ")
					+ (StringUtils.isEmpty(saleGroups) ? ""
							: "and tsaleopporunity_.FSALEGROUP in(" + saleGroups + ") ");

			sl = getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			obj = new HashMap();
			obj.put("key", "总收款");
			obj.put("value", NumberFormat.getNumberInstance().format(r.get("money") != null ? r.get("money") : 0) + " 万");
			lsResult.add(obj);

			if (!isStaff) {// 按项目计划时，需要重新获取认购或签约总额
				if ("1".equals(saleFinishMode)) {// 认筹
					sql = "select cast(sum(fcount) as decimal(10,   2)) as count,"
							+ "cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
							+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
							+ "(select salesLine.fsale as fsale,(sub.fsubscribeamount*salesLine.frate)/100 as fmoney,"
							+ "(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
							+ "(1*salesLine.frate)/100 as fcount from TSUBSCRIBESALESLINE salesLine "
							+ "left join TSUBSCRIBEV  sub  on salesLine.fparent =sub.foid "
							+ "left join TROOM  room  on room.foid =sub.froom "
							+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
							+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
							+ "where sub.FPROJECT in(" + pros + ") and sub.fstatus=3 "
							+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
							+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 " + "and  ('" + startDate
							+ "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')) sum";

				} else {// 签约额
					sql = "select cast(sum(fcount) as decimal(10,   2)) as count,"
							+ "cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
							+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
							+ "(select salesLine.fsale as fsale,(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as fmoney,"
							+ "(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
							+ "(1*salesLine.frate)/100 as fcount from TSALECONTRACTSALESLINE salesLine "
							+ "left join TSALECONTRACT  sub  on salesLine.fparent =sub.foid "
							+ "left join TROOM  room  on room.foid =sub.froom "
							+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
							+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
							+ "where sub.FPROJECT in(" + pros + ") " + (StringUtils.isEmpty(formats) ? ""
									: "and room.fPropertyType in(" + formats + ") ")
							+ "and sub.fstatus=3 " + "and firstvt.FGETOPPORTUNITYTYPE <> 5 " + "and  ('" + startDate
							+ "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')) sum";

				}
				sl = getBfpDao().findBySQL(sql, true);
				if (sl != null && sl.size() > 0) {
					Map m = sl.get(0);
					finishMoney = (BigDecimal) m.get("money");// 总的签约 || 认筹 总额
				}
				// 实收款
				sql = "select CAST(sum((mid.money*saleLine.frate/100))/10000 as DECIMAL(10,2)) as money from (select finaceline.fnowPayment as money ,subv.foid as oid "
						+ "from TFinanceCollectMakeLine finaceline "
						+ "LEFT JOIN TFINANCECOLLECTMAKE finace on finace.foid=finaceline.fparent "
						+ "LEFT JOIN TSERVICECOMEGOBOOK book on finaceline.FBOOKOID=book.foid "
						+ "LEFT JOIN TSUBSCRIBEVPAYPLANROOMLINE subLine on book.FMCLASSLINEOID=subLine.foid "
						+ "LEFT JOIN TSUBSCRIBEV subv on subv.foid=subLine.fparent left join TROOM  room  on room.foid =subv.froom left join TSALEOPPORUNITY  "
						+ ""
						+ "oppo on oppo.fOid =subv.fsaleOpporunity "
						+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
						+ "where '"
						+ startDate
						+ "' <=finace.fvoucherDate "
						+ "AND finace.fvoucherDate<='"
						+ endDate
						+ "'  and subv.fstatus=3  AND finace.fstatus=3 "
						+ " and subv.FPROJECT in ("
						+ pros
						+ ") "
						+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
						+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 " + "and book.FINEXPENSETYEP in (1,2,3,4,5,81)) mid "
						+ "LEFT JOIN TSUBSCRIBESALESLINE saleLine ON saleLine.fparent=mid.oid " + "where 1=1 ";

				sl = getBfpDao().findBySQL(sql, true);
				r = sl.get(0);
				finishPayment = new BigDecimal(r.get("money") != null ? r.get("money") + "" : "0");
			}

			sql = "select count(foid),cast(sum(FBUILDAREA) as decimal(10,   2)),cast(sum(FAMOUNT)/10000  as decimal(10,   2)) from TROOM "
					+ "where FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ");

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "总套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "总面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
			}
			// 未售
			String areaField = getAreaFieldNameByProject(((String) conds.get("project")));
			sql = "select COUNT(*) count,cast(sum(" + areaField + ") as decimal(10, 2)) area from TROOM "
					+ "where FPROJECT in(" + pros + ") and FROOMSTATUS = 2 "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ");

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "未售套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(lsResult.size() - 1, obj);
				obj = new HashMap();
				obj.put("key", "未售面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(lsResult.size(), obj);
			}

			sql = "select cast(sum(FAMOUNT)/10000  as decimal(10,   2)) as money from TROOM "
					+ "where FPROJECT in(" + pros + ") and FROOMSTATUS!=5 and FROOMSTATUS!=6 "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ");

			sl = getBfpDao().findBySQL(sql, true);
			Map m = sl.get(0);
			BigDecimal b1 = new BigDecimal(m.get("money") == null ? "0" : m.get("money") + "");
			// 计算总货值
			sql = "select cast(sum(amount)/10000  as decimal(10,   2)) as money,"
					+ "cast(sum(attach)/10000  as decimal(10,   2)) as attachMoney from("
					+ "select  CASE FWHETERCONTRACTCREATE WHEN 0 THEN FSUBSCRIBEAMOUNT ELSE FCONTRACTAMOUNT END AS amount, "
					+ "FATTACHEDAMOUNT as attach from TSUBSCRIBEV subv "
					+ "left join TROOM  room  on room.foid =subv.froom "
					+ "where subv.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and subv.fStatus=3) sub";
			sl = getBfpDao().findBySQL(sql, true);
			m = sl.get(0);
			BigDecimal b2 = new BigDecimal(m.get("money") == null ? "0" : m.get("money") + "");
			BigDecimal b3 = new BigDecimal(m.get("attachMoney") == null ? "0" : m.get("attachMoney") + "");
			double amount = b1.doubleValue() + b2.doubleValue() + b3.doubleValue();

			obj = new HashMap();
			obj.put("key", "总货值");
			obj.put("value", NumberFormat.getNumberInstance().format(Double.valueOf(String.format("%.2f", amount))) + " 万");
			lsResult.add(obj);

			sql = "select cast(sum(FAMOUNT)/10000  as decimal(10,   2)) as money from TROOM "
					+ "where FPROJECT in(" + pros + ") and FROOMSTATUS=2 "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ");

			sl = getBfpDao().findBySQL(sql, true);
			m = sl.get(0);
			BigDecimal b4 = new BigDecimal(m.get("money") == null ? "0" : m.get("money") + "");
			// 计算剩余价值
			obj = new HashMap();
			obj.put("key", "剩余货值");
			obj.put("value",
					NumberFormat.getNumberInstance().format(Double.valueOf(String.format("%.2f", b4.doubleValue()))) + " 万");
			lsResult.add(obj);

			// 累计
			sql = "select cast(sum(fcount) as decimal(10,   2)) as count,cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
					+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
					+ "(select salesLine.fsale as fsale,(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as fmoney,"
					+ "(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
					+ "(1*salesLine.frate)/100 as fcount from TSALECONTRACTSALESLINE salesLine "
					+ "left join TSALECONTRACT  sub  on salesLine.fparent =sub.foid "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in(" + pros + ") and sub.fstatus=3 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(saleGroups) 
							? "" : "and salesLine.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) 
							? "" : "and salesLine.fsale in(" + sales + ") ")
					+ (StringUtils.isEmpty(formats) 
							? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and  (sub.fvoucherdate<='" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "')) sum";

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "累计签约套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "累计签约面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "累计签约金额");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(2) != null ? line.get(2) : 0) + " 万");
				lsResult.add(obj);
			}

			sql = "select CAST(sum((mid.money*saleLine.frate/100))/10000 as DECIMAL(10,2)) as money from (select finaceline.fnowPayment as money ,subv.foid as oid "
					+ "from TFinanceCollectMakeLine finaceline "
					+ "LEFT JOIN TFINANCECOLLECTMAKE finace on finace.foid=finaceline.fparent "
					+ "LEFT JOIN TSERVICECOMEGOBOOK book on finaceline.FBOOKOID=book.foid "
					+ "LEFT JOIN TSUBSCRIBEVPAYPLANROOMLINE subLine on book.FMCLASSLINEOID=subLine.foid "
					+ "LEFT JOIN TSUBSCRIBEV subv on subv.foid=subLine.fparent "
					+ "left join TROOM  room  on room.foid =subv.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =subv.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE  "
					+ "and subv.FPROJECT in (" + pros + ") "
					+ (StringUtils.isEmpty(formats) 
							? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 " 
					+ "and book.FINEXPENSETYEP in (1,2,3,4,5,81)) mid "
					+ "LEFT JOIN TSUBSCRIBESALESLINE saleLine ON saleLine.fparent=mid.oid " + "where 1=1 "
					+ (StringUtils.isEmpty(sales) 
							? "" : "and saleLine.fsale in (" + sales + ") ")
					+ (StringUtils.isEmpty(saleGroups) 
							? "" : "and saleLine.FSALEGROUP in(" + saleGroups + ") ");

			obj = new HashMap();
			sl = getBfpDao().findBySQL(sql, true);

			r = (Map) sl.get(0);
			BigDecimal totalFinishPayment = new BigDecimal(r.get("money") != null ? r.get("money") + "" : "0");

			obj.put("key", "累计回款金额");
			obj.put("value", NumberFormat.getNumberInstance().format(totalFinishPayment) + " 万");
			lsResult.add(obj);

			// 按界面配置过滤显示项
			try {
				Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
				saleHomeLists = (List<String>) uiConfig.get("saleHomeList");
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (saleHomeLists == null) {
				// 如果未配置默认显示所有
				saleHomeLists = new ArrayList<String>();
				Collections.addAll(saleHomeLists, saleLists);
			}

			Iterator<Map> it = lsResult.iterator();
			while (it.hasNext()) {
				Map item = it.next();
				String key = (String) item.get("key");
				if (!saleHomeLists.contains(key)) {
					it.remove();
				}
			}

			// 最终结果
			result.put("saleDate", lsResult);

			result.put("salePlan", NumberFormat.getNumberInstance().format(Double.valueOf(String.format("%.2f", planMoney))));
			result.put("saleFinish", NumberFormat.getNumberInstance()
					.format(Double.valueOf(String.format("%.2f", finishMoney == null ? 0.0 : finishMoney))));
			result.put("paymentPlan",
					NumberFormat.getNumberInstance().format(Double.valueOf(String.format("%.2f", planPayment))));
			result.put("paymentFinish", NumberFormat.getNumberInstance()
					.format(Double.valueOf(String.format("%.2f", finishPayment == null ? 0.0 : finishPayment))));
			double finishMon = 0;
			if (finishMoney != null) {
				finishMon = Double.valueOf(finishMoney.toString());
			}
			String va = String.format("%.4f", planMoney == 0 ? 0 : finishMon / planMoney);
			result.put("completionRate", va);
			result.put("rateValue", String.format("%.2f", planMoney == 0 ? 0 : ((finishMon * 100) / planMoney)) + "%");
			va = String.format("%.4f",
					planPayment == 0 ? 0 : Double.valueOf(finishPayment.toString()) / planPayment);
			result.put("paymentRate", va);
		} else {
			// 出租：在租面积、空置面积、空置率、租金等

			sql = "select CAST(SUM(rentArea * DATEDIFF(DAY, startdate, enddate))/"
					+ "DATEDIFF(DAY, '2016-02-01', '2017-02-01') as DECIMAL(10,0)) as rentArea from "
					+ "(select oid as oid ,rentArea as rentArea,"
					+ "CASE WHEN startdate>'" + startDate + "'THEN startdate ELSE '" + startDate + "' end as startdate,"
					+ "CASE WHEN enddate<'" + endDate + "'THEN enddate ELSE '" + endDate
					+ "' end as enddate  FROM"
					+ "(select signLine.foid as oid,signLine.FCURRENTRENTAREA as rentArea,rentSign.project as project,startdate as startdate,enddate as enddate  from "
					+ "THOUSEDETAIL signLine "
					+ "LEFT JOIN (SELECT foid as oid,fproject as project,fStatus as status, "
					+ "FAVAILABLEDATE as startDate,CASE WHEN (FCLOSEDATE is not null "
					+ "and FCLOSEDATE< FINAVAILABLEDATE) THEN FCLOSEDATE ELSE FINAVAILABLEDATE "
					+ "END as endDate from TRENTSIGNNING ) rentSign on rentSign.oid=signLine.fparent "
					+ "where rentSign.project in (" + pros + ") "
					+ "and (rentSign.startdate BETWEEN '" + startDate + "' and '" + endDate + "' "
					+ "or rentSign.enddate BETWEEN '" + startDate + "' and '" + endDate + "')"
					+ "and rentSign.status not IN(1,2)) ht) sumHt;";

			List rs = getBfpDao().findBySQL(sql, true);
			Map item = null;
			double rent = 0;
			double total = 0;
			double empty = 0;
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				rent = Double.valueOf(item.get("rentArea") != null ? (item.get("rentArea") + "") : "0");
			}

			sql = "SELECT CAST(SUM(frentarea) as DECIMAL(10,0)) as total from TROOM where FPROJECT in(" + pros
					+ ") and fRentStatus in (2,3,5)";
			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				total = Double.valueOf(item.get("total") != null ? (item.get("total") + "") : "0");
			}
			empty = total - rent;
			result.put("rentArea", NumberFormat.getNumberInstance().format(((int) rent)));
			result.put("emptyArea", NumberFormat.getNumberInstance().format(((int) empty)));
			result.put("emptyRate", String.format("%.4f", empty / total));
			// 租金
			sql = "select cast(SUM(book.FSHOULDPAYMENT)/10000 as DECIMAL(10,2)) as money from TSERVICECOMEGOBOOK "
					+ "book LEFT JOIN TMONEYNAME moneyName on book.FMONEYNAME= moneyName.foid "
					+ "LEFT JOIN TRENTSIGNNING sign on book.FMCLASSNAMEOID=sign.foid "
					+ "where moneyName.FINEXPENSEPROPERTY="
					+ "(select cast(fid as INTEGER) as id from TMENUMERATIONLITERAL where "
					+ "fmenumerationtype='011302220918187002' and fname ='租金') "
					+ "and book.fproject in (" + pros + ") "
					+ "and (book.FSHOULDPAYMENTDATE BETWEEN '" + startDate + "' and '" + endDate + "') "
					+ (StringUtils.isEmpty(sales) ? "" : "and sign.fsaleman in(" + sales + ")");

			rs = getBfpDao().findBySQL(sql, true);
			double rentMoney = 0;
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				rentMoney = item.get("money") != null ? Double.valueOf(item.get("money") + "") : 0;
			}
			result.put("rentMoney", NumberFormat.getNumberInstance().format(rentMoney));

			// 出租套数签约面积
			sql = "select cast(SUM(line.rentArea) as DECIMAL(10,0)) as signArea,COUNT(sign.foid) as count "
					+ "from TRENTSIGNNING sign LEFT JOIN "
					+ "(SELECT sum(FCURRENTRENTAREA) as rentArea,fparent as parent from THOUSEDETAIL GROUP BY fparent) line "
					+ "on sign.foid=line.parent where sign.fproject in(" + pros + ") "
					+ "and (sign.fsignDate BETWEEN '" + startDate + "' and '" + endDate + "') "
					+ (StringUtils.isEmpty(sales) ? "" : "and sign.fsaleMan in (" + sales + ")");

			rs = getBfpDao().findBySQL(sql, true);
			int count = 0;
			double signArea = 0;
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				count = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
				signArea = item.get("signArea") != null ? Double.valueOf(item.get("signArea") + "") : 0;
			}

			result.put("signCount", NumberFormat.getNumberInstance().format(count));
			result.put("signArea", NumberFormat.getNumberInstance().format(((int) signArea)));

			// 总盘房量，新增房量
			sql = "select count(room.foid) as count from TROOM room "
					+ "left join tproject pro on pro.foid=room.fproject "
					+ "where room.fproject in (" + pros + ") "
					+ "and pro.FTENANTRY = 1 ";

			int totalRooms = 0;// 总盘房量
			int newRooms = 0;// 新增房量

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				totalRooms = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}

			sql = "select count(room.foid) as count from TROOM room "
					+ "left join tproject pro on pro.foid=room.fproject "
					+ "where room.fproject in (" + pros + ") "
					+ "and pro.FTENANTRY = 1 "
					+ "and (room.fcreatetime BETWEEN '" + startDate + "' and '" + endDate + "')";

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				newRooms = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}
			result.put("totalRoom", totalRooms);
			result.put("newRoom", newRooms);

			// 总客户量 新增客户量
			sql = "select count(foid) as count from TSALEOPPORUNITY where fproject in (" + pros + ") "
					+ (StringUtils.isEmpty(sales) ? "" : "and fsales in(" + sales + ")");

			int totalCustomer = 0;
			int newCustomer = 0;

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				totalCustomer = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}

			sql = "select count(foid) as count from TSALEOPPORUNITY where fproject in (" + pros + ") "
					+ "and (ffirstdate BETWEEN '" + startDate + "' and '" + endDate + "') "
					+ (StringUtils.isEmpty(sales) ? "" : "and fsales in(" + sales + ")");

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				newCustomer = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}
			result.put("totalCustomer", totalCustomer);
			result.put("newCustomer", newCustomer);

			// 签约到期
			sql = "select COUNT(foid) as count from (select foid as foid,fproject as fproject ,fsaleman as fsales,"
					+ "DATEADD(DAY, (select max(FCONTRACTEXPIRATIONDAYS) from TRENTPROPERTYCONFIG) , FINAVAILABLEDATE) as enddate from TRENTSIGNNING) sign "
					+ "where sign.fproject in (" + pros + ") " + "and (sign.enddate BETWEEN '" + startDate
					+ "' and '" + endDate + "') "
					+ (StringUtils.isEmpty(sales) ? "" : "and sign.fsales in (" + sales + ") ");

			int signUpDateCount = 0;

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				signUpDateCount = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}

			result.put("signUpDateCount", NumberFormat.getNumberInstance().format(signUpDateCount));

			// 新增分配
			sql = "select COUNT(distribute.foid) as count from TSALEOPPORUNITYDISTRIBUTE distribute "
					+ "LEFT JOIN TSALEOPPORUNITY oppo ON oppo.foid=distribute.fsaleopporunity "
					+ "where distribute.FNEWPROJECT in (" + pros + ") "
					+ (StringUtils.isEmpty(sales) ? "" : "and distribute.FNEWSALEMAN in (" + sales + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.fsales in(" + sales + ") ")
					+ "and (distribute.FDISTRIBUTEDATE BETWEEN '" + startDate + "' and '" + endDate + "')";

			int newDistribute = 0;

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				newDistribute = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}
			result.put("newDistribute", NumberFormat.getNumberInstance().format(newDistribute));
		}

		return result;
	}

}
