package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain{

	public void movePlanNode() throws BfpException{
		this.setUiEvent(true);
		
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO)this.getCurrentDetailValueObject();
	    ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO)this.getValueObject();
		String struid = ptlv.getStruid();
		String code = ptlv.getTaskCode();
		
		ProjectPlanTemplateLineVO targetTemplateLineVO = null;// 需要移动的相邻目标
		
		if(!"".equals(struid)){
			Collection coll = ptv.getProjectPlanTemplateLine();
			
			// Struids are built from 4-character segments per level, so dropping the last 4 gives
			// the parent, e.g. "00010003" → "0001". The siblings of the current line are found
			// under that parent.
			List list = findLineNextLayer(coll,struid.substring(0, struid.length()- 4));
			// Sorting by struid puts the siblings in their displayed order, so index±1 is the
			// neighbour above or below.
			list = sortTreeDatas(list);
			
			int index = list.indexOf(ptlv);// 当前序号位置
			
			String struidStr = "";
			String codeStr = "";
			// The last sibling cannot move down and the first cannot move up. In those cases
			// nothing is changed, but the detail is still refreshed.
			if(index != list.size()-1 && "moveDown".equals(moveType)){// 向下移动
				// 构造新的当前数据
				targetTemplateLineVO = (ProjectPlanTemplateLineVO)list.get(index+1);
				struidStr = targetTemplateLineVO.getStruid();
				codeStr = targetTemplateLineVO.getTaskCode();
				
				// The current line and its neighbour swap struids. The neighbour takes the old
				// struid a few lines below.
				for (Object obj:list){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					if(oid.equals(currentptlv.getOid())){
						currentptlv.setStruid(struidStr);
					}
				}
				
				// 构造新的目标数据
				targetTemplateLineVO.setStruid(struid);
				
				// The old struid and the neighbour's struid are siblings and so have equal length.
				// That is what makes the prefix cut below correct: only the leading segment of
				// each descendant is replaced, and deeper segments are kept.
				List dir = findLineNextAllLayer(coll,struidStr);
				List curr = findLineNextAllLayer(coll,struid);
				
				for (Object obj:dir){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					// Swap the first struid.length() characters for the new prefix, e.g.
					// "00010002xxxx" → "00010001xxxx".
					String newStruid = currentptlv.getStruid().substring(struid.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(struid+newStruid);
				}
				for (Object obj:curr){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					String oldId = currentptlv.getStruid();
					findLineNextLayer(coll,oldId);
					String newStruid = currentptlv.getStruid().substring(struidStr.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(struidStr+newStruid);
				}
			}
			else if(index !=0 && "moveUp".equals(moveType)){// 向上移动
				// 构造新的当前数据
				targetTemplateLineVO = (ProjectPlanTemplateLineVO)list.get(index-1);
				struidStr = targetTemplateLineVO.getStruid();
				codeStr = targetTemplateLineVO.getTaskCode();
				
				for (Object obj:list){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					if(oid.equals(currentptlv.getOid())){
						currentptlv.setStruid(struidStr);
					}
				}
				
				// 构造新的目标数据
				targetTemplateLineVO.setStruid(struid);
				
				List dir = findLineNextAllLayer(coll,struidStr);
				List curr = findLineNextAllLayer(coll,struid);
				
				for (Object obj:dir){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					String newStruid = currentptlv.getStruid().substring(struid.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(struid+newStruid);
				}
				for (Object obj:curr){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					String oldId = currentptlv.getStruid();
					findLineNextLayer(coll,oldId);
					String newStruid = currentptlv.getStruid().substring(struidStr.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(struidStr+newStruid);
				}
			}
			
		}
		
		this.addInitData("returnValue", true);
		this.initialDetail();
	}
	
	/*
	 * 递归更新子集数据
	 */
	public void planNodeRecursive(Collection coll,String curStruid,String tarStruid){
		List list = findLineNextLayer(coll, curStruid);
		for (Object obj:list){
			ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
			List list2 = findLineNextLayer(coll,currentptlv.getStruid());
			if(list2 != null && list2.size()>0){
				planNodeRecursive(coll,currentptlv.getStruid(),tarStruid);
			}else{
				String newStruid = currentptlv.getStruid().substring(tarStruid.length(), currentptlv.getStruid().length());
				currentptlv.setStruid(tarStruid+newStruid);
			}
		}
	}
	
	/**
	 * Sorts the list in place by the struid string, so parents come before their children. A null
	 * list is returned as is.
	 */
	protected List sortTreeDatas(List treeDatas){
		if (treeDatas == null)
			return treeDatas;
		CollectionUtils.sort(treeDatas, "struid");
		return treeDatas;
	}
	
	/**
	 * 获取表格语意对像
	 * @param property String 属性路径
	 * @return MUIItem 表格语意对像
	 * @throws BfpException
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		// 进行个性化设置
		if ("projectPlanTemplateLine".equals(property)) {
			try {
				// Works on a copy, so these width and column changes affect only this table and
				// not the item returned by super.
				tableItem = (MUIItem) tableItem.clone();
				List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
				
				ProjectPlanTemplateVO currentptlv = (ProjectPlanTemplateVO)this.getValueObject();
				CompanyVO company = currentptlv == null ? this.getCompany() : currentptlv.getCompany();// 组织
				// When the setting is true and a template is loaded, the feedbackNode column is
				// hidden as well.
				boolean planFeedbackMethod = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("planFeedbackMethod", company, null);
				
				
				
				for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
					if (item != null) {
						String valueName = item.getMProperty().getCode();
						
						if("index".equals(valueName)){
							// A width of 0 hides the column. The raw index is replaced by the
							// indexstr column added below.
							item.setWidth(0);
						}
						
						else if("taskCode".equals(valueName)){
							item.setWidth(200);
						}
						
						else if("standardPeroidEmu".equals(valueName)){
							item.setWidth(0);
						}
						
						else if("beforeTaxkCode".equals(valueName)){
							// The raw beforeTaxkCode column is hidden in favour of
							// beforeTaxkCode2, which is added below at sequence 45.
							item.setWidth(0);
						}
						
						else if("feedbackNode".equals(valueName) && currentptlv != null && planFeedbackMethod){
							item.setWidth(0);
						}
						
						
					}
				}
				
				// Adds a right-aligned "序号" column at table sequence 1, read from
				// addInfo.indexstr.
				MSubPropertyItem index = (MSubPropertyItem)Jacksons.toObj("{propertyPath:'addInfo.indexstr',name:'indexstr',label:'序号',width:40,tableSeqNo:1,align:'right',mproperty:{code:'indexstr'}}", MSubPropertyItem.class);
				subPropertyItemList.add(index);
				
				MSubPropertyItem beforeTaxkCode2 = (MSubPropertyItem)Jacksons.toObj("{propertyPath:'addInfo.beforeTaxkCode2',name:'beforeTaxkCode2',label:'前置任务',width:120,tableSeqNo:45,mproperty:{code:'beforeTaxkCode2'}}", MSubPropertyItem.class);
				subPropertyItemList.add(beforeTaxkCode2);
				
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}

		}
		return tableItem;
	}
	
	/**
	 * 获取projectPlanTemplateLine的前置任务
	 * 前置任务：序号+关系+延时
	 */
	public String getBeforeTaxkCodeByLine(ProjectPlanTemplateLineVO line){
		String frontCode = "";
		Collection coll = line.getFrontTaskLine();
		StringBuffer sb = new StringBuffer();
		if(coll != null){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				FrontTaskLineVO frontTaskLine = (FrontTaskLineVO)it.next();
				if(frontTaskLine.getPlanTemplateLine() != null){
					sb.append(frontTaskLine.getPlanTemplateLine().getIndex()); // 序号
				}
				String code = TaskLinkTypeCon.getTypeCode(frontTaskLine.getFrontType()); // 前置关系
				sb.append(code);
				String timeStr = frontTaskLine.getDelayTime() < 0 ? (frontTaskLine.getDelayTime() + "") : (frontTaskLine.getDelayTime() == 0 ? "" : ("+"+frontTaskLine.getDelayTime())); // 延时
				sb.append(timeStr);
				sb.append(",");
			}
		}
		
		if(sb.toString() != null && sb.toString().length() > 0){
			// Drops the trailing comma left by the loop.
			frontCode = sb.toString().substring(0,sb.toString().length()-1);
		}
		
		return frontCode;
	}
	
	@Override
	public void removeDetail() throws BfpException {
		this.setUiEvent(true);
		
		// 获取当前实体
		ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO)this.getCurrentDetailValueObject();
		
		// 获取主体实体
		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO)this.getValueObject();
		
		// 获取所有明细数据
		Collection coll = ptv.getProjectPlanTemplateLine();
		
		// 获取子集数据
		List<ProjectPlanTemplateLineVO> list = findLineNextAllLayer(coll, ptlv.getStruid());
		
		// 当前数据一同删除
		list.add(ptlv);
		
		list = sortTreeDatas(list);
		
		String sql = "";
		
		// 删除前置任务
		List lists = new ArrayList(coll);
		// 获取移除当前节点的总集合
		lists.removeAll(list);
		for(int i = 0 ; i < lists.size() ; i++){
			ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)lists.get(i);
			Collection tasks = line.getFrontTaskLine();
			if(tasks != null){
				Iterator it = tasks.iterator();
				while (it.hasNext()) {
					FrontTaskLineVO frontLine = (FrontTaskLineVO)it.next();
					if(frontLine.getPlanTemplateLine() != null){
						String frontOid = frontLine.getPlanTemplateLine().getOid();
						Object object = CollectionUtils.fetchFirst(list, "'"+frontOid+"'.equals(oid)"
								);
						if(object != null){
							frontLine.setOprStatus((short) 3);
						}
					}
				}
			}
		}
		
		// 删除前先更新父类 leaf 属性
		if(ptlv.getStruid().length() > 4){
			String parentStruid = ptlv.getStruid().substring(0,ptlv.getStruid().length()-4);
			List parents = findLineNextLayer(coll, parentStruid);
			// If the parent's only child is the line being removed, the parent becomes a leaf.
			if(parents != null && parents.size() == 1){
				Object object = CollectionUtils.fetchFirst(coll, "'"+parentStruid+"'.equals(struid)");// 父节点
				if(object != null){
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)object;
					line.setLeaf(true);
				}
			}
		}
		
		// 数据修改状态
		for(int i = 0 ; i < list.size() ; i++){
			ProjectPlanTemplateLineVO line = list.get(i);
			// The current line is left for super.removeDetail; only its descendants are marked
			// with status 3 here.
			if(!line.getOid().equals(ptlv.getOid())){
				line.setOprStatus((short) 3);
			}
		}
		
		super.removeDetail();
	}
	
	
	public void checkRemoveDetail() throws BfpException {
		this.setUiEvent(true);
		
		String result = "";
		// 判断是否存在后置依赖，提示用户可以删除或取消操作
		// 父类节点和子节点操作，一同提示
		
		String oid = this.getParameter("oid");
		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO)this.getValueObject();
		
		if(ptv != null && oid != null && 
				ptv.getProjectPlanTemplateLine() != null && !ptv.getProjectPlanTemplateLine().isEmpty()){
			
			ProjectPlanTemplateLineVO planline = (ProjectPlanTemplateLineVO)this.getCurrentDetailValueObject();
			
			if(planline != null){
				Collection<ProjectPlanTemplateLineVO> coll = ptv.getProjectPlanTemplateLine();
				
				Iterator it = coll.iterator();
				while(it.hasNext()){
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
					// Lines already marked with status 3 are skipped, so links from removed lines
					// are not reported.
					if(line != null && !line.getOid().equals(planline.getOid()) 
							&& line.getOprStatus() != 3
							&& line.getFrontTaskLine() != null && !line.getFrontTaskLine().isEmpty()){
						boolean flag = false;
						Collection<FrontTaskLineVO> FrontTaskLines = line.getFrontTaskLine();
						Iterator FrontTaskLines_it = FrontTaskLines.iterator();
						while(FrontTaskLines_it.hasNext()){
							FrontTaskLineVO FrontTaskLine = (FrontTaskLineVO)FrontTaskLines_it.next();
							if(FrontTaskLine != null && FrontTaskLine.getPlanTemplateLine() != null){
								String lineOid = FrontTaskLine.getPlanTemplateLine().getOid();
								if(lineOid.equals(planline.getOid())){
									flag = true;
									break;
								}
							}
						}
						if(flag){
							result += line.getTaskCode()+" ："+line.getTaskName()+",</br>";
						}
					}
				}
			}
			
		}
		
		if(result != null && !StringUtils.isEmpty(result)){
			// Removes the trailing ",</br>", which is 6 characters long.
			result = result.substring(0,result.length()-6);
		}
		
		this.addInitData("returnValue", result);
		
	}
	
	/**
	 * 检测项目计划模板（或其明细）是否已被已提交的项目计划或月度计划调整引用，
	 * 返回引用的名称列表，供删除时提示
	 */
	public void checkRemoveProjectPlanTemplateLine() throws BfpException {
		this.setUiEvent(true);
		String result = "";
		String oid = this.getParameter("oid");
		// A non-empty checkType means the whole template is checked against project plans that
		// cite it as their origin. Otherwise a single line, identified by oid, is checked.
		String checkType = this.getParameter("checkType")==null?"":this.getParameter("checkType");
		if(StringUtils.isNotEmpty(oid)&&StringUtils.isNotEmpty(checkType)){
			//删除项目计划大节点，检测项目直接提交项目计划
			String sql = " select p.fName from tProjectPlan t"
					+ " left join TPROJECT p on p.fOid = t.FPROJECT "
					+ " where t.fStatus in (2,3) and t.FwhetherTemplate=1 and t.fOrginRelease is not null and t.fOrginRelease = '"+oid.replace("'", "''")+"' "
					+ " group by p.fName ";
			List list = this.findBySQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				Iterator it = list.iterator();
				while(it.hasNext()){
					List l = (List)it.next();
					if(CollectionUtils.isNotEmpty(l)){
						// Project names are returned as "[A],[B]" with the trailing comma removed.
						result += "["+l.get(0)+"],";
					}
				}
				if(StringUtils.isNotEmpty(result)){
					result = result.substring(0, result.length()-1);
				}
			}
		}else{
			ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO)this.getValueObject();
			if(StringUtils.isNotEmpty(oid)&&ptv!=null&&CollectionUtils.isNotEmpty(ptv.getProjectPlanTemplateLine())){
				//删除项目计划具体节点，检测项目直接提交项目计划
				String sql = " select p.fName  from tProjectPlan t"
						+ " left join TProjectPlanLine line on line.fParent = t.fOid"
						+ " left join TPROJECT  p on p.fOid = t.FPROJECT"
						+ " where t.fStatus in (2,3) and t.FwhetherTemplate=1 and line.fSrcVoucherLineOid is not null and line.fSrcVoucherLineOid = '"+oid.replace("'", "''")+"' "
						+ " group by p.fName ";
				List list = findBySQL(sql);
				if(CollectionUtils.isNotEmpty(list)){
					Iterator it = list.iterator();
					while(it.hasNext()){
						List l = (List)it.next();
						if(CollectionUtils.isNotEmpty(l)){
							result += "["+l.get(0)+"],";
						}
					}
					if(StringUtils.isNotEmpty(result)){
						result = result.substring(0, result.length()-1);
					}
				}
				//删除项目计划具体节点，检测月度计划调整
				if(StringUtils.isEmpty(result)){
					// Matches adjustment lines that are not in status 3 and whose parent has
					// status 1–3, through the task of the plan line generated from this template
					// line. The subquery uses "=", so it expects at most one such task.
					sql = " select fname from TMonthPlanAdjustLine where foperationStatus <> 3 "
					+" and fParent in ( select foid from tMonthPlanAdjust where fstatus in(1,2,3)) "
					+" and ftaskSingleOid =( select line.ftaskSingleOid  from TProjectPlanLine line"
					+" left join tProjectPlan t on t.fOid = line.fParent"
					+" left join TPROJECT p on p.fOid = t.FPROJECT"
					+" where t.fStatus in(2,3) and t.FwhetherTemplate=1 and line.fSrcVoucherLineOid is not null and line.fSrcVoucherLineOid = '"+oid.replace("'", "''")+"')";
					list = findBySQL(sql);
					if(CollectionUtils.isNotEmpty(list)){
						Iterator it = list.iterator();
						while(it.hasNext()){
							List l = (List)it.next();
							if(CollectionUtils.isNotEmpty(l)){
								result += "["+l.get(0)+"],";
							}
						}
						if(StringUtils.isNotEmpty(result)){
							result = result.substring(0, result.length()-1);
						}
					}
				}
			}
		}
		this.addInitData("returnValue", result);
	}

	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		
		ProjectPlanTemplateLineVO planTemplateLine = (ProjectPlanTemplateLineVO) this.getCurrentDetailValueObject();
		if (StringUtils.isNotEmpty(planTemplateLine.getDurationText())) {
			// Strips the "天/层" unit suffix from the duration text. The modified line is then
			// registered and sent back as the operated detail.
			planTemplateLine.setDurationText(planTemplateLine.getDurationText().replace("天/层", ""));
		}
		this.enrollOprDetailValueObject(planTemplateLine);
		this.addInitData("oprDetailValueObject", planTemplateLine);
	}

	@Override
	public void initData(MAction action) throws BfpException{
		super.initData(action);
	}
	
	@Override
	public void initialData() throws BfpException{
		super.initialData();
		List list = (List)this.findValue("model.specializedPlanType");
		// Filtering applies only when the projectPlanTemplateLine table is requested and plan type
		// nodes already exist.
		if(list != null && !list.isEmpty() && this.getParameter("property") != null && this.getParameter("property").equals("projectPlanTemplateLine")){
			// Defaults to plan type "1" unless the activity context supplies a non-empty
			// changeMasterORspecial.
			String plantype = String.valueOf(1);
			if(this.getBfpActivityContext().get("changeMasterORspecial") != null && StringUtils.isNotEmpty(this.getBfpActivityContext().get("changeMasterORspecial").toString())){
				plantype = this.getBfpActivityContext().get("changeMasterORspecial").toString();
			}
			
			List rs = new ArrayList();
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(plantype, String.class));
			List list_td = (List)InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
			if(list_td != null && !list_td.isEmpty()){
				for (Iterator ita = list_td.iterator(); ita.hasNext();) {
					SpecializedPlanTypeVO value = (SpecializedPlanTypeVO)ita.next();
					for (Iterator it = list.iterator(); it.hasNext();) {
						Node node=(Node)it.next();
						// Keeps only the nodes whose key matches a returned plan type oid. The
						// result follows the order of list_td, and a node is added once for each
						// matching plan type.
						if(node.getKey().equals(value.getOid())){
							rs.add(node);
						}
					}
				}
			}
			this.addInitData("specializedPlanType",rs);
		}
	}

}
