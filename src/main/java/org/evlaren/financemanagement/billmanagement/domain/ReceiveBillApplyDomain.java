/*
 * Checks and records the issue of a numbered range of finance bills (rows of tFinanceBill) to a
 * receive-bill application. Every query scopes bills the same way: by company, then by the given
 * project or a null project, then by the clause from addPrefixSeqNoWhere. checkVoucherBeforeSave
 * runs the registration check, the overlap check and the printed-or-returned check in that order.
 * writeValidate stamps the range with the application's oid and status 2, and unWriteValidate sets
 * every bill carrying that oid back to status 1. Other helpers find the lowest number in status 1,
 * count numbers in a range, tally statuses per application and replace the linked staff.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.ReceiveBillApplyVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.organization.vo.StaffVO;

public class ReceiveBillApplyDomain extends PGeneralVoucherDomain implements
		IReceiveBillApplyDomain {

	/**
	 * The value of each constant is the name of a method declared in this class; the two on the
	 * following lines hold the same string.
	 */
	public static final String GETBIGINNOANDPAGENUMBYPREFIXSEQNO = "getBiginNoAndPageNumByPrefixSeqNo";
	public static final String GETPAGENUMBYBEIGNNOANDENDNO = "getPageNumByBeignNoAndEndNo";
	public static final String CHECKVOUCHERBEFORESAVE = "checkVoucherBeforeSave";
	public static final String CHECKRECEIVEBILLSTATUS = "checkReceiveBillStatus";
	public static final String CHECKREPEATRECEIVEBILL = "checkRepeatReceiveBill";
	public static final String CHECKRECEIVEBILLUNPRINTORDSTORY = "checkReceiveBillUnPrintOrDestory";
	public static final String CHECKRECEIVEBILLUNPRINTORDESTORY = "checkReceiveBillUnPrintOrDestory";
	public static final String GETBILLSTATUSBYRECEIVEBILLAPP = "getBillStatusByReceiveBillApp";
	public static final String GETRETURNCOUNRBYRECEIVEBILLAPP = "getReturnCounrByReceiveBillApp";

	/**
	 * 根据当前公司和相同前缀的序列号,取最小的序列号和得到个数 取得最小的序列号，如有重复则检查得到个数
	 */

	@SuppressWarnings("unchecked")
	public int[] getBiginNoAndPageNumByPrefixSeqNo(String prefixSeqNo,
			int seqNo, String companyOid, String projectoid) throws BfpException {
		// data[0] is the lowest status-1 sequence number in scope, or -1 if there is none; data[1]
		// is how many bills lie between that number and seqNo.
		int[] data = new int[2];
		data[0] = -1;
		data[1] = 0;
		String sql = "select min(fsequenceNo) from tFinanceBill where fbillStatus=1 and fcompanyOid='"
				+ companyOid + "'";
		if (StringUtils.isEmpty(projectoid)) {
			sql += " and fproject is null ";
		} else {
			sql += " and fproject ='" + projectoid + "' ";
		}
		sql += addPrefixSeqNoWhere(prefixSeqNo);
		List list = this.getBfpDao().findBySQL(sql);
		if (null != list && list.size() > 0) {
			List listData = (List) list.get(0);
			if (null == listData || listData.isEmpty()) {
				return data;
			}
			// A min over zero matching rows returns one row holding null, so the defaults {-1, 0}
			// are returned.
			if (listData.get(0) == null) {
				return data;
			}

			int minNo = ((Number) listData.get(0)).intValue();
			data[0] = minNo;
			// Example: with minNo 100, seqNo 99 gives {100, 0} and seqNo 100 gives {100, 1}. seqNo
			// 105 gives 100 plus the count of bills of any status numbered 100 to 105 inclusive.
			if (seqNo < minNo) {
				return data;
			} else if (seqNo == minNo) {
				data[1] = 1;
				return data;
			}
			data[1] = getPageNumByBeignNoAndEndNo(prefixSeqNo, minNo, seqNo,
					companyOid, projectoid);
		}
		return data;
	}

	/**
	 * Counts bills of any status whose numbers fall in the inclusive range within the same scope.
	 * Returns 0 when the query yields no row or a null count.
	 */
	public int getPageNumByBeignNoAndEndNo(String prefixSeqNo,
			int beginSequenceNo, int endSequenceNo, String companyOid,
			String projectoid) throws BfpException {
		int pageNum = 0;
		String sql = "select count(foid) from tFinanceBill where fsequenceNo>=" + beginSequenceNo + " and fsequenceNo<=" + endSequenceNo
				+ " and fcompanyOid='" + companyOid + "' ";
		if (StringUtils.isEmpty(projectoid)) {
			sql += " and fproject is null ";
		} else {
			sql += " and fproject ='" + projectoid + "' ";
		}
		sql += addPrefixSeqNoWhere(prefixSeqNo);

		List list = this.getBfpDao().findBySQL(sql);
		if (null != list && list.size() > 0) {
			List listData = (List) list.get(0);
			if (null != listData) {
				if (listData.size() > 0) {
					if (listData.get(0) == null) {
						return pageNum;
					}
					pageNum = ((Number) listData.get(0)).intValue();
				}
			}
		}
		return pageNum;
	}

	public void checkVoucherBeforeSave(ReceiveBillApplyVO receiveBillVO)
			throws BfpException {
		// The first two checks throw BizException themselves. The third only returns a flag, so it
		// is turned into an exception here.
		checkReceiveBillStatus(receiveBillVO);
		checkRepeatReceiveBill(receiveBillVO);
		if (checkReceiveBillUnPrintOrDestory(receiveBillVO)) {
			throw new BizException("原单据对应的票据已打印、作废、核销或者收回,请核实!");
		}
	}

	/****
	 * 判断领用的票据是否已登记
	 * */
	@SuppressWarnings("unchecked")
	private void checkReceiveBillStatus(ReceiveBillApplyVO receiveBillVO)
			throws BfpException {
		// Only the two end numbers are looked up, not the numbers between them. For range 10 to 20
		// both ends must exist, giving a count of 2. For a single-number range the count must be
		// 1. If only 10 is registered, the count is 1 and the check throws.
		String sql = "select count(foid) from tFinanceBill where (fsequenceNo="
				+ receiveBillVO.getBeginSequenceNo() + " or fsequenceNo="
				+ receiveBillVO.getEndSequenceNo() + ")" + " and fcompanyOid='"
				+ receiveBillVO.getCompany().getOid() + "'";

		if (null == receiveBillVO.getProject()) {
			sql += " and fproject is null ";
		} else {
			sql += " and fproject = '" + receiveBillVO.getProject().getOid()
					+ "' ";
		}
		sql += this.addPrefixSeqNoWhere(receiveBillVO
				.getPrefixOfSequenceNo());
		List list = this.getBfpDao().findBySQL(sql);
		if (null != list && list.size() > 0) {
			List listData = (List) list.get(0);
			if (null != listData && listData.size() > 0) {
				// 判断初始编号和结束编号是否不同
				if (listData.get(0) == null) {
					// A null count cell is treated as passing, and nothing is thrown.
					return;
				}
				int count = ((Number) listData.get(0)).intValue();
				if (receiveBillVO.getBeginSequenceNo() == receiveBillVO
						.getEndSequenceNo()) {
					if (count != 1) {
						throw new BizException("领用的票据未登记,请核实!");
					}
				} else {
					if (count != 2) {
						throw new BizException("领用的票据未登记,请核实!");
					}
				}

			}

		}

	}

	@SuppressWarnings("unchecked")
	private void checkRepeatReceiveBill(ReceiveBillApplyVO receiveBillVO)
			throws BfpException {
		int beginSequenceNo = receiveBillVO.getBeginSequenceNo();
		int endSequenceNo = receiveBillVO.getEndSequenceNo();
		String prefixOfSequenceNo = receiveBillVO
				.getPrefixOfSequenceNo();
		// Without a company neither check runs, and the method returns silently.
		if (receiveBillVO.getCompany() != null) {
			// Two ranges overlap when each one's begin is at or below the other's end. Example: a
			// stored 50 to 60 and a new 55 to 70 overlap, because 50 <= 70 and 60 >= 55. Only
			// status-2 applications are considered, and only while the activity is in process.
			if (getActivity().isInProcess()) {
				// 判断流程状态为整理后，是否票据已经被领用
				String sql = "select count(foid) from tReceiveBillApply where fbeginSequenceNo<="
						+ endSequenceNo
						+ " and fendSequenceNo>="
						+ beginSequenceNo
						+ " and fstatus=2  and fcompanyOid='"
						+ receiveBillVO.getCompany().getOid()
						+ "' ";
				if (null == receiveBillVO.getProject()) {
					sql += " and fproject is null ";
				} else {
					sql += " and fproject = '"
							+ receiveBillVO.getProject().getOid() + "' ";
				}
				sql += this.addPrefixSeqNoWhere(prefixOfSequenceNo);
				// The application's own row is excluded, so saving it again does not count as an
				// overlap with itself.
				if (!StringUtils.isEmpty(receiveBillVO.getOid()))
					sql += " and foid != '" + receiveBillVO.getOid() + "'";
				List list = this.getBfpDao().findBySQL(sql);
				if (null != list && list.size() > 0) {
					List listData = (List) list.get(0);
					if (null != listData && listData.size() > 0) {
						if (listData.get(0) == null) {
							return;
						}
						int count = ((Number) listData.get(0)).intValue();
						if (count != 0) {
							throw new BizException("票据已经领用过,请核实!");
						}
					}
				}
			}
			// 判断票据是否已是领用状态
			String sql2 = "select count(foid) from tFinanceBill where fsequenceNo>="
					+ beginSequenceNo
					+ " and fsequenceNo<="
					+ endSequenceNo
					+ " and fbillStatus!=1 and fcompanyOid='"
					+ receiveBillVO.getCompany().getOid() + "'";
			if (null == receiveBillVO.getProject()) {
				sql2 += " and fproject is null ";
			} else {
				sql2 += " and fproject = '" + receiveBillVO.getProject().getOid()
						+ "' ";
			}
			sql2 += this.addPrefixSeqNoWhere(prefixOfSequenceNo);
			// Bills already stamped with this application's oid are left out of the count. Without
			// this, re-saving an issued application would see its own bills as status 2 and fail.
			if (!StringUtils.isEmpty(receiveBillVO.getOid())) {
				sql2 += " and freceiveBillApply!='" + receiveBillVO.getOid()
						+ "'";
			}
			List list2 = this.getBfpDao().findBySQL(sql2);
			if (null != list2 && list2.size() > 0) {
				List listData2 = (List) list2.get(0);
				if (null != listData2 && listData2.size() > 0) {
					int count = ((Number) listData2.get(0)).intValue();
					if (count != 0) {
						throw new BizException("票据已经领用过,请核实!");
					}
				}

			}
		}
	}

	/**
	 * Returns true only for a saved application (non-empty oid) with status 3 and a company. It is
	 * true when any bill in its range is not in status 2. It is also true when the
	 * FinanceBillReturn activity is in process and a status-2 return overlaps the stored range.
	 */
	public boolean checkReceiveBillUnPrintOrDestory(
			ReceiveBillApplyVO receiveBillVO) throws BfpException {
		boolean isUsed = false;
		if (!StringUtils.isEmpty(receiveBillVO.getOid())
				&& receiveBillVO.getStatus() == 3
				&& receiveBillVO.getCompany() != null) {
			String sql = "select count(foid) from tFinanceBill where fcompanyOid='"
					+ receiveBillVO.getCompany().getOid()
					+ "'"
					+ " and fsequenceNo>="
					+ receiveBillVO.getBeginSequenceNo()
					+ " and fsequenceNo<="
					+ receiveBillVO.getEndSequenceNo()
					+ " and (fbillStatus!=2) ";
			if (null == receiveBillVO.getProject()) {
				sql += " and fproject is null ";
			} else {
				sql += " and fproject = '"
						+ receiveBillVO.getProject().getOid() + "' ";
			}
			sql += addPrefixSeqNoWhere(receiveBillVO.getPrefixOfSequenceNo());
			List list = getBfpDao().findBySQL(sql);
			if (null != list && list.size() > 0) {
				List listData = (List) list.get(0);
				if (null != listData && listData.size() > 0) {
					if (listData.get(0) == null) {
						return isUsed;
					}
					int count = ((Number) listData.get(0)).intValue();
					if (count != 0) {
						return true;
					}
				}
			}

			// The activity is fetched by its code through the bean factory rather than through
			// this domain's own activity.
			MActivity activity = (MActivity) ((MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain")).
			findAllByCode(
					this.getLoginNo(), "FinanceBillReturn");
			if (activity.isInProcess()) {
				// Company, prefix, range and project are reread from the stored application row,
				// so the return check uses persisted values rather than the edited VO.
				String sql1 = "select fcompanyOid, fprefixOfSequenceNo, fbeginSequenceNo, fendSequenceNo,fproject from tReceiveBillApply where foid='"
						+ receiveBillVO.getOid() + "'";
				List list1 = this.getBfpDao().findBySQL(sql1);
				if (null != list1 && list1.size() > 0) {
					List listData1 = (List) list1.get(0);
					if (null != listData1 && listData1.size() > 0) {
						String fcompanyOid = listData1.get(0) == null ? ""
								: listData1.get(0).toString();
						String fprefixOfSequenceNo = listData1.get(1) == null ? ""
								: listData1.get(1).toString();
						int fbeginSequenceNo = (Integer) listData1.get(2);
						int fendSequenceNo = (Integer) listData1.get(3);
						String fprojectoid = listData1.get(4) == null?"":listData1.get(4).toString();
						// Prefixes are matched as either equal or both null, because in SQL null =
						// null is not true. The same overlap test as in checkRepeatReceiveBill is
						// applied to the return ranges.
						String sql2 = "select count(t1.foid) from tFinanceBillReturn t1, tReceiveBillApply t2 where t1.fregisterCompany=t2.fcompanyOid and (t1.fprefixOfSequenceNo=t2.fprefixOfSequenceNo or (t1.fprefixOfSequenceNo is null and t2.fprefixOfSequenceNo is null)) and t1.fstatus=2 and t2.fcompanyOid='"
								+ fcompanyOid
								+ "' " + (StringUtils.isEmpty(fprojectoid)?" and t2.fproject is null":(" and t2.fproject='"+fprojectoid+"' "))
								+ (StringUtils.isEmpty(fprefixOfSequenceNo) ? " and t2.fprefixOfSequenceNo is null"
										: (" and t2.fprefixOfSequenceNo='"
												+ fprefixOfSequenceNo.replace("'", "''") + "'"))
								+ " and t1.fbeginSequenceNo<="
								+ fendSequenceNo
								+ " and t1.fendSequenceNo>="
								+ fbeginSequenceNo;
						List list2 = this.getBfpDao().findBySQL(sql2);
						if (null != list2 && list2.size() > 0) {
							List listData2 = (List) list2.get(0);
							if (null != listData2 && listData2.size() > 0) {
								int count = ((Number) listData2.get(0))
										.intValue();
								if (count > 0) {
									return true;
								}
							}
						}
					}
				}
			}
		}

		return isUsed;
	}

	/**
	 * Only items with status 3 are checked, and the loop stops at the first true. An empty list
	 * returns false.
	 */
	public boolean checkReceiveBillUnPrintOrDestory(List list)
			throws BfpException {
		ReceiveBillApplyVO receiveBillVO = null;
		boolean hasPrint = false;
		for (int i = 0; i < list.size(); i++) {
			receiveBillVO = (ReceiveBillApplyVO) list.get(i);
			if (receiveBillVO.getStatus() == 3) {
				hasPrint = checkReceiveBillUnPrintOrDestory(receiveBillVO);
				if (hasPrint) {
					return hasPrint;
				}
			}
		}

		return hasPrint;
	}

	/**
	 * A null or empty prefix matches only bills with no prefix. Otherwise single quotes are
	 * doubled, so O'K becomes the literal 'O''K'.
	 */
	private String addPrefixSeqNoWhere(String prefixOfSequenceNo) {
		if (StringUtils.isEmpty(prefixOfSequenceNo)) {
			return " and fprefixOfSequenceNo is null";
		}
		return " and fprefixOfSequenceNo ='" + prefixOfSequenceNo.replace("'", "''") + "'";
	}

	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		ReceiveBillApplyVO receiveBillVO = (ReceiveBillApplyVO) vo;
		// The placeholders bind in order: source oid, source label, status 2, print company,
		// person, department, date, and application oid twice. Then come begin, end and company.
		// The project and prefix are appended as literals.
		String sql = "update tFinanceBill set fsrcVoucherOid=?,fsrcVoucherID=?,fbillStatus=?, fprintCompany=?, freceivePreson=?, "
				+ " freceiveDept=?,freceiveDate=?, freceiveBillApply=?,freceiveBill=? "
				+ " where fsequenceNo>=? and fsequenceNo<=? and fcompanyOid=? ";

		if (null == receiveBillVO.getProject()) {
			sql += " and fproject is null ";
		} else {
			sql += " and fproject = '" + receiveBillVO.getProject().getOid()
					+ "' ";
		}
		sql += addPrefixSeqNoWhere(receiveBillVO.getPrefixOfSequenceNo());

		// vo and receiveBillVO are the same object, so fsrcVoucherOid, freceiveBillApply and
		// freceiveBill all get one oid. The receive company and company must be non-null, but the
		// person and department may be null.
		this.getBfpDao()
				.executeBySQL(
						sql,
						new Object[] { vo.getOid(),
								"票据领用", 2,
								receiveBillVO.getReceiveCompany().getOid(),
								null == receiveBillVO.getReceivePerson() ? null
										: receiveBillVO.getReceivePerson()
												.getOid(),
								null == receiveBillVO.getReceiveDept() ? null
										: receiveBillVO.getReceiveDept()
												.getOid(),
								receiveBillVO.getReceiveDate(),
								receiveBillVO.getOid(),vo.getOid(),
								receiveBillVO.getBeginSequenceNo(),
								receiveBillVO.getEndSequenceNo(),
								receiveBillVO.getCompany().getOid() });
		super.writeValidate(vo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		// Rows are matched by application oid rather than by range. The source voucher columns and
		// receive date keep their values.
		String sql = "update tFinanceBill set fbillStatus=?, fprintCompany=?, freceivePreson=?, freceiveDept=?, freceiveBillApply=?,freceiveBill=?"
				+ " where freceiveBillApply=?";

		getBfpDao().executeBySQL(
				sql,
				new Object[] { 1, null, null, null, null, null, vo.getOid() });
		super.unWriteValidate(vo);
	}
	
	@SuppressWarnings("unchecked")
	public List getBillStatusByReceiveBillApp(String oids) throws BfpException{
		// oids is pasted into the IN list unchanged, so callers pass already-quoted,
		// comma-separated oids. Each row is [application oid, status, count].
		String sql="select freceiveBillApply,fbillstatus,count(foid) from TFINANCEBILL " +
				"where freceiveBillApply in ("+oids+") group by freceiveBillApply,fbillStatus";
		return this.getBfpDao().findBySQL(sql);
	}
	
	/**
	 * 根据票据领用申请刷新票据回退张数统计
	 */
	
	@SuppressWarnings("unchecked")
	public List getReturnCounrByReceiveBillApp(List<ReceiveBillApplyVO> dataList) throws BfpException{
		if(dataList!=null && dataList.size()>0){
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				ReceiveBillApplyVO receiveBillApplyVO = (ReceiveBillApplyVO) it.next();
				if(receiveBillApplyVO!=null) {
					String sql="select freceiveBillApply,fbillstatus,count(foid) from TFINANCEBILL " +
					"where (freceiveBillApply !='"+receiveBillApplyVO.getOid()+"' or freceiveBillApply is null ) "+
					" and freceiveBill='"+receiveBillApplyVO.getOid()+"' "+
					" and fbillstatus=1 and fsequenceNo>="+receiveBillApplyVO.getBeginSequenceNo()+" "+
					" and fsequenceNo<="+receiveBillApplyVO.getEndSequenceNo()+"  "+
					" and fcompanyOid='"+receiveBillApplyVO.getCompany().getOid()+"' ";
					if (null == receiveBillApplyVO.getProject()) {
						sql += " and fproject is null ";
					} else {
						sql += " and fproject = '"
								+ receiveBillApplyVO.getProject().getOid() + "' ";
					}
					sql +=" group by freceiveBillApply,fbillStatus";
					List list = this.getBfpDao().findBySQL(sql);
					if (null != list && list.size() > 0) {
						List li=(List)list.get(0);
						// Grouping can yield several rows, one per freceiveBillApply value, and
						// only the first row's count is used. With no rows, callbackNum is left
						// unchanged.
						if(li!=null && li.size()>0 && li.get(2)!=null) {
							receiveBillApplyVO.setCallbackNum((Integer)li.get(2));
						}
					}
				}
			}
			return dataList;
		}
		return dataList;
	}
	
	/**
	 * Deletes every existing staff link first, then inserts one row per staff member. A null or
	 * empty collection leaves the application with no linked staff.
	 */
	public void modifyUsePerson(ReceiveBillApplyVO receiveBillApplyVO) throws BfpException{
		String sql = "delete from TReceiveBillApplyUseStaffRel Where fReceiveBillApplyOid = ?";
        this.getBfpDao().executeBySQL(sql, new Object[] { receiveBillApplyVO.getOid() });
        Collection<StaffVO> coll = receiveBillApplyVO.getUsePerson();
        if(coll==null||coll.isEmpty()){
        	return ;
        }
        for (StaffVO line : coll){
            String sqlInsert = "Insert into TReceiveBillApplyUseStaffRel (fReceiveBillApplyOid,fStaffOid) Values (?,?)";
            this.getBfpDao().executeBySQL(sqlInsert, new Object[] { receiveBillApplyVO.getOid(), line.getOid() });
        }
	}
}
