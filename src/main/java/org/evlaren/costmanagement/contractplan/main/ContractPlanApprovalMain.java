/*
 * Drives a contract-plan approval voucher and its approval lines, all kept under the detail
 * property "contractPlanApprovalLine". A new voucher takes a fresh oid, the current user's staff
 * as gestor, and the project named by the "project" request parameter together with that project's
 * company. After create or a project change, the lines are rebuilt from the project's contract
 * plan books that have status 3, version 1 and no approvOid, then renumbered. Before a
 * modification, checkActivityModified rejects the voucher if another approval for the same project
 * with status 2 or 3 was created at or after it.
 */
package org.evlaren.costmanagement.contractplan.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanApprovalLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanApprovalVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;

public class ContractPlanApprovalMain extends PHdVoucherMain implements IContractPlanApprovalMain
{

	public String getDetailProperty()
	{
		return "contractPlanApprovalLine";
	}

	public String getEditDetailProperty()
	{
		return "contractPlanApprovalLine";
	}

	/**
	 * The "showInformation" action maps to a result of the same name, and every other action uses
	 * the parent's result.
	 */
	@Override
	public String getExecActionResult(MAction action)
	{
		String actionCode = action.getCode();
		if ("showInformation".equals(actionCode))
		{
			return "showInformation";
		}
		else
		{
			return super.getExecActionResult(action);
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		ContractPlanApprovalVO vo = (ContractPlanApprovalVO) super.createNewValueObject();

		vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		vo.setGestor(this.getUser().getStaff());
		String projectOid = getParameter("project");

		List paramList = new ArrayList();
		paramList.add(new ServiceParam("ProjectVO", String.class));
		paramList.add(new ServiceParam(projectOid, String.class));
		// The project is loaded through the control service's findByPrimaryKey, with the class
		// name and the oid as its two string parameters.
		ProjectVO project = (ProjectVO) InvokeCtrlService("findByPrimaryKey", paramList);

		vo.setProject(project);
		vo.setCompany(project.getCompany());
		// The model's project choices are replaced by a single node for this project, so the
		// selector offers nothing else.
		List projects = (List) findValue("model.project");
		projects.clear();
		projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));

		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollComponentStatus("model.oprValueObject.project", true, true);
		return vo;
	}

	@Override
	public void create() throws BfpException
	{
		// The parent must build the value object first, because the line rebuild reads it through
		// getValueObject.
		super.create();

		intoPalnApprovalline();
	}

	@Override
	public void changeProject() throws BfpException
	{
		super.changeProject();
		// 带入合约规划
		intoPalnApprovalline();
	}

	/**
	 * Does nothing when there is no voucher or project; otherwise it drops the current editable
	 * lines and appends one new line per matching contract plan book.
	 */
	public void intoPalnApprovalline() throws BfpException
	{

		ContractPlanApprovalVO vo = (ContractPlanApprovalVO) this.getValueObject();
		if (vo != null && vo.getProject() != null)
		{
			// 删除所有行
			clearAllDetailebyProperty(vo, "contractPlanApprovalLine");

			// The project oid passes through escapeLiteral so that any quote in it stays inside
			// the HQL string literal.
			String hql = new StringBuilder("from ContractPlanBookVO vo where vo.project.oid='").append(escapeLiteral(vo.getProject().getOid())).append("' and vo.status=3 and version=1 and approvOid is null ").toString();

			List<ContractPlanBookVO> list = this.findByHQL(hql);

			// A LinkedHashSet keeps the new lines in the order the query returned the books.
			LinkedHashSet set = new LinkedHashSet();
			if (list != null && !list.isEmpty())
			{

				for (ContractPlanBookVO book : list)
				{

					ContractPlanApprovalLineVO line = (ContractPlanApprovalLineVO) this.createNewDetailValueObject(this.getMClass(new ContractPlanApprovalLineVO().getMClassCode()));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					line.setOprStatus((short) 1);
					// 设置付款行和审批计划行映射关系
					line.setContractPlanbook(book);
					set.add(line);

				}

			}

			// The existing collection can still hold lines that clearAllDetailebyProperty kept and
			// marked with status 3, so new lines are appended to it when it exists.
			if (vo.getContractPlanApprovalLine() != null)
			{
				vo.getContractPlanApprovalLine().addAll(set);
			}
			else
			{
				vo.setContractPlanApprovalLine(set);
			}

			if (vo.getContractPlanApprovalLine() != null)
			{
				Collection<ContractPlanApprovalLineVO> colls = vo.getContractPlanApprovalLine();
				int index = 1;
				// Lines with status 3 get no index. For statuses 1, 3, 1 the indexes are 1,
				// unchanged, 2.
				for (ContractPlanApprovalLineVO lin : colls)
				{
					if (lin.getOprStatus() != 3)
					{
						lin.setIndex(index++);
					}
				}
			}
		}

	}

	/**
	 * Lines whose status is neither 2 nor 3 are removed outright, while lines with status 2 or 3
	 * stay and are set to 3. For statuses 1, 2, 3, the first line goes and the other two remain
	 * with status 3.
	 */
	public void clearAllDetailebyProperty(ContractPlanApprovalVO vo, String property)
	{
		Collection<IDetailValueObject> coll = vo.getLine(property);
		if (coll != null && !coll.isEmpty())
		{
			// Removals are collected in a separate list and applied after the loop, so the
			// collection is not changed while it is being iterated.
			List list = new ArrayList();
			for (Iterator<IDetailValueObject> iterator = coll.iterator(); iterator.hasNext();)
			{
				IDetailValueObject line = iterator.next();
				if (line.getOprStatus() != 2 && line.getOprStatus() != 3)
				{
					list.add(line);
				}
				else
				{
					line.setOprStatus((short) 3);
				}
			}
			coll.removeAll(list);
		}

	}

	@Override
	public void checkActivityModified() throws BfpException
	{
		super.checkActivityModified();

		// 校验是否存在更新版本
		ContractPlanApprovalVO vo = (ContractPlanApprovalVO) this.getCurrentValueObject();
		if (vo != null && vo.getProject() != null)
		{
			ProjectVO project = (ProjectVO) vo.getProject();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			// Looks for other approvals of the same project with status 2 or 3 whose create time
			// is at or after this voucher's, excluding the voucher's own oid.
			String sql = new StringBuilder("select foid oid from tContractPlanApproval")
					.append(" where fstatus in (2,3) and fcreateTime>='")
					.append(format.format(vo.getCreateTime()))
					.append("' and  fproject='")
					.append(escapeLiteral(vo.getProject().getOid()))
					.append("' and foid<>'")
					.append(escapeLiteral(vo.getOid()))
					.append("'")
					.toString();

			List list = this.findBySQL(sql);
			if (list != null && !list.isEmpty())
			{
				throw new BfpException(new StringBuilder(String.valueOf(project.getName())).append("存在更新版本的合约规划审批单，不允许修改，请核实！").toString());
			}

		}
	}

	public String getNodeCode()
	{
		return "012005191108127501$ContractPlanApproval";
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, for example a'b
	 * becomes a''b; null is returned as null.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

}
