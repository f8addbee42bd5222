/*
 * Handles data access and save-time work for plan management settings: it looks up one setting by
 * company and project, reads an organisation's plan-making flag, and lists all organisation units.
 * writeValidate stores the setting in a shared settings map keyed by company and project, then
 * reschedules jobs from it. The reminder job families share one pattern: set the base job's time,
 * give older derived jobs operation status 3 and remove them through the ScheduleJob domain, then
 * save clones spaced by an hour interval until the hour passes 22. messageRemindType chooses which
 * families are rebuilt, and isCopyJob keeps derived clones from being treated as base jobs.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.scheduling.domain.ScheduleJobDomain;
import org.evlaren.system.scheduling.vo.ScheduleJobVO;

/** 
 * 计划管理参数设定域类
 */
public class PlanManageSystemSetDomain extends PHdBasicDataDomain implements IPlanManageSystemSetDomain {
    
    /**
     * 根据公司OID、项目OID获取设定数据的方法名
     */
    public static final String FindPLANMANAGESYSTEMSETSINGL = "findPlanManageSystemSetSingl";
    
    /**
     * 保存计划管理参数设定数据之前的处理
     *
     * @param valueObject 要操作的值对象
     * @throws BfpException 执行过程中出现的异常
     */
    @Override protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
        // Adds no checks of its own, so saving behaves exactly as in the parent domain.
        super.beforeSave(valueObject);
    }
    
    
    /**
     * 根据公司OID，项目OID获取计划管理参数设定数据（存在多份数据时取第一份）
     */
    public PlanManageSystemSetVO findPlanManageSystemSetSingl(String companyOid,
        String projectOid) throws BfpException {
        PlanManageSystemSetVO temp = null;
        java.lang.String hql = "from PlanManageSystemSetVO setVO where setVO.company.oid = ? ";
        Object[] params;
            
        // An empty or null projectOid matches only settings with no project, so a company-wide
        // setting is never mixed with project ones.
        if (StringUtils.isNotEmpty(projectOid)) {
            hql += " and setVO.project.oid = ? ";
            params = new Object[] { companyOid, projectOid };
        } else {
        	hql += " and setVO.project is null ";
        	params = new Object[] { companyOid };
        }
        
        // The query sets no ordering, so when several rows match, the one returned is whichever
        // the DAO lists first; with no match the method returns null.
        java.util.List tempList = getBfpDao().findByHQL(hql, params);
        if (CollectionUtils.isNotEmpty(tempList)) {
            temp = (PlanManageSystemSetVO) tempList.get(0);
        }
        return temp;
    }
    
    /**
     * 查询所有组织单元
     */
    /** 检查该组织单元是否可以编制计划：计划管理体系设置中该组织的行允许编制计划 */
    public boolean checkMonthPlanIsEdit(String orgOid) throws BfpException {
        // Only the first matching line decides the result; no line for the organisation gives
        // false.
        List lines = getBfpDao().findByHQL("select line from PlanManageSystemSetLineVO as line where line.orgOid.oid=?", new Object[] { orgOid });
        return lines != null && !lines.isEmpty() && ((PlanManageSystemSetLineVO) lines.get(0)).isCanMakePlan();
    }

    public List<OrgUnitVO> findAllOrgUnitForSet() throws SysException {
    	List<OrgUnitVO> temp = null;
    	String hql = "from OrgUnitVO ";
    	// No filter and no parameters, so every OrgUnitVO row is returned.
    	temp = getBfpDao().findByHQL(hql, null);
    	return temp;
    }
    
    /**
     * 递归查找公司所属的集团
     */
    private boolean isCopyJob(ScheduleJobVO job, List l) {
        // A job counts as a copy when another, different job in the list has a code that is a
        // strict prefix of its own and the remainder is digits only, e.g. "ABC12" is a copy of
        // "ABC", but "ABCx" is not; a null code is never a copy.
        String c = job.getCode();
        if (c == null) {
            return false;
        }
        Iterator it = l.iterator();
        while (it.hasNext()) {
            ScheduleJobVO o = (ScheduleJobVO) it.next();
            String b = o == null ? null : o.getCode();
            if (o != job && b != null && c.length() > b.length() && c.startsWith(b)
                && c.substring(b.length()).matches("\\d+")) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Climbs the company's parent chain until it reaches a group and returns that company; the
     * chain must reach a group, because a missing parent would be dereferenced.
     */
    private OrgUnitVO getCompanyList(CompanyVO cvo) {
        if (cvo.isGroup()) {
            return cvo;
        }
        return getCompanyList(cvo.getCompany());
    }
    
    /**
     * 保存数据之前，缓存设定数据并按设定调整相关定时任务的执行时间
     *
     * @param valueObject 要保存的值对象
     * @throws BfpException 执行过程中出现的异常
     */
    
    @Override public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        // The parent validation runs first, so a rejected value never reaches the settings cache
        // or the job changes below.
        super.writeValidate(valueObject);
        
        PlanManageSystemSetVO vo = (PlanManageSystemSetVO) valueObject;
        // Cache key is company oid plus project oid, e.g. "C1" + "P7" gives "C1P7"; with no
        // project the key is the company oid alone, and with no company it starts with the fixed
        // default key.
        String coid = vo.getCompany() == null ? "_DefaultCompanyOId" : vo.getCompany().getOid();
        String poid = vo.getProject() == null ? "" : vo.getProject().getOid();
        ScheduleManagerSettingsUtil.getInstance().getSettingsMap().put(coid + poid, vo);
        // Clones are saved and old derived jobs removed through this domain rather than the DAO
        // directly.
        ScheduleJobDomain domain = (ScheduleJobDomain) getDomain("ScheduleJob");
        
        if (vo.isAuditGenerateMonthplan()) {
            ScheduleJobVO job = (ScheduleJobVO) this.findByPrimaryKey("ScheduleJobVO",
                "BFPID000000MSR0002");
            if (job != null) {
                //更新任务生成月计划的参数时间，跟随审核通过参数变化
                int auditGenerateMonthplanDay = vo.getAuditGenerateMonthplanDay();
                int auditGenerateMonthplanTime = vo.getAuditGenerateMonthplanTime();
                int auditGenerateMonthplanSecond = vo.getAuditGenerateMonthplanSecond();
                
                // Example: time 9 and second 30 give "9:30"; for a type 5 job with day 5 it
                // becomes "5:9:30", and it is written both to the object and to the stored row.
                String executeTime = auditGenerateMonthplanTime + ":" + auditGenerateMonthplanSecond;
                if (job.getType() == 5) {//按月
                    executeTime = auditGenerateMonthplanDay + ":" + executeTime;
                }
                job.setExecuteTime(executeTime);
                getBfpDao().updatePropertiesByPrimaryKey("ScheduleJobVO",
                    new String[] { "executeTime" }, new String[] { executeTime },
                    "BFPID000000MSR0002");
            }
        }
        
        //检验当前计划未回提醒--消息提醒的处理（排查任务）
        //按设定的间隔小时数复制任务，超过22点不再生成
        int hour = vo.getMessageRemindHour();
        int min = vo.getMessageRemindMin();
        String oid = "BFPID000000LYA00X5";
        String code = "CheckPlanMessage";
        ScheduleJobVO job = (ScheduleJobVO) this.findByPrimaryKey("ScheduleJobVO",oid);
        if(job != null){
        	// Only the hour gets a leading zero, e.g. hour 8 and minute 5 give "08:5".
        	job.setExecuteTime((hour < 10? "0" : "") + hour + ":" + min);
        	// Every job whose code starts with the prefix, except the base job, is removed first,
        	// so saving repeatedly does not pile up copies.
        	List lists = getBfpDao().findByHQL(" from ScheduleJobVO where code like '"+code+"%' and oid <>'"+oid+"'");
	        if(lists != null){
	        	Iterator itt = lists.iterator();
	        	while (itt.hasNext()) {
	        		ScheduleJobVO n = (ScheduleJobVO) itt.next();
					n.setOprStatus((short) 3);
					domain.remove(n);
				}
	        }
	        // This family uses the setting's own interval, not the message lines used by the other
	        // families.
	        int msgCycle = vo.getCheckPlanRemindCycle();
	        if (msgCycle <= 12 && msgCycle > 0) {// 间隔须在1~12小时之间
		        //最多12次
		        for(int i=1;i<=12;i++){
		        	// Example: hour 8, interval 4 gives copies at 12, 16 and 20; 24 exceeds 22 and
		        	// stops the loop, so three clones with codes and names suffixed 1 to 3 are
		        	// saved.
		        	int h = hour + i*(msgCycle);//间隔取对应的设置值
		        	if(h > 22){//不超过当天22点
		        		break;
		        	}
		        	try {
		        		// Each clone gets a fresh oid and operation status 1 so it is saved as a
		        		// new job rather than over the base job.
		        		ScheduleJobVO n = (ScheduleJobVO) job.clone();
						n.setOid(StringUtils.gennerateCode());
						n.setName(job.getName() + i);
						n.setCode(job.getCode() + i);
						n.setExecuteTime(((h < 10? "0" : "") + h + ":" + min));
						n.setOprStatus((short) 1);
						domain.save(n);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
		        }
	        }
        }
        
        //角色下计划任务节点、组织单元提醒消息 
		short messageRemindType = vo.getMessageRemindType();
		if(messageRemindType==1){//计划角色（节点）
	        oid = "BFPID000000LYA0001";
	        code = "planJobWarnRemind";
        	job = (ScheduleJobVO) this.findByPrimaryKey("ScheduleJobVO",oid);
        	if(job != null){
        		job.setExecuteTime((hour < 10? "0" : "") + hour + ":" + min);
        		//结束当对数据节点触发的单据提醒的定时任务
        		getBfpDao().updatePropertiesByPrimaryKey("ScheduleJobVO",
    					new String[] { "status" }, new Object[] { (short) 3 },
    		            "BFPID000000LYA0001");
        		
        		//清除老的规则
        		List lists = getBfpDao().findByHQL(" from ScheduleJobVO where type=3 and code like '"+code+"%' and oid <>'"+oid+"'");
        		if(CollectionUtils.isNotEmpty(lists)){
	        		Iterator itt = lists.iterator();
	        		while (itt.hasNext()) {
	        			ScheduleJobVO n = (ScheduleJobVO) itt.next();
	        			n.setOprStatus((short) 3);
	        			domain.remove(n);
	        		}
        		}
        		//最多12次提醒
        		int cycle = 24;
    			Collection ms = vo.getPlanMessageSetLine();
    			if(CollectionUtils.isNotEmpty(ms)){
    				Iterator it = ms.iterator();
    				while (it.hasNext()) {
    					PlanMessageSetLineVO pm = (PlanMessageSetLineVO) it.next();
    					int c = pm.getCycle();
    					cycle = c < cycle ? c : cycle;
    				}
    			}
        		if (cycle <= 12 && cycle > 0) {// 间隔须在1~12小时之间
	    			for(int i=1;i<=12;i++){
			        	int h = hour + i*(cycle);//间隔取对应的设置值
			        	if(h > 22){//不超过当天22点
			        		break;
			        	}
			        	try {
			        		ScheduleJobVO n = (ScheduleJobVO) job.clone();
							n.setOid(StringUtils.gennerateCode());
							n.setName(job.getName() + i);
							n.setCode(job.getCode() + i);
							n.setExecuteTime(((h < 10? "0" : "") + h + ":" + min));
							n.setOprStatus((short) 1);
							domain.save(n);
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
				    }
        		}
        		
        		//停用同一业务服务下的其它类型任务
        		getBfpDao().executeByHQL(" update ScheduleJobVO set status=7 where type <> 3 and businessService.oid='"+job.getBusinessService().getOid()+"' ", null);
        	}
			
		}else if(messageRemindType==2){//月计划审批单位（组织单元）
			// Both the lookup and the status-7 update below use the same fixed business service
			// key.
			String hql = " from ScheduleJobVO ScheduleJobVO where ScheduleJobVO.type=4 and ScheduleJobVO.businessService.oid='DE1905171502865102' ";
			List l = getBfpDao().findByHQL(hql);
			if(CollectionUtils.isNotEmpty(l)){
				//更新月计划节点的绑定
				hql = " update ScheduleJobVO set status=7"
						+" where type <> 4 and businessService.oid='DE1905171502865102' ";
				// Jobs of other types in that service get status 7 before the type-4 jobs are
				// rebuilt.
				getBfpDao().executeByHQL(hql,null);
				Iterator lit = l.iterator();
				while (lit.hasNext()) {
					job = (ScheduleJobVO) lit.next();
					// Copies are skipped so only base jobs are rebuilt; their old copies are
					// removed by the prefix cleanup below.
					if(job != null && !isCopyJob(job, l)){
						oid = job.getOid();
		        		String executeTime = job.getExecuteTime();
		        		if(StringUtils.isNotEmpty(executeTime)){
		        			// Keeps the first field of the stored time and replaces the rest, e.g.
		        			// "15:8:0" with hour 9 and minute 30 becomes "15:09:30"; an empty time
		        			// is left unchanged.
		        			String hms[] = executeTime.split(":");
		        			String hm = (hour < 10? "0" : "") + hour + ":" + min;
		        			executeTime = hms[0] + ":" + hm;
		        			job.setExecuteTime(executeTime);
		        		}
						//结束当前数据节点触发的单据提醒定时任务
		        		getBfpDao().updatePropertiesByPrimaryKey("ScheduleJobVO",
		    					new String[] { "status" }, new Object[] { (short) 3 },
		    		            oid);
		        		//清除老的规则
		        		List lists = getBfpDao().findByHQL(" from ScheduleJobVO where type=4 and code like '"+job.getCode()+"%' and oid <>'"+oid+"'");
		        		if(CollectionUtils.isNotEmpty(lists)){
			        		Iterator itt = lists.iterator();
			        		while (itt.hasNext()) {
			        			ScheduleJobVO n = (ScheduleJobVO) itt.next();
			        			n.setOprStatus((short) 3);
			        			domain.remove(n);
			        		}
		        		}
		        		//最多12次提醒
		        		int cycle = 24;
		    			Collection ms = vo.getPlanMessageSetLine();
		    			if(CollectionUtils.isNotEmpty(ms)){
		    				Iterator it = ms.iterator();
		    				while (it.hasNext()) {
		    					PlanMessageSetLineVO pm = (PlanMessageSetLineVO) it.next();
		    					int c = pm.getCycle();
		    					cycle = c < cycle ? c : cycle;
		    				}
		    			}
		        		if (cycle <= 12 && cycle > 0) {// 间隔须在1~12小时之间
			        		for(int i=1;i<=12;i++){
					        	int h = hour + i*cycle;//间隔取对应的设置值
					        	if(h > 22){//不超过当天22点
					        		break;
					        	}
					        	try {
					        		ScheduleJobVO n = (ScheduleJobVO) job.clone();
									n.setOid(StringUtils.gennerateCode());
									n.setName(job.getName() + i);
									n.setCode(job.getCode() + i);
									// executeTime is reassigned each pass, but its first field
									// stays the same, e.g. "15:09:30" with interval 3 gives
									// "15:12:30" for the first clone; with an empty time the clone
									// keeps the cloned value.
									if(StringUtils.isNotEmpty(executeTime)){
					        			String hms[] = executeTime.split(":");
					        			String hm = (h < 10? "0" : "") + h + ":" + min;
					        			executeTime = hms[0] + ":" + hm;
					        			n.setExecuteTime(executeTime);
					        		}
									n.setOprStatus((short) 1);
									domain.save(n);
								} catch (CloneNotSupportedException e) {
									e.printStackTrace();
								}
						    }
		        		}
					}
				}
			}else{
				// With no type-4 jobs the method ends here; nothing else in this branch has run.
				return;
			}
		}else{//计划审批   项目经理
			// Treated like value 1 except that cleanup uses the job's code as prefix and no other
			// job types get status 7.
			oid = "BFPID000000LYA0001";

			job = (ScheduleJobVO) this.findByPrimaryKey("ScheduleJobVO",oid);
			if(job != null){
        		job.setExecuteTime((hour < 10? "0" : "") + hour + ":" + min);
        		//结束当前数据触发的单据提醒的定时任务
        		getBfpDao().updatePropertiesByPrimaryKey("ScheduleJobVO",
    					new String[] { "status" }, new Object[] { (short) 3 },
    		            "BFPID000000LYA0001");
        		//清除老的规则
        		List lists = getBfpDao().findByHQL(" from ScheduleJobVO where type=3 and code like '"+job.getCode()+"%' and oid <>'"+oid+"'");
        		if(CollectionUtils.isNotEmpty(lists)){
	        		Iterator itt = lists.iterator();
	        		while (itt.hasNext()) {
	        			ScheduleJobVO n = (ScheduleJobVO) itt.next();
	        			n.setOprStatus((short) 3);
	        			domain.remove(n);
	        		}
        		}
        		//最多12次提醒
        		int cycle = 24;
    			Collection ms = vo.getPlanMessageSetLine();
    			if(CollectionUtils.isNotEmpty(ms)){
    				Iterator it = ms.iterator();
    				while (it.hasNext()) {
    					PlanMessageSetLineVO pm = (PlanMessageSetLineVO) it.next();
    					int c=pm.getCycle();
    					cycle = c < cycle ? c : cycle;
    				}
    			}
        		if (cycle <= 12 && cycle > 0) {// 设置最大值12
	    			for(int i=1;i<=12;i++){
			        	int h = hour + i*(cycle);//每隔cycle小时 取对应的设置值
			        	
			        	if(h > 22){//不超过当天22点
			        		break;
			        	}
			        	try {
			        		ScheduleJobVO n = (ScheduleJobVO) job.clone();
							n.setOid(StringUtils.gennerateCode());
							n.setName(job.getName() + i);
							n.setCode(job.getCode() + i);
							n.setExecuteTime(((h < 10? "0" : "") + h + ":" + min));
							n.setOprStatus((short) 1);
							domain.save(n);
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
				    }
        		}
			}
			
			//月计划审批单位（组织单元）的任务同样按设定调整
			String hql = " from ScheduleJobVO ScheduleJobVO where ScheduleJobVO.type=4 and ScheduleJobVO.businessService.oid='DE1905171502865102' ";
			// Unlike value 2, jobs of other types keep their status and an empty list does not end
			// the method early.
			List l = getBfpDao().findByHQL(hql);
			if(CollectionUtils.isNotEmpty(l)){
				Iterator lit = l.iterator();
				while (lit.hasNext()) {
					job = (ScheduleJobVO) lit.next();
					// Same copy filter as in branch 2, so clones saved in earlier runs are not
					// rebuilt as base jobs.
					if(job != null && !isCopyJob(job, l)){
						oid = job.getOid();
		        		String executeTime = job.getExecuteTime();
		        		if(StringUtils.isNotEmpty(executeTime)){
		        			String hms[] = executeTime.split(":");
		        			String hm = (hour < 10? "0" : "") + hour + ":" + min;
		        			// Same time rewrite as in branch 2: the first field is kept and the
		        			// hour and minute are replaced.
		        			executeTime = hms[0] + ":" + hm;
		        			job.setExecuteTime(executeTime);
		        		}
		        		getBfpDao().updatePropertiesByPrimaryKey("ScheduleJobVO",
		    					new String[] { "status" }, new Object[] { (short) 3 },
		    		            oid);
		        		//清除老的规则
		        		List lists = getBfpDao().findByHQL(" from ScheduleJobVO where type=4 and code like '"+job.getCode()+"%' and oid <>'"+oid+"' ");
		        		if(CollectionUtils.isNotEmpty(lists)){
			        		Iterator itt = lists.iterator();
			        		while (itt.hasNext()) {
			        			ScheduleJobVO n = (ScheduleJobVO) itt.next();
			        			n.setOprStatus((short) 3);
			        			domain.remove(n);
			        		}
		        		}
		        		//最多12次提醒
		        		int cycle = 24;
		    			Collection ms = vo.getPlanMessageSetLine();
		    			if(CollectionUtils.isNotEmpty(ms)){
		    				Iterator it = ms.iterator();
		    				while (it.hasNext()) {
		    					PlanMessageSetLineVO pm = (PlanMessageSetLineVO) it.next();
		    					int c = pm.getCycle();
		    					cycle = c < cycle ? c : cycle;
		    				}
		    			}
		        		// The interval again comes from the smallest message-line cycle and must
		        		// fall in 1 to 12 for any clone to be saved.
		        		if (cycle <= 12 && cycle > 0) {// 间隔须在1~12小时之间
			        		for(int i=1;i<=12;i++){
					        	int h = hour + i*cycle;//间隔取对应的设置值
					        	if(h > 22){//不超过当天22点
					        		break;
					        	}
					        	try {
					        		ScheduleJobVO n = (ScheduleJobVO) job.clone();
									n.setOid(StringUtils.gennerateCode());
									n.setName(job.getName() + i);
									n.setCode(job.getCode() + i);
									if(StringUtils.isNotEmpty(executeTime)){
					        			String hms[] = executeTime.split(":");
					        			String hm = (h < 10? "0" : "") + h + ":" + min;
					        			executeTime = hms[0] + ":" + hm;
					        			n.setExecuteTime(executeTime);
					        		}
									n.setOprStatus((short) 1);
									domain.save(n);
								} catch (CloneNotSupportedException e) {
									e.printStackTrace();
								}
						    }
		        		}
					}
				}
			}
		}
    }
}
