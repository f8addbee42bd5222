/*
 * Keeps the TCONPROCESSVIEW row of a control process, optionally narrowed to an engineering item,
 * in step with the latest-dated voucher, and checks prerequisites when a voucher is saved.
 * writeValidate copies this voucher's check result into the view only when no stored voucher for
 * the same process is dated later. unWriteValidate hands the row to a later-dated other voucher by
 * rerunning writeValidate on it, or else resets the row to -1. save persists first and then runs
 * checkContralProcess, which rejects a voucher that lacks a required engineering item or whose
 * prerequisite processes are not all at performance 1. The three getters read performance values
 * from the same view.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffTempletInVO;

public class StuffTempletInDomain extends PVoucherWithAttachmentDomain implements IStuffTempletInDomain {

	/**
	 * 获取控制点服务的绩效
	 * 
	 * @param checkVO
	 * @return
	 */
	public Integer getConProcessViews(StuffTempletInVO checkVO) throws BfpException {
		// A missing control process or engineering item is compared as an empty string rather than
		// through is null, and when no row matches the result stays 0.
		ControlProcessVO processVO = checkVO.getControlProcess();
		EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
		String process = "";
		String decompose = "";
		if (processVO != null)
			process = processVO.getOid();
		if (decomposeVO != null)
			decompose = decomposeVO.getOid();
		String sql = "select t.FPERFORMANCE from TCONPROCESSVIEW t where t.FCONTROLPROCESS='" + process + "' and t.FENGINEERING='" + decompose + "'";
		// Each SQL row comes back as a List, so the value sits at position 0 of the first row;
		// when several rows match, only the first one counts.
		Integer performance = 0;
		List list = getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			if (list.get(0) != null) {
				List li = (List) list.get(0);
				if (li != null)
					performance = (Integer) li.get(0);
			}
		}
		return performance;
	}

	/**
	 * 获取当前控制点服务下除本单外的进货单绩效
	 * 
	 * @param checkVO
	 * @return
	 */
	public Integer getCurrentConProcessViews(StuffTempletInVO checkVO) throws BfpException {
		ControlProcessVO processVO = checkVO.getControlProcess();
		EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
		String process = "";
		String decompose = "";
		if (processVO != null)
			process = processVO.getOid();
		if (decomposeVO != null)
			decompose = decomposeVO.getOid();
		// Same lookup as getConProcessViews, but it skips the row whose recorded check oid is this
		// voucher's, so it reads a performance that another voucher set.
		String sql = "select t.FPERFORMANCE from TCONPROCESSVIEW t where t.FCONTROLPROCESS='" + process + "' and t.FENGINEERING='" + decompose + "' and t.fcheckOid!='" + checkVO.getOid() + "'";
		Integer performance = 0;
		List list = getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			if (list.get(0) != null) {
				List li = (List) list.get(0);
				if (li != null)
					performance = (Integer) li.get(0);
			}
		}
		return performance;
	}

	/**
	 * 获取控制点服务下关联的所有单据绩效
	 * 
	 * @param checkVO
	 * @return
	 */
	public List getConProcessViewPerfoms(StuffTempletInVO checkVO) throws BfpException {
		List list = new ArrayList();
		// A null voucher yields an empty list; a voucher without a control process selects rows
		// whose process column is null, because comparing with = null matches nothing in SQL.
		if (checkVO != null) {
			ControlProcessVO processVO = checkVO.getControlProcess();
			String sql = "select t.FPERFORMANCE,t.FCONTROLPROCESS from TCONPROCESSVIEW t where t.FCONTROLPROCESS ";
			if (processVO != null)
				sql += " = '" + processVO.getOid() + "' ";
			else
				sql += " is null ";
			list = getBfpDao().findBySQL(sql);
		}
		return list;
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// Runs after the base validation, and the cast expects a StuffTempletInVO.
		StuffTempletInVO checkVO = (StuffTempletInVO) valueObject;
		if (checkVO != null) {
			ControlProcessVO processVO = checkVO.getControlProcess();
			EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
			Date storageDate = checkVO.getStorageDate();
			if (processVO != null) {
				// flag stays true unless a stored voucher for the same process, and for the same
				// engineering item when one is set, has a later storage date. The query does not
				// exclude this voucher, so an equal date still lets the update run; for example, a
				// latest stored day 10 against this voucher's day 8 gives compareTo below 0 and no
				// update.
				boolean flag = true;
				if (decomposeVO != null) {
					Date date = null;
					// 查询最近一次入库日期
					String sql = "select  t.FstorageDate from TSTUFFTEMPLETIN t where t.FCONTROLPROCESS='" + processVO.getOid() + "' and t.FENGINEERING='" + decomposeVO.getOid() + "' order by  t.FstorageDate desc";
					List list = getBfpDao().findBySQL(sql);
					if (list != null && list.size() > 0) {
						List li = (List) list.get(0);
						if (li != null && li.size() > 0) {
							// The first row holds the latest date because of the descending order,
							// and the Timestamp is turned into java.util.Date so it can be
							// compared with the voucher's date.
							date = new Date(((Timestamp) li.get(0)).getTime());
							if (storageDate.compareTo(date) < 0)
								flag = false;
						}
					}
					if (flag) {
						// With an engineering item, the row keyed by both process and engineering
						// oid is updated only for processes not performed together.
						if (!processVO.isPerformedTogether()) {
							String hql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=?" + " where FCONTROLPROCESS=? and FENGINEERING=?";
							getBfpDao().executeBySQL(
									hql,
									new Object[] { checkVO.getCheckResult(), checkVO.getStorageDate(), "StuffTempletIn", checkVO.getOid(), (processVO == null ? null : processVO.getOid()), (decomposeVO == null ? null
											: decomposeVO.getOid()) });
						}
					}
				} else {
					Date date = null;
					String sql = "select  t.FstorageDate from TSTUFFTEMPLETIN t where t.FCONTROLPROCESS='" + processVO.getOid() + "' order by t.FstorageDate desc";
					List list = getBfpDao().findBySQL(sql);
					if (list != null && list.size() > 0) {
						List li = (List) list.get(0);
						if (li != null && li.size() > 0) {
							date = new Date(((Timestamp) li.get(0)).getTime());
							if (storageDate.compareTo(date) < 0)
								flag = false;
						}
					}
					if (flag) {
						// Without an engineering item, only processes performed together are
						// updated, and then every view row of the process is written whatever its
						// engineering value.
						if (processVO.isPerformedTogether()) {
							String hql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=?" + " where FCONTROLPROCESS=?";
							getBfpDao().executeBySQL(
									hql,
									new Object[] { checkVO.getCheckResult(), checkVO.getStorageDate(), "StuffTempletIn", checkVO.getOid(), (processVO == null ? null : processVO.getOid()) });
						}
					}
				}
			}
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		StuffTempletInVO checkVO = (StuffTempletInVO) valueObject;
		if (checkVO != null) {
			ControlProcessVO processVO = checkVO.getControlProcess();
			EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
			/** 当前单据没有连接控制点时，先拿到控制点ID */
			boolean sign = false;
			// Records whether the voucher came without a control process, so both links can be
			// cleared again at the end.
			if (processVO == null) // 如果当前单据关联控制点为NULL
				sign = true;// 做一个标志
			// 获取控制点ID
			ControlProcessVO controlProcess_ = checkVO.getControlProcess();
			boolean sign_c = false;
			// The stored control process oid is read back from the database and its object set on
			// the voucher for the reversal, while the in-memory reference is kept for restoring.
			// An empty string or the text null both count as no link.
			String oid = getQualityVOControlProcess(checkVO, 1);
			if (null != oid && !"".equals(oid) && !"null".equals(oid)) {
				processVO = (ControlProcessVO) getBfpDao().findByPrimaryKey("ControlProcessVO", oid);// 保存修改前改控制点
				checkVO.setControlProcess(processVO);// 把查找的控制点重新赋值给当前VO。
				sign_c = true;
			}
			/** 当前单据没有连接项目工程时，先拿到项目工程ID */
			EngineeringDecomposeVO engineering_ = checkVO.getEngineering();
			boolean sign_e = false;
			// Same reload for the engineering item, with its original reference kept in
			// engineering_.
			oid = getQualityVOControlProcess(checkVO, 2);
			if (null != oid && !"".equals(oid) && !"null".equals(oid)) {
				decomposeVO = (EngineeringDecomposeVO) getBfpDao().findByPrimaryKey("EngineeringDecomposeVO", oid);
				checkVO.setEngineering(decomposeVO);
				sign_e = true;
			}
			if (processVO != null) {
				Date arriveDate = checkVO.getStorageDate();
				if (decomposeVO != null) {
					// Finds the latest other voucher on the same process and engineering item,
					// leaving this one out by oid.
					String sql = "from StuffTempletInVO t where t.controlProcess.oid='" + processVO.getOid() + "' and t.engineering.oid='" + decomposeVO.getOid() + "' and t.oid!='" + checkVO.getOid()
							+ "' order by  t.storageDate desc";
					List list = getBfpDao().findByHQL(sql);
					// 查询上次时间
					Date date = null;
					StuffTempletInVO object = null;
					if (list != null && list.size() > 0) {
						object = (StuffTempletInVO) list.get(0);
						if (object != null)
							date = object.getStorageDate();
					}
					// If that voucher is dated after this one, it becomes the source of the view
					// through writeValidate. Otherwise, including when no other voucher exists,
					// the row is reset to performance -1 with no completion date and no check oid.
					// For example, this voucher at day 8 and the other at day 10 hands the row
					// over, while the other at day 5 resets it.
					if (list != null && list.size() > 0 && object != null && date.after(arriveDate)) {
						writeValidate(object);
					} else {
						// As in writeValidate, the per-engineering row is reset only for processes
						// not performed together.
						if (!processVO.isPerformedTogether()) {
							String hql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=?" + " where FCONTROLPROCESS=? and FENGINEERING=?";

							getBfpDao().executeBySQL(hql, new Object[] { (short) -1, null, "StuffTempletIn", null, (processVO == null ? null : processVO.getOid()),
									(decomposeVO == null ? null : decomposeVO.getOid()) });
						}
					}
				} else {
					// Without an engineering item, the latest other voucher is looked for across
					// the whole process.
					String hql = "from StuffTempletInVO t where t.controlProcess.oid='" + processVO.getOid() + "' and t.oid!='" + checkVO.getOid() + "' order by  t.storageDate desc";
					List li = getBfpDao().findByHQL(hql);
					Date date = null;
					StuffTempletInVO object = null;
					if (li != null && li.size() > 0) {
						object = (StuffTempletInVO) li.get(0);
						if (object != null)
							if (object != null)
								date = object.getStorageDate();
					}
					if (li != null && li.size() > 0 && object != null && date.after(arriveDate)) {
						writeValidate(object);
					} else {
						// Only processes performed together reset all of the process's view rows.
						if (processVO.isPerformedTogether()) {
							String sql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=?" + " where FCONTROLPROCESS=? ";

							getBfpDao().executeBySQL(sql, new Object[] { (short) -1, null, "StuffTempletIn", null, (processVO == null ? null : processVO.getOid()) });
						}
					}
				}
			}
			// Restores the voucher's links after the reversal. The clearing for a voucher that
			// came without a control process runs first, so the restores of reloaded links below
			// take precedence over it.
			if (sign) {/** 给控制点赋一空值 */
				checkVO.setControlProcess(null);
				checkVO.setEngineering(null);
			}
			if (sign_c) {/** 重新赋值给当前VO */
				checkVO.setControlProcess(controlProcess_);
			}
			if (sign_e) {/** 重新赋值给当前VO */
				checkVO.setEngineering(engineering_);
			}
		}
	}

	/*
	 * 获取进货单上关联的控制点(type 1)或项目工程(type 2)的oid,没有关联时返回空串或"null"
	 */
	public String getQualityVOControlProcess(StuffTempletInVO vo, int type) throws SysException {
		// Reads the stored link by the voucher's oid, so the result reflects the database rather
		// than the in-memory object. It is an empty string when nothing matches, and
		// String.valueOf turns a null value into the text null.
		String oids = "";
		String hql = "";
		if (type == 1) {
			// 获取控制点
			hql = "select StuffTempletInVO.controlProcess.oid from StuffTempletInVO StuffTempletInVO where StuffTempletInVO.oid = '" + vo.getOid() + "'";
		}
		if (type == 2) {
			// 获取项目工程
			hql = "select StuffTempletInVO.engineering.oid from StuffTempletInVO StuffTempletInVO where StuffTempletInVO.oid = '" + vo.getOid() + "'";
		}
		List result = getBfpDao().findByHQL(hql);
		if (null != result && !result.isEmpty()) {
			oids = String.valueOf(result.get(0));
		}
		return oids;
	}

	/**
	 * Gets the check domain by the check VO's class code, and the cast expects exactly that domain
	 * type.
	 */
	private StuffDeviceCheckDomain getStuffDeviceCheckDomain() throws BfpException {
		return (StuffDeviceCheckDomain) this.getDomain(new StuffDeviceCheckVO().getMClassCode());
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Persists first and then checks prerequisites on the saved object, so a failing check
		// throws only after super.save has run.
		StuffTempletInVO stuffTempletInVO = (StuffTempletInVO) super.save(valueObject);
		checkContralProcess(stuffTempletInVO);
		return stuffTempletInVO;
	}

	/**
	 * Throws when a process not performed together has no engineering item, or when any
	 * prerequisite process has a view row with a performance other than 1.
	 */
	public void checkContralProcess(StuffTempletInVO stuffTempletInVO) throws BfpException {
		ControlProcessVO controlProcessVO = stuffTempletInVO.getControlProcess();
		if (controlProcessVO != null) {
			if (!controlProcessVO.isPerformedTogether()) {
				if (stuffTempletInVO.getEngineering() == null) {
					throw new BfpException("项目工程必填,请核实！");
				}
			}
			// Builds a quoted, comma-separated oid list of the prerequisites, for example 'a','b',
			// and drops the trailing comma; when every prerequisite was null it becomes '' so the
			// string is never empty.
			StringBuffer oids = new StringBuffer();
			Set<ControlProcessVO> preTasks = controlProcessVO.getPreTask();
			if (preTasks != null && preTasks.size() > 0) {
				Iterator iterator = preTasks.iterator();
				while (iterator.hasNext()) {
					ControlProcessVO processVO = (ControlProcessVO) iterator.next();
					if (processVO != null) {
						oids.append("'").append(processVO.getOid()).append("',");
					}
				}
				if (oids.length() > 0) {
					if (oids.substring(oids.length() - 1).equals(",")) {
						oids.deleteCharAt(oids.length() - 1);
					}
				} else {
					oids.append("''");
				}

				List listParam = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(oids.toString());
				param.setParamType(String.class);
				listParam.add(param);
				// 获取关联控制点服务是否单据全部审核
				List list = getStuffDeviceCheckDomain().findConProcessViewVOsByProcess(oids.toString());
				String oid = "";
				List result = new ArrayList();
				if (list != null && list.size() > 0) {
					Iterator viewIterator = list.iterator();
					while (viewIterator.hasNext()) {
						ConProcessViewVO processViewVO = (ConProcessViewVO) viewIterator.next();
						if (processViewVO != null) {
							// Any performance other than 1 counts as unfinished, and rows of this
							// voucher's own process are ignored. For example, prerequisites A and
							// B whose views hold 1 and 0 reject the voucher and name B.
							if (processViewVO.getPerformance() != 1) {
								if (processViewVO.getControlProcess() != null) {
									if (!processViewVO.getControlProcess().getOid().equals(controlProcessVO.getOid())) {
										result.add(processViewVO.getControlProcess().getName());
										oid = processViewVO.getControlProcess().getOid();
									}
								}
							}
						}
					}
				}
				// Only the first collected non-null name is reported, because the loop throws as
				// soon as it finds one.
				if (result != null && result.size() > 0) {
					for (int i = 0; i < result.size(); i++) {
						String name = (String) result.get(i);
						if (name != null) {
							throw new BfpException("您关联的前置任务中" + name + "未完成，或未完成合格，请核实。");
						}
					}
				}
			}

		}
	}
}
