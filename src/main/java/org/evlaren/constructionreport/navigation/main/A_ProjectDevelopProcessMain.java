/*
 * Serves a project's development-process tree and its edit, picker and status screens. Nodes carry
 * a struId in which each level adds four characters to its parent's code, so "0001" is a root and
 * "00010002" is its child. The activity context holds the shared state: the current project oid,
 * the cached treeData and queryList, the selected structId and struoid, and per-oid caches with
 * the prefixes PROCESS_, PLANLINE_, ProcessStatus_ and ProcessDeadline_. execAction dispatches
 * action codes and getExecActionResult maps them to views, where "none" marks handlers that write
 * text or JSON straight to the response. Saving checks that codes are unique within a project,
 * that parent nodes are enabled and that prerequisite lines form no cycle, and it writes the
 * work-guide attachment under a per-activity, per-user folder.
 */
package org.evlaren.constructionreport.navigation.main;

import com.fennorex.ris.core.main.IProjectMain;
import com.fennorex.ris.core.main.ProjectMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.HDateTime;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.apache.axis.server.ParamList;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideVO;
import org.evlaren.constructionreport.navigation.vo.PreposeWorkLineVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractprocess.vo.ContractClarificationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.businesssyn.vo.BusinessWorkReviewVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.main.SimpleTreeMain;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.evlaren.web.utils.Page;

/**
 * Unchecked warnings are suppressed because the class works mostly through raw List and Map casts
 * on values read from the activity context and returned by InvokeCtrlService.
 */
@SuppressWarnings("unchecked")
public class A_ProjectDevelopProcessMain extends VoucherWithAttachmentMain
		implements IA_ProjectDevelopProcessMain {

	private static final long serialVersionUID = 7841121139006953707L;

	/**
	 * The logger is obtained for SimpleTreeMain.class, so timing messages from this class are
	 * logged under that category and not under this class's own name.
	 */
	private Logger logger = Logger.getLogger(SimpleTreeMain.class);
	/**
	 * Stays null until getProjectMain first runs, and the same instance is then reused for the
	 * lifetime of this object.
	 */
	private IProjectMain projectMain = null;  //当前项目Main

	/**
	 * This is the activity-context key for the oid of the selected project. initial, fresh,
	 * findNextLayer, findAllChildLayer and getCurrentProject read it, and changeProject and
	 * initial write it.
	 */
	private static final String DEFAULTPROJECT = "currentProjectOid";
	
	/**
	 * Serves as the request parameter name that changeProject reads and as the property code that
	 * getCurrentProject looks for among the initialData entries.
	 */
	public static final String PROJECTUINAME = "project";
	
	/**
	 * This constant and the three after it are compared with the business activity code of a node
	 * in dealProcessStatus, which then chooses how to refine the status.
	 */
	public static final String A_CONTRACTSCHEDULESETTLEMENT = "A_ContractScheduleSettlement";
	
	public static final String A_CONTRACTCLARIFICATION = "A_ContractClarification";
		//业务工作成果
	public static final String BUSINESSWORKRESULT = "BusinessWorkResult";
	
	public static final String PROJECTCHECKEXAMINE = "ProjectCheckExamine";
	/*
	 * 获取项目Main，首次调用时创建
	 */
	public IProjectMain getProjectMain() {
		 // The model is handed over only when the instance is created, so a later getProjectMain
		 // call returns the same object with the model it was first given.
		 if (projectMain == null) {
			 projectMain = new ProjectMain();
			 projectMain.setInitParams(null);
			 projectMain.setActualModel((Map)getModel());
		 }
		 return projectMain;
	}
	
	
	/*
	 * 取出当前主表主关联从表
	 */
	public String getEditDetailProperty(){
		// Names the detail collection of the master object. initialDetail, getCircularReference
		// and changeBosinessActivity work on this same preposeWorkLine collection.
		return "preposeWorkLine";
	}
	
	/*
	 * 重写Main中的确定执行方法，判断用户是否执行节点修改功能，若修改节点，则会跳出警告信息
	 */
	public void execAction(MAction action) throws BfpException {
		// Dispatches on the action code. Any code that is not listed falls through to the
		// inherited handler, so new codes need a branch here only if they need custom work.
		if ("clickNode".equals(action.getCode())) {
			clickNode();
		} else if ("modify".equals(action.getCode())) {
			// Before the inherited modify runs, the page receives an actionFrom marker and the
			// number of ConstReGuideVO records that point at the current node, so it can warn that
			// guides depend on the node.
			addInitData("actionFrom", "modify");	
			List<ConstReGuideVO> guides = findByProperties("ConstReGuideVO", 
					new String[]{"projectDevelopProcess"}, new Object[]{getCurrentValueObject()});
			addInitData("guides_size", guides.size());
			super.execAction(action);
		} else if ("showInformation".equals(action.getCode())) {
			//获取该节点下关联业务的个数，作为是否显示警告框的判断
			List<ConstReGuideVO> guides = findByProperties("ConstReGuideVO", 
					new String[]{"projectDevelopProcess"}, new Object[]{getCurrentValueObject()});
			addInitData("guides_size", guides.size());
			super.execAction(action);
		} else if ("changeProject".equals(action.getCode())) {
			changeProject();
		} else if ("create".equals(action.getCode())) {
			super.execAction(action);
		} else if ("searchData".equals(action.getCode())) {
			// If a queryDataType is present, the search is delegated to the query main as a
			// synthesized queryData action. Otherwise searchData pages through the
			// processPickerList that initialPicker cached earlier.
			if(getBfpActivityContext().get("queryDataType") != null){
				MAction act = new MAction();
				act.setCode("queryData");
				((IBfpAction)getQueryMain()).execAction(act);
			} else {
				searchData();
			}
		} else {
			super.execAction(action);
		}
	}
	
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		super.saveDetail(detailValueObject);
	}

	/*
	 * 返回页面
	 */
	public String getExecActionResult(MAction action) {
		// Maps each action code to the result name the web layer renders. "none" is used for
		// handlers that write their own response body, such as getLineInfo, getActivityByProcess
		// and getProcessStatus.
		if ("clickNode".equals(action.getCode())) {
			return "mntSubmit";
		} else if ("changeCompany".equals(action.getCode())) {
			return "mainInitial";
		} else if ("changeDevelopProcess".equals(action.getCode())) {
			return "mntInput";
		} else if ("changeBosinessActivity".equals(action.getCode())) {
			return "mntInput";
		} else if ("initialPicker".equals(action.getCode())) {
			return "initialPicker";
		} else if ("savePreposeWorkLines".equals(action.getCode())) {
			return "mntInput";
		} else if ("showInformation".equals(action.getCode())) {
			return "mntView";
		} else if ("viewDetail".equals(action.getCode()) || action.getCode().equals("getAuditInfo")) {
			return "none";
		} else if ("loadGuideimg".equals(action.getCode())) {
			return "none";
		} else if ("getActivityByProcess".equals(action.getCode())) {
			return "none";
		} else if ("getLineInfo".equals(action.getCode())) {
			return "none";
		} else if ("getProjectPlanLineByProcess".equals(action.getCode())) {
			return "none";
		} else if ("getParentProcess".equals(action.getCode())) {
			return "none";
		} else if ("getProcessStatus".equals(action.getCode()) || 
				"getProcessDeadline".equals(action.getCode())) {
			return "none";
		} else if ("downloadWorkGuideFile".equals(action.getCode())) {
			return "none";
		} else if ("copy".equals(action.getCode())) {
			return "copy";
		} else if ("getProjectForCopy".equals(action.getCode())) {
			return "none";
		} else if ("clearActivityContext".equals(action.getCode())) {
			return "none";
		} else if ("clearStatusActivityContext".equals(action.getCode())) {
			return "none";
		} else if ("fresh".equals(action.getCode())) {
			// The picker view is re-rendered when the request carries from=initialProcessPicker,
			// the same marker that searchData puts into init data. Otherwise fresh falls back to
			// the main screen.
			if ("initialProcessPicker".equals(getParameter("from"))) {
				return "initialPicker";
			} else {
				return "mainInitial";
			}
		} else if ("searchData".equals(action.getCode())) {
			return "searchData";
		} else {
			return super.getExecActionResult(action);
		}
	}


	/**
	 * Builds the main screen. It makes sure a project is chosen, loads the root layer (struId "")
	 * for that project, caches it as treeData with a separate queryList copy, and turns it into
	 * tree nodes and table columns.
	 */
	public void initial() throws BfpException {
		String defaultProject = (String)getBfpActivityContext().
			get(DEFAULTPROJECT);
		// A project is looked up only when none is stored yet. If ProjectMain has no default
		// project either, the key stays empty and findNextLayer is called with a null project.
		if (defaultProject == null || "".equals(defaultProject)) {
			IProjectVO defaultPro = getProjectMain().getDefaultProject();
			if (defaultPro != null) {
				getBfpActivityContext().put(DEFAULTPROJECT,
						defaultPro.getOid());
			}
		}
		// The project key is settled before findNextLayer runs below, because findNextLayer reads
		// the project oid from the context.
		super.initial();
		long startTime = System.currentTimeMillis();
		MActivity activity = getMActivity();
		List list = findNextLayer("");
		getBfpActivityContext().put("treeData", list);
		// getListClone builds a new list that holds the same value objects. clickNode can then
		// drop and rebuild queryList without touching the treeData list.
		getBfpActivityContext().put("queryList", getListClone(list));
		// sortTreeDatas sorts in place, so the treeData list already stored in the context and the
		// valueObjectList sent to the page also end up in struId order.
		List treeDatas = getTreeDatas(sortTreeDatas(list));
		// An empty structId means no node is selected, so createNewValueObject will create a root
		// node unless clickNode sets a selection first.
		getBfpActivityContext().put("structId", "");
		getQueryMain().setCurrentScheme(activity.getMQueryScheme());
		addInitData("tableTitle", getTableTitle(activity.getMQueryScheme()));
		addInitData("valueObjectList", list);
		addInitData("treeDatas", treeDatas);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder().append("started at ").append(
					startTime).append(" ended at ").append(endTime).append(
					" total process ").append(endTime - startTime).append(
					"ms.").toString());
		}
	}


	/**
	 * Prepares a new node under the selected tree node: structId and struoid are the values
	 * clickNode recorded. The struId set here is provisional, because save replaces it with the
	 * parent's struId, or with "" for a root.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectDevelopProcessVO simpleTreeVO = (ProjectDevelopProcessVO)super.createNewValueObject();
		String struId = (String)getBfpActivityContext().get("structId");
		String parent_oid = (String)getBfpActivityContext().get("struoid");
		ProjectDevelopProcessVO parent = 
			(ProjectDevelopProcessVO)findByPrimaryKey(new ProjectDevelopProcessVO().
					getMClassValueObjectCode(), parent_oid);
		// A missing selection is treated as the root, so the new node gets an empty struId.
		struId = struId == null ? "" : struId;
		if (simpleTreeVO != null) {
			simpleTreeVO.setStruId(struId);
			simpleTreeVO.setParentNode(parent);
			simpleTreeVO.setStart(true);/**添加默认启用**/
			simpleTreeVO.setProject(getCurrentProject());/**添加默认项目**/
		} 
		return simpleTreeVO;
	}

	/**
	 * Adds one hidden struId column after the inherited titles. The loop stops at the first
	 * property coded struId, so the column is never added twice, and nothing is added if the class
	 * has no such property.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tableTitleList = super.getTableTitle(queryScheme);
		List propertyList = getMClass().getMPropertyList();
		for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
			MProperty property = (MProperty) propertyList.get(i);
			if (property.getCode().equals("struId")) {
				TableTitle title = new TableTitle();
				title.setName("struId");
				title.setDisplay("hidden");
				title.setMProperty(property);
				tableTitleList.add(title);
				break;
			}
		}
		return tableTitleList;
	}

	/**
	 * Init data is rebuilt on initial and fresh, and the current company is moved to the top of
	 * the company combobox. changeCompany returns early without calling the inherited initData.
	 * create also registers a status for the company field of the new object.
	 */
	public void initData(MAction action) throws BfpException {
		if ((!action.getCode().equals("initial"))&&(!action.getCode().equals("fresh"))) {
			if (action.getCode().equals("changeCompany")) {
				initialData();
				addInitData("actionList", getCurrentMActionList(null, null));
				addInitData("ui", getCurrentEditMUI(getMClass()));
				return;
			}else if(action.getCode().equals("create")){
				enrollComponentStatus("model.oprValueObject.company",true,true);
			}
		}else {
			initialData();
			 // The Node is removed and then inserted at position 0, which moves an equal existing
			 // entry to the front. Whether a duplicate remains depends on how Node decides
			 // equality.
			 List comboboxList = (List )findValue("model.company");
			 Node node = new Node(getCompany().getOid(),getCompany().toString());
			 if(comboboxList != null){
				 comboboxList.remove(node);
				 comboboxList.add(0,node);
			 }
		}
		super.initData(action);
	}

	/**
	 * Renders either the attachment tab or the prerequisite-line grid. Each grid line is filled in
	 * with its prerequisite's code, business activity and remark, and the lines are sorted by
	 * index.
	 */
	public void initialDetail() throws BfpException {
		long startTime = System.currentTimeMillis();
		if("attachments".equals(this.getCurrentProperty())){
			initAttachments(this.getParentValueObject(), "attachments");
		}else{
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, "preposeWorkLine"));
			MClass mclass = getDetailMClass();
			if (mclass != null) {
				addInitData("ui", getCurrentEditMUI(mclass));		
				addInitData("detailTableTitle", getDetailTableList());
			}
			IHdVO hdVO = getParentValueObject();
			if (hdVO != null && hdVO.getLine("preposeWorkLine") != null) {
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine("preposeWorkLine");
				Iterator it = lines == null ? null : lines.iterator();
				while (it != null && it.hasNext()) {
					PreposeWorkLineVO detailVO = (PreposeWorkLineVO) it
							.next();
					// Lines with oprStatus 3 are left out. changeBosinessActivity and
					// changeDevelopProcess set that status to clear lines, and
					// getCircularReference skips the same lines.
					if(detailVO.getOprStatus()!=3){
						detailVO.setPreposeWorkCode(detailVO.getPreposeWork().getCode());
						detailVO.setBosinessActivity(detailVO.getPreposeWork().getBosinessActivity());
						detailVO.setRemark(detailVO.getPreposeWork().getRemark());
						detailTableData.add(detailVO);
				    }
				}
				//排序
				Collections.sort(detailTableData, new Comparator() {
					public int compare(Object arg0, Object arg1) {
						if (((IDetailValueObject)arg0).getIndex() > ((IDetailValueObject)arg1).getIndex()) {
							return 1;
						} else if (((IDetailValueObject)arg0).getIndex() < ((IDetailValueObject)arg1).getIndex()) {
							return -1;
						} else {
							return 0;
						}
					}
				});
				addInitData("detailTableData", detailTableData);
			}
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder().append("started at ").append(
					startTime).append(" ended at ").append(endTime).append(
					" total process ").append(endTime - startTime).append(
					"ms.").toString());
		}
	}

	/*
	 * 给查询条件添加参数
	 */
	public void setQeruySchemeParam() throws BfpException{
		// Narrows the reference pickers on the edit form for users who are not admins. The
		// component request parameter chooses which filter is stored under promptParamCustomWhere.
		// Admins get no filter from here, so any value already stored stays as it was.
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)getValueObject();
		setUiEvent(true);
		String component = getParameter("component");
		if(vo.getProject()!=null){
			// The parent-node picker is limited to nodes of the same project. The project-based
			// filters apply only when the edited node already has a project.
			if(component != null && component.equals("parentNode") && !getUser().isAdmin()){
				getBfpActivityContext().
				put("promptParamCustomWhere",
						new StringBuilder().append(" and ProjectDevelopProcessVO.project.oid = '")
							.append(vo.getProject().getOid()).append("'").toString());
			}
			// Prerequisite candidates must belong to the same project, be flagged as development
			// processes and be enabled, with both flags compared as '1'.
			if(component != null && component.equals("preposeWork") && !getUser().isAdmin()){
				getBfpActivityContext().
				put("promptParamCustomWhere",
						new StringBuilder().append(" and ProjectDevelopProcessVO.project.oid = '")
							.append(vo.getProject().getOid()).append("'")
							.append(" and ProjectDevelopProcessVO.developProcess = '1'")
							.append(" and ProjectDevelopProcessVO.start = '1'").toString());
			}
		}
		// The business-activity picker lists only the activities whose class has a property coded
		// developprocess. Their oids are collected by the SQL below and turned into an IN list.
		if(component != null && component.equals("bosinessActivity") && !getUser().isAdmin()){
			StringBuffer oidStr = new StringBuffer("");
			String sql = "SELECT FOID FROM dbo.TMACTIVITY WHERE FMCLASS in (SELECT FOID FROM tmclass WHERE foid IN "+
                "(SELECT FMCLASS FROM dbo.TMPROPERTY WHERE fcode = 'developprocess'))";
            List<List<String>> oids = findListBySQL(sql);
            if((oids!=null)&&(!oids.isEmpty())&&(oids.get(0)!=null)){
            	// Each row's first column is quoted and followed by a comma. For example, rows
            	// [[a],[b]] give 'a','b', and the trailing comma is removed below.
            	for (List<String> oid : oids) {
            		oidStr = oidStr.append("'").append(oid.get(0)).append("',");
				}
            	if(oidStr.toString().length()>0){
	            	//删除最后一个逗号
	            	oidStr = oidStr.deleteCharAt(oidStr.toString().length()-1);
	            	getBfpActivityContext().
	            	put("promptParamCustomWhere",
	            			new StringBuilder().append(" and MActivity.oid in (").append(oidStr.toString()).append(")").toString());
            	}
            }
		}
		// The page reads returnValue "true" to learn that the filter step has finished.
		addInitData("returnValue", "true");
	}
	/*
	 * 重写Main中的单据保持方法，判断节点编码不能重复
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Save rules: a development-process node needs a business activity. A new node needs a
		// unique code and an enabled, non-detail parent. An edited node cannot be enabled under a
		// disabled parent. Prerequisite lines must not form a cycle.
		parseModeal();
		// 校验编码重复性代码
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)bfpValueObject;
		
		if(vo.isDevelopProcess() && vo.getBosinessActivity()==null){
			throw new BfpException("开发工序必须选择业务功能！");
		}
		
		// oprStatus 1 is the create path, which matches the addItem call further down. 2 is
		// checked as an edit, and any other status skips these checks.
		switch (bfpValueObject.getOprStatus()) {
		case 1:
			// The code is checked for duplicates only when the node is created. Edits never
			// recheck it.
			validate(vo);
			if(vo.getParentNode()!=null){
				if(!vo.getParentNode().isStart()){
					throw new BfpException("该节点未启用，不允许增加下级节点！");
				}else if(vo.getParentNode().isDevelopProcess()){
					throw new BfpException("该节点为明细开发工序，不允许增加下级节点！");
				}
				// A new child takes its parent's struId as it is, and a root gets "", before the
				// inherited save runs.
				vo.setStruId(vo.getParentNode().getStruId());
			}else{
				vo.setStruId("");
			}
		
			
			break;
		case 2:
			
			if(vo.getParentNode()!=null){
				// The parent is reloaded by primary key, so the enabled check uses the stored
				// state of the parent and not the copy held by the edited node.
				ProjectDevelopProcessVO parent = (ProjectDevelopProcessVO)findByPrimaryKey("ProjectDevelopProcessVO", vo.getParentNode().getOid());
				if(parent!=null&&vo.isStart()&&!parent.isStart()){
					throw new BfpException("该节点存在未启用状态的上级节点，不可启用！");
				}
			}
			break;
		default:
			break;
		}
		
		//校验是否存在循环引用
		if(vo.getPreposeWorkLine()!=null&&vo.getPreposeWorkLine().size()>0){
			List<List<ProjectDevelopProcessVO>> list = getCircularReference(vo);
			if(list!=null&&!list.isEmpty()){
				int num = list.size();
				StringBuffer sb = new StringBuffer("");
				for(int i = 0;i<num;i++){
					List<ProjectDevelopProcessVO> l = list.get(i);
					// Only groups with more than two entries are printed, but num counts every
					// group. The reported total can therefore be higher than the number of lines
					// shown.
					if(l!=null&&!l.isEmpty()&&l.size()>2){
						sb = sb.append(i+1).append("、");
						for(int j = 0;j<l.size();j++){
							sb = sb.append(l.get(j).getName()).append("→");
						}
						sb = sb.deleteCharAt(sb.length()-1);
						sb = sb.append("<br/>");
					}
				}
				// Example: if A is being saved with prerequisite B, and B's stored lines point
				// back to A, the message reads "发现1组循环引用：" followed by "1、B→A→B".
				throw new BizException("发现"+num+"组循环引用：<br/>"+sb);
			}
		}
		
		long startTime = System.currentTimeMillis();
		// The attachment bytes are written to disk before the record is saved. The file is named
		// after the node name and the workGuide value, or workGuideAttachment when workGuide is
		// null.
		byte[] workGuideFile = vo.getWorkGuideAttachment();
		saveWorkGuideFile(workGuideFile, vo.getName(),
				vo.getWorkGuide() == null ? "workGuideAttachment" : vo.getWorkGuide());
		IBfpValueObject valueObject = super.save(bfpValueObject);
		// Keeps the cached tree in step with the save: a created node is added to treeData and any
		// other save updates its entry.
		if (bfpValueObject.getOprStatus() == 1) {
			getBfpActivityContext().addItem("treeData", valueObject);
		} else {
			getBfpActivityContext().updateItem("treeData", valueObject);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder().append("Params(BfpValueObject=")
					.append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
		return valueObject;
	}
	
	/*
	 * 检测循环引用
	 */
	private List<List<ProjectDevelopProcessVO>> getCircularReference(ProjectDevelopProcessVO vo){
		// Starts a separate depth-first search from the prerequisite of each line that is not
		// marked 3, each with a fresh visit list. Any cycle that leads back to vo is split into
		// groups and collected.
		Collection<PreposeWorkLineVO> preposeWorkLines = vo.getPreposeWorkLine();
		List<List<ProjectDevelopProcessVO>> results = new ArrayList<List<ProjectDevelopProcessVO>>();
		for(PreposeWorkLineVO preposeWorkLine:preposeWorkLines){
			if(preposeWorkLine.getOprStatus()!=3){
				ProjectDevelopProcessVO prepostWork = preposeWorkLine.getPreposeWork();
				List<ProjectDevelopProcessVO> list = new ArrayList<ProjectDevelopProcessVO>();
				Boolean isCircularReference = checkIsCircularReference(vo,list,prepostWork);
				if(isCircularReference){
					List<List> l = splitReferenceList(vo,list,prepostWork);
					if(l!=null&&!l.isEmpty()){
						for(List ll:l){
							results.add(ll);
						}
					}
				}
			}
		}
		return results;
	}
	/*
	 * 分离循环引用
	 */
	private List splitReferenceList(ProjectDevelopProcessVO first,List<ProjectDevelopProcessVO> list,ProjectDevelopProcessVO prepostWork){
		List<List> l = new ArrayList<List>();
		int from = 0,to = 0;
		for(int i = 0;i<list.size();i++){
			// from moves past each match, so the next group starts right after the previous
			// occurrence of first.
			if(first.getOid().equals(list.get(i).getOid())){
				to = i+1;
				List temp = new ArrayList<ProjectDevelopProcessVO>();
				temp.add(prepostWork);
				temp.addAll(list.subList(from, to));
				temp.add(prepostWork);
				l.add(temp);
				from = i+1;
			}
		}
		return l;
	}
	
	/*
	 * 检测循环引用
	 */
	private boolean checkIsCircularReference(ProjectDevelopProcessVO first,List list,ProjectDevelopProcessVO current){
		boolean isCircularReference = false;
		Collection<PreposeWorkLineVO> preposeWorkLines = current.getPreposeWorkLine();
		// A null list is replaced by a local one here, and the caller never sees what is added to
		// it.
		if(list==null){
			list = new ArrayList<ProjectDevelopProcessVO>();
		}
		if(preposeWorkLines==null||preposeWorkLines.isEmpty()){
			return isCircularReference;
		}
		for(PreposeWorkLineVO preposeWorkLine:preposeWorkLines){
			if(preposeWorkLine.getOprStatus()!=3){
				ProjectDevelopProcessVO preposeWork = preposeWorkLine.getPreposeWork();
				// Nodes that were already visited are skipped, so a cycle that does not pass
				// through first cannot recurse forever. first itself is never skipped, because
				// reaching it is the result being searched for.
				if(!first.getOid().equals(preposeWork.getOid())&&containsProcess(list,preposeWork)){
					continue;
				}
				list.add(preposeWork);
				// The search stops at the first path back to first, so each starting prerequisite
				// yields at most one cycle.
				if(first.getOid().equals(preposeWork.getOid())){
					isCircularReference = true;
					return isCircularReference;
				}else if(checkIsCircularReference(first,list,preposeWork)){
					isCircularReference = true;
					return isCircularReference;
				}
			}
		}
		return isCircularReference;
	}
	
	/*
	 * 判断列表中是否已包含该工序
	 */
	private boolean containsProcess(List list, ProjectDevelopProcessVO process){
		// Matches by oid with a linear scan, so two different objects with the same oid count as
		// the same process.
		for(Object o:list){
			if(process.getOid().equals(((ProjectDevelopProcessVO)o).getOid())){
				return true;
			}
		}
		return false;
	}
	
	/*
	 * 刷新树和列表
	 */
	public void fresh() throws BfpException {
		// Rebuilds the main screen from the cached context and does not query the service.
		// queryList becomes the table and the sorted treeData becomes the tree.
		long startTime = System.currentTimeMillis();
		MActivity activity = getMActivity();
		getQueryMain().setCurrentScheme(activity.getMQueryScheme());
		addInitData("tableTitle", getTableTitle(activity.getMQueryScheme()));
		addInitData("valueObjectList", getBfpActivityContext().
				get("queryList"));
		// The cached treeData is sorted in place here, just as it is in initial.
		List list = getTreeDatas(sortTreeDatas((List)
				getBfpActivityContext().get("treeData")));
		addInitData("treeDatas", list);
		getBfpActivityContext().put(DEFAULTPROJECT, 
				getBfpActivityContext().get(DEFAULTPROJECT));
		addInitData(DEFAULTPROJECT, 
				getBfpActivityContext().get(DEFAULTPROJECT));
		List comboboxList = new ArrayList();
		// The project combobox holds only the project of the current value object. If there is no
		// current object, or it has no project, no projectlist is sent.
		if(getValueObject()!=null){
			ProjectVO projectVO = (ProjectVO)((ProjectDevelopProcessVO)getValueObject()).getProject();
			if(projectVO!=null){
				Node node = new Node(projectVO.getOid(), projectVO.getName());
				comboboxList.add(node);
				addInitData("projectlist", comboboxList);
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder().append("started at ").append(
					startTime).append(" ended at ").append(endTime).append(
					" total process ").append(endTime - startTime).append(
					"ms.").toString());
		}
	}

	/*
	 * 执行删除
	 */
	public void remove(List valueObjects) throws BfpException {
		// The inherited removal runs first. Then every cached node whose struId starts with a
		// removed node's struId is dropped, so removing "0001" also drops "00010002" and any
		// deeper descendants.
		long startTime = System.currentTimeMillis();
		super.remove(valueObjects);

		for (Iterator i = valueObjects.iterator(); i.hasNext();) {
			ProjectDevelopProcessVO simpleTreeVO = (ProjectDevelopProcessVO) i.next();
			// A removed node with an empty struId would match every cached node and empty the
			// cached tree.
			for (Iterator it = ((List)getBfpActivityContext().get("treeData")).iterator(); it.hasNext();) {
				if (((ProjectDevelopProcessVO)it.next()).getStruId().startsWith(simpleTreeVO.getStruId()))
					it.remove();
			}
		}
		String struId = (String)getBfpActivityContext().get("structId");
		struId = struId == null ? "" : struId;
		// After the removal, the leaf flag of the selected node is recomputed. It stays a non-leaf
		// only if a cached node is exactly one level below it.
		boolean hasNextLayer = false;
		ProjectDevelopProcessVO simpleTreeVO = null;
		List list = (List)getBfpActivityContext().get("treeData");
		for (int i = 0; list != null && i < list.size(); i++) {
			if (((ProjectDevelopProcessVO)list.get(i)).getStruId().equals(struId)) {
				simpleTreeVO = (ProjectDevelopProcessVO)list.get(i);
			}
			// One level below means the same prefix and four more characters. Example: with "0001"
			// selected, "00010003" (8 = 4 + 4) counts and "000100030001" does not.
			if (((ProjectDevelopProcessVO)list.get(i)).getStruId().startsWith(struId) && 
					((ProjectDevelopProcessVO)list.get(i)).getStruId().length() == struId.length() + 4) {
				hasNextLayer = true;
			}
		}
		if (simpleTreeVO != null) {
			simpleTreeVO.setLeaf(!hasNextLayer);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder().append("Params(BfpValueObjects=")
					.append(valueObjects.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
	}

	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}

	public MActivity getMActivity() {
		// When the context has no activity, a bare MActivity with only its code set is returned.
		// The fallback carries no query scheme or UI from this code.
		MActivity activity = getBfpActivityContext() == null ? null
				: (MActivity)getBfpActivityContext().get("activity");
		if (activity == null) {
			activity = new MActivity();
			activity.setCode("A_ProjectDevelopProcess");
		}
		return activity;
	}

	public void clickNode() throws BfpException {
		
		// Records the clicked node as the current selection (structId and struoid), which
		// createNewValueObject and checkForCreate read later.
		String struId = getParameter("struId");
		
		String oid = getParameter("oid");
		struId = struId == null ? "" : struId;
		
		getBfpActivityContext().put("structId", struId);
		getBfpActivityContext().put("struoid", oid);
		List list = (List)getBfpActivityContext().get("treeData");
		boolean isQuery = false;
		for (int i = 0; list != null && i < list.size(); i++) {
			ProjectDevelopProcessVO simpleTreeVO = (ProjectDevelopProcessVO)list.get(i);
			// A direct child is exactly four characters longer than the selected struId and has it
			// as a prefix. Example: selected "0001" and candidate "00010002" has length 8 and its
			// first four characters are "0001".
			if (simpleTreeVO != null && simpleTreeVO.getStruId() != null && simpleTreeVO.getStruId().
					length() == struId.length() + 4 && simpleTreeVO.getStruId().substring(0, simpleTreeVO.
							getStruId().length() - 4).equals(struId)) {
				isQuery = true;
				break;
			}
		}
		// If the children are already cached, queryList is rebuilt from treeData. Otherwise the
		// next layer is fetched from the service once and appended to treeData, so later clicks
		// hit the cache.
		if (isQuery) {
			getBfpActivityContext().remove("queryList");
			for (int i = 0; i < list.size(); i++) {
				ProjectDevelopProcessVO simpleTreeVO = (ProjectDevelopProcessVO)list.get(i);
				if (simpleTreeVO != null && simpleTreeVO.getStruId() != null && simpleTreeVO.getStruId().
						length() == struId.length() + 4 && simpleTreeVO.getStruId().startsWith(struId)) {
					getBfpActivityContext().addItem("queryList", list.get(i));
				}
			}
		} else {
			List nodeList = findNextLayer(struId);
			if (nodeList != null) {
				// Children are added from last to first. The order in treeData is settled anyway
				// by sortTreeDatas when the tree is rendered.
				for (int i = nodeList.size() - 1; i > -1; i--) {
					getBfpActivityContext().addItem("treeData", nodeList.get(i));
				}
			}
			// Here queryList is the list returned by the service itself, not a copy.
			getBfpActivityContext().put("queryList", nodeList);
		}
	}

	protected List findNextLayer(String struId) throws BfpException {
		// 按当前项目查询下一层节点
		String project = (String)getBfpActivityContext().get(DEFAULTPROJECT);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("ProjectDevelopProcessVO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List)InvokeCtrlService("findNextLayer", paramList);
		return list;
	}

	/**
	 * Converts nodes into tree widget entries. The id is the struId and the parent id is the
	 * struId without its last four characters. Root-level codes of length four, and empty codes,
	 * get the parent id "0".
	 */
	protected List getTreeDatas(List list) {
		List treeDatas = new ArrayList();
		for (int i = 0; list != null && i < list.size(); i++) {
			ProjectDevelopProcessVO simpleTreeVO = (ProjectDevelopProcessVO)list.get(i);
			String struId = simpleTreeVO.getStruId();
			TreeData data = new TreeData();
			data.setId(simpleTreeVO.getStruId());
			// Example: "00010002" gets the pid "0001", and "0001" gets "0".
			if (struId != null && !struId.equals("") && struId.length() != 4) {
				data.setPid(struId.substring(0, struId
						.length() - 4));
			} else {
				data.setPid("0");
			}
			data.setName(simpleTreeVO.toString());
			data.setTarget("message");
			// Each entry links back to this activity's clickNode operation with the node's struId
			// and oid, and the link opens in the frame named message.
			data.setUrl(new StringBuilder().append(getMActivity().getMUIMain().getCode())
					.append(".action?operation=clickNode&struId=").append(
							simpleTreeVO.getStruId()).append("&activitycode=")
					.append(getMActivity().getCode()).append("&oid=").append(
							simpleTreeVO.getOid()).toString());
			data.setLeaf(simpleTreeVO.isLeaf());
			treeDatas.add(data);
		}
		return treeDatas;
	}

	/**
	 * Makes a shallow copy: the list is new but holds the same objects. A null input returns null,
	 * and so does an element that is not an IBfpValueObject, after the stack trace is printed.
	 */
	protected List getListClone(List l) {
		if (l != null)
			try {
				ArrayList ar = new ArrayList();
				for (int i = 0; i < l.size(); i++) {
					ar.add((IBfpValueObject)l.get(i));
				}
				return ar;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		return null;
	}

	protected List sortTreeDatas(List treeDatas) {
		if (treeDatas == null) {
			return treeDatas;
		}
		// Sorts in place by plain string order of struId, which puts each parent before its
		// children. Example: "0001" < "00010001" < "0002".
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ProjectDevelopProcessVO)o1).getStruId().compareTo(
						((ProjectDevelopProcessVO)o2).getStruId());
			}
		});
		return treeDatas;
	}

	//更换项目
	public void changeProject() throws BfpException {
		// Stores the project chosen on the page and reruns initial, which reloads the root layer
		// and resets the selection for that project.
		setUiEvent(true);
		String currentProjectOid = getParameter(PROJECTUINAME);


		getBfpActivityContext().put(DEFAULTPROJECT,
				currentProjectOid);
		initial();
	}


	//更换公司
	public void changeCompany() throws BfpException {
		// The company oid is read from a request parameter literally named getCompany(). It is
		// matched by oid against the options stored for the company property in initialData. The
		// context and combobox are then rebuilt, and changeProject runs.
		String cpyOid = getParameter("getCompany()");
		try {
		// Any exception from the lookup, including reflection errors from BeanUtils.getProperty or
		// a null oid, is rethrown as a BfpException.
		Map initailData = (Map)getBfpActivityContext().get("initialData");
		if(initailData!=null){
		Iterator i = initailData.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry e = (Map.Entry)i.next();
			if ((e.getKey() instanceof MProperty) && ((MProperty)e.getKey()).getCode().
					equals("company")) {
				List list = (List)e.getValue();
				for (int j = 0; list != null && j < list.size(); j++) {
					// The oid is read by property name through BeanUtils, so any option with an
					// oid property would match. It is then cast to CompanyVO.
					String oid = BeanUtils.getProperty(list.get(j), "oid");
					if(oid.equals(cpyOid)){
						setCompany((CompanyVO)list.get(j));
						break;
					}
				}
				break;
			}
		}}} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
		initialData();
		if(this.getCompany()!=null){
		 List comboboxList = (List )findValue("model.company");
		 Node node = new Node(getCompany().getOid(),getCompany().toString());
		 if(comboboxList != null){
			 comboboxList.remove(node);
			 comboboxList.add(0,node);
		 }}
		// The cached project list is cleared so that it is rebuilt for the new company.
		// changeProject then reads the project parameter from the same request.
		getBfpActivityContext().put("projectdataList", null);
		this.changeProject();
	}
	
	/*
	 * 更换查询公司
	 */
	public void changeQueryCompany() throws BfpException {
		// Only records the chosen query company in the context. No data is reloaded here.
		setUiEvent(true);
		String currentCompanyOid = getParameter("currentCompanyOid");
		getBfpActivityContext().put("currentCompanyOid",
				currentCompanyOid);
	}
	
	/**
	 * Tells the page whether a child may be created under the selected node. The checks run in
	 * this order: detail development process, then disabled, then status 2, and the first match
	 * wins. With no selection the result is "true", which allows a root.
	 */
	public void checkForCreate() throws BfpException {
		setUiEvent(true);
		String returnValue = "true";
		String oid = (String)getBfpActivityContext().get("struoid");
		if(oid!=null&&!oid.equals("")){
			ProjectDevelopProcessVO parent_vo = 
				(ProjectDevelopProcessVO)findByPrimaryKey(new ProjectDevelopProcessVO().
						getMClassValueObjectCode(), oid);
			// parent_vo is used without a null check, so the stored struoid must still exist in
			// storage.
			if(parent_vo.isDevelopProcess()){
				returnValue = "unDevelopProcess";
			}else if(!parent_vo.isStart()){
				returnValue = "unStart";
			}else if(parent_vo.getStatus()==2){
				returnValue = "unValidate";
			}
		}
		addInitData("returnValue", returnValue);
	}
	
	/**
	 * Looks up one object through the findByPrimaryKey service. Both arguments are passed as
	 * String parameters.
	 */
	public IBfpValueObject findByPrimaryKey(String mClassValueObjectCode,String oid) throws BfpException{
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassValueObjectCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		return (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
	}
	
	/*
	 * 更换业务功能，清空工序明细
	 */
	public void changeBosinessActivity() throws BfpException{
		// Switching the business activity marks every prerequisite line with oprStatus 3. Those
		// lines then disappear from the grid and are skipped by the cycle check, and the edit UI
		// is redrawn with the changed object.
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)this.getValueObject();
		if(vo!=null){
			Collection<PreposeWorkLineVO> line = vo.getPreposeWorkLine();
			if(line!=null&&!line.isEmpty()){
				// The lines are flagged and not removed from the collection, so they stay on the
				// object until it is saved.
				for(PreposeWorkLineVO work:line){
					work.setOprStatus((short) 3);
				}
			}
		}
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	/*
	 * 改变开发工序标识，清空工序明细
	 */
	public void changeDevelopProcess() throws BfpException{
		// Only clearing the development-process flag has an effect: the business activity is
		// dropped and all lines are flagged 3. Setting the flag leaves the object unchanged.
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)this.getValueObject();
		if(vo!=null&&!vo.isDevelopProcess()){
			vo.setBosinessActivity(null);
			Collection<PreposeWorkLineVO> line = vo.getPreposeWorkLine();
			if(line!=null&&!line.isEmpty()){
				for(PreposeWorkLineVO work:line){
					work.setOprStatus((short) 3);
				}
			}
		}
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	/*
	 * 校验能否改变启用状态：停用时不能存在已启用的下级节点，启用时上级节点须已启用
	 */
	public void changeStart() throws BfpException{
		// Returns "false" when a change of the enabled flag is not allowed. Only edits (oprStatus
		// 2) are checked, and any other status yields "true".
		setUiEvent(true);
		String returnValue = "true";
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)this.getValueObject();
		
		switch (vo.getOprStatus()) {
		
		// Disabling is refused if any stored descendant is still enabled. Enabling is refused if
		// the parent held on the object is disabled. Unlike save, this check does not reload the
		// parent.
		case 2:
			//停用
			if(!vo.isStart()){
				List<ProjectDevelopProcessVO> nodeList = findAllChildLayer(vo);
				if(nodeList!=null&&!nodeList.isEmpty()){
					for (int i = 0; i < nodeList.size(); i++) {
						ProjectDevelopProcessVO temp_vo = nodeList.get(i);
						// The node's own entry is skipped by comparing struIds, because the
						// findChildren result may include the node itself.
						if(!temp_vo.getStruId().equals(vo.getStruId())){
							if(temp_vo.isStart()){
								returnValue = "false";
								addInitData("returnValue", returnValue);
								return;
							}
						}
					}
				}
			}else{//启用
				if(vo.getParentNode()!=null&&!vo.getParentNode().isStart()){
					returnValue = "false";
					addInitData("returnValue", returnValue);
					return;
				}
			}
			break;
		}
		
		addInitData("returnValue", returnValue);
	}
	
	/**
	 * Fetches all descendants through the findChildren service. It returns null when vo or its
	 * project is missing, and an empty list for a node with an empty struId.
	 */
	public List findAllChildLayer(ProjectDevelopProcessVO vo) throws BfpException{
		if(vo==null){
			return null;
		}
		if(vo.getProject()==null){
			return null;
		}
		String project = vo.getProject().getOid();
		// The project stored in the context takes precedence over the node's own project whenever
		// the context key is set.
		if(getBfpActivityContext().get(DEFAULTPROJECT)!=null){
			project = (String)getBfpActivityContext().get(DEFAULTPROJECT);
		}
		List nodeList = new ArrayList<ProjectDevelopProcessVO>();
		if(vo.getStruId()==null||"".equals(vo.getStruId())){
			return nodeList;
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("ProjectDevelopProcessVO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(vo.getStruId());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		nodeList = (List)InvokeCtrlService("findChildren",paramList);
		return nodeList;
	}
	
	/**
	 * Fetches the nodes for an empty struId in the given project. project must not be null,
	 * because its oid is read directly.
	 */
	protected List findFirstChildLayer(IProjectVO project) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("ProjectDevelopProcessVO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam("");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(project.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		List nodeList = (List)InvokeCtrlService("findChildren",paramList);
		return nodeList;
	}
	
	/*
	 * 判断当前节点是否存在已启用的下级节点，存在则不允许删除
	 */	
	public void checkForRemove() throws BfpException{
		setUiEvent(true);
		// Uses the same rule as disabling in changeStart: removal is refused while any descendant
		// other than the node itself is enabled.
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)this.getCurrentValueObject();
		String returnValue = "true";
		List<ProjectDevelopProcessVO> nodeList = findAllChildLayer(vo);
		if(nodeList!=null&&!nodeList.isEmpty()){
			for (int i = 0; i < nodeList.size(); i++) {
				ProjectDevelopProcessVO temp_vo = nodeList.get(i);
				// vo must not be null here, because its struId is compared. With a null vo,
				// findAllChildLayer returns null and the loop is skipped.
				if(!temp_vo.getStruId().equals(vo.getStruId())){
					if(temp_vo.isStart()){
						returnValue = "false";
						addInitData("returnValue", returnValue);
						return;
					}
				}
			}
		}
		addInitData("returnValue", returnValue);
	}
	
	/*
	 * 根据编码判断是否同一项目中工序编码是否重复
	 */	
	public void validate(ProjectDevelopProcessVO vo) throws BfpException {
		// Errors are collected into a list and combined through getBfpException. At present the
		// only check is the code-within-project duplicate check.
		List<BfpException> list = new ArrayList<BfpException>();
		if (vo.getCode()!=null&&exists(vo,"code",vo.getCode())) {
			list.add(new BfpException("编码不能重复"));
		}
		// 无异常直接返回值
		if (list.size() > 0) {
			throw getBfpException(list);
		} 
	}
	
	/*
	 * 根据编码判断是否同一项目中工序编码是否重复
	 */	
	private boolean exists(ProjectDevelopProcessVO vo,String property,Object value) throws BfpException {
		// Queries objects of this class whose code and project both equal the given values. Any
		// match counts as a duplicate, which is why save calls this only for new nodes.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(getMClass().getCode()+"VO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(new String[]{property,"project"});
		param.setParamType(String[].class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(new Object[]{value,vo.getProject()});
		param.setParamType(Object[].class);
		paramList.add(param);
		// The findByProperties service gets the class code with "VO" appended, the property codes
		// and the values as three parameters.
		List nodeList = (List)InvokeCtrlService("findByProperties", paramList);
		if (nodeList != null && !nodeList.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 将异常集散装成BfpException对象
	 * 
	 * @param bfpExceptions
	 *            BfpException的集合
	 * @return 新的BfpExceptio信息
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		// Combines the messages into one BizException. A null or empty collection returns null.
		if (bfpExceptions == null || bfpExceptions.isEmpty()) {
			return null;
		} else {
			String message = "";
			String remark = "";
			for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
				BfpException bfpException = (BfpException) it.next();
				// Double quotes in each message become single quotes, and each message is followed
				// by the two characters backslash and n, not a real line break.
				message = new StringBuilder().append(message).append(
						bfpException.getMessage().replaceAll("\"", "'"))
						.append("\\n").toString();
				remark = new StringBuilder().append(remark).append(
						bfpException.getRemark()).append("\\n").toString();
			}

			// The substring drops the final two-character \n. Example: messages "a" and "b" give
			// a\nb. The remark keeps its trailing separator.
			BizException bizException = new BizException(message.substring(0,
					message.length() - 2));
			bizException.setRemark(remark);
			return bizException;
		}
	}
	
	/*
	 * 批量生成工序明细
	 */
	public void savePreposeWorkLines() throws BfpException {
		// Adds one prerequisite line for each oid in the comma-separated oids parameter. Oids that
		// no longer resolve are skipped. Each line copies its process's code, business activity
		// and remark and gets checkoutType 2.
		parseModeal();
		String oidsString = getParameter("oids");
		// A null or empty parameter returns at once, without redrawing the edit UI.
		if(StringUtils.isEmpty(oidsString)){
			return;
		}
		String[] oids = oidsString.split(",");
		int i = 0;
		for(String oid:oids){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("ProjectDevelopProcessVO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			ProjectDevelopProcessVO process = (ProjectDevelopProcessVO)InvokeCtrlService("findByPrimaryKey", paramList);
			if(process!=null){
				PreposeWorkLineVO pl = (PreposeWorkLineVO)createNewDetailValueObject();
				pl.setPreposeWork(process);
				pl.setCheckoutType((short) 2);
				pl.setPreposeWorkCode(process.getCode());
				pl.setBosinessActivity(process.getBosinessActivity());
				pl.setRemark(process.getRemark());
				// A generated oid shorter than 18 characters is padded by appending the counter
				// until it reaches 18 or more, and the counter then grows by one. Example: a
				// 16-character oid with i=0 becomes oid+"00", and the next padded line uses 1.
				if(pl.getOid()!=null&&pl.getOid().length()<18){
					while(pl.getOid().length()<18){
						pl.setOid(pl.getOid() + i);
					}
					i++;
				}
				// Each line is saved as a detail of the object being edited, in the order the oids
				// were given.
				saveDetail(pl);
			}
		}
		initEditUI();
	}
	
	/*
	 * 加载选择的业务功能
	 */
	public void initialPicker() throws BfpException {
		// Loads the prerequisite picker: enabled development-process nodes of the same project,
		// excluding the node itself and any oids already chosen. The full result is cached as
		// processPickerList, and the first page becomes queryList.
		ProjectDevelopProcessVO vo = ((ProjectDevelopProcessVO)this.getValueObject());
		MQueryScheme queryScheme = getMActivity().getMQueryScheme();
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		String except_oids = getParameter("except_oids");
		// except_oids is normalised by quoteOidList before it goes into the NOT IN clause. The
		// edited object and its project must not be null here.
		if (except_oids != null && !except_oids.equals("")) {
			queryScheme.setValue("customWhere", 
			new StringBuilder().append(" and ProjectDevelopProcessVO.oid not in (").
				append(quoteOidList(except_oids)).append(") ")
				 .append(" and ProjectDevelopProcessVO.oid!='").append(vo.getOid()).append("'")
				 .append(" and ProjectDevelopProcessVO.start='1' and ProjectDevelopProcessVO.developProcess='1'")
				 .append(" and ProjectDevelopProcessVO.project.oid ='")
				 .append(vo.getProject().getOid()).append("'").append(" ").toString());
		} else {
			queryScheme.setValue("customWhere",new StringBuilder()
			 .append(" and ProjectDevelopProcessVO.oid!='").append(vo.getOid()).append("'")
			 .append(" and ProjectDevelopProcessVO.start='1' and ProjectDevelopProcessVO.developProcess='1'")
			 .append(" and ProjectDevelopProcessVO.project.oid ='")
			 .append(vo.getProject().getOid()).append("'").append(" ").toString());
		}
		getBfpActivityContext().remove("queryPage");
		Page page = new Page();
		// A page size of 10000 is stored before find, so the query is asked for up to that many
		// rows in one page. Paging is then done here in memory.
		page.setPageSize(10000);
		getBfpActivityContext().put("queryPage", page);
		List list = super.find(queryScheme);
		if (list != null && !list.isEmpty()) {
			int start = 0;
			int end = 0;
			// The first slice is built only when no currentPage is sent. Later pages come from
			// searchData, which reuses the queryPage stored here.
			String currentPage = getParameter("currentPage");
			if (currentPage == null) {
				Page temppage = new Page();
				int totalNumber = list.size();
				temppage.setTotalNumber(totalNumber);
				temppage.autoCalculate();
				getBfpActivityContext().put("queryPage", temppage);
				int pageSize = temppage.getPageSize();
				// The first page is [0, min(pageSize, total)). Example: a page size of 20 with 45
				// rows shows rows 0 to 19.
				end += pageSize;
				if (totalNumber < end)
					end = totalNumber;
				List tempList = new ArrayList();
				for (int i = start; i < end; i++) {
					tempList.add(list.get(i));
				}
				addInitData("valueObjectList", tempList);
				getBfpActivityContext().put("queryList", tempList);
			}
		}
		// The cached list is stored even when it is null or empty. searchData reads it and calls
		// size on it.
		getBfpActivityContext().put("processPickerList", list);
		addInitData("tableTitle", getTableTitle(getMActivity().getMQueryScheme()));
		List comboboxList = new ArrayList();
		ProjectVO projectVO = (ProjectVO)vo.getProject();
		if(projectVO!=null){
			Node node = new Node(projectVO.getOid(), projectVO.getName());
			comboboxList.add(node);
			addInitData("projectlist", comboboxList);
		}
	}
	
	/*
	 * 将逗号分隔的OID串组织成带引号的查询值列表
	 */
	private String quoteOidList(String oids) {
		// Null gives the text "null" through String.valueOf, and an empty string gives ''.
		if (oids == null) {
			return String.valueOf(oids);
		}
		StringBuilder sb = new StringBuilder();
		// Each comma-separated part is trimmed, one pair of surrounding single quotes is removed,
		// inner quotes are doubled, and the value is quoted again. Example: a, 'b',c'd gives
		// 'a','b','c''d'.
		for (String oid : oids.split(",")) {
			String value = oid.trim();
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(value.replace("'", "''")).append("'");
		}
		return sb.toString();
	}
	
	/**
	 * Shows the developProcess and start flags as 是 or 否. Any other key gives "", and a missing
	 * value object gives null.
	 */
	public String getEnumValue(String key) throws BfpException{
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)getValueObject();
		if(vo==null){
			return null;
		}else{
			if(key.equals("developProcess")){
				if(vo.isDevelopProcess()){
					return "是";
				}else{
					return "否";
				}
			}else if(key.equals("start")){
				if(vo.isStart()){
					return "是";
				}else{
					return "否";
				}
			}	
		}
		return "";
	}
	
	public void getLineInfo() throws BfpException{
		// Writes one record per oid as code,activity name,remark, with records joined by ^. An oid
		// that is not found contributes ",,". Example: C1,Act,R^C2,,
		String oids = getParameter("oids");	
		StringBuffer returnValue = new StringBuffer("");
		if(!"".equals(oids)){
			for(String oid:oids.split(",")){
				ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)findByPrimaryKey("ProjectDevelopProcessVO", oid);
				returnValue.append(vo==null?"":vo.getCode()).append(",").
				append(vo==null||vo.getBosinessActivity()==null?"":vo.getBosinessActivity().getName()).
				append(",").
				append(vo==null||vo.getRemark()==null?"":vo.getRemark()).append("^");
			}
		}
		
		//去除最后一个"^"字符
		String str = "";
		// The trailing ^ is cut only when the buffer contains a comma, which holds as soon as one
		// record was written. An empty parameter writes "".
		if(returnValue.indexOf(",")!=-1){
			str = returnValue.substring(0,returnValue.length()-1);
		}
		
		try {
			this.getResponse().setCharacterEncoding(("utf-8"));
			this.getResponse().getWriter().write(str);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs HQL with positional values through the findByHQL service, passing null as the first
	 * argument of the service invoker.
	 */
	public List findListByHQL(String hql,Object[] object) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(object);
		param.setParamType(Object[].class);
		paramList.add(param);
		return (List)getServiceInvoker().servcieInvoker(null, "findByHQL", paramList);
	}
	
	/**
	 * Runs raw SQL through the guidefindbysql service. Callers read each row as a list of column
	 * values, for example row.get(0).
	 */
	public List findListBySQL(String sql) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(sql);
		param.setParamType(String.class);
		paramList.add(param);
		return (List)getServiceInvoker().servcieInvoker(null, "guidefindbysql", paramList);
	}

	public String addCompany(String mClassCode, String hql) throws SysException {
		// hasCompany is fixed to true. The mClassCode branch therefore adds an alias-qualified
		// company filter, and the else-if branch runs only when mClassCode is null.
		boolean hasCompany = true;
		// 添加公司权限查询;
		
		if (mClassCode != null) {
			mClassCode = new StringBuilder().append(mClassCode).append(".")
					.toString();
			if (hasCompany) {
				// The company comes from the service context for the login number, falling back to
				// the user's company. If neither exists, an IllegalArgumentException is thrown.
				if (getLoginNo() == null || getLoginNo().length() == 0) {
					throw new IllegalArgumentException(
							"the login number must not be null!");
				}
				CompanyVO company = ServiceContext._singleton().getCompany(
						getLoginNo());
				if (company == null) {
					company = ServiceContext._singleton().getUser(getLoginNo())==null?null:
				       (ServiceContext._singleton().getUser(
							getLoginNo())).getCompany();
				}
				if (company == null) {
					throw new IllegalArgumentException(
							"the company must not be null!");
				}
				String companySQL = "";
				ArrayList arCompany = new ArrayList(1);
				arCompany.add(company.getOid());
				try {
					// Only class codes ending in VO are looked up in metadata, with VO stripped.
					// If that class is globalPull and the user's company is not
					// _DefaultCompanyOId, the default company is allowed as well.
					if (!mClassCode.endsWith("VO."))
						;
					else {
						String temp1 = mClassCode.substring(0,
								mClassCode.length() - 3);
						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
								._singleton().getBean("mClassDomain");
						MClass mClass = (MClass)(Object)mClassDomain.findAllByCode(
								getLoginNo(), temp1);
						if (mClass != null && mClass.isGlobalPull()
								&& !"_DefaultCompanyOId".equals(getUser()
										.getCompany().getOid()))
							arCompany.add("_DefaultCompanyOId");
					}
				} catch (Exception e) {
					throw new SysException(e.getMessage());
				}
				String temp = new String();
				if (!arCompany.isEmpty()) {
					for (int i = 0; i < arCompany.size(); i++) {
						temp = new StringBuilder().append(temp).append("'")
								.append(arCompany.get(i)).append("',")
								.toString();
					}
				}
				// temp ends with a comma that the substring removes. Example:
				// addCompany("ProjectVO", " from ProjectVO ProjectVO") gives " from ProjectVO
				// ProjectVO where (ProjectVO.company in ('c1'))".
				companySQL = new StringBuilder().append(companySQL).append("(")
						.append(mClassCode).append("company").append(" in (")
						.append(temp.substring(0, temp.length() - 1)).append(
								"))").toString();
				// A where clause is detected by the literal lower-case " where " with spaces on
				// both sides. Otherwise " where " is added before the filter.
				if (hql.indexOf(" where ") != -1) {
					hql = new StringBuilder().append(hql).append(" and ")
							.append(companySQL).toString();
				} else {
					hql = new StringBuilder().append(hql).append(" where ")
							.append(companySQL).toString();
				}
			}
		} else if (hasCompany) {
			// Without a class code, the filter uses the bare property name company and only the
			// user's own company.
			if (getLoginNo() == null || getLoginNo().length() == 0) {
				throw new IllegalArgumentException(
						"the login number must not be null!");
			}
			CompanyVO company = ServiceContext._singleton().getCompany(
					getLoginNo());
			if (company == null) {
				company = ServiceContext._singleton().getUser(getLoginNo())==null?null:
					(ServiceContext._singleton().getUser(
						getLoginNo())).getCompany();
			}
			if (company == null) {
				throw new IllegalArgumentException(
						"the company must not be null!");
			}
			ArrayList arCompany = new ArrayList(1);
			arCompany.add(company.getOid());
			String temp = new String();
			if (!arCompany.isEmpty()) {
				for (int i = 0; i < arCompany.size(); i++) {
					temp = new StringBuilder().append(temp).append("'").append(
							arCompany.get(i)).append("',").toString();
				}
			}
			String companySQL = new StringBuilder().append("(").append(
					"company").append(" in (").append(
					temp.substring(0, temp.length() - 1)).append("))")
					.toString();
			if (hql.indexOf(" where ") != -1){
				hql = new StringBuilder().append(hql).append(" and ").append(
						companySQL).toString();
			} else {
				hql = new StringBuilder().append(hql).append(" where ").append(
						companySQL).toString();
			}
		}
		return hql;
	}
	
	private String addCustomWhere(String hql){
		if(!StringUtils.isEmpty(getParameter("activitycode"))){
			// The extra condition is read from the main context entry keyed by login number plus
			// the activitycode parameter, and it is appended to the HQL as it stands.
			String customWhere = (String)getBfpMainContext().
			getContext(getLoginNo()+getParameter("activitycode")).get("promptParamCustomWhere");
			if(!StringUtils.isEmpty(customWhere)){
				hql = new StringBuilder().append(hql).append(customWhere).toString();
			}
		}
		return hql;
	}
	
	/*
	 * 获取工序的计划行
	 */
	public void getProjectPlanLineByProcess() throws BfpException{
		// Returns "lineOid,parentOid" for the first plan line linked to the node. The result is
		// cached per oid under PLANLINE_. When nothing is found, nothing is cached and an empty
		// string is written.
		String oid = getParameter("oid");
		String returnValue = (String)getBfpActivityContext().get(new StringBuilder("PLANLINE_").append(oid).toString());
		if(returnValue==null||"".equals(returnValue)){
			if(oid!=null&&!oid.equals("")){
				List<ProjectPlanLineVO> list =  findByProperties("ProjectPlanLineVO", new String[]{"developProcess.oid"}, 
						new Object[]{oid});
				if(list!=null&&!list.isEmpty()){
					// This needs the first plan line to have a parent, because the parent's oid is
					// read without a check.
					returnValue = new StringBuilder(String.valueOf(list.get(0).getOid())).append(",").append(list.get(0).getParent().getOid()).toString();
					getBfpActivityContext().put(new StringBuilder("PLANLINE_").append(oid).toString(), returnValue);
				}
			}
		}
		try {
			this.getResponse().setCharacterEncoding(("utf-8"));
			this.getResponse().getWriter().write(returnValue==null?"":returnValue);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/*
	 * 获取工序关联的业务活动
	 */
	public void getActivityByProcess() throws BfpException{
		// The cache is read under the oid request parameter but written under the current object's
		// oid. The two keys agree only when the page asks about the current object.
		String resultValue = (String)getBfpActivityContext().get(new StringBuilder("PROCESS_").append(getParameter("oid")).toString());
		if(resultValue==null||"".equals(resultValue)){
			ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)this.getCurrentValueObject();
			//业务活动编码
			String activitycode = "";
			//编辑界面宽度
			BigDecimal width = new BigDecimal(0);
			//编辑界面高度
			BigDecimal height = new BigDecimal(0);
			//操作权限
			String action_str = "";
			//单据OID
			String voucherOid = "";
			// Output has six comma-separated fields: activity code, form width, form height,
			// permitted actions each ending with ^, voucher oid and repeat flag. Example:
			// A_X,1024,768,create^view^,V1,0.
			if(vo!=null&&vo.getBosinessActivity()!=null){
				activitycode = vo.getBosinessActivity().getCode();
				List<List<BigDecimal>> list = findListBySQL(new StringBuilder().
						append("SELECT FWIDTH,FHEIGHT FROM TMUI WHERE fmuimain = ").
				        append("(select fmuimain from tmactivity where fcode = '").append(activitycode).append("')").
				        append(" and fmclass = ").
				        append("(select fmclass from tmactivity where fcode = '").append(activitycode).append("')").
				        toString());
				// When the activity has no matching UI row, the size defaults to 1024 by 768.
				if(list!=null&&!list.isEmpty()){
					width = list.get(0).get(0);
					height  = list.get(0).get(1);
				}else{
					width = new BigDecimal(1024);
					height  = new BigDecimal(768);
				}
				//获取当前用户的指引角色
				Collection roles = findGuideRolesByUser();
				// Permissions are looked up only for the user's guide roles. With no roles, the
				// action field stays empty.
				if(roles!=null&&!roles.isEmpty()){
					//角色OIDS
					String roleOids = getRoleOidsByRoles(roles);
					//根据角色OIDS获取操作权限
					List<List<String>> actions = findListBySQL(new StringBuilder("select fcode from tmaction where fcode in('create','view','modify') and foid in (").
				        append("select fmaction from TMACTIVITYPERMISSION where fparent in (").append(roleOids).
				        append(") and fmactivity = '"+vo.getBosinessActivity().getOid()+"'").
				        append(")").toString());
					// Only create, view and modify are reported. If none of them is granted
					// explicitly but the roles have any permission row for the activity, all three
					// are reported.
					for (List<String> action : actions) {
						action_str = new StringBuilder(action_str).append(action.get(0)).append("^").toString();
					}
					if(actions==null||(actions!=null&&actions.isEmpty())){
						List<List<String>> actions2 = findListBySQL(new StringBuilder("select fmaction from TMACTIVITYPERMISSION where fparent in (").
						        append(roleOids).append(") and fmactivity = "+"'"+vo.getBosinessActivity().getOid()+"'").
						        toString());
						if(actions2!=null&&!actions2.isEmpty()){
							action_str = new StringBuilder(action_str).append("create^modify^view^").toString();
						}
					}
				}
				//获取单据OID
				List<List<String>> tablenames = findListBySQL(new StringBuilder("select ftablename from tmclass where foid = ").
				        append("(select fmclass from tmactivity where fcode = '").append(activitycode).append("')").
				        toString());
				// The voucher oid is the first row in the activity class's table whose
				// fdevelopProcess column equals this node's oid.
				if(tablenames!=null&&!tablenames.isEmpty()){
					String tablename = tablenames.get(0).get(0);
					List<List<String>> items = findListBySQL(new StringBuilder("select foid from ").append(tablename).
						append(" where fdevelopProcess = '").append(vo.getOid()).append("'").
						toString());
					if(items!=null&&!items.isEmpty()){
						voucherOid = new StringBuilder(voucherOid).append(items.get(0).get(0)).toString();
					}
				}
			}
			String repeat = "";
			if(vo!=null&&vo.isRepeat()){
				repeat = "1";
			}else{
				repeat = "0";
			}
			resultValue = new StringBuilder(activitycode).append(",").
			append(width).append(",").
			append(height).append(",").
			append(action_str).append(",").
			append(voucherOid).append(",").
			append(repeat).toString();
			// The result is cached only when there is a current object. clearActivityContext
			// resets these entries when the process changes.
			if(vo!=null){
				getBfpActivityContext().put(new StringBuilder("PROCESS_").append(vo.getOid()).toString(), resultValue);
			}
		}
		try {
			this.getResponse().setCharacterEncoding(("utf-8"));
			this.getResponse().getWriter().write(resultValue);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 获取多个工序关联的业务状态
	 */
	public void getProcessStatus() throws BfpException{
		// Returns a JSON array of (oid, status) nodes for the requested oids. The array is cached
		// per guideOid under ProcessStatus_, and clearStatusActivityContext clears it.
		String guideOid = getParameter("guideOid");
		String oids = getParameter("oids");
		int aheadError;
		int delayError;
		// A missing aheadError counts as 0 and an empty delayError counts as 0. Any other
		// non-numeric value makes parseInt throw NumberFormatException.
		aheadError = Integer.parseInt(getParameter("aheadError")==null?"0":getParameter("aheadError"));
		delayError = Integer.parseInt(StringUtils.isEmpty(getParameter("delayError"))?"0":getParameter("delayError"));

		JSONArray jsonArray = new JSONArray();
		// The cache key includes only guideOid, so a cached list is returned whatever oids are
		// sent, until it is cleared.
		List comboboxList = (List)getBfpActivityContext().get(new StringBuilder("ProcessStatus_").append(guideOid).toString());
		if(comboboxList==null||comboboxList.isEmpty()){
		comboboxList = new ArrayList();
		//组织查询方案
		MQueryScheme queryScheme = this.getMActivity().getMQueryScheme();
		//关闭系统级权限过滤
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		// The query is limited to the requested oids, with default class permissions switched off
		// through closeDefaultMClassPermission.
		queryScheme.setValue("customWhere", new StringBuilder(" and ProjectDevelopProcessVO.oid in (").
	             append(quoteOidList(oids)).append(") ").toString());
		//获取符合需求的单据
		List<ProjectDevelopProcessVO> processList = find(queryScheme);
		// An empty result is not cached, so the next call queries again.
		if(processList!=null&&!processList.isEmpty()){
			for (ProjectDevelopProcessVO pVO:processList) {
				Node node = new Node(pVO.getOid(),String.valueOf(getProcessStatus(pVO, aheadError,delayError)));
				comboboxList.add(node);
			}
			getBfpActivityContext().put(new StringBuilder("ProcessStatus_").append(guideOid).toString(), comboboxList);
		} 
		}
		jsonArray = JSONArray.fromObject(comboboxList);
		try {
			this.getResponse().setCharacterEncoding(("utf-8"));
			this.getResponse().getWriter().write(jsonArray.toString());
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 获得工序的预计完成时间
	 */
	public void getProcessDeadline() throws BfpException{
		// The service returns rows of [deadline timestamp, process oid], which become nodes of
		// (oid, yyyy-MM-dd). The list is cached per guideOid under ProcessDeadline_.
		String guideOid = getParameter("guideOid");
		String oids = getParameter("oids");
		JSONArray jsonArray = new JSONArray();
		// The service is called even when a cached list exists. If it returns nothing, "[]" is
		// written without reading the cache.
		List<List<Object>> results = (List)InvokeCtrlService("getProcessDeadline", new Object[] {oids}, 
				new Class[] {String.class});
		if(results!=null&&!results.isEmpty()){
			List comboboxList = (List)getBfpActivityContext().get(new StringBuilder("ProcessDeadline_").append(guideOid).toString());
			if(comboboxList==null||comboboxList.isEmpty()){				
				comboboxList = new ArrayList();
				for (List<Object> processDeadLineStr: results) {
					Node node = new Node((String)processDeadLineStr.get(1),HDateTime.parseDateToString
							((Timestamp)processDeadLineStr.get(0), "yyyy-MM-dd"));
					comboboxList.add(node);
				}
				getBfpActivityContext().put(new StringBuilder("ProcessDeadline_").append(guideOid).toString(), comboboxList);
			}
			jsonArray = JSONArray.fromObject(comboboxList);
		}
		try {
			this.getResponse().setCharacterEncoding(("utf-8"));
			this.getResponse().getWriter().write(jsonArray.toString());
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 根据业务活动和单据OID计算节点状态
	 */
	public int getProcessStatus(ProjectDevelopProcessVO process,int aheadError,int delayError) throws BfpException{
		// Gets the base status from the getRelatedProcessStatus service using the tolerance days,
		// then lets dealProcessStatus refine it according to the node's business activity.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(process.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(aheadError);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(delayError);
		param.setParamType(int.class);
		paramList.add(param);
		int status = (Integer)InvokeCtrlService("getRelatedProcessStatus", paramList);
		return dealProcessStatus(process, status);
	}
	/*
	 * 根据不同的业务工序进行不同的处理
	 */ 
	private int dealProcessStatus(ProjectDevelopProcessVO process, int status) throws BfpException{
		// A null process gives 1 and a node without a business activity keeps the service status.
		// The three special activities can only lower the result to 2, and only on last nodes.
		if(process==null){
			return 1;
		}
		if(process.getBosinessActivity()==null){
			return status;
		}
		//变更洽商工序
		if(A_CONTRACTSCHEDULESETTLEMENT.equals(process.getBosinessActivity().getCode())||
				A_CONTRACTCLARIFICATION.equals(process.getBosinessActivity().getCode())){
			// Change and clarification nodes are checked only when they are flagged repeat and are
			// last nodes.
			if(process.isRepeat()){
				if(checkIsLastNode(process)){
					ProjectDevelopProcessVO curProcess = (ProjectDevelopProcessVO)
					findByPrimaryKey(new ProjectDevelopProcessVO().getMClassValueObjectCode(), 
							process.getOid());
					// Vouchers are counted against an ancestor: the grandparent if there is one,
					// else the parent, else the node itself. Example: C under B under A counts the
					// vouchers of A.
					ProjectDevelopProcessVO lastSecNode = null;
					if(curProcess.getParentNode()!=null){
						if(curProcess.getParentNode().getParentNode()!=null){
							lastSecNode = curProcess.getParentNode().getParentNode();
						}else{
							lastSecNode = curProcess.getParentNode();
						}
					}else{
						lastSecNode = curProcess;
					}
					// The process is reloaded by primary key so that the parent chain is read from
					// storage.
					int contractNum = getVoucherNumByDevelopProcess(new ContractVO()
						.getMClassValueObjectCode(), lastSecNode);
					int settleNum = 0;
					if(A_CONTRACTSCHEDULESETTLEMENT.equals(process.getBosinessActivity().getCode())){
						 settleNum = getVoucherNumByDevelopProcess(new ContractSettlementVVO()
						.getMClassValueObjectCode(), lastSecNode);
					}
					if(A_CONTRACTCLARIFICATION.equals(process.getBosinessActivity().getCode())){
						settleNum = getVoucherNumByDevelopProcess(new ContractClarificationVVO()
						.getMClassValueObjectCode(), lastSecNode);
					}
					// The node reports 2 when the contract count differs from the settlement or
					// clarification count. Example: 3 contracts with 2 settlements gives 2.
					if(contractNum!=settleNum){
						return 2;
					}else{
						return status;
					}
				}
			}
		}else if(BUSINESSWORKRESULT.equals(process.getBosinessActivity().getCode())){
			// Business work result nodes report 2 unless every voucher linked to the node has a
			// passed review, meaning reviewResult=1 in the BusinessWorkReviewQuery scheme. Reviews
			// are compared with vouchers by count.
			if(checkIsLastNode(process)){
				List<IBfpValueObject> resultList = (List<IBfpValueObject>)InvokeCtrlService("findVoucherByProcess", 
						new Object[] {process.getOid()}, new Class[] {String.class});
			    // With no linked vouchers, the code falls through and returns the service status
			    // unchanged.
			    StringBuffer voucherOidStr = new StringBuffer();
				if(resultList!=null&&!resultList.isEmpty()){
					for(int i = 0;i<resultList.size();i++){
						voucherOidStr = voucherOidStr.append("'").append(resultList.get(i).getOid()).append("',");
					}
					voucherOidStr = voucherOidStr.deleteCharAt(voucherOidStr.length()-1);
					MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
					._singleton().getBean("mQuerySchemeDomain");
					//fcode = 'BusinessWorkReviewQuery' 业务工作评定查询方案
					MQueryScheme queryScheme = (MQueryScheme)(Object)mQuerySchemeDomain.findAllByCode(
							getLoginNo(), "BusinessWorkReviewQuery");
					getBfpActivityContext().put("closeDefaultMClassPermission",true);
					queryScheme.setValue("customWhere",new StringBuilder().append(
							" and BusinessWorkReviewVO.relevanceTask.oid in (").
			             append(voucherOidStr.toString()).append(") and BusinessWorkReviewVO.reviewResult=1")
			             .toString());
					List<BusinessWorkReviewVO> reviewList = find(queryScheme);
					if(reviewList!=null&&reviewList.size()==resultList.size()){
						return status;
					}else{
						return 2;
					}
				}
			}
		}else if(PROJECTCHECKEXAMINE.equals(process.getBosinessActivity().getCode())){
			// Check-examine nodes report 2 if any linked examination has checkResult other than 1,
			// or has a check type whose accType is other than 1. A null check type is judged on
			// checkResult alone.
			if(checkIsLastNode(process)){
				List<ProjectCheckExamineVO> examineList = (List<ProjectCheckExamineVO>)InvokeCtrlService("findVoucherByProcess", 
						new Object[] {process.getOid()}, new Class[] {String.class});
				
				if(examineList!=null&&!examineList.isEmpty()){
					for(int i = 0;i<examineList.size();i++){
						ProjectCheckExamineVO examineVO = examineList.get(i);
						if(examineVO.getCheckResult()!=1||
								((examineVO.getCheckType()!=null)&&
										(examineVO.getCheckType().getAccType()!=1))){
							return 2;
						}
					}
					return status;
				}
			}
		}
		return status;
	}
	
	/**
	 * 判断节点是否为末级节点
	 * @param process
	 * @return
	 */
	public boolean checkIsLastNode(ProjectDevelopProcessVO process) throws BfpException{
		// Asks the checkIsLastNode service and unboxes its Boolean result, so the service must not
		// return null.
		return (Boolean)InvokeCtrlService("checkIsLastNode", 
				new Object[] {process}, new Class[] {ProjectDevelopProcessVO.class});
	}
	
	/**
	 * 根据开发工序获取单据个数
	 * @return
	 * @throws BfpException
	 */
	public int getVoucherNumByDevelopProcess(String mClassCode,ProjectDevelopProcessVO process) throws BfpException{
		// Counts the vouchers of the given class that belong to the given process through the
		// service of the same name, and unboxes the Integer result.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(process);
		param.setParamType(ProjectDevelopProcessVO.class);
		paramList.add(param);
		return (Integer)InvokeCtrlService("getVoucherNumByDevelopProcess", paramList);
	}
	
	/**
	 * 获取当前节点的上级节点
	 */
	public void getParentProcess() throws BfpException{
		// Writes the parent's oid, or the node's own oid when it is a root. Nothing is written
		// when there is no current object.
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)getCurrentValueObject();
		if(vo!=null){
			ProjectDevelopProcessVO parent = vo.getParentNode();
			String returnValue = vo.getOid();
			if(parent!=null){
				returnValue = parent.getOid();
			}
			try {
				this.getResponse().setCharacterEncoding(("utf-8"));
				this.getResponse().getWriter().write(returnValue);
				this.getResponse().getWriter().flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 根据当前用户获取指引所需的权限
	 */
	private Collection findGuideRolesByUser() throws BfpException {
		// Fetches the current user's guide roles through the findGuideRolesByUser service.
		List paramList2 = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		param2.setParam(getUser());
		param2.setParamType(UserVO.class);
		paramList2.add(param2);
		Collection roles = (Collection) InvokeCtrlService("findGuideRolesByUser",
				paramList2);
		return roles;
	}
	/**
	 * 将传入的权限组织成一个字符串
	 */
	private String getRoleOidsByRoles(Collection roles){
		// Joins the role oids as a quoted list for an SQL IN clause. Example: roles r1 and r2 give
		// 'r1','r2', and an empty collection gives "".
		StringBuffer sb = new StringBuffer("");
		Iterator i2 = roles.iterator();
		while (i2.hasNext()) {
			RoleVO role = (RoleVO)i2.next();
			sb.append("'").append(role.getOid()).append("',");
		}
		String roleOids = sb.toString();
		if (!sb.toString().equals("")) {
			roleOids = sb.substring(0, sb
					.length() - 1);
		}
		return roleOids;
	}
	
	/*
	 * 读取指引图片信息
	 */
	public void loadGuideimg() throws BfpException {
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)getValueObject();
		// Streams the first linked guide's image bytes for oprStatus 0 or 2. Both branches do the
		// same thing, and any other status writes nothing.
		switch (vo.getOprStatus()) {
		case 0:
			List<ConstReGuideVO> guides = findByProperties("ConstReGuideVO", 
					new String[]{"projectDevelopProcess"}, new Object[]{vo});
			try {
				if(guides!=null&&!guides.isEmpty()&&guides.get(0).getGuideimg()!=null){
						HttpServletResponse response = getResponse();
						response.getOutputStream().write(guides.get(0).getGuideimg());
				}
			} catch (IOException ex) {
				throw new BfpException(ex.getMessage(), ex);
			}
			break;
		case 2:
			List<ConstReGuideVO> guides_2 = findByProperties("ConstReGuideVO", 
					new String[]{"projectDevelopProcess"}, new Object[]{vo});
			try {
				if(guides_2==null||guides_2.isEmpty()||guides_2.get(0).getGuideimg()==null){
				}else{
					HttpServletResponse response = getResponse();
					response.getOutputStream().write(guides_2.get(0).getGuideimg());
				}
			} catch (IOException ex) {
				throw new BfpException(ex.getMessage(), ex);
			}
			break;
		}
	}
	
	/*
	 * 按属性条件查询指定类的单据
	 */
	public List findByProperties(String mClassCode,
			String[] wherePropertyCodes, Object[] whereValues)
			throws BfpException {
		// Queries objects of mClassCode through the findByProperties service. Property codes and
		// values are paired by position, so both arrays must have the same length.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(wherePropertyCodes);
		param.setParamType(String[].class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(whereValues);
		param.setParamType(Object[].class);
		paramList.add(param);
		List result = (List) InvokeCtrlService("findByProperties",
				paramList);
		return result;
	}
	
	/*
	 * 保存文件
	 */
	public void saveWorkGuideFile(byte[] workGuideFile,String voucherName, String fileName) throws BfpException {
		try {
			// Null bytes mean there is no new attachment, and nothing is written. Otherwise the
			// file voucherName_fileName in the user's folder is created or overwritten.
			if (workGuideFile != null) {
				ByteArrayInputStream in = new ByteArrayInputStream(
						workGuideFile);

				StringBuffer newFileName = new StringBuffer("");
				newFileName.append(voucherName).append("_").append(fileName);
				String filesDir = getFilesDirPath();
				String newPath = new StringBuilder(filesDir).append(
						File.separator).append(newFileName).toString();
				// The resolved target path must stay inside the attachment folder. A name
				// containing ../ that resolves elsewhere throws a BfpException before any file is
				// opened.
				checkPathInDir(filesDir, newPath);
				FileOutputStream out = new FileOutputStream(newPath);
				try {
					out.write(workGuideFile);
				} finally {
					out.close();
				}
			}
		} catch (IOException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
	}
	
	private void checkPathInDir(String dirPath, String path) throws IOException, BfpException {
		// Both paths are canonicalised, and the directory gets a trailing separator. That keeps a
		// sibling folder such as dirX from passing a prefix test meant for dir.
		String base = new File(dirPath).getCanonicalPath() + File.separator;
		if (!new File(path).getCanonicalPath().startsWith(base)) {
			throw new BfpException("文件名称不合法！");
		}
	}
	
	private String getFilesDirPath() throws BfpException {
		HttpServletRequest req = getRequest();
		String fileDir = null;
		// The folder is <web root>/attachment/<activity code>/<user code>. A file is found only
		// under the folder of the user who is currently logged in.
		fileDir = new StringBuilder().append("attachment").append(File.separator)
				.append(getMActivity().getCode()).append(File.separator).
				append(getUser().getCode()).toString();
		String tmppath = new StringBuilder().append(req.getSession()
				.getServletContext().getRealPath("")).append(File.separator)
				.append(fileDir).toString();
		File tmpdir = new File(tmppath);
		// Missing folders are created on first use. Whether mkdirs succeeded is not checked here.
		if (!tmpdir.exists()) {
			tmpdir.mkdirs();
		}
		tmpdir = null;
		return tmppath;
	}
	
	/*
	 * 下载附件
	 */
	public void downloadWorkGuideFile() throws BfpException {
		setUiEvent(true);
		// Streams the file named <node name>_<workGuide> from the user's folder in 8192-byte
		// chunks. The download name is workGuide, URL-encoded as UTF-8.
		ProjectDevelopProcessVO vo = (ProjectDevelopProcessVO)getValueObject();
		StringBuffer fileName = new StringBuffer("");
		fileName.append(vo.getName()).append("_").append(vo.getWorkGuide());
		BufferedInputStream bis = null;
		InputStream fis = null;
		try {
			String filePath = new StringBuilder(
					getFilesDirPath()).append(File.separator).append(
					fileName).toString();
			// The path is checked against the folder before the file is opened, so names that
			// resolve outside it are refused.
			checkPathInDir(getFilesDirPath(), filePath);

			BufferedOutputStream bos = null;

			OutputStream fos = null;

			HttpServletResponse response = getResponse();
			File uploadFile = new File(filePath);
			fis = new FileInputStream(uploadFile);
			bis = new BufferedInputStream(fis);
			fos = response.getOutputStream();
			bos = new BufferedOutputStream(fos);
			response.setHeader("Content-Disposition", new StringBuilder().append(
					"attachment; filename=").append(URLEncoder.encode(vo.getWorkGuide(), "utf-8")).toString());
			int bytesRead = 0;

			// Copies until read returns -1. Each chunk writes only the bytesRead bytes, so the
			// last partial buffer is not padded.
			byte[] buffer = new byte[8192];

			while ((bytesRead = bis.read(buffer, 0, 8192)) != -1) {

				bos.write(buffer, 0, bytesRead);

			}
			bos.flush();
			fis.close();
			bis.close();
			fos.close();
			bos.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// Any I/O error, including a missing file, is reported to the user as a file-not-found
			// message. The original error is only printed.
			throw new BfpException("系统找不到指定的文件!");
		} finally {
			try {
				if (bis != null) {
					bis.close();
				} else if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void copyProjectDevelop(){
		// Copies the development-process tree from one project to another through the
		// copyProjectDevelop service. The service's reply, or the exception message if it fails,
		// is sent back as returnValue.
		setUiEvent(true);
		
		String projectOid = getParameter("project");
		String toProjectOid = getParameter("toProject");

		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		
		param.setParam(projectOid);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(toProjectOid);
		param.setParamType(String.class);
		paramList.add(param);
		
		String success = "";
		try {
			success = (String)InvokeCtrlService("copyProjectDevelop", paramList);
		} catch (BfpException e1) {
			e1.printStackTrace();
			success = e1.getMessage();
		}
		addInitData("returnValue", success);
	}
	
	/*
	 * 获取copy目标项目
	 */
	public void getProjectForCopy() throws BfpException {
		// Lists projects as a JSON array of (oid, name) nodes. The filter is the given company,
		// with quotes doubled, or else the user's company through addCompany. A status 3 condition
		// is added as well.
		String companyOid = getParameter("company");
		List allProjectList = new ArrayList();
		String hql = " from ProjectVO ProjectVO";
		if(companyOid!=null&&!"".equals(companyOid)){
			hql = new StringBuilder(" from ProjectVO ProjectVO where " +
					"ProjectVO.company = ").append("'").append(companyOid.replace("'", "''"))
					.append("' ").toString();
		}else{
			hql = addCompany("ProjectVO", hql);
		}
		// The status filter is placed under promptParamCustomWhere just before addCustomWhere and
		// reset to null right after, so it does not remain for other pickers.
		getBfpActivityContext().put("promptParamCustomWhere"
				, " and ProjectVO.status = 3");
		
		hql = addCustomWhere(hql);//添加参照方案而定义的SQL
		
		getBfpActivityContext().put("promptParamCustomWhere", null);
		
		allProjectList = findListByHQL(hql, new Object[]{});

		List comboboxList = new ArrayList();
		Iterator it = allProjectList.iterator();
		while (it.hasNext()) {
			ProjectVO projectVO = (ProjectVO)it.next();
			Node node = new Node(projectVO.getOid(), projectVO.getName());
			comboboxList.add(node);
		}
		JSONArray jsonArray = new JSONArray();
		jsonArray = JSONArray.fromObject(comboboxList);
		try {
			// The JSON is sent with the content type text/xml and UTF-8 encoding.
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding(("utf-8"));
			this.getResponse().getWriter().write(jsonArray.toString());
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 工序变更清空缓存
	 */
	public void clearActivityContext(){
		// Nulls the PROCESS_ cache entry of each listed oid, so getActivityByProcess rebuilds it
		// on the next call. The parameter must be present, because split is called on it directly.
		String processOidStr = getParameter("developProcessOid");
		String[] processOids = processOidStr.split(",");
		if(processOids!=null&&processOids.length>0){
			for(String processOid:processOids){
				getBfpActivityContext().put(new StringBuilder("PROCESS_").append(processOid).toString(), null);
			}
		}
	}
	/*
	 * 重新计算指引某一个字段的状态，清空缓存
	 */
	public void clearStatusActivityContext(){
		// Nulls the ProcessStatus_ cache entry of each listed guide, so getProcessStatus
		// recomputes it.
		String guideOidStr = getParameter("guideOid");
		String[] guideOidOids = guideOidStr.split(",");
		if(guideOidOids!=null&&guideOidOids.length>0){
			for(String guideOid:guideOidOids){
				getBfpActivityContext().put(new StringBuilder("ProcessStatus_").
						append(guideOid).toString(), null);
			}
		}
	}
	
	/*
	 * 获取当前项目
	 */
	public IProjectVO getCurrentProject() {
		// Finds the selected project among the options stored for the project property in
		// initialData. It returns null when there is no initial data, no such property, no stored
		// oid or no matching option.
		String project = (String) getBfpActivityContext().get(DEFAULTPROJECT);
		Map initailData = (Map)getBfpActivityContext().get("initialData");
		if(initailData!=null){
			List processList = null;
			Iterator i = initailData.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry e = (Map.Entry)i.next();
				if ((e.getKey() instanceof MProperty) && ((MProperty)e.getKey()).getCode().
						equals(PROJECTUINAME)) {
					processList = (List)e.getValue();
					break;
				}
			}
			// The stored oid is matched against each option's oid, and the first match is
			// returned.
			if(processList==null||project==null){
				return null;
			}
			for(Iterator iterator = processList.iterator();iterator.hasNext();){
				IProjectVO projectVO = (IProjectVO)iterator.next();
				if(project.equals(projectVO.getOid())){
					return projectVO;
				}
			}
		}
		return null;
	}
	
	/*
	 * 搜索工序
	 */
	public void searchData() throws BfpException { 
		// Pages the cached processPickerList in memory. A currentPage of 0 or less shows the first
		// page. Example: page size 20, 45 rows and page 3 give rows 40 to 44.
		MActivity activity = getMActivity();
		MQueryScheme scheme = activity.getMQueryScheme();
		List list = (List)getBfpActivityContext().get("processPickerList");
		int start = 0;
		int end = 0;
		// currentPage must be a number and processPickerList must already be cached by
		// initialPicker. Otherwise parseInt or size throws.
		int currentPage = Integer.parseInt(getParameter("currentPage"));
		Page page = (Page)getBfpActivityContext().get(
				"queryPage");
		if (page == null) {
			page = new Page();
		}
		int totalNumber = list.size();
		page.setCurrentPage(currentPage);
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		getBfpActivityContext().put("queryPage", page);

		int pageSize = page.getPageSize();
		// The end index is capped at the list size, so the last page can be shorter than the page
		// size.
		if (currentPage > 0) {
			start = (currentPage - 1) * pageSize;
			end = currentPage * pageSize;
			if (totalNumber < end)
				end = totalNumber;
		} else {
			end += pageSize;
			if (totalNumber < end)
				end = totalNumber;

		}
		List tempList = new ArrayList();
		for (int i = start; i < end; i++) {
			tempList.add(list.get(i));
		}
		getBfpActivityContext().put("queryList", tempList);
		addInitData("from", "initialProcessPicker");
	}
	
	public Object InvokeCtrlService(String serviceCode, Object[] params,
			Class[] paramTypes) throws BfpException {
		// Pairs params[i] with paramTypes[i] by position, builds the ServiceParam list and calls
		// the list-based overload. paramTypes must be at least as long as params.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = null;
		for (int i = 0; i < params.length; i++) {
			param = new ServiceParam();
			param.setParam(params[i]);
			param.setParamType(paramTypes[i]);
			paramList.add(param);
		}
		return InvokeCtrlService(serviceCode, paramList);
	}
}
