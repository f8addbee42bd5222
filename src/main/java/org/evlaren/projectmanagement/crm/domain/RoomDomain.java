/*
 * Maintains room records: it checks and names a room before the generic save, writes change-log
 * lines and value history after it, and answers room, building and project queries, mostly with
 * native SQL. Room edit locks are rows in tRoomLockLine tied to a lock voucher oid. The same oid
 * names the delayed unlock task in ScheduledThreadPool, so locking, unlocking and lock expiry all
 * go through that oid. Inner LockRunnable classes wrap domain methods so ScheduledThreadPool can
 * run them once or repeatedly; checkUnLockByTime and removeLockRoomByLogin start them. The repair
 * methods dealDefaultData, dealRoomStatus and handleSaleOpporunity bulk-update room, voucher, pay
 * plan and customer tables so stored states match the sale vouchers whose fstatus is 2 or 3.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.RoomReserveVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomLineVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ChangeLogLineVO;
import org.evlaren.projectmanagement.crm.vo.FitmentStandardVO;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomLockLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SightVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.domain.ReportCustomerHistoryDomain;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerHistoryVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.salemangement.resourcemanage.domain.RoomValueHistoryDomain;
import org.evlaren.servicemanagement.salesservicemanage.domain.MeasureHouseAreaDomain;
import org.evlaren.servicemanagement.salesservicemanage.vo.MeasureHouseAreaVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Inherits the DAO, user, activity and domain lookups used throughout (getBfpDao, getUser,
 * getActivity, getDomain). The hooks beforeSave, beforeRemove, save, remove and cancel each end by
 * calling the superclass version.
 */
public class RoomDomain extends PHdBasicDataDomain implements IRoomDomain {
	/**
	 * 楼栋房间统计分析 (A_RoomQueryMain): the building's rooms by sale status (isRent false; attached
	 * rooms only when isFs is "true") with count, share, areas, unit prices and total (万), or its rent
	 * rooms by rent status with count, share, rent area and rent total. Map "rows".
	 */
	public Map queryRoomStatisticalAnalysis(String buildingId, String isFs, Boolean isRent) throws BfpException {
		// Boolean.TRUE.equals treats a null isRent as false, so a null argument gives the
		// sale-status statistics.
		boolean rent = Boolean.TRUE.equals(isRent);
		// Both queries return five columns in the same positions: status, count, area, second sum,
		// amount. That lets one loop read g[0] to g[4] for either mode. In sale mode, attached
		// rooms (bindStatus 3) are left out unless isFs is exactly "true". The group by and order
		// by status fix the order of the rows and so their 1-based index.
		List<Object[]> groups = getBfpDao().findByHQL(rent
				? "select r.rentStatus, count(r.oid), sum(r.rentArea), sum(r.totalMoney), sum(r.rentArea) from RoomVO r"
						+ " where r.building.oid = ? and r.whetherRent = true group by r.rentStatus order by r.rentStatus"
				: "select r.roomStatus, count(r.oid), sum(r.buildArea), sum(r.innerArea), sum(r.amount) from RoomVO r"
						+ " where r.building.oid = ?" + ("true".equals(isFs) ? "" : " and r.bindStatus <> 3")
						+ " group by r.roomStatus order by r.roomStatus", new Object[] { buildingId });
		// The grand total of rooms across all groups is the denominator for every row's
		// proportion. When there are no groups, the loops do not run and no division happens.
		long total = 0;
		for (Object[] g : groups) {
			total += ((Number) g[1]).longValue();
		}
		List rows = new ArrayList();
		for (Object[] g : groups) {
			short status = ((Number) g[0]).shortValue();
			long cnt = ((Number) g[1]).longValue();
			// A SQL sum over only null values comes back as null, so each sum falls back to zero.
			// Going through toString turns any numeric type the query returns into a BigDecimal.
			BigDecimal area = g[2] == null ? BigDecimal.ZERO : new BigDecimal(g[2].toString());
			BigDecimal other = g[3] == null ? BigDecimal.ZERO : new BigDecimal(g[3].toString());
			BigDecimal amount = g[4] == null ? BigDecimal.ZERO : new BigDecimal(g[4].toString());
			Map row = new HashMap();
			// "oid" carries the numeric status code as text, and "index" is the row's 1-based
			// position in status order.
			row.put("oid", String.valueOf(status));
			row.put("index", rows.size() + 1);
			// Percentage share, rounded half-up to two decimals: 3 rooms out of 8 gives 300 / 8 =
			// 37.50.
			row.put("proportion", new BigDecimal(cnt * 100).divide(new BigDecimal(total), 2, BigDecimal.ROUND_HALF_UP));
			row.put("cnt", cnt);
			if (rent) {
				row.put("rentStatus", org.evlaren.businessandpropertyman.constant.RentStatusCon.getName(status));
				row.put("rentArea", area);
				row.put("totalMoney", other);
			} else {
				row.put("roomStatus", org.evlaren.projectmanagement.constant.RoomStatusCon.getName(status));
				row.put("buildArea", area);
				row.put("innerArea", other);
				// Unit price is the total amount divided by the area, and it is zero when the area
				// is zero instead of throwing ArithmeticException. For example, 1,200,000 over
				// 100.00 m² gives 12000.00; innerPrice uses the inner area the same way.
				row.put("buildPrice", area.signum() == 0 ? BigDecimal.ZERO : amount.divide(area, 2, BigDecimal.ROUND_HALF_UP));
				row.put("innerPrice", other.signum() == 0 ? BigDecimal.ZERO : amount.divide(other, 2, BigDecimal.ROUND_HALF_UP));
				// The total is shown in units of ten thousand: 1,234,567 / 10000 = 123.46 after
				// half-up rounding.
				row.put("roomAmount", amount.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP));
			}
			rows.add(row);
		}
		Map result = new HashMap();
		result.put("rows", rows);
		return result;
	}

	/**
	 * The string values of these service constants match method names declared in this class.
	 */
	public static final String SERVICE_FINDROOMSINBUILDING = "findRoomsInBuilding";
	public static final String SERVICE_FINDFLOORSBYBUILDING = "findFloorsByBuilding";

	public static final String SERVICE_UNLOCKROOMSBYTIME = "unLockRoomsByTime";
	private static final String EXCEPTION_CHECKROOMSTATUS = "B-PRJ-#PRJ#-000010";

	/**
	 * 查看开盘报价信息
	 */
	public static final String FINDOPENINGQUOTATIONROOMS = "findOpeningQuotationRooms";

	/**
	 * 保存前,验证房屋信息正确性.
	 */
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Order matters here. Checks run first, then fields are derived from the project and
		// building, then the name is built, then uniqueness is checked against that new name, and
		// only then does the superclass save hook run.
		RoomVO vo = (RoomVO) valueObject;
		String activityCode = getActivity().getCode();
		// In the HouseAccount activity the name is first set to the code, and build area, inner
		// area and standard total must all be non-zero. Every other activity instead requires a
		// room model. The auto-naming further down overwrites the name either way.
		if("HouseAccount".equals(activityCode)){//房源建账
			vo.setName(vo.getCode());
			//1.0 建筑面积不能为0，核实
			if(vo.getBuildArea()==null || vo.getBuildArea().compareTo(BigDecimal.ZERO)==0){
				throw new BfpException("建筑面积不能为0，请核实！");
			}
			//2.0 套内面积不能为0
			if(vo.getInnerArea()==null || vo.getInnerArea().compareTo(BigDecimal.ZERO)==0){
				throw new BfpException("套内面积不能为0，请核实！");
			}
			//3.0 标准总价不能为0
			if(vo.getAmount()==null ||  vo.getAmount().compareTo(BigDecimal.ZERO)==0){
				throw new BfpException("标准总价不能为0，请核实！");
			}
			
		}else{
			if (vo.getBuilding() == null)
				throw new BfpException("楼座不能为空！");
			if (vo.getRoomModel() == null)
				throw new BfpException("楼座户型不能为空！");
		}
		// A building is required in every activity, because naming, the duplicate-position query
		// and the project-stage copy all read it.
		if (vo.getBuilding() == null)
			throw new BfpException("楼座不能为空！");
		
		if (vo.getPropertyType() != null) {
			PropertyTypeVO type = vo.getPropertyType();
			if (!type.isLeaf()) {
				throw new BfpException("房屋业态是非子节点,请核实!");
			}
		}
		// 建筑面积不能小于0，核实
		if (vo.getBuildArea() == null
				|| (vo.getBuildArea().compareTo(BigDecimal.ZERO) < 0))
			throw new BfpException("建筑面积不能小于0，请核实！");
		if (vo.getInnerArea() == null
				|| (vo.getInnerArea().compareTo(BigDecimal.ZERO) < 0)) {
			throw new BfpException("套内面积不能小于0，请核实！");
		}
		// The build and inner areas must be both zero or both non-zero. For example, build 0 with
		// inner 80 is rejected, while 0 with 0 passes outside HouseAccount.
		if ((vo.getBuildArea().compareTo(BigDecimal.ZERO) == 0 && vo
				.getInnerArea().compareTo(BigDecimal.ZERO) != 0)
				|| (vo.getBuildArea().compareTo(BigDecimal.ZERO) != 0 && vo
						.getInnerArea().compareTo(BigDecimal.ZERO) == 0)) {
			throw new BfpException("建筑面积和套内面积应都等于0，请核实！");
		}
		// 建筑面积要大于等于套内面积，核实
		if (vo.getInnerArea().compareTo(vo.getBuildArea()) > 0)
			throw new BfpException("建筑面积应大于等于套内面积，请核实！");

		// The sale, rent and property flags are copied from the project every time the room is
		// saved, and the project stages from the building. Values the caller sets for these are
		// replaced.
		ProjectVO project = (ProjectVO) vo.getProject();
		vo.setWhetherSale(project.isMarketing());
		vo.setWhetherRent(project.isTenantry());
		vo.setWhetherProperty(project.isTenement());
		vo.setProjectStages(vo.getBuilding().getProjectStages());

		// 房间自动命名处理
		ProjectSaleParameterVO salePar = SaleManagementUtils.getParameterSetting(null, vo.getProject().getOid());
		// 自动分隔符
		String str="";
		// The name separator is taken from the project's sale parameter when it is non-blank.
		// Otherwise the company-level default parameter ("_DefaultCompanyOId") is used, and "-"
		// when that one is null too.
		if(salePar.getRoomNameSplitSign()!=null && !"".equals(salePar.getRoomNameSplitSign())){
			str = salePar.getRoomNameSplitSign();
		}else{
			ProjectSaleParameterVO comPar = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			str = (comPar.getRoomNameSplitSign()==null ? "-" : comPar.getRoomNameSplitSign());
		}
		// The project's simple name is preferred for the room name, falling back to its full name
		// when the simple name is empty.
		String projectName = ((ProjectVO)vo.getProject()).getSimpleName();
		if(StringUtils.isEmpty(projectName)){
			projectName = ((ProjectVO)vo.getProject()).getName();
		}
		String buildName = vo.getBuilding().getName();
		String code = vo.getCode();
		String unitCode = vo.getUnitCode();
		String name = "";
		// The room code rule picks the name layout: 1 is project-building-unit-code, 2 is
		// project-building-code, 3 is project-code, 4 is the code alone, and any other value falls
		// back to layout 1. For example, project "A", building "1栋", code "0301", separator "-"
		// and rule 2 give "A-1栋-0301". updateRoomName rebuilds stored names with the same layouts.
		if(salePar.getRoomCodeRule()==1){
			name = new StringBuilder(String.valueOf(projectName)).append(str).append(buildName).append(str).append(unitCode).append(str).append(code).toString();
		}else if(salePar.getRoomCodeRule()==2){
			name = new StringBuilder(String.valueOf(projectName)).append(str).append(buildName).append(str).append(code).toString();
		}else if(salePar.getRoomCodeRule()==3){
			name = new StringBuilder(String.valueOf(projectName)).append(str).append(code).toString();
		}else if(salePar.getRoomCodeRule()==4){
			name = code;	
		}else{
			// 默认是 楼盘名-楼栋名-单元号-房间号
			name = new StringBuilder(String.valueOf(projectName)).append(str).append(buildName).append(str).append(unitCode).append(str).append(code).toString();
		}
		vo.setName(name);
		// roomStatus must be at least 1. A value of 0 or below is rejected before any uniqueness
		// query runs.
		if (vo.getRoomStatus() < 1)
			throw new BfpException("房屋状态不正确，请核实！");

		/**
		 * 同一楼栋下相同单元号,楼层,平层号的房屋不能重复
		 */
		String sql = "";
		List list = null;
		// Only rooms whose fstatus is 2 or 3 count as clashes, and the room itself is excluded by
		// oid. For an unsaved room with a null oid, String.valueOf gives the text "null", so no
		// row is excluded.
		sql = "select foid oid from troom where fstatus in (2,3) and foid <> ? and fproject=? and fbuilding=? and fUnitNo=? and flayerNo=? and flevelNo=?";
		list = getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(vo.getOid()), vo.getProject().getOid(),
				vo.getBuilding().getOid(), vo.getUnitNo(), vo.getLayerNo(), vo.getLevelNo() });
		if (list != null && !list.isEmpty()) {
			throw new BfpException(new StringBuilder(String.valueOf(buildName))
					.append("-").append(vo.getUnitNo()).append("单元")
					.append(vo.getLayerNo()).append("楼层-")
					.append(vo.getLevelNo()).append("平层序号已定义房屋，请核实！")
					.toString());
		}

		/**
		 * 同一个项目下房间名称不能重复
		 */
		sql = "select foid oid from troom where fstatus in (2,3) and foid <> ? and fproject=? and fname=?";
		// The uniqueness check uses the freshly built name, so two rooms with the same code under
		// different naming inputs can still collide. The message shows the code, not the full
		// name.
		list = getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(vo.getOid()), vo.getProject().getOid(), vo.getName() });
		if (list != null && !list.isEmpty()) {
			throw new BfpException(new StringBuilder(String.valueOf(projectName))
					.append("项目已存在").append(vo.getCode())
					.append("房屋，请核实！").toString());
		}
		
		/**
		 * 附属房屋的状态保持一致
		 */
		String roomName1 = "";//已被绑定的
		String roomName2 = "";//不等于未推或者未售的
		// Binding checks apply only when the room carries attaching lines. The host itself must
		// have roomStatus 5 or lower, and every attached room is checked before anything is
		// thrown, so one message can list several rooms.
		if(vo!=null && vo.getAttachingRoomLine()!=null){
			if(vo.getAttachingRoomLine().size()>0){
				
				if(vo.getRoomStatus()>5){
					throw new BfpException(new StringBuilder(String.valueOf(vo.getName())).append("房屋销售状态为")
						.append(RoomStatusCon.getName(vo.getRoomStatus())).append("不可绑定或解绑附属,请核实!").toString());
				}
				
				Collection coll = vo.getAttachingRoomLine();
				Iterator<AttachingRoomLineVO> itLine = coll.iterator();
				while (itLine.hasNext()) {
					AttachingRoomLineVO lineVO = itLine.next();
					String sql1 = "select room.fname as roomName,room.fbindStatus as bindStatus,room.fRoomStatus as roomStatus from troom room where room.foid = ?";
					List result = getBfpDao().findBySQLMap(sql1, new Object[] { lineVO.getAttachingRoom().getOid() });
					if (result != null && result.size() > 0 && !result.isEmpty()) {
						for (int i = 0; i < result.size(); i++) {
							Map map = (Map) result.get(i);
							int bindStatus = Integer.parseInt(map.get("bindStatus").toString());
							String roomName = map.get("roomName").toString();
							int roomStatus = Integer.parseInt(map.get("roomStatus").toString());
							// bindStatus above 1 means the attached room is already bound
							// (updateAttachingRoomStatus sets 2 for a host and 3 for an attached
							// room). roomStatus above 2 means it is past 未推/未售.
							if(bindStatus >1){
								roomName1 = roomName1+roomName+",";
							}
							if(roomStatus >2){
								roomName2 = roomName2+roomName+",";
							}
							
						}
					}
				}
			}
		}
		// Each collected name ends with a comma, so the last character is cut before the message
		// is built: "R1,R2," becomes "R1,R2".
		if (StringUtils.isNotEmpty(roomName1)) {
			roomName1 = roomName1.substring(0,roomName1.length()-1);
			throw new BfpException(roomName1+"房屋已绑定,请核实!");
		}
		if (StringUtils.isNotEmpty(roomName2)) {
			roomName2 = roomName2.substring(0,roomName2.length()-1);
			throw new BfpException(roomName2+"房屋销售状态不等于未推或者未售不可绑定,请核实!");
		}
		
		//判断用途为非子集业态,不允许保存房屋
		if(vo.getPropertyType()!=null 
				&& !vo.getPropertyType().isLeaf()){
			throw new BfpException("【" + vo.getName() + "】房屋的业态【" 
					+ vo.getPropertyType().getName() + "】非子集业态,请核实!");
		}
		vo.setProjectStages(vo.getBuilding().getProjectStages());
		// areaStatus 3 copies the current areas into the pre-sale area fields, and 4 copies them
		// into the measured area fields. Other values leave both pairs untouched.
		if(vo.getAreaStatus()==3){
			vo.setPreBuildArea(vo.getBuildArea());
			vo.setPreInnerArea(vo.getInnerArea());
		}else if(vo.getAreaStatus()==4){
			vo.setMeasureBuildArea(vo.getBuildArea());
			vo.setMeasureInnerArea(vo.getInnerArea());
		}
		
		// The superclass hook runs last, after every check has passed and every derived field
		// (flags, stages, name, area copies) has been set.
		super.beforeSave(vo);
	}

	public MActivity getMActivity(String activitycode) throws BfpException {
		return super.getMActivity(activitycode);
	}

	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		// Before removal the room goes through checkRoomStatus. That method's body is empty here,
		// so removal is checked only by the superclass hook.
		RoomVO vo = (RoomVO) valueObject;
		// 房屋删除前置判断
		checkRoomStatus(vo);
		super.beforeRemove(vo);
	}

	public void checkRoomStatus(RoomVO roomVO) throws BfpException {
	}

	/** The rooms of a building in its own project (价格试算 asks with the building alone). */
	public Collection findRoomsInBuilding(BuildingVO building) throws BfpException {
		// Passes the building's own project, so the two-argument query's project filter always
		// agrees with the building.
		return findRoomsInBuilding((ProjectVO) building.getProject(), building);
	}

	public Collection findRoomsInBuilding(ProjectVO project, BuildingVO building)
			throws BfpException {
		List newList = new ArrayList();
		// Left joins keep rooms that have no sight, orientation, model or fitment standard; those
		// joined names come back null. Rows with fstatus 7 are left out.
		String sql = new StringBuilder(
				"select r.foid oid,r.funitNo unitNo,r.funitCode unitCode,r.flayerNo layerNo,r.flevelNo levelNo,flayerCode layerCode,r.fcode code,froomStatus roomStatus,r.fbuildarea buildArea,r.finnerArea innerArea,")
				.append("r.froomModel roomModel,hx.fname roomModelName,r.forientation orientation,cx.fname orientationName,r.fsight sight,st.fname sightName,r.ffitmentStandard fitmentStandard,zx.fname fitmentStandardName,FisLock isLock ")
				.append(" from troom r ")
				.append(" left join Tsight st on st.foid=r.fsight ")
				.append(" left join TOrientation cx on cx.foid=r.fOrientation ")
				.append(" left join TroomModel hx on hx.foid=r.FroomModel ")
				.append(" left join TFitmentStandard zx on zx.foid=r.FFitmentStandard")
				.append(" where r.fproject=?")
				.append(" and r.fbuilding=?")
				.append(" and r.fstatus<>7 ")
				.toString();
		List result = getBfpDao().findBySQLMap(sql, new Object[] { project.getOid(), building.getOid() });
		if (result != null && result.size() > 0 && !result.isEmpty()) {
			for (int i = 0; i < result.size(); i++) {
				Map map = (Map) result.get(i);
				RoomVO room = new RoomVO();
				room.setOid((String) map.get("oid"));
				// The casts expect the driver to return Integer for the unit, layer, level and
				// status columns and BigDecimal for the areas. Any other type makes the cast throw
				// ClassCastException.
				room.setUnitNo((Integer) map.get("unitNo"));
				room.setUnitCode((String) map.get("unitCode"));
				room.setLayerNo((Integer) map.get("layerNo"));
				room.setLevelNo((Integer) map.get("levelNo"));
				room.setLayerCode((String) map.get("layerCode"));
				room.setCode((String) map.get("code"));
				room.setRoomStatus(((Integer) map.get("roomStatus"))
						.shortValue());
				room.setInnerArea((BigDecimal) map.get("innerArea"));
				room.setBuildArea((BigDecimal) map.get("buildArea"));
				// Each reference VO is created even when its column is null, so callers always get
				// a non-null sight, fitment standard, orientation and room model. Only the oid and
				// name may be null.
				SightVO sight = new SightVO();
				if (map.get("sight") != null) {
					sight.setOid((String) map.get("sight"));
					sight.setName((String) map.get("sightName"));
				}
				room.setSight(sight);
				FitmentStandardVO fitmentStandard = new FitmentStandardVO();
				if (map.get("fitmentStandard") != null) {
					fitmentStandard.setOid((String) map.get("fitmentStandard"));
					fitmentStandard.setName((String) map
							.get("fitmentStandardName"));
				}
				room.setFitmentStandard(fitmentStandard);
				OrientationVO orientation = new OrientationVO();
				if (map.get("orientation") != null) {
					orientation.setOid((String) map.get("orientation"));
					orientation.setName((String) map.get("orientationName"));
				}
				room.setOrientation(orientation);
				RoomModelVO roomModel = new RoomModelVO();
				if (map.get("roomModel") != null) {
					roomModel.setOid((String) map.get("roomModel"));
					roomModel.setName((String) map.get("roomModelName"));
				}
				room.setRoomModel(roomModel);
				newList.add(room);
			}
			return newList;
		}
		// Returns null, not an empty collection, when the building has no rows.
		return null;
	}

	/**
	 * 查看开盘报价
	 */
	public Map findOpeningQuotationRooms(String companyOid, String projectOid, String buildingOid, boolean whetherPush,
			int pageSize, int page) throws BfpException {
		Map resultMap = new HashMap();

		// Each filter is optional: an empty oid adds nothing. A given oid has its single quotes
		// doubled before it is placed inside a quoted SQL literal.
		String companyCond = StringUtils.isEmpty(companyOid) ? "" : new StringBuilder(
				" and companyvo3_1_.FOID='").append(companyOid.replace("'", "''")).append("' ").toString();

		String projectCond = StringUtils.isEmpty(projectOid) ? "" : new StringBuilder(
				" and projectvo4_.fOid='").append(projectOid.replace("'", "''")).append("' ").toString();
		String buildingCond = StringUtils.isEmpty(buildingOid) ? "" : new StringBuilder(
				" and buildingvo1_.foid='").append(buildingOid.replace("'", "''")).append("' ").toString();
		// whetherPush true lists rooms in status 1, false lists status 2. The two never mix in one
		// page.
		String whetherPushCond = whetherPush ? " and roomvo0_.FROOMSTATUS=1" : " and roomvo0_.FROOMSTATUS=2";
		// The aliases col_10_0_ to col_13_0_ (building code, unit, layer, name) exist only so the
		// paging call can order by them.
		String select = "select distinct roomvo0_.fOid as roomOid, roomvo0_.fStatus as col_1_0_, buildingvo1_.fName as building, roommodelv2_.fName as roomModel, roomvo0_.fName as roomName, "
				+ "roomvo0_.FROOMSTATUS as roomStatus, roomvo0_.FUNITNO as unitNo, roomvo0_.FLAYERCODE as layerCode, roomvo0_.FBUILDAREA as buildArea, roomvo0_.FINNERAREA as innerArea, "
				+ "buildingvo1_.fCode as col_10_0_, roomvo0_.FUNITNO as col_11_0_, roomvo0_.FLAYERNO as col_12_0_, roomvo0_.fName as col_13_0_  ";
		String from = "from TROOM roomvo0_ "
				+ " left outer join TBUILDING buildingvo1_ on roomvo0_.FBUILDING =buildingvo1_.fOid "
				+ "left outer join TROOMMODEL roommodelv2_ on roomvo0_.FROOMMODEL=roommodelv2_.fOid "
				+ "left outer join TOrgUnit companyvo3_1_ on roomvo0_.fCompanyOid=companyvo3_1_.foid "
				+ "left outer join TPROJECT projectvo4_ on roomvo0_.FPROJECT=projectvo4_.fOid ";
		String where = new StringBuilder("where 1=1 ").append(companyCond).append(projectCond).append(buildingCond)
				.append(whetherPushCond).toString();
		// The page query and the count query share the same from and where text, so totalNumber
		// describes the same filter as rows.
		List rs = getBfpDao().findBySQLPage(
			new StringBuilder(select).append(from).append(where).toString(), "col_10_0_ asc, col_11_0_ asc, col_12_0_ asc, col_13_0_ asc",
			pageSize, page);

		// findBySQL returns a list of row lists, so the count is the first cell of the first row.
		// It is cast to Integer, which assumes the driver returns that type for count(*).
		List countResult = getBfpDao().findBySQL(new StringBuilder("select count(*) ").append(from).append(where).toString());
		if (countResult == null || countResult.isEmpty()) {

		} else {
			List countList = (List) countResult.get(0);
			if (countList == null || countList.isEmpty()) {

			} else {
				// When the count query returns nothing, totalNumber is left out of the map and
				// only "rows" is set.
				resultMap.put("totalNumber", ((Integer) countList.get(0)).intValue());// 总数
			}
		}
		resultMap.put("rows", rs);
		return resultMap;
	}

	/**
	 * 修改房屋销售状态
	 * 
	 * @param room
	 * @param roomStatus
	 * @throws BfpException
	 */
	public void updateRoomStatus(RoomVO room, short roomStatus)
			throws BfpException {
		// The room is reloaded by oid, so only the argument's oid is used. Because the local
		// variable is reassigned, the caller's RoomVO keeps its old status; the other overload
		// does set the caller's room.
		room = (RoomVO) this.getBfpDao().findByPrimaryKey("RoomVO",
				room.getOid());
		room.setRoomStatus(roomStatus);

		// The new status is written with plain SQL, not through the DAO update, so the change does
		// not go through beforeSave.
		getBfpDao().executeBySQL(
				"update troom set froomstatus=? where foid=?",
				new Object[] { roomStatus, room.getOid() });
		room.setRoomStatus(roomStatus);
		
		// The "xsdp" instant message carries the room oid and the new status as text, with empty
		// content.
		MessageCenter.sendInstantMessage(getUser(), null, "/action", "", "",
				"xsdp", CollectionUtils.map().put("roomOid", room.getOid())
						.put("roomStatus", String.valueOf(roomStatus)).get());
	}

	/**
	 * Two-character compound surnames that getHideName keeps visible. The list is rebuilt into a
	 * new ArrayList on every call.
	 */
	String fxs[] = { "欧阳", "太史", "上官", "端木", "司马", "东方", "独孤", "南宫", "万俟", "闻人",
			"夏侯", "诸葛", "尉迟", "公羊", "赫连", "澹台", "皇甫", "宗政", "濮阳", "公冶", "太叔",
			"申屠", "公孙", "慕容", "仲孙", "钟离", "长孙", "宇文", "司徒", "鲜于", "司空", "闾丘",
			"子车", "亓官", "司寇", "巫马", "公西", "颛孙", "壤驷", "公良", "漆雕", "乐正", "宰父",
			"谷梁", "拓跋", "夹谷", "轩辕", "令狐", "段干", "百里", "呼延", "东郭", "南门", "羊舌",
			"微生", "公户", "公玉", "公仪", "梁丘", "公仲", "公上", "公门", "公山", "公坚", "左丘",
			"公伯", "西门", "公祖", "第五", "公乘", "贯丘", "公皙", "南荣", "东里", "东宫", "仲长",
			"子书", "子桑", "即墨", "达奚", "褚师", "吴铭" };
	public static final String FINDROOMVOBYOID = "findRoomVOByoid";
	public static final String FINDBUILDINGBYLINEPROJECT = "findBuildingByLineProject";
	public static final String FINDUNPUBLISHEDROOMSBYBUILDINGOIDS = "findUnPublishedRoomsByBuildingOids";
	public static final String FINDUNSELLROOMSBYBUILDINGOIDS = "findUnSellRoomsByBuildingOids";
	public static final String UPDATEROOMSSAVE = "updateRoomsSave";
	public static final String PUBLISHSAVE = "publishSave";
	public static final String FINDROOMINFOBYOIDS = "findRoomInfoByOids";
	public static final String InsertRoomLockCheck = "insertRoomLockCheck";
	public static final String REMOVEROOMUNLOCK = "removeRoomUnLock";
	public static final String REMOVELOCKROOMBYLOGIN = "removeLockRoomByLogin";
	public static final String UPDATEATTACHINGROOMSTATUS = "updateAttachingRoomStatus";
	public static final String FINDTRADINGINFO = "findTradingInfo";

	public String getHideName(String name) {
		String hideName = "";

		List lists = new ArrayList();
		Collections.addAll(lists, fxs);

		// A name longer than two characters keeps its first two characters when they match a
		// listed surname, and otherwise its first character. Every remaining character becomes
		// "*". For example, "欧阳明华" gives "欧阳**" and "张三" gives "张*". A two-character name never
		// uses the surname list, so "欧阳" gives "欧*". An empty name makes substring(0, 1) throw.
		if (name.length() > 2) {
			String fx = name.substring(0, 2);
			if (lists.contains(fx)) {
				hideName = new StringBuilder(hideName).append(fx).toString();
				for (int i = 2; i < name.length(); i++) {
					hideName = new StringBuilder(hideName).append("*")
							.toString();
				}

				return hideName;
			} else {
				fx = name.substring(0, 1);

				hideName = new StringBuilder(hideName).append(fx).toString();
				for (int i = 1; i < name.length(); i++) {
					hideName = new StringBuilder(hideName).append("*")
							.toString();
				}

				return hideName;
			}
		} else {
			String fx = name.substring(0, 1);

			hideName = new StringBuilder(hideName).append(fx).toString();
			for (int i = 1; i < name.length(); i++) {
				hideName = new StringBuilder(hideName).append("*").toString();
			}

			return hideName;
		}
	}

	/**
	 * 修改房屋销售状态,并推送成交消息
	 * 
	 * @param room
	 * @param roomStatus
	 * @throws BfpException
	 */
	public void updateRoomStatus(BfpValueObject valueObject, RoomVO room,
			short roomStatus) throws BfpException {
		// The status is written through the DAO by primary key and then again with plain SQL, and
		// it is also set on the caller's room object.
		this.getBfpDao().updatePropertiesByPrimaryKey(
				new RoomVO().getMClassValueObjectCode(),
				new String[] { "roomStatus" }, new Object[] {
						new Short(roomStatus) }, room.getOid());
		room.setRoomStatus(roomStatus);

		getBfpDao().executeBySQL(
				"update troom set froomstatus=? where foid=?",
				new Object[] { roomStatus, room.getOid() });

		// 非数据迁移时才推送消息
		if (valueObject.getAddInfo("_fromDataTransfer") == null) {
			String content = "";
			// The congratulation text is built only for subscribe, centralized choose-house and
			// room reserve vouchers. For any other voucher the message still goes out, but with
			// empty content.
			if (valueObject instanceof SubscribeVVO || valueObject instanceof CentralizedChooseHouseVO || valueObject instanceof RoomReserveVO) {
				SubscribeVVO subVO = (SubscribeVVO) valueObject;

				String officeTel = subVO.getSaleOpporunity().getCustomer().getOfficeTel();
				// The phone is the office number if set, otherwise the contact number, otherwise
				// "". The regex masks the middle four digits of any 3+4+4 digit run: "13812345678"
				// becomes "138****5678".
				officeTel = officeTel == null ? subVO.getSaleOpporunity().getCustomer().getLinkTel() : officeTel;
				officeTel = officeTel == null ? "" : officeTel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String date = sdf.format(subVO.getCreateTime());

				// A sex value of 1 gives 先生, and any other value gives 女士.
				String sex = (subVO.getSaleOpporunity().getCustomer().getSex() == 1 ? "先生" : "女士");

				// Result shape: "2024-05-01 10:30,恭喜张*(先生),电话:138****5678,成功购买(0301)". The date
				// comes from the voucher's create time in yyyy-MM-dd HH:mm, and the name is masked
				// by getHideName.
				content = new StringBuilder(date).append(",").append("恭喜").append(this.getHideName(subVO.getSaleOpporunity().getCustomer().getName())).append("(").append(sex).append(")").append(",").
					append("电话:").append(officeTel).append(",").
					append("成功购买(").append(subVO.getRoom().getCode()).append(")").
					toString();
			}
			MessageCenter.sendInstantMessage(getUser(), null, "/action",
					content, "", "xsdp", CollectionUtils.map()
							.put("roomOid", room.getOid())
							.put("roomStatus", String.valueOf(roomStatus))
							.get());
		}
	}

	public Collection findFloorsByBuilding(BuildingVO building)
			throws SysException {
		// Returns one layer code per room, with no distinct, ordered by layer number. A floor with
		// four rooms therefore appears four times. Returns null when the building has no rooms.
		Collection result = this
				.getBfpDao()
				.findByHQL(
						"select vo.layerCode from RoomVO vo where vo.building=? order by vo.layerNo",
						new Object[] { building });
		if (result == null || result.size() <= 0) {
			result = null;
		}
		return result;
	}

	/**
	 * 查询公司和项目下所有房屋的oid,拼接为SQL in 条件串
	 * 
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public String findChildRoomsByProject(CompanyVO company, ProjectVO project)
			throws BfpException {
		// Rooms are matched through their building's project and company, not through the room's
		// own project column.
		String roomsOid = "";
		String sql = "select r.foid oid from troom r where r.fbuilding in( select bp.foid from tBuilding bp where bp.fproject=? and bp.fcompanyOid=?)";
		List list = getBfpDao().findBySQLMap(sql, new Object[] { project.getOid(), company.getOid() });
		if (list != null && !list.isEmpty()) {
			for (Object item : list) {
				Map row = (Map) item;
				if (row != null && !row.isEmpty()) {
					roomsOid = new StringBuilder(roomsOid).append("'")
							.append(row.get("oid")).append("',").toString();
				}
			}
		}
		// With no rooms the result is "''", so a caller's "in (...)" clause stays valid and
		// matches nothing.
		if ("".equals(roomsOid)) {
			roomsOid = "''";
		}
		// Removes the trailing comma: "'r1','r2'," becomes "'r1','r2'". The "''" case has no comma
		// and is left as is.
		if (roomsOid.lastIndexOf(",") > 0) {
			roomsOid = roomsOid.substring(0, roomsOid.length() - 1);
		}

		return roomsOid;
	}

	/**
	 * 按状态查询当前员工有权限的项目
	 * 
	 * @return
	 * @throws BfpException
	 */
	public List findProjectByPropertyStatus() throws BfpException {
		// Only projects with status 3 are listed, ordered by company code and then project code.
		short status = 3;

		Collection result = this.getBfpDao().findByHQL(
				"from ProjectVO vo where vo.status=? order by vo.company.code,vo.code",
				new Object[] { status });

		if (result != null && result.size() > 0) {
			List projects = getProjectAuthorizeByStaff(this.getUser()
					.getStaff());
			// When the staff member has no authorized projects (null or empty list), every
			// status-3 project is returned unfiltered.
			if (projects == null || projects.size() <= 0 || projects.isEmpty()) {
				return (List) result;
			}
			// 遍历取出能够所属的项目
			Iterator it = result.iterator();
			// Removes, through the iterator, every project not in the staff's authorized list.
			// contains relies on ProjectVO.equals.
			while (it.hasNext()) {
				ProjectVO vo = (ProjectVO) it.next();
				if (!projects.contains(vo)) {
					it.remove();
				}
			}
		} else {
			result = null;
		}

		return (List) result;
	}

	public List findBuildingByProperty() throws BfpException {
		List newList = new ArrayList();
		String sql = new StringBuilder(
				"select vo.fproject project,vo.foid oid,vo.fname name from TBuilding vo where vo.fstatus<>7 order by vo.fcode ")
				.toString();
		// Each building becomes a shallow BuildingVO holding oid and name, with a ProjectVO that
		// carries only the project oid. Buildings with fstatus 7 are excluded, and null is
		// returned when none remain.
		List result = getBfpDao().findBySQL(sql,true);
		
		if (result != null && result.size() > 0 && !result.isEmpty()) {
			for (int i = 0; i < result.size(); i++) {
				Map map = (Map) result.get(i);
				BuildingVO building = new BuildingVO();
				building.setOid((String) map.get("oid"));
				ProjectVO p = new ProjectVO();
				p.setOid((String) map.get("project"));
				building.setProject(p);

				building.setName((String) map.get("name"));
				newList.add(building);
			}
			return newList;
		}
		return null;
	}

	/**
	 * 根据房屋Oid查询房屋
	 */
	public RoomVO findRoomVOByoid(String oid) throws SysException {
		RoomVO room = null;
		// 房屋
		String hql = "select vo.oid,vo.buildArea,vo.innerArea,vo.roomStatus from RoomVO vo where vo.oid=?";
		// Builds a partial RoomVO holding only oid, the two areas (null becomes zero) and
		// roomStatus (null becomes 0). It is null when the oid matches nothing. With several rows
		// the last one would win.
		List list = getBfpDao().findByHQL(hql, new Object[] { oid });
		if (list != null && !list.isEmpty()) {
			room = new RoomVO();
			for (Object o : list) {
				Object[] obj = (Object[]) o;
				room.setOid(obj[0] == null ? "" : obj[0].toString());
				room.setBuildArea(obj[1] == null ? BigDecimal.ZERO
						: new BigDecimal(obj[1].toString()));
				room.setInnerArea(obj[2] == null ? BigDecimal.ZERO
						: new BigDecimal(obj[2].toString()));
				room.setRoomStatus(obj[3] == null ? 0 : Short.valueOf(
						obj[3].toString()).shortValue());
			}
			return room;
		}
		return room;
	}

	/**
	 * 项目发布时,判断该项目中包含的楼栋是否存在未发布的
	 */
	public List findBuildingByLineProject(ProjectVO project, short type)
			throws SysException {
		// The innermost query finds buildings that have a room whose status differs from type. The
		// middle query then finds buildings whose rooms all have that status. The result is the
		// project's buildings minus those, so it keeps buildings with no rooms or with at least
		// one room in another status. For example, with type 1 a building whose rooms are all 1 is
		// dropped, and one holding a status-2 room is returned.
		String hql = new StringBuilder(
				"from BuildingVO vo where vo.project = ?  and vo.oid not in( SELECT r.building.oid from RoomVO r WHERE r.building.oid NOT IN (SELECT rr.building.oid FROM RoomVO rr WHERE rr.roomStatus !=")
				.append(type).append(" ))").toString();
		List buildings = this.getBfpDao().findByHQL(hql,new Object[]{project});
		return buildings;
	}
	
	/**
	 * 查询该楼栋下还未发布的房屋
	 * @param buildingOids
	 * @return
	 * @throws SysException
	 */
	public List findUnPublishedRoomsByBuildingOids(String buildingOids)throws SysException {
		// Lists enabled (status 3), for-sale rooms in status 1 from the given buildings. Rooms on
		// a line of a status-2 reserve voucher are excluded. buildingOids is a comma-separated
		// list turned into an IN value by StringUtils.commaStrToSqlInValue.
		String hql = new StringBuilder(
				" from RoomVO RoomVO where RoomVO.status = 3 ")
				.append(" and RoomVO.whetherSale = true ")
				.append(" and RoomVO.building in ").append(StringUtils.commaStrToSqlInValue(buildingOids)).append(" ")
				.append(" and RoomVO.roomStatus = '").append(1).append("' ")
				.append(" and RoomVO.oid not in (select lvo.room from SaleRoomReserveLineVO lvo where ")
				.append(" lvo.parent in (select vo.oid from SaleRoomReserveVO vo where  vo.status = ")
				.append(2).append("))")
				.toString();

		List list = this.getBfpDao().findByHQL(hql, new Object[0]);
		return list;
	}
	
	/**
	 * 查询该楼栋下还未售的房屋
	 * @param buildingOids
	 * @return
	 * @throws SysException
	 */
	public List findUnSellRoomsByBuildingOids(String buildingOids)throws SysException {
		// Same filter as the unpublished query but for room status 2. It also leaves out rooms
		// held by status-2 subscribe vouchers or contracts, and rooms that are the new room of a
		// status-2 sale transaction of type 2.
		String hql = new StringBuilder(
				" from RoomVO RoomVO where RoomVO.status = 3 ")
				.append(" and RoomVO.whetherSale = true ")
				.append(" and RoomVO.building in ").append(StringUtils.commaStrToSqlInValue(buildingOids)).append(" ")
				.append(" and RoomVO.roomStatus = '").append(2).append("' ")
				.append(" and RoomVO.oid not in (select lvo.room from SaleRoomReserveLineVO lvo where ")
				.append(" lvo.parent in (select vo.oid from SaleRoomReserveVO vo where  vo.status = ")
				.append(2).append("))")
				.append(" and RoomVO.oid not in (select SubscribeVVO.room.oid from SubscribeVVO  SubscribeVVO where SubscribeVVO.status = ")
				.append(2).append(")")
				.append(" and RoomVO.oid not in (select SaleContractVO.room.oid from SaleContractVO SaleContractVO where SaleContractVO.status = ")
				.append(2).append(") ")
				.append(" and RoomVO.oid not in (select SaleTransactionVO.newRoom.oid from SaleTransactionVO SaleTransactionVO ")
				.append(" where SaleTransactionVO.status = ").append(2)
				.append(" and SaleTransactionVO.transactionType=").append(2).append(") ")
				.toString();
		List list = this.getBfpDao().findByHQL(hql, new Object[0]);
		return list;
	}

	public List updateRoomsSave(List list, RoomVO room) throws BfpException {
		List<RoomVO> list_ = new ArrayList<RoomVO>();
		if (list != null && list.size() > 0) {

			// Each room gets oprStatus 2 and the template room's roomStatus, then goes through
			// publishSave. The returned list holds the same objects in input order, and it is
			// empty for null or empty input.
			for (int i = 0; i < list.size(); i++) {
				RoomVO roomInstance = (RoomVO) list.get(i);
				roomInstance.setOprStatus((short) 2);
				roomInstance.setRoomStatus(room.getRoomStatus());
				RoomVO Room = publishSave(roomInstance);
				list_.add(Room);
			}
		} else {
			return list_;
		}
		return list_;
	}

	/**
	 * @param room
	 * @throws BfpException
	 */
	public RoomVO publishSave(RoomVO room) throws BfpException {
		// The DAO update is called directly, so this class's beforeSave checks, naming and
		// change-log writing are not run for published rooms.
		getBfpDao().update(room);
		
		// The rimCustomer domain is told about the change only when addInfo "endEnable" is Boolean
		// true and addInfo "rooms" is present. The cast needs endEnable to be a Boolean.
		Boolean endEnable = (Boolean)room.getAddInfo("endEnable");
		if (null != endEnable && endEnable && null != room.getAddInfo("rooms")){
			RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
			rimCustomerDomain.handleRoomChange(room,(List)room.getAddInfo("rooms"));
		}
		
		return room;
	}
	
	@Override
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		// Only rooms with rent status 1 or 2 may be cancelled; anything else throws before the
		// superclass cancel runs.
		RoomVO room = (RoomVO)basicDataVO;
		//房屋的租赁状态是未推或未租状态的才可以进行作废的
		if(room.getRentStatus()!=1 && room.getRentStatus()!=2){
			throw new BfpException("租赁状态是未推或未租状态的房屋才可进行作废！！！ ");
		}
		return super.cancel(basicDataVO);
	}
	
	@Override
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		return super.unCancel(basicDataVO);
	}

	/**
	 * 定时解除超时的房屋锁定
	 * @throws SysException
	 */
	public void unLockRoomsByTime() throws SysException{
		// Reads the company-level default sale parameter (no project, company
		// "_DefaultCompanyOId", status 3), using the first match.
		String hql = "from ProjectSaleParameterVO vo where vo.project is null and vo.company.oid=? and vo.status=?";
		String companyOid = "_DefaultCompanyOId";
		//参数初始化
		List list = this.getBfpDao().findByHQL(hql,new Object[]{companyOid,Short.valueOf((short) 3) });
		if(list!=null && list.size()>0){
			ProjectSaleParameterVO parameter = (ProjectSaleParameterVO)list.get(0);
			// A lock time of zero or less, or a missing parameter, leaves every room lock flag as
			// it is.
			if(parameter!=null && parameter.getRoomLocakTime() >0){
				
				//算出锁的有效时间
					int seconds = parameter.getRoomLocakTime() * 60;
					// Clears the troom lock flag and time for rooms locked at least the configured
					// time ago, using SQL Server's datediff in seconds against GETDATE(). For
					// example, 15 minutes becomes 900 seconds. This flag is separate from the
					// tRoomLockLine rows.
					String sql = new StringBuilder("update troom set ")
											.append("fislock=0 ,")
											.append("flocktime=null ")
											.append("where ")
											.append("fislock=")
											.append(1)
											.append(" and ")
											.append("datediff(ss,flocktime,GETDATE())>=").append(seconds)
											.toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
			}
		}
	}
	/**
	 * 根据房屋oid解除房屋锁定
	 * @throws SysException
	 */
	public void unLockRoomByOid(String roomOid) throws SysException{
		// Clears the flag and time without checking whether the room was locked or who locked it.
		String sql = new StringBuilder("update troom set ")
		.append("fislock=0 ,")
		.append("flocktime=null ")
		.append("where ")
		.append("foid=?")
		.toString();
		getBfpDao().executeBySQL(sql, new Object[] { roomOid });
	}

	public Map initialData(List argumentList) throws BfpException {
		long startMis = System.currentTimeMillis();

		// Maps each MProperty to its selectable values. A property seen twice keeps the values
		// from its first argument pair.
		Map map = new HashMap();
		for (int i = 0; argumentList != null && i < argumentList.size(); i++) {
			List argument = (List) argumentList.get(i);
			MProperty property = (MProperty) argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
			if (!map.containsKey(property)) {

				// For "company", the current company comes first when it is authorizable, followed
				// by the other authorizable companies in their collection order. When the
				// authorizable collection is null, the property gets no map entry.
				if (property.getCode().equals("company")) {

					Collection c = this.getAuthorizableCompany();
					if (c != null) {
						ArrayList ar = new ArrayList();
						if (c.contains(this.getCompany()))
							ar.add(this.getCompany());
						Iterator it = c.iterator();
						while (it.hasNext()) {
							CompanyVO companyVO = (CompanyVO) it.next();
							if (!companyVO.equals(this.getCompany())) {
								ar.add(companyVO);
							}
						}
						map.put(property, ar);
					}
				} else {
					// Other properties are resolved by running their query scheme, using only
					// conditions that have a non-empty expression.
					MQueryData queryData = new MQueryData();
					Set set = new HashSet();
					List conditonList = queryScheme.getMQueryConditionList();
					for (int j = 0; conditonList != null && j < conditonList.size(); j++) {
						MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
						if (mQueryCondition.getExpression() == null)
							continue;
						if ("".equals(mQueryCondition.getExpression())) {
							continue;
						}

						// empty component is not handled
						if (2 == mQueryCondition.getProcessComponent()&&mQueryCondition.isHasNotBlank())
							continue;

						// Conditions with process component 2 and hasNotBlank set have already
						// been skipped; each remaining condition becomes one parameter with its
						// operator and expression.
						MQueryDataParam mQueryDataParam = new MQueryDataParam();
						mQueryDataParam.setMQueryCondition(mQueryCondition);
						mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
						mQueryDataParam.setValue(mQueryCondition.getExpression());

						set.add(mQueryDataParam);
					}

					queryData.setMQueryScheme(queryScheme);
					queryData.setMQueryDataParams(set);

					MActivity activity = getActivity();
					// For "project", the activity code narrows the list with a customWhere on the
					// scheme: A_Room to marketing projects, RentHouse to tenantry, PropertyHouse
					// to tenement. The passed-in scheme object itself is changed.
					if (property.getCode().equals("project")) {
						if (activity.getCode().equals("A_Room")) {
							queryScheme.setValue("customWhere",
									" and (ProjectVO.marketing=1)");
						} else if (activity.getCode().equals("RentHouse")) {
							queryScheme.setValue("customWhere",
									" and (ProjectVO.tenantry=1)");
						} else if (activity.getCode().equals("PropertyHouse")) {
							queryScheme.setValue("customWhere",
									" and (ProjectVO.tenement=1)");
						}
					}

					// The query domain bean is initialised with the login number before it runs
					// the query.
					QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil
							._singleton().getBean("queryDomain");
					queryDomain.initial(getLoginNo());
					List queryList = queryDomain.findByCond(queryData);
					// When the result is not empty, its last element is dropped before the list is
					// stored.
					if (queryList != null && !queryList.isEmpty())
						queryList.remove(queryList.size() - 1);
					map.put(property, queryList);
				}
			}
		}
		return map;
	}
	
	public void filterLeadRoom(List roomName, List roomCode, List projectL, List buildL) throws BfpException{
		System.out.println(roomName.size()+"===="+roomCode.size()+"===="+projectL.size()+"===="+buildL.size());
		// The four lists are read in parallel by index, so roomName, roomCode and buildL must be
		// at least as long as projectL.
		for (int i = 0; i < projectL.size(); i++) {
			String sql= new StringBuilder("")
				.append("select * from TROOM toom ")
				.append("left join TBUILDING build on toom.FBUILDING=build.fOid ")
				.append("left join tproject pro on pro.fOid=toom.FPROJECT ")
				.append("where (pro.fName=?")
				.append(" and build.fName=?")
				.append(" and toom.fName=?")
				.append(")")
				.append(" or ")
				.append("(pro.fName=?")
				.append(" and build.fName=?")
				.append(" and toom.fCode=?")
				.append(")")
				.toString();
			// Throws at the first import row whose project name and building name match an
			// existing room by either room name or room code. Rows after it are not checked.
			Collection coll = this.getBfpDao().findBySQLMap(sql, new Object[] {
					String.valueOf(projectL.get(i)), String.valueOf(buildL.get(i)), String.valueOf(roomName.get(i)),
					String.valueOf(projectL.get(i)), String.valueOf(buildL.get(i)), String.valueOf(roomCode.get(i)) });
			if (coll != null && coll.size() > 0) {
				throw new BfpException("房屋-"+roomName.get(i)+" 名称或编码重复 ,请核实！");
			}
		}
	}

	public void updateRoomName(IBfpValueObject vo) throws BfpException {
		// Runs after a project rename, building rename or sale-parameter change. For renames,
		// addInfo "oldName" must hold the previous name; with no oldName, or an unchanged name,
		// nothing happens.
		if(vo instanceof ProjectVO){
			ProjectVO p = (ProjectVO)vo;
			String oldName = (String)p.getAddInfo("oldName");
			String name = p.getSimpleName();
			if(StringUtils.isEmpty(name)){
				name = p.getName();
			}
			if(oldName!=null && !oldName.equals(name)){
				ProjectSaleParameterVO salePar = SaleManagementUtils.getParameterSetting(null, vo.getOid());
				String str = (salePar.getRoomNameSplitSign()==null ? "-" : salePar.getRoomNameSplitSign());
				// Under rule 4 names are bare codes with no project part, so a project rename
				// leaves them untouched. Otherwise REPLACE swaps every occurrence of the old name
				// in the project's room names: "East-1栋-0101" becomes "West-1栋-0101".
				if(salePar.getRoomCodeRule()!=4){
					// 替换房间名
					this.getBfpDao().executeBySQL("UPDATE TROOM set FNAME=REPLACE(FNAME, ?, ?) where fproject=?", new String[]{oldName, name, vo.getOid()});
				}
			}
		}else if(vo instanceof BuildingVO){
			BuildingVO b = (BuildingVO)vo;
			String oldName = (String)b.getAddInfo("oldName");
			String name = b.getName();
			if(oldName!=null && !oldName.equals(name)){
				ProjectSaleParameterVO salePar = SaleManagementUtils.getParameterSetting(null, b.getProject().getOid());
				String str = (salePar.getRoomNameSplitSign()==null ? "-" : salePar.getRoomNameSplitSign());
				// Rules 3 and 4 leave the building out of the name, so a building rename changes
				// room names only under the other rules.
				if(salePar.getRoomCodeRule()!=4 && salePar.getRoomCodeRule()!=3){
					// 替换房间名
					this.getBfpDao().executeBySQL("UPDATE TROOM set FNAME=REPLACE(FNAME, ?, ?) where fBuilding=?", new String[]{oldName, name, vo.getOid()});
				}
			}
		}else if(vo instanceof ProjectSaleParameterVO){
			ProjectSaleParameterVO salePar = (ProjectSaleParameterVO)vo;
			String str = (salePar.getRoomNameSplitSign()==null ? "-" : salePar.getRoomNameSplitSign());
			// Rebuilds every room name of the project in SQL with the same layouts as beforeSave,
			// using the project's simple name or, when it is null, its full name. It also sets
			// FwhetherSale to 1. The separator defaults to "-" here without the company-level
			// fallback beforeSave uses, and a rule outside 1 to 4 renames nothing.
			if(salePar.getRoomCodeRule()==1){
				// 重新命名
				this.getBfpDao().executeBySQL(
					new StringBuilder("update TRoom set FwhetherSale = 1,fname=(ISNULL(p.FSIMPLENAME,p.fname)+'")
					.append(str).append("'+ b.fname +'")
					.append(str).append("'+r.funitCode+'")
					.append(str).append("'+ r.fcode )")
					.append("FROM TRoom r ")
					.append("LEFT JOIN TPROJECT p on p.foid=r.fproject ")
					.append("LEFT JOIN TBUILDING b on b.foid=r.fbuilding ")
					.append("where r.fproject=?").toString(), new String[]{salePar.getProject().getOid()});
			}else if(salePar.getRoomCodeRule()==2){
				// 重新命名
				this.getBfpDao().executeBySQL(
					new StringBuilder("update TRoom set FwhetherSale = 1,fname=(ISNULL(p.FSIMPLENAME,p.fname)+'")
					.append(str).append("'+ b.fname +'")
					.append(str).append("'+ r.fcode )")
					.append("FROM TRoom r ")
					.append("LEFT JOIN TPROJECT p on p.foid=r.fproject ")
					.append("LEFT JOIN TBUILDING b on b.foid=r.fbuilding ")
					.append("where r.fproject=?").toString(), new String[]{salePar.getProject().getOid()});
			}else if(salePar.getRoomCodeRule()==3){
				// 重新命名
				this.getBfpDao().executeBySQL(
					new StringBuilder("update TRoom set FwhetherSale = 1,fname=(ISNULL(p.FSIMPLENAME,p.fname)+'")
					.append(str).append("'+r.fcode )")
					.append("FROM TRoom r ")
					.append("LEFT JOIN TPROJECT p on p.foid=r.fproject ")
					.append("where r.fproject=?").toString(), new String[]{salePar.getProject().getOid()});
			}else if(salePar.getRoomCodeRule()==4){
				// 重新命名
				this.getBfpDao().executeBySQL(
					"update TRoom set FwhetherSale = 1,fname=fcode where fproject=?", new String[]{salePar.getProject().getOid()});
			}
		}
	}

	/**
	 * A room's area measured (A_Measure's save): the room saved with its measured areas (saveRoom), and the measurement
	 * recorded (recordMeasure) as a 面积实测 voucher of the room, as MeasureHouseAreaDomain.saveMeasurHouseByBatch records
	 * each room of a batch: its areas before and measured, the area error (diffArea) and the price difference
	 * (differenceAmount) the screen gives, its valid sale voucher, measured today by the user's staff. No column holds
	 * the error's rate (diffRate). Answers the saved room.
	 */
	public RoomVO saveMeasure(RoomVO room, BigDecimal diffArea, BigDecimal diffRate, BigDecimal differenceAmount, boolean saveRoom,
			boolean recordMeasure) throws BfpException {
		if (saveRoom) {
			// Uses this class's save, so the room goes through the same naming and change-log
			// steps as a normal save.
			room = (RoomVO) save(room);
		}
		if (recordMeasure) {
			MeasureHouseAreaVO measure = new MeasureHouseAreaVO();
			measure.setMClass(getMClass("MeasureHouseArea"));
			measure.setOprStatus((short) 1);
			measure.setCompany(room.getCompany());
			measure.setProject(room.getProject());
			measure.setBuilding(room.getBuilding());
			measure.setRoom(room);
			measure.setBuildArea(room.getBuildArea());
			measure.setInnerArea(room.getInnerArea());
			measure.setMeasureBuildArea(room.getMeasureBuildArea());
			measure.setMeasureInnerArea(room.getMeasureInnerArea());
			measure.setAreaError(diffArea);
			measure.setDifferencePrice(differenceAmount);
			// Takes the valid (status 3) voucher of the room with the highest voucher type, so a
			// contract is chosen over a subscription. There is no voucher when none is found.
			List vouchers = getBfpDao().findByHQL("from SubscribeVVO vo where vo.room.oid = ? and vo.status = 3 order by vo.saleVoucherType desc",
					new Object[] { room.getOid() });
			measure.setSubscribev(vouchers == null || vouchers.isEmpty() ? null : (SubscribeVVO) vouchers.get(0));
			measure.setMeasureDate(new java.sql.Date(System.currentTimeMillis()));
			measure.setVoucherDate(measure.getMeasureDate());
			// Measurer, handler and gestor are filled only when the user has a staff record;
			// otherwise they stay unset.
			if (getUser().getStaff() != null) {
				measure.setMeasureMan(getUser().getStaff());
				measure.setGestor(getUser().getStaff());
				measure.setHandler(getUser().getStaff().getName());
			}
			measure.setSrcMActivityOid(getActivity().getOid());
			// one room's measurement, without the batch's lines (whose validation gives their rooms the measured areas)
			measure.setBatchMeasureLine(new ArrayList());
			((MeasureHouseAreaDomain) getDomain("MeasureHouseArea")).save(measure);
		}
		return room;
	}

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// The superclass save runs first, so the comparison below reads the stored values of the
		// saved room.
		RoomVO room = (RoomVO)super.save(valueObject);
			// A change log is written only when the caller puts the previous values in addInfo:
			// "buildArea", "innerArea" and "roomName". roomName must be present whenever buildArea
			// is, or the equals call throws NullPointerException.
			if (valueObject.getAddInfo().get("buildArea") != null) {
				
				BigDecimal buildArea = (BigDecimal)valueObject.getAddInfo().get("buildArea");
				BigDecimal innerArea = (BigDecimal)valueObject.getAddInfo().get("innerArea");
				if(buildArea==null){
					buildArea = BigDecimal.ZERO;
				}
				if(innerArea==null){
					innerArea = BigDecimal.ZERO;
				}
				if(room.getBuildArea()==null){
					room.setBuildArea(BigDecimal.ZERO);
				}
				if(room.getInnerArea()==null){
					room.setInnerArea(BigDecimal.ZERO);
				}
				String roomName = (String)valueObject.getAddInfo().get("roomName");
				// The previous roomName is compared with the saved code, not with the built name.
				// A log line is added when any one of the three values differs.
				if (buildArea.compareTo(room.getBuildArea()) != 0 || innerArea.compareTo(room.getInnerArea()) != 0 || (!roomName.equals(room.getCode()))) {
					int index=1;
					
					// The new line's index is the existing line count plus one: two existing lines
					// give index 3. With no count row, index stays 1.
					String sql = "select count(foid) num from tchangeLogLine where fparent=?";
					List list = this.getBfpDao().findBySQLMap(sql, new Object[] { room.getOid() });
					if(list!=null && !list.isEmpty()){
						Map map = (Map)list.get(0);
						index = (Integer)map.get("num");
						index=index+1;
					}
					
					// Each changed item is logged with its old and new value, and the remark lists
					// the items.
					ChangeLogLineVO line=new ChangeLogLineVO();
					line.setParent(room);
					line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					line.setCompany(room.getCompany());
					line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					line.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					line.setCreator(this.getUser());
					line.setStatus((short) 3);
					line.setOprStatus((short) 1);
					line.setIndex(index);
					
					String remark = "房屋信息维护: ";
					if (buildArea.compareTo(room.getBuildArea()) != 0) {
						line.setBuildArea(buildArea);
						line.setNewBuildArea(room.getBuildArea());
						remark = new StringBuilder(remark).append("建筑面积调整,").toString();
					}
					if (innerArea.compareTo(room.getInnerArea()) != 0) {
						line.setInnerArea(innerArea);
						line.setNewInnerArea(room.getInnerArea());
						remark = new StringBuilder(remark).append("套内面积调整 ,").toString();
					}
					if (!roomName.equals(room.getCode())) {
						line.setRoomName(roomName);
						line.setNewRoomName(room.getCode());
						remark = new StringBuilder(remark).append("更名 ,").toString();
					}
					// Every remark fragment ends with a comma, so the last character is cut:
					// "房屋信息维护: 建筑面积调整," loses its trailing comma. With no change logged, this
					// branch is not reached.
					line.setRemark(remark.substring(0, remark.length() - 1));
					this.getBfpDao().insert(line);
				}
			}

			// The value history is written on every save, whether or not a change-log line was
			// added.
			RoomValueHistoryDomain domain = (RoomValueHistoryDomain) getDomain("roomValueHistory");
			domain.roomValueChangeWrite(valueObject);
		return room;
	}

	public Collection room_projectId(Map conds) throws BfpException {
		String projectId = (String) conds.get("projectId");
		String buildingId = (String) conds.get("buildingId");
		String projectIdsStr = "";
		String buildingIdsStr = "";
		List projectParams = new ArrayList();
		List buildingParams = new ArrayList();
		// Both comma-separated lists are needed; each id becomes a "?" placeholder and a
		// parameter. For example, "p1,p2" gives "?,?". If either list is empty, both strings stay
		// null and are appended as the text "null", so "in (null)" matches no rows.
		if(StringUtils.isNotEmpty(projectId)&&StringUtils.isNotEmpty(buildingId)){
			String[] projectIds = projectId.split(",");
			String[] buildingIds = buildingId.split(",");
			for (int t = 0; t < projectIds.length; t++) {
				projectIdsStr += "?,";
				projectParams.add(projectIds[t]);
			}
			projectIdsStr = projectIdsStr.substring(0, projectIdsStr.length()-1);
			for (int t = 0; t < buildingIds.length; t++) {
				buildingIdsStr += "?,";
				buildingParams.add(buildingIds[t]);
			}
			buildingIdsStr = buildingIdsStr.substring(0, buildingIdsStr.length()-1);
		}else{
			projectIdsStr = null;
			buildingIdsStr = null;
		}
		
		// Project ids are matched against both the room's project and its company. For one company
		// named in the SQL whose company-level parameter allows multi-project sale, the company
		// oid and a fixed literal are returned as projectId and projectName, and the project's
		// simple name is put in front of the building name. Status codes are mapped to labels,
		// with 4 unlabeled.
		String sql = new StringBuilder("SELECT ")
									.append("(Case When isnull(gsParams.FALLOWSALEMULTIPROJECT,0) = 1 and org.FNAME = '成都中交简州置业有限公司' then org.FOID else project.foid End) as projectId, ")
									.append("(Case When isnull(gsParams.FALLOWSALEMULTIPROJECT,0) = 1 and org.FNAME = '成都中交简州置业有限公司' then '示例·雅苑' else project.fname End) as projectName, ")
									.append("building.foid as buildingId,")
									.append("room.foid as roomId, ")
			   						.append("(Case When isnull(gsParams.FALLOWSALEMULTIPROJECT,0) = 1 and org.FNAME = '成都中交简州置业有限公司' then isnull(project.FSIMPLENAME,'') + ' ' + building.fname else building.fname End) as buildingName, ")
			   						.append(" room.fcode as roomNumber,")
			   						.append("room.funitNo as unitNo,")
			   						.append("room.funitCode as unitCode,")
			   						.append("room.finnerArea as innerArea,")
			   						.append("room.fbuildArea as buildArea,")
			   						.append("room.famount as amount, ") 
			   						.append("room.finnerPrice as innerUnitPrice,")
			   						.append("room.fbuildPrice as buildUnitPrice,")
			   						.append("case room.froomStatus when '1' then '未推' when '2' then '未售' " +
			   								" when '3' then '保留' when '5' then '小订' when '6' then '认购' when '7' " +
			   								" then '草签' when '8' then '网签' " +
				   							" end as roomStatus, ") 
				   					.append(" room.flayerNo as layerNo,")
			   						.append("room.flevelNo as levelNo ")
			   						.append(" FROM ")
			   						.append("TROOM room  left join TORGUNIT org on room.fCompanyOid = org.FOID ")
			   						.append(" Left Join TPROJECTSALEPARAMETER gsParams On org.FOID = gsParams.fCompanyOid and gsParams.FPROJECT is NULL ")
			   						.append(" left join tproject project on room.FPROJECT = project.foid ")
									.append("left join TBUILDING building  on room.FBUILDING = building.fOid ")
									.append("left join TROOMMODEL roomModel on room.FROOMMODEL  = roomModel.fOid ")
									.append("where ")
									.append("room.fStatus = 3 ")
									.append(" and (room.fproject in (").append(projectIdsStr).append(")")
									.append(" or room.fCompanyOid in (").append(projectIdsStr).append("))")
									.append(" and building.fOid in (").append(buildingIdsStr).append(") ")
									.append(" and room.fproject in (select fproject from TPROJECTSALEPARAMETER where fcannelFilingTip=1 and fproject is not null) ")
									.append(" order by project.fcode,building.fCode,room.flayerNo,room.flevelNo ")
									.toString();
			// The project parameters are added twice because their placeholder list appears twice
			// in the SQL, followed by the building parameters. "p1,p2" with "b1" gives [p1, p2,
			// p1, p2, b1].
			List params = new ArrayList();
			params.addAll(projectParams);
			params.addAll(projectParams);
			params.addAll(buildingParams);
			Collection result = this.getBfpDao().findBySQLMap(sql, params.isEmpty() ? null : params.toArray());
		if (result == null || result.size() <= 0) {
			result = null;
		}
		return result;
	}
	
	/**
	 * 根据逗号分隔的房屋oid串查询已启用的房屋
	 */
	public List<RoomVO> findRoomInfoByOids(String oids) throws BfpException {
		if (StringUtils.isNotEmpty(oids)) {
			List<RoomVO> list = new ArrayList<RoomVO>();
			// Enabled (status 3) rooms from a comma-separated oid list, ordered by project code,
			// building code, unit, layer and code. Returns null when oids is empty.
			String hql = new StringBuilder(" from RoomVO roomVO where roomVO.status = 3 and roomVO.oid in ")
					.append(StringUtils.commaStrToSqlInValue(oids)).append(
							"order by roomVO.project.code, roomVO.building.code, roomVO.unitNo, roomVO.layerNo, roomVO.code").toString();
			return this.getBfpDao().findByHQL(hql);
			
		}
		return null;
	}
	
	/**
	 * 检查房屋是否已被锁定,未被锁定时按锁定类型记录锁定行
	 * 返回: status(true/false), info, 新生成时返回lockVoucherOid
	 */
	public Map insertRoomLockCheck(RoomVO room,String lockVoucherOid,short lockType) throws BfpException {
		 // The lock on this domain instance serialises the check-then-insert only among calls made
		 // on that same instance.
		 synchronized (this) {
		Map map = new HashMap();
		//1.0随机生成lockVoucherOid
		String sql = "";
		List list = null;
		// A missing voucher oid is generated and returned in the map. Because of this, the
		// exclusion of this voucher's own lines always applies.
		if(StringUtils.isEmpty(lockVoucherOid)){
			lockVoucherOid = StringUtils.gennerateCode();
			map.put("lockVoucherOid",lockVoucherOid);
		}
		if(room==null){
			map.put("status", "false");
			map.put("info", "房屋不能为空!");
			return map;
		}
		// Lines from the source voucher (addInfo "srcVoucherOid") are also ignored, so a voucher
		// created from another keeps the room it inherits.
		String srcVoucherOid = (String)room.getAddInfo("srcVoucherOid");
		List params = new ArrayList();
		params.add(room.getOid());
		// Only active (status 3) lock lines count. The optional exclusions are appended in the
		// same order as their parameters are added.
		sql = new StringBuilder("select line.foid oid,line.fremark remark from tRoomLockLine line ")
					.append(" where line.fparent=? ")
					.append(" and line.fstatus=").append(3)
					//排除本次及来源单据的锁定记录
					.append(StringUtils.isEmpty(lockVoucherOid)?"":"and line.FLockVoucherOid<>? ")
					.append(StringUtils.isEmpty(srcVoucherOid)?"":"and line.FLockVoucherOid<>? ")
					.toString();
		if(!StringUtils.isEmpty(lockVoucherOid)){
			params.add(lockVoucherOid);
		}
		if(!StringUtils.isEmpty(srcVoucherOid)){
			params.add(srcVoucherOid);
		}
		list = this.getBfpDao().findBySQLMap(sql, params.toArray());
		//需要确保的房屋没有被占用,并锁定
		if(lockType == 1 &&(list!=null && !list.isEmpty())){
			Map item = (Map)list.get(0);
			String remark = (String)item.get("remark");
			map.put("status","false");
			map.put("info",StringUtils.isEmpty(remark)?"该房屋已经被锁定!":remark);
		}else{
			// Before inserting, any type-1 lines of this voucher are deleted and its timer is
			// stopped. Re-locking with the same voucher therefore replaces the old line and timer
			// instead of stacking them.
			this.removeRoomUnLock(null, lockVoucherOid,(short)0/*不用判断锁定类型,直接取该锁定请求VoucherOid下的锁定房屋进行删除并停止线程*/);
			
			// The project's sale parameter supplies lock times for edit locks. For centralized
			// choose-house, the choose-house valid time is used.
			ProjectSaleParameterVO salePar = SaleManagementUtils.getParameterSetting(room.getCompany().getOid(), room.getProject().getOid());
			RoomLockLineVO line = new RoomLockLineVO();
			line.setOid(StringUtils.gennerateCode());
			line.setOprStatus((short) 1);
			line.setParent(room);
			line.setCreator(this.getUser());
			line.setCompany(room.getCompany());
			line.setLockMan(this.getUser().getStaff());
			line.setLockStartTime(new Timestamp(System.currentTimeMillis()));
			line.setLockType(lockType);
			line.setLockTime(0);
			line.setLockVoucherOid(lockVoucherOid);
			line.setStatus((short) 3);
			setSystemProperty(line);
			// The remark is what a later refusal shows. For type 3, a caller-supplied addInfo
			// "remark" replaces the default text.
			if(lockType == 1){
				if("CentralizedChooseHouse".equals(room.getAddInfo("type"))){
					line.setLockTime(salePar.getChooseHouseValidTime());
					line.setRemark("该房屋正在进行集中选房单编辑，已锁定！");
				}else{
					line.setLockTime(salePar.getRoomLocakTime());
					line.setRemark("该房屋正在进行销售单编辑，已锁定！");
				}
			}else if(lockType == 4){
				line.setRemark("该房屋正在面积变更价格审核，已锁定！");
			}else if(lockType == 3){
				line.setRemark("该房屋正在进行换房业务变更，已锁定！");
				String remark = (String)room.getAddInfo("remark");
				if(!StringUtils.isEmpty(remark)){
					line.setRemark(remark);
				}
			}else if(lockType == 2){
				line.setRemark("该房屋正在进行退房价格审核，已锁定！");
			}
			
			this.getBfpDao().insert(line);
			
			map.put("status", "true");
			// Only edit locks expire on their own, after the lock time in minutes, or 30 minutes
			// when that time is zero or less. For example, 15 unlocks after 15 minutes. The task
			// is named by the voucher oid so removeRoomUnLock can stop it.
			int num = 30;
			if(lockType == 1){//编辑锁定到时自动解锁
				num = line.getLockTime();
				if(num <= 0){
					num = 30;
				}
				ScheduledThreadPool.executeDelay(new LockRoomRunnable(room.getOid(),lockVoucherOid), num, TimeUnit.MINUTES);
			}
		}
		return map;
		 }
	}

	public Map removeRoomUnLock(String roomOid,String lockVoucherOid,short lockType) throws BfpException {
		Map map = new HashMap();
		String sql = "";
		List params = new ArrayList();
		// Types 0 and 1 delete the voucher's edit-lock lines whatever roomOid is.
		if(lockType==1 || lockType==0){
			sql = new StringBuilder("delete from tRoomLockLine where FlockVoucherOid=? and flockType=")
															.append(1).toString();
			params.add(lockVoucherOid);
		}else{
			// Other types also delete the voucher's edit-lock lines, then set fstatus 7 on that
			// voucher's lines of the given type, for one room when roomOid is given. Both
			// statements run in one call, so the parameters are voucher, voucher and then the
			// optional room.
			sql = new StringBuilder("delete from tRoomLockLine where FlockVoucherOid=? and flockType=")
					.append(1).toString();
			params.add(lockVoucherOid);
			
			sql = new StringBuilder(sql)
							.append("; update tRoomLockLine set fstatus=7 where FlockVoucherOid=? and flockType=")
							.append(lockType)
							.append(StringUtils.isEmpty(roomOid)?(""):(" and fparent=?"))
							.toString();
			params.add(lockVoucherOid);
			if(!StringUtils.isEmpty(roomOid)){
				params.add(roomOid);
			}
		}
		
		this.getBfpDao().executeBySQL(sql, params.toArray());
		map.put("status", true);
		map.put("info", "解锁成功!");
		
		// Stops the scheduled task named by the voucher oid after the SQL, whether or not a lock
		// line existed. The map always reports success.
		ScheduledThreadPool.stopByName(lockVoucherOid);
		return map;
	}
	
	public void removeLockRoomByLogin() throws SysException, BfpException{
		//清除当前用户的编辑锁定
		if(this.getUser()!=null){
			// Finds the current user's active edit locks so each one's expiry task can be stopped
			// by voucher oid before the lines are deleted.
			String sql = new StringBuilder("select flockVoucherOid lockVoucherOid from tRoomLockLine where fstatus=").append(3)
						.append(" and flockType=").append(1)
						.append(" and fcreator=?")
						.toString();
			List list = this.getBfpDao().findBySQLMap(sql, new Object[] { this.getUser().getOid() });
			if(list!=null && !list.isEmpty()){
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map)list.get(i);
					String lockVoucherOid = (String)map.get("lockVoucherOid");
					if(!StringUtils.isEmpty(lockVoucherOid)){
						ScheduledThreadPool.stopByName(lockVoucherOid);
					}
				}
				
				sql = new StringBuilder("delete from tRoomLockLine where fstatus=").append(3)
						.append(" and flockType=").append(1)
						.append(" and fcreator=?")
						.toString();
				this.getBfpDao().executeBySQL(sql, new Object[] { this.getUser().getOid() });
			}
			
			//如果是超级管理员进行数据处理
			if(this.getUser()!=null && (this.getUser().getCode().toLowerCase().contains("admin") || this.getUser().getCode().toLowerCase().contains("system"))){
				// Half a second later, a user whose code contains "admin" or "system"
				// (case-insensitive, e.g. "SysAdmin") starts the full data repair; anyone else
				// starts only the room-status repair. Both tasks are named by the user oid.
				ScheduledThreadPool.executeDelay(new DealDefaultDataRunnable(this.getUser().getOid()) , 500L, TimeUnit.MILLISECONDS);
			}else{
				ScheduledThreadPool.executeDelay(new DealRoomRunnable(this.getUser().getOid()) , 500L, TimeUnit.MILLISECONDS);
			}
		}
	}
	
	/**
	 * Runs a fixed sequence of bulk repairs. An exception stops the rest of the first block and is
	 * only printed, but the log cleanup in finally always runs. The payer-history inserts have
	 * their own try afterwards. dealRoomStatus runs near the end, so its checks see the repaired
	 * vouchers and histories.
	 */
	public void dealDefaultData() throws BfpException{
		// Building repairs run in order: the area is raised to the sum of its rooms' build areas,
		// then the unit price, then total = unit price × area. The unit price is the latest
		// approved value-registration price for the building's project and property type. Failing
		// that, it is sum(amount) / sum(area) with zero areas counted as 1; e.g. 2,000,000 over
		// 100 + 100 m² gives 10,000. It is set only when null, or ≤0 and below that value.
		try {
			// 1.0修复附属房屋状态非销售状态
			this.getBfpDao().executeBySQL("update lr set lr.FROOMSTATUS=pr.FROOMSTATUS from TSUBSCRIBEATTACHINGROOM l "
					+"LEFT JOIN TROOM lr on l.froom=lr.foid "
					+"LEFT JOIN TSUBSCRIBEV p on p.foid=l.fparent "
					+"LEFT JOIN TROOM pr on pr.foid=p.froom "
					+"where p.fstatus in (2,3) and lr.froomStatus<>pr.froomStatus",null);
			
			//删除小订销售单的转换历史数据
			this.getBfpDao().executeBySQL("DELETE from TSaleVoucherTransactionHistory where fSaleVoucherOid in (select foid from TSUBSCRIBEV ss  where ss.fsaleVoucherType=1)",null);
			
			//供应商人员、角色的公司与供应商目录保持一致
			this.getBfpDao().executeBySQL("UPDATE ss set ss.fCompanyOid=pd.fCompanyOid FROM TSupplierStaff ss LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=ss.Fsupplier where ss.fCompanyOid<>pd.fCompanyOid ",null);
			// Supplier roles get the same company correction as supplier staff just above.
			this.getBfpDao().executeBySQL("UPDATE ss set ss.fCompanyOid=pd.fCompanyOid FROM TSupplierRole ss LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=ss.Fsupplier where ss.fCompanyOid<>pd.fCompanyOid ",null);
			
			//客户经办人与销售员保持一致
			this.getBfpDao().executeBySQL("update TSaleOpporunity set fgestor=fsales,fcreator=(select top 1 foid from tuser where fstaff=fsales) where fgestor<>fsales",null);
			
			//8.0 回款计划无订单 - 清除无用计划
			this.getBfpDao().executeBySQL("delete from TSalePayPlan where (SELECT count(foid) from TSUBSCRIBEV where froom=TSalePayPlan.froom and fsaleOpporunity=TSalePayPlan.fsaleOpporunity)=0",null);
			
			//删除无对应销售单的转换历史
			this.getBfpDao().executeBySQL("delete from TSaleVoucherTransactionHistory where fsaleVoucherOid not in (select foid from TSUBSCRIBEV )",null);
			
			//楼栋建筑面积小于房屋建筑面积合计时更新
			this.getBfpDao().executeBySQL("update TBUILDING set FBUILDINGAREA=isnull((select ISNULL(sum(fbuildArea), 0) from TROOM where fbuilding=TBUILDING.fOid),0) where (select count(foid) from TRoom where fbuilding=TBUILDING.foid)>0 and FBUILDINGAREA<isnull((select ISNULL(sum(fbuildArea), 0) from TROOM where fbuilding=TBUILDING.fOid),0) ",null);
			//楼栋数据处理=======
					String price = 
							"ISNULL((select top 1 funitPrice from TProjectValueRegistLine l left join TProjectValueRegist p on p.foid=l.fparent where p.fproject=TBUILDING.fproject and l.fproType=TBUILDING.fpropertyType and p.fstatus=3 order by fvoucherDate desc),"
								+"(select sum(fAmount)/sum(case when fbuildArea=0 then 1 else fbuildArea end) from TROOM where fbuilding=TBUILDING.foid)"
							+") ";
					//面积为0时按1计算,避免除零
					//1.0楼栋单价为空
					this.getBfpDao().executeBySQL("update TBUILDING set funitPrice= "+price+"where funitPrice is null or (funitPrice<=0 and funitPrice< "+price+")",null);
					//2.0楼栋总价为空
					this.getBfpDao().executeBySQL("update TBUILDING set ftotalPrice=funitPrice*FBUILDINGAREA where ftotalPrice is null or ftotalPrice< funitPrice*FBUILDINGAREA ",null);
				//楼栋数据处理=======
					
			//订单数据处理=======
					//1.0清除已不存在的源销售单引用
					this.getBfpDao().executeBySQL("UPDATE s set fsrcMClassOid=null,fSrcVoucherOid=null from TSUBSCRIBEV s where (SELECT count(foid) from TSUBSCRIBEV where foid=s.fsrcVoucherOid)=0 and fsrcMClassOid='A_SubscribeV'",null);
					
					// History lines take their handle date from the voucher date of their source
					// voucher when the two differ.
					this.getBfpDao().executeBySQL("UPDATE sha set fHandleDate=subn.fvoucherDate from TSaleVoucherTransactionHistory sha "
							+ " LEFT JOIN TSUBSCRIBEV subn on subn.foid=sha.fSrcVoucherOid where subn.foid is not null and subn.fvoucherDate<>sha.fhandleDate",null);
			//订单数据处理=======
			
			//回款计划与房屋、销售单数据同步
			this.getBfpDao().executeBySQL("update sp set fcompanyOid=r.fcompanyOid,fproject=r.fproject from TSalePayPlan sp,TRoom r where sp.froom=r.foid and (sp.fcompanyOid<>r.fcompanyOid or sp.fproject<>r.fproject or sp.fproject<>r.fproject or sp.fCompanyOid is null or sp.fproject is null)",null);
			// A pay plan's status becomes that of its matching voucher with status other than 1,
			// taking the lowest status, then the highest voucher type, then the newest. It is 1
			// when no voucher matches; the next statement copies that voucher's customer
			// description.
			this.getBfpDao().executeBySQL("UPDATE TSalePayPlan set fStatus=ISNULL((select top 1 fstatus from TSUBSCRIBEV where fstatus<>1 and froom=TSalePayPlan.froom and fsaleOpporunity=TSalePayPlan.fsaleOpporunity ORDER BY fstatus asc,fsaleVoucherType desc,fCreateTime desc),1)",null);
			this.getBfpDao().executeBySQL("UPDATE TSalePayPlan set fsaleOpporunityDesc=(select top 1 fsaleOpporunityDesc from TSUBSCRIBEV where fstatus<>1 and froom=TSalePayPlan.froom and fsaleOpporunity=TSalePayPlan.fsaleOpporunity ORDER BY fstatus asc,fsaleVoucherType desc,fCreateTime desc)",null);
			
			//--------房屋的表更新实时数据------开始
			this.getBfpDao().executeBySQL("UPDATE TSalePayPlan set fStatus=3 where fstatus is null;",null);
			// Stored paid amounts are refreshed from the views whenever they differ or are null,
			// with a null view value stored as 0.
			this.getBfpDao().executeBySQL("UPDATE spn set spn.fpayedAmount=ISNULL(spvn.fpayedAmount,0) "
											+" from TSALEPAYPLAN spn,TSALEPAYPLAN_VIEW spvn "
											+" where spn.foid=spvn.foid and (spn.fpayedAmount<>spvn.fpayedAmount or spn.fpayedAmount is null)",null);

			this.getBfpDao().executeBySQL("UPDATE rn set rn.fpaidAmount=ISNULL(fc.payedAmount,0) "
					+" from TRowNumber rn,TFINANCECOLLECTVOUCHER_VIEW fc "
					+" where rn.foid=fc.oid and (rn.fpaidAmount<>fc.payedAmount or rn.fpaidAmount is null)",null);
			
			//流程已处理的待办消息标记为已处理
			this.getBfpDao().executeBySQL("update mp set fhandle=1,freadable=1 from TMESSAGEPARTICIPATOR mp LEFT JOIN TMESSAGE m on m.foid=mp.fparent where " +
					" mp.fhandle=0 and m.fmessageType='UnhandledTask' and SUBSTRING(furl, LEN(furl)-17, 18) in (select foid from TWFBIZMAIL where fstatus<>1)",null);
			
			//补齐项目销售参数中缺失的业态
			List lists = this.getBfpDao().findBySQL("select fproject p,fPropertyType pt from TROOM GROUP BY fproject,fPropertyType ORDER BY FPROJECT desc",true);
			// For each project and property type found among rooms, a format row is added to the
			// project's first sale parameter when the project has a parameter but no row for that
			// type.
			if(lists!=null){
				Iterator it = lists.iterator();
				while(it.hasNext()){
					Map item = (Map)it.next();
					String p = (String)item.get("p");
					String pt = (String)item.get("pt");
					List cs = this.getBfpDao().findBySQL(new StringBuilder("select pps.foid from TProjectSaleParameterProjectFormats ppt ")
					.append("LEFT JOIN TPROJECTSALEPARAMETER pps on pps.foid=ppt.FPROJECTSALEPARAMETEROID where pps.fproject='"+p+"' and fpropertyTypeOid='"+pt+"'").toString(),true);
					List ps = this.getBfpDao().findBySQL(new StringBuilder("select foid from TPROJECTSALEPARAMETER pps where pps.fproject='"+p+"' ")
					.toString(),true);
					if(cs.isEmpty() && ps.size()>0){
						this.getBfpDao().executeBySQL("INSERT INTO TProjectSaleParameterProjectFormats ([FProjectSaleParameterOid], [FPropertyTypeOid])"
								+" VALUES ((select top 1 foid from TPROJECTSALEPARAMETER where fproject='"+p+"'), '"+pt+"');",null);
					}
				}
			}
			
			//退房的房源价格均摊和合同金额一致
			this.getBfpDao().executeBySQL("UPDATE TSaleVoucherTransactionHistory set froomAmount=fAmount where (froomAmount<>fAmount or froomAmount is null)",null);
			// For history lines that are not attached-room lines, whose source voucher's room
			// amount differs from its history total, the room amount becomes the amounts sourced
			// from that voucher and room minus those marked 价格变更.
			this.getBfpDao().executeBySQL("UPDATE sh set froomAmount="
				+" isnull((select sum(froomAmount) from TSaleVoucherTransactionHistory  where fSrcVoucherOid=sh.fSaleVoucherOid and froom=sh.froom),0)"
				+" - isnull((select sum(froomAmount) from TSaleVoucherTransactionHistory  where fsalevoucherOid=sh.fSaleVoucherOid and froom=sh.froom and fRemark='价格变更'),0)"
				//不是退房销售转换记录
				+" from TSaleVoucherTransactionHistory sh where fattach =0 and fSrcVoucherOid in (select foid from TSUBSCRIBEV where FsaleRoomAmount<>(SELECT sum(froomAmount) from TSaleVoucherTransactionHistory where fsalevoucherOid=TSUBSCRIBEV.foid and froom=TSUBSCRIBEV.froom) AND ( fStatus in (2,3) or (fStatus=8 and fcloseType=4)) ) ",null);
			//----换房记录退错了原订单，更正过来
			this.getBfpDao().executeBySQL("UPDATE sh set fsaleVoucherOid=ss.fSrcVoucherOid from TSaleVoucherTransactionHistory sh LEFT JOIN TSUBSCRIBEV ss on ss.foid=sh.fSaleVoucherOid where (sh.fremark like '换房%' or sh.fremark='退房') and ss.fsaleVoucherType=3 and ss.fSrcVoucherOid is not null  and ss.fsrcMClassOid='A_SubscribeV'",null);
			
			//--------房屋的表更新实时数据------结束
			
			dealRoomStatus();
			
			//同步销售管理报表
			RIMOperationsDomain rimOperationsDomain = (RIMOperationsDomain)getDomain("rimOperations");
			// The report sync gets updateEnable true.
			Map params = new HashMap();
			params.put("updateEnable", true);
			rimOperationsDomain.syncSaleManagementReport(params);
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Log rows older than 30 days are deleted even when a repair above failed.
			this.getBfpDao().executeBySQL("delete from TINTERFACE_REQUEST_RESULT_LOG where datediff(dd,fcreateTime,getdate())>30",null);
			this.getBfpDao().executeBySQL("delete from TWFMAIL_OA_MESSAGE_RESULT where datediff(dd,fcreateTime,getdate())>30",null);
		}
		
		// Payer history adds only payer ids not yet recorded, first from collection vouchers, then
		// from transaction property owners.
		try {
			//记录支付人历史
			this.getBfpDao().executeBySQL("INSERT INTO TFINANCECOLLECTVOUCHER_PAY_INFO "
					+" select oid fvoucherOid, OwnerNames fpayer,OwnerIDs fpayerId from TFINANCECOLLECTVOUCHER_VIEW where OwnerIDs not in (select fpayerId from TFINANCECOLLECTVOUCHER_PAY_INFO where fpayerId is not null)",null);
			this.getBfpDao().executeBySQL("INSERT INTO TFINANCECOLLECTVOUCHER_PAY_INFO "
					+" select st.FSALEVOUCHEROID fvoucherOid,ISNULL(l.fnewName, l.fname) fpayer,l.fcertificateID fpayerID from TtransactionPropertyOwnerLine l "
					+" LEFT JOIN tSaleTransaction st on st.foid=l.fparent "
					+" where l.fcertificateID not in (select fpayerId from TFINANCECOLLECTVOUCHER_PAY_INFO where fpayerId is not null)",null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void dealRoomStatus() throws BfpException{
		// Selects rooms to reset: a room pointing to a voucher whose status is not 2 or 3 while
		// roomStatus is above 4, or a room at status 5 or more with no voucher of status 2 or 3 as
		// main room or attached room.
		String sql = "select r.foid oid from TROOM r "
				+ " LEFT JOIN TSUBSCRIBEV s on s.foid=r.fsaleVoucherOid where (r.FSALEVOUCHEROID is not null and s.fstatus not in (2,3) and r.froomStatus>4)" //没有认购签约,换房业务但是退回去状态不对
				+ " or (froomStatus>=5 and (select count(foid) from TSUBSCRIBEV where froom=r.foid and fstatus in (2,3))=0"
				+ "and (select count(l.foid) from TSUBSCRIBEATTACHINGROOM l LEFT JOIN TSUBSCRIBEV p on p.foid=l.fparent  where l.froom=r.foid and p.fstatus in (2,3))=0)"; //换房业务但是退回去状态不对
		List rs = this.getBfpDao().findBySQL(sql,true);
		if(rs.size()>0){
			Iterator it = rs.iterator();
			while(it.hasNext()){
				Map item = (Map)it.next();
				// Each such room goes back to status 2 with no voucher and a contract amount of 0.
				this.getBfpDao().executeBySQL(
					new StringBuilder("update TRoom set froomStatus=2,fsaleVoucherOid=null,fcontractAmount=0 where foid='")
					.append(item.get("oid")).append("'")
					.toString()
				,null);
			}
		}
		
		//有有效销售单但房屋销售状态未更新的房屋
		List rooms = this.getBfpDao().findBySQL(
				"select foid oid from troom r where froomStatus<5 and (select count(foid) from tsubscribev where fstatus in (2,3) and froom=r.foid)>0"
		,true);
		// Rooms below status 5 that have a status 2 or 3 voucher are moved up to match their
		// highest-type voucher.
		if(rooms.size()>0){
			Iterator it = rooms.iterator();
			while(it.hasNext()){
				Map room = (Map)it.next();
				String oid = (String)room.get("oid");
				List ls = this.getBfpDao().findBySQL(new StringBuilder("select fsaleVoucherType saleVoucherType,fnetSignDate netSignDate from tsubscribev where fstatus in (2,3) and froom='")
						.append(oid).append("'")
						.append(" order by fsaleVoucherType desc")
						.toString(),true);
				if(ls.size()>0){
					Map m = (Map)ls.get(0);
					String netSignDate = m.get("netSignDate")!=null?(""+m.get("netSignDate")):null;
					// A net-sign date gives status 8. Otherwise the status is 4 + voucher type:
					// type 1 gives 5, 2 gives 6, 3 gives 7, matching the 小订, 认购 and 草签 labels used
					// in room_projectId.
					int saleVoucherType = Integer.valueOf(""+m.get("saleVoucherType"));
					if(!StringUtils.isEmpty(netSignDate)){ //网签日期不为空时为网签
						this.getBfpDao().executeBySQL("update troom set froomStatus="+8+" where foid='"+oid+"'",null);
						continue;
					}
					this.getBfpDao().executeBySQL("update troom set froomStatus="+(4+saleVoucherType)+" where foid='"+oid+"'",null);
				}
			}
		}
		
		//重置空的计划状态
		this.getBfpDao().executeBySQL("update TSalePayPlan set fstatus=3 where fstatus is null",null);
		
		//如果已售，那么合同价格更新为最新单据价格
		
		this.getBfpDao().executeBySQL("UPDATE TROOM set fcontractAmount=0 where foid not in(SELECT froom from TSUBSCRIBEV where fstatus in (2,3)) "
				+" and foid not in (SELECT l.froom from TSUBSCRIBEATTACHINGROOM l LEFT JOIN TSUBSCRIBEV s on l.fparent=s.foid where s.fstatus in (2,3))",null);
		// After rooms without a valid voucher are zeroed, a main room's contract amount becomes
		// the sale room amount of its newest status 2 or 3 voucher.
		this.getBfpDao().executeBySQL("UPDATE TROOM set fcontractAmount=ISNULL((SELECT top 1 fsaleRoomAmount from TSUBSCRIBEV where froom=TROOM.foid and fstatus in(2,3) ORDER BY fcreateTime desc),0) where fcontractAmount<>ISNULL((SELECT top 1 fsaleRoomAmount from TSUBSCRIBEV where froom=TROOM.foid and fstatus in(2,3) ORDER BY fcreateTime desc),0) and foid in (SELECT froom from TSUBSCRIBEV WHERE fstatus in (2,3))",null);
		// An attached room's contract amount becomes the subscribe money on its newest status 2 or
		// 3 voucher. This runs after the main-room update, so a room that is both takes this
		// value.
		this.getBfpDao().executeBySQL("UPDATE TROOM set fcontractAmount=ISNULL((SELECT top 1 fsubscribeMoney from TSUBSCRIBEATTACHINGROOM l LEFT JOIN TSUBSCRIBEV p on p.foid=l.fparent where l.froom=TROOM.foid and p.fstatus in(2,3) ORDER BY p.fcreateTime desc),0) where fcontractAmount<>ISNULL((SELECT top 1 fsubscribeMoney from TSUBSCRIBEATTACHINGROOM l LEFT JOIN TSUBSCRIBEV p on p.foid=l.fparent where l.froom=TROOM.foid and p.fstatus in(2,3) ORDER BY p.fcreateTime desc),0) and foid in (SELECT l.froom from TSUBSCRIBEATTACHINGROOM l LEFT JOIN TSUBSCRIBEV s on l.fparent=s.foid where s.fstatus in (2,3))",null);

		//定义客户状态
		handleSaleOpporunity();
	}
	
	public void handleSaleOpporunity() throws BfpException{
		System.out.println("处理客户状态:"+(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		// The phase updates run in order 8, 9, 10, so a later match overwrites an earlier one. An
		// opportunity with both a booking and an approved rent signing ends at phase 9.
		List lists = this.getBfpDao().findBySQL("select foid oid from TSaleOpporunity where fopporunityType=2",true);
		if(lists.size()>0){
			this.getBfpDao().executeBySQL("update TSaleOpporunity set fopporunitySalePhase=8 where (select count(foid) from TBOOKINGVOUCHER where FSALEOPPORUNITY=TSaleOpporunity.foid and fstatus=3)>0",null);
			this.getBfpDao().executeBySQL("update TSaleOpporunity set fopporunitySalePhase=9 where (select count(foid) from TRentSignning where FSALEOPPORUNITY=TSaleOpporunity.foid and fstatus=3)>0",null);
			this.getBfpDao().executeBySQL("update TSaleOpporunity set fopporunitySalePhase=10 where (select count(cl.foid) from TCUSTOMERLIVING cl left join TRentSignning rs on rs.foid=cl.entityOId where rs.FSALEOPPORUNITY=TSaleOpporunity.foid and rs.fstatus=3)>0",null);
		}
		
		//排过号的客户销售阶段更新为3
		lists = this.getBfpDao().findBySQL("select foid oid,fproject project,fyunkeId yunkeId from TSaleOpporunity s where FOPPORUNITYSALEPHASE<3 and foid in (select fcustomer from TRownumber where fStatus=3)",true);
		String sql = "";
		// Customers are read before the update because the update removes them from its own
		// condition (phase below 3). Reading afterwards would find none to push.
		if(lists.size()>0){
			sql = "update s set fLastUpdTime=GETDATE(),FOPPORUNITYSALEPHASE=3 from TSALEOPPORUNITY s "+
			  " where FOPPORUNITYSALEPHASE<3 "+
			  " and foid in (select fcustomer from TRownumber where fStatus=3)";
			
			this.getBfpDao().executeBySQL(sql,null);
			// Customer oids are grouped by project so there is one sync call per project.
			Map proHm = new HashMap();
			Iterator it = lists.iterator();
			while(it.hasNext()){
				Map m = (Map)it.next();
				String oid = (String)m.get("oid");
				String project = (String)m.get("project");
				List customers = (List)proHm.get(project);
				if(customers==null){
					customers = new ArrayList();
					proHm.put(project, customers);
				}
				customers.add(oid);
			}
			
			Set keys = proHm.keySet();
			RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
			Iterator it1 = keys.iterator();
			while(it1.hasNext()){
				String p = (String)it1.next();
				List customers = (List)proHm.get(p);
				if(customers.size()>500){
					//客户数超过500时清空列表后再同步
					customers.clear();
				}
				rimCustomerDomain.syncCustomerStatusToYunKe(p, customers);
			}
		}
		
		//已订房，签约的客户更换状态
		lists = this.getBfpDao().findBySQL("select foid oid,fproject project,fyunkeId yunkeId from TSaleOpporunity s where FOPPORUNITYSALEPHASE<4 and s.foid in (select FSALEOPPORUNITY from TSUBSCRIBEV where fStatus in (2,3)) ",true);
		if(lists.size()>0){
			//合同状态设置到高阶
			sql = "update s set fLastUpdTime=GETDATE(),FOPPORUNITYSALEPHASE=(3+(select top 1 fsaleVoucherType from TSUBSCRIBEV where FSALEOPPORUNITY=s.foid and fStatus in (2,3) order by fsaleVoucherType desc)) from TSALEOPPORUNITY s "
						+ " where FOPPORUNITYSALEPHASE<4 and s.foid in (select FSALEOPPORUNITY from TSUBSCRIBEV where fStatus in (2,3))";
			
			// Phase becomes 3 + the highest valid voucher type, so a customer with a type-3
			// voucher reaches phase 6. The list was read first, for the same reason as above.
			this.getBfpDao().executeBySQL(sql,null);
			Map proHm = new HashMap();
			Iterator it = lists.iterator();
			while(it.hasNext()){
				Map m = (Map)it.next();
				String oid = (String)m.get("oid");
				String project = (String)m.get("project");
				List customers = (List)proHm.get(project);
				if(customers==null){
					customers = new ArrayList();
					proHm.put(project, customers);
				}
				customers.add(oid);
			}
			
			Set keys = proHm.keySet();
			RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
			Iterator it1 = keys.iterator();
			while(it1.hasNext()){
				String p = (String)it1.next();
				List customers = (List)proHm.get(p);
				if(customers.size()>500){
					//客户数超过500时清空列表后再同步
					customers.clear();
				}
				rimCustomerDomain.syncCustomerStatusToYunKe(p, customers);
			}
		}
	}
	
	/**
	 * Runs the customer phase update as a scheduled task under the fixed name "customerRunnable".
	 */
	public class CustomerRunnable implements LockRunnable{

		@Override
		public void run() {
			try {
				handleSaleOpporunity();
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public String getName() {
			return "customerRunnable";
		}
		
	}
	
	/**
	 * Runs dealRoomStatus once and then stops the task registered under voucherOid. Callers pass
	 * the user oid, so the name is per user.
	 */
	public class DealRoomRunnable implements LockRunnable{
		private String voucherOid;
		
		public DealRoomRunnable( String voucherOid){
			this.voucherOid = voucherOid;
		}
		
		@Override
		public void run() {
			try {
				dealRoomStatus();
			} catch (BfpException e) {
				e.printStackTrace();
			}finally{
				//执行完毕后的操作
				ScheduledThreadPool.stopByName(voucherOid);
			}
		}

		@Override
		public String getName() {
			// The task's name equals voucherOid, the same string passed to stopByName in finally.
			return this.voucherOid;
		}
		
	}

	/**
	 * Starts the room-status repair five seconds later under the current user's oid.
	 */
	public void startDealRoomStatus() throws BfpException {
		ScheduledThreadPool.executeDelay(new DealRoomRunnable(getUser().getOid()) , 5000L, TimeUnit.MILLISECONDS);
	}

	/**
	 * Starts the customer phase update ten seconds later under the fixed name "customerRunnable".
	 */
	public void startDealCustomerStatus() throws BfpException {
		ScheduledThreadPool.executeDelay(new CustomerRunnable() , 10000L, TimeUnit.MILLISECONDS);
	}
	
	/**
	 * Runs dealDefaultData once, then stops the task named by its voucherOid (the user oid when
	 * started at login).
	 */
	public class DealDefaultDataRunnable implements LockRunnable{
		private String voucherOid;
		
		public DealDefaultDataRunnable( String voucherOid){
			this.voucherOid = voucherOid;
		}
		
		@Override
		public void run() {
			try {
				dealDefaultData();
			} catch (BfpException e) {
				e.printStackTrace();
			}finally{
				//执行完毕后的操作
				ScheduledThreadPool.stopByName(voucherOid);
			}
		}

		@Override
		public String getName() {
			return this.voucherOid;
		}
		
	}
	
	/**
	 * 清除编辑锁定,并启动渠道报备、旺小宝人脸、旺客客户等定时任务
	 * @throws SysException
	 */
	public void checkUnLockByTime() throws SysException{
		//清除所有编辑锁定
		String sql = "delete from tRoomLockLine where flockType=1";
		// Deletes every edit-lock line of all users before the periodic tasks are started.
		getBfpDao().executeBySQL(sql, null);
		try {
			// When the applet APPID is configured, report expiry runs with 60000 and 180000 ms
			// (one and three minutes). dealDefaultData runs inside the same try, so its failure
			// prints the channel message.
			String appId = PropertiesUtil.getHwtwebParameter("ChannleApplet.APPID");
			if(!StringUtils.isEmpty(appId)){
				//渠道报备过期定时任务
				ScheduledThreadPool.stard(new CancelReportCustomerRunnable(), 60000L, 180000L);
			}
			dealDefaultData();
		} catch (Exception e) {
			System.out.println("RoomDomain:渠道定时任务出现问题");
		}
		try {
			//旺小宝人脸定时任务
			String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
			if(!StringUtils.isEmpty(url)){
				// The face re-push task is scheduled only when its endpoint property is set, with
				// 60000 and 1800000 ms (thirty minutes).
				ScheduledThreadPool.stard(new WangZiaoBaoRunnable(), 60000L, 1800000L);
			}
		} catch (Exception e) {
			System.out.println("RoomDomain:旺小宝人脸定时任务出现问题");
		}
		try {
			//同步旺客系统客户信息，默认每隔10分钟执行一次
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			// The interval is in minutes and defaults to 10, so it becomes 10 × 60 × 1000 = 600000
			// ms. A non-numeric value throws in parseInt and skips this task.
			String wangkeAutoGetCustomerInterval = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("wangkeAutoGetCustomerInterval")) ? 
					"10" : SystemParametersUtil.getInstance().getValue("wangkeAutoGetCustomerInterval");
			if (!StringUtils.isEmpty(wangkeUrl)) {
				ScheduledThreadPool.stard(new WangkeCustomerRunnable(), 60000L , Integer.parseInt(wangkeAutoGetCustomerInterval)*60*1000 );
			}
		} catch (Exception e) {
			System.out.println("RoomDomain:旺客定时任务出现问题");
		}
	}
	
	/**
	 * Runs the face-info re-push under the fixed name "WangZiaoBao".
	 */
	public class WangZiaoBaoRunnable implements LockRunnable{
		@Override
		public void run() {
			try {
				//重新处理旺小宝人脸返回结果
				resetPushWangXiaoBaoInfo();
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public String getName() {
			return "WangZiaoBao";
		}
	}
	
	/**
	 * Runs the external customer sync under the fixed name "WangkeCustomer".
	 */
	public class WangkeCustomerRunnable implements LockRunnable{
		@Override
		public void run() {
			try {
				getWangkeCustomer();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}

		@Override
		public String getName() {
			return "WangkeCustomer";
		}
		
	}
	/**
	 * 渠道报备过期处理任务
	 */
	public class CancelReportCustomerRunnable implements LockRunnable{

		@Override
		public void run() {
			try {
				cancelReportCustomer();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}

		@Override
		public String getName() {
			return "cancelReportCustomer";
		}
	}

	/**
	 * The edit-lock expiry task, named by the lock voucher oid that insertRoomLockCheck schedules
	 * it under.
	 */
	class LockRoomRunnable implements LockRunnable{
		private String roomOid;
		private String voucherOid;

		public String getRoomOid() {
			return roomOid;
		}

		public void setRoomOid(String roomOid) {
			this.roomOid = roomOid;
		}

		public String getVoucherOid() {
			return voucherOid;
		}

		public void setVoucherOid(String voucherOid) {
			this.voucherOid = voucherOid;
		}

		public LockRoomRunnable(String roomOid, String voucherOid) {
			this.roomOid = roomOid;
			this.voucherOid = voucherOid;
		}

		@Override
		public void run() {
			// Expiry uses lock type 0, which deletes the voucher's edit-lock lines and stops this
			// task by name. The room oid is ignored for that type.
			try {
				//锁定到期后解锁
				removeRoomUnLock(getRoomOid(), getVoucherOid(), (short) 0);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public String getName() {
			return getVoucherOid();
		}
	}

	public void resetPushWangXiaoBaoInfo() throws BfpException {
		//获取推送地址
		String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		// Nothing happens unless the endpoint property is set.
		if(!StringUtils.isEmpty(url)){
			//重新推送签约后人脸信息未推送成功的销售单
			List lists = this.getBfpDao().findBySQL("select top 200 s.foid oid from TSUBSCRIBEV s "+
					" LEFT JOIN TSALEOPPORUNITY oppo on s.fsaleOpporunity=oppo.foid"+
					" where s.fsaleVoucherType=3 and s.fstatus=3 and len(oppo.ffilingId)>0 and (s.fputCustomerResult is null or s.fputCustomerResult<>'success') "+
					" order by s.fcreateTime desc",true);
			// Re-pushes at most the 200 newest contract vouchers (type 3, status 3) whose customer
			// has a filing id and whose last push result is not "success".
			if(lists.size()>0){
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map)it.next();
					String oid = (String)item.get("oid");
					SubscribeVVO vo = (SubscribeVVO)findByPrimaryKey("SubscribeVVO", oid);
					// Each push failure is caught on its own, so one bad voucher does not stop the
					// rest.
					try {
						QuDaoEngine.putCustomerInfoToFace(vo);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * 从旺客同步外部项目的客户信息
	 * @throws BfpException
	 */
	public void getWangkeCustomer() throws BfpException {
		//旺客接口实现类
		RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
		
		//是否禁用同步旺客客户同步
		String stopAutoGetWangkeCustomer = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("stopAutoGetWangkeCustomer")) ? 
				"" : SystemParametersUtil.getInstance().getValue("stopAutoGetWangkeCustomer");
		// The sync is skipped only when the system parameter equals "true"; a blank value lets it
		// run.
		if (stopAutoGetWangkeCustomer.equals("true")) {
			return;
		}
		// Only projects with an outID and an invest amount of 0 are synced.
		String sql = new StringBuilder(" from ProjectVO where outID is not NULL and investMoney = 0 ").toString();
		List projectList = this.getBfpDao().findByHQL(sql);
		if(projectList!=null && !projectList.isEmpty() && projectList.size()>0){
			for (int i = 0; i < projectList.size(); i++) {
				ProjectVO proVO = (ProjectVO)projectList.get(i);
				// Each project's sync has its own try, so a failing project does not stop the
				// others.
				try {
					//项目同步客户
					Map infos = wangkeDomain.getCustomerFromWangke(proVO);
					System.out.println("getCustomerFromWangke:" + infos.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 处理报备、带看过期的渠道报备客户
	 */
	public void cancelReportCustomer() throws BfpException {
		// One try covers every step, so an exception ends all the remaining expiry steps and is
		// only printed. A final statement moves opportunities whose report is status 6, phase 3 or
		// lower, in projects with customer-status handling enabled, to phase 7, status 8 and the
		// first level of category 1.
		try{
			List lists = this.getBfpDao().findBySQL("select foid oid from TReportCustomer where fcustomerStatus="+1+" and FREPORTVALIDITY<getDate()",true);
			if(lists.size()>0){
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map)it.next();
					String oid = (String)item.get("oid");
					// An expired report (status 1, past its report validity) becomes customer
					// status 6 with fstatus 7 before it is reloaded.
					this.getBfpDao().executeBySQL("update TReportCustomer set fcustomerStatus="+6+",fstatus="+7+" where foid='"+oid+"'",null);
					
					//记录变动记录
					ReportCustomerVO vo = (ReportCustomerVO)findByPrimaryKey("ReportCustomerVO", oid);
					ReportCustomerHistoryDomain d = (ReportCustomerHistoryDomain)getDomain("ReportCustomerHistory");
					ReportCustomerHistoryVO history = new ReportCustomerHistoryVO();
					history.setOprStatus((short) 1);
					history.setCompany(vo.getCompany());
					setSystemProperty(history);
					history.setReportCustomer(vo);
					history.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
					history.setOperator(vo.getAgent().getName());
					history.setProject((ProjectVO)vo.getProject());
					history.setHandler(this.getUser()!=null ? this.getUser().getName() : "系统管理员");
					// The history records the reloaded status, 6 after the update. The handler is
					// "系统管理员" when no user is logged in, as under a scheduled task.
					history.setCustomerStatus(vo.getCustomerStatus());
					history.setRemark("客户报备过期！");
					
					d.save(history);
				}
				
			}
			// Reports in status 2 whose take validity has passed expire the same way, with a
			// different history remark.
			lists = this.getBfpDao().findBySQL("select foid oid from TReportCustomer where fcustomerStatus="+2+" and FTAKEVALIDITY<getDate()",true);
			if(lists.size()>0){
				Iterator it = lists.iterator();
				while (it.hasNext()) {
					Map item = (Map)it.next();
					String oid = (String)item.get("oid");
					
					this.getBfpDao().executeBySQL("update TReportCustomer set fcustomerStatus="+6+",fstatus="+7+" where foid='"+oid+"'",null);
					
					//记录变动记录
					ReportCustomerVO vo = (ReportCustomerVO)findByPrimaryKey("ReportCustomerVO", oid);
					ReportCustomerHistoryDomain d = (ReportCustomerHistoryDomain)getDomain("ReportCustomerHistory");
					ReportCustomerHistoryVO history = new ReportCustomerHistoryVO();
					history.setOprStatus((short) 1);
					history.setCompany(vo.getCompany());
					setSystemProperty(history);
					history.setReportCustomer(vo);
					history.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
					history.setOperator(vo.getAgent().getName());
					history.setProject((ProjectVO)vo.getProject());
					history.setHandler(this.getUser()!=null ? this.getUser().getName() : "系统管理员");
					history.setCustomerStatus(vo.getCustomerStatus());
					history.setRemark("客户带看过期！");
					
					d.save(history);
					
				}
			}
			
			//处理报备失效客户对应的销售机会
			this.getBfpDao().executeBySQL("UPDATE s set s.fopporunitySalePhase=7,fstatus="+8+",fopporunityLevel="+
					"(select top 1 foid from TOpporunityLevel where FCUSTOMERLEVELCATEGORY="+1+") "+
					"from TSALEOPPORUNITY s LEFT JOIN TReportCustomer rc on rc.foid=s.FFILINGID "+
					"where s.FPROJECT in "+
					"(select fproject project from TPROJECTSALEPARAMETER where fproject is not null and "+
					"fenableHandleCustomerStatus="+1+") "+
					"and rc.fcustomerStatus="+6+" and s.fopporunitySalePhase<=3",null);
			
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * 删除房屋及其价值变更记录
	 */
	public void remove(IBfpValueObject valueObject) throws BfpException {
		//删除房屋价值变更表记录
		this.getBfpDao().executeBySQL("delete from TROOMVALUEHISTORY where froom=?", new Object[] { valueObject.getOid() });
		
		// The room's value-history rows are deleted by room oid before the superclass removal
		// runs.
		super.remove(valueObject);
	}

	protected void afterRemove(IBfpValueObject valueObject) throws BfpException {
		super.afterRemove(valueObject);
	}

	public void updateAttachingRoomStatus(
			AttachingRoomLineVO attachingRoomLineVO, short oprStatus)
			throws BfpException {
		// oprStatus 1 binds the attached room to its host; any other value unbinds and deletes the
		// line.
		RoomVO r = attachingRoomLineVO.getParent();
		RoomVO ar = attachingRoomLineVO.getAttachingRoom();
		String sql="";
		//绑定更新主房屋和附属房屋绑定信息
		if(oprStatus == 1){
			//附加信息save为true时先保存绑定行
			String save = (String)attachingRoomLineVO.getAddInfo("save");
			// With addInfo "save" equal to "true", the binding line is inserted first, before the
			// same-room check.
			if("true".equals(save)){
				this.getBfpDao().insert(attachingRoomLineVO);
			}
			/**
			 * 主房与附属不能是同一个房屋
			 */
			if(r.getOid().equals(ar.getOid())){
				// A room may not be attached to itself.
				throw new BfpException("主房【"+r.getName()+"】和附属【"+ar.getName()+"】是同一个房屋不可绑定，请核实！");
			}
			// Attached rooms get bindStatus 3 and hosts 2. These are the values beforeSave rejects
			// (above 1) and the sale statistics exclude (3). They are set through the DAO, with
			// SQL, and on the in-memory objects.
			this.getBfpDao().updatePropertiesByPrimaryKey(
					(new RoomVO()).getMClassValueObjectCode(), new String[]{"bindStatus"},
					new Object[]{new Short((short) 3)}, ar.getOid());
			this.getBfpDao().updatePropertiesByPrimaryKey(
					(new RoomVO()).getMClassValueObjectCode(), new String[]{"bindStatus"},
					new Object[]{new Short((short) 2)}, r.getOid());
			//更新附属房屋和主房屋的绑定状态
			sql= new StringBuilder("update TRoom set ")
						.append("FBindStatus=")
						.append(3)
						.append(" where foid=?; ")
						.append("update TRoom set ")
						.append("FBindStatus=")
						.append(2)
						.append(" where foid=?; ")
						.toString();
			this.getBfpDao().executeBySQL(sql, new Object[] { ar.getOid(), r.getOid() });
			ar.setBindStatus((short) 3);
			r.setBindStatus((short) 2);
		}else{
			//删除附属绑定关系，删除的时候要判断自己的主房屋还有没有其他附属
			List attachs = this.getBfpDao().findBySQLMap(
					"select foid oid from TATTACHINGROOMLINE where fparent=? and fAttachingRoom<>?",
					new Object[] { r.getOid(), ar.getOid() });
			// The host stays at 2 while other lines still attach rooms to it, and drops to 1 with
			// its last attachment. A host with two attached rooms keeps 2 after one unbind.
			short hostStatus = (attachs != null && attachs.size()>0?(short) 2:(short) 1);//主房仍有其他附属时保持2
			this.getBfpDao().updatePropertiesByPrimaryKey(
					(new RoomVO()).getMClassValueObjectCode(), new String[]{"bindStatus"},
					new Object[]{new Short((short) 1)}, ar.getOid());
			this.getBfpDao().updatePropertiesByPrimaryKey(
					(new RoomVO()).getMClassValueObjectCode(), new String[]{"bindStatus"},
					new Object[]{new Short(hostStatus)}, r.getOid());
			sql= new StringBuilder("update TRoom set ")
							.append("FBindStatus=")
							.append(1)//解绑的附属1
							.append(" where foid=?;")
							.append("update TRoom set ")
							.append("FBindStatus=")
							.append(hostStatus)
							.append(" where foid=?;")
							.append("delete from TATTACHINGROOMLINE where foid=?;")
							.toString();
			// The parameters follow the placeholder order: attached room, host, then the binding
			// line to delete.
			this.getBfpDao().executeBySQL(sql, new Object[] { ar.getOid(), r.getOid(), attachingRoomLineVO.getOid() });
			ar.setBindStatus((short) 1);
			r.setBindStatus(hostStatus);
		}
	}

	public List findTradingInfo(String roomOid, String saleOid) throws SysException {
		// Either a room oid or a comma list of customer oids selects the history; the room oid is
		// checked first.
		String where1= "";
		String where2= "";
		List whereParams1 = new ArrayList();
		List whereParams2 = new ArrayList();
		// With a room, the row-number parts match through the room relation table, and the voucher
		// and transaction parts match on the voucher's room, each with a "?" placeholder.
		if(!StringUtils.isEmpty(roomOid)){
			where1 = " and sub.froom=?";
			whereParams1.add(roomOid);
			where2 = " where 0<>(select count(rrel.fRoomId) from TRowNumberRoomRel rrel where rrel.fRowNumberOid=row.foid and rrel.fRoomId=?) ";
			whereParams2.add(roomOid);
		}else{
			// Without a room, the customer oids are turned into SQL IN values by
			// StringUtils.commaStrToSqlInValue, so no parameters are used.
			where1 = new StringBuilder(" and sub.fsaleOpporunity in ").append(StringUtils.commaStrToSqlInValue(saleOid)).toString();
			where2 = new StringBuilder(" where sale.foid in ").append(StringUtils.commaStrToSqlInValue(saleOid)).toString();
		}
		
		
		// Unions row numbers, returned numbers, the three voucher types (小订, 认购, 签约) and sale
		// transactions into one shape. A transaction's money uses its new amounts for price
		// changes (type 3) and the voucher's amounts otherwise.
		String sql = new StringBuilder(
		 " select row.fstatus status, row.foid oid, '预约排号' vType, row.fVoucherDate vDate  ,isnull(row.fvoucherId,'') vouOid ,'RowNumber' actionCode ,'' roomCode "+
		 " ,sysCore.Tname staffName,sysGroup.fname staffG ,row.frowNumberFees money from tRowNumber row "+
		 " left join TSALEOPPORUNITY sale on row.fcustomer=sale.fOid "+
		 " left join TSysCoreStaff sysCore on sysCore.toid=sale.FSALES "+
		 " left join TSALEGROUP sysGroup on sysGroup.fOid=sale.FSALEGROUP ").append(where2) .append(" union all ")
		 
		 .append(" select  rn.fstatus status, rn.foid oid,'退号' vType ,rn.fcountermandDate vDate ,isnull(rn.fvoucherId,'') vouOid ,'BackNumber' actionCode ,'' roomCode ")
		 .append(" ,sysCore.Tname staffName,sysGroup.fname staffG ")
		 .append(" ,money=(select isnull(saleMake.famountSum,0.00) from tSaleFinanceCollectMake saleMake where fvoucherOid=rn.foid) ")
		 .append(" from tBackNumber rn ")
		 .append(" left join tRowNumber row on rn.frowNumber=row.fOid ")
		 .append(" left join TSALEOPPORUNITY sale on row.fcustomer=sale.fOid ")
		 .append(" left join TSysCoreStaff sysCore on sysCore.toid=sale.FSALES ")
		 .append(" left join TSALEGROUP sysGroup on sysGroup.fOid=sale.FSALEGROUP ").append(where2) .append(" union all ")
		 
		 .append(" select sub.fstatus status,sub.foid oid, '小订' vType, sub.fVoucherDate vDate  ,isnull(sub.fvoucherId,'') vouOid ,'A_SubscribeV' actionCode ,room.fname roomCode ")
		 .append(" ,sub.fsalesDesc staffName,sub.fsaleGroupDesc staffG , (FsaleRoomAmount+FATTACHEDAMOUNT+FFITMENTTOTALPRICE+fsideAgreementAmount) money")
		 .append(" from tSubscribev sub left join troom room on sub.froom=room.foid")
		 .append(" where 1=1 ").append(where1).append(" and sub.fsaleVoucherType=").append(1)
		 .append(" union all ")
		 
		 .append(" select sub.fstatus status,sub.foid oid, '认购' vType, sub.fVoucherDate vDate  ,isnull(sub.fvoucherId,'') vouOid ,'A_SubscribeV' actionCode ,room.fname roomCode ")
		 .append(" ,sub.fsalesDesc staffName,sub.fsaleGroupDesc staffG , (FsaleRoomAmount+FATTACHEDAMOUNT+FFITMENTTOTALPRICE+fsideAgreementAmount) money")
		 .append(" from tSubscribev sub left join troom room on sub.froom=room.foid")
		 .append(" where 1=1 ").append(where1).append(" and sub.fsaleVoucherType=").append(2)
		 .append(" union all ")
		 
		 .append(" select sub.fstatus status,sub.foid oid, '签约' vType, sub.fVoucherDate vDate  ,isnull(sub.fvoucherId,'') vouOid ,'A_SubscribeV' actionCode ,room.fname roomCode ")
		 .append(" ,sub.fsalesDesc staffName,sub.fsaleGroupDesc staffG , (FsaleRoomAmount+FATTACHEDAMOUNT+FFITMENTTOTALPRICE+fsideAgreementAmount) money")
		 .append(" from tSubscribev sub left join troom room on sub.froom=room.foid")
		 .append(" where 1=1 ").append(where1).append(" and sub.fsaleVoucherType=").append(3).append(" union all")
		 
		 .append(" select ssb.fstatus status,ssb.foid oid, case ssb.ftransactionType when 1 then '退房' when 2 then '换房' when 3 then '价格变更' when 4 then '增减权益人' ")
		 .append(" when 5 then '延期签约' when 6 then '延期付款' end vType, ssb.fVoucherDate vDate  ,isnull(ssb.fvoucherId,'') vouOid ,'SaleTransaction' actionCode ,room.fname roomCode ")
		 .append(" ,sub.fsalesDesc staffName,sub.fsaleGroupDesc staffG ,case ssb.ftransactionType when 3 then (ssb.fnewAmount+ssb.fFitmentTotalPrice+ssb.fAttachedAmountBP+ssb.fsideAmount) else (sub.FsaleRoomAmount+sub.FATTACHEDAMOUNT+sub.FFITMENTTOTALPRICE+sub.fsideAgreementAmount) end money ")
		 .append(" from tSaleTransaction ssb  left join tSubscribev sub on ssb.fsaleVoucherOid=sub.foid ")
		 .append(" left join troom room on sub.froom=room.foid")
		 .append(" where 1=1 ").append(where1).toString();
		 
		// The outer select numbers the rows as "ind", newest voucher date first.
		sql = new StringBuilder(" select ROW_NUMBER() over(order by vDate desc) ind,* from (").append(sql).append(") dd ").toString();
		// Parameters follow the order of the union: where2 is used twice, then where1 four times.
		// With a room oid that is six copies of it.
		List params = new ArrayList();
		params.addAll(whereParams2);
		params.addAll(whereParams2);
		params.addAll(whereParams1);
		params.addAll(whereParams1);
		params.addAll(whereParams1);
		params.addAll(whereParams1);
		try {
			// With no parameters, null is passed. A BfpException is printed and null is returned
			// instead of rows.
			List rs = this.getBfpDao().findBySQLMap(sql, params.isEmpty() ? null : params.toArray());
			if(rs!=null && !rs.isEmpty()){
				 for (int i = 0; i < rs.size(); i++) {
						Map maps = (Map) rs.get(i);
						String vType = (String) maps.get("vType");
						String status =  ""+maps.get("status");
						// Each status code is replaced by its StatusCon name, and actionCode is
						// copied to "activitycode".
						maps.put("status", StatusCon.getName(Short.valueOf(status)));
						maps.put("activitycode", maps.get("actionCode"));
				 }
			}
			return rs;
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return null;
	}

}
