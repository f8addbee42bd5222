package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Builds the custom query clauses (from, where, ordering and result settings)
 * for the project plan task book and month plan adjust line queries, based on
 * the submitted conditions.
 */
public class RIMCloudDomain extends WSBaseDomain
{
	@Override
	protected void setCustomParams(MQueryData mQueryData, Map conds) throws BfpException
	{
		String oids = "";
		String schemeCode = mQueryData.getMQueryScheme().getCode();
		if ("projectPlanTaskBookQueryScheme".equals(schemeCode))
		{
			StringBuilder from = new StringBuilder();
			StringBuilder where = new StringBuilder();
			List params = new ArrayList();
			Calendar cd = Calendar.getInstance();
			int year = cd.get(Calendar.YEAR);
			int month = cd.get(Calendar.MONTH);
			int date = cd.get(Calendar.DATE);
			cd.clear();
			cd.set(year, month, date);
			String dt = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
			Calendar cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 0);
			cale.set(Calendar.DAY_OF_MONTH, 1);
			String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
			cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 1);
			cale.set(Calendar.DAY_OF_MONTH, 0);
			String lastday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());

			if ((conds != null) && (conds.size() > 0))
			{
				Iterator<Map.Entry<String, String>> it = conds.entrySet().iterator();
				while (it.hasNext())
				{
					Map.Entry<String, String> entry = it.next();

					if ((!StringUtils.isEmpty(entry.getValue()))
							&& (("planType".equals(entry.getKey()))
									|| ("planStatus".equals(entry.getKey()))
									|| ("planMode".equals(entry.getKey()))
									|| ("planYearMonth".equals(entry.getKey())) || ("completeStatus"
										.equals(entry.getKey()))))
					{
						String[] vs = entry.getValue().split(",");
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < vs.length; i++)
						{
							if ("planType".equals(entry.getKey()))
							{
								if (("-1".equals(vs[i])) || ("0".equals(vs[i])))
								{
									sb.append("ProjectPlanTaskBookVO.master=1");
								}
								else
								{
									try
									{
										long specialClass = Long.parseLong(vs[i].trim());
										sb.append("ProjectPlanTaskBookVO.specialClass=").append(specialClass);
									}
									catch (NumberFormatException e)
									{
										sb.append(" 1<>1 ");
									}
								}
							}
							else if ("planMode".equals(entry.getKey()))
							{
								if ("default".equals(vs[i]))
								{
									sb.append(
											new StringBuilder("((ProjectPlanTaskBookVO.planEndDate>='")
													.append(firstday).append("' ")
													.append("and ProjectPlanTaskBookVO.planEndDate <= '")
													.append(lastday).append("') ").toString())
											.append(
													new StringBuilder(
															"or (ProjectPlanTaskBookVO.planBeginDate>='")
															.append(firstday)
															.append("' ")
															.append("and ProjectPlanTaskBookVO.planBeginDate <= '")
															.append(lastday).append("') ").toString())
											.append(
													new StringBuilder(
															"or (ProjectPlanTaskBookVO.planEndDate>'")
															.append(lastday)
															.append("'")
															.append("and ProjectPlanTaskBookVO.planBeginDate < '")
															.append(firstday).append("')").toString())
											.append(
													new StringBuilder(
															"or (ProjectPlanTaskBookVO.realEndDate is null and ProjectPlanTaskBookVO.planEndDate<'")
															.append(firstday).append("')) ")
															.toString());
								}
							}
							else if ("planYearMonth".equals(entry.getKey()))
							{
								java.util.Date ym = null;
								try
								{
									ym = new SimpleDateFormat("yyyy-MM-dd").parse(vs[i]);
								}
								catch (ParseException e)
								{
									e.printStackTrace();

								}

								if (ym == null)
								{
									ym = new java.util.Date();
								}
								firstday = vs[i].replace("'", "''");
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(ym);
								calendar.roll(5, -1);
								lastday = new SimpleDateFormat("yyyy-MM-dd ")
										.format(calendar.getTime());
								sb.append(
										new StringBuilder("((ProjectPlanTaskBookVO.planEndDate>='")
												.append(firstday).append("' ")
												.append("and ProjectPlanTaskBookVO.planEndDate <= '")
												.append(lastday).append("') ").toString())
										.append(
												new StringBuilder(
														"or (ProjectPlanTaskBookVO.planBeginDate>='")
														.append(firstday)
														.append("' ")
														.append("and ProjectPlanTaskBookVO.planBeginDate <= '")
														.append(lastday).append("') ").toString())
										.append(
												new StringBuilder(
														"or (ProjectPlanTaskBookVO.planEndDate>'")
														.append(lastday).append("'")
														.append("and ProjectPlanTaskBookVO.planBeginDate < '")
														.append(firstday).append("'))").toString());
							}
							else if ("planStatus".equals(entry.getKey()))
							{
								if ("1".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(ProjectPlanTaskBookVO.realEndDate is null and ProjectPlanTaskBookVO.planBeginDate>'")
													.append(dt).append("'").toString());
									sb.append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid and ProjectPlanTaskBookVO.classCode='ProjectPlanTaskBook')=0) ");

									params.add(cd.getTime());
								}
								else if ("2".equals(vs[i]))
								{
									sb.append("(ProjectPlanTaskBookVO.realEndDate is null and (");

									sb.append(
											new StringBuilder(
													"ProjectPlanTaskBookVO.planBeginDate<='")
													.append(dt)
													.append("' and ProjectPlanTaskBookVO.planEndDate>='")
													.append(dt).append("'").toString()).append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid and ProjectPlanTaskBookVO.classCode='ProjectPlanTaskBook')=0 ");

									sb.append(" or ");
									sb.append(
											new StringBuilder("ProjectPlanTaskBookVO.planEndDate>='")
													.append(dt).append("'").toString())
											.append(
													" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid and ProjectPlanTaskBookVO.classCode='ProjectPlanTaskBook')>0) ");

									sb.append(")");
									params.add(cd.getTime());
								}
								else if ("3".equals(vs[i]))
								{
									sb.append("(ProjectPlanTaskBookVO.realEndDate is null and ")
											.append(
													new StringBuilder(
															"ProjectPlanTaskBookVO.planEndDate<'")
															.append(dt).append("' )").toString());
									params.add(cd.getTime());
								}
								else if ("4".equals(vs[i]))
								{
									sb.append("(ProjectPlanTaskBookVO.realEndDate is not null) ");
								}
								else
									sb.append(" 1<>1 ");
							}
							else if ("completeStatus".equals(entry.getKey()))
							{
								if ("1".equals(vs[i]))
								{
									sb.append(
											new StringBuilder("(ProjectPlanTaskBookVO.planEndDate>='")
													.append(firstday).append("' ")
													.append("and ProjectPlanTaskBookVO.planEndDate <= '")
													.append(lastday).append("')").toString());
									params.add(cd.getTime());
								}
								else if ("2".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(ProjectPlanTaskBookVO.planBeginDate>='")
													.append(firstday)
													.append("' ")
													.append("and ProjectPlanTaskBookVO.planBeginDate <= '")
													.append(lastday).append("')").toString());
									params.add(cd.getTime());
								}
								else if ("3".equals(vs[i]))
								{
									sb.append("(ProjectPlanTaskBookVO.realEndDate is null and ")
											.append(
													new StringBuilder(
															"ProjectPlanTaskBookVO.planEndDate<'")
															.append(dt).append("' )").toString());
									params.add(cd.getTime());
								}
								else
									sb.append(" 1<>1 ");
							}
							if (i < vs.length - 1) {
								sb.append(" or ");
							}
						}
						String permissionMode = (String) conds.get("monthPlanPermission");
						String monthPlanExecuteQueryType = SystemParametersUtil.getInstance().getValue("monthPlanExecuteQuery");
						if (StringUtils.isEmpty(permissionMode))
						{
							if (!"1".equals(monthPlanExecuteQueryType))
							{
								if (sb.length() > 0)
								{
									sb.append(" and ");
								}

								sb.append(setBusinessPermission());
							}
						}
						else if ("2".equals(permissionMode))
						{
							if (sb.length() > 0)
							{
								sb.append(" and ");
							}

							sb.append(setBusinessPermission());
						}

						if (sb.length() > 0)
						{
							where.append(" and (").append(sb).append(") ");
						}

						if ("".equals(conds.get("project")))
						{
							where.append(" and ProjectPlanTaskBookVO.project is null");
						}
					}
					else if ((!StringUtils.isEmpty(entry.getValue()))
							&& ("divisionStatus".equals(entry.getKey())))
					{
						String[] vs = entry.getValue().split(",");

						if ("1".equals(vs[0]))
						{
							if (!from
									.toString()
									.contains(
											",TaskDivisionVO TaskDivisionVO left join TaskDivisionVO.receivePerson rp "))
							{
								from.append(
										",TaskDivisionVO TaskDivisionVO left join TaskDivisionVO.receivePerson rp ");
							}
							where.append(
									new StringBuilder(" and rp.oid='")
											.append(getUser().getStaff().getOid()).append("' ")
											.toString())
									.append(
											" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid")
									.append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook'");
							mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
							mQueryData.getMQueryScheme()
									.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							mQueryData.getMQueryScheme().setValue("customResult",
									" max(TaskDivisionVO.divisionDate) ");
							mQueryData.getMQueryScheme().setValue("customOrderBy",
									" max(TaskDivisionVO.divisionDate) desc ");
						}
						else if ("2".equals(vs[0]))
						{
							if (!from.toString().contains(",TaskDivisionVO TaskDivisionVO ")) {
								from.append(",TaskDivisionVO TaskDivisionVO ");
							}
							where.append(
									new StringBuilder(" and TaskDivisionVO.divisionPerson.oid='")
											.append(getUser().getStaff().getOid()).append("' ")
											.toString())
									.append(
											" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid")
									.append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook'");
							mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
							mQueryData.getMQueryScheme()
									.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							mQueryData.getMQueryScheme().setValue("customResult",
									" max(TaskDivisionVO.divisionDate) ");
							mQueryData.getMQueryScheme().setValue("customOrderBy",
									" max(TaskDivisionVO.divisionDate) desc ");
						}
					}
					else if ((!StringUtils.isEmpty(entry.getValue()))
							&& ("nameOrDivisionPerson".equals(entry.getKey())))
					{
						if (!from.toString().contains(",TaskDivisionVO TaskDivisionVO ")) {
							from.append(",TaskDivisionVO TaskDivisionVO ");
						}

						// quotes in the search text are doubled so they stay inside the literal
						String searchText = entry.getValue().replace("'", "''");
						where
								.append(
										new StringBuilder(" and (ProjectPlanTaskBookVO.name like '%")
												.append(searchText).append("%' ").toString())
								.append(
										new StringBuilder(
												" or TaskDivisionVO.divisionPerson.name like '%")
												.append(searchText).append("%' ").toString())
								.append(
										" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid")
								.append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook' )");

						mQueryData.getMQueryScheme().setValue("customGroupBy",
								" TaskDivisionVO.divisionDate ");
						mQueryData.getMQueryScheme().setValue("customResult",
								" max(TaskDivisionVO.divisionDate) ");
						mQueryData.getMQueryScheme().setValue("customOrderBy",
								" max(TaskDivisionVO.divisionDate) desc ");
					}
					else if ((!StringUtils.isEmpty(entry.getValue()))
							&& ("divisionToday".equals(entry.getKey())))
					{
						String[] vs = entry.getValue().split(",");

						if ("true".equals(vs[0]))
						{
							if (!from
									.toString()
									.contains(
											",TaskDivisionVO TaskDivisionVO left join TaskDivisionVO.receivePerson rp "))
							{
								from.append(
										",TaskDivisionVO TaskDivisionVO left join TaskDivisionVO.receivePerson rp ");
							}
							where
									.append(
											new StringBuilder(
													" and TaskDivisionVO.divisionDate<='").append(
													dt).append(
													"' and TaskDivisionVO.divisionDate>='").append(
													dt).append("' ").toString());

							mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
							mQueryData.getMQueryScheme()
									.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							mQueryData.getMQueryScheme().setValue("customResult",
									" max(TaskDivisionVO.divisionDate) ");
							mQueryData.getMQueryScheme().setValue("customOrderBy",
									" max(TaskDivisionVO.divisionDate) desc ");
						}
					}
				}

			}

			mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
			mQueryData.getMQueryScheme().setValue("customWhere", where.toString());
		}
		else if ("MonthPlanAdjustLineQuery".equals(schemeCode))
		{
			MQueryScheme qs = mQueryData.getMQueryScheme();
			qs = (MQueryScheme) getClone(qs);
			mQueryData.setMQueryScheme(qs);

			Iterator<MQueryCondition> it = qs.getMQueryConditionList().iterator();
			while (it.hasNext())
			{
				MQueryCondition c = (MQueryCondition) it.next();
				String code = c.getMProperty().getCode();
				if (("project".equals(code)) || ("responseDepart".equals(code)))
				{
					it.remove();
				}
			}

			Iterator<MQueryDataParam> it1 = mQueryData.getMQueryDataParams().iterator();
			while (it1.hasNext())
			{
				MQueryDataParam param = it1.next();

				String code = param.getMQueryCondition().getMProperty().getCode();
				if (("project".equals(code)) || ("responseDepart".equals(code)))
				{
					it1.remove();
				}
			}

			StringBuilder from = new StringBuilder();
			StringBuilder where = new StringBuilder();
			List params = new ArrayList();
			Calendar cd = Calendar.getInstance();
			int year = cd.get(Calendar.YEAR);
			int month = cd.get(Calendar.MONTH);
			int date = cd.get(Calendar.DATE);
			cd.clear();
			cd.set(year, month, date);
			String dt = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
			Calendar cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 0);
			cale.set(Calendar.DAY_OF_MONTH, 1);
			String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
			cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 1);
			cale.set(Calendar.DAY_OF_MONTH, 0);
			String lastday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());

			if ((conds != null) && (conds.size() > 0))
			{
				Iterator<Map.Entry<String, String>> it2 = conds.entrySet().iterator();
				while (it2.hasNext())
				{
					Map.Entry<String, String> entry = it2.next();
					if (((!StringUtils.isEmpty(entry.getValue()))
							&& (("planType".equals(entry.getKey()))
									|| ("planStatus".equals(entry.getKey()))
									|| ("planMode".equals(entry.getKey()))
									|| ("planYearMonth".equals(entry.getKey())) || ("completeStatus"
										.equals(entry.getKey()))))
							|| (("project".equals(entry.getKey())) || (("department"
									.equals(entry.getKey())) || ("responseDepart"
									.equals(entry.getKey())))))
					{
						String[] vs = entry.getValue().split(",");
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < vs.length; i++)
						{
							if ("planMode".equals(entry.getKey()))
							{
								if ("default".equals(vs[i]))
								{
									sb
											.append(
													new StringBuilder(
															"((MonthPlanAdjustLineVO.planEndDate>='")
															.append(firstday)
															.append("' ")
															.append("and MonthPlanAdjustLineVO.planEndDate <= '")
															.append(lastday).append("') ").toString())
											.append(
													new StringBuilder(
															"or (MonthPlanAdjustLineVO.planBeginDate>='")
															.append(firstday)
															.append("' ")
															.append("and MonthPlanAdjustLineVO.planBeginDate <= '")
															.append(lastday).append("') ").toString())
											.append(
													new StringBuilder(
															"or (MonthPlanAdjustLineVO.planEndDate>'")
															.append(lastday)
															.append("'")
															.append("and MonthPlanAdjustLineVO.planBeginDate < '")
															.append(firstday).append("')").toString())
											.append(
													new StringBuilder(
															"or (MonthPlanAdjustLineVO.realEndDate <='")
															.append(lastday)
															.append("'")
															.append("and MonthPlanAdjustLineVO.realEndDate >= '")
															.append(firstday).append("')").toString())
											.append(
													new StringBuilder(
															"or (MonthPlanAdjustLineVO.realEndDate is null and MonthPlanAdjustLineVO.planEndDate<'")
															.append(firstday).append("')) ")
															.toString());
								}
							}
							else if ("planYearMonth".equals(entry.getKey()))
							{
								java.util.Date ym = null;
								try
								{
									ym = new SimpleDateFormat("yyyy-MM-dd").parse(vs[i]);
								}
								catch (ParseException e)
								{
									e.printStackTrace();
								}
								if (ym == null) {
									ym = new java.util.Date();
								}
								firstday = vs[i].replace("'", "''");
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(ym);
								calendar.roll(5, -1);
								lastday = new SimpleDateFormat("yyyy-MM-dd ")
										.format(calendar.getTime());
								sb.append(
										new StringBuilder(
												"((MonthPlanAdjustLineVO.planEndDate>='").append(
												firstday).append("' ").append(
												"and MonthPlanAdjustLineVO.planEndDate <= '").append(
												lastday).append("') ").toString())
										.append(
												new StringBuilder(
														"or (MonthPlanAdjustLineVO.planBeginDate>='")
														.append(firstday)
														.append("' ")
														.append("and MonthPlanAdjustLineVO.planBeginDate <= '")
														.append(lastday).append("') ").toString())
										.append(
												new StringBuilder(
														"or (MonthPlanAdjustLineVO.planEndDate>'")
														.append(lastday).append("'")
														.append("and MonthPlanAdjustLineVO.planBeginDate < '")
														.append(firstday).append("'))").toString());
							}
							else if ("planStatus".equals(entry.getKey()))
							{
								if ("1".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(MonthPlanAdjustLineVO.realEndDate is null and MonthPlanAdjustLineVO.planBeginDate>'")
													.append(dt).append("'").toString());
									sb.append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=MonthPlanAdjustLineVO.taskSingleOid and MonthPlanAdjustLineVO.classCode='MonthPlanAdjustLine')=0 )");

									params.add(cd.getTime());
								}
								else if ("2".equals(vs[i]))
								{
									sb.append("(MonthPlanAdjustLineVO.realEndDate is null and (");

									sb.append(
											new StringBuilder(
													"MonthPlanAdjustLineVO.planBeginDate<='").append(
													dt).append(
													"' and MonthPlanAdjustLineVO.planEndDate>='")
													.append(dt).append("'").toString()).append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=MonthPlanAdjustLineVO.taskSingleOid and MonthPlanAdjustLineVO.classCode='MonthPlanAdjustLine')=0 ");

									sb.append(" or ");
									sb.append(
											new StringBuilder("MonthPlanAdjustLineVO.planEndDate>='")
													.append(dt).append("'").toString()).append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=MonthPlanAdjustLineVO.taskSingleOid and MonthPlanAdjustLineVO.classCode='MonthPlanAdjustLine')>0 ");

									sb.append("))");
									params.add(cd.getTime());
								}
								else if ("3".equals(vs[i]))
								{
									sb.append("(MonthPlanAdjustLineVO.realEndDate is null and ")
											.append(
													new StringBuilder(
															"MonthPlanAdjustLineVO.planEndDate<'")
															.append(dt).append("' )").toString());
									params.add(cd.getTime());
								}
								else if ("4".equals(vs[i]))
								{
									sb.append("(MonthPlanAdjustLineVO.realEndDate is not null )");
								}
								else
									sb.append(" 1<>1 ");
							}
							else if ("completeStatus".equals(entry.getKey()))
							{
								if ("1".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(MonthPlanAdjustLineVO.planEndDate>='").append(
													firstday).append("' ").append(
													"and MonthPlanAdjustLineVO.planEndDate <= '")
													.append(lastday).append("')").toString());
									params.add(cd.getTime());
								}
								else if ("2".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(MonthPlanAdjustLineVO.planBeginDate>='")
													.append(firstday)
													.append("' ")
													.append("and MonthPlanAdjustLineVO.planBeginDate <= '")
													.append(lastday).append("')").toString());
									params.add(cd.getTime());
								}
								else if ("3".equals(vs[i]))
								{
									sb.append("(MonthPlanAdjustLineVO.realEndDate is null and ")
											.append(
													new StringBuilder(
															"MonthPlanAdjustLineVO.planEndDate<'")
															.append(dt).append("' )").toString());
									params.add(cd.getTime());
								}
								else
								{
									sb.append(" 1<>1 ");
								}
							}
							else if ("company".equals(entry.getKey()))
							{
								sb.append(
										new StringBuilder("MonthPlanAdjustLineVO.company='").append(
												vs[i].replace("'", "''")).append("'").toString());
							}
							else if ("project".equals(entry.getKey()))
							{
								sb.append(
										new StringBuilder("MonthPlanAdjustLineVO.project='").append(
												vs[i].replace("'", "''")).append("'").toString());
							}
							else if (("department".equals(entry.getKey()))
									|| ("responseDepart".equals(entry.getKey())))
							{
								sb
										.append(
												new StringBuilder(
														"MonthPlanAdjustLineVO.responseDepart='")
														.append(vs[i].replace("'", "''")).append("'").toString());
							}
							if (i < vs.length - 1) {
								sb.append(" or ");
							}
						}
						if (sb.length() > 0)
						{
							where.append(" and (").append(sb).append(") ");
						}

						continue;
					}
					if ((!StringUtils.isEmpty(entry.getValue())) && ("keyword".equals(entry.getKey())))
					{
						if (!from.toString().contains(",TaskDivisionVO TaskDivisionVO ")) {
							from.append(",TaskDivisionVO TaskDivisionVO ");
						}
						// quotes in the search text are doubled so they stay inside the literal
						String keyword = entry.getValue().replace("'", "''");
						where.append(
								new StringBuilder(" and (MonthPlanAdjustLineVO.name like '%").append(
										keyword).append("%' ").toString()).append(
								new StringBuilder(" or TaskDivisionVO.divisionPerson.name like '%")
										.append(keyword).append("%' ").toString())
								.append(
										" and TaskDivisionVO.taskSingleOid=MonthPlanAdjustLineVO.taskSingleOid")
								.append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook' )");
					}
				}

			}

			if (this.getUser().getStaff() != null)
			{
				String sql_responsePeople = "select fMonthPlanAdjustLineOid from TMonthPlanAdjustLinePeopleRel where fstaffoid= '"
						+ this.getUser().getStaff().getOid() + "'";
				List list = this.getBfpDao().findBySQL(sql_responsePeople);

				StringBuffer ids = new StringBuffer();
				if ((list != null) && (list.size() > 0))
				{
					for (Iterator iter = list.iterator(); iter.hasNext();)
					{
						List line = (List) iter.next();
						ids.append("'");
						ids.append(line.get(0));
						ids.append("',");
					}
					ids.deleteCharAt(ids.length() - 1);
				}
				oids = ids.toString();

				String sql_CheckPerson = "select fMonthPlanAdjustLineOid from TMonthPlanAdjustLineCheckPersonRel where fstaffoid= '"
						+ this.getUser().getStaff().getOid() + "'";
				List list_CheckPerson = this.getBfpDao().findBySQL(sql_CheckPerson);
				if ((list_CheckPerson != null) && (list_CheckPerson.size() > 0))
				{
					// separates these oids from the ones already collected
					if (ids.length() > 0)
					{
						ids.append(",");
					}
					for (Iterator iter = list_CheckPerson.iterator(); iter.hasNext();)
					{
						List line = (List) iter.next();
						ids.append("'");
						ids.append(line.get(0));
						ids.append("',");
					}
					ids.deleteCharAt(ids.length() - 1);
				}
				oids = ids.toString();
			}

			if ("".equals(oids)) {
				oids = "''";
			}
			where.append(new StringBuilder("  and MonthPlanAdjustLineVO.oid in (").append(oids)
					.append(") ").toString());

			mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
			mQueryData.getMQueryScheme().setValue("customWhere", where.toString());
			mQueryData.getMQueryScheme().setValue("customOrderBy",
					"MonthPlanAdjustLineVO.follow desc,MonthPlanAdjustLineVO.");
		}
		else
		{
			super.setCustomParams(mQueryData, conds);
		}
	}
}
