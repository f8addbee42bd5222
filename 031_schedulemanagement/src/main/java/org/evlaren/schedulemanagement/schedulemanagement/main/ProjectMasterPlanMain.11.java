package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.sf.mpxj.ProjectFile;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.office.utils.POIProject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

/**
 * Controller for the project master plan form; imports MPXJ project files into plan lines and
 * checks plan start dates against front tasks.
 */
public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {
    /**
     * 取出 前置任务中顺序,连接方式,延迟时间
     * type:1 返回值为“前置顺序”
     * type:2 返回值为“前置连接方式”
     * type:3 返回值为“延迟时间”
     */
    public String getBeforeInfoByType(String beforeInfos, int type){
        
        String planline_indexStr = "0";
        String frontTypeStr = "";
        String delayTimeStr = "0";
        int beforeTypeIndex = 0;
        int len = 0;
        // 从字符串中取出连接方式
        char[] c = beforeInfos.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Scanning stops at the first 'F' or 'S', so "12FS+3" splits at index 2 into order
            // "12", link "FS" and delay "3".
            if (c[i] == 'F' || c[i] == 'S') {
                beforeTypeIndex = i;
                break;
            }
        }
        
        // Index 0 means either no link letter was found or the string starts with one; both cases
        // treat the whole string as the order and default the link to "FS".
        if (beforeTypeIndex == 0) {
            planline_indexStr = beforeInfos;
            frontTypeStr = "FS";
        } else {
            planline_indexStr = beforeInfos.substring(0, beforeTypeIndex);
            // Assumes two characters follow the link start; a string ending right after one
            // letter, such as "3F", makes substring throw.
            frontTypeStr = beforeInfos.substring(beforeTypeIndex, beforeTypeIndex + 2);
            // 取出延迟时间
            len = beforeInfos.length();
            if (beforeTypeIndex + 2 != len) {
                String isj = beforeInfos.substring(beforeTypeIndex + 2, beforeTypeIndex + 3);
                // A "+" sign is dropped, so "5SS+2" yields delay "2".
                if (isj.equals("+")) {
                    delayTimeStr = beforeInfos.substring(beforeTypeIndex + 3, beforeInfos.length());
                } else if (isj.equals("-")) {
                    // A "-" sign is kept, so "5SS-2" yields delay "-2"; any other character after
                    // the link leaves the delay at "0".
                    delayTimeStr = beforeInfos.substring(beforeTypeIndex + 2, beforeInfos.length());
                }
            }
        }
        String typeValue = "";
        // A type other than 1, 2 or 3 returns an empty string.
        switch (type) {
            case 1:     //前置顺序
                typeValue = planline_indexStr;
                break;
            case 2:     //前置连接方式
                typeValue = frontTypeStr;
                break;
            case 3:     //延迟时间
                typeValue = delayTimeStr;
                break;
        }
        return typeValue;
    }
    /**
     * 导入项目计划数据前的处理
     */
    public boolean beforeImportDataFromExcelHD(IHdVO hdvo, String curProperty, IDetailValueObject detail)
        throws BfpException {
        return super.beforeImportDataFromExcelHD(hdvo, curProperty, detail);
    }
    
    /**
     * 导入项目文件
     */
    public void importProjectFile() throws BfpException {

        StringBuffer sb = new StringBuffer();
        StringBuffer tempsb = new StringBuffer();
        ProjectPlanVO ppv = (ProjectPlanVO) getValueObject();
        if (ppv == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<File> fileItemList = (List<File>) getBfpActivityContext().get("importDataFile");
        // Only the first uploaded file is read; others are ignored.
        if (fileItemList != null && fileItemList.size() > 0) {
            File file = null;
            if (fileItemList != null && fileItemList.size() > 0) {
                file = (File) fileItemList.get(0);
            }

            ProjectFile projectfile = POIProject.readFile(file.getAbsolutePath());
            List projectPlan_list = new ArrayList();
            List mapData_list = new ArrayList();
                // 解析项目文件获得数据
            importProjectData(projectfile,sb,projectPlan_list,mapData_list);

            List serviceParamList = new ArrayList();
            ppv.getAddInfo().put("projectPlan_list", projectPlan_list);
            ppv.getAddInfo().put("mapData_list", mapData_list);
            serviceParamList.add(new ServiceParam(getDetailMClass("projectPlanLine"), MClass.class));
            serviceParamList.add(new ServiceParam(ppv, IBfpValueObject.class));
            // The service builds line objects from projectPlan_list and mapData_list placed in the
            // header's add-info just above, so those puts must come first.
            Collection set = (HashSet) InvokeCtrlService("setPropertyValueByDataMapForLine",
                serviceParamList);
            
            if (set != null) {
				Iterator tempIt = set.iterator();
				int i = 0;
				while(tempIt.hasNext()){
		            ProjectPlanLineVO ptlv = (ProjectPlanLineVO) tempIt.next();
		            
					// An existing line with the same task ID is removed before the imported one is
					// added, so re-importing a file replaces lines instead of duplicating them.
					if(ppv.getProjectPlanLine() != null){
				    	ProjectPlanLineVO line = getPlanLineByTaskID(ppv,(Integer)ptlv.getAddInfo("taskID"));
				    	ppv.getProjectPlanLine().remove(line);
				    }
					ptlv.setParent(ppv);
					sb.append("导入描述为：" + ptlv.getName() + " 的任务成功!*");
					ptlv.setCompany(ppv.getCompany());
					// Plan type 1 marks lines as master; type 2 as non-master; any other value
					// leaves project and master unset.
					if(getPlanTypeValue() == 1){
						ptlv.setProject(ppv.getProject());
						ptlv.setMaster(true);
					}else if(getPlanTypeValue() == 2){
						ptlv.setProject(ppv.getProject());
						ptlv.setMaster(false);
					}
					// Indexes follow the iteration order of the returned set, starting at 1.
					ptlv.setIndex(i + 1);
					// Each line gets a fresh oid and a separate fresh task unit oid, both from the
					// login's connection.
					ptlv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
							getLoginNo())));
					ptlv.setOprStatus((short) 1);
					ptlv.setPlanType(ppv.getPlanType());// 任务类型与表头保持一致
					
					// 任务单元代码
					ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
							getLoginNo())));
					ptlv.setSpecialClass(ptlv.getProjectPlanType() == null ? -1 : ptlv.getProjectPlanType()
							.getSpecialClass());// 任务类型的特殊性质一致
					ptlv.setClassCode("ProjectPlanLine");
					ptlv.setOperationStatus((short) 1);
                    i++;
				    ppv.addLine("projectPlanLine", ptlv);
				}
            
            }
            addInitData("isImport", true);
            Collection lines =((ProjectPlanVO) getValueObject()).getLine("projectPlanLine");
            int size = 0;
            if(CollectionUtils.isNotEmpty(lines)){
            	Iterator it_temp = lines.iterator();
            	while(it_temp.hasNext()){
            		ProjectPlanLineVO pplv_temp = (ProjectPlanLineVO)it_temp.next();
            		// Status 3 lines are excluded from the success count.
            		if(pplv_temp.getOprStatus() != 3 ){
            			size ++;
            		}
            	}
            }
            tempsb.append("成功导入" +size+ "条记录!*");
            tempsb.append(sb);
            addInitData("errLog", tempsb.length() == 0 ? "" : tempsb.toString());
            
            // 补充数据
            ppv.setWhetherTemplate(false);// 非模板
            ppv.setOrginRelease("");
        }else{
        	sb.append("上传的文件为空,或者上传的过程中出错!*");
        }
        
        
    }
    /**
     * 提示检查的带出信息
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public void setPromptCheckValue() {

        setUiEvent(true);
        ProjectPlanVO projectplan = (ProjectPlanVO) getValueObject();
        // A copy of the lines is searched so the header's collection is not iterated directly.
        List lines = new ArrayList(projectplan.getProjectPlanLine());
        String oid = getParameter("oid");

        ProjectPlanLineVO line = null;
        Iterator lineIt = lines.iterator();
        while (lineIt.hasNext()) {
            ProjectPlanLineVO candidate = (ProjectPlanLineVO) lineIt.next();
            // String.valueOf turns a missing oid parameter into "null", which matches no line
            // instead of throwing.
            if (candidate != null && String.valueOf(oid).equals(candidate.getOid())) {
                line = candidate;
                break;
            }
        }

        Map map = (Map) new HashMap();
        Map map2 = (Map) new HashMap();

        // With no matching line an empty map is still published, so the prompt receives no data
        // rather than stale data.
        if (line != null) {
            map2.put(line.getOid(), line);
            map.put("projectPlanLine", map2);
        }
        getBfpActivityContext().put("PromptDataSource", map);
        addInitData("returnValue", "true");
    }
    
    /**
     * 业务操作
     */
    public void jqGridOper() throws BfpException {
        super.jqGridOper();
    }
    
    /**
     * 校验计划开始日期与前置任务计算结果是否一致
     */
    public void calCheckFrontTaskDate() throws BfpException{
    	setUiEvent(true);
        String res = "";
        String type = getParameter("type");
        ProjectPlanVO ptv = (ProjectPlanVO)getValueObject();
        // A missing header or an empty type returns an empty result without checking.
        if(ptv == null || !StringUtils.isNotEmpty(type)){
        	addInitData("returnValue",res);
	        return;
        }
        Collection lines = ptv.getProjectPlanLine();
        boolean checkFrontTask = true;
        
        boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance()
        		.getSettingValue("planTemplate", ptv.getCompany(),ptv.getProject());
    	if(type.equals("oprDetailValueObject")){
    		ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) getDetailValueObject();
    		if(projectPlanLine != null){
    			// For a type 2 plan with the template setting on, a line whose responsible
    			// department matches the header's is not checked against its front tasks.
    			if(this.getPlanTypeValue() == 2 && planTemplate
    					&& this.getPlanTypeValue() == projectPlanLine.getPlanType()
    					&& ptv.getResponseDepart()!= null
        				&& projectPlanLine.getResponseDepart() != null
        				&& ptv.getResponseDepart().getOid().equals(projectPlanLine.getResponseDepart().getOid())){
    				//判断是否是可修改计划：主计划与可修改计划 的主控组织一致，且 计划设置-项目计划模板（可修改计划）设置 存在且值为“是”情况下，
    				//前置任务日期就不需要判断
    				
    				checkFrontTask = false;
    			}
    			if(checkFrontTask){
		    		Collection<PlanFrontTaskLineVO> taskLine = projectPlanLine.getPlanFrontTaskLine();
		    		List<ProjectPlanVO> ppvs = new ArrayList<ProjectPlanVO>();
		            if(taskLine != null && !taskLine.isEmpty()){
		            	if(ScheduleManagerHelper
		    				.calCheckFrontTaskDate(lines,projectPlanLine,"planBeginDate")){
		            		res = "true";
		            	}
		            }
    			}
	    	}
    	}else{
    		StringBuffer message = new StringBuffer();
    		if(CollectionUtils.isNotEmpty(lines)){
    			List ll = new ArrayList();
    			ll.addAll(lines);
    			// Sorting by index makes the messages appear in row order.
    			CollectionUtils.sort(ll, "index");
    			Iterator it = ll.iterator();
    			while(it.hasNext()){
    				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
    				// Deleted lines (status 3) and lines of another plan type are skipped.
    				if(line != null && line.getOprStatus() != 3
    						&& line.getOperationStatus() != 3
    						&& this.getPlanTypeValue() == line.getPlanType()){
    					String name = line.getName();
    					int index = line.getIndex();
    					// The flag is reset per line so one exempt line does not exempt the
    					// following ones.
    					checkFrontTask = true;
    					if(this.getPlanTypeValue() == 2 && planTemplate
    	    					&& this.getPlanTypeValue() == line.getPlanType()
    	    					&& ptv.getResponseDepart()!= null
    	        				&& line.getResponseDepart() != null
    	        				&& ptv.getResponseDepart().getOid().equals(line.getResponseDepart().getOid())){
    	    				//判断是否是可修改计划：主计划与可修改计划 的主控组织一致，且 计划设置-项目计划模板（可修改计划）设置 存在且值为“是”情况下，
    						//前置任务日期就不需要判断
    	    				
    	    				checkFrontTask = false;
    	    			}
    					if(checkFrontTask){
    						Collection<PlanFrontTaskLineVO> taskLine = line.getPlanFrontTaskLine();
    						if(taskLine != null && !taskLine.isEmpty()){
    							if(ScheduleManagerHelper
    			    				.calCheckFrontTaskDate(lines,line,"planBeginDate")){
    				            		
    				            	// Messages are joined with HTML line breaks for display; an
    				            	// empty buffer leaves the result empty.
    				            	message.append("第" + index  + "行 名称：(" + name 
    			            			+ "),计划开始日期与前置任务计算结果不符，请调整！</br>");
    			            	}
    						}
    					}
    				}
    			}
    		}
    		
    		if(message != null && StringUtils.isNotEmpty(message.toString())){
    			res = message.toString();
    		}
    	}
    	addInitData("returnValue",res);
    }
}
