/*
 * Edits the calendar of a project plan opened from another activity, by reading and writing state
 * in per-user activity contexts keyed by login number plus the source activity code. calendar()
 * gets the calendar through findByCalendarProject, which first looks for one already attached to
 * the source activity's value object under the add-info key "ProjectCalendar", then asks the
 * control service, and otherwise creates a new one. It then attaches the result back to that
 * source object. cache() later writes the edited calendar back to the same source plan, re-links
 * the plan lines' calendar events to the edited event objects and publishes those events as prompt
 * data under "calEvent".
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CalendarEventLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanCalendarEventLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralHdMain;

public class ProjectCalendarMain extends GeneralHdMain implements IProjectCalendarMain {
    public ProjectCalendarMain() {
        super();
    }

    /**
     * Both the view and edit detail grids are bound to the calendar's event lines.
     */
    public String getDetailProperty() {
        return "calendarEventLine";
    }

    public String getEditDetailProperty() {
        return "calendarEventLine";
    }

    /**
     * Maps the two custom actions to their result pages; every other action code falls back to the
     * inherited mapping.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if("calendar".equals(action.getCode())){
            return "mntInput";
        }
        if("calEvent".equals(action.getCode())){
            return "mntDetailInputcalendarEventLine";
        }
        return super.getExecActionResult(action);
    }

    /**
     * Reads srcOid and srcactivitycode from the request, loads or creates the calendar, and
     * registers it as the value object being edited before the edit UI is built.
     */
    @SuppressWarnings("unchecked")
    public void calendar() throws BfpException {
        String srcOid = this.getParameter("srcOid");
        String srcactivitycode = this.getParameter("srcactivitycode");
        MActivity mactivity = this.getMActivity(srcactivitycode);
        // srcType is the class code of the source activity's metadata class, or null when no
        // activity is found for the code.
        String srcType = mactivity == null ? null : mactivity.getMClass().getCode();
        ProjectCalendarVO vo = this.findByCalendarProject(srcType, srcOid,srcactivitycode);
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject",vo);
        this.initEditUI();
        // When opened from a typed source, the model's action list is replaced by a single
        // permitted action with code "ok".
        if(!StringUtils.isEmpty(srcType)){
            List actionList = (List)this.findValue("model.actionList");
            if(actionList == null){
                actionList = new ArrayList();
            }
            // Cleared so that none of the actions the edit UI placed in the list are kept.
            actionList.clear();
            MActivityAction activityAction = new MActivityAction();
            activityAction.setPermission(true);
            MAction okAction = new MAction();
            okAction.setCode("ok");
            okAction.setName("确定");
            activityAction.setMAction(okAction);
            actionList.add(activityAction);
            this.addInitData("actionList",actionList);
        }

    }

    /**
     * Caches activity metadata in the activity context under "activity_" plus the code, so the
     * service is called only when that key holds no activity yet.
     */
    private MActivity getMActivity(String code) throws BfpException {
        MActivity activity = (MActivity)this.getBfpActivityContext().get("activity_" + code);
        if(activity == null){
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(this.getLoginNo(),String.class));
            paramList.add(new ServiceParam(code,String.class));
            try{
                MActivity fetchedActivity = (MActivity)this.getServiceInvoker().servcieInvoker(null,"getActivityAllByCode",paramList);
                // A null result from the service returns at once and puts nothing in the cache.
                if(fetchedActivity == null){
                    return null;
                }
                // The context keeps a clone, not the instance returned by the service.
                activity = (MActivity)fetchedActivity.clone();
            }catch(Exception ex){
                ex.printStackTrace();
            }
            this.getBfpActivityContext().put("activity_" + code,activity);
            return activity;
        }
        return activity;
    }

    /**
     * Shows the workDay column through the workDayStr expression instead of the raw property;
     * every other column keeps its title settings.
     */
    @Override
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
        List tts = super.getTableTitle(queryScheme);
        Iterator it = tts.iterator();
        while(it.hasNext()){
            TableTitle tt = (TableTitle)it.next();
            if("workDay".equals(tt.getPropertyPth())){
                tt.setExpression("workDayStr");
            }
        }
        return tts;
    }

    /**
     * Adds the page data to the grid model returned by the superclass, under "pageData".
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        params = super.getJqGridModel(params);
        params.put("pageData",this.getPageData());
        return params;
    }

    public Map getPageData(){
        Map pageData = new LinkedHashMap();
        // A fixed list of titled entries, each flagged holiday true, built anew from a JSON
        // literal on every call.
        List holidays = Jacksons.toList("[{title:'非工作日',holiday:true},{title:'元旦',holiday:true},{title:'春节',holiday:true},{title:'清明',holiday:true},{title:'劳动节',holiday:true},{title:'端午',holiday:true},{title:'中秋',holiday:true},{title:'国庆节',holiday:true}]");
        pageData.put("holidays",holidays);
        return pageData;
    }

    /**
     * Only passes the request's template parameter on to the page.
     */
    public void calEvent() throws BfpException {
        String template = this.getParameter("template");
        this.addInitData("template",template);
    }

    /**
     * Keeps the edited calendar and returns returnValue true, or false when there is no value
     * object. Only when srcactivitycode names an existing context is the source plan updated and
     * the prompt data published.
     */
    @SuppressWarnings("unchecked")
    public void cache() throws BfpException {
        this.setUiEvent(true);
        ProjectCalendarVO vo = (ProjectCalendarVO)this.getValueObject();
        if(vo != null){
            this.parseModeal();
            this.checkAttachment(vo);
            this.enrollOprValueObject(vo);
            this.addInitData("oprValueObject",vo);

            String srcactivitycode = this.getParameter("srcactivitycode");
            if(!StringUtils.isEmpty(srcactivitycode)){
                // Same key scheme that findByCalendarProject reads: login number followed by the
                // source activity code.
                IBfpActivityContext context = this.getBfpMainContext().getContext(this.getLoginNo() + srcactivitycode);
                if(context != null){
                    ProjectPlanVO srcVO = (ProjectPlanVO)context.get("oprValueObject");
                    if(srcVO != null){
                        srcVO.setAddInfo("ProjectCalendar",vo);
                        // re-point the plan lines' calendar events to the edited event instances
                        if((CollectionUtils.isNotEmpty(srcVO.getProjectPlanLine())) && (CollectionUtils.isNotEmpty(vo.getCalendarEventLine()))){
                            // Indexes the edited event lines by oid so that each plan line event
                            // can be matched in one lookup.
                            Map<String,CalendarEventLineVO> events = new HashMap();
                            Iterator it = vo.getCalendarEventLine().iterator();
                            while(it.hasNext()){
                                CalendarEventLineVO detail =(CalendarEventLineVO)it.next();
                                events.put(detail.getOid(),detail);
                            }
                            Iterator planLineIt = srcVO.getProjectPlanLine().iterator();
                            while(planLineIt.hasNext()){
                                BasicProjectPlanLineVO line = (BasicProjectPlanLineVO)planLineIt.next();
                                // Lines and events whose status is 3 are skipped.
                                if((line.getOprStatus() != 3) && (line.getPlanCalendarEventLine() != null)){
                                    Iterator calEventIt = line.getPlanCalendarEventLine().iterator();
                                    while(calEventIt.hasNext()){
                                        PlanCalendarEventLineVO planCalEvent = (PlanCalendarEventLineVO)calEventIt.next();
                                        if((planCalEvent.getOprStatus() != 3) && (planCalEvent.getCalEvent() != null)) {
                                            // For example, a plan event whose calEvent has oid "A"
                                            // is pointed at the edited line with oid "A". If no
                                            // edited line has that oid, the old reference is kept.
                                            CalendarEventLineVO calEvent = events.get(planCalEvent.getCalEvent().getOid());
                                            if(calEvent != null){
                                                planCalEvent.setCalEvent(calEvent);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The prompt data map is created and stored on first use, so later activities
                    // share the same map instance.
                    Map promptDataSource = (Map)context.get("PromptDataSource");
                    if(promptDataSource == null){
                        promptDataSource = new HashMap();
                        context.put("PromptDataSource",promptDataSource);
                    }
                    Map calEventMap = new HashMap();
                    if(vo.getCalendarEventLine() != null){
                        Iterator it = vo.getCalendarEventLine().iterator();
                        while(it.hasNext()){
                            IBfpValueObject line = (IBfpValueObject)it.next();
                            calEventMap.put(line.getOid(),line);
                        }
                    }
                    // Replaces any earlier "calEvent" entry with a map from oid to the current
                    // event lines. The map is empty when the calendar has no lines.
                    promptDataSource.put("calEvent",calEventMap);
                }
            }

            this.addInitData("returnValue",true);
        }else{
            this.addInitData("returnValue",false);
        }
    }

    /**
     * Fallback order: calendar attached to the source context, then the service lookup by srcType
     * and srcOid, then a new value object.
     */
    @SuppressWarnings("unchecked")
    private ProjectCalendarVO findByCalendarProject(String srcType, String srcOid,String srcactivitycode) throws BfpException {
        ProjectCalendarVO vo = null;
        IBfpValueObject srcVO = null;
        if(!StringUtils.isEmpty(srcactivitycode)){
            IBfpActivityContext context = this.getBfpMainContext().getContext(this.getLoginNo() + srcactivitycode);
            if(context != null){
                srcVO = (IBfpValueObject)context.get("oprValueObject");
                if(srcVO != null){
                    vo = (ProjectCalendarVO)srcVO.getAddInfo("ProjectCalendar");
                }
            }
        }
        if(vo == null){
            // The service is called only when both srcOid and srcType are non-empty.
            if(!StringUtils.isEmpty(srcOid) && !StringUtils.isEmpty(srcType)){
                List paramList = new ArrayList();
                paramList.add(new ServiceParam(srcType,String.class));
                paramList.add(new ServiceParam(srcOid,String.class));
                vo = (ProjectCalendarVO)this.InvokeCtrlService("findByCalendarProject",paramList);
            }
        }
        if (vo == null) {
            vo = (ProjectCalendarVO)this.createNewValueObject();
        } else if(vo.getOprStatus() != 1){
            vo.setOprStatus((short)2);
        }
        // Attaching the calendar to the source means a later call sees the same instance instead
        // of loading it again.
        if(srcVO != null){
            srcVO.setAddInfo("ProjectCalendar",vo);
        }
        return vo;
    }


}
