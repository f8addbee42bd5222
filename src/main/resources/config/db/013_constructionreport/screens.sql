-- Screens of 013_constructionreport: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- ConstReCertiGuide (org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main.ConstReCertiGuideMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ConstReCertiGuide', 'ConstReCertiGuide', 'ConstReGuide', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ConstReGuide', 'ConstReGuide_default', 'ConstReGuide默认方案', 1, 1, 1, 'MC_ConstReGuide');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ConstReGuide_code', 'MQS_ConstReGuide', 'MPR_ConstReGuide_code', 'code', 'code', 1, 120, 1),
('MQR_ConstReGuide_name', 'MQS_ConstReGuide', 'MPR_ConstReGuide_name', 'name', 'name', 1, 120, 2),
('MQR_ConstReGuide_aheadBgColor', 'MQS_ConstReGuide', 'MPR_ConstReGuide_aheadBgColor', 'aheadBgColor', 'aheadBgColor', 1, 120, 3),
('MQR_ConstReGuide_aheadError', 'MQS_ConstReGuide', 'MPR_ConstReGuide_aheadError', 'aheadError', 'aheadError', 1, 120, 4),
('MQR_ConstReGuide_aheadIcon', 'MQS_ConstReGuide', 'MPR_ConstReGuide_aheadIcon', 'aheadIcon', 'aheadIcon', 1, 120, 5),
('MQR_ConstReGuide_delayBgColor', 'MQS_ConstReGuide', 'MPR_ConstReGuide_delayBgColor', 'delayBgColor', 'delayBgColor', 1, 120, 6),
('MQR_ConstReGuide_delayError', 'MQS_ConstReGuide', 'MPR_ConstReGuide_delayError', 'delayError', 'delayError', 1, 120, 7),
('MQR_ConstReGuide_delayIcon', 'MQS_ConstReGuide', 'MPR_ConstReGuide_delayIcon', 'delayIcon', 'delayIcon', 1, 120, 8),
('MQR_ConstReGuide_delayUndoBgColor', 'MQS_ConstReGuide', 'MPR_ConstReGuide_delayUndoBgColor', 'delayUndoBgColor', 'delayUndoBgColor', 1, 120, 9),
('MQR_ConstReGuide_delayUndoIcon', 'MQS_ConstReGuide', 'MPR_ConstReGuide_delayUndoIcon', 'delayUndoIcon', 'delayUndoIcon', 1, 120, 10),
('MQR_ConstReGuide_doingBgColor', 'MQS_ConstReGuide', 'MPR_ConstReGuide_doingBgColor', 'doingBgColor', 'doingBgColor', 1, 120, 11),
('MQR_ConstReGuide_doingicon', 'MQS_ConstReGuide', 'MPR_ConstReGuide_doingicon', 'doingicon', 'doingicon', 1, 120, 12),
('MQR_ConstReGuide_finishBgColor', 'MQS_ConstReGuide', 'MPR_ConstReGuide_finishBgColor', 'finishBgColor', 'finishBgColor', 1, 120, 13),
('MQR_ConstReGuide_finishIcon', 'MQS_ConstReGuide', 'MPR_ConstReGuide_finishIcon', 'finishIcon', 'finishIcon', 1, 120, 14),
('MQR_ConstReGuide_guideimg', 'MQS_ConstReGuide', 'MPR_ConstReGuide_guideimg', 'guideimg', 'guideimg', 1, 120, 15),
('MQR_ConstReGuide_imgheight', 'MQS_ConstReGuide', 'MPR_ConstReGuide_imgheight', 'imgheight', 'imgheight', 1, 120, 16),
('MQR_ConstReGuide_imgwidth', 'MQS_ConstReGuide', 'MPR_ConstReGuide_imgwidth', 'imgwidth', 'imgwidth', 1, 120, 17),
('MQR_ConstReGuide_unDoBgColor', 'MQS_ConstReGuide', 'MPR_ConstReGuide_unDoBgColor', 'unDoBgColor', 'unDoBgColor', 1, 120, 18),
('MQR_ConstReGuide_unDoIcon', 'MQS_ConstReGuide', 'MPR_ConstReGuide_unDoIcon', 'unDoIcon', 'unDoIcon', 1, 120, 19),
('MQR_ConstReGuide_project', 'MQS_ConstReGuide', 'MPR_ConstReGuide_project', 'project', 'project', 1, 120, 20),
('MQR_ConstReGuide_status', 'MQS_ConstReGuide', 'MPR_ConstReGuide_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ConstReGuide_code', 'MQS_ConstReGuide', 'MPR_ConstReGuide_code', 'code', 'code', 8, 1, 1),
('MQC_ConstReGuide_name', 'MQS_ConstReGuide', 'MPR_ConstReGuide_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ConstReCertiGuide', 'ConstReCertiGuide', 'ConstReGuide', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReGuide', 'MUM_ConstReCertiGuide', 'MQS_ConstReGuide');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ConstReCertiGuide_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ConstReCertiGuide'),
('MAA_ConstReCertiGuide_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ConstReCertiGuide'),
('MAA_ConstReCertiGuide_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ConstReCertiGuide'),
('MAA_ConstReCertiGuide_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ConstReCertiGuide'),
('MAA_ConstReCertiGuide_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ConstReCertiGuide');

-- ConstReCertiMnt (org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main.ConstReCertiMntMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ConstReCertiMnt', 'ConstReCertiMnt', 'ConstReCertificate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ConstReCertificate', 'ConstReCertificate_default', 'ConstReCertificate默认方案', 1, 1, 1, 'MC_ConstReCertificate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ConstReCertificate_voucherID', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ConstReCertificate_name', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_name', 'name', 'name', 1, 120, 2),
('MQR_ConstReCertificate_voucherDate', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ConstReCertificate_authorDepartment', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_authorDepartment', 'authorDepartment', 'authorDepartment', 1, 120, 4),
('MQR_ConstReCertificate_beginTransactionDate', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_beginTransactionDate', 'beginTransactionDate', 'beginTransactionDate', 1, 120, 5),
('MQR_ConstReCertificate_certiName', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_certiName', 'certiName', 'certiName', 1, 120, 6),
('MQR_ConstReCertificate_certificateDepartment', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_certificateDepartment', 'certificateDepartment', 'certificateDepartment', 1, 120, 7),
('MQR_ConstReCertificate_certificateDept', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_certificateDept', 'certificateDept', 'certificateDept', 1, 120, 8),
('MQR_ConstReCertificate_certificateDetail', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_certificateDetail', 'certificateDetail', 'certificateDetail', 1, 120, 9),
('MQR_ConstReCertificate_certificateID', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_certificateID', 'certificateID', 'certificateID', 1, 120, 10),
('MQR_ConstReCertificate_designEnddate', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_designEnddate', 'designEnddate', 'designEnddate', 1, 120, 11),
('MQR_ConstReCertificate_designStartDate', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_designStartDate', 'designStartDate', 'designStartDate', 1, 120, 12),
('MQR_ConstReCertificate_enddate', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_enddate', 'enddate', 'enddate', 1, 120, 13),
('MQR_ConstReCertificate_filldate', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_filldate', 'filldate', 'filldate', 1, 120, 14),
('MQR_ConstReCertificate_handler', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_handler', 'handler', 'handler', 1, 120, 15),
('MQR_ConstReCertificate_processStatus', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_processStatus', 'processStatus', 'processStatus', 1, 120, 16),
('MQR_ConstReCertificate_processcondition', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_processcondition', 'processcondition', 'processcondition', 1, 120, 17),
('MQR_ConstReCertificate_remark', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_remark', 'remark', 'remark', 1, 120, 18),
('MQR_ConstReCertificate_srcMActivityOid', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_ConstReCertificate_srcMClassOid', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_ConstReCertificate_status', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ConstReCertificate_voucherID', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ConstReCertificate_name', 'MQS_ConstReCertificate', 'MPR_ConstReCertificate_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ConstReCertiMnt', 'ConstReCertiMnt', 'ConstReCertificate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReCertificate', 'MUM_ConstReCertiMnt', 'MQS_ConstReCertificate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ConstReCertiMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiMnt_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ConstReCertiMnt');

-- ConstReCertiQuery (org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main.ConstReCertiQueryMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ConstReCertiQuery', 'ConstReCertiQuery', 'ConstReCertificate', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ConstReCertiQuery', 'ConstReCertiQuery', 'ConstReCertificate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReCertificate', 'MUM_ConstReCertiQuery', 'MQS_ConstReCertificate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ConstReCertiQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ConstReCertiQuery'),
('MAA_ConstReCertiQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ConstReCertiQuery'),
('MAA_ConstReCertiQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ConstReCertiQuery'),
('MAA_ConstReCertiQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ConstReCertiQuery'),
('MAA_ConstReCertiQuery_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ConstReCertiQuery');

-- ConstReTypeLine (org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main.ConstReTypeLineMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ConstReTypeLine', 'ConstReTypeLine', 'ConstReCertificate', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ConstReTypeLine', 'ConstReTypeLine', 'ConstReCertificate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReCertificate', 'MUM_ConstReTypeLine', 'MQS_ConstReCertificate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ConstReTypeLine_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ConstReTypeLine'),
('MAA_ConstReTypeLine_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ConstReTypeLine');

-- ConstReCertiGuideSet (org.evlaren.constructionreport.ag_constremanage.constremnt.main.ConstReCertiGuideSetMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ConstReCertiGuideSet', 'ConstReCertiGuideSet', 'ConstReGuide', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ConstReCertiGuideSet', 'ConstReCertiGuideSet', 'ConstReGuide', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReGuide', 'MUM_ConstReCertiGuideSet', 'MQS_ConstReGuide');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ConstReCertiGuideSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ConstReCertiGuideSet'),
('MAA_ConstReCertiGuideSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ConstReCertiGuideSet'),
('MAA_ConstReCertiGuideSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ConstReCertiGuideSet'),
('MAA_ConstReCertiGuideSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ConstReCertiGuideSet'),
('MAA_ConstReCertiGuideSet_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ConstReCertiGuideSet');

-- ConstReTypeMnt (org.evlaren.constructionreport.ag_constremanage.constremnt.main.ConstReTypeMntMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ConstReTypeMnt', 'ConstReTypeMnt', 'ConstReType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ConstReType', 'ConstReType_default', 'ConstReType默认方案', 1, 1, 1, 'MC_ConstReType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ConstReType_code', 'MQS_ConstReType', 'MPR_ConstReType_code', 'code', 'code', 1, 120, 1),
('MQR_ConstReType_name', 'MQS_ConstReType', 'MPR_ConstReType_name', 'name', 'name', 1, 120, 2),
('MQR_ConstReType_enable', 'MQS_ConstReType', 'MPR_ConstReType_enable', 'enable', 'enable', 1, 120, 3),
('MQR_ConstReType_processDetail', 'MQS_ConstReType', 'MPR_ConstReType_processDetail', 'processDetail', 'processDetail', 1, 120, 4),
('MQR_ConstReType_processdays', 'MQS_ConstReType', 'MPR_ConstReType_processdays', 'processdays', 'processdays', 1, 120, 5),
('MQR_ConstReType_realtyPapers', 'MQS_ConstReType', 'MPR_ConstReType_realtyPapers', 'realtyPapers', 'realtyPapers', 1, 120, 6),
('MQR_ConstReType_remark', 'MQS_ConstReType', 'MPR_ConstReType_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ConstReType_standardHours', 'MQS_ConstReType', 'MPR_ConstReType_standardHours', 'standardHours', 'standardHours', 1, 120, 8),
('MQR_ConstReType_type', 'MQS_ConstReType', 'MPR_ConstReType_type', 'type', 'type', 1, 120, 9),
('MQR_ConstReType_creator', 'MQS_ConstReType', 'MPR_ConstReType_creator', 'creator', 'creator', 1, 120, 10),
('MQR_ConstReType_company', 'MQS_ConstReType', 'MPR_ConstReType_company', 'company', 'company', 1, 120, 11),
('MQR_ConstReType_status', 'MQS_ConstReType', 'MPR_ConstReType_status', 'status', 'status', 1, 120, 12);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ConstReType_code', 'MQS_ConstReType', 'MPR_ConstReType_code', 'code', 'code', 8, 1, 1),
('MQC_ConstReType_name', 'MQS_ConstReType', 'MPR_ConstReType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ConstReType_code', 'MPR_ConstReType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ConstReTypeMnt', 'ConstReTypeMnt', 'ConstReType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReType', 'MUM_ConstReTypeMnt', 'MQS_ConstReType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ConstReTypeMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ConstReTypeMnt');

-- A_ConstReNavigation (org.evlaren.constructionreport.navigation.main.A_ConstReNavigationMain, PGeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ConstReNavigation', 'A_ConstReNavigation', 'ConstReGuide', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ConstReNavigation', 'A_ConstReNavigation', 'ConstReGuide', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReGuide', 'MUM_A_ConstReNavigation', 'MQS_ConstReGuide');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ConstReNavigation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_save', 5, 0, 1, 2, 'MAC_save', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ConstReNavigation');

-- A_ProjectDevelopProcess (org.evlaren.constructionreport.navigation.main.A_ProjectDevelopProcessMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectDevelopProcess', 'A_ProjectDevelopProcess', 'ProjectDevelopProcess', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectDevelopProcess', 'ProjectDevelopProcess_default', 'ProjectDevelopProcess默认方案', 1, 1, 1, 'MC_ProjectDevelopProcess');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectDevelopProcess_voucherID', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectDevelopProcess_code', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_code', 'code', 'code', 1, 120, 2),
('MQR_ProjectDevelopProcess_name', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name', 'name', 'name', 1, 120, 3),
('MQR_ProjectDevelopProcess_voucherDate', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ProjectDevelopProcess_bosinessActivity', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_bosinessActivity', 'bosinessActivity', 'bosinessActivity', 1, 120, 5),
('MQR_ProjectDevelopProcess_describe', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_describe', 'describe', 'describe', 1, 120, 6),
('MQR_ProjectDevelopProcess_developProcess', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_developProcess', 'developProcess', 'developProcess', 1, 120, 7),
('MQR_ProjectDevelopProcess_handler', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_handler', 'handler', 'handler', 1, 120, 8),
('MQR_ProjectDevelopProcess_leaf', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_leaf', 'leaf', 'leaf', 1, 120, 9),
('MQR_ProjectDevelopProcess_remark', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ProjectDevelopProcess_repeat', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_repeat', 'repeat', 'repeat', 1, 120, 11),
('MQR_ProjectDevelopProcess_srcMActivityOid', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_ProjectDevelopProcess_srcMClassOid', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_ProjectDevelopProcess_srcVoucherID', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_ProjectDevelopProcess_srcVoucherOid', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_ProjectDevelopProcess_start', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_start', 'start', 'start', 1, 120, 16),
('MQR_ProjectDevelopProcess_struId', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_struId', 'struId', 'struId', 1, 120, 17),
('MQR_ProjectDevelopProcess_vocherSource', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_ProjectDevelopProcess_workGuide', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_workGuide', 'workGuide', 'workGuide', 1, 120, 19),
('MQR_ProjectDevelopProcess_workGuideAttachment', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_workGuideAttachment', 'workGuideAttachment', 'workGuideAttachment', 1, 120, 20),
('MQR_ProjectDevelopProcess_status', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectDevelopProcess_voucherID', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProjectDevelopProcess_code', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_code', 'code', 'code', 8, 1, 2),
('MQC_ProjectDevelopProcess_name', 'MQS_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectDevelopProcess', 'A_ProjectDevelopProcess', 'ProjectDevelopProcess', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_navigation', 'MC_ProjectDevelopProcess', 'MUM_A_ProjectDevelopProcess', 'MQS_ProjectDevelopProcess');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectDevelopProcess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectDevelopProcess_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ProjectDevelopProcess');

-- DevelopNavigation (org.evlaren.constructionreport.navigation.main.DevelopNavigationMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DevelopNavigation', 'DevelopNavigation', 'ConstReGuide', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DevelopNavigation', 'DevelopNavigation', 'ConstReGuide', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReGuide', 'MUM_DevelopNavigation', 'MQS_ConstReGuide');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DevelopNavigation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DevelopNavigation'),
('MAA_DevelopNavigation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DevelopNavigation'),
('MAA_DevelopNavigation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DevelopNavigation'),
('MAA_DevelopNavigation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DevelopNavigation'),
('MAA_DevelopNavigation_save', 5, 0, 1, 2, 'MAC_save', 'MUM_DevelopNavigation'),
('MAA_DevelopNavigation_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_DevelopNavigation'),
('MAA_DevelopNavigation_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DevelopNavigation'),
('MAA_DevelopNavigation_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_DevelopNavigation'),
('MAA_DevelopNavigation_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_DevelopNavigation');

-- DevelopSettings (org.evlaren.constructionreport.navigation.main.DevelopSettingsMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DevelopSettings', 'DevelopSettings', 'DevelopSettings', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DevelopSettings', 'DevelopSettings_default', 'DevelopSettings默认方案', 1, 1, 1, 'MC_DevelopSettings');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DevelopSettings_enableDevelopNavigation', 'MQS_DevelopSettings', 'MPR_DevelopSettings_enableDevelopNavigation', 'enableDevelopNavigation', 'enableDevelopNavigation', 1, 120, 1),
('MQR_DevelopSettings_creator', 'MQS_DevelopSettings', 'MPR_DevelopSettings_creator', 'creator', 'creator', 1, 120, 2),
('MQR_DevelopSettings_company', 'MQS_DevelopSettings', 'MPR_DevelopSettings_company', 'company', 'company', 1, 120, 3),
('MQR_DevelopSettings_status', 'MQS_DevelopSettings', 'MPR_DevelopSettings_status', 'status', 'status', 1, 120, 4);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DevelopSettings', 'DevelopSettings', 'DevelopSettings', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_navigation', 'MC_DevelopSettings', 'MUM_DevelopSettings', 'MQS_DevelopSettings');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DevelopSettings_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DevelopSettings'),
('MAA_DevelopSettings_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DevelopSettings'),
('MAA_DevelopSettings_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DevelopSettings'),
('MAA_DevelopSettings_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DevelopSettings'),
('MAA_DevelopSettings_save', 5, 0, 1, 2, 'MAC_save', 'MUM_DevelopSettings');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_013_constructionreport', '013_constructionreport', '报建管理', '00010011', 0, 1, 11, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_ConstReCertiGuide', 'ConstReCertiGuide', 'ConstReGuide', '000100110001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_ConstReCertiGuide', NULL),
('MENU_ConstReCertiMnt', 'ConstReCertiMnt', 'ConstReCertificate', '000100110002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_ConstReCertiMnt', NULL),
('MENU_ConstReCertiQuery', 'ConstReCertiQuery', 'ConstReCertificate', '000100110003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_ConstReCertiQuery', NULL),
('MENU_ConstReTypeLine', 'ConstReTypeLine', 'ConstReCertificate', '000100110004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_ConstReTypeLine', NULL),
('MENU_ConstReCertiGuideSet', 'ConstReCertiGuideSet', 'ConstReGuide', '000100110005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_ConstReCertiGuideSet', NULL),
('MENU_ConstReTypeMnt', 'ConstReTypeMnt', 'ConstReType', '000100110006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_ConstReTypeMnt', NULL),
('MENU_A_ConstReNavigation', 'A_ConstReNavigation', 'ConstReGuide', '000100110007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_A_ConstReNavigation', NULL),
('MENU_A_ProjectDevelopProcess', 'A_ProjectDevelopProcess', 'ProjectDevelopProcess', '000100110008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_A_ProjectDevelopProcess', NULL),
('MENU_DevelopNavigation', 'DevelopNavigation', 'ConstReGuide', '000100110009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_DevelopNavigation', NULL),
('MENU_DevelopSettings', 'DevelopSettings', 'DevelopSettings', '000100110010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_013_constructionreport', 'MA_DevelopSettings', NULL);

-- the operations of the construction report screens that no page offered. A_ProjectDevelopProcess: list
-- buttons changeCompany (with the company getCompany() and the project, project, its code reads) and clickNode (the picked node's oid and
-- its struId); form buttons savePreposeWorkLines (the processes' oids, oids) and downloadWorkGuideFile; field events changeBosinessActivity
-- and changeDevelopProcess on an event-carrier UI (ids name the field, shortened, to fit VARCHAR(40)). The others have none
-- (the README names them with their reason).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_changeCompany', 'changeCompany', 'changeCompany', 'changeCompany', 0, 0, NULL),
('MAC_clickNode', 'clickNode', '点击树', 'clickNode', 0, 0, NULL),
('MAC_savePreposeWorkLines', 'savePreposeWorkLines', '批量生成工序明细', 'savePreposeWorkLines', 0, 0, NULL),
('MAC_downloadWorkGuideFile', 'downloadWorkGuideFile', '下载附件', 'downloadWorkGuideFile', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_ProjectDevelopProcess_changeCompany', 'A_ProjectDevelopProcess_changeCompany', 'changeCompany', 1, 0, NULL, NULL),
('MUI_A_ProjectDevelopProcess_clickNode', 'A_ProjectDevelopProcess_clickNode', '点击树', 1, 0, NULL, NULL),
('MUI_A_ProjectDevelopProcess_savePreposeWorkLines', 'A_ProjectDevelopProcess_savePreposeWorkLines', '批量生成工序明细', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_ProjectDevelopProcess_changeCompany_getCompany', 'getCompany()', 1, '公司(oid)', 'getCompany()', 7, 0, 0, 'MUI_A_ProjectDevelopProcess_changeCompany'),
('MUII_A_ProjectDevelopProcess_changeCompany_project', 'project', 1, '项目(oid)', 'project', 7, 0, 0, 'MUI_A_ProjectDevelopProcess_changeCompany'),
('MUII_A_ProjectDevelopProcess_clickNode_struId', 'struId', 1, '节点(struId)', 'struId', 7, 0, 0, 'MUI_A_ProjectDevelopProcess_clickNode'),
('MUII_A_ProjectDevelopProcess_savePreposeWorkLines_oids', 'oids', 1, '前置工序(oid, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_A_ProjectDevelopProcess_savePreposeWorkLines');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_A_ProjectDevelopProcess_changeCompany', 31, 0, 1, 1, 'MAC_changeCompany', 'MUM_A_ProjectDevelopProcess', 'MUI_A_ProjectDevelopProcess_changeCompany'),
('MAA_A_ProjectDevelopProcess_clickNode', 32, 0, 1, 1, 'MAC_clickNode', 'MUM_A_ProjectDevelopProcess', 'MUI_A_ProjectDevelopProcess_clickNode'),
('MAA_A_ProjectDevelopProcess_savePreposeWorkLines', 33, 0, 1, 2, 'MAC_savePreposeWorkLines', 'MUM_A_ProjectDevelopProcess', 'MUI_A_ProjectDevelopProcess_savePreposeWorkLines'),
('MAA_A_ProjectDevelopProcess_downloadWorkGuideFile', 34, 0, 1, 2, 'MAC_downloadWorkGuideFile', 'MUM_A_ProjectDevelopProcess', NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_ProjectDevelopProcess_events', 'A_ProjectDevelopProcess_events', 'A_ProjectDevelopProcess 字段事件', 1, 0, NULL, 'MUM_A_ProjectDevelopProcess');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_ProjectDevelopProcess_activity', 'bosinessActivity', 1, '业务功能', 'oprValueObject.bosinessActivity', 'MPR_ProjectDevelopProcess_bosinessActivity', 7, 0, 0, 'MUI_A_ProjectDevelopProcess_events'),
('MUII_A_ProjectDevelopProcess_process', 'developProcess', 1, '开发工序', 'oprValueObject.developProcess', 'MPR_ProjectDevelopProcess_developProcess', 7, 0, 0, 'MUI_A_ProjectDevelopProcess_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_A_ProjectDevelopProcess_activity', 'changeBosinessActivity', 'changeBosinessActivity', 1),
('MUE_A_ProjectDevelopProcess_process', 'changeDevelopProcess', 'changeDevelopProcess', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_A_ProjectDevelopProcess_changeBosinessActivity_bosinessActivity', 'MUII_A_ProjectDevelopProcess_activity', 'MUE_A_ProjectDevelopProcess_activity'),
('MUER_A_ProjectDevelopProcess_changeDevelopProcess_developProcess', 'MUII_A_ProjectDevelopProcess_process', 'MUE_A_ProjectDevelopProcess_process');

-- A_ProjectDevelopProcess's parameters that take oids get the generic picker of their class: changeCompany's company and
-- project, one row each; savePreposeWorkLines' processes (findByPrimaryKey of ProjectDevelopProcessVO), several, comma-joined
UPDATE TMUIITEM SET FLABLE = '公司', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Company' WHERE FOID = 'MUII_A_ProjectDevelopProcess_changeCompany_getCompany';
UPDATE TMUIITEM SET FLABLE = '项目', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Project' WHERE FOID = 'MUII_A_ProjectDevelopProcess_changeCompany_project';
UPDATE TMUIITEM SET FLABLE = '前置工序', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_ProjectDevelopProcess' WHERE FOID = 'MUII_A_ProjectDevelopProcess_savePreposeWorkLines_oids';
