-- rows of the human resources screens that their own code names.

-- Query schemes the screens load by oid, copies of their class's default scheme: the hiring list
-- (EmployManageMain.initial), an interview's list and its resume's interviews (InterviewManageMain.modify),
-- the recruitment requests of a plan (RecruitPlanMain.selectRecuritApp), the activities to evaluate
-- (TrainingEvaluateMain.initial).
CREATE TEMPORARY TABLE SCHEMECOPY (FOID VARCHAR(40), FSOURCE VARCHAR(200));
INSERT INTO SCHEMECOPY VALUES ('7C1108011124899502', 'MQS_InterviewRecord'), ('7C1107280935774002', 'MQS_InterviewRecord'),
('771108061512365101', 'MQS_InterviewRecord'), ('751108191743620701', 'MQS_RecruitApply'), ('7F1108030942860701', 'MQS_TrainingActivity');
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS)
SELECT c.FOID, CONCAT(s.FCODE, '_', c.FOID), s.FNAME, 0, s.FUSETYPE, s.FAUTOSHOW, s.FMCLASS FROM SCHEMECOPY c JOIN TMQUERYSCHEME s ON s.FOID = c.FSOURCE;
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM)
SELECT CONCAT(r.FOID, '_', c.FOID), c.FOID, r.FMPROPERTY, r.FPROPERTYPATH, r.FLABEL, r.FDISPLAY, r.FWIDTH, r.FSEQNUM
FROM SCHEMECOPY c JOIN TMQUERYRESULT r ON r.FMQUERYSCHEME = c.FSOURCE;
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM)
SELECT CONCAT(q.FOID, '_', c.FOID), c.FOID, q.FMPROPERTY, q.FPROPERTYPATH, q.FLABEL, q.FOPERATOR, q.FISDISPLAY, q.FSEQNUM
FROM SCHEMECOPY c JOIN TMQUERYCONDITION q ON q.FMQUERYSCHEME = c.FSOURCE;
DROP TABLE SCHEMECOPY;
-- the hiring list keeps the interviews whose resume is in state 3 (passed): its rows read that state
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InterviewRecord_resume.resumeState_7C1108011124899502', '7C1108011124899502', 'MPR_PeopleResume_resumeState',
'resume.resumeState', 'resume.resumeState', 0, 0, 15);

-- EmployeeTransferMain.getRedployTypeEnumValuesInCondition: the redeploy types a menu leaf offers
-- follow the leaf's oid (transfers 1,5,6; part-time posts 2,3; salary adjustments 4).
UPDATE TMMENU SET FOID = 'BFPID000000LX702WA' WHERE FOID = 'MENU_EmployeeTransfer';
UPDATE TMMENU SET FOID = '7B1906111119833505' WHERE FOID = 'MENU_EmployeePartTime';
UPDATE TMMENU SET FOID = '7B1906111118139804' WHERE FOID = 'MENU_EmployeeSalaryAdjustment';

-- TrainingExecuteMain: the execution of a training activity, with its attachments.
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_hrsystem_trainingmanage', FMCLASS = 'MC_TrainingActivity',
FMQUERYSCHEME = 'MQS_TrainingActivity' WHERE FOID = 'MA_TrainingExecute';
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingExecute_remove', 8, 0, 1, 1, 'MAC_remove', 'MUM_TrainingExecute'),
('MAA_TrainingExecute_save', 9, 0, 1, 2, 'MAC_save', 'MUM_TrainingExecute');

-- EmployeeSignInManageMain.getTableMUIItem: the attendance sheet's lines as the edit grid of its UI
-- (a sub-class item on the lines, a column per line property: staff, department and post to pick,
-- the days to attend and each day of the month as text).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_EmployeeSignInManage_1', 'EmployeeSignInManage', 'EmployeeSignInManage', 1, 0, 1, 'MC_EmployeeSignInManage', 'MUM_EmployeeSignInManage');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_EmployeeSignInManage_lines', 'employeeSignInManageLine', 1, '考勤明细', 'employeeSignInManageLine', 0, 0, 4,
'MPR_EmployeeSignInManage_employeeSignInManageLine', 0, 1, 0, 0, 0, 'MUI_EmployeeSignInManage_1');
CREATE TEMPORARY TABLE SIGNINCOLUMN (FPROPERTY VARCHAR(40), FLABEL VARCHAR(40), FSEQ INT);
INSERT INTO SIGNINCOLUMN VALUES ('signInStaff', '员工', 1), ('department', '部门', 2), ('firmPosition', '岗位', 3), ('signInDays', '应出勤', 4);
INSERT INTO SIGNINCOLUMN SELECT CONCAT('day', X), CONCAT(X, '日'), 4 + X FROM SYSTEM_RANGE(1, 31);
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_EmployeeSignInManageLine_', FPROPERTY), FPROPERTY, 1, FLABEL, FPROPERTY, 0, 0, CASE WHEN FSEQ < 4 THEN 1 ELSE 7 END,
CONCAT('MPR_EmployeeSignInManageLine_', FPROPERTY), 0, 0, 0, 0, 0 FROM SIGNINCOLUMN;
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_EmployeeSignInManageLine_', FPROPERTY), CONCAT('MUII_EmployeeSignInManageLine_', FPROPERTY), 60, FSEQ, 0,
'MUII_EmployeeSignInManage_lines' FROM SIGNINCOLUMN;
DROP TABLE SIGNINCOLUMN;

-- Dates typed on the screens (java.sql.Date properties as dates, Timestamps as date and time), so the
-- form's text becomes the property's value (BfpParamterInterceptor.parseValue reads the data type).
MERGE INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) KEY (FOID) VALUES ('MDT_date', 'date', 'date', 4),
('MDT_datetime', 'datetime', 'datetime', 5);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date' WHERE FOID IN (
  'MPR_HolidayAppManageSetting_voucherDate', 'MPR_PayLevel_voucherDate', 'MPR_EmployeeOfficialApplyLine_versionDate',
  'MPR_EmployeeOfficialApply_applyDate', 'MPR_EmployeeOfficialApply_joinDate',
  'MPR_EmployeeOfficialApply_officialAssessDate', 'MPR_EmployeeOfficialApply_personnelAssessDate',
  'MPR_EmployeeOfficialApply_planOfficialDate', 'MPR_EmployeeOfficialApply_superiorAssessDate',
  'MPR_EmployeeOfficialApply_voucherDate', 'MPR_EmployeeOfficialCheck_regularDate',
  'MPR_EmployeeOfficialCheck_voucherDate', 'MPR_EmployeeLeaveRegisterLine_versionDate',
  'MPR_EmployeeLeaveRegister_applyDate', 'MPR_EmployeeLeaveRegister_contractDueDate',
  'MPR_EmployeeLeaveRegister_joinDate', 'MPR_EmployeeLeaveRegister_leaveDate', 'MPR_EmployeeLeaveRegister_voucherDate',
  'MPR_EmployeeRedeployRegister_redployDate', 'MPR_EmployeeRedeployRegister_voucherDate', 'MPR_PayCount_voucherDate',
  'MPR_PayDefine_voucherDate', 'MPR_PaySystem_voucherDate', 'MPR_TaxInstall_voucherDate',
  'MPR_EmployeeEvaluation_gestorDate', 'MPR_EmployeeEvaluation_voucherDate', 'MPR_ApplyEducationExper_endDate',
  'MPR_ApplyEducationExper_startDate', 'MPR_ApplyEntryEmploy_applyDate', 'MPR_ApplyEntryEmploy_born',
  'MPR_ApplyEntryEmploy_entryDate', 'MPR_ApplyEntryEmploy_joinPartyDate', 'MPR_ApplyEntryEmploy_laborContractDate',
  'MPR_ApplyEntryEmploy_positiveDate', 'MPR_ApplyEntryEmploy_voucherDate', 'MPR_ApplyForEmploy_applyDate',
  'MPR_ApplyForEmploy_born', 'MPR_ApplyForEmploy_joinPartyDate', 'MPR_ApplyForEmploy_voucherDate',
  'MPR_ApplyWorkExperience_beginDate', 'MPR_ApplyWorkExperience_endDate', 'MPR_EducationInfo_beginDate',
  'MPR_EducationInfo_endDate', 'MPR_EmployRecord_birthday', 'MPR_EmployRecord_endDate', 'MPR_EmployRecord_enterDate',
  'MPR_EmployRecord_startDate', 'MPR_EntryEducationExper_endDate', 'MPR_EntryEducationExper_startDate',
  'MPR_EntryWorkExperience_beginDate', 'MPR_EntryWorkExperience_endDate', 'MPR_LuYongInfoLine_versionDate',
  'MPR_LuYongInfo_comingDate', 'MPR_LuYongInfo_dealDate', 'MPR_LuYongInfo_luYongDate', 'MPR_LuYongInfo_voucherDate',
  'MPR_PeopleResumeLine_versionDate', 'MPR_PeopleResume_birthday', 'MPR_PeopleResume_catchDate',
  'MPR_PeopleResume_voucherDate', 'MPR_PeopleResume_workDay', 'MPR_RecruitApplyLine_recruDate',
  'MPR_RecruitApplyLine_takeOfficeDate', 'MPR_RecruitApply_appDate', 'MPR_RecruitApply_voucherDate',
  'MPR_RecruitPlanLine_takeOfficeDate', 'MPR_RecruitPlan_endDate', 'MPR_RecruitPlan_publishDate',
  'MPR_RecruitPlan_startDate', 'MPR_RecruitPlan_voucherDate', 'MPR_Resume_versionDate',
  'MPR_RuZhiInfoLine_versionDate', 'MPR_RuZhiInfo_beOfficialDate', 'MPR_RuZhiInfo_contractEndDate',
  'MPR_RuZhiInfo_dealDate', 'MPR_RuZhiInfo_ruZhiDate', 'MPR_RuZhiInfo_voucherDate', 'MPR_StaffingPlanChange_applyDate',
  'MPR_StaffingPlanChange_voucherDate', 'MPR_Train_beginDate', 'MPR_Train_endDate', 'MPR_WorkUndergo_beginDate',
  'MPR_WorkUndergo_endDate', 'MPR_YearStaffingPlan_staffPlanDate', 'MPR_YearStaffingPlan_voucherDate',
  'MPR_AddWorkAppManage_voucherDate', 'MPR_AttendanceManage_attendanceDate', 'MPR_AttendanceManage_voucherDate',
  'MPR_EmployeeSignInAbnormalManageLine_signInDate', 'MPR_EmployeeSignInAbnormalManage_voucherDate',
  'MPR_EmployeeSignInManage_voucherDate', 'MPR_EmployeeSignInReport_voucherDate',
  'MPR_HolidayAppManageLine_writeoffDate', 'MPR_HolidayAppManage_appDate', 'MPR_HolidayAppManage_beginTime',
  'MPR_HolidayAppManage_endTime', 'MPR_HolidayAppManage_voucherDate', 'MPR_HolidayVerificationManageLine_writeoffDate',
  'MPR_HolidayVerificationManage_beginTime', 'MPR_HolidayVerificationManage_endTime',
  'MPR_HolidayVerificationManage_veificationDate', 'MPR_HolidayVerificationManage_voucherDate',
  'MPR_OutAppManage_appDate', 'MPR_OutAppManage_handleDate', 'MPR_OutAppManage_planBackDate',
  'MPR_OutAppManage_planSetOutDate', 'MPR_OutAppManage_voucherDate', 'MPR_OutVerificationManageLine_writeoffDate',
  'MPR_OutVerificationManage_backDate', 'MPR_OutVerificationManage_operatorDate',
  'MPR_OutVerificationManage_planBackDate', 'MPR_OutVerificationManage_planSetOutDate',
  'MPR_OutVerificationManage_setOutDate', 'MPR_OutVerificationManage_verificationDate',
  'MPR_OutVerificationManage_voucherDate', 'MPR_SignInExceptionLine_signInDate', 'MPR_SignInManage_appDate',
  'MPR_SignInManage_singInTime', 'MPR_SignInManage_voucherDate', 'MPR_WorkRestAppManage_voucherDate',
  'MPR_Detail_versionDate', 'MPR_EmpTrainingQueryLine_endTime', 'MPR_EmpTrainingQueryLine_startTime',
  'MPR_TrainingActivity_assessTime', 'MPR_TrainingActivity_endTime', 'MPR_TrainingActivity_startTime',
  'MPR_TrainingActivity_trainingDate', 'MPR_TrainingActivity_voucherDate', 'MPR_TrainingApp_appTime',
  'MPR_TrainingApp_endTime', 'MPR_TrainingApp_startTime', 'MPR_TrainingApp_voucherDate',
  'MPR_TrainingEvaluateLine_versionDate', 'MPR_TrainingEvaluate_evaluateTime', 'MPR_TrainingEvaluate_voucherDate',
  'MPR_TrainingPlanForYearLine_spendTime', 'MPR_TrainingPlanForYear_voucherDate', 'MPR_TrainingPlan_endTime',
  'MPR_TrainingPlan_formationTime', 'MPR_TrainingPlan_startTime', 'MPR_TrainingPlan_voucherDate',
  'MPR_ContractTypeLine_versionDate', 'MPR_ContractType_voucherDate', 'MPR_ContractVindicateLine_contractEndDay',
  'MPR_ContractVindicateLine_contractInkDay', 'MPR_ContractVindicate_voucherDate',
  'MPR_WorkContractRegisterLine_versionDate', 'MPR_WorkContractRegister_endDate', 'MPR_WorkContractRegister_signDate',
  'MPR_WorkContractRegister_startDate', 'MPR_WorkContractRegister_tryEndDate', 'MPR_WorkContractRegister_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_datetime', FFORMAT = 'yyyy-mm-dd hh:mm' WHERE FOID IN (
  'MPR_EmployeeOfficialApplyLine_completeTime', 'MPR_EmployeeLeaveRegisterLine_completeTime',
  'MPR_InterviewRecord_interviewDate', 'MPR_LuYongInfoLine_completeTime', 'MPR_PeopleResumeLine_completeTime',
  'MPR_Resume_completeTime', 'MPR_RuZhiInfoLine_completeTime', 'MPR_AddWorkAppManage_beginTime',
  'MPR_AddWorkAppManage_endTime', 'MPR_SignInManage_beginTime', 'MPR_SignInManage_endTime',
  'MPR_WorkRestAppManage_beginTime', 'MPR_WorkRestAppManage_endTime', 'MPR_Detail_completeTime',
  'MPR_TrainingEvaluateLine_completeTime', 'MPR_ContractTypeLine_completeTime',
  'MPR_WorkContractRegisterLine_completeTime');
-- Times of lines edited in their forms' grids: the grid shows a line's time in its property's format (JqGridUtils.parseToStr, a
-- SimpleDateFormat, where yyyy-mm-dd hh:mm gave minutes for the month) and reads it back as yyyy-MM-dd HH:mm:ss (parseEditeModel).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_datetime', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
  'MPR_HolidayAppManageLine_beginDate', 'MPR_HolidayAppManageLine_endDate', 'MPR_HolidayVerificationManageLine_beginDate',
  'MPR_HolidayVerificationManageLine_endDate', 'MPR_OutAppManageLine_beginDate', 'MPR_OutAppManageLine_endDate',
  'MPR_OutVerificationManageLine_beginDate', 'MPR_OutVerificationManageLine_endDate');
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue), so a pay system's item not taxed was stored taxed:
-- the part's boolean data type, and the LINEGRID block below builds a check box column (12) for it.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_021_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_021_boolean' WHERE FOID IN ('MPR_PayDefineLine_isPayroll', 'MPR_PayDefineLine_isActualTotal',
'MPR_PayDefineLine_leaf', 'MPR_PaySystemLine_isCountTax', 'MPR_PaySystemLine_isTax', 'MPR_PaySystemLine_isCount', 'MPR_PaySystemLine_salaryBill',
'MPR_ApplyEducationExper_fullTime', 'MPR_EntryEducationExper_fullTime');
-- The month sign-in report's exception lines' status as the part's enumeration registException: the report's grid
-- (EmployeeSignInReportMain.getTableMUIItem) keeps literals 1, 2, 3, 4 and 10 of the column's enumeration, and on a property
-- with no data type it printed a NullPointerException and the column was a text column of the status codes; the LINEGRID
-- block below builds a select column (2) for it, offering those statuses, the row showing its status's name.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON, FMENUMERATIONTYPE) VALUES ('MDT_021_registException', 'registException', '考勤状态', 1,
'MET_registException');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_021_registException' WHERE FOID = 'MPR_SignInExceptionLine_signInStatus';
-- Detail lines: YearStaffingPlanMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem,
-- UIs of type 1 or 2) and failed on none ("tableItem" is null) when the lines frame opened (initialDetail, also after saveDetail):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
-- The out-of-office and leave applications' lines, their write-offs' lines, the sign-in additions' lines, the staffing plan
-- changes', training applications' and year training plans' lines, the hiring and entry applications' family, work and
-- education lines, the pay systems' items, the appraisals' lines, the HR settings' tax brackets and seniority pays, the pay
-- definitions' items, the resumes' work, education, family and training lines and the month sign-in reports' lines (made by
-- generateSignInReport from the month's sheet, the remark entered) are the edit grids of their forms (getEditDetailProperty): without the item the grid's model had no columns
-- and its rows no oid, so no line reached the save (dates in a date column, JqGridUtils.parseEditeModel: a text column posts
-- a date as text, which the line's date property does not take; a related object in a prompt column, which shows it as
-- name,code,oid and keeps it when posted back, where a text column showed its name and the line lost it).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('YearStaffingPlan', 'yearStaffingPlanLine', 'YearStaffingPlan', 'YearStaffingPlanLine', 'YearStaffingPlanLine'),
('OutAppManage', 'outAppManageLine', 'OutAppManage', 'OutAppManageLine', 'OutAppManageLine'),
('HolidayAppManage', 'holidayAppManageLine', 'HolidayAppManage', 'HolidayAppManageLine', 'HolidayAppManageLine'),
('HolidayVerificationManage', 'holidayVerificationManageLine', 'HolidayVerificationManage', 'HolidayVerificationManageLine',
'HolidayVerificationManageLine'),
('OutVerificationManage', 'outVerificationManageLine', 'OutVerificationManage', 'OutVerificationManageLine', 'OutVerificationManageLine'),
('EmployeeSignInAbnormalManage', 'employeeSignInAbnormalManageLine', 'EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManageLine',
'EmployeeSignInAbnormalManageLine'),
('StaffingPlanChange', 'staffingPlanChangeLine', 'StaffingPlanChange', 'StaffingPlanChangeLine', 'StaffingPlanChangeLine'),
('TrainingApp', 'trainingAppLine', 'TrainingApp', 'TrainingAppLine', 'TrainingAppLine'),
('TrainingPlanForYear', 'trainingPlanForYearLine', 'TrainingPlanForYear', 'TrainingPlanForYearLine', 'TrainingPlanForYearLine'),
('ApplyForEmploy', 'applyForEmployLine', 'ApplyForEmploy', 'ApplyForEmployLine', 'ApplyForEmployLine'),
('ApplyForEmploy', 'applyWorkExperience', 'ApplyForEmploy', 'ApplyWorkExperience', 'ApplyWorkExperience'),
('ApplyForEmploy', 'applyEducationExper', 'ApplyForEmploy', 'ApplyEducationExper', 'ApplyEducationExper'),
('ApplyEntryEmploy', 'applyEntryEmployLine', 'ApplyEntryEmploy', 'ApplyEntryEmployLine', 'ApplyEntryEmployLine'),
('ApplyEntryEmploy', 'entryWorkExperience', 'ApplyEntryEmploy', 'EntryWorkExperience', 'EntryWorkExperience'),
('ApplyEntryEmploy', 'entryEducationExper', 'ApplyEntryEmploy', 'EntryEducationExper', 'EntryEducationExper'),
('PaySystem', 'paySystemLine', 'PaySystem', 'PaySystemLine', 'PaySystemLine'),
('EmployeeEvaluation', 'employeeEvaluationLine', 'EmployeeEvaluation', 'EmployeeEvaluationLine', 'EmployeeEvaluationLine'),
('RecruitApp', 'recruitApplyLine', 'RecruitApply', 'RecruitApplyLine', 'RecruitApplyLine'),
('EmployeeSignInReport', 'signInExceptionLine', 'EmployeeSignInReport', 'SignInExceptionLine', 'SignInExceptionLine'),
('EmployeeSignInReport', 'employeeSignInReportLine', 'EmployeeSignInReport', 'EmployeeSignInReportLine', 'EmployeeSignInReportLine'),
('HRSystemSetting', 'hrSystemSettingLine', 'HRSystemSetting', 'HrSystemSettingLine', 'HrSystemSettingLine'),
('HRSystemSetting', 'seniorityPay', 'HRSystemSetting', 'SeniorityPay', 'SeniorityPay'),
('PayDefine', 'payDefineLine', 'PayDefine', 'PayDefineLine', 'PayDefineLine'),
('ResumeManage', 'workUndergo', 'PeopleResume', 'WorkUndergo', 'WorkUndergo'),
('ResumeManage', 'educationInfo', 'PeopleResume', 'EducationInfo', 'EducationInfo'),
('ResumeManage', 'familyBackground', 'PeopleResume', 'FamilyBackground', 'FamilyBackground'),
('ResumeManage', 'train', 'PeopleResume', 'Train', 'Train');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3
WHEN p.FMDATATYPE = 'MDT_021_boolean' THEN 12 WHEN p.FMDATATYPE = 'MDT_021_registException' THEN 2 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- training: staff picked into an application, a plan or an activity (insertTraining{App,Plan,Activity}DetailLines, which
-- post the picked oids and no property) become lines made with createNewDetailValueObject(): these lines are the headers'
-- composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID IN ('MPR_TrainingApp_trainingAppLine', 'MPR_TrainingPlan_trainingPlanLine', 'MPR_TrainingActivity_trainingActivityLine');
-- 021 recruitment plan: an application imported (RecruitPlan.importApp, no property posted) gives lines made with
-- createNewDetailValueObject(): the lines are the header's composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_RecruitPlan_recruitPlanLine';
-- the entry form (RuZhiInfo) is built on its own UI, to which RuZhiInfoMain.getCurrentEditMUI (:576, :602) adds the resume's
-- and the employment's items; the screen had no UI of its class (MntMain.getCurrentEditMUI answered null, the form had no UI)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_RuZhiInfo_1', 'RuZhiInfo', 'RuZhiInfo', 1, 0, 1, 'MC_RuZhiInfo', 'MUM_RuZhiInfo');
