/*
 * Stores schedule jobs and selects them for running. HQL queries split jobs with status 3 into
 * startup jobs (type 2) and all others. Before saving, it rewrites a slash-separated date in the
 * execute time to dashed form. It runs a job by loading its business service by oid and invoking
 * it as the current user.
 */
package org.evlaren.system.scheduling.domain;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.metadata.domain.IMBusinessServiceDomain;
import org.evlaren.system.scheduling.vo.ScheduleJobVO;

public class ScheduleJobDomain extends GeneralBasicDataDomain implements IScheduleJobDomain {

	public List getJobList() throws BfpException {
		// Type 2 is JobTypeCon.SYSTEMSTART, so this leaves out the startup jobs that
		// getSysStartedJob returns.
		return getBfpDao().findByHQL(
				"from ScheduleJobVO job where job.type <> 2 and job.status=3 ", null);

	}

	public List getSysStartedJob() throws BfpException {
		return getBfpDao().findByHQL(
				"from ScheduleJobVO job where job.type = 2 and job.status=3 ", null);
	}

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);

		ScheduleJobVO jobVO = (ScheduleJobVO) valueObject;
		// MM/dd/yy HH:mm -> 20yy-MM-dd HH:mm
		String[] executeTime = StringUtils.split(jobVO.getExecuteTime(), " ");
		if (executeTime != null && executeTime.length > 0) {
			if (executeTime[0].indexOf("/") > -1) {
				String p[] = StringUtils.split(executeTime[0], "/");
				// Only a three-part slash date is rewritten, so "a/b/c d" becomes "20c-a-b d"; a
				// date without slashes, or with another part count, is kept unchanged.
				if (p.length == 3) {
					jobVO.setExecuteTime("20" + p[2] + "-" + p[0] + "-" + p[1] + " " + executeTime[1]);
				}
			}
		} else {
			throw new BfpException("任务的执行时间不能为空！");
		}
	}

	/**
	 * Method name that ScheduleJobMntMain passes to InvokeCtrlService to reach execJob.
	 */
	public static String EXECJOB = "execJob";

	public String execJob(String serviceOid) throws BfpException {
		String res = "";
		Object obj = MetadataUtils.invokeService(getUser().getCode(), getBusinessServiceDomain().findByPrimaryKey(
				serviceOid), null);
		if (obj != null) {
			res = obj.toString();
		}
		return res;
	}

	private IMBusinessServiceDomain getBusinessServiceDomain() {
		IMBusinessServiceDomain businessServiceDomain = (IMBusinessServiceDomain) BeanFactoryUtil._singleton().getBean(
				"businessServiceDomain");
		return businessServiceDomain;
	}
}
