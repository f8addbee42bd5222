/*
 * Saves contract plan adjustment vouchers and keeps the contract plan book records in step with
 * their target lines as the voucher is submitted, validated or rolled back. save sets the next
 * version number for the project, rejects a duplicate version name or a plan already under review,
 * sorts the targets and hands off to the base save. constTargetAdjustsFromBook seeds new target
 * lines from the project's existing books, and findSubjectCostRecordsAdjustByProject seeds resolve
 * lines from cost records. writeValidate and writeValidateLastVer turn each target's execute
 * status into an insert, rebuild or delete of its linked book through _generateContractPlanBook
 * and saveContractPlanBook. unWriteValidate deletes the books this voucher started and replays the
 * previous version's targets through writeValidateLastVer.
 */
package org.evlaren.costmanagement.contractplan.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanAdjustVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookPayPlanLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanVO;
import org.evlaren.costmanagement.contractplan.vo.ITargetVO;
import org.evlaren.costmanagement.contractplan.vo.TargetAdjustVO;
import org.evlaren.costmanagement.contractplan.vo.TargetPayPlanLineAdjustVO;
import org.evlaren.costmanagement.contractplan.vo.TargetPayPlanLineVO;
import org.evlaren.costmanagement.contractplan.vo.TargetProductShareAdjustLineVO;
import org.evlaren.costmanagement.contractplan.vo.TargetResolveAdjustVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * 动态成本合约规划编制单 领域模型实现
 */
public class ContractPlanAdjustDomain extends PHdVoucherDomain implements
		IContractPlanAdjustDomain {

	/**
	 * 重写入库保存方法
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException{
		// The cast fails with ClassCastException for any other value object type, so this save
		// only accepts adjustment vouchers.
		ContractPlanAdjustVO contractPlanAdjust = (ContractPlanAdjustVO) valueObject;
		/**************************************************************************
		 * 设置版本号
		 **************************************************************************/
		ContractPlanDomain domain = (ContractPlanDomain) getDomain("ContractPlan");
		// The version is one more than the highest version already held by the project, e.g. a
		// maximum of 4 gives 5. It is set on the object before the checks below, so it stays set
		// even when a check throws. The project must be non-null here and in both queries.
		contractPlanAdjust.setVersionNumber(domain
				.getMaxContractPlanVersionNum(contractPlanAdjust.getProject()
						.getOid()) + 1);

		/**************************************************************************
		 * 判断版本名称是否存在
		 **************************************************************************/
		List<List<Integer>> res = this
				.getBfpDao()
				.findBySQL(
						"SELECT COUNT(fOid) FROM dbo.TCONTRACTPLANADJUST WHERE FNAME = '"
								+ escapeSql(contractPlanAdjust.getName())
								+ "' AND FPROJECT = '"
								+ escapeSql(contractPlanAdjust.getProject().getOid())
								+ "' AND fStatus IN ('1','2','3')  AND fOid <> '"
								+ escapeSql(valueObject.getOid()) + "'");
		// Counts other adjustment vouchers of the same project with the same name in status 1, 2
		// or 3. Excluding this voucher's own oid lets a saved voucher be saved again under its
		// unchanged name. The count is read as the first column of the first row.
		if (res != null && !res.isEmpty() && res.get(0).get(0) > 0)
			throw new BfpException("同一项目下版本名称不能重复，请核实！");
		/**************************************************************************
		 * 判断是否存在待审核的编制单
		 **************************************************************************/
		res = this
				.getBfpDao()
				.findBySQL(
						"SELECT COUNT(fOid) FROM dbo.TCONTRACTPLAN WHERE FPROJECT = '"
								+ escapeSql(contractPlanAdjust.getProject().getOid())
								+ "' AND fStatus IN ('2')  AND fOid <> '"
								+ escapeSql(valueObject.getOid()) + "'");
		// This check reads the contract plan table, not the adjustment table: any plan of the
		// project in status 2 other than this oid blocks the save.
		if (res != null && !res.isEmpty() && res.get(0).get(0) > 0)
			throw new BfpException("该项目有新版本合约规划编制单正在审核中，请核实！");

		// 按结构编码对target升序排列
		Collection coll = contractPlanAdjust.getTargetAdjust();
		List list;
		// A List is sorted in place, so the voucher's own target collection is reordered before it
		// is persisted.
		if (coll instanceof List)
			list = (List) coll;
		else
			list = new ArrayList(coll);
		Collections.sort(list, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				// Orders targets by struId using its natural compareTo; a target with a null
				// struId makes the sort throw.
				return ((TargetAdjustVO) o1).getStruId().compareTo(((TargetAdjustVO) o2).getStruId());
			}
		});

		// The base save persists the voucher with its version number and target lines.
		return super.save(contractPlanAdjust);

	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// String.valueOf turns a null value into the text null rather than failing. Each single
		// quote is doubled so the value stays inside the quoted literal, e.g. a'b becomes a''b.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Builds one unsaved resolve line per cost record of the project, reading every column by
	 * position from the query below; the project column at position 0 is not used.
	 */
	public List findSubjectCostRecordsAdjustByProject(String project)
			throws BfpException {
		// Positions: 1 subject oid, 2 leaf flag, 3 struId, 4 code, 5 name, 6 and 7 unit oid and
		// name, 8 cost, 9 count, 10 apportion type. ISNULL makes cost and count 0 rather than
		// null.
		String sql = "SELECT record.FPROJECT,subject.fOid AS subjectOid,subject.fleaf AS leaf,subject.fstruId AS subjectStruId" +
					",subject.FACCTCODE AS subjectCode,subject.FACCTNAME AS subjectName,unit.fOid AS unitCode" +
					",unit.fName AS unitName" +
					",ISNULL(record.FFINALCOST,0) AS targetCost" +
					",ISNULL(record.FINALCOSTSUM,0) AS recordCount" +
					",subject.FAPPORTIONTYPE AS apportiontype" +
					" FROM dbo.TCOSTRECORDS record LEFT JOIN dbo.TPROJECTACCOUNTLINE subject ON record.FSUBJECT = subject.fOid" +
					" LEFT JOIN dbo.TMEASUREUNIT unit ON record.FINALCOSTUNIT = unit.fOid" +
					" WHERE record.FPROJECT = '" + escapeSql(project) + "'";
		List<List<Object>> rs = this.getBfpDao().findBySQL(sql);
		List<TargetResolveAdjustVO> targetResolves = new ArrayList<TargetResolveAdjustVO>();
		for(int i=0;i<rs.size();i++){
			TargetResolveAdjustVO targetResolve = new TargetResolveAdjustVO();
			
			ProjectAccountLineVO subject = new ProjectAccountLineVO();
			subject.setOid((String) rs.get(i).get(1));
			if(rs.get(i).get(2) != null)
				subject.setLeaf(((Integer)rs.get(i).get(2)) == 1 ? true:false);
			subject.setStruId((String) rs.get(i).get(3));
			subject.setCode((String) rs.get(i).get(4));
			subject.setName((String) rs.get(i).get(5));
			targetResolve.setProjectAccount(subject);
			
			// The unit is attached only when the left join found a measure unit row; otherwise the
			// line keeps no unit.
			if(rs.get(i).get(6) != null)
			{
				MeasureUnitVO unit = new MeasureUnitVO();
				unit.setOid((String) rs.get(i).get(6));
				unit.setName((String) rs.get(i).get(7));
				targetResolve.setUnit(unit);
			}
			
			// Both amounts are cast straight to BigDecimal, so the driver must return that type
			// for these columns.
			targetResolve.setTargetCost((BigDecimal) rs.get(i).get(8));
			targetResolve.setCount((BigDecimal) rs.get(i).get(9));
			// Price is cost divided by count, rounded half up to 2 places, e.g. 1000 over 3 gives
			// 333.33. A zero count leaves price unset instead of dividing by zero.
			if(targetResolve.getCount().compareTo(BigDecimal.ZERO) != 0)
				targetResolve.setPrice(targetResolve.getTargetCost().divide(targetResolve.getCount(), 2, BigDecimal.ROUND_HALF_UP));
			if(rs.get(i).get(10) != null)
				targetResolve.setApportionType(Short.valueOf(rs.get(i).get(10).toString()));
			
			targetResolves.add(targetResolve);
		}
		return targetResolves;
	}

	/**
	 * Returns a HashSet of new target lines, one per book of the project, with fresh oids for the
	 * targets and all their children; the set carries no struId order. With no books it returns
	 * the empty set.
	 */
	public Collection constTargetAdjustsFromBook(ProjectVO project) throws BfpException {
		Set<TargetAdjustVO> rs = new HashSet();
		
		List<ContractPlanBookVO> books = this.getBfpDao().findByHQL("from ContractPlanBookVO where project.oid = ?", new Object[]{project.getOid()});
		if(books != null && !books.isEmpty())
		{
			
			// One query fetches every contract tied to any of the project's books, so the loop
			// below only matches rows in memory. A contract with no alteration row gets 0
			// alteration.
			String sql = "SELECT c.fOid,c.FCONTRACTPLAN,c.FORIGINALEFFECTIVEAMOUNT, ISNULL(v.alterationAmount, 0) FROM dbo.TCONTRACT c " +
					"LEFT JOIN dbo.View_ContractAlterationInfo v ON v.contractId=c.fOid WHERE " +
					"FCONTRACTPLAN IN (SELECT fOid FROM dbo.TCONTRACTPLANBOOK WHERE FPROJECT = '"+escapeSql(project.getOid())+"')";
			List<List<Object>> contractAmountInfos = this.getBfpDao().findBySQL(sql);
			for(ContractPlanBookVO book : books)
			{
				TargetAdjustVO target = new TargetAdjustVO();
				target.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				target.setMClass(this.getMClass("targetAdjust"));
				target.setStruId(book.getStruId());
				target.setLeaf(book.isLeaf());
				target.setCode(book.getCode());
				target.setName(book.getName());
				target.setAmount(book.getAmount());
				// afterAdjust starts equal to the book amount, so an untouched target shows no
				// change.
				target.setAfterAdjust(book.getAmount());
				// Zero by default, so a book with no contract keeps its full amount as balance.
				target.setContractAlterationAmount(BigDecimal.ZERO);
				if(contractAmountInfos != null)
					for(List<Object> contractAmountInfo : contractAmountInfos)
					{
						// Matches a contract to the book through its contract plan column. When
						// several contracts point to one book, each match overwrites the amounts,
						// so the last row read wins.
						if(contractAmountInfo.get(1).equals(book.getOid()))
						{
							target.setContractAmount((BigDecimal)contractAmountInfo.get(2));
							target.setAlterationAmount((BigDecimal)contractAmountInfo.get(3));
							// Contract plus alteration, e.g. 500 and 50 give 550.
							target.setContractAlterationAmount(target.getContractAmount().add(target.getAlterationAmount()));
						}
					}
				// Balance is book amount minus that total, e.g. 800 minus 550 gives 250.
				target.setPlanBalance(book.getAmount().subtract(target.getContractAlterationAmount()));
				target.setPurchaseWay(book.getPurchaseWay());
				target.setPurchaseDept(book.getPurchaseDept());
				target.setRemark(book.getRemark());
				// oprStatus 1 marks every seeded object as new; saveContractPlanBook treats 1 as
				// an insert.
				target.setOprStatus((short)1);
				// planBookRel ties the target back to its book; writeSubmit, writeValidate and
				// unWriteValidate all find the book through it.
				target.setPlanBookRel(book.getOid());
				
				Set<TargetResolveAdjustVO> targetResolves = new HashSet();
				Collection<ContractPlanBookSubjectLineVO> bookSubjectLines = book.getContractPlanBookSubjectLine();
				if(bookSubjectLines!=null && !bookSubjectLines.isEmpty())
				{
					for(ContractPlanBookSubjectLineVO bookSubjectLine : bookSubjectLines)
					{
						TargetResolveAdjustVO targetResolve = new TargetResolveAdjustVO();
						// Every child line gets its own id from the connection, so none of them
						// reuse the book line's oid.
						targetResolve.setOid(ObjectIdGenerator.generateId(this.getConnection()));
						targetResolve.setCompanyAccount(bookSubjectLine.getCompanyAccount());
						targetResolve.setProjectAccount(bookSubjectLine.getProjectAccount());
						targetResolve.setPlanAmount(bookSubjectLine.getPlanAmount());
						targetResolve.setUnit(bookSubjectLine.getUnit());
						targetResolve.setPrice(bookSubjectLine.getPrice());
						targetResolve.setCount(bookSubjectLine.getCount());
						targetResolve.setTargetCost(bookSubjectLine.getTargetCost());
						targetResolve.setStayPlan(bookSubjectLine.getStayPlan());
						targetResolve.setApportionType(bookSubjectLine.getApportionType());
						targetResolve.setOprStatus((short)1);
						// Each child is parented to the new target, not to the book it was copied
						// from.
						targetResolve.setParent(target);
						
						Set<TargetProductShareAdjustLineVO> targetProductShares = new HashSet();
						Collection<ContractPlanBookProductShareLineVO> bookProductShareLines = bookSubjectLine.getContractPlanBookProductShareLine();
						if(bookProductShareLines!=null && !bookProductShareLines.isEmpty())
						{
							for(ContractPlanBookProductShareLineVO bookProductShareLine : bookProductShareLines)
							{
								TargetProductShareAdjustLineVO targetProductShare = new TargetProductShareAdjustLineVO();
								targetProductShare.setOid(ObjectIdGenerator.generateId(this.getConnection()));
								targetProductShare.setOprStatus((short)1);
								targetProductShare.setParent(targetResolve);
								targetProductShare.setProduct(bookProductShareLine.getProduct());
								targetProductShare.setCount(bookProductShareLine.getCount());
								targetProductShare.setPrice(bookProductShareLine.getPrice());
								targetProductShare.setAmount(bookProductShareLine.getAmount());
								targetProductShares.add(targetProductShare);
							}
						}
						// An empty set, never null, is attached when the book line has no product
						// share lines.
						targetResolve.setTargetProductShareAdjustLine(targetProductShares);
						targetResolves.add(targetResolve);
					}
				}
				target.setTargetResolveAdjust(targetResolves);
				
				Set<TargetPayPlanLineAdjustVO> targetPayPlans = new HashSet();
				Collection<ContractPlanBookPayPlanLineVO> bookPayPlanLines = book.getContractPlanBookPayPlanLine();
				if(bookPayPlanLines!=null && !bookPayPlanLines.isEmpty())
				{
					for(ContractPlanBookPayPlanLineVO bookPayPlanLine : bookPayPlanLines)
					{
						TargetPayPlanLineAdjustVO targetPayPlan = new TargetPayPlanLineAdjustVO();
						targetPayPlan.setOid(ObjectIdGenerator.generateId(this.getConnection()));
						targetPayPlan.setPlanDate(bookPayPlanLine.getPlanDate());
						targetPayPlan.setMoneyName(bookPayPlanLine.getMoneyName());
						targetPayPlan.setPlanScale(bookPayPlanLine.getPlanScale());
						targetPayPlan.setPlanAmount(bookPayPlanLine.getPlanAmount());
						targetPayPlan.setRemark(bookPayPlanLine.getRemark());
						targetPayPlan.setOprStatus((short)1);
						targetPayPlan.setParent(target);
						targetPayPlans.add(targetPayPlan);
					}
				}
				// As with resolve lines, a target always gets a pay plan set, possibly empty.
				target.setTargetPayPlanLineAdjust(targetPayPlans);
				
				rs.add(target);
			}
			
			return rs;
		}
		else
			return rs;
	}



	/**
	 * 封装一个目标成本静态规划书的VO对象
	 * @param target
	 * @return
	 * @throws BfpException 
	 */
	private ContractPlanBookVO _generateContractPlanBook(TargetAdjustVO target) throws BfpException {
		// Reuses the stored book when planBookRel names one that exists, otherwise starts a new
		// one; either way every field below is overwritten from the target.
		ContractPlanBookVO _book = null;
		if(target.getPlanBookRel()!=null &&!"".equals(target.getPlanBookRel()))
			_book = (ContractPlanBookVO)this.getBfpDao().findByPrimaryKey("ContractPlanBookVO", target.getPlanBookRel());
		if(_book == null)
			_book = new ContractPlanBookVO();
		_book.setCompany(target.getCompany());
		// The target's parent voucher supplies the project, and it must be a ProjectVO for the
		// cast.
		_book.setProject((ProjectVO)target.getParent().getProject());
		_book.setStruId(target.getStruId());
		_book.setCode(target.getCode());
		_book.setName(target.getName());
		_book.setAmount(target.getAfterAdjust());
		
		_book.setContractAmount(target.getContractAmount());
		_book.setAlterationAmount(target.getAlterationAmount());
		_book.setContractAlterationAmount(target.getContractAlterationAmount());
		// The balance is computed from afterAdjust, the same as the book amount. For example, an
		// amount of 100, afterAdjust of 120 and contract alteration of 30 gives amount 120 and
		// balance 90.
		_book.setPlanBalance(target.getAfterAdjust().subtract(target.getContractAlterationAmount()));
		
		// A root target stores an empty parent name rather than null.
		_book.setParentNode(target.getParentNode() == null ? "":target.getParentNode().getName());
		_book.setLeaf(target.isLeaf());
		_book.setPurchaseWay(target.getPurchaseWay());
		_book.setPurchaseDept(target.getPurchaseDept());
		_book.setRemark(target.getRemark());
		
		// Only status 1 sets firstPlan to this target; writeValidate may replace it with the
		// oldest linked target afterwards.
		if(target.getExecuteStatus() == 1)
			_book.setFirstPlan(target.getOid());
		
		_book.setHandler(this.getUser().getName());
		// lastPlan always points at the target being applied.
		_book.setLastPlan(target.getOid());
		
		_book.setOprStatus((short)1);
		
		_book.setStatus((short)3);
		// The source class and voucher are recorded; a non-null srcVoucherOid makes
		// saveContractPlanBook run its relation step when updating.
		_book.setSrcMClassOid("D91405081145554507");
		_book.setSrcVoucherOid(target.getOid());
		
		MClass clazz = this.getMClass("ContractPlanAdjust");
		_book.setMClass(clazz);
		// These setters run before the oid is read below, so a new book's link uses whatever oid
		// the book holds after them.
		this.setSystemProperty(_book);
		this.setVoucherProperty(_book);
		// A target without a link adopts the book's oid; the next check then forces the book's oid
		// to the link, so both agree.
		if(target.getPlanBookRel()==null || "".equals(target.getPlanBookRel()))
			target.setPlanBookRel(_book.getOid());
		if(target.getPlanBookRel()!=null)
			_book.setOid(target.getPlanBookRel());
		
		// Lines are built after the oid is settled so their parent refers to the book with its
		// final oid.
		_book.setContractPlanBookSubjectLine(_generateContractPlanBookSubjectLine(target, _book));
		_book.setContractPlanBookPayPlanLine(_generateContractPlanBookPayPlanLine(target, _book));
		
		return _book;
	}

	/**
	 * Returns null, not an empty set, when the target has no resolve lines. For status 1 it first
	 * deletes the loaded book's old subject lines one by one.
	 */
	private Collection _generateContractPlanBookSubjectLine(TargetAdjustVO target,
			ContractPlanBookVO _book) throws BfpException {
		if(_book!=null && target!=null && target.getExecuteStatus() == 1)
		{
			Collection<ContractPlanBookSubjectLineVO> collection = _book.getContractPlanBookSubjectLine();
			if(collection != null && !collection.isEmpty() && collection.size()>0){
				if(collection!=null && !collection.isEmpty() && collection.size()>0)
				{
					Iterator iterator = collection.iterator();
					while(iterator.hasNext())
					{
						ContractPlanBookSubjectLineVO oldLine = (ContractPlanBookSubjectLineVO) iterator.next();
						if(oldLine!=null)
							this.getBfpDao().delete(oldLine);
					}
				}
			}
		}

		Collection<ContractPlanBookSubjectLineVO> subjectLines = new HashSet();
		
		Collection<TargetResolveAdjustVO> targetResolves = target.getTargetResolveAdjust();
		// The caller stores this null as the book's subject line collection.
		if(targetResolves==null || targetResolves.isEmpty())
			return null;
		else
			for(TargetResolveAdjustVO targetResolve : targetResolves)
			{
				ContractPlanBookSubjectLineVO bookSubjectLine = new ContractPlanBookSubjectLineVO();
				
				bookSubjectLine.setCompanyAccount(targetResolve.getCompanyAccount());
				bookSubjectLine.setProjectAccount(targetResolve.getProjectAccount());
				bookSubjectLine.setPlanAmount(targetResolve.getPlanAmount());
				bookSubjectLine.setPrice(targetResolve.getPrice());
				bookSubjectLine.setCount(targetResolve.getCount());
				bookSubjectLine.setUnit(targetResolve.getUnit());
				bookSubjectLine.setTargetCost(targetResolve.getTargetCost());
				bookSubjectLine.setStayPlan(targetResolve.getStayPlan());
				bookSubjectLine.setApportionType(targetResolve.getApportionType());
				
				
				bookSubjectLine.setOprStatus((short)1);
				// A fresh oid per line means subject lines are recreated on every build instead of
				// updated.
				bookSubjectLine.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				bookSubjectLine.setParent(_book);
				
				// Product share lines are parented to the subject line built here, which already
				// carries its new oid.
				bookSubjectLine.setContractPlanBookProductShareLine(_generateContractPlanBookProductShareLine(targetResolve, bookSubjectLine));
				
				subjectLines.add(bookSubjectLine);
			}
		return subjectLines;
	}
	
	/**
	 * Returns null when the resolve line has no product share lines, otherwise one new line per
	 * share with a fresh oid.
	 */
	private Collection _generateContractPlanBookProductShareLine(
			TargetResolveAdjustVO targetResolve,
			ContractPlanBookSubjectLineVO _bookSubjectLine) throws BfpException {
		Collection<ContractPlanBookProductShareLineVO> bookProductShareLines = new HashSet();
		
		Collection<TargetProductShareAdjustLineVO> targetResolves = targetResolve.getTargetProductShareAdjustLine();
		if(targetResolves==null || targetResolves.isEmpty())
			return null;
		else
			for(TargetProductShareAdjustLineVO targetProductShareAdjustLineVO : targetResolves)
			{
				ContractPlanBookProductShareLineVO bookProductShareLine = new ContractPlanBookProductShareLineVO();
				
				bookProductShareLine.setOprStatus((short)1);
				bookProductShareLine.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				bookProductShareLine.setParent(_bookSubjectLine);
				
				// Area is copied here as well as product, count, price and amount.
				bookProductShareLine.setArea(targetProductShareAdjustLineVO.getArea());
				bookProductShareLine.setProduct(targetProductShareAdjustLineVO.getProduct());
				bookProductShareLine.setCount(targetProductShareAdjustLineVO.getCount());
				bookProductShareLine.setPrice(targetProductShareAdjustLineVO.getPrice());
				bookProductShareLine.setAmount(targetProductShareAdjustLineVO.getAmount());
				
				bookProductShareLines.add(bookProductShareLine);
			}
		return bookProductShareLines;
	}

	/**
	 * Returns null when the target has no pay plan lines; each copied line gets a new oid and the
	 * book as parent.
	 */
	private Collection _generateContractPlanBookPayPlanLine(TargetAdjustVO target,
			ContractPlanBookVO _book) throws BfpException {
		Collection<ContractPlanBookPayPlanLineVO> bookPayPlanLines = new HashSet();
		Collection<TargetPayPlanLineVO> targetPayPlanLines = target.getTargetPayPlanLineAdjust();
		if(targetPayPlanLines != null && !targetPayPlanLines.isEmpty())
			for(TargetPayPlanLineVO targetPayPlanLineVO : targetPayPlanLines)
			{
				ContractPlanBookPayPlanLineVO bookPayPlanLine = new ContractPlanBookPayPlanLineVO();
				bookPayPlanLine.setPlanDate(targetPayPlanLineVO.getPlanDate());
				bookPayPlanLine.setMoneyName(targetPayPlanLineVO.getMoneyName());
				bookPayPlanLine.setPlanScale(targetPayPlanLineVO.getPlanScale());
				bookPayPlanLine.setPlanAmount(targetPayPlanLineVO.getPlanAmount());
				bookPayPlanLine.setRemark(targetPayPlanLineVO.getRemark());
				
				bookPayPlanLine.setOprStatus((short)1);
				bookPayPlanLine.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				bookPayPlanLine.setParent(_book);
				
				bookPayPlanLines.add(bookPayPlanLine);
			}
		else
			return null;
		
		return bookPayPlanLines;
	}

	public IBfpValueObject saveContractPlanBook(IBfpValueObject valueObject)
			throws BfpException {
		// A null voucher is rejected before any cast or check.
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		// Every book saved here is marked as submitted.
		hdVoucherVO.setSubmitStauts((short)1);

		// Checks and property setters run before beforeSave and the write, so a failed check stops
		// before anything is written.
		this.checkProperty(hdVoucherVO);
		this.checkClass(hdVoucherVO);
		this.checkStatus(valueObject);

		this.setSystemProperty(hdVoucherVO);
		this.setVoucherProperty(hdVoucherVO);
		this.setHdProperty(hdVoucherVO);
		super.beforeSave((IVoucherVO) hdVoucherVO);

		// oprStatus picks the write: 1 inserts with lines, 2 updates with lines, 3 deletes the row
		// without touching lines, any other value writes nothing.
		switch (valueObject.getOprStatus()) {
		case 1:
			this.getBfpDao().insert(valueObject);
			this.saveLine(hdVoucherVO);
			break;
		case 2:
			// Relation handling runs only for updates that carry a source voucher oid, and only
			// when dealQuantity leaves relationVOs in the add info.
			if(hdVoucherVO.getSrcVoucherOid()!=null){
				RelationDomain relationDomain = this.getRelationDomain();
				hdVoucherVO = (IHdVoucherVO)relationDomain.dealQuantity(hdVoucherVO);
				if(hdVoucherVO.getAddInfo("relationVOs")!=null)
				{
					MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
					MClass srcMClass = (MClass)(Object)mClassDomain.findAllByPrimaryKey(this.getLoginNo(),
							hdVoucherVO.getSrcMClassOid());
					MClass destMClass = (MClass)(Object)mClassDomain.findAllByCode(this.getLoginNo(),
							hdVoucherVO.getMClassCode());

					WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain)this.getDomain("wfProcess")).getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(), this.getActivity());

					String srcOids = hdVoucherVO.getSrcVoucherOid();
					// srcVoucherOid may hold several comma-separated oids; each is loaded through
					// the domain named by the relation's source class, using that code plus VO as
					// the entity name.
					String[] s = StringUtils.split(srcOids, ",");
					ArrayList srcDataVOs = new ArrayList();
					for(int i=0;i<s.length;i++){
						IBfpValueObject srcData = this.getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(wfVoucherRelation.getSrcClass().getCode()+"VO",s[i]);
						srcData.setMClass(srcMClass);
						srcDataVOs.add(srcData);
					}
					ArrayList destDataVOs = new ArrayList();
					destDataVOs.add(hdVoucherVO);

					// Quantities are judged first, then the relations stored for this book are
					// removed before the collected relation VOs are inserted, and the quantities
					// are closed last.
					relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
					relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(), wfVoucherRelation.getTargetClass().getCode(), hdVoucherVO.getOid());
					Collection relationVOs = (Collection)hdVoucherVO.getAddInfo().get("relationVOs");
					if(relationVOs!=null && relationVOs.size()!=0){
						Iterator it1 = relationVOs.iterator();
						while(it1.hasNext()){
							RelationVO relationVO = (RelationVO)it1.next();
							relationDomain.insert(relationVO);
						}
					}
					relationDomain.closeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
				}
			}
			// The update and saveLine run whether or not the relation step ran.
			this.getBfpDao().update(valueObject);
			this.saveLine(hdVoucherVO);
			break;
		case 3:
			this.getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		super.afterSave(hdVoucherVO);
		// afterSave runs for every branch, then the returned voucher has its operation status
		// cleared.
		return this.clearOprStatus(hdVoucherVO);
	}
	
	@Override
	public void writeSubmit(IBfpValueObject valueObject)
			throws BfpException{
		// Copies each target's execute status onto its linked book before the base submit; targets
		// without a link are skipped.
		ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO)valueObject;
		Collection<TargetAdjustVO> targets = contractPlan.getTargetAdjust();
		if(targets!=null && !targets.isEmpty())
			for(TargetAdjustVO target : targets)
			{
				if(target.getPlanBookRel()!=null && !target.getPlanBookRel().isEmpty())
				{
					this.getBfpDao().updatePropertiesByPrimaryKey("ContractPlanBookVO", new String[]{"executeStatus"}, 
							new Object[]{target.getExecuteStatus()},target.getPlanBookRel());
				}
			}
		// Book status is written before the base submit runs.
		super.writeSubmit(valueObject);
	}
	
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject)
			throws BfpException {
		// Mirrors writeSubmit but sets the linked books' execute status back to 0.
		ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO)valueObject;
		Collection<TargetAdjustVO> targets = contractPlan.getTargetAdjust();
		if(targets!=null && !targets.isEmpty())
			for(TargetAdjustVO target : targets)
			{
				if(target.getPlanBookRel()!=null && !target.getPlanBookRel().isEmpty())
				{
					this.getBfpDao().updatePropertiesByPrimaryKey("ContractPlanBookVO", new String[]{"executeStatus"}, 
							new Object[]{new Short((short)0)},target.getPlanBookRel());
				}
			}
		super.unWriteSubmit(valueObject);
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		// Applies each target to its book by execute status: 1 writes the book, 2 rebuilds it, 3
		// deletes it; any other status leaves the book alone.
		ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO)valueObject;
		Collection<TargetAdjustVO> targets = contractPlan.getTargetAdjust();
		if(targets!=null && !targets.isEmpty())
			for(TargetAdjustVO target : targets)
			{
				if(target.getExecuteStatus() == 1)
				{
					if(target.getPlanBookRel()!=null && !target.getPlanBookRel().isEmpty())
					{
						ContractPlanBookVO book = _generateContractPlanBook(target);
						
						// Finds the linked target with the lowest plan version, e.g. targets in
						// versions 2, 3 and 5 give the version 2 target, whose oid becomes
						// firstPlan. With the left join, a target whose plan row is missing has a
						// null version, which SQL Server sorts first.
						List<List<Object>> rs = this.getBfpDao().findBySQL("SELECT TOP 1 p.FVERSIONNUMBER,TTARGET.fOid,TTARGET.FPLANBOOKREL " +
								"FROM dbo.TTARGET LEFT OUTER JOIN dbo.TCONTRACTPLAN p ON p.fOid = TTARGET.fParent " +
								"WHERE TTARGET.FPLANBOOKREL='"+escapeSql(target.getPlanBookRel())+"' ORDER BY p.FVERSIONNUMBER");
						if(rs!=null && !rs.isEmpty())
						{
							book.setFirstPlan((String)rs.get(0).get(1));
						}
						// The builder left oprStatus at 1, so this save takes the insert branch.
						this.saveContractPlanBook(book);
					}
					else
					{
						ContractPlanBookVO book = _generateContractPlanBook(target);
						this.saveContractPlanBook(book);
					}
				}
				else if(target.getExecuteStatus() == 2)
				{
					if(target.getPlanBookRel()!=null && !target.getPlanBookRel().isEmpty())
					{
						ContractPlanBookVO book = _generateContractPlanBook(target);
						// Reads the stored firstPlan so the rebuilt book keeps it instead of the
						// builder's value.
						List<List<String>> rs = this.getBfpDao().findBySQL("SELECT TOP 1 FFIRSTPLAN FROM dbo.TCONTRACTPLANBOOK " +
								"WHERE fOid = '"+escapeSql(book.getOid())+"'");
						if(rs!=null && !rs.isEmpty())
						{
							book.setFirstPlan(rs.get(0).get(0));
							
							// Product share lines are deleted first because their subquery needs
							// the subject lines still present; pay plan lines go last. Status 2
							// skips the builder's own line deletion, so these deletes clear the
							// old lines.
							this.getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKPRODUCTSHARELINE WHERE fParent IN " +
									"(SELECT fOid from TCONTRACTPLANBOOKSUBJECTLINE WHERE fParent = ?)", 
									new Object[]{target.getPlanBookRel()});
							this.getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKSUBJECTLINE WHERE fParent = ?",
									new Object[]{target.getPlanBookRel()});
							this.getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKPAYPLANLINE WHERE fParent = ?", 
									new Object[]{target.getPlanBookRel()});

							// With the old lines gone, oprStatus 2 saves the book as an update and
							// its new lines are added.
							book.setOprStatus((short)2);
							this.saveContractPlanBook(book);
						}
						else
							this.saveContractPlanBook(book);
						// After a rebuild the book's execute status goes back to 0, whichever
						// branch ran.
						this.getBfpDao().updatePropertiesByPrimaryKey("ContractPlanBookVO", new String[]{"executeStatus"}, 
								new Object[]{new Short((short)0)},target.getPlanBookRel());
					}
				}
				else if(target.getExecuteStatus() == 3)
				{
					if(target.getPlanBookRel()!=null && !target.getPlanBookRel().isEmpty())
					{
						// The book is built only to get its oid; the stored original is loaded and
						// deleted directly, not through saveContractPlanBook.
						ContractPlanBookVO book = _generateContractPlanBook(target);
						book.setOprStatus((short)3);
						this.getBfpDao().delete(this.getBfpDao().findOriginalValueObject(book));
					}
				}
			}
		
		// The base validate runs after every book is written.
		super.writeValidate(valueObject);
	}
	
	public void writeValidateLastVer(IBfpValueObject valueObject)
			throws BfpException {
		// Same rules as writeValidate, but each status comes from the target's add info set by
		// unWriteValidate; targets without that entry are skipped. The builder still reads the
		// target's own execute status for firstPlan and old line deletion.
		ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO)valueObject;
		Collection<TargetAdjustVO> targets = contractPlan.getTargetAdjust();
		if(targets!=null && !targets.isEmpty())
			for(TargetAdjustVO target : targets)
			{
				if(target.getAddInfo()==null || target.getAddInfo().get("executeStatus") == null)
					continue;
				// The add info holds a boxed short, so it is cast to Short before comparing.
				if(((Short)target.getAddInfo().get("executeStatus")).shortValue() == 1)
				{
					if(target.getPlanBookRel()!=null && !target.getPlanBookRel().isEmpty())
					{
						ContractPlanBookVO book = _generateContractPlanBook(target);
						
						List<List<Object>> rs = this.getBfpDao().findBySQL("SELECT TOP 1 p.FVERSIONNUMBER,TTARGET.fOid,TTARGET.FPLANBOOKREL " +
								"FROM dbo.TTARGET LEFT OUTER JOIN dbo.TCONTRACTPLAN p ON p.fOid = TTARGET.fParent " +
								"WHERE TTARGET.FPLANBOOKREL='"+escapeSql(target.getPlanBookRel())+"' ORDER BY p.FVERSIONNUMBER");
						if(rs!=null && !rs.isEmpty())
						{
							book.setFirstPlan((String)rs.get(0).get(1));
						}
						
						// As in writeValidate, the builder's oprStatus 1 makes this an insert.
						this.saveContractPlanBook(book);
					}
					else
					{
						ContractPlanBookVO book = _generateContractPlanBook(target);
						this.saveContractPlanBook(book);
					}
				}
				else if(((Short)target.getAddInfo().get("executeStatus")).shortValue() == 2)
				{
					if(target.getPlanBookRel()!=null && !target.getPlanBookRel().isEmpty())
					{
						ContractPlanBookVO book = _generateContractPlanBook(target);
						// The stored firstPlan is reused so replaying an old version does not
						// reset it.
						List<List<String>> rs = this.getBfpDao().findBySQL("select ffirstPlan from TContractPlanBook " +
								"where foid = '"+escapeSql(book.getOid())+"'");
						if(rs!=null && !rs.isEmpty())
						{
							book.setFirstPlan(rs.get(0).get(0));
							
							this.getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKPRODUCTSHARELINE WHERE fParent IN " +
									"(SELECT fOid from TCONTRACTPLANBOOKSUBJECTLINE WHERE fParent = ?)", 
									new Object[]{target.getPlanBookRel()});
							this.getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKSUBJECTLINE WHERE fParent = ?",
									new Object[]{target.getPlanBookRel()});
							this.getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKPAYPLANLINE WHERE fParent = ?", 
									new Object[]{target.getPlanBookRel()});
							
							book.setOprStatus((short)2);
							this.saveContractPlanBook(book);
						}
						else
						{
							// When the book row is missing, the book is saved with oprStatus 1,
							// i.e. as an insert.
							book.setOprStatus((short)1);
							this.saveContractPlanBook(book);
						}
						this.getBfpDao().updatePropertiesByPrimaryKey("ContractPlanBookVO", new String[]{"executeStatus"}, 
								new Object[]{new Short((short)0)},target.getPlanBookRel());
					}
				}
				else if(((Short)target.getAddInfo().get("executeStatus")).shortValue() == 3)
				{
					if(target.getPlanBookRel()!=null && !target.getPlanBookRel().isEmpty())
					{
						ContractPlanBookVO book = _generateContractPlanBook(target);
						book.setOprStatus((short)3);
						// Unlike writeValidate, deletion goes through saveContractPlanBook with
						// oprStatus 3.
						this.saveContractPlanBook(book);
					}
				}
			}
		
		// The base writeValidate runs here, not this method again.
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		// Undoes a validation in two passes: delete the books this voucher started, then restore
		// books from the previous version.
		ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO)valueObject;
		Collection<TargetAdjustVO> targets = contractPlan.getTargetAdjust();
		// Uses the stored status 1 targets of this voucher, not the in-memory ones.
		List<List<String>> rs = this.getBfpDao().findBySQL("SELECT fOid FROM dbo.TTARGETADJUST " +
				"WHERE fParent = '"+escapeSql(contractPlan.getOid())+"' AND FEXECUTESTATUS = 1 ");
		if(rs!=null && !rs.isEmpty())
		{
			for(List<String> r : rs)
			{
				// Books are found by firstPlan equal to the target oid; only the first match is
				// deleted.
				List<ContractPlanBookVO> books = this.getBfpDao().findByHQL("from ContractPlanBookVO where firstPlan = ?", new Object[]{r.get(0)});
				if(books!=null && !books.isEmpty())
				{
					ContractPlanBookVO book = books.get(0);
					this.getBfpDao().delete(book);
				}
			}
		}
		
		ContractPlanDomain domain = (ContractPlanDomain) this.getDomain("ContractPlan");
		// Fetches the version before this voucher, which is either a plain contract plan or
		// another adjustment, each with its own line name.
		IHdVO before_plan = domain.getLastVersionContractPlan(valueObject.getOid(), contractPlan.getProject().getOid());
		if(before_plan != null)
		{
			Collection<ITargetVO> before_targets = null;
			if(before_plan instanceof ContractPlanVO)
				before_targets = before_plan.getLine("target");
			else if(before_plan instanceof ContractPlanAdjustVO)
				before_targets = before_plan.getLine("targetAdjust");
			if(before_targets!=null && !before_targets.isEmpty() && before_targets.size()>0)
			{
				// Each previous target is compared with every current target sharing its
				// planBookRel; a later match overwrites an earlier one in the add info.
				for(ITargetVO before_target : before_targets)
				{
					if(targets!=null && !targets.isEmpty())
						for(TargetAdjustVO cur_target : targets)
						{
							short curExStatus = cur_target.getExecuteStatus();
							String planBookRel = cur_target.getPlanBookRel();
							// For a voucher being updated, status and link come from the stored
							// row rather than the edited object.
							if(contractPlan.getOprStatus() == 2)
							{
								List<List<Object>> rs1 = this.getBfpDao().findBySQL("SELECT FEXECUTESTATUS,FPLANBOOKREL FROM " +
										"dbo.TTARGETADJUST WHERE fOid = '"+escapeSql(cur_target.getOid())+"'");
								if(rs1!=null && !rs1.isEmpty())
								{
									curExStatus = Short.valueOf(rs1.get(0).get(0).toString());
									planBookRel = (String)rs1.get(0).get(1);
								}
							}
							
							// Current status maps to the status replayed on the previous target: 3
							// to 1 so the deleted book is written again, 2 to 2 so it is rebuilt
							// from the previous data, 0 and -1 to 0 so it is left alone.
							if(curExStatus == 3 && planBookRel.equals(before_target.getPlanBookRel()))
								before_target.getAddInfo().put("executeStatus", (short)1);
							else if(curExStatus == 2 && planBookRel.equals(before_target.getPlanBookRel()))
								before_target.getAddInfo().put("executeStatus", (short)2);
							else if(curExStatus == 0 && planBookRel.equals(before_target.getPlanBookRel()))
								before_target.getAddInfo().put("executeStatus", (short)0);
							else if(curExStatus == -1 && planBookRel.equals(before_target.getPlanBookRel()))
								before_target.getAddInfo().put("executeStatus", (short)0);
							
						}
					
					// A previous target that itself deleted its book is set to 0 after the
					// matching loop, overriding any status set above, so replay never deletes it
					// again.
					if(before_target.getExecuteStatus() == 3)
						before_target.getAddInfo().put("executeStatus", (short)0);
				}
			}
			
			// Each voucher type replays through its own domain's writeValidateLastVer.
			if(before_plan instanceof ContractPlanVO)
				domain.writeValidateLastVer(before_plan);
			else if(before_plan instanceof ContractPlanAdjustVO)
				this.writeValidateLastVer(before_plan);
		}
		
		// The base unvalidate runs once the books are restored.
		super.unWriteValidate(valueObject);
	}
	
}
