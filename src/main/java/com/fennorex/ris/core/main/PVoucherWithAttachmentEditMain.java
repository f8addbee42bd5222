/*
 * Drives the edit page of a header record that carries detail lines and file attachments and is
 * tied to a project. Each request names an action code, and initData, execAction and
 * getExecActionResult dispatch on that code; anything not handled here goes to the superclass.
 * Detail lines are kept in memory in the line collections of the header value object. The
 * "property" parameter (a dotted path of line names) and the "parent" parameter (dotted oids)
 * select which collection is meant. Lines carry operation status 1 for added, 2 for modified and 3
 * for deleted. Project work goes to a lazily built ProjectMain and voucher close/cancel work to a
 * lazily built VoucherMain, and the activity context holds shared keys such as projectDisable,
 * lastProject and lastCompany.
 */
package com.fennorex.ris.core.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IDataWithAttachmentMain;
import org.evlaren.web.main.IVoucherMain;
import org.evlaren.web.main.VoucherMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataEditMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * @desc     带附件的基础资料包<br>
 *           基础资料+行+附件
 */
public class PVoucherWithAttachmentEditMain extends HdBasicDataEditMain implements IPHdBasicDataEditMain,
	IDataWithAttachmentMain {

	/**
	 * Logs under the HdMain category rather than under this class.
	 */
	private Logger logger = Logger.getLogger(HdMain.class);
	private IProjectMain projectMain = null;
	
	/**
	 * 
	 * @Description:获取项目主功能包
	 * @return 返回projectMain
	 */
	public IProjectMain getProjectMain() {
		// Built on first use and then reused for the life of this instance. It gets the init keys
		// from getProjectInitDataKey and the current model as a Map.
		if (projectMain == null) {
			projectMain = new ProjectMain();
			projectMain.setInitParams(getProjectInitDataKey());
			projectMain.setActualModel((Map) getModel());
		}
		return projectMain;
	}
	
	protected void addListToInitialData(List processList, String key)
		throws BfpException {
		getProjectMain().addListToInitialData(processList, key);
	}
	
	protected Object getObjectfromInitDataList(String key, String oid)
		throws BfpException {
		return getProjectMain().getObjectfromInitDataList(key, oid);
	}
	
	/**
	 * After the base modify, the project and development-process name fields are enrolled with the
	 * same two true flags that initialData uses when projectDisable is set.
	 */
	public void modify() throws BfpException {
		super.modify();
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.developProcess.name",
			true, true);
	}
	
	protected IProjectVO getDefaultProject() throws BfpException {
		return getProjectMain().getDefaultProject();
	}
	
	/**
	 * Drops the project that save remembered before the project main performs the switch.
	 */
	public void changeProject() throws BfpException {
		getBfpActivityContext().remove("lastProject");
		getProjectMain().changeProject();
	}

	/**
	 * Maps an action code to the name of its result page. The attachment tests must come before
	 * the plain createDetail and modifyDetail tests; otherwise those codes would always return
	 * mntDetailInput.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeProject"))
			return "mntInput";
		else if (action.getCode().equals("download"))
			return "none";
		// A file line (the attachments, or a line whose class is an attachment, whose file
		// saveDetail reads) takes the upload page; another line takes the line form, the
		// action's result "mntDetailInput".
		else if (action.getCode().equals("createDetail")
			&& ("attachments".equals(getCurrentProperty()) || getDetailValueObject() instanceof IAttachmentVO))
			return "mntAttachmentInput";
		else if (action.getCode().equals("modifyDetail")
			&& ("attachments".equals(getCurrentProperty()) || getDetailValueObject() instanceof IAttachmentVO))
			return "mntAttachmentInput";
		else if (action.getCode().equals("initialDetail"))
			return "mntDetailInitial";
		else if (action.getCode().equals("createDetail"))
			return "mntDetailInput";
		else if (action.getCode().equals("modifyDetail"))
			return "mntDetailInput";
		else if (action.getCode().equals("saveDetail"))
			return "mntSubmit";
		else if (action.getCode().equals("removeDetail"))
			return "mntDetailInitial";
		else if (action.getCode().equals("cancel"))
			return "mntSubmit";
		else if (action.getCode().equals("unCancel"))
			return "mntSubmit";
		else if (action.getCode().equals("close"))
			return "mntSubmit";
		else if (action.getCode().equals("unClose"))
			return "mntSubmit";
		else
			return super.getExecActionResult(action);
	}

	/**
	 * For changeProject, rebuilds the header edit page, with properties bound under
	 * "oprValueObject". For createDetail and modifyDetail, it builds the page of the detail class
	 * instead, with properties bound under "oprDetailValueObject".
	 */
	public void initData(MAction action) throws BfpException {
		if (action.getCode().equals("changeProject")) {
			MUI mui = getCurrentEditMUI(getMClass());
			/** 当前用户可以执行的Action */
			addInitData("actionList", getCurrentMActionList(mui, null));
			/** 使用的UI */
			addInitData("ui", mui);
			/** 加入程序数据 */
			setConstantData(getMClass());
			/** 设置各个属性的控制条件 */
			setPropertyMap(getMClass(), "oprValueObject");
			/** 初始化网页数据 */
			initialData();
			/** 设置继续保存的标记 */
			setContinueSave();

			/*
			 * 获取detail列表的表头
			 */
			String[] properties = StringUtils.split(getDetailProperty(), ",");
			// getDetailProperty returns null in this class, so table headers are added only for
			// the names a subclass returns. For example, "lines,attachments" adds tableTitle_lines
			// and tableTitle_attachments.
			if (properties != null)
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				}
			setBFPEditTableActions();
		} else if (action.getCode().equals("createDetail") || 
				   action.getCode().equals("modifyDetail")) {
			MUI mui = getCurrentEditMUI(getDetailMClass());
			/** 当前用户可以执行的Action */
			addInitData("actionList", getCurrentMActionList(mui, null));
			/** 使用的UI */
			addInitData("ui", mui);
			/** 加入程序数据 */
			setConstantData(getDetailMClass());
			/** 设置各个属性的控制条件 */
			setPropertyMap(getDetailMClass(), "oprDetailValueObject");
			/** 初始化网页数据 */
			initialData();
		} else
			super.initData(action);
	}

	public void initialData() throws BfpException {
		super.initialData();
		if (getAction().getCode().equals("create")
			|| getAction().getCode().equals("changeCompany")
			|| getAction().getCode().equals("changeProject")
			|| getAction().getCode().equals("copy")) {
			// Only these four actions reset the flag. Any present value other than "false" sets
			// it: "1" locks the fields, while "false" or no parameter clears them.
			String except = getParameter("projectDisableExcept");
			if (except != null && !"false".equals(except)) {
				getBfpActivityContext().put("projectDisable", true);
			} else {
				getBfpActivityContext().remove("projectDisable");
			}
		}
		// The flag is read on every call, so once it is set, later actions in the same activity
		// keep the company, process and project fields locked until one of the four actions clears
		// it.
		Boolean b = (Boolean) getBfpActivityContext().get("projectDisable");
		if (b != null && b) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.developProcess.name",
				true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
	}

	/**
	 * Handles the detail and voucher-status codes locally. saveDetail and removeDetail are each
	 * followed by initialDetail, so the page gets the list as it stands after the change.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("initialDetail")) {
			initialDetail();
		} else if (action.getCode().equals("createDetail")) {
			createDetail();
		} else if (action.getCode().equals("modifyDetail")) {
			modifyDetail();
		} else if (action.getCode().equals("saveDetail")) {
			saveDetail(getDetailValueObject());
			/** 初始化 */
			initialDetail();
		} else if (action.getCode().equals("removeDetail")) {
			removeDetail();
			/** 初始化 */
			initialDetail();
		} else if (action.getCode().equals("cancel")) {
			cancel((IVoucherVO) getCurrentValueObject());
		} else if (action.getCode().equals("unCancel")) {
			unCancel((IVoucherVO) getCurrentValueObject());
		} else if (action.getCode().equals("close")) {
			close((IVoucherVO) getCurrentValueObject());
		} else if (action.getCode().equals("unClose")) {
			unClose((IVoucherVO) getCurrentValueObject());
		} else
			super.execAction(action);

		// For these codes the project data and the detail table headers are reloaded after the
		// action has run, so the page shows values produced by the action.
		if (action.getCode().equals("create")
			|| action.getCode().equals("modify")
			|| action.getCode().equals("changeCompany")
			|| action.getCode().equals("changeProject")
			|| action.getCode().equals("showInformation")
			|| action.getCode().equals("createDetail")
			|| action.getCode().equals("modifyDetail")
			|| action.getCode().equals("copy")) {
			initProjectData();
			/*
			 * 获取detail列表的表头
			 */
			String[] properties = StringUtils.split(getDetailProperty(), ",");
			if (properties != null)
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				}
			setBFPEditTableActions();
		}
	}

	protected void initProjectData() throws BfpException {
		getProjectMain().initProjectData();
	}
	
	/**
	 * No keys are given here, so the project main receives null as its init parameters unless a
	 * subclass overrides this.
	 */
	protected List getProjectInitDataKey() {
		return null;
	}

	/**
	 * Replaces the list held in the shared initialData map under the detail-class property whose
	 * code equals key. Only the first matching property is used. If initialData is absent or no
	 * code matches, nothing changes.
	 */
	protected void addDetailListToInitialData(List processList, String key)
		throws BfpException {
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			List propertyList = getDetailMClass().getMPropertyList();
			for (int i = 0; i < propertyList.size(); i++) {
				MProperty property = (MProperty) propertyList.get(i);
				if (property != null && property.getCode().equals(key)) {
					initialData.remove(property);
					initialData.put(property, processList);
					return;
				}
			}
		}
	}

	/**
	 * 
	 * @Description:保存详细内容
	 * @throws BfpException
	 *             入口参数：detailValueObject 详细内容<br>
	 *             流程：保存进内存列表
	 */
	public void saveDetail(IDetailValueObject detailValueObject)
		throws BfpException {
		// Attachment lines first take their file name from the first value of the upload's
		// file-name parameter. If that parameter is absent, the name is an empty string.
		if (detailValueObject instanceof IAttachmentVO) {
			try {
				IAttachmentVO attachmentVO = (IAttachmentVO) detailValueObject;
				String fileName = "";
				if (getParameterValue("model.oprDetailValueObject.fileContentFileName") != null)
					fileName = ((String[]) getParameterValue("model.oprDetailValueObject.fileContentFileName"))[0];
				attachmentVO.setFileName(fileName);
				// The extension is everything after the last dot, e.g. "a.v2.doc" gives "doc",
				// and a name without a dot keeps the whole name.
				attachmentVO.setFileExt(attachmentVO.getFileName().substring(
					attachmentVO.getFileName().lastIndexOf(".") + 1));
				// Any exception in this branch, including one from reading the size of a null file
				// content, is rethrown as a BfpException.
				attachmentVO.setFileSize(attachmentVO.getFileContent().length);
				IHdVO hdVO = getParentValueObject();
				/** 设置父对象 */
				try {
					BeanUtils.setProperty(detailValueObject, "parent", hdVO);
				}
				catch (Exception ex) {
					throw new BfpException(ex.getMessage(), ex);
				}
				if (detailValueObject != null) {
					Collection lines = hdVO.getLine(getCurrentProperty());
					Iterator it = (lines == null) ? null : lines.iterator();
					while (it != null && it.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) it
							.next();
						// A line with the same oid is taken out and the saved object is added in
						// its place, so saving an edited clone replaces the original. A new oid
						// simply appends.
						if (detailVO.getOid().equals(
							detailValueObject.getOid())) {
							it.remove();
							break;
						}
					}
					hdVO.addLine(getCurrentProperty(), detailValueObject);
				}
				return;
			} catch (Exception ex) {
				throw new BfpException(ex.getMessage(), ex);
			}
		}
		/** 获取父对象 */
		IHdVO hdVO = getParentValueObject();
		/** 设置父对象 */
		try {
			BeanUtils.setProperty(detailValueObject, "parent", hdVO);
		}
		catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
		if (detailValueObject != null) {
			Collection lines = hdVO.getLine(getCurrentProperty());
			Iterator it = (lines == null) ? null : lines.iterator();
			while (it != null && it.hasNext()) {
				IDetailValueObject detailVO = (IDetailValueObject) it.next();
				if (detailVO.getOid().equals(detailValueObject.getOid())) {
					it.remove();
					break;
				}
			}
			hdVO.addLine(getCurrentProperty(), detailValueObject);
		}
	}

	/**
	 * 
	 * @Description:获取当前的行字段名称 入口参数：无 流程：根据特定的过程名称来解析
	 */
	public String getCurrentProperty() {
		// Returns the last dotted segment of "property": "lines.attachments" gives "attachments",
		// and "lines" gives "lines".
		String[] propertys = StringUtils.split(getParameter("property"), ".");
		return (propertys == null) ? null : propertys[propertys.length - 1];
	}

	/**
	 * 
	 * @Description:获取本Action的父类对象 入口参数：无 流程：
	 *             根据property和parent两个字符串的父系关系，递归父类对象。
	 */
	public IHdVO getParentValueObject() {
		// Walks from the header through every segment of "property" except the last. At step i it
		// picks the line whose oid equals parents[i]. With property "lines.attachments" and parent
		// "L7", it returns the "lines" line whose oid is L7, and with property "lines" it returns
		// the header itself.
		Object valueObject = (IHdVO) getValueObject();

		String[] propertys = StringUtils.split(getParameter("property"), ".");
		if (propertys != null) {
			String[] parents = StringUtils.split(getParameter("parent"), ".");
			for (int i = 0; valueObject != null && i < propertys.length - 1; i++) {
				Collection details = ((IHdVO) valueObject)
					.getLine(propertys[i]);
				if (details == null) {
					valueObject = null;
				} else {
					if (parents != null) {
						IDetailValueObject object = null;
						Iterator it = details.iterator();
						while (it.hasNext()) {
							IDetailValueObject detailVO = (IDetailValueObject) it
								.next();
							// When "parent" has fewer oids than the path has steps, the first line
							// of that step is used. A step with no lines, or with no oid match,
							// makes the result null.
							if (parents.length <= i) {
								object = detailVO;
								break;
							}
							if (detailVO.getOid().equals(parents[i])) {
								object = detailVO;
								break;
							}
						}
						valueObject = object;
					} else {
						valueObject = (IDetailValueObject) details.iterator()
							.next();
					}
				}
			}
		}
		return (IHdVO) valueObject;
	}

	/**
	 * 
	 * @Description:初始化detail列表 入口参数：无
	 */
	public void initialDetail() throws BfpException {
		// Attachments get their own list through initAttachments. Other lines get the header's
		// actions filtered by property, the detail-class UI, the column titles, and the parent's
		// lines.
		if ("attachments".equals(getCurrentProperty())) {
			initAttachments(getParentValueObject(), "attachments");
		} else {
			MUI mui = getCurrentEditMUI(getMClass());
			/** 当前用户可以执行的Action */
			addInitData("actionList", getCurrentMActionList(mui,
				getCurrentProperty()));
			/** 使用的Mui */
			addInitData("ui", getCurrentEditMUI(getDetailMClass()));
			/** 获取明细列表属性,描述的表头列表 */
			addInitData("detailTableTitle", getDetailTableList());
			/** 根据property获取对应的Detail对象 */
			IHdVO hdVO = getParentValueObject();
			if (hdVO != null && hdVO.getLine(getCurrentProperty()) != null) {
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine(getCurrentProperty());
				Iterator it = (lines == null) ? null : lines.iterator();
				while (it != null && it.hasNext()) {
					IDetailValueObject detailVO = (IDetailValueObject) it
						.next();
					// Lines marked deleted (status 3) stay in the collection for saving but are
					// left out of the displayed list.
					if (detailVO.getOprStatus() != 3)
						detailTableData.add(detailVO);
				}
				// Orders rows by index, ascending. Collections.sort is stable, so rows with equal
				// indexes keep their collection order.
				Collections.sort(detailTableData, new Comparator() {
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

				/** 添加明细列表的数据 */
				addInitData("detailTableData", detailTableData);

			}
		}
	}

	public void download() throws BfpException {
		super.download();
	}

	
	/**
	 * 
	 * @Description:获取明细的class对象
	 * @return 明细的MClass
	 */
	public MClass getDetailMClass() {
		// Resolves the detail class by following each segment of "property" through the metadata.
		// At each segment it matches the property code and moves to the related class only when
		// the relation kind is 2.
		MClass mClass = null;
		List list = (getMClass() == null) ? null : getMClass()
			.getMPropertyList();
		/** 添加网页传送过来的参数 */
		String property = getParameter("property");
		if (property != null) {
			/** 开始解析参数性质 */
			String[] propertys = StringUtils.split(property, ".");
			for (int i = 0; i < propertys.length; i++) {
				for (int j = 0; list != null && j < list.size(); j++) {
					if (!((MProperty) list.get(j)).getCode()
						.equals(propertys[i]))
						continue;
					MRelation relation = ((MProperty) list.get(j))
						.getMRelation();
					if (relation != null
						&& relation.getMAssociationKindCon() == 2) {
						mClass = relation.getMClass();
						// A related class whose property list is not loaded is fetched in full by
						// login number and class code, and then stored back on the relation. Later
						// calls reuse it instead of calling the service again.
						if (mClass.getMPropertyList() == null) {
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(getLoginNo());
							param.setParamType(String.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam(mClass.getCode());
							param.setParamType(String.class);
							paramList.add(param);
							try {
								mClass = (MClass) getServiceInvoker()
									.servcieInvoker(null,
										"getClassAllByCode", paramList);
								relation.setMClass(mClass);
							} catch (BfpException e) {
								/** 加载失败时忽略 */
							}
						}
						// If loading failed, the list becomes null, later segments match nothing,
						// and the class found so far is returned.
						list = mClass.getMPropertyList();
						break;
					}
				}
			}
			return mClass;
		} else {
			/** 無property的情況，讀取第一個Composite的屬性 */
			for (int i = 0; list != null && i < list.size(); i++) {
				// Without "property", the first composite property with relation kind 2 decides
				// the class. If none qualifies, the result is null.
				if (list.get(i) == null || !((MProperty) list.get(i)).isComposite())
					continue;
				MRelation relation = ((MProperty) list.get(i)).getMRelation();
				if (relation != null
					&& relation.getMAssociationKindCon() == 2) {
					mClass = relation.getMClass();
					if (mClass.getMPropertyList() == null) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(mClass.getCode());
						param.setParamType(String.class);
						paramList.add(param);
						try {
							mClass = (MClass) getServiceInvoker()
								.servcieInvoker(null,
									"getClassAllByCode", paramList);
							relation.setMClass(mClass);
						} catch (BfpException e) {
							e.printStackTrace();
						}
					}

					break;
				}
			}
			return mClass;
		}
	}

	
	/**
	 * 
	 * @Description:获取detail列表数据源 入口参数：无
	 */
	public List getDetailTableList() {
		// Builds the column list for the detail table. A hidden "primary_oid" column comes first
		// when the detail class has an "oid" property.
		List tableList = new ArrayList();
		MProperty proOid = null;

		MClass mClass = getDetailMClass();
		for (int i = 0; mClass != null && mClass.getMPropertyList() != null
			&& i < mClass.getMPropertyList().size(); i++) {
			if (mClass.getMPropertyList().get(i).getCode()
				.equals("oid")) {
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

		if (getMActivity().getMUIMain() != null) {
			List uiList = getMActivity().getMUIMain().getMUIList();

			MUI mui = null;
			for (int i = 0; uiList != null && i < uiList.size(); i++) {
				// Only the first UI of type 1 is searched. Within it, only the first item of type
				// 1 with component type 4 whose related class code equals the detail class code is
				// used.
				if (((MUI) uiList.get(i)).getMUITypeCon() == 1) {
					mui = (MUI) uiList.get(i);
					break;
				}
			}
			if (mui != null) {
				List uiItemList = mui.getMUIItemList();
				for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
					MUIItem item = (MUIItem) uiItemList.get(i);
					if (item.getMUIItemTypeCon() == 1
						&& ((MPropertyItem) item).getMUIComponentTypeCon() == 4
						&& ((MPropertyItem) item).getMProperty()
							.getMRelation().getMClass().getCode().equals(
								getDetailMClass().getCode())) {
						List subPropertyItems = ((MSubClassItem) item)
							.getMSubPropertyItemList();
						// Sorts the item's own sub-item list in place by tableSeqNo, so the
						// metadata keeps this order for later readers too.
						Collections
							.sort(subPropertyItems, new Comparator() {
								public int compare(Object o1, Object o2) {
									if (((MSubPropertyItem) o1)
										.getTableSeqNo() > ((MSubPropertyItem) o2)
										.getTableSeqNo()) {
										return 1;
									} else if (((MSubPropertyItem) o1)
										.getTableSeqNo() < ((MSubPropertyItem) o2)
										.getTableSeqNo()) {
										return -1;
									} else
										return 0;
								}
							});
						for (int j = 0; subPropertyItems != null
							&& j < subPropertyItems.size(); j++) {
							MSubPropertyItem subPropertyItem = (MSubPropertyItem) subPropertyItems
								.get(j);
							TableTitle tableTitle = new TableTitle();
							tableTitle.setName(subPropertyItem.getMProperty()
								.getCode());
							// The column heading is the item label when one is set, and otherwise
							// the property name.
							if (subPropertyItem.getLable() == null)
								tableTitle.setDisplay(subPropertyItem
									.getMProperty().getName());
							else
								tableTitle.setDisplay(subPropertyItem
									.getLable());
							tableTitle.setFormat(subPropertyItem.getMProperty()
								.getFormat());
							tableTitle.setWidth(subPropertyItem.getWidth());
							tableTitle.setMProperty(subPropertyItem.getMProperty());
							tableList.add(tableTitle);
						}
						break;
					}
				}
			}
		}
		// Returns null rather than an empty list when no column was found.
		return (tableList.size() == 0) ? null : tableList;
	}

	/**
	 * 
	 * @Description:创建新的DetailValueObject类对象
	 * @return 返回detailValueObject
	 * @throws BfpException
	 *             入口参数：无 流程：获取程序的类，以及相应的数据类型
	 */
	protected IDetailValueObject createNewDetailValueObject()
		throws BfpException {
		/** 开始反射，加入 */
		IDetailValueObject detailValueObject = null;
		try {
			// The class name is the detail package plus ".vo." plus the code plus "VO"; package
			// "com.x" and code "Line" give "com.x.vo.LineVO". The class needs a public no-argument
			// constructor.
			detailValueObject = (IDetailValueObject) Class.forName(
				getDetailMClass().getPackageName() + ".vo."
					+ getDetailMClass().getCode() + "VO").newInstance();
			/** 设置detailValueObject 对应的MClass */
			detailValueObject.setMClass(getDetailMClass());
			BfpValueObjectUtils.initialVO(detailValueObject,
				getServiceInvoker());
			/** 设置OID 和容器状态 OPR_STATUS 新加 ：添加状态 */
			detailValueObject.setOid(StringUtils.gennerateCode());
			// A new line gets a generated oid and status 1. Its index is left for createDetail to
			// set.
			detailValueObject.setOprStatus((short) 1);
		}/** 捕获异常 */
		catch (ClassNotFoundException ex) {
			throw new BfpException(getDetailMClass().getCode() + "VO"
				+ " class not found!", ex);
		}
		catch (Exception ex) {
			throw new BfpException(getDetailMClass().getCode() + "VO"
				+ " class initial error!", ex);
		}
		return detailValueObject;
	}

	/**
	 * Reads the detail object bound from the submitted form through the OGNL value stack.
	 */
	protected IDetailValueObject getDetailValueObject() {
		return (IDetailValueObject) getOgnlValueStack().findValue(
			"model.oprDetailValueObject");
	}

	protected void enrollOprDetailValueObject(Object value) {
		getBfpActivityContext().put("oprDetailValueObject", value);
	}

	/**
	 * 
	 * @Description:创建新的DetailValueObject
	 * @throws BfpException
	 */
	public void createDetail() throws BfpException {
		// Prepares a blank line for the entry form. Its index is one more than the number of lines
		// not marked deleted: lines with statuses 1, 2 and 3 give index 3.
		long startTime = System.currentTimeMillis();
		IDetailValueObject detailValueObject = createNewDetailValueObject();
		int id = 1;
		/** 得到当前的ValueObject */
		IHdVO hdVO = getParentValueObject();
		Collection lines;
		Iterator it;
		// The lines are looked up on the parent row by the last dotted segment of "property",
		// as in saveDetail.
		if (hdVO != null && (lines = hdVO.getLine(getCurrentProperty())) != null) {
			for (it = lines.iterator(); it.hasNext();) {
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				if (valueObject.getOprStatus() != 3)
					id++;
			}

		}
		detailValueObject.setIndex(id);

		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);

		// Only the exact value "true" turns continue-save on.
		if (getParameter("continueSave") != null
			&& getParameter("continueSave").equals("true"))
			addInitData("continueSave", Boolean.TRUE);
		else
			addInitData("continueSave", Boolean.FALSE);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(DetailValueObject="
				+ detailValueObject.toString() + ") started at " + startTime
				+ " ended at " + endTime + " total process "
				+ (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 
	 * @Description:修改DetailValueObject
	 * @throws BfpException
	 *             入口参数：无 流程：更新容器状态
	 */
	public void modifyDetail() throws BfpException {
		// Edits a clone of the stored line, so the line in the collection changes only when
		// saveDetail replaces it by oid.
		long startTime = System.currentTimeMillis();
		/** 获取详细数据 */
		IDetailValueObject detailValueObject = getCurrentDetailValueObject();

		// 如果父对象是增加状态，详细对象必然是增加状态
		if (getValueObject().getOprStatus() == 1) {
			detailValueObject
				.setOprStatus((short) 1);
		} else if (getValueObject().getOprStatus() == 2) {
			// 如果以前不是增加状态
			if (detailValueObject.getOprStatus() != 1) {
				detailValueObject
					.setOprStatus((short) 2);
			}
		}
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(DetailValueObject="
				+ detailValueObject.toString() + ") started at " + startTime
				+ " ended at " + endTime + " total process "
				+ (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 删除当前对象
	 * 
	 * @throws BfpException
	 */
	public void removeDetail() throws BfpException {
		// Removes the line whose oid is in the request from the current collection of the parent
		// row.
		long startTime = System.currentTimeMillis();
		String oid = getParameter("oid");
		IHdVO hdVO = getParentValueObject();
		IDetailValueObject curVO = null;
		/** 如果是新加 */
		if (getValueObject().getOprStatus() == 1) {
			if (oid != null) {
				Collection lines = hdVO.getLine(getCurrentProperty());
				Iterator it = (lines == null) ? null : lines.iterator();
				while (it != null && it.hasNext()) {
					IDetailValueObject object = (IDetailValueObject) it.next();
					if (object.getOid().equals(oid)) {
						curVO = object;
						it.remove();
						break;
					}
				}
				if (hdVO.getLine(getCurrentProperty()) != null
					&& hdVO.getLine(getCurrentProperty()).size() == 0)
					hdVO.setLine(getCurrentProperty(), null);
			}
		} else {
			// On a stored header, lines with status 1 are dropped and all other lines are marked
			// deleted along with their nested lines. Every matching oid is handled, because this
			// loop does not stop at the first match.
			Collection lines = hdVO.getLine(getCurrentProperty());
			Iterator it = (lines == null) ? null : lines.iterator();
			while (it != null && it.hasNext()) {
				IDetailValueObject detailVO = (IDetailValueObject) it.next();
				if (detailVO.getOid().equals(oid)) {
					curVO = detailVO;
					if (detailVO.getOprStatus() == 1) {
						it.remove();
					} else {
						deleteOprStatus(detailVO);
					}
				}
			}
		}
		Collection lines = hdVO.getLine(getCurrentProperty());
		if (lines != null && curVO != null) {
			Iterator it = lines.iterator();
			while (it != null && it.hasNext()) {
				IDetailValueObject detailValueObject = (IDetailValueObject) it
					.next();
				// Indexes are shifted down to close the gap left by the removed row, e.g. removing
				// index 2 of rows 1..4 gives 1,2,3, and the shifted rows that are neither new nor
				// deleted are marked modified (status 2).
				if (detailValueObject.getIndex() > curVO.getIndex()) {
					if (detailValueObject.getOprStatus() != 1
						&& detailValueObject.getOprStatus() != 3)
						detailValueObject
							.setOprStatus((short) 2);
					detailValueObject
						.setIndex(detailValueObject.getIndex() - 1);
				}
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime
				+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Marks the line status 3 and recurses into each of its line collections, so a whole subtree
	 * is marked deleted.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);

		Map lines = valueObject.getLines();
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.keySet().iterator(); it.hasNext();) {
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if (detail != null && !detail.isEmpty()) {
					for (Iterator iter = detail.iterator(); iter.hasNext();) {
						IDetailValueObject detailVO = (IDetailValueObject) iter
							.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
	}

	/**
	 * 
	 * @Description:获取配置detail行的属性名称
	 * @return 返回detailProperty
	 */
	public String getDetailProperty() {
		// A comma-separated list of detail property names. It is empty here, and initData and
		// execAction read it to build the table headers.
		return null;
	}

	/**
	 * 
	 * @Description:根据detailProperty和detailMClass 直接通过俩个属性，找到当前的detail代表对象
	 * @throws BfpException
	 */
	protected IDetailValueObject getCurrentDetailValueObject()
		throws BfpException {
		// Finds the line with the request's oid in the parent's current collection and returns a
		// clone of it. The result is null when no oid is given or no line matches.
		String oid = getParameter("oid");
		IDetailValueObject detailValueObject = null;
		/** 根据detailProperty获取具体对象 */
		if (oid != null) {
			Collection lines = (getParentValueObject() == null) ? null
				: getParentValueObject().getLine(getCurrentProperty());
			if (lines != null) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					IDetailValueObject detailVO = (IDetailValueObject) it
						.next();
					if (detailVO.getOid().equals(oid)) {
						detailValueObject = detailVO;
						break;
					}
				}
			}
		}
		try {
			return (detailValueObject == null) ? null
				: ((IDetailValueObject) detailValueObject.clone());
		}
		catch (CloneNotSupportedException e) {
			throw new BfpException(e.getMessage(), e);
		}

	}

	private IVoucherMain voucherMain = null;
	
	/**
	 * Built on first use unless another instance was set through setVoucherMain. The close,
	 * unClose, cancel and unCancel actions all go through it.
	 */
	public IVoucherMain getVoucherMain() {
		if (voucherMain == null) {
			voucherMain = new VoucherMain();
		}
		return voucherMain;
	}

	public void setVoucherMain(IVoucherMain voucherMain) {
		this.voucherMain = voucherMain;
	}
	
	public boolean isAutoGenVoucherID() {
		return false;
	}
	
	public void close(IVoucherVO voucherVO) throws BfpException {
		getVoucherMain().close(voucherVO);
	}

	public void unClose(IVoucherVO voucherVO) throws BfpException {
		getVoucherMain().unClose(voucherVO);
	}

	public void cancel(IVoucherVO voucherVO) throws BfpException {
		getVoucherMain().cancel(voucherVO);
	}

	public void unCancel(IVoucherVO voucherVO) throws BfpException {
		getVoucherMain().unCancel(voucherVO);
	}
	
	/**
	 * On save-and-continue, the project oid of the previous record is read before
	 * super.createNewValueObject runs. An OGNL failure leaves it null.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String continueSave = getParameter("continueSave");
		String prevProject = null;
		// 如果保存并继续点了保存
		if ("true".equals(continueSave) && getValueObject() != null) {
			IBfpValueObject prev = getValueObject();
			if (prev instanceof IPDataVO) {
				try {
					prevProject = (String) Ognl.getValue("project.oid", prev);
				} catch (OgnlException e) {
					// just forget
				}
			}
		}
		IPDataVO pVO = (IPDataVO) super.createNewValueObject();
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			for (Iterator<Map.Entry> it = initialData.entrySet().iterator(); it
					.hasNext();) {
				Map.Entry entry = it.next();
				if (entry.getKey() instanceof MProperty) {
					// The project list comes from the initialData entry keyed by the "project"
					// property.
					if ("project".equals(((MProperty) entry.getKey()).getCode())
							&& entry.getValue() != null) {
						IProjectVO project = null;
						if (prevProject != null) {
							// The oid is embedded as a quoted OGNL string. Backslashes are doubled
							// before quotes are escaped, so ab'c becomes 'ab\'c'.equals(oid), and
							// the escaping backslash is not doubled again.
							project = (IProjectVO) CollectionUtils
									.fetchFirst(
											(List) entry.getValue(),
											"'" + prevProject.replace("\\", "\\\\").replace("'", "\\'") + "'"
													+ ".equals(oid)"); // 尝试找到原来填写的Project
							pVO.setProject(project);
						}
						// When there was no previous project, or it is no longer in the list, the
						// first project in the list is used.
						if (project == null) {
							project = (IProjectVO) ((List) entry.getValue())
									.get(0);
							pVO.setProject(project); // 如果原来的不存在使用第一个
						}
						break;
					}
				}
			}
		}
		return pVO;
	}

	/**
	 * Remembers the saved company and project in the activity context. changeCompany clears both
	 * values, and changeProject clears the project.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		IBfpValueObject valueObject = super.save(bfpValueObject);
		IPDataVO pVO = (IPDataVO) valueObject;
		getBfpActivityContext().put("lastCompany", pVO.getCompany());
		getBfpActivityContext().put("lastProject", pVO.getProject());
		return pVO;
	}
	
	/**
	 * Clears both remembered values before the superclass changes company.
	 */
	public void changeCompany() throws BfpException {
		getBfpActivityContext().remove("lastCompany");
		getBfpActivityContext().remove("lastProject");
		super.changeCompany();
	}
}
