-- 36: rows of the human resources screens that their own code names.

-- EmployManageMain.initial lists the interview records through the query scheme of this oid.
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS)
VALUES ('7C1108011124899502', 'InterviewRecord_employ', '录用面试记录', 0, 1, 1, 'MC_InterviewRecord');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM)
SELECT REPLACE(FOID, 'MQR_', 'MQR_employ_'), '7C1108011124899502', FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM
FROM TMQUERYRESULT WHERE FMQUERYSCHEME = 'MQS_InterviewRecord';
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM)
SELECT REPLACE(FOID, 'MQC_', 'MQC_employ_'), '7C1108011124899502', FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM
FROM TMQUERYCONDITION WHERE FMQUERYSCHEME = 'MQS_InterviewRecord';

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
