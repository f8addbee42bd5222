package org.evlaren.messagecenter.engine.webservice.domain;

import com.opensymphony.util.BeanUtils;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

public class RIMCloudDomain extends WSBaseDomain {

    private Map createTaskDivisionVO (Map initData) throws BfpException {
        Map rtnMap = super.createValueObject(
                "TaskDivision", initData);
        IBfpValueObject _t = (IBfpValueObject) rtnMap.get("valueObject");
        try {
            this.doJacksonFilter(Class.forName("org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO"), "oid,code,name");
            String taskSingleOid = (String) initData.get("taskSingleOid");
            String activity = (String) initData.get("activity");
           
            String classOid=(String) initData.get("classOid");
            if (StringUtils.isEmpty(taskSingleOid)||StringUtils.isEmpty(classOid)) {
                throw new BfpException("请指定来源任务(taskSingleOid)!");
            }
            String classCode = (String) initData.get("classCode");
            Ognl.setValue("divisionPerson", _t, getUser().getStaff());
            Ognl.setValue("divisionDate", _t, new java.sql.Date(System.currentTimeMillis()));
            
            IBfpValueObject  voTaskSingle=this.findByPrimaryKey(classCode + "VO", classOid);
            Ognl.setValue("taskSingleOid",_t,taskSingleOid);
            Ognl.setValue("srcMClass", _t, classCode);
            Ognl.setValue("classCode",_t,classCode);
            
            Ognl.setValue("srcData", _t, voTaskSingle);
            copyProperty(voTaskSingle, "company", _t, "company");
            copyProperty(voTaskSingle, "project", _t, "project");
            
            copyProperty(voTaskSingle, "responsePeople", _t, "receivePerson");
            
            Boolean master = (Boolean) getProperty("master", voTaskSingle);
            String code = (String) getProperty("code", voTaskSingle);
            String name = (String) getProperty("name", voTaskSingle);
            Ognl.setValue("srcVoucherID", _t, ((master!=null&&master)?"M":"S")+code+"/"+name);
            copyProperty(voTaskSingle, "oid", _t, "srcOid");
            Ognl.setValue("taskName", _t, name);
            //自动填写  接收人
            if (BeanUtils.getValue(voTaskSingle, "responsePeople")!=null) {
                Set<StaffVO> staffs =null;
                staffs = (Set<StaffVO>)BeanUtils.getValue(voTaskSingle, "responsePeople") ;
                Set bookStaffs = (Set) BeanUtils.getValue(_t, "receivePerson");
                if (bookStaffs==null) {
                    bookStaffs = new HashSet<StaffVO>();
                    Ognl.setValue("receivePerson", _t, bookStaffs);
                }
                bookStaffs.clear();
                if (staffs!=null&&staffs.size()>0) {
                    for (StaffVO staff:staffs) {
                        bookStaffs.add(staff);
                    }
                    
                }
            }
            
            //自动填写  抄送人
            if (BeanUtils.getValue(voTaskSingle, "checkPerson")!=null) {
                Set<StaffVO> staff_CheckPersons =null;
                staff_CheckPersons = (Set<StaffVO>)BeanUtils.getValue(voTaskSingle, "checkPerson") ;
                Set ccStaffs = (Set) BeanUtils.getValue(_t, "ccPerson");
                if (ccStaffs==null) {
                    ccStaffs = new HashSet<StaffVO>();
                    Ognl.setValue("ccPerson", _t, ccStaffs);
                }
                ccStaffs.clear();
                if (staff_CheckPersons!=null&&staff_CheckPersons.size()>0) {
                    for (StaffVO staff:staff_CheckPersons) {
                        ccStaffs.add(staff);
                    }
                }
            }
            
            
            MActivity fromDo = getMActivity("ProjectPlanTaskExecute");
            if (fromDo !=null) {
                List<ServiceParam> spList = new ArrayList<ServiceParam>();
                ServiceParam sp = new ServiceParam(fromDo,MActivity.class); 
                spList.add(sp);
                IBfpValueObject voDivisionType = (IBfpValueObject) InvokeCtrlService("findDivisionTypeByMActivity",spList);
                if (voDivisionType != null) {
                    Ognl.setValue("divisionType", _t, voDivisionType);
                }
            }
        } catch (OgnlException e) {
            throw new BfpException(e);
        } catch (ClassNotFoundException e) {
            throw new BfpException(e);
        } 
        rtnMap.remove("initData");
        return rtnMap;
    }
    
    public Map createImageProgressEeportVO (Map initData) throws BfpException {
        Map rtnMap = super.createValueObject(
                "ImageProgressEeport", initData);
        IBfpValueObject _t = (IBfpValueObject) rtnMap.get("valueObject");
        try {
            String projectOid = (String) initData.get("project");
            boolean hasProject = false;
            if (!StringUtils.isEmpty(projectOid)) {
                String hql = "select ProjectVO.oid,ProjectVO.code,ProjectVO.name,ProjectVO.company.oid,ProjectVO.company.code,ProjectVO.company.name from ProjectVO ProjectVO where ProjectVO.oid=?";
                List rs = getBfpDao().findByHQL(hql, new Object[] {projectOid});
                if (rs!=null&&rs.size()>0) {
                    Object[] row = (Object[]) rs.get(0);
                    Object pro = Class.forName("org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO").newInstance();
                    Ognl.setValue("oid", pro, row[0]);
                    Ognl.setValue("code", pro, row[1]);
                    Ognl.setValue("name", pro, row[2]);
                    Ognl.setValue("project", _t, pro);
                    CompanyVO company = new CompanyVO();
                    company.setOid((String) row[3]);
                    company.setCode((String) row[4]);
                    company.setName((String) row[5]);
                    _t.setCompany(company);
                    hasProject = true;
                }
            }
            if (!hasProject) {
                throw new BfpException("项目不能为空！");
            }
            this.doJacksonFilter(Class.forName("org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO"), "oid", "code", "name");
            Ognl.setValue("reportPerson", _t, getUser().getStaff());
            Ognl.setValue("reportDate", _t, new java.sql.Date(System.currentTimeMillis()));
            return rtnMap;
        } catch (Exception e) {
            throw new BfpException(e);
        }
    }
    
    @Override
    protected void beforeSaveValueObject(IBfpValueObject bfpValueObject) throws BfpException {
        super.beforeSaveValueObject(bfpValueObject);
        try {
            if ("org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO"
                    .equals(((Object) bfpValueObject).getClass().getName())) {
                String taskSingleOid = (String) getProperty("taskSingleOid", bfpValueObject);
                // 同一任务只允许存在一张提交状态(fstatus=2)的反馈单
                String sql_ = "select  foid from tProjectPlanExecuteFeedBack where fstatus =2 and ftasksingleoid = '"
                        + String.valueOf(taskSingleOid).replace("'", "''") + "' ";
                if (bfpValueObject.getOid()!=null&&!"".equals(bfpValueObject.getOid())) {
                    sql_ = sql_ + " and foid <> '" + bfpValueObject.getOid().replace("'", "''") + "' ";
                }
                List list_FeedBacks = getBfpDao().findBySQL(sql_);
                if (list_FeedBacks!=null&&!list_FeedBacks.isEmpty()&&list_FeedBacks.size()>0) {
                    throw new BfpException("该计划存在提交状态的反馈单，请核实！");
                }
                setProperty(bfpValueObject, "feedBackDate", new Timestamp(System.currentTimeMillis()));
                short scheduleStatus = (Short) getProperty("scheduleStatus", bfpValueObject);
                int schedule = (Integer) getProperty("schedule", bfpValueObject);
                Object feedBackDate = getProperty("feedBackDate", bfpValueObject);
                Date realEndDate = (Date) getProperty("realEndDate", bfpValueObject);
                if (scheduleStatus==3) {
                    if (getProperty("realStartDate", bfpValueObject)==null) {
                        throw new BfpException("实际开始日期不能为空");
                    }
                    Ognl.setValue("realEndDate", bfpValueObject, null);
                    Ognl.setValue("scheduleStatus", bfpValueObject, 3);
                    Ognl.setValue("expecteEndDate", bfpValueObject, null);
                }
                // 已完成: 进度100%或完成类状态
                if (schedule==100||scheduleStatus==1||scheduleStatus==5||scheduleStatus==7) {
                    Ognl.setValue("realEndDate", bfpValueObject, realEndDate==null?feedBackDate:realEndDate);
                    Ognl.setValue("scheduleStatus", bfpValueObject, 1);
                    Ognl.setValue("expecteEndDate", bfpValueObject, null);
                    Ognl.setValue("schedule", bfpValueObject, 100);
                    String classCode = (String) getProperty("classCode", bfpValueObject);
                    String classOid = (String) getProperty("classOid", bfpValueObject);
                    IBfpValueObject voTaskSingle = this.findByPrimaryKey(classCode + "VO", classOid);
                    Date planEndDate = (Date) getProperty("planEndDate", voTaskSingle);
                    if (planEndDate!=null&&realEndDate!=null) {
                        // 按日比较实际完成日期与计划完成日期: 5=延期完成, 7=提前完成, 1=按期完成
                        Calendar rc = Calendar.getInstance();
                        rc.setTime(realEndDate);
                        rc.set(Calendar.HOUR_OF_DAY, 0);
                        rc.set(Calendar.MINUTE, 0);
                        rc.set(Calendar.SECOND, 0);
                        rc.set(Calendar.MILLISECOND, 0);
                        Calendar pc = Calendar.getInstance();
                        pc.setTime(planEndDate);
                        pc.set(Calendar.HOUR_OF_DAY, 0);
                        pc.set(Calendar.MINUTE, 0);
                        pc.set(Calendar.SECOND, 0);
                        pc.set(Calendar.MILLISECOND, 0);
                        if (rc.getTime().getTime()>pc.getTime().getTime()) {
                            Ognl.setValue("scheduleStatus", bfpValueObject, 5);
                        } else if (rc.getTime().getTime()<pc.getTime().getTime()) {
                            Ognl.setValue("scheduleStatus", bfpValueObject, 7);
                        } else {
                            Ognl.setValue("scheduleStatus", bfpValueObject, 1);
                        }
                    }
                }
            } else if ("org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO"
                    .equals(((Object) bfpValueObject).getClass().getName())) {
                IBfpValueObject obj = (IBfpValueObject) getProperty("srcData", bfpValueObject);
                // 要求回复时间: 一天后
                Ognl.setValue("requirementReplyTime", bfpValueObject, new Date(System.currentTimeMillis() + 86400000L));
                if (obj!=null) {
                    Ognl.setValue("srcMClass", bfpValueObject, obj.getMClassCode());
                    Ognl.setValue("srcOid", bfpValueObject, obj.getOid());
                }
                Collection ccPerson = (Collection) getProperty("ccPerson", bfpValueObject);
                String ccPersonName = null;
                if (ccPerson!=null) {
                    List oids = CollectionUtils.fetchValues(ccPerson, "oid");
                    List names = CollectionUtils.fetchValues(ccPerson, "firmPosition.name");
                    if (names==null) {
                        Iterator it = ccPerson.iterator();
                        while (it.hasNext()) {
                            StaffVO staff = (StaffVO) it.next();
                            String hql = "select staff.name+'['+staff.firmPosition.name+']' from StaffVO staff where staff.oid in (:alist)";
                            List rs = getBfpDao().findByHQL(hql, new Object[] {new KeyValue("alist", oids)});
                            if (rs!=null) {
                                ccPersonName = rs.toString();
                                ccPersonName = ccPersonName.substring(1, ccPersonName.length() - 1);
                            }
                        }
                    } else {
                        List rs = CollectionUtils.fetchValues(ccPerson, "name+'['+firmPosition.name+']'");
                        if (rs!=null) {
                            ccPersonName = rs.toString();
                            ccPersonName = ccPersonName.substring(1, ccPersonName.length() - 1);
                        }
                    }
                }
                Ognl.setValue("ccPersonName", bfpValueObject, ccPersonName);
                Collection receivePerson = (Collection) getProperty("receivePerson", bfpValueObject);
                if (receivePerson!=null) {
                    String receivePersonName = "";
                    List oids = CollectionUtils.fetchValues(receivePerson, "oid");
                    List names = CollectionUtils.fetchValues(receivePerson, "firmPosition.name");
                    if (names==null) {
                        Iterator it = receivePerson.iterator();
                        while (it.hasNext()) {
                            StaffVO staff = (StaffVO) it.next();
                            String hql = "select staff.name+'['+staff.firmPosition.name+']' from StaffVO staff where staff.oid in (:alist)";
                            List rs = getBfpDao().findByHQL(hql, new Object[] {new KeyValue("alist", oids)});
                            if (rs!=null) {
                                receivePersonName = rs.toString();
                                receivePersonName = receivePersonName.substring(1, receivePersonName.length() - 1);
                            }
                        }
                    } else {
                        List rs = CollectionUtils.fetchValues(receivePerson, "name+'['+firmPosition.name+']'");
                        if (rs!=null) {
                            receivePersonName = rs.toString();
                            receivePersonName = receivePersonName.substring(1, receivePersonName.length() - 1);
                        }
                    }
                    Ognl.setValue("receivePersonName", bfpValueObject, receivePersonName);
                }
            } else if ("org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportVO"
                    .equals(((Object) bfpValueObject).getClass().getName())) {
                IHdVO hdVO = (IHdVO) bfpValueObject;
                if (hdVO.getLine("imageProgressEeportLine")!=null) {
                    int index = hdVO.getLine("imageProgressEeportLine").size();
                    Iterator<IDetailValueObject> it = hdVO.getLine("imageProgressEeportLine").iterator();
                    while (it.hasNext()) {
                        IDetailValueObject line = it.next();
                        String uploadKey = line.getAddInfo("uploadKey")==null?""
                                : (String) line.getAddInfo("uploadKey");
                        if (!StringUtils.isEmpty(uploadKey)) {
                            // 将已上传图片的文件信息写入明细行
                            FileUploadStatus beanStatus = BeanControler.instance().getUploadStatus(uploadKey);
                            if (beanStatus!=null) {
                                String path = beanStatus.getPath();
                                path = FileUploadStatus.getRelativePath(path, null);
                                Ognl.setValue("imgFullName", line, path);
                                Ognl.setValue("imgName", line, beanStatus.getName());
                                Ognl.setValue("imgExt", line, FileUtils.getExtension(beanStatus.getName()));
                                Ognl.setValue("imgSize", line, BigDecimal.valueOf(beanStatus.getSize()));
                                if (line.getIndex()==0) {
                                    line.setIndex(index++);
                                }
                                Ognl.setValue("parent", line, hdVO);
                            }
                        }
                    }
                }
            }
        } catch (OgnlException e) {
            throw new BfpException(e);
        }
    }
    
    public List findProjectPlanGroup(Map conds) throws BfpException {
        List result = new ArrayList();
        String comOid = (String) conds.get("company");
        String projects = (String) conds.get("project");
        String planMode = (String) conds.get("planMode");
        if (StringUtils.isEmpty(planMode)) {
            conds.put("planMode", "default");
        }
        List<String> proOids = new ArrayList<String>();
        if (StringUtils.isEmpty(projects)) {
            // 空项目 + 当前用户在该公司下有权限的项目
            proOids.add("");
            List<BfpValueObject> pros = getPermissionDomain().getProjectAuthorizeByStaff(getUser().getStaff());
            for (BfpValueObject p:pros) {
                if (comOid.equals(p.getCompany().getOid())) {
                    proOids.add(p.getOid());
                }
            }
        } else {
            Collections.addAll(proOids, projects.split(","));
        }
        String sql = null;
        List ls = null;
        for (String oid:proOids) {
            if (StringUtils.isEmpty(oid)) {
                Map m = new HashMap();
                m.put("oid", "");
                m.put("name", "其他(项目为空)");
                conds.put("project", "");
                int count = super.findDataListCountsByCond("projectPlanTaskBookQueryScheme", conds);
                m.put("count", count);
                if (count>0) {
                    result.add(m);
                }
                continue;
            }
            sql = "select foid as oid,fname as name from tproject where foid='" + oid.replace("'", "''") + "'";
            ls = getBfpDao().findBySQL(sql, true);
            if (ls!=null&&ls.size()>0) {
                Map m = (Map) ls.get(0);
                conds.put("project", oid);
                int count = super.findDataListCountsByCond("projectPlanTaskBookQueryScheme", conds);
                m.put("count", count);
                if (count>0) {
                    result.add(m);
                }
            }
        }
        return result;
    }
}
