/*
 * Assigns customers to the voucher's project. On validation, each project line that has a customer
 * adds a status-3 customer-project line to that customer and saves the customer. It also creates a
 * sale opportunity for the voucher's company and project, handled by freshly initialised template
 * domains. Unvalidation deletes, for each such customer, the customer-project lines matching the
 * voucher's project and the opportunities matching its company and project.
 */
package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerAssignProjectLineVO;
import org.evlaren.crm.customer.vo.CustomerAssignVO;
import org.evlaren.crm.customer.vo.CustomerProjectLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class CustomerAssignDomain extends VoucherWithAttachmentDomain implements
		ICustomerAssignDomain {

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The inherited validation runs first, so its failures stop before any customer or
		// opportunity is created.
		super.writeValidate(valueObject);
		CustomerAssignVO vo = (CustomerAssignVO) valueObject;
		Collection collection = vo.getLine("customerAssignProjectLine");
		if (collection != null && !collection.isEmpty()) {
			Iterator it = collection.iterator();
			while (it.hasNext()) {
				CustomerAssignProjectLineVO line = (CustomerAssignProjectLineVO) it
						.next();
				if (line.getCustomer() != null) {
					this.addCustomerProjectLine(vo, line);
				}
			}
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		CustomerAssignVO vo = (CustomerAssignVO) valueObject;
		Collection collection = vo.getLine("customerAssignProjectLine");
		if (collection != null && !collection.isEmpty()) {
			Iterator it = collection.iterator();
			while (it.hasNext()) {
				CustomerAssignProjectLineVO line = (CustomerAssignProjectLineVO) it
						.next();
				if (line.getCustomer() != null) {
					// These deletes match on customer, project and company only, so matching
					// records created by other means are removed as well.
					String hql = "delete from CustomerProjectLineVO vo where vo.parent=? and vo.project=?";
					this.getBfpDao().executeByHQL(
							hql,
							new Object[] { line.getCustomer(),
									vo.getProject() });
					hql = "delete from SaleOpporunityVO vo where vo.customer=? and vo.company=? and vo.project=?";
					this.getBfpDao().executeByHQL(
							hql,
							new Object[] { line.getCustomer(),
									vo.getCompany(), vo.getProject() });
				}
			}
		}
	}

	// 增加客户对应的楼盘关系行LINE和商机记录
	private void addCustomerProjectLine(CustomerAssignVO vo,
			CustomerAssignProjectLineVO line) throws BfpException {

		// Reloads the customer so its stored lines are present when the new line is added and the
		// customer is saved as an update (oprStatus 2); a customer without an oid is used as
		// passed.
		CustomerVO customer = line.getCustomer();
		if (customer != null && customer.getOid() != null) {
			customer = (CustomerVO) this.getBfpDao().findByPrimaryKey(
					"CustomerVO", customer.getOid());
		}
		CustomerProjectLineVO cLine = new CustomerProjectLineVO();
		// oprStatus 1 marks the new line for insert; its status is set to 3 directly.
		cLine.setOprStatus((short) 1);
		cLine.setParent(customer);
		cLine.setProject(vo.getProject());
		cLine.setDealPerson(vo.getAssignPerson());
		cLine.setDealDate(vo.getAssignDate());
		cLine.setStatus((short) 3);

		customer.addLine("customerProjectLine", cLine);
		customer.setOprStatus((short) 2);
		// Initialised with this domain's login number so that the save runs under the same login.
		HdBasicDataDomain hdDomain = new HdBasicDataDomain();
		hdDomain.initial(this.getLoginNo());
		hdDomain.save(customer);
		this.addSaleOpp(customer, vo.getCompany(), vo.getProject());
	}

	// 商机登记簿
	private void addSaleOpp(CustomerVO customer, CompanyVO company,
			ProjectVO project) throws BfpException {
		// oprStatus 1 makes the new opportunity an insert; its first date is today and its gestor
		// is the current staff member.
		SaleOpporunityVO saleOpp = new SaleOpporunityVO();
		saleOpp.setOprStatus((short) 1);
		saleOpp.setCompany(company);
		saleOpp.setProject(project);
		saleOpp.setCustomer(customer);
		saleOpp.setFirstDate(new Date(System.currentTimeMillis()));
		saleOpp.setGestor(this.getUser().getStaff());

		HdVoucherDomain hdDomain = new HdVoucherDomain();
		hdDomain.initial(this.getLoginNo());
		hdDomain.save(saleOpp);
	}

}
