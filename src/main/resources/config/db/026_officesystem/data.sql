-- rows of the office screens beyond their templates'.

-- Screens whose name holds no class of their own work on the class their code implies: the message
-- templates are the SMS templates the office SMS picks (SmssendMain lists SmsTemplateVO); the log query
-- lists work logs (its recorder condition takes the work log's recorders, findByDep on workLogDomain);
-- the portal's title and weather screen stands in its package's class, the portal memo.
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_com_fennorex_sms', FMCLASS = 'MC_SmsTemplate', FMQUERYSCHEME = 'MQS_SmsTemplate' WHERE FOID = 'MA_MessageTemplate';
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_officesystem_personaloffice', FMCLASS = 'MC_WorkLog', FMQUERYSCHEME = 'MQS_WorkLog' WHERE FOID = 'MA_LogQuery';
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_officesystem_pakpphdtb', FMCLASS = 'MC_PortalMemo', FMQUERYSCHEME = 'MQS_PortalMemo' WHERE FOID = 'MA_Hdkhby';
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkLog_recorder', 'MQS_WorkLog', 'MPR_WorkLog_recorder', 'recorder', 'recorder', 1, 1, 3);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MessageTemplate_remove', 4, 0, 1, 1, 'MAC_remove', 'MUM_MessageTemplate'),
('MAA_MessageTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MessageTemplate'),
('MAA_MessageTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MessageTemplate'),
('MAA_MessageTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MessageTemplate');
-- External mail is the mail-account tree of the personal desk (ExternalMailMain extends
-- MailAccountMntMain: accounts on the tree, their mail in the list), so its class is the account's.
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_personaldesk_dg_personaldesk', FMCLASS = 'MC_MailAccount', FMQUERYSCHEME = 'MQS_MailAccount' WHERE FOID = 'MA_ExternalMail';
-- Loan repayment works on the loan (LoanRepaymentMain edits a SingleBorrowerVO and adds a repayment line).
UPDATE TMACTIVITY SET FMCLASS = 'MC_SingleBorrower', FMQUERYSCHEME = 'MQS_SingleBorrower' WHERE FOID = 'MA_LoanRepayment';
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LoanRepayment_save', 8, 0, 1, 2, 'MAC_save', 'MUM_LoanRepayment');
-- Stock per warehouse is written by the receipts and issues themselves (SupplyInDomain.operationGoodsStock
-- makes a GoodsStockVO of warehouse, item, quantity and sum only): its code and name stay optional.
UPDATE TMPROPERTY SET FNULLITY = 1 WHERE FOID IN ('MPR_GoodsStock_code', 'MPR_GoodsStock_name');
-- the attendance set screen's UI (its initialData reads the first UI of the screen).
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_AttendanceSet_1', 'AttendanceSet_1', '考勤设置', 0, 0, 1, 'MC_AttendanceSet', 'MUM_AttendanceSet');
-- An attendance set row is written by saveAttendanceSet with staff, attendance type and a generated code
-- only: its name stays optional.
UPDATE TMPROPERTY SET FNULLITY = 1 WHERE FOID = 'MPR_AttendanceSet_name';
-- the personal file screen works on the staff's employee record (PersonalFileMain casts its value
-- objects to EmployeeVO and queries EmployeeVO): its class is Employee, listed by code and name.
MERGE INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) KEY (FOID) VALUES ('MQS_Employee', 'Employee_default', 'Employee默认方案', 1, 1, 1, 'MC_Employee');
MERGE INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) KEY (FOID) VALUES
('MQR_Employee_code', 'MQS_Employee', 'MPR_Employee_code', 'code', 'code', 1, 120, 1),
('MQR_Employee_name', 'MQS_Employee', 'MPR_Employee_name', 'name', 'name', 1, 120, 2);
MERGE INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) KEY (FOID) VALUES
('MQC_Employee_name', 'MQS_Employee', 'MPR_Employee_name', 'name', 'name', 8, 1, 1);
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_system_organization', FMCLASS = 'MC_Employee', FMQUERYSCHEME = 'MQS_Employee' WHERE FOID = 'MA_PersonalFile';
-- a mail written and sent (MailMntMain.save, MailEngine.sendMail) carries no code or name; only a
-- received mail gets them (MailEngine.receiveMail). The external mail screen works on the account, so the mail's
-- code and name stay optional, as the class has them.
UPDATE TMPROPERTY SET FNULLITY = 1 WHERE FOID IN ('MPR_Mail_code', 'MPR_Mail_name');
-- a loan's repayments are its composite part (HdMain.getDetailMClass, which LoanRepaymentMain.modify uses to open
-- the reopened loan with a new repayment line).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_SingleBorrower_loanRepayment';
-- an announcement's readers are its composite part (HdMain.getDetailMClass, which AnnouncementMain.noticeView uses
-- to record the reader opening it).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_Announcement_announcementView';
-- a work plan's completion records are its composite part (HdMain.getDetailMClass, which WorkPlanMain.save uses to
-- record the progress of a plan saved again while it is carried out).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_WorkPlan_complete';
-- a document's delivery lines are its composite part (HdMain.getDetailMClass, which OfficialReleaseMain.createNewObject
-- uses to make a line per department the release is delivered to).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_DraftDocument_delivery';
-- the editable grids of forms whose lines are entered there (getEditDetailProperty; HdCompatibleEditMain.getTableMUIItem
-- takes the lines' sub-class item of the screen's UIs of type 1 or 2, and with none the grid's model had no column and its rows
-- no oid, so no line entered there reached the save): a detail UI of each line class holding the sub-class item of its header
-- property, a column per stored line property (references in a picker column; CostVoucherMain.getTableTitleXML reads a
-- picker's class from its relation, so the expense kind, an <any> reference whose relation names no class, has no column).
-- the supplies' receipts (also from the super's screen), issues and releases: their lines, entered in the detail form,
-- are the grids of their forms as well, whose rows the header's save posts back: with no oid there a voucher reopened and saved
-- lost its lines. The claim's other expenses likewise on the claims' payment screen (ClaimsPayment), which shows and saves the
-- claim's form.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('Claims', 'otherDetails', 'Claims', 'OtherDetails', 'OtherDetails'),
('CostPay', 'costPayLine', 'CostPay', 'CostPayLine', 'CostPayLine'),
('CostPay', 'verificLoanLine', 'CostPay', 'VerificLoanLine', 'VerificLoanLine'),
('PatrolProblemFeedBack', 'patrolProblemFeedBackLine', 'PatrolProblemFeedBack', 'PatrolProblemFeedBackLine', 'PatrolProblemFeedBackLine'),
('SupplyIn', 'supplyInLine', 'SupplyIn', 'SupplyInLine', 'SupplyInLine'),
('SuperSupply', 'supplyInLine', 'SupplyIn', 'SupplyInLine', 'SuperSupplyInLine'),
('SupplyOut', 'supplyOutLine', 'SupplyOut', 'SupplyOutLine', 'SupplyOutLine'),
('SupplyRelease', 'supplyReleaseLine', 'SupplyRelease', 'SupplyReleaseLine', 'SupplyReleaseLine'),
('ClaimsPayment', 'otherDetails', 'Claims', 'OtherDetails', 'ClaimsPaymentOtherDetails');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NULL THEN 7 ELSE 1 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent')
AND NOT EXISTS (SELECT 1 FROM TMRELATION r WHERE r.FOID = p.FMRELATION AND r.FMCLASS IS NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent')
AND NOT EXISTS (SELECT 1 FROM TMRELATION r WHERE r.FOID = p.FMRELATION AND r.FMCLASS IS NULL);
DROP TABLE LINEGRID;
-- 026 personal file (PersonalFile): an employee's education, work experience, family, part-time posts and other information,
-- entered in detail forms, are the edit grids of the file's form (getEditDetailProperty), whose rows its save posts back: with no
-- UI holding the lines' sub-class items the grids had no columns and their rows no oid, and the save deleted every line; a
-- detail UI of each line class, a column per stored line property (references in a picker column, the dates in date columns,
-- the flags, with the part's boolean data type, as check boxes: as text a posted "false" is set as true).
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_026_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_026_boolean' WHERE FOID IN ('MPR_TeachExperience_fullTime', 'MPR_PartTimeInformation_partTimeExistSalary');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date' WHERE FOID IN ('MPR_TeachExperience_startDate', 'MPR_TeachExperience_endDate', 'MPR_WorkExperience_startDate',
'MPR_WorkExperience_endDate');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('PersonalFile', 'teachExperience', 'Employee', 'TeachExperience', 'TeachExperience'),
('PersonalFile', 'workExperience', 'Employee', 'WorkExperience', 'WorkExperience'),
('PersonalFile', 'familyMember', 'Employee', 'FamilyMember', 'FamilyMember'),
('PersonalFile', 'partTimeInformation', 'Staff', 'PartTimeInformation', 'PartTimeInformation'),
('PersonalFile', 'otherInformation', 'Employee', 'OtherInformation', 'OtherInformation');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE = 'MDT_date' THEN 3 WHEN p.FMDATATYPE = 'MDT_026_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- supplies: items picked into a receipt, an issue or a release (saveContractProductLines, which posts the picked oids
-- and no property) become lines made with createNewDetailValueObject(): these lines are the headers' composite part
-- (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID IN ('MPR_SupplyIn_supplyInLine', 'MPR_SupplyOut_supplyOutLine', 'MPR_SupplyRelease_supplyReleaseLine');
-- a claim made new (ClaimsMain.initial -> getDepatment on the list's first open, CostVoucherMain.changeProject) carries its
-- applicant, the signed-in user's staff (getSingleBorrower:115 reads cvo.getApplyMan().getOid()); with no default the list's
-- open answered the event's error page: the applicant's default expression
UPDATE TMPROPERTY SET FDEFAULTVALUE = 'Macro(''currentUser'').staff' WHERE FOID = 'MPR_Claims_applyMan';
