/*
 * Manages a training plan whose detail lines, held under the "trainingPlanLine" property, list the
 * staff taking part. The principal's department choices are built from that person's own
 * department plus the departments on their part-time records, and sent to the page as "list" by
 * createNewValueObject, getDep and the "modify" branch of execAction. Lines join the plan either
 * by merging a training application (importApp through appDetailInfo) or from picked staff and
 * positions (insertTrainingPlanDetailLines). save, getNum and removeDetail each recount joinNum
 * from the lines whose oprStatus is not 3, and most UI handlers reply through
 * addInitData("returnValue", ...).
 */
package org.evlaren.hrsystem.trainingmanage.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingAppLineVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingAppVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingPlanLineVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingPlanVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TrainingPlanMain  extends TrainingSuperMain implements
		ITrainingPlanMain {

	/**
	 * staffExists reads the plan's lines through this property name.
	 */
	public String getDetailProperty() {
		return "trainingPlanLine";
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {

		// A new plan gets today's date as both start and formation time, and the logged-in user's
		// staff record as principal and department.
		TrainingPlanVO plan = (TrainingPlanVO) super.createNewValueObject();

		Date aDate = new Date(System.currentTimeMillis());
		StaffVO svo = null;
		 List<PartTimeInformationVO> list = new ArrayList<PartTimeInformationVO>();
		 List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
		
		plan.setStartTime(aDate);
		plan.setFormationTime(aDate);

		

		// When the user has no staff record, staffOid stays empty and no principal or department
		// is set.
		svo = getUser().getStaff();
		String staffOid = "";
		if (svo != null) {
			staffOid = svo.getOid();
			departList.add(svo.getDepartment());
			plan.setPrinicipal(svo);
			plan.setDepartment(svo.getDepartment());
			addInitData("prinicipal", svo);
			addInitData("oprValueObject", plan);
		}
		// The current staff member's part-time records supply extra department choices.
		String hql = "from PartTimeInformationVO vo where vo.parent.oid=?";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		list = (List<PartTimeInformationVO>) dao.findByHQL(hql, new Object[] { staffOid });
		if(list != null && !list.isEmpty()){
			for (PartTimeInformationVO vo : list) {
				// A part-time department is added when there is no home department or the trimmed
				// names differ; for example, a home department "Sales " and a part-time "Sales"
				// count as the same, so it is skipped.
				if(svo.getDepartment()==null || !svo.getDepartment().getName().trim().equals(vo.getPartTimeDepartment().getName().trim())){
					 departList.add(vo.getPartTimeDepartment());
				}
			}
		}
		addInitData("list", departList);
		return plan;

	}

	
	/**
	 * Fills a line's staff fields on the page: returnValue joins code, name, duties and department
	 * with '^', and nothing is sent when the line has no staff.
	 */
	public void staffInfo() {
		setUiEvent(true);
		TrainingPlanLineVO planDetail = (TrainingPlanLineVO) this
				.getDetailValueObject();
		StaffVO staff = planDetail.getStaff();
		if (staff != null) {
			this.addInitData("returnValue", staff.getCode() + "^"
					+ staff.getName() + "^" + nullTo(staff.getDuties()) + "^"
					+ staff.getDepartment());
		}
	}

	/**
	 * returnValue tells the client how the import went: 3 means the application is already bound
	 * to a plan, 1 means it was found and merged, 2 means it was not found. The merge in
	 * appDetailInfo skips applications already bound to a plan, so nothing is added when the result is 3.
	 */
	public String importApp() throws Exception {
		setUiEvent(true);
		String appOid = this.getParameter("appOid");
		TrainingAppVO vo = appDetailInfo(appOid);
		// appDetailInfo returns the application whether or not it merged it, so its trainingPlan
		// link alone separates result 3 from 1.
		if (vo != null && vo.getTrainingPlan() != null) {
			this.addInitData("returnValue", 3);
		} else if (vo != null) {
			this.addInitData("returnValue", 1);
		} else {
			this.addInitData("returnValue", 2);
		}
		return "";
	}

	/**
	 * Loads the application by primary key through the control service, which takes the class name
	 * and then the oid, both as String parameters, and merges its lines into the current plan.
	 */
	public TrainingAppVO appDetailInfo(String appOid) throws Exception {
		setUiEvent(true);
		List paramList = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		param2.setParam("TrainingAppVO");
		param2.setParamType(java.lang.String.class);
		paramList.add(param2);
		ServiceParam param = new ServiceParam();
		param.setParam(appOid);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		TrainingAppVO app = (TrainingAppVO) this.InvokeCtrlService(
				"findByPrimaryKey", paramList);
		TrainingPlanVO plan = (TrainingPlanVO) this.getValueObject();
		if (app != null && app.getTrainingPlan() == null) {
			Collection<TrainingAppLineVO> appLineCol = app.getTrainingAppLine();
			Collection<TrainingPlanLineVO> planLineCol = plan
					.getTrainingPlanLine();
			if (appLineCol != null) {
				// A plan with no line collection gets an empty set first, so the merged lines have
				// somewhere to go.
				if (planLineCol == null) {
					planLineCol = new HashSet<TrainingPlanLineVO>();
					plan.setTrainingPlanLine(planLineCol);
				}
				// The same application cannot be imported twice while any line linked to it is
				// still live, meaning its oprStatus is not 3.
				for (Iterator iterator = planLineCol.iterator(); iterator
						.hasNext();) {
					TrainingPlanLineVO planLineVO = (TrainingPlanLineVO) iterator
							.next();
					if(planLineVO.getTrainingApp()!=null&&planLineVO.getTrainingApp().getOid().equals(app.getOid())&&planLineVO.getOprStatus()!=3)
						throw new Exception("不能重复");
				}
				for (Iterator iterator = appLineCol.iterator(); iterator
						.hasNext();) {
					TrainingAppLineVO appLine = (TrainingAppLineVO) iterator
							.next();

					// A detail object is created for every application line, even one that is then
					// dropped because its staff is already on the plan.
					TrainingPlanLineVO planLine = (TrainingPlanLineVO) createNewDetailValueObject();
					boolean alreadyInPlan = false;
					// Matching is by staff oid over every plan line, including those marked 3, so
					// two applications that name the same employee give only one line.
					for (Iterator iterator2 = planLineCol.iterator(); iterator2
							.hasNext();) {
						TrainingPlanLineVO planLineVO = (TrainingPlanLineVO) iterator2
								.next();
						if (planLineVO.getStaff().getOid() != null
								&& planLineVO.getStaff().getOid().equals(
										appLine.getStaff().getOid())) {
							alreadyInPlan = true;
							break;
						}
					}
					if (!alreadyInPlan) {
						planLine.setStaff(appLine.getStaff());
						planLine.setEmpId(appLine.getEmpId());
						planLine.setEmpName(appLine.getEmpName());
						planLine.setParent(plan);
						planLine.setCompany(appLine.getStaff().getCompany());
						planLine.setDepartment(appLine.getDepartment());
						planLine.setPosition(appLine.getPosition());

						// The trainingApp link set here is what the duplicate check above finds on
						// a later import.
						planLineCol.add(planLine);
						planLine.setTrainingApp(app);
					}

				}
			}
		}
		return app;
	}

	/**
	 * Sends the application to the control service's "updateApp", typed as TrainingAppVO.
	 */
	public void saveAppVO(TrainingAppVO appVO) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(appVO);
		param.setParamType(TrainingAppVO.class);
		paramList.add(param);
		this.InvokeCtrlService("updateApp", paramList);
	}

	public void checkModifyAble() throws BfpException {
		setUiEvent(true);
		String oid = this.getParameter("oid");
		List paramList = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		param2.setParam("TrainingPlanVO");
		param2.setParamType(java.lang.String.class);
		paramList.add(param2);
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		TrainingPlanVO plan = (TrainingPlanVO) this.InvokeCtrlService(
				"findByPrimaryKey", paramList);
		// The client gets Boolean true for a referenced plan but the String "false" otherwise.
		if (plan.isIsReference()) {
			boolean b = true;
			this.addInitData("returnValue", b);
		} else {
			this.addInitData("returnValue", "false");
		}
	}

	/**
	 * Without this, string concatenation in staffInfo would print "null" for missing duties.
	 */
	public Object nullTo(Object obj) {
		return obj == null ? "" : obj;
	}

	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		// For component "none", the application prompt is narrowed to applications with no plan
		// and status 3; the fragment begins with " and " because it is appended to an existing
		// where clause.
		if ("none".equals(component)) {
			getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							" and TrainingAppVO.trainingPlan is null and TrainingAppVO.status=3");
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");

	}
	
	
	/**
	 * Rebuilds the edit page (actions, constants, property map, initial data), then the department
	 * choices, taking the staff from the plan's principal rather than from the logged-in user.
	 */
	public void getDep() throws BfpException 
	{

		setUiEvent(true);
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();

		TrainingPlanVO trvo = (TrainingPlanVO)this.getValueObject();
		 List<PartTimeInformationVO> list = new ArrayList<PartTimeInformationVO>();
		 List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
		String staffOid = "";
		StaffVO svo=null;
		
		if(trvo!=null)
		{
			svo=trvo.getPrinicipal();
			if(svo!=null)
			{
				staffOid = svo.getOid();
				//初始化添加部门
				trvo.setDepartment(svo.getDepartment());
				if(svo.getDepartment()!=null)
				{
					departList.add(svo.getDepartment());
					
				}
				
			}
			
		}
		String hql = "from PartTimeInformationVO vo where vo.parent.oid=?";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		list = (List<PartTimeInformationVO>) dao.findByHQL(hql, new Object[] { staffOid });
		if(list != null && !list.isEmpty()){
			for (PartTimeInformationVO vo : list) {
				// Names are compared without trimming here, and with no principal no part-time
				// department is added.
				if(svo!=null&& (svo.getDepartment()==null || !svo.getDepartment().getName().equals(vo.getPartTimeDepartment().getName()))){
					 departList.add(vo.getPartTimeDepartment());
				}
			}
		}
		addInitData("list", departList);
		
		addInitData("oprValueObject", trvo);
		
		// getExecActionResult maps the "getDep" action to the "mntInput" result.
		setContinueSave();
		
		
		
	}

	
	

	/**
	 * "showInformation" leaves view=true in the activity context; the next "initialDetail" then
	 * loads the lines from the database, returns "view" and removes the flag, so any later
	 * initialDetail goes to the parent's handling.
	 */
	public String getExecActionResult(MAction maction) {
		if(maction.getCode().equals("getDep"))
		{
			return "mntInput";
		}

		else if (maction.getCode().equals("showInformation")) {
			getBfpActivityContext().put("view", "true");
			return "showInformation";
		}
		else if (maction.getCode().equals("initialDetail")) {
			if("true".equals(this.getBfpActivityContext().get("view"))){
				TrainingPlanVO vo = (TrainingPlanVO) this.getValueObject();
				String oid = vo.getOid();
				BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
						.getBeanBfpDao("bfpDao", getLoginNo());
				String sql = "from TrainingPlanLineVO where parent.oid=?";
				List<TrainingPlanLineVO> stafflist;
				try {
					stafflist = dao.findByHQL(sql, new Object[] { oid });
				} catch (BfpException e) {
					// Wrapped because this method declares no checked exceptions.
					throw new RuntimeException(e);
				}
				addInitData("trainingPlanLine", stafflist);
				this.getBfpActivityContext().remove("view");
				return "view";
			}
			return super.getExecActionResult(maction);
		}
		else
			return super.getExecActionResult(maction);

	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		
		// parseModeal runs before the value object is read, so the count reflects the request's
		// lines.
		this.parseModeal();
		TrainingPlanVO trvo = (TrainingPlanVO)this.getValueObject();
		ArrayList<TrainingPlanLineVO> array=new ArrayList<TrainingPlanLineVO>();
		int size=0; 
		if(trvo!=null)
		{
			Collection<TrainingPlanLineVO> collection =trvo.getTrainingPlanLine();
			if(collection!=null&&collection.size()!=0)
			{
				Iterator<TrainingPlanLineVO> iter = collection.iterator();
				while (iter.hasNext()) {
					TrainingPlanLineVO tpvo = iter
							.next();
					// status 3 marks a line removed in the UI
					if (tpvo.getOprStatus()!=3) {
						array.add(tpvo);
					} 
				}
		}
		}
		if(array!=null&&array.size()>0){
			size=array.size();
		}
		trvo.setJoinNum(size);
		return super.save(bfpValueObject);
	}
	

	/**
	 * Sends the live line count as returnValue; joinNum is only updated when the plan has lines,
	 * so an empty plan keeps its old joinNum while 0 is returned.
	 */
	public void getNum() throws BfpException
	{
		this.parseModeal();
		this.setUiEvent(true);
		TrainingPlanVO trvo = (TrainingPlanVO)this.getValueObject();
		int size=0; 
		if(trvo!=null)
		{
			Collection<TrainingPlanLineVO> collection =trvo.getTrainingPlanLine();
			if(collection!=null&&collection.size()!=0)
			{
				// As in save, lines marked as removed are not counted.
				for (TrainingPlanLineVO tpvo : collection) {
					if (tpvo.getOprStatus()!=3) {
						size++;
					}
				}
				trvo.setJoinNum(size);
			}
		}
		this.addInitData("returnValue", size);
	
	}
	
	public void execAction(MAction action) throws BfpException
	{
	
		
		// For "modify", the choices start with the plan's department, then the principal's home
		// department if its name differs, then part-time departments whose names differ from the
		// plan's department.
		if("modify".equals(action.getCode()))
		{
			TrainingPlanVO trvo = (TrainingPlanVO)this.getCurrentValueObject();
			 List<PartTimeInformationVO> list = new ArrayList<PartTimeInformationVO>();
			 List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
			String staffOid = "";
			StaffVO svo=null;
			
			
			// With no plan department, staffOid stays empty and no principal department is added.
			if(trvo!=null&&trvo.getDepartment()!=null)
			{
				svo=trvo.getPrinicipal();
				departList.add(trvo.getDepartment());
				if(svo!=null)
				{
					staffOid = svo.getOid();
					//初始化添加部门
					
					DepartmentVO vo = svo.getDepartment();
					if(vo!=null&&!vo.getName().equals(trvo.getDepartment().getName()))
					{
						departList.add(vo);
					}
					
					
				}
				
			}
			
			String hql = "from PartTimeInformationVO vo where vo.parent.oid=?";
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			list = (List<PartTimeInformationVO>) dao.findByHQL(hql, new Object[] { staffOid });
			
			if(list != null && !list.isEmpty()){
				for (PartTimeInformationVO vo : list) {
					if(!trvo.getDepartment().getName().equals(vo.getPartTimeDepartment().getName())){
						 departList.add(vo.getPartTimeDepartment());
					}
				}
			}
			addInitData("list", departList);
			
			
		}
		else if ("showInformation".equals(action.getCode())) {			
			TrainingPlanVO trvo = (TrainingPlanVO)this.getCurrentValueObject();
			
			List<DepartmentVO> departList = new ArrayList<DepartmentVO>();
			if(trvo!=null)
			{
				departList.add(trvo.getDepartment());
			}
			addInitData("list", departList);

		}
		// The parent's handling runs after either branch, and for any other action.
		super.execAction(action);
	}
	/**
	 * Recounts joinNum after the parent removes a detail. As in save, lines marked as removed are
	 * not counted.
	 */
	public void removeDetail() throws BfpException
	{
		super.removeDetail();
		int size=0; 
		TrainingPlanVO trvo = (TrainingPlanVO)this.getValueObject();
		Collection<TrainingPlanLineVO> collection =trvo.getTrainingPlanLine();
		if(collection!=null&&collection.size()!=0)
		{
			for (TrainingPlanLineVO tpvo : collection) {
				if (tpvo.getOprStatus()!=3) {
					size++;
				}
			}
		}
		trvo.setJoinNum(size);
		
	}
		public void insertTrainingPlanDetailLines()
		throws BfpException
	{
			// Parameters "oids" and "firm" are comma-separated lists of staff oids and position
			// oids; staff already on the plan are skipped.
			setUiEvent(true);
			// These are declared outside the staff loop and cleared for each staff member.
			CompanyVO cvo=null;
			DepartmentVO dvo=null;
			FirmPositionVO fvo =null;
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		String result = this.getParameter("oids");
		String firm=this.getParameter("firm");
		String[] oids= null;
		if(result!=null&&!"".equals(result))
		{
			oids=result.split(",");
		}
		String[] position =null;
		if(firm!=null&&!"".equals(firm))
		{
			position=firm.split(",");
		}
		TrainingPlanVO app = (TrainingPlanVO)this.getValueObject();
		if(oids!=null)
		for (int i = 0; i < oids.length; i++) {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(setParamStr("StaffVO"));
			splist.add(setParamStr(oids[i]));
			StaffVO svo =(StaffVO) this
			.InvokeCtrlService("findByPrimaryKey", splist);
			
				if (svo!=null&&!staffExists(svo)) {
					String oid=svo.getOid();
					cvo=null;
					dvo=null;
					fvo=null;
					if(position!=null)
					{
						// Each position is checked against the staff member's part-time records,
						// and a later match overwrites an earlier one; with firm "P1,P2" and
						// records for both, the line takes the department, position and company
						// from the P2 record.
						for (int j = 0; j < position.length; j++) {
							String positionOid=position[j];
							String hql="from PartTimeInformationVO vo where vo.partTimePosition.oid=? and vo.parent.oid=?";
							List<PartTimeInformationVO> partlist=(List<PartTimeInformationVO>) dao.findByHQL(hql, new Object[] { positionOid, oid });
							if(partlist!=null&&partlist.size()!=0)
							{
								dvo=partlist.get(0).getPartTimeDepartment();
								fvo=partlist.get(0).getPartTimePosition();
								cvo=partlist.get(0).getPartTimeCompany();
							}
						}
					}
					
					TrainingPlanLineVO appline = (TrainingPlanLineVO)this.createNewDetailValueObject();
					// The line's oid is generated using the connection from getConnection, so a
					// missing login number fails here.
					appline.setOid(ObjectIdGenerator.generateId(getConnection()));
					// The index follows the number of lines already on the plan.
					appline.setIndex(app.getTrainingPlanLine()==null? 0 :app.getTrainingPlanLine().size());
					appline.setStaff(svo);
					appline.setEmpName(svo.getName());
					appline.setEmpId(svo.getCode());
					// Without a matching part-time record, the staff member's own department,
					// position and company are used.
					if(dvo==null)
					{
						appline.setDepartment(svo.getDepartment()==null? null :svo.getDepartment().getName());
					}
					else
					{
						appline.setDepartment(dvo.getName());
					}
					if(fvo==null)
					{
						appline.setPosition(svo.getFirmPosition()==null? null :svo.getFirmPosition().getName());
					}
					else
					{
						appline.setPosition(fvo.getName());
					}
					
					if(cvo==null)
					{
						appline.setCompany(svo.getCompany());
					}
					else
					{
						appline.setCompany(cvo);
					}
					
					appline.setParent(app);
					app.addLine("trainingPlanLine",appline);
					
				}
			}
			
			enrollOprValueObject(app);
			addInitData("oprValueObject", app);
			// returnValue counts every line on the plan, including those marked 3.
			addInitData("returnValue",
					app.getTrainingPlanLine() == null ? 0 : app
							.getTrainingPlanLine().size());
	}
	 
	/**
	 * Wraps a string as a String-typed service parameter, the form findByPrimaryKey expects for
	 * both class name and oid.
	 */
	public ServiceParam setParamStr(String str) {
		ServiceParam spl = new ServiceParam();
		spl.setParam(str);
		spl.setParamType(java.lang.String.class);

		return spl;
	}
	private StaffVO getStaffByOid(String oid) throws BfpException {
		List paramList = new ArrayList();

		ServiceParam param = new ServiceParam();
		param.setParam("StaffVO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		// The parameter type comes from oid.getClass(), so a null oid throws NullPointerException.
		param.setParamType(oid.getClass());
		paramList.add(param);

		return (StaffVO) InvokeCtrlService("findByPrimaryKey",
				paramList);
	}

	/**
	 * Reports whether any line of the plan, including lines marked 3, holds a staff object equal
	 * to the given one; a plan with no line collection gives false.
	 */
	private boolean staffExists(StaffVO staff) {
		Collection line = (Collection) BfpBeanUtils.getValueByProperty(
				getValueObject(), getDetailProperty());
		if (line == null)
			return false;
		Iterator iterator = line.iterator();
		do {
			if (!iterator.hasNext())
				break;
			DetailValueObject dvo = (DetailValueObject) iterator.next();
			if (staff.equals(BfpBeanUtils.getValueByProperty(dvo, "staff")))
				return true;
		} while (true);
		return false;
	}
	


	/**
	 * Looks up the department named by the "oid" parameter and sets it on the plan; when nothing
	 * matches, the department is left as it was.
	 */
	public void setDep() throws BfpException 
	{
		this.setUiEvent(true);
		TrainingPlanVO tvo = (TrainingPlanVO)this.getValueObject();
		String oid = this.getParameter("oid");
		String hql="from DepartmentVO dvo where dvo.oid=?";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		List<DepartmentVO> list=(List<DepartmentVO>) dao.findByHQL(hql, new Object[] { oid });
		if(list!=null&&!list.isEmpty())
		{
			tvo.setDepartment(list.get(0));
			
		}
		
		
		
		
	}
	
	/**
	 * Rejects a null or empty login number before asking ServiceContext for that login's
	 * connection.
	 */
	protected Connection getConnection() throws BfpException
	{
		if(this.getLoginNo()==null||this.getLoginNo().length()==0)
		    throw new IllegalArgumentException("the login number must not be null!");
		
		Connection conn = ServiceContext._singleton().getConnection(getLoginNo());
		return conn;
	}
		
}
