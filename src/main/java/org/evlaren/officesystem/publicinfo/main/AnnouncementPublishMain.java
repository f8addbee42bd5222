/*
 * Drives the announcement publish screen. fabu and zhiding prepare the edit form and stash the
 * posted ids in the activity context. getExecActionResult maps each action code to a result name
 * and sets the mess flag, and save later copies the edited timing fields onto every stashed
 * record, saves it through the control service and refreshes it in queryList. cancleZhiding and
 * zhongzhi work on the posted ids directly, and checkSave validates the time fields. noticeView
 * renders one announcement with attachment links and records the viewer's first visit.
 */
package org.evlaren.officesystem.publicinfo.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementVO;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementViewVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class AnnouncementPublishMain
        extends VoucherWithAttachmentMain
        implements IAnnouncementPublishMain {

    /**
     * 获取详细属性
     * 
     * @return 返回详细属性
     */
    public String getDetailProperty() {
        // Returned as one comma-separated string naming the four detail properties, attachments
        // among them.
        return "announcementAttach,announcementView,announcementLine,releRange";// 要加入附件
    }

    /**
     * 执行业务操作。
     * 
     * @param mAction
     *            业务菜单
     * @throws BfpException
     *             执行异常
     */
    @Override
    public void execAction(MAction mAction) throws BfpException {
    	 
        // 必须先执行action，再执行事件。
        if (mAction.getCode().equals("fabu")) {
        	
            // For code fabu the form data is prepared here first; the inherited dispatch in
            // super.execAction then runs for every code, fabu included.
            fabu();

        }
        
        super.execAction(mAction);
    }

    /**
     * action提交本业务事件。
     * 
     * @param mAction
     *            业务菜单
     * @return 事件
     */
    @Override
    public String getExecActionResult(MAction mAction) {
        // The mess flag written here is read back in save: fabu sets it to true so each published
        // record gets a message, and zhiding sets it to false so pinning sends none.
        if (mAction.getCode().equals("fabu")) {
            getBfpActivityContext().put("mess", "true");
            return "anfabu";
        }
        else if (mAction.getCode().equals("zhiding")) {
            getBfpActivityContext().put("mess", "false");
            return "zhiding";
        }else if(mAction.getCode().equals("getTime")){
            return "anfabu";
        }else if(mAction.getCode().equals("showInfo")){
            return "noticeView";
        }else if(mAction.getCode().equals("getEndTime")){
            return "anfabu";
        }else if(mAction.getCode().equals("noticeView")){
            return "noticeView";
        }
        else if (mAction.getCode().equals("showInformation")) {
			// detailView is a one-shot marker that the next initialDetail request consumes.
			getBfpActivityContext().put("detailView",
			"true");
			return "showInformation";
		}else if (mAction.getCode().equals("initialDetail")) {
			// Builds the result name from pieces. Property attachments plus a pending detail view
			// gives mntDetailInitialattachmentsView; no property and no marker leaves
			// mntDetailInitial.
			String result = "mntDetailInitial";
			if ("attachments".equals(getParameter("property"))) {
				result += getParameter("property"); 
			}
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result += "View";
			}
			// Removed on every initialDetail call, so the View suffix applies only to the first
			// request after showInformation.
			getBfpActivityContext().remove("detailView");
			return result;
		}
        // Any other code falls back to the inherited mapping.
        return super.getExecActionResult(mAction);

    }

    /**
     * 进入发布页面
     * 
     * @throws BfpException
     *             执行异常
     */
    public void fabu() throws BfpException {
        /** 把传过来的oid放入ActivityContext中 */
        String currentOids = this.getParameter("currentOids");
        // The id array stored here is what save later iterates; an absent or empty parameter
        // leaves any previously stored array in place.
        if (currentOids != null && !"".equals(currentOids)) {
            String[] oids = currentOids.split(",");
            getBfpActivityContext().put("currentOids", oids);
        }
        // Runs the inherited modify step first, then builds the action list, constants and
        // property map for the edit UI before initialData fills the working object.
        super.modify();
        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
        initialData();
        // The working object gets operation status 2 and the current company before it is handed
        // to the page as oprValueObject.
        AnnouncementVO newvo = (AnnouncementVO) getValueObject();
        newvo.setOprStatus((short) 2);
        newvo.setCompany(getCompany());
        addInitData("oprValueObject", newvo);
    }

    /**
     * Same preparation as fabu, but the page object is taken from getCurrentValueObject instead of
     * getValueObject.
     */
    public void zhiding() throws BfpException {
        /** 把传过来的oid放入ActivityContext中 */
        String currentOids = this.getParameter("currentOids");
        if (currentOids != null && !"".equals(currentOids)) {
            String[] oids = currentOids.split(",");
            getBfpActivityContext().put("currentOids", oids);
        }
        super.modify();
        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
        initialData();
        AnnouncementVO anvo = (AnnouncementVO) getCurrentValueObject();
       
        anvo.setOprStatus((short) 2);
        anvo.setCompany(getCompany());
        addInitData("oprValueObject", anvo);
    }
    
    public void cancleZhiding() throws BfpException
    {
    	this.setUiEvent(true);
    	String currentOids = this.getParameter("currentOids");
    	List paramList = null;
    	if (currentOids != null && !"".equals(currentOids)) {
    		String[] oids = currentOids.split(",");
    		// Each id is loaded, adjusted and saved on its own. A record that is neither issued
    		// nor pinned throws and stops the loop, leaving earlier ids already saved.
    		for(String oid :oids)
    		{
    			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
    			serviceParamList.add(new ServiceParam("AnnouncementVO",
    			String.class));
    			serviceParamList.add(new ServiceParam(oid, String.class));
    			AnnouncementVO newvo = (AnnouncementVO)
    			this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
    			if(newvo!=null)
    			{
    				newvo.setOprStatus((short) 2);
    				if(newvo.isIssue()||newvo.isToTop())
    				{
    					// A pin that has not started yet collapses to now for both start and end;
    					// for example, a pin due to start later becomes a zero-length pin at the
    					// current instant.
    					if(newvo.getStickTime()!=null&&newvo.getStickTime().compareTo(new Date())>0){
 						   newvo.setStickTime(new Timestamp(new Date().getTime()));
 						   newvo.setStickEndTime(new Timestamp(new Date().getTime()));
 					   }
    					// Once the issue date has passed, the pin end moves to now so pinning
    					// stops at once.
    					if(newvo.getIssueDate()!=null&&newvo.getIssueDate().compareTo(new Date())<0){
 						   newvo.setStickEndTime(new Timestamp(new Date().getTime()));
 					   }
    					
    				}
    				else
    				{
    					throw new BfpException(new StringBuilder(
    					String.valueOf(newvo.getNoticeTitle()))
    					.append("标题的公告不能取消置顶，请核查！").toString());
    				}
    			}
    			// Ids that find nothing are skipped without error.
    			if (newvo == null) continue;
    			paramList = new ArrayList();
    			ServiceParam param = new ServiceParam();
    			param.setParam(newvo);
    			param.setParamType(IBfpValueObject.class);
    			paramList.add(param);
    			// Saved through the control service, then replaced in queryList so the visible
    			// list shows the new values.
    			InvokeCtrlService("save", paramList);
    			this.getBfpActivityContext().updateItem(
    			"queryList", newvo);
    		}
    	 
    		
    	}
    	
    }
    /**
     * 终止公告。
     * 
     * @throws BfpException
     *             执行异常。
     */
    public void zhongzhi() throws BfpException {
    this.setUiEvent(true);
    	String currentOids = this.getParameter("currentOids");
    	List paramList = null;
    	if (currentOids != null && !"".equals(currentOids)) {
    		String[] oids = currentOids.split(",");
    		// Each posted id is terminated independently; a record that is not issued throws and
    		// aborts the remaining ids.
    		for(String oid :oids)
    		{
    			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
    			serviceParamList.add(new ServiceParam("AnnouncementVO",
    			String.class));
    			serviceParamList.add(new ServiceParam(oid, String.class));
    			AnnouncementVO newvo = (AnnouncementVO)
    			this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
    			boolean flag = true;
    			if(newvo!=null)
    			{
    				newvo.setOprStatus((short) 2);
    				if(newvo.isIssue())
    				{
    				   // A future issue date is pulled back to now and the end time is set to now,
    				   // so the notice becomes issued and ended at the same instant with notice
    				   // status 1.
    				   if(newvo.getIssueDate()!=null&&newvo.getIssueDate().compareTo(new Date())>0)
    				   {//还没有生效，将结束人、发布时间和终止时间填上
    					   newvo.setEndPerson(this.getUser().getStaff());
    					   newvo.setIssueDate(new Timestamp(new Date().getTime()));
    					   newvo.setEndTime(new Timestamp(new Date().getTime()));
    					   newvo.setNoticeStatus((short) 1);
    				   }
    				   
    				    // When the issue date has passed, the end time is set to now only if none
    				    // was set or the set one still lies ahead; an end time already past is
    				    // left unchanged.
    				    if(newvo.getIssueDate().compareTo(new Date(System.currentTimeMillis()))<0)
    				     {
    						   if(newvo.getEndTime()==null)
    						   {//如果终止时间为空更新结束时间
    							    newvo.setEndPerson(this.getUser().getStaff());
     							   newvo.setEndTime(new Timestamp(new Date().getTime()));
    							   newvo.setNoticeStatus((short) 1);
    						   }else if(newvo.getEndTime().compareTo(new Date(System.currentTimeMillis()))>0)
    						   {
    							   newvo.setEndPerson(this.getUser().getStaff());
     							   newvo.setEndTime(new Timestamp(new Date().getTime()));
    							   newvo.setNoticeStatus((short) 1);
    						   }
    					}
      
    					
    				}
    				else
    				{
    					flag = false;
    					throw new BfpException(new StringBuilder(
    					String.valueOf(newvo.getNoticeTitle()))
    					.append("标题的公告不能终止，请核查！").toString());
    				}
    			}
    			if (newvo == null) continue;
    			paramList = new ArrayList();
    			ServiceParam param = new ServiceParam();
    			param.setParam(newvo);
    			param.setParamType(IBfpValueObject.class);
    			paramList.add(param);
    			InvokeCtrlService("save", paramList);
    			this.getBfpActivityContext().updateItem(
    			"queryList", newvo);
    		}
    	 
    		
    	}
    }
    
    public void announcementView() throws BfpException{
    	
    	 
    	
    	
    }
        
    //发布时间
    public void getTime() throws BfpException{
    	this.setUiEvent(true);
    	MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		// Rebuilds the edit UI state. When the form carries an issue date, the pin starts at that
		// same moment, with the current staff as pin person.
		AnnouncementVO anvo=(AnnouncementVO)this.getValueObject(); 
		if(anvo!=null)
		{
			anvo.setStickperson(this.getUser().getStaff());
			//设置发布时间，同时设置置顶时间
			if(anvo.getIssueDate()!=null)
			{
				 
			    anvo.setStickTime(anvo.getIssueDate());
			    anvo.setStickperson(this.getUser().getStaff());
			}
			
		}
		// Without a pin time the pin person is cleared again, so it stays set only alongside a pin
		// time.
		if(anvo.getStickTime()==null)
		{
			anvo.setStickperson(null);
		}
		addInitData("oprValueObject", anvo);
    }
    
    //终止时间
    public void getEndTime() throws BfpException{
    	this.setUiEvent(true);
    	MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		// The end time chosen on the form also becomes the pin end time, so pinning stops when the
		// notice ends.
		AnnouncementVO newvo = (AnnouncementVO) getValueObject();
		//设置置顶终止时间
		if (newvo != null){
		      if(newvo.getEndTime() != null){
		          newvo.setStickEndTime(newvo.getEndTime());
		      }
		      newvo.setStickperson(this.getUser().getStaff());
		}
    }
    /**
     * 发布
     * 
     * @param bfpValueObject
     *            实体对象
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException {
        // subType names the submitting page, fabu or zhiding. Any other value only updates the
        // form object and saves nothing here.
        String subTypeValue = this.getParameter("subType");
         AnnouncementVO nvo=(AnnouncementVO) getValueObject();
         if(nvo!=null)
         {
        	 // An issue date on the form makes the current staff the issuer and sets notice status
        	 // 2.
        	 if(nvo.getIssueDate()!=null)
        	 {
        		 nvo.setIssuePerson(this.getUser().getStaff());
        		 nvo.setNoticeStatus((short) 2);
           	  
        	 }
        	 if(nvo.getStickTime()!=null)
        	 { 
        		 nvo.setStickperson(this.getUser().getStaff());
        	 }
        	 
        	 if("fabu".equals(subTypeValue)){
        		 // These are the ids stashed by fabu. If that step did not run in this activity
        		 // the array is null and nothing is saved.
        		 String[] currentOids = (String[])getBfpActivityContext().get("currentOids");
        		 if(currentOids!=null){
        			 for(String oid :currentOids){
        				 List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        				 serviceParamList.add(new ServiceParam("AnnouncementVO",
        				 String.class));
        				 serviceParamList.add(new ServiceParam(oid, String.class));
        				 AnnouncementVO tempAnnouncement = (AnnouncementVO) this
        				 .InvokeCtrlService("findByPrimaryKey", serviceParamList);
        				 if (tempAnnouncement == null) continue;
        				 // Every timing and person field of the form object is copied onto each
        				 // stored record, so one form publishes all selected announcements with
        				 // identical values.
        				 tempAnnouncement.setIssueDate(nvo.getIssueDate());
        				 tempAnnouncement.setPublished(nvo.getPublished());
        				 tempAnnouncement.setStickTime(nvo.getStickTime());
        				 tempAnnouncement.setStickEndTime(nvo.getStickEndTime()); 
        				 tempAnnouncement.setEndTime(nvo.getEndTime());
        				 tempAnnouncement.setEndPerson(nvo.getEndPerson());
        				 tempAnnouncement.setStickperson(nvo.getStickperson());
        				 tempAnnouncement.setOprStatus((short) 2);
        				 tempAnnouncement.setNoticeStatus(nvo.getNoticeStatus());
        				 tempAnnouncement.setIssuePerson(nvo.getIssuePerson());
        				 serviceParamList = new ArrayList<ServiceParam>();
        				 serviceParamList.add(new ServiceParam(tempAnnouncement, IBfpValueObject.class));
        				 InvokeCtrlService("save", serviceParamList);
        				 this.getBfpActivityContext().updateItem("queryList", tempAnnouncement);
        				 // mess is true only after the fabu action, and in that case one message
        				 // is sent per saved record.
        				 String mess = (String) getBfpActivityContext().get("mess");
        		            if (mess != null && mess.equals("true")) {
        		            	 sendMess(tempAnnouncement);
        		            }
        			 }
        			 
        		 }
        	 }else if ("zhiding".equals(subTypeValue)){
        		 String[] currentOids = (String[])getBfpActivityContext().get("currentOids");
        		 if(currentOids!=null){
        			 for(String oid :currentOids){
        				 List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        				 serviceParamList.add(new ServiceParam("AnnouncementVO",
        				 String.class));
        				 serviceParamList.add(new ServiceParam(oid, String.class));
        				 AnnouncementVO tempAnnouncement = (AnnouncementVO) this
        				 .InvokeCtrlService("findByPrimaryKey", serviceParamList);
        				 if (tempAnnouncement == null) continue;
        				 // Pinning copies only the pin start, end and person; the issue and end
        				 // fields on the records stay untouched.
        				 tempAnnouncement.setStickTime(nvo.getStickTime());
        				 tempAnnouncement.setStickEndTime(nvo.getStickEndTime()); 
        				 tempAnnouncement.setStickperson(nvo.getStickperson());
        				 tempAnnouncement.setOprStatus((short) 2);
        				 serviceParamList = new ArrayList<ServiceParam>();
        				 serviceParamList.add(new ServiceParam(tempAnnouncement, IBfpValueObject.class));
        				 InvokeCtrlService("save", serviceParamList);
        				 this.getBfpActivityContext().updateItem("queryList", tempAnnouncement);
        				 
        				 // After the zhiding action the flag is false, so a message goes out here
        				 // only if mess still holds true from an earlier fabu in the same
        				 // activity.
        				 String mess = (String) getBfpActivityContext().get("mess");
        		            if (mess != null && mess.equals("true")) {
        		            	 sendMess(tempAnnouncement);
        		            }
        			 }//for
        		 }//not null
        	 }
        	
         }
    	 
    	 // Always returns null; the saved records reach the page through queryList, not through
    	 // the return value.
    	 return null;
        
    }
   
    public void checkSave() throws BfpException{
    	this.setUiEvent(true);
    	this.parseModeal();
    	AnnouncementVO nvo = (AnnouncementVO) getValueObject();
    	boolean flag = false;
    	if(nvo != null){
    	         // An issue date equal to the voucher date passes, since only a strictly earlier
    	         // issue date is rejected.
    	         if(nvo.getIssueDate() != null && nvo.getVoucherDate() != null && nvo.getIssueDate().getTime()<nvo.getVoucherDate().getTime()){
    	             throw new BfpException("发布时间必须大于经办时间，请核查!");
    	         }
    	         if(nvo.getEndTime() != null&&nvo.getIssueDate() != null){
    	        	 // Unlike the check above, equality fails here: an end time equal to the issue
    	        	 // time is rejected.
    	        	 if(nvo.getEndTime().compareTo(nvo.getIssueDate())<=0){
    	        		 throw new BfpException("终止时间必须大于发布时间，请核查!");
    	        	 }
    	          
    	         }
    	         if(nvo.getStickTime() != null&&nvo.getStickEndTime() != null){
                     if(nvo.getStickEndTime().compareTo(nvo.getStickTime())<=0){
                         throw new BfpException("置顶结束时间必须大于置顶时间，请核查!");
                     }
    	         }
    	         // A pin end without a pin start is rejected, while a pin start alone is allowed.
    	         if(nvo.getStickEndTime() != null&&nvo.getStickTime() == null){
    	             throw new BfpException("置顶时间不能为空，请核查!");
                 }
    	         flag = true;
    	 }
    	 // returnValue is true only when a form object exists and every check passed; a failed
    	 // check throws before this line.
    	 this.addInitData("returnValue", flag);
    }
    
    //设置置顶人，返回其oid
    public void zhiGetTime() throws BfpException{
    	this.setUiEvent(true);
    	MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		//设置置顶人
		AnnouncementVO newvo = (AnnouncementVO) getValueObject();
		// The empty string is returned when there is no form object; otherwise the current staff
		// oid is returned.
		String oid = "";
		if(newvo != null){
		    newvo.setStickperson(this.getUser().getStaff());
		    oid = this.getUser().getStaff().getOid();
		}
		this.addInitData("returnValue", oid);
    }
    
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	 
    public void showInfo() throws BfpException{
    	//先判断是否存在
    	AnnouncementVO avo = (AnnouncementVO)this.getCurrentValueObject();
		String oid = this.getParameter("oid");
		if(avo != null){
		    // An announcement that is no longer issued cannot be viewed; when there is no current
		    // object nothing happens.
		    if(!avo.isIssue()){
		        throw new BfpException("该公告已经收回！");
		    }
		    noticeView();
		}
    	 
    	 
    }

    /**
     * Wraps the record as a single IBfpValueObject parameter and hands delivery to the sendMess
     * control service.
     */
    public void sendMess(IBfpValueObject obj) throws BfpException {
        this.setUiEvent(true);
        List parmaList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(obj);
        param.setParamType(IBfpValueObject.class);
        parmaList.add(param);
        InvokeCtrlService("sendMess", parmaList);
    }
    
    //增加查看公告逻辑
    public void noticeView() throws BfpException{
    	// Loads the detail through the inherited showInformation before reading the value object
    	// it prepared.
    	super.showInformation();
    	AnnouncementVO avo = (AnnouncementVO)this.getValueObject();
    	//获得发布人
        StaffVO issue = avo.getIssuePerson();
        String issuename = "";
        if(issue!=null){
            issuename = issue.getName();
        }
      //获得发布日期
        Timestamp publishDate = avo.getIssueDate();
        String date = "";
        if(publishDate!=null){
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	date = sdf.format(publishDate);
        }
        //获得附件
        StringBuffer attachmentHTML = new StringBuffer();
        Collection attachments = (Collection) BfpBeanUtils.getValueByProperty(
                this.getValueObject(), "attachments");
        if (attachments != null && attachments.size() > 0) {
            Iterator it = attachments.iterator();
            while (it.hasNext()) {
                AttachmentVO attachmentVO = (AttachmentVO) it.next();
                // Each attachment becomes a clickable link whose handler receives the oid, path
                // and extension. Path and extension are escaped for JSON and then XML because they
                // sit inside a quoted script argument within an HTML attribute, and the file name
                // is XML-escaped as link text.
                attachmentHTML.append("<a name='").append(
                        attachmentVO.getOid()).append(
                        "' style='cursor:hand;' onmousemove=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\"").append(
                        " onclick=\"attachment_review('").append(
                        attachmentVO.getOid()).append("','").append(
                        StringUtils.escapeXMLstr(StringUtils.escapeForJson(attachmentVO.getPath()))).append("','").append(
                                StringUtils.escapeXMLstr(StringUtils.escapeForJson(attachmentVO.getFileExt()))).append("');\" >").append(
                        StringUtils.escapeXMLstr(attachmentVO.getFileName())).append("</a><br>");
            }
        }
        addInitData("attachments",attachmentHTML);
        //传递参数到前台
        addInitData("publishDate", date);
        addInitData("issue", issuename);
        StaffVO svo = this.getUser().getStaff();
        //获得到的人员编码
        String code = "";
        if(svo!=null){
        	code = svo.getCode();
        }
        //获得公告的oid
        String oid = avo.getOid();
        //获得第一次查看的时间
        Timestamp firstdate = new Timestamp(new Date().getTime());
       List<AnnouncementViewVO> list = new ArrayList<AnnouncementViewVO>();
      //添加第一次查看的信息
        String ahql = "from AnnouncementViewVO view where view.person.code='"+quoteLiteral(code)+"' and view.parent.oid='"+quoteLiteral(oid)+"'";
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
	    list = dao.findByHQL(ahql);
	    //如果list的大小不等于0或者不为空,则直接跳出
	    //如果list的大小等于0,则添加到数据库
	    //为了获得主键
	    String sql ="select count(foid) count from tAnnouncementView";
	    // The row count of tAnnouncementView is read to derive the next fid.
	    List count =  dao.findBySQL(sql);
	    // Inserts only when the viewer has a staff record and no view row exists yet, so later
	    // visits keep the first view time.
	    if (svo!=null&&(list==null||list.size() == 0)) {
	        String insertSql = "insert into tAnnouncementView (fid,fparent,foid,fperson,ffirstViewTime,fstatus,fcompanyoid) values(?,?,?,?,?,?,?)";	            
	        // fid is the count plus one, parsed after stripping the first and last characters of
	        // the count row's text form; for example, a row rendered as [5] gives fid 6. foid
	        // comes from ObjectIdGenerator, and the status column is written as 3.
	        dao.executeBySQL(insertSql, new Object[]{Integer.parseInt((count.get(0).toString()).substring(1, count.get(0).toString().length()-1))+1,oid,ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())),svo.getOid(),firstdate,3,getCompany().getOid()});
	      }
    }
	
    /**
     * Doubles each single quote so the value stays inside a quoted literal, e.g. a'b becomes a''b;
     * null passes through as null.
     */
    private static String quoteLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Builds BFP followed by the current time to the second, 17 characters in all, so two calls
     * within the same second return the same value.
     */
    public String getRefId(){
        Date date = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");
        String refid = "BFP"+sd.format(date);
        return refid;
    }

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}
}
