/*
 * Backs the monthly plan assessment screens. It checks whether a plan edit may be assessed,
 * recomputes its weighted assessment score on save, stamps the assessor on modify, and exports the
 * plan's lines to a spreadsheet file. Detail lines go to the page as an XML string built by
 * getTableDataXML, ordered by task code and then index. They come back as posted XML, which
 * parseBfpTableDatas matches to existing lines by oid or turns into new lines. Both directions
 * place one line at a time in the model map under the key "Temp", read or set it through
 * "model.Temp.<code>" paths, and remove it after each line. The save, display and export actions
 * call parseModeal before reading the header value object, so they work on the submitted form.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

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
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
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
 * The header value object is a MonthPlanEditVO and its lines are MonthPlanEditLineVO objects; the
 * casts throughout depend on that.
 */
public class MonthPlanAssessMain extends HdVoucherMain implements IMonthPlanAssessMain {

	/**
	 * Both detail property names are this single line property; getEditDetailProperty is later
	 * split on commas, so it yields exactly one editable table.
	 */
	public String getDetailProperty() {
		return "monthPlanEditLine";
	}

	public String getEditDetailProperty() {
		return "monthPlanEditLine";
	}

	@SuppressWarnings("deprecation")
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {

		// Date.getMonth is zero-based, so adding one gives 1 for January through 12 for December.
		int month = new Date().getMonth() + 1;
		// Yields an empty string rather than null when the user has no staff record or that staff
		// has no department.
		String deptOID = this.getUser().getStaff() == null ? "" :
				this.getUser().getStaff().getDepartment() == null ? "" : this.getUser().getStaff().getDepartment()
						.getOid();
		return super.find(queryScheme);
	}

	/**
	 * For the two query actions the activity context gets closeDefaultMClassPermission set to true
	 * before the parent runs the action; every other action goes to the parent without it.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("queryData".equals(action.getCode()) ||
				"commonQuery".equals(action.getCode())) {
			this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
			super.execAction(action);
		} else {
			super.execAction(action);

		}
	}

	/**
	 * After the parent has prepared the detail data, the lines found at model.detailTableData are
	 * sorted and published as the detailTableData init value; when nothing is found, no init value
	 * is added.
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		final Collection dataList = (Collection) ActionContext.getContext().getValueStack()
				.findValue("model.detailTableData");
		if (dataList == null) {
		} else {
			// Sorting a copy leaves the original collection's order untouched; only the published
			// list is ordered.
			List detailTableData = new ArrayList(dataList);
			Collections.sort(detailTableData, new Comparator() {
				@Override
				public int compare(Object arg0, Object arg1) {
					MonthPlanEditLineVO line1 = (MonthPlanEditLineVO) arg0;
					MonthPlanEditLineVO line2 = (MonthPlanEditLineVO) arg1;
					// A null entry compares equal to anything, so it does not throw during the
					// sort.
					if ((line1 == null) || (line2 == null)) {
						return 0;
					} else {
						// A missing code counts as the empty string, which sorts before every
						// non-empty code.
						String code1 = line1.getCode() == null ? "" : line1.getCode();
						String code2 = line2.getCode() == null ? "" : line2.getCode();
						int index1 = line1.getIndex();
						int index2 = line2.getIndex();
						// Sorting is by code, then by numeric index. Lines with equal code and
						// index compare equal and keep their input order, since Collections.sort
						// is stable.
						int codeCompare = code1.compareTo(code2);
						if (codeCompare != 0) {
							return codeCompare;
						}
						// Codes compare as text, not numbers: lines (code "9", index 1), (code
						// "10", index 2) and (code "10", index 1) end up as 10/1, 10/2, 9/1.
						return index1 < index2 ? -1 : (index1 == index2 ? 0 : 1);
					}
				}

			});
			addInitData("detailTableData", detailTableData);
		}
	}

	/**
	 * Both information actions resolve to the "information" result; any other action code takes
	 * the parent's result.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode()) || "displayInformationProjectPlan".equals(action.getCode())) {
			return "information";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Leaves a single returnValue init value telling the page whether the plan edit named by the
	 * oid request parameter can be assessed. An open adjustment wins over everything else
	 * ("adjusting"). Otherwise status 7 gives "cancel", any status other than 3 gives "unValid",
	 * status 3 without a summary man gives "unSummary", and only status 3 with a summary man gives
	 * "true".
	 */
	public void assess() throws BfpException {
		setUiEvent(true);
		String oid = this.getParameter("oid");

		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		// The primary-key lookup takes two string parameters, the value object name and then the
		// oid, in that order.
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam("MonthPlanEditVO");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(oid);
		serviceParam2.setParamType(String.class);
		serviceParamList.add(serviceParam2);
		MonthPlanEditVO edit = (MonthPlanEditVO) this.getServiceInvoker().servcieInvoker("MonthPlanEdit",
				"findByPrimaryKey", serviceParamList);

		// The loaded plan edit is passed as a typed parameter to the control service that lists
		// its adjustments.
		List<ServiceParam> planServiceParamList = new ArrayList<ServiceParam>();
		planServiceParamList.add(new ServiceParam(edit, MonthPlanEditVO.class));
		// 查找当前状态是调整中的月度计划的变更单
		List list = (List) this.InvokeCtrlService("findAdjustByEdit", planServiceParamList);

		// A null or empty adjustment list means no adjustment is in progress, so the status checks
		// below decide the result.
		if (list != null && list.size() > 0) {
			addInitData("returnValue", "adjusting");
		} else {
			if (edit.getStatus() == 7) {
				this.addInitData("returnValue", "cancel");
			} else if (edit.getStatus() != 3) {
				this.addInitData("returnValue", "unValid");
			} else {
				if (edit.getSummaryMan() == null) {
					this.addInitData("returnValue", "unSummary");
				} else {
					this.addInitData("returnValue", "true");
				}
			}
		}
	}

	/**
	 * Binds the submitted form, recomputes the assessment score from the lines, saves through the
	 * MonthPlanAssess service and hands the saved object back to the query list.
	 */
	public void monthPlanEdit_save() throws BfpException {
		parseModeal();
		MonthPlanEditVO bfpValueObject = (MonthPlanEditVO) this.getValueObject();
		// With no value object or no lines, the stored score is left as it is and the object still
		// goes to the save service.
		if (bfpValueObject == null || bfpValueObject.getMonthPlanEditLine() == null ||
				bfpValueObject.getMonthPlanEditLine().isEmpty()) {} else {
			// The score is the sum of grade times weight over every line in the collection,
			// divided by 100 and kept to two decimals with half-up rounding. For grades 90 and 75
			// with weights 60 and 40, the sum is 5400 + 3000 = 8400, giving 84.00.
			BigDecimal assessScore = BigDecimal.ZERO;
			Iterator<MonthPlanEditLineVO> it = bfpValueObject.getMonthPlanEditLine().iterator();
			while (it.hasNext()) {
				MonthPlanEditLineVO line = it.next();
				// An ungraded line contributes zero to the sum.
				BigDecimal Grade = line.getGrade() == null ? BigDecimal.ZERO : line.getGrade();
				BigDecimal weight = new BigDecimal(line.getWeight());
				assessScore = assessScore.add(Grade.multiply(weight));
			}
			assessScore = assessScore.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
			// compareTo ignores scale, so a stored 84.0 equals a computed 84.00 and is left
			// untouched; the setter runs only for a missing or different score.
			if (bfpValueObject.getAssessScore() == null || bfpValueObject.getAssessScore().compareTo(assessScore) != 0) {
				bfpValueObject.setAssessScore(assessScore);// 考核得分
			}
		}
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(bfpValueObject);
		serviceParam1.setParamType(MonthPlanEditVO.class);
		serviceParamList.add(serviceParam1);
		// The object returned by the service replaces the local one and is then passed to
		// updateItem for the queryList entry of the activity context.
		bfpValueObject = (MonthPlanEditVO) this.getServiceInvoker().servcieInvoker("MonthPlanAssess",
				"monthPlanEdit_save", serviceParamList);
		this.getBfpActivityContext().updateItem("queryList", bfpValueObject);
	}

	/**
	 * After the parent's modify, the current user's staff becomes the assessor and today becomes
	 * the assessment date.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		MonthPlanEditVO edit = (MonthPlanEditVO) this.getValueObject();
		edit.setAssessMan(this.getUser().getStaff());
		// Formatting today as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf drops the
		// time of day, leaving a date at midnight.
		edit.setAssessDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
	}

	/**
	 * Merges the lines held before the form is parsed with those parsed from it, then rebuilds the
	 * table XML and the edit UI for the information view.
	 */
	public void displayInformationProjectPlan() throws BfpException {
		// The lines are captured before parseModeal runs, so lines present before binding are kept
		// in the merged set.
		Collection oldCollection = ((MonthPlanEditVO) this.getValueObject()).getMonthPlanEditLine();
		Set temp = new HashSet();
		// A null collection gives a null iterator, which ends the loop at once.
		for (Iterator iter = oldCollection == null ? null : oldCollection.iterator();
				iter != null && iter.hasNext();) {
			temp.add(iter.next());
		}
		this.parseModeal();
		Collection newCollection = ((MonthPlanEditVO) this.getValueObject()).getMonthPlanEditLine();
		for (Iterator iter = newCollection == null ? null : newCollection.iterator();
				iter != null && iter.hasNext();) {
			MonthPlanEditLineVO obj = (MonthPlanEditLineVO) iter.next();
			// A line whose oid is not exactly 18 characters gets an id from ObjectIdGenerator,
			// using a connection for the current login. This happens before the membership test,
			// so the set check sees the new id.
			if (obj.getOid().length() != 18) {
				obj.setOid(ObjectIdGenerator.generateId(getConnection()));
			}
			// Membership relies on the line class's equals and hashCode. The merged set is a
			// HashSet, so order is not kept, and the XML builder sorts the lines again.
			if (!temp.contains(obj)) {
				temp.add(obj);
			}
		}
		((MonthPlanEditVO) getValueObject()).setMonthPlanEditLine(temp);
		// The property string is split on commas, and each part gets a tableTitle_ and a
		// tableData_ init value; with the single property here that is one pair.
		String[] properties = StringUtils.split(this.getEditDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				this.addInitData("tableTitle_" + properties[i], this.getTableTitleXML(properties[i]));
				this.addInitData("tableData_" + properties[i], this.getTableDataXML(this.getValueObject(),
						properties[i]));
			}
		}
		this.initEditUI();
		this.setBFPEditTableActions();
		// The same display parameter is read by getTableDataXML, where "none" hides lines not
		// marked for assessment.
		this.addInitData("display", this.getParameter("display"));
	}

	/**
	 * Builds the table body as XML: a Records root holding one Record per shown line. Each Record
	 * has oid and poid (the header's oid) attributes, with empty text for a missing oid. It holds
	 * one child element per column of the table's sub-property list, named after the property
	 * code. The result is written in UTF-8 with no indent and no line separators, so it comes back
	 * as a single line of text.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException {

		Element root = new Element("Records");
		Document doc = new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		try {
			// With no table item, or no lines for the property, an empty Records document is
			// returned.
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					List detailDataList = new ArrayList(detailList);
					// Sort a copy so the value object's own line collection keeps its order; only
					// the emitted XML is ordered by code, then index.
					Collections.sort(detailDataList, new Comparator() {
						@Override
						public int compare(Object arg0, Object arg1) {
							MonthPlanEditLineVO line1 = (MonthPlanEditLineVO) arg0;
							MonthPlanEditLineVO line2 = (MonthPlanEditLineVO) arg1;
							if ((line1 == null) || (line2 == null)) {
								return 0;
							} else {
								String code1 = line1.getCode() == null ? "" : line1.getCode();
								String code2 = line2.getCode() == null ? "" : line2.getCode();
								int index1 = line1.getIndex();
								int index2 = line2.getIndex();
								int codeCompare = code1.compareTo(code2);
								if (codeCompare != 0) {
									return codeCompare;
								}
								return index1 < index2 ? -1 : (index1 == index2 ? 0 : 1);
							}

						}

					});
					String display = this.getParameter("display");
					for (Iterator it = detailDataList.iterator(); it.hasNext();) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
						// Lines with operation status 3, the status parseBfpTableDatas gives
						// pruned lines, are skipped. When display is "none", lines whose assess
						// flag is false are skipped as well.
						if (detailValueObject.getOprStatus() == 3 ||
								("none".equals(display) && !((MonthPlanEditLineVO) detailValueObject).isAssess())) {
							continue;
						}
						Element record = new Element("Record");

						record.setAttribute("oid", detailValueObject.getOid() == null ? "" : detailValueObject.getOid());
						record
								.setAttribute("poid", valueObject.getOid() == null ? "" : valueObject.getOid());

						Element eleItem = null;
						Text txtName = null;

						// The table item is cast to MSubClassItem to reach its column list; a null
						// list leaves the record with only its attributes.
						List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();

						// Placing the line under the model key Temp lets every column be read
						// through a model.Temp path. The key is removed once the record's columns
						// are done, so the next record starts without it.
						this.addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);

							// 根据item的属性计算xml
							String val = "";
							// A property without a data type is a relation to another value
							// object. Multiplicity constant 2 is handled as a collection, anything
							// else as a single reference.
							if (item.getMProperty().getMDataType() == null) {
								if (item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2) {
									Collection obj = (Collection) this.findValue("model.Temp." +
											item.getMProperty().getCode());
									val = "";
									if (obj != null) {
										for (Iterator it1 = obj.iterator(); it1.hasNext();) {
											IBfpValueObject o = (IBfpValueObject) it1.next();
											// With component type 1, each related object is
											// written as display value, hidden value and oid
											// joined by commas, and objects are joined by a
											// vertical bar, for example
											// "Alpha,A01,X1|Beta,B02,X2". Other component types
											// write only the oids joined by bars. An empty or null
											// collection writes empty text.
											if (item.getMUIComponentTypeCon() == 1) {
												String oid = o.getOid();
												String value = BfpBeanUtils.getValueByProperty(o, item.getMProperty()
														.getMRelation().getMProperty().getCode()).toString();
												String hiddenValue = "";
												boolean hasCode = false;
												// The hidden value is the related object's code when
												// the related class declares a property named code;
												// otherwise it is the display value again.
												List propertyList = item.getMProperty().getMRelation().getMClass()
														.getMPropertyList();
												for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
													MProperty ppt = (MProperty) propertyList.get(j);
													if (ppt.getCode().equals("code")) {
														hasCode = true;
														break;
													}
												}
												if (hasCode) {
													hiddenValue = BfpBeanUtils.getValueByProperty(o, "code").toString();
												} else {
													hiddenValue = value;
												}
												if (StringUtils.isEmpty(val)) {
													val = value + "," + hiddenValue + "," + oid;
												} else {
													val = val + "|" + value + "," + hiddenValue + "," + oid;
												}
											} else {
												if (StringUtils.isEmpty(val)) {
													val = o.getOid();
												} else {
													val = val + "|" + o.getOid();
												}
											}
										}
									}// end of if(obj!=null)
									eleItem = new Element(item.getMProperty().getCode());
									txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								} else {
									// A single reference uses the same format without bars: the
									// triple for component type 1, the oid alone otherwise, and
									// empty text when no object is set.
									Object obj = this.findValue("model.Temp." + item.getMProperty().getCode());
									val = "";
									if (obj != null) {
										if (item.getMUIComponentTypeCon() == 1) {
											String oid = (String) this.findValue("model.Temp." +
													item.getMProperty().getCode() + ".oid");
											String value = (String) this.findValue("model.Temp." +
													item.getMProperty().getCode() + "." +
													item.getMProperty().getMRelation().getMProperty().getCode());
											String hiddenValue = "";
											boolean hasCode = false;
											List propertyList = item.getMProperty().getMRelation().getMClass()
													.getMPropertyList();
											for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
												MProperty ppt = (MProperty) propertyList.get(j);
												if (ppt.getCode().equals("code")) {
													hasCode = true;
													break;
												}
											}
											if (hasCode) {
												hiddenValue = (String) this.findValue(("model.Temp." +
														item.getMProperty().getCode() + ".code"));
											} else {
												hiddenValue = value;
											}
											val = value + "," + hiddenValue + "," + oid;
										} else {
											val = (String) this.findValue("model.Temp." +
													item.getMProperty().getCode() + ".oid");
										}
									}// end of if(obj!=null)
									eleItem = new Element(item.getMProperty().getCode());
									txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
							} else {
								// Typed columns are formatted by primitive type. A missing boolean
								// prints false, dates and timestamps use the property's format
								// pattern, numbers use a DecimalFormat, and anything else uses its
								// toString, with empty text for null.
								switch (item.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
									case 3:// 布尔
									{
										Boolean value = (Boolean) this.findValue("model.Temp." +
												item.getMProperty().getCode());
										eleItem = new Element(item.getMProperty().getCode());
										txtName = new Text(value == null ? "false" : value.toString());
										eleItem.addContent(txtName);
										record.addContent(eleItem);
									}
										break;
									case 4:// 日期
									{
										java.sql.Date value = (java.sql.Date) this.findValue("model.Temp." +
												item.getMProperty().getCode());
										eleItem = new Element(item.getMProperty().getCode());
										txtName = new Text(value == null ? "" : new SimpleDateFormat(item
												.getMProperty().getFormat()).format(value));

										eleItem.addContent(txtName);
										record.addContent(eleItem);
									}
										break;
									case 5:// 时间戳
									{
										Timestamp value = (Timestamp) this.findValue("model.Temp." +
												item.getMProperty().getCode());
										eleItem = new Element(item.getMProperty().getCode());
										txtName =
												new Text(value == null ? "" : new SimpleDateFormat(item.getMProperty()
														.getFormat(),
														Locale.CHINA).format(value));
										eleItem.addContent(txtName);
										record.addContent(eleItem);
									}
										break;
									case 7:// 数值型
									{
										BigDecimal value = (BigDecimal) this.findValue("model.Temp." +
												item.getMProperty().getCode());
										eleItem = new Element(item.getMProperty().getCode());
										// Commas are removed from the pattern so no grouping is
										// printed: "#,##0.00" becomes "###0.00", and 1234.5 prints
										// as 1234.50 instead of 1,234.50.
										txtName = new Text(value == null ? "" : new DecimalFormat(item
												.getMProperty().getFormat().replaceAll(",", "")).format(value));
										eleItem.addContent(txtName);
										record.addContent(eleItem);
									}
										break;
									default:// 其他
									{
										eleItem = new Element(item.getMProperty().getCode());
										final Object value = this.findValue("model.Temp." +
												item.getMProperty().getCode());
										txtName = new Text(value == null ? "" : value.toString());
										eleItem.addContent(txtName);
										record.addContent(eleItem);
									}
								}
							}
						}
						((Map) this.getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			// Any failure while building is printed and rethrown as a BfpException built from the
			// exception's message and its cause.
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	/**
	 * Rebuilds the value object's lines for tblProperty from the XML posted in request parameter
	 * InnerDataSrc_<tblProperty>, the format getTableDataXML writes. Lines are first pruned. Each
	 * posted Record is then matched to a remaining line by oid or becomes a new line, receives its
	 * column values, and is passed to addLine on the header.
	 */
	@Override
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {

		IBfpValueObject valueObject = this.getValueObject();
		// Without a header value object nothing is pruned or parsed.
		if (valueObject == null) {
			return;
		}

		Collection detailList = ((IHdVO) valueObject).getLine(tblProperty);
		// oldDetailList keeps every original line, including those pruned below, so relation
		// values can still be looked up in them later.
		Collection oldDetailList = new ArrayList();
		if (detailList != null) {
			// 移除oid不是18位的明细
			for (Iterator it = detailList.iterator(); it.hasNext();) {

				IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
				oldDetailList.add(detailValueObject);
				// Lines with a null oid, or one not exactly 18 characters, leave the live
				// collection and get operation status 3, which getTableDataXML skips; they remain
				// in oldDetailList.
				if (detailValueObject.getOid() == null || detailValueObject.getOid().length() != 18) {
					it.remove();
					detailValueObject.setOprStatus((short) 3);
				}
			}
		}

		// With no posted XML the method ends after the pruning, so the value object keeps only
		// lines with 18-character oids.
		String innerDataSrcXML = this.getParameter("InnerDataSrc_" + tblProperty);
		if (innerDataSrcXML == null) {
			return;
		}

		// External general and parameter entities and external DTD loading are switched off before
		// the posted text is parsed.
		SAXBuilder builder = new SAXBuilder();
		// 禁止解析外部实体
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		try {

			// The posted string is encoded as UTF-8 bytes before parsing; a malformed document
			// ends in the catch block below as a BfpException.
			Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("UTF-8")));
			Element root = doc.getRootElement();
			List recordlist = root.getChildren();
			MClass detailMClass = this.getDetailMClass(tblProperty);
			// detail vo list in innerDataSrcXML
			List retainDetailList = new ArrayList();
			for (int i = 0; recordlist != null && i < recordlist.size(); i++) {

				Element record = (Element) recordlist.get(i);
				IDetailValueObject detailValueObject = null;

				// update exist detail vo
				if (detailList != null) {
					// Only lines with a non-empty oid are matched, by equality with the record's
					// oid attribute. Pruned lines are no longer in this collection, so a record
					// carrying such an oid is treated as new.
					for (Iterator it = detailList.iterator(); it.hasNext();) {
						IDetailValueObject object = (IDetailValueObject) it.next();

						if (object.getOid() != null && !(object.getOid().equals(""))) {
							if (object.getOid().equals(record.getAttributeValue("oid"))) {
								detailValueObject = object;
								break;
							}
						}
					}
				}

				if (detailValueObject == null) {// new record
					detailValueObject = this.createNewDetailValueObject(detailMClass);
				}
				retainDetailList.add(detailValueObject);

				// The index is the record's 1-based position in the posted XML, so the posted
				// order becomes the index used by the code-then-index sort.
				detailValueObject.setIndex(i + 1);
				this.addInitData("Temp", detailValueObject);
				// The oid attribute is copied onto matched and new lines alike.
				detailValueObject.setOid(record.getAttributeValue("oid"));

				List collumns = record.getChildren();

				// set value
				for (int k = 0; collumns != null && k < collumns.size(); k++) {
					Element collumn = (Element) collumns.get(k);

					// Each column element is matched to the detail class property with the same
					// code. Only the first match is applied, because of the break at the end of
					// the loop body, and elements without a matching property are ignored.
					for (int j = 0; detailMClass.getMPropertyList() != null &&
							j < detailMClass.getMPropertyList().size(); j++) {
						MProperty property = detailMClass.getMPropertyList().get(j);

						if (!property.getCode().equals(collumn.getName())) {
							continue;
						}

						if (property.getMDataType() == null) {
							// Empty column text sets the relation to null.
							if (collumn.getText() == null || collumn.getText().equals("")) {
								this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), null, false);
							} else {
								if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
									// Collection text is split on vertical bars. A token
									// containing a comma is a display,hidden,oid triple and is
									// resolved by its third part; a token without a comma is an
									// oid by itself.
									String[] values = collumn.getText().split("\\|");
									Collection newList = new HashSet();
									for (int n = 0; n < values.length; n++) {
										// A triple is looked up first in the PromptDataSource map,
										// under the column name and then the oid. Failing that, it
										// is looked up among the related objects of the original
										// lines.
										if (values[n].indexOf(",") > -1) {// 属性是对象
											String[] promptValues = values[n].split(",");
											Map promptDataSource =
													(Map) getBfpActivityContext().get("PromptDataSource");
											Object promptObj =
													promptDataSource == null ? null : ((Map) promptDataSource
															.get(collumn.getName())) == null ? null : (((Map) promptDataSource
															.get(collumn.getName())).get(promptValues[2]));
											if (promptObj == null && oldDetailList != null &&
													oldDetailList.size() > 0) {
												for (Iterator it = oldDetailList.iterator(); it.hasNext();) {
													IDetailValueObject detailObj =
															(IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property
															.getCode());
													if (obj instanceof Collection) {
														for (Iterator it2 = ((Collection) obj).iterator(); it2
																.hasNext();) {
															IBfpValueObject o = (IBfpValueObject) it2.next();
															if (promptValues[2].equals(o.getOid())) {
																promptObj = o;
																break;
															}
														}// end of hashset iterator
													}
												}
											}
											// An unresolved token still adds null to the new set.
											newList.add(promptObj);
										} else {// 属性是oid
											// A bare oid is looked up in three places in turn.
											// First the initialData list keyed by the MProperty
											// with this property's oid, comparing trimmed oids.
											// Then the original lines. Last PromptDataSource,
											// under the column name and the raw token.
											String oidtext = values[n];
											Map initailData = (Map) getBfpActivityContext().get("initialData");
											Object oprObj = null;
											for (Iterator it = initailData.entrySet().iterator(); it.hasNext();) {
												Map.Entry e = (Map.Entry) it.next();
												if (e.getKey() instanceof MProperty) {
													if (((MProperty) e.getKey()).getOid().equals(property.getOid())) {
														List list = (List) e.getValue();
														for (int s = 0; list != null && s < list.size(); s++) {
															String oid = BeanUtils.getProperty(list.get(s), "oid");
															if (oid.trim().equals(oidtext.trim())) {
																oprObj = list.get(s);
																break;
															}
														}
														break;
													}
												}
											}
											if (oprObj == null && oldDetailList != null &&
													oldDetailList.size() > 0) {
												for (Iterator it = oldDetailList.iterator(); it.hasNext();) {
													IDetailValueObject detailObj =
															(IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property
															.getCode());
													if (obj instanceof Collection) {
														for (Iterator it2 = ((Collection) obj).iterator(); it2
																.hasNext();) {
															IBfpValueObject o = (IBfpValueObject) it2.next();
															if (oidtext.equals(o.getOid())) {
																oprObj = o;
																break;
															}
														}// end of hashset iterator
													}
												}
											}
											if (oprObj == null) {
												Map promptDataSource =
														(Map) getBfpActivityContext().get("PromptDataSource");
												oprObj = promptDataSource == null ? null : ((Map) promptDataSource
														.get(collumn.getName())) == null ? null : (((Map) promptDataSource
														.get(collumn.getName())).get(values[n]));
											}
											newList.add(oprObj);
										}
									}
									// An existing collection is cleared and refilled in place,
									// keeping the same instance on the line; only when none exists
									// is a new HashSet set.
									Collection c = (Collection) this.getOgnlValueStack().findValue(
											"model.Temp." + property.getCode());
									if (c == null) {
										c = new HashSet();
										this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), c, false);
									} else {
										c.clear();
									}
									c.addAll(newList);
								} else {
									// For a single reference, nothing changes when the posted oid
									// equals the oid of the object already set. Otherwise the same
									// lookup order as for collections picks the new object, and
									// null is set when none is found.
									if (collumn.getText().indexOf(",") > -1) {
										String[] promptValues = collumn.getText().split(",");

										String oldOid = (String) this.getOgnlValueStack().findValue(
												"model.Temp." + property.getCode() + ".oid");
										// The triple must have at least three comma-separated
										// parts; fewer throws, and the catch below turns that into
										// a BfpException.
										if (!promptValues[2].equals(oldOid)) {
											Map promptDataSource =
													(Map) getBfpActivityContext().get("PromptDataSource");
											Object promptObj =
													promptDataSource == null ? null : ((Map) promptDataSource
															.get(collumn.getName())) == null ? null : (((Map) promptDataSource
															.get(collumn.getName())).get(promptValues[2]));
											if (promptObj == null && oldDetailList != null) {
												for (Iterator it = oldDetailList.iterator(); it.hasNext();) {
													IDetailValueObject detailObj =
															(IDetailValueObject) it.next();
													Object obj = PropertyUtils
															.getProperty(detailObj, property.getCode());
													if (obj instanceof IBfpValueObject) {
														if (promptValues[2].equals(((IBfpValueObject) obj)
																.getOid())) {
															promptObj = obj;
															break;
														}
													}
												}
											}
											this.getOgnlValueStack().setValue(
													"model.Temp." + property.getCode(),
													promptObj, false);
										}
									} else {
										String oldOid = (String) this.getOgnlValueStack().findValue(
												"model.Temp." + property.getCode() + ".oid");
										if (!collumn.getText().equals(oldOid)) {
											Map initailData = (Map) getBfpActivityContext().get("initialData");
											Object oprObj = null;
											for (Iterator it = initailData.entrySet().iterator(); it.hasNext();) {
												Map.Entry e = (Map.Entry) it.next();
												if (e.getKey() instanceof MProperty) {
													if (((MProperty) e.getKey()).getOid().equals(property.getOid())) {
														List list = (List) e.getValue();
														for (int s = 0; list != null && s < list.size(); s++) {
															String oid = BeanUtils.getProperty(list.get(s), "oid");
															if (oid.trim().equals(
																	collumn.getText().trim())) {
																oprObj = list.get(s);
																break;
															}
														}
														break;
													}
												}
											}
											if (oprObj == null && oldDetailList != null) {
												for (Iterator it = oldDetailList.iterator(); it.hasNext();) {
													IDetailValueObject detailObj =
															(IDetailValueObject) it.next();
													Object obj = PropertyUtils
															.getProperty(detailObj, property.getCode());
													if (obj instanceof IBfpValueObject) {
														if (collumn.getText()
																.equals(((IBfpValueObject) obj).getOid())) {
															oprObj = obj;
															break;
														}
													}
												}
											}
											if (oprObj == null) {
												Map promptDataSource =
														(Map) getBfpActivityContext().get("PromptDataSource");
												oprObj = promptDataSource == null ? null : ((Map) promptDataSource
														.get(collumn.getName())) == null ? null : (((Map) promptDataSource
														.get(collumn.getName())).get(collumn.getText()));
											}
											this.getOgnlValueStack().setValue(
													"model.Temp." + property.getCode(),
													oprObj, false);
										}
									}
								}

							}// end for collumn text null

						} else {// if datatype!=null
							switch (property.getMDataType().getMPrimitiveTypeCon()) {
								case 4:// 日期
								{
									java.sql.Date date = null;
									// Date text must be in yyyy-mm-dd form for
									// java.sql.Date.valueOf. Empty text sets null, and other text
									// throws and ends as a BfpException.
									if (collumn.getText() != null && !collumn.getText().equals("")) {
										date = java.sql.Date.valueOf(collumn.getText());
									}
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), date, false);
								}
									break;
								case 5:// 时间戳
								{
									Timestamp timestamp = null;
									if (collumn.getText() != null && !collumn.getText().equals("")) {
										// Text in yyyy-mm-dd hh:mm:ss form gets ".0" appended so
										// Timestamp.valueOf accepts it as a timestamp with zero
										// fractional seconds.
										timestamp = Timestamp.valueOf(collumn.getText() + ".0");
									}
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(),
											timestamp, false);
								}
									break;
								// Booleans, numbers and plain strings are all set from the raw
								// column text.
								default:// 其他
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(),
											collumn.getText(), false);
							}
						}// end of if datatype!=null
						break;
					}// end of for of class property

				}// end of for of xml collumn
				// The parent link points at the header before Temp is removed from the model.
				this.getOgnlValueStack().setValue("model.Temp.parent", valueObject);
				((Map) this.getModel()).remove("Temp");

				IHdVO hdVO = (IHdVO) valueObject;
				// Matched and new lines alike are handed to addLine on the header in posted order.
				hdVO.addLine(tblProperty, detailValueObject);

			}// end of records loop

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex.getCause());
		}

	}

	/**
	 * 功能：获取数据库连接。
	 * 
	 * @return 数据库连接
	 */
	protected Connection getConnection() throws BfpException {
		// Refuses a missing or empty login number with an IllegalArgumentException before asking
		// the service context for the connection bound to that login.
		if ((getLoginNo() == null) || (getLoginNo().length() == 0))
			throw new IllegalArgumentException("the login number must not be null!");

		return ServiceContext._singleton().getConnection(getLoginNo());
	}

	/**
	 * Writes the submitted plan's lines to an .xls file under the web root and returns its name to
	 * the page as exportFilePath.
	 */
	@Override
	public void exportTemplateFile() throws BfpException {
		setUiEvent(true);
		try {
			parseModeal();
			// The transfer directory comes from the bfp.transferFileHome entry of the bfpweb
			// properties and is joined directly to the web root's real path.
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			File excelFile =
					new File(realPath + templateFilePath + File.separator + this.getMClass().getCode() +
							"_" + getLoginNo() + "_data.xls");

			// The export file lives under the web root at the configured transfer path and is named
			// after the class code and the login number; each export overwrites that user's last one.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			MonthPlanEditVO mpev = (MonthPlanEditVO) this.getValueObject();
			// The title starts with the responsible department's name and a space when a
			// department is set, followed by the fixed title text.
			String title = mpev.getResponseDepart() == null ? "" : mpev.getResponseDepart().getName() + " ";
			title = title + "月度计划任务信息";
			// The rows handed to the exporter are, in order: the title string, the array of column
			// titles, and one list per line whose values follow those titles position by position.
			exportData.add(title);

			Collection<MonthPlanEditLineVO> col = mpev.getLine("monthPlanEditLine");
			// These nineteen titles must stay in step with the nineteen values added for each line
			// below.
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
			// Lines come from getPCountLines, which drops null entries; with no lines, the file
			// holds only the two heading rows.
			List pcllist = this.getPCountLines(col);
			if (pcllist.size() == 0 || pcllist.isEmpty()) {} else {
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					MonthPlanEditLineVO pclvo = (MonthPlanEditLineVO) pcllist.get(i);
					// Lines with operation status 3 are left out of the export.
					if (pclvo.getOprStatus() == 3) {} else {
						detailList.add(pclvo.isIsHost() ? "是" : "否");// 主办
						detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));// 计划类型
						detailList.add(pclvo.isGroupImport() ? "是" : "否");// 集团
						detailList.add(pclvo.isDepartImport() ? "是" : "否");// 部门
						detailList.add(pclvo.isAssess() ? "是" : "否");// 考核
						detailList.add(pclvo.getProject() == null ? "" : pclvo.getProject().getName());// 项目
						detailList.add(pclvo.getCode() == null ? "" : pclvo.getCode());// 任务编码
						detailList.add(pclvo.getTaskContent() == null ? "" : pclvo.getTaskContent());// 工作项内容
						detailList.add(pclvo.getStandard() == null ? "" : pclvo.getStandard());// 工作成果标准
						// Responsible staff names are joined by commas with no spaces, in the
						// set's iteration order; an empty or missing set gives an empty cell.
						String responsePeoples = "";
						Set responsePeopleSet = pclvo.getResponsePeople();
						if (responsePeopleSet != null && responsePeopleSet.size() > 0) {
							for (Iterator itTemp = responsePeopleSet.iterator(); itTemp.hasNext();) {
								StaffVO staff = (StaffVO) itTemp.next();
								responsePeoples += staff.getName();
								if (itTemp.hasNext()) {
									responsePeoples += ",";
								}
							}
						}
						detailList.add(responsePeoples);// 责任人
						// Weight, dates, percentages and grades are added as objects rather than
						// text, so how they are rendered is up to the exporter.
						detailList.add(pclvo.getWeight());// 权重
						detailList.add(pclvo.getPlanBeginDate());// 计划开始日期
						detailList.add(pclvo.getPlanEndDate());// 计划完成日期
						detailList.add(pclvo.getRealBeginDate());// 实际开始日期
						detailList.add(pclvo.getRealEndDate());// 实际完成日期
						detailList.add(pclvo.getFinallyPercent());// 完成率自评%
						detailList.add(pclvo.getFinallyRemark());// 完成情况说明
						detailList.add(pclvo.getGrade());// 评价分数
						detailList.add(pclvo.getEvaluateGrade());// 考核分数
						exportData.add(detailList);
					}
				}
			}
			TransferDataUtils._singleton().exportToExcel("月度计划任务信息", exportData, excelFile);
			// Only the file name, not its path, is returned as exportFilePath.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			// Only IOException is caught and wrapped in a BfpException here; other failures pass
			// through unchanged.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * Copies the non-null lines of col into a new list in iteration order; a null col gives an
	 * empty list, never null.
	 */
	public List<MonthPlanEditLineVO> getPCountLines(Collection<MonthPlanEditLineVO> col) {
		List<MonthPlanEditLineVO> list = new ArrayList<MonthPlanEditLineVO>();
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
