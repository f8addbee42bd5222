/*
 * Maintains company-level cost subjects in a tree page and keeps project-level copies in step with
 * them. Each action first picks the company to show: a value stored in the activity context wins
 * over the logged-in user's company. The save action is handled here, and other actions go to the
 * parent class. Saving a company subject then looks up a linked project subject for each project
 * that findProjectByCostSubject returns, matching on project, company subject and struId. It
 * creates a full copy when no match exists and refreshes code, name and remark when one does.
 * Removal calls deleteSubjectCandP, then drops the object from the cached lists of both subject
 * pages.
 */
package org.evlaren.costmanagement.basedata.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.CostSubjectCVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class A_CostSubjectCMain extends TreeBasicDataMain implements
		IA_CostSubjectCMain {

	private static final long serialVersionUID = 1L;

	@Override
	public void execAction(MAction action) throws BfpException {

		String currentCompanyOid = (String)getBfpActivityContext().get("currentCompanyOid");
		// The literal text "null" counts as missing, as does a real null, so the stored value
		// falls back to the logged-in company's oid; changeQueryCompany can store either one from
		// a request parameter.
		currentCompanyOid = (currentCompanyOid!=null && !currentCompanyOid.equals("null"))?currentCompanyOid:getCompany().getOid();
		//组织架构
		addInitData("currentCompanyOid", currentCompanyOid);
		// Only the save code goes to this class's save; every other code, including remove, takes
		// the parent's path.
		if (action.getCode().equals("save")) {
			
			this.save(getValueObject());
		}else{
			super.execAction(action);
		}
		
	}




	@Override
	public String getExecActionResult(MAction action) {
		
		return super.getExecActionResult(action);
	}
	
	
	/**
	 * 根据公司成本科目和项目获取项目成本科目
	 * @throws BfpException 
	 */
	public CostSubjectPVO findCostSubjectP(ProjectVO project,CostSubjectCVO costSubjectC)throws BfpException{
		// findByHQL takes two parameters in order: the query text, then the positional values. The
		// values are project oid, company subject oid and struId, matching the three placeholders
		// left to right.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(" from CostSubjectPVO p where p.project.oid=? and p.costSubjectC.oid=? and p.struId=?");
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();		
		param.setParam(new Object[]{project.getOid(),costSubjectC.getOid(),costSubjectC.getStruId()});
		param.setParamType(Object[].class);
		paramList.add(param);		
		// Only the first row is used when several match; a null or empty result means the project
		// has no linked subject yet, and null is returned.
		List list = (List) InvokeCtrlService("findByHQL", paramList);
		//当关联表数据为空时，项目类成本科目中不存在
		if(list!=null&&list.size() > 0){
			return (CostSubjectPVO) list.get(0);
		}else{
			return null;
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The argument is ignored; the object saved is the one from getValueObject(), flagged as a
		// company subject before the parent save.
		CostSubjectCVO costSubjectCVO = (CostSubjectCVO)getValueObject();
		costSubjectCVO.setIsCompanySubject(true);
		// cVO, the object the parent save returns, becomes the costSubjectC link of new project
		// subjects, while copied field values come from costSubjectCVO.
		CostSubjectCVO cVO = (CostSubjectCVO)super.save(costSubjectCVO);
		List<ProjectVO> list=findProjects();
		if (list!=null&&!list.isEmpty()) {
			CostSubjectPVO costSubjectPVO = null;
			for(ProjectVO pVO:list){
				costSubjectPVO = findCostSubjectP(pVO,costSubjectCVO);
				if (costSubjectPVO==null) {
					// No linked project subject: build one holding all the company subject's
					// fields, including the warn and stop-pay amounts, lines and control types,
					// with oprStatus 1.
					costSubjectPVO = new CostSubjectPVO();
					costSubjectPVO.setApportionType(costSubjectCVO.getApportionType());
					costSubjectPVO.setIsCompanySubject(true);
					costSubjectPVO.setCode(costSubjectCVO.getCode());
					costSubjectPVO.setName(costSubjectCVO.getName());
					costSubjectPVO.setProject(pVO);
					costSubjectPVO.setLeaf(costSubjectCVO.isLeaf());
					costSubjectPVO.setCompany(costSubjectCVO.getCompany());
					costSubjectPVO.setRemark(costSubjectCVO.getRemark());
					costSubjectPVO.setStruId(costSubjectCVO.getStruId());
					costSubjectPVO.setStatus(costSubjectCVO.getStatus());
					costSubjectPVO.setWarnAmount(costSubjectCVO.getWarnAmount());
					costSubjectPVO.setWarnLine(costSubjectCVO.getWarnLine());
					costSubjectPVO.setWarnControlType(costSubjectCVO.getWarnControlType());
					costSubjectPVO.setStopPayAmount(costSubjectCVO.getStopPayAmount());
					costSubjectPVO.setStopPayLine(costSubjectCVO.getStopPayLine());
					costSubjectPVO.setStopPayControlType(costSubjectCVO.getStopPayControlType());
					costSubjectPVO.setOprStatus((short) 1);
					costSubjectPVO.setCostSubjectC(cVO);
				}else{
					// Existing link: only code, name and remark are refreshed and oprStatus
					// becomes 2. Apportion type, leaf, status and the thresholds keep their
					// project values.
					costSubjectPVO.setCode(costSubjectCVO.getCode());
					costSubjectPVO.setName(costSubjectCVO.getName());
					costSubjectPVO.setRemark(costSubjectCVO.getRemark());
					costSubjectPVO.setOprStatus((short) 2);
				}
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(costSubjectPVO);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);
				// One save call per project inside the loop, whether the subject is new or
				// updated.
				InvokeCtrlService("save", paramList);
			}
			return cVO;
		}
		return cVO;
	}


	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		// The service delete runs before the parent remove. The object is then taken out of the
		// cached queryList and treeData so the tree no longer lists it.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(new CostSubjectCVO().getClass());
		paramList.add(param);
		InvokeCtrlService("deleteSubjectCandP", paramList);
		
		super.remove(bfpValueObject);
		getBfpActivityContext().removeItem("queryList", bfpValueObject);
		getBfpActivityContext().removeItem("treeData", bfpValueObject);
		// Dropping queryList and treeData from the context this method returns makes the
		// project-subject lists rebuild; the pair is removed only when queryList is present.
		if(getBfpContextByActivityCode("A_CostSubjectP") !=null && getBfpContextByActivityCode("A_CostSubjectP").get("queryList") !=null){
			getBfpContextByActivityCode("A_CostSubjectP").remove("queryList");
			getBfpContextByActivityCode("A_CostSubjectP").remove("treeData");
		}		
	}

	/**
	 * Each element passes through the single-object remove, so each gets its own service delete
	 * and cache cleanup.
	 */
	public void remove(List valueObjects) throws BfpException {
		for(Object obj : valueObjects){
			this.remove((IBfpValueObject) obj);
		}
	}
	
	/**
	 * The context is looked up in the main context by the login number as text; the activity code
	 * argument takes no part in the lookup.
	 */
	private IBfpActivityContext getBfpContextByActivityCode(String activitycode) {
		return getBfpMainContext().getContext(this.getLoginNo() + "");
	}
	
	/**
	 * 根据成本科目查找关联项目
	 * @throws BfpException
	 */
	private List<ProjectVO> findProjects()throws BfpException{
		// The service gets the project-subject class code with "VO" appended, then the current
		// company's oid, in that order.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new CostSubjectPVO().getMClassCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(getCompany().getOid());
		param.setParamType(String.class);
		paramList.add(param);		
		
		return (List<ProjectVO>) InvokeCtrlService(
				"findProjectByCostSubject", paramList);		
	}
	
	/**
	 * Marked as a UI event; the chosen company oid is stored for execAction to read on the next
	 * action.
	 */
	public void changeQueryCompany() throws BfpException {
		setUiEvent(true);
		String currentCompanyOid = getParameter("currentCompanyOid");
		getBfpActivityContext().put("currentCompanyOid", currentCompanyOid);
	}
	
	

}
