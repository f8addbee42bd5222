/*
 * Manages a training activity record whose detail lines list participating staff, and mostly
 * answers UI event calls by putting results into init data under keys such as "returnValue". It
 * fills the activity header and its lines from a linked training plan, adds staff chosen by oid,
 * counts evaluated participants, and saves. The methods share the controller's current value
 * object, the activity context map (a query scheme cache and a custom prompt filter), and the
 * oprStatus code on each line. Lines created here get status 1. Lines flagged 3 are marked deleted
 * and are skipped by the counting and duplicate checks. getExecActionResult decides which result
 * name the framework receives after each action code.
 */
package org.evlaren.hrsystem.trainingmanage.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.hrsystem.basedata.vo.TrainModelVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingActivityLineVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingActivityVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingPlanLineVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingPlanVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class TrainingActivityMain extends TrainingSuperMain implements
		ITrainingActivityMain {
	public TrainingActivityMain() {
		super();
	}

	/**
	 * Names the detail collection property of the activity; staffExists reads lines through it,
	 * while addLine calls pass the same literal directly.
	 */
	public String getDetailProperty() {
		return "trainingActivityLine";
	}

	public void staffInfo() {
		setUiEvent(true);

		TrainingActivityLineVO activityDetail = (TrainingActivityLineVO) getDetailValueObject();
		StaffVO staff = activityDetail.getStaff();
		if (staff != null) {

			// The fields are joined with "^" so the page can split them; duties pass through
			// nullTo and become empty when null, while the department is appended in its string
			// form.
			this.addInitData("returnValue", staff.getCode() + "^"
					+ staff.getName() + "^" + nullTo(staff.getDuties()) + "^"
					+ (staff.getDepartment()));
		}
	}

	/**
	 * Copies the plan's model, scope, title, object, dates, site, resource and join count onto the
	 * activity and resets extraNum to 0. It then returns the updated object plus a "^"-joined
	 * string with the fields in that same order. Nothing is added when no plan is selected.
	 */
	public void planInfo() {
		setUiEvent(true);
			TrainingActivityVO activity = (TrainingActivityVO) getValueObject();
			TrainingPlanVO plan = activity.getTrainingPlan();
			if (plan != null) {
				TrainModelVO tmvo = plan.getTrainModel();
				String scope = plan.getTrainingScope();
				String title = plan.getTrainTitle();
				String obj = plan.getTrainingObj();
				Date sdate = plan.getStartTime();
				Date edate = plan.getEndTime();
				String site = plan.getTrainingSite();
				String resource = plan.getTrainingResource();
				int num = plan.getJoinNum();
				activity.setTrainModel(tmvo);
				activity.setTrainingScope(scope);
				activity.setTrainingTitle(title);
				activity.setTrainingObj(obj);
				activity.setStartTime(sdate);
				activity.setEndTime(edate);
				activity.setTrainingSite(site);
				activity.setTrainingResource(resource);
				activity.setPlanNum(num);
				activity.setExtraNum(0);
				this.addInitData("oprValueObject", activity);
				// The model and the dates skip nullTo, so missing ones show as "null";
				// java.sql.Date prints as yyyy-mm-dd.
				this.addInitData("returnValue", tmvo + "^" + nullTo(scope) + "^"
						+ nullTo(title) + "^" + nullTo(obj) + "^" + sdate + "^"
						+ edate + "^" + nullTo(site) + "^" + nullTo(resource)
						+ "^" + num);
			}
	}
	//planDetailInfo()是计划主表——→添加计划，添加该计划的明细行为当前活动的明细行
	public void planDetailInfo() throws BfpException {
		// Each plan line is cloned into a new activity line via BfpBeanUtils.cloneObjectToOther,
		// given a fresh oid and the activity as parent, marked status 1 and added under
		// "trainingActivityLine"; with no plan or no plan lines nothing changes.
		setUiEvent(true);
		//获取当前活动
		TrainingActivityVO activity = (TrainingActivityVO)this.getValueObject();
		//获取计划
		TrainingPlanVO plan = activity.getTrainingPlan();
		//获取计划明细
		Collection<TrainingPlanLineVO> planCol = plan == null ? null : plan.getTrainingPlanLine();
		//获取活动明细
		Collection<TrainingActivityLineVO> activeLineCol = activity.getTrainingActivityLine();
		// A copied snapshot of the lines present before any plan lines are added, so it holds only
		// those earlier lines when it is used for removal inside the loop.
		Collection<TrainingActivityLineVO> oldLines = activeLineCol == null ? null : new ArrayList<TrainingActivityLineVO>(activeLineCol);
		if(planCol != null){
			for (TrainingPlanLineVO line : planCol) {
				// activeLineCol is never reassigned, so when the activity started with no line
				// collection every plan line takes this branch.
				if(activeLineCol == null)
				{//当前活动没有明细
					TrainingActivityLineVO  lineVO = (TrainingActivityLineVO) this.createNewDetailValueObject();
					lineVO = (TrainingActivityLineVO) BfpBeanUtils.cloneObjectToOther(line, lineVO.getClass());
					//set oid
					lineVO.setOid(String.valueOf(System.nanoTime()));
					lineVO.setParent(activity);
					//objective set add
					lineVO.setOprStatus((short) 1);
					activity.addLine("trainingActivityLine", lineVO);
				}else{
					//有明细，删除旧的明细行，添加新的明细行
					activeLineCol.removeAll(oldLines);
					TrainingActivityLineVO  lineVO = (TrainingActivityLineVO) this.createNewDetailValueObject();
					lineVO = (TrainingActivityLineVO) BfpBeanUtils.cloneObjectToOther(line, lineVO.getClass());
					//set oid
					lineVO.setOid(String.valueOf(System.nanoTime()));
					lineVO.setParent(activity);
					//objective set add
					lineVO.setOprStatus((short) 1);
					activity.addLine("trainingActivityLine", lineVO);
				}
			}
		}
		
	}

	/**
	 * Maps null to an empty string and returns any other argument unchanged, so joined return
	 * strings show empty fields instead of "null".
	 */
	public Object nullTo(Object obj) {
		if (obj == null) {
			return "";
		}
		return obj;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		parseModeal();
		String startDate = getParameter("model.oprValueObject.startTime");
		String endTime = getParameter("model.oprValueObject.endTime");
		TrainingActivityVO vo = (TrainingActivityVO) bfpValueObject;
		vo.getExtraNum();
		// Date.valueOf accepts only yyyy-[m]m-[d]d text and throws IllegalArgumentException for
		// null or any other format.
		vo.setStartTime(Date.valueOf(startDate));
		vo.setEndTime(Date.valueOf(endTime));

		// The participant count is taken from getValueObject(), and the result is written to that
		// object rather than to the argument.
		TrainingActivityVO trvo = (TrainingActivityVO) getValueObject();
		Collection<TrainingActivityLineVO> activity = trvo
				.getTrainingActivityLine();
		int size = 0;
		if (activity != null && activity.size() != 0) {
			for (TrainingActivityLineVO tline : activity) {
				// Counts lines that are evaluated and not flagged 3; for example, lines
				// (evaluated, 1), (evaluated, 3) and (not evaluated, 1) give 1.
				if (tline.isEvaluate() && tline.getOprStatus() != 3)
					size++;
			}
		}

		trvo.setRealityNum(size);
		vo.setIsEvaluate(vo.getIsEvaluate());
		// realityNum is set before super.save runs, so the saved state includes the new count.
		return super.save(bfpValueObject);
	}
	
	
	public void checkModifyAble() throws BfpException
	{
		// Loads the activity through the findByPrimaryKey service, passing the class name and then
		// the "oid" parameter as String params. It adds returnValue true only when the activity
		// has an assess value; otherwise it adds no returnValue.
		setUiEvent(true);
		String oid = getParameter("oid");
		List paramList = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		param2.setParam("TrainingActivityVO");
		param2.setParamType(String.class);
		paramList.add(param2);

		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		TrainingActivityVO active = (TrainingActivityVO)InvokeCtrlService("findByPrimaryKey",paramList);		
		if(active!=null)
		{
			if(active.getAssess()!=null)
			{
				boolean b = true;
				this.addInitData("returnValue",b);	
			}
		}
	}
	//定制SQL的Scheme
	public MQueryScheme getMQueryByOid(String oid) throws BfpException
	{		
		// Schemes are cached in the activity context under "sume_scheme_" plus the oid, so only
		// the first lookup per oid calls the service. A null result is also stored, and since the
		// null check sees it again, a missing scheme is looked up on every call.
		MQueryScheme mquery =null;
		mquery =(MQueryScheme)this.getBfpActivityContext().get("sume_scheme_"+oid);
		if(mquery ==null)
		{
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("MQueryScheme");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			mquery = (MQueryScheme)InvokeCtrlService("findByPrimaryKey",paramList);	
			this.getBfpActivityContext().put("sume_scheme_"+oid, mquery);
		}
		return mquery;
	}

	public void showInformation() throws BfpException {
		super.showInformation();
		// True whenever the request lacks "showAttachmentList" and false whenever it is present,
		// whatever its value.
		boolean isAttachmentList = getParameter("showAttachmentList") == null ? true
				: false;
		this.addInitData("isAttachmentList", isAttachmentList);
	}
	
	public void initialDetail() throws BfpException
	{
		super.initialDetail();
	}
	public String getExecActionResult(MAction action) {
		// A null action code throws NullPointerException here; getPlan and getPartB both re-render
		// mntInput.
		if (action.getCode().equals("getPlan")) {
			return "mntInput";
		}
		if (action.getCode().equals("getPartB")) {
			return "mntInput";
		}
		if(action.getCode().equals("showInformation"))
		{
			// The "view" flag is placed in the context before the showInformation page is
			// returned.
			this.getBfpActivityContext().put("view", "true");
			return "showInformation";
		}
		if(action.getCode().equals("initialDetail"))
		{
			return super.getExecActionResult(action);
		}
		if ("removeDetail".equals(action.getCode()))
		{
				return "eventResult";
		}
		
		return super.getExecActionResult(action);
	}

	public void queryInitial() throws BfpException
	{
		String staffOid = getParameter("staffOid");
		// A missing staffOid becomes an empty string, so the service always receives a non-null
		// String param.
		if(staffOid ==null)
			staffOid = "";
		MActivity activity = this.getMActivity();
		MQueryScheme queryScheme = activity.getMQueryScheme();
		this.addInitData("tableTitle", this.getTableTitle(queryScheme));		
        List queryList = this.getTrainingActivityByStaffOid(staffOid);	
        this.addInitData("valueObjectList", queryList);		
	}

	private List getTrainingActivityByStaffOid(String staffOid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(staffOid);
		param.setParamType(String.class);
		paramList.add(param);
		// The service result is cast straight to List and passed on unchanged to queryInitial.
		List result = (List)InvokeCtrlService("findTrainingActivityByStaffOid",paramList);
		return result;
	}


	public void setQeruySchemeParam() throws BfpException
	{
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if("trainingPlan".equals(component))
		{
			// For the plan prompt, only plans with status 3 that no activity references yet are
			// listed, so one plan cannot be linked to two activities; returnValue "true" is added
			// in both branches.
			this.getBfpActivityContext().put("promptParamCustomWhere", " and TrainingPlanVO.oid not in(select ta.trainingPlan.oid from TrainingActivityVO ta where ta.trainingPlan.oid is not null) and TrainingPlanVO.status=3");
		}
		else
		{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
	protected IBfpValueObject createNewValueObject() throws BfpException{
		// A new activity's registrant is the logged-in user's staff record, which is null when the
		// user has no staff.
		TrainingActivityVO tavo= (TrainingActivityVO) super.createNewValueObject();
		UserVO uvo=this.getUser();
		StaffVO svo=uvo.getStaff();
		tavo.setRegistrant(svo);
		return (IBfpValueObject) tavo;
	}

	public void getPlan() throws BfpException {
		// Rebuilds the edit page data first, then clears existing lines, zeroes the counts and
		// refills the header and lines from the plan. Unlike planInfo, it also sets realityNum to
		// the plan's join count.
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();
		TrainingActivityVO activity = (TrainingActivityVO) getValueObject();
		// col keeps the collection reference taken before removeAllDetail; the new lines are added
		// to it and it is written back at the end.
		Collection col = activity.getTrainingActivityLine();
		// set detailValueObject oprstatus delete 
		removeAllDetail(activity);
		activity.setExtraNum(0);
		activity.setPlanNum(0);
		activity.setRealityNum(0);
		TrainingPlanVO plan = activity.getTrainingPlan();
		if (plan != null) {
			TrainModelVO tmvo = plan.getTrainModel();
			String scope = plan.getTrainingScope();
			String title = plan.getTrainTitle();
			String obj = plan.getTrainingObj();
			Date sdate = plan.getStartTime();
			Date edate = plan.getEndTime();
			String site = plan.getTrainingSite();
			String resource = plan.getTrainingResource();
			int num = plan.getJoinNum();
			activity.setTrainModel(tmvo);
			activity.setTrainingScope(scope);
			activity.setTrainingTitle(title);
			activity.setTrainingObj(obj);
			activity.setStartTime(sdate);
			activity.setEndTime(edate);
			activity.setTrainingSite(site);
			activity.setTrainingResource(resource);
			activity.setPlanNum(num);
			activity.setRealityNum(num);
			Collection<TrainingPlanLineVO> collection = plan.getTrainingPlanLine();
			if(collection != null && collection.size() != 0){
				for (TrainingPlanLineVO trainplan : collection) {
					TrainingActivityLineVO talvo = (TrainingActivityLineVO) createNewDetailValueObject();
					//设置明细父指针
					talvo.setParent(activity);
					// Each new line copies the staff, employee id and name, company, position and
					// department from its plan line, but is not given an oprStatus here.
					talvo.setStaff(trainplan.getStaff());
					talvo.setEmpId(trainplan.getEmpId());
					talvo.setEmpName(trainplan.getEmpName());
					talvo.setCompany(trainplan.getCompany());
					talvo.setPosition(trainplan.getPosition());
					talvo.setDepartment(trainplan.getDepartment());
					if (col == null) {
						// A HashSet is created only when the activity had no collection, so
						// duplicates are then judged by the line class's equals and hashCode.
						col = new HashSet<TrainingActivityLineVO>();
					}
					col.add(talvo);
				}
			}
		}
		activity.setTrainingActivityLine(col);
		this.addInitData("oprValueObject", activity);
	}
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	//		copy detail set oprstatus delete
	public void removeAllDetail(IHdVO hdVO) throws BfpException
	{
		// For a header with status 1, every line is removed and an emptied collection is replaced
		// by null. Otherwise status-1 lines are dropped and the rest are flagged 3, together with
		// their nested lines. The collection is chosen by getCurrentProperty rather than a fixed
		// name.
		System.currentTimeMillis();
		getCurrentDetailValueObject();
		IDetailValueObject curVO=null;
		if(this.getValueObject().getOprStatus()==1)
		{
			Collection lines=hdVO.getLine(this.getCurrentProperty());
			Iterator it=(lines==null?null:lines.iterator());
			while(it!=null&&it.hasNext())
			{
				curVO=(IDetailValueObject)it.next();
				it.remove();
			}
			if(hdVO.getLine(this.getCurrentProperty())!=null&&hdVO.getLine(this.getCurrentProperty()).size()==0)
				hdVO.setLine(this.getCurrentProperty(), null);
		}
		else
		{  
			Collection lines=hdVO.getLine(this.getCurrentProperty());
			Iterator it=(lines==null?null:lines.iterator());
			while(it!=null&&it.hasNext())
			{
				IDetailValueObject detailVO=(IDetailValueObject)it.next();
				curVO=detailVO;
				if(detailVO.getOprStatus()==1)
				{
					it.remove();
				}
				else
				{
					deleteOprStatus(detailVO);
				}
				
			}
		}
		// Afterwards, each remaining line whose index is above the last visited line's index moves
		// down by one. For example, if the last visited line had index 1, a remaining line with
		// index 2 becomes 1. When no line was visited, the collection is null or empty, so curVO
		// is never read.
		Collection lines=hdVO.getLine(this.getCurrentProperty());
		if(lines!=null)
		{
			Iterator it=(lines.iterator());
			while(it.hasNext())
			{
				IDetailValueObject detailValueObject=(IDetailValueObject)it.next();
				{
					if(detailValueObject.getIndex()>curVO.getIndex())
						detailValueObject.setIndex(detailValueObject.getIndex()-1);
				}
			}
		}
	}
	private void deleteOprStatus(IDetailValueObject valueObject)
	{
		// Flags the object 3, then recurses into every non-empty nested line collection in its
		// lines map, so a whole subtree is marked deleted.
		valueObject.setOprStatus((short) 3);
		Map lines=valueObject.getLines();
		if(lines==null||lines.isEmpty())
			return;
		Iterator it=lines.keySet().iterator();
		while(it.hasNext())
		{
			String linePropertyCode=(String) it.next();
			Collection detail=valueObject.getLine(linePropertyCode);
			if(detail==null||detail.isEmpty())
				continue;
			Iterator iter=detail.iterator();
			while(iter.hasNext())
			{
				IDetailValueObject detailVO=(IDetailValueObject)iter.next();
				deleteOprStatus(detailVO);
			}
		}
	}
	
	public void removeDetail() throws BfpException {
		// Delegates the removal and always reports true; getExecActionResult maps removeDetail to
		// eventResult.
		setUiEvent(true);
		super.removeDetail();
		addInitData("returnValue", true);
	}	
	public void detail()throws BfpException{
		setUiEvent(true);
		parseModeal();
		// returnValue is true only when the "oid" parameter equals the oid of one of the linked
		// plan's lines. It stays false with no plan, no plan lines or no oid.
		boolean flag=false;
		TrainingActivityVO trvo=(TrainingActivityVO) this.getParentValueObject();
		TrainingPlanVO plvo=trvo.getTrainingPlan();
		String oid=getParameter("oid");
		if(plvo!=null&&plvo.getTrainingPlanLine()!=null&&oid!=null){
			Collection<TrainingPlanLineVO> plan=plvo.getTrainingPlanLine();
			Iterator iterator=plan.iterator();
			while(iterator.hasNext()){
				TrainingPlanLineVO tvo=(TrainingPlanLineVO)iterator.next();
				if(oid.equals(tvo.getOid())){
					flag=true;
					break;
				}	
			}		
		}
		trvo.getTrainingActivityLine();
		TrainingActivityLineVO  currentDetailValueObject =(TrainingActivityLineVO)this.getCurrentDetailValueObject();
		this.addInitData("returnValue", flag);

	}
	//实际行数的统计
	public void realNum() throws BfpException {
		// Uses the same rule as save: evaluated lines not flagged 3. realityNum is updated only
		// when the collection exists, but the count is returned either way, as 0 when there are no
		// lines.
		setUiEvent(true);
		TrainingActivityVO trvo = (TrainingActivityVO) getValueObject();
		Collection<TrainingActivityLineVO> activity = trvo
				.getTrainingActivityLine();
		Integer size = 0;
		if (activity != null) {
			for (TrainingActivityLineVO tline : activity) {
				short status=tline.getOprStatus();
				if(status!=3){
					if (tline.isEvaluate()&&tline.getOprStatus()!=3)
						size++;
				}
			}
			trvo.setRealityNum(size);
		}
		this.addInitData("returnValue", size);
	}
	
	//getEvaluate（）用于取exra界面的返回值负责属性字段和返回界面值
	public void getEvaluate() {
		// A "result" of "1" sets isEvaluate to 1 and returns true, "0" sets it to 2 and returns
		// false, and any other value leaves isEvaluate unchanged and returns true. A missing
		// "result" throws NullPointerException, and a missing or non-numeric "size" throws
		// NumberFormatException.
		setUiEvent(true);
		boolean flag=true;
		TrainingActivityVO trvo = (TrainingActivityVO) getValueObject();
		if(getParameter("result").equals("1")){
			trvo.setIsEvaluate((short) 1);
			flag=true;
		}
		else if(getParameter("result").equals("0")){
			trvo.setIsEvaluate((short) 2);
			flag=false;
		}
		trvo.setExtraNum(Integer.parseInt(getParameter("size")));
		addInitData("returnValue", flag);
	}

	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		super.saveDetail(detailValueObject);
	}
	public void getPartB() throws BfpException {
		// After the edit page data is rebuilt, trainingCompany takes the name of the contract's
		// party B provider, or an empty string when there is no contract or no provider.
		setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		String name = "";
		this.initialData();
		TrainingActivityVO trvo = (TrainingActivityVO) getValueObject();
		if (trvo != null) {
			ContractVO con = trvo.getTrainingContract();
			if (con != null) {
				ProviderDirectoryVO prov = con.getPartB();
				if (prov != null) {
					name = prov.getName();
				}
			}
		}
		trvo.setTrainingCompany(name);
		this.addInitData("returnValue", "true");
	}

	/**
	 * "oids" is a comma list of staff oids and "firm" a comma list of position oids; an absent or
	 * empty parameter is skipped. Each staff member is loaded by oid, and only those found and not
	 * already on an active line are added.
	 */
	public void insertTrainingActivityDetailLines() throws BfpException {
		this.setUiEvent(true);
		CompanyVO cvo = null;
		DepartmentVO dvo = null;
		FirmPositionVO fvo = null;
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		String result = this.getParameter("oids");
		String firm = this.getParameter("firm");
		String[] position = null;
		if (!(firm == null || "".equals(firm)))
			position = firm.split(",");
		String oid = "";
		String positionOid = "";
		String hql = "";
		List<PartTimeInformationVO> partlist = null;
		String[] oids = null;
		if (!(result == null || "".equals(result)))
			oids = result.split(",");
		TrainingActivityVO app = (TrainingActivityVO) this.getValueObject();
		if (oids != null) {
			for (int i = 0; i < oids.length; i++) {
				List<ServiceParam> splist = new ArrayList();
				splist.add(this.setParamStr("StaffVO"));
				splist.add(this.setParamStr(oids[i]));
				StaffVO svo = (StaffVO) this.InvokeCtrlService(
						"findByPrimaryKey", splist);
				if (svo != null && !this.staffExists(svo)) {
					// part-time data found for a previous staff must not carry over
					dvo = null;
					fvo = null;
					cvo = null;
					oid = svo.getOid();
					if (position != null) {
						for (int j = 0; j < position.length; j++) {
							positionOid = position[j];
							// quotes are doubled so the values stay inside the HQL literals
							hql = "from PartTimeInformationVO vo where vo.partTimePosition='"
									+ positionOid.replace("'", "''")
									+ "' and vo.parent='"
									+ (oid == null ? null : oid.replace("'", "''"))
									+ "'";
							partlist = dao.findByHQL(hql);
							// Only the first record per position is used, and later positions
							// overwrite earlier matches. With firm "p1,p2" and records for both,
							// the values from p2 win.
							if (partlist != null && partlist.size() != 0) {
								dvo = partlist.get(0).getPartTimeDepartment();
								fvo = partlist.get(0).getPartTimePosition();
								cvo = partlist.get(0).getPartTimeCompany();
							}
						}
					}
					TrainingActivityLineVO appline = (TrainingActivityLineVO) this
							.createNewDetailValueObject();
					appline.setStaff(svo);
					appline.setEmpName(svo.getName());
					appline.setEmpId(svo.getCode());
					// Without a part-time match, the line falls back to the staff member's own
					// department name, position name and company.
					if (dvo == null) {
						appline.setDepartment(svo.getDepartment() == null ? null
								: svo.getDepartment().getName());
					} else {
						appline.setDepartment(dvo.getName());
					}
					if (fvo == null) {
						appline.setPosition(svo.getFirmPosition() == null ? null
								: svo.getFirmPosition().getName());
					} else {
						appline.setPosition(fvo.getName());
					}
					if (cvo == null) {
						appline.setCompany(svo.getCompany());
					} else {
						appline.setCompany(cvo);
					}
					appline.setOprStatus((short) 1);
					appline.setParent(app);
					app.addLine("trainingActivityLine", appline);
					// Each new line is flagged 1, parented, added to the activity and passed to
					// saveDetail straight away.
					this.saveDetail(appline);
				}
			}
		}
		Collection<TrainingActivityLineVO> collection = app
				.getTrainingActivityLine();
		Set<TrainingActivityLineVO> col = new HashSet<TrainingActivityLineVO>();
		if (collection != null && collection.size() != 0) {
			Iterator<TrainingActivityLineVO> iterator = collection.iterator();
			while (iterator.hasNext()) {
				TrainingActivityLineVO linevo = iterator.next();
				if (linevo.isEvaluate() && linevo.getOprStatus() != 3){
					col.add(linevo);
				}
			}
		}
		Collection planColl = null;
		TrainingPlanVO plan = app.getTrainingPlan();
		if (plan != null)
			planColl = plan.getTrainingPlanLine();
		// Returns the evaluated count of lines not flagged 3 and the plan line count joined by
		// "^"; for example, 3 such lines and a 5-line plan give "3^5".
		this.addInitData("returnValue", (col == null ? 0 : col.size()) + "^"
				+ (planColl == null ? 0 : planColl.size()));
	}

	public ServiceParam setParamStr(String str) {
		// Wraps a string as a String-typed ServiceParam in the form InvokeCtrlService expects.
		ServiceParam spl = new ServiceParam();
		spl.setParam(str);
		spl.setParamType(String.class);
		return spl;
	}

	private boolean staffExists(StaffVO staff) {
		// Returns true when any line's "staff" property equals the given staff by StaffVO.equals
		// and that line is not flagged 3, so deleted lines do not block adding the same person
		// again.
		Collection<DetailValueObject> line = (Collection<DetailValueObject>) BfpBeanUtils
				.getValueByProperty(getValueObject(), getDetailProperty());
		if (line == null) {
			return false;
		}

		DetailValueObject dvo;
		for (Iterator iterator = line.iterator(); iterator.hasNext();) {
			dvo = (DetailValueObject) iterator.next();
			Object s = BfpBeanUtils.getValueByProperty(dvo, "staff");
			if (staff.equals(s)) {
				if (dvo.getOprStatus() != 3) {
					return true;
				}
			}
		}
		return false;
	}
}
