/*
 * Runs the work-log screens on top of the HdBasicDataMain template: it maps action codes to result
 * names, builds log lists and prefills new logs. The lists from the overridden query helper,
 * getTendirary and getWorklogByDate are limited to logs the user created, logs whose cc persons
 * include the user's staff record, or rows allowed by the common query permission. Every list
 * shown goes through handleStringAttachments, which expands the attachment strings and publishes
 * the list and its size as init data. The activity context key "model" is shared state: queryData
 * sets it, and the next getTendirary or createDidary reuses that query result once instead of
 * running its own query.
 */
package org.evlaren.officesystem.personaloffice.main;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.personaloffice.vo.WorkLogVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdBasicDataMain;

public class WorkLogMain extends HdBasicDataMain implements IWorkLogMain {
	/**
	 * Created lazily by getQueryMain and then kept, so the same anonymous subclass serves every
	 * later query on this instance.
	 */
	BfpQueryMain queryMain=null;

	@SuppressWarnings("serial")
	public IBfpQueryMain getQueryMain() {
		if (queryMain==null) {
			queryMain=new BfpQueryMain(){
			/**
			 * 查询
			 */
			public void queryData() throws BfpException {
				// Marks the context so that the next getTendirary or createDidary shows this
				// query's result instead of loading its own list.
				getBfpActivityContext().put("model", "queryData");
				super.queryData();
			}
			/**
			 * 查询方案
			 */
			public void viewScheme() throws BfpException {
				super.viewScheme();
			}
			@SuppressWarnings("unchecked")
			public List getQueryDataList(MQueryData mQueryData) throws BfpException{
				// The scheme's own permission handling is turned off because the permission clause
				// is added by hand through customFrom and customWhere below.
				mQueryData.getMQueryScheme().setValue("commonPermission", false);
                // where[0] is a condition OR-ed into the visibility clause when non-empty;
                // where[1] is a from fragment placed before the cc-person join.
                String[] where= QueryHelper.instance(this.getLoginNo()).getCommonQueryPermission(getMClass(), true);
				StaffVO stf = this.getUser().getStaff();
				// For user oid U1 with staff S1 this gives " (WorkLogVO.creator.oid='U1' or
				// cp.oid='S1')"; a user without a staff record gets only the creator test.
				String otherWhere = " (WorkLogVO.creator.oid='" + this.getUser().getOid() + "'" + (stf != null ? " or cp.oid='" + stf.getOid() + "'" : "") + ")";
				if (!StringUtils.isEmpty(where[0]))
					otherWhere += " or " + where[0];
				//只能看公共的和自己创建的或者为抄送人的
				mQueryData.getMQueryScheme().setValue("customFrom", where[1] + " left join WorkLogVO.ccPerson cp ");
				mQueryData.getMQueryScheme().setValue("customWhere", " and (" + otherWhere + ")");
				return super.getQueryDataList(mQueryData);
			}
			};	
		}
		return queryMain;
	}
	public void execAction(MAction action) throws BfpException {
		// Only createDidary is run here; every other action code goes to the template.
		if (action.getCode().equals("createDidary"))
			createDidary();
		else
			super.execAction(action);
	}

	/**
	 * Codes not listed fall through to the template's result; queryData and remove both lead to
	 * "mntSubmit".
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showOneLog"))
			return "showOneLog";
		else if (action.getCode().equals("queryData")){
			return "mntSubmit";
		}else if(action.getCode().equals("remove")){
			return "mntSubmit";
		}else if(action.getCode().equals("showInformation")){
			return "showInformation";
			
		}else if (action.getCode().equals("initialList"))
			{
			// Clears the date-log flag so the weekly list is not shown in date-log mode.
			getBfpActivityContext().remove("_isDateLog");
			return "initialList";
			}
		else if (action.getCode().equals("createDidary"))
			{
			// Only createDidary sets the flag; saveDateLog returns the same result name without
			// setting it.
			getBfpActivityContext().put("_isDateLog","true");
			return "createDidary";
			}
		else if (action.getCode().equals("saveDateLog"))
			return "createDidary";
		else if (action.getCode().equals("headerlist"))
			return "querylist";
		else if (action.getCode().equals("downloadfile"))
			return "none";
		else if (action.getCode().equals("initLog"))
			return "mntInput";
		else if (action.getCode().equals("querySel"))
			return "querySel";
		
		return super.getExecActionResult(action);
	}
	public void showInformation() throws BfpException {
		super.showInformation();
		// The template has loaded the value object by this point, so its attachment strings can be
		// expanded for display.
		WorkLogVO w=(WorkLogVO) this.getValueObject();
		handleStringAttachment(w);
	}
	public void remove(IBfpValueObject bfpValueObject)throws BfpException {

		super.remove(bfpValueObject);
	}
	public void remove(List valueObjects)throws BfpException {
		super.remove(valueObjects);
	}
	public void fresh() throws BfpException {
		super.fresh();
		// The refreshed list is read back from the context; a null list still publishes totalCount
		// 0.
		List list = (List)getBfpActivityContext().get("queryList");
		handleStringAttachments(list);
		this.initialData();
	}
	public void handleStringAttachments(List list) throws BfpException{
		if(list!=null)
			for (Iterator it=list.iterator();it.hasNext();  ) {
				WorkLogVO w= (WorkLogVO)it.next();
				handleStringAttachment(w);
			}
		// Published even when the list is null, so the page always receives both keys.
		addInitData("valueObjectList", list);

		addInitData("totalCount", list==null?0:list.size());
	}
	/**
	 * attach and pictures hold comma-separated "realName:fileName" pairs;
	 * "a1.doc:Report.doc,b2.png:Photo.png" gives two AttachmentVOs, the first with realName a1.doc
	 * and fileName Report.doc. Each entry must contain a colon because vs[1] is read without a
	 * check.
	 */
	public void handleStringAttachment(WorkLogVO w) throws BfpException {
		List ls = new ArrayList();
		if(!StringUtils.isEmpty(w.getAttach())){
			String[] attachs = w.getAttach().split(",");
			for (String attach : attachs) {
				String vs[] = attach.split(":");
				AttachmentVO atta = new AttachmentVO();
				atta.setFileName(vs[1]);
				atta.setRealName(vs[0]);
				// Each attachment carries the owning log's oid, not an id of its own.
				atta.setOid(w.getOid());
				ls.add(atta);
			}
			// The "attachments" entry is set only when the string is non-empty; the same holds for
			// "pictures" below.
			w.setAddInfo("attachments", ls);
		}
		ls = new ArrayList();
		if(!StringUtils.isEmpty(w.getPictures())){
			String[] attachs = w.getPictures().split(",");
			for (String attach : attachs) {
				String vs[] = attach.split(":");
				AttachmentVO atta = new AttachmentVO();
				atta.setFileName(vs[1]);
				atta.setRealName(vs[0]);
				atta.setOid(w.getOid());
				ls.add(atta);
			}
			w.setAddInfo("pictures", ls);
		}
		
		UserVO user = this.getUser();
		// "self" marks logs created by the logged-in user and is set only when both the creator
		// and the user are present.
		if(w.getCreator()!=null&&user!=null&&user.getOid().equals(w.getCreator().getOid()))
			w.setAddInfo("self", "true");
	}
	/**
	 * Prefills a new log from the logged-in user: creator, a title, today's date, recorder,
	 * department, the cc persons of the user's latest log, and the user's group names.
	 */
	@SuppressWarnings("unchecked")
	protected IBfpValueObject createNewValueObject() throws BfpException {
		WorkLogVO wlv = (WorkLogVO) super.createNewValueObject();
		wlv.setCreator(this.getUser());
		UserVO user = this.getUser();
		StaffVO staff = user.getStaff();
		// The staff record is needed for the title, recorder, department and group lookup, so it
		// is checked before any of them is used.
		if(staff == null){
			throw new BfpException("当前登录用户没有关联人员！");
		}
		String name = staff.getName();
		// The title is the staff name, today's date as yyyy-MM-dd, and a fixed suffix, joined by "
		// - ".
		String title = name+" - "+new SimpleDateFormat("yyyy-MM-dd").format(new Date())+" - 日志";
		wlv.setName(title);
		wlv.setCreatedate(new java.sql.Date(System.currentTimeMillis()));
		wlv.setRecorder(staff);
		wlv.setDepartment(staff.getDepartment());
		// Selects the cc persons of this user's most recent log (top 1 by fCreateTime descending);
		// each result row is a List whose first column is a staff oid.
		String sql = "select fStaffOid oid from TWORKLOGCCPERSONREL where fWorkLogOid in( select top 1 foid from tworklog where fCreator='"+getUser().getOid()+"' order by fCreateTime desc)";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql,String.class));
		List list = (List)InvokeCtrlService("findBySQL",paramList);
		if(list!=null&&!list.isEmpty()){
			StringBuilder sb = new StringBuilder();
			for (Iterator it=list.iterator();it.hasNext();) {
				List item = (List)it.next();
				sb.append(item.get(0)).append(",");
			}
			// For oids A and B the buffer "A,B," is trimmed to "A,B" and quoted to "'A','B'"
			// inside the in list.
			sql = " from StaffVO where oid in ('" + sb.substring(0, sb.length()-1).replaceAll(",", "','")+"')";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			List rs = (List)InvokeCtrlService("findByHQL",paramList);
			// When the first query finds no rows, ccPerson keeps whatever value the template gave
			// it.
			wlv.setCcPerson(rs!=null?new HashSet(rs):new HashSet());
		}
		
		paramList=new ArrayList();
		// Looks up the names of the groups linked to this staff member, which are then joined with
		// commas and the trailing comma dropped.
		paramList.add(new ServiceParam("select FGROUPNAME name from TWECHATGROUPLINE  where  foid in (SELECT fWechatGroupLineOid from TWechatGroupLineStaffRel where fStaffOid='"+staff.getOid()+"')",String.class));
		List groups = (List)InvokeCtrlService("findBySQL",paramList);
		if(groups!=null&&!groups.isEmpty()){
			StringBuilder sb = new StringBuilder();
			for (Iterator it=groups.iterator();it.hasNext();) {
				List item = (List)it.next();
				sb.append(item.get(0)).append(",");
			}
			wlv.setWeChatGroup(sb.substring(0, sb.length()-1));
		}
		
		return wlv;
	}
	
	/**
	 * Fills the edit UI, its action list and the current value object into init data, and records
	 * "false" under "isList" in the session.
	 */
	private void headerlist() throws BfpException {
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		IBfpValueObject bfpValueObject= this.getValueObject();
		this.addInitData("oprValueObject",bfpValueObject);
		this.initialData();
		ActionContext.getContext().getSession().put("isList","false");
		this.setContinueSave();
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		WorkLogVO wlv = (WorkLogVO) bfpValueObject;
        // Only a null content is rejected; an empty string passes.
        if(wlv.getContent() == null)
        	throw new BfpException("内容不能为空！");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam((Object)wlv);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		bfpValueObject.getOprStatus();
		// The service to call is named by the current action's business service; its result
		// replaces the matching item in queryList after initial runs.
		IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService(this.getAction().getMBusinessService().getCode(),paramList);
		this.initial();
		this.getBfpActivityContext().updateItem("queryList", valueObject);
		return valueObject;
	}
	@SuppressWarnings("unchecked")
	private void getTendirary() throws BfpException {
		// Right after a queryData, the list already in the context is expanded and kept, and model
		// is switched so the next call loads the current week.
		if("queryData".equals(this.getBfpActivityContext().get("model"))){
			this.getBfpActivityContext().put("model", "getTendirary");
			List l = (List)this.getBfpActivityContext().get("queryList");
			handleStringAttachments(l);
			this.getBfpActivityContext().put("queryList", l);
		}else{
			Calendar cal = Calendar.getInstance();
			// With a Monday-first week, on a Wednesday monday falls two days earlier and sunday
			// four days later, both within the same week.
			cal.setFirstDayOfWeek(Calendar.MONDAY);
			cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
			String monday = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
			cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
			String sunday = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
			String[] where= QueryHelper.instance(this.getLoginNo()).getCommonQueryPermission(getMClass(), true);
			StaffVO stf = this.getUser().getStaff();
			String otherWhere = " (WorkLogVO.creator.oid='" + this.getUser().getOid() + "'" + (stf != null ? " or cp.oid='" + stf.getOid() + "'" : "") + ")";
			if (!StringUtils.isEmpty(where[0]))
				otherWhere += " or " + where[0];
			//只能看公共的和自己创建的或者为抄送人的
			String hql = "select distinct WorkLogVO from WorkLogVO  WorkLogVO "+where[1]+"  left join WorkLogVO.ccPerson cp " + 
			" where WorkLogVO.createdate>='"+monday+"'"+
			"and WorkLogVO.createdate<='"+sunday+"' and (" + otherWhere + ") order by WorkLogVO.createTime desc";
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			List rs = (List)InvokeCtrlService("findByHQL",paramList);
			List list = new ArrayList();
			if(rs!=null)
				for(Object obj:rs){
					if(obj instanceof WorkLogVO)
						list.add(obj);
					else{
						Object[] objs = (Object[])obj;
						list.add(objs[0]);
					}
				}
			handleStringAttachments(list);
			this.getBfpActivityContext().put("queryList", list);
		}
	}
	
	public void initial() throws BfpException {
		super.initial();
	}
	
	public void initialList() throws BfpException{
		getTendirary();
		initialData();
	}
	
	/**
	 * Registers the current value object as the one being worked on, replaces it in queryList and
	 * sets up the information UI.
	 */
	private void showLogInfo() throws BfpException {
	     IBfpValueObject bfpValueObject = null;
	     bfpValueObject=this.getCurrentValueObject();
		 this.enrollOprValueObject(bfpValueObject);
		 addInitData("oprValueObject",bfpValueObject);
		 this.getBfpActivityContext().updateItem("queryList", bfpValueObject);
		 this.initInformationUI();
	}
	
	private void downloadfile() throws BfpException{
		try {
			HttpServletResponse response=this.getResponse();
			response.setContentType("application/x-msdownload");
			String oid=getParameter("file");
			// only plain file names inside the upload folder may be served
			if(oid!=null&&oid.indexOf("..")==-1&&oid.indexOf('/')==-1&&oid.indexOf('\\')==-1){
				String realpath = ServletActionContext.getServletContext().getRealPath("/");
				try {
				// The real path's bytes are read as ISO-8859-1 and decoded again with the platform
				// default charset.
				byte[] tmpbyte=realpath.getBytes("iso-8859-1");
				realpath = new String(tmpbyte);
				} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				}
				// Files are looked up in the "upload" folder under the web root, joined with a
				// backslash.
				String path = realpath+"upload\\"+oid;
				InputStream fis = new BufferedInputStream(new FileInputStream(path));  
				// The whole file is read into memory before the response header and body are
				// written.
				java.io.ByteArrayOutputStream out1 = new java.io.ByteArrayOutputStream(1024);   
				byte[] temp = new byte[1024];   
				int size = 0;   
				while ((size = fis.read(temp)) != -1) {   
							out1.write(temp, 0, size);   
				}   
				fis.close();   
				out1.close();   
				byte[] content = out1.toByteArray(); 
				response.setHeader("Content-Disposition", "attachment; filename="
					+oid);
				ServletOutputStream outstream = response.getOutputStream(); 
				outstream.write(content);
							outstream.flush();   
							outstream=null;
			}
		} catch (Exception ex) {
			// Any failure, including a missing file, is rethrown as BfpException; a file name that
			// fails the check writes nothing.
			throw new BfpException(ex.getMessage(), ex);
		}
	}
	@SuppressWarnings("unchecked")
	private void createDidary() throws BfpException {

		// Right after a queryData only model is switched and the query result stays; otherwise the
		// logs for the requested date and staff are loaded.
		if("queryData".equals(this.getBfpActivityContext().get("model")))
			this.getBfpActivityContext().put("model", "createDidary");
		else{
			initInformationUI();/**初始化信息*/
			String sdate = getParameter("sdate");
			String staff = getParameter("staff");
			List list = getWorklogByDate(sdate,staff);
			handleStringAttachments(list);
			getBfpActivityContext().put("queryList", list);
			addInitData("logdate", sdate);
		}
	}
	@SuppressWarnings("unchecked")
	private List getWorklogByDate(String date,String staff) throws BfpException {
		// The value "undefined" from the request counts as no staff filter.
		if("undefined".equals(staff))
			staff = null;
		String[] where= QueryHelper.instance(this.getLoginNo()).getCommonQueryPermission(getMClass(), true);
		StaffVO stf = this.getUser().getStaff();
		String otherWhere = " (WorkLogVO.creator.oid='" + this.getUser().getOid() + "'" + (stf != null ? " or cp.oid='" + stf.getOid() + "'" : "") + ")";
		if (!StringUtils.isEmpty(where[0]))
			otherWhere += " or " + where[0];
		//只能看公共的和自己创建的或者为抄送人的
		String hql = "select distinct WorkLogVO from WorkLogVO  WorkLogVO "+where[1]+"  left join WorkLogVO.ccPerson cp " + 
		" where WorkLogVO.createdate='"+escapeHql(date)+"' "+ (StringUtils.isEmpty(staff)?"":("and WorkLogVO.recorder.oid='"+escapeHql(staff)+"'"))+
		" and (" + otherWhere + ") order by WorkLogVO.createTime desc";
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		List rs = (List)InvokeCtrlService("findByHQL",paramList);
		List list = new ArrayList();
		if(rs!=null){
			for(Object obj:rs){
				if(obj instanceof WorkLogVO)
					list.add(obj);
				else{
					Object[] objs = (Object[])obj;
					list.add(objs[0]);
				}
			}
			return list;
		}
		return list;
	}
	
	/** doubles single quotes so a request value stays inside its HQL string literal */
	private String escapeHql(String value){
		return value==null?null:value.replace("'", "''");
	}
	
	public void modify() throws BfpException {

		super.modify();
	}
	
	@SuppressWarnings("unchecked")
	public void setRecoreParam() throws BfpException{
		// Replaces the value kept for the "recorder" property with a one-element list holding the
		// current user's staff, stopping at the first match.
		Map map = (Map)this.getBfpActivityContext().get("findInitialData");
		List recorderList;
		for(Object obj:map.keySet()){
			if(obj instanceof MProperty){
				if(((MProperty)obj).getCode().equals("recorder")){
					recorderList = new ArrayList();
					recorderList.add(this.getUser().getStaff());
					map.put(obj, recorderList);
					break;
				}
			}
		}
	}
	
	/**
	 * For "report.pdf" this gives yyMMddHHmmss, a random number from 0 to 9999, then ".pdf"; the
	 * name must contain a dot, as substring(-1) throws.
	 */
	private String generateFileName(String fileName){
		DateFormat format=new SimpleDateFormat("yyMMddHHmmss");
		String formatDate=format.format(new Date());
		int random=new java.util.Random().nextInt(10000);
		int position=fileName.lastIndexOf(".");
		String extension=fileName.substring(position);
		return (formatDate+random+extension);
	}
	
	/**
	 * Same timestamp-plus-random form as generateFileName, without an extension.
	 */
	private String generateId(){
		DateFormat format=new SimpleDateFormat("yyMMddHHmmss");
		String formatDate=format.format(new Date());
		int random=new java.util.Random().nextInt(10000);
		return (formatDate+random);
	}
	
	@SuppressWarnings("unchecked")
	public void querySel() throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam p1=new ServiceParam();
		p1.setParam(new WorkLogVO().getMClassValueObjectCode());
		p1.setParamType(String.class);
		paramList.add(p1);
		List<WorkLogVO> bftv=(List<WorkLogVO>)InvokeCtrlService("findAll",paramList);

		if(bftv!=null){
			// Sorts newest first by createTime, so every loaded log needs a non-null createTime.
			Collections.sort(bftv, new Comparator<WorkLogVO>(){
				@Override
				public int compare(WorkLogVO o1, WorkLogVO o2) {
					return o2.getCreateTime().compareTo(o1.getCreateTime());
				}
				
			});
		}
		addInitData("bftv", bftv);
	}
	@SuppressWarnings("unchecked")
	public void viewShow() throws  BfpException{
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		String oid=getParameter("oid");
		List plist1=new ArrayList();
		List bft=new ArrayList();
		ServiceParam p1=new ServiceParam();
		p1.setParam(oid);
		p1.setParamType(String.class);
		ServiceParam p2=new ServiceParam();
		// findByPrimaryKey receives the class code first and the oid second, in the order they are
		// added.
		p2.setParam(new WorkLogVO().getMClassValueObjectCode());
		p2.setParamType(String.class);
		plist1.add(p2);
		plist1.add(p1);
		WorkLogVO mtt=(WorkLogVO)InvokeCtrlService("findByPrimaryKey",plist1);
		this.addInitData("oprValueObject",mtt);
		this.initialData();
	
	}
	


}
