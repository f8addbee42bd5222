/*
 * Drives the reform voucher screens and their detail lines on top of the base
 * voucher-with-attachments controller. execAction and getExecActionResult intercept the
 * reformVoucherRoomLine property. Saving it rebuilds every room line from posted customer and room
 * oid arrays. Every other action or property falls back to the superclass. changeRoom, submitHead
 * and setQeruySchemeParam answer UI events by putting a value under returnValue in the init data.
 * Each service lookup goes through invokeService, which pairs every argument with its type before
 * calling the controller service.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.service.vo.ReformVoucherRoomLineVO;
import org.evlaren.crm.service.vo.ReformVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.service.vo.CustomerRoomVO;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class A_ReformVoucherMain extends PVoucherWithAttachmentMain implements
		IA_ReformVoucherMain {
	public void toComplain() throws BfpException {

	}

	/**
	 * Comma-separated names of the detail collections; reformVoucherRoomLine is not among them and
	 * is served by the custom branches below.
	 */
	public String getDetailProperty() {
		return "reformVoucherFileLine,reformVoucherProcessLine,"
				+ "reformVoucherReviewLine,reformVoucherDepositLine,reformVoucherReparationsLine";
	}

	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		// Only a save of the room-line detail is diverted to saveDetailRoomMnt; every other action
		// or property goes to the superclass.
		if (code.equals("saveDetail")) {
			String property = getParameter("property");
			if (property != null && property.equals("reformVoucherRoomLine")) {
				this.saveDetailRoomMnt();
			} else
				super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		// Picks the view name from action code and detail property; e.g. initialDetail with
		// property reformVoucherFileLine yields "mntDetailInitialreformVoucherFileLine", while
		// attachments maps to the plain "mntDetailInitial".
		if (code.equals("initialDetail")) {
			String property = getParameter("property");
			if (property.equals("reformVoucherRoomLine")) {
				return "mntInput";
			} else if (this.getParameter("property") != null
					&& property.equals("attachments")) {
				return "mntDetailInitial";
			} else
				return "mntDetailInitial" + property;
		} else if (code.equals("createDetail")) {
			String property = getParameter("property");
			if (property.equals("reformVoucherRoomLine")) {
				// Puts the current room lines on the request before the "detailRoomLine" view
				// renders them.
				this.initDetailRoomLines();
				return "detailRoomLine";
			}
			return "mntDetailInput" + property;
		} else if (code.equals("modifyDetail")) {
			return "mntDetailInput" + getParameter("property");
		} else if (code.equals("removeDetail")) {
			String property = getParameter("property");
			if (this.getParameter("property") != null
					&& this.getParameter("property").equals("attachments")) {
				return "mntDetailInitial";
			}
			return "mntDetailInitial" + property;
		} else if (code.equals("saveDetailRoomMnt")) {
			return "none";
		} else if (code.equals("saveDetail")) {
			// Matches execAction: a room-line save, already done by saveDetailRoomMnt, leads to
			// "temp" instead of the superclass result.
			if (this.getParameter("property")
					.equals("reformVoucherRoomLine")) {
				return "temp";
			} else
				return super.getExecActionResult(action);
		} else if (code.equals("toComplain")) {
			return "mainSuccess";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Flags the request as a UI event and answers with an empty string as returnValue.
	 */
	public void submitHead() {
		setUiEvent(true);
		this.addInitData("returnValue", new String());

	}

	private void initDetailRoomLines() {
		ReformVoucherVO rv = (ReformVoucherVO) this.getValueObject();
		Collection data = rv.getReformVoucherRoomLine();
		this.getRequest().setAttribute("detailRoomLines", data);
	}

	/**
	 * Looks up the customers tied to the room of the current detail line and returns them packed
	 * into one string.
	 */
	public void changeRoom() throws BfpException {
		this.setUiEvent(true);

		StringBuffer result = new StringBuffer();

		ReformVoucherRoomLineVO roomLine = (ReformVoucherRoomLineVO) this
				.getDetailValueObject();
		RoomVO room = roomLine.getRoom();
		if (room != null) {

			Collection data = (Collection) this.invokeService(
					"findCustomerRoomByRoom", new Object[] { room },
					new Class[] { RoomVO.class });
			if (data != null && data.size() > 0) {
				Iterator it = data.iterator();
				while (it.hasNext()) {
					CustomerRoomVO cr = (CustomerRoomVO) it.next();
					CustomerVO c = cr.getCustomer();
					String oid = c.getOid();
					String name = c.getName();
					String tel = c.getLinkTel();
					// Each customer becomes oid%name%tel followed by ^; e.g. two customers give
					// "c1%nameA%tel1^c2%nameB%tel2^".
					result.append(oid).append("%").append(name).append("%")
							.append(tel).append("^");
				}
			}

		}
		// The trailing ^ is cut off, giving "c1%nameA%tel1^c2%nameB%tel2"; with no room or no
		// customers nothing was appended and returnValue is null.
		int lastIndex = result.lastIndexOf("^");
		if (lastIndex == -1) {
			this.addInitData("returnValue", null);
		} else
			this.addInitData("returnValue", result.substring(0, lastIndex));
	}

	/**
	 * Replaces the voucher's room lines with the set posted in customerOidParam and roomOidParam.
	 */
	public void saveDetailRoomMnt() throws BfpException {
		ReformVoucherVO vo = (ReformVoucherVO) this.getValueObject();
		String[] customers = (String[]) this
				.getParameterValue("customerOidParam");
		String[] rooms = (String[]) this.getParameterValue("roomOidParam");
		// Clearing before the checks means a missing or empty array leaves the voucher with no
		// room lines at all.
		vo.removeAllLine("reformVoucherRoomLine");
		if (customers == null || customers.length <= 0 || rooms == null
				|| rooms.length <= 0)
			return;
		String contrObjs = "findByPrimaryKey";
		String cCode = new CustomerVO().getMClassValueObjectCode();
		String rCode = new RoomVO().getMClassValueObjectCode();

		// Customer and room oids are paired by index, so rooms must hold at least as many entries
		// as customers; each oid is loaded through findByPrimaryKey with its class value object
		// code.
		for (int i = 0; i < customers.length; i++) {
			ReformVoucherRoomLineVO line = this.createReformVoucherRoomLine();
			line.setParent(vo);
			CustomerVO cus = (CustomerVO) invokeService(contrObjs, new Object[] { cCode, customers[i] }, new Class[] {
					String.class, String.class });
			RoomVO room = (RoomVO) invokeService(contrObjs, new Object[] { rCode, rooms[i] }, new Class[] {
					String.class, String.class });
			line.setCustomer(cus);
			line.setRoom(room);
			vo.addLine("reformVoucherRoomLine", line);
		}
	}

	/**
	 * Passes the voucher's project as a prompt parameter only when the component is "room";
	 * returnValue is "true" in every case.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		String[] names = { "project" };
		Object[] values = { ((ReformVoucherVO) this.getValueObject())
				.getProject() };
		if (component != null && component.equals("room")) {
			this.fillSchemaParam(names, values);
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * Pairs names with values by index into a map stored under promptParam in the activity
	 * context.
	 */
	private void fillSchemaParam(String[] paramName, Object[] paramValue) {
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < paramName.length; i++) {
			params.put(paramName[i], paramValue[i]);
		}
		this.getBfpActivityContext().put("promptParam", params);
	}

	/**
	 * Wraps each argument with its declared type in a ParamList and calls the named controller
	 * service; with no arguments no call is made and null is returned.
	 */
	private Object invokeService(String serviceName, Object[] paramObj,
			Class[] paramClass) throws BfpException {
		ParamList params = new ParamList();
		if (paramObj == null || paramObj.length == 0) {
			return null;
		}
		int l = paramObj.length;
		for (int i = 0; i < l; i++) {
			ServiceParam sp = new ServiceParam();
			sp.setParam(paramObj[i]);
			sp.setParamType(paramClass[i]);
			params.add(sp);
		}
		Object data = this.InvokeCtrlService(serviceName, params);
		return data;

	}
	
	/**
	 * Builds a room line with the detail metadata class, framework initial values, a freshly
	 * generated oid and operation status 1.
	 */
	private ReformVoucherRoomLineVO createReformVoucherRoomLine() throws BfpException {
		ReformVoucherRoomLineVO detailValueObject = new ReformVoucherRoomLineVO();
		detailValueObject.setMClass(getDetailMClass());
		BfpValueObjectUtils.initialVO(detailValueObject,
				getServiceInvoker());
		detailValueObject.setOid(org.evlaren.common.util.StringUtils.gennerateCode());
		detailValueObject.setOprStatus((short) 1);
		return detailValueObject;
	}

}
