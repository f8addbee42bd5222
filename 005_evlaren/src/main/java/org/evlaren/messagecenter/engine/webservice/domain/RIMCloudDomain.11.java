package org.evlaren.messagecenter.engine.webservice.domain;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.Page;

public class RIMCloudDomain extends WSBaseDomain {
	private static String escapeLiteral(String value){
		return value==null?null:value.replace("'", "''");
	}
	private Map findProjectPlanList(int page, int pageSize, Map conds)
	throws BfpException{
		final StringBuilder where = new StringBuilder();
		List params=new ArrayList();
		//根据年、月获取这个月的数据
		Calendar cd=Calendar.getInstance();
		int year=cd.get(Calendar.YEAR);
		int month=cd.get(Calendar.MONTH);
		int date=cd.get(Calendar.DATE);
		if(conds.get("planYearMonth")!=null){
			String planYearMonth=(String)conds.get("planYearMonth");
			String[] yms=planYearMonth.split("-");
			year=Integer.valueOf(yms[0]);
			month=Integer.valueOf(yms[1])-1;
			if(month==0){
				year=year-1;
				month=12;
			}
		}
		/*
		 * 如果没有任务状态，默认查出状态 1、2、3、5
		 */
		if(conds.get("planStatus")==null){
			conds.put("planStatus", "1,2,3,5");
		}
		cd.clear();
		cd.set(year, month, date);
		String dt=new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
		Calendar cale = Calendar.getInstance();  
	    cale.add(Calendar.MONTH, 0);  
	    cale.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天   
		String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
		cale = Calendar.getInstance();   
		cale.add(Calendar.MONTH, 1);   
		cale.set(Calendar.DAY_OF_MONTH, 0);//设置为0号,当前日期既为本月最后一天   
		String lastday =  new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
		if(conds!=null&&conds.size()>0){
			Iterator<Map.Entry<String, String>> it = conds.entrySet().iterator();  
		    while(it.hasNext()){  
		    	java.util.Map.Entry<java.lang.String, java.lang.String> entry = it.next();
		    	if(!StringUtils.isEmpty(entry.getValue())&&("planType".equals(entry.getKey())||"planStatus".equals(entry.getKey())
		    			||"completeStatus".equals(entry.getKey()))||"company".equals(entry.getKey())
		    			||"project".equals(entry.getKey())||"department".equals(entry.getKey())
		    			||"responseDepart".equals(entry.getKey())
		    	){
		    		String[] vs=escapeLiteral(entry.getValue()).split(",");
		    		StringBuilder sb=new StringBuilder();
		    		for (int i = 0; i < vs.length; i++) {
		    			/*
		    			 * 获取任务状况的条件
		    			 * 1,计划时间正常：没有反馈（包括退回）and 计划开始时间>所选日期
		    			 * 2,监控时间正常：实际结束时间为空 and ((没有反馈（包括退回）and 计划开始时间<=所选日期 and 计划结束时间>=所选日期)
		    			 *                  或者(有反馈（包括退回）and 计划结束时间>=所选日期)) and FprogressStatus不为2和6
		    			 * 3,告警时间正常：(实际结束时间为空 and 计划结束时间<所选日期) 或者 进度状态为6
		    			 * 4、实际结束时间不为空
		    			 * 5、预计结束时间不为空 and 计划结束时间>=所选日期 and FprogressStatus为2
		    			 * */
		    			if("planStatus".equals(entry.getKey())){
		    				if("1".equals(vs[i])){
		    					sb.append(" ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=mpel.ftasksingleoid)=0 and mpel.fplanBeginDate>'"+dt+"') ");
		    				}else if("2".equals(vs[i])){
		    					sb.append(" (mpel.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=mpel.ftasksingleoid)=0 "
		    							+ "and mpel.fplanBeginDate<='"+dt+"' and mpel.fplanEndDate>='"+dt+"' and mpel.FprogressStatus<>2 " +
		    							" and mpel.FprogressStatus<>6 " +
		    							" or (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=mpel.ftasksingleoid)>0 "
		    							+ "and mpel.fplanEndDate>='"+dt+"' and mpel.FprogressStatus<>2 " +
		    							"and mpel.FprogressStatus<>6 " +
		    							" )) ");
		    				}else if("3".equals(vs[i])){
		    					sb.append(" ((mpel.frealEndDate is null and '"+dt+"'>mpel.fplanEndDate) or mpel.FprogressStatus=6) ");
		    				}else if("4".equals(vs[i])){
		    					sb.append("(mpel.frealEndDate is not null )");
		    				}else if("5".equals(vs[i])){
		    					sb.append(" (mpel.FexpecteEndDate is not null and mpel.fplanEndDate>='"+dt+"' and mpel.FprogressStatus=2) ");
		    				}else{
		    					sb.append(" 1<>1 ");
		    				}
		    			}else if("completeStatus".equals(entry.getKey())){
		    				/*
		    				 * 获取任务完成状态的条件
		    				 * 1、本月完成： 计划完成时间在本月内
		    				 * 2、本月开始： 计划开始时间在本月内
		    				 * 3、未完成及过期： 实际完成时间为空 and 计划完成时间<所选日期
		    				 * */
		    				if("1".equals(vs[i])){
		    					sb.append("(mpel.fplanEndDate>='"+firstday+"' " +
		    							"and mpel.fplanEndDate <= '" +lastday+"')");
		    					params.add(cd.getTime());
		    				}else if("2".equals(vs[i])){
		    					sb.append("(mpel.fplanBeginDate>='"+firstday+"' " +
		    							"and mpel.fplanBeginDate <= '" +lastday+"')");
		    					params.add(cd.getTime());
		    				}else if("3".equals(vs[i])){
		    					sb.append("(mpel.frealEndDate is null and " +
		    							"mpel.fplanEndDate<'" +dt+"' )");
		    					params.add(cd.getTime());
		    				}else{
		    					sb.append(" 1<>1 ");
		    				}
		    			}else if("company".equals(entry.getKey())){
		    				sb.append("pp.fcompanyOid='"+vs[i]+"'");
		    			}else if("project".equals(entry.getKey())){
		    				sb.append("mpel.fproject='"+vs[i]+"'");
		    			}else if("planType".equals(entry.getKey())){
		    				sb.append("pp.fplanType='"+vs[i]+"'");
		    			}else if("department".equals(entry.getKey())||"responseDepart".equals(entry.getKey())){
		    				sb.append("mpel.fresponseDepart='"+vs[i]+"'");
		    			}
		    			if(i<vs.length-1){
		    				sb.append(" or ");
		    			}
					}
		    		if(sb.length()>0)
		    			where.append(" and (").append(sb).append(") ");
		    	}else if(!StringUtils.isEmpty(entry.getValue())&&"keyword".equals(entry.getKey())){
		    		String keyword=escapeLiteral(entry.getValue());
		    		where.append(" and (mpel.fname like '%"+keyword+"%' ")
		    		.append(" or mpel.fcode like '%"+keyword+"%' )");
		    	}
		    }
		}
		/*
		 * 权限控制
		 * */
		StringBuilder hyWhere=new StringBuilder(where);
		List paramList=new ArrayList();
		paramList.add(new ServiceParam("ProjectPlanLine",String.class));
		paramList.add(new ServiceParam("BFPID000000LXX001Z",String.class));
		paramList.add(new ServiceParam(conds.get("feedbackQueryPermission")+"&app",String.class));
		paramList.add(new ServiceParam(new StringBuilder(where),StringBuilder.class));
		String permissionwhere =(String) this.InvokeCtrlService("getPlanPermission", paramList);
		hyWhere.append(permissionwhere);
		String planStartDate_GTE=escapeLiteral((String)conds.get("planStartDate_GTE"));
		String planStartDate_LTE=escapeLiteral((String)conds.get("planStartDate_LTE"));
		String planEndDate_GTE=escapeLiteral((String)conds.get("planEndDate_GTE"));
		String planEndDate_LTE=escapeLiteral((String)conds.get("planEndDate_LTE"));
		String realEndDate_GTE=escapeLiteral((String)conds.get("realEndDate_GTE"));
		String realEndDate_LTE=escapeLiteral((String)conds.get("realEndDate_LTE"));
		String parent=escapeLiteral((String) conds.get("parent"));
		if(!StringUtils.isEmpty(parent)){
			hyWhere.append(" and mpel.fparent>='"+parent+"' ");
		}
		if(planStartDate_GTE!=null){
			hyWhere.append(" and mpel.fplanBeginDate>='"+planStartDate_GTE+"' ");
		}
		if(planStartDate_LTE!=null){
			hyWhere.append(" and mpel.fplanBeginDate<='"+planStartDate_LTE+"' ");
		}
		if(planEndDate_GTE!=null){
			hyWhere.append(" and mpel.fplanEndDate>='"+planEndDate_GTE+"' ");
		}
		if(planEndDate_LTE!=null){
			hyWhere.append(" and mpel.fplanEndDate<='"+planEndDate_LTE+"' ");
		}
		if(realEndDate_GTE!=null){
			hyWhere.append(" and mpel.frealEndDate>='"+realEndDate_GTE+"' ");
		}
		if(realEndDate_LTE!=null){
			hyWhere.append(" and mpel.frealEndDate<='"+realEndDate_LTE+"' ");
		}
		String checkPerson=escapeLiteral((String)conds.get("checkPerson"));
		if(checkPerson!=null){
			hyWhere.append(" and mpel.foid in (SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackCheckPersonRel where fStaffOid in ('"+checkPerson.replaceAll(",", "','")+"')) ");
		}
		String dutyPerson=escapeLiteral((String)conds.get("dutyPerson"));
		if(dutyPerson!=null){
			hyWhere.append(" and mpel.foid in (SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackdutyPersonRel where fStaffOid in ('"+dutyPerson.replaceAll(",", "','")+"')) ");
		}
		String taskType=escapeLiteral((String) conds.get("taskType"));
		StringBuilder tbWhere=new StringBuilder("");
		if(taskType!=null)
			tbWhere.append(" and TB.taskType='"+taskType+"' ");
		String follow=escapeLiteral((String)conds.get("follow"));
		if(follow!=null){
			tbWhere.append(" and TB.follow='"+follow+"' ");
		}
		String pushOid=escapeLiteral((String)conds.get("pushOid"));//如果是接收到推送,只要这一条数据
		if(pushOid!=null){
			hyWhere=new StringBuilder();
			tbWhere.append(" and TB.oid='"+pushOid+"'");
		}
		//项目计划的查询类型
		String planType=conds.get("planQueryType")==null?"1":escapeLiteral(conds.get("planQueryType")+"");
		StaffVO staff=this.getUser().getStaff();
		boolean onlyCount=conds.get("onlyCount")==null?false:Boolean.valueOf(conds.get("onlyCount")+"");
		String from=" from (";
		String taskBook="SELECT "
		+ "(select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' and FID=mpel.FcontrolLevel) controlLevel,"
		+ "mpel.FstruId struId,mpel.FSTANDARD standard,pp.fcompanyOid company,mpel.FPROJECTPLANTYPE taskType,"
		+ "mpel.foid oid,mpel.fcode code,resD.FCODE departCode,p.fname project,mpel.fname name, "
		+ "resD.FNAME responseDepart, mpel.ffollow follow,mpel.FPROGRESSSTATUS planStatus,"
		+ "CONVERT(varchar(100), mpel.frealEndDate, 23) realEndDate,"
		+ "CONVERT(varchar(100), mpel.fplanEndDate, 23) planEndDate,"
		+ "CONVERT(varchar(100), mpel.fplanBeginDate, 23) planBeginDate,"
		+ "CONVERT(varchar(100), mpel.fexpecteEndDate, 23) expecteEndDate,"
		+ "mpel.ftaskSingleOid taskSingleOid,"//单据oid
		+ "p.foid projectOid,"
		+ "mpel.FKEYPATH keyPath,"
		+ "mpel.FISMILESTONE milestone,"
		+ "mpel.fFinallyRemark finallyRemark, "
		+ "mpel.FDELAY delay,"
		+ "(select count(fstaffOid) from TProjectPlanLinedutyPersonRel where fprojectplanLineOid=mpel.foid and fstaffOid='"+(staff==null?"":staff.getOid())+"') responsePeopleCount," //我值责的任务数
		+ "'项目计划' tableName "
		+ "FROM TProjectPlanLine  mpel "
		+ "LEFT JOIN TProjectPlan pp on pp.foid =mpel.fparent "
		+ "LEFT JOIN tproject p on p.foid =pp.Fproject "
		+ "LEFT JOIN TORGUNIT resD on resD.foid =mpel.fresponseDepart "
		+ " where 1=1 and pp.fplanType='"+planType+"' and pp.fstatus=3 and mpel.FOPERATIONSTATUS<>3 and mpel.FProgressStatus<>10 "
		;
		from=from+taskBook;
		from=from+hyWhere;
		from+=") TB where 1=1 "+tbWhere;
		Map result=new HashMap();
		if(!onlyCount){
			String sql="SELECT * ";
			sql+=from;
			//排序
			String sort=(String) conds.get("sort");
			if(StringUtils.isEmpty(sort))
				sort="myJob";
			if("startDateDesc".equals(sort))//查询条件-开始计划
				sort=" planBeginDate desc ";
			else if("finishDateDesc".equals(sort))//计划完成
				sort=" planEndDate desc ";
			else if("delayDaysDesc".equals(sort))//延误天数
				sort=" delay desc ";
			else if("myJob".equals(sort))
				sort=" responsePeopleCount desc ";
			else if("follow".equals(sort))
				sort=" follow desc ";
			else
				sort="planBeginDate asc ";
			
			sort+=",project,struId";
			List dataList=this.getBfpDao().findBySQLPage(sql, sort, pageSize, page);
			Page pageBean=this.getPage("select count(*) count "+from, page, pageSize);
			if(dataList!=null){
				Iterator it=dataList.iterator();
				Map line;
				while(it.hasNext()){
					line=(Map)it.next();
					String companyOid=(String)line.get("company");
					CompanyVO company=new CompanyVO();
					company.setOid(companyOid);
					short controlLevel=ControlLevelCon.getValue(line.get("controlLevel")+"");
					PlanMessageSetLineVO pm=ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company,null, controlLevel);
					String warningStatus="";
					String warningStatusColor="";
					if(pm!=null){
		 				Calendar ca1=Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						java.util.Date date1=ca1.getTime();
						Date planBeginDate=line.get("planBeginDate")==null?null:DateUtils.StringToDate(line.get("planBeginDate")+"");
						int planb=pm.getPlanBeginDateDay();
						int plane=pm.getPlanEndDateDay();
						ca1=Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE,planb);
						java.util.Date planBDate=ca1.getTime();
						if(planBeginDate!=null&&planBeginDate.getTime()>=date1.getTime()&&planBeginDate.getTime()<=planBDate.getTime()){
							warningStatus="开始";
							warningStatusColor="#FF8000";
						}
						Date expecteEndDate=line.get("expecteEndDate")==null?null:DateUtils.StringToDate(line.get("expecteEndDate")+"");
						Date planEndDate=line.get("planEndDate")==null?null:DateUtils.StringToDate(line.get("planEndDate")+"");
						ca1=Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE,plane);
						java.util.Date planEDate=ca1.getTime();
						if((expecteEndDate!=null&&expecteEndDate.getTime()>=date1.getTime()
							&&expecteEndDate.getTime()<=planEDate.getTime())||
							(planEndDate!=null&&planEndDate.getTime()>=date1.getTime()
									&&planEndDate.getTime()<=planEDate.getTime())
						){
							warningStatus="到期";
							warningStatusColor="#F4DA7E";
						}
						
					}
					line.put("warningStatus", warningStatus);
					line.put("warningStatusColor", warningStatusColor);
				}
			}
			result.put("dataList", dataList);
			result.put("page", pageBean);
		}else{
			Page pageBean=this.getPage("select count(*) count "+from, page, pageSize);
			result.put("page", pageBean);
		}
		return result;
	}
	
}
