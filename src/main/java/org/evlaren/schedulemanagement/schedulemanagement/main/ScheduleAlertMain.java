/*
 * Edits the schedule alert settings of one project, keeping at most one record in view per
 * project. create resolves the project from a changed project stored in the activity context, or
 * else from the default project. It then loads the first stored alert for that project, if any,
 * and edits that record instead of a new one. Saving clears the options of each disabled alert
 * group, then rebuilds the edit page so the user stays on it.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PGeneralDataMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ScheduleAlertVO;

public class ScheduleAlertMain extends PGeneralDataMain implements IScheduleAlertMain{

	@Override
	public void initData(MAction action) throws BfpException {
	    // The initial action builds the edit UI data itself and calls create, so an existing alert
	    // for the project is loaded at once.
	    if (action.getCode().equals("initial")) {
	      MUI mui = getCurrentEditMUI(this.getMClass());
	      this.addInitData("actionList", getCurrentMActionList(mui, null));
	      this.addInitData("ui", mui);
	      this.setConstantData(getMClass());
	      this.setPropertyMap(getMClass(), "oprValueObject");
	      this.initialData();
	      create();
	    }else
	      super.initData(action);
	}
	
	@Override
	public String execute() throws Exception {
		return super.execute();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ScheduleAlertVO schedulealter=initDatas(bfpValueObject);	
		return super.save(schedulealter);
	}
	
	
	/**
	 * Normalises the VO before saving: each group whose switch is off has its mail, note and
	 * message flags set to false and its day count set to 0. For example, ispraler false clears
	 * all four pr alert values, whatever the user entered.
	 */
	private ScheduleAlertVO initDatas(IBfpValueObject bfpValueObject)
	{
		ScheduleAlertVO alters=(ScheduleAlertVO)bfpValueObject;
		//p类
		if (!alters.isIspraler())
		{
			alters.setPralertmail(false);
			alters.setPralertnote(false);
			alters.setPralertmessage(false);
			alters.setPralertday(0);
		}
		
		//a类
		if (!alters.isIsaralert())
		{
			alters.setAralertmail(false);
			alters.setAralertnote(false);
			alters.setAralertmessage(false);
			alters.setAralertday(0);
		}		
		
		//完成
		if (!alters.isIsprcomplete())
		{
			alters.setPrcompletemail(false);
			alters.setPrcompletenode(false);
			alters.setPrcompletemessage(false);	
			alters.setPrcompleteday(0);
		}			
		return alters;
	}


	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		// Stores the newly chosen project under changedProject so the create call below uses it
		// instead of the default project.
		ScheduleAlertVO vo=getScheduleAlertVO();
		if (vo !=null && vo.getProject() !=null)
			this.getBfpActivityContext().put("changedProject", vo.getProject());
		create();
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
		ScheduleAlertVO vo=getScheduleAlertVO();
		if (vo==null)
			return;
		// A new alert starts with status 3.
		vo.setStatus((short) 3);
		
		Object oldProjectVO = getBfpActivityContext().get("changedProject");
		// While changedProject stays in the activity context, it overrides the project on every
		// later create.
		if(oldProjectVO != null){
			vo.setProject((IProjectVO)oldProjectVO);
		}
			
		if (vo.getProject()== null)
			vo.setProject(this.getDefaultProject());
		if (vo != null && vo.getProject() != null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new ScheduleAlertVO().getMClassValueObjectCode());
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(vo.getProject().getOid());
			param.setParamType(java.lang.String.class);
			paramList.add(param);

			// Asks findByProject for alerts of this VO class and project oid. Only the first
			// result is used: it becomes the edited object with oprStatus 2, the user's company is
			// enrolled, and continued saving is enabled.
			List result = (List)InvokeCtrlService("findByProject", paramList);
			if ((result != null) && (result.size() > 0)) {
				ScheduleAlertVO oldVO = (ScheduleAlertVO)result.get(0);
				if (oldVO != null) {
					oldVO.setOprStatus((short) 2);
					this.enrollOprValueObject(oldVO);
					this.addInitData("oprValueObject", oldVO);	
					this.enrollCompany(getUser().getCompany());	
					this.setContinueSave();
				}
			}
		}
	}
	
	private ScheduleAlertVO getScheduleAlertVO() {
		return (ScheduleAlertVO)this.getValueObject();
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Saving returns mntInput so the same input page is shown again.
		if (action.getCode().equals("save"))
			return "mntInput";		
		return super.getExecActionResult(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {

		 // Save skips the base action and repeats the initial UI setup, but without calling
		 // create, so the just-saved object stays in place.
		 if (action.getCode().equals("save"))
		 {

			 IBfpValueObject valueobject=this.getValueObject();
			 this.save(valueobject);	
		     MUI mui = getCurrentEditMUI(this.getMClass());
		     this.addInitData("actionList", getCurrentMActionList(mui, null));
		     this.addInitData("ui", mui);
		     this.setConstantData(getMClass());
		     this.setPropertyMap(getMClass(), "oprValueObject");
		     this.initialData();
		 }
		 else
			super.execAction(action);
	}

	
}
