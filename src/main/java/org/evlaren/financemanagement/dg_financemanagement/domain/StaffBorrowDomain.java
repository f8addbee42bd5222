/*
 * Handles staff borrowing vouchers: checks them before save, posts them to the come-and-go book on
 * write-validation and removes those entries on unwrite. Records arriving through data transfer
 * with a "userData.repaymentAmount" entry take an extra path. beforeSave checks the responsible
 * person and sets the repayment amount. writeValidate then builds and saves a matching payment
 * voucher through FinancePayMakeDomain. That step needs the book row that writeValidate inserts
 * just before it, keyed by the borrow oid. checkBudgetSubject compares the borrow amount with the
 * remaining monthly budget, and findSubjectDeafult resolves the default loan subject line for a
 * company or a project.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffBorrowVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class StaffBorrowDomain extends PHdVoucherDomain implements
		IStaffBorrowDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// The source activity is set to the current activity first; imported records with a
		// repayment amount later replace it with a fixed activity oid.
		voucherVO.setSrcMActivityOid(this.getActivity().getOid());
		StaffBorrowVO vo = (StaffBorrowVO)voucherVO;
		// A project is required only when the voucher is flagged as a project business.
		if(vo.isWhetherProject()&&vo.getProject() == null){
			throw new BfpException("项目不能为空,请核实!");
		}
		// Only data-transfer imports carrying a repayment amount get the responsible-person check
		// and the imported repayment amount.
		if("true".equals(String.valueOf(vo.getAddInfo("_fromDataTransfer")))){
			if(vo.getAddInfo("userData.repaymentAmount")!=null){
				importDataCheck1(vo);
				BigDecimal repaymentAmount = NumberUtils.getBD(vo.getAddInfo("userData.repaymentAmount"));
				vo.setRepaymentAmount(repaymentAmount);
				vo.setSrcMActivityOid("011302241635550301");
			}
		}
		super.beforeSave(voucherVO);
	}
	/**
	 * Builds a filter on the annual budget book by company, project, bearing department, budget
	 * item, year, month and borrowing unit. A missing project or department matches rows where
	 * that column is null. Returns silently when the chosen subject has no budget item.
	 */
	public void checkBudgetSubject(StaffBorrowVO vo)throws BfpException{

		String where =" where 1=1 and book.fcompanyOid='"+vo.getCompany().getOid()+"'";
		//(1)判断业务是否有项目
		if(vo.getProject()!=null ){
			where+=" and book.fproject ='"+vo.getProject().getOid()+"' ";
		}else{
			where+=" and book.fproject  is  null ";
		}
		//(2)判断业务是否有承担部门
		if(vo.getBearDepartment()!=null){
			where+=" and book.fdepartment='"+vo.getBearDepartment().getOid()+"'";
		}else{
			where+=" and book.fdepartment is null ";
		}
		//(3)获取业务科目
		//(3.1)首先判断业务承担单位是否存在
		if(vo.getBorrowUnit()==null){
			throw new BfpException("借款承担单位不能为空,请核实");
		}
		//(3.2)根据是否项目,进行获取最终的预算科目
		BudgetItemsVO budgetSubject= null;
		// Project business uses the project subject's budget item; otherwise the company subject's
		// budget item is used.
		if(vo.getProject()!=null){
			//项目业务下取项目科目的预算科目
			budgetSubject = vo.getPsubject().getBudgetItems();
		}else{
			//非项目业务下取公司科目的预算科目
			budgetSubject = vo.getSubject().getBudgetItems();
		}
		if(budgetSubject==null){
			return;
		}
		where +=" and book.fsubject ='"+budgetSubject.getOid()+"' ";
		Calendar cal = Calendar.getInstance();
		cal.setTime(vo.getHandleDate());
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so a handle date in March gives 2 + 1 = 3, matching the
		// book's month column.
		int month = cal.get(Calendar.MONTH)+1;
		where +=" and book.fyear='"+year+"' and book.fmonth='"+month+"' ";
		
		// Column 5 is the remaining budget: budget minus (used + in use). For example, 1000 - (300
		// + 200) = 500.
		String sql="select  (budgetS.fcode+':'+budgetS.fname) ,book.fyear,book.fmonth,book.fbudgetAmount ," +
				"(book.fusedBudgetAmount+book.fusingBudgetAmount) ," +
				"(book.fbudgetAmount-(book.fusedBudgetAmount+book.fusingBudgetAmount))   "+
				" from tAnnualBudgetBook  book " +
				" left join TBudgetItems budgetS on  book.fsubject=budgetS.fOid"+where+
				" and book.fpartA='"+vo.getBorrowUnit().getOid()+"'";
		List lists = this.getBfpDao().findBySQL(sql);
		if(lists!=null && lists.isEmpty()==false){
			lists = (List)lists.get(0);
			BigDecimal sub = new BigDecimal(lists.get(5)+"");
			BigDecimal applyAmount = vo.getBorrowAmount();
			// Only a strictly greater amount fails. With 500 remaining, a 500 borrow passes and a
			// 600 borrow throws.
			if(applyAmount.compareTo(sub)>0){
				throw new BfpException("预算科目：["+lists.get(0)+"] 的预算已超支(预算总额: "+lists.get(3)+" ,剩余预算: "+lists.get(5)+"), 请核实!");
			}
		}else{
			// No matching book row means the subject has no budget for that month, which is also
			// rejected.
			throw new BfpException("该科目没有做相对应的科目预算,请核实");
		}
		
	}
	
	/**
	 * 按当前对象,生成一个付款单对象
	 * 注意:付款单ID和人员借款ID是同一个oid
	 * @param borrow
	 * @return
	 * @throws BfpException 
	 */
	private FinancePayMakeVO createFinancePayMake(StaffBorrowVO borrow) throws BfpException {
		FinancePayMakeVO financePayMakeVO = new FinancePayMakeVO();
		
		financePayMakeVO.setCompany(borrow.getCompany());
		financePayMakeVO.setProject(borrow.getProject());
		// Current-account type 3 pairs with the borrower staff as the current account, as
		// genFinancePaynMake also does for type 3.
		financePayMakeVO.setCurrentAccountType((short) 3);
		financePayMakeVO.setCurrentAccountName(borrow.getBorrower().getName());
		String sql0 = "select foid from TMactivity where fcode='FinancePayMake'";
		List datas = this.getBfpDao().findBySQL(sql0);
		if (datas != null && !datas.isEmpty()) {
			List li = (List) datas.get(0);
			String srcMActivityOid = (String) li.get(0);
			financePayMakeVO.setSrcMActivityOid(srcMActivityOid);
		}
		// The payment voucher reuses the borrow oid, so both vouchers share one identity.
		financePayMakeVO.setOid(borrow.getOid());
		
		financePayMakeVO.setCurrentAccount(borrow.getBorrower());

		FinancePayMakeLineVO line = new FinancePayMakeLineVO();

		line.setHourseId(null);
		line.setMoneyName(borrow.getMoneyName());
		// 2. 金额经办部门：个人当前所在的部门
		line.setMoneyDepartment(borrow.getBorrower().getDepartment());

		line.setSubjectC(borrow.getSubject());
		line.setSubjectP(null);

		// 3. 公司.
		line.setCompany(borrow.getCompany());
		// 4. 应付日期.
		line.setShouldPayDate(borrow.getPredictRepayDate());
		// 5. 应付金额.
		line.setShouldPaySum(borrow.getBorrowAmount().negate());
		line.setHavePaySum(borrow.getBorrowAmount());
		
		line.setComment(borrow.getBorrowUse());
		line.setSubjectEntityMetaValue(borrow.getSubjectEntityMetaValue());
		line.setSubjectEntityOId(borrow.getSubjectEntityOId());
		line.setUnbudgetLine(true);
		
		short oprStatus = borrow.getOprStatus();
		//状态为2时,沿用来往帐本中已有的明细OID
		if (oprStatus == 2){
			String sql = "select fmclassLineOid from TServiceComeGoBook book where book.fmclassOid='FinancePayMake'"+
			        " and book.fmclassNameOid='"+borrow.getOid()+"'";
			List list = this.getBfpDao().findBySQL(sql);
			if(list!=null && list.isEmpty()==false){
				List li = (List) list.get(0);
				if(li.get(0)!=null){
					String lineOid = (String) li.get(0);
					line.setOid(lineOid);
				}else{
					line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				}
			}else{
				line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			}
			
		}else{
			line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		}
		line.setFinanceHandle((short) 1);
		Set set = new HashSet();
		set.add(line);
		financePayMakeVO.setFinancePayMakeLine(set);
		return financePayMakeVO;
	}

	

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		IBfpValueObject vo=super.tempSave(valueObject);

		return vo;
	}


	/**
	 * Returns null when no "defaultLoanSubject" setting exists for the current company or no line
	 * matches. Type "company" searches company account lines by company oid; any other type
	 * searches project account lines by project oid. Only the first match is returned.
	 */
	public Object findSubjectDeafult(String oid,String type) throws BfpException {
		//读取系统级默认借款科目配置
		GroupAccountLineVO grpSubject = (GroupAccountLineVO) BudgetSettingsUtil
				.getInstance().getSettingValue("defaultLoanSubject",
						getCompany(), null);
		if(grpSubject !=null){
			String hql = "";
			if("company".equals(type)){
				hql = " from CmpAndProAccountLineVO CmpAndProAccountLineVO where CmpAndProAccountLineVO.shareTypeID='"+grpSubject.getOid()+"' and CmpAndProAccountLineVO.parent.company.oid = '"+oid+"'";
			}else{
				hql = " from ProjectAccountLineVO vo where vo.shareTypeID='"+grpSubject.getOid()+"' and vo.parent.project.oid = '"+oid+"'";
			
			}
				
			List list = this.getBfpDao().findByHQL(hql,null);
			if(list != null && list.size()>0){
				return list.get(0);
			}else{
				return null;
			}
		}else{
			return null;
		}
	}
	
	/**
	 * 清空单据上记录的科目实体信息
	 * @param voucherVO
	 * @return
	 */
	private IVoucherVO setVoucherSubject(IVoucherVO voucherVO) {
		StaffBorrowVO vo = (StaffBorrowVO)voucherVO;
		vo.setSubjectEntityMetaValue(null);
		vo.setSubjectEntityOId(null);

		return voucherVO;
	}

	/**
	 * The subject entity fields are cleared before the come-go book insert, so the book and any
	 * generated payment line see them as null.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		this.setVoucherSubject((IVoucherVO)valueObject);
		//步骤一:来往帐本处理
		ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain)this.getDomain("serviceComeGoBook");
		List<ServiceComeGoBookVO> bookList = serviceComeGoBookDomain.insertComeGoAfterValidate((IVoucherVO)valueObject);
		StaffBorrowVO vo = (StaffBorrowVO)valueObject;
		// For borrow type 2, only the first inserted book row is retargeted: current-account type
		// 2, with the entity set to the voucher's provider directory.
		if(vo.getStaffBorrowType()==2 && bookList != null && !bookList.isEmpty()){
			String departOid = vo.getProviderDirectory().getOid();
			ServiceComeGoBookVO book = bookList.get(0);
			String sql = "update TSERVICECOMEGOBOOK set fcurrentAccountType=2,entityMetaValue='ProviderDirectoryVO',entityOId=? where foid=?";
			Object[] param = new Object[]{
				departOid,book.getOid()
			};
			this.getBfpDao().executeBySQL(sql, param);
		}
		// The payment voucher is generated after the book insert because genFinancePaynMake reads
		// the book row for this borrow oid.
		if("true".equals(String.valueOf(valueObject.getAddInfo("_fromDataTransfer")))){
			if(valueObject.getAddInfo("userData.repaymentAmount")!=null){
				genFinancePaynMake(valueObject);
			}
		}
		super.writeValidate(valueObject);
	}
	public void unWriteValidate(IBfpValueObject valueObject)throws BfpException{
		
		ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain)this.getDomain("serviceComeGoBook");
		// Book entries created for this voucher are removed before the parent unwrite runs.
		serviceComeGoBookDomain.comeGoRemoveByVoucher(valueObject);
		super.unWriteValidate(valueObject);
	}

	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
			throws BfpException {
		return super.saveInMatter(valueObject);
	}
	  
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
	}
	
	public void genFinancePaynMake(IBfpValueObject valueObject) throws BfpException{
		StaffBorrowVO borrow = (StaffBorrowVO) valueObject;
		NumberUtils.getBD(valueObject.getAddInfo("userData.repaymentAmount"));
		String financeHandler=(String)valueObject.getAddInfo("userData.financeHandler");
		String Dept=(String)valueObject.getAddInfo("userData.Dept");
		// Precondition: at least one book row must reference this borrow oid; with none, get(0)
		// throws.
		String hql = "from ServiceComeGoBookVO v where v.mclassNameOid='"+borrow.getOid()+"'";
		List lst = this.getBfpDao().findByHQL(hql);
		ServiceComeGoBookVO book = (ServiceComeGoBookVO) lst.get(0);
		
		FinancePayMakeVO financePayMakeVO = new FinancePayMakeVO();
		financePayMakeVO.setOprStatus((short) 1);
		financePayMakeVO.setCompany(borrow.getCompany());
		financePayMakeVO.setProject(borrow.getProject());

		financePayMakeVO.setVoucherDate(borrow.getVoucherDate());
		// (3)汇总金额
		financePayMakeVO.setSumAmount(borrow.getBorrowAmount());
		// (4)复核人、经办人、经办时间
		hql = "from StaffVO v where 1=1 and v.name=?";
		List lst2 = this.getBfpDao().findByHQL(hql, new Object[]{financeHandler});
		if(lst2!=null && lst2.isEmpty()==false){
			financePayMakeVO.setGestor((StaffVO) lst2.get(0));
			String hqlUser = "from UserVO v where 1=1  and v.staff.oid='"+financePayMakeVO.getGestor().getOid()+"'";
			List lst3 = this.getBfpDao().findByHQL(hqlUser);
			if(lst3 !=null && lst3.isEmpty()==false){
				financePayMakeVO.setCreator((UserVO) lst3.get(0));
			}
		}
		financePayMakeVO.setHandler(financeHandler);
		financePayMakeVO.setHandleDate(borrow.getVoucherDate());
		// (5)制单人、制单时间
		financePayMakeVO.setCreateTime(borrow.getCreateTime());
		
		financePayMakeVO.setLastUpdTime(borrow.getCreateTime());
		
		// Falls back to the current user when no staff or user matched the handler name.
		if (financePayMakeVO.getCreator() == null) {
			financePayMakeVO.setCreator(this.getUser());
		}
		financePayMakeVO.setCurrentAccountType(book.getCurrentAccountType());
		financePayMakeVO.setCurrentAccount(book.getCurrentAccount());
		//判断关联来往户的类型，取换来往户名称
		if(book.getCurrentAccountType()==3){
			financePayMakeVO.setCurrentAccountName(borrow.getBorrower().getName());
			financePayMakeVO.setEntityMetaValue("StaffVO");
			financePayMakeVO.setEntityOId(borrow.getBorrower().getOid());
		}else{
			financePayMakeVO.setCurrentAccountName(borrow.getProviderDirectory().getName());
			financePayMakeVO.setEntityMetaValue("ProviderDirectoryVO");
			financePayMakeVO.setEntityOId(borrow.getProviderDirectory().getOid());
		}
		financePayMakeVO.setVoucherID(borrow.getVoucherID());
		FinancePayMakeLineVO line = new FinancePayMakeLineVO();
		line.setParent(financePayMakeVO);
		line.setBookOid(book.getOid());
		line.setOprStatus((short) 1);
		// The whole borrow amount is recorded as paid now, with nothing left unpaid, so the
		// generated payment closes the book entry.
		line.setNowPayment(borrow.getBorrowAmount());
		line.setUnPayment(BigDecimal.ZERO);
		// (7.2)费用(款项)名称
		line.setHourseId(null);
		line.setMoneyName(borrow.getMoneyName());
		// (7.3)金额经办部门：个人当前所在的部门
		line.setMoneyDepartment(borrow.getBorrower().getDepartment());
		// (7.4)科目名
		line.setSubjectC(book.getCmpAccount());
		line.setSubjectP(book.getProAccount());
		// (7.5)公司
		line.setCompany(borrow.getCompany());
		// (7.6)应付日期
		line.setShouldPayDate(borrow.getPredictRepayDate());
		// (7.7)应付金额
		line.setShouldPaySum(borrow.getBorrowAmount());
		// (7.8)已付金额
		line.setHavePaySum(borrow.getBorrowAmount());
		// (7.9)备注
		line.setComment("导入");
		line.setSubjectEntityMetaValue(borrow.getSubjectEntityMetaValue());
		line.setSubjectEntityOId(borrow.getSubjectEntityOId());
		line.setUnbudgetLine(true);
		
		line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		
		// Source bill code and class tie the payment line back to this borrow voucher.
		line.setSrcBillMclasscode("StaffBorrow");
		line.setSrcBillCode(borrow.getVoucherID());
		line.setFinanceHandle((short) 1);
		// (7.10)创建时间、创建人
		line.setCreateTime(borrow.getCreateTime());
		line.setCreator(financePayMakeVO.getCreator());
		Set set = new HashSet();
		set.add(line);
		financePayMakeVO.setFinancePayMakeLine(set);
		
		FinancePayMakeDomain domain = (FinancePayMakeDomain)this.getDomain("financePayMake");
		// Saving goes through the payment domain, so its own save rules apply to the generated
		// voucher.
		domain.save(financePayMakeVO);
	}
	
	private void importDataCheck1(StaffBorrowVO vo) throws BfpException {
		if ("true".equals(String.valueOf(vo.getAddInfo("_fromDataTransfer")))) {
			// Collects ids from the company's structure id, limiting the name check below to those
			// organisations.
			String coms = StringUtils.stridsByPar(
					vo.getCompany().getStruId(), true);	
			if(vo.getBorrower()!=null){
				String sql = "from UserVO vo where vo.staff.oid='"+vo.getBorrower().getOid()+"'";
				List<UserVO> us = this.getBfpDao().findByHQL(sql);
				if (!CollectionUtils.isEmpty(us)) {
					vo.setCreator(us.get(0));
				}
				// The borrower becomes the gestor, and the borrower's first user account, if any,
				// becomes the creator.
				vo.setGestor(vo.getBorrower());
				//要求：责任人唯一
				sql = "select tname name from TSysCoreStaff vo left join TORGUNIT org on  vo.Tcompanyoid=org.FOID " +
						"where vo.tname=? and org.FSTRUID in "+StringUtils.commaStrToSqlInValue(coms);
				List list = this.getBfpDao().findBySQLMap(sql,new Object[]{vo.getGestor().getName()});
				if (!CollectionUtils.isEmpty(list)) {
					// Staff are matched by name alone, so two staff with the borrower's name
					// within those companies abort the import.
					if(list.size()>1){
						throw new BfpException("集团和子公司存在相同的责任人("+vo.getGestor().getName()+")，请核实！");
					}
				}
			}
		}
	}
}
