/*
 * Serves the month-plan adjustment voucher on top of the HdVoucherMain flow. It limits list and
 * prompt queries to the user's own plans and departments, checks whether a plan may be adjusted,
 * and moves detail lines between the value object and the XML table data exchanged with the page.
 * getTableDataXML writes each line as a Record element whose children hold property values.
 * parseBfpTableDatas reads that same shape back, matching records to existing lines by oid and
 * resolving relation values from initial data, the lines being replaced and the prompt data
 * source. Both put the current line in the model as Temp so OGNL paths such as model.Temp.code
 * reach it, and both remove it after each line.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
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
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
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
 * Overrides the query, action, table-XML and connection hooks of HdVoucherMain, and adds adjust,
 * export and information actions for month plans.
 */
public class MonthPlanAdjustMain extends HdVoucherMain implements
		IMonthPlanAdjustMain {
	/**
	 * Property of the value object holding its detail lines; exportTemplateFile reads the same
	 * monthPlanEditLine collection.
	 */
	public String getDetailProperty() {
		return "monthPlanEditLine";
	}

	/**
	 * displayInformationProjectPlan splits this value on commas, so a single name gives a single
	 * table.
	 */
	public String getEditDetailProperty() {
		return "monthPlanEditLine";
	}

	/**
	 * Turns off the default class permission and stores a customWhere clause in the activity
	 * context before delegating to the inherited find. The clause keeps status 3 records of the
	 * current or a later month where the user is gestor, a response person, or in a response
	 * department.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		// Date.getYear() returns the year minus 1900, so 1900 is added back before the year is
		// compared with planYear in the filter below.
		int month = new Date().getMonth() + 1;
		int year = new Date().getYear() + 1900;
		// With no staff the staff oid is empty, so the gestor and response-person conditions
		// compare against an empty string.
		String staffOID = getUser().getStaff() == null ? "" : getUser()
				.getStaff().getOid();
		// getUser().getStaff() is checked for null here as on the line above, so a user with no
		// staff gets no departments.
		String departOID = getUser().getStaff() == null || getUser().getStaff().getDepartment() == null ? ""
				: getUser().getStaff().getDepartment().getOid();
		// Part-time postings add more departments, each PartTimeInformationVO contributing the oid
		// of its part-time department.
		Collection coll = getUser().getStaff() == null ? null : getUser().getStaff().getPartTimeInformation();
		StringBuilder sb = new StringBuilder();
		// Builds a quoted, comma-separated oid list such as 'a','b'. A comma goes only between
		// oids, and with no departments at all the list is '' so the in-list is never empty.
		if (!departOID.equals(""))
			sb.append(new StringBuilder("'").append(departOID).append("'")
					.toString());
		// Worked example: main department d1 with part-time departments d2 and d3 gives
		// 'd1','d2','d3'. With no main department, the first part-time oid opens the list with a
		// quote and no comma.
		if ((coll != null) && (coll.size() > 0)) {
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				PartTimeInformationVO ptiv = (PartTimeInformationVO) it.next();
				sb.append(new StringBuilder(sb.length() > 0 ? ",'" : "'").append(
						ptiv.getPartTimeDepartment().getOid()).append("'")
						.toString());
			}
		}
		if (sb.length() == 0)
			sb.append("''");
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		// Worked example: in month 11 of year Y, with staff s1 and list 'd1', the clause keeps
		// status 3 records from months 11 and 12 of Y or from any year after Y. Each record must
		// have s1 as gestor or response person, or d1 as response department. Earlier months of Y
		// are left out.
		getBfpActivityContext().put(
				"customWhere",
				new StringBuilder(" and MonthPlanAdjustVO.status =3 and ((MonthPlanAdjustVO.planYear = ")
						.append(year).append(" and MonthPlanAdjustVO.planMonth>=")
						.append(month).append(") or MonthPlanAdjustVO.planYear > ")
						.append(year).append(") ")
						.append(" and (MonthPlanAdjustVO.gestor.oid ='")
						.append(staffOID)
						.append("' or MonthPlanAdjustVO.responsePeople.oid='")
						.append(staffOID).append("'")
						.append("or MonthPlanAdjustVO.responseDepart.oid in (")
						.append(sb.toString()).append(") )").toString());

		return super.find(queryScheme);
	}

	/**
	 * For the queryData and commonQuery actions, builds the same department list as find and
	 * stores a clause over MonthPlanEditVO. The clause keeps status 3 records where the user is
	 * gestor or response person or the plan department is in the list. Unlike find, it has no year
	 * or month limit. Every action, these two included, then runs the inherited execAction.
	 */
	public void execAction(MAction action) throws BfpException {
		if (("queryData".equals(action.getCode()))
				|| ("commonQuery".equals(action.getCode()))) {
			String staffOID = getUser().getStaff() == null ? "" : getUser()
					.getStaff().getOid();
			String departOID = getUser().getStaff() == null || getUser().getStaff().getDepartment() == null ? ""
					: getUser().getStaff().getDepartment().getOid();
			Collection coll = getUser().getStaff() == null ? null : getUser().getStaff().getPartTimeInformation();
			StringBuilder sb = new StringBuilder();
			if (!departOID.equals(""))
				sb.append(new StringBuilder("'").append(departOID).append("'")
						.toString());
			if ((coll != null) && (coll.size() > 0)) {
				Iterator it = coll.iterator();
				while (it.hasNext()) {
					PartTimeInformationVO ptiv = (PartTimeInformationVO) it
							.next();
					sb.append(new StringBuilder(sb.length() > 0 ? ",'" : "'").append(
							ptiv.getPartTimeDepartment().getOid()).append("'")
							.toString());
				}
			}
			if (sb.length() == 0)
				sb.append("''");
			// The clause goes under promptParamCustomWhere rather than customWhere, and it tests
			// planDepart where find tests responseDepart.
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					new StringBuilder(
							" and MonthPlanEditVO.status =3 and (MonthPlanEditVO.gestor.oid ='")
							.append(staffOID)
							.append("' or MonthPlanEditVO.responsePeople.oid='")
							.append(staffOID).append("'")
							.append("or MonthPlanEditVO.planDepart.oid in (")
							.append(sb.toString()).append(") )").toString());

			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Both information actions render the result named information; any other code falls back to
	 * the inherited result.
	 */
	public String getExecActionResult(MAction action) {
		if (("showInformation".equals(action.getCode()))
				|| ("displayInformationProjectPlan".equals(action.getCode())))
			return "information";
		return super.getExecActionResult(action);
	}

	/**
	 * Checks whether the plan named by the oid request parameter may be adjusted. It throws
	 * BfpException with a message when the plan may not be adjusted, and otherwise sets
	 * returnValue to true for the page. The plan is loaded by findByHQL through servcieInvoker,
	 * which is given two ServiceParam entries: the query text and its argument array.
	 */
	public void adjust() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		List serviceParamList = new ArrayList();
		// The first parameter is the HQL text, typed as String; the second holds the positional
		// value for the ? marker.
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam("select mpe from MonthPlanEditVO as mpe where mpe.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[] { oid });
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List<MonthPlanEditVO> monthPlanEditList = (List) getServiceInvoker()
				.servcieInvoker(null, "findByHQL", serviceParamList);
		// The checks run in this order on the first result. Status 7 is rejected first with its
		// own message, since it would also fail the not-3 test. Any other status than 3 is
		// rejected next, then a plan that already has a summary man. If the query finds nothing,
		// no check applies and the plan is reported as adjustable.
		if ((monthPlanEditList != null) && (monthPlanEditList.size() > 0)
				&& (monthPlanEditList.get(0).getStatus() == 7))
			throw new BfpException("单据已经作废不可以调整");
		if ((monthPlanEditList != null) && (monthPlanEditList.size() > 0)
				&& (monthPlanEditList.get(0).getStatus() != 3))
			throw new BfpException("月度计划尚未审批，不可以调整");
		if ((monthPlanEditList != null) && (monthPlanEditList.size() > 0)
				&& (monthPlanEditList.get(0).getSummaryMan() != null))
			throw new BfpException("只能调整总结人为空的月度计划");
		addInitData("returnValue", "true");
	}

	/**
	 * Maps the responsePeople column of the adjustment line table to the option string of its
	 * organization prompt picker. multiSelect=true fits responsePeople being a collection, which
	 * getTableDataXML writes as |-separated entries.
	 */
	public Map getBfpTableOrgPromptpicker() {
		Map map = new HashMap();
		map
				.put("monthPlanAdjustLine.responsePeople",
						"&property=responsePeople&component=responsePeople&type=0&multiSelect=true&hasCompany=true&setParam=true");
		return map;
	}

	/**
	 * Rebuilds the detail lines from the request while keeping the lines held before. The old
	 * lines are saved in a HashSet and parseModeal is called. Each resulting line whose oid is not
	 * 18 characters long gets a generated oid and is added unless the set already holds it. The
	 * set is then stored as monthPlanEditLine, and the table XML, edit UI and display flag go to
	 * the page.
	 */
	public void displayInformationProjectPlan() throws BfpException {
		Collection oldCollection = ((MonthPlanAdjustVO) getValueObject())
				.getMonthPlanAdjustLine();
		HashSet temp = new HashSet();
		// A null line collection is treated as empty, both before and after parseModeal.
		Iterator iter = oldCollection == null ? null : oldCollection.iterator();
		while ((iter != null) && (iter.hasNext())) {
			temp.add(iter.next());
		}
		parseModeal();
		Collection newCollection = ((MonthPlanAdjustVO) getValueObject())
				.getMonthPlanAdjustLine();
		Iterator iter1 = newCollection == null ? null : newCollection
				.iterator();
		while ((iter1 != null) && (iter1.hasNext())) {
			MonthPlanEditLineVO obj = (MonthPlanEditLineVO) iter1.next();
			// Precondition: each line has a non-null oid, since length() is called on it. Any
			// length other than 18 is replaced from ObjectIdGenerator through getConnection, which
			// needs a login number.
			if (obj.getOid().length() != 18)
				obj.setOid(ObjectIdGenerator.generateId(getConnection()));
			// Membership uses the line class's equals and hashCode, so a reparsed line equal to an
			// old one leaves the old instance in the set.
			if (!temp.contains(obj)) {
				temp.add(obj);
			}
		}
		((MonthPlanEditVO) getValueObject()).setMonthPlanEditLine(temp);

		// getEditDetailProperty holds one name, so the split gives one element and the loop adds
		// tableTitle_monthPlanEditLine and tableData_monthPlanEditLine.
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData(
						new StringBuilder("tableTitle_").append(properties[i])
								.toString(), getTableTitleXML(properties[i]));
				addInitData(
						new StringBuilder("tableData_").append(properties[i])
								.toString(), getTableDataXML(getValueObject(),
								properties[i]));
			}
		}

		initEditUI();
		setBFPEditTableActions();
		// Sends back the same display parameter that getTableDataXML reads to hide lines that are
		// not assessed.
		addInitData("display", getParameter("display"));
	}

	/**
	 * Serialises one detail property's lines as Records/Record XML, sorted by index. Each Record
	 * carries the line oid and parent oid as attributes. Each sub-property item of the table's UI
	 * item becomes a child element named after the property code, holding the value's text form.
	 * Any exception is printed, and the XML built so far is still returned.
	 */
	protected String getTableDataXML(IBfpValueObject valueObject,
			String property) throws BfpException {
		Element root = new Element("Records");
		Document doc = new Document(root);

		// With no UI item for the property, or a null line collection, the result is an empty
		// Records document.
		MUIItem tableItem = getTableMUIItem(property);
		try {
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					List detailDataList = new ArrayList(detailList);
					// Sorts ascending by index. Equal indexes compare as 0 and keep their relative
					// order, because Collections.sort is stable.
					Collections.sort(detailDataList, new Comparator() {
						public int compare(Object arg0, Object arg1) {
							if (((IDetailValueObject) (arg0)).getIndex() > ((IDetailValueObject) (arg1))
									.getIndex()) {
								return 1;
							} else if (((IDetailValueObject) (arg0)).getIndex() < ((IDetailValueObject) (arg1))
									.getIndex()) {
								return -1;
							} else {
								return 0;
							}
						}
					});
					String display = getParameter("display");
					for (Iterator it = detailDataList.iterator(); it.hasNext();) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it
								.next();
						// Skips lines with operation status 3, the status parseBfpTableDatas gives
						// to removed lines. When display is none, lines whose assess flag is false
						// are skipped too, so every line must then be a MonthPlanEditLineVO.
						if (detailValueObject.getOprStatus() == 3
								|| ("none".equals(display) && !((MonthPlanEditLineVO) detailValueObject)
										.isAssess()))
							continue;

						Element record = new Element("Record");
						record
								.setAttribute(
										"oid",
										detailValueObject.getOid() == null ? ""
												: detailValueObject.getOid());
						// A null oid on either side is written as an empty attribute rather than
						// left out.
						record.setAttribute("poid", valueObject.getOid() == null ? ""
								: valueObject.getOid());

						// The table item is cast to MSubClassItem to reach its sub-property items,
						// one element per item in list order.
						List subPropertyItemList = ((MSubClassItem) (Object) tableItem)
								.getMSubPropertyItemList();
						// Each value below is read through the OGNL path model.Temp.<code> while
						// this line sits in the model as Temp.
						addInitData("Temp", detailValueObject);
						for (int i = 0; (subPropertyItemList != null)
								&& (i < subPropertyItemList.size()); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
									.get(i);

							// A property with no data type is a relation. Multiplicity 2 is read
							// as a collection; any other multiplicity is read as one related
							// object.
							if (item.getMProperty().getMDataType() == null) {
								if (item.getMProperty().getMRelation()
										.getMMultiplicityTypeCon() == 2) {
									Collection obj = (Collection) findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									String val = "";
									if (obj != null) {
										Iterator it1 = obj.iterator();
										while (it1.hasNext()) {
											IBfpValueObject o = (IBfpValueObject) it1
													.next();
											// For component type 1, each element is written as
											// display value, hidden value and oid joined by
											// commas, with | between elements: two rows give
											// n1,c1,o1|n2,c2,o2. The hidden value is the element's
											// code when the related class has a property named
											// code, and the display value otherwise. Other
											// component types write oids only, as o1|o2.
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
												for (int j = 0; (propertyList != null)
														&& (j < propertyList
																.size()); j++) {
													MProperty ppt = (MProperty) propertyList
															.get(j);
													if (ppt.getCode().equals(
															"code")) {
														hasCode = true;
														break;
													}

												}
												if (hasCode) {
													hiddenValue = BfpBeanUtils
															.getValueByProperty(
																	o, "code")
															.toString();
												} else {
													hiddenValue = value;
												}
												// StringUtils.isEmpty on val marks the first
												// element, so no leading | is written.
												if (StringUtils.isEmpty(val))
													val = new StringBuilder(
															String.valueOf(value))
															.append(",")
															.append(
																	hiddenValue)
															.append(",")
															.append(oid)
															.toString();
												else
													val = new StringBuilder(
															String.valueOf(val))
															.append("|")
															.append(value)
															.append(",")
															.append(
																	hiddenValue)
															.append(",")
															.append(oid)
															.toString();
											} else if (StringUtils.isEmpty(val)) {
												val = o.getOid();
											} else {
												val = new StringBuilder(
														String.valueOf(val))
														.append("|").append(
																o.getOid())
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
									// A single relation uses the same value,hidden,oid triple for
									// component type 1 and only the oid otherwise. A null related
									// object leaves the element empty.
									Object obj = findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									String val = "";

									if (obj != null) {
										if (item.getMUIComponentTypeCon() == 1) {
											String oid = (String) findValue(new StringBuilder(
													"model.Temp.")
													.append(
															item
																	.getMProperty()
																	.getCode())
													.append(".oid").toString());
											String value = (String) findValue(new StringBuilder(
													"model.Temp.")
													.append(
															item
																	.getMProperty()
																	.getCode())
													.append(".")
													.append(
															item
																	.getMProperty()
																	.getMRelation()
																	.getMProperty()
																	.getCode())
													.toString());
											String hiddenValue = "";
											boolean hasCode = false;
											List propertyList = item
													.getMProperty()
													.getMRelation().getMClass()
													.getMPropertyList();
											for (int j = 0; (propertyList != null)
													&& (j < propertyList.size()); j++) {
												MProperty ppt = (MProperty) propertyList
														.get(j);
												if (ppt.getCode()
														.equals("code")) {
													hasCode = true;
													break;
												}

											}
											if (hasCode)
												hiddenValue = (String) findValue(new StringBuilder(
														"model.Temp.")
														.append(
																item
																		.getMProperty()
																		.getCode())
														.append(".code")
														.toString());
											else {
												hiddenValue = value;
											}
											// String.valueOf writes a null display value as the
											// text null inside the triple.
											val = new StringBuilder(
													String.valueOf(value))
													.append(",").append(
															hiddenValue)
													.append(",").append(oid)
													.toString();
										} else {
											val = (String) findValue(new StringBuilder(
													"model.Temp.")
													.append(
															item
																	.getMProperty()
																	.getCode())
													.append(".oid").toString());
										}
									}

									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
							} else {
								// Primitive type codes handled here: 3 as Boolean, with null
								// written as false; 4 as java.sql.Date and 5 as Timestamp, each
								// through the property's format pattern; 7 as BigDecimal. Any
								// other code uses toString. A null value gives empty text for
								// every code except 3.
								switch (item.getMProperty().getMDataType()
										.getMPrimitiveTypeCon()) {
								case 3:
									Boolean value = (Boolean) findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(value == null ? "false"
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 4:
									java.sql.Date date = (java.sql.Date) findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									eleItem = new Element(item.getMProperty()
											.getCode());
									txtName = new Text(date == null ? ""
											: new SimpleDateFormat(item
													.getMProperty().getFormat())
													.format(date));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 5:
									Timestamp timestamp = (Timestamp) findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									eleItem = new Element(item.getMProperty()
											.getCode());
									// Timestamps are formatted with Locale.CHINA, while dates use
									// the default locale.
									txtName = new Text(
											timestamp == null ? ""
													: new SimpleDateFormat(
															item.getMProperty()
																	.getFormat(),
															Locale.CHINA)
															.format(timestamp));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 7:
									BigDecimal decimal = (BigDecimal) findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									eleItem = new Element(item.getMProperty()
											.getCode());
									// Commas are removed from the pattern before DecimalFormat
									// uses it, so no grouping separators appear. For example,
									// #,##0.00 becomes #0.00, and 12345.6 is written as 12345.60.
									txtName = new Text(
											decimal == null ? ""
													: new DecimalFormat(
															item.getMProperty()
																	.getFormat()
																	.replaceAll(
																			",",
																			""))
															.format(decimal));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								default:
									eleItem = new Element(item.getMProperty()
											.getCode());
									Object value1 = findValue(new StringBuilder(
											"model.Temp.").append(
											item.getMProperty().getCode())
											.toString());
									txtName = new Text(value1 == null ? ""
											: value1.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
							}

						}
						((Map) getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// A pretty format with an empty indent and an empty line separator puts the whole document
		// on one line, declared as UTF-8.
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	/**
	 * Rebuilds one detail property's lines from the InnerDataSrc_<property> request parameter.
	 * Lines whose oid is null or not 18 long are first taken out of the collection and marked with
	 * status 3. Each Record then reuses the line with the same oid, or a new line, gets index i +
	 * 1 and its values from the child elements, and is passed to addLine. Failures are rethrown as
	 * BfpException.
	 */
	@SuppressWarnings("unchecked")
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		IBfpValueObject valueObject = getValueObject();
		if (valueObject == null) {
			return;
		}

		Collection detailList = ((IHdVO) valueObject).getLine(tblProperty);

		// oldDetailList keeps every line, including those removed below, so relation values can
		// still be found on them by oid.
		Collection oldDetailList = new ArrayList();
		if (detailList != null) {
			for (Iterator it = detailList.iterator(); it.hasNext();) {
				IDetailValueObject detailValueObject = (IDetailValueObject) it
						.next();
				oldDetailList.add(detailValueObject);
				if ((detailValueObject.getOid() == null)
						|| ((detailValueObject.getOid() != null) && (detailValueObject
								.getOid().length() != 18))) {
					// Removing through the iterator lets the collection change while it is walked.
					it.remove();
					detailValueObject.setOprStatus((short) 3);
				}
			}
		}

		String innerDataSrcXML = getParameter(new StringBuilder(
				"InnerDataSrc_").append(tblProperty).toString());

		// With no table parameter, the lines stay as filtered above, with the removed ones gone.
		if (innerDataSrcXML == null) {
			return;
		}
		SAXBuilder builder = new SAXBuilder();
		try {
			// the table data comes from the request, so DOCTYPEs and external entities are refused
			builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setExpandEntities(false);
			// The parameter string is parsed as its UTF-8 bytes.
			Document doc = builder.build(new ByteArrayInputStream(
					innerDataSrcXML.getBytes("UTF-8")));
			Element root = doc.getRootElement();

			// Every child of the root is taken as a record, whatever its element name.
			List recordlist = root.getChildren();
			MClass detailMClass = getDetailMClass(tblProperty);
			List retainDetailList = new ArrayList();
			// Record order sets line order: the record at position i gets index i + 1, so the
			// first record is 1.
			for (int i = 0; (recordlist != null) && (i < recordlist.size()); i++) {
				Element record = (Element) recordlist.get(i);
				IDetailValueObject detailValueObject = null;
				// A record matches a kept line only when both oids are non-empty and equal. A
				// record with no oid, or with an oid not among the kept lines, gets a new line
				// built from the detail class.
				if (detailList != null) {
					for (Iterator it = detailList.iterator(); it.hasNext();) {
						IDetailValueObject object = (IDetailValueObject) it
								.next();
						if ((object.getOid() == null)
								|| (object.getOid().equals(""))
								|| (!object.getOid().equals(
										record.getAttributeValue("oid"))))
							continue;
						detailValueObject = object;
						break;
					}

				}

				if (detailValueObject == null) {
					detailValueObject = createNewDetailValueObject(detailMClass);
				}
				retainDetailList.add(detailValueObject);
				detailValueObject.setIndex(i + 1);
				addInitData("Temp", detailValueObject);

				// The oid attribute is copied onto the line; on a new line it is null when the
				// record has no oid attribute.
				detailValueObject.setOid(record.getAttributeValue("oid"));
				List collumns = record.getChildren();

				// Each column is matched to the detail class property whose code equals its
				// element name. Columns with no matching property are ignored, and the break after
				// a match ends the search.
				for (int k = 0; (collumns != null) && (k < collumns.size()); k++) {
					Element collumn = (Element) collumns.get(k);
					for (int j = 0; (detailMClass.getMPropertyList() != null)
							&& (j < detailMClass.getMPropertyList().size()); j++) {
						MProperty property = detailMClass
								.getMPropertyList().get(j);

						if (property.getCode().equals(collumn.getName())) {
							if (property.getMDataType() == null) {
								// An empty relation column sets the property to null, for single
								// and multiple relations alike.
								if ((collumn.getText() == null)
										|| (collumn.getText().equals(""))) {
									getOgnlValueStack().setValue(
											new StringBuilder("model.Temp.")
													.append(
															property.getCode())
													.toString(), null, false);
								} else if (property.getMRelation()
										.getMMultiplicityTypeCon() == 2) {
									// A multiple relation arrives as |-separated parts. A part
									// with no comma is a bare oid; a part with commas is a
									// value,hidden,oid triple whose third field is the oid.
									// Example: o1|n2,c2,o2 resolves o1 and o2.
									String[] values = collumn.getText().split(
											"\\|");
									Collection newList = new HashSet();
									for (int n = 0; n < values.length; n++) {
										if (values[n].indexOf(",") <= -1) {
											String oidtext = values[n];
											// A bare oid is looked up in the initialData list
											// keyed by this property (trimmed oids), then in the
											// old lines' collections, then in PromptDataSource for
											// this column. A miss adds null. initialData is read
											// without a null check, so it must be in the activity
											// context.
											Map initailData = (Map) getBfpActivityContext()
													.get("initialData");
											Object oprObj = null;
											for (Iterator it = initailData
													.entrySet().iterator(); it
													.hasNext();) {
												Map.Entry e = (Map.Entry) it
														.next();
												if ((e.getKey() instanceof MProperty)
														&& (((MProperty) e
																.getKey())
																.getOid()
																.equals(property
																		.getOid()))) {
													List list = (List) e
															.getValue();
													for (int s = 0; (list != null)
															&& (s < list.size()); s++) {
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
													// is searched, whether or not it held the oid.
													break;
												}
											}

											if ((oprObj == null)
													&& (oldDetailList != null)
													&& (oldDetailList.size() > 0)) {
												Iterator it = oldDetailList
														.iterator();
												while (it.hasNext()) {
													IDetailValueObject detailObj = (IDetailValueObject) it
															.next();
													Object obj = PropertyUtils
															.getProperty(
																	detailObj,
																	property
																			.getCode());
													if (obj instanceof Collection) {
														Iterator it2 = ((Collection) obj)
																.iterator();

														while (it2.hasNext()) {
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
										} else {
											String[] promptValues = values[n]
													.split(",");

											// For a triple, the prompt data source is tried first
											// and the old lines second; initialData is not
											// consulted.
											Map promptDataSource = (Map) getBfpActivityContext()
													.get("PromptDataSource");
											Object promptObj = promptDataSource == null ? null
													: (Map) promptDataSource
															.get(collumn
																	.getName()) == null ? null
															: ((Map) promptDataSource
																	.get(collumn
																			.getName()))
																	.get(promptValues[2]);
											if ((promptObj == null)
													&& (oldDetailList != null)
													&& (oldDetailList.size() > 0)) {
												Iterator it = oldDetailList
														.iterator();
												while (it.hasNext()) {
													IDetailValueObject detailObj = (IDetailValueObject) it
															.next();
													Object obj = PropertyUtils
															.getProperty(
																	detailObj,
																	property
																			.getCode());
													if (obj instanceof Collection) {
														Iterator it2 = ((Collection) obj)
																.iterator();

														while (it2.hasNext()) {
															IBfpValueObject o = (IBfpValueObject) it2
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

											newList.add(promptObj);
										}
									}
									// The line's existing collection is cleared and refilled
									// rather than replaced, so anything holding that collection
									// sees the new contents. A new HashSet is set only when the
									// line had none.
									Collection c = (Collection) getOgnlValueStack()
											.findValue(
													new StringBuilder(
															"model.Temp.")
															.append(
																	property
																			.getCode())
															.toString());
									if (c == null) {
										c = new HashSet();
										getOgnlValueStack().setValue(
												new StringBuilder("model.Temp.")
														.append(
																property
																		.getCode())
														.toString(), c, false);
									} else {
										c.clear();
									}
									c.addAll(newList);
								} else if (collumn.getText().indexOf(",") > -1) {
									String[] promptValues = collumn.getText()
											.split(",");
									String oldOid = (String) getOgnlValueStack()
											.findValue(
													new StringBuilder(
															"model.Temp.")
															.append(
																	property
																			.getCode())
															.append(".oid")
															.toString());
									if (!promptValues[2].equals(oldOid)) {
										Map promptDataSource = (Map) getBfpActivityContext()
												.get("PromptDataSource");
										Object promptObj = promptDataSource == null ? null
												: (Map) promptDataSource
														.get(collumn.getName()) == null ? null
														: ((Map) promptDataSource
																.get(collumn
																		.getName()))
																.get(promptValues[2]);
										if ((promptObj == null)
												&& (oldDetailList != null)) {
											Iterator it = oldDetailList
													.iterator();
											while (it.hasNext()) {
												IDetailValueObject detailObj = (IDetailValueObject) it
														.next();
												Object obj = PropertyUtils
														.getProperty(detailObj,
																property
																		.getCode());
												if ((obj instanceof IBfpValueObject)
														&& (promptValues[2]
																.equals(((IBfpValueObject) obj)
																		.getOid()))) {
													promptObj = obj;
													break;
												}
											}

										}

										getOgnlValueStack()
												.setValue(
														new StringBuilder(
																"model.Temp.")
																.append(
																		property
																				.getCode())
																.toString(),
														promptObj, false);
									}
								} else {
									// A bare oid for a single relation is resolved only when it
									// differs from the current one. The lookup order is
									// initialData, then the old lines, then the prompt data source
									// by column name and text; a miss sets the relation to null.
									String oldOid = (String) getOgnlValueStack()
											.findValue(
													new StringBuilder(
															"model.Temp.")
															.append(
																	property
																			.getCode())
															.append(".oid")
															.toString());
									if (!collumn.getText().equals(oldOid)) {
										Map initailData = (Map) getBfpActivityContext()
												.get("initialData");
										Object oprObj = null;
										for (Iterator it = initailData
												.entrySet().iterator(); it
												.hasNext();) {
											Map.Entry e = (Map.Entry) it.next();
											if ((e.getKey() instanceof MProperty)
													&& (((MProperty) e.getKey())
															.getOid()
															.equals(property
																	.getOid()))) {
												List list = (List) e.getValue();
												for (int s = 0; (list != null)
														&& (s < list.size()); s++) {
													String oid = BeanUtils
															.getProperty(list
																	.get(s),
																	"oid");
													if (oid
															.trim()
															.equals(
																	collumn
																			.getText()
																			.trim())) {
														oprObj = list.get(s);
														break;
													}
												}

												break;
											}
										}

										if ((oprObj == null)
												&& (oldDetailList != null)) {
											Iterator it = oldDetailList
													.iterator();
											while (it.hasNext()) {
												IDetailValueObject detailObj = (IDetailValueObject) it
														.next();
												Object obj = PropertyUtils
														.getProperty(detailObj,
																property
																		.getCode());
												if ((obj instanceof IBfpValueObject)
														&& (collumn.getText()
																.equals(((IBfpValueObject) obj)
																		.getOid()))) {
													oprObj = obj;
													break;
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
														new StringBuilder(
																"model.Temp.")
																.append(
																		property
																				.getCode())
																.toString(),
														oprObj, false);
									}
								}
							} else {
								// Type 4 text is parsed by java.sql.Date.valueOf, so it must be in
								// yyyy-[m]m-[d]d form; empty text sets null.
								switch (property.getMDataType()
										.getMPrimitiveTypeCon()) {
								case 4:
									java.sql.Date date = null;
									if ((collumn.getText() != null)
											&& (!collumn.getText().equals(""))) {
										date = java.sql.Date.valueOf(collumn
												.getText());
									}

									getOgnlValueStack().setValue(
											new StringBuilder("model.Temp.")
													.append(
															property.getCode())
													.toString(), date, false);
									break;
								case 5:
									// Text is expected as yyyy-mm-dd hh:mm:ss with no fractional
									// part, because .0 is appended before Timestamp.valueOf parses
									// it.
									Timestamp timestamp = null;
									if ((collumn.getText() != null)
											&& (!collumn.getText().equals(""))) {
										timestamp = Timestamp
												.valueOf(new StringBuilder(
														String.valueOf(collumn
																.getText()))
														.append(".0")
														.toString());
									}
									getOgnlValueStack().setValue(
											new StringBuilder("model.Temp.")
													.append(
															property.getCode())
													.toString(), timestamp,
											false);
									break;
								// Any other type, boolean and decimal included, passes the raw
								// column text to the OGNL value stack.
								default:
									getOgnlValueStack().setValue(
											new StringBuilder("model.Temp.")
													.append(
															property.getCode())
													.toString(), collumn
													.getText(), false);
								}
							}
							break;
						}
					}
				}
				// Sets the line's parent to the header before Temp is dropped. addLine is then
				// called for every record, reused lines included.
				getOgnlValueStack().setValue("model.Temp.parent", valueObject);
				((Map) getModel()).remove("Temp");

				IHdVO hdVO = (IHdVO) valueObject;
				hdVO.addLine(tblProperty, detailValueObject);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// The wrapped exception carries the original exception's message and its cause.
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
	}

	/**
	 * Returns the connection for the current login number. A null or empty login number throws
	 * IllegalArgumentException before ServiceContext is asked.
	 */
	protected Connection getConnection() throws BfpException {
		if ((getLoginNo() == null) || (getLoginNo().length() == 0)) {
			throw new IllegalArgumentException(
					"the login number must not be null!");
		}
		return ServiceContext._singleton().getConnection(getLoginNo());
	}

	/**
	 * Writes the current plan's edit lines to an .xls file through TransferDataUtils and returns
	 * the file name to the page as exportFilePath. The export list holds, in order: a title built
	 * from the response department name, the 19 column titles, then one 19-value list for each
	 * non-null line.
	 */
	public void exportTemplateFile() throws BfpException {
		setUiEvent(true);
		try {
			parseModeal();
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			// bfp.transferFileHome from the bfpweb configuration is appended to the real path of
			// the web root.
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file is written at a name per class code and login number under the web root, so
			// each export overwrites the same user's previous one.
			File excelFile = new File(new StringBuilder(String
					.valueOf(realPath)).append(templateFilePath).append(
					File.separator).append(getMClass().getCode()).append(
					"_").append(getLoginNo()).append("_data.xls").toString());
			// createNewFile runs only for a missing file; an existing file is reused.
			if (!excelFile.exists())
				excelFile.createNewFile();
			List exportData = new ArrayList();
			MonthPlanEditVO mpev = (MonthPlanEditVO) getValueObject();
			// A plan with no response department gets the bare title text, with no name or space
			// before it.
			exportData.add(new StringBuilder(String
					.valueOf(mpev.getResponseDepart() == null ? ""
							: new StringBuilder(String.valueOf(mpev
									.getResponseDepart().getName())).append(" ")
									.toString()))
					.append("月度计划任务信息").toString());
			Collection<MonthPlanEditLineVO> col = mpev
					.getLine("monthPlanEditLine");
			// The 19 titles match by position the 19 values added to each row below, from the host
			// flag through the evaluation grade. A new column needs a title and a value at the
			// same position.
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
			exportData.add(titles);
			List<MonthPlanEditLineVO> pcllist = getPCountLines(col);
			// The loop runs only when there are lines; an empty plan still exports the title and
			// the headings.
			if ((pcllist.size() != 0) && (!pcllist.isEmpty())) {
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					MonthPlanEditLineVO pclvo = pcllist.get(i);
					// Boolean flags are written as 是 or 否, and null text fields as empty strings.
					// Dates, percentages and grades are added as objects, nulls included.
					boolean flag = pclvo.isIsHost();
					detailList.add(flag ? "是" : "否");
					detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
					flag = pclvo.isGroupImport();
					detailList.add(flag ? "是" : "否");
					detailList.add(pclvo.isDepartImport() ? "是" : "否");
					detailList.add(pclvo.isAssess() ? "是" : "否");
					detailList.add(pclvo.getProject() == null ? "" : pclvo
							.getProject().getName());
					detailList.add(pclvo.getCode() == null ? "" : pclvo.getCode());
					detailList
							.add(pclvo.getTaskContent() == null ? "" : pclvo
									.getTaskContent());
					detailList.add(pclvo.getStandard() == null ? "" : pclvo
							.getStandard());
					// Response people names are joined with commas and no spaces, in the set's
					// iteration order; a null or empty set gives an empty cell.
					String responsePeoples = "";
					Set responsePeopleSet = pclvo.getResponsePeople();
					if ((responsePeopleSet != null) && (responsePeopleSet.size() > 0)) {
						Iterator itTemp = responsePeopleSet.iterator();
						while (itTemp.hasNext()) {
							StaffVO staff = (StaffVO) itTemp.next();
							responsePeoples = new StringBuilder(String
									.valueOf(responsePeoples)).append(
									staff.getName()).toString();
							if (itTemp.hasNext()) {
								responsePeoples = new StringBuilder(String
										.valueOf(responsePeoples)).append(",")
										.toString();
							}
						}

					}
					detailList.add(responsePeoples);
					detailList.add(Integer.valueOf(pclvo.getWeight()));
					detailList.add(pclvo.getPlanBeginDate());
					detailList.add(pclvo.getPlanEndDate());
					detailList.add(pclvo.getRealBeginDate());
					detailList.add(pclvo.getRealEndDate());
					detailList.add(pclvo.getFinallyPercent());
					detailList.add(pclvo.getFinallyRemark());
					detailList.add(pclvo.getGrade());
					detailList.add(pclvo.getEvaluateGrade());
					exportData.add(detailList);
				}
			}
			TransferDataUtils._singleton().exportToExcel("月度计划任务信息",
					exportData, excelFile);
			// Only the file name goes back to the page, not the full path.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException is printed and rethrown as BfpException, with the IOException as its
			// cause.
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * Maps operation status codes 1 to 4 to their labels; any other code gives an empty string.
	 * Code 3 is the status that parseBfpTableDatas gives to removed lines and that getTableDataXML
	 * skips.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
		case 1:
			name = "新建";
			break;
		case 2:
			name = "修改";
			break;
		case 3:
			name = "删除";
			break;
		case 4:
			name = "未改变";
			break;
		}
		return name;
	}

	/**
	 * Copies the lines into a list in the collection's iteration order, dropping null entries. A
	 * null collection gives an empty list, so callers never receive null.
	 */
	public List<MonthPlanEditLineVO> getPCountLines(
			Collection<MonthPlanEditLineVO> col) {
		List<MonthPlanEditLineVO> list = new ArrayList();
		if (col != null) {
			Iterator iters = col.iterator();
			MonthPlanEditLineVO pslvo = new MonthPlanEditLineVO();
			while (iters.hasNext()) {
				pslvo = (MonthPlanEditLineVO) iters.next();
				if (pslvo != null) {
					list.add(pslvo);
				}
			}
			return list;
		}
		return list;
	}
}
