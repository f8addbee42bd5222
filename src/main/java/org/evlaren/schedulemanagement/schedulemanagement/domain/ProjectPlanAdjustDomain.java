/*
 * Applies a plan-adjustment voucher to its project plan, and reads released plan lines for a
 * project. writeValidate runs the base voucher check first. For adjust type 1 it then stores a
 * cancelled history copy of the current plan. It merges the adjust lines into the plan's lines in
 * index order, links predecessors through setFrontTask and flags plan lines that no adjust line
 * names. Last, it gives the plan its next release string and updates and validates it through the
 * projectPlan domain. findProjectPlanByProjectAndSpecPlanType builds HQL with literals escaped by
 * toHqlLiteral to gather master-plan lines with their ancestors, plus one special plan and its
 * lines.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Has no fields of its own; all state travels in the value objects passed in and in the domains
 * fetched with getDomain.
 */
public class ProjectPlanAdjustDomain extends HdVoucherDomain implements IProjectPlanAdjustDomain{
	   /**
	    * Only adjust types 1 and 2 change the plan; for any other type only the base check runs.
	    * Nothing is changed when the plan cannot be found.
	    */
	   public void writeValidate(IBfpValueObject vo) throws BfpException{
		   super.writeValidate(vo);
		   IVoucherVO voucherVO=(IVoucherVO) vo;
		   ProjectPlanAdjustVO projectPlanAdjustVO = (ProjectPlanAdjustVO)vo;
		   ProjectPlanDomain projectPlanDomain=(ProjectPlanDomain) getDomain("projectPlan");
		   ProjectPlanLineDomain projectPlanLineDomain=(ProjectPlanLineDomain) getDomain("projectPlanLine");
		   ProjectPlanVO pp = null;
		   // A plan tagged with the "allInfo" add-info is used as passed; otherwise it is reloaded
		   // by oid. Either way the voucher must carry a plan reference, since getProjectPlan() is
		   // dereferenced at once.
		   if(projectPlanAdjustVO.getProjectPlan().getAddInfo("allInfo") != null){
			   pp = projectPlanAdjustVO.getProjectPlan();
		   }else{
			   pp = (ProjectPlanVO) this.findByPrimaryKey("ProjectPlanVO", projectPlanAdjustVO.getProjectPlan().getOid());
		   }
		   if(projectPlanAdjustVO.getAdjustType() == 1){
		   if(pp != null){
		   HashSet hs = new HashSet();
		   ProjectPlanVO historyPlan = new ProjectPlanVO();
		   try {
			// On a clone failure the trace is printed and historyPlan stays the empty
			// ProjectPlanVO built just above.
			historyPlan =(ProjectPlanVO) pp.clone();
		} catch (CloneNotSupportedException e1) {
			e1.printStackTrace();
		}
		   Collection planLine = historyPlan.getProjectPlanLine();
		    //把方案的行放在一个集合里面
		    Map<String,ProjectPlanLineVO> planMap = new HashMap<String, ProjectPlanLineVO>();
		    if(planLine != null && planLine.size() > 0){
		    	Iterator planIterator = planLine.iterator();
		    	while(planIterator.hasNext()){
		    		ProjectPlanLineVO planVO = (ProjectPlanLineVO) planIterator.next();
		    		// planMap is keyed by line oid but later looked up with an adjust line's wbs,
		    		// so an adjust line's wbs is expected to hold the oid of the plan line it
		    		// revises.
		    		planMap.put(planVO.getOid(), planVO);
		    		ProjectPlanLineVO newPlanLine = new ProjectPlanLineVO();
		    		try {
						newPlanLine = (ProjectPlanLineVO) planVO.clone();
					} catch (CloneNotSupportedException e1) {
						e1.printStackTrace();
					}
		    		
		    		// Each copy drops its check-person and coordinating-department sets, gets a
		    		// fresh oid, is marked for insert (oprStatus 1) with status 7, and is
		    		// re-parented to the history plan.
		    		newPlanLine.setCoorDepart(null);
		    		newPlanLine.setCheckPerson(null);
		    		newPlanLine.setOid(projectPlanLineDomain.getAutoGenerateId());
		    		newPlanLine.setOprStatus((short) 1);
		    		newPlanLine.setStatus((short) 7);
		    		newPlanLine.setParent(historyPlan);
		    		hs.add(newPlanLine);
		    	}
		    }
		    // The history header takes an id from the line domain's generator and a voucher number
		    // from the current time in milliseconds. It is inserted, its lines are saved, and then
		    // it is cancelled, which leaves a record of the plan as it was before this adjustment.
		    historyPlan.setOid(projectPlanLineDomain.getAutoGenerateId());
		    historyPlan.setLine("projectPlanLine", hs);
		    historyPlan.setOprStatus((short) 1);
		    historyPlan.setStatus((short) 7);
		    historyPlan.setVoucherID(String.valueOf(Calendar.getInstance().getTimeInMillis()));
	        getBfpDao().insert(historyPlan);
	        projectPlanDomain.saveLine(historyPlan);
		   projectPlanDomain.cancelObject(historyPlan);
		   
	       Collection adjustLine=projectPlanAdjustVO.getLine("projectPlanAdjustLine");
	       // Adjust lines are copied into a list and sorted by ascending index, so new plan lines
	       // are created and added in row order; lines with equal indexes keep their order because
	       // Collections.sort is stable.
	       List detailDataList=new ArrayList(adjustLine);
			Collections.sort(detailDataList,
	        		new java.util.Comparator(){

						@Override
						public int compare(Object arg0, Object arg1) {
							   if (((ProjectPlanAdjustLineVO)arg0).getIndex()> ((ProjectPlanAdjustLineVO)arg1).getIndex()) {
		                        	return 1;
		                        } else if (((ProjectPlanAdjustLineVO)arg0).getIndex()< ((ProjectPlanAdjustLineVO)arg1).getIndex()) {
		                        	return -1;
					            } else {
		                            return 0;
		                        }
						}
	        	
	        });
	   	  if(detailDataList!=null && detailDataList.size()>0){	
		      Iterator adjustIterator=detailDataList.iterator();
			  while(adjustIterator.hasNext()){
				   ProjectPlanAdjustLineVO ptlvo=(ProjectPlanAdjustLineVO) adjustIterator.next();
				   // Adjust lines with oprStatus 3 neither create nor update a plan line, but
				   // their names still count in the stale-line check below.
				   if(ptlvo.getOprStatus()!=3){
					   // 项目计划模板行
					   ProjectPlanLineVO ppv=null;
				       // A missing wbs, or one that matches no original line oid, means a new
				       // line: it is marked for insert, given a fresh oid and task-single oid and
				       // the task-book class code, added to pp and inserted at once. Otherwise the
				       // existing line is marked for update (2).
				       if(ptlvo.getWbs() == null || planMap.get(ptlvo.getWbs()) == null){
				    	   ppv= new ProjectPlanLineVO();
				    	   ppv.setOprStatus((short) 1);
					       ppv.setOid(projectPlanLineDomain.getAutoGenerateId());
					       //将任务书记录的行指向项目任务书记录
					       ppv.setParent(pp);
					       ppv.setOperationStatus((short) 1);
					       ppv.setTaskSingleOid(ObjectIdGenerator.generateId(getConnection()));
					       ppv.setClassCode("ProjectPlanTaskBook");
					       pp.addLine("projectPlanLine", ppv);
				           getBfpDao().insert(ppv);
				       }else{
				           ppv = planMap.get(ptlvo.getWbs());
				           ppv.setOprStatus((short) 2);
				           ppv.setOperationStatus((short) 2);
			    		   ppv.setParent(pp);
				       }
				   
			 //给ppv赋值	
				       ppv.setStatus((short) 3);
				       // Every merged line, new or existing, gets status 3 and takes its content
				       // from the adjust line; the responsible department comes from dutyDep and
				       // progress from currentProgress.
				       ppv.setIndex(ptlvo.getIndex());
				       ppv.setName(ptlvo.getName());
	    		       ppv.setDuration(ptlvo.getDuration());
	    		       ppv.setCode(ptlvo.getCode());
	    			   ppv.setRemark(ptlvo.getRemark());
		    		   ppv.setResponseDepart(ptlvo.getDutyDep());
		    		   ppv.setStruid(ptlvo.getStruid());
					   ppv.setWeight(ptlvo.getWeight());
					   ppv.setIsLeaf(ptlvo.isIsLeaf());
					   ppv.setIsMilestone(ptlvo.isIsMilestone());
					   ppv.setBackFeed(ptlvo.isBackFeed());
					   ppv.setPlanBeginDate(ptlvo.getPlanStartDate());
					   // The plan end date is rebuilt as a java.sql.Date from its millisecond
					   // time, so each adjust line handled here must carry a plan end date.
					   ppv.setPlanEndDate(new Date(ptlvo.getPlanEndDate().getTime()));
					   ppv.setControlLevel(ptlvo.getControlLevel());
					   ppv.setRealBeginDate(ptlvo.getRealStartDate());
					   ppv.setRealEndDate(ptlvo.getRealEndDate());
					   ppv.setProgress(ptlvo.getCurrentProgress());
					   ppv.setProgressStatus(ptlvo.getProgressStatus());
					   ppv.setFinallyRemark(ptlvo.getFinallyRemark());
					   ppv.setDelay(ptlvo.getDelay());
					   // 检查人员
					   Set<StaffVO> Check_staffs = ptlvo.getCheckPerson();
					   // The line's existing check-person set is reused when present, cleared,
					   // then refilled from the adjust line, so afterwards it mirrors the adjust
					   // line; a null or empty source leaves it empty.
					   Set CheckStaffs = ppv.getCheckPerson();
					   if(CheckStaffs == null){
						   CheckStaffs = new HashSet();
						   ppv.setCheckPerson(CheckStaffs);
					   }
					   CheckStaffs.clear();
					   if(Check_staffs!=null&&Check_staffs.size()>0){
						   for(StaffVO staff:Check_staffs){
							   CheckStaffs.add(staff);   
						   } 
					   }
					    // 协作部门
					    Set<DepartmentVO> collectCoorDeparts = ptlvo.getCollectCoorDeparts();
					    // Coordinating departments are replaced in the same way as check persons.
					    Set coorDeparts = ppv.getCoorDepart();
					    if (coorDeparts == null) {
					    	coorDeparts = new HashSet();
					    	ppv.setCoorDepart(coorDeparts);
					    }
					    coorDeparts.clear();
					    if (collectCoorDeparts != null && collectCoorDeparts.size() > 0) {
					    	 for (DepartmentVO depart : collectCoorDeparts)
					    		 coorDeparts.add(depart);
					    }
						//前置任务
			      	   if(ptlvo.getBeforeTask()!=null){
			      		  ProjectPlanLineVO beforePPlvo=null;
			      		  ProjectPlanAdjustLineVO beforePtlvo  = ptlvo.getBeforeTask();
			      		  // The predecessor is resolved first by its wbs against the original line
			      		  // oids. Failing that, it is matched by code among pp's lines sorted by
			      		  // index, including lines added earlier in this loop. The scan does not
			      		  // stop, so the last match wins: two lines coded A at indexes 2 and 5
			      		  // resolve to the one at 5.
			      		  if (planMap.get(beforePtlvo.getWbs()) != null) {
			         	       beforePPlvo = planMap.get(beforePtlvo.getWbs());
			         	  } else {
			         	   // 按照行号排序
					         	Collection col_pplvos = pp.getProjectPlanLine();
						        List list_pplvos = new ArrayList(col_pplvos);
						        Collections.sort(list_pplvos, new java.util.Comparator() {
						            public int compare(Object arg0, Object arg1) {
						                if (((ProjectPlanLineVO) arg0).getIndex() > ((ProjectPlanLineVO) arg1).getIndex()) {
						                    return 1;
						                } else if (((ProjectPlanLineVO) arg0).getIndex() < ((ProjectPlanLineVO) arg1).getIndex())
						                    return -1;
						                else
						                    return 0;
						            }
						        });
								if (list_pplvos != null && !list_pplvos.isEmpty()) {
									Iterator it = list_pplvos.iterator();
									while (it.hasNext()) {
										ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
										if (line.getCode().equals(beforePtlvo.getCode())) {
											beforePPlvo = line;
										}
									}
								}
			         	  }
			         	  // A predecessor found neither way arrives as null, and then no link is
			         	  // stored.
			         	  setFrontTask(ppv, beforePPlvo, ptlvo);
			      	   }
					   ppv.setStandard(ptlvo.getStandard());
					   ppv.setProjectPlanType(ptlvo.getProjectPlanType());
					   ppv.setPlanType(ptlvo.getPlanType());
					   ppv.setProjectPlanType(ptlvo.getProjectPlanType());
					   // The project comes from the adjust voucher, not from the plan.
					   ppv.setProject(projectPlanAdjustVO.getProject());
				   	   ppv.setIndex(ptlvo.getIndex());
				   }
			  }
	   	  }
	     //处理原pp中存在，而detaildata中却没有的情况
		 Collection<ProjectPlanLineVO> lines_old=pp.getProjectPlanLine();
		 if(lines_old!=null&&lines_old.size()>0){
			 Iterator projectPlanLines=lines_old.iterator();
			 while(projectPlanLines.hasNext()){
				 ProjectPlanLineVO projectPlanLine=(ProjectPlanLineVO) projectPlanLines.next();
				 boolean flag=false;
				 if(detailDataList!=null && detailDataList.size()>0){	
				    Iterator adjustIterator=detailDataList.iterator();
					while(adjustIterator.hasNext()){
					    ProjectPlanAdjustLineVO ptlvo=(ProjectPlanAdjustLineVO) adjustIterator.next();
					    if(ptlvo.getName()==null||"".equals(ptlvo.getName())){continue;}
					    if(projectPlanLine.getName().equals(ptlvo.getName())){
					    	flag=true;
					        break;
					    }else{continue;}
				    }
				 }
				 if(!flag){
				     projectPlanLine.setOperationStatus((short) 3);
				 }
		   }
		}
   		String maxRelease="";
   		String specPlanType="";
   		// Without a special plan type, the release lookup runs with an empty type oid.
   		if(projectPlanAdjustVO.getSpecializedPlanType()!=null){
   			specPlanType=projectPlanAdjustVO.getSpecializedPlanType().getOid();
   		}
		 // The last argument is 1 for adjust type 1 and 0 otherwise. The first column of the first
		 // row is read as the highest stored version number.
		 List list=projectPlanDomain.findReleasesByProjectAndSpecialPlanType(pp.getProject().getOid(),specPlanType,projectPlanAdjustVO.getAdjustType()==1?1:0);
		 // 获得当前类型的计划的最大版本
		 if(list.size()>0 && ((List)list.get(0)).get(0)!=null){
			  List temp=(List)list.get(0);
			  // The stored number divided by ten becomes the release text, e.g. 12 gives "v 1.2".
			  maxRelease="v "+((Number)temp.get(0)).intValue()/10f;
		  }
		   // The next release comes from the highest version number (ten a release: 10 is "v 1.0"),
		   // scaled by 10 and incremented, e.g. 12 ("v 1.2") gives 13.
		   float version;
		   // maxRelease is still the "" literal assigned above only when no stored release was
		   // found; in that case the version starts at 10.
		   if(""==maxRelease)
		      version=(float) 1.0*10;
		   else
		      version=(Float.parseFloat(maxRelease.substring(maxRelease.indexOf(" ")+1, maxRelease.length())))*10+1;
		   String versionStr=String.valueOf((int)version);
		   // Dots go between the digits: replaceAll with an empty pattern puts a dot around each
		   // character, so "13" becomes ".1.3.". The substring trims the outer dots to "1.3", and
		   // the result is "v 1.3".
		   versionStr=versionStr.replaceAll("", ".");
		   versionStr=versionStr.substring(1, versionStr.length()-1);
		   versionStr="v "+versionStr;
		   // The plan takes the new release, the voucher's formation type and, as its remark, the
		   // total target. It is then marked for update, persisted, and checked by the plan
		   // domain.
		   pp.setRelease(versionStr);
		   pp.setFormationType(projectPlanAdjustVO.getFormationType());
		   pp.setRemark(projectPlanAdjustVO.getTotalTarget()); // 主计划备注
		   pp.setOprStatus((short) 2);
	       getBfpDao().update(pp);
	       projectPlanDomain.validate(pp);
		   }
	   }else if(projectPlanAdjustVO.getAdjustType() == 2 && pp != null){
		   HashSet hs = new HashSet();
		   ProjectPlanVO historyPlan = new ProjectPlanVO();
		   try {
			historyPlan =(ProjectPlanVO) pp.clone();
		} catch (CloneNotSupportedException e1) {
			e1.printStackTrace();
		}
		   Collection planLine = historyPlan.getProjectPlanLine();
		    //把方案的行放在一个集合里面
		    Map<String,ProjectPlanLineVO> planMap = new HashMap<String, ProjectPlanLineVO>();
		    if(planLine != null && planLine.size() > 0){
		    	Iterator planIterator = planLine.iterator();
		    	while(planIterator.hasNext()){
		    		ProjectPlanLineVO planVO = (ProjectPlanLineVO) planIterator.next();
		    		// As in type 1, planMap maps the original line oids to their lines for the wbs
		    		// lookup.
		    		planMap.put(planVO.getOid(), planVO);
		    		ProjectPlanLineVO newPlanLine = new ProjectPlanLineVO();
		    		try {
						newPlanLine = (ProjectPlanLineVO) planVO.clone();
					} catch (CloneNotSupportedException e1) {
						e1.printStackTrace();
					}
		    		
		    		newPlanLine.setCoorDepart(null);
		    		newPlanLine.setCheckPerson(null);
		    		newPlanLine.setOid(projectPlanLineDomain.getAutoGenerateId());
		    		newPlanLine.setOprStatus((short) 1);
		    		newPlanLine.setStatus((short) 7);
		    		newPlanLine.setParent(historyPlan);
		    		hs.add(newPlanLine);
		    	}
		    }
	       Collection adjustLine=projectPlanAdjustVO.getLine("projectPlanAdjustLine");
	       List detailDataList=new ArrayList(adjustLine);
			Collections.sort(detailDataList,
	        		new java.util.Comparator(){

						@Override
						public int compare(Object arg0, Object arg1) {
							   if (((ProjectPlanAdjustLineVO)arg0).getIndex()> ((ProjectPlanAdjustLineVO)arg1).getIndex()) {
	                            	return 1;
	                            } else if (((ProjectPlanAdjustLineVO)arg0).getIndex()< ((ProjectPlanAdjustLineVO)arg1).getIndex()) {
	                            	return -1;
						        } else {
	                                return 0;
	                            }
						}
	        	
	        });
	   	  if(detailDataList!=null && detailDataList.size()>0){	
		      Iterator adjustIterator=detailDataList.iterator();
			  while(adjustIterator.hasNext()){
				   ProjectPlanAdjustLineVO ptlvo=(ProjectPlanAdjustLineVO) adjustIterator.next();
				   // Plan type 1 lines are left alone here, though they still count in the name
				   // check below.
				   if(ptlvo.getPlanType() == 1){
					   continue;
				   }
				   if(ptlvo.getOprStatus()!=3){
					   // 项目计划模板行
					   ProjectPlanLineVO ppv=null;
				       if(ptlvo.getWbs() == null || planMap.get(ptlvo.getWbs()) == null){
				    	   ppv= new ProjectPlanLineVO();
				    	   ppv.setOprStatus((short) 1);
					       ppv.setOid(projectPlanLineDomain.getAutoGenerateId());
					       ppv.setOperationStatus((short) 1);
					       ppv.setTaskSingleOid(ObjectIdGenerator.generateId(getConnection()));
					       ppv.setClassCode("ProjectPlanTaskBook");
					       pp.addLine("projectPlanLine", ppv);
					       //将任务书记录的行指向项目任务书记录
					       ppv.setParent(pp);
				           getBfpDao().insert(ppv);
				       }else{
				           ppv = planMap.get(ptlvo.getWbs());
				           ppv.setOprStatus((short) 2);
				           ppv.setOperationStatus((short) 2);
			    		   ppv.setParent(pp);
				       }
				   
				 //给ppv赋值	
				       ppv.setStatus((short) 3);
				       ppv.setIndex(ptlvo.getIndex());
				       ppv.setName(ptlvo.getName());
	    		       ppv.setDuration(ptlvo.getDuration());
	    		       //执行标准
	    		       ppv.setStandard(ptlvo.getStandard());
	    		       ppv.setCode(ptlvo.getCode());
	    			   ppv.setRemark(ptlvo.getRemark());
		    		   ppv.setResponseDepart(ptlvo.getDutyDep());
		    		   ppv.setStruid(ptlvo.getStruid());
					   ppv.setWeight(ptlvo.getWeight());
					   ppv.setIsLeaf(ptlvo.isIsLeaf());
					   ppv.setIsMilestone(ptlvo.isIsMilestone());
					   ppv.setBackFeed(ptlvo.isBackFeed());
					   ppv.setPlanBeginDate(ptlvo.getPlanStartDate());
					   ppv.setPlanEndDate(new Date(ptlvo.getPlanEndDate().getTime()));
					   ppv.setControlLevel(ptlvo.getControlLevel());
					   ppv.setRealBeginDate(ptlvo.getRealStartDate());
					   ppv.setRealEndDate(ptlvo.getRealEndDate());
					   ppv.setProgress(ptlvo.getCurrentProgress());
					   ppv.setProgressStatus(ptlvo.getProgressStatus());
					   ppv.setFinallyRemark(ptlvo.getFinallyRemark());
					   // 检查人员
					   Set<StaffVO> Check_staffs = ptlvo.getCheckPerson();
					   Set CheckStaffs = ppv.getCheckPerson();
					   if(CheckStaffs == null){
						   CheckStaffs = new HashSet();
						   ppv.setCheckPerson(CheckStaffs);
					   }
					   CheckStaffs.clear();
					   if(Check_staffs!=null&&Check_staffs.size()>0){
						   for(StaffVO staff:Check_staffs){
							   CheckStaffs.add(staff);   
						   } 
					   }
					    // 协作部门
					    Set<DepartmentVO> collectCoorDeparts = ptlvo.getCollectCoorDeparts();
					    Set coorDeparts = ppv.getCoorDepart();
					    if (coorDeparts == null) {
					    	coorDeparts = new HashSet();
					    	ppv.setCoorDepart(coorDeparts);
					    }
					    coorDeparts.clear();
					    if (collectCoorDeparts != null && collectCoorDeparts.size() > 0) {
					    	 for (DepartmentVO depart : collectCoorDeparts)
					    		 coorDeparts.add(depart);
					    }
						//前置任务
			      	   if(ptlvo.getBeforeTask()!=null){
			      		  ProjectPlanLineVO beforePPlvo=null;
			      		  ProjectPlanAdjustLineVO beforePtlvo  = ptlvo.getBeforeTask();
			      		  // Predecessor resolution works as in type 1: by wbs first, then the last
			      		  // line with the same code in index order.
			      		  if (planMap.get(beforePtlvo.getWbs()) != null) {
			         	       beforePPlvo = planMap.get(beforePtlvo.getWbs());
			         	  } else {
			         	   // 按照行号排序
					         	Collection col_pplvos = pp.getProjectPlanLine();
						        List list_pplvos = new ArrayList(col_pplvos);
						        Collections.sort(list_pplvos, new java.util.Comparator() {
						            public int compare(Object arg0, Object arg1) {
						                if (((ProjectPlanLineVO) arg0).getIndex() > ((ProjectPlanLineVO) arg1).getIndex()) {
						                    return 1;
						                } else if (((ProjectPlanLineVO) arg0).getIndex() < ((ProjectPlanLineVO) arg1).getIndex())
						                    return -1;
						                else
						                    return 0;
						            }
						        });
								if (list_pplvos != null && !list_pplvos.isEmpty()) {
									Iterator it = list_pplvos.iterator();
									while (it.hasNext()) {
										ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
										if (line.getCode().equals(beforePtlvo.getCode())) {
											beforePPlvo = line;
										}
									}
								}
			         	  }
			         	  setFrontTask(ppv, beforePPlvo, ptlvo);
			      	   }
					   ppv.setProjectPlanType(ptlvo.getProjectPlanType());
					   ppv.setProgress(ptlvo.getCurrentProgress());
					   ppv.setPlanType(ptlvo.getPlanType());
					   ppv.setProjectPlanType(ptlvo.getProjectPlanType());
					   ppv.setProject(projectPlanAdjustVO.getProject());
				   	   ppv.setIndex(ptlvo.getIndex());
				   }
			  }
	   	  }
	     //处理原pp中存在，而detaildata中却没有的情况
		 Collection<ProjectPlanLineVO> lines_old=pp.getProjectPlanLine();
		 if(lines_old!=null&&lines_old.size()>0){
			 Iterator projectPlanLines=lines_old.iterator();
			 while(projectPlanLines.hasNext()){
				 ProjectPlanLineVO projectPlanLine=(ProjectPlanLineVO) projectPlanLines.next();
				 boolean flag=false;
				 if(detailDataList!=null && detailDataList.size()>0){	
				    Iterator adjustIterator=detailDataList.iterator();
					while(adjustIterator.hasNext()){
					    ProjectPlanAdjustLineVO ptlvo=(ProjectPlanAdjustLineVO) adjustIterator.next();
					    if(ptlvo.getName()==null||"".equals(ptlvo.getName())){continue;}
					    if(projectPlanLine.getName().equals(ptlvo.getName())){
					    	flag=true;
					        break;
					    }else{continue;}
				    }
				 }
				 if(!flag){
				     projectPlanLine.setOperationStatus((short) 3);
				 }
		   }
		}
   		String maxRelease="";
   		String specPlanType="";
   		if(projectPlanAdjustVO.getSpecializedPlanType()!=null){
   			specPlanType=projectPlanAdjustVO.getSpecializedPlanType().getOid();
   		}
		 List list=projectPlanDomain.findReleasesByProjectAndSpecialPlanType(pp.getProject().getOid(),specPlanType,projectPlanAdjustVO.getAdjustType()==1?1:0);
		 // 获得当前类型的计划的最大版本
		 if(list.size()>0 && ((List)list.get(0)).get(0)!=null){
			  List temp=(List)list.get(0);
			  maxRelease="v "+((Number)temp.get(0)).intValue()/10f;
		  }
		   float version;
		   if(""==maxRelease)
		      version=(float) 1.0*10;
		   else
		      version=(Float.parseFloat(maxRelease.substring(maxRelease.indexOf(" ")+1, maxRelease.length())))*10+1;
		   String versionStr=String.valueOf((int)version);
		   // Same dotted formatting as above: version 13 becomes "v 1.3".
		   versionStr=versionStr.replaceAll("", ".");
		   versionStr=versionStr.substring(1, versionStr.length()-1);
		   versionStr="v "+versionStr;
		   pp.setRelease(versionStr);
		   pp.setFormationType(projectPlanAdjustVO.getFormationType());
		   pp.setRemark(projectPlanAdjustVO.getTotalTarget()); // 主计划备注
		   pp.setOprStatus((short) 2);
	       getBfpDao().update(pp);
	       projectPlanDomain.validate(pp);
	   }
 }
   
	/**
	*根据项目和专专项计划类型获 建立任务分解节点和进度控制节点
	*/
	public List findProjectPlanByProjectAndSpecPlanType(IProjectVO project,SpecializedPlanTypeVO specPlanType){
		// The result is either empty or has two elements: the first matching special plan, then
		// the combined line list. If no released special plan exists, or a SysException is thrown,
		// the collected master lines are dropped and an empty list is returned.
		List resultList=new ArrayList(2);
		List<ProjectPlanLineVO> newList=new ArrayList<ProjectPlanLineVO>();
		try{
			//获取已下达的主计划行
			String hqlI="from ProjectPlanLineVO vo where vo.parent.status=3"
			+" "+" and vo.status=3"
			+" and vo.planType=1"
			+" and vo.parent.project.oid='"+toHqlLiteral(project.getOid())+"' and vo.projectPlanType.oid = '"+toHqlLiteral(specPlanType.getOid())+"' ";
			 // Master lines must have status 3 and plan type 1, belong to a plan of this project
			 // with status 3, and carry the given plan type.
			 List<ProjectPlanLineVO> projectMasterPlanLineList=getBfpDao().findByHQL(hqlI,null);
			 if(projectMasterPlanLineList!=null && projectMasterPlanLineList.size()>0){
				 for(int i=0;i<projectMasterPlanLineList.size();i++){
					 ProjectPlanLineVO projectMasterPlanLine=projectMasterPlanLineList.get(i);
					 String struid=projectMasterPlanLine.getStruid();
					 // struid is read as four-character levels, with count = length/4. So
					 // "000100020003" yields the prefixes "0001", "00010002" and the full value,
					 // and a 10-character struid yields only 2 prefixes.
					 int count=struid.length()/4;
					 for(int j=1;j<=count;j++){
						 String newStruid=struid.substring(0,j*4);
						 // Each prefix fetches the released lines of this project with exactly
						 // that struid, of any plan type, so the ancestors of each master line are
						 // gathered as well.
						 String hqlII="from ProjectPlanLineVO vo where vo.parent.status=3"
							+" and  vo.status=3"+" and vo.struid = '"+toHqlLiteral(newStruid)+"'"
							+" and vo.parent.project.oid='"+toHqlLiteral(project.getOid())+"' ";
						 // Struids already in newList are excluded with NOT IN, so an ancestor
						 // shared by two master lines is added once. The first query has no such
						 // clause because newList is still empty.
						 if(newList!=null&&newList.size()>0){
							 hqlII+=" and vo.struid not in (";
							 for(int k=0;k<newList.size();k++){
								 ProjectPlanLineVO p=newList.get(k);
								 if(k==newList.size()-1){
									 hqlII+="'"+toHqlLiteral(p.getStruid())+"'"; 
								 }else{
									 hqlII+="'"+toHqlLiteral(p.getStruid())+"',";
								 }
								
							 }
							 hqlII+=")";	
						 }
						 newList.addAll(getBfpDao().findByHQL(hqlII,null));
					 }
				 }
			 }
			//获取专项计划及其专项计划行
			String hqlIII = "from ProjectPlanVO vo where vo.project.oid = '"+toHqlLiteral(project.getOid())+"' and vo.status=3 and vo.specPlanType.oid='"+toHqlLiteral(specPlanType.getOid())+"'";
			List<ProjectPlanVO> projectSpecialPlanList = getBfpDao().findByHQL(hqlIII,null);
			if(projectSpecialPlanList!=null && !projectSpecialPlanList.isEmpty()){
				// Only the first matching special plan is used, and only its plan type 2 lines are
				// appended after the master-derived lines.
				ProjectPlanVO ppv = projectSpecialPlanList.get(0);
				Collection coll = ppv.getLine("projectPlanLine");
				if(coll!=null&&coll.size()>0){
					List<ProjectPlanLineVO> list=new ArrayList<ProjectPlanLineVO>();
					Iterator iterator = coll.iterator();
					while(iterator.hasNext()){
						ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO)iterator.next();
						if(projectPlanLine.getPlanType() == 2){
							list.add(projectPlanLine);
						}
					}
					newList.addAll(list);
				}
				resultList.add(ppv);
				resultList.add(newList);
			}
		}catch(SysException e){
			e.printStackTrace();
		}
		return resultList;
	}
	
	/**
	 * Only narrows the value to ProjectPlanAdjustVO, so any other value type fails with a
	 * ClassCastException before the base save runs.
	 */
	public IBfpValueObject save(IBfpValueObject value) throws BfpException{
		ProjectPlanAdjustVO ppav = (ProjectPlanAdjustVO) value;
		return super.save(ppav);
	}

	/**
	 * Stores the adjust line's predecessor as the plan line's predecessor row (TPlanFrontTaskLine),
	 * with the adjust line's link type and delay; a row that already points to that predecessor
	 * takes them instead of a second row. A predecessor not found among the plan's lines is not stored.
	 */
	private void setFrontTask(ProjectPlanLineVO ppv, ProjectPlanLineVO beforePPlvo, ProjectPlanAdjustLineVO ptlvo) throws BfpException{
		if(beforePPlvo == null){
			return;
		}
		Collection fronts = ppv.getPlanFrontTaskLine();
		if(fronts != null){
			for(Iterator it = fronts.iterator(); it.hasNext();){
				PlanFrontTaskLineVO front = (PlanFrontTaskLineVO) it.next();
				// Matching is by the predecessor's oid; rows that point to no plan line are passed
				// over.
				if(front.getProjectPlanLine() != null && beforePPlvo.getOid().equals(front.getProjectPlanLine().getOid())){
					front.setFrontType(ptlvo.getBeforeType());
					front.setDelayTime(ptlvo.getDelayDay());
					getBfpDao().update(front);
					return;
				}
			}
		}
		PlanFrontTaskLineVO pfvo = new PlanFrontTaskLineVO();
		pfvo.setOprStatus((short) 1);
		// The MClass is looked up from the class code of a throwaway PlanFrontTaskLineVO.
		pfvo.setMClass(getMClass(new PlanFrontTaskLineVO().getMClassCode()));
		pfvo.setOid(ObjectIdGenerator.generateId(getConnection()));
		// The new row's index follows the existing rows: with two rows already present it gets 3,
		// with none it gets 1.
		pfvo.setIndex(fronts == null ? 1 : fronts.size() + 1);
		pfvo.setProjectPlanLine(beforePPlvo);
		pfvo.setFrontType(ptlvo.getBeforeType());
		pfvo.setDelayTime(ptlvo.getDelayDay());
		pfvo.setParent(ppv);
		getBfpDao().insert(pfvo);
	}

	/**
	 * Doubles each single quote so that a value can sit inside a quoted HQL literal, e.g. a'b
	 * becomes a''b. Null stays null, and the caller's concatenation then writes the text null.
	 */
	private static String toHqlLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
}
