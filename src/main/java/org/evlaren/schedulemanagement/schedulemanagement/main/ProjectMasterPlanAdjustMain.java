/*
 * Drives the editing of a project plan adjustment: a header object holding a flat collection of
 * plan lines whose struid strings encode a tree, four characters per level, with a parent's struid
 * as the prefix of its children's. A new adjustment is seeded from the project's current plan
 * through control services, and lines can also be loaded from an Excel upload, an MPP file read
 * with MPXJ, or a plan template. Line edits keep the tree consistent by updating leaf flags,
 * sibling indexes, parent dates, duration and progress, and the dates of lines linked as
 * successors. Other actions render the tree as JavaScript object text written straight to the HTTP
 * response for grid and Gantt views. Most methods work on the header returned by getValueObject(),
 * so the activity's current document must be loaded before they run.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PHDVoucherVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.mpxj.MPXJException;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;
import net.sf.mpxj.mpp.MPPReader;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.FiveClassCon;
import org.evlaren.schedulemanagement.constant.KeyNodesCon;
import org.evlaren.schedulemanagement.constant.StageCon;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ScheduleAlertVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * <p>Description: 项目调整计划单据业务类</p>
 */


public class ProjectMasterPlanAdjustMain extends PHdVoucherMain implements IProjectMasterPlanAdjustMain{
  private static final String PLANPACAGE="org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAdjustVO";
  /**
   * Running counter written into each node that parseJasonDataText emits under "number" and
   * incremented once per node; as an instance field it keeps growing across tree renderings served
   * by this object.
   */
  private int number=0;
  public ProjectMasterPlanAdjustMain() {
  }
  
  /**
   * Names the header's detail collection that the base voucher logic edits, the same key this
   * class reads through getLine("projectPlanAdjustLine").
   */
  public String getDetailProperty(){
    return "projectPlanAdjustLine";
  }

  /**
   * Dispatches on the action code: save, importData and unknown codes go straight to the base
   * class, saveDetail saves the detail object currently being edited, importDataByProject runs the
   * MPP import, and createDetail or modifyDetail run the base behaviour first and then push flags
   * and component locks for the line input page.
   */
  public void  execAction(MAction bfpAction)throws BfpException{
  if(bfpAction.getCode().equals("save")){
    super.execAction(bfpAction);
  }else if(bfpAction.getCode().equals("saveDetail")){
    IDetailValueObject detailvalueobject=getDetailValueObject();
    saveDetail(detailvalueobject);
  }else if(!(bfpAction.getCode().equals("importPlanByProjectFile")||bfpAction.getCode().equals("importPlanByExcelFile"))){
    if(bfpAction.getCode().equals("showInformation")){
      super.showInformation();
    }else if(bfpAction.getCode().equals("importData")){
      super.execAction(bfpAction);
    }else if(bfpAction.getCode().equals("importDataByProject")){
        importProjectFile();
    }else  if("createDetail".equals(bfpAction.getCode())||"modifyDetail".equals(bfpAction.getCode())){
        super.execAction(bfpAction);
        // The cast requires the detail being created or modified to be a plan line; any other
        // detail type fails here with ClassCastException.
        ProjectPlanAdjustLineVO obj=(ProjectPlanAdjustLineVO)getDetailValueObject();
        // isMasterTask returns false without any service call when the line's wbs is null or
        // empty.
        boolean result=isMasterTask(obj.getWbs());
        if(result){
          addInitData("isHaveSpecialPlan",true);  
        }else{
          addInitData("isHaveSpecialPlan",false);
        }
        // Each tree level adds four characters to struid, so a struid of exactly four characters
        // marks a top-level line.
        if(obj.getStruid().length()==4){
          addInitData("isGen",true);
        }else{
          addInitData("isGen",false);
        }
        // Both predecessor dates are formatted without null checks, so a predecessor reaching this
        // point must carry a plan start and a plan end date.
        if(obj.getBeforeTask()!=null){
          SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
          addInitData("beforeTaskStartDate",sf.format(obj.getBeforeTask().getPlanStartDate()));
          addInitData("beforeTaskEndDate",sf.format(obj.getBeforeTask().getPlanEndDate()));
        }
        // Settings come from the per-activity cache in getPlanManageSystemSetVO; when the company
        // has no settings, every flag below defaults to false.
        PlanManageSystemSetVO pmss=getPlanManageSystemSetVO();
        addInitData("useWeight",pmss==null?false:pmss.isUseWeight());
        // useProcess is false on both arms of the condition, so the page receives false for it
        // whatever the settings hold.
        addInitData("useProcess",pmss==null?false:false);
        addInitData("unFeedBackDisplay",pmss==null?false:pmss.isUnFeedBackDisplay());
        if(!obj.isLeaf()){//当为非叶子节点时候，不让录入是否反馈
          this.enrollComponentStatus("model.oprDetailValueObject.backFeed",true,false);
        }
        if (obj.isBackFeed()){//当反馈时候，不让录入特别关注
          this.enrollComponentStatus("model.oprDetailValueObject.allowSpecialModify",true,false);
        }
    }else if("showGT".equals(bfpAction.getCode())){
        //无需处理，直接返回showGT页面
    }else if("showProjectPlanLine".equals(bfpAction.getCode())){
        showProjectPlanLine();
    }else{
      super.execAction(bfpAction);
    }
  }
}
  /**
   * Looks up the plan-management settings once per activity: the first call fetches them for the
   * header's company through ScheduleManagerSettingsUtil and stores them under
   * planManageSystemSetSingl, and later calls reuse the stored object. A null result is stored as
   * well, but because the lookup tests for a non-null entry, the fetch simply runs again on the
   * next call.
   */
  private PlanManageSystemSetVO getPlanManageSystemSetVO()throws BfpException{
    PlanManageSystemSetVO pmss=null;
    if(getBfpActivityContext().get("planManageSystemSetSingl")!=null){
      pmss=(PlanManageSystemSetVO)getBfpActivityContext().get("planManageSystemSetSingl");
    }else{
      pmss=ScheduleManagerSettingsUtil.getInstance().getSettings(getValueObject().getCompany(),null);
      getBfpActivityContext().put("planManageSystemSetSingl",pmss);
    }
    return pmss;
  }
  /**
   * Runs the base modification check first, then refuses any edit while the current header's
   * status is 7, reporting the message in the exception to the user; a null current object passes.
   */
  public void checkActivityModified()throws BfpException{
    super.checkActivityModified();
    ProjectPlanAdjustVO ppv=(ProjectPlanAdjustVO)getCurrentValueObject();
    if(ppv!=null&&ppv.getStatus()==7){
      throw new BfpException("不允许修改作废的调整单据！");
    }
  }
  /**
   * 构造检查数据的服务参数
   * @throws BfpException
   */
  public  void  checkDatasProperty(PHDVoucherVO vwav) throws BfpException{
    List<ServiceParam> paramList = new ArrayList<ServiceParam>();
    ServiceParam param=new ServiceParam();
    param.setParam(vwav);
    param.setParamType(PHDVoucherVO.class);
    paramList.add(param);
  }
  /**
   * 获得一个格式化的日期
   * @param key
   * @return
   */
  public String getDateString(String key)throws BfpException{
    String dateString="";
    ProjectPlanAdjustVO vo=(ProjectPlanAdjustVO)getValueObject();
    IBfpValueObject bfpvalueobjec=this.getValueObject();
    Timestamp date=(Timestamp)BfpBeanUtils.getValueByProperty(vo,key);
    if(date!=null){
      dateString=DateTime.format(new Date(date.getTime()),"yyyy-MM-dd");
    }
    return dateString;
  }
  
  /**
   * Builds the current user's alert list for the page under bftv: each task assigned to the user
   * is checked against the alert setting of its project, and matching tasks become small maps
   * carrying the task name and a type flag "0", "1" or "2". Day counts run from today to the
   * task's planned start, as computed by differDay.
   */
  public void querySel()throws BfpException{
    List<ServiceParam> paramList = new ArrayList<ServiceParam>();
    ServiceParam p1 = new ServiceParam();
    p1.setParam(getUser().getOid());
    p1.setParamType(String.class);
    paramList.add(p1);
    // The service takes the user oid and returns plan lines; each is cast to
    // ProjectPlanAdjustLineVO and its project is reached through its header, so every returned
    // line must have a parent header with a project.
    List tasklist = (List) this.InvokeCtrlService("findTasksByUsers", paramList);
    
    // All alert settings are loaded once before the loop and scanned linearly for each task.
    List alertList=queryAlert();
    ProjectPlanAdjustLineVO ppv=null;
    Date date=new Date();
    List tasks=new ArrayList();
    if(tasklist!=null){
      for(Object obj:tasklist){
        ProjectPlanAdjustLineVO pplv=(ProjectPlanAdjustLineVO)obj;
        if(alertList!=null){
          for(Object obj1:alertList){
            ScheduleAlertVO sav=(ScheduleAlertVO)obj1;
            if(pplv.getParent().getProject().getOid().equals(sav.getProject().getOid())){
            		Date planStartdate=pplv.getPlanStartDate();
            		// differDay gives whole calendar days from now to the planned start, positive
            		// when the start lies ahead; it returns -99999 when the start date is null,
            		// which the next test filters out.
            		int day=differDay(date,planStartdate);
                if(day!=-99999){
                  // Type "0" and type "2" use the same test, a start between today and pralertday
                  // days ahead; for example day 3 with a window of 5 adds a "0" entry and a "2"
                  // entry.
                  if(sav.isIspraler()&&day>=0&&day<=sav.getPralertday()){//查询预警任务
                    Map map=new HashMap();
                    map.put("obj_taskname",pplv.getName());
                    map.put("obj_tasktype","0");
                    tasks.add(map);
                  }
                  // Type "1" needs day ≤ 0 as well as day ≤ pralertday: with a window of 5, day -2
                  // adds only a "1" entry, while day 0 adds "0", "1" and "2".
                  if(sav.isIspraler()&&day<=0&&(day<=sav.getPralertday())){//查询非法任务
                    Map map=new HashMap();
                    map.put("obj_taskname",pplv.getName());
                    map.put("obj_tasktype","1");
                    tasks.add(map);
                  }
                    if(sav.isIspraler()&&day>=0&&day<=sav.getPralertday()){//查询重要任务
                      Map map=new HashMap();
                      map.put("obj_taskname",pplv.getName());
                      map.put("obj_tasktype","2");
                      tasks.add(map);
                    }
                }
                //只取第一个匹配项目的预警设置
                break;
            }
          }
        }
      }
    }
    addInitData("bftv",tasks);
  }
  
  /**
   * Fetches every ScheduleAlertVO record through the generic findAll service, passing the class
   * code the VO reports, and returns the service's list as is; querySel tolerates a null result.
   */
  public List queryAlert()throws BfpException{
    List paramList = new ArrayList();
    ServiceParam param=new ServiceParam();
    param.setParam(new ScheduleAlertVO().getMClassValueObjectCode());
    param.setParamType(String.class);
    paramList.add(param);
    List list=(List)this.InvokeCtrlService("findAll",paramList);
    return list;
  }
  /**
   * 计算两个日期相差的天数
   *
   * @param date1
   * @param date2
   * @return 天数
   */
  private int differDay(Date date1,Date date2) {
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    int differDay=-99999;
      
      if(date1!=null&&date2!=null){
        String dd1=sdf.format(date1);
      
      String dd2=sdf.format(date2);
      

       Date tempdate1;
       Date tempdate2;

       try {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so only calendar days
        // count: 15:00 on one day and 08:00 three days later give 3, where the raw 65-hour gap
        // would truncate to 2.
        tempdate1 =(Date)sdf.parseObject(dd1);
        tempdate2 =(Date)sdf.parseObject(dd2);
        long time1=tempdate1.getTime();
        long time2=tempdate2.getTime();
        differDay=(int)((time2-time1)/(1000L*3600L*24));//date1在date2之前为正
      }
      catch (ParseException e) {
        e.printStackTrace();
      }      
      }
      return differDay;
    
  }
  /**
   * 根据oid查询项目计划
   * @param oid
   * @return
   * @throws BfpException
   */
  private ProjectPlanAdjustVO findProjectPlanByOid(String oid)throws BfpException{
    ProjectPlanAdjustVO ppvo=null;
    List<ServiceParam> paramList = new ArrayList<ServiceParam>();
    ServiceParam param=new ServiceParam();
    param.setParam(new ProjectPlanAdjustVO().getMClassValueObjectCode());
    param.setParamType(String.class);
    paramList.add(param);
    param=new ServiceParam();
    param.setParam(oid);
    param.setParamType(String.class);
    paramList.add(param);
    ppvo=(ProjectPlanAdjustVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
    return ppvo;
  }
  /**
  * 更新项目计划版本
  * @param projectPlan
  * @throws BfpException
  */
  private void updateHistoryData(ProjectPlanAdjustVO projectPlan)throws BfpException{
    List paramList=new ArrayList();
    ServiceParam param=new ServiceParam();
    param.setParam(projectPlan);
    param.setParamType(PHDVoucherVO.class);
    paramList.add(param);
    this.InvokeCtrlService("updateHistoryData",paramList);
  }
  
  /**
   * 作废单据
   * @param projectPlan
   * @throws BfpException
   */
  private void cancelData(ProjectPlanAdjustVO projectPlan)throws BfpException{
    List paramList=new ArrayList();
    ServiceParam param=new ServiceParam();
    param.setParam(projectPlan);
    param.setParamType(PHDVoucherVO.class);
    paramList.add(param);
    this.InvokeCtrlService("cancelObject",paramList);
  }
  /**
   * 设置调整计划行的父行为非叶子
   * @param oid
   */
  private void parentStruid(String oid){
    ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)getValueObject();
    Collection planTemplateLine=plan.getProjectPlanAdjustLine();
    if(planTemplateLine!=null){
      Iterator it=planTemplateLine.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO template=(ProjectPlanAdjustLineVO)it.next();
        if(template.getStruid().length()+4==oid.length()){
          if(oid.substring(0,template.getStruid().length()).equals(template.getStruid())){
            template.setIsLeaf(false);
            template.setControlLevel((short)0);
            template.setProjectPlanType(null);
            template.setBeforeTask(null);
            template.setBeforeType((short)0);
            template.setDelayDay(0);
            // Lines still STATUS_NEW keep that status and lines with oprStatus 3, the value
            // deleteOprStatus writes, keep it too; only other lines are flagged STATUS_MODIFIED.
            if(template.getOprStatus()!=3&&template.getOprStatus()!=IBfpValueObject.STATUS_NEW){
              template.setOprStatus(IBfpValueObject.STATUS_MODIFIED);
            }
            break;
          }
        }
      }
    }
  }
  
  private int getLocation(ProjectPlanAdjustLineVO projectPlan) {
    ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO) getValueObject();
    Collection template = plan.getProjectPlanAdjustLine();
    List tasklist=new ArrayList();
    Iterator it = (template == null) ? null : template.iterator();
    while ((it != null) && it.hasNext()) { //找到相应的局部行
      IDetailValueObject detailVO = (IDetailValueObject) it.next();

      if(detailVO.getOprStatus()!=3){
        tasklist.add(detailVO);
      }

    }
    int i=0;
    boolean flag = true;
    if (tasklist != null) {
      sortTreeDatas(tasklist);
      Iterator iterator = tasklist.iterator();
      while(iterator.hasNext()){
        Object obj=iterator.next();
        i++;
        ProjectPlanAdjustLineVO projectPlanline=(ProjectPlanAdjustLineVO)obj;

        if (projectPlanline != null) {
          if (projectPlanline.getOid().equals(projectPlan.getOid())) {
            flag = false;
            break;
          }
        }
      }
    }
    if (flag) {
      i = 0;
    }
    return i;
  }
  
  /**
   * Before delegating to the base save, sets the status field, not oprStatus, of every line in
   * projectPlanAdjustLine to 3, so all lines go to the save with that status whatever they held;
   * an empty or missing collection passes through unchanged.
   */
  public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
    ProjectPlanAdjustVO ppav=(ProjectPlanAdjustVO)bfpValueObject;
    Collection col=ppav.getLine("projectPlanAdjustLine");
    if(col!=null&&col.size()>0){
      Iterator it=col.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO ppalv=(ProjectPlanAdjustLineVO)it.next();
        ppalv.setStatus((short)3);
      }
    }
    
    return super.save(bfpValueObject);
  }

  /**
   * 1.获得导入文件
   * 2.导入excel数据
   * 3.保存在临时单据
   */
  public void importDataFromExcel(){
    StringBuffer sb = new StringBuffer();    
    try {
      List fileItemList = (List)this.getBfpActivityContext().get("importDataFile");//获取resultUploadFileList
      if(fileItemList!=null&&fileItemList.size()>0){
      String path= ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");//获取路径
      // The parse is driven by the detail class's metadata and uses the upload folder under the
      // web application's real path.
      Map dataMap = TransferDataUtils._singleton().getImportData(this.createNewDetailValueObject().getMClass(), fileItemList,path+"upload");//获得所有数据
      ServiceParam sp1=new ServiceParam();
      ServiceParam sp2=new ServiceParam();
      sp1.setParam(this.createNewDetailValueObject().getMClass());
      sp1.setParamType(MClass.class);
      sp2.setParam(dataMap);
      sp2.setParamType(Map.class);
      List<ServiceParam> serviceParamList=new ArrayList<ServiceParam>();
      serviceParamList.add(sp1);
      serviceParamList.add(sp2);
      // getExcelDataByClassAndMap returns a map holding the typed rows under "data" and a user
      // message under "message"; both are used below without null checks.
      Map resultMap=(Map)this.InvokeCtrlService("getExcelDataByClassAndMap",serviceParamList);
      List<ProjectPlanAdjustLineVO> list=(List<ProjectPlanAdjustLineVO>)resultMap.get("data");
      String message=(String)resultMap.get("message");
      ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO) this.getValueObject();//调整计划
      Collection col = ptv.getLine("projectPlanAdjustLine");//调整计划行
      // The existing collection is read and at once replaced by an empty set, so the import
      // replaces every current line instead of merging with them.
      col=new HashSet<ProjectPlanAdjustLineVO>();
      for(ProjectPlanAdjustLineVO ptlv:list){
        // Each imported row gets an id from the ProjectMasterPlan getAutoGenerateId service, is
        // marked STATUS_NEW and is linked to the header as its parent.
        String oid = (String) this.getServiceInvoker().servcieInvoker("ProjectMasterPlan", "getAutoGenerateId", null);
        ptlv.setOid(oid);
        ptlv.setOprStatus(IBfpValueObject.STATUS_NEW);
        ptlv.setParent(ptv);
        col.add(ptlv);
      }
      ptv.setLine("ProjectPlanAdjustLine", col);
      // Refreshes the list stored under queryList with a fresh query so the page shows current
      // data after the import.
      this.getBfpActivityContext().put("queryList", this.getQueryMain().getQueryDataList(false, true));
      sb.append(message);
    }else{
    	sb.append("上传的文件为空,或者上传的过程中出错！*");
    }
    } catch (Exception e) {
      e.printStackTrace();
      sb.append(e.getMessage());
    }
    addInitData("errLog", sb==null?"":sb.toString());
  }
  
  /**
   * Hands the page a template spreadsheet for line import: when ProjectPlanAdjustLine_temp.xls
   * already exists in the folder configured as bfp.transferFileHome in the bfpweb properties, its
   * bare file name is returned; otherwise TransferDataUtils generates a template from the detail
   * class metadata and the path it returns is used.
   */
  public void exportTemplateFile()throws BfpException{
    String fileName="bfpweb";
    BfpPropertiesConfig topconfig=BfpPropertiesConfig._sigleton(fileName);
    String templateFilePath=topconfig.getConfigProperty("bfp.transferFileHome");
    String realPath=ServletActionContext.getServletContext().getRealPath("/");
    String oldFilePath=realPath+templateFilePath+"\\"+"ProjectPlanAdjustLine_temp.xls";
    File file=new File(oldFilePath);
    if(file.exists()){
      addInitData("exportFilePath","ProjectPlanAdjustLine_temp.xls");
    }else{
      String filePath = TransferDataUtils._singleton().exportTemplateFile(this.createNewDetailValueObject().getMClass(), realPath+templateFilePath);
      // 生成
      addInitData("exportFilePath", filePath);
    }
  }
  /**
   * Imports plan lines from an uploaded MPP file: the first upload is read with MPXJ's MPPReader
   * and handed to the hierarchy walk in listHierarchy, errors are collected as text, the temp
   * folder is emptied, and errLog plus isImport tell the page the outcome. An empty log after all
   * steps is the only success signal.
   */
  public void importProjectFile(){
    this.setUiEvent(true);
    StringBuffer sb=new StringBuffer();  
    List fileItemList =(List)this.getBfpActivityContext().get("importDataFile");//获取resultUploadFileList
    if(fileItemList!=null&&fileItemList.size()>0){
    Map singlePlanMap = new HashMap();
    File project=null;
    if(fileItemList!=null&&fileItemList.size()>0){
      // Only the first uploaded item is read, and it must be a java.io.File; any further items are
      // ignored.
      project=(File)fileItemList.get(0);
    }
  
    MPPReader reader=new MPPReader();
    ProjectFile projectfile=null;
    if(project!=null){
    try {
      projectfile = reader.read(project);
    }
    catch (MPXJException e) {
      e.printStackTrace();
      sb.append(e.getMessage());
    }
    }
    // A read failure leaves projectfile null, importProjectData then does nothing, and the log
    // holds only the read error; a BfpException raised during the walk arrives here as a
    // RuntimeException.
    try {
      importProjectData(projectfile);
    } catch (RuntimeException e) {
      sb.append(e.getMessage());
    }
    // The temp folder is cleared whether the import succeeded or failed.
    clearTempDirectory();
    if(sb.length()==0){
      addInitData("isImport",true);
      sb.append("导入成功");
    }
    addInitData("errLog", sb.length()==0?"":sb.toString());
  }else{
    sb.append("上传的文件为空,或者上传的过程中出错!*");
    addInitData("errLog", sb.toString());
  }
  }


  /**
   * 根据Project文件生成计划行
   * @param projectfile
   */
  private  void importProjectData(ProjectFile projectfile) {
    if(projectfile!=null){
    try {
      listHierarchy(projectfile);
    }
    catch (ParseException e) {
      e.printStackTrace();
    }
    catch (BfpException e) {
      e.printStackTrace();
      throw new RuntimeException(e.getMessage(), e);
    }
    }
    }

  /**
   * 设置前置任务
   * @param ppv
   */
  private void setPredecessors(ProjectPlanAdjustVO ppv,ProjectFile file)throws BfpException{
    Collection planLines=ppv.getProjectPlanAdjustLine();
    List<Task> tasks=file.getAllTasks();//所有任务列表
    if(tasks!=null&&tasks.size()>0&&planLines!=null){//容错，如果list为空说明没有数据
      for(Task t:tasks){
        List<Relation> list=t.getPredecessors();//前置任务
        if(list!=null&&list.size()>0){//如果存在前置任务，就处理计划行
          Iterator iter=planLines.iterator();
          while(iter.hasNext()){
            ProjectPlanAdjustLineVO pplv=(ProjectPlanAdjustLineVO)iter.next();
            if(ppv.getOprStatus()==IBfpValueObject.STATUS_NEW){//新建
              addPredecessor(list,t,pplv,ppv);
            }else if(ppv.getOprStatus()==IBfpValueObject.STATUS_MODIFIED){//修改
              // The WBS lookup does not depend on the current line, so it gives the same answer on
              // every pass of this inner loop.
              ProjectPlanAdjustLineVO pplvo=getPlanLineByWBS(ppv,t.getWBS());
              if(pplvo==null){
                addPredecessor(list,t,pplv,ppv);
              }else if(pplvo.getOprStatus()==IBfpValueObject.STATUS_NEW){
                addPredecessor(list,t,pplv,ppv);
              }
            }
          }
        }
      }
    }
  }
  /**
   * 预留：增加前置任务信息，目前不做处理
   * @param list
   * @param t
   * @param pplv
   * @param ppv
   */
  private void addPredecessor(List<Relation> list,Task t, ProjectPlanAdjustLineVO pplv,ProjectPlanAdjustVO ppv)
      throws BfpException{
  }
  /**
   * 根据WBS号获取计划行信息
   * @param ppv
   * @param wbs
   * @return
   */
  private ProjectPlanAdjustLineVO  getPlanLineByWBS(ProjectPlanAdjustVO  ppv,String wbs){
    Collection planLines=ppv.getProjectPlanAdjustLine();
    ProjectPlanAdjustLineVO pplv=null;
    if(planLines!=null&&!planLines.isEmpty()){
      Iterator<ProjectPlanAdjustLineVO> iter=planLines.iterator();
      while(iter.hasNext()){
        ProjectPlanAdjustLineVO pplvo=iter.next();
        if(pplvo.getWbs().equals(wbs)){
          pplv=pplvo;
          break;
        }
      }
    }
    return pplv;
  }
  /**
   * Builds one plan line from an MPXJ task: the sibling position i and the parent line's struid
   * and code give the new struid and code, the task's WBS fills both oid and wbs, and plan and
   * actual dates are cut to whole days. The line is returned unattached; callers add it to the
   * header.
   */
  private ProjectPlanAdjustLineVO genarateLine(Task task, ProjectPlanAdjustVO ppvo,
                                         ProjectPlanAdjustLineVO projectPlanLine,int i)
      throws BfpException, ParseException {
    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
    MClass ppl=getDetailMClass("projectPlanAdjustLine");
    ProjectPlanAdjustLineVO ppv=(ProjectPlanAdjustLineVO)createNewDetailValueObject(ppl);

    // getPlanLineByWBS matches imported lines on wbs, and saveDetail later swaps a new line's oid
    // for a generated one when its length is not 18.
    ppv.setOid(task.getWBS());
    ppv.setWbs(task.getWBS());
    // A null parent line means a top-level task: i=0 gives struid "1001" and code "1", i=2 gives
    // "1003" and "3". Under a parent with struid "1002" and code "2", i=1 gives "10021002" and
    // "2.2".
    if (projectPlanLine == null) {
      ppv.setStruid(genStruID("", i));
      ppv.setCode(genWBScode("", i));
    }
    else {
      ppv.setStruid(genStruID(projectPlanLine.getStruid(), i));
      ppv.setCode(genWBScode(projectPlanLine.getCode(), i));
    }
    ppv.setName(task.getName());
    if (task.getPercentageComplete() != null) {
      // intValue truncates the completion percentage, so 37.8 becomes 37.
      ppv.setCurrentProgress(BigDecimal.valueOf(task.getPercentageComplete().intValue()));
    }
    ppv.setParent(ppvo);
    if (task.getChildTasks() != null && task.getChildTasks().size() > 0) {
      ppv.setIsLeaf(false);
    }
    else {
      ppv.setIsLeaf(true);
    }
    if (task.getDuration() != null) {
    	// Duration.getDuration() is a double in the task's own time units, and the int cast drops
    	// any fraction, so 2.5 becomes 2.
    	ppv.setDuration((int)task.getDuration().getDuration());
    }
    java.sql.Date tempDate;
    if (task.getStart() != null) {
      // Formatting to yyyy-MM-dd and parsing back strips the time of day before conversion to
      // java.sql.Date; the same step is applied to all four dates.
      tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getStart()))).getTime());
      ppv.setPlanStartDate(tempDate);
    }
    if (task.getFinish() != null) {
      tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getFinish()))).getTime());
      ppv.setPlanEndDate(tempDate);
    }
    if (task.getActualStart() != null){
      tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getActualStart()))).getTime());
      ppv.setRealStartDate(tempDate);
    }
    if (task.getActualFinish() != null){
      tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getActualFinish()))).getTime());
      ppv.setRealEndDate(tempDate);
    }
    
    // The parent is set a second time through the bean property setter; reflection failures are
    // only printed.
    try {
    BeanUtils.setProperty(ppv,"parent",ppvo);
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    return ppv;
  }

  /**
   * Entry point of the MPP walk: for a new header all existing lines are cleared first and every
   * task becomes a line; for a modified header only tasks whose WBS matches no existing line are
   * added, together with their subtrees. Afterwards predecessors are processed and the header is
   * handed back to the page as oprValueObject. Any failure inside the walk, including a
   * ParseException, surfaces as a BfpException.
   */
  public void listHierarchy(ProjectFile file) throws BfpException, ParseException {
    ProjectVO project=(ProjectVO)getDefaultProject();
    ProjectPlanAdjustVO bvobject = (ProjectPlanAdjustVO) this.getValueObject();
    // removeAllDetail drops new lines outright and marks stored ones deleted, so a re-import into
    // a new header starts from an empty visible tree.
    if(bvobject.getOprStatus()==IBfpValueObject.STATUS_NEW){
        removeAllDetail(bvobject);
    }
    try {
      int i = 0;
      // getChildTasks on the file yields only the top-level tasks; deeper levels are reached
      // through the private listHierarchy recursion.
      for (Task task : file.getChildTasks()) {
        if (bvobject.getOprStatus() == IBfpValueObject.STATUS_NEW) {//新建项目计划表
          ProjectPlanAdjustLineVO ppv = genarateLine(task, bvobject, null, i);
          bvobject.addLine("ProjectPlanAdjustLine", ppv);
          listHierarchy(task, bvobject, ppv);
        }else if(bvobject.getOprStatus()==IBfpValueObject.STATUS_MODIFIED){
          // A task whose WBS is already present is skipped with its whole subtree, since the
          // recursion only runs for tasks that were added.
          if(getPlanLineByWBS(bvobject,task.getWBS())==null){//不存在，添加
            ProjectPlanAdjustLineVO ppv = genarateLine(task, bvobject, null, i);
            bvobject.addLine("ProjectPlanAdjustLine", ppv);
            listHierarchy(task, bvobject, ppv);
          }
        }
        // i advances for skipped tasks as well, so an added task keeps the struid of its position
        // in the file: if the first two tasks already exist, the third still gets "1003".
        i++;
      }
      setPredecessors(bvobject,file);//设置前置任务
      // The rebuilt header goes to the page as init data and is registered as the operated value
      // object.
      this.addInitData("oprValueObject",bvobject);
      enrollOprValueObject(bvobject);
    } catch (Exception ex) {
      ex.printStackTrace();
      throw new BfpException(ex.getMessage(), ex);
    }
  }

  /**
   * Recursive step of the MPP walk: adds each child task of tasks under projectPlanLine with the
   * same STATUS_NEW and STATUS_MODIFIED rules as the top level, numbering siblings from 0 in file
   * order.
   */
  private void listHierarchy(Task tasks, ProjectPlanAdjustVO projectPlan,
                                          ProjectPlanAdjustLineVO projectPlanLine) throws
      ParseException, BfpException  {
    int i =0;
      for (Task task : tasks.getChildTasks()) {
        if(projectPlan.getOprStatus()==IBfpValueObject.STATUS_NEW){
          ProjectPlanAdjustLineVO ppv=genarateLine(task, projectPlan,projectPlanLine,i);
          projectPlan.addLine("ProjectPlanAdjustLine",ppv);
          listHierarchy(task, projectPlan,ppv);
        }else if(projectPlan.getOprStatus()==IBfpValueObject.STATUS_MODIFIED){
          if(getPlanLineByWBS(projectPlan,task.getWBS())==null){
            ProjectPlanAdjustLineVO ppv=genarateLine(task, projectPlan,projectPlanLine,i);
            projectPlan.addLine("ProjectPlanAdjustLine",ppv);
            listHierarchy(task, projectPlan,ppv);
          }
        }
        i++;
      }
    }

  /**
   * Deletes every entry directly inside the temp folder under the user's home directory;
   * File.delete returns false and leaves non-empty subfolders in place, and a missing folder is
   * left alone.
   */
  private void clearTempDirectory(){
    File directory=new File(System.getProperty("user.home")+"\\temp");
    if(directory.exists()){
      File[] files=directory.listFiles();
      if(files!=null&&files.length>0){
        for(int i=0;i<files.length;i++){
          File file=files[i];
          file.delete();
        }
      }
    }
  }

  private String ForeTaskString(ProjectPlanAdjustLineVO projectPlan){
   String  foretask="";
    return foretask=="" ? "" : foretask.substring(1, foretask.length());
  }
  
  
  /**
   * Struid the page had selected before a move, echoed back by projectPlanLine_moveNoe; empty when
   * the request has none.
   */
  private String currentStruid;
  protected static final String DEFAULTPLANID="planOid";
  /**
   * Running node number for parseToJason: queryPlan resets it to 0, and each emitted node takes
   * the next value as its ID, and as its UID when the line has no oid.
   */
  protected int iid;

  /**
   * Prepares a new detail object for the input page. For plan lines, the oid parameter names the
   * parent line and is remembered under oidRecord, so a continueSave request, which omits it, adds
   * the next line under the same parent; the new line gets the next index, a struid and code under
   * that parent, and leaf defaults. For other properties, written as a two-part path, it builds an
   * item under the plan line named by the parent parameter.
   */
  public void createDetail() throws BfpException {
    String oid=getParameter("oid");
    String continueSave=getParameter("continueSave");
    // Only a first request records the parent; continueSave requests reuse whatever oidRecord
    // holds, and a null entry leads to a top-level line.
    if(continueSave==null){
      getBfpActivityContext().put("oidRecord",oid);
    }
    if (getParameter("property").equals("projectPlanAdjustLine")) {
      super.createDetail();
      IHdVO hdVO = (IHdVO) this.getValueObject();
      ProjectPlanAdjustLineVO planLine = (ProjectPlanAdjustLineVO) this.
          getBfpActivityContext().get("oprDetailValueObject");
      ProjectPlanAdjustLineVO template=null;
      if(continueSave==null){
        if(oid!=null) template=getProjectPlanAdjustLine(oid);
      }else{
        if(getBfpActivityContext().get("oidRecord")!=null) template=getProjectPlanAdjustLine((String)getBfpActivityContext().get("oidRecord"));
      }
      // maxId starts at 1, so the new index is at least 2: no lines give 2, and live indexes 1, 4
      // and 3 give 5. Lines with oprStatus 3 are ignored.
      int maxId = 1;
      Collection lines = hdVO.getLine(getParameter("property"));
      if (lines != null) {
        Iterator it = lines.iterator();
        while (it.hasNext()) {
          IDetailValueObject valueObject = (IDetailValueObject) it.next();
          if(valueObject.getOprStatus()!=3){
            if (valueObject.getIndex() > maxId) {
              maxId = valueObject.getIndex();
            }
          }
        }
      }
      planLine.setIndex(maxId + 1);
      // Both generators take the parent line, or null for a top-level line; genStruID builds on
      // the largest existing sibling struid, while genWBScode counts live siblings.
      String struid=genStruID(template);
      String wbscode=genWBScode(template);
      planLine.setStruid(struid);
      planLine.setCode(wbscode);
      planLine.setIsLeaf(true);
      planLine.setWeight(new BigDecimal(0));
      planLine.setCurrentProgress(new BigDecimal(0));
      planLine.setIsMilestone(false);
      planLine.setPlanType((short)1);
      planLine.setControlLevel((short)2);
      try {
        BeanUtils.setProperty(planLine, "parent", hdVO);
      } catch (Exception e) {
        e.printStackTrace();
      }
      enrollOprDetailValueObject(planLine);
      this.addInitData("oprDetailValueObject",planLine);
    }else {
      // Other properties are read as a two-part path: the first part names the header collection
      // holding the plan line whose oid is the parent parameter, the second that line's own item
      // collection.
      IDetailValueObject detailValueObject = createNewDetailValueObject();
      int id=1;
      IHdVO hdVO = (IHdVO) this.getValueObject();
      String parent=getParameter("parent");
      String property=getParameter("property");
      String [] props=StringUtils.split(property,".");
      Collection lines = hdVO.getLine(props[0]);
      ProjectPlanAdjustLineVO planTempalte=null;
      if(lines!=null){
        Iterator it=lines.iterator();
        while(it.hasNext()){
          IDetailValueObject valueObject=(IDetailValueObject)it.next();
          if(valueObject.getOid().equals(parent)){
            planTempalte=(ProjectPlanAdjustLineVO)valueObject;
          }
        }
      }
      Collection lines1 = planTempalte.getLine(props[1]);
      if(lines1!=null){
        Iterator it=lines1.iterator();
        while(it.hasNext()){
          IDetailValueObject valueObject=(IDetailValueObject)it.next();
          if(valueObject.getOprStatus()!=3){
            id++;
          }
        }
      }
      // The index is one more than the number of live items already under the plan line, so two
      // live items give 3.
      detailValueObject.setIndex(id);
      try {
        BeanUtils.setProperty(detailValueObject, "parent", planTempalte);
      } catch (Exception e) {
        e.printStackTrace();
      }
      enrollOprDetailValueObject(detailValueObject);
      this.addInitData("oprDetailValueObject",detailValueObject);
    }
  }
  private void filterControlLevel(){
    List nodeList=new ArrayList();
    nodeList.add(new Node("1","一级"));
    nodeList.add(new Node("2","二级"));
    getOgnlValueStack().setValue("model.controlLevel",nodeList);
  }
  
  /**
   * 获取父级计划行
   * @param detailValueObject
   * @return
   */
  private ProjectPlanAdjustLineVO getParentPlanLine(IDetailValueObject detailValueObject){
    ProjectPlanAdjustLineVO planLine=null;
    ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)this.getValueObject();
    ProjectPlanAdjustLineVO planT=(ProjectPlanAdjustLineVO)detailValueObject;
    Collection projectPlanLine=plan.getProjectPlanAdjustLine();
    if(projectPlanLine!=null){
      Iterator it=projectPlanLine.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO projectPlan=(ProjectPlanAdjustLineVO)it.next();
        if(projectPlan.getStruid().length()+4==planT.getStruid().length()){
          if(projectPlan.getStruid().equals(planT.getStruid().substring(0,projectPlan.getStruid().length()))){
            planLine=projectPlan;
            break;
          }
        }
      }
    }
    return planLine;
  }
  
  
  /**
   * Turns a parent back into a leaf when leaf, the line being removed, was its only child: every
   * other line is checked for a struid one level below the parent's with the parent's struid as
   * prefix, and if none exists isLeaf becomes true, with type 1 also marking the parent modified.
   * With children "10011001", the one being removed, and "10011002", parent "1001" stays non-leaf.
   */
  private void setParentTreeProperty(ProjectPlanAdjustLineVO detailValueObject,IDetailValueObject leaf,int type){
    ProjectPlanAdjustLineVO planLine=null;
    ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)this.getValueObject();
    ProjectPlanAdjustLineVO planT=detailValueObject;
    boolean hasLeaf=true;
    Collection projectPlanLine=plan.getProjectPlanAdjustLine();
    Iterator it=projectPlanLine.iterator();
    while(it.hasNext()){
      ProjectPlanAdjustLineVO projectPlan=(ProjectPlanAdjustLineVO)it.next();//获得每一项计划行
      // Excluding the removed line by oid means it never counts as a remaining child, whether or
      // not it has already left the collection.
      if(!leaf.getOid().equals(projectPlan.getOid())){
        if(projectPlan.getStruid().length()-4==planT.getStruid().length()){
          if(planT.getStruid().equals(projectPlan.getStruid().substring(0,planT.getStruid().length()))){//如果找到子行，直接退出
            hasLeaf=false;
            break;
          }
        }
      }
    }
    if(hasLeaf&&detailValueObject!=null){
      detailValueObject.setIsLeaf(true);
      if(type==1)
      detailValueObject.setOprStatus(IBfpValueObject.STATUS_MODIFIED);
    }
  }

  /**
   * 删除计划行的所有下级子行
   */
  private void removeLeaf(List deleteList,IDetailValueObject detailValueObject,int type){
    List children=new ArrayList();
    ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)this.getValueObject();
    ProjectPlanAdjustLineVO planT=(ProjectPlanAdjustLineVO)detailValueObject;
    Collection projectPlanLine=plan.getProjectPlanAdjustLine();
    if(projectPlanLine!=null){
      Iterator it=projectPlanLine.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO projectPlan=(ProjectPlanAdjustLineVO)it.next();//获得每一项计划行
        if(projectPlan.getStruid().length()-4==planT.getStruid().length()){
          if(planT.getStruid().equals(projectPlan.getStruid().substring(0,planT.getStruid().length()))){//找到子行
            if(type==1){
              it.remove();
            }
            if(type==2){
              deleteOprStatus(projectPlan);
            }
            deleteList.add(projectPlan.getWbs());
            children.add(projectPlan);
          }
        }
      }
      for(int i=0;i<children.size();i++){
        removeLeaf(deleteList,(IDetailValueObject)children.get(i),type);
      }
    }
  }

  /**
   * Finds the line with the given oid in the current header, or null when none matches; the
   * header's line collection must not be null.
   */
  private ProjectPlanAdjustLineVO getProjectPlanAdjustLine(String oid)throws BfpException{
    ProjectPlanAdjustLineVO planLine=null;
    ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)this.getValueObject();
    Collection projectPlanLine=plan.getProjectPlanAdjustLine();
    Iterator it=projectPlanLine.iterator();
    while(it.hasNext()){
      ProjectPlanAdjustLineVO projectPlan=(ProjectPlanAdjustLineVO)it.next();
      if(projectPlan.getOid().equals(oid)){
        planLine=projectPlan;break;
      }
    }
    return planLine;
  }

  /**
   * Streams one attachment of a plan line to the browser: the parent parameter names the line and
   * the oid parameter the attachment. The file at the attachment's real name is copied in
   * 1024-byte chunks through a FileChannel and closed in a finally block. Any failure, including a
   * missing file, is rethrown as a BfpException, and unmatched ids write nothing.
   */
  public void download() throws BfpException{
    try{

      String oid = getParameter("oid");

      String parent = getParameter("parent");

      if (oid != null) {

       ProjectPlanAdjustVO dataWithAttachmentVO = (ProjectPlanAdjustVO)this.getValueObject();
       ProjectPlanAdjustLineVO planTempalte=null;
       Collection templateLines=dataWithAttachmentVO.getProjectPlanAdjustLine();
       if(templateLines!=null){
         Iterator it=templateLines.iterator();
         while(it.hasNext()){
         IDetailValueObject valueObject=(IDetailValueObject)it.next();
           if(valueObject.getOid().equals(parent)){
             planTempalte=(ProjectPlanAdjustLineVO)valueObject;
             break;
           }
         }
       }
      if(planTempalte!=null){
       Collection attachments = (Collection) BfpBeanUtils.getValueByProperty(planTempalte,"attachments");
          if (attachments != null) {
           Iterator it = attachments.iterator();
           while (it.hasNext()) {
            AttachmentVO attachmentVO = (AttachmentVO) it.next();
            if (attachmentVO.getOid().equals(oid)) {
             HttpServletResponse response= getResponse();
             // The file name is encoded to GBK and reread as ISO-8859-1, so the header carries the
             // raw GBK bytes unchanged.
             response.setHeader("Content-Disposition", "attachment; filename="+new String(attachmentVO.getFileName().getBytes("GBK"),"ISO-8859-1"));
             String srcFile=attachmentVO.getRealName();
             ByteBuffer buf = ByteBuffer.allocate(1024);
             RandomAccessFile raf = new RandomAccessFile(srcFile, "r"); // 只读方式打开
             try {
             FileChannel fc = raf.getChannel();
             while (fc.read(buf) != -1) {
              buf.flip();
              // A buffer from ByteBuffer.allocate is backed by an array, so this test holds and
              // the bytes from 0 to the limit are written.
              if (buf.hasArray()) {
               response.getOutputStream().write(buf.array(), 0, buf.limit());
              }
              buf.clear();
             }
             } finally {
             raf.close();
             }
             break;
            }
           }
          }
        }
      }
    }catch(Exception ex){
      throw new BfpException(ex.getMessage(),ex);
    }
  }

  /**
   * Maps action codes to result names for the page flow. The attachment-view test comes first, so
   * it wins over every code when property is attachments and showInfo is set; download returns
   * none because download has already written the response.
   */
  public String getExecActionResult(MAction action){
    String property = getParameter("property");
    if (property != null && property.equals("attachments") &&
        getBfpActivityContext().get("showInfo") != null) {
      return "attachmentView";
    }
    if (action.getCode().equals("download")) {
      return "none";
    }
    if("initialDetail".equals(action.getCode())){
      return "mntPlanDetailInitial";
    }else if("removeDetail".equals(action.getCode())){
      return "mntPlanDetailInitial";
    }else if("cancelDetail".equals(action.getCode())){
      return "mntPlanDetailInitial";
    }else if(action.getCode().equals("createDetail")||"modifyDetail".equals(action.getCode())){
      // For plan lines, property projectPlanAdjustLine yields mntDetailInputprojectPlanAdjustLine,
      // so each detail property needs its own input result.
      if(property!=null&&!property.equals("attachments")){
        return "mntDetailInput"+property;
      }
      return "mntDetailInitial";
    }else if(action.getCode().equals("initPromptPage")){
      return "prompPage";
    }else if(action.getCode().equals("initDetails")){
      return "mntDetailsInitial";
    }else if(action.getCode().equals("importPlanByProjectFile")){
      return "importPlanByProjectFile";
    }else if("importPlanByExcelFile".equals(action.getCode())){
      return "importPlanByExcelFile";
    }else if(action.getCode().equals("importData")){
      return "saveInit";
    }else if(action.getCode().equals("importDataByProject")){
      return "saveInitByProject";
    }else if("initNewTreeList".equals(action.getCode())){
      return "none";
    }else if("queryPlan".equals(action.getCode())){
      return "none";
    }else if("showGT".equals(action.getCode())){
      return "showGT";
    }else if("showProjectPlanLine".equals(action.getCode())){
      return "showProjectPlanLine";
    }else if("projectPlanLine_moveNoe".equals(action.getCode())){
      return "mntPlanDetailInitial";
    }else if("showDetailInfo".equals(action.getCode())){
        return "showDetailPage";
    }else if("showAuditPage".equals(action.getCode())){
        return "showAuditPage";
    }else if("checkFormationType".equals(action.getCode())){
        return "none";
    }
    else

    return super.getExecActionResult(action);
  }
  /**
   * Opens a line through modifyDetail and then adds the same three settings flags that execAction
   * supplies for createDetail and modifyDetail, without the other flags and component locks.
   */
  public void showDetailInfo()throws BfpException{
    modifyDetail();
    PlanManageSystemSetVO pmss=getPlanManageSystemSetVO();
    addInitData("useWeight",pmss==null?false:pmss.isUseWeight());
    addInitData("useProcess",pmss==null?false:false);
    addInitData("unFeedBackDisplay",pmss==null?false:pmss.isUnFeedBackDisplay());
  }
  public void showAuditPage()throws BfpException{
      super.showInformation();
  }
  /**
   * 计划行排序
   * @param treeDatas
   */
  protected List sortTreeDatas(List treeDatas){
    if(treeDatas == null){
      return treeDatas;
    }
    //以index字段为依据排序
    Collections.sort(treeDatas,new Comparator(){
      public int compare(Object o1,Object o2){
        return ((ProjectPlanAdjustLineVO)o1).getIndex()-((ProjectPlanAdjustLineVO)o2).getIndex();
      }
    });
    return treeDatas;
  }

  /**
   * Adds the useWeight flag after the base setup of the initial detail page.
   */
  public void initialDetail() throws BfpException {
    super.initialDetail();
    PlanManageSystemSetVO pmss=getPlanManageSystemSetVO();
    addInitData("useWeight",pmss==null?false:pmss.isUseWeight());
  }

  /**
   * 查找下一层的计划行
   * @param projectPlanLine Collection
   * @param struid String
   * @return List
   */
  protected List findLineNextLayer(Collection projectPlanLine,String struid){
    List list=new ArrayList();
    if(projectPlanLine!=null){
      Iterator<ProjectPlanAdjustLineVO> it=projectPlanLine.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO projectPlan=it.next();
        // The length test keeps grandchildren out: under "1001", "10011002" qualifies but
        // "100110021001" does not.
        if(projectPlan.getStruid().length()-4==struid.length()){
          if(projectPlan.getStruid().substring(0,struid.length()).equals(struid)){
            if(projectPlan.getOprStatus()!=3)
            list.add(projectPlan);
          }
        }
      }
    }
    return list;
  }


  /**
   * Runs the activity's query scheme and gives the prompt page the resulting rows and that
   * scheme's column titles.
   */
  public void initPromptPage() throws BfpException {
  MQueryScheme Schememe=this.getMActivity().getMQueryScheme();
  getQueryMain().setCurrentScheme(Schememe);
  List obj = getQueryMain().getQueryDataList(false, false);
  addInitData("tempValueObjectList", obj);
  addInitData("tempTableTitle", this.getTableTitle(Schememe));
}



  /**从服务器上按树形结构取数据
   * @param struId String
   * @return List
   * @throws BfpException
   */
  protected List findNextLayer(String struId) throws BfpException {
    List paramList = new ArrayList();
    ServiceParam param=new ServiceParam();
    param.setParam(this.getDetailMClass().getCode() + "VO");
    param.setParamType(String.class);
    paramList.add(param);
    param = new ServiceParam();
    param.setParam(struId);
    param.setParamType(String.class);
    paramList.add(param);
    param=new ServiceParam();
    ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)this.getValueObject();
    param.setParam(plan.getOid());
    param.setParamType(String.class);
    paramList.add(param);
    List list = (List) this.InvokeCtrlService("findTreeNextLayer",paramList);
    return list;
  }

  private ProjectPlanAdjustLineVO getParentTask(String oid){
    IHdVO hdVO=(IHdVO)this.getValueObject();
    Collection lines=hdVO.getLine("projectPlanAdjustLine");
    ProjectPlanAdjustLineVO planTempalte=null;
    if(lines!=null){
      Iterator it=lines.iterator();
      while(it.hasNext()){
        IDetailValueObject valueObject=(IDetailValueObject)it.next();
        if(valueObject.getOid().equals(oid)){
          planTempalte=(ProjectPlanAdjustLineVO)valueObject;
          break;
        }
      }
    }
    return planTempalte;
  }

  /**
   * 获得表头对象
   * @return IHdVO
   */
  public IHdVO getParentValueObject() {
    return super.getParentValueObject();
  }

  /**
   * 保存明细行
   * @param detailValueObject IDetailValueObject
   * @throws BfpException
   */
  public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {

    ProjectPlanAdjustLineVO projectPlanLine=(ProjectPlanAdjustLineVO)detailValueObject;//表体
    ProjectPlanAdjustVO ppv=(ProjectPlanAdjustVO)getValueObject();//表头
    short formationType=ppv.getFormationType();
    checkLineNextLayer(detailValueObject);//检查时间超前
    // New lines whose oid is not 18 characters long, such as MPP imports that carry a WBS string,
    // get an id from the ProjectMasterPlan service before saving.
    if(detailValueObject.getOprStatus()==IBfpValueObject.STATUS_NEW&&detailValueObject.getOid().length()!=18){
      String oid = (String) this.getServiceInvoker().servcieInvoker("ProjectMasterPlan", "getAutoGenerateId", null);
      detailValueObject.setOid(oid);
    }
    // The predecessor arrives as an oid and is resolved to the line object in this header, so date
    // propagation works on the in-memory line; an empty value leaves any existing predecessor
    // untouched.
    String beforeTaskOid=getParameter("model.oprDetailValueObject.beforeTask.oid");//前置任务的oid
    if(beforeTaskOid!=null&&!"".equals(beforeTaskOid)){
      ProjectPlanAdjustLineVO beforeTask=getProjectPlanAdjustLine(beforeTaskOid);
      projectPlanLine.setBeforeTask(beforeTask);//设置前置任务
      projectPlanLine.setAddInfo("allInfo",false);
    }
    // checkBeforeTask reads the line through getDetailValueObject; when that is the object passed
    // here, it sees the predecessor set just above.
    checkBeforeTask();//检查前置任务

    // The saved struid goes back to the page as currentStruid.
    addInitData("currentStruid",projectPlanLine.getStruid());
    ProjectPlanAdjustLineVO pptlv=getParentPlanLine(detailValueObject);//获取父节点

    // A top-level line has no parent and skips every formation-type rule.
    if(pptlv!=null){
      Date pbDate=pptlv.getPlanStartDate();
      Date peDate=pptlv.getPlanEndDate();
      ProjectPlanAdjustLineVO cptlv=(ProjectPlanAdjustLineVO)detailValueObject;
      Date cbDate=cptlv.getPlanStartDate();
      Date ceDate=cptlv.getPlanEndDate();

      // Formation type 2 builds upward: after the line is stored, setParentInfo recomputes its
      // parent and every ancestor from their children.
      if(formationType==2){//根据叶节点推断上一级信息
        super.saveDetail(projectPlanLine);//调用父类方法保存
        setParentInfo(projectPlanLine);//得出并设置父节点的相关信息，工期、进度等
        // Clearing model.oprDetailValueObject removes the stored line from the value stack as the
        // current edit.
        this.getOgnlValueStack().setValue("model.oprDetailValueObject", null);//清空当前明细
      }else if(formationType==1){//下发方式，下级时间不得超出上级
        if(ceDate.getTime()>peDate.getTime()){
          throw new BfpException("下发方式下，下级节点结束日期不允许晚于上级节点，请调整！");
        }
        if(cbDate.getTime()<pbDate.getTime()){
          throw new BfpException("下发方式下，下级节点开始日期不允许早于上级节点，请调整！");
        }
        super.saveDetail(projectPlanLine);//调用父类方法保存
        this.getOgnlValueStack().setValue("model.oprDetailValueObject", null);
      }else{
        super.saveDetail(projectPlanLine);//调用父类方法保存
        this.getOgnlValueStack().setValue("model.oprDetailValueObject", null);//清空当前明细
      }
    }else{
      super.saveDetail(projectPlanLine);//调用父类方法保存
      this.getOgnlValueStack().setValue("model.oprDetailValueObject", null);//清空当前明细
    }

    // Recomputes the parent's progress from its children's weights; setParentCurrentProgress also
    // refreshes every ancestor above that parent.
    setParentCurrentProgress(projectPlanLine);//更新上级的进度百分比
    //将该父级的子级前置任务相关信息设置为-1--恢复默认
    List beforeByParentSet=new ArrayList();
    // Walks the successor chain starting at the parent and resets predecessor, link type and delay
    // on each line it finds.
    if(pptlv!=null)
    getBeforeTasksByProjectPlanAdjustLine(beforeByParentSet,pptlv);
    for(int i=0;i<beforeByParentSet.size();i++){
      ProjectPlanAdjustLineVO ptlv=(ProjectPlanAdjustLineVO)beforeByParentSet.get(i);
      ptlv.setBeforeTask(null);
      ptlv.setBeforeType((short)-1);
      ptlv.setDelayDay(0);
    }
    //按前置任务链重新计算后续任务的时间
    List beforeByCurrentSet=new ArrayList();
    // The chain following this line is collected in order, each successor pointing at the line
    // before it, so the dates below flow forward one link at a time.
    getBeforeTasksByProjectPlanAdjustLine(beforeByCurrentSet,projectPlanLine);
    for(int i=0;i<beforeByCurrentSet.size();i++){
      ProjectPlanAdjustLineVO ptlv=(ProjectPlanAdjustLineVO) beforeByCurrentSet.get(i);
      ProjectPlanAdjustLineVO beforeTask=ptlv.getBeforeTask();
      Date beforeTaskBeginDate=beforeTask.getPlanStartDate();//前置任务开始日期
      Date beforeTaskEndDate=beforeTask.getPlanEndDate();//前置任务结束日期
      /**当前任务信息*/
      java.sql.Date currentPlanBeginDate=ptlv.getPlanStartDate();
      java.sql.Date currentPlanEndDate=ptlv.getPlanEndDate();
      short currentBeforeType=ptlv.getBeforeType();
      int currentDelayDay=ptlv.getDelayDay();
      BigDecimal currentDuration=new BigDecimal(ptlv.getDuration());
      // Link type 0 anchors the end: end = predecessor end + delay, start = end − duration, so a
      // predecessor ending on day 10 with delay 2 and duration 5 gives day 7 to day 12. Link types
      // other than 0, 1 and 3 keep the line's dates.
      if(currentBeforeType==0){//由前置任务结束日期推算结束日期
        currentPlanEndDate=new java.sql.Date(beforeTaskEndDate.getTime()+currentDelayDay*3600L*24*1000);//结束日期--前置任务结束日期+延误天数
        currentPlanBeginDate=new java.sql.Date(currentPlanEndDate.getTime()-currentDuration.longValue()*3600L*24*1000);//开始日期--结束日期-工期
      }else if(3==currentBeforeType){//由前置任务开始日期推算开始日期
        currentPlanBeginDate=new java.sql.Date(beforeTaskBeginDate.getTime()+currentDelayDay*3600L*24*1000);//开始日期-前置任务开始日期+延误时间
        currentPlanEndDate=new java.sql.Date(currentPlanBeginDate.getTime()+currentDuration.longValue()*3600L*24*1000);//结束日期--开始日期+工期
      }else if(1==currentBeforeType){//由前置任务结束日期推算开始日期
        currentPlanBeginDate=new java.sql.Date(beforeTaskEndDate.getTime()+currentDelayDay*3600L*24*1000);//开始日期-前置任务结束日期+延误时间
        currentPlanEndDate=new java.sql.Date(currentPlanBeginDate.getTime()+currentDuration.longValue()*3600L*24*1000);//结束日期--开始日期+工期
      }
      ptlv.setPlanStartDate(currentPlanBeginDate);
      ptlv.setPlanEndDate(currentPlanEndDate);
      // Under formation type 2 each re-dated line also pushes its new dates up through its
      // ancestors.
      if(formationType==2){
        setParentInfo(ptlv);
      }
    }
    // Last step: the parent of the saved line becomes a non-leaf summary row with its predecessor
    // and control settings cleared.
    parentStruid(projectPlanLine.getStruid());
  }
  /**
   * 根据前置任务获得后续任务列表
   * @param planList
   * @param plan
   */
  public void getBeforeTasksByProjectPlanAdjustLine(List planList,ProjectPlanAdjustLineVO plan){
    ProjectPlanAdjustLineVO currentPlan=null;
    Collection collection=((ProjectPlanAdjustVO)getValueObject()).getLine("projectPlanAdjustLine");
    Iterator it=collection.iterator();
    while(it.hasNext()){
      ProjectPlanAdjustLineVO p=(ProjectPlanAdjustLineVO)it.next();
      if(p.getOprStatus()==3){
        continue;
      }
      if(p.getBeforeTask()==null){
        continue;
      }
      if(p.getBeforeTask().getOid().equals(plan.getOid())){
        try {
          currentPlan=getProjectPlanAdjustLine(p.getOid());
          p.setBeforeTask(plan);
        }
        catch (BfpException e) {
          e.printStackTrace();
        }
        break;
      }
    }
    if(currentPlan!=null){
      planList.add(currentPlan);
      getBeforeTasksByProjectPlanAdjustLine(planList,currentPlan);
    }
  }
  /**
   * 通过子级设置父级百分比
   * @param ptlv
   */
  private void setParentCurrentProgress(ProjectPlanAdjustLineVO ptlv){
    ProjectPlanAdjustLineVO pplv=getParentPlanLine(ptlv);
    if(pplv!=null){
      List list=getLeafWorkByParent(pplv);
      BigDecimal schedule=(BigDecimal)list.get(3);//进度
      pplv.setCurrentProgress(schedule);
      setParentInfo(pplv);
    }
  }
  
  /**
   * 检查当前任务的下一级任务结束时间是否超出当前任务的结束时间
   * @param ptlv
   * @throws BfpException
   */
  public void checkLineNextLayer(IDetailValueObject ptlv) throws BfpException{
    ProjectPlanAdjustLineVO pplv=(ProjectPlanAdjustLineVO)ptlv;
    ProjectPlanAdjustVO ptv=(ProjectPlanAdjustVO)getValueObject();
    Collection col=ptv.getLine("projectPlanAdjustLine");
    String message="";
    List<ProjectPlanAdjustLineVO> list=findLineNextLayer(
      col,pplv.getStruid());
    if(list!=null&&list.size()>0){
      for(ProjectPlanAdjustLineVO childPtlv:list){
        if(childPtlv.getOprStatus()!=3){
          if(pplv.getPlanEndDate().getTime()<childPtlv.getPlanEndDate().getTime()){
            message+=childPtlv.getCode()+":"+childPtlv.getName()+",";
          }
        }
      }
    }
    if(!"".equals(message)){
      throw new BfpException("任务："+message+"的时间超出当前任务时间，请注意调整！");
    }
  }
  /**
   * 检查所有任务的下一级任务结束时间是否超出其父级任务的结束时间
   * @throws BfpException
   */
  public void checkAllLineNextLayer()throws BfpException{
    this.setUiEvent(true);
    ProjectPlanAdjustVO ptv=(ProjectPlanAdjustVO)getValueObject();
    Collection col=ptv.getLine("projectPlanAdjustLine");
    String message="";
    if(col!=null){
      List<ProjectPlanAdjustLineVO> errorList=new ArrayList<ProjectPlanAdjustLineVO>();
      Iterator it=col.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO child=(ProjectPlanAdjustLineVO)it.next();
        ProjectPlanAdjustLineVO father=getParentPlanLine(child);
        if(child.getOprStatus()!=3){
          if(father!=null){
            if(father.getPlanEndDate().getTime()<child.getPlanEndDate().getTime()){
              if(!errorList.contains(father)){
                errorList.add(father);
              }
            }
          }
        }
      }
      for(ProjectPlanAdjustLineVO error:errorList){
        message+=error.getCode()+":"+error.getName()+",";
      }
    }
    addInitData("returnValue",message);
  }
  /**
   * 获取父级任务，并且根据当前子集的信息设置父级信息
   * @param ptlv
   */
  private void setParentInfo(ProjectPlanAdjustLineVO ptlv){
    ProjectPlanAdjustLineVO pplv=getParentPlanLine(ptlv);
    if(pplv!=null){
      List list=getLeafWorkByParent(pplv);
      BigDecimal work=(BigDecimal)list.get(0);//工期
      Date startdate=(Date)list.get(1);//开始时间
      Date enddate=(Date)list.get(2);//结束时间
      BigDecimal schedule=(BigDecimal)list.get(3);//系统为自动生成的进度
      pplv.setCurrentProgress(schedule);
      pplv.setProjectPlanType(null);//设置类型计划为父级不设置
      pplv.setDuration(work.intValue());//工期
      // When no live child has a start, or an end, the parent keeps its existing date for that
      // side.
      if(startdate!=null){
        java.sql.Date tempDate=new java.sql.Date(startdate.getTime());
    	  pplv.setPlanStartDate(tempDate);
      }
      if(enddate!=null){
        java.sql.Date tempDate=new java.sql.Date(enddate.getTime());
    	  pplv.setPlanEndDate(tempDate);
      }
      /**
       * 递归设置父级
       */
      setParentInfo(pplv);
    }
  }

  private boolean isParent(ProjectPlanAdjustLineVO parent,ProjectPlanAdjustLineVO leaf){
    boolean isP=false;
    if(parent.getStruid().length()+4==leaf.getStruid().length()){
        if(leaf.getStruid().substring(0,parent.getStruid().length()).equals(parent.getStruid())){
          isP = true;
        }
      }
      return isP;
  }

  /**
   * 根据父级来计算子级的数据
   * @param projectLine ProjectPlanAdjustLineVO
   * @return List
   */
  private List getLeafWorkByParent(ProjectPlanAdjustLineVO projectLine){
    List list=new ArrayList();
    BigDecimal workAmount=new BigDecimal(0);//工期
    Date date1=null;//开始日期
    Date date2=null;//结束日期
    BigDecimal schedule=new BigDecimal("0").setScale(0);//进度
    ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)this.getValueObject();
    Collection projectPlanLine=plan.getProjectPlanAdjustLine();
    if(projectPlanLine!=null){
      Iterator it=projectPlanLine.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO projectPlan=(ProjectPlanAdjustLineVO)it.next();
        if(projectPlan.getOprStatus()!=3){
          if(projectPlan.getStruid().length()-4==projectLine.getStruid().length()){
            if(projectLine.getStruid().equals(projectPlan.getStruid().substring(0,projectLine.getStruid().length()))){
              if(projectPlan.getWeight()!=null){
                // Weight and progress are each rounded half up to whole numbers before
                // multiplying: weights 50 and 50 with progress 33 and 34 sum to 3350, and dividing
                // by 100 with half-up rounding gives 34.
                schedule=schedule.add(projectPlan.getWeight().setScale(0,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(projectPlan.getCurrentProgress()+"").setScale(0,BigDecimal.ROUND_HALF_UP)));//进度
              }
              workAmount=workAmount.add(new BigDecimal(projectPlan.getDuration()));
              Date startdate=projectPlan.getPlanStartDate();
              if(startdate!=null){
                // The earliest start and latest end win; a child without a date leaves the running
                // value unchanged.
                if (date1 == null || date1.after(startdate)){
                  date1=startdate;
                }
              }
              Date endDate=projectPlan.getPlanEndDate();
              if(endDate!=null){
                if (date2 == null || date2.before(endDate)){
                  date2=endDate;
                }
              }
            }
          }
        }
      }
    }
    // The quotient keeps the dividend's scale of 0, so the progress figure is a whole number.
    schedule=schedule.divide(new BigDecimal("100").setScale(0),BigDecimal.ROUND_HALF_UP);
    list.add(workAmount);//工期
    list.add(date1);//开始日期
    list.add(date2);//结束日期
    list.add(schedule);//进度
    return list;
  }

  /**
   * 移除明细行
   * @throws BfpException
   */
  public void removeDetail()throws BfpException{
    String property=getParameter("property");
    if(property.equals("projectPlanAdjustLine")){
      String oid = getParameter("oid");
      IHdVO hdVO=this.getParentValueObject();
      List<String> deleteCollectionStr = new ArrayList<String>();
      ProjectPlanAdjustVO ppv = (ProjectPlanAdjustVO)hdVO;
      IDetailValueObject curVO = null;
      // A header still marked STATUS_NEW takes the else branch, where lines are always removed
      // from the collection.
      if (this.getValueObject().getOprStatus() != IBfpValueObject.STATUS_NEW) {
        Collection lines = hdVO.getLine(getCurrentProperty());
        Iterator it = (lines == null) ? null : lines.iterator();
        while ( (it != null) && it.hasNext()) {
          IDetailValueObject detailVO = (IDetailValueObject) it.next();
          ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO)detailVO;
          if (!detailVO.getOid().equals(oid)) {
            continue;
          }
          curVO = detailVO;
          deleteCollectionStr.add(pplv.getWbs());//删除后保存数据，数据记录在父级
          if(detailVO.getOprStatus() == IBfpValueObject.STATUS_NEW){
            ProjectPlanAdjustLineVO template=getParentPlanLine(detailVO);
            if(template!=null){
              // Type 1 also marks the parent modified when it reverts to a leaf.
              setParentTreeProperty(template,detailVO,1);//获得父级数据
            }
            it.remove();
            removeLeaf(deleteCollectionStr,detailVO,1);
          }else{
            // deleteOprStatus sets oprStatus 3 on the line and its own nested collections; its
            // struid descendants are handled by removeLeaf with type 2.
            deleteOprStatus(detailVO);
            ProjectPlanAdjustLineVO template=getParentPlanLine(detailVO);
            if(template!=null){
              setParentTreeProperty(template,detailVO,1);//获得父级数据
            }
            removeLeaf(deleteCollectionStr,detailVO,2);
          }
          break;
        }
      }else{
        if (oid != null) {
          Collection lines = hdVO.getLine(getCurrentProperty());
          Iterator it = (lines == null) ? null : lines.iterator();
          while(it!=null&&it.hasNext()){
            IDetailValueObject object = (IDetailValueObject) it.next();
            ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO) object;
            if (!object.getOid().equals(oid)) {
              continue;
            }
            curVO = object;//记录
            deleteCollectionStr.add(pplv.getWbs());
            /**设置父级数据*/
            ProjectPlanAdjustLineVO template=getParentPlanLine(object);
            if(template!=null){
              // Type 0 changes the parent's leaf flag without marking it modified.
              setParentTreeProperty(template,object,0);//获得父级数据,伪删除父级leaf
            }
            it.remove();
            removeLeaf(deleteCollectionStr,object,1);//删除子数据
            object.getLine(getCurrentProperty());
            break;
        }
        // A collection emptied by the removal is replaced by null.
        if(hdVO.getLine(getCurrentProperty())!=null){
          if(hdVO.getLine(getCurrentProperty()).size()==0){
            hdVO.setLine(getCurrentProperty(),null);
          }
        }
      }
      }
      // Earlier removals are kept: the new list holds this removal's wbs values followed by those
      // recorded before; getDeleteCollection must not return null.
      if(ppv.getDeleteCollection().size()>0){
        deleteCollectionStr.addAll(ppv.getDeleteCollection());
      }
      ppv.setDeleteCollection(deleteCollectionStr);
      Collection lines = hdVO.getLine(getCurrentProperty());//调整计划行
      if(lines!=null){
        Iterator it=lines.iterator();
        while(it.hasNext()){
          IDetailValueObject detailValueObject=(IDetailValueObject)it.next();
          if(detailValueObject.getOprStatus()!=3){
            // Indexes after the removed one move down by one: removing index 3 turns 4 into 3 and
            // 5 into 4, while deleted lines keep theirs.
            if(detailValueObject.getIndex()>curVO.getIndex()){
              detailValueObject.setIndex(detailValueObject.getIndex()-1);
            }
          }
        }
      }
    }
  }

  /**
   * Sets oprStatus 3 on a value object and, recursively, on every object in each of its own detail
   * collections; struid children stored in the header are not reached this way.
   */
  private void deleteOprStatus(IDetailValueObject valueObject){
    valueObject.setOprStatus((short)3);
    Map lines=valueObject.getLines();
    if(lines!=null&&!lines.isEmpty()){
        Iterator it=lines.keySet().iterator();
        while(it.hasNext()){
          String linePropertyCode=(String)it.next();
          Collection detail=valueObject.getLine(linePropertyCode);
          if(detail!=null&&!detail.isEmpty()){
            Iterator iter=detail.iterator();
            while(iter.hasNext()){
              IDetailValueObject detailVO=(IDetailValueObject)iter.next();
              deleteOprStatus(detailVO);
            }
          }
        }
    }
  }
  /**
   * 生成结构码 参数值为父级计划行，若为空则为新增一级
   * @return Object
   */
  private String genStruID(ProjectPlanAdjustLineVO projectPlanVO) throws BfpException {
    String currentStruID = "";
    ProjectPlanAdjustLineVO o=null;
    if(projectPlanVO!=null){
      currentStruID=projectPlanVO.getStruid();
      ProjectPlanAdjustVO plan=projectPlanVO.getParent();
      Collection projectPlanLine=plan.getProjectPlanAdjustLine();
      Iterator it=projectPlanLine.iterator();
      ProjectPlanAdjustLineVO temp=null;
      int i=0;
      while(it.hasNext()){
        ProjectPlanAdjustLineVO template=(ProjectPlanAdjustLineVO)it.next();
        if(template.getStruid().length()-4==projectPlanVO.getStruid().length()){
          if(template.getStruid().substring(0,projectPlanVO.getStruid().length()).equals(projectPlanVO.getStruid())){
            if(temp==null){
              temp=template;
            }else{
              if(temp.getStruid().compareTo(template.getStruid())<0){
                temp=template;
              }
            }
            i++;
          }
        }
      }
      o=temp;
    }else{
      ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)this.getValueObject();
      Collection projectPlanLine=plan.getProjectPlanAdjustLine();
      ProjectPlanAdjustLineVO temp=null;
      if(projectPlanLine!=null){
        Iterator it=projectPlanLine.iterator();
        while(it.hasNext()){
          ProjectPlanAdjustLineVO template=(ProjectPlanAdjustLineVO)it.next();
          if(template.getStruid().length()==4){
            if(temp==null){
              temp=template;
            }else{
              if(temp.getStruid().compareTo(template.getStruid())<0){
                temp=template;
              }
            }
          }
        }
      }
      o=temp;
    }
    if(o==null){
      currentStruID+="1001";
    }else{
      String last4="";
      if(o.getStruid().length()>4){
        last4=o.getStruid().substring(o.getStruid().length()-4,o.getStruid().length());
      }else{
        last4=o.getStruid();
      }
      // A last sibling ending in "1001" reads as 46657 in base 36; the next value, 46658, is above
      // 9999 and is written back in base 36 as "1002", and "100z" is followed by "1010".
      int i=Integer.parseInt(last4,36)+1;
      if(i>9999){
        currentStruID+=Integer.toString(i,36);
      }else if(i>=0&&i<=9){
        currentStruID+="000"+i;
      }else if(i>=10&&i<=99){
        currentStruID+="00"+i;
      }else if(i>=100&&i<=999){
        currentStruID+="0"+i;
      }else if(i>=1000&&i<=9999){
        currentStruID+=i;
      }
    }
    return currentStruID;
  }
  /**
   * Builds the struid for the sum-th child, counted from 0, of an imported task: "1001" read in
   * base 36 is 46657, and adding sum keeps the value above 9999, so for any sum of 0 or more the
   * first branch writes it back in base 36, giving "1001", "1002" … "100z", "1010". A non-empty
   * parent struid is prepended.
   */
  private String genStruID(String parentStruid,int sum) throws BfpException {
    String currentStruID = "";
    String temp="1001";
    if(parentStruid!=""){
      currentStruID+=parentStruid;
    }
    int i=Integer.parseInt(temp,36)+sum;
    if(i>9999){
      currentStruID+=Integer.toString(i,36);
    }else if(i>=0&&i<=9){
      currentStruID+="000"+i;
    }else if(i>=10&&i<=99){
      currentStruID+="100"+i;
    }else if(i>=100&&i<=999){
      currentStruID+="0"+i;
    }else if(i>=1000&&i<=9999){
      currentStruID+=i;
    }
    return currentStruID;
  }
  /**
   * Builds the display code for the sum-th child, counted from 0: an empty parent gives "1", "2"
   * and so on, and parent "2.1" with sum 2 gives "2.1.3". Root callers pass the literal "".
   */
  private String genWBScode(String parentStruid,int sum) throws BfpException {
     String currentStruID = "";
     String temp="1";
     if(parentStruid!=""){
       currentStruID+=(parentStruid);
       int i=Integer.parseInt(temp)+sum;
       currentStruID+="."+i;
     }else{
       currentStruID="1";
       int i=Integer.parseInt(temp)+sum;
       currentStruID=i+"";
     }
     return currentStruID;
   }
  
  /**
   * 随父级编码而生成
   * @param projectPlanVO
   * @return
   * @throws BfpException
   */
  private String genWBScode(ProjectPlanAdjustLineVO projectPlanVO) throws BfpException {
    String currentStruID = "";
    ProjectPlanAdjustVO plan=(ProjectPlanAdjustVO)this.getValueObject();
    if(projectPlanVO==null){
    List list=this.findLineNextLayer(plan.getLine("projectPlanAdjustLine"),"");//查找所有一级父级代码
      currentStruID=list.size()+1+"";
    }else{
      List list=this.findLineNextLayer(plan.getLine("projectPlanAdjustLine"),projectPlanVO.getStruid());//一级以下查找所有当前行的子级层数
      currentStruID=projectPlanVO.getCode()+"."+(list.size()+1);
    }
    return currentStruID;
  }

  /**
   * Tells the page through returnValue whether the line named by oid has any direct child, of any
   * status; false when the oid is missing or unmatched.
   */
  public void checkHasLines(){
    this.setUiEvent(true);
    String oid=getParameter("oid");
    IHdVO hdVO=this.getParentValueObject();
    boolean isHasLines=false;
    if(oid!=null){
      Collection lines=hdVO.getLine(getCurrentProperty());
      Iterator it=(lines==null)?null:lines.iterator();
      ProjectPlanAdjustLineVO pple=null;
      List list=new ArrayList();
      while((it!=null)&&it.hasNext()){
        IDetailValueObject object=(IDetailValueObject)it.next();
        ProjectPlanAdjustLineVO ppvo=(ProjectPlanAdjustLineVO)object;
        if(ppvo.getOid().equals(oid)){
          pple=ppvo;
          continue;
        }
        list.add(ppvo);
      }
      if(list!=null&&list.size()>0&&pple!=null){
        Iterator iterator=list.iterator();
        while(iterator.hasNext()){
          Object obj=iterator.next();
          ProjectPlanAdjustLineVO temp=(ProjectPlanAdjustLineVO)obj;
          if(temp.getStruid().length()-4==pple.getStruid().length()){
            if(pple.getStruid().equals(temp.getStruid().substring(0,pple.getStruid().length()))){
              isHasLines=true;
              break;
            }
          }
        }
      }
    } addInitData("returnValue",isHasLines);
  }
  
  /**
   * Asks findProjctPlanByProject for plan versions of the project, passing 1 as the second
   * argument, and returns the first cell of the first row as the version string; an empty result
   * yields "". The service must return a list of rows whose first cell is a String.
   */
  private String getMaxRelease(IProjectVO project)throws BfpException{
    String maxrelease="";
    List paramList = new ArrayList();
    ServiceParam param = new ServiceParam();

    param.setParam(project.getOid());
    param.setParamType(String.class);
    paramList.add(param);

    param=new ServiceParam();
    param.setParam(1);
    param.setParamType(int.class);
    paramList.add(param);
    List list=(List)this.InvokeCtrlService("findProjctPlanByProject",paramList);
    if(list.size()>0){
    List temp=(List)list.get(0);
     maxrelease=(String)temp.get(0);
    }
    return maxrelease;
  }

  /**
   * Clears every detail collection of a header: new lines are removed outright, and stored ones
   * stay in the collection marked deleted through deleteOprStatus.
   */
  private void removeAllDetail(IBfpValueObject valueobject){
    Map lines=((IHdVO)valueobject).getAllDetail();
    if(lines!=null){
      Iterator it=lines.entrySet().iterator();
      while(it.hasNext()){
        Map.Entry entry=(Map.Entry)it.next();
        Collection line=(Collection)entry.getValue();
        if(line!=null){
          Iterator iter=line.iterator();
          while(iter.hasNext()){
            IDetailValueObject valueObject1=(IDetailValueObject)iter.next();
            if(valueObject1.getOprStatus()==IBfpValueObject.STATUS_NEW){
                iter.remove(); 
            }else{
                deleteOprStatus(valueObject1);
            } 
          }
        }
      }
    }
  }
  /**
   * 根据oid查询计划模板
   * @param oid
   * @return
   * @throws BfpException
   */
  private PlanTemplateVO findPlanTemplateByOid(String oid)throws BfpException{

    List<ServiceParam> paramList = new ArrayList<ServiceParam>();
    ServiceParam param=new ServiceParam();
    param.setParam(new PlanTemplateVO().getMClassValueObjectCode());
    param.setParamType(String.class);
    paramList.add(param);
    param=new ServiceParam();
    param.setParam(oid);
    param.setParamType(String.class);
    paramList.add(param);
    PlanTemplateVO ptv=(PlanTemplateVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
    return ptv;
  }
  /**
   * 通过模板查询
   * @throws BfpException
   * @throws ParseException
   */
  public void selectList() throws BfpException, ParseException {
    this.setUiEvent(true);
    String oid=getParameter("oid");
    String selectDate=getParameter("selectDate");
    PlanTemplateVO ptv=findPlanTemplateByOid(oid);
    Collection addLines=new HashSet();
    MClass ppl=getDetailMClass("projectPlanAdjustLine");
    ProjectPlanAdjustVO projectPlanV = (ProjectPlanAdjustVO) this.getValueObject();
    ProjectVO project=(ProjectVO)projectPlanV.getProject();
    // Old lines are cleared first: new ones disappear and stored ones are marked deleted.
    removeAllDetail(projectPlanV);
    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
    Collection ptlv=ptv.getLine("planTemplateLine");
    Iterator itor=ptlv.iterator();
    HashMap map=new HashMap();
    int i=1;
    while(itor.hasNext()) {
      PlanTemplateLineVO ptlvo=(PlanTemplateLineVO) itor.next();
      ProjectPlanAdjustLineVO ppv=(ProjectPlanAdjustLineVO)createNewDetailValueObject(ppl);
      String oid1 = (String) this.getServiceInvoker().servcieInvoker("ProjectMasterPlan", "getAutoGenerateId", null);
      ppv.setOid(oid1);
      ppv.setName(ptlvo.getName());
      ppv.setDuration(ptlvo.getDuration());
      ppv.setCode(ptlvo.getCode());
      ppv.setWorkMethod(ptlvo.getWorkMethod());
      ppv.setWorkAmount(ptlvo.getWorkAmount());
      ppv.setUnit(ptlvo.getUnit());
      ppv.setRemark(ptlvo.getRemark());
      ppv.setRefenceNote(ptlvo.getRefenceNote());
      ppv.setStruid(ptlvo.getStruid());
      ppv.setWeight(ptlvo.getWeight());
      ppv.setIsKey(ptlvo.isIsKey());
      ppv.setIsLeaf(ptlvo.isIsLeaf());
      ppv.setIsMilestone(ptlvo.isIsMilestone());
      ppv.setPlanStartDate(new java.sql.Date(ptlvo.getPlanBeginDate().getTime()));
      ppv.setPlanEndDate(new java.sql.Date(ptlvo.getPlanEndDate().getTime()));
      ppv.setControlLevel(ptlvo.getControlLevel());
      ppv.setBeforeType(ptlvo.getBeforeType());
      ppv.setDelayDay(ptlvo.getDelayDay());
      ppv.setProjectPlanType(ptlvo.getProjectPlanType());
      ppv.setOprStatus(IBfpValueObject.STATUS_NEW);
      ppv.setCurrentProgress(new BigDecimal(ptlvo.getSchedule()));//填写进度百分比
      ppv.setParent(projectPlanV);
      ppv.setIndex(i);
      enrollOprDetailValueObject(ppv);
      projectPlanV.addLine("ProjectPlanAdjustLine",ppv);
      i++;
    }
    // Predecessors are resolved in a separate pass because a template line may point at a line
    // that is only created later in the first loop.
    itor=ptlv.iterator();
    while(itor.hasNext()){
      PlanTemplateLineVO ptlvo=(PlanTemplateLineVO) itor.next();
      Collection projectPlanLines=projectPlanV.getLine("projectPlanAdjustLine");
      Iterator it=projectPlanLines.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO pplv=(ProjectPlanAdjustLineVO)it.next();
         if(pplv.getCode().equals(ptlvo.getCode())){
           if(ptlvo.getBeforeTask()!=null){
             pplv.setBeforeTask(findProjectPlanLineByCode(ptlvo.getBeforeTask().getCode()));
           }else{
             pplv.setBeforeTask(null);
           }
           break;
         }
      }
    }
    this.addInitData("oprValueObject",projectPlanV);
    enrollOprValueObject(projectPlanV);
    addInitData("returnValue",true);
  }






  /**
   * Instantiates the detail VO class named by the metadata: package name plus ".vo." plus class
   * code plus "VO", so code ProjectPlanAdjustLine in package p gives p.vo.ProjectPlanAdjustLineVO.
   * The instance is bound to its MClass, initialised by BfpValueObjectUtils and marked new; a
   * missing class and any other failure are wrapped in BfpException with distinct messages.
   */
  protected IDetailValueObject createNewDetailValueObject(MClass mclass)
      throws BfpException {
    IDetailValueObject detailValueObject = null;
    try {
      detailValueObject = (IDetailValueObject) Class.forName(mclass.getPackageName()+".vo."+mclass.getCode() + "VO").newInstance();
      detailValueObject.setMClass(mclass);
      BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
      detailValueObject.setOprStatus(IBfpValueObject.STATUS_NEW);
      return detailValueObject;
    } catch (ClassNotFoundException ex) {
      throw new BfpException(mclass.getCode() + "VO class not found!", ex);
    } catch (Exception ex) {
      throw new BfpException(mclass.getCode() + "VO class initial error!", ex);
    }
  }
  /**
   * 通过明细路径查找明细类结构
   * @param property String
   * @return MClass
   */
  public MClass getDetailMClass(String property){
    MClass mClass=null;
    List list=(getMClass()==null)?null:getMClass().getMPropertyList();
    if(property!=null){
      String [] propertys=StringUtils.split(property,".");
      for(int i=0;i<propertys.length;i++){
        for(int j=0;list!=null&&j<list.size();j++){
          if(((MProperty)list.get(j)).getCode().equals(propertys[i])){
            MRelation relation=((MProperty)list.get(j)).getMRelation();
            if(relation!=null&&relation.getMAssociationKindCon()==2){
              mClass=relation.getMClass();
              if(mClass.getMPropertyList()==null){
                List paramList = new ArrayList();
                ServiceParam param=new ServiceParam();
                param.setParam(this.getLoginNo());
                param.setParamType(String.class);
                paramList.add(param);
                param = new ServiceParam();
                param.setParam(mClass.getCode());
                param.setParamType(String.class);
                paramList.add(param);
                try{
                  // On a failed fetch the class keeps its null property list, so any further path
                  // segments find nothing to match.
                  mClass=(MClass)this.getServiceInvoker().servcieInvoker(null,"getClassAllByCode",paramList);
                  relation.setMClass(mClass);
                }catch(BfpException e){

                }
              }
              list=mClass.getMPropertyList();
              break;
            }
          }
        }
      }
    }else{
      for(int i=0;list!=null&&i<list.size();i++){
        if(list.get(i)==null)continue;
        if(((MProperty)list.get(i)).isComposite()){
          MRelation relation=((MProperty)list.get(i)).getMRelation();
          if(relation!=null&&relation.getMAssociationKindCon()==2){
            mClass=relation.getMClass();
            if(mClass.getMPropertyList()==null){
              List paramList = new ArrayList();
              ServiceParam param=new ServiceParam();
              param.setParam(this.getLoginNo());
              param.setParamType(String.class);
              paramList.add(param);
              param = new ServiceParam();
              param.setParam(mClass.getCode());
              param.setParamType(String.class);
              paramList.add(param);
              try{
                mClass=(MClass)this.getServiceInvoker().servcieInvoker(null,"getClassAllByCode",paramList);
                relation.setMClass(mClass);
              }catch(BfpException ex){
                ex.printStackTrace();
              }
            }
            break;
          }
        }
      }
    }
    return mClass;
  }
  /**
   * Loads full activity metadata by code through getActivityAllByCode, returns a clone of it and
   * stores that clone under activity in the context; a failure is printed, and null is stored and
   * returned.
   */
  public MActivity getMActivity(String activitycode){
    MActivity activity=null;
    List paramList=new ArrayList();
    ServiceParam param=new ServiceParam();
    param.setParam(getLoginNo());
    param.setParamType(String.class);
    paramList.add(param);
    param=new ServiceParam();
    param.setParam(activitycode);
    param.setParamType(String.class);
    paramList.add(param);
    try{
      activity=(MActivity)((MActivity)this.getServiceInvoker().servcieInvoker(null,"getActivityAllByCode",paramList)).clone();
    }catch(Exception ex){
      ex.printStackTrace();
    }
    this.getBfpActivityContext().put("activity",activity);
    return activity;
  }

  protected IBfpValueObject createNewValueObject()throws BfpException{
    ProjectPlanAdjustVO ppv=(ProjectPlanAdjustVO)super.createNewValueObject();
    return ppv;
  }
  
  /**
   * Creates a new adjustment: after the base create, the current user becomes creator and their
   * staff record the gestor, adjust type is 1, and the project options are narrowed to projects
   * for which getMaxRelease finds a version. The first remaining project is loaded and its plan
   * lines are copied in; with no such project the header gets no project and no lines.
   */
  @Override
  public void create()throws BfpException{
    super.create();
    ProjectPlanAdjustVO ppav=(ProjectPlanAdjustVO)getValueObject();
    ppav.setCreator(getUser());
    ppav.setGestor(getUser().getStaff());
    ppav.setAdjustType((short)1);
    List<Node> newNodeList=filterProjectList();
    if(newNodeList.size()>0){
      ServiceParam sp1=new ServiceParam();
      ServiceParam sp2=new ServiceParam();
      sp1.setParam("ProjectVO");
      sp1.setParamType(String.class);
      sp2.setParam(newNodeList.get(0).getKey());
      sp2.setParamType(String.class);
      List<ServiceParam> spList=new ArrayList<ServiceParam>();
      spList.add(sp1);
      spList.add(sp2);
      ProjectVO projectVO=(ProjectVO)this.InvokeCtrlService("findByPrimaryKey",spList);
      ppav.setProject(projectVO);
    }else{
      ppav.setProject(null);
    }
    IProjectVO project=ppav.getProject();
    initMasterDataByProjectAndAdjust(ppav,project);
  }

  /**
   * 过滤项目列表
   */
  public List<Node> filterProjectList()throws BfpException{
    List<Node> nodeList=(List)getOgnlValueStack().findValue("model.project");
    List<Node> newNodeList=new ArrayList<Node>();
    for(Node node:nodeList){
      ProjectVO project=new ProjectVO();
      project.setOid(node.getKey());
      String version=getMaxRelease(project);
      if(!"".equals(version)){
        newNodeList.add(node);
      }
    }
    getOgnlValueStack().setValue("model.project",newNodeList);
    return newNodeList;
  }
  /**
   * 通过api模式初始化单据主数据
   * @param ppav
   * @param project
   * @throws BfpException
   */
  private void initMasterDataByProjectAndAdjust(ProjectPlanAdjustVO ppav,
                                         IProjectVO project) throws BfpException {
    if (project != null) {
      String version = getMaxRelease(project); //根据表头的项目获得计划版本信息
      ServiceParam projectParam = new ServiceParam();
      projectParam.setParam(ppav.getProject());
      projectParam.setParamType(IProjectVO.class);
      ServiceParam versionParam = new ServiceParam();
      versionParam.setParam(version);
      versionParam.setParamType(String.class); // 版本号
      ServiceParam typeParam = new ServiceParam();
      typeParam.setParam(true);
      typeParam.setParamType(boolean.class); // 是否查询历史版本
      List<ServiceParam> planParamList = new ArrayList<ServiceParam>();
      planParamList.add(projectParam);
      planParamList.add(versionParam);
      planParamList.add(typeParam);
      planParamList.add(new ServiceParam("",String.class));
      List objectList = (List) this.InvokeCtrlService("findProjectPlanByProject",planParamList);
      if(objectList != null && objectList.size() > 0){
        ProjectPlanVO projectPlanVO = (ProjectPlanVO) objectList.get(0);//根据项目和版本获得项目计划
        if(projectPlanVO.getStatus() == 3){
          projectPlanVO.setAddInfo("allInfo", true);
          ppav.setProjectPlan(projectPlanVO);
          ppav.setTotalTarget(projectPlanVO.getRemark());//总目标
          // Existing adjustment lines are dropped before copying, so seeding again does not
          // duplicate lines.
          ppav.removeAllLine("projectPlanAdjustLine");
          Collection colLine = projectPlanVO.getLine("projectPlanLine");
          if (colLine != null) {
            Iterator it = colLine.iterator();
            while (it.hasNext()) {
              ProjectPlanLineVO ptlvo = (ProjectPlanLineVO) it.next();
              // Source lines are skipped when their operationStatus is 3, and only those whose
              // status is 3 are copied.
              if(ptlvo.getOperationStatus()!=3){//有效
                if(ptlvo.getStatus()==3){
                  ProjectPlanAdjustLineVO ppv=(ProjectPlanAdjustLineVO)createNewDetailValueObject();
                  ppv.setName(ptlvo.getName());
                  ppv.setDuration(ptlvo.getDuration());
                  ppv.setCode(ptlvo.getCode());
                  ppv.setRemark(ptlvo.getRemark());
                  ppv.setStruid(ptlvo.getStruid());
                  ppv.setWeight(ptlvo.getWeight());
                  // wbs keeps the source plan line's oid; isMasterTask, removeDetail's
                  // deleteCollection and the MPP import all read wbs.
                  ppv.setWbs(ptlvo.getOid());
                  ppv.setIsLeaf(ptlvo.isIsLeaf());
                  ppv.setDutyDep(ptlvo.getResponseDepart());
                  ppv.setIsMilestone(ptlvo.isIsMilestone());
                  // The start date is passed on as is, while the end date is rebuilt as a
                  // java.sql.Date from its milliseconds.
                  ppv.setPlanStartDate(ptlvo.getPlanBeginDate());
                  ppv.setPlanEndDate(new java.sql.Date(ptlvo.getPlanEndDate().getTime()));
                  ppv.setControlLevel(ptlvo.getControlLevel());
                  ppv.setProjectPlanType(ptlvo.getProjectPlanType());
                  ppv.setOprStatus(IBfpValueObject.STATUS_NEW);
                  ppv.setCurrentProgress(ptlvo.getProgress());

                  ppv.setStandard(ptlvo.getStandard());
                  ppv.setIsMilestone(ptlvo.isIsMilestone());
                  ppv.setPlanType(ptlvo.getPlanType());
                  ppv.setBackFeed(ptlvo.isBackFeed());
                  ppv.setRealStartDate(ptlvo.getRealBeginDate());
                  ppv.setRealEndDate(ptlvo.getRealEndDate());
                  ppv.setCurrentProgress(ptlvo.getProgress());
                  ppv.setProgressStatus(ptlvo.getProgressStatus());//设置进度
                  ppv.setFinallyRemark(ptlvo.getFinallyRemark());//总结备注
                  ppv.setDelay(ptlvo.getDelay());//如果存在落后，则当为是，否则为否
                  //设置检查责任人
                  Set<StaffVO> Check_staffs=ptlvo.getCheckPerson();//检查责任人
                  // Each staff and department set is copied into a set owned by the new line,
                  // emptied first when one exists, so the adjustment line never shares a
                  // collection instance with the source plan line.
                  Set CheckStaffs=ppv.getCheckPerson();
                  if(CheckStaffs==null){
                    CheckStaffs=new HashSet<StaffVO>();
                    ppv.setCheckPerson(CheckStaffs);
                  }else{
                    CheckStaffs.clear();
                  }
                  if(Check_staffs!=null&&Check_staffs.size()>0){//容错
                    for(StaffVO staff:Check_staffs){
                      CheckStaffs.add(staff);
                    }
                  }
                  ppv.setExpecteEndDate(ptlvo.getExpecteEndDate());//预计完成日期
                  //设置责任人
                  Set<StaffVO> staffs=ptlvo.getResponsePeople();//责任人
                  Set bookStaffs=ppv.getDutyPerson();
                  if(bookStaffs==null){
                    bookStaffs=new HashSet<StaffVO>();
                    ppv.setDutyPerson(bookStaffs);
                  }else{
                    bookStaffs.clear();
                  }
                  if(staffs!=null&&staffs.size()>0){//容错
                    for(StaffVO staff:staffs){
                      bookStaffs.add(staff);
                    }
                  }
                  //设置协调部门
                  Set<DepartmentVO> collectCoorDeparts=ptlvo.getCoorDepart();//协调部门
                  Set coorDeparts=ppv.getCollectCoorDeparts();
                  if(coorDeparts==null){
                    coorDeparts=new HashSet<DepartmentVO>();
                    ppv.setCollectCoorDeparts(coorDeparts);
                  }else{
                    coorDeparts.clear();
                  }
                  if(collectCoorDeparts!=null&&collectCoorDeparts.size()>0){//容错
                    for(DepartmentVO depart:collectCoorDeparts){
                      coorDeparts.add(depart);
                    }
                  }
                  ppv.setParent(ppav);
                  ppv.setIndex(ptlvo.getIndex());
                  // Each copy gets a fresh id from getAutoGenerateId, called here without
                  // parameters.
                  String oid=(String)this.InvokeCtrlService("getAutoGenerateId",null);
                  ppv.setOid(oid);
                  enrollOprDetailValueObject(ppv);
                  ppav.addLine("projectPlanAdjustLine", ppv);
                }
              }
            }
            // The second pass matches copied lines by code and clears their predecessor, so the
            // copied lines start without one; a missing collection is replaced by an empty set
            // first.
            it = colLine.iterator();
            while(it.hasNext()){
              ProjectPlanLineVO ptlvo = (ProjectPlanLineVO) it.next();
              if(ptlvo.getOperationStatus()!=3){//有效
                Collection projectPlanLines=ppav.getLine("projectPlanAdjustLine");
                if(projectPlanLines==null){
                  HashSet hs = new HashSet();
                  ppav.setLine("projectPlanAdjustLine",hs);
                  projectPlanLines=hs;
                }
                Iterator iter=projectPlanLines.iterator();
                while(iter.hasNext()){
                  ProjectPlanAdjustLineVO pplv=(ProjectPlanAdjustLineVO)iter.next();
                  if(pplv.getCode().equals(ptlvo.getCode())){
                      pplv.setBeforeTask(null);
                    break;
                  }
                }
              }
            }
          }
          // The header is registered and published in four places: the operated object, the
          // activity context, init data and the value stack.
          enrollOprValueObject(ppav);
          this.getBfpActivityContext().put("oprValueObject",ppav);
          addInitData("oprValueObject",ppav);
          this.getOgnlValueStack().setValue("model.oprValueObject",ppav);
        }
      }
    } else {
      if(ppav.getLine("projectPlanAdjustLine")!=null&&ppav.getLine("projectPlanAdjustLine").size()>0){
      ppav.removeAllLine("projectPlanAdjustLine");
      }
    }
  }

  /**
   * 排序前检查 是不是首行和尾行
   * @throws BfpException
   */
  public void checkfirst()throws BfpException{
    this.setUiEvent(true);
    String result="";
    String moveType=getParameter("moveType");
    String oid=getParameter("oid");
    ProjectPlanAdjustVO ptv=(ProjectPlanAdjustVO)getValueObject();
    ProjectPlanAdjustLineVO ptlv=null;
    Collection<ProjectPlanLineVO> col=ptv.getProjectPlanAdjustLine();
    Iterator iters=col.iterator();
    while(iters.hasNext()){
      ProjectPlanAdjustLineVO ptlv_=(ProjectPlanAdjustLineVO)iters.next();
      if(ptlv_.getOid().equals(oid)){
        ptlv=ptlv_;
      }
    }
    String struid=ptlv.getStruid();
    String targetStr="";
    ProjectPlanAdjustLineVO targetTemplateLineVO=null;
    if(!"".equals(struid)){
      List list=findLineNextLayer(
          ptv.getLine("projectPlanAdjustLine"),
          struid.substring(0,struid.length()-4));
      list=sortTreeDatas(list);
      int index=list.indexOf(ptlv);
      if(moveType.equals("moveDown")&&index==(list.size()-1)){
    	 result="moveDown";
      }
      if(moveType.equals("moveUp")&&index==(0)){
      	result="moveUp";
      }
    }
    addInitData("returnValue",result);
}
    /**
     * 计划行移动节点
     * @throws BfpException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws IOException
     */
    public void projectPlanLine_moveNoe() throws BfpException,IllegalAccessException, InvocationTargetException, IOException {
      String moveType=getParameter("moveType");
      String oid=getParameter("oid");
      currentStruid = (getParameter("currentStruid") == null) ? "" :getParameter("currentStruid");
      addInitData("currentStruid", currentStruid);
      addInitData("selectedOid", oid);
      ProjectPlanAdjustLineVO ptlv=(ProjectPlanAdjustLineVO)getCurrentDetailValueObject();
      ProjectPlanAdjustVO ptv=(ProjectPlanAdjustVO)getValueObject();
      String struid=ptlv.getStruid();
      String targetStr="";
      ProjectPlanAdjustLineVO targetTemplateLineVO=null;
      if(!"".equals(struid)){
        List list=findLineNextLayer(
            ptv.getLine("projectPlanAdjustLine"),
            struid.substring(0,struid.length()-4));
        list=sortTreeDatas(list);
        int index=list.indexOf(ptlv);
        int newId=0;
        //与相邻的同级节点交换排序号
        if(index!=(list.size()-1)&&"moveDown".equals(moveType)){
          targetTemplateLineVO=(ProjectPlanAdjustLineVO)list.get(index+1);
          newId=targetTemplateLineVO.getIndex();
          Iterator iterator=list.iterator();
          while(iterator.hasNext()){
            Object obj=iterator.next();
            ProjectPlanAdjustLineVO currentptlv=(ProjectPlanAdjustLineVO)obj;
            if(oid.equals(currentptlv.getOid())){
              targetTemplateLineVO.setIndex(currentptlv.getIndex());
              currentptlv.setIndex(newId);
              break;
            }
          }
        }else if(index!=(0)&&"moveUp".equals(moveType)){
          targetTemplateLineVO=(ProjectPlanAdjustLineVO)list.get(index-1);
          newId=targetTemplateLineVO.getIndex();
          Iterator iterator=list.iterator();
          while(iterator.hasNext()){
            Object obj=iterator.next();
            ProjectPlanAdjustLineVO currentptlv=(ProjectPlanAdjustLineVO)obj;
            if(oid.equals(currentptlv.getOid())){
              targetTemplateLineVO.setIndex(currentptlv.getIndex());
              currentptlv.setIndex(newId);
              break;
            }
          }
        }
      }
  
      initialDetail();
    }
    /**
     * 检查单据类型
     * @throws BfpException
     */
    public void checkFormationType()throws BfpException{
      ProjectPlanAdjustVO ptv=(ProjectPlanAdjustVO)getValueObject();
      short type=getParameter("type")==null?0:Short.parseShort(getParameter("type"));
      ptv.setFormationType(type);
    }
  
    /**
     * 显示主页面数据
     */
    public void showGT(){
      ProjectPlanAdjustVO projectplan=null;
      projectplan=(ProjectPlanAdjustVO)getValueObject();
      if(projectplan!=null){
        addInitData("company",projectplan.getCompany().getName());
        addInitData("project",((ProjectVO)projectplan.getProject()).getName());
        addInitData("planname",projectplan.getRemark());    //计划名称
        addInitData("person",projectplan.getHandler());   //责任人
        addInitData("handtime",projectplan.getCreateTime());  
      }
    }
    /**
     * 获取分解结构树的json文件
     * @throws BfpException
     * @throws IOException
     */
    public void queryPlan()throws BfpException, IOException{
      this.setUiEvent(true);
      String rs ="[]";
      ProjectPlanAdjustVO projectplan=null;
  
      projectplan=(ProjectPlanAdjustVO)getValueObject();
      if(projectplan!=null){
        Collection<ProjectPlanAdjustVO> planline=projectplan.getProjectPlanAdjustLine();
        StringBuffer sb = new StringBuffer();
        String sbring="";
        iid=0;
        if(planline!=null){
            parseToJason(sb,planline,"");
           sbring=sb.toString();
           rs = sb.toString();
        }
        HttpServletResponse rep = getResponse();
        rep.setContentType("text/html;charset=gbk");
        rep.getWriter().println(rs);
      }
  
    }
    /**
     * 迭代找出来json文件的方法
     * @param sb
     * @param planline
     * @param struId
     */
    private void parseToJason(StringBuffer sb, Collection planline, String struId) {
        List<ProjectPlanAdjustLineVO> list = findLineNextLayer(planline, struId);
        list = sortTreeDatas(list);
        if (list != null && list.size() > 0) {
          sb.append("[");
          for (ProjectPlanAdjustLineVO ptlv : list) {
            iid++;
            sb.append("{");
            sb.append(parseDataToJason(ptlv,struId));
            parseToJason(sb, planline, ptlv.getStruid());
            sb.append("},");
          }
          sb.setLength(sb.length() - 1);
          sb.append("]");
        } else {
          sb.append("[]");
        }
      }
    /**
     * 返回key_value格式的数据
     * @param ptlv
     * @param struId
     * @return
     */
    private String parseDataToJason(ProjectPlanAdjustLineVO ptlv,String struId) {
        StringBuilder sb = new StringBuilder();
        // The line's oid serves as UID; only lines without one fall back to the running number.
        String uid = (ptlv.getOid() == null) ?Integer.toString(iid) : ptlv.getOid();
        sb.append("UID:'"+uid+"',");
        String duration = ptlv.getDuration()+"";
        sb.append("Duration:"+duration+",");
    
        String startdate = (ptlv.getPlanStartDate() == null) ? "0" : ptlv.getPlanStartDate().toString();
        sb.append("Start:'"+startdate+"T09:00:00"+"',");
        String percentComplete = (ptlv.getCurrentProgress() == null) ? "0" : ptlv.getCurrentProgress().toString();
        sb.append("PercentComplete:"+percentComplete+",");
        
    
        String milestone = (ptlv.isIsMilestone() == true) ? "1" : "0";
        sb.append("Milestone:"+milestone+",");
        
    
        String finishdate = (ptlv.getPlanEndDate() == null) ? "0" : ptlv.getPlanEndDate().toString();
        sb.append("Finish:'"+finishdate+"T18:00:00"+"',");
        String summary = (ptlv.isIsLeaf() == true) ? "0" : "1";
        sb.append("Summary:"+summary+",");
        sb.append("DurationFormat:21,");
        String critical = (ptlv.isIsKey() == true) ? "1" : "0";
        sb.append("Critical:"+critical+",");
        
        String name = (ptlv.getName() == null) ? "0" : ptlv.getName().toString();
        sb.append("Name:'"+escapeJsString(name)+"',");
        sb.append("ID:"+Integer.toString(iid)+",");
        sb.append("children:");
        return sb.toString();
      }

    /**
     * 将文本转义为JavaScript字符串字面量内容
     * @param value
     * @return
     */
    private static String escapeJsString(String value) {
      if (value == null) {
        return "";
      }
      StringBuilder out = new StringBuilder(value.length() + 16);
      for (int i = 0; i < value.length(); i++) {
        char c = value.charAt(i);
        switch (c) {
          case '\\': out.append("\\\\"); break;
          case '\'': out.append("\\'"); break;
          case '"': out.append("\\\""); break;
          case '<': out.append("\\u003c"); break;
          case '>': out.append("\\u003e"); break;
          case '&': out.append("\\u0026"); break;
          case '\r': out.append("\\r"); break;
          case '\n': out.append("\\n"); break;
          // U+2028 and U+2029 end lines in JavaScript source, so they are escaped like CR and LF.
          case '\u2028': out.append("\\u2028"); break;
          case '\u2029': out.append("\\u2029"); break;
          default: out.append(c);
        }
      }
      return out.toString();
    }
      private void parseToNoPayJason(StringBuffer sb, Collection planline, String struId,String UID) {
        List<ProjectPlanAdjustLineVO> list = findLineNextLayer(planline, struId);
        list = sortTreeDatas(list);
        if (list != null && list.size() > 0) {
          sb.append("[");
          int i=0;
          for (ProjectPlanAdjustLineVO ptlv : list) {
            iid++;
            i++;
            UID=UID+Integer.toString(i);
            sb.append("{");
            sb.append(parseDataToNoPayJason(ptlv,struId,UID));
            parseToNoPayJason(sb, planline, ptlv.getStruid(),UID);
            sb.append("},");
          }
          sb.setLength(sb.length() - 1);
          sb.append("]");
        } else {
          sb.append("[]");
        }
      }
    /***
     * Key=Value
     * 不需要检查任务
     * @param ptlv
     * @param struId
     * @param UID
     * @return
     */
    private String parseDataToNoPayJason(ProjectPlanAdjustLineVO ptlv,String struId,String UID) {
      StringBuilder sb = new StringBuilder();
      sb.append("pID:'"+UID+"',");
      String duration = (ptlv.getName() == null) ? "0" : ptlv.getName().toString();
      sb.append("pName:"+duration+",");
      String startdate = (ptlv.getPlanStartDate() == null) ? "0" : ptlv.getPlanStartDate().toString();
      sb.append("pStart:'"+startdate+"',");
      String finishdate = (ptlv.getPlanEndDate() == null) ? "0" : ptlv.getPlanEndDate().toString();
      sb.append("pEnd:'"+finishdate+"',");
      String pColor ="ff0000";
      sb.append("pColor:'"+pColor+"',");
      sb.append("pLink:'TaskExecute.action?operation=modify&activitycode=TaskExecute%26oid="+ptlv.getOid()+"%26taskoid="+ptlv.getOid()+"%26fflag="+"2"+"'");
      String milestone = (ptlv.isIsMilestone() == true) ? "1" : "0";
      sb.append("pMile:"+milestone+",");
      sb.append("pRes:,");
      String percentComplete = (ptlv.getCurrentProgress() == null) ? "0" : ptlv.getCurrentProgress().toString();
      sb.append("pComp:"+percentComplete+",");
      sb.append("pGroup:0,");
      sb.append("pParent:,");
      sb.append("pOpen:,");
      sb.append("pCaption:,");
     return sb.toString();
    }

  /**
   * 生成一棵计划节点树
   * @throws BfpException
   */
  public void initNewTreeList()throws BfpException{
    this.setUiEvent(true);
    //生成一颗树
    String code="";
    ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO) this.getValueObject();//调整计划
    Collection col = ptv.getLine("projectPlanAdjustLine");//调整计划行
    try {
      List testList = new ArrayList();
      String rs ="[]";
      ProjectPlanAdjustVO projectplan=null;
  
      projectplan=(ProjectPlanAdjustVO)getValueObject();
      if(projectplan!=null){
        Collection<ProjectPlanAdjustLineVO> planline=projectplan.getProjectPlanAdjustLine();
        StringBuffer sb = new StringBuffer();
        String sbring="";
        if(planline!=null){
          getJasonText(sb,planline,"","");
          sbring=sb.toString();
          rs = sb.toString();
        }
        
        HttpServletResponse rep = getResponse();
        rep.setContentType("text/html;charset=gbk");
        rep.getWriter().println(StringUtils.string2Json(rs));
      }  
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * 获取调整计划行的树形数据
   * @param sb
   * @param planline
   * @param struId
   */
  private void getJasonText(StringBuffer sb,
                            Collection<ProjectPlanAdjustLineVO> planline,
                            String struId,String code) {
    List<ProjectPlanAdjustLineVO> list = findLineNextLayer(planline, struId);
    list = sortTreeDatas(list);
    reSetCodeOrder(list, struId,code);
    if (list != null && list.size() > 0) {
      sb.append("[");
      for (ProjectPlanAdjustLineVO ptlv : list) {
        sb.append("{");
        sb.append(parseJasonDataText(ptlv,struId));
        getJasonText(sb, planline, ptlv.getStruid(),ptlv.getCode());
        sb.append("},");
      }
      sb.setLength(sb.length() - 1);
      sb.append("]");
    } else {
      sb.append("[]");
    }
  }
  /**
   * Builds one grid node from a line: labels come from the ControlLevelCon, StageCon, KeyNodesCon,
   * FiveClassCon and TaskLinkTypeCon lookups, staff and department names are joined with trailing
   * spaces, and dates are yyyy-MM-dd or empty. Each node also carries the running number counter,
   * which advances once per node.
   */
  private String parseJasonDataText(ProjectPlanAdjustLineVO ptlv, String struId) {
    StringBuilder dataStr=new StringBuilder();
    String duration = ptlv.getDuration()+"";
    dataStr.append("OID:'"+ptlv.getOid()+"',");
    dataStr.append("number:"+number+",");
    dataStr.append("'isLeaf':'"+ptlv.isIsLeaf()+"',");
    dataStr.append("'planType':'"+ptlv.getPlanType()+"',");
    dataStr.append("'struid':'"+ptlv.getStruid()+"',");
    dataStr.append("'attentionType':'"+(ptlv.getAttentionType()==null?"":ptlv.getAttentionType().getName())+"',");
    // The code is prefixed with M when planType is 1 and S otherwise, so a type 1 line coded "2.1"
    // shows as M2.1.
    dataStr.append("'code':'"+(ptlv.getPlanType()==1?"M":"S")+ptlv.getCode()+"',");
    dataStr.append("'name':'"+escapeJsString(ptlv.getName())+"',");
    dataStr.append("'controlLevel':'");
    dataStr.append(ControlLevelCon.getName(ptlv.getControlLevel()));
    dataStr.append("',");
    dataStr.append("'stage':'");
    dataStr.append(StageCon.getName(ptlv.getStage()));
    dataStr.append("',");
    dataStr.append("'keyNodes':'");
    dataStr.append(KeyNodesCon.getName(ptlv.getKeyNodes()));
    dataStr.append("',");
    dataStr.append("'fiveClass':'");
    dataStr.append(FiveClassCon.getName(ptlv.getFiveClass()));
    dataStr.append("',");
    dataStr.append("'backFeed':'"+(ptlv.isBackFeed()?"是":"否")+"',");
    dataStr.append("'projectPlanType':'"+(ptlv.getProjectPlanType()==null?"":ptlv.getProjectPlanType().getName())+"',");
    dataStr.append("'refenceNote':'");
    if (ptlv.getRefenceNote() != null) {
      String result = ptlv.getRefenceNote();
      // Free-text fields are escaped by plain replacement: quote, @, hyphen, dot, CR and LF each
      // get a backslash form, while the name and predecessor name go through escapeJsString
      // instead.
      result = result.replace("'", "\\'");
      result = result.replace("@", "\\@");
      result = result.replace("-", "\\-");
      result = result.replace(".", "\\.");
      result = result.replace("\r", "\\r");
      result = result.replace("\n", "\\n");
      dataStr.append(result);
    } else {
      dataStr.append("");
    }
    dataStr.append("',");
    dataStr.append("'duration':'"+ptlv.getDuration()+"',");
    dataStr.append("'weight':'" + ptlv.getWeight()+ "',");
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    String bDateStr="";
    String eDateStr="";
    if(ptlv.getPlanStartDate()!=null){
    	bDateStr=sdf.format(ptlv.getPlanStartDate());
    }
    dataStr.append("'planBeginDate':'"+bDateStr+"',");
    if(ptlv.getPlanEndDate()!=null){
    	eDateStr=sdf.format(ptlv.getPlanEndDate());
    }
    dataStr.append("'planEndDate':'"+eDateStr+"',");
    dataStr.append("'schedule':'"+ptlv.getCurrentProgress() + "',");
    dataStr.append("'responseDepart':'"+(ptlv.getDutyDep()==null?"":ptlv.getDutyDep().getName())+"',");
    dataStr.append("'dutyPerson':'");
    Collection<StaffVO> Staffs=ptlv.getDutyPerson();//多个责任人
    if(Staffs!=null&&!Staffs.isEmpty()){//容错判断
    if(Staffs!=null&&Staffs.size()>0){//容错判断2
      for(StaffVO Staff:Staffs){
        if(Staff!=null){
          dataStr.append(Staff.getName()+" ");
        }
      }
    }
    }
    dataStr.append("',");
    dataStr.append("'checkPerson':'");
    Collection<StaffVO> checkStaffs=ptlv.getCheckPerson();//多个检查责任人
    if(checkStaffs!=null&&!checkStaffs.isEmpty()){//容错判断
      if(checkStaffs!=null&&checkStaffs.size()>0){//容错判断2
        for(StaffVO Staff:checkStaffs){
          if(Staff!=null){
            dataStr.append(Staff.getName()+" ");
          }
        }
      }
    }
    dataStr.append("',");
    dataStr.append("'assignedPerson':'"+(ptlv.getAssignedPerson()==null?"":(ptlv.getAssignedPerson().getName()+" "))+"',");
    dataStr.append("'standard':'");
    if ((ptlv.getStandard()) != null) {
      String result = ptlv.getStandard();
      result = result.replace("'", "\\'");
      result = result.replace("@", "\\@");
      result = result.replace("-", "\\-");
      result = result.replace(".", "\\.");
      result = result.replace("\r", "\\r");
      result = result.replace("\n", "\\n");
      dataStr.append(result);
    } else {
      dataStr.append("");
    }
    dataStr.append("',");
    dataStr.append("'coorDepart':'");
	Collection<DepartmentVO> dvoCon = ptlv.getCollectCoorDeparts();//协调部门
	if (dvoCon != null && dvoCon.size() > 0) {
	  for (DepartmentVO dvo : dvoCon) {
        if(dvo!=null){
          dataStr.append(dvo.getName()+" ");
        }
      }
    }
    dataStr.append("',");
    dataStr.append("'beforeTask':'");
    if(ptlv.getBeforeTask()!=null){
      dataStr.append(ptlv.getBeforeTask() == null ? "" : escapeJsString(ptlv.getBeforeTask().getName()));
    }
    dataStr.append("',");
    dataStr.append("'beforeType':'"+TaskLinkTypeCon.getName(ptlv.getBeforeType())+"',");
    dataStr.append("'delayDay':'"+ptlv.getDelayDay()+"',");
    dataStr.append("'remark':'");
    if (ptlv.getRemark() != null) {
      String result = ptlv.getRemark();
      result = result.replace("'", "\\'");
      result = result.replace("@", "\\@");
      result = result.replace("-", "\\-");
      result = result.replace(".", "\\.");
      result = result.replace("\r", "\\r");
      result = result.replace("\n", "\\n");
      dataStr.append(result);
    } else {
      dataStr.append("");
    }
    dataStr.append("',");
    dataStr.append("children:");
    number++;
    // Any raw CR or LF still present, for instance in staff or department names, is stripped from
    // the finished text.
    return dataStr.toString().replaceAll("[\n\r]", "");
  }

  /**
   * Rewrites the codes of a sorted sibling list by position: at the top level, where struId is
   * empty, they become 1, 2, 3; below it, the parent code plus a dot and the position, so parent
   * "3" with three children gives 3.1, 3.2 and 3.3. The level is struId's length divided by four.
   */
  private void reSetCodeOrder(List<ProjectPlanAdjustLineVO> newList,String struId,String code) {
    int level=struId.length()/4;
    for (int i = 1; i <= newList.size(); i++) {
      ProjectPlanAdjustLineVO ptlv = newList.get(i-1);
      String newCode="";
      if(level==0){
        ptlv.setCode(i+"");
      }else{
        ptlv.setCode(code+"."+i);
      }
    }
  }

  /**
   * 获得分解节点的json
   * @param ptlv
   * @return
   */
  public String getTreeJson(ProjectPlanAdjustLineVO ptlv,String struId) {
    StringBuffer dataStr=new StringBuffer();
    dataStr.append("{\"oid\":\""+ptlv.getOid()+"\",");
    dataStr.append("\"isLeaf\":\""+ptlv.isIsLeaf()+"\",");
    dataStr.append("\"planType\":\""+ptlv.getPlanType()+"\",");
    dataStr.append("\"struid\":\""+ptlv.getStruid()+"\",");
    dataStr.append("\"code\":\""+ptlv.getCode()+"\",");
    dataStr.append("\"name\":\""+ptlv.getName()+"\",");
    dataStr.append("\"controlLevel\":\"");
    switch(ptlv.getControlLevel()){
      case(1):
        dataStr.append("一级");
        break;
      case(2):
        dataStr.append("二级");
        break;
      case(3):
        dataStr.append("三级");
        break;
      case(4):
        dataStr.append("四级");
        break;
    }
    dataStr.append("\",");
    dataStr.append("\"projectPlanType\":\""+(ptlv.getProjectPlanType()==null?"":
      ptlv.getProjectPlanType().getName())+"\",");
    dataStr.append("\"refenceNote\":\""+(ptlv.getRefenceNote()==null?"":ptlv.getRefenceNote())+"\",");
    dataStr.append("\"duration\":\""+ptlv.getDuration()+"\",");
    dataStr.append("\"weight\":\"" + ptlv.getWeight()+"\",");
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    String bDateStr="";
    String eDateStr="";
    if(ptlv.getPlanStartDate()!=null){
    	bDateStr=sdf.format(ptlv.getPlanStartDate());
    }
    dataStr.append("\"planBeginDate\":\""+bDateStr+"\",");
    if(ptlv.getPlanEndDate()!=null){
    	eDateStr=sdf.format(ptlv.getPlanEndDate());
    }
    dataStr.append("\"planEndDate\":\""+eDateStr+"\",");
    dataStr.append("\"schedule\":\""+ptlv.getCurrentProgress() + "\",");
    dataStr.append("\"responseDepart\":\""+(ptlv.getDutyDep()==null?"":ptlv.getDutyDep().getName())+"\",");
    dataStr.append("\"standard\":\""+(ptlv.getStandard()==null?"":ptlv.getStandard())+"\",");
    dataStr.append("\"coorDepart\":\"") ;
    Collection<DepartmentVO> dvoCon = ptlv.getCollectCoorDeparts();//协调部门
    if (dvoCon != null && dvoCon.size() > 0) {
      for (DepartmentVO dvo : dvoCon) {
        dataStr.append(dvo.getName()+" ");
      }
    }
    dataStr.append("\",");
    dataStr.append("\"beforeTask\":\"");
    if(ptlv.getBeforeTask()!=null){
      dataStr.append(ptlv.getBeforeTask() == null ? "" : ptlv.getBeforeTask().getName());
    }
    dataStr.append("\",");
    dataStr.append("\"remark\":\""+(ptlv.getRemark()==null?"":ptlv.getRemark())+"\"");
    if(!"".equals(struId))
    dataStr.append(",\"_parentId\":\""+struId+"\"");
    return dataStr.toString().replaceAll("[\n\r]","");
  }

  /**
   * 检查各父节点下一级任务的权重之和是否等于100
   * @throws BfpException
   */
  public boolean checkWeightSumEquals100()throws BfpException{
    this.setUiEvent(true);//显示提示框组件
    StringBuffer message=new StringBuffer("");
    PlanManageSystemSetVO planManageSystemSetVO=getPlanManageSystemSetVO();//获得系统参数环境模式单例对象
    if(planManageSystemSetVO==null||!planManageSystemSetVO.isUseWeight()){
      addInitData("returnValue",message);
      return true;
    }
    ProjectPlanAdjustVO ptv=(ProjectPlanAdjustVO)getValueObject();//表头
    List<ProjectPlanAdjustLineVO> newLine=new ArrayList<ProjectPlanAdjustLineVO>();
    Collection col=ptv.getLine("projectPlanAdjustLine");
    if(col!=null){
      Iterator it=col.iterator();
      while(it.hasNext()){
        ProjectPlanAdjustLineVO ptlv=(ProjectPlanAdjustLineVO)it.next();
        if(!ptlv.isLeaf()){//找到所有的父节点
          newLine.add(ptlv);
        }
      }
      for(ProjectPlanAdjustLineVO curptlv:newLine){
        BigDecimal sum=new BigDecimal(0).setScale(2);
        List<ProjectPlanAdjustLineVO> childNodes=this.findLineNextLayer(col,curptlv.getStruid());
        for(ProjectPlanAdjustLineVO obj:childNodes){
          sum=sum.add(obj.getWeight());
        }
        // equals compares scale as well as value; the sum starts at scale 2, so children weighted
        // 60.00 and 40.00, or 60 and 40, reach 100.00 and match.
        if(!sum.equals(new BigDecimal(100).setScale(2))){
          message.append(curptlv.getCode()+"："+curptlv.getName());
        }
      }
    }
    addInitData("returnValue",message);
    return true;
  }
  
  /**
   * 检查前置任务
   * @throws BfpException
   */
  public void checkBeforeTask()throws BfpException{
    ProjectPlanAdjustLineVO ptlv=(ProjectPlanAdjustLineVO)getDetailValueObject();
    boolean result=getProjectPlanLineByBeforeTask(ptlv,ptlv.getBeforeTask());
    if(!result){
      throw new  BfpException("所选前置任务的任务链中已有前置任务等于当前任务！");  
    }
  }
  
  /**
   * Follows the predecessor chain from task and returns false as soon as a task's code equals
   * curTask's code or starts with curTask's code plus a dot; reaching the end of the chain returns
   * true. For current code "2.1", reaching "2.1.3" fails, while "2.10" passes because it does not
   * start with "2.1.".
   */
  public boolean getProjectPlanLineByBeforeTask(ProjectPlanAdjustLineVO curTask,ProjectPlanAdjustLineVO task)throws BfpException{
    if(task!=null){
      // Each step re-reads the task from this header by oid, so the chain reflects in-memory edits
      // rather than stored data.
      task=getProjectPlanAdjustLine(task.getOid());
      if(curTask.getCode().equals(task.getCode())||task.getCode().indexOf(curTask.getCode()+".")==0){
        return false;
      }else{
        return getProjectPlanLineByBeforeTask(curTask,task.getBeforeTask());
      }
    }
    return true;
  }

  private void showProjectPlanLine()throws BfpException{
  }

  /**
   * On a project change, after the base handling, the project options are narrowed again, all
   * lines and the linked plan are dropped, adjust type returns to 1, and lines are reseeded from
   * the new project's plan.
   */
  @Override
  public void changeProject() throws BfpException {
    super.changeProject();
    ProjectPlanAdjustVO ppav=(ProjectPlanAdjustVO)getValueObject();
    this.filterProjectList();
    ppav.removeAllLine("ProjectPlanAdjustLine");
    ppav.setAdjustType((short)1);
    ppav.setProjectPlan(null);
    this.initMasterDataByProjectAndAdjust(ppav,ppav.getProject());
  }
  
  /**
   * Returns the first line, of any status, whose code equals code, or null; code must not be null.
   */
  public ProjectPlanAdjustLineVO findProjectPlanLineByCode(String code){
    ProjectPlanAdjustLineVO projectPlanLineVO=null;
    ProjectPlanAdjustVO ppv=(ProjectPlanAdjustVO)getValueObject();
    Collection col=ppv.getLine("projectPlanAdjustLine");
    if(col!=null){
        Iterator it=col.iterator();
        while(it.hasNext()){
          ProjectPlanAdjustLineVO pplv=(ProjectPlanAdjustLineVO)it.next();
          if(code.equals(pplv.getCode())){
            projectPlanLineVO=pplv;
            break;
          }
        }
    }
    return projectPlanLineVO;
  }
  
  

  /**
   * Runs the same reset as changeProject after the base company change.
   */
  @Override
  public void changeCompany() throws BfpException {
    super.changeCompany();
    ProjectPlanAdjustVO ppav=(ProjectPlanAdjustVO)getValueObject();
    this.filterProjectList();
    ppav.removeAllLine("ProjectPlanAdjustLine");
    ppav.setAdjustType((short)1);
    ppav.setProjectPlan(null);
    this.initMasterDataByProjectAndAdjust(ppav,ppav.getProject());
  }
  /**
   * 取消
   * @throws BfpException
   */
  public void cancelDetail()throws BfpException{
      String oid=getParameter("oid");
      ProjectPlanAdjustVO ppav=(ProjectPlanAdjustVO)getValueObject();//获得表头对象
      ProjectPlanAdjustLineVO ppalv=getProjectPlanAdjustLine(oid);//获得取消的子级对象
      if(ppalv.getOprStatus()==IBfpValueObject.STATUS_NEW){
          ppav.removeLine("projectPlanAdjustLine", ppalv);
      }else if(ppalv.getOprStatus()==IBfpValueObject.STATUS_MODIFIED){
          ppalv.setOprStatus((short)3);
      }
      cancelLayerDetail(ppav.getLine("projectPlanAdjustLine"),ppalv);//取消本节点及其所有子节点
      initialDetail();
  }
    /**
     * 取消所有子节点数据
     * @param col
     * @param ppalv
     */
    public void cancelLayerDetail(Collection col,ProjectPlanAdjustLineVO ppalv ){
          ProjectPlanAdjustVO ppav=(ProjectPlanAdjustVO)getValueObject();//获得表头对象
          List<ProjectPlanAdjustLineVO> list=findLineNextLayer(col,ppalv.getStruid());
          if(list!=null&&list.size()!=0){
            for(ProjectPlanAdjustLineVO p:list){
              if(p.getOprStatus()==IBfpValueObject.STATUS_NEW){
                  ppav.removeLine("projectPlanAdjustLine", p);
              }else if(p.getOprStatus()==IBfpValueObject.STATUS_MODIFIED){
                  p.setOprStatus((short)3);
              }
              cancelLayerDetail(col,p);
            }
          }
      }
  /**
   * 检查当前节点为所有父级关系总进度计划行
   * @throws BfpException
   */
  public void checkIsMasterTaskOfEvery()throws BfpException{
    this.setUiEvent(true);
    boolean result=false;
    String oid = getParameter("oid");
    if(oid!=null &&!"".equals(oid)){
      ProjectPlanAdjustLineVO ppalv=getProjectPlanAdjustLine(oid);
      List<ProjectPlanAdjustLineVO> ppalvList=findLineNextLayer(((ProjectPlanAdjustVO)getValueObject()).getLine("projectPlanAdjustLine"),
                                                                ppalv.getStruid());
      StringBuffer sb=new StringBuffer("");
      if(ppalvList!=null&&ppalvList.size()>0){
        for(ProjectPlanAdjustLineVO p:ppalvList){
          boolean res=isMasterTask(p.getWbs()==null?"":p.getWbs());
          if(res){
            sb.append(p.getCode()+",");
          }
        }
        if(!sb.toString().equals("")){
          result=true;
          addInitData("returnValue",result+"@"+sb);
        }
      }else{
        result=isMasterTask(getProjectPlanAdjustLine(oid).getWbs()==null?"":getProjectPlanAdjustLine(oid).getWbs());
        addInitData("returnValue",result+"@none");
      }
    }
  }
  /**
   * Asks the isMasterTask service about a wbs value, passing an empty string as the second
   * argument; null or empty input returns false without calling it.
   */
  public boolean isMasterTask(String oid)throws BfpException{
    boolean result=false;
    if(!StringUtils.isEmpty(oid)){
      List<ServiceParam> serviceParamList=new ArrayList<ServiceParam>();
      ServiceParam sp=new ServiceParam();
      sp.setParam(oid);
      sp.setParamType(String.class);
      serviceParamList.add(sp);
      sp=new ServiceParam();
      sp.setParam("");
      sp.setParamType(String.class);
      serviceParamList.add(sp);
      result=(Boolean)this.InvokeCtrlService("isMasterTask",serviceParamList);
    }
    return result;
  }
  /**
   * For the projectPlanType prompt, a header with a project sets promptParamCustomWhere to a
   * single space before the base class builds the query parameters; the component parameter must
   * not be null.
   */
  @Override
  public void setQeruySchemeParam() throws BfpException{
    String component=getParameter("component");
    if(component.equals("projectPlanType")){
      ProjectPlanAdjustVO ppv=(ProjectPlanAdjustVO)this.getValueObject();
      if(ppv.getProject()!=null){
        this.getBfpActivityContext().put("promptParamCustomWhere"," ");
      }
    }
    super.setQeruySchemeParam();
  }
}
