package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.main.SchedulemanagementUtils;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.user.vo.UserVO;

public class ProjectPlanDomain extends PHdVoucherDomain implements IProjectPlanDomain{
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanVO vo=(ProjectPlanVO)valueObject;
		boolean isDepend=false;
		// Each line is checked against three kinds of dependency. The first hit stops the loop.
		if(vo!=null&&vo.getProjectPlanLine()!=null&&!vo.getProjectPlanLine().isEmpty()){
			Iterator itor=vo.getProjectPlanLine().iterator();
			while(itor.hasNext()){
				ProjectPlanLineVO line=(ProjectPlanLineVO)itor.next();
				String TaskSingleOid=line.getTaskSingleOid();
				String lineOid=line.getOid();
				//月计划项目计划如果存在调整计划，则不允许作废
				String projmonthSQL=" select foid,ftaskSingleOid from TMonthPlanAdjustLine where ftaskSingleOid = '"+escapeSqlLiteral(TaskSingleOid)+"'"
						+ " and foperationStatus <> 3 "
						+ " and fParent in ( select foid from tMonthPlanAdjust where fstatus in(1,2,3)) ";
				List projmonthPlans = this.getBfpDao().findBySQL(projmonthSQL);
				if(projmonthPlans != null && !projmonthPlans.isEmpty()){
					isDepend=true;
					break;
				}
				//其他月度节点工单按计划工单引入时，项目计划作废存在依赖
				if(vo.getSpecPlanType().getTaskType() == 1){
					String BUILDPLANSQL =" select mx.foid from TProjectPlanLine mx,TProjectPlan p where mx.fparent=p.foid and mx.fplanType=2 and mx.ftaskSingleOid = '"+escapeSqlLiteral(TaskSingleOid)+"'"
							+ " and mx.foperationStatus <> 3"+" and mx.foid<>'"+escapeSqlLiteral(lineOid)+"'";
					List buildPlans = this.getBfpDao().findBySQL(BUILDPLANSQL);
					if(buildPlans != null && !buildPlans.isEmpty()){
						isDepend=true;
						break;
					}
				}
				//子计划汇总已经引入，则作废存在依赖
				String hql=" select l.foid from tAuditProjectPlanSummaryLine l left join tAuditProjectPlanSummary p on p.foid = l.fparent "
						+" where p.fstatus in(1,2,3) and l.fsrcVoucherLineOid ='"+escapeSqlLiteral(lineOid)+"'";
				List list=getBfpDao().findBySQL(hql);
				if(CollectionUtils.isNotEmpty(list)){
					isDepend=true;
					break;
				}
			}
		}
		// When a dependency exists, the parent removal step is skipped and no exception is raised.
		if(!isDepend){
			super.beforeRemove(valueObject);
		}
	}
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		
		// The stored original is read rather than the passed object, so the type and version
		// checks use persisted values.
		ProjectPlanVO vo = (ProjectPlanVO)getBfpDao().findOriginalValueObject(valueObject);
		if(vo != null){
			short planType = vo.getSpecPlanType().getTaskType();
			if(planType == 3 || planType == 7 || planType == 9){
				ProjectPlanVO lastVO = null ;
				// Version 10 is the original plan, so it has no earlier version to reactivate.
				if(vo.getVersionNum()!=10){
					//版次不为10，说明是后期调整计划
					lastVO = updateOldProjectPlan(vo,vo.getOid(),vo.getSpecPlanType().getTaskType(),false);
				}
				//反写要作废的单据分录行对应的月度单据，并根据上一版次单据重新生成明细
				Boolean allowImportMeetingTask=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportMeetingTask", vo.getCompany(), null);
				Boolean meetingtoplan=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("meetingtoplan", vo.getCompany(), null);
				// Both settings are unboxed here, so a null setting value throws a
				// NullPointerException.
				if(allowImportMeetingTask&&meetingtoplan){
					String sql="update TMONTHPLANADJUSTline set foperationStatus=3,fremark=isnull(fremark,'')+'【作废反写】',flastupdtime=getdate() "
							+" where FtaskSingleOid in( "
							+" select mx.FtaskSingleOid from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST jh where mx.fparent=jh.foid and jh.fstatus in(1,2,3) "
							+" and mx.FtaskSingleOid in(SELECT FtaskSingleOid from TProjectPlanLine where fparent=? and FtaskSingleOid is not NULL) "
							+")";
					getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
					// This runs after the void update above, so lines regenerated from the
					// previous version are not voided again by it.
					if(lastVO!=null)this.InsterMonthplanlineInfoByParentPlanLine(lastVO);//根据父版次单据生成明细
				}

			}
		}
		super.unWriteValidate(valueObject);
	}

	/**
	 * 查找上一版次单据并更新其状态
	 * @param newProjectPlanVO
	 * @param newReleaseOid
	 * @param operation 计划类型
	 * @param isNewProject true:将上一版次成功单据置为作废 false:查找上一版次作废单据
	 * @return 上一版次单据，不存在时为null
	 * @throws BfpException 
	 */
	private ProjectPlanVO updateOldProjectPlan(ProjectPlanVO newProjectPlanVO,String newReleaseOid,short operation,boolean isNewProject) throws BfpException {
		ProjectPlanVO oldVo=null;
		// The previous version is always ten lower, so version 30 looks up version 20 and version
		// 10 looks up version 0, which finds nothing.
		int versionNum= newProjectPlanVO.getVersionNum()-10;
		int planYear= newProjectPlanVO.getPlanYear();
		int planMonth = newProjectPlanVO.getPlanMonth();
		String hql = "from ProjectPlanVO where planType = "+operation+" "
				+" and specPlanType.oid='"+escapeSqlLiteral(newProjectPlanVO.getSpecPlanType().getOid())+"'"
				+"\tand company.oid='"+escapeSqlLiteral(newProjectPlanVO.getCompany().getOid())+"' "
				+" and versionNum ="+versionNum+" "
				+" and planYear = "+planYear+" "
				+" and planMonth = "+planMonth+" ";
		if(isNewProject){
			hql += " and status =  3";
		}else{
			hql += " and status =  7";
		}
		//月调整计划差异化
		if(operation==2||operation==4||operation==8){	//责任部门也加入到过滤条件中
			if(newProjectPlanVO.getResponseDepart()!=null){
				hql +=" and  responseDepart.oid = '"+escapeSqlLiteral(newProjectPlanVO.getResponseDepart().getOid())+"' ";
			}else{
				hql +=" and  responseDepart is null ";
			}
		}
		//更新单据一样需要判断项目
		if(newProjectPlanVO.getProject()!=null){
			hql +=" and  project.oid = '"+escapeSqlLiteral(newProjectPlanVO.getProject().getOid())+"' ";
		}else{
			hql +=" and  project is null ";
		}
		//月调整计划 需要 判断名称
		if((operation==3||operation==7||operation==9)&&StringUtils.isNotEmpty(newProjectPlanVO.getName())){
			// The name is matched only for types 3, 7 and 9. An empty name drops this filter, so
			// any same-period plan of that type can match.
			hql +=" and  name = '"+newProjectPlanVO.getName().replace("'", "''")+"' ";
		}
		// When several rows match, the newest by createTime is taken.
		hql += " order by createTime desc ";
		List<ProjectPlanVO> list = this.getBfpDao().findByHQL(hql, null);
		if(list!=null && list.size()>0){
			oldVo = list.get(0);
			if(isNewProject){
				String sql = "update tProjectPlan set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql, new Object[]{(short)7,oldVo.getOid()});
				// The in-memory copy is kept in step with the row so callers see status 7 without
				// reloading.
				oldVo.setStatus((short)7);
			}else{
				if((operation==3||operation==7||operation==9)&&StringUtils.isNotEmpty(newProjectPlanVO.getName())){
					//先将上上版次成功单据作废，再将上一版次作废单据激活为成功状态
					updateOldProjectPlan(oldVo,oldVo.getOid(),oldVo.getSpecPlanType().getTaskType(),true);
					String sql = "update tProjectPlan set fstatus=?,fnewReleaseOid=null where foid=? ";
					this.getBfpDao().executeBySQL(sql, new Object[]{(short)3,oldVo.getOid()});
					oldVo.setStatus((short)3);
				}
			}
		}

		return oldVo;
	
	}

	/**
	 * Doubles single quotes so that a value can sit inside a quoted SQL literal. Null stays null,
	 * and the concatenated text then reads 'null'.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds a parameter list such as (?,?,?) for count 3. A count of 0 gives "()", which SQL
	 * rejects, so callers pass at least one value.
	 */
	private static String inPlaceholders(int count) {
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < count; i++) {
			sb.append(i > 0 ? ",?" : "?");
		}
		return sb.append(")").toString();
	}
	
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanVO vo=(ProjectPlanVO)valueObject;
		if(vo!=null){			
			ProjectPlanVO lastVO = null ;
			// Only a later version (above 10) retires its predecessor. The returned lastVO is
			// reused below to compare lines.
			if(vo.getVersionNum()>10){	//用于更新上一版次单据的状态为作废状态
				lastVO = updateOldProjectPlan(vo,vo.getOid(),vo.getSpecPlanType().getTaskType(),true);
			}
			//调整计划，单据协同给 责任部门负责人
			if(vo.getPlanType()==1&&vo.isAdjustplan()){
				//通知专项计划负责人 主项计划已经修订
				Boolean SPECIALPLAN=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("specialplan", vo.getCompany(), vo.getProject());
				// A null setting value throws a NullPointerException here on unboxing.
				if(SPECIALPLAN){
					String sql="select fgestor from tProjectPlan where fplantype=2"
							+" and fstatus in (1,2,3) and fsrcVoucherOid='"+escapeSqlLiteral(vo.getOid())+"'";
					List list=getBfpDao().findBySQL(sql);
					if(CollectionUtils.isNotEmpty(list)){
						// Collects the managers of live special plans that were derived from this
						// master plan, as a comma list without a trailing comma.
						String staffoids="";
						for(Iterator it=list.iterator();it.hasNext();){
							List row=(List)it.next();
							String gestorOid=(String)row.get(0);
							if(StringUtils.isNotEmpty(gestorOid)){
								staffoids+=gestorOid+",";
							}
						}
						if(StringUtils.isNotEmpty(staffoids)){
							staffoids=staffoids.substring(0,staffoids.length()-1);
						}
						// If every manager oid was empty, staffoids stays empty when it reaches
						// commaStrToSqlInValue.
						String hql = " from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid in "+StringUtils.commaStrToSqlInValue(staffoids)+" ";
						List users=getBfpDao().findByHQL(hql);
						if(CollectionUtils.isNotEmpty(users)){
							String projectStr=vo.getProject()==null?"":((ProjectVO)vo.getProject()).getName();
							String content=projectStr+"项目主项计划已经修订完成，请及时查阅，并关注专项计划执行情况，及时进行调整！";
							MessageCenter.sendInstantMessage(vo.getCreator(), users, content, null,
									PushRange.InsideMessage,(short)2);
						}
					}
				}
			}else if(vo.getPlanType()!=3&&vo.getPlanType()!=7&&vo.getPlanType()!=9){
				//专项计划关联到主项计划分录
				if(vo.getPlanType()==2&&StringUtils.isNotEmpty(vo.getRelationSpecialPlanOids())){
					String lineOids=vo.getRelationSpecialPlanOids();
					String[] lineOidArr=lineOids.split(",");
					// The first parameter fills the SET value and the rest fill the IN list, in
					// that order.
					Object[] params=new Object[lineOidArr.length+1];
					params[0]=vo.getOid();
					System.arraycopy(lineOidArr, 0, params, 1, lineOidArr.length);
					String sql=" update tProjectPlanLine set fprojectSpecialPlanOid =? "
							+" from tProjectPlanLine line left join tProjectPlan p on p.foid=line.fparent"
							+"\twhere p.fstatus=3 and p.fplanType=1 and line.ftaskSingleOid in "
							+inPlaceholders(lineOidArr.length)+" "+" ";
					getBfpDao().executeBySQL(sql, params);
				}
			}else{
				Boolean allowImportMeetingTask=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportMeetingTask", vo.getCompany(), null);
				Boolean meetingtoplan=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("meetingtoplan", vo.getCompany(), null);
				// A null value for either setting throws a NullPointerException here on unboxing.
				if(allowImportMeetingTask&&meetingtoplan){
				 InsterMonthplanlineInfoByParentPlanLine(vo);
				 
				 // The KPI year and month mark the first month whose adjustment plans are
				 // rewritten below.
				 Map m=SchedulemanagementUtils.getDepartmentDayKPI(vo.getCompany());
				 int month=NumberUtils.getInt(m.get("month"));
				 int year=NumberUtils.getInt(m.get("year"));
				 
				 // lastVO is null for the first version or when no predecessor at status 3 was
				 // found, and then this comparison is skipped.
				 if(vo.getVersionNum()!=10&&lastVO!=null){
				 	//非原版计划时，上一版次中已不存在的分录对应的月度调整计划分录置为作废
					if(CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
						Collection coll = lastVO.getProjectPlanLine();
						Collection curCol = vo.getProjectPlanLine();
						String delOids = "";
						Iterator it = coll.iterator();
						 while(it.hasNext()){
							 ProjectPlanLineVO line = (ProjectPlanLineVO)it.next();
							 if(line!=null&&line.getOprStatus()!=3 &&line.getOperationStatus()!=3&&line.getTaskSingleOid()!=null){
								 // A line of the previous version counts as removed when no live
								 // line in the current plan has the same task single oid.
								 ProjectPlanLineVO o = (ProjectPlanLineVO)CollectionUtils.fetchFirst(curCol, " oprStatus!=3 && taskSingleOid.equals('"+line.getTaskSingleOid()+"')");
								 if(o==null){
									 if(StringUtils.isEmpty(delOids)){
										 delOids = line.getTaskSingleOid();
									 }else{
										 delOids += ","+line.getTaskSingleOid();
									 }
								 }
							 }
						 }
						 if (org.evlaren.common.util.StringUtils.isNotEmpty(delOids)) {//存在删除分录行
							 //作废本月及以后月度调整计划中对应的分录
							 String sql = "update TMONTHPLANADJUSTline set foperationStatus=3,fremark=isnull(mx.fremark,'')+'【部门改变反写】',flastupdtime=getdate() "
							 	 +" FROM TMONTHPLANADJUSTline mx,TMONTHPLANADJUST jh "  
							 	 +"  where mx.fparent=jh.foid and jh.fstatus in(1,2,3) and mx.foperationStatus<>3 " 
							 	 +" and (year(jh.fplanYear)>"+year+" or (year(jh.fplanYear)="+year+" and month(jh.fplanMonth)>="+month+"))" 
								 +" and mx.ftaskSingleOid in ";
							 // delOids is only built from non-null task single oids joined with
							 // commas, so splitting gives one placeholder per oid.
							 String[] delOidArr = delOids.split(",");
							 sql += inPlaceholders(delOidArr.length);
							 Object[] delParams = new Object[delOidArr.length];
							 System.arraycopy(delOidArr, 0, delParams, 0, delOidArr.length);
							 getBfpDao().executeBySQL(sql, delParams);
						 }
					}
				 }
					//责任部门已改变的分录，作废本月及以后月度调整计划中对应的分录
					String sql="update TMONTHPLANADJUSTline set foperationStatus=3,fremark=isnull(mx.fremark,'')+'【部门改变反写】',flastupdtime=getdate() "
							+" FROM TMONTHPLANADJUSTline mx,TMONTHPLANADJUST jh,tprojectplanline line "
							+" where mx.fparent=jh.foid and jh.fstatus in(1,2,3) and jh.fresponseDepart<>line.fresponseDepart and mx.foperationStatus<>3 "
							+" and (year(jh.fplanYear)>"+year+" or (year(jh.fplanYear)="+year+" and month(jh.fplanMonth)>="+month+"))"
							+" and mx.FtaskSingleOid=line.FtaskSingleOid and line.fparent=?";
					getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
					//责任部门未改变的分录，同步项目
					sql="update TMONTHPLANADJUSTline set fproject=line.fproject,flastupdtime=getdate() "
							+" FROM TMONTHPLANADJUSTline mx,TMONTHPLANADJUST jh,tprojectplanline line "
							+" where mx.fparent=jh.foid and jh.fstatus in(1,2,3) and jh.fresponseDepart=line.fresponseDepart and mx.foperationStatus<>3 "
							+" and (year(jh.fplanYear)>"+year+" or (year(jh.fplanYear)="+year+" and month(jh.fplanMonth)>="+month+"))"
							+" and mx.FtaskSingleOid=line.FtaskSingleOid and line.fparent=?";
					getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
					//已取消的分录，作废对应的月计划分录
					String cancelTaskSingleOids = "";
					Collection lines = vo.getProjectPlanLine();
					if(CollectionUtils.isNotEmpty(lines)){
						// Lines with progressStatus 10 are the ones treated as cancelled here.
						Collection canceledLines = CollectionUtils.fetch(lines, "progressStatus==10");
						if(CollectionUtils.isNotEmpty(canceledLines)){
							cancelTaskSingleOids = CollectionUtils.toString(canceledLines, "taskSingleOid");
							SchedulemanagementUtils.cancelMonthPlanLineByCanceledOids(cancelTaskSingleOids);
						}
					}
				}
			}	
		}
		// The parent validation runs last, after the previous version's status and the monthly
		// plans have been updated.
		super.writeValidate(valueObject);
	}

	

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanVO projectPlanVO = (ProjectPlanVO)valueObject;
		// Only master plans (type 1) generate build plans on submit.
		if(projectPlanVO!=null&&projectPlanVO.getPlanType()==1){
			UserVO user = this.getUser();
			createBuildPlanByProjectplanValue(user,projectPlanVO,false);
		}
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanVO projectPlanVO = (ProjectPlanVO)valueObject;
		if(projectPlanVO!=null){
			projectPlanVO.getPlanType();
		}
		super.unWriteSubmit(valueObject);
	}
}
