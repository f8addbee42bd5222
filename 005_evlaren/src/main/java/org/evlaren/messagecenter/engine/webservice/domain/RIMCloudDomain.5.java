package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RIMCloudDomain extends WSBaseDomain {

	/**
	 * Returns "" when the user has no staff. Otherwise it returns one parenthesized fragment: the
	 * user's own task books, or the department's, or those of subordinate positions.
	 */
	public String setBusinessPermission() throws BfpException {
		String hql_editWhere = "";
		if (this.getUser().getStaff() != null) {
			hql_editWhere = " (";
			String oids = "";
			// 登录人作为责任人关联的任务书
			String sql_responsePeople = "select fProjectPlanTaskBookOid,fstaffoid from TProjectPlanTaskBookdutyPersonRel where fstaffoid= '"
					+ this.getUser().getStaff().getOid() + "'";
			List list = this.getBfpDao().findBySQL(sql_responsePeople);
			StringBuffer ids = new StringBuffer();
			if (list != null && list.size() > 0) {
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					List line = (List) iter.next();
					ids.append("'").append(line.get(0)).append("',");
				}
				// Drops the trailing comma, e.g. 'a','b', becomes 'a','b'.
				ids.deleteCharAt(ids.length() - 1);
			}
			// 登录人作为检查人关联的任务书
			String sql_CheckPerson = "select fProjectPlanTaskBookOid,fstaffoid from TProjectPlanTaskBookCheckPersonRel where fstaffoid= '"
					+ this.getUser().getStaff().getOid() + "'";
			List list_CheckPerson = this.getBfpDao().findBySQL(sql_CheckPerson);
			if (list_CheckPerson != null && list_CheckPerson.size() > 0) {
				// 与责任人部分的结果用逗号分隔
				if (ids.length() > 0) {
					// Separates the duty-person ids from the check-person ids.
					ids.append(",");
				}
				for (Iterator iter = list_CheckPerson.iterator(); iter
						.hasNext();) {
					List line = (List) iter.next();
					ids.append("'").append(line.get(0)).append("',");
				}
				ids.deleteCharAt(ids.length() - 1);
			}
			oids = ids.toString();
			// An empty id list becomes '' so the in clause never has an empty list.
			if("".equals(oids)){
				oids = "''";
			}
			hql_editWhere += " ProjectPlanTaskBookVO.oid in (" + oids + ") ";
			// 登录人所在部门作为责任部门的任务书
			StaffVO staff = this.getUser() == null ? null : this.getUser()
					.getStaff();
			if (staff != null) {
				DepartmentVO staff_depVo = staff.getDepartment();
				String oids_responseDepart = this.getDepartmentVOStr(staff_depVo);
				// The department clause is added only when the user's oid does not appear in the
				// department's director list. This is a substring test on the quoted, comma-joined
				// string.
				if (staff_depVo != null && oids_responseDepart.indexOf(staff.getOid()) == -1) {// 登录人不在部门主管领导之中
					hql_editWhere += " or ProjectPlanTaskBookVO.responseDepart.oid ='"
							+ staff_depVo.getOid() + "' ";
				}
			}
			// 下属岗位人员作为责任人或检查人的任务书
			Set dest = QueryHelper.instance(this.getLoginNo())
					.getAllBusinessSub(this.getUser().getStaff());
			String oids_user = "";
			if (dest.size() > 0) {
				for (Iterator it = dest.iterator(); it.hasNext();) {
					oids_user += "'" + it.next() + "',";
				}
				// dest is non-empty here, so a trailing comma always exists to strip.
				oids_user = oids_user.substring(0, oids_user.lastIndexOf(","));
				String select = " select ProjectPlanTaskBookVO.oid  from ProjectPlanTaskBookVO ProjectPlanTaskBookVO ";
				String from = " left join ProjectPlanTaskBookVO.dutyPerson _c_rp left join _c_rp.partTimeInformation _c_rp_pt  left join ProjectPlanTaskBookVO.checkPerson _c_cp left join _c_cp.partTimeInformation _c_cp_pt";
				String where = " where (_c_rp.firmPosition.oid in (" + oids_user
						+ ") ";
				where += " or _c_rp_pt.partTimePosition.oid in (" + oids_user
						+ ") ";
				where += " or _c_cp.firmPosition.oid in (" + oids_user + ") ";
				where += " or _c_cp_pt.partTimePosition.oid in (" + oids_user
						+ ") )";
				hql_editWhere += " or ProjectPlanTaskBookVO.oid in (" + select
						+ from + where + ")";
			}
			// Closes the parenthesis opened at the start so the or-terms stay grouped.
			hql_editWhere += ")";
		}
		return hql_editWhere;
	}

	/**
	 * Returns "" for a null department or one with no directors. Otherwise returns quoted director
	 * oids, e.g. 'x','y'.
	 */
	public String getDepartmentVOStr(DepartmentVO responseDepart) throws BfpException {
		String oids_responseDepart = "";
		if (responseDepart != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(responseDepart,DepartmentVO.class));
			List	 list = (List) this.InvokeCtrlService(
					"findDeptDirectorByDept", paramList);
			if (list != null && !list.isEmpty()) {
				StringBuffer ids = new StringBuffer();
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					StaffVO staff = (StaffVO) iter.next();
					ids.append("'");
					ids.append(staff.getOid());
					ids.append("'");
					ids.append(",");
				}
				ids.deleteCharAt(ids.length() - 1);
				oids_responseDepart = ids.toString();
				if ("".equals(oids_responseDepart)) {
					oids_responseDepart = "''";
				}
			}
		}
		return oids_responseDepart;
	}
}
