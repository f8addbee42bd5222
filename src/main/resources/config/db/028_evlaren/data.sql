-- the mails' query scheme under the code the handled-task report and the monitor look it up by
UPDATE TMQUERYSCHEME SET FCODE = 'WfBizMailQuery' WHERE FOID = 'MQS_WfBizMail';
-- the monitor puts its own conditions after the scheme's first one
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES ('MQC_WfBizMail_subject', 'MQS_WfBizMail', 'MPR_WfBizMail_subject', 'subject', '主题', 8, 1, 1);
-- the reports' operations. A report with operations of its own gets an activity of its own
-- (code = the report's action, its UI main MUM_<report>, function type 1) holding the export as VirtualMain's and its
-- operations (list actions, type 1: query/viewReport.jsp posts the grid's picked rows as oid and oids with the page's
-- conditions; an operation's own parameters are the items of the UI its action names, a table-kind item (4) the picked
-- rows' values of the column its name gives); its menu leaf points at that activity (VirtualMain.getMActivity then takes
-- the activity of the request's activitycode).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_batchAudit', 'batchAudit', '批量审批', 'batchAudit', 0, 0, NULL);
-- BatchhandledTask
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_BatchhandledTask', 'BatchhandledTask', 'BatchhandledTask', 1, 0, 0, 1, 1, 0, 'MUM_BatchhandledTask');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_BatchhandledTask_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_BatchhandledTask', NULL),
('MAA_BatchhandledTask_batchAudit', 30, 0, 1, 1, 'MAC_batchAudit', 'MUM_BatchhandledTask', NULL);
UPDATE TMMENU SET FMACTIVITY = 'MA_BatchhandledTask' WHERE FOID = 'MENU_BatchhandledTask';
