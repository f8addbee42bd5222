/*
 * Builds one assessment line per company and project from the task book, counting the tasks due in
 * a given year and month and the share of them finished. One SQL query does the counting. Each
 * result row then becomes a line whose company and project are loaded by primary key.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAssessmentLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ProjectPlanAssessmentDomain extends HdVoucherDomain implements
		IProjectPlanAssessmentDomain {

	public static final String FINDASSESSMENTLINESBYYEARMONTH = "findassessmentlinesByYearMonth";

	public List<ProjectPlanAssessmentLineVO> findassessmentlinesByYearMonth(DepartmentVO depart,int year,int month) throws BfpException{
		List<ProjectPlanAssessmentLineVO> list_lines = new ArrayList<ProjectPlanAssessmentLineVO>();
		// plancount counts rows whose real end date falls in the month, or whose progress is below
		// 100 and whose planned end date falls in the month. realcount counts rows finished in the
		// month with progress 100. The rate is realcount divided by plancount to two decimals, so
		// 3 of 4 gives 0.75. The rate is 0 when plancount is 0, which avoids division by zero.
		String sql = " select coid,comName,poid,proName,plancount,realcount, case when plancount=0 then 0 else cast(realcount*1.0/plancount as decimal(10,2)) end as completeRate from (" +
					"	select comName,coid,proName,poid,"+
					"	sum(case when ( frealEndDate IS not null and YEAR(frealEndDate) = '"+year+"' and month(frealEndDate) = "+month+
					"	or (fprogress<>100 and YEAR(fplanEndDate) = '"+year+"' and month(fplanEndDate) = "+month+")"+
					"	) then [count] else 0 end) "+
					" as plancount, " +
					" sum(case when (frealEndDate IS not null and YEAR(frealEndDate) = '"+year+"' and month(frealEndDate) = "+month+"	and fprogress=100 ) then [count] else 0 end)" +
					" as realcount" +
					"	from("+
					"	(select 1 as [count],com.FNAME as comName ,com.Foid as coid,pro.fName as proName,pro.fOid as poid,book.*"+
					" from TPROJECTPLANTASKBOOK book"+
					" left join TORGUNIT com on book.fCompanyOid = com.FOID "+
					" left join tproject pro on book.fproject = pro.fOid and pro.fCompanyOid=com.FOID)"+
					") aa"+
					" group by comName,proName,coid,poid"+
					") temp "+
					"  order by coid,poid";
		List<List> list = this.getBfpDao().findBySQL(sql);
		if(list !=null && list.size()>0 ){
			String companyOid ="";
			String projectOid ="";
			int numberNodes = 0;
			int nodeCompletionNumber=0;
			BigDecimal completionRate;
			for(List ret:list){
				// Columns are read by position: 0 is the company oid, 2 the project oid, 4
				// plancount, 5 realcount and 6 the rate.
				companyOid =(String) ret.get(0);
				projectOid = (String) ret.get(2);
				numberNodes = Integer.valueOf(ret.get(4).toString());
				nodeCompletionNumber = Integer.valueOf(ret.get(5).toString());
				completionRate = new BigDecimal(ret.get(6).toString());
				ProjectPlanAssessmentLineVO line = new ProjectPlanAssessmentLineVO();
				// Each row costs two lookups, so the cost grows with the number of company and
				// project pairs.
				line.setCompany((CompanyVO) this.findByPrimaryKey("CompanyVO", companyOid));
				line.setProject((ProjectVO) this.findByPrimaryKey("ProjectVO", projectOid));
				line.setNumberNodes(numberNodes);
				line.setNodeCompletionNumber(nodeCompletionNumber);
				line.setCompletionRate(completionRate);
				list_lines.add(line);
			}
			return list_lines;
		}
		// A null or empty query result yields an empty list, never null.
		return list_lines;
	}
}
