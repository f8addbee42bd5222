/*
 * Maintains project-level cost subjects in a tree page, scoped to one selected project whose oid
 * sits in the activity context under currentProjectOid. The project list is loaded through findAll
 * and cached as projectdataList; it feeds both the project combo box and the lookup of the current
 * project. A company change clears that cache. Tree layers from the parent are filtered down to
 * the selected project. Company subjects can be copied in only while the project has no top-level
 * subjects, and creating a subject is refused while the project has none but company subjects
 * exist.
 */
package org.evlaren.costmanagement.basedata.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.CostSubjectCVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class A_CostSubjectPMain extends TreeBasicDataMain implements IA_CostSubjectPMain {

	private static final long serialVersionUID = 1L;
	/**
	 * Request parameter holding the project picked in the page.
	 */
	public static final String PROJECTUINAME = "project";	//页面选择的项目信息 用于改变项目信息
	/**
	 * Activity-context key for the selected project's oid; the tree filter, the default project,
	 * getCurrentProjectVO and fresh all use it.
	 */
	private static final String DEFAULTPROJECT ="currentProjectOid";
	
	@Override
	public void execAction(MAction action) throws BfpException {

		String currentCompanyOid = (String)getBfpActivityContext().get("currentCompanyOid");
		currentCompanyOid = (currentCompanyOid!=null && !currentCompanyOid.equals("null"))?currentCompanyOid:getCompany().getOid();
		//组织架构
		addInitData("currentCompanyOid", currentCompanyOid);
		
		// The initial code goes to this class's initial, which also resolves the current project
		// before the parent loads the tree.
		if (action.getCode().equals("initial")) {
			this.initial();
		}else{
			super.execAction(action);
		}	
		// Runs after every action, including initial, so each response carries the project combo
		// data.
		initProjectComoBox();
	}


	 @Override
	public void initial() throws BfpException {
		 //调整当前项目信息
		 initProjectComoBox();
		 // Called for its side effect: it stores the selected or first project's oid before the
		 // parent builds the tree, and the returned project is discarded.
		 getCurrentProjectVO();
		 super.initial();
	}

	
	 /**
	  * Loads every company cost subject through findAll, passing only the class code and no
	  * company filter.
	  */
	 private List getCompanySubject() throws BfpException {
		CostSubjectCVO subjectVo = new CostSubjectCVO();
		List paramList = new ArrayList();
		ServiceParam mClassCode = new ServiceParam();
		mClassCode.setParam(subjectVo.getMClassValueObjectCode());
		mClassCode.setParamType(String.class);
		paramList.add(mClassCode);
		List list = (List) InvokeCtrlService("findAll", paramList);
		return list;
	}
	/**
	 * 成本科目【公司】引入成本科目【项目】
	 * @throws BfpException 
	 */
	 @Override
	 public void pullIn() throws BfpException {
		// Pulling in is refused once the selected project has any top-level subject. Otherwise
		// every company subject is copied in service order and the page reloads.
		if (isPullIn()) {
			throw new BfpException("已经引入公司成本科目");
		}else{
			List listP = getCompanySubject();
			for (int i = 0; i < listP.size(); i++) {
				CostSubjectCVO vo = (CostSubjectCVO) listP.get(i);
				this.copyToCostSubjectP(vo);
			}
			this.setUiEvent(true);
			this.initial();
		}
	}
	 
	 
		/**是否一级引入
		 * @throws BfpException */
	public boolean isPullIn() throws BfpException{
		//一级
		List listP =findNextLayer("");
		// findNextLayer("") returns the top layer already filtered to the selected project, so any
		// entry there counts as pulled in.
		if (listP!=null && listP.size()>0) {
			return true;
		}else {
			return false;
		}
	 }

	 /**
	 * 将公司成本科目复制为当前项目的成本科目并保存
	 * @throws BfpException 
	 */
	private void copyToCostSubjectP(CostSubjectCVO vo) throws BfpException {
		// Unlike the company page's save, apportion type, code, name, leaf, company, remark,
		// struId and status are copied but the warn and stop-pay fields are not. The project is
		// resolved again for each subject, and the copy links back to the company subject.
		CostSubjectPVO costSubjectPVO = new CostSubjectPVO();
		costSubjectPVO.setApportionType(vo.getApportionType());
		costSubjectPVO.setIsCompanySubject(true);
		costSubjectPVO.setCode(vo.getCode());
		costSubjectPVO.setName(vo.getName());
		costSubjectPVO.setProject(this.getCurrentProjectVO());
		costSubjectPVO.setLeaf(vo.isLeaf());
		costSubjectPVO.setCompany(vo.getCompany());
		costSubjectPVO.setRemark(vo.getRemark());
		costSubjectPVO.setStruId(vo.getStruId());
		costSubjectPVO.setStatus(vo.getStatus());
		costSubjectPVO.setOprStatus((short) 1);
		costSubjectPVO.setCostSubjectC(vo);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(costSubjectPVO);
		param.setParamType(CostSubjectPVO.class);
		paramList.add(param);
		// Saved through saveCostProjectP, one call per company subject.
		InvokeCtrlService("saveCostProjectP", paramList);
	}


	/**
	 * The picked project is stored before initial runs, so the tree filter already sees it;
	 * getCurrentProjectVO then reads the same parameter again.
	 */
	public void changeProject() throws BfpException {
			setUiEvent(true);
			String currentProjectOid = getParameter(PROJECTUINAME);
			getBfpActivityContext().put(DEFAULTPROJECT, currentProjectOid);
			this.getCurrentProjectVO();
			this.initial();
	 }
	 
	 @Override
		public void fresh() throws BfpException {
			super.fresh();
			// After the parent refresh, the selected project oid is also placed in the xwork
			// ActionContext for the current request.
			com.opensymphony.xwork.ActionContext.getContext().put(DEFAULTPROJECT, this
					.getBfpActivityContext().get(DEFAULTPROJECT));
		}


		@Override
		protected List findNextLayer(String struId) throws BfpException {
			// Keeps only subjects whose project oid equals the selected one. For example, a layer
			// with subjects of projects A, B and A, with A selected, returns the two A entries.
			// With no project selected, every subject is removed, because equals(null) is false.
			String project =(String) getBfpActivityContext().get(DEFAULTPROJECT);
			List<CostSubjectPVO> list = super.findNextLayer(struId);
			List removeList = new ArrayList();
			if (list != null && list.size() > 0) {
				for (CostSubjectPVO pVO : list) {
					if (!pVO.getProject().getOid().equals(project)) {
						removeList.add(pVO);
					}
				}
				list.removeAll(removeList);
				return list;
			}
			return list;
		}

		 /**
		  * Resolves the selected project from the request parameter. A blank parameter, or a
		  * changeCompany action, selects the first cached project; otherwise the project with that
		  * oid is used. Either way its oid is written to the context. Returns null, and writes
		  * nothing, when the list is empty or no project matches.
		  */
		 protected ProjectVO getCurrentProjectVO() throws BfpException{
			List allProjectList = getAllProjectList();
			if(allProjectList !=null && allProjectList.size() >0){
				String currentProjectOid =this.getParameter(PROJECTUINAME);
				//如果调整公司 重新选择第一个项目
				if (getAction().getCode().equals("changeCompany")) {
					currentProjectOid =null;
				}
				if(currentProjectOid ==null || currentProjectOid.trim().equals("")){
					this.getBfpActivityContext().put(DEFAULTPROJECT, ((ProjectVO) allProjectList.get(0)).getOid());
					return (ProjectVO) allProjectList.get(0);
				}else{
					for (int i=0;i<allProjectList.size();i++){
						ProjectVO projectVO = (ProjectVO) allProjectList.get(i);
						if(projectVO.getOid().equals(currentProjectOid)){
							this.getBfpActivityContext().put(DEFAULTPROJECT, currentProjectOid);
							return projectVO;
						}
					}
				}
				return null;
			}
			return null;
		}

		
		/**
		 * Same lookup as getCurrentProjectVO, but it reads the oid already stored in the context
		 * and writes nothing back; create uses it to preset a new subject's project.
		 */
		public ProjectVO getDefaultProjectVO() throws BfpException{
			List allProjectList = getAllProjectList();
			if(allProjectList !=null && allProjectList.size() >0){
				String currentProjectOid =(String)this.getBfpActivityContext().get(DEFAULTPROJECT);
				if(currentProjectOid ==null || currentProjectOid.trim().equals("")){
					return (ProjectVO) allProjectList.get(0);
				}else{
					for (int i=0;i<allProjectList.size();i++){
						ProjectVO projectVO = (ProjectVO) allProjectList.get(i);
						if(projectVO.getOid().equals(currentProjectOid)){
							return projectVO;
						}
					}
				}
				return null;
			}
			return null;
		}

		private List getAllProjectList() throws BfpException{
			// Cached per activity context. A null or empty result is not cached, so findAll runs
			// again on the next call.
			List allProjectList = (List)getBfpActivityContext().get("projectdataList");
			if (allProjectList ==null){
				ProjectVO projectVO = new ProjectVO();
				List paramList = new ArrayList();
				ServiceParam mClassCode = new ServiceParam();
				mClassCode.setParam(projectVO.getMClassValueObjectCode());
				mClassCode.setParamType(String.class);
				paramList.add(mClassCode);
				allProjectList =(List) this.InvokeCtrlService("findAll", paramList);
				if(allProjectList!=null && allProjectList.size()>0){
					getBfpActivityContext().put("projectdataList", allProjectList);
				}
			}
			return allProjectList;
		}
		
		@SuppressWarnings("unchecked")
		protected void initProjectComoBox() throws BfpException{
			List allProjectList = getAllProjectList();
			List comboboxList = new ArrayList();
			if(allProjectList !=null && !allProjectList.isEmpty()){
				for (Iterator it=allProjectList.iterator();it.hasNext();){
					ProjectVO projectVO = (ProjectVO) it.next();
					Node node = new Node(projectVO.getOid(),projectVO.getName());
					comboboxList.add(node);				
				}
				addInitData("project", comboboxList);
			}else{
				addInitData("project", null);
			}
		}
			
		@Override
		public void changeCompany() throws BfpException {
			// Clearing projectdataList forces a fresh project load before the combo is rebuilt.
			// changeProject then reselects, and while the action code is changeCompany it picks
			// the first project.
			super.changeCompany();
			getBfpActivityContext().put("projectdataList", null);
			initProjectComoBox();
			changeProject();
		}
		
	public void create() throws BfpException {
		IBfpValueObject bfpValueObject = null;
		// newCreat throws before any object is built when the project has no top-level subjects
		// but company subjects exist.
		newCreat();
		// With mail=true the object is the first of the related main's generated objects, and its
		// F1TON flag defaults to false. The number of generated objects sets the row count for the
		// multi-list title, with a minimum of 1.
		if(getParameter("mail") != null && getParameter("mail").equals("true")){
			int size = 1;
			List valueObjects = getRelationMain().getGenerateValueObjects();
			if(valueObjects != null && !valueObjects.isEmpty()){
				bfpValueObject = (IBfpValueObject)valueObjects.get(0);
				Boolean f1TON = (bfpValueObject != null && bfpValueObject.getAddInfo("F1TON") != null)?(Boolean)bfpValueObject.getAddInfo("F1TON"):new Boolean(false);
				addInitData("F1TON",f1TON);
				size = valueObjects.size();
			}
			addInitData("multiList", getRelationMain().getMultiListTitle(size,1));
		}else{
			bfpValueObject = this.createNewValueObject();
		}
		// A new subject is preset to the project stored in the context, or to the first cached
		// project if none is stored; when the mail path yields no object, no project is set.
		CostSubjectPVO cspvo =  (CostSubjectPVO) bfpValueObject;
		if (cspvo != null) {
			cspvo.setProject(this.getDefaultProjectVO());
		}
		this.enrollOprValueObject(bfpValueObject);
		this.addInitData("oprValueObject", bfpValueObject);
		this.enrollCompany(this.getUser().getCompany());
		this.setContinueSave();
	}


		
	 /**
	 * 检验上级下发
	 * @throws BfpException
	 */
	public void newCreat() throws BfpException{
		setUiEvent(true);
			// Stores returnValue "false" and throws when nothing has been pulled in yet but
			// company subjects exist. Otherwise it stores "true", which covers a project that
			// already has top-level subjects or a company with no subjects.
			if (!isPullIn()&&getCompanySubject()!=null
					&& getCompanySubject().size() > 0) {
				addInitData("returnValue", "false");
				throw new BfpException("请先引入公司成本科目！");
			}else{
				addInitData("returnValue", "true");
		}
	 }
	 /**
		 * 检验是否是下发科目
		 * @throws BfpException
		 */
		public void checkIsCompanySubject() throws BfpException{
			setUiEvent(true);
			// A subject linked to a company subject through costSubjectC is refused with
			// returnValue "false". A subject created directly in the project, or no current
			// object, gives "true".
			CostSubjectPVO pVO = (CostSubjectPVO) getCurrentValueObject();
			if (pVO!=null&&pVO.getCostSubjectC()!=null) {
				addInitData("returnValue", "false");
				throw new BfpException("此科目为公司级下发科目，不能删除");
			}else{
				addInitData("returnValue", "true");
			}
	}
	 
	 
	/**
	 * Stores the chosen company oid for execAction to read on the next action, as on the company
	 * subject page.
	 */
	public void changeQueryCompany() throws BfpException {
		setUiEvent(true);
		String currentCompanyOid = getParameter("currentCompanyOid");
		getBfpActivityContext().put("currentCompanyOid", currentCompanyOid);
	}
}
