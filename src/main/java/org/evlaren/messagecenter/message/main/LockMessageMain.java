/*
 * Serves a paged report of messages whose alert type is above 1, and lets one message be unlocked.
 * getConditionList defines the filter fields and getTableTitle defines the columns. queryDataList
 * reads the submitted filters back as a map and builds SQL Server text by concatenation, doubling
 * quotes through escapeSql. It runs a count query first and fetches a page sorted by send time
 * only when the count is positive. It then stores the total in the shared pager. unlock passes the
 * oid request parameter with the action "unlock" to the handleMessage service and answers "true".
 */
package org.evlaren.messagecenter.message.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * 锁消息报表
 */

public class LockMessageMain extends ReportJqMain
{
	@Override
	public int getPageSize()
	{
		return 100;
	}
	
	@Override
	public List<ReportCondition> getConditionList()
	{
		// Each property key here is the key queryDataList reads from the parameter map, so a
		// rename must be made in both places.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
		condition.setProperty("receiver");
		condition.setLabel("接收人");
		condition.setDataType((short) 2);
		conditionList.add(condition);
		condition = new ReportCondition();
		// sendTime_GE and sendTime_LE bound an inclusive range, both in yyyy-MM-dd so they compare
		// as strings against the converted send time in queryDataList.
		condition.setProperty("sendTime_GE");
		condition.setLabel("发送时间");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("sendTime_LE");
		condition.setLabel("至");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		return conditionList;
	}
	
	@Override
	public List<ReportQueryTitle> getTableTitle()
	{
		// Column names must match the aliases in queryDataList's select; the hidden oid column
		// keeps each row's key without displaying it.
		List<ReportQueryTitle> tts = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setName("oid");
		tt.setHidden(true);
		tts.add(tt);
		tt = new ReportQueryTitle();
		tt.setName("messageType");
		tt.setDisplay("消息类别");
		tt.setWidth(80);
		tts.add(tt);
		tt = new ReportQueryTitle();
		tt.setName("content");
		tt.setDisplay("消息内容");
		tt.setWidth(300);
		tts.add(tt);
		tt = new ReportQueryTitle();
		tt.setName("sender");
		tt.setDisplay("发送人");
		tt.setWidth(80);
		tts.add(tt);
		tt = new ReportQueryTitle();
		tt.setName("receiver");
		tt.setDisplay("接收人");
		tt.setWidth(200);
		tts.add(tt);
		tt = new ReportQueryTitle();
		tt.setName("sendTime");
		tt.setDisplay("发送时间");
		tt.setFormat("yyyy-MM-dd HH:mm:ss");
		tt.setWidth(120);
		tts.add(tt);
		return tts;
	}
	
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{
		Map cond = this.toParameterMap(queryDataList);
		// The receiver column joins participant names: FOR XML PATH('') concatenates ",A,B" for
		// participants A and B, and STUFF removes the first character to give "A,B".
		String select = "select m.fOid oid,m.fsubject subject,m.fcontent content,m.fsendtime sendTime,u.FNAME sender,mt.fName messageType,"
				+ "(stuff((select ',' + u.FNAME from TMESSAGEPARTICIPATOR p left join TUSER u on u.FOID=p.ENTITYOID"
				+ " where p.FPARENT=m.fOid FOR XML PATH('')),1,1,'')) receiver ";
		String from = "from TMESSAGE m left join TUSER u on u.fOid=m.fsender left join TMESSAGETYPE mt on mt.fCode=m.FMESSAGETYPE ";
		// Only messages with falertType above 1 are listed, whatever filters are added.
		String where = "where m.falertType>1 ";
		
		if (StringUtils.isNotEmpty((String) cond.get("sender")))
		{
			where += "and u.FNAME like '%" + escapeSql(cond.get("sender")) + "%' ";
		}
		// The subquery makes a message match when any one of its participants' names contains the
		// entered text.
		if (StringUtils.isNotEmpty((String) cond.get("receiver")))
		{
			where += "and 0<(select count(p.fOid) from TMESSAGEPARTICIPATOR p left join TUSER u on u.fOid=p.ENTITYOID"
					+ " where p.FPARENT=m.fOid and u.fName like '%" + escapeSql(cond.get("receiver")) + "%')";
		}
		// Style 20 renders the send time as "yyyy-mm-dd hh:mi:ss", and varchar(10) keeps only the
		// day part, so both bounds cover whole days.
		if (StringUtils.isNotEmpty((String) cond.get("sendTime_GE")))
		{
			where += "and convert(varchar(10),m.fsendtime,20) >='" + escapeSql(cond.get("sendTime_GE")) + "' ";
		}
		if (StringUtils.isNotEmpty((String) cond.get("sendTime_LE")))
		{
			where += "and convert(varchar(10),m.fsendtime,20) <='" + escapeSql(cond.get("sendTime_LE")) + "' ";
		}
		Page page = getPager();
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		// The count reuses the same from and where clauses, so the total agrees with the rows of
		// the page query; the result is a list of rows, and the count is column 0 of row 0.
		paramList.add(new ServiceParam("select count(m.fOid) " + from + where, String.class));
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		int count = 0;
		if (rs != null && !rs.isEmpty())
		{
			count = NumberUtils.getInt(((List) rs.get(0)).get(0));
		}
		List result = null;
		// When nothing matches, the page query is skipped and null is returned, while the pager
		// total is still set to 0.
		if (count > 0)
		{
			paramList = new ArrayList<ServiceParam>();
			paramList.add(new ServiceParam(select + from + where, String.class));
			// The service receives the sort order, page size and current page in this order after
			// the SQL.
			paramList.add(new ServiceParam("sendTime desc", String.class));
			paramList.add(new ServiceParam(page.getPageSize(), int.class));
			paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
			result = (List) InvokeCtrlService("findBySQL", paramList);
		}
		// The total is set after both queries so autoCalculate works from the real count.
		page.setTotalNumber(count);
		page.autoCalculate();
		return result;
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(Object value)
	{
		// Doubles each single quote so the value stays inside its SQL literal, e.g. a'b becomes
		// a''b.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Sends the oid parameter with the action "unlock" to the handleMessage service, then writes
	 * "true" as the response body.
	 */
	public void unlock() throws BfpException
	{
		String oid = getParameter("oid");
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(oid, String.class));
		paramList.add(new ServiceParam("unlock", String.class));
		InvokeCtrlService("handleMessage", paramList);
		try
		{
			this.getResponse().getWriter().write("true");
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void sendLockMessage() throws BfpException
	{
		
	}
}
