/*
 * Drives the workflow approval screens. It lists pending audit records, prepares an approval form
 * for one or several source documents reached through workflow mail, and shows the source document
 * beside that form. It then sends approval or plus-sign decisions to back-end services through
 * InvokeCtrlService. State shared between requests lives in two places: the activity's own
 * context, and a second context keyed by login number, activity code and "WfAudit"; these hold the
 * cached "queryList", the source activity under "activity" and cached metadata. A typical request
 * runs initData for the action code and then an action method such as auditDetail, which loads the
 * source document through getSrcValueObject and lays it out with parseMntInfo; a later auditSubmit
 * or plusSign turns the posted form into WfAuditVO records. The inner AuditHdMain does
 * header/detail parsing, prompts, grids and attachments on the source document instead of on the
 * audit record.
 */
package org.evlaren.web.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HParameter;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.system.workflow.main.IWorkFlowMain;
import org.evlaren.system.workflow.main.WorkFlowMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.AttachmentUI;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfProcessorDecision;
import org.evlaren.workflow.domain.WfAuditPointDomain;
import org.evlaren.workflow.vo.WfAuditPointVO;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * Action codes not recognised here fall through to GeneralVoucherMain in initData,
 * getExecActionResult and execAction, so adding an action code means adding a branch to whichever
 * of these should handle it.
 */
public class AuditMain extends GeneralVoucherMain implements IAuditMain {
	private Logger logger = Logger.getLogger(AuditMain.class);

	public AuditMain() {
		super();
	}

	/**
	 * Created on the first getHdMain call and then reused for the life of this object; it receives
	 * the model and the WfAudit context only in its constructor.
	 */
	private HdMain hdMain = null;
	
	public HdMain getHdMain() {
		if (hdMain == null) {
			hdMain = new AuditHdMain(this);
		}
		return hdMain;
	}

	/**
	 * Header/detail helper that works on the source document held inside the audit record.
	 * getValueObject unwraps the WfAuditVO's bizData, getMActivity prefers the maintenance
	 * activity found by getMntMActivity, and the attachment handling lets the base class see only
	 * attachments whose source is "审批" and whose creator is the current user.
	 */
	private class AuditHdMain extends HdMain {
		AuditMain auditMain = null;

		public AuditHdMain(AuditMain auditMain) {
			this.auditMain = auditMain;
			this.setModel(auditMain.getModel());
			// Sharing the WfAudit context means the helper sees the same "activity", "queryList"
			// and other cached entries as the outer controller for this login and activity code.
			this.setBfpActivityContext(auditMain.getWfAuditActivityContext());
		}

		@Override
		public MActivity getMActivity() {
			try {
				return auditMain.getMntMActivity();
			} catch (BfpException e) {
				e.printStackTrace();
				return super.getMActivity();
			}
		}

		@Override
		protected IBfpValueObject getValueObject() {
			WfAuditVO vo = (WfAuditVO) auditMain.getValueObject();
			if (vo != null) {
				return vo.getBizData();
			}
			return null;
		}
		
		@Override
		public String getMenuOid() {
			String hql = "select m.oid from MenuVO m where m.activity.code=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			paramList.add(new ServiceParam(new Object[]{getParameter("activitycode")},Object[].class));
			try {
				List rs = (List) InvokeCtrlService("findByHQL", paramList);
				if (rs != null && rs.size() > 0) {
					return (String) rs.get(0);
				} else {
					return null;
				}
			} catch (BfpException e) {
				e.printStackTrace();
				return null;
			}
		}
		
		@Override
		public AttachmentUI getAttachmentUI() {
			AttachmentUI aui = super.getAttachmentUI();
			// The "source" title is set with index 5 to "审批", the same literal the attachment
			// filters below compare against.
			aui.setTitleValue("source", 5, "审批");	
			return aui;
		}

		@Override
		public void initAttachments(IBfpValueObject valueObject, String property) throws BfpException {
			Collection detailList = ((IHdVO)valueObject).getLine(property);
			Set set = new LinkedHashSet();
			if (detailList != null) {
				for (Iterator it = detailList.iterator(); it.hasNext();){
					AttachmentVO attachment = (AttachmentVO) it.next();
					if (!"审批".equals(attachment.getSource())
							|| !getUser().equals(attachment.getCreator())) {
						set.add(attachment);
						// Removing through the iterator lets the loop shrink the collection while
						// walking it; removing through the collection itself would break the
						// iteration for standard collections.
						it.remove();
					}
				}
			}
			super.initAttachments(valueObject, property);
			if (detailList != null) {detailList.addAll(set);}
		}

		@Override
		protected void parseModeal() throws BfpException {
			IBfpValueObject valueObject = getValueObject();
			if(!(valueObject instanceof IHdVO)){
				return ;
			}
			Collection detailList = ((IHdVO)valueObject).getLine("attachments");
			Set set = new LinkedHashSet();
			if (detailList != null) {
				for (Iterator it = detailList.iterator(); it.hasNext();){
					AttachmentVO attachment = (AttachmentVO) it.next();
					if (!"审批".equals(attachment.getSource())
							|| !getUser().equals(attachment.getCreator())) {
						set.add(attachment);
						it.remove();
					}
				}
			}
			// Order matters here: the other users' attachments must be out of the collection while
			// the base class parses the form, and must be back before the second pass reads the
			// collection.
			super.parseModeal();
			if (detailList != null) {detailList.addAll(set);}
			// This is the outer WfAuditVO, which receives the collected attachments; valueObject
			// above is its business data.
			WfAuditVO vo = (WfAuditVO) auditMain.getValueObject();
			// The collection is read again after parsing because the base class may have put a
			// different collection on the property.
			detailList = ((IHdVO)valueObject).getLine("attachments");
			set.clear();
			if (detailList != null) {
				for (Iterator it = detailList.iterator(); it.hasNext();){
					AttachmentVO attachment = (AttachmentVO) it.next();
					if ("审批".equals(attachment.getSource())
							&& getUser().equals(attachment.getCreator())) {
						set.add(attachment);
						boolean upload = attachment.getUpload();
						String fullName = attachment.getFileName();
						// An attachment row marked upload must carry a file name; a null or empty
						// name aborts the whole parse with a BfpException, so nothing is
						// submitted.
						if(upload && (fullName == null || "".equals(fullName))){
							throw new BfpException("“必须上传”的附件行必须上传文件！");
						}
					}
				}
				// Stored only when the attachment collection exists; an empty set is still stored
				// when the user added no "审批" attachments.
				vo.setAddInfo("auditAttachments", set);
			}
		}
		
	}
	
	/**
	 * These three fields follow the framework's file-upload naming for a multipart field
	 * "fileContent": the file, its name and its content type. uploadfile reads the file name from
	 * here but takes the files themselves from the request parameter.
	 */
	private String fileContentFileName;

	private String fileContentContentType;

	private File[] fileContent;


	public String getFileContentFileName() {
		return fileContentFileName;
	}


	public void setFileContentFileName(String fileContentFileName) {
		this.fileContentFileName = fileContentFileName;
	}


	public String getFileContentContentType() {
		return fileContentContentType;
	}


	public void setFileContentContentType(String fileContentContentType) {
		this.fileContentContentType = fileContentContentType;
	}


	public File[] getFileContent() {
		return fileContent;
	}


	public void setFileContent(File[] fileContent) {
		this.fileContent = fileContent;
	}

	/**
	 * Returns the per-login, per-activity context used for audit state, creating and registering
	 * it on first use. The key is login number + activity code + "WfAudit": login "u1" with
	 * activitycode "A_Pay" gives "u1A_PayWfAudit", so different activity codes keep separate
	 * caches for the same user. A missing activitycode is concatenated as the text "null".
	 */
	public IBfpActivityContext getWfAuditActivityContext() {
		String activityCode = getParameter("activitycode");
		IBfpActivityContext activityContext = getBfpMainContext()
				.getContext(getLoginNo() + activityCode + "WfAudit");
		if (activityContext == null) {
			activityContext = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + activityCode + "WfAudit", activityContext);
		}
		return activityContext;
	}

	/**
	 * Loads the audit list for the initial page. The first query scheme supplies the table titles
	 * and the data, and only records whose handler equals the current user's name are kept. The
	 * filtered list, or null when there is no scheme or no data, goes to the page as
	 * "valueObjectList" and into the activity context as "queryList", where getSrcValueObject
	 * later looks up audits by business oid.
	 */
	public void initial() throws BfpException {
		super.initial();
		List list = getQueryMain().getQuerySchemeList();
		if(list != null && !list.isEmpty() && list.get(0) != null){
			this.addInitData("tableTitle", getTableTitle((MQueryScheme)list.get(0)));
		}
		// find runs only when the first scheme exists; the filter below casts every row to
		// WfAuditVO.
		List dataList = (list != null && !list.isEmpty() && list.get(0) != null) ? find((MQueryScheme) list.get(0)) : null;
		List tmp = new ArrayList();
		if(dataList != null){
			for(int i=0;i<dataList.size();i++){
				WfAuditVO wavo = (WfAuditVO)dataList.get(i);
				if(!getUser().getName().equals(wavo.getHandler())){
					tmp.add(wavo);
				}
			}
			// Non-matching rows are collected first and removed afterwards, so the index loop
			// never sees the list change under it.
			dataList.removeAll(tmp);
		}
		tmp = null;
		this.addInitData("valueObjectList", dataList);
		getBfpActivityContext().put("queryList", dataList);
	}

	/**
	 * For a source activity whose class is not "WfAudit", this records a light copy (code plus
	 * original class) in the WfAudit context under "activity". It then gives the returned activity
	 * the "WfAudit" class loaded from the service, so metadata-driven code works on audit fields.
	 * getMntMActivity and getMntMActivityAll later read the business class code from that
	 * "activity" entry.
	 */
	public MActivity getMActivity() {
		MActivity activity = super.getMActivity();
		if (activity == null || activity.getMClass() == null
				|| activity.getMClass().getCode().equals("WfAudit")) {
			return activity;
		}

		// With mFunctionTypeCon "1" the swap is done on a clone, leaving the base class's instance
		// with its original class; if cloning fails, the original instance is used and changed.
		if ("1".equals(getParameter("mFunctionTypeCon"))) {
			try {
				activity = (MActivity) activity.clone();
			} catch (CloneNotSupportedException ex) {
			}
		}
		
		// Only code and class are copied, so this object keeps the business class after the
		// returned activity switches to "WfAudit".
		MActivity auditActivity = new MActivity();
		auditActivity.setCode(activity.getCode());
		auditActivity.setMClass(activity.getMClass());
		
		IBfpActivityContext activityContext = getWfAuditActivityContext();
		String activityCode = getParameter("activitycode");
		if (activityContext == null) {
			activityContext = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + activityCode + "WfAudit", activityContext);
		}
		getWfAuditActivityContext().put("activity", auditActivity);

		// Arguments for getClassAllByCode are the login number and the class code "WfAudit",
		// invoked under the activity's code.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam("WfAudit");
		param.setParamType(String.class);
		paramList.add(param);
		try {
			MClass clazz = (MClass) getServiceInvoker().servcieInvoker(
					activity.getCode(), "getClassAllByCode", paramList);
			// A null answer leaves the original class in place; a non-null class is stored as a
			// clone of what the service returned.
			if (clazz != null) {
				activity.setMClass((MClass) clazz.clone());
			}
		} catch (Exception ex) {
			// Lookup failures are only logged; the activity is still returned with its business
			// class.
			logger.error("getClassAllByCode failed for activity " + activity.getCode(), ex);
		}

		return activity;
	}
	
	/**
	 * Decision types are fetched once through "getResultByActivity" and cached in the activity
	 * context as "AuditResultType". A null answer is not cached, so the service is asked again
	 * next time. showInformation expects Node entries whose key is the decision code as text.
	 */
	protected List getAuditResult()throws BfpException{
		List list = (List) getBfpActivityContext().get("AuditResultType");
		if(list==null){
			list = (List) this.InvokeCtrlService("getResultByActivity", null);
			getBfpActivityContext().put("AuditResultType", list);
		}
		return list;
	}
	
	/**
	 * Prepares page data per action code. "modify" and "showInformation" disable the "multiSubmit"
	 * action; all other codes enable it. "showInformation" only makes sure the WfAudit context has
	 * an "activity" entry, built from a clone of getMActivity with the class of the current
	 * audit's business data, and then returns; failures there are logged and ignored.
	 */
	public void initData(MAction action) throws BfpException {
		//初始化
		if( action.getCode().equals("modify") ){
			this.enrollActionStatus("multiSubmit",false,false);
		}else if( "showInformation".equals(action.getCode())){
			this.enrollActionStatus("multiSubmit",false,false);
			if(getWfAuditActivityContext().get("activity") == null){
				try {
					MActivity auditActivity = (MActivity) getMActivity().clone();
					IBfpValueObject bfpValueObject = ((WfAuditVO)this.getCurrentValueObject()).getBizData();
					if(bfpValueObject == null){
						throw new BfpException("没有源单据!");
					}
					auditActivity.setMClass(bfpValueObject.getMClass());
					getWfAuditActivityContext().put("activity", auditActivity);
				} catch (Exception ex) {
					logger.error(ex);
				}
			}
			
			return;
		}else{
			this.enrollActionStatus("multiSubmit",true,true);
		}
		
		// Detail-style actions build the audit form from the audit class metadata, the decision
		// types and the detail actions.
		if( action.getCode().equals("auditDetail") || 
		    action.getCode().equals("modify") ||
		    action.getCode().equals("auditList") ||
		    action.getCode().equals("auditPlusSignDetail")){
			
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
			this.addInitData("result", getAuditResult());
			String r = SystemParametersUtil.getInstance().getValue("auditFirstResult");
			// checkFirst is true unless the "auditFirstResult" parameter is exactly "false" or
			// "0"; an unset value (null) gives true, as do "true" and "1".
			this.addInitData("checkFirst", !"false".equals(r) && !"0".equals(r));
			
			// With automatically generated voucher numbers, the voucher ID field is registered
			// with status true, true.
			if(isAutoGenVoucherID()){
				this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
			}
			
			// auditDetail's own action method calls parseMntInfo itself, and auditList shows no
			// single document, so only the other detail actions lay out the source here.
			if (!action.getCode().equals("auditList") && !action.getCode().equals("auditDetail")) {
				this.parseMntInfo();
			}

			this.addInitData("actionList", getActionList(MActivityActionTypeCon.DETAIL));
		}else{
			this.addInitData("main", "mntMain");
			super.initData(action);
			if (action.getCode().equals("create")) {
				this.addInitData("result", getAuditResult());
				String r = SystemParametersUtil.getInstance().getValue("auditFirstResult");
				this.addInitData("checkFirst", !"false".equals(r) && !"0".equals(r));
				this.addInitData("actionList", getActionList(MActivityActionTypeCon.MAINTENANCE));
			} else {
				this.addInitData("actionList", getActionList(MActivityActionTypeCon.GENERALLIST));
			}
		}
	}

	/**
	 * 按查询方案查询审批数据
	 * 
	 * @return 审批数据，没有数据时返回 null
	 * @throws BfpException
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		long startTime = System.currentTimeMillis();
		// The scheme is passed on only when its getMClass() equals the string "WfAudit"; any other
		// scheme is replaced by null before it becomes the current scheme.
		if (!queryScheme.getMClass().equals("WfAudit")) {
			queryScheme = null;
		}
		getQueryMain().setCurrentScheme(queryScheme);
		Object obj = getQueryMain().getQueryDataList(false, true);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(MQueryScheme="
					+ (queryScheme == null ? "" : queryScheme.toString()) + ") started at "
					+ startTime + " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
		// A null or empty result becomes null, so callers test for null rather than for an empty
		// list.
		return obj == null || ((List) obj).size() == 0 ? null : (List) obj;
	}

	/**
	 * Builds the list page. After the base create, query handling is bound to the WfAudit context.
	 * When the request parameter "fresh" is "true", the cached "queryList" is reused instead of
	 * querying again. The list is cached again, and every query scheme is offered as a Node of oid
	 * and name.
	 */
	public void create() throws BfpException {
		long startTime = System.currentTimeMillis();
		super.create();
		
		getQueryMain().setBfpActivityContext(getWfAuditActivityContext());
		List valueObjectList = null;
		if(getParameter("fresh") != null && getParameter("fresh").equals("true")){
			valueObjectList = (List) getWfAuditActivityContext().get("queryList");
		}else{
			valueObjectList = getQueryMain().getQueryDataList(false, true, true);
		}
		this.addInitData("valueObjectList", valueObjectList);
		getWfAuditActivityContext().put("queryList", valueObjectList);
		this.addInitData("tableTitle", getTableTitle(getQueryMain().getCurrentScheme()));
		List list = getQueryMain().getQuerySchemeList();
		List schemalist = new ArrayList();
		// getQuerySchemeList must return a non-null list here, since it is walked without a check.
		for(int i=0; i<list.size(); i++){
			Node node = new Node(((MQueryScheme)list.get(i)).getOid(), ((MQueryScheme)list.get(i)).getName());
			schemalist.add(node);
		}
		this.addInitData("querySchema", schemalist);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}
	
	/**
	 * Prepares the batch approval form for one or more selected documents. A new audit record with
	 * operation status 1 is registered as the form object, and table titles go both to the page
	 * and to the helper's context. The first selected document becomes the audit's business data
	 * and its workflow mail supplies the audit points, so every document in the batch shares the
	 * points of the first one.
	 */
	public void auditList() throws BfpException{
		IBfpValueObject bfpValueObject = createNewValueObject();
		bfpValueObject.setOprStatus((short) 1);
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		getQueryMain().setBfpActivityContext(getWfAuditActivityContext());
		List tableTitle = getTableTitle(getQueryMain().getCurrentScheme());
		this.addInitData("tableTitle", tableTitle);
		getHdMain().getBfpActivityContext().put("tableTitle", tableTitle);
		
		List valueObjectList = getSrcValueObjects();
		if (valueObjectList != null && valueObjectList.size() > 0) {
			IBfpValueObject srcValueObject = (IBfpValueObject) valueObjectList.get(0);
			((WfAuditVO)bfpValueObject).setBizData(srcValueObject);
			if (srcValueObject.getAddInfo() != null
					&& srcValueObject.getAddInfo("bizMail") != null) {
				WfBizMailVO mail = (WfBizMailVO) srcValueObject.getAddInfo("bizMail");
				if(mail != null && 
						mail.getDestNode() != null && 
						mail.getDestNode().getWfAuditPoints() != null){
					
					// Audit points are sorted by "code" and numbered from 1 in that order; points
					// with codes "B2" and "A1" become A1 with index 1 and B2 with index 2. Each
					// map carries oid, name, flags, remark and index, plus staff oids and names
					// joined by CollectionUtils.toString when findStaffByWfAuditPoint finds staff.
					// The list is kept under addInfo "points", the key auditSubmit and plusSign
					// look for on the submitted audit, and is sent to the page as JSON.
					List points = new ArrayList();
					int index = 1;
					List list = new ArrayList(mail.getDestNode().getWfAuditPoints());
					CollectionUtils.sort(list, "code");
					WfAuditPointDomain domain = new WfAuditPointDomain();
					domain.setLoginNo(getLoginNo());
					for(Iterator it = list.iterator(); it.hasNext();){
						WfAuditPointVO point = (WfAuditPointVO) it.next();
						Map pm = new LinkedHashMap();
						pm.put("oid", point.getOid());
						pm.put("name", point.getName());
						pm.put("useCheck", point.isUseCheck());
						pm.put("useParti", point.isUseParti());
						pm.put("remark", point.getRemark());
						pm.put("index", index++);
						points.add(pm);
						List<StaffVO> staffs = domain.findStaffByWfAuditPoint(srcValueObject,new String[]{point.getName()});
						if(CollectionUtils.isNotEmpty(staffs)){
							String oids = CollectionUtils.toString(staffs, "oid");
							String names = CollectionUtils.toString(staffs, "name");
							pm.put("staffOids", oids);
							pm.put("staffNames", names);
						}
					}
					bfpValueObject.setAddInfo("points", points);
					addInitData("points", Jacksons.toJson(points));
				}
			}
			((WfAuditVO)bfpValueObject).setOpinion("(同意)");
		}
		this.addInitData("valueObjectList", valueObjectList);
		getHdMain().getBfpActivityContext().put("valueObjectList", valueObjectList);
	}

	/**
	 * Prepares the single-document approval form: a new audit with decision 1, today's date and
	 * operation status 1, whose business data is the document named by "oid". When the document
	 * carries a workflow mail, the mail is attached, audit points are built as in auditList, and
	 * the audit type is chosen from the mail subject. plusSign audits get decision 5 and the
	 * stored remark and visibility; plusSignParent audits learn whether sibling plus-sign tasks
	 * are pending. Every type except plusSign gets the nodes the document may be sent back to.
	 */
	public void auditDetail() throws BfpException {
		long startTime = System.currentTimeMillis();
		IBfpValueObject bfpValueObject = createNewValueObject();
		((WfAuditVO)bfpValueObject).setResult((short)1);
		((WfAuditVO)bfpValueObject).setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		bfpValueObject.setOprStatus((short) 1);
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		this.addInitData("auditVO", bfpValueObject);

		IBfpValueObject srcValueObject = getSrcValueObject();
		((WfAuditVO)bfpValueObject).setBizData(srcValueObject);

		List nodes = new ArrayList();
		if (srcValueObject.getAddInfo() != null && srcValueObject.getAddInfo("bizMail") != null) {
			WfBizMailVO mail = (WfBizMailVO) srcValueObject.getAddInfo("bizMail");
			
			//审批参数
			bfpValueObject.setAddInfo("bizMail", mail);
			if(mail != null && 
					mail.getDestNode() != null && 
					mail.getDestNode().getWfAuditPoints() != null){
				List points = new ArrayList();
				int index = 1;
				List list = new ArrayList(mail.getDestNode().getWfAuditPoints());
				CollectionUtils.sort(list, "code");
				WfAuditPointDomain domain = new WfAuditPointDomain();
				domain.setLoginNo(getLoginNo());
				for(Iterator it = list.iterator(); it.hasNext();){
					WfAuditPointVO point = (WfAuditPointVO) it.next();
					Map pm = new LinkedHashMap();
					pm.put("oid", point.getOid());
					pm.put("name", point.getName());
					pm.put("useCheck", point.isUseCheck());
					pm.put("useParti", point.isUseParti());
					pm.put("remark", point.getRemark());
					pm.put("index", index++);
					points.add(pm);
					List<StaffVO> staffs = domain.findStaffByWfAuditPoint(srcValueObject,new String[]{point.getName()});
					if(CollectionUtils.isNotEmpty(staffs)){
						String oids = CollectionUtils.toString(staffs, "oid");
						String names = CollectionUtils.toString(staffs, "name");
						pm.put("staffOids", oids);
						pm.put("staffNames", names);
					}
				}
				bfpValueObject.setAddInfo("points", points);
				addInitData("points", Jacksons.toJson(points));
			}
			
			((WfAuditVO)bfpValueObject).setSrcBizMailOid(mail.getOid());
			
			// The audit type comes from the subject prefix: "加签:" gives "plusSign", "正在加签:" gives
			// "plusSignParent", and anything else gives "audit". Neither prefix starts with the
			// other, so the order of the tests does not change the outcome.
			String auditType = "audit";
			if (isPlusSign(mail)) {
				auditType = "plusSign";
			}else if(isPlusSignParent(mail)){
				auditType = "plusSignParent";
			}
			this.addInitData("auditType", auditType);	
			if("plusSign".equals(auditType)){
				((WfAuditVO)bfpValueObject).setResult((short)5);
				((WfAuditVO)bfpValueObject).setPublic(true);
				String sql = " select fremark,fpublic from TPLUSSIGNINFO where fwfbizmail like '%"+mail.getOid()+"%'";
				List l = (List) InvokeCtrlService("findBySQL",
						sql,String.class);
				String plusSignRemark = "";
				boolean plusSignIsPublic = true;
				// Column 0 of the first row is the remark and column 1 the public flag, which is
				// false only when it converts to 0. When there is no row, or the remark is null,
				// both defaults stay: an empty remark and public.
				if(l!=null&&l.size()>0&&((List)l.get(0)).get(0)!=null){
					plusSignRemark = plusSignRemark + ((List)l.get(0)).get(0);
					plusSignIsPublic = NumberUtils.getInt(((List)l.get(0)).get(1))!=0;
				}
				addInitData("plusSignRemark",plusSignRemark);
				addInitData("plusSignIsPublic",plusSignIsPublic);
			}else if("plusSignParent".equals(auditType)){
				// Status 1 with fetchSrcMail false asks for sibling "加签:" mails of the same step;
				// any such mail sets the check flag to true.
				List unHandledBizMails = fetchPlusSignMailsByCurNodeStatus(mail, (short)1, false);
				boolean rs = false;
				if(unHandledBizMails!=null&&unHandledBizMails.size()>0){
					rs = true;
				}
				addInitData("plusSignBizMailsCheck",rs);
			}
			// Back-node choices are offered as JSON for every audit type except plusSign, as long
			// as the mail has a destination node.
			if(!"plusSign".equals(auditType)&&mail!=null&&mail.getDestNode()!=null){
				//回退
				addInitData("backNodes",Jacksons.toJson(getBackNodes(mail)));
			}
		}

		((WfAuditVO)bfpValueObject).setOpinion("(同意)");
		parseMntInfo();
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + bfpValueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}
	
	/**
	 * Lists where a rejected document may be sent back. Only the first decision of type 2 on the
	 * destination processor counts: its back-node flag enables the list and its overall flag marks
	 * the result. The list starts with the process's "startmanpower" node and the creator of the
	 * latest mail sent from it. It then adds the other nodes whose audits on this document fall
	 * strictly between that mail's time and the first time the document reached the current node
	 * afterwards. Entries are maps with "key" "nodeOid|userOid", e.g. "N1|U9", and "value"
	 * "NodeName(userName)".
	 */
	private List getBackNodes(WfBizMailVO mail)throws BfpException{
		List backNodes = new ArrayList();
		boolean isBackNode = false;
		boolean isOverall = false;
		WfProcess process = mail.getDestNode().getParent();
		WfProcessor startNode = process != null ? (WfProcessor)process.getAddInfo("startmanpower") : null;
		for(Iterator it = ((WfProcessor) (Object) mail.getDestNode()).getWfProcessorDecision().iterator(); it.hasNext();){
			WfProcessorDecision dec = (WfProcessorDecision) it.next();
			if(dec.getDecisionType().shortValue() == 2){
				isBackNode = dec.isBackNode();
				isOverall = dec.isOverall();
				break;
			}
		}
		if(isBackNode && startNode != null){
			String sql = "select top 1 mail.freceivetime,u.foid,u.fname from twfbizmail mail left join tuser u on u.foid=mail.fcreator where mail.fsrcoid=? and mail.fsrcnode=? order by mail.freceivetime desc";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(new Object[]{mail.getSrcOid(),startNode.getOid()},Object[].class));
			List rs = (List) InvokeCtrlService("findBySQL", paramList);
			// Without a mail from the start node, the empty list is returned at once and the
			// overall flag is not added either.
			if(rs == null || rs.isEmpty()){
				return backNodes;
			}
			List row = (List) rs.get(0);
			java.util.Date start = (java.util.Date) row.get(0);
			backNodes.add(CollectionUtils.map().put("key", new StringBuilder().append(startNode.getOid()).append("|").append(row.get(1)).toString()).put("value", new StringBuilder().append(startNode.getName()).append("(").append(row.get(2)).append(")").toString()).get());
			
			// The end of the window is the earliest arrival at this mail's destination node at or
			// after the start time.
			sql = "select top 1 mail.freceivetime from twfbizmail mail where mail.fsrcoid=? and mail.fcurnode=? and mail.freceivetime>=? order by mail.freceivetime";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(new Object[]{mail.getSrcOid(),mail.getDestNodeOid(),start},Object[].class));
			rs = (List) InvokeCtrlService("findBySQL", paramList);
			java.util.Date end = (java.util.Date) ((List) rs.get(0)).get(0);
			
			// The distinct query skips the destination node itself and audits with no current
			// node, so each remaining node and creator pair appears once.
			sql = "select distinct node.foid+'|'+audit.fcreator [key], node.fname+'('+audit.handler+')' [value] from twfaudit audit left join twfbizmail mail on audit.fsrcbizmailoid=mail.foid left join twfNode node on node.foid=mail.fcurnode where node.foid is not null and mail.fsrcoid=? and node.foid!=? and audit.fcreatetime>? and audit.fcreatetime<?";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(new Object[]{mail.getSrcOid(),mail.getDestNodeOid(),start,end},Object[].class));
			rs = (List) InvokeCtrlService("findBySQLMap", paramList);
			
			if(rs != null){
				backNodes.addAll(rs);
			}
		}
		// The overall flag rides on the first entry; when there are no entries, an empty map is
		// added just to carry it, giving a list like [{overall=true}].
		if(isOverall){
			if(backNodes.isEmpty()){
				backNodes.add(new HashMap());
			}
			((Map)backNodes.get(0)).put("overall", "true");
		}
		return backNodes;
	}

	/**
	 * Finds plus-sign mails around one workflow step. It first resolves the mail that started the
	 * plus-sign: for a "加签:" mail, another mail with the same flow record, source and current node
	 * whose oid is among TPLUSSIGNINFO's FOID values (first row only); for any other mail, the
	 * mail itself. With fetchSrcMail it returns that mail only if its status matches and its
	 * subject starts with "正在加签:". Otherwise it returns the other mails sharing its source,
	 * destination node and flow record whose status matches and whose subject starts with "加签:".
	 * An unresolved start mail gives an empty list.
	 */
	private List fetchPlusSignMailsByCurNodeStatus(WfBizMailVO mail,short status,boolean fetchSrcMail) throws BfpException {
		String srcMail = null;
		List mails = new ArrayList();
		if(isPlusSign(mail)){
			String sql = "select distinct m0.FOID from TWFBIZMAIL m1 left join TWFBIZMAIL m0 on " +
					"m0.FFLOWRECOID=m1.FFLOWRECOID " +
					"and m1.FOID!=m0.FOID " +
					"and m1.FSRCOID=m0.FSRCOID " +
					"and m1.FCURNODE=m0.FCURNODE " +
					"where m1.FOID is not null " +
					"and m0.FOID in(select FOID from TPLUSSIGNINFO) " +
					"and m1.FCURNODE=m0.FCURNODE " +
					"and m1.FSRCOID=m0.FSRCOID " +
					"and m1.FOID=? ";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(new Object[]{mail.getOid()},Object[].class));
			List<List<String>> rs = (List) InvokeCtrlService("findBySQL", paramList);
			if(rs != null && !rs.isEmpty()){
				srcMail = rs.get(0).get(0);
			}
		}else{
			srcMail = mail.getOid();
		}
		if(StringUtils.isEmpty(srcMail)){
			return mails;
		}
		if(fetchSrcMail){
			String hql = "from WfBizMailVO m where m.oid=? and m.status=? and m.subject like ?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			paramList.add(new ServiceParam(new Object[]{srcMail,status,"正在加签:%"},Object[].class));
			mails = (List) InvokeCtrlService("findByHQL", paramList);
		}else{
			String hql = "select m1 from WfBizMailVO m0,WfBizMailVO m1 where m0.srcOid=m1.srcOid and m0.destNodeOid=m1.destNodeOid and m0.flowRecOid=m1.flowRecOid and m0.oid!=m1.oid and m0.oid=? and m1.status=? and m1.subject like ? ";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			paramList.add(new ServiceParam(new Object[]{srcMail,status,"加签:%"},Object[].class));
			mails = (List) InvokeCtrlService("findByHQL", paramList);
		}
		return mails;
	}
	
	/**
	 * Writes the predefined participants for the next step as a JSON array straight to the
	 * response. The mail comes from the "mailOid" parameter when there is no current value object,
	 * and otherwise from the audit's "bizMail" or its business data's "bizMail". Only a
	 * WfProcessor destination whose audit type is neither 2 nor 3 yields entries; otherwise, and
	 * after any exception, this branch writes "[]". Without an audit value object and without a
	 * mail, the base class answers.
	 */
	public void getPredefinePartis()throws BfpException{
		IBfpValueObject vo = this.getValueObject();
		String mailOid = this.getParameter("mailOid");
		boolean noplussign = "true".equals(getParameter("noPlusSign"));
		WfBizMailVO mail = null;
		if(vo == null && !StringUtils.isEmpty(mailOid)){
			try {
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("WfBizMailVO",String.class));
				paramList.add(new ServiceParam(mailOid,String.class));
				mail = (WfBizMailVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		String predefinepartis = "[]";
		if((vo != null && vo instanceof WfAuditVO) || mail != null){
			try {
				if(mail == null){
					mail = (WfBizMailVO) vo.getAddInfo("bizMail");
				}
				if(mail == null && ((WfAuditVO)vo).getBizData() != null){
					IBfpValueObject srcValueObject = ((WfAuditVO)vo).getBizData();
					mail = (WfBizMailVO) srcValueObject.getAddInfo("bizMail");
				}
				if(mail != null && mail.getDestNode() != null && (Object) mail.getDestNode() instanceof WfProcessor){
					List partis = new ArrayList();
					WfProcessor wp = (WfProcessor) (Object) mail.getDestNode();
					// 审批类型为 2、3 时不返回预定义审批人
					if(wp.getWfAuditType() != 2 && wp.getWfAuditType() != 3){
						// Plus-sign participants come first, each tagged plus=true with the node's
						// plus label, unless the request has noPlusSign=true.
						if(!noplussign){
							Collection ps = wp.getWfPlusParticipator();
							String label = wp.getPartiPlusLabel();
							if(ps != null){
								for(Iterator it = ps.iterator(); it.hasNext();){
									WfParticipator parti = (WfParticipator) it.next();
									Map mp = getPartiMap(parti);
									mp.put("label", label);
									mp.put("plus", true);
									partis.add(mp);
								}
							}
						}
						// Next-step participants need the audit's decision, so this part runs only
						// when the current value object is a WfAuditVO, not for a mail loaded by
						// "mailOid".
						if(vo != null && vo instanceof WfAuditVO){
							
							IBfpValueObject srcValueObject = ((WfAuditVO)vo).getBizData();
							boolean isPrev = false;
							List paramList = new ArrayList();
							paramList.add(new ServiceParam(mail.getDestNode(),WfNode.class));
							paramList.add(new ServiceParam(srcValueObject,IBfpValueObject.class));
							// The decision is put on the document before simulation, so
							// "wfSimulation" follows the branch the chosen result would take.
							srcValueObject.setAddInfo("currentDecision", ((WfAuditVO)vo).getResult());
							List nodes = (List) InvokeCtrlService("wfSimulation", paramList);
							if(nodes != null && nodes.size() > 0){
								for(Iterator it0 = nodes.iterator(); it0.hasNext();){
									Object next = it0.next();
									if(next instanceof WfProcessor){
										// Simulated processors flagged isMntPrevJoin contribute
										// their own participants with their previous-label; one
										// such processor is enough to skip the fallback below.
										if(((WfProcessor)next).isMntPrevJoin()){
											Collection ps = ((WfProcessor)next).getWfParticipator();
											String label = ((WfProcessor)next).getPartiPrevLabel();
											if(ps != null){
												for(Iterator it = ps.iterator(); it.hasNext();){
													WfParticipator parti = (WfParticipator) it.next();
													Map mp = getPartiMap(parti);
													mp.put("label", label);
													partis.add(mp);
												}
											}
											isPrev = true;
										}
									}
								}
							}
							// Without such processors, the destination node's next participants
							// are offered with its next-label.
							if(!isPrev){
								Collection ps = wp.getWfNextParticipator();
								String label = wp.getPartiNextLabel();
								if(ps != null){
									for(Iterator it = ps.iterator(); it.hasNext();){
										WfParticipator parti = (WfParticipator) it.next();
										Map mp = getPartiMap(parti);
										mp.put("label", label);
										partis.add(mp);
									}
								}
							}
						}
						predefinepartis = Jacksons.toJson(partis);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// The character encoding is set before getWriter is called, because the servlet
				// API applies it only to writers obtained afterwards.
				getResponse().setCharacterEncoding("utf-8");
				getResponse().getWriter().print(predefinepartis);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			super.getPredefinePartis();
		}
	}
	
	/**
	 * Resolves and fully loads the source document named by "oid". With mail=true the oid is a
	 * workflow mail, taken from the console's "UserTaskList" or loaded by key; its business data
	 * is used, or a new instance is built from its meta class when that data or its class is
	 * missing. Otherwise the oid is a business oid, looked up in the WfAudit "queryList" and then
	 * among the audit records cached in the activity context. The result is fully loaded once per
	 * ServiceContext.local entry, registered back in the contexts, and a clone is returned.
	 */
	protected IBfpValueObject getSrcValueObject() throws BfpException {
		String oid = getParameter("oid");
		boolean isReload = getParameter("data_reload") != null && getParameter("data_reload").equals("true");
		// 返回null字符串时
		if (StringUtils.isEmpty(oid) || "null".equals(oid)) {
			oid = null;
		}
		IBfpValueObject valueObject = null;
		WfBizMailVO mailVO = null;
		if (oid != null) {
			if (getParameter("mail") != null
					&& getParameter("mail").equals("true")) {
				mailVO = (WfBizMailVO) getBfpMainContext().getContext(
						getLoginNo() + "BFP_Console").get("UserTaskList", oid);
				if (mailVO == null) {
					mailVO = findWfBizMailByPrimaryKey(oid);
				}
				valueObject = mailVO.getBizData();
				if (valueObject == null || valueObject.getMClass() == null) {
					try {
						// The class name is package + ".vo." + code + "VO"; package "a.b" with
						// code "Order" gives "a.b.vo.OrderVO". Reflection failures are wrapped in
						// BfpException.
						valueObject = (IBfpValueObject) Class
								.forName(
										mailVO.getMetaClass().getPackageName()
												+ ".vo."
												+ mailVO.getMetaClass()
														.getCode()
												+ "VO").newInstance();
						valueObject.setOid(mailVO.getSrcOid());
						valueObject.setMClass(mailVO.getMetaClass());
					} catch (Exception ex) {
						throw new BfpException(ex.getMessage(), ex);
					}
				}
			} else {
				valueObject = (IBfpValueObject) getWfAuditActivityContext().get(
						"queryList", oid);
				if (valueObject == null) {
					List wfAuditList = (List) getBfpActivityContext().get(
							"queryList");
					// The fallback scan compares each cached audit's business oid with the
					// parameter and stops at the first match.
					for (int i = 0; (wfAuditList != null && i < wfAuditList.size()); i++) {
						WfAuditVO auditVO = (WfAuditVO) wfAuditList.get(i);
						if (auditVO.getBizData().getOid().equals(oid)) {
							valueObject = auditVO.getBizData();
							break;
						}
					}
				}
			}
			if (valueObject == null) {
				throw new BfpException("没有源单据!");
			}
			// Full loads are remembered under "vo_loaded_" + oid, e.g. "vo_loaded_42", so a later
			// call for the same oid while that entry lives, such as the second call in showPrint,
			// can skip findByPrimaryKey.
			IBfpValueObject loaded = (IBfpValueObject) ServiceContext
					.local("vo_loaded_" + valueObject.getOid());
			if(loaded == null){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				// 从MetaClass中取ValueObject类名
				param.setParam(valueObject.getMClass().getCode() + "VO");
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(valueObject.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				valueObject = (IBfpValueObject) InvokeCtrlService(
						"findByPrimaryKey", paramList);
				// "allInfo" marks a complete load; getSrcValueObjects and getCurrentValueObject
				// test for it before reloading.
				valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				ServiceContext.local("vo_loaded_" + valueObject.getOid(), valueObject);
			}else{
				valueObject = loaded;
			}

			// Mail and document are linked both ways. A document opened from a mail is updated in
			// the console's list and added to the WfAudit list, while one opened from the audit
			// list only replaces its existing entry there.
			if (getParameter("mail") != null
					&& getParameter("mail").equals("true")) {
				if(mailVO != null){
					valueObject.setAddInfo("bizMail", mailVO);
					mailVO.setBizData(valueObject);
				}
				getBfpMainContext().getContext(
						getLoginNo() + "BFP_Console").updateItem(
						"queryList", valueObject);
				getWfAuditActivityContext().addItem("queryList", valueObject);
			} else {
				getWfAuditActivityContext().updateItem("queryList",
						valueObject);
			}
			// The caller gets a clone, while the loaded instance stays in the contexts and in
			// ServiceContext.
			try {
				valueObject = valueObject == null ? null
						: (IBfpValueObject) valueObject.clone();
				return valueObject;
			} catch (CloneNotSupportedException ex) {
				throw new BfpException(ex.getMessage(), ex);
			}
		}
		throw new BfpException("没有源单据!");
	}

	/**
	 * Works like getSrcValueObject, but for a comma-separated "oid" parameter: "m1,m2" gives two
	 * documents in that order, and an empty or "null" parameter gives null. With mail=true each
	 * mail's document is cloned, tagged with its "bizMail" and added to the WfAudit list;
	 * otherwise entries are read from that list by oid. Any document not yet marked "allInfo" is
	 * reloaded under the current activity's code. Each list slot is then replaced by a clone, and
	 * every exception is wrapped in BfpException.
	 */
	protected List getSrcValueObjects() throws BfpException {
		try {
			String oid = getParameter("oid");
			if (StringUtils.isEmpty(oid) || "null".equals(oid)) {
				oid = null;
			}
			List valueObjects = null;
			if (oid != null) {
				String[] oids = StringUtils.split(oid, ",");
				valueObjects = new ArrayList();
				if (getParameter("mail") != null
						&& getParameter("mail").equals("true")) {
					for (int i = 0; i < oids.length; i++) {
						WfBizMailVO mailVO = (WfBizMailVO) getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("UserTaskList", oids[i]);
						if (mailVO == null) {
							mailVO = findWfBizMailByPrimaryKey(oids[i]);
						}
						IBfpValueObject valueObject = mailVO.getBizData();
						if (valueObject == null) {
							valueObject = (IBfpValueObject) Class.forName(mailVO.getMetaClass().getPackageName() + ".vo." + mailVO.getMetaClass().getCode() + "VO").newInstance();
							valueObject.setOid(mailVO.getSrcOid());
							valueObject.setMClass(mailVO.getMetaClass());
						}
						valueObject = (IBfpValueObject) valueObject.clone();
						valueObject.getAddInfo().put("bizMail", mailVO);
						getWfAuditActivityContext().addItem("queryList",valueObject);
						valueObjects.add(valueObject);
					}
				} else {
					for (int i = 0; i < oids.length; i++) {
						IBfpValueObject valueObject = (IBfpValueObject) getWfAuditActivityContext().get("queryList", oids[i]);
						valueObjects.add(valueObject);
					}
				}
				
			}
			for (int i = 0; (valueObjects != null && i < valueObjects.size()); i++) {
				IBfpValueObject valueObject = (IBfpValueObject) valueObjects.get(i);
				// The mail is read before the reload because the reload replaces the object; the
				// mail is then put back on the new object.
				WfBizMailVO curMailVO = (WfBizMailVO)valueObject.getAddInfo().get("bizMail");
				if (valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(valueObject.getMClassValueObjectCode());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(valueObject.getOid());
					param.setParamType(String.class);
					paramList.add(param);
					valueObject = (IBfpValueObject) getServiceInvoker()
							.servcieInvoker(getMActivity().getCode(),
									"findByPrimaryKey", paramList);
					valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
					valueObject.getAddInfo().put("bizMail", curMailVO);
					getWfAuditActivityContext().updateItem("queryList",valueObject);
				}
				valueObject = valueObject == null ? null : (IBfpValueObject) valueObject.clone();
				valueObjects.set(i, valueObject);
			}
			return valueObjects;
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
	}


	/**
	 * Submits the approval form. The helper first parses the posted document and its attachments.
	 * A missing opinion is refused when the destination processor has a decision of the chosen
	 * result type marked isNotNull. For a new audit (status 1) one cloned audit is built per
	 * selected document, so a batch submit creates one record per document; for status 2 the
	 * edited audit is sent as it is. Audit points then receive the posted opinions and ticks, and
	 * the whole list goes to the action's business service in one call.
	 */
	public void auditSubmit() throws BfpException {
		long startTime = System.currentTimeMillis();
		try {
			getHdMain().parseModeal();
			List wfAuditList = new ArrayList();
			IBfpValueObject valueObject = getValueObject();

			WfAuditVO audit = (WfAuditVO) valueObject;
			WfBizMailVO bizMail = (WfBizMailVO)audit.getAddInfo("bizMail");
			if(bizMail != null && bizMail.getDestNode() != null && (Object) bizMail.getDestNode() instanceof WfProcessor){
				if(StringUtils.isEmpty(audit.getOpinion())){//是否输入了审批意见
					Set set = ((WfProcessor) (Object) bizMail.getDestNode()).getWfProcessorDecision();
					if(set != null){
						for(Iterator it = set.iterator(); it.hasNext();){
							WfProcessorDecision dec = (WfProcessorDecision) it.next();
							if(dec.getDecisionType().shortValue() == audit.getResult() && dec.isNotNull()){
								throw new BfpException("决策类型：" + dec.getDecisionText() + "，必须填写审批意见！");
							}
						}
					}
				}
			}
			String participator = getParameter("participator");
			
			// Back-node keys are cleared first, so they are present only when this submission
			// chose result 2 and sent values for them.
			audit.getAddInfo().remove("backNode");
			audit.getAddInfo().remove("overall");
			
			// Result 2 carries the chosen "backNode" and, when the "overall" parameter is
			// non-empty, overall=true, matching the choices getBackNodes offered.
			if(audit.getResult() == 2){
				String backNode = getParameter("backNode");
				if(StringUtils.isNotEmpty(backNode)){
					audit.setAddInfo("backNode", backNode);
				}
				String overall = getParameter("overall");
				if(StringUtils.isNotEmpty(overall)){
					audit.setAddInfo("overall", true);
				}
			}

			if (valueObject.getOprStatus() == 1) {
				List valueObjects = getSrcValueObjects();
				for (int i = 0; (valueObjects != null && i < valueObjects
						.size()); i++) {
					// Each document gets its own clone of the posted audit, so opinion and result
					// are shared while business data and mail differ.
					WfAuditVO auditVO = (WfAuditVO) valueObject.clone();
					IBfpValueObject bfpValueObject = (IBfpValueObject) valueObjects
							.get(i);

					if (participator != null
							&& !participator.trim().equals("")) {
						bfpValueObject.setAddInfo("participator", participator);
					}
					// getMActivity must return an MAuditActivity here; its append flag and its
					// property drive the user-name write below.
					MAuditActivity activity = (MAuditActivity) getMActivity();
					if(!activity.isAppend()){
						// Unless the audit activity is in append mode, the current user's name is
						// written into the document property named by the activity's MProperty,
						// set by name through BeanUtils.
						BeanUtils.setProperty(bfpValueObject, activity.getMProperty().getCode(), getUser().getName());
					}
					auditVO.setBizData(bfpValueObject);
					auditVO.setMetaClass(bfpValueObject.getMClass());
					auditVO.setSrcOid(bfpValueObject.getOid());
					WfBizMailVO mail = (WfBizMailVO)bfpValueObject.getAddInfo("bizMail");
					auditVO.setSrcBizMailOid(mail.getOid());
					// each audit of a batch goes with its own task's mail (the engine reads the audit's first)
					auditVO.setAddInfo("bizMail", mail);
					auditVO.setActivity(activity);
					auditVO.setBizDataInfo(bfpValueObject.toString());
					wfAuditList.add(auditVO);
					auditVO.setAddInfo("toCustomNode", getParameter("toCustomNode"));
					if(isPlusSign(mail)){
						//加签直接返回
						auditVO.setResult((short)5);
						// A plus-sign task always answers with result 5. Visibility is read from
						// TPLUSSIGNINFO: it stays true when there is no row and is false only when
						// the stored flag converts to 0.
						String sql = " select fpublic from TPLUSSIGNINFO where fwfbizmail like '%"+mail.getOid()+"%'";
						List l = (List) InvokeCtrlService("findBySQL",
								sql,String.class);
						boolean plusSignIsPublic = true;
						if(l!=null&&l.size()>0){
							plusSignIsPublic = NumberUtils.getInt(((List)l.get(0)).get(0))!=0;
						}
						auditVO.setPublic(plusSignIsPublic);
					}
				}
			} else if (valueObject.getOprStatus() == 2) {
				MAuditActivity activity = (MAuditActivity) getMActivity();
				if(!activity.isAppend()){
					BeanUtils.setProperty(((WfAuditVO)valueObject).getBizData(), activity.getMProperty().getCode(), getUser().getName());
				}
				((WfAuditVO)valueObject).setBizDataInfo(((WfAuditVO)valueObject).getBizData().toString());
				wfAuditList.add(valueObject);
			}

			if (wfAuditList.size() != 0) {
				for(Iterator it = wfAuditList.iterator(); it.hasNext();){
					WfAuditVO wfa = (WfAuditVO) it.next();
					// The form's "addInfo_wfFirmPosition" value is copied onto every document in
					// the batch.
					wfa.getBizData().setAddInfo("addInfo_wfFirmPosition", valueObject.getAddInfo("addInfo_wfFirmPosition"));
					if(wfa.getAddInfo("points") != null){
						List points = (List) wfa.getAddInfo("points");
						List list = new ArrayList();
						// Point opinions come from parameters named after the point oid: oid "p1"
						// reads "txt_p1" for the opinion and "chk_p1" for the tick, which counts
						// as checked whenever it is non-empty.
						for(int i=0;i<points.size();i++){
							Map point = (Map) points.get(i);
							String opinion = getParameter("txt_"+point.get("oid"));
							String checked = getParameter("chk_"+point.get("oid"));
							Map m = new LinkedHashMap(point);
							m.put("opinion", opinion);
							m.put("checked", !StringUtils.isEmpty(checked));
							list.add(m);
						}
						wfa.setPoints(Jacksons.toJson(list));
					}
				}
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(wfAuditList);
				param.setParamType(Collection.class);
				paramList.add(param);
				((WfAuditVO) wfAuditList.get(0)).getBizData().setAddInfo("isWorkFlow", new Boolean(true));
				
				// The service name is the business service code of the current action, and the
				// first document carries isWorkFlow=true.
				List valueObjects = (List) InvokeCtrlService(getAction()
						.getMBusinessService().getCode(), paramList);

				// Results are matched to the submitted audits by position, so the service must
				// return them in the same order and number. New audits are added to the cached
				// "queryList" and edited ones replace their entry.
				for (int i = 0; i < wfAuditList.size(); i++) {
					if (((IBfpValueObject) wfAuditList.get(i)).getOprStatus() == 1) {
						getBfpActivityContext().addItem("queryList",
								valueObjects.get(i));
					} else if (((IBfpValueObject) wfAuditList.get(i))
							.getOprStatus() == 2) {
						getBfpActivityContext().updateItem("queryList",
								valueObjects.get(i));
					}
				}
			}

		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		} catch (BfpException ex) {
			throw ex;
		} catch (Exception ex) {
			// Other exceptions are rethrown as BfpException with their message and their cause,
			// while BfpException passes through unchanged.
			throw new BfpException(ex.getMessage(), ex.getCause());
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}
	
	/**
	 * True only for a non-null mail whose subject starts with "加签:"; a null mail or subject gives
	 * false.
	 */
	public boolean isPlusSign(WfBizMailVO mail){
		if(mail != null && mail.getSubject() != null && mail.getSubject().startsWith("加签:")){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Same test, with the prefix "正在加签:".
	 */
	public boolean isPlusSignParent(WfBizMailVO mail){
		if(mail != null && mail.getSubject() != null && mail.getSubject().startsWith("正在加签:")){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Lists the other audits of the source document. The service runs under the document's
	 * company, and the finally block restores the previous company even when the call fails.
	 */
	public void seeOtherWfAudit() throws BfpException {
		this.addInitData("tableTitle", getWfAuditTitle());
		IBfpValueObject bfpValueObject = getSrcValueObject();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		CompanyVO company = getCompany();
		setCompany(bfpValueObject.getCompany());
		try {
			List valueObjects = (List) InvokeCtrlService("seeOtherWfAudit", paramList);
			this.addInitData("valueObjectList", valueObjects);
		} finally {
			setCompany(company);
		}
	}

	/**
	 * Builds the five columns of the other-audits table from the audit class's properties:
	 * voucherID hidden at width 80, createTime labelled "审批日期" at 100, then handler and result at
	 * 50 and opinion at 200, each labelled with its property name. All five properties must exist
	 * on the class.
	 */
	public List getWfAuditTitle(){
		List titleList = new ArrayList();
		Map propertyMap = new HashMap();
		for(int i = 0;(getMClass()!=null)&&( getMClass().getMPropertyList()!=null)&&(i<getMClass().getMPropertyList().size());i++){
			MProperty property = getMClass().getMPropertyList().get(i);
			propertyMap.put(property.getCode(), property);
		}
		if(propertyMap != null){
			MProperty property = (MProperty) propertyMap.get("voucherID");
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("hidden");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(80);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("createTime");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay("审批日期");
			tableTitle.setMProperty(property);
			tableTitle.setWidth(100);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("handler");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("result");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(50);
			titleList.add(tableTitle);
			
			property = (MProperty) propertyMap.get("opinion");
			tableTitle = new TableTitle();
			tableTitle.setName(property.getCode());
			tableTitle.setDisplay(property.getName());
			tableTitle.setMProperty(property);
			tableTitle.setWidth(200);
			titleList.add(tableTitle);
		}
		return titleList;
	}

	/**
	 * Maps an action code to the result name that picks the view. "modify" reuses the
	 * "auditDetail" view, "file" and "uploadfile" share "file", "initialDetail" is answered by the
	 * helper, and unknown codes go to the base class.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("auditDetail")) {
			return "auditDetail";
		} else if (action.getCode().equals("modify")) {
			return "auditDetail";
		} else if (action.getCode().equals("auditList")) {
			return "auditBizMailList";
		} else if (action.getCode().equals("viewScheme")) {
			// getQueryMain is called only for its effect; its return value is discarded.
			getQueryMain();
			return "viewScheme";
		} else if (action.getCode().equals("queryData")) {
			getQueryMain();
			return "queryData";
		} else if (action.getCode().equals("seeOtherWfAudit")) {
			return "seeOtherWfAudit";
		} else if (action.getCode().equals("download")) {
			return "none";
		} else if (action.getCode().equals("file")) {
			return "file";
		} else if (action.getCode().equals("uploadfile")) {
			return "file";
		} else if (action.getCode().equals("showPrint")) {//查看打印
			return "showPrint";
		} else if ("showInformation".equals(action.getCode())) {
			return "auditInformation";
		} else if("showSrcInformation".equals(action.getCode())){
			return "information";
		} else if("auditPlusSignDetail".equals(action.getCode())){
			return "auditPlusSignDetail";
		}else if(action.getCode().equals("download")){
			return "none";
		} else if("initialDetail".equals(action.getCode())){
			return getHdMain().getExecActionResult(action);
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Runs the actions handled here and passes the rest to the base class. "file" only forwards
	 * the "oid" parameter as "upload_oid" for the upload page.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("viewScheme")) {
			viewScheme();
		} else if (action.getCode().equals("queryData")) {
			queryData();
		} else if (action.getCode().equals("file")) {
			this.addInitData("upload_oid", this.getParameter("oid"));
		} else if (action.getCode().equals("uploadfile")) {
			uploadfile();
		} else if (action.getCode().equals("showPrint")) {//查看打印
			showPrint();
		} else if (action.getCode().equals("hasCondition")) {
			hasCondition();
		} else if("initialDetail".equals(action.getCode())){
			getHdMain().initialDetail();
		}else {
			super.execAction(action);
		}
	}


	/**
	 * Prepares the print view: "srcString" is the URL of the source document's print action, and
	 * the session attribute "otheroption" holds an HTML table of all audits on the document.
	 * Examples: class "Contract" gives
	 * "A_ContractDetail.action?operation=viewPrint&activitycode=A_ContractDetail"; class "OrderV"
	 * gives "A_OrderDetail" when that activity exists, and "OrderV" otherwise.
	 */
	public void showPrint()throws BfpException {//查看打印
		IBfpValueObject valueobject =  this.getSrcValueObject();
		StringBuffer sbu=new StringBuffer();
		if (!valueobject.getMClassCode().equals("Contract")) {
			if (valueobject.getMClassCode().equals("ContractSettlementV")){
				sbu.append("A_ContractScheduleSettlement").append(".action").append("?operation=viewPrint&activitycode=A_ContractScheduleSettlement");
			} else if (valueobject.getMClassCode().equals("ContractFinalAccountsV")){
				sbu.append("A_ContractFinalAccounts").append(".action").append("?operation=viewPrint&activitycode=A_ContractFinalAccounts");
			} else {
				// The last character of the class code is dropped before "Detail" is appended; the
				// result is used only when checkMActivityExist confirms the activity.
				String ms = "A_"+valueobject.getMClassCode().substring(0,valueobject.getMClassCode().length()-1)+"Detail";
				if(!checkMActivityExist(ms)){
					ms = valueobject.getMClassCode();
				}
				sbu.append(ms).append(".action").append("?operation=viewPrint&activitycode=").append(ms);
			}
		} else {
			sbu.append("A_").append(valueobject.getMClassCode()).append("Detail").append(".action?operation=viewPrint&activitycode=A_").append(valueobject.getMClassCode()).append("Detail");
		}
		
		this.addInitData("srcString", sbu);

		// The document is fetched a second time, and the company is switched to its company before
		// "seeOtherWfAudit" is called.
		IBfpValueObject bfpValueObject = getSrcValueObject();
		CompanyVO company = getCompany();
		this.setCompany(bfpValueObject.getCompany());
		StringBuffer sf=new StringBuffer();
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		List valueObjects = (List) InvokeCtrlService("seeOtherWfAudit", paramList);			
		int colCount = 2;
		// With two columns each cell gets 1/2*100, which prints as "50.0%".
		String width = (1f/colCount*100)+"%";
		sf.append("<table width=\"100%\"  border=\"1\" bordercolor=\"black\" style=\"border-collapse: collapse\"  cellspacing=\"0\" cellpadding=\"0\">");
		sf.append("<tr><td colspan=\""+colCount+"\" height=\"30\" >") .append("审核意见").append("</td></tr>");
		if(valueObjects!=null&&valueObjects.size()>0){
			for(int i = 0; i < valueObjects.size(); i++){
				// A row opens before each even index and closes after each odd index, giving two
				// audits per row: indexes 0 and 1 share the first row, and 2 and 3 the second.
				if(i%2==0){
					sf.append("<tr height=\"30\">");
				}
				sf.append("<td colspan=\"1\" width=\"").append(width).append("\" valign=\"top\" style=\"padding:10px;\">");			
				WfAuditVO wfv=(WfAuditVO)valueObjects.get(i);
				// Handler, opinion and signature come from stored data and end up in HTML, so they
				// go through escapeHtml; String.valueOf turns a null handler into "null" before
				// escaping.
				sf.append(escapeHtml(String.valueOf(wfv.getHandler())));
				sf.append("&nbsp;&nbsp;");
				// Only results 1 and 2 get a text; any other code shows just the handler.
				if(wfv.getResult()==1){
					sf.append("同意");
				}
				if(wfv.getResult()==2){
					sf.append("不同意");
				}
				sf.append("<div style=\"padding-top:10px\">");
				sf.append(wfv.getOpinion()==null?"":escapeHtml(wfv.getOpinion()));
				sf.append("</div>");
				UserVO user = wfv.getCreator();
				if(user!=null && user.getStaff()!=null){
					String signature = user.getStaff().getSignature();
					if(!StringUtils.isEmpty(signature)){
						sf.append("<div align=\"center\"><img src='").append(escapeHtml(signature)).append("' width=\"200px\" height=\"70px\"/></div>");
					}
				}
				sf.append("<span style=\"float:right\">").append(wfv.getVoucherDate()).append("</span>");
				sf.append("</td>");
				if((i+1)%2==0){
					sf.append("</tr>");
				}
			}
		}else{
			sf.append("<tr><td colspan=\"2\" height=\"30\" >")
			  .append("&nbsp;")
			  .append("</td></tr>");					
		}
		sf.append("</table>");
		// The table reaches the print page through the session, not through init data.
		this.getSession().put("otheroption", sf.toString());

	}

	/**
	 * Replaces the five HTML-significant characters with entities, e.g. a<"b" becomes
	 * a&lt;&quot;b&quot;. A null argument throws NullPointerException, so callers pass non-null
	 * strings.
	 */
	private static String escapeHtml(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Requires a non-empty login number and asks the shared ServiceContext for that login's
	 * connection.
	 */
	protected Connection getConnection() throws BfpException {
		if ((getLoginNo() == null) || (getLoginNo().length() == 0)) {
			throw new IllegalArgumentException(
					"the login number must not be null!");
		}
		return ServiceContext._singleton().getConnection(getLoginNo());
	}

	/**
	 * Stores an uploaded file as an attachment of the source document reached through the mail oid
	 * in "oid". The attachment's oid is the current time in milliseconds, and its extension is the
	 * part after the last dot: "a.pdf" gives "pdf", while a name without a dot gives the whole
	 * name. The first uploaded file is copied into the attachment directory under a nanoTime-based
	 * name. The attachment is then added to the document's "attachments", saved through
	 * "saveSrcAttachments" and cached again.
	 */
	private void uploadfile() throws BfpException {
		AttachmentVO attachmentVO = null;
		try {
			attachmentVO = (AttachmentVO) Class.forName("org.evlaren.core.vo.AttachmentVO").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		BfpValueObjectUtils.initialVO(attachmentVO, getServiceInvoker());
		attachmentVO.setOid(String.valueOf((new java.util.Date()).getTime()));
		attachmentVO.setOprStatus((short) 1);
		String filename = getFileContentFileName();
		String filetype = filename.substring(filename.lastIndexOf(".") + 1);
		attachmentVO.setFileName(filename);
		attachmentVO
				.setFileExt(attachmentVO.getFileName().substring(
						attachmentVO.getFileName().lastIndexOf(".") + 1));

		// The file is read from the request parameter "fileContent", not from the fileContent
		// field, and only the first file of the array is stored.
		File[] files = (File[]) this.getParameterValue("fileContent");
		if (files != null && files.length > 0) {
			FileOutputStream out = null;
			FileInputStream in = null;
			try {
				String newFileName = String.valueOf(System.nanoTime());
				String newPath = getFilesDirPath() + File.separator
						+ newFileName;
				out = new FileOutputStream(newPath);
				in = new FileInputStream(files[0]);
				// Copies in 2048-byte blocks until read returns -1; the stored size is the source
				// file's length cast to int.
				byte buf[] = new byte[2048];
				int index = -1;
				while ((index = in.read(buf)) != -1) {
					out.write(buf, 0, index);
				}
				out.flush();
				out.close();
				in.close();
				attachmentVO.setRealName(newPath);
				attachmentVO.setFileSize((int) files[0].length());

			} catch (Exception e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} finally {
				try { if (out != null) out.close(); } catch (Exception e) {}
				try { if (in != null) in.close(); } catch (Exception e) {}
			}
		}

		String oid = getParameter("oid");
		// 返回null字符串时
		if (StringUtils.isEmpty(oid) || "null".equals(oid)) {
			oid = null;
		}
		IBfpValueObject valueObject = null;
		WfBizMailVO mailVO = null;
		// The oid must name a mail present in the console's "UserTaskList"; its business data, or
		// a fresh instance built from its meta class, receives the attachment.
		if (oid != null) {
			mailVO = (WfBizMailVO) getBfpMainContext().getContext(getLoginNo() + "BFP_Console")
					.get("UserTaskList", oid);
			valueObject = mailVO.getBizData();

			if (valueObject == null) {
				try {
					valueObject = (IBfpValueObject) Class.forName(
							mailVO.getMetaClass().getPackageName() + ".vo."
									+ mailVO.getMetaClass().getCode() + "VO")
							.newInstance();
					valueObject.setOid(mailVO.getSrcOid());
					valueObject.setMClass(mailVO.getMetaClass());
				} catch (Exception ex) {
					throw new BfpException(ex.getMessage(), ex);
				}
			}
		}

		if (valueObject != null) {

			try {
				BeanUtils.setProperty(attachmentVO, "voucher", valueObject);
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			}

			if (attachmentVO != null) {
				// The new attachment's index is 1 plus the number of other attachments not in
				// status 3, so rows with statuses 1, 2 and 3 give index 3. A row with the same oid
				// is removed first, so it is replaced rather than duplicated.
				int id = 1;
				Collection lines = (Collection) BfpBeanUtils.getValueByProperty(valueObject,"attachments");
				Iterator it = (lines==null?null:lines.iterator());
				while (it != null && it.hasNext() ) {
					IDetailValueObject detailVO = (IDetailValueObject) it.next();
					if (detailVO.getOid().equals(attachmentVO.getOid())) {
						it.remove();
					} else {
						if (detailVO.getOprStatus() != 3) {
							id++;
						}
					}
				}
				attachmentVO.setIndex(id);
				// A document without an attachment collection gets a new HashSet.
				if (lines == null) {
					lines = new HashSet();
				}
				lines.add(attachmentVO);
				

				try {
					BeanUtils.setProperty(valueObject, "attachments", lines);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}

			// Status 2 marks the document as modified before it is saved.
			valueObject.setOprStatus((short) 2);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(valueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			InvokeCtrlService("saveSrcAttachments", paramList);

			getBfpActivityContext().updateItem("queryList",valueObject);
			mailVO.setBizData(valueObject);
			this.addInitData("fresh", true);
		}
	}
	/**
	 * Resolves the attachment directory: "annexDir" from the "hwtweb" properties, or "files" when
	 * that value is missing, blank or unreadable, placed under the web application's real root
	 * path. Only the last directory level is created when absent, since mkdir does not create
	 * parent directories.
	 */
	private String getFilesDirPath() throws BfpException {
		HttpServletRequest req = this.getRequest();
		String fileDir = null;
		try{
		fileDir = (new BfpPropertiesConfig("hwtweb")).getConfigProperty("annexDir");
		}catch(Exception ex){
			//fileDir from properties does not exist.
		}
		if(fileDir == null || "".equals(fileDir.trim())){
			fileDir = "files";
		}
		String tmppath = req.getSession().getServletContext().getRealPath("")
				+ File.separator + fileDir;
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists())
			tmpdir.mkdir();
		tmpdir = null;
		return tmppath;
	}

	/**
	 * Finds the maintenance activity of the source document and caches it in the activity context
	 * as "wfAuditMClass". The query gets the login number and the business class code from the
	 * WfAudit context's "activity" entry, which getMActivity or initData must have stored first.
	 * It also gets either a configured "defaultActivityCode_<classCode>" from the "default"
	 * properties or, when none is set, the current audit's business data. Once cached, the same
	 * activity is returned for later calls on this context.
	 */
	public MActivity getMntMActivity() throws BfpException {
		MActivity activity = (MActivity)getBfpActivityContext().get("wfAuditMClass");
		if(activity == null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(((MActivity)getWfAuditActivityContext().get("activity")).getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			
			String defaultActivityCode = null;
			try {
				defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty(
						"defaultActivityCode_"
								+ ((MActivity) getWfAuditActivityContext()
										.get("activity")).getMClass()
										.getCode());
			} catch (Exception ex) {
			}

			if (!StringUtils.isEmpty(defaultActivityCode)) {
				param = new ServiceParam();
				param.setParam(defaultActivityCode);
				param.setParamType(String.class);
				paramList.add(param);
			}else if(getValueObject() != null){
				param = new ServiceParam();
				WfAuditVO vo = (WfAuditVO) getValueObject();
				param.setParam(vo.getBizData());
				param.setParamType(BfpValueObject.class);
				paramList.add(param);
			}
			activity = (MActivity) getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
			getBfpActivityContext().put("wfAuditMClass", activity);
		}
		return activity;
	}
	
	/**
	 * Like getMntMActivity, but passes true as a third argument, receives every matching activity
	 * as an array and caches it under "wfAuditMClass_all".
	 */
	public MActivity[] getMntMActivityAll() throws BfpException {
		MActivity[] activitys = (MActivity[])getBfpActivityContext().get("wfAuditMClass_all");
		if(activitys == null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(((MActivity)getWfAuditActivityContext().get("activity")).getMClass().getCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(true);
			param.setParamType(boolean.class);
			paramList.add(param);
			activitys = (MActivity[]) getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
			getBfpActivityContext().put("wfAuditMClass_all", activitys);
		}
		return activitys;
	}

	
	/**
	 * Lays out the source document beside the audit form. The document comes from the task mail or
	 * the current audit for "modify", from the current audit for "showInformation", and from
	 * getSrcValueObject otherwise. Layouts are tried in order: a print-model HTML view when the
	 * action is auditDetail and "auditPrintView" is "true"; a configured detail page that exists
	 * on disk; an "...AuditInformation.jsp" located by package; and finally an iframe showing the
	 * maintenance activity's showInformation page.
	 */
	public void parseMntInfo() throws BfpException {
		IBfpValueObject bfpValueObject = null;
		if (getAction().getCode().equals("modify")) {
			if (getParameter("mail") != null && getParameter("mail").equals("true")) {
				WfBizMailVO mailVO = (WfBizMailVO) getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("UserTaskList", getParameter("oid"));
				bfpValueObject = mailVO.getBizData();
				// The mail's business data may itself be an audit record, in which case that
				// record's business data is used.
				if (bfpValueObject instanceof WfAuditVO) {
					bfpValueObject = ((WfAuditVO) bfpValueObject).getBizData();
				}
				if(bfpValueObject == null){
					bfpValueObject = (IBfpValueObject) getBfpActivityContext().get("queryList", mailVO.getOid());
				}
			} else {
				bfpValueObject = ((WfAuditVO)this.getCurrentValueObject()).getBizData();
			}
		} else if ("showInformation".equals(getAction().getCode())) {
			bfpValueObject = ((WfAuditVO) this.getCurrentValueObject()).getBizData();
		} else {
			bfpValueObject = getSrcValueObject();
		}

		if ("Contract".equals(bfpValueObject.getMClassCode())) {
			this.addInitData("isContract", true);
			this.addInitData("file_oid", getParameter("oid"));
		}
		
		// The audit type set earlier as page data is read back from the model; "plusSign" changes
		// the subtitle wording.
		String auditType = (String) this.findValue("model.auditType");
		StringBuffer sb = new StringBuffer();
		if("plusSign".equals(auditType)){
			sb.append("加签意见");
		}else{
			sb.append("审批意见");
		}
		// The upload hint and the "auditAttachments" flag are set only when the document is
		// header/detail and the cached collection mapping links AttachmentVO to its class through
		// "attachments".
		if(bfpValueObject instanceof IHdVO && hasCollectionProperty(bfpValueObject.getClass().getName(),AttachmentVO.class.getName(),"attachments")){
			this.addInitData("auditAttachments", true);
			sb.append(",上传附件");
		}
		
		this.addInitData("subTitle", sb.toString());
		this.addInitData("auditType", auditType);
		this.addInitData("bizDataOid", bfpValueObject.getOid());
		
		//显示表单内容
		String information = null;
		
		//表单查看与打印（从模板中获取显示内容的）
		if("auditDetail".equals(this.getAction().getCode()) && "true".equals(SystemParametersUtil.getInstance().getValue("auditPrintView"))){
			ArrayList<ServiceParam> spList = new ArrayList<ServiceParam>();
			MActivity activity = new MActivity();
			activity.setOid(this.getMActivity().getOid());
			activity.setMClass(bfpValueObject.getMClass());
			ServiceParam sp = new ServiceParam(activity, MActivity.class);
			spList.add(sp);
			List<ContractPrtModelVO> list = (List<ContractPrtModelVO>)this.InvokeCtrlService("getPrtModelByMActivity", spList);
			// Print models are keyed so that the first model met wins for each key. With company
			// and project the keys are activity code + company oid + project oid, plus company oid
			// + project oid for default-view models; with company only they are activity code +
			// company oid, plus company oid for default views. Activity "A1", company "C1",
			// project "P1" gives "A1C1P1" and, for a default view, "C1P1". Models without a
			// company are ignored.
			Map map = new HashMap();
			if(list != null && !list.isEmpty()){
				for(ContractPrtModelVO prtVO : list){
					if(prtVO.getCompany() != null && prtVO.getProject() != null){
						if(!map.containsKey(prtVO.getActivity().getCode()+prtVO.getCompany().getOid()+prtVO.getProject().getOid())){
							map.put(prtVO.getActivity().getCode()+prtVO.getCompany().getOid()+prtVO.getProject().getOid(), prtVO);
						}
						if(prtVO.isDefaultView() && !map.containsKey(prtVO.getCompany().getOid() + prtVO.getProject().getOid())){
							map.put(prtVO.getCompany().getOid() + prtVO.getProject().getOid(), prtVO);
						}
						
					}else if(prtVO.getCompany() != null && prtVO.getProject() == null){
						if(!map.containsKey(prtVO.getActivity().getCode()+prtVO.getCompany().getOid())){
							map.put(prtVO.getActivity().getCode()+prtVO.getCompany().getOid(), prtVO);
						}
						if(prtVO.isDefaultView()&&!map.containsKey(prtVO.getCompany().getOid())){
							map.put(prtVO.getCompany().getOid(), prtVO);
						}
					}
				}
			}
			if(map.size()>0){
				List vos = new ArrayList();
				vos.add(bfpValueObject);
				try {
					// Template errors are swallowed, and the other layouts are tried instead.
					information = new PrtModelUtils(this).getHTMLContext(map, vos);
				} catch (Exception e) {
					information = null;
				}
				if(!StringUtils.isEmpty(information)){
					information = "<input type='hidden' name='primary_oid' value='"+bfpValueObject.getOid()+"'/>"+information;
					this.addInitData("information", information);
					return;
				}
			}
		}
		
		// Reached with a non-null value only when the print model produced an empty string; in
		// that case no other layout is set up.
		if(information!=null){
			return;
		}
		String detailPage = HParameter.getDetailPageByActivtyCode(getMActivity().getCode());
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path + detailPage);
		// The configured detail page is a path relative to the web root and is used only when it
		// is set, is not the text "null" and exists as a file.
		if (detailPage != null && !"null".equals(detailPage) && file.exists()) {
			this.addInitData("isOverridedInformation", file.exists());
			this.addInitData("oprValueObject", bfpValueObject);
			this.addInitData("uifile", detailPage);
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='")
					.append(bfpValueObject.getOid()).append("'>");
			
			this.addInitData("primary_oid", html.toString());
			this.getSession().put("detailData", bfpValueObject);
			// Activity codes containing "PaymentPlanAudit_cn" also get the isContractPayment flag.
			if(getParameter("activitycode") != null && getParameter("activitycode").indexOf("PaymentPlanAudit_cn") != -1){
				this.addInitData("isContractPayment", true);
			}
		} else {
			StringBuffer informationPage = new StringBuffer("jsp/");
			MActivity activity = getMntMActivity();
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			List packageList = (List) getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			for (int i = 0; (packageList != null && i < packageList.size()); i++) {
				// Package names become lowercase folders: packages "Sys" and "Org" with activity
				// "A_X" give "jsp/sys/org/A_XAuditInformation.jsp".
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			informationPage.append(activity.getCode()).append("AuditInformation.jsp");
			file = new File(path + informationPage.toString());
			// If that page is missing and the activity has a package name, the page is looked up
			// by class code instead: package "a.B" and class "Order" give
			// "jsp/a/b/OrderAuditInformation.jsp".
			if (!file.exists() && StringUtils.isNotEmpty(activity.getPackageName())) {
				informationPage = new StringBuffer("jsp/");
				informationPage.append(activity.getPackageName().toLowerCase().replace(".","/")).append("/");
				informationPage.append(bfpValueObject.getMClassCode()).append("AuditInformation.jsp");
				file = new File(path + informationPage.toString());
			}
			this.addInitData("isOverridedInformation", file.exists());
			if (file.exists()) {
				this.addInitData("oprValueObject", bfpValueObject);
				this.addInitData("uifile", "/" + informationPage.toString());
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
				this.addInitData("primary_oid", html.toString());
				this.getSession().put("detailData", bfpValueObject);
			} else {
				// The iframe loads the maintenance activity's UI main with
				// operation=showInformation for this oid.
				this.addInitData("oprValueObject", bfpValueObject);
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
				html.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
				.append("src='").append(activity.getMUIMain().getCode())
						.append(".action?operation=showInformation").append("&activitycode=").append(activity.getCode())
						.append("&oid=").append(bfpValueObject.getOid())
						.append("'></iframe>");
				this.addInitData("information", html.toString());
				this.getSession().put("detailData", bfpValueObject);
			}
		}
	}

	/**
	 * Returns a clone of the current audit, or null when there is no "oid" parameter. An audit not
	 * marked "allInfo", or without business data, is reloaded through "findByPrimaryKey1", marked
	 * "allInfo" and put back into "queryList".
	 */
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		String oid = getParameter("oid");
		IBfpValueObject valueObject = null;
		if (oid != null) {
			valueObject = super.getCurrentValueObject();
			if(valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null
					|| ((WfAuditVO) valueObject).getBizData() == null){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(valueObject);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);
				valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey1",paramList);
				valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				getBfpActivityContext().updateItem("queryList", valueObject);
			}
		}
		try {
			valueObject = valueObject == null ? null
					: (IBfpValueObject) valueObject.clone();
			return valueObject;
		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
	}

	/**
	 * Submits a decision for one document only: the first selected source document becomes the
	 * audit's business data, together with its mail and the activity, and the audit goes alone to
	 * the action's business service. Nothing happens unless the audit has operation status 1 and
	 * at least one document was selected.
	 */
	public void multiSubmit() throws BfpException {
		IBfpValueObject valueObject = getValueObject();
		String participator = getParameter("participator");
		if (valueObject.getOprStatus() == 1) {
			IBfpValueObject bfpValueObject = null;
			List srcVOs = getSrcValueObjects();
			if (srcVOs != null && srcVOs.size() > 0) {
				bfpValueObject = (IBfpValueObject) srcVOs.get(0);
				if (participator != null
						&& !participator.trim().equals("")) {
					bfpValueObject.setAddInfo("participator", participator);
				}
				((WfAuditVO)valueObject).setBizData(bfpValueObject);
				((WfAuditVO)valueObject).setMetaClass(bfpValueObject.getMClass());
				((WfAuditVO)valueObject).setSrcOid(bfpValueObject.getOid());
				WfBizMailVO mail = (WfBizMailVO)bfpValueObject.getAddInfo("bizMail");
				((WfAuditVO)valueObject).setSrcBizMailOid(mail.getOid());
				((WfAuditVO)valueObject).setActivity(getMActivity());

				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(valueObject);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);
				((WfAuditVO)valueObject).getBizData().setAddInfo("isWorkFlow", new Boolean(true));
				InvokeCtrlService(getAction().getMBusinessService().getCode(),paramList);
			}
		}
	}

	/**
	 * Each query operation first binds the query main to the WfAudit context, so schemes,
	 * conditions and results are read and stored in the audit's own context.
	 */
	public void viewScheme() throws BfpException {
		getQueryMain().setBfpActivityContext(getWfAuditActivityContext());
		this.addInitData("queryScheme",getQueryMain().getCurrentScheme());
		getQueryMain().initialData();
	}

	public void queryData() throws BfpException {
		getQueryMain().setBfpActivityContext(getWfAuditActivityContext());
		getQueryMain().getQueryDataList(true, true, true);
	}
	
	public String getQueryConditionInfo() throws BfpException  {
		getQueryMain().setBfpActivityContext(getWfAuditActivityContext());
		return getQueryMain().getQueryConditionInfo("");		
	}
	
	public void hasCondition() throws BfpException {		
		getQueryMain().setBfpActivityContext(getWfAuditActivityContext());
		getQueryMain().hasCondition();
	}	
		

	/**
	 * Filters the activity's actions for a page type. List pages get create, modify, remove and
	 * view; the maintenance page gets auditSubmit and auditDetail; detail pages get auditSubmit
	 * and multiSubmit, preceded by a "modifyInMatter" action when editing is allowed. Any other
	 * type returns an empty list.
	 */
	private List getActionList(short activityActionType) {
		List actionList = new ArrayList();
		List list = getMActivity().getMActivityActionList();
		if (activityActionType == MActivityActionTypeCon.GENERALLIST) {
			for (int i = 0; (list != null && i < list.size()); i++) {
				MActivityAction action = (MActivityAction) list.get(i);
				if (action.getMAction().getCode().equals("create") || 
					action.getMAction().getCode().equals("modify") || 
					action.getMAction().getCode().equals("remove") || 
					action.getMAction().getCode().equals("view")) {
					actionList.add(action);
				}
			}
		} else if (activityActionType == MActivityActionTypeCon.MAINTENANCE) {
			for (int i = 0; (list != null && i < list.size()); i++) {
				MActivityAction action = (MActivityAction) list.get(i);
				if (action.getMAction().getCode().equals("auditSubmit") || 
					action.getMAction().getCode().equals("auditDetail")) {
					actionList.add(action);
				}
			}
		} else if (activityActionType == MActivityActionTypeCon.DETAIL) {
			// Editing is allowed when a maintenance activity code appears in the comma-separated
			// "auditModify" parameter; with "A_X,A_Y" and maintenance activities A_Y then A_Z, A_Y
			// matches. Only the first matching activity counts.
			String auditModify = SystemParametersUtil.getInstance().getValue("auditModify");
			boolean useModify = false;
			MActivity[] activitys = null;
			try {
				activitys = this.getMntMActivityAll();
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if(auditModify != null && activitys != null && activitys.length > 0){
				List l = Arrays.asList(auditModify.split(","));
				for(int i=0;i<activitys.length;i++){
					useModify = l.contains(activitys[i].getCode());
					if(useModify){
						IBfpValueObject avo = null;
						try {
							// A document that fails to load gives no modify action, but the search
							// still stops at the first match.
							avo = this.getSrcValueObject();
						} catch (BfpException e) {
						}
						if(avo != null){
							this.addInitData("mnt_oid",avo.getOid());
							this.addInitData("mnt_action",activitys[i].getMUIMain().getCode());
							this.addInitData("mnt_activitycode",activitys[i].getCode());
							
							MActivityAction action = new MActivityAction();
							MAction mAction = new MAction();
							mAction.setCode("modifyInMatter");
							mAction.setName("修改");
							action.setMAction(mAction);
							action.setPermission(true);
							actionList.add(action);
						}
						break;
					}
				}
			}
			for (int i = 0; (list != null && i < list.size()); i++) {
				MActivityAction action = (MActivityAction) list.get(i);
				if (action.getMAction().getCode().equals("auditSubmit") || 
					action.getMAction().getCode().equals("multiSubmit")) {
					actionList.add(action);
				}
			}
		}
		return actionList;
	}

	@Override
	public void parsePromptData() throws BfpException {
		this.setUiEvent(true);
		getHdMain().parsePromptData();
	}

	@Override
	protected void enrollPromptData(String property, IBfpValueObject promptVO) throws BfpException {
		getHdMain().enrollPromptData(property, promptVO);
	}

	public void download() throws BfpException {
		getHdMain().download();
	}

	/**
	 * Submits one task from the console. The mail is taken from "UserTaskList" by "mail_oid",
	 * while the document comes from getSrcValueObject, which reads the "oid" parameter. The
	 * audit's activity is the activity of the mail's source node; the audit and the mail go to
	 * "multiSubmitAudit", and the mail is then removed from the console list.
	 */
	public void multiAuditSubmit() throws BfpException {
		String oid = getParameter("mail_oid");
		WfBizMailVO mailVO = (WfBizMailVO) getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("UserTaskList", oid);

		IBfpValueObject valueObject = getValueObject();
		IBfpValueObject object = getSrcValueObject();
		((WfAuditVO) valueObject).setBizData(object);
		((WfAuditVO) valueObject).setMetaClass(object.getMClass());
		((WfAuditVO) valueObject).setSrcOid(object.getOid());
		((WfAuditVO) valueObject).setSrcBizMailOid(oid);
		((WfAuditVO) valueObject).setActivity(((WfProcessor) (Object) mailVO.getSrcNode()).getActivity());
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(valueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mailVO);
		param.setParamType(WfBizMailVO.class);
		paramList.add(param);
		InvokeCtrlService("multiSubmitAudit", paramList);
		getBfpMainContext().getContext(getLoginNo() + "BFP_Console").removeItem("UserTaskList", mailVO);
	}

	/**
	 * Shows a stored audit. The decision code is looked up among the decision types by its text
	 * form (result 2 matches the Node with key "2"), and that Node's value becomes
	 * "auditResultValue". The audit is then registered as the form object and the source document
	 * is laid out.
	 */
	public void showInformation() throws BfpException {
		WfAuditVO bfpValueObject = (WfAuditVO) this.getCurrentValueObject();
		short result = bfpValueObject.getResult();
		List resultList = getAuditResult();
		for(int i=0;i<resultList.size();i++){
			Node node = (Node) resultList.get(i);
			if(node.getKey().equals(Short.toString(result))){
				this.addInitData("auditResultValue", node.getValue());
				break;
			}
		}		
		enrollOprValueObject(bfpValueObject);
		this.addInitData("oprValueObject", bfpValueObject);
		parseMntInfo();
	}
	
	public void showSrcInformation() throws BfpException{
		parseMntInfo();
	}

	/**
	 * Fetches through "findByActity", with the current activity's oid and the current user's oid
	 * as arguments.
	 */
	private List getDataList() throws BfpException {
		List list = null;
		List paramList = new ArrayList();
		ServiceParam moid = new ServiceParam(); // MActivity
		moid.setParam(getMActivity().getOid());
		moid.setParamType(String.class);
		paramList.add(moid);
		ServiceParam ucode = new ServiceParam();// User
		ucode.setParam(getUser().getOid());
		ucode.setParamType(String.class);
		paramList.add(ucode);
		list = (List) InvokeCtrlService("findByActity", paramList);
		return list;
	}
	
	/**
	 * Created on the first getWorkFlowMain call and reused by this controller.
	 */
	private IWorkFlowMain workFlowMain = null;

	public IWorkFlowMain getWorkFlowMain() {
		if (workFlowMain == null) {
			workFlowMain = (IWorkFlowMain) new WorkFlowMain();
		}
		return workFlowMain;
	}
	

	/**
	 * Builds the same form as auditDetail, but the audit type comes from the "type" request
	 * parameter instead of the mail subject, and no back nodes are prepared. For "plusSign" the
	 * decision becomes 5, and remark and visibility are read through "guidefindbysql"; visibility
	 * here is an integer (1 by default) rather than a boolean. For "plusSignParent" the pending
	 * check is passed through from the request.
	 */
	public void auditPlusSignDetail()  throws BfpException {
		long startTime = System.currentTimeMillis();
		IBfpValueObject bfpValueObject = createNewValueObject();
		((WfAuditVO)bfpValueObject).setResult((short)1);
		((WfAuditVO)bfpValueObject).setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		bfpValueObject.setOprStatus((short) 1);
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		this.addInitData("auditVO", bfpValueObject);

		IBfpValueObject srcValueObject = getSrcValueObject();
		((WfAuditVO)bfpValueObject).setBizData(srcValueObject);

		// Audit points and the source mail oid are set only when the document carries a "bizMail".
		if (srcValueObject.getAddInfo() != null && srcValueObject.getAddInfo("bizMail") != null) {
			WfBizMailVO mail = (WfBizMailVO) srcValueObject.getAddInfo("bizMail");
			bfpValueObject.setAddInfo("bizMail", mail);
			if(mail != null && 
					mail.getDestNode() != null && 
					mail.getDestNode().getWfAuditPoints() != null){
				List points = new ArrayList();
				int index = 1;
				List list = new ArrayList(mail.getDestNode().getWfAuditPoints());
				CollectionUtils.sort(list, "code");
				WfAuditPointDomain domain = new WfAuditPointDomain();
				domain.setLoginNo(getLoginNo());
				for(Iterator it = list.iterator(); it.hasNext();){
					WfAuditPointVO point = (WfAuditPointVO) it.next();
					Map pm = new LinkedHashMap();
					pm.put("oid", point.getOid());
					pm.put("name", point.getName());
					pm.put("useCheck", point.isUseCheck());
					pm.put("useParti", point.isUseParti());
					pm.put("remark", point.getRemark());
					pm.put("index", index++);
					points.add(pm);
					List<StaffVO> staffs = domain.findStaffByWfAuditPoint(srcValueObject,new String[]{point.getName()});
					if(CollectionUtils.isNotEmpty(staffs)){
						String oids = CollectionUtils.toString(staffs, "oid");
						String names = CollectionUtils.toString(staffs, "name");
						pm.put("staffOids", oids);
						pm.put("staffNames", names);
					}
				}
				bfpValueObject.setAddInfo("points", points);
				addInitData("points", Jacksons.toJson(points));
			}
			((WfAuditVO)bfpValueObject).setSrcBizMailOid(((IBfpValueObject)srcValueObject.getAddInfo("bizMail")).getOid());
		}
		((WfAuditVO)bfpValueObject).setOpinion("(同意)");
		String type = this.getParameter("type");
		this.addInitData("type", type);
		// parseMntInfo runs before the plus-sign settings below, so it sees decision 1.
		parseMntInfo();
		
		//若为加签的情况
		if("plusSign".equals(type)){
			((WfAuditVO)bfpValueObject).setResult((short)5);
			((WfAuditVO)bfpValueObject).setPublic(true);
			// TPLUSSIGNINFO rows are matched by the source mail oid set from "bizMail" above.
			String sql = " select fremark,fpublic from TPLUSSIGNINFO where fwfbizmail like '%"+((WfAuditVO)bfpValueObject).getSrcBizMailOid()+"%'";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(sql);
			param.setParamType(String.class);
			paramList.add(param);
			List l = (List)this.InvokeCtrlService("guidefindbysql",paramList);
			String plusSignRemark = "";
			int plusSignIsPublic = 1;
			if(l!=null&&l.size()>0&&((List)l.get(0)).get(0)!=null){
				plusSignRemark = plusSignRemark + ((List)l.get(0)).get(0);
				// StringUtils.ObjectToInteger converts the stored flag; with no row, the default 1
				// stays.
				plusSignIsPublic = StringUtils.ObjectToInteger(((List)l.get(0)).get(1));
			}
			addInitData("plusSignRemark",plusSignRemark);
			addInitData("plusSignIsPublic",plusSignIsPublic);
		}else if("plusSignParent".equals(type)){
			String plusSignBizMailsCheck = this.getParameter("plusSignBizMailsCheck");
			addInitData("plusSignBizMailsCheck",plusSignBizMailsCheck);
		}
		
	}
	
	/**
	 * Submits a plus-sign request. It applies the same opinion check as auditSubmit, then builds
	 * one audit per selected document for status 1 or sends the edited audit for status 2. It
	 * skips back-node and firm-position handling, marks the first document with isWorkFlow=false
	 * and calls the "plusSign" service. Results are cached back by position, as in auditSubmit.
	 */
	public void plusSign()  throws BfpException {
		long startTime = System.currentTimeMillis();
		try {
			getHdMain().parseModeal();
			List wfAuditList = new ArrayList();
			IBfpValueObject valueObject = getValueObject();

			WfAuditVO audit = (WfAuditVO) valueObject;
			WfBizMailVO bizMail = (WfBizMailVO)audit.getAddInfo("bizMail");
			if(bizMail != null && bizMail.getDestNode() != null && (Object) bizMail.getDestNode() instanceof WfProcessor){
				if(StringUtils.isEmpty(audit.getOpinion())){//是否输入了审批意见
					Set set = ((WfProcessor) (Object) bizMail.getDestNode()).getWfProcessorDecision();
					if(set != null){
						for(Iterator it = set.iterator(); it.hasNext();){
							WfProcessorDecision dec = (WfProcessorDecision) it.next();
							if(dec.getDecisionType().shortValue() == audit.getResult() && dec.isNotNull()){
								throw new BfpException("决策类型：" + dec.getDecisionText() + "，必须填写审批意见！");
							}
						}
					}
				}
			}
			
			MAuditActivity activity = (MAuditActivity) getMActivity();
			String participator = getParameter("participator");
			

			// Outside append mode the user's name is written into the activity's property on each
			// document; in append mode it is not, and each new audit takes the document's company
			// instead.
			if(!activity.isAppend()){

				if (valueObject.getOprStatus() == 1) {
				List valueObjects = getSrcValueObjects();
				for (int i = 0; (valueObjects != null && i < valueObjects
						.size()); i++) {
					WfAuditVO auditVO = (WfAuditVO) valueObject.clone();
					IBfpValueObject bfpValueObject = (IBfpValueObject) valueObjects
							.get(i);

					if (participator != null
							&& !participator.trim().equals("")) {
						bfpValueObject.setAddInfo("participator", participator);
					}
					BeanUtils.setProperty(bfpValueObject, activity.getMProperty().getCode(), getUser().getName());
					auditVO.setBizData(bfpValueObject);
					auditVO.setMetaClass(bfpValueObject.getMClass());
					auditVO.setSrcOid(bfpValueObject.getOid());
					auditVO.setActivity(getMActivity());
					auditVO.setBizDataInfo(bfpValueObject.toString());
					WfBizMailVO mailVO = null;
					// Every audit of a batch gets the same mail: the console task named by "oid"
					// when mail=true, and otherwise the mail of the current audit's business data.
					if (getParameter("mail") != null
							&& getParameter("mail").equals("true")) {
						mailVO = (WfBizMailVO) getBfpMainContext().getContext(
								getLoginNo() + "BFP_Console").get("UserTaskList",
								getParameter("oid"));
					} else {
						mailVO = (WfBizMailVO)((WfAuditVO) getCurrentValueObject()).getBizData().getAddInfo("bizMail");
					}
					auditVO.setSrcBizMailOid(mailVO.getOid());
					// "model.plusSignIsPublic" overrides visibility only when present: "0" gives
					// false and any other non-empty text gives true; otherwise the clone keeps the
					// form's value.
					String plusSignIsPublic = getParameter("model.plusSignIsPublic");
					if(!StringUtils.isEmpty(plusSignIsPublic)){
						auditVO.setPublic(!"0".equals(plusSignIsPublic));
					}
					wfAuditList.add(auditVO);
				}
			} else if (valueObject.getOprStatus() == 2) {
				BeanUtils.setProperty(((WfAuditVO)valueObject).getBizData(), activity.getMProperty().getCode(), getUser().getName());
				((WfAuditVO)valueObject).setBizDataInfo(((WfAuditVO)valueObject).getBizData().toString());
				wfAuditList.add(valueObject);
			}
			} else {
				if (valueObject.getOprStatus() == 1) {
					List valueObjects = getSrcValueObjects();
					for (int i = 0; (valueObjects != null && i < valueObjects.size()); i++) {
						WfAuditVO auditVO = (WfAuditVO) valueObject.clone();
						IBfpValueObject bfpValueObject = (IBfpValueObject) valueObjects.get(i);

						if (participator != null && !participator.trim().equals("")) {
							bfpValueObject.setAddInfo("participator", participator);
						}
						auditVO.setBizData(bfpValueObject);
						auditVO.setMetaClass(bfpValueObject.getMClass());
						auditVO.setSrcOid(bfpValueObject.getOid());
						auditVO.setActivity(getMActivity());
						auditVO.setBizDataInfo(bfpValueObject.toString());
						// 租户
						auditVO.setCompany(bfpValueObject.getCompany());
						
						WfBizMailVO mailVO = null;
						if (getParameter("mail") != null
								&& getParameter("mail").equals("true")) {
							mailVO = (WfBizMailVO) getBfpMainContext().getContext(
									getLoginNo() + "BFP_Console").get("UserTaskList",
									getParameter("oid"));
						} else {
							mailVO = (WfBizMailVO)((WfAuditVO) getCurrentValueObject()).getBizData().getAddInfo("bizMail");
						}
						auditVO.setSrcBizMailOid(mailVO.getOid());
						String plusSignIsPublic = getParameter("model.plusSignIsPublic");
						if(!StringUtils.isEmpty(plusSignIsPublic)){
							auditVO.setPublic(!"0".equals(plusSignIsPublic));
						}
						wfAuditList.add(auditVO);
					}
				} else if (valueObject.getOprStatus() == 2) {
					((WfAuditVO)valueObject).setBizDataInfo(((WfAuditVO)valueObject).getBizData().toString());
					wfAuditList.add(valueObject);
				}
			}

			if (wfAuditList.size() != 0) {
				for(Iterator it = wfAuditList.iterator(); it.hasNext();){
					WfAuditVO wfa = (WfAuditVO) it.next();
					if(wfa.getAddInfo("points") != null){
						List points = (List) wfa.getAddInfo("points");
						List list = new ArrayList();
						for(int i=0;i<points.size();i++){
							Map point = (Map) points.get(i);
							String opinion = getParameter("txt_"+point.get("oid"));
							String checked = getParameter("chk_"+point.get("oid"));
							Map m = new LinkedHashMap(point);
							m.put("opinion", opinion);
							m.put("checked", !StringUtils.isEmpty(checked));
							list.add(m);
						}
						wfa.setPoints(Jacksons.toJson(list));
					}
				}
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(wfAuditList);
				param.setParamType(Collection.class);
				paramList.add(param);
				((WfAuditVO) wfAuditList.get(0)).getBizData().setAddInfo("isWorkFlow", new Boolean(false));
				List valueObjects = null;
				
				valueObjects = (List) InvokeCtrlService("plusSign", paramList);
				
				for (int i = 0; i < wfAuditList.size(); i++) {
					if (((IBfpValueObject) wfAuditList.get(i)).getOprStatus() == 1) {
						getBfpActivityContext().addItem("queryList",
								valueObjects.get(i));
					} else if (((IBfpValueObject) wfAuditList.get(i))
							.getOprStatus() == 2) {
						getBfpActivityContext().updateItem("queryList",
								valueObjects.get(i));
					}
				}
			}

		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		} catch (BfpException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex.getCause());
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Static, so one MntMain is shared by all AuditMain instances once any of them calls
	 * getMntMain.
	 */
	private static IMntMain mntMain = null;

	public IMntMain getMntMain() {
		if (mntMain == null) {
			mntMain = (IMntMain) new MntMain();
		}
		return mntMain;
	}
	
	public boolean checkMActivityExist(String code) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(code);
		param.setParamType(String.class);
		paramList.add(param);
		// The service's Boolean answer is unboxed into the return value.
		boolean b = (Boolean)this.InvokeCtrlService("checkMActivityExist", paramList);
		return b;
	}
	
	public WfBizMailVO findWfBizMailByPrimaryKey(String oid) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		return (WfBizMailVO)this.InvokeCtrlService("findWfBizMailByPrimaryKey",paramList);
	}
	
	/**
	 * Checks a cached persister map in which, under "entity-persister"/"collection", each
	 * many-side class name maps to a map from one-side class name to property name. It returns
	 * true only when that property equals the argument: an entry AttachmentVO → {OrderVO:
	 * "attachments"} makes ("...OrderVO", "...AttachmentVO", "attachments") true. Missing maps
	 * give false.
	 */
	public boolean hasCollectionProperty(String oneClassName, String manyClassName, String property){
		ConcurrentPutHashMap sets = (ConcurrentPutHashMap) PreReadingManager._singleton().getFromCache("entity-persister", "collection");
        if(sets == null){
        	return false;
        }
		ConcurrentPutHashMap cs = (ConcurrentPutHashMap) sets.get(manyClassName);
        if(cs == null){
        	return false;
        }
		String p = (String) cs.get(oneClassName);
		if(!StringUtils.isEmpty(p) && p.equals(property)){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public JSONObject getJqGridModel(final JSONObject params) throws BfpException {
		return getHdMain().getJqGridModel(params);
	}

	@Override
	public void getJqGridData() throws BfpException {
		getHdMain().getJqGridData();
	}

	@Override
	public void jqGridOper() throws BfpException {
		getHdMain().jqGridOper();
	}

}
