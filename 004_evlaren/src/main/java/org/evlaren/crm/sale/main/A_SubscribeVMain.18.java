package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

// Main controller of the subscription voucher.
public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {
	/**
	 * 选房
	 * 将选定的有意向的情况下的房间的数据先暂存到该单据的自定义字段中
	 * @throws BfpException
	 */
	@Override
	public void chooseRoom() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		if (vo != null) {
			String oids = this.getParameter("oids");
			if (!"".equals(oids) && oids != null) {
				ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(
						vo.getCompany().getOid(), null);
				List<RoomVO> list_room = (List<RoomVO>) findByHQL(" from RoomVO where oid in ('" + quoteOidList(oids) + "')");
				if (list_room != null && !list_room.isEmpty()) {
					for (RoomVO room : list_room) {
						if (room != null) {
							ProjectVO roomProject = room.getProject() != null ? (ProjectVO) room.getProject() : null;
							if (roomProject != null) {
								if (!roomProject.getOid().equals(vo.getProject() != null ? vo.getProject().getOid() : "")) {
									throw new BfpException("选择的房屋项目和当前单据的项目不一致，请核实！");
								}
							}
							if (vo.getSaleVoucherType() == 1 && room.getRoomStatus() != 2) {
								throw new BfpException("小订只能选择未售状态的房屋，请核实！");
							}
							if (vo.getSaleVoucherType() == 2
									&& (room.getRoomStatus() != 2 && room.getRoomStatus() != 5)) {
								throw new BfpException("认购只能选择未售、小订状态的房屋，请核实！");
							}

							if (!("921305201521795901").equals(vo.getSrcMActivityOid())
									&& vo.getSaleVoucherType() == 3 && !projectSale.isEnableDirectContract()
									&& room.getRoomStatus() != 6) {
								throw new BfpException("签约只能选择认购状态的房屋，请核实！");
							}
							if (vo.getSaleVoucherType() == 3
									&& projectSale.isEnableDirectContract()
									&& (room.getRoomStatus() != 6 && room.getRoomStatus() != 2 && room
											.getRoomStatus() != 5)) {
								throw new BfpException("签约只能选择未售、小订、认购状态的房屋，请核实！");
							}
						}
					}
				}
				vo.setAddInfo("chooseRoomId", oids);
				this.addInitData("oprValueObject", vo);
				this.enrollOprValueObject(vo);
				this.addInitData("returnValue", true);
			} else {
				this.addInitData("returnValue", false);
			}
		} else {
			this.addInitData("returnValue", false);
		}
	}

	/**
	 * 绑定选中的房屋信息
	 * @throws BfpException
	 */
	@Override
	public void bindRoomInfo() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		if (vo != null) {
			String oids = (String) vo.getAddInfo("chooseRoomId");
			if (!"".equals(oids) && oids != null) {
				List<RoomVO> list_room = (List<RoomVO>) findByHQL(" from RoomVO where oid in ('" + quoteOidList(oids) + "')");
				if (list_room != null && !list_room.isEmpty()) {
					for (RoomVO room : list_room) {
						if (room != null) {
							vo.setRoom(room);
							Map map = new HashMap();
							map.put("oid", room.getOid());
							map.put("name", room.getName());
							map.put("code", room.getCode());
							this.addInitData("returnValue", Jacksons.toJson(map));
						}
					}
				} else {
					this.addInitData("returnValue", false);
					return;
				}
				this.addInitData("oprValueObject", vo);
				this.enrollOprValueObject(vo);
			} else {
				this.addInitData("returnValue", false);
			}
		} else {
			this.addInitData("returnValue", false);
		}

	}

	private static String quoteOidList(String oids) {
		String[] parts = oids.split("','", -1);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append("','");
			}
			sb.append(parts[i].replace("\\", "\\\\").replace("'", "''"));
		}
		return sb.toString();
	}
}
