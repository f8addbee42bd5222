/*
 * Drives the editing of detail lines that belong to a header value object within an activity, plus
 * upload and download of attachment lines. execAction dispatches each action code to a handler,
 * getExecActionResult picks the result name, and initData loads UI metadata for the create and
 * modify forms. The request parameter "property" is a dot path: getCurrentProperty takes its last
 * segment as the collection being edited, and getParentValueObject finds the VO that owns that
 * collection. The line being edited is stored in the activity context by
 * enrollOprDetailValueObject. saveDetail reads it back from "model.oprDetailValueObject" and puts
 * it into the parent's collection.
 */
package org.evlaren.web.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.web.utils.PropertiesConfig;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

public class HdMain extends HdCompatibleEditMain implements IHdMain {
	private Logger logger=Logger.getLogger(HdMain.class);

	/**
	 * saveDetail uses these two names to read the configured maximum upload size, which it reports
	 * in megabytes when no file arrives.
	 */
	public static final String WEBWORKPATH = "webwork.properties";

	public static final String FILESIZE = "webwork.multipart.maxSize";

	private static final String INPUTATTACHMENTS = "mntDetailInputattachments";

	/**
	 * Walks the dotted "property" path one segment at a time. Each segment is matched against the
	 * current property list, and only a relation of association kind 2 moves the walk into the
	 * related class and its properties. A segment with no match leaves the list unchanged, so the
	 * next segment is searched in the same list. Without a path, the first composite property with
	 * such a relation is used. Returns null when nothing matches.
	 */
	@Override
	public MClass getDetailMClass() {
		MClass mClass = null;
		List list = this.getMClass() == null ? null : this.getMClass().getMPropertyList();
		String property = this.getParameter("property");
		if (!StringUtils.isEmpty(property)) {
			String propertys[] = StringUtils.split(property, ".");
			for (int i = 0; i < propertys.length; i++) {
				for (int j = 0; list != null && j < list.size(); j++) {
					if (((MProperty) list.get(j)).getCode().equals(propertys[i])) {
						MRelation relation = ((MProperty) list.get(j)).getMRelation();
						if (relation != null && relation.getMAssociationKindCon() == 2) {
							mClass = relation.getMClass();
							// A related class with no property list is loaded fully by code
							// through the "getClassAllByCode" service. The call passes the login
							// number and the class code, in that order.
							if (mClass.getMPropertyList() == null) {
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam();
								param.setParam(this.getLoginNo());
								param.setParamType(String.class);
								paramList.add(param);
								param = new ServiceParam();
								param.setParam(mClass.getCode());
								param.setParamType(String.class);
								paramList.add(param);
								try {
									mClass = (MClass) this.getServiceInvoker().servcieInvoker(null,
											"getClassAllByCode", paramList);
									// Storing the loaded class back on the relation lets later
									// calls, which happen often because this method is not cached,
									// skip the service lookup.
									relation.setMClass(mClass);
								} catch (BfpException e) {
									logger.error(e.getMessage(), e);
								}
							}
							list = mClass.getMPropertyList();
							// The break leaves only the inner loop. The outer loop carries on with
							// the next segment, searching the property list of the class just
							// found.
							break;
						}
					}
				}
			}
			return mClass;
		}
		else {
			for (int i = 0; list != null && i < list.size(); i++) {
				if (list.get(i) != null && ((MProperty) list.get(i)).isComposite()) {
					MRelation relation = ((MProperty) list.get(i)).getMRelation();
					if (relation != null && relation.getMAssociationKindCon() == 2) {
						mClass = relation.getMClass();
						if (mClass.getMPropertyList() == null) {
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(this.getLoginNo());
							param.setParamType(String.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam(mClass.getCode());
							param.setParamType(String.class);
							paramList.add(param);
							try {
								mClass = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode",
										paramList);
								relation.setMClass(mClass);
							} catch (BfpException e) {
								// On failure the stack trace is printed and the class without
								// loaded properties is returned.
								e.printStackTrace();
							}
						}
						break;
					}
				}
			}
		}
		return mClass;
	}

	/**
	 * 创建一个新的清单对象
	 *
	 * @return new DetailVO
	 */
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		IDetailValueObject detailValueObject = null;
		try {
			detailValueObject = (IDetailValueObject) Class.forName(
					getDetailMClass().getPackageName() + ".vo." + getDetailMClass().getCode() + "VO").newInstance();
			detailValueObject.setMClass(this.getDetailMClass());
			BfpValueObjectUtils.initialVO(detailValueObject, this.getServiceInvoker());
			detailValueObject.setOid(StringUtils.gennerateCode());
			detailValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {
			throw new BfpException(this.getDetailMClass().getCode() + "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(this.getDetailMClass().getCode() + "VO class initial error!", ex);
		}

		return detailValueObject;
	}

	/**
	 * 获得分记录VO in more than 3 level case,current property VO must same current parent
	 * 
	 * @return current detailVO
	 */
	protected IDetailValueObject getCurrentDetailValueObject() throws BfpException {
		return this.getCurrentDetailValueObject(this.getParameter("oid"));
	}

	/**
	 * First searches the current property's lines on the parent VO for a matching oid. Returns
	 * null when oid is null or empty, or when it is not found and no "property" parameter is
	 * given.
	 */
	private IDetailValueObject getCurrentDetailValueObject(String oid) throws BfpException {
		IDetailValueObject detailValueObject = null;
		if (oid != null && !oid.equals("")) {
			IHdVO pvo = this.getParentValueObject();
			Collection lines = pvo == null ? null : pvo.getLine(this.getCurrentProperty());
			if (lines != null) {
				Iterator it = lines.iterator();
				for (; it.hasNext();) {
					IDetailValueObject detailVO = (IDetailValueObject) it.next();
					if (detailVO.getOid().equals(oid)) {
						detailValueObject = detailVO;
						break;
					}
				}
			}
			try {
				if (detailValueObject != null) {
					// The form edits a clone, not the object held in the collection. saveDetail
					// later removes the original by oid and adds the edited copy. The add-info
					// entries record which collection and parent the clone came from.
					detailValueObject = (IDetailValueObject) detailValueObject.clone();
					detailValueObject.setAddInfo("clone_property", this.getCurrentProperty());
					detailValueObject.setAddInfo("clone_parent", pvo);
				}
				else {
					// When the line is not in memory, it is loaded by primary key. The VO type
					// name is the property's class code plus "VO".
					String property = this.getParameter("property");
					if (!StringUtils.isEmpty(property)) {
						List paramList = new ArrayList();
						ServiceParam param1 = new ServiceParam();
						param1.setParam(this.getMClass(property).getCode() + "VO");
						param1.setParamType(String.class);
						paramList.add(param1);
						ServiceParam param2 = new ServiceParam();
						param2.setParam(oid);
						param2.setParamType(String.class);
						paramList.add(param2);
						detailValueObject = (IDetailValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
					}
				}
			} catch (CloneNotSupportedException e) {
				throw new BfpException(e.getMessage(), e);
			}
		}
		return detailValueObject;
	}

	/**
	 * 获得当前操作的分记录VO
	 * 
	 * @return current detailVO
	 */
	protected IDetailValueObject getDetailValueObject() {
		// Reads the working line under the same name that enrollOprDetailValueObject writes into
		// the activity context.
		return (IDetailValueObject) this.getOgnlValueStack().findValue("model.oprDetailValueObject");
	}

	/**
	 * 加入当前操作清单记录至上下文环境
	 */
	protected void enrollOprDetailValueObject(Object value) {
		// The per-property key lets a nested level find its parent. getParentValueObject looks up
		// "model.oprDetailValueObject_" + parent property. For example, editing "lines" stores the
		// line under "oprDetailValueObject_lines".
		this.getBfpActivityContext().put("oprDetailValueObject", value);
		this.getBfpActivityContext().put("oprDetailValueObject_" + this.getCurrentProperty(), value);
		this.addInitData("oprDetailValueObject_" + this.getCurrentProperty(), value);
		this.getBfpActivityContext().put("currentPropertyPath", this.getParameter("property"));
	}

	
	/**
	 * 获得执行每个动作返回的字符串
	 */
	public String getExecActionResult(MAction action) {
		// The "download" action returns "none" because download writes the response itself.
		// initialDetail and removeDetail share one rule: the attachments view, then the tree view
		// when initialDetail has stored grid settings under property + "_grid", then the plain
		// list. Create and modify append the raw parameter, so "lines" gives
		// "mntDetailInputlines".
		if (action.getCode().equals("download")) {
			return "none";
		}
		if (action.getCode().equals("initialDetail")) {
			if ("attachments".equals(this.getCurrentProperty())) {
				return "mntDetailInitialattachments";
			}
			if (this.getBfpActivityContext().get(this.getParameter("property") + "_grid") != null) {
				return "mntDetailInitialtree";//定义了grid时展现tree grid
			} else {
				return "mntDetailInitial";
			}
		} else if (action.getCode().equals("createDetail")) {
			return "mntDetailInput" + this.getParameter("property");
		} else if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInput" + this.getParameter("property");
		} else if (action.getCode().equals("saveDetail")) {
			return "mntSubmit";
		} else if (action.getCode().equals("removeDetail")) {
			if ("attachments".equals(this.getCurrentProperty())) {
				return "mntDetailInitialattachments";
			}
			if (this.getBfpActivityContext().get(this.getParameter("property") + "_grid") != null) {
				return "mntDetailInitialtree";//定义了grid时展现tree grid
			} else {
				return "mntDetailInitial";
			}
		} else if ("addAttachment".equals(action.getCode())) {
			return "mntDetailInitialattachments";
		}

		return super.getExecActionResult(action);

	}


	/**
	 * 对于每个动作获得初始数据
	 * 
	 * @param action
	 *            operationConstants
	 */
	public void initData(MAction action) throws BfpException {
		// The parent class's initialisation always runs first. The extra loading applies only to
		// the create and modify forms, whose fields bind to "oprDetailValueObject".
		super.initData(action);
		// 创建或者修改清单时，需要把actionList和ui装入initData
		if (action.getCode().equals("createDetail") || action.getCode().equals("modifyDetail")) {
			MUI mui = this.getCurrentEditMUI(this.getDetailMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			// 设置常量至initData
			this.setConstantData(this.getDetailMClass());
			this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
			// 调用initialData
			this.initialData();
		}
	}

	/**
	 * 执行单据
	 * 
	 * @param action
	 *            operationConstants
	 */
	public void execAction(MAction action) throws BfpException {
		// Save and remove re-run initialDetail afterwards, so the list view they return to has
		// fresh rows and titles. Codes not handled here go to the parent class.
		if (action.getCode().equals("initialDetail")) {
			this.initialDetail();
		} else if (action.getCode().equals("createDetail")) {
			this.createDetail();
		} else if (action.getCode().equals("modifyDetail")) {
			this.modifyDetail();
		} else if (action.getCode().equals("saveDetail")) {
			this.saveDetail(this.getDetailValueObject());
			this.initialDetail();
		} else if (action.getCode().equals("removeDetail")) {
			this.removeDetail();
			this.initialDetail();
		} else if ("addAttachment".equals(action.getCode())) {
			this.addAttachment();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * 获得明细表TableTitle
	 * 
	 * @return
	 */
	public List getDetailTableList() {
		// Builds the column list for the detail grid. A hidden "primary_oid" column comes first
		// when the detail class has an oid property. Then there is one column per sub-property
		// item of the table UI item, ordered by table sequence number. Returns null instead of an
		// empty list.
		List tableList = new ArrayList();
		MProperty proOid = null;
		MClass mClass = this.getDetailMClass();
		for (int i = 0; mClass != null && mClass.getMPropertyList() != null && i < mClass.getMPropertyList().size(); i++) {
			if (mClass.getMPropertyList().get(i).getCode().equals("oid")) {
				proOid = mClass.getMPropertyList().get(i);
				break;
			}
		}
		if (proOid != null) {
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName("primary_oid");
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(proOid);
			tableList.add(tableTitle);
		}
		if (this.getMActivity().getMUIMain() != null) {
			List uiList = this.getMActivity().getMUIMain().getMUIList();
			MUI mui = null;
			for (int i = 0; uiList != null && i < uiList.size(); i++) {
				if (((MUI) uiList.get(i)).getMUITypeCon() == 1) {
					mui = ((MUI) uiList.get(i));
					break;
				}
			}
			MUIItem item = null;
			try {
				String property = this.getDetailMClass().getCode();
				// The table item is looked up by the class code with its first letter lowercased,
				// so "OrderLine" becomes "orderLine".
				property = property.substring(0, 1).toLowerCase() + property.substring(1, property.length());
				item = this.getTableMUIItem(property);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if (item != null) {
				List subPropertyItems = ((MSubClassItem) item).getMSubPropertyItemList();
				// Sorts the metadata item's own list in place, ascending by tableSeqNo.
				// Collections.sort is stable, so items with equal numbers keep their existing
				// order.
				Collections.sort(subPropertyItems, new Comparator() {

					public int compare(Object o1, Object o2) {
						if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
							return 1;
						}
						return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
					}

				});
				for (int j = 0; subPropertyItems != null && j < subPropertyItems.size(); j++) {
					MSubPropertyItem subPropertyItem = (MSubPropertyItem) subPropertyItems.get(j);
					TableTitle tableTitle = new TableTitle();
					tableTitle.setDynamic(subPropertyItem.isDynamic());
					tableTitle.setName(subPropertyItem.getMProperty().getCode());
					// The UI label takes priority, and the property's name is used only when no
					// label is set.
					if (subPropertyItem.getLable() == null) {
						tableTitle.setDisplay(subPropertyItem.getMProperty().getName());
					} else {
						tableTitle.setDisplay(subPropertyItem.getLable());
					}
					tableTitle.setFormat(subPropertyItem.getMProperty().getFormat());
					tableTitle.setWidth(subPropertyItem.getWidth());
					tableTitle.setMProperty(subPropertyItem.getMProperty());
					tableTitle.setPropertyPth(subPropertyItem.getPropertyPath());
					if (subPropertyItem.getMProperty().getMDataType() != null
							&& (subPropertyItem.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || subPropertyItem
									.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)) {
						tableTitle.setAlign("right");
					}
					if (subPropertyItem.getMUIComponentTypeCon() == 18) {
						tableTitle.setDataType((short) 0x8);
					}
					/*********************** 其他扩展属性 *******************************/
					if (NumberUtils.getInt(subPropertyItem.getAddInfo("groupNumber2")).intValue() > 0) {
						tableTitle.setGroupNumber2(NumberUtils.getInt(subPropertyItem.getAddInfo("groupNumber2")));
						tableTitle.setGroupText2((String) subPropertyItem.getAddInfo("groupText2"));
					}
					if (NumberUtils.getInt(subPropertyItem.getAddInfo("groupNumber3")).intValue() > 0) {
						tableTitle.setGroupNumber3(NumberUtils.getInt(subPropertyItem.getAddInfo("groupNumber3")));
						tableTitle.setGroupText3((String) subPropertyItem.getAddInfo("groupText3"));
					}
					if (subPropertyItem.getAddInfo("rowspanBy") != null) {
						tableTitle.setRowspanBy((String) subPropertyItem.getAddInfo("rowspanBy"));
					}
					tableList.add(tableTitle);
				}
			}
		}
		// Callers receive null, not an empty list, when there is neither an oid column nor a table
		// item.
		return tableList.size() == 0 ? null : tableList;

	}

	/**
	 * 初始化清单数据
	 * 
	 * @throws BfpException
	 */
	public void initialDetail() throws BfpException {
		// The attachments property takes its own branch. All other properties build the action
		// list, the UI, the table titles and the visible rows. Every path except the early return
		// ends with a timing log.
		long startTime = System.currentTimeMillis();
		if ("attachments".equals(this.getCurrentProperty())) {
			this.initAttachments(this.getParentValueObject(), "attachments");
			String attachmentsActivityCode = SystemParametersUtil.getInstance().getValue("attachmentsActivityCode");
			if(StringUtils.isNotEmpty(attachmentsActivityCode)){
				this.addInitData("attachmentsActivityCode", attachmentsActivityCode);
			}
		} else {
			// An initialDetail request that carries a parentOperation returns here with no data
			// prepared, and the timing log is skipped.
			if ("initialDetail".equals(this.getParameter("operation"))
					&& !StringUtils.isEmpty(this.getParameter("parentOperation"))) {
				return;
			}
			// 上下文中尚未定义grid时，保存tree grid参数
			if (("true".equals(this.getParameter("treeGrid")) || !StringUtils.isEmpty(this.getParameter("params")))
					&& this.getBfpActivityContext().get(this.getParameter("property") + "_grid") == null) {
				JSONObject params = new JSONObject();
				params.put("treeGrid", "true".equals(this.getParameter("treeGrid")));
				params.put("ExpandColumn", this.getParameter("expandColumn"));
				params.put("bigKey", this.getParameter("params"));
				this.getBfpActivityContext().put(this.getParameter("property") + "_grid", params);
			}

			// getDetailProperty returns null in this class, so this step depends on a subclass
			// supplying a comma-separated list. Each entry is reduced to its last segment, so
			// "order.lines" becomes "lines", and only the current property is loaded lazily.
			if ("true".equals(this.getParameter("getDetailLazy"))) {
				String[] properties=StringUtils.split(this.getDetailProperty(), ",");
				for(int i=0;i<properties.length;i++){
					String p=properties[i];
					p=p.contains(".")?p.substring(p.lastIndexOf(".")+1,p.length()):p;
					if(p.equals(this.getCurrentProperty())){
						this.getDetailLazy(this.getParentValueObject(), p);
					}
				}
			}
			
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui, this.getCurrentProperty()));
			// 如果明细定义了类型，以下代码是装入信息
			MClass mclass = this.getDetailMClass();
			if (mclass != null) {
				this.addInitData("ui", this.getCurrentEditMUI(mclass));
				this.addInitData("detailTableTitle", this.getDetailTableList());
			}

			IHdVO hdVO = this.getParentValueObject();

			if (hdVO != null && hdVO.getLine(this.getCurrentProperty()) != null) {
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine(this.getCurrentProperty());
				for (Iterator it = lines == null ? null : lines.iterator(); it != null && it.hasNext();) {
					IDetailValueObject detailVO = (IDetailValueObject) it.next();
					// Lines with status 3, the value deleteOprStatus sets, are hidden from the
					// grid.
					if (detailVO.getOprStatus() != 3) {
						detailTableData.add(detailVO);
					}
				}
				// 按INDEX排序
				Collections.sort(detailTableData, new Comparator() {

					public int compare(Object arg0, Object arg1) {
						if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1).getIndex()) {
							return 1;
						}
						if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1).getIndex()) {
							return -1;
						}
						return 0;
					}

				});
				this.addInitData("detailTableData", detailTableData);
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 创建明细行记录
	 * 
	 * @throws BfpException
	 */
	public void createDetail() throws BfpException {
		// The new line's index is one more than the number of lines not marked 3. For example,
		// four lines with one marked 3 give index 4. The count uses the raw "property" parameter
		// on the top-level VO, not the parent found by getParentValueObject.
		long startTime = System.currentTimeMillis();
		IDetailValueObject detailValueObject = this.createNewDetailValueObject();
		// 得到IndexNo
		int id=1;
		IHdVO hdVO = (IHdVO) this.getValueObject();
		Collection lines = hdVO.getLine(this.getParameter("property"));
		if (lines != null) {
			Iterator it = lines.iterator();
			for (; it.hasNext();) {
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				if (valueObject.getOprStatus() != 3)
					id++;
			}
		}
		detailValueObject.setIndex(id);
		// The new line is only enrolled here. It enters the collection when saveDetail runs.
		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		// 判断是否继续保存
		if (this.getParameter("continueSave") != null && this.getParameter("continueSave").equals("true")) {
			this.addInitData("continueSave", Boolean.TRUE);
		} else {
			this.addInitData("continueSave", Boolean.FALSE);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(DetailValueObject=" + (detailValueObject == null ? "" : detailValueObject.toString()) + ") started at " + startTime + " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 修改明细行记录
	 * 
	 * @throws BfpException
	 */
	public void modifyDetail() throws BfpException {
		long startTime = System.currentTimeMillis();

		// modifyDetail edits a copy, or a line loaded from the database when the oid is not in
		// memory.
		IDetailValueObject detailValueObject = this.getCurrentDetailValueObject();//核心是根据OID,获取修改VO
		if (detailValueObject != null && this.getValueObject() != null) {
			// 单据头或明细的状态为1时明细状态为1；否则单据头状态为2时明细状态改为2，其余为0
			if (this.getValueObject().getOprStatus() == 1
					|| detailValueObject.getOprStatus() == 1) {
				detailValueObject.setOprStatus((short) 1);
			} else if (this.getValueObject() != null && this.getValueObject().getOprStatus() == 2
					&& detailValueObject != null && detailValueObject.getOprStatus() != 1) {
				detailValueObject.setOprStatus((short) 2);
			} else {
				detailValueObject.setOprStatus((short) 0);
			}
		}
		
		// If no line was found, null is enrolled and exposed to the form.
		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(DetailValueObject=" + (detailValueObject == null ? "" : detailValueObject.toString()) + ") started at " + startTime + " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 删除明细行记录
	 * 
	 * @throws BfpException
	 */
	public void removeDetail() throws BfpException {
		long startTime = System.currentTimeMillis();
		// "oid" may hold several oids separated by commas, such as "a,b". Each one is handled in
		// turn, including the index shift below.
		String oids = this.getParameter("oid");
		if (oids != null) {
			String array[] = oids.split(",");
			for (int i = 0; i < array.length; i++) {
				String oid = array[i];
				IDetailValueObject curDetail = this.getCurrentDetailValueObject(oid);
				// An attachment is taken out of the attachments collection. That is the collection
				// on its voucher or, when it has no voucher, on the parent VO. The lookup returns
				// a clone, so removal depends on how the VO defines equality.
				if (curDetail instanceof AttachmentVO) {
					BfpValueObject parent = (BfpValueObject) BfpBeanUtils.getValueByProperty(curDetail, "voucher");
					if(parent == null) {
						parent = (BfpValueObject) getParentValueObject();
					}
					Collection col = (Collection) BfpBeanUtils.getValueByProperty(parent, "attachments");
					col.remove(curDetail);
				}
				IHdVO hdVO = this.getParentValueObject();
				IDetailValueObject curVO = null;
				// While the header has status 1, matching lines are always removed physically. An
				// empty collection is then set to null rather than left empty.
				if (this.getValueObject().getOprStatus() == 1) {
					if (oid != null) {
						Collection lines = hdVO.getLine(this.getCurrentProperty());
						for (Iterator it = lines == null ? null : lines.iterator(); it != null && it.hasNext();) {
							IDetailValueObject object = (IDetailValueObject) it.next();
							if (object.getOid().equals(oid)) {
								curVO = object;
								it.remove();
								break;
							}
						}
						// 如果lines为空物理删除line
						if (hdVO.getLine(this.getCurrentProperty()) != null
								&& hdVO.getLine(this.getCurrentProperty()).size() == 0) {
							hdVO.setLine(this.getCurrentProperty(), null);
						}
					}
				} else {
					Collection lines = hdVO.getLine(this.getCurrentProperty());
					for (Iterator it = lines == null ? null : lines.iterator(); it != null && it.hasNext();) {
						IDetailValueObject detailVO = (IDetailValueObject) it.next();
						if (detailVO.getOid().equals(oid)) {
							curVO = detailVO;
							// With any other header status, lines with status 1 are removed. Other
							// lines are marked 3, together with their nested lines, so they stay
							// in the collection but are hidden.
							if (detailVO.getOprStatus() == 1) {
								it.remove();
								continue;
							}
							// 递归标记子结点为删除
							this.deleteOprStatus(detailVO);
						}
					}
				}
				//reset,index更新（重要）
				Collection lines = hdVO.getLine(this.getCurrentProperty());
				// Every line whose index is above the removed one moves down by one. For example,
				// removing index 2 from 1,2,3,4 turns 3 into 2 and 4 into 3. Nothing shifts when
				// no line matched.
				if (lines != null && curVO != null) {
					Iterator it = lines.iterator();
					for (; it.hasNext();) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
						if(detailValueObject.getIndex()>curVO.getIndex()){
							detailValueObject.setIndex(detailValueObject.getIndex()-1);
						}
					}
				}
			}

		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 下载文件操作
	 */
	public void download() throws BfpException {
		// Looks for the attachment first in the parent VO's attachments collection. Otherwise it
		// reads the tattachment table by oid, taking full name, file name, status and md5 by
		// column position 0 to 3. The file is streamed in 1024-byte chunks. On any error the
		// request is forwarded to the error page with a message. On success the download is
		// logged.
		String oid = this.getParameter("oid");
		if (oid != null) {
			Collection attachments = (Collection) BfpBeanUtils.getValueByProperty(this.getParentValueObject(),
					"attachments");
			AttachmentVO attachmentVO = null;
			if (attachments != null) {
				Iterator it = attachments.iterator();
				for (; it.hasNext();) {
					AttachmentVO attach = (AttachmentVO) it.next();
					if (attach.getOid().equals(oid)) {
						attachmentVO = attach;
						break;
					}
				}
			}
			//如果在附件集合中不存在，就到数据库去查询
			if(attachmentVO==null){
				String sql="select FFULLNAME,FFILENAME,FSTATUS,FMD5 from tattachment where foid=?";
				List rs=(List)InvokeCtrlService("findBySQL", CollectionUtils.list(new Object[]{new ServiceParam(sql,String.class),new ServiceParam(new Object[]{oid},Object[].class)}));
				if(rs!=null&&rs.size()>0){
					String fullName=(String)((List)rs.get(0)).get(0);
					String fileName=(String)((List)rs.get(0)).get(1);
					short status=NumberUtils.getShort(((List)rs.get(0)).get(2));
					String md5=(String)((List)rs.get(0)).get(3);
					attachmentVO=new AttachmentVO();
					attachmentVO.setRealName(fullName);
					attachmentVO.setFileName(fileName);
					attachmentVO.setStatus(status);
					attachmentVO.setMd5(md5);
				}
			}
			//如果上传状态已完成，直接取上传的文档
			if(attachmentVO!=null&&!StringUtils.isEmpty(attachmentVO.getRealName())&&!StringUtils.isEmpty(attachmentVO.getMd5())){
				// When an upload tracked under the md5 reports status 4, the attachment is
				// switched to that upload's path and given status 3. Status 3 is the only status
				// the streaming branch accepts.
				FileUploadStatus fileStatus=BeanControler.instance().getUploadStatus(attachmentVO.getMd5());
				if(fileStatus!=null&&fileStatus.getStatus()==4){
					attachmentVO.setStatus((short)0x03);
					attachmentVO.setRealName(fileStatus.getPath());
				}
			}
			String error = "";
			HttpServletResponse response = this.getResponse();
			BufferedInputStream bis = null;
			try {
				if (attachmentVO == null) {
					error = "源文件不存在！";
				} else {
					File file = new File(attachmentVO.getRealName());
					if (!(file.exists() && file.isFile())) {
						error = "源文件不存在！";
					} else {
						if (attachmentVO.getStatus() == 0x03) {// 上传与转换全部完成

							String contentType = "application/x-download";
							response.setContentType(contentType);
							// URLEncoder uses form encoding, so a file named "my report.pdf" is
							// sent as "my+report.pdf".
							String header = "attachment; filename="
									+ URLEncoder.encode(attachmentVO.getFileName(), "utf-8");
							response.setHeader("Content-Disposition", header);
							int len = -1;
							byte[] b = new byte[1024];
							bis = new BufferedInputStream(new FileInputStream(file));
							while ((len = bis.read(b)) != -1) {
								response.getOutputStream().write(b, 0, len);
							}

						} else {
							error = "源文件未上传或正在上传,请稍后处理！";
						}
					}
				}
			} catch (IOException e) {
				error = ("下载文件连接关闭！");
			} catch (Throwable ex) {
				ex.printStackTrace();
				error = ("下载文件出现异常!");
			} finally {
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
					}
				}
				// Any failure while forwarding is ignored. The error page is used only when an
				// error message was set.
				if (StringUtils.isNotEmpty(error)) { // 如果有错误，采用下面的跳转
					try {
						this.getRequest().setAttribute("error", error);
						this.getRequest().getRequestDispatcher("/jsp/document/downloadError.jsp").forward(
								this.getRequest(), response);
					} catch (Throwable e) {
					}
				} else {
					// 下载成功，记录log
					try {
						// The log key is the md5 when it exists, otherwise the file's real path.
						String md5 = attachmentVO.getMd5() == null ? attachmentVO.getRealName() : attachmentVO
								.getMd5();
						this.log(md5, attachmentVO.getFileName(), this.getRequest().getRemoteAddr());
					} catch (BfpException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 下载成功时记录下载log日志
	 */
	private void log(String md5, String name, String ip) throws BfpException {
		// With a login, the row id comes from ObjectIdGenerator on the login's connection, and the
		// user oid and activity code are filled in. Without a login, a generated code is used and
		// both are null. The seven values are inserted by position in this order: id, key, name,
		// time, IP, activity, user.
		String logInNo = this.getLoginNo();
		String oid = null;
		String userOid = null;
		String activitycode = null;
		if (StringUtils.isNotEmpty(logInNo)) {
			userOid = this.getUser().getOid();
			oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(logInNo));
			MActivity ma = this.getMActivity();
			activitycode = (ma == null ? null : ma.getCode());
		} else {
			oid = StringUtils.gennerateCode();
		}

		String sql = "insert into TDownloadLog values(?,?,?,?,?,?,?)";
		IBfpDao dao = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setLoginNo(this.getLoginNo());
		dao.executeBySQL(sql, new Object[] { oid, md5, name, new Timestamp(System.currentTimeMillis()), ip,
				activitycode, userOid });

	}

	/**
	 * 删除递归删除子line
	 * 
	 * @param valueObject
	 *            当前明细VO
	 */
	private void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.keySet().iterator();
			while (it.hasNext()) {
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if (detail != null && !detail.isEmpty()) {
					Iterator iter = detail.iterator();
					while (iter.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) iter.next();
						this.deleteOprStatus(detailVO);
					}
				}
			}
		}
	}

	/**
	 * 保存单据清单记录
	 * 
	 * @throws BfpException
	 */
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {// 明细保存
		// An attachment first has its uploaded file copied under getFilesDirPath and is stored in
		// the parent's attachments set. A closing script is written to the response. The
		// attachment then also goes through the common steps below. Every line gets its parent set
		// and replaces any line with the same oid in the current property's collection.
		long startTime = System.currentTimeMillis();
		if (detailValueObject instanceof IAttachmentVO) {
			try {
				AttachmentVO attachmentVO=(AttachmentVO)detailValueObject;
				String fileName=""; 
				if(this.getParameterValue("model.oprDetailValueObject.fileContentFileName")!=null){
					fileName=((String [])this.getParameterValue("model.oprDetailValueObject.fileContentFileName"))[0];
				}
				attachmentVO.setFileName(fileName);
				// The extension is the text after the last dot: "report.final.pdf" gives "pdf". A
				// name with no dot gives the whole name, because lastIndexOf returns -1 and -1 + 1
				// is 0.
				attachmentVO.setFileExt(attachmentVO.getFileName().substring(attachmentVO.getFileName().lastIndexOf(".") + 1));
				File[] files = (File[]) this.getParameterValue("model.oprDetailValueObject.fileContent");

				if (files == null || files.length <= 0) {
					PropertiesConfig config = PropertiesConfig._sigleton(HdMain.WEBWORKPATH);
					BigDecimal size = new BigDecimal(config.getPropertyValue(HdMain.FILESIZE));
					// 1024 * 1024 is a power of two, so divide without a scale always ends. For
					// example, 10485760 bytes gives 10, shown as 10.00.
					size = size.divide(new BigDecimal(1024 * 1024)).setScale(2, RoundingMode.HALF_UP);
					throw new BfpException("文件为空或大小超过最大值" + size + "M");
				}
				FileOutputStream out = null;
				FileInputStream in = null;
				try {
					// The stored name is the current System.nanoTime value with no extension. The
					// original name is kept only in fileName.
					String newFileName = String.valueOf(System.nanoTime());
					String newPath = this.getFilesDirPath() + File.separator + newFileName;
					out = new FileOutputStream(newPath);
					in = new FileInputStream(files[0]);
					byte[] buf = new byte[2048];
					int index = -1;
					while ((index = in.read(buf)) != -1) {
						out.write(buf, 0, index);
					}
					out.flush();
					out.close();
					in.close();
					attachmentVO.setRealName(newPath);
					// The size is cast from long to int.
					attachmentVO.setFileSize((int) files[0].length());
				} catch (Exception e) {
					e.printStackTrace();
					throw new BfpException(e.getMessage(), e);
				} finally {
					try { if (out != null) out.close(); } catch (Exception e) {}
					try { if (in != null) in.close(); } catch (Exception e) {}
				}
				
				//设置voucher
				BfpValueObject hdVO = (BfpValueObject)this.getParentValueObject();
				logger.warn(hdVO.toString());
				BeanUtils.setProperty(attachmentVO,"voucher",hdVO);
				
				// Any attachment with the same oid is removed before the new one is added. A
				// missing collection is replaced by a LinkedHashSet, which keeps insertion order.
				if (detailValueObject != null) {
					Collection lines = (Collection) BfpBeanUtils.getValueByProperty(hdVO, "attachments");
					for (Iterator it = lines == null ? null : lines.iterator(); it != null && it.hasNext();) {
						IDetailValueObject detailVO = (IDetailValueObject) it.next();
						if (detailVO.getOid().equals(detailValueObject.getOid())) {
							it.remove();
							break;
						}
					}
					if(lines == null){
						lines = new LinkedHashSet();
					}
					lines.add(detailValueObject);
					BeanUtils.setProperty(hdVO, "attachments", lines);
				}
				
				//自动关闭
				this.setUiEvent(true);
				PrintWriter pw = this.getResponse().getWriter();
				pw.write("<script>window.parent.frames[0].close();</script>");
				pw.flush();
				pw.close(); 
			} catch (Exception ex) {
				throw new BfpException(ex.getMessage(),ex);
			}
		}
		// Attachment saves reach this point too, after their own branch above.
		this.parseModeal();
		this.checkAttachment(detailValueObject);
		IHdVO hdVO = this.getParentValueObject();
		try {
			BeanUtils.setProperty(detailValueObject, "parent", hdVO);
		} catch (Exception ex1) {
			throw new BfpException(ex1.getMessage(), ex1);
		}
		if (detailValueObject != null) {
			Collection lines = hdVO.getLine(this.getCurrentProperty());
			for (Iterator it = lines == null ? null : lines.iterator(); it != null && it.hasNext();) {
				IDetailValueObject detailVO = (IDetailValueObject) it.next();
				// The edited copy replaces the original by oid, so saving the same line twice does
				// not leave two copies.
				if (detailVO.getOid().equals(detailValueObject.getOid())) {
					it.remove();
					break;
				}
			}
			// The saved line is enrolled again under its per-property key so that nested lines
			// edited next can find it as their parent.
			this.getBfpActivityContext().put("oprDetailValueObject_" + this.getCurrentProperty(), detailValueObject);
			this.addInitData("oprDetailValueObject_" + this.getCurrentProperty(), detailValueObject);
			this.getBfpActivityContext().put("currentPropertyPath", this.getParameter("property"));
			hdVO.addLine(this.getCurrentProperty(), detailValueObject);
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(DetailValueObject=" + detailValueObject.toString() + ") started at " + startTime + " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Returns the comma-separated properties that initialDetail loads lazily. It is null here, so
	 * lazy loading is off unless overridden.
	 */
	public String getDetailProperty() {
		return null;

	}

	/**
	 * 获取当前编辑明细清单的里单据提头的VO 参数property：当前编辑明细property
	 */
	public IHdVO getParentValueObject() {
		// With no parent property, this is the activity's top-level VO. Otherwise it is the
		// working line stored under "model.oprDetailValueObject_" + parent property. If nothing is
		// stored under that name, it falls back to the top-level VO.
		IHdVO hdVO = (IHdVO) this.getValueObject();
		if (!StringUtils.isEmpty(this.getParentProperty())) {
			IHdVO pvo = (IHdVO) this.getOgnlValueStack().findValue(
					"model.oprDetailValueObject_" + this.getParentProperty());
			hdVO = pvo == null ? hdVO : pvo;
		}
		return hdVO;
	}

	/**
	 * 获取当前编辑明细property
	 */
	public String getCurrentProperty() {
		// Takes the last segment of the path, so "order.lines.items" gives "items". If the parent
		// VO has a getAttachmentProperty method that returns that same name, the result becomes
		// "attachments" so the attachment branches apply. Any reflection failure, including a
		// missing method, leaves the segment unchanged.
		String propertys[] = StringUtils.split(this.getParameter("property"), ".");
		String property = propertys == null || propertys.length == 0 ? null : propertys[propertys.length - 1];
		try {
			// 尝试获取附件属性名称
			IHdVO hdVO = this.getParentValueObject();
			Method method = (hdVO.getClass()).getMethod("getAttachmentProperty", null);
			String attachmentProperty = (String) method.invoke(hdVO, null);
			if(attachmentProperty!=null&&attachmentProperty.equals(property))
				property="attachments";
		} catch (Exception e) {
		}
		
		return property;
	}

	public String getParentProperty() {
		// Passes the raw dotted path to the parent class's resolver.
		return super.getParentProperty(this.getParameter("property"));
	}
	
	/**
	 * @deprecated
	 */
	private void addAttachment() throws BfpException {
		// Numbers the new attachment the same way createDetail numbers a line. Unlike
		// createDetail, it adds the attachment to the header right away under the raw property and
		// then rebuilds the list.
		IDetailValueObject detailValueObject = this.createAttachment();
		// 得到IndexNo
		int id=1;
		IHdVO hdVO = (IHdVO) this.getValueObject();
		Collection lines = hdVO.getLine(this.getParameter("property"));
		if (lines != null) {
			Iterator it = lines.iterator();
			for (; it.hasNext();) {
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				if (valueObject.getOprStatus() != 3)
					id++;
			}
		}
		detailValueObject.setIndex(id);
		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		// 判断是否继续保存
		if (this.getParameter("continueSave") != null && this.getParameter("continueSave").equals("true")) {
			this.addInitData("continueSave", Boolean.TRUE);
		} else {
			this.addInitData("continueSave", Boolean.FALSE);
		}
		hdVO.addLine(this.getParameter("property"), detailValueObject);
		this.initialDetail();
	}

	
	/**
	 * @deprecated
	 */
	public AttachmentVO createAttachment() throws BfpException {
		// The new attachment has a fresh oid, status 1 and the current company.
		AttachmentVO attachment = null;
		attachment = new AttachmentVO();
		BfpValueObjectUtils.initialVO(attachment, this.getServiceInvoker());
		attachment.setOid(StringUtils.gennerateCode());
		attachment.setOprStatus((short) 1);
		attachment.setCompany(this.getCompany());
		return attachment;
	}
	
	/**
	 * 获得上传文件保存目录
	 * 
	 * @return
	 */
	private String getFilesDirPath() throws BfpException {
		// Builds <web app real path>/attachment/<activity code>/<user code>. Missing directories
		// are created, and the result of mkdirs is not checked.
		HttpServletRequest req = this.getRequest();
		String fileDir = null;
		fileDir = "attachment" + File.separator + this.getMActivity().getCode() + File.separator
				+ this.getUser().getCode();
		String tmppath = req.getSession().getServletContext().getRealPath("") + File.separator + fileDir;
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists()) {
			tmpdir.mkdirs();
		}
		tmpdir = null;
		return tmppath;
	}

}
