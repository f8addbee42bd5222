/*
 * Handles task division (supervision) records. validate builds a notice from the division type or
 * task name plus the supervisor and remark, and sends it to the user accounts of the receivers and
 * cc staff. When the source is a repair notice, it also increments that notice's oversee counter,
 * then defers to the base validation. findValueObjectByTaskSingleOid maps a plan task id and a
 * class code to a minimal plan header that carries the matching book under "book".
 * getTaskDivisiontList loads status-3 divisions for a task and attaches to each the most recently
 * created execution feedback dated between it and the next division.
 */
package org.evlaren.engineeringmanaging.supervisemanager.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanVO;
import org.evlaren.system.organization.vo.StaffVO;

@SuppressWarnings({"rawtypes","unchecked"})
public class TaskDivisionDomain extends HdBasicDataDomain implements ITaskDivisionDomain{
	// Method names held as strings; the first matches findValueObjectByTaskSingleOid and the
	// second matches getTaskDivisiontList.
	public static final String findVALUEOBJECTBYTASKSINGLEOID = "findValueObjectByTaskSingleOid";

	public static final String GETTASKDIVISIONTLIST = "getTaskDivisiontList";

	@Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
    }
	
	@Override
	public IBasicDataVO validate(IBasicDataVO basicDataVO)
			throws BfpException {
		TaskDivisionVO vo = (TaskDivisionVO)basicDataVO;
		// Picks the division type name if one is set, else the task name, else "". For example,
		// with no type and task name "Pump check", content starts as "Pump check".
		String content= vo.getDivisionType()==null?(StringUtils.isEmpty(vo.getTaskName())?"":vo.getTaskName()):vo.getDivisionType().getName();
		// Requires a non-null division person, since its name is read without a check.
		content+="   督办人:"+vo.getDivisionPerson().getName()+",督办内容:"+vo.getRemark();
    	//给接收人、抄报人发送消息
    	StringBuilder sb = new StringBuilder();
    	if(vo.getReceivePerson()!=null){
    		for(Iterator<StaffVO> it = vo.getReceivePerson().iterator();it.hasNext();){
        		StaffVO s = it.next();
        		//防止重复
        		if(!sb.toString().contains(s.getOid())){
        			sb.append(s.getOid()).append(",");
        		}
        	}
    	}
    	if(vo.getCcPerson()!=null){
    		for(Iterator<StaffVO> it = vo.getCcPerson().iterator();it.hasNext();){
        		StaffVO s = it.next();
        		if(!sb.toString().contains(s.getOid())){
        			sb.append(s.getOid()).append(",");
        		}
        	}
    	}
    	if(sb.length()>0){
    		// Drops the trailing comma before splitting, so "a,b," becomes ["a","b"].
    		String[] oids = sb.substring(0,sb.length()-1).split(",");
    		StringBuilder marks = new StringBuilder();
    		// Builds one placeholder per oid; two oids give "?,?", which keeps the oids as bound
    		// parameters instead of text in the HQL.
    		for(int i=0;i<oids.length;i++){
    			marks.append(i==0?"?":",?");
    		}
    		List l = this.getBfpDao().findByHQL(" from UserVO where staff.oid in("+marks+")", (Object[])oids);
        	String url = "TaskDivision,showInformation,"+vo.getOid();//拼下链接,点击消息后打开文档详细页面
        	if(l!=null&&l.size()>0){//有接收人或抄报人
        		// Sends only when at least one user account is linked to the collected staff.
        		MessageCenter.sendBiz(getUser(), l,content,url,PushRange.TaskDivision);
        	}
    	}
    	// Each validate call on a division whose source class is "RepairNotice" adds one to that
    	// notice's counter.
    	if(vo.getSrcMClass()!=null&&vo.getSrcMClass().equals("RepairNotice")){
    		String sql = "update tRepairNotice set foverseeNum=foverseeNum+1 where foid=?";
    	    this.getBfpDao().executeBySQL(sql, new Object[]{vo.getSrcOid()});
        }
		// The message and the counter update both happen before the base validation runs.
		return super.validate(basicDataVO);
	}
	
	// Returns the divisions whose source is the given repair notice; vo must be non-null.
	public List<TaskDivisionVO> findTaskDivitionByRepairNotice(RepairNoticeVO vo) throws SysException{
		String hql = "from TaskDivisionVO where srcMClass=? and srcOid=?";
		return (List<TaskDivisionVO>)this.getBfpDao().findByHQL(hql, new Object[]{"RepairNotice",vo.getOid()});
	}

	/**
	 * 根据计划单行请求到计划单表头
	 *
	 * @param taskSingleOid
	 * @param classCodeStr
	 * @return
	 * @throws SysException
	 */
	@SuppressWarnings("unchecked")
	public IBfpValueObject findValueObjectByTaskSingleOid(String taskSingleOid,String classCodeStr) throws SysException{
		// Stays null, and is returned as null, when either argument is null or empty, when the
		// class code matches no branch, or when no plan line has this task id.
		IBfpValueObject ValueObject = null;
		if(taskSingleOid!=null&&!"".equals(taskSingleOid)&&classCodeStr!=null&&!"".equals(classCodeStr)){
			if("ProjectPlanTaskBook".equals(classCodeStr)){
				// Each row holds the line oid, the parent plan oid and the parent's isMaster flag.
				String hql=" select ProjectPlanLineVO.oid,ProjectPlanLineVO.parent.oid,parent.isMaster from ProjectPlanLineVO ProjectPlanLineVO  left join ProjectPlanLineVO.parent parent where parent.oid = ProjectPlanLineVO.parent.oid  and ProjectPlanLineVO.taskSingleOid = ? ";
				List<Object> result = this.getBfpDao().findByHQL(hql, new Object[]{taskSingleOid});
				if(result!=null&& !result.isEmpty()){
					// The book is looked up once; the first match is attached, or null if there is
					// none.
					String hql1 = "from ProjectPlanTaskBookVO book where book.classCode=? and book.taskSingleOid=?";
					List list =this.getBfpDao().findByHQL(hql1,new Object[]{classCodeStr,taskSingleOid});
					IBfpValueObject ValueObject1 = null;
					if(list!=null && list.size()>0){
						ValueObject1 = (IBfpValueObject)list.get(0);
					}
					// Each row overwrites ValueObject, so the header built from the last row is
					// returned. The line VO points to the header, but only the header is returned.
					for (Iterator<Object> it=result.iterator(); it.hasNext();){
						Object[] obj = (Object[])it.next();
						ProjectPlanLineVO vo = new ProjectPlanLineVO();
						vo.setOid(obj[0].toString());
						ProjectPlanVO pllvo = new ProjectPlanVO();
						pllvo.setOid(obj[1].toString());
						// Boolean.valueOf on the text gives true only for "true", ignoring case;
						// any other value gives false.
						pllvo.setIsMaster(Boolean.valueOf(obj[2].toString()));
						vo.setParent(pllvo);
						pllvo.setAddInfo("book",ValueObject1);
						ValueObject = pllvo;
					}
					return ValueObject;
				}
			}else if("MonthPlanEditLine".equals(classCodeStr)||"MeetingSchedule".equals(classCodeStr)||"QuarterPlanEditLine".equals(classCodeStr)||"ComYearPlanEditBook".equals(classCodeStr)){
				String hql=" select MonthPlanAdjustLineVO.oid,MonthPlanAdjustLineVO.parent.oid from MonthPlanAdjustLineVO MonthPlanAdjustLineVO where MonthPlanAdjustLineVO.taskSingleOid = ? ";
				List<Object> result = this.getBfpDao().findByHQL(hql, new Object[]{taskSingleOid});
				if(result!=null&& !result.isEmpty()){
					String hql1 = "from MonthPlanEditLineVO book where book.classCode=? and book.taskSingleOid=?";
					List list =this.getBfpDao().findByHQL(hql1,new Object[]{classCodeStr,taskSingleOid});
					IBfpValueObject ValueObject1 = null;
					if(list!=null && list.size()>0){
						ValueObject1 = (IBfpValueObject)list.get(0);
					}
					for (Iterator<Object> it=result.iterator(); it.hasNext();){
						Object[] obj = (Object[])it.next();
						MonthPlanAdjustLineVO vo = new MonthPlanAdjustLineVO();
						vo.setOid(obj[0].toString());
						MonthPlanAdjustVO pllvo = new MonthPlanAdjustVO();
						pllvo.setOid(obj[1].toString());
						vo.setParent(pllvo);
						pllvo.setAddInfo("book",ValueObject1);
						ValueObject = pllvo;
					}
					return ValueObject;
				}
			}else if("StaffMonthPlanBook".equals(classCodeStr)){
				// Same pattern for staff month plans; the book still comes from
				// MonthPlanEditLineVO, keyed by class code "StaffMonthPlanBook".
				String hql=" select StaffMonthPlanLineVO.oid,StaffMonthPlanLineVO.parent.oid from StaffMonthPlanLineVO StaffMonthPlanLineVO where StaffMonthPlanLineVO.taskSingleOid = ? ";
				List<Object> result = this.getBfpDao().findByHQL(hql, new Object[]{taskSingleOid});
				if(result!=null&& !result.isEmpty()){
					String hql1 = "from MonthPlanEditLineVO book where book.classCode=? and book.taskSingleOid=?";
					List list =this.getBfpDao().findByHQL(hql1,new Object[]{classCodeStr,taskSingleOid});
					IBfpValueObject ValueObject1 = null;
					if(list!=null && list.size()>0){
						ValueObject1 = (IBfpValueObject)list.get(0);
					}
					for (Iterator<Object> it=result.iterator(); it.hasNext();){
						Object[] obj = (Object[])it.next();
						StaffMonthPlanLineVO vo = new StaffMonthPlanLineVO();
						vo.setOid(obj[0].toString());
						StaffMonthPlanVO pllvo = new StaffMonthPlanVO();
						pllvo.setOid(obj[1].toString());
						vo.setParent(pllvo);
						pllvo.setAddInfo("book",ValueObject1);
						ValueObject = pllvo;
					}
					return ValueObject;
				}
			}
		}
		return ValueObject;
	}
	
	public List getTaskDivisiontList(String taskSingleOid) throws BfpException {
		// Single quotes are doubled before the id is put into the SQL text. A null id becomes the
		// text "null", which then matches nothing real.
		String customWhere = " and TaskDivisionVO.status=3 and TaskDivisionVO.taskSingleOid = '"+String.valueOf(taskSingleOid).replace("'", "''")+"' ";
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		// Runs the named query scheme for the logged-in user, with the status and task filter
		// appended.
		List<TaskDivisionVO> list = mQuerySchemeDomain.findByQueryScheme(this.getLoginNo() ,"TaskDivisionQuery", "751406190948715702", customWhere);
		if(CollectionUtils.isNotEmpty(list)){
			for(Iterator it = list.iterator();it.hasNext();){
				TaskDivisionVO taskDivision = (TaskDivisionVO)it.next();
				// Divisions without a create time are left without feedback.
				if(taskDivision!=null&&taskDivision.getCreateTime()!=null){
					List fl = null;
					// Ordered ascending, so get(0) is the earliest status 2/3 task of this plan
					// task created after this one.
					String hql = " select b.oid,b.createTime from TaskDivisionVO b where b.taskSingleOid=? and b.createTime > ? and b.status in(2,3)order by b.createTime asc ";
					List maxt = this.getBfpDao().findByHQL(hql, new Object[]{taskSingleOid,taskDivision.getCreateTime()});
					if(CollectionUtils.isNotEmpty(maxt)){
						Object[] obj = (Object[])maxt.get(0);
						// The feedback window is open at both ends, from this division's create
						// time to the next division's create time.
						if(obj!=null&&obj[1]!=null){
							Timestamp maxCreatetime = (Timestamp)obj[1];
							hql = " select b.oid,b.feedBackDate,b.remark,b.gestor from ProjectPlanExecuteFeedBackVO b where b.taskSingleOid=? and b.feedBackDate >? and b.feedBackDate <?  and b.status in(2,3)order by b.createTime desc ";
							fl = this.getBfpDao().findByHQL(hql, new Object[]{taskSingleOid,taskDivision.getCreateTime(),maxCreatetime});
						}
					}else{
						// With no later division, the window has no upper bound.
						hql = " select b.oid,b.feedBackDate,b.remark,b.gestor from ProjectPlanExecuteFeedBackVO b where b.taskSingleOid=? and b.feedBackDate >? and b.status in(2,3)order by b.createTime desc ";
						fl = this.getBfpDao().findByHQL(hql, new Object[]{taskSingleOid,taskDivision.getCreateTime()});
					}
					
					if(CollectionUtils.isNotEmpty(fl)){
						// Feedback is sorted by create time, newest first, so get(0) is the most
						// recently created one in the window.
						Object[] obj = (Object[])fl.get(0);
						// obj[1] is the feedback date; when it is null, the date and person fall
						// back to null, and a null remark falls back to "".
						taskDivision.setFeedBackDate(obj[1]==null?null:new Date(((Timestamp)obj[1]).getTime()));
						taskDivision.setFinallyRemark(obj[2]==null?"":obj[2]+"");
						taskDivision.setFeedBackPerson(obj[1]==null?null:(StaffVO)obj[3]);
					}
				}
			}
		}
		// Returns the list from the query scheme, with feedback fields filled in on its own
		// elements.
		return list;
	}
}
