/*
 * Builds the data for a plan analysis board. Most public methods read a Map of request conditions,
 * assemble a SQL Server query as a string, run it through a DAO's findBySQL and return a List of
 * row Maps. Some reshape those rows in Java into project or department groups that carry a
 * children list. Conditions that are inserted unquoted go through sqlNumbers, which throws on
 * anything other than comma-separated integers; many text conditions are quoted with their single
 * quotes doubled. Several queries share one CASE that labels a plan line's progress and report
 * milestone lines as control level 6. getKeyNode takes its node columns from getKeyNodeHeader, and
 * getKeyHighTurnover's codes 0 to 10 match the node types that getHighTurnoverAcceleration lays
 * out.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ControlLevelBasicDataVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthScoreSetVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Extends WSBaseDomain, which supplies getBfpDao, getUser and getLoginNo.
 */
public class RIMPlanAnalysisDomain extends WSBaseDomain {
	/**
	 * Each constant holds the exact name of a public method below. GETFISHBONEDIAGRAM holds
	 * "getfishboneDiagram" with a lowercase f, so it is the string value, not the constant's name,
	 * that has to track the method name.
	 */
	public final static String FINDPLANNODEANALYSIS="findPlanNodeAnalysis";
	public final static String GETKEYNODEHEADER="getKeyNodeHeader";
	public final static String GETKEYHIGHTURNOVER="getKeyHighTurnover";
	public final static String GETKEYNODE="getKeyNode";
	public final static String GETHIGHTURNOVERACCELERATION="getHighTurnoverAcceleration";
	public final static String GETTASKSCOREKPI="getTaskScoreKPI";
	public final static String GETNODEACHIEVEMENTANALYSIS="getNodeAchievementAnalysis";
	public final static String GETMONTHLYCOMPLETIONRATE="getMonthlyCompletionRate";
	public final static String GETDEPARTMENTCOMPLETIONRATE="getDepartmentCompletionRate";
	public final static String GETLINEMONTHGETSCORE="getLineMonthGetScore";
	public final static String GETALLELEMENTS="getAllElements";
	public final static String GETFISHBONEDIAGRAM="getfishboneDiagram";
	public final static String GETCOMPROJECTNAME="getComProjectName";
	public final static String GETDEPARTMENTNAME="getDepartmentName";
	public final static String GETPROJECTNAME="getProjectName";
	public final static String KEYNODEREACHANALYSIS="keyNodeReachAnalysis";
	public final static String KEYNODEREACHTASKLIST="keyNodeReachTaskList";

	public final static String KEYNODEDELAYANALYSIS="keyNodeDelayAnalysis";
	public final static String KEYNODEBECOMEANALYSIS="keyNodeBecomeAnalysis";

	/**
	 * Counts, per project (viewType "project") or per project and responsible department (any
	 * other viewType), the leaf plan lines of status-3 plans falling due in each month 1 to 12,
	 * and how many of those had their planned end moved. Each rate column is adjusted*100/total on
	 * integer counts: 3 adjusted of 8 gives 300/8 = 37, and a month with no lines gives 0 instead
	 * of a division by zero. viewType and controlLevel must be non-null because both are
	 * dereferenced directly.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List findPlanNodeAnalysis(Map conds) throws BfpException {
		
		// realyear is validated by sqlNumbers before it is concatenated into the SQL unquoted. A
		// non-numeric year throws IllegalArgumentException before any query runs, while null or
		// blank passes through and skips the year filter.
		String realyear = sqlNumbers((String)conds.get("realyear"));
		String realmonth = (String)conds.get("realmonth");
		String controlLevel = (String)conds.get("controlLevel");
		String type = (String)conds.get("viewType");
		// Turns "2,3" into "'2','3'": each part is wrapped in quotes and followed by a comma, and
		// the trailing comma is then cut off.
		String[] controlLevels = controlLevel.split(",");
		controlLevel = "";
		for(String name : controlLevels) {
			controlLevel += "'"+name + "',";
		}
		if(controlLevel != null && !"".equals(controlLevel)){
			controlLevel = controlLevel.substring(0, controlLevel.length() - 1);
		}
		
		String sql = "";
		// The two branches differ only in the department column. The else branch selects dep.fname
		// and adds it to the GROUP BY, so a project yields one row per responsible department
		// instead of one row overall.
		if (type.equals("project")) {

			  	// The inner query joins each line to the line with the same ftaskSingleOid in the
			  	// plan whose fversionNum is 10 lower. planAdjust_n counts lines due in month n
			  	// whose planned end differs from that earlier version; planAdjustRate_n counts all
			  	// lines due in month n. A line with no earlier-version match has a null
			  	// ppls.FPLANENDDATE, so the <> test is not true and it counts toward the total
			  	// only. The outer query replaces each total with the percentage.
			  	sql += "SELECT pps.companyName,pps.proName as projectName,"
					+ "pps.planAdjust_1,pps.planAdjust_2,pps.planAdjust_3,"
					+ "pps.planAdjust_4,pps.planAdjust_5," + " "
					+ "pps.planAdjust_6,pps.planAdjust_7,pps.planAdjust_8,"
					+ "pps.planAdjust_9,pps.planAdjust_10,"
					+ "pps.planAdjust_11,pps.planAdjust_12,"
					+ "" + " "
							
					+ " (CASE WHEN pps.planAdjustRate_1<>0 "
					+ " THEN pps.planAdjust_1*100/pps.planAdjustRate_1  "
					+ " ELSE 0 END) as planAdjustRate_1, "
					+ "(CASE WHEN pps.planAdjustRate_2<>0 "
					+ " THEN pps.planAdjust_2*100/pps.planAdjustRate_2 "
					+ "  ELSE 0 END) as planAdjustRate_2, "
					+ "(CASE WHEN pps.planAdjustRate_3<>0 "
					+ " THEN pps.planAdjust_3*100/pps.planAdjustRate_3  "
					+ "  ELSE 0 END) as planAdjustRate_3, "
					+ "(CASE WHEN pps.planAdjustRate_4<>0 "
					+ " THEN pps.planAdjust_4*100/pps.planAdjustRate_4  "
					+ "  ELSE 0 END) as planAdjustRate_4, "
					+ "(CASE WHEN pps.planAdjustRate_5<>0 "
					+ " THEN pps.planAdjust_5*100/pps.planAdjustRate_5  "
					+ "  ELSE 0 END) as planAdjustRate_5, "
					+ "" + " "
					+ "(CASE WHEN pps.planAdjustRate_6<>0 "
					+ " THEN pps.planAdjust_6*100/pps.planAdjustRate_6  "
					+ "  ELSE 0 END) as planAdjustRate_6, "
					+ "(CASE WHEN pps.planAdjustRate_7<>0 "
					+ " THEN pps.planAdjust_7*100/pps.planAdjustRate_7  "
					+ " ELSE 0 END) as planAdjustRate_7, "
					+ "(CASE WHEN pps.planAdjustRate_8<>0 "
					+ " THEN pps.planAdjust_8*100/pps.planAdjustRate_8  "
					+ "  ELSE 0 END) as planAdjustRate_8, "
					+ "(CASE WHEN pps.planAdjustRate_9<>0 "
					+ " THEN pps.planAdjust_9*100/pps.planAdjustRate_9 "
					+ "  ELSE 0 END) as planAdjustRate_9, "
					+ "(CASE WHEN pps.planAdjustRate_10<>0 "
					+ " THEN pps.planAdjust_10*100/pps.planAdjustRate_10  "
					+ " ELSE 0 END) as planAdjustRate_10, "
					+ "(CASE WHEN pps.planAdjustRate_11<>0 "
					+ " THEN pps.planAdjust_11*100/pps.planAdjustRate_11  "
					+ " ELSE 0 END) as planAdjustRate_11, "
					+ "(CASE WHEN pps.planAdjustRate_12<>0 "
					+ " THEN pps.planAdjust_12*100/pps.planAdjustRate_12  "
					+ "  ELSE 0 END) as planAdjustRate_12 from ( "
					+ "" + " "
					+ "SELECT projectvo2_.fOid as projectid,companyvo1_1_.fname as companyName,projectvo2_.fname as proName, "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=01 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_1,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=02 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_2,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=03 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_3,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=04 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_4,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=05 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_5,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=06 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_6,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=07 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_7,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=08 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_8,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=09 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_9,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=10 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_10,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=11 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_11,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=12 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_12, "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=01  THEN 1 END) as planAdjustRate_1,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=02  THEN 1 END) as planAdjustRate_2,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=03  THEN 1 END) as planAdjustRate_3,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=04  THEN 1 END) as planAdjustRate_4,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=05  THEN 1 END) as planAdjustRate_5,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=06  THEN 1 END) as planAdjustRate_6,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=07  THEN 1 END) as planAdjustRate_7,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=08  THEN 1 END) as planAdjustRate_8,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=09  THEN 1 END) as planAdjustRate_9,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=10  THEN 1 END) as planAdjustRate_10,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=11  THEN 1 END) as planAdjustRate_11,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=12  THEN 1 END) as planAdjustRate_12 "
					+ "from TProjectPlanLine  ppl  "
					+ "LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent "
					+ " LEFT JOIN ( SELECT ppl.foid,ppl.ftaskSingleOid,pp.fversionNum,ppl.FPLANENDDATE,ppl.FNAME from TProjectPlanLine ppl LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent "
					+ " ) ppls ON ppl.ftaskSingleOid=ppls.ftaskSingleOid AND (pp.fversionNum-10)=ppls.fversionNum "
					+ "" + " "
					+ " left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid "
					+ " left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid"
					+ " left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid "
					+ "" + " "
					+ " LEFT JOIN TOrgUnit dep on dep.fOid=ppl.fresponseDepart "
					+ " WHERE 1=1 AND pp.fstatus=3 and ppl.FplanBeginDate is not null and ppl.FPLANENDDATE is not null and ppl.FISLEAF=1 and ppl.fprogressStatus <>10";

			// The year test sits inside the inner query before its GROUP BY, so the adjusted
			// counts and the totals are both limited to lines due in that year.
			if(realyear != null && !"".equals(realyear)){
				sql += " AND Datename(YEAR,ppl.FPLANENDDATE)="+ realyear+"  ";
			}
			
			sql += "GROUP BY projectvo2_.fOid,companyvo1_1_.fname,projectvo2_.fname ) pps ";
		

		} else {
			sql += "SELECT pps.companyName,pps.proName as projectName,pps.depName,"
					+ "pps.planAdjust_1,pps.planAdjust_2,pps.planAdjust_3,"
					+ "pps.planAdjust_4,pps.planAdjust_5," + " "
					+ "pps.planAdjust_6,pps.planAdjust_7,pps.planAdjust_8,"
					+ "pps.planAdjust_9,pps.planAdjust_10,"
					+ "pps.planAdjust_11,pps.planAdjust_12,"
					+ "" + " "
							
					+ " (CASE WHEN pps.planAdjustRate_1<>0 "
					+ " THEN pps.planAdjust_1*100/pps.planAdjustRate_1  "
					+ " ELSE 0 END) as planAdjustRate_1, "
					+ "(CASE WHEN pps.planAdjustRate_2<>0 "
					+ " THEN pps.planAdjust_2*100/pps.planAdjustRate_2 "
					+ "  ELSE 0 END) as planAdjustRate_2, "
					+ "(CASE WHEN pps.planAdjustRate_3<>0 "
					+ " THEN pps.planAdjust_3*100/pps.planAdjustRate_3  "
					+ "  ELSE 0 END) as planAdjustRate_3, "
					+ "(CASE WHEN pps.planAdjustRate_4<>0 "
					+ " THEN pps.planAdjust_4*100/pps.planAdjustRate_4  "
					+ "  ELSE 0 END) as planAdjustRate_4, "
					+ "(CASE WHEN pps.planAdjustRate_5<>0 "
					+ " THEN pps.planAdjust_5*100/pps.planAdjustRate_5  "
					+ "  ELSE 0 END) as planAdjustRate_5, "
					+ "" + " "
					+ "(CASE WHEN pps.planAdjustRate_6<>0 "
					+ " THEN pps.planAdjust_6*100/pps.planAdjustRate_6  "
					+ "  ELSE 0 END) as planAdjustRate_6, "
					+ "(CASE WHEN pps.planAdjustRate_7<>0 "
					+ " THEN pps.planAdjust_7*100/pps.planAdjustRate_7  "
					+ " ELSE 0 END) as planAdjustRate_7, "
					+ "(CASE WHEN pps.planAdjustRate_8<>0 "
					+ " THEN pps.planAdjust_8*100/pps.planAdjustRate_8  "
					+ "  ELSE 0 END) as planAdjustRate_8, "
					+ "(CASE WHEN pps.planAdjustRate_9<>0 "
					+ " THEN pps.planAdjust_9*100/pps.planAdjustRate_9 "
					+ "  ELSE 0 END) as planAdjustRate_9, "
					+ "(CASE WHEN pps.planAdjustRate_10<>0 "
					+ " THEN pps.planAdjust_10*100/pps.planAdjustRate_10  "
					+ " ELSE 0 END) as planAdjustRate_10, "
					+ "(CASE WHEN pps.planAdjustRate_11<>0 "
					+ " THEN pps.planAdjust_11*100/pps.planAdjustRate_11  "
					+ " ELSE 0 END) as planAdjustRate_11, "
					+ "(CASE WHEN pps.planAdjustRate_12<>0 "
					+ " THEN pps.planAdjust_12*100/pps.planAdjustRate_12  "
					+ "  ELSE 0 END) as planAdjustRate_12 from ( "
					+ "" + " "
					+ "SELECT projectvo2_.fOid as projectid,companyvo1_1_.fname as companyName,projectvo2_.fname as proName, "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=01 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_1,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=02 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_2,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=03 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_3,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=04 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_4,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=05 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_5,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=06 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_6,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=07 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_7,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=08 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_8,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=09 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_9,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=10 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_10,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=11 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_11,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=12 AND ppl.FPLANENDDATE<>ppls.FPLANENDDATE  THEN 1 END) as planAdjust_12, "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=01  THEN 1 END) as planAdjustRate_1,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=02  THEN 1 END) as planAdjustRate_2,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=03  THEN 1 END) as planAdjustRate_3,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=04  THEN 1 END) as planAdjustRate_4,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=05  THEN 1 END) as planAdjustRate_5,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=06  THEN 1 END) as planAdjustRate_6,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=07  THEN 1 END) as planAdjustRate_7,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=08  THEN 1 END) as planAdjustRate_8,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=09  THEN 1 END) as planAdjustRate_9,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=10  THEN 1 END) as planAdjustRate_10,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=11  THEN 1 END) as planAdjustRate_11,  "
					+ " COUNT(CASE WHEN Datename(MONTH,ppl.FPLANENDDATE)=12  THEN 1 END) as planAdjustRate_12,dep.fname as depName "
					+ "from TProjectPlanLine  ppl  "
					+ "LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent "
					+ " LEFT JOIN ( SELECT ppl.foid,ppl.ftaskSingleOid,pp.fversionNum,ppl.FPLANENDDATE,ppl.FNAME from TProjectPlanLine ppl LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent "
					+ " ) ppls ON ppl.ftaskSingleOid=ppls.ftaskSingleOid AND (pp.fversionNum-10)=ppls.fversionNum "
					+ "" + " "
					+ " left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid "
					+ " left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid"
					+ " left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid "
					+ "" + " "
					+ " LEFT JOIN TOrgUnit dep on dep.fOid=ppl.fresponseDepart "
					+ " WHERE 1=1 AND pp.fstatus=3 and ppl.FplanBeginDate is not null and ppl.FPLANENDDATE is not null and ppl.FISLEAF=1 and ppl.fprogressStatus <>10 ";

			if(realyear != null && !"".equals(realyear)){
				sql += " AND Datename(YEAR,ppl.FPLANENDDATE)="+ realyear+"  ";
			}
			
			sql+= "GROUP BY projectvo2_.fOid,companyvo1_1_.fname,projectvo2_.fname,dep.fname ) pps ";
		}
		// Rows come back as Maps keyed by the column aliases and are returned unchanged.
		List list = this.getBfpDao().findBySQL(sql, true);
		
		return list;
	}
	
	/**
	 * Returns the group management nodes with fStatus 3, in fcode order. getKeyNode walks this
	 * list to give every project one child per node, so this order is the column order of that
	 * view.
	 */
	public List getKeyNodeHeader() throws BfpException {
		String sql = "SELECT foid,fname,fcode from TGroupManagementNode WHERE fStatus=3  ORDER BY fcode ";
		List rs = this.getBfpDao().findBySQL(sql, true);
		return rs;
	}
	/**
	 * Returns a fixed list of 11 maps, each with fname and a Short fcode from 0 to 10, in
	 * ascending order. Exactly one if-block matches each loop index. Entries 1 to 10 are labelled
	 * as spans starting from the entry-0 node, and their codes line up with the node types 0 to 10
	 * that getHighTurnoverAcceleration lays out per project.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getKeyHighTurnover() throws BfpException {
		List rs = new ArrayList();
		for(int i=0;i<=10;i++){
			Map map = new HashMap();
			if(i==0){
				map.put("fname", "拿地");
				map.put("fcode", (short)0);
			}
			if(i==1){
				map.put("fname", "拿地→建设工程规划许可证");
				map.put("fcode", (short)1);
			}
			if(i==2){
				map.put("fname", "拿地→施工许可证");
				map.put("fcode", (short)2);
			}
			if(i==3){
				map.put("fname", "拿地→开工");
				map.put("fcode", (short)3);
			}
			if(i==4){
				map.put("fname", "拿地→售楼处开放");
				map.put("fcode", (short)4);
			}
			if(i==5){
				map.put("fname", "拿地→样板间开放");
				map.put("fcode", (short)5);
			}
			if(i==6){
				map.put("fname", "拿地→预售证");
				map.put("fcode", (short)6);
			}
			if(i==7){
				map.put("fname", "拿地→开盘");
				map.put("fcode", (short)7);
			}
			if(i==8){
				map.put("fname", "拿地→现金流回正");
				map.put("fcode", (short)8);
			}
			if(i==9){
				map.put("fname", "拿地→竣工备案完成");
				map.put("fcode", (short)9);
			}
			if(i==10){
				map.put("fname", "拿地→集中交付");
				map.put("fcode", (short)10);
			}
			rs.add(map);
		}
		return rs;
	}

	/**
	 * Builds a key-node grid per project. Active nodes are joined to lines of status-3 template
	 * plans that point at a node, and the output has one child per node for each project found.
	 * project and booleanPro must be present in conds: project is a comma list of project oids,
	 * and booleanPro "true" switches the result to a flat list of proName and projectid maps.
	 * Milestone lines are reported with control level 6.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getKeyNode(Map conds) throws BfpException,ParseException {
		String project = (String)conds.get("project");
		String booleanPro = conds.get("booleanPro").toString();
		// Each oid is quoted with embedded single quotes doubled, so a'b,c becomes 'a''b','c'. An
		// empty string splits into one empty part and ends as '', which the check further down
		// treats as no project filter.
		String[] projects = project.split(",");
		project = "";
		for(String name : projects) {
			project += "'"+name.replace("'", "''") + "',";
		}
		if(project != null && !"".equals(project)){
			project = project.substring(0, project.length() - 1);
		}
		// The type CASE is evaluated in order. With a real end and a status other than 10, real
		// end is compared with planned end (earlier, equal, later). With no real end, the line is
		// in progress if today lies in its planned window and it has no feedback in status 2 or 3,
		// or if it has such feedback and its planned end has not passed; statuses 2 and 6 are
		// excluded, and 10 also in the feedback case. Status 2 with an expected end and a future
		// planned end is an expected delay. A passed planned end or status 6 is a delay.
		// Everything else, including a finished status-10 line, gets the not-started label.
		String sql="SELECT proplan.planClassOid,proplan.ftemplateDuration,proplan.fduration,proplan.fplanBeginDate,proplan.depName,proplan.username, proplan.projectid ,proplan.controlLevel ,tg.fname,tg.fcode,tg.FNODETYPE,proplan.companyName,proplan.proName,proplan.type,proplan.frealEndDate,proplan.fplanEndDate,proplan.fexpecteEndDate from TGroupManagementNode tg LEFT JOIN ( "
				+ "	SELECT (CASE WHEN ppl.fisMilestone=1 THEN 6 ELSE ppl.fcontrolLevel END) as controlLevel, projectvo2_.fOid as projectid,ppl.fgroupManagementNode,companyvo1_1_.fname as companyName, "
				+ "projectvo2_.fname as proName,projectvo2_.fOid AS proOid, ppl.Fname,gmgn.fname as gmgnName,ppl.frealEndDate,ppl.fplanEndDate,ppl.frealstartDate,ppl.fplanBeginDate,ppl.fexpecteEndDate, "
				+ "	(CASE WHEN ppl.frealEndDate is not null and ppl.frealEndDate<ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '提前完成' "
				+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate=ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '按时完成'  "
				+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate>ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '延期完成'  "
				+ "	WHEN (ppl.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)=0  "
				+ "	and ppl.fplanBeginDate<=GETDATE() and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
				+ "	and ppl.FprogressStatus<>6 "
				+ "	 or  "
				+ "	(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)>0  "
				+ "	and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
				+ "	and ppl.FprogressStatus<>6 "
				+ "	 and ppl.FprogressStatus<>10 "
				+ "	 )) THEN '正常进行'  "
				+ "	WHEN ppl.FexpecteEndDate is not NULL  AND ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus=2 THEN '预计延期'  "
				+ "	WHEN (ppl.frealEndDate is null and GETDATE()>ppl.fplanEndDate) or ppl.FprogressStatus=6 THEN '延期'  "
				+ "	WHEN ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=ppl.ftasksingleoid)=0  "
				+ "	and ppl.fplanBeginDate>GETDATE() and ppl.FprogressStatus<>10) THEN '未开始'  "
				+ "	else '未开始' end) as type, "
				+ "	ppl.ftemplateDuration, "
				+ "	ppl.fduration, "
				+ "	dep.fname as depName,ppl.foid as planClassOid, "
				+ "	usernames.username  "
				+ "	from TProjectPlanLine  ppl  "
				+ "	LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent "
				+ "	LEFT JOIN TGroupManagementNode gmgn ON gmgn.foid=ppl.fgroupManagementNode "
				+ "	left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid "
				+ "	left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid "
				+ "	left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid  "
				+ "	LEFT JOIN TOrgUnit dep on dep.fOid=ppl.fresponseDepart  "
				+ "	LEFT JOIN TPlanManageSystemSet planset ON planset.fproject=pp.fproject "
				+ "	LEFT JOIN ( "
				+ "	SELECT rep.fProjectPlanLineOid, "
				+ "	stuff((select ','+b.tname from  "
				+ "	(SELECT rep.fProjectPlanLineOid,sta.tname from TProjectPlanLinedutyPersonRel rep   "
				+ "	LEFT JOIN TSysCoreStaff sta on sta.toid= rep.fStaffOid ) b  "
				+ "	where b.fProjectPlanLineOid = rep.fProjectPlanLineOid  "
				+ "	for xml Path('')),1,1,'') as username  "
				+ "	 from TProjectPlanLinedutyPersonRel rep  "
				+ "	GROUP BY rep.fProjectPlanLineOid  "
				+ "	) usernames on usernames.fProjectPlanLineOid=ppl.foid  "
				+ "	WHERE ppl.fgroupManagementNode is NOT null and  pp.fstatus=3 AND pp.fplantype=1  AND pp.FwhetherTemplate=1 "
				+ "	and ((planset.fspecialplan=1 and (ppl.fplanType=1 or ppl.fplanType=2) "
				+ "	and EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl "
				+ "	LEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent  "
				+ "	WHERE aps.fstatus=3 AND ppl.ftaskSingleOid=apsl.ftaskSingleOid)) or (planset.fspecialplan is null or planset.fspecialplan=0)) "
				+ "	) as proplan on proplan.fgroupManagementNode=tg.foid 	WHERE tg.fStatus=3  ";
		// The filter applies to the outer query, so with no project every project that has a
		// matching line appears. The '' produced by an empty input is excluded here because IN
		// ('') would match no project.
		if(project != null && !"".equals(project) && !"''".equals(project)){
			sql += "	AND proplan.projectid in (" + project + ") ";
		}
		// Ordering by project, then node code, fixes the first-seen project order that mproName
		// keeps below.
		sql += "	ORDER BY proOid,fcode ";
		// Prints the full SQL to standard output on every call.
		System.out.println("关键节点监控图节点=sql= "+sql);
		List list = this.getBfpDao().findBySQL(sql, true);
		List booleanProlist = new ArrayList();
		Map rs1 = new LinkedHashMap();
		
		Map rowByNode= new LinkedHashMap(); 
		Map mproName= new LinkedHashMap(); 
		String proName = "";
		String typeName = "";
		String typeCode = "";
		// One row is kept per "proName,fname" key. Each row's effective end is its real end, else
		// its expected end, else its planned end. A new row whose date is not later than the
		// stored row's keeps the stored row. For example, a stored end in May and a new one in
		// June replace the stored row, while equal dates keep the first row. If either date is
		// missing, the newer row wins.
		for(int i=0;i<list.size();i++){
			
			Map item = (Map)list.get(i);
			// Rows without a project name or node name are skipped. This covers nodes that no line
			// points at, since the LEFT JOIN gives them null project columns.
			if(item.get("proName") != null && item.get("fname") !=null){
				proName = item.get("proName").toString();
				typeName = item.get("fname").toString();
				mproName.put(proName, proName);
				if(rowByNode.get(proName+","+typeName) != null){
					Map storedRow = (Map) rowByNode.get(proName+","+typeName);
					// Dates are parsed from the values' text in yyyy-MM-dd HH:mm:ss form. Text
					// that does not parse throws ParseException, which this method declares.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date1 = null;
					Date date2 = null;
					if(item.get("frealEndDate") != null){
						 date1 = df.parse(item.get("frealEndDate").toString());
					}else if(item.get("fexpecteEndDate") != null){
						date1 = df.parse(item.get("fexpecteEndDate").toString());
					}else if(item.get("fplanEndDate") != null){
						date1 = df.parse(item.get("fplanEndDate").toString());
					}
					if(storedRow.get("frealEndDate") != null){
						 date2 = df.parse(storedRow.get("frealEndDate").toString());
					}else if(storedRow.get("fexpecteEndDate") != null){
						date2 = df.parse(storedRow.get("fexpecteEndDate").toString());
					}else if(storedRow.get("fplanEndDate") != null){
						date2 = df.parse(storedRow.get("fplanEndDate").toString());
					}
					if(date1!= null && date2 != null) {
						Integer date = date1.compareTo(date2);
						if(date<=0) {
							item = storedRow;
						}
					}
				}
				// rs1 and rowByNode are written together with the same key and value, so they
				// always hold the same row per key.
				rs1.put(proName+","+typeName, item);
				rowByNode.put(proName+","+typeName, item);
			}
		}

		proName = "";
		// Joins the distinct project names into a comma string. It is split again below to produce
		// one output row per project, in first-seen order.
		for (Iterator it = mproName.values().iterator(); it.hasNext(); ){  
			String item = (String) it.next();
			proName +=item+",";
		}
		if(StringUtils.isNotEmpty(proName)) {
			proName = proName.substring(0, proName.length()-1);
		}
		// Every project gets one child per node from getKeyNodeHeader, in fcode order, whether or
		// not it has a line for that node.
		List nodeHeader = this.getKeyNodeHeader();
		List rs = new ArrayList();
		
		if(!proName.equals("")) {
			String[] proNames = proName.split(",");
			for(String pro : proNames) {
				Map rw = new HashMap();
				Map boorw = new HashMap();
				rw.put("proName", pro);
				boorw.put("proName", pro);
				List children = new ArrayList();
				for (Iterator it = nodeHeader.iterator(); it.hasNext(); ){  
					Map row = new HashMap(); 
					Map item = (Map) it.next();
					String fname = item.get("fname").toString();
					String foid = item.get("foid").toString();
					row.put("fname", fname);
					row.put("foid", foid);
					// A matching row fills the child. controlLevel, type, ftemplateDuration and
					// fduration are read with toString and no null check, so those columns must be
					// non-null on any matched line. The projectid on rw and boorw ends up as the
					// last matched node's value.
					if(rs1.get(pro+","+fname) != null) {
						Map item1= (Map) rs1.get(pro+","+fname);
						rw.put("projectid", item1.get("projectid").toString());
						boorw.put("projectid", item1.get("projectid").toString());
						row.put("controlLevel", item1.get("controlLevel").toString());
						row.put("type", item1.get("type").toString());
						row.put("templateDuration", item1.get("ftemplateDuration").toString());
						row.put("duration", item1.get("fduration").toString());
						row.put("planBeginDate", item1.get("fplanBeginDate")==null?"":item1.get("fplanBeginDate").toString());
						row.put("planEndDate", item1.get("fplanEndDate")==null?"":item1.get("fplanEndDate").toString());
						row.put("depName", item1.get("depName")==null?"":item1.get("depName").toString());
						row.put("username", item1.get("username")==null?"":item1.get("username").toString());
						row.put("planClassOid", item1.get("planClassOid")==null?"":item1.get("planClassOid").toString());
					}else {
						// A node with no line for this project carries only fname, foid and the
						// no-plan label.
						row.put("type","没有计划");
					}
					children.add(row);
				}
				rw.put("children", children);
				rs.add(rw);
				booleanProlist.add(boorw);
			}
		}
		// booleanPro is compared as text, so only the string "true" (or a Boolean true, through
		// toString) selects the flat list. A project with no matched node has no projectid in that
		// list.
		if(booleanPro != null && !"".equals(booleanPro) && booleanPro.equals("true")) {
			return booleanProlist;
		}
		return rs;
	}
	
	/**
	 * Lays out, for each project, node types 0 to 10 of status-3 template plans that have
	 * forginRelease set. Each type's duration is measured from node type 0. booleanPro must be
	 * present. project may be null or empty, in which case all projects are included.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getHighTurnoverAcceleration(Map conds) throws BfpException, ParseException {
		String project = (String)conds.get("project");
		String booleanPro = conds.get("booleanPro").toString();
		// Unlike getKeyNode, quoting is skipped for a null or empty project, which then stays null
		// or empty and adds no filter.
		if(StringUtils.isNotEmpty(project)) {
			String[] projects = project.split(",");
			project = "";
			for(String name : projects) {
				project += "'"+name.replace("'", "''") + "',";
			}
		}
		
		if(project != null && !"".equals(project)){
			project = project.substring(0, project.length() - 1);
		}

		// Uses the status CASE of getKeyNode and adds realduration: the day count from real start
		// to real end including both days (the same day gives 1), or 0 while either date is
		// missing. For a project whose TPlanManageSystemSet has fspecialplan 1, only lines of plan
		// type 1 or 2 whose task appears in a status-3 audit summary are kept; with fspecialplan
		// null or 0, every line passes. The fnodeType != -1 test also drops lines whose node type
		// is null.
		String sql = 
			"SELECT companyvo1_.fname as companyName, proejct.fname as proName,proejct.foid as proOid, ppl.fduration,ppl.ftemplateDuration, "
			+ "(CASE WHEN ppl.frealEndDate is NOT NULL and ppl.frealstartDate is not null THEN datediff( day,ppl.frealstartDate,ppl.frealEndDate)+1  else 0 end)as realduration,"
			+ "ppl.frealEndDate,ppl.fplanEndDate,ppl.fexpecteEndDate, gmgn.fnodeType, (CASE WHEN ppl.fisMilestone=1 THEN 6 ELSE ppl.fcontrolLevel END) as controlLevel,ppl.FprogressStatus,  "
			+ "	(CASE WHEN ppl.frealEndDate is not null and ppl.frealEndDate<ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '提前完成' "
			+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate=ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '按时完成'  "
			+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate>ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '延期完成'  "
			+ "	WHEN (ppl.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)=0  "
			+ "	and ppl.fplanBeginDate<=GETDATE() and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
			+ "	and ppl.FprogressStatus<>6 "
			+ "	 or  "
			+ "	(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)>0  "
			+ "	and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
			+ "	and ppl.FprogressStatus<>6 "
			+ "	 and ppl.FprogressStatus<>10 "
			+ "	 )) THEN '正常进行'  "
			+ "	WHEN ppl.FexpecteEndDate is not NULL  AND ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus=2 THEN '预计延期'  "
			+ "	WHEN (ppl.frealEndDate is null and GETDATE()>ppl.fplanEndDate) or ppl.FprogressStatus=6 THEN '延期'  "
			+ "	WHEN ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=ppl.ftasksingleoid)=0  "
			+ "	and ppl.fplanBeginDate>GETDATE() and ppl.FprogressStatus<>10) THEN '未开始'  "
			+ "	else '未开始' end) as type "
			+ " from  TProjectPlan pp "
			+ " LEFT JOIN TProjectPlanLine ppl ON pp.foid=ppl.fparent "
			+ " LEFT JOIN TOrgUnit companyvo1_ ON pp.fCompanyOid = companyvo1_.FOID LEFT JOIN TPROJECT proejct ON pp.FPROJECT = proejct.fOid"
			+ "	LEFT JOIN TPlanManageSystemSet planset ON planset.fproject=pp.fproject LEFT JOIN TGroupManagementNode gmgn ON gmgn.foid=ppl.fgroupManagementNode WHERE 1=1 and pp.FwhetherTemplate = 1 and pp.forginRelease IS NOT NULL AND pp.fstatus=3 and "
			+ "((planset.fspecialplan=1 and (ppl.fplanType=1 or ppl.fplanType=2) "
			+ "	and EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl  "
			+ "	LEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent "
			+ "	WHERE aps.fstatus=3 AND ppl.ftaskSingleOid=apsl.ftaskSingleOid)) or (planset.fspecialplan is null or planset.fspecialplan=0)) and ppl.fgroupManagementNode is NOT null AND gmgn.fnodeType !=-1 ";

		if(project != null && !"".equals(project) && !"''".equals(project)){
			sql +=" AND proejct.foid  in ("+project+")  " ;
		}
		
		// Results are sorted by project, then node type, so each project's rows arrive together
		// when they are grouped below.
		sql += " ORDER BY proOid,fnodeType  ";
		System.out.println("高周转加速=sql= "+sql);
		List list = this.getBfpDao().findBySQL(sql, true);
		List booleanProlist = new ArrayList();
		Map rs1 = new LinkedHashMap();
		
		Map map2= new LinkedHashMap(); 
		String proName = "";
		for(int i=0;i<list.size();i++){
			Map item = (Map)list.get(i);
			// Rows with no project name are skipped instead of being grouped under a null key.
			if(item == null || item.isEmpty() || item.get("proName")==null) {
				continue;
			}
			proName = item.get("proName").toString();
			if(rs1.get(proName) == null){
				map2= new LinkedHashMap(); 
			}else{
				map2 = (Map) rs1.get(proName);
			}
				// fnodeType is stored under an Integer key. The lookup map2.get(i) below also
				// boxes i to an Integer, so the keys match by value.
				Integer fnodeType= Integer.valueOf(item.get("fnodeType")+"");
				// A later row with the same project and node type replaces the earlier one in
				// map2.
				map2.put(fnodeType, item);
				rs1.put(proName, map2);
			
		}
		
		List rs = new ArrayList();
		if(rs1 == null || rs1.isEmpty()) {
			return rs;
		}else {
			
			// rs1 is a LinkedHashMap, so projects are emitted in the proOid order of the query.
			for (Iterator it = rs1.entrySet().iterator(); it.hasNext(); ){  
				Map.Entry entry = (Map.Entry) it.next();
				proName = (String) entry.getKey();
				Map rw = new HashMap();
				Map boorw = new HashMap();
				rw.put("proName", proName);
				boorw.put("proName", proName);
				List children = new ArrayList();
				Map row = new HashMap(); 
				map2 = (Map)entry.getValue();
				if(map2 == null || map2.isEmpty()) {
					row.put("type","没有计划");
				}else {
					Integer fduration = 0;
					Integer ftemplateDuration = 0;
					Integer realduration = 0;
					Date takeLandPlanEndDate=null;
					Date takeLandRealEndDate=null;
					Map item1= null;
					// Node type 0 has to come first. It sets the reference planned and real end
					// dates that types 1 to 10 measure from. Those references, along with the
					// running duration values, are declared inside this block, so they start fresh
					// for each project.
					for(int i=0;i<=10;i++){
						row = new HashMap();
						row.put("fnodeType", i);
						item1 = (Map) map2.get(i);
						// A missing node type still yields a child with its fnodeType and the
						// no-plan label. Every path through this loop adds one row, so each
						// project gets 11 children in type order.
						if(item1 == null || item1.isEmpty()) {
							row.put("type","没有计划");
							children.add(row);
							continue;
						}
						if(item1.get("proName")==null) {
							row.put("type","没有计划");
							children.add(row);
							continue;
						}
						if(item1.get("fnodeType")==null) {
							row.put("type","没有计划");
							children.add(row);
							continue;
						}
							
							// Planned and real ends are parsed from their text in yyyy-MM-dd
							// HH:mm:ss form. A value that does not parse throws ParseException out
							// of the method.
							SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date planEndDate = null;
							Date realEndDate = null;
							if(item1.get("frealEndDate") != null){
								realEndDate = df.parse(item1.get("frealEndDate").toString());
							} 
							if(item1.get("fplanEndDate") != null) {
								planEndDate = df.parse(item1.get("fplanEndDate").toString());
							}						
							// For node type 0, fduration is the line's own fduration (0 when
							// null). ftemplateDuration and realduration keep their starting value
							// of 0 for this child.
							if(i == 0) {
								takeLandPlanEndDate = planEndDate;
								takeLandRealEndDate = realEndDate;
								fduration = item1.get("fduration") ==null?0:Integer.valueOf(item1.get("fduration").toString());
							}else {
								if(takeLandPlanEndDate != null && planEndDate != null) {
									// For later types, fduration is the count
									// HDateTime.dateBetweenIncludeToday gives between the node-0
									// planned end and this node's planned end, or 0 when either is
									// missing. If node type 0 has no row, every later fduration is
									// 0.
									fduration = HDateTime.dateBetweenIncludeToday(takeLandPlanEndDate, planEndDate);
								}else {
									fduration = 0;
								}
								// With a non-zero ftemplateDuration, the sum ftemplateDuration +
								// (d - ftemplateDuration) equals d, so the value reported is this
								// line's fduration (0 when null). A null or zero template duration
								// reports 0.
								if(item1.get("ftemplateDuration") != null && Integer.valueOf(item1.get("ftemplateDuration").toString())!=0) {
									int d = item1.get("fduration") ==null?0:Integer.valueOf(item1.get("fduration").toString());
									ftemplateDuration = ftemplateDuration + (d-ftemplateDuration);
								}else {
									ftemplateDuration = 0;
								}
								// realduration uses the same rule with real end dates, so it stays
								// 0 until both node 0 and this node have a real end.
								if(takeLandRealEndDate != null && realEndDate != null) {
									realduration = HDateTime.dateBetweenIncludeToday(takeLandRealEndDate, realEndDate);
								}else {
									realduration = 0;
								}
							}
							// Values are copied only after checking that the stored row belongs to
							// this project and this node type; otherwise the child gets the
							// no-plan label. proOid in boorw comes from the last node that passes
							// this check.
							if(item1.get("proName").toString().equals(proName) && item1.get("fnodeType").toString().equals(String.valueOf(i))) {
								row.put("fduration", fduration);
								boorw.put("proOid", item1.get("proOid").toString());
								row.put("ftemplateDuration", ftemplateDuration);
								row.put("realduration", realduration);
								row.put("controlLevel", item1.get("controlLevel"));
								row.put("type", item1.get("type"));
							}else {
								row.put("type", "没有计划");
							}
						
						children.add(row);
						
					}
				}
				rw.put("children", children);
				rs.add(rw);
				booleanProlist.add(boorw);
			}
		}
		// As in getKeyNode, only booleanPro "true" returns the list of proName and proOid maps. A
		// project with no matched node has no proOid there.
		if(booleanPro != null && !"".equals(booleanPro) && booleanPro.equals("true")) {
			return booleanProlist;
		}
		return rs;
	}

	/**
	 * Reads monthly score records in status 3. Type "1" returns distinct project-level KPI rows,
	 * and any other type returns department-level rows. type must be non-null. The project filter
	 * applies only to the department view, while the year and month filters apply to both.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getTaskScoreKPI(Map conds) throws BfpException {
		String realyear = (String)conds.get("realyear");
		String realmonth = (String)conds.get("realmonth");
		// Both values are concatenated unquoted, hence the sqlNumbers check. For example,
		// realmonth "3" adds AND pps.frealmonth = 3.
		realyear = sqlNumbers(realyear);
		realmonth = sqlNumbers(realmonth);
		String project = (String)conds.get("projectOId");
		// A null projectOId skips quoting. An empty one becomes '', which the filter check
		// ignores.
		if(project != null){
			String[] projects = project.split(",");
			project = "";
			for(String name : projects) {
				project += "'"+name.replace("'", "''") + "',";
			}
			if(project != null && !"".equals(project)){
				project = project.substring(0, project.length() - 1);
			}
		}

		String type = (String)conds.get("type");
		String sql = "";
		if(type.equals("1")) {
			sql = "SELECT distinct companyvo1_1_.fname as companyName, projectvo2_.fname as proName,pps.FPROJECT as projectoid, pps.frealyear,pps.frealmonth,pps.fproKPI from TProjectPlanScore pps "
					+ "left join TSysCoreEnterprise companyvo1_ on pps.fCompanyOid=companyvo1_.tOid left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid "
					+ "left join TPROJECT projectvo2_ on pps.FPROJECT=projectvo2_.fOid  where 1=1 and pps.fstatus=3 ";
		}else {
			sql  = "SELECT companyvo1_1_.fname as companyName, projectvo2_.fname as proName,dep.fname as depName, pps.frealyear,pps.frealmonth,pps.fdepmentobjectKPI from TProjectPlanScore pps "
					+ "left join TSysCoreEnterprise companyvo1_ on pps.fCompanyOid=companyvo1_.tOid left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid "
					+ "left join TPROJECT projectvo2_ on pps.FPROJECT=projectvo2_.fOid LEFT JOIN TOrgUnit dep on dep.fOid=pps.fdepoid  where 1=1 and pps.fstatus=3 ";
			if(project != null && !"".equals(project) && !"''".equals(project)){
				sql +=" AND pps.FPROJECT  in ("+project+")  " ;
			}
		}
		if(realyear != null && !"".equals(realyear)){
			sql +=" AND pps.frealyear ="+realyear+"  " ;
		}
		if(realmonth != null && !"".equals(realmonth)){
			sql +=" AND pps.frealmonth  = "+realmonth+"  " ;
		}
		List rs = this.getBfpDao().findBySQL(sql, true);
		List list = new ArrayList();
		String proName = "";
		for (Iterator it = rs.iterator(); it.hasNext();) {  
			Map item =(Map) it.next();
			if(item.get("proName") !=null && proName.indexOf(item.get("proName").toString()) == -1 ) {
				proName += item.get("proName").toString()+",";
			}
		}
		if(proName != null && !"".equals(proName)) {
			proName = proName.substring(0, proName.length()-1);
		}
		
		return rs;
	}
	
	/**
	 * For lines of status-3 plans, filtered by year, month and control level, computes the share
	 * carrying each of the seven status labels. Type "1" limits lines to plan types 1 and 2. type
	 * must be non-null.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getNodeAchievementAnalysis(Map conds) throws BfpException {
		String realyear = sqlNumbers((String)conds.get("realyear"));
		String realmonth = sqlNumbers((String)conds.get("realmonth"));
		String controlLevel = sqlNumbers((String)conds.get("controlLevel"));
		String type = (String)conds.get("type");
		String sql = "";
		if(type.equals("1")) {
			// Uses the same status CASE as getKeyNode.
			sql = "SELECT ppl.fcontrolLevel,ppl.fisMilestone, projectvo2_.fOid as projectid, "
					+ "	ppl.fgroupManagementNode,companyvo1_1_.fname as companyName, projectvo2_.fname as proName,  "
					+ "	ppl.Fname,ppl.frealEndDate,ppl.fplanEndDate,ppl.frealstartDate,ppl.fplanBeginDate, "
					+ "	(CASE WHEN ppl.frealEndDate is not null and ppl.frealEndDate<ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '提前完成' "
					+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate=ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '按时完成'  "
					+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate>ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '延期完成'  "
					+ "	WHEN (ppl.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)=0  "
					+ "	and ppl.fplanBeginDate<=GETDATE() and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
					+ "	and ppl.FprogressStatus<>6 "
					+ "	 or  "
					+ "	(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)>0  "
					+ "	and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
					+ "	and ppl.FprogressStatus<>6 "
					+ "	 and ppl.FprogressStatus<>10 "
					+ "	 )) THEN '正常进行'  "
					+ "	WHEN ppl.FexpecteEndDate is not NULL  AND ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus=2 THEN '预计延期'  "
					+ "	WHEN (ppl.frealEndDate is null and GETDATE()>ppl.fplanEndDate) or ppl.FprogressStatus=6 THEN '延期'  "
					+ "	WHEN ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=ppl.ftasksingleoid)=0  "
					+ "	and ppl.fplanBeginDate>GETDATE() and ppl.FprogressStatus<>10) THEN '未开始'  "
					+ "	else '未开始' end) as type "
					+ "	from TProjectPlanLine  ppl  "
					+ "	LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent "
					+ "	left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid "
					+ "	left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid "
					+ "	left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid  "
					+ "	WHERE 1=1 and  pp.fstatus=3  AND ppl.fplantype in (1,2) ";
		}else {
			sql = "SELECT ppl.fcontrolLevel,ppl.fisMilestone, projectvo2_.fOid as projectid, "
					+ "	ppl.fgroupManagementNode,companyvo1_1_.fname as companyName, projectvo2_.fname as proName,  "
					+ "	ppl.Fname,ppl.frealEndDate,ppl.fplanEndDate,ppl.frealstartDate,ppl.fplanBeginDate, "
					+ "	(CASE WHEN ppl.frealEndDate is not null and ppl.frealEndDate<ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '提前完成' "
					+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate=ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '按时完成'  "
					+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate>ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '延期完成'  "
					+ "	WHEN (ppl.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)=0  "
					+ "	and ppl.fplanBeginDate<=GETDATE() and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
					+ "	and ppl.FprogressStatus<>6 "
					+ "	 or  "
					+ "	(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)>0  "
					+ "	and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
					+ "	and ppl.FprogressStatus<>6 "
					+ "	 and ppl.FprogressStatus<>10 "
					+ "	 )) THEN '正常进行'  "
					+ "	WHEN ppl.FexpecteEndDate is not NULL  AND ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus=2 THEN '预计延期'  "
					+ "	WHEN (ppl.frealEndDate is null and GETDATE()>ppl.fplanEndDate) or ppl.FprogressStatus=6 THEN '延期'  "
					+ "	WHEN ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=ppl.ftasksingleoid)=0  "
					+ "	and ppl.fplanBeginDate>GETDATE() and ppl.FprogressStatus<>10) THEN '未开始'  "
					+ "	else '未开始' end) as type "
					+ "	from TProjectPlanLine  ppl  "
					+ "	LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent "
					+ "	left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid "
					+ "	left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid "
					+ "	left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid  "
					+ "	WHERE 1=1 and  pp.fstatus=3  ";
		}

		// A line matches the year if its planned begin or its planned end falls in that year.
		// Style 120 renders yyyy-mm-dd hh:mi:ss, so VARCHAR(4) is the year, and SQL Server
		// converts that text to a number to compare it with the unquoted year.
		if(realyear != null && !"".equals(realyear)){
			sql +=" AND (CONVERT(VARCHAR(4),ppl.fplanBeginDate,120)="+realyear+" or CONVERT(VARCHAR(4),ppl.fplanEndDate,120)="+realyear+")  " ;
		}
		// Characters 6 and 7 of yyyy-mm give the month, for example "03", which converts to 3 and
		// matches an unquoted 3. Begin and end dates are tested for the month separately from the
		// year test, so either date can satisfy each test.
		if(realmonth != null && !"".equals(realmonth)){
			sql +=" AND (SUBSTRING(CONVERT(VARCHAR(7),ppl.fplanBeginDate,120),6,2)="+realmonth+" or SUBSTRING(CONVERT(VARCHAR(7),ppl.fplanEndDate,120),6,2)="+realmonth+") " ;
		}
		// A level list containing 6 means milestones are wanted: "2,6" gives AND
		// (ppl.fisMilestone=1 or ppl.fcontrolLevel in (2,6)). Without 6, for example "2,3", only
		// non-milestone lines at those levels are kept.
		if(controlLevel != null && !"".equals(controlLevel)){
			if(controlLevel.indexOf("6") != -1){
				sql += " AND (ppl.fisMilestone=1 or ppl.fcontrolLevel in ("+controlLevel+")) ";
			}else{
				sql += " AND (ppl.fisMilestone=0 and ppl.fcontrolLevel in ("+controlLevel+")) ";
			}
		}
		
		List list = this.getBfpDao().findBySQL(sql, true);
		
		List rs = new ArrayList();
		String typeName = "提前完成,按时完成,延期完成,正常进行,预计延期,延期,未开始";
		// Each label's share is count*100/total, rounded half-up to 2 places, so 3 of 8 lines
		// gives 37.50. Labels are emitted in the fixed order of typeName, and a line whose type
		// matches none of them counts only in the total.
		if(CollectionUtils.isNotEmpty(list)) {
			for(String type1 : typeName.split(",")) {
				Map rw = new HashMap();
				rw.put("typeName", type1);
				Integer i1 = 0;
				for (Iterator it = list.iterator(); it.hasNext(); ){
					Map item = (Map)it.next();
					if(item.get("type") != null && item.get("type").toString().equals(type1)) {
						i1++;
					}
				}
				BigDecimal reach = new BigDecimal(i1).multiply(new BigDecimal(100)).divide(new BigDecimal(list.size()), 2, BigDecimal.ROUND_HALF_UP);
				rw.put("reach", reach);
				rs.add(rw);
			}
		}else {
			for(String type1 : typeName.split(",")) {
				Map rw = new HashMap();
				rw.put("typeName", type1);
				rw.put("reach", 0);
				rs.add(rw);
			}
		}
		return rs;
	}

	/**
	 * Ranks monthly completion. Type "1" reads stored project monthly scores, and any other type
	 * computes department scores from month-plan adjustments in status 3. realyear is required
	 * because it is appended without a check; an empty or "0" realmonth means the whole year. Rows
	 * are ordered by monthly completion, then cumulative completion, both descending.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getMonthlyCompletionRate(Map conds) throws BfpException {
		String realyear = sqlNumbers((String)conds.get("realyear"));
		String realmonth = sqlNumbers((String)conds.get("realmonth"));
		String type = (String)conds.get("type");
		String sql = "";
		CompanyVO company = new CompanyVO();
		company.setOid("_DefaultCompanyOId");
		@SuppressWarnings("unchecked")
		Collection<MonthScoreSetVO> monthScoreSet = 
				(Collection<MonthScoreSetVO>) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company, null);
		List<MonthScoreSetVO> monthScoreSetList = new ArrayList<MonthScoreSetVO>(monthScoreSet);	
		Boolean isMilestone = false;
		String controlLevel = "";
		// Only the entry whose objectKPI is the project monthly score table contributes. Code 0
		// turns milestones on and codes 1 to 5 are appended as levels, so codes 0, 2 and 3 give
		// isMilestone true and a controlLevel list holding 2 and 3. Other codes are ignored.
		for(Iterator it = monthScoreSetList.iterator();it.hasNext();) {
			MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
			if("项目月度得分表".equals(mon.getObjectKPI())) {
				Set con = mon.getControlLevels();
				for(Object obj : con) {
					ControlLevelBasicDataVO v = (ControlLevelBasicDataVO)obj;
					if(v.getCode().equals("0")) {
						isMilestone = true;
					}else if(v.getCode().equals("1")) {
						controlLevel += "1,";
					}else if(v.getCode().equals("2")) {
						controlLevel += "2,";
					}else if(v.getCode().equals("3")) {
						controlLevel += "3,";
					}else if(v.getCode().equals("4")) {
						controlLevel += "4,";
					}else if(v.getCode().equals("5")) {
						controlLevel += "5,";
					}
				}
			}
		}
		if(!"".equals(controlLevel)) {
			controlLevel = controlLevel.substring(0, controlLevel.length() - 1);
		}
		if(type.equals("1")) {
			sql = " select pms.foid,com.foid as companyOid,com.fname as companyName,pro.fname as projectname,pro.foid as proOid, pms.fsumcomplete as sumcomplete,pms.fmonthcomplete as monthcomplete,pms.frealyear as realyear,pms.frealmonth as realmonth, "
					+ " pms.fplanKPI as planKPI,pms.fsumdepKPI as sumdepKPI,pms.fCreateTime as createTime "
					+ "	from TProjectMonthgetScore pms "
					+ "	left join TOrgUnit com on pms.fCompanyOid=com.foid  "
					+ "	left join TPROJECT pro on pms.FPROJECT=pro.fOid "
					+ "	where 1=1 ";
	
			sql += "	AND pms.frealyear="+realyear;
			if(StringUtils.isNotEmpty(realmonth) && !realmonth.equals("0")) {
				sql += " and pms.frealmonth="+realmonth;
			}
			sql += "	order by pms.fmonthcomplete desc,pms.fsumcomplete desc, pms.frealyear,pms.frealmonth ";
		}else {
			
			// The inner query pro totals, per company, department, plan year and month, the earned
			// score (ftaskGerScore) and the available score (ftaskScore) of adjustment lines. It
			// also carries planKPI, the department's total FtaskScoreValue over its project plan
			// lines. monthcomplete is floor(round(earned*100/available)), so 45 of 60 gives 75,
			// and 0 when nothing is available. The correlated sumcomplete takes each task's
			// highest adjustment line oid up to the row's year and month, then sums the earned
			// scores per department against planKPI.
			sql = 
				"SELECT (SELECT sumcomplete from ( "
				+"	select a.depOid,(CASE WHEN sum(pro.planKPI)>0 THEN floor(ROUND(CAST(sum(a.taskGerScore) AS FLOAT)/sum(pro.planKPI)* 100,0)) else 0 end) as sumcomplete from ( "
				+"	SELECT DISTINCT ppl.ftaskSingleOid,MAX(ppl.fOid) as oid"
				+"		from TMonthPlanAdjust pp  "
				+"	LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid   "
				+"	left join TOrgUnit com on pp.fCompanyOid=com.foid   "
				+"	LEFT JOIN TOrgUnit dep ON ppl.fresponseDepart = dep.fOid   "
				+"	WHERE ppl.fresponseDepart is not null AND ( pp.FplanYear < pro.realyear or (pp.FplanYear = pro.realyear AND pp.fplanMonth <= pro.realmonth) )"
				+"	AND (ppl.FPLANCLASSIFY=1 or ppl.FPLANCLASSIFY=2)  "
				+"	AND pp.fstatus=3  and ppl.fprogressStatus <>10 "
				+"	  ";
			// The level filter is added three times with one rule. With levels: milestones on
			// means milestone OR level in the list, and milestones off means non-milestone AND
			// level in the list. With no levels: milestones on keeps milestones only, and
			// milestones off adds nothing. Adjustment lines use fmilestone and project plan lines
			// use fismilestone.
			if(!controlLevel.equals("")){
				if(isMilestone){
					sql +=" and (ppl.fmilestone=1 OR ppl.fcontrolLevel in ("+controlLevel+")) ";
				}else{
					sql +=" and (ppl.fmilestone=0 AND ppl.fcontrolLevel in ("+controlLevel+")) ";
				}
				
			}else{
				if(isMilestone){
					sql +=" and (ppl.fmilestone=1) ";
				}
			}	
			sql +=" group by ppl.ftaskSingleOid) b  left join ("
				+"	SELECT ppl.fOid as oid,dep.fOid AS depOid,ppl.ftaskGerScore AS taskGerScore"
				+"	 FROM TMonthPlanAdjust pp LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent = pp.foid "
				+"	LEFT JOIN TOrgUnit dep ON ppl.fresponseDepart = dep.fOid) a on b.oid = a.oid "
				+"	group by a.depOid "
				+"	) a   "
				+"	WHERE  a.depOid=pro.depOid   "
				+"	) as sumcomplete,pro.planKPI, pro.companyName,pro.depName,pro.depOid,pro.realyear,pro.realmonth,pro.sumdepKPI ,(CASE WHEN sum(pro.sumdepKPI)>0 THEN floor(ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.sumdepKPI)* 100,0)) else 0 end) as monthcomplete from (  "
				+"	SELECT  com.fname as companyName,dep.FNAME AS depName,dep.fOid AS depOid, pp.FplanYear  as realyear,   "
	            +"	pp.fplanMonth as realmonth,   "
	            +"	sum(ppl.ftaskGerScore) as fdepKPI,SUM (ppl.ftaskScore) AS sumdepKPI,  "
	            +"	b.planKPI as planKPI   "
	            +"	from TMonthPlanAdjust pp   "
	            +"	LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid   "
	            +"	left join TOrgUnit com on pp.fCompanyOid=com.foid   "
	            +"	LEFT JOIN TOrgUnit dep ON ppl.fresponseDepart = dep.fOid   "
	            +"	left join( "
	            +"	select dep.fOid, com.fname as companyName,dep.FNAME AS depName, sum(ppl.FtaskScoreValue) as planKPI  "
	            +"	from TProjectPlanLine ppl "
	            +"	left join TProjectPlan pp ON ppl.fParent=pp.foid  "
	            +"	left join TOrgUnit com on pp.fCompanyOid=com.foid    "
	            +"	LEFT JOIN TOrgUnit dep ON ppl.fresponseDepart = dep.fOid    "
	            +"	LEFT JOIN TPlanManageSystemSet planset ON planset.fproject=pp.fproject "
				+"	where (ppl.fplanType=1 or ppl.fplanType=2) "
				+"	AND pp.fstatus=3 and ppl.FplanBeginDate is not null and ppl.FPLANENDDATE is not null and ppl.FISLEAF=1 and ppl.fprogressStatus <>10    and ((planset.fspecialplan=1 and (ppl.fplanType=1 or ppl.fplanType=2) "
				+"	and EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl   "
				+"	LEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent  "
				+"	WHERE aps.fstatus=3 AND ppl.ftaskSingleOid=apsl.ftaskSingleOid)) or (planset.fspecialplan is null or planset.fspecialplan=0)) ";
			// The same level rule, applied to the project plan lines behind planKPI.
			if(!controlLevel.equals("")){
				if(isMilestone){
					sql +=" and (ppl.fismilestone=1 OR ppl.fcontrolLevel in ("+controlLevel+")) ";
				}else{
					sql +=" and (ppl.fismilestone=0 AND ppl.fcontrolLevel in ("+controlLevel+")) ";
				}
				
			}else{
				if(isMilestone){
					sql +=" and (ppl.fisMilestone=1) ";
				}
			}	
			sql += 
				"	GROUP BY com.fname,dep.FNAME,dep.fOid "
				+"	) b on b.fOid = dep.fOid "
				+"	WHERE ppl.fresponseDepart is not null AND (ppl.FPLANCLASSIFY=1 or ppl.FPLANCLASSIFY=2) AND pp.fstatus=3  and ppl.fprogressStatus <>10 "
				+"	  ";
			// The same level rule again, applied to the adjustment lines totalled in pro.
			if(!controlLevel.equals("")){
				if(isMilestone){
					sql +=" and (ppl.fmilestone=1 OR ppl.fcontrolLevel in ("+controlLevel+")) ";
				}else{
					sql +=" and (ppl.fmilestone=0 AND ppl.fcontrolLevel in ("+controlLevel+")) ";
				}
				
			}else{
				if(isMilestone){
					sql +=" and (ppl.fmilestone=1) ";
				}
			}	
			sql +=" GROUP BY com.fname,dep.FNAME,dep.fOid,pp.FplanYear,pp.fplanMonth,b.planKPI "
				+" "
				+"	 ) pro "
				+"	WHERE   1=1  "
				+"	AND pro.realyear="+realyear;
			// The month test matches the type "1" branch: an empty or "0" month keeps every month
			// of the year.
			if(StringUtils.isNotEmpty(realmonth) && !realmonth.equals("0")) {
				sql += " and pro.realmonth="+realmonth;
			}
			sql +="	GROUP BY pro.companyName,pro.depName,pro.depOid,pro.realyear,pro.realmonth,pro.sumdepKPI,pro.planKPI  order by monthcomplete desc,sumcomplete desc, realyear,realmonth ";
		}
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List rs = this.getBfpDao().findBySQL(sql, true);
		// An empty result is replaced by one placeholder row with empty name, odeId and time, so
		// the caller receives at least one row.
		if(CollectionUtils.isEmpty(rs)){
			rs = new ArrayList();
			Map row = new HashMap();
			row.put("name", "");
			row.put("odeId", "");
			row.put("time", "");
			rs.add(row);
		}
		return rs;
	}

	/**
	 * Lists month-plan adjustments in status 3 whose department also has fstatus 3, for one year
	 * and month, with their stored fmonthlyCompletion, highest first. realyear and realmonth are
	 * required because both are appended unquoted without a check.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getDepartmentCompletionRate(Map conds) throws BfpException {
		String realyear = sqlNumbers((String)conds.get("realyear"));
		String realmonth = sqlNumbers((String)conds.get("realmonth"));
		String controlLevel = sqlNumbers((String)conds.get("controlLevel"));
		String controlLevelStr = " and ( ppl.fcontrolLevel in(1,2,3,4,5) or ppl.fmilestone=1 ) ";
		//管控级别
		if(StringUtils.isNotEmpty(controlLevel) && !controlLevel.equals("-1")) {
			controlLevelStr = " and (ppl.fcontrolLevel in ("+controlLevel+") ";
			if(controlLevelStr.indexOf('6')>0) {
				controlLevelStr += " or ppl.fmilestone=1 ) ";
			}else {
				controlLevelStr += " ) ";
			}
		}
		String sql = "";
		// With no companyOid, the default company's settings are used. departmentDayKPI and
		// calcRule are unboxed from the settings, so a missing setting throws
		// NullPointerException.
		String companyOid = (String)conds.get("companyOid");
		if(StringUtils.isEmpty(companyOid)) {
			companyOid = "_DefaultCompanyOId";
		}
		CompanyVO company = new CompanyVO();
		company.setOid(companyOid);
		Calendar cal = Calendar.getInstance();
		int departmentDayKPI = (Integer)ScheduleManagerSettingsUtil.getInstance().
				getSettingValue("departmentDayKPI", company, null);
		String dayStr = String.valueOf(departmentDayKPI);
		if(departmentDayKPI<10) {
			dayStr = "0"+departmentDayKPI;
		}
		String dateCond = realyear+"-"+realmonth+"-"+departmentDayKPI;
		if(departmentDayKPI<10) {
			int ayear = NumberUtils.getInt(realyear);
			int amonth = NumberUtils.getInt(realmonth);
			if(amonth==12) {
				dateCond = realyear+1+"-1-"+departmentDayKPI;
			}else {
				dateCond = realyear+"-"+(amonth+1)+"-"+departmentDayKPI;
			}
		}
		
		short calcRule = (Short)ScheduleManagerSettingsUtil.getInstance().
				getSettingValue("calcRule", company, null);
		
		// calcRule is written into the SELECT as a literal number, so every row carries the same
		// value.
		sql ="SELECT  pro.foid oid,pro.fstruid, pro.depname depName, pro.companyName,pro.planYear realyear,pro.planMonth realmonth,"
				+ "fmonthlyCompletion as monthcomplete" + 
				",calcRule from (  "
				+ "	SELECT pp.foid,com.fname as companyName,pp.fplanYear as planYear, "
				+ "pp.fplanMonth as planMonth,	dep.fname as depName,dep.fstruid as fstruid,   pp.fmonthlyCompletion ,"+calcRule+" as calcRule "
				+ "	from TMonthPlanAdjust pp "
				+ "	left join TOrgUnit com on pp.fCompanyOid=com.foid "
				+"	LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart " 
				+"	WHERE pp.fstatus=3 and dep.fstatus =3 "
				+ "  AND pp.fplanYear="+realyear+" AND pp.fplanmonth="+realmonth;
				sql += "	) pro order by monthcomplete desc, realyear,realmonth  ";
				// Prints the SQL to standard output on every call.
				System.out.println("看板部门月度得分====="+sql);
		List rs = this.getBfpDao().findBySQL(sql, true);
		return rs;
	}

	/**
	 * Scores month-plan completion for one required numeric year and month, either by evaluator
	 * (type "1") or by department (type "2"). The score is round(earned*100/available) over
	 * adjustment lines in status 3. The control levels come from the monthScoreSet entry that
	 * matches the view. A non-null monthcomplete is then rounded to an int in Java.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getLineMonthGetScore(Map conds) throws BfpException {
		String year =sqlNumbers((String) conds.get("realyear"));
		String month =sqlNumbers((String) conds.get("realmonth"));
		String type =(String) conds.get("type");
		String department =(String) conds.get("projectname");
		String pronames = "";
		if(department != null) {
			String[] proname = department.split(",");
			if(proname.length > 0) {
				for (String part : proname) {
					pronames +="'"+ part + "',";
				}
				if(!pronames.equals("")) {
					pronames = pronames.substring(0, pronames.length()-1);
				}
			}
		}
		CompanyVO company = new CompanyVO();
		company.setOid("_DefaultCompanyOId");
		@SuppressWarnings("unchecked")
		Collection<MonthScoreSetVO> monthScoreSet = (Collection<MonthScoreSetVO>) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company, null);
		List<MonthScoreSetVO> monthScoreSetList = new ArrayList<MonthScoreSetVO>(monthScoreSet);	
		Boolean isMilestone = false;
		String controlLevel = "";
		// Type "1" reads the line-dimension entry, and types "2" and "3" read the
		// department-dimension entry. Codes map as in getMonthlyCompletionRate: 0 turns milestones
		// on and 1 to 5 are appended as levels.
		for(Iterator it = monthScoreSetList.iterator();it.hasNext();) {
			MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
				if("条线月度得分表-条线维度".equals(mon.getObjectKPI()) && type.equals("1")) {
					Set con = mon.getControlLevels();
					for(Object obj : con) {
						ControlLevelBasicDataVO v = (ControlLevelBasicDataVO)obj;
						if(v.getCode().equals("0")) {
							isMilestone = true;
						}else if(v.getCode().equals("1")) {
							controlLevel += "1,";
						}else if(v.getCode().equals("2")) {
							controlLevel += "2,";
						}else if(v.getCode().equals("3")) {
							controlLevel += "3,";
						}else if(v.getCode().equals("4")) {
							controlLevel += "4,";
						}else if(v.getCode().equals("5")) {
							controlLevel += "5,";
						}
					}
				}
				if(("条线月度得分表-部门维度".equals(mon.getObjectKPI()) && (type.equals("2") || type.equals("3")))) {
					Set con = mon.getControlLevels();
					for(Object obj : con) {
						ControlLevelBasicDataVO v = (ControlLevelBasicDataVO)obj;
						if(v.getCode().equals("0")) {
							isMilestone = true;
						}else if(v.getCode().equals("1")) {
							controlLevel += "1,";
						}else if(v.getCode().equals("2")) {
							controlLevel += "2,";
						}else if(v.getCode().equals("3")) {
							controlLevel += "3,";
						}else if(v.getCode().equals("4")) {
							controlLevel += "4,";
						}else if(v.getCode().equals("5")) {
							controlLevel += "5,";
						}
					}
				}
			}
		if(!"".equals(controlLevel)) {
			controlLevel = controlLevel.substring(0, controlLevel.length() - 1);
		}
		String sql = "";
		// The query starts from every evaluator named in TCheckPlanWeightSetting, so evaluators
		// with no scored lines still appear. For them, company, year and month fall back to fixed
		// values and monthcomplete falls back to '0'. depsta totals earned and available scores
		// per evaluator. stadep joins each evaluator's department names with STUFF over FOR XML
		// PATH, which strips the leading comma, so departments A and B give "A,B".
		if(type.equals("1")) {
			//条线得分
			sql = "select distinct sta.tname as username, stadep.depname as depname , (CASE WHEN depsta.companyName is null then '示例企业' else depsta.companyName end) as companyName , (CASE WHEN depsta.realyear is null then '"+year+"' else depsta.realyear end) as realyear, "
					+ "(CASE WHEN depsta.realmonth is null then '"+month+"' else depsta.realmonth end) as realmonth, "
					+"(CASE WHEN depsta.monthcomplete is null then '0' else depsta.monthcomplete end) as monthcomplete "
					+"from TCheckPlanWeightSetting cpws "
					+"LEFT JOIN TSysCoreStaff sta on sta.toid= cpws.fdepartmonthSelfEvaluationPerson  "
					+"left join ( "
					+"SELECT pro.useroid, pro.username, pro.companyName,pro.realyear,pro.realmonth, "
					+"(CASE when sum(pro.planKPI)>0 then ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.planKPI)* 100,0) else '0' end) as monthcomplete from ( "
					+"SELECT com.fname as companyName, pp.FplanYear  as realyear,  "
		            +"pp.fplanMonth as realmonth,  "
		            +"sum(ppl.ftaskGerScore) as fdepKPI,  "
		            +"sum(ppl.ftaskScore) as planKPI,  "
		            +"sta.toid as useroid, "
		            +"sta.tname as username  "
					+"from TMonthPlanAdjust pp  "
					+"LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid  "
					+"left join TOrgUnit com on pp.fCompanyOid=com.foid  "
					+"LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart  "
					+"LEFT JOIN TCheckPlanWeightSetting cpws on cpws.fdepartment=dep.fOid  "
					+"LEFT JOIN TSysCoreStaff sta on sta.toid= cpws.fdepartmonthSelfEvaluationPerson  "
					+"WHERE  pp.fstatus=3 and dep.fstatus =3 and ppl.fprogressStatus <>10  and sta.tname is not null  ";
			// Unlike getMonthlyCompletionRate, with levels listed and milestones off this does not
			// require fmilestone=0, so milestone lines at the listed levels also count.
			if(!controlLevel.equals("")){
				if(isMilestone){
					sql +=" and (ppl.fmilestone=1 OR ppl.fcontrolLevel in ("+controlLevel+")) ";
				}else{
					sql +=" and (ppl.fcontrolLevel in ("+controlLevel+")) ";
				}
				
			}else{
				if(isMilestone){
					sql +=" and (ppl.fmilestone=1) ";
				}
			}	
			sql +=	" GROUP BY com.fname,pp.FplanYear,pp.fplanMonth,sta.tname,sta.toid   ) pro  WHERE   1=1   and pro.realyear ="+year+"  "
					+"and pro.realmonth ="+month+"  "
					+" GROUP BY pro.username,pro.companyName,pro.realyear,pro.realmonth, pro.useroid "
					+") depsta on depsta.useroid=cpws.fdepartmonthSelfEvaluationPerson "
					+"left join ( "
					+" SELECT cpws1.fdepartmonthSelfEvaluationPerson,   "
					+"	stuff((select ','+b.FNAME from   "
					+"	(SELECT dep.FNAME,cpws.fdepartmonthSelfEvaluationPerson  from TCheckPlanWeightSetting cpws  "
					+"	LEFT JOIN TOrgUnit dep on dep.fOid=cpws.fdepartment ) b   "
					+"	where b.fdepartmonthSelfEvaluationPerson = cpws1.fdepartmonthSelfEvaluationPerson   "
					+"	for xml Path('')),1,1,'') as depname   "
					+"	 from TCheckPlanWeightSetting cpws1   "
					+"	 where cpws1.fdepartmonthSelfEvaluationPerson is not null "
					+"	GROUP BY cpws1.fdepartmonthSelfEvaluationPerson   "
					+" ) stadep on stadep.FdepartmonthSelfEvaluationPerson=cpws.fdepartmonthSelfEvaluationPerson  "
					+" where cpws.fdepartmonthSelfEvaluationPerson is not null order by monthcomplete desc,realyear,realmonth";
		
		}else if(type.equals("2")){
			//部门得分
			sql = "SELECT pro.fstruid, pro.depOid,pro.depname, pro.companyName,pro.realyear,pro.realmonth,"
					+ "(CASE when sum(pro.planKPI)>0 then ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.planKPI)* 100,0) else '0' end) as monthcomplete from ( "
					+"SELECT com.fname as companyName, pp.FplanYear  as realyear, pp.fplanMonth as realmonth,"
					+" dep.fname as depName,dep.foid as depOid,dep.fstruid as fstruid, sum(ppl.ftaskGerScore) as fdepKPI, sum(ppl.ftaskScore) as planKPI, sta.tname as username "
					+"from TMonthPlanAdjust pp "
					+"LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid "
					+"left join TOrgUnit com on pp.fCompanyOid=com.foid "
					+"LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart "
					+"LEFT JOIN TCheckPlanWeightSetting cpws on cpws.fdepartment=dep.fOid "
					+"LEFT JOIN TSysCoreStaff sta on sta.toid= cpws.fdepartmonthSelfEvaluationPerson "
					+"WHERE  pp.fstatus=3 and dep.fstatus =3 and ppl.fprogressStatus <>10 ";
			// Keeps only lines whose responsible department is the adjustment's own department, so
			// a department's score covers just its own lines.
			sql +=" and ppl.fresponseDepart=pp.fresponseDepart ";
			if(!controlLevel.equals("")){
				if(isMilestone){
					sql +=" and (ppl.fmilestone=1 OR ppl.fcontrolLevel in ("+controlLevel+")) ";
				}else{
					sql +=" and (ppl.fcontrolLevel in ("+controlLevel+")) ";
				}
				
			}else{
				if(isMilestone){
					sql +=" and (ppl.fmilestone=1) ";
				}
			}	
			// The outer query regroups by department, year and month, and orders the rows by
			// fstruid, then department name.
			sql += 
				"	 GROUP BY dep.foid,com.fname,pp.FplanYear,pp.fplanMonth,dep.fname,sta.tname,dep.fstruid "
				+"	) pro "
				+"	WHERE   1=1  "
				+"	and pro.realyear ="+year
				+"	and pro.realmonth ="+month
				+"	GROUP BY pro.depOid,pro.companyName,pro.realyear,pro.realmonth,pro.depname,pro.fstruid order by fstruid,depname,realyear,realmonth ";
		
		}
		
		// Queries through a DAO bean fetched for the login number, instead of through getBfpDao.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List list = new ArrayList();
		list =  dao.findBySQL(sql, true);
		for (Iterator it = list.iterator(); it.hasNext();) {
			Map item = (Map) it.next();
			// monthcomplete is parsed from its text and rounded with Math.round, so 66.6 becomes
			// 67 and the '0' fallback becomes 0. Rows are changed in place inside the returned
			// list.
			if(item.get("monthcomplete") != null) {
				item.put("monthcomplete", (int)Math.round(Double.valueOf(item.get("monthcomplete").toString())));
			}
		}
    	return list;
	}

	/**
	 * Lists lines of status-3 plans that match the filters, grouped by responsible department.
	 * Each group carries project and timing fields from its lines, plus a children list of all its
	 * lines in planned-end order. Lines with no department name are left out of every group.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getAllElements(Map conds) throws BfpException {
		String planBeginDate = (String)conds.get("planBeginDate");
		String planEndDate = (String)conds.get("planEndDate");
		String controlLevel = sqlNumbers((String)conds.get("controlLevel"));
		String gmgnName = (String)conds.get("gmgnName");
		String project = (String)conds.get("project");
		String companyOid= (String)conds.get("companyOid");
		String sql = "";
		// Uses the same status CASE as getKeyNode. staname joins the names of a line's responsible
		// staff with commas, using STUFF over FOR XML PATH. realduration counts real start to real
		// end including both days, or 0 before there is a real end.
		sql = "SELECT (CASE WHEN ppl.fisMilestone=1 THEN 6 ELSE ppl.fcontrolLevel END) as controlLevel, projectvo2_.fOid as projectid,  "
				+"  companyvo1_1_.fname as companyName, projectvo2_.fname as proName,dep.fname as depName, ppl.Fname as gmgnName, "
				+"	ppl.fplanEndDate,ppl.fplanBeginDate, ppl.frealstartDate,ppl.frealEndDate, "
				+"	ppl.fduration ,sta.name as staname, "
				+"	(CASE WHEN ppl.frealEndDate is NOT NULL THEN datediff( day,ppl.frealstartDate,ppl.frealEndDate)+1  "
				+"	 else 0 end)as realduration, ppl.ffinallyRemark, "
				+"	(CASE WHEN ppl.frealEndDate is not null and ppl.frealEndDate<ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '提前完成' "
				+"	WHEN ppl.frealEndDate is not null and ppl.frealEndDate=ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '按时完成'  "
				+"	WHEN ppl.frealEndDate is not null and ppl.frealEndDate>ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '延期完成'  "
				+"	WHEN (ppl.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)=0  "
				+"	and ppl.fplanBeginDate<=GETDATE() and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
				+"	and ppl.FprogressStatus<>6 "
				+"	 or  "
				+"	(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)>0  "
				+"	and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
				+"	and ppl.FprogressStatus<>6 "
				+"	 and ppl.FprogressStatus<>10 "
				+"	 )) THEN '正常进行'  "
				+"	WHEN ppl.FexpecteEndDate is not NULL  AND ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus=2 THEN '预计延期'  "
				+"	WHEN (ppl.frealEndDate is null and GETDATE()>ppl.fplanEndDate) or ppl.FprogressStatus=6 THEN '延期'  "
				+"	WHEN ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=ppl.ftasksingleoid)=0  "
				+"	and ppl.fplanBeginDate>GETDATE() and ppl.FprogressStatus<>10) THEN '未开始'  "
				+"	else '未开始' end) as type  "
				+"	from TProjectPlanLine  ppl   "
				+"	LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent  "
				+"	LEFT JOIN TGroupManagementNode gmgn ON gmgn.foid=ppl.fgroupManagementNode  "
				+"	left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid  "
				+"	left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid  "
				+"	left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid   "
				+"	LEFT JOIN TOrgUnit dep on dep.fOid=ppl.fresponseDepart "
				+"	left join (select pplp.fProjectPlanLineOid, "
				+"	stuff((select ','+ b.TNAME from TProjectPlanLinedutyPersonRel a left join TSysCoreStaff b on a.fStaffOid=b.TOID where a.fProjectPlanLineOid=pplp.fProjectPlanLineOid  for xml path('')),1,1,'') name "
				+"	from TProjectPlanLinedutyPersonRel pplp "
				+"	group by pplp.fProjectPlanLineOid) sta on sta.fProjectPlanLineOid=ppl.fOid "
				+"	WHERE  pp.fstatus=3  ";
		// A 6 in the level list adds milestones, as in getNodeAchievementAnalysis.
		if(controlLevel != null && !"".equals(controlLevel)){
			if(controlLevel.indexOf("6") != -1){
				sql += " AND (ppl.fisMilestone=1 or ppl.fcontrolLevel in ("+controlLevel+")) ";
			}else{
				sql += " AND (ppl.fisMilestone=0 and ppl.fcontrolLevel in ("+controlLevel+")) ";
			}
		}	
		if(companyOid != null && !"".equals(companyOid)){
			sql += " AND  pp.fCompanyOid='"+companyOid.replace("'", "''")+"'  " ;
		}	
		if(project != null && !"".equals(project)){
			sql += " AND  projectvo2_.fOid='"+project.replace("'", "''")+"'  " ;
		}	
		// Both date bounds test fplanEndDate: planBeginDate is the lower bound and planEndDate the
		// upper bound of the planned end. A line is therefore kept when it is due inside the
		// range, whenever it starts.
		if(planEndDate != null && !"".equals(planEndDate)){
			sql += " AND  ppl.fplanEndDate <= '"+planEndDate.replace("'", "''")+"'  " ;
		}	
		if(planBeginDate != null && !"".equals(planBeginDate)){
			sql += " AND  ppl.fplanEndDate >= '"+planBeginDate.replace("'", "''")+"'  " ;
		}	
		// gmgnName is matched anywhere in the line name with LIKE, after its single quotes are
		// doubled.
		if(gmgnName != null && !"".equals(gmgnName)){
			sql += " and ppl.Fname like '%"+gmgnName.replace("'", "''")+"%'  " ;
		}
		sql += " ORDER BY ppl.fplanEndDate,fplanBeginDate ";
		List list = this.getBfpDao().findBySQL(sql, true);
		String depName ="";
		for (Iterator it = list.iterator(); it.hasNext();) {  
			Map item =(Map) it.next();
			// The department list is kept as comma-separated text and tested with a comma on both
			// sides. Each name is added once, and "A" is not taken as already present just because
			// "AB" is.
			if(item.get("depName") != null && (","+depName).indexOf(","+item.get("depName").toString()+",") ==-1) {
				depName += item.get("depName").toString()+",";
			}
		}
		if(depName != null && !"".equals(depName)) {
			depName = depName.substring(0, depName.length() - 1);
		}
		// With no rows, depName is empty and split returns one empty name, so the result is a
		// single group with depName "" and no children.
		String[] depNames = depName.split(",");
		List rs = new ArrayList();
		for(String dep : depNames) {
			Map rw = new HashMap();
			rw.put("depName", dep);
			List children = new ArrayList();
			for (Iterator it1 = list.iterator(); it1.hasNext();) {  
				Map row1 =(Map) it1.next();
				// Group-level fields are overwritten by every matching line, so they end up
				// holding the values of that department's last line in planned-end order.
				if(row1.get("depName") != null && row1.get("depName").toString().equals(dep)) {
					rw.put("projectid", row1.get("projectid"));
					rw.put("companyName", row1.get("companyName"));
					rw.put("proName", row1.get("proName"));
					rw.put("frealstartDate", row1.get("frealstartDate"));
					rw.put("frealEndDate", row1.get("frealEndDate"));
					rw.put("fduration", row1.get("fduration"));
					rw.put("depName", row1.get("depName"));
					rw.put("staname", row1.get("staname"));
					rw.put("realduration", row1.get("realduration"));
					rw.put("ffinallyRemark", row1.get("ffinallyRemark"));
					Map row = new HashMap();
					row.put("controlLevel", row1.get("controlLevel"));
					row.put("Fname", row1.get("Fname"));
					row.put("gmgnName", row1.get("gmgnName"));
					row.put("fplanEndDate", row1.get("fplanEndDate"));
					row.put("fplanBeginDate", row1.get("fplanBeginDate"));
					row.put("type", row1.get("type"));
					children.add(row);
				}
			}
			rw.put("children", children);
			rs.add(rw);
		}
		
		return rs;
	}

	/**
	 * Lists lines of status-3 plans that match the filters, in planned-end order. For lines of
	 * template plans, it adds the status of their front tasks as children.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getfishboneDiagram(Map conds) throws BfpException {
		String planBeginDate = (String)conds.get("planBeginDate");
		String planEndDate = (String)conds.get("planEndDate");
		String controlLevel = sqlNumbers((String)conds.get("controlLevel"));
		String fname = (String)conds.get("gmgnName");
		String project = (String)conds.get("project");
		String companyOid= (String)conds.get("companyOid");
		String sql = "";
		sql = "SELECT (CASE WHEN ppl.fisMilestone=1 THEN 6 ELSE ppl.fcontrolLevel END) as controlLevel, "
				+"	 projectvo2_.fOid as projectid,companyvo1_1_.fname as companyName,  "
				+"	projectvo2_.fname as proName,ppl.fname as gmgnName, "
				+ "	ppl.fplanEndDate,ppl.fplanBeginDate, ppl.frealstartDate,ppl.frealEndDate, "
				+ "	ppl.fduration ,dep.fname as depName,sta.name as staname, "
				+ "	(CASE WHEN ppl.frealEndDate is NOT NULL THEN datediff( day,ppl.frealstartDate,ppl.frealEndDate)+1 "
				+ "	 else 0 end)as realduration, ppl.ffinallyRemark,ppl.fwhetherTemplate as whetherTemplate,ppl.fPlanTypeOid, "
				+ "	(CASE WHEN ppl.frealEndDate is not null and ppl.frealEndDate<ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '提前完成' "
				+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate=ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '按时完成'  "
				+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate>ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '延期完成'  "
				+ "	WHEN (ppl.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)=0  "
				+ "	and ppl.fplanBeginDate<=GETDATE() and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
				+ "	and ppl.FprogressStatus<>6 "
				+ "	 or  "
				+ "	(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)>0  "
				+ "	and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2 "
				+ "	and ppl.FprogressStatus<>6 "
				+ "	 and ppl.FprogressStatus<>10 "
				+ "	 )) THEN '正常进行'  "
				+ "	WHEN ppl.FexpecteEndDate is not NULL  AND ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus=2 THEN '预计延期'  "
				+ "	WHEN (ppl.frealEndDate is null and GETDATE()>ppl.fplanEndDate) or ppl.FprogressStatus=6 THEN '延期'  "
				+ "	WHEN ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=ppl.ftasksingleoid)=0  "
				+ "	and ppl.fplanBeginDate>GETDATE() and ppl.FprogressStatus<>10) THEN '未开始'  "
				+ "	else '未开始' end) as type "
				+ "	from TProjectPlanLine  ppl   "
				+ "	LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent  "
				+ "	LEFT JOIN TGroupManagementNode gmgn ON gmgn.foid=ppl.fgroupManagementNode  "
				+ "	left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid  "
				+ "	left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid  "
				+ "	left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid   "
				+ "	left join TOrgUnit dep on dep.FOID=ppl.fresponseDepart "
				+ "	left join (select pplp.fProjectPlanLineOid, "
				+ "	stuff((select ','+ b.TNAME from TProjectPlanLinedutyPersonRel a left join TSysCoreStaff b on a.fStaffOid=b.TOID where a.fProjectPlanLineOid=pplp.fProjectPlanLineOid  for xml path('')),1,1,'') name "
				+ "	from TProjectPlanLinedutyPersonRel pplp "
				+ "	group by pplp.fProjectPlanLineOid) sta on sta.fProjectPlanLineOid=ppl.fOid "
				+ "	WHERE  pp.fstatus=3   ";
		// Control level, company, project and the planned-end range follow the same rules as in
		// getAllElements.
		if(controlLevel != null && !"".equals(controlLevel)){
			if(controlLevel.indexOf("6") != -1){
				sql += " AND (ppl.fisMilestone=1 or ppl.fcontrolLevel in ("+controlLevel+")) ";
			}else{
				sql += " AND (ppl.fisMilestone=0 and ppl.fcontrolLevel in ("+controlLevel+")) ";
			}
		}	
		if(companyOid != null && !"".equals(companyOid)){
			sql += " AND  pp.fCompanyOid='"+companyOid.replace("'", "''")+"'  " ;
		}	
		if(project != null && !"".equals(project)){
			sql += " AND  projectvo2_.fOid='"+project.replace("'", "''")+"'  " ;
		}	
		if(planEndDate != null && !"".equals(planEndDate)){
			sql += " AND  ppl.fplanEndDate <= '"+planEndDate.replace("'", "''")+"'  " ;
		}	
		if(planBeginDate != null && !"".equals(planBeginDate)){
			sql += " AND  ppl.fplanEndDate >= '"+planBeginDate.replace("'", "''")+"'  " ;
		}	
		sql += " ORDER BY ppl.fplanEndDate,fplanBeginDate ";
		List list = this.getBfpDao().findBySQL(sql, true);
		List rs = new ArrayList();
		for (Iterator it1 = list.iterator(); it1.hasNext();) {  
			Map row1 = (Map) it1.next();
			Map rw = new HashMap();
			// A row with no line name gets no fields, but its empty map is still added to rs
			// below, so callers can receive empty entries.
			if(row1.get("gmgnName") != null) {
				rw.put("gmgnName", row1.get("gmgnName").toString());
				rw.put("projectid", row1.get("projectid"));
				rw.put("companyName", row1.get("companyName"));
				rw.put("proName", row1.get("proName"));
				rw.put("frealstartDate", row1.get("frealstartDate"));
				rw.put("frealEndDate", row1.get("frealEndDate"));
				rw.put("fduration", row1.get("fduration"));
				rw.put("depName", row1.get("depName"));
				rw.put("staname", row1.get("staname"));
				rw.put("realduration", row1.get("realduration"));
				rw.put("ffinallyRemark", row1.get("ffinallyRemark"));
				rw.put("fname", row1.get("fname"));
				rw.put("fplanEndDate", row1.get("fplanEndDate"));
				rw.put("fplanBeginDate", row1.get("fplanBeginDate"));
				rw.put("controlLevel", row1.get("controlLevel"));
				rw.put("type", row1.get("type"));
				rw.put("whetherTemplate", row1.get("whetherTemplate"));
				rw.put("fPlanTypeOid", row1.get("fPlanTypeOid"));
				// 节点所对应的节点存放
					if (rw.get("whetherTemplate") != null) {
						List children = new ArrayList();
						// 当是模板计划的时候，就把是模板计划的写进去流程
						if (rw.get("whetherTemplate").toString().equals("1")) {
							// Runs one more query for each template line. It starts from the
							// template line whose task oid equals this row's fPlanTypeOid, follows
							// tFrontTaskLine to each front template line, and then reaches plan
							// lines in status-3 plans whose fPlanTypeOid is that front line's task
							// oid. It returns their name, front type, level (milestone as 6) and
							// status from the shared CASE. fPlanTypeOid must be non-null here.
							String sqlq = "select distinct ppl.fname as ptpplName,ftl.ffrontType as frontType, "
									+ "	(CASE WHEN ppl.fisMilestone=1 THEN 6 ELSE ppl.fcontrolLevel END) as pftlcontrolLevel, "
									+ "	(CASE WHEN ppl.frealEndDate is not null and ppl.frealEndDate<ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '提前完成'  "
									+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate=ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '按时完成'   "
									+ "	WHEN ppl.frealEndDate is not null and ppl.frealEndDate>ppl.fplanEndDate and ppl.FprogressStatus<>10 THEN '延期完成'   "
									+ "	WHEN (ppl.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)=0  "
									+ "	and ppl.fplanBeginDate<=GETDATE() and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2  "
									+ "	and ppl.FprogressStatus<>6  "
									+ "	or   "
									+ "	(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=ppl.ftasksingleoid)>0   "
									+ "	and ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus<>2  "
									+ "	and ppl.FprogressStatus<>6  "
									+ "	and ppl.FprogressStatus<>10  "
									+ "	)) THEN '正常进行'   "
									+ "	WHEN ppl.FexpecteEndDate is not NULL  AND ppl.fplanEndDate>=GETDATE() and ppl.FprogressStatus=2 THEN '预计延期'   "
									+ "	WHEN (ppl.frealEndDate is null and GETDATE()>ppl.fplanEndDate) or ppl.FprogressStatus=6 THEN '延期'   "
									+ "	WHEN ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=ppl.ftasksingleoid)=0 "
									+ "	and ppl.fplanBeginDate>GETDATE() and ppl.FprogressStatus<>10) THEN '未开始' "
									+ "	else '未开始' end) as ptppltype "
									+ "	from tProjectPlanTemplateLine pptl  "
									+ "	left join tProjectPlanTemplate ppt on ppt.fOid=pptl.fparent "
									+ "	left join tFrontTaskLine ftl on ftl.fparent=pptl.fOid "
									+ "	left join tProjectPlanTemplateLine pptltl on pptltl.fOid=ftl.fplanTemplateLine "
									+ "	left join tProjectPlanLine ppl on ppl.fPlanTypeOid =pptltl.FtaskSingleOid "
									+ "	LEFT JOIN TProjectPlan pp ON pp.foid=ppl.fparent  " 
									+ "	where pptl.FtaskSingleOid='" + rw.get("fPlanTypeOid").toString().replace("'", "''")
									+ "' and ppt.fStatus=3 and pp.fStatus=3";
						
							List listq = this.getBfpDao().findBySQL(sqlq, true);
							for (Iterator itq = listq.iterator(); itq.hasNext();) {
								Map rowq = (Map) itq.next();
								Map row = new HashMap();
								row.put("ptpplName", rowq.get("ptpplName"));
								row.put("frontType", rowq.get("frontType"));
								row.put("pftlcontrolLevel", rowq.get("pftlcontrolLevel"));
								row.put("ptppltype", rowq.get("ptppltype"));

								children.add(row);
							}
						}
						rw.put("children", children);
					}
				}
				rs.add(rw);
			
		}
		return rs;
	}

	/**
	 * Lists companies (any type other than "1") or companies with their projects (type "1") found
	 * in project authorizations whose staff belongs to the TUSER with the current user's code.
	 * type must be non-null.
	 */
	public List getComProjectName(Map conds) throws BfpException {
		String type  = (String)conds.get("type");
		String companyOid =(String) conds.get("companyOid");
		String sql = "";
		if(type.equals("1")) {
			sql ="select distinct org.FOID as comOid,org.FCODE as comCode,org.FNAME as comName,p.foid,p.fName,p.fcode,org.fstruid from TPROJECTAUTHORIZE pa "+
					" left join TProjectAuthorizeStaffRel parel on pa.FOID=parel.FPROJECTAUTHORIZEOID "+
					"left join TSYSCORESTAFF staff on staff.TOID=parel.FSTAFFOID "+
					"left join TUSER u on u.fstaff=staff.TOID "+
					"left join tproject p on p.fOid=pa.FPROJECT "+
					"left join torgunit org on org.foid=p.fCompanyOid ";
		}else {
			sql = "select distinct org.FOID as comOid,org.FCODE as comCode, org.FNAME as comName,org.fstruid from TPROJECTAUTHORIZE pa "+
					" left join TProjectAuthorizeStaffRel parel on pa.FOID=parel.FPROJECTAUTHORIZEOID "+
					"left join TSYSCORESTAFF staff on staff.TOID=parel.FSTAFFOID "+
					"left join TUSER u on u.fstaff=staff.TOID "+
					"left join tproject p on p.fOid=pa.FPROJECT "+
					"left join torgunit org on org.foid=p.fCompanyOid ";
		}
		sql +="  where u.FCODE ='"+this.getUser().getCode()+"'  ";
	    // companyOid narrows only the type "1" list. Rows are ordered by company fstruid and, for
	    // type "1", by project code.
	    if(type.equals("1")) {
			if(companyOid != null && !"".equals(companyOid)){
				sql += " AND  org.FOID='"+companyOid.replace("'", "''")+"'  " ;
			}	
			sql += "  ORDER BY org.fstruid,p.fcode  " ;
	    }else {
	    	sql += " ORDER BY  org.fstruid ";
	    }
		List rs = this.getBfpDao().findBySQL(sql, true);
		return rs;
	}
	
	/**
	 * Lists distinct responsible departments of lines in status-3 plans of types 1, 3, 7 and 9 at
	 * levels 1 to 5 or milestone, in fstruid order. Type "1" takes all such lines. Type "3" takes
	 * only overdue unfinished lines, the scope of keyNodeDelayAnalysis. Type "4" takes unfinished
	 * lines due this month or the next two, the default scope of keyNodeBecomeAnalysis.
	 */
	public List getDepartmentName(Map conds) throws BfpException {
		String  type = (String)conds.get("type");
		String companyOid =(String)conds.get("companyOid");
		String sql = "";
		if(type.equals("1")) {
			sql = " select distinct o.foid as departOid ,o.FNAME as departName ,o.FSTRUID from TProjectPlanLine line "+
					"left join TProjectPlan pp on pp.foid = line.fParent "+
					"left join TPROJECT p on p.foid = line.FPROJECT "+
					"left join TORGUNIT o on o.foid = line.fresponseDepart "+
					"where 1=1 "+
					"and pp.fStatus=3 and pp.FplanType in (1,3,7,9) "+
					"and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) "+
					"and line.fresponseDepart is not null "+
					"order by o.FSTRUID";
		}else if(type.equals("2")) {
			sql = " ";
		}else if(type.equals("3")) {
			sql = " select distinct o.foid as departOid ,o.FNAME as departName ,o.FSTRUID from TProjectPlanLine line "+
					"left join TProjectPlan pp on pp.foid = line.fParent "+
					"left join TPROJECT p on p.foid = line.FPROJECT "+
					"left join TORGUNIT o on o.foid = line.fresponseDepart "+
					"where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9)"+
					"and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) "+
					"and line.fresponseDepart is not null "+
					"and line.FPROGRESSSTATUS not in (1,5,7,10) and line.FREALENDDATE is null "+
					"and ISNULL(line.FexpecteEndDate,line.FPLANENDDATE) <= GETDATE() "+
					"order by o.FSTRUID";
		}else if(type.equals("4")) {
			sql = " select distinct o.foid as departOid ,o.FNAME as departName ,o.FSTRUID from TProjectPlanLine line "+
					"left join TProjectPlan pp on pp.foid = line.fParent "+
					"left join TPROJECT p on p.foid = line.FPROJECT "+
					"left join TORGUNIT o on o.foid = line.fresponseDepart "+
					"where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) "+
					"and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) "+
					"and line.fresponseDepart is not null "+
					"and line.FPROGRESSSTATUS not in (1,5,7,10) and line.FREALENDDATE is null "+
					"and year(line.FPLANENDDATE)=year(GETDATE()) "+
					"and (MONTH(line.FPLANENDDATE)=MONTH(GETDATE()) or MONTH(line.FPLANENDDATE)=MONTH(GETDATE())+1  or MONTH(line.FPLANENDDATE)=MONTH(GETDATE())+2 ) "+
					"order by o.FSTRUID";
		}
		List rs = this.getBfpDao().findBySQL(sql, true);
		return rs;
	}

	/**
	 * Lists distinct projects for the same scopes as getDepartmentName, with an optional company
	 * read from the key "compnany". Types "5" and "6" reuse getHighTurnoverAcceleration's
	 * template-plan filter, so they list the projects that method can show.
	 */
	public List getProjectName(Map conds) throws BfpException {
		String  type = (String)conds.get("type");
		String compnany =(String)conds.get("compnany");
		// companyCond is empty without a company; otherwise it is an AND on the plan's company oid
		// with quotes doubled. It is appended just before ORDER BY in each query.
		String companyCond = StringUtils.isEmpty(compnany)?"":" and pp.fcompanyoid='"+compnany.replace("'", "''")+"'";
		String sql="";
		// Type "1" has no control-level condition, unlike type "1" of getDepartmentName.
		if(type.equals("1")) {
			sql = " select distinct p.foid as poid,p.fname as pname from TProjectPlanLine line "+
					"left join TProjectPlan pp on pp.foid = line.fParent "+
					"left join TPROJECT p on p.foid = line.FPROJECT "+
					"where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) "+
		    		companyCond+
					"order by p.foid ";		
		}else if(type.equals("2")) {
			sql = " ";
		}else if(type.equals("3")) {
			sql = " select distinct p.foid as poid,p.fname as pname from TProjectPlanLine line "+
					"left join TProjectPlan pp on pp.foid = line.fParent "+
					"left join TPROJECT p on p.foid = line.FPROJECT "+
					"where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9)"+
					"and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) "+
					"and line.FPROGRESSSTATUS not in (1,5,7,10) and line.FREALENDDATE is null "+
					"and ISNULL(line.FexpecteEndDate,line.FPLANENDDATE) <= GETDATE() "+
					companyCond+
					"order by p.foid ";
		}else if(type.equals("4")) {
			sql = " select distinct p.foid as poid,p.fname as pname from TProjectPlanLine line "+
					"left join TProjectPlan pp on pp.foid = line.fParent "+
					"left join TPROJECT p on p.foid = line.FPROJECT "+
					"left join TORGUNIT o on o.foid = line.fresponseDepart "+
					"where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) "+
					"and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) "+
					"and line.FPROGRESSSTATUS not in (1,5,7,10) and line.FREALENDDATE is null "+
					"and year(line.FPLANENDDATE)=year(GETDATE()) "+
					"and (MONTH(line.FPLANENDDATE)=MONTH(GETDATE()) or MONTH(line.FPLANENDDATE)=MONTH(GETDATE())+1  or MONTH(line.FPLANENDDATE)=MONTH(GETDATE())+2 ) "+
					companyCond+
					"order by p.foid";
		}else if(type.equals("5") || type.equals("6")) {
			sql = " SELECT distinct proejct.foid AS poid,proejct.fname AS pname FROM TProjectPlan pp "
					+"LEFT JOIN TProjectPlanLine ppl ON pp.foid = ppl.fparent "
					+"LEFT JOIN TOrgUnit companyvo1_ ON pp.fCompanyOid = companyvo1_.FOID "
					+"LEFT JOIN TPROJECT proejct ON pp.FPROJECT = proejct.fOid "
					+"LEFT JOIN TPlanManageSystemSet planset ON planset.fproject = pp.fproject "
					+"LEFT JOIN TGroupManagementNode gmgn ON gmgn.foid = ppl.fgroupManagementNode "
					+"WHERE 1 = 1 AND pp.FwhetherTemplate = 1 AND pp.forginRelease IS NOT NULL AND pp.fstatus=3 "
					+"AND ((planset.fspecialplan = 1 AND (	ppl.fplanType = 1 OR ppl.fplanType = 2 ) " 
					+"AND EXISTS (SELECT apsl.ftaskSingleOid FROM tAuditProjectPlanSummaryLine apsl "
					+"LEFT JOIN TAuditProjectPlanSummary aps ON aps.foid = apsl.fparent "
					+"WHERE aps.fstatus = 3 AND ppl.ftaskSingleOid = apsl.ftaskSingleOid ) ) " 
					+"OR ( planset.fspecialplan IS NULL OR planset.fspecialplan = 0 ) ) "
					+"AND ppl.fgroupManagementNode IS NOT NULL AND gmgn.fnodeType != -1 "
					+companyCond
					+"order by proejct.foid";
		}
		List rs = this.getBfpDao().findBySQL(sql, true);
		return rs;
	}

	/**
	 * Counts, per project, the in-scope lines of status-3 plans and how they stand at the end of a
	 * given month. realyear and realmonth are both required; without either, an empty list is
	 * returned and no query runs.
	 */
	public List keyNodeReachAnalysis(Map conds) throws BfpException {
		String project = (String)conds.get("project");
		String controlLevel = sqlNumbers((String)conds.get("controlLevel"));
		String department = (String)conds.get("department");
		String planType = sqlNumbers((String)conds.get("planType"));
		String year = sqlNumbers((String)conds.get("realyear"));
		String month = sqlNumbers((String)conds.get("realmonth"));
		String projectStr="";
		// The value commaStrToSqlInValue returns is placed directly after IN.
		if(StringUtils.isNotEmpty(project)) {
			projectStr = " and line.FPROJECT in "
					+StringUtils.commaStrToSqlInValue(project);
		}
		// The default scope is levels 1 to 5 plus milestones. A supplied list replaces it, and a 6
		// in the list adds milestones: "2,6" gives and (line.fcontrolLevel in (2,6)  or
		// line.FISMILESTONE=1 ), while "2,3" closes the parenthesis with no milestone term. The
		// search for '6' runs on the built clause, whose fixed text contains no 6.
		String controlLevelStr = " and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) ";
		if(StringUtils.isNotEmpty(controlLevel)) {
			controlLevelStr = " and (line.fcontrolLevel in ("+controlLevel+") ";
			if(controlLevelStr.indexOf('6')>0) {
				controlLevelStr += " or line.FISMILESTONE=1 ) ";
			}else {
				controlLevelStr += ") ";
			}
		}
		// Without a department, only lines that have one are counted. With one, the IN list
		// replaces that test.
		String departmentStr = " and line.fresponseDepart is not null ";
		if(StringUtils.isNotEmpty(department)) {
			departmentStr = " and line.fresponseDepart in "
					+StringUtils.commaStrToSqlInValue(department);
		}
		String planTypeStr="";
		if(StringUtils.isNotEmpty(planType)) {
				planTypeStr=" and pp.fplanType in ("+planType+") ";
		}
		String dateStr="";
		if(StringUtils.isNotEmpty(year) && StringUtils.isNotEmpty(month)) {
			// dateStr is the month-end value that DateUtils.getLastDayOfMonth returns, and it is
			// quoted into every bucket as the cutoff.
			dateStr = DateUtils.getLastDayOfMonth(year, month);
		}else {
			return new ArrayList();
		}

		// Buckets, all measured against the cutoff. lineSum counts every line. planSum counts
		// lines planned or actually ended by then. finishSum counts statuses 1, 5 and 7 with a
		// real end by then, split into advanceFinish7, ahead1 and delayFinish5. unfinishSum counts
		// statuses 2, 3, 4 and 6 with a planned end by then, split into delay6, lag2, normal3 and
		// notBegin4. taskCancel10 counts status 10 due by then. keyNodeReachTaskList uses the same
		// names to list each bucket's lines.
		String sql = 
			 "select p.foid poid,p.fName projectname,COUNT(line.fOid) lineSum,isnull(sum(case when (line.FPLANENDDATE <='"+dateStr+"' or line.FREALENDDATE <='"+dateStr+"' ) then 1 else 0 end),0) as planSum,"
			+"isnull(sum(case when (line.FPROGRESSSTATUS in (1,5,7) and line.FREALENDDATE <='"+dateStr+"') then 1 else 0 end),0) as finishSum,"
			
			+"isnull(sum(case when (line.FPROGRESSSTATUS=7 and line.FREALENDDATE <='"+dateStr+"') then 1 else 0 end),0) as advanceFinish7,"
			+"isnull(sum(case when (line.FPROGRESSSTATUS=1 and line.FREALENDDATE <='"+dateStr+"') then 1 else 0 end),0) as ahead1,"
			+"isnull(sum(case when (line.FPROGRESSSTATUS=5 and line.FREALENDDATE <='"+dateStr+"') then 1 else 0 end),0) as delayFinish5,"
			
			
			+"isnull(sum(case when (line.FPROGRESSSTATUS in (2,3,4,6) and line.FPLANENDDATE <='"+dateStr+"') then 1 else 0 end),0) as unfinishSum,"				
			+"isnull(sum(case when (line.FPROGRESSSTATUS=6 and line.FPLANENDDATE <='"+dateStr+"') then 1 else 0 end),0) as delay6,"
			+"isnull(sum(case when (line.FPROGRESSSTATUS=2 and line.FPLANENDDATE <='"+dateStr+"') then 1 else 0 end),0) as lag2,"
			+"isnull(sum(case when (line.FPROGRESSSTATUS=3 and line.FPLANENDDATE <='"+dateStr+"') then 1 else 0 end),0) as normal3,"
			+"isnull(sum(case when (line.FPROGRESSSTATUS=4 and line.FPLANENDDATE <='"+dateStr+"') then 1 else 0 end),0) as notBegin4,"
			+"isnull(sum(case when (line.FPROGRESSSTATUS=10 and line.FPLANENDDATE <='"+dateStr+"') then 1 else 0 end),0) as taskCancel10 "
			+
			"from TProjectPlanLine line "+
			"left join TProjectPlan pp on pp.foid = line.fParent "+
			"left join TPROJECT p on p.foid = line.FPROJECT "+
			"where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) "+
			projectStr+
			controlLevelStr+
			departmentStr+
			planTypeStr+
			" group by p.fOid,p.fName ";
		List list = this.getBfpDao().findBySQL(sql, true);
		
		// The list is returned as the query produced it, whether empty or not.
		if(CollectionUtils.isNotEmpty(list)) {
			
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map map = (Map) it.next();
			}
			return list;
		}
		return list;
	}

	/**
	 * Returns the lines behind one bucket of keyNodeReachAnalysis. Every filter treats "-1" as no
	 * value. The month is read from the key "month", not "realmonth" as in keyNodeReachAnalysis.
	 */
	public List keyNodeReachTaskList(Map conds) throws BfpException {
		String project = (String)conds.get("project");
		String controlLevel = sqlNumbers((String)conds.get("controlLevel"));
		String department = (String)conds.get("department");
		String planType = sqlNumbers((String)conds.get("planType"));
		String year = sqlNumbers((String)conds.get("realyear"));
		String month = sqlNumbers((String)conds.get("month"));
		//历史所有节点，计划达成，完成，未完成
		String sumType = conds.get("sumType")==null|| conds.get("sumType").equals("-1")?
						"lineSum":conds.get("sumType")+"";
		
		String projectStr="";
		// Without a project, or with "-1", only lines that have no project are returned. This
		// differs from keyNodeReachAnalysis, where a missing project means all projects.
		if(StringUtils.isNotEmpty(project) && !project.equals("-1")) {
			projectStr = " and line.FPROJECT in "
					+StringUtils.commaStrToSqlInValue(project);
		}else {
			projectStr = " and line.FPROJECT is null ";
		}
		String controlLevelStr = " and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) ";
		if(StringUtils.isNotEmpty(controlLevel) && !controlLevel.equals("-1")) {
			controlLevelStr = " and (line.fcontrolLevel in ("+controlLevel+") ";
			if(controlLevelStr.indexOf('6')>0) {
				controlLevelStr += " or line.FISMILESTONE=1 ) ";
			}else {
				controlLevelStr += ") ";
			}
		}
		String departmentStr = " and line.fresponseDepart is not null ";
		if(StringUtils.isNotEmpty(department) && !department.equals("-1")) {
			departmentStr = " and line.fresponseDepart in "
					+StringUtils.commaStrToSqlInValue(department);
		}
		String planTypeStr="";
		if(StringUtils.isNotEmpty(planType) && !planType.equals("-1")) {
			planTypeStr=" and pp.fplanType in ("+planType+") ";
		}
		String dateStr="";
		if(StringUtils.isNotEmpty(year) && StringUtils.isNotEmpty(month)) {
			dateStr = DateUtils.getLastDayOfMonth(year, month);
		}
		// sumTypeStr starts as a condition that is never true, so nothing is returned unless both
		// a bucket name and a cutoff date are present. A null or "-1" sumType means lineSum, which
		// drops the condition. Any bucket name not handled below, such as taskCancel10, keeps the
		// never-true condition.
		String sumTypeStr=" and 1<>1 ";
		if(StringUtils.isNotEmpty(sumType) && StringUtils.isNotEmpty(dateStr) ) {
			if(sumType.equals("lineSum")) {
				sumTypeStr="";
			}else if(sumType.equals("planSum")) {
				sumTypeStr = " and (line.FPLANENDDATE <='"+dateStr+"' "
						+ "or line.FREALENDDATE <='"+dateStr+"' ) ";
			}else if(sumType.equals("finishSum")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS in (1,5,7) and line.FREALENDDATE <='"+dateStr+"') ";
			}else if(sumType.equals("advanceFinish7")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS=7 and line.FREALENDDATE <='"+dateStr+"') ";
			}else if(sumType.equals("ahead1")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS=1 and line.FREALENDDATE <='"+dateStr+"') ";
			}else if(sumType.equals("delayFinish5")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS=5 and line.FREALENDDATE <='"+dateStr+"') ";
			
			}else if(sumType.equals("unfinishSum")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS in (2,3,4,6) and line.FPLANENDDATE <='"+dateStr+"') ";
			}else if(sumType.equals("delay6")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS=6 and line.FPLANENDDATE <='"+dateStr+"') ";
			}else if(sumType.equals("lag2")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS=2 and line.FPLANENDDATE <='"+dateStr+"') ";
			}else if(sumType.equals("normal3")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS=3 and line.FPLANENDDATE <='"+dateStr+"') ";
			}else if(sumType.equals("notBegin4")) {
				sumTypeStr = " and (line.FPROGRESSSTATUS=4 and line.FPLANENDDATE <='"+dateStr+"') ";
			}
		}
		// Dates are converted to DATE, which drops the time. Level and status codes become display
		// labels, and a level outside 1 to 5 gives a null controlLevel. Rows are ordered newest
		// planned end first, then by project.
		String sql = 
			" select line.foid as oid,line.foid as planClassOid,p.foid as poid,p.fName as projectname,line.FNAME as lineName, "
			+"CONVERT (DATE, line.FplanBeginDate, 23) AS planBeginDate,"
			+"CONVERT (DATE, line.FPLANENDDATE, 23) as planendDate,"
			+"CONVERT (DATE, line.FREALENDDATE, 23) as REALENDDATE,"
			+"CONVERT (DATE, line.FexpecteEndDate, 23) as expecteEndDate, "
			+"line.FDURATION as duration,"
			+"(case when line.FISMILESTONE=1 then '是' else '否' end) as ISMILESTONE,"
			+"(CASE WHEN line.FcontrolLevel = 1 THEN '一级' "
			+"WHEN line.FcontrolLevel = 2 THEN '二级' "
			+"WHEN line.FcontrolLevel = 3 THEN '三级' "
			+"WHEN line.FcontrolLevel = 4 THEN '四级' "
			+"WHEN line.FcontrolLevel = 5 THEN '五级' "
			+"END) as controlLevel,o.foid as departoid,o.FNAME as departName,"
			+"(case when line.FPROGRESSSTATUS=1 then '按时完成' "
			+"when line.FPROGRESSSTATUS=2 then '预计延期' "
			+"when line.FPROGRESSSTATUS=3 then '正常进行' "
			+"when line.FPROGRESSSTATUS=4 then '未开始' "
			+"when line.FPROGRESSSTATUS=5 then '延期完成' "
			+"when line.FPROGRESSSTATUS=6 then '延期' "
			+"when line.FPROGRESSSTATUS=7 then '提前完成' "
			+"when line.FPROGRESSSTATUS=10 then '任务取消' "
			+"else '' "
			+"end) as PROGRESSSTATUS,(line.ffinallyRemark) as finallyRemark "
			+"from TProjectPlanLine line "
			+"left join TProjectPlan pp on pp.foid = line.fParent "
			+"left join TPROJECT p on p.foid = line.FPROJECT "
			+"left join TORGUNIT o on o.foid = line.fresponseDepart "
			+"where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) "
			+projectStr
			+controlLevelStr
			+departmentStr
			+planTypeStr
			+sumTypeStr
			+" order by line.FPLANENDDATE desc, p.foid ";
		List list = this.getBfpDao().findBySQL(sql, true);		
		if(CollectionUtils.isNotEmpty(list)) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map map = (Map) it.next();
			}
			return list;
		}
		return list;
	}

	/**
	 * Lists overdue unfinished lines: status not 1, 5, 7 or 10, no real end, and an expected end
	 * (or the planned end when there is none) on or before now. Each row also gets delay, measured
	 * from that reference date to now.
	 */
	public List keyNodeDelayAnalysis(Map conds) throws BfpException {
		String project = (String)conds.get("project");
		String controlLevel = sqlNumbers((String)conds.get("controlLevel"));
		String department = (String)conds.get("department");
		String planType = sqlNumbers((String)conds.get("planType"));
		String projectStr="";
		if(StringUtils.isNotEmpty(project)) {
			projectStr = " and line.FPROJECT in "
					+StringUtils.commaStrToSqlInValue(project);
		}
		String controlLevelStr = " and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) ";
		if(StringUtils.isNotEmpty(controlLevel)) {
			controlLevelStr = " and (line.fcontrolLevel in ("+controlLevel+") ";
			if(controlLevelStr.indexOf('6')>0) {
				controlLevelStr += " or line.FISMILESTONE=1 ) ";
			}else {
				controlLevelStr += ") ";
			}
		}
		String departmentStr = " and line.fresponseDepart is not null ";
		if(StringUtils.isNotEmpty(department)) {
			// Here the department IN list is added to the not-null test with +=, instead of
			// replacing it; the IN list already excludes null departments.
			departmentStr += " and line.fresponseDepart in "
					+StringUtils.commaStrToSqlInValue(department);
		}
		String planTypeStr="";
		if(StringUtils.isNotEmpty(planType)) {
				planTypeStr=" and pp.fplanType in ("+planType+") ";
		}
		
		String sql = 
			" select line.foid as planClassOid,p.foid as poid,p.fName as projectname,line.FNAME as lineName,"
					+ "line.FPLANENDDATE as planendDate,line.FexpecteEndDate as expecteEndDate,"
					+ "(case when line.FISMILESTONE=1 then '是' else '否' end) as ISMILESTONE,"
					+ "(CASE WHEN line.FcontrolLevel = 1 THEN '一级' "
					+ "WHEN line.FcontrolLevel = 2 THEN '二级' "
					+ "WHEN line.FcontrolLevel = 3 THEN '三级' "
					+ "WHEN line.FcontrolLevel = 4 THEN '四级' "
					+ "WHEN line.FcontrolLevel = 5 THEN '五级' "
					+ "END) as controlLevel,o.foid as departoid,o.FNAME as departName,"
					+ "(case when line.FPROGRESSSTATUS=1 then '按时完成' "
					+ "when line.FPROGRESSSTATUS=2 then '预计延期' "
					+ "when line.FPROGRESSSTATUS=3 then '正常进行' "
					+ "when line.FPROGRESSSTATUS=4 then '未开始' "
					+ "when line.FPROGRESSSTATUS=5 then '延期完成' "
					+ "when line.FPROGRESSSTATUS=6 then '延期' "
					+ "when line.FPROGRESSSTATUS=7 then '提前完成' "
					+ "when line.FPROGRESSSTATUS=10 then '任务取消' "
					+ "else '' "
					+ "end) as PROGRESSSTATUS,(line.ffinallyRemark) as finallyRemark "
			+ "from TProjectPlanLine line "
			+ "left join TProjectPlan pp on pp.foid = line.fParent "
			+ "left join TPROJECT p on p.foid = line.FPROJECT "
			+ "left join TORGUNIT o on o.foid = line.fresponseDepart "
			+ "where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) "
			+ "and line.FPROGRESSSTATUS not in (1,5,7,10) and line.FREALENDDATE is null "
			+ "and ISNULL(line.FexpecteEndDate,line.FPLANENDDATE) <= GETDATE() "
			+projectStr
			+controlLevelStr
			+departmentStr
			+planTypeStr
			+" order by line.FPLANENDDATE ";
		List list = null;
		
		list = this.getBfpDao().findBySQL(sql, true);
		if(CollectionUtils.isNotEmpty(list)) {
			Calendar cal = Calendar.getInstance(); 
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map item = (Map) it.next();
				int delay = 0;
				Timestamp planendDate = null;
				// These columns are cast to java.sql.Timestamp, so the DAO must return that type
				// for them. A present expected end replaces the planned end as the reference, the
				// same precedence as ISNULL in the query.
				planendDate = item.get("planendDate")==null?null:(Timestamp) item.get("planendDate");
				if(item.get("expecteEndDate") != null) {
					planendDate = item.get("expecteEndDate")==null?null:(Timestamp) item.get("expecteEndDate");
				}
					// date starts at now and takes the reference time when there is one, so a row
					// with neither date gets the count DateUtils.daysRealBetween gives from now to
					// now. One Calendar instance serves every row, so all rows are measured
					// against the same moment.
					java.sql.Date date = new java.sql.Date(cal.getTime().getTime());
					if(planendDate != null) {
						date.setTime(planendDate.getTime());
					}
					delay = DateUtils.daysRealBetween(date, cal.getTime());
				item.put("delay", delay);
				
			}
			
		}
		return list;
	}
	
	/**
	 * Lists unfinished lines (status not 1, 5, 7 or 10, no real end) planned to end in the current
	 * year, within the month window chosen by indexdata.
	 */
	public List keyNodeBecomeAnalysis(Map conds) throws BfpException {
		String project = (String)conds.get("project");
		String controlLevel = sqlNumbers((String)conds.get("controlLevel"));
		String department = (String)conds.get("department");
		String planType = sqlNumbers((String)conds.get("planType"));
		// A missing indexdata becomes the text "null". That is not empty and matches none of "1"
		// to "3", so it falls back to the three-month window.
		String type = conds.get("indexdata")+"";
		String projectStr="";
		if(StringUtils.isNotEmpty(project)) {
			projectStr = " and line.FPROJECT in "
					+StringUtils.commaStrToSqlInValue(project);
		}
		String controlLevelStr = " and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) ";
		if(StringUtils.isNotEmpty(controlLevel)) {
			controlLevelStr = " and (line.fcontrolLevel in ("+controlLevel+") ";
			if(controlLevelStr.indexOf('6')>0) {
				controlLevelStr += " or line.FISMILESTONE=1 ) ";
			}else {
				controlLevelStr += ") ";
			}
		}
		String departmentStr = " and line.fresponseDepart is not null ";
		if(StringUtils.isNotEmpty(department)) {
			departmentStr += " and line.fresponseDepart in "
					+StringUtils.commaStrToSqlInValue(department);
		}
		String planTypeStr="";
		if(StringUtils.isNotEmpty(planType)) {
				planTypeStr=" and pp.fplanType in ("+planType+") ";
		}
		
		// The default window is the current month and the next two. "1", "2" and "3" each pick one
		// of those three months.
		String typeStr = "and (MONTH(line.FPLANENDDATE)=MONTH(GETDATE()) or MONTH(line.FPLANENDDATE)=MONTH(GETDATE())+1  or MONTH(line.FPLANENDDATE)=MONTH(GETDATE())+2 ) ";
		if(StringUtils.isNotEmpty(type)) {
			if(type.equals("1")) {
				typeStr = "and MONTH(line.FPLANENDDATE)=MONTH(GETDATE()) ";
			}else if(type.equals("2")) {
				typeStr = "and MONTH(line.FPLANENDDATE)=MONTH(GETDATE())+1 ";
			}else if(type.equals("3")) {
				typeStr = "and MONTH(line.FPLANENDDATE)=MONTH(GETDATE())+2 ";
			}
		}
		String sql = 
				"select line.foid as planClassOid,p.foid as poid,p.fName as projectname,line.FNAME as lineName,line.FDURATION as duration,line.FplanBeginDate as planBeginDate,"
				+ "line.FPLANENDDATE as planendDate,"
				+ "(case when line.FISMILESTONE=1 then '是' else '否' end) as ISMILESTONE,"
				+ "(CASE WHEN line.FcontrolLevel = 1 THEN '一级' "
				+ "WHEN line.FcontrolLevel = 2 THEN '二级' "
				+ "WHEN line.FcontrolLevel = 3 THEN '三级' "
				+ "WHEN line.FcontrolLevel = 4 THEN '四级' "
				+ "WHEN line.FcontrolLevel = 5 THEN '五级' "
				+ "END) as controlLevel,o.foid as departoid,o.FNAME as departName,"
				+ "(case when line.FPROGRESSSTATUS=1 then '按时完成' "
				+ "when line.FPROGRESSSTATUS=2 then '预计延期' "
				+ "when line.FPROGRESSSTATUS=3 then '正常进行' "
				+ "when line.FPROGRESSSTATUS=4 then '未开始' "
				+ "when line.FPROGRESSSTATUS=5 then '延期完成' "
				+ "when line.FPROGRESSSTATUS=6 then '延期' "
				+ "when line.FPROGRESSSTATUS=7 then '提前完成' "
				+ "when line.FPROGRESSSTATUS=10 then '任务取消' "
				+ "else '' "
				+ "end) as PROGRESSSTATUS,(line.ffinallyRemark) as finallyRemark "
				+ "from TProjectPlanLine line "
				+ "left join TProjectPlan pp on pp.foid = line.fParent "
				+ "left join TPROJECT p on p.foid = line.FPROJECT "
				+ "left join TORGUNIT o on o.foid = line.fresponseDepart "
				+ "where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) "
				+ "and line.FPROGRESSSTATUS not in (1,5,7,10) "
				+ "and line.FREALENDDATE is null "
				+ "and year(line.FPLANENDDATE)=year(GETDATE()) "
				+projectStr
				+controlLevelStr
				+departmentStr
				+planTypeStr
				+typeStr
				+" order by line.FPLANENDDATE ";
		List list = null;
		list = this.getBfpDao().findBySQL(sql, true);
		if(CollectionUtils.isNotEmpty(list)) {
			
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map map = (Map) it.next();
			}
			return list;
		}
		return list;
	}

	
	/**
	 * Checks values that callers concatenate into SQL unquoted. Null or blank input is returned
	 * unchanged. Otherwise every comma-separated part, once trimmed, must be an optional minus
	 * sign followed by digits, or IllegalArgumentException is thrown. The value is returned as
	 * given, untrimmed. The -1 split limit keeps empty parts, so "3," and "1,,2" are rejected
	 * while "1, 2" and "-1" pass.
	 */
	private static String sqlNumbers(String value) {
		if (value == null || value.trim().isEmpty()) {
			return value;
		}
		for (String part : value.split(",", -1)) {
			if (!part.trim().matches("-?\\d+")) {
				throw new IllegalArgumentException("Invalid numeric value: " + value);
			}
		}
		return value;
	}

	/**
	 * Reads ui_app/plan/PlanBoardConfig.json through Jacksons.FileToObj into a Map and returns it;
	 * no query runs.
	 */
	public Map getPlanBoardConfig() throws BfpException{
		Map map = Jacksons.FileToObj("ui_app/plan/PlanBoardConfig.json",Map.class);
		return map;
	}
}
