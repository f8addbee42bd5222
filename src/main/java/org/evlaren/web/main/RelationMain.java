/*
 * Drives the page that generates target vouchers from source objects in a workflow, and carries an
 * editable split table between server objects and XML in both directions. getGenerateValueObjects
 * takes the generated vouchers from the per-login "BFP_Console" context, tags them with the user's
 * task mail and stores them in the activity context as "generateVOes". activize, save and
 * saveInMatter read that list, and save and saveInMatter replace it with the service result. For
 * the split table, getTableUIItem finds the table item, getSplitTableTitle writes its column XML,
 * and getSplitTableData writes the records through the recursive constructXMLByMUIItem. The edited
 * XML comes back in a request parameter; getSplitedDatas clones the "srcDatas" source objects and
 * passes them to parseSplitTableData, which writes each cell back through populateData.
 */
package org.evlaren.web.main;

import java.io.ByteArrayInputStream;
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
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BfpOgnlParser;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * The request parameters, the main and activity contexts, the current metadata and the service
 * calls used throughout come from inherited helpers.
 */
public class RelationMain extends MntMain implements IRelationMain {
	/**
	 * Builds the tab strip HTML for a multi-voucher page, where index is the 1-based active tab.
	 * Example with size 3 and index 2: tab 0 gets the inactive left edge. Tab 1 gets the
	 * inactive-to-active joiner and the active fill. Tab 2 gets the active-to-inactive joiner and
	 * the inactive fill. Because index differs from size, the right edge is inactive. The result
	 * ends inside an open cell of mainTable, which the caller must close.
	 */
	@Override
	public String getMultiListTitle(int size, int index) throws BfpException {
		// The hidden generateFlag input leads the output on both paths, including the
		// single-voucher one.
		StringBuffer handlers = new StringBuffer("<input name='generateFlag' type='hidden' value='true'>");
		handlers.append("<table width=98% border='0' cellpadding='0' cellspacing='0'><tr align='left'  height =25px>");
		// With one or no voucher, no tabs are drawn. Only the opening cell is returned, and it is
		// left for the caller to close.
		if (size <= 1) {
			return handlers.append("<td align='center' valign='top'>").toString();
		}
		for (int i = 0; i < size; i++) {
			// index is 1-based while i is 0-based, so i == index - 1 is the active tab and i ==
			// index is the tab right after it. Each pair gets its own joining image.
			if (i == index - 1) {
				if (i == 0) {
					handlers.append("<td width=5 style='background:url(\"images\\page_1_left.gif\");' ></td>");
				} else {
					handlers.append("<td width=22 style='background:url(\"images\\page_2&1.gif\");' ></td>");
				}
				// Each branch opens the onclick attribute and leaves it open, because it is closed
				// once, after the branches.
				handlers.append("<td valign=center align='center' width=80 ").append(
						"style='CURSOR: hand;background:url(\"images\\page_1_fill.gif\");' ").append("onclick=\"activize(").append(i).append(");");
			} else if (i == index) {
				handlers.append("<td width=22 style='background:url(\"images\\page_1&2.gif\");' ></td>");
				handlers.append("<td valign=center align='center' width=80 ").append(
						"style='CURSOR: hand;background:url(\"images\\page_2_fill.gif\");' ").append("onclick=\"activize(").append(i).append(");");
			} else {
				if (i == 0) {
					handlers.append("<td width=5 style='background:url(\"images\\page_2_left.gif\");' ></td>");
				} else {
					handlers.append("<td width=22 style='background:url(\"images\\page_2&2.gif\");' ></td>");
				}
				handlers.append("<td valign=center align='center' width=80 ").append(
						"style='CURSOR: hand;background:url(\"images\\page_2_fill.gif\");' ").append("onclick=\"activize(").append(i).append(");");
			}
			// This closes the onclick quote and the cell's start tag. The cell shows the 1-based
			// tab number, while activize is called with the 0-based i.
			handlers.append("\">").append(i + 1).append("</td>");
		}

		// The right edge image shows the active style only when the last tab is the active one.
		if (index == size) {
			handlers.append("<td align='left' width='19' style='background:url(\"images\\page_1_right.gif\");' ></td>");
		} else {
			handlers.append("<td align='left' width='19' style='background:url(\"images\\page_2_right.gif\");' ></td>");
		}
		handlers.append(" <td align='left' style='background:url(\"images\\page_line_fill.gif\");'>&nbsp;</td>");
		handlers.append("<td align='right' width='3' style='background:url(\"images\\page_lineright_fill.gif\");'>&nbsp;</td></tr></table>");

		// The table height is fixed at 92%, and the returned markup stops inside its first cell.
		handlers.append("<table id='mainTable' border=0 cellspacing=0 cellpadding=0 style='border: 1px solid #BACADA;' width=98% height='").append(
				"92%").append("'><tr><td align='center' valign='top'>");
		return handlers.toString();
	}

	/**
	 * Returns the generated vouchers for this login and publishes them in the activity context.
	 * Each non-null voucher gets the task mail named by the oid parameter in its addInfo under
	 * "bizMail", so the list later handed to the save service carries it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getGenerateValueObjects() throws BfpException {
		List valueObjects = null;
		// The console context is keyed by the login number followed by "BFP_Console", so the
		// lookup is made per login number.
		Object generateVOes = this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console").get("generateVouchers");
		// A single voucher that is not a List is wrapped in a new one-item list. A missing voucher
		// becomes a list holding null, which the loop below skips.
		if (generateVOes instanceof List) {
			valueObjects = (List) generateVOes;
		} else {
			valueObjects = new ArrayList<IBfpValueObject>();
			valueObjects.add(generateVOes);
		}
		if (valueObjects != null) {
			WfBizMailVO mailVO = null;
			String mailOid = this.getParameter("oid");
			if (mailOid != null) {
				// The mail is the "UserTaskList" entry under that oid. If the lookup gives null,
				// no voucher is tagged.
				mailVO = (WfBizMailVO) this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console").get("UserTaskList", mailOid);
			}

			for (Iterator it = valueObjects.iterator(); it.hasNext();) {
				IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
				if (mailVO != null && bfpValueObject != null) {
					bfpValueObject.getAddInfo().put("bizMail", mailVO);
				}
			}
			// activize, save and saveInMatter later read "generateVOes". In the single-voucher
			// case the stored list is the new wrapper, not the context value.
			this.getBfpActivityContext().put("generateVOes", valueObjects);
			return valueObjects;
		}

		return valueObjects;
	}

	/**
	 * Adds workflow flags to one voucher: the task mail when the mail parameter is exactly "true",
	 * and an isWorkFlow Boolean. Example: isWorkFlow=" CANCALLBACK " trims to a match and sets
	 * true, while any other value, or none, sets false.
	 */
	@Override
	public IBfpValueObject getCurrVOWithWF(IBfpValueObject valueObject) throws BfpException {
		if (valueObject != null && this.getParameter("mail") != null && this.getParameter("mail").equals("true")) {
			WfBizMailVO mailVO = (WfBizMailVO) this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console").get("UserTaskList",
					this.getParameter("oid"));
			valueObject.setAddInfo("bizMail", mailVO);
		}
		// isWorkFlow is set on every call. This line is reached even when valueObject is null, in
		// which case it throws.
		if (this.getParameter("isWorkFlow") != null && this.getParameter("isWorkFlow").trim().equals("CANCALLBACK")) {
			valueObject.setAddInfo("isWorkFlow", new Boolean(true));
		} else {
			valueObject.setAddInfo("isWorkFlow", new Boolean(false));
		}
		return valueObject;
	}

	/**
	 * Switches the page to the voucher at the 0-based index parameter, rebuilds the tab strip and
	 * publishes that voucher as oprValueObject. With no index parameter nothing changes. It relies
	 * on getGenerateValueObjects or a save having stored "generateVOes" first.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void activize() throws BfpException {
		String index = this.getParameter("index");
		if (index == null) {
			return;
		}
		List list = (List) this.getBfpActivityContext().get("generateVOes");
		// index is 0-based here, and getMultiListTitle gets index + 1 because it expects 1-based.
		// A non-numeric index throws NumberFormatException.
		IBfpValueObject valueObject = (IBfpValueObject) list.get(Integer.parseInt(index));
		// The strip is built through getRelationMain rather than this, with list.size() tabs. For
		// index 0 of three vouchers it asks for tab 1 of 3.
		this.addInitData("multiList", this.getRelationMain().getMultiListTitle(list.size(), Integer.parseInt(index) + 1));
		this.enrollOprValueObject(valueObject);
		this.addInitData("oprValueObject", valueObject);

		this.enrollCompany(this.getUser().getCompany());
		this.setContinueSave();
		String saved = this.getParameter("saved");
		// The save action status is enrolled with the arguments false and true only when saved is
		// exactly "true"; any other value leaves it as it was.
		if ((saved != null) && (saved.equals("true"))) {
			this.enrollActionStatus("save", false, true);
		}
	}

	/**
	 * For the activize action, prepares the edit UI, its action list, the constants and the
	 * property map for oprValueObject. Every other action goes to the superclass.
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		if (action.getCode().equals("activize")) {
			MUI mui = this.getCurrentEditMUI(this.getMClass());

			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");// 为表达式解析器准备
			// The "initialData" entry is cleared before initialData() runs. getSplitTableTitle and
			// populateData later read that entry as a map from MProperty keys to option lists.
			this.getBfpActivityContext().put("initialData", null);// 为推式数据源准备
			this.initialData();// 推式数据源预取
		} else {
			super.initData(action);
		}
	}

	/**
	 * Saves the generated vouchers through the business service named by the current action. Every
	 * voucher is flagged isWorkFlow true and gets the participator parameter when that is not
	 * blank. The returned collection then replaces "generateVOes", so a later activize or save
	 * works on the saved objects.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void save() throws BfpException {
		List srcList = (List) this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console").get("srcDatas");// 从主上下文中取得源VO列表
		List targetList = (List) this.getBfpActivityContext().get("generateVOes");// 从Activity上下文中取得子VOList
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(targetList);
		param.setParamType(Collection.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(srcList);
		param.setParamType(Collection.class);
		paramList.add(param);
		// targetList is iterated without a null check, so "generateVOes" must already be in the
		// activity context.
		for (Iterator it = targetList.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			String participator = this.getParameter("participator");
			// A blank or whitespace-only participator is not written, so any participator already
			// in a voucher's addInfo stays as it was.
			if (participator != null && !(participator.trim().equals(""))) {
				bfpValueObject.setAddInfo("participator", participator);
			}
		}

		// The target list comes before the source list, each passed as a Collection, and the
		// service is the one named by the current action.
		Collection rsList = (Collection) this.InvokeCtrlService(this.getAction().getMBusinessService().getCode(), paramList);
		this.getBfpActivityContext().put("generateVOes", rsList);// 把子价值对象从服务端返回并再次放回上下文中
		if (rsList != null) {
			// Only the first returned voucher's ID is reported. An empty result collection throws
			// here.
			this.addInitData("returnVoucherID", ((IVoucherVO) rsList.iterator().next()).getVoucherID());
		}
	}

	/**
	 * Works like save, except that each voucher also gets "saveInMatter" set to true and the
	 * service called is always "saveInMatter", whatever the current action is.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void saveInMatter() throws BfpException {
		List srcList = (List) this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console").get("srcDatas");// 从主上下文中取得源VO列表
		List targetList = (List) this.getBfpActivityContext().get("generateVOes");// 从Activity上下文中取得子VOList
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(targetList);
		param.setParamType(Collection.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(srcList);
		param.setParamType(Collection.class);
		paramList.add(param);
		for (Iterator it = targetList.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			// This marks each voucher as saved in matter before the fixed "saveInMatter" service
			// is called.
			bfpValueObject.setAddInfo("saveInMatter", true);
			bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			String participator = this.getParameter("participator");
			if (participator != null && !(participator.trim().equals(""))) {
				bfpValueObject.setAddInfo("participator", participator);
			}

		}

		Collection rsList = (Collection) this.InvokeCtrlService("saveInMatter", paramList);
		this.getBfpActivityContext().put("generateVOes", rsList);// 把子价值对象从服务端返回并再次放回上下文中
		if (rsList != null) {
			// As in save, only the first returned voucher's ID is reported.
			this.addInitData("returnVoucherID", ((IVoucherVO) rsList.iterator().next()).getVoucherID());
		}
	}

	/**
	 * Finds the split-table item of the UI that relates from clazz. The result is the last item of
	 * item type 1 whose property component type is 4, or null when there is none.
	 * getSplitTableTitle and getSplitTableData return null for a null item.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public MUIItem getTableUIItem(MClass clazz) throws BfpException {
		MUI mui = null;
		for (Iterator it = this.getMActivity().getMUIMain().getMUIList().iterator(); it.hasNext();) {
			MUI ui = (MUI) it.next();
			// This picks the first UI of type 5 whose relation source class is clazz. If none
			// matches, mui stays null and the next loop throws.
			if (ui.getMUITypeCon() == 5 && clazz.equals(ui.getWfVoucherRelation().getSrcClass())) {
				mui = ui;
				break;
			}
		}
		MUIItem tableItem = null;
		for (Iterator it = mui.getMUIItemList().iterator(); it.hasNext();) {
			MUIItem item = (MUIItem) it.next();
			// The last item that matches wins, not the first.
			if (item.getMUIItemTypeCon() == 1 && ((MPropertyItem) item).getMUIComponentTypeCon() == 4) {
				tableItem = item;
			}
		}
		return tableItem;
	}

	/**
	 * The path is resolved into dotted display names. If any segment is not found, an empty string
	 * is returned, so a partial name is never given.
	 */
	private String parsePropertyPath(MClass clazz, String propertyPath) throws BfpException {
		String name = "";
		if (propertyPath.indexOf(".") == -1) {// 已是最后一个
			List propertyList = clazz.getMPropertyList();
			for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
				MProperty property = (MProperty) propertyList.get(i);
				if (property.getCode().equals(propertyPath)) {
					name = property.getName();
					return name;
				}
			}
			return name;
		} else {
			// For a dotted path, the first segment is looked up here and the rest is resolved
			// against the class its relation points to. Example: for "customer.name", where
			// customer is named "Customer" and the related class names name "Name", the result is
			// "Customer.Name".
			String ppt = propertyPath.substring(0, propertyPath.indexOf("."));
			String cpt = propertyPath.substring(propertyPath.indexOf(".") + 1);
			List propertyList = clazz.getMPropertyList();
			for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
				MProperty property = (MProperty) propertyList.get(i);
				if (property.getCode().equals(ppt)) {
					name = property.getName();
					// Each step moves clazz to the related class, so a path may have any number of
					// segments.
					clazz = property.getMRelation().getMClass();
					break;
				}
			}
			if (!name.equals("")) {
				name = name + "." + parsePropertyPath(clazz, cpt);
			}
			return name;
		}
	}

	/**
	 * Builds the "Collumns" XML that defines the split table's columns: one Collumn per
	 * sub-property item in tableSeqNo order, then a fixed splitBillQty column. Each Collumn holds
	 * name, hidden, headers, width, align, component, default and readOnly children. The result is
	 * pretty-printed with tab indents and "\n" line ends, and a null tableItem gives null.
	 */
	@Override
	public String getSplitTableTitle(MClass clazz, MUIItem tableItem) throws BfpException {
		if (tableItem != null) {
			Element root = new Element("Collumns");
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			// Items with equal tableSeqNo keep their order. The sort also reorders the item list in
			// place.
			Collections.sort(subPropertyItemList, new Comparator() {

				@Override
				public int compare(Object o1, Object o2) {
					// Example: items with tableSeqNo 3, 1 and 2 end up in the order 1, 2, 3.
					if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
						return 1;
					} else {
						return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
					}
				}

			});
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				Element collumn = new Element("Collumn");
				Element name = new Element("name");
				// The column is named by its property path when one is set, otherwise by the
				// property code. getSplitTableData writes cells only for items with a path and
				// names them by that path, so for those items the record elements and the column
				// names match.
				if (item.getPropertyPath() != null) {
					Text txtName = new Text(item.getPropertyPath());
					name.addContent(txtName);
				} else {
					Text txtName = new Text(item.getMProperty().getCode());
					name.addContent(txtName);
				}

				collumn.addContent(name);
				// hidden and default stay empty, but they are always added, so every Collumn has
				// the same child elements.
				Element hidden = new Element("hidden");
				collumn.addContent(hidden);
				Element headers = new Element("headers");
				Element header = new Element("header");
				String pName = item.getLable();
				if (pName == null) {
					pName = item.getPropertyPath() == null ? "" : parsePropertyPath(clazz, item.getPropertyPath());
				}
				if ("".equals(pName) && item.getPropertyPath() != null) {
					pName = parsePropertyPath(getMClass(), item.getPropertyPath());
				}
				// The header falls back in order: the label, then the name resolved against clazz,
				// then against the current class, then the property's own name.
				Text txtHeader = new Text(pName.equals("") ? item.getMProperty().getName() : pName);
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);
				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);
				Element align = new Element("align");
				// Only properties of primitive type 1 or 7 (BigDecimal) are right-aligned; all
				// others get an empty align element.
				if (item.getMProperty().getMDataType() != null
						&& (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)) {
					Text txtAlign = new Text("right");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);
				Element component = new Element("component");
				// The component type picks the editor: 1 gives promptpicker, 2 combobox, 3 time or
				// date, 7 int, float or text, 12 check, and anything else text.
				switch (item.getMUIComponentTypeCon()) {
				case 1: {
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);
					// mClassCode names the related class, and value names the related property
					// whose text the picker shows.
					component.setAttribute("mClassCode", item.getMProperty().getMRelation().getMClass().getCode());
					if (item.getMQueryScheme() != null) {
						component.setAttribute("queryScheme", item.getMQueryScheme().getCode());
					}
					component.setAttribute("value", item.getMProperty().getMRelation().getMProperty().getCode());
					List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();

					if (propertyList == null) {
						List paramList = new ArrayList();

						ServiceParam param = new ServiceParam();
						// The service "getClassAllByCode" gets the login number and the related
						// class code, both as Strings.
						param.setParam(getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);

						param = new ServiceParam();
						param.setParam(item.getMProperty().getMRelation().getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						// If the related class has no property list, it is loaded in full by code
						// and stored back on the relation, so later calls reuse it.
						MClass mClass = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
						item.getMProperty().getMRelation().setMClass(mClass);
						propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					}
					boolean hasCode = false;
					for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
						MProperty ppt = (MProperty) propertyList.get(j);
						if (ppt.getCode().equals("code")) {
							hasCode = true;
							break;
						}
					}
					// hiddenValue is "code" when the related class has a property with that code,
					// otherwise the related property code. constructXMLByMUIItem makes the same
					// choice when it writes the middle part of a prompt cell.
					if (hasCode) {
						component.setAttribute("hiddenValue", "code");
					} else {
						component.setAttribute("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
					}
					break;
				}
				case 2: {
					Text txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					if (item.getMProperty().getMDataType() != null) {
						if (item.getMProperty().getMDataType().getMEnumerationType() != null
								&& item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null) {
							StringBuffer options = new StringBuffer();
							for (int j = 0; j < item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList()
									.size(); j++) {
								MEnumerationLiteral literal = item.getMProperty().getMDataType().getMEnumerationType()
										.getMEnumerationLiteralList().get(j);
								// Example: literals Open (id 1) and Closed (id 2) end as
								// "Open,1;Closed,2".
								options.append(literal.getName().trim()).append(",").append(literal.getId()).append(";");
							}
							// The trailing ";" is removed, so the options read as
							// "name,id;name,id" with no empty last entry.
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options.toString());
						}
					} else {
						// A property with no data type takes its options from the prefetched
						// "initialData" map, using the entry whose MProperty key has the same oid.
						// If several keys match, the last one iterated is used.
						Map initialData = (Map) this.getBfpActivityContext().get("initialData");
						List cmbDatas = null;
						if (initialData != null) {
							for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
								Map.Entry entry = (Map.Entry) it.next();
								if (entry.getKey() instanceof MProperty && ((MProperty) entry.getKey()).getOid().equals(item.getMProperty().getOid())) {
									cmbDatas = (List) entry.getValue();
								}
							}
						}
						if (cmbDatas != null) {
							StringBuffer options = new StringBuffer();
							for (Iterator it = cmbDatas.iterator(); it.hasNext();) {
								IBfpValueObject vo = (IBfpValueObject) it.next();
								String text = "";
								try {
									// Each option pairs the related property's value on that
									// object with the object's oid, as "text,oid". If reading the
									// property throws, the text stays empty.
									text = BeanUtils.getProperty(vo, item.getMProperty().getMRelation().getMProperty().getCode());
								} catch (Exception e) {
								}
								options.append(text).append(",").append(vo.getOid()).append(";");
							}

							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options.toString());
						}
					}
					break;
				}
				case 3: {
					// Data type 0 gives a time editor and 1 a date editor; any other value leaves
					// the component element empty.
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
					// Data type 1 gives int, 2 gives float with the property's scale as an
					// attribute, and any other value gives text.
					if (item.getDataType() == 1) {
						Text txtComponent = new Text("int");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 2) {
						Text txtComponent = new Text("float");
						component.addContent(txtComponent);

						component.setAttribute("scale", String.valueOf(item.getMProperty().getScale()));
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
					break;
				}
				}
				collumn.addContent(component);
				Element defaultValue = new Element("default");
				collumn.addContent(defaultValue);
				Element readOnly = new Element("readOnly");
				Text readOnlyTxt = new Text(String.valueOf(item.isReadOnly()));
				readOnly.addContent(readOnlyTxt);
				collumn.addContent(readOnly);
				root.addContent(collumn);
			}
			// 增加开单量的扩展列
			Element collumn = new Element("Collumn");
			// The extra splitBillQty column is always editable, right-aligned and a float with
			// scale 2. getSplitTableData fills it, and parseSplitTableData reads it back into the
			// detail's addInfo.
			Element name = new Element("name");
			name.addContent(new Text("splitBillQty"));
			collumn.addContent(name);
			Element hidden = new Element("hidden");
			collumn.addContent(hidden);
			Element headers = new Element("headers");
			Element header = new Element("header");
			header.addContent(new Text("开单量"));
			headers.addContent(header);
			collumn.addContent(headers);
			Element width = new Element("width");
			width.addContent(new Text("100"));
			collumn.addContent(width);
			Element align = new Element("align");
			align.addContent(new Text("right"));
			collumn.addContent(align);
			Element component = new Element("component");
			component.addContent(new Text("float"));
			component.setAttribute("scale", "2");
			collumn.addContent(component);
			Element defaultValue = new Element("default");
			collumn.addContent(defaultValue);
			Element readOnly = new Element("readOnly");

			readOnly.addContent(new Text("false"));
			collumn.addContent(readOnly);
			root.addContent(collumn);
			// 构建XML文档
			Format format = Format.getPrettyFormat();
			format.setEncoding("UTF-8");
			format.setIndent("	");
			format.setLineSeparator("\n");
			XMLOutputter XMLOut = new XMLOutputter(format);
			return XMLOut.outputString(root);
		}
		return null;
	}

	/**
	 * Builds the "Records" XML that holds the split table's cell values for every object in
	 * bizDataList. constructXMLByMUIItem writes the cells and may split a master's record into one
	 * record per detail line. Afterwards each record gets a splitBillQty element filled from the
	 * matching detail's "useqty" addInfo. A null tableItem gives null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String getSplitTableData(List bizDataList, MUIItem tableItem) throws BfpException {
		if (tableItem != null) {
			Element root = new Element("Records");
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			// The same in-place sort as in getSplitTableTitle keeps the column order of the data
			// matched to the title.
			Collections.sort(subPropertyItemList, new Comparator() {

				@Override
				public int compare(Object o1, Object o2) {
					if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
						return 1;
					} else {
						return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
					}
				}

			});
			// key为parentOid.oid的形式
			Map map = new HashMap<String, IBfpValueObject>();
			for (int i = 0; i < bizDataList.size(); i++) {
				IBfpValueObject valueObject = (IBfpValueObject) bizDataList.get(i);
				BfpOgnlParser bfpOgnlParser = new BfpOgnlParser(valueObject);
				for (int j = 0; j < subPropertyItemList.size(); j++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(j);
					// Items without a property path get no cell here, though getSplitTableTitle
					// still gives them a column.
					if (item.getPropertyPath() != null)
						this.constructXMLByMUIItem(root, bfpOgnlParser, item, item.getPropertyPath());
				}
				// 处理明细对象列表的开单量
				if (valueObject instanceof IHdVO && ((IHdVO) valueObject).getLines() != null) {
					for (Iterator it = ((IHdVO) valueObject).getLines().entrySet().iterator(); it.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						Collection line = (Collection) entry.getValue();
						if (line != null) {
							for (Iterator iter = line.iterator(); iter.hasNext();) {
								IBfpValueObject bfpValueObject = (IBfpValueObject) iter.next();
								// Example: master M1 with detail L1 is stored under "M1.L1", which
								// matches a record whose poid is M1 and whose oid is L1.
								map.put(valueObject.getOid() + "." + bfpValueObject.getOid(), bfpValueObject);
							}
						}
					}
				}

			}
			// The loop adds children to each record, not to root, so the number of records stays
			// fixed while it runs.
			for (int i = 0; root.getChildren() != null && i < root.getChildren().size(); i++) {
				Element record = (Element) root.getChildren().get(i);
				Element qty = new Element("splitBillQty");
				// A record without a poid forms the key "null.oid" and finds no match, so its
				// splitBillQty element stays empty.
				IBfpValueObject bfpValueObject = (IBfpValueObject) map.get(record.getAttributeValue("poid") + "." + record.getAttributeValue("oid"));
				if (bfpValueObject != null && bfpValueObject.getAddInfo("useqty") != null) {
					// The quantity is written as the useqty value's toString; a detail without
					// useqty leaves the element empty.
					qty.addContent(new Text(bfpValueObject.getAddInfo("useqty").toString()));
				}

				record.addContent(qty);
			}
			// 构建XML文档
			Format format = Format.getPrettyFormat();
			format.setEncoding("UTF-8");
			format.setIndent("	");
			format.setLineSeparator("\n");
			XMLOutputter XMLOut = new XMLOutputter(format);
			return XMLOut.outputString(root);
		}

		return null;
	}

	/**
	 * Writes the cell for one item into root, following propertyPath from the object behind the
	 * parser. A single-segment path writes into the record whose oid equals that object's oid and
	 * makes the record if needed. A multi-level path walks into the collection named by its first
	 * segment and recurses on each detail with the rest of the path.
	 */
	@SuppressWarnings("unchecked")
	private void constructXMLByMUIItem(Element root, BfpOgnlParser bfpOgnlParser, MPropertyItem item, String propertyPath) throws BfpException {
		// Recursion ends here. For a path like "lines.qty", the parser is by now positioned on a
		// detail object and the path is down to "qty".
		if (propertyPath.indexOf(".") == -1) {// 已到最后一个属性
			Element record = null;
			// The oid must be non-null, since it is compared with equals against each record's oid
			// attribute.
			String oid = (String) bfpOgnlParser.getValue("oid", false);
			for (int i = 0; i < root.getChildren().size(); i++) {
				Element element = (Element) root.getChildren().get(i);
				if (oid.equals(element.getAttributeValue("oid"))) {
					record = element;
					break;
				}
			}
			if (record == null) {
				record = new Element("Record");
				record.setAttribute("oid", oid);
				root.addContent(record);
			}
			if (item.getMProperty().getMDataType() == null) {// 处理参照
				Object obj = bfpOgnlParser.getValue(propertyPath, false);
				String val = "";
				if (obj != null) {
					if (item.getMUIComponentTypeCon() == 1) {
						// promptOid and the display value are read through the referenced object,
						// as "<path>.oid" and "<path>.<related property code>".
						String promptOid = (String) bfpOgnlParser.getValue(propertyPath + ".oid", false);
						Object value = bfpOgnlParser.getValue(propertyPath + "." + item.getMProperty().getMRelation().getMProperty().getCode(), false);
						String hiddenValue = "";
						boolean hasCode = false;
						List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
						for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
							MProperty ppt = (MProperty) propertyList.get(j);
							if (ppt.getCode().equals("code")) {
								hasCode = true;
								break;
							}
						}
						if (hasCode) {
							hiddenValue = (String) bfpOgnlParser.getValue(propertyPath + ".code", false);
						} else {
							hiddenValue = value == null ? "" : value.toString();
						}
						// Prompt cells are sent as "display,hiddenValue,oid". populateData splits
						// on commas and reads index 2 as the oid, so none of the three parts may
						// contain a comma.
						val = (value == null ? "" : value.toString()) + "," + hiddenValue + "," + promptOid;
					} else {
						// Other references write only the referenced oid, with no commas.
						// populateData treats such a value as a button value and looks it up by
						// oid in "initialData".
						val = (String) bfpOgnlParser.getValue(propertyPath + ".oid", false);
					}
				}
				// The element is named by the item's full path, not by the remaining segment, so a
				// detail cell is named like "lines.qty". parseSplitTableData uses that dot to tell
				// detail columns from master ones.
				Element eleItem = new Element(item.getPropertyPath());
				Text txtName = new Text(val);
				eleItem.addContent(txtName);
				record.addContent(eleItem);
				return;
			} else {
				switch (item.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
				case 3: {// Boolean
					Boolean value = (Boolean) bfpOgnlParser.getValue(propertyPath, false);
					Element eleItem = new Element(item.getPropertyPath());
					// A null Boolean is written as "false", not as an empty cell.
					Text txtName = new Text(value == null ? "false" : value.toString());
					eleItem.addContent(txtName);
					record.addContent(eleItem);
					return;
				}
				case 4: {
					Date value = (Date) bfpOgnlParser.getValue(propertyPath, false);
					Element eleItem = new Element(item.getPropertyPath());
					// Dates use the property's own format pattern, while populateData reads them
					// back with Date.valueOf after its 4-character year rule.
					Text txtName = new Text(value == null ? "" : new SimpleDateFormat(item.getMProperty().getFormat()).format(value));
					eleItem.addContent(txtName);
					record.addContent(eleItem);
					return;

				}
				case 5: {
					Timestamp value = (Timestamp) bfpOgnlParser.getValue(propertyPath, false);
					Element eleItem = new Element(item.getPropertyPath());
					// Timestamps are formatted with the property's pattern under Locale.CHINA.
					Text txtName = new Text(value == null ? "" : new SimpleDateFormat(item.getMProperty().getFormat(), Locale.CHINA).format(value));
					eleItem.addContent(txtName);
					record.addContent(eleItem);
					return;
				}
				case 7: {// BigDecimal
					BigDecimal value = (BigDecimal) bfpOgnlParser.getValue(propertyPath, false);
					Element eleItem = new Element(item.getPropertyPath());
					// Commas are removed from the pattern so no grouping separator is written,
					// which lets populateData parse the text with new BigDecimal. Example: the
					// pattern "#,##0.00" becomes "###0.00", and 1234.5 is written as "1234.50".
					Text txtName = new Text(value == null ? "" : new DecimalFormat(item.getMProperty().getFormat().replaceAll(",", "")).format(value));
					eleItem.addContent(txtName);
					record.addContent(eleItem);
					return;
				}
				default:
					Element eleItem = new Element(item.getPropertyPath());
					Object value = bfpOgnlParser.getValue(propertyPath, false);
					Text txtName = new Text(value == null ? "" : value.toString());
					eleItem.addContent(txtName);
					record.addContent(eleItem);
					return;
				}
			}

		} else {// 属性路径为多级，此时要判断此属性路径是引用单据明细的还是引用主表的！因为还有可能引用主表！
			// Example: for "lines.qty", curPath is "lines", and the recursion below continues with
			// "qty" on each detail.
			String curPath = propertyPath.substring(0, propertyPath.indexOf("."));
			boolean has = false;
			// The current object's class is read through its "mClass" property. Only that class's
			// own property codes decide whether the segment is a direct property.
			MClass clazz = (MClass) bfpOgnlParser.getValue("mClass", false);
			List propertyList = clazz.getMPropertyList();
			for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
				MProperty property = (MProperty) propertyList.get(j);
				if (property.getCode().equals(curPath)) {
					has = true;
					break;
				}
			}
			Collection line = null;
			// If the first path segment is not a property of the current class, every existing
			// record gets an empty cell, so each row keeps the same column set.
			if (!has) {
				for (int j = 0; j < root.getChildren().size(); j++) {
					Element record = (Element) root.getChildren().get(j);
					Element eleItem = new Element(item.getPropertyPath());
					eleItem.addContent(new Text(""));
					record.addContent(eleItem);
				}
			} else {
				// The value at the first segment is cast to Collection, so a multi-level path must
				// start at a collection-valued property.
				line = (Collection) bfpOgnlParser.getValue(curPath, false);
			}
			if (line != null) {
				List list = new ArrayList(line);
				// Details are taken in ascending getIndex order, so the first detail gets the
				// converted master record and the rest get the clones.
				Collections.sort(list, new Comparator() {

					@Override
					public int compare(Object o1, Object o2) {
						if (((IDetailValueObject) o1).getIndex() > ((IDetailValueObject) o2).getIndex()) {
							return 1;
						} else {
							return -1;
						}
					}

				});
				for (int i = 0; i < list.size(); i++) {
					IDetailValueObject detailValueObject = (IDetailValueObject) list.get(i);
					String oid = detailValueObject.getOid();
					Element record = null;
					for (int j = 0; j < root.getChildren().size(); j++) {
						Element element = (Element) root.getChildren().get(j);
						if (oid.equals(element.getAttributeValue("oid"))) {
							record = element;
							break;
						}
					}
					// This runs only for the first unseen detail. Once the clones exist, later
					// details find their own record by oid.
					if (record == null) {
						// 如果明细行第1行的record已经在root中，则复制第1行的出所有行，否则按照明细对象列表的顺序构建记录
						String parentOid = (String) bfpOgnlParser.getValue("oid", false);
						Element parentRecord = null;
						for (int j = 0; j < root.getChildren().size(); j++) {
							Element element = (Element) root.getChildren().get(j);
							if (parentOid.equals(element.getAttributeValue("oid"))) {
								parentRecord = element;
								break;
							}
						}
						if (parentRecord != null) {
							parentRecord.setAttribute("poid", parentRecord.getAttributeValue("oid"));
							parentRecord.setAttribute("oid", oid);
							// Example: for master M1 with details D1, D2 and D3, record M1 is
							// renamed to oid D1 with poid M1, then copied as D2 and D3. poid is
							// set before copying, so each copy also carries poid M1.
							for (int j = 1; j < list.size(); j++) {
								IDetailValueObject detail = (IDetailValueObject) list.get(j);
								Element newRecord = (Element) parentRecord.clone();
								// The first matching record is converted into the first detail
								// row, with poid taken from its old oid. It is then cloned once
								// for each further detail, so every row keeps the master columns
								// already written.
								newRecord.setAttribute("oid", detail.getOid());
								root.addContent(newRecord);
							}
						} else {
							// With no master record yet, a bare record is made for this detail,
							// keyed by its oid, with the master's oid as poid.
							record = new Element("Record");
							record.setAttribute("oid", oid);
							record.setAttribute("poid", parentOid);
							root.addContent(record);
						}

					}
					String newPath = propertyPath.substring(propertyPath.indexOf(".") + 1);
					BfpOgnlParser newOgnlParser = new BfpOgnlParser(detailValueObject);
					// The recursion uses a parser on the detail, so the leaf finds the record by
					// the detail's oid. When parentRecord was converted, record stays null here,
					// and that leaf lookup supplies the record.
					this.constructXMLByMUIItem(root, newOgnlParser, item, newPath);
				}
			}

		}

	}

	/**
	 * Copies the edited split table back into bizDataList and returns the objects in the same
	 * order. Header fields that are not table columns are read from request parameters into
	 * addInfo under "fillItem:" keys. The posted records XML is then parsed, and for each object
	 * its records' cells are written onto the object or onto clones of its detail lines, which are
	 * then given to the object as its line collection.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List parseSplitTableData(List bizDataList) throws BfpException {
		List rsBizDataLIst = new ArrayList();
		MActivity activity = this.getMActivity();
		MUI splitMUI = null;
		// bizDataList must be non-empty, since its first element is read before any check.
		for (Iterator it = activity.getMUIMain().getMUIList().iterator(); it.hasNext();) {
			MUI ui = (MUI) it.next();
			// Only the first object's class is used to choose the UI, so every object in the list
			// is assumed to share that class.
			if (ui.getMUITypeCon() == 5 && ((IBfpValueObject) bizDataList.get(0)).getMClass().equals(ui.getWfVoucherRelation().getSrcClass())) {
				splitMUI = ui;
				break;
			}
		}
		List list = splitMUI.getMUIItemList();
		MSubClassItem tableItem = null;
		for (int i = 0; i < list.size(); i++) {
			MUIItem item = (MUIItem) list.get(i);
			// As in getTableUIItem, the last type-1 item with component type 4 becomes the table
			// item. The loop below needs one, since it calls tableItem without a null check.
			if (item.getMUIItemTypeCon() == 1 && ((MPropertyItem) item).getMUIComponentTypeCon() == 4) {
				tableItem = (MSubClassItem) item;
			}
		}
		// 填入其他参数结果
		for (int i = 0; i < bizDataList.size(); i++) {
			IBfpValueObject bizData = (IBfpValueObject) bizDataList.get(i);
			for (int j = 0; j < list.size(); j++) {
				MUIItem item = (MUIItem) list.get(j);
				// Header fields outside the split table are read from request parameters and
				// stored in addInfo as "fillItem:<name>".
				if (item.getMUIItemTypeCon() == 1 && !(item instanceof MSubClassItem) && !tableItem.getMSubPropertyItemList().contains(item)) {
					MPropertyItem propertyItem = (MPropertyItem) item;
					Object promptObj = null;
					// Each header field is read from the request parameter named after the item.
					// With no such parameter, nothing is stored for it.
					String value = this.getParameter(propertyItem.getName());
					if (value != null) {
						if (propertyItem.getMProperty() != null) {
							if (propertyItem.getMProperty().getMDataType() == null) {// 说明该属性是参照
								if (propertyItem.getMUIComponentTypeCon() == 1) {
									String promptOid = this.getParameter(propertyItem.getName() + ".oid");
									// A missing ".oid" parameter is null, which also passes this
									// check, so the lookup then uses a null key.
									if (!"".equals(promptOid)) {
										Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
										// The prompt object is looked up in the "PromptDataSource"
										// map first by item name and then by oid. A missing map or
										// inner map gives null.
										promptObj = promptDataSource == null ? null : (Map) promptDataSource.get(propertyItem.getName()) == null ? null
												: ((Map) promptDataSource.get(propertyItem.getName())).get(promptOid);
									}
								}
							} else {
								if (propertyItem.getMProperty().getMDataType().getMPrimitiveTypeCon() == 4) {// Date
									// Date.valueOf needs "yyyy-mm-dd" and Timestamp.valueOf the
									// "yyyy-mm-dd hh:mm:ss[.f...]" form; a value in another form
									// throws out of this method.
									promptObj = Date.valueOf(value);
								} else if (propertyItem.getMProperty().getMDataType().getMPrimitiveTypeCon() == 5) {// Timestamp
									promptObj = Timestamp.valueOf(value);
								} else if (propertyItem.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7) {// BigDecimal
									promptObj = new BigDecimal(value);
								} else if (propertyItem.getMProperty().getMDataType().getMPrimitiveTypeCon() == 3) {// Boolean
									promptObj = Boolean.valueOf(value);
								} else {// String
									promptObj = value;
								}
							}
						} else {// 说明其是按钮域
							// An item with no MProperty stores the raw parameter text.
							promptObj = value;
						}
						if (promptObj != null) {
							bizData.getAddInfo().put(new StringBuilder("fillItem:").append(propertyItem.getName()).toString(), promptObj);
						}
					}

				}
			}
		}

		// The posted XML is read in the shape getSplitTableData writes: a root whose children are
		// records with an oid and an optional poid attribute, each holding one element per cell.
		String splitTableXML = this.getParameter("InnerDataSrc_relationTable");
		SAXBuilder builder = new SAXBuilder();
		try {
			// 禁止解析外部实体
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = builder.build(new ByteArrayInputStream(splitTableXML.getBytes("UTF-8")));
			Element root = doc.getRootElement();

			List recordlist = root.getChildren();
			// Records are matched to this object by their poid attribute; a record without poid
			// is matched by its own oid.
			for (int i = 0; i < bizDataList.size(); i++) {
				IBfpValueObject bizVO = (IBfpValueObject) bizDataList.get(i);
				// 复制的明细VO的容器
				Set newLine = new HashSet();
				// 分列父对象属性（对像型）
				String lineProperty = null;
				for (int j = 0; recordlist != null && j < recordlist.size(); j++) {
					Element record = (Element) recordlist.get(j);
					// oid is the detail line's oid for a split record, or the master's oid for a
					// record that was never split.
					String oid = record.getAttributeValue("oid");
					String poid = record.getAttributeValue("poid");
					if (bizVO.getOid().equals(poid == null ? oid : poid)) {// poid为父对象oid，即该记录来自当前主对象
						BfpOgnlParser bfpOgnlParser = new BfpOgnlParser(bizVO);
						IDetailValueObject detailValueObject = null;
						List collumns = record.getChildren();

						for (int k = 0; collumns != null && k < collumns.size(); k++) {
							Element collumn = (Element) collumns.get(k);
							// The splitBillQty column must come after a multi-level column in the
							// same record, because it writes to the detail object found there; if
							// it comes first, detailValueObject is still null.
							if ("splitBillQty".equals(collumn.getName())) {
								if (collumn.getText().trim().length() > 0) {
									detailValueObject.getAddInfo().put("splitBillQty", new BigDecimal(collumn.getText().trim()));
								}
							} else {
								// 如果属性路径是多级，用oid先判断是主还是明细
								if (collumn.getName().indexOf(".") != -1) {
									// 先从已复制的明细中取出对应的明细对象
									for (Iterator it = newLine.iterator(); it.hasNext();) {
										IDetailValueObject object = (IDetailValueObject) it.next();
										// A cloned detail gets the oid of its source line plus "_"
										// and the record position, so two records that split the
										// same line produce separate copies.
										if (object.getOid().equals(oid + "_" + j)) {
											detailValueObject = object;
										}
									}
									// 判断多级属性路径是主属性还是从属性
									String parentProperty = collumn.getName().substring(0, collumn.getName().indexOf("."));
									boolean srcProperty = false;
									List propertyList = bizVO.getMClass().getMPropertyList();
									for (int s = 0; propertyList != null && s < propertyList.size(); s++) {
										MProperty property = (MProperty) propertyList.get(s);
										if (property.getCode().equals(parentProperty)) {
											lineProperty = parentProperty;
											srcProperty = true;
											break;
										}
									}
									if (srcProperty) {// 主属性
										Collection line = (Collection) bfpOgnlParser.getValue(parentProperty, false);
										// Each record clones its line once. Later columns of the
										// same record find that clone in newLine by the "_" suffix
										// and reuse it.
										if (detailValueObject == null && line != null) {// 该明细属性尚没有被复制
											for (Iterator it = line.iterator(); it.hasNext();) {
												IDetailValueObject lineVO = (IDetailValueObject) it.next();
												if (lineVO.getOid().equals(oid)) {
													try {
														// Each split record gets a clone of the original
														// line, not the line itself, so the source detail
														// collection is left as it was.
														detailValueObject = (IDetailValueObject) lineVO.clone();
														detailValueObject.setOid(oid + "_" + j);
														newLine.add(detailValueObject);
													} catch (Exception ex) {
														ex.printStackTrace();
													}
													break;
												}
											}

										}
										if (detailValueObject != null) {
											BfpOgnlParser detailOgnlParser = new BfpOgnlParser(detailValueObject);
											// Only the part after the first dot, such as "qty", is
											// passed, and with srcProperty true it is set on the
											// clone itself.
											populateData(detailOgnlParser, tableItem, collumn.getName().substring(collumn.getName().indexOf(".") + 1),
													collumn.getText(), true);
										}
									} else {// 从属性
										// When the first segment is not a property of the object's
										// class, the cell goes into the current clone's addInfo as
										// a fillItem entry. This happens only if a clone already
										// exists from an earlier column of this record.
										if (detailValueObject != null) {
											BfpOgnlParser detailOgnlParser = new BfpOgnlParser(detailValueObject);
											populateData(detailOgnlParser, tableItem, collumn.getName().substring(collumn.getName().indexOf(".") + 1),
													collumn.getText(), false);
										}
									}
								} else {// 主属性
									// Single-level cells are set on the master itself. Every copy
									// of a split master record repeats the master cells, so the
									// value from the last matching record is the one that stays.
									populateData(bfpOgnlParser, tableItem, collumn.getName(), collumn.getText(), true);
								}
							}
						}
					}
				}
				// 把明细加到主对象中去
				((IHdVO) bizVO).setLine(lineProperty, newLine);
				// The object is returned after setLine has given it the clones under the last
				// collection property seen; the set holds only lines that had a record.
				rsBizDataLIst.add(bizVO);
			}
			return rsBizDataLIst;
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any exception raised in the parse or the copy, including bad number or date text in
			// a cell, is rethrown as a BfpException that carries the original message.
			throw new BfpException(ex.getMessage(), ex);
		}
	}

	/**
	 * Writes one cell's text into the object behind the parser, guided by the first sub-property
	 * item that matches the path. The property's data type decides how the text becomes a value:
	 * references and buttons are resolved to objects, Boolean, Date, Timestamp and BigDecimal are
	 * parsed, and anything else is kept as the String.
	 */
	@SuppressWarnings("unchecked")
	private void populateData(BfpOgnlParser bfpOgnlParser, MSubClassItem subClassItem, String propertyPath, String value, boolean srcProperty)
			throws BfpException {
		if (subClassItem != null) {
			List subPropertyList = subClassItem.getMSubPropertyItemList();
			for (int i = 0; subPropertyList != null && i < subPropertyList.size(); i++) {
				MSubPropertyItem subPropertyItem = (MSubPropertyItem) subPropertyList.get(i);
				MProperty property = subPropertyItem.getMProperty();
				// ppy is the last segment of the path: "customer.name" gives "name", and "qty"
				// stays "qty".
				String ppy = propertyPath.indexOf(".") > -1 ? propertyPath.substring(propertyPath.lastIndexOf(".") + 1) : propertyPath;
				// The match is on a path substring plus the final segment code; only the first
				// sub-property item that matches is written.
				if (subPropertyItem.getPropertyPath() != null && subPropertyItem.getPropertyPath().indexOf(propertyPath) > -1
						&& property.getCode().equals(ppy)) {
					Object newObj = null;
					if (property.getMDataType() == null) { // 引用或按钮
						// An empty cell for a reference leaves newObj null, and that null is still
						// written below.
						if (value != null && !value.equals("")) {
							if (value.indexOf(",") > -1) {// 说明是引用
								// Example: "Name,N01,o42" splits into the display text "Name", the
								// hidden value "N01" and the oid "o42"; only the oid is used.
								String[] promptValues = value.split(",");
								String oldOid = (String) bfpOgnlParser.getValue(ppy + ".oid", false);
								// Index 2 is the oid written by constructXMLByMUIItem. The object
								// is only looked up again in the prompt data source when that oid
								// differs from the current one.
								if (!promptValues[2].equals(oldOid)) {// 若果根据参照对象的显示值查找参照对象时发现参照对象有改变，则要保存查找完成的参照对象
									Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
									// Here the prompt data source is keyed by the item's property
									// path and then by oid. The header lookup in
									// parseSplitTableData keys by item name instead.
									newObj = promptDataSource == null ? null
											: ((Map) promptDataSource.get(((MSubPropertyItem) subPropertyList.get(i)).getPropertyPath()) == null ? null
													: (Map) promptDataSource.get(((MSubPropertyItem) subPropertyList.get(i)).getPropertyPath())).get(promptValues[2]);
								} else {
									newObj = bfpOgnlParser.getValue(ppy, false);
								}
							} else { // 说明是按钮
								String oldOid = (String) bfpOgnlParser.getValue(ppy + ".oid", false);
								if (!value.equals(oldOid)) { // 若果按钮对象的显示值查找参照对象时发现其有改变，则要保存改变后的按钮对象
									// A button cell holds the chosen object's oid. The new object
									// is the item with that oid in the "initialData" list whose
									// MProperty key has a matching oid. If none matches, newObj
									// stays null.
									Map initailData = (Map) this.getBfpActivityContext().get("initialData");
									for (Iterator it = initailData.entrySet().iterator(); it.hasNext();) {
										Map.Entry e = (Map.Entry) it.next();
										if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getOid().equals(property.getOid())) {
											List list = (List) e.getValue();
											for (int s = 0; list != null && s < list.size(); s++) {
												if (((IBfpValueObject) list.get(s)).getOid().equals(value)) {
													newObj = list.get(s);
													break;
												}
											}
											break;
										}
									}
								} else {
									newObj = bfpOgnlParser.getValue(ppy, false);
								}
							}
						}
					} else {
						// For Boolean, Date, Timestamp and BigDecimal an empty cell gives null,
						// while the String default keeps the text as it is, empty text included.
						switch (property.getMDataType().getMPrimitiveTypeCon()) {
						case 3: {// Boolean
							if (value != null && !value.equals("")) {
								newObj = Boolean.valueOf(value);
							}
							break;
						}
						case 4: { // Date
							if (value != null && !value.equals("")) {
								// A 4-character value is read as a year only, so "2020" becomes
								// that year's 1 January.
								if (value.length() == 4) {
									newObj = Date.valueOf(value + "-01-01");
								} else {
									newObj = Date.valueOf(value);
								}
							}
							break;
						}
						case 5: // Timestamp
							if (value != null && !value.equals("")) {
								// A ".0" fraction is appended, so the incoming value must be
								// "yyyy-mm-dd hh:mm:ss" without fractional seconds.
								newObj = Timestamp.valueOf(value + ".0");
							}
							break;
						case 7: { // BigDecimal
							if (value != null && !value.equals("")) {
								newObj = new BigDecimal(value);
							}
							break;
						}
						default: // String
							newObj = value;
							break;
						}
					}

					// Values for the object's own properties are set directly. Values reached
					// through another path are stored in addInfo under a "fillItem:" key.
					if (srcProperty) {
						// setValue uses only the last segment, so it writes onto the parser's own
						// object, which parseSplitTableData sets to the master or to a detail
						// clone.
						bfpOgnlParser.setValue(ppy, newObj, false);
					} else {
						((Map) bfpOgnlParser.getValue("addInfo")).put(new StringBuilder("fillItem:").append(propertyPath).toString(), newObj);
					}
					// The method returns after the first match, so later items with the same code
					// are never written.
					return;
				}
			}
		}
	}

	/**
	 * Clones each object in the console's "srcDatas" list into a new list and returns
	 * parseSplitTableData's result for the clones, so the cells are written into copies rather
	 * than into the listed objects. A missing or empty source list returns null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getSplitedDatas() throws BfpException {
		List srcVOList = (List) this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console").get("srcDatas");// 从主上下文中取得源VO列表
		List splitedDatas = null;
		if (srcVOList != null && srcVOList.size() > 0) {
			List newVOList = new ArrayList();
			// i only advances after a successful clone. A failed clone throws, so the loop cannot
			// repeat forever.
			for (int i = 0; i < srcVOList.size();) {
				IBfpValueObject bfpValueObject = (IBfpValueObject) srcVOList.get(i);
				try {
					// The clone is cast to BfpValueObject. A failure in the clone or the cast is
					// wrapped in a BfpException.
					bfpValueObject = (BfpValueObject) bfpValueObject.clone();
					newVOList.add(bfpValueObject);
					i++;
				} catch (Exception ex) {
					throw new BfpException(ex);
				}
			}
			splitedDatas = this.parseSplitTableData(newVOList);
			return splitedDatas;
		} else {
			return splitedDatas;
		}
	}
}
