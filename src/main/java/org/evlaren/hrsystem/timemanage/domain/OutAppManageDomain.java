/*
 * Validates and posts official-out application vouchers. Before a save, checkBeforeOutAppSave
 * checks each live line's dates and month and refuses any month whose attendance report already
 * exists. It then collects each line's begin and end into a map keyed by line oid and passes that
 * map to checkIsOverLap, which compares it with the applicants' other approved applications. Check
 * results are strings: an empty string means the check passed, and a "forbidden^" or "warning^"
 * prefix marks the kind of message. writeValidate and unWriteValidate mark and release each
 * applicant's day status through the EmployeeSignInManage domain, line by line.
 */
package org.evlaren.hrsystem.timemanage.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.hrsystem.timemanage.vo.OutAppManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.OutAppManageVO;
import org.evlaren.system.organization.vo.StaffVO;

public class OutAppManageDomain extends HdVoucherDomain implements
		IOutAppManageDomain {
	
	/**
	 * Holds the name of checkBeforeOutAppSave as a string constant.
	 */
	public static final String CHECKBEFOREOUTAPPSAVE = "checkBeforeOutAppSave";

	@Override
	public void afterSave(IBfpValueObject valueObject) throws BfpException{
		OutAppManageVO vo = (OutAppManageVO) valueObject;
		// Only an ID of exactly 10 characters enters this branch, and super.afterSave is called
		// only inside it. After prefixing, company code "HQ" and ID "AB12345678" give
		// "HQ_AB12345678", which is 13 characters, so a later call neither prefixes again nor
		// reaches super.afterSave.
		if (vo.getVoucherID().length() == 10) {
			// 操作状态为1或2的单据, 单据号加上公司code前缀
			if (vo.getOprStatus() == 1
					|| vo.getOprStatus() == 2) {
				vo.setVoucherID(vo.getCompany().getCode() + "_" + vo.getVoucherID());
			}
			super.afterSave(valueObject);
		}
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		OutAppManageVO vo = (OutAppManageVO) voucherVO;
		// The base preparation runs first; then outManNames is rebuilt from the name property of
		// every applicant in outMan, so the stored name list follows the current applicant
		// collection.
		vo.setOutManNames(CollectionUtils.toString(vo.getOutMan(), "name"));
	}
	
	/**
	 * Returns the first problem found, line by line: end before begin, then begin or end outside
	 * the line's year and month, then a generated attendance report for that month. Only when
	 * every line passes is the overlap check run on the collected dateMap. A null line collection
	 * returns an empty string without any check.
	 */
	public String checkBeforeOutAppSave(OutAppManageVO vo) throws BfpException {
		Collection lines = vo.getOutAppManageLine();
		// 存放明细行oid对应的开始时间和结束时间
		Map<String,Map<Date, Date>> dateMap = new HashMap<String, Map<Date,Date>>();
		if (lines != null) {
			// Lines with oprStatus 3 are deleted lines; once they are filtered out, an application
			// with no remaining lines is refused.
			lines = CollectionUtils.fetch(lines, "oprStatus!=3");
			if (lines == null || lines.isEmpty()) {
				return "forbidden^员工公出申请明细不能为空, 请核实!";
			}
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				OutAppManageLineVO line = (OutAppManageLineVO) it.next();
				// 跳过已删除的行
				if (line.getOprStatus() == 3) {
					continue;
				}
				// 明细行的开始日期不能大于结束日期, 明细行的年、月必须和开始日期的年月相同, 结束日期的年月也相同
				if (line.getEndDate().getTime() < line.getBeginDate().getTime()) {
					return "forbidden^明细行的开始日期不能大于结束日期, 请核实!";
				} else {
					int year = line.getYear();
					int month = line.getMonth();
					Calendar bc = Calendar.getInstance();
					bc.setTime(line.getBeginDate());
					// Calendar.MONTH counts from zero, so one is added: a line with month 3 needs
					// a begin date whose Calendar.MONTH is 2.
					if (!(bc.get(Calendar.YEAR) == year && (bc.get(Calendar.MONTH) + 1) == month)) {
						return "forbidden^明细行的开始日期的所在年月应和明细行的年月相同, 请核实!";
					} else {
						bc.setTime(line.getEndDate());
						if (!(bc.get(Calendar.YEAR) == year && (bc.get(Calendar.MONTH) + 1) == month)) {
							return "forbidden^明细行的结束日期的所在年月应和明细行的年月相同, 请核实!";
						} else {
							// An EmployeeSignInReportVO in status 3 for this company, year and
							// month means that month's attendance report exists. The company oid
							// is quoted through sqlLiteral; year and month go in as numbers.
							List list = this.getBfpDao().findByHQL(" from EmployeeSignInReportVO EmployeeSignInReportVO where EmployeeSignInReportVO.status=3" +
								" and EmployeeSignInReportVO.company.oid='" + 
								sqlLiteral(vo.getCompany().getOid()) + "' and EmployeeSignInReportVO.year=" 
								+ line.getYear() + " and EmployeeSignInReportVO.month=" 
								+ line.getMonth());
							if (list != null && !list.isEmpty()) {
								return new StringBuilder("forbidden^")
								.append(line.getYear()).append("年")
								.append(line.getMonth())
								.append("月考勤表已经生成, 不可以新增、修改和删除, 请核实!")
								.toString();
							}
						}
					}
				}
				// Formatting to seconds and parsing back drops the milliseconds, so begin and end
				// are compared at second precision. Each line gets its own single-entry map of
				// begin to end under its oid. A parse failure is only printed and leaves that line
				// out of dateMap.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String beginDateString = sdf.format(line.getBeginDate());
				String endDateString = sdf.format(line.getEndDate());
				try {
					Date beginDate = new java.sql.Date(sdf.parse(beginDateString).getTime());
					Date endDate = new java.sql.Date(sdf.parse(endDateString).getTime());
					Map<Date, Date> lineDateMap = new HashMap<Date, Date>();
					lineDateMap.put(beginDate, endDate);
					dateMap.put(line.getOid(), lineDateMap);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		} else {
			return "";
		}
		// 校验时间是否重叠
		String errorInfo = this.checkIsOverLap(vo, dateMap);
		return errorInfo;
	}
	
	/**
	 * For every applicant and every line that is not deleted, marks the applicant's day status
	 * over the line's begin-to-end span with the official-out type as text and the flag true.
	 * Lines whose month already has a generated attendance report are skipped, and the report
	 * query runs once per applicant and line. The base writeValidate runs last.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        
        OutAppManageVO vo = (OutAppManageVO)valueObject;
        
        //明细行
        Collection<OutAppManageLineVO> lines = vo.getOutAppManageLine();
        
        String outType = String.valueOf(vo.getOfficialOutType());
        
        // The sign-in domain is looked up by its registered name and cast; it owns writeDayStatus.
        EmployeeSignInManageDomain domain = (EmployeeSignInManageDomain) this.getDomain("EmployeeSignInManage");
        
        for(StaffVO outMan:vo.getOutMan()){
            for(OutAppManageLineVO line:lines){
            	//已删除的不需要填充签到解除状态
                if(line.getOprStatus() == 3){
                    continue;
                }
                List list = this.getBfpDao().findByHQL(" from EmployeeSignInReportVO EmployeeSignInReportVO where EmployeeSignInReportVO.status=3" +
						" and EmployeeSignInReportVO.company.oid='" + 
						sqlLiteral(vo.getCompany().getOid()) + "' and EmployeeSignInReportVO.year=" 
						+ line.getYear() + " and EmployeeSignInReportVO.month=" 
						+ line.getMonth());
				// 考勤表已生成的月份不填充
				if (list != null && !list.isEmpty()) {
					continue;
				}
				domain.writeDayStatus(vo.getCompany(),
						line.getBeginDate(), line.getEndDate(),
						outMan, outType,
						true);
                
            }
        }
		
		super.writeValidate(valueObject);
	
    }
	
	/**
	 * The base undo runs first, then the persisted copy of the voucher is reloaded, so applicants
	 * and lines are taken as stored rather than from the incoming object. Every stored line is
	 * handled, deleted ones included, and for each applicant the day status over the line's span
	 * is written with the flag false. A month with a generated attendance report throws and stops
	 * the remaining lines.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        super.unWriteValidate(valueObject);
        
        OutAppManageVO vo = (OutAppManageVO)this.getBfpDao().findOriginalValueObject(valueObject);
    	
        for(StaffVO outMan:vo.getOutMan()){
            Collection lines = vo.getOutAppManageLine();
            // The domain and line collection are fetched again for every applicant; a null line
            // collection skips that applicant.
            EmployeeSignInManageDomain domain = (EmployeeSignInManageDomain) this.getDomain("EmployeeSignInManage");
        
            if(lines != null){
                Iterator it = lines.iterator();
                while(it.hasNext()){
                    OutAppManageLineVO line = (OutAppManageLineVO)it.next();
                    List list = this.getBfpDao().findByHQL(" from EmployeeSignInReportVO EmployeeSignInReportVO where EmployeeSignInReportVO.status=3" +
    						" and EmployeeSignInReportVO.company.oid='" + 
    						sqlLiteral(vo.getCompany().getOid()) + "' and EmployeeSignInReportVO.year=" 
    						+ line.getYear() + " and EmployeeSignInReportVO.month=" 
    						+ line.getMonth());
    				if (list != null && !list.isEmpty()) {
    					throw new BfpException(line.getYear() + "年" + line.getMonth() + "月考勤表已经生成不可以修改,删除和作废，请核实！");
    				}
                    //释放员工在对应时间段的签到解除状态
                    domain.writeDayStatus(vo.getCompany(),
                            line.getBeginDate(), line.getEndDate(),
                            outMan, String.valueOf(vo.getOfficialOutType()),
                            false);
                }
            }
        }
        
    }
	
	/**
	 * 本方法用于校验用户在日期上是否有重叠
	 */
	public String checkIsOverLap(OutAppManageVO vo,Map<String, Map<Date, Date>> dateMap) throws BfpException {
		// 第一步先获取申请人和日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// dateSdf keeps only the calendar day; it cuts the current line's begin date to midnight
		// before that date is compared with a write-off date.
		SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
		Collection outManCol = vo.getOutMan();
		Iterator iterator = outManCol.iterator();
		// Applicants are checked in turn; the first warning found is returned, and an empty string
		// means no applicant has an overlap.
		while (iterator.hasNext()) {
			StaffVO outMan = (StaffVO) iterator.next();
			// 从公出申请人关系表找出跟申请人相关的公出申请单的OID
			String sql = new StringBuilder("SELECT fOUTAPPMANAGEOid oid FROM TOUTAPPMANAGEOUTMANRel WHERE fstaffOid = '")
				.append(sqlLiteral(outMan.getOid()))
				.append("'")
				.toString();
			// Each row's first column is an application oid linked to this applicant. The oids are
			// joined with commas, the trailing comma is removed, and
			// StringUtils.commaStrToSqlInValue turns the result into an SQL IN list. With no
			// linked application, the condition 1<>1 makes the HQL query return nothing.
			List<List<String>> outOids = this.getBfpDao().findBySQL(sql);
			String outAppManageOidsWhere = "";
			if (outOids != null && !outOids.isEmpty()) {
				for (List<String> oids : outOids) {
					outAppManageOidsWhere += oids.get(0) + ",";
				}
				if (!StringUtils.isEmpty(outAppManageOidsWhere)) {
					outAppManageOidsWhere = outAppManageOidsWhere.substring(0, outAppManageOidsWhere.lastIndexOf(","));
				}
				outAppManageOidsWhere = " and OutAppManageVO.oid in " + StringUtils.commaStrToSqlInValue(outAppManageOidsWhere);
			} else {
				outAppManageOidsWhere = " and 1<>1 ";
			}
			// 从数据库中取出状态为2或3的公出申请单, 其中排除当前正要保存的公出申请单
			List list = this
					.getBfpDao()
					.findByHQL(
							" from OutAppManageVO OutAppManageVO where OutAppManageVO.status in (2,3)"
									+ " and OutAppManageVO.oid <> '"
									+ sqlLiteral(vo.getOid())
									+ "'" + outAppManageOidsWhere);
			// The voucher being saved is put first in the list, so its own lines are compared with
			// dateMap too; the self-exclusion below keeps a line from matching itself.
			if (list != null) {
				list.add(0, vo);
			} else {
				list = new ArrayList<OutAppManageVO>();
				list.add(vo);
			}
			// hasVerification and warningInfo are declared per applicant but shared by every
			// voucher and line of that applicant, so a value set by one comparison is still in
			// place for the next. For lines of the current voucher, hasVerification is not reset
			// before it is read.
			boolean hasVerification = false;
			String warningInfo = "";
			Iterator iterator1 = list.iterator();
			while (iterator1.hasNext()) {
				OutAppManageVO outVO = (OutAppManageVO) iterator1.next();
				Collection<OutAppManageLineVO> lineVOs = outVO.getOutAppManageLine();
				if (lineVOs != null && !lineVOs.isEmpty()) {
					for (OutAppManageLineVO lineVO : lineVOs) {
						// 跳过已删除的行
						if (lineVO.getOprStatus() == 3) {
							continue;
						}
						// 取出明细行上的时间
						String beginDateString = sdf.format(lineVO.getBeginDate());
						String endDateString = sdf.format(lineVO.getEndDate());
						try {
							Date beginDate = new java.sql.Date(sdf.parse(beginDateString).getTime());
							Date endDate = new java.sql.Date(sdf.parse(endDateString).getTime());
							// 遍历当前保存的公出申请单明细行的时间
							for (String lineOid : dateMap.keySet()) {
								// 排除自己本身
								if (!lineVO.getOid().equals(lineOid)) {
									// Each line oid in dateMap holds one begin-to-end pair, which
									// DateUtil.checkDateIsOverlap compares with this line's begin
									// and end.
									Map<Date, Date> lineDateMap = dateMap.get(lineOid);
									// 判定是否重叠
									boolean isOverlap = DateUtil
											.checkDateIsOverlap(beginDate,
													endDate, lineDateMap);
									if (isOverlap) {
										// Only an overlap with another voucher's line looks for a
										// confirmed write-off. That is a status 3 write-off line,
										// on a verification voucher in status 2 or 3, whose source
										// line is this line and whose verification man is this
										// applicant.
										if (!outVO.getOid().equals(vo.getOid())) {
											// 校验此行是否已经核销, 如果核销, 校验核销日期和公出开始日期
											String verSql = new StringBuilder("select verLine.FWRITEOFFDATE writeoffDate from TOUTVERIFICATIONMANAGE verParent, TOUTVERIFICATIONMANAGELine verLine")
											.append(" where verParent.fStatus in (2,3) and verLine.fParent = verParent.fOid and verLine.FWRITEOFFSTATUS = 3" +
													" and verLine.fSrcVoucherLineOid = '").append(sqlLiteral(lineVO.getOid())).append("'")
											.append(" and verParent.FVERIFICATIONMAN = '").append(sqlLiteral(outMan.getOid())).append("'")
											.toString();
											List writeoffLines = this.getBfpDao().findBySQLMap(verSql, null);
											if (writeoffLines != null && !writeoffLines.isEmpty()) {
												Map item = (Map) writeoffLines.get(0);
												Timestamp writeoffDateTime = (Timestamp) item.get("writeoffDate");
												Date writeoffDate = new java.sql.Date(writeoffDateTime.getTime());
												// The single key of lineDateMap is the current
												// line's begin, cut to its day so it matches a
												// write-off date at day precision. Example: a
												// write-off on day 5 against a current begin of day
												// 5 at 09:00 compares as equal and gives the
												// same-day warning; a write-off on day 4 counts as
												// verified, and one on day 6 still counts as a
												// repeat.
												Date currentBeginDate = (Date) lineDateMap.keySet().toArray()[0];
												String currentBeginDateStr = dateSdf.format(currentBeginDate);
												currentBeginDate = new java.sql.Date(dateSdf.parse(currentBeginDateStr).getTime());
												if (writeoffDate.getTime() > currentBeginDate.getTime()) {
													// 核销日期晚于当前开始日期, 仍算重复申请
													hasVerification = false;
												} else if (writeoffDate.getTime() == currentBeginDate.getTime()) {
													// 核销日期与当前开始日期相同, 记下提示信息
													hasVerification = true;
													warningInfo = new StringBuilder("warning^申请人【").append(outMan.getName()).append("】")
													.append(" 存在销假日期和公出开始日期: ").append(currentBeginDateStr).append("相同的公出核销单, 是否继续?")
													.toString();
												} else {
													// 核销日期早于当前开始日期, 不算重复申请
													hasVerification = true;
												} 
											} else {
												hasVerification = false;
											}
										}
										// Any overlap not covered by a verification returns the
										// repeat-application warning at once, before any same-day
										// warning stored for this applicant.
										if (!hasVerification) {
											return new StringBuilder("warning^申请人【").append(outMan.getName())
											.append("】在同一时间段内多次申请公出, 是否继续?").toString();
										}
									}
								}
							}
						} catch (ParseException e) {
							e.printStackTrace();
							throw new BfpException("发生未知错误");
						}
					}
				}
			}
			// A warning for this outMan is returned at once; otherwise the next applicant is checked.
			if (!StringUtils.isEmpty(warningInfo)) {
				return warningInfo;
			}
		}
		return "";
	}
	
	/**
	 * Renders any value with String.valueOf, so null becomes the text "null", and doubles every
	 * single quote so the value can sit inside a quoted SQL or HQL literal.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
}
