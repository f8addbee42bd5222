/*
 * Keeps a control-process stage view in step with project quality check records. When a check is
 * written, writeValidate may build and insert a repair notice. If this check is the latest for its
 * process and engineering pair, it also copies the check's result, date, activity code and oid
 * onto the matching view rows. unWriteValidate deletes the check's notices and resets those view
 * fields to -1 and blanks. All queries are assembled as HQL or SQL strings and run through
 * getBfpDao(). beforeRemove refuses deletion once a notice has feedback or a task division.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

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
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;

public class ProjectQualityCheckDomain extends PVoucherWithAttachmentDomain
		implements IProjectQualityCheckDomain {

	/**
	 * Each of these six constants equals the name of one of the public query methods below.
	 */
	public static final String FINDCONPROCESSVIEWVOSBYCON = "findConProcessViewVOsByCon";
	
	public static final String FINDCONPROCESSVIEWVOSBYCONS = "findConProcessViewVOsByCons";
	
	public static final String FINDPROJECTQUALITYCHECKSBYCON = "findProjectQualityChecksByCon";
	
	public static final String WHETHERREPAIRNOTICERELEVANCE = "whetherRepairNoticeRelevance";
	
	public static final String FINDTASKDIVISIONSBYSRCOID = "findTaskDivisionsBySrcOid";

	public static final String GETWHETHERQUALITYCONTROLPROCESS = "getWhetherQualityControlProcess";
	
	/**
	 * Doubles every single quote so the value fits inside a '...' HQL literal; for example O'Neil
	 * becomes O''Neil. A null input stays null.
	 */
	private static String escapeHql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 控制过程阶段性视图 单条过程/工程
	 */
	public List findConProcessViewVOsByCon(ProjectQualityCheckVO pvo) throws SysException{
		String hql = " from ConProcessViewVO ConProcessViewVO"
			       + " where ConProcessViewVO.controlProcess.oid ";
		
		if (pvo.getControlProcess()!= null) {
			hql = hql + " ='" + escapeHql(pvo.getControlProcess().getOid()) + "'";
		}else{
			hql = hql + " is null ";
		}
		
		if (pvo.getEngineering()!= null) {
			hql = hql + " and ConProcessViewVO.engineering.oid = '" + escapeHql(pvo.getEngineering().getOid()) + "' ";
		}
		List<ConProcessViewVO> list = this.getBfpDao().findByHQL(hql);
		if(list != null && !list.isEmpty()) {
			return list;
		}
		return null;
	}
	
	/**
	 * 控制过程阶段性视图  多条过程组合进行
	 */
	public List findConProcessViewVOsByCons(String con_oids) throws SysException{
		String hql = " from ConProcessViewVO ConProcessViewVO"
			       + " where ConProcessViewVO.controlProcess.oid ";
		
		if (con_oids != null) {
			hql = hql + " in (" + con_oids + ")" ;
		}else{
			hql = hql + " is null ";
		}
		
		List<ConProcessViewVO> list = this.getBfpDao().findByHQL(hql);
		if(list != null && !list.isEmpty()) {
			return list;
		}
		return null;
	}

	/**
	 * 根据过程和工程查找项目质量巡检表中除本条外的vo集合
	 */
	public List findProjectQualityChecksByCon(ProjectQualityCheckVO pvo) throws SysException{
		String hql = " from ProjectQualityCheckVO ProjectQualityCheckVO"
			       + " where ProjectQualityCheckVO.controlProcess.oid ";
		
		if (pvo.getControlProcess() != null) {
			hql = hql + " ='" + escapeHql(pvo.getControlProcess().getOid()) + "'";
		}else{
			hql = hql + " is null ";
		}
		
		if (pvo.getEngineering()!= null) {
			hql = hql + " and ProjectQualityCheckVO.engineering.oid = '" + escapeHql(pvo.getEngineering().getOid()) + "' ";
		}else{
			hql = hql + " and ProjectQualityCheckVO.engineering.oid is null";
		}
		if(pvo.getOid() != null && !"".equals(pvo.getOid())){
			hql = hql + " and ProjectQualityCheckVO.oid != '"+pvo.getOid()+"'";
		}
		
		List<ProjectQualityCheckVO> list = this.getBfpDao().findByHQL(hql);
		if(list != null && !list.isEmpty()) {
			return list;
		}
		return null;
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) valueObject;
		//质量巡检卡直接返回
		if("QualityInspectionBook".equals(this.getActivity().getCode())){
			return;
		}
		
		List<ConProcessViewVO> list_cvos = null;
		
		//判断是否下发通知单
		if(vo.isAnnounce()) {
			vo.setAbarbeitungStatus((short)1);  //整改情况
			
			//生成相应的整改通知单
			RepairNoticeVO repairNoticevo = createRepairNoticeVOWrithProjectQualityCheckVO(vo);
			
			this.getBfpDao().insert(repairNoticevo); //插入到数据库
		}else{
			// With no notice, the rectification status is 2 and the rectification limit, dept,
			// recheck date and claim are cleared.
			vo.setAbarbeitungStatus((short)2);
			vo.setAbarbeitungLimit(null);
			vo.setPlanReCheckDate(null);
			vo.setAbarbeitungDept(null);
			vo.setAbarbeitungClaim("");
		}
		
		//1,控制过程视图中对应该条记录的更新
		Date date_ = vo.getCheckDate(); //获取本条记录的登记日期
		// The view is touched only when both a check date and a process are present.
		if(date_ != null && vo.getControlProcess() != null){
			ControlProcessVO controlProcess = vo.getControlProcess();
			EngineeringDecomposeVO engineering = vo.getEngineering();
			
			//获取质量巡检列表中与该条记录 过程/工程 对应的所有记录
			List<ProjectQualityCheckVO> list_pvos = findProjectQualityChecksByCon(vo);
			boolean updataFlag = true; //控制过程视图中数据更新标记
			if(list_pvos != null && !list_pvos.isEmpty()){
				for (ProjectQualityCheckVO vo_ : list_pvos) {
					//判断数据库中对应控制过程的项目质量巡检表中是否有 登记时间大  的记录
					if( vo_.getCheckDate() != null && date_.compareTo(vo_.getCheckDate()) < 0 ){
						updataFlag = false; //不进行视图中数据是否合格的更新
						break;
					}
				}
			}
			
			if(updataFlag){ //更新视图中记录是否合格的标记
				list_cvos = findConProcessViewVOsByCon(vo);
				// Jointly performed processes update every matching view row; independent ones
				// update only the first.
				if(controlProcess.isPerformedTogether()) { //共同进行的检查项
					if(list_cvos !=null && !list_cvos.isEmpty()) {
						for (int i = 0; i < list_cvos.size(); i++) {
							ConProcessViewVO view = list_cvos.get(i);
							if(view != null){
								// Properties and values pair by index: performance takes the check
								// result, completaDate the check date, checkActivity the activity
								// code, checkOid the check's oid.
								String[] properties = {"performance", "completaDate", "checkActivity", "checkOid"};
								Object[] values = {vo.getCheckResult(), vo.getCheckDate(),this.getActivity().getCode(), vo.getOid()};
								this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode(), properties, values, view.getOid());
							}
						}
					}
					return;
				}else { //独立进行的检查项
					if(list_cvos !=null && !list_cvos.isEmpty() && list_cvos.get(0) != null){
						ConProcessViewVO view = list_cvos.get(0);//根据过程找出控制过程视图中唯一一条记录
						String[] properties = {"performance", "completaDate", "checkActivity", "checkOid"};
						Object[] values = {vo.getCheckResult(), vo.getCheckDate(),this.getActivity().getCode(), vo.getOid()};
						this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode(), properties, values, view.getOid());
					}
				}
			}
		}	
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) valueObject;
		
		//质量巡检卡直接返回
		if("QualityInspectionBook".equals(this.getActivity().getCode())){
			return;
		}
		
		//通过源单级联删除该源单下的整改通知单
		String hql ="delete from TRepairNotice where entityOid = '" + vo.getOid() + "'";
		this.getBfpDao().executeBySQL(hql);
		
		List<ConProcessViewVO> list_cvos = null;
		
		Date date_ = vo.getCheckDate(); //获取本次删除记录的登记日期
		if(date_ != null){
			ControlProcessVO controlProcess = vo.getControlProcess();
			EngineeringDecomposeVO engineering = vo.getEngineering();
			
			// Records that vo arrived without a process, which drives the clearing at the end.
			boolean sign = false;
			if(controlProcess == null){
				sign = true;
			}
			
			//获取控制过程
			ControlProcessVO controlProcess_ = vo.getControlProcess();/*存储源头*/
			boolean sign_c = false;
			String oid = getQualityVOControlProcess (vo, 1);
			// String.valueOf turns a null column into the text "null", which is why that value is
			// rejected too.
			if (oid != null && !"".equals(oid) && !"null".equals(oid)) {
				controlProcess = (ControlProcessVO)this.getBfpDao().findByPrimaryKey("ControlProcessVO", oid);
				vo.setControlProcess(controlProcess);
				sign_c = true;
			}
			
			//获取工程
			EngineeringDecomposeVO engineering_ = vo.getEngineering();/*存储源头*/
			boolean sign_e = false;
			oid = getQualityVOControlProcess (vo, 2);
			if (oid != null && !"".equals(oid) && !"null".equals(oid)) {
				engineering = (EngineeringDecomposeVO)this.getBfpDao().findByPrimaryKey("EngineeringDecomposeVO", oid);
				vo.setEngineering(engineering);
				sign_e = true;
			}
			
			if(controlProcess != null){
				boolean updataFlag = true; //控制过程视图中数据更新标记
				//获取质量巡检列表中与该条记录 过程/工程 对应的所有记录
				List<ProjectQualityCheckVO> list_pvos = findProjectQualityChecksByCon(vo);
				if(list_pvos != null && !list_pvos.isEmpty()){
					for (ProjectQualityCheckVO vo_ : list_pvos) {
						//判断数据库中对应控制过程的项目质量巡检表中是否有 登记时间大  的记录 (除主键外一样的记录,即要删除的记录)
						if( vo_.getCheckDate() != null && date_.compareTo(vo_.getCheckDate()) < 0 ){
							updataFlag = false; //不进行视图中数据是否合格的更新
							break;
						}
					}
				}
				
				if(updataFlag){ //更新视图中记录是否合格的标记
					list_cvos = findConProcessViewVOsByCon(vo);
					if(controlProcess.isPerformedTogether()) { //共同进行的检查项
						if(list_cvos !=null && !list_cvos.isEmpty()) {
							for (int i = 0; i < list_cvos.size(); i++) {
								ConProcessViewVO view = list_cvos.get(i);
								if(view != null){
									String[] properties = {"performance", "completaDate", "checkActivity", "checkOid"};
									// Reset values: performance -1, completion date null, activity
									// and check oid empty.
									Object[] values = {(short)-1, null, "", ""};
									this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode(), properties, values, view.getOid());
								}
							}
						}
					}else { //独立进行的检查项
						if(list_cvos !=null && !list_cvos.isEmpty() && list_cvos.get(0) != null){
							ConProcessViewVO view = list_cvos.get(0);//根据过程找出控制过程视图中唯一一条记录
							String[] properties = {"performance", "completaDate", "checkActivity", "checkOid"};
							Object[] values = {(short)-1, null, "", ""};
							this.getBfpDao().updatePropertiesByPrimaryKey(new ConProcessViewVO().getMClassValueObjectCode(), properties, values, view.getOid());
						}
					}
				}
			}
			
			// When vo arrived with no process both references are cleared first; any reference
			// replaced by a lookup is then set back to its saved original.
			if(sign) {
				vo.setControlProcess(null);
				vo.setEngineering(null);
			}
			if(sign_c) {
				vo.setControlProcess(controlProcess_);
			}
			if(sign_e) {
				vo.setEngineering(engineering_);
			}
		}
	}
	
	/**
	 *  根据源单主键， 获取相关的控制过程的主键
	 *  type = 1  获取控制过程 
	 *  type = 2 获取工程
	 */
	public String getQualityVOControlProcess(ProjectQualityCheckVO projectQualityCheckvo, int type) throws SysException{
		String oids = "";
		String hql = "";
		if(type == 1){
			hql = "select ProjectQualityCheckVO.controlProcess.oid from ProjectQualityCheckVO ProjectQualityCheckVO"
				+ " where ProjectQualityCheckVO.oid = '" + projectQualityCheckvo.getOid() + "'";
		}
		if(type == 2){
			hql = "select ProjectQualityCheckVO.engineering.oid from ProjectQualityCheckVO ProjectQualityCheckVO"
				+ " where ProjectQualityCheckVO.oid = '" + projectQualityCheckvo.getOid() + "'";
		}
		List result = this.getBfpDao().findByHQL(hql);
		if(result != null && !result.isEmpty()){
			oids = String.valueOf(result.get(0));
		}
		return oids;
	}
	
	
	/**
	 * 根据项目质量巡检表数据生成整改通知单
	 */
	public RepairNoticeVO createRepairNoticeVOWrithProjectQualityCheckVO(ProjectQualityCheckVO projectQualityCheckvo) throws BfpException{
		RepairNoticeVO repairNoticevo = new RepairNoticeVO();
		repairNoticevo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		repairNoticevo.setCompany(projectQualityCheckvo.getCompany());
		repairNoticevo.setProject(projectQualityCheckvo.getProject());
		repairNoticevo.setVoucherID(projectQualityCheckvo.getVoucherID());
		repairNoticevo.setVoucherDate(projectQualityCheckvo.getVoucherDate());
		repairNoticevo.setStatus((short)3);
		repairNoticevo.setGestor(projectQualityCheckvo.getGestor());
		repairNoticevo.setCreator(projectQualityCheckvo.getCreator());
		repairNoticevo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		repairNoticevo.setRemark(projectQualityCheckvo.getRemark());
		repairNoticevo.setSrcVoucher(projectQualityCheckvo);
		repairNoticevo.setRepairType((short)1);  //一般项整改
		repairNoticevo.setRepairResponsibleDept(projectQualityCheckvo.getAbarbeitungDept()); //整改责任部门
		repairNoticevo.setRepairStatus(projectQualityCheckvo.getAbarbeitungStatus()); //整改情况
		repairNoticevo.setRepairCompleteDate(null);
		repairNoticevo.setHandler(projectQualityCheckvo.getHandler());
		repairNoticevo.setNoticeDate(new Date(System.currentTimeMillis()));
		repairNoticevo.setRepairLimitDate(projectQualityCheckvo.getAbarbeitungLimit());
		repairNoticevo.setPlanRecheckDate(projectQualityCheckvo.getPlanReCheckDate());
		repairNoticevo.setRepairContent(projectQualityCheckvo.getAbarbeitungClaim());
		return repairNoticevo;
	}

	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) valueObject;
		if(vo != null && vo.getOid() != null && !"".equals(vo.getOid())){
			if(whetherRepairNoticeRelevance(vo.getOid())){
				throw new BfpException("此行检查登记的整改通知单已经反馈或督办，不允许删除，请核实！");
			}
		}
		super.beforeRemove(valueObject);
	}

	/**
	 * 通过项目质量巡检登记单主键查找相应是否有整改通知单
	 */
	public boolean whetherRepairNoticeRelevance(String voucher_oid) throws SysException{
		boolean flag = false; //默认没有整改通知单
		
		String hql_rnvo = "select RepairNoticeVO.oid from RepairNoticeVO RepairNoticeVO where RepairNoticeVO.entityOid = '" + voucher_oid + "'";
		//1.查看是否有整改反馈
		String hql_rfvo = " select count(RepairFeedbackVO.oid) from RepairFeedbackVO RepairFeedbackVO where RepairFeedbackVO.repairNotice.oid in (" + hql_rnvo + ")";
		List list = this.getBfpDao().findByHQL(hql_rfvo, null);
		if(list != null && !list.isEmpty()){
			int n = ((Number)list.get(0)).intValue();
			if(n > 0){ //有存在的整改反馈单
				flag = true;
			}
		}
		if(!flag){ //查看是否有督办
			list = findTaskDivisionsBySrcOid(voucher_oid);
			if(list != null && !list.isEmpty()){
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * 根据主键找出该行质量登记对应的任务督办
	 */
	public List<TaskDivisionVO> findTaskDivisionsBySrcOid(String voucher_oid) throws SysException{
		if(voucher_oid != null && !"".equals(voucher_oid)){
			String hql_rnvo = "select RepairNoticeVO.oid from RepairNoticeVO RepairNoticeVO where RepairNoticeVO.entityOid = '" + voucher_oid + "'";
			String hql_tdvo = " from TaskDivisionVO TaskDivisionVO where TaskDivisionVO.srcOid in (" + hql_rnvo + ")";
			List<TaskDivisionVO> list_ = this.getBfpDao().findByHQL(hql_tdvo, null);
			if(list_ != null && !list_.isEmpty()){
				return list_;
			}
		}
		return null;
	}
	
	/**
	 * 根据项目质量巡检表,获取组合过程过程下共同巡检项可合格的过程主键
	 * 验证规则：组合过程下共同巡检的各过程的检查项中系统为合格 的工程数应与 该组合过程下各组合过程的阶段性视图中的工程数 相同 
	 */
	public String getWhetherQualityControlProcess(ProjectQualityCheckVO vo) throws BfpException{
		String result = "";
		
		//各组合过程下各过程 一般工程
		String sql_eng  = " WITH t AS ( SELECT v.fParent,v.fengineeringCode  FROM dbo.TCONTROLPROCESSline v WHERE v.fParent IN (" +
							"\tSELECT fcontrolProcess FROM dbo.TProjectQualityCheck "+
							" WHERE fcheckLevel = '"+escapeHql(vo.getCheckLevel().getOid())+"' AND fproject = '"+escapeHql(vo.getProject().getOid())+"'))" +	
							" SELECT b.fParent,STUFF( (SELECT ',' + fengineeringCode  FROM t a WHERE b.fParent= a.fParent" +
							"\t\tFOR XML PATH('')),1 ,1, '') children " +
							" FROM t b " +
							" GROUP BY b.fParent";
		// Per process used by checks at this level and project, the comma-joined engineering codes
		// of its lines.
		List<List> list_eng = getOids(sql_eng);
		
		//项目质量检查登记表中共同进行的检查项过程 对应的工程
		String sql_pq = " WITH t AS (SELECT vo.fcontrolProcess,vo.fengineering  from dbo.TProjectQualityCheck vo " +
						" WHERE  vo.fcheckLevel = '"+escapeHql(vo.getCheckLevel().getOid())+"' "+
						" AND vo.fproject = '"+escapeHql(vo.getProject().getOid())+"' "+
						" and vo.fcheckResult = "+Integer.valueOf(1)+") "+
						"\tSELECT b.fcontrolProcess,STUFF( (SELECT ',' + fengineering  FROM t a WHERE b.fcontrolProcess=a.fcontrolProcess" +
						" FOR XML PATH('')),1 ,1, '') children " +
						" from t b "+
						"group BY b.fcontrolProcess";
		// Per process, the comma-joined engineerings of checks with result 1 at this level and
		// project.
		List<List> list_pq = getOids(sql_pq);
		if(list_eng != null && !list_eng.isEmpty() && list_pq != null && !list_pq.isEmpty()) {
			//遍历过程下一般工程 
			for(List data_eng:list_eng) {
				String oid_con = data_eng.get(0) == null ? "" :data_eng.get(0).toString(); //过程主键
				String oids_eng = data_eng.get(1) == null ? "" :data_eng.get(1).toString(); //一般工程的合策字符
				//遍历在项目质量检查登记表中共同进行的检查项过程
				for(List data_pq:list_pq) {
					String oid_pqcon = data_pq.get(0) == null ? "" : data_pq.get(0).toString();
					if(oid_con.equals(oid_pqcon)) { //过程相同
						String oids_pqeng =  data_pq.get(1) == null ? "" :data_pq.get(1).toString(); //工程合策字符
						if(oids_pqeng != null && !"".equals(oids_pqeng)) {
							// Equal string length stands in for equal count. For example, "A1,A2"
							// and "X1,X2" are both length 5, so ",'p'" is appended.
							if(oids_eng.length() == oids_pqeng.length()) { //合策字符长度相同即视为工程数相同
								result += ",'" + oid_con + "'";
							}
						}else {//oids_pqeng 可能会为空，即过程下没有对应的数据，用于查询前不容易判断
							// An empty joined string falls back to the process itself, which
							// qualifies only if it is performed together.
							ControlProcessVO con = (ControlProcessVO) this.getBfpDao().findByPrimaryKey("ControlProcessVO", oid_pqcon);
							if(con != null && con.isPerformedTogether()) {
								result += ",'" + oid_con + "'";
							}
						}
					}
				}
			}
		}
		// Drops the leading comma, giving e.g. 'p1','p2' for an in (...) list.
		if(result.startsWith(",")){
			result = result.substring(1);
		}
		return result;
	}
	
	/**
	 * 根据SQL语句查出所需要的oid，并判断oid是否为空
	 */
	public List<List> getOids(String sql) throws BfpException{
		List<List> list = new ArrayList<List>();
		List<List> deptUserOids = this.getBfpDao().findBySQL(sql);
		if(deptUserOids != null && !deptUserOids.isEmpty()){
			for(List data : deptUserOids){
				List newlist = new ArrayList();
				newlist.add(data.get(0) == null ? "" :data.get(0));
				String result = (String)data.get(1);
				newlist.add(result);
				list.add(newlist);
			}
			return list;
		}
		return list;
	}
}
