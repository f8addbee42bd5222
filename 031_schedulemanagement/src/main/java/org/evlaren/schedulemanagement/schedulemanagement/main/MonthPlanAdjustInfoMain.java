package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBaseReviewVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain {
	
	public String getDetailProperty() {
		return "monthPlanAdjustLine,attachments" ;
	}
	
	public String getEditDetailProperty() {
		return "monthPlanAdjustLine,attachments";
	}
	
	BfpQueryMain queryMain = null ;
	@Override
	public IBfpQueryMain getQueryMain(){
		if(queryMain == null){
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme ms = null;
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					Iterator it = qdps.iterator();
					while(it.hasNext()){
						MQueryDataParam m = (MQueryDataParam)it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					
					Set mdp = null;
					
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						ms = (MQueryScheme)m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e1) {
						e1.printStackTrace();
					}
					Iterator iter = null;
					if(ms!=null){
						iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
					}
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					List list = new ArrayList() ;
					while(iter!=null&&iter.hasNext()){
						MQueryCondition mQueryCondition = (MQueryCondition) iter.next();
						if(mQueryCondition!=null&&"status".equals(mQueryCondition.getPropertyPath())
								&&!"7".equals(maps.get(mQueryCondition.getOid())+""))
						{
							customWhere+=" and MonthPlanAdjustVO.status <> 7";
						}
					}
					
					getBfpActivityContext().put("customWhere_page", customWhere) ;
					ms.setValue("customWhere", customWhere);
					
					String property = getParameter("property") ;
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null)
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page")) ;
					
					mQueryData.setMQueryScheme(ms) ;
					mQueryData.setMQueryDataParams(mdp);
					
					return super.getQueryDataList(mQueryData);
				}
			} ;
		}
		
		return queryMain;
	}
	
	public List find(MQueryScheme qs) throws BfpException {
		List list = super.find(qs);
		return list ;
	}
	
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			MonthPlanAdjustVO vo = (MonthPlanAdjustVO)getValueObject();
			getBfpActivityContext().put("ImportRealPlanDatelineoids", vo.getImportRealPlanDatelineoids()) ;
			
			String staffStr = getResponseDepartPeople(vo.getResponseDepart());
			addInitData("responseDepartPeople", staffStr) ;
			
			CompanyVO company = vo==null?null:vo.getCompany()==null?getCompany():vo.getCompany() ;
			String monthPlanImportRule = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthGenerate", company, null))?"2":"1" ;
			addInitData("monthPlanImportRule", monthPlanImportRule);
			if(vo.getAddInfo("errmessage")!=null)
				addInitData("errmessage", vo.getAddInfo("errmessage")) ;
			Boolean evaluationDepartment = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", getCompany(), null);
			addInitData("evaluationDepartment", evaluationDepartment);
			
			Boolean loopPeopleDisplay = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanCheckEvaluation", company, null);
			addInitData("loopPeopleDisplay", loopPeopleDisplay);
			
			Boolean autoPlanDelete = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("autoPlanDelete", company, null);
			addInitData("autoPlanDelete", autoPlanDelete);
		}
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("importPlanByExcelFile")){
			return ;
		}
		if("split".equals(action.getCode())){
			return ;
		}
		
		if("create".equals(action.getCode())||"modify".equals(action.getCode())||
				"showInformation".equals(action.getCode())||"selectShowInformation".equals(action.getCode())||
				"copy".equals(action.getCode())||"insertGeneratePlan".equals(action.getCode())||
				"refreshDetail".equals(action.getCode())||"displayPlan".equals(action.getCode())){
			getListMenuName((MonthPlanAdjustVO)getValueObject());
			addInitData("useWeight", true) ;
		}
		
		super.execAction(action);
		
		if("create".equals(action.getCode())||"modify".equals(action.getCode())||"copy".equals(action.getCode())
				||"showInformation".equals(action.getCode())||"selectShowInformation".equals(action.getCode())){
			MonthPlanAdjustVO vo = (MonthPlanAdjustVO) getValueObject() ;
			initDeletePreviousList(vo) ;
		}
	}
	
	public void initDeletePreviousList(MonthPlanAdjustVO vo) throws BfpException{
		if(vo==null||StringUtils.isEmpty(vo.getDeletePreviousList())) return ;
		
		Collection lines = vo.getMonthPlanAdjustLine() ;
		
		if(lines==null){
			lines = new HashSet();
			vo.setMonthPlanAdjustLine(lines) ;
		}
		
		// quotes are doubled so the oid list cannot break out of the HQL literal
		List deletes = findByHQL(" from MonthPlanAdjustLineVO where oid in ('"+vo.getDeletePreviousList().replace("'", "''").replaceAll(",", "','")+"')") ;
		
		if(deletes!=null){
			Iterator it = deletes.iterator() ;
			while(it.hasNext()){
				MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) it.next() ;
				try {
					MonthPlanAdjustLineVO n = (MonthPlanAdjustLineVO) l.clone() ;
					n.setOid(StringUtils.gennerateCode()) ;
					n.setOperationStatus((short)3) ;
					n.setOprStatus((short)1);
					n.setSrcVoucherLineOid(l.getOid()) ;
					
					//设置上级任务
					MonthPlanAdjustLineVO parent = (MonthPlanAdjustLineVO) CollectionUtils.fetchFirst(lines, "struId!=null&&struId.equals('"+n.getStruId().substring(0,4)+"')") ;
					if(parent!=null){
						n.setSuperiorTask(parent.getOid()) ;
						n.setSuperiorTaskName(parent.getName()) ;
					}
					
					n.setParent(vo) ;
					lines.add(n) ;
					
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	public void initial() throws BfpException {
		getListMenuName(null);
		super.initial();
	}
	
	@Override
	protected List getTableTitle(MQueryScheme qs) throws BfpException {
		List vtt = super.getTableTitle(qs) ;
		Boolean evaluationDepartment = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", getCompany(), null);
		int i = 0 ;
		int index = 0 ;
		for (Iterator it = vtt.iterator(); it.hasNext();) {
			TableTitle tt = (TableTitle) it.next();
			i++;
			if(evaluationDepartment){
				if("selfScore".equals(tt.getName())||
						"checkScore".equals(tt.getName())||
						"managerScore".equals(tt.getName())||
						"score".equals(tt.getName())){
					tt.setWidth(0);
				}
			}else{
				if("taskScore".equals(tt.getName())||
						"monthlyCompletion".equals(tt.getName())){
					tt.setWidth(0);
				}
			}
			if("taskScore".equals(tt.getName()))
				index = i ;
		}
		if(evaluationDepartment&&"MonthPlanAdjustQuery".equals(qs.getCode())){
			TableTitle tt = new TableTitle() ;
			tt.setDisplay("本月得分");
			tt.setName("addInfo.taskGetScore");
			tt.setWidth(80);
			tt.setAlign("right");
			vtt.add(index, tt);
			
			tt = new TableTitle() ;
			tt.setDisplay("本月扣分");
			tt.setAlign("right");
			tt.setName("addInfo.taskNoScore");
			tt.setWidth(80);
			vtt.add(index+1, tt);
		}
		
		return vtt ;
	}
	
	@Override
	public List getCurrentActionList(String property) {
		List l = super.getCurrentActionList(property);
		List list = new ArrayList();
		String settings = getParameter("settings");
		if(StringUtils.isNotEmpty(settings)&&"true".equals(settings)){
			for (Iterator it = l.iterator(); it.hasNext();) {
				MActivityAction a = (MActivityAction) it.next();
				try {
					MActivityAction action = (MActivityAction) a.clone() ;
					list.add(action) ;
					String code = a.getMAction().getCode() ;
					if(!"monthPlanAdjustLine_settings".equals(code)){
						action.setPermission(false);
					}
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			return list ;
		}
		
		return l;
	}
	
	public void getListMenuName(MonthPlanAdjustVO newVo) throws BfpException{
		Collection list = getMActivity().getMActivityActionList() ;
		for (Iterator it = list.iterator(); it.hasNext();) {
			List menuList = new ArrayList() ;
			MActivityAction actionMenu = (MActivityAction) it.next();
			String code = actionMenu.getMAction().getCode() ;
			if("monthPlanAdjustLine_adjustNode".equals(code)){
				addInitData(code+"MenuList", "true");
				menuList.add(new Node("1","上移")) ;
				menuList.add(new Node("2","下移")) ;
				addInitData(actionMenu.getMAction().getCode()+"Lists", menuList);
			}else if("monthPlanAdjustLine_create".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "100");
				menuList.add(new Node("1","新建")) ;
				menuList.add(new Node("2","之前插入")) ;
				menuList.add(new Node("3","之后插入")) ;
				menuList.add(new Node("4","单分解选中任务")) ;
				menuList.add(new Node("5","多分解选中任务")) ;
				addInitData(actionMenu.getMAction().getCode()+"Lists", menuList);
			}else if("monthPlanAdjustLine_settings".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "125");
				menuList.add(new Node("1","批量设置-责任人")) ;
				menuList.add(new Node("3","批量设置-检查人")) ;
				menuList.add(new Node("4","批量设置-配合部门")) ;
				String setting = getParameter("settings");
				if(setting==null&&!"true".equals(setting)){
					Object obj = CollectionUtils.fetchFirst(list, "mAction.code.equals('monthPlanAdjustLine_unRemove')&&permission==true") ;
					if(obj!=null){
						menuList.add(new Node("5","批量设置-启动任务")) ;
						menuList.add(new Node("6","批量设置-取消任务")) ;
					}
				}
				Boolean loopPeople = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanCheckEvaluation", newVo==null?getCompany():newVo.getCompany(), null);
				if(loopPeople)
					menuList.add(new Node("loopPeople","批量设置-环评人")) ;
				Boolean managePeople = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanManagerEvaluation", newVo==null?getCompany():newVo.getCompany(), null);
				if(managePeople)
					menuList.add(new Node("managePeople","批量设置-考评人")) ;
				addInitData(actionMenu.getMAction().getCode()+"Lists", menuList);
			}
			
		}
	}
	
	public List findByHQL(String hql) throws BfpException {
		List paramList = new ArrayList() ;
		ServiceParam param = new ServiceParam() ;
		param.setParam(hql) ;
		param.setParamType(String.class) ;
		paramList.add(param) ;
		List result = (List)InvokeCtrlService("findByHQL", paramList) ;
		return result ;
	}
	
	public List findBySQL(String sql) throws BfpException {
		List paramList = new ArrayList() ;
		ServiceParam param = new ServiceParam() ;
		param.setParam(sql) ;
		param.setParamType(String.class) ;
		paramList.add(param) ;
		List result = (List)InvokeCtrlService("findBySQL", paramList) ;
		return result ;
	}
	
	public void startScore() throws BfpException{
		setUiEvent(true) ;
		
		String result = "true";
		String oids = getParameter("oid") ;
		// quotes are doubled so the oid list cannot break out of the HQL literal
		if(oids!=null)
			oids = oids.replace("'", "''").replaceAll(",", "','") ;
		List ls = findByHQL(" from MonthPlanAdjustVO where oid in ('"+oids+"')") ;
		String exceptions = "";
		if(ls!=null&&!ls.isEmpty()){
			for (Iterator it = ls.iterator(); it.hasNext();) {
				MonthPlanAdjustVO vo = (MonthPlanAdjustVO) it.next();
				if(vo!=null){
					if(vo.getStatus()!=3){
						exceptions+=vo.getPlanYear()+"年"+vo.getPlanMonth()+"月"+vo.getResponseDepart().getName()+"部门计划非有效状态，不能发起考评！<br>";
					}
					List checkPlans = findByHQL(" from CheckPlanVO where planOid='"+vo.getOid()+"' and status<>7");
					if(checkPlans!=null&&!checkPlans.isEmpty()){
						exceptions+=vo.getPlanYear()+"年"+vo.getPlanMonth()+"月"+vo.getResponseDepart().getName()+"部门计划已经发起过考评，请核实！<br>";
					}
				}
			}
			if(!StringUtils.isEmpty(exceptions)){
				throw new BfpException(exceptions); 
			}
			for(Iterator it1 = ls.iterator();it1.hasNext();){
				MonthPlanAdjustVO vo = (MonthPlanAdjustVO)it1.next();
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo, IBaseReviewVO.class));
				splist.add(new ServiceParam((short)4,short.class));
				result = (String)InvokeCtrlService("generateCheckPlan",splist);
			}
		}
		addInitData("returnValue", result) ;
	}
	
}
