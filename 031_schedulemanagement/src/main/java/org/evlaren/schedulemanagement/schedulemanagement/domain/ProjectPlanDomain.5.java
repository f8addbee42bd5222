package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskClassVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class ProjectPlanDomain  extends PHdVoucherDomain implements IProjectPlanDomain{

    /**
     * 根据主计划生成、更新或删除部门的专项计划
     */
    public IBfpValueObject createProjectSpecialPlanCloneMasterPlanValue(ProjectPlanVO projectPlanVO, String departOid,
    		boolean isdelete, Map projectPlanTemplateMap) throws BfpException {
    	ProjectPlanVO specialPlan = null;
    	String companyOid = projectPlanVO.getCompany() == null ? "" : projectPlanVO.getCompany().getOid();
    	String projectOid = projectPlanVO.getProject() == null ? "" : projectPlanVO.getProject().getOid();
    	// Status 7 is excluded, so plans in that status are never reused, updated or deleted here.
    	String sql = "select foid as oid from tProjectPlan p where  p.fstatus != 7  and p.fplanType=2  and p.fresponseDepart = ? ";
    	List params = new ArrayList();
    	params.add(departOid);
    	// An empty company or project leaves that filter off, so plans of every company or project
    	// for the department match.
    	if (companyOid != null && !StringUtils.isEmpty(companyOid)) {
    		sql = sql + " and p.fcompanyoid = ? ";
    		params.add(companyOid);
    	}
    	if (projectOid != null && !StringUtils.isEmpty(projectOid)) {
    		sql = sql + " and p.fproject = ? ";
    		params.add(projectOid);
    	}
    	List oldspecialPlans = getBfpDao().findBySQLMap(sql + " order by p.fcreateTime ", params.toArray());
    	if (!isdelete) {
    		if (CollectionUtils.isNotEmpty(oldspecialPlans)) {
    			//已存在专项计划则更新
    			Iterator it = oldspecialPlans.iterator();
    			while (it.hasNext()) {
    				Map spmap = (Map) it.next();
    				String spoid = (String) spmap.get("oid");
    				if (StringUtils.isNotEmpty(spoid)) {
    					specialPlan = (ProjectPlanVO) getBfpDao().findByPrimaryKey("ProjectPlanVO", spoid);
    					specialPlan.setOprStatus((short) 2);
    					specialPlan.setLastUpdTime(projectPlanVO.getLastUpdTime());
    					specialPlan.setVoucherDate(new Date(System.currentTimeMillis()));
    					specialPlan.setSrcVoucherOid(projectPlanVO.getOid());
    					specialPlan.setWhetherTemplate(projectPlanVO.isWhetherTemplate());
    					specialPlan.setOrginRelease(projectPlanVO.getOrginRelease());
    					specialPlan.setTemplateName(projectPlanVO.getTemplateName());
    					if (CollectionUtils.isNotEmpty(specialPlan.getProjectPlanLine())
    							&& projectPlanTemplateMap != null && !projectPlanTemplateMap.isEmpty()
    							&& (specialPlan.getOprStatus() == 2 || specialPlan.getVersionNum() > 10)) {
    						// The template map for the department may be null, which would fail at
    						// the first lookup below.
    						Map map = (Map) projectPlanTemplateMap.get(departOid);
    						Iterator itline = specialPlan.getProjectPlanLine().iterator();
    						while (itline.hasNext()) {
    							ProjectPlanLineVO line = (ProjectPlanLineVO) itline.next();
    							if (line != null && line.getOprStatus() != 3 && StringUtils.isNotEmpty(line.getStruid())
    									&& StringUtils.isNotEmpty(line.getPlanTypeOid())) {
    								line.setOprStatus((short) 2);
    								String struid = line.getStruid();
    								String code = line.getCode();
    								String PlanTypeOid = line.getPlanTypeOid();
    								// Template rows for the department are keyed by plan type oid;
    								// a line whose type has no template row keeps its structure
    								// code and code.
    								Map ptlvo = (Map) map.get(PlanTypeOid);
    								if (ptlvo != null) {
    									//按模板行同步结构码和编码
    									String pstruid = (String) ptlvo.get("struid");
    									String pCode = (String) ptlvo.get("taskCode");
    									// The template structure code is applied only when its
    									// length matches, so a line is never moved to a different
    									// depth; with a length mismatch the code is also left
    									// unchanged.
    									if (pstruid.length() == struid.length()) {
    										line.setStruid(pstruid);
    										line.setCode(pCode);
    									}
    									if (line.isTemplateLeaf() && !line.isLeaf()) {
    										//同步下一层任务的结构码和编码
    										List list = findLineNextLayer(specialPlan.getProjectPlanLine(), struid);
    										if (CollectionUtils.isNotEmpty(list)) {
    											for (int i = 0; i < list.size(); i++) {
    												ProjectPlanLineVO layerline = (ProjectPlanLineVO) list.get(i);
    												if (layerline != null && layerline.getOprStatus() != 3
    														&& StringUtils.isNotEmpty(layerline.getStruid())) {
    													String layerlineStruid = layerline.getStruid();
    													// String.replace swaps every occurrence of the old
    													// structure code, not only the prefix, so a child
    													// code that repeats the parent's code in a later
    													// segment is rewritten there too.
    													layerlineStruid = layerlineStruid.replace(struid, pstruid);
    													layerline.setStruid(layerlineStruid);
    													String layerlineCode = layerline.getCode();
    													// Same as the structure code: every occurrence of
    													// the old parent code is replaced, and a null child
    													// code would throw here.
    													layerlineCode = layerlineCode.replace(code, pCode);
    													layerline.setCode(layerlineCode);
    												}
    											}
    										}
    									}
    								}
    							}
    						}
    					}
    					getBfpDao().update(specialPlan);
    				}
    			}
    			// When several special plans match, each is updated in creation order and only the
    			// last one is returned.
    			return specialPlan;
    		}
    		//不存在则新增一个
    		specialPlan = new ProjectPlanVO();
    		specialPlan.setMClass(getMClass(new ProjectPlanVO().getMClassCode()));
    		specialPlan.setPlanType((short) 2);
    		specialPlan.setOprStatus((short) 1);
    		specialPlan.setStatus((short) 1);
    		// A new oid is taken from the connection before the voucher ID is generated, because
    		// genVoucherID receives the partly built plan.
    		specialPlan.setOid(ObjectIdGenerator.generateId(this.getConnection()));
    		specialPlan.setCreateTime(projectPlanVO.getCreateTime());
    		specialPlan.setVoucherID(genVoucherID(specialPlan));
    		specialPlan.setVersionNum(10);
    		specialPlan.setRelease("V 1.0");
    		DepartmentVO responseDepart = (DepartmentVO) getBfpDao().findByPrimaryKey("DepartmentVO", departOid);
    		specialPlan.setResponseDepart(responseDepart);
    		StaffVO gestor = null;
    		ContactLetterDomain domain = (ContactLetterDomain) getDomain(new ContactLetterVO().getMClassCode());
    		List dps = domain.findDeptDirectorByDept(responseDepart);
    		if (CollectionUtils.isNotEmpty(dps)) {
    			gestor = (StaffVO) dps.get(0);
    		}
    		if (gestor == null) {
    			//没有部门负责人则取部门内第一个在职员工
    			sql = " select top(1) StaffVO.Toid as oid from TSysCoreStaff StaffVO where StaffVO.fquit=1 and StaffVO.tstatus=3  and StaffVO.Tdepartmentoid = ? "
    					+ " and fpositionState != 4 order by StaffVO.tcode ";
    			List l = getBfpDao().findBySQLMap(sql, new Object[] { departOid });
    			if (CollectionUtils.isNotEmpty(l)) {
    				String staffoid = ((Map) l.get(0)).get("oid").toString();
    				gestor = new StaffVO();
    				gestor.setOid(staffoid);
    			}
    		}
    		specialPlan.setGestor(gestor);
    		// When a manager exists but has no active user, the creator is left unset and does not
    		// fall back to the master plan's creator.
    		if (specialPlan.getGestor() != null) {
    			String hql = " from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid ='"
    					+ specialPlan.getGestor().getOid() + "' ";
    			List users = getBfpDao().findByHQL(hql);
    			if (CollectionUtils.isNotEmpty(users)) {
    				UserVO user = (UserVO) users.get(0);
    				specialPlan.setCreator(user);
    			}
    		} else {
    			specialPlan.setCreator(projectPlanVO.getCreator());
    		}
    		specialPlan.setCompany(projectPlanVO.getCompany());
    		TaskClassVO TaskClass = null;
    		List list = ((TaskClassDomain) getIBfpDomain("taskClass")).findTaskClassByType(specialPlan.getPlanType());
    		if (list != null && !list.isEmpty()) {
    			TaskClass = (TaskClassVO) list.get(0);
    		}
    		specialPlan.setSpecPlanType(TaskClass);
    		specialPlan.setProject(projectPlanVO.getProject());
    		specialPlan.setLastUpdTime(projectPlanVO.getLastUpdTime());
    		specialPlan.setVoucherDate(new Date(System.currentTimeMillis()));
    		specialPlan.setSrcVoucherOid(projectPlanVO.getOid());
    		specialPlan.setWhetherTemplate(projectPlanVO.isWhetherTemplate());
    		specialPlan.setOrginRelease(projectPlanVO.getOrginRelease());
    		specialPlan.setTemplateName(projectPlanVO.getTemplateName());
    		getBfpDao().insert(specialPlan);
    	} else if (oldspecialPlans != null && !oldspecialPlans.isEmpty()) {
    		// Only the earliest created special plan is deleted; any later duplicates are kept.
    		String spoid = (String) ((Map) oldspecialPlans.get(0)).get("oid");
    		specialPlan = (ProjectPlanVO) getBfpDao().findByPrimaryKey("ProjectPlanVO", spoid);
    		if (specialPlan != null) {
    			specialPlan.setOprStatus((short) 3);
    			getBfpDao().delete(specialPlan);
    		}
    	}
    	return specialPlan;
    }

    /**
     * 查找结构码下一层的有效计划行
     */
    protected List findLineNextLayer(Collection projectPlanLine, String struid) {
    	List list = new ArrayList();
    	if (projectPlanLine != null) {
    		Iterator<ProjectPlanLineVO> it = projectPlanLine.iterator();
    		while (it.hasNext()) {
    			ProjectPlanLineVO projectPlan = it.next();
    			if (projectPlan.getStruid() != null && !StringUtils.isEmpty(projectPlan.getStruid())
    					&& projectPlan.getStruid().length() - 4 == struid.length()
    					&& projectPlan.getStruid().substring(0, struid.length()).equals(struid)
    					&& projectPlan.getOprStatus() != 3 && projectPlan.getStatus() != 7
    					&& projectPlan.getOperationStatus() != 3) {
    				list.add(projectPlan);
    			}
    		}
    		return list;
    	}
    	return list;
    }

    /**
     * 新增的专项计划按模板生成计划行
     */
    public void setSpecialPlanLineValue(ProjectPlanVO specialPlan, boolean planTemplate, List templateList,
    		Map projectPlanTemplateMap, Map parentStruisMap, String departOid) throws BfpException {
    	// Lines are generated only for plans that were just created (operation status 1); updated
    	// plans are handled by the caller or not at all.
    	if (specialPlan != null && planTemplate && projectPlanTemplateMap != null && !projectPlanTemplateMap.isEmpty()) {
    		Map projectPlanTemplatelines = (Map) projectPlanTemplateMap.get(departOid);
    		if (specialPlan.getOprStatus() == 1) {
    			createOrUpdateProjectPlanLineVO(specialPlan, templateList, projectPlanTemplatelines, parentStruisMap,
    					null);
    		}
    	}
    }

    public void createOrUpdateProjectPlanLineVO(ProjectPlanVO specialPlan, List templateList,
			Map projectPlanTemplatelines, Map parentStruisMap, Map col) throws BfpException {
    	if (projectPlanTemplatelines == null || projectPlanTemplatelines.isEmpty()) {
            return;
        }
    	boolean projectplannotask = ((Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectplannotask", specialPlan.getCompany(), specialPlan.getProject())).booleanValue();
        Map plines = new HashMap();
        Map tlines = new HashMap();
        Map parentmaps = new HashMap();
        Iterator it1 = projectPlanTemplatelines.values().iterator();
        while(it1.hasNext()){
        	Map ptlvo = (Map)it1.next();
        	// Template rows with no responsible department are skipped entirely, so they also
        	// never start the parent fill-in below.
        	if(ptlvo.get("responseDepartOid")==null){
        		//无法找到任务单元人之 则不生成下挂任务
        		continue;
        	}
        	String struid = (String)(ptlvo.get("struid"));
        	parentmaps.put(struid,ptlvo);
    		if(StringUtils.isNotEmpty(struid) && struid.length()>4){
    			struid = struid.substring(0,struid.length()-4);
    			// Each structure code is made of four-character segments; missing ancestors are
    			// added from templateList so no line is left without a parent.
    			if(parentmaps.get(struid)==null && parentStruisMap.get(struid)==null){
    				//生成父节点对象 防止模板有遗漏
    				int c = struid.length()/4;
    				// The walk runs at most one step per segment and stops at the first ancestor
    				// that is already known; if an ancestor is not found in templateList, the same
    				// code is looked up again until the loop ends.
    				for(int j=0;j<c;j++){
    					ptlvo = (Map)CollectionUtils.fetchFirst(templateList,"struid.equals('"+struid+"')");
    					if(parentmaps.get(struid)!=null || parentStruisMap.get(struid)!=null){
    						break;
    					}
    					if(ptlvo!=null){
    						parentmaps.put(struid,ptlvo);
    						// At the top level (four characters) the code is not shortened
    						// further, and the next pass finds it in parentmaps and stops.
    						if(struid.length()!=4){
    							struid = struid.substring(0,struid.length()-4);
    						}
    					}
    				}
    			}
    		}
        }
        Iterator it = parentmaps.values().iterator();
        while(it.hasNext()){
        	Map ptlvo = (Map)it.next();
        	// Every template row needs a taskSingleOid, because toString would throw on null.
        	String ptlvoOid = ptlvo.get("taskSingleOid").toString();
        	ProjectPlanLineVO line = null;
        	// An existing line is reused when col holds it under the template's task oid;
        	// otherwise a new line with fresh oids is inserted.
        	if(col!=null && !col.isEmpty() && StringUtils.isNotEmpty(ptlvoOid)){
        		line = (ProjectPlanLineVO)col.get(ptlvoOid);
        		if(line!=null){
        			line.setOprStatus((short) 2);
        		}
        	}
        	boolean isUpdate = true;
    		if(line==null){
    			//不存在则新增一个
    			isUpdate = false;
    			line = new ProjectPlanLineVO();
        		line.setCreateTime(specialPlan.getCreateTime());
        		line.setMClass(getMClass(new ProjectPlanLineVO().getMClassCode()));
        		line.setParent(specialPlan);
        		line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
        		line.setPlanType(specialPlan.getPlanType());
        		line.setProject(specialPlan.getProject());
        		line.setCompany(specialPlan.getCompany());
        		line.setCreator(specialPlan.getCreator());
        		line.setTaskSingleOid(ObjectIdGenerator.generateId(this.getConnection()));
        		line.setClassCode("ProjectPlanLine");
        		line.setOperationStatus((short) 1);
    		} 
			// 其他信息
    		SetProjectPlanLineByTemplateLine(line, ptlvo);
			
            // Only leaf lines take the department and score values; parent lines have every score
            // cleared to zero.
            if(line.isLeaf()){
                line.setResponseDepart(specialPlan.getResponseDepart());
                short controlLevel = line.getControlLevel();
                // Milestones use control level 0 for score lookup, whatever level the line has.
                if(line.isIsMilestone()){
                	controlLevel = 0;
                }
                int kpiScoreValue = ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue( specialPlan.getCompany(), null, "fractionKPI" , controlLevel);
                int  taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getDepartmentMonthScoreFractionKPIvalue(specialPlan.getCompany(), null, controlLevel);
                line.setKpiScoreValue(kpiScoreValue);
                line.setTaskScoreValue(taskScoreValue);
            }else{
            	line.setKpiScoreValue(0);
        		line.setTaskScoreValue(0);
        		line.setKpiGetScore(0);
        		line.setTaskGetScore(BigDecimal.ZERO);
            }
            
            if(isUpdate){
            	getBfpDao().update(line);
            }else{
            	getBfpDao().insert(line);
            }
        	// Lines are keyed by template row oid, so front-task references below resolve against
        	// lines made in this call only.
        	plines.put(ptlvo.get("oid"),line);
        	tlines.put(ptlvo.get("oid"),ptlvo);
        }
        // The setting projectplannotask turns off creation of predecessor links.
        if(!projectplannotask){
            Iterator it0 = tlines.values().iterator();
            while(it0.hasNext()){
            	Map ptlvo = (Map)it0.next();
            	if(ptlvo.get("frontTaskLineOid")!=null){
                	// frontTaskLineOid holds a comma-separated list of front-task oids; an oid
                	// with no matching row is skipped.
                	String[] frontTaskLine = ((String)ptlvo.get("frontTaskLineOid")).split(",");
                	int i =0;
                	//生成任务单元间前后置关系
                	//当前项目计划行
                	ProjectPlanLineVO ppv = (ProjectPlanLineVO)plines.get((String)ptlvo.get("oid"));
                	if(ppv==null){
                		continue;
                	}
                	for(int j=0;j<frontTaskLine.length;j++){
                		String frontTaskLineOid = frontTaskLine[j];
                		String sql = "select fid [index],ffrontType frontType,fdelayTime delayTime,fplanTemplateLine planTemplateLine  from TFrontTaskLine where foid=?";
                		List list = getBfpDao().findBySQLMap(sql, new Object[] { frontTaskLineOid });
                		if(CollectionUtils.isEmpty(list)){
                			continue;
                		}
						Map frontTaskLineVO = (Map)list.get(0);
                		String planTemplateLine = (String)frontTaskLineVO.get("planTemplateLine");
                		if(!StringUtils.isEmpty(planTemplateLine)){
                    		// prev may be null when the predecessor template line was not produced
                    		// in this call; the link is still inserted with no predecessor line.
                    		ProjectPlanLineVO prev = (ProjectPlanLineVO)plines.get(planTemplateLine);
                			((Integer)frontTaskLineVO.get("index")).intValue();
                			short frontType = (short)((Integer)frontTaskLineVO.get("frontType")).intValue();
                			int delayTime = (Integer)frontTaskLineVO.get("delayTime");
                			PlanFrontTaskLineVO pfvo = new PlanFrontTaskLineVO();
                    		pfvo.setOprStatus((short) 1);
                    		pfvo.setCreateTime(specialPlan.getCreateTime());
                    		pfvo.setLastUpdTime(ppv.getLastUpdTime());
                    		pfvo.setCreator(ppv.getCreator());
                    		pfvo.setCompany(ppv.getCompany());
                    		pfvo.setMClass(getMClass(new PlanFrontTaskLineVO().getMClassCode()));
                    		pfvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
                    		pfvo.setSrcVoucherLineOid(planTemplateLine);
                    		pfvo.setProjectPlanLine(prev);
                    		pfvo.setFrontType(frontType);
                    		pfvo.setDelayTime(delayTime);
                    		pfvo.setParent(ppv);
                    		i++;
                    		// The index counts only the links inserted for this line, starting at
                    		// 1; the stored fid value is read but not used.
                    		pfvo.setIndex(i);
                    		getBfpDao().insert(pfvo);
                		}
                	}
            	}
            }
        }
	}
}
