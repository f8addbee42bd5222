package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.marketingpromotion.domain.ProjectSalePlanDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class RIMSaleDomain extends WSBaseDomain {


	public Map getProjectSaleReport(Map<String, String> conds) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -15);
		String beginDate = "";

		c = Calendar.getInstance();
		c.add(Calendar.YEAR, 5);
		String endDate = "";

		String dateType = StringUtils.isEmpty(conds.get("dateType")) ? "" : conds.get("dateType");

		String projectOid = conds.get("project");
		String companyOid = conds.get("company");
		if (StringUtils.isEmpty(companyOid)) {
			companyOid = conds.get("companyOid");
		}

		List cps = this.getBfpDao().findBySQL(
				new StringBuilder("select foid oid from TProject where fcompanyOid='").append(sqlText(companyOid)).append("'")
						.toString(), true);
		CompanyVO com = (CompanyVO) this.findByPrimaryKey("CompanyVO", companyOid);
		List childcs = this.getBfpDao().findBySQL(
				new StringBuilder("select foid oid from TORGUNIT where FSTRUID like '").append(com.getStruId())
						.append("%' and FTYPE=1").toString(), true);
		if (cps.isEmpty() && childcs.size() > 0) {
			companyOid = null;
			conds.put("company", null);
			if (StringUtils.isEmpty(projectOid)) {
				String coms = CollectionUtils.toString(childcs, "oid");

				String sql = new StringBuilder()
						.append("select fOid as oid,fName as name from TPROJECT where FMARKETING=1")
						.append(" and 1=dbo.checkProjectAuthorize('").append(this.getUser().getCode())
						.append("',foid) ").append("and fcompanyOid in ('").append(coms.replaceAll(",", "','"))
						.append("')").append(" order by fcode").toString();
				List projectList = this.getBfpDao().findBySQL(sql, true);
				projectOid = CollectionUtils.toString(projectList, "oid");
			}
		}

		List projectList = new ArrayList();
		if (StringUtils.isEmpty(projectOid)) {
			String sql = new StringBuilder().append("select fOid as oid,fName as name from TPROJECT where FMARKETING=1")
					.append(" and 1=dbo.checkProjectAuthorize('").append(this.getUser().getCode())
					.append("',foid) order by fcode").toString();
			projectList = this.getBfpDao().findBySQL(sql, true);
			projectOid = CollectionUtils.toString(projectList, "oid");
		} else {
			String sql = new StringBuilder()
					.append("select fOid as oid,fName as name from TPROJECT where FMARKETING=1 and foid in ")
					.append(StringUtils.commaStrToSqlInValue(projectOid)).append(" order by fcode").toString();
			projectList = this.getBfpDao().findBySQL(sql, true);
			projectOid = CollectionUtils.toString(projectList, "oid");
		}

		// 取项目最早日期所在年初、当年年末及最大计划日期
		String dateSql = new StringBuilder().append(
				"Select (Convert(varchar,DATEPART(yy,Min(beginDate))) + '-01-01') as beginDate,(Convert(varchar,DATEPART(yy,GETDATE())) + '-12-31') as endDate,")
				.append("(Select Convert(varchar,Max(FPLANDATE),23) From TSalePayPlan Where fproject in ")
				.append(StringUtils.commaStrToSqlInValue(projectOid)).append(") as planDateEnd ")
				.append(" From ( ")
				.append("\tSelect Min(ISNULL(FFOUNDDATE,fVoucherDate)) as beginDate from TPROJECT Where fOid in ")
				.append(StringUtils.commaStrToSqlInValue(projectOid)).append(" ").append("\tUnion All ")
				.append("\tSelect Min(FFIRSTDATE) as beginDate from TSALEOPPORUNITY Where FPROJECT in ")
				.append(StringUtils.commaStrToSqlInValue(projectOid)).append(" ").append(") A").toString();

		List dateList = this.getBfpDao().findBySQL(dateSql, true);
		String tempDateStr = "";
		if (dateList != null && !dateList.isEmpty()) {
			Map dateitem = (Map) dateList.get(0);
			String beginDateStr = (String) dateitem.get("beginDate");
			String endDateStr = (String) dateitem.get("endDate");
			tempDateStr = (String) dateitem.get("planDateEnd");

			beginDate = StringUtils.isEmpty(conds.get("beginDate")) ? beginDateStr : conds.get("beginDate");
			endDate = StringUtils.isEmpty(conds.get("endDate")) ? endDateStr : conds.get("endDate");
		} else {
			beginDate = StringUtils.isEmpty(conds.get("beginDate"))
					? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())
					: conds.get("beginDate");
			endDate = StringUtils.isEmpty(conds.get("endDate"))
					? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())
					: conds.get("endDate");
		}

		boolean isDetail = !StringUtils.isEmpty(conds.get("detail"));// 明细报表

		String oppor = "";
		String sale = "";
		String sale1 = "";
		String fin = "";

		String opporz = "";
		String salez = "";
		String sale1z = "";
		String finz = "";

		oppor += StringUtils.isEmpty(beginDate) ? "" : new StringBuilder(" and sale.ffirstDate>='").append(sqlText(beginDate))
				.append("'").toString();
		opporz = StringUtils.isEmpty(endDate) ? "" : new StringBuilder(" and sale.ffirstDate<='").append(sqlText(endDate))
				.append("'").toString();
		oppor += opporz;

		sale += StringUtils.isEmpty(beginDate) ? "" : new StringBuilder(" and sale.fHandleDate>='").append(sqlText(beginDate))
				.append("'").toString();
		salez = StringUtils.isEmpty(endDate) ? "" : new StringBuilder(" and sale.fHandleDate<='").append(sqlText(endDate))
				.append("'").toString();
		sale += salez;

		sale1 += StringUtils.isEmpty(beginDate)
				? ""
				: new StringBuilder(" and line.FCOLLECTIONDATE>='").append(sqlText(beginDate)).append("'").toString();
		sale1z = StringUtils.isEmpty(endDate) ? ""
				: new StringBuilder(" and line.FCOLLECTIONDATE<='").append(sqlText(endDate)).append("'").toString();
		sale1 += sale1z;

		fin += StringUtils.isEmpty(beginDate) ? ""
				: new StringBuilder(" and sale.FPLANDATE>='").append(sqlText(beginDate)).append("'").toString();
		if (StringUtils.isNotEmpty(tempDateStr)) { // 以计划日期截止为主，包括计划日期大于当前考核日期时
			finz = StringUtils.isEmpty(tempDateStr) ? ""
					: new StringBuilder(" and sale.FPLANDATE<='").append(tempDateStr).append("'").toString();
		} else {
			finz = StringUtils.isEmpty(endDate) ? ""
					: new StringBuilder(" and sale.FPLANDATE<='").append(sqlText(endDate)).append("'").toString();
		}
		fin += finz;

		Map reportData = getReportDateTitles(beginDate, endDate, dateType);
		String[] dateTitles = (String[]) reportData.get("dateTitles");
		Map<String, String> dateRange = (Map<String, String>) reportData.get("dateRange");

		String date1 = dateRange.get("date1");
		String date2 = dateRange.get("date2");

		String oppors = "";
		String sales = "";
		String sale1s = "";
		String fins = "";

		if (StringUtils.isNotEmpty(date1) && StringUtils.isNotEmpty(date2)) {
			oppors = new StringBuilder(" and sale.ffirstDate>='").append(sqlText(date1)).append("' and  sale.ffirstDate<='")
					.append(sqlText(date2)).append("' ").toString();

			sales = new StringBuilder(" and sale.fHandleDate>='").append(sqlText(date1)).append("' ")
					.append(" and sale.fHandleDate<='").append(sqlText(date2)).append("'").toString();

			sale1s = new StringBuilder(" and line.FCOLLECTIONDATE>='").append(sqlText(date1)).append("' ")
					.append(" and line.FCOLLECTIONDATE<='").append(sqlText(date2)).append("'").toString();

			fins = new StringBuilder(" and sale.FPLANDATE>='").append(sqlText(date1)).append("' ")
					.append(" and sale.FPLANDATE<='").append(sqlText(date2)).append("'").toString();
		}

		List sectionList = new ArrayList();
		try {
			Map uiConfig = Jacksons.FileToObj("ui_app/**/SalesReport.json", Map.class);
			sectionList = (List) uiConfig.get("指标分类");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		String[] salePlan = { "计划", "实际" };

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtils.StringToDate(beginDate, "yyyy-MM-dd"));
		int beginMonth = calendar.get(Calendar.MONTH) + 1;
		int beginYear = calendar.get(Calendar.YEAR);
		int beginDay = calendar.get(Calendar.DAY_OF_MONTH);

		calendar.setTime(DateUtils.StringToDate(endDate, "yyyy-MM-dd"));
		int endMonth = calendar.get(Calendar.MONTH) + 1;
		int endYear = calendar.get(Calendar.YEAR);
		int endDay = calendar.get(Calendar.DAY_OF_MONTH);

		/*
		 * 每个年度需加和的计划月份列：开始年度从开始月份起，结束年度到结束月份止，中间年度取1月到12月
		 */
		int currentYear = endYear;
		int fromYear = beginYear;
		int fromMonth = beginMonth;
		int toYear = endYear;
		int toMonth = endMonth;
		Map<String, String> monthColValueMap = new HashMap();
		for (int year = beginYear; year <= currentYear; year++) {
			String monthColValue = "";
			if (year == beginYear && year < currentYear) {
				for (int j = beginMonth; j <= 12; j++) {
					monthColValue += (j > 9 ? new StringBuilder("isnull(fm").append(j).append(",0.00)+").toString()
							: new StringBuilder("isnull(fm0").append(j).append(",0.00)+").toString());
				}
			} else if (year == beginYear && year == currentYear) {
				for (int j = beginMonth; j <= endMonth; j++) {
					monthColValue += (j > 9 ? new StringBuilder("isnull(fm").append(j).append(",0.00)+").toString()
							: new StringBuilder("isnull(fm0").append(j).append(",0.00)+").toString());
				}
			} else if (year > beginYear && year == currentYear) {
				for (int j = 1; j <= endMonth; j++) {
					monthColValue += (j > 9 ? new StringBuilder("isnull(fm").append(j).append(",0.00)+").toString()
							: new StringBuilder("isnull(fm0").append(j).append(",0.00)+").toString());
				}
			} else if (year > beginYear && year < currentYear) {
				for (int j = 1; j <= 12; j++) {
					monthColValue += (j > 9 ? new StringBuilder("isnull(fm").append(j).append(",0.00)+").toString()
							: new StringBuilder("isnull(fm0").append(j).append(",0.00)+").toString());
				}
			}
			if (monthColValue.endsWith("+")) {
				monthColValue = monthColValue.substring(0, monthColValue.length() - 1);
			}
			monthColValueMap.put(String.valueOf(year), monthColValue);
		}

		Map reportResult = new HashMap();
		List newResult = new ArrayList();
		reportResult.put("saleData", newResult);

		if (isDetail) {// 明细报表
			if (sectionList != null) {
				for (int k = 0; k < projectList.size(); k++) {
					Map pro = (Map) projectList.get(k);
					String project = StringUtils.commaStrToSqlInValue((String) pro.get("oid"));
					Map mp = new LinkedHashMap();
					newResult.add(mp);
					mp.put("projectOid", ((Map) pro).get("oid"));
					mp.put("projectName", ((Map) pro).get("name"));

					List sectionInfo = new ArrayList();
					mp.put("sectionInfo", sectionInfo);

					for (String dateTitle : dateTitles) {
						String[] tempTitles = dateTitle.split("&");
						String realTitle = tempTitles[0];
						String one = tempTitles[1];

						for (int i = 0; i < sectionList.size(); i++) {
							Map mapSection = (Map) sectionList.get(i);
							String section = (String) mapSection.get("分类名称");
							String two = (String) mapSection.get("分类编码");

							Map p = new LinkedHashMap();
							p.put("section", new StringBuilder(String.valueOf(realTitle)).append(section).toString());
							sectionInfo.add(p);

							List datas = (List) mapSection.get("指标数据");
							List<Map<String, String>> dataInfo = new ArrayList();
							p.put("datas", dataInfo);

							Integer totalCusCount = 0;
							for (int j = 0; j < datas.size(); j++) {
								Map map = (Map) datas.get(j);
								// 获取指标名进行数据查询(填充)
								String name = (String) map.get("指标名称");
								String code = (String) map.get("指标编码");
								String detail = (String) map.get("穿透");
								String unit = (String) map.get("单位");
								Map mdata = new HashMap();
								mdata.put("name", name);
								mdata.put("code", code);

								String value = getProjectSaleReportData(one, two, code, project, oppor, oppors, opporz,
										sale, sales, salez, sale1, sale1s, sale1z, fin, fins, finz, beginDate, endDate,
										conds);
								if (two.equals("Cus")) {
									totalCusCount += Integer.parseInt(value.replaceAll(",", ""));
								}
								mdata.put("value", value);
								mdata.put("unit", StringUtils.isEmpty(unit) ? "" : unit);
								dataInfo.add(mdata);
							}

							if (two.equals("Cus")) {
								for (Map<String, String> item : dataInfo) {
									String code = item.get("code");
									if (code.equals("Sum")) {
										item.put("value", String.valueOf(totalCusCount));
										break;
									}
								}
							}
						}
					}
				}
			}
			return reportResult;
		}

		DecimalFormat numberFormat = new DecimalFormat("###,##0.00");
		if (StringUtils.isEmpty(projectOid)) {
			projectOid = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(this.getUser().getStaff());
		} else {
			projectOid = StringUtils.commaStrToSqlInValue(projectOid);
		}

		String firstDayOfBeginDate = DateUtils.getFirstDayOfMonth(String.valueOf(beginYear), String.valueOf(beginMonth));
		String lastDayOfEndDate = DateUtils.getEndDayOfMonth(String.valueOf(endYear), String.valueOf(endMonth));
		// 按销售报表截止日调整查询起止日期
		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(companyOid, null);// 获取设置
		if (ps != null && ps.getSaleReportUpToDay() > 0) {
			if (beginDay > ps.getSaleReportUpToDay()) {
				firstDayOfBeginDate = new StringBuilder(String.valueOf(beginYear)).append("-").append(beginMonth)
						.append("-").append(ps.getSaleReportUpToDay() + 1).toString();
				if (beginMonth == 12) {
					fromYear = beginYear + 1;
					fromMonth = 1;
				} else {
					fromYear = beginYear;
					fromMonth = beginMonth + 1;
				}
			} else {
				if (beginMonth == 1) {
					firstDayOfBeginDate = new StringBuilder(String.valueOf(beginYear - 1)).append("-12-")
							.append(ps.getSaleReportUpToDay() + 1).toString();
				} else {
					firstDayOfBeginDate = new StringBuilder(String.valueOf(beginYear)).append("-")
							.append(beginMonth - 1).append("-").append(ps.getSaleReportUpToDay() + 1).toString();
				}
			}
			if (endDay <= ps.getSaleReportUpToDay()) {
				lastDayOfEndDate = new StringBuilder(String.valueOf(endYear)).append("-").append(endMonth).append("-")
						.append(ps.getSaleReportUpToDay()).toString();
			} else {
				if (endMonth == 12) {
					lastDayOfEndDate = new StringBuilder(String.valueOf(endYear + 1)).append("-01-")
							.append(ps.getSaleReportUpToDay()).toString();
				} else {
					lastDayOfEndDate = new StringBuilder(String.valueOf(endYear)).append("-").append(endMonth + 1)
							.append("-").append(ps.getSaleReportUpToDay()).toString();
				}
				firstDayOfBeginDate = new StringBuilder(String.valueOf(beginYear)).append("-").append(beginMonth)
						.append("-").append(ps.getSaleReportUpToDay() + 1).toString();

				if (toMonth == 12) {
					toYear++;
					toMonth = 1;
				} else {
					toMonth++;
				}
			}
		}
		String begin = StringUtils.isEmpty(beginDate) ? ""
				: new StringBuilder(" and sub.fHandleDate>='").append(firstDayOfBeginDate).append("' ").toString();
		String end = StringUtils.isEmpty(endDate) ? ""
				: new StringBuilder(" and sub.fHandleDate<='").append(lastDayOfEndDate).append("'").toString();

		String begin1 = StringUtils.isEmpty(beginDate) ? ""
				: new StringBuilder(" and line.FCOLLECTIONDATE>='").append(firstDayOfBeginDate).append("'").toString();
		String end1 = StringUtils.isEmpty(endDate) ? ""
				: new StringBuilder(" and line.FCOLLECTIONDATE<='").append(lastDayOfEndDate).append("'").toString();

		String appSaleChart = SystemParametersUtil.getInstance().getValue("appSaleChart");
		String sql = "";
		String voucherType = "";
		String amCom = "";
		String attch = "";
		{

			// 计划金额
			Map totalPlan = new HashMap();
			reportResult.put("totalInfo", totalPlan);

			for (int i = beginYear; i <= endYear; i++) {
				String monthColValue = monthColValueMap.get(String.valueOf(i));
				if (StringUtils.isEmpty(appSaleChart) || !appSaleChart.equals("1") || // 按合同统计
						(!firstDayOfBeginDate.equals(new StringBuilder(String.valueOf(String.valueOf(beginYear)))
								.append("-01-01").toString())
								|| !lastDayOfEndDate.equals(
										new StringBuilder(String.valueOf(String.valueOf(endYear))).append("-12-31").toString())) // 非整年
				) {
					//多个项目 还有 年 的条件
					sql = new StringBuilder().append("select isnull(sum(").append(monthColValue)
							.append("),0) saleAmount from TProjectSalePlanLine line left join tProjectSalePlan sub on line.fparent=sub.fOid")
							.append(" where sub.fStatus=3 and line.fsalePlanType=").append(1)
							.append(" and sub.fyear=").append(i).append(" and sub.fproject in ").append(projectOid)
							.append(StringUtils.isEmpty(companyOid) ? "" : new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.toString();

					List result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal saleAmount = (BigDecimal) item.get("saleAmount");

						BigDecimal totalSaleAmount = (totalPlan.get("totalSaleAmount") == null) ? BigDecimal.ZERO
								: (BigDecimal) totalPlan.get("totalSaleAmount");
						totalSaleAmount = NumberUtils.add(new BigDecimal[] { totalSaleAmount, saleAmount });
						totalPlan.put("totalSaleAmount", totalSaleAmount);
					}

					sql = new StringBuilder().append("select isnull(sum(").append(monthColValue)
							.append("),0) backAmount from TProjectSalePlanLine line left join tProjectSalePlan sub on line.fparent=sub.fOid")
							.append(" where sub.fStatus=3 and line.fsalePlanType=").append(2)
							.append(" and sub.fyear=").append(i).append(" and sub.fproject in ").append(projectOid)
							.append(StringUtils.isEmpty(companyOid) ? "" : new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.toString();

					result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal backAmount = (BigDecimal) item.get("backAmount");
						BigDecimal totalBackAmount = (totalPlan.get("totalBackAmount") == null) ? BigDecimal.ZERO
								: (BigDecimal) totalPlan.get("totalBackAmount");
						totalBackAmount = NumberUtils.add(new BigDecimal[] { totalBackAmount, backAmount });
						totalPlan.put("totalBackAmount", totalBackAmount);
					}
				} else {
					// 计划金额
					sql = new StringBuilder()
							.append("select isnull(sum(line.fyear),0) saleAmount from TProjectSalePlanLine line ")
							.append("left join tProjectSalePlan sub on line.fparent=sub.fOid")
							.append(" where sub.fStatus=3 and line.fsalePlanType=")
							.append(1).append(" and sub.fyear=")
							.append(i).append(" and sub.fproject in ").append(projectOid)
							.append(StringUtils.isEmpty(companyOid) ? ""
									: new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.toString();

					List result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal saleAmount = (BigDecimal) item.get("saleAmount");

						BigDecimal totalSaleAmount = (totalPlan.get("totalSaleAmount") == null) ? BigDecimal.ZERO
								: (BigDecimal) totalPlan.get("totalSaleAmount");
						totalSaleAmount = NumberUtils.add(new BigDecimal[] { totalSaleAmount, saleAmount });
						totalPlan.put("totalSaleAmount", totalSaleAmount);
					}

					// 回笼金额
					sql = new StringBuilder()
							.append("select isnull(sum(line.fyear),0) backAmount from TProjectSalePlanLine line ")
							.append("left join tProjectSalePlan sub on line.fparent=sub.fOid")
							.append(" where sub.fStatus=3 and line.fsalePlanType=")
							.append(2).append(" and sub.fyear=")
							.append(i).append(" and sub.fproject in ").append(projectOid)
							.append(StringUtils.isEmpty(companyOid) ? ""
									: new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.toString();

					result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal backAmount = (BigDecimal) item.get("backAmount");
						BigDecimal totalBackAmount = (totalPlan.get("totalBackAmount") == null) ? BigDecimal.ZERO
								: (BigDecimal) totalPlan.get("totalBackAmount");
						totalBackAmount = NumberUtils.add(new BigDecimal[] { totalBackAmount, backAmount });
						totalPlan.put("totalBackAmount", totalBackAmount);
					}
				}

				// 实际金额
				if (!StringUtils.isEmpty(appSaleChart) && appSaleChart.equals("1")) {// 按合同统计
					voucherType = " and (sale.fsaleVoucherType=2 OR sub.fremark LIKE '%签约更换%'  or (sale.fsaleVoucherType=3  and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sale.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00)))";
					amCom = " sum(isnull(sub.froomAmount,0.00)) ";
					attch = " AND ( sale.fStatus IN ( 2, 3 ) OR ( sale.fstatus= 8 AND sale.fcloseType= 4 ) )  ";

					if (!StringUtils.isEmpty(appSaleChart) && appSaleChart.equals("1")) {// 按实际面积差统计
						amCom = "sum(isnull(sale.FsaleRoomAmount,0.00) + isnull(sale.fareaDiffAmount,0.00)) ";

						sql = new StringBuilder().append("select ").append(amCom)
								.append(" actualSaleAmount from TSaleVoucherTransactionHistory sub  ")
								.append(" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid ")
								.append(" where 1=1 and sale.fsaleVoucherType=3 and sale.fstatus in (2,3) and (fsaleVoucherCreate=1) ")
								.append(" and sale.fproject in ").append(projectOid).append(begin).append(end)
								.append(StringUtils.isEmpty(companyOid) ? ""
										: new StringBuilder(" and sale.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
								.toString();
					} else {
						sql = new StringBuilder().append("select ").append(amCom)
								.append(" actualSaleAmount from TSaleVoucherTransactionHistory sub  ")
								.append(" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid ")
								.append(" where 1=1 ").append(voucherType).append(attch).append(" and sale.fproject in ")
								.append(projectOid).append(begin).append(end)
								.append(StringUtils.isEmpty(companyOid) ? ""
										: new StringBuilder(" and sale.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
								.toString();
					}

					List result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal actualSaleAmount = (BigDecimal) item.get("actualSaleAmount");
						totalPlan.put("totalActualSaleAmount", actualSaleAmount);
					}

					// 实际回笼金额
					sql = new StringBuilder()
							.append("select isnull(SUM(isnull(line.FAMOUNT,0.00)),0) actualBackAmount from Tsalefinancecollectmakeline line")
							.append(" left join TMoneyName m on m.foid=line.fmoneyName")
							.append(" left join TSaleFinanceCollectMake sub  on sub.fOid=line.fparent ")
							.append(" where sub.fStatus in (2,3) and line.FLINETYPE in (1,2,3) and sub.fproject in ")
							.append(projectOid).append(begin1).append(end1)
							.append(StringUtils.isEmpty(companyOid) ? ""
									: new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.append(" and m.finExpenseProperty in (")
							.append(InExpensePropertyCon.getSaleRoomBackAmountType()).append(")").toString();
					ProjectSaleParameterVO groupPs = SaleManagementUtils
							.getParameterSetting("_DefaultCompanyOId", null);
					if (groupPs != null && groupPs.getSaleReportStand() >= 3) {
						sql += " and sub.fcollectType = 7 ";
					}

					result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal actualBackAmount = (BigDecimal) item.get("actualBackAmount");
						totalPlan.put("totalActualBackAmount", actualBackAmount);
					}
				} else {
					ProjectSalePlanDomain projectSalePlan = (ProjectSalePlanDomain) getDomain("ProjectSalePlan");
					BigDecimal actualBackAmount = BigDecimal.ZERO;
					BigDecimal actualSaleAmount = BigDecimal.ZERO;

					Calendar cc = Calendar.getInstance();
					cc.set(cc.YEAR, fromYear);
					cc.set(cc.MONTH, fromMonth - 1);
					cc.set(cc.DAY_OF_MONTH, 1);
					Map planData = projectSalePlan.findSalePlanBackAmontData(companyOid,
							projectOid.replaceAll("'", "").replace("(", "").replace(")", ""), null, null, null,
							new StringBuilder(String.valueOf(cc.get(cc.YEAR))).toString(),
							new StringBuilder(String.valueOf(cc.get(cc.MONTH) + 1)).toString(), null,
							ps.getSaleReportStand());

					// 实际回笼金额
					Map back = (Map) planData.get("backAmount");
					if (back == null) {
						back = new HashMap();
					}
					BigDecimal v = (BigDecimal) (back.get("m0Act") == null ? BigDecimal.ZERO : back.get("m0Act"));
					actualBackAmount = actualBackAmount.add(v);
					// 实际销售金额
					Map saleAmount = (Map) planData.get("saleAmount");
					if (saleAmount == null) {
						saleAmount = new HashMap();
					}
					v = (BigDecimal) (saleAmount.get("m0Act") == null ? BigDecimal.ZERO : saleAmount.get("m0Act"));
					actualSaleAmount = actualSaleAmount.add(v);
					if (fromYear != toYear || fromMonth != toMonth) {
						for (int m = 0; m < 240; m++) {
							int y = cc.get(cc.YEAR);
							int mm = cc.get(cc.MONTH);
							if (y == toYear && mm + 1 == toMonth) {
								break;
							}
							cc.add(cc.MONTH, 1);
							System.out.println(DateUtils.formatDateStr(cc));
							int tm = cc.get(cc.MONTH) + 1;
							if (tm == 0) {
								System.out.println(DateUtils.formatDateStr(cc));
							}
							planData = projectSalePlan.findSalePlanBackAmontData(companyOid,
									projectOid.replaceAll("'", "").replace("(", "").replace(")", ""), null, null, null,
									new StringBuilder(String.valueOf(cc.get(cc.YEAR))).toString(),
									new StringBuilder(String.valueOf(tm)).toString(), null, ps.getSaleReportStand());

							back = (Map) planData.get("backAmount");
							if (back == null) {
								back = new HashMap();
							}
							v = (BigDecimal) (back.get("m0Act") == null ? BigDecimal.ZERO : back.get("m0Act"));
							actualBackAmount = actualBackAmount.add(v);
							// 实际销售金额

							saleAmount = (Map) planData.get("saleAmount");
							if (saleAmount == null) {
								saleAmount = new HashMap();
							}
							v = (BigDecimal) (saleAmount.get("m0Act") == null ? BigDecimal.ZERO
									: saleAmount.get("m0Act"));
							actualSaleAmount = actualSaleAmount.add(v);
						}
					}

					totalPlan.put("totalActualSaleAmount", actualSaleAmount);
					totalPlan.put("totalActualBackAmount", actualBackAmount);
				}
			}

			if (!StringUtils.isEmpty(appSaleChart) && appSaleChart.equals("1")
					&& StringUtils.isEmpty(conds.get("beginDate")) && StringUtils.isEmpty(conds.get("endDate"))) {// 按合同统计且查询条件为空
				sql = new StringBuilder().append(
						"select Sum(Case When room.FROOMSTATUS >= 7 then isnull(xsd.FsaleRoomAmount,0) + isnull(xsd.fareaDiffAmount,0) When isnull(room.FroomLowPrice,0) <> 0 then isnull(room.FroomLowPrice,0) else isnull(room.FAMOUNT,0) End) as saleAmount ")
						.append(" from TROOM room Left Join TSUBSCRIBEV xsd On room.fOid = xsd.froom and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) ")
						.append(" where room.fStatus=3 and room.FROOMSTATUS > 1 and room.fproject in ")
						.append(projectOid).append(StringUtils.isEmpty(companyOid) ? ""
								: new StringBuilder(" and room.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
						.toString();

				List result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					BigDecimal saleAmount = (BigDecimal) item.get("saleAmount");
					totalPlan.put("totalSaleAmount", saleAmount);
				}

				sql = new StringBuilder().append("Select Sum(sub.FsaleRoomAmount + sub.fareaDiffAmount) as backAmount")
						.append(" From TSUBSCRIBEV sub  Where sub.fStatus in (2,3) and sub.fsaleVoucherType = 3 and sub.fproject in ")
						.append(projectOid)
						.append(StringUtils.isEmpty(companyOid) ? ""
								: new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
						.toString();

				result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					BigDecimal backAmount = (BigDecimal) item.get("backAmount");
					totalPlan.put("totalBackAmount", backAmount);
				}
			}

			// 合同金额 转成 万元，保留2位小数
			BigDecimal totalSaleAmount = (BigDecimal) totalPlan.get("totalSaleAmount");
			if (totalSaleAmount == null) {
				totalSaleAmount = BigDecimal.ZERO;
			}
			totalPlan.put("totalSaleAmount",
					numberFormat.format(totalSaleAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP)));
			BigDecimal totalBackAmount = (BigDecimal) totalPlan.get("totalBackAmount");
			if (totalBackAmount == null) {
				totalBackAmount = BigDecimal.ZERO;
			}
			totalPlan.put("totalBackAmount",
					numberFormat.format(totalBackAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP)));

			BigDecimal totalActualSaleAmount = (BigDecimal) totalPlan.get("totalActualSaleAmount");
			if (totalActualSaleAmount == null) {
				totalActualSaleAmount = BigDecimal.ZERO;
			}
			totalPlan.put("totalActualSaleAmount", numberFormat
					.format(totalActualSaleAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP)));
			BigDecimal totalActualBackAmount = (BigDecimal) totalPlan.get("totalActualBackAmount");
			if (totalActualBackAmount == null) {
				totalActualBackAmount = BigDecimal.ZERO;
			}
			totalPlan.put("totalActualBackAmount", numberFormat
					.format(totalActualBackAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP)));

			// 计算销售达成率
			if (totalSaleAmount.compareTo(BigDecimal.ZERO) == 0) {
				totalPlan.put("saleAmountRate", "0");
			} else {
				totalPlan.put("saleAmountRate", String.valueOf(
						NumberUtils.div(totalActualSaleAmount.multiply(new BigDecimal("100")), totalSaleAmount, 2)));
			}

			// 计算回款达成率
			if (totalBackAmount.compareTo(BigDecimal.ZERO) == 0) {
				totalPlan.put("backAmountRate", "0");
			} else {
				totalPlan.put("backAmountRate", String.valueOf(
						NumberUtils.div(totalActualBackAmount.multiply(new BigDecimal("100")), totalBackAmount, 2)));
			}

			for (int i = 0; i < sectionList.size(); i++) {
				Map mapSection = (Map) sectionList.get(i);
				String section = (String) mapSection.get("分类名称");
				String two = (String) mapSection.get("分类编码");
				if ("否".equals(mapSection.get("显示"))) {
					continue;
				}
				String detail = (String) mapSection.get("穿透");
				Map mp = new LinkedHashMap();
				newResult.add(mp);
				mp.put("sectionName", section);
				mp.put("sectionCode", two);
				mp.put("sectionDetail", "是".equals(detail));

				List datas = (List) mapSection.get("指标数据");
				List<Map<String, String>> dataInfo = new ArrayList();
				mp.put("datas", dataInfo);

				Integer totalCusCount = 0;
				for (int j = 0; j < datas.size(); j++) {
					Map map = (Map) datas.get(j);
					// 获取指标名进行数据查询(填充)
					String name = (String) map.get("指标名称");
					String code = (String) map.get("指标编码");
					String unit = (String) map.get("单位");
					Map mdata = new HashMap();
					mdata.put("name", name);
					mdata.put("code", code);
					String value = getProjectSaleReportData("bq", two, code, projectOid, oppor, oppors, opporz, sale,
							sales, salez, sale1, sale1s, sale1z, fin, fins, finz, beginDate, endDate, conds);
					if (two.equals("Cus")) {
						totalCusCount += Integer.parseInt(value.replaceAll(",", ""));
					}
					mdata.put("value", value);
					mdata.put("unit", StringUtils.isEmpty(unit) ? "" : unit);
					dataInfo.add(mdata);
				}

				if (two.equals("Cus")) {
					for (Map<String, String> item : dataInfo) {
						String code = item.get("code");
						if (code.equals("Sum")) {
							item.put("value", String.valueOf(totalCusCount));
							break;
						}
					}
				}
			}
		}
		return reportResult;
	}

	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
