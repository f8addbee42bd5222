-- Screens of 033_subjectbase: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- PSubjectHdVoucher (org.evlaren.subjectbase.main.PSubjectHdVoucherMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PSubjectHdVoucher', 'PSubjectHdVoucher', 'Company', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PSubjectHdVoucher', 'PSubjectHdVoucher', 'Company', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_Company', 'MUM_PSubjectHdVoucher', 'MQS_Company');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PSubjectHdVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PSubjectHdVoucher'),
('MAA_PSubjectHdVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PSubjectHdVoucher');

-- PSubjectVoucherWithAttachment (org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PSubjectVoucherWithAttachment', 'PSubjectVoucherWithAttachment', 'Company', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PSubjectVoucherWithAttachment', 'PSubjectVoucherWithAttachment', 'Company', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_Company', 'MUM_PSubjectVoucherWithAttachment', 'MQS_Company');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PSubjectVoucherWithAttachment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PSubjectVoucherWithAttachment'),
('MAA_PSubjectVoucherWithAttachment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PSubjectVoucherWithAttachment');

-- SubjectHdVoucherEdit (org.evlaren.subjectbase.main.SubjectHdVoucherEditMain, HdVoucherEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubjectHdVoucherEdit', 'SubjectHdVoucherEdit', 'SubjectHdVoucherEdit', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SubjectHdVoucherEdit', 'SubjectHdVoucherEdit', 'SubjectHdVoucherEdit', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_SubjectHdVoucherEdit', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SubjectHdVoucherEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SubjectHdVoucherEdit'),
('MAA_SubjectHdVoucherEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SubjectHdVoucherEdit'),
('MAA_SubjectHdVoucherEdit_find', 3, 0, 1, 1, 'MAC_find', 'MUM_SubjectHdVoucherEdit'),
('MAA_SubjectHdVoucherEdit_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_SubjectHdVoucherEdit'),
('MAA_SubjectHdVoucherEdit_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SubjectHdVoucherEdit'),
('MAA_SubjectHdVoucherEdit_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_SubjectHdVoucherEdit'),
('MAA_SubjectHdVoucherEdit_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_SubjectHdVoucherEdit');

-- SubjectHdVoucher (org.evlaren.subjectbase.main.SubjectHdVoucherMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubjectHdVoucher', 'SubjectHdVoucher', 'SubjectHdVoucher', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SubjectHdVoucher', 'SubjectHdVoucher', 'SubjectHdVoucher', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_SubjectHdVoucher', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SubjectHdVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SubjectHdVoucher'),
('MAA_SubjectHdVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SubjectHdVoucher'),
('MAA_SubjectHdVoucher_find', 3, 0, 1, 1, 'MAC_find', 'MUM_SubjectHdVoucher'),
('MAA_SubjectHdVoucher_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_SubjectHdVoucher'),
('MAA_SubjectHdVoucher_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SubjectHdVoucher'),
('MAA_SubjectHdVoucher_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_SubjectHdVoucher'),
('MAA_SubjectHdVoucher_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_SubjectHdVoucher');

-- SubjectVoucher (org.evlaren.subjectbase.main.SubjectVoucherMain, VoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubjectVoucher', 'SubjectVoucher', 'SubjectVoucher', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SubjectVoucher', 'SubjectVoucher', 'SubjectVoucher', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_SubjectVoucher', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SubjectVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SubjectVoucher'),
('MAA_SubjectVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SubjectVoucher'),
('MAA_SubjectVoucher_find', 3, 0, 1, 1, 'MAC_find', 'MUM_SubjectVoucher');

-- SubjectVoucherWithAttachment (org.evlaren.subjectbase.main.SubjectVoucherWithAttachmentMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubjectVoucherWithAttachment', 'SubjectVoucherWithAttachment', 'SubjectVoucherWithAttachment', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SubjectVoucherWithAttachment', 'SubjectVoucherWithAttachment', 'SubjectVoucherWithAttachment', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_SubjectVoucherWithAttachment', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SubjectVoucherWithAttachment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SubjectVoucherWithAttachment'),
('MAA_SubjectVoucherWithAttachment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SubjectVoucherWithAttachment'),
('MAA_SubjectVoucherWithAttachment_find', 3, 0, 1, 1, 'MAC_find', 'MUM_SubjectVoucherWithAttachment'),
('MAA_SubjectVoucherWithAttachment_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_SubjectVoucherWithAttachment'),
('MAA_SubjectVoucherWithAttachment_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SubjectVoucherWithAttachment'),
('MAA_SubjectVoucherWithAttachment_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_SubjectVoucherWithAttachment'),
('MAA_SubjectVoucherWithAttachment_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_SubjectVoucherWithAttachment');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_033_subjectbase', '033_subjectbase', '科目基础', '00010029', 0, 1, 29, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_PSubjectHdVoucher', 'PSubjectHdVoucher', 'Company', '000100290001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_033_subjectbase', 'MA_PSubjectHdVoucher', NULL),
('MENU_PSubjectVoucherWithAttachment', 'PSubjectVoucherWithAttachment', 'Company', '000100290002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_033_subjectbase', 'MA_PSubjectVoucherWithAttachment', NULL),
('MENU_SubjectHdVoucherEdit', 'SubjectHdVoucherEdit', 'SubjectHdVoucherEdit', '000100290003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_033_subjectbase', 'MA_SubjectHdVoucherEdit', NULL),
('MENU_SubjectHdVoucher', 'SubjectHdVoucher', 'SubjectHdVoucher', '000100290004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_033_subjectbase', 'MA_SubjectHdVoucher', NULL),
('MENU_SubjectVoucher', 'SubjectVoucher', 'SubjectVoucher', '000100290005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_033_subjectbase', 'MA_SubjectVoucher', NULL),
('MENU_SubjectVoucherWithAttachment', 'SubjectVoucherWithAttachment', 'SubjectVoucherWithAttachment', '000100290006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_033_subjectbase', 'MA_SubjectVoucherWithAttachment', NULL);

-- the subject voucher templates' activities on a class whose value object is a share object (IShareObject, as
-- SubjectVoucherMain.subjectVisible casts it) of the template's kind, so that their list, find and create open: the payment
-- making (PHDVoucherVO, with lines) for the header-line ones, the staff application and the contract
-- (PVoucherWithAttachmentVO) for the voucher ones; the project ones (P*) need an IPDataVO (PSubjectHdVoucherMain:192)
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_financemanagement_dg_financemanagement', FMCLASS = 'MC_FinancePayMake', FMQUERYSCHEME = 'MQS_FinancePayMake' WHERE FOID IN ('MA_SubjectHdVoucher', 'MA_SubjectHdVoucherEdit', 'MA_PSubjectHdVoucher');
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_financemanagement_dg_financemanagement', FMCLASS = 'MC_StaffApply', FMQUERYSCHEME = 'MQS_StaffApply' WHERE FOID = 'MA_SubjectVoucher';
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_contractmanagement_contractregister', FMCLASS = 'MC_Contract', FMQUERYSCHEME = 'MQS_Contract' WHERE FOID IN ('MA_SubjectVoucherWithAttachment', 'MA_PSubjectVoucherWithAttachment');

-- the operations of the subject templates' project screens that no page offered: changeCompany on the company and
-- changeProject on the project, field events (MUIEvents of the value-changed kind) on an event-carrier UI of the screen's UI main (the ids
-- of PSubjectVoucherWithAttachment name the field, shortened, to fit VARCHAR(40)); copy is the template's (super activity).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_changeCompany', 'changeCompany', 'changeCompany', 'changeCompany', 0, 0, NULL),
('MAC_changeProject', 'changeProject', 'changeProject', 'changeProject', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_PSubjectHdVoucher_events', 'PSubjectHdVoucher_events', 'PSubjectHdVoucher 字段事件', 1, 0, NULL, 'MUM_PSubjectHdVoucher'),
('MUI_PSubjectVoucherWithAttachment_events', 'PSubjectVoucherWithAttachment_events', 'PSubjectVoucherWithAttachment 字段事件', 1, 0, NULL, 'MUM_PSubjectVoucherWithAttachment');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_PSubjectHdVoucher_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_FinancePayMake_company', 7, 0, 0, 'MUI_PSubjectHdVoucher_events'),
('MUII_PSubjectHdVoucher_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_FinancePayMake_project', 7, 0, 0, 'MUI_PSubjectHdVoucher_events'),
('MUII_PSubjectVoucherWithAttachment_comp', 'company', 1, '公司', 'oprValueObject.company', 'MPR_Contract_company', 7, 0, 0, 'MUI_PSubjectVoucherWithAttachment_events'),
('MUII_PSubjectVoucherWithAttachment_proj', 'project', 1, '项目', 'oprValueObject.project', 'MPR_Contract_project', 7, 0, 0, 'MUI_PSubjectVoucherWithAttachment_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_PSubjectHdVoucher_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PSubjectHdVoucher_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PSubjectVoucherWithAttachment_comp', 'changeCompany', 'changeCompany', 1),
('MUE_PSubjectVoucherWithAttachment_proj', 'changeProject', 'changeProject', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_PSubjectHdVoucher_changeCompany_company', 'MUII_PSubjectHdVoucher_company', 'MUE_PSubjectHdVoucher_changeCompany'),
('MUER_PSubjectHdVoucher_changeProject_project', 'MUII_PSubjectHdVoucher_project', 'MUE_PSubjectHdVoucher_changeProject'),
('MUER_PSubjectVoucherWithAttachment_changeCompany_company', 'MUII_PSubjectVoucherWithAttachment_comp', 'MUE_PSubjectVoucherWithAttachment_comp'),
('MUER_PSubjectVoucherWithAttachment_changeProject_project', 'MUII_PSubjectVoucherWithAttachment_proj', 'MUE_PSubjectVoucherWithAttachment_proj');
