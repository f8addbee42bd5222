/*
 * Handles saving and deleting safety-check records and keeps the linked control-process view rows
 * and repair notices in step with them. On save, writeValidate sets the rectification status and
 * may insert a repair notice built by createRepairNoticeVOWrithSafetyCheckVO. It then writes the
 * check's result onto the view rows, but only when no other check on the same process and
 * engineering is dated later. On delete, beforeRemove refuses removal once a notice has feedback
 * or task divisions, and unWriteValidate removes the notices and resets the view rows by the same
 * latest-date rule. getWhetherSafetyControlProcess runs two grouped SQL Server queries and returns
 * a comma-separated, quoted list of matching process oids.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;

/**   
 * 类功能说明:安全检查登记Domain
 */
public class SafetyCheckDomain extends PVoucherWithAttachmentDomain implements
		ISafetyCheckDomain {

	/* 根据安全检查获取关联控制流程数据 */
	public static final String FINDCONPROCESSVIEWVOSBYSAFETYCHECK= "findConProcessViewVOsBySafetyCheck";
	/* 根据控制流程获取安全检查 */
	public static final String FINDSAFETYCHECKBYCON= "findSafetyChecksByCon";
	/* 判断安全检查整改项目单本次的"整改通知单"是否存在通知反馈或者签收的单据 */
	public static final String WHETHERREPAIRNOTICERELEVANCE="whetherRepairNoticeRelevance_safety";
	/*获取任务分解的单据信息  根据任务承接的单据oid*/
	public static final String FINDTASKDIVISIONSBYSRCOID="findTaskDivisionsBySrcOid_safety";
	/* 获取是否为同一控制流程子流程的安全检查 */
	public static final String GETWHETHERSAFETYCONTROLPROCESS = "getWhetherSafetyControlProcess";
	
	/* 转义字符串常量中的单引号 */
	private static String toLiteral(Object value) {
		// String.valueOf turns null into the text "null", and doubling each single quote lets the
		// value sit inside a quoted literal, e.g. O'Neil becomes O''Neil.
		return String.valueOf(value).replace("'", "''");
	}
	
	/* 根据安全检查获取关联控制流程数据（根据控制流程和工程任务组合查询）
	 * @Param con 控制流程
	 * @Param e 工程任务组合
	 * @return
	 * */
	public List findConProcessViewVOsBySafetyCheck(ControlProcessVO con,EngineeringDecomposeVO e )throws SysException {
		// The query stops at the oid path so the branch below can append either an equality or "is
		// null"; a null control process therefore matches view rows that have no process.
		String hql = " from ConProcessViewVO ConProcessViewVO where ConProcessViewVO.controlProcess.oid ";
		/* 控制流程条件过滤 */
		if(con != null){
			hql += " ='"+toLiteral(con.getOid())+"'";
		}
		else{
			hql += " is null ";
		}
		/* 工程任务条件过滤 */
		if(e != null){
			// The engineering filter is optional; when e is null, rows for every engineering task
			// under the process match.
			hql += " and ConProcessViewVO.engineering.oid = '"+toLiteral(e.getOid())+"' ";
		}
		List<ConProcessViewVO> list = getBfpDao().findByHQL(hql);
		// An empty result is turned into null, so callers must test for null before iterating.
		if(list!=null && !list.isEmpty()){
			return list;
		}
		else{
			return null;
		}
	}
	
	/* 根据安全检查获取已经登记的安全检查单据（根据控制流程和工程任务组合查询）
	 * @Param pvo 控制流程
	 * @return
	 * */
	public List findSafetyChecksByCon(SafetyCheckVO pvo)throws SysException {
		// Built the same way as the view query, so a check without a control process is compared
		// against other checks that also have none.
		String hql = " from SafetyCheckVO SafetyCheckVO where SafetyCheckVO.controlProcess.oid ";
		/* 控制流程条件过滤 */
		if (pvo.getControlProcess() != null) {
			hql += " ='" + toLiteral(pvo.getControlProcess().getOid()) + "'";
		} else {
			hql += " is null ";
		}
		/* 工程任务条件过滤 */
		if (pvo.getEngineering() != null) {
			hql += " and SafetyCheckVO.engineering.oid = '"
					+ toLiteral(pvo.getEngineering().getOid()) + "' ";
		}
		/* 不包括自身 */
		if (pvo.getOid() != null && !"".equals(pvo.getOid())) {
			hql += " and SafetyCheckVO.oid != '" + toLiteral(pvo.getOid()) + "'";
		}
		List<ConProcessViewVO> list = getBfpDao().findByHQL(hql);
		if (list != null && !list.isEmpty()) {
			return list;
		} else {
			return null;
		}
	}
	
	/* 保存验证
	 * (non-Javadoc)
	 * @see org.evlaren.core.domain.BfpDomain#writeValidate(org.evlaren.core.vo.IBfpValueObject)
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SafetyCheckVO vo = (SafetyCheckVO) valueObject; 		
		// When a notice is requested, status becomes 1 and a new repair notice is inserted on
		// every such save, as nothing here looks for an earlier one.
		if (vo.isAnnounce()) {
			/*是否发出整改项目反馈通知单：是*/
			vo.setAbarbeitungStatus((short) 1); // 整改状态:1
			RepairNoticeVO repairNoticevo = createRepairNoticeVOWrithSafetyCheckVO(vo);
			getBfpDao().insert(repairNoticevo);
		} else {
			/*是否发出整改项目反馈通知单：否*/
			vo.setAbarbeitungStatus((short) 2);// 不需要整改(2)
			vo.setAbarbeitungLimit(null);// 整改期限
			vo.setPlanReCheckDate(null);// 计划复查日期
			vo.setAbarbeitungDept(null); // 整改部门
			vo.setAbarbeitungClaim("");
		}		
		
		/* 安全检查登记 检查日期*/
		Date date_ = vo.getCheckDate();
		// Only checks with a date and a control process touch the view; the engineering may be
		// null, which widens the view lookup to every task under the process.
		if(date_ != null && vo.getControlProcess() != null){
			/* 安全检查挂接的控制流程 */
			ControlProcessVO controlProcess = vo.getControlProcess();
			/* 安全检查挂接的工程任务组合 */
			EngineeringDecomposeVO engineering = vo.getEngineering();
			/* 是否将此安全检查单写到控制流程上：当前时间大于之前所有的安全检查日期=true */
			boolean flag = true;
			/* 查询是否已经存在安全检查：一、是否存在关联关系 */
			List<SafetyCheckVO> list_pvos = findSafetyChecksByCon(vo);
			// If any other check is dated later, this one is not the latest and the view is left
			// alone; e.g. saving a 5 May check while another has 10 May sets flag false, while
			// equal dates keep it true because compareTo returns 0.
			if(list_pvos != null && !list_pvos.isEmpty()){
				for(SafetyCheckVO vo_:list_pvos){
					if(vo_.getCheckDate() != null && date_.compareTo(vo_.getCheckDate()) < 0){
						flag = false;
						break;
					}
				}
			}
			/* 是否应该将单据写到控制流程 */
			if(flag){		
				List<ConProcessViewVO> list_cvos = findConProcessViewVOsBySafetyCheck(vo.getControlProcess(), vo.getEngineering());
				// For a process not performed together, only the first matching view row is
				// updated; otherwise the loop below updates every row.
				if(!controlProcess.isPerformedTogether()){/*独立 更新控制流程视图中为此控制流程的所有对象*/
					if(list_cvos != null && !list_cvos.isEmpty() && list_cvos.get(0) != null){
						ConProcessViewVO view = list_cvos.get(0);
						// The view row gets the check result, check date, the current activity
						// code and this check's oid, tying the row to the latest check.
						String [] properties = {"performance","completaDate","checkActivity","checkOid"};
						Object [] values = {vo.getCheckResult(),vo.getCheckDate(),this.getActivity().getCode(),vo.getOid()};
						this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode(), properties, values, view.getOid());
					}
				}
				else{/*非独立*/
					/* 获取控制流程关联的所有工程任务 更新控制流程视图中为此控制流程的所有对象 */
					if(list_cvos != null && !list_cvos.isEmpty()){
						// Null entries in the result list are skipped so one gap does not stop the
						// remaining updates.
						for(int i=0;i<list_cvos.size();i++){
							ConProcessViewVO view = list_cvos.get(i);
							if(view != null){
								String [] properties = {"performance","completaDate","checkActivity","checkOid"};
								Object [] values = {vo.getCheckResult(),vo.getCheckDate(),this.getActivity().getCode(),vo.getOid()};
								this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode(), properties, values, view.getOid());
							}
						}	
					}
				}/* end is performedTogether*/
			}
		}
}

	/* 删除验证
	 * (non-Javadoc)
	 * @see org.evlaren.core.domain.BfpDomain#unWriteValidate(org.evlaren.core.vo.IBfpValueObject)
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		SafetyCheckVO vo = (SafetyCheckVO) valueObject;
		/* 如果存在整改反馈单则删除 */
		String hql = "delete from TRepairNotice where entityOid = '"+ toLiteral(vo.getOid())+ "'";
		// Runs as raw SQL against the notice table, removing every notice whose entityOid is this
		// check before the view is reset.
		this.getBfpDao().executeBySQL(hql);
		/* 安全检查登记 检查日期*/
		Date date_ = vo.getCheckDate();
		if(date_ != null){
			ControlProcessVO controlProcess = vo.getControlProcess();
			EngineeringDecomposeVO engineering = vo.getEngineering();
			/* 删除时从数据库取回已保存的控制流程和工程任务，处理完后恢复原值 */
			boolean sign = false;
			// Records that the incoming object had no control process, so both references can be
			// cleared again afterwards.
			if(controlProcess == null){
				sign = true;
			}
			// The incoming references are kept so the object can be handed back with them after
			// the stored values have been used.
			ControlProcessVO controlProcess_ = vo.getControlProcess();
			boolean sign_c = false;
			// The stored control process is read from the database because the object being
			// deleted may carry edited or missing references; the "null" test below catches
			// String.valueOf of a null column.
			String oid = this.getQualityVOControlProcess(vo, 1);
			if(oid != null && !"".equals(oid) && !"null".equals(oid)){
				controlProcess = (ControlProcessVO)this.getBfpDao().findByPrimaryKey("ControlProcessVO", oid);
				vo.setControlProcess(controlProcess);
				sign_c = true;
			}
			EngineeringDecomposeVO engineering_ = vo.getEngineering();
			boolean sign_e = false;
			oid = this.getQualityVOControlProcess(vo, 2);
			if(oid != null && !"".equals(oid) && !"null".equals(oid)){
				engineering = (EngineeringDecomposeVO)this.getBfpDao().findByPrimaryKey("EngineeringDecomposeVO", oid);
				vo.setEngineering(engineering);
				sign_e = true;
			}	
			 
			// Uses the stored process when one was found, otherwise whatever the object carried;
			// with neither, nothing in the view is reset.
			if(controlProcess != null){
				/* 是否将此安全检查单写到控制流程上：当前时间大于之前所有的安全检查日期=true */
				boolean flag = true;
				/*查询是否已经存在安全检查：一、是否存在关联关系 */
				List<SafetyCheckVO> list_pvos = this.findSafetyChecksByCon(vo);
				if(list_pvos != null && !list_pvos.isEmpty()){
					for(SafetyCheckVO vo_:list_pvos){
						if(vo_.getCheckDate() != null && date_.compareTo((java.util.Date)vo_.getCheckDate()) < 0){
							flag = false;
							break;
						}
					}
				}
				/* 是否应该将单据写到控制流程 */
				if(flag){		
					List<ConProcessViewVO> list_cvos = this.findConProcessViewVOsBySafetyCheck(vo.getControlProcess(), vo.getEngineering());
					if(!controlProcess.isPerformedTogether()){/*独立 更新控制流程视图中为此控制流程的所有对象*/
						if(list_cvos != null && !list_cvos.isEmpty() && list_cvos.get(0) != null){
							ConProcessViewVO view = list_cvos.get(0);
							String [] properties = {"performance","completaDate","checkActivity","checkOid"};
							// Reset values are performance -1, no completion date, and empty
							// activity code and check oid.
							Object [] values = {(short)-1,null,"",""};
							this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode(), properties, values, view.getOid());
						}
					}
					else{/*非独立*/
						/* 获取控制流程关联的所有工程任务 更新控制流程视图中为此控制流程的所有对象 */
						if(list_cvos != null && !list_cvos.isEmpty()){
							for(ConProcessViewVO view : list_cvos){
								if(view != null){
									String [] properties = {"performance","completaDate","checkActivity","checkOid"};
									Object [] values = {(short)-1,null,"",""};
									this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode(), properties, values, view.getOid());	
								}
							}	
						}
					}/* end is performedTogether*/
				}
			}/* end 安全检查无控制流程*/
			// Clears both references first, then the later two steps put back the references
			// captured before the database lookups.
			if(sign){
				vo.setControlProcess(null);
				vo.setEngineering(null);
			}
			if(sign_c){
				vo.setControlProcess(controlProcess_);
			}
			if(sign_e){
				vo.setEngineering(engineering_);
			}
		}
	}
	/* 根据安全检查记录获取控制流程
	 * @Param vo 获取安全检查的实体
	 * @Param type 获取类型
	 * @return
	 * */
	public String getQualityVOControlProcess(SafetyCheckVO vo,int type)throws SysException {
		// Type 1 selects the stored control-process oid and type 2 the stored engineering oid;
		// with no matching row the empty string is returned.
		String oids = "";
		String hql = "";
		if(type == 1){
			/* 控制流程 */
			hql = "select SafetyCheckVO.controlProcess.oid from SafetyCheckVO SafetyCheckVO where SafetyCheckVO.oid = '"+toLiteral(vo.getOid())+"'";
		}
		if(type == 2){
			/* 工程任务组合*/
			hql = "select SafetyCheckVO.engineering.oid from SafetyCheckVO SafetyCheckVO where SafetyCheckVO.oid = '"+toLiteral(vo.getOid())+"'";
		}	
		List result = this.getBfpDao().findByHQL(hql);
		if(result != null && !result.isEmpty()){
			// A null column comes back as the text "null", which unWriteValidate screens out.
			oids = String.valueOf(result.get(0));
		}
		return oids;
	}
	
	/**
	 * <p>
	 * Title:安全检查的整改项目,根据用户选择决定是否需要保存整改通知信息
	 * </p> 
	 * 
	 * @param safetyCheck
	 * @throws BfpException
	 * @return 创建并封装好的整改通知单
	 */
	public RepairNoticeVO createRepairNoticeVOWrithSafetyCheckVO(
			SafetyCheckVO safetyCheck) throws BfpException {
		RepairNoticeVO repairNoticevo = new RepairNoticeVO();
		// The notice gets a fresh oid from ObjectIdGenerator using this domain's connection.
		repairNoticevo.setOid(ObjectIdGenerator.generateId(this.getConnection()));

		repairNoticevo.setCompany(safetyCheck.getCompany()); // 公司
		repairNoticevo.setProject(safetyCheck.getProject()); // 项目
		repairNoticevo.setVoucherID(safetyCheck.getVoucherID()); // 单号
		repairNoticevo.setVoucherDate(safetyCheck.getVoucherDate()); // 登记日期
		repairNoticevo.setStatus((short) 3);/* 已保存 */
		repairNoticevo.setGestor(safetyCheck.getGestor());
		repairNoticevo.setCreator(safetyCheck.getCreator());
		repairNoticevo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		repairNoticevo.setRemark(safetyCheck.getRemark()); // 备注
		// The safety check itself becomes the notice's source voucher, and repair type 2 below
		// marks notices raised from safety checks.
		repairNoticevo.setSrcVoucher(safetyCheck); // 源始单据
		repairNoticevo.setRepairType((short) 2); // 整改类型 1.有重要部位整改登记发出,2.安全检查整改登记单发出

		repairNoticevo.setRepairResponsibleDept(safetyCheck.getAbarbeitungDept()); // 整改部门.bb
		/* 跟安全检查保持状态一致 */
		repairNoticevo.setRepairStatus(safetyCheck.getAbarbeitungStatus());// 整改状态.bb
		repairNoticevo.setRepairCompleteDate(null); // 整改完成日期
		repairNoticevo.setHandler(safetyCheck.getHandler()); // 整改执行人.bb

		repairNoticevo.setNoticeDate(new java.sql.Date(System
				.currentTimeMillis())); // 通知单发出日期,默认发出日为当前系统日期.bb
		repairNoticevo.setRepairLimitDate(safetyCheck.getAbarbeitungLimit()); // 整改期限
		repairNoticevo.setPlanRecheckDate(safetyCheck.getPlanReCheckDate()); // 计划复查日期
		repairNoticevo.setRepairContent(safetyCheck.getAbarbeitungClaim()); // 整改要求

		return repairNoticevo;
	}

	/* 删除前验证 同时控制住提供给外部的接口 */
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		SafetyCheckVO vo = (SafetyCheckVO) valueObject;
		// A null object or an empty oid skips the relevance check and goes straight to the base
		// removal checks.
		if (vo != null												// 不为空
			&& vo.getOid() != null && !"".equals(vo.getOid())// 唯一标识
			&& whetherRepairNoticeRelevance_safety(vo.getOid())// 判断本次的"整改通知单"是否存在通知反馈或者签收的单据
			) {
			throw new BfpException("此行检查登记的整改通知单已经反馈或督办，不允许删除，请核实！");
		}
		super.beforeRemove(valueObject);
	}

	/**
	 * <p>
	 * Title: 判断安全检查整改项目单本次的"整改通知单"是否存在通知反馈或者签收的单据
	 * </p>
	 * 
	 * @return 如果存在"整改通知单"通知反馈或者签收的单据,返回true;否则,返回false.
	 * @throws SysException
	 */
	public boolean whetherRepairNoticeRelevance_safety(String voucher_oid)
			throws SysException {
		// Relevance is tested in two stages: feedback rows first, then task divisions, the second
		// only if the first finds none.
		boolean flag = false;
		/* 如果存在"整改通知单"通知反馈的单据 */
		/* 找出本行检查登记的"整改通知单"的OIDs */
		String hql_rnvo = "select RepairNoticeVO.oid from RepairNoticeVO RepairNoticeVO where RepairNoticeVO.entityOid = '"
				+ toLiteral(voucher_oid) + "'";
		/* 查询对应的"整改通知单"通知反馈的记录数目 */
		String hql_rfvo = " select count(RepairFeedbackVO.oid) from RepairFeedbackVO RepairFeedbackVO where RepairFeedbackVO.repairNotice.oid in ("
				+ hql_rnvo + ")";
		// The notice oids are nested as a subquery so one query counts the feedback rows for all
		// of this check's notices.
		List list = this.getBfpDao().findByHQL(hql_rfvo, null);
		if (list != null && !list.isEmpty()) {
			// The count comes back as a Number; any value above zero blocks deletion.
			int n = ((Number) list.get(0)).intValue();
			if (n > 0) {
				flag = true;
			}
		}
		if (!flag) {
			list = this.findTaskDivisionsBySrcOid_safety(voucher_oid);
			if (list != null && !list.isEmpty()) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 
	 * <p>
	 * Title: 根据本单据的OID查询关联任务分解单
	 * </p>
	 * 
	 * @return 关联的任务分解单
	 * @throws SysException
	 */
	public List<TaskDivisionVO> findTaskDivisionsBySrcOid_safety(
			String voucher_oid) throws SysException {
		// A null or empty oid returns null without querying.
		if (voucher_oid != null && !"".equals(voucher_oid)) {
			/* 找出本行检查登记的"整改通知单"的OIDs */
			String hql_rnvo = "select RepairNoticeVO.oid from RepairNoticeVO RepairNoticeVO where RepairNoticeVO.entityOid = '"
					+ toLiteral(voucher_oid) + "'";
			// Matches task divisions whose srcOid is one of the notice oids raised for this check.
			String hql_tdvo = " from TaskDivisionVO TaskDivisionVO where TaskDivisionVO.srcOid in ("
					+ hql_rnvo + ")";
			List<TaskDivisionVO> list_ = this.getBfpDao().findByHQL(hql_tdvo,
					null);
			if (list_ != null && !list_.isEmpty()) {
				return list_;
			} else {
				return null;
			}
		} else {
			return null;
		}

	}
	
	/**
	 * 获取是否为同一控制流程子流程的安全检查 
	 * @param vo 安全检查实体
	 * @return 判读结果
	 * @throws BfpException
	 */
	public String getWhetherSafetyControlProcess(SafetyCheckVO vo)
			throws BfpException {
		// Matching oids are added as ",'oid'" fragments, and the leading comma is removed before
		// returning.
		String result = "";
		/* 符合条件的oid */
		String sql_eng = " WITH t AS (" 
				+ " SELECT v.fParent,v.fengineeringCode "
				+ " FROM dbo.TCONTROLPROCESSline v "
				+ "WHERE v.fParent IN" 
				+ " (\tSELECT fcontrolProcess "
				+ "FROM dbo.TSafetyCheck "
				+ " WHERE fcheckLevel = '"+toLiteral(vo.getCheckLevel().getOid())+"' AND fproject = '"+toLiteral(vo.getProject().getOid())+"'" 
				+")" ;
		// Closes the WITH clause; t holds the engineering codes of the process lines under every
		// process used by checks of this level and project.
		sql_eng += ")";
		
		// FOR XML PATH('') joins each parent's codes with commas and STUFF drops the first comma,
		// so codes A1 and A2 under P give the row (P, "A1,A2").
		sql_eng += " SELECT b.fParent,STUFF( " 
				+ "(SELECT ','"
				+ " + fengineeringCode "
				+ " FROM t a WHERE b.fParent= a.fParent" 
				+ "\t\tFOR XML PATH('')),1 ,1, '') children " 
				+ " FROM t b  GROUP BY b.fParent";

		List<List> list_eng = this.getOids(sql_eng);

		// Second grouping: checks of the same level and project with check result 1, listing their
		// engineering oids joined per control process.
		String sql_pq = " WITH t AS ("
				+ "SELECT vo.fcontrolProcess,vo.fengineering "
				+ " from dbo.TSafetyCheck vo "
				+ " WHERE  vo.fcheckLevel = '"+toLiteral(vo.getCheckLevel().getOid())+"' "
				+ " AND vo.fproject = '"+toLiteral(vo.getProject().getOid())+"'"
				+ " and vo.fcheckResult = "+1 
				+")";
		sql_pq += "\tSELECT b.fcontrolProcess,STUFF( "
				+"(SELECT ','"
				+ " + fengineering "
				+ " FROM t a WHERE b.fcontrolProcess=a.fcontrolProcess"
				+ " FOR XML PATH('')),1 ,1, '') children "
				+ " from t b "
				+ "group BY b.fcontrolProcess";

		List<List> list_pq = this.getOids(sql_pq);
		
        // If either query returns nothing, the result stays the empty string.
        if (list_eng == null || list_eng.isEmpty() 
        	|| list_pq == null || list_pq.isEmpty()) {
        } else {
	       for(List data_eng:list_eng){
        	   String oid_con = data_eng.get(0) == null ? "" : data_eng.get(0).toString();
        	   String oids_eng = data_eng.get(1) == null ? "" : data_eng.get(1).toString();   
	           for(List data_pq:list_pq){
	        	   String oid_pqcon = data_pq.get(0) == null ? "" : data_pq.get(0).toString();
	        	   // Rows from the two queries are paired by control-process oid.
	        	   if(oid_con.equals(oid_pqcon)){
		        	   String oids_pqeng = data_pq.get(1) == null ? "" : data_pq.get(1).toString();
		        	   if(oids_pqeng != null && !"".equals(oids_pqeng)){
		        		   // Only the lengths of the two joined strings are compared; e.g. "A1,A2"
		        		   // and "E1,E2" both have 5 characters, so the process is added.
		        		   if(oids_eng.length() == oids_pqeng.length() ){
		        			   result += ",'" + oid_con + "'";
		        		   }
		        	   }
		        	   else{
		        		   // When passing checks name no engineering, the process counts only if
		        		   // it is loaded and performed together.
		        		   ControlProcessVO con = (ControlProcessVO)this.getBfpDao().findByPrimaryKey("ControlProcessVO", oid_pqcon);
		        		   if(con != null && con.isPerformedTogether()){
		        			   result += ",'" + oid_con + "'";
		        		   }
		        	   }
	        	   }
	           }
        	   
           }
			
		}
		if(result.startsWith(",")){
			result = result.substring(1);
		}
		return result;
	}
	
	/**
	 * 获取数据库数据，每行取前两列
	 * @param sql 查询SQL
	 * @return
	 * @throws BfpException
	 */
	public List<List> getOids(String sql) throws BfpException{		
		 /*获取返回的数据*/
		 List<List> list = new ArrayList<List>();		
		 List<List> deptUserOids = this.getBfpDao().findBySQL(sql);
		 // An empty or null query result yields an empty list, never null.
		 if(deptUserOids == null || deptUserOids.isEmpty()){
		 
		 }
		 else{
		 for (List data : deptUserOids) {
			List newlist = new ArrayList();
			// A null first column becomes the empty string so callers can call toString safely.
			newlist.add(data.get(0) == null ? "" : data.get(0));
			// The second column is cast to String, so the query's second column must be text or
			// null.
			String result = (String) data.get(1);

			newlist.add(result);
			list.add(newlist);
		 }
		 return list;
	  }
		 return list;
	}	
}
