/*
 * Validates, posts and reverses return vouchers for numbered finance bills. Each voucher covers a
 * range of tFinanceBill rows selected by company, project, sequence prefix and an inclusive
 * begin/end sequence number. save runs checkBillReturnBeforeSave before delegating to the parent
 * save. That method requires the party references, then runs the existence, department/status and
 * repeat checks, and the not-used check for status 3. writeValidate stamps the range with the
 * voucher oid and fbillStatus 1, and unWriteValidate undoes this using the range stored in
 * tFinanceBillReturn. A missing project or prefix is matched with IS NULL rather than equality.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.FinanceBillReturnVO;

public class FinanceBillReturnDomain extends PGeneralVoucherDomain implements IFinanceBillReturnDomain {

	/**
	 * Each value is the exact name of a method declared in this class.
	 */
	public static final String GETRETURNPAGENUMBYPREFIXBEIGNORENDNO  = "getReturnPageNumByPrefixBeignOrEndNo";
	public static final String CHECKBILLRETURNBEFORESAVE = "checkBillReturnBeforeSave";
	public static final String CHECKRETURNBILLEXITS = "checkReturnBillExits";
	public static final String CHECKDEPTANDSTATUSOFRETURNBILL = "checkDeptAndStatusOfReturnBill";
	public static final String CHECKREPEATRETURNBILL = "checkRepeatReturnBill";
	public static final String CHECKRETURNBILLNOTUSE = "checkReturnBillNotUse";
	
	/**
	 * Counts tFinanceBill rows whose sequence number lies in the inclusive range for the company,
	 * project and prefix; an empty projectoid matches rows with no project. For 101..150 with
	 * every number registered the result is 50, and it returns 0 when the query yields no row or a
	 * null count.
	 */
	public int getReturnPageNumByPrefixBeignOrEndNo(String prefixSeqNo,int beginSequenceNo,int endSequenceNo,String registerCompany, String projectoid) throws BfpException{
		int pageNum = 0;
		String sql = "select count(foid) from tFinanceBill "
				+ "where fsequenceNo>="+beginSequenceNo+" and fsequenceNo<="+endSequenceNo+" and fcompanyOid='"+escapeSqlLiteral(registerCompany) + "'";
		if (StringUtils.isEmpty(projectoid)) {
			sql = sql + " and fproject is null ";
		}else{
			sql = sql + " and fproject='"+escapeSqlLiteral(projectoid)+"' ";
        }
		sql += addPrefixSeqNoWhere(prefixSeqNo);
		// findBySQL returns rows as lists; the count is the first column of the first row.
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			List data = (List)list.get(0);
			if(data!=null&&data.size()>0){
				if(null==data.get(0))return pageNum;
				pageNum = ((Number)data.get(0)).intValue();
			}
		}
		return pageNum;
	}
	

	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		// Validation runs first so a failing check throws before the parent save is reached.
		this.checkBillReturnBeforeSave((FinanceBillReturnVO)vo);
		return super.save(vo);
	}
	
	/**
	 * The null checks come first because the later checks dereference the register company and
	 * return department to build their SQL.
	 */
	public void checkBillReturnBeforeSave(FinanceBillReturnVO vo) throws BfpException{
		
		if(vo.getReturnPerson()==null){
			throw new BfpException("退回人不可以为空!");
		}
		if(vo.getReturnDept()==null){
			throw new BfpException("退回部门不可以为空!");
		}
		if(vo.getReturnCompany()==null){
			throw new BfpException("退回公司不可以为空!");
		}
		if(vo.getRegisterCompany()==null){
			throw new BfpException("收回公司不可以为空!");
		}
		
		checkReturnBillExits(vo);
		checkDeptAndStatusOfReturnBill(vo);
		checkRepeatReturnBill(vo);
		// Status 3 is the case the note in checkDeptAndStatusOfReturnBill calls already processed;
		// only then is the stored range checked for later use.
		if(vo.getStatus()==3){
			checkReturnBillNotUse(vo);
		}
	}
	
	/**
	 * 检查被退票据是否存在
	 * @param vo
	 * @throws BfpException
	 */
	private void checkReturnBillExits(FinanceBillReturnVO vo) throws BfpException {
		
			// Only the two endpoint numbers are looked up, so the count must be exactly 1 when
			// begin equals end and exactly 2 otherwise; for 101..150 both 101 and 150 must be
			// present, while numbers inside the range are not checked here.
			String sql = "select count(foid) from tFinanceBill  where (fsequenceNo="+vo.getBeginSequenceNo()+
																" or fsequenceNo="+vo.getEndSequenceNo()+")"+
																" and fcompanyOid='"+escapeSqlLiteral(vo.getRegisterCompany().getOid()) + "'";
			if (vo.getProject()==null) {
				sql = sql + " and fproject is null ";
			}else{
				sql = sql + " and fproject ='"+escapeSqlLiteral(vo.getProject().getOid()) + "' ";
	        }
			sql += addPrefixSeqNoWhere(vo.getPrefixOfSequenceNo());
			
			List list = this.getBfpDao().findBySQL(sql);
			if(list!=null&&list.size()>0){
				List data = (List)list.get(0);
				if(data!=null&&data.size()>0){
					// A null count skips the existence check.
					if(null==data.get(0))return;
					int count = ((Number)data.get(0)).intValue();
					if(vo.getBeginSequenceNo()==vo.getEndSequenceNo()){
						if(count!=1){
							throw new BizException("退回的票据不存在,请核实!");
						}
					}else{
						if(count!=2){
							throw new BizException("退回的票据不存在,请核实!");
						}
					}
				}
			}
	}

	/**
	 * 检查退回票据部门以及票据状态
	 * @param vo
	 * @throws BfpException
	 */
	private void checkDeptAndStatusOfReturnBill(FinanceBillReturnVO vo) throws BfpException {

		// Counts bills in the range that either belong to another receiving department or have
		// fbillStatus other than 2; any such row rejects the voucher.
		String sql = "select count(foid) from tFinanceBill  where fsequenceNo>="+vo.getBeginSequenceNo()+
				" and fsequenceNo<="+vo.getEndSequenceNo()+" and fcompanyOid='"+escapeSqlLiteral(vo.getRegisterCompany().getOid()) + "' "+
				"and (freceiveDept!='"+escapeSqlLiteral(vo.getReturnDept().getOid())+"' or fbillStatus!=2)";
		if (vo.getProject()==null) {
			sql = sql + " and fproject is null ";
		}else{
			sql = sql + " and fproject ='"+escapeSqlLiteral(vo.getProject().getOid()) + "' ";
        }
		sql += addPrefixSeqNoWhere(vo.getPrefixOfSequenceNo());
		// writeValidate sets freturnOid to this voucher's oid and fbillStatus to 1, so without
		// this exclusion the voucher's own posted bills would fail the status test.
		if(vo.getStatus()==3){//数据已处理，该退回单不纳入校验范围
			sql += " and freturnOid!='"+escapeSqlLiteral(vo.getOid())+"'";
		}
		
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			List data = (List)list.get(0);
			if(data!=null&&data.size()>0){
				if(null==data.get(0))return;
				int count = ((Number)data.get(0)).intValue();
				if(count>0){
					throw new BfpException("只能收回退回部门领用的、未开具的票据,请核实!");
				}
			}
		}
	}

	/**
	 * 检查是否重复收回
	 * @param vo
	 * @throws BfpException
	 */
	private void checkRepeatReturnBill(FinanceBillReturnVO vo) throws BfpException {
		
		// The repeat check is skipped unless the activity reports it is in process.
		if(getActivity().isInProcess()){
			// Two inclusive ranges overlap when each begins no later than the other ends: a stored
			// 101..150 and a new 140..160 give 101<=160 and 150>=140, so that counts as a repeat;
			// only stored returns with fstatus 2 are compared.
			String sql = "select count(foid) from tFinanceBillReturn where "
					+"fregisterCompany='"+escapeSqlLiteral(vo.getRegisterCompany().getOid())+"'" +
							" and fbeginSequenceNo<="+vo.getEndSequenceNo()+
							" and fendSequenceNo>="+vo.getBeginSequenceNo()+
							" and fstatus=2";
			if (vo.getProject()==null) {
				sql = sql + " and fproject is null ";
			}else{
				sql = sql + " and fproject ='"+escapeSqlLiteral(vo.getProject().getOid()) + "' ";
	        }
			sql += addPrefixSeqNoWhere(vo.getPrefixOfSequenceNo());
			// When oprStatus is 2 and the voucher already has an oid, its own stored row is
			// excluded so re-saving does not match itself.
			if(vo.getOprStatus()==2&&vo.getOid()!=null){
				sql += " and foid != '"+ escapeSqlLiteral(vo.getOid())+"'";
			}
			List list = this.getBfpDao().findBySQL(sql);
			if(list!=null&&list.size()>0){
				List data = (List)list.get(0);
				if(data!=null&&data.size()>0){
					if(null==data.get(0))return;
					int count = ((Number)data.get(0)).intValue();
					if(count>0){
						throw new BfpException("票据已经被收回,请核实!");
					}
				}
			}
		}
	}
	
	/**
	 * 检查退回票据是否已经被领用
	 */
	private void checkReturnBillNotUse(FinanceBillReturnVO vo) throws BfpException {

		// Uses the range as stored in tFinanceBillReturn rather than the in-memory voucher values,
		// packed in the order company, prefix, begin, end, project that the list overload reads.
		String sql = "select fregisterCompany, fprefixOfSequenceNo, fbeginSequenceNo, fendSequenceNo,fproject from tFinanceBillReturn"
						+" where foid='"+escapeSqlLiteral(vo.getOid())+"'";
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			List data = (List)list.get(0);
			if(data!=null){
				if(!list.isEmpty()){
					List<Object[]> datas = new ArrayList<>();
					Object[] queryData = {data.get(0), data.get(1), data.get(2), data.get(3), data.get(4)};
					datas.add(queryData);
					this.checkReturnBillNotUse(datas);
				}
			}
		}
	}
	/**
	 * 判断收回的票据是否已经被领用
	 * @param datas
	 */
	public void checkReturnBillNotUse(List<Object[]> datas) throws BfpException {
		
		// Each Object[] holds company, prefix, begin, end and project. Rejects when any bill in
		// any range has fbillStatus other than 1, or when a receive-bill application at fstatus 2
		// overlaps a range.
		String sql = "select count(foid) from tFinanceBill where " +
						"fbillStatus!=1";
		String where = "";
		for(Object[] queryWheres : datas){
			where +=  " (fcompanyOid='"+escapeSqlLiteral(queryWheres[0]);
			// Only a null prefix produces IS NULL here, whereas addPrefixSeqNoWhere also treats an
			// empty prefix that way; each branch begins with the quote that closes the company
			// literal.
			if(queryWheres[1]==null){
				where += "'  and fprefixOfSequenceNo is null";
			}else{
				where += "'  and fprefixOfSequenceNo='"+escapeSqlLiteral(queryWheres[1])+"'";
			}
			where += " and fsequenceNo>="+queryWheres[2]+
					" and fsequenceNo<="+queryWheres[3]; 
			if (queryWheres[4]==null) {
				where += " and fproject is null ";
			}else{
				where += " and fproject ='"+escapeSqlLiteral(queryWheres[4]) + "' ";
	        }
			where +=  " ) or";
		}
		// Each range clause ends in " or", so trimming two characters turns " (A) or (B) or" into
		// " (A) or (B) "; with an empty list nothing is built and the query is skipped.
		if(where.endsWith("or")){
			where = where.substring(0, where.length()-2);
			sql += " and ("+where+")";
			List list = this.getBfpDao().findBySQL(sql);
			if(list!=null&&list.size()>0){
				List data = (List)list.get(0);
				if(data!=null&&data.size()>0){
					// A null count returns at once, so the application check below is not run.
					if(null==data.get(0))return;
					int count = ((Number)data.get(0)).intValue();
					if(count>0){
						throw new BfpException("收回的票据已被领用,请核实!");
					}
				}
			}
		}
		
		// Joins applications to stored returns on company, project and prefix, treating two null
		// prefixes as equal.
		sql = "select count(t1.foid) from tReceiveBillApply t1, tFinanceBillReturn t2 "+
				"where t1.fcompanyOid=t2.fregisterCompany "+
				" and t1.fproject = t2.fproject " +
				" and (t1.fprefixOfSequenceNo=t2.fprefixOfSequenceNo "+
				" or (t1.fprefixOfSequenceNo is null and t2.fprefixOfSequenceNo is null)) "+
				"and t1.fstatus=2";
		where = "";
		// Uses the same overlap test as the repeat check, comparing application begin with range
		// end and application end with range begin.
		for(Object[] queryWheres : datas){
			// Only five-element rows are added to this query.
			if(queryWheres.length!=5){
				continue;
			}
			where +=  " (t1.fcompanyOid='"+escapeSqlLiteral(queryWheres[0]);
			if(queryWheres[1]==null){
				where += "' \tand t1.fprefixOfSequenceNo is null";
			}else{
				where += "' \tand t1.fprefixOfSequenceNo='"+escapeSqlLiteral(queryWheres[1])+"'";
			}
			where += " and t1.fbeginSequenceNo<="+queryWheres[3]+" "+
					" and t1.fendSequenceNo>="+queryWheres[2] ;
			if (queryWheres[4]==null) {
				where += " and t1.fproject is null ";
			}else{
				where += " and t1.fproject ='"+escapeSqlLiteral(queryWheres[4]) + "' ";
	        }
			where += " ) or";
		}
		if(where.endsWith("or")){
			where = where.substring(0, where.length()-2);
			sql += " and ("+where+")";
			List list = this.getBfpDao().findBySQL(sql);
			if(list!=null&&list.size()>0){
				List data = (List)list.get(0);
				if(data!=null&&data.size()>0){
					if(null==data.get(0))return;
					int count = ((Number)data.get(0)).intValue();
					if(count>0){
						throw new BfpException("收回的票据已被领用,请核实!");
					}
				}
			}
		}
	}
	
	/**
	 * 附加上前缀的条件,where语句要加上  "  "
	 * @param prefixOfSequenceNo
	 * @return
	 */
	private String addPrefixSeqNoWhere(String prefixOfSequenceNo){
		
		// A null or empty prefix matches rows with no prefix; each fragment starts with a space so
		// it can be appended directly.
		if(StringUtils.isEmpty(prefixOfSequenceNo)){
			return " and fprefixOfSequenceNo is null";
		}
		return " and fprefixOfSequenceNo ='"+escapeSqlLiteral(prefixOfSequenceNo)+"'";
	}
	
	/**
	 * Doubles each single quote so the value stays inside one quoted SQL literal; a null argument
	 * becomes the text null through String.valueOf.
	 */
	private static String escapeSqlLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * 记帐将fBillStatus改为未领用,册上的票据归还
	 */
	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		
		FinanceBillReturnVO returnVo = (FinanceBillReturnVO)vo;
		// Posting sets each bill in the range to status 1, records this voucher's oid in
		// freturnOid and clears freceiveBillApply; the department and not-used checks depend on
		// these values.
		String sql = "update tFinanceBill" +
				" set fbillStatus=?, freturnOid=?,freceiveBillApply=?" +
				" where fsequenceNo>=? and fsequenceNo<=? "+
				" and fcompanyOid=? ";
		// Parameters are appended in placeholder order, and the project and prefix values are
		// added only when their placeholder is.
		List<Object> params = new ArrayList<>();
		params.add(1);
		params.add(returnVo.getOid());
		params.add(null);
		params.add(returnVo.getBeginSequenceNo());
		params.add(returnVo.getEndSequenceNo());
		params.add(returnVo.getRegisterCompany().getOid());
		if (returnVo.getProject()==null) {
			sql = sql + " and fproject is null ";
		}else{
			sql = sql + " and fproject =? ";
			params.add(returnVo.getProject().getOid());
        }
		
		if(StringUtils.isEmpty(returnVo.getPrefixOfSequenceNo())){
			sql += " and fprefixOfSequenceNo is null";
		}else{
			sql += " and fprefixOfSequenceNo =?";
			params.add(returnVo.getPrefixOfSequenceNo());
		}
		getBfpDao().executeBySQL(sql, params.toArray());
		
		// The parent posting runs only after the bills have been updated.
		super.writeValidate(vo);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		
		FinanceBillReturnVO returnVo = (FinanceBillReturnVO)vo;
		// Reads the range back by oid, then sets the bills to status 2, copies freceiveBill into
		// freceiveBillApply and clears freturnOid, undoing writeValidate.
		String sql = "select fregisterCompany, fprefixOfSequenceNo, fbeginSequenceNo, fendSequenceNo,fproject from tFinanceBillReturn"
						+" where foid='"+escapeSqlLiteral(returnVo.getOid())+"'";
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			List data = (List)list.get(0);
			if(data!=null){
				if(!data.isEmpty()){
					// 更新票据信息
					sql = "update tFinanceBill" +
					" set fbillStatus=?,freceiveBillApply=freceiveBill,freturnOid=?"+
					" where fsequenceNo>=?  and fsequenceNo<=? and fcompanyOid=?";
					List<Object> params = new ArrayList<>();
					params.add(2);
					params.add(null);
					params.add(data.get(2));
					params.add(data.get(3));
					params.add(data.get(0));
					if(data.get(4)==null){
						sql = sql + " and fproject is null ";
					}else{
						sql += " and fproject =? ";
						params.add(data.get(4));
					}
					// The stored prefix is cast to String, and an empty one matches IS NULL as in
					// writeValidate.
					String prefixOfSequenceNo = (String)data.get(1);
					if(StringUtils.isEmpty(prefixOfSequenceNo)){
						sql += " and fprefixOfSequenceNo is null";
					}else{
						sql += " and fprefixOfSequenceNo =?";
						params.add(prefixOfSequenceNo);
					}
					this.getBfpDao().executeBySQL(sql, params.toArray());
				}
			}
		}

		super.unWriteValidate(vo);
	}
}
