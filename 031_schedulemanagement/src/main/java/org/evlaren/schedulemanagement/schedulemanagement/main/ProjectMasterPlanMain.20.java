package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletResponse;
import net.sf.mpxj.ProjectFile;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.office.utils.POIProject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DefaultCalendarVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.StaffVO;

public class  ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {

	public int number =0;

	/**
	 * 判定
	 */
	public void checkOne(){
		this.setUiEvent(true);
		String weight=getParameter("weight");
		BigDecimal b = BigDecimal.valueOf(Double.parseDouble(weight));
		BigDecimal bi = b.setScale(2);
		boolean   isOne = true;
		addInitData("returnValue", isOne);
	}
	/**
	 * 判定计划状态
	 * 
	 */
	public void checkPlanOne() {
		this.setUiEvent(true);
		boolean   isOne = true;
		addInitData("returnValue", isOne);
	}
	/**
	 * 传入项目,得到加载的日历项目情况
	 */
	@SuppressWarnings("unchecked")
	public  List projectCalendarList(ProjectVO pvo) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(pvo);
		param.setParamType(ProjectVO.class);
		paramList.add(param);
		List projectCalendarList =(List) InvokeCtrlService(
			"findByCalendarProject", paramList);
		return projectCalendarList;
	}
	/**
	 * 传入项目，得到默认日历
	 */
	public String defaultCalendar(ProjectVO pvo) throws BfpException{
		String  defaultCalendar = "";
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(pvo);
		param.setParamType(ProjectVO.class);
		paramList.add(param);
		List projectCalendarList =(List) InvokeCtrlService(
			"findDefaultCalByProject", paramList);
		DefaultCalendarVO defaultCal = (DefaultCalendarVO)(projectCalendarList.size()>0?projectCalendarList.get(0):null);
		if(defaultCal!=null){
			defaultCalendar = defaultCal.getWeekday();
		}
		return defaultCalendar;
	}
	
	/**
	 * 通过序列化做深拷贝
	 */
	public Object deepClone(Object src) throws CloneNotSupportedException {
		Object o = null;
		try {
			if (src != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(src);
				oos.close();
				ByteArrayInputStream bais = new ByteArrayInputStream(baos
						.toByteArray());
				ObjectInputStream ois = new ObjectInputStream(bais);
				o = (Object)ois.readObject();
				ois.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} 
		return o;
	}
	/**
	 * 递归给子的赋予相关属性
	 * 
	 * @param baseLineValueObject
	 * @throws BfpException
	 */
	public void copyLine(IBfpValueObject baseLineValueObject)
			throws BfpException {
		try {
			if (!(baseLineValueObject instanceof IHdVO)
					|| baseLineValueObject == null)
				return;
			Map allDetail = ((IHdVO) baseLineValueObject).getAllDetail();
			if (allDetail == null)
				return;
			Iterator iterator = allDetail.entrySet().iterator();
			do {
				if (!iterator.hasNext())
					break;
				java.util.Map.Entry entry = (java.util.Map.Entry) iterator
						.next();
				Collection detailFather = (Collection) entry.getValue();
				if (detailFather == null)
					continue;
				java.util.Iterator iterator1 = detailFather.iterator();
				while (iterator1.hasNext()) {
					IDetailValueObject detailValueObject = (IDetailValueObject) iterator1
							.next();
					String oid = (String) getServiceInvoker()
							.servcieInvoker("ProjectMasterPlan",
									"getAutoGenerateId", null);
					detailValueObject.setOid(ObjectIdGenerator
							.generateId(ServiceContext._singleton()
									.getConnection(getLoginNo())));
					org.apache.commons.beanutils.BeanUtils.setProperty(detailValueObject, "parent",
							baseLineValueObject);
					detailValueObject.setOprStatus((short) 1);
					((IHdVO) baseLineValueObject).addLine((String) entry
							.getKey(), detailValueObject);
					copyLine(detailValueObject);
				}
				continue;
			} while (true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/*
	 * 把所有子集基本行全部标记为删除操作
	 */
	public void removeAllDetail(IBfpValueObject valueobject) {
		Map valueobjectMap = ((IHdVO)valueobject).getAllDetail();
		if(valueobjectMap==null)return;
		Iterator iter = valueobjectMap.entrySet().iterator();
		while(iter.hasNext()){
			java.util.Map.Entry entry = (java.util.Map.Entry)iter.next();
			Collection detailLine = (Collection)entry.getValue();
			if(detailLine==null)continue;
			Iterator itor = detailLine.iterator();
			while(itor.hasNext()){
				IDetailValueObject valueObject = (IDetailValueObject)itor.next();
				if(valueObject.getOprStatus()==1){
					itor.remove();
				}else{
					deleteOprStatus(valueObject);
				}
			}
		}
	}
	public void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);
		Map map = valueObject.getLines();
		if(map == null || map.isEmpty())
			return;
		String linePropertyCode;
			for(Iterator i = map.keySet().iterator(); i.hasNext(); deleteLinePropertyOprStatus(valueObject,linePropertyCode))
				linePropertyCode = (String)i.next();

	}

	public void deleteLinePropertyOprStatus(IDetailValueObject valueObject, String linePropertyCode) {
		Collection c = valueObject.getLine(linePropertyCode);
		if(c == null || c.isEmpty())
			return;
		for(Iterator i = c.iterator(); i.hasNext();){
			IDetailValueObject detailVO = (IDetailValueObject)i.next();
			if(detailVO.getOprStatus()==1){
				i.remove();
			}else{
				deleteOprStatus(detailVO);
			}
		}
	}
	
	public void queryLines() {
		this.setUiEvent(true);
		boolean   isHasValues = false;
		ProjectPlanVO  ppv = (ProjectPlanVO)ActionContext.getContext().getSession().get("projectPlan_object");
		if(ppv != null){
			Collection lines = ppv.getProjectPlanLine();
			if(lines != null && !lines.isEmpty()){
				isHasValues = true;
			}
		}
		addInitData("returnValue",isHasValues);
	}
	public MClass getDetailMClass(String property){
		MClass mClass = null;
		List list = getMClass()==null?null:getMClass().getMPropertyList();
		if(property != null){
			String[] propertys = StringUtils.split(property,".");
			for(int i=0;i< propertys.length;i++){
				for(int j=0;list!=null && j<list.size();j++){
					if(((MProperty)list.get(j)).getCode().equals(propertys[i])){
						MRelation relation = ((MProperty)list.get(j)).getMRelation();
						if(relation!=null && relation.getMAssociationKindCon()==2){
							mClass = relation.getMClass();
							if(mClass.getMPropertyList()==null){
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam();
								param.setParam(getLoginNo());
								param.setParamType(String.class);
								paramList.add(param);
								param = new ServiceParam();
								param.setParam(mClass.getCode());
								param.setParamType(String.class);
								paramList.add(param);
								try {
									mClass = (MClass)getServiceInvoker().servcieInvoker(null,"getClassAllByCode",paramList);
									relation.setMClass(mClass);
								} catch (BfpException e) {
									
								}
							}
							list =mClass.getMPropertyList();
							break;
						}
					}
				}
			}
			return mClass;
		}else{
			for(int i=0;list!=null && i<list.size();i++){
				if(list.get(i)==null) continue;
				if(((MProperty)list.get(i)).isComposite()){
					MRelation relation = ((MProperty)list.get(i)).getMRelation();
					if(relation!=null && relation.getMAssociationKindCon()==2){
						mClass = relation.getMClass();
						if(mClass.getMPropertyList()==null){
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(getLoginNo());
							param.setParamType(String.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam(mClass.getCode());
							param.setParamType(String.class);
							paramList.add(param);
							try {
								mClass = (MClass)getServiceInvoker().servcieInvoker(null,"getClassAllByCode",paramList);
								relation.setMClass(mClass);
							} catch (BfpException e) {
								e.printStackTrace();
							}
						}
						break;
					}
				}
			}
		}
		return mClass;
	}
	public MActivity getMActivity(String activitycode){
		MActivity activity = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activitycode);
		param.setParamType(String.class);
		paramList.add(param);
		try {
			activity = (MActivity)((MActivity)getServiceInvoker().servcieInvoker(null,"getActivityAllByCode",paramList)).clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		getBfpActivityContext().put("activity",activity);
		return activity;
	}
	public StaffVO getStaffByOid(String oid){
		StaffVO s = null;
		List<StaffVO> staffList = getAllStaff();
		for(StaffVO staff:staffList){
			if(staff.getOid().equals(oid)){
				s = staff;
				break;
			}
		}
		return s;
	}
	@SuppressWarnings("unchecked")
	public List<StaffVO> getAllStaff(){
		List<StaffVO> staffList = null;
		if(getBfpActivityContext().get(getLoginNo()+"staff_list")!=null){
			staffList = (List<StaffVO>)getBfpActivityContext().get(getLoginNo()+"staff_list");
		}else{
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new StaffVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			try {
				staffList = (List)InvokeCtrlService("findAll", paramList);
				getBfpActivityContext().put(getLoginNo()+"staff_list", staffList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		for(Iterator iterator = staffList.iterator();iterator.hasNext();){
			StaffVO staffVO = (StaffVO)iterator.next();
			if(staffVO.getQuit()==2)
				iterator.remove();
		}
		return staffList;
	}
	public void checkFormationType() throws BfpException{
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		short type = getParameter("type")==null?0:Short.parseShort(getParameter("type"));
		ptv.setFormationType(type);
	}
	
	public void showGT() throws BfpException{
		ProjectPlanVO projectplan = null;
		projectplan = (ProjectPlanVO) this.getValueObject();
		if (projectplan == null)
				projectplan = (ProjectPlanVO) this.getCurrentValueObject();
		
		
		if (projectplan != null){		
			addInitData("company", projectplan.getCompany().getName());
			addInitData("project", ((ProjectVO)projectplan.getProject()).getName());
			addInitData("planname", projectplan.getName());	
			addInitData("person", projectplan.getGestor().getName());
			addInitData("handtime", projectplan.getVoucherDate());	
		}
	}
	public void queryPlan() throws BfpException,IOException {
		ProjectPlanVO projectplan = null;
		projectplan = (ProjectPlanVO) this.getValueObject();
		String oid = getParameter("oid");
		if (projectplan == null || (!StringUtils.isEmpty(oid) && !oid.equals(projectplan.getOid()))) {
			projectplan = (ProjectPlanVO) getCurrentValueObject();
			addInitData("oprValueObject", projectplan);
			enrollOprValueObject(projectplan);
		}
		String name = (String)findValue("model.oprValueObject.name");
		name = StringUtils.isEmpty(name)?this.getMActivity().getName():name;
		List<BasicProjectPlanLineVO> lines = resetStruId(projectplan.getProjectPlanLine());
		if(lines!=null){
			for(Iterator<BasicProjectPlanLineVO> it =lines.iterator();it.hasNext();){
				BasicProjectPlanLineVO  line = it.next();
				if(line.getOprStatus()==3) continue;
				int count = 0;
				if(line.getAddInfo("_calPlanFinishStatus")==null){
					String sql ="select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus=3 and ftasksingleoid='"+line.getTaskSingleOid()+"'";
					List rs = (List)InvokeCtrlService("findBySQL", sql, String.class);
					if(rs!=null && !rs.isEmpty()){
						count = NumberUtils.getInt(rs.get(0));
					}
					line.setAddInfo("_calPlanFinishStatus", true);
				}
				ScheduleManagerHelper.calPlanFinishStatus(line,Calendar.getInstance(),count,"-1");
				
			}
		}
		ProjectFile projectFile = ScheduleManagerHelper.genarateProjectFile(name,lines);
		HttpServletResponse rep = this.getResponse();
		rep.setCharacterEncoding("utf-8");
		rep.getWriter().println(POIProject.toJSON(projectFile));
	}
	
	
	public void initNewTreeList() throws BfpException{
		this.setUiEvent(true);
		String code = ""; //纵向编码
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		Collection<ProjectPlanLineVO> plv = ptv.getLine("projectPlanLine");
		try {
			List treelist = new ArrayList();
			String rs = "[]";
			ProjectPlanVO projectplan = null;
			projectplan = (ProjectPlanVO) this.getValueObject();
			if (projectplan != null) {
				Collection<ProjectPlanLineVO> planline = projectplan.getProjectPlanLine();
				StringBuffer sb = new StringBuffer();
				String sbring="";			
				if (planline != null) {
					number = 0;
					getJasonText(sb,planline,"",code);
					sbring = sb.toString();
					rs = sb.toString();
				}
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/html;charset=gbk");
				rep.getWriter().println(StringUtils.string2Json(rs));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void getJasonText(StringBuffer sb,Collection<ProjectPlanLineVO> planline,String struId,String code) {
		List<ProjectPlanLineVO> list = findLineNextLayer(planline,struId);
		list = ScheduleManagerHelper.sortTreeDatas(list);
		reSetCodeOrder(list, struId, code);
			
		if (list != null && list.size() > 0) {
			sb.append("[");
			for (ProjectPlanLineVO ptlv : list) {
				sb.append("{");
				sb.append(parseJasonDataText(ptlv, struId));
				this.getJasonText(sb, planline, ptlv.getStruid(),ptlv.getCode());
				sb.append("},");
			}
			sb.setLength(sb.length() - 1);
			sb.append("]");
		}else{
			sb.append("[]");
		}
	}
}
