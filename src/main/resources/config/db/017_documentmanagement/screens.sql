-- Screens of 017_documentmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- ArchivalDocument (org.evlaren.documentmanagement.ag_documentmanagement.main.ArchivalDocumentMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ArchivalDocument', 'ArchivalDocument', 'ArchivalDocument', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ArchivalDocument', 'ArchivalDocument_default', 'ArchivalDocument默认方案', 1, 1, 1, 'MC_ArchivalDocument');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ArchivalDocument_voucherID', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ArchivalDocument_voucherDate', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ArchivalDocument_filingVisual', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_filingVisual', 'filingVisual', 'filingVisual', 1, 120, 3),
('MQR_ArchivalDocument_handler', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ArchivalDocument_remark', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ArchivalDocument_srcMActivityOid', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ArchivalDocument_srcMClassOid', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ArchivalDocument_srcVoucherID', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ArchivalDocument_srcVoucherOid', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ArchivalDocument_vocherSource', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ArchivalDocument_department', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_department', 'department', 'department', 1, 120, 11),
('MQR_ArchivalDocument_gestor', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ArchivalDocument_project', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_project', 'project', 'project', 1, 120, 13),
('MQR_ArchivalDocument_creator', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_creator', 'creator', 'creator', 1, 120, 14),
('MQR_ArchivalDocument_company', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_company', 'company', 'company', 1, 120, 15),
('MQR_ArchivalDocument_status', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ArchivalDocument_voucherID', 'MQS_ArchivalDocument', 'MPR_ArchivalDocument_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ArchivalDocument', 'ArchivalDocument', 'ArchivalDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_ArchivalDocument', 'MUM_ArchivalDocument', 'MQS_ArchivalDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ArchivalDocument_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ArchivalDocument'),
('MAA_ArchivalDocument_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ArchivalDocument');

-- ArchivalObject (org.evlaren.documentmanagement.ag_documentmanagement.main.ArchivalObjectMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ArchivalObject', 'ArchivalObject', '档案流转实体管理', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ArchivalObject', 'ArchivalObject_default', 'ArchivalObject默认方案', 1, 1, 1, 'MC_ArchivalObject');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ArchivalObject_voucherID', 'MQS_ArchivalObject', 'MPR_ArchivalObject_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ArchivalObject_voucherDate', 'MQS_ArchivalObject', 'MPR_ArchivalObject_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ArchivalObject_handler', 'MQS_ArchivalObject', 'MPR_ArchivalObject_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ArchivalObject_initial', 'MQS_ArchivalObject', 'MPR_ArchivalObject_initial', 'initial', 'initial', 1, 120, 4),
('MQR_ArchivalObject_remark', 'MQS_ArchivalObject', 'MPR_ArchivalObject_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ArchivalObject_srcMActivityOid', 'MQS_ArchivalObject', 'MPR_ArchivalObject_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ArchivalObject_srcMClassOid', 'MQS_ArchivalObject', 'MPR_ArchivalObject_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ArchivalObject_srcVoucherID', 'MQS_ArchivalObject', 'MPR_ArchivalObject_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ArchivalObject_srcVoucherOid', 'MQS_ArchivalObject', 'MPR_ArchivalObject_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ArchivalObject_vocherSource', 'MQS_ArchivalObject', 'MPR_ArchivalObject_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ArchivalObject_archivalCompany', 'MQS_ArchivalObject', 'MPR_ArchivalObject_archivalCompany', 'archivalCompany', 'archivalCompany', 1, 120, 11),
('MQR_ArchivalObject_archivalDepartment', 'MQS_ArchivalObject', 'MPR_ArchivalObject_archivalDepartment', 'archivalDepartment', 'archivalDepartment', 1, 120, 12),
('MQR_ArchivalObject_archivalPeople', 'MQS_ArchivalObject', 'MPR_ArchivalObject_archivalPeople', 'archivalPeople', 'archivalPeople', 1, 120, 13),
('MQR_ArchivalObject_archivalProject', 'MQS_ArchivalObject', 'MPR_ArchivalObject_archivalProject', 'archivalProject', 'archivalProject', 1, 120, 14),
('MQR_ArchivalObject_documentManager', 'MQS_ArchivalObject', 'MPR_ArchivalObject_documentManager', 'documentManager', 'documentManager', 1, 120, 15),
('MQR_ArchivalObject_gestor', 'MQS_ArchivalObject', 'MPR_ArchivalObject_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ArchivalObject_project', 'MQS_ArchivalObject', 'MPR_ArchivalObject_project', 'project', 'project', 1, 120, 17),
('MQR_ArchivalObject_creator', 'MQS_ArchivalObject', 'MPR_ArchivalObject_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ArchivalObject_company', 'MQS_ArchivalObject', 'MPR_ArchivalObject_company', 'company', 'company', 1, 120, 19),
('MQR_ArchivalObject_status', 'MQS_ArchivalObject', 'MPR_ArchivalObject_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ArchivalObject_voucherID', 'MQS_ArchivalObject', 'MPR_ArchivalObject_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ArchivalObject', 'ArchivalObject', '档案流转实体管理', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_ArchivalObject', 'MUM_ArchivalObject', 'MQS_ArchivalObject');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ArchivalObject_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ArchivalObject');

-- BorrowApp (org.evlaren.documentmanagement.ag_documentmanagement.main.BorrowAppMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BorrowApp', 'BorrowApp', 'BorrowApp', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BorrowApp', 'BorrowApp_default', 'BorrowApp默认方案', 1, 1, 1, 'MC_BorrowApp');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BorrowApp_voucherID', 'MQS_BorrowApp', 'MPR_BorrowApp_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BorrowApp_voucherDate', 'MQS_BorrowApp', 'MPR_BorrowApp_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BorrowApp_borrowType', 'MQS_BorrowApp', 'MPR_BorrowApp_borrowType', 'borrowType', 'borrowType', 1, 120, 3),
('MQR_BorrowApp_fileName', 'MQS_BorrowApp', 'MPR_BorrowApp_fileName', 'fileName', 'fileName', 1, 120, 4),
('MQR_BorrowApp_handler', 'MQS_BorrowApp', 'MPR_BorrowApp_handler', 'handler', 'handler', 1, 120, 5),
('MQR_BorrowApp_predictBorrowDate', 'MQS_BorrowApp', 'MPR_BorrowApp_predictBorrowDate', 'predictBorrowDate', 'predictBorrowDate', 1, 120, 6),
('MQR_BorrowApp_predictReturnDate', 'MQS_BorrowApp', 'MPR_BorrowApp_predictReturnDate', 'predictReturnDate', 'predictReturnDate', 1, 120, 7),
('MQR_BorrowApp_remark', 'MQS_BorrowApp', 'MPR_BorrowApp_remark', 'remark', 'remark', 1, 120, 8),
('MQR_BorrowApp_srcMActivityOid', 'MQS_BorrowApp', 'MPR_BorrowApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_BorrowApp_srcMClassOid', 'MQS_BorrowApp', 'MPR_BorrowApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_BorrowApp_srcVoucherID', 'MQS_BorrowApp', 'MPR_BorrowApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_BorrowApp_srcVoucherOid', 'MQS_BorrowApp', 'MPR_BorrowApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_BorrowApp_vocherSource', 'MQS_BorrowApp', 'MPR_BorrowApp_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_BorrowApp_appDepartment', 'MQS_BorrowApp', 'MPR_BorrowApp_appDepartment', 'appDepartment', 'appDepartment', 1, 120, 14),
('MQR_BorrowApp_belongCompany', 'MQS_BorrowApp', 'MPR_BorrowApp_belongCompany', 'belongCompany', 'belongCompany', 1, 120, 15),
('MQR_BorrowApp_borrowPeople', 'MQS_BorrowApp', 'MPR_BorrowApp_borrowPeople', 'borrowPeople', 'borrowPeople', 1, 120, 16),
('MQR_BorrowApp_documentCode', 'MQS_BorrowApp', 'MPR_BorrowApp_documentCode', 'documentCode', 'documentCode', 1, 120, 17),
('MQR_BorrowApp_documentDirectory', 'MQS_BorrowApp', 'MPR_BorrowApp_documentDirectory', 'documentDirectory', 'documentDirectory', 1, 120, 18),
('MQR_BorrowApp_documentGrade', 'MQS_BorrowApp', 'MPR_BorrowApp_documentGrade', 'documentGrade', 'documentGrade', 1, 120, 19),
('MQR_BorrowApp_documentManager', 'MQS_BorrowApp', 'MPR_BorrowApp_documentManager', 'documentManager', 'documentManager', 1, 120, 20),
('MQR_BorrowApp_status', 'MQS_BorrowApp', 'MPR_BorrowApp_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BorrowApp_voucherID', 'MQS_BorrowApp', 'MPR_BorrowApp_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BorrowApp', 'BorrowApp', 'BorrowApp', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_BorrowApp', 'MUM_BorrowApp', 'MQS_BorrowApp');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BorrowApp_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BorrowApp'),
('MAA_BorrowApp_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BorrowApp'),
('MAA_BorrowApp_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BorrowApp'),
('MAA_BorrowApp_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BorrowApp'),
('MAA_BorrowApp_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BorrowApp'),
('MAA_BorrowApp_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BorrowApp'),
('MAA_BorrowApp_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BorrowApp');

-- BorrowRegist (org.evlaren.documentmanagement.ag_documentmanagement.main.BorrowRegistMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BorrowRegist', 'BorrowRegist', 'BorrowRegist', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BorrowRegist', 'BorrowRegist_default', 'BorrowRegist默认方案', 1, 1, 1, 'MC_BorrowRegist');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BorrowRegist_code', 'MQS_BorrowRegist', 'MPR_BorrowRegist_code', 'code', 'code', 1, 120, 1),
('MQR_BorrowRegist_name', 'MQS_BorrowRegist', 'MPR_BorrowRegist_name', 'name', 'name', 1, 120, 2),
('MQR_BorrowRegist_borrowAppOid', 'MQS_BorrowRegist', 'MPR_BorrowRegist_borrowAppOid', 'borrowAppOid', 'borrowAppOid', 1, 120, 3),
('MQR_BorrowRegist_borrowDate', 'MQS_BorrowRegist', 'MPR_BorrowRegist_borrowDate', 'borrowDate', 'borrowDate', 1, 120, 4),
('MQR_BorrowRegist_borrowRemark', 'MQS_BorrowRegist', 'MPR_BorrowRegist_borrowRemark', 'borrowRemark', 'borrowRemark', 1, 120, 5),
('MQR_BorrowRegist_remark', 'MQS_BorrowRegist', 'MPR_BorrowRegist_remark', 'remark', 'remark', 1, 120, 6),
('MQR_BorrowRegist_returnDate', 'MQS_BorrowRegist', 'MPR_BorrowRegist_returnDate', 'returnDate', 'returnDate', 1, 120, 7),
('MQR_BorrowRegist_returnRemark', 'MQS_BorrowRegist', 'MPR_BorrowRegist_returnRemark', 'returnRemark', 'returnRemark', 1, 120, 8),
('MQR_BorrowRegist_borrowApp', 'MQS_BorrowRegist', 'MPR_BorrowRegist_borrowApp', 'borrowApp', 'borrowApp', 1, 120, 9),
('MQR_BorrowRegist_borrowPeople', 'MQS_BorrowRegist', 'MPR_BorrowRegist_borrowPeople', 'borrowPeople', 'borrowPeople', 1, 120, 10),
('MQR_BorrowRegist_gestor', 'MQS_BorrowRegist', 'MPR_BorrowRegist_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_BorrowRegist_creator', 'MQS_BorrowRegist', 'MPR_BorrowRegist_creator', 'creator', 'creator', 1, 120, 12),
('MQR_BorrowRegist_company', 'MQS_BorrowRegist', 'MPR_BorrowRegist_company', 'company', 'company', 1, 120, 13),
('MQR_BorrowRegist_status', 'MQS_BorrowRegist', 'MPR_BorrowRegist_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BorrowRegist_code', 'MQS_BorrowRegist', 'MPR_BorrowRegist_code', 'code', 'code', 8, 1, 1),
('MQC_BorrowRegist_name', 'MQS_BorrowRegist', 'MPR_BorrowRegist_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BorrowRegist_code', 'MPR_BorrowRegist_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BorrowRegist', 'BorrowRegist', 'BorrowRegist', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_BorrowRegist', 'MUM_BorrowRegist', 'MQS_BorrowRegist');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BorrowRegist_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BorrowRegist'),
('MAA_BorrowRegist_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BorrowRegist'),
('MAA_BorrowRegist_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BorrowRegist'),
('MAA_BorrowRegist_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BorrowRegist'),
('MAA_BorrowRegist_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BorrowRegist'),
('MAA_BorrowRegist_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BorrowRegist'),
('MAA_BorrowRegist_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BorrowRegist');

-- DesignPlanReport (org.evlaren.documentmanagement.ag_documentmanagement.main.DesignPlanReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignPlanReport', 'DesignPlanReport', 'DesignPlanReport', 0);

-- DirectorySimpleTree (org.evlaren.documentmanagement.ag_documentmanagement.main.DirectorySimpleTreeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DirectorySimpleTree', 'DirectorySimpleTree', 'DocumentDirectory', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentDirectory', 'DocumentDirectory_default', 'DocumentDirectory默认方案', 1, 1, 1, 'MC_DocumentDirectory');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentDirectory_code', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_code', 'code', 'code', 1, 120, 1),
('MQR_DocumentDirectory_name', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_name', 'name', 'name', 1, 120, 2),
('MQR_DocumentDirectory_filingVisual', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_filingVisual', 'filingVisual', 'filingVisual', 1, 120, 3),
('MQR_DocumentDirectory_fullName', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_fullName', 'fullName', 'fullName', 1, 120, 4),
('MQR_DocumentDirectory_isPublic', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_isPublic', 'isPublic', 'isPublic', 1, 120, 5),
('MQR_DocumentDirectory_leaf', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_leaf', 'leaf', 'leaf', 1, 120, 6),
('MQR_DocumentDirectory_orderID', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_orderID', 'orderID', 'orderID', 1, 120, 7),
('MQR_DocumentDirectory_relClassCode', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_relClassCode', 'relClassCode', 'relClassCode', 1, 120, 8),
('MQR_DocumentDirectory_relOid', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_relOid', 'relOid', 'relOid', 1, 120, 9),
('MQR_DocumentDirectory_remark', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_remark', 'remark', 'remark', 1, 120, 10),
('MQR_DocumentDirectory_struId', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_struId', 'struId', 'struId', 1, 120, 11),
('MQR_DocumentDirectory_project', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_project', 'project', 'project', 1, 120, 12),
('MQR_DocumentDirectory_creator', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_creator', 'creator', 'creator', 1, 120, 13),
('MQR_DocumentDirectory_company', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_company', 'company', 'company', 1, 120, 14),
('MQR_DocumentDirectory_status', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentDirectory_code', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_code', 'code', 'code', 8, 1, 1),
('MQC_DocumentDirectory_name', 'MQS_DocumentDirectory', 'MPR_DocumentDirectory_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DirectorySimpleTree', 'DirectorySimpleTree', 'DocumentDirectory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentDirectory', 'MUM_DirectorySimpleTree', 'MQS_DocumentDirectory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DirectorySimpleTree_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DirectorySimpleTree'),
('MAA_DirectorySimpleTree_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DirectorySimpleTree'),
('MAA_DirectorySimpleTree_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DirectorySimpleTree'),
('MAA_DirectorySimpleTree_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DirectorySimpleTree'),
('MAA_DirectorySimpleTree_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DirectorySimpleTree'),
('MAA_DirectorySimpleTree_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DirectorySimpleTree'),
('MAA_DirectorySimpleTree_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DirectorySimpleTree');

-- DocTreePrompt (org.evlaren.documentmanagement.ag_documentmanagement.main.DocTreePromptMain, TreePromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocTreePrompt', 'DocTreePrompt', 'DocumentDirectory', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocTreePrompt', 'DocTreePrompt', 'DocumentDirectory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentDirectory', 'MUM_DocTreePrompt', 'MQS_DocumentDirectory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocTreePrompt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocTreePrompt'),
('MAA_DocTreePrompt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocTreePrompt'),
('MAA_DocTreePrompt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocTreePrompt'),
('MAA_DocTreePrompt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocTreePrompt'),
('MAA_DocTreePrompt_save', 5, 0, 1, 2, 'MAC_save', 'MUM_DocTreePrompt');

-- DocumentAppraisal (org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentAppraisalMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentAppraisal', 'DocumentAppraisal', 'DocumentAppraisal', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentAppraisal', 'DocumentAppraisal_default', 'DocumentAppraisal默认方案', 1, 1, 1, 'MC_DocumentAppraisal');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentAppraisal_voucherID', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DocumentAppraisal_voucherDate', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DocumentAppraisal_appraisalType', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_appraisalType', 'appraisalType', 'appraisalType', 1, 120, 3),
('MQR_DocumentAppraisal_gestDate', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_gestDate', 'gestDate', 'gestDate', 1, 120, 4),
('MQR_DocumentAppraisal_handler', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_handler', 'handler', 'handler', 1, 120, 5),
('MQR_DocumentAppraisal_remark', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_remark', 'remark', 'remark', 1, 120, 6),
('MQR_DocumentAppraisal_srcMActivityOid', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_DocumentAppraisal_srcMClassOid', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_DocumentAppraisal_srcVoucherID', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_DocumentAppraisal_srcVoucherOid', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_DocumentAppraisal_vocherSource', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_DocumentAppraisal_gestor', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_DocumentAppraisal_creator', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_creator', 'creator', 'creator', 1, 120, 13),
('MQR_DocumentAppraisal_company', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_company', 'company', 'company', 1, 120, 14),
('MQR_DocumentAppraisal_status', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentAppraisal_voucherID', 'MQS_DocumentAppraisal', 'MPR_DocumentAppraisal_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentAppraisal', 'DocumentAppraisal', 'DocumentAppraisal', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentAppraisal', 'MUM_DocumentAppraisal', 'MQS_DocumentAppraisal');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentAppraisal_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentAppraisal');

-- DocumentAuthorize (org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentAuthorizeMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentAuthorize', 'DocumentAuthorize', 'DocumentAuthorize', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentAuthorize', 'DocumentAuthorize_default', 'DocumentAuthorize默认方案', 1, 1, 1, 'MC_DocumentAuthorize');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentAuthorize_code', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_code', 'code', 'code', 1, 120, 1),
('MQR_DocumentAuthorize_name', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_name', 'name', 'name', 1, 120, 2),
('MQR_DocumentAuthorize_creator.staff.name', 'MQS_DocumentAuthorize', 'MPR_Staff_name', 'creator.staff.name', 'creator.staff.name', 1, 120, 3),
('MQR_DocumentAuthorize_remark', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_remark', 'remark', 'remark', 1, 120, 4),
('MQR_DocumentAuthorize_authorizedDepartment', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedDepartment', 'authorizedDepartment', 'authorizedDepartment', 1, 120, 5),
('MQR_DocumentAuthorize_authorizedDirectory', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedDirectory', 'authorizedDirectory', 'authorizedDirectory', 1, 120, 6),
('MQR_DocumentAuthorize_authorizedDocument', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedDocument', 'authorizedDocument', 'authorizedDocument', 1, 120, 7),
('MQR_DocumentAuthorize_authorizedDocumentFile', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedDocumentFile', 'authorizedDocumentFile', 'authorizedDocumentFile', 1, 120, 8),
('MQR_DocumentAuthorize_authorizedDocumentType', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedDocumentType', 'authorizedDocumentType', 'authorizedDocumentType', 1, 120, 9),
('MQR_DocumentAuthorize_authorizedObject', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedObject', 'authorizedObject', 'authorizedObject', 1, 120, 10),
('MQR_DocumentAuthorize_authorizedObjectType', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedObjectType', 'authorizedObjectType', 'authorizedObjectType', 1, 120, 11),
('MQR_DocumentAuthorize_authorizedRole', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedRole', 'authorizedRole', 'authorizedRole', 1, 120, 12),
('MQR_DocumentAuthorize_authorizedStaff', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_authorizedStaff', 'authorizedStaff', 'authorizedStaff', 1, 120, 13),
('MQR_DocumentAuthorize_companyOrProject', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_companyOrProject', 'companyOrProject', 'companyOrProject', 1, 120, 14),
('MQR_DocumentAuthorize_companyProjectOid', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_companyProjectOid', 'companyProjectOid', 'companyProjectOid', 1, 120, 15),
('MQR_DocumentAuthorize_creator', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_creator', 'creator', 'creator', 1, 120, 16),
('MQR_DocumentAuthorize_company', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_company', 'company', 'company', 1, 120, 17),
('MQR_DocumentAuthorize_status', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentAuthorize_code', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_code', 'code', 'code', 8, 1, 1),
('MQC_DocumentAuthorize_name', 'MQS_DocumentAuthorize', 'MPR_DocumentAuthorize_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DocumentAuthorize_code', 'MPR_DocumentAuthorize_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentAuthorize', 'DocumentAuthorize', 'DocumentAuthorize', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentAuthorize', 'MUM_DocumentAuthorize', 'MQS_DocumentAuthorize');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentAuthorize_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentAuthorize'),
('MAA_DocumentAuthorize_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentAuthorize');

-- DocumentCodeSetting (org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentCodeSettingMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentCodeSetting', 'DocumentCodeSetting', 'DocumentCodeSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentCodeSetting', 'DocumentCodeSetting_default', 'DocumentCodeSetting默认方案', 1, 1, 1, 'MC_DocumentCodeSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentCodeSetting_code', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_code', 'code', 'code', 1, 120, 1),
('MQR_DocumentCodeSetting_name', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_name', 'name', 'name', 1, 120, 2),
('MQR_DocumentCodeSetting_electronDocument', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_electronDocument', 'electronDocument', 'electronDocument', 1, 120, 3),
('MQR_DocumentCodeSetting_entityDocument', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_entityDocument', 'entityDocument', 'entityDocument', 1, 120, 4),
('MQR_DocumentCodeSetting_remark', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_remark', 'remark', 'remark', 1, 120, 5),
('MQR_DocumentCodeSetting_serialLength', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_serialLength', 'serialLength', 'serialLength', 1, 120, 6),
('MQR_DocumentCodeSetting_creator', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_creator', 'creator', 'creator', 1, 120, 7),
('MQR_DocumentCodeSetting_company', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_company', 'company', 'company', 1, 120, 8),
('MQR_DocumentCodeSetting_status', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentCodeSetting_code', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_code', 'code', 'code', 8, 1, 1),
('MQC_DocumentCodeSetting_name', 'MQS_DocumentCodeSetting', 'MPR_DocumentCodeSetting_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DocumentCodeSetting_code', 'MPR_DocumentCodeSetting_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentCodeSetting', 'DocumentCodeSetting', 'DocumentCodeSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentCodeSetting', 'MUM_DocumentCodeSetting', 'MQS_DocumentCodeSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentCodeSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentCodeSetting'),
('MAA_DocumentCodeSetting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentCodeSetting');

-- DocumentDirectory (org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentDirectoryMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentDirectory', 'DocumentDirectory', 'DocumentDirectory', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentDirectory', 'DocumentDirectory', 'DocumentDirectory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentDirectory', 'MUM_DocumentDirectory', 'MQS_DocumentDirectory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentDirectory_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentDirectory'),
('MAA_DocumentDirectory_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentDirectory'),
('MAA_DocumentDirectory_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentDirectory'),
('MAA_DocumentDirectory_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentDirectory'),
('MAA_DocumentDirectory_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentDirectory'),
('MAA_DocumentDirectory_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentDirectory'),
('MAA_DocumentDirectory_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentDirectory');

-- DocumentGrade (org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentGradeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentGrade', 'DocumentGrade', 'DocumentGrade', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentGrade', 'DocumentGrade_default', 'DocumentGrade默认方案', 1, 1, 1, 'MC_DocumentGrade');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentGrade_code', 'MQS_DocumentGrade', 'MPR_DocumentGrade_code', 'code', 'code', 1, 120, 1),
('MQR_DocumentGrade_name', 'MQS_DocumentGrade', 'MPR_DocumentGrade_name', 'name', 'name', 1, 120, 2),
('MQR_DocumentGrade_remark', 'MQS_DocumentGrade', 'MPR_DocumentGrade_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DocumentGrade_visual', 'MQS_DocumentGrade', 'MPR_DocumentGrade_visual', 'visual', 'visual', 1, 120, 4),
('MQR_DocumentGrade_creator', 'MQS_DocumentGrade', 'MPR_DocumentGrade_creator', 'creator', 'creator', 1, 120, 5),
('MQR_DocumentGrade_company', 'MQS_DocumentGrade', 'MPR_DocumentGrade_company', 'company', 'company', 1, 120, 6),
('MQR_DocumentGrade_status', 'MQS_DocumentGrade', 'MPR_DocumentGrade_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentGrade_code', 'MQS_DocumentGrade', 'MPR_DocumentGrade_code', 'code', 'code', 8, 1, 1),
('MQC_DocumentGrade_name', 'MQS_DocumentGrade', 'MPR_DocumentGrade_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DocumentGrade_code', 'MPR_DocumentGrade_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentGrade', 'DocumentGrade', 'DocumentGrade', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentGrade', 'MUM_DocumentGrade', 'MQS_DocumentGrade');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentGrade_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentGrade'),
('MAA_DocumentGrade_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentGrade'),
('MAA_DocumentGrade_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentGrade'),
('MAA_DocumentGrade_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentGrade'),
('MAA_DocumentGrade_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentGrade'),
('MAA_DocumentGrade_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentGrade'),
('MAA_DocumentGrade_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentGrade');

-- DocumentManagerSet (org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentManagerSetMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentManagerSet', 'DocumentManagerSet', 'DocumentManagerSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentManagerSet', 'DocumentManagerSet_default', 'DocumentManagerSet默认方案', 1, 1, 1, 'MC_DocumentManagerSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentManagerSet_code', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_code', 'code', 'code', 1, 120, 1),
('MQR_DocumentManagerSet_name', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_name', 'name', 'name', 1, 120, 2),
('MQR_DocumentManagerSet_remark', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DocumentManagerSet_businessMenu', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_businessMenu', 'businessMenu', 'businessMenu', 1, 120, 4),
('MQR_DocumentManagerSet_creator', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_creator', 'creator', 'creator', 1, 120, 5),
('MQR_DocumentManagerSet_company', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_company', 'company', 'company', 1, 120, 6),
('MQR_DocumentManagerSet_status', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentManagerSet_code', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_code', 'code', 'code', 8, 1, 1),
('MQC_DocumentManagerSet_name', 'MQS_DocumentManagerSet', 'MPR_DocumentManagerSet_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DocumentManagerSet_code', 'MPR_DocumentManagerSet_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentManagerSet', 'DocumentManagerSet', 'DocumentManagerSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentManagerSet', 'MUM_DocumentManagerSet', 'MQS_DocumentManagerSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentManagerSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentManagerSet'),
('MAA_DocumentManagerSet_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentManagerSet');

-- DocumentPicker (org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentPickerMain, PromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentPicker', 'DocumentPicker', 'DocumentDirectory', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentPicker', 'DocumentPicker', 'DocumentDirectory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentDirectory', 'MUM_DocumentPicker', 'MQS_DocumentDirectory');

-- DocumentRole (org.evlaren.documentmanagement.ag_documentmanagement.main.DocumentRoleMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentRole', 'DocumentRole', 'DocumentRole', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentRole', 'DocumentRole_default', 'DocumentRole默认方案', 1, 1, 1, 'MC_DocumentRole');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentRole_creator.staff.name', 'MQS_DocumentRole', 'MPR_Staff_name', 'creator.staff.name', 'creator.staff.name', 1, 120, 1),
('MQR_DocumentRole_directory', 'MQS_DocumentRole', 'MPR_DocumentRole_directory', 'directory', 'directory', 1, 120, 2),
('MQR_DocumentRole_directoryCode', 'MQS_DocumentRole', 'MPR_DocumentRole_directoryCode', 'directoryCode', 'directoryCode', 1, 120, 3),
('MQR_DocumentRole_directoryOid', 'MQS_DocumentRole', 'MPR_DocumentRole_directoryOid', 'directoryOid', 'directoryOid', 1, 120, 4),
('MQR_DocumentRole_docCode', 'MQS_DocumentRole', 'MPR_DocumentRole_docCode', 'docCode', 'docCode', 1, 120, 5),
('MQR_DocumentRole_docName', 'MQS_DocumentRole', 'MPR_DocumentRole_docName', 'docName', 'docName', 1, 120, 6),
('MQR_DocumentRole_docOid', 'MQS_DocumentRole', 'MPR_DocumentRole_docOid', 'docOid', 'docOid', 1, 120, 7),
('MQR_DocumentRole_struid', 'MQS_DocumentRole', 'MPR_DocumentRole_struid', 'struid', 'struid', 1, 120, 8),
('MQR_DocumentRole_creator', 'MQS_DocumentRole', 'MPR_DocumentRole_creator', 'creator', 'creator', 1, 120, 9),
('MQR_DocumentRole_company', 'MQS_DocumentRole', 'MPR_DocumentRole_company', 'company', 'company', 1, 120, 10),
('MQR_DocumentRole_status', 'MQS_DocumentRole', 'MPR_DocumentRole_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentRole', 'DocumentRole', 'DocumentRole', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentRole', 'MUM_DocumentRole', 'MQS_DocumentRole');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentRole_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentRole'),
('MAA_DocumentRole_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentRole'),
('MAA_DocumentRole_find', 3, 0, 1, 1, 'MAC_find', 'MUM_DocumentRole'),
('MAA_DocumentRole_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentRole'),
('MAA_DocumentRole_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentRole'),
('MAA_DocumentRole_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentRole'),
('MAA_DocumentRole_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentRole');

-- ObjectDocumentPicker (org.evlaren.documentmanagement.ag_documentmanagement.main.ObjectDocumentPickerMain, PromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ObjectDocumentPicker', 'ObjectDocumentPicker', 'DocumentDirectory', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ObjectDocumentPicker', 'ObjectDocumentPicker', 'DocumentDirectory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentDirectory', 'MUM_ObjectDocumentPicker', 'MQS_DocumentDirectory');

-- SearchDocumentInfo (org.evlaren.documentmanagement.ag_documentmanagement.main.SearchDocumentInfoMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SearchDocumentInfo', 'SearchDocumentInfo', 'DocumentAttachment', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentAttachment', 'DocumentAttachment_default', 'DocumentAttachment默认方案', 1, 1, 1, 'MC_DocumentAttachment');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentAttachment_filename', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_filename', 'filename', 'filename', 1, 120, 1),
('MQR_DocumentAttachment_directoryObj', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_directoryObj', 'directoryObj', 'directoryObj', 1, 120, 2),
('MQR_DocumentAttachment_creator.staff.name', 'MQS_DocumentAttachment', 'MPR_Staff_name', 'creator.staff.name', 'creator.staff.name', 1, 120, 3),
('MQR_DocumentAttachment_remark', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_remark', 'remark', 'remark', 1, 120, 4),
('MQR_DocumentAttachment_auditMan', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_auditMan', 'auditMan', 'auditMan', 1, 120, 5),
('MQR_DocumentAttachment_auditOrg', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_auditOrg', 'auditOrg', 'auditOrg', 1, 120, 6),
('MQR_DocumentAttachment_directory', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_directory', 'directory', 'directory', 1, 120, 7),
('MQR_DocumentAttachment_documentCode', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_documentCode', 'documentCode', 'documentCode', 1, 120, 8),
('MQR_DocumentAttachment_documentGrade', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_documentGrade', 'documentGrade', 'documentGrade', 1, 120, 9),
('MQR_DocumentAttachment_documentStatus', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_documentStatus', 'documentStatus', 'documentStatus', 1, 120, 10),
('MQR_DocumentAttachment_editOrg', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_editOrg', 'editOrg', 'editOrg', 1, 120, 11),
('MQR_DocumentAttachment_fileext', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_fileext', 'fileext', 'fileext', 1, 120, 12),
('MQR_DocumentAttachment_filesize', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_filesize', 'filesize', 'filesize', 1, 120, 13),
('MQR_DocumentAttachment_filing', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_filing', 'filing', 'filing', 1, 120, 14),
('MQR_DocumentAttachment_gestorName', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_gestorName', 'gestorName', 'gestorName', 1, 120, 15),
('MQR_DocumentAttachment_index', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_index', 'index', 'index', 1, 120, 16),
('MQR_DocumentAttachment_realName', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_realName', 'realName', 'realName', 1, 120, 17),
('MQR_DocumentAttachment_relClassCode', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_relClassCode', 'relClassCode', 'relClassCode', 1, 120, 18),
('MQR_DocumentAttachment_relOid', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_relOid', 'relOid', 'relOid', 1, 120, 19),
('MQR_DocumentAttachment_source', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_source', 'source', 'source', 1, 120, 20),
('MQR_DocumentAttachment_status', 'MQS_DocumentAttachment', 'MPR_DocumentAttachment_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SearchDocumentInfo', 'SearchDocumentInfo', 'DocumentAttachment', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_DocumentAttachment', 'MUM_SearchDocumentInfo', 'MQS_DocumentAttachment');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SearchDocumentInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SearchDocumentInfo'),
('MAA_SearchDocumentInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SearchDocumentInfo'),
('MAA_SearchDocumentInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SearchDocumentInfo'),
('MAA_SearchDocumentInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SearchDocumentInfo'),
('MAA_SearchDocumentInfo_save', 5, 0, 1, 2, 'MAC_save', 'MUM_SearchDocumentInfo'),
('MAA_SearchDocumentInfo_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_SearchDocumentInfo'),
('MAA_SearchDocumentInfo_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SearchDocumentInfo'),
('MAA_SearchDocumentInfo_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_SearchDocumentInfo'),
('MAA_SearchDocumentInfo_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_SearchDocumentInfo');

-- SearchDocument (org.evlaren.documentmanagement.ag_documentmanagement.main.SearchDocumentMain, MntMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SearchDocument', 'SearchDocument', 'SearchDocument', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SearchDocument', 'SearchDocument', 'SearchDocument', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_SearchDocument', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SearchDocument_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SearchDocument'),
('MAA_SearchDocument_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SearchDocument'),
('MAA_SearchDocument_find', 3, 0, 1, 1, 'MAC_find', 'MUM_SearchDocument');

-- SearchObjectInfo (org.evlaren.documentmanagement.ag_documentmanagement.main.SearchObjectInfoMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SearchObjectInfo', 'SearchObjectInfo', 'ArchivalObjectLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ArchivalObjectLine', 'ArchivalObjectLine_default', 'ArchivalObjectLine默认方案', 1, 1, 1, 'MC_ArchivalObjectLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ArchivalObjectLine_content', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_content', 'content', 'content', 1, 120, 1),
('MQR_ArchivalObjectLine_documentCode', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_documentCode', 'documentCode', 'documentCode', 1, 120, 2),
('MQR_ArchivalObjectLine_documentStatus', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_documentStatus', 'documentStatus', 'documentStatus', 1, 120, 3),
('MQR_ArchivalObjectLine_fileName', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_fileName', 'fileName', 'fileName', 1, 120, 4),
('MQR_ArchivalObjectLine_filingVisual', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_filingVisual', 'filingVisual', 'filingVisual', 1, 120, 5),
('MQR_ArchivalObjectLine_index', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_index', 'index', 'index', 1, 120, 6),
('MQR_ArchivalObjectLine_objectCount', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_objectCount', 'objectCount', 'objectCount', 1, 120, 7),
('MQR_ArchivalObjectLine_objectLocation', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_objectLocation', 'objectLocation', 'objectLocation', 1, 120, 8),
('MQR_ArchivalObjectLine_srcVoucherLineOid', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 120, 9),
('MQR_ArchivalObjectLine_usedQty', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_usedQty', 'usedQty', 'usedQty', 1, 120, 10),
('MQR_ArchivalObjectLine_documentDirectory', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_documentDirectory', 'documentDirectory', 'documentDirectory', 1, 120, 11),
('MQR_ArchivalObjectLine_documentGrade', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_documentGrade', 'documentGrade', 'documentGrade', 1, 120, 12),
('MQR_ArchivalObjectLine_parent', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_parent', 'parent', 'parent', 1, 120, 13),
('MQR_ArchivalObjectLine_stockTime', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_stockTime', 'stockTime', 'stockTime', 1, 120, 14),
('MQR_ArchivalObjectLine_creator', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_creator', 'creator', 'creator', 1, 120, 15),
('MQR_ArchivalObjectLine_company', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_company', 'company', 'company', 1, 120, 16),
('MQR_ArchivalObjectLine_status', 'MQS_ArchivalObjectLine', 'MPR_ArchivalObjectLine_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SearchObjectInfo', 'SearchObjectInfo', 'ArchivalObjectLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_ArchivalObjectLine', 'MUM_SearchObjectInfo', 'MQS_ArchivalObjectLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SearchObjectInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SearchObjectInfo'),
('MAA_SearchObjectInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SearchObjectInfo'),
('MAA_SearchObjectInfo_find', 3, 0, 1, 1, 'MAC_find', 'MUM_SearchObjectInfo'),
('MAA_SearchObjectInfo_save', 4, 0, 1, 2, 'MAC_save', 'MUM_SearchObjectInfo');

-- SearchObject (org.evlaren.documentmanagement.ag_documentmanagement.main.SearchObjectMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SearchObject', 'SearchObject', 'SearchObject', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SearchObject', 'SearchObject', 'SearchObject', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_SearchObject', NULL);

-- StockTime (org.evlaren.documentmanagement.ag_documentmanagement.main.StockTimeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StockTime', 'StockTime', 'StockTime', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StockTime', 'StockTime_default', 'StockTime默认方案', 1, 1, 1, 'MC_StockTime');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StockTime_code', 'MQS_StockTime', 'MPR_StockTime_code', 'code', 'code', 1, 120, 1),
('MQR_StockTime_name', 'MQS_StockTime', 'MPR_StockTime_name', 'name', 'name', 1, 120, 2),
('MQR_StockTime_remark', 'MQS_StockTime', 'MPR_StockTime_remark', 'remark', 'remark', 1, 120, 3),
('MQR_StockTime_stockTime', 'MQS_StockTime', 'MPR_StockTime_stockTime', 'stockTime', 'stockTime', 1, 120, 4),
('MQR_StockTime_creator', 'MQS_StockTime', 'MPR_StockTime_creator', 'creator', 'creator', 1, 120, 5),
('MQR_StockTime_company', 'MQS_StockTime', 'MPR_StockTime_company', 'company', 'company', 1, 120, 6),
('MQR_StockTime_status', 'MQS_StockTime', 'MPR_StockTime_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StockTime_code', 'MQS_StockTime', 'MPR_StockTime_code', 'code', 'code', 8, 1, 1),
('MQC_StockTime_name', 'MQS_StockTime', 'MPR_StockTime_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_StockTime_code', 'MPR_StockTime_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StockTime', 'StockTime', 'StockTime', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_documentmanagement_dg_documentmanagement', 'MC_StockTime', 'MUM_StockTime', 'MQS_StockTime');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StockTime_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StockTime'),
('MAA_StockTime_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StockTime'),
('MAA_StockTime_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StockTime'),
('MAA_StockTime_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StockTime'),
('MAA_StockTime_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StockTime'),
('MAA_StockTime_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StockTime'),
('MAA_StockTime_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StockTime');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_017_documentmanagement', '017_documentmanagement', '档案管理', '00010015', 0, 1, 15, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_ArchivalDocument', 'ArchivalDocument', 'ArchivalDocument', '000100150001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_ArchivalDocument', NULL),
('MENU_ArchivalObject', 'ArchivalObject', '档案流转实体管理', '000100150002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_ArchivalObject', NULL),
('MENU_BorrowApp', 'BorrowApp', 'BorrowApp', '000100150003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_BorrowApp', NULL),
('MENU_BorrowRegist', 'BorrowRegist', 'BorrowRegist', '000100150004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_BorrowRegist', NULL),
('MENU_DesignPlanReport', 'DesignPlanReport', 'DesignPlanReport', '000100150005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_VirtualMain', NULL),
('MENU_DirectorySimpleTree', 'DirectorySimpleTree', 'DocumentDirectory', '000100150006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DirectorySimpleTree', NULL),
('MENU_DocTreePrompt', 'DocTreePrompt', 'DocumentDirectory', '000100150007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocTreePrompt', '?MClassCode=DocumentDirectory'),
('MENU_DocumentAppraisal', 'DocumentAppraisal', 'DocumentAppraisal', '000100150008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocumentAppraisal', NULL),
('MENU_DocumentAuthorize', 'DocumentAuthorize', 'DocumentAuthorize', '000100150009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocumentAuthorize', NULL),
('MENU_DocumentCodeSetting', 'DocumentCodeSetting', 'DocumentCodeSetting', '000100150010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocumentCodeSetting', NULL),
('MENU_DocumentDirectory', 'DocumentDirectory', 'DocumentDirectory', '000100150011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocumentDirectory', NULL),
('MENU_DocumentGrade', 'DocumentGrade', 'DocumentGrade', '000100150012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocumentGrade', NULL),
('MENU_DocumentManagerSet', 'DocumentManagerSet', 'DocumentManagerSet', '000100150013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocumentManagerSet', NULL),
('MENU_DocumentPicker', 'DocumentPicker', 'DocumentDirectory', '000100150014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocumentPicker', NULL),
('MENU_DocumentRole', 'DocumentRole', 'DocumentRole', '000100150015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_DocumentRole', NULL),
('MENU_ObjectDocumentPicker', 'ObjectDocumentPicker', 'DocumentDirectory', '000100150016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_ObjectDocumentPicker', NULL),
('MENU_SearchDocumentInfo', 'SearchDocumentInfo', 'DocumentAttachment', '000100150017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_SearchDocumentInfo', NULL),
('MENU_SearchDocument', 'SearchDocument', 'SearchDocument', '000100150018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_SearchDocument', NULL),
('MENU_SearchObjectInfo', 'SearchObjectInfo', 'ArchivalObjectLine', '000100150019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_SearchObjectInfo', NULL),
('MENU_SearchObject', 'SearchObject', 'SearchObject', '000100150020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_SearchObject', NULL),
('MENU_StockTime', 'StockTime', 'StockTime', '000100150021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_017_documentmanagement', 'MA_StockTime', NULL);

-- the document screens' own operations that no page offered, each with its control. Form buttons: ArchivalObject's
-- refreshDetail (the form shown again with the values posted), BorrowApp's getDocumentInformation with the document's oid that
-- its code reads (documentOid: the electronic document of a borrowing of type 4, else the archived piece), whose directory and
-- grade it fills in, DocumentManagerSet's typeinitial (the second page's edit UI, whose types typeSave saves). List buttons:
-- SearchDocumentInfo's download (the picked document's file, oid), SearchObjectInfo's initialList (the archived pieces under a
-- node of the directory tree, with the node's parameters the tree posts: struId, currentOid, companyOid, dirCompany,
-- dirProject). The others have none (README).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_refreshDetail', 'refreshDetail', '刷新', 'refreshDetail', 0, 0, NULL),
('MAC_getDocumentInformation', 'getDocumentInformation', '回填目录和等级', 'getDocumentInformation', 0, 0, NULL),
('MAC_typeinitial', 'typeinitial', '页卡2编辑界面', 'typeinitial', 0, 0, NULL),
('MAC_download', 'download', '下载', 'Download', 0, 0, NULL),
('MAC_initialList', 'initialList', '查询列表数据', 'initialList', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BorrowApp_getDocumentInformation', 'BorrowApp_getDocumentInformation', '回填目录和等级', 1, 0, NULL, NULL),
('MUI_SearchObjectInfo_initialList', 'SearchObjectInfo_initialList', '查询列表数据', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_BorrowApp_getDocumentInformation_documentOid', 'documentOid', 1, '文档(documentOid)', 'documentOid', 7, 0, 0, 'MUI_BorrowApp_getDocumentInformation'),
('MUII_SearchObjectInfo_initialList_struId', 'struId', 1, '目录结构码(struId)', 'struId', 7, 0, 0, 'MUI_SearchObjectInfo_initialList'),
('MUII_SearchObjectInfo_initialList_currentOid', 'currentOid', 1, '目录(currentOid)', 'currentOid', 7, 0, 0, 'MUI_SearchObjectInfo_initialList'),
('MUII_SearchObjectInfo_initialList_companyOid', 'companyOid', 1, '公司(companyOid)', 'companyOid', 7, 0, 0, 'MUI_SearchObjectInfo_initialList'),
('MUII_SearchObjectInfo_initialList_dirCompany', 'dirCompany', 1, '归档公司(dirCompany)', 'dirCompany', 7, 0, 0, 'MUI_SearchObjectInfo_initialList'),
('MUII_SearchObjectInfo_initialList_dirProject', 'dirProject', 1, '归档项目(dirProject)', 'dirProject', 7, 0, 0, 'MUI_SearchObjectInfo_initialList');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_ArchivalObject_refreshDetail', 40, 0, 1, 2, 'MAC_refreshDetail', 'MUM_ArchivalObject', NULL),
('MAA_BorrowApp_getDocumentInformation', 40, 0, 1, 2, 'MAC_getDocumentInformation', 'MUM_BorrowApp', 'MUI_BorrowApp_getDocumentInformation'),
('MAA_DocumentManagerSet_typeinitial', 40, 0, 1, 2, 'MAC_typeinitial', 'MUM_DocumentManagerSet', NULL),
('MAA_SearchDocumentInfo_download', 40, 0, 1, 1, 'MAC_download', 'MUM_SearchDocumentInfo', NULL),
('MAA_SearchObjectInfo_initialList', 40, 0, 1, 1, 'MAC_initialList', 'MUM_SearchObjectInfo', 'MUI_SearchObjectInfo_initialList');
-- the operations' parameters that take a row's oid get the generic picker of the class their code looks it up in
UPDATE TMUIITEM SET FLABLE = '文档', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_ArchivalObjectLine' WHERE FOID = 'MUII_BorrowApp_getDocumentInformation_documentOid';
UPDATE TMUIITEM SET FLABLE = '归档公司', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Company' WHERE FOID = 'MUII_SearchObjectInfo_initialList_dirCompany';
UPDATE TMUIITEM SET FLABLE = '归档项目', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Project' WHERE FOID = 'MUII_SearchObjectInfo_initialList_dirProject';
