/*
 * Builds the XML for an editable grid from screen metadata, and reads the posted grid XML back
 * into value objects to save. getTableUIItem locates the grid item. constructTableTitle and
 * constructTableData render its columns and rows as pretty-printed UTF-8 XML through addInitData,
 * and setBFPEditTableActions publishes the grid's maintenance actions. On submit,
 * getOprValueObjects parses the posted rows and save passes them to the action's business service
 * in one call. The activity context's "queryList" is the shared cache: getCurrentValueObject reads
 * and refreshes it, and save adds returned objects and drops deleted ones.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BfpOgnlParser;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Extends MntMain's create, modify, save and current-object lookup with grid handling; the grid
 * item is looked up again through getTableUIItem on each call, and no grid state is kept in
 * fields.
 */
public class MultiMntMain extends MntMain implements IMultiMntMain {

    @Override
    public void create() throws BfpException {

        // Unlike modify, create emits only the column definitions and the actions, so the page
        // gets no tableData entry.
        super.create();

        // 表格标题
        constructTableTitle();

        setBFPEditTableActions();
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
	    throws BfpException {

	// The list comes from the request, not from the argument; the incoming bfpValueObject is not
	// sent and is returned unchanged at the end.
	List oprValueObject = this.getOprValueObjects();

	List paramList = new ArrayList();
	ServiceParam param = new ServiceParam();
	param.setParam(oprValueObject);
	param.setParamType(List.class);
	paramList.add(param);

	// The service is named by the current action's business-service code and receives the whole
	// list as one List parameter; its result must be a Collection, or the cast fails.
	Collection valueObject = (Collection) this.InvokeCtrlService(this
		.getAction().getMBusinessService().getCode(), paramList);

	// 在业务流程中添加新的VO
	Iterator it = valueObject.iterator();
	// Objects returned by the service are added to queryList, so later getCurrentValueObject
	// lookups find them there.
	while (it.hasNext()) {
	    this.getBfpActivityContext().addItem("queryList",
		    it.next());
	}

	Iterator it1 = oprValueObject.iterator();
	// Runs after the additions: objects still carrying status 3, the deletions gathered from the
	// oid parameter, are dropped from queryList, while deleted rows still posted in the grid were
	// switched to 2 and stay.
	while (it1.hasNext()) {
	    IBfpValueObject bfpVo = (IBfpValueObject) it1.next();
	    if (bfpVo.getOprStatus() == 3) {
		this.getBfpActivityContext().removeItem("queryList",
			bfpVo);
	    }
	}

	return bfpValueObject;

    }

    @Override
    public void modify() throws BfpException {

	// Unlike create, modify also renders the current rows; the title comes first because
	// constructTableTitle sorts the grid item's sub-item list in place.
	super.modify();

	List oprValueObjects = this.getCurrentValueObjects();

	constructTableTitle();

	constructTableData(oprValueObjects);

	setBFPEditTableActions();
    }

    @Override
    protected IBfpValueObject getCurrentValueObject() throws BfpException {

	// The oid parameter may carry a comma-separated selection; only the first oid is used, e.g.
	// "A7,B2" gives "A7".
	String oid = this.getParameter("oid");
	if (oid != null) {
	    if (oid.indexOf(",") != -1) {
		oid = oid.substring(0, oid.indexOf(","));
	    }
	}
	// 从查询结果中根据OID定位对象
	IBfpValueObject valueObject = (IBfpValueObject) this
		.getBfpActivityContext().get("queryList", oid);
	// An oid absent from queryList yields null without calling any service.
	if (valueObject == null)
	    return null;

	// The allInfo flag marks objects already loaded in full. Without it the object is reread by
	// primary key, with the class code plus "VO" as the type name ("Order" gives "OrderVO"). It is
	// then flagged before updateItem so later calls for this oid skip the reload.
	if (valueObject.getAddInfo() == null
		|| valueObject.getAddInfo().get("allInfo") == null) {

	    List paramList = new ArrayList();

	    ServiceParam param = new ServiceParam();
	    param.setParam(valueObject.getMClass().getCode() + "VO");
	    param.setParamType(String.class);
	    paramList.add(param);

	    param = new ServiceParam();
	    param.setParam(valueObject.getOid());
	    param.setParamType(String.class);
	    paramList.add(param);

	    valueObject = (IBfpValueObject) this.InvokeCtrlService(
		    "findByPrimaryKey", paramList);

	    // 类对象中加入特别标识
	    valueObject.getAddInfo().put("allInfo", Boolean.TRUE);

	    // 更新背景层数据
	    this.getBfpActivityContext().updateItem("queryList",
		    valueObject);

	}

	try {

	    // A clone is returned, so changes made by the caller apply to a separate instance from the
	    // one held in queryList.
	    return valueObject == null ? null : (IBfpValueObject) valueObject
		    .clone();

	} catch (CloneNotSupportedException ex) {

	    throw new BfpException(ex.getMessage(), ex);
	}
    }

    /**
     * <p>
     * 列举修改的Value Objects <br>
     * 在此实现方法: <br>
     * 0、将参数中的每一笔都标记为删除; <br>
     * 1、读内存数据; <br>
     * 2、将其中有OID的部分修改OPR状态为UPDATE; <br>
     * 3、将其中无OID的部分修改OPR状态为CREATE; <br>
     * 4、添加未执行的成功的DELETE
     * </p>
     */
    protected List getOprValueObjects() throws BfpException {

	// Deletions are placed first, then the rows parsed from the grid XML; a grid row whose oid
	// matches a collected deletion reuses that object instead of adding a second one.
	List oprValueObjects = new ArrayList();

	try {

	    IBfpValueObject bfpValueObject = this.getValueObject();

	    // Deletions are collected only when the screen's value object status is not 1; every oid
	    // in the comma-separated oid parameter must exist in queryList, or the clone call fails
	    // and the outer catch rethrows it as BfpException.
	    if (bfpValueObject.getOprStatus() != 1) {
		// 添加未执行的DELETE操作

		String[] oids = this.getParameter("oid") == null ? null
			: StringUtils.split(this.getParameter("oid"),
				",");

		// 将删除的条目添加
		for (int i = 0; oids != null && i < oids.length; i++) {

		    IBfpValueObject valueObject = (IBfpValueObject) this
			    .getBfpActivityContext().get(
				    "queryList", oids[i]);

		    // The status is set on a clone, so the object cached in queryList keeps its own
		    // status.
		    valueObject = (IBfpValueObject) valueObject.clone();
		    valueObject.setOprStatus((short) 3);

		    // 设置为删除
		    oprValueObjects.add(valueObject);
		}
	    }

	    // 修改的热线体尾注
	    MSubClassItem tableItem = this.getTableUIItem();

	    // The grid posts its rows in a parameter named InnerDataSrc_ plus the grid item's name, so
	    // getTableUIItem must return a grid item here.
	    String innerDataSrcXML = this
		    .getParameter("InnerDataSrc_"
			    + tableItem.getName());

	    // A missing table parameter returns the deletes already collected, with no rows to save.
	    if (innerDataSrcXML == null) {
		return oprValueObjects;
	    }

	    SAXBuilder builder = new SAXBuilder();
	    // 不解析外部实体
	    builder.setFeature(
		    "http://xml.org/sax/features/external-general-entities",
		    false);
	    builder.setFeature(
		    "http://xml.org/sax/features/external-parameter-entities",
		    false);

	    // The parameter string is encoded as UTF-8 bytes before parsing; malformed XML throws, and
	    // the outer catch wraps it in BfpException.
	    Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML
		    .getBytes("UTF-8")));

	    // 得到根节点
	    Element root = doc.getRootElement();

	    // 获得子节点
	    List recordlist = root.getChildren();
	    // Each child of the root is one row and each of its children is one cell named by property
	    // code, the same Records layout constructTableData writes.
	    for (int i = 0; recordlist != null && i < recordlist.size(); i++) {

		Element record = (Element) recordlist.get(i);

		// 根据OID判断状态
		String oid = record.getAttributeValue("oid");

		// 找oid
		IBfpValueObject currVO = null;
		for (int j = 0; j < oprValueObjects.size(); j++) {

		    IBfpValueObject valueObject = (IBfpValueObject) oprValueObjects
			    .get(j);

		    // The row's oid attribute is compared directly, so every posted row needs an oid
		    // attribute whenever deletions were collected.
		    if (oid.equals(valueObject.getOid())) {
			// 找到该笔已经存在的Record
			currVO = valueObject;
			break;
		    }
		}

		// A row not among the deletions becomes a fresh object from createNewValueObject carrying
		// the posted oid; its status is whatever that method gives it.
		if (currVO == null) {// 没有找到，需要新建对象

		    currVO = this.createNewValueObject();
		    // 放置OID
		    currVO.setOid(oid);

		    oprValueObjects.add(currVO);

		} else {// 找到OID

		    // A row selected for deletion but still posted in the grid is switched to status 2, so
		    // it is sent as a changed row and save keeps it in queryList.
		    currVO.setOprStatus((short) 2);
		}

		// 需要修改的值对象
		BfpOgnlParser bfpOgnlParser = new BfpOgnlParser(currVO);

		List collumns = record.getChildren();

		for (int j = 0; collumns != null && j < collumns.size(); j++) {

		    Element collumn = (Element) collumns.get(j);

		    // Cells are matched to properties by exact code; a cell whose name matches no property
		    // of the class is ignored.
		    MClass clazz = this.getMClass();

		    // 遍历所有属性
		    for (int k = 0; clazz.getMPropertyList() != null
			    && k < clazz.getMPropertyList().size(); k++) {

			MProperty property = clazz.getMPropertyList()
				.get(k);
			if (property.getCode().equals(collumn.getName())) {

			    // A property without a primitive data type holds a related object. Its cell text
			    // is either an oid or the value,hidden,oid triple a prompt column writes, and an
			    // empty cell sets the reference to null.
			    if (property.getMDataType() == null) {

				if (collumn.getText() == null
					|| collumn.getText().equals("")) {

				    bfpOgnlParser.setValue(property.getCode(),
					    null, false);

				} else {

				    // A comma marks the prompt triple, whose index 2 is the oid, e.g.
				    // "North,N1,K5" yields "K5"; the text needs at least three parts. The related
				    // object is replaced only when that oid differs from the current one. It is
				    // taken from PromptDataSource under this column's code, and a missing map or
				    // entry sets null.
				    if (collumn.getText().indexOf(",") > -1) {

					// 是提示框，检查是否相同
					String[] promptValues = collumn
						.getText().split(",");
					// 更新
					String oldOid = (String) bfpOgnlParser
						.getValue(property.getCode()
							+ ".oid", false);
					// oid是否改了
					if (!promptValues[2].equals(oldOid)) {

					    Map promptDataSource = (Map) this
						    .getBfpActivityContext()
						    .get("PromptDataSource");
					    Object promptObj = promptDataSource == null ? null
						    : promptDataSource
							    .get(collumn
								    .getName()) == null ? null
							    : ((Map) promptDataSource
								    .get(collumn
									    .getName()))
								    .get(promptValues[2]);

					    bfpOgnlParser.setValue(property
						    .getCode(), promptObj,
						    false);
					}

				    } else {

					// A plain oid comes from an inline selector; an oid equal to the current one
					// leaves the related object as it is.
					String oldOid = (String) bfpOgnlParser
						.getValue(property.getCode()
							+ ".oid", false);
					if (!collumn.getText().equals(oldOid)) {

					    // 是内嵌选择框，检查是否相同
					    Map initailData = (Map) this
						    .getBfpActivityContext().get(
							    "initialData");

					    // 更新
					    Object oprObj = null;

					    // initialData must be present here, since its entries are iterated
					    // directly. Only the entry whose MProperty key has this property's oid is
					    // scanned, for an option whose oid matches the cell text with both sides
					    // trimmed.
					    Iterator it = initailData.entrySet()
						    .iterator();
					    while (it.hasNext()) {

						Map.Entry e = (Map.Entry) it.next();
						if (e.getKey() instanceof MProperty) {

						    if (((MProperty) e.getKey())
							    .getOid()
							    .equals(
								    property
									    .getOid())) {

							List list = (List) e
								.getValue();
							for (int s = 0; list != null
								&& s < list
									.size(); s++) {

							    String strOid = BeanUtils
								    .getProperty(
									    list
										    .get(s),
									    "oid");

							    if (strOid
								    .trim()
								    .equals(
									    collumn
										    .getText()
										    .trim())) {
								// 找到
								oprObj = list.get(s);
								break;
							    }
							}
							// The scan stops after the first matching property entry, whether or
							// not one of its options matched.
							break;
						    }
						}
					    }

					    // 如果在内嵌的选择框中找不到
					    if (oprObj == null) {
						// 查找是否是提示框
						Map promptDataSource = (Map) this
							.getBfpActivityContext()
							.get(
								"PromptDataSource");
						// The PromptDataSource fallback is keyed by column code and then by the
						// oid text; when neither source has the oid, the property is set to null.
						oprObj = promptDataSource == null ? null
							: promptDataSource
								.get(collumn
									.getName()) == null ? null
								: ((Map) promptDataSource
									.get(collumn
										.getName()))
								.get(
									collumn
										.getText());

					    }

					    bfpOgnlParser.setValue(property
						    .getCode(), oprObj, false);
					}
				    }
				}

			    } else {

				// Typed cells: the constant parsed as java.sql.Date needs yyyy-mm-dd text, and
				// empty text stores null. Unparsable text throws IllegalArgumentException, which
				// the outer catch wraps.
				switch (property.getMDataType()
					.getMPrimitiveTypeCon()) {

				case 4: {

				    Date date = null;

				    if (collumn.getText() == null
					    || collumn.getText().equals("")) {

				    } else {

					date = Date.valueOf(collumn.getText());

				    }
				    bfpOgnlParser.setValue(property.getCode(),
					    date, false);
				    break;
				}
				case 5: {

				    Timestamp timestamp = null;

				    if (collumn.getText() == null
					    || collumn.getText().equals("")) {

				    } else {

					// ".0" is appended, so text in yyyy-mm-dd hh:mm:ss form, without a fraction,
					// parses as a Timestamp.
					timestamp = Timestamp
						.valueOf(collumn.getText()
							+ ".0");

				    }
				    bfpOgnlParser.setValue(property.getCode(),
					    timestamp, false);
				    break;
				}

				default: {
				    // Every other primitive type, constant 7 included, receives the raw cell text
				    // through setValue.
				    bfpOgnlParser.setValue(property.getCode(),
					    collumn.getText(), false);

				}
				}
			    }

			}
		    }
		}
	    }

	} catch (Exception ex) {

	    // The message is kept and the original exception object is chained as the cause.
	    throw new BfpException(ex.getMessage(), ex);
	}

	return oprValueObjects;
    }

    /**
     * <p>
     * 组装Collumns <br>
     * Format: <br>
     * <code><Collumns>
     * 			<Collumn>
     * 					<name>collumn code</name>
     * 					<hidden></hidden>
     * 					<headers>
     * 							<header>lable</header>
     * 					</headers>
     * 					<width>width</width>
     * 					<align></align>
     * 			</Collumn>
     * </Collumns></code>
     * </p>
     * 
     */
    protected void constructTableTitle() throws BfpException {

	// 按序号排序
	MSubClassItem tableItem = this.getTableUIItem();

	// No grid item, or no sub-items, means no tableTitle entry is added.
	if (tableItem == null) {
	    return;
	}

	List subItems = tableItem.getMSubPropertyItemList();
	if (subItems == null) {
	    return;
	}

	// Two items with equal table sequence numbers keep their order.
	Collections.sort(subItems, new Comparator() {

	    @Override
	    public int compare(Object o1, Object o2) {

		// Orders ascending by tableSeqNo, and the sort changes the grid item's own list.
		if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2)
			.getTableSeqNo()) {
		    return 1;
		} else {
		    return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
		}
	    }

	});

	// 拼装tableTitle
	Element root = new Element("Collumns");

	Document doc = new Document(root);

	for (int i = 0; subItems != null && i < subItems.size(); i++) {

	    MSubPropertyItem item = (MSubPropertyItem) subItems.get(i);

	    Element collumn = new Element("Collumn");

	    Element name = new Element("name");
	    // The column name is the property code, which is also the cell element name
	    // constructTableData writes and getOprValueObjects matches.
	    Text txtName = new Text(item.getMProperty().getCode());
	    name.addContent(txtName);
	    collumn.addContent(name);

	    Element hidden = new Element("hidden");
	    collumn.addContent(hidden);

	    Element headers = new Element("headers");

	    // 至少有一个Header
	    Element header = new Element("header");
	    // The header uses the item label, falling back to the property name when no label is set.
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

	    // Columns whose primitive type constant is 1 or 7 are right-aligned; all others leave
	    // align empty.
	    if (item.getMProperty().getMDataType() != null

	    && (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || item
		    .getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)) {
		Text txtAlign = new Text("right");
		align.addContent(txtAlign);
	    }

	    collumn.addContent(align);

	    Element component = new Element("component");

	    switch (item.getMUIComponentTypeCon()) {

	    case 1: {
		// 提示框

		Text txtComponent = new Text("promptpicker");
		component.addContent(txtComponent);

		// Prompt-picker attributes come from the relation: the target class code, a tree flag of
		// "1" or "0", an optional query scheme, and the related property whose text is shown.
		component.setAttribute("mClassCode", item.getMProperty()
			.getMRelation().getMClass().getCode());

		component.setAttribute("tree", item.getMProperty()
			.getMRelation().getMClass().isTree() ? "1" : "0");

		if (item.getMQueryScheme() != null) {
		    component.setAttribute("queryScheme", item.getMQueryScheme()
			    .getCode());
		}

		component.setAttribute("value", item.getMProperty()
			.getMRelation().getMProperty().getCode());

		List propertyList = item.getMProperty().getMRelation()
			.getMClass().getMPropertyList();
		// When the relation's class has no property list, the full class is fetched by code for
		// the login user and stored back on the relation, so later columns and constructTableData
		// see the loaded list.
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
			    .servcieInvoker(null, "getClassAllByCode", paramList);

		    item.getMProperty().getMRelation().setMClass(mClass);

		    propertyList = item.getMProperty().getMRelation()
			    .getMClass().getMPropertyList();

		}
		// 看是否有Code
		boolean hasCode = false;
		for (int j = 0; propertyList != null && j < propertyList.size(); j++) {

		    MProperty ppt = (MProperty) propertyList.get(j);
		    if (ppt.getCode().equals("code")) {

			hasCode = true;
			break;
		    }
		}

		// hiddenValue is "code" when the related class has a property named code, otherwise the
		// displayed property; constructTableData applies the same test when writing cell text.
		if (hasCode) {
		    component.setAttribute("hiddenValue", "code");
		} else {
		    // 否则默认显示的和隐藏的一样
		    component.setAttribute("hiddenValue", item.getMProperty()
			    .getMRelation().getMProperty().getCode());
		}

		break;
	    }
	    case 2: {

		Text txtComponent = new Text("combobox");
		component.addContent(txtComponent);

		// 写入标准选择项
		if (item.getMProperty().getMDataType() != null) {

		    // 写入枚举类型
		    if (item.getMProperty().getMDataType().getMEnumerationType() != null
			    && item.getMProperty().getMDataType()
				    .getMEnumerationType()
				    .getMEnumerationLiteralList() != null) {

			// Enumeration options are name,id pairs joined by semicolons with the trailing one
			// removed; literals A with id 1 and B with id 2 give "A,1;B,2".
			StringBuffer options = new StringBuffer();

			for (int j = 0; j < item
				.getMProperty()
				.getMDataType()
				.getMEnumerationType()
				.getMEnumerationLiteralList().size(); j++) {

			    MEnumerationLiteral literal = item
				    .getMProperty().getMDataType()
				    .getMEnumerationType()
				    .getMEnumerationLiteralList().get(j);

			    options.append(literal.getName().trim()).append(",")
				    .append(literal.getId()).append(";");
			}

			if (options.length() > 0) {
			    options = options.deleteCharAt(options.length() - 1);
			}
			component.setAttribute("options", options.toString());
		    }

		} else {

		    // 内嵌
		    Map initialData = (Map) this.getBfpActivityContext().get(
			    "initialData");
		    // Without a data type, options come from the initialData list whose MProperty key has
		    // this property's oid. Each option is the related display property and the oid, e.g.
		    // "Red,K1;Blue,K2", and getOprValueObjects matches the oid later.
		    List cmbDatas = null;
		    if (initialData != null) {
			Iterator it = initialData.entrySet().iterator();
			while (it.hasNext()) {
			    Map.Entry entry = (Map.Entry) it.next();
			    if (((MProperty) entry.getKey()).getOid().equals(
				    item.getMProperty().getOid())) {
				cmbDatas = (List) entry.getValue();
				break;
			    }
			}
		    }

		    // 自定义选择项
		    if (cmbDatas != null) {

			StringBuffer options = new StringBuffer();
			// 先写入初始化的内嵌对象
			for (Iterator it = cmbDatas.iterator(); it.hasNext();) {
			    IBfpValueObject vo = (IBfpValueObject) it.next();

			    String text = "";
			    // A property BeanUtils cannot read leaves that option's text empty instead of
			    // failing the whole title.
			    try {
				text = BeanUtils.getProperty(vo,
					item.getMProperty().getMRelation()
						.getMProperty().getCode());
			    } catch (Exception e) {

			    }
			    options.append(text).append(",")
				    .append(vo.getOid()).append(";");
			}
			if (options.length() > 0) {
			    options = options.deleteCharAt(options.length() - 1);
			}
			component.setAttribute("options", options.toString());
		    }

		}

		break;
	    }
	    // Data type 0 renders "time" and 1 renders "date"; any other value leaves the component
	    // element empty.
	    case 3: {
		// 日期有两种类型
		// 日期时间
		if (item.getDataType() == 0) {
		    Text txtComponent = new Text("time");
		    component.addContent(txtComponent);
		    break;
		} else if (item.getDataType() == 1) {
		    // 日期
		    Text txtComponent = new Text("date");
		    component.addContent(txtComponent);
		    break;
		}
		break;
	    }

	    // Every branch breaks, so case 7 never falls into case 12. Data type 1 gives "int", 2
	    // gives "float" with the property's scale attribute, and anything else gives "text".
	    case 7: {

		// 数字有三种类型
		// Int
		if (item.getDataType() == 1) {

		    Text txtComponent = new Text("int");

		    component.addContent(txtComponent);
		    break;

		    // Float
		} else if (item.getDataType() == 2) {

		    Text txtComponent = new Text("float");
		    component.addContent(txtComponent);
		    component.setAttribute("scale", String.valueOf(item
			    .getMProperty().getScale()));
		    break;

		} else {
		    // 默认是文本
		    Text txtComponent = new Text("text");

		    component.addContent(txtComponent);
		    break;
		}

	    }
	    case 12: {

		Text txtComponent = new Text("check");
		component.addContent(txtComponent);
		break;
	    }
	    default:
		Text txtComponent = new Text("text");
		component.addContent(txtComponent);
		break;
	    }

	    collumn.addContent(component);

	    Element defaultValue = new Element("default");

	    collumn.addContent(defaultValue);

	    // 只读元素
	    Element readOnly = new Element("readOnly");

	    // 查找组件状态中的只读设置
	    HashMap componentStatus = (HashMap) this
		    .findValue("model.componentStatus");

	    // componentStatus keys are matched by substring against the property oid, and the first
	    // hit in HashMap iteration order wins; the first element of its list becomes the readOnly
	    // text.
	    boolean has = false;

	    if (componentStatus != null) {
		Iterator it = componentStatus.keySet().iterator();
		while (it.hasNext()) {

		    String key = (String) it.next();
		    if (key.indexOf(item.getMProperty().getOid()) != -1) {

			List l = (List) componentStatus.get(key);
			Text readOnlyTxt = new Text(String.valueOf(l.get(0)));

			readOnly.addContent(readOnlyTxt);

			has = true;
			break;
		    }

		}
	    }

	    if (!has) {
		// 组件状态中找不到时使用子项目的禁用设置
		Text readOnlyTxt = new Text(String.valueOf(item.isDisabled()));

		readOnly.addContent(readOnlyTxt);

	    }

	    collumn.addContent(readOnly);

	    root.addContent(collumn);
	}

	Format format = Format.getPrettyFormat();
	format.setEncoding("UTF-8");
	format.setIndent("\t");
	format.setLineSeparator("\n");
	XMLOutputter XMLOut = new XMLOutputter(format);

	// Stored under tableTitle_ plus the grid name, tab-indented with \n line ends.
	this.addInitData("tableTitle_" + tableItem.getName(), XMLOut
		.outputString(doc));
    }

    /**
     * <p>
     * 组装tableData <br>
     * Format: <br>
     * <code><Records>
     * 		<Record oid="oid" poid="">
     * 			<propertyCode1>value1</propertyCode1>
     * 			<propertyCode2>value2</propertyCode2>
     * 		</Record>
     * </Records></code>
     * </p>
     * <p>
     * 只有属性才会被编码
     * </p>
     */
    protected void constructTableData(List oprValueObjects) throws BfpException {

	// A null or empty list adds no tableData entry at all, rather than an empty Records document.
	if (oprValueObjects == null || oprValueObjects.isEmpty()) {
	    return;
	}

	Element root = new Element("Records");

	Document doc = new Document(root);

	MSubClassItem tableItem = this.getTableUIItem();

	for (Iterator it = oprValueObjects.iterator(); it.hasNext();) {

	    IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();

	    // A row without an oid gets oid="", and poid is always written empty.
	    Element record = new Element("Record");

	    // 设置OID
	    record.setAttribute("oid",
		    bfpValueObject.getOid() == null ? "" : bfpValueObject
			    .getOid());
	    // POID
	    record.setAttribute("poid", "");

	    // 获得属性栏
	    List subPropertyItemList = tableItem.getMSubPropertyItemList();

	    BfpOgnlParser bfpOgnlParser = new BfpOgnlParser(bfpValueObject);

	    for (int i = 0; subPropertyItemList != null
		    && i < subPropertyItemList.size(); i++) {

		MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
			.get(i);

		// For relation cells, a prompt column (component 1) gets "value,hidden,oid", e.g. display
		// "North", code "N1" and oid "K5" give "North,N1,K5". Other relation columns get only the
		// oid, and a null related object writes an empty cell.
		if (item.getMProperty().getMDataType() == null) {

		    Object obj = bfpOgnlParser.getValue(item
			    .getMProperty().getCode());

		    // 默认初始为空值
		    String val = "";

		    if (obj != null) {

			// 提示框
			if (item.getMUIComponentTypeCon() == 1) {

			    String oid = (String) bfpOgnlParser
				    .getValue(item.getMProperty().getCode()
					    + ".oid");
			    String value = (String) bfpOgnlParser.getValue(item
				    .getMProperty().getCode()
				    + "."
				    + item.getMProperty().getMRelation()
					    .getMProperty().getCode());

			    String hiddenValue = "";
			    // 看是否有Code
			    boolean hasCode = false;
			    List propertyList = item.getMProperty()
				    .getMRelation().getMClass()
				    .getMPropertyList();
			    for (int j = 0; propertyList != null
				    && j < propertyList.size(); j++) {

				MProperty ppt = (MProperty) propertyList.get(j);
				if (ppt.getCode().equals("code")) {

				    hasCode = true;
				    break;
				}
			    }

			    if (hasCode) {
				hiddenValue = (String) bfpOgnlParser
					.getValue(item.getMProperty().getCode()
						+ ".code");
			    } else {
				hiddenValue = value;
			    }
			    val = value + "," + hiddenValue + "," + oid;

			} else {

			    val = (String) bfpOgnlParser.getValue(item
				    .getMProperty().getCode()
				    + ".oid");
			}
		    }

		    Element eleItem = new Element(item.getMProperty().getCode());

		    Text txtName = new Text(val);
		    eleItem.addContent(txtName);

		    record.addContent(eleItem);

		} else {

		    // Each case casts to the class it expects: 3 Boolean, 4 Date, 5 Timestamp, 7
		    // BigDecimal. A stored value of another class throws ClassCastException.
		    switch (item.getMProperty().getMDataType()
			    .getMPrimitiveTypeCon()) {

		    case 3: {

			Boolean value = (Boolean) bfpOgnlParser.getValue(item
				.getMProperty().getCode());

			Element eleItem = new Element(item.getMProperty()
				.getCode());

			// A null boolean is written as "false", so the grid shows no unset state.
			Text txtName = new Text(value == null ? "false" : value
				.toString());
			eleItem.addContent(txtName);

			record.addContent(eleItem);

			break;
		    }
		    case 4: {

			Date value = (Date) bfpOgnlParser.getValue(item
				.getMProperty().getCode());

			Element eleItem = new Element(item.getMProperty()
				.getCode());

			// Dates use the property's format pattern, and a null date writes an empty cell.
			Text txtName = new Text(value == null ? ""
				: new SimpleDateFormat(item.getMProperty()
					.getFormat()).format(value));
			eleItem.addContent(txtName);

			record.addContent(eleItem);

			break;
		    }
		    case 5: {

			Timestamp value = (Timestamp) bfpOgnlParser.getValue(item
				.getMProperty().getCode());

			Element eleItem = new Element(item.getMProperty()
				.getCode());

			// Timestamps use the same pattern with Locale.CHINA, which affects locale-dependent
			// parts such as month or am/pm names.
			Text txtName = new Text(value == null ? ""
				: new SimpleDateFormat(item.getMProperty()
					.getFormat(), Locale.CHINA)
					.format(value));
			eleItem.addContent(txtName);

			record.addContent(eleItem);

			break;
		    }

		    case 7: {

			BigDecimal value = (BigDecimal) bfpOgnlParser.getValue(item
				.getMProperty().getCode());

			Element eleItem = new Element(item.getMProperty()
				.getCode());

			// Grouping commas are stripped from the pattern, e.g. "#,##0.00" becomes "##0.00", so
			// 1234.5 is written as "1234.50" with no separators in the cell.
			Text txtName = new Text(value == null ? ""
				: new DecimalFormat(item.getMProperty().getFormat()
					.replaceAll(",", "")).format(value));
			eleItem.addContent(txtName);

			record.addContent(eleItem);

			break;
		    }
		    default: {

			Element eleItem = new Element(item.getMProperty()
				.getCode());

			Object value = bfpOgnlParser.getValue(item
				.getMProperty().getCode());

			Text txtName = new Text(value == null ? "" : value
				.toString());
			eleItem.addContent(txtName);

			record.addContent(eleItem);

		    }

		    }
		}

	    }
	    root.addContent(record);
	}

	Format format = Format.getPrettyFormat();
	format.setEncoding("UTF-8");
	format.setIndent("\t");
	format.setLineSeparator("\n");
	XMLOutputter XMLOut = new XMLOutputter(format);

	// Stored under tableData_ plus the grid name; tableItem must be non-null here, since its
	// sub-items and name are read directly.
	this.addInitData("tableData_" + tableItem.getName(), XMLOut
		.outputString(doc));
    }

    /**
     * <p>
     * 获得当前UI对应的热线体 <br>
     * 暂时只用在此
     * </p>
     */
    protected MSubClassItem getTableUIItem() {

	// Only the first UI whose type constant is 1 is searched. Within it, the first item of item
	// type 1 with component type 4 is taken as the grid, and null is returned when none match.
	List uiList = this.getMActivity().getMUIMain().getMUIList();

	MUI mntMUI = null;
	for (int i = 0; uiList != null && i < uiList.size(); i++) {

	    MUI mui = (MUI) uiList.get(i);

	    if (mui.getMUITypeCon() == 1) {

		// 有且仅有一个表格
		mntMUI = mui;
		break;
	    }
	}

	MSubClassItem tableItem = null;
	if (mntMUI != null) {

	    List uiItemList = mntMUI.getMUIItemList();

	    for (Iterator it = uiItemList.iterator(); it.hasNext();) {

		MUIItem item = (MUIItem) it.next();

		if (item.getMUIItemTypeCon() == 1) {

		    if (((MPropertyItem) item).getMUIComponentTypeCon() == 4) {
			// may cause exception
			tableItem = (MSubClassItem) item;
			break;
		    }
		}
	    }
	}

	return tableItem;
    }

    /**
     * <p>
     * 设置表格动作（内部表格）
     * </p>
     * 
     * @throws BfpException
     */
    protected void setBFPEditTableActions() throws BfpException {

	// The map gets one entry, keyed by the grid name, holding the activity's MAINTENANCE actions
	// bound to the grid in activity order; no grid means no editTableActions entry.
	Map actions = new HashMap();

	// 获得当前UI对应的热线体

	MSubClassItem subClassItem = this.getTableUIItem();
	if (subClassItem == null) {
	    return;
	}

	List mActivityActionList = this.getMActivity().getMActivityActionList();

	List actionList = new ArrayList();
	for (int j = 0; j < mActivityActionList.size(); j++) {

	    MActivityAction action = (MActivityAction) mActivityActionList
		    .get(j);

	    // An action is bound to the grid when its UI item's oid equals the grid item's oid; that
	    // UI item must be a property item for the cast.
	    if (action.getMActivityActionCon() == MActivityActionTypeCon.MAINTENANCE
		    && action.getMUIItem() != null
		    && ((MPropertyItem) action.getMUIItem()).getOid().equals(
			    subClassItem.getOid())) {

		actionList.add(action);
	    }
	}

	actions.put(subClassItem.getName(), actionList);

	this.addInitData("editTableActions", actions);

    }

}
