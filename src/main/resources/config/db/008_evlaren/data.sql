-- the voucher templates' own operations: validate (close) and unValidate (unClose) through the
-- class's domain (VoucherMain takes the action's business service), tempSave through the class's domain
-- (each template domain has its own), copy (a new voucher from the selected one, no service); on the
-- template screens of 008 and 002.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION) VALUES ('MSE_close', 'close', '关闭', 1, 'close');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_close', 'close', '关闭', 1, 'MAT_UPDATE', 'MSE_close');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION) VALUES ('MSE_unClose', 'unClose', '反关闭', 1, 'unClose');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_unClose', 'unClose', '反关闭', 1, 'MAT_UPDATE', 'MSE_unClose');
UPDATE TMSERVICEENTRY SET FMENTRYTYPECON = 1, FGENERALOPERATION = 'tempSave', FCLASSNAME = NULL, FMETHODNAME = NULL WHERE FOID = 'MSE_tempSave';
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_validate', 'validate', '生效', 'Validate', 0, 0, 'MBS_close');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_unValidate', 'unValidate', '取消生效', 'Unvalidate', 0, 0, 'MBS_unClose');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_tempSave', 'tempSave', '暂存', 'Save as draft', 0, 0, 'MBS_tempSave');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_copy', 'copy', '复制', 'Copy', 0, 0, NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Voucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_Voucher'),
('MAA_Voucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_Voucher'),
('MAA_Voucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_Voucher'),
('MAA_Voucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_Voucher'),
('MAA_GeneralVoucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_GeneralVoucher'),
('MAA_HdVoucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_HdVoucher'),
('MAA_HdVoucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_HdVoucher'),
('MAA_HdVoucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_HdVoucher'),
('MAA_HdVoucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_HdVoucher'),
('MAA_HdVoucherEdit_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherWithAttachEdit_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_HdVoucherWithAttachEdit'),
('MAA_VoucherWithAttachment_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_VoucherWithAttachment'),
('MAA_PGeneralVoucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PGeneralVoucher'),
('MAA_PHdVoucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PHdVoucher'),
('MAA_PHdVoucherEdit_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PHdVoucherEdit'),
('MAA_PVoucherWithAttachment_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachmentEdit_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PVoucherWithAttachmentEdit');

-- the types of the properties that Excel import, export and the keyword condition of the lists read (DataTransferDomain
-- sets a cell only on a property with a data type; BfpDomain.checkProperty holds a string to its FLENGTH; the primitive data
-- types are in config/db/data.sql): basic data Sight (A_Sight) and the header/detail voucher FinancialGroupDataReport with its lines
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 20 WHERE FOID IN ('MPR_Sight_code', 'MPR_FinancialGroupDataReport_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 100 WHERE FOID IN ('MPR_Sight_name', 'MPR_Sight_englishName');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 200 WHERE FOID IN ('MPR_Sight_remark', 'MPR_FinancialGroupDataReport_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_FinancialGroupDataReport_year', 'MPR_FinancialGroupDataReport_month', 'MPR_FinancialGroupDataReportLine_index');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date' WHERE FOID = 'MPR_FinancialGroupDataReport_voucherDate';
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN ('MPR_FinancialGroupDataReport_netRatio', 'MPR_FinancialGroupDataReportLine_usedQty');
-- the generic operations of a list (MntMain): import (the file page, then UploadServlet and importData) and
-- export to Excel; buttons on the list of Sight
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_importDataFromExcel', 'importDataFromExcel', '导入', 'Import', 0, 0, NULL);
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_exportToExcel', 'exportToExcel', '导出', 'Export', 0, 0, NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Sight_importDataFromExcel', 8, 0, 1, 1, 'MAC_importDataFromExcel', 'MUM_A_Sight'),
('MAA_A_Sight_exportToExcel', 9, 0, 1, 1, 'MAC_exportToExcel', 'MUM_A_Sight');
-- a class's name heads the column of its parent in the detail sheets of a header/detail template, and the
-- template check tells the sheets by their class codes: the name is the class's own, not its code
UPDATE TMCLASS SET FNAME = '集团财务数据上报' WHERE FOID = 'MC_FinancialGroupDataReport';
UPDATE TMCLASS SET FNAME = '集团财务数据上报明细' WHERE FOID = 'MC_FinancialGroupDataReportLine';

-- a second query scheme of Sight, which the list offers beside the default one (the user chooses
-- it: viewScheme, then find with its conditions; export takes its results and name): name and remark,
-- a condition on the remark
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Sight_remark', 'Sight_remark', '按备注查询', 0, 1, 0, 'MC_Sight');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Sight_remark_name', 'MQS_Sight_remark', 'MPR_Sight_name', 'name', '名称', 1, 120, 1),
('MQR_Sight_remark_remark', 'MQS_Sight_remark', 'MPR_Sight_remark', 'remark', '备注', 1, 200, 2),
('MQR_Sight_remark_status', 'MQS_Sight_remark', 'MPR_Sight_status', 'status', '状态', 1, 60, 3);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Sight_remark_remark', 'MQS_Sight_remark', 'MPR_Sight_remark', 'remark', '备注', 8, 1, 1);
-- a query activity (function type 2) on Sight: its query type 3 opens the list of its UI main (A_Sight)
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN) VALUES ('MA_SightQuery', 'SightQuery', '景观查询', 2, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Sight', 'MUM_A_Sight');
INSERT INTO TMQUERYACTIVITY (FOID, FMACTIVITY, FMQUERYACTIVITYTYPECON) VALUES ('MQA_SightQuery', 'MA_SightQuery', 3);
-- reports (activity VirtualMain) offer their export to Excel (ReportMain.getActionList)
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES ('MAA_Virtual_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_Virtual');
-- the audit screen's submission (AuditMain.auditSubmit runs its action's business service)
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_auditSubmit', 'auditSubmit', '提交', 'Submit', 0, 0, 'MBS_auditSubmit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES ('MAA_Audit_auditSubmit', 8, 0, 1, 2, 'MAC_auditSubmit', 'MUM_Audit');
-- the audit screen's countersign (AuditMain.multiSubmit runs its action's business service)
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_multiSubmit', 'multiSubmit', '会签', 'Countersign', 0, 0, 'MBS_multiSubmitAudit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES ('MAA_Audit_multiSubmit', 9, 0, 1, 2, 'MAC_multiSubmit', 'MUM_Audit');

-- the screen templates' own operations, offered through a super activity per template kind (the code's own merge of
-- a super activity's actions, MActivityDao:276-325): an activity and UI main of each kind, not in a menu, holding its template's
-- operations; a screen's activity names its kind (config/db/034_system/data.sql). A kind's UI main is its template's action
-- (Mnt, Voucher, HdVoucher, VoucherWithAttachment) on that template screen's class, so the kind opens as that screen.
-- printModel: the generic print of a picked row with one of the activity's print templates (MntMain.printModel), named as such.
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_printModel', 'printModel', '打印', 'Print', 0, 0, NULL),
('MAC_close', 'close', '关闭', 'Close', 0, 0, 'MBS_close'),
('MAC_unClose', 'unClose', '反关闭', 'Unclose', 0, 0, 'MBS_unClose'),
('MAC_exportDetailToExcel', 'exportDetailToExcel', '导出明细', 'Export lines', 0, 0, NULL),
('MAC_revise', 'revise', '修订', 'Revise', 0, 0, NULL);
MERGE INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) KEY (FOID) VALUES
('MUM_TplMnt', 'Mnt', '维护模板的操作', 0),
('MUM_TplVoucher', 'Voucher', '单据模板的操作', 0),
('MUM_TplHdVoucher', 'HdVoucher', '主从单据模板的操作', 0),
('MUM_TplAttachVoucher', 'VoucherWithAttachment', '带附件单据模板的操作', 0);
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME, FMSUPERACTIVITY) KEY (FOID) VALUES
('MA_TplMnt', 'TplMnt', '维护模板的操作', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_TplMnt', 'MQS_FollowType', NULL),
('MA_TplVoucher', 'TplVoucher', '单据模板的操作', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinanceMonth', 'MUM_TplVoucher', 'MQS_FinanceMonth', 'MA_TplMnt'),
('MA_TplHdVoucher', 'TplHdVoucher', '主从单据模板的操作', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterStandingBook', 'MUM_TplHdVoucher', 'MQS_QuarterStandingBook', 'MA_TplMnt'),
('MA_TplAttachVoucher', 'TplAttachVoucher', '带附件单据模板的操作', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_CustomerDecoration', 'MUM_TplAttachVoucher', 'MQS_CustomerDecoration', 'MA_TplMnt');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_TplMnt_exportToExcel', 40, 0, 1, 1, 'MAC_exportToExcel', 'MUM_TplMnt'),
('MAA_TplMnt_importDataFromExcel', 41, 0, 1, 1, 'MAC_importDataFromExcel', 'MUM_TplMnt'),
('MAA_TplMnt_printModel', 42, 0, 1, 1, 'MAC_printModel', 'MUM_TplMnt'),
('MAA_TplMnt_copy', 43, 0, 1, 1, 'MAC_copy', 'MUM_TplMnt'),
('MAA_TplVoucher_validate', 45, 0, 1, 1, 'MAC_validate', 'MUM_TplVoucher'),
('MAA_TplVoucher_unValidate', 46, 0, 1, 1, 'MAC_unValidate', 'MUM_TplVoucher'),
('MAA_TplVoucher_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_TplVoucher'),
('MAA_TplHdVoucher_validate', 45, 0, 1, 1, 'MAC_validate', 'MUM_TplHdVoucher'),
('MAA_TplHdVoucher_unValidate', 46, 0, 1, 1, 'MAC_unValidate', 'MUM_TplHdVoucher'),
('MAA_TplHdVoucher_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_TplHdVoucher'),
('MAA_TplAttachVoucher_close', 45, 0, 1, 1, 'MAC_close', 'MUM_TplAttachVoucher'),
('MAA_TplAttachVoucher_unClose', 46, 0, 1, 1, 'MAC_unClose', 'MUM_TplAttachVoucher'),
('MAA_TplAttachVoucher_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_TplAttachVoucher');
-- the kinds less what does not apply on some of their screens (a super activity whose own UI main hides, FHIDE 1, an
-- operation of its kind, MActivityDao.conflictList): TplTree, the tree pages (SimpleTreeMain: its page lists the nodes clickNode finds, no
-- query whose data exportToExcel runs again, MntMain.exportToExcelFile:1688 reads the last query's queryData; its page, include/TreeList.jsp,
-- shows no print template choice); ...OwnExport, screens whose own exportToExcel/exportToExcelFile exports what their page posts or the
-- voucher edited, or whose list is no query; ...NoCopy, screens with no create or an empty copy(); ...NoClose, classes that are no voucher
-- whose domain closes (VoucherMain/VoucherWithAttachmentMain cast to IVoucherVO and run the class's domain close/unClose); ...NoDraft, whose
-- domain has no tempSave(IBfpValueObject) and the screen none of its own (MntMain.tempSave runs the service tempSave).
MERGE INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) KEY (FOID) VALUES
('MUM_TplAttachVoucherNoClose', 'VoucherWithAttachment', '带附件单据模板的操作（无关闭、反关闭）', 0),
('MUM_TplAttachVoucherNoCloseNoDraft', 'VoucherWithAttachment', '带附件单据模板的操作（无关闭、暂存、反关闭）', 0),
('MUM_TplAttachVoucherOwnExport', 'VoucherWithAttachment', '带附件单据模板的操作（无导出）', 0),
('MUM_TplHdVoucherNoCloseNoDraft', 'HdVoucher', '主从单据模板的操作（无暂存、取消生效、生效）', 0),
('MUM_TplHdVoucherNoCopy', 'HdVoucher', '主从单据模板的操作（无复制）', 0),
('MUM_TplHdVoucherOwnExport', 'HdVoucher', '主从单据模板的操作（无导出）', 0),
('MUM_TplMntNoCopy', 'Mnt', '维护模板的操作（无复制）', 0),
('MUM_TplMntOwnExport', 'Mnt', '维护模板的操作（无导出）', 0),
('MUM_TplTree', 'Mnt', '维护模板的操作（无导出、打印）', 0),
('MUM_TplVoucherNoCloseNoDraft', 'Voucher', '单据模板的操作（无暂存、取消生效、生效）', 0),
('MUM_TplVoucherNoCopyNoCloseNoDraft', 'Voucher', '单据模板的操作（无复制、暂存、取消生效、生效）', 0),
('MUM_TplVoucherOwnExport', 'Voucher', '单据模板的操作（无导出）', 0);
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME, FMSUPERACTIVITY) KEY (FOID) VALUES
('MA_TplAttachVoucherNoClose', 'TplAttachVoucherNoClose', '带附件单据模板的操作（无关闭、反关闭）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_CustomerDecoration', 'MUM_TplAttachVoucherNoClose', 'MQS_CustomerDecoration', 'MA_TplAttachVoucher'),
('MA_TplAttachVoucherNoCloseNoDraft', 'TplAttachVoucherNoCloseNoDraft', '带附件单据模板的操作（无关闭、暂存、反关闭）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_CustomerDecoration', 'MUM_TplAttachVoucherNoCloseNoDraft', 'MQS_CustomerDecoration', 'MA_TplAttachVoucher'),
('MA_TplAttachVoucherOwnExport', 'TplAttachVoucherOwnExport', '带附件单据模板的操作（无导出）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_CustomerDecoration', 'MUM_TplAttachVoucherOwnExport', 'MQS_CustomerDecoration', 'MA_TplAttachVoucher'),
('MA_TplHdVoucherNoCloseNoDraft', 'TplHdVoucherNoCloseNoDraft', '主从单据模板的操作（无暂存、取消生效、生效）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterStandingBook', 'MUM_TplHdVoucherNoCloseNoDraft', 'MQS_QuarterStandingBook', 'MA_TplHdVoucher'),
('MA_TplHdVoucherNoCopy', 'TplHdVoucherNoCopy', '主从单据模板的操作（无复制）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterStandingBook', 'MUM_TplHdVoucherNoCopy', 'MQS_QuarterStandingBook', 'MA_TplHdVoucher'),
('MA_TplHdVoucherOwnExport', 'TplHdVoucherOwnExport', '主从单据模板的操作（无导出）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_schedulemanagement_schedulemanagement', 'MC_QuarterStandingBook', 'MUM_TplHdVoucherOwnExport', 'MQS_QuarterStandingBook', 'MA_TplHdVoucher'),
('MA_TplMntNoCopy', 'TplMntNoCopy', '维护模板的操作（无复制）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_TplMntNoCopy', 'MQS_FollowType', 'MA_TplMnt'),
('MA_TplMntOwnExport', 'TplMntOwnExport', '维护模板的操作（无导出）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_TplMntOwnExport', 'MQS_FollowType', 'MA_TplMnt'),
('MA_TplTree', 'TplTree', '维护模板的操作（无导出、打印）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_FollowType', 'MUM_TplTree', 'MQS_FollowType', 'MA_TplMnt'),
('MA_TplVoucherNoCloseNoDraft', 'TplVoucherNoCloseNoDraft', '单据模板的操作（无暂存、取消生效、生效）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinanceMonth', 'MUM_TplVoucherNoCloseNoDraft', 'MQS_FinanceMonth', 'MA_TplVoucher'),
('MA_TplVoucherNoCopyNoCloseNoDraft', 'TplVoucherNoCopyNoCloseNoDraft', '单据模板的操作（无复制、暂存、取消生效、生效）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinanceMonth', 'MUM_TplVoucherNoCopyNoCloseNoDraft', 'MQS_FinanceMonth', 'MA_TplVoucher'),
('MA_TplVoucherOwnExport', 'TplVoucherOwnExport', '单据模板的操作（无导出）', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_operationmanagement_financelinemanagement', 'MC_FinanceMonth', 'MUM_TplVoucherOwnExport', 'MQS_FinanceMonth', 'MA_TplVoucher');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_TplAttachVoucherNoClose_close', 45, 1, 1, 1, 'MAC_close', 'MUM_TplAttachVoucherNoClose'),
('MAA_TplAttachVoucherNoClose_unClose', 46, 1, 1, 1, 'MAC_unClose', 'MUM_TplAttachVoucherNoClose'),
('MAA_TplAttachVoucherNoCloseNoDraft_close', 45, 1, 1, 1, 'MAC_close', 'MUM_TplAttachVoucherNoCloseNoDraft'),
('MAA_TplAttachVoucherNoCloseNoDraft_tempSave', 47, 1, 1, 2, 'MAC_tempSave', 'MUM_TplAttachVoucherNoCloseNoDraft'),
('MAA_TplAttachVoucherNoCloseNoDraft_unClose', 46, 1, 1, 1, 'MAC_unClose', 'MUM_TplAttachVoucherNoCloseNoDraft'),
('MAA_TplAttachVoucherOwnExport_exportToExcel', 40, 1, 1, 1, 'MAC_exportToExcel', 'MUM_TplAttachVoucherOwnExport'),
('MAA_TplHdVoucherNoCloseNoDraft_tempSave', 47, 1, 1, 2, 'MAC_tempSave', 'MUM_TplHdVoucherNoCloseNoDraft'),
('MAA_TplHdVoucherNoCloseNoDraft_unValidate', 46, 1, 1, 1, 'MAC_unValidate', 'MUM_TplHdVoucherNoCloseNoDraft'),
('MAA_TplHdVoucherNoCloseNoDraft_validate', 45, 1, 1, 1, 'MAC_validate', 'MUM_TplHdVoucherNoCloseNoDraft'),
('MAA_TplHdVoucherNoCopy_copy', 43, 1, 1, 1, 'MAC_copy', 'MUM_TplHdVoucherNoCopy'),
('MAA_TplHdVoucherOwnExport_exportToExcel', 40, 1, 1, 1, 'MAC_exportToExcel', 'MUM_TplHdVoucherOwnExport'),
('MAA_TplMntNoCopy_copy', 43, 1, 1, 1, 'MAC_copy', 'MUM_TplMntNoCopy'),
('MAA_TplMntOwnExport_exportToExcel', 40, 1, 1, 1, 'MAC_exportToExcel', 'MUM_TplMntOwnExport'),
('MAA_TplTree_exportToExcel', 40, 1, 1, 1, 'MAC_exportToExcel', 'MUM_TplTree'),
('MAA_TplTree_printModel', 42, 1, 1, 1, 'MAC_printModel', 'MUM_TplTree'),
('MAA_TplVoucherNoCloseNoDraft_tempSave', 47, 1, 1, 2, 'MAC_tempSave', 'MUM_TplVoucherNoCloseNoDraft'),
('MAA_TplVoucherNoCloseNoDraft_unValidate', 46, 1, 1, 1, 'MAC_unValidate', 'MUM_TplVoucherNoCloseNoDraft'),
('MAA_TplVoucherNoCloseNoDraft_validate', 45, 1, 1, 1, 'MAC_validate', 'MUM_TplVoucherNoCloseNoDraft'),
('MAA_TplVoucherNoCopyNoCloseNoDraft_copy', 43, 1, 1, 1, 'MAC_copy', 'MUM_TplVoucherNoCopyNoCloseNoDraft'),
('MAA_TplVoucherNoCopyNoCloseNoDraft_tempSave', 47, 1, 1, 2, 'MAC_tempSave', 'MUM_TplVoucherNoCopyNoCloseNoDraft'),
('MAA_TplVoucherNoCopyNoCloseNoDraft_unValidate', 46, 1, 1, 1, 'MAC_unValidate', 'MUM_TplVoucherNoCopyNoCloseNoDraft'),
('MAA_TplVoucherNoCopyNoCloseNoDraft_validate', 45, 1, 1, 1, 'MAC_validate', 'MUM_TplVoucherNoCopyNoCloseNoDraft'),
('MAA_TplVoucherOwnExport_exportToExcel', 40, 1, 1, 1, 'MAC_exportToExcel', 'MUM_TplVoucherOwnExport');
