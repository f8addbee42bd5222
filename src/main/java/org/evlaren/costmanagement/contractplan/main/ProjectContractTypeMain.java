/*
 * Keeps the contract-subject tree of one selected project and lets a user copy either the company
 * contract catalog or another project's subjects into that tree while it is still empty. The
 * selected project's oid sits in the activity context under DEFAULTPROJECT. findNextLayer, the
 * copy routines and create read it, and getCurrentProjectVO, changeProject and changeCompany write
 * it. The project list is cached in the same context and shared by the combo box, the HTML select
 * and project resolution. execAction records the company oid before dispatching and rebuilds the
 * project combo box after the action returns.
 */
package org.evlaren.costmanagement.contractplan.main;

import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectContractTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 
 * 合约科目
 * 
 */
public class ProjectContractTypeMain extends TreeBasicDataMain implements
		IProjectContractTypeMain{
	private static final long serialVersionUID = 1L;

	/**
	 * Used both as the request parameter that carries a chosen project oid and as the init-data
	 * key for the project combo box list.
	 */
	public static final String PROJECTUINAME = "project";
	/**
	 * Activity-context key for the selected project oid; fresh also copies it into the
	 * ActionContext.
	 */
	private static final String DEFAULTPROJECT = "currentProjectOid";

	@Override
	public void execAction(MAction mAction) throws BfpException {
		String currentCompanyOid = (String) this.getBfpActivityContext().get(
				"currentCompanyOid");
		// The literal text "null" counts as missing, so a context value of "null" falls back to
		// the logged-in company's oid.
		currentCompanyOid = currentCompanyOid != null
				&& !currentCompanyOid.equals("null") ? currentCompanyOid
				: this.getCompany().getOid();
		this.addInitData("currentCompanyOid", currentCompanyOid);

		// "initial" is handled here so the project is resolved before the parent's initialization;
		// every other code goes to the parent dispatch.
		if (mAction.getCode().equals("initial")) {
			this.initial();
		} else {
			super.execAction(mAction);
		}

		// Rebuilt after the action so the combo box reflects the cache, including a cache that
		// changeCompany has just cleared.
		this.initProjectComoBox();
	}

	/**
	 * Writes a select element straight to the response, with options only for projects whose oid
	 * is the first element of some row from findExisProject. Options follow the cached project
	 * order, and the first one written is selected. With no rows, an empty body is written.
	 */
	public void projectList() throws BfpException {
		List list = this.exitsProject();
		StringBuffer buffer = new StringBuffer();
		int i = 0;
		if (list != null && list.size() > 0) {
			buffer.append("<select name=\"projectList\" style=\"width:120px;\">");
			List projectList = getAllProjectList();
			if (projectList != null && projectList.size() > 0) {
				for (Object obj : projectList) {
					ProjectVO prject = (ProjectVO) obj;
					String porjectOid;
					for (Object o : list) {
						List pjoidList = (List) o;
						porjectOid = (String) pjoidList.get(0);
						if (porjectOid.equals(prject.getOid())) {
							if (i == 0) {
								buffer.append("<option selected value=\""
										+ escapeHtml(porjectOid) + "\">" + escapeHtml(prject.getName())
										+ "</option>");
							} else {
								buffer.append("<option value=\"" + escapeHtml(porjectOid)
										+ "\">" + escapeHtml(prject.getName())
										+ "</option>");
							}
							i++;
							// Stops at the first matching row, so several rows with the same oid
							// still yield one option per project.
							break;
						}
					}

				}
			}
			buffer.append("</select>");
		}
		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.print(buffer.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 转义HTML特殊字符
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private List exitsProject() throws BfpException {
		List paramList = new ArrayList();
		List list = (List) this.InvokeCtrlService("findExisProject", paramList);
		return list;
	}

	/**
	 * projectList writes the response itself, so it maps to "none" and no view is rendered.
	 */
	public String getExecActionResult(MAction mAction) {
		if ("pullIn".equals(mAction.getCode())) {
			return "pullIn";
		}
		if ("projectList".equals(mAction.getCode())) {
			return "none";
		}
		return super.getExecActionResult(mAction);
	}

	/**
	 * getCurrentProjectVO stores the resolved oid in the context, so the parent's initialization
	 * runs with the project already set.
	 */
	public void initial() throws BfpException {
		this.initProjectComoBox();
		this.getCurrentProjectVO();
		super.initial();
	}

	/**
	 * Fetches every company contract catalog entry by the catalog value object's class code.
	 */
	private List getCompanySubject() throws BfpException {
		ContractCatalogVO vo = new ContractCatalogVO();
		List paramList = new ArrayList();
		ServiceParam mClassCode = new ServiceParam();
		mClassCode.setParam(vo.getMClassValueObjectCode());
		mClassCode.setParamType(String.class);

		paramList.add(mClassCode);
		List list = (List) this.InvokeCtrlService("findAll", paramList);
		return list;
	}

	/**
	 * A missing projectOid parameter is passed on as null.
	 */
	private List getProjectSubject(String projectOid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam mClassCode = new ServiceParam();
		mClassCode.setParam(projectOid);
		mClassCode.setParamType(String.class);

		paramList.add(mClassCode);
		List list = (List) this.InvokeCtrlService(
				"findContractTypeByProject", paramList);
		return list;
	}

	public void pullIn() throws BfpException {
		String project = (String) this.getBfpActivityContext().get(
				ProjectContractTypeMain.DEFAULTPROJECT);
		this.getBfpActivityContext().put(ProjectContractTypeMain.DEFAULTPROJECT, project);

	}

	/**
	 * Refused once the current project has root subjects. Each catalog entry is copied, the copies
	 * are saved, and the tree is reloaded. returnValue is "true" even when the catalog was empty
	 * and nothing was saved.
	 */
	public void importFromCompany() throws BfpException {
		this.setUiEvent(true);
		if (this.isPullIn()) {
			throw new BfpException("已经引入公司合约科目");
		}
		List listP = this.getCompanySubject();
		List list = new ArrayList();
		for (int i = 0; i < listP.size(); i++) {
			ContractCatalogVO vo = (ContractCatalogVO) listP.get(i);
			list.add(this.copyToProjectContract(vo));
		}
		this.saveContractTypeList(list);
		this.initial();
		this.addInitData("returnValue", "true");
	}

	/**
	 * Same flow as the company import, but the source is the project named by the projectOid
	 * parameter.
	 */
	public void importFromProject() throws BfpException {
		this.setUiEvent(true);
		if (this.isPullIn()) {
			throw new BfpException("已经引入合约科目");
		}
		String projectOid = this.getParameter("projectOid");
		List listP = this.getProjectSubject(projectOid);
		List list = new ArrayList();
		for (int i = 0; i < listP.size(); i++) {
			ProjectContractTypeVO vo = (ProjectContractTypeVO) listP.get(i);
			list.add(this.copyToProjectContract(vo));
		}
		this.saveContractTypeList(list);
		this.initial();
		this.addInitData("returnValue", "true");
	}

	/**
	 * The root layer is read with an empty struId and filtered to the current project by the
	 * override below, so true means that project already has top-level subjects.
	 */
	public boolean isPullIn() throws BfpException {
		List listP = this.findNextLayer("");
		if (listP != null && listP.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * An empty or null list makes no service call.
	 */
	private void saveContractTypeList(List list) throws BfpException {
		if (list != null && list.size() > 0) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(list);
			param.setParamType(ArrayList.class);

			paramList.add(param);
			this.InvokeCtrlService("saveContractTypeList", paramList);
		}

	}

	/**
	 * Company entries become company subjects with control type 1 and keep the catalog entry as
	 * their contract type. Project and company are taken from the current session.
	 */
	private IBfpValueObject copyToProjectContract(ContractCatalogVO vo)
			throws BfpException {
		ProjectContractTypeVO pctVO = (ProjectContractTypeVO) this
				.createNewValueObject();
		pctVO.setCompanySubject(true);
		pctVO.setCode(vo.getCode());
		pctVO.setName(vo.getName());
		pctVO.setProject(this.getCurrentProjectVO());
		pctVO.setLeaf(vo.isLeaf());
		pctVO.setCompany(this.getCompany());
		pctVO.setRemark(vo.getRemark());
		pctVO.setStruId(vo.getStruId());
		pctVO.setStatus(vo.getStatus());
		pctVO.setOprStatus((short) 1);
		pctVO.setContractType(vo);
		pctVO.setControlType((short) 1);
		return pctVO;
	}

	/**
	 * Keeps the source's company-subject flag, contract type and control type, and rebinds only
	 * project and company to the current ones.
	 */
	private IBfpValueObject copyToProjectContract(ProjectContractTypeVO vo)
			throws BfpException {
		ProjectContractTypeVO pctVO = (ProjectContractTypeVO) this
				.createNewValueObject();
		pctVO.setCompanySubject(vo.isCompanySubject());
		pctVO.setCode(vo.getCode());
		pctVO.setName(vo.getName());
		pctVO.setProject(this.getCurrentProjectVO());
		pctVO.setLeaf(vo.isLeaf());
		pctVO.setCompany(this.getCompany());
		pctVO.setRemark(vo.getRemark());
		pctVO.setStruId(vo.getStruId());
		pctVO.setStatus(vo.getStatus());
		pctVO.setOprStatus((short) 1);
		pctVO.setContractType(vo.getContractType());
		pctVO.setControlType(vo.getControlType());
		return pctVO;
	}
	
	/**
	 * The requested oid is stored before validation. If it matches no project, getCurrentProjectVO
	 * returns null and the raw oid stays in the context.
	 */
	public void changeProject() throws BfpException {
		this.setUiEvent(true);
        String currentProjectOid = this
                .getParameter(ProjectContractTypeMain.PROJECTUINAME);
        this.getBfpActivityContext().put(ProjectContractTypeMain.DEFAULTPROJECT, currentProjectOid);
		getCurrentProjectVO();
		initial();
	}

	public void fresh() throws BfpException {
		super.fresh();

		// Mirrors the selected project oid into the ActionContext, where the page can read it
		// after a refresh.
		ActionContext.getContext().put(ProjectContractTypeMain.DEFAULTPROJECT,
				this.getBfpActivityContext().get(ProjectContractTypeMain.DEFAULTPROJECT));
	}
	
	/**
	 * Removes, in place, every parent result whose project oid differs from the context oid. If
	 * the context oid is null, every entry is removed.
	 */
	protected List findNextLayer(String struId) throws BfpException {
	    String project = (String) this.getBfpActivityContext().get(
                ProjectContractTypeMain.DEFAULTPROJECT);
	    List<ProjectContractTypeVO> list = super.findNextLayer(struId);
	    List removeList = new ArrayList();
	    if (list != null && list.size() > 0) {
	            for (ProjectContractTypeVO pVO : list) {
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
	 * Resolves the project from the context oid or else the request parameter; a changeCompany
	 * action discards both. With projects [P1, P2], no context value and parameter "P2", it stores
	 * and returns P2. An empty oid selects and stores P1, and an unknown oid returns null.
	 */
	protected ProjectVO getCurrentProjectVO() throws BfpException {
		List allProjectList = getAllProjectList();
		if (null != allProjectList && allProjectList.size() > 0) {
			String currentProjectOid = "";
			if(this.getBfpActivityContext().get(ProjectContractTypeMain.DEFAULTPROJECT)!=null){
				currentProjectOid = (String) this.getBfpActivityContext().get(
						ProjectContractTypeMain.DEFAULTPROJECT);
			}else{
				currentProjectOid=this.getParameter(ProjectContractTypeMain.PROJECTUINAME);
			}
			if(this.getAction().getCode().equals("changeCompany")){
				currentProjectOid=null;
			}
			if (null != currentProjectOid && !currentProjectOid.trim().equals("")) {
				for (int i = 0; i < allProjectList.size(); i++) {
					ProjectVO projectVO = (ProjectVO) allProjectList.get(i);
					if (projectVO.getOid().equals(currentProjectOid)) {
						this.getBfpActivityContext().put(
								ProjectContractTypeMain.DEFAULTPROJECT, currentProjectOid);
						return projectVO;
					}
				}
				return null;
			} else {
				this.getBfpActivityContext().put(ProjectContractTypeMain.DEFAULTPROJECT,
						((ProjectVO) allProjectList.get(0)).getOid());
				return (ProjectVO) allProjectList.get(0);

			}
		}
		return null;
	}
	/**
	 * Same lookup as getCurrentProjectVO, but it reads only the context and never writes it.
	 */
	public ProjectVO getDefaultProjectVO() throws BfpException {
		List allProjectList = getAllProjectList();
		if (null != allProjectList && allProjectList.size() > 0) {
			String currentProjectOid = (String) this.getBfpActivityContext()
					.get(ProjectContractTypeMain.DEFAULTPROJECT);
			if (null != currentProjectOid && !currentProjectOid.trim().equals("")) {
				for (int i = 0; i < allProjectList.size(); i++) {
					ProjectVO projectVO = (ProjectVO) allProjectList.get(i);
					if (projectVO.getOid().equals(currentProjectOid)) {
						return projectVO;
					}
				}
				return null;
			} else {

				return (ProjectVO) allProjectList.get(0);

			}
		}
		return null;
	}
	
	private List getAllProjectList() throws BfpException {
		List allProjectList;
		allProjectList = (List) this.getBfpActivityContext().get(
				"projectdataList");
		if (allProjectList == null) {
			ProjectVO projectVO = new ProjectVO();
			List paramList = new ArrayList();
			ServiceParam mClassCode = new ServiceParam();
			mClassCode.setParam(projectVO.getMClassValueObjectCode());
			mClassCode.setParamType(String.class);

			paramList.add(mClassCode);
			allProjectList = (List) this.InvokeCtrlService("findAll",
					paramList);
			// An empty result is not cached, so the next call queries the service again.
			if(null!=allProjectList&&allProjectList.size()>0)
				this.getBfpActivityContext().put("projectdataList",
						allProjectList);
		}
		return allProjectList;
	}

	protected void initProjectComoBox() throws BfpException {
		List allProjectList = getAllProjectList();
		if (allProjectList == null || allProjectList.isEmpty()) {
			this.addInitData(ProjectContractTypeMain.PROJECTUINAME, null);
		} else {
			List comboboxList = new ArrayList();
			Iterator it = allProjectList.iterator();
			while (it.hasNext()) {
				ProjectVO projectVO = (ProjectVO) it.next();
				// Each project becomes one combo box node of oid and name; with no projects the
				// init data holds null.
				Node node = new Node(projectVO.getOid(), projectVO.getName());
				comboboxList.add(node);
			}
			this.addInitData(ProjectContractTypeMain.PROJECTUINAME, comboboxList);
		}
	}
	
	public void changeCompany() throws BfpException {
		super.changeCompany();
		// Clears the cache so the new company's projects are fetched again. changeProject then
		// runs under the changeCompany action, so getCurrentProjectVO falls back to the first
		// project.
		this.getBfpActivityContext().put("projectdataList",null);
		initProjectComoBox();
		changeProject();
	}

	public void create() throws BfpException {
		IBfpValueObject bfpValueObject = null;
		// A manual create is refused while the tree is empty and the company catalog has entries;
		// each condition check calls the catalog service.
		if (!this.isPullIn()&&this.getCompanySubject() != null
				&& this.getCompanySubject().size() > 0) {
			throw new BfpException("请先引入公司合约科目！");
		}
		bfpValueObject = createNewValueObject();
		ProjectContractTypeVO cspvo = (ProjectContractTypeVO) bfpValueObject;
		cspvo.setControlType((short) 1);
		// getDefaultProjectVO reads the context and does not rewrite it.
		cspvo.setProject(this.getDefaultProjectVO());
		this.enrollOprValueObject(bfpValueObject);
		this.addInitData("oprValueObject", bfpValueObject);
		this.enrollCompany(this.getUser().getCompany());
		setContinueSave();
	}
	public void checkCompanySubjectNull() throws BfpException {
		this.setUiEvent(true);
		// "true" only when the current project already has subjects and the company catalog is
		// non-empty.
		if(this.isPullIn()&&this.getCompanySubject() != null
				&& this.getCompanySubject().size() > 0){
			this.addInitData("returnValue", "true");
	    }else{
	    	this.addInitData("returnValue", "false");
	    }	
	}
	//验证是否是引入的公司科目
	public void checkCompanyContractSubject() throws BfpException {
		this.setUiEvent(true);
		ProjectContractTypeVO pVO=(ProjectContractTypeVO)this.getCurrentValueObject();
		// A missing current object also yields "true".
		if(pVO!=null&&pVO.isCompanySubject()){
			this.addInitData("returnValue", "false");
	    }else{
	    	this.addInitData("returnValue", "true");
	    }		
	}
	public void changeQueryCompany() throws BfpException {
		this.setUiEvent(true);
    	String currentCompanyOid = this
				.getParameter("currentCompanyOid");
		
		// 更新当前公司OId
		this.getBfpActivityContext().put("currentCompanyOid", currentCompanyOid);
    }
}
