/*
 * Handles the web actions for quarter plan adjustment vouchers: a QuarterPlanAdjustVO header with
 * quarterPlanAdjustLine detail lines shown in an editable grid. getTableTitleXML sends the grid's
 * columns to the page as XML and getTableDataXML sends its rows. parseModeal parses the submitted
 * table first in save, tempSave, displayPlan, generateTask, insertGeneratePlan and both Excel
 * exports. Lines removed by deleteFormEditTable wait in the activity context key olds until save
 * or tempSave merge them back. generateTask must run before insertGeneratePlan, because it leaves
 * the service's task list under quarterplanAdjustLists for insertGeneratePlan to turn into lines.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.constant.quarterCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Detail lines live in the voucher's quarterPlanAdjustLine collection, and most actions here read
 * or replace that collection on the object from getValueObject. Values go to the page through
 * addInitData, while values a later call needs, such as olds and quarterplanAdjustLists, are kept
 * in the BFP activity context.
 */
public class QuarterPlanAdjustMain extends HdVoucherMain implements
		IQuarterPlanAdjustMain {
	/**
	 * 明细属性
	 * 
	 * @return 明细属性
	 */
	public String getDetailProperty() {
		// The same literal is passed to getLine by both Excel exports when they read the detail
		// lines.
		return "quarterPlanAdjustLine";
	}

	/**
	 * 编辑选中的表格
	 * 
	 * @return 编辑的明细属性
	 */
	public String getEditDetailProperty() {
		// copy checks this for null before building the grid XML, but displayPlan and
		// insertGeneratePlan split it directly; a comma-separated value would give one tableTitle_
		// and tableData_ pair per name.
		return "quarterPlanAdjustLine";
	}

	/**
	 * 查找参照
	 * 排除状态为7的数据
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		// Vouchers with status 7 are left out of every lookup through find.
		getBfpActivityContext().put("customWhere",
				" and QuarterPlanAdjustVO.status <> 7");
		// The condition is stored before the inherited find runs so that it reaches the query, and
		// it starts with " and" so it extends an existing where clause rather than starting one.
		return super.find(queryScheme);
	}

	/**
	 * 执行Action
	 */
	public void execAction(MAction action) throws BfpException {
		// The Excel import action returns at once; the work is done by importDataFromExcel, and
		// getExecActionResult routes the view.
		if (action.getCode().equals("importPlanByExcelFile"))
			return;
		else if (action.getCode().equals("exportToExcel")) {
			// The export replaces the inherited handling for this action; the written file's name
			// reaches the page under exportFilePath.
			exportToExcel();
		} else if ("queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())) {
			// Query and scheme actions skip the useWeight flag that the edit and display actions
			// below add.
			super.execAction(action);
		} else if ("create".equals(action.getCode())
				|| "modify".equals(action.getCode())
				|| "showInformation".equals(action.getCode())
				|| "copy".equals(action.getCode())
				|| "insertGeneratePlan".equals(action.getCode())
				|| "refreshDetail".equals(action.getCode())
				|| "displayPlan".equals(action.getCode())) {
			// These edit and display actions turn on the weight column before the inherited
			// handling runs.
			addInitData("useWeight", true);
			super.execAction(action);
		} else {
			// Any other action code goes to the inherited handler unchanged.
			super.execAction(action);
		}
	}

	/**
	 * Fills the query conditions for a prompt picker opened from the form. Only the responsePeople
	 * component gets a custom staff filter; every other component uses the inherited parameters,
	 * and returnValue is set to "true" in both cases.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// A missing component parameter throws NullPointerException here.
		if (component.equals("responsePeople")) {
			// 设置负责人参照所属部门
			DepartmentVO planDepart = (DepartmentVO) getOgnlValueStack()
					.findValue("model.oprValueObject.responseDepart");
			if (planDepart != null && planDepart.getOid() != null) {
				// The staff prompt is limited to the department itself or any unit whose struId
				// begins with its struId, i.e. its subtree; without a department the user's
				// company is used.
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder(
										" and (StaffVO.department.oid='")
										.append(planDepart.getOid())
										.append("' or StaffVO.department.struId like '")
										.append(planDepart.getStruId())
										.append("%')").toString());
			} else {
				// The fallback compares the staff department oid with the company oid and the
				// staff company struId with the company struId as a prefix, so a company struId of
				// 01 matches a staff company of 0103 but not 02.
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder(
										" and (StaffVO.department.oid='")
										.append(getCompany().getOid())
										.append("' or StaffVO.company.struId like '")
										.append(getCompany().getStruId())
										.append("%')").toString());
			}
		} else {
			super.setQeruySchemeParam();
		}
		// 如果判断为真则用相应的参数调用promptpicker
		addInitData("returnValue", "true");
	}

	/**
	 * Runs the custom setup only for displayPlan, generateTask and insertGeneratePlan; the UI and
	 * its actions come from the current edit MUI of this class, and the property map is bound
	 * under the name oprValueObject.
	 */
	public void initData(MAction action) throws BfpException {
		if ("displayPlan".equals(action.getCode())
				|| "generateTask".equals(action.getCode())
				|| "insertGeneratePlan".equals(action.getCode())) {
			// These custom actions bypass the standard edit setup, so the UI, actions, constants
			// and property map are filled in here before the inherited initData.
			MUI mui = getCurrentEditMUI(this.getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(this.getMClass());
			setPropertyMap(this.getMClass(), "oprValueObject");
			initialData();
		}
		// The inherited initData follows for every action, after the custom setup when that ran.
		super.initData(action);
	}

	/**
	 * The inherited initialData runs first; the narrowing below then works on whatever
	 * model.company list and initialData map exist at that point, and skips either one that is
	 * null.
	 */
	public void initialData() throws BfpException {
		super.initialData();
		if ("displayPlan".equals(getAction().getCode())
				|| "generateTask".equals(getAction().getCode())
				|| "insertGeneratePlan".equals(getAction().getCode())) {
			IBfpValueObject bfpValueObject = getCurrentValueObject();
			if (bfpValueObject != null && bfpValueObject.getCompany() != null) {
				List comboboxList = (List) findValue("model.company");
				Node node = new Node(bfpValueObject.getCompany().getOid(),
						bfpValueObject.getCompany().toString());
				if (comboboxList != null) {
					// For these actions the company combobox is narrowed to the voucher's own
					// company, and that company is added to the initial data list for the company
					// property.
					comboboxList.clear();
					// After clear, adding at index 0 leaves a one-element list, so the combobox
					// can offer only the voucher's company.
					comboboxList.add(0, node);
				}
				Map initialData = (Map) getBfpActivityContext().get(
						"initialData");
				if (initialData != null) {
					for (Iterator it = initialData.entrySet().iterator(); it
							.hasNext();) {
						java.util.Map.Entry entry = (java.util.Map.Entry) it
								.next();
						// Keys that are not MProperty are passed over by the instanceof test here,
						// whereas the combobox lookup in getTableTitleXML casts every key.
						if (entry.getKey() instanceof MProperty
								&& ((MProperty) entry.getKey())
										.getCode().equals("company")) {
							((List) entry.getValue()).add(bfpValueObject
									.getCompany());
						}
					}
				}
			}
		}
	}

	/**
	 * 获取Action返回值
	 *
	 * @param action
	 * @return Action返回值
	 */
	public String getExecActionResult(MAction action) {
		// Maps action codes to result names; showInformation uses information, and any code not
		// listed falls back to the inherited result.
		if ("showInformation".equals(action.getCode())) {
			return "information";
		} else if ("displayPlan".equals(action.getCode())) {
			// With isShow=true, displayPlan renders read-only; otherwise it renders the edit form.
			String isShow = getParameter("isShow");
			if (isShow != null && "true".equals(isShow)) {
				return "information";
			} else {
				return "mntInput";
			}
		} else if ("generateTask".equals(action.getCode())) {
			// generateTask returns importPlan, the result that goes with the planTitle and
			// planList values generateTask puts into the initial data.
			return "importPlan";
		} else if ("insertGeneratePlan".equals(action.getCode())) {
			return "mntInput";
		} else if ("importPlanByExcelFile".equals(action.getCode())) {
			// importPlanByExcelFile does nothing in execAction, yet it gets its own result name
			// here.
			return "importPlanByExcelFile";
		} else if ("refreshDetail".equals(action.getCode())) {
			return "mntInput";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * 创建一个调整值对象，初始化些公共字段
	 *
	 * @return 新的调整值对象
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The inherited method creates the instance; the defaults below fill in the plan period,
		// the people and the version for a new voucher.
		QuarterPlanAdjustVO newVo = (QuarterPlanAdjustVO) super
				.createNewValueObject();
		// Year and month are read from two separate Calendar instances; at a year boundary they
		// can come from different instants.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		newVo.setPlanYear(year);
		newVo.setPlanMonth((short) month);
		// The quarter is derived from the 1-based month (Calendar.MONTH is 0-based, hence the +1).
		newVo.setPlanQuarter(quarterCon.getNameStr(month));
		// The responsible person, gestor and adjust man are all the logged-in user's staff record,
		// and the responsible department is that staff member's department; a user with no staff
		// throws NullPointerException at the department read.
		newVo.setResponsePeople(getUser().getStaff());
		newVo.setResponseDepart(getUser().getStaff().getDepartment());
		newVo.setCreator(getUser());
		newVo.setGestor(getUser().getStaff());
		// Formatting and then parsing strips the time of day, so a java.sql.Date holding only the
		// date is stored.
		newVo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date())));
		newVo.setAdjustMan(getUser().getStaff());
		newVo.setAdjustDate(java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date())));
		// The pair starts at "V 1.0" and 10. copy adds 10 per version, and modify, displayPlan and
		// insertGeneratePlan lock company, year and quarter once versionNum is above 10.
		newVo.setVersion("V 1.0");
		newVo.setVersionNum(10);
		// Weight sum starts at 0 for a voucher that has no lines yet.
		newVo.setWeightSum(0);
		return newVo;
	}

	/**
	 * 获取明细行编辑类型，以 {oid:类型} 形式返回
	 *
	 * @return 各明细行的编辑类型
	 * @throws BfpException
	 */
	public String getEditType() throws BfpException {
		// Builds the per-line edit type string for the page from the object returned by
		// getValueObject.
		QuarterPlanAdjustVO edit = (QuarterPlanAdjustVO) getValueObject();
		Collection collection = edit.getQuarterPlanAdjustLine();
		StringBuffer handlers = new StringBuffer("{");
		// Each line maps to 0 when it has no monthPlanEditLineOid, to 1 when it has one and type
		// is 1, and to 2 otherwise. Output looks like {a:0,b:1}. The collection must not be null:
		// the null check on the iterator comes after iterator() has already been called.
		for (Iterator iter = collection.iterator(); iter != null && iter.hasNext();) {
			QuarterPlanAdjustLineVO line = (QuarterPlanAdjustLineVO) iter
					.next();
			// Entries follow the iteration order of the line collection, not the line index order
			// that getTableDataXML sorts by.
			if (line.getMonthPlanEditLineOid() != null) {
				if (line.getType() == 1) {
					handlers.append(line.getOid());
					handlers.append(":1,");
				} else {
					handlers.append(line.getOid());
					handlers.append(":2,");
				}
			} else {
				handlers.append(line.getOid());
				handlers.append(":0,");
			}
		}
		// This removes the trailing comma; with no lines the result is "{}".
		if (handlers.length() > 1)
			handlers.deleteCharAt(handlers.length() - 1);
		handlers.append("}");
		return handlers.toString();
	}

	/**
	 * 修改当前的valueObject
	 *
	 * @throws BfpException
	 */
	public void modify() throws BfpException {
		// The inherited modify runs first; the current value object is then read for the version
		// check and for flagging its lines.
		super.modify();
		// With the numbering from createNewValueObject and copy, the first version has 10 and a
		// copy of it has 20, so only copied versions get company, year and quarter locked here.
		QuarterPlanAdjustVO vo = (QuarterPlanAdjustVO) getCurrentValueObject();
		// 如果版本号应大于1
		if (vo.getVersionNum() > 10) {
			// 组织单元不能编辑
			enrollComponentStatus("model.oprValueObject.company", true, true);
			// 年份不允许编辑
			enrollComponentStatus("model.oprValueObject.planYear", true, true);
			// 季度不允许编辑
			enrollComponentStatus("model.oprValueObject.planQuarter", true,
					true);
		}
		Collection col = vo.getQuarterPlanAdjustLine();
		// A null or empty line collection is left as is.
		if (col != null && !col.isEmpty()) {
			Iterator it = col.iterator();
			QuarterPlanAdjustLineVO line = null;
			// All existing lines are flagged as modified (oprStatus 2) so that the save writes
			// them back.
			for (; it.hasNext();) {
				line = (QuarterPlanAdjustLineVO) it.next();
				line.setOprStatus((short) 2);
			}
		}
	}

	/**
	 * 拷贝当前的valueObject为新的值对象
	 */
	public void copy() throws BfpException {
		// initEditUI runs before the copy is built; the current value object read next is the
		// source version.
		initEditUI();
		// 取得原有版本信息
		QuarterPlanAdjustVO oldVo = (QuarterPlanAdjustVO) getCurrentValueObject();
		int oldVersionNum = oldVo.getVersionNum();
		// Versions step by 10 and the label is versionNum/10, e.g. 10 gives "V 1.0" and 20 gives
		// "V 2.0"; createNewValueObject starts at 10.
		int versionNum = oldVersionNum + 10;
		// For example, an old versionNum of 30 gives 40 and the label "V 4.0".
		String version = new StringBuilder("V ").append(versionNum / 10)
				.append(".0").toString();
		try {
			// 克隆valueObjet,作为新的值对象，设置一个新的OID
			QuarterPlanAdjustVO newVo = (QuarterPlanAdjustVO) oldVo.clone();
			// The new header oid and each line oid are taken from the id generator.
			newVo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			// The old record's create and update times are not carried over; the new version
			// starts with both null and with a fresh creator, adjust man and adjust date.
			newVo.setCreateTime(null);
			newVo.setLastUpdTime(null);
			newVo.setCreator(getUser());
			newVo.setAdjustMan(getUser().getStaff());
			newVo.setAdjustDate(java.sql.Date.valueOf(new SimpleDateFormat(
					"yyyy-MM-dd").format(new Date())));
			// 重新设置新的调整范围
			Collection<QuarterPlanAdjustLineVO> lines = newVo
					.getQuarterPlanAdjustLine();
			if (lines != null && lines.size() > 0) {
				Set<QuarterPlanAdjustLineVO> newLines = new HashSet<QuarterPlanAdjustLineVO>();
				int index = 0;
				for (QuarterPlanAdjustLineVO line : lines) {
					// 等于3已经被删除
					if (line.getOperationStatus() == 3)
						continue;
					QuarterPlanAdjustLineVO newLine = (QuarterPlanAdjustLineVO) line
							.clone();
					newLine.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					// Each clone is pointed at the new header, so it belongs to the new version
					// and not to the source voucher.
					newLine.setParent(newVo);
					// Cloned lines are reset to new (oprStatus 1) with operationStatus 0, so the
					// new version saves them as inserts.
					newLine.setOprStatus((short) 1);
					newLine.setOperationStatus((short) 0);
					newLines.add(newLine);
				}
				// The filtered set replaces the cloned collection; when the source had no lines,
				// the clone keeps whatever collection clone gave it.
				newVo.setQuarterPlanAdjustLine(newLines);
			}
			newVo.setOprStatus((short) 1);
			newVo.setVersion(version);
			newVo.setVersionNum(versionNum);
			// 状态为可编辑的状态
			newVo.setStatus((short) 1);
			// The copy is registered as the operating object and sent to the page under
			// oprValueObject, and setContinueSave is called once it is ready.
			enrollOprValueObject(newVo);
			addInitData("oprValueObject", newVo);
			setContinueSave();
		} catch (Exception e) {
			// Any failure, including one from clone or the id generator, is rethrown as
			// BfpException with its message, and the locks and table XML below are then skipped.
			throw new BfpException(e.getMessage(), e);
		}
		// A copied version keeps company, year and quarter fixed, the same as when versionNum is
		// above 10 in modify and displayPlan.
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollComponentStatus("model.oprValueObject.planYear", true, true);
		enrollComponentStatus("model.oprValueObject.planQuarter", true, true);
		if (getEditDetailProperty() != null) {
			String[] properties = StringUtils.split(getEditDetailProperty(),
					",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					addInitData(new StringBuilder("tableTitle_").append(
							properties[i]).toString(),
							getTableTitleXML(properties[i]));
					addInitData(new StringBuilder("tableData_").append(
							properties[i]).toString(), getTableDataXML(
							getValueObject(), properties[i]));
				}
			}
		}
		addInitData("reverse", "true");
	}

	/**
	 * The table is parsed first, deleted lines are merged second, and only then does the inherited
	 * save receive the voucher. When the voucher has no line collection, olds stays in the context
	 * for a later call.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// 解析表格
		parseModeal();
		// Lines removed in deleteFormEditTable are held in the activity context with status 3;
		// they are added back here so that the save persists their deletion. The key is cleared so
		// that a second save does not add them again.
		HashSet olds = (HashSet) this.getBfpActivityContext().get("olds");
		if (olds != null
				&& ((QuarterPlanAdjustVO) bfpValueObject)
						.getQuarterPlanAdjustLine() != null) {
			((QuarterPlanAdjustVO) bfpValueObject).getQuarterPlanAdjustLine()
					.addAll(olds);
			this.getBfpActivityContext().put("olds", null);
		}
		return super.save(bfpValueObject);
	}

	/**
	 * 暂存数据
	 *
	 * @param bfpValueObject
	 * @return 暂存后的值对象
	 * @throws BfpException
	 */
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		// 解析表格
		parseModeal();
		// 暂存之前，将已经删除的明细行合并回明细集合
		HashSet olds = (HashSet) this.getBfpActivityContext().get("olds");
		// Same merge as in save: deleted lines must reach tempSave with status 3, and the key is
		// cleared afterwards.
		if (olds != null
				&& ((QuarterPlanAdjustVO) bfpValueObject)
						.getQuarterPlanAdjustLine() != null) {
			((QuarterPlanAdjustVO) bfpValueObject).getQuarterPlanAdjustLine()
					.addAll(olds);
			this.getBfpActivityContext().put("olds", null);
		}
		// The inherited tempSave receives the voucher with the merged lines; when the voucher has
		// no line collection, olds stays in the context.
		return super.tempSave(bfpValueObject);
	}

	// 展示计划信息
	public void displayPlan() throws BfpException {
		Collection oldCollection = ((QuarterPlanAdjustVO) this
				.getValueObject()).getQuarterPlanAdjustLine();
		// Lines present before parseModeal are kept in the set, so rows that the parsed table no
		// longer contains are not lost from the voucher.
		Set temp = new HashSet();
		Object obj = null;
		for (Iterator iter = oldCollection == null ? null : oldCollection
				.iterator(); iter != null && iter.hasNext();) {
			obj = iter.next();
			temp.add(obj);
		}
		// 解析table数据
		parseModeal();
		// 获取新的数据集合
		Collection newCollection = ((QuarterPlanAdjustVO) this.getValueObject())
				.getQuarterPlanAdjustLine();
		QuarterPlanAdjustLineVO obj1 = null;
		for (Iterator iter = newCollection == null ? null : newCollection
				.iterator(); iter != null && iter.hasNext();) {
			// Each parsed line whose oid is not exactly 18 characters long gets a generated oid
			// before the set check below; a line with a null oid throws NullPointerException at
			// the length test.
			obj1 = (QuarterPlanAdjustLineVO) iter.next();
			// 保证每一个明细行的oid的正确性
			if (obj1.getOid().length() != 18)
				obj1.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			// A line equal to one already held is not added again, so the old instance is kept
			// over the freshly parsed one.
			if (!temp.contains(obj1)) {
				temp.add(obj1);
			}
		}
		((QuarterPlanAdjustVO) this.getValueObject())
				.setQuarterPlanAdjustLine(temp);
		// The merged set replaced the line collection just above, so the grid XML built next draws
		// on old and newly parsed lines together, minus the rows getTableDataXML filters out.
		String[] properties = StringUtils.split(this.getEditDetailProperty(),
				",");

		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData(new StringBuilder("tableTitle_").append(
						properties[i]).toString(),
						getTableTitleXML(properties[i]));
				addInitData(new StringBuilder("tableData_").append(
						properties[i]).toString(), getTableDataXML(
						getValueObject(), properties[i]));
			}
		}
		// setBFPEditTableActions sets the grid actions. displayAssess and displayDel are echoed
		// from the request, and getTableDataXML reads the same two request parameters directly to
		// filter rows.
		setBFPEditTableActions();
		addInitData("displayAssess", getParameter("displayAssess"));
		addInitData("displayDel", getParameter("displayDel"));
		// The version lock applies only to copied versions, but a voucher being modified
		// (oprStatus 2) keeps company locked even when versionNum is 10.
		QuarterPlanAdjustVO vo = (QuarterPlanAdjustVO) getValueObject();

		// 如果版本号应大于1
		if (vo.getVersionNum() > 10) {
			// 组织单元不能编辑
			enrollComponentStatus("model.oprValueObject.company", true, true);
			// 年份不允许编辑
			enrollComponentStatus("model.oprValueObject.planYear", true, true);
			// 季度不允许编辑
			enrollComponentStatus("model.oprValueObject.planQuarter", true,
					true);
		}
		// 如果单据处于修改状态，则不能编辑组织单元
		if (this.getValueObject().getOprStatus() == 2) {
			// 组织单元不能编辑
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
	}

	/**
	 * 生成明细表格数据XML
	 *
	 * @param valueObject
	 * @param property
	 * @return 表格数据XML
	 * @throws BfpException
	 */
	protected String getTableDataXML(IBfpValueObject valueObject, String property)
			throws BfpException {
		// Builds one Record element per visible line, with oid and poid attributes and one child
		// element per grid column named after the property code, and returns the document as a
		// string.
		Element root = new Element("Records");
		Document doc = new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		try {
			// When no table item exists for the property, or the line collection is null, an empty
			// Records document is returned.
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject)
						.getLine(property);
				if (detailList != null) {
					// The lines are copied into a new list before sorting, so the order of the
					// voucher's own collection is not changed.
					List detailDataList = new ArrayList(detailList);
					// Lines are output in ascending getIndex order.
					Collections.sort(detailDataList, new Comparator() {
						public int compare(Object arg0, Object arg1) {
							if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
									.getIndex()) {
								return 1;
							}
							if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
									.getIndex()) {
								return -1;
							}
							return 0;
						}
					});
					// displayAssess and displayDel are read from the request once per call and
					// apply to every line.
					String displayAssess = getParameter("displayAssess");
					String displayDel = getParameter("displayDel");
					for (Iterator it = detailDataList.iterator(); it.hasNext();) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it
								.next();
						// Rows are skipped when deleted (oprStatus 3), when displayAssess is
						// "false" and the line is not assessed, and when displayDel is not "true"
						// and operationStatus is 3.
						if (detailValueObject.getOprStatus() == 3)
							continue;
						else if ("false".equals(displayAssess)
								&& (!((QuarterPlanAdjustLineVO) detailValueObject)
										.isAssess()))
							continue;
						else if (!("true".equals(displayDel))
								&& ((QuarterPlanAdjustLineVO) detailValueObject)
										.getOperationStatus() == 3)
							continue;
						Element record = new Element("Record");
						record.setAttribute("oid", detailValueObject.getOid() == null ? ""
								: detailValueObject.getOid());
						record.setAttribute("poid", valueObject.getOid() == null ? ""
								: valueObject.getOid());
						// Column definitions come from the table item for the property, and fields
						// are written in that list's current order.
						List subPropertyItemList = ((MSubClassItem) tableItem)
								.getMSubPropertyItemList();
						// The current line is placed in the model as "Temp" so OGNL paths like
						// model.Temp.x can read it; it is removed after each record.
						addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null
								&& i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
									.get(i);
							// A property without a data type is a relation to another class; a
							// multiplicity of 2 is handled as a collection of related objects, and
							// any other value as a single one.
							if (item.getMProperty().getMDataType() == null) {
								if (item.getMProperty().getMRelation()
										.getMMultiplicityTypeCon() == 2) {
									Collection obj = (Collection) findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									String val = "";
									if (obj != null) {
										for (Iterator it1 = obj.iterator(); it1
												.hasNext();) {
											IBfpValueObject o = (IBfpValueObject) it1
													.next();
											// Prompt cells (component type 1) join one
											// value,hiddenValue,oid triple per related object with
											// |, e.g. two objects give "A,c1,o1|B,c2,o2". Other
											// component types join only the oids, e.g. "o1|o2".
											if (item.getMUIComponentTypeCon() == 1) {
												String oid = o.getOid();
												String value = BfpBeanUtils
														.getValueByProperty(
																o,
																item.getMProperty()
																		.getMRelation()
																		.getMProperty()
																		.getCode())
														.toString();
												String hiddenValue = "";
												boolean hasCode = false;
												List propertyList = item
														.getMProperty()
														.getMRelation()
														.getMClass()
														.getMPropertyList();
												// hiddenValue is the related object's code when its
												// class declares a code property, and otherwise it
												// repeats the display value.
												for (int j = 0; propertyList != null
														&& j < propertyList
																.size(); j++) {
													MProperty ppt = (MProperty) propertyList
															.get(j);
													if (ppt.getCode().equals(
															"code")) {
														hasCode = true;
														break;
													}
												}
												if (hasCode)
													hiddenValue = BfpBeanUtils
															.getValueByProperty(
																	o, "code")
															.toString();
												else
													hiddenValue = value;
												if (StringUtils.isEmpty(val))
													val = new StringBuilder(
															String.valueOf(value)).append(",")
															.append(hiddenValue)
															.append(",")
															.append(oid)
															.toString();
												else
													val = new StringBuilder(
															String.valueOf(val)).append("|")
															.append(value)
															.append(",")
															.append(hiddenValue)
															.append(",")
															.append(oid)
															.toString();
											} else {
												if (StringUtils.isEmpty(val))
													val = o.getOid();
												else
													val = new StringBuilder(
															String.valueOf(val)).append("|")
															.append(o.getOid())
															.toString();
											}
										}
									}

									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);

								} else {
									Object obj = findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									String val = "";
									boolean promptbox = false; // 是否为参照
									if (obj != null) {
										if (item.getMUIComponentTypeCon() == 1) {
											promptbox = true;
											String oid = (String) findValue(new StringBuilder(
													"model.Temp.")
													.append(item.getMProperty()
															.getCode())
													.append(".oid").toString());
											String value = (String) findValue(new StringBuilder(
													"model.Temp.")
													.append(item.getMProperty()
															.getCode())
													.append(".")
													.append(item.getMProperty()
															.getMRelation()
															.getMProperty()
															.getCode())
													.toString());
											String hiddenValue = "";
											boolean hasCode = false;
											List propertyList = item
													.getMProperty()
													.getMRelation()
													.getMClass()
													.getMPropertyList();
											for (int j = 0; propertyList != null
													&& j < propertyList.size(); j++) {
												MProperty ppt = (MProperty) propertyList
														.get(j);
												if (ppt.getCode().equals(
														"code")) {
													hasCode = true;
													break;
												}
											}
											if (hasCode)
												hiddenValue = (String) findValue(new StringBuilder(
														"model.Temp.")
														.append(item.getMProperty()
																.getCode())
														.append(".code")
														.toString());
											else
												hiddenValue = value;
											// A single prompt value is one triple: display value
											// D, code C and oid O give "D,C,O". Without a related
											// object the cell text stays empty.
											val = new StringBuilder(String.valueOf(value))
													.append(",")
													.append(hiddenValue)
													.append(",").append(oid)
													.toString();
										} else {
											// Relations that are not prompts write only the
											// related object's oid.
											val = (String) findValue(new StringBuilder(
													"model.Temp.")
													.append(item.getMProperty()
															.getCode())
													.append(".oid").toString());
										}
									}
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									String mClassCode = item.getMProperty()
											.getMRelation().getMClass()
											.getCode();
									// Prompt cells for the two account-line classes get a subject
									// attribute that the client reads.
									if (promptbox
											&& ("ProjectAccountLine"
													.equals(mClassCode) || "CmpAndProAccountLine"
													.equals(mClassCode)))
										eleItem.setAttribute("subject", "true");
								}
							} else {
								// Primitive type 3 is read as Boolean, 4 as java.sql.Date, 5 as
								// Timestamp and 7 as BigDecimal; any other type writes toString,
								// or an empty string for null.
								switch (item.getMProperty().getMDataType()
										.getMPrimitiveTypeCon()) {
								case 3: {
									Object obj = findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									// A null Boolean is written as "false", so null and false give
									// the same cell text.
									Boolean value = (Boolean) obj;
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(value == null ? "false"
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
								case 4: {
									Object obj = findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									// Dates use the property's own format pattern, and null
									// becomes an empty cell.
									java.sql.Date value = (java.sql.Date) obj;
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(
											value == null ? ""
													: new SimpleDateFormat(item
															.getMProperty()
															.getFormat())
															.format(value));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
								case 5: {
									Object obj = findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									Timestamp value = (Timestamp) obj;
									Element eleItem = new Element(item
											.getMProperty().getCode());
									// Timestamps are formatted with Locale.CHINA, while the date
									// case uses the default locale.
									Text txtName = new Text(value == null ? ""
											: new SimpleDateFormat(item
													.getMProperty().getFormat(),
													Locale.CHINA).format(value));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
								case 7: {
									Object obj = findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									BigDecimal value = (BigDecimal) obj;
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = null;
									// In showInformation the property's pattern is used as it is,
									// e.g. 1234.5 with "#,##0.00" gives "1,234.50".
									if ("showInformation".equals(this.getAction()
											.getCode())) {
										txtName = new Text(
												value == null ? "" : new DecimalFormat(
														item.getMProperty()
																.getFormat())
														.format(value));
									} else {
										// Outside showInformation, grouping commas are removed
										// from the pattern so that editable cells hold plain
										// numbers, e.g. "#,##0.00" becomes "#0.00".
										txtName = new Text(
												value == null ? ""
														: new DecimalFormat(item
																.getMProperty()
																.getFormat()
																.replaceAll(",", ""))
																.format(value));
									}
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
								// Any other primitive type is written with toString.
								default: {
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Object obj = findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									Text txtName = new Text(obj == null ? "" : obj
											.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
								}
							}
						}
						((Map) getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			// Any exception while building records is printed and swallowed, and the records built
			// so far are still returned.
			ex.printStackTrace();
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		// Data XML is written on a single line with no indent or line breaks.
		format.setIndent("");
		format.setLineSeparator("");

		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	/**
	 * 解析Datatable数据
	 *
	 * @param tblProperty
	 * @throws BfpException
	 */
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		// Delegates to the inherited parser without change.
		super.parseBfpTableDatas(tblProperty);
	}

	protected Connection getConnection() throws BfpException {
		// A connection is obtained per login number, and one is required.
		if (this.getLoginNo() == null || this.getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		// Connections come from the ServiceContext for the login number; copy, displayPlan,
		// insertGeneratePlan and importDataFromExcel all draw generated oids through a connection
		// for the same login.
		return ServiceContext._singleton().getConnection(this.getLoginNo());
	}

	/**
	 * 删除Form编辑表中的数据
	 *
	 * @throws BfpException
	 */
	@SuppressWarnings("deprecation")
	public void deleteFormEditTable() throws BfpException {
		this.setUiEvent(true);
		// oids is a comma-separated list, e.g. "a,,b" deletes the lines with oids a and b; an oid
		// that matches no line is ignored.
		String oids = this.getParameter("oids");
		Collection<QuarterPlanAdjustLineVO> lines = ((QuarterPlanAdjustVO) this
				.getValueObject()).getQuarterPlanAdjustLine();
		// oids must not be null; a missing parameter throws NullPointerException at split. Empty
		// entries from doubled commas are skipped below.
		String[] oidSplit = oids.split(",");
		// 循环批量删除
		if (oidSplit != null && oidSplit.length > 0) {
			for (String oid : oidSplit) {
				if (null != oid && !oid.equals("")) {
					Iterator iter = lines == null ? null : lines.iterator();
					for (; iter != null && iter.hasNext();) {
						QuarterPlanAdjustLineVO line = (QuarterPlanAdjustLineVO) iter
								.next();
						// 删除明细行
						if (line.getOid().equals(oid)) {
							// 保存已经删除掉的明细行
							HashSet olds = (HashSet) this.getBfpActivityContext().get(
									"olds");
							if (olds == null) {
								olds = new HashSet();
							}
							// The line is marked deleted, kept in "olds" and only then removed
							// from the live collection; save and tempSave add it back so the
							// deletion is written.
							line.setOprStatus((short) 3);
							olds.add(line);
							this.getBfpActivityContext().put("olds", olds);
							// iter.remove is required here; calling lines.remove while iterating
							// would throw ConcurrentModificationException. The break lets each oid
							// remove at most one line.
							iter.remove();
							break;
						}
					}
				}
			}
		}
		// returnValue "true" is set whether or not any line was found.
		addInitData("returnValue", "true");
	}

	/**
	 * 重载明细行参照参数
	 *
	 * @return 明细属性与参照参数的映射
	 */
	public Map getBfpTableOrgPromptpicker() {
		// Keys are the detail property and the property code joined by a dot, which is the form
		// getTableTitleXML looks up. The type values match its own mapping, 0 for Staff and 1 for
		// Department, and both prompts allow multiple selection.
		Map map = new HashMap();
		// 责任人
		String param = "&property=responsePeople&component=responsePeople&type=0"
				+ "&multiSelect=true&hasCompany=true&setParam=true";
		map.put("quarterPlanAdjustLine.responsePeople", param);
		// 配合部门
		param = "&property=coorDepart&component=coorDepart&type=1"
				+ "&multiSelect=true&hasCompany=true&setParam=true";
		map.put("quarterPlanAdjustLine.coorDepart", param);
		return map;
	}

	/**
	 * 清空导入计划
	 *
	 * @throws BfpException
	 */
	public void clearImportPlan() throws BfpException {
		// Clears every line not imported from Excel (planType 4): rows never saved (oprStatus 1)
		// are dropped from the collection, and the others are marked deleted so that a save
		// removes them.
		this.setUiEvent(true);
		Collection<QuarterPlanAdjustLineVO> lines = ((QuarterPlanAdjustVO) this
				.getValueObject()).getQuarterPlanAdjustLine();
		for (Iterator iter = lines == null ? null : lines.iterator(); iter != null
				&& iter.hasNext();) {
			QuarterPlanAdjustLineVO line = (QuarterPlanAdjustLineVO) iter
					.next();
			// 保留来源于Excel的明细行
			if (line.getPlanType() != 4) {
				if (line.getOprStatus() == 1)
					iter.remove();
				else
					line.setOprStatus((short) 3);
			}
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 检测是否被季度计划汇总引用及是否存在部门季度总结
	 */
	@SuppressWarnings("unchecked")
	public void checkIsReferences() throws BfpException {
		// Runs two checks on the current voucher and throws BfpException, with the request's
		// message appended, when either one finds a conflict; otherwise returnValue is true.
		this.setUiEvent(true);
		this.getParameter("oid");
		QuarterPlanAdjustVO vo = (QuarterPlanAdjustVO) this
				.getCurrentValueObject();
		String message = getParameter("message");
		List paramList = null;
		// 检测被季度计划汇总引用
		ServiceParam param = null;
		// 如果是未修改前的版本且是有效的
		if (vo.getVersionNum() == 10 && vo.getStatus() == 3) {
			// 参数
			paramList = new ArrayList();
			// Only the first version (versionNum 10) in status 3 is checked for use by a quarter
			// plan summary.
			param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(QuarterPlanAdjustVO.class);
			paramList.add(param);
			// 执行结果
			boolean rs = (Boolean) this.InvokeCtrlService(
					"quarterPlanEditCheckIsReferences", paramList);
			// 如果被引用就抛异常
			if (rs) {
				// The service result was cast to Boolean and unboxed; true stops the action here.
				throw new BfpException(
						new StringBuilder("数据被季度计划汇总引用，").append(message)
								.toString());
			}
		}
		CompanyVO cmpVo = vo.getCompany();
		DepartmentVO deptVo = vo.getResponseDepart();
		int planYear = vo.getPlanYear();
		short planQuarter = vo.getPlanQuarter();

		// 参数
		paramList = new ArrayList();
		param = new ServiceParam();
		param.setParam(cmpVo);
		param.setParamType(CompanyVO.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(deptVo);
		param.setParamType(DepartmentVO.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(planYear);
		param.setParamType(int.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(planQuarter);
		param.setParamType(short.class);
		paramList.add(param);

		boolean isExist = (Boolean) this.InvokeCtrlService(
				"checkQuarterExistDeptSummary", paramList);
		// The department summary check is run every time, but it blocks only when status is 3; the
		// message names the department, or the company when there is none.
		if (isExist && vo.getStatus() == 3) {
			if (deptVo == null) {
				throw new BfpException(
						new StringBuilder("该公司").append(cmpVo.getName())
								.append(planYear).append("年").append(planQuarter)
								.append("季度存在提交或有效的部门季度总结，")
								.append(message).toString());
			} else {
				throw new BfpException(
						new StringBuilder("该部门").append(deptVo.getName())
								.append(planYear).append("年").append(planQuarter)
								.append("季度存在提交或有效的部门季度总结，")
								.append(message).toString());
			}
		}
		addInitData("returnValue", true);
	}

	/**
	 * 检测退回修订的部门计划
	 *
	 * @throws BfpException
	 */
	public void checkReviseDeptPlan() throws BfpException {
		// Finds the voucher for the oid request parameter: from the user's mail task list when
		// mail=true, as a bare object when optType=random, and otherwise from the cached query
		// list. It then passes the voucher to the control service for checking.
		this.setUiEvent(true);
		IBfpValueObject bfpValueObject = null;
		String oid = this.getParameter("oid");
		if (oid != null) {
			if (getParameter("mail") != null
					&& getParameter("mail").equals("true")) {
				WfBizMailVO mailVO = (WfBizMailVO) getBfpMainContext()
						.getContext(
								new StringBuilder().append(
										this.getLoginNo())
										.append("BFP_Console").toString()).get(
								"UserTaskList", oid);
				bfpValueObject = mailVO.getBizData();
				if (bfpValueObject == null) {
					bfpValueObject = new BfpValueObject();
					bfpValueObject.setOid(mailVO.getSrcOid());
					bfpValueObject.setMClass(mailVO.getMetaClass());
				}
			} else if (getParameter("optType") != null
					&& getParameter("optType").equals("random")) {
				bfpValueObject = new BfpValueObject();
				bfpValueObject.setOid(oid);
				bfpValueObject.setMClass(this.getMClass());
			} else
				bfpValueObject = (IBfpValueObject) getBfpActivityContext().get(
						"queryList", oid);
			// If the chosen source yields nothing, the current value object is used; with no oid
			// parameter at all, null is passed to the service.
			if (bfpValueObject == null)
				bfpValueObject = getCurrentValueObject();
		}
		QuarterPlanAdjustVO vo = (QuarterPlanAdjustVO) bfpValueObject;
		// 检测退回修订的部门计划
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(QuarterPlanAdjustVO.class);
		paramList.add(param);
		// The service result is not read; returnValue is set to true once the call returns.
		this.InvokeCtrlService("checkQuarterReviseDeptPlan", paramList);
		addInitData("returnValue", true);
	}

	/**
	 * 检测部门计划汇总
	 *
	 * @throws BfpException
	 */
	public void checkSummaryDeptPlan() throws BfpException {
		// Passes the current voucher to the checkSummaryDeptPlan service; as in
		// checkReviseDeptPlan, returnValue true follows any call that returns.
		this.setUiEvent(true);
		QuarterPlanAdjustVO vo = (QuarterPlanAdjustVO) this
				.getCurrentValueObject();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(QuarterPlanAdjustVO.class);
		paramList.add(param);
		this.InvokeCtrlService("checkSummaryDeptPlan", paramList);
		addInitData("returnValue", true);
	}

	/**
	 * 生成任务计划
	 *
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void generateTask() throws BfpException {
		// parseModeal runs first; the request then supplies the staff, company, year, quarter and
		// task oids for the task lookup.
		parseModeal();
		String staffOid = this.getParameter("staffOid");
		String companyOid = this.getParameter("companyOid");
		// planYear and planQuarter must be numeric; otherwise NumberFormatException is thrown.
		int planYear = Integer.parseInt(this.getParameter("planYear"));
		short planQuarter = Short.parseShort(this.getParameter("planQuarter"));
		String taskOids = this.getParameter("taskOids");
		// planTitle holds the column definitions and planList holds the sorted tasks.
		addInitData("planTitle", getGenerateTableTitle());
		addInitData("planList", getGenerateDataList(companyOid, staffOid,
				planYear, planQuarter, taskOids));
	}

	/**
	 * 获取时间计划要展示的数据列表
	 *
	 * @param companyOid
	 * @param staffOid
	 * @param planYear
	 * @param planQuarter
	 * @param taskOids
	 * @return 按index排序的数据列表
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private List getGenerateDataList(String companyOid, String staffOid,
			int planYear, short planQuarter, String taskOids)
			throws BfpException {
		// The control service receives company oid, staff oid, year, quarter and task oids in that
		// order, each with its declared type.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// 公司编号
		param = new ServiceParam();
		param.setParam(companyOid);
		param.setParamType(String.class);
		paramList.add(param);
		// 员工编号
		param = new ServiceParam();
		param.setParam(staffOid);
		param.setParamType(String.class);
		paramList.add(param);
		// 计划年份
		param = new ServiceParam();
		param.setParam(planYear);
		param.setParamType(int.class);
		paramList.add(param);
		// 计划季度
		param = new ServiceParam();
		param.setParam(planQuarter);
		param.setParamType(short.class);
		paramList.add(param);
		// 生成的任务编号
		param = new ServiceParam();
		param.setParam(taskOids);
		param.setParamType(String.class);
		paramList.add(param);
		List dataList = (List) this.InvokeCtrlService(
				"getQuarterGenerateDataList", paramList);
		// The service result is sorted by index and cached for insertGeneratePlan; a null result
		// throws here.
		Collections.sort(dataList, new Comparator() {
			public int compare(Object arg0, Object arg1) {
				if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
						.getIndex()) {
					return 1;
				} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
						.getIndex()) {
					return -1;
				} else {
					return 0;
				}
			}
		});
		// insertGeneratePlan later reads this list, so the selection made on the page must refer
		// to its taskSingleOid values.
		this.getBfpActivityContext().put("quarterplanAdjustLists", dataList);
		return dataList;
	}

	/**
	 * 获取季度时间计划Grid的title
	 *
	 * @return 表头列表
	 * @throws BfpException
	 */
	private List getGenerateTableTitle() throws BfpException {
		// Eleven columns are defined. classCode and taskSingleOid are hidden but carried with each
		// row, and taskSingleOid is the value insertGeneratePlan matches against the selection.
		List result = new ArrayList();
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("classCode");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("taskSingleOid");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("source");
		tableTitle.setDisplay("来源");
		tableTitle.setAlign("left");
		tableTitle.setWidth(60);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("project");
		tableTitle.setDisplay("项目");
		tableTitle.setAlign("left");
		tableTitle.setWidth(120);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("code");
		tableTitle.setDisplay("任务编码");
		tableTitle.setAlign("left");
		tableTitle.setWidth(60);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("controlName");
		tableTitle.setDisplay("管控级别");
		tableTitle.setAlign("left");
		tableTitle.setWidth(60);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("name");
		tableTitle.setDisplay("任务名称");
		tableTitle.setAlign("left");
		tableTitle.setWidth(300);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("standard");
		tableTitle.setDisplay("交付成果标准");
		tableTitle.setAlign("left");
		tableTitle.setWidth(300);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("planBeginDate");
		tableTitle.setDisplay("计划开始日期");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("planEndDate");
		tableTitle.setDisplay("计划结束日期");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("coorDepart");
		tableTitle.setDisplay("配合部门");
		tableTitle.setAlign("left");
		tableTitle.setWidth(200);
		result.add(tableTitle);
		return result;
	}

	/**
	 * Turns the tasks selected on the generation page into detail lines of the voucher and
	 * rebuilds the edit grid.
	 */
	public void insertGeneratePlan() throws BfpException {
		parseModeal();
		String taskSingleOids = this.getParameter("taskSingleOids");
		QuarterPlanAdjustVO vo = (QuarterPlanAdjustVO) this.getValueObject();
		// With no taskSingleOids, the line collection is left untouched, but the grid is still
		// rebuilt below.
		if (taskSingleOids != null && !"".equals(taskSingleOids)) {
			// The list comes from the activity context filled by getGenerateDataList during
			// generateTask; without that earlier call nothing is inserted.
			List dataList = (List) this.getBfpActivityContext().get(
					"quarterplanAdjustLists");
			if (dataList != null && !dataList.isEmpty()) {
				String[] oids = new String[] {};
				// A value of exactly 20 characters is treated as a single wrapped oid and is not
				// split; any other length is split on commas, so each entry still carries its two
				// wrapping characters.
				if (taskSingleOids.length() == 20) {
					// For example, an 18-character oid wrapped in quotes is 20 characters long and
					// becomes a one-element array, while two wrapped oids joined by a comma are
					// split into two entries.
					oids = new String[] { taskSingleOids };
				} else {
					oids = taskSingleOids.split(",");
				}
				// A HashSet is used, so duplicate lines by equals collapse; display order relies
				// on setIndex below, not on the set.
				Collection<QuarterPlanAdjustLineVO> col = new HashSet<QuarterPlanAdjustLineVO>();
				for (java.util.Iterator iterator = dataList.iterator(); iterator
						.hasNext();) {
					// Each cached task is kept only if its taskSingleOid equals one of the
					// unwrapped selected oids.
					QuarterPlanEditLineVO monthPlanLine = (QuarterPlanEditLineVO) iterator
							.next();
					boolean flag = false;// 判断是否被选中
					String oid = "";
					for (int i = 0; i < oids.length; i++) {
						// Each entry is taken with its first and last character stripped, so the
						// client must send every oid wrapped in one character on each side (e.g.
						// quotes); an entry shorter than two characters throws
						// StringIndexOutOfBoundsException.
						oid = oids[i].substring(1, (oids[i].length() - 1));
						if (oid.equals(monthPlanLine.getTaskSingleOid())) {
							flag = true;
							break;
						}
					}
					if (flag) {
						// The new line starts from createNewDetailValueObject and copies the
						// task's fields; assess and isHost are set to true and operationStatus to
						// 0 whatever the source holds.
						QuarterPlanAdjustLineVO line = (QuarterPlanAdjustLineVO) this.createNewDetailValueObject();
						line.setProject(monthPlanLine.getProject());
						line.setOperationStatus((short) 0);
						line.setPutForward(monthPlanLine.isPutForward());
						line.setPlanType(monthPlanLine.getPlanType());

						line.setAssess(true);
						line.setIsHost(true);
						line.setTaskType(monthPlanLine.getTaskType());
						line.setControlLevel(monthPlanLine.getControlLevel());
						line.setName(monthPlanLine.getName());
						line.setStandard(monthPlanLine.getStandard());
						line.setPlanBeginDate(monthPlanLine.getPlanBeginDate());
						line.setPlanEndDate(monthPlanLine.getPlanEndDate());
						line.setResponsePeople(monthPlanLine
								.getResponsePeople());
						line.setCoorDepart(monthPlanLine.getCoorDepart());
						line.setTaskContent(monthPlanLine.getTaskContent());
						line.setWeight(monthPlanLine.getWeight());
						line.setProcess(monthPlanLine.getProcess());

						line.setTaskSingleOid(monthPlanLine.getTaskSingleOid());
						line.setClassCode(monthPlanLine.getClassCode());
						// The task's index is kept, so getTableDataXML shows the generated lines
						// in the order of the sorted task list.
						line.setIndex(monthPlanLine.getIndex());
						line.setParent(vo);
						// 设置OID
						line.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton()
										.getConnection(this.getLoginNo())));
						col.add(line);
					}
				}
				// The collection is replaced, not merged: lines already on the voucher are dropped
				// and only the selected generated tasks remain.
				vo.setQuarterPlanAdjustLine(col);
			}
		}
		// The voucher is registered again and the grid XML rebuilt whether or not any lines were
		// inserted.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		String[] properties = StringUtils.split(this.getEditDetailProperty(),
				",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData(new StringBuilder("tableTitle_").append(
						properties[i]).toString(),
						getTableTitleXML(properties[i]));
				addInitData(new StringBuilder("tableData_").append(
						properties[i]).toString(), getTableDataXML(
						getValueObject(), properties[i]));
			}
		}
		setBFPEditTableActions();
		addInitData("displayAssess", getParameter("displayAssess"));
		addInitData("displayDel", getParameter("displayDel"));
		if (vo.getVersionNum() > 10) {
			// 组织单元不能编辑
			enrollComponentStatus("model.oprValueObject.company", true, true);
			// 年份不允许编辑
			enrollComponentStatus("model.oprValueObject.planYear", true, true);
			// 季度不允许编辑
			enrollComponentStatus("model.oprValueObject.planQuarter", true,
					true);
		}
		// 如果单据处于修改状态，则不能编辑组织单元
		if (this.getValueObject().getOprStatus() == 2) {
			// 组织单元不能编辑
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
	}

	/**
	 * 树实体类列表根据index排序实现重载
	 */
	protected List sortTreeDatas(List treeDatas) {
		// Sorts in place by ascending index and returns the same list; the elements must be
		// ProjectPlanLineVO or the cast throws.
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) {
				// Comparing by subtraction is correct only while the index difference fits in an
				// int.
				return ((ProjectPlanLineVO) o1).getIndex()
						- ((ProjectPlanLineVO) o2).getIndex();
			}
		});
		return treeDatas;
	}

	/**
	 * 导出明细数据到Excel文件
	 */
	public void exportTemplateFile_() throws BfpException {
		// Writes the voucher's lines to an Excel file named after the login number in the
		// configured transfer directory and hands the file name to the page. Unlike exportToExcel,
		// it does not sort the lines, and its sheet title includes the responsible department.
		try {
			// 解析面板参数
			parseModeal();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			File excelFile = new File(new StringBuilder().append(realPath)
					.append(templateFilePath).append(File.separator).append(
							"quarterPlanAdjustLine_").append(getLoginNo()).append("_data.xls").toString());
			// The export overwrites the same user's file (its name carries the login number) each time.
			if (!excelFile.exists())
				excelFile.createNewFile();
			// 要导出的数据
			List exportData = new ArrayList();
			QuarterPlanAdjustVO mpev = (QuarterPlanAdjustVO) this
					.getValueObject();
			// The first row is the sheet title, e.g. a department named D gives "D 季度计划任务信息";
			// without a department only the fixed text remains.
			exportData.add(new StringBuilder().append(
					mpev.getResponseDepart() == null ? "" : new StringBuilder(
							String.valueOf(mpev.getResponseDepart().getName())).append(" ")
							.toString()).append("季度计划任务信息").toString());
			Collection<QuarterPlanAdjustLineVO> col = mpev
					.getLine("quarterPlanAdjustLine");
			String[] titles = new String[] { "主办", "来源", "类别", "项目", "管控级别",
					"任务编码", "任务名称", "工作成果标准", "权重", "考核", "计划开始日期",
					"计划结束日期", "责任人", "配合部门" };
			// The header row has fourteen titles, and each detail row adds fourteen values in the
			// same order.
			exportData.add(titles);
			// 导出全部明细行
			List<QuarterPlanAdjustLineVO> pcllist = getPCountLines(col);
			// The empty check is redundant; both conditions test the same thing.
			if (pcllist.size() != 0 && !pcllist.isEmpty()) {
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					QuarterPlanAdjustLineVO pclvo = pcllist.get(i);
					detailList.add(pclvo.isIsHost() ? "是" : "否");
					// 任务来源
					detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
					detailList.add(pclvo.getTaskType() == null ? "" : pclvo
							.getTaskType().getName()); // 类别
					detailList.add(pclvo.getProject() == null ? "" : pclvo
							.getProject().getName()); // 项目
					// 管控级别
					String dataStr = "";
					// Control levels 1 to 4 become level labels; any other value leaves the cell
					// empty.
					switch (pclvo.getControlLevel()) {
					case 1:
						dataStr = "一级";
						break;
					case 2:
						dataStr = "二级";
						break;
					case 3:
						dataStr = "三级";
						break;
					case 4:
						dataStr = "四级";
						break;
					}
					detailList.add(dataStr);
					detailList.add(pclvo.getCode() == null ? "" : pclvo
							.getCode()); // 任务编码
					detailList.add(pclvo.getName() == null ? "" : pclvo
							.getName()); // 任务名称
					detailList.add(pclvo.getStandard() == null ? "" : pclvo
							.getStandard()); // 工作成果标准
					detailList.add(pclvo.getWeight());// 权重
					detailList.add(pclvo.isAssess() ? "是" : "否");// 考核
					detailList.add(pclvo.getPlanBeginDate());// 计划开始日期
					detailList.add(pclvo.getPlanEndDate()); // 计划结束日期
					// 责任人
					String responsePeoples = "";
					Set responsePeopleSet = pclvo.getResponsePeople();
					// Staff names are joined with commas and no trailing comma, e.g. two staff
					// named A and B give "A,B".
					if (responsePeopleSet != null
							&& responsePeopleSet.size() > 0) {
						for (Iterator itTemp = responsePeopleSet.iterator(); itTemp
								.hasNext();) {
							StaffVO staff = (StaffVO) itTemp.next();
							responsePeoples += staff.getName();
							if (itTemp.hasNext()) {
								responsePeoples += ",";
							}
						}
					}
					detailList.add(responsePeoples);
					// 配合部门
					dataStr = "";
					Collection<DepartmentVO> dvoCon = pclvo
							.getCoorDepart();
					if (dvoCon != null && dvoCon.size() > 0) {
						for (DepartmentVO dvo : dvoCon) {
							// Department names each end with a comma, including the last, whereas
							// responsible staff names are joined without a trailing comma.
							dataStr += (dvo.getName() + ",");
						}
					}
					detailList.add(dataStr);
					exportData.add(detailList);
				}

			}
			TransferDataUtils._singleton().exportToExcel("季度计划任务信息",
					exportData, excelFile);
			// Only the file name, not the full path, is passed to the page.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from file creation or export is printed and rethrown as BfpException.
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 获取集合中所有非空的明细行
	 *
	 * @param col
	 * @return 明细行列表
	 */
	public List<QuarterPlanAdjustLineVO> getPCountLines(
			Collection<QuarterPlanAdjustLineVO> col) {
		// Returns a new list in both branches, empty when the collection is null, so callers can
		// read its size without a null check.
		List<QuarterPlanAdjustLineVO> list = new ArrayList<QuarterPlanAdjustLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			// This placeholder instance is overwritten on the first iteration; null elements are
			// dropped.
			QuarterPlanAdjustLineVO pslvo = new QuarterPlanAdjustLineVO();
			while (iters.hasNext()) {
				pslvo = (QuarterPlanAdjustLineVO) iters.next();
				if (pslvo != null) {
					list.add(pslvo);
				}
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * 获取部门的管理者
	 *
	 * @throws BfpException
	 */
	public void getStaffInfo() throws BfpException {
		// Sets the responsible person to the manager of the department in deptOid and returns that
		// staff member's "oid,code,name" in returnValue, or an empty string when there is none.
		this.setUiEvent(true);
		String deptOid = getParameter("deptOid");
		String ret = "";
		StaffVO staff = null;
		if (deptOid != null && !"".equals(deptOid)) {
			// When the unit may not plan, the lookup takes element 0 of the query result, so an
			// unknown oid throws. Types 1 and 2 are rejected, and type 2 also clears planDepart.
			boolean result = this.monthPlanIsEdit(deptOid);
			if (result) {
				staff = getManagerByDept(deptOid);
				if (staff != null) {
					// The manager is also registered as prompt data for responsePeople.
					this.enrollPromptData("responsePeople", staff);
					ret = new StringBuilder(String.valueOf(staff.getOid())).append(",")
							.append(staff.getCode()).append(",").append(
									staff.getName()).toString();
				}
			} else {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				// The org unit is fetched by HQL, with deptOid as the single positional parameter.
				param.setParam("select ou from OrgUnitVO as ou where ou.oid=?");
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(new Object[] { deptOid });
				param.setParamType(Object[].class);
				paramList.add(param);
				OrgUnitVO org = (OrgUnitVO) ((List) getServiceInvoker()
						.servcieInvoker(null, "findByHQL", paramList)).get(0);
				if (org.getType() == 1)
					throw new BfpException(new StringBuilder().append(
							org.getName()).append("不允许编制计划").toString());
				if (org.getType() == 2) {
					this.getOgnlValueStack().setValue(
							"model.oprValueObject.planDepart", null);
					throw new BfpException(new StringBuilder().append(
							org.getName()).append("不允许编制计划").toString());
				}
			}
		}
		// responsePeople is always overwritten, and set to null when no manager was found.
		this.getOgnlValueStack().setValue(
				"model.oprValueObject.responsePeople", staff);
		addInitData("returnValue", ret);
	}

	// 检查该组织单元是否可以编制计划
	@SuppressWarnings("unchecked")
	private boolean monthPlanIsEdit(String oid) throws BfpException {
		// Asks the checkMonthPlanIsEdit control service whether the org unit with this oid may
		// make plans; the Boolean result is unboxed.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		boolean canMakePlan = (Boolean) this.InvokeCtrlService(
				"checkMonthPlanIsEdit", paramList);
		return canMakePlan;
	}

	// 根据部门OID获取部门负责人
	private StaffVO getManagerByDept(String deptOid) throws BfpException {
		// Returns whatever staff the findManagerByDept service gives for the department oid, which
		// may be null.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		StaffVO staff = (StaffVO) InvokeCtrlService("findManagerByDept",
				paramList);
		return staff;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected String getTableTitleXML(String property) throws BfpException {
		// Builds the column definition XML for the grid. Each sub-property item becomes one
		// Collumn element with name, hidden, headers, width, align, component, default, readOnly
		// and hasSum children.
		Element root = new Element("Collumns");
		Document doc = new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		if (tableItem != null) {
			// The root hasSum attribute comes from the table item, and each column also carries
			// its own hasSum element.
			root.setAttribute("hasSum",
					String.valueOf(((MSubClassItem) tableItem).isHasSum()));
			// The sort below reorders the item's own list in place, not a copy of it.
			List subPropertyItemList = ((MSubClassItem) tableItem)
					.getMSubPropertyItemList();
			// Columns are sorted by ascending tableSeqNo; equal values compare as 0.
			Collections.sort(subPropertyItemList, new Comparator() {
				public int compare(Object o1, Object o2) {
					if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2)
							.getTableSeqNo()) {
						return 1;
					} else if (((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2)
							.getTableSeqNo()) {
						return -1;
					} else {
						return 0;
					}
				}
			});
			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				// 获取查看情况下的类别不可修改
				if ("showInformation".equals(getAction().getCode())) {
					// This changes the taskType item itself: component type 1 (prompt picker) in
					// showInformation and 2 (combobox) in other actions. The change stays on the
					// item for later reads.
					if ("taskType".equals(item.getMProperty().getCode())) {
						item.setMUIComponentTypeCon((short) 1);
					}
				} else {
					if ("taskType".equals(item.getMProperty().getCode())) {
						item.setMUIComponentTypeCon((short) 2);
					}
				}
				Element collumn = new Element("Collumn");
				Element name = new Element("name");
				Text txtName = new Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);
				Element hidden = new Element("hidden");
				collumn.addContent(hidden);
				Element headers = new Element("headers");
				Element header = new Element("header");
				// The header text is the item's label, or the property name when no label is set.
				Text txtHeader = new Text(item.getLable() == null ? item
						.getMProperty().getName() : item.getLable());
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);
				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);
				Element align = new Element("align");
				if (item.getMProperty().getMDataType() != null
						&& (item.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 1 || item
								.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 7)) {
					Text txtAlign = new Text("right");
					align.addContent(txtAlign);
				}
				// For weight the align element is replaced by a new one that is not yet attached,
				// so the earlier right alignment is dropped.
				if ("weight".equals(item.getMProperty().getCode())) {
					align = new Element("align");
					Text txtAlign = new Text("center");
					align.addContent(txtAlign);
				}
				// For code, "center" is added to the same align element, after any "right".
				if ("code".equals(item.getMProperty().getCode())) {
					Text txtAlign = new Text("center");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);

				Element component = new Element("component");
				switch (item.getMUIComponentTypeCon()) {
				// Case 1 writes a promptpicker component. Its param attribute comes from
				// getBfpTableOrgPromptpicker when that map has a property.code entry, and
				// otherwise from the org class mapping for the five org classes. The two
				// account-line classes get comsubject and prosubject attributes instead.
				case 1: {
					// attachment_filter 参照使用的额外查询条件
					String attachment_filter = (String) getBfpActivityContext()
							.get("attachment_filter") == null ? ""
							: (String) getBfpActivityContext().get(
									"attachment_filter");
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);
					String mClassCode = item.getMProperty().getMRelation()
							.getMClass().getCode();
					component.setAttribute("mClassCode", mClassCode);
					Map opps = getBfpTableOrgPromptpicker();
					if (opps != null
							&& opps.containsKey(new StringBuilder().append(
									property).append(".").append(
									item.getMProperty().getCode()).toString())) {
						String param = (String) opps
								.get(new StringBuilder().append(property)
										.append(".").append(
												item.getMProperty().getCode())
										.toString());
						if (!StringUtils.isEmpty(param)) {
							// Ampersands are encoded as %26 so the parameter string survives as a
							// single attribute value passed on to the prompt URL.
							param = param.replaceAll("&", "%26");
							component.setAttribute("param",
									new StringBuilder().append(param).append(
											"%26isOrgUnit=true").toString());
						}
					} else if ("Company".equals(mClassCode)
							|| "Department".equals(mClassCode)
							|| "FirmPosition".equals(mClassCode)
							|| "Staff".equals(mClassCode)
							|| "OrgUnit".equals(mClassCode)) {
						// For example, a property dept of class Department ends with param
						// "%26property=dept%26component=dept%26multiSelect=false%26hasCompany=true%26isOrgUnit=true%26type=1".
						String param = new StringBuilder(
								"%26property=")
								.append(item.getMProperty().getCode()).append(
										"%26component=").append(
										item.getMProperty().getCode()).append(
										"%26multiSelect=false%26hasCompany=true")
								.toString();
						String type = "1";// 默认为部门的
						if ("Company".equals(mClassCode))
							type = "3";
						else if ("Department".equals(mClassCode))
							type = "1";
						else if ("FirmPosition".equals(mClassCode))
							type = "2";
						else if ("Staff".equals(mClassCode))
							type = "0";
						else if ("OrgUnit".equals(mClassCode))
							type = "4";
						component.setAttribute("param", new StringBuilder(param)
								.append("%26isOrgUnit=true").append("%26type=")
								.append(type).toString());
					} else if ("ProjectAccountLine".equals(mClassCode)
							|| "CmpAndProAccountLine".equals(mClassCode)) {
						// 添加公司科目和项目科目的参照参数
						Map companySubject = getCompanySubjectPromptpicker();
						if (companySubject != null
								&& companySubject
										.containsKey(new StringBuilder()
												.append(property)
												.append(".")
												.append(
														item.getMProperty()
																.getCode())
												.toString())) {
							String s = (String) companySubject
									.get(new StringBuilder().append(property)
											.append(".").append(
													item.getMProperty()
															.getCode())
											.toString());
							if (!StringUtils.isEmpty(s)) {
								s = s.replaceAll("&", "%26");
								component.setAttribute("comsubject", s);
							}
						}
						Map prosubject = getProjectSubjectPromptpicker();
						if (prosubject != null
								&& prosubject.containsKey(new StringBuilder()
										.append(property).append(".").append(
												item.getMProperty().getCode())
										.toString())) {
							String s = (String) prosubject
									.get(new StringBuilder().append(property)
											.append(".").append(
													item.getMProperty()
															.getCode())
											.toString());
							if (!StringUtils.isEmpty(s)) {
								s = s.replaceAll("&", "%26");
								component.setAttribute("prosubject", s);
							}
						}

					}
					// For tree classes, the attachment_filter text, with & encoded, is appended to
					// param, or becomes param when none was set.
					component.setAttribute("tree", item.getMProperty()
							.getMRelation().getMClass().isTree() ? "1" : "0");
					if (item.getMProperty().getMRelation().getMClass().isTree()) {
						if (component.getAttribute("param") == null) {
							component.setAttribute("param", attachment_filter
									.replaceAll("&", "%26"));
						} else {
							component.setAttribute("param", component
									.getAttribute("param")
									+ attachment_filter.replaceAll("&", "%26"));
						}
					}
					if (item.getMQueryScheme() != null) {
						component.setAttribute("queryScheme", item
								.getMQueryScheme().getCode());
					}
					// value is the code of the relation's target property, the same property
					// getTableDataXML writes as the first part of each prompt triple.
					component.setAttribute("value", item.getMProperty()
							.getMRelation().getMProperty().getCode());
					List propertyList = item.getMProperty().getMRelation()
							.getMClass().getMPropertyList();
					// When the related class's properties are not loaded, the full class is
					// fetched by code and set on the relation before checking for a code property.
					if (propertyList == null) {
						// 参数
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(item.getMProperty().getMRelation()
								.getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						MClass mClass = (MClass) getServiceInvoker()
								.servcieInvoker(null, "getClassAllByCode",
										paramList);
						item.getMProperty().getMRelation().setMClass(mClass);
						propertyList = item.getMProperty().getMRelation()
								.getMClass().getMPropertyList();

					}
					boolean hasCode = false;
					for (int j = 0; propertyList != null
							&& j < propertyList.size(); j++) {
						MProperty ppt = (MProperty) propertyList.get(j);
						if (ppt.getCode().equals("code")) {
							hasCode = true;
							break;
						}
					}
					// hiddenValue follows the same rule as getTableDataXML: code when the related
					// class has a code property, otherwise the relation's target property.
					if (hasCode)
						component.setAttribute("hiddenValue", "code");
					else
						component.setAttribute("hiddenValue", item
								.getMProperty().getMRelation().getMProperty()
								.getCode());
					break;
				}
				case 2: {
					Text txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					// set Options
					if (item.getMProperty().getMDataType() != null) {
						if (item.getMProperty().getMDataType()
								.getMEnumerationType() != null
								&& item.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList() != null) {
							// Enumeration options are joined as name,id pairs separated by
							// semicolons, e.g. literals A (1) and B (2) give "A,1;B,2".
							StringBuffer options = new StringBuffer();
							for (int j = 0; j < item.getMProperty()
									.getMDataType().getMEnumerationType()
									.getMEnumerationLiteralList().size(); j++) {
								MEnumerationLiteral literal = item
										.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList().get(j);
								options.append(literal.getName().trim())
										.append(",").append(literal.getId())
										.append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options
									.toString());
						}
					} else {
						// Without a data type, the options come from the initialData entry whose
						// MProperty oid matches the item's property.
						Map initialData = (Map) getBfpActivityContext().get(
								"initialData");
						List cmbDatas = null;
						if (initialData != null) {
							for (Iterator it = initialData.entrySet().iterator(); it
									.hasNext();) {
								java.util.Map.Entry entry = (java.util.Map.Entry) it
										.next();
								// Initial data keys are cast to MProperty here; any other key type
								// throws ClassCastException.
								if (((MProperty) entry.getKey()).getOid()
										.equals(item.getMProperty().getOid())) {
									cmbDatas = (List) entry.getValue();
									break;
								}
							}
						}
						if (cmbDatas != null) {
							StringBuffer options = new StringBuffer();
							for (Iterator it = cmbDatas.iterator(); it
									.hasNext();) {
								IBfpValueObject vo = (IBfpValueObject) it
										.next();
								String text = "";
								// If reading the display property fails, the option text stays
								// empty but the oid is still written.
								try {
									text = BeanUtils.getProperty(vo, item
											.getMProperty().getMRelation()
											.getMProperty().getCode());
								} catch (Exception e) {
								}
								options.append(text).append(",").append(
										vo.getOid()).append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options
									.toString());
						}
					}
					break;
				}
				case 3: {
					// Component type 3 writes time for data type 0 and date for data type 1; any
					// other data type leaves the component text empty.
					if (item.getDataType() == 0) {
						Text txtComponent = new Text("time");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 1) {
						Text txtComponent = new Text("date");
						component.addContent(txtComponent);
					}
					break;
				}
				case 7: {
					// Component type 7 writes int, float with the property's scale, or text,
					// depending on the data type.
					if (item.getDataType() == 1) {
						Text txtComponent = new Text("int");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 2) {
						Text txtComponent = new Text("float");
						component.addContent(txtComponent);
						component.setAttribute("scale", String.valueOf(item
								.getMProperty().getScale()));
					} else {
						Text txtComponent = new Text("text");
						component.addContent(txtComponent);
					}
					break;
				}
				case 12: {
					Text txtComponent = new Text("check");
					component.addContent(txtComponent);
					break;
				}
				default: {
					Text txtComponent = new Text("text");
					component.addContent(txtComponent);
				}
				}
				collumn.addContent(component);
				Element defaultValue = new Element("default");
				// The default cell value is read from model.bfpTableDefault under property.code.
				// Basic data gives "name,code,oid", a voucher gives its voucher ID twice and then
				// its oid, and anything else gives its toString.
				Object obj = findValue(new StringBuilder().append(
						"model.bfpTableDefault.").append(property).append(".")
						.append(item.getMProperty().getCode()).toString());
				if (obj != null) {
					if (obj instanceof IBasicDataVO) {
						Text defaultVal = new Text(
								new StringBuilder().append(
										((IBasicDataVO) obj).getName()).append(
										",").append(
										((IBasicDataVO) obj).getCode()).append(
										",").append(((IBasicDataVO) obj).getOid()).toString());
						defaultValue.addContent(defaultVal);
					} else if (obj instanceof IVoucherVO) {
						Text defaultVal = new Text(
								new StringBuilder().append(
										((IVoucherVO) obj).getVoucherID())
										.append(",").append(
												((IVoucherVO) obj)
														.getVoucherID())
										.append(",").append(
												((IBfpValueObject) obj).getOid())
										.toString());
						defaultValue.addContent(defaultVal);
					} else {
						Text defaultVal = new Text(obj.toString());
						defaultValue.addContent(defaultVal);
					}
				}
				collumn.addContent(defaultValue);
				Element readOnly = new Element("readOnly");
				// readOnly comes from model.componentStatus when a key contains the property oid,
				// taking element 0 of that key's list; otherwise it comes from the item's own
				// readOnly flag.
				HashMap componentStatus = (HashMap) findValue("model.componentStatus");
				boolean has = false;
				if (componentStatus != null) {
					for (Iterator it = componentStatus.keySet().iterator(); it
							.hasNext();) {
						String key = (String) it.next();
						// Component status keys are matched by substring containment of the
						// property oid; the first match supplies readOnly.
						if (key.indexOf(item.getMProperty().getOid()) != -1) {
							List l = (List) componentStatus.get(key);
							Text readOnlyTxt = new Text(String.valueOf(l
									.get(0)));
							readOnly.addContent(readOnlyTxt);
							has = true;
							break;
						}
					}
				}
				if (!has) {
					Text readOnlyTxt = new Text(String.valueOf(item
							.isReadOnly()));
					readOnly.addContent(readOnlyTxt);
				}
				collumn.addContent(readOnly);
				Element hasSum = new Element("hasSum");
				Text hasSumTxt = new Text(String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);
				root.addContent(collumn);
			}
		}
		// Unlike the data XML, the column XML is tab-indented with newline separators.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("\t");
		format.setLineSeparator("\n");

		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	/**
	 * 导出明细行模版文件，已存在的模版文件直接返回
	 */
	public void exportTemplateFile() throws BfpException {
		// Hands the page the name of the detail line template file, reusing
		// quarterPlanAdjustLine_temp.xls when it already exists in the transfer directory.
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext()
				.getRealPath("/");
		String oldFilePath = new StringBuilder().append(realPath).append(
				templateFilePath)
				.append("\\quarterPlanAdjustLine_temp.xls").toString();
		File file = new File(oldFilePath);
		// 如果文件存在就返回一个旧文件；
		if (file.exists()) {
			addInitData("exportFilePath", "quarterPlanAdjustLine_temp.xls");
		} else {
			// Otherwise the template is generated from the metadata class of a new detail line,
			// and the returned path is passed on as given.
			String filePath = TransferDataUtils._singleton()
					.exportTemplateFile(
							this.createNewDetailValueObject().getMClass(),
							realPath + templateFilePath);
			addInitData("exportFilePath", filePath);
		}
	}

	/**
	 * 导入明细行数据：数据已覆盖明细表
	 */
	@SuppressWarnings("unchecked")
	public void importDataFromExcel() {
		// Without a "property" parameter the inherited import runs instead.
		if (!StringUtils.isEmpty(this.getParameter("property"))) {
			// An unknown property ends the action before any errLog is set.
			String property = this.getParameter("property");
			MClass detailMClass = getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			StringBuffer sb = new StringBuffer();
			try {
				// The uploaded file items are taken from the activity context under importDataFile
				// and read against the detail class, with the upload folder under the web root as
				// the working directory.
				List fileItemList = (List) this.getBfpActivityContext().get(
						"importDataFile");
				if (fileItemList != null && fileItemList.size() > 0) {
					String path = ServletActionContext.getRequest()
							.getSession().getServletContext().getRealPath("/");
					Map dataMap = TransferDataUtils._singleton()
							.getImportData(
									detailMClass,
									fileItemList,
									new StringBuilder().append(path).append(
											"upload").toString());

					List paramList = new ArrayList();
					ServiceParam mClassParam = new ServiceParam();
					mClassParam.setParam(detailMClass);
					mClassParam.setParamType(MClass.class);
					paramList.add(mClassParam);
					ServiceParam mapParam = new ServiceParam();
					mapParam.setParam(dataMap);
					mapParam.setParamType(Map.class);
					paramList.add(mapParam);
					// The importDetailData service returns a list whose element 0 is a message
					// string and whose other elements are detail lines.
					List question = (List) getServiceInvoker()
							.servcieInvoker(null, "importDetailData", paramList);
					// With a null or empty result, nothing changes and errLog stays empty.
					if (question != null && question.size() > 0) {
						sb.append((String) question.get(0));
						QuarterPlanAdjustVO ptv = (QuarterPlanAdjustVO) this
								.getValueObject();
						Collection<QuarterPlanAdjustLineVO> col = ptv
								.getQuarterPlanAdjustLine();
						int index = 1;
						if (col == null) {
							col = new HashSet<QuarterPlanAdjustLineVO>();
						}
						// Every existing line is marked deleted but kept in the collection, so the
						// import replaces the detail table while the save still removes the old
						// rows.
						for (QuarterPlanAdjustLineVO pplv : col) {
							pplv.setOprStatus((short) 3);
						}
						// Element 0 of the service result is the message text, so lines start at 1
						// and take indexes 1..n-1; e.g. a result of size 4 yields three lines with
						// indexes 1, 2 and 3.
						for (index = 1; index < question.size(); index++) {
							// 第0个为提示信息，从第1个开始为明细行
							QuarterPlanAdjustLineVO ptlv = (QuarterPlanAdjustLineVO) question
									.get(index);
							ptlv.setIndex(index);
							// Each imported line gets a generated oid, is marked new (oprStatus 1)
							// and is attached to the voucher.
							ptlv.setOid(ObjectIdGenerator
									.generateId(ServiceContext._singleton()
											.getConnection(this.getLoginNo())));
							ptlv.setOprStatus((short) 1);
							ptlv.setParent(ptv);
							ptlv.setAssess(true);
							ptlv.setIsHost(true);
							ptlv.setOperationStatus((short) 1);
							// 来源于Excel
							ptlv.setPlanType((short) 4);
							col.add(ptlv);
						}
						// The voucher now holds the old lines marked deleted plus the new lines,
						// and it is registered as the operating object.
						ptv.setQuarterPlanAdjustLine(col);
						this.enrollOprValueObject(ptv);
					}
				} else {
					// An empty upload list is reported through errLog instead of an exception.
					sb
							.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				// Any exception is printed, and its message is appended to errLog after any
				// message already collected.
				e.printStackTrace();
				sb.append(e.getMessage());
			}
			// On success errLog holds the message from element 0; on failure it holds the
			// exception message.
			addInitData("errLog", (sb == null ? "" : sb.toString()));
		} else {
			super.importDataFromExcel();
		}
	}

	/**
	 * 刷新明细
	 *
	 * @throws BfpException
	 */
	public void refreshDetail() throws BfpException {
		// The current value object is sent to the page as oprValueObject before initEditUI runs.
		this.addInitData("oprValueObject", this.getValueObject());
		initEditUI();
	}

	/**
	 * 导出Excel表格
	 */
	public void exportToExcel() throws BfpException {
		// Does the same export as exportTemplateFile_, except that parseModeal runs after the file
		// is created, the title is fixed, and the lines are sorted by task code.
		try {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			File excelFile = new File(new StringBuilder().append(realPath)
					.append(templateFilePath).append(File.separator).append(
							"quarterPlanAdjustLine_").append(getLoginNo()).append("_data.xls").toString());
			if (!excelFile.exists())
				excelFile.createNewFile();
			// 要导出的数据
			List exportData = new ArrayList();
			// 解析面板参数
			parseModeal();
			QuarterPlanAdjustVO mpev = (QuarterPlanAdjustVO) this
					.getValueObject();
			exportData.add("部门季度计划任务信息");
			Collection<QuarterPlanAdjustLineVO> col = mpev
					.getLine("quarterPlanAdjustLine");
			String[] titles = new String[] { "主办", "来源", "类别", "项目", "管控级别",
					"任务编码", "任务名称", "工作成果标准", "权重", "考核", "计划开始日期",
					"计划结束日期", "责任人", "配合部门" };
			exportData.add(titles);
			// 导出全部明细行
			List<QuarterPlanAdjustLineVO> pcllist = getPCountLines(col);
			// 按任务编码排序
			Collections.sort(pcllist, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					QuarterPlanAdjustLineVO line1 = (QuarterPlanAdjustLineVO) o1;
					QuarterPlanAdjustLineVO line2 = (QuarterPlanAdjustLineVO) o2;
					if (line1 != null && line2 != null) {
						String code1 = line1.getCode() == null ? "" : line1.getCode();
						String code2 = line2.getCode() == null ? "" : line2.getCode();
						// Codes compare as strings, so "10" sorts before "9", and a null code
						// counts as empty and comes first.
						return code1.compareTo(code2);
					} else {
						return 0;
					}
				}
			});
			if (pcllist.size() != 0 && !pcllist.isEmpty()) {
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					QuarterPlanAdjustLineVO pclvo = pcllist.get(i);
					detailList.add(pclvo.isIsHost() ? "是" : "否");
					// 任务来源
					detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
					detailList.add(pclvo.getTaskType() == null ? "" : pclvo
							.getTaskType().getName()); // 类别
					detailList.add(pclvo.getProject() == null ? "" : pclvo
							.getProject().getName()); // 项目
					// 管控级别
					String dataStr = "";
					switch (pclvo.getControlLevel()) {
					case 1:
						dataStr = "一级";
						break;
					case 2:
						dataStr = "二级";
						break;
					case 3:
						dataStr = "三级";
						break;
					case 4:
						dataStr = "四级";
						break;
					}
					detailList.add(dataStr);
					detailList.add(pclvo.getCode() == null ? "" : pclvo
							.getCode()); // 任务编码
					detailList.add(pclvo.getName() == null ? "" : pclvo
							.getName()); // 任务名称
					detailList.add(pclvo.getStandard() == null ? "" : pclvo
							.getStandard()); // 工作成果标准
					detailList.add(pclvo.getWeight());// 权重
					detailList.add(pclvo.isAssess() ? "是" : "否");// 考核
					detailList.add(pclvo.getPlanBeginDate());// 计划开始日期
					detailList.add(pclvo.getPlanEndDate()); // 计划结束日期
					// 责任人
					String responsePeoples = "";
					Set responsePeopleSet = pclvo.getResponsePeople();
					if (responsePeopleSet != null
							&& responsePeopleSet.size() > 0) {
						for (Iterator itTemp = responsePeopleSet.iterator(); itTemp
								.hasNext();) {
							StaffVO staff = (StaffVO) itTemp.next();
							responsePeoples += staff.getName();
							if (itTemp.hasNext()) {
								responsePeoples += ",";
							}
						}
					}
					detailList.add(responsePeoples);
					// 配合部门
					dataStr = "";
					Collection<DepartmentVO> dvoCon = pclvo
							.getCoorDepart();
					if (dvoCon != null && dvoCon.size() > 0) {
						for (DepartmentVO dvo : dvoCon) {
							// Each department name gets its own trailing comma, e.g. D1 and D2
							// give "D1,D2,".
							dataStr += (dvo.getName() + ",");
						}
					}
					detailList.add(dataStr);
					exportData.add(detailList);
				}

			}
			TransferDataUtils._singleton().exportToExcel("部门季度计划任务信息",
					exportData, excelFile);
			// The page receives only the file name under exportFilePath, and the file is rewritten
			// on each export for the same login.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

}
