/*
 * Manages a subscription hand-over document whose lines each reference a signed subscription
 * contract, passed from an old sales consultant to a new one. The user chooses a project and old
 * consultant first; setQeruySchemeParam then narrows the contract picker, and chooseSaleContracts
 * turns the picked oids into lines. Changing the project or the old consultant invalidates
 * existing lines: those at oprStatus 1 are removed, all others set to oprStatus 3. Text put into
 * SQL or HQL has its single quotes doubled.
 */
package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.salemangement.commissionmanagement.vo.CommissionSubscribeVVO;
import org.evlaren.salemangement.commissionmanagement.vo.SubscribeHandOverLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.SubscribeHandOverVO;

/**
 * default implement of <code>ISubscribeHandOverMain</code>
 */
public class SubscribeHandOverMain extends PHdVoucherMain implements
		ISubscribeHandOverMain {

	public String getDetailProperty() {
		return "subscribeHandOverLine";
	}

	public String getEditDetailProperty() {
		return "subscribeHandOverLine";
	}

	/**
	 * ui execute a command
	 * 
	 * @param action
	 *            an action
	 * @return the action result
	 */
	public String getExecActionResult(MAction action) {
		// The showInformation action returns its own code as the result; every other action is
		// resolved by the base class.
		if ("showInformation".equals(action.getCode()))
			return "showInformation";
		else
			return super.getExecActionResult(action);
	}

	/**
	 * edit handle project change
	 * 
	 * @throws BfpException 
	 */
	public void changeProject() throws BfpException {
		// After the base project handling, both consultants are cleared and existing lines
		// invalidated, since they belong to the previous project.
		super.changeProject();
		SubscribeHandOverVO vo = (SubscribeHandOverVO) this.getValueObject();
		/* 根据项目重置原置业顾问,新置业顾问 */
		vo.setOldSale(null);
		vo.setNewSale(null);

		Collection<SubscribeHandOverLineVO> coll = vo.getSubscribeHandOverLine();
		if (coll != null && !coll.isEmpty()) {
			for (Iterator it = coll.iterator(); it.hasNext();) {
				SubscribeHandOverLineVO item = (SubscribeHandOverLineVO) it.next();
				// Removal goes through the iterator because the loop is still walking the
				// collection; lines not at oprStatus 1 stay but are marked 3.
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
		
	}

	/**
	 * create a value object
	 * 
	 * @return a value object
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {

		SubscribeHandOverVO vo = (SubscribeHandOverVO) super
				.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		vo.setCreator(this.getUser());
		vo.setDepartment(vo.getGestor() != null ? vo.getGestor()
				.getDepartment() : null);
		return vo;
	}

	/**
	 * initial data
	 * 
	 * @throws BfpException
	 */
	public void initialData() throws BfpException {
		super.initialData();

	}

	/**
	 * initial
	 * 
	 * @throws BfpException
	 */
	public void initial() throws BfpException {
		super.initial();

	}

	/**
	 * 查询界面选用 SubscribeVVO 按原置业顾问、数据状态过滤
	 * **/
	public void setQeruySchemeParam() throws BfpException {
		// Only the saleContract picker gets the custom filter, and it needs a project and old
		// consultant or a BfpException with a user message is thrown.
		this.setUiEvent(true);
		SubscribeHandOverVO vo = (SubscribeHandOverVO) this.getValueObject();
		String component = this.getParameter("component");
		if (component != null && component.equals("saleContract")) {
			if (vo.getProject() == null) {
				throw new BfpException("请先选择项目,请核实!");
			}
			if (vo.getOldSale() == null) {
				throw new BfpException("请先选择原置业顾问,请核实!");
			}
			String customWhere = "";
			// Prefix match on salesDesc plus status 3, e.g. a consultant named ABC gives salesDesc
			// like 'ABC%'.
			customWhere = customWhere + "  and SubscribeVVO.salesDesc like '"
					+ escapeLiteral(vo.getOldSale().getName()) + "%' and SubscribeVVO.status = 3 ";

			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		} else {
			super.setQeruySchemeParam();
		}

		this.addInitData("returnValue", "true");
	}

	/**
	 * 引入 签约合同
	 * **/
	public void chooseSaleContracts() throws BfpException {
		this.setUiEvent(true);
		// oids is a comma-separated list; result collects one HTML message for each contract whose
		// CommissionSubscribeVVO cannot be found.
		String saleContractOids = this.getParameter("oids");

		/** 存放提示错信息 **/
		String result = "";
		if (!StringUtils.isEmpty(saleContractOids)) {

			SubscribeHandOverVO vo = (SubscribeHandOverVO) this
					.getValueObject();
			Collection lines = vo.getSubscribeHandOverLine();
			if (lines == null) {
				lines = new HashSet();
				vo.setSubscribeHandOverLine(lines);
			}

			String[] oids = saleContractOids.split(",");
			String sql = null;
			for (String pOid : oids) {

				// Each oid is looked up in TSUBSCRIBEV joined to its room, restricted to status 3;
				// an oid with no such row is skipped without a message.
				sql = "select xsd.fOid contractOid,room.fname roomName,room.fcode roomCode,xsd.FSALESDESC as salesDesc,xsd.fsaleOpporunityDesc as saleOpporunityDesc"
						+ " from TSUBSCRIBEV xsd Inner JOIN TROOM room on room.foid=xsd.froom"
						+ " where xsd.foid='"
						+ pOid.replace("'", "''") + "' and xsd.fstatus=3";

				List lists = this.findBySQLMap(sql);
				if (lists != null && lists.size() > 0) {
					Map item = (Map) lists.get(0);
					String contractOid = (String) item.get("contractOid");

					CommissionSubscribeVVO htVO = null;

					List<CommissionSubscribeVVO> list_ht = findByHQL(" from CommissionSubscribeVVO where oid = '"
							+ escapeLiteral(contractOid) + "' ");
					// Only the first matching CommissionSubscribeVVO is used; the loop breaks
					// after it.
					if (list_ht != null && !list_ht.isEmpty()) {
						for (Iterator iterator = list_ht.iterator(); iterator
								.hasNext();) {
							CommissionSubscribeVVO ht = (CommissionSubscribeVVO) iterator
									.next();
							htVO = ht;
							break;
						}
						SubscribeHandOverLineVO line = (SubscribeHandOverLineVO) this
								.createNewDetailValueObject(this
										.getMClass("SubscribeHandOverLine"));
						line.setContractOid(htVO);
						lines.add(line);
					} else {
						// Example: oids "a,b" where b's VVO is missing yields a message naming b's
						// contract oid, and that message becomes returnValue instead of "true".
						result += "【" + contractOid
								+ "】的签约合同未找到,请核实!<br>";
					}
				}

			}
		}
		// returnValue is "true" only when no message was collected, including when no oids were
		// passed.
		if (StringUtils.isEmpty(result)) {
			result = "true";
		}
		this.addInitData("returnValue", result);
	}

	/**
	 * Null passes through unchanged and appears as the text null once concatenated.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Applies the same line invalidation as changeProject, without clearing either consultant,
	 * then reports true.
	 */
	public void oldSaleChange() throws BfpException {
		this.setUiEvent(true);
		SubscribeHandOverVO vo = (SubscribeHandOverVO) this.getValueObject();
		Collection<SubscribeHandOverLineVO> coll = vo.getSubscribeHandOverLine();
		if (coll != null && !coll.isEmpty()) {
			for (Iterator it = coll.iterator(); it.hasNext();) {
				SubscribeHandOverLineVO item = (SubscribeHandOverLineVO) it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
		this.addInitData("returnValue", true);
	}
}
