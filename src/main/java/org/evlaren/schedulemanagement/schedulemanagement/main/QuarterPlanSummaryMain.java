/*
 * Drives the edit screen for a quarterly plan summary voucher. Choosing a quarter plan adjustment
 * fills the summary header from it and builds one summary line per active adjust line, with actual
 * progress taken from matching month summary lines. The detail grid goes to the page as two XML
 * strings, one for column definitions and one for row data, and comes back as posted XML that
 * parseBfpTableDatas turns into line objects again. save, displayProjectPlan and exportToExcel all
 * call parseModeal before they read the lines, so they work on what the page submitted. The
 * methods share the value object held by the base class, the activity-context entries
 * PromptDataSource, initialData and attachment_filter, and a "Temp" model entry that makes each
 * row reachable through OGNL paths while it is read or written.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanSummaryVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Voucher controller whose single detail table is the quarterPlanSummaryLine collection, used both
 * for display and for editing through the two getters below.
 */
public class QuarterPlanSummaryMain extends HdVoucherMain implements IQuarterPlanSummaryMain {
	public String getDetailProperty() {
		return "quarterPlanSummaryLine";
	}

	public String getEditDetailProperty() {
		return "quarterPlanSummaryLine";
	}

	/**
	 * Maps action codes to view results. changeQuarterPlanAdjust and displayProjectPlan both
	 * return the maintenance input view, so after either one the edit page is rendered again.
	 * showInformation has its own result, and every other code is passed to the base class.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("changeQuarterPlanAdjust".equals(action.getCode())) {
			return "mntInput";
		}
		if ("displayProjectPlan".equals(action.getCode())) {
			return "mntInput";
		}
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * The query scheme is handed to the base search unchanged, so results and filtering are the
	 * base class's.
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		String staffOID = getUser().getStaff() == null ? "" : getUser()
				.getStaff().getOid();

		return super.find(queryScheme);
	}

	/**
	 * exportToExcel is the only action handled here. Any other action code goes to the base
	 * dispatcher.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("exportToExcel".equals(action.getCode())) {
			exportToExcel();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * A new summary starts with the current user's staff record as summary man and the current
	 * time as summary date. The null check on getUser covers only the staff lookup here.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		QuarterPlanSummaryVO vo = (QuarterPlanSummaryVO) super
				.createNewValueObject();
		vo.setSummaryMan(getUser() == null ? null : getUser().getStaff());
		vo.setSummaryDate(new java.sql.Date(System.currentTimeMillis()));
		// The "status other than 3" test recurs in showInformation, modify and
		// changeQuarterPlanAdjust, so the page gets the oprStatustr flag in the same way on every
		// entry path.
		if (vo.getStatus() != 3) {
			addInitData("oprStatustr", true);
		}
		return vo;
	}

	/**
	 * After the base create, the summary is filled right away from the quarterPlanAdjustOid
	 * request parameter. If that parameter is absent or empty, the plan header fields are cleared
	 * and no lines are built.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		changeQuarterPlanAdjust();
	}

	/**
	 * Shows the voucher read-only through the base class, then sets the same oprStatustr flag as
	 * the other entry points.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		QuarterPlanSummaryVO vo = (QuarterPlanSummaryVO) getValueObject();
		if (vo.getStatus() != 3) {
			addInitData("oprStatustr", true);
		}
	}

	/**
	 * Loads the voucher for editing, then marks its lines. With no lines, the method returns after
	 * only the flag has been set.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		QuarterPlanSummaryVO vo = (QuarterPlanSummaryVO) getValueObject();
		if (vo.getStatus() != 3) {
			addInitData("oprStatustr", true);
		}

		Collection col = vo.getQuarterPlanSummaryLine();
		if (col == null || col.isEmpty()) {
			return;
		} else {
			for (Iterator it = col.iterator(); it.hasNext();) {
				QuarterPlanSummaryLineVO line = (QuarterPlanSummaryLineVO) it
						.next();
				// On modify every line is marked with oprStatus 2, so the save treats all existing
				// lines as updated.
				line.setOprStatus((short) 2);
			}
		}
	}

	/**
	 * The UI-event flag is set first and returnValue is added last, so both happen for either
	 * branch of the prompt setup.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the adjust prompt, the list is limited to plans whose responsible person is the
		// current staff member and whose status is 3, and excludes plans already used by a summary
		// with status 3. A user with no staff record fails here.
		if (component.equals("quarterPlanAdjust")) {
			// The fragment begins with " and", so it extends an existing where clause. The staff
			// oid is placed inside single quotes as a string literal.
			getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							new StringBuilder(
							" and QuarterPlanAdjustVO.responsePeople.oid='")
							.append(getUser().getStaff().getOid()).append("' ").append(" and QuarterPlanAdjustVO.status = ").append(3).append(" ").append(" and QuarterPlanAdjustVO.oid not in (")
							.append(" select QuarterPlanSummaryVO.quarterPlanAdjust.oid from QuarterPlanSummaryVO QuarterPlanSummaryVO ")
							.append(" where QuarterPlanSummaryVO.status = ")
							.append(3).append(") ").toString());
		} else
			super.setQeruySchemeParam();
		// Added to the init data no matter which component asked for the prompt.
		addInitData("returnValue", "true");
	}

	/**
	 * Switches the summary to the adjust plan named in the request: it drops or marks the current
	 * lines, resets the score to zero and rebuilds the lines. vo is dereferenced after the null
	 * check, so a null value object still fails.
	 */
	public void changeQuarterPlanAdjust() throws BfpException {
		// The adjust oid comes from the request. It may be null or empty, which createNewDetails
		// handles by clearing the plan header.
		String editOid = getParameter("quarterPlanAdjustOid");
		QuarterPlanSummaryVO vo = (QuarterPlanSummaryVO) getValueObject();
		// Existing lines must be cleared before new ones are built. Unsaved ones (oprStatus 1) are
		// dropped, and saved ones are marked 3, the status getTableDataXML leaves out of the grid.
		removeAllDetail(vo);
		if (vo != null) {
			// The score is reset because the lines it was based on are being replaced.
			vo.setScore(BigDecimal.ZERO);
			createNewDetails(vo, editOid);
		}
		if (vo.getStatus() != 3) {
			addInitData("oprStatustr", true);
		}
		// The value object is enrolled and published as oprValueObject before initEditUI runs, the
		// same order displayProjectPlan uses.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}

	// 1.先找到所有的OprStatus=1的，删除 ；2.给OprStatus!=1的所有对象的oprStatus设为3
	private void removeAllDetail(IBfpValueObject valueobject) {

		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines != null) {
			for (Iterator it = lines.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				Collection line = (Collection) entry.getValue();
				if (line != null) {
					for (Iterator iter = line.iterator(); iter.hasNext();) {
						IDetailValueObject valueObject = (IDetailValueObject) iter
								.next();
						// A line with status 1 has never been saved, so it is simply dropped
						// rather than marked.
						if (valueObject.getOprStatus() == 1) {
							iter.remove();
						} else {
							deleteOprStatus(valueObject);
						}
					}
				}
			}
		}
	}

	/**
	 * Recursively marks a detail and every nested line below it with oprStatus 3.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines == null || lines.isEmpty())
			return;
		// Each line property code is resolved through getLine. Null or empty child collections are
		// skipped, so leaf lines end the recursion.
		for (Iterator it = lines.keySet().iterator(); it.hasNext();) {
			String linePropertyCode = (String) it.next();
			Collection detail = valueObject.getLine(linePropertyCode);
			if (detail == null || detail.isEmpty())
				continue;
			for (Iterator iter = detail.iterator(); iter.hasNext();) {
				IDetailValueObject detailVO = (IDetailValueObject) iter.next();
				deleteOprStatus(detailVO);
			}
		}
	}

	/**
	 * Fills the summary header from the chosen adjust plan and builds one summary line for each
	 * adjust line whose operation status is not 3. An empty planOid clears the department,
	 * responsible person, month and year, but not the quarter or the adjust link.
	 */
	private void createNewDetails(QuarterPlanSummaryVO vo, String planOid)
			throws BfpException {
		// On this path the quarter and the adjust link keep their previous values, so a summary
		// can still point to an old adjust plan after its header fields are cleared.
		if (planOid == null || "".equals(planOid)) {
			vo.setPlanDepart(null);
			vo.setResponsePeople(null);
			vo.setPlanMonth(0);
			vo.setPlanYear(0);
		} else {
			// Looked up by primary key through the controller service. If the lookup finds
			// nothing, the header keeps its old values and only the score reset from the caller
			// applies.
			QuarterPlanAdjustVO quarterPlanAdjust = getquarterPlanAdjustVOByOid(planOid);
			if (quarterPlanAdjust != null) {
				vo.setQuarterPlanAdjust(quarterPlanAdjust);
				vo.setPlanDepart(quarterPlanAdjust.getResponseDepart());
				vo.setResponsePeople(quarterPlanAdjust.getResponsePeople());
				vo.setPlanMonth(quarterPlanAdjust.getPlanMonth());
				vo.setPlanYear(quarterPlanAdjust.getPlanYear());
				vo.setPlanQuarter(quarterPlanAdjust.getPlanQuarter());

				// Month summary lines hold the actual progress. The first one whose edit-line oid
				// equals the adjust line's taskSingleOid overrides the planned-as-actual dates set
				// just above.
				List<MonthPlanSummaryLineVO> list_MonthPlanSummaryLines = getMonthPlanSummaryLineVs(quarterPlanAdjust);
				Collection<QuarterPlanAdjustLineVO> col_edits = quarterPlanAdjust
						.getQuarterPlanAdjustLine();
				if (col_edits != null) {
					// A HashSet does not keep the adjust-line order. The order shown on the page
					// comes from the index copied from each adjust line, which getTableDataXML
					// sorts by.
					Collection<QuarterPlanSummaryLineVO> col_summarys = new HashSet<QuarterPlanSummaryLineVO>();
					for (Iterator it = col_edits.iterator(); it.hasNext();) {
						QuarterPlanAdjustLineVO line_edit = (QuarterPlanAdjustLineVO) it
								.next();
						// getOperationStatus is read before line_edit is null-checked, so a null
						// element fails here.
						short OperationStatus = line_edit
								.getOperationStatus();
						if (line_edit != null
								&& OperationStatus != 3) {
							// Created through the base detail factory, so the new line carries
							// whatever defaults that factory sets, including its oprStatus.
							QuarterPlanSummaryLineVO newline = (QuarterPlanSummaryLineVO) super
									.createNewDetailValueObject();
							// Each new line gets a generated oid, which keeps it in the live list
							// when parseBfpTableDatas filters out rows whose oid is not 18
							// characters.
							newline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							// Setting the parent ties the line to this summary before it is put
							// into the summary's collection.
							newline.setParent(vo);
							newline.setAssess(line_edit.isAssess());
							newline.setTaskType(line_edit.getTaskType());
							newline.setProject(line_edit.getProject());
							// Several fields change names in the copy: code becomes taskCode, name
							// becomes taskName, standard becomes taskResultStandard, and
							// taskSingleOid becomes quarterPlanEditLineOID, the key later matched
							// against month lines.
							newline.setTaskCode(line_edit.getCode());
							newline.setControlLevel(line_edit
									.getControlLevel());
							newline.setTaskName(line_edit.getName());
							newline
									.setTaskResultStandard(line_edit
											.getStandard());
							newline.setWeight(line_edit.getWeight());
							newline.setPlanBeginDate(line_edit
									.getPlanBeginDate());
							newline.setPlanEndDate(line_edit.getPlanEndDate());
							newline
									.setQuarterPlanEditLineOID(line_edit
											.getTaskSingleOid());
							// The index is copied from the adjust line, so summary lines sort in
							// the same order as the plan they came from.
							newline.setIndex(line_edit.getIndex());
							newline.setRealBeginDate(line_edit.getPlanBeginDate());
							newline.setRealEndDate(line_edit.getPlanEndDate());
							newline.setIsHost(line_edit.isIsHost());
							// A matching month line supplies seven fields: both real dates,
							// finallyRemark, progress, progressStatus, finallyPercent and remark.
							// When nothing matches, progress and remarks keep the new line's
							// defaults.
							if(list_MonthPlanSummaryLines != null && !list_MonthPlanSummaryLines.isEmpty()){
								for(Iterator iterator = list_MonthPlanSummaryLines.iterator();iterator.hasNext();){
									MonthPlanSummaryLineVO monthPlanSummaryLine = (MonthPlanSummaryLineVO)iterator.next();
									if(line_edit.getTaskSingleOid().equals(monthPlanSummaryLine.getMonthPlanEditLineOID())){
										newline.setRealBeginDate(monthPlanSummaryLine.getRealBeginDate());
										newline.setRealEndDate(monthPlanSummaryLine.getRealEndDate());
										newline.setFinallyRemark(monthPlanSummaryLine.getFinallyRemark());
										newline.setProgress(monthPlanSummaryLine.getProgress());
										newline.setProgressStatus(monthPlanSummaryLine.getProgressStatus());
										newline.setFinallyPercent(monthPlanSummaryLine.getFinallyPercent());
										newline.setRemark(monthPlanSummaryLine.getRemark());
										break;
									}
								}
							}
							col_summarys.add(newline);
						}
					}
					// The old line collection is replaced as a whole. Previously saved lines were
					// already marked as deleted by removeAllDetail.
					vo.setQuarterPlanSummaryLine(col_summarys);
				}
			}
		}
	}

	/**
	 * Sends two string parameters, the class name "QuarterPlanAdjustVO" and the oid, to the
	 * findByPrimaryKey controller service, and casts the returned object to QuarterPlanAdjustVO.
	 */
	public QuarterPlanAdjustVO getquarterPlanAdjustVOByOid(String planOid)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("QuarterPlanAdjustVO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(planOid);
		param.setParamType(String.class);
		paramList.add(param);
		QuarterPlanAdjustVO quarterPlanAdjust = (QuarterPlanAdjustVO) InvokeCtrlService(
				"findByPrimaryKey", paramList);
		return quarterPlanAdjust;
	}

	public QuarterPlanAdjustVO getquarterPlanAdjustVOByAdjustvo(
			QuarterPlanAdjustVO adjustVO) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(adjustVO);
		param.setParamType(QuarterPlanAdjustVO.class);
		paramList.add(param);

		return null;
	}

	/**
	 * Sends the whole adjust object as one parameter typed QuarterPlanAdjustVO to the
	 * getMonthPlanSummaryLineVs service. The result is cast to a list of month summary lines
	 * without checking its element type.
	 */
	public List<MonthPlanSummaryLineVO> getMonthPlanSummaryLineVs(
			QuarterPlanAdjustVO adjustVO) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(adjustVO);
		param.setParamType(QuarterPlanAdjustVO.class);
		paramList.add(param);
		return (List<MonthPlanSummaryLineVO>) InvokeCtrlService(
				"getMonthPlanSummaryLineVs", paramList);
	}

	/**
	 * Merges the lines re-parsed from the page with the ones already held. Objects already in the
	 * set are not added twice, according to their equals and hashCode.
	 */
	public void displayProjectPlan() throws BfpException {
		QuarterPlanSummaryVO vo = (QuarterPlanSummaryVO) getValueObject();
		Collection oldCollection = vo.getQuarterPlanSummaryLine();
		// Old lines are copied into the set before parseModeal runs, so a line that parsing drops
		// from the collection is still part of the result.
		HashSet temp = new HashSet();
		Iterator iter = oldCollection == null ? null : oldCollection.iterator();
		while (iter != null && iter.hasNext()) {
			temp.add(iter.next());
		}
		parseModeal();
		// The collection is read again after parsing, because parseModeal may have changed or
		// replaced what the value object holds.
		Collection newCollection = vo.getQuarterPlanSummaryLine();
		Iterator iter1 = newCollection == null ? null : newCollection
				.iterator();
		while (iter1 != null && iter1.hasNext()) {
			QuarterPlanSummaryLineVO obj = (QuarterPlanSummaryLineVO) iter1
					.next();
			// A line whose oid is not 18 characters is given a generated oid, matching the length
			// rule in parseBfpTableDatas. A null oid would throw here.
			if(obj.getOid().length()!=18){
				obj.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			}
			if (!temp.contains(obj)) {
				temp.add(obj);
			}
		}
		// The line collection is replaced by the merged HashSet. Its iteration order does not
		// matter for display, because rows are sorted by index when the grid XML is built.
		vo.setQuarterPlanSummaryLine(temp);

		enrollOprValueObject(vo);

		addInitData("oprValueObject", vo);
		initEditUI();
		// The display parameter is passed back to the page. getTableDataXML reads the same request
		// parameter and hides non-assessed lines when it is "none".
		addInitData("display", getParameter("display"));
	}

	// 表格字段xml重写
	@Override
	protected String getTableTitleXML(String property) throws BfpException {
		// Builds one Collumn element per sub-property item. Each one holds name, an empty hidden,
		// headers/header, width, align, component, default, readOnly and hasSum, in that order.
		Element root = new Element("Collumns");
		final Document doc = new Document(root); // 写到根节点所以自动加入根元素
		MUIItem tableItem = this.getTableMUIItem(property);
		if (tableItem != null) {
			// The double cast means the table item must be an MSubClassItem. Any other MUIItem
			// fails with a ClassCastException.
			root.setAttribute("hasSum", String.valueOf(((MSubClassItem) (Object) tableItem)
					.isHasSum()));
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem)
					.getMSubPropertyItemList();
			if (subPropertyItemList != null) {
				// Columns are sorted by tableSeqNo. Equal sequence numbers compare as equal.
				Collections.sort(subPropertyItemList, new Comparator() {
					public int compare(Object o1, Object o2) {
						if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2)
								.getTableSeqNo())
							return 1;
						else if (((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2)
								.getTableSeqNo())
							return -1;
						else
							return 0;
					}
				});
			}
			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				Element collumn = new Element("Collumn");
				// 名称
				Element name = new Element("name");
				// The column name is the property code. getTableDataXML uses the same code as each
				// record's child element name, and parseBfpTableDatas matches posted elements back
				// to properties by it.
				Text txtName = new Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);

				Element hidden = new Element("hidden");
				collumn.addContent(hidden);

				Element headers = new Element("headers");
				Element header = new Element("header");
				// The header text is the item's label when one is set, and otherwise the
				// property's name.
				Text txtHeader = new Text(item.getLable() == null ? item
						.getMProperty().getName() : item.getLable());
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);

				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);

				 // For primitive types other than 1 and 7, and for relations that have no data
				 // type, the align element stays empty but is still written.
				 Element align = new Element("align");
				 // Primitive types 1 and 7 are right-aligned. The three named columns below
				 // replace that with centered alignment.
				 if(item.getMProperty().getMDataType()!=null){
					 if (item.getMProperty().getMDataType()
					 .getMPrimitiveTypeCon() ==
					 1||item.getMProperty().getMDataType()
					 .getMPrimitiveTypeCon() == 7){
					 Text txtAlign = new Text("right");
					 align.addContent(txtAlign);
					 }
				 }
				 // 权重、任务编码、进度列居中
				 if("weight".equals(item.getMProperty().getCode())
						 ||"taskCode".equals(item.getMProperty().getCode())
						 ||"progress".equals(item.getMProperty().getCode())){
					 align = new Element("align");
				     Text txtAlign=new Text("center");
				     align.addContent(txtAlign);
				 }
				 
				collumn.addContent(align);
				// 组件类型
				Element component = new Element("component");
				// Component type 1 becomes promptpicker, 2 combobox, 3 time or date, 7 int, float
				// or text, 12 check, and any other value plain text.
				switch (item.getMUIComponentTypeCon()) {
				case 1:
					// Defaults to the empty string when no attachment_filter is in the activity
					// context, so the tree code below can append it without a null check.
					String attachment_filter = getBfpActivityContext().get(
							"attachment_filter") == null ? "" : (String) getBfpActivityContext()
							.get("attachment_filter");
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);
					String mClassCode = item.getMProperty().getMRelation()
							.getMClass().getCode();
					component.setAttribute("mClassCode", mClassCode);
					// Keys in this map are "<tableProperty>.<propertyCode>". Example: the param
					// "a=1&b=2" becomes "a=1%26b=2%26isOrgUnit=true". When the configured param is
					// empty, no param attribute is written.
					Map opps = this.getBfpTableOrgPromptpicker();
					if (opps != null
							&& opps
									.containsKey(property + "."
											+ item.getMProperty().getCode())) {
						String param = (String) opps.get(property + "."
								+ item.getMProperty().getCode());
						if (!StringUtils.isEmpty(param)) {
							// '&' is escaped as %26 so the parameters can ride inside an attribute
							// value that is later used as part of a URL query.
							param = param.replaceAll("&", "%26");
							component.setAttribute("param", param
									+ "%26isOrgUnit=true");
						}
					} else {
						// The five org classes get a default param. For a Staff column coded staff
						// the result is
						// "%26property=staff%26component=staff%26multiSelect=false%26hasCompany=true%26isOrgUnit=true%26type=0".
						if ("Company".equals(mClassCode)
								|| "Department".equals(mClassCode)
								|| "FirmPosition".equals(mClassCode)
								|| "Staff".equals(mClassCode)
								|| "OrgUnit".equals(mClassCode)) {
							String param = "%26property="
									+ item.getMProperty().getCode()
									+ "%26component="
									+ item.getMProperty().getCode()
									+ "%26multiSelect=false%26hasCompany=true";
							// The type passed to the org picker depends on the class.
							String type = "1";
							if ("Company".equals(mClassCode)) {
								type = "3";
							} else if ("Department".equals(mClassCode)) {
								type = "1";
							} else if ("FirmPosition".equals(mClassCode)) {
								type = "2";
							} else if ("Staff".equals(mClassCode)) {
								type = "0";
							} else if ("OrgUnit".equals(mClassCode)) {
								type = "4";
							}
							component.setAttribute("param", param
									+ "%26isOrgUnit=true" + "%26type=" + type);
						} else if ("ProjectAccountLine".equals(mClassCode)
								|| "CmpAndProAccountLine".equals(mClassCode)) {
							{
								Map companySubject = this
										.getCompanySubjectPromptpicker();
								if (companySubject != null
										&& companySubject
												.containsKey(property
														+ "."
														+ item.getMProperty()
																.getCode())) {
									String s = (String) companySubject
											.get(property
													+ "."
													+ item.getMProperty()
															.getCode());
									if (!StringUtils.isEmpty(s)) {
										s = s.replaceAll("&", "%26");
										component.setAttribute("comsubject", s);
									}
								}
							}
							{
								Map prosubject = this
										.getProjectSubjectPromptpicker();
								if (prosubject != null
										&& prosubject
												.containsKey(property
														+ "."
														+ item.getMProperty()
																.getCode())) {
									String s = (String) prosubject
											.get(property
													+ "."
													+ item.getMProperty()
															.getCode());
									if (!StringUtils.isEmpty(s)) {
										s = s.replaceAll("&", "%26");
										component.setAttribute("prosubject", s);
									}
								}
							}
						}
					}
					// 是否树形
					component.setAttribute("tree", item.getMProperty()
							.getMRelation().getMClass().isTree() ? "1" : "0");
					// 如果是树形则在尾部增加查询参数
					if (item.getMProperty().getMRelation().getMClass().isTree()) {
						// For tree classes the attachment filter is appended to any existing
						// param, or becomes the param when none exists.
						if (component.getAttribute("param") == null) {
							component.setAttribute("param",
									attachment_filter.replaceAll("&", "%26"));
						} else {
							component.setAttribute("param", component
									.getAttribute("param")
									+ attachment_filter.replaceAll("&", "%26"));
						}
					}

					// 设置查询方案
					if (item.getMQueryScheme() != null) {
						// A query scheme on the item is passed to the page by its code.
						component.setAttribute("queryScheme", item
								.getMQueryScheme().getCode());
					}
					// 设置Value
					component
							.setAttribute("value", item.getMProperty()
									.getMRelation().getMProperty().getCode());
					List propertyList = item.getMProperty().getMRelation()
							.getMClass().getMPropertyList();
					// 关联类的属性未初始化时重新加载
					if (propertyList == null) {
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
						// The class is loaded by code through the service invoker with the login
						// number. It is set on the relation, so the next pass over this item finds
						// the property list already there.
						MClass mClass = (MClass) getServiceInvoker()
								.servcieInvoker(null, "getClassAllByCode",
										paramList);
						item.getMProperty().getMRelation().setMClass(mClass);
						propertyList = item.getMProperty().getMRelation()
								.getMClass().getMPropertyList();
					}
					// The hidden value is "code" when the related class has a property with that
					// code, and otherwise the same property as the displayed value.
					// getTableDataXML makes the same choice per row.
					boolean hasCode = false;
					for (int j = 0; propertyList != null
							&& j < propertyList.size(); j++) {
						MProperty ppt = (MProperty) propertyList.get(j);
						if (ppt.getCode().equals("code")) {
							hasCode = true;
							break;
						}
					}
					if (hasCode) {
						// 设置隐藏的编码
						component.setAttribute("hiddenValue", "code");
					} else {
						component.setAttribute("hiddenValue", item
								.getMProperty().getMRelation().getMProperty()
								.getCode());
					}
					break;
				case 2:
					Text txtComponent1 = new Text("combobox");
					component.addContent(txtComponent1);
					// 设置显示的options串（由abc,123表示，逗号前面为显示的内容，后面为Id
					if (item.getMProperty().getMDataType() != null) {
						if (item.getMProperty().getMDataType()
								.getMEnumerationType() != null
								&& item.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList() != null) {
							StringBuffer options = new StringBuffer();
							for (int j = 0; j < item.getMProperty()
									.getMDataType().getMEnumerationType()
									.getMEnumerationLiteralList().size(); j++) {
								MEnumerationLiteral literal = item
										.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList().get(j);
								// Example: literals named "Yes " with id 1 and "No" with id 0 give
								// "Yes,1;No,0". Names are trimmed, ids are not.
								options.append(literal.getName().trim())
										.append(",").append(literal.getId())
										.append(";");
							}
							// Removes the trailing ';' so the options read "name,id;name,id".
							if (options.length() > 0)
								options = options.deleteCharAt(options.length() - 1);
							component.setAttribute("options", options
									.toString());
						}
					} else {
						// Without a data type, options come from initialData, a map keyed by
						// MProperty whose matching entry is found by comparing oids. The first
						// matching entry wins.
						Map initialData = (Map) getBfpActivityContext().get(
								"initialData");
						List cmbDatas = null;
						if (initialData != null) {
							for (Iterator it = initialData.entrySet()
									.iterator(); it.hasNext();) {
								Map.Entry entry = (Map.Entry) it.next();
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
								// If reading the display property fails, the exception is
								// swallowed and the option text stays empty, so the option still
								// appears as ",oid".
								try {
									text = org.apache.commons.beanutils.BeanUtils
											.getProperty(vo, item
													.getMProperty()
													.getMRelation()
													.getMProperty().getCode());								
								} catch (Exception e) {
								}							
								options.append(text).append(",").append(
										vo.getOid()).append(";");
							}
							if (options.length() > 0)
								options = options.deleteCharAt(options.length() - 1);
							component.setAttribute("options", options
									.toString());
						}
					}
					break;
				case 3:
					// Data type 0 gives time and 1 gives date. Any other data type leaves the
					// component element with no text.
					if (item.getDataType() == 0) {
						Text txtComponent2 = new Text("time");
						component.addContent(txtComponent2);
					} else if (item.getDataType() == 1) {
						Text txtComponent2 = new Text("date");
						component.addContent(txtComponent2);
					}
					break;
				case 7:
					if (item.getDataType() == 1) {
						Text txtComponent2 = new Text("int");
						component.addContent(txtComponent2);
					} else if (item.getDataType() == 2) {
						Text txtComponent2 = new Text("float");
						component.addContent(txtComponent2);
						// Only float columns carry a scale attribute, taken from the property's
						// scale.
						component.setAttribute("scale", String.valueOf(item
								.getMProperty().getScale()));
					} else {
						Text txtComponent2 = new Text("text");
						component.addContent(txtComponent2);
					}
					break;
				case 12:
					Text txtComponent3 = new Text("check");
					component.addContent(txtComponent3);
					break;
				default:
					Text txtComponent4 = new Text("text");
					component.addContent(txtComponent4);
					break;
				}
				collumn.addContent(component);
				// 默认数据
				Element defaultValue = new Element("default");
				// Default values come from model.bfpTableDefault.<tableProperty>.<code>. Basic
				// data becomes "name,code,oid", and a voucher becomes "voucherID,voucherID,oid".
				// Both match the value,hiddenValue,oid triple that parseBfpTableDatas splits.
				Object obj = findValue("model.bfpTableDefault." + property
						+ "." + item.getMProperty().getCode());
				if (obj != null) {
					if (obj instanceof IBasicDataVO) {
						Text defaultVal = new Text(((IBasicDataVO) obj)
								.getName()
								+ ","
								+ ((IBasicDataVO) obj).getCode()
								+ ","
								+ ((IBasicDataVO) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else if (obj instanceof IVoucherVO) {
						Text defaultVal = new Text(((IVoucherVO) obj)
								.getVoucherID()
								+ "," + ((IVoucherVO) obj).getVoucherID()
								+ "," + ((IBfpValueObject) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else {
						Text defaultVal = new Text(obj.toString());
						defaultValue.addContent(defaultVal);
					}
				}
				collumn.addContent(defaultValue);
				// 是否只读
				Element readOnly = new Element("readOnly");
				// componentStatus overrides the item's own read-only setting whenever any of its
				// keys contains this property's oid.
				HashMap componentStatus = (HashMap) findValue("model.componentStatus");
				boolean has = false;
				if (componentStatus != null) {
					for (Iterator it = componentStatus.keySet().iterator(); it
							.hasNext();) {
						String key = (String) it.next();
						// A componentStatus key matches when it contains the property oid
						// anywhere. The first match found wins, and the first list element becomes
						// the read-only text.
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
				// With no override, the metadata's readOnly flag is written as "true" or "false".
				if (!has) {
					Text readOnlyTxt = new Text(String.valueOf(item
							.isReadOnly()));
					readOnly.addContent(readOnlyTxt);
				}
				collumn.addContent(readOnly);
				// 是否有小计
				Element hasSum = new Element("hasSum");
				// The table-level hasSum attribute set on the root is separate from this
				// per-column flag.
				Text hasSumTxt = new Text(String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);
				root.addContent(collumn);
			}
		}
		Format format = Format.getPrettyFormat();
		// The title XML is declared as GBK, while the data XML is declared as UTF-8.
		format.setEncoding("GBK");
		format.setIndent("\t");
		format.setLineSeparator("\n");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);

	}

	// 表格数据xml重写
	@Override
	protected String getTableDataXML(IBfpValueObject valueObject, String property)
			throws BfpException {
		// Builds the table-body XML: one Record per row with attributes oid and poid, and one
		// child element per configured column.
		Element root = new Element("Records");
		final Document doc = new Document(root); // 写到根节点所以自动加入根元素
		MUIItem tableItem = this.getTableMUIItem(property);

		try {
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					List detailDataList= new ArrayList(detailList);
//					 对Collection的Detail对象进行排序，按index
					Collections.sort(detailDataList, new Comparator(){
                        public int compare(Object arg0, Object arg1){
                             if (((IDetailValueObject)arg0).getIndex() >((IDetailValueObject)arg1).getIndex()){
                                 return 1;
                             } else if (((IDetailValueObject)arg0).getIndex() <((IDetailValueObject)arg1).getIndex()) {
                                 return -1;
                             } else { 
                                 return 0;
                             }
                         }
                     });
					// Read once per table. When it is "none", lines whose assess flag is false are
					// left out of the XML.
					String display = getParameter("display");
					for (Iterator it = detailDataList.iterator(); it.hasNext();) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it
								.next();
						// 过滤掉已删除的和非考核项
						if (detailValueObject.getOprStatus() == 3
								|| ("none".equals(display) && !((QuarterPlanSummaryLineVO) detailValueObject)
										.isAssess()))
							continue;
						Element record = new Element("Record");

						// A null oid is written as an empty string. When posted back, such a row
						// matches no existing row and stays out of the 18-character live list.
						record.setAttribute("oid", detailValueObject.getOid() == null ? ""
										: detailValueObject.getOid());
						record.setAttribute("poid", valueObject.getOid() == null ? ""
										: valueObject.getOid());

						List subPropertyItemList = ((MSubClassItem) (Object) tableItem)
								.getMSubPropertyItemList();

						// The row is registered as "Temp" so that findValue("model.Temp.<code>")
						// resolves against it. It is removed again after each record.
						this.addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null
								&& i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
									.get(i);
							// 如果数据类型不是基本数据类型
							if (item.getMProperty().getMDataType() == null) {
								// 多值关联时，各对象以|分隔拼接
								if (item.getMProperty().getMRelation()
										.getMMultiplicityTypeCon() == 2) {
									Collection obj = (Collection) findValue("model.Temp."
											+ item.getMProperty().getCode());
									String val = "";
									if (obj != null) {
										Iterator it1 = obj.iterator();
										while (it1.hasNext()) {
											IBfpValueObject o = (IBfpValueObject) it1
													.next();
											// In prompt pickers each related object becomes
											// "value,hiddenValue,oid" and the items are joined
											// with '|'. Example: objects with values A and B,
											// codes 001 and 002 and oids x and y give
											// "A,001,x|B,002,y". Other component types write only
											// the oids joined with '|'.
											if (item.getMUIComponentTypeCon() == 1) {
												String oid = o.getOid();
												String value = BfpBeanUtils
														.getValueByProperty(
																o,
																item
																		.getMProperty()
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
												// The hidden value is the related object's "code"
												// when its class has a code property, and otherwise
												// the display value again.
												if (hasCode)
													hiddenValue = BfpBeanUtils
															.getValueByProperty(
																	o, "code")
															.toString();
												else
													hiddenValue = value;
												if (StringUtils.isEmpty(val))
													val = value + "," + hiddenValue + ","
															+ oid;
												else
													val = val + "|" + value + ","
															+ hiddenValue + "," + oid;
											} else {
												if (StringUtils.isEmpty(val))
													val = o.getOid();
												else
													val += "|" + o.getOid();
											}
										}
									}

									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								} else {
									Object obj = findValue("model.Temp."
											+ item.getMProperty().getCode());
									String val = "";
									if (obj != null) {
										// A single relation is written as "value,hiddenValue,oid"
										// for pickers and as the bare oid otherwise. A null
										// related object gives an empty element.
										if (item.getMUIComponentTypeCon() == 1) {
											String oid = (String) findValue("model.Temp."
													+ item.getMProperty().getCode()
													+ ".oid");
											String value = (String) findValue("model.Temp."
													+ item.getMProperty().getCode()
													+ "."
													+ item.getMProperty()
															.getMRelation()
															.getMProperty()
															.getCode());
											String hiddenValue = "";
											boolean hasCode = false;
											List propertyList = item
													.getMProperty()
													.getMRelation().getMClass()
													.getMPropertyList();
											for (int j = 0; propertyList != null
													&& j < propertyList.size(); j++) {
												MProperty ppt = (MProperty) propertyList
														.get(j);
												if (ppt.getCode().equals("code")) {
													hasCode = true;
													break;
												}
											}
											if (hasCode)
												hiddenValue = (String) findValue("model.Temp."
														+ item.getMProperty().getCode()
														+ ".code");
											else
												hiddenValue = value;
											val = value + "," + hiddenValue + "," + oid;
										} else {
											val = (String) findValue("model.Temp."
													+ item.getMProperty().getCode()
													+ ".oid");
										}
									}

									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
							} else {
								// Type 3 is read as Boolean and written as "false" when null.
								// Types 4 and 5 use the property's format, 7 uses a DecimalFormat,
								// and every other type uses toString.
								switch (item.getMProperty().getMDataType()
										.getMPrimitiveTypeCon()) {
								case 3:
									Boolean value = (Boolean) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(value == null ? "false"
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 4: {
									Date value1 = (Date) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem1 = new Element(item
											.getMProperty().getCode());
									// Dates use the property's own format string here, but
									// parseBfpTableDatas reads dates back only as yyyy-MM-dd.
									Text txtName1 = new Text(value1 == null ? ""
											: new SimpleDateFormat(item
													.getMProperty().getFormat())
													.format(value1));
									eleItem1.addContent(txtName1);
									record.addContent(eleItem1);
									break;
								}
								case 5: {
									Timestamp value2 = (Timestamp) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem2 = new Element(item
											.getMProperty().getCode());
									// Timestamps are formatted with Locale.CHINA. On the way back
									// the posted text is read as "yyyy-MM-dd HH:mm:ss" with ".0"
									// appended.
									Text txtName2 = new Text(value2 == null ? ""
											: new SimpleDateFormat(item
													.getMProperty().getFormat(),
													Locale.CHINA).format(value2));
									eleItem2.addContent(txtName2);
									record.addContent(eleItem2);
									break;
								}
								case 7: {
									BigDecimal value3 = (BigDecimal) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem3 = new Element(item
											.getMProperty().getCode());
									// Grouping commas are removed from the format before use.
									// Example: "#,##0.00" becomes "###0.00", so 1234.5 is written
									// as "1234.50".
									Text txtName3 = new Text(
											value3 == null ? ""
													: new DecimalFormat(item
															.getMProperty()
															.getFormat().replaceAll(
																	",", ""))
															.format(value3));
									eleItem3.addContent(txtName3);
									record.addContent(eleItem3);
									break;
								}
								default:
									Element eleItem4 = new Element(item
											.getMProperty().getCode());
									Object value4 = findValue("model.Temp."
											+ item.getMProperty().getCode());
									Text txtName4 = new Text(value4 == null ? ""
											: value4.toString());
									eleItem4.addContent(txtName4);
									record.addContent(eleItem4);
									break;
								}
							}
						}
						((Map) getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			// "Temp" is removed before the exception is rethrown, so a failed row does not stay in
			// the model. The original exception is kept as the cause.
			ex.printStackTrace();
			((Map) getModel()).remove("Temp");
			throw new BfpException(ex.getMessage(), ex);
		}

		Format format = Format.getPrettyFormat();
		// UTF-8 matches the charset parseBfpTableDatas uses when it turns the posted XML back into
		// bytes.
		format.setEncoding("UTF-8");
		// Empty indent and line separator give single-line XML, unlike the pretty GBK output of
		// getTableTitleXML.
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The page model is parsed into the value object before saving, so the saved lines reflect
		// the submitted table.
		parseModeal();
		QuarterPlanSummaryVO summary = (QuarterPlanSummaryVO) getValueObject();
		// The object passed in is not what gets saved. The value object held by the controller,
		// after parsing, is saved, and the base save's result is returned.
		summary = (QuarterPlanSummaryVO) super.save(summary);
		return summary;
	}

	/**
	 * 根据页面提交的表格数据xml解析子表的所有行数据
	 * 
	 * @param tblProperty
	 * @throws BfpException
	 */
	@Override
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		// Rebuilds the rows of one detail table from the XML posted as "InnerDataSrc_" +
		// tblProperty. Existing rows are matched to records by oid, rows not in the XML are
		// dropped, and each row's index is set from its record position starting at 1.
		IBfpValueObject valueObject = this.getValueObject();
		if (valueObject == null) {
			return;
		}
		// When the header has no collection for this table, no existing rows can match, and every
		// record becomes a new detail object.
		Collection detailList = ((IHdVO) valueObject).getLine(tblProperty);
		// Keeps every row that was present before parsing, including the ones about to be removed,
		// so related objects can still be found by oid when the prompt data source lacks them.
		Collection oldDetailList = new ArrayList();
		// 移除oid不是18位的Detail
		if (detailList != null) {
			for (Iterator it = detailList.iterator(); it.hasNext();) {
				IDetailValueObject detailValueObject = (IDetailValueObject) it
						.next();
				oldDetailList.add(detailValueObject);
				// Only rows whose oid is exactly 18 characters stay in the live list. Any other
				// oid, including null, is treated as not yet saved: the row is removed and marked
				// with oprStatus 3.
				if (detailValueObject.getOid() != null
						&& detailValueObject.getOid().length() == 18)
					continue;
				it.remove();
				detailValueObject.setOprStatus((short) 3);
			}
		}
		// 解析Xml
		String innerDataSrcXML = getParameter("InnerDataSrc_" + tblProperty);
		// If the page posted no table XML, nothing more is parsed, so the live list keeps only the
		// rows with 18-character oids.
		if (innerDataSrcXML == null)
			return;
		SAXBuilder builder = new SAXBuilder();
		// External general and parameter entities are turned off before the posted XML is parsed,
		// so an entity in the request cannot pull in outside content.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			// The posted text is encoded as UTF-8 before parsing, the same charset getTableDataXML
			// declares.
			Document doc = builder.build(new ByteArrayInputStream(
					innerDataSrcXML.getBytes("UTF-8")));
			Element root = doc.getRootElement();
			// Every child of the root counts as a record, whatever its element name.
			List recordlist = root.getChildren();
			// The detail class metadata supplies both the factory type for new rows and the
			// property list that column names are matched against.
			MClass detailMClass = this.getDetailMClass(tblProperty);

			List retainDetailList = new ArrayList();
			for (int i = 0; recordlist != null && i < recordlist.size(); i++) {
				Element record = (Element) recordlist.get(i);

				IDetailValueObject detailValueObject = null;
				if (detailList != null) {
					for (Iterator it = detailList.iterator(); it.hasNext();) {
						IDetailValueObject object = (IDetailValueObject) it
								.next();
						// A record oid is compared against every existing row in turn. A row with
						// a null or empty oid never matches, and an unmatched record gets a fresh
						// detail object.
						if (object.getOid() != null
								&& !object.getOid().equals("")
								&& object.getOid()
										.equals(record.getAttributeValue("oid"))) {
							detailValueObject = object;
							break;
						}
					}
				}
				if (detailValueObject == null){
					detailValueObject = createNewDetailValueObject(detailMClass);
				}
				retainDetailList.add(detailValueObject);
				// The index follows document order from 1, so the order of records in the XML
				// becomes the row order that getTableDataXML sorts by.
				detailValueObject.setIndex(i + 1);
				// Field values are written through the OGNL path "model.Temp.<code>". The row must
				// therefore be registered as "Temp" before the columns are read, and removed again
				// after each row.
				this.addInitData("Temp", detailValueObject);
				// The oid is copied from the record even when the row was newly created, so a new
				// row holds whatever oid the page sent, possibly null.
				detailValueObject.setOid(record.getAttributeValue("oid"));
				List collumns = record.getChildren();
				// Each column element is matched against the detail class's properties by code.
				// Elements with no matching property are ignored, and the work grows with columns
				// times properties.
				for (int k = 0; collumns != null && k < collumns.size(); k++) {
					Element collumn = (Element) collumns.get(k);
					for (int j = 0; detailMClass.getMPropertyList() != null
							&& j < detailMClass.getMPropertyList().size(); j++) {
						MProperty property = detailMClass
								.getMPropertyList().get(j);
						if (property.getCode().equals(collumn.getName())) {
							if (property.getMDataType() == null) {
								// Empty text clears a relation by setting it to null, for both
								// single and multi-valued relations.
								if (collumn.getText() == null
										|| collumn.getText().equals("")) {
									getOgnlValueStack().setValue(
											"model.Temp."
													+ property.getCode(), null,
											false);
								} else {
									// 多值关联的文本形式为：oid|oid|oid... 或 value,hiddenValue,oid|...
									if (property.getMRelation()
											.getMMultiplicityTypeCon() == 2) {
										// A multi-valued relation arrives as '|'-separated items.
										// An item with a comma is "value,hiddenValue,oid", and
										// only the third part, the oid, is used for lookup. For
										// example, "A,001,x|B,002,y" resolves the oids x and y.
										String values[] = collumn.getText().split(
												"\\|");
										// A HashSet drops repeated objects, so the same oid listed
										// twice ends up once, and unresolved items collapse into a
										// single null entry.
										Collection newList = new HashSet();
										for (int n = 0; n < values.length; n++) {
											// 此处values[n]字符串无逗号时，oidtext中不包含hiddenValue，即仅有oid
											if (values[n].indexOf(",") > -1) {
												// 先在PromptDataSource中找，找不到再在原明细中找
												String promptValues[] = values[n]
														.split(",");
												Object promptObj;
												Map promptDataSource = (Map) getBfpActivityContext()
														.get( "PromptDataSource");
												// Looks up the oid in the PromptDataSource map for
												// this column. A missing map or a missing column map
												// gives null instead of an error.
												promptObj = promptDataSource == null
														? null
														: (Map) promptDataSource
																.get(collumn.getName()) == null
																? null
																: ((Map) promptDataSource
																		.get(collumn
																				.getName()))
																		.get(promptValues[2]);
												if (promptObj == null
														&& oldDetailList != null
														&& oldDetailList.size() > 0) {
													for (Iterator it = oldDetailList
															.iterator(); it
															.hasNext();) {
														IDetailValueObject detailObj = (IDetailValueObject) it
																.next();
														Object obj = PropertyUtils
																.getProperty(detailObj,
																		property
																				.getCode());
														if (obj instanceof Collection) {
															for (Iterator it1 = ((Collection) obj)
																	.iterator(); it1
																	.hasNext();) {
																IBfpValueObject o = (IBfpValueObject) it1
																		.next();
																if (promptValues[2]
																		.equals(o
																				.getOid())) {
																	promptObj = o;
																	break;
																}
															}
														}
													}
												}
												// If the oid cannot be found anywhere, null is still
												// added to the set.
												newList.add(promptObj);
											} else {
												String oidtext = values[n];
												Object oprObj = null;
												Map initailData = (Map) getBfpActivityContext()
														.get("initialData");
												// A bare oid is looked up first in initialData, then
												// in the old rows, then in PromptDataSource.
												// initialData is used without a null check, so it
												// must be present whenever this branch runs.
												for (Iterator it = initailData
														.entrySet().iterator(); it
														.hasNext();) {
													Map.Entry e = (Map.Entry) it
															.next();
													if (e.getKey() instanceof MProperty) {
														if (((MProperty) e
																.getKey())
																.getOid()
																.equals(
																		property
																				.getOid())) {
															List list = (List) e
																	.getValue();
															for (int s = 0; list != null
																	&& s < list
																			.size(); s++) {
																String oid = BeanUtils
																		.getProperty(
																				list
																						.get(s),
																				"oid");
																if (oid
																		.trim()
																		.equals(
																				oidtext
																						.trim())) {
																	oprObj = list
																			.get(s);
																	break;
																}
															}
															break;
														}
													}
												}
												if (oprObj == null) {
													if (oldDetailList != null
															&& oldDetailList
																	.size() > 0) {
														for (Iterator it = oldDetailList
																.iterator(); it
																.hasNext();) {
															IDetailValueObject detailObj = (IDetailValueObject) it
																	.next();
															Object obj = PropertyUtils
																	.getProperty(
																			detailObj,
																			property
																					.getCode());
															if (obj instanceof Collection) {
																for (Iterator it1 = ((Collection) obj)
																		.iterator(); it1
																		.hasNext();) {
																	IBfpValueObject o = (IBfpValueObject) it1
																			.next();
																	if (oidtext
																			.equals(o
																					.getOid())) {
																		oprObj = o;
																		break;
																	}
																}
															}
														}
													}
												}
												if (oprObj == null) {
													Map promptDataSource = (Map) getBfpActivityContext()
															.get("PromptDataSource");
													oprObj = promptDataSource == null
															? null
															: (Map) promptDataSource
																	.get(collumn
																			.getName()) == null
																	? null
																	: ((Map) promptDataSource
																			.get(collumn
																					.getName()))
																			.get(values[n]);
												}
												newList.add(oprObj);
											}
										}
										Collection c = (Collection) getOgnlValueStack()
												.findValue(
														"model.Temp."
																+ property.getCode());
										if (c == null) {
											c = new HashSet();
											getOgnlValueStack().setValue(
													"model.Temp."
															+ property.getCode(),
													c, false);
										} else {
											// The set already on the row is cleared and refilled
											// rather than replaced, so code holding a reference to
											// that collection sees the new contents.
											c.clear();
										}
										c.addAll(newList);
									} else {
										// 文本无逗号时不包含hiddenValue，即仅有oid
										if (collumn.getText().indexOf(",") > -1) {
											String promptValues[] = collumn.getText()
													.split(",");
											// For a newly created row this path resolves to null,
											// so any posted oid counts as a change and is looked
											// up.
											String oldOid = (String) getOgnlValueStack()
													.findValue(
															"model.Temp."
																	+ property
																			.getCode()
																	+ ".oid");
											// If the oid is the same as the relation already set
											// on the row, the lookup is skipped and the current
											// object is kept.
											if (!promptValues[2].equals(oldOid)) {
												// 先在PromptDataSource中找，找不到再在原明细中找
												Object promptObj;
												Map promptDataSource = (Map) getBfpActivityContext()
														.get("PromptDataSource");
												promptObj = promptDataSource == null
														? null
														: (Map) promptDataSource
																.get(collumn.getName()) == null
																? null
																: ((Map) promptDataSource
																		.get(collumn
																				.getName()))
																		.get(promptValues[2]);
												if (promptObj == null
														&& oldDetailList != null) {
													for (Iterator it = oldDetailList
															.iterator(); it.hasNext();) {
														IDetailValueObject detailObj = (IDetailValueObject) it
																.next();
														Object obj = PropertyUtils
																.getProperty(detailObj,
																		property
																				.getCode());
														if (obj instanceof IBfpValueObject) {
															if (promptValues[2]
																	.equals(((IBfpValueObject) obj)
																			.getOid())) {
																promptObj = obj;
																break;
															}
														}
													}
												}
												getOgnlValueStack().setValue(
														"model.Temp."
																+ property.getCode(),
														promptObj, false);
											}
										} else {
											String oldOid = (String) getOgnlValueStack()
													.findValue(
															"model.Temp."
																	+ property
																			.getCode()
																	+ ".oid");
											// A bare oid equal to the current related object's oid
											// leaves the relation untouched. No lookup is made and
											// nothing is set.
											if (!collumn.getText().equals(oldOid)) {
												String oidtext = collumn.getText();
												Object oprObj = null;
												Map initailData = (Map) getBfpActivityContext()
														.get("initialData");
												// The lookup order is initialData, then the
												// relations on the old rows, then PromptDataSource.
												// The first non-null match wins, and if none is
												// found the relation is set to null.
												for (Iterator it = initailData
														.entrySet().iterator(); it
														.hasNext();) {
													Map.Entry e = (Map.Entry) it
															.next();
													if (e.getKey() instanceof MProperty) {
														if (((MProperty) e
																.getKey())
																.getOid()
																.equals(
																		property
																				.getOid())) {
															List list = (List) e
																	.getValue();
															for (int s = 0; list != null
																	&& s < list
																			.size(); s++) {
																String oid = BeanUtils
																		.getProperty(
																				list
																						.get(s),
																				"oid");
																if (oid
																		.trim()
																		.equals(
																				oidtext
																						.trim())) {
																	oprObj = list
																			.get(s);
																	break;
																}
															}
															break;
														}
													}
												}
												if (oprObj == null) {
													if (oldDetailList != null) {
														for (Iterator it = oldDetailList
																.iterator(); it
																.hasNext();) {
															IDetailValueObject detailObj = (IDetailValueObject) it
																	.next();
															Object obj = null;
															obj = PropertyUtils
																	.getProperty(
																			detailObj,
																			property
																					.getCode());
															if (obj instanceof IBfpValueObject) {
																if (collumn
																		.getText()
																		.equals(
																				((IBfpValueObject) obj)
																						.getOid())) {
																	oprObj = obj;
																	break;
																}
															}
														}
													}
												}
												if (oprObj == null) {
													Map promptDataSource = (Map) getBfpActivityContext()
															.get("PromptDataSource");
													oprObj = promptDataSource == null
															? null
															: (Map) promptDataSource
																	.get(collumn
																			.getName()) == null
																	? null
																	: ((Map) promptDataSource
																			.get(collumn
																					.getName()))
																			.get(collumn
																					.getText());
												}
												getOgnlValueStack().setValue(
														"model.Temp."
																+ property.getCode(),
														oprObj, false);
											}
										}
									}
								}
							} else {
								// Only types 4 and 5 are converted here. Every other primitive
								// type, booleans and decimals included, is set as the raw posted
								// text.
								switch (property.getMDataType()
										.getMPrimitiveTypeCon()) {
								case 4: {
									Date date = null;
									if (collumn.getText() == null
											|| collumn.getText().equals("")) {
										date = null;
									} else {
										// Dates are parsed as yyyy-MM-dd. Any other format throws
										// a ParseException, which is wrapped into a BfpException
										// at the end of the method.
										date = new Date(new SimpleDateFormat(
												"yyyy-MM-dd")
												.parse(collumn.getText())
												.getTime());
									}
									getOgnlValueStack()
											.setValue("model.Temp."
													+ property.getCode(), date,
													false);
									break;
								}
								case 5: {
									Timestamp timestamp = null;
									if (collumn.getText() == null
											|| collumn.getText().equals("")) {
										timestamp = null;
									} else {
										// ".0" is appended because Timestamp.valueOf needs
										// fractional seconds in this form. For example,
										// "2020-01-02 03:04:05" becomes "2020-01-02 03:04:05.0".
										timestamp = Timestamp
												.valueOf(collumn.getText()
														+ ".0");
									}
									getOgnlValueStack().setValue(
											"model.Temp."
													+ property.getCode(),
											timestamp, false);
									break;

								}
								default:
									getOgnlValueStack()
											.setValue("model.Temp."
													+ property.getCode(),
													collumn.getText(), false);
									break;
								}
							}
							// The break stops at the first property whose code matches the column,
							// so each element sets at most one field.
							break;
						}
					}
				}
				// The parent is set before "Temp" is removed, since the path only resolves while
				// the row is registered as "Temp".
				getOgnlValueStack().setValue("model.Temp.parent", valueObject);
				((Map) getModel()).remove("Temp");
				IHdVO hdVO = (IHdVO) valueObject;
				// Each row, matched or new, is passed to addLine on the header under this table
				// property, in record order.
				hdVO.addLine(tblProperty, detailValueObject);
			}

		} catch (Exception ex) {
			// The wrapper takes the cause of the original exception, not the exception itself, so
			// for a top-level parse error the cause may be null.
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
	}

	public void exportToExcel() throws BfpException {
		try {
			// The export directory is the bfp.transferFileHome setting, resolved under the web
			// application's real root path.
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// Example: login number u01 gives the file QuarterPlanSummaryLine_u01_data.xls in that
			// directory.
			File excelFile = new File(
					realPath
							+ templateFilePath
							+ File.separator
							+ "QuarterPlanSummaryLine_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				// An empty file is created when it is missing. The same user's file (its name carries
				// the login number) is overwritten on every export.
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			// The posted grid is parsed first, so the export reflects unsaved edits on the page.
			this.parseModeal();
			QuarterPlanSummaryVO mpev = (QuarterPlanSummaryVO) this
					.getValueObject();
			// The export data is a list of rows: a title string, then the 17 header labels, then
			// one 17-value list per line in the same column order. The score column is filled from
			// finallyPercent.
			exportData.add("部门月度计划总结任务信息");
			// The line property is read as "QuarterPlanSummaryLine", while getDetailProperty
			// returns "quarterPlanSummaryLine".
			Collection<QuarterPlanSummaryLineVO> col = mpev
					.getLine("QuarterPlanSummaryLine");
			// 表头

			String[] titles = new String[] { "类别", "项目", "管控级别", "任务编码",
					"任务名称", "工作成果标准", "权重", "考核", "计划开始日期", "计划结束日期", "实际开始日期", "实际结束日期",
					"进度", "进度状态", "完成情况说明", "得分", "备注", };
			exportData.add(titles);
			// Null elements are dropped before sorting, so the comparator's null branch is reached
			// only if the helper lets one through.
			List<QuarterPlanSummaryLineVO> pcllist = this.getPCountLines(col);
			// 按任务编码排序
			Collections.sort(pcllist, new Comparator() {
				public int compare(Object o1, Object o2) {
					QuarterPlanSummaryLineVO line1 = (QuarterPlanSummaryLineVO) o1;
					QuarterPlanSummaryLineVO line2 = (QuarterPlanSummaryLineVO) o2;
					if (line1 != null && line2 != null) {
						String code1 = (line1.getTaskCode() == null ? "" : line1
								.getTaskCode());
						String code2 = (line2.getTaskCode() == null ? "" : line2
								.getTaskCode());
						return code1.compareTo(code2);
					}
					return 0;
				}
			});

			if (pcllist.size() != 0 && !pcllist.isEmpty()) {
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					QuarterPlanSummaryLineVO pclvo = pcllist
							.get(i);
					// 类别
					detailList
							.add(pclvo.getTaskType() == null ? "" : pclvo
									.getTaskType().getName());
					// 项目
					detailList
							.add(pclvo.getProject() == null ? "" : pclvo
									.getProject().getName());
					// 管控级别
					String dataStr = ControlLevelCon.getName(pclvo.getControlLevel());
					detailList.add(dataStr);
					// 任务编码
					detailList.add(pclvo.getTaskCode() == null ? ""
							: pclvo.getTaskCode());
					// 任务名称
					detailList.add(pclvo.getTaskName() == null ? ""
							: pclvo.getTaskName());
					// 工作成果标准
					detailList.add(pclvo.getTaskResultStandard() == null ? ""
							: pclvo.getTaskResultStandard());
					// 权重
					detailList.add(pclvo.getWeight());
					// 是否考核

					detailList.add(pclvo.isAssess() ? "是" : "否");
					// 计划开始日期
					detailList
							.add(pclvo.getPlanBeginDate());
					// 计划结束日期
					detailList
							.add(pclvo.getPlanEndDate());
					// 实际开始日期
					detailList
							.add(pclvo.getRealBeginDate());
					// 实际结束日期
					detailList
							.add(pclvo.getRealEndDate());
					// 进度
					detailList.add(pclvo.getProgress());
					// 进度状态
					detailList
							.add(progressStatusCon.getName(pclvo
									.getProgressStatus()));
					// 完成情况说明
					detailList.add(pclvo.getFinallyRemark());
					// 得分
					detailList.add(pclvo.getFinallyPercent());
					// 备注
					detailList.add(pclvo.getRemark());
					exportData.add(detailList);
				}
			}

			// Only the file name, not the full path, is handed back to the page as exportFilePath.
			TransferDataUtils._singleton().exportToExcel("部门月度计划任务信息",
					exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());

		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * Copies the collection into a new list, skipping null elements. A null collection gives an
	 * empty list.
	 */
	public List<QuarterPlanSummaryLineVO> getPCountLines(
			Collection<QuarterPlanSummaryLineVO> col) {
		// The returned list is always new, so sorting it in exportToExcel does not reorder the
		// value object's collection.
		List<QuarterPlanSummaryLineVO> list = new ArrayList<QuarterPlanSummaryLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			QuarterPlanSummaryLineVO pslvo = new QuarterPlanSummaryLineVO();

			while (iters.hasNext()) {
				pslvo = (QuarterPlanSummaryLineVO) iters.next();
				if (pslvo != null) {
					list.add(pslvo);
				}
			}
			return list;
		} else {

			return list;
		}

	}
}
