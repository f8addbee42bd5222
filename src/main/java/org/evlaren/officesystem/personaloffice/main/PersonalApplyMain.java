/*
 * Lists the current user's own records of one chosen process type, with paging, a type combo box
 * and a view of one record's workflow audit records. initial reads the filter parameters into a
 * ConditionVO and publishes it. selectVoucher then builds the type list, and getObjectList queries
 * the matching class through findVoucherByCondition, which counts the records and then fetches one
 * page via HQL. The activity context is shared state: it caches "allMClassInProcess", "queryPage",
 * "oprValueObject" and "queryData" across requests, so fresh can rebuild the page without
 * querying. Each process-class row is read by position: 1 is appended to voucher IDs, 2 is the
 * class code, 3 the activity code, 4 the type key and 5 its display name.
 */
package org.evlaren.officesystem.personaloffice.main;

import java.lang.reflect.InvocationTargetException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.officesystem.personaloffice.vo.PersonalApplyPO;
import org.evlaren.officesystem.utils.IOAVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.SimpleProcessMain;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class PersonalApplyMain extends SimpleProcessMain implements
		IPersonalApplyMain {

	/**
	 * Context key under which a list of WfBizMailVO may be cached; getCurParticipatorBySrcOid
	 * reads it before building any query.
	 */
	static final String UNREADMAIL = "unReadMail";

	/**
	 * Handles two action codes locally and passes every other code to SimpleProcessMain, so any
	 * new local action must be tested before the final else.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("seeCurOtherWfAudit")) {
			seeCurOtherWfAudit();
		} else if (action.getCode().equals("initial")) {
			initial();
		} else {
			super.execAction(action);
		}

	}

	/**
	 * Only "seeCurOtherWfAudit" gets its own result name; "initial" falls through to the parent's
	 * result like any other code.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("seeCurOtherWfAudit")) {
			return "seeOtherWfAudit";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * Collects the names of the participators of the mails with status 1
	 * that belong to the record with the given <code>srcOid</code>.
	 * 
	 * @param oid
	 *            the <code>srcOid</code> of the record
	 * @return the participator names, separated by commas
	 */
	private String getCurParticipatorBySrcOid(String oid) throws BfpException {
		// A list cached under UNREADMAIL is used as it is, without filtering by oid; the query
		// below is built only when that entry is absent.
		List<WfBizMailVO> list = (List<WfBizMailVO>) getBfpActivityContext()
				.get(UNREADMAIL);
		StringBuilder rtnStr = new StringBuilder();
		if (list == null) {
			// The two arrays are paired by position, so the lookup matches WfBizMailVO rows whose
			// status is 1 and whose srcOid equals oid.
			String[] property = { "status", "srcOid" };
			Object[] propertyValue = { 1, oid };
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			// Each ServiceParam carries a value and its type for the controller call, and they
			// must be added in the order findByProperties takes them: class code, property names,
			// values.
			param.setParam(new WfBizMailVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(property);
			param.setParamType(property.getClass());
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(propertyValue);
			param.setParamType(propertyValue.getClass());
			paramList.add(param);
			try {
				list = (List) InvokeCtrlService("findByProperties", paramList);
			} catch (SysException e) {
				// On failure a fixed message ending in a comma is written first and list stays
				// null, so the result is that message alone, with its last character cut off
				// below.
				rtnStr.append("\u6d41\u7a0b\u53d8\u52a8,");
			}
		}
		if (list != null) {
			for (WfBizMailVO mail : list) {
				Set<WfMailParticipatorVO> participators = mail
						.getMailParticipators();
				if (participators != null) {
					for (WfMailParticipatorVO wmpvo : participators) {
						try {
							// Each name is read reflectively as the "name" property of the
							// participator object, followed by a fixed separator; a reflection
							// failure only prints a stack trace and that name is skipped.
							rtnStr.append(BeanUtils.getProperty(wmpvo
									.getWfMailParticipator(), "name"))
									.append("\u3001");
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		// drop the trailing separator
		if (rtnStr.length() > 1) {
			// Example: names A and B build "A<sep>B<sep>", and deleting the last character yields
			// "A<sep>B"; a buffer of length 1 is left untouched.
			rtnStr.delete(rtnStr.length() - 1, rtnStr.length());
		}
		return rtnStr.toString();
	}

	/**
	 * Compares the four request parameters with the condition held in the model and drops the
	 * cached "queryPage" when any earlier non-null value differs, so a new filter starts from a
	 * fresh Page. An earlier null value never counts as a change. It then publishes the condition,
	 * the titles, the type combo and the fetched rows.
	 */
	public void initial() throws BfpException {
		// getValueObject reads model.oprValueObject from the OGNL stack, and the cast assumes
		// whatever is there is a ConditionVO.
		ConditionVO condition = (ConditionVO) this.getValueObject();
		if (condition == null) {
			condition = new ConditionVO();
		}

		String dataStatusCmp = this.getParameter("dataStatusCmp");
		String voucherTypeCmp = this.getParameter("voucherTypeCmp");
		String voucherDateStart = this.getParameter("voucherDateStart");
		String voucherDateEnd = this.getParameter("voucherDateEnd");
		// a changed condition restarts paging
		if ((condition.getDataStatusCmp() != null && !condition
				.getDataStatusCmp().equals(dataStatusCmp))
				|| (condition.getVoucherTypeCmp() != null && !condition
						.getVoucherTypeCmp().equals(voucherTypeCmp))
				|| (condition.getVoucherDateStart() != null && !condition
						.getVoucherDateStart().equals(voucherDateStart))
				|| (condition.getVoucherDateEnd() != null && !condition
						.getVoucherDateEnd().equals(voucherDateEnd))) {
			this.getBfpActivityContext().remove("queryPage");
		}

		// The new values are set before getObjectList runs, because getObjectList takes its filter
		// from getValueObject rather than from a parameter.
		condition.setDataStatusCmp(dataStatusCmp);
		condition.setVoucherTypeCmp(voucherTypeCmp);
		condition.setVoucherDateStart(voucherDateStart);
		condition.setVoucherDateEnd(voucherDateEnd);

		this.addInitData("oprValueObject", condition);
		// Also kept in the activity context so fresh can show the same filter again without
		// reading parameters.
		this.getBfpActivityContext().put("oprValueObject", condition);

		List titleList = getTableTitleList();
		this.addInitData("tableTitle", titleList);

		this.selectVoucher();

		List valueObjectList = getObjectList();
		// Kept under "queryData" so fresh can redisplay these rows without running the queries
		// again.
		this.getBfpActivityContext().put("queryData", valueObjectList);
		this.addInitData("valueObjectList", valueObjectList);

	}

	/**
	 * Rebuilds the page only from what initial left in the activity context, without querying
	 * records; only the type combo may trigger a service call, when "allMClassInProcess" is not
	 * cached. Before initial has run, these entries are null.
	 */
	public void fresh() throws BfpException {
		this.addInitData("oprValueObject", this.getBfpActivityContext().get(
				"oprValueObject"));
		this.addInitData("tableTitle", getTableTitleList());
		this.addInitData("valueObjectList", this.getBfpActivityContext().get(
				"queryData"));
		this.addInitData("queryPage", this.getBfpActivityContext().get(
				"queryPage"));
		this.selectVoucher();
	}

	/**
	 * Builds the fixed columns of the listing. Each name is a property path on PersonalApplyPO,
	 * such as "gestor.name", and the first five columns are hidden, so they carry identifiers with
	 * each row without showing them.
	 */
	public List getTableTitleList() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("mailOid");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("activityCode");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("mClassCode");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("activity");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		// The visible columns start here, and their display values are fixed header strings.
		tt = new TableTitle();
		tt.setName("activityName");
		tt.setDisplay("\u4e1a\u52a1\u5de5\u4f5c");
		tt.setMProperty(null);
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("subject");
		tt.setDisplay("\u4e3b\u9898");
		tt.setMProperty(null);
		tt.setWidth(180);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("\u53d1\u8d77\u65e5\u671f");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("gestor.name");
		tt.setDisplay("\u8d23\u4efb\u4eba");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("creator.name");
		tt.setDisplay("\u521b\u5efa\u4eba");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("statusStr");
		tt.setDisplay("\u6d41\u8f6c\u72b6\u6001");
		tt.setMProperty(null);
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * Looks through the cached process-class rows for the first one whose index 4 equals the
	 * condition's type, both trimmed, and queries that class. Each record is mapped to a
	 * PersonalApplyPO, and the rows are returned newest first. With an empty type, or no matching
	 * row, the result is an empty list, and at most one class is queried because the loop breaks
	 * after the first match.
	 */
	public List getObjectList() throws BfpException {
		List objList = new ArrayList();
		List<List> list = (List<List>) this.getBfpActivityContext().get(
				"allMClassInProcess");
		if (list == null) {
			list = this.findAllMClassInProcess();
			this.getBfpActivityContext().put("allMClassInProcess", list);
		}
		ConditionVO condition = (ConditionVO) this.getValueObject();
		int i = 0;
		while (list != null && i < list.size()
				&& !StringUtils.isEmpty(condition.getVoucherTypeCmp())) {
			List l = list.get(i);
			// Rows that are null or hold at most one element are skipped; a matching row needs at
			// least six elements, since indexes 1 to 5 are read below.
			if (l == null || l.size() <= 1
					|| !condition.getVoucherTypeCmp().trim().equals(
							((String) l.get(4)).trim())) {
				i++;
				continue;
			}
			// The class code plus "VO" is the HQL entity name; for example, "X" becomes "XVO".
			String mClassValueObjectCode = l.get(2) + "VO";
			String activitycode = l.get(3).toString();
			List rs = findVoucherByCondition(mClassValueObjectCode, condition);
			List tempList = new ArrayList();
			for (int j = 0; rs != null && j < rs.size(); j++) {
				IBfpValueObject valueObject = (IBfpValueObject) rs.get(j);
				PersonalApplyPO perpo = new PersonalApplyPO();
				String voucherID = "";
				String handler = "";
				String remark = "";
				String deptName = "";
				String activiytName = "";
				Object objDate = null;
				// Three kinds of value object are checked in this order. For IBasicDataVO the
				// code, create time and creator name fill the fields, and an IOAVoucherVO
				// applicant replaces the handler when one is set. A record of none of these kinds
				// keeps empty strings and a null date.
				if (valueObject instanceof IBasicDataVO) {
					voucherID = ((IBasicDataVO) valueObject).getCode();
					objDate = ((IBasicDataVO) valueObject).getCreateTime();
					handler = ((IBasicDataVO) valueObject).getCreator()
							.getName();
					remark = ((IBasicDataVO) valueObject).getRemark();
					if (valueObject instanceof IOAVoucherVO) {
						StaffVO staff = ((IOAVoucherVO) valueObject)
								.getApplyMan();
						if (staff != null) {
							handler = staff.getName();
						}
					}
					// getCreator() is dereferenced here and above, so basic-data records must have
					// a creator.
					perpo.setGestor(((IBasicDataVO) valueObject).getCreator()
							.getStaff());
				} else if (valueObject instanceof IVoucherVO) {
					voucherID = ((IVoucherVO) valueObject).getVoucherID();
					objDate = ((IVoucherVO) valueObject).getVoucherDate();
					handler = ((IVoucherVO) valueObject).getHandler();
					remark = ((IVoucherVO) valueObject).getRemark();
					perpo.setGestor(((IVoucherVO) valueObject).getGestor());
				} else if (valueObject instanceof IHdVoucherVO) {
					voucherID = ((IHdVoucherVO) valueObject).getVoucherID();
					objDate = ((IHdVoucherVO) valueObject).getVoucherDate();
					handler = ((IHdVoucherVO) valueObject).getHandler();
					remark = ((IHdVoucherVO) valueObject).getRemark();
					perpo.setGestor(((IHdVoucherVO) valueObject).getGestor());
				}
				if (valueObject instanceof IOAVoucherVO) {
					DepartmentVO dept = ((IOAVoucherVO) valueObject)
							.getDepartment();
					if (dept != null) {
						deptName = dept.getName();
					}
				}
				perpo.setOid(valueObject.getOid());
				// The voucher ID becomes "<id>/<row index 1>", so "A-01" and "X" give "A-01/X";
				// String.valueOf turns a null id into "null".
				voucherID = new StringBuilder(String.valueOf(voucherID)).append("/").append(
						l.get(1)).toString();
				perpo.setVoucherID(voucherID);
				Date pdate = null;
				// The date is turned into java.sql.Date. A missing date uses the current time, and
				// a java.util.Date is converted through a Calendar. Any other type aborts the
				// whole listing with a BfpException carrying a fixed message.
				if (objDate == null) {
					pdate = new Date(System.currentTimeMillis());
				} else if (objDate instanceof java.sql.Date) {
					pdate = (Date) objDate;
				} else if (objDate instanceof java.util.Date) {
					Calendar c = Calendar.getInstance();
					c.setTime((java.util.Date) objDate);
					pdate = new Date(c.getTimeInMillis());
				} else {
					throw new BfpException("\u65e5\u671f\u683c\u5f0f\u4e0d\u6b63\u786e");
				}
				perpo.setVoucherDate(pdate);
				perpo.setStatus(valueObject.getStatus());
				perpo.setHandler(handler);
				perpo.setActivityCode(activitycode);
				perpo.setRemark(remark);
				perpo.setDept(deptName);
				perpo.setMailOid("");
				perpo.setVoucherType(l.get(4).toString());
				perpo.setMClassCode(valueObject.getMClassCode());
				perpo.setActivity(l.get(4).toString());
				perpo.setCreator(valueObject.getCreator());
				perpo.setSubject(valueObject.toString());
				perpo.setActivityName(l.get(5).toString());
				// Only rows with status 2 get a status text, which is the participator names from
				// getCurParticipatorBySrcOid; other rows keep the PO's own value.
				if (perpo.getStatus() == 2) {
					perpo.setStatusStr(getCurParticipatorBySrcOid(perpo
							.getOid()));
				}
				tempList.add(perpo);
			}
			// newest first
			Collections.sort(tempList, new Comparator<PersonalApplyPO>() {
				@Override
				public int compare(PersonalApplyPO o1, PersonalApplyPO o2) {
					return (o2.getVoucherDate().compareTo(o1.getVoucherDate()));
				}

			});
			objList.addAll(tempList);
			break;
		}
		return objList;
	}

	/**
	 * Builds one from/where clause with positional parameters and runs a count query with it to
	 * size the Page. It then fetches that page of full records with the same clause. Only records
	 * created by the current user match. Status and date bounds are added only when non-empty, and
	 * their values are passed as the request strings.
	 */
	private List findVoucherByCondition(String mClassValueObjectCode,
			ConditionVO condition) throws BfpException {
		StringBuilder from = new StringBuilder();
		String select = new StringBuilder(" select ").append(
				mClassValueObjectCode).toString();
		// query for the total number of records
		String selectcount = new StringBuilder(" select count( distinct ")
				.append(mClassValueObjectCode).append(".oid) ").toString();
		// Example with the code "XVO": " from XVO XVO where XVO.creator.oid=?", where the class
		// code also serves as the alias.
		from.append(" from ").append(mClassValueObjectCode).append(" ").append(
				mClassValueObjectCode).append(" where ").append(
				mClassValueObjectCode).append(".creator.oid=?");

		// Values are added in the same order the "?" markers are appended, and the same list feeds
		// both the count and the page query.
		List conditionList = new ArrayList();
		conditionList.add(getUser().getOid());

		if (!StringUtils.isEmpty(condition.getDataStatusCmp())) {
			from.append(" and ").append(mClassValueObjectCode).append(
					".status=? ");
			conditionList.add(condition.getDataStatusCmp());
		}

		if (!StringUtils.isEmpty(condition.getVoucherDateStart())) {
			from.append(" and ").append(mClassValueObjectCode).append(
					".voucherDate>=? ");
			conditionList.add(condition.getVoucherDateStart());
		}
		if (!StringUtils.isEmpty(condition.getVoucherDateEnd())) {
			from.append(" and ").append(mClassValueObjectCode).append(
					".voucherDate<=? ");
			conditionList.add(condition.getVoucherDateEnd());
		}
		String orderby = new StringBuilder(" order by ").append(
				mClassValueObjectCode).append(".voucherDate desc ").toString();

		List paramList1 = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new StringBuilder(selectcount).append(from.toString())
				.toString());
		param.setParamType(String.class);
		paramList1.add(param);

		param = new ServiceParam();
		param.setParam(conditionList.toArray());
		param.setParamType(Object[].class);
		paramList1.add(param);
		int total = 0;
		List totalrs = (List) InvokeCtrlService("findByHQL", paramList1);
		if (totalrs == null || totalrs.size() == 0) {
			total = 0;
		} else {
			// The count is read as a Number, so any numeric type the query returns works; an empty
			// result counts as zero.
			total = ((Number) totalrs.get(0)).intValue();
		}

		// The Page persists in the activity context across requests; initial removes it when the
		// filter changes, which resets paging.
		Page page = (Page) this.getBfpActivityContext().get("queryPage");
		if (page == null) {
			page = new Page();
			this.getBfpActivityContext().put("queryPage", page);
		}
		page.setTotalNumber(total);
		String currentPage = this.getParameter("currentPage");
		// A missing or blank currentPage means page 0; a non-numeric value makes Integer.parseInt
		// throw NumberFormatException.
		if (currentPage == null || "".equals(currentPage.trim())) {
			currentPage = "0";
		}
		page.setCurrentPage(Integer.parseInt(currentPage));

		// The start index and page size are read only after autoCalculate has run on the total and
		// current page set above.
		page.autoCalculate();
		int fromindex = page.getStartindex();
		int count = page.getPageSize();

		this.addInitData("queryPage", page);
		List paramList = new ArrayList();

		param = new ServiceParam();
		param.setParam(new StringBuilder(select).append(from.toString()).append(
				orderby).toString());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(conditionList.toArray());
		param.setParamType(Object[].class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(fromindex);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(count);
		param.setParamType(int.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService("findByHQLPage", paramList);
		return list;

	}

	/**
	 * Pages the "findPersonApplyByUser" service by user code, reusing the cached Page when there
	 * is one; unlike findVoucherByCondition, it neither stores a new Page nor sets a total.
	 */
	private List getPersonalApplyList(String userCode) throws BfpException {
		Page page = (Page) this.getBfpActivityContext().get("queryPage");
		if (page == null) {
			page = new Page();
		}
		String currentPage = StringUtils.isEmpty(this
				.getParameter("currentPage")) ? "0" : this
				.getParameter("currentPage");
		page.setCurrentPage(Integer.parseInt(currentPage));
		page.autoCalculate();
		int from = page.getStartindex();
		int count = page.getPageSize();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(userCode);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(from);
		param.setParamType(int.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(count);
		param.setParamType(int.class);
		paramList.add(param);

		List list = (List) InvokeCtrlService("findPersonApplyByUser", paramList);

		return list;
	}

	public String getLinkStr() {
		return null;
	}

	/**
	 * Fetches the rows for all process classes; callers cache the result under
	 * "allMClassInProcess" and read each row by position.
	 */
	public List findAllMClassInProcess() throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new MClass().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		return (List) InvokeCtrlService("findAllMClassInProcess", paramList);
	}

	public List findSrcVoucherInfo(String mClassOid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(mClassOid);
		param1.setParamType(String.class);
		paramList.add(param1);
		return (List) InvokeCtrlService("findSrcVoucherInfo", paramList);
	}

	/**
	 * UI event that returns "<index 0>|<index 1>" from the first result row for the mClassOid
	 * parameter, or an empty string when the parameter is missing or no usable row comes back.
	 */
	public void getSrcVoucherInfo() throws BfpException {
		this.setUiEvent(true);
		String value = "";
		String oid = getParameter("mClassOid");
		if (oid != null) {
			List rs = findSrcVoucherInfo(oid);
			if (rs != null && rs.size() > 0) {
				List l = (List) rs.get(0);
				if (l != null && l.size() > 1) {
					value = l.get(0) + "|" + l.get(1);
				}
			}
		}
		this.addInitData("returnValue", value);
	}

	/**
	 * Builds the voucher-type combo with index 4 as the value and index 5 as the label; the value
	 * is what getObjectList compares with voucherTypeCmp.
	 */
	public void selectVoucher() throws BfpException {
		List list = (List) this.getBfpActivityContext().get(
				"allMClassInProcess");
		if (list == null) {
			list = this.findAllMClassInProcess();
			this.getBfpActivityContext().put("allMClassInProcess", list);
		}
		List comboBoxList = new ArrayList();
		for (int i = 0; list != null && i < list.size(); i++) {
			List l = (List) list.get(i);
			if (l != null && l.size() > 1) {
				Node node = new Node(l.get(4).toString(), l.get(5).toString());
				comboBoxList.add(node);
			}

		}
		this.addInitData("srcVoucherTypeList", comboBoxList);
	}

	protected IBfpValueObject getValueObject() {
		return ((IBfpValueObject) this.getOgnlValueStack().findValue(
				"model.oprValueObject"));
	}

	/**
	 * Holds the listing filter as raw request strings; the status and type fields start empty,
	 * while both date bounds start null.
	 */
	private class ConditionVO extends BfpValueObject {

		String dataStatusCmp = "";
		String voucherTypeCmp = "";
		String voucherDateStart;
		String voucherDateEnd;

		public void setDataStatusCmp(String dataStatusCmp) {
			this.dataStatusCmp = dataStatusCmp;
		}

		public void setVoucherTypeCmp(String voucherTypeCmp) {
			this.voucherTypeCmp = voucherTypeCmp;
		}

		public void setVoucherDateStart(String voucherDateStart) {
			this.voucherDateStart = voucherDateStart;
		}

		public void setVoucherDateEnd(String voucherDateEnd) {
			this.voucherDateEnd = voucherDateEnd;
		}

		public String getDataStatusCmp() {
			return dataStatusCmp;
		}

		public String getVoucherTypeCmp() {
			return voucherTypeCmp;
		}

		public String getVoucherDateStart() {
			return voucherDateStart;
		}

		public String getVoucherDateEnd() {
			return voucherDateEnd;
		}

	}

	/**
	 * Loads the workflow audit records of the current record and puts them
	 * into the page data.
	 */
	public void seeCurOtherWfAudit() throws BfpException {
		this.addInitData("tableTitle", getWfAuditTitle());
		// When no record can be resolved, the title list is still published but no valueObjectList
		// is added.
		IBfpValueObject bfpValueObject = getCurrentValueObject();
		if (bfpValueObject == null) {
			return;
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		// The service reads the activity from the context, so an MActivity coded with the
		// activityOid parameter is swapped in for the call, and the original is restored in
		// finally even when the service throws.
		MActivity activity = new MActivity();
		activity.setCode(this.getParameter("activityOid"));
		MActivity temp = this.getMActivity();
		this.getBfpActivityContext().put("activity", activity);
		List valueObjects;
		try {
			valueObjects = (List) InvokeCtrlService("seeOtherWfAudit",
					paramList);
		} finally {
			this.getBfpActivityContext().put("activity", temp);
		}
		this.addInitData("valueObjectList", valueObjects);
	}

	/**
	 * Resolves the record named by the oid parameter. With mail=true it comes from the user's task
	 * list, with optType=random it is a bare object holding only the oid, and otherwise it is the
	 * "queryList" context item. If none yields a record, it is loaded by primary key from
	 * mClassCode plus "VO". A record without the "allInfo" marker is fully reloaded, marked and
	 * written back to "queryList", and the caller gets a clone carrying its unread mails.
	 */
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		String oid = this.getParameter("oid");
		String mClassCode = this.getParameter("mClassCode");
		IBfpValueObject valueObject = null;
		WfBizMailVO mailVO = null;
		if (oid != null) {
			if (this.getParameter("mail") != null
					&& this.getParameter("mail").equals("true")) {
				// The task list lives in a per-user context named by the login number followed by
				// "BFP_Console".
				mailVO = (WfBizMailVO) this.getBfpMainContext().getContext(
						this.getLoginNo() + "BFP_Console").get("UserTaskList",
						oid);
				valueObject = mailVO == null ? null : mailVO.getBizData();
				// When the mail carries no business data, a stub with the mail's source oid and
				// class stands in, so the full load below can use its oid.
				if (valueObject == null && mailVO != null) {
					valueObject = new BfpValueObject();
					valueObject.setOid(mailVO.getSrcOid());
					valueObject.setMClass(mailVO.getMetaClass());
				}
			} else if (this.getParameter("optType") != null
					&& this.getParameter("optType").equals("random")) {
				valueObject = new BfpValueObject();
				valueObject.setOid(oid);
			} else {
				valueObject = (IBfpValueObject) this.getBfpActivityContext()
						.get("queryList", oid);
			}
			if (valueObject == null) {
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(mClassCode + "VO");
				param1.setParamType(String.class);
				paramList.add(param1);
				ServiceParam param2 = new ServiceParam();
				param2.setParam(oid);
				param2.setParamType(String.class);
				paramList.add(param2);
				try {
					// Lookup failures are swallowed, which leaves valueObject null, and the method
					// then returns null.
					valueObject = (IBfpValueObject) InvokeCtrlService(
							"findByPrimaryKey", paramList);
				} catch (Exception ex) {
				}
			}
			if (valueObject == null) {
				return null;
			}
			if (valueObject.getAddInfo() == null
					|| valueObject.getAddInfo().get("allInfo") == null) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(mClassCode + "VO");
				param.setParamType(String.class);
				paramList.add(param);

				param = new ServiceParam();
				param.setParam(valueObject.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				try {
					valueObject = (IBfpValueObject) InvokeCtrlService(
							"findByPrimaryKey", paramList);
					// The "allInfo" marker keeps later calls from reloading the same record; if
					// the service call throws, the earlier object is kept without the marker.
					valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				} catch (Exception ex) {

				}
				if (mailVO != null) {
					valueObject.setAddInfo("bizMail", mailVO);
				}
				this.getBfpActivityContext().updateItem("queryList",
						valueObject);
			}
		}

		try {
			// The unread mails are set only on the clone, not on the object held in the context.
			valueObject = (valueObject == null ? null : (IBfpValueObject) valueObject
					.clone());
		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
		if (valueObject != null && valueObject.getOid() != null) {
			valueObject
					.setCurUnReadMail(getCurrentValueObjectUnBizMail(valueObject
							.getOid()));
		}
		return valueObject;
	}

	/**
	 * Returns the record's unread mails from "findNnReadWfBizMailBySrcOid", or null without
	 * calling the service when the oid is null or empty.
	 */
	protected List getCurrentValueObjectUnBizMail(String oid)
			throws BfpException {
		if (oid != null && !"".equals(oid)) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			List unMail = (List) InvokeCtrlService("findNnReadWfBizMailBySrcOid",
					paramList);
			return unMail;
		}
		return null;
	}

	/**
	 * Loads the "WfAudit" metadata class for the login and builds five columns from its
	 * properties. voucherID is hidden, voucherDate has a fixed header, and handler, result and
	 * opinion take their headers from the metadata names. All five codes must be properties of
	 * that class, since each is dereferenced directly.
	 */
	public List getWfAuditTitle() {
		List titleList = new ArrayList();
		Map propertyMap = new HashMap();
		TableTitle tableTitle;
		MClass clazz = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam("WfAudit");
		param.setParamType(String.class);
		paramList.add(param);
		try {
			clazz = (MClass) this.getServiceInvoker().servcieInvoker(null,
					"getClassAllByCode", paramList);
		} catch (Exception ex) {
		}
		for (int i = 0; clazz != null && clazz.getMPropertyList() != null
				&& i < clazz.getMPropertyList().size(); i++) {
			MProperty property = clazz.getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		if (propertyMap != null) {
			MProperty property = (MProperty) propertyMap.get("voucherID");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(80);
			titleList.add(tableTitle);

			property = (MProperty) propertyMap.get("voucherDate");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("\u5ba1\u6279\u65e5\u671f");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(100);
			titleList.add(tableTitle);

			property = (MProperty) propertyMap.get("handler");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);

			property = (MProperty) propertyMap.get("result");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);

			property = (MProperty) propertyMap.get("opinion");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(200);
			titleList.add(tableTitle);

		}
		return titleList;
	}

	/**
	 * Query action that hands over to initial, which reads currentPage again itself inside
	 * findVoucherByCondition.
	 */
	public void queryData() throws BfpException {
		
		String currentPage = this.getParameter("currentPage");
		if (currentPage == null || "".equals(currentPage.trim()))
			currentPage = "0";
		initial();
	}
}
