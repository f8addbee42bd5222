/*
 * Drives the material receipt voucher screen. New vouchers are StuffDeviceCheckVO records flagged
 * as book entries and pre-filled with the current user's staff and department. Their detail rows
 * live in the stuffDeviceCheckDetail collection. Two UI events look up SupplyVO records by oid
 * through the findByHQL control service: setlineUntil returns one supply's measure unit as text,
 * and createRegistLine appends detail rows for several supplies to the voucher being edited. Excel
 * import and export cover only the header columns in getExcelIncludeMap, and the
 * importPlanByExcelFile action bypasses the inherited action handling.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
 * 材料收取单(导入导出数据控制)
 */
public class MaterAccePtanceBookMain extends PVoucherWithAttachmentMain
		implements IMaterAccePtanceBookMain {

	public String getDetailProperty() {
		return "stuffDeviceCheckDetail";
	}

	/**
	 * Uses the same collection as getDetailProperty, so viewing and editing work on one set of
	 * detail rows.
	 */
	@Override
	public String getEditDetailProperty() {
		return "stuffDeviceCheckDetail";
	}

	public Map<String, String[]> getExcelIncludeMap() {

		String[] include = { "project", "voucherID", "name", "usePart",
				"arriveDate", "checkPerson", "checkDepartment", "outDate",
				"supplyUnit", "contractor", "checkResult", "supervision",
				"recheck", "firstCheck", "participant", "deliveryPlace",
				"remark" };
		// Keyed by the class code StuffDeviceCheck; only the listed header properties take part in
		// Excel import and export.
		Map map = new HashMap();
		map.put("StuffDeviceCheck", include);
		return map;
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		StuffDeviceCheckVO vo = (StuffDeviceCheckVO) super
				.createNewValueObject();
		// Marks the voucher as a book entry and fills the checker from the logged-in user, so a
		// fresh form already names who checks and in which department.
		vo.setBookLogo(true);
		vo.setCheckPerson(this.getUser().getStaff());
		vo.setCheckDepartment(this.getUser().getStaff().getDepartment());
		return vo;
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Both UI-only actions return their own code as the result name instead of the inherited
		// result.
		if ("showInformation".equals(action.getCode())) {

			return "showInformation";

		} else if ("importPlanByExcelFile".equals(action.getCode())) {

			return "importPlanByExcelFile";
		}

		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// The import action is skipped here, so the inherited handler never runs for it; every
		// other action goes to the superclass.
		if (!action.getCode().equals("importPlanByExcelFile")) {
			super.execAction(action);
		}
	}

	/**
	 * Excel 导入动作入口，不做任何处理
	 */
	public void importPlanByExcelFile() {
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}

	/**
	 * 单位左侧弹出框事件
	 * */
	public void setlineUntil() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("untilOid");
		// Nothing is returned when no untilOid is given, so the caller gets no returnValue.
		if (oid != null && !"".equals(oid)) {
			// Doubling single quotes keeps the oid inside the quoted HQL literal.
			String hql = new StringBuilder(
					" from SupplyVO supply where supply.oid='").append(oid.replace("'", "''"))
					.append("' ").toString();
			List coms = (List) this.InvokeCtrlService("findByHQL", hql,
					String.class);
			if (coms != null && !coms.isEmpty()) {
				SupplyVO supply = (SupplyVO) coms.get(0);
				MeasureUnitVO unit = supply.getMeasureUnits();
				if (unit != null) {
					// Joins the unit as "name,code,oid", e.g. name kg, code KG, oid u1 gives
					// "kg,KG,u1". String.valueOf turns a null name into the text null.
					String returnValue = new StringBuilder(String.valueOf(unit.getName()))
							.append(",").append(unit.getCode()).append(",")
							.append(unit.getOid()).toString();
					this.addInitData("returnValue", returnValue);
				}
			}
		}

	}

	/**
	 * 根据物料名称，创建收料明细行
	 * */
	public void createRegistLine() throws BfpException {
		this.setUiEvent(true);
		String detailOid = this.getParameter("detailOid");
		String oids = "";
		StuffDeviceCheckVO vo = (StuffDeviceCheckVO) this.getValueObject();
		// detailOid is a comma list. Empty pieces are skipped, so "a,,b" builds 'a','b', after the
		// trailing comma is cut below.
		String[] datas = detailOid.split(",");
		for (int i = 0; i < datas.length; i++) {
			String detail = datas[i];
			if (detail != null && !"".equals(detail)) {
				oids = new StringBuilder(oids).append("'").append(detail.replace("'", "''"))
						.append("',").toString();
			}
		}
		if (oids != null && !"".equals(oids)) {
			oids = oids.substring(0, oids.length() - 1);
		}

		String hql = new StringBuilder(
				" from SupplyVO su where su.oid in (").append(oids).append(")")
				.toString();
		// When every piece was empty the query is not run and coms stays null, so no rows are
		// added.
		List<SupplyVO> coms = "".equals(oids) ? null : (List<SupplyVO>) this.InvokeCtrlService(
				"findByHQL", hql, String.class);
		int index = 1;
		Collection<StuffDeviceCheckDetailVO> lines = vo
				.getStuffDeviceCheckDetail();
		// With no existing rows, numbering starts at 1 and runs 1, 2, 3 for three supplies, and
		// the new set is attached to the voucher.
		if (lines == null || lines.isEmpty()) {
			// 所有行都追加
			lines = new HashSet<StuffDeviceCheckDetailVO>();
			if (coms != null) {
				for (SupplyVO su : coms) {
					StuffDeviceCheckDetailVO stuffDeviceCheckDetail = (StuffDeviceCheckDetailVO) this
							.createNewDetailValueObject(this
									.getMClass(new StuffDeviceCheckDetailVO()
											.getMClassCode()));
					stuffDeviceCheckDetail.setOid(ObjectIdGenerator
							.generateId(ServiceContext._singleton()
									.getConnection(getLoginNo())));
					stuffDeviceCheckDetail.setIndex(index++);
					stuffDeviceCheckDetail.setSupplyName(su);
					// Status 1 is set on every newly created row in both branches.
					stuffDeviceCheckDetail.setOprStatus((short) 1);
					stuffDeviceCheckDetail.setUnit(su.getMeasureUnits());
					stuffDeviceCheckDetail.setStandard(su.getSpecification());
					stuffDeviceCheckDetail.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					lines.add(stuffDeviceCheckDetail);
				}
				vo.setStuffDeviceCheckDetail(lines);
			}
		} else {
			// 部分行进行追加
			Set ls = new HashSet();
			for (StuffDeviceCheckDetailVO line : lines) {
				// Rows with status 3 are left out of the count and of the duplicate check.
				if (line.getOprStatus() == 3) {
					continue;
				}
				ls.add(line);
			}
			// 删除后追加的下标需要求出现有vo明细行的个数
			index = ls.size();
			if (coms != null) {
				for (SupplyVO su : coms) {
					// 已存在相同材料的明细行则不再追加
					if (CollectionUtils.fetchFirst(ls, new StringBuilder("'")
							.append(su.getOid()).append("'.equals(product.oid)")
							.toString()) == null) {
						StuffDeviceCheckDetailVO stuffDeviceCheckDetail = (StuffDeviceCheckDetailVO) this
								.createNewDetailValueObject(this
										.getMClass(new StuffDeviceCheckDetailVO()
												.getMClassCode()));
						stuffDeviceCheckDetail.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton()
										.getConnection(getLoginNo())));
						index++;
						stuffDeviceCheckDetail.setIndex(index);
						stuffDeviceCheckDetail.setSupplyName(su);
						stuffDeviceCheckDetail.setStandard(su
								.getSpecification());
						stuffDeviceCheckDetail.setOprStatus((short) 1);
						stuffDeviceCheckDetail.setUnit(su.getMeasureUnits());
						stuffDeviceCheckDetail.setCreateTime(new Timestamp(
								System.currentTimeMillis()));
						// Adds to the collection returned by the voucher's getter instead of
						// calling a setter.
						lines.add(stuffDeviceCheckDetail);
					}
				}
			}
		}
		// Signals the client that the rows were processed, even when no supply was added.
		this.addInitData("returnValue", true);

	}
}
