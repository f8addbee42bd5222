/*
 * Builds yearly staff assessment vouchers and checks them before they are saved. beforeSave stops
 * a save when another record for the same year already has status 2 or 3. findAssessLines takes
 * the chosen staff oids, keeps those that have no live line on the voucher, and adds one line per
 * person found in the monthly plan data. Each of these lines carries the quarterly levels found in
 * that year's quarterly evaluations, or no levels if none exist. getNoExistOids builds the quoted
 * oid list that both the SQL and the loops read, and setLines adds a plain line without levels.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AssessLevelVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffYearAssessLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffYearAssessVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffYearAssessDomain extends VoucherWithAttachmentDomain
	implements IStaffYearAssessDomain 
{	
	
	/**
	 * Holds the name of the findAssessLines method.
	 */
	public static final String FINDASSESSLINES = "findAssessLines";
	/**
	 * Works like the quarterly check, but matches on the year alone; the voucher's own oid is left
	 * out, and its quotes are doubled.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		StaffYearAssessVO vo = (StaffYearAssessVO) voucherVO;
		String oid = vo.getOid();
		int assessYear = vo.getAssessYear();
		String sql = "select foid from tStaffYearAssess where fstatus in(2,3) and fassessYear=" + assessYear;
		if(oid != null && !"".equals(oid)) sql += " and foid<>'" + oid.replace("'", "''") + "' ";
		List list = this.getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0) {
			// The message embeds the year; a throw here aborts the save before the parent checks
			// run.
			throw new BfpException(assessYear + "\u5e74\u7684\u5458\u5de5\u5e74\u5ea6\u8003\u6838\u5df2\u5b58\u5728\uff0c\u8bf7\u6838\u5b9e\u3002");
		}else {
			super.beforeSave(voucherVO);
		}
	}
	
	/**
	 * 加载员工年度考核明细
	 * */
	public StaffYearAssessVO findAssessLines(int assessYear, String staffOids, StaffYearAssessVO vo)
			throws BfpException 
	{
		//查询出第一个界面新添加的员工，在第二界面没有添加到明细中的人员
		String noExistOids = getNoExistOids(staffOids,vo);
		//员工月度计划和部门月度计划
		String sql = "select distinct fresponsePeople,'false' deptMonthPlan from tStaffMonthPlan "+
		" where fplanYear=" + assessYear + " and fresponsePeople in(" + noExistOids + ") and fstatus=3 " +
			" union all " + 
			"select distinct fresponsePeople,'true' deptMonthPlan from tMonthPlanEdit "+
		" where fplanYear=" + assessYear + " and fresponsePeople in(" + noExistOids + ") and fstatus=3 ";
		// Each row holds a staff oid and the plan kind as the text 'true' or 'false'; union all
		// means a person with both kinds of plan gives two rows.
		List<List> plans = this.getBfpDao().findBySQL(sql);
		String[] oids = noExistOids.split(",");
		//如果存在员工月度计划
		if(plans != null && plans.size() > 0) {
			for(String staffOid : oids) {
				boolean isExist = false;
				// Removes the outer quotes and reverses the quote doubling, so "'o''k'" becomes
				// o'k, which can be compared with the plan's oid.
				String staffId = staffOid.substring(1, staffOid.length()-1).replace("''", "'");
				for(List plan : plans) {
					String planStaff = (String) plan.get(0);
					boolean deptMonthPlan = Boolean.parseBoolean((String) plan.get(1));
					if(staffId.equals(planStaff)) {
						isExist = true;
						//获取员工季度考核对应的考核等级
						String hql = "select parent.assessQuarter,line.assessLevel  from StaffQuarterEvalLineVO line left join line.parent parent " +
							" where line.assessStaff.oid = ? and" +
						" parent.assessYear=" + assessYear + " and line.deptMonthPlan=" + deptMonthPlan + " and parent.status=3 ";
						List<Object[]> list = this.getBfpDao().findByHQL(hql, new Object[]{planStaff});
						if(list != null && list.size() > 0) {
							//如果员工季度评价存在,则在员工年度考核中插入数据
							StaffVO staff =(StaffVO) this.getBfpDao().findByPrimaryKey("StaffVO", staffId);
							MClass mclass = getMClass("staffYearAssessLineVO");
							StaffYearAssessLineVO line = new StaffYearAssessLineVO();
							line.setMClass(mclass);
							line.setOprStatus((short) 1);
							line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
							line.setParent(vo);
							line.setAssessStaff(staff);
							line.setDepartment(staff.getDepartment());
							line.setPosition(staff.getFirmPosition());
							// Each row fills the level of its own quarter; quarters with no row
							// stay unset, and a later row for the same quarter replaces an earlier
							// one.
							for(Object[] ret : list) {
								short assessQuarter = (Short) ret[0];
								AssessLevelVO assessLevel = (AssessLevelVO) ret[1];
								if(assessQuarter==1) {
									line.setOneQuarterLevel(assessLevel);
								} else if(assessQuarter == 2) {
									line.setTwoQuarterLevel(assessLevel);
								} else if(assessQuarter == 3) {
									line.setThreeQuarterLevel(assessLevel);
								} else if(assessQuarter == 4) {
									line.setFourQuarterLevel(assessLevel);
								}
							}
							vo.addLine("staffYearAssessLine", line);
						}else {
							//如果员工季度评价不存在,则在员工年度考核中插入数据
							this.setLines(staffId, vo);
						}
					}
				}
				// A person with no plan row still gets a line without levels, so each listed oid
				// gives at least one line.
				if(!isExist) {
					this.setLines(staffId, vo);
				}
			}
			return vo;
		}else {
			//如果员工月度计划不存在则直接加入员工年度考核明细
			for(String staffOid : oids) {
				String staffId = staffOid.substring(1, staffOid.length()-1).replace("''", "'");
				// When nothing is left, the list is "''", which becomes an empty id, so the loop
				// stops without adding lines.
				if(staffId.length() == 0) break;
				this.setLines(staffId, vo);
			}
			return vo;
		}
		
	}
	
	//得到第一个界面中添加的员工
	private String getNoExistOids(String staffOids,StaffYearAssessVO vo) {
		StringBuffer noExistOids = new StringBuffer();
		String[] staffSplit = null;
		if(staffOids != null && !"".equals(staffOids)) staffSplit = staffOids.split(",");
		if(staffSplit != null && staffSplit.length > 0) {
			Collection<StaffYearAssessLineVO> lines = vo.getStaffYearAssessLine(); 
			if(lines != null && lines.size() > 0) {
				for(String staffOid : staffSplit) {
					boolean isExist = false;
					for(StaffYearAssessLineVO line : lines) {
						// Lines with operation status 3 are skipped, so a person whose only line
						// has that status counts as not present.
						if(line.getOprStatus()==3) continue;
						if(staffOid.equals(line.getAssessStaff().getOid())) {
							isExist = true;
							break;
						}
					}
					if(!isExist) {
						noExistOids.append("'").append(staffOid.replace("'", "''")).append("',");
					}
				}
			}else {
				for(String staffOid : staffSplit) {
					noExistOids.append("'").append(staffOid.replace("'", "''")).append("',");
				}
			}
		}
		// Drops the trailing comma; if nothing was added, "''" is returned instead, so the result
		// always works inside IN().
		if(noExistOids.length() > 0 && noExistOids.substring(noExistOids.length()-1).equals(",")) {
			noExistOids.deleteCharAt(noExistOids.length()-1);
		}else {
			noExistOids.append("''");
		}
		return noExistOids.toString();
	}
	
	//设置员工年度考核明细
	private void setLines(String staffOid,StaffYearAssessVO vo) throws BfpException {
		StaffVO staff =(StaffVO) this.getBfpDao().findByPrimaryKey("StaffVO", staffOid);
		MClass mclass = getMClass("staffYearAssessLineVO");
		StaffYearAssessLineVO line = new StaffYearAssessLineVO();
		line.setMClass(mclass);
		line.setOprStatus((short) 1);
		line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		line.setParent(vo);
		line.setAssessStaff(staff);
		line.setDepartment(staff.getDepartment());
		line.setPosition(staff.getFirmPosition());
		vo.addLine("staffYearAssessLine", line);
	}

}
