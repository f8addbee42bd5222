package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;

/**
 * 月计划调整项目领域对象
 */
public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain{
	public MonthPlanAdjustVO findMonthPlanAdjustVO(String oid) throws BfpException{
		// 转义单引号，防止拼接查询注入
		String safeOid = oid == null ? null : oid.replace("'", "''");
		// Quotes are doubled before concatenation. A null oid appends the text "null" and so looks
		// up that literal value.
		String hql = new StringBuilder(" from MonthPlanAdjustVO vo where vo.oid = '").append(safeOid).append("'").toString();
		List list = this.getBfpDao().findByHQL(hql);
		
		if(list != null && !list.isEmpty()){
			// Only the first match is returned.
			return (MonthPlanAdjustVO) list.get(0);
		}
		return null;
	}
	
	/**
	 *  各阶段进度完成情况评价
	 *  ad：月计划调整
	 * line: 月计划调整明细
	 *  count:计算数量
	 *  pro:项目
	 */
	public Map getMonthPlanAdjustCount(int year , int month, String fCompanyOid, String projectOid,boolean isDepart,String fcontrolLevelOid) throws BfpException{

		Map countMap = new HashMap();
		
		String projectWhere = (StringUtils.isEmpty(projectOid)) ? "" :  new StringBuilder( " and line.Fproject='" ).append( projectOid.replace("'", "''") ).append( "' ").toString();
		
		String companyWhere = (StringUtils.isEmpty(fCompanyOid)) ? "" : new StringBuilder( " and ad.fCompanyOid='").append( fCompanyOid.replace("'", "''") ).append("' ").toString();
		
		// Only adjustments with status '3' for the given year and month are counted.
		String where = new StringBuilder("where ad.fStatus='3' and ad.FplanYear=" ).append( year ).append( " and ad.fplanMonth=" ).append( month ).append( projectWhere ).append( companyWhere ).toString();
		
		// A line with a real end on or before its plan end counts as finished. A line ending later
		// counts as delayed. A line with no real end is in neither group.
		String finishCountWhere = " and line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate";
		
		String delayFinishCountWhere = " and line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate";
		
		// The month is not zero-padded here. If parsing fails, beginDate stays null and is still
		// passed on.
		String dateStr = new StringBuilder( String.valueOf( year ) ) .append( "-" ).append( month ).append( "-1" ).toString();
		java.sql.Date beginDate = null;
		try {
			beginDate = HDateTime.parseDate( dateStr, "yyyy-MM-dd" );
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth( beginDate );
		// Despite its name, this holds the last day of the plan month. Every active and overdue
		// test compares against it as a yyyy-MM-dd string.
		String today = new SimpleDateFormat("yyyy-MM-dd") .format( lastDayOfCurrentMonth );
		
		//任务尚未开始/执行中
		String activeTaskCond = new StringBuilder( "((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='" ).append( today ) .append( "' and line.fplanEndDate>='" ).append( today ).append( "' ").append( "or " ) .append( "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 ") .append( "and line.fplanEndDate>='" ) .append( today ) .append( "') " ).toString();
		//延误尚未完成
		String overdueCond = new StringBuilder(" (line.frealEndDate is null and '" ).append( today ).append( "'>line.fplanEndDate) ").toString();
		// A line is unfinished when either of two conditions holds. It is active if it has no
		// status 2/3 feedback and its planned window covers the reference date, or it has such
		// feedback and its plan end is not before that date. It is overdue if it has no real end
		// date and the reference date is past its plan end. In activeTaskCond, AND binds tighter
		// than OR.
		String unFinishCountWhere = new StringBuilder(" and ( ") .append( activeTaskCond ) .append( "  or  " ) .append( overdueCond ) .append( ")" ).toString();
		
		// No level filter is added when the value is null or the literal text "null".
		String controlLevelCond =(fcontrolLevelOid==null||(fcontrolLevelOid != null && "null".equals(fcontrolLevelOid)))?"": new StringBuilder(" and line.fcontrolLevel in (").append( toQuotedInList(fcontrolLevelOid) ).append( ")" ).toString();
		// A project gives three plain totals. Without a project, the result is grouped by
		// department or by project.
		if(StringUtils.isEmpty(projectOid)){
			if(isDepart){
				countMap = queryDepartmentPlanCountList(where, finishCountWhere, delayFinishCountWhere, unFinishCountWhere,controlLevelCond);
			}else{
				countMap = queryMonthPlanCountList(where, finishCountWhere, delayFinishCountWhere, unFinishCountWhere,controlLevelCond);
			}
		}else{
			countMap = queryCountByProject(where, finishCountWhere, delayFinishCountWhere, unFinishCountWhere,controlLevelCond);
		}
		
		return countMap;
	}

	private static String toQuotedInList(String values) {
		StringBuilder sb = new StringBuilder();
		// Each comma-separated item is trimmed and loses one pair of surrounding quotes. Any inner
		// quote is doubled, and the item is then requoted. So "'a', b" becomes "'a','b'", and an
		// empty input becomes ''.
		for (String item : values.split(",")) {
			String v = item.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(v.replace("'", "''")).append("'");
		}
		return sb.toString();
	}

	private Map queryCountByProject(String where, String normalFinishWhere,
			String delayFinishWhere, String unFinishWhere,String controlLevel) {
		Map countMap = new HashMap();
		String select = "select count(line.foid) count from tMonthPlanAdjust ad left join TMonthPlanAdjustLine line on line.fParent = ad.fOid left join TORGUNIT org on org.FOID = line.fresponseDepart where line.leaf=1 ";
		BfpDao dao;
		try {
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			
			List finishCountList = dao.findBySQL(new StringBuilder( select ).append( where ).append( normalFinishWhere ).append( controlLevel ).toString());
			List unFinishCountList = dao.findBySQL(new StringBuilder( select ).append( where ).append( unFinishWhere ).append( controlLevel ).toString());
			List delayFinishCountList = dao.findBySQL(new StringBuilder( select ).append( where ).append( delayFinishWhere ).append( controlLevel ).toString()); 
			
			// A key is left out when its query returns no rows, so callers must allow for absent
			// keys.
			if(finishCountList != null && !finishCountList.isEmpty()){
				List tempList = (List) finishCountList.get(0);
				int finishCount = (Integer) tempList.get(0);
				countMap.put("finishCount", finishCount);
			}
			
			if(unFinishCountList != null && !unFinishCountList.isEmpty()){
				List tempList = (List) unFinishCountList.get(0);
				int unFinishCount = (Integer) tempList.get(0);
				countMap.put("unFinishCount", unFinishCount);
			}
			
			if(delayFinishCountList != null && !delayFinishCountList.isEmpty()){
				List tempList = (List) delayFinishCountList.get(0);
				int delayFinishCount = (Integer) tempList.get(0);
				countMap.put("delayFinishCount", delayFinishCount);
			}
			
		} catch (SysException e) {
			e.printStackTrace();
		}
		
		return countMap;
	}
	
	/*
	 * @param controlLevel 控制级次
	 */
	private Map queryDepartmentPlanCountList(String where, String normalFinishWhere, String delayFinishWhere, String unFinishWhere,String controlLevel){
		Map countMap = new HashMap();
		
		String select="select depart.foid oid1, depart.FNAME department, (ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0)) planC, ISNULL(finish.count1,0) finishC, ISNULL(delay.count1,0) delayFinishC, ISNULL(unFinish.count1,0) unFinishCountC,"+
			   "finishR= (case cast(ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0) as varchar(40)) when '0' then '0%' else (CAST(ROUND(ISNULL(finish.count1,0) * 100/(ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0)),2) as varchar(40)) + '%') end), "+
			   "ad.fscore score"+
			   " from TMONTHPLANADJUST ad left join TORGUNIT depart on depart.FOID = ad.fresponseDepart ";
		
		String normalFinishCond = new StringBuilder("full join (select COUNT(line.foid) count1,fParent parent from TMonthPlanAdjustLine line where 1=1 and line.fleaf=1 " ).append(normalFinishWhere).append(controlLevel).append(" group by fParent) finish on finish.parent = ad.fOid ").toString();
	
		String delayFinishCond=new StringBuilder("full join (select COUNT(line.foid) count1,fParent parent from TMonthPlanAdjustLine line where 1=1 and line.fleaf=1 " ).append(delayFinishWhere).append(controlLevel).append(" group by fParent) delay on delay.parent = ad.fOid ").toString();
		String unFinishCond = new StringBuilder("full join (select COUNT(line.foid) count1,fParent parent from TMonthPlanAdjustLine line where 1=1 and line.fleaf=1" ).append(unFinishWhere).append(controlLevel).append(" group by fParent) unFinish on unFinish.parent = ad.fOid ").toString();
		
		BfpDao dao;
		try {
			List departmentNames = new ArrayList();
			List normalFinishCounts = new ArrayList();
			List delayFinishCounts = new ArrayList();
			List unFinishCounts = new ArrayList();
			List normalFinishRates = new ArrayList();
			List scores=new ArrayList();
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			List<LinkedHashMap> list = dao.findBySQLPage(new StringBuilder( select ).append( normalFinishCond ).append(delayFinishCond).append(unFinishCond).append( where ).toString() , "oid1", Integer.MAX_VALUE , 1);
			for (LinkedHashMap rowMap : list) {
				departmentNames.add(rowMap.get("department"));
				normalFinishCounts.add(rowMap.get("finishC"));
				delayFinishCounts.add(rowMap.get("delayFinishC"));
				unFinishCounts.add(rowMap.get("unFinishCountC"));
				String finishRateStr = (String) rowMap.get("finishR");
				// The % sign is dropped so the rate list holds bare numbers.
				normalFinishRates.add( finishRateStr.replaceFirst( "%", "" ));
				scores.add(rowMap.get("score"));
			}
			
			countMap.put("operationReport", list);
			countMap.put("departmentNames", departmentNames);
			countMap.put("normalFinishCounts", normalFinishCounts);
			countMap.put("delayFinishCounts", delayFinishCounts);
			countMap.put("unFinishCounts", unFinishCounts);
			countMap.put("normalFinishRates", normalFinishRates);
			countMap.put("scores",scores);
		} catch (SysException e) {
			e.printStackTrace();
		}
		
		return countMap;
		
	}
	
	/*
	 * @param controlLevel 控制级次
	 */
	private Map queryMonthPlanCountList(String where, String normalFinishWhere, String delayFinishWhere, String unFinishWhere,String controlLevel ){
		Map countMap = new HashMap();
		
		String controlLevelWhere = controlLevel;
		
		String select = new StringBuilder("select pro.foid oid, ISNULL(pro.fName,'') project, (ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0)) planC," +
				"ISNULL(finish.count1,0) finishC, ISNULL(delay.count1,0) delayFinishC, ISNULL(unFinish.count1,0) unFinishCountC,finishR= (case cast(ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0) as varchar(40)) when '0' then '0%' else (CAST(ROUND(ISNULL(finish.count1,0) * 100/(ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0)),2) as varchar(40)) + '%') end)" +
				" from (select distinct(isNull(line.Fproject,'')) oid from TMonthPlanAdjustLine line left join TMONTHPLANADJUST ad on ad.fOid = line.fParent  " )
				.append( where ).append( " and line.fproject is not null) project left join TPROJECT pro on pro.fOid = project.oid  ").toString();
			String normalFinishCond = new StringBuilder("full join (select COUNT(line.foid) count1,ISNULL(line.Fproject,'') projectOid from TMonthPlanAdjustLine line left join TMONTHPLANADJUST ad on ad.fOid = line.fParent " ).append( where ).append(normalFinishWhere).append(controlLevelWhere).append( " and line.fleaf=1 and line.fproject is not null group by line.Fproject ) finish on finish.projectOid = project.oid ").toString();
			String delayFinishCond=new StringBuilder("full join (select COUNT(line.foid) count1,ISNULL(line.Fproject,'') projectOid from TMonthPlanAdjustLine line left join TMONTHPLANADJUST ad on ad.fOid = line.fParent " ).append( where ).append(delayFinishWhere).append(controlLevelWhere).append( " and line.fleaf=1 and line.fproject is not null group by line.Fproject ) delay on delay.projectOid = project.oid ").toString();
			String unFinishCond = new StringBuilder("full join (select COUNT(line.foid) count1,ISNULL(line.Fproject,'') projectOid from TMonthPlanAdjustLine line left join TMONTHPLANADJUST ad on ad.fOid = line.fParent " ).append( where ).append(unFinishWhere).append(controlLevelWhere).append( " and line.fleaf=1 and line.fproject is not null group by line.Fproject) unFinish on unFinish.projectOid = project.oid ").toString();
		
		BfpDao dao;
		try {
			List projectNames = new ArrayList();
			List normalFinishCounts = new ArrayList();
			List delayFinishCounts = new ArrayList();
			List unFinishCounts = new ArrayList();
			List normalFinishRates = new ArrayList();
			LinkedHashMap sumMap = new LinkedHashMap();
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			List<LinkedHashMap> list = dao.findBySQLPage(new StringBuilder( select ).append( normalFinishCond ).append(delayFinishCond).append(unFinishCond).toString(), "oid desc", Integer.MAX_VALUE , 1);
			int totalPlanC = 0,totalFinishC = 0, totalDelayFinishC = 0,totalUnFinishCountC = 0;
			for (LinkedHashMap rowMap : list) {
				projectNames.add(rowMap.get("project"));
				int planC=(Integer) rowMap.get("planC");
				totalPlanC+=planC;
				int finishC=(Integer) rowMap.get("finishC");
				totalFinishC+=finishC;
				normalFinishCounts.add(Integer.valueOf(finishC));
				
				int delayFinishC=(Integer) rowMap.get("delayFinishC");
				totalDelayFinishC+=delayFinishC;
				delayFinishCounts.add(Integer.valueOf(delayFinishC));
				
				int unFinishCountC=(Integer) rowMap.get("unFinishCountC");
				totalUnFinishCountC+=unFinishCountC;
				unFinishCounts.add(Integer.valueOf(unFinishCountC));
				
				String finishRateStr = (String) rowMap.get("finishR");
				normalFinishRates.add( finishRateStr.replaceFirst( "%", "" ));
			}
			
			// 合计行
			if(list != null && list.size() > 0){
				// The total row is added only to operationReport, after the chart lists are built,
				// so the charts never include it. It is skipped when there are no rows.
				sumMap.put("rowindex", list.size() + 1);
				sumMap.put("oid", "");
				sumMap.put("project", "合计");
				sumMap.put("planC", totalPlanC);
				sumMap.put("finishC", totalFinishC);
				sumMap.put("delayFinishC", totalDelayFinishC);
				sumMap.put("unFinishCountC", totalUnFinishCountC);
				// Unlike the per-row rate, the total rate counts on-time and delayed completions
				// together over planned lines. For example, 3 finished and 1 delayed out of 8
				// planned gives 4/8 = 0.5000, then 50.00.
				double totalFinishRate = totalPlanC==0 ? 0 : new BigDecimal(totalFinishC+totalDelayFinishC).divide(new BigDecimal(totalPlanC),4,  BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2).doubleValue();
				// Math.rint rounds to the nearest whole number, with halves going to the even
				// neighbour, and the double keeps its ".0". So 66.67 becomes "67.0%".
				sumMap.put("finishR", new StringBuilder(String.valueOf(Math.rint(totalFinishRate))).append("%").toString());
				list.add(sumMap);
			}
			
			countMap.put("operationReport", list);
			countMap.put("projectNames", projectNames);
			countMap.put("normalFinishCounts", normalFinishCounts);
			countMap.put("delayFinishCounts", delayFinishCounts);
			countMap.put("unFinishCounts", unFinishCounts);
			countMap.put("normalFinishRates", normalFinishRates);
		} catch (SysException e) {
			e.printStackTrace();
		}
		return countMap;
	}
	
}
