/*
 * Builds a table-only report of released problem-feedback records and loads lookups for the page.
 * queryDataList runs one SQL query joining feedback rows to their attachments, then rewrites each
 * row map in place so its keys and values fit the columns declared by getTableTitle. initial runs
 * the parent setup and then getDeptCurrentYearPlanList, which publishes a department list as init
 * data. findSubCompanyOid builds an SQL IN value from a company's subordinate units, and
 * escapeLiteral doubles the quotes in every string spliced into those queries.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;

public class DayCommunicationMain extends ReportEChartsMain {

	public Map getOptions(List dataList) throws BfpException {		
		return null;
	}

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();	
		return conditionList;
	}
	
	/**
	 * Each column name matches a key that queryDataList leaves in every row map:
	 * frectificationType, taskName, contentRemark, releaseDate and sumatt. Renaming a key on one
	 * side needs the same change on the other.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		tt.setDisplay("类型");
		tt.setName("frectificationType");
		tt.setWidth(40);
		tt.setAlign("center");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("taskName");
		tt.setAlign("center");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("主题");
		tt.setName("contentRemark");
		tt.setAlign("center");
		tt.setWidth(300);
		list.add(tt);	
		
		tt=new ReportQueryTitle();
		tt.setDisplay("日期");
		tt.setName("releaseDate");
		tt.setAlign("center");
		tt.setWidth(125);
		list.add(tt);	
		
		tt=new ReportQueryTitle();
		tt.setDisplay("附件");
		tt.setName("sumatt");
		tt.setAlign("center");
		tt.setWidth(35);
		list.add(tt);	
		
		return list;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{		
		toParameterMap(queryDataList);
		
		// Only feedback rows of type 1 or 3 with status 3 are selected. The SUM counts joined
		// attachments for non-type-1 rows and yields 0 for type 1, whose count is replaced later
		// from pictureAttachment.
		String sql = "select t.fOid oid, t.frectificationType frectificationType, t.ftaskName taskName,"
				+ "t.fcontentRemark contentRemark,"
				+ "t.freleaseDate releaseDate, "
				+ "t.fpictureAttachment pictureAttachment, "
				+ "SUM (case when t.frectificationType = 1 then 0 else "
				+ "(case when ta.FOID IS NULL  then 0 else 1 end) end "
				+ ") sumatt "
				+ "from tProblemFeedback t "
				+ "left join TATTACHMENT ta on ta.FVOUCHEROID = t.foid "
				+ "where t.frectificationType in (1,3)  and t.fstatus=3 "
				+ " group by t.frectificationType,t.fOid,t.ftaskName,t.fcontentRemark,t.freleaseDate,t.fpictureAttachment,ta.FOID";			
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());		
		List list = dao.findBySQLPage(sql, "oid",Integer.MAX_VALUE,1 );	
		if(list!=null && list.isEmpty()==false){
			for(int i=0;i<list.size();i++){
				Map map = (Map)list.get(i);
				// A missing type reads as 0, so that row falls to the else branch and gets the 通讯
				// label.
				short frectificationType = map.get("frectificationType")==null?0:Short.valueOf(map.get("frectificationType").toString());
				if(frectificationType==1){//数据格式转化
					map.put("frectificationType", "巡检");
					
					// For type 1, sumatt becomes the number of comma-separated entries in
					// pictureAttachment, overriding the SQL count; for example "a,b,c" gives 3.
					String pictureAttachment = map.get("pictureAttachment")==null?"":map.get("pictureAttachment").toString();
					String[] sumatts = pictureAttachment.split(",");
					map.put("sumatt", sumatts.length);
					
				}else{
					map.put("frectificationType", "通讯");		
				}
				
				// releaseDate is expected as a java.sql.Timestamp and is replaced by its formatted
				// string, or left null when absent.
				Timestamp releaseDate = map.get("releaseDate")==null?null:(Timestamp)map.get("releaseDate");
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				String releaseDateStr = releaseDate==null?null:f.format(releaseDate);
				map.put("releaseDate", releaseDateStr);
				
			}
			return list;
		}else{
			return list;
		}
	}
	
	/*返回列表中指定月份的计数*/
	private int fetchFromList(List list,int month){	
		// Returns the cnt of the first map whose month equals the argument, or 0 when the list is
		// null, empty or has no match; for example month 3 with an entry {month 3, cnt 7} gives 7.
		int num = 0;
		if(list!=null && list.size()>0){
			for(int i=0;i<list.size();i++){
				Map map = (Map)list.get(i);
				if(((Integer)map.get("month"))==month){
					num =(Integer)map.get("cnt");
					return num;
				}			
			}
			return num;
		}else{
			return num;
		}
	}
	
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode,String.class));
		paramList.add(new ServiceParam(oid,String.class));
		return (IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
	}

	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return false;
	}
	
	/*获取本年优先排在本年度有关的规划项目的部门*/
	public void getDeptCurrentYearPlanList() throws BfpException {
		this.setUiEvent(true);
		String currentYear = getParameter("year");
		String returnValue = "";
		if (StringUtils.isEmpty(currentYear)) {
			Calendar cal = Calendar.getInstance();
			currentYear = String.valueOf(cal.get(Calendar.YEAR));	
		}
		// Parsing the year as an int makes a non-numeric parameter throw NumberFormatException
		// before any query runs. Only plans with status 3 are read.
		String sql = new StringBuilder("SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear=").append(Integer.parseInt(currentYear.trim())).append(" and fstatus=3").toString();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List rs = dao.findBySQL(sql);
		if(rs != null && rs.size()>0) {
			for (int i = 0; i < rs.size(); i++) {
				String deptOid = (String) ((List)rs.get(i)).get(0);
				// Each department oid is prefixed with a comma, so rows A and B give ",A,B" with a
				// leading comma.
				returnValue=new StringBuilder(returnValue).append(",").append(deptOid).toString();
			}
		}
		this.addInitData("deptCurrentYearPlanList", returnValue);
		this.addInitData("returnValue", returnValue);
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		getDeptCurrentYearPlanList();
	}	

	/*获取登陆单位的所有下级单位Oid*/
	public String findSubCompanyOid(String companyOid) throws BfpException {
		String returnValue = "";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		String hql = new StringBuilder("from CompanyVO where oid='").append(escapeLiteral(companyOid)).append("'").toString();
		List res = dao.findByHQL(hql);
		CompanyVO company = (CompanyVO)res.get(0);
		// Units are matched by prefix: with a company struId of "0012", struLen is 4 and every
		// type-1 unit whose fstruid starts with "0012" is returned.
		int struLen = company.getStruId().length();
		String sql = new StringBuilder("select foid from torgunit where ftype=1 and left(fstruid,").append(struLen).append(")='").append(escapeLiteral(company.getStruId())).append("'").toString();
		List rs = dao.findBySQL(sql);
		if(rs != null && rs.size()>0) {
			for (int i = 0; i < rs.size(); i++) {
				String oid = (String) ((List)rs.get(i)).get(0);
				// The first oid starts the list and each later one is appended after a comma,
				// giving for example "A,B".
				if(i == 0){
					returnValue = oid;
				} else {
					returnValue = new StringBuilder(returnValue).append(",").append(oid).toString();
				}
			}
		}
		// With no matching unit the result falls back to the company's own oid in quoted
		// parentheses, for example ('X'). Otherwise the comma list is converted by
		// commaStrToSqlInValue.
		if (StringUtils.isEmpty(returnValue)) {
			returnValue = new StringBuilder("('").append(escapeLiteral(companyOid)).append("')").toString();
		} else {
			returnValue = StringUtils.commaStrToSqlInValue(returnValue);
		}
		return returnValue;
	}

	/*将字符串中的单引号转义，用于拼入查询语句的字符串常量*/
	private static String escapeLiteral(String value) {
		// A null input stays null; each single quote is doubled, so a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}
	
}
