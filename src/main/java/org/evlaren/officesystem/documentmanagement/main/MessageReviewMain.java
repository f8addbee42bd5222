/*
 * Limits message review lists to records where the logged-in staff member appears in lordSend or
 * units, and labels each listed record with that person's role. For queryData and commonQuery
 * actions, execAction stores this restriction as promptParamCustomWhere in the activity context
 * before delegating. find sets the restriction as customWhere on the MessageReviewQuery scheme for
 * users who are not admins. initial reads queryList from the activity context after the parent has
 * run and fills receiptPerson for each record. getOid tells the page through returnValue whether a
 * record's fExtraMessage value is set.
 */
package org.evlaren.officesystem.documentmanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.documentmanagement.vo.MessageReviewVO;
import org.evlaren.web.template.main.HdBasicDataMain;

/**
 * @描述：来文审批MainImpl,用于处理来文审批的主功能操作
 */
public class MessageReviewMain extends HdBasicDataMain implements
		IMessageReviewMain {

	public String getDetailProperty() {
		return "messageReviewLine";// 当保存页面修改前和修改后的卷对象，包括属性messageReviewLine
	}

	public void execAction(MAction action) throws BfpException {
		// 加入权限控制
		if (action.getCode().equals("queryData")
				|| action.getCode().equals("commonQuery")) {
			// flag becomes true as soon as one condition of the first query scheme has a request
			// value other than empty or -1.
			boolean flag = false;
			List list = getQueryMain().getQuerySchemeList();
			if (list != null && list.size() != 0) {
				MQueryScheme query = (MQueryScheme) list.get(0);
				List conditionList = query.getMQueryConditionList();
				if (conditionList != null && conditionList.size() != 0) {
					for (int i = 0; i < conditionList.size(); i++) {
						MQueryCondition condition = (MQueryCondition) conditionList
								.get(i);
						// The request parameter name is the condition's property path followed by
						// its trimmed oid written twice.
						String value = this
								.getParameter(condition.getPropertyPath()
										+ condition.getOid().trim()
										+ condition.getOid().trim());
						if (value == null || value.equals("")
								|| value.equals("-1")) {

						} else {
							flag = true;
							break;
						}
					}
				}
			}
			// 获取当前登入人的员工oid
			String staffOid = getUser().getStaff().getOid();
			if (flag) {
				// The clause starts with and so it can be appended to an existing where text; it
				// keeps records whose lordSend or units collection contains the current staff oid.
				getBfpActivityContext()
						.put(
								"promptParamCustomWhere",
								" "
										+ " and MessageReviewVO.oid in"
										+ "(select distinct mrv.oid from MessageReviewVO mrv, StaffVO staff "
										+ " where ((staff.oid in elements ( mrv.lordSend ) and staff.oid = '"
										+ staffOid
										+ "') or "
										+ "(staff.oid in elements ( mrv.units ) and staff.oid = '"
										+ staffOid + "'))) ");
			} else {
				getBfpActivityContext()
						.put(
								"promptParamCustomWhere",
								" "
										+ " and MessageReviewVO.oid in"
										+ "(select distinct mrv.oid from MessageReviewVO mrv, StaffVO staff "
										+ " where ((staff.oid in elements ( mrv.lordSend ) and staff.oid = '"
										+ staffOid
										+ "') or "
										+ "(staff.oid in elements ( mrv.units ) and staff.oid = '"
										+ staffOid + "'))) ");
			}
			// The return stops the general super.execAction below from running a second time for
			// query actions.
			super.execAction(action);
			return;
		}
		super.execAction(action);
	}

	/**
	 * 查找权限控制时替换的sql定义
	 */
	private String getAuthorizeFindWhere() {
		return null;
	}

	public List find(MQueryScheme queryScheme) throws BfpException {
		// Only the MessageReviewQuery scheme is changed; for an admin, customWhere is set to an
		// empty string, so no staff restriction applies.
		if (queryScheme.getCode().equals("MessageReviewQuery")) {
			StringBuffer whereBuffer = new StringBuffer("");
			if (!getUser().isAdmin()) {
				String staffOid = getUser().getStaff().getOid();
				whereBuffer
						.append(" "
								+ " and MessageReviewVO.oid in"
								+ "(select distinct mrv.oid from MessageReviewVO mrv, StaffVO staff "
								+ " where ((staff.oid in elements ( mrv.lordSend ) and staff.oid = '"
								+ staffOid
								+ "') or "
								+ "(staff.oid in elements ( mrv.units ) and staff.oid = '"
								+ staffOid + "'))) ");
			}
			// 设置单据查询的自定义where子句
			queryScheme.setValue("customWhere", whereBuffer.toString());
		}
		MessageReviewVO mvo = (MessageReviewVO) this.getCurrentValueObject();
		if (mvo != null) {
			mvo.getLordSend();
		}
		return super.find(queryScheme);
	}

	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	public void initial() throws BfpException {
		super.initial();
		String staffoid = getUser().getStaff().getOid();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		// queryList is read only after super.initial() has run, and the list is passed to the page
		// even when it is null.
		List<MessageReviewVO> dataList = (List<MessageReviewVO>) getBfpActivityContext()
				.get("queryList");
		// 如果dataList不为空
		if (dataList != null && dataList.size() != 0) {
			for (MessageReviewVO messvo : dataList) {
				String oid = messvo.getOid();
				// The view returns the staff oids linked as main recipients of this record.
				String oidsql = "select fstaffOid from V_MessageReviewLoard_staff vo where vo.fMessageReviewDeliveOid='"
						+ oid + "'";
				List<List> list = dao.findBySQL(oidsql);
				List<String> listoid = new ArrayList<String>();
				if (list != null && list.size() != 0) {
					for (List foid : list) {
						listoid.add((String) foid.get(0));
					}
					// If the user's oid is among them, receiptPerson becomes 主送人, otherwise 抄送人;
					// records with no rows in the view keep their current receiptPerson.
					if (listoid.contains(staffoid)) {
						messvo.setReceiptPerson("主送人");
					} else {
						messvo.setReceiptPerson("抄送人");
					}
				}
			}
		}
		this.addInitData("valueObjectList", dataList);
	}

	public void getOid() throws BfpException {
		// The request is marked as a UI event.
		this.setUiEvent(true);
		Integer flag = null;
		String oid = getParameter("oid");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		// 转义单引号，防止查询语句被注入
		String sqlOid = "select fExtraMessage from v_messageReview vo where vo.foid='"
				+ String.valueOf(oid).replace("'", "''") + "'";
		List<List> list = dao.findBySQL(sqlOid);
		if (list != null && list.size() != 0) {
			List messvo = list.get(0);
			if (messvo != null && messvo.size() != 0) {
				// The first column of the first row is read as an Integer.
				flag = (Integer) messvo.get(0);
			}
			// A null or 0 value gives draf, and any other value gives extra; when no row is found,
			// no returnValue is added.
			if (flag == null || flag == 0) {
				this.addInitData("returnValue", "draf");
			} else {
				this.addInitData("returnValue", "extra");
			}
		}
	}
}
