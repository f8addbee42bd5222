package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {

	//当前选中节点的结构ID
	public String currentStruid;


	public void projectPlanLine_moveNoe() throws BfpException,
			IllegalAccessException, InvocationTargetException, IOException {

		//上移、下移操作
		setUiEvent(true);
		String moveType = getParameter("moveType");
		String oid = getParameter("oid");
		currentStruid = getParameter("currentStruid") == null ? "" : getParameter("currentStruid");
		addInitData("currentStruid", currentStruid);
		addInitData("selectedOid",oid);
		ProjectPlanLineVO ptlv = (ProjectPlanLineVO) getCurrentDetailValueObject();
				
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		String struid = ptlv.getStruid();
		String targetStr = "";
		ProjectPlanLineVO targetTemplateLineVO = null;
		if(!"".equals(struid)){
			Collection coll = ptv.getLine("projectPlanLine");
			// Struids grow by four characters per level, so dropping the last four gives the
			// parent prefix and this list holds only the current node's siblings.
			List list = findLineNextLayer(coll, struid.substring(0, struid.length() - 4));
			list=ScheduleManagerHelper.sortTreeDatas(list);
			int index = list.indexOf(ptlv);
			int newId=0;
			String struidStr = "";
			String codeStr = "";
			// Moving down is ignored when the node is already last among its siblings, and moving
			// up when it is first. In both cases only the index renumbering below runs.
			if (index != list.size() - 1 && "moveDown".equals(moveType)) {
				//向下移
				targetTemplateLineVO = (ProjectPlanLineVO) list.get(index + 1);
				newId = targetTemplateLineVO.getIndex();
				struidStr = targetTemplateLineVO.getStruid();
				codeStr = targetTemplateLineVO.getCode();
				String current_struid = "";
				String current_code="";
				for (Object obj :list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					if (oid.equals(currentptlv.getOid())) {
						// The swap exchanges index, struid and code between the node and its
						// neighbour. The old values are kept in current_struid and current_code so
						// that each subtree can be re-prefixed afterwards.
						targetTemplateLineVO.setIndex(currentptlv.getIndex());
						currentptlv.setIndex(newId);
						current_struid = currentptlv.getStruid();
						targetTemplateLineVO.setStruid(current_struid);
						currentptlv.setStruid(struidStr);
						current_code = currentptlv.getCode();
						targetTemplateLineVO.setCode(current_code);
						currentptlv.setCode(codeStr);
						break;
					}
				}
				// The whole line collection is rescanned here, not just the siblings, because
				// descendants at any depth carry the moved prefixes.
				list = new ArrayList<>(coll);
				list=ScheduleManagerHelper.sortTreeDatas(list);
				String list_currentOids = "";
				for (Object obj: list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					// Children of the target node are re-prefixed first, and their oids are
					// collected so that the next loop does not move them a second time after their
					// prefix has become the current node's old struid.
					if (currentptlv.getOprStatus() != 3 && currentptlv.getStruid().length()>struidStr.length()&&struidStr.equals(currentptlv.getStruid().substring(0,struidStr.length()))) {
						//目标节点的下级节点
						String newstruid = current_struid + currentptlv.getStruid().substring(struidStr.length(), currentptlv.getStruid().length());
						currentptlv.setStruid(newstruid);
						// The code suffix is cut at the old prefix length. This assumes a
						// descendant's code starts with its ancestor's code, in the same way its
						// struid does.
						String newCodeLine = current_code + currentptlv.getCode().substring(codeStr.length(), currentptlv.getCode().length());
						currentptlv.setCode(newCodeLine);
						list_currentOids += currentptlv.getOid()+",";
					}
				}
				list=ScheduleManagerHelper.sortTreeDatas(list);
				for (Object obj: list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					// Skipping the oids collected above matters because the target's children now
					// begin with current_struid and would otherwise be rewritten back to
					// struidStr.
					if (currentptlv.getOprStatus() != 3 && list_currentOids.indexOf(currentptlv.getOid())==-1 && currentptlv.getStruid().length()>current_struid.length()&&current_struid.equals(currentptlv.getStruid().substring(0,current_struid.length()))) {
						//当前节点的下级节点
						String newstruid = struidStr + currentptlv.getStruid().substring(current_struid.length(), currentptlv.getStruid().length());
						currentptlv.setStruid(newstruid);
						String newCodeLine = codeStr + currentptlv.getCode().substring(current_code.length(), currentptlv.getCode().length());
						currentptlv.setCode(newCodeLine);
					}
				}
			} else if (index != 0 && "moveUp".equals(moveType)) {
				//向上移
				targetTemplateLineVO = (ProjectPlanLineVO) list.get(index - 1);
				newId = targetTemplateLineVO.getIndex();
				codeStr = targetTemplateLineVO.getCode();
				struidStr = targetTemplateLineVO.getStruid();
				String current_struid = "";
				String current_code="";
				for (Object obj:list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					if (currentptlv.getOprStatus() != 3 && oid.equals(currentptlv.getOid())) {
						targetTemplateLineVO.setIndex(currentptlv.getIndex());
						current_struid = currentptlv.getStruid();
						targetTemplateLineVO.setStruid(current_struid);
						currentptlv.setIndex(newId);
						currentptlv.setStruid(struidStr);
						current_code = currentptlv.getCode();
						targetTemplateLineVO.setCode(current_code);
						currentptlv.setCode(codeStr);
						break;
					}
				}
				list = new ArrayList<>(coll);
				list=ScheduleManagerHelper.sortTreeDatas(list);
				String list_currentOids = "";
				for (Object obj :list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					if (currentptlv.getOprStatus() != 3 && currentptlv.getStruid().length()>struidStr.length()&&struidStr.equals(currentptlv.getStruid().substring(0,struidStr.length()))) {
						//目标节点的下级节点
						String newstruid = current_struid + currentptlv.getStruid().substring(struidStr.length(), currentptlv.getStruid().length());
						currentptlv.setStruid(newstruid);
						String newCodeLine = current_code + currentptlv.getCode().substring(codeStr.length(), currentptlv.getCode().length());
						currentptlv.setCode(newCodeLine);
						list_currentOids += currentptlv.getOid()+",";
					}
				}
				list=ScheduleManagerHelper.sortTreeDatas(list);
				for (Object obj:list) {
					ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
					if (currentptlv.getOprStatus() != 3 && list_currentOids.indexOf(currentptlv.getOid())==-1 && currentptlv.getStruid().length()>current_struid.length()&&current_struid.equals(currentptlv.getStruid().substring(0,current_struid.length()))) {
						//当前节点的下级节点
						String newstruid = struidStr + currentptlv.getStruid().substring(current_struid.length(), currentptlv.getStruid().length());
						currentptlv.setStruid(newstruid);
						String newCodeLine = codeStr + currentptlv.getCode().substring(current_code.length(), currentptlv.getCode().length());
						currentptlv.setCode(newCodeLine);
					}
				}
			}
			//重新将index赋值
			int id=1;
			ScheduleManagerHelper.sortTreeDatas(list);
			for (Object obj : list) {
				ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
				if(currentptlv.getOprStatus() != 3){
					currentptlv.setIndex(id);
					id++;
				}
			}
		}
		addInitData("returnValue", true);
		this.initialDetail();
	}

	/**
	 * 计划行节点升级
	 * @throws BfpException
	 */
	public void upgradeNode() throws BfpException {
		setUiEvent(true);
		ProjectPlanLineVO ptlv=(ProjectPlanLineVO) getCurrentDetailValueObject();
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		Collection coll=ptv.getProjectPlanLine();
		String struid = ptlv.getStruid();
		//修改grid界面选中结构ID
		if(struid.length()!=4){
		    String parentStruid = struid.substring(0, struid.length() - 4);
		    List<ProjectPlanLineVO> list = null;
		    if(parentStruid.length() == 4 ){
		    	//根节点向上升级
		    	list=findLineNextAllLayer(coll, "");
		    }else{
		    	//升级
		    	list = findLineNextAllLayer(coll, parentStruid.substring(0,parentStruid.length()-4));  
		    }
		    list=ScheduleManagerHelper.sortTreeDatas(list);
		    String sameParentStruid = "";
		    String oldParentStruid = "";
			//同级升级struid处理
		    for(int i=0;i<list.size();i++){
				ProjectPlanLineVO line =  list.get(i);
				// Siblings of the old parent that sort after it (and the parent itself) are
				// shifted by one through updateStruIdValue. This frees the slot just after the
				// parent for the upgraded node. Each shifted line's subtree is then re-prefixed in
				// the next branch.
				if(line.getOprStatus()!=3 && parentStruid.length()==line.getStruid().length()  && line.getStruid().compareTo(parentStruid)>=1){
					oldParentStruid = line.getStruid();
					String newStrId =  ScheduleManagerHelper.updateStruIdValue(parentStruid , line.getStruid() , 1);
					sameParentStruid = newStrId;
					line.setStruid(newStrId);
				} else if(line.getOprStatus()!=3 && sameParentStruid!=null && !"".equals(sameParentStruid) &&  line.getStruid().length()>oldParentStruid.length() && oldParentStruid.equals(line.getStruid().substring(0,parentStruid.length()))){
					String ends = line.getStruid().substring(parentStruid.length(),line.getStruid().length());
					String  newLineStruid = sameParentStruid + ends;
					line.setStruid(newLineStruid);
				}
			}

			//修改当前节点struid
			String newStruid = ScheduleManagerHelper.updateStruIdValue(""  ,parentStruid , 1);
			for (Iterator<ProjectPlanLineVO> it = coll.iterator(); it.hasNext();) {
				ProjectPlanLineVO  projectPlan= it.next();
				if (projectPlan.getOprStatus() != 3 &&  projectPlan.getOperationStatus() != 3 && projectPlan.getOid().equals(ptlv.getOid())) {
					projectPlan.setStruid(newStruid);
					break;
				}
			}

			//修改下级结构ID
			List curr = findLineNextAllLayer(coll, struid);
			for(Object obj:curr){
				ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
				if(currentptlv.getOprStatus() != 3){
					String newEndStruid = currentptlv.getStruid().substring(struid.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(newStruid + newEndStruid);
				}
			}
			//修改下级结构ID - end

			//修改父节点叶子节点值
			final List parent_curr = ProjectMasterPlanMain.this.findLineNextAllLayer(coll, parentStruid);
			// If the old parent has no remaining live descendants, it becomes a leaf again.
			if(parent_curr.isEmpty()){
				for (Iterator<ProjectPlanLineVO> it = coll.iterator(); it.hasNext();) {
					ProjectPlanLineVO  line = it.next();
					if (line.getOprStatus() != 3 && line.getStruid().equals(parentStruid)) {
						line.setIsLeaf(true);
					}
				}
			}
		}
		addInitData("returnValue", true);
		this.initialDetail();
	}
	
	
	/**
	 * 计划行节点降级
	 * @throws BfpException
	 */
	public void demotionNode() throws BfpException {

		setUiEvent(true);

		ProjectPlanLineVO ptlv=(ProjectPlanLineVO) getCurrentDetailValueObject();
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		Collection coll=ptv.getProjectPlanLine();
		ProjectPlanLineVO projectPlanLine = null;
		String struid = ptlv.getStruid();
		// Demotion makes the node the last child of the sibling just before it.
		List<ProjectPlanLineVO> list = findLineNextLayer(coll, struid.substring(0,struid.length()-4));
		list = ScheduleManagerHelper.sortTreeDatas(list);
		String beforeStruid = "";
		// The loop stops at the current node, so projectPlanLine ends up as its preceding sibling.
		// It stays null when the node comes first.
		if(CollectionUtils.isNotEmpty(list)){
			for (int i = 0 ; i < list.size(); i++) {
				ProjectPlanLineVO line = list.get(i);
				if(line.getOid().equals(ptlv.getOid())){
					break;
				}
				projectPlanLine = line;
				beforeStruid = line.getStruid();
			}
		}


		String newStruid = "";
		List<ProjectPlanLineVO> beforelist = findLineNextLayer(coll, beforeStruid);
		beforelist = ScheduleManagerHelper.sortTreeDatas(beforelist);
		// If the preceding sibling already has children, the next struid after its last child is
		// used. Otherwise a first child struid is generated, and that sibling stops being a leaf.
		if(CollectionUtils.isNotEmpty(beforelist)){
			ProjectPlanLineVO line =  beforelist.get(beforelist.size()-1);
			newStruid = ScheduleManagerHelper.updateStruIdValue("" , line.getStruid() , 1);
		}else{
			newStruid = ScheduleManagerHelper.genStruID(ptv,projectPlanLine,"projectPlanLine");
			projectPlanLine.setIsLeaf(false);
		}

		// Unlike the upgrade, this loop does not break early, so every live line that shares the
		// oid is renamed.
		for (Iterator<ProjectPlanLineVO> it = coll.iterator(); it.hasNext();) {
			ProjectPlanLineVO projectPlan = it.next();
			if (projectPlan.getOprStatus() != 3 && projectPlan.getOid().equals(ptlv.getOid())) {
				projectPlan.setStruid(newStruid);
			}
		}

		//修改下级结构ID
		List curr = findLineNextAllLayer(coll, struid);
		for(Object obj:curr){
			ProjectPlanLineVO currentptlv = (ProjectPlanLineVO) obj;
			if(currentptlv.getOprStatus() != 3){

				String newEndStruid = currentptlv.getStruid().substring(struid.length(), currentptlv.getStruid().length());
				currentptlv.setStruid(newStruid + newEndStruid);
			}
		}

		addInitData("returnValue", true);
		this.initialDetail();
	}

	/**
	 * 根据struid查找其下级所有层
	 * @param projectPlanLines
	 * @param struid
	 * @return
	 */
	protected List findLineNextAllLayer(Collection projectPlanLines,String struid) {
		List list = new ArrayList();
		if(projectPlanLines!=null){
			Iterator<ProjectPlanLineVO> it = projectPlanLines.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO projectPlanLine = it.next();
				// A line is returned only if it lies strictly below struid (a longer, prefixed
				// struid) and is not deleted or excluded by status 7 or an operation status of 3.
				// An empty struid matches every live line.
				if(projectPlanLine.getStruid().length()>struid.length() && projectPlanLine.getStruid().substring(0,struid.length()).equals(struid)  && projectPlanLine.getOprStatus()!=3 && projectPlanLine.getStatus() != 7 && projectPlanLine.getOperationStatus() !=3){
					list.add(projectPlanLine);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 导入导出模板 - 获取需要排除的字段
	 * @return
	 */
	public Map<String, String[]> getExcelExceptMap() {
		// These are property codes left out of import and export for ProjectPlanLine. The map is
		// keyed by class code, and exportToExcelAll looks it up by mClass.getCode().
		final String[] except = {"planType","operationStatus","isLeaf","struid","code", "taskDuration","kpiGetScoreKPI","kpiScoreValue","taskGetScore","isKey","durationText","layerSum","projectPlanMasterOid","backFeedStatus","standardPeroidEmu","backFeedStatus","expecteEndDate","lastbackFeedDate","delay","classCode","taskSingleOid","whetherTemplate","project","master","backFeed","formationType"} ;
		Map map = new HashMap();
		map.put("ProjectPlanLine", except);
		return map;
	}


	/**
	 * 导入导出模板 - 获取需要包含的字段
	 * @return
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// These property codes are the ones that may appear in the import and export template,
		// keyed the same way as the exclusion map.
		final String[] except = { "index","isLeaf","struid","code","name","standard","duration","planBeginDate","planEndDate","projectPlanType","responsePeople","responseDepart","coorDepart","checkPerson","beforeTaxkCode","comPlanOutlineDetails","templateDuration","controlLevel","groupManagementNode","isMilestone","keyPath","autoPlan","progressStatus","progress","realBeginDate","realEndDate","finallyRemark"} ;
		Map map = new HashMap();
		map.put("ProjectPlanLine", except);
		return map;
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}

	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	@Override
	public void exportGrid() throws BfpException {
		super.exportGrid();
	}

	/**
	 * 只导出叶子节点
	 */
	@Override
	public void exportToExcelAll(MClass mClass, Collection datas)throws BfpException {
		// Only live leaf lines of the current plan type are exported. A HashSet drops duplicate
		// entries, but it loses order, which is why the data is sorted later.
		Collection datas_ = new HashSet();
		if(datas!=null && !datas.isEmpty()){
			Iterator it = datas.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				// An oprStatus of 0 is excluded here together with deleted lines.
				if(line.getOperationStatus()!=3 && line.getOprStatus()!=3  && getPlanTypeValue()==line.getPlanType() && line.isLeaf()  && line.getOprStatus()!=0){
					datas_.add(line);
				}
			}
		}

		if("true".equals(getParameter("exportAll"))){
			try {

				mClass.getName();
				List exportData = new ArrayList();
				String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
				String realPath=ServletActionContext.getServletContext().getRealPath("/");
				//导出文件路径
				File excelFile = new File(realPath+templateFilePath+File.separator+mClass.getCode()+"_data.xls");
				if(!excelFile.exists()){
					excelFile.createNewFile();
				}
				if(datas_!=null && datas_.size()>0){
					String orderby = getParameter("orderby");
					if(!StringUtils.isEmpty(orderby)){
						boolean desc = "true".equals(getParameter("desc"));
						// The data is copied into a list because the HashSet cannot be sorted in
						// place.
						datas_ = new ArrayList(datas_);
						CollectionUtils.sort((List) datas_, orderby,desc);
					}else{
						final String className1 = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
						// Detail value objects fall back to their index order when no sort column
						// is requested.
						if(ClassUtils.checkClassExtends(className1, "org.evlaren.core.vo.IDetailValueObject")){
							orderby="index";
							datas_ = new ArrayList(datas_);
							CollectionUtils.sort((List) datas_, orderby);
						}
					}

					for(Iterator it = datas_.iterator(); it.hasNext();){
						Object o = it.next();
						final IBfpValueObject bfpValueObject = (IBfpValueObject) o;
						if(bfpValueObject.getOprStatus() != 3){
							Map data = new HashMap();
							for (Iterator it1 = mClass.getMPropertyList().iterator(); it1.hasNext();) {

								MProperty mProperty = (MProperty) it1.next();
								Object value = null;
								final String propertyPath = mProperty.getCode();

								try {

									value = BeanUtils.getValue(bfpValueObject, propertyPath);
								}
								catch (Exception e) {
									value = "";
								}

								if(value == null || "".equals(value)){
									data.put(propertyPath, value);
								}else if(mProperty != null && mProperty.getMDataType()!=null&&mProperty.getMDataType().getMPrimitiveTypeCon()==8){
									File file = new File(value+"");
									data.put(propertyPath, file);
								}else if(propertyPath.equals("responsePeople") || propertyPath.equals("coorDepart") || propertyPath.equals("checkPerson") || propertyPath.equals("comPlanOutlineDetails")){
									String valueStr = "";

									Object obj = null;
									try {
										obj = Ognl.getValue(propertyPath, bfpValueObject);
									}
									catch (OgnlException e) {
										e.printStackTrace();
									}
									List<Object> objects = new ArrayList<Object>();
									Set<Object> object = (Set<Object>) obj;
									if(object != null && !object.isEmpty()){
										for(Object obj_:object){
											objects.add(obj_);
										}
									}
									CollectionUtils.sort(objects);
									for(Object obj_:objects){
										Object values = BeanUtils.getValue(obj_, "name");
										valueStr = valueStr + (String)values + ",";
									}
									if(StringUtils.isNotEmpty(valueStr)){
										valueStr = valueStr.substring(0, valueStr.length()-1);
									}
									data.put(propertyPath, valueStr);
								}else{
									data.put(propertyPath, value);
								}
							}
							exportData.add(data);

						}
					}
				}
				exportDataToExcelAll(exportData);
				Map ExceptMap = getExcelExceptMap();
				String except_all[] = ExceptMap==null?null:(String[]) ExceptMap.get(mClass.getCode());
				Map includeMap  = getExcelIncludeMap();
				String include_all[] = includeMap==null?null:(String[]) includeMap.get(mClass.getCode());
				exportToExcelAll(mClass,exportData,excelFile,include_all,except_all);
				addInitData("exportFilePath", excelFile.getName());
			}
			catch (IOException e) {
				e.printStackTrace();
				// The failure is rethrown with the cause of the IOException rather than the
				// IOException itself.
				throw new BfpException(e.getMessage(), e.getCause());
			}
		}else{
			// Without exportAll, the filtered leaf set is passed to the default export.
			super.exportToExcelAll(mClass, datas_);
		}
	}


}
