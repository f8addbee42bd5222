/*
 * Keeps a building's owning project in step with its buildings and serves building queries.
 * writeValidate first copies the project's current phase into foldProjectPhase. It then moves the
 * project to the status-3 phase when some building has started but not completed, or to the
 * status-4 phase when some building has completed. It also renames rooms and copies the building's
 * project stage onto its rooms. unWriteValidate reads the stored building, records its old name
 * and recomputes the phase the same way, falling back to the copy made by writeValidate. Other
 * methods list buildings, fill area and room counts from TRoom, and delete dependent rows before
 * removing a building.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.PermissionDomain;

/**
 * 
 * 类 <code>BuildingDomain</code> 业务实体：楼盘
 * 
 */
public class BuildingDomain extends PHdBasicDataDomain implements
		IBuildingDomain {
	/**
	 * Each of these constants, and FINDRECORDSBYBP below, holds the exact name of a public method
	 * of this class.
	 */
	public static final String SERVICE_FINDBUILDINGBYPROJECT = "findBuildingByProject";
	public static final String FINDALLVALIDBUILDINGS = "findAllValidBuildings";
	public static final String GETPROJECTAUTHORIZEOIDSBYSTAFF = "getProjectAuthorizeOidsByStaff";
	
	//搜渠公盘
	public static final String FINDRECORDSBYBP = "findRecordsByBP";
	
	/**
	 * 保存
	 * 
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Inherited validation runs first, so the raw SQL below only executes after it returns
		// normally.
		super.writeValidate(valueObject);
		BuildingVO vo = (BuildingVO) valueObject;
		// The building must carry a project: its oid is used without a null check here and in
		// every query below.
		ProjectVO project = (ProjectVO) vo.getProject();
		// 备份最近一次更新的项目阶段
		String sql = "update tproject set foldProjectPhase=fProjectPhase where foid=?";
		// Copies the current phase before anything changes it; unWriteValidate restores this
		// column when no building has a start or completion date.
		this.getBfpDao().executeBySQL(sql, new Object[] { project.getOid() });
		// 更新项目的状态
		sql = " select  top 1 build.fstartDate from TBUILDING build where build.FPROJECT='"
				+ escapeSqlLiteral(vo.getProject().getOid())
				+ "'"
				+ " and fstartDate is not null and  fcompleteDate is null order by build.FSTARTDATE asc ";
		// Rows come back as lists of column values; top 1 with ascending order yields at most one
		// row, the earliest start date among the project's started but unfinished buildings.
		java.util.List list = this.getBfpDao().findBySQL(sql);
		String dat = null;
		if (project.getProjectPhase() != null) {
			short oprStatus = project.getProjectPhase().getOprProjectStatus();
			// Advances to the started phase only from a lower status. Example: status 2 with a
			// started building sets the phase to a status-3 phase and fbeginDate to that start
			// date; status 3 or higher, or no started building, goes to the completion check
			// instead.
			if (oprStatus < 3
					&& list != null && !list.isEmpty() && list.size() != 0) {
				// Every pass reads row 0, so only the first row's first column supplies the date,
				// passed on as its Date.toString() text.
				for (int i = 0; i < list.size(); i++) {
					java.util.List lis = (java.util.List) list.get(0);
					if (lis != null && lis.size() != 0) {
						java.util.Date date = (java.util.Date) lis.get(0);
						dat = date.toString();
					}
				}
				// The subquery picks one phase row whose operation status is 3.
				sql = "update tproject set fProjectPhase=(select top 1 foid from tProjectPhase where foprProjectStatus=3"
						+ " ),fbeginDate=? "
						+ " where foid=?";

				this.getBfpDao().executeBySQL(sql, new Object[] { dat, project.getOid() });
			} else {
				// 更新项目状态竣工时间
				sql = " select top 1 build.fcompleteDate from TBUILDING build where build.FPROJECT='"
						+ escapeSqlLiteral(vo.getProject().getOid())
						+ "'"
						+ " and fcompleteDate is not null  order by build.fcompleteDate desc ";
				// Latest completion date among the project's completed buildings, at most one row.
				list = this.getBfpDao().findBySQL(sql);
				oprStatus = project.getProjectPhase().getOprProjectStatus();
				// Moves to the completed phase only from a status below 4; a project already at 4
				// or higher, or with no completed building, keeps its phase.
				if (oprStatus < 4
						&& list != null && !list.isEmpty() && list.size() != 0) {
					for (int i = 0; i < list.size(); i++) {
						java.util.List lis = (java.util.List) list.get(0);
						if (lis != null && lis.size() != 0) {
							java.util.Date date = (java.util.Date) lis.get(0);
							dat = date.toString();
						}
					}
					sql = "update tproject set fProjectPhase=(select top 1 foid from tProjectPhase where foprProjectStatus=4"
							+ " ),fcompletedDate=? "
							+ " where foid=?";
					this.getBfpDao().executeBySQL(sql, new Object[] { dat, project.getOid() });
				}
			}
		}
		// 楼盘多期改名
		RoomDomain roomDomain = (RoomDomain) getDomain("Room");
		// Rooms are renamed through the Room domain, which receives the same value object being
		// saved.
		roomDomain.updateRoomName(valueObject);
		
		// 楼盘保存的时候同步更新房间期次
		if(vo.getProjectStages()!=null){
			this.getBfpDao().executeBySQL("UPDATE TROOM set FProjectStages=? where fBuilding=?", new String[]{vo.getProjectStages().getOid(),vo.getOid()});
		}
	}

	/**
	 * 取消保存
	 * 
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// Loads the stored copy, so the old name and the project come from the database row rather
		// than from the edited object.
		BuildingVO vo = (BuildingVO) this.getBfpDao().findOriginalValueObject(
				valueObject);
		// 楼盘多期改名
		String oldName = vo.getName();
		// Kept on the incoming value object under the key oldName for later processing of this
		// same object.
		valueObject.setAddInfo("oldName", oldName);

		// 回退最近一次更新的项目阶段
		ProjectVO project = (ProjectVO) vo.getProject();
		// The same two lookups as writeValidate: earliest open start date first, then latest
		// completion date.
		String sql = " select  top 1 build.fstartDate from TBUILDING build where build.FPROJECT='"
				+ escapeSqlLiteral(vo.getProject().getOid())
				+ "'"
				+ " and fstartDate is not null and  fcompleteDate is null order by build.FSTARTDATE asc ";
		java.util.List list = this.getBfpDao().findBySQL(sql);
		sql = " select   top 1  build.fcompleteDate from TBUILDING build where build.FPROJECT='"
				+ escapeSqlLiteral(vo.getProject().getOid())
				+ "'"
				+ " and fcompleteDate is not null order by build.fcompleteDate desc ";
		java.util.List Clist = this.getBfpDao().findBySQL(sql);
		String dat = null;
		// Priority: any started unfinished building gives the status-3 phase; otherwise any
		// completed building gives the status-4 phase; otherwise the phase copied into
		// foldProjectPhase comes back. Unlike writeValidate, the current status is not consulted,
		// so a project can move to a lower phase here.
		if (list != null && !list.isEmpty() && list.size() != 0) {
			for (int i = 0; i < list.size(); i++) {
				java.util.List lis = (java.util.List) list.get(0);
				if (lis != null && lis.size() != 0) {
					java.util.Date date = (java.util.Date) lis.get(0);
					dat = date.toString();
				}
			}
			// 更新项目阶段为开工
			if (dat != null) {
				sql = "update tproject set fProjectPhase=(select top 1 foid from tProjectPhase where foprProjectStatus=3 ),fbeginDate=? "
						+ " where foid=?";
				this.getBfpDao().executeBySQL(sql, new Object[] { dat, project.getOid() });
			}
		} else if (Clist != null && !Clist.isEmpty() && Clist.size() != 0) {
			for (int i = 0; i < Clist.size(); i++) {
				java.util.List lis = (java.util.List) Clist.get(0);
				if (lis != null && lis.size() != 0) {
					java.util.Date date = (java.util.Date) lis.get(0);
					dat = date.toString();
				}
			}
			// 更新项目阶段为竣工
			if (dat != null) {
				sql = "update tproject set fProjectPhase=(select top 1 foid from tProjectPhase where foprProjectStatus=4 ),fcompletedDate=? "
						+ " where foid=?";
				this.getBfpDao().executeBySQL(sql, new Object[] { dat, project.getOid() });
			}
		} else {
			// 回退之前记录的项目阶段
			sql = "update tproject set fProjectPhase=foldProjectPhase where foid=?";
			// Restores the phase copied by the most recent writeValidate for this project.
			this.getBfpDao().executeBySQL(sql, new Object[] { project.getOid() });
		}

	}

	/**
	 * 根据所属项目查找楼盘
	 * 
	 * @param project
	 *            所属项目
	 * @return 楼盘集合
	 * @throws SysException
	 */
	public List findBuildingByProject(ProjectVO project) throws SysException {
		// Matches on the project entity itself with no status filter, so buildings of every status
		// are returned.
		String hql = "from BuildingVO vo where vo.project=?";
		List buildings = this.getBfpDao().findByHQL(hql, new Object[] { project });
		return buildings;
	}

	
	/**
	 * 查找所有有效楼盘
	 * 
	 * @param mClassCode
	 *            查找对象的编码
	 * @param propertyCodes
	 *            查找对象属性集合
	 * @param propertyValues
	 *            查找对象属性值集合
	 * @return List 查找到的集合
	 * @throws SysException
	 */
	@SuppressWarnings("unchecked")
	public List findAllValidBuildings(String mClassCode, String[] propertyCodes,
			Object[] propertyValues) throws SysException {
		// propertyCodes and propertyValues pair up by index; the remaining three arguments are
		// passed as null.
		return this.getBfpDao().findByProperties(mClassCode,
				propertyCodes, propertyValues, null, null, null);
	}

	/**
	 * 获得已授权的项目oids
	 * 
	 * @return 用逗号分隔的授权项目oids,例如"'01212121','021212121'";
	 * @throws BfpException
	 */
	public String getProjectAuthorizeOidsByStaff(StaffVO staff)
			throws BfpException {
		// Delegates to the Permission domain with the given staff.
		return ((PermissionDomain) this.getDomain("Permission")).getProjectAuthorizeOidsByStaff(staff);
	}

	/**
	 * 根据参数获取楼栋信息
	 * 
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public Collection building_projectId(Map conds) throws BfpException {
		// projectId is a comma-separated list of project or company oids. Example: "a,b'c" becomes
		// 'a','b''c' after quoting, doubling quotes and dropping the trailing comma.
		String projectId = (String) conds.get("projectId");
		String projectIdsStr = "";
		if (StringUtils.isNotEmpty(projectId)) {
			String[] projectIds = projectId.split(",");
			for (int t=0; t<projectIds.length; t++) {
				projectIdsStr += "'" + projectIds[t].replace("'", "''") + "',";
			}
			projectIdsStr = projectIdsStr.substring(0, projectIdsStr.length() -1);
		} else {
			// With no ids, the text null is concatenated into both IN lists, giving in (null),
			// which matches no row, so the method returns null.
			projectIdsStr = null;
		}
		// 微信申报
		// 允许多项目销售的总部公司：项目id换成总部id，楼栋名称加上项目简称
		// 查询项目可以申报
		String sql = "select (Case When isnull(gsParams.FALLOWSALEMULTIPROJECT,0) = 1 and gs.FNAME = 'Example Holdings Ltd' then gs.FOID else project.foid End) as projectId,"
				+ "(Case When isnull(gsParams.FALLOWSALEMULTIPROJECT,0) = 1 and gs.FNAME = 'Example Holdings Ltd' then 'Sample Residence' else project.fname End) as projectName,"
				+ "vo.foid as buildingId,"
				+ "vo.fovergroundLayers + vo.fundergroundLayers as totalLayers,"
				+ "propertyType.fname as propertyTypeName, " 
				+ "(Case When isnull(gsParams.FALLOWSALEMULTIPROJECT,0) = 1 and gs.FNAME = 'Example Holdings Ltd' then isnull(project.FSIMPLENAME,'') + ' ' + vo.fname else vo.fname End) as buildingName "
				+ " from TBuilding vo "
				+ "Inner join TProject project on vo.fproject = project.foid "
				+ "Inner Join TORGUNIT gs On vo.fCompanyOid = gs.FOID "
				+ " Left Join TPROJECTSALEPARAMETER gsParams On gs.FOID = gsParams.fCompanyOid and gsParams.FPROJECT is NULL "
				+ " LEFT JOIN TPROPERTYTYPE propertyType ON vo.fpropertyType = propertyType.foid "
				+ " where vo.fstatus = 3 "
				+ "and (vo.fproject in (" + projectIdsStr + ") or vo.fCompanyOid in (" + projectIdsStr + ")) "
				// 只查询已设置销售参数且开启申报提示的项目
				+ " and vo.fProject in(select fproject from TPROJECTSALEPARAMETER where fcannelFilingTip=1 and fproject is not null)  "
				+ " order by vo.fcode";
		// With the true flag, each row is read below as a LinkedHashMap keyed by column alias.
		java.util.List result = this.getBfpDao().findBySQL(sql, true);
		if (result != null && result.size() > 0) {
			// 楼栋多个单元号用逗号隔开
			for(int i=0; i<result.size(); i++) {
				String unitCode = "";
				LinkedHashMap line = (LinkedHashMap) result.get(i);
				if (line != null && line.size() > 0) {
					String oid = line.get("buildingId").toString();
					String sqlRoom = "select DISTINCT room.funitCode as unitCode from TRoom room where room.fbuilding = '" + escapeSqlLiteral(oid) + "'";
					java.util.List resultRoom = this.getBfpDao().findBySQL(sqlRoom, true);
					if (resultRoom != null && resultRoom.size() > 0) {
						for(int j=0; j<resultRoom.size(); j++) {
							LinkedHashMap lineRoom = (LinkedHashMap) resultRoom.get(j);
							if (lineRoom != null && lineRoom.size() > 0 && lineRoom.get("unitCode") != null) {
								unitCode += lineRoom.get("unitCode").toString() + ",";
							}
						}
						line.put("unitCode", unitCode.length() > 0 ? unitCode.substring(0, unitCode.length() - 1) : "");
					} else {
						line.put("unitCode", "");
					}
				}
			}
		}
		// An empty result yields null, not an empty list.
		return result != null && result.size() > 0 ? result : null;		
	}
	
	
	
	/**
	 * 获取那边已经上线的房间公盘
	 * 
	 * */
	public List findRecordsByBP(List coll) throws BfpException {
		// Mutates and returns the same list: area is filled from room totals only when missing or
		// not positive, while the room count is always overwritten. Null or empty input returns
		// null.
		if (coll != null && !coll.isEmpty()) {
			for (Iterator it = coll.iterator(); it.hasNext();) {
				BuildingVO build = (BuildingVO) it.next();
				/*
				 * 如果楼盘的建筑面积无值，查询其下所有房间面积之和，给予赋值
				 */
				if (build.getBuildingArea() == null
						|| build.getBuildingArea().compareTo(BigDecimal.ZERO) <= 0) {
					build.setBuildingArea(this.findRoombuildAreaByBuilding(build));
				}
				build.setRoomQuantity(this.findRoomCountByBuilding(build));
			}
			return coll;
		}
		return null;
	}
	
	/**
	 * 获取那边的房间面积
	 * */
	public BigDecimal findRoombuildAreaByBuilding(BuildingVO build)
			throws BfpException {
		// Zero is returned for a null building, and also when SUM yields null because the building
		// has no rooms.
		BigDecimal buildAreas = BigDecimal.ZERO;
		if (build != null) {
			String sql = " select sum(fbuildArea) from Troom where FBUILDING='"
					+ escapeSqlLiteral(build.getOid()) + "' ";
			java.util.List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()
					&& ((java.util.List) list.get(0)).get(0)!=null) {
				buildAreas = new BigDecimal(((java.util.List) list.get(0)).get(0)
						.toString());
			}
		}
		return buildAreas;
	}
/**
 * 获取楼盘下的房间数量
 * */
	public int findRoomCountByBuilding(BuildingVO build) throws BfpException {
		// Zero for a null building; otherwise the TRoom row count, parsed from the value's string
		// form.
		int t = 0;
		if (build != null) {
			String sql = " select count(foid) from Troom where FBUILDING='"
					+ escapeSqlLiteral(build.getOid()) + "' ";
			java.util.List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()
					&& ((java.util.List) list.get(0)).get(0)!=null) {
				t = Integer.valueOf(((java.util.List) list.get(0)).get(0)
						.toString());
			}
		}
		return t;
	}
	
	/**
	 * Doubles single quotes for use inside a quoted literal. Example: O'Neil becomes O''Neil. Null
	 * becomes the text null, which callers wrap in quotes, so it matches the literal string
	 * 'null'.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? "null" : value.replace("'", "''");
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {

		// Dependents go first: bird-eye lines, then room value history found through TRoom, which
		// must precede the room delete because its subquery finds rooms by building, then rooms,
		// and finally the building itself via super.remove.
		this.getBfpDao().executeBySQL(
				"delete from TProjectBirdEyeLine where fbuilding=?",
				new Object[] { valueObject.getOid() });
		this.getBfpDao().executeBySQL(
				"delete from TROOMVALUEHISTORY where froom in (select foid from TRoom where fbuilding=?)",
				new Object[] { valueObject.getOid() });
		this.getBfpDao()
				.executeBySQL("delete from TRoom where fbuilding=?",
						new Object[] { valueObject.getOid() });
		super.remove(valueObject);
	}
}
