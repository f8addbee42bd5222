/*
 * Business rules for an on-site acceptance approval voucher (现场验收审批单), run as hooks of the voucher
 * lifecycle on top of the attachment-aware voucher base class. Almost every hook branches on
 * whether the current activity code is "CheckManagerBook": that activity gets the field checks
 * before insert, and every other activity gets the line clearing, delete guard and write-back
 * logic. When approval writes, writeValidate may create a repair notice and then copies the result
 * into the control-process evaluation rows. It does this only if no sibling voucher under the same
 * control process and engineering breakdown has a later check date, and unWriteValidate reverses
 * both. The remaining public methods are lookups by plain SQL or HQL; string values spliced into
 * SQL text go through escapeLiteral first.
 */
package org.evlaren.engineeringmanaging.checkmananger.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;

/**
 * 项目-施工部-现场验收审批单实体DOMAIN类
 *
 */
public class ProjectCheckExamineDomain extends PVoucherWithAttachmentDomain implements IProjectCheckExamineDomain {



	/**
	 * 
	 * 在执行数据库插入之前执行的代码
	 */
	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		// Only the "CheckManagerBook" activity is validated here; every activity still reaches
		// super.beforeSave at the end, so base checks run after these rules pass.
		if("CheckManagerBook".equals(this.getActivity().getCode())){
			ProjectCheckExamineVO vo = (ProjectCheckExamineVO)valueObject;
			if(vo.getEnginName()==null||"".equals(vo.getEnginName())){
				throw new BfpException("工程名称不能为空，请核实!");
			}
			// Looks for an existing voucher of the same project and engineering name with status 2
			// or 3 and check result 1; any hit rejects the save. The name is quote-doubled inline
			// in the same way escapeLiteral does it.
			String sql = new StringBuilder("select vo.foid from tProjectCheckExamine vo where vo.fstatus in (2,3) and  vo.fproject='").append(escapeLiteral(vo.getProject().getOid())).append("' and vo.fenginName='").append(vo.getEnginName().replace("'", "''")).append("' and vo.fcheckResult=1 ").toString();
			List rs = this.getBfpDao().findBySQL(sql);
			if(rs!=null&&!rs.isEmpty()){
				throw new BfpException("该工程已经验收合格，请核实!");
			}
			
			// A check remark is required only for a first check; a voucher flagged as recheck may
			// leave it empty.
			if(!vo.isRecheck()&&(vo.getCheckRemark()==null||"".equals(vo.getCheckRemark()))){
				throw new BfpException("验收说明不能为空，请核实!");
			}
		}
		super.beforeSave(valueObject);
	}
	
	/**
	 * 根据现场验收单的控制程序查询控制程序评价
	 */
	public List getConProcessViewPerfomByProject(ProjectCheckExamineVO checkVO) throws BfpException {
		// Returns an empty list, not null, when the voucher or its control process is missing, so
		// callers can iterate without a null check.
		List list = new ArrayList();
		if(checkVO != null && checkVO.getControlProcess() != null){
			ControlProcessVO processVO = checkVO.getControlProcess();
			
			String sql = "";
			
			// For a saved voucher, rows already written by this same voucher (fcheckOid equal to
			// its oid) are left out, while rows with no fcheckOid are kept. An unsaved voucher has
			// no oid yet, so every row of the control process is returned.
			if(checkVO.getOid() != null){
				sql = new StringBuilder("select t.FPERFORMANCE,t.FCONTROLPROCESS from TCONPROCESSVIEW t where t.FCONTROLPROCESS='").append(escapeLiteral(processVO.getOid())).append("' and (t.fcheckOid is null or t.fcheckOid!='").append(escapeLiteral(checkVO.getOid())).append("')").toString();
			}else{
				sql = new StringBuilder("select t.FPERFORMANCE,t.FCONTROLPROCESS from TCONPROCESSVIEW t where t.FCONTROLPROCESS='").append(escapeLiteral(processVO.getOid())).append("'").toString();
			}
			list = this.getBfpDao().findBySQL(sql);
		}
		return list;
		
	}
	
	/**
	 * 根据现场验收单的控制程序和工程分解查询控制程序评价
	 */
	public Integer getConProcessViewByOther(ProjectCheckExamineVO checkVO) throws BfpException{
		// Missing control process or engineering breakdown falls back to an empty string for the
		// filter rather than skipping the condition.
		ControlProcessVO processVO = checkVO.getControlProcess();
		EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
		String process = "";
		String decompose = "";
		if(processVO != null){
			process = processVO.getOid();
		}
		if(decomposeVO != null){
			decompose = decomposeVO.getOid();
		}
		// Matches only evaluation rows written by this voucher (fcheckOid equal to its oid);
		// getConProcessViewByProject is the same query with the opposite test.
		String sql = new StringBuilder("select t.FPERFORMANCE from TCONPROCESSVIEW t where t.FCONTROLPROCESS='").append(escapeLiteral(process)).append("' and t.FENGINEERING='").append(escapeLiteral(decompose)).append("' " +
				"and t.fcheckOid='").append(escapeLiteral(checkVO.getOid())).append("'").toString();
		// Defaults to 0 when no row matches; otherwise the first column of the first row is cast
		// to Integer.
		Integer performance = 0;
		List list = this.getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0 && list.get(0) != null){
			List li = (List)list.get(0);
			if(li != null){
				performance = (Integer)li.get(0);
			}
		}
		return performance;
	}
	/**
	 * 根据现场验收单的控制程序和工程分解查询控制程序评价
	 */
	public Integer getConProcessViewByProject(ProjectCheckExamineVO checkVO) throws BfpException{//查询另一个
		ControlProcessVO processVO = checkVO.getControlProcess();
		EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
		String process = "";
		String decompose = "";
		if(processVO != null){
			process = processVO.getOid();
		}
		if(decomposeVO != null){
			decompose = decomposeVO.getOid();
		}
		// Same lookup as getConProcessViewByOther, but restricted to rows written by some other
		// voucher (fcheckOid not equal to this oid).
		String sql = new StringBuilder("select t.FPERFORMANCE from TCONPROCESSVIEW t where t.FCONTROLPROCESS='").append(escapeLiteral(process)).append("' and t.FENGINEERING='").append(escapeLiteral(decompose)).append("' and t.fcheckOid!='").append(escapeLiteral(checkVO.getOid())).append("'").toString();
		Integer performance = 0;
		List list = this.getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0 && list.get(0) != null){
			List li = (List)list.get(0);
			if(li != null){
				performance = (Integer)li.get(0);
			}
		}
		return performance;
	}	
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Outside "CheckManagerBook" the construction, subcontract, previous check sheet and
		// current visa lines are set to null, so the base save receives the voucher without them.
		if(!"CheckManagerBook".equals(this.getActivity().getCode())){
			ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)valueObject;
			//项目单据,清空施工明细、分包分供明细、保存签证明细、签证明细
			checkVO.setLine("checkSheetLine" , null);
			checkVO.setLine("partContractCheckLine" , null);
			checkVO.setLine("previousCheckSheetsLine" , null);
			checkVO.setLine("currentVisaLine" , null);
		}
		
		return super.save(valueObject);
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		// Same line clearing as save, applied before the base temporary save.
		ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)valueObject;
		if(!"CheckManagerBook".equals(this.getActivity().getCode())){
			//项目单据,清空施工明细、分包分供明细、保存签证明细、签证明细
			checkVO.setLine("checkSheetLine" , null);
			checkVO.setLine("partContractCheckLine" , null);
			checkVO.setLine("previousCheckSheetsLine" , null);
			checkVO.setLine("currentVisaLine" , null);
		}

		return super.tempSave(checkVO);
	}

	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		// Deletion is blocked outside "CheckManagerBook" once any repair notice created from this
		// voucher has feedback or a supervision task.
		if(!"CheckManagerBook".equals(this.getActivity().getCode())){
			ProjectCheckExamineVO vo = (ProjectCheckExamineVO)valueObject;
			//检查整改通知单是否已经反馈
			String datas = this.findRepairNotice(vo);
			// findRepairNotice returns "a,b" with both parts either set or both empty; when both
			// are empty the text is "," which split turns into an empty array, so the check is
			// skipped.
			if(datas!=null&&datas.length()>0){
				String[] data = datas.split(",");
				if (data!=null&&data.length>0){
					String repairOid = data[0];
					String taskOid = data[1];
					if((repairOid!=null&&repairOid.equals("已反馈"))||(taskOid!=null&&taskOid.equals("已督办"))){
						throw new BfpException("本单据已被整改通知单关联，且整改通知单已经反馈或督办，不允许删除，请核实！");
					}
				}
			}
		}
		super.beforeRemove(valueObject);
	}
	
	/**
	 * 查询现场验收审批单对应的整改通知单的反馈和督办情况
	 * @param checkExamineVO
	 * @return
	 */
	public String findRepairNotice(ProjectCheckExamineVO checkExamineVO) throws BfpException{
		// Repair notices are linked to this voucher through entityoid, the same column
		// unWriteValidate deletes by.
		String sql = new StringBuilder("select t.foid from TREPAIRNOTICE t where t.entityoid='").append(escapeLiteral(checkExamineVO.getOid())).append("'").toString();
		List list = this.getBfpDao().findBySQL(sql);
		String repairOid = "";
		String taskOid = "";
		// The two flags are built over all notices: for example with notices N1 (feedback) and N2
		// (no feedback, no task) the result is "已反馈,未督办". The order of the notices does not change
		// it, because a set flag is never downgraded.
		if(list != null && list.size() > 0){
			// Once any notice has feedback or a supervision task, that flag stays set for later rows.
			for(Iterator iterator=list.iterator();iterator.hasNext();){
				List li = (List)iterator.next();
				if(li != null && li.size() > 0){
					String repairntion = (String)li.get(0);//整改通知单ID
					// A notice row with a null id leaves both flags unchanged, so a result
					// containing only such rows stays ",".
					if(repairntion != null){
						String sql1 = new StringBuilder("select t.foid from TREPAIRFEEDBACK t where t.FREPAIRNOTICE='").append(escapeLiteral(repairntion)).append("'").toString();
						List listRepair = this.getBfpDao().findBySQL(sql1);
						if(listRepair != null && listRepair.size() > 0){
							repairOid = "已反馈";
						}else {
							repairOid = "已反馈".equals(repairOid) ? repairOid : "未反馈";
						}
						String sql2 = new StringBuilder("select t.foid from TTASKDIVISION t where t.fsrcoid='").append(escapeLiteral(repairntion)).append("'").toString();
						List listTask = this.getBfpDao().findBySQL(sql2);
						if(listTask != null && listTask.size() > 0){
							taskOid = "已督办";
						}else{
							taskOid = "已督办".equals(taskOid) ? taskOid : "未督办";
						}
							
					}
				}	
			}
		}
		// Always two parts joined by a comma, which beforeRemove splits and reads as feedback
		// state then supervision state.
		return repairOid+","+taskOid;
	}
	/**
	 * 根据现场验收审批单生成整改通知单
	 * @param projectCheckExamineVO
	 * @return
	 * @throws BfpException
	 */
	public RepairNoticeVO createRepairNoticeVOWrithProjectCheckExamineVO(ProjectCheckExamineVO projectCheckExamineVO)throws BfpException{
				
		// Builds but does not save the notice; writeValidate inserts it. The new oid comes from
		// the generator using this domain's connection.
		RepairNoticeVO repairNoticevo = new RepairNoticeVO();
		repairNoticevo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		repairNoticevo.setCompany(projectCheckExamineVO.getCompany());
		repairNoticevo.setProject(projectCheckExamineVO.getProject());
		repairNoticevo.setVoucherID(projectCheckExamineVO.getVoucherID());
		// Status and repair type are fixed literals here, independent of the source voucher.
		repairNoticevo.setStatus((short) 3);
		repairNoticevo.setGestor(projectCheckExamineVO.getGestor());
		repairNoticevo.setVoucherDate(projectCheckExamineVO.getVoucherDate());
		repairNoticevo.setCreator(projectCheckExamineVO.getCreator());
		repairNoticevo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		repairNoticevo.setRemark(projectCheckExamineVO.getCheckRemark());
		repairNoticevo.setHandler(projectCheckExamineVO.getHandler());
		// Keeping the source voucher on the notice is what lets findRepairNotice and
		// findTaskDivisionsBySrcOid find notices from the voucher oid later.
		repairNoticevo.setSrcVoucher(projectCheckExamineVO);
		repairNoticevo.setRepairType((short) 3);//整改类型
		repairNoticevo.setRepairResponsibleDept(projectCheckExamineVO.getAbarbeitungDept());
		repairNoticevo.setNoticeDate(new Date(System.currentTimeMillis()));
		repairNoticevo.setRepairStatus(projectCheckExamineVO.getRepairStatus());
		repairNoticevo.setRepairCompleteDate(null);
		// The voucher's general remark becomes the repair content and its check remark becomes the
		// notice remark; writeValidate clears the general remark when no notice is created.
		repairNoticevo.setRepairContent(projectCheckExamineVO.getRemark());//整改内容
		repairNoticevo.setRepairLimitDate(projectCheckExamineVO.getAbarbeitungLimit());//整改期限
		repairNoticevo.setPlanRecheckDate(projectCheckExamineVO.getPlanReCheckDate());//计划复查时间
		return repairNoticevo;
	}
	
	/**
	 * 根据控制程序评价视图单据VO 与 所影响的 控制程序 工程分解对应  查询对应的控制程序评价 
	 */
	public List findConProcessViewVOsByCon(ProjectCheckExamineVO checkVO) throws SysException {
		// With no control process the query matches rows whose control process is null; the
		// engineering condition is added only when a breakdown is set, so a null breakdown matches
		// every breakdown.
		String hql = " from ConProcessViewVO ConProcessViewVO where ConProcessViewVO.controlProcess.oid ";
		List<Object> params = new ArrayList<Object>();
		if(checkVO.getControlProcess() != null){
			hql += " = ?";
			params.add(checkVO.getControlProcess().getOid());
		}else{
			hql += " is null ";
		}
		if(checkVO.getEngineering() != null){
			hql += " and ConProcessViewVO.engineering.oid = ? ";
			params.add(checkVO.getEngineering().getOid());
		}
		List<ConProcessViewVO> list = getBfpDao().findByHQL(hql, params.toArray());
		// Returns null instead of an empty list when nothing matches; writeValidate and
		// unWriteValidate both test for null.
		if(list != null && !list.isEmpty() ){
			return list;
		}else{
			return null;
		}
	}
	
	/**
	 * 现场验收审批单 把控制程序对应的评价存放到控制程序评价视图里面
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The base write validation runs first, before any notice is created or evaluation row
		// changed.
		super.writeValidate(valueObject);
		if(!"CheckManagerBook".equals(this.getActivity().getCode())){
			ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)valueObject;
			
			// A repair notice is created and inserted only when announce is set, a check type
			// exists and its acc type is not 6. In that case the repair status is set to 1 before
			// building, so the notice copies it.
			if(checkVO.isAnnounce() && checkVO.getCheckType() != null && checkVO.getCheckType().getAccType() != 6){//不合格,生成整改通知单
				checkVO.setRepairStatus((short) 1);
				RepairNoticeVO repairNoticevo = this.createRepairNoticeVOWrithProjectCheckExamineVO(checkVO);
				getBfpDao().insert(repairNoticevo);
			}else{
				// With no notice, repair status is set to 2 and the rectification limit, planned
				// recheck date, responsible department and remark are blanked on the voucher.
				checkVO.setRepairStatus((short) 2);
				checkVO.setAbarbeitungLimit(null);
				checkVO.setPlanReCheckDate(null);
				checkVO.setAbarbeitungDept(null);
				checkVO.setRemark("");
			}
			//修改控制程序评价视图
			Date date_ = checkVO.getCheckDate();//检查日期
			// The evaluation write-back needs both a check date and a control process; without
			// either, only the notice step above happens.
			if(date_ != null && checkVO.getControlProcess() != null){
				ControlProcessVO controlProcess = checkVO.getControlProcess();//控制程序
				EngineeringDecomposeVO engineering = checkVO.getEngineering();//工程分解
				
				//根据现场验收审批单  与 控制程序和工程分解 查询出当前控制程序和工程分解下所有的现场验收审批单,根据检查时间只能对日期最大的进行修改评价
				boolean flag = true;
				// Siblings are the other vouchers on the same control process and breakdown. If
				// any has a later check date (for example this one checked on day 10, a sibling on
				// day 12) the flag turns false and the evaluation is left to the later voucher.
				List<ProjectCheckExamineVO> list_pvos = this.findProjectCheckExamineByCon(checkVO);
				if(list_pvos != null && !list_pvos.isEmpty()){
					for(ProjectCheckExamineVO vo_:list_pvos){
						Date date = vo_.getCheckDate() == null ? null : vo_.getCheckDate() ;
						if(date != null && date_.compareTo(date) < 0 ){
							flag = false;
							break;
						}
					}
				}
				//检查日期是当前控制程序和工程分解下最大的检查日期
				if(flag){
					//根据当前控制程序和工程分解查询控制程序评价
					List<ConProcessViewVO> list_cvos = this.findConProcessViewVOsByCon(checkVO);
					//是否一起执行
					if(controlProcess.isPerformedTogether()){//是
						// When the control process is performed together, every matching
						// evaluation row gets this voucher's result, check date, activity code and
						// oid.
						if(list_cvos != null && !list_cvos.isEmpty()){
							for(int i = 0 ; i < list_cvos.size() ; i++){
								ConProcessViewVO view = list_cvos.get(i);
								if(view != null){
									String[] properties = new String[]{"performance","completaDate","checkActivity","checkOid"};
									Object[] values = new Object[]{checkVO.getCheckResult(),checkVO.getCheckDate(),this.getActivity().getCode(),checkVO.getOid()};
									this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode() , properties, values, view.getOid());
								}
							}
						}
					}else{//否
						// Otherwise only the first matching evaluation row is updated, with the
						// same four properties.
						if(list_cvos != null && !list_cvos.isEmpty() && list_cvos.get(0) != null){
							ConProcessViewVO view = list_cvos.get(0);
							String[] properties = new String[]{"performance","completaDate","checkActivity","checkOid"};
							Object[] values = new Object[]{checkVO.getCheckResult(),checkVO.getCheckDate(),this.getActivity().getCode(),checkVO.getOid()};
							this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode() , properties, values, view.getOid());
						}
					}
				}
			}
		}
	}
	
	/**
	 * 现场验收审批单   删除对应的控制程序视图评价和对应的整改通知单
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// The base unwrite runs first; the repair notices and evaluation rows are undone after it.
		super.unWriteValidate(valueObject);
		if(!"CheckManagerBook".equals(this.getActivity().getCode())){
			ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)valueObject;
			
			//删除对应的 整改通知单 
			String hql = "delete from TRepairNotice where entityOid = ?";
			// All repair notices created from this voucher are deleted by entityOid in one
			// statement, whatever their feedback state.
			getBfpDao().executeBySQL(hql, new Object[]{checkVO.getOid()});
			
			Date date_ = checkVO.getCheckDate();//检查日期
			if(date_ != null && checkVO.getControlProcess() != null){
				ControlProcessVO controlProcess = checkVO.getControlProcess();//控制程序
				EngineeringDecomposeVO engineering = checkVO.getEngineering();//工程分解
				
				boolean sign = false;
				if(controlProcess == null){
					sign = true;
				}
				
				// The voucher's in-memory control process and breakdown are kept here so they can
				// be put back after the lookups below temporarily replace them.
				ControlProcessVO controlProcess_ = checkVO.getControlProcess();//控制程序
				boolean sign_c = false;
				// The control process stored in the database replaces the in-memory one, so the
				// evaluation that gets reset is the one the saved voucher actually wrote.
				String oid = this.getQualityVOControlProcess(checkVO , 1);
				// String.valueOf on a null column value gives "null", which is why that text is
				// rejected together with the empty string.
				if(oid != null && !"".equals(oid) && !"null".equals(oid)){
					controlProcess = (ControlProcessVO)getBfpDao().findByPrimaryKey("ControlProcessVO", oid);
					checkVO.setControlProcess(controlProcess);
					sign_c = true;
				}
				
				EngineeringDecomposeVO engineering_ = checkVO.getEngineering();//工程分解
				boolean sign_e = false;
				oid = this.getQualityVOControlProcess(checkVO , 2);
				if(oid != null && !"".equals(oid) && !"null".equals(oid)){
					engineering = (EngineeringDecomposeVO)getBfpDao().findByPrimaryKey("EngineeringDecomposeVO", oid);
					checkVO.setEngineering(engineering);
					sign_e = true;
				}
				// Uses the same latest-check-date rule as writeValidate, so only the voucher with
				// the newest check date resets the evaluation.
				if(controlProcess != null){
					//根据现场验收审批单  与 控制程序和工程分解 查询出当前控制程序和工程分解下所有的现场验收审批单,根据检查时间只能对日期最大的进行修改评价
					boolean flag = true;
					List<ProjectCheckExamineVO> list_pvos = this.findProjectCheckExamineByCon(checkVO);
					if(list_pvos != null && !list_pvos.isEmpty()){
						for(ProjectCheckExamineVO vo_:list_pvos){
							Date date = vo_.getCheckDate() == null ? null : vo_.getCheckDate() ;
							if(date != null && date_.compareTo(date) < 0 ){
								flag = false;
								break;
							}
						}
					}
					//检查日期是当前控制程序和工程分解下最大的检查日期
					if(flag){
						//根据当前控制程序和工程分解查询控制程序评价
						List<ConProcessViewVO> list_cvos = this.findConProcessViewVOsByCon(checkVO);
						//是否一起执行
						if(controlProcess.isPerformedTogether()){//是
							if(list_cvos != null && !list_cvos.isEmpty()){
								for(int i = 0 ; i < list_cvos.size() ; i++){
									ConProcessViewVO view = list_cvos.get(i);
									if(view != null){
										String[] properties = new String[]{"performance","completaDate","checkActivity","checkOid"};
										// Reset values: performance -1, no completion date, and
										// empty activity and check oid, across all rows or just
										// the first, depending on performed-together.
										Object[] values = new Object[]{(short)-1,null,"",""};
										this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode() , properties, values, view.getOid());
									}
								}
							}
						}else{//否
							
							if(list_cvos != null && !list_cvos.isEmpty() && list_cvos.get(0) != null){
								ConProcessViewVO view = list_cvos.get(0);
								String[] properties = new String[]{"performance","completaDate","checkActivity","checkOid"};
								Object[] values = new Object[]{(short)-1,null,"",""};
								this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode() , properties, values, view.getOid());
							}
						}
					}
				}
				if(sign){
					checkVO.setControlProcess(null);
					checkVO.setEngineering(null);
				}
				// Restores the in-memory control process and breakdown that were swapped for the
				// database values, so the caller's voucher object is left as it came in.
				if(sign_c){
					checkVO.setControlProcess(controlProcess_);
				}
				if(sign_e){
					checkVO.setEngineering(engineering_);
				}
				
				
				
			}
		}
	}
	
	/**
	 * 从数据库查询现场验收审批单已保存的 控制程序(type为1) 或 工程分解(type为2) 的oid,
	 * 查询不到时返回空字符串
	 */
	public String getQualityVOControlProcess(ProjectCheckExamineVO vo , int type) throws SysException {
		// Returns an empty string when the voucher has no saved row; a saved row whose reference
		// is null yields "null" through String.valueOf.
		String oids = "";
		String hql = "";
		if(type == 1)
			hql = "select ProjectCheckExamineVO.controlProcess.oid from ProjectCheckExamineVO ProjectCheckExamineVO where ProjectCheckExamineVO.oid = ?";
		if(type == 2)
			hql = "select ProjectCheckExamineVO.engineering.oid from ProjectCheckExamineVO ProjectCheckExamineVO where ProjectCheckExamineVO.oid = ?";
		List result = getBfpDao().findByHQL(hql, new Object[]{vo.getOid()});
		if(result != null && !result.isEmpty()){
			oids = String.valueOf(result.get(0));
		}
		return oids;
	}

	/**
	 * 根据现场验收审批单 查询出当前现场验收审批单 所在控制程序 (工程分解) 所有的现场验收审批单
	 */
	public List findProjectCheckExamineByCon(ProjectCheckExamineVO checkVO) throws SysException {
		// Same filter as findConProcessViewVOsByCon, plus exclusion of the voucher itself when it
		// has an oid, so it never counts itself as a sibling.
		String hql = " from ProjectCheckExamineVO ProjectCheckExamineVO where ProjectCheckExamineVO.controlProcess.oid ";
		List<Object> params = new ArrayList<Object>();
		if(checkVO.getControlProcess() != null){
			hql += " = ?";
			params.add(checkVO.getControlProcess().getOid());
		}else{
			hql += " is null ";
		}
		if(checkVO.getEngineering() != null){
			hql += " and ProjectCheckExamineVO.engineering.oid = ? ";
			params.add(checkVO.getEngineering().getOid());
		}
		if(checkVO.getOid() != null && !"".equals(checkVO.getOid())){
			hql +=" and ProjectCheckExamineVO.oid != ?";
			params.add(checkVO.getOid());
		}
		List<ProjectCheckExamineVO> list = getBfpDao().findByHQL(hql, params.toArray());
		// Returns null rather than an empty list when there are no siblings.
		if(list != null && !list.isEmpty()){
			return list;
		}else{
			return null;
		}
	}
	
	/**
	 * 根据单据oid查询其整改通知单关联的督办任务 TaskDivisionVO
	 */
	public List<TaskDivisionVO> findTaskDivisionsBySrcOid(String voucher_oid) throws SysException {
		// One HQL call: the subquery finds the repair notices whose entityOid is the voucher oid,
		// and the outer query returns the task divisions whose srcOid is one of those notices.
		if(voucher_oid != null && !"".equals(voucher_oid)){
			String hql_rnvo = "select RepairNoticeVO.oid from RepairNoticeVO RepairNoticeVO where RepairNoticeVO.entityOid = ?";
			String hql_tdvo = new StringBuilder(" from TaskDivisionVO TaskDivisionVO where TaskDivisionVO.srcOid in (").append(hql_rnvo).append(")").toString();
			List<TaskDivisionVO> list_ = getBfpDao().findByHQL(hql_tdvo, new Object[]{voucher_oid});
			// Null is returned both for a blank oid and for no matching task.
			if(list_ != null && !list_.isEmpty()){
				return list_;
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	/**
	 * 查询现场验收审批单对应控制程序的所有外协施工合同,或者施工合同的项目现场验收审批单
	 */
	public List getProjectCheckRecordByContracts(ProjectCheckExamineVO checkVO) throws SysException {
		// Narrowing has tiers: a set control process is the only reference filter, since the
		// breakdown is then ignored. Without one, the breakdown is used, or, failing that, the
		// contract, or, failing that, the contractor.
		String hql = " from ProjectCheckExamineVO ProjectCheckExamineVO where ProjectCheckExamineVO.controlProcess.oid ";
		List<Object> params = new ArrayList<Object>();
		if(checkVO.getControlProcess() != null){
			hql += " = ?";
			params.add(checkVO.getControlProcess().getOid());
		}else{
			hql += " is null ";
		}
		
		if(checkVO.getControlProcess() == null && checkVO.getEngineering() != null){
			if(checkVO.getEngineering().getOid() != null){
				hql += " and  ProjectCheckExamineVO.engineering.oid = ?";
				params.add(checkVO.getEngineering().getOid());
			}
		}else if(checkVO.getControlProcess() == null && checkVO.getEngineering() == null){
			if(checkVO.getContractID() != null){
				hql += " and  ProjectCheckExamineVO.contractID.oid = ?";
				params.add(checkVO.getContractID().getOid());
			}else if(checkVO.getContractor() != null){
				hql += " and  ProjectCheckExamineVO.contractor.oid = ?";
				params.add(checkVO.getContractor().getOid());
			}
		}
		
		// Excludes this voucher by oid, or by voucher number when it has no oid yet.
		if(checkVO.getOid() != null){
			hql += " and  ProjectCheckExamineVO.oid != ?";
			params.add(checkVO.getOid());
		}else{
			if(checkVO.getVoucherID() !=null){
				hql += " and  ProjectCheckExamineVO.voucherID != ?";
				params.add(checkVO.getVoucherID());
			}
		}
		// Restricts to vouchers created before this one, with the timestamp's text form placed in
		// the query.
		if(checkVO.getCreateTime() != null){
			hql += "  and  ProjectCheckExamineVO.createTime < '"+checkVO.getCreateTime()+"'";
		}
		
		// Unlike the sibling finders, this one returns the DAO result as is, without turning an
		// empty result into null.
		return getBfpDao().findByHQL(hql, params.toArray());
	}
	/**
	 * 根据现场验收单的控制程序类别查询安全报告
	 */
	public List<SafetyCheckVO> getSafetyCheckByChargeType(ProjectCheckExamineVO checkVO) throws BfpException{
		if(checkVO != null){
			// The control process oids of the voucher's charge type come back as a quoted comma
			// list and are spliced straight into the in clause.
			String foids = this.getContressProeeOid(checkVO);
			// No query runs without a contract; the result is then null rather than an empty list.
			if(foids!=null&&checkVO.getContractID()!=null){
				String hql = new StringBuilder("from SafetyCheckVO vo where vo.controlProcess.oid in(").append(foids).append(") and vo.compactForConstruct.oid = ?").toString();
				return this.getBfpDao().findByHQL(hql, new Object[]{checkVO.getContractID().getOid()});
			}
		}
		return null;
	}

	/**
	 * 根据现场验收单的控制程序类别查询质量报告
	 * @param checkVO
	 * @return
	 * @throws BfpException
	 */
	public List<ProjectQualityCheckVO> getQualityCheckByChargeType(ProjectCheckExamineVO checkVO) throws BfpException{
		if(checkVO != null){
			// Same lookup as getSafetyCheckByChargeType, against quality checks instead of safety
			// checks.
			String foids = this.getContressProeeOid(checkVO);
			if(foids!=null&&checkVO.getContractID()!=null){
				String hql = new StringBuilder("from ProjectQualityCheckVO vo where vo.controlProcess.oid in(").append(foids).append(") and vo.compactForConstruct.oid = ?").toString();
				return this.getBfpDao().findByHQL(hql, new Object[]{checkVO.getContractID().getOid()});
			}
		}
		return null;
	}

	/**
	 * 根据控制程序类别和项目查询控制程序oid,拼成 'oid1','oid2' 形式,查询不到时返回 ''
	 */
	public String getContressProeeOid(ProjectCheckExamineVO checkVO)
			throws BfpException {
		String sql = "";
		StringBuffer buffer=new StringBuffer();
		// Without a charge type the SQL stays empty and no query runs; the project condition is
		// appended only when a charge type already started the query.
		if(checkVO.getChargeType() !=null){
			sql=new StringBuilder(sql).append("select t.foid from TCONTROLPROCESS t where t.FCONTROLCLASSIFY='").append(escapeLiteral(checkVO.getChargeType().getOid())).append("'").toString();
		}
		if(checkVO.getChargeType() !=null && checkVO.getProject() != null){
			sql=new StringBuilder(sql).append(" and t.fproject='").append(escapeLiteral(checkVO.getProject().getOid())).append("'").toString();
		}
		List li = sql.length() > 0 ? this.getBfpDao().findBySQL(sql) : null;
		if(li != null && li.size() > 0) {
			for(int i = 0; i < li.size(); i++) {
				List list = (List) li.get(i);
				if(list != null && list.get(0) != null) {
					String foid = list.get(0).toString();
					// Each oid is escaped and quoted with a trailing comma, for example A and B
					// give 'A','B', after the final comma is removed below.
					buffer.append("'").append(escapeLiteral(foid)).append("',");
				}
			}
		}
		// The trailing comma is removed when any oid was appended; otherwise the list becomes a
		// single empty quoted literal, so the in clause is never empty.
		if(buffer.length()>0&&buffer.substring(buffer.length()-1).equals(",")){
			buffer.deleteCharAt(buffer.length()-1);
		}else{
			buffer.append("''");
		}
		return buffer.toString();
	}

	/**
	 * 将字符串中的单引号转义为两个单引号,用于SQL字符串常量
	 */
	private static String escapeLiteral(String value) {
		// Doubling each single quote keeps a value inside its quoted SQL literal, for example
		// O'Neil becomes O''Neil; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
}
