/*
 * Runs the room-mortgage voucher screen on top of the PHdVoucherMain voucher base, mostly by
 * overriding its hooks. create pre-fills a new voucher from room oids passed as request
 * parameters. create, changeRoom and save each widen the voucher's room set with every attaching
 * room listed for a selected room. setQeruySchemeParam builds the HQL filter for the room picker.
 * The check and toXkb methods guard modify, remove, revoke and mortgage actions by throwing
 * BfpException, and otherwise report "true" through returnValue. The toXkb methods serve the toXkb
 * action that getCurrentMActionList adds to the action list.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.RoomMortgageVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomLineVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;

public class RoomMortgageMain extends PHdVoucherMain implements IRoomMortgageMain {
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		// showInformation gets its own result code so it maps to its own view. Every other code
		// falls through to the base class.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}

		return super.getExecActionResult(action);
	}

	protected List getCurrentMActionList(MUI mui, String property) {
		List list = super.getCurrentMActionList(mui, property);

		// Only when no MUI is given, a toXkb action with permission set is inserted at index 0 so
		// it appears first. A null base list is replaced by an empty one before the insert.
		if (mui == null) {
			list = (list == null) ? new ArrayList() : list;
			MActivityAction action = new MActivityAction();
			MAction mAction = new MAction();
			mAction.setCode("toXkb");
			mAction.setName("销控图模式");
			action.setMAction(mAction);
			action.setPermission(true);
			list.add(0, action);
		}
		return list;
	}

	public void getJqGridData() throws BfpException {
		super.getJqGridData();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}

	public void create() throws BfpException {
		super.create();
		RoomMortgageVO vo = (RoomMortgageVO) getValueObject();
		// Handler and mortgage man both default to the current user's staff, and both dates
		// default to today.
		vo.setGestor(getUser().getStaff());// 经办人
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setMortgageDate(new Date(System.currentTimeMillis()));
		vo.setMortgageMan(getUser().getStaff());// 抵押人

		// roomOids takes priority and room is the fallback. If both are empty, the voucher keeps
		// only the defaults above.
		String roomOid = getParameter("roomOids");
		if (StringUtils.isEmpty(roomOid)) {
			roomOid = getParameter("room");
		}
		if (StringUtils.isNotEmpty(roomOid)) {
			String oids = "";
			String[] oidArray = roomOid.split(",");

			// Builds a quoted IN list with single quotes doubled. For example, the parameter a,b
			// becomes 'a','b', after the trailing comma is cut on the next step.
			for (int i = 0; i < oidArray.length; i++) {
				oids = oids + "'" + oidArray[i].replace("'", "''") + "',";

			}
			oids = oids.substring(0, oids.length() - 1);
			String hql = " from RoomVO RoomVO where RoomVO.oid in (" + oids + ")";
			List list = findByHQL(hql);
			// A HashSet is used so that a room that is selected directly and also attached to
			// another selected room is kept once.
			Set<RoomVO> rooms = new HashSet<RoomVO>();
			if (list != null && !list.isEmpty()) {
				for (Iterator it = list.iterator(); it.hasNext();) {
					RoomVO room = (RoomVO) it.next();
					rooms.add(room);
					// Attaching rooms are looked up per selected room through
					// AttachingRoomLineVO.parent. Lines whose attaching room is null are skipped.
					hql = " from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid ='"
							+ room.getOid() + "'";
					List list_ = findByHQL(hql);

					if (list_ != null && !list_.isEmpty()) {
						int index = 1;

						for (Iterator it_ = list_.iterator(); it_.hasNext();) {
							AttachingRoomLineVO l = (AttachingRoomLineVO) it_.next();
							if (l != null && l.getAttachingRoom() != null) {
								rooms.add(l.getAttachingRoom());
							}
						}
					}
					// Company and project are overwritten on each iteration, so the values of the
					// last room returned by the query stay on the voucher.
					vo.setCompany(room.getCompany());
					vo.setProject(room.getProject());
				}

			}

			vo.setRoom(rooms);
			setCompany(vo.getCompany());
			enrollCompany(vo.getCompany());
			// The project drop-down list is cleared and refilled with only the voucher's project,
			// as a Node of oid and display text. It stays empty if no project was found.
			List projects = (List) findValue("model.project");
			projects.clear();
			if (vo.getProject() != null) {
				projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
			}
			// The company, project and room-name fields are each registered with the same status
			// flags as the room-derived values.
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			enrollComponentStatus("model.oprValueObject.room.name", true, true);
		}

	}

	public void changeRoom() throws BfpException {
		// Expands the chosen rooms with their attaching rooms and returns the names of all kept
		// rooms in res. For example, room A with attaching room B, plus a direct pick of B, gives
		// "A,B," with a trailing comma.
		this.setUiEvent(true);
		String res = "";
		RoomMortgageVO vo = (RoomMortgageVO) this.getValueObject();
		if (vo != null && vo.getRoom() != null && !vo.getRoom().isEmpty()) {
			Set<RoomVO> rooms = new HashSet<RoomVO>();

			for (Iterator it = vo.getRoom().iterator(); it.hasNext();) {
				RoomVO room = (RoomVO) it.next();

				// HashSet.add returns false for a room already present, so each name is appended
				// only once.
				if (rooms.add(room)) {
					res = res + room.getName() + ",";
				}
				String hql = " from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid ='"
						+ String.valueOf(room.getOid()).replace("'", "''") + "'";
				List list_ = findByHQL(hql);

				if (list_ != null && !list_.isEmpty()) {
					int index = 1;

					for (Iterator it_ = list_.iterator(); it_.hasNext();) {
						AttachingRoomLineVO l = (AttachingRoomLineVO) it_.next();
						if (l != null && l.getAttachingRoom() != null) {
							if (rooms.add(l.getAttachingRoom())) {
								res = res + l.getAttachingRoom().getName() + ",";
							}
						}
					}
				}
			}
			vo.setRoom(rooms);

		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", res);
	}

	public void initial() throws BfpException {
		super.initial();
	}

	// 更换公司
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	// 更换项目后重置单据，仅保留所选项目
	public void changeProject() throws BfpException {
		// 获得相关VO
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		// 清除明细对象
		RoomMortgageVO vo = (RoomMortgageVO) createNewValueObject();
		// createNewValueObject gives a blank voucher, so the rooms and all other fields are
		// dropped. The project is copied over only when one was selected.
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", project, new Class[] { IProjectVO.class });
		}
		// 刷新界面
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
	}

	// 设置房间选择的查询条件
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		RoomMortgageVO vo = (RoomMortgageVO) getValueObject();

		String component = this.getParameter("component");
		// The custom filter applies only to the room component; other components use the base
		// query scheme.
		if (StringUtils.isNotEmpty(component) && component.equals("room")) {

			if (vo.getProject() == null) {
				throw new BfpException("请选择项目!");
			}
			if (vo.getCompany() == null) {
				throw new BfpException("请选择公司!");
			}
			// 只能选择未抵押的房间

			String hql_room = "";
			// Rooms on unrevoked vouchers in status 2 or 3 count as mortgaged and are left out of
			// the room picker.
			String sql =
					" select froomOid from TRoomMortgageRoom where fRoomMortgageOid in (select foid from tRoomMortgage where fstatus in (2,3) and funGestor is null) ";
			// Each result row is a List, and its first column is the room oid.
			List list = findBySQL(sql);

			if (list != null && !list.isEmpty()) {
				String oids = "";
				for (Iterator it = list.iterator(); it.hasNext();) {
					List obj = (List) it.next();
					oids = oids + "'" + obj.get(0) + "',";
				}
				// The exclusion clause is added only when at least one mortgaged room was found,
				// which avoids an empty NOT IN list.
				if (StringUtils.isNotEmpty(oids)) {
					hql_room = " and RoomVO.oid not in (" + oids.substring(0, oids.length() - 1) + ")";
				}
			}
			// 只能选择未预售的房间
			String hql_roomStatus = " and RoomVO.roomStatus = 2";
			String hql_p = " and RoomVO.building.project='" + String.valueOf(vo.getProject().getOid()).replace("'", "''") + "'";
			// 排除已认购、已签约或已换房的房间
			String hql_bu = " and RoomVO.oid not in (select SubscribeVVO.room.oid from SubscribeVVO  SubscribeVVO where SubscribeVVO.status = 2"
					+ ") and RoomVO.oid not in (select SaleContractVO.room.oid from SaleContractVO SaleContractVO where SaleContractVO.status = 2"
					+ ")  and RoomVO.oid not in (select SaleTransactionVO.newRoom.oid from SaleTransactionVO SaleTransactionVO  where SaleTransactionVO.status = "
					+ "2 and SaleTransactionVO.transactionType=2) ";
			// Each fragment starts with " and", so the framework can append the whole string to
			// the picker's where clause under the key promptParamCustomWhere.
			this.getBfpActivityContext().put("promptParamCustomWhere", hql_p + hql_roomStatus + hql_bu + hql_room);
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

	public void modify() throws BfpException {
		super.modify();
	}

	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		RoomMortgageVO vo = (RoomMortgageVO) bfpValueObject;
		// The customer is always taken from the sale opportunity when one is set, which overrides
		// any customer entered directly.
		if (vo != null && vo.getSaleOpporunity() != null) {
			vo.setCustomer(vo.getSaleOpporunity().getCustomer());
		}
		return super.tempSave(bfpValueObject);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		RoomMortgageVO vo = (RoomMortgageVO) bfpValueObject;

		// A voucher that already has an oid must still exist in tRoomMortgage. If its row is gone,
		// saving is refused instead of being written back.
		if (vo != null && StringUtils.isNotEmpty(vo.getOid())) {
			String sql = " select foid from tRoomMortgage where foid='" + vo.getOid().replace("'", "''") + "' ";
			List list = findBySQL(sql);
			if (list == null || list.isEmpty()) {
				throw new BfpException("本单据已经被删除，请核实！");
			}
		}
		// Attaching rooms are added again before the save, so the stored set includes them even if
		// they were removed on screen.
		if (vo != null && vo.getRoom() != null && !vo.getRoom().isEmpty()) {
			Set<RoomVO> rooms = new HashSet<RoomVO>();

			for (Iterator it = vo.getRoom().iterator(); it.hasNext();) {
				RoomVO room = (RoomVO) it.next();

				rooms.add(room);
				String hql = " from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid ='"
						+ String.valueOf(room.getOid()).replace("'", "''") + "'";
				List list_ = findByHQL(hql);

				if (list_ != null && !list_.isEmpty()) {
					int index = 1;

					for (Iterator it_ = list_.iterator(); it_.hasNext();) {
						AttachingRoomLineVO l = (AttachingRoomLineVO) it_.next();
						if (l != null && l.getAttachingRoom() != null) {
							rooms.add(l.getAttachingRoom());
						}
					}
				}
			}
			vo.setRoom(rooms);

		}

		return super.save(bfpValueObject);
	}

	public void showInformation() throws BfpException {
		super.showInformation();
		RoomMortgageVO vo = (RoomMortgageVO) this.getValueObject();
		String roomNames = "";
		if (vo != null && vo.getRoom() != null && !vo.getRoom().isEmpty()) {
			// Room names are joined by CollectionUtils.toString over the name property. With no
			// rooms, the UI receives an empty string.
			roomNames = CollectionUtils.toString(vo.getRoom(), "name");
		}
		this.addInitData("roomNames", roomNames);
	}

	public void checkModify() throws BfpException {
		this.setUiEvent(true);
		RoomMortgageVO vo = (RoomMortgageVO) this.getCurrentValueObject();
		// Editing is blocked only when the status is 3 and a revoking handler (unGestor) is set.
		// Every other voucher passes.
		if (vo != null && vo.getStatus() == 3) {
			if (vo.getUnGestor() != null) {
				throw new BfpException("该抵押单已经撤销，不允许修改，请核实！");
			}
		}
		this.addInitData("returnValue", "true");
	}

	public void canRemove() throws BfpException {
		this.setUiEvent(true);
		List<RoomMortgageVO> voList = getCurrentValueObjects();
		if (voList != null) {
			// Applies the same rule to every selected voucher. The first match throws, so the
			// whole removal is refused.
			for (RoomMortgageVO vo : voList) {
				if (vo != null && vo.getStatus() == 3) {
					if (vo.getUnGestor() != null) {
						throw new BfpException("该抵押单已经撤销，不允许删除，请核实！");
					}
				}
			}
		}
		this.addInitData("returnValue", "true");
	}

	public void checkUnRoomMortgage() throws BfpException {
		this.setUiEvent(true);
		RoomMortgageVO vo = (RoomMortgageVO) this.getCurrentValueObject();
		if (vo != null) {
			// Only status-3 vouchers may be revoked. The error message shows the status name taken
			// from StatusCon.
			if (vo.getStatus() != 3) {
				String statusName = StatusCon.getName(vo.getStatus());
				throw new BfpException("该抵押单的状态=" + statusName + "，不可以撤销，请核实！");
			}
			// Room and building checks run only when rooms are present. A voucher with an empty
			// room set passes after the status check.
			if (vo.getRoom() != null && !vo.getRoom().isEmpty()) {
				Set<RoomVO> rooms = vo.getRoom();
				for (RoomVO room : rooms) {
					// Every room must have room status 2. Otherwise, its status name from
					// RoomStatusCon is reported.
					if (room.getRoomStatus() != 2) {
						String roomstatusName = RoomStatusCon.getName(room.getRoomStatus());
						throw new BfpException("该抵押单对应房屋的销售状态=" + roomstatusName + "，不可以撤销，请核实！");
					}

					if (vo.getUnGestor() != null) {
						throw new BfpException("该抵押单对应房屋已经撤销抵押，请核实！");
					}
					if (room != null && room.getBuilding() != null) {
						BuildingVO bulid = room.getBuilding();
						// A building for which SaleManagementUtils.checkBuilding returns true
						// blocks revocation.
						if (SaleManagementUtils.checkBuilding(bulid)) {
							throw new BfpException("(" + bulid.getName() + ")正在进行集中选房，不可以进行撤销抵押操作！");
						}
					}
				}
			}
		}

		this.addInitData("returnValue", "true");
	}

	public void unRoomMortgage() throws BfpException {
		// Makes no data change and only answers "true". The checks are done separately in
		// checkUnRoomMortgage.
		this.setUiEvent(true);
		this.addInitData("returnValue", "true");
	}

	public void toXkbCheckRoomMortgage() throws BfpException {
		this.setUiEvent(true);
		// A missing roomOids parameter is treated as empty, and then no check runs.
		String roomOid = this.getParameter("roomOids") == null ? "" : this.getParameter("roomOids");
		if (StringUtils.isNotEmpty(roomOid)) {
			String oids = "";
			String[] oidArray = roomOid.split(",");

			for (int i = 0; i < oidArray.length; i++) {
				oids = oids + "'" + oidArray[i].replace("'", "''") + "',";

			}
			oids = oids.substring(0, oids.length() - 1);

			String sql =
					" select foid from tRoomMortgage where fstatus in (2,3) and funGestor is null and  foid in (select fRoomMortgageOid from TRoomMortgageRoom where froomOid in ("
							+ oids + ")) ";
			// An active mortgage on any of these rooms blocks mortgaging them again.
			List list = findBySQL(sql);
			// Any active voucher holding any of the given rooms rejects the whole selection.
			if (list != null && !list.isEmpty()) {
				throw new BfpException("所选房间已经抵押，不可以重复抵押，请核实！");
			}

			String hql = " from RoomVO RoomVO where RoomVO.oid in (" + oids + ")";
			list = findByHQL(hql);
			if (list != null && !list.isEmpty()) {
				for (Iterator it = list.iterator(); it.hasNext();) {
					RoomVO room = (RoomVO) it.next();
					if (room != null) {
						boolean flag = false;
						if (room.getRoomStatus() != 2) {
							flag = true;
						}
						// 不是未售的不能抵押
						if (flag || SaleManagementUtils.checkRoomLock(room)) {
							throw new BfpException("(" + room.getName() + ")的状态不是未售，不可以进行抵押操作！");
						}

						// 不能选择正在集中选房的楼栋的房间
						if (SaleManagementUtils.checkBuilding(room.getBuilding())) {
							throw new BfpException("(" + room.getBuilding().getName() + ")正在进行集中选房，不可以进行抵押操作！");
						}
					}

				}

			}
		}

		this.addInitData("returnValue", "true");
	}

	public void toXkbunRoomMortgage() throws BfpException {
		this.setUiEvent(true);
		String roomOid = this.getParameter("roomOids") == null ? "" : this.getParameter("roomOids");
		if (StringUtils.isNotEmpty(roomOid)) {
			String oids = "";
			String[] oidArray = roomOid.split(",");

			for (int i = 0; i < oidArray.length; i++) {
				// Rooms are loaded one by one by primary key. An oid that finds no room is skipped
				// without error.
				RoomVO vo = (RoomVO) this.findByPrimaryKey("RoomVO", oidArray[i]);
				if (vo != null) {
					if (vo.getRoomStatus() != 2) {
						String roomstatusName = RoomStatusCon.getName(vo.getRoomStatus());
						throw new BfpException("[" + vo.getCode() + "]该房屋的销售状态=" + roomstatusName + "，不可以撤销，请核实！");
					}
					if (vo.getBuilding() != null) {
						BuildingVO bulid = vo.getBuilding();
						if (SaleManagementUtils.checkBuilding(bulid)) {
							throw new BfpException("(" + bulid.getName() + ")正在进行集中选房，不可以进行撤销抵押操作！");
						}
					}
				}
			}
		}

		this.addInitData("returnValue", "true");
	}

	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	public Map<String, String[]> getExcelExceptMap() {
		// Field names listed under the RoomMortgage key for the framework's except map.
		String[] include =
				{ "voucherID", "handler", "roomMortgageLine", "saleOpporunity", "roomStr", "customer", "unGestor", "unVoucherDate" };
		Map map = new HashMap();
		map.put("RoomMortgage", include);
		return map;
	}

	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		// Field names listed under the RoomMortgage key for the framework's include map.
		String[] include =
				{ "company", "project", "room", "customerStr", "mortgageMoney", "mortgageMan", "mortgageDate", "gestor", "voucherDate", "remark" };
		Map map = new HashMap();
		map.put("RoomMortgage", include);
		return map;
	}

	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	public void exportTemplateFile() throws BfpException {
		// For grid=true, the fixed template name RoomMortgageImportTemplate.xlsx is returned as
		// exportFilePath instead of the base export.
		if ("true".equals(getParameter("grid"))) {
			addInitData("exportFilePath", "RoomMortgageImportTemplate.xlsx");
		} else {
			super.exportTemplateFile();
		}
	}

	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
}
