package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.taglib.data.TableTitle;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain 
{
	public void autoCalPlanDate() throws BfpException, ParseException {
		setUiEvent(true);
		
		Collection<BasicProjectPlanLineVO> lines = (Collection<BasicProjectPlanLineVO>) findValue("model.oprValueObject.projectPlanLine");
		
		if(lines!=null && !StringUtils.isEmpty(getParameter("rows"))) {
			List rows = Jacksons.toList(getParameter("rows"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Iterator<BasicProjectPlanLineVO> it = lines.iterator();
			while (it.hasNext()) {
				BasicProjectPlanLineVO line = it.next();
				if(line.getOprStatus()==3 || line.getOperationStatus()==3) continue;
				Iterator<Map> it1 = rows.iterator();
				while (it1.hasNext()) {
					Map row = it1.next();
					if (line.getOid().equals(row.get("oid"))) {
						if (!StringUtils.isEmpty((String)row.get("layerSumColor"))) {
							line.setDuration(NumberUtils.getInt(row.get("duration")));
							line.setLayerSum(NumberUtils.getInt(row.get("layerSum")));
						}
						if (!StringUtils.isEmpty((String)row.get("planBeginDateColor"))) {
							Date d = null;
							try {
								d = StringUtils.isEmpty((String)row.get("planBeginDate")) ? null 
										: sdf.parse((String)row.get("planBeginDate"));
							} catch (Exception e) { }
							line.setPlanBeginDate(d==null ? null : new java.sql.Date(d.getTime()));
						}
						if (!StringUtils.isEmpty((String)row.get("durationColor"))) {
							line.setDuration(NumberUtils.getInt(row.get("duration")));
						}
						// only the first row with this oid is applied
						break;
					}
				}
			}
		}
		
		String oid = null;
		if("2".equals(getParameter("type"))) {
			oid = getParameter("oid");
		}
		
		ScheduleManagerHelper.calPlanDate(lines, false, oid);
		
		calProgressStatus(lines);
		
		addInitData("returnValue",true);
	}
	
	public void autoCalCriticalPath() throws BfpException, ParseException {
		setUiEvent(true);
		
		Collection<BasicProjectPlanLineVO> lines = (Collection<BasicProjectPlanLineVO>) findValue("model.oprValueObject.projectPlanLine");
		
		ScheduleManagerHelper.calCriticalPath(lines);
		
		addInitData("returnValue",true);
	}
	
	public void initPlanAutoCal() throws BfpException {
		setUiEvent(true);
		
		Collection dataList = (Collection) findValue("model.oprValueObject.projectPlanLine");
		List rs = new ArrayList();
		boolean hasBase = "2".equals(getParameter("type"));
		if (dataList != null) {
			if (!hasBase) {
				dataList = new ArrayList(dataList);
				Iterator it = dataList.iterator();
				while (it.hasNext()) {
					BasicProjectPlanLineVO line = (BasicProjectPlanLineVO) it.next();
					if(line.getOprStatus()==3) it.remove();
				}
				dataList = resetStruId(dataList);
				if (dataList != null) {
					List taskList = new ArrayList();
					Map<String,BasicProjectPlanLineVO> map = new HashMap<String,BasicProjectPlanLineVO>();
					Iterator<BasicProjectPlanLineVO> it1 = dataList.iterator();
					while (it1.hasNext()) {
						BasicProjectPlanLineVO line = it1.next();
						line.getAddInfo().remove("upNode");
						map.put(line.getOid(), line);
					}
					
					ProjectFile projectFile = ScheduleManagerHelper.genarateProjectFile(null,dataList);
					
					Set set = filterTaskNeedCal(projectFile.getChildTasks(), map);
					rs.addAll(set);
					
					CollectionUtils.sort(rs, "struId");
				}
			}
			else {
				String oid = getParameter("oid");
				BasicProjectPlanLineVO line = findLineByOid(dataList, oid, false);
				if (line.getRealEndDate()!=null) throw new BfpException("当前节点状态为‘"+progressStatusCon.getName(line.getProgressStatus())+"’，不允许调整时间");
				line.setAddInfo("upNode", true);
				rs.add(line);
			}
		}
		getBfpActivityContext().put("init_detail_list", rs);
		
		if (rs.isEmpty()) {
			addInitData("returnValue", "false");
		}
		else {
			List tts = new ArrayList();
			TableTitle tt = (TableTitle) Jacksons.toObj("{name:'oid',hidden:true}", TableTitle.class);
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'code',display:'任务编码',width:120,readonly:true}", TableTitle.class);
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'name',display:'任务名称',width:260,readonly:true}", TableTitle.class);
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'nameColor',hidden:true}", TableTitle.class);
			tt.setPropertyPth("addInfo.beforeTaxkCodeColor!=null ? addInfo.beforeTaxkCodeColor : null");
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'planBeginDate',display:'开始日期',width:100,format:'yyyy-MM-dd'}", TableTitle.class);
			tts.add(tt);
			if (hasBase) {
				tt = (TableTitle) Jacksons.toObj("{name:'planEndDate',display:'完成 日期',width:100,format:'yyyy-MM-dd'}", TableTitle.class);
				tts.add(tt);
			}
			tt = (TableTitle) Jacksons.toObj("{name:'duration',display:'任务工期',width:60,format:'integer'}", TableTitle.class);
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'durationTextStr',display:'单位工期',width:80,readonly:true}", TableTitle.class);
			tt.setPropertyPth("null==durationText ? '' : layerSum==0 ? durationText : durationText+'天/层'");
			tt.setHidden(hasBase);
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'layerSum',display:'层数',width:60,format:'integer'}", TableTitle.class);
			tt.setHidden(hasBase);
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'standardPeroidEmu',hidden:true}", TableTitle.class);
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'durationText',hidden:true}", TableTitle.class);
			tts.add(tt);
			
			tt = (TableTitle) Jacksons.toObj("{name:'planBeginDateColor',hidden:true}", TableTitle.class);
			if (hasBase) tt.setPropertyPth("addInfo.upNode ? '#FAFAD2' : null");
			else tt.setPropertyPth("planBeginDate==null&&addInfo.upNode ? '#FAFAD2' : null");
			tts.add(tt);
			if (hasBase) {
				tt = (TableTitle) Jacksons.toObj("{name:'planEndDateColor',hidden:true}", TableTitle.class);
				tt.setPropertyPth("addInfo.upNode ? '#FAFAD2' : null");
				tts.add(tt);
			}
			tt = (TableTitle) Jacksons.toObj("{name:'layerSumColor',hidden:true}", TableTitle.class);
			tt.setPropertyPth("standardPeroidEmu==2 ? '#FAFAD2' : null");
			tts.add(tt);
			tt = (TableTitle) Jacksons.toObj("{name:'durationColor',hidden:true}", TableTitle.class);
			if (hasBase) tt.setPropertyPth("standardPeroidEmu==1 && (!whetherTemplate||(templateDuration==0&&templateDurationText==0)) ? '#FAFAD2' : null");
			else tt.setPropertyPth("duration<=0&&standardPeroidEmu==1 && (!whetherTemplate||(templateDuration==0&&templateDurationText==0)) ? '#FAFAD2' : null");
			tts.add(tt);
			getBfpActivityContext().put("init_detail_titile", tts);
			
			addInitData("returnValue", "true");
		}
	}

	public void beforePlanAutoCal() throws BfpException {
		
	}

	public Set filterTaskNeedCal(List<Task> tasks, Map<String,BasicProjectPlanLineVO> lineMap) {
		Set rs = new HashSet();
		Iterator<Task> it = tasks.iterator();
		while (it.hasNext()) {
			Task task = it.next();
			Task ptask = task.getParentTask();
			BasicProjectPlanLineVO line = lineMap.get(task.getFieldByAlias("OID"));
			BasicProjectPlanLineVO pline = ptask==null ? null : lineMap.get(ptask.getFieldByAlias("OID"));
			
			boolean add = false;
			
			short type = line.getProjectPlanType()==null ? -1 : line.getProjectPlanType().getDurationType();
			short ptype = (pline!=null && pline.getProjectPlanType()!=null) ? pline.getProjectPlanType().getDurationType() : -1;
			
			boolean leaf = (task.getChildTasks()==null || task.getChildTasks().isEmpty());
			boolean hasFront = line.getPlanFrontTaskLine()!=null && !line.getPlanFrontTaskLine().isEmpty();
			boolean needDur = line.getDuration()==0;
			boolean needDate = line.getPlanBeginDate()==null;
			boolean needLayer = line.getStandardPeroidEmu()>1 && (line.getLayerSum()<=0 || line.getDuration()<=0);
			
			if(!ScheduleManagerHelper.isDownNode(task, lineMap)) {
				needDur = false;
				needDate = false;
				needLayer = false;
			}
			if(pline!=null && ScheduleManagerHelper.isDownNode(ptask, lineMap)) {
				needDate = false;
			}
			if(line.isAutoPlan() && hasFront) {
				needDate = false;
			}
			
			if(needDur || needDate || needLayer) {
				rs.add(line);
				if (needDate) line.setAddInfo("upNode", true);
			}
			
			if(!leaf) {
				Set set = filterTaskNeedCal(task.getChildTasks(), lineMap);
				rs.addAll(set);
			}
		}
		return rs;
	}
	
	public void filter() throws BfpException {
		prompListPage();
	}

	private StaffVO getManagerByDept(String deptOid) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		StaffVO staff = (StaffVO) InvokeCtrlService("findManagerByDept",paramList);
		return staff;
	}
	
	public void getStaffInfo() throws BfpException{
		setUiEvent(true);
		String deptOid = getParameter("deptOid");
		//获取当前项目分解任务明细行
		getDetailValueObject();
		StaffVO staff = null;
		String ret = "";
		if(null!=deptOid && !"".equals(deptOid)){	
			staff = getManagerByDept(deptOid);
			if(staff!=null)
				ret = staff.getOid()+","+staff.getCode()+","+staff.getName();
		}
		addInitData("returnValue",ret);
	}

	public String getResponseDepartPeople(DepartmentVO responseDepart)throws BfpException{
		String staffStr = "";
		if(responseDepart!=null){
			String responsedepartOid = responseDepart.getOid();
			String hql = " select StaffVO.name,StaffVO.code,StaffVO.oid from StaffVO StaffVO "
					+" where StaffVO.department.oid='"+responsedepartOid+"'"
					+" and StaffVO.firmPosition.oid in (" +
					" select FirmPositionVO.oid from FirmPositionVO FirmPositionVO where FirmPositionVO.manager="+true+")"
					+" and StaffVO.quit="+ 1 +" ";
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
		    splist.add(new ServiceParam(hql,String.class));
		    List list = (List)InvokeCtrlService("findByHQL", splist);
		    if(list!=null&&!list.isEmpty()){
		    	Object[] obj = (Object[]) list.get(0);
		    	String name = obj[0]==null?"":obj[0].toString();
		    	String code = obj[1]==null?"":obj[1].toString();
		    	String oid = obj[2]==null?"":obj[2].toString();
		    	staffStr = name+","+code+","+oid;
		    }
		}
		return staffStr;
	}
	
	@Override
	public BfpValueObject findByPrimaryKey(
			String mClassCode, String oid) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey",paramList);
		return result;
	}

	public void changeResponsePeople() throws BfpException{
		setUiEvent(true);
		String responsePeople = getParameter("responsePeople");
		//获取当前项目分解任务明细行
		ProjectPlanLineVO line = (ProjectPlanLineVO) getDetailValueObject();
		StaffVO staff = (StaffVO)(Object)this.findByPrimaryKey("StaffVO", responsePeople);
		JSONObject result = new JSONObject();
		if(staff!=null && staff.getDepartment()!=null){
			line.setResponseDepart(staff.getDepartment());
			result.put("oid",staff.getDepartment().getOid());
			result.put("name",staff.getDepartment().getName());
		}
		
		this.enrollOprDetailValueObject(line);
		this.addInitData("returnValue", result);
	}
	
	@Override
	public void printModel() throws BfpException {
		String printExportToExcel = getParameter("printExportToExcel");
		if("true".equals(printExportToExcel)){
			String rs = "false";
			boolean output = !"false".equals(getParameter("output"));
			try
			{
				String printType = getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				addInitData("prtnullstring", "\\\\");
				String fileTitle = getMActivity().getName();
				String d = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
				String code = getMActivity().getCode();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/"
						+ code + "LineReport.xls");
				addInitData("prtfilename", fileTitle + "-" + d);
				cpmvo.addLine("attachments", atta);
				new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(), printType, output);
				rs = "true";
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!output) {
				try {
					getResponse().setCharacterEncoding("GBK");
					getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			super.printModel();
		}
	}
	
	protected Object getReportData()throws BfpException{
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		data.put("creator", getUser().getStaff()!=null?getUser().getStaff().getName():getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(createTime));
		data.put("sheetName", getMActivity().getName());
		
		ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
		data.put("year", vo.getPlanYear());
		data.put("month", vo.getPlanMonth());
		
		JSONArray rows = (JSONArray) getBfpActivityContext().get("printExportToExcel");
		JSONArray list = new JSONArray();
		for(int i=0;i<rows.size();i++){
			JSONObject r = rows.getJSONObject(i);
			r = JSONObject.fromObject(r);
			r.put("index", Integer.valueOf(r.getString("index")));
			String projectPlanType = r.getString("projectPlanType");
			r.put("projectPlanType", projectPlanType!=null?projectPlanType.split(",")[0]:"");
			String responseDepart = r.getString("responseDepart");
			r.put("responseDepart", responseDepart!=null?responseDepart.split(",")[0]:"");
			String responsePeople = r.getString("responsePeople");
			if(responsePeople!=null){
				String[] rps = responsePeople.split("\\|");
				StringBuffer sb = new StringBuffer();
				for(String s:rps){
					sb.append(s.split(",")[0]).append(",");
				}
				r.put("responsePeople", sb.substring(0, sb.length()-1));
			}
			String checkPerson = r.getString("checkPerson");
			if(checkPerson!=null){
				String[] rps = checkPerson.split("\\|");
				StringBuffer sb = new StringBuffer();
				for(String s:rps){
					sb.append(s.split(",")[0]).append(",");
				}
				r.put("checkPerson", sb.substring(0, sb.length()-1));
			}
			String coorDepart = r.getString("coorDepart");
			if(coorDepart!=null){
				String[] rps = coorDepart.split("\\|");
				StringBuffer sb = new StringBuffer();
				for(String s:rps){
					sb.append(s.split(",")[0]).append(",");
				}
				r.put("coorDepart", sb.substring(0, sb.length()-1));
			}
			list.add(r);
		}
		CollectionUtils.sort(list, "index", false);
		data.put("rows",list);
		
		return data;
	}
	
	//绩效信息导入
	public void intoKpiData() throws BfpException{
		setUiEvent(true);
		String oidss = getParameter("oids");
		//获取当前项目分解任务明细行
		ProjectPlanLineVO ptlv = null;
		//当前从表被修改的行
		if(ptlv==null){
			ptlv = (ProjectPlanLineVO)this.getBfpActivityContext().get("oprDetailValueObject");
		}
		String oldOid = "";
		String newOid = "";
		String name = "";
		if(StringUtils.isEmpty(oidss)||"close".equals(oidss)){
			Set<ComPlanOutlineDetailVO> comPlanOutlineDetails = new LinkedHashSet<ComPlanOutlineDetailVO>();
			ptlv.setComPlanOutlineDetails(comPlanOutlineDetails);
			addInitData("returnValue", "null");
			return ;
		}
		//先找到已有的明细
		Set<ComPlanOutlineDetailVO> set = ptlv.getComPlanOutlineDetails();
		if(set!=null&&!set.isEmpty()){
			for(ComPlanOutlineDetailVO line:set){
				oldOid +=line.getOid()+",";
			}
		}else{
			set = new LinkedHashSet<ComPlanOutlineDetailVO>();
		}
		//看当前选中的里面有没有已经存在的
		String[] oids = oidss.split(",");
		for(int i=0;i<oids.length;i++){
			if(oldOid.indexOf(oids[i])==-1){
				newOid +=oids[i]+",";
			}
		}
		String hql = " from ComPlanOutlineDetailVO where oid in " 
			+ StringUtils.commaStrToSqlInValue(newOid);
		List<ComPlanOutlineDetailVO> list = this.findByHQL(hql);
		if (list != null) {
			set.addAll(list);
			ptlv.setComPlanOutlineDetails(set);
		}
	}
	
	public void calDataModifyColor()throws BfpException{
		setUiEvent(true);
		String rs = "";
		ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
		if(vo!=null && CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
			String lineOid = getParameter("rowid");
			Collection coll = vo.getProjectPlanLine();
			BasicProjectPlanLineVO fline = findLineByOid(coll, lineOid, true);
			String planBeginDateColor = "";
			if(ScheduleManagerHelper.calCheckFrontTaskDate(coll,fline,"planBeginDate")){
				planBeginDateColor = "#F08080";
			}
			String planEndDateColor = "";
			if(ScheduleManagerHelper.calCheckFrontTaskDate(coll,fline,"planEndDate")){
				planEndDateColor = "#F08080";
			}
			rs = planBeginDateColor+","+planEndDateColor;
		}
		addInitData("returnValue", rs);
	}

	private BasicProjectPlanLineVO findLineByOid(Collection lines, String oid, boolean skipDeleted) {
		if (lines == null || oid == null) return null;
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (!(o instanceof BasicProjectPlanLineVO)) continue;
			BasicProjectPlanLineVO line = (BasicProjectPlanLineVO) o;
			if (oid.equals(line.getOid()) && (!skipDeleted || line.getOprStatus()!=3)) {
				return line;
			}
		}
		return null;
	}

}
