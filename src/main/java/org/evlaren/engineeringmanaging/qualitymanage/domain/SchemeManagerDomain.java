/*
 * Keeps the TCONPROCESSVIEW completion row for a scheme's control process, and for its engineering
 * decompose when one is set, in step with scheme records. save stores the record and then runs
 * checkContralProcess. That check rejects a missing engineering on processes not performed
 * together, and rejects any prerequisite task whose view performance is not 1. writeValidate marks
 * the view complete when the scheme date is not before the latest storage date in TSTUFFTEMPLETIN.
 * unWriteValidate reloads the stored links, then either reapplies writeValidate for a later-dated
 * other scheme or resets the view to -1.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SchemeManagerVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.domain.StuffDeviceCheckDomain;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckVO;

public class SchemeManagerDomain extends PVoucherWithAttachmentDomain
		implements ISchemeManagerDomain {
	/**
	 * Returns FPERFORMANCE from the first view row for this scheme's process and engineering whose
	 * check oid differs from this scheme's oid, or 0 when no row matches. A missing process or
	 * engineering is matched as an empty oid.
	 */
	public Integer getConProcessViewByShm(SchemeManagerVO checkVO) throws BfpException{
		ControlProcessVO processVO = checkVO.getControlProcess();
		EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
		String process="",decompose = "";
		if(processVO!=null){
			process=processVO.getOid();
		}
		if(decomposeVO!=null){
			decompose = decomposeVO.getOid();
		}
		
		String sql = "select t.FPERFORMANCE from TCONPROCESSVIEW t where t.FCONTROLPROCESS='"+
			sqlLiteral(process)+"' and t.FENGINEERING='"+sqlLiteral(decompose)+"' and t.fcheckOid!='"+sqlLiteral(checkVO.getOid())+"'";
		Integer performance =0;
		
		List list = getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0&&list.get(0)!=null){
			List li = (List)list.get(0);
			if(li!=null){
				performance = (Integer)li.get(0);
			}
		}
		
		return performance;
	}
	
	
	/**
	 * Returns rows of performance and process for view rows of this scheme's process, or for rows
	 * with a null process when the scheme has none, leaving out rows checked by this scheme. A
	 * null scheme gives an empty list.
	 */
	public List getConProcessViewPerfomByShm(SchemeManagerVO checkVO) throws BfpException{
		List list = new ArrayList();
		if(checkVO!=null){
		ControlProcessVO processVO = checkVO.getControlProcess();
		String sql = "select t.FPERFORMANCE,t.FCONTROLPROCESS from TCONPROCESSVIEW t where t.FCONTROLPROCESS";
		
		
			if (processVO != null) {
				sql += " = '" + sqlLiteral(processVO.getOid()) + "' ";
			} else {
				sql += " is null ";
			}
			if (checkVO.getOid() != null && !"".equals(checkVO.getOid())) {
				// A plain != test would also drop rows whose fcheckOid is null, because a
				// comparison with null is never true in SQL, so null is allowed explicitly.
				sql += " and (t.fcheckOid is null or t.fcheckOid!='" + sqlLiteral(checkVO.getOid()) + "')";
			}
			list = getBfpDao().findBySQL(sql);
		}
		return list;
	}
	
	/**
	 * 方案日期不早于最近的入库日期时，将控制流程视图标记为已完成。
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SchemeManagerVO managerVO = (SchemeManagerVO)valueObject;
		if(managerVO!=null)
		{
			ControlProcessVO processVO = managerVO.getControlProcess();
		
			EngineeringDecomposeVO decomposeVO = managerVO.getEngineering();
		
			Date storageDate = managerVO.getSchemeDate();
			// Without a control process the view is left untouched.
			if(processVO!=null){
				boolean flag =true;
				if(decomposeVO!=null){
					Date date = null;
					// Storage dates are sorted newest first, so only the first row decides.
					// Example: a scheme dated the 10th against a latest storage on the 12th gives
					// compareTo < 0, so flag is false and nothing is written. A scheme dated the
					// 12th passes, and so does any scheme when no storage rows exist.
					String sql = "select t.FstorageDate from TSTUFFTEMPLETIN t where t.FCONTROLPROCESS='"+sqlLiteral(processVO.getOid())+"' and t.FENGINEERING='"+sqlLiteral(decomposeVO.getOid())+"' order by  t.FstorageDate desc";
					List list = getBfpDao().findBySQL(sql);
					if(list!=null&&list.size()>0){
						List li = (List)list.get(0);
						if(li!=null&& li.size()>0){
							date= new Date(((java.sql.Timestamp)li.get(0)).getTime());
							if(storageDate.compareTo(date)<0){
								flag = false;
							}
						}
					}
					// With an engineering set, only processes not performed together are updated,
					// and the row is matched by both process and engineering.
					if(flag &&!processVO.isPerformedTogether()){
						String hql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=? where FCONTROLPROCESS=? and FENGINEERING=?";
						// Performance 1, completion date, activity name and this scheme's oid are
						// written together; the queries above and unWriteValidate use the check
						// oid to recognise rows this scheme wrote.
						getBfpDao().executeBySQL(hql,new Object[] { (short) 1, managerVO.getSchemeDate(), "SchemeManager",
								managerVO.getOid(), processVO == null ? null : processVO.getOid(),decomposeVO == null ? null : decomposeVO.getOid() });
					}
				}else{
					Date date = null;
					String sql = "select  t.FstorageDate from TSTUFFTEMPLETIN t where t.FCONTROLPROCESS='"+sqlLiteral(processVO.getOid())+"' order by t.FstorageDate desc";
					List list = getBfpDao().findBySQL(sql);
					if(list!=null&&list.size()>0){
						List li = (List)list.get(0);
						if(li!=null&& li.size()>0){
							date= new Date(((java.sql.Timestamp)li.get(0)).getTime());
							if(storageDate.compareTo(date)<0){
								flag = false;
							}
						}
					}
					// Without an engineering, only performed-together processes are updated, and
					// every view row of the process is changed at once.
					if(flag&&processVO.isPerformedTogether()){
						String hql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=? where FCONTROLPROCESS=?";
						getBfpDao().executeBySQL(hql,new Object[] { (short) 1, managerVO.getSchemeDate(), "SchemeManager",
								managerVO.getOid(), processVO == null ? null : processVO.getOid()});
					}
				}
		
			}
			
		}
			
		
	}
	/**
	 * 撤销时，若存在日期更晚的其他方案则按其重新标记，否则将控制流程视图重置为未完成。
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		
		super.unWriteValidate(valueObject);
		SchemeManagerVO checkVO = (SchemeManagerVO)valueObject;
		ControlProcessVO processVO = checkVO.getControlProcess();
		
		EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
		// Remembers that the caller's object had no process, so links loaded from storage below
		// are removed again at the end.
		boolean sign = false;
		if(processVO==null){
			sign = true;
		}

		// Process and engineering are reloaded from the stored record by oid, so the reset works
		// even when the passed object lacks them.
		String oid = getQualityVOControlProcess(checkVO, 1);
		if (oid != null && !"".equals(oid)) {
			processVO = (ControlProcessVO) getBfpDao().findByPrimaryKey("ControlProcessVO", oid);
			checkVO.setControlProcess(processVO);
		}
		oid = getQualityVOControlProcess(checkVO, 2);
		if (oid != null && !"".equals(oid)) {
			decomposeVO = (EngineeringDecomposeVO) getBfpDao().findByPrimaryKey("EngineeringDecomposeVO", oid);
			checkVO.setEngineering(decomposeVO);
		}
		
		if(processVO!=null){
			
		
			Date arriveDate = checkVO.getSchemeDate();
			if(decomposeVO!=null){
				
				// Other schemes on the same process and engineering, latest scheme date first.
				String sql = "from SchemeManagerVO t where t.controlProcess.oid=?"+
					" and t.engineering.oid=?"+
					" and t.oid!=?"+
					" order by  t.schemeDate desc";
				List list = getBfpDao().findByHQL(sql, new Object[] { processVO.getOid(),
						decomposeVO.getOid(), checkVO.getOid() });
				Date date = null;
				SchemeManagerVO object = null;
				if (list != null && list.size() > 0) {
	
					object = (SchemeManagerVO) list.get(0);
					if (object != null) {
						date = object.getSchemeDate();
					}
				}
				// If another scheme is dated strictly later than this one, the view is reapplied
				// from that scheme and not reset.
				if (list != null && list.size() > 0 && object != null
						&& date != null && date.after(arriveDate)) {
					writeValidate(object);
				} else if (!processVO.isPerformedTogether()) {
	
					// Resets to performance -1 and clears the completion date and check oid.
					// Example: undoing a scheme dated the 5th while another is dated the 3rd
					// resets the view, because the 3rd is not after the 5th.
					String hql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=? where FCONTROLPROCESS=? and FENGINEERING=?";
					getBfpDao().executeBySQL(hql,new Object[] { (short) -1,
							null, "SchemeManager", null,
							processVO == null ? null : processVO.getOid(),
							decomposeVO == null ? null : decomposeVO.getOid() });
	
				}
			}else{
				// Same lookup as the engineering branch, keyed by process only.
				String hql = "from SchemeManagerVO t where t.controlProcess.oid=?"+
				" and t.oid!=?"+
				" order by  t.schemeDate desc";
				List li = getBfpDao().findByHQL(hql, new Object[] { processVO.getOid(), checkVO.getOid() });
				Date date = null;
				SchemeManagerVO object =null;
				if (li != null && li.size() > 0) {
	
					object = (SchemeManagerVO) li.get(0);
					if (object != null && object != null) {
						date = object.getSchemeDate();					}
				}
				if (li != null && li.size() > 0 && object != null
						&& date != null && date.after(arriveDate)) {
					writeValidate(object);
				} else if (processVO.isPerformedTogether()) {
	
					// Clears every view row of the process, mirroring the performed-together
					// update in writeValidate.
					String sql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=? where FCONTROLPROCESS=? ";
					getBfpDao().executeBySQL(sql,new Object[] { (short) -1,
							null, "SchemeManager", null,
							processVO == null ? null : processVO.getOid() });
	
				}
				
			}
		}
			
		// Restores the caller's object to having no process or engineering.
		if(sign){
			checkVO.setControlProcess(null);
			checkVO.setEngineering(null);
		}
		
	}
	
	/**
	 * For type 1 returns the stored process oid and for type 2 the stored engineering oid of the
	 * scheme with vo's oid. Returns "" when the query gives no row.
	 */
	public String getQualityVOControlProcess(SchemeManagerVO vo, int type) throws SysException {
		String oids = "";
		String hql = "";
		if (type == 1) {
		    hql = "select SchemeManagerVO.controlProcess.oid from SchemeManagerVO SchemeManagerVO where SchemeManagerVO.oid = ?";
		}
		if (type == 2) {
		    // This query reads from SchemeManagerVO, like type 1.
		    hql = "select SchemeManagerVO.engineering.oid from SchemeManagerVO SchemeManagerVO where SchemeManagerVO.oid = ?";
		}
		List result = this.getBfpDao().findByHQL(hql, new Object[] { vo.getOid() });
		if (result != null && !result.isEmpty()) {
		    oids = String.valueOf(result.get(0));
		}
		return oids;
	}
	/**
	 * Doubling single quotes lets a value sit inside a '...' SQL literal; null is returned
	 * unchanged.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Finds the StuffDeviceCheckDomain through the class code of a fresh StuffDeviceCheckVO.
	 */
	private StuffDeviceCheckDomain getStuffDeviceCheckDomain()
			throws BfpException {
		return (StuffDeviceCheckDomain) getDomain(new StuffDeviceCheckVO()
				.getMClassCode());
	}
	
	/**
	 * 保存后校验前置任务是否完成合格
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		// The check runs on the object returned by super.save, after the record has been stored.
		SchemeManagerVO healtVo = (SchemeManagerVO) super.save(valueObject);
		checkContralProcess(healtVo);
		return healtVo;
	}
	/**
	 * 校验前置任务是否完成合格
	 * @param deviceCheckVO
	 * @throws BfpException
	 */
	public void checkContralProcess(SchemeManagerVO deviceCheckVO) throws BfpException{
		if (deviceCheckVO != null) {
			ControlProcessVO controlProcessVO = deviceCheckVO.getControlProcess();
			if (controlProcessVO != null) {
				if (!controlProcessVO.isPerformedTogether()&&deviceCheckVO.getEngineering()==null) {
					throw new BfpException("项目工程必填,请核实！");

				}
				 // Builds a quoted, comma-separated oid list for the view lookup. Example:
				 // prerequisites A and B give 'A','B'.
				 StringBuffer buffer = new StringBuffer();
				Set<ControlProcessVO> preTasks = controlProcessVO.getPreTask();
				if (preTasks != null && preTasks.size() > 0) {
					Iterator iterator = preTasks.iterator();
					while (iterator.hasNext()) {
						ControlProcessVO processVO = (ControlProcessVO) iterator.next();
						if (processVO != null) {
							buffer.append("'"+sqlLiteral(processVO.getOid())+"',");
						}
					}
					// The trailing comma is removed. If no prerequisite had a non-null entry, ''
					// is used so the list is never empty.
					if (buffer.length() > 0
							&& buffer.substring(buffer.length() - 1).equals(",")) {

						buffer.deleteCharAt(buffer.length() - 1);
					} else {
						buffer.append("''");
					}
					// 查询是否有未完成，未完成合格任务
					List list = getStuffDeviceCheckDomain().findConProcessViewVOsByProcess(
							buffer.toString());

					String oid = "";
					List result = new ArrayList();
					if (list != null && list.size() > 0) {
						Iterator viewIterator = list.iterator();
						while (viewIterator.hasNext()) {
							ConProcessViewVO processViewVO = (ConProcessViewVO) viewIterator
									.next();
							if (processViewVO != null) {
								// Any performance other than 1 counts as not completed qualified.
								// Views with no process, or for this scheme's own process, are
								// skipped.
								if (processViewVO.getPerformance() != 1) {
							
									if (processViewVO.getControlProcess() == null
											|| processViewVO.getControlProcess()
												.getOid().equals(controlProcessVO.getOid())) {
										continue;
									}
									result.add(processViewVO
											.getControlProcess().getName());
									oid = processViewVO.getControlProcess()
											.getOid();
								}
							}
						}
					}
					// Only the first non-null name is reported, because the throw ends the loop.
					if (result != null && result.size() > 0) {
						for (int i = 0; i < result.size(); i++) {
							String name = (String) result.get(i);
							if (name != null) {
								throw new BfpException("您关联的前置任务中【"
										+ name
										+ "】未完成，或未完成合格，请核实。");
							}
						}
					}
					return;
				}
			}
		}
		return;
	}
}
