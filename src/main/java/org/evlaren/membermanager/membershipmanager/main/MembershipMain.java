/*
 * Drives the membership edit page: it checks and saves member records, fills a member from a
 * chosen customer or a certificate-number lookup, and adds membership-specific grids and query
 * conditions on top of the inherited questionnaire controller. Named actions (getCustomerInfor,
 * showInformation, initialQuestionList) and the jqGrid hooks for pointAdd, pointSub, memberChange
 * and membershipLine are handled here, and every other case is passed to the parent. Grid titles,
 * pages and data are cached in the activity context under keys taken from the grid params. initial
 * clones the active query scheme, inserts two custom conditions and writes the clone back to the
 * activity, the query main and the cached scheme list.
 */
package org.evlaren.membermanager.membershipmanager.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.MemberLevelVO;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipLineVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.membermanager.surveyactivitymanager.main.InitQuestionnaireMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.CustomCondition;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

public class MembershipMain extends InitQuestionnaireMain implements
		IMembershipMain {

	/**
	 * Comma-separated names of the child-line collections shown in the detail view; the edit view
	 * reuses the same list.
	 */
	public String getDetailProperty() {
		return "membershipLine,membershipContactLine";
	}

	public String getEditDetailProperty() {
		return getDetailProperty();
	}

	/**
	 * Every action first publishes the cardReaderEnable system parameter to the page; then
	 * getCustomerInfor and showInformation map to their own result names, and any other code falls
	 * through to the parent.
	 */
	public String getExecActionResult(MAction mAction) {
		String cardReaderEnable = SystemParametersUtil.getInstance().getValue(
				"cardReaderEnable");
		addInitData("cardReaderEnable", cardReaderEnable);

		if (mAction.getCode().equals("getCustomerInfor")) {
			return "mntInput";
		}
		if (mAction.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(mAction);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		MembershipVO vo = (MembershipVO) bfpValueObject;
		// Required-field checks run only when oprStatus is 1; any other status goes straight to
		// the parent save.
		if (vo.getOprStatus() == 1) {
			// ss and ns are parallel arrays: index i of ns is the label used in the error for the
			// property at index i of ss, so both must be kept in the same order.
			String[] ss = { "name", "mobileTel", "certificateNum" };
			String[] ns = { "名称", "手机号码", "证件号码" };
			for (int i = 0; i < ss.length; i++) {
				String s = ss[i];
				// The property value is cast to String, so each name in ss must refer to a
				// string-typed field.
				String v = (String) getProperty(s, vo);
				if (StringUtils.isEmpty(v)) {
					throw new BfpException(ns[i] + "不能为空,请核实!");
				}
			}
			if (vo.getBirthday() == null) {
				throw new BfpException("出生日期不能为空,请核实!");
			}
			if (vo.getCertificateType() == null) {
				throw new BfpException("证件类型不能为空,请核实!");
			}
		}
		return super.save(bfpValueObject);
	}

	/**
	 * 取意向客户信息
	 * 
	 * @throws BfpException
	 */
	public void getCustomerInfor() throws BfpException {
		// Rebuilds the edit-page context (action list, constants, property map, initial data)
		// before the current value object is read.
		setUiEvent(true);

		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));

		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		MembershipVO mvo = (MembershipVO) this.getValueObject();

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		List<SaleContractVO> list = new ArrayList<SaleContractVO>();
		if (mvo != null) {
			CustomerVO cusvo = mvo.getCustomer();

			if (cusvo != null) {
				// Office and mobile telephone are copied to their matching fields: the customer's
				// mobile goes to mobileTel and the customer's office phone to officeTel.
				mvo.setName(cusvo.getName());// 名称
				mvo.setMobileTel(cusvo.getMobile());// 手机
				mvo.setHomeTel(cusvo.getHomeTel());// 住宅电话
				mvo.setOfficeTel(cusvo.getOfficeTel());// 办公电话
				mvo.setAddress(cusvo.getAddress());// 通信地址
				mvo.setSex(cusvo.getSex());// 性别
				mvo.setBirthday(cusvo.getBirthday());// 出生日期
				mvo.setNationality(cusvo.getCountry());// 国籍
				mvo.setCertificateType(cusvo.getCertificateType());// 证件类型
				mvo.setCertificateNum(cusvo.getCertificateID());// 证件号码
				mvo.setCertificateAddr(cusvo.getCertificateAddress());// 证件地址
				mvo.setCustomerCategory(cusvo.getCustomerCategory());// 客户类型

				// Only sale contracts with status 3 for this customer are loaded; saleList is
				// added only when rows come back, so the page gets no saleList entry when there
				// are none.
				String oid = cusvo.getOid();
				String hql = "from SaleContractVO vo where vo.customer.oid='"
						+ oid + "' and vo.status=3";
				list = (List<SaleContractVO>) dao.findByHQL(hql);
				if (list != null && list.size() > 0) {
					addInitData("saleList", list);
				}
			}
		}
		// returnValue and the value object are sent back whether or not a customer was set.
		addInitData("returnValue", "true");
		addInitData("oprValueObject", mvo);

	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		// New members default to sex 1, the current user as handler and creator, that user's staff
		// as gestor, and the current date as voucher date.
		MembershipVO mvo = (MembershipVO) super.createNewValueObject();
		mvo.setSex((short) 1);
		mvo.setHandler(getUser().getName());
		mvo.setGestor(getUser().getStaff());
		mvo.setVoucherDate(new Date(System.currentTimeMillis()));
		mvo.setCreator(this.getUser());
		MemberManageParamVO para = MemberManageUtil.getMemberManageParam(mvo
				.getCompany().getOid());
		// The member-number component is enrolled only when a parameter record exists and forbids
		// editing numbers; with no record the field is left as it is.
		if (para != null && !para.isEditMemberNo()) {
			this.enrollComponentStatus("model.oprValueObject.menberNo", true,
					true);
		}
		// When there is no parameter record or it names no member level, the first MemberLevelVO
		// the unordered query returns becomes the default; with no levels stored the level stays
		// unset, and when the record does name a level this method sets none.
		if (para == null || para.getMemberLevel() == null) {
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", this.getLoginNo());
			if (mvo != null) {
				List<MemberLevelVO> leve = (List<MemberLevelVO>) dao
						.findByHQL("from MemberLevelVO");
				if (leve != null && leve.size() > 0) {
					mvo.setMenberLevel(leve.get(0));
				}
			}
		}
		return mvo;
	}

	public void modify() throws BfpException {
		super.modify();
		// The project option list under model.project is emptied in place, or a new list is made,
		// and then filled with a Node of oid and name for each project whose fmoduleCon contains
		// 18.
		List pros = (List) findValue("model.project");
		if (pros != null) {
			pros.clear();
		} else {
			pros = new ArrayList();
		}
		List projects = findBySQLMap("select foid oid,fname name from TProject where fmoduleCon like '%18%'");
		Iterator it = projects.iterator();
		while (it.hasNext()) {
			Map item = (Map) it.next();
			String oid = (String) item.get("oid");
			String name = (String) item.get("name");
			pros.add(new Node(oid, name));
		}

		// 取意向客户信息
		MembershipVO mvo = (MembershipVO) this.getValueObject();
		// Same status-3 sale contract lookup as getCustomerInfor, so an existing member's page
		// also shows that customer's contracts.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		List<SaleContractVO> list = new ArrayList<SaleContractVO>();
		if (mvo != null) {
			CustomerVO cvo = mvo.getCustomer();
			if (cvo != null) {
				String oid = cvo.getOid();
				String hql = "from SaleContractVO vo where vo.customer.oid='"
						+ oid + "' and vo.status=3";
				list = (List<SaleContractVO>) dao.findByHQL(hql);
				if (list != null && list.size() > 0) {
					addInitData("saleList", list);
				}
			}
		}
		// Member level, member status and member number are enrolled with the same flags on every
		// modify, whatever the company parameter checked in createNewValueObject says.
		this.enrollComponentStatus("model.oprValueObject.menberLevel", true,
				true);
		this.enrollComponentStatus("model.oprValueObject.memberStatus", true,
				true);
		this.enrollComponentStatus("model.oprValueObject.menberNo", true, true);
	}

	public void execAction(MAction mAction) throws BfpException {
		// Only initialQuestionList is handled here; all other action codes go to the parent.
		if ("initialQuestionList".equals(mAction.getCode()))
			initialQuestionList();
		else {
			super.execAction(mAction);
		}
	}

	/**
	 * 置只查询条件
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {
		// Nothing is set, not even returnValue, when there is no value object.
		setUiEvent(true);
		MembershipVO mvo = (MembershipVO) this.getValueObject();
		String component = getParameter("component");
		if (mvo != null) {
			// For the customer prompt the custom where leaves out customers already linked to any
			// membership and keeps only status-3 customers; other components use the parent's
			// scheme parameters.
			if ("customer".equals(component)) {
				this
						.getBfpActivityContext()
						.put(
								"promptParamCustomWhere",
								"and CustomerVO.oid not in (select vo.customer.oid from MembershipVO vo where vo.customer.oid is not null)"
										+ "and CustomerVO.status=3");
			} else {
				super.setQeruySchemeParam();
			}
			addInitData("returnValue", "true");
		}
	}

	protected Map getJqGridEditModel(String property, JSONObject jqgridJSONObj)
			throws BfpException {
		return super.getJqGridEditModel(property, jqgridJSONObj);
	}

	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request parameter (null becomes ""), but a non-empty
		// property in params takes precedence.
		String property = getParameter("property") == null ? ""
				: getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property
				: params.getString("property");
		// For the three member history grids the column titles are built from the matching query
		// scheme and cached under titleKey, so the scheme is read only once per activity context.
		if ("pointAdd".equals(property) || "pointSub".equals(property)
				|| "memberChange".equals(property)) {
			String qs = "MemberPointsAwardQuery";
			if ("pointSub".equals(property)) {
				qs = "MemberPointsUseQuery";
			} else if ("memberChange".equals(property)) {
				qs = "MemberChangeQuery";
			} else {
				qs = "MemberPointsAwardQuery";
			}

			List titles = (List) this.getBfpActivityContext().get(
					params.getString("titleKey"));
			if (titles == null) {
				titles = this.getTableTitle(this.findQuerySchemeByCode(qs));
				this.getBfpActivityContext().put(params.getString("titleKey"),
						titles);
			}

		}
		return super.getJqGridModel(params);
	}

	public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		// The grid params must already be stored under jqgridParams_ plus the property, because
		// the history branch reads their keys without a null check.
		JSONObject params = (JSONObject) this.getBfpActivityContext().get(
				"jqgridParams_" + property);
		if ("pointAdd".equals(property) || "pointSub".equals(property)
				|| "memberChange".equals(property)) {
			try {
				IBfpValueObject vo = this.getValueObject();

				// The Page is cached under pageKey and created on the first request, taking
				// pageSize from params when it is given.
				Page page = (Page) this.getBfpActivityContext().get(
						params.getString("pageKey"));
				if (page == null) {
					page = new Page();
					if (params.get("pageSize") != null) {
						page.setPageSize(params.getInt("pageSize"));
					}
					this.getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				String currentPage = getParameter("currentPage");
				// A missing currentPage means page 1; autoCalculate then derives the start index
				// that queryData uses as the window start.
				currentPage = StringUtils.isEmpty(currentPage) ? "1"
						: currentPage;
				page.setCurrentPage(Integer.valueOf(currentPage));
				page.autoCalculate();

				String qs = "MemberPointsAwardQuery";
				// Each history query is limited to rows of the current member by its oid; the
				// points-use VO reaches the member through the path menbership, the other two
				// through membership.
				String cw = " and MemberPointsAwardVO.membership.oid='"
						+ vo.getOid() + "'";
				if ("pointSub".equals(property)) {
					qs = "MemberPointsUseQuery";
					cw = " and MemberPointsUseVO.menbership.oid='" + vo.getOid()
							+ "'";

				} else if ("memberChange".equals(property)) {
					qs = "MemberChangeQuery";
					cw = " and MemberChangeVO.membership.oid='" + vo.getOid()
							+ "'";
				} else {
					qs = "MemberPointsAwardQuery";
					cw = " and MemberPointsAwardVO.membership.oid='"
							+ vo.getOid() + "'";
				}
				// The rows are cached under dataKey and written straight to the response as JSON
				// in gbk; the regex undoes escaped slashes, turning each <\/ back into </.
				Collection dataList = queryData(qs, page, cw);
				this.getBfpActivityContext().put(params.getString("dataKey"),
						dataList);
				JSONObject tb = getJqGridJsonData(params, dataList, page);

				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep
						.getWriter()
						.println(
								tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				// An IO failure is only printed; no exception reaches the caller.
				e.printStackTrace();
			}
		} else {
			super.getJqGridData();
		}
	}

	private Collection queryData(String querySchemeCode, Page page,
			String customWhere) throws BfpException {
		// Sets customWhere on the scheme object that findQuerySchemeByCode returns, then asks the
		// findByCond service for the rows between the page's start index and its page size.
		MQueryScheme queryScheme = this.findQuerySchemeByCode(querySchemeCode);
		MQueryData mQueryData = new MQueryData();
		mQueryData.setMQueryScheme(queryScheme);
		mQueryData.setFrom(page.getStartindex());
		mQueryData.setCount(page.getPageSize());
		queryScheme.setValue("customWhere", customWhere);

		List paramList = new ArrayList();

		paramList.add(new ServiceParam(mQueryData, MQueryData.class));

		List dataList = (List) this.InvokeCtrlService("findByCond", paramList);

		// Only a window starting at row 0 carries the total, so later pages keep the total counted
		// before.
		if (dataList != null && mQueryData.getFrom() == 0) {
			// the first page carries the total row count as an Integer element
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof Integer) {
					if (page == null) {
						page = new Page();
					}
					page.setTotalNumber((Integer) o);
					page.autoCalculate();
					// The Integer is removed inside the iterator loop; returning at once means the
					// iterator is never advanced after the removal.
					dataList.remove(o);
					return dataList;
				}
			}
		} else if (dataList == null
				&& (mQueryData.getFrom() == 0 || mQueryData
						.getAddInfo("page") != null)) {
			// With no rows for a first window, or when the query data has a page add-info, the
			// total is set to 1 before the pager is recalculated.
			page.setTotalNumber(1);
			page.autoCalculate();
		}
		return dataList;
	}

	public Map getJqGridData(String property) throws BfpException {
		return super.getJqGridData(property);
	}

	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		// For membershipLine rows taken from a subscription line, the SubscribeVVO is loaded and
		// its fields are copied into the line's addInfo under the codes that getTableMUIItem adds
		// as columns.
		if ("membershipLine".equals(property) && dataList != null) {
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				MembershipLineVO l = (MembershipLineVO) it.next();
				if (StringUtils.isNotEmpty(l.getSrcVoucherLineOid())) {
					SubscribeVVO s = (SubscribeVVO) this
							.findByPrimaryKey("SubscribeVVO", l
									.getSrcVoucherLineOid());

					String[] codes = { "saleOpporunityDesc", "voucherID",
							"voucherDate", "agreementAmount", "payedAmount",
							"unPayedAmount", "salesDesc" };
					List serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(s, BfpValueObject.class));
					Map temp = (Map) this.InvokeCtrlService(
							"getVoucherPaymentAmountInfo", serviceParamList);
					// payedAmount is replaced by the surplusAmount that the payment-info service
					// returns, converted through its string form into a BigDecimal, before the
					// codes are copied.
					s.setPayedAmount(new BigDecimal(temp.get("surplusAmount")
							+ ""));
					for (String c : codes) {
						l.setAddInfo(c, this.getProperty(c, s));
					}
					// attaDesc lists each attached room as name, space, amount and 元;, for example
					// two rooms A1 (5000) and B2 (3000) give A1 5000元;B2 3000元;.
					Collection attas = s.getSubscribeAttachingRoom();
					if (attas != null) {
						StringBuilder str = new StringBuilder();
						for (Iterator itt = attas.iterator(); itt.hasNext();) {
							SubscribeAttachingRoomVO atta = (SubscribeAttachingRoomVO) itt
									.next();
							str.append(atta.getRoom().getName()).append(" ")
									.append(atta.getSubscribeMoney()).append(
											"元;");
						}
						l.setAddInfo("attaDesc", str);
					}
				}
			}
		}
		return super.getJqGridJsonData(params, dataList, page, property,
				mActivity);
	}

	@SuppressWarnings("unchecked")
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem mui = super.getTableMUIItem(property);
		if (mui == null) {
			return mui;
		}
		try {
			// The added columns go onto the clone; if cloning fails, the error is printed and the
			// item from the parent is changed instead.
			mui = (MUIItem) mui.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		if ("membershipLine".equals(property)) {
			MSubClassItem tableItem = (MSubClassItem) mui;
			Collection childs = tableItem.getMSubPropertyItemList();

			// names, codes and widths are parallel arrays read by the same index; codes must match
			// the addInfo keys filled in getJqGridJsonData.
			String[] names = { "权益人", "购房单号", "购房日期", "购房金额", "已付金额", "未付金额",
					"置业顾问", "附属信息" };
			String[] codes = { "saleOpporunityDesc", "voucherID",
					"voucherDate", "agreementAmount", "payedAmount",
					"unPayedAmount", "salesDesc", "attaDesc" };
			String[] widths = { "100", "120", "80", "80", "80", "80", "120",
					"200" };
			for (int i = 0; i < names.length; i++) {
				// Each column is built from a JSON text made by concatenation, read-only, with
				// tableSeqNo 40 plus the index, so the eight columns take positions 40 to 47.
				MSubPropertyItem item = Jacksons
						.toObj(
								"{name:'addInfo."
										+ codes[i]
										+ "',"
										+ "label:'"
										+ names[i]
										+ "',"
										+ "width:"
										+ widths[i]
										+ ",tableSeqNo:"
										+ (40 + i)
										+ ",readOnly:true,"
										+ "mproperty:{oid:'"
										+ codes[i]
										+ "',"
										+ "code:'addInfo."
										+ codes[i]
										+ "',"
										+ " mdataType:{mprimitiveTypeCon:"
										+ 2 + "}}}",
								MSubPropertyItem.class);
				childs.add(item);
			}
			return mui;
		}
		return mui;
	}

	@SuppressWarnings("unchecked")
	public void initial() throws BfpException {
		// The scheme is taken before super.initial runs; when the activity has none, the first
		// scheme of the query main is used, so that list must not be empty.
		MQueryScheme scheme = this.getMActivity().getMQueryScheme();
		if (scheme == null) {
			List list = this.getQueryMain().getQuerySchemeList();
			scheme = (MQueryScheme) list.get(0);
		}
		super.initial();
		try {
			// Conditions are added to a clone; inserting at positions 2 and 3 needs at least two
			// existing conditions, and any exception is caught at the end, leaving the activity's
			// scheme unchanged.
			scheme = (MQueryScheme) scheme.clone();
			List cs = scheme.getMQueryConditionList();
			cs = cs == null ? new ArrayList() : cs;
			scheme.setMQueryConditionList(cs);

			MQueryCondition condition = new CustomCondition() {
				// The value holds comma-separated indexes into zcs; for example 2,4 gives ( 1=1
				// and (MembershipVO.mobileTel is null or MembershipVO.mobileTel='') and
				// (MembershipVO.certificateAddr is null or MembershipVO.certificateAddr='') ) and
				// an empty value gives an empty where.
				public String getWhere(String value) {
					String[] zcs = { "project", "customerCategory",
							"mobileTel", "certificateNum", "certificateAddr" };
					String queryNullType = value;
					String where = "";
					if (StringUtils.isNotEmpty(queryNullType)) {
						where += "( 1=1";
						for (String qn : queryNullType.split(",")) {
							// The option values 0 to 4 in getHTML follow the order of zcs, so the
							// two lists must change together.
							String c = zcs[Integer.valueOf(qn)];
							where += " and (MembershipVO." + c + " is null"
									+ " or MembershipVO." + c + "='') ";
						}
						where += ") ";
						return where;
					}
					return where;
				}

				public String getFrom(String value) {
					return null;
				}

				public String getHTML() {
					StringBuffer sb = new StringBuffer();
					sb
							.append("<select name ='custom_null_type' class='sel'>")
							.append("<option value=''>--</option>")
							.append("<option value='0'>来源项目</option>")
							.append("<option value='1'>客户类型</option>")
							.append("<option value='2'>移动电话</option>")
							.append("<option value='3'>证件号码</option>")
							.append("<option value='4'>证件地址</option>");

					sb.append("</select>");
					return sb.toString();
				}

			};
			condition.setOid("custom_null_type");
			condition.setProcessComponet((short) 12);
			condition.setLabel("查空条件");
			condition.setPropertyPath("custom_null_type");
			condition.setDisplay(true);
			condition.setOperatorType((short) 1);
			condition.setExpression(-1);
			condition.setAddInfo("dataType", (short) 0);
			condition.setMProperty(new MProperty());
			// The condition is inserted only when the list holds no equal condition.
			if (!cs.contains(condition)) {
				cs.add(2, condition);
			}

			condition = new CustomCondition() {
				// A member matches the project when a subscription with status 2 or 3 for that
				// project points to it through menberOid, or when one of its membership lines is
				// for that project; single quotes in the value are doubled so it stays inside the
				// string literals.
				public String getWhere(String value) {
					StringBuilder where = new StringBuilder();
					if (StringUtils.isNotEmpty(value)) {
						String safeValue = value.replace("'", "''");
						where
								.append(
										"((select count(SubscribeVVO.oid) from SubscribeVVO SubscribeVVO ")
								.append(
										"where SubscribeVVO.status in (2,3) and SubscribeVVO.project.oid='")
								.append(safeValue).append("' ").append(
										"and SubscribeVVO.menberOid=MembershipVO.oid)>0 ").append(
										"or (select count(MembershipLineVO.oid) from MembershipLineVO MembershipLineVO ").append(
										"where MembershipLineVO.parent.oid=MembershipVO.oid and MembershipLineVO.project.oid='").append(
										safeValue).append("')>0)");
					}
					return where.toString();
				}

				public String getFrom(String value) {
					return null;
				}

				public String getHTML() {
					List pros = null;
					try {
						// Options list status-3 marketing projects that the database function
						// checkProjectAuthorize accepts for the current user's code, ordered by
						// code; the checked exception is wrapped because getHTML cannot throw it.
						pros = MembershipMain.this
								.findBySQLMap("select foid oid, fname name from TProject where fstatus=3 and fmarketing=1 and 1=dbo.checkProjectAuthorize('"
										+ MembershipMain.this.getUser()
												.getCode()
										+ "',foid)  "
										+ "order by fcode asc");
					} catch (BfpException e) {
						throw new RuntimeException(e.getMessage(), e);
					}
					String str = "";
					for (Iterator it = pros.iterator(); it.hasNext();) {
						Map item = (Map) it.next();
						// Project names are XML-escaped before going into the option text; the oid
						// is inserted as it is.
						str += "<option value='" + item.get("oid") + "'>"
								+ StringUtils.escapeXMLstr((String) item.get("name")) + "</option>";
					}
					StringBuffer sb = new StringBuffer();
					sb
							.append(
									"<select name='sale_room_project' class='sel' value='")
							.append(this.getExpression()).append("'>")
									.append("<option value=''>--</option>")
									.append(str).append("</select>");
					return sb.toString();
				}

			};
			condition.setOid("sale_room_project");
			condition.setProcessComponet((short) 2);
			condition.setLabel("购房项目");
			condition.setPropertyPath("sale_room_project");
			condition.setDisplay(true);
			condition.setOperatorType((short) 1);
			condition.setExpression(-1);
			condition.setAddInfo("dataType", (short) 0);
			condition.setMProperty(new MProperty());
			if (!cs.contains(condition)) {
				cs.add(3, condition);
			}

			// The clone becomes both the activity's scheme and the query main's current scheme.
			this.getQueryMain().getCurrentScheme();
			this.getMActivity().setMQueryScheme(scheme);
			this.getQueryMain().setCurrentScheme(scheme);

			// replace the cached scheme in place, or append it if not present
			List list = (List) this.getBfpActivityContext().get(
					"querySchemaList");
			// For example, with a cached list [A, S, B] and a clone equal to S, S is removed at
			// index 1 and the clone is put back at 1; with no match, i ends at the list size and
			// the clone is appended.
			if (list != null) {
				int i = 0;
				for (Iterator<MQueryScheme> it = list.iterator(); it.hasNext();) {
					MQueryScheme qs = it.next();
					if (qs.equals(scheme)) {
						it.remove();
						break;
					}
					i++;
				}
				list.add(i, scheme);
			}
		} catch (Exception e) {
			// Any failure is only printed, after super.initial has already run.
			e.printStackTrace();
		}
	}

	public void certCustomer() throws BfpException {

		String res = "";
		MembershipVO vo = (MembershipVO) getValueObject();
		CustomerVO customer = vo.getCustomer();
		// When no customer is linked and certNumber is given, the first CustomerVO with that
		// certificateID (window 0, size 1) is linked, and its category and certificate type are
		// copied to the member.
		if (customer == null && !StringUtils.isEmpty(getParameter("certNumber"))) {
			String hql = "from CustomerVO where certificateID=?";
			List rs = (List) InvokeCtrlService("findByHQLPage", new Object[] {
					hql, new Object[] { getParameter("certNumber") },0,1}, new Class[] {
					String.class, Object[].class });
			
			customer = rs != null && !rs.isEmpty()?(CustomerVO)rs.get(0):null;
			vo.setCustomer(customer);
			if (customer != null) {
				vo.setCustomerCategory(customer.getCustomerCategory());
				vo.setCertificateType(customer.getCertificateType());
			}
		}
		
		if (customer != null && vo !=null) {
			ProjectVO p =(ProjectVO)customer.getProject();
			CertificateTypeVO ct = customer.getCertificateType();
			// The response is ten fields joined by ^: oid, name, office phone, spare phone, home
			// phone, address, project oid and name, certificate type oid and name; the null checks
			// turn missing values into empty text.
			res = customer.getOid()+"^"
					+ customer.getName()+"^"
					+ customer.getOfficeTel() + "^" 
					+ (customer.getSpareTel()==null?"":customer.getSpareTel()) + "^" 
					+ (customer.getHomeTel()==null?"":customer.getHomeTel()) + "^"
					+ (customer.getAddress()==null?"":customer.getAddress())+"^"
					+(p==null?"":p.getOid())+"^"
					+(p==null?"":p.getName())+"^"
					+(ct==null?"":ct.getOid())+"^"
					+(ct==null?"":ct.getName());
		}else{
			res="";
		}
		// The value object is enrolled and sent back even when no customer was found, in which
		// case the body is empty.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		try {
			// This reply is written in utf-8, while the history grid data is written in gbk.
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(res);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
