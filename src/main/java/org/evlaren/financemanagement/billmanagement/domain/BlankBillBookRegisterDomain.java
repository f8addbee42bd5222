/*
 * Manages registers of blank bill books, where each register entry covers a sequence-number range
 * under an optional prefix, a company and an optional project. Validation rejects a range that
 * overlaps another entry with status 2 or 3 in the same scope. It also blocks an existing entry
 * once a receive-bill application with status 2 or 3 overlaps its stored range. On write, one
 * tFinanceBill row is inserted per sequence number before the superclass write runs, and
 * unWriteValidate deletes the rows in the entry's stored range. Other methods work out the next
 * free sequence start and count the range's bills by billStatus for display.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.BlankBillBookRegisterVO;

public class BlankBillBookRegisterDomain extends PGeneralVoucherDomain
		implements IBlankBillBookRegisterDomain {

	/**
	 * Each of these string constants equals the name of a public method declared in this class.
	 */
	public static final String FINDMAXENDSEQANDSEQLENGTHFROMBILL = "findMaxEndSeqAndSeqLengthFromBill";
	
	public static final String FINDSAMEPRFIXRECORD = "findSamePrefixRecord";

	public static final String CHECKBLANKBILLBOOKREGISTER = "checkBlankBillBookRegister";
	
	public static final String FINDRECEIVEBILLAPPLYBYREGISTER = "findReceiveBillApplyByRegister";
	
	public static final String CALCULATEFINANCEBILLSTATUSBYREGISTER="calculateFinanceBillStatusByRegister";
	
	public static final String ADDCOLUMSFORBILLREGISTERQUERYLIST="addColumsForBillRegisterQueryList";

	/**
	 * 根据前缀号和公司以及项目获得票据登记总表中最大的结束序列号和序列号长度
	 * @param vo
	 * @return Object[2]---0: 序列号长度；1: 最大的结束序列号加1
	 * @throws BfpException
	 */
	public Object[] findMaxEndSeqAndSeqLengthFromBill(
		BlankBillBookRegisterVO vo) throws BfpException {
		// Returns null when the company is missing or when no entry with status 2 or 3 exists in
		// the prefix/company/project scope.
		if (vo.getCompany() != null) {
			// An empty project oid stands for "no project" and selects the "project is null"
			// condition in both the outer query and the subquery.
			String projectOid = "";
			if (vo.getProject() != null) {
				projectOid = vo.getProject().getOid();
			}
			List<Object> params = new ArrayList<Object>();
			// The subquery pins the row to the largest endSequenceNo in the same scope, so the
			// second value is the next free number: a max end of 500 yields 501. Company and
			// project appear in both the outer query and the subquery, so they are bound twice.
			String hql = "select sequenceNoLength, endSequenceNo+1 from BlankBillBookRegisterVO where (status=2 or status=3) "
					+ "and company=?";
			params.add(vo.getCompany());
			if (StringUtils.isEmpty(projectOid)) {
				hql += " and project is null ";
			} else {
				hql += " and project.oid = ? ";
				params.add(projectOid);
			}
			String prefixOfSeqNo = vo.getPrefixOfSequenceNo(); // 前缀号
			// When oprStatus is 1, the entry itself is not excluded. Otherwise its own oid is
			// excluded in both the outer query and the subquery, so an edited entry does not count
			// its own range.
			if (vo.getOprStatus() == 1) {
				if (StringUtils.isEmpty(prefixOfSeqNo)) {
					hql = hql
					+ " and prefixOfSequenceNo is null and endSequenceNo = (select max(endSequenceNo) from BlankBillBookRegisterVO "
					+ "where prefixOfSequenceNo is null and (status=2 or status=3) " + "and company=? ";
					params.add(vo.getCompany());
					if (StringUtils.isEmpty(projectOid)) {
						hql += " and project is null )";
					} else {
						hql += " and project.oid = ? )";
						params.add(projectOid);
					}
					
				} else {
					hql = hql
					+ " and prefixOfSequenceNo =?"
					+ " and endSequenceNo = (select max(endSequenceNo) from BlankBillBookRegisterVO where prefixOfSequenceNo =?"
					+ " and (status=2 or status=3) "
					+ "and company=? ";
					// Bind order must follow the placeholder order of the concatenated string:
					// outer prefix, then subquery prefix, then subquery company.
					params.add(prefixOfSeqNo);
					params.add(prefixOfSeqNo);
					params.add(vo.getCompany());
					if (StringUtils.isEmpty(projectOid)) {
						hql += " and project is null )";
					} else {
						hql += " and project.oid = ? )";
						params.add(projectOid);
					}
				}
			} else {
				if (StringUtils.isEmpty(prefixOfSeqNo)) {
					hql = hql
					+ " and prefixOfSequenceNo is null and oid !=?"
					+ " and endSequenceNo = (select max(endSequenceNo) from BlankBillBookRegisterVO where prefixOfSequenceNo is null "
					+ "and (status=2 or status=3) and oid !=? "
					+ "and company=? ";
					// The oid is compared as a string in both places. String.valueOf turns a null
					// oid into the text "null" rather than a null parameter.
					params.add(String.valueOf(vo.getOid()));
					params.add(String.valueOf(vo.getOid()));
					params.add(vo.getCompany());
					if (StringUtils.isEmpty(projectOid)) {
						hql += " and project is null )";
					} else {
						hql += " and project.oid = ? )";
						params.add(projectOid);
					}
				} else {
					hql = hql
					+ " and prefixOfSequenceNo =?"
					+ " and oid !=?"
					+ " and endSequenceNo = (select max(endSequenceNo) from BlankBillBookRegisterVO where prefixOfSequenceNo =?"
					+ " and (status=2 or status=3) and oid!=? " + "and company=? ";
					// Placeholder order here is outer prefix, outer oid, subquery prefix, subquery
					// oid, subquery company, then the optional project.
					params.add(prefixOfSeqNo);
					params.add(String.valueOf(vo.getOid()));
					params.add(prefixOfSeqNo);
					params.add(String.valueOf(vo.getOid()));
					params.add(vo.getCompany());
					if (StringUtils.isEmpty(projectOid)) {
						hql += " and project is null )";
					} else {
						hql += " and project.oid = ? )";
						params.add(projectOid);
					}
				}
			}
			// With two selected columns, each row comes back as an Object[]. Only the first row is
			// used, so if several entries share the max end, the first one's length wins.
			List list = getBfpDao().findByHQL(hql, params.toArray());
			if (list != null && list.size() > 0) {
				return (Object[]) list.get(0);
			}
		}
		return null;
	}
	
	
	/**
	 * Counts other entries (own oid excluded) with status 2 or 3 sharing the prefix, company and
	 * project, using raw SQL on tBlankBillBookRegister. It returns 0 when no rows come back, and
	 * it needs a non-null company.
	 */
	public int findSamePrefixRecord(BlankBillBookRegisterVO vo) throws BfpException
	{
		
		if(StringUtils.isEmpty(vo.getPrefixOfSequenceNo()))
		{
			List<Object> params = new ArrayList<Object>();
			String sql="select count(foid) from tBlankBillBookRegister where fprefixOfSequenceNo is null and fCompanyOid=? and " +
					"(fstatus=2 or fstatus=3) and foid !=?";
			params.add(vo.getCompany().getOid());
			params.add(String.valueOf(vo.getOid()));
			if(vo.getProject()==null)
			{
				sql=sql+" and fproject is null ";
			}
			else
			{
				sql=sql+" and fproject = ?";
				params.add(vo.getProject().getOid());
			}
			List list=getBfpDao().findBySQL(sql, params.toArray());
			if(list!=null&&list.size()>0)
			{
				// findBySQL rows are Lists, so the count is element 0 of the first row.
				List list1=(List)list.get(0);
				return ((Number)list1.get(0)).intValue();
			}
		}
		else
		{
			List<Object> params = new ArrayList<Object>();
			String sql="select count(foid) from tBlankBillBookRegister where fprefixOfSequenceNo =? and fCompanyOid=? and " +
					"(fstatus=2 or fstatus=3) and foid!=? ";
			params.add(vo.getPrefixOfSequenceNo());
			params.add(vo.getCompany().getOid());
			params.add(String.valueOf(vo.getOid()));
			if(vo.getProject()==null)
			{
				sql=sql+" and fproject is null ";
			}
			else
			{
				sql=sql+" and fproject = ?";
				params.add(vo.getProject().getOid());
			}
			List list=getBfpDao().findBySQL(sql, params.toArray());
			if(list!=null&&list.size()>0)
			{
				List list1=(List)list.get(0);
				return ((Number)list1.get(0)).intValue();
			}
		}
		return 0;
	}
	
	/**
	 * 验证票据登记总表
	 * @param vo
	 * @throws BfpException
	 */
	public void checkBlankBillBookRegister(BlankBillBookRegisterVO vo)
		throws BfpException {
		
		// The overlap check runs for both new and existing entries, before the receive-application
		// check.
		checkRepeatBlankBillBookRegister(vo);
		//是否存在该票据已领用
		if (!StringUtils.isEmpty(vo.getOid())) {
			String sql = "select fprefixOfSequenceNo, fbeginSequenceNo, fendSequenceNo, fcompanyoid,fproject from tBlankBillBookRegister "
					+ "where foid=?";
			List list = getBfpDao().findBySQL(sql, new Object[] { vo.getOid() });
			if (list != null && list.size() > 0) {
				List queryDatas = (List) list.get(0);
				if (queryDatas != null) {
					// Null stored company or project values are passed as "", which
					// findReceiveBillApplyByRegister treats as "no project".
					int count = findReceiveBillApplyByRegister(
							(String) queryDatas.get(0), ((Number) queryDatas
									.get(1)).intValue(),
							((Number) queryDatas.get(2)).intValue(),
							(queryDatas.get(3) == null ? "" : queryDatas.get(3)
									.toString()), (queryDatas.get(4)==null?"":queryDatas.get(4).toString()));
					if (count > 0) {
						throw new BizException("该票据本中已有票据被领用,请核实!");
					}
				}

			}
		}
	}
	
	
	/**
	 * 验证同一公司的所有票据本的票据号是否重复
	 * @param vo
	 * @throws BfpException
	 */
	private void checkRepeatBlankBillBookRegister(BlankBillBookRegisterVO vo)
		throws BfpException {
		// Ranges [b1,e1] and [b2,e2] overlap when b2<=e1 and e2>=b1, which is why the end number
		// is bound to the begin column. New 101-200 against stored 150-300 gives 150<=200 and
		// 300>=101, so the count is 1 and the check throws; stored 1-100 fails 100>=101 and does
		// not clash.
		List<Object> params = new ArrayList<Object>();
		String hql = "select count(oid) from BlankBillBookRegisterVO where beginSequenceNo<=? "
				+ "and endSequenceNo>=? and (status=2 or status=3) and company=? ";
		params.add(Integer.valueOf(vo.getEndSequenceNo()));
		params.add(Integer.valueOf(vo.getBeginSequenceNo()));
		params.add(vo.getCompany());
		if(vo.getProject()==null)
		{
			hql+=" and project is null ";
		}
		else
		{
			hql+=" and project.oid = ?";
			params.add(vo.getProject().getOid());
		}
		String prefixSeqNo = vo.getPrefixOfSequenceNo();
		if (StringUtils.isEmpty(prefixSeqNo)) {
			hql += " and prefixOfSequenceNo is null";
		} else {
			hql += " and prefixOfSequenceNo=?";
			params.add(prefixSeqNo);
		}

		// A null oid means the entry is not saved yet, so nothing is excluded.
		if (vo.getOid() != null) {
			hql += " and oid!=?";
			params.add(vo.getOid());
		}
		List list = getBfpDao().findByHQL(hql, params.toArray());
		if (list != null && list.size() > 0) {
			int count = ((Number) list.get(0)).intValue();
			if (count > 0) {
				throw new BizException("同一公司的所有票据本的票据号不能重复,请核实!");
			}
		}
	}
	
	
	

	/**
	 * 是否有单据登记在票据领用申请中
	 * @param prefixSeqNo
	 * @param beginSequenceNo
	 * @param endSequenceNo
	 * @param companyOid
	 * @param projectOid
	 * @return
	 * @throws BfpException
	 */
	public int findReceiveBillApplyByRegister(String prefixSeqNo,
			int beginSequenceNo, int endSequenceNo, String companyOid,String projectOid)
		throws BfpException {
		// Applies the same overlap test as the register check to receive-bill applications with
		// status 2 or 3, matching company by oid string and returning the raw count.
		List<Object> params = new ArrayList<Object>();
		String hql = "select count(oid) from ReceiveBillApplyVO where beginSequenceNo<=? "
				+ "and endSequenceNo>=? and (status=2 or status=3) and company.oid=?";
		params.add(Integer.valueOf(endSequenceNo));
		params.add(Integer.valueOf(beginSequenceNo));
		params.add(companyOid);
		if(StringUtils.isEmpty(projectOid))
		{
			hql+=" and project is null ";
		}
		else
		{
			hql+=" and project.oid = ?";
			params.add(projectOid);
		}
		if (StringUtils.isEmpty(prefixSeqNo)) {
			hql += " and prefixOfSequenceNo is null";
		} else {
			hql += " and prefixOfSequenceNo=?";
			params.add(prefixSeqNo);
		}
		List list = getBfpDao().findByHQL(hql, params.toArray());
		if (list != null && list.size() > 0) {
			return ((Number) list.get(0)).intValue();
		}
		return 0;
	}
	
	/**
	 * Returns true at the first entry whose range overlaps a receive application. Entries without
	 * a company are skipped, and an empty list gives false.
	 */
	public boolean findReceiveBillApplyByRegister(List list)
		throws BfpException {
		boolean isReceive = false;
		for (int i = 0; i < list.size(); i++) {
			BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO) list.get(i);
			if (vo.getCompany() != null) {
				int count = findReceiveBillApplyByRegister(vo
					.getPrefixOfSequenceNo(), vo.getBeginSequenceNo(), vo
					.getEndSequenceNo(), vo.getCompany().getOid(), vo.getProject()==null?"":vo.getProject().getOid());
				if (count > 0) {
					isReceive = true;
					return isReceive;
				}
			}
		}
		return isReceive;
	}

	@Override
	/**
	 * 向票据表中插入数据
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Inserts one tFinanceBill row for every number from begin to end inclusive; if begin
		// exceeds end, nothing is inserted.
		BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO) valueObject;
		String prefixOfSeqNo = vo.getPrefixOfSequenceNo();
		int seqNoLength = vo.getSequenceNoLength();
		int beginSeqNo = vo.getBeginSequenceNo();
		int EndSeqNo = vo.getEndSequenceNo();
		for (int i = beginSeqNo; i <= EndSeqNo; i++) {
			StringBuffer sb = new StringBuffer();
			if (!StringUtils.isEmpty(prefixOfSeqNo)) {
				sb.append(prefixOfSeqNo);
			}
			// Padding is the length minus the digit count. With length 6 and i=42, n is 4, giving
			// "000042", or "A000042" with prefix "A". A number longer than the length makes n
			// negative, so no zeros are added.
			int n = seqNoLength - Integer.valueOf(i).toString().length();
			for (int j = 0; j < n; j++) {
				sb.append("0");
			}
			// Each bill gets its own generated oid and timestamps, taken per iteration.
			String billOid = ObjectIdGenerator.generateId(getConnection());
			String handler = getUser().getName();
			Date voucherDate = new Date(System.currentTimeMillis());
			String billVoucherID = sb.toString() + i;
			Timestamp createTime = new Timestamp(System.currentTimeMillis());
			Timestamp lastUpdTime = new Timestamp(System.currentTimeMillis());
			String creatorOid = getUser().getOid();
			String companyOid = vo.getCompany().getOid();

			// An empty project oid is stored as null, so later "fproject is null" filters match
			// these rows.
			String projectOid=vo.getProject()==null?"":vo.getProject().getOid();

			String sql = "insert into tFinanceBill (foid, fHandler, fVoucherDate, fVoucherId, fSrcMActivityOid, fSrcMClassOid, "
					+ "fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid,fproject, fGestor, "
					+ "fprintCompany, freceiveDept, fpayPerson, fpayDate, fmoneyName, fpayMoney, fpayContent, fdealDate, "
					+ "fbillStatus, foriginalBillStatus, fdestroyPerson, fdestroyDate, fprefixOfSequenceNo, freceiveBillApply,"
					+ "freceiveBill, fsequenceNo, foriginalVerifyStatus) values "
					+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
					+",?,?,?,?,?,?)";
			// The 33 values line up with the 33 listed columns. vocherSource and fStatus are 1,
			// billStatus is 1 (counted as surplus by the count methods), originalBillStatus is 0,
			// sequenceNo is i and originalVerifyStatus is -1.
			Object[] values = new Object[]{billOid, handler, voucherDate, 
					billVoucherID, null, null, null, null,
					1, createTime, lastUpdTime, 
					creatorOid, 1, companyOid,
					StringUtils.isEmpty(projectOid)?null:projectOid, null, null, 
					null, null, null, null, null, null, null, 
					1, 0, null, null, prefixOfSeqNo, 
					null, null, i, -1};
			getBfpDao().executeBySQL(sql, values);
		}
		// The superclass write runs only after every bill row has been inserted.
		super.writeValidate(valueObject);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		BlankBillBookRegisterVO vo=(BlankBillBookRegisterVO)valueObject;
	    // Reads the stored range and scope by oid, so the delete targets the bills created from
	    // the saved values even if the VO was edited.
	    String hql = "select fprefixOfSequenceNo, fbeginSequenceNo, fendSequenceNo, fcompanyoid,fproject from tBlankBillBookRegister " 
		      + "where foid=?"; 
	    List list = getBfpDao().findBySQL(hql, new Object[] { vo.getOid() });
	    if (list != null && list.size() > 0) {
	      List queryDatas = (List)list.get(0);
	      if (queryDatas != null) {
	        List<Object> params = new ArrayList<Object>();
	        // The deleted rows are those in the inclusive stored range, further limited by
	        // company, project and prefix.
	        String sql = "delete from tFinanceBill where fsequenceNo>=? and fsequenceNo<=? and fCompanyOid=? ";
	        params.add(queryDatas.get(1));
	        params.add(queryDatas.get(2));
	        params.add(queryDatas.get(3));
	        if(StringUtils.isEmpty((queryDatas.get(4) == null ? "" : queryDatas.get(4).toString())))
	        {
	        	sql+=" and fproject is null ";
	        }else
	        {
	        	sql+=" and fproject = ?";
	        	params.add(queryDatas.get(4).toString());
	        }
	        // A stored null prefix selects "is null"; any other value is bound as its string.
	        if (queryDatas.get(0) == null) {
	          sql = sql + " and fprefixOfSequenceNo is null";
	        }
	        else {
	          sql = sql + " and fprefixOfSequenceNo=?";
	          params.add(queryDatas.get(0).toString());
	        }
	        getBfpDao().executeBySQL(sql, params.toArray());
	      }
	    }
	}
	
	
	/**
	 * 查询票据并填充各种张数到票据登记簿中
	 * @param vo
	 * @return
	 * @throws SysException
	 */
	public BlankBillBookRegisterVO calculateFinanceBillStatusByRegister(
			BlankBillBookRegisterVO vo) throws SysException
	{
		List<Object> params = new ArrayList<Object>();
		// Groups the range's bills by billStatus within the company, project and prefix scope.
		String hql="select billStatus, count(oid) from FinanceBillVO where sequenceNo>=? and sequenceNo<=? and company=? ";
		params.add(Integer.valueOf(vo.getBeginSequenceNo()));
		params.add(Integer.valueOf(vo.getEndSequenceNo()));
		params.add(vo.getCompany());
		if(vo.getProject()==null)
		{
			hql+=" and project is null ";
		}
		else
		{
			hql+=" and project.oid = ? ";
			params.add(vo.getProject().getOid());
		}
		String prefixSeqNo=vo.getPrefixOfSequenceNo();
		if (StringUtils.isEmpty(prefixSeqNo)) {
			hql += " and prefixOfSequenceNo is null";
		} else {
			hql += " and prefixOfSequenceNo=?";
			params.add(prefixSeqNo);
		}
		hql += "  group by billStatus";
		List list=getBfpDao().findByHQL(hql,params.toArray());
		if(list!=null&&list.size()>0)
		{
			for(int i=0;i<list.size();i++)
			{
				Object[] queryDatas=(Object[])list.get(i);
				if(queryDatas!=null)
				{
					// Status 1 sets the surplus count, 2 receive, 3 print, 4 destroy and 5 verify.
					// Statuses absent from the result leave their VO fields unchanged.
					short billStatus=((Number)queryDatas[0]).shortValue();
					int pageNum=((Number)queryDatas[1]).intValue();
					if(billStatus==1)
					{
						vo.setSurpluNum(pageNum);
					}
					if(billStatus==2)
					{
						vo.setReceiveNum(pageNum);
					}
					else if(billStatus==3)
					{
						vo.setPrintNum(pageNum);
					}
					else if(billStatus==4)
					{
						vo.setDestroyNum(pageNum);
					}
					else if(billStatus==5)
					{
						vo.setVerifyNum(pageNum);
					}
				}
			}
			// The same VO is returned whether or not any rows were found; only its count fields
			// may have changed.
			return vo;
		}
		return vo;
	}
	
	/**
	 * 为状态为3且有公司的票据登记簿填充票据张数
	 * @param list
	 * @return
	 * @throws SysException   
	 */
	public List addColumsForBillRegisterQueryList(List list) throws SysException
	{
		// Only entries with status 3 and a company are filled in. The VOs are changed in place and
		// the same list is returned.
		for(int i=0;i<list.size();i++)
		{
			BlankBillBookRegisterVO vo=(BlankBillBookRegisterVO)list.get(i);
			if(vo.getStatus()==3&&vo.getCompany()!=null)
			{
				findReceiveBillNumByRegister(vo);
			}
		}
		return list;
	}
	
	/**
	 * 票据登记簿领用票据张数
	 * @param vo
	 * @throws SysException
	 */
	private void findReceiveBillNumByRegister(BlankBillBookRegisterVO vo) throws SysException
	{
		List<Object> params = new ArrayList<Object>();
		// Company is matched by oid here, unlike the entity comparison in
		// calculateFinanceBillStatusByRegister.
		String hql="select billStatus, count(oid) from FinanceBillVO where sequenceNo>=? and sequenceNo<=? and company.oid=? ";
		params.add(Integer.valueOf(vo.getBeginSequenceNo()));
		params.add(Integer.valueOf(vo.getEndSequenceNo()));
		params.add(vo.getCompany().getOid());
		if(vo.getProject()==null)
		{
			hql+=" and project is null ";
		}
		else
		{
			hql+=" and project.oid = ? ";
			params.add(vo.getProject().getOid());
		}
		String prefixSeqNo=vo.getPrefixOfSequenceNo();
		if (StringUtils.isEmpty(prefixSeqNo)) {
			hql += " and prefixOfSequenceNo is null";
		} else {
			hql += " and prefixOfSequenceNo=?";
			params.add(prefixSeqNo);
		}
		hql += " group by billStatus";
		List<Object[]> list=getBfpDao().findByHQL(hql,params.toArray());
		if(list!=null&&list.size()>0)
		{
			int receiveNum=0;
			for(Object[] queryDatas:list)
			{
				// Rows that are null or do not hold exactly two values are skipped.
				if(queryDatas!=null&&queryDatas.length==2)
				{
					short billStatus=((Number)queryDatas[0]).shortValue();
					int pageNum=((Number)queryDatas[1]).intValue();
					if(billStatus==1)
					{
						vo.setSurpluNum(pageNum);
					}
					if(billStatus==2)
					{
						// Statuses 2, 3 and 4 are summed into the receive count: 10, 3 and 2 bills
						// give 15.
						receiveNum+=pageNum;
					}
					else if(billStatus==3)
					{
						receiveNum+=pageNum;
					}
					else if(billStatus==4)
					{
						receiveNum+=pageNum;
					}
					else if(billStatus==5)
					{
						vo.setVerifyNum(pageNum);
					}
				}
			}
			// The receive count is written only when the query returned rows; with no bills in
			// range, the VO's receive count is left as it was.
			vo.setReceiveNum(receiveNum);
			return;
		}
	}
	
}
