/*
 * Keeps to one project month report per project, year and month among records with status 2 or 3.
 * Reports are also created automatically on a configured day. beforeSave and the automatic job
 * both call checkProjectMonthReport, which counts other matching reports.
 * autoCreateProjectMonthReport goes through each system setting and, on the configured day of the
 * month, inserts a report for each project in that setting that does not already have one.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectMonthReportVO;

/**
 * @description:(项目月报 逻辑实现约束)
 */
public class ProjectMonthReportDomain extends PHdVoucherDomain implements IProjectMonthReportDomain {

    /**
     * Throws with the project name, year and month when another report with status 2 or 3 already
     * exists for that period.
     */
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        ProjectMonthReportVO vo = (ProjectMonthReportVO) voucherVO;
        boolean hasReport = checkProjectMonthReport(vo);
        if (hasReport) {
            ProjectVO p = (ProjectVO) vo.getProject();
            throw new BfpException(p.getName() + "的" + vo.getYear() + "年" + vo.getMonth() + "月的项目月报已经存在!");
        }

        super.beforeSave(voucherVO);
    }
    
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    	// Only delegates to the base class.
    	super.writeValidate(valueObject);  
    }

    public boolean checkProjectMonthReport(ProjectMonthReportVO vo) throws BfpException {
        // A report without a project is rejected before the query, which needs the project oid.
        if (vo.getProject() == null) throw new BfpException("项目不能为空,请核实!");
        // foid <> the report's own oid excludes the record being saved, so re-saving an existing
        // report does not count as a duplicate.
        String sql = "select COUNT(fOid) from TProjectMonthReport where fyear = " + vo.getYear() + " and fmonth = " + vo.getMonth() + " and FPROJECT = '" + vo.getProject().getOid() + "'" + " and fstatus in (2,3)" + " and foid <> '" + vo.getOid() + "'";
        List result = this.getBfpDao().findBySQL(sql);
        if (result != null && result.size() > 0) {
            List list = (List) result.get(0);
            if (list != null && list.size() > 0) {
                // The count is read from the first column of the first row. Any value above zero
                // means a duplicate exists.
                int count = (Integer) list.get(0);
                if (count > 0) return true;
                else return false;
            }
        }

        return false;
    }

    public void autoCreateProjectMonthReport() throws BfpException {
        List settings = this.getBfpDao().findByHQL("from PlanManageSystemSetVO ");
        if (settings != null) {
            Iterator sIt = settings.iterator();
            while (sIt.hasNext()) {
                PlanManageSystemSetVO setting = (PlanManageSystemSetVO) sIt.next();
                // This is a day of the month. A value such as 31 never matches in shorter months,
                // so no report is created in those months.
                int autoDay = setting.getAutoProjectReport();

                Calendar calendar = Calendar.getInstance();
                // Year, month and day come from the current time, with Calendar.MONTH shifted from
                // 0-based to 1-based.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                if (day == autoDay) {
                    Set projects = setting.getProjectMonthReportProjects();
                    if (projects != null) {
                        Iterator it = projects.iterator();
                        while (it.hasNext()) {
                            ProjectVO p = (ProjectVO) it.next();
                            ProjectMonthReportVO vo = new ProjectMonthReportVO();
                            // Each report gets a new generated oid before the duplicate check, so
                            // the oid exclusion in the check cannot hide an existing report.
                            vo.setOid(StringUtils.gennerateCode());
                            vo.setProject(p);
                            vo.setCompany(p.getCompany());
                            vo.setCreator(this.getUser());
                            vo.setGestor(vo.getCreator() != null ? vo.getCreator().getStaff() : null);
                            vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
                            vo.setYear(year);
                            vo.setMonth(month);
                            vo.setOprStatus((short) 1);
                            // The handler is the gestor's name, or the current user's name when
                            // there is no gestor.
                            vo.setHandler(vo.getGestor() != null ? vo.getGestor().getName() : this.getUser().getName());
                            // Status 3 falls inside the duplicate check's (2,3) set. Running the
                            // job again on the same day therefore skips reports that already
                            // exist.
                            vo.setStatus((short) 3);
                            this.setSystemProperty(vo);

                            boolean hasReport = this.checkProjectMonthReport(vo);
                            if (!hasReport) {
                                // Inserts directly through the DAO, which skips beforeSave.
                                this.getBfpDao().insert(vo);
                            }
                        }

                    }
                }
            }
        }
    }

}
