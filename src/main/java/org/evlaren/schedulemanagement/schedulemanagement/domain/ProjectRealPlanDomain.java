/*
 * Builds dated "real plan" snapshots of a project's effective schedule plan and derives delay
 * figures from them. genSnapshotAll reads the configured auto-snapshot period and, for each
 * project with a status 3, type 1 plan, calls genSnapshotByProject(String) when the period has
 * elapsed or no earlier snapshot exists; the Map overload does the same once per distinct project
 * found in month-plan adjustment lines. genSnapshotByProject removes today's snapshot for the
 * project, clones the effective plan and hands the clone to constructProjectRealPlan, which merges
 * special-plan lines, moves leaf dates to real or expected dates, recalculates plan dates and
 * creates one real-plan line per plan line. saveNoActivity then validates and persists the header
 * together with its lines. findProjectEstimatedTardinessDistribution separately turns gaps between
 * plan end dates into day counts for chart rows.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.util.HDateTime;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * Relies on the inherited getBfpDao, getConnection, getUser and saveLine; each public operation
 * runs its SQL and HQL through that shared DAO.
 */
public class ProjectRealPlanDomain extends PHdVoucherDomain implements
		IProjectRealPlanDomain {

	public static String GENSNAPSHOTBYPROJECT = "genSnapshotByProject";
	/**
	 * Only the map's values are read and the keys are ignored; each value must be a
	 * MonthPlanAdjustLineVO, and the returned message is the empty string on every path.
	 */
	public String genSnapshotByProject(Map monthPlanAdjustLines)
			throws BfpException, ParseException, CloneNotSupportedException {
		String resMsg = "";
		// Empty or null input returns before any database work.
		if (monthPlanAdjustLines == null || monthPlanAdjustLines.isEmpty()) {
			return resMsg;
		}
		// 调整月计划拥有相同的项目只生成一个实际项目计划快照
		Map map = new HashMap();
		for (Iterator it = monthPlanAdjustLines.values().iterator(); it
				.hasNext();) {
			MonthPlanAdjustLineVO mline = (MonthPlanAdjustLineVO) it.next();
			// A null line or a line without a project yields "", which the next check drops.
			String projectOid = mline == null ? "" : mline.getProject() == null ? "" : mline
					.getProject().getOid();
			if (StringUtils.isNotEmpty(projectOid)) {
				// Keying by the oid removes duplicates: lines for projects A, A and B give two
				// entries, so only two snapshots are generated.
				map.put(projectOid, projectOid);
			}
		}
		// Empty when none of the lines carried a project oid.
		if (map == null || map.isEmpty()) {
			return resMsg;
		}
		// HashMap iteration order is unspecified, so the order in which projects get their
		// snapshots is not fixed.
		for (Iterator it = map.values().iterator(); it.hasNext();) {
			String projectOid = (String) it.next();
			if (StringUtils.isNotEmpty(projectOid)) {
				genSnapshotByProject(projectOid);
			}
		}
		return resMsg;
	}

	/**
	 * 通过项目生成快照
	 * 
	 * @param projectOid
	 * @return
	 * @throws BfpException
	 * @throws ParseException
	 * @throws CloneNotSupportedException
	 */
	public String genSnapshotByProject(String projectOid) throws BfpException,
			ParseException, CloneNotSupportedException {
		// resMsg is never changed, so callers get "" whether or not a snapshot was saved.
		String resMsg = "";

		// 删除当天同一项目的实际项目计划行
		java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());
		// Today's date in the JVM default time zone, formatted to match the FvoucherDate literal
		// in both deletes.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = f.format(curDate);
		// Lines are deleted before the header because the subquery finds the header id; reversing
		// the order would leave the subquery empty and the lines behind. TOP 1 is SQL Server
		// syntax.
		String sql = "delete from TPROJECTREALPLANLINE where fparent=(select top 1 foid from TProjectRealPlan  vo where vo.FvoucherDate='"+dateStr+"' and vo.Fproject='"+escapeLiteral(projectOid)+"')";
		getBfpDao().executeBySQL(sql, null);
		// 删除当天的实际项目计划单据
		sql = "delete from TPROJECTREALPLAN where FvoucherDate='"+dateStr+"' and Fproject='"
						+ escapeLiteral(projectOid) +"'";
        // Together with the previous delete, rerunning on the same day replaces the earlier
        // snapshot instead of adding a second one.
        getBfpDao().executeBySQL(sql, null);	
		// 取实际生效项目计划
        String hql2 = "from ProjectPlanVO vo where vo.status="+ 3 +" and vo.project.oid='"+escapeLiteral(projectOid)+"' and vo.planType="+ 1;
	   List list = getBfpDao().findByHQL(hql2);

		// With no effective plan the deletes above have already run, so today's earlier snapshot
		// is gone and nothing new is written.
		if(list == null || list.isEmpty()){
			return resMsg;
		}
		ProjectPlanVO projectPlan = (ProjectPlanVO) list.get(0);
		// Reset before cloning so the clone also starts with operation status 0.
		projectPlan.setOprStatus((short) 0);

		ProjectPlanVO newProjectPlan = null;
		try {
			// constructProjectRealPlan adds lines to and changes dates on the clone it receives.
			newProjectPlan = (ProjectPlanVO)projectPlan.clone();
			newProjectPlan.setOprStatus((short) 0);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		
		// 构建实际项目计划
		ProjectRealPlanVO vo = constructProjectRealPlan(newProjectPlan);
		// When no user is in context, the creator is copied from the source plan.
		if(getUser() == null){
			vo.setCreator(projectPlan.getCreator());
		}
		if (vo != null) {
			// The header was built with operation status 1, so saveNoActivity takes its insert
			// branch and saves the lines too.
			saveNoActivity(vo);
		}
		return resMsg;
	}

	public static String CONSTRUCTPROJECTREALPLAN = "constructProjectRealPlan";
	/**
	 * 从有效的进度计划得到进度快照计划,主要是把有效的进度计划的量转换为快照的量
	 * 
	 * @param projectPlan 进度计划
	 * @return 进度快照计划
	 * @throws BfpException  
	 * @throws ParseException 
	 * @throws CloneNotSupportedException 
	 */
	public ProjectRealPlanVO constructProjectRealPlan(ProjectPlanVO projectPlan) 
	throws BfpException, ParseException, CloneNotSupportedException {
		
		//求出该项目的关键路径节点延期是否显示为红色标记,true-显示,false-不显示
		Boolean criticalPathNodeDelay = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("criticalPathNodeDelay",projectPlan.getCompany(), null);
	   	// A missing setting counts as false.
	   	criticalPathNodeDelay = criticalPathNodeDelay == null ? false: criticalPathNodeDelay.booleanValue();
		
		//获取需判断延期的控制节点级别
		String controlNodeDelay = (String)ScheduleManagerSettingsUtil.getInstance().getSettingValue("controlNodeDelay",projectPlan.getCompany(), null);
	   	// A missing setting becomes "", which turns off the control-node delay check further down.
	   	controlNodeDelay = controlNodeDelay == null ? "" : controlNodeDelay;
	   	
		ProjectRealPlanVO realPlan = new ProjectRealPlanVO();
		// 设置主对象的公用属性//
		realPlan.setOid(ObjectIdGenerator.generateId(getConnection()));
		// Status 3 marks the snapshot like the effective plans queried elsewhere; operation status
		// 1 selects the insert branch of saveNoActivity.
		realPlan.setStatus((short) 3);
		realPlan.setCreateTime(new java.sql.Timestamp(System
				.currentTimeMillis()));
		realPlan.setLastUpdTime(new java.sql.Timestamp(System
				.currentTimeMillis()));
		realPlan.setOprStatus((short) 1);

		// 设置主对象中的属性//
		MClass mClass = getMClass("ProjectRealPlan");
		realPlan.setMClass(mClass);
		realPlan.setCompany(projectPlan.getCompany());
		realPlan.setProject(projectPlan.getProject());
		realPlan.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		// The source plan object itself is stored; findProjectEstimatedTardinessDistribution reads
		// its lines back through getValidPlanOid.
		realPlan.setValidPlanOid(projectPlan);

		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
		String dateStr = sf.format(realPlan.getVoucherDate());
		// Release plus voucher date, e.g. release 3 gives "3-" followed by today's eight yyyyMMdd
		// digits.
		String realVersion = projectPlan.getRelease() + "-" + dateStr;
		realPlan.setRealVersion(realVersion);

		// This collection is changed in place below: extra lines are appended and leaf dates are
		// rewritten.
		Collection lines = projectPlan.getProjectPlanLine();
		
		Date maxKeyPathEndDate1 = null;  //进度计划关键路径最大完工日期
		Date maxKeyPathEndDate2 = null;  //最新进度计划关键路径最大完工日期
		
		if (CollectionUtils.isNotEmpty(lines)) {

			// Keyed by struid so that lines from other plans whose struid already exists are not
			// added again.
			Map plines = ScheduleManagerHelper.CollectionToMap(lines,
					"struid");
			// 增加对专项计划的处理
			String companyOid = realPlan.getCompany() == null ? getCompany()
					.getOid() : realPlan.getCompany().getOid();
			String projectOid = realPlan.getProject() == null ? ""
					: realPlan.getProject().getOid();
			// Default query: type 2 lines of status 3, type 2 plans for the same company and
			// project whose source voucher is this plan.
			String hql = " from ProjectPlanLineVO ProjectPlanLineVO  where "
					+ "ProjectPlanLineVO.parent.company.oid = '" + escapeLiteral(companyOid)
					+ "' and ProjectPlanLineVO.parent.project.oid='"
					+ escapeLiteral(projectOid) + "' "
					+ " and ProjectPlanLineVO.parent.status = "
					+ 3 + " "
					+ " and ProjectPlanLineVO.planType = "
					+ 2 + " "
					+ " and ProjectPlanLineVO.parent.planType = "
					+ 2 + " "
					+ " and ProjectPlanLineVO.parent.srcVoucherOid = '"
					+ projectPlan.getOid() + "' ";

			// The setting must be present, since the cast result is unboxed straight into a
			// boolean.
			boolean isspecialplan = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("specialplan", realPlan.getCompany(), realPlan.getProject());
			if(isspecialplan){
				
				//查询关联过的专项进度行
				String oids = "";
				// Collects, with bound parameters, the source line oids referenced by status 3
				// summary vouchers of this project and company.
				String sql = " select distinct l.fsrcVoucherLineOid oid from tAuditProjectPlanSummaryLine l left join tAuditProjectPlanSummary p on p.foid = l.fparent  where p.fstatus="
									+ 3 + " and p.fproject=? and p.fcompanyOid =? ";

				List l = getBfpDao().findBySQLMap(sql, new Object[]{projectOid, companyOid});
				if (CollectionUtils.isNotEmpty(l)) {
					for (Iterator it = l.iterator(); it.hasNext();) {
						Map sline = (Map) it.next();
						// Builds a comma list with a trailing comma, e.g. "a,b,", which
						// commaStrToSqlInValue turns into the IN clause below.
						oids += sline.get("oid").toString() + ",";
					}
				}
				// Replaces the default query: only type 2 lines that a summary voucher refers to
				// are taken.
				hql = " from ProjectPlanLineVO ProjectPlanLineVO where ProjectPlanLineVO.planType="
						+ 2
						+ " and ProjectPlanLineVO.parent.srcVoucherOid = '"
						+ projectPlan.getOid() + "' "
						+ " and ProjectPlanLineVO.oid in "
						+ StringUtils.commaStrToSqlInValue(oids) + " ";	
			}
			
			List list = getBfpDao().findByHQL(hql);
			if (CollectionUtils.isNotEmpty(list)) {
				for (Iterator it = list.iterator(); it.hasNext();) {
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();

					// A struid already present is skipped; new lines are cloned with operation
					// status 0 and put in the map too, so a struid repeated in the result is added
					// once.
					if (plines.get(line.getStruid()) == null) {
						ProjectPlanLineVO linecopy = (ProjectPlanLineVO)line.clone();
						linecopy.setOprStatus((short) 0);
						lines.add(linecopy);
						plines.put(linecopy.getStruid(), linecopy);
					}
				}
			}
			//所有叶子节点的总工作天数
			int iDay1 = 0;
			//重新计算所有节点的总工作天数
			int iDay2 = 0;
			// Generated special-plan lines are gathered separately because adding them to lines
			// inside this loop would break its iterator.
			Collection cNewLine = new HashSet();
			for (Iterator it = lines.iterator(); it.hasNext();) {
				
				ProjectPlanLineVO line = (ProjectPlanLineVO)it.next();
				// Non-leaf lines get formation type 2.
				if(!line.isLeaf()){
					line.setFormationType((short)2);
				}
                //在原专项计划生成新专项计划的节点上查询专项计划
                //结构化物料
				Collection c = line.getProjectProductStructure();
                // Because of the break at the end, the lookup runs once per line however many
                // structure entries it has.
                if(c != null && !c.isEmpty()){
                    for(Iterator itP = c.iterator();itP.hasNext();){
                        ProjectProductStructureVO psVO = (ProjectProductStructureVO)itP.next();
                    	// 从已经生效的新专项计划中查找数据
                    	// 取得该专项的最新版本
						String sql = "select line.foid from tProjectPlanLine line,tProjectPlan p where line.fparent=p.foid and p.fparentMeetPlan='"
								+ projectPlan.getOid()
								+ "' and line.FprojectPlanMasterOid='"
								+ line.getOid() + "' ";
						List res = getBfpDao().findBySQL(sql);
						if (res != null && !res.isEmpty()) {
							String poid = (String) ((List) res.get(0)).get(0);
							// All lines sharing that master oid, in struid order, become children
							// of the current line.
							hql = " from ProjectPlanLineVO vo where vo.projectPlanMasterOid='"
									+ poid + "' order by struid";
							List resZ = getBfpDao().findByHQL(hql);

							//将专项计划行转换为分包计划行
							for(Iterator itZ = resZ.iterator();itZ.hasNext();){
                                ProjectPlanLineVO dvo = (ProjectPlanLineVO)itZ.next();
                                specialPlanLineToProjectPlanLine(projectPlan, cNewLine, line, dvo);
                            }
						}
						break;
	                }
                }

				// Taken from planned end dates before the leaf adjustments below, so this is the
				// baseline key-path finish.
				if(line.isKeyPath()){
					if(maxKeyPathEndDate1 == null){
						maxKeyPathEndDate1 = line.getPlanEndDate();
					}else{
						if(maxKeyPathEndDate1.compareTo(line.getPlanEndDate()) < 0){
							maxKeyPathEndDate1 = line.getPlanEndDate();
						}
					}
				}
				
				
				/**********生成进度快照时判断控制节点是否延误***begin*********/
				if(!realPlan.isChangeColor() && line.isLeaf()){
					//关键路径节点实际完成日期>计划完成时间，显示为红色
					if(criticalPathNodeDelay != null && criticalPathNodeDelay
							&& line.isKeyPath() && line.getRealEndDate() != null && line.getRealEndDate().compareTo(line.getPlanEndDate()) > 0){
						// Once the flag is set, the outer condition skips both checks for the
						// remaining lines.
						realPlan.setChangeColor(true);
					}
					//如果设置了控制节点级别，并且尚未将项目状态变红
					if(controlNodeDelay != null && !controlNodeDelay.isEmpty() && !realPlan.isChangeColor()
							&&line.getGroupManagementNode() != null){
						// Matched as a substring of the setting, e.g. setting "1,2" and level 2:
						// "1,2" contains "2", so a late node of that level sets the flag.
						String controlLevel = String.valueOf(line.getGroupManagementNode().getControlLevel());
						//判断控制节点是否延时
						if(controlNodeDelay.contains(controlLevel) && line.getRealEndDate() != null && line.getPlanEndDate() != null && line.getRealEndDate().compareTo(line.getPlanEndDate()) > 0){
							realPlan.setChangeColor(true);
						}
					}
				}
				/**********生成进度快照时判断控制节点是否延误***end*********/
			

				if(line.isLeaf()){
					//叶子节点工作总天数
					if(line.getPlanBeginDate() != null && line.getPlanEndDate() != null){
						try {
							// Sums leaf day spans using the dates as planned, before they are
							// replaced below.
							iDay1 += HDateTime.dateBetweenIncludeToday(line.getPlanBeginDate(), line.getPlanEndDate());
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}else{
						// Lines missing either date are logged and add nothing to the total.
						logger().error(realPlan.getProject().getOid() + "：计划快照最小开始日期或最大结束日期为空!");
					}
					//对于已取消或已完成的进度，取实际开始、实际完成时间
					if(line.getProgressStatus()== 1 
							|| line.getProgressStatus()== 5
							|| line.getProgressStatus()== 7){
						// For progress status 1, 5 or 7, real dates replace planned ones where
						// present and duration is recalculated; on a parse error the old duration
						// is kept.
						if(line.getRealBeginDate() != null){
							line.setPlanBeginDate(line.getRealBeginDate());
						}
						if(line.getRealEndDate() != null){
							line.setPlanEndDate(line.getRealEndDate());
						}
						int iDuration = line.getDuration();
						try {
							iDuration = HDateTime.dateBetweenIncludeToday(line.getPlanBeginDate(), line.getPlanEndDate());
						} catch (ParseException e) {
							e.printStackTrace();
						}
						line.setDuration(iDuration);
					}else{
						//对于其它状态，如存在预计完成时间，以预计完成时间作为延期天数计算的基准点
						if(line.getProgressStatus() != 1 
							&& line.getProgressStatus() != 5
							&& line.getProgressStatus() != 7
						 && line.getExpecteEndDate() != null){
							//以实际开始日期计算
							if(line.getRealBeginDate() != null){
								// Other statuses with an expected end date start from the real
								// begin date if known and end on the expected date; without an
								// expected date the planned dates stay.
								line.setPlanBeginDate(line.getRealBeginDate());
							}
							line.setPlanEndDate(line.getExpecteEndDate());
							int iDuration = line.getDuration();
							try {
								iDuration = HDateTime.dateBetweenIncludeToday(line.getPlanBeginDate(), line.getExpecteEndDate());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							line.setDuration(iDuration);
						}
					}
				}
			}
			
			// Merged only after the loop, so special-plan lines get no date adjustment and add
			// nothing to iDay1 or the baseline finish.
			if(cNewLine != null && !cNewLine.isEmpty()){
				lines.addAll(cNewLine);
			}
			// Plan dates are recalculated over the merged set before the real lines copy them.
			ScheduleManagerHelper.calPlanDate(lines, true, null);
			if(lines != null && !lines.isEmpty()){
				for (Iterator it = lines.iterator(); it.hasNext();) {
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
					
					if(line.getName().equals("消防审批通过")){
						logger().debug("sdss");
					}
					
					// One real line per plan line, non-leaf and special-plan lines included.
					ProjectRealPlanLineVO realLine = new ProjectRealPlanLineVO();
					realLine.setOid(ObjectIdGenerator
							.generateId(getConnection()));
					realLine.setParent(realPlan);

					realLine.setStatus((short) 3);
					realLine.setOprStatus((short) 1);
					realLine.setCreateTime(new java.sql.Timestamp(System
							.currentTimeMillis()));
					realLine.setLastUpdTime(new java.sql.Timestamp(System
							.currentTimeMillis()));
					realLine.setIndex(line.getIndex());

					realLine.setCompany(line.getCompany());

					realLine.setRevisedProposal(true);
					realLine.setScheduleStatus(line.getProgressStatus());

					realLine.setStartDate(line.getPlanBeginDate());
					realLine.setEndDate(line.getPlanEndDate());
					
					//重新计算所有节点的总工作天数
					if(realLine.getStartDate() != null && realLine.getEndDate() != null){
						try {
							// Sums day spans of every line, not only leaves, using the adjusted
							// dates.
							iDay2 += HDateTime.dateBetweenIncludeToday(realLine.getStartDate(), realLine.getEndDate());
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}else{
						logger().error(realPlan.getProject().getOid() + "：计划快照最小开始日期或最大结束日期为空!");
					}

	                // Special-plan lines point at the source line stored in addInfo by
	                // specialPlanLineToProjectPlanLine; other lines point at themselves.
	                if(line.getAddInfo().containsKey("specialPlan")){
	                    realLine.setPlanLineoid((ProjectPlanLineVO)line.getAddInfo().get("specialPlanVO"));
	                    realLine.setSpecialPlan(true);
	                }else{
	                    realLine.setPlanLineoid(line);
	                    realLine.setSpecialPlan(false);
	                }
	                
	                // Adjusted key-path finish, compared with the baseline from the first loop.
	                if(line.isKeyPath()){
						if(maxKeyPathEndDate2 == null){
							maxKeyPathEndDate2 = realLine.getEndDate();
						}else{
							if(maxKeyPathEndDate2.compareTo(realLine.getEndDate()) < 0){
							    maxKeyPathEndDate2 = realLine.getEndDate();
							}
						}
					}
					
					// Attached under the collection name that is persisted with the header when it
					// is saved.
					realPlan.addLine("projectRealPlanLine", realLine);
				}
			}
			
			//记录关键路径延期天数
			int keyPathDelayDays = 0;
			// Both finishes are needed; otherwise the delay stays 0 and an error is logged.
			if(maxKeyPathEndDate1 != null && maxKeyPathEndDate2 != null){
			    try {
					// Day count between the baseline and the adjusted key-path finish, as returned
					// by dateBetween.
					keyPathDelayDays = HDateTime.dateBetween(maxKeyPathEndDate1, maxKeyPathEndDate2);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}else{
				logger().error(realPlan.getProject().getOid() + "：计划快照最小开始日期或最大结束日期为空!");
			}
			// Adjusted total minus baseline total, e.g. iDay2 40 and iDay1 35 give 5.
			realPlan.setDifferenceDays(iDay2 - iDay1);
			realPlan.setKeyPathDelayDays(keyPathDelayDays);
		}
		// A plan with no lines still yields a header, with no lines and delay fields left unset.
		return realPlan;
	}

    /**
     * 专项计划转换成分包计划
     * @param Plan 分包计划
     * @param newLines 新行集合
     * @param curLine 当前行（专项计划汇总到的行）
     * @throws CloneNotSupportedException
     */
    private void specialPlanLineToProjectPlanLine(ProjectPlanVO Plan, Collection newLines, ProjectPlanLineVO curLine, ProjectPlanLineVO dvo)throws BfpException, CloneNotSupportedException {
        // Cloned under a new oid and re-parented onto the plan passed in; dvo itself is kept
        // unchanged and stored in addInfo.
        ProjectPlanLineVO newLine = (ProjectPlanLineVO)dvo.clone();
        newLine.setOid(ObjectIdGenerator.generateId(getConnection()));
        newLine.setParent(Plan);
        newLine.getAddInfo().put("specialPlan", true);
        newLine.getAddInfo().put("specialPlanVO", dvo);
        // Prefixes the current line's struid to the clone's struid from position 4 on, e.g.
        // current "0003" and source "00010002" give "00030002".
        newLine.setStruid(curLine.getStruid()+StringUtils.substring(newLine.getStruid(),4,null));
        // The current line stops counting as a leaf, so the rest of its loop pass skips the leaf
        // checks, totals and date changes.
        curLine.setLeaf(false);
        curLine.setFormationType((short)2);
        //临时增加进新行集合中
        newLines.add(newLine);
    }
    
    /**
     * Builds a special-plan real line directly from a plan line, with index -1, without adding it
     * to realPlan.
     */
    private ProjectRealPlanLineVO projectProductStructureToRealPlanLine(ProjectRealPlanVO realPlan, ProjectPlanLineVO dvo)throws BfpException{
        ProjectRealPlanLineVO realLine = new ProjectRealPlanLineVO();
        realLine.setOid(ObjectIdGenerator.generateId(getConnection()));
        realLine.setParent(realPlan);

        realLine.setStatus((short) 3);
        realLine.setSpecialPlan(true);
        realLine.setOprStatus((short) 1);
        realLine.setCreateTime(new java.sql.Timestamp(System
                .currentTimeMillis()));
        realLine.setLastUpdTime(new java.sql.Timestamp(System
                .currentTimeMillis()));
        realLine.setIndex(-1);

        realLine.setCompany(dvo.getCompany());

        realLine.setScheduleStatus(dvo.getProgressStatus());

        realLine.setStartDate(dvo.getPlanBeginDate());
        realLine.setEndDate(dvo.getPlanEndDate());
        
        return realLine;
    }
    
	public String GENSNAPSHOTALL = "genSnapshotAll";
	/**
	 * The first row of the settings table gives the period; no row or a value of 0 or less turns
	 * automatic snapshots off.
	 */
	public void genSnapshotAll() throws BfpException, ParseException, CloneNotSupportedException{
		//首先查询项目设置中配置的快照自动生成周期
		String sql = "SELECT FprojectPlanAutoSnapshotPeriod "+ " from TPLANMANAGESYSTEMSET ";
		List res = getBfpDao().findBySQL(sql);
		if(res == null || res.isEmpty()){
			return;
		}
		// The column must come back as an Integer for this cast.
		int autoSnapshotPeriod = (Integer) ((List) res.get(0)).get(0);
		if(autoSnapshotPeriod <= 0){
			return;
		}
		sql = "select  distinct fproject from TProjectPlan p where p.fstatus="
					+ 3 + " and fproject is not null and p.fplanType="
					+ 1;
		List list = getBfpDao().findBySQL(sql);
		if(list == null || list.isEmpty()){
			return;
		}else{
			for (int i = 0; i < list.size(); i++) {
				String project = (String) ((List) list.get(i)).get(0);
				
				java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
				String dateStr = f.format(curDate);
				// Looks only at snapshots dated before today, newest by creation time; style 120
				// cut to ten characters gives a yyyy-mm-dd string for parseDateFromString.
				sql = "select top 1 CONVERT(varchar(10) , fvoucherdate, 120)  from tprojectrealplan where fproject='"+project+"' and fvoucherdate<'"+dateStr+"' order by fcreatetime desc";
				List res1 = getBfpDao().findBySQL(sql);
				if (res1 != null && !res1.isEmpty()) {
					String strDate = (String) ((List) res1.get(0)).get(0);
					java.sql.Date lastDate = HDateTime.parseDateFromString(strDate);
					// Generates once the day count since the last snapshot reaches the period; a
					// project with no earlier snapshot always gets one.
					if(HDateTime.dateBetweenIncludeToday(lastDate, curDate) >= autoSnapshotPeriod){
						genSnapshotByProject(project);
					}
				}else{
					//不存在自动生成的实际计划就生成
					genSnapshotByProject(project);
				}
			}
		}
	}
    
  /**
   * Null input throws IllegalArgumentException; after the checks and property setters it
   * dispatches on operation status: 1 inserts the header and lines, 2 updates them with relation
   * handling, 3 deletes the header only, and any other value writes nothing.
   */
  public IBfpValueObject saveNoActivity(IBfpValueObject valueObject) throws BfpException {
  	long start = System.currentTimeMillis();
	//校验用的数据
	if (valueObject == null) {
		throw new java.lang.IllegalArgumentException(
				"the hdBasicData value objcet must not be null!");
	}


	// 检查数据的合理性
	IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
	// Submit status is set to 1 before the property checks run.
	hdVoucherVO.setSubmitStauts((short) 1);

	// 保存时的状态
	short oldStatus = valueObject.getStatus();

	checkProperty(hdVoucherVO);
	checkClass(hdVoucherVO);
	checkStatus(valueObject);
	setSystemProperty(hdVoucherVO);
	setVoucherProperty(hdVoucherVO);
	setHdProperty(hdVoucherVO);

	beforeSave(hdVoucherVO);
	writeBeforeSave(valueObject, oldStatus);

	// Whatever the preceding hooks did, the stored status is the value held on entry.
	valueObject.setStatus(oldStatus);
	
	switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			saveLine(hdVoucherVO);
			break;
		case 2:
			// 如果存在源单据ID，执行数量处理
			if (hdVoucherVO.getSrcVoucherOid() != null) {
				RelationDomain relationDomain = getRelationDomain();
				hdVoucherVO = (IHdVoucherVO) relationDomain.dealQuantity(hdVoucherVO);
				if (hdVoucherVO.getAddInfo("relationVOs") != null) {
					MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
			  		MClass srcMClass = (MClass) mClassDomain.findAllByPrimaryKey(getLoginNo(), hdVoucherVO.getSrcMClassOid());
					MClass destMClass = (MClass) mClassDomain.findAllByCode(getLoginNo(), hdVoucherVO.getMClassCode());
			  		WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain) getDomain("wfProcess")).getVocherRelationByMClass(srcMClass.getOid(),
			  				destMClass.getOid(),getActivity());
					String srcOids = hdVoucherVO.getSrcVoucherOid();
					// The source oid may list several vouchers separated by commas; each is loaded
					// through the domain named by the source class code, with "VO" appended.
					String[] s = StringUtils.split(srcOids, ",");
					ArrayList srcDataVOs = new ArrayList();
					for(int i = 0;i < s.length;i++){
						IBfpValueObject srcData  = getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(
												wfVoucherRelation.getSrcClass().getCode() + "VO",s[i]);
						srcData.setMClass(srcMClass);
						srcDataVOs.add(srcData);
					}
			  		ArrayList destDataVOs = new ArrayList();
			  		destDataVOs.add(hdVoucherVO);
			  		// 判断数量是否超过可完成的数量relationDomain
			  		relationDomain.judgeQuantity(wfVoucherRelation,srcDataVOs,destDataVOs);
			  		// 物理删除旧关系行
			  		relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),wfVoucherRelation.getTargetClass().getCode(),hdVoucherVO.getOid());
			  		Collection relationVOs = (Collection) hdVoucherVO.getAddInfo().get("relationVOs");
					if (relationVOs != null && relationVOs.size() != 0) {
						Iterator it = relationVOs.iterator();
						while (it.hasNext()) {
							RelationVO relationVO = (RelationVO) it.next();
							// 插入新的关系行
							relationDomain.insert(relationVO);
						}
					 }
						relationDomain.closeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
				}
			}
			
			getBfpDao().update(valueObject);
			saveLine(hdVoucherVO);
			break;
		case 3:
			// Only the header is deleted; saveLine is not called on this branch.
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
	}
	
	//Clear操作状态
	return clearOprStatus(hdVoucherVO);
  }  
  
  public static final String FINDPROJECTESTIMATEDTARDINESSDISTRIBUTION = "findProjectEstimatedTardinessDistribution";
  /**
	 * 按月度延期情况分布查询使用的方法(如果是项目级,则传入项目)
	 * 
	 * @param companyOid
	 * @param projectOid
	 * @return
   * @throws ParseException 
   * @throws BfpException 
	 */
	public List findProjectEstimatedTardinessDistribution(String companyOid, String projectOid) throws BfpException, ParseException{
		// Project mode when companyOid is empty, company mode otherwise; an empty list is returned
		// when the base query finds no plan.
		List dataList = new ArrayList(); 
		String select = "";
		//如果是项目级查询，显示当年的按月统计的实际计划和初稿计划的延期情况
		if(StringUtils.isEmpty(companyOid)){
			Calendar cale = null; 
			cale = Calendar.getInstance(); 
			int year = cale.get(Calendar.YEAR);
			int month = cale.get(Calendar.MONTH) + 1;
			// Baseline is the latest planEndDate over the lines of the first versionNum 10 plan
			// with task type 1.
			select = "from ProjectPlanVO where project.oid='" + escapeLiteral(projectOid) +"'" + "" +
					" and versionNum=10 and specPlanType.taskType=1 ";
			List<ProjectPlanVO> res  = getBfpDao().findByHQL(select);
			if(res != null && !res.isEmpty()){ 
				Date baseDate = null;
				ProjectPlanVO old = res.get(0);
				baseDate = (Date) CollectionUtils.fetchMax(old.getProjectPlanLine(), "planEndDate");
				// Always produces twelve rows for the current year; a month without a snapshot
				// reports 0.
				for(int i = 1; i <= 12; i++){
					int iDay = 0;
					// Uses the latest snapshot of month i and the latest end date among the lines
					// of the plan it references.
					String hql = " from ProjectRealPlanVO where project.oid='" + escapeLiteral(projectOid) + "'" + " " +
							"and year(voucherDate)=" + year + " and month(voucherDate)=" + i + " order by voucherDate desc";
					List<ProjectRealPlanVO> realList = getBfpDao().findByHQL(hql);
					if(realList != null && !realList.isEmpty()){
						ProjectRealPlanVO realVO = realList.get(0);
						ProjectPlanVO monthPlan = realVO .getValidPlanOid();
						Date curdate = (Date) CollectionUtils.fetchMax(monthPlan.getProjectPlanLine(), "planEndDate");
						if (baseDate != null && curdate != null) {
							try {
								iDay = HDateTime.dateBetween(baseDate, curdate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
					}
					Map map = new HashMap();
					// Row keys: "project" holds the month label, "num" the day count and
					// "projectTitle" the chart title.
					map.put("project", i + "月");
					map.put("num", iDay);
					map.put("projectTitle", ((ProjectVO)old.getProject()).getName() + year + "年拖期情况分布图");
					dataList.add(map);
				}
			}else{
				return dataList;
			}
		}else{
			// Each status 3 plan with task type 1 is recalculated in memory and compared with its
			// project's versionNum 10, type 1 plan.
			select = " from ProjectPlanVO vo where vo.company.oid='" + escapeLiteral(companyOid) + "' and vo.status=" + 3 +
				" and specPlanType.taskType=1 ";
			List<ProjectPlanVO> res  = getBfpDao().findByHQL(select);
			if(res != null && !res.isEmpty()){
				for(int i = 0; i < res.size(); i++){
					ProjectPlanVO projectPlan = res.get(i);
					calcProjectDate(projectPlan);
					Date curdate = (Date) CollectionUtils.fetchMax(projectPlan.getProjectPlanLine(), "planEndDate");
					// Plans without a project are skipped after calcProjectDate has already
					// changed their lines.
					if(projectPlan.getProject()==null){
						logger().debug("1");
						continue;
					}
					Date oldDate = null;
					String hql = "from ProjectPlanVO where project.oid='" + projectPlan.getProject().getOid()
							+ "' and versionNum=10 and planType=" + 1;
					List<ProjectPlanVO> lst = getBfpDao().findByHQL(hql);
					if(lst != null && !lst.isEmpty()){
						ProjectPlanVO old = lst.get(0);
						oldDate = (Date) CollectionUtils.fetchMax(old.getProjectPlanLine(), "planEndDate");
					}
					int iDay = 0;
					// Either date missing leaves the row at 0 days.
					if (oldDate != null && curdate != null) {
						try {
							iDay = HDateTime.dateBetween(oldDate, curdate);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					Map map = new HashMap();
					map.put("project", ((ProjectVO)projectPlan.getProject()).getName());
					map.put("num", iDay);
					dataList.add(map);
				}
			}else{
				return dataList;
			}
		}
		return dataList;
	}
	
	/**
	 * Doubles single quotes for SQL literals, e.g. a'b becomes a''b; a null value becomes the text
	 * "null".
	 */
	private static String escapeLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Moves line end dates to real or expected dates and recalculates plan dates, changing the
	 * loaded lines that the caller then reads.
	 */
	private void calcProjectDate(ProjectPlanVO projectPlan)
			throws BfpException, ParseException {
		Collection<BasicProjectPlanLineVO> lines = projectPlan
				.getProjectPlanLine();
		if (lines == null || lines.isEmpty()) {
			return;
		}
		// 按进度状态调整计划完成日期
		for (Iterator it = lines.iterator(); it.hasNext();) {
			ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
			// 如果完成状态
			if (line.getProgressStatus() == 1) {
				// Status 1 takes the real end date even when it is null.
				line.setPlanEndDate(line.getRealEndDate());
			} else if (line.getProgressStatus() != 1
					&& line.getExpecteEndDate() != null) {
				line.setPlanEndDate(line.getExpecteEndDate());
			}
		}
		// Recalculates plan dates over the adjusted lines before the caller takes the latest end
		// date.
		ScheduleManagerHelper.calPlanDate(lines, true, null);
		// 重新计算相关日期
		Date date1 = (Date) CollectionUtils.fetchMin(lines, "planBeginDate");
		// 最小日期
		Date date2 = (Date) CollectionUtils.fetchMax(lines, "planEndDate");
		// 最大日期
		int iDay1 = 0;
		//计算总工期天数
		if (date1 != null && date2 != null) {
			try {
				iDay1 = HDateTime.dateBetweenIncludeToday(date1, date2);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

}
