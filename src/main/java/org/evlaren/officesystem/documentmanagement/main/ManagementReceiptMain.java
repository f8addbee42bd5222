/*
 * Drives the received-document screen for draft documents. It narrows queries to drafts sent to
 * the signed-in user's department, builds the scheme and condition lists for the web layer,
 * applies templates and opens drafts for editing. A second path lets the user pick recipient
 * departments from an organization tree. selectParticipator saves the request's id parameter on
 * the HTTP session and loads the top tree layers, and clickNode expands nodes and gathers
 * department nodes into the activity context under "depmentCunits_" plus the company code.
 * submitParticipators then uses that stored list to sync either the cunits lines or the delivery
 * lines of the current draft. Server work goes through lists of ServiceParam, each carrying a
 * value and its declared type, passed to the service invoker or to InvokeCtrlService.
 */
package org.evlaren.officesystem.documentmanagement.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.documentmanagement.vo.DeliveryVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentVO;
import org.evlaren.officesystem.documentmanagement.vo.cunitsVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TreeData;

public class ManagementReceiptMain extends DraftDocumentMain implements IManagementReceiptMain {

	public ManagementReceiptMain() {
		super();
	}

	public String getDetailProperty() {
		return "draftDocumentLine";
	}

	/**
	 * Users with a staff and a department put a customWhere filter into the activity context that
	 * keeps only drafts whose delivery deptentid equals the department oid. For example, oid D1
	 * gives "  and   DraftDocumentVO.delivery.deptentid='D1'". The given scheme then becomes
	 * current in the query main and its data list is returned. For other users no filter is
	 * written, and a customWhere left in the context by an earlier call stays there.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		if (super.getUser().getStaff() != null && super.getUser().getStaff().getDepartment() != null) {
			String dep = super.getUser().getStaff().getDepartment().getOid().toString();
			super.getBfpActivityContext().put("customWhere", "  and   DraftDocumentVO.delivery.deptentid='" + dep + "'");
		}
		super.getQueryMain().setCurrentScheme(queryScheme);
		return super.getQueryMain().getQueryDataList(false, true);
	}

	public void execAction(MAction action) throws BfpException {
		// The inherited handling always runs first, and only the three codes tested below get
		// extra work. Any other code gets only the inherited behavior.
		super.execAction(action);
		if (action.getCode().equals("internalDocuments")) {
			this.internalDocuments();// 内部文档
		} else if (action.getCode().equals("queryData") || action.getCode().equals("commonQuery")) {
			// The authorized filter from the superclass is the starting point. After trimming, its
			// first three characters are cut off, so it has to begin with "and".
			String customWhere = super.getAuthorizeFindWhere();
			// Example: with the filter " and DraftDocumentVO.x='1'" and department D1, the result
			// is " and ( DraftDocumentVO.x='1' or ( DraftDocumentVO.delivery.deptentid='D1' or
			// DraftDocumentVO.cunits.deptentid='D1'))".
			if (customWhere != null && super.getUser().getStaff() != null && super.getUser().getStaff().getDepartment() != null) {
				String dep = getUser().getStaff().getDepartment().getOid().toString();
				// Widens the authorized filter with an OR so drafts sent to the user's department
				// by delivery or by cunits are also found, inside one bracket with the filter; a null
				// authorized filter is left as is.
				customWhere = " and (" + customWhere.trim().substring("and".length()) + " or ( DraftDocumentVO.delivery.deptentid='" + dep + "'"+" or DraftDocumentVO.cunits.deptentid='"+dep+"'))";
			}
			// Both keys are written before the query main runs the action, so its query can read
			// the filter from the shared activity context. With a null filter neither key is
			// touched.
			if (customWhere != null) {
				this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
				this.getBfpActivityContext().put("paramCustomWhere", customWhere);
			}
			((IBfpAction) super.getQueryMain()).execAction(action);
		} else if (action.getCode().equals("changeTemplate")) {
			this.changeTemplate();
		}
	}

	/**
	 * Turns a dotted property path into the joined display names of its steps, walking from mClass
	 * through each step's relation. Names are appended with no separator. For example,
	 * "delivery.deptentid" gives "DeliveryDept" when the delivery property is named "Delivery" and
	 * the deptentid property of its related class is named "Dept". Segments with no matching
	 * property add nothing, and a null path gives an empty string.
	 */
	private String parsePropertyPath(MClass mClass, String propertyPath) throws BfpException {
		StringBuffer result = new StringBuffer();

		if (propertyPath != null) {
			String[] propertyArray = StringUtils.split(propertyPath, ".");
			MClass mRelationClass = mClass;
			for (int i = 0; propertyArray != null && propertyArray.length != 0 && i < propertyArray.length; i++) {
				String property = propertyArray[i];

				// A class without a property list is replaced by its full definition, loaded from
				// the server by login number and class code. Later segments then search the loaded
				// definition.
				if (mRelationClass.getMPropertyList() == null) {
					// 从服务端取完整的类定义
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(getLoginNo());
					param.setParamType(String.class);
					paramList.add(param);

					param = new ServiceParam();
					param.setParam(mRelationClass.getCode());
					param.setParamType(String.class);
					paramList.add(param);

					mRelationClass = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
				}

				if (mRelationClass.getMPropertyList() != null) {
					for (Iterator it = mRelationClass.getMPropertyList().iterator(); it != null && it.hasNext();) {
						MProperty mProperty = (MProperty) it.next();
						// Properties are matched by code. The first match ends the scan of this
						// class.
						if (mProperty != null && property.equals(mProperty.getCode())) {
							MRelation mRelation = mProperty.getMRelation();
							// A property without a relation keeps the current class, so the next
							// segment is searched in the same class.
							if (mRelation != null) {
								mRelationClass = mRelation.getMClass();
							}
							result.append(mProperty.getName());
							break;
						}
					}
				}
			}
		}
		return result.toString() == null ? "" : result.toString();
	}

	/**
	 * Prepares the list screen. It picks the current query scheme and reattaches the custom
	 * conditions to every scheme. It then publishes the scheme names, the displayed conditions and
	 * the column titles, and loads data at once when the scheme is auto-show.
	 */
	public void initial() throws BfpException {
		System.currentTimeMillis();
		// ==============================获取方案，检索数据
		MActivity activity = this.getMActivity();
		MQueryScheme qScheme = activity.getMQueryScheme();
		List list = super.getQueryMain().getQuerySchemeList();
		// With no scheme on the activity, the first scheme of the query main's list becomes both
		// the current scheme and the activity's scheme, so later reads of
		// activity.getMQueryScheme() find one. This needs the list to be non-empty.
		if (qScheme != null) {
			super.getQueryMain().setCurrentScheme(activity.getMQueryScheme());
		} else {
			super.getQueryMain().setCurrentScheme((MQueryScheme) list.get(0));
			activity.setMQueryScheme((MQueryScheme) list.get(0));
		}

		// <<==============检索条件========================>>
		List conditions = this.getCustomQuerySchemaConditions();

		// Each scheme first loses its conditions flagged custom, then gets the custom conditions
		// added again. Repeated calls therefore don't stack copies. The same condition objects end
		// up shared by all schemes.
		for (int i = 0; list != null && i < list.size(); i++) {
			MQueryScheme queryScheme = (MQueryScheme) list.get(i);
			if (queryScheme.getMQueryConditionList() != null) {
				for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
					MQueryCondition condition = (MQueryCondition) it.next();
					if (condition.isCustom()) {
						it.remove();
					}
				}
			}
			for (int j = 0; conditions != null && j < conditions.size(); j++) {
				if (queryScheme.getMQueryConditionList() == null) {
					queryScheme.setMQueryConditionList(new ArrayList());
				}
				MQueryCondition condition = (MQueryCondition) conditions.get(j);
				condition.setCustom(true);

				queryScheme.getMQueryConditionList().add(condition);
			}
		}

		// <<=============自定义检索方案========================>>

		List schemalist = new ArrayList();
		// Unless the activity is limited to its own scheme, each scheme whose use type is not
		// PROMPT is offered as a Node of oid and name.
		if (!activity.isUseOnlyQS()) {

			for (int i = 0; i < list.size(); i++) {
				MQueryScheme mQueryScheme = (MQueryScheme) list.get(i);// 得到检索方案
				if (mQueryScheme.getUseType() != MQuerySchemeTypeCon.PROMPT) {
					Node node = new Node(mQueryScheme.getOid(), mQueryScheme.getName());
					schemalist.add(node);// 将检索方案的名称和ID放入Node结点
				}
			}
		} else {
			Node node = new Node(activity.getMQueryScheme().getOid(), activity.getMQueryScheme().getName());
			schemalist.add(node);
		}
		this.addInitData("querySchema", schemalist);// 传入WEB层去

		// <<==============检索条件========================>>
		MQueryScheme mScheme = activity.getMQueryScheme();// 得到检索方案
		List mConditionList = mScheme.getMQueryConditionList();// 得到检索方案的检索条件
		List conditionsList = new ArrayList();
		// Conditions are published in three passes to fix their order: displayed name or title
		// conditions first, then code or voucherID, then all other displayed conditions. For
		// example, displayed conditions on code, remark and title come out as title, code, remark.
		// In each pass the label is the condition's label, else the parsed property path, else the
		// property name.
		if (mConditionList != null && mConditionList.size() > 0) {

			for (int i = 0; i < mConditionList.size(); i++) {
				MQueryCondition condition = (MQueryCondition) mConditionList.get(i);// 得到检索方案中的条件
				if (condition.isDisplay() && condition.getMProperty() != null
						&& (condition.getMProperty().getCode().equals("name") || condition.getMProperty().getCode().equals("title"))) {// 此时的检索条件必须是Display为真
					String propertyName = "";
					if (condition.getLabel() != null) {
						propertyName = condition.getLabel(); // 得到检索方案的标签
					} else if (condition.getPropertyPath() != null && !condition.getPropertyPath().equals("")) {
						propertyName = parsePropertyPath(this.getMClass(), condition.getPropertyPath()); // 得到检索方案的路径名
					} else {
						propertyName = condition.getMProperty().getName(); // 得到检索方案中的属性名
					}
					Node defaultNode = new Node(condition.getOid(), propertyName); // 将条件中的主键和前面得到的属性名放入一个结点
					conditionsList.add(defaultNode);
				}
			}

			for (int i = 0; i < mConditionList.size(); i++) {
				MQueryCondition condition = (MQueryCondition) mConditionList.get(i);// 得到检索方案中的条件
				if (condition.isDisplay() && condition.getMProperty() != null
						&& (condition.getMProperty().getCode().equals("code") || condition.getMProperty().getCode().equals("voucherID"))) {// 此时的检索条件必须是Display为真
					String propertyName = "";
					if (condition.getLabel() != null) {
						propertyName = condition.getLabel(); // 得到检索方案的标签
					} else if (condition.getPropertyPath() != null && !condition.getPropertyPath().equals("")) {
						propertyName = parsePropertyPath(this.getMClass(), condition.getPropertyPath()); // 得到检索方案的路径名
					} else {
						propertyName = condition.getMProperty().getName(); // 得到检索方案中的属性名
					}
					Node defaultNode = new Node(condition.getOid(), propertyName); // 将条件中的主键和前面得到的属性名放入一个结点
					conditionsList.add(defaultNode);
				}
			}

			// The third pass skips the four codes the first two passes already listed.
			for (int i = 0; i < mConditionList.size(); i++) {
				MQueryCondition condition = (MQueryCondition) mConditionList.get(i);// 得到检索方案中的条件
				if (condition.isDisplay()) {// 此时的检索条件必须是Display为真
					String mPropertyCode = condition.getMProperty().getCode();
					if (mPropertyCode.equals("code") || mPropertyCode.equals("voucherID") || mPropertyCode.equals("name") || mPropertyCode.equals("title")) {
						continue;
					}

					// Conditions whose property's primitive type constant is 4 or 5 are left out
					// of the published list.
					if (condition.getMProperty().getMDataType() != null) {
						short mPrimitiveTypeCon = condition.getMProperty().getMDataType().getMPrimitiveTypeCon();
						if (mPrimitiveTypeCon == 4 || mPrimitiveTypeCon == 5) {
							continue;
						}
					}

					String propertyName = "";
					if (condition.getLabel() != null) {
						propertyName = condition.getLabel(); // 得到检索方案的标签
					} else if (condition.getPropertyPath() != null && !condition.getPropertyPath().equals("")) {
						propertyName = parsePropertyPath(this.getMClass(), condition.getPropertyPath()); // 得到检索方案的路径名
					} else {
						propertyName = condition.getMProperty().getName(); // 得到检索方案中的属性名
					}

					Node node = new Node(condition.getOid(), propertyName); // 将条件中的主键和前面得到的属性名放入一个结点
					conditionsList.add(node);
				}
			}
		}
		this.addInitData("querySchemeCondition", conditionsList);// 传入WEB层去

		// ==========================有的检索方案查询时直接显示检索结果
		MQueryScheme queryScheme = activity.getMQueryScheme();// 得到检索方案
		// For an auto-show scheme, the custom conditions are refreshed on that scheme again.
		// find() then loads data, which goes to the web layer as valueObjectList and into the
		// activity context as queryList.
		if (queryScheme != null && queryScheme.isAutoShow()) {
			if (queryScheme.getMQueryConditionList() != null) {
				for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
					MQueryCondition condition = (MQueryCondition) it.next();
					if (condition.isCustom()) {
						it.remove();
					}
				}
			}
			for (int i = 0; conditions != null && i < conditions.size(); i++) {
				if (queryScheme.getMQueryConditionList() == null) {
					queryScheme.setMQueryConditionList(new ArrayList());
				}
				MQueryCondition condition = (MQueryCondition) conditions.get(i);
				condition.setCustom(true);

				queryScheme.getMQueryConditionList().add(condition);
			}
			List dataList = this.find(queryScheme);// 按检索方案选取数据
			this.addInitData("valueObjectList", dataList);// 将数据传入WEB层
			this.getBfpActivityContext().put("queryList", dataList);
		}
		// Column titles are computed for the same scheme whether or not data was loaded.
		this.addInitData("tableTitle", this.getTableTitle(queryScheme));// 题头TOP层传入的
	}

	// 代入模板
	public void changeTemplate() throws BfpException {
		// Always rebuilds the edit UI, its action list, the constant data and the property map.
		// Only when the draft has a template does it copy the template text and document type onto
		// the draft, republish the draft as oprValueObject and return the template text. With no
		// template the draft is left unchanged.
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());

		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);

		// 得到和下拉列表有映射关系的属性的数据
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");

		DraftDocumentVO dtv = (DraftDocumentVO) super.getValueObject();
		DocumentTemplateVO dit = dtv.getDocumentTemplate(); // 模板
		if (dit != null) {
			dtv.setTextContent(dit.getTemplate());// 模板
			
			// 模板代入的时候，公文类型也代入
			dtv.setDocumentType(dit.getDocumentType());
			
			this.getBfpActivityContext().put("oprValueObject", dtv);
			this.addInitData("returnValue", dit.getTemplate());
			this.initialData();// 在进入编辑界面之前，先加载一些编辑界面用到的信息
			// Runs only after the template has been applied and the edit data loaded, so the
			// continued save works on the filled-in draft.
			this.setContinueSave();
		}
	}

	/** <p>Description: 进入编辑状态 </p> */
	public void modify() throws BfpException {
		// Inside a workflow, the workflow's current version of the draft is fetched first. The
		// "update" control service then returns the draft to edit.
		this.setUiEvent(true);
		DraftDocumentVO singleb = (DraftDocumentVO) getCurrentValueObject();// 当前过来的值是oid值
		System.currentTimeMillis();
		if (this.getMActivity().isInProcess()) {
			singleb = (DraftDocumentVO) this.getRelationMain().getCurrVOWithWF(singleb);
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(singleb);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		singleb = (DraftDocumentVO) this.InvokeCtrlService("update", paramList);
		// The draft is flagged allInfo and set to status 2 before it is registered and published,
		// so the enrolled object already carries both.
		singleb.getAddInfo().put("allInfo", Boolean.TRUE);
		this.beforeModify(singleb);
		singleb.setOprStatus((short) 2);// 修改的状态

		this.enrollCompany(singleb.getCompany());
		this.enrollComponentStatus("model.oprValueObject.company", true, true);

		this.enrollOprValueObject(singleb);
		this.addInitData("oprValueObject", singleb);
		this.afterModify(singleb);
	}

	/**
	 * Follows the same steps as modify(). It also loads the edit UI, its actions and the property
	 * map first, and calls initialData() before afterModify(). getExecActionResult maps this
	 * action to "mntInputmd".
	 */
	public void modifyDel() throws BfpException {
		MUI mui = this.getCurrentEditMUI(this.getMClass()); // 获取当前编辑UI
		// 获取当前的action，并且动态的将内容传入当前工具条
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setPropertyMap(this.getMClass(), "oprValueObject");

		DraftDocumentVO singleb = (DraftDocumentVO) getCurrentValueObject();// 当前过来的值是oid值
		System.currentTimeMillis();
		if (this.getMActivity().isInProcess()) {
			singleb = (DraftDocumentVO) this.getRelationMain().getCurrVOWithWF(singleb);
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(singleb);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		singleb = (DraftDocumentVO) this.InvokeCtrlService("update", paramList);
		singleb.getAddInfo().put("allInfo", Boolean.TRUE);
		this.beforeModify(singleb);
		singleb.setOprStatus((short) 2);// 修改的状态

		this.enrollCompany(singleb.getCompany());
		this.enrollComponentStatus("model.oprValueObject.company", true, true);

		this.enrollOprValueObject(singleb);
		this.addInitData("oprValueObject", singleb);
		this.initialData();// 在进入编辑界面之前，先加载一些编辑界面用到的信息
		this.afterModify(singleb);
	}

	/**
	 * Sets the current draft's release status to 4 and passes it, typed as DraftDocumentVO, to the
	 * "release" control service. The service's return value is not used.
	 */
	public void savedel() throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();

		DraftDocumentVO nvo = (DraftDocumentVO) this.getValueObject();
		nvo.setReleaseStatus((short) 4);
		param.setParam(nvo);

		param.setParamType(DraftDocumentVO.class);
		paramList.add(param);

		this.InvokeCtrlService("release", paramList);

	}

	/**
	 * <p>
	 * Description:获取方法返回到前台的字符串
	 * </p>
	 * 
	 * @param action
	 *            当前操作的action对象。
	 */
	public String getExecActionResult(MAction action) {

		// selectParticipator and clickNode both return the "selectParticipator" view, so tree
		// clicks redraw the same picker.
		if (action.getCode().equals("internalDocuments")) {
			return "selectheader";

		} else if (action.getCode().equals("changeTemplate")) {
			return "mntInput";
		} else if (action.getCode().equals("selectParticipator")) {
			return "selectParticipator";
		} else if (action.getCode().equals("clickNode")) {
			return "selectParticipator";
		} else if (action.getCode().equals("modifyDel")) {
			return "mntInputmd";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * <p>
	 * Description:内部文档
	 * </p>
	 */
	public void internalDocuments() throws BfpException {
		// Both branches call the "received" service with a query draft of release status 4. When
		// the user has a staff, the query draft also carries that staff's string form in units and
		// lordSend. initial() runs before the result is published as tableData, so the list-screen
		// data is prepared as well.
		this.setUiEvent(true);
		String department = null;
		// 取个登录人的机构判断
		if (super.getUser().getStaff() == null) {
			DraftDocumentVO dim = new DraftDocumentVO();
			dim.setReleaseStatus((short) 4);// 状态
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(dim);
			param.setParamType(DraftDocumentVO.class);
			paramList.add(param);
			List coln = (List) this.InvokeCtrlService("received", paramList);
			this.initial();
			this.addInitData("tableData", coln);
		} else {
			// 有的取有机构的message
			department = super.getUser().getStaff().toString();
			DraftDocumentVO dim = new DraftDocumentVO();
			dim.setUnits(department);
			dim.setLordSend(department);
			dim.setReleaseStatus((short) 4);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(dim);
			param.setParamType(DraftDocumentVO.class);
			paramList.add(param);
			List coln = (List) this.InvokeCtrlService("received", paramList);
			this.initial();
			this.addInitData("tableData", coln);
		}
	}

	/**
	 * <p>
	 * Description:检查当前公文是否已发布
	 * </p>
	 */
	public void IDshow() throws Exception {
		// A null selection returns without publishing anything. A release status of 2 or more
		// raises an error with a message; for example, status 1 gives returnValue "true" and
		// status 2 throws.
		this.setUiEvent(true);
		// 当前选中对象
		DraftDocumentVO sbv = (DraftDocumentVO) this.getCurrentValueObject();
		if (sbv == null) {
			return;
		}
		if (sbv.getReleaseStatus() >= 2) {
			throw new BfpException("该公文已发布。");
		}
		// 返回修改
		this.addInitData("returnValue", "true");
	}

	public void submitParticipators() throws BfpException {
		// Mode "0" syncs the cunits lines and mode "1" the delivery lines; any other value does
		// nothing. The session must hold "id", because equals is called on it.
		if (this.getSession().get("id").equals("0")) {

			this.submitcunits();

		} else if (this.getSession().get("id").equals("1")) {
			this.submitdepartment();
		}

	}

	/**
	 * Release status 2 is set on the draft held by getValueObject(), while the argument is what is
	 * passed on to super.save.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		DraftDocumentVO dvo = (DraftDocumentVO) this.getValueObject();
		dvo.setReleaseStatus((short) 2);// 保存单据
		return super.save(bfpValueObject);
	}

	/**
	 * Syncs the draft's delivery lines with the selectedElement string, using the department list
	 * that clickNode stores under "depmentCunits_" plus the company code. Each selected department
	 * without a line gets a new line of type 1 and status 1, and lines whose oid is missing from
	 * the selection are removed. Example: selection "D1,D3", lines D1 and D2, stored list D1 to
	 * D3: D3 is added, D2 removed, and the names of D1 and D3 returned.
	 */
	public void submitdepartment() throws BfpException {
		this.setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		String paticipators = this.getParameter("selectedElement");
		DraftDocumentVO message = (DraftDocumentVO) this.getValueObject();
		// An empty selection skips the delivery sync entirely and clears the delivery lines
		// instead.
		if (paticipators != null && paticipators.length() > 0) {// 当录参与人右边为空的时候，删除已选的所有参与人
			List users = this.getBfpActivityContext().get("depmentCunits_" + this.getCompany().getCode()) == null ? null : (List) this.getBfpActivityContext().get("depmentCunits_" + this.getCompany().getCode());
			// If clickNode has stored no department list, no lines change and only an empty result
			// is published.
			if (users != null) {
				HashMap uservos = new HashMap();
				// Oids already on delivery lines are collected first, so each department gets at
				// most one line.
				if (message.getDelivery() != null && message.getDelivery().size() > 0) {
					for (Iterator it = message.getDelivery().iterator(); it.hasNext();) {
						DeliveryVO dvo = (DeliveryVO) it.next();
						uservos.put(dvo.getMessageParticipator().getOid(), dvo.getMessageParticipator().getName());
					}
				}
				for (Iterator it = users.iterator(); it.hasNext();) {
					DepartmentVO uservo = (DepartmentVO) it.next();
					// Selection is a substring test on the raw selectedElement string, not a split
					// on separators.
					if (paticipators.indexOf(uservo.getOid()) > -1) {
						if (message.getDelivery() == null || (message.getDelivery() != null && uservos.get(uservo.getOid()) == null)) {
							DeliveryVO dvo = new DeliveryVO();
							dvo.setType(1);
							dvo.setMessageParticipator(uservo);
							dvo.setParent(message);
							dvo.setOprStatus((short) 1);
							message.addLine("delivery", dvo);
						}
					}
				}

				if (message.getDelivery() != null && message.getDelivery().size() > 0) {
					for (Iterator it = message.getDelivery().iterator(); it.hasNext();) {
						DeliveryVO cvo = (DeliveryVO) it.next();
						if (paticipators.indexOf(cvo.getMessageParticipator().getOid()) == -1) {
							it.remove();
							continue;
						}
						sb.append(cvo.getMessageParticipator().getName() + ",");
					}

				}
			}
		} else {
			if (message.getDelivery() != null) {
				message.getDelivery().clear();
			}
		}
		// The trailing comma is cut off, so "Sales,Audit," becomes "Sales,Audit". With no names,
		// an empty "result" value is published instead of returnValue.
		if (sb != null && sb.toString().indexOf(",") > -1) {
			this.addInitData("returnValue", sb.toString().substring(0, sb.toString().length() - 1));
		} else {
			this.addInitData("result", "");
		}

	}
	/**
	 * <p>
	 * Description:提交（左边选中的人员放到右边选择的参与人）
	 * </p>
	 */
	public void submitcunits() throws BfpException {
		// Same steps as submitdepartment, applied to the cunits lines and their cunitsVO objects.
		// Both draw on the same stored department list.
		this.setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		String paticipators = this.getParameter("selectedElement");// 右边选择的获得参与人
		DraftDocumentVO message = (DraftDocumentVO) this.getValueObject();
		if (paticipators != null && paticipators.length() > 0) {// 当录参与人右边为空的时候，删除已选的所有参与人
			List users = this.getBfpActivityContext().get("depmentCunits_" + this.getCompany().getCode()) == null ? null : (List) this.getBfpActivityContext().get("depmentCunits_" + this.getCompany().getCode());
			if (users != null) {
				HashMap uservos = new HashMap();
				if (message.getcunits() != null && message.getcunits().size() > 0) {
					for (Iterator it = message.getcunits().iterator(); it.hasNext();) {
						cunitsVO pvo = (cunitsVO) it.next();
						uservos.put(pvo.getMessageParticipator().getOid(), pvo.getMessageParticipator().getName());
					}
				}
				for (Iterator it = users.iterator(); it.hasNext();) {// 左边所有当前组织的人
					DepartmentVO uservo = (DepartmentVO) it.next();
					if (paticipators.indexOf(uservo.getOid()) > -1) {
						// 如果参与人列表为空或则不存在该参与人
						if (message.getcunits() == null || (message.getcunits() != null && uservos.get(uservo.getOid()) == null)) {
							cunitsVO partvo = new cunitsVO();
							partvo.setType(1);
							partvo.setMessageParticipator(uservo);
							partvo.setParent(message);
							partvo.setOprStatus((short) 1);
							message.addLine("cunits", partvo);// 像电文参与人列表里添加一个参与人
						}
					}
				}

				if (message.getcunits() != null && message.getcunits().size() > 0) {
					for (Iterator it = message.getcunits().iterator(); it.hasNext();) {
						cunitsVO cvo = (cunitsVO) it.next();
						if (paticipators.indexOf(cvo.getMessageParticipator().getOid()) == -1) {// 未被选中的参与人从列表中删除
							it.remove();
							continue;
						}
						sb.append(cvo.getMessageParticipator().getName() + ",");
					}

				}

			}
		} else {
			if (message.getcunits() != null) {
				message.getcunits().clear();
			}
		}
		if (sb != null && sb.toString().indexOf(",") > -1) {
			this.addInitData("returnValue", sb.toString().substring(0, sb.toString().length() - 1));
		} else {
			this.addInitData("result", "");
		}
	}

	/**
	 * <p>
	 * Description:处理意见
	 * </p>
	 */
	public void selectParticipator() throws BfpException {
		String id = this.getParameter("id");//获取类型（0代表事务  1代表部门组织）
		this.getRequest().getSession().setAttribute("id", id);
		
		// The tree starts from the top layer (empty struId). To that it adds the children of the
		// fixed "0001" node for the default company oid, or the children of the user's company
		// struId otherwise.
		UserVO currentUser = (UserVO) this.getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());

		List<ISimpleTreeVO> list = this.findNextLayer("", true);
		if ("_DefaultCompanyOId".equals(currentCompany.getOid())) {
			List<ISimpleTreeVO> twoLayerList = this.findNextLayer("0001", true);
			if (twoLayerList != null) {
				list.addAll(twoLayerList);
			}
		} else {
			List<ISimpleTreeVO> twoLayerList = this.findNextLayer(currentCompany.getStruId(), true);
			if (twoLayerList != null) {
				list.addAll(twoLayerList);
			}
		}
		// Companies whose outcomp flag differs from the flag of the user's company are removed
		// from the tree.
		if (list != null && list.size() > 0) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				BfpValueObject valueObject = (BfpValueObject) it.next();
				if ((Object) valueObject instanceof CompanyVO) {
					if ((super.getUser().getCompany().isOutcomp()) != ((CompanyVO) (Object) valueObject).isOutcomp()) {
						it.remove();
					}
				}
			}
		}

		// The raw list is kept as treeData because clickNode looks nodes up in it and appends
		// children to it. structId is reset to empty for a new picker.
		this.getBfpActivityContext().put("treeData", list);
		List treeDatas = this.getTreeDatas(list);
		this.getBfpActivityContext().put("structId", "");
		this.addInitData("treeDatas", treeDatas);
	}

	/**
	 * Asks the findNextLayer service for the OrgUnitVO children of struId, passing the initial
	 * flag through. selectParticipator uses an empty struId for the top layer.
	 */
	protected List findNextLayer(String struId, boolean initial) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("OrgUnitVO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(initial);
		param.setParamType(boolean.class);
		paramList.add(param);

		List list = (List) super.getServiceInvoker().servcieInvoker(null, "findNextLayer", paramList);
		return list;
	}

	/**
	 * Converts tree VOs into TreeData rows, deriving each parent id from the struId, which grows
	 * by four characters per level. Empty or four-character ids are roots with parent "-1".
	 * Eight-character ids, and longer ids whose direct parent is in the list, point to the id
	 * without its last four characters; other ids attach to their first four characters. Example:
	 * "00010002" gets parent "0001", and "000100020003" with "00010002" absent also gets "0001".
	 */
	protected List getTreeDatas(List list) {
		List treeDatas = new ArrayList();
		UserVO currentUser = (UserVO) this.getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			String struId = simpleTreeVO.getStruId();
			TreeData data = new TreeData();

			data.setId(simpleTreeVO.getStruId());
			if (struId == null || struId.equals("") || struId.length() == 4) {
				data.setPid("-1");
			} else {
				boolean ifhaveParent = false;
				for (int j = 0; list != null && j < list.size(); j++) {
					ISimpleTreeVO oprSimpleTreeVO = (ISimpleTreeVO) list.get(j);
					if (simpleTreeVO != null && oprSimpleTreeVO.getStruId() != null && (oprSimpleTreeVO.getStruId().length() == struId.length() - 4) && oprSimpleTreeVO.getStruId().equals(struId.substring(0, struId.length() - 4))) {
						ifhaveParent = true;
						break;
					}
				}
				if (struId.length() == 8 || ifhaveParent) {
					data.setPid(struId.substring(0, struId.length() - 4));
				} else {
					data.setPid(struId.substring(0, 4));
				}
			}

			data.setName(simpleTreeVO.toString());

			data.setTarget("_self");

			// Each row links to the clickNode operation of this activity's main UI, with a type of
			// company or department and firmPosition for all else. The link also carries the
			// read-only flag and the current company struId.
			if (simpleTreeVO instanceof CompanyVO) {
				data.setUrl(this.getMActivity().getMUIMain().getCode() + ".action?operation=clickNode&struId=" + simpleTreeVO.getStruId() + "&activitycode=" + this.getMActivity().getCode() + "&type=company" + "&ifReadOnly=true" + "&currentStruId=" + currentCompany.getStruId());
			} else if (simpleTreeVO instanceof DepartmentVO) {
				data.setUrl(this.getMActivity().getMUIMain().getCode() + ".action?operation=clickNode&struId=" + simpleTreeVO.getStruId() + "&activitycode=" + this.getMActivity().getCode() + "&type=department" + "&ifReadOnly=true" + "&currentStruId=" + currentCompany.getStruId());
			} else {
				data.setUrl(this.getMActivity().getMUIMain().getCode() + ".action?operation=clickNode&struId=" + simpleTreeVO.getStruId() + "&activitycode=" + this.getMActivity().getCode() + "&type=firmPosition" + "&ifReadOnly=true" + "&currentStruId=" + currentCompany.getStruId());
			}

			data.setLeaf(simpleTreeVO.isLeaf());
			// Node "0001" gets no icon. Other rows get a leaf or branch icon chosen by type.
			if (!"0001".equals(simpleTreeVO.getStruId())) {
				if (simpleTreeVO instanceof CompanyVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/companynode.gif");
						data.setIconOpen("images/companynode.gif");
					} else {
						data.setIcon("images/company.gif");
						data.setIconOpen("images/company.gif");
					}
				}
				if (simpleTreeVO instanceof DepartmentVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/departmentnode.gif");
						data.setIconOpen("images/departmentnode.gif");
					} else {
						data.setIcon("images/department.gif");
						data.setIconOpen("images/department.gif");
					}
				}
				if (simpleTreeVO instanceof FirmPositionVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/firmPositionnode.gif");
						data.setIconOpen("images/firmPositionnode.gif");
					} else {
						data.setIcon("images/firmPosition.gif");
						data.setIconOpen("images/firmPosition.gif");
					}

				}
			}
			treeDatas.add(data);
		}
		return treeDatas;
	}

	/**
	 * Handles a click on a tree node. It stores the clicked struId as structId and looks up the
	 * clicked VO in treeData. It then loads the node's children, records department children for
	 * the participator submit, sets up the class data for the clicked node's type and rebuilds the
	 * tree.
	 */
	public void clickNode() throws BfpException {
		this.setUiEvent(true);
		String struId = this.getParameter("struId");
		struId = struId == null ? "" : struId;

		this.getBfpActivityContext().put("structId", struId);

		List list = (List) this.getBfpActivityContext().get("treeData");
		ISimpleTreeVO isimpleTreeVO = null;
		for (int i = 0; list != null && i < list.size(); i++) {
			if (((ISimpleTreeVO) list.get(i)).getStruId().equals(struId)) {
				isimpleTreeVO = ((ISimpleTreeVO) list.get(i));
				break;
			}
		}
		boolean isQuery = false;
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			if (simpleTreeVO != null && simpleTreeVO.getStruId() != null && (simpleTreeVO.getStruId().length() == struId.length()) && simpleTreeVO.getStruId().substring(0, simpleTreeVO.getStruId().length() - 4).equals(struId)) {
				isQuery = true;
				break;
			}
		}

		if (isQuery) {
			for (int i = 0; i < list.size(); i++) {
				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
				if (simpleTreeVO != null && simpleTreeVO.getStruId() != null && simpleTreeVO.getStruId().length() == struId.length()) {
					if (simpleTreeVO.getStruId().startsWith(struId)) {

					}
				}
			}

			if (isimpleTreeVO instanceof CompanyVO) {
				this.setConstantData(this.getMClass("company"));
				this.setPropertyMap(this.getMClass("company"), "oprValueObject");
				this.initialData();
			} else if (isimpleTreeVO instanceof DepartmentVO) {
				this.setConstantData(this.getMClass("department"));
				this.setPropertyMap(this.getMClass("department"), "oprValueObject");
				this.getPositions(isimpleTreeVO.getCompany().getOid());
			} else if (isimpleTreeVO instanceof FirmPositionVO) {
				this.setConstantData(this.getMClass("firmPosition"));
				this.setPropertyMap(this.getMClass("firmPosition"), "oprValueObject");
				this.initialData();
			}
			isimpleTreeVO = this.getCurrentVO(isimpleTreeVO);
			isimpleTreeVO.setOprStatus((short) 2);
		} else {
			// If no children come back, the clicked node is marked as a leaf. This needs the node
			// to have been found in treeData.
			List nodeList = this.findNextLayer(struId, false);
			if (nodeList == null || nodeList.size() == 0) {
				isimpleTreeVO.setLeaf(true);
			}
			List nList = new ArrayList();		//nList存储选中的参与人节点
			List<DepartmentVO> alist = new ArrayList<DepartmentVO>();
			// Every child is appended to treeData so the rebuilt tree shows it. Department
			// children also become Nodes for selectedElement and entries in alist.
			for (int i = 0; nodeList != null && i < nodeList.size(); i++) {
				
				this.getBfpActivityContext().addItem("treeData", nodeList.get(i)); // 将结点放到作用域中
				if(nodeList.get(i) instanceof DepartmentVO){
				    DepartmentVO dvo = (DepartmentVO)nodeList.get(i);
                    alist.add(dvo);		//alist是所有为部门组织的节点
                    nList.add(new Node(dvo.getOid(),dvo.getName()));
				}
			}
			this.addInitData("selectedElement", nList);

			//先把已选节点的List获取出来
			List ailist = (List) this.getBfpActivityContext().get("depmentCunits_" + this.getCompany().getCode());
			if(ailist != null){			//当已选节点不为空
				if(nList.size() == 0){	//当右边没有已经选择过的节点时，选中全部部门节点
					for (DepartmentVO departmentVO : alist) {
						nList.add(new Node(departmentVO.getOid(),departmentVO.getName()));
					}
					this.addInitData("selectedElement",nList);
				}
				for (DepartmentVO departmentVO : alist) {
					boolean exists = false;
					for (Object o : ailist) {
						if (departmentVO.getOid().equals(((DepartmentVO) o).getOid())) {
							exists = true;
							break;
						}
					}
					if (!exists) {
						ailist.add(departmentVO);
					}
				}
				this.getBfpActivityContext().put("depmentCunits_" + this.getCompany().getCode(), ailist);
			}else{
				this.getBfpActivityContext().put("depmentCunits_" + this.getCompany().getCode(), alist);
			}
			// Constant data and the property map are loaded for the class matching the clicked
			// node's type. A department also has the positions of its company loaded.
			if (isimpleTreeVO instanceof CompanyVO) {
				this.setConstantData(this.getMClass("company"));
				this.setPropertyMap(this.getMClass("company"), "oprValueObject");
				this.initialData();
			} else if (isimpleTreeVO instanceof DepartmentVO) {
				this.setConstantData(this.getMClass("department"));
				this.setPropertyMap(this.getMClass("department"), "oprValueObject");
				this.getPositions(isimpleTreeVO.getCompany().getOid());
			} else if (isimpleTreeVO instanceof FirmPositionVO) {
				this.setConstantData(this.getMClass("firmPosition"));
				this.setPropertyMap(this.getMClass("firmPosition"), "oprValueObject");
				this.initialData();
			}
			isimpleTreeVO = this.getCurrentVO(isimpleTreeVO);
		}
		// The whole tree is rebuilt from the enlarged treeData, and the create action is published
		// for the toolbar.
		List listTree = this.getTreeDatas((List) this.getBfpActivityContext().get("treeData"));
		this.addInitData("treeDatas", listTree);

		this.getListMenuName();
	}

	/**
	 * Fetches a full class definition by code along with the login number. "company", "department"
	 * and "firmPosition" map to Company, Department and FirmPosition, and any other non-empty type
	 * falls back to Company.
	 */
	public MClass getMClass(String type) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		if (type != null && type != "") {
			if ("company".equals(type)) {
				param.setParam("Company");
			} else if ("department".equals(type)) {
				param.setParam("Department");
			} else if ("firmPosition".equals(type)) {
				param.setParam("FirmPosition");
			} else {
				param.setParam("Company");
			}
		}
		param.setParamType(String.class);
		paramList.add(param);
		MClass mcalss = (MClass) super.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		return mcalss;

	}

	/**
	 * Gathers relational properties from the first UI's items of item type 1 with component type 2
	 * or 14. It adds the property found at model.property.positions and pairs each with its
	 * restricting scheme. The getPositions service then returns their choices within the company
	 * as a map keyed by property, stored as initialData. Each property code is published as
	 * indexed Nodes for multiplicity 1, or as the raw list for multiplicity 2.
	 */
	public void getPositions(String companyOid) throws BfpException {
		Map initialData = new HashMap();
		List argumentList = new ArrayList();
		List uiList = this.getMActivity().getMUIMain().getMUIList();
		MUI mui = (uiList == null ? null : (MUI) uiList.get(0));
		if (mui != null) {
			List uiItemList = mui.getMUIItemList();
			for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
				MUIItem item = (MUIItem) uiItemList.get(i);
				if (item.getMUIItemTypeCon() == 1 && (((MPropertyItem) (Object) item).getMUIComponentTypeCon() == 2 || ((MPropertyItem) (Object) item).getMUIComponentTypeCon() == 14)) {
					MProperty property = ((MPropertyItem) (Object) item).getMProperty();
					if (property != null && property.getMRelation() != null) {
						List argument = new ArrayList(2);
						argument.add(property); // 属性
						argument.add(((MPropertyItem) (Object) item).getMQueryScheme()); // 对属性的限制方案
						argumentList.add(argument);
					}
				}
			}
		}
		MProperty property = (MProperty) this.findValue("model.property.positions");
		if (property != null) {
			List argument = new ArrayList(2);
			argument.add(property); // 属性
			argument.add(null); // 对属性的限制方案
			argumentList.add(argument);
		}

		// With no properties the service is not called, and the empty map publishes nothing.
		if (argumentList.size() != 0) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("PositionVO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(companyOid);
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(argumentList);
			param.setParamType(List.class);
			paramList.add(param);

			initialData = (Map) this.InvokeCtrlService("getPositions", paramList);

			this.getBfpActivityContext().put("initialData", initialData);
		}
		// 岗位查询

		for (Iterator i = initialData.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			if (((MProperty) e.getKey()).getMRelation().getMMultiplicityTypeCon() == 1) {
				List comboboxList = new ArrayList();
				for (int j = 0; e.getValue() != null && j < ((List) e.getValue()).size(); j++) {
					Object value = null;
					try {
						value = BeanUtils.getProperty(((List) e.getValue()).get(j), ((MProperty) e.getKey()).getMRelation().getMProperty().getCode());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// If reading the related property fails or gives null, the element itself is
					// the label. The Node id is the element's index, such as "0" or "1".
					value = value == null ? ((List) e.getValue()).get(j) : value;
					Node node = new Node(String.valueOf(j), value.toString());
					comboboxList.add(node);
				}
				this.addInitData(((MProperty) e.getKey()).getCode(), comboboxList);
			} else if (((MProperty) e.getKey()).getMRelation().getMMultiplicityTypeCon() == 2) {
				List checkboxList = new ArrayList();
				for (int j = 0; e.getValue() != null && j < ((List) e.getValue()).size(); j++) {
					checkboxList.add(((List) e.getValue()).get(j));
				}
				this.addInitData(((MProperty) e.getKey()).getCode(), checkboxList);
			}
		}
	}

	/**
	 * Asks the getFullName service for a path string by the class code plus "VO" and the node's
	 * struId, then appends the node's own name. The two are joined by "->" only when the path is
	 * not empty: path "HQ->Sales" with name "Clerk" gives "HQ->Sales->Clerk", and an empty path
	 * gives "Clerk".
	 */
	protected String getFullName(IBfpValueObject bfpValueObject) throws BfpException {
		String struId = ((FirmPositionVO) bfpValueObject).getStruId();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		String fullName = (String) this.InvokeCtrlService("getFullName", paramList);
		if (!"".equals(fullName)) {
			fullName = fullName + "->" + ((OrgUnitVO) bfpValueObject).getName();
		} else {
			fullName = fullName + ((OrgUnitVO) bfpValueObject).getName();
		}
		return fullName;
	}

	/** 获得机构类实体所属的机构*/
	protected OrgUnitVO getSuperOrgUnit(IBfpValueObject bfpValueObject) throws BfpException {
		// The argument must be a FirmPositionVO for this cast. The service receives the class code
		// plus "VO" and that struId.
		String struId = ((FirmPositionVO) bfpValueObject).getStruId();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		OrgUnitVO orgUnitVO = (OrgUnitVO) this.InvokeCtrlService("getSuperOrgUnit", paramList);
		return orgUnitVO;
	}

	/**
	 * For each directLeader or businessLeader property of the FirmPosition class, loads candidate
	 * positions from the initFirmPositionPrompt service. Each candidate is published as a code and
	 * name Node under the property code. The list from the last matching property is returned, or
	 * an empty list when none match.
	 */
	public List initFirmPositionPrompt(IBfpValueObject bfpValueObject) throws BfpException {
		MClass clazz = this.getMClass("firmPosition");
		List result = new ArrayList();
		if (clazz != null) {
			List mPropertyList = clazz.getMPropertyList();
			if (mPropertyList != null && mPropertyList.size() > 0) {
				for (int i = 0; i < mPropertyList.size(); i++) {
					MProperty mProperty = (MProperty) mPropertyList.get(i);
					String code = mProperty.getCode();
					if ("directLeader".equals(code) || "businessLeader".equals(code)) {
						String struId = ((FirmPositionVO) bfpValueObject).getStruId();
						// A new object (status 1) is looked up by its own struId. Any other object
						// uses its parent's struId, cut by four characters: "00010002" becomes
						// "0001".
						if (bfpValueObject.getOprStatus() == 1) {
						} else {
							struId = struId.substring(0, struId.length() - 4);
						}
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(this.getMClass().getCode() + "VO");
						param.setParamType(String.class);
						paramList.add(param);

						param = new ServiceParam();
						param.setParam(struId);
						param.setParamType(String.class);
						paramList.add(param);
						result = (List) this.InvokeCtrlService("initFirmPositionPrompt", paramList);
						List comboboxList = new ArrayList();
						if (result != null) {
							for (int j = 0; j < result.size(); j++) {
								FirmPositionVO firmPositionVO = (FirmPositionVO) result.get(j);
								Node node = new Node(firmPositionVO.getCode(), firmPositionVO.getName());
								comboboxList.add(node);
							}

						}
						this.addInitData(mProperty.getCode(), comboboxList);
					}
				}
				return result;
			}
		}
		return result;
	}

	/**
	 * Publishes the MAction of each activity action whose code is "create" under the key create.
	 * When there are several, the last one is kept.
	 */
	public void getListMenuName() {

		for (int i = 0; i < this.getMActivity().getMActivityActionList().size(); i++) {
			if (("create").equals(((MActivityAction) this.getMActivity().getMActivityActionList().get(i)).getMAction().getCode())) {
				this.addInitData("create", ((MActivityAction) this.getMActivity().getMActivityActionList().get(i)).getMAction());
			}

		}

	}

	/**
	 * Returns the VO unchanged when its addInfo already carries allInfo. Otherwise it loads the VO
	 * through findByPrimaryKey by value-object class code and oid, flags it allInfo and returns a
	 * clone. On an exception the stack trace is printed and whatever the variable holds at that
	 * point is returned.
	 */
	private ISimpleTreeVO getCurrentVO(ISimpleTreeVO simpleTreeVO) {
		try {
			if (simpleTreeVO.getAddInfo() == null || simpleTreeVO.getAddInfo().get("allInfo") == null) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(simpleTreeVO.getMClassValueObjectCode());
				param.setParamType(String.class);
				paramList.add(param);

				param = new ServiceParam();
				param.setParam(simpleTreeVO.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				simpleTreeVO = (ISimpleTreeVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
				simpleTreeVO.getAddInfo().put("allInfo", Boolean.TRUE);

				simpleTreeVO = simpleTreeVO == null ? null : (ISimpleTreeVO) simpleTreeVO.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return simpleTreeVO;
	}
}
