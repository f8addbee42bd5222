package org.evlaren.messagecenter.engine.webservice.domain;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RIMCloudDomain extends WSBaseDomain {
	
	public void setPlanPermission(String classCode,StringBuilder where)throws BfpException{
		
		boolean isDepartAdmin=false;
		DepartmentVO depart=getUser().getStaff()==null?null:getUser().getStaff().getDepartment();
		
		if(depart!=null){
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(depart,DepartmentVO.class));
			List dps=(List)InvokeCtrlService("findDeptDirectorByDept", paramList);
			if(dps!=null){
				for (Iterator it = dps.iterator(); it.hasNext();) {
					BfpValueObject admin = (BfpValueObject) it.next();
					if((getUser().getStaff()!=null?getUser().getStaff().getOid():"").equals(admin.getOid())){
						isDepartAdmin=true;
						break;
					}
				}
			}
		}
		Set dest=QueryHelper.instance(getLoginNo()).getAllBusinessSub(getUser().getStaff());
		String oids_pos="";
		boolean isPosWhere=false;
		String posWhere="";
		if(dest.size()>0){
			isPosWhere=true;
			for (Iterator it = dest.iterator(); it.hasNext();) {
				String pos=(String)it.next();
				if(!StringUtils.isEmpty(pos))
				oids_pos+="'"+pos+"',";
			}
			if(oids_pos.length()>0)
				oids_pos=oids_pos.substring(0,oids_pos.lastIndexOf(","));
			posWhere=" LEFT JOIN TSYSCORESTAFF cps on cp.fstaffoid=cps.toid"
					+" LEFT JOIN TSYSCORESTAFF rps on rp.fstaffoid=rps.toid"
					+" LEFT JOIN TFIRMPOSITION cp_fp on cp_fp.foid=cps.fFIRMPOSITION"
					+" LEFT JOIN TFIRMPOSITION rp_fp on rp_fp.foid=rps.fFIRMPOSITION"
					+" LEFT JOIN TPARTTIMEINFORMATION cp_tfp on cp_tfp.fparent=cps.toid"
					+" LEFT JOIN TPARTTIMEINFORMATION rp_tfp on rp_tfp.fparent=rps.toid"
					+" LEFT JOIN TFIRMPOSITION cp_tfp_fp on cp_tfp_fp.foid=cp_tfp.FPARTTIMEPOSITION"
					+" LEFT JOIN TFIRMPOSITION rp_tfp_fp on rp_tfp_fp.foid=rp_tfp.FPARTTIMEPOSITION"
					+" where p.foperationStatus<>3 and (cp_fp.foid in("+oids_pos+") "
					+"or cp_tfp_fp.foid in ("+oids_pos+") "
					+"or rp_fp.foid in("+oids_pos+") "
					+"or rp_tfp_fp.foid in("+oids_pos+"))"
					;
		}
		if(getUser().getStaff()!=null){
			String sql_responsePeople="(select fProjectPlanLineOid from TProjectPlanLinedutyPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
			String sql_CheckPerson="(select fProjectPlanLineOid from TProjectPlanLineCheckPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
			if ("MonthPlanAdjustLine".equals(classCode)){
				 sql_responsePeople="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLinePeopleRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
				 sql_CheckPerson="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLineCheckPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
				String mpFrom=" or mpel.foid in (SELECT p.foid from TMonthPlanAdjustLine p LEFT JOIN TMonthPlanAdjustLineCheckPersonRel cp on cp.fMonthPlanAdjustlineoid=p.foid LEFT JOIN TMonthPlanAdjustLinePeopleRel rp on rp.fMonthPlanAdjustlineoid=p.foid "+posWhere+")";
				where.append("  and (mpel.foid in ("+sql_responsePeople+" union "+sql_CheckPerson+")"
						+ (isDepartAdmin?"or mpel.fresponseDepart='"+depart.getOid()+"'":"")+(isPosWhere?mpFrom:"")+")");
			}else{
				String hyFrom=" or mpel.foid in (SELECT p.foid from TProjectPlanLine p LEFT JOIN TProjectPlanLinedutyPersonRel cp on cp.fProjectPlanLineOid=p.foid LEFT JOIN TProjectPlanLineCheckPersonRel rp on rp.fProjectPlanLineOid=p.foid "+posWhere+")";
				where.append("  and (mpel.foid in ("+sql_responsePeople+" union "+sql_CheckPerson+")"
						+(isDepartAdmin?"or mpel.fresponseDepart='"+depart.getOid()+"'":"")+(isPosWhere?hyFrom:"")+")");
			}
		}
		
	}
	
	
	
	private MQueryScheme getProjectPlanTaskMQueryScheme(){
		StringBuilder sb=new StringBuilder();
		String controlLevel="";
		String specialClass="";
		String planType="";
		try {
			MProperty p=MetadataUtils.getProperty(getMClass("ProjectPlanLine"), "controlLevel");
			controlLevel=getMetaDataJson(p);
			
			//专项分类
			p=MetadataUtils.getProperty(getMClass("ProjectPlanLine"), "planType");
			
			specialClass=getMetaDataJson(p);
			
			try {
				p=(MProperty) p.clone();
				
				p.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
				
				p.setCode("planType");
				p.setName("计划类型");
				planType=getMetaDataJson(p);
			} catch (CloneNotSupportedException e) {
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		sb.append("{name:'项目计划任务查询方案',code:'projectPlanTaskBookQueryScheme',mclass:{code:'ProjectPlanTaskBook'},");
		sb.append("mqueryConditionList:[")
		.append("{mproperty:{code:'company',name:'公司',mrelation:{massociationKindCon:1,mclass:{code:'Company'},mproperty:{code:'name'}}},propertyPath:'company',operatorType:1,expression:''},")
		.append("{mproperty:{code:'project',name:'项目',mrelation:{massociationKindCon:1,mclass:{code:'Project'},mproperty:{code:'name'}}},propertyPath:'project',operatorType:10},")
		.append("{mproperty:{code:'responseDepart',name:'责任部门',mrelation:{massociationKindCon:1,mclass:{code:'Department'},mproperty:{code:'name'}}},propertyPath:'responseDepart',operatorType:10},")
		.append("{addInfo:{where:''},mproperty:"+planType+",propertyPath:'planType',operatorType:10},")
		.append("{addInfo:{where:''},mproperty:{code:'planStatus',name:'任务状态',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'未开始'},{id:2,name:'执行中'},{id:3,name:'延期'},{id:4,name:'已完成'},{id:5,name:'预计延期'}]}}},propertyPath:'planStatus',operatorType:10},")
		.append("{addInfo:{where:''},mproperty:{code:'divisionStatus',name:'催办',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'接收催办'},{id:2,name:'已发催办'}]}}},propertyPath:'divisionStatus',operatorType:1},")
		.append("{mproperty:"+controlLevel+",propertyPath:'controlLevel',operatorType:10},")
		.append("{mproperty:{code:'planEndDate',name:'计划完成日期',mdataType:{mprimitiveTypeCon:4}},propertyPath:'planEndDate',operatorType:5},")
		.append("{mproperty:{code:'planEndDate',name:'计划完成日期',mdataType:{mprimitiveTypeCon:4}},propertyPath:'planEndDate',operatorType:3},")
		.append("{mproperty:{code:'realEndDate',name:'实际完成日期',mdataType:{mprimitiveTypeCon:4}},propertyPath:'realEndDate',operatorType:5},")
		.append("{mproperty:{code:'realEndDate',name:'实际完成日期',mdataType:{mprimitiveTypeCon:4}},propertyPath:'realEndDate',operatorType:3},")
		.append("{addInfo:{where:''},mproperty:{code:'completeStatus',name:'完成情况',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'到期任务'},{id:2,name:'开始任务'},{id:3,name:'延期任务'}]}}},propertyPath:'completeStatus',operatorType:10},")
		.append("{addInfo:{where:''},mproperty:{code:'nameOrDivisionPerson',name:'任务或催办人名称'},propertyPath:'nameOrDivisionPerson',operatorType:8},")
		.append("{mproperty:{code:'name',name:'名称'},propertyPath:'name',operatorType:8},")
		.append("{mproperty:{code:'dutyPerson',name:'责任人',mrelation:{mmultiplicityTypeCon:2,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'dutyPerson',operatorType:10},")
		
		
		.append("{mproperty:{code:'checkPerson',name:'检查人',mrelation:{mmultiplicityTypeCon:2,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'checkPerson',operatorType:10}")
		.append("]");
		sb.append(",mqueryResultList:[")
		.append("{mproperty:{code:'company.name',name:'公司'},propertyPath:'company.name',display:true,seqNum:10},")
		.append("{mproperty:{code:'project.name',name:'项目'},propertyPath:'project.name',display:true,seqNum:20},")
		.append("{mproperty:{code:'name',name:'名称'},propertyPath:'name',display:true,seqNum:30},")
		.append("{mproperty:{code:'backFeed',name:'反馈节点'},propertyPath:'backFeed',display:true,seqNum:31},")
		.append("{mproperty:{code:'refenceNote',name:'工作项内容'},propertyPath:'refenceNote',display:true,seqNum:40},")
		.append("{mproperty:{code:'planEndDate',name:'计划完成日期'},propertyPath:'planEndDate',display:true,seqNum:50},")
		.append("{mproperty:{code:'expecteEndDate',name:'预计完成日期'},propertyPath:'expecteEndDate',display:true,seqNum:60},")
		.append("{mproperty:{code:'realEndDate',name:'实际完成日期'},propertyPath:'realEndDate',display:true,seqNum:70},")
		.append("{mproperty:{code:'dutyPerson',name:'责任人',mrelation:{mmultiplicityTypeCon:2,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'dutyPerson',display:true,seqNum:80},")
		.append("{mproperty:{code:'checkPerson',name:'检查人',mrelation:{mmultiplicityTypeCon:2,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'checkPerson',display:true,seqNum:80},")
		.append("{mproperty:{code:'responseDepart.name',name:'责任部门'},propertyPath:'responseDepart.name',display:true,seqNum:90},")
		.append("{mproperty:"+specialClass+",propertyPath:'specialClass',display:true,seqNum:91},")
		//主项
		.append("{mproperty:{code:'master',name:'主项'},propertyPath:'master',display:true,seqNum:92},")
		.append("{mproperty:{code:'taskSingleOid',name:'任务唯一标识'},propertyPath:'taskSingleOid',display:true,seqNum:93},")
		.append("{mproperty:"+controlLevel+",propertyPath:'controlLevel',operatorType:10}") 
		.append("]");
		sb.append(",morderByList:[")
		.append("{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:1}")

		.append("]");
		sb.append("}");
		MQueryScheme qs=(MQueryScheme)Jacksons.instanceNormal().json2Obj(sb.toString(), MQueryScheme.class);
		//为这次查询方案设置两个项目权限标记
		qs.setValue("projectPermission", true);
		qs.setValue("projectPermissionForce", true);
		setNodeCode(qs);
		return qs;
	}
	
	@Override
	public Map createValueObject(String mClassCode,Map initData)throws BfpException{
		
		if("ProjectPlanExecuteFeedBack".equals(mClassCode)){
			String planClassCode=(String)initData.get("classCode");
			return createFeedBackVO(initData,planClassCode);
		}else if("TaskDivision".equals(mClassCode)){
			return createTaskDivisionVO(initData);
		}else if("ImageProgressEeport".equals(mClassCode)){
			return createImageProgressEeportVO(initData);
		}else
			return super.createValueObject(mClassCode, initData);
	}
	
	private Map createFeedBackVO(Map initData,String classCode)throws BfpException{
		Map map=super.createValueObject("ProjectPlanExecuteFeedBack", initData);
		IBfpValueObject vo=(IBfpValueObject) map.get("valueObject");
		try {
			String taskSingleOid=(String)initData.get("taskSingleOid");
			if(StringUtils.isEmpty(taskSingleOid))
				throw new BfpException("请指定来源任务(taskSingleOid)!");
			String classOid=(String) initData.get("classOid");
			Ognl.setValue("classOid", vo, classOid);
			if(classCode==null)
				classCode="MonthPlanAdjustLine";
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(classCode,String.class));
			paramList.add(new ServiceParam(classOid,String.class));
			BfpValueObject planValueObject=(BfpValueObject)InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
			//classCode为传入的，有可能错，再找一次
			if(planValueObject==null){
				if("MonthPlanAdjustLine".equals(classCode)){
					paramList=new ArrayList();
					paramList.add(new ServiceParam("ProjectPlanLine",String.class));
					paramList.add(new ServiceParam(classOid,String.class));
					planValueObject=(BfpValueObject)InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
				}else{
					paramList=new ArrayList();
					paramList.add(new ServiceParam("MonthPlanAdjustLine",String.class));
					paramList.add(new ServiceParam(classOid,String.class));
					planValueObject=(BfpValueObject)InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
				}
			}
			if(planValueObject==null)
				throw new BfpException("该任务单据不存在!");
			short progressStatus=NumberUtils.getShort(Ognl.getValue("progressStatus", planValueObject));
				if(progressStatus==1||progressStatus==5||progressStatus==7)
					throw new BfpException("该任务已完成，不可再次反馈！");
			setProperty(vo,"plan",planValueObject);
			classCode=planValueObject.getMClassCode();
			Ognl.setValue("taskSingleOid", vo,taskSingleOid);
			Ognl.setValue("classCode", vo,planValueObject.getMClassCode());
			if("MonthPlanAdjustLine".equals(planValueObject.getMClassCode()))
				setProperty(vo,"planType", getProperty("planClassify",planValueObject));
			else
				setProperty(vo,"planType", getProperty("planType",planValueObject));
			setProperty(vo, "taskName", getProperty("name",planValueObject));
			setProperty(vo, "responseDepartment", getProperty("responseDepart",planValueObject));
			setProperty(vo, "realStartDate", getProperty("realBeginDate",planValueObject));
			setProperty(vo, "controlLevel",getProperty("controlLevel",planValueObject) );
			setProperty(vo, "delayReasonClassfiy",getProperty("delayReasonClassfiy",planValueObject) );
			setProperty(vo, "delayReason",getProperty("delayReason",planValueObject) );
			setProperty(vo, "remedialMeasure",getProperty("remedialMeasure",planValueObject) );
			setProperty(vo, "delayReasonClassfiy",getProperty("delayReasonClassfiy",planValueObject) );
			
			
			paramList=new ArrayList();
			paramList.add(new ServiceParam(planValueObject.getMClassCode(),String.class));
			paramList.add(new ServiceParam(planValueObject.getOid(),String.class));
			List<StaffVO> list_s=(List<StaffVO>)InvokeCtrlService("findProjectPlanExecuteFeedBackCommentPeoples",paramList);
			Collection commentPeoples=new HashSet();
			
			List<String> stos=new ArrayList();
			StaffVO staff=getUser().getStaff();
			if(list_s!=null){//获取服务返回的评论人
				for (StaffVO s : list_s) {
					if(!stos.contains(s.getOid()))
						if(staff!=null&&!staff.getOid().equals(s.getOid())){//排除当前登录人
							commentPeoples.add(s);
							stos.add(s.getOid());
						}
				}
			}
			
			Collection<StaffVO> staffs=(Collection)getProperty("checkPerson", planValueObject);
			if(staffs!=null){//获取检查人信息
				for (StaffVO s : staffs) {
					if(!stos.contains(s.getOid()))
						if(staff!=null&&!staff.getOid().equals(s.getOid())){//排除当前登录人
							commentPeoples.add(s);
							stos.add(s.getOid());
						}
				}
			}
			staffs=(Collection)getProperty("responsePeople", planValueObject);
			if(staffs!=null){//获取责任人信息
				for (StaffVO s : staffs) {
					if(!stos.contains(s.getOid()))
						if(staff!=null&&!staff.getOid().equals(s.getOid())){//排除当前登录人
							commentPeoples.add(s);
							stos.add(s.getOid());
						}
				}
			}
			
			setProperty(vo, "commentPeople", commentPeoples);
			//转义单引号，防止SQL注入
			String sql="select top(1) FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='"+taskSingleOid.replace("'", "''")+"' and fstatus=3 order by fcreatetime desc ";
			List rs=getBfpDao().findBySQL(sql, true);
			if(rs!=null&&rs.size()>0){
				Map rsItem=(Map)rs.get(0);
				copyProperty(rsItem,"scheduleStatus",vo,"scheduleStatus");
				Timestamp temp=(Timestamp)getProperty("expecteEndDate", rsItem);
				setProperty(vo, "expecteEndDate", temp==null?null:new Date(temp.getTime()));
				temp=(Timestamp)getProperty("realEndDate", rsItem);
				setProperty(vo, "realEndDate", temp==null?null:new Date(temp.getTime()));
				copyProperty(rsItem,"schedule",vo,"schedule");
			}
		
			rs=getBfpDao().findBySQL("select top 1 FwriteDelayReason writeDelayReason from TPLANMANAGESYSTEMSET where fCompanyOid='"+vo.getCompany().getOid()+"'", true);
			if(rs!=null&&rs.size()>0){
				Map setting=(Map)rs.get(0);
				if("1".equals(setting.get("writeDelayReason")+"")){
					rs=getBfpDao().findBySQL("select foid oid,fname name from TDelayReason where fstatus=3", true);
					vo.setAddInfo("reasons", rs);
				}
				
			}	
			rs=getBfpDao().findBySQL("select CAST(FID as int) oid,fname name from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='4C1103221239209203' and fid<>4 order by FID", true);
				vo.setAddInfo("progressStatus", rs);
		} catch (OgnlException e) {
			throw new BfpException(e);
		}
		
		map.remove("initData");
		return map;
	}
	
	
}
