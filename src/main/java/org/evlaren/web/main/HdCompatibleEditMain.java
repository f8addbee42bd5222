/*
 * Serves a document screen whose header carries editable detail lines, which the page edits in
 * jqGrid tables. Before save, activize and tempSave, parseModeal turns each submitted JSON grid
 * into value-object changes. It does this through detailRowEdit and detailRowDel against the
 * parent found by getParentValueObject and the detail metadata found by getDetailMClass.
 * Attachment lines are also built from document settings, with codes from getCodeBySetting. Excel
 * import and export of details go through service calls. Shared state sits in the activity context
 * under keys such as jqgridParams_<property>, PromptDataSource and documentCodeSetting, so
 * getJqGridModel must run for a property before grid data, row edits or grid export read that
 * property.
 */
package org.evlaren.web.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.AttachmentUI;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.web.utils.DirRelCon;
import org.evlaren.web.utils.IDocumentCodeSettingVO;
import org.evlaren.web.utils.IDocumentGenerativeRuleVO;
import org.evlaren.web.utils.IDocumentManagerSetLineVO;
import org.evlaren.web.utils.IDocumentSetCompanyCodeVO;
import org.evlaren.web.utils.IDocumentSetProjectCodeVO;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.JqGridUtils;
import org.evlaren.web.utils.Page;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * 支持明细编辑的主表单据编辑MAIN类
 * 明细编辑数据在前台放在jqgrid中
 */
public class HdCompatibleEditMain extends MntMain {
	private Logger logger = Logger.getLogger(HdEditMain.class);
	
	/**
	 * 获取明细编辑字段，多个以逗号分隔 <br>
	 * example:poDetial[getEditDetailProperty]
	 * 
	 * @return editDetailProperty
	 */
	public String getEditDetailProperty() {
		// 需要子类实现
		return null;
	}

	/**
	 * 通过当前MAction获取Execaction 返回值
	 */
	@Override
	public String getExecActionResult(MAction currentMAction) {
		// Detail export and the audit-image view each get their own result name. Every other
		// action code keeps the result chosen by the parent class.
		if (currentMAction.getCode().equals("exportDetailToExcel"))
			return("mntexportFile");
		if ("showAuditImage".equals(currentMAction.getCode()))
			return "showAuditImage";
		return super.getExecActionResult(currentMAction);
	}
	
	/**
	 * Builds the VO class name from metadata as package + ".vo." + code + "VO". For example,
	 * package "a.b" with code "PoLine" loads a.b.vo.PoLineVO. The MClass is attached before
	 * initialVO runs, and the line is then marked status 1, which is the status the rest of this
	 * class treats as new.
	 */
	protected IDetailValueObject createNewDetailValueObject(MClass mClass) throws BfpException {
		IDetailValueObject detailValueObject = null;
		try {
			// A missing class is reported separately from any other failure, and both are wrapped
			// in BfpException with the class code in the message.
			Class voClass = Class.forName(mClass.getPackageName() + ".vo." + mClass.getCode() + "VO");
			detailValueObject = (IDetailValueObject) voClass.newInstance();
			detailValueObject.setMClass(mClass);
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			detailValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {
			throw new BfpException(mClass.getCode() + "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(mClass.getCode() + "VO class initial error!", ex);
		}
		return detailValueObject;
	}

	/**
	 * 取单据体数据，支持延时加载(实现按需加载)
	 * @param property
	 * @return
	 * @throws BfpException
	 */
	public Collection getDetailLazy(IHdVO po, String property) throws BfpException{
		if(po == null)
			return po.getLine(property);
		//如果已加载过或是新建 直接取明细，不用再调service方法了
		if(po.getOprStatus() != 1 && 
		   (po.getLine(property) == null || po.getLine(property).size() == 0)){
			// Upper-cases the first letter of the property to form the entity name. For example,
			// "poDetail" becomes "PoDetail", which gives the HQL "from PoDetailVO line where
			// line.parent.oid=?" bound to the header oid.
			String property_ = property.charAt(0)+"";
			property_ = property_.toUpperCase()+property.substring(1, property.length());
			List parameters = new ArrayList();
			parameters.add(new ServiceParam("from "+property_+"VO line where line.parent.oid=?",String.class));
			parameters.add(new ServiceParam(new Object[] { po.getOid() }, Object[].class));
			// The query runs only when the header is not status 1 and its line collection is
			// missing or empty. A loaded or new header therefore never triggers it again.
			List list = (List) InvokeCtrlService("findByHQL", parameters);
			if(list != null){
				Collection lines = po.getLine(property);
				// A header that has never had this line collection gets a LinkedHashSet, so
				// fetched lines keep query order and are not added twice.
				if(lines == null){
					lines = new LinkedHashSet();
					po.setLine(property, lines);
				}
				lines.addAll(list);
				// When the header is a clone whose real object sits in another parent's lines,
				// that real object gets its own clones of the fetched lines. The two collections
				// never share line instances.
				IHdVO factvo = getFactValueObject(po);
				if(factvo != po){//实际vo不是当前vo时，同样加一份明细
					for(int n = 0; n < list.size(); n++){
						try {
							factvo.addLine(property, (IDetailValueObject)((IDetailValueObject) list.get(n)).clone());
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return po.getLine(property);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void create() throws BfpException {
		super.create();
		String editDetailProsStr = getEditDetailProperty();
		// Table data is built on create only for the mail flow, that is, when the request
		// parameter "mail" is exactly "true". getTableDataXML as declared here returns null, so
		// these tableData_ entries hold null.
		if (editDetailProsStr != null && getParameter("mail") != null && "true".equals(getParameter("mail"))) {
			IBfpValueObject po = getValueObject();

			// Detail property names are comma separated, for example "poDetail,attachments". Each
			// name gets its own tableData_<name> init entry.
			String[] editDetailPros = StringUtils.split(editDetailProsStr, ",");
			if (editDetailPros != null) {
				for (int ii = 0; ii < editDetailPros.length; ii++) {
					addInitData("tableData_" + editDetailPros[ii], getTableDataXML(po, editDetailPros[ii]));
				}
			} else {
				return;
			}
		} else {
			return;
		}

	}

	/**
	 * 取明细的MClass
	 * @param maintenance
	 * @return
	 */
	public MClass getDetailMClass(String maintenance){
		// Resolves a detail property path against the document's own metadata class.
		return getDetailMClass(getMClass(),maintenance);
	}
	
	protected MClass getDetailMClass(MClass mClass,String maintenance){
		// The attachments property is resolved by the fixed class code "Attachment" through the
		// getClassAllByCode service. If that call fails, the error is dropped and the generic
		// search below runs with "Attachment" as the path.
		if("attachments".equals(maintenance)){
			maintenance = "Attachment";
			List parameters = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(java.lang.String.class);
			parameters.add(param);
			param = new ServiceParam();
			param.setParam("Attachment");
			param.setParamType(java.lang.String.class);
			parameters.add(param);
			try {
				return (MClass)getServiceInvoker().servcieInvoker(null,"getClassAllByCode", parameters);
			} catch (BfpException e) {
			}
		}
		MClass detailMClass = null;
		List MPropertyList = mClass==null?null:mClass.getMPropertyList();
		// Walks a dotted path one segment at a time, and only a property with a kind-2 relation
		// moves the search into the related class. For "poDetail.subLine", the code finds poDetail
		// in the header class, moves into its class, then finds subLine there. A segment that
		// matches nothing leaves the previous result in place.
		String[] maintenances = StringUtils.split(maintenance, ".");
		for (int i = 0; i < maintenances.length; i++) {
			for (int k = 0; MPropertyList != null && k < MPropertyList.size(); k++) {
				if (((MProperty) MPropertyList.get(k)).getCode().equals(
						maintenances[i])) {
					MRelation mRelation = ((MProperty) MPropertyList.get(k))
							.getMRelation();
					if (mRelation != null
							&& mRelation.getMAssociationKindCon() == 2) {
						detailMClass = mRelation.getMClass();
						// Relation targets may arrive without their property list. In that case
						// the full class is fetched and written back into the relation, so later
						// lookups reuse it.
						if( detailMClass.getMPropertyList() == null){
							List parameters = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(getLoginNo());
							param.setParamType(java.lang.String.class);
							parameters.add(param);
							param = new ServiceParam();
							param.setParam(detailMClass.getCode());
							param.setParamType(java.lang.String.class);
							parameters.add(param);
							try {
								detailMClass = (MClass)getServiceInvoker().servcieInvoker(null,"getClassAllByCode", parameters);
								mRelation.setMClass(detailMClass);
							} catch (BfpException e) {
							}
						}
						MPropertyList = detailMClass.getMPropertyList();
						break;
					}
				}
			}
		}
		// A single-segment name that is not a direct child is searched depth-first through every
		// kind-2 relation. This lets "subLine" be found under "poDetail" without its prefix. The
		// first class found wins.
		if(detailMClass == null && !maintenance.contains(".")){//在下级明细中递归查找
			MPropertyList = mClass==null?null:mClass.getMPropertyList();
			for (int k = 0; MPropertyList != null && k < MPropertyList.size(); k++) {
				MRelation mRelation = ((MProperty) MPropertyList.get(k)).getMRelation();
				if (mRelation != null && mRelation.getMAssociationKindCon() == 2) {
					detailMClass = getDetailMClass(mRelation.getMClass(), maintenance);
					if(detailMClass != null){
						break;
					}
				}
			}
		}
		return detailMClass;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void initData(MAction currentMAction) throws BfpException {
		super.initData(currentMAction);
		String editDetailProsStr = getEditDetailProperty();
		// Detail table titles are prepared only for the create, changeCompany and showInformation
		// actions. Every other action keeps just the parent's initial data.
		if (editDetailProsStr != null
				&& (currentMAction.getCode().equals("create")
						|| currentMAction.getCode().equals("changeCompany") || currentMAction.getCode()
						.equals("showInformation"))) {

			String[] editDetailPros = StringUtils.split(editDetailProsStr, ",");
			if (editDetailPros != null) {
				for (int ii = 0; ii < editDetailPros.length; ii++) {
					addInitData("tableTitle_" + editDetailPros[ii], getTableTitleXML(editDetailPros[ii]));
				}
			}
			setBFPEditTableActions();
		} else {
			return;
		}
	}

	/**
	 * 重写execAction modify 步骤时构造子表的 Title 和 Data
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void execAction(MAction currentMAction) throws BfpException {
		String editDetailProsStr = getEditDetailProperty();
		// Modify is handled entirely here when detail properties exist, so the parent's execAction
		// never runs for it. The title and data entries for each detail property are added after
		// modify() has loaded the value object.
		if (editDetailProsStr != null && currentMAction.getCode().equals("modify")) {
			modify();
			String[] editDetailPros = StringUtils.split(editDetailProsStr, ",");
			if (editDetailPros != null) {
				for (int ii = 0; ii < editDetailPros.length; ii++) {
					addInitData("tableTitle_" + editDetailPros[ii], getTableTitleXML(editDetailPros[ii]));
					addInitData("tableData_" + editDetailPros[ii],
							getTableDataXML(getValueObject(), editDetailPros[ii]));
				}
			}
			setBFPEditTableActions();
		} else {
			super.execAction(currentMAction);
		}
	}

	/**
	 * 复制后构造明细的 Title 和 Data
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void copy() throws BfpException{
		// After the parent copies the document, each detail table gets title and data entries for
		// the copied value object, followed by the edit-table actions.
		super.copy();
		String editDetailProsStr = getEditDetailProperty();
		if (editDetailProsStr != null) {
			String[] editDetailPros = StringUtils.split(editDetailProsStr, ",");
			if (editDetailPros != null) {
				for (int ii = 0; ii < editDetailPros.length; ii++) {
					addInitData("tableTitle_" + editDetailPros[ii], getTableTitleXML(editDetailPros[ii]));
					addInitData("tableData_" + editDetailPros[ii],
							getTableDataXML(getValueObject(), editDetailPros[ii]));
				}
			}
			setBFPEditTableActions();
		} else {
			return;
		}
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject rqstVo) throws BfpException {
		// Grid and attachment rows are merged into the value object first, so checkAttachment sees
		// the rows just submitted and not the ones loaded before the request.
		parseModeal();//获取modeal
		checkAttachment(rqstVo);
		IBfpValueObject rs = super.save(rqstVo);
		return rs;
	}
	
	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject rqstVo) throws BfpException {
		// Same order as save: parse the submitted detail rows, check the attachments, then let the
		// parent persist.
		parseModeal();//获取modeal
		checkAttachment(rqstVo);
		IBfpValueObject rs = super.saveInMatter(rqstVo);
		return rs;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void remove(List valueObjects) throws BfpException{
		super.remove(valueObjects);
	}
	
	/**
	 * Assumes the request VO is an IHdVO. A null VO or a missing attachment collection passes
	 * without error. Rows with status 3 are skipped, so a deleted row marked "must upload" does
	 * not block saving.
	 */
	public void checkAttachment(IBfpValueObject rqstVo) throws BfpException{
		if(rqstVo == null) return;
		Collection ad = ((IHdVO)rqstVo).getLine("attachments");
		if(ad != null){
			for(Iterator it = ad.iterator();it.hasNext();){
				IAttachmentVO atta = (IAttachmentVO) it.next();
				if(atta.getOprStatus() == 3)
					continue;
				boolean upload = atta.getUpload();
				String fullName = atta.getFileName();
				// A row with upload set and an empty or null file name stops the save with this
				// message.
				if(upload && (fullName==null || "".equals(fullName)))
					throw new BfpException("“必须上传”的附件行未上传文件！");
			}
		}
	}
	
	protected void parseModeal() throws BfpException{
		try {
			// The hasParseModeal flag is set at the end of a full pass. A second call in the same
			// request therefore does not apply the same grid rows twice.
			if(ActionContext.getContext().getValueStack().findValue("hasParseModeal") != null)
				return;
			//没有编辑附件 不需要获取
			String JsonDataSrc = getParameter("JsonDataSrc_attachments");
			String InnerDataSrc = getParameter("InnerDataSrc_attachments");
			// Attachments are parsed only when the page sent them. The older XML source wins when
			// both are present, and parseAttachmentBfpTableDatas does nothing in this class.
			if(!StringUtils.isEmpty(JsonDataSrc)
				|| !StringUtils.isEmpty(InnerDataSrc)){
				if(!StringUtils.isEmpty(InnerDataSrc)){
					parseAttachmentBfpTableDatas();
				}else{
					parseJqGridDatas("attachments");
				}
				IBfpValueObject vo = getValueObject();
				if (vo == null) {
					return;
				}
				CompanyVO company = vo.getCompany();
				IBfpValueObject o = null;
				// Finds the first related object named in DirRelCon.relClassCode that is non-null
				// on the document. Each code's first letter is lower-cased to form the OGNL
				// property, so "Project" is read as "project". OGNL errors count as "not present".
				for(int i =0;i< DirRelCon.relClassCode.length;i++){
		    		String pro = DirRelCon.relClassCode[i];
		    		String firt = pro.substring(0,1);
		    		pro = firt.toLowerCase()+pro.substring(1);
		    		try {
						o = (IBfpValueObject) Ognl.getValue(pro, vo);
					} catch (OgnlException e) {
					}
		    		if(o != null)
		    			break;
		    	}	
				// Every attachment, including deleted ones, gets the related object and a
				// regenerated document code. The code is built from the company and that related
				// object.
				Collection ad = ((IHdVO)vo).getLine("attachments");
				if (ad != null) {
					for (Iterator it = ad.iterator(); it.hasNext();) {
						IAttachmentVO atta = (IAttachmentVO) it.next();
						atta.setProject(o);
						//根据文档编码设置生成文档编号
						atta.setDocumentCode(getCodeBySetting(atta, company, o));
						
					}
				}
			}
			// With no edit-detail property the method returns before hasParseModeal is set. For
			// such documents the guard does not stop a later call from parsing attachments again.
			if(getEditDetailProperty() == null)
				return;
			String[] editDetailPros = StringUtils.split(getEditDetailProperty(), ",");
			if (editDetailPros != null) {
				for (int ii = 0; ii < editDetailPros.length; ii++) {
					// Each detail property is parsed from its own JsonDataSrc_<property>
					// parameter.
					parseJqGridDatas(editDetailPros[ii]);
				}
			}
			addInitData("hasParseModeal", true); 
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	protected void enrollPromptData(String comProperty,Object diological) throws BfpException{
	    // Keeps a two-level lookup in the activity context: comProperty, then oid, then the picked
	    // object. Row parsing later resolves prompt-picker oids through it. A collection registers
	    // each element by its oid, and a value that is neither a collection nor an IBfpValueObject
	    // is ignored.
	    Map promptDataSource =  (Map) getBfpActivityContext().get("PromptDataSource");
		if(promptDataSource == null){
			promptDataSource = new HashMap();
			getBfpActivityContext().put("PromptDataSource", promptDataSource);
		}
		Map propertyValue = (Map) promptDataSource.get(comProperty);
		if(propertyValue == null){
			propertyValue = new HashMap();
			promptDataSource.put(comProperty, propertyValue);
		}
		if(diological instanceof Collection){
			for(Iterator it = ((Collection)diological).iterator();it.hasNext();){
				Object ibf = it.next();
				propertyValue.put(((IBfpValueObject)ibf).getOid(),ibf);
			}
		}else if(diological instanceof IBfpValueObject){
			propertyValue.put(((IBfpValueObject)diological).getOid(),diological);
		}
	}
	
	@Override
	public void parsePromptData() throws BfpException{
		// Chooses the source of the picked objects from the request. A non-empty "param" reads the
		// activity context lists DataList_<comProperty> and then InitialData_<comProperty>.
		// Otherwise "tree=true" reads the per-login treePrompt context, and any other request
		// reads promptData for several oids or the per-login prompt context for one oid.
		setUiEvent(true);
		String oids = getParameter("oid");
		// 走特定的PromptDataSource命名空间
		String comProperty = getParameter("comProperty");
		// 是否走树
		String param = getParameter("tree");
		String oidp = getParameter("param");
		Object diological = null;
		if (oids != null && !"".equals(oids) && comProperty != null) {
			if(!StringUtils.isEmpty(oidp)){
				// Several comma-separated oids are collected into a LinkedHashSet in the order
				// given. Objects already in the set, including repeated nulls for oids not found,
				// appear only once.
				String[] oidArray = oids.split(",");
				if(oidArray != null && oidArray.length > 1){
					Set diologicalList = new LinkedHashSet();
					for(int n = 0;n<oidArray.length;n++){
						Object tempdiological = getBfpActivityContext().get("DataList_" + getParameter("comProperty"), oidArray[n]);
						if (tempdiological == null) {
							tempdiological = getBfpActivityContext().get("InitialData_" + getParameter("comProperty"), oidArray[n]);
						}
						diologicalList.add(tempdiological);
					}
					diological = diologicalList;
				}else{
					diological = getBfpActivityContext().get("DataList_" + getParameter("comProperty"), oids);
					if (diological == null) {
						diological = getBfpActivityContext().get("InitialData_" + getParameter("comProperty"), oids);
					}
				}
			} else {
				//处理treepromptpickerdialog逻辑
				if (param != null && param.equals("true")) {
					diological = getBfpMainContext().getContext(getLoginNo() + "treePrompt").get("queryList", oids);
				} else {
					String[] oidArray = oids.split(",");
					if(oidArray != null && oidArray.length > 1){
						Set diologicalList = new LinkedHashSet();
						for(int n = 0;n<oidArray.length;n++){
							Object tempdiological = getBfpActivityContext().get("promptData", oidArray[n]);
							diologicalList.add(tempdiological);
						}
						diological = diologicalList;
					}else{
						diological = getBfpMainContext().getContext(getLoginNo() + "prompt").get("queryList", oids);
					}
				}
			}
			// Nothing is registered unless both "oid" and "comProperty" were sent.
			enrollPromptData(comProperty, diological);
		}
	}

	/**
	 * mClass形式变更为propertypath形式
	 * @param mClass
	 * @return
	 * @throws BfpException 
	 */
	protected MUIItem getTableMUIItem(String mClass) throws BfpException{
		// Scans only MUIs of type 1 or 2 for a property item of component type 4 whose property
		// code equals the last path segment. For example, "poDetail.subLine" is matched as
		// "subLine". The first match across all MUIs is returned, and null means no table item
		// exists.
		MUI tableMUI = null;
		List MUIList = getMActivity().getMUIMain().getMUIList();
		for (int i = 0; MUIList != null && i < MUIList.size(); i++) {
			if(((MUI)MUIList.get(i)).getMUITypeCon() == 1 || ((MUI)MUIList.get(i)).getMUITypeCon() == 2){
				tableMUI = (MUI) MUIList.get(i);
				if(tableMUI != null){
					if(!StringUtils.isEmpty(mClass)){
						mClass = mClass.substring(mClass.lastIndexOf(".")+1);
					}
					List MUIItemList = tableMUI.getMUIItemList();
					for (int j = 0; MUIItemList != null && j < MUIItemList.size(); j++) {
						MUIItem mUIItem = (MUIItem) MUIItemList.get(j);
						if(mUIItem.getMUIItemTypeCon() == 1
								&& ((MPropertyItem) mUIItem).getMUIComponentTypeCon() == 4){
							MSubClassItem mSubClassItem = (MSubClassItem) mUIItem;
							if (mSubClassItem.getMProperty().getCode().equals(mClass)) {
								return mUIItem;
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	@Deprecated
	@SuppressWarnings("unused")
	protected String getTableTitleXML(String maintenance) throws BfpException{
		// Always returns null here, so every tableTitle_ init entry built in this class holds
		// null.
		return null;
	}

	@Deprecated
	protected String getTableDataXML(IBfpValueObject po, String property) throws BfpException{
		// Always returns null here, so every tableData_ init entry built in this class holds null.
		return null;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
	
	/**
	 * 解析前台 bfpTable 提交的明细 XML 数据，写回单据的明细行
	 * 
	 * @param property
	 * @throws BfpException
	 */
	@Deprecated
	@SuppressWarnings("unchecked")
	protected void parseBfpTableDatas(String property) throws BfpException {
		//如果是多层主子的属性需要取最后一个属性做所有判断
		IBfpValueObject vo = getParentValueObject(property);
		
		// A cloned parent is replaced by the real object it stands for, so lines are written where
		// they are kept.
		if(vo instanceof IHdVO)
			vo = getFactValueObject((IHdVO) vo);
		
		if (vo == null)
			return;
		String[] maintenances = StringUtils.split(property, ".");
		String maintenance = maintenances==null?null:maintenances[maintenances.length-1];
		// When a jqGrid model was set up for this property, its JSON path handles the rows and
		// this XML path does nothing.
		if(getBfpActivityContext().get("jqgridParams_"+maintenance)!=null)
			return;
		String innerDataSrcXML = getParameter("InnerDataSrc_" + maintenance);
		if (innerDataSrcXML == null)
			return;
		//拿到原始的明细数据
		Collection c = ((IHdVO) vo).getLine(maintenance);
		Collection detailValueObjects = new ArrayList();
		MClass detailMClass = getDetailMClass(property);
		if (c != null) {
			// Existing lines are copied into detailValueObjects as a lookup for relation values.
			// Lines whose oid is not 18 characters long are set up again as new (status 1). Such a
			// line with an empty oid gets its hash code plus a running counter, so the XML rows
			// and the "Temp" mapping can still match it.
			int vi = 0;
			for (Iterator it = c.iterator(); it.hasNext();) {
				IDetailValueObject dvo = (IDetailValueObject) it.next();
				detailValueObjects.add(dvo);
				//oid长度为18的明细行无需初始化
				if(dvo.getOid()!=null&&dvo.getOid().length()==18){
					continue;
				}
				dvo.setMClass(detailMClass);
				BfpValueObjectUtils.initialVO(dvo, getServiceInvoker());
				dvo.setOprStatus((short) 1);
				//为避免出现null值 导致Temp和明细没关键字段关联
				if(StringUtils.isEmpty(dvo.getOid()))
					dvo.setOid(String.valueOf(dvo.hashCode())+(vi++));
			}
		}
		SAXBuilder builder = new SAXBuilder();
		try {
			// External general entities are switched off and any DOCTYPE sent by the client is
			// rejected. The only DOCTYPE parsed is the one inserted next, which points at the DTD
			// under WEB-INF. The text is then read as GBK bytes.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			if (innerDataSrcXML.contains("<!DOCTYPE"))
				throw new BfpException("明细数据格式不正确！");
			String path = getRequest().getSession().getServletContext().getRealPath("/WEB-INF/dtd");
			innerDataSrcXML = innerDataSrcXML.replace("<?xml version=\"1.0\"?>", "<?xml version=\"1.0\" encoding=\"gbk\"?><!DOCTYPE html SYSTEM \""+path+"\\xhtml1-transitional.dtd\">");
			Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("GBK")));
			Element root = doc.getRootElement();
			List recordlist = root.getChildren();
			List detailDataList = new ArrayList();
			for (int i = 0; recordlist != null && i < recordlist.size(); i++) {
				Element record = (Element) recordlist.get(i);
				IDetailValueObject detailValueObject = null;
				// Each XML record is matched to an existing line by its trimmed oid attribute. A
				// record without a match gets a newly created line.
				if(c != null){
					for(Iterator it = c.iterator();it.hasNext();){
						IDetailValueObject dvl = (IDetailValueObject) it.next();
						String oid = record.getAttributeValue("oid");
						oid = oid==null?null:oid.trim();
						if(dvl.getOid()!=null&&!dvl.getOid().equals("")&&dvl.getOid().trim().equals(oid)){
							detailValueObject = dvl;
							break;
						}
					}
				}
				if(detailValueObject==null)
					detailValueObject = createNewDetailValueObject(detailMClass);
				detailDataList.add(detailValueObject);
				// Line indexes follow record order and start at 1.
				detailValueObject.setIndex(i + 1);
				
				// Placing the line under "Temp" in the model makes every "model.Temp.<code>" write
				// below land on it. It is removed again once the record is done, so the next
				// record does not inherit it.
				addInitData("Temp", detailValueObject);
				detailValueObject.setOid(record.getAttributeValue("oid"));
				List collumns = record.getChildren();
				for (int j = 0; collumns != null && j < collumns.size(); j++) {
					Element collumn = (Element) collumns.get(j);
					// Each column element is matched by its tag name to a detail property code.
					// Columns with no matching property are ignored.
					for (int k = 0; detailMClass.getMPropertyList() != null
							&& k < detailMClass.getMPropertyList().size(); k++) {
						// 找到对应属性则不往下找了
						MProperty property1 = detailMClass.getMPropertyList().get(k);
						if (!property1.getCode().equals(collumn.getName())) {
							continue;
						}
						// A property with no data type is a relation, and its text holds oids and
						// not plain values.
						if (property1.getMDataType() == null) {
							if (collumn.getText() != null && !collumn.getText().equals("")) {
								// Multiplicity-type 2 relations carry several values separated by
								// "|". A value is either "text,text,oid", where the third comma
								// part is the oid, or a bare oid. For "A,a1,O1|O2", O1 is resolved
								// through PromptDataSource and then the old lines. O2 is resolved
								// through initialData, then the old lines, then PromptDataSource.
								if (property1.getMRelation().getMMultiplicityTypeCon() == 2) {
									//多关系 以 | 分隔的多个值
									String[] names = collumn.getText().split("\\|");
									Collection value = new LinkedHashSet();
									for (int vli = 0; vli < names.length; vli++) {
										if (names[vli].indexOf(",") > -1) {
											String[] texts = names[vli].split(",");
											Object vovalue = null;
											Map map = (Map) getBfpActivityContext().get("PromptDataSource");
											if (map != null) {
												vovalue = map.get(collumn.getName())== null ? null :((Map) map.get(collumn.getName())).get(texts[2]);
											}
											//如果session中不能获取到对应的新建vo 则去旧的集合中获取
											if(vovalue == null && detailValueObjects != null && detailValueObjects.size() > 0){
												for(Iterator vit0 = detailValueObjects.iterator();vit0.hasNext();){
													IDetailValueObject dvo0 = (IDetailValueObject) vit0.next();
													Object obj = PropertyUtils.getProperty(dvo0, property1.getCode());
													if(obj instanceof Collection){
														for(Iterator vit = ((Collection)obj).iterator();vit.hasNext();){
															IBfpValueObject ibf = (IBfpValueObject) vit.next();
															if(texts[2].trim().equals(ibf.getOid().trim())){
																vovalue = ibf;
																break;
															}
														}
													}
												}
											}
											value.add(vovalue);
										} else {
											String oldOid = names[vli];
											Map initailData = (Map) getBfpActivityContext().get("initialData");
											Object vovalue = null;
											// The initialData map is keyed by MProperty. Only the
											// entry whose property oid matches is searched, and
											// its list holds the candidate objects, compared by
											// trimmed oid.
											Iterator itini = initailData.entrySet().iterator();
											while(itini.hasNext()){
												Map.Entry e = (Map.Entry) itini.next();
												if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property1.getOid())){
													List vls = (List) e.getValue();
													for(int vlsi = 0;vls != null && vlsi < vls.size();vlsi++){
														String oid = BeanUtils.getProperty(vls.get(vlsi), "oid");
														if(oid.trim().equals(oldOid.trim())){
															vovalue = vls.get(vlsi);
															break;
														}
													}
													break;
												}
											}
											//如果session中不能获取到对应的新建vo 则去旧的集合中获取
											if(vovalue == null && detailValueObjects != null && detailValueObjects.size() > 0){
												for(Iterator vit0 = detailValueObjects.iterator();vit0.hasNext();){
													IDetailValueObject dvo0 = (IDetailValueObject) vit0.next();
													Object obj = PropertyUtils.getProperty(dvo0, property1.getCode());
													if(obj instanceof Collection){
														for(Iterator vit = ((Collection)obj).iterator();vit.hasNext();){
															IBfpValueObject ibf = (IBfpValueObject) vit.next();
															if(names[vli].trim().equals(ibf.getOid().trim())){
																vovalue = ibf;
																break;
															}
														}
													}
												}
											}
											if(vovalue == null){
												Map map = (Map) getBfpActivityContext().get("PromptDataSource");
												if (map != null) {
													vovalue = map.get(collumn.getName())== null ? null :((Map) map.get(collumn.getName())).get(names[vli]);
												}
											}
											value.add(vovalue);
										}
									}
									// The existing collection on the line is cleared and refilled
									// in place, so any reference already held to it sees the new
									// members. A new set is made only when the line has none.
									Collection c0 = (Collection) getOgnlValueStack().findValue("model.Temp." + property1.getCode());
									if(c0 == null){
										c0 = new LinkedHashSet();
										getOgnlValueStack().setValue("model.Temp." + property1.getCode(), c0, false);
									}else
										c0.clear();
									c0.addAll(value);
								} else if (collumn.getText().indexOf(",") > -1) {
									String[] texts = collumn.getText().split(",");
									// 如果原数据的oid和text不同，说明当前的已经和原始的不一样了
									String oid = (String) getOgnlValueStack().findValue("model.Temp." + property1.getCode() + ".oid");
									if (!texts[2].trim().equals(oid== null?oid:oid.trim())) {
										Object vovalue = null;
										Map map = (Map) getBfpActivityContext().get("PromptDataSource");
										if (map != null) {
											vovalue = map.get(collumn.getName())== null ? null :((Map) map.get(collumn.getName())).get(texts[2]);
										}
										//如果session中不能获取到对应的新建vo 则去旧的集合中获取
										if(vovalue == null && detailValueObjects != null){
											for(Iterator vit = detailValueObjects.iterator();vit.hasNext();){
												IDetailValueObject dvo = (IDetailValueObject) vit.next();
												Object obj = PropertyUtils.getProperty(dvo, property1.getCode());
												if(obj instanceof IBfpValueObject){
													if(texts[2].trim().equals(((IBfpValueObject)obj).getOid().trim())){
														vovalue = obj;
														break;
													}
												}
											}
										}
										this.getOgnlValueStack().setValue("model.Temp." + property1.getCode(), vovalue, false);
									}
								} else {
									// A bare oid follows the same change test, then looks in
									// initialData, then the old lines, then PromptDataSource. If
									// all three fail, the relation is set to null.
									String oid = (String) getOgnlValueStack().findValue("model.Temp." + property1.getCode() + ".oid");
									if (!collumn.getText().trim().equals(oid== null?oid:oid.trim())) {
											Map initailData = (Map) getBfpActivityContext().get("initialData");
											Object vovalue = null;
											Iterator itini = initailData.entrySet().iterator();
											while(itini.hasNext()){
												Map.Entry e = (Map.Entry) itini.next();
												if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property1.getOid())){
													List vls = (List) e.getValue();
													for(int vlsi = 0;vls != null && vlsi < vls.size();vlsi++){
														String ioid = BeanUtils.getProperty(vls.get(vlsi), "oid");
														if(ioid.trim().equals(collumn.getText().trim())){
															vovalue = vls.get(vlsi);
															break;
														}
													}
													break;
												}
											}
											//如果session中不能获取到对应的新建vo 则去旧的集合中获取
											if(vovalue == null && detailValueObjects != null){
												for(Iterator vit = detailValueObjects.iterator();vit.hasNext();){
													IDetailValueObject dvo = (IDetailValueObject) vit.next();
													Object obj = PropertyUtils.getProperty(dvo, property1.getCode());
													if(obj instanceof IBfpValueObject){
														if(collumn.getText().trim().equals(((IBfpValueObject)obj).getOid().trim())){
															vovalue = obj;
															break;
														}
													}
												}
											}
											if(vovalue == null){
												Map map = (Map) getBfpActivityContext().get("PromptDataSource");
												if (map != null) {
													vovalue = map.get(collumn.getName())== null ? null :((Map) map.get(collumn.getName())).get(collumn.getText());
												}
											}
										this.getOgnlValueStack().setValue("model.Temp." + property1.getCode(), vovalue, false);
									}
									
								}
							}else{
								// An empty column clears the relation.
								this.getOgnlValueStack().setValue("model.Temp." + property1.getCode(), null, false);
							}
						} else {
							switch (property1.getMDataType().getMPrimitiveTypeCon()) {
							// Type 4 is stored as java.sql.Date parsed from yyyy-MM-dd, and empty
							// text stores null.
							case 4:
								java.sql.Date da = null;
								if(collumn.getText() != null && !collumn.getText().equals("")){
									SimpleDateFormat sdf = new SimpleDateFormat(
											"yyyy-MM-dd");
									da = new java.sql.Date(sdf.parse(collumn.getText()).getTime());
								}
								this.getOgnlValueStack().setValue("model.Temp." + property1.getCode(),
												da, false);
								break;
							case 5:
								// Type 5 text is expected as "yyyy-MM-dd HH:mm:ss". Appending ".0"
								// gives the fraction that Timestamp.valueOf requires.
								java.sql.Timestamp ta = null;
								if(collumn.getText() != null && !collumn.getText().equals(""))
									ta = java.sql.Timestamp.valueOf(collumn.getText() + ".0");
								this.getOgnlValueStack().setValue("model.Temp." + property1.getCode(),
										ta, false);
								break;
							default:
								//如果还是新建的 不去除oid
								if("oid".equals(property1.getCode()) && detailValueObject.getOprStatus()==1)
									break;
								this.getOgnlValueStack().setValue(
										"model.Temp." + property1.getCode(), collumn.getText(),
										false);
								break;
							}
						}
						break;
					}
				}
				// The line gets its parent before it is added to the header and registered as the
				// current detail.
				this.getOgnlValueStack().setValue("model.Temp.parent", vo);
				((Map)getModel()).remove("Temp");
				((IHdVO) vo).addLine(maintenance, detailValueObject);
				//登记当前操作的明细
				enrollOprDetailValueObject(detailValueObject,maintenance);
			}
			// Lines absent from the submitted records are marked status 3, and new lines among
			// them are also removed from the collection. Submitted lines that were unchanged
			// (status 0) become status 2.
			if (c != null) {
				for (Iterator it = c.iterator(); it.hasNext();) {
					IDetailValueObject dvo = (IDetailValueObject) it.next();
					if(!detailDataList.contains(dvo)){
						if(dvo.getOprStatus() == 1)
							it.remove();
						dvo.setOprStatus((short) 3);
					}else{
						if(dvo.getOprStatus() == 0)
							dvo.setOprStatus((short) 2);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse or conversion failure is rethrown as BfpException carrying the original
			// message and cause.
			throw new BfpException(e.getMessage(), e.getCause());
		}
		// A header that is still new has nothing saved to delete or update. Status-3 lines are
		// dropped, and status-2 lines go back to status 1.
		if (vo.getOprStatus() == 1) {
			if (c != null) {
				for (Iterator it = c.iterator(); it.hasNext();) {
					IDetailValueObject dvo = (IDetailValueObject) it.next();
					if(dvo.getOprStatus() == 3){
						it.remove();
					}else{
						if(dvo.getOprStatus() == 2)
							dvo.setOprStatus((short) 1);
					}
				}
			}
		}
	}

	/**
	 * 登记当前操作的明细对象
	 */
	protected void enrollOprDetailValueObject(Object dvo,String comProperty){
		// Registers the line under a generic key and a per-property key. getParentValueObject
		// later reads "model.oprDetailValueObject_<property>" to find the parent of nested
		// details.
		getBfpActivityContext().put("oprDetailValueObject",dvo);
		getBfpActivityContext().put("oprDetailValueObject_"+comProperty,dvo);
		addInitData("oprDetailValueObject_"+comProperty, dvo);
		getBfpActivityContext().put("currentPropertyPath",
				getParameter("property"));
	}
	
	/**
	 * 设置明细表的默认值
	 */
	@Deprecated
	@SuppressWarnings("unchecked")
	protected void addBFPTableDefaultValue(String lineProperty,String property,Object value){
		// Defaults are kept as lineProperty, then property, then value inside
		// model.bfpTableDefault. The outer map is created on first use.
		Map bfpTableDefault = (Map) findValue("model.bfpTableDefault");
		if(bfpTableDefault == null){
			bfpTableDefault = new HashMap();
			addInitData("bfpTableDefault", bfpTableDefault);
		}
		Map propertyVaule = (Map) bfpTableDefault.get(lineProperty);
		if(propertyVaule == null){
			propertyVaule = new HashMap();
			bfpTableDefault.put(lineProperty, propertyVaule);
		}
		propertyVaule.put(property, value);
	}
	
	/**
	 * 设置明细编辑表的操作按钮
	 * @throws BfpException 
	 */
	@Deprecated
	@SuppressWarnings("unchecked")
	protected void setBFPEditTableActions() throws BfpException{
		String editDetailProsStr = getEditDetailProperty();
		if (editDetailProsStr == null) {
			return;
		}
		String[] editDetailPros = StringUtils.split(editDetailProsStr, ",");
		Map editTableActions = new HashMap();
		if (editDetailPros != null) {
			for (int i = 0; i < editDetailPros.length; i++) {
				List actions = new ArrayList();
				// Only MAINTENANCE activity actions whose UI item is bound to this detail property
				// are kept.
				List jactions = getMActivity().getMActivityActionList();
				for (int j = 0; j < jactions.size(); j++) {
					MActivityAction mActivityAction = (MActivityAction) jactions
							.get(j);
					if (mActivityAction.getMActivityActionCon() == MActivityActionTypeCon.MAINTENANCE
							&& mActivityAction.getMUIItem() != null
							&& ((MPropertyItem) mActivityAction.getMUIItem())
									.getMProperty().getCode().equals(
											editDetailPros[i])) {

						// With generateFlag=true each action is copied with hide set from
						// isGenDisplay. The shared metadata objects are therefore not changed for
						// later requests.
						if ("true".equals(getParameter("generateFlag"))) {
							MActivityAction myactivityAction = new MActivityAction();
							myactivityAction.setHide(!mActivityAction.isGenDisplay());
							myactivityAction.setMAction(mActivityAction.getMAction());
							myactivityAction.setMActivityActionCon(mActivityAction.getMActivityActionCon());
							myactivityAction.setMUI(mActivityAction.getMUI());
							myactivityAction.setMUIItem(mActivityAction.getMUIItem());
							myactivityAction.setPermission(mActivityAction.isPermission());
							myactivityAction.setSeqNo(mActivityAction.getSeqNo());
							myactivityAction.setStatus(mActivityAction.getStatus());
							
							actions.add(myactivityAction);
						} else
							actions.add(mActivityAction);
					}
				}
				// Actions are ordered by ascending seqNo, and equal numbers keep their metadata
				// order because Collections.sort is stable.
				Collections.sort(actions, new Comparator() {
					public int compare(Object arg0, Object arg1) {
						if (((MActivityAction) arg0).getSeqNo() > ((MActivityAction) arg1)
								.getSeqNo()) {
							return 1;
						}
						if (((MActivityAction) arg0).getSeqNo() < ((MActivityAction) arg1)
								.getSeqNo()) {
							return -1;
						}
						return 0;
					}
				});
				editTableActions.put(editDetailPros[i], actions);
			}
		}
		addInitData("editTableActions", editTableActions);
	}
	
	@Override
	public void activize() throws BfpException {
		// Submitted grid rows are applied before the parent activates the document.
		parseModeal();
		super.activize();
		String editDetailProsStr = getEditDetailProperty();
		if (editDetailProsStr != null) {
			String[] editDetailPros = StringUtils.split(editDetailProsStr, ",");
			if (editDetailPros != null) {
				for (int ii = 0; ii < editDetailPros.length; ii++) {
					addInitData("tableTitle_" + editDetailPros[ii], getTableTitleXML(editDetailPros[ii]));
					addInitData("tableData_" + editDetailPros[ii],
							getTableDataXML(getValueObject(), editDetailPros[ii]));
				}
			}
			setBFPEditTableActions();
		} else {
			return;
		}
	}
	
	/**
	 * 取界面组件名称，明细属性取 oprDetailValueObject 下的名称
	 */
	@Override
	protected String[] getComponentName(MProperty MProperty,String property) {
		// Dates and timestamps use the bare property code. A kind-1 relation yields two names: the
		// displayed associated field and the object itself. For example, a header property
		// "customer" with associated "name" gives "model.oprValueObject.customer.name" and
		// "model.oprValueObject.customer". Any path containing "." is a detail path, whose names
		// are keyed by the property oid under oprDetailValueObject.
		if (MProperty == null) {
			return null;
		}
		String[] componentNames = new String[2];
		if (MProperty.getMDataType() != null
				&& (MProperty.getMDataType().getMPrimitiveTypeCon() == 4 
					|| MProperty.getMDataType().getMPrimitiveTypeCon() == 5)) {
			componentNames[0] = MProperty.getCode();
		} else if (MProperty.getMRelation() != null && MProperty.getMRelation().getMAssociationKindCon() == 1) {
			MProperty associationMProperty = MProperty.getMRelation().getMProperty();
			//属性路径不含"."时为主表属性，否则为明细属性
			if(property.indexOf(".")==-1)
			{
			componentNames[0] = "model.oprValueObject."+ MProperty.getCode()+ "."+ associationMProperty.getCode();
			componentNames[1] = "model.oprValueObject."+ MProperty.getCode();
			}
			else{
			componentNames[0] = "model.oprDetailValueObject."+ MProperty.getOid()+ "."+ associationMProperty.getCode();
			componentNames[1] = "model.oprDetailValueObject."+ MProperty.getOid();
			}
		} else {
			//属性路径不含"."时为主表属性，否则为明细属性
			if(property.indexOf(".")==-1)
			componentNames[0] = "model.oprValueObject." + MProperty.getCode();
			else
			componentNames[0] = "model.oprDetailValueObject." + MProperty.getOid();
		}
		return componentNames;
	}
	/**
	 * 显示信息时构造明细数据
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void showInformation() throws BfpException {
		// After the parent builds the information view, each detail property gets a tableData_
		// entry from the current value object.
		super.showInformation();
		String editDetailProsStr = getEditDetailProperty();
		if (editDetailProsStr != null) {
			IBfpValueObject po = getValueObject();

			String[] editDetailPros = StringUtils.split(editDetailProsStr, ",");
			if (editDetailPros != null) {
				for (int ii = 0; ii < editDetailPros.length; ii++) {
					addInitData("tableData_" + editDetailPros[ii], getTableDataXML(po, editDetailPros[ii]));
				}
			} else {
				return;
			}
		} else {
			return;
		}
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject rqstVo) throws BfpException{
		// Temporary save parses the submitted rows but skips checkAttachment, so incomplete
		// required uploads do not block it.
		parseModeal();
		IBfpValueObject rs = super.tempSave(rqstVo);
		return rs;
	}
	
	/**
	 * 当关闭编辑浮窗在次显示时的初始化明细函数
	 */
	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		// Detail tables are rebuilt only when an operating value object is already present in the
		// initial data.
		if(hasInitData("oprValueObject"))
			initEditTable();
	}
	
	@Deprecated
	public void initEditTable() throws BfpException {
		String editDetailProsStr = getEditDetailProperty();
		if (editDetailProsStr != null) {
			IBfpValueObject po = getValueObject();

			String[] editDetailPros = StringUtils.split(editDetailProsStr, ",");
			if (editDetailPros != null) {
				for (int ii = 0; ii < editDetailPros.length; ii++) {
					addInitData("tableTitle_" + editDetailPros[ii], getTableTitleXML(editDetailPros[ii]));
					addInitData("tableData_" + editDetailPros[ii], getTableDataXML(po, editDetailPros[ii]));
				}
			}
			setBFPEditTableActions();
		} else {
			return;
		}
	}
	
	/*** 单据附件相关内容 *****/
	protected void parseAttachmentBfpTableDatas() throws BfpException{
	}
	
	/**
	 * 附件编辑浮窗的附件界面对象
	 */
	private AttachmentUI attachmentUI;

	/**
	 * 得到附件编辑浮窗的附件行的相应的界面
	 * 
	 * @return
	 */
	public AttachmentUI getAttachmentUI() {
		// Created lazily and kept for the life of this action object. Title and data building
		// therefore share one AttachmentUI instance.
		if (attachmentUI == null) {
			attachmentUI = new AttachmentUI(this);
		}
		return attachmentUI;
	}
	
	/**
	 * 获取附件表格数据
	 * @param po
	 * @param property
	 * @return
	 * @throws BfpException
	 */
	@Deprecated
	protected String getAttachmentTableDataXML(IBfpValueObject po, String property) throws BfpException{
		// Writes <Records> with one <Record oid poid> per attachment. Rows are sorted by index and
		// status-3 rows are skipped. Each column is rendered according to its data type.
		Element root = new Element("Records");
		Document doc = new Document(root);
		AttachmentUI aUI = getAttachmentUI();
		int columnCount = aUI.getColumnCount();
		try {
			if (columnCount > 0) {
				//取原始明细数据
				Collection oldLineData = ((IHdVO)po).getLine(property);
				if(oldLineData != null){
					List attachmentList = new ArrayList(oldLineData);
					Collections.sort(attachmentList, new Comparator() {
						public int compare(Object o1, Object o2) {
							if (((IDetailValueObject)o1).getIndex() > ((IDetailValueObject)o2).getIndex()) {
								return 1;
							} else if (((IDetailValueObject)o1).getIndex() < ((IDetailValueObject)o2).getIndex()) {
								return -1;
							}
							return 0;
						}
					});
					for(Iterator it = attachmentList.iterator();it.hasNext();){//所有数据
						IDetailValueObject vo = (IDetailValueObject) it.next();
						if(vo.getOprStatus() == 3)
							continue;
						Element record = new Element("Record");
						record.setAttribute("oid", vo.getOid()==null?"":vo.getOid());
						record.setAttribute("poid", po.getOid()==null?"":po.getOid());
						// 为了方便直接将明细放进Temp，不用再set回去
						addInitData("Temp", vo);
						for (int i = 0; i < columnCount; i++) {// 每一行
							String name = (String) aUI.getTitleValue(i, 0);
							short component = ((Short) aUI.getUIValue(i, 0)).shortValue();
							short datatype = ((Short) aUI.getUIValue(i, 1)).shortValue();
							String propertyCode = name;
							// 动态栏位通过 getDynamicValue 取值
							boolean bool = aUI.isDynamic(name);
							if (bool)
								name = "getDynamicValue(\"" + name + "\")";
							Element eleItem = null;
							switch (datatype) {// 每一列
							case 0:
							// For types 0 and 10 with component 1, the stored id is looked up by
							// HQL for its hidden and display columns. The column then holds
							// "view,hidden,id", the same three-part form the XML parser reads back
							// with the oid third. Other components write only the oid.
							case 10:
								Object obj = findValue("model.Temp." + name);
								String dd = "";
								if (obj != null) {
									if (component == 1) {
										String idvalue = (String) obj;
										List parameters = new ArrayList();
										String viewName = (String) aUI.getUIValue(i, 5);
										String hiddenName = (String) aUI.getUIValue(i, 6);
										String mClassCode = (String) aUI.getUIValue(i, 2);
										ServiceParam sp0 = new ServiceParam("select "+hiddenName+"," +viewName+" from "
												+ mClassCode + "VO where oid=?",java.lang.String.class);
										parameters.add(sp0);
										parameters.add(new ServiceParam(new Object[] { idvalue }, Object[].class));
										List rs = (List) InvokeCtrlService("findByHQL", parameters);
										if (rs != null && rs.size() > 0) {
											Object[] obj0 = (Object[]) rs.get(0);
											String viewvalue = (String) obj0[1];
											String hiddenvalue = (String) obj0[0];
											dd = viewvalue+","+hiddenvalue+","+idvalue;
										}
									} else {
										dd = (String) findValue("model.Temp." + name + ".oid");
									}
								}
								eleItem = new Element(propertyCode);
								Text txtName = new Text(dd);
								eleItem.addContent(txtName);
								record.addContent(eleItem);
								break;
							case 3:
								Boolean value = (Boolean) findValue("model.Temp." + name);
								eleItem = new Element(propertyCode);
								// A missing boolean is written as "false".
								txtName = new Text(value == null ? "false" : value.toString());
								eleItem.addContent(txtName);
								record.addContent(eleItem);
								break;
							case 4:
								// Dates are written as yyyy-MM-dd and timestamps as yyyy-MM-dd
								// HH:mm, both with the Chinese locale. A null value is written as
								// an empty string.
								Date date = (Date) findValue("model.Temp." + name);
								eleItem = new Element(propertyCode);
								txtName = new Text(date == null ? "" : new SimpleDateFormat("yyyy-MM-dd",
										Locale.CHINA).format(date));
								eleItem.addContent(txtName);
								record.addContent(eleItem);
								break;
							case 5:
								Timestamp time = (Timestamp) findValue("model.Temp." + name);
								eleItem = new Element(propertyCode);
								txtName = new Text(time == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm",
										Locale.CHINA).format(time));
								eleItem.addContent(txtName);
								record.addContent(eleItem);
								break;
							case 7:
								// Commas are removed from the decimal pattern before formatting,
								// so a "#,##0.00" setting becomes "#0.00" and prints 1234.5 as
								// "1234.50".
								BigDecimal decimal = (BigDecimal) findValue("model.Temp." + name);
								eleItem = new Element(propertyCode);
								txtName = new Text(
										decimal == null ? "" : new DecimalFormat(((String) aUI
												.getUIValue(i, 3)).replaceAll(",", ""))
												.format(decimal));
								eleItem.addContent(txtName);
								record.addContent(eleItem);
								break;
							default:
								eleItem = new Element(propertyCode);
								Object objValue = findValue("model.Temp." + name);
								txtName = new Text(objValue == null ? "" : objValue.toString());
								eleItem.addContent(txtName);
								record.addContent(eleItem);
								break;
							}
						}
						((Map)getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			// A failure is only printed, and the records built so far are still returned.
			ex.printStackTrace();
		}
		// Output is GBK with no indentation or line breaks, so the whole document fits on one
		// line.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}
	
	/**
	 * 对附件编辑浮窗设置表头
	 * @return
	 * @throws BfpException
	 */
	@Deprecated
	protected String getAttachmentTableTitleXML() throws BfpException{
		Element root = new Element("Collumns");
		Document doc = new Document(root);
		// 查看信息时各栏位只读
		String editFlag = "false";
		if ("true".equals(getParameter("showInformation")))
			editFlag = "true";
		// The attachment file filter from the activity context becomes the directory column's UI
		// value 7, with an empty string when none is set.
		String fileFilter = ((String) getBfpActivityContext().get("attachment_filter") == null ? ""
				: (String) getBfpActivityContext().get("attachment_filter"));
		AttachmentUI aUI = getAttachmentUI();
		int columnCount = aUI.getColumnCount();
		aUI.setTitleValue("fileName", 6, editFlag);
		aUI.setTitleValue("filing", 6, editFlag);
		aUI.setTitleValue("directory", 6, editFlag);
		aUI.setUIValue("directory", 7, fileFilter);
		aUI.setTitleValue("documentGrade", 6, editFlag);
		aUI.setTitleValue("stockTime", 6, editFlag);
		aUI.setTitleValue("remark", 6, editFlag);
		if (columnCount > 0) {
			root.setAttribute("hasSum", "false");
			for (int i = 0; i < columnCount; i++) {
				//一行信息
				Element collumn = new Element("Collumn");
				Element name = new Element("name");
				Text txtName = new Text((String) aUI.getTitleValue(i, 0));
				name.addContent(txtName);
				collumn.addContent(name);
				Element hidden = new Element("hidden");
				collumn.addContent(hidden);
				Element headers = new Element("headers");
				Element header = new Element("header");
				Text txtHeader = new Text((String) aUI.getTitleValue(i, 1));
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);
				Element width = new Element("width");
				Text txtWidth = new Text((String) aUI.getTitleValue(i, 2));
				width.addContent(txtWidth);
				collumn.addContent(width);
				Element align = new Element("align");
				Text txtAlign = new Text((String) aUI.getTitleValue(i, 3));
				align.addContent(txtAlign);
				collumn.addContent(align);
				Element component = new Element("component");
				switch (((Short) aUI.getUIValue(i, 0)).shortValue()) {
				case 1:
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);
					component.setAttribute("mClassCode", (String) aUI.getUIValue(i, 2));
					String s = (String) aUI.getUIValue(i, 7);
					// "&" in the picker parameter is encoded as "%26", so the parameter string
					// stays one attribute value when the page reads it.
					s=s.replaceAll("&","%26");
					component.setAttribute("param", s);
					component.setAttribute("tree", (String) aUI.getUIValue(i, 3));
					if (aUI.getUIValue(i, 4) != null)
						component.setAttribute("queryScheme", (String) aUI.getUIValue(i, 4));
					component.setAttribute("value", (String) aUI.getUIValue(i, 5));
					component.setAttribute("hiddenValue", (String) aUI.getUIValue(i, 6));
					break;
				case 2:
					txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					component.setAttribute("options", (String) aUI.getUIValue(i, 2));
					break;
				case 3:
					short dataType = ((Short) aUI.getUIValue(i, 1)).shortValue();
					// Component 3 becomes "time" for type 5 and "date" for type 4. Any other data
					// type leaves the component element empty.
					if (dataType == 5) {
						txtComponent = new Text("time");
						component.addContent(txtComponent);
					} else if (dataType == 4) {
						txtComponent = new Text("date");
						component.addContent(txtComponent);
					}
					break;
				case 7:
					dataType = ((Short) aUI.getUIValue(i, 1)).shortValue();
					// Component 7 becomes "int" for type 1 and "float" with the column's scale for
					// type 7. Everything else is "text".
					if (dataType == 1) {
						txtComponent = new Text("int");
						component.addContent(txtComponent);
					} else if (dataType == 7) {
						txtComponent = new Text("float");
						component.addContent(txtComponent);
						component.setAttribute("scale", (String) aUI.getUIValue(i, 2));
					} else {
						txtComponent = new Text("text");
						component.addContent(txtComponent);
					}
					break;
				case 12:
					txtComponent = new Text("check");
					component.addContent(txtComponent);
					break;
				case 18:
					txtComponent = new Text("filechoice");
					component.addContent(txtComponent);
					break;
				default:
					txtComponent = new Text("text");
					component.addContent(txtComponent);
					break;
				}
				collumn.addContent(component);
				Element defaultValue = new Element("default");
				Text defaultVal = new Text((String) aUI.getTitleValue(i, 5));
				defaultValue.addContent(defaultVal);
				collumn.addContent(defaultValue);
				Element readOnly = new Element("readOnly");
				Text readOnlyTxt = new Text(String.valueOf((String) aUI.getTitleValue(i, 6)));
				readOnly.addContent(readOnlyTxt);
				collumn.addContent(readOnly);
				Element hasSum = new Element("hasSum");
				Text hasSumTxt = new Text((String)aUI.getTitleValue(i, 7));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);
				root.addContent(collumn);
			}
		}

		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("\t");
		format.setLineSeparator("\n");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}
	
	@SuppressWarnings("unchecked")
	protected void setAttachmentActions() throws BfpException {
		// Information view gets no attachment actions at all.
		if ("true".equals(getParameter("showInformation")))
			return;
		Map editTableActions = new HashMap();
		List actions = new ArrayList();
		
		Object value = getAttachmentUI().getTitleValue("directory", 2);
		// Batch filing (setDirs) is offered only when the directory column's title value 2 is
		// present and not "0".
		if(value != null && !"0".equals(value)){
			MActivityAction mActivityAction = new MActivityAction();
			MAction mAction = new MAction();
			mAction.setCode("setDirs");
			mAction.setName("批量归档");
			mActivityAction.setMAction(mAction);
			mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
			mActivityAction.setPermission(true);
			// The two batch actions carry the "nocheck" flag. Single add and remove do not.
			mActivityAction.setAddInfo("nocheck", true);
			actions.add(mActivityAction);
		}
		
		MActivityAction mActivityAction = new MActivityAction();
		MAction mAction = new MAction();
		mAction.setCode("addFiles");
		mAction.setName("批量增加");
		mActivityAction.setMAction(mAction);
		mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
		mActivityAction.setPermission(true);
		mActivityAction.setAddInfo("nocheck", true);
		actions.add(mActivityAction);
		
		mActivityAction = new MActivityAction();
		mAction = new MAction();
		mAction.setCode("addAttachment");
		mAction.setName("增加");
		mActivityAction.setMAction(mAction);
		mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
		mActivityAction.setPermission(true);
		actions.add(mActivityAction);
		
		mActivityAction = new MActivityAction();
		mAction = new MAction();
		mAction.setCode("attachment_remove");
		mAction.setName("删除");
		mActivityAction.setMAction(mAction);
		mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
		mActivityAction.setPermission(true);
		actions.add(mActivityAction);
		
		// The map replaces any earlier editTableActions entry, so it holds only the attachments
		// actions.
		editTableActions.put("attachments", actions);

		addInitData("editTableActions", editTableActions);
	}
	
	/**
	 * 初始化附件
	 * 
	 * @param po
	 * @param property
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void initAttachments(IBfpValueObject po, String property)throws BfpException {
		String rowdata = null;
		IHdVO project = null;
		Collection projectAttachment = null;
		// Attachment rows come from one of two sources. The first is the development-process
		// object's attachments, when the document has that property and the list is not empty.
		// Otherwise the document settings lines returned by AttachmentUI.getDocumentLines are
		// used.
		if(ClassUtils.checkPropertyExists(po.getClass(), "developProcess")){
			Object pro = BfpBeanUtils.getValueByProperty(po, "developProcess");
			if(pro != null){
				project = (IHdVO) pro;
				projectAttachment = project.getLine("attachments");
			}
		}
		if(projectAttachment != null && !projectAttachment.isEmpty()){
			List dmsl = new ArrayList(projectAttachment);
			Collections.sort(dmsl, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					if (((IDetailValueObject)o1).getIndex() > ((IDetailValueObject)o2).getIndex()) {
						return 1;
					} else if (((IDetailValueObject)o1).getIndex() < ((IDetailValueObject)o2).getIndex()) {
						return -1;
					}
					return 0;
				}
			});
			Iterator it = dmsl.iterator();
			// The index advances for every source row, even when no row is created. Created rows
			// therefore keep the position of their source.
			int index = 1;
			Collection AttachmentLine = ((IHdVO)po).getLine("attachments");
			// Development-process rows are copied only when the document has no attachments yet,
			// and only while it is new (status 1). Each copy gets a fresh generated oid and a
			// fixed source label.
			if (AttachmentLine == null || AttachmentLine.size() == 0) {
					while (it.hasNext()) {
						IHdVO hdVO = (IHdVO) getValueObject();
						AttachmentVO dmslv = (AttachmentVO) it.next();
						if (po.getOprStatus() == 1) {
							AttachmentVO aolv = new AttachmentVO();
							aolv.setIndex(index);
							aolv.setUpload(dmslv.getUpload());
							aolv.setCreator(getUser());
							aolv.setCompany(getCompany());
							aolv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							aolv.setSource("开发工序");
							aolv.setDirectory(dmslv.getDirectory());
							aolv.setDocumentGrade(dmslv.getDocumentGrade());
							aolv.setStockTime(dmslv.getStockTime());
							aolv.setFiling(dmslv.getFiling());
							aolv.setOprStatus((short) 1);
							hdVO.addLine("attachments", aolv);
						}
						index++;
					}
			}
		}else{
			List aolv = this.getAttachmentUI().getDocumentLines();
			if (aolv != null) {
				int index = 1;
				Collection AttachmentLine = ((IHdVO) po).getLine("attachments");
				List list = AttachmentLine == null ? new ArrayList()
						: new ArrayList(AttachmentLine);
				// The audit variant is recognised by its exact runtime class name, and its rows
				// take the audit source label.
				boolean isAudit = this.getClass().getName().equals("org.evlaren.web.main.AuditMain$AuditHdMain");
				String source = isAudit?"审批":"本单据";
				IHdVO hdVO = (IHdVO) getValueObject();
				for (Iterator it = aolv.iterator(); it.hasNext();) {
					IDocumentManagerSetLineVO dmslv = (IDocumentManagerSetLineVO) it.next();
					String documentTypeOid = dmslv.getDocumentTypeOid();
					// A settings line becomes a row when the document is new, or in the audit
					// variant. Otherwise only a filing line becomes a row, and only while no
					// filing template has been built yet.
					if (po.getOprStatus() == 1 || isAudit 
							|| (dmslv.isFiling() && StringUtils.isEmpty(rowdata))) {
						AttachmentVO dmlvo = new AttachmentVO();
						dmlvo.setIndex(index);
						dmlvo.setUpload(dmslv.isUpload());
						dmlvo.setCreator(getUser());
						dmlvo.setCreateTime(new Timestamp(System.currentTimeMillis()));
						dmlvo.setCompany(getCompany());
						dmlvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						
						boolean isProject = false;
						// When the settings line names a project document list and the document
						// has any related object from DirRelCon.relClassCode, the project
						// directory is used.
						if(!StringUtils.isEmpty(dmslv.getProjectDocumentListOid())){
							Object o = null;
							for(int i =0;i< DirRelCon.relClassCode.length;i++){
					    		String pro = DirRelCon.relClassCode[i];
					    		String firt = pro.substring(0,1);
					    		pro = firt.toLowerCase()+pro.substring(1);
					    		try {
									o = Ognl.getValue(pro, po);
								} catch (OgnlException e) {
								}
					    		if(o != null){
					    			isProject = true;
									break;
					    		}	
							}	
						}
						if(isProject)
							dmlvo.setDirectory(dmslv.getProjectDocumentListOid());
						else {
							// Without a project directory, the company-specific directory whose
							// filing company equals the document's company wins. Otherwise the
							// settings line's default directory is used.
							Collection dirLines = dmslv.getLine("documentManagerSetCompanyDir");
							String compdir = null;
							if(dirLines != null && dirLines.size() > 0){
								for(Iterator it0 = dirLines.iterator();it0.hasNext();){
									IDetailValueObject dirline = (IDetailValueObject) it0.next();
									try {
										CompanyVO comp = (CompanyVO) Ognl.getValue("filingCompany", dirline);
										if(comp != null && comp.equals(po.getCompany())){
											compdir = (String) Ognl.getValue("dir.oid", dirline);
											break;
										}
									} catch (OgnlException e) {
									}
								}
							}
							if(!StringUtils.isEmpty(compdir))
								dmlvo.setDirectory(compdir);
							else
								dmlvo.setDirectory(dmslv.getDocumentListOid());
						}
						
						dmlvo.setSource(source);
						dmlvo.setDocumentGrade(dmslv.getDocumentGradeOid());
						dmlvo.setStockTime(dmslv.getStockTimeOid());
						dmlvo.setFiling(true);
						dmlvo.setRemark(dmslv.getDocRemark());
						dmlvo.setOprStatus((short) 1);
						dmlvo.setDocumentType(documentTypeOid);
						// A non-filing line is added unless an existing attachment already has it
						// as srcDoc. Calling this again therefore does not duplicate such rows.
						if(!dmslv.isFiling()){
							//如果已在附件中包含有同源文件的行 需要排除
							boolean contain = false;
							for(Iterator it0 = list.iterator();it0.hasNext();){
								AttachmentVO atta = (AttachmentVO) it0.next();
								if(dmslv.getOid().equals(atta.getSrcDoc())){
									contain = true;
									break;
								}
							}
							if(!contain){
								dmlvo.setSrcDoc(dmslv.getOid());
								hdVO.addLine("attachments", dmlvo);
							}
						}else{
							//归档行作为前台新增行的默认数据
							JSONObject params = new JSONObject();
							params.put("property", "attachments");
							params.put("edit", true);
							params.put("readOnly", false);
							params = getJqGridUtils().getJqGridNormalModel(null, params);
							JSONObject rowd = getJqGridUtils().getJqGridRowData(params, dmlvo);
							rowd.remove("oid");
							rowd.remove("oprStatus");
							rowd.remove("index");
							rowd.remove("source");
							rowdata = rowd==null?null:rowd.toString();
						}
					}
					index++;
				}
			}
		}
		// Without a filing line the page receives "{}" as its default row.
		addInitData("filingrowdata", rowdata==null?"{}":rowdata);
		addInitData("isAdmin", getUser().isAdmin());
		addInitData("curUser", getUser().getOid());
		setAttachmentActions();
		IHdVO vo = (IHdVO) po;
		// Each attachment that is not deleted is checked for upload state and colored. New rows
		// and rows already at status 3 are listed but not checked.
		if (vo != null && vo.getLine("attachments") != null) {
			List detailTableData = new ArrayList();
			Collection c = vo.getLine("attachments");
			for (Iterator it = c == null ? null : c.iterator(); it != null && it.hasNext();) {//所有数据
				AttachmentVO detailValueObject = (AttachmentVO) it.next();
				if(detailValueObject.getOprStatus() == 3) continue;
				
				detailTableData.add(detailValueObject);
				if(detailValueObject.getOprStatus() == 1 || detailValueObject.getStatus() == 3)
					continue;//新建的和已上传完成的附件不需要检查
				boolean complete = false;
				FileUploadStatus fileStatus = null;
				// An upload record found by md5 supplies the real path. Status 4 counts as
				// complete, and without that the file at the real path is checked directly.
				if(StringUtils.isNotEmpty(detailValueObject.getMd5())){
					fileStatus = BeanControler.instance().getUploadStatus(detailValueObject.getMd5());
					if(fileStatus != null){
						detailValueObject.setRealName(fileStatus.getPath());
						if(fileStatus.getStatus() == 4){
							complete = true;
						}
					}
				}
				if(!complete && StringUtils.isNotEmpty(detailValueObject.getRealName())){
					if(FileUploadStatus.checkUploadComplete(detailValueObject.getRealName()))
						complete = true;
				}
				// Completion sets the row to status 3 and writes status 3 to every AttachmentVO
				// row with the same md5. A failed update is only printed.
				if(complete){
					detailValueObject.setStatus((short) 3);
					detailValueObject.setAddInfo("sourceColor",null);
					try {
						IBfpDao bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
						bfpDao.executeByHQL("update AttachmentVO set status=? where md5=?", new Object[]{(short) 3,detailValueObject.getMd5()});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(StringUtils.isEmpty(detailValueObject.getFileName()))
					detailValueObject.setAddInfo("sourceColor",null);
				else{
					if(fileStatus != null)
						detailValueObject.setAddInfo("sourceColor","yellow");
					else if(StringUtils.isEmpty(detailValueObject.getMd5())){
						detailValueObject.setAddInfo("sourceColor","red");
					}
					else{
						detailValueObject.setAddInfo("sourceColor","orange");
					}
				}
			}
			// Rows are sorted by index before they are published as detailTableData, which
			// getJqGridData uses as its default rows.
			Collections.sort(detailTableData, new Comparator() {
				public int compare(Object o1, Object o2) {
					if (((IDetailValueObject) o1).getIndex() > ((IDetailValueObject) o2)
							.getIndex()) {
						return 1;
					} else if (((IDetailValueObject) o1).getIndex() < ((IDetailValueObject) o2)
							.getIndex()) {
						return -1;
					}
					return 0;
				}
			});
			addInitData("detailTableData", detailTableData);
		}

	}
	
	@Deprecated
	public void initAttachmentsTitle(String property) throws BfpException{
		// Puts the attachment table header XML into tableTitle_<property>.
		addInitData("tableTitle_" + property, getAttachmentTableTitleXML());
	}
	
	@Deprecated
	public void initAttachmentsData(IBfpValueObject bill, String property) throws BfpException{
		// Puts the attachment rows XML of the given document into tableData_<property>.
		addInitData("tableData_" + property, getAttachmentTableDataXML(bill, property));
	}
	
	public Map getBfpTableOrgPromptpicker() {
		return null;
	}
	
	public Map getCompanySubjectPromptpicker() {
		return null;
	}
	
	public Map getProjectSubjectPromptpicker() {
		return null;
	}
	
	/**
	 * 获取指定property的父property
	 */
	@SuppressWarnings("unchecked")
	private String getParentProperty(MClass mClass, String property, String parentProperty) {
		// Depth-first search through kind-2 relations. It returns the code of the relation that
		// directly contains the property, or the passed parentProperty at top level. For a header
		// with poDetail holding subLine, "subLine" gives "poDetail" and "poDetail" gives null.
		if(mClass.getMPropertyList() != null){
			 for(Iterator it = mClass.getMPropertyList().iterator();it.hasNext();){
				 MProperty mp = (MProperty) it.next();
				 if(mp.getMRelation() != null && mp.getMRelation().getMAssociationKindCon() == 2){
					 if(mp.getCode().equals(property))
						 return parentProperty;
					 String parent = getParentProperty(mp.getMRelation().getMClass(),property,mp.getCode());
					 if(parent != null)
						 return parent;
				 }
			 }
		 }else
			 return null;
		 return null;
	}
	
	/**
	 * 获取指定property的父property
	 */
	@SuppressWarnings("unchecked")
	public String getParentProperty(MClass mClass, String property) {

		return getParentProperty(mClass, property, null);
	}
	
	/**
	 * 获取指定property的父属性
	 * 
	 * @param property
	 * @return
	 */
	public String getParentProperty(String property) {
		// A dotted path uses its second-to-last segment, so "a.poDetail.subLine" gives "poDetail".
		// A single name is looked up in the metadata instead.
		if(StringUtils.isEmpty(property))
			return null;
		String[] propertys = StringUtils.split(property, ".");
		String p = propertys==null||propertys.length<2?null:propertys[propertys.length - 2];
		if(StringUtils.isEmpty(p)){
			p = getParentProperty(getMClass(), property);
		}
		return p;
	}
	
	/**
	 * 获取实际vo
	 */
	public IHdVO getFactValueObject(IHdVO vo){
		// A clone is marked by the clone_property and clone_parent add-info entries. Its parent is
		// resolved first, and the line with the same oid in that parent's collection is returned.
		// If nothing matches, the clone itself is returned.
		if(vo != null && vo.getAddInfo("clone_property") != null && vo.getAddInfo("clone_parent") != null){
			IHdVO pvo = getFactValueObject((IHdVO) vo.getAddInfo("clone_parent"));
			Collection c = pvo.getLine((String) vo.getAddInfo("clone_property"));
			if(c != null){
				for(Iterator it = c.iterator();it.hasNext();){
					IDetailValueObject line = (IDetailValueObject) it.next();
					if(line.getOid().equals(vo.getOid())){
						vo = line;
						break;
					}
				}
			}
		}
		return vo;
	}
	
	/**
	 * 根据property获取对应的父
	 * @param p
	 * @return
	 */
	public IHdVO getParentValueObject(String p){
		// The header is the default parent. A nested detail uses the registered current line of
		// its parent property, when one exists on the value stack.
		IHdVO parent = (IHdVO) getValueObject();
		//如果是多层主子的属性需要取最后一个属性做所有判断
			String[] maintenances = StringUtils.split(p, ".");
			
			p = getParentProperty(p);
			if(!StringUtils.isEmpty(p)){
				IHdVO parent0 = (IHdVO) getOgnlValueStack().findValue("model.oprDetailValueObject_"+p);
				parent = parent0 == null? parent:parent0;
			}
		return parent;
	}
	/**
	 * 根据单据编号规则生成文档编号
	 * 
	 * @return
	 * @throws BfpException
	 */
	public String getCodeBySetting(IAttachmentVO aolv, CompanyVO company, IBfpValueObject project) throws BfpException {
		// With no code setting the code is the user code followed by the current time in
		// milliseconds. A setting without rules yields an empty code.
		String code = "";
		IDocumentCodeSettingVO dcsv = getDocumentCodeSetting();
		//如果配置为空返回默认值
		if (dcsv == null) {

			return getUser().getCode() + System.currentTimeMillis();
		}
		Collection<IDocumentGenerativeRuleVO> idgrv = dcsv.getLine("documentGenerativeRule");
		//如果配置项没有子项 返回空值
		if (idgrv == null || idgrv.size() <= 0) {
			return code;
		}
		List<IDocumentGenerativeRuleVO> list = new ArrayList<IDocumentGenerativeRuleVO>(idgrv);
		// Rules are applied in ascending index order. Non-empty parts are joined with "_". For
		// example, company code "C01", the year and serial "0042" give "C01_<year>_0042", and
		// empty parts are skipped without leaving a double "_".
		Collections.sort(list, new Comparator<IDocumentGenerativeRuleVO>() {		
			@Override
			public int compare(IDocumentGenerativeRuleVO o1, IDocumentGenerativeRuleVO o2) {
				return o1.getIndex() - o2.getIndex();
			}
		});
		for (IDocumentGenerativeRuleVO documentGenerativeRuleVO : list) {
			String temp = getRuleCodeByRule(documentGenerativeRuleVO.getName(), aolv, dcsv, company, project);
			code += (temp == null || temp.equals("") ? "" : temp + "_");
		}
		if (!code.equals(""))
			code = code.substring(0, code.length() - 1);
		return code;
	}
	
	/**
	 * 根据不同的规则设置获取编码
	 * 
	 * @param rule
	 * @param aolv
	 * @param dcsv
	 * @return
	 * @throws BfpException
	 */
	public String getRuleCodeByRule(short rule, IAttachmentVO aolv, IDocumentCodeSettingVO dcsv, CompanyVO company, IBfpValueObject project)
			throws BfpException {
		String code = "";
		// The attachment's directory is loaded once by primary key. Rules 5 to 7 do nothing when
		// it is missing.
		String documentDirectory = aolv.getDirectory();
		ITreeBasicDataVO directoryVO = null;
		if (documentDirectory != null && !"".equals(documentDirectory)) {
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam("DocumentDirectoryVO", String.class));
			serviceParamList.add(new ServiceParam(documentDirectory, String.class));
			directoryVO = (ITreeBasicDataVO) InvokeCtrlService("findByPrimaryKey", serviceParamList);
		}
		switch (rule) {
		case 1:
			// Rule 1 uses the code of the company entry that matches the given company and quotes
			// its org unit code. Rule 3 does the same for the login user's department. The first
			// match wins and no match gives "".
			Collection<IDocumentSetCompanyCodeVO> idcdv = dcsv.getLine("documentSetCompanyCode");
			if (idcdv != null && idcdv.size() > 0) {
				for (IDocumentSetCompanyCodeVO documentSetCompanyCodeVO : idcdv) {
					if (documentSetCompanyCodeVO.getOrgUnit() == null
							|| company == null)
						continue;
					if (company.getOid().equals(documentSetCompanyCodeVO.getOrgUnit().getOid())
							&& documentSetCompanyCodeVO.isQuoteOrgUnitCode()) {
						code = documentSetCompanyCodeVO.getDocumentCode();
						break;
					}
				}
			}
			break;
		case 2:
			// Rule 2 uses the code of the entry for the given related project that quotes its
			// project code.
			Collection<IDocumentSetProjectCodeVO> idpcv = dcsv.getLine("documentSetProjectCode");
			if (idpcv != null && idpcv.size() > 0) {
				for (IDocumentSetProjectCodeVO documentSetProjectCodeVO : idpcv) {
					if ((documentSetProjectCodeVO.getProject() == null) || (project == null)){
						continue;
					}
					if (project.getOid().equals(documentSetProjectCodeVO.getProject().getOid())
							&& documentSetProjectCodeVO.isQuoteProjectCode()) {
						code = documentSetProjectCodeVO.getDocumentCode();
						break;
					}
				}
			}
			break;
		case 3:
			Collection<IDocumentSetCompanyCodeVO> iddcv = dcsv.getLine("documentSetCompanyCode");
			if (iddcv != null && iddcv.size() > 0) {
				for (IDocumentSetCompanyCodeVO documentSetDepartCodeVO : iddcv) {
					if (documentSetDepartCodeVO.getOrgUnit() == null  || getUser().getStaff().getDepartment() == null)
						continue;
					if (getUser().getStaff().getDepartment().getOid().equals(documentSetDepartCodeVO.getOrgUnit().getOid())
							&& documentSetDepartCodeVO.isQuoteOrgUnitCode()) {
						code = documentSetDepartCodeVO.getDocumentCode();
						break;
					}
				}
			}
			break;
		case 4:
			code = dcsv.getEntityDocument();
			break;
		case 5:
			// Rules 5, 6 and 7 take the directory's ancestor at tree depth 1, 2 or 3 by cutting
			// its struId to 4, 8 or 12 characters. They then look it up for the current company. A
			// directory already at or above that depth gives its own code for rule 5 and "" for
			// rules 6 and 7.
			if(directoryVO == null) break;
			String struId = directoryVO.getStruId();
			if(struId.length() <= 4){
				code = directoryVO.getCode();break;
			}
			struId = struId.substring(0, 4);//取4位
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(struId, String.class));
			serviceParamList.add(new ServiceParam(getCompany(), CompanyVO.class));
			ITreeBasicDataVO ddv = (ITreeBasicDataVO) InvokeCtrlService("findDirectoryByStruid", serviceParamList);
			code = ddv.getCode();
			break;
		case 6:
			if(directoryVO == null) break;
			struId = directoryVO.getStruId();
			if(struId.length() <= 4){
				code = "";break;
			}
			struId = struId.substring(0, 8);//取8位
			serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(struId, String.class));
			serviceParamList.add(new ServiceParam(getCompany(), CompanyVO.class));
			ddv = (ITreeBasicDataVO) InvokeCtrlService("findDirectoryByStruid", serviceParamList);
			code = ddv.getCode();
			break;
		case 7:
			if(directoryVO == null) break;
			struId = directoryVO.getStruId();
			if(struId.length() <= 8){
				code = "";break;
			}
			struId = struId.substring(0, 12);//取12位
			serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(struId, String.class));
			serviceParamList.add(new ServiceParam(getCompany(), CompanyVO.class));
			ddv = (ITreeBasicDataVO) InvokeCtrlService("findDirectoryByStruid", serviceParamList);
			code = ddv.getCode();
			break;
		case 8:
			Calendar c = Calendar.getInstance();
			// Rule 8 is the current calendar year as digits.
			code = c.get(Calendar.YEAR)+"";
			break;
		case 9:
			//新建时取最大流水号加一，否则沿用原流水号；按流水号长度补0或截取
			int codeLength = dcsv.getSerialLength();
			int max = 0;
			// A new document takes the largest stored serial plus one from the service. A saved
			// one keeps the attachment's voucher code. The result is zero-padded or cut to its
			// last digits: length 4 and 42 give "0042", and length 2 and 1234 give "34".
			if (getValueObject().getOprStatus() == 1 ) {
				max = Integer.parseInt(InvokeCtrlService("findMaxVoucherCode", new ArrayList()) + "") + 1;
			}else{
				max = aolv.getVoucherCode();
			}
			String maxStr = max + "";
			int maxLength = maxStr.length();
			if (codeLength > maxLength) {
				code = String.format("%0" + codeLength + "d", max);
			} else if (codeLength < maxLength) {
				code = maxStr.substring(maxLength - codeLength);
			} else {
				code = maxStr;
			}
			break;
		}
		return code;
	}
	/**
	 * 获取单例单据编号规则设置单据对象
	 */
	public IDocumentCodeSettingVO getDocumentCodeSetting() throws BfpException {
		// The setting is loaded once per activity context and reused. A null result is also
		// stored, but reads as null again, so the service is asked again next time.
		IDocumentCodeSettingVO dcsv = (IDocumentCodeSettingVO) getBfpActivityContext().get("documentCodeSetting");
		if (dcsv == null) {
			IDocumentCodeSettingVO tempSetting = (IDocumentCodeSettingVO) InvokeCtrlService(
					"getSingleDocumentCodeSetting", null);
			if (tempSetting != null) {
				dcsv = tempSetting;
			}
			getBfpActivityContext().put("documentCodeSetting", dcsv);
		}
		return dcsv;
	}
	@Override
	public void importDataFromExcel() {
		// "grid=row" imports header rows with their details side by side, and "HDType=true"
		// imports header and details together. Otherwise a "property" parameter imports only that
		// detail, and anything else goes to the parent's import.
		if("row".equals(getParameter("grid"))){
			importDataFromExcelHDGridRows();
			return;
		}
		String HDType = getParameter("HDType");
		if("true".equals(HDType)){//主子数据在一起
			importDataFromExcelHD();
			return;
		}
		if(!StringUtils.isEmpty(getParameter("property"))){
			String property = getParameter("property");
			MClass detailMClass = getDetailMClass(property);
			if(detailMClass == null)
				return;
			Map uniqueKeys = new HashMap();
			if(!StringUtils.isEmpty(getParameter("uniqueKey"))){
				// uniqueKey entries look like "ClassCode.path". They are split at the last ".", so
				// "PoDetail.code" maps PoDetail to "code" and "Other.a.b" maps "Other.a" to "b".
				// Entries without a "." are ignored, and the alert type travels in the same map.
				String[] keys = getParameter("uniqueKey").split(",");
				for(int i =0;i<keys.length;i++){
					if(keys[i].contains(".")){
						int pos = keys[i].lastIndexOf(".");
						String k = keys[i].substring(0,pos);
						String v = keys[i].substring(pos+1);
						uniqueKeys.put(k, v);
					}
				}
				uniqueKeys.put("_alertType_", getParameter("alertType"));
			}
			StringBuffer sb = new StringBuffer();
			try {
				java.util.List fileItemList = (java.util.List) getBfpActivityContext().get("importDataFile");
				if(fileItemList != null && fileItemList.size() > 0){
					String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
					// Files are unpacked under tmpmodel\transfer\<activity code>\<user code> below
					// the web root.
					String tmp = "tmpmodel\\transfer\\"+getMActivity().getCode()+"\\"+getUser().getCode();
					Map ExceptMap = getExcelExceptMap();
					String[] except = ExceptMap==null?null:(String[]) ExceptMap.get(getMClass().getCode());
					
					Map includeMap = getExcelIncludeMap();
					Map dataMap = null;
					if("true".equals(getParameter("grid")))
						dataMap = getGridData(detailMClass, fileItemList);
					else
						dataMap = TransferDataUtils._singleton().getImportData(detailMClass, fileItemList,path+tmp,includeMap,except);
					String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
					dataMap.put("importDataFile",fileItemList);
					dataMap.put("importDataFileRealName",importDataFileRealName);
					handleGetImportDataMap(dataMap);
					
					IHdVO hdvo = getParentValueObject(property);
					
					dataMap.put("parent",hdvo);
					dataMap.put("uniqueKeys",uniqueKeys );
					
					java.util.List paramList = new ArrayList();
					ServiceParam sp = new ServiceParam();
					sp.setParam(detailMClass);
					sp.setParamType(MClass.class);
					paramList.add(sp);
					ServiceParam sp2 = new ServiceParam();
					sp2.setParam(dataMap);
					sp2.setParamType(Map.class);
					paramList.add(sp2);
					
					// The service returns a list whose first element is the import message and
					// whose other elements are the imported detail lines.
					java.util.List question = (java.util.List) getServiceInvoker().servcieInvoker(getMActivity().getCode(),"importDetailData",paramList);
					if(question != null && question.size() > 0){
						//第一个元素为导入信息，其后为导入的明细
						sb.append(question.get(0));
						String[] propertys = StringUtils.split(property, ".");
						String uniqueKey = getParameter("uniqueKey");
						if(uniqueKeys.get(detailMClass.getCode()) != null){
							uniqueKey = (String) uniqueKeys.get(detailMClass.getCode());
						}
						for(int i =1;i<question.size();i++){
							IDetailValueObject detail = (IDetailValueObject) question.get(i);
							Ognl.setValue("parent", detail, hdvo);
							// With a unique key, an imported line replaces the existing line with
							// the same key value. It takes that line's oid, and becomes status 2
							// unless the old line was new. Lines without a match are simply added.
							if(!StringUtils.isEmpty(uniqueKey)){
							//与目前存储的行对比 如果没有则添加 如果有则覆盖
								Collection c = hdvo.getLine(propertys[propertys.length-1]);
								if(c != null){
									Object unique = getPropertyPathValue(uniqueKey,detail);
									for(Iterator it = c.iterator();it.hasNext();){
										IDetailValueObject line = (IDetailValueObject) it.next();
										Object unique1 = getPropertyPathValue(uniqueKey,line);
										if(unique != null && unique1 != null && unique.equals(unique1)){
											//给OID
											detail.setOid(line.getOid());
											//设置修改状态
											if(line.getOprStatus() != 1)
												detail.setOprStatus((short) 2);
											it.remove();
											break;
										}
									}
								}
							}
							hdvo.addLine(propertys[propertys.length-1], detail);
						}
					}
				}else{
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				e.printStackTrace();
				sb.append(e.getMessage());
			}
			// The error log always gets the collected message, which is empty when the import
			// produced none.
			addInitData("errLog", sb == null? "":sb.toString());
		}else
			super.importDataFromExcel();
	}
	
	/**
	 * 从excel中导入主子在一起的数据
	 */
	public void importDataFromExcelHD() {
		StringBuffer sb = new StringBuffer();
		try {
			MClass detailMClass = null;
			IHdVO hdvo = null;
			String p = null;
			String serviceName = "importData";
			// A property imports one detail collection through importDetailData with the parent
			// and unique keys. Without it, the whole document class goes through importData.
			if(!StringUtils.isEmpty(getParameter("property"))){
				String property = getParameter("property");
				detailMClass = getDetailMClass(property);
				if(detailMClass == null)
					return;
				hdvo = getParentValueObject(property);
				String[] propertys = StringUtils.split(property, ".");
				p = propertys[propertys.length -1];
				serviceName = "importDetailData";
			}else
				detailMClass = getMClass();
			java.util.List fileItemList = (java.util.List) getBfpActivityContext().get("importDataFile");
			String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
			if(hdvo != null){
				hdvo.setAddInfo("importDataFile",fileItemList);
				hdvo.setAddInfo("importDataFileRealName",importDataFileRealName);
			}
			if(fileItemList != null && fileItemList.size() > 0){
				String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
				String tmp = "tmpmodel\\transfer\\"+getMActivity().getCode()+"\\"+getUser().getCode();
				
				Map dataMap = null;
				if("true".equals(getParameter("grid")))
					dataMap = getGridData(detailMClass, fileItemList);
				else
					dataMap = TransferDataUtils._singleton().getImportDataHD(detailMClass, fileItemList,path+tmp);
				handleGetImportDataMap(dataMap);
				Map uniqueKeys = new HashMap();
				if(!StringUtils.isEmpty(getParameter("uniqueKey"))){
					String[] keys = getParameter("uniqueKey").split(",");
					for(int i =0;i<keys.length;i++){
						if(keys[i].contains(".")){
							int pos = keys[i].lastIndexOf(".");
							String key = keys[i].substring(0,pos);
							String v = keys[i].substring(pos+1);
							uniqueKeys.put(key, v);
						}
					}
					uniqueKeys.put("_alertType_", getParameter("alertType"));
				}
					
				java.util.List paramList = new ArrayList();
				if(p != null){
					ServiceParam sp = new ServiceParam();
					sp.setParam(detailMClass);
					sp.setParamType(MClass.class);
					paramList.add(sp);
					ServiceParam sp2 = new ServiceParam();
					sp2.setParam(dataMap);
					sp2.setParamType(Map.class);
					paramList.add(sp2);
					ServiceParam sp3 = new ServiceParam();
					sp3.setParam(hdvo);
					sp3.setParamType(IHdVO.class);
					paramList.add(sp3);
					
					ServiceParam sp4 = new ServiceParam();
					sp4.setParam(uniqueKeys);
					sp4.setParamType(Map.class);
					paramList.add(sp4);
				}else{
					ServiceParam sp2 = new ServiceParam();
					sp2.setParam(dataMap);
					sp2.setParamType(Map.class);
					paramList.add(sp2);
					
					ServiceParam sp4 = new ServiceParam();
					sp4.setParam(uniqueKeys);
					sp4.setParamType(Map.class);
					paramList.add(sp4);
				}
					
					Map rs = (Map) getServiceInvoker().servcieInvoker(getMActivity().getCode(),serviceName,paramList);
					if(rs != null && rs.size() > 0){
						// The service result maps "_info" to its message and each imported
						// collection name to a list of lines. The names are processed in sorted
						// order, and dotted names are skipped.
						sb.append((StringBuffer)rs.get("_info")).append("*");
						rs.remove("_info");
						if(hdvo != null){
							List ps = new ArrayList();
							ps.addAll(rs.keySet());
							Collections.sort(ps,new Comparator<String>(){
								public int compare(String o1, String o2) {
									return o1.compareTo(o2);
								}
							});
							for(int n=0;n<ps.size();n++){
								String property = (String) ps.get(n);
								if(property.contains("."))
									continue;
								java.util.List question = (java.util.List) rs.get(property);
								Collection lines = hdvo.getLine(p);
								// New lines are numbered after the highest index among the
								// collection's lines that are not deleted.
								int index = 0;
								if(lines != null)
									for(Iterator it = lines.iterator();it.hasNext();){
										IDetailValueObject line = (IDetailValueObject) it.next();
										if(line.getOprStatus() != 3)
											index = index<line.getIndex()?line.getIndex():index;
									}
								for(int i =0;i<question.size();i++){
									IDetailValueObject detail = (IDetailValueObject) question.get(i);
									Ognl.setValue("parent", detail, hdvo);
									if(uniqueKeys != null && uniqueKeys.get(property) != null){
										String uniqueKey = (String) uniqueKeys.get(property);
										//与目前存储的行对比 如果没有则添加 如果有则覆盖
										Collection c = hdvo.getLine(p);
										//如果是第一次新增  需要构造Collection
										if(c == null){
											c = new LinkedHashSet();
											hdvo.setLine(p, c);
										}
											
										if(c != null){
											String repeatstr = "";
											// Keys joined with "^" are compared as one string of
											// their values, each followed by "-". For example,
											// "code^name" with C1 and N1 gives "C1-N1-". A match
											// takes the existing line's oid and status as above
											// and keeps its own index, while unmatched lines get
											// the next index.
											if(uniqueKey.contains("^")){//多属性 ^间隔
												String[] keys = uniqueKey.split("\\^");
												Object[] objs = new Object[keys.length];
												for(int nn=0;nn<keys.length;nn++){
													Object unique = getPropertyPathValue(keys[nn],detail);
													objs[nn] = unique;
													repeatstr = repeatstr+(unique==null?"":unique)+"-";
												}
											}else{
												Object unique = getPropertyPathValue(uniqueKey,detail);
												unique = unique==null?"":unique;
												repeatstr = repeatstr+unique;													
											}
											if(repeatstr!=null&&!"".equals(repeatstr)){
												boolean matched = false;
												for(Iterator it = c.iterator();it.hasNext();){
													IDetailValueObject line = (IDetailValueObject) it.next();
													String repeatstr2 = "";
													if(uniqueKey.contains("^")){//多属性 ^间隔
														String[] keys = uniqueKey.split("\\^");
														Object[] objs = new Object[keys.length];
														for(int nn=0;nn<keys.length;nn++){
															Object unique = getPropertyPathValue(keys[nn],line);
															objs[nn] = unique;
															repeatstr2 = repeatstr2+(unique==null?"":unique)+"-";
														}
													}else{
														Object unique1 = getPropertyPathValue(uniqueKey,line);
														unique1 = unique1==null?"":unique1;
														repeatstr2 = repeatstr2+unique1;													
													}
													if(repeatstr!=null&&!"".equals(repeatstr)&&repeatstr2!=null&&!"".equals(repeatstr2)&&repeatstr.equals(repeatstr2)){
														matched = true;
														//给OID
														detail.setOid(line.getOid());
														//设置修改状态
														if(line.getOprStatus() != 1)
															detail.setOprStatus((short) 2);
														it.remove();
														break;
													}
												}
												if(!matched){
													index++;
													detail.setIndex(index);
												}
											}else{
												index++;
												detail.setIndex(index);
											}
										}else{
											index++;
											detail.setIndex(index);
										}
									}
									
									// The hook can veto each line. Returning false drops it even
									// when it matched and replaced an existing line.
									boolean b = beforeImportDataFromExcelHD(hdvo, p, detail);
									if(b)
										hdvo.addLine(p, detail);
								}
							}
						}
					}
				}else{
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				e.printStackTrace();
				sb.append(e.getMessage());
			}
				
			addInitData("errLog", sb == null? "":sb.toString());
	}
	
	/**
	 * 导入的明细行加入单据前调用，返回false则不加入
	 */
	public boolean beforeImportDataFromExcelHD(IHdVO hdvo,String property ,IDetailValueObject detail) throws BfpException {
		return true;
	}
	
	/**
	 * 按属性路径(如 a.b.c)取值，只接受由属性名组成的路径
	 */
	private Object getPropertyPathValue(String path, Object root) throws OgnlException {
		// Only dotted identifier paths such as "supplier.code" reach OGNL. Anything with brackets,
		// calls, operators or spaces, or a null path, is rejected before evaluation.
		String p = path == null ? "" : path.trim();
		if (!p.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*"))
			throw new OgnlException("Invalid property path: " + path);
		return Ognl.getValue(p, root);
	}
	
	public void importDataFromExcelHDGridRows() {
		MClass mClass = getMClass();
		Map uniqueKeys = new HashMap();
		String pUniqueKey = "";
		if(!StringUtils.isEmpty(getParameter("uniqueKey"))){
			String[] keys = getParameter("uniqueKey").split(",");
			for(int i =0;i<keys.length;i++){
				if(keys[i].contains(".")){
					int pos = keys[i].lastIndexOf(".");
					String key = keys[i].substring(0,pos);
					String v = keys[i].substring(pos+1);
					uniqueKeys.put(key, v);
				}
			}
			uniqueKeys.put("_alertType_", getParameter("alertType"));
			// The header class must have its own uniqueKey entry. Its "^"-separated properties
			// become a comma list of header key columns.
			pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
			if(pUniqueKey == null){
				addInitData("errLog", "请设置主表主键,请核实!");
				return;
			}
			pUniqueKey = pUniqueKey.replaceAll("\\^",",");
		}else{
			addInitData("errLog", "请设置主表主键,请核实!");
			return;
		}
		StringBuffer sb = new StringBuffer();
		try {
			java.util.List fileItemList = (java.util.List) getBfpActivityContext().get("importDataFile");
			if(fileItemList != null && fileItemList.size() > 0){
				Map dm = getGridData(mClass, fileItemList);//将excel文件的数据转成规范的数据
				//按主表和明细表整理成导入服务需要的数据结构
				Map dataMap = new HashMap();
				dataMap.put("title", dm.get("title"));
				
				//处理明细
				String editDetailPros = getEditDetailProperty();
				String[] linePs = {""};
				if(editDetailPros != null){
					linePs = editDetailPros.split(",");
				}
				
				List rows = (List) dm.get(mClass.getCode());
				if(rows != null){
					Map infos = new HashMap();
					Map parentMap = new HashMap();
					Map item = (Map) rows.get(0);
					Set<String> keys = item.keySet();
					// The column set is taken from the first row. A name that splits on "_" into
					// three parts, such as "poDetail_qty_2", is detail poDetail, property qty,
					// slot 2. Any other name is a header column.
					for(String k : keys){
						//明细栏位形如 明细_属性_序号
						String[] ks = k.split("_");
						if(ks.length == 3){
							Map lm = (Map) infos.get(ks[0]);
							if(lm == null){
								lm = new HashMap();
								lm.put("parent", new ArrayList());
								lm.put("index", new ArrayList());
								infos.put(ks[0], lm);
							}
							
							List lps = (List) lm.get(ks[1]);
							if(lps==null){
								lm.put(ks[1], new ArrayList());
							}
							
							Integer maxC = (Integer) infos.get(ks[0]+"Max");
							maxC = maxC==null?0:maxC;
							// "<detail>Max" records the highest slot number seen for each detail
							// prefix.
							if(Integer.valueOf(ks[2])>maxC){
								infos.put(ks[0]+"Max", Integer.valueOf(ks[2]));
							}
						}else{
							List lps = (List) parentMap.get(k);
							if(lps==null){
								parentMap.put(k, new ArrayList());
							}
						}
					}
					String[] pks = pUniqueKey.split(",");
					pUniqueKey = "addInfo.parent";
					parentMap.put(pUniqueKey, new ArrayList());
					for(Iterator it=rows.iterator(); it.hasNext();){
						item = (Map) it.next();
						StringBuilder isb = new StringBuilder();
						for(String pk : pks){
							isb.append(item.get(pk)).append("-");
						}
						
						// Each row gets a generated parent key of "IMPORT" plus its header key
						// values joined with "-". For example, code C1 and name N1 give
						// "IMPORTC1-N1", which links detail rows to their header through
						// addInfo.parent.
						item.put(pUniqueKey, "IMPORT"+isb.substring(0, isb.length()-1));
						Set<String> parentPs = parentMap.keySet(); 
						for(String p : parentPs){
							List list = (List) parentMap.get(p);
							list.add(item.get(p));
						}
						for(String l : linePs){
							Integer maxC = (Integer) infos.get(l+"Max");
							if(maxC != null && maxC >0){
								Map psm = (Map) infos.get(l);
								Set<String> ps = psm.keySet();
								// Slots whose detail columns are all empty are skipped. For the
								// rest, every list gains exactly one entry (slot number, parent
								// key or value), so the lists stay aligned row by row.
								for(int i=1; i<=maxC; i++){
									//判断是不是空行
									boolean allEmpty = true;
									for(String p : ps){
										String k = l+"_"+p+"_"+i;
										if(!"parent".equals(p) && item.get(k)!=null && !StringUtils.isEmpty(item.get(k).toString())){
											allEmpty = false;
											break;
										}
									}
									if(!allEmpty){
										for(String p : ps){
											List list = (List) psm.get(p);
											if("index".equals(p)){
												list.add(i);
												continue;
											}
											String k = l+"_"+p+"_"+i;
											if("parent".equals(p)){
												list.add(item.get(pUniqueKey));
												continue;
											}
											list.add(item.get(k));
										}
									}
								}
							}
						}
					}
					
					// The header map carries the row count and class, and no foreign key. Each
					// detail map is keyed "<header code>.<detail code>" and points back through
					// addInfo.parent.
					parentMap.put("_dataRowCount", rows.size());
					parentMap.put("_MClassVO", mClass);
					parentMap.put("_fkCode", null);
					parentMap.put("_fkDataType", (short) 2);
					parentMap.put("_fkMClass", null);
					dataMap.put(mClass.getCode(), parentMap);
					
					for(String l : linePs){
						Map psm = (Map) infos.get(l);
						if(psm != null){
							MClass mcl = getMClass(l);
							List pss = (List) psm.get("parent");
							psm.put("_dataRowCount", pss.size());
							psm.put("_MClassVO", mcl);
							psm.put("_fkCode", pUniqueKey);
							psm.put("_fkDataType", (short) 2);
							psm.put("_fkMClass", mClass);
							dataMap.put(mClass.getCode()+"."+mcl.getCode(), psm);
						}
					}
				}
				handleGetImportDataMap(dataMap);
				String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
				dataMap.put("importDataFile",fileItemList);
				dataMap.put("importDataFileRealName",importDataFileRealName);
				
				java.util.List paramList = new ArrayList();
				ServiceParam sp2 = new ServiceParam();
				sp2.setParam(dataMap);
				sp2.setParamType(Map.class);
				paramList.add(sp2);
					
				ServiceParam sp4 = new ServiceParam();
				sp4.setParam(uniqueKeys);
				sp4.setParamType(Map.class);
				paramList.add(sp4);
					
				Map rs = (Map) getServiceInvoker().servcieInvoker(getMActivity().getCode(),"importData",paramList);
				if(rs != null)
					sb.append(rs.get("_info"));
				
			}else{
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		// Special characters in the result message are converted before it is shown as the error
		// log.
		addInitData("errLog", sb == null? "":StringUtils.convertSpecialChar(sb.toString()));
	}
	
	@Override
	public void exportTemplateFile() throws BfpException{
		// Grid export produces the template from the jqGrid setup. Otherwise a detail template is
		// written under the transferFileHome directory set in the bfpweb properties, with the
		// exclude list taken by the detail class code.
		if("true".equals(getParameter("grid"))){
			exportGrid();
			return;
		}
		if(!StringUtils.isEmpty(getParameter("property"))){
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			MClass detailMClass = getDetailMClass(getParameter("property"));
			if(detailMClass == null)
				return;
			String filePath = null;
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap==null?null:(String[]) ExceptMap.get(detailMClass.getCode());
			
			Map includeMap = getExcelIncludeMap();
			// The header-and-detail template takes the whole include map. The detail-only template
			// takes just the include list of the detail class.
			if("true".equals(getParameter("HDType")))//主子在一起	
				filePath = TransferDataUtils._singleton().exportTemplateFileHD(detailMClass, realPath+templateFilePath,includeMap,except);
			else{
				String[] include = includeMap==null?null:(String[]) includeMap.get(detailMClass.getCode());
				filePath = TransferDataUtils._singleton().exportTemplateFile(detailMClass, realPath+templateFilePath,include,except);
			}

			addInitData("exportFilePath", filePath);
		}else
			super.exportTemplateFile();
	}
	
	/**
	 * 导出excel，指定明细属性时导出明细
	 */
	@Override
	public void exportToExcelFile() throws BfpException{
		// Grid export wins over detail export, and detail export wins over the parent's export.
		if("true".equals(getParameter("grid"))){
			exportGrid();
			return;
		}
		if(!StringUtils.isEmpty(getParameter("property"))){
			exportDetailToExcel();
			return;
		}
		super.exportToExcelFile();
	}
	
	/**
	 * 导出明细到Excel <br>
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void exportDetailToExcel() throws BfpException{
		String property = getParameter("property");
		if (StringUtils.isEmpty(property))
			return;
		MClass mClass = getDetailMClass(property);
		if(mClass == null)
			return;
		String[] propertys = StringUtils.split(property, ".");
		Collection c = getParentValueObject(property).getLine(propertys[propertys.length-1]);
		String exportAll = getParameter("exportAll");
		// exportAll=true exports every column of the detail class. Otherwise the columns follow
		// the table UI item.
		if("true".equals(exportAll)){
			exportToExcelAll(mClass,c);
		}else{
		List<TableTitle> tableTitles = new ArrayList();
		MUIItem tableItem = getTableMUIItem(propertys[propertys.length-1]);
		List subPropertyItemList = null;
		if(tableItem != null ){
			subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			if (subPropertyItemList == null) {
				return;
			}
			if (subPropertyItemList != null) {
				// The UI item's own column list is sorted in place by tableSeqNo. The oid column
				// is skipped, and each header uses the item label or, failing that, the property
				// name.
				Collections.sort(subPropertyItemList, new Comparator() {
					public int compare(Object o1, Object o2) {
						if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
							return 1;
						}
						return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
					}
				});
			}
			TableTitle tt = null;
			if (subPropertyItemList != null && subPropertyItemList.size() > 0) {
				for (int i = 0; i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
	
					if("oid".equals(item.getMProperty().getCode().trim()))
						continue;
					tt = new TableTitle();
					tt.setName(item.getName());
					tt.setPropertyPth(item.getPropertyPath());
					tt.setDisplay(item.getLable()==null?item.getMProperty().getName():item.getLable());
					tt.setMProperty(item.getMProperty());
					tableTitles.add(tt);
				}
			}
		}
		exportToExcel(mClass.getCode(),mClass.getName(), "明细",tableTitles, c);
	}
	}
	
	private JqGridUtils jqGridUtils = null;
	
	/**
	 * 获取JqGridUtils对象
	 * @return
	 */
	@Override
	protected JqGridUtils getJqGridUtils(){
		// Created on first use with this action as its owner, then reused.
		if(jqGridUtils == null)
			setJqGridUtils(JqGridUtils.getInstance(this));
		return jqGridUtils;
	}
	
	/**
	 * 设置JqGridUtils对象
	 * @param jqGridUtils
	 */
	@Override
	protected void setJqGridUtils(JqGridUtils jqGridUtils){
		this.jqGridUtils = jqGridUtils;
	}
	
	/**
	 * 获取JqGrid模版数据
	 * @param params JqGrid参数
	 * @return
	 * @throws BfpException 
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		String property = getParameter("property");
		// A property given in the params overrides the request parameter.
		property = StringUtils.isEmpty(params.optString("property"))?property:params.optString("property");
		if(!StringUtils.isEmpty(property)){
			boolean edit = params.containsKey("edit") ? params.getBoolean("edit") : false;
			boolean readOnly = params.containsKey("readOnly") ? params.getBoolean("readOnly") : false;
			boolean prompt = params.containsKey("prompt") ? params.getBoolean("prompt") : false;
			// Editable or prompt grids that are not read-only also publish the action list, taken
			// from the topmost edit UI, and the detail class's edit UI. A nested detail uses its
			// parent's edit UI when one exists.
			if((!StringUtils.isEmpty(property) && edit && !readOnly) || (prompt && !readOnly)){
				MUI mui = null;
				MUI topmui = null;
				if(getParentProperty(property) != null){
					mui =  getCurrentEditMUI(getDetailMClass(getParentProperty(property)));
					topmui = getCurrentEditMUI(getMClass());
				}
				if(mui==null){
					mui = getCurrentEditMUI(getMClass());
					topmui = mui;
				}
				addInitData("actionList", getCurrentMActionList(topmui, property));
				MClass mclass = getDetailMClass(property);
				if(mclass != null){
					addInitData("ui", getCurrentEditMUI(mclass));
				}
			}
			// rowNum -1 turns paging by row count off.
			params.put("rowNum", -1);
			if(edit||(prompt && !readOnly)){
				params.put("property", property);
				params.put("rowNum", -1);
				params.put("pager", true);
				getJqGridEditModel(property, params);
			}else{
				List tts = null;
				try{
					// A titleKey names a title list in the activity context or on the value stack.
					// Without one, the detail table list is used, unless an mClassCode is given. A
					// lone "primary_oid" title means the grid is laid out from the table UI item
					// like an edit grid.
					if(params.get("titleKey") == null){
						tts = params.get("mClassCode") != null?null:((HdMain)this).getDetailTableList();
					}else{
						tts = (List) getBfpActivityContext().get(params.getString("titleKey"));
						tts = tts==null?(List)ActionContext.getContext().getValueStack().findValue(params.getString("titleKey")):tts;
					}
				}catch(Exception e){
				}
				if(tts != null && tts.size() == 1 && "primary_oid".equals(((TableTitle)tts.get(0)).getName())){
					params.put("property", property);
					params.put("rowNum", -1);
					params.put("pager", true);
					getJqGridUtils().getJqGridEditModel(property, params,getTableMUIItem(property));
				} else
					getJqGridNormalModel(tts,params);
				
			}
		}else{
			super.getJqGridModel(params);
		}
		// Stored params are what getJqGridData, detailRowEdit and exportGrid read for this
		// property later in the request.
		getBfpActivityContext().put("jqgridParams_"+property, params);
		return params;
	}
	
	public List getCurrentActionList(String property){
		MUI mui = null;
		MUI topmui = null;
		if(getParentProperty(property) != null){
			mui =  getCurrentEditMUI(getDetailMClass(getParentProperty(property)));
			topmui = getCurrentEditMUI(getMClass());
		}
		if(mui==null){
			mui = getCurrentEditMUI(getMClass());
			topmui = mui;
		}
		if(!StringUtils.isEmpty(property)){
			// The property here is split on "," and the last part names the detail class whose
			// edit UI is published.
			String[] ps = property.split(",");
			MClass mc = getDetailMClass(ps[ps.length-1]);
			addInitData("ui", getCurrentEditMUI(mc));
		}
		return getCurrentMActionList(topmui, property);
	}
	
	
	@SuppressWarnings("unchecked")
	protected Map getJqGridEditModel(String property,JSONObject params
			) throws BfpException{
		return getJqGridUtils().getJqGridEditModel(property,params, getTableMUIItem(property));
	}
	
	/**
	 * 取单据体行数据
	 * <p>
	 * 这个是明细编辑数据获取的主入口点
	 * 
	 * @param property
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getJqGridData(String property) throws BfpException {
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
		if(!StringUtils.isEmpty(property)){
			((HdMain)this).initialDetail();
			Collection detailDataList = null;
			// Rows come from the dataKey entry, looked up first in the activity context and then
			// on the value stack. Otherwise they come from model.detailTableData, which
			// initAttachments fills. "queryList" as dataKey is ignored.
			if(params.containsKey("dataKey") && !StringUtils.isEmpty(params.getString("dataKey")) && !"queryList".equals(params.getString("dataKey"))){//有dataKey对应的键值
				detailDataList = (List) getBfpActivityContext().get(params.getString("dataKey"));
				detailDataList = detailDataList==null?(Collection)ActionContext.getContext().getValueStack().findValue(params.getString("dataKey")):detailDataList;
			}
			detailDataList = detailDataList==null?(Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData"):detailDataList;
			Page dataPage = null;
			// A pageKey other than "queryPage" supplies a Page object from the activity context.
			if(params.containsKey("pageKey") && !"queryPage".equals(params.getString("pageKey"))){//有pageKey对应的键值
				dataPage = (Page) getBfpActivityContext().get(params.getString("pageKey"));
			}
			return getJqGridJsonData(params, detailDataList, dataPage,property,getMActivity());
		}
		return super.getJqGridData(property);
	}
	
	/**
	 * 取jqgrid明细数据的JSON
	 * @param detailDataList
	 * @param page
	 * @param property
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params,Collection detailDataList, Page page,String property,MActivity mActivity) throws BfpException{
		List tts = null;
		try{
			if(params.get("titleKey") == null){
				tts = params.get("mClassCode") != null?null:((HdMain)this).getDetailTableList();
			}else{
				tts = (List) getBfpActivityContext().get(params.getString("titleKey"));
				tts = tts==null?(List)ActionContext.getContext().getValueStack().findValue(params.getString("titleKey")):tts;
			}
		}catch(Exception e){
		}
		// A lone "primary_oid" title is dropped, so the columns come from the table UI item.
		if(tts != null && tts.size() == 1 && "primary_oid".equals(((TableTitle)tts.get(0)).getName())){
			tts = null;
		}
		if(tts != null){
			return getJqGridUtils().getJqGridData(params, detailDataList, null, tts, page);
		}else{
			return getJqGridUtils().getJqGridData(params, detailDataList,getTableMUIItem(property),null, page);
		}
	}
	
	/**
	 * 取树形jqgrid明细数据的JSON
	 * @param detailDataList
	 * @param page
	 * @param property
	 * @return
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,Collection detailDataList, Page page,String property,MActivity mActivity,IJqGridTreeModel treeModel) throws BfpException{
		// Tree grids always take their columns from the table UI item.
		return getJqGridUtils().getJqGridData(params, detailDataList,getTableMUIItem(property), null, page, treeModel);
	}
	
	/**
	 * 处理前端Jqgrid单据明细的编辑事件
	 */
	@Override
	public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException {
		if(tblProperty == null)
			return super.detailRowEdit(rowdata, null);
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_"+tblProperty);
		String[] propertys = StringUtils.split(tblProperty, ".");
		String property = propertys==null?null:propertys[propertys.length - 1];
		String id = (String) rowdata.get("oid");
		String oprStatus = (String)rowdata.get("oprStatus");
		IHdVO vo = getParentValueObject(tblProperty);
		JSONArray result = new JSONArray();
		// The result starts as [true, ""]. When a line is updated, its refreshed row JSON is
		// appended as the third element.
		result.add(true);
		result.add("");
		
		// Rows sent with oprStatus "-1" or empty are new on the page. A line is created only if no
		// line with that oid exists yet, so a repeated submit does not add it twice.
		if("-1".equals(oprStatus) || "".equals(oprStatus)){//新增
			boolean has = false;
			Collection c = vo.getLine(property);
			if(c != null)
				for(Iterator it = c.iterator();it.hasNext();){
					IBfpValueObject line = (IBfpValueObject) it.next();
					if(line.getOid().equals(id)){
						has = true;
						break;
					}
				}
			if(!has){
				// The new line's class is resolved from the parent's own metadata class. The
				// client oid is kept, so later edits and deletes can find the line by it.
				MClass pMClass = getMClass(vo.getMClassCode());
				IDetailValueObject detailValueObject = ((HdMain)this).createNewDetailValueObject(getDetailMClass(pMClass,property)
				);
				detailValueObject.setOid(id);
				detailValueObject.setCreator(getUser());
				try {
					BeanUtils.setProperty(detailValueObject, "parent", vo);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				vo.addLine(property, detailValueObject);
			}
		}
		if(vo != null && vo.getLine(property) != null)
			for (Iterator it = vo.getLine(property).iterator(); it.hasNext();) {
				IDetailValueObject line = (IDetailValueObject) it.next();
				// The first line with the row's oid receives the submitted values. A line that is
				// not new becomes status 2, so only edited saved lines are updated.
				if (line.getOid().equals(id)) {
					MUIItem tableItem = getTableMUIItem(property);
					getJqGridUtils().setJqGridRowData(params, line, tableItem, rowdata);
					if(line.getOprStatus() != 1)
						line.setOprStatus((short) 2);
					JSONObject data = getJqGridUtils().getJqGridRowData(params, line, tableItem, null);
					result.add(data);
					return result;
				}
			}
		return result;
	}
	
	@Override
	public JSONArray detailRowDel(Map rowdata,String property) throws BfpException{
		if(property == null)
			return super.detailRowDel(rowdata, null);
		// The row is identified by "id", or by "oid" when "id" is empty.
		String id = (String) rowdata.get("id");
		id = StringUtils.isEmpty(id)?(String) rowdata.get("oid"):id;
		IHdVO vo = getParentValueObject(property);
		JSONArray result = new JSONArray();
		result.add(true);
		result.add("");
		String[] propertys = StringUtils.split(property, ".");
		property = propertys==null?null:propertys[propertys.length - 1];
		if(vo != null && vo.getLine(property) != null){
			for (Iterator it = vo.getLine(property).iterator(); it.hasNext();) {
				IDetailValueObject line = (IDetailValueObject) it.next();
				// Only the first matching line is handled per call, and a line with a null oid
				// also matches. A new line is removed from the collection, while a saved line
				// becomes status 3 so the delete reaches the database.
				if (line.getOid()==null || line.getOid().equals(id)) {
					if(line.getOprStatus() == 1)
						it.remove();
					else
						line.setOprStatus((short) 3);
					break;
				}
			}
		}
		return result;
	}
	
	public void parseJqGridDatas() throws BfpException{
		String property = getParameter("property");
		parseJqGridDatas(property);
	}
	
	/**
	 * 解析前台 jqgrid 提交的明细数据
	 * 
	 * @param property
	 * @throws BfpException
	 */
	protected void parseJqGridDatas(String property)
			throws BfpException {
		IBfpValueObject vo = getParentValueObject(property);
		if (vo == null) {
			return;
		}
		String[] propertys = StringUtils.split(property, ".");
		String lastProperty = propertys==null?null:propertys[propertys.length - 1];
		// The parameter name uses the full property path, for example
		// JsonDataSrc_poDetail.subLine.
		String JsonDataSrc = getParameter("JsonDataSrc_" + property);
		if(StringUtils.isEmpty(JsonDataSrc))
			return;
		try {
			JSONArray ja = null;
			if("attachments".equals(lastProperty)){//附件数据可能按分组放在对象中
				// Attachments may be sent as an object of groups, such as
				// {"g1":[rows],"g2":[rows]}. These are flattened into one row array.
				if(JsonDataSrc.startsWith("{") && JsonDataSrc.endsWith("}")){
					ja = new JSONArray();
					JSONObject map = JSONObject.fromObject(JsonDataSrc);
					for(Iterator<Map.Entry<String, JSONArray>> it0 = map.entrySet().iterator();it0.hasNext();){
						Map.Entry<String, JSONArray> entry = it0.next();
						JSONArray rowdatas = entry.getValue();
						ja.addAll(rowdatas);
					}
				}else
					ja = JSONArray.fromObject(JsonDataSrc);
			}else
				ja = JSONArray.fromObject(JsonDataSrc);
			for (Iterator<Map> it1 = ja.iterator(); it1.hasNext();) {
				Map rowdata = it1.next();
				detailRowEdit(rowdata, property);
			}
			//前台没有提交的行作删除处理
			IHdVO valueObject = getParentValueObject(property);
			if (valueObject != null && valueObject.getLine(lastProperty) != null) {
				List dels = new ArrayList();
				for (Iterator it2 = valueObject.getLine(lastProperty).iterator(); it2
						.hasNext();) {
					IDetailValueObject line = (IDetailValueObject) it2.next();
					boolean con = false;
					for (Iterator it3 = ja.iterator(); it3.hasNext();) {
						JSONObject rowdata = (JSONObject) it3.next();
						if (line.getOid().equals((String)rowdata.get("oid"))) {
							con = true;
							break;
						}
					}
					if(!con){
						JSONObject rowd = new JSONObject();
						rowd.put("oid", line.getOid());
						dels.add(rowd);
					}
				}
				if(dels.size()>0)
					for(Iterator dit = dels.iterator();dit.hasNext();){
						detailRowDel((Map) dit.next(), property);
					}
				}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure is rethrown as BfpException with the original exception as cause.
			throw new BfpException(ex.getMessage(), ex);
		}
	}
	
	public void showAuditImage() throws BfpException{
		addInitData("activitycode", getMActivity().getCode());
		addInitData("oid", getParameter("oid"));
		getCurrentEditMUI(getMClass());
		List actionList = getCurrentMActionList(null, null);
		List al = new ArrayList();
		if(actionList != null){
			// The upload and remove actions are offered only when at least one visible, permitted
			// create, modify or delete action exists.
			boolean editpermission = false;
			for(Iterator it = actionList.iterator();it.hasNext();){
				MActivityAction ma = (MActivityAction) it.next();
				if(!ma.isHide() && ma.isPermission() &&
						("create".equals(ma.getMAction().getCode()) ||
						"modify".equals(ma.getMAction().getCode()) ||
						"delete".equals(ma.getMAction().getCode()) 
						)){
					editpermission = true;
					break;
				}
			}
			if(editpermission){
				MActivityAction ma = new MActivityAction();
				ma.setPermission(true);
				ma.setHide(false);
				MAction a = new MAction();
				a.setCode("uploadAuditImage");
				a.setName("上传审批表");
				ma.setMAction(a);
				al.add(ma);
				
				ma = new MActivityAction();
				ma.setPermission(true);
				ma.setHide(false);
				a = new MAction();
				a.setCode("removeAuditImage");
				a.setName("删除审批表");
				ma.setMAction(a);
				al.add(ma);
			}
		}
		addInitData("actionList", al);
	}
	
	public void saveAuditImage() throws BfpException{
		setUiEvent(true);
		getParameterMap();
		IBfpValueObject vo = getValueObject();
		List l = new ArrayList();
		String md5 = getParameter("attachment_fileName_md5");
		// An audit image is added only when the upload produced an md5. Its index is one past the
		// highest attachment index, and it keeps the default index when there are no attachments.
		if(vo instanceof IHdVO && StringUtils.isNotEmpty(md5)){
			AttachmentVO attachment = new AttachmentVO();
			attachment.setOprStatus((short) 1);
			attachment.setFileName(getParameter("attachment_fileName"));
			Integer max = (Integer) CollectionUtils.fetchMax(((IHdVO)vo).getAttachments(), "index");
			if(max!=null){
				attachment.setIndex(max+1);
			}
			attachment.setMd5(md5);
			// This source label is what getAuditImages and removeAuditImage use to find audit
			// images.
			attachment.setSource("审批表");
			attachment.setGestorName(getParameter("attachment_gestorName"));
			attachment.setEditOrg(getParameter("attachment_editOrg"));
			attachment.setRemark(getParameter("attachment_remark"));
			attachment.setDocumentGrade(getParameter("attachment_documentGrade"));
			attachment.setStockTime(getParameter("attachment_stockTime"));
			attachment.setDirectory(getParameter("attachment_directory"));
			((IHdVO) vo).addLine("attachments", attachment);
			// A saved document is marked modified and updated at once. The refreshed object
			// replaces the one in the operating context, in the workflow mail and in the session
			// detailData when that held the same document.
			if(vo.getOprStatus() != 1){
				vo.setOprStatus((short) 2);
			try {
				WfBizMailVO mail = (WfBizMailVO) vo.getAddInfo("bizMail");
				vo = updateInMatter(vo);
				enrollOprValueObject(vo);
				if(mail != null)
					mail.setBizData(vo);
				if(vo.equals(getSession().get("detailData")))
					getSession().put("detailData", vo);
				} catch (Exception e) {
					((IHdVO) vo).removeLine("attachments", attachment);
					throw e;
				}
			}
			addInitData("returnValue", true);
		}
	}
	
	public void getAuditImages() throws BfpException{
		IBfpValueObject vo = getCurrentValueObject();
		List l = new ArrayList();
		if(vo instanceof IHdVO){
			Collection attachments = ((IHdVO) vo).getAttachments();
			if(attachments != null)
				for(Iterator it = attachments.iterator();it.hasNext();){
					AttachmentVO atta = (AttachmentVO) it.next();
					if("审批表".equals(atta.getSource())){
						String src = atta.getRealName();
						// The image path is the stored real name, or the path of the md5 upload
						// record when that name is empty. It is made relative to the host's real
						// path and prefixed with the host URL.
						if(StringUtils.isNotEmpty(atta.getMd5()) && StringUtils.isEmpty(src)){
							FileUploadStatus fileStatus = BeanControler.instance().getUploadStatus(atta.getMd5());
							src = fileStatus != null? fileStatus.getPath():src;
						}
						String basePath = ServiceContext._singleton().getHostRealPath();
						src = FileUploadStatus.getRelativePath(src,basePath);
						src = ServiceContext._singleton().getHostUrl()+"/" + src;
						Map m = new HashMap();
						m.put("name", atta.getFileName());
						m.put("src", src);
						l.add(m);
					}
				}
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			// The list of {name, src} maps is written straight to the response as UTF-8 JSON.
			getResponse().getWriter().write(Jacksons.toJson(l));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void removeAuditImage() throws BfpException{
		setUiEvent(true);
		IBfpValueObject vo = getCurrentValueObject();
		List l = new ArrayList();
		if(vo instanceof IHdVO){
			Collection attachments = ((IHdVO) vo).getAttachments();
			if(attachments != null){
				boolean has = false;
				for(Iterator it = attachments.iterator();it.hasNext();){
					AttachmentVO atta = (AttachmentVO) it.next();
					// Every audit-image attachment is removed: new ones leave the collection, and
					// saved ones become status 3.
					if("审批表".equals(atta.getSource())){
						if(atta.getOprStatus() == 1)
							it.remove();
						else
							atta.setOprStatus((short) 3);
						has = true;
					}
				}
				if(has){
					// As in saveAuditImage, a saved document is updated immediately and the
					// refreshed object replaces the earlier references.
					if(vo.getOprStatus() != 1){
						vo.setOprStatus((short) 2);
						WfBizMailVO mail = (WfBizMailVO) vo.getAddInfo("bizMail");
						vo = updateInMatter(vo);
						enrollOprValueObject(vo);
						if(mail != null)
							mail.setBizData(vo);
						if(vo.equals(getSession().get("detailData")))
							getSession().put("detailData", vo);
					}
					addInitData("returnValue", true);
				}
			}
		}
	} 
	
	/**
	 * 指定明细属性时按明细的jqgrid设置导出
	 */
	@Override
	public void exportGrid() throws BfpException{
		String property = getParameter("property");
		if(StringUtils.isEmpty(property)){
			super.exportGrid();
			return;
		}
		MClass mClass = getDetailMClass(property);
		property = property==null?"":property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null){
			// Without stored settings for this property, the grid model is built here from
			// {"property": property}.
			setting=getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		// Data is loaded unless this is a template export, and exportAll=true forces data even
		// then.
		if(!"exportTemplateFile".equals(getAction().getCode()) || "true".equals(getParameter("exportAll")))//带数据不是导出模板文件
			tb =getJqGridData(property);
		String mClassCode = mClass!=null?mClass.getCode():property;
		String sheetName = mClass!=null?mClass.getName():property;
		List rows = (List) (tb!=null?tb.get("rows"):null);
		List dataLists = new ArrayList();
		if(rows != null){
			//逗号分隔的多值只保留第一个
			for(Iterator it = rows.iterator();it.hasNext();){
				Map row = (Map) it.next();
				// Each row is copied before editing. A comma-separated string keeps only its first
				// part, so "Widget,W01,123" exports as "Widget".
				row = new HashMap(row);
				Set<String> keys = row.keySet();
				for(String key : keys){
					Object val = row.get(key);
					if(val != null && val instanceof String){
						String v = val.toString();
						if(v.contains(",")){
							String[] vs = v.split(",");
							row.put(key, vs[0]);
						}
					}
				}
				dataLists.add(row);
			}
		}
		// The sheet is named by the detail class, or by the raw property when no class was found.
		Map sheetData = getSheetData(sheetName, mClassCode, setting, tb==null?null:dataLists);
		String filePath = TransferDataUtils._singleton().exportGrid(mClassCode+"_data", sheetData);
		addInitData("exportFilePath", filePath);
	}

}
