/*
 * Serves the quarter plan assessment screen on top of the inherited voucher controller. It loads a
 * plan through control services to decide whether it may be assessed, stamps the assessor, and
 * saves edits back, replacing the entry in the query list. Detail lines go to the page as
 * Records/Record XML and come back in the same shape through the InnerDataSrc_ parameter. Both
 * directions place the current line in the model under "Temp" so that "model.Temp.<code>"
 * expressions can read or write it, and remove it after each row. Lines can also be exported to an
 * Excel file in the transfer directory.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditVO;
import org.evlaren.system.organization.vo.StaffVO;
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
 * Overrides the query, action-dispatch, modify and detail-table hooks of HdVoucherMain; the
 * quarter plan header is always handled as a QuarterPlanEditVO whose lines are
 * QuarterPlanEditLineVO objects.
 */
public class QuarterPlanAssessMain extends HdVoucherMain implements
		IQuarterPlanAssessMain {

	/**
	 * The same property name is returned for the view table and for the edit table, so both work
	 * on the header's quarterPlanEditLine collection.
	 */
	public String getDetailProperty() {
		return "quarterPlanEditLine";
	}

	/**
	 * 获取明细表格的table（修改页面中的table）的参数
	 */
	public String getEditDetailProperty() {
		// displayInformationProjectPlan splits this value on commas, so this single name yields
		// exactly one title/data pair of tables.
		return "quarterPlanEditLine";
	}

	/**
	 * Puts the closeDefaultMClassPermission flag into the activity context before delegating, so
	 * the flag is present while the inherited find runs.
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		int month = (new Date()).getMonth() + 1;
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		return super.find(queryScheme);
	}

	/**
	 * Only the queryData and commonQuery actions set the flag; every other action code goes to the
	 * parent unchanged.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())) {
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
		}
		super.execAction(action);
	}

	/**
	 * Both information actions resolve to the "information" result; any other code gets whatever
	 * result the parent chooses.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode()) || "displayInformationProjectPlan".equals(action.getCode()))
			return "information";
		else
			return super.getExecActionResult(action);
	}

	/**
	 * Loads the plan by the "oid" request parameter and reports one code under returnValue. The
	 * checks run in a fixed order and the first match wins: adjusting, then cancel, then unValid,
	 * then unSummary, else "true". For example, a plan with status 3, a summary man and no pending
	 * quarter adjustment gives "true", while a plan with status 7 and a pending adjustment gives
	 * "adjusting".
	 */
	public void assess() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		List serviceParamList = new ArrayList();
		// findByPrimaryKey takes two String-typed parameters: the value-object type name, then the
		// oid.
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam("QuarterPlanEditVO");
		serviceParam1.setParamType(java.lang.String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(oid);
		serviceParam2.setParamType(java.lang.String.class);
		serviceParamList.add(serviceParam2);

		QuarterPlanEditVO edit = (QuarterPlanEditVO) InvokeCtrlService(
				"findByPrimaryKey", serviceParamList);
		List planServiceParamList = new ArrayList();
		// The loaded edit is passed as a typed parameter so the service can look up adjustments
		// that belong to it.
		planServiceParamList.add(new ServiceParam(edit, QuarterPlanEditVO.class));
		List list = (List) InvokeCtrlService("findQuarterAdjustByEdit",
				planServiceParamList);
		// A non-empty adjustment list blocks assessment whatever the plan's status is.
		if (list != null && list.size() > 0) {
			this.addInitData("returnValue", "adjusting");
			return;
		} else if (edit.getStatus() == 7) {
			this.addInitData("returnValue", "cancel");
			return;
		} else if (edit.getStatus() != 3) {
			this.addInitData("returnValue", "unValid");
			return;
		} else if (edit.getSummaryMan() == null) {
			this.addInitData("returnValue", "unSummary");
			return;
		} else
			this.addInitData("returnValue", "true");
	}

	/**
	 * Parses the page into the value object, sends it to the quarterPlanEdit_save service, and
	 * puts the object the service returns into queryList so the list shows the saved state.
	 */
	public void quarterPlanEdit_save() throws BfpException {
		this.parseModeal();
		QuarterPlanEditVO bfpValueObject = (QuarterPlanEditVO) getValueObject();
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(bfpValueObject);
		serviceParam1.setParamType(QuarterPlanEditVO.class);
		serviceParamList.add(serviceParam1);
		bfpValueObject = (QuarterPlanEditVO) InvokeCtrlService(
				"quarterPlanEdit_save", serviceParamList);
		getBfpActivityContext().updateItem("queryList", bfpValueObject);
	}

	/**
	 * Runs the parent's modify first, then stamps the logged-in user's staff as assessor and today
	 * as assessment date.
	 */
	public void modify() throws BfpException {
		super.modify();
		QuarterPlanEditVO edit = (QuarterPlanEditVO) this.getValueObject();
		edit.setAssessMan(this.getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back with Date.valueOf drops the time of day, so
		// the stored java.sql.Date carries only the calendar day.
		edit.setAssessDate(java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new java.util.Date())));
	}

	/**
	 * Merges the lines held before parsing with the lines parsed from the page, then republishes
	 * table XML, the edit UI and the display flag.
	 */
	public void displayInformationProjectPlan() throws BfpException {

		// 临时保存原来的明细集合
		Collection oldCollection = ((QuarterPlanEditVO) this.getValueObject())
				.getQuarterPlanEditLine();
		// The set decides duplicates with the line VO's equals and hashCode, so a parsed line
		// equal to an old one does not appear twice.
		HashSet temp = new HashSet();
		Iterator iter = oldCollection == null ? null : oldCollection.iterator();
		while (iter != null && iter.hasNext()) {
			temp.add(iter.next());
		}

		// 把页面新录入的数据保存到集合中
		parseModeal();
		Collection newCollection = ((QuarterPlanEditVO) this.getValueObject())
				.getQuarterPlanEditLine();
		Iterator iter1 = newCollection == null ? null : newCollection
				.iterator();
		while (iter1 != null && iter1.hasNext()) {
			QuarterPlanEditLineVO obj = (QuarterPlanEditLineVO) iter1.next();
			// An oid that is not 18 characters marks a row added on the page; it gets a generated
			// id from a database connection, which needs a logged-in user (see getConnection).
			if (obj.getOid().length() != 18)// oid不等于18位说明是新增的行
			{
				obj.setOid(ObjectIdGenerator
						.generateId(this.getConnection()));
			}
			// HashSet.add would not replace an equal element anyway, so when a parsed line equals
			// an old one the old instance is the one kept.
			if (!temp.contains(obj)) {
				temp.add(obj);
			}
		}

		// 把修改后的数据放到明细集合中
		((QuarterPlanEditVO) this.getValueObject())
				.setQuarterPlanEditLine(temp);

		// For each comma-separated property, publishes tableTitle_<name> and tableData_<name>;
		// with "quarterPlanEditLine" that is one pair of keys.
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				addInitData("tableData_" + properties[i], getTableDataXML(
						getValueObject(), properties[i]));
			}
		}
		// The UI is initialised after the lines are merged, so it is built against the merged
		// collection.
		this.initEditUI();
		this.setBFPEditTableActions();
		// The display parameter is echoed back so the page keeps the filter that getTableDataXML
		// applied when it read the same parameter.
		addInitData("display", this.getParameter("display"));
	}

	/**
	 * Each column value is read by an OGNL expression "model.Temp.<code>" against the row placed
	 * in the model. Rows with oprStatus 3 never reach the XML, and with display=none rows whose
	 * isAssess is false are left out as well.
	 */
	protected String getTableDataXML(IBfpValueObject valueObject,
			String property) throws BfpException {
		// Builds the table XML as Records/Record elements, one per row, with oid and poid
		// attributes and one child per visible column. On any exception the temporary model entry
		// is removed and a BfpException is thrown.
		Element root = new Element("Records");
		Document doc = new Document(root);
		// When no table UI item exists for the property, the result is an empty Records element.
		MUIItem tableItem = getTableMUIItem(property);
		java.util.Collection detailList;
		try {
			if (tableItem != null) {
				detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					// The sort works on a copy, so the order of the value object's own collection
					// is left untouched.
					List detailDataList = new ArrayList(detailList);
					// Orders rows by ascending getIndex; indexes 3, 1, 2 become 1, 2, 3.
					// Collections.sort is stable, so rows with equal indexes keep their collection
					// order.
					Collections.sort(detailDataList, new Comparator() {
						public int compare(Object arg0, Object arg1) {
							if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
									.getIndex())
								return 1;
							else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
									.getIndex())
								return -1;
							else
								return 0;
						}
					});
					// Read once for all rows; only the exact value "none" hides rows that are not
					// assessed.
					String display = getParameter("display");
					// 遍历明细集合
					Iterator it = detailDataList.iterator();
					while (it.hasNext()) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it
								.next();
						// 已删除的行不显示；display为none时，不考核的行也不显示
						if (detailValueObject.getOprStatus() != 3
								&& !("none".equals(display) && !((QuarterPlanEditLineVO) detailValueObject)
										.isAssess())) {
							/**
							 * 以单据中每一个明细行的开始
							 */
							Element record = new Element("Record");
							// 明细行的oid
							record
									.setAttribute(
											"oid",
											detailValueObject.getOid() == null ? "": detailValueObject.getOid());
							// 明细行对应的父亲节点的oid
							record
									.setAttribute(
											"poid",
											valueObject.getOid() == null ? "": valueObject.getOid());
							// 获取可以在表格中显示的字段
							List subPropertyItemList = ((MSubClassItem) (Object) tableItem)
									.getMSubPropertyItemList();
							// Puts the current row in the model as "Temp" so every "model.Temp..."
							// lookup below resolves against it; the entry is removed once the row
							// is written, and also in the catch block.
							addInitData("Temp", detailValueObject);
							// 获取每一个字段的属性值并生成XML
							for (int i = 0; subPropertyItemList != null
									&& i < subPropertyItemList.size(); i++) {
								MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
										.get(i);

								// 如果字段的属性是对象
								if (item.getMProperty().getMDataType() == null) // 对象
								{
									if (item.getMProperty().getMRelation()
											.getMMultiplicityTypeCon() == 2) // 显示时有一个对象的集合
									{
										// 获取集合中的所有的对象
										Collection obj = (Collection) findValue("model.Temp."
												+ item.getMProperty().getCode());
										// Stays empty when the collection is null or empty, which
										// gives an element with empty text.
										String val = ""; // 保存集合中的所有的可显示的字段属性的值
										if (obj != null) {
											// 获取集合中的对象，并拼接其中可见的属性的值
											for (Iterator it1 = obj.iterator(); it1
													.hasNext();) {
												IBfpValueObject o = (IBfpValueObject) it1
														.next();

												// 如果集合中的对象的属性的显示方式为选择框
												if (item
														.getMUIComponentTypeCon() == 1) {
													// 获取集合中的对象的OID的值(注意保存的OID是集合中对象的OID)
													String oid = o.getOid();
													// 获取集合中的对象用来显示的属性的值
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
													// 获取集合中的对象的关系所对应的对象的属性是不是有一个名为“code”的属性
													boolean hasCode = false;
													// Looks through the related class's properties for
													// one named "code"; if there is none, the hidden
													// part repeats the display value.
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
														if (ppt.getCode()
																.equals("code")) {
															hasCode = true;
															break;
														}
													}

													if (hasCode) {
														hiddenValue = BfpBeanUtils
																.getValueByProperty(
																		o,
																		"code")
																.toString();
													} else {
														hiddenValue = value;
													}
													/**
													 * 集合中的对象用来显示的属性的值,该属性的值的CODE(假如属性中有名为CODE的属性)（如果没有，则值为该属性的值）,集合中的对象关系的OID号（与对象ID是多对一的）
													 * 中间用","分割
													 * 如果集合中的值有多个，则在它们之间用“|”分割 两个组合在一起 例如：张三,W12345,33333|王五,W54321,44422
													 */
													if (StringUtils
															.isEmpty(val)) {
														val = value
																+ ","
																+ hiddenValue
																+ ","
																+ oid;
													} else {
														val = val
																+ "|"
																+ value
																+ ","
																+ hiddenValue
																+ ","
																+ oid;
													}
												}

												// 如果组合的显示方式不是选择框
												else {
													// For a column that is not a selector, only oids are
													// written, joined by "|", for example "A|B".
													if (StringUtils
															.isEmpty(val)) {
														val = o.getOid();
													} else {
														val = val + "|"
																+ o.getOid();
													}
												}
											}
										}

										// The element is named after the property code, which is
										// the name parseBfpTableDatas matches columns against when
										// the XML is posted back.
										Element eleItem = new Element(item
												.getMProperty().getCode());

										Text txtName = new Text(val);
										eleItem.addContent(txtName);
										record.addContent(eleItem);
									} else {
										// A single related object; when it is null the element
										// text is empty.
										Object obj = findValue("model.Temp."
												+ item.getMProperty().getCode());

										String val = "";
										if (obj != null) {
											// 如果网格中对象的属性的显示类型为选择框
											if (item.getMUIComponentTypeCon() == 1) {

												// 则需要获取该对象的OID
												String oid = (String) findValue("model.Temp."
														+ item.getMProperty()
																.getCode()
														+ ".oid");
												// 用来显示的对象属性的值
												String value = (String) findValue("model.Temp."
														+ item.getMProperty()
																.getCode()
														+ "."
														+ item.getMProperty()
																.getMRelation()
																.getMProperty()
																.getCode());
												String hiddenValue = "";
												// 获取该关系所对应的对象中的属性中是不是有一个名叫code的属性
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
												// 如果含有该属性，则取该属性的值
												if (hasCode) {
													hiddenValue = (String) findValue("model.Temp."
															+ item
																	.getMProperty()
																	.getCode()
															+ ".code");
												} else
													hiddenValue = value;

												// With no "code" property on the related class the
												// triple is "display,display,oid".
												val = value
														+ ","
														+ hiddenValue
														+ ","
														+ oid;
											} else
												val = (String) findValue("model.Temp."
														+ item.getMProperty()
																.getCode()
														+ ".oid");
										}
										Element eleItem = new Element(item
												.getMProperty().getCode());
										Text txtName = new Text(val);
										eleItem.addContent(txtName);
										record.addContent(eleItem);
									}
								} else {
									// 如果字段的属性是数据类型
									switch (item.getMProperty().getMDataType(
											).getMPrimitiveTypeCon()) {
									case 3: {
										Boolean value = (Boolean) findValue("model.Temp."
												+ item.getMProperty().getCode());
										Element eleItem = new Element(item
												.getMProperty().getCode());
										// A null Boolean is written as "false" rather than left
										// empty.
										Text txtName = new Text(value == null ? "false"
												: value.toString());
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									}

									case 4: {
										java.sql.Date value = (java.sql.Date) findValue("model.Temp."
												+ item.getMProperty().getCode());
										Element eleItem = new Element(item
												.getMProperty().getCode());
										// The date is formatted with the property's own format
										// pattern; a null date gives empty text.
										Text txtName = new Text(
												value == null ? ""
														: new SimpleDateFormat(
																item
																		.getMProperty()
																		.getFormat())
																.format(value));
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									}

									case 5: {
										Timestamp value = (Timestamp) findValue("model.Temp."
												+ item.getMProperty().getCode());
										Element eleItem = new Element(item
												.getMProperty().getCode());
										// Timestamps use the property's pattern with the China
										// locale, so locale-dependent parts such as month names
										// follow that locale.
										Text txtName = new Text(
												value == null ? ""
														: new SimpleDateFormat(
																item
																		.getMProperty()
																		.getFormat(),
																java.util.Locale.CHINA)
																.format(value));
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									}

									case 7: {
										java.math.BigDecimal value = (java.math.BigDecimal) findValue("model.Temp."
												+ item.getMProperty().getCode());
										Element eleItem = new Element(item
												.getMProperty().getCode());
										// Grouping commas are removed from the pattern, so
										// "#,##0.00" becomes "###0.00" and 1234.5 is written as
										// "1234.50".
										Text txtName = new Text(
												value == null ? ""
														: new java.text.DecimalFormat(
																item
																		.getMProperty()
																		.getFormat()
																		.replaceAll(
																				",",
																				"")) // 去掉格式中的逗号
																.format(value));
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									}

									default: {
										// Any other type is written with toString, or as empty
										// text when it is null.
										Element eleItem = new Element(item
												.getMProperty().getCode());
										Object value = findValue("model.Temp."
												+ item.getMProperty().getCode());
										Text txtName = new Text(
												value == null ? "" : value
														.toString());
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									}
									}
								}
							}
							((Map) getModel()).remove("Temp");
							// A record is appended only after all of its columns are built;
							// filtered rows add nothing to the output.
							root.addContent(record);
						}
					}
				}
			}
		}

		catch (Exception ex) {
			// Removes the "Temp" entry before rethrowing, so a failed row does not leave a stale
			// entry in the model.
			ex.printStackTrace();
			((Map) getModel()).remove("Temp");
			throw new BfpException(ex.getMessage(), ex);
		}
		// Pretty format with no indent and no line separator yields the whole document as a single
		// UTF-8 line.
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);

		return XMLOut.outputString(doc);
	}

	/**
	 * Rebuilds the header's detail lines from the XML posted in InnerDataSrc_<property>. Each
	 * Record becomes an existing line matched by oid, or a new line, and its columns are written
	 * through "model.Temp.<code>".
	 */
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		IBfpValueObject valueObject = getValueObject();
		// With no value object there is nothing to attach lines to, so no parsing happens.
		if (valueObject == null) {
			return;
		}
		java.util.Collection detailList = ((IHdVO) valueObject)
				.getLine(tblProperty);
		// Keeps every original line, including those removed below, so relation objects can still
		// be found in them by oid later.
		Collection oldDetailList = new ArrayList();
		if (detailList != null) {
			for (Iterator it = detailList.iterator(); it.hasNext();) {
				IDetailValueObject detailValueObject = (IDetailValueObject) it
						.next();
				oldDetailList.add(detailValueObject);
				// Lines with a null oid or one that is not 18 characters are taken out of the
				// header collection and marked oprStatus 3, before any posted data is read.
				if (detailValueObject.getOid() == null
						|| detailValueObject.getOid().length() != 18) {
					it.remove();
					detailValueObject.setOprStatus((short) 3);
				}
			}
		}
		String innerDataSrcXML = getParameter("InnerDataSrc_" + tblProperty);
		// Without posted XML the method stops here, after the pruning above has already happened.
		if (innerDataSrcXML == null) {
			return;
		}
		SAXBuilder builder = new SAXBuilder();
		// 不允许DOCTYPE，防止外部实体注入
		builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document doc;
		try {
			doc = builder.build(new java.io.ByteArrayInputStream(innerDataSrcXML
					.getBytes("UTF-8")));
			Element root = doc.getRootElement();
			// Each child of the root is one row; its position gives the row's index.
			List recordlist = root.getChildren();
			MClass detailMClass = getDetailMClass(tblProperty);
			List retainDetailList = new ArrayList();

			for (int i = 0; recordlist != null && i < recordlist.size(); i++) {
				Element record = (Element) recordlist.get(i);
				IDetailValueObject detailValueObject = null;
				// Matches the record's oid attribute against the remaining lines; a null or empty
				// oid on a line never matches, so such records get a new line.
				if (detailList != null) {
					for (Iterator it = detailList.iterator(); it.hasNext();) {
						IDetailValueObject object = (IDetailValueObject) it
								.next();

						if (object.getOid() != null
								&& !object.getOid().equals("")
								&& object.getOid().equals(
										record.getAttributeValue("oid"))) {
							detailValueObject = object;
							break;
						}
					}
				}
				if (detailValueObject == null) {
					detailValueObject = createNewDetailValueObject(detailMClass);
				}
				retainDetailList.add(detailValueObject);
				// The index is the 1-based position of the record, so the first record gets 1;
				// getTableDataXML sorts rows by this index.
				detailValueObject.setIndex(i + 1);

				// Registers the row as "Temp" so the OGNL setValue calls below write into it.
				addInitData("Temp", detailValueObject);

				// The oid attribute is copied onto the line even for new lines; if the attribute
				// is absent, JDOM returns null and the oid becomes null.
				detailValueObject.setOid(record.getAttributeValue("oid"));
				/**
				 * 明细行内的一个 元素
				 */
				List collumns = record.getChildren();
				for (int k = 0; collumns != null
						&& k < collumns.size(); k++) {
					Element collumn = (Element) collumns.get(k);
					// Scans the detail class's properties for one whose code equals the column
					// name; a column with no matching property is ignored.
					int j = 0;
					while (detailMClass.getMPropertyList() != null
							&& j < detailMClass.getMPropertyList().size()) {

						MProperty property = detailMClass
								.getMPropertyList().get(j);
						if (property.getCode().equals(collumn.getName())) {
							if (property.getMDataType() == null) // 对象
							{
								// Empty column text sets the relation to null (the else branch
								// below).
								if (collumn.getText() != null
										&& !collumn.getText().equals("")) {
									// 如果用于显示的是一个集合
									if (property.getMRelation()
											.getMMultiplicityTypeCon() == 2) {
										// A collection relation column holds "|"-separated parts;
										// each part is either a "display,code,oid" triple, whose
										// third field is the oid, or a bare oid.
										String[] values = collumn.getText()
												.split("\\|"); // 按照 | 进行分割

										// A HashSet collapses duplicate objects, and any number of
										// failed lookups add a single null element.
										Collection newList = new HashSet();
										for (int n = 0; n < values.length; n++) {
											if (values[n].indexOf(",") > -1) {
												String[] promptValues = values[n]
														.split(",");

												// 从提示数据源中获取相应的对象
												Map promptDataSource = (Map) getBfpActivityContext()
														.get("PromptDataSource");
												// PromptDataSource is a map keyed by column name
												// whose values are maps keyed by oid; a missing
												// outer map or inner entry gives null.
												Object promptObj = promptDataSource == null ? null
														: (Map) promptDataSource
																.get(collumn
																		.getName()) == null ? null
																: ((Map) promptDataSource
																		.get(collumn
																				.getName()))
																		.get(promptValues[2]);

												// 如果在提示数据源中没有找到我们需要的对象，则从实体值对象中获取该对象
												if (promptObj == null
														&& oldDetailList != null
														&& oldDetailList.size() > 0) {
													for (Iterator it = oldDetailList
															.iterator(); it
															.hasNext();) {
														IDetailValueObject detailObj = (IDetailValueObject) it
																.next();
														// 取出实体值对象中该属性的值
														Object obj = PropertyUtils
																.getProperty(
																		detailObj,
																		property
																				.getCode());
														if (obj instanceof Collection) {
															for (Iterator it2 = ((Collection) obj)
																	.iterator(); it2
																	.hasNext();) {
																IBfpValueObject o = (IBfpValueObject) it2
																		.next();

																if (promptValues[2]
																		.equals(o
																				.getOid())) // 比对oid
																{
																	promptObj = o;
																	break;
																}
															}

														}
													}
												}
												newList.add(promptObj);
											} else {
												// For a bare oid the search order is: the
												// initialData list registered under this MProperty
												// (oids compared trimmed), then the original lines,
												// then PromptDataSource keyed by the raw text.
												String oidtext = values[n];
												Map initailData = (Map) getBfpActivityContext()
														.get("initialData");
												Object oprObj = null;
												for (Iterator it = initailData
														.entrySet().iterator(); it
														.hasNext();) {
													Map.Entry e = (Map.Entry) it
															.next();
													if (e.getKey() instanceof MProperty) {

														if (((MProperty) e
																.getKey()).getOid()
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
															// Only the first initialData entry for this property
															// is searched, whether or not it held a match.
															break;
														}
													}
												}
												// 如果在初始数据中没有找到我们需要的对象，则从实体值对象中获取该对象
												if (oprObj == null
														&& oldDetailList != null
														&& oldDetailList.size() > 0) {
													for (Iterator it1 = oldDetailList
															.iterator(); it1
															.hasNext();) {
														IDetailValueObject detailObj = (IDetailValueObject) it1
																.next();
														// 取出实体值对象中该属性的值
														Object obj = PropertyUtils
																.getProperty(
																		detailObj,
																		property
																				.getCode());
														if (obj instanceof Collection) {
															for (Iterator it2 = ((Collection) obj)
																	.iterator(); it2
																	.hasNext();) {
																IBfpValueObject o = (IBfpValueObject) it2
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

												if (oprObj == null) {
													// 从提示数据源中获取相应的对象
													Map promptDataSource = (Map) getBfpActivityContext()
															.get(
																	"PromptDataSource");
													oprObj = promptDataSource == null ? null
															: (Map) promptDataSource
																	.get(collumn
																			.getName()) == null ? null
																	: ((Map) promptDataSource
																			.get(collumn
																					.getName()))
																			.get(values[n]);
												}

												newList.add(oprObj);
											}
										}

										// 获取属性的值 ， 应该是Set
										Collection c = (Collection) getOgnlValueStack()
												.findValue(
														"model.Temp."
																+ property
																		.getCode());

										// 如果属性值为空,则
										if (c == null) {
											c = new HashSet();
											// 把属性值放到临时对象里面
											getOgnlValueStack().setValue(
													"model.Temp."
															+ property
																	.getCode(),
													c, false);
										} else {
											c.clear();
										}
										c.addAll(newList);
									} else {
										// A single relation with a triple is looked up only when
										// its oid (third field) differs from the one the row
										// already holds; an unchanged oid leaves the current
										// object in place.
										if (collumn.getText().indexOf(",") > -1) {
											String[] promptValues = collumn
													.getText().split(",");

											String oldOid = (String) getOgnlValueStack()
													.findValue(
															"model.Temp."
																	+ property
																			.getCode()
																	+ ".oid");
											if (!promptValues[2]
													.equals(oldOid)) {
												Map promptDataSource = (Map) getBfpActivityContext()
														.get(
																"PromptDataSource");
												Object promptObj = promptDataSource == null ? null
														: (Map) promptDataSource
																.get(collumn
																		.getName()) == null ? null
																: ((Map) promptDataSource
																		.get(collumn
																				.getName()))
																		.get(promptValues[2]);
												// Among the original lines, only a value that is
												// itself an IBfpValueObject with the same oid is
												// taken.
												if (promptObj == null
														&& oldDetailList != null) {
													for (Iterator it = oldDetailList
															.iterator(); it
															.hasNext();) {
														IDetailValueObject detailObj = (IDetailValueObject) it
																.next();
														// 取出实体值对象中该属性的值
														Object obj = PropertyUtils
																.getProperty(
																		detailObj,
																		property
																				.getCode());
														if (obj instanceof IBfpValueObject) {
															if (promptValues[2]
																	.equals(((IBfpValueObject) obj)
																			.getOid())) // 比对oid
															{
																promptObj = obj;
																break;
															}
														}
													}

												}
												// The result is assigned even when every lookup
												// failed, which clears the relation to null.
												getOgnlValueStack().setValue(
														"model.Temp."
																+ property
																		.getCode(),
														promptObj, false);
											}
										} else {
											// A bare oid follows the same rule as a triple: no
											// lookup when it equals the current oid, otherwise
											// initialData, then the original lines, then
											// PromptDataSource.
											String oldOid = (String) getOgnlValueStack()
													.findValue(
															"model.Temp."
																	+ property
																			.getCode()
																	+ ".oid");
											if (!collumn.getText().equals(
													oldOid)) {
												Map initailData = (Map) getBfpActivityContext()
														.get("initialData");
												Object oprObj = null;
												for (Iterator it = initailData
														.entrySet().iterator(); it
														.hasNext();) {
													Map.Entry e = (Map.Entry) it
															.next();
													if (e.getKey() instanceof MProperty) {

														if (((MProperty) e
																.getKey()).getOid()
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
																				collumn
																						.getText()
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
												if (oprObj == null
														&& oldDetailList != null) {
													for (Iterator it1 = oldDetailList
															.iterator(); it1
															.hasNext();) {
														IDetailValueObject detailObj = (IDetailValueObject) it1
																.next();
														// 取出实体值对象中该属性的值
														Object obj = PropertyUtils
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
												if (oprObj == null) {
													Map promptDataSource = (Map) getBfpActivityContext()
															.get(
																	"PromptDataSource");
													oprObj = promptDataSource == null ? null
															: (Map) promptDataSource
																	.get(collumn
																			.getName()) == null ? null
																	: ((Map) promptDataSource
																			.get(collumn
																					.getName()))
																			.get(collumn
																					.getText());
												}
												getOgnlValueStack()
														.setValue(
																"model.Temp."
																		+ property
																				.getCode(),
																oprObj, false);
											}
										}

									}
								} else {
									getOgnlValueStack().setValue(
											"model.Temp." + property.getCode(),
											null, false);
								}

								// After a relation column is handled, this exits the property
								// scan, so the primitive switch below runs only for properties
								// that have a data type.
								break;
							}

							// Date text must be in the form Date.valueOf accepts (yyyy-mm-dd);
							// Timestamp text gets ".0" appended before Timestamp.valueOf; empty
							// text gives null for both.
							switch (property.getMDataType().getMPrimitiveTypeCon(
									)) {
							case 4:
								java.sql.Date date = null;
								if (collumn.getText() != null
										&& !collumn.getText().equals(""))
									date = java.sql.Date.valueOf(collumn
											.getText());
								getOgnlValueStack().setValue(
										"model.Temp." + property.getCode(),
										date, false);
								break;

							case 5:
								java.sql.Timestamp timestamp = null;
								if (collumn.getText() != null
										&& !collumn.getText().equals(""))
									timestamp = java.sql.Timestamp
											.valueOf(collumn.getText() + ".0");
								getOgnlValueStack().setValue(
										"model.Temp." + property.getCode(),
										timestamp, false);
								break;

							// Other types receive the raw text, and OGNL converts it to the
							// property's type when it sets the value.
							default:
								getOgnlValueStack().setValue(
										"model.Temp." + property.getCode(),
										collumn.getText(), false);
								break;
							}
							break;
						}

						j++;
					}
				}
				// Links the row to the header before "Temp" is removed, so the line carries its
				// parent when it is added back.
				getOgnlValueStack().setValue("model.Temp.parent", valueObject);

				((Map) getModel()).remove("Temp");
				IHdVO hdVO = (IHdVO) valueObject;
				// Every record, matched or new, is added back to the header collection under the
				// table property, in record order.
				hdVO.addLine(tblProperty, detailValueObject);
			}

		}

		catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
	}

	/**
	 * 获取一个与数据库的连接
	 */
	protected Connection getConnection() throws BfpException {
		// A connection is obtained only for a non-empty login number; an empty one fails with
		// IllegalArgumentException. The connection comes from the service context keyed by that
		// login number.
		if (getLoginNo() == null || getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		return org.evlaren.core.controller.ServiceContext._singleton()
				.getConnection(getLoginNo());
	}

	/**
	 * 导出数据到Excel文件。
	 */
	public void exportTemplateFile() throws BfpException {
		// Parses the page first, so the export reflects unsaved edits.
		this.setUiEvent(true);
		try {
			this.parseModeal();
			// The transfer directory comes from bfp.transferFileHome in the "bfpweb" configuration
			// and is resolved against the web application's real root path.
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");

			// The file name carries the login number under the transfer directory, so each export
			// overwrites the same user's previous one.
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + "QuarterPlanAssess_" + getLoginNo() + "_data.xls");
			// createNewFile throws IOException when the parent directory does not exist; that
			// IOException is wrapped in a BfpException.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			QuarterPlanEditVO mpev = (QuarterPlanEditVO) getValueObject();// 获取季度计划对象

			// The first export entry is a title string: the responsible department's name followed
			// by a space, or nothing, then the fixed title text.
			exportData.add((mpev.getResponseDepart() == null ? ""
					: (mpev.getResponseDepart().getName() + " "))
					+ "季度计划任务信息");// 标题
			Collection<QuarterPlanEditLineVO> col = mpev
					.getQuarterPlanEditLine();
			// There are 19 headers; each exported row adds 19 values in the same order, so the
			// column positions line up.
			String[] titles = new String[19];
			titles[0] = "主办";
			titles[1] = "计划类型";
			titles[2] = "集团";
			titles[3] = "部门";
			titles[4] = "考核";
			titles[5] = "项目";
			titles[6] = "任务编码";
			titles[7] = "工作项内容";
			titles[8] = "工作成果标准";
			titles[9] = "责任人";
			titles[10] = "权重";
			titles[11] = "计划开始日期";
			titles[12] = "计划完成日期";
			titles[13] = "实际开始日期";
			titles[14] = "实际完成日期";
			titles[15] = "完成率自评%";
			titles[16] = "完成情况说明";
			titles[17] = "评价分数";
			titles[18] = "考核分数";

			exportData.add(titles);// 表头
			// Null entries are dropped before the rows are built, so the loop below never sees a
			// null line.
			List<QuarterPlanEditLineVO> pcllist = getPCountLines(col);

			if (pcllist.size() != 0 && !pcllist.isEmpty()) {
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					QuarterPlanEditLineVO pclvo = pcllist.get(i);
					// Lines marked deleted (oprStatus 3) are not exported.
					if (pclvo.getOprStatus() != 3) {
						detailList.add(pclvo.isIsHost() ? "是" : "否");// 是否主办
						detailList.add(MonthPlanTypeCon.getName(pclvo
								.getPlanType()));// 计划类型
						detailList.add(pclvo.isGroupImport() ? "是" : "否");// 集团
						detailList.add(pclvo.isDepartImport() ? "是" : "否");// 部门
						detailList.add(pclvo.isAssess() ? "是" : "否");// 考核
						detailList.add(pclvo.getProject() == null ? "" : pclvo
								.getProject().getName());// 项目
						detailList.add(pclvo.getCode() == null ? "" : pclvo
								.getCode());// 任务编码
						detailList.add(pclvo.getTaskContent() == null ? ""
								: pclvo.getTaskContent());// 工作项内容
						detailList.add(pclvo.getStandard() == null ? "" : pclvo
								.getStandard());// 工作成果标准
						// Staff names are joined with commas in the set's iteration order, with no
						// comma after the last name.
						String responsePeoples = "";
						Set responsePeopleSet = pclvo.getResponsePeople();
						if (responsePeopleSet != null
								&& responsePeopleSet.size() > 0) {
							Iterator itTemp = responsePeopleSet.iterator();
							while (itTemp.hasNext()) {
								StaffVO staff = (StaffVO) itTemp.next();
								responsePeoples = responsePeoples
										+ staff.getName();
								if (itTemp.hasNext()) {
									responsePeoples = responsePeoples + ",";
								}
							}
						}
						detailList.add(responsePeoples);// 责任人
						detailList.add(pclvo.getWeight());// 权重
						// Dates, weights and scores are added as objects, so their cell format is
						// left to the exporter.
						detailList.add(pclvo.getPlanBeginDate());// 计划开始日期
						detailList.add(pclvo.getPlanEndDate());// 计划完成日期
						detailList.add(pclvo.getRealBeginDate());// 实际开始日期
						detailList.add(pclvo.getRealEndDate());// 实际完成日期
						detailList.add(pclvo.getFinallyPercent());// 完成率自评
						detailList.add(pclvo.getFinallyRemark());// 完成情况说明
						detailList.add(pclvo.getGrade());// 评价分数
						detailList.add(pclvo.getEvaluateGrade());// 考核分数
						exportData.add(detailList);// 季度计划任务详细信息
					}
				}
			}
			TransferDataUtils._singleton().exportToExcel("季度计划任务信息",
					exportData, excelFile);
			// Only the file name is returned to the page, not the full path.
			addInitData("exportFilePath", excelFile.getName());

		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 获取季度计划任务信息中不为空的明细行
	 */
	public List<QuarterPlanEditLineVO> getPCountLines(
			Collection<QuarterPlanEditLineVO> col) {
		// Copies the non-null lines in iteration order; a null collection gives an empty list,
		// never null.
		List<QuarterPlanEditLineVO> list = new ArrayList<QuarterPlanEditLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			QuarterPlanEditLineVO pslvo = new QuarterPlanEditLineVO();
			while (iters.hasNext()) {
				pslvo = (QuarterPlanEditLineVO) iters.next();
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
