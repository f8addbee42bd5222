/*
 * Drives a voucher screen for a plan whose detail lines point at supply records. It maps actions
 * to result names, keeps a "V<number>" version on the voucher, fills a detail line from a chosen
 * supply prompt, and renders the detail grid as two XML strings. getTableTitleXML turns the
 * table's sub-property metadata, sorted by table sequence, into column definitions with a
 * three-row header and editor hints. getTableDataXML turns each non-deleted detail line into a
 * Record whose children are named after the same property codes. The activity-context flag
 * "detailView" links the showInformation and initialDetail actions.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceInPlanDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceInPlanVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * execAction and create only delegate to the parent; the other overrides add steps around the
 * parent's behaviour or replace it for specific codes.
 */
public class StuffDeviceInPlanMain extends PVoucherWithAttachmentMain implements IStuffDeviceInPlanMain {

	@Override
	public String getEditDetailProperty() {
		return "stuffDeviceInPlanDetail,stuffDeviceInPlanLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			// Leaves a flag in the activity context so the next initialDetail call knows the
			// detail is being shown read-only.
			this.getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		} else if (action.getCode().equals("initialDetail")) {
			// The result name is built by appending; for example, after showInformation, an
			// initialDetail call with property=attachments gives
			// "mntDetailInitialattachmentsView", and one without the flag or the property gives
			// plain "mntDetailInitial".
			String result = "mntDetailInitial";
			if ("attachments".equals(this.getParameter("property"))) {
				result = result + this.getParameter("property");
			}
			if ("true".equals(this.getBfpActivityContext().get("detailView"))) {
				result = result + "View";
			}
			// Clearing the flag here makes it last for one initialDetail only; without this, a
			// later edit-mode detail would still get a "View" result.
			this.getBfpActivityContext().remove("detailView");
			return result;
		}

		return super.getExecActionResult(action);

	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public void changeProject() throws BfpException {
		// Reads the project currently chosen on the voucher being edited.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this
				.getValueObject(), "project");
		// The fresh value object comes from createNewValueObject below, so it also starts at
		// version "V1.0".
		IBfpValueObject bfpObject = this.createNewValueObject();
		// Both branches write the project property, so the new object carries the old project, or
		// an explicit null when none was chosen.
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		} else {
			BfpBeanUtils.setValue(bfpObject, "project", null,
					new Class[] { IProjectVO.class });
		}
		// The new object is handed to the page as init data under "oprValueObject" and also
		// enrolled as the operated value object.
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		StuffDeviceInPlanVO svo = (StuffDeviceInPlanVO) super
				.createNewValueObject();
		if (svo != null) {// 初始化材料用量计划号
			svo.setVersion("V1.0");
		}
		return svo;
	}

	/**
	 * After the parent's modify, bumps the version number by one, except when the voucher status
	 * is 1.
	 */
	public void modify() throws BfpException {
		super.modify();
		StuffDeviceInPlanVO svo = (StuffDeviceInPlanVO) getValueObject();
		if (svo != null && svo.getStatus() != 1) {
			// 更改材料用量计划修订号
			String oidvs = null;
			String version = svo.getVersion();
			if (version != null) {// 需要判定是否为空
				// Drops the first character, which the "V" prefix occupies; a null version leaves
				// the version untouched.
				oidvs = version.substring(1);
			}
			if (oidvs != null) {
				// The rest is parsed as a double, so a version without a numeric tail after its
				// first character throws NumberFormatException. For example, "V1.0" gives 1.0 +
				// 1.0 = 2.0, and Double.toString gives "V2.0"; "V2.5" becomes "V3.5".
				Double newvs = Double.parseDouble(oidvs) + 1.0;
				svo.setVersion("V" + newvs.toString());
			}
		}

	}

	@Override
	public void create() throws BfpException {

		super.create();

	}

	/**
	 * 解析提示对象数据.
	 *
	 * @throws BfpException
	 */
	@Override
	public void parsePromptData() throws BfpException {
		String oid = this.getParameter("oid");
		String property = this.getParameter("comProperty");
		if ("name".equals(property)) {

			this.setUiEvent(true);
			// The chosen supply is looked up by oid in the per-user prompt context, whose key is
			// the login number followed by "prompt", in its "queryList".
			SupplyVO product = (SupplyVO) getBfpMainContext().getContext(
					this.getLoginNo() + "prompt").get("queryList", oid);
			// When no supply matches the oid, nothing is enrolled and no returnValue is set.
			if (product != null) {
				this.enrollPromptData(property, product);
				this.enrollPromptData("measureUnit", product.getMeasureUnits());
				// The category is filled only when the supply has a supply type; otherwise it is
				// left as it was.
				if (product.getSupplyType() != null) {
					this.enrollPromptData("category", product.getSupplyType()
							.getName());
				}
				String entityName = "Supply";
				// Also returns the whole supply as one jqGrid row built from the "Supply" edit
				// model, so the client can fill further cells from it.
				JSONObject params = this.getJqGridUtils().getJqGridEditModel(
						entityName, "");
				JSONObject rowdata = this.getJqGridUtils().getJqGridRowData(
						params, product);
				this.addInitData("returnValue", rowdata);
			}
		} else {
			super.parsePromptData();
		}

	}

	/**
	 * Builds the column-definition XML for the detail table: root "Collumns", then one "Collumn"
	 * per sub-property with name, hidden, headers, width, align, component, default, readOnly and
	 * hasSum children. When the table has no UI item, an empty root is returned.
	 */
	protected String getTableTitleXML(String property) throws BfpException {
		Element root = new Element("Collumns");
		Document doc = new Document(root);

		MUIItem tableItem = this.getTableMUIItem(property);
		if (tableItem != null) {
			// The cast assumes the table item is an MSubClassItem.
			root.setAttribute("hasSum", String.valueOf(((MSubClassItem) tableItem).isHasSum()));
			List subPropertyItemList = ((MSubClassItem) tableItem)
					.getMSubPropertyItemList();
			// Sorts the metadata list in place by tableSeqNo ascending; column positions below
			// depend on this order. Ties return 0, and Collections.sort is stable, so tied items
			// keep their metadata order.
			Collections.sort(subPropertyItemList, new Comparator() {

				public int compare(Object o1, Object o2) {
					if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo())
						return 1;
					return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
				}


			});
			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				Element collumn = new Element("Collumn");
				// name
				Element name = new Element("name");
				// The column name is the property code, which getTableDataXML also uses as the
				// element name of each cell.
				Text txtName = new Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);
				// 自定义合并行
				Element hidden = new Element("hidden");
				collumn.addContent(hidden);
				// Each handled column gets three header cells, top row first. "#rowspan" and
				// "#colspan" are the merge markers for the custom merged header.
				Element headers = new Element("headers");
				// Columns 0 to 5 show their label in the top row, with "#rowspan" in the two rows
				// below.
				if (i < 6) {
					Element header = new Element("header");
					// The metadata label wins; without one, the property name is shown.
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("#rowspan");
					header2.addContent("#rowspan");
					headers.addContent(header);
					headers.addContent(header1);
					headers.addContent(header2);
				}
				// Column 6 opens the group: top row "进场时间", middle row "示范区", and the column label
				// at the bottom.
				if (i == 6) {
					Element header = new Element("header");
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("进场时间");
					header2.addContent("示范区");
					headers.addContent(header1);
					headers.addContent(header2);
					headers.addContent(header);
				}
				// Column 7 carries "#colspan" in both upper rows, under the two headers of column
				// 6.
				if (i == 7) {
					Element header = new Element("header");
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("#colspan");
					header2.addContent("#colspan");
					headers.addContent(header1);
					headers.addContent(header2);
					headers.addContent(header);
				}
				// Column 8 keeps "#colspan" at the top but opens the middle-row group "施工区", which
				// column 9 continues.
				if (i == 8) {
					Element header = new Element("header");
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("#colspan");
					header2.addContent("施工区");
					headers.addContent(header1);
					headers.addContent(header2);
					headers.addContent(header);
				}
				if (i == 9) {
					Element header = new Element("header");
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("#colspan");
					header2.addContent("#colspan");
					headers.addContent(header1);
					headers.addContent(header2);
					headers.addContent(header);
				}
				// Column 10 opens the top-row group "合同及订样", puts its label in the middle row and
				// "#rowspan" at the bottom; columns 11 to 13 continue it with "#colspan".
				if (i == 10) {
					Element header = new Element("header");
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("合同及订样");
					header2.addContent("#rowspan");
					headers.addContent(header1);
					headers.addContent(header);
					headers.addContent(header2);
				}
				if (i == 11) {
					Element header = new Element("header");
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("#colspan");
					header2.addContent("#rowspan");
					headers.addContent(header1);
					headers.addContent(header);
					headers.addContent(header2);
				}
				if (i == 12) {
					Element header = new Element("header");
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("#colspan");
					header2.addContent("#rowspan");
					headers.addContent(header1);
					headers.addContent(header);
					headers.addContent(header2);
				}
				if (i == 13) {
					Element header = new Element("header");
					Text txtHeader = new Text(item.getLable() == null ? item
							.getMProperty().getName() : item.getLable());
					header.addContent(txtHeader);
					Element header1 = new Element("header");
					Element header2 = new Element("header");
					header1.addContent("#colspan");
					header2.addContent("#rowspan");
					headers.addContent(header1);
					headers.addContent(header);
					headers.addContent(header2);
				}

				// Columns past index 13 get an empty headers element.
				collumn.addContent(headers);
				// width
				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);
				// align
				Element align = new Element("align");
				// Primitive type 7, which getTableDataXML reads as BigDecimal, and type 1 are
				// right-aligned; all other columns get an empty align element.
				if (item.getMProperty().getMDataType() != null
						&& (item.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 1 || item
								.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 7)) {
					Text txtAlign = new Text("right");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);
				// component
				Element component = new Element("component");
				// The editor type comes from the UI component type code; unknown codes fall to a
				// plain "text" editor.
				switch (item.getMUIComponentTypeCon()) {
				case 1:
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);
					// A prompt picker targets the related class; the chained calls expect the
					// property to have a relation.
					component.setAttribute("mClassCode", item.getMProperty()
							.getMRelation().getMClass().getCode());
					// Per-column picker parameters are keyed "<table property>.<column code>".
					Map opps = this.getBfpTableOrgPromptpicker();
					if (opps != null
							&& opps.containsKey(property + "."
									+ item.getMProperty().getCode())) {
						String s = (String) opps.get(property + "."
								+ item.getMProperty().getCode());
						if (!StringUtils.isEmpty(s)) {
							// "&" is percent-encoded so the parameter string stays one value when
							// it is passed on in a URL query.
							s = s.replaceAll("&", "%26");
							component.setAttribute("param", s);
						}
					}

					component.setAttribute("tree", item.getMProperty()
							.getMRelation().getMClass().isTree() ? "1" : "0");
					if (item.getMQueryScheme() != null) {
						component.setAttribute("queryScheme", item
								.getMQueryScheme().getCode());
					}
					component.setAttribute("value", item.getMProperty()
							.getMRelation().getMProperty().getCode());
					List propertyList = item.getMProperty().getMRelation()
							.getMClass().getMPropertyList();
					// If the related class's property list is not loaded, the full class is
					// fetched through the "getClassAllByCode" service with the login number and
					// class code. It is then stored on the relation, so later columns and data
					// rendering see the loaded list.
					if (propertyList == null) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(this.getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(item.getMProperty().getMRelation()
								.getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);

						MClass mClass = (MClass) this.getServiceInvoker()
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
					// Pickers of classes with a "code" property show the code as the hidden value;
					// others reuse the relation's display property.
					if (hasCode) { // 判斷引用類是否有code屬性
						component.setAttribute("hiddenValue", "code");
					} else {
						component.setAttribute("hiddenValue", item
								.getMProperty().getMRelation().getMProperty()
								.getCode());
					}
					break;
				case 2:

					txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					// Enumeration-typed columns list their literals; relation columns take their
					// choices from initial data instead.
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
								// Options take the form "name,id;name,id"; for literals A (id 1)
								// and B (id 2), the loop gives "A,1;B,2;", and the trailing ";" is
								// cut below.
								options.append(literal.getName().trim())
										.append(",").append(literal.getId())
										.append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component
									.setAttribute("options", options.toString());
						}
					} else {
						// Initial data is keyed by MProperty; the entry is matched by oid rather
						// than object identity, and the first match wins.
						Map initialData = (Map) this.getBfpActivityContext()
								.get("initialData");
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
								try {
									// A value object whose display property cannot be read still
									// appears, with empty text before its oid.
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
							component
									.setAttribute("options", options.toString());
						}
					}
					break;
				case 3:
					// Date components use data type 0 for "time" and 1 for "date"; any other data
					// type leaves the component element empty.
					if (item.getDataType() == 0) {
						txtComponent = new Text("time");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 1) {
						txtComponent = new Text("date");
						component.addContent(txtComponent);
					}
					break;
				case 7:
					// Numeric text fields distinguish data type 1 as "int" and 2 as "float", which
					// also carries the property's scale.
					if (item.getDataType() == 1) {
						txtComponent = new Text("int");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 2) {
						txtComponent = new Text("float");
						component.addContent(txtComponent);
						component.setAttribute("scale", String.valueOf(item
								.getMProperty().getScale()));
					} else {
						txtComponent = new Text("text");
						component.addContent(txtComponent);
					}
					break;
				case 12:
					txtComponent = new Text("check");
					component.addContent(txtComponent);
					break;
				default:
					txtComponent = new Text("text");
					component.addContent(txtComponent);
				}
				collumn.addContent(component);
				// default value
				Element defaultValue = new Element("default");
				// A table default is looked up by the path "model.bfpTableDefault.<table
				// property>.<column code>"; no value leaves the default element empty.
				Object obj = this.findValue("model.bfpTableDefault."
						+ property + "." + item.getMProperty().getCode());
				if (obj != null) {
					if (obj instanceof IBasicDataVO) {
						// Basic data defaults use the same "display,hidden,oid" triple that
						// getTableDataXML writes for prompt-picker cells.
						Text defaultVal = new Text(((IBasicDataVO) obj)
								.getName()
								+ ","
								+ ((IBasicDataVO) obj).getCode()
								+ ","
								+ ((IBasicDataVO) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else if (obj instanceof IVoucherVO) {
						// Vouchers have no separate code here, so the voucher ID fills both the
						// display and hidden slots.
						Text defaultVal = new Text(((IVoucherVO) obj)
								.getVoucherID()
								+ ","
								+ ((IVoucherVO) obj).getVoucherID()
								+ ","
								+ ((IBfpValueObject) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else {
						Text defaultVal = new Text(obj.toString());
						defaultValue.addContent(defaultVal);
					}
				}
				collumn.addContent(defaultValue);
				// readOnly
				Element readOnly = new Element("readOnly");
				HashMap componentStatus = (HashMap) this
						.findValue("model.componentStatus");
				boolean has = false;
				if (componentStatus != null) {
					for (Iterator it = componentStatus.keySet().iterator(); it
							.hasNext();) {
						String key = (String) it.next();
						// A component-status key matches when it contains the property oid
						// anywhere; the first such key's list element 0 becomes the read-only
						// text.
						if (key.indexOf(item.getMProperty().getOid()) != -1) {
							List l = (List) componentStatus.get(key);
							Text readOnlyTxt = new Text(String.valueOf(l.get(0)));
							readOnly.addContent(readOnlyTxt);
							has = true;
							break;
						}
					}
				}
				// Without a status entry, the metadata read-only flag decides.
				if (!has) {
					Text readOnlyTxt = new Text(String.valueOf(item.isReadOnly()));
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

		// Column definitions are pretty-printed as UTF-8 with tab indents and "\n" line breaks.
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("\t");
		format.setLineSeparator("\n");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	/**
	 * Builds the data XML: root "Records", with one "Record" per detail line of the given table
	 * property, and one child per sub-property holding its display text.
	 */
	protected String getTableDataXML(IBfpValueObject valueObject,
			String property) throws BfpException {
		Element root = new Element("Records");
		Document doc = new Document(root);
		MUIItem tableItem = this.getTableMUIItem(property);
		// Any exception stops the build; it is printed and the records added so far are still
		// returned.
		try {
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					// Sorting a copy leaves the value object's own line collection in its order.
					List detailDataList = new ArrayList(detailList);
					// Detail lines are ordered by supply type code, then by supply code; a line
					// with no supply or no supply type is placed first. Lines of other types are
					// ordered by their index.
					Collections.sort(detailDataList,new Comparator(){
						public int compare(Object o1, Object o2) {
							if(o1 instanceof StuffDeviceInPlanDetailVO && o2 instanceof StuffDeviceInPlanDetailVO){
								StuffDeviceInPlanDetailVO obj0 = (StuffDeviceInPlanDetailVO)o1;
								StuffDeviceInPlanDetailVO obj1 = (StuffDeviceInPlanDetailVO)o2;
								if(obj0.getName()==null||obj1.getName()==null) return obj0.getName()==null ? (obj1.getName()==null ? 0 : -1) : 1;
								if(obj0.getName().getSupplyType()==null||obj1.getName().getSupplyType()==null) return obj0.getName().getSupplyType()==null ? (obj1.getName().getSupplyType()==null ? 0 : -1) : 1;
								if(obj0.getName().getSupplyType().getCode().compareTo(obj1.getName().getSupplyType().getCode())<0)
	                           			return -1;
								else if(obj0.getName().getSupplyType().getCode().compareTo(obj1.getName().getSupplyType().getCode())>0)
									return 1;
								else if(obj0.getName().getCode().compareTo(obj1.getName().getCode())<0)
									return -1;
								else if(obj0.getName().getCode().compareTo(obj1.getName().getCode())>0)
									return 1;
								else
									return 0;
							}else{
							// Mixed or non-plan lines are ordered by their index alone.
							if (((IDetailValueObject) o1).getIndex() > ((IDetailValueObject) o2).getIndex())
								return 1;
							if (((IDetailValueObject) o1).getIndex() < ((IDetailValueObject) o2).getIndex()) 
								return -1;
							return 0;
							}
						}
					});
					for (Iterator it = detailDataList.iterator(); it.hasNext();) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it
								.next();
							// 跳过已删除的明细行
							if (detailValueObject.getOprStatus() == 3) {
								continue;
							}
						Element record = new Element("Record");
						// Empty strings stand in for oids not yet assigned, for example on new
						// lines.
						record
								.setAttribute(
										"oid",
										detailValueObject.getOid() == null ? ""
												: detailValueObject.getOid());
						record
								.setAttribute(
										"poid",
										valueObject.getOid() == null ? ""
												: valueObject.getOid());
						List subPropertyItemList = ((MSubClassItem) tableItem)
								.getMSubPropertyItemList();
						
						// The current line is put into the model as "Temp", so each
						// "model.Temp.<code>" lookup below reads this line's property.
						this.addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null
								&& i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
									.get(i);
							// A null data type marks a relation property rather than a primitive
							// one.
							if (item.getMProperty().getMDataType() == null) {

								// Multiplicity 2 means the property holds a collection of related
								// objects.
								if (item.getMProperty().getMRelation()
										.getMMultiplicityTypeCon() == 2) {
									Collection obj = (Collection) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									String val = "";
									if (obj != null) {
										for (Iterator it1 = obj.iterator(); it1
												.hasNext();) {
											IBfpValueObject o = (IBfpValueObject) it1
													.next();
											// Prompt-picker entries get "display,hidden,oid";
											// other components get only the oid.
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

												if (hasCode) {
													hiddenValue = BfpBeanUtils
															.getValueByProperty(
																	o,
																	"code")
															.toString();
												} else {
													hiddenValue = value;
												}

												// Entries are joined with "|"; for example, two
												// suppliers give "A,C1,o1|B,C2,o2".
												if (StringUtils.isEmpty(val)) {
													val = value + ","
															+ hiddenValue
															+ "," + oid;
												} else {
													val += "|" + value + ","
															+ hiddenValue
															+ "," + oid;
												}

											} else {
												if (StringUtils.isEmpty(val)) {
													val = o.getOid();
												} else {
													val += "|" + o.getOid();
												}
											}
										}
									}
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								} else {
									// A single related object is read through the same "Temp"
									// path, with its oid and display property resolved as nested
									// paths.
									Object obj = this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									String val = "";
									boolean promptbox = false;
									if (obj != null) {
										if (item.getMUIComponentTypeCon() == 1) {
											promptbox = true;
											String oid = (String) this
													.findValue("model.Temp."
															+ item.getMProperty()
																	.getCode()
															+ ".oid");

											String value = (String) this
													.findValue("model.Temp."
															+ item.getMProperty()
																	.getCode()
															+ "."
															+ item
																	.getMProperty()
																	.getMRelation()
																	.getMProperty()
																	.getCode());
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
												if (ppt.getCode().equals("code")) {
													hasCode = true;
													break;
												}
											}

											// The hidden value follows the same rule as the
											// picker's hiddenValue attribute in the column XML:
											// the related "code" if the class has one, else the
											// display value.
											if (hasCode) {
												hiddenValue = (String) this
														.findValue("model.Temp."
																+ item.getMProperty()
																		.getCode()
																+ ".code");
											} else {
												hiddenValue = value;
											}

											val = value + "," + hiddenValue
													+ "," + oid;

										} else {
											// For non-picker components, only the related oid is
											// written; a null related object leaves the cell
											// empty.
											val = (String) this
													.findValue("model.Temp."
															+ item.getMProperty()
																	.getCode()
															+ ".oid");
										}
									}
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									// 设置是否为科目符合
									String mClassCode = item.getMProperty()
											.getMRelation().getMClass()
											.getCode();
									// Picker cells that point to project or company account lines
									// are marked with subject="true".
									if (promptbox
											&& ("ProjectAccountLine"
													.equals(mClassCode) || "CmpAndProAccountLine"
													.equals(mClassCode))) {
										eleItem.setAttribute("subject", "true");
									}

								}
							} else {
								switch (item.getMProperty().getMDataType()
										.getMPrimitiveTypeCon()) {
								// Type 3 holds a Boolean; a missing value is written as "false".
								case 3:
									Boolean value = (Boolean) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(value == null ? "false"
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 4:
									// Type 4 holds a java.sql.Date, formatted with the property's
									// own pattern.
									java.sql.Date value0 = (Date) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									eleItem = new Element(item.getMProperty()
											.getCode());
									txtName = new Text(
											value0 == null ? ""
													: new SimpleDateFormat(
															item
																	.getMProperty()
																	.getFormat())
															.format(value0));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 5:
									// Type 5 holds a Timestamp, formatted with the property's
									// pattern in the China locale.
									java.util.Date value1 = (Timestamp) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									eleItem = new Element(item.getMProperty()
											.getCode());
									txtName = new Text(
											value1 == null ? ""
													: new SimpleDateFormat(item
															.getMProperty()
															.getFormat(),
															Locale.CHINA)
															.format(value1));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 7:
									BigDecimal value2 = (BigDecimal) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									eleItem = new Element(item.getMProperty()
											.getCode());
									// Type 7 holds a BigDecimal. In showInformation the pattern
									// keeps its grouping commas; otherwise they are stripped, so
									// "#,##0.00" renders 1234.5 as "1,234.50" for viewing but
									// "1234.50" for editing.
									if("showInformation".equals(this.getAction().getCode())){
										txtName = new Text(value2 == null ? ""
												: new DecimalFormat(item.getMProperty()
														.getFormat()).format(value2));
									}else{
										txtName = new Text(value2 == null ? ""
												: new DecimalFormat(item.getMProperty()
														.getFormat().replaceAll(",", "")).format(value2));
									}
									
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								default:
									eleItem = new Element(item.getMProperty()
											.getCode());
									// Any other primitive type is written with toString, or empty
									// when null.
									Object value3 = this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									txtName = new Text(value3 == null ? ""
											: value3.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
							}
						}
						((Map) this.getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Records are encoded as GBK with no indent and no line separators, so the document comes
		// out compact.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);

	}

}
