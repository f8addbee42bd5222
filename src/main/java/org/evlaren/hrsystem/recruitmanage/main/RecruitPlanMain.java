/*
 * Backs the recruitment-plan voucher screen: it builds a new plan, imports lines from existing
 * recruitment applications into it, checks dates on save, and answers small UI requests by putting
 * values under "returnValue" or select keys through addInitData. Applications, plans and query
 * schemes are fetched through InvokeCtrlService with ServiceParam lists in a fixed order.
 * importApp, changeCount and validateInput all work on the plan held by getValueObject. Query
 * schemes are cached in the activity context, and execAction handles "selectRecuritApp" and
 * "fresh" itself, passing every other action to the parent and loading "myQueryScheme" after
 * "initial".
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitApplyLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitApplyVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitPlanLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitPlanVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.template.main.HdVoucherMain;

public class RecruitPlanMain extends HdVoucherMain implements IRecruitPlanMain {

	@Override
	public String importApp() {
		setUiEvent(true);
		
		// appOid may list several ids separated by commas, and each is imported in turn; a success
		// writes 1 and a failure writes 2 under the same returnValue key.
		String oids = this.getParameter("appOid");
		if(oids == null || oids.isEmpty() ){
			return "";
		}else{
			String[] oidStr = oids.split(",");
			for (String appOid : oidStr) {
				try{
					RecruitApplyVO vo = findApplyByOid(appOid);
					if(vo!=null){
						// A null application never reaches this check, because findApplyByOid
						// reads its lines first, so that case ends in the catch and reports 2.
						this.addInitData("returnValue", 1);
					}
				}catch(Exception e){
					this.addInitData("returnValue", 2);

					e.printStackTrace();
				}
			}
			return "";
		}
	}
	
	@Override
	public void create() throws BfpException {
		super.create();		
		final RecruitPlanVO rpvo = (RecruitPlanVO) getValueObject();
		try{
			// Fills recruit media with the user's department name; if the staff or department link
			// is missing, the exception is swallowed and the field keeps whatever super.create
			// set.
			rpvo.setRecruitMedia(this.getUser().getStaff().getDepartment().getName());		
		}catch(Exception e){
			// 用户无员工或部门信息时不处理
		}
		// The new plan is registered and also sent to the page as oprValueObject before the
		// company is enrolled.
		enrollOprValueObject(rpvo);  
		addInitData("oprValueObject",rpvo);		 
		this.enrollCompany(this.getUser().getCompany());
		setContinueSave();
  
	}
	
	public void changeCount() {
		setUiEvent(true);
		// Sums numOfPeople over lines whose oprStatus is not 3; for example, lines of 2 and 3 plus
		// a deleted line of 4 give 5.
		int count = 0; 
		RecruitPlanVO recruitPlanVo = (RecruitPlanVO) getValueObject();		
		Collection<RecruitPlanLineVO> collection=recruitPlanVo.getRecruitPlanLine();
		// With no line collection, returnValue is not written at all.
		if(collection==null)return;
		for (RecruitPlanLineVO recruitPlanLineVO : collection) {
			// 状态3为已删除的明细
			if(recruitPlanLineVO.getOprStatus()!=3)
			count+=recruitPlanLineVO.getNumOfPeople();
		}
		addInitData("returnValue",count);		
	}

	private RecruitApplyVO findApplyByOid(String oid) throws Exception{
		/**
		 * 获取招聘申请的valueobject
		 */
		java.util.List paramList = new java.util.ArrayList();
		// findByPrimaryKey takes the class code first and the oid second, which is why param2 is
		// added before param1.
		ServiceParam param1 = new ServiceParam();
		param1.setParam(oid);
		param1.setParamType(String.class); 
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam("RecruitApplyVO");
		param2.setParamType(String.class);

		paramList.add(param2);
		paramList.add(param1);
		RecruitApplyVO vo = (RecruitApplyVO)InvokeCtrlService("findByPrimaryKey",paramList);

		/**
		 * 遍历申请页面,实现对计划页面有关数据的填充与对比验证
		 */
		Collection<RecruitApplyLineVO> appCollection=vo.getRecruitApplyLine();							
		RecruitPlanVO recruitPlan=(RecruitPlanVO) getValueObject();
		Collection<RecruitPlanLineVO> lines=recruitPlan.getRecruitPlanLine();
		
		// Creates and attaches an empty line set so that imported lines are stored on the plan
		// itself.
		if(lines==null){
			lines=new HashSet<RecruitPlanLineVO>();
			recruitPlan.setRecruitPlanLine(lines);
			
		}
		/**
		 * 核查计划明细中是否已导入同一申请,如果存在则抛出不能重复异常
		 */
		if(lines!=null)
		{ 
			// An application counts as already imported only when a line points to it and that
			// line is not in deleted status 3, so an application can be imported again after its
			// lines are deleted.
			for (RecruitPlanLineVO recruitPlanLineVO : lines) {
				if(recruitPlanLineVO.getAppId()!=null){
					System.out.println("app:"+vo.getOid());
					System.out.println("plan:"+recruitPlanLineVO.getAppId().getOid());
					if(!recruitPlanLineVO.getAppId().getOid().equals(vo.getOid()))
						continue;
					else if(recruitPlanLineVO.getOprStatus()==3)
						continue;
					else
						throw new Exception("不能重复");
				}
			}
		}
		
		// Each application line becomes a plan line that copies position, department, headcount,
		// take-office date and job requirements, links back to the application through appId, and
		// starts realityArrive at 0.
		for (RecruitApplyLineVO object : appCollection) {
			RecruitPlanLineVO lineVO = (RecruitPlanLineVO) createNewDetailValueObject(); 

			lineVO.setAppId(object.getParent());
			lineVO.setParent(recruitPlan);			
			lineVO.setAppPosition(object.getAppPosition());
			lineVO.setDepartment(object.getDepartment());
			lineVO.setNumOfPeople(object.getNumOfPeople());
			lineVO.setRealityArrive(0);
			lineVO.setTakeOfficeDate(object.getTakeOfficeDate());
			lineVO.setJobRrequire(object.getJobRrequire());
	
			lines.add(lineVO);
			
		}
		return vo;
	}
	
	
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		super.saveDetail(detailValueObject);
		
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		RecruitPlanVO rpvo=(RecruitPlanVO) bfpValueObject;
		Collection<RecruitPlanLineVO> rplList=rpvo.getRecruitPlanLine();
		if(rplList!=null){
			for (RecruitPlanLineVO rplvo : rplList) {
				
				// Every line's take-office date must be strictly after the plan end date; an equal
				// or earlier date throws BfpException before super.save runs.
				if(rpvo.getEndDate().compareTo(rplvo.getTakeOfficeDate())<0){
					continue;
				}else{
					throw new BfpException("结束日期大于到职日期！");
				}
		
			}
		}
		return super.save(bfpValueObject);
		
	}
	
	public void saveAppVO(RecruitApplyVO appVO) throws BfpException{

		      
		// Sends the application to updateRecruitApply as a single RecruitApplyVO parameter.
		java.util.List<ServiceParam>paramList=new java.util.ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(appVO);
		param.setParamType(RecruitApplyVO.class);
		
		paramList.add(param);
		InvokeCtrlService("updateRecruitApply",paramList);
	}
	
	
	@Override
	public String getExecActionResult(MAction action) {
		// Returning the action code gives selectRecuritApp its own result.
		if("selectRecuritApp".equals(action.getCode()))
			return "selectRecuritApp";
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if("selectRecuritApp".equals(action.getCode())){
			selectRecuritApp();
		}else if("fresh".equals(action.getCode())){
        	// "fresh" reruns the scheme kept as myQueryScheme and stores it and its results under
        	// querySchema and queryList before the parent refresh.
        	MQueryScheme queryScheme = (MQueryScheme)getBfpActivityContext().get("myQueryScheme");
        	getBfpActivityContext().put("querySchema",queryScheme);
        	List<RecruitPlanVO> finds=find(queryScheme);
        	getBfpActivityContext().put("queryList",finds);
			super.fresh();
		}
		else{
			
			super.execAction(action);
			
			// After the parent handles "initial", the scheme it left under querySchema is fetched
			// again and kept as myQueryScheme for later "fresh" actions; this runs only while
			// myQueryScheme is unset.
			if("initial".equals(action.getCode()) && getBfpActivityContext().get("myQueryScheme")==null){
				String oid=((MQueryScheme)getBfpActivityContext().get("querySchema")).getOid();
				java.util.List paramList = new java.util.ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(new MQueryScheme().getMClassValueObjectCode());
				param.setParamType(String.class); 
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(oid);
				param.setParamType(String.class);
				paramList.add(param);
	        	MQueryScheme queryScheme = (MQueryScheme) InvokeCtrlService("findByPrimaryKey", paramList);
	        	getBfpActivityContext().put("myQueryScheme", queryScheme);
			}
		}
	}
	
	public void selectRecuritApp() throws BfpException{
		String qoid=this.getParameter("oid");
		// A missing or blank oid falls back to a fixed default scheme id.
		if(qoid==null || "".equals(qoid.trim())){
			qoid="751108191743620701";
		}
		MQueryScheme mqs=this.getMQueryByOid(qoid);
		addInitData("select_tableTitle", getTableTitle(mqs));
		List<RecruitApplyVO> list=find(mqs);
		List<RecruitApplyVO> listRes=new ArrayList<RecruitApplyVO>();
		// An empty result returns before select_valueObjectList is set; otherwise only
		// applications not yet tied to a plan are offered.
		if(list.size()==0){
			return;
		}else{
			for (RecruitApplyVO recruitApplyVO : list) {
				if(recruitApplyVO.getRecruitPlan()==null){
					listRes.add(recruitApplyVO);
				}
			}
		}
		addInitData("select_valueObjectList", listRes);
		
	}
	
	public MQueryScheme getMQueryByOid(String oid) throws BfpException{
		MQueryScheme mquery=null;
		// Schemes are cached in the activity context under "recuit_scheme_" plus the oid; a miss,
		// including a stored null, triggers the service lookup.
		mquery=(MQueryScheme)this.getBfpActivityContext().get("recuit_scheme_"+oid);
		if(mquery==null){
			java.util.List paramList = new java.util.ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new MQueryScheme().getMClassValueObjectCode());
			param.setParamType(String.class); 
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
		    mquery = (MQueryScheme) InvokeCtrlService("findByPrimaryKey", paramList);
		    getBfpActivityContext().put("recuit_scheme_"+oid, mquery);
		}
		return mquery;
		
	}
	
	
	
	// 计划已关联简历时返回true
	public void checkModifyAble() throws BfpException{
		setUiEvent(true);
		String oid = getParameter("oid");
        java.util.List paramList = new java.util.ArrayList();
        ServiceParam param2 = new ServiceParam();
        param2.setParam("RecruitPlanVO");
        param2.setParamType(String.class);
        paramList.add(param2);
        ServiceParam param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        RecruitPlanVO plan = (RecruitPlanVO)InvokeCtrlService("findByPrimaryKey",paramList);
        
        // Only the true case is written; for a plan without a resume, returnValue stays unset. The
        // plan is looked up by the oid request parameter.
        if(plan.getPeopleResume() != null){
        	boolean hasResume = true;
        	this.addInitData("returnValue", hasResume);
        }  
	}

	public void validateInput() {
		setUiEvent(true);
		RecruitPlanVO vo = (RecruitPlanVO) getValueObject();
		Collection<RecruitPlanLineVO> line = vo.getRecruitPlanLine();
		// returnValue ends up as the take-office date of the last line visited, or the current
		// time when there are no lines; which line comes last depends on the collection's order,
		// which is a HashSet when the lines were created by import.
		Date date = new Date();
		if (line != null) {
			for (RecruitPlanLineVO lineVO : line) {
				date = lineVO.getTakeOfficeDate();
			}
		}
		this.addInitData("returnValue", date);
	}
}
