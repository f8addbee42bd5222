/*
 * Serves a personal whereabouts calendar for the logged-in staff member. queryAll loads that
 * person's trace records through the controller service and writes them to the response as a
 * script array literal. saveEvent shifts a dragged or resized record by a whole-day delta and
 * saves it, and removeEvent deletes one. execAction first copies beginDate, endDate and delta from
 * the request into fields, which createNewValueObject then uses to prefill a new record's times.
 * save wraps the record name in random letters before the inherited save, and viewShow and
 * querySel fill init data for a detail view and a list of today's records.
 */
package org.evlaren.officesystem.personaloffice.main;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletResponse;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.DateTime;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.constant.leaveReasonCon;
import org.evlaren.officesystem.personaloffice.vo.TraceBrandVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @explain 个人行踪计划
 */
public class TraceBrandMain extends GeneralBasicDataMain
implements ITraceBrandMain {
	/**
	 * Last result of findTraceBrandByStaff; queryAll also stores it in the activity context as
	 * queryList, which saveEvent later updates.
	 */
	private  List<TraceBrandVO> traceBrandList;
	private String beginDate = "";
	private String endDate = "";
	private String delta = "";
	
	public List<TraceBrandVO> getTraceBrandList() {
		return traceBrandList;
	}

	public void setTraceBrandList(List<TraceBrandVO> traceBrandList) {
		this.traceBrandList = traceBrandList;
	}
	
	/**
	 * @explain 查询当前员工的行踪计划并以日历数据输出
	 */
	public void queryAll() throws BfpException, IOException{
		String rs = "[]";
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		
		// Without a staff record the lookup runs with an empty oid.
		String staffoid = getUser().getStaff()==null ? "" : getUser().getStaff().getOid();
		param.setParam(staffoid);
		param.setParamType(String.class);
		paramList.add(param);
		traceBrandList = (List)InvokeCtrlService("findTraceBrandByStaff",paramList);
		
		getBfpActivityContext().put("queryList", traceBrandList);
		
		
		GregorianCalendar.getInstance();
		String sbring = "";
		StringBuffer sb = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		sb.append("[");
		if (traceBrandList != null && traceBrandList.size()>0) {
			for (TraceBrandVO tbvo : traceBrandList) {
				Timestamp startTime = tbvo.getStartTime();
				Timestamp endTime = tbvo.getBackTime();
				// Rows lacking either time cannot be placed on the calendar and are left out of
				// the output entirely.
				if (startTime == null || endTime == null) {
					continue;
				}
				String reason = tbvo.getOfflineRemark()==null ? "" : tbvo.getOfflineRemark();
				// 转义备注中的反斜杠、单引号、尖括号、&和换行符，避免破坏输出的脚本数据
				reason = reason.replace("\\", "\\\\").replace("'", "\\'")
						.replace("<", "\\u003c").replace(">", "\\u003e").replace("&", "\\u0026")
						.replace("\r", "\\r").replace("\n", "\\n")
						.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
				String reasonType = leaveReasonCon.getEmnuByType(tbvo.getOfflineReason());
				
				// Keys are unquoted and values single-quoted, so the output is a script literal
				// rather than strict JSON; each object ends with a comma that is trimmed after the
				// loop.
				sb.append("{");
					// Rows missing either time are skipped above, so startTime and backTime are
					// set here.
					sb.append("startTime:'" + sdf.format(new Date(startTime.getTime())) +"',");
					sb.append("backTime:'" + sdf.format(new Date(endTime.getTime())) +"',");
					sb.append("oid:'" + tbvo.getOid() +"',");
					sb.append("reasonType:'" + reasonType +"',");
					sb.append("reason:'" + reason +"',");
					if(endTime.before(startTime)){
						sb.append("allDay:false");
					}else{
						sb.append("allDay:true");
					}
					sb.append(",url:'TraceBrand.action?operation=modify%26activitycode=TraceBrand%26oid=" + tbvo.getOid() +"'");
				sb.append("},");
			}
		}
		sbring = sb.toString();
		// 去掉最后一个多余的逗号
		String sbt = sbring.endsWith(",") ? sbring.substring(0, sbring.length()-1) : sbring;
		rs = sbt+"]";
		
		HttpServletResponse rep = getResponse();
		// The body is sent with the GBK charset, so non-ASCII remarks are encoded that way.
		rep.setContentType("text/html;charset=gbk"); 
        rep.getWriter().println(rs);
	}
	/**
	 * @explain 保存或修改计划
	 */
	public void saveEvent() throws BfpException, IOException, ParseException{
		// delta is a whole number of days sent by the calendar; it is read again here even though
		// execAction already stored it.
		delta = getParameter("delta");		
		
			TraceBrandVO tbvo = (TraceBrandVO)getCurrentValueObject();
			
			if(!"".equals(delta) && delta != null){
				//获取开始时间和结束时间的差值
				int cha = Integer.parseInt(delta);
				Timestamp startDate = tbvo.getStartTime();
				Timestamp endDate = tbvo.getBackTime();
				Calendar calendar = Calendar.getInstance();
				// A move shifts both start and back time by cha days, while a resize keeps the
				// start and moves only the back time. For example, a start on day 3 and a back
				// time on day 4 with delta 2 become days 5 and 6 on a move, but days 3 and 6 on a
				// resize.
				if( !"resize".equals(getParameter("saveType"))){
					calendar.setTime(new Date(startDate.getTime()));
					calendar.add(calendar.DAY_OF_MONTH, cha);
					Timestamp start = new Timestamp(calendar.getTime().getTime());
					tbvo.setStartTime(start);
				}
				calendar.setTime(new Date(endDate.getTime()));
				calendar.add(calendar.DAY_OF_MONTH, cha);
				Timestamp end = new Timestamp(calendar.getTime().getTime());
				tbvo.setBackTime(end);	
			}
			
			tbvo.setOprStatus((short)2);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			
			param.setParam(tbvo);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);			
			
			// The saved object replaces its entry in the cached queryList, and the client gets the
			// plain text true.
			IBfpValueObject valueObject =(IBfpValueObject)InvokeCtrlService("save",paramList);
			getBfpActivityContext().updateItem("queryList", valueObject);
			getResponse().getWriter().println("true");
	
	
	}
	//删除计划
	public void removeEvent() throws BfpException, IOException, ParseException{
		setUiEvent(true);

		TraceBrandVO tbvo = (TraceBrandVO) getCurrentValueObject();			
		tbvo.setOprStatus((short)2);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();

		param.setParam(tbvo);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		InvokeCtrlService("remove",paramList);

		// The result is reported both as init data and as the response body.
		addInitData("returnValue", "true");
		
		getResponse().getWriter().println("true");
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// queryAll writes its own response body, so it returns "none" instead of a view name;
		// querySel and viewShow map to results of the same name.
		if("queryAll".equals(action.getCode())){		
			return "none";
		}else if("querySel".equals(action.getCode())){
			return "querySel";
		}else if("viewShow".equals(action.getCode())){
			return "viewShow";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * @explain 查看查询
	 */
	public void viewShow() throws BfpException{
		String oid = getParameter("oid");
		List paramList = new ParamList();
		
		ServiceParam param1 = new ServiceParam();
		// findByPrimaryKey takes the value object class code first and the oid second.
		param1.setParam(new TraceBrandVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam(oid);
		param2.setParamType(String.class);
		paramList.add(param2);
		
		TraceBrandVO tbvo = (TraceBrandVO)InvokeCtrlService("findByPrimaryKey",paramList);

		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.f…, so the first ten characters are the
		// date alone; a missing time gives an empty string.
		if(tbvo.getStartTime() != null){
			String startTime = String.valueOf(tbvo.getStartTime());
			addInitData("startTime",startTime.subSequence(0,10));	
		}else{
			addInitData("startTime","");
		}
		if(tbvo.getBackTime() != null){
			String backTime = String.valueOf(tbvo.getBackTime());
			addInitData("backTime",backTime.subSequence(0,10));
		}else{
			addInitData("backTime","");
		}
		
		addInitData("tbvo",tbvo);
	}
	/**
	 * @explain 当日查询
	 */
	public void querySel() throws BfpException{
		// A null result becomes an empty list, so the page always gets a list under bftv.
		List<TraceBrandVO> bftv = (List<TraceBrandVO>) InvokeCtrlService("findTraceBrandToday",null);
		bftv = bftv == null ? new ArrayList<TraceBrandVO>() : bftv;
		
		addInitData("bftv",bftv);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		
		// These are captured before the inherited dispatch so that createNewValueObject and
		// saveEvent can read them during the action.
		beginDate = getParameter("beginDate");
		endDate = getParameter("endDate");
		delta = getParameter("delta");
		super.execAction(action);
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		TraceBrandVO tbvo = (TraceBrandVO) bfpValueObject;
		Random random = new Random();
		// Each side picks upper case (65, 'A') or lower case (97, 'a') with even odds, then adds 0
		// to 25. For example, 65 plus 2 gives 'C', so a name X may be stored as "CXq".
		int choice = random.nextInt(2)%2==0 ? 65 : 97;
		int choices = random.nextInt(2)%2==0 ? 65 : 97;
		
		String st = String.valueOf((char)(choice+random.nextInt(26)));
		String str = String.valueOf((char)(choices+random.nextInt(26)));
		tbvo.setName(str+tbvo.getName()+st);//     0~9（48-57）  A~Z（65-90） a~z（97-122）
		// Every call to this method adds two more letters around the current name.
		return super.save(tbvo);
	}
	/**
	 * @explain 初始化时间起始时间
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		long codeTime = System.currentTimeMillis();
		Timestamp date = new Timestamp(codeTime);
		String dateData = sdf.format(date);
		// dbtime[0] is the yyyy-MM-dd date part of the current time, used as the default for both
		// dates.
		String[] dbtime = dateData.split(" "); 
		
		TraceBrandVO tbvo = (TraceBrandVO)super.createNewValueObject();
		StaffVO staff = getUser().getStaff();
		if(staff != null){
			String phone = staff.getCellphone()==null ? "" : staff.getCellphone();	
			tbvo.setContract(phone);
		}
		// The staff is set even when null, while the contact phone is set only when a staff record
		// exists, falling back to an empty string.
		tbvo.setStaff(getUser().getStaff());
		
		// Only null falls back to today; an empty string is passed on to the parser as is.
		if(getBeginDate() == null){
			setBeginDate(dbtime[0]);
		}
		if(getEndDate() == null){
			setEndDate(dbtime[0]);
		}	
		// The creation time in milliseconds serves as the record code.
		tbvo.setCode(String.valueOf(codeTime));
		// A date-only value such as "2020-01-01" is read as the start of that day; a value that
		// can't be read leaves the time unset.
		tbvo.setStartTime(DateTime.parseTimestampFromString(getBeginDate()));
		tbvo.setBackTime(DateTime.parseTimestampFromString(getEndDate()));
		
		return tbvo;
	}	
	/******************************set-get****************************************/
	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getDelta() {
		return delta;
	}

	public void setDelta(String delta) {
		this.delta = delta;
	}
}
